/*
 * Coupon center screen. initData sets up the list and the banner, reads the token and loads the
 * coupons as request 1. The single callBack handles both loading and claiming, telling them apart
 * by the request code it is given. A successful claim (request 2) triggers request 1 again, so the
 * rows show the new counts.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.adapter.BGABannerAdapter;
import com.ixtevan.wearapp.home.adapter.CouponCenterAdapter;
import com.ixtevan.wearapp.home.bean.CouponCenterBean;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领券中心: the coupons of every shop and of the platform with how much of each is taken; "free_get"
 * claims one, "to_use" opens the coupon's shop (type "1") or, for a platform coupon, the home tab.
 */
public class CouponCenterActivity extends BaseActivity {
    private String tokenId;
    private RecyclerView recyclerview;
    private BGABanner banner;
    private CouponCenterAdapter adapter;
    /**
     * The adapter is built on this same list, so clearing and refilling it and then calling
     * notifyDataSetChanged is what redraws the rows.
     */
    private ArrayList<CouponCenterBean.Data.Coupons.CouponList> couponLists = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_coupon_center);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("领券中心");
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        banner = findViewById(R.id.banner_pager);
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponCenterAdapter(R.layout.item_coupon_center, couponLists);
        recyclerview.setAdapter(adapter);
        // This handles child clicks only. Any child view other than free_get falls through to the
        // "to use" branches.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CouponCenterBean.Data.Coupons.CouponList coupon = adapter.getItem(i);
                if (view.getId() == R.id.free_get) {
                    // tokenId is read at the end of initData, before any tap can reach here.
                    WearApi.getCoupon(2, tokenId, coupon.adminId, coupon.id, callBack);
                } else if ("1".equals(coupon.type)) {
                    Intent intent = new Intent(CouponCenterActivity.this, ShopActivity.class);
                    intent.putExtra("shopId", "" + coupon.adminId);
                    startActivity(intent);
                } else {
                    // MainActivity listens for "home" and checks its home tab, so a running
                    // MainActivity switches to home while this screen closes.
                    sendBroadcast(new Intent("home"));
                    startActivity(new Intent(CouponCenterActivity.this, MainActivity.class));
                    finish();
                }
            }
        });
        tokenId = StorageUtil.getTokenId(this);
        // callBack is a field initialiser, so it is already set when onCreate runs this hook, even
        // though it is declared further down.
        WearApi.couponCenter(1, tokenId, 1, 100, callBack);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    /**
     * 1 the coupons and pictures, 2 a claim (then the list again, with the claim counted).
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // An unsuccessful reply shows the server's message for either request and changes
                // nothing else.
                if (!"success".equals(jsonObject.getString("result"))) {
                    ToastManager.show(jsonObject.getString("message"));
                } else if (what == 2) {
                    ToastManager.show(jsonObject.getString("message"));
                    WearApi.couponCenter(1, tokenId, 1, 100, callBack);
                } else {
                    CouponCenterBean bean = new Gson().fromJson(response.body(), CouponCenterBean.class);
                    couponLists.clear();
                    couponLists.addAll(bean.data.coupons.list);
                    adapter.notifyDataSetChanged();
                    List<String> images = new ArrayList<>();
                    // The banner takes one tip per image, so an empty tip is added for each
                    // picture to keep both lists the same length. With no pictures, both lists
                    // stay empty.
                    List<String> tips = new ArrayList<>();
                    for (CouponCenterBean.Data.Pic pic : bean.data.pic) {
                        images.add(pic.picUrl);
                        tips.add("");
                    }
                    // A new banner adapter is set on every load, replacing the previous one.
                    banner.setAdapter(new BGABannerAdapter(CouponCenterActivity.this));
                    banner.setData(images, tips);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A failed request leaves the list and banner untouched and tells the user nothing.
        @Override
        public void onFail(int what, Response<String> response) {

        }

        @Override
        public void onFinish(int what) {

        }
    };
}
