/*
 * Binds one shop row: its name, star rating, a collapsible list of shop activities and a preview
 * of goods fetched from the server. setData resets the toggle state and both lists on every bind,
 * then sends a goods request through a wrapper callback stamped with a sequence number. The shared
 * callBack field parses the reply and installs either a two-item preview with a "see more" control
 * or the full list. Taps on goods are passed, as the goods id, to the allCheck listener given to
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
import com.ixtevan.wearapp.widget.StarBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopListViewHolder extends BaseViewHolder<ShopListBean.Data.ShopList> {

    private TextView tv_shop_name;
    private TextView tv_describe;
    private TextView see_more;
    private TextView take_up;
    private TextView sale_num;
    private StarBar starBar;
    private EasyRecyclerView recyclerview_shop;
    private EasyRecyclerView recyclerview_goods;
    /**
     * True while the activity list is collapsed, so the next arrow tap shows every activity. It is
     * reset when the holder is bound again.
     */
    private boolean flag = true;
    private Context context;
    /**
     * Brand or category id sent as the second argument of each goods request.
     */
    private int id;
    /**
     * Chooses the goods endpoint in setData; it is compared with equals, so it must not be null.
     */
    private String sort;
    private ImageView iv_arrow;
    private ShopGoodsListAdapter shopGoodsListAdapter;
    private recyclerShopListAdapter1 adapter;
    /**
     * Raised on each bind. A reply is applied only if the number it captured still matches, so a
     * late reply for the shop this recycled holder showed before is dropped.
     */
    private int requestSeq;

    /**
     * Holds the first two activities when a shop has more than two; the collapsed adapter and the
     * arrow toggle both use it.
     */
    ArrayList<ShopListBean.Data.ShopList.ShopActivitys> shopActivityList = new ArrayList<>();
    /**
     * First two goods of the last accepted reply, reused when take_up folds the list.
     */
    ArrayList<ShopGoodsListBean.Data.GoodsList> previewGoodsList = new ArrayList<>();

    public ShopListViewHolder(ViewGroup parent, Context context, int id, String sort) {
        super(parent, R.layout.item_shop_good);
        this.context = context;
        this.id = id;
        this.sort = sort;
        tv_shop_name = $(R.id.tv_shop_name);
        tv_describe = $(R.id.tv_describe);
        see_more = $(R.id.see_more);
        take_up = $(R.id.take_up);
        sale_num = $(R.id.sale_num);
        starBar = $(R.id.starBar);
        iv_arrow = $(R.id.iv_arrow);
        recyclerview_shop = $(R.id.recyclerview_shop);
        recyclerview_goods = $(R.id.recyclerview_goods);
    }

    /**
     * Called without a null check when goods are tapped, so setCallBack must run before any goods
     * row can be tapped.
     */
    private allCheck mCallBack;

    public void setCallBack(allCheck callBack) {
        mCallBack = callBack;
    }

    /**
     * Listener that receives the id of a tapped goods item.
     */
    public interface allCheck {
        void OnItemClickListener(int id);
    }

    /**
     * A null shopList leaves every view as it was and sends no request.
     */
    @Override
    public void setData(final ShopListBean.Data.ShopList shopList) {
        super.setData(shopList);
        if (shopList != null) {
            tv_shop_name.setText(shopList.shopName);

            recyclerview_shop.setLayoutManager(new LinearLayoutManager(context));
            recyclerview_goods.setLayoutManager(new LinearLayoutManager(context));
            // A recycled holder may have been left expanded, so each bind starts collapsed with
            // the default arrow.
            flag = true;
            iv_arrow.setImageResource(R.mipmap.button_xiala_default);
            if (shopList.activitys != null) {
                // Example: with three activities, the first two are shown and the arrow appears.
                // With two or fewer, all are shown and the arrow is hidden because there is
                // nothing to expand.
                if (shopList.activitys.size() <= 2) {
                    adapter = new recyclerShopListAdapter1(shopList.activitys);
                    iv_arrow.setVisibility(View.GONE);
                } else {
                    shopActivityList.clear();
                    shopActivityList.add(shopList.activitys.get(0));
                    shopActivityList.add(shopList.activitys.get(1));
                    adapter = new recyclerShopListAdapter1(shopActivityList);
                    iv_arrow.setVisibility(View.VISIBLE);
                }
                recyclerview_shop.setAdapter(adapter);
            } else {
                iv_arrow.setVisibility(View.GONE);
                // An empty adapter replaces the activities of the shop this holder showed before.
                recyclerview_shop.setAdapter(new recyclerShopListAdapter1(new ArrayList<ShopListBean.Data.ShopList.ShopActivitys>()));
            }
            starBar.setStarMark(shopList.star);

            //显示和关闭活动
            iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopList.activitys != null) {
                        // When flag is true, the full list is shown with the pressed arrow.
                        // Otherwise the two-item list in shopActivityList is shown again.
                        if (flag) {
                            adapter = new recyclerShopListAdapter1(shopList.activitys);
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
            // Values other than "brand" or "category" send no request, so the goods list stays
            // empty.
            recyclerview_goods.setAdapter(new ShopGoodsListAdapter(R.layout.item_search_goods, new ArrayList<ShopGoodsListBean.Data.GoodsList>()));
            see_more.setVisibility(View.GONE);
            take_up.setVisibility(View.GONE);
            // Example: binding shop A takes seq 1, and rebinding to shop B takes seq 2. A's late
            // reply carries 1, which no longer equals requestSeq, so it is ignored.
            final int seq = ++requestSeq;
            CallBack current = new CallBack() {
                @Override
                public void onSuccess(int code, Response<String> response) {
                    if (seq == requestSeq) callBack.onSuccess(code, response);
                }

                @Override
                public void onFail(int code, Response<String> response) {
                    if (seq == requestSeq) callBack.onFail(code, response);
                }

                // onFinish is passed on whatever the sequence, but the shared handler's onFinish
                // does nothing.
                @Override
                public void onFinish(int code) {
                    callBack.onFinish(code);
                }
            };
            if (sort.equals("brand")) {
                // shopList.id names the shop whose goods are requested; the other numbers are sent
                // as they stand.
                WearApi.brandShopGoodsList(1, id, shopList.id, 1, 20, current);
            } else if (sort.equals("category")) {
                WearApi.categoryShopGoodsList(1, id, shopList.id, 1, 20, current);
            }

        }

    }

    /**
     * Acts only when code is 1 and the JSON "result" field equals "success". In any other case the
     * empty goods list from setData stays.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int code, Response<String> response) {
            try {
                if (code == 1&&new JSONObject(response.body()).getString("result").equals("success")) {

                    final ShopGoodsListBean goodsListBean = new Gson().fromJson(response.body(), ShopGoodsListBean.class);
                    // Example: with five goods, the first two go into the preview and see_more
                    // appears. With two or fewer, all are shown and both controls are hidden.
                    if (goodsListBean.data.list.size()>2){
                        see_more.setVisibility(View.VISIBLE);
                        take_up.setVisibility(View.GONE);
                        previewGoodsList.clear();
                        previewGoodsList.add(goodsListBean.data.list.get(0));
                        previewGoodsList.add(goodsListBean.data.list.get(1));
                        shopGoodsListAdapter = new ShopGoodsListAdapter(R.layout.item_search_goods, previewGoodsList);
                    }else {
                        shopGoodsListAdapter = new ShopGoodsListAdapter(R.layout.item_search_goods, goodsListBean.data.list);
                        see_more.setVisibility(View.GONE);
                        take_up.setVisibility(View.GONE);
                    }
                    recyclerview_goods.setAdapter(shopGoodsListAdapter);
                    // The listener reads the shopGoodsListAdapter field when tapped, so it looks
                    // up the position in whichever adapter is installed at that moment.
                    shopGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            mCallBack.OnItemClickListener(shopGoodsListAdapter.getItem(position).id);
                        }
                    });

                    // see_more installs the full list and swaps itself for take_up. Each new
                    // adapter needs its own item listener because the listener belongs to the
                    // adapter object.
                    see_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shopGoodsListAdapter = new ShopGoodsListAdapter(R.layout.item_search_goods, goodsListBean.data.list);
                            see_more.setVisibility(View.GONE);
                            take_up.setVisibility(View.VISIBLE);
                            recyclerview_goods.setAdapter(shopGoodsListAdapter);
                            shopGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    mCallBack.OnItemClickListener(shopGoodsListAdapter.getItem(position).id);
                                }
                            });
                        }
                    });

                    // take_up restores the two-item preview and shows see_more again.
                    take_up.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shopGoodsListAdapter = new ShopGoodsListAdapter(R.layout.item_search_goods, previewGoodsList);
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
            } catch (JSONException e) {
                // Malformed JSON is only printed; the views keep the cleared state from setData.
                e.printStackTrace();
            }
        }

        // Failures are ignored, so the goods list stays empty.
        @Override
        public void onFail(int code, Response<String> response) {

        }

        @Override
        public void onFinish(int code) {

        }
    };

}
