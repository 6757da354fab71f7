/*
 * Binds one shop from the search results into a row showing its logo, name, monthly sales,
 * distance, star grade, a promotion list and a goods list for the search keyword. setData resets
 * the row's view state on each bind and then requests that shop's goods. The response reaches the
 * shared callBack field only if it belongs to the latest request, tracked by goodsRequestSeq.
 * callBack then builds the goods adapter with a collapsed two-item view and a see-more/take-up
 * pair of toggles. Goods taps report the goods id through the allCheck listener stored by
 * setCallBack.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.home.bean.ShopGoodsListBean;
import com.ixtevan.wearapp.home.bean.ShopListBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.widget.StarBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchShopListViewHolder extends BaseViewHolder<ShopListBean.Data.ShopList> {

    private ImageView iv_shop_img;
    private TextView tv_shop_name, tv_describe, see_more, take_up, sale_num;
    private StarBar starBar;
    private ImageView iv_arrow;
    private EasyRecyclerView recyclerview_shop;
    private EasyRecyclerView recyclerview_goods;
    private recyclerShopListAdapter1 adapter;

    /**
     * True while the promotion list is collapsed to two entries; each arrow click flips it, and
     * setData resets it so a recycled row does not keep the previous shop's expanded state.
     */
    private boolean flag = true;
    private String keyword;
    private allCheck mCallBack;
    private ShopGoodsListAdapter shopGoodsListAdapter;
    /**
     * Incremented on every bind; each request captures its value, so a late response for a shop
     * this recycled holder no longer shows fails the equality check and is dropped.
     */
    private int goodsRequestSeq;

    /**
     * Holds the first two promotions when a shop has more than two; it is reused across binds and
     * cleared before refilling.
     */
    ArrayList<ShopListBean.Data.ShopList.ShopActivitys> shopActivityList = new ArrayList<>();
    /**
     * Holds the collapsed goods slice of at most two items, which the take-up toggle restores.
     */
    ArrayList<ShopGoodsListBean.Data.GoodsList> goodsList = new ArrayList<>();
    private Context context;

    /**
     * Receives the id of a tapped goods item from whichever goods adapter is currently showing.
     */
    public interface allCheck {
        void OnItemClickListener(int goodsId);
    }

    /**
     * The keyword is fixed for the holder's lifetime and sent with every goods request this holder
     * makes.
     */
    public SearchShopListViewHolder(ViewGroup parent, Context context, String keyword) {
        super(parent, R.layout.item_shop_good);
        this.context = context;
        this.keyword = keyword;
        iv_shop_img = (ImageView) $(R.id.iv_shop_img);
        tv_shop_name = (TextView) $(R.id.tv_shop_name);
        tv_describe = (TextView) $(R.id.tv_describe);
        see_more = (TextView) $(R.id.see_more);
        take_up = (TextView) $(R.id.take_up);
        sale_num = (TextView) $(R.id.sale_num);
        starBar = (StarBar) $(R.id.starBar);
        iv_arrow = (ImageView) $(R.id.iv_arrow);
        recyclerview_shop = (EasyRecyclerView) $(R.id.recyclerview_shop);
        recyclerview_goods = (EasyRecyclerView) $(R.id.recyclerview_goods);
    }

    public void setCallBack(allCheck callBack) {
        this.mCallBack = callBack;
    }

    /**
     * A null shop leaves every view as the previous bind left it.
     */
    @Override
    public void setData(final ShopListBean.Data.ShopList shop) {
        super.setData(shop);
        if (shop != null)

        {
            GlideLoadUtils.getInstance().glideLoad(context, shop.shopLogo, iv_shop_img, R.mipmap.image);
            tv_shop_name.setText(shop.shopName);
            sale_num.setText("月售" + shop.monthSales + "单");
            tv_describe.setText("距离" + shop.distance + "公里");

            recyclerview_shop.setLayoutManager(new LinearLayoutManager(context));
            recyclerview_goods.setLayoutManager(new LinearLayoutManager(context));
            flag = true;
            iv_arrow.setImageResource(R.mipmap.button_xiala_default);

            //商店优惠
            if (shop.activitys != null) {
                // With three or more promotions only the first two are shown and the arrow
                // appears; with two or fewer, all of them are shown and the arrow is hidden.
                if (shop.activitys.size() <= 2) {
                    adapter = new recyclerShopListAdapter1(shop.activitys);
                    iv_arrow.setVisibility(View.GONE);
                } else {
                    shopActivityList.clear();
                    shopActivityList.add(shop.activitys.get(0));
                    shopActivityList.add(shop.activitys.get(1));
                    adapter = new recyclerShopListAdapter1(shopActivityList);
                    iv_arrow.setVisibility(View.VISIBLE);
                }

                recyclerview_shop.setAdapter(adapter);
            } else {
                iv_arrow.setVisibility(View.GONE);
                // An empty adapter clears promotions left over from a previously bound shop.
                recyclerview_shop.setAdapter(new recyclerShopListAdapter1(new ArrayList<ShopListBean.Data.ShopList.ShopActivitys>()));
            }
            starBar.setStarMark(shop.grade);

            // Flag true means collapsed, so a click expands to the full list; the next click goes
            // back to the two-entry slice, swapping adapters each time.
            iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shop.activitys != null) {
                        if (flag) {
                            adapter = new recyclerShopListAdapter1(shop.activitys);
                            iv_arrow.setImageResource(R.mipmap.button_xiala_pressed);
                        } else {
                            adapter = new recyclerShopListAdapter1(shopActivityList);
                            iv_arrow.setImageResource(R.mipmap.button_xiala_default);
                        }
                        flag = !flag;
                        recyclerview_shop.setAdapter(adapter);
                    }
                }
            });

            // The goods list is emptied and both toggles are hidden until this shop's response
            // arrives, so the previous shop's goods never show.
            recyclerview_goods.setAdapter(new ShopGoodsListAdapter(R.layout.item_search_goods, new ArrayList<ShopGoodsListBean.Data.GoodsList>()));
            see_more.setVisibility(View.GONE);
            take_up.setVisibility(View.GONE);
            final int requestSeq = ++goodsRequestSeq;
            // Only onSuccess and onFail are gated by the sequence check; onFinish is forwarded for
            // every request.
            WearApi.searchGoodsList(1, 30, 1, keyword, shop.id, new CallBack() {
                @Override
                public void onSuccess(int reqCode, Response<String> response) {
                    if (requestSeq == goodsRequestSeq) {
                        callBack.onSuccess(reqCode, response);
                    }
                }

                @Override
                public void onFail(int reqCode, Response<String> response) {
                    if (requestSeq == goodsRequestSeq) {
                        callBack.onFail(reqCode, response);
                    }
                }

                @Override
                public void onFinish(int reqCode) {
                    callBack.onFinish(reqCode);
                }
            });
        }
    }

    /**
     * Shared by every request this holder makes; only a response with reqCode 1 whose JSON result
     * field equals "success" is applied, and anything else leaves the empty list from setData.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int reqCode, Response<String> response) {
            try {
                // The body is parsed twice: once as a JSONObject to check the result, then by Gson
                // into the bean.
                if (reqCode == 1 && new JSONObject(response.body()).getString("result").equals("success")) {
                    //根据商店获取商品列表的信息
                    final ShopGoodsListBean goodsBean = new Gson().fromJson(response.body(), ShopGoodsListBean.class);
                    if (goodsBean.data != null) {
                        goodsList.clear();
                        // With 5 goods, the first 2 are shown and the label reads "查看更多3件商品". An
                        // empty list leaves goodsList empty and hides the two toggles.
                        if (goodsBean.data.list.size() > 2) {
                            see_more.setVisibility(View.VISIBLE);
                            see_more.setText("查看更多" + (goodsBean.data.list.size() - 2) + "件商品");
                            take_up.setVisibility(View.GONE);
                            goodsList.add(goodsBean.data.list.get(0));
                            goodsList.add(goodsBean.data.list.get(1));
                        } else {
                            goodsList.addAll(goodsBean.data.list);
                            see_more.setVisibility(View.GONE);
                            take_up.setVisibility(View.GONE);
                        }
                        // The adapter wraps goodsList itself, so the next response's clear and
                        // refill change what this adapter holds.
                        shopGoodsListAdapter = new ShopGoodsListAdapter(R.layout.item_search_goods, goodsList);
                        recyclerview_goods.setAdapter(shopGoodsListAdapter);
                        shopGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                mCallBack.OnItemClickListener(shopGoodsListAdapter.getItem(position).id);
                            }
                        });

                        // Expanding shows every goods item from this response, captured through
                        // the final goodsBean, and a listener is reattached because the adapter is
                        // replaced.
                        see_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shopGoodsListAdapter = new ShopGoodsListAdapter(R.layout.item_search_goods, goodsBean.data.list);
                                see_more.setVisibility(View.GONE);
                                take_up.setVisibility(View.VISIBLE);
                                recyclerview_goods.setAdapter(shopGoodsListAdapter);
                                shopGoodsListAdapter.notifyDataSetChanged();
                                shopGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        mCallBack.OnItemClickListener(shopGoodsListAdapter.getItem(position).id);
                                    }
                                });
                            }
                        });

                        // Collapsing rebuilds an adapter over the two-item slice and brings back
                        // the see-more label set by the last response.
                        take_up.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shopGoodsListAdapter = new ShopGoodsListAdapter(R.layout.item_search_goods, goodsList);
                                recyclerview_goods.setAdapter(shopGoodsListAdapter);
                                see_more.setVisibility(View.VISIBLE);
                                take_up.setVisibility(View.GONE);
                                shopGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        mCallBack.OnItemClickListener(shopGoodsListAdapter.getItem(position).id);
                                    }
                                });
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                // A malformed body is only logged, leaving the empty goods list and hidden toggles
                // from setData.
                e.printStackTrace();
            }
        }

        // A failed request changes nothing, so the row keeps the empty goods list.
        @Override
        public void onFail(int reqCode, Response<String> response) {

        }

        @Override
        public void onFinish(int reqCode) {

        }
    };
}
