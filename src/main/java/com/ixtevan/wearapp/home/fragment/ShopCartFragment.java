/*
 * Shows the user's shopping cart as a list of shops and turns back presses into a double-press
 * exit. initViews reads the stored token id, switches between the logged-out panel and the list,
 * and requests the cart through WearApi with the shared callback. It runs again on each onResume
 * and onHiddenChanged, so the cart is reloaded every time. The callback parses a successful
 * response into data and either shows the empty panel or rebuilds the adapter. Tapping a row opens
 * ShopActivity for that shop.
 */
package com.ixtevan.wearapp.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.App;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseFragment;
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.home.adapter.ShopCartListViewHolder;
import com.ixtevan.wearapp.home.bean.ShopCartBean;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.utils.UIThread;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopCartFragment extends BaseFragment implements FragmentBackHandler {

    private static final String TAG = "ShopCartFragment";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_unlogin)
    RelativeLayout ivUnlogin;
    @BindView(R.id.iv_empty)
    FrameLayout ivEmpty;
    @BindView(R.id.quick_login)
    TextView quickLogin;
    @BindView(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    private RecyclerArrayAdapter<ShopCartBean.Data> shopCartListAdapter;

    private String tokenId;
    /**
     * The callback assumes the views are still bound when the response arrives; only ivEmpty is
     * null-checked. onFail and onFinish do nothing, so a failed request leaves the previous list
     * or panel on screen.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int code, Response<String> response) {
            try {
                if (code == 1) {
                    // A body that is not a JSON object, or has no result key, throws
                    // JSONException, which is only printed. A code other than 1, or a result other
                    // than success, is ignored just as silently.
                    if (new JSONObject(response.body()).getString("result").equals("success")) {
                        ShopCartBean shopCartBean = new Gson().fromJson(response.body(), ShopCartBean.class);
                        data = shopCartBean.data;
                        // 判断购物车是否有商品
                        if (data != null && ivEmpty != null) {
                            // An empty cart shows the empty panel. showShopCartList is not
                            // called, so an adapter set earlier is cleared of its rows.
                            if (data.size()==0){
                                ivEmpty.setVisibility(View.VISIBLE);
                                if (shopCartListAdapter != null) {
                                    shopCartListAdapter.clear();
                                }
                            }else{
                                ivEmpty.setVisibility(View.GONE);
                                showShopCartList(data);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(int code, Response<String> response) {

        }

        @Override
        public void onFinish(int code) {

        }
    };
    private ArrayList<ShopCartBean.Data> data;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_shop_cart, container, false);
    }

    @Override
    protected void initViews() {
        ivLeft.setVisibility(View.GONE);
        tokenId = StorageUtil.getTokenId(getActivity());
        // An empty token id takes the logged-out branch, but the cart request below is still sent
        // with that token.
        if (tokenId.equals("")) {
            ivUnlogin.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            quickLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });
        } else {
            ivUnlogin.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        }

        toolbarTitle.setText("购物车");

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        WearApi.shopCartList(1, tokenId, callBack);


    }

    /**
     * 显示店铺购物车中的商品列表
     */
    private void showShopCartList(final ArrayList<ShopCartBean.Data> data) {
        // A new adapter is built for each non-empty response instead of refilling the old one.
        // setAdapterWithProgress swaps in the whole list, and the earlier adapter's rows and click
        // listener are dropped.
        shopCartListAdapter = new RecyclerArrayAdapter<ShopCartBean.Data>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShopCartListViewHolder(parent,getActivity());
            }
        };
        recyclerview.setAdapterWithProgress(shopCartListAdapter);
        shopCartListAdapter.addAll(data);

        shopCartListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent(getActivity(), ShopActivity.class);
                // Row i maps to data.get(i) because the listener indexes the same list that was
                // passed to addAll. The id becomes a String by concatenation: an adminId of 42 is
                // sent as "42" under the shopId extra.
                intent.putExtra("shopId", "" + data.get(i).adminId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        initViews();
    }

    @Override
    public boolean onBackPressed() {

        // Two presses within about one second exit the app. A press at 0 ms shows the toast and
        // sets the flag, and a press at 600 ms calls exit(2). A press at 1200 ms finds the flag
        // reset and shows the toast again. Returning true marks every back press as handled.
        if (isDoubleClick) {// 双击退出
            App.getInstance().exit(2);
        } else {
            ToastManager.show("再次点击一次退出程序");
            isDoubleClick = true;
            UIThread.getInstance().postDelay(new Runnable() {
                @Override
                public void run() {
                    isDoubleClick = false;
                }
            }, 1000);
        }
        return true;
    }
    /**
     * Set by the first back press and cleared by the runnable posted 1000 ms later.
     */
    private boolean isDoubleClick = false;

    @Override
    public void onResume() {
        super.onResume();
        initViews();
    }
}
