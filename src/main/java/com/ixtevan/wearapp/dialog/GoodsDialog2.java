/*
 * Shows a product's spec groups as choosable values, reports the chosen SKU's price and stock, and
 * adds a chosen quantity of it to the cart. setUiBeforShow asks for the SKU list; the shared
 * callBack parses it into specList, creatData folds it into one group per attribute name, and
 * showAttr binds those groups to AttrAdapter. Value clicks inside a group gray out values that no
 * SKU can still reach, then StatisticsSpec joins the selections into selectAttr and asks for that
 * SKU's price and stock. That reply rebinds confirm, whose click sends the cart request; a
 * successful reply calls the listener and dismisses. All three requests go through the one
 * callBack, told apart by the request type passed to WearApi (1 spec list, 2 add to cart, 3 SKU
 * info).
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.home.adapter.PropertyValueAdapter;
import com.ixtevan.wearapp.home.bean.NewSpecBean;
import com.ixtevan.wearapp.home.bean.SpecLayoutM;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.widget.AmountView;
import com.ixtevan.wearapp.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDialog2 extends BaseDialog<GoodsDialog2> {

    private Context context;
    private static final String TAG = "GoodsDialog2";
    private ImageView goodsImg;
    private ImageView close;
    private TextView good_price;
    private TextView good_kucun;
    /**
     * Quantity sent to the cart request; starts at 1 and is updated by the AmountView listener set
     * in onCreateView.
     */
    private int num = 1;
    private AmountView amountView;
    private TextView confirm;
    private int id;
    private String tokenId;
    /**
     * The constructor overwrites this default with the caller's value, which is sent as
     * shareUserId.
     */
    private String userId = "0";
    private MyListView property_type_lv;
    private String image;
    private int shopId;
    private PriorityListener listener;
    private AttrAdapter attrAdapter;
    /**
     * Comma-joined attributeValueIds of the selected values, one per group in group order, e.g.
     * "12,40"; sent both as the SKU key for request 3 and as "sku" in the cart request.
     */
    private String selectAttr = "";
    /**
     * Kept after request 1 so the value-click handler can test every SKU's full spec set when
     * graying values.
     */
    private NewSpecBean newSpecBean;
    private List<Integer> ids;

    private ArrayList<Set<NewSpecBean.Data.Specs>> totalData = new ArrayList<>();
    private Set<NewSpecBean.Data.Specs> datalist1 = new TreeSet<>();
    private Set<NewSpecBean.Data.Specs> datalist2 = new TreeSet<>();

    /**
     * One entry per attribute name, each holding that attribute's distinct values;
     * PropertyValueAdapter works on these same value objects, so selection and gray flags set
     * there are read here.
     */
    private List<SpecLayoutM.DataBean> specGroupList = new ArrayList<>();
    /**
     * One entry per SKU, each with its list of specs (attribute name plus value id and text), as
     * parsed from request 1.
     */
    private List<NewSpecBean.Data> specList = new ArrayList<>();
    private List<Integer> selectedId = new ArrayList<>();
    /**
     * Scratch set rebuilt for each group inside the value-click handler.
     */
    private Set<Integer> selected = new HashSet<>();
    private Set<Integer> selected2 = new HashSet<>();

    /**
     * Only stores the arguments; views are created later in onCreateView and the spec list is
     * requested in setUiBeforShow.
     */
    public GoodsDialog2(Context context, int id, String image, int shopId, String userId, PriorityListener listener) {
        super(context);
        this.context = context;
        this.id = id;
        this.shopId = shopId;
        this.userId = userId;
        this.listener = listener;
        this.image = image;
    }

    // Collects the selected value of each group into selectAttr and enables confirm once every group has one
    private void StatisticsSpec() {
        ids = new ArrayList<>();
        ids.clear();
        selectAttr = "";
        // The break keeps only the first selected value of each group, so ids holds at most one id
        // per group.
        for (int i = 0; i < specGroupList.size(); i++) {
            for (int j = 0; j < specGroupList.get(i).getValues().size(); j++) {
                if (specGroupList.get(i).getValues().get(j).getIsSelected()) {
                    ids.add(specGroupList.get(i).getValues().get(j).getAttributeId());
                    selectAttr += specGroupList.get(i).getValues().get(j).getAttributeId() + ",";
                    break;
                }
            }
        }
        // Drops the trailing comma, e.g. "12,40," becomes "12,40"; with no selection the string
        // stays empty.
        if (selectAttr.length() != 0) {
            selectAttr = selectAttr.substring(0, selectAttr.length() - 1);
        }
        if (ids != null) {
            // Confirm is enabled, and the chosen SKU's price and stock are asked for, only when
            // every group has a selection. An empty group list also counts as complete, since
            // 0 == 0.
            if (ids.size() == specGroupList.size()) {
                confirm.setEnabled(true);
                confirm.setBackgroundResource(R.drawable.common_red_corner_15_bg);
                WearApi.specInfo(3, id, selectAttr, callBack);
            } else {
                confirm.setEnabled(false);
                confirm.setBackgroundResource(R.drawable.common_red_unselected_corner_15_bg);
            }
        }
    }

    /**
     * Rebuilds specGroupList from specList. Group names come from the first SKU's attributes only,
     * so a spec whose attributeName is not among them is skipped. Values are deduplicated by
     * attributeValueId: SKUs (Red,S), (Red,M), (Blue,S) give Color {Red, Blue} and Size {S, M}.
     */
    private void creatData() {
        specGroupList.clear();
        // An empty SKU list leaves no groups, so nothing is shown and StatisticsSpec treats the
        // choice as complete.
        if (specList.size() > 0) {
            for (int i = 0; i < specList.get(0).specs.size(); i++) {
                SpecLayoutM.DataBean dataBean = new SpecLayoutM.DataBean();
                ArrayList<SpecLayoutM.DataBean.ValuesBean> valuesBeanList = new ArrayList<>();
                dataBean.setName(specList.get(0).specs.get(i).attributeName);
                dataBean.setValues(valuesBeanList);
                specGroupList.add(dataBean);
            }
        }
        Log.i(TAG, "creatData: " + specGroupList);
        for (int i = 0; i < specList.size(); i++) {
            for (int j = 0; j < specList.get(i).specs.size(); j++) {
                for (int k = 0; k < specGroupList.size(); k++) {
                    if (specList.get(i).specs.get(j).attributeName.equals(specGroupList.get(k).getName())) {

                        boolean isHaveValue = false;
                        // Every group was given a fresh list above, so this is non-null for groups
                        // built here.
                        if (specGroupList.get(k).getValues() != null) {
                            for (int l = 0; l < specGroupList.get(k).getValues().size(); l++) {
                                if (specGroupList.get(k).getValues().get(l).getAttributeId() == specList.get(i).specs.get(j).attributeValueId) {
                                    isHaveValue = true;
                                    break;
                                }
                            }
                        }
                        // Only a value id not yet in the group is appended, keeping first-seen
                        // order across SKUs.
                        if (!isHaveValue) {
                            SpecLayoutM.DataBean.ValuesBean valuesBean = new SpecLayoutM.DataBean.ValuesBean();
                            valuesBean.setAttributeId(specList.get(i).specs.get(j).attributeValueId);
                            valuesBean.setValue(specList.get(i).specs.get(j).attributeValue);
                            specGroupList.get(k).getValues().add(valuesBean);
                        }
                    }
                }
            }
        }
        Log.i(TAG, "creatData: " + specGroupList);
    }

    /**
     * With no groups the list is left unbound. After the first bind the same adapter is refreshed,
     * which works because specGroupList is cleared and refilled in place rather than replaced.
     */
    private void showAttr() {
        if (specGroupList.size() != 0) {
            if (attrAdapter != null) {
                attrAdapter.notifyDataSetChanged();
            } else {
                attrAdapter = new AttrAdapter();
                property_type_lv.setAdapter(attrAdapter);
            }
        }

    }

    @Override
    public View onCreateView() {
        // Dialog width is 85% of the screen width, via the dialog library's widthScale.
        widthScale(0.85f);
        tokenId = StorageUtil.getTokenId(context);
        View inflate = View.inflate(context, R.layout.goods_dialog1, null);
        goodsImg = inflate.findViewById(R.id.goods_img);
        amountView = inflate.findViewById(R.id.amount_view);
        good_price = inflate.findViewById(R.id.good_price);
        good_kucun = inflate.findViewById(R.id.good_kucun);
        property_type_lv = inflate.findViewById(R.id.property_type_lv);
        confirm = inflate.findViewById(R.id.confirm);
        close = inflate.findViewById(R.id.close);
        // Passes 1000 to the amount view's setGoods_storage; the real stock check against a chosen
        // SKU happens in the confirm listener set after request 3.
        amountView.setGoods_storage(1000);
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                num = amount;
            }
        });
        // R.mipmap.shangpin is the placeholder used while or if the image fails to load.
        GlideLoadUtils.getInstance().loadImageCrop(context, image, goodsImg, R.mipmap.shangpin);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Request type 1 fetches all SKUs of goods id; its reply fills the spec groups through
        // callBack.
        WearApi.getSpecList(1, context, id, callBack);
        // Confirm starts disabled and only StatisticsSpec enables it, once every group has a
        // selection.
        confirm.setEnabled(false);
        confirm.setBackgroundResource(R.drawable.common_red_unselected_corner_15_bg);
        // Initial confirm handler with no stock check; a successful request-3 reply replaces it.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read again at click time, so a login completed after the dialog
                // opened is picked up.
                tokenId = StorageUtil.getTokenId(context);
                // An empty token means no logged-in user: the login screen opens and the dialog
                // stays open.
                if (tokenId.equals("")) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    Map parameter = new HashMap();
                    parameter.put("adminId", shopId);
                    parameter.put("goodsId", id);
                    parameter.put("shareUserId", userId);
                    parameter.put("num", num);
                    parameter.put("sku", selectAttr);
                    JSONObject jObj = new JSONObject(parameter);
                    // Request type 2; its reply is handled in case 2 of callBack.
                    WearApi.addCart(2, tokenId, context, jObj, callBack);
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shared by all three requests; every reply body is parsed as JSON with a "result" field, and
     * a JSONException is only printed, leaving the UI unchanged.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestType, Response<String> response) {
            switch (requestType) {
                case 1:
                    try {
                        JSONObject jObj = new JSONObject(response.body());
                        String result = jObj.getString("result");
                        // Any result other than "success" leaves the previously built groups in
                        // place.
                        if (result.equals("success")) {
                            newSpecBean = new Gson().fromJson(response.body(), NewSpecBean.class);
                            specList.clear();
                            specList = newSpecBean.data;
                            creatData();
                            showAttr();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jObj = new JSONObject(response.body());

                        String result = jObj.getString("result");
                        String message = jObj.getString("message");
                        // On "success" the caller's listener runs before the dialog closes;
                        // results other than "success" or "failed" show nothing.
                        if (result.equals("success")) {
                            ToastManager.show("添加购物车完成");
                            listener.refreshPriorityUI();
                            dismiss();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Reply to the SKU info request sent by StatisticsSpec for the current selectAttr.
                case 3:
                    try {
                        JSONObject jObj = new JSONObject(response.body());
                        String result = jObj.getString("result");
                        jObj.getString("message");
                        if (result.equals("success")) {
                            JSONObject dataObject = jObj.getJSONObject("data");
                            JSONObject jObj2 = new JSONObject(dataObject.toString());
                            // optDouble gives NaN and optInt gives 0 when the field is missing, so
                            // a missing "num" takes the zero-stock branch.
                            double price = jObj2.optDouble("price");
                            final int stock = jObj2.optInt("num");
                            good_kucun.setVisibility(View.VISIBLE);
                            good_price.setVisibility(View.VISIBLE);
                            good_kucun.setText("库存:" + stock);
                            good_price.setText("￥" + price);

                            // With stock, confirm is rebound to a handler that also checks
                            // quantity: stock 3 and num 5 shows a toast and sends nothing, num 3
                            // sends the request.
                            if (stock > 0) {
                                confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tokenId = StorageUtil.getTokenId(context);
                                        if (tokenId.equals("")) {
                                            context.startActivity(new Intent(context, LoginActivity.class));
                                        } else {
                                            if (num > stock) {
                                                ToastManager.show("库存不足");
                                            } else {
                                                Map parameter = new HashMap();
                                                parameter.put("adminId", shopId);
                                                parameter.put("goodsId", id);
                                                parameter.put("shareUserId", userId);
                                                parameter.put("num", num);
                                                parameter.put("sku", selectAttr);
                                                JSONObject jObj = new JSONObject(parameter);
                                                WearApi.addCart(2, tokenId, context, jObj, callBack);
                                            }

                                        }
                                    }
                                });
                            } else {
                                confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ToastManager.show("库存为0");
                                    }
                                });
                                good_kucun.setVisibility(View.VISIBLE);
                                good_kucun.setText("库存:0");
                                good_price.setVisibility(View.INVISIBLE);
                            }
                        } else if (result.equals("failed")) {
                            good_kucun.setVisibility(View.VISIBLE);
                            good_kucun.setText("库存:0");
                            good_price.setVisibility(View.INVISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFail(int requestType, Response<String> response) {

        }

        @Override
        public void onFinish(int requestType) {

        }
    };


    /**
     * One row per spec group; each row holds a grid of that group's values.
     */
    private class AttrAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return specGroupList.size();
        }

        @Override
        public Object getItem(int i) {
            return specGroupList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Rows are recycled through MyHolder, but a new PropertyValueAdapter is built on every
         * bind over the group's own value list, so flags it changes live in specGroupList.
         */
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            MyHolder holder;
            if (view == null) {
                holder = new MyHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_property_layout2, null);
                holder.attr_tag = view.findViewById(R.id.attr_tag);
                holder.property_rv = view.findViewById(R.id.property_rv);
                view.setTag(holder);
            } else {
                holder = (MyHolder) view.getTag();
            }
            holder.attr_tag.setText(specGroupList.get(position).getName());
            holder.property_rv.setLayoutManager(new GridLayoutManager(context, 4));
            holder.property_rv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            // After a value's selection changes, all rows are redrawn and StatisticsSpec
            // recomputes the selection and confirm state.
            final PropertyValueAdapter propertyValueAdapter = new PropertyValueAdapter(R.layout.item_good_color, specGroupList.get(position).getValues(), context, new PropertyValueAdapter.PriorityListener() {
                @Override
                public void refreshPriorityUI() {
                    attrAdapter.notifyDataSetChanged();
                    StatisticsSpec();
                }
            });
            holder.property_rv.setAdapter(propertyValueAdapter);
            propertyValueAdapter.setCallBack(new PropertyValueAdapter.allCheck() {
                @Override
                public void OnItemClickListener(int pos) {

                    // Grays out every value that no SKU combines with the values selected in the other groups
                    selected2.add(propertyValueAdapter.getItem(pos).getAttributeId());
                    // selected is rebuilt each pass from the selected values and the clicked value,
                    // then emptied of group i's ids. Group i is therefore checked against the
                    // selections of the other groups only.
                    for (int i = 0; i < specGroupList.size(); i++) {
                        selected.clear();
                        for (int g = 0; g < specGroupList.size(); g++) {
                            for (int v = 0; v < specGroupList.get(g).getValues().size(); v++) {
                                if (specGroupList.get(g).getValues().get(v).getIsSelected()) {
                                    selected.add(specGroupList.get(g).getValues().get(v).getAttributeId());
                                }
                            }
                        }
                        selected.add(propertyValueAdapter.getItem(pos).getAttributeId());
                        Set<Integer> unselected = new HashSet<>();
                        for (int j = 0; j < specGroupList.get(i).getValues().size(); j++) {
                            unselected.add(specGroupList.get(i).getValues().get(j).getAttributeId());
                        }
                        // Removing group i's own value ids leaves only the other groups'
                        // selections in selected.
                        selected.removeAll(unselected);
                        // Each value of group i starts gray and is un-grayed if some SKU has that
                        // value plus every other-group selection. With SKUs (Red,S) and (Blue,M)
                        // and Red selected, in the Size group S stays enabled and M stays gray.
                        for (int j = 0; j < specGroupList.get(i).getValues().size(); j++) {
                            specGroupList.get(i).getValues().get(j).setGray(true);
                            Set<Integer> unselected2 = new HashSet<>();
                            unselected2.add(specGroupList.get(i).getValues().get(j).getAttributeId());
                            unselected2.addAll(selected);
                            for (int k = 0; k < newSpecBean.data.size(); k++) {
                                Set<Integer> selectedGoods = new HashSet<>();
                                for (int l = 0; l < newSpecBean.data.get(k).specs.size(); l++) {
                                    selectedGoods.add(newSpecBean.data.get(k).specs.get(l).attributeValueId);
                                }
                                if (selectedGoods.containsAll(unselected2)) {
                                    specGroupList.get(i).getValues().get(j).setGray(false);
                                }
                            }
                            Log.i(TAG, "onTagClick: " + specGroupList.get(i).getValues().get(j));
                        }

                    }

                    // Redraws all groups so the new gray flags show.
                    attrAdapter.notifyDataSetChanged();
                }
            });

            return view;
        }

        class MyHolder {
            private TextView attr_tag;
            private RecyclerView property_rv;
        }
    }

    /**
     * Implemented by the caller; invoked after a successful add-to-cart reply, just before the
     * dialog dismisses.
     */
    public interface PriorityListener {

        void refreshPriorityUI();
    }

}
