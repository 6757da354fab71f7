/*
 * Shows an order confirmation screen for one shop's cart items and submits the order. Loading the
 * goods starts a chain of requests: the goods reply (2) sums the goods total and picks the first
 * saved address. That address triggers the delivery-mode request (1), whose reply triggers the fee
 * request (5), which sets the payable total. The coupon list (4) reloads on every resume, and
 * changing the address reruns the delivery and fee requests. Each request passes a number that
 * matches the case in callBack.onSuccess that handles its reply. All money fields are shared
 * between these replies and the coupon click handler, so totals depend on which replies have
 * arrived.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.adapter.OrderGoodsAdapter;
import com.ixtevan.wearapp.home.adapter.VouchersAdapter;
import com.ixtevan.wearapp.home.bean.OrderEditBean;
import com.ixtevan.wearapp.home.bean.PeiSongBean;
import com.ixtevan.wearapp.home.bean.VoucherM;
import com.ixtevan.wearapp.user.userCenter.AddAddress2Activity;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.widget.RoundedCornerImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extras "shopId" and "cartIds" are required: shopId is parsed as an int in several requests and
 * cartIds is trimmed on submit.
 */
public class OrderEditActivity extends BaseActivity {
    private static final String TAG = "OrderEditActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_userInfo)
    TextView tvUserInfo;
    @BindView(R.id.new_address)
    TextView newAddress;
    @BindView(R.id.address_lay)
    LinearLayout addressLay;
    @BindView(R.id.iv_shop_img)
    RoundedCornerImageView ivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_dispatch_way)
    TextView tvDispatchWay;
    @BindView(R.id.goodsNum)
    TextView goodsNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.money_num)
    TextView moneyNum;
    @BindView(R.id.submit_order)
    TextView submitOrder;
    @BindView(R.id.title_bg)
    FrameLayout title_bg;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.select_address)
    ImageView selectAddress;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    /**
     * Running count of items, added to once per goods entry in aboutGoods.
     */
    private int totalNum;
    // 商品总金额,实付金额
    private double totalGoodsMoney = 0, actualMoney;
    /**
     * The WearApi calls pass shopId through Integer.parseInt, so a missing or non-numeric extra
     * throws there.
     */
    String shopId, tokenId, cartIds;
    @BindView(R.id.total_money)
    TextView totalMoney;
    /**
     * Saved delivery addresses from the goods reply; the first entry becomes the default address.
     */
    private ArrayList<OrderEditBean.Data.Addresses> addresss;
    private final static int REQUEST_CODE = 1;  //新增地址的时候
    private final static int REQUEST_CODE2 = 2; //选择地址的时候
    /**
     * An empty string means no address is chosen yet, which blocks submission; otherwise it must
     * parse as an int.
     */
    String addressId = "";
    private OrderEditBean orderEditBean;
    @BindView(R.id.recyclerview_coupon)
    RecyclerView recyclerviewCoupon;    //优惠券的recyclerview
    /**
     * Amount payable after packing fee, shipping fee and any coupon; it is sent as totalAmount and
     * passed on to the payment screen.
     */
    double actualTotalMoney;
    /**
     * Backs the coupon adapter and is read at submit time; the selection is kept in each item's
     * isSelect field as "1" or "0".
     */
    List<VoucherM.DataBean.ListBean> vouherList = new ArrayList<>();
    String selectCouponId = "";
    private String longitude, latitude;
    @BindView(R.id.tv_discount_num)
    TextView tvDiscountNum;
    @BindView(R.id.package_money)
    TextView packageMoney;
    private PeiSongBean peiSongBean;
    @BindView(R.id.ship_fee)
    TextView shipFee;
    /**
     * Packing fee from the fee reply (case 5); it stays 0 until that reply arrives.
     */
    private double packFee = 0;

    private String isPackage;

    private String name;

    /**
     * Shipping fee from the delivery-mode reply (case 1); it stays 0.00 until then, so earlier
     * totals leave shipping out.
     */
    private Double fee = 0.00;

    /**
     * Delivery-mode code from case 1; "3" together with isPackage "1" means shipping is free and
     * fee is left out of every total.
     */
    private String code;

    @BindView(R.id.if_free_ship)
    TextView ifFreeShip;

    @Override
    protected void initListeners() {
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        // The token, shop, cart ids and the stored location are read before any request, because
        // every request and the address picker use them.
        tokenId = StorageUtil.getTokenId(this);
        shopId = getIntent().getStringExtra("shopId");
        cartIds = getIntent().getStringExtra("cartIds");
        longitude = StorageUtil.getValue(this, "longitude");
        latitude = StorageUtil.getValue(this, "latitude");
        title_bg.setVisibility(View.GONE);
        toolbar_title.setText("确认订单");
        addScrollViewListener();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Requests the goods to settle; the reply is handled in case 2 of onSuccess.
        WearApi.settlement(2, tokenId, this, Integer.parseInt(shopId), cartIds, callBack);
        submitOrder.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // An order can't be sent without an address, whether it is the default from
                // aboutGoods or one returned by onActivityResult.
                if ("".equals(addressId)) {
                    ToastManager.show("请选择地址");
                } else {
                    selectCouponId = "";
                    // Scans the whole list, so if more than one item were marked "1", the last one
                    // would win; the click handler marks at most one.
                    for (int i = 0; i < vouherList.size(); i++) {
                        if ("1".equals(vouherList.get(i).getIsSelect())) {
                            selectCouponId = "" + vouherList.get(i).getId();
                        }
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("addressId", Integer.parseInt(addressId));
                    // Drops the last character of cartIds, so a value of "12,15," is sent as
                    // "12,15".
                    params.put("cartIds", cartIds.substring(0, cartIds.length() - 1));
                    // couponId is null when no coupon is marked selected.
                    params.put("couponId", "".equals(selectCouponId) ? null : selectCouponId);
                    // Sends the total last computed by case 4, case 5 or a coupon click, not a
                    // total recalculated here.
                    params.put("totalAmount", actualTotalMoney);
                    params.put("shopId", Integer.parseInt(shopId));
                    JSONObject json = new JSONObject(params);
                    Log.e("params", json.toString());
                    // The reply is handled in case 3, which opens the payment screen.
                    WearApi.orderSubmit(3, tokenId, json, callBack);
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void addScrollViewListener() {
        // The title bar starts hidden and fully transparent, so it only appears once the page
        // scrolls.
        title_bg.setVisibility(View.GONE);
        title_bg.setAlpha(0);
        //滑动超过多远，颜色完全显示
        final int mDistance = NumberUtils.dp2px(mContext, 50.0F);
        scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                //设置滑动渐变
                if (i1 == 0) {
                    //开始下拉时
                    title_bg.setVisibility(View.GONE);
                    title_bg.setAlpha(0);
                } else if (i1 > 0 && i1 <= mDistance) {
                    //滑动距离小于最远距离时
                    title_bg.setVisibility(View.VISIBLE);
                    // i1 is the new vertical scroll offset; for example, with mDistance 100 px, an
                    // offset of 40 gives alpha 0.4.
                    float scale = (float) i1 / mDistance;
                    title_bg.setAlpha(scale);
                } else {
                    title_bg.setVisibility(View.VISIBLE);
                    //滑动距离大于最远距离时
                    title_bg.setAlpha(1);

                }
                // The title colour and back icon switch at a fixed 30 px, not at mDistance, so
                // they change before the bar is fully opaque.
                if (i1 < 30) {
                    toolbar_title.setTextColor(getResources().getColor(R.color.white));
                    iv_left.setImageResource(R.mipmap.btn_back_qiandao2);
                } else {
                    toolbar_title.setTextColor(getResources().getColor(R.color.black));
                    iv_left.setImageResource(R.mipmap.nav_back);
                }
            }
        });
    }


    /**
     * 关于商品的一些计算
     */
    private void aboutGoods() {
        // Adds to totalNum and totalGoodsMoney instead of resetting them, so the sums are correct
        // only if this runs once per screen.
        for (int i = 0; i < orderEditBean.data.goods.size(); i++) {
            totalNum = totalNum + orderEditBean.data.goods.get(i).num;
            // The label is rewritten on each pass; only the value from the last item remains.
            goodsNum.setText("共" + totalNum + "件商品");
            // 如果该商品正在精彩活动则计算商品总金额
            if ("1".equals(orderEditBean.data.goods.get(i).isFine)) {
                if (!"1".equals(orderEditBean.data.goods.get(i).member)) {//判断该商品是否是会员价
                    totalGoodsMoney = totalGoodsMoney + orderEditBean.data.goods.get(i).num * orderEditBean.data.goods.get(i).fineDiscountPrice;
                } else {
                    totalGoodsMoney = totalGoodsMoney + orderEditBean.data.goods.get(i).num * orderEditBean.data.goods.get(i).memberPrice;
                }
            } else if (orderEditBean.data.goods.get(i).isDiscount == 1) {
                if (!"1".equals(orderEditBean.data.goods.get(i).member)) {//判断该商品是否是会员价
                    totalGoodsMoney = totalGoodsMoney + orderEditBean.data.goods.get(i).num * orderEditBean.data.goods.get(i).discountPrice;
                } else {
                    totalGoodsMoney = totalGoodsMoney + orderEditBean.data.goods.get(i).num * orderEditBean.data.goods.get(i).memberPrice;
                }
            } else if (orderEditBean.data.goods.get(i).isDiscount == 0) {
                if (!"1".equals(orderEditBean.data.goods.get(i).member)) {//判断该商品是否是会员价
                    totalGoodsMoney = totalGoodsMoney + orderEditBean.data.goods.get(i).num * orderEditBean.data.goods.get(i).goodsPrice;
                } else {
                    totalGoodsMoney = totalGoodsMoney + orderEditBean.data.goods.get(i).num * orderEditBean.data.goods.get(i).memberPrice;
                }
            }
        }
        addresss = orderEditBean.data.addresss;
        // With no saved address, only the "new address" prompt shows and no delivery-mode request
        // is made, so fees stay at their defaults.
        if (addresss.size() != 0) {
            newAddress.setVisibility(View.GONE);
            // The first saved address becomes the default order address.
            addressId = addresss.get(0).id + "";
            addressLay.setVisibility(View.VISIBLE);
            tvUserInfo.setVisibility(View.VISIBLE);
            if (addresss.get(0).provinceName != null) {
                // The province is left out of the address text when it is null.
                tvAddress.setText(addresss.get(0).provinceName + addresss.get(0).cityName + addresss.get(0).location + addresss.get(0).address);
            } else {
                tvAddress.setText(addresss.get(0).cityName + addresss.get(0).location + addresss.get(0).address);
            }
            tvUserInfo.setText("收货人：" + addresss.get(0).receiver + addresss.get(0).receiverPhone);
            // The reply is handled in case 1, which then requests the fees.
            WearApi.distributionMode(1, tokenId, Integer.parseInt(shopId), addresss.get(0).id, callBack);

        } else {
            newAddress.setVisibility(View.VISIBLE);
        }
        // actualMoney is the goods total rounded to two decimals; the coupon and case 4 totals are
        // built from it.
        actualMoney = NumberUtils.getTwoDecimal(totalGoodsMoney);
        tvShopName.setText(orderEditBean.data.shop.shopName);
        moneyNum.setText("￥" + actualMoney);
        totalMoney.setText("共计￥" + actualMoney);
        // The image load passes an empty string with R.mipmap.def_shop as the image resource
        // argument.
        GlideLoadUtils.getInstance().loadImageCrop(this, "", ivShopImg, R.mipmap.def_shop);
    }

    /**
     * 发起异步请求返回的结果
     */
    CallBack callBack = new CallBack() {
        @Override
        public void onFinish(int id) {
        }

        // Every reply is parsed as JSON with a "result" field. A malformed body or a missing
        // required key raises JSONException, which is only printed, so the screen keeps its
        // earlier values.
        @Override
        public void onSuccess(int id, Response<String> response) {
            try {
                JSONObject json;
                String result;
                switch (id) {
                    case 1:
                        // Delivery-mode reply.
                        json = new JSONObject(response.body());
                        result = json.getString("result");

                        if ("success".equals(result)) {

                            JSONObject jsonData = json.getJSONObject("data");
                            // Reparsing the "data" object gives a copy with the same content; the
                            // fields are then read with opt* calls.
                            JSONObject data = new JSONObject(jsonData.toString());

                            code = data.optString("code");
                            name = data.optString("name");
                            // optDouble returns NaN when "fee" is absent, and NaN then spreads
                            // into every total that adds fee.
                            fee = data.optDouble("fee");
                            Log.i(TAG, "onSuccess: -----" + code + "----" + name + "-------" + String.valueOf(fee));

                            // The fee request is chained here, so case 5 always sees the code,
                            // name and fee of this reply.
                            WearApi.dispatchAndShipState(5, tokenId, Integer.parseInt(shopId), callBack);

                        }
                        break;
                    case 2:
                        json = new JSONObject(response.body());
                        result = json.getString("result");
                        if ("success".equals(result)) {
                            // The goods reply is mapped into orderEditBean, which aboutGoods,
                            // submit and case 3 all read afterwards.
                            orderEditBean = new Gson().fromJson(response.body(), OrderEditBean.class);
                            OrderGoodsAdapter adapter = new OrderGoodsAdapter(R.layout.item_order_goods, orderEditBean.data.goods);
                            recyclerview.setAdapter(adapter);
                            // aboutGoods must run after orderEditBean is set, because it reads the
                            // goods, addresses and shop from it.
                            aboutGoods();
                        }
                        break;
                    case 3:
                        json = new JSONObject(response.body());
                        result = json.getString("result");
                        // "message" is read before the result check, so a reply without it fails
                        // even on success.
                        String message = json.getString("message");
                        if ("success".equals(result)) {
                            JSONObject jsonData = json.getJSONObject("data");
                            JSONObject data = new JSONObject(jsonData.toString());

                            double memberPrice = data.optDouble("memberPrice");
                            String orderNo = data.optString("orderNo");
                            String member = data.optString("member");

                            // The payment screen receives the order number, the shop name, the
                            // amount sent and the member price from the reply.
                            Intent intent = new Intent(OrderEditActivity.this, PayActivity.class);
                            intent.putExtra("orderNumber", orderNo);
                            intent.putExtra("shopName", orderEditBean.data.shop.shopName);
                            intent.putExtra("totalGoodsMoney", actualTotalMoney + "");
                            intent.putExtra("memberPrice", memberPrice + "");
                            intent.putExtra("member", member);
                            intent.putExtra("reTime", 0);
                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so going back
                            // from payment does not return to the order form.
                            finish();
                        } else if ("failed".equals(result)) {
                            ToastManager.show(message);
                        }
                        break;
                    case 4:
                        json = new JSONObject(response.body());
                        result = json.getString("result");
                        String msg = json.getString("message");
                        if ("success".equals(result)) {
                            // Coupon list reply.
                            VoucherM voucherM = new Gson().fromJson(response.body(), VoucherM.class);
                            // Records whether a coupon was selected before the list is replaced,
                            // because the new items carry their own isSelect values.
                            boolean hadCoupon = false;
                            for (int i = 0; i < vouherList.size(); i++) {
                                if ("1".equals(vouherList.get(i).getIsSelect())) {
                                    hadCoupon = true;
                                }
                            }
                            vouherList.clear();
                            vouherList.addAll(voucherM.getData().getList());
                            // If a coupon was applied, the new list drops it, so the total is
                            // rebuilt without the discount. For example, actualMoney 80, packFee 2
                            // and fee 5 give 87.
                            if (hadCoupon) {
                                tvDiscountNum.setText("暂无优惠券");
                                // Same free-shipping rule as case 5: code "3" with isPackage "1"
                                // leaves fee out.
                                if ("3".equals(code) && "1".equals(isPackage)) {
                                    actualTotalMoney = NumberUtils.getTwoDecimal(actualMoney + packFee);
                                } else {
                                    actualTotalMoney = NumberUtils.getTwoDecimal(actualMoney + packFee + fee);
                                }
                                goodsNum.setText("共" + totalNum + "件商品,共计" + actualTotalMoney + "元");
                                moneyNum.setText("￥" + actualTotalMoney);
                                totalMoney.setText("共计￥" + actualTotalMoney);
                            }
                            // A new adapter is built on each coupon reply, bound to the refreshed
                            // list.
                            showVoucherList();
                        } else if ("failed".equals(result)) {
                            ToastManager.show("选择优惠券异常");
                        }
                        break;

                    case 5:

                        json = new JSONObject(response.body());
                        result = json.getString("result");
                        message = json.getString("message");
                        if ("success".equals(result)) {


                            JSONObject data = json.getJSONObject("data");

                            // optDouble gives NaN if "packFee" is missing, which then reaches the
                            // shown totals.
                            packFee = data.optDouble("packFee");

                            isPackage = data.optString("isPackage");

                            packageMoney.setText("￥ " + packFee);

                            // name and fee come from case 1, which always runs before this
                            // request.
                            tvDispatchWay.setText(name);

                            shipFee.setVisibility(View.VISIBLE);

                            shipFee.setText("￥" + String.valueOf(fee));

                            // Codes "1", "2" and "4" all use goods + fee + packFee. For example,
                            // 80 + 5 + 2 gives 87.
                            if ("1".equals(code)){
                                ifFreeShip.setVisibility(View.GONE);

                                actualTotalMoney =  NumberUtils.getTwoDecimal(totalGoodsMoney + fee + packFee);

                            }else if ("2".equals(code)){
                                ifFreeShip.setVisibility(View.GONE);
                                actualTotalMoney =  NumberUtils.getTwoDecimal(totalGoodsMoney + fee + packFee);

                            }else if ("3".equals(code)){
                                // With free shipping, the fee label is hidden and fee is left out.
                                // For example, 80 + 2 gives 82.
                                if ("1".equals(isPackage)){
                                    ifFreeShip.setVisibility(View.VISIBLE);
                                    ifFreeShip.setText("包邮");
                                    shipFee.setVisibility(View.GONE);
                                    actualTotalMoney =  NumberUtils.getTwoDecimal(totalGoodsMoney + packFee);

                                }else if ("0".equals(isPackage)){
                                    ifFreeShip.setVisibility(View.GONE);
                                    shipFee.setVisibility(View.VISIBLE);
                                    actualTotalMoney =  NumberUtils.getTwoDecimal(totalGoodsMoney + fee + packFee);

                                }

                            }else if ("4".equals(code)){
                                ifFreeShip.setVisibility(View.GONE);
                                actualTotalMoney =  NumberUtils.getTwoDecimal(totalGoodsMoney + fee + packFee);

                            }

                            // For a code other than "1" to "4", or an isPackage other than "0" or
                            // "1", the previous actualTotalMoney is shown again unchanged.
                            moneyNum.setText("￥" + actualTotalMoney);
                            totalMoney.setText("共计￥" + actualTotalMoney);

                        } else if ("failed".equals(result)) {
                            ToastManager.show(message);
                        }

                        break;


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(int id, Response<String> response) {
        }
    };

    private void showVoucherList() {
        // A horizontal layout manager and adapter are set again on each call, replacing the
        // earlier ones.
        recyclerviewCoupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter shares vouherList, so the isSelect changes made below show after
        // notifyDataSetChanged.
        final VouchersAdapter vouchersAdapter = new VouchersAdapter(this, R.layout.item_voucher1, vouherList);
        recyclerviewCoupon.setAdapter(vouchersAdapter);
        vouchersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.voucher_lay:

                        // A coupon applies only when actualMoney is at least its reduction
                        // threshold; otherwise nothing is changed, but the list is still
                        // refreshed.
                        if (actualMoney < vouherList.get(position).getReductionAmount()) {
                            ToastManager.show("您不满足优惠条件，不可使用该优惠券");
                        } else {
                            // Every other coupon is reset to "0", so at most one coupon stays
                            // selected.
                            for (int i = 0; i < vouherList.size(); i++) {
                                if (i == position) {
                                    // Tapping an unselected coupon selects it and subtracts its
                                    // amount. For example, 80 + 2 + 5 − 10 gives 77.
                                    if ("0".equals(vouherList.get(i).getIsSelect())) {
                                        vouherList.get(i).setIsSelect("1");
                                        tvDiscountNum.setText("- ￥" + vouherList.get(position).getAmount());

                                        // The discounted total starts from actualMoney, not from
                                        // the case 5 total, and uses the same free-shipping rule.
                                        if ("3".equals(code) && "1".equals(isPackage)){
                                            actualTotalMoney = NumberUtils.getTwoDecimal(actualMoney  + packFee - vouherList.get(position).getAmount());
                                        }else {
                                            actualTotalMoney = NumberUtils.getTwoDecimal(actualMoney + packFee + fee - vouherList.get(position).getAmount());
                                        }

                                        goodsNum.setText("共" + totalNum + "件商品,共计" + actualTotalMoney + "元");
                                        moneyNum.setText("￥" + actualTotalMoney);
                                        totalMoney.setText("共计￥" + actualTotalMoney);
                                    } else {
                                        // Tapping the selected coupon again deselects it and
                                        // restores the total without a discount.
                                        vouherList.get(i).setIsSelect("0");
                                        tvDiscountNum.setText("暂无优惠券");

                                        if ("3".equals(code) && "1".equals(isPackage)){
                                            actualTotalMoney = NumberUtils.getTwoDecimal(actualMoney  + packFee);
                                        }else {
                                            actualTotalMoney = NumberUtils.getTwoDecimal(actualMoney + packFee + fee);
                                        }


                                        goodsNum.setText("共" + totalNum + "件商品,共计" + actualTotalMoney + "元");
                                        moneyNum.setText("￥" + actualTotalMoney);
                                        totalMoney.setText("共计￥" + actualTotalMoney);
                                    }
                                } else {
                                    // Coupons other than the tapped one are cleared, whichever
                                    // branch ran above.
                                    vouherList.get(i).setIsSelect("0");
                                }
                            }
                        }
                        // Redraws the whole list so the selection marks match isSelect.
                        vouchersAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_edit);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes read the same extras; a cancelled screen returns null data and skips
        // both branches.
        if (null != data && REQUEST_CODE == requestCode) {
            String address = data.getExtras().getString("address");
            String userInfo = data.getExtras().getString("userInfo");
            addressId = data.getExtras().getString("addressId");
            addressLay.setVisibility(View.VISIBLE);
            tvUserInfo.setVisibility(View.VISIBLE);
            newAddress.setVisibility(View.GONE);
            tvAddress.setText(address);
            tvUserInfo.setText(userInfo);
        } else if (null != data && REQUEST_CODE2 == requestCode) {
            String address = data.getExtras().getString("address");
            String userInfo = data.getExtras().getString("userInfo");
            addressId = data.getExtras().getString("addressId");
            addressLay.setVisibility(View.VISIBLE);
            tvUserInfo.setVisibility(View.VISIBLE);
            newAddress.setVisibility(View.GONE);
            tvAddress.setText(address);
            tvUserInfo.setText(userInfo);
            // Only a picked existing address resets the discount label; the coupon's isSelect flag
            // and the total are not changed here.
            tvDiscountNum.setText("无");
        }
        // Runs even when data is null, so returning from either screen requests delivery mode
        // again for the current address, and then case 5 recomputes the total.
        if (!"".equals(addressId)){
            WearApi.distributionMode(1, tokenId, Integer.parseInt(shopId), Integer.parseInt(addressId), callBack);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are null until this bind runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after the address screens, so the coupon list and any
        // applied discount are rebuilt each time.
        WearApi.couponCanUseList(4, tokenId, 1, 100, Integer.parseInt(shopId), callBack);
    }

    @OnClick({R.id.iv_back, R.id.address_lay, R.id.new_address, R.id.iv_left})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_left:
                // Both back buttons close the screen without submitting.
                OrderEditActivity.this.finish();
                break;
            case R.id.address_lay:
                intent = new Intent(OrderEditActivity.this, SelectAddressActivity.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("cartIds", cartIds);
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                // The picker gets the shop, cart and stored location; its result comes back under
                // REQUEST_CODE2.
                startActivityForResult(intent, REQUEST_CODE2);
                break;
            case R.id.new_address:
                intent = new Intent(OrderEditActivity.this, AddAddress2Activity.class);
                intent.putExtra("state", "new");
                intent.putExtra("tag", "1");
                // The add-address screen's result comes back under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }
}
