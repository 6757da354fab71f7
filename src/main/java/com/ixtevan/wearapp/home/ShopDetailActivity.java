/*
 * Shows one shop's page: a shop header, a category list beside a goods list, a cart bottom sheet
 * with select-all, add, remove and clear, plus follow, coupons, sharing and checkout. initData2
 * takes the shop id from a launch URI or an intent extra, then initData fires the shop-info (1),
 * goods-list (2) and coupon (4) requests, and onResume fetches the cart again (3) on every return.
 * The shared callBack switches on the request code and updates the views and the shared lists
 * realList, realList2 and carList. carList drives both the cart adapter and the totals written by
 * statistics and update. Goods2Adapter and the cart edits keep the page in step with the server by
 * sending request 3 again.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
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
import com.ixtevan.wearapp.base.BaseSwipeBackActivity;
import com.ixtevan.wearapp.dialog.CouponDialog;
import com.ixtevan.wearapp.home.adapter.Catogray2Adapter;
import com.ixtevan.wearapp.home.adapter.CatograyAdapter;
import com.ixtevan.wearapp.home.adapter.Goods2Adapter;
import com.ixtevan.wearapp.home.bean.CartBean;
import com.ixtevan.wearapp.home.bean.CatograyBean;
import com.ixtevan.wearapp.home.bean.GoodsBean;
import com.ixtevan.wearapp.home.bean.ShopCenterBean;
import com.ixtevan.wearapp.home.bean.ShopCenterGoodBean;
import com.ixtevan.wearapp.home.bean.VoucherBean;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.StringUtils;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.widget.MyListView;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopDetailActivity extends BaseSwipeBackActivity implements View.OnClickListener {
    /**
     * Formatter with pattern "0.00", so 12.5 prints as "12.50". It is static and only created in
     * initData2, so update must not run before initData2 has run.
     */
    private static java.text.DecimalFormat decimalFormat;

    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.fans_tag)
    TextView fansTag;
    @BindView(R.id.fans_num)
    TextView fansNum;
    @BindView(R.id.bv_unm)
    TextView bvUnm;
    @BindView(R.id.ll_shopcar)
    LinearLayout llShopcar;
    @BindView(R.id.tv_shop_grade)
    TextView tvShopGrade;
    @BindView(R.id.ll_tag1)
    LinearLayout llTag1;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.activity_num)
    TextView activityNum;
    @BindView(R.id.basic_yunfei)
    TextView basicYunfei;
    @BindView(R.id.type_tag)
    TextView typeTag;
    @BindView(R.id.type_content)
    TextView typeContent;
    @BindView(R.id.lv_catogary)
    ListView lvCatogary;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.lv_good)
    ListView lvGood;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    private List<GoodsBean> list2 = new ArrayList<>();
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private List<GoodsBean> list3 = new ArrayList<>();
    private List<GoodsBean> list4 = new ArrayList<>();
    private List<GoodsBean> list5 = new ArrayList<>();
    private List<CatograyBean> list = new ArrayList<>();
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_car)
    ImageView tvCar;
    @BindView(R.id.left_RL)
    RelativeLayout leftRL;
    @BindView(R.id.tv_totle_money)
    TextView tvTotleMoney;
    @BindView(R.id.focus_shop)
    ImageView focusShop;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.voucher)
    ImageView voucher;
    /**
     * Points to the select-all box of the most recently built cart sheet. It stays null until
     * createBottomSheetView has run, which is why the cart response only touches it once
     * goodsCarAdapter exists.
     */
    private CheckBox checkAll;
/**
 * Running sum that only update uses. update adds to it for each cart row, prints it, then sets it
 * back to zero so the next call starts fresh.
 */
Double totalMoney = 0.00;

    private View bottomSheet, bottomDetailSheet;
    private Goods2Adapter goods2Adapter;
    private CatograyAdapter catograyAdapter;
    private Catogray2Adapter catogray2Adapter;

    /**
     * Stays null until request 1 succeeds. The follow click returns early while it is null, and
     * follow/unfollow responses change its isFollow field in place.
     */
    private ShopCenterBean shopCenterBean;
    /**
     * realList holds every category with its goods from request 2. realList2 holds the goods of
     * the selected category. goods2Adapter is built over realList2, so that list is always cleared
     * and refilled in place and never replaced.
     */
    private ArrayList<ShopCenterGoodBean.Data> realList = new ArrayList<>();
    private ArrayList<ShopCenterGoodBean.Data.Goods> realList2 = new ArrayList<>();
    /**
     * Set from a deep link in initData2, but initData then overwrites both with the values from
     * StorageUtil. The share URL and the shop-info request therefore use the stored coordinates.
     */
    private String longitude, latitude;
    private String shopId;
    private String tokenId;
    /**
     * Created only by createBottomSheetView when the cart is not empty, and rebuilt each time the
     * sheet opens. Null checks on it stand for "the sheet has been built at least once".
     */
    private GoodsCarAdapter goodsCarAdapter;
    private MyListView lv_product;
    /**
     * Written only by statistics. totalCount counts selected cart rows, not units, so two selected
     * rows holding three units each give 2.
     */
    private double totalPrice = 0;
    private int totalCount;
    /**
     * Cart ids chosen for checkout, filled by settlementOrder and emptied by onResume.
     */
    private ArrayList<Integer> ids = new ArrayList<>();
    /**
     * Set by each setAnim call to a new full-window overlay that the flying view is added to.
     */
    private ViewGroup anim_mask_layout;
    private CartBean cartBean;
    private List<CartBean.Data> carList = new ArrayList<>();
    private Handler mHanlder;
    private String userId;
    /**
     * Created in initData2 and keyed by goods id. handlerCarNum keeps here each good whose local
     * count is at least one, and getSelectedItemCountById reads counts from it.
     */
    private SparseArray<ShopCenterGoodBean.Data.Goods> selectedList;
    /**
     * Defaults to "0" and is only changed by a "type" piece in a deep link.
     */
    private String shopDetailType = "0";

    /**
     * Handles every request that passes this callback, switching on the request code. Each case
     * parses the body, needs a "result" key and acts only when it equals "success". A
     * JSONException, including one from a missing key, is printed and the case is dropped. onFail
     * and onFinish do nothing, so a failed request leaves the views as they were.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            switch (requestCode) {
                //商店信息
                case 1:
                    // Shop info. getString throws when "message" is absent, so even a success body
                    // must carry that key or nothing below runs.
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            shopCenterBean = new Gson().fromJson(response.body(), ShopCenterBean.class);
                            // A success response without a shop closes the page before any view is
                            // touched.
                            if (shopCenterBean.data.shop == null) {
                                ToastManager.show("没有找到对应店铺");
                                finish();
                                return;
                            }

                            // The response can arrive after the activity is gone, so the logo load
                            // is skipped once it is destroyed. The text views below are still set.
                            if (!ShopDetailActivity.this.isDestroyed()) {
                                GlideLoadUtils.getInstance().loadImageCrop(ShopDetailActivity.this, shopCenterBean.data.shop.shopLogo, shopImg, R.mipmap.dianputouxiang);
                            }

                            shopName.setText(shopCenterBean.data.shop.shopName);
                            tvShopGrade.setText(shopCenterBean.data.shop.grade + "级商家");
                            distance.setText("距离" + shopCenterBean.data.shop.distance + "千米");
                            basicYunfei.setText("基础运费" + shopCenterBean.data.shop.basicChargeFee + "元");
                            fansNum.setText(shopCenterBean.data.shop.fansNum + "");
                            // The grade sets both the star count and the rating, so grade 3 shows
                            // exactly three full stars. A grade of zero or less hides the bar.
                            if (shopCenterBean.data.shop.grade > 0) {
                                ratingBar.setVisibility(View.VISIBLE);
                                ratingBar.setNumStars(shopCenterBean.data.shop.grade);
                                ratingBar.setRating(shopCenterBean.data.shop.grade);
                            } else {
                                ratingBar.setVisibility(View.GONE);
                            }

                            // The count text is set even when the label is hidden, so it reads "0"
                            // if the label is later made visible.
                            int size = shopCenterBean.data.shop.activitys.size();
                            if (size == 0) {
                                activityNum.setVisibility(View.GONE);
                            } else {
                                activityNum.setVisibility(View.VISIBLE);
                            }
                            activityNum.setText(size + "个活动");
                            // Only 0 shows the not-followed icon. The click handler treats only 1
                            // as followed, so it picks follow or unfollow from this same field.
                            if (shopCenterBean.data.shop.isFollow == 0) {
                                focusShop.setImageResource(R.mipmap.shop_focus);
                            } else {
                                focusShop.setImageResource(R.mipmap.shop_focused);
                            }

                            // The share action is only built here, after shop info arrives. Until
                            // then mShareAction is null and the share button does nothing.
                            mShareListener = new CustomShareListener(ShopDetailActivity.this);

                            // The share page gets the user id, shop id and coordinates as query
                            // parameters. Latitude goes under the key "dimension", the same key
                            // the deep-link parser in initData2 reads back as latitude.
                            UMWeb web = new UMWeb("http://www.shopshare.example/share/html/sharepage/shopsmess.html?userid=" + userId + "&shopid=" + shopCenterBean.data.shop.id + "&longitude=" + longitude + "&dimension=" + latitude + "");
                            web.setTitle(shopCenterBean.data.shop.shopName);//标题
                            web.setDescription("月销量" + shopCenterBean.data.shop.monthSales);//描述
                            UMImage thumb = new UMImage(ShopDetailActivity.this, shopCenterBean.data.shop.shopPic);
                            web.setThumb(thumb);  //缩略图
                            mShareAction = new ShareAction(ShopDetailActivity.this)
                                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                                    .withMedia(web)
                                    .setCallback(mShareListener);
                        } else {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                //获取分类
                case 2:
                    // Goods list. Categories are appended to realList with addAll, not swapped in,
                    // so a second response would add to the first.
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        if ("success".equals(result)) {
                            ShopCenterGoodBean shopCenterGoodBean = new Gson().fromJson(response.body(), ShopCenterGoodBean.class);
                            realList.addAll(shopCenterGoodBean.data);

                            // With no categories the method returns before any adapter is set, so
                            // both lists stay empty and goods2Adapter stays null.
                            if (realList.size() == 0) {
                                return;
                            }

                            // The first category's goods are shown at first. A category whose
                            // goods are null leaves realList2 empty.
                            if (realList.get(0).goods != null) {
                                realList2.clear();
                                realList2.addAll(realList.get(0).goods);
                            }

                            // catogray2Adapter must exist before Goods2Adapter, which takes it as
                            // a constructor argument.
                            catogray2Adapter = new Catogray2Adapter(ShopDetailActivity.this, shopCenterGoodBean.data);
                            lvCatogary.setAdapter(catogray2Adapter);
                            // A click fills realList2 with that category's goods and moves the
                            // highlight. A category with null goods ignores the click, so the
                            // earlier selection stays.
                            lvCatogary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    if (realList.get(position).goods != null) {
                                        realList2.clear();
                                        realList2.addAll(realList.get(position).goods);
                                        catogray2Adapter.setSelection(position);
                                        catogray2Adapter.notifyDataSetChanged();
                                        goods2Adapter.notifyDataSetChanged();
                                    }
                                }
                            });
                            catogray2Adapter.notifyDataSetChanged();
                            // Both goods-adapter callbacks send request 3 again, so the cart
                            // badge, icon and totals come from the server after each change in the
                            // goods list. shopId must parse as an int here.
                            goods2Adapter = new Goods2Adapter(ShopDetailActivity.this, realList2, catogray2Adapter, shopId, tokenId, new Goods2Adapter.PriorityListener() {
                                @Override
                                public void refreshPriorityUI() {
                                    WearApi.getShopCartList(3, tokenId, Integer.parseInt(shopId), callBack);
                                }
                            });
                            goods2Adapter.setsubClickListener(new Goods2Adapter.SubClickListener() {
                                @Override
                                public void OntopicClickListener() {
                                    WearApi.getShopCartList(3, tokenId, Integer.parseInt(shopId), callBack);
                                }
                            });
                            lvGood.setAdapter(goods2Adapter);
                            goods2Adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Cart list. The icon shows whether the cart has rows. The list is then replaced
                // in place so the cart adapter keeps its reference.
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        if ("success".equals(result)) {
                            cartBean = new Gson().fromJson(response.body(), CartBean.class);
                            if (cartBean != null && cartBean.data != null) {
                                if (cartBean.data.size() > 0) {
                                    tvCar.setImageResource(R.mipmap.btn_shop1);
                                } else {
                                    tvCar.setImageResource(R.mipmap.btn_shop2);
                                }
                                carList.clear();
                                carList.addAll(cartBean.data);
                                Log.e("carList.size()", carList.size() + "-----");
                                // Every reload marks all rows selected, so a selection made in the
                                // sheet does not survive a refresh. statistics then totals every
                                // row.
                                checkAllList();
                                statistics();
                                // goodsCarAdapter is non-null only after the sheet was built, and
                                // checkAll is built at the same time, so guarding on the adapter
                                // also guards checkAll.
                                if (goodsCarAdapter != null) {
                                    if (isAllCheck()) {
                                        checkAll.setChecked(true);
                                    } else {
                                        checkAll.setChecked(false);
                                    }
                                    goodsCarAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;


                // Coupons. The coupon icon is shown only when the list is non-empty. A non-success
                // result leaves its visibility as it was.
                case 4:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        jsonObject.getString("message");
                        if ("success".equals(result)) {
                            VoucherBean voucherBean = new Gson().fromJson(response.body(), VoucherBean.class);
                            if (voucherBean != null && voucherBean.data != null && voucherBean.data.size() > 0) {
                                voucher.setVisibility(View.VISIBLE);
                            } else {
                                voucher.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // Clear cart. Success empties the cached cart data, so the empty-cart icon is set
                // and the checkout button turns grey.
                case 6:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            ToastManager.show("购物车已清空");
                            cartBean.data.clear();
                            if (cartBean.data.size() > 0) {
                                tvCar.setImageResource(R.mipmap.btn_shop1);
                            } else {
                                tvCar.setImageResource(R.mipmap.btn_shop2);
                            }
                            tvCount.setBackgroundColor(getResources().getColor(R.color.qianhui3));
                            carList.clear();
                            realList2.clear();
                            // Every category count and goods count goes back to zero. The goods
                            // view then returns to the first category with its highlight moved
                            // there.
                            if (realList.size() > 0) {
                                for (int i = 0; i < realList.size(); i++) {
                                    realList.get(i).setCount(0);
                                    if (realList.get(i).goods != null) {
                                        for (int j = 0; j < realList.get(i).goods.size(); j++) {
                                            realList.get(i).goods.get(j).setNum(0);
                                        }
                                    }
                                }
                                if (realList.get(0).goods != null) {
                                    realList2.addAll(realList.get(0).goods);
                                }
                                catogray2Adapter.setSelection(0);
                                catogray2Adapter.notifyDataSetChanged();
                                goods2Adapter.notifyDataSetChanged();
                            }
                            // With carList now empty, update shows ￥0.00, hides the badge and
                            // closes the sheet if it is open.
                            update(true);

                        } else if ("failed".equals(result)) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Follow. The fan count shown is fansNum plus one, but the stored fansNum is left
                // as it was. With fansNum 10, following shows 11.
                case 7:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            ToastManager.show("关注成功");
                            focusShop.setImageResource(R.mipmap.shop_focused);
                            shopCenterBean.data.shop.isFollow = 1;
                            fansNum.setText(shopCenterBean.data.shop.fansNum + 1 + "");
                        } else if ("failed".equals(result)) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Unfollow shows the stored fansNum again, so after the follow example above it
                // goes back from 11 to 10.
                case 9:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            ToastManager.show("取消关注成功");
                            shopCenterBean.data.shop.isFollow = 0;
                            focusShop.setImageResource(R.mipmap.shop_focus);
                            fansNum.setText(shopCenterBean.data.shop.fansNum + "");

                        } else if ("failed".equals(result)) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFail(int requestCode, Response<String> response) {

        }

        @Override
        public void onFinish(int requestCode) {

        }
    };
    /**
     * Bound by ButterKnife, and bound again by findViewById in initData.
     */
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tokenId = StorageUtil.getTokenId(this);
        userId = StorageUtil.getUserId(context);
        ids.clear();
        WearApi.getShopCartList(3, tokenId, Integer.parseInt(shopId), callBack);
    }

    /**
     * Counts units and money over every cart row, whether selected or not. Rows (2 units,
     * discounted at 9.5) and (1 unit, not discounted, 20) give a count of 3 and "￥39.00". A row
     * whose isDiscount is neither 0 nor 1 adds units but no money. statistics writes the same two
     * views with selected-row figures, so whichever runs last decides what shows.
     */
    private void update(boolean isBoon) {
        int count = carList.size();
        int totalCount = 0;
        for (int i = 0; i < count; i++) {
            CartBean.Data goods = carList.get(i);
            totalCount += goods.getNum();
            if (goods.isDiscount == 1) {
                totalMoney += goods.getNum() * Double.parseDouble(goods.discountPrice + "");
            } else if (goods.isDiscount == 0) {
                totalMoney += goods.getNum() * Double.parseDouble(goods.goodsPrice + "");
            }
        }
        tvTotleMoney.setText("￥" + decimalFormat.format(totalMoney));
        totalMoney = 0.00;
        // The badge hides at zero units but still gets the text "0".
        if (totalCount < 1) {
            bvUnm.setVisibility(View.GONE);
        } else {
            bvUnm.setVisibility(View.VISIBLE);
        }
        bvUnm.setText(String.valueOf(totalCount));

        if (goodsCarAdapter != null) {
            goodsCarAdapter.notifyDataSetChanged();
        }
        if (goods2Adapter != null) {
            goods2Adapter.notifyDataSetChanged();
        }
        if (catogray2Adapter != null) {
            catogray2Adapter.notifyDataSetChanged();
        }
        // Closes an open sheet once the cart is empty, so an empty cart list is never left on
        // screen.
        if (bottomSheetLayout.isSheetShowing() && carList.size() < 1) {
            bottomSheetLayout.dismissSheet();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData2() {
        tokenId = StorageUtil.getTokenId(this);
        userId = StorageUtil.getUserId(context);
        // A non-empty scheme means the activity was started from a URI, so the shop id comes from
        // the URI data and not from the extras.
        if (getIntent().getScheme() != null && !"".equals(getIntent().getScheme())) {
            String urlData = getIntent().getDataString();
            Log.e("urlData", urlData);
            if (urlData == null) {
                ToastManager.show("连接无效");
                finish();
                return;
            }
            // Deep-link data is split on "&&" and each piece on "=", so a piece "shopid=12" sets
            // shopId to "12". Keys match by substring, and a piece with no value after "=" is
            // skipped.
            String[] datas = urlData.split("&&");
            if (datas.length == 0) {
                ToastManager.show("连接无效");
                finish();
                return;
            }
            for (int i = 0; i < datas.length; i++) {
                String[] kv = datas[i].split("=");
                if (kv.length < 2) {
                    continue;
                }
                if (datas[i].contains("shopid")) {
                    shopId = kv[1];
                }
                if (datas[i].contains("longitude")) {
                    longitude = kv[1];
                }
                if (datas[i].contains("dimension")) {
                    latitude = kv[1];
                }
                if (datas[i].contains("type")) {
                    shopDetailType = kv[1];
                }
            }
            // A link that gave no shopid piece closes the page, because every request needs it.
            if (shopId == null) {
                ToastManager.show("连接无效");
                finish();
                return;
            }

        } else {
            // The extra is not checked here, so the caller must supply a numeric "shopId".
            shopId = getIntent().getStringExtra("shopId");

        }


        // The formatter and the selection map are created before initData, so the request
        // callbacks that use them find them ready.
        decimalFormat = new DecimalFormat("0.00");
        selectedList = new SparseArray<>();
        initData();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_shop_detail);
    }

    @Override
    protected Context provideContext() {
        return this;
    }

    /**
     * Routes the bound header, footer and sheet-toggle clicks. The sheet's select-all box goes
     * through onClick instead.
     */
    @OnClick({R.id.tv_search, R.id.tv_count, R.id.focus_shop, R.id.ll_shopcar, R.id.activity_num, R.id.iv_back, R.id.iv_share, R.id.voucher})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_search:
                intent = new Intent(ShopDetailActivity.this, ShopSearchActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            case R.id.tv_count:
                settlementOrder();
                break;
            case R.id.focus_shop:
                // An empty token means no login, so following sends the user to LoginActivity
                // instead.
                if ("".equals(tokenId)) {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (shopCenterBean == null) {
                    return;
                }
                // The request body is {"followAdminId": shop id}. isFollow 1 sends an unfollow (9)
                // and any other value sends a follow (7). The matching callBack cases update the
                // icon and count.
                Map<String, Object> map = new HashMap<>();
                map.put("followAdminId", shopCenterBean.data.shop.id);
                JSONObject jsonObject = new JSONObject(map);
                if (shopCenterBean.data.shop.isFollow == 1) {
                    WearApi.deleteFocus(9, tokenId, jsonObject, callBack);
                } else {
                    WearApi.addFocus(7, tokenId, jsonObject, callBack);
                }
                break;
            case R.id.ll_shopcar:
                showBottomSheet();
                break;
            case R.id.activity_num:
                // The activities page needs a login, so without a token the same intent variable
                // is pointed at LoginActivity.
                if ("".equals(tokenId)) {
                    intent = new Intent(this, LoginActivity.class);
                } else {
                    intent = new Intent(this, PullDownActivity.class);
                    intent.putExtra("id", shopId);

                }
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Stays null until shop info has loaded, so a tap before then does nothing.
                if (mShareAction != null)
                    mShareAction.open();
                break;
            case R.id.voucher:
                // The dialog is built with onCreateView and setUiBeforShow before show, and can be
                // closed by an outside touch or by back.
                CouponDialog couponDialog = new CouponDialog(this, shopId);
                couponDialog.onCreateView();
                couponDialog.setUiBeforShow();
                couponDialog.setCanceledOnTouchOutside(true);//外部点击取消
                couponDialog.setCancelable(true);
                couponDialog.show();
                break;
        }
    }

    /**
     * actionType 0 takes one unit off, 1 adds one, and any other value only refreshes.
     * selectedList holds each good at a count of one or more: adding to an unlisted good sets 1
     * and lists it, and taking one off a good at 1 sets 0 and unlists it. A count of 3 goes to 2.
     * Taking one off an unlisted good does nothing.
     */
    public void handlerCarNum(int actionType, ShopCenterGoodBean.Data.Goods good, boolean isBoon) {
        ShopCenterGoodBean.Data.Goods findItem;
        int num;
        if ((actionType) == 0) {
            // 减
            findItem = selectedList.get(good.id);
            if (findItem != null) {
                if (findItem.getNum() < 2) {
                    good.setNum(0);
                    selectedList.remove(good.id);
                } else {
                    num = good.getNum() - 1;
                     good.setNum(num);
                }
            }
        } else if (actionType == 1) {
            // 加
            if (selectedList.get(good.id) == null) {
                good.setNum(1);
                selectedList.append(good.id, good);
            } else {
                num = (good.getNum()) + 1;
                good.setNum(num);
            }

        }
        update(isBoon);

    }

    /**
     * Goods never added, or brought back down to zero, are not in selectedList and report 0.
     */
    public int getSelectedItemCountById(int goodId) {
        ShopCenterGoodBean.Data.Goods findItem = selectedList.get(goodId);
        if (findItem == null) {
            return 0;
        }
        return findItem.getNum();
    }

    /**
     * Counts selected rows and sums price times units, using discountPrice when isDiscount is 1
     * and goodsPrice when it is 0. Selected rows (2 units at 9.5 discounted) and (1 at 20) give
     * count 2 and a total of 39. The total is joined to the text as a double, so it can show as
     * ￥39.0, unlike update's two-digit format.
     */
    public void statistics() {
        totalCount = 0;
        totalPrice = 0;
        for (int i = 0; i < carList.size(); i++) {
            CartBean.Data good = carList.get(i);

            if (good.isSelected()) {
                totalCount++;
                if (good.isDiscount == 1) {
                    totalPrice += good.discountPrice * good.num;
                } else if (good.isDiscount == 0) {
                    totalPrice += good.goodsPrice * good.num;
                }
            }
        }
        double twoDecimal = NumberUtils.getTwoDecimal(totalPrice);
        tvTotleMoney.setText("￥" + twoDecimal);
        if (totalCount < 1) {
            bvUnm.setVisibility(View.GONE);
            // The checkout button tv_count is grey with nothing selected and red otherwise.
            // settlementOrder still handles taps in both states.
            tvCount.setBackgroundColor(getResources().getColor(R.color.qianhui3));
        } else {
            bvUnm.setVisibility(View.VISIBLE);
            tvCount.setBackgroundColor(getResources().getColor(R.color.common_red));
        }
        bvUnm.setText("" + totalCount);
    }


    /**
     * Coordinates come from storage. Shop info is only requested when coordinates and shopId are
     * all non-empty, while goods and coupons need only shopId, so the goods list can load with no
     * shop header.
     */
    private void initData() {
        bottomSheetLayout = (BottomSheetLayout) findViewById(R.id.bottomSheetLayout);
        longitude = StorageUtil.getValue(this, "longitude");
        latitude = StorageUtil.getValue(this, "latitude");
        if (!"".equals(longitude) && !"".equals(latitude) && !"".equals(shopId)) {
            WearApi.shopCenter(1, tokenId, this, Integer.parseInt(shopId), Double.parseDouble(longitude), Double.parseDouble(latitude), callBack);
        }
        if (!"".equals(shopId)) {
            WearApi.shopGoodList(2, Integer.parseInt(shopId), callBack);
            WearApi.shopCouponList(4, tokenId, Integer.parseInt(shopId), callBack);
        }
    }

    /**
     * Builds the cart rows over carList and uses the row position as the item id. Row actions call
     * back into the activity's cart methods by position.
     */
    private class GoodsCarAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return carList.size();
        }

        @Override
        public Object getItem(int position) {
            return carList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Viewholder viewholder;
            // A new row is inflated only when there is no recycled view. The holder stored as its
            // tag saves repeated lookups on later binds.
            if (convertView == null) {
                convertView = LayoutInflater.from(ShopDetailActivity.this).inflate(R.layout.product_item, null);
                viewholder = new Viewholder();
                viewholder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                viewholder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
                viewholder.addButton = (ImageView) convertView.findViewById(R.id.iv_add);
                viewholder.removeButton = (ImageView) convertView.findViewById(R.id.iv_remove);
                viewholder.countText = (TextView) convertView.findViewById(R.id.tv_count);
                viewholder.sizeText = (TextView) convertView.findViewById(R.id.tv_size);
                viewholder.colorText = (TextView) convertView.findViewById(R.id.tv_color);
                viewholder.discountText = (TextView) convertView.findViewById(R.id.tv_discount);
                viewholder.nowPriceText = (TextView) convertView.findViewById(R.id.tv_now_price);
                viewholder.originalPriceText = (TextView) convertView.findViewById(R.id.tv_original_price);
                viewholder.checkBox = (CheckBox) convertView.findViewById(R.id.ckb);
                viewholder.goodImage = (ImageView) convertView.findViewById(R.id.good_img);
                convertView.setTag(viewholder);
            } else {
                viewholder = (Viewholder) convertView.getTag();
            }
            // The checkbox is set from the data on every bind, because a recycled row still holds
            // the previous row's state.
            if ((carList.get(position)).isSelected) {
                viewholder.checkBox.setChecked(true);
            } else {
                viewholder.checkBox.setChecked(false);
            }
            // Discounted rows show the discount tag, the current price and the original price.
            // Undiscounted rows hide the first two and show only goodsPrice in the original-price
            // view.
            if ((carList.get(position)).isDiscount == 1) {
                viewholder.discountText.setVisibility(View.VISIBLE);
                viewholder.nowPriceText.setVisibility(View.VISIBLE);
                viewholder.originalPriceText.setVisibility(View.VISIBLE);
                viewholder.nowPriceText.setText("￥" + carList.get(position).discountPrice);
                viewholder.originalPriceText.setText("￥" + carList.get(position).goodsPrice);
                // Recycled rows keep their Paint, so the strike-through is set here and cleared
                // for non-discounted rows.
                viewholder.originalPriceText.getPaint().setFlags(viewholder.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else if ((carList.get(position)).isDiscount == 0) {
                viewholder.discountText.setVisibility(View.GONE);
                viewholder.nowPriceText.setVisibility(View.GONE);
                viewholder.originalPriceText.setText("￥" + carList.get(position).goodsPrice);
                viewholder.originalPriceText.getPaint().setFlags(viewholder.originalPriceText.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // A final copy lets the click listeners below reach this row's count view.
            final Viewholder viewholder1 = viewholder;

            GlideLoadUtils.getInstance().loadImageCrop(ShopDetailActivity.this, carList.get(position).goodsImage, viewholder.goodImage, R.mipmap.shangpin);
            StringUtils.filtNull(viewholder.nameText, carList.get(position).goodsName);
            StringUtils.filtNull(viewholder.priceText, "￥" + carList.get(position).goodsPrice);
            viewholder.countText.setText(String.valueOf(carList.get(position).num));


            // Rows without specs hide both spec views. sizeText is hidden in both branches.
            if ((carList.get(position)).specs == null) {
                viewholder.colorText.setVisibility(View.GONE);
                viewholder.sizeText.setVisibility(View.GONE);
            } else {
                viewholder.colorText.setVisibility(View.VISIBLE);
                viewholder.sizeText.setVisibility(View.GONE);
                // Specs are joined with single spaces and the trailing one is cut, so ["Red",
                // "XL"] gives "Red XL". An empty list clears the text, and sizeText stays
                // hidden.
                String name = "";
                for (int i = 0; i < (carList.get(position)).specs.size(); i++) {
                    name = name + (carList.get(position)).specs.get(i) + " ";
                }
                if (name.length() > 0) {
                    name = name.substring(0, name.length() - 1);
                }
                viewholder.colorText.setText(name);
            }
            // Listeners are set on every bind so they capture this row's position and not one left
            // from a recycled view.
            viewholder.checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isChecked = ((CheckBox) v).isChecked();
                    // Reads the box's state after the click, so this is the new checked value.
                    checkGroup1(position, isChecked);
                }
            });
            viewholder.addButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count view is passed in so the number can change as soon as the server
                    // call succeeds.
                    doAddGoods(position, viewholder1.countText);
                }
            });
            viewholder.removeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doDecreaseGoods(position, viewholder1.countText);
                }
            });
            return convertView;
        }

        /**
         * Caches the row's child views, found once when the row is inflated.
         */
        private class Viewholder {
            ImageView goodImage;
            TextView nameText;
            TextView priceText;
            TextView countText;
            TextView sizeText;
            TextView colorText;
            TextView discountText;
            TextView nowPriceText;
            TextView originalPriceText;
            ImageView addButton;
            ImageView removeButton;
            CheckBox checkBox;

        }

    }

    /**
     * Here only the sheet's select-all box registers this listener. It selects or clears every
     * cart row to match the box, then totals again. An empty cart is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checked_all:
                if (carList.size() != 0) {
                    boolean check = checkAll.isChecked();
                    if (check) {
                        for (int i = 0; i < carList.size(); i++) {
                            carList.get(i).setSelected(true);
                        }
                    } else {
                        for (int i = 0; i < carList.size(); i++) {
                            carList.get(i).setSelected(false);
                        }
                    }
                    goodsCarAdapter.notifyDataSetChanged();
                    statistics();
                }
                break;
        }
    }

    /**
     * Sets one row's selection, ticks select-all only if every row is now selected, then redraws
     * and totals again.
     */
    private void checkGroup1(int position, boolean isChecked) {
        carList.get(position).setSelected(isChecked);
        checkAll.setChecked(isAllCheck() ? true : false);
        goodsCarAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * Selects every row. The cart response calls this on each reload before totaling.
     */
    private void checkAllList() {
        for (CartBean.Data cart : carList) {
            cart.setSelected(true);
        }
    }

    /**
     * Returns true for an empty list as well, since no row fails the check, so an empty cart shows
     * select-all ticked.
     */
    private boolean isAllCheck() {

        for (CartBean.Data cart : carList) {
            if (!cart.isSelected()) {
                return false;

            }
        }

        return true;
    }

    /**
     * The count is read when the button is tapped and kept in an array so the callback can change
     * it. At 1 the server call removes the row locally on success. Above 1 it drops by one, so 3
     * becomes 2. Request 5 uses its own callback, not callBack.
     */
    private void doDecreaseGoods(final int position, final View countView) {
        final CartBean.Data data = carList.get(position);
        final int[] num = {data.getNum()};
        if (num[0] == 1) {
            WearApi.cartGoodsNumMinus(5, tokenId, carList.get(position).cartId, new CallBack() {
                @Override
                public void onSuccess(int requestCode, Response<String> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        Log.i("减商品", jsonObject.toString());
                        String result = jsonObject.getString("result");
                        if ("success".equals(result)) {
                            // The row is looked up again by the position captured at bind time.
                            // When the last row goes, the icon, checkout colour and sheet go back
                            // to their empty state.
                            carList.remove(carList.get(position));
                            goodsCarAdapter.notifyDataSetChanged();
                            statistics();
                            if (carList.size() == 0) {
                                tvCar.setImageResource(R.mipmap.btn_shop2);
                                tvCount.setBackgroundColor(getResources().getColor(R.color.qianhui3));
                                bottomSheetLayout.dismissSheet();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(int requestCode, Response<String> response) {

                }

                @Override
                public void onFinish(int requestCode) {

                }
            });

        } else {
            // Above one unit the server decrements, and the local count and row view follow only
            // after a success.
            WearApi.cartGoodsNumMinus(5, tokenId, carList.get(position).cartId, new CallBack() {
                @Override
                public void onSuccess(int requestCode, Response<String> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        if ("success".equals(result)) {
                            --num[0];
                            data.setNum(num[0]);
                            ((TextView) countView).setText(num[0] + "");
                            goodsCarAdapter.notifyDataSetChanged();
                            statistics();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(int requestCode, Response<String> response) {

                }

                @Override
                public void onFinish(int requestCode) {

                }
            });
        }
    }

    /**
     * Adds one unit on the server (request 8). The local count is read and increased only after a
     * success, so a row at 2 shows 3. The totals are then worked out again.
     */
    private void doAddGoods(final int position, final View countView) {
        WearApi.cartGoodsNumAdd(8, tokenId, carList.get(position).cartId, new CallBack() {
            @Override
            public void onSuccess(int requestCode, Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String result = jsonObject.getString("result");
                    if ("success".equals(result)) {
                        CartBean.Data goods = carList.get(position);
                        int num = goods.num + 1;
                        goods.setNum(num);
                        ((TextView) countView).setText(num + "");
                        goodsCarAdapter.notifyDataSetChanged();
                        statistics();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int requestCode, Response<String> response) {

            }

            @Override
            public void onFinish(int requestCode) {

            }
        });

    }

    /**
     * Adds the cart ids of selected rows to ids and joins them with a trailing comma, so ids 4 and
     * 7 give "4,7,". OrderEditActivity gets them with the shop id. An empty cart or no selection
     * shows a toast instead.
     */
    private void settlementOrder() {
        if (carList.size() != 0) {

            for (int i = 0; i < carList.size(); i++) {
                if (carList.get(i).isSelected == true) {
                    ids.add(carList.get(i).cartId);
                }
            }
            if (ids.size() == 0) {
                ToastManager.show("请选择商品");
                return;
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < ids.size(); i++) {
                String nums = String.valueOf(ids.get(i));
                stringBuffer.append(nums + ",");
            }
            String cartIds = stringBuffer.toString();
            Intent intent = new Intent(ShopDetailActivity.this, OrderEditActivity.class);
            intent.putExtra("shopId", shopId + "");
            intent.putExtra("cartIds", cartIds);
            startActivity(intent);
        } else {
            ToastManager.show("购物车为空");
        }
    }

    /**
     * Flies the given view from startLocation toward the cart icon on a new overlay. It moves
     * linearly to x = 40 and accelerates down to the cart's y, which gives a curved path. Starting
     * at (300, 500) with the cart at y 1800 gives endX -260 and endY 1300. v must have no parent,
     * since ViewGroup.addView throws otherwise.
     */
    public void setAnim(final View v, int[] startLocation) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();//创建动画层
        anim_mask_layout.addView(v);//把动画小球添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v, startLocation);//获取移动出来的加数
        int[] endLocation = new int[2];//存储购物车的坐标值
        tvCar.getLocationInWindow(endLocation);//获取购物车的坐标值

        // The view sits at leftMargin startX, so moving it by 40 minus startX always ends it 40
        // pixels from the overlay's left edge.
        int endX = 0 - startLocation[0] + 40;
        int endY = endLocation[1] - startLocation[1];//计算位移
        Animation mScaleAnimation = new TranslateAnimation(0, endX, 0, 0);
/*括号内依次是
* 起始点X轴,x轴终点,起始点y轴,y轴终点*/
        mScaleAnimation.setInterpolator(new LinearInterpolator());//定义渐变率为线性
        mScaleAnimation.setRepeatCount(0);
        mScaleAnimation.setFillAfter(true);


        Animation mTranslateAnimation = new TranslateAnimation(0, 0, 0, endY);
        mTranslateAnimation.setInterpolator(new AccelerateInterpolator());

        mTranslateAnimation.setRepeatCount(0);//动画重复执行的次数
        mTranslateAnimation.setFillAfter(true);

        // false lets each child keep its own interpolator, linear across and accelerating down.
        // The 800 ms duration set on the group applies to both children.
        AnimationSet mAnimationSet = new AnimationSet(false);
        mAnimationSet.setFillAfter(false);
        //动画的集合 true,代表使用的是同一个插补器
        mAnimationSet.addAnimation(mTranslateAnimation);
        //y轴方向的平移动画
        mAnimationSet.addAnimation(mScaleAnimation);
        //执行平移动画
        mAnimationSet.setDuration(800);//动画时长
        view.startAnimation(mAnimationSet);//动画开始
        // The view is shown when the movement starts and hidden when it ends.
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                view.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Adds a full-size transparent LinearLayout to the window's decor view so the moving view can
     * pass over all content. A new layer is added on each call.
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Places the view with margins so its top-left corner lands at the given window coordinates
     * inside the overlay, then returns the same view.
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        /*添加到动画层*/
        int x = location[0];
        int y = location[1];//x,y坐标
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//布局参数

        lp.leftMargin = x;
        lp.topMargin = y;//离左边和上边距离
        view.setLayoutParams(lp);
        return view;
    }

    /*商品底部弹框*/
    private void showBottomSheet() {
        // Toggles the sheet. Opening builds a new sheet view each time, so its adapter and
        // select-all box match the current cart. An empty cart never opens. Totals are worked out
        // again either way.
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            if (carList.size() != 0) {
                Log.e("--------", "========" + carList.size());
                bottomSheet = createBottomSheetView();
                checkAll.setChecked(isAllCheck() ? true : false);
                bottomSheetLayout.showWithSheetView(bottomSheet);
            }
        }
        statistics();
    }

    /**
     * Inflates with the decor view as parent only for layout params, without attaching. It
     * replaces lv_product and checkAll, and creates the cart adapter only when the cart has rows.
     */
    private View createBottomSheetView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet, (ViewGroup) getWindow().getDecorView(), false);
        lv_product = (MyListView) view.findViewById(R.id.lv_product);
        TextView clear = (TextView) view.findViewById(R.id.clear);
        checkAll = (CheckBox) view.findViewById(R.id.checked_all);
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCart();
            }
        });
        checkAll.setOnClickListener(this);
        if (carList.size() != 0) {
            goodsCarAdapter = new GoodsCarAdapter();
            lv_product.setAdapter(goodsCarAdapter);
        }
        return view;
    }

    /**
     * Asks for confirmation first. The first button only closes the dialog. The second closes it
     * and sends request 6, whose callBack case resets the cart and goods counts.
     */
    public void clearCart() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .content("确定清空购物车吗")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#99000000"))
                .dividerColor(Color.parseColor("#55000000"))
                .btnTextSize(14, 14)
                .btnTextColor(Color.parseColor("#99000000"), Color.parseColor("#ff7993"))
                .widthScale(0.85f)
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                WearApi.cartClear(6, tokenId, callBack);

            }
        });

    }

    /**
     * Built in the shop-info response and opened by the share button.
     */
    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    /**
     * Holds the activity only through a weak reference, so a pending share callback does not keep
     * a finished activity reachable.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<ShopDetailActivity> mActivity;
        private CustomShareListener(ShopDetailActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * Only a WEIXIN_FAVORITE result shows a toast. Results from any other platform show
         * nothing.
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform !=SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                }
            }
        }

        /**
         * Shows a failure toast, and logs the throwable's message, for every platform outside the
         * listed set. Listed platforms fail with no message.
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform !=SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        /**
         * A cancel shows a toast for every platform.
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

}
