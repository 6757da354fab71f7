/*
 * Requests one shop's details using the signed-in user's token and the shop id from the "id"
 * extra. It fills the logo, name and fan count from the reply, plus a list of the shop's
 * activities. A failure reply shows the server's message. A successful reply with no shop shows a
 * notice and closes the page. The callback looks up views by id each time, so it needs the layout
 * set in initLayout.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.bean.ShopCenterBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shop's header pulled down from its page (the logo, or the activity count): logo, name, fans
 * and the shop's activities, for the shop id passed as "id".
 */
public class PullDownActivity extends BaseActivity {

    /**
     * Handles the single shopCenter request, so the request code is never checked.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // When result is not "success", the server's "message" text is shown as it is.
                if (!"success".equals(jsonObject.getString("result"))) {
                    ToastManager.show(jsonObject.getString("message"));
                    return;
                }
                // Gson reads the same body again into ShopCenterBean, and only data.shop is used.
                ShopCenterBean.Data.Shop shop = new Gson().fromJson(response.body(), ShopCenterBean.class).data.shop;
                if (shop == null) {
                    ToastManager.show("没有找到对应店铺");
                    finish();
                    return;
                }
                // The logo is loaded cropped, with R.mipmap.dianputouxiang as the default
                // drawable.
                GlideLoadUtils.getInstance().loadImageCrop(PullDownActivity.this, shop.shopLogo,
                        (ImageView) findViewById(R.id.shop_logo), R.mipmap.dianputouxiang);
                ((TextView) findViewById(R.id.shop_name)).setText(shop.shopName);
                ((TextView) findViewById(R.id.fans_num)).setText("粉丝数:" + shop.fansNum);
                ((RecyclerView) findViewById(R.id.recyclerview)).setAdapter(
                        new BaseQuickAdapter<ShopCenterBean.Data.Shop.Activitys, BaseViewHolder>(R.layout.item_discount, shop.activitys) {
                            @Override
                            protected void convert(BaseViewHolder helper, ShopCenterBean.Data.Shop.Activitys item) {
                                helper.setText(R.id.item_name, item.name);
                                // Type "1" gives the label 满减 on button_shape11, and type "2"
                                // gives 折扣 on button_shape10. Any other type gets an empty label
                                // on button_shape10. For example, type "2" shows 折扣 on
                                // button_shape10.
                                helper.setText(R.id.type, "1".equals(item.type) ? "满减" : "2".equals(item.type) ? "折扣" : "")
                                        .setBackgroundRes(R.id.type, "1".equals(item.type) ? R.drawable.button_shape11 : R.drawable.button_shape10);
                            }
                        });
            } catch (JSONException e) {
                // Malformed JSON, or a missing "result" or "message" key, ends here with only a
                // stack trace.
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(int requestCode, Response<String> response) {

        }

        @Override
        public void onFinish(int requestCode) {

        }
    };

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_pull_down);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    /**
     * The layout manager is set before the request is sent, so the adapter set later in the
     * callback can lay out its rows.
     */
    @Override
    protected void initData() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((RecyclerView) findViewById(R.id.recyclerview)).setLayoutManager(new LinearLayoutManager(this));
        // The page shows no distance, so no coordinates are sent.
        WearApi.shopCenter(1, StorageUtil.getTokenId(this), this, Integer.parseInt(getIntent().getStringExtra("id")), 0, 0, callBack);
    }
}
