/*
 * Shows the user's usable coupons in a list and lets each one be used or given away. On start it
 * requests the list once under code 1 with the stored token. The single CallBack parses a success
 * response into CouponBean and replaces couponLists. On the first response it builds the adapter
 * with an empty view and a child-click listener; on later responses it only refreshes it. Taps on
 * to_use and tv_give branch on the coupon's state string, and the toolbar's right text opens
 * UnUseCouponActivity.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.MainActivity;
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.user.adapter.CouponAdapter;
import com.ixtevan.wearapp.user.bean.CouponBean;
import com.ixtevan.wearapp.utils.ShareListener;
import com.ixtevan.wearapp.utils.StorageUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    private String tokenId;
    /**
     * The adapter's backing list. Each success response clears it and adds data.list, so the
     * adapter shows the new items without being rebuilt.
     */
    private ArrayList<CouponBean.Data.CouponList> couponLists = new ArrayList<>();
    private static final String TAG="CouponActivity";
    private CouponAdapter couponAdapter;
   private CouponBean couponBean;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        ivLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("优惠券");
        tvRight.setText("不可用");
        tvRight.setVisibility(View.VISIBLE);
        // Receives share results; it is attached to every ShareAction built in the tv_give branch.
        mShareListener = new ShareListener(mContext);
        tokenId = StorageUtil.getTokenId(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The callback never reads what, so any response delivered to this CallBack is treated as
        // the coupon list.
        WearApi.couponCanUseList(1,tokenId,1,1000,0,callBack);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_coupon);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's content view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, UnUseCouponActivity.class));
                break;
        }
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body without result makes getString throw JSONException, which is printed and
            // leaves the list as it was. Any result other than success is also ignored.
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                String result = jsonObject.getString("result");
                if (result.equals("success")) {
                    couponBean = new Gson().fromJson(response.body(), CouponBean.class);
                    couponLists.clear();
                    couponLists.addAll(couponBean.data.list);
                    // The adapter is created only on the first success, so the empty view and the
                    // click listener are attached once; later responses only call
                    // notifyDataSetChanged.
                    if (couponAdapter==null) {
                        couponAdapter = new CouponAdapter(R.layout.item_coupon, couponLists,"normal");
                        couponAdapter.setEmptyView(R.layout.view_coupon_empty, recyclerview);
                        recyclerview.setAdapter(couponAdapter);
                        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                switch (view.getId()) {
                                    case R.id.to_use:
                                        // State "1" opens the shop given by the coupon's adminId.
                                        // State "0" broadcasts the action "home", opens
                                        // MainActivity and closes this screen. Any other state
                                        // does nothing.
                                        if ("1".equals(couponAdapter.getItem(i).state)) {
                                            Intent intent = new Intent(CouponActivity.this, ShopActivity.class);
                                            intent.putExtra("shopId", "" + couponAdapter.getItem(i).adminId);
                                            startActivity(intent);
                                        } else if ("0".equals(couponAdapter.getItem(i).state)) {
                                            Intent intent = new Intent("home");
                                            sendBroadcast(intent);
                                            startActivity(new Intent(CouponActivity.this, MainActivity.class));
                                            finish();
                                        }
                                        break;
                                    case R.id.tv_give:
                                        if ("0".equals(couponAdapter.getItem(i).state)) {
                                            // Only coupons in state "0" can be shared. The link is
                                            // a fixed base address followed by shareUrl, with
                                            // couponId and couponPrice as query values. For
                                            // example, shareUrl give, id 7 and amount 10 make the
                                            // link end in give?couponId=7&couponPrice=10.
                                            String shareUrl = "http://www.shop.example/" + couponAdapter.getItem(i).shareUrl + "?couponId=" + couponAdapter.getItem(i).id + "&couponPrice=" + couponAdapter.getItem(i).amount;
                                            Log.i(TAG, "onItemChildClick: "+shareUrl);
                                            UMWeb web = new UMWeb(shareUrl);
                                            web.setTitle(couponAdapter.getItem(i).remark);
                                            web.setDescription(couponAdapter.getItem(i).name);
                                            // remark becomes the title and name the description. A
                                            // thumbnail is set only when picUrl is not null.
                                            if (couponAdapter.getItem(i).picUrl != null) {
                                                web.setThumb(new UMImage(CouponActivity.this, couponAdapter.getItem(i).picUrl));
                                            }
                                            // The share panel offers only WEIXIN and
                                            // WEIXIN_CIRCLE, and share results go to
                                            // mShareListener.
                                            mShareAction = new ShareAction(CouponActivity.this)
                                                    .setDisplayList(SHARE_MEDIA.WEIXIN
                                                            ,SHARE_MEDIA.WEIXIN_CIRCLE)
                                                    .withMedia(web)
                                                    .setCallback(mShareListener);
                                            mShareAction.open();

                                        }
                                        break;
                                }
                            }
                        });
                    }else{
                        couponAdapter.notifyDataSetChanged();
                    }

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
}
