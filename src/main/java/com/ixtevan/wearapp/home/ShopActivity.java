/*
 * Shows one shop's page: its header (logo, name, distance, fans, follow state), a share sheet, a
 * coupon icon, and three switchable goods tabs (all goods by category, hot or activity goods,
 * recommended goods). The shop id comes from a link's data string or from the "shopId" extra, and
 * initData uses it to start the header, goods and coupon requests. Every network request goes
 * through the single callBack field, which tells responses apart by request code (1, 2, 4, 5, 6,
 * 7, 9) and writes into the shared lists, adapters and views. The activity and recommended lists
 * are only requested when their tab is clicked, and the follow toggle changes the loaded header
 * state in place.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixtevan.wearapp.dialog.CouponDialog;
import com.ixtevan.wearapp.home.adapter.CategoryAdapter;
import com.ixtevan.wearapp.home.adapter.GoodsActivityAndFineAdapter;
import com.ixtevan.wearapp.home.adapter.ShopGoodsAdapter;
import com.ixtevan.wearapp.home.bean.HotGoodsBean;
import com.ixtevan.wearapp.home.bean.ShopCenterBean;
import com.ixtevan.wearapp.home.bean.ShopCenterGoodBean;
import com.ixtevan.wearapp.home.bean.VoucherBean;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.utils.ShareListener;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.widget.GridDecoration;
import com.ixtevan.wearapp.widget.MyReScrollview;
import com.ixtevan.wearapp.widget.RoundImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the base class to call setLayout, initData and getContext; initView is left empty.
 */
public class ShopActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.shop_logo)
    RoundImageView shopLogo;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.fans_num)
    TextView fansNum;
    @BindView(R.id.goods)
    TextView goods;
    @BindView(R.id.good_flag)
    TextView goodFlag;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.activity_goods)
    TextView activityGoods;
    @BindView(R.id.activity_goood_flag)
    TextView activityGooodFlag;
    @BindView(R.id.title_activity_goods_lay)
    FrameLayout titleActivityGoodsLay;
    @BindView(R.id.title_activity_goods_tv)
    TextView titleActivityGoodsTv;
    @BindView(R.id.title_activity_goods_flag)
    TextView titleActivityGoodsFlag;
    @BindView(R.id.fine_goods)
    TextView fineGoods;
    @BindView(R.id.fine_goood_flag)
    TextView fineGooodFlag;
    @BindView(R.id.title_fine_goods_lay)
    FrameLayout titleFineGoodsLay;
    @BindView(R.id.title_fine_goods_tv)
    TextView titleFineGoodsTv;
    @BindView(R.id.title_fine_goods_flag)
    TextView titleFineGoodsFlag;
    @BindView(R.id.recyclerView_category)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.voucher)
    ImageView voucher;
    @BindView(R.id.recyclerView_goods_1)
    RecyclerView recyclerViewGoods1;
    @BindView(R.id.recyclerView_goods_2)
    RecyclerView recyclerViewGoods2;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.my_scroll)
    MyReScrollview myScroll;
    @BindView(R.id.fl_bac)
    FrameLayout flBac;
    @BindView(R.id.title_goods_tv)
    TextView titleGoodsTv;
    @BindView(R.id.title_goods_lay)
    FrameLayout titleGoodsLay;
    @BindView(R.id.title_goods_flag)
    TextView titleGoodsFlag;

    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Parsed header response (request 1); stays null until that request succeeds, so the follow
     * click does nothing before then.
     */
    private ShopCenterBean shopCenterBean;
    /**
     * Holds the "type" value from a link, "0" when the activity is not opened by a link; nothing
     * in this activity reads it after parsing.
     */
    private String shopDetailType ="0";


    /**
     * Shop id as a decimal string; every request method checks it for null or empty and passes it
     * through Integer.parseInt, so a non-numeric value throws NumberFormatException.
     */
    private String shopId;

    private CategoryAdapter categoryAdapter;
    private ShopGoodsAdapter shopGoodsAdapter;

    private SparseArray<ShopCenterGoodBean.Data.Goods> selectedList;
    private GoodsActivityAndFineAdapter activityListAdapter;
    private GoodsActivityAndFineAdapter fineListAdapter;
    private String tokenId;

    /**
     * Local copy of the fan count, so a follow or unfollow can adjust the shown number by one
     * without reloading the header.
     */
    private int fansNumber;
    private String userId;
    /**
     * Both coordinates may first come from a link, but initGoodData later reads them again from
     * storage and replaces them; the stored values are the ones sent with request 1 and put into
     * the share URL.
     */
    private String longitude;
    private String latitude;
    /**
     * Built only after a successful header response, so the share click has to check it for null.
     */
    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    /**
     * Single response handler for all requests; the code passed as the first argument to each
     * WearApi call picks the case below, so a new request needs its own unused code here.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            switch (requestCode) {
                // Header response: a missing shop closes the screen; otherwise it fills the header
                // and prepares the share action.
                case 1://商家信息
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            // Gson fills the whole bean; the null check below only covers
                            // data.shop, so a response without a data object would throw here.
                            shopCenterBean = new Gson().fromJson(response.body(), ShopCenterBean.class);

                            // Returning right after finish() keeps the rest of the header code
                            // from dereferencing the missing shop.
                            if(shopCenterBean.data.shop == null){
                                ToastManager.show("没有找到对应店铺");
                                finish();
                                return;
                            }

                            // The response can arrive after the user has left the page, and Glide
                            // must not be started for a destroyed activity.
                            if (!isDestroyed())
                                GlideLoadUtils.getInstance().loadImageCrop(ShopActivity.this,
                                        shopCenterBean.data.shop.shopLogo, shopLogo, R.mipmap.dianputouxiang);
                            shopName.setText(shopCenterBean.data.shop.shopName);
                            // Distance is shown exactly as the server sends it, wrapped in the
                            // "distance … km" text; for example 2.5 becomes 距离2.5千米.
                            distance.setText("距离" + shopCenterBean.data.shop.distance + "千米");
                            fansNumber = shopCenterBean.data.shop.fansNum;
                            fansNum.setText("粉丝数:" + fansNumber);
                            // isFollow 0 means not followed; any other value is shown as followed,
                            // and the focus click only sends an unfollow when it is exactly 1.
                            if (shopCenterBean.data.shop.isFollow == 0) {//无关注
                                ivFocus.setImageResource(R.mipmap.shop_focus);
                            } else {//已关注
                                ivFocus.setImageResource(R.mipmap.shop_focused);
                            }
                            //分享商家
                            mShareListener = new ShareListener(ShopActivity.this);
                            // The share link carries the user id, shop id and the stored
                            // coordinates, with latitude sent under the "dimension" key; the same
                            // key names are what initData parses when a link opens this activity.
                            UMWeb web = new UMWeb("http://www.share.example/html/sharepage/shopsmess.html?userid=" + userId +
                                    "&shopid=" + shopCenterBean.data.shop.id + "&longitude=" + longitude + "&dimension=" + latitude);
                            web.setTitle(shopCenterBean.data.shop.shopName);//标题
                            web.setDescription("月销量" + shopCenterBean.data.shop.monthSales);//描述
                            UMImage image = new UMImage(ShopActivity.this, shopCenterBean.data.shop.shopLogo);
                            web.setThumb(image);
                            // The sheet offers WeChat, WeChat Moments and Sina Weibo; results go
                            // to ShareListener.
                            mShareAction = new ShareAction(ShopActivity.this).setDisplayList(
                                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                                    .withMedia(web)
                                    .setCallback(mShareListener);

                        } else {
                            ToastManager.show(message);
                        }

                    } catch (JSONException e) {
                        // getString throws JSONException when "result" or "message" is missing;
                        // such a response is only logged and the UI stays as it was.
                        e.printStackTrace();
                    }
                    break;
                case 2://商品
                    // Goods-by-category response: fills the category strip and, on the first load,
                    // the goods grid with the first category's goods.
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        if ("success".equals(result)) {
                            ShopCenterGoodBean shopCenterGoodBean = new Gson().fromJson(response.body(), ShopCenterGoodBean.class);
                            // dataList is cleared and refilled in place because categoryAdapter
                            // keeps a reference to this same list.
                            if (shopCenterGoodBean != null && shopCenterGoodBean.data != null) {
                                dataList.clear();
                                for (int i = 0; i < shopCenterGoodBean.data.size(); i++) {
                                    // Categories with no goods are dropped, so a shop whose
                                    // categories are all empty ends up with an empty strip and no
                                    // goods grid.
                                    if(shopCenterGoodBean.data.get(i).goods.size() > 0)
                                        dataList.add(shopCenterGoodBean.data.get(i));
                                }
                                // First response creates the adapter with the shared listener;
                                // later responses only refresh it.
                                if (categoryAdapter == null) {
                                    categoryAdapter = new CategoryAdapter(R.layout.item_category, dataList, listener);
                                    recyclerViewCategory.setAdapter(categoryAdapter);
                                } else {
                                    categoryAdapter.notifyDataSetChanged();
                                }
                                // Only on the first response is the first category preselected and
                                // its goods copied into goodsList; later responses keep the user's
                                // current category and reattach the existing adapter.
                                if (shopGoodsAdapter == null) {
                                    goodsList.clear();
                                    // If no category has goods, shopGoodsAdapter stays null and
                                    // the grid has no adapter.
                                    if(dataList.size() > 0){
                                        goodsList.addAll(dataList.get(0).goods);
                                        dataList.get(0).selected = true;
                                        shopGoodsAdapter = new ShopGoodsAdapter(R.layout.item_my_goods, goodsList);
                                        recyclerViewGoods.setAdapter(shopGoodsAdapter);
                                        shopGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                Intent intent = new Intent(ShopActivity.this, GoodsActivity.class);
                                                // The goods id is sent as a string, together with
                                                // type "0", to GoodsActivity.
                                                intent.putExtra("id", shopGoodsAdapter.getItem(position).id + "");
                                                intent.putExtra("type","0");
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                } else {
                                    recyclerViewGoods.setAdapter(shopGoodsAdapter);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4://店铺现金券
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            VoucherBean voucherBean = new Gson().fromJson(response.body(), VoucherBean.class);
                            // The coupon icon shows only when the shop returns at least one
                            // voucher; a "failed" result leaves the icon's visibility unchanged.
                            if (voucherBean != null && voucherBean.data != null && voucherBean.data.size() > 0) {
                                voucher.setVisibility(View.VISIBLE);
                            } else {
                                voucher.setVisibility(View.GONE);
                            }
                        } else if ("failed".equals(result)) {

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5://店铺热卖
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            HotGoodsBean hotGoodsBeanBean = new Gson().fromJson(response.body(), HotGoodsBean.class);
                            // Cleared and refilled in place so activityListAdapter, which holds
                            // this list, only needs notifyDataSetChanged.
                            goodsActivityList.clear();
                            goodsActivityList.addAll(hotGoodsBeanBean.data.list);
                            // ivEmpty and flBac are shared with the recommended tab, so whichever
                            // of responses 5 and 6 arrives last sets them.
                            if (goodsActivityList.size() == 0) {
                                ivEmpty.setVisibility(View.VISIBLE);
                                recyclerViewGoods1.setVisibility(View.GONE);
                                flBac.setBackgroundColor(getResources().getColor(R.color.white));
                            } else {
                                ivEmpty.setVisibility(View.GONE);
                                recyclerViewGoods1.setVisibility(View.VISIBLE);
                                flBac.setBackgroundColor(getResources().getColor(R.color.qianhui));
                            }

                            if (activityListAdapter == null) {
                                activityListAdapter = new GoodsActivityAndFineAdapter(R.layout.item_my_goods, goodsActivityList, "activity");
                                recyclerViewGoods1.setAdapter(activityListAdapter);
                                activityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Intent intent = new Intent(ShopActivity.this, GoodsActivity.class);
                                        // Items in this list are opened by goodsId, while the
                                        // recommended list below uses id.
                                        intent.putExtra("id", activityListAdapter.getItem(position).goodsId + "");
                                        intent.putExtra("type","0");
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                activityListAdapter.notifyDataSetChanged();
                            }

                        } else if ("failed".equals(result)) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 6://精品推荐
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            HotGoodsBean hotGoodsBeanBean = new Gson().fromJson(response.body(), HotGoodsBean.class);
                            goodsFineList.clear();
                            goodsFineList.addAll(hotGoodsBeanBean.data.list);
                            // Same empty handling as the activity tab: empty image on a white
                            // background, otherwise the grid on the grey background.
                            if (goodsFineList.size() == 0) {
                                ivEmpty.setVisibility(View.VISIBLE);
                                recyclerViewGoods2.setVisibility(View.GONE);
                                flBac.setBackgroundColor(getResources().getColor(R.color.white));
                            } else {
                                ivEmpty.setVisibility(View.GONE);
                                recyclerViewGoods2.setVisibility(View.VISIBLE);
                                flBac.setBackgroundColor(getResources().getColor(R.color.qianhui));
                            }
                            if (fineListAdapter == null) {
                                fineListAdapter = new GoodsActivityAndFineAdapter(R.layout.item_my_goods, goodsFineList, "fine");
                                recyclerViewGoods2.setAdapter(fineListAdapter);
                                fineListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Intent intent = new Intent(ShopActivity.this, GoodsActivity.class);
                                        // Recommended items are opened by their id field.
                                        intent.putExtra("id", fineListAdapter.getItem(position).id + "");
                                        intent.putExtra("type","0");
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                fineListAdapter.notifyDataSetChanged();
                            }
                        } else if ("failed".equals(result)) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 7://添加关注
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        // On success the header state, icon and count are updated locally so the
                        // next tap sends the opposite request; for example 20 fans become 21.
                        if ("success".equals(result)) {
                            ToastManager.show("关注成功");
                            ivFocus.setImageResource(R.mipmap.shop_focused);
                            shopCenterBean.data.shop.isFollow = 1;
                            fansNumber++;
                            fansNum.setText("粉丝数:" + fansNumber);
                        } else if ("failed".equals(result)) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 9://取消关注
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            ToastManager.show("取消关注成功");
                            shopCenterBean.data.shop.isFollow = 0;
                            ivFocus.setImageResource(R.mipmap.shop_focus);
                            // Mirrors the follow case: isFollow goes back to 0 and the count drops
                            // by one, for example 21 to 20.
                            fansNumber--;
                            fansNum.setText("粉丝数:" + fansNumber);
                        } else if ("failed".equals(result)) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Failures get no handling, so a failed request leaves the screen in its previous state
        // with no message.
        @Override
        public void onFail(int requestCode, Response<String> response) {

        }

        // No per-request cleanup is done when a request ends.
        @Override
        public void onFinish(int requestCode) {

        }
    };
    /**
     * Categories that have at least one goods item; shared with categoryAdapter, so it must be
     * changed in place rather than reassigned.
     */
    private ArrayList<ShopCenterGoodBean.Data> dataList = new ArrayList<>();
    /**
     * Goods of the selected category; shared with shopGoodsAdapter and replaced in place when a
     * category is chosen.
     */
    private ArrayList<ShopCenterGoodBean.Data.Goods> goodsList = new ArrayList<>();
    /**
     * Called by CategoryAdapter with the chosen category's goods; it needs shopGoodsAdapter to
     * exist, which happens only after a first goods response with at least one non-empty category.
     */
    private CategoryAdapter.PriorityListener listener = new CategoryAdapter.PriorityListener() {
        @Override
        public void refreshPriorityUI(ArrayList<ShopCenterGoodBean.Data.Goods> goods) {
            // The list is copied rather than swapped so the adapter keeps the same list; the
            // category adapter is refreshed too so its selection shows.
            goodsList.clear();
            goodsList.addAll(goods);
            shopGoodsAdapter.notifyDataSetChanged();
            categoryAdapter.notifyDataSetChanged();
        }
    };

    /**
     * View.setOnScrollChangeListener is an API 23 method, hence the annotation that initData also
     * carries.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void addScrollViewListener() {
        // The floating tab bar starts hidden and fully transparent; the scroll listener fades it
        // in once the header has scrolled out.
        titleLay.setVisibility(View.GONE);
        titleLay.setAlpha(0f);
        //设置变色范围
        int color_max = NumberUtils.dp2px(context, 40);
        // head_max is where the fade starts and color_max is the fade length; both are converted
        // from dp to pixels.
        int head_max = NumberUtils.dp2px(context, 180);
        myScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Up to head_max the bar stays hidden so it does not cover the header.
                if (scrollY <= head_max) {
                    titleLay.setAlpha(0f);
                    titleLay.setVisibility(View.GONE);
                } else if (scrollY > head_max && scrollY <= (color_max + head_max)) {
                    titleLay.setVisibility(View.VISIBLE);
                    // Alpha grows linearly over the color_max band; for example with head_max 360
                    // px and color_max 80 px, scrollY 400 gives (400 − 360) / 80 = 0.5.
                    float fraction = (float) (scrollY - head_max) / (float) color_max;
                    titleLay.setAlpha(fraction);
                } else {
                    // Past the band the bar stays fully opaque.
                    titleLay.setVisibility(View.VISIBLE);

                    titleLay.setAlpha(1);
                }
            }
        });
    }
    @Override
    protected void initView() {

    }

    /**
     * Static two-decimal formatter, created again on each initData call.
     */
    private static DecimalFormat df; // 设置保留位数

    /**
     * Decides where the shop id comes from, prepares the three grids and fires the first requests;
     * an invalid link toasts and returns before any of that setup.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        // An empty token marks a signed-out user; the focus click compares it with "" to send the
        // user to login.
        tokenId = StorageUtil.getTokenId(this);
        userId = StorageUtil.getUserId(context);


        // A non-empty scheme means the activity was opened from a link, so the ids are taken from
        // the data string instead of the extras.
        if(getIntent().getScheme() != null && !"".equals(getIntent().getScheme())){
            String data = getIntent().getDataString();
            Log.e("urlData", data);
            if(data != null){
                // Parameters are separated by "&&", not "&"; for example
                // "…shopid=12&&longitude=113.2&&dimension=23.1&&type=1" yields the four pieces
                // checked below.
                String[] strList = data.split("&&");
                if(strList.length > 0 ){
                    for (int i = 0; i < strList.length; i++) {
                        // Keys are matched with contains, so a piece is taken if the key appears
                        // anywhere in it, and a later piece with the same key overwrites an
                        // earlier one.
                        if(strList[i].contains("shopid")){
                            // The value is the text after the first '='; for "shopid=12" that is
                            // "12".
                            shopId = strList[i].split("=", -1)[1];
                        }
                        if(strList[i].contains("longitude")){
                            longitude = strList[i].split("=", -1)[1];
                        }
                        if(strList[i].contains("dimension")){
                            latitude = strList[i].split("=", -1)[1];
                        }
                        if(strList[i].contains("type")){
                            shopDetailType = strList[i].split("=", -1)[1];
                        }
                    }
                }else{
                    ToastManager.show("连接无效");
                    return;
                }
            }else{
                ToastManager.show("连接无效");
                return;
            }
        }else{
            // Normal navigation passes the id as the "shopId" extra; it may be null, in which case
            // no request is sent.
            shopId = getIntent().getStringExtra("shopId");
        }

        // Must run before the page can scroll, so the floating bar starts hidden.
        addScrollViewListener();
        df = new DecimalFormat("0.00");
        selectedList = new SparseArray<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCategory.setLayoutManager(linearLayoutManager);
        // Snapping makes the horizontal category strip settle on one item after a fling.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerViewCategory);
        // All three goods grids use two columns, which the decorations below depend on.
        recyclerViewGoods.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewGoods1.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewGoods2.setLayoutManager(new GridLayoutManager(this, 2));
        //设置布局间距
        recyclerViewGoods.addItemDecoration(new GridDecoration(this, 10, Color.parseColor("#f4f4f4")) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int position) {
                // Four flags handed to GridDecoration; with two columns, even positions (first
                // column) set entries 1 and 2 and odd positions (second column) set entries 0 and
                // 1.
                boolean[] isHaveOffsets = new boolean[4];
                switch (position % 2) {
                    case 0:
                        isHaveOffsets[1] = true;
                        isHaveOffsets[2] = true;
                        break;
                    case 1:
                        isHaveOffsets[0] = true;
                        isHaveOffsets[1] = true;
                        break;
                }
                return isHaveOffsets;
            }
        });
        // Same two-column spacing rule for the activity grid.
        recyclerViewGoods1.addItemDecoration(new GridDecoration(this, 10, Color.parseColor("#f4f4f4")) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int position) {
                boolean[] isHaveOffsets = new boolean[4];
                switch (position % 2) {
                    case 0:
                        isHaveOffsets[1] = true;
                        isHaveOffsets[2] = true;
                        break;
                    case 1:
                        isHaveOffsets[0] = true;
                        isHaveOffsets[1] = true;
                        break;
                }
                return isHaveOffsets;
            }
        });
        // Same two-column spacing rule for the recommended grid.
        recyclerViewGoods2.addItemDecoration(new GridDecoration(this, 10, Color.parseColor("#f4f4f4")) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int position) {
                boolean[] isHaveOffsets = new boolean[4];
                switch (position % 2) {
                    case 0:
                        isHaveOffsets[1] = true;
                        isHaveOffsets[2] = true;
                        break;
                    case 1:
                        isHaveOffsets[0] = true;
                        isHaveOffsets[1] = true;
                        break;
                }
                return isHaveOffsets;
            }
        });
        // Only the all-goods tab is loaded up front; the other two tabs request their lists on
        // first click and on every later click.
        initGoodData();
        goodFlag.setBackgroundColor(getResources().getColor(R.color.white));
        ivShare.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the header (1), all goods (2) and coupon (4) requests; all three answers come back
     * through callBack in any order.
     */
    private void initGoodData() {
         // Coordinates are read from storage here and replace any taken from a link.
         longitude = StorageUtil.getValue(this, "longitude");
         latitude = StorageUtil.getValue(this, "latitude");
        // The header request needs both coordinates and the shop id; if either coordinate is empty
        // the header, fan count and share action are never filled.
        if (!"".equals(longitude) && !"".equals(latitude) && shopId != null && !"".equals(shopId)) {
            WearApi.shopCenter(1,tokenId, this, Integer.parseInt(shopId), Double.parseDouble(longitude), Double.parseDouble(latitude), callBack);
        }
        if (shopId != null && !"".equals(shopId)) {//铺内全部商品
            WearApi.shopGoodList(2,Integer.parseInt(shopId), callBack);
        }
        if (shopId != null && !"".equals(shopId)) {
            WearApi.shopCouponList(4, tokenId, Integer.parseInt(shopId), callBack);
        }
    }

    /**
     * Lists behind the activity and recommended grids; each is cleared and refilled in place by
     * responses 5 and 6.
     */
    private ArrayList<HotGoodsBean.Data.HotGoodList> goodsActivityList = new ArrayList<>();
    private ArrayList<HotGoodsBean.Data.HotGoodList> goodsFineList = new ArrayList<>();


    /**
     * Requests the activity list for the shop with the fixed arguments 100 and 1; does nothing
     * without a shop id.
     */
    private void iniActivityGoodData() {
        if (shopId == null || "".equals(shopId)) return;
        WearApi.shopActivityGoodsList(5,this, Integer.parseInt(shopId), tokenId, 100, 1, callBack);
    }


    /**
     * Same request shape as the activity list, answered as request code 6.
     */
    private void initFineGoodData() {
        if (shopId == null || "".equals(shopId)) return;
        WearApi.shopFineGoodsList(6,this, Integer.parseInt(shopId), tokenId, 100, 1, callBack);
    }

    /**
     * Called by the base class to set the page layout.
     */
    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_shop);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);//绑定ButterKnife
    }


    /**
     * The header tabs and the floating title tabs share one case each, so both copies of the tab
     * bar act the same.
     */
    @OnClick({R.id.iv_back, R.id.goods, R.id.activity_goods, R.id.fine_goods, R.id.iv_focus, R.id.voucher, R.id.title_goods_lay, R.id.title_activity_goods_lay, R.id.title_fine_goods_lay,R.id.iv_share,R.id.shop_logo})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens PullDownActivity with the shop id; the id may be null if none was found.
            case R.id.shop_logo:
                intent = new Intent(this,PullDownActivity.class);
                intent.putExtra("id", shopId);
                startActivity(intent);
                break;
            // All-goods tab: shows the category strip and grid; it relies on data already loaded
            // by initGoodData and sends no request.
            case R.id.title_goods_lay:
            case R.id.goods:
                recyclerViewCategory.setVisibility(View.VISIBLE);
                recyclerViewGoods.setVisibility(View.VISIBLE);
                recyclerViewGoods1.setVisibility(View.GONE);
                recyclerViewGoods2.setVisibility(View.GONE);
                ivEmpty.setVisibility(View.GONE);
                flBac.setBackgroundColor(getResources().getColor(R.color.qianhui));
                // reduction clears every tab marker first, so only the markers set after it stay
                // highlighted; swapping the order would leave them cleared.
                reduction();
                goodFlag.setBackgroundColor(getResources().getColor(R.color.white));
                titleGoodsFlag.setBackgroundColor(getResources().getColor(R.color.common_red));
                break;
            // Activity tab: hides the empty image until response 5 decides whether the list is
            // empty.
            case R.id.title_activity_goods_lay:
            case R.id.activity_goods:
                recyclerViewCategory.setVisibility(View.GONE);
                recyclerViewGoods.setVisibility(View.GONE);
                recyclerViewGoods1.setVisibility(View.VISIBLE);
                recyclerViewGoods2.setVisibility(View.GONE);
                ivEmpty.setVisibility(View.GONE);
                // Requested again on every click; the response refreshes the same list and
                // adapter.
                iniActivityGoodData();
                reduction();
                activityGooodFlag.setBackgroundColor(getResources().getColor(R.color.white));
                titleActivityGoodsFlag.setBackgroundColor(getResources().getColor(R.color.common_red));
                break;
            // Recommended tab: same pattern as the activity tab, answered by response 6.
            case R.id.title_fine_goods_lay:
            case R.id.fine_goods:
                recyclerViewCategory.setVisibility(View.GONE);
                recyclerViewGoods.setVisibility(View.GONE);
                recyclerViewGoods1.setVisibility(View.GONE);
                recyclerViewGoods2.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.GONE);
                initFineGoodData();
                reduction();
                fineGooodFlag.setBackgroundColor(getResources().getColor(R.color.white));
                titleFineGoodsFlag.setBackgroundColor(getResources().getColor(R.color.common_red));
                break;
            // Follow toggle: a signed-out user is sent to login; a signed-in user only gets a
            // request once the header has loaded.
            case R.id.iv_focus:
                if ("".equals(tokenId)) {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else if (shopCenterBean != null) {
                    // The body carries the shop's id under "followAdminId".
                    Map map = new HashMap<>();
                    map.put("followAdminId", shopCenterBean.data.shop.id);
                    JSONObject jsonObject = new JSONObject(map);
                    // The stored isFollow decides the direction; responses 7 and 9 flip it, so
                    // repeated taps alternate.
                    if (shopCenterBean.data.shop.isFollow == 1) {
                        WearApi.deleteFocus(9,tokenId, jsonObject, callBack);//取消关注
                    } else {
                        WearApi.addFocus(7,tokenId, jsonObject, callBack);//添加关注
                    }
                }
                break;
            // The dialog gets the shop id, and these calls are made in this order before show().
            case R.id.voucher:
                CouponDialog dialog = new CouponDialog(this,shopId);
                dialog.onCreateView();
                dialog.setUiBeforShow();
                dialog.setCanceledOnTouchOutside(true);//外部点击取消
                dialog.setCancelable(true);
                dialog.show();
                break;
            // Opens the share sheet only if the header response has already built it.
            case R.id.iv_share:
                if(mShareAction != null)
                    mShareAction.open();
                break;
        }
    }

    /**
     * Sets all six tab markers, in the header bar and the floating bar, to the translate colour;
     * callers then highlight the chosen tab.
     */
    private void reduction() {
        goodFlag.setBackgroundColor(getResources().getColor(R.color.translate));
        activityGooodFlag.setBackgroundColor(getResources().getColor(R.color.translate));
        fineGooodFlag.setBackgroundColor(getResources().getColor(R.color.translate));
        titleGoodsFlag.setBackgroundColor(getResources().getColor(R.color.translate));
        titleActivityGoodsFlag.setBackgroundColor(getResources().getColor(R.color.translate));
        titleFineGoodsFlag.setBackgroundColor(getResources().getColor(R.color.translate));
    }


}
