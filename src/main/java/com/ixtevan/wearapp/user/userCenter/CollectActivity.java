/*
 * Shows the user's favourite goods in a list and lets each one be opened or removed. initData
 * loads up to 1000 favourites in one page as request 1. A row tap opens GoodsActivity for that
 * goods. A tap on tv_delete sends request 2, and its success reloads the whole list through
 * request 1. collectLists is the list handed to the adapter, so the callback refills it in place
 * and notifies the adapter instead of building a new one.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.user.bean.CollectBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏: the favourite goods. A row opens the goods, tv_delete removes it from the favourites.
 */
public class CollectActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private String tokenId;
    /**
     * Shared with CollectAdapter: clearing and refilling it changes what the adapter shows, and
     * click positions index into it.
     */
    private ArrayList<CollectBean.Data.CollectList> collectLists = new ArrayList<>();
    private CollectAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_collect);
    }

    @Override
    protected void initData() {
        tokenId = StorageUtil.getTokenId(this);
        toolbarTitle.setText("我的收藏");
        ivLeft.setVisibility(View.VISIBLE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The same collectLists instance is passed in, which is why notifyDataSetChanged alone is
        // enough after a reload.
        adapter = new CollectAdapter(R.layout.item_collect, collectLists);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(CollectActivity.this, GoodsActivity.class);
                // The goods id, not the favourite record's id, is passed as a string; type "0" is
                // passed as it is.
                intent.putExtra("id", "" + collectLists.get(position).goodsId);
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Deleting uses the favourite record's id, unlike the row tap, which uses goodsId;
                // request 2 shares callBack with the list load.
                WearApi.delete_collect_goods(CollectActivity.this, 2, tokenId, "" + collectLists.get(position).id, callBack);
            }
        });
        recyclerview.setAdapter(adapter);
        // Page 1 with size 1000 fetches the list in one request; nothing here loads further pages.
        WearApi.goods_collect(this, 1, tokenId, 1, 1000, callBack);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        finish();
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // An unsuccessful result for either request only shows the server message and
                // leaves the list as it was.
                if (!jsonObject.getString("result").equals("success")) {
                    ToastManager.show(jsonObject.getString("message"));
                } else if (what == 1) {
                    // Gson parses the same body again into CollectBean, and the list is replaced
                    // as a whole, so entries removed on the server disappear here too.
                    CollectBean collectBean = new Gson().fromJson(response.body(), CollectBean.class);
                    collectLists.clear();
                    collectLists.addAll(collectBean.data.list);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastManager.show("删除成功");
                    // After a delete the list is fetched again rather than the row being removed
                    // locally, so positions match the list the server returns.
                    WearApi.goods_collect(CollectActivity.this, 1, tokenId, 1, 1000, callBack);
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

    /**
     * Binds one favourite per row. R.id.tv_delete is registered as a child click, so its taps
     * reach onItemChildClick with the row position, while taps elsewhere on the row reach
     * onItemClick.
     */
    private class CollectAdapter extends BaseQuickAdapter<CollectBean.Data.CollectList, BaseViewHolder> {
        CollectAdapter(int layoutResId, @Nullable List<CollectBean.Data.CollectList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectBean.Data.CollectList item) {
            helper.setText(R.id.goods_name, item.goodsName);
            // The price is shown with a yuan sign in front, e.g. a price of 199 shows as ¥199.
            helper.setText(R.id.goods_price, "¥" + item.goodsPrice);
            GlideLoadUtils.getInstance().glideLoad(mContext, item.goodsPicture, (ImageView) helper.getView(R.id.goods_img), R.mipmap.morentouxiang);
            helper.addOnClickListener(R.id.tv_delete);
        }
    }
}
