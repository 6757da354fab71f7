/*
 * Shows the detail screen for a scanned code: a horizontally paging card list of recommended goods
 * and a vertical list of nearby shops, both fetched for the "code" extra of the launching intent.
 * initData reads the intent and the stored coordinates, sends the first two requests, and wires
 * pull-to-refresh, load-more and the pull-left gesture. Every request goes through the shared
 * callBack, which switches on its numeric task id: 1 for goods, 2 for shops, 3 for adding a
 * favourite and 4 for removing one. The page counters, the accumulated lists and the last parsed
 * beans are shared between the listeners and callBack. Whether a response replaces or extends its
 * list depends on the page value at the moment the response arrives.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.adapter.NearShopViewHolder;
import com.ixtevan.wearapp.home.adapter.RecommendClothAdapter;
import com.ixtevan.wearapp.home.bean.NearShopBean;
import com.ixtevan.wearapp.home.bean.RecommendClothBean;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.widget.PulToLeftViewGroupl;
import com.ixtevan.wearapp.widget.recyclerGallery.CardScaleHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

//吊牌详情页面
public class ClothActivity extends BaseActivity {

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
    @BindView(R.id.shop_recyclerview)
    EasyRecyclerView shopRecyclerview;
    @BindView(R.id.near_name)
    TextView nearName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView_big)
    RecyclerView recyclerViewBig;
    @BindView(R.id.confirm)
    ImageView confirm;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.id.pull_group)
    PulToLeftViewGroupl pullGroup;
    @BindView(R.id.ll_near_name)
    LinearLayout llNearName;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * Empty string means not logged in; the favourite click checks for it and opens LoginActivity,
     * and onResume reads it again.
     */
    private String tokenId;
    /**
     * Last successful shop response, whose data.total drives load-more paging; it stays null until
     * the first shop response succeeds.
     */
    private NearShopBean nearShop2Bean;
    private CardScaleHelper mCardScaleHelper;
    /**
     * Page counter of the shop list. Refresh resets it to 1, and load-more advances it.
     */
    private int page = 1;
    /**
     * Page counter of the recommended goods list. Refresh resets it to 1, and pulling the cards
     * left advances it.
     */
    private int recPage = 1;
    /**
     * Shop rows accumulated across pages; showNearShopList clears it only when page is 1.
     */
    private ArrayList<NearShopBean.Data.ShopList> totalList = new ArrayList<>();
    /**
     * Replaced with a fresh adapter on every shop response in showNearShopList.
     */
    private RecyclerArrayAdapter<NearShopBean.Data.ShopList> codeNearShopAdapter;
    /**
     * Created on the first goods response, then only notified, while recList itself is cleared or
     * extended.
     */
    private RecommendClothAdapter recommendClothAdapter;
    /**
     * Last successful goods response, whose data.total drives the pull-left paging.
     */
    private RecommendClothBean recommendClothBean;
    /**
     * Index of the card whose favourite request (task 3 or 4) is in flight, read when that
     * response arrives.
     */
    private int localPosition = 0;
    private ArrayList<RecommendClothBean.Data.DataList> recList = new ArrayList<>();
    /**
     * Page size used only by the pull-left paging; the first and the refresh requests pass the
     * literal 10.
     */
    private int recPageSize = 10;


    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        tokenId = StorageUtil.getTokenId(this);
        ivLeft.setVisibility(View.VISIBLE);
        String name = getIntent().getStringExtra("name");
        // Final because the refresh, load-more and pull-left listeners below capture it for their
        // requests.
        final String code = getIntent().getStringExtra("code");
        toolbarTitle.setText(name);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The shop list gets its own default vertical manager, while the horizontal one goes to
        // the card list.
        shopRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBig.setLayoutManager(manager);
        // Makes the card list settle on one card per fling, like a pager.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerViewBig);
        nearName.setText("附近精选商家");
        // Coordinates are stored as strings and parsed with Double.parseDouble on every request
        // that uses them.
        final String longitude = StorageUtil.getValue(this, "longitude");
        final String latitude = StorageUtil.getValue(this, "latitude");
        // With either coordinate empty, the method returns before any request and before the
        // refresh, load-more and pull-left listeners are attached.
        if ("".equals(longitude) || "".equals(latitude)) {
            return;
        }
        //获取推荐商品列表
        WearApi.getRecommendGoodsList(1, tokenId, code, 10, 1, callBack);
        //通过条形码查询询附近精选店铺列表
        WearApi.codeNearShopList(2, code, Double.parseDouble(longitude), Double.parseDouble(latitude), 10, 1, callBack);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout1) {

                // Both counters are reset before the requests, so callBack's page == 1 and recPage
                // == 1 checks replace the old lists instead of appending.
                page = 1;
                recPage = 1;
                //商家
                WearApi.codeNearShopList(2, code, Double.parseDouble(longitude), Double.parseDouble(latitude), 10, page, callBack);
                //推荐商品
                WearApi.getRecommendGoodsList(1, tokenId, code, 10, recPage, callBack);


            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {

                //商家列表
                if (nearShop2Bean != null && nearShop2Bean.data!= null) {

                    // Full pages and the remainder. Example: total 25 gives size 2 and remainder
                    // 5, so three pages exist.
                    int size = nearShop2Bean.data.total / 10;
                    int dectDex = nearShop2Bean.data.total % 10;
                    // Partial last page: with total 25, page 1 advances to 2 and page 2 advances
                    // to 3, because page <= size lets the last partial page load; at page 3 no
                    // more data is reported.
                    if (dectDex > 0 && dectDex < 10) {
                        if (page <= size) {
                            page++;
                            //附近商家
                            WearApi.codeNearShopList(2, code, Double.parseDouble(longitude), Double.parseDouble(latitude), 10, page, callBack);

                        } else {
                            refreshLayout1.finishLoadMoreWithNoMoreData();
                        }
                    } else if (dectDex == 0) {
                        if (page < size) {
                            page++;
                            //商家
                            WearApi.codeNearShopList(2, code, Double.parseDouble(longitude), Double.parseDouble(latitude), 10, page, callBack);
                        } else {
                            refreshLayout1.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // Reached only when total is negative, which gives a negative remainder;
                        // no request is sent.
                        return;
                    }
                } else {
                    // Before the first shop response, load-more ends after a 3000 ms delay, marked
                    // successful and with no more data.
                    refreshLayout1.finishLoadMore(3000, true, true);
                }
            }
        });


        // Pulling the card list past its end loads the next goods page.
        pullGroup.setOnPullToLeftListener(new PulToLeftViewGroupl.OnPullToLeftListener() {
            @Override
            public void onReleaseFingerToUpload() {

                if (recommendClothBean != null && recommendClothBean.data != null) {
                    // Same arithmetic as the shop paging, with recPageSize: total 25 gives 2 full
                    // pages and remainder 5, so recPage can reach 3; total 30 gives remainder 0
                    // and stops at recPage 3.
                    int pageSize = recommendClothBean.data.total / recPageSize;
                    int resetSize = recommendClothBean.data.total % recPageSize;
                    if (resetSize > 0 && resetSize < recPageSize) {
                        if (recPage > pageSize) {
                            ToastManager.show("没有更多数据了");
                        } else {
                            recPage += 1;
                            WearApi.getRecommendGoodsList(1, tokenId, code, recPageSize, recPage, callBack);
                        }
                    } else if (resetSize == 0) {
                        if (recPage >= pageSize) {
                            ToastManager.show("没有更多数据了");
                        } else {
                            recPage += 1;
                            WearApi.getRecommendGoodsList(1, tokenId, code, recPageSize, recPage, callBack);
                        }
                    }
                }
                // Called in every case, so the pull gesture resets even when no request is sent.
                pullGroup.completeToUpload();
            }

            @Override
            public void onStartToUpload() {

            }
        });

    }

    @Override
    protected void setLayout() {

        setContentView(R.layout.activity_cloth);
    }

    @Override
    protected Context getContext() {
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are filled only after this call, after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a login done in LoginActivity is used by the next favourite
        // tap.
        tokenId = StorageUtil.getTokenId(this);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    private void showNearShopList(ArrayList<NearShopBean.Data.ShopList> shopList) {
        // Page 1 comes from the first load or from a refresh, so the old rows are dropped instead
        // of duplicated.
        if (page == 1) {
            totalList.clear();
        }
        totalList.addAll(shopList);
        // A new adapter is built on each call, and all of totalList is re-added to it below rather
        // than just the new page.
        shopRecyclerview.setAdapterWithProgress(codeNearShopAdapter = new RecyclerArrayAdapter<NearShopBean.Data.ShopList>(ClothActivity.this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NearShopViewHolder(parent, ClothActivity.this);
            }
        });

        // An empty result hides the "nearby" heading and shows the empty image instead.
        if (totalList.size() == 0) {
            llNearName.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.VISIBLE);
        } else {
            llNearName.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
        }
        codeNearShopAdapter.addAll(totalList);
        codeNearShopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ClothActivity.this, ShopActivity.class);
                // Passes the shop id to ShopActivity as a string, by appending an empty string to
                // it.
                intent.putExtra("shopId", codeNearShopAdapter.getItem(position).id + "");
                startActivity(intent);
            }
        });
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int taskId, Response<String> response) {
            switch (taskId) {
                case 1://获取推荐商品列表
                    try {
                        // getString throws when "result" or "message" is missing; that jumps to
                        // the catch and skips the whole update.
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            recommendClothBean = new Gson().fromJson(response.body(), RecommendClothBean.class);
                            // recPage 1 means a first load or a refresh, so the cards are replaced
                            // rather than appended.
                            if (recPage == 1) {
                                recList.clear();
                            }

                            recList.addAll(recommendClothBean.data.list);
                            if (recommendClothAdapter == null) {
                                recommendClothAdapter = new RecommendClothAdapter(R.layout.item_cloth, recList);
                                recyclerViewBig.setAdapter(recommendClothAdapter);
                            } else {

                                recommendClothAdapter.notifyDataSetChanged();
                            }
                            // The rlTag overlay is shown once, on the first non-empty goods result
                            // ever; storing IsFirst as true hides it on later screens.
                            if (StorageUtil.getBoolean(ClothActivity.this, "IsFirst", false)) {
                                rlTag.setVisibility(View.GONE);

                            } else {
                                // An empty list leaves the overlay hidden and the flag unset, so
                                // the overlay can still appear on a later non-empty result.
                                if (recommendClothBean == null || recommendClothBean.data == null || recommendClothBean.data.list.size() == 0) {

                                } else {
                                    rlTag.setVisibility(View.VISIBLE);
                                    StorageUtil.putBoolean(ClothActivity.this, "IsFirst", true);
                                    confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            rlTag.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }
                            // Listeners are set again on every successful goods response, and each
                            // call replaces the previous listener.
                            recommendClothAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    Intent intent = new Intent(ClothActivity.this, GoodsActivity.class);
                                    intent.putExtra("id", recommendClothAdapter.getItem(position).id + "");
                                    intent.putExtra("type", "1");
                                    startActivity(intent);
                                }
                            });
                            recommendClothAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.ll_collect:
                                            // An empty token means no login, so the user is sent
                                            // to LoginActivity instead of sending a request.
                                            if (tokenId.equals("")) {
                                                ToastManager.show("请先登录");
                                                startActivity(new Intent(ClothActivity.this, LoginActivity.class));
                                            } else {
                                                // isFavorite 0 sends an add request (task 3); any
                                                // other value sends a delete request (task 4).
                                                if (recList.get(position).isFavorite == 0) {
                                                    localPosition = position;
                                                    WearApi.addCollect(3, tokenId, recList.get(position).id, callBack);
                                                } else {
                                                    localPosition = position;
                                                    WearApi.collectSingleDelete(ClothActivity.this, 4, tokenId, recList.get(position).id + "", callBack);

                                                }
                                            }
                                            break;
                                    }
                                }
                            });

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2://通过条形码查询询附近精选店铺列表
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        // Pull refresh and load-more are finished by every shop response, not by
                        // the goods response.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if ("success".equals(result)) {
                            // Kept so the next load-more computes its page limit from the latest
                            // total.
                            nearShop2Bean = new Gson().fromJson(response.body(), NearShopBean.class);
                            showNearShopList(nearShop2Bean.data.list);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 3://添加收藏
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            ToastManager.show("收藏商品成功");
                            // Flips only the stored flag of the card at localPosition and redraws,
                            // without reloading the list.
                            recList.get(localPosition).isFavorite = 1;
                            recommendClothAdapter.notifyDataSetChanged();
                        } else {
                            ToastManager.show("收藏商品失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4://取消收藏
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            ToastManager.show("取消收藏成功");
                            recList.get(localPosition).isFavorite = 0;
                            recommendClothAdapter.notifyDataSetChanged();
                        } else {
                            ToastManager.show("取消收藏失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFail(int taskId, Response<String> response) {
            // Only the shop task drives the refresh indicators, so only its failure has to stop
            // them, just as its success does.
            if (taskId == 2) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onFinish(int taskId) {

        }
    };
}
