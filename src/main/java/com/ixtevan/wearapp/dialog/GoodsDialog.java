/*
 * Dialog that lets a user pick one value from each of two attribute rows for a goods item, shows
 * the matching price and stock, and adds the chosen quantity to the cart. Creating the view fires
 * the attribute request, whose reply builds two grid adapters. Taps in those grids fire a spec
 * request once both rows have a pick, and the spec reply arms the confirm button, whose tap fires
 * the add-to-cart request. One callback handles all three replies, telling them apart by the
 * request codes 1, 2 and 3. The current picks are shared through StorageUtil under the keys
 * "color" and "size", not through fields.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.home.adapter.CartDialog2Adapter;
import com.ixtevan.wearapp.home.adapter.CartDialogAdapter;
import com.ixtevan.wearapp.home.bean.AttributionBean;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.widget.AmountView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDialog extends BaseDialog<GoodsDialog> {

    private Context context;
    private ImageView goodsImg;
    private TextView chima_tag;
    private TextView color_tag;
    private AmountView amountView;
    private TextView good_price;
    private TextView good_kucun;
    private RecyclerView recyclerview_size;
    private RecyclerView recyclerview_color;
    private TextView confirm;
    private ImageView close;
    /**
     * Goods id, sent as goodsId and used for the attribute and spec requests.
     */
    private int id;
    private String tokenId;
    /**
     * Quantity sent to the cart; it stays 1 unless the amount view reports a change.
     */
    private int num=1;
    /**
     * Sent as adminId in the add-to-cart body.
     */
    private int shopId;
    private PriorityListener  listener;
    public GoodsDialog(Context context,int id,int shopId,PriorityListener listener) {
        super(context);
        this.context = context;
        this.id=id;
        this.shopId=shopId;
        this.listener = listener;
    }


    @Override
    public View onCreateView() {
        widthScale(0.85f);
        // Read here and again on each confirm tap, so a login finished while the dialog is open
        // is seen by the confirm handler.
        tokenId = StorageUtil.getTokenId(context);
        View view = View.inflate(context, R.layout.goods_dialog, null);
        goodsImg = view.findViewById(R.id.goods_img);
        chima_tag = view.findViewById(R.id.chima_tag);
        color_tag = view.findViewById(R.id.color_tag);
        amountView = view.findViewById(R.id.amount_view);
        good_price = view.findViewById(R.id.good_price);
        good_kucun = view.findViewById(R.id.good_kucun);
        recyclerview_size = view.findViewById(R.id.recyclerview_size);
        recyclerview_color = view.findViewById(R.id.recyclerview_color);
        confirm = view.findViewById(R.id.confirm);
        close = view.findViewById(R.id.close);
        recyclerview_color.setLayoutManager(new GridLayoutManager(context,5));
        recyclerview_size.setLayoutManager(new GridLayoutManager(context,5));
        // Starting cap on the quantity picker, replaced by the real stock once a spec with stock
        // above zero is loaded.
        amountView.setGoods_storage(50);
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                ToastManager.show(amount+"");
                num=amount;
            }
        });
        // Request code 1 routes the reply to the attribute branch of callBack; confirm has no
        // click listener until a later code-3 reply arms it.
        WearApi.shopCartPopup(1, context, id, callBack);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shared by all three requests; onFail and onFinish are empty, so a failed request leaves the
     * dialog as it was, and only JSONException is caught here.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                switch (what){
                    case 1:
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        // Any result other than success leaves both grids without adapters.
                        if (result.equals("success")){
                            AttributionBean attributionBean = new Gson().fromJson(response.body(), AttributionBean.class);
                            // The reply must carry at least two attribute groups: the first feeds
                            // color_tag and recyclerview_color, the second chima_tag and
                            // recyclerview_size.
                            color_tag.setText(attributionBean.data.get(0).name);
                            chima_tag.setText(attributionBean.data.get(1).name);
                            CartDialogAdapter dialogAdapter = new CartDialogAdapter(R.layout.item_good_color, attributionBean.data.get(0).values,context);
                            CartDialog2Adapter dialog2Adapter = new CartDialog2Adapter(R.layout.item_good_color, attributionBean.data.get(1).values,context);
                            recyclerview_color.setAdapter(dialogAdapter);
                            recyclerview_size.setAdapter(dialog2Adapter);
                            dialogAdapter.setCallBack(new CartDialogAdapter.allCheck() {
                                @Override
                                public void OnItemClickListener(String color, String size) {
                                    // The tapped color arrives as an argument, but the other pick
                                    // must be read from storage under "size"; an empty value means
                                    // that row has no pick yet, so no request is sent.
                                    String size_id = StorageUtil.getValue(context, "size");
                                    if (!color.equals("")&&!size_id.equals("")){
                                        // parseInt drops leading zeros and rejects non-numeric
                                        // ids; e.g. color "12" with stored size "3" gives sku
                                        // "12,3", sent with code 3.
                                        WearApi.specInfo(3,id,Integer.parseInt(color)+","+Integer.parseInt(size_id),callBack);
                                    }

                                }
                            });
                            dialog2Adapter.setCallBack(new CartDialog2Adapter.allCheck() {
                                @Override
                                public void OnItemClickListener(String color, String size) {
                                    // Mirror of the color handler: the size arrives as an argument
                                    // and the color is read from storage.
                                    String color_id = StorageUtil.getValue(context, "color");
                                    if (!size.equals("")&&!color_id.equals("")){
                                        WearApi.specInfo(3,id,Integer.parseInt(color_id)+","+Integer.parseInt(size),callBack);
                                    }
                                }
                            });
                        }

                        break;
                    case 2:
                        JSONObject object1 = new JSONObject(response.body());
                        String result1 = object1.getString("result");
                        // getString throws when message is missing, even on success; the catch
                        // then swallows it, and the dialog neither refreshes the host nor closes.
                        String message = object1.getString("message");
                        if (result1.equals("success")){
                            ToastManager.show("添加购物车完成");
                            // Lets the host screen refresh before the dialog closes.
                            listener.refreshPriorityUI();
                            dismiss();
                        }
                        else if (result1.equals("failed")){
                            ToastManager.show(message);
                        }
                        break;
                    case 3:
                        JSONObject object2 = new JSONObject(response.body());
                        String result2 = object2.getString("result");
                        String message3 = object2.getString("message");
                        if (result2.equals("success")){
                            JSONObject data = object2.getJSONObject("data");
                            // optDouble gives NaN and optInt gives 0 for a missing field, so a
                            // spec without num takes the no-stock branch.
                            JSONObject jsonObject = new JSONObject(data.toString());
                            double price = jsonObject.optDouble("price");
                            int goods_storage=jsonObject.optInt("num");
                            good_kucun.setVisibility(View.VISIBLE);
                            good_price.setVisibility(View.VISIBLE);
                            good_kucun.setText("库存:"+goods_storage);
                            good_price.setText("￥"+price);
                            if (goods_storage>0){
                                // Caps the picker at the real stock, e.g. with 7 in stock the
                                // quantity cannot go past 7.
                                amountView.setGoods_storage(goods_storage);
                                confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        tokenId = StorageUtil.getTokenId(context);
                                        if (tokenId.equals("")){
                                            // An empty token opens the login screen and keeps the
                                            // dialog open; nothing is added.
                                            context.startActivity(new Intent(context, LoginActivity.class));
                                            return;
                                        }
                                        else {
                                            // The sku is rebuilt from storage at tap time, so it
                                            // follows the current picks rather than the ones this
                                            // price was loaded for.
                                            String s = StorageUtil.getValue(context, "color");
                                            String size = StorageUtil.getValue(context, "size");
                                            Map map1 = new HashMap();
                                            map1.put("adminId", shopId);
                                            map1.put("goodsId", id);
                                            map1.put("num", num);
                                            map1.put("sku", Integer.parseInt(s) + "," + Integer.parseInt(size));
                                            JSONObject jsonObject1 = new JSONObject(map1);
                                            WearApi.addCart(2, tokenId, context, jsonObject1, callBack);
                                        }
                                    }
                                });
                            }
                            else {
                                ToastManager.show("库存不足");
                                // Clearing the listener makes confirm taps do nothing until a spec
                                // with stock arrives.
                                confirm.setOnClickListener(null);
                                good_kucun.setText("库存不足");
                                good_price.setVisibility(View.INVISIBLE);
                            }

                        }
                        else if (result2.equals("failed")){
                            ToastManager.show(message3);
                            // A failed spec reply is shown the same way as zero stock.
                            confirm.setOnClickListener(null);
                            good_kucun.setText("库存不足");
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
}
