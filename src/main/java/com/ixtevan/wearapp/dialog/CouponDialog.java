/*
 * Dialog at 85% of the screen width that loads a shop's coupons when created and lets the user
 * claim one. Requests carry tag 1 for the coupon list and 2 for a claim, and one shared callback
 * switches on that tag. A list response fills the RecyclerView with a new adapter. A successful
 * claim shows the server message and requests the list again, so the refresh runs through the same
 * list branch.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.home.adapter.VoucherAdapter;
import com.ixtevan.wearapp.home.bean.VoucherBean;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponDialog extends BaseDialog<CouponDialog> {
    private Context context;
    private RecyclerView recyclerView;
    private ImageView close;
    /**
     * Parsed with Integer.parseInt on every request, so a non-numeric value throws
     * NumberFormatException at that call.
     */
    private String shopId;
    private  String tokenId;
    public CouponDialog(Context context,String shopId) {
        super(context);
        this.context = context;
        this.shopId=shopId;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        // Read once when the view is built and reused for both list and claim requests.
        tokenId= StorageUtil.getTokenId(context);
        View inflate = View.inflate(context, R.layout.coupon_dialog, null);
        close = inflate.findViewById(R.id.close);
        recyclerView = inflate.findViewById(R.id.recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // callBack is set by a field initializer during construction, so it already exists here;
        // tag 1 routes the reply to the list branch.
        WearApi.shopCouponList(1, tokenId, Integer.parseInt(shopId), callBack);

        return inflate;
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
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int soureceJson, Response<String> response) {
            try {
                JSONObject jsonObject = null;
                switch (soureceJson) {

                    case 1:
                        jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        // Only a result of success fills the list; any other result leaves the
                        // previous adapter in place.
                        if(result.equals("success")){
                            VoucherBean bean = new Gson().fromJson(response.body(), VoucherBean.class);
                            // A new adapter replaces the old one on each list reply, so the click
                            // listener is attached again each time.
                            VoucherAdapter voucherAdapter = new VoucherAdapter(R.layout.item_voucher, bean.data);
                            recyclerView.setAdapter(voucherAdapter);

                            voucherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Only the claim button inside a row sends a claim, tagged 2,
                                    // with that row's coupon id.
                                    if(view.getId()==R.id.tv_voucher){
                                        WearApi.getCoupon(2,tokenId,Integer.parseInt(shopId), voucherAdapter.getItem(position).id,callBack);
                                    }
                                }
                            });
                        }

                        break;
                    case 2:
                         jsonObject = new JSONObject(response.body());
                         String result1 = jsonObject.getString("result");
                        // A missing message makes getString throw, which is caught below and only
                        // printed, so no toast appears.
                        String message = jsonObject.getString("message");
                        if(result1.equals("success")){
                            ToastManager.show(message);

                            // Reloading with tag 1 refreshes the coupons' state after a claim.
                            WearApi.shopCouponList(1, tokenId, Integer.parseInt(shopId), callBack);
                        }else  if(result1.equals("failed")){
                            ToastManager.show(message);
                        }

                        break;

                    default:
                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(int soureceJson, Response<String> response) {
        }

        @Override
        public void onFinish(int soureceJson) {

        }
    };
}
