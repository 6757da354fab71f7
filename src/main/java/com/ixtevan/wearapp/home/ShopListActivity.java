/*
 * Shows a list of shops for either a brand or a category, chosen by the "sort" and "id" extras of
 * the starting intent. The overridden hooks initLayout, initData and initListener come from
 * BaseActivity, and onCreate binds the annotated views with ButterKnife. initData sends one list
 * request through WearApi. The shared callBack parses a successful reply, and showShopList builds
 * a fresh adapter and fills it. Tapping a row opens ShopActivity for that shop.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.adapter.ShopListViewHolder;
import com.ixtevan.wearapp.home.bean.ShopListBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    /**
     * Rebuilt by showShopList on each successful reply, so it is null until the first list
     * arrives.
     */
    private RecyclerArrayAdapter<ShopListBean.Data.ShopList> shopListAdapter;
    /**
     * Both values are read from intent extras in initData. id must parse as an int, and sort
     * selects the request; any value other than "brand" or "category" sends no request.
     */
    private String id;
    private String sort;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        id = getIntent().getStringExtra("id");
        sort = getIntent().getStringExtra("sort");
        if (sort.equals("brand")) {
            // Both branches pass the same arguments and differ only in the endpoint; the leading 1
            // matches the requestCode that onSuccess checks for.
            WearApi.brandShopList(1, Integer.parseInt(id), 1, 20, callBack);
        } else if (sort.equals("category")) {
            WearApi.categoryShopList(1, Integer.parseInt(id), 1, 20, callBack);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_shop_list);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            try {
                // The body is parsed twice: first as a JSONObject only to check that "result"
                // equals "success", then with Gson into ShopListBean. A non-JSON body or a missing
                // "result" key lands in the catch, and nothing is shown.
                if (requestCode == 1 && new JSONObject(response.body()).getString("result").equals("success")) {
                    ShopListBean shopListBean = new Gson().fromJson(response.body(), ShopListBean.class);
                    showShopList(shopListBean.data.list);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        // onFail and onFinish are empty, so a failed request changes nothing on screen.
        @Override
        public void onFail(int requestCode, Response<String> response) {

        }

        @Override
        public void onFinish(int requestCode) {

        }
    };

    private void showShopList(ArrayList<ShopListBean.Data.ShopList> shopLists) {

        // Each view holder receives the parsed id and sort, plus a callback that opens
        // GoodsActivity with the int it reports as the "id" extra and "0" as the "type" extra.
        shopListAdapter = new RecyclerArrayAdapter<ShopListBean.Data.ShopList>(ShopListActivity.this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                ShopListViewHolder viewHolder = new ShopListViewHolder(parent,ShopListActivity.this,Integer.parseInt(id),sort);
                viewHolder.setCallBack(new ShopListViewHolder.allCheck() {
                    @Override
                    public void OnItemClickListener(int position) {
                        Intent intent = new Intent(ShopListActivity.this, GoodsActivity.class);
                        intent.putExtra("id", position + "");
                        intent.putExtra("type", "0");
                        startActivity(intent);
                    }
                });
                return viewHolder;
            }
        };
        // The adapter is attached to the EasyRecyclerView before addAll fills it with the parsed
        // shops.
        recyclerview.setAdapterWithProgress(shopListAdapter);
        shopListAdapter.addAll(shopLists);
        shopListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // getItem is checked for null before its id is read; the shop id is passed as a
                // string under "shopId".
                if (shopListAdapter.getItem(position) != null) {
                    Intent intent = new Intent(ShopListActivity.this, ShopActivity.class);
                    intent.putExtra("shopId", shopListAdapter.getItem(position).id + "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Only iv_back is handled, and it closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


        }
    }
}
