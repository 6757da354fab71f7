/*
 * Shows one product's detail page together with a cart sheet for that product's shop, offering
 * add-to-cart, favorite, share, dial and a flash-sale countdown. On every resume, initData2
 * resolves the product id from a deep link or an intent extra, and then a detail request goes out.
 * Most requests report to the shared callBack, which switches on the request code. When a detail
 * arrives it sets shopId and then asks for that shop's cart, whose rows fill carBeanList, the list
 * the bottom-sheet adapter also holds. Cart edits go to the server first and change carBeanList
 * and the bottom bar only on success; a discounted product also starts secKillRun.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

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
import com.ixtevan.wearapp.dialog.GoodsDialog1;
import com.ixtevan.wearapp.home.adapter.BGABannerAdapter;
import com.ixtevan.wearapp.home.adapter.DetailImgAdapter;
import com.ixtevan.wearapp.home.adapter.Product3Adapter;
import com.ixtevan.wearapp.home.bean.CartBean;
import com.ixtevan.wearapp.home.bean.GoodDetailBean;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.utils.DateUtil;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.utils.ScreenUtils;
import com.ixtevan.wearapp.utils.ShareListener;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.widget.MyListView;
import com.ixtevan.wearapp.widget.StarBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for a single product. It also registers itself as the cart adapter's selection and
 * count listener, and its own onClick serves only the select-all box inside the bottom sheet.
 */
public class GoodsActivity extends BaseSwipeBackActivity implements View.OnClickListener,Product3Adapter.CheckInterface, Product3Adapter.ModifyCountInterface {

    private static final String TAG = "GoodsActivity";
    @BindView(R.id.connect_company)
    TextView connectCompany;
    @BindView(R.id.go_shop_btn)
    TextView go_shop_btn;
    @BindView(R.id.add_cart)
    TextView addCart;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.good_evaluate)
    TextView goodEvaluate;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.month_sale_num)
    TextView monthSaleNum;
    @BindView(R.id.banner_good)
    BGABanner bannerGood;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.evaluate_starBar)
    StarBar evaluateStarBar;
    @BindView(R.id.collect_tag)
    TextView collectTag;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.good_price)
    TextView goodPrice;
    @BindView(R.id.old_good_price)
    TextView old_good_price;
    @BindView(R.id.goods_describe)
    TextView goodsDescribe;
    @BindView(R.id.goods_title)
    TextView goodsTitle;
    @BindView(R.id.original_price)
    TextView original_price;
    @BindView(R.id.pingjia_num)
    TextView pingjiaNum;
    @BindView(R.id.tag_pingjia)
    TextView tagPingjia;
    @BindView(R.id.ll_shopcar)
    LinearLayout llShopcar;
    @BindView(R.id.tv_car)
    ImageView tvCar;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_totle_money)
    TextView tvTotleMoney;
    @BindView(R.id.bv_unm)
    TextView bvUnm;
    @BindView(R.id.secKill_hour)
    TextView secKill_hour;
    @BindView(R.id.secKill_min)
    TextView secKill_min;
    @BindView(R.id.secKill_sec)
    TextView secKill_sec;

    @BindView(R.id.timer_lay)
    LinearLayout timer_lay;
    @BindView(R.id.member_good_price)
    TextView memberGoodPrice;
    @BindView(R.id.rl_tag1)
    RelativeLayout rlTag1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.view_tag03)
    View viewTag03;
    @BindView(R.id.rl_tag2)
    RelativeLayout rlTag2;
    @BindView(R.id.secKill_day)
    TextView secKill_day;
    @BindView(R.id.size_image_iv)
    ImageView sizeImageIv;

    /**
     * Last result of DateUtil.getDates for the countdown; secKillRun reads its first four entries
     * into the day, hour, minute and second views, so the list must hold at least four items.
     */
    private List<String> dates;
    /**
     * Whole response of the last successful cart request (code 2). It stays null until then, and
     * while it is null createBottomSheetView attaches no adapter and showBottomSheet shows
     * nothing.
     */
    private CartBean cartBean;
    private View bottomSheet;

    private MyListView lv_product;
    private CheckBox checkAll;
    private Product3Adapter product3Adapter;
    private DecimalFormat df;

    /**
     * Shop of the shown product, copied from the detail's adminId. It is 0 until the detail
     * arrives, so until then the shop button opens nothing.
     */
    private int shopId = 0;

    private String userId,tokenId;
    private String id;
    private GoodDetailBean goodDetailBean;

    /**
     * Running sum used only by update, which resets it to 0 after showing it so the next call
     * starts from zero.
     */
    Double sumPrice = 0.00;
    private boolean selectedAll = false;

    private int  num = 0;

    /**
     * Totals of the selected rows only; statistics sets both back to zero before each recount.
     */
    private double  totalPrice = 0.00;
    private int totalCount = 0;
    private UMShareListener mShareListener;
    private ShareAction mShareAction;
    /**
     * Sharer id and goods type taken from a deep link. A direct add-to-cart sends the sharer only
     * when goodsType is "1" and sends "0" otherwise; the spec dialog is always given shareUserId.
     */
    private String shareUserId = "0";
    private String goodsType = "0";

    // countdown of the flash sale, in seconds
    private long remaining_time = 10800;

    /**
     * Cart rows of the current shop. The same list object is handed to Product3Adapter, so
     * selection flags and counts changed by either side are what statistics, isAllCheck and
     * settlementOrder read. It is cleared and refilled in place and never reassigned.
     */
    private List<CartBean.Data> carBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Removes any queued countdown tick so secKillRun cannot touch views or call finish after
        // the page is gone.
        secKillHandler.removeCallbacks(secKillRun);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so a token gained on the login screen is
        // picked up and the detail, favorite state and cart reload when the user comes back.
        initData2();
        // Request code 1 is routed to the detail branch of callBack; parseInt needs id to be a
        // plain integer string.
        WearApi.goodsDetail(1, tokenId, Integer.parseInt(id), callBack);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_goods);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData2() {
        // Fixed two decimals, e.g. 55 becomes "55.00"; only update uses it.
        df = new DecimalFormat("0.00");
        tokenId = StorageUtil.getTokenId(this);
        toolbarTitle.setText("\u5546\u54c1\u8be6\u60c5");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.icon_share1);
        mShareListener = new ShareListener(this);
        // A non-empty scheme means the page was opened from a link, so the ids come from the data
        // string instead of the extras.
        if (getIntent().getScheme() != null && !"".equals(getIntent().getScheme())) {
            String urlData = getIntent().getDataString();
            Log.e("urlData",urlData);
            if (urlData==null){
                ToastManager.show("\u8fde\u63a5\u65e0\u6548");
                return;
            }
            // Parameters are separated by "&&", e.g. "goodsid=15&&userid=7&&type=1" gives three
            // parts that set id "15", shareUserId "7" and goodsType "1".
            String[] resultData = urlData.split("&&");
            if (resultData.length == 0) {
                ToastManager.show("\u8fde\u63a5\u65e0\u6548");
                return;
            }
            for (int i = 0; i <resultData.length ; i++) {
                if (resultData[i].contains("goodsid")) {
                    // Index 1 is the text between the first and second "=", so "goodsid=15" gives
                    // "15". If several parts match, the last one wins.
                    id = resultData[i].split("=", -1)[1];
                }
                if (resultData[i].contains("userid")) {
                    shareUserId = resultData[i].split("=", -1)[1];
                }
                // contains is a substring test, so any part that has "type" anywhere in it sets
                // goodsType.
                if (resultData[i].contains("type")) {
                    goodsType = resultData[i].split("=", -1)[1];
                }
            }
            // Without a product id there is nothing to request, so the page closes before
            // onResume's detail call would run on it.
            if (id == null || "".equals(id)) {
                ToastManager.show("\u8fde\u63a5\u65e0\u6548");
                finish();
                return;
            }

        } else {
            id = getIntent().getStringExtra("id");
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The banner starts square, with height equal to the screen width; the detail response may
        // later make it taller.
        ViewGroup.LayoutParams params = bannerGood.getLayoutParams();
        params.height = ScreenUtils.getScreenWidth(this);
        bannerGood.setLayoutParams(params);
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.add_cart,
            R.id.iv_collect,  R.id.connect_company, R.id.good_evaluate, R.id.ll_shopcar, R.id.tv_count,
            R.id.go_shop_btn, R.id.collect_tag})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // Sharing needs the loaded detail for the link, title, description and thumbnail,
                // so the tap does nothing before it arrives.
                if (goodDetailBean == null || goodDetailBean.data == null) break;
                userId = StorageUtil.getUserId(this);
                // The user id is read fresh here, and it goes into the link together with the
                // product id as query parameters.
                UMWeb web = new UMWeb( "http://share.example/html/sharepage/commmess.html?userid="+userId+"&shopid="+goodDetailBean.data.id);
                web.setTitle(goodDetailBean.data.name);
                web.setDescription(goodDetailBean.data.descriptions);
                web.setThumb(new UMImage(this, goodDetailBean.data.image));
                // The share panel offers three targets and reports the outcome to the
                // ShareListener built in initData2.
                mShareAction=new ShareAction(this)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,  SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(mShareListener);
                mShareAction.open();
                break;
            case R.id.add_cart:
                if (goodDetailBean != null && goodDetailBean.data != null) {
                    // A non-empty attributeids means the product has options, so GoodsDialog1
                    // handles the choice; when it calls refreshPriorityUI, the cart reloads with
                    // code 2.
                    if (goodDetailBean.data.attributeids != null && !goodDetailBean.data.attributeids.equals("")) {
                        GoodsDialog1 goodsDialog1 = new GoodsDialog1(this, Integer.parseInt(id),
                                goodDetailBean.data.image, shopId, shareUserId,  new GoodsDialog1.PriorityListener() {
                            @Override
                            public void refreshPriorityUI() {
                                WearApi.getShopCartList(2,tokenId,shopId,callBack);
                            }
                        });
                        // These calls prepare and style the dialog before show; tapping outside or
                        // pressing back dismisses it.
                        goodsDialog1.onCreateView();
                        goodsDialog1.setUiBeforShow();
                        goodsDialog1.setCanceledOnTouchOutside(true);
                        goodsDialog1.setCancelable(true);
                        goodsDialog1.show();
                    } else {
                        // Adding without options needs a token; an empty one sends the user to
                        // login instead of calling the server.
                        if (tokenId.equals("")) {
                            startActivity(new Intent(GoodsActivity.this, LoginActivity.class));
                        } else {
                            // Adds exactly one piece with an empty sku to the product's shop; code
                            // 4 makes callBack reload the cart after success.
                            Map<String, Object> map = new HashMap<>();
                            map.put("adminId", shopId);
                            map.put("shareUserId", "1".equals(goodsType)? shareUserId :"0");
                            map.put("goodsId", Integer.parseInt(id));
                            map.put("num", 1);
                            map.put("sku", "");
                            JSONObject jsonObject = new JSONObject(map);
                            WearApi.addCart(4, tokenId, this, jsonObject, callBack);
                        }
                    }
                } else {
                    ToastManager.show("\u6570\u636e\u8bf7\u6c42\u5f02\u5e38");
                }
                break;
            case R.id.connect_company:
                // The dial dialog appears only when the detail has a phone number; its right
                // button dismisses the dialog and then opens the dialer.
                if (goodDetailBean != null && goodDetailBean.data != null&&goodDetailBean.data.mobile!=null){
                    final NormalDialog dialog = new NormalDialog(this);
                    dialog.isTitleShow(false)
                            .bgColor(Color.parseColor("#ffffff"))
                            .cornerRadius(5)
                            .btnText("\u53d6\u6d88", "\u547c\u53eb")
                            .content(goodDetailBean.data.mobile)
                            .contentGravity(Gravity.CENTER)
                            .contentTextColor(Color.parseColor("#99000000"))
                            .dividerColor(Color.parseColor("#55000000"))
                            .btnTextSize(14f, 14f)
                            .btnTextColor(Color.parseColor("#99000000"), Color.parseColor("#CCEA4F05"))
                            .widthScale(0.85f)
                            .show();
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            }, new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    call(goodDetailBean.data.mobile);
                                }
                            });
                }
                break;
            case R.id.good_evaluate:
                intent = new Intent(this, GoodsEvaluateActivity.class);
                // The intent already exists, but returning here skips the startActivity at the
                // end, so nothing opens before the detail loads.
                if (goodDetailBean == null || goodDetailBean.data == null) return;
                intent.putExtra("goodId", goodDetailBean.data.id + "");
                break;
            case R.id.ll_shopcar:
                showBottomSheet();
                break;
            case R.id.tv_count:
                settlementOrder();
                break;
            case R.id.go_shop_btn:
                // shopId is 0 until the detail arrives, which leaves intent null and starts
                // nothing.
                if (shopId!=0){
                    intent = new Intent(this, ShopActivity.class);
                    intent.putExtra("shopId",shopId+"");
                }
                break;
            case R.id.collect_tag:
            case R.id.iv_collect:
                doCollect();
                break;
        }
        // Only the branches that set intent reach this start; the others have already acted or
        // returned.
        if (intent != null) startActivity(intent);
    }


    @Override
    protected Context provideContext() {
        return this;
    }


    private void call(String phoneNum) {
        // ACTION_DIAL only fills in the number in the dialer, and the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /**
     * Opens the order page with the cart ids of the selected items.
     */
    private void settlementOrder() {

        // An empty cart makes the order button do nothing, not even show a hint.
        if (carBeanList.size() == 0) {
            return;
        } else {
            ArrayList<Integer> mList = new ArrayList<>();
            for (int i = 0; i < carBeanList.size(); i++) {
                if (carBeanList.get(i).isSelected) {
                    mList.add(carBeanList.get(i).cartId);
                }
            }
            if (mList.size() == 0) {
                ToastManager.show("\u8bf7\u9009\u62e9\u5546\u54c1");
            } else {
                Log.i(TAG, "settlementOrder: "+mList);

                // Cart ids are joined with a trailing comma, e.g. selected ids 12 and 30 give
                // "12,30,".
                StringBuffer sb=new StringBuffer();
                for (int i = 0; i <mList.size() ; i++) {
                    sb.append(mList.get(i)+",");
                }
                String cartIds = sb.toString();
                Log.i(TAG, "settlementOrder: "+cartIds);
                // The order page gets the shop as a string and the selected ids; nothing in the
                // cart is changed here.
                Intent intent=new Intent(GoodsActivity.this,OrderEditActivity.class);
                intent.putExtra("shopId",shopId+"");
                intent.putExtra("cartIds",cartIds);
                startActivity(intent);
            }
        }
    }

    private void clearCart() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .content("\u786e\u5b9a\u6e05\u7a7a\u8d2d\u7269\u8f66\u5417")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#99000000"))
                .dividerColor(Color.parseColor("#55000000"))
                .btnTextSize(14f, 14f)
                .btnTextColor(Color.parseColor("#99000000"), Color.parseColor("#ff7993"))
                .widthScale(0.85f)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // Clearing runs only after the confirm button and uses the shared callBack
                        // with code 3, whose branch empties carBeanList and calls update.
                        WearApi.cartClear(3, tokenId, callBack);
                    }
                });
    }

    private void doCollect() {
        // Favorites need a token; without one the user gets a toast and the login screen.
        if (tokenId.equals("")){
            ToastManager.show("\u8bf7\u5148\u767b\u5f55");
            startActivity(new Intent(this,LoginActivity.class));
        }else{
            if (goodDetailBean != null && goodDetailBean.data != null) {
                // isFavorite 0 means not yet a favorite, so a tap adds it (code 5); any other
                // value removes it (code 6). The success branches flip the flag so the next tap
                // does the opposite.
                if (goodDetailBean.data.isFavorite == 0) {
                    WearApi.addCollect(5, tokenId, goodDetailBean.data.id, callBack);
                } else {
                    WearApi.collectSingleDelete(this,6, tokenId, goodDetailBean.data.id + "", callBack);
                }
            }
        }

    }

    private View createBottomSheetView() {
        // The decor view is passed only so the inflated root gets layout params; with attachToRoot
        // false the sheet is added later by showWithSheetView.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet, (ViewGroup) getWindow().getDecorView(), false);
        lv_product = (MyListView) view.findViewById(R.id.lv_product);

        TextView clear = (TextView) view.findViewById(R.id.clear);
        checkAll = (CheckBox) view.findViewById(R.id.checked_all);
        checkAll.setOnClickListener(this);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCart();
            }
        });

        // A new Product3Adapter is made on every call and given carBeanList plus this activity as
        // its check and count listener. lv_product, checkAll and product3Adapter all point to the
        // newest sheet, and other methods use them.
        if (cartBean != null) {
            product3Adapter = new Product3Adapter(this, carBeanList);
            lv_product.setAdapter(product3Adapter);
            product3Adapter.setCheckInterface(this);
            product3Adapter.setModifyCountInterface(this);
        }
        return view;
    }

    private void showBottomSheet() {
        // The cart button toggles the sheet; it opens only when a cart has loaded and has at least
        // one row.
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            if (cartBean != null && carBeanList.size() != 0) {
                bottomSheet = createBottomSheetView();
                // The select-all box is synced before showing, so it starts checked only when
                // every row is selected.
                checkAll.setChecked(isAllCheck() ? true : false);
                bottomSheetLayout.showWithSheetView(bottomSheet);
            }
        }
        // Runs whether the sheet opened, closed or stayed hidden, so the bottom bar always matches
        // carBeanList after a tap.
        statistics();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checked_all:
                // The box exists only in a sheet built after a cart response, so cartBean is set
                // by the time it is tapped.
                if (cartBean.data != null && carBeanList.size() != 0) {
                    // The box has already toggled when the click arrives, so its new state is
                    // copied to every row, and the adapter and totals are refreshed.
                    if (checkAll.isChecked()) {
                        for (int i = 0; i < carBeanList.size(); i++) {
                            carBeanList.get(i).setSelected(true);
                        }
                    } else {
                        for (int i = 0; i < carBeanList.size(); i++) {
                            carBeanList.get(i).setSelected(false);
                        }
                    }
                    product3Adapter.notifyDataSetChanged();
                    statistics();
                }
                break;
        }
    }

    // Sums count and price of the selected cart items and refreshes the bottom bar.
    public void statistics() {
        // Counts selected rows, not pieces, so two pieces of one product add 1 to totalCount.
        totalCount = 0;
        totalPrice = 0.00;
        if (cartBean != null && cartBean.data != null) {
            for (int j = 0; j < carBeanList.size(); j++) {
                CartBean.Data data = carBeanList.get(j);
                if (data.isSelected()) {
                    totalCount++;
                    // Price choice per row: members (member "1") pay memberPrice; others pay
                    // discountPrice when isDiscount is 1 and goodsPrice when it is 0. Rows with
                    // any other isDiscount count but add nothing. For example, a selected row with
                    // isDiscount 1, member "0", discountPrice 12.5 and num 2 adds 25, and one with
                    // member "1", memberPrice 8 and num 3 adds 24, giving 49.0.
                    if (data.isDiscount == 1) {
                        if (!"1".equals(data.member)) {
                            totalPrice += data.discountPrice * data.num;
                        } else {
                            totalPrice += data.memberPrice * data.num;
                        }
                    } else if (data.isDiscount == 0) {
                        if (!"1".equals(data.member)) {
                            totalPrice += data.goodsPrice * data.num;
                        } else {
                            totalPrice += data.memberPrice * data.num;
                        }
                    }
                }

            }
            Log.i(TAG, "statistics: "+totalPrice);

            // The raw double goes through NumberUtils.getTwoDecimal before display and is shown
            // with a suffix but without the currency prefix that update uses.
            double v = NumberUtils.getTwoDecimal(totalPrice);

            tvTotleMoney.setText( v + "\u5143");

            // With nothing selected the badge hides and the order button turns grey. This does not
            // stop the tap, but settlementOrder then asks the user to select goods.
            if (totalCount < 1) {
                bvUnm.setVisibility(View.GONE);
                tvCount.setBackgroundColor(getResources().getColor(R.color.qianhui3));
            } else {
                bvUnm.setVisibility(View.VISIBLE);
                tvCount.setBackgroundColor(getResources().getColor(R.color.common_red));
            }
            bvUnm.setText(totalCount + "");
        }

    }

    @Override
    public void childDelete(int groupPosition) {

    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        // A single row's box changes its flag, and then the select-all box is recomputed from all
        // rows.
        carBeanList.get(position).setSelected(isChecked);
        checkAll.setChecked(isAllCheck() ? true : false);

        product3Adapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * @return true if every cart item is selected
     */
    private boolean isAllCheck() {
        // Stops at the first unselected row; an empty list returns true.
        for (CartBean.Data data : carBeanList) {
            if (!data.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Selects every cart item.
     */
    private void checkAllList() {
        // Called for every cart load, so a fresh cart starts fully selected and its totals cover
        // every row.
        for (CartBean.Data data : carBeanList) {
            data.setSelected(true);
        }
    }

    @Override
    public void doIncrease(int position, final View view, boolean isChecked) {
        // The count is raised on the server first, and the local count changes only when the reply
        // says "success"; a failed request or other result leaves the row as it was, without a
        // message.
        WearApi.cartGoodsNumAdd(3, tokenId, carBeanList.get(position).cartId, new CallBack() {
            @Override
            public void onSuccess(int requestCode, Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String result = jsonObject.getString("result");
                    if (result.equals("success")) {
                        CartBean.Data data = carBeanList.get(position);
                        // The row is looked up again by position when the reply arrives, and the
                        // tapped view is assumed to be the TextView that shows the count.
                        int num = data.num + 1;
                        data.setNum(num);
                        ((TextView) view).setText(num + "");
                        product3Adapter.notifyDataSetChanged();
                        statistics();
                        ToastManager.show("\u52a01\u6210\u529f");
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

    @Override
    public void doDecrease(final int position, final View view, boolean isChecked) {
        final CartBean.Data data = carBeanList.get(position);

        int i= data.getNum();
        // The count lives in a one-element array so the anonymous callback can change it, because
        // captured locals must be effectively final.
        final int [] num={i};
        // A count of 1 means this minus removes the row, so that branch drops the item instead of
        // showing a zero count.
        if (num[0] == 1){
            // the last piece removes the item from the cart
            WearApi.cartGoodsNumMinus(4, tokenId, carBeanList.get(position).cartId, new CallBack() {
                @Override
                public void onSuccess(int requestCode, Response<String> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        if (result.equals("success")) {
                            // After the removal the adapter and totals refresh from the shorter
                            // list, so the remaining row positions shift down by one.
                            carBeanList.remove(position);
                            product3Adapter.notifyDataSetChanged();
                            statistics();
                            // With the last row gone the sheet closes, and the cart icon and order
                            // button switch to their empty look.
                            if (carBeanList.size() == 0){
                                bottomSheetLayout.dismissSheet();
                                tvCar.setImageResource(R.mipmap.btn_shop2);
                                tvCount.setBackgroundColor(getResources().getColor(R.color.qianhui3));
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
        }else {
            WearApi.cartGoodsNumMinus(4, tokenId, carBeanList.get(position).cartId, new CallBack() {
                @Override
                public void onSuccess(int requestCode, Response<String> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        if (result.equals("success")) {
                            // For example, a row with 3 pieces becomes 2 in both the data and the
                            // tapped view after the server confirms.
                            num[0]--;
                            data.setNum(num[0]);
                            ((TextView) view).setText(num[0] + "");
                            product3Adapter.notifyDataSetChanged();
                            statistics();
                            ToastManager.show("\u51cf1\u6210\u529f");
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
     * Shared handler for codes 1 detail, 2 cart list, 3 cart clear, 4 add-to-cart, 5 add favorite
     * and 6 remove favorite. doIncrease and doDecrease also use 3 and 4 but pass their own
     * callbacks, so their replies never reach this switch. Failures and finishes are ignored.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            JSONObject jsonObject = null;
            String result = "";
            String message = "";
            switch (requestCode) {
                case 1:
                    try {
                        jsonObject = new JSONObject(response.body());
                        result = jsonObject.getString("result");
                        message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            // The body is read twice: once with JSONObject for result and message,
                            // then with Gson into the bean used by the rest of the page.
                            goodDetailBean = new Gson().fromJson(response.body(), GoodDetailBean.class);
                            if (goodDetailBean.data != null) {
                                goodsTitle.setText(goodDetailBean.data.name);

                                TextPaint textPaint = goodsTitle.getPaint();
                                textPaint.setFakeBoldText(true);

                                // Strike-through is added to the paint's existing flags.
                                old_good_price.getPaint().setFlags(old_good_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                goodsDescribe.setText(goodDetailBean.data.introduces);
                                // Only the icon tells the favorite state apart; both branches set
                                // the same tag text.
                                if (goodDetailBean.data.isFavorite==0){
                                    ivCollect.setImageResource(R.mipmap.collect_icon_bad);
                                    collectTag.setText("\u6536\u85cf");
                                }else if(goodDetailBean.data.isFavorite==1){
                                    ivCollect.setImageResource(R.mipmap.collect_icon_good);
                                    collectTag.setText("\u6536\u85cf");
                                }
                                if ("1".equals(goodDetailBean.data.isFine)) {//isFine = "1"
                                    ViewGroup.LayoutParams params = bannerGood.getLayoutParams();
                                    // Products with isFine "1" get a taller banner whose height is
                                    // the screen width times 100/67 with integer division, e.g.
                                    // 1080 wide gives 108000 / 67 = 1611 pixels.
                                    params.height = ScreenUtils.getScreenWidth(GoodsActivity.this) * 100 / 67;
                                    bannerGood.setLayoutParams(params);

                                    old_good_price.setText("\uffe5" + goodDetailBean.data.price);
                                    // A higher highestPrice shows a range "low-high"; otherwise
                                    // only the single price is shown. The same rule is used in
                                    // each price branch below.
                                    if (goodDetailBean.data.highestPrice > goodDetailBean.data.fineDiscountPrice) {
                                        goodPrice.setText("\uffe5" + goodDetailBean.data.fineDiscountPrice + "-" + goodDetailBean.data.highestPrice);
                                    } else {
                                        goodPrice.setText("\uffe5" + goodDetailBean.data.fineDiscountPrice);
                                    }
                                } else {//isFine=0
                                    ViewGroup.LayoutParams params = bannerGood.getLayoutParams();
                                    params.height = ScreenUtils.getScreenWidth(GoodsActivity.this);
                                    bannerGood.setLayoutParams(params);

                                    if ("1".equals(goodDetailBean.data.isDiscount)) {
                                        String countDownTime = goodDetailBean.data.countDownTime;
                                        // countDownTime is milliseconds, turned into whole seconds
                                        // for the countdown, e.g. "7265000" becomes 7265. It must
                                        // be a numeric string or parseLong throws.
                                        remaining_time = Long.parseLong(countDownTime) / 1000;
                                        old_good_price.setVisibility(View.GONE);
                                        if (goodDetailBean.data.highestPrice > goodDetailBean.data.discountPrice) {
                                            goodPrice.setText("\uffe5" + goodDetailBean.data.discountPrice + "-" + goodDetailBean.data.highestPrice);
                                        } else {
                                            goodPrice.setText("\uffe5" + goodDetailBean.data.discountPrice);
                                        }
                                        original_price.getPaint().setFlags(original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        original_price.setText("\uffe5" + goodDetailBean.data.price);

                                        goodPrice.getPaint().setFakeBoldText(true);
                                        // restart the countdown
                                        secKillHandler.removeCallbacks(secKillRun);
                                        secKillHandler.postDelayed(secKillRun, 1000);
                                        timer_lay.setVisibility(View.VISIBLE);
                                    } else {
                                        timer_lay.setVisibility(View.GONE);

                                        old_good_price.setText("\uffe5" + goodDetailBean.data.tagPrice);
                                        if (goodDetailBean.data.highestPrice > goodDetailBean.data.price) {
                                            goodPrice.setText("\uffe5" + goodDetailBean.data.price + "-" + goodDetailBean.data.highestPrice);
                                        } else {
                                            goodPrice.setText("\uffe5" + goodDetailBean.data.price);
                                        }
                                    }
                                }
                                memberGoodPrice.setVisibility(View.VISIBLE);
                                memberGoodPrice.setText("\u4f1a\u5458\u4ef7:" + goodDetailBean.data.memberPrice);
                                // isFine and isDiscount are strings here, unlike the int
                                // isDiscount on cart rows; the activity tag appears only for a
                                // non-fine product that is on discount.
                                if (goodDetailBean.data.isFine.equals("0") && goodDetailBean.data.isDiscount.equals("1")) {
                                    llTag.setVisibility(View.VISIBLE);
                                    viewTag03.setVisibility(View.VISIBLE);
                                    // discount is shown times ten, e.g. 0.85 appears as 8.5 before
                                    // the suffix.
                                    tvActivityName.setText(goodDetailBean.data.activityName + " " + goodDetailBean.data.discount * 10.0 + "\u6298");

                                } else {
                                    llTag.setVisibility(View.GONE);
                                    viewTag03.setVisibility(View.GONE);
                                }

                                monthSaleNum.setText("\u6708\u9500" + goodDetailBean.data.monthSales + "\u7b14");


                                // shopId must be set before the cart request at the end of this
                                // branch, which asks for this shop's cart.
                                shopId = goodDetailBean.data.adminId;
                                tvShopName.setText(goodDetailBean.data.shopName);
                                tvShopName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(GoodsActivity.this, ShopActivity.class);
                                        intent.putExtra("shopId", shopId + "");
                                        startActivity(intent);
                                    }
                                });
                                // commentsRate is a fraction: "0.96" gives 96 / 20 = 4.8 stars and
                                // a rate of 96.0 percent on the next line.
                                evaluateStarBar.setStarMark((float) (Double.parseDouble(goodDetailBean.data.commentsRate) * 100 / 20));
                                goodEvaluate.setText("\u597d\u8bc4\u7387" + NumberUtils.getTwoDecimal(Double.parseDouble(goodDetailBean.data.commentsRate) * 100) + "%");
                                pingjiaNum.setText("\u5171(" + goodDetailBean.data.commentsNum + "\u4eba\u8bc4\u8bba)");

                                // The size chart shows only when the detail gives an image, scaled
                                // to the screen width minus 20 dp.
                                if (TextUtils.isEmpty(goodDetailBean.data.sizeImage)){
                                    sizeImageIv.setVisibility(View.GONE);
                                }else {
                                    sizeImageIv.setVisibility(View.VISIBLE);
                                    GlideLoadUtils.getInstance().loadImageResize(context,goodDetailBean.data.sizeImage,sizeImageIv,ScreenUtils.getScreenWidth(context)- NumberUtils.dp2px(context,20f));
                                }
                                ArrayList<String> list = goodDetailBean.data.images;
                                DetailImgAdapter detailImgAdapter = new DetailImgAdapter(R.layout.item_goods_pic, list);
                                recyclerview.setAdapter(detailImgAdapter);

                                BGABannerAdapter imageHolderView = new BGABannerAdapter(GoodsActivity.this);
                                bannerGood.setAdapter(imageHolderView);

                                ArrayList<String> titles = new ArrayList<>();
                                final List<String> images = new ArrayList<>();
                                // masterImages is copied into a local list that the click delegate
                                // below also captures.
                                for (int i = 0; i < goodDetailBean.data.masterImages.size(); i++) {
                                    images.add(goodDetailBean.data.masterImages.get(i));
                                }
                                // Auto play only makes sense with more than one picture; titles
                                // stays empty, so no captions are set.
                                bannerGood.setAutoPlayAble(images.size() <= 1 ? false : true);
                                bannerGood.setData(images, titles);

                                bannerGood.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                                    @Override
                                    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                                        // The viewer gets a fresh copy of the pictures and the
                                        // tapped position to open at.
                                        ArrayList<String> imgs = new ArrayList<>();
                                        for (int i = 0; i < images.size(); i++) {
                                            imgs.add(images.get(i));
                                        }
                                        Intent intent = new Intent(context, PhotoViewActivity.class);
                                        intent.putExtra("currPos", position);
                                        intent.putStringArrayListExtra("imgs", imgs);
                                        startActivity(intent);
                                    }
                                });
                                // Cart loading depends on the detail, so the cart always follows a
                                // detail response and uses the shopId just set.
                                WearApi.getShopCartList(2, tokenId, shopId, callBack);
                            }
                        } else {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        jsonObject = new JSONObject(response.body());
                        result = jsonObject.getString("result");
                        // The list is emptied before result is checked, so a reply that is not
                        // "success" leaves the cart empty.
                        carBeanList.clear();
                        if (result.equals("success")) {
                            cartBean = new Gson().fromJson(response.body(), CartBean.class);
                            if (cartBean != null && cartBean.data != null) {
                                carBeanList.addAll(cartBean.data);
                                if (carBeanList.size()> 0){
                                    tvCar.setImageResource(R.mipmap.btn_shop1);
                                }else{
                                    tvCar.setImageResource(R.mipmap.btn_shop2);
                                }
                                // Every loaded row is selected before counting, then the existing
                                // sheet's box and adapter are synced if a sheet was built earlier.
                                checkAllList();
                                statistics();
                                if (product3Adapter != null){
                                    if (isAllCheck() ? true : false){
                                        checkAll.setChecked(true);
                                    }else {
                                        checkAll.setChecked(false);
                                    }
                                    product3Adapter.notifyDataSetChanged();
                                }
                                // Rebuilds the sheet view without showing it, so checkAll and
                                // product3Adapter point at a view bound to the refreshed list
                                // before the user opens it.
                                createBottomSheetView();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        jsonObject = new JSONObject(response.body());
                        result = jsonObject.getString("result");
                        message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("\u8d2d\u7269\u8f66\u5df2\u6e05\u7a7a");
                            carBeanList.clear();
                            if (carBeanList.size()> 0){
                                tvCar.setImageResource(R.mipmap.btn_shop1);
                            }else{
                                tvCar.setImageResource(R.mipmap.btn_shop2);
                            }
                            // After clearing, the order button turns grey at once; update then
                            // zeroes the total, hides the badge and closes an open sheet.
                            tvCount.setBackgroundColor(getResources().getColor(R.color.qianhui3));
                            update(true);
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        jsonObject = new JSONObject(response.body());
                        result = jsonObject.getString("result");
                        message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("\u6dfb\u52a0\u8d2d\u7269\u8f66\u5b8c\u6210");
                            // A successful add reloads the cart so the new row, badge and totals
                            // come from the server.
                            WearApi.getShopCartList(2, tokenId, shopId, callBack);
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    try {
                        jsonObject = new JSONObject(response.body());
                        result = jsonObject.getString("result");
                        message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("\u6536\u85cf\u6210\u529f");
                            ivCollect.setImageResource(R.mipmap.collect_icon_good);
                            collectTag.setText("\u6536\u85cf");
                            // The flag is kept in step so the next tap of the favorite button
                            // calls removal instead of adding again.
                            goodDetailBean.data.isFavorite = 1;
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    try {
                        jsonObject = new JSONObject(response.body());
                        result = jsonObject.getString("result");
                        message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("\u53d6\u6d88\u6536\u85cf");
                            collectTag.setText("\u6536\u85cf");
                            // Resetting the flag to 0 makes the next tap add the favorite again;
                            // any non-success result shows the server message.
                            goodDetailBean.data.isFavorite = 0;
                            ivCollect.setImageResource(R.mipmap.collect_icon_bad);
                        } else {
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
     * Built when the activity is created on the main thread, so the ticks run there and may update
     * views directly.
     */
    private Handler secKillHandler = new Handler();
    // Ticks the flash-sale countdown once a second and closes the page when it runs out.
    private Runnable secKillRun = new Runnable() {
        @Override
        public void run() {
            // One tick shows the current value, then lowers it and queues the next tick 1000 ms
            // later; starting from 3 the views show 3, 2 and 1, and the fourth tick finds 0.
            if (remaining_time > 0) {
                dates = DateUtil.getDates(remaining_time);
                secKill_day.setText(dates.get(0));
                secKill_hour.setText(dates.get(1));
                secKill_min.setText(dates.get(2));
                secKill_sec.setText(dates.get(3));

                remaining_time--;
                secKillHandler.postDelayed(secKillRun, 1000);
            } else {
                secKillHandler.removeCallbacks(secKillRun);
                // Nothing is queued after this tick, so the countdown stops even though the page
                // is closing.
                GoodsActivity.this.finish();
            }
        }
    };


    // Recomputes the total of all cart items and refreshes the bottom bar.
    private void update(boolean update){
        // Unlike statistics, this sums every row regardless of selection and counts pieces, not
        // rows.
        int po=0;
        int count =0;

        count = carBeanList.size();
        for (int i = 0; i < count; i++) {
            CartBean.Data data = carBeanList.get(i);
            // For example, rows of 2 pieces at discountPrice 12.5 and 1 piece at goodsPrice 30,
            // neither for members, give po 3 and sumPrice 55.0.
            po+=data.getNum();
            if (data.isDiscount==1){
                if (!"1".equals(data.member)){
                    sumPrice += data.getNum() * data.discountPrice;
                }else{
                    sumPrice += data.getNum() * data.memberPrice;
                }
            }else if(data.isDiscount==0){
                if (!"1".equals(data.member)){
                    sumPrice += data.getNum() * data.goodsPrice;
                }else{
                    sumPrice += data.getNum() * data.memberPrice;
                }
            }

        }


        // Shows the sum with the currency prefix and two decimals, e.g. 55.0 becomes "55.00".
        tvTotleMoney.setText("\uffe5" + df.format(sumPrice));

        // Resetting the field here keeps the next call from adding onto this total.
        sumPrice = 0.00;
        if (po < 1) {
            bvUnm.setVisibility(View.GONE);
            tvCount.setBackgroundColor(getResources().getColor(R.color.qianhui3));
        } else {
            bvUnm.setVisibility(View.VISIBLE);
            tvCount.setBackgroundColor(getResources().getColor(R.color.common_red));
        }
        bvUnm.setText(String.valueOf(po));
        if (product3Adapter != null) {
            product3Adapter.notifyDataSetChanged();
        }
        // An open sheet is closed once no rows remain, so it never shows an empty list.
        if (bottomSheetLayout.isSheetShowing() && carBeanList.size() < 1) {

            bottomSheetLayout.dismissSheet();
        }
    }
}
