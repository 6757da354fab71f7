/*
 * Shows the coupons the user has given. One request is made each time the views are set up, and
 * the result appears in a RecyclerView. A successful response replaces the contents of
 * couponLists. The first response for a view builds the CouponAdapter with an empty-state layout,
 * and later ones only notify it. onDestroyView unbinds the views and drops the adapter, so the
 * next view gets a fresh adapter. Failures and non-success results change nothing and are not
 * retried.
 */
package com.ixtevan.wearapp.user.userCenter.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseFragment;
import com.ixtevan.wearapp.user.adapter.CouponAdapter;
import com.ixtevan.wearapp.user.bean.CouponBean;
import com.ixtevan.wearapp.utils.StorageUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponGivedFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;
    private String tokenId;
    private CouponAdapter couponAdapter;
    /**
     * One instance for the fragment's whole life, shared by reference with the adapter.
     */
    private ArrayList<CouponBean.Data.CouponList> couponLists = new ArrayList<>();
    private CouponBean couponBean;
    private CallBack callBack = new CallBack() {
        @Override
        public void onFinish(int flag) {
        }

        @Override
        public void onFail(int flag, Response<String> response) {
        }

        @Override
        public void onSuccess(int flag, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                String result = jsonObject.getString("result");
                if (result.equals("success")) {
                    couponBean = new Gson().fromJson(response.body(), CouponBean.class);
                    // Replaced rather than appended, because only one page is ever requested.
                    couponLists.clear();
                    couponLists.addAll(couponBean.data.list);
                    // The view may already be unbound when the response arrives. The list still
                    // takes the new rows.
                    if (recyclerview == null) {
                        return;
                    }

                    // The adapter holds couponLists by reference, so after the first response for a
                    // view a notify is enough. The empty view is inflated against recyclerview.
                    if(couponAdapter==null){
                        couponAdapter = new CouponAdapter(R.layout.item_coupon_gived, couponLists, "gived");
                        couponAdapter.setEmptyView(R.layout.view_coupon_empty ,recyclerview);
                        recyclerview.setAdapter(couponAdapter);
                    }else {
                        couponAdapter.notifyDataSetChanged();
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_coupon, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dropping the adapter means the next response builds a new one and sets it on the new
        // RecyclerView, instead of notifying an adapter that no view shows.
        couponAdapter = null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        tokenId = StorageUtil.getTokenId(getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Asks for page 1 with a page size of 1000 in one request, and there is no load-more.
        WearApi.couponGive(1, tokenId, 1, 1000, callBack);
    }
}
