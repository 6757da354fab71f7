/*
 * Dialog that adds one goods item to the cart, letting the user pick a value from each of any
 * number of attribute groups. setUiBeforShow fires the attribute request (code 1), and its reply
 * fills attrList, which a list adapter renders as one tag row per group. Each tag tap updates the
 * selection flags stored on the value objects, rebuilds the comma-joined sku in selectAttr and,
 * once every group has a pick, fires the spec request (code 3). The spec reply shows price and
 * stock and arms confirm, which checks login and quantity before sending the add-to-cart request
 * (code 2) with a sharing user id.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.content.Intent;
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
import com.ixtevan.wearapp.home.bean.AttributionBean;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.widget.AmountView;
import com.ixtevan.wearapp.widget.MyListView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDialog1 extends BaseDialog<GoodsDialog1> {

    private Context context;
    private ImageView goodsImg;
    private AmountView amountView;
    private TextView good_price;
    private TextView good_kucun;
    private TextView confirm;
    private ImageView close;
    private int id;
    private String tokenId;
    private int num = 1;
    private int shopId;
    private PriorityListener listener;
    /**
     * Image source handed to GlideLoadUtils for goodsImg, with R.mipmap.shangpin as the
     * placeholder.
     */
    private String image;
    private MyListView property_type_lv;
    /**
     * Sent as shareUserId in the cart body; the only constructor always overwrites the default.
     */
    private String userId = "0";


    public GoodsDialog1(Context context, int id, String image, int shopId, String userId, PriorityListener listener) {
        super(context);
        this.context = context;
        this.id = id;
        this.shopId = shopId;
        this.userId = userId;
        this.listener = listener;
        this.image = image;
    }

    private AttrAdapter attrAdapter;
    /**
     * Attribute groups from the code-1 reply; the adapter reads this list directly, and each
     * value's selection flag lives on these objects.
     */
    private List<AttributionBean.Data> attrList = new ArrayList<>();

    /**
     * An empty list returns early, so the list view gets no adapter; the first non-empty call
     * creates the adapter, and later calls only notify it.
     */
    private void showAttr() {
        if (attrList.size() == 0) {
            return;
        }
        if (attrAdapter != null) {
            attrAdapter.notifyDataSetChanged();
        } else {
            attrAdapter = new AttrAdapter();
            property_type_lv.setAdapter(attrAdapter);
        }
    }

    /**
     * Comma-joined selected value ids in group order, e.g. "6,9", and empty until a tag is tapped.
     * A tap never clears a group's pick, so once every group has one the string stays complete.
     */
    private String selectAttr = "";

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        tokenId = StorageUtil.getTokenId(context);
        View view = View.inflate(context, R.layout.goods_dialog1, null);
        goodsImg = view.findViewById(R.id.goods_img);
        amountView = view.findViewById(R.id.amount_view);
        good_price = view.findViewById(R.id.good_price);
        good_kucun = view.findViewById(R.id.good_kucun);
        property_type_lv = view.findViewById(R.id.property_type_lv);
        confirm = view.findViewById(R.id.confirm);
        close = view.findViewById(R.id.close);
        // Fixed cap: the picker is never lowered to the stock, so the confirm handler compares num
        // with the stock instead.
        amountView.setGoods_storage(1000);
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                num = amount;
            }
        });
        GlideLoadUtils.getInstance().loadImageCrop(context, image, goodsImg, R.mipmap.shangpin);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        WearApi.shopCartPopup(1, context, id, callBack);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                switch (what) {
                    case 1:
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        // A non-success result leaves attrList as it was, which is empty before
                        // the first reply.
                        if (result.equals("success")) {
                            AttributionBean attributionBean = new Gson().fromJson(response.body(), AttributionBean.class);
                            attrList.clear();
                            attrList.addAll(attributionBean.data);
                            showAttr();
                        }

                        break;
                    case 2:
                        JSONObject object1 = new JSONObject(response.body());
                        String result1 = object1.getString("result");
                        // getString throws when message is missing, even on success; the catch
                        // swallows it, and the dialog neither refreshes the host nor closes.
                        String message = object1.getString("message");
                        if (result1.equals("success")) {
                            ToastManager.show("添加购物车完成");
                            listener.refreshPriorityUI();
                            dismiss();
                        } else if (result1.equals("failed")) {
                            ToastManager.show(message);
                        }
                        break;
                    case 3:
                        JSONObject object2 = new JSONObject(response.body());
                        String result2 = object2.getString("result");
                        String message3 = object2.getString("message");
                        if (result2.equals("success")) {
                            JSONObject data = object2.getJSONObject("data");
                            JSONObject jsonObject = new JSONObject(data.toString());
                            double price = jsonObject.optDouble("price");
                            // optInt gives 0 when num is missing, which takes the zero-stock
                            // branch.
                            int goods_storage = jsonObject.optInt("num");
                            good_kucun.setVisibility(View.VISIBLE);
                            good_price.setVisibility(View.VISIBLE);
                            good_kucun.setText("库存:" + goods_storage);
                            good_price.setText("￥" + price);
                            if (goods_storage > 0) {
                                // The listener captures goods_storage, so a later spec reply
                                // replaces the listener and its stock together.
                                confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        tokenId = StorageUtil.getTokenId(context);
                                        if (tokenId.equals("")) {
                                            context.startActivity(new Intent(context, LoginActivity.class));
                                            return;
                                        } else {
                                            // Example: stock 3 and quantity 5 stop here with a
                                            // toast, and no request is sent.
                                            if (num>goods_storage){
                                                ToastManager.show("库存不足");
                                                return;
                                            }
                                            Map map1 = new HashMap();
                                            map1.put("adminId", shopId);
                                            map1.put("goodsId", id);
                                            map1.put("shareUserId", userId);
                                            map1.put("num", num);
                                            // Always a complete sku here, since this listener
                                            // exists only after a spec request, and that request
                                            // is sent only once every group has a pick.
                                            map1.put("sku", selectAttr);
                                            JSONObject jsonObject1 = new JSONObject(map1);
                                            WearApi.addCart(2, tokenId, context, jsonObject1, callBack);
                                        }
                                    }
                                });
                            } else {
                                // With zero stock, confirm stays clickable but only shows a toast,
                                // and the price is hidden.
                                confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ToastManager.show("库存为0");
                                    }
                                });
                                good_kucun.setVisibility(View.VISIBLE);
                                good_kucun.setText("库存:0");
                                good_price.setVisibility(View.INVISIBLE);
                            }

                        } else if (result2.equals("failed")) {
                            // A failed spec reply is treated the same as zero stock.
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ToastManager.show("库存为0");
                                }
                            });
                            good_kucun.setVisibility(View.VISIBLE);
                            good_kucun.setText("库存:0");
                            good_price.setVisibility(View.INVISIBLE);
                        }

                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(int what, Response<String> response) {

        }

        @Override
        public void onFinish(int what) {

        }
    };


    /***
     * 刷新界面回调
     */
    public interface PriorityListener {
        /**
         * Called after a successful add, just before the dialog dismisses.
         */
        void refreshPriorityUI();
    }

    /**
     * Renders one row per attribute group: a name label and a TagFlowLayout of that group's
     * values.
     */
    private class AttrAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return attrList.size();
        }

        @Override
        public Object getItem(int position) {
            return attrList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Holder reuse: a recycled row keeps its views, but the tag adapter and click listener
            // are rebuilt on every call so they point at this position's group.
            MyHolder myHolder = null;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_property_layout, null);
                myHolder = new MyHolder();
                myHolder.attr_tag = view.findViewById(R.id.attr_tag);
                myHolder.property_rv = view.findViewById(R.id.property_rv);
                view.setTag(myHolder);
            } else {
                myHolder = (MyHolder) view.getTag();
            }
            myHolder.attr_tag.setText(attrList.get(position).name);
            TagAdapter tagAdapter = new TagAdapter<AttributionBean.Data.Values>(attrList.get(position).values) {
                @Override
                public View getView(FlowLayout parent, int pos, AttributionBean.Data.Values values) {
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_good_color, parent, false);
                    textView.setText(values.value);
                    return textView;
                }
            };
            myHolder.property_rv.setAdapter(tagAdapter);
            myHolder.property_rv.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position_per, FlowLayout parent) {
                    // Single pick per group: tapping an unselected value marks it and clears the
                    // others in the same group, while tapping the selected one changes nothing, so
                    // a group's pick can't be removed.
                    if (!((AttributionBean.Data.Values) tagAdapter.getItem(position_per)).getIsSelected()) {
                        for (int i = 0; i < attrList.get(position).values.size(); i++) {
                            if (i == position_per) {
                                ((AttributionBean.Data.Values) tagAdapter.getItem(i)).setIsSelected(true);
                            } else {
                                ((AttributionBean.Data.Values) tagAdapter.getItem(i)).setIsSelected(false);
                            }
                        }
                    }
                    // keyList only counts the groups that have a pick; its size is compared with
                    // the group count below.
                    List<Integer> keyList = new ArrayList<>();
                    keyList.clear();
                    selectAttr = "";
                    // For each group, the first selected value's id is appended with a trailing
                    // comma and the inner loop stops; e.g. groups with ids (5,6) and (9,10), with
                    // 6 and 9 picked, give "6,9," before trimming.
                    for (int i = 0; i < attrList.size(); i++) {
                        for (int j = 0; j < attrList.get(i).values.size(); j++) {
                            if (attrList.get(i).values.get(j).getIsSelected()) {
                                keyList.add(attrList.get(i).values.get(j).id);
                                selectAttr += attrList.get(i).values.get(j).id + ",";
                                break;
                            }
                        }
                    }
                    // Trims the trailing comma; the length check avoids substring(0, -1) when
                    // nothing is picked.
                    if (selectAttr.length() != 0) {
                        selectAttr = selectAttr.substring(0, selectAttr.length() - 1);
                    }
                    // The spec request goes out only when every group has a pick; a partial pick
                    // just updates selectAttr.
                    if (keyList.size() == attrList.size()) {
                        WearApi.specInfo(3, id, selectAttr, callBack);
                    }
                    return true;
                }


            });
            return view;
        }

        class MyHolder {
            private TextView attr_tag;
            private TagFlowLayout property_rv;
        }
    }

}
