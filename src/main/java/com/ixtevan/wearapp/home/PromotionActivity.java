/*
 * Fills two lists from two requests that share one callback. The request code given to WearApi
 * comes back as what and picks the branch. Code 1 goes into an EasyRecyclerView through an inline
 * RecyclerArrayAdapter, and code 2 goes into a plain RecyclerView through HotGoodsAdapter. Both
 * replies are parsed as HotGoodsBean. Taps in either list end in toGoods, which opens
 * GoodsActivity for that goods id.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.adapter.HotGoodsAdapter;
import com.ixtevan.wearapp.home.adapter.HotGoodsViewHolder;
import com.ixtevan.wearapp.home.bean.HotGoodsBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home tab's "see more": the hot discount goods (with how much is sold) and the activity goods;
 * "quickBuy" opens the goods.
 */
public class PromotionActivity extends BaseActivity {
    /**
     * Set in initData before the requests are sent. Only callBack reads it afterwards, when a
     * reply arrives.
     */
    private EasyRecyclerView recyclerview;
    private RecyclerView recyclerviewActivity;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_promotion);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("热销折扣");
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewActivity = findViewById(R.id.recyclerview_activity);
        recyclerviewActivity.setLayoutManager(new LinearLayoutManager(this));
        // The first argument, 1 or 2, is the request code that reaches callBack as what. The two
        // requests run independently, so either list may fill first.
        WearApi.hotDiscount(1, 1, 100, callBack);
        WearApi.activityGoods(2, 1, 100, callBack);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    /**
     * GoodsActivity receives the numeric id turned into a string, for example 42 becomes "42",
     * plus type "0", both as string extras.
     */
    private void toGoods(int goodsId) {
        Intent intent = new Intent(this, GoodsActivity.class);
        intent.putExtra("id", goodsId + "");
        intent.putExtra("type", "0");
        startActivity(intent);
    }

    /**
     * 1 the hot discount goods, 2 the activity goods.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                // A reply whose result is not "success" is dropped without any message, which
                // leaves that list empty. The body is checked as a JSONObject before Gson reads
                // it, so failed replies are never mapped into the bean.
                if (!"success".equals(new JSONObject(response.body()).getString("result"))) {
                    return;
                }
                HotGoodsBean bean = new Gson().fromJson(response.body(), HotGoodsBean.class);
                // Any code other than 1 is handled as the activity goods list.
                if (what == 1) {
                    RecyclerArrayAdapter<HotGoodsBean.Data.HotGoodList> adapter = new RecyclerArrayAdapter<HotGoodsBean.Data.HotGoodList>(PromotionActivity.this) {
                        @Override
                        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                            // Each row holder reports taps through its own interface, and here
                            // that interface opens the goods page.
                            HotGoodsViewHolder holder = new HotGoodsViewHolder(parent, PromotionActivity.this);
                            holder.setCallBack(new HotGoodsViewHolder.allCheck() {
                                @Override
                                public void OnItemClickListener(int goodsId) {
                                    toGoods(goodsId);
                                }
                            });
                            return holder;
                        }
                    };
                    // setAdapterWithProgress makes the list show its progress state first, and
                    // addAll then supplies the rows that replace it.
                    recyclerview.setAdapterWithProgress(adapter);
                    adapter.addAll(bean.data.list);
                } else {
                    final HotGoodsAdapter adapter = new HotGoodsAdapter(R.layout.item_promotion, bean.data.list);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            // The tapped item is fetched from the adapter by position, which is
                            // why the adapter is final and captured here.
                            toGoods(adapter.getItem(i).goodsId);
                        }
                    });
                    recyclerviewActivity.setAdapter(adapter);
                }
            } catch (JSONException e) {
                // A body that is not JSON, or that has no "result" key, ends here with only a
                // stack trace.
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
