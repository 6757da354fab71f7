/*
 * Shows the details of one order. It reads the order id from the launching intent and fetches the
 * order from the server on every resume, then fills the shop, address, fee, payment, state and
 * item-list views from the parsed bean. One shared CallBack receives every server reply and
 * branches on the request code sent with each call: 1 loads the detail, 2 cancels the order, 3
 * confirms receipt and 4 sends a reminder. The order's state string decides which action buttons
 * and status panels appear. The click handler then opens the refund, after-sale, payment,
 * evaluation or complaint screens, passing fields from the loaded bean, so those actions rely on a
 * detail load having succeeded first.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.dialog.ExpressDialog;
import com.ixtevan.wearapp.home.MainActivity;
import com.ixtevan.wearapp.home.PayActivity;
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.user.adapter.OrderDetailViewHolder;
import com.ixtevan.wearapp.user.bean.OrderDetailBean;
import com.ixtevan.wearapp.utils.DateUtil;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.widget.MyReScrollview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one order. Most fields are views injected by ButterKnife.bind in onCreate, and the
 * plain fields hold the order identity and the last parsed reply. Scrolling the page fades in the
 * title bar background and swaps the title colour and back icon.
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.call_phone)
    ImageView call_phone;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_img)
    ImageView shopImg;

    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.state_lay)
    LinearLayout state_lay;
    @BindView(R.id.state_status)
    TextView state_status;
    @BindView(R.id.state_name)
    TextView state_name;
    @BindView(R.id.peisong_status)
    TextView peisongStatus;
    @BindView(R.id.connect_seller)
    TextView connectSeller;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    @BindView(R.id.apply_refund)
    TextView applyRefund;
    @BindView(R.id.evaluate)
    TextView evaluate;
    @BindView(R.id.see_other)
    TextView seeOther;
    @BindView(R.id.see_ship_order)
    TextView seeShipOrder;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.order_describe)
    TextView orderDescribe;

    @BindView(R.id.after_sale_status)
    TextView afterSaleStatus;
    @BindView(R.id.after_sale_name)
    TextView afterSaleName;
    @BindView(R.id.after_sale_lay)
    LinearLayout afterSaleLay;
    @BindView(R.id.apply_after_sale)
    TextView applyAfterSale;
    @BindView(R.id.quick_pay)
    TextView quickPay;
    @BindView(R.id.peisong_way)
    TextView peisong_way;
    @BindView(R.id.confirm_shouhuo)
    TextView confirmShouhuo;

    @BindView(R.id.complaint_qishou)
    TextView complaintQishou;
    //送货物流
    @BindView(R.id.peisong_lay)
    LinearLayout peisong_lay;
    @BindView(R.id.peisong_address1)
    TextView peisongAddress1;
    //支付流水
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.package_money)
    TextView packageMoney;
    @BindView(R.id.ship_fee)
    TextView shipFee;
    @BindView(R.id.if_free_ship)
    TextView ifFreeShip;
    @BindView(R.id.money_tag)
    TextView moneyTag;
    @BindView(R.id.peisong_tag)
    TextView peisongTag;
    @BindView(R.id.pay_way)
    TextView payWay;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.ship_way)
    TextView shipWay;
    @BindView(R.id.my_scroll)
    MyReScrollview my_scroll;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.address_2)
    TextView address2;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    /**
     * Running total of item quantities for the "共N件商品" label. It is reset to 0 before each
     * recount, so reloading on resume does not add to the previous total.
     */
    private int shopNums = 0;
    @BindView(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @BindView(R.id.shop_num)
    TextView shopNum;
    @BindView(R.id.title_bg)
    FrameLayout title_bg;
    @BindView(R.id.youhui_money)
    TextView youhuiMoney;
    /**
     * A new adapter is built on each successful detail load and replaces the one shown before.
     */
    private RecyclerArrayAdapter<OrderDetailBean.Data.Items> orderDetailAdapter;
    /**
     * Read from storage in initData and sent with every request this screen makes.
     */
    String tokenId;
    private String orderId;
    /**
     * Stays null until the first reply with result "success" is parsed. The cancel dialog and most
     * click branches read fields from it.
     */
    OrderDetailBean orderDetailBean;
    /**
     * Number dialed by the connect-seller button; it is taken from each successful detail load.
     */
    private String shopPhone;
    /**
     * Number dialed by the phone icon. It is assigned only when the order has a delivery user, so
     * otherwise it keeps its earlier value, or null if it was never set.
     */
    private String peisongPhone;

    @Override
    protected void initListener() {

    }

    /**
     * Marked for API 23 because addScrollViewListener uses View.setOnScrollChangeListener, which
     * exists only from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        ivLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("订单详情");
        // The string extra is stored as it is here; onResume parses it to an int for the detail
        // request.
        orderId = getIntent().getStringExtra("orderId");
        tokenId = StorageUtil.getTokenId(this);
        addScrollViewListener();

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // This text also acts as a flag: the reminder click sends a request only while the label
        // reads "催单". Case 4 changes it after a success, and nothing but this line sets it back.
        reminder.setText("催单");
        orderState.getPaint().setFakeBoldText(true);
        shopName.getPaint().setFakeBoldText(true);
        // Asks for confirmation before cancelling. Only the dialog's second button sends the
        // request, with code 2, so the reply is handled by case 2 of the callback.
        cancelOrder.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                final NormalDialog dialog = new NormalDialog(OrderDetailActivity.this);
                dialog.isTitleShow(false)
                        .bgColor(Color.parseColor("#ffffff"))
                        .cornerRadius(5)
                        .content("确定取消订单吗")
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
                                // First button: closes the dialog without sending anything.
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // Uses the numeric id from the loaded bean rather than the
                                // intent's orderId string.
                                WearApi.orderCancel(2, tokenId, orderDetailBean.data.id, callBack);
                            }
                        });
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields and the @OnClick handler into this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hidden before every reload because only the completed-state branch (state "7" with type
        // "0") makes it visible again. Without this line, a button shown by an earlier load would
        // stay visible after the state changes.
        evaluate.setVisibility(View.GONE);
        // Runs on every return to the screen, so the page refreshes after refund, payment or
        // after-sale screens close. Integer.parseInt throws NumberFormatException if the extra is
        // missing or not numeric. Request code 1 routes the reply to case 1.
        WearApi.orderDetail(1, tokenId, Integer.parseInt(orderId), callBack);
    }

    /**
     * Shared by all four requests; the where argument is the code passed in each WearApi call and
     * selects the case below.
     */
    CallBack callBack = new CallBack() {
        @Override
        public void onFinish(int where) {

        }

        @Override
        public void onSuccess(int where, Response<String> response) {
            switch (where) {
                case 1:
                    try {
                        // The raw body is parsed first only to check the "result" field; the full
                        // body is mapped with Gson only when it equals "success". A missing
                        // "result" key throws JSONException, which is caught at the end of this
                        // case.
                        JSONObject object = new JSONObject(response.body());
                        if (object.getString("result").equals("success")) {
                            orderDetailBean = new Gson().fromJson(response.body(), OrderDetailBean.class);
                            shopName.setText(orderDetailBean.data.shopName);
                            // Amounts are joined with "￥" by plain string concatenation, so they
                            // use Java's default number text, e.g. 12.5 shows as "￥12.5".
                            totalMoney.setText("￥" + orderDetailBean.data.actualPrice);
                            packageMoney.setText("￥" + orderDetailBean.data.baggingFee);
                            // The full address line is built only when the address and its
                            // location exist; otherwise address2 keeps whatever text it had.
                            if (orderDetailBean.data.address != null && orderDetailBean.data.address.location != null && orderDetailBean.data.address != null) {
                                address2.setText(orderDetailBean.data.address.provinceName + orderDetailBean.data.address.cityName + orderDetailBean.data.address.countyName + " " + orderDetailBean.data.address.location + " " + orderDetailBean.data.address.address);
                            }
                            orderNumber.setText(orderDetailBean.data.orderNo);
                            orderTime.setText(DateUtil.toDate(orderDetailBean.data.createTime));
                            shipFee.setText("￥" + orderDetailBean.data.basicChargeFee);
                            // Made visible first so that a reload clears the "free" layout chosen
                            // by an earlier load, unless the check below applies again.
                            shipFee.setVisibility(View.VISIBLE);
                            shipWay.setText(orderDetailBean.data.deliveryName);
                            // Only delivery type "3" with a base fee under 0.01 counts as free
                            // shipping, which hides the fee and shows the free label. For example,
                            // a fee of 0.0 with type "3" shows the label, while the same fee with
                            // another type shows "￥0.0".
                            if ("3".equals(orderDetailBean.data.deliveryType)) {
                                if(orderDetailBean.data.basicChargeFee<0.01){
                                    shipFee.setVisibility(View.GONE);
                                    ifFreeShip.setVisibility(View.VISIBLE);
                                }
                            }
                            if (orderDetailBean.data.deliveryUser != null) {
                                peisongPhone = orderDetailBean.data.deliveryUser.deliveryPhone;
                            }
                            shopPhone = orderDetailBean.data.shopPhone;
                            // Exact comparison with zero. Any other value, for example 5.0, shows
                            // "-￥5.0" in red.
                            if(orderDetailBean.data.couponDeductibleFee== 0d){
                                tvCoupon.setText("无");
                            }else {
                                tvCoupon.setText("-￥" + orderDetailBean.data.couponDeductibleFee);
                                tvCoupon.setTextColor(getResources().getColor(R.color.common_red));
                            }
                            //商家头像加载
                            GlideLoadUtils.getInstance().glideLoad(OrderDetailActivity.this, "", shopImg, R.mipmap.def_shop);
                            //跳转到商家页面
                            llShop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The shop page is opened with the order's adminId, turned
                                    // into a string, as its "shopId" extra.
                                    Intent intent = new Intent(OrderDetailActivity.this, ShopActivity.class);
                                    intent.putExtra("shopId", orderDetailBean.data.adminId + "");
                                    startActivity(intent);
                                }
                            });
                            //判断支付方式
                            String payType = orderDetailBean.data.payType;

                            if (payType != null && payType.equals("alipay")) {
                                payWay.setText("支付宝支付");
                                youhuiMoney.setVisibility(View.GONE);
                            } else if (payType != null && payType.equals("wx")) {
                                payWay.setText("微信支付");
                                youhuiMoney.setVisibility(View.GONE);
                            } else if (payType != null && payType.equals("wallet")) {
                                payWay.setText("钱包支付");
                                // The member discount line is shown only for wallet payments when
                                // member is "0", with memberDeductiblePrice as the amount. In that
                                // case, if member is anything else, youhuiMoney keeps its earlier
                                // visibility.
                                if (orderDetailBean.data.member.equals("0")) {
                                    youhuiMoney.setVisibility(View.VISIBLE);
                                    youhuiMoney.setText("优惠金额:￥" + orderDetailBean.data.memberDeductiblePrice);
                                }
                            } else {
                                payWay.setText("---");
                                youhuiMoney.setVisibility(View.GONE);
                            }


                            //处理订单状态
                            if (orderDetailBean.data.orderState.equals("2")) {//待备货
                                // Each state branch sets only the views it names. Any view a
                                // branch leaves alone keeps its layout default or the value set by
                                // an earlier load, because this method runs again on every resume.
                                // When changing a state, check which panels the other branches
                                // turn on.
                                orderState.setText("商家待备货");
                                cancelOrder.setVisibility(View.VISIBLE);
                                reminder.setVisibility(View.VISIBLE);

                                // state_lay is the refund status panel, which opens
                                // RefundDetailActivity when tapped. peisong_lay is the delivery
                                // panel, which opens ExpressDialog when tapped.
                                state_lay.setVisibility(View.GONE);
                                peisong_lay.setVisibility(View.GONE);
                                quickPay.setVisibility(View.GONE);
                                orderDescribe.setVisibility(View.VISIBLE);
                                orderDescribe.setText("您的订单已支付");
                            } else if (orderDetailBean.data.orderState.equals("3")) {//已备货
                                orderState.setText("商家已备货");

                                state_lay.setVisibility(View.GONE);
                                peisong_lay.setVisibility(View.GONE);
                            } else if (orderDetailBean.data.orderState.equals("6")) {//已送达
                                orderState.setText("商品已送达");

                                // The rider complaint button is hidden only in this "delivered"
                                // state; other branches leave it as it was.
                                complaintQishou.setVisibility(View.GONE);
                                state_lay.setVisibility(View.GONE);
                                peisong_lay.setVisibility(View.GONE);
                                applyRefund.setVisibility(View.VISIBLE);
                                confirmShouhuo.setVisibility(View.VISIBLE);
                            } else if (orderDetailBean.data.orderState.equals("4")) {//待配送
                                orderState.setText("待配送");

                                state_lay.setVisibility(View.GONE);
                                // The delivery panel appears only for delivery type "3". States
                                // "4" and "5" both label it "配送中".
                                if("3".equals(orderDetailBean.data.deliveryType)) {
                                    peisong_lay.setVisibility(View.VISIBLE);
                                    peisongStatus.setText("配送中");
                                }
                                applyRefund.setVisibility(View.VISIBLE);
                                reminder.setVisibility(View.VISIBLE);
                            } else if (orderDetailBean.data.orderState.equals("5")) {//配送中

                                orderState.setText("配送中");

                                state_lay.setVisibility(View.GONE);
                                if("3".equals(orderDetailBean.data.deliveryType)) {
                                    peisong_lay.setVisibility(View.VISIBLE);
                                    peisongStatus.setText("配送中");
                                }
                                applyRefund.setVisibility(View.VISIBLE);
                                reminder.setVisibility(View.VISIBLE);
                            } else if (orderDetailBean.data.orderState.equals("8")) {//已取消
                                orderState.setText("订单已取消");
                                orderDescribe.setVisibility(View.VISIBLE);
                                orderDescribe.setText("您的订单已取消");
                                seeOther.setVisibility(View.VISIBLE);

                                state_lay.setVisibility(View.GONE);
                                peisong_lay.setVisibility(View.GONE);
                            } else if (orderDetailBean.data.orderState.equals("7")) {//完成
                                orderState.setText("订单已完成");
                                orderDescribe.setVisibility(View.VISIBLE);
                                orderDescribe.setText("感谢您对穿戴网的支持，欢迎下次光临");
                                seeOther.setVisibility(View.VISIBLE);
                                // Evaluation is offered only for completed orders whose type is
                                // "0".
                                if("0".equals(orderDetailBean.data.type)) {
                                    evaluate.setVisibility(View.VISIBLE);
                                }
                                // Values of isAfterSale other than 0 and 1 leave the after-sale
                                // button unchanged.
                                if (orderDetailBean.data.isAfterSale == 0) {
                                    //不可售后
                                    applyAfterSale.setVisibility(View.GONE);
                                } else if (orderDetailBean.data.isAfterSale == 1) {
                                    //可售后
                                    applyAfterSale.setVisibility(View.VISIBLE);
                                }
                                state_lay.setVisibility(View.GONE);
                                peisong_lay.setVisibility(View.GONE);
                            } else if (orderDetailBean.data.orderState.equals("9")) {//申请退款
                                orderState.setText("订单退款中");
                                orderDescribe.setVisibility(View.VISIBLE);
                                orderDescribe.setText("您的订单已申请退款");
                                seeOther.setVisibility(View.VISIBLE);

                                // States "9", "10", "13" and "14" show the refund panel, each with
                                // its own status label.
                                state_lay.setVisibility(View.VISIBLE);
                                state_status.setText("退款中");
                                applyRefund.setVisibility(View.GONE);
                                reminder.setVisibility(View.GONE);
                                confirmShouhuo.setVisibility(View.GONE);
                                peisong_lay.setVisibility(View.GONE);
                            } else if (orderDetailBean.data.orderState.equals("10")) {//已退款
                                orderState.setText("订单已退款");
                                orderDescribe.setVisibility(View.VISIBLE);
                                orderDescribe.setText("您的订单已退款成功");
                                seeOther.setVisibility(View.VISIBLE);

                                state_lay.setVisibility(View.VISIBLE);
                                state_status.setText("已退款");
                                peisong_lay.setVisibility(View.GONE);
                            } else if (orderDetailBean.data.orderState.equals("13")) {//退款待审批
                                orderState.setText("退款待审批");
                                orderDescribe.setVisibility(View.VISIBLE);
                                orderDescribe.setText("您的退款申请正在审核中");

                                state_lay.setVisibility(View.VISIBLE);
                                state_status.setText("待审批");
                                applyRefund.setVisibility(View.GONE);
                                reminder.setVisibility(View.GONE);
                                peisong_lay.setVisibility(View.GONE);
                                confirmShouhuo.setVisibility(View.GONE);
                            } else if (orderDetailBean.data.orderState.equals("14")) {//退款已拒绝
                                orderState.setText("退款已拒绝");
                                orderDescribe.setVisibility(View.VISIBLE);
                                orderDescribe.setText("很抱歉您的退款申请被拒绝");

                                state_lay.setVisibility(View.VISIBLE);
                                state_status.setText("已拒绝");
                                peisong_lay.setVisibility(View.GONE);

                            } else if (orderDetailBean.data.orderState.equals("12")) {//售后完成
                                orderState.setText("已售后完成");
                                orderDescribe.setVisibility(View.VISIBLE);

                                // States "11", "12", "15" and "16" use the after-sale panel, which
                                // opens AfterSaleDetailActivity with the order number. This branch
                                // makes the description visible but does not set its text.
                                afterSaleLay.setVisibility(View.VISIBLE);
                                afterSaleStatus.setText("已完成");

                            } else if (orderDetailBean.data.orderState.equals("15")) {//售后待审批
                                orderState.setText("售后待审批");
                                orderDescribe.setVisibility(View.VISIBLE);
                                orderDescribe.setText("售后等待审批中");

                                afterSaleLay.setVisibility(View.VISIBLE);
                                afterSaleStatus.setText("待审批");

                                applyAfterSale.setVisibility(View.GONE);
                                seeOther.setVisibility(View.GONE);
                                evaluate.setVisibility(View.GONE);
                            } else if (orderDetailBean.data.orderState.equals("16")) {//售后已拒绝
                                orderState.setText("售后已拒绝");
                                orderDescribe.setVisibility(View.VISIBLE);
                                orderDescribe.setText("很抱歉您的售后申请被拒绝");

                                afterSaleLay.setVisibility(View.VISIBLE);
                                afterSaleStatus.setText("已拒绝");
                            } else if (orderDetailBean.data.orderState.equals("11")) {//售后中
                                orderState.setText("售后中");
                                orderDescribe.setVisibility(View.VISIBLE);
                                orderDescribe.setText("正在审核中");

                                afterSaleLay.setVisibility(View.VISIBLE);
                                afterSaleStatus.setText("售后中");

                            } else if (orderDetailBean.data.orderState.equals("1")) {//未支付
                                orderState.setText("订单未支付");
                                orderDescribe.setVisibility(View.VISIBLE);
                                orderDescribe.setText("您的订单暂未支付");
                                // Unpaid orders show the quick-pay button, which opens PayActivity
                                // with this order's number, price and shop.
                                quickPay.setVisibility(View.VISIBLE);

                                state_lay.setVisibility(View.GONE);
                                peisong_lay.setVisibility(View.GONE);
                            }
                            if (orderDetailBean.data.address != null) {
                                // Receiver name and phone, separated by a space; skipped when the
                                // order has no address.
                                peisongAddress1.setText(orderDetailBean.data.address.receiver + " " + orderDetailBean.data.address.receiverPhone);
                            }

                            // Sums the num field of every item. For example, items with quantities
                            // 2 and 3 give "共5件商品".
                            shopNums = 0;
                            for (int i = 0; i < orderDetailBean.data.items.size(); i++) {
                                shopNums += orderDetailBean.data.items.get(i).num;
                            }
                            shopNum.setText("共" + shopNums + "件商品");
                            //商品列表
                            recyclerview.setAdapterWithProgress(orderDetailAdapter = new RecyclerArrayAdapter<OrderDetailBean.Data.Items>(OrderDetailActivity.this) {
                                @Override
                                public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                                    return new OrderDetailViewHolder(parent, OrderDetailActivity.this, orderDetailBean.data.member, orderDetailBean.data.payType);
                                }
                            });
                            // The items are added to the new adapter, and the adapter is then set
                            // on the list again.
                            orderDetailAdapter.addAll(orderDetailBean.data.items);
                            recyclerview.setAdapter(orderDetailAdapter);
                        }
                    } catch (JSONException e) {
                        // A malformed reply is only logged, so the screen keeps its earlier
                        // contents.
                        e.printStackTrace();
                    }
                    break;
                // Cancel reply. On success the screen closes; otherwise the server's message is
                // shown. "message" is read before the result is checked, so a reply without it
                // skips both branches.
                case 2://取消订单
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("订单已取消");
                            finish();
                        } else {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3://确认收货
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        // Only success is acted on: the screen closes. Any other result leaves it
                        // open with no message.
                        if (result.equals("success")) {
                            ToastManager.show("已确认收货");
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4://催单
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        // On success the server's message is shown and the label changes to "已催单",
                        // which blocks further reminder requests from this screen instance.
                        if (result.equals("success")) {
                            ToastManager.show(message);
                            reminder.setText("已催单");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Failed requests are ignored, so the screen stays as it was.
        @Override
        public void onFail(int where, Response<String> response) {
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void addScrollViewListener() {
        // Starts fully transparent; the listener below fades it in as the page scrolls.
        title_bg.setAlpha(0);
        // The fade distance is 50dp converted to pixels for the current screen density.
        final int titleHeight = NumberUtils.dp2px(context, 50);
        my_scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) { //scrollY监听
                //改变颜色 导航栏颜色 ，和文字，左箭头
                if (scrollY == 0) {
                    title_bg.setAlpha(0);
                } else if (scrollY > 0 && scrollY <= titleHeight) {
                    // Alpha grows linearly over the fade distance. For example, if 50dp is 150px,
                    // scrollY 75 gives 75/150 = 0.5.
                    float scale = (float) scrollY / titleHeight;
                    title_bg.setAlpha(scale);
                } else {
                    title_bg.setAlpha(1);
                }

                // The title colour and back icon switch at a fixed 30px scroll, independent of the
                // fade distance.
                if (scrollY < 30) {
                    toolbarTitle.setTextColor(getResources().getColor(R.color.white));
                    ivLeft.setImageResource(R.mipmap.btn_back_qiandao2);
                } else {
                    toolbarTitle.setTextColor(getResources().getColor(R.color.black));
                    ivLeft.setImageResource(R.mipmap.nav_back);
                }
            }
        });
    }

    /**
     * Single handler for every view id listed in the annotation; the switch picks the action.
     */
    @OnClick({R.id.iv_left, R.id.connect_seller, R.id.apply_refund, R.id.evaluate, R.id.see_other, R.id.reminder,
            R.id.state_lay, R.id.apply_after_sale, R.id.after_sale_lay, R.id.quick_pay, R.id.call_phone,
            R.id.peisong_lay, R.id.confirm_shouhuo, R.id.complaint_qishou})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.connect_seller://联系商家
                call(shopPhone);
                break;
            case R.id.apply_refund://申请退款
                // The refund, refund-detail and apply-after-sale screens all get the intent's
                // orderId string plus the member flag and payType from the bean.
                intent = new Intent(this, RefundActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("member", orderDetailBean.data.member);
                intent.putExtra("payType", orderDetailBean.data.payType);
                startActivity(intent);
                break;
            case R.id.evaluate://去评价
                intent = new Intent(this, OrderEvaluateActivity.class);
                // The evaluation screen takes the bean's numeric id as a string under the key
                // "OrderId".
                intent.putExtra("OrderId",orderDetailBean.data.id+"");
                startActivity(intent);
                break;
            case R.id.see_other://逛逛其他
                // Sends a broadcast with action "home", starts MainActivity and closes this
                // screen.
                Intent in = new Intent("home");
                sendBroadcast(in);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.reminder://催单
                // Sends the reminder only while the label still reads "催单"; after a successful
                // reminder, case 4 changes the label.
                if (reminder.getText().toString().equals("催单")) {
                    // Reminder request with code 4, sent with the order number and the shop's
                    // adminId.
                    WearApi.cuiDan(4, tokenId, orderDetailBean.data.orderNo, orderDetailBean.data.adminId, callBack);
                }
                break;
            case R.id.peisong_lay://配送员信息
                // The dialog receives the whole order bean. Its view is created and prepared
                // before show, and it can be dismissed by tapping outside.
                ExpressDialog dialog = new ExpressDialog(this, orderDetailBean);
                dialog.onCreateView();
                dialog.setUiBeforShow();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
                break;
            case R.id.state_lay://退款中
                intent = new Intent(this, RefundDetailActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("member", orderDetailBean.data.member);
                intent.putExtra("payType", orderDetailBean.data.payType);
                startActivity(intent);
                break;
            case R.id.after_sale_lay://售后中
                intent = new Intent(this, AfterSaleDetailActivity.class);
                intent.putExtra("orderNumber", orderDetailBean.data.orderNo);
                startActivity(intent);
                break;
            case R.id.apply_after_sale:
                intent = new Intent(this, ApplyAfterSaleActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("member", orderDetailBean.data.member);
                intent.putExtra("payType", orderDetailBean.data.payType);
                startActivity(intent);
                break;
            case R.id.quick_pay:
                intent = new Intent(this, PayActivity.class);
                // The order number and amounts are passed as strings. createTime is passed under
                // "reTime" without being converted.
                intent.putExtra("orderNumber", orderDetailBean.data.orderNo + "");
                intent.putExtra("totalGoodsMoney", orderDetailBean.data.actualPrice + "");
                intent.putExtra("shopName", orderDetailBean.data.shopName);
                intent.putExtra("reTime", orderDetailBean.data.createTime);
                intent.putExtra("memberPrice", orderDetailBean.data.memberPrice + "");
                intent.putExtra("member", orderDetailBean.data.member);
                startActivity(intent);
                break;
            case R.id.call_phone:
                call(peisongPhone);
                break;
            case R.id.confirm_shouhuo://确认收货
                // Same confirmation pattern as cancelling: only the second button sends the
                // request, with code 3, handled by case 3.
                final NormalDialog dialog1 = new NormalDialog(OrderDetailActivity.this);
                dialog1.isTitleShow(false)
                        .bgColor(Color.parseColor("#ffffff"))
                        .cornerRadius(5)
                        .content("确定收货吗")
                        .contentGravity(Gravity.CENTER)
                        .contentTextColor(Color.parseColor("#99000000"))
                        .dividerColor(Color.parseColor("#55000000"))
                        .btnTextSize(14f, 14f)
                        .btnTextColor(Color.parseColor("#99000000"), Color.parseColor("#CCEA4F05"))
                        .widthScale(0.85f)
                        .show();
                dialog1.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog1.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog1.dismiss();
                                WearApi.orderConfirm(3, tokenId, orderDetailBean.data.id, callBack);
                            }
                        });
                break;
            case R.id.complaint_qishou:
                intent = new Intent(this, ComplaintActivity.class);
                intent.putExtra("orderNum", orderDetailBean.data.orderNo);
                // The rider's name comes from deliveryUser, and the rider id comes from
                // deliveryUserId, turned into a string.
                intent.putExtra("riderName", orderDetailBean.data.deliveryUser.deliveryName);
                intent.putExtra("riderId", orderDetailBean.data.deliveryUserId+"");
                startActivity(intent);
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call, so no
     * call permission is needed. NEW_TASK is set on the intent.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
