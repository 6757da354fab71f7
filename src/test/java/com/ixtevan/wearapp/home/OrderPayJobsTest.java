/*
 * Carries shop 1's cart from the goods page's checkout through the order page to the payment page,
 * checking fees, coupons, the address choice and each payment route against the backend's state.
 * setUp resets the server, logs in user 1 and adds the second cart row, so order starts from a
 * two-row cart. Each screen is built from the intent the previous screen started, so the extras
 * tested are the ones the app passes along. submit waits for the order page to finish before
 * opening payment, pay waits for the wallet line, and made finds the new order by the orderNumber
 * extra.
 */
package com.ixtevan.wearapp.home;

import static com.ixtevan.wearapp.home.GoodsJobsTest.awaitToast;
import static com.ixtevan.wearapp.home.GoodsJobsTest.tap;
import static com.ixtevan.wearapp.home.GoodsJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.TestBackend;
import com.ixtevan.wearapp.dialog.RemindPwdDialog;
import com.ixtevan.wearapp.user.userCenter.OrderActivity;
import com.ixtevan.wearapp.user.userCenter.PayPasswordActivity;
import com.ixtevan.wearapp.widget.PayPwdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Jobs 14-16: the order page (opened with the extras the goods page's checkout gives), its address
 * choice and the payment page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayJobsTest {

    @Before
    public void setUp() {
        TestBackend.reset();
        TestBackend.login();
        GoodsJobsTest.secondCartRow();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass points the started intent at the screen while keeping its extras.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Checks out shop 1's cart from the goods page and opens the order page with the extras it gives. */
    private static OrderEditActivity order() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("id", "3").putExtra("type", "0");
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
        // Checkout is tapped only once the cart total is in, because the tap works from the loaded
        // cart.
        TestBackend.await(() -> text(goods, R.id.tv_totle_money).length() > 0);
        tap(goods.tvCount);
        OrderEditActivity order = start(OrderEditActivity.class, shadowOf(goods).getNextStartedActivity());
        TestBackend.await(() -> text(order, R.id.total_money).startsWith("共计"));
        return order;
    }

    /** Submits the order and opens the payment page with the extras the order page gives. */
    private static PayActivity submit(OrderEditActivity order) {
        tap(order.findViewById(R.id.submit_order));
        // The order page finishing marks that the order was accepted and payment was started.
        TestBackend.await(() -> order.isFinishing());
        return pay(shadowOf(order).getNextStartedActivity());
    }

    private static PayActivity pay(Intent intent) {
        PayActivity pay = start(PayActivity.class, intent);
        TestBackend.await(() -> text(pay, R.id.tv_wallet_pay).contains("余额"));
        return pay;
    }

    private static RecyclerView list(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        // Waits for an exact count, so a list that never reaches it fails after 10 s.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and idling makes the row's holder exist; a position that was never laid out
        // would give null and fail at itemView.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps quickPay with the wallet chosen until the pay-password flag has come and the tap opens what it should. */
    private static void walletPay(PayActivity pay, BooleanSupplier opened) {
        // Each poll of the condition taps once, so the number of taps is not fixed, and opened
        // must only turn true on the wanted outcome.
        TestBackend.await(() -> {
            tap(pay.findViewById(R.id.quickPay));
            return opened.getAsBoolean();
        });
    }

    /** The order the payment page pays. */
    private static JsonObject made(PayActivity pay) {
        // The first orders row whose orderNo equals the page's orderNumber extra.
        return TestBackend.server.state.first("orders", "orderNo", pay.getIntent().getStringExtra("orderNumber"));
    }

    private static JsonObject order1() {
        return TestBackend.server.state.find("orders", 1);
    }

    @Test
    public void confirmsTheOrderWithAddressFeesAndCouponThenOpensPayment() {
        OrderEditActivity order = order();
        list(order, R.id.recyclerview, 2);
        assertEquals("广东省广州市天河路 385 号3 栋 1201", text(order, R.id.tv_address));
        // 285.0 of goods + 5.0 shipping + 1.0 packaging gives 291.0.
        TestBackend.await(() -> text(order, R.id.total_money).equals("共计￥291.0"));
        assertEquals("商家配送", text(order, R.id.tv_dispatch_way));
        assertEquals("￥5.0", text(order, R.id.ship_fee));
        assertEquals("￥ 1.0", text(order, R.id.package_money));
        tap(row(list(order, R.id.recyclerview_coupon, 2), 1).findViewById(R.id.voucher_lay));
        // The second coupon takes 15.0 off: 291.0 - 15.0 = 276.0.
        assertEquals("共计￥276.0", text(order, R.id.total_money));

        PayActivity pay = submit(order);
        assertEquals("立即支付   ￥276.0", text(pay, R.id.quickPay));
        assertEquals("潮衣馆", text(pay, R.id.shop_name));
        assertEquals(276.0, made(pay).get("actualPrice").getAsDouble(), 0);
        // Submitting removes every cart row of shop 1.
        assertTrue(TestBackend.server.state.where("carts", "adminId", 1).isEmpty());
    }

    @Test
    public void couponBelowItsThresholdAndAMissingAddressAreRefused() {
        for (JsonObject address : TestBackend.server.state.where("addresses", "userId", 1)) {
            TestBackend.server.state.delete("addresses", address);
        }
        // With every address and cart row 1 gone, only goods 1 is left to order and no delivery
        // address can be chosen.
        TestBackend.server.state.delete("carts", TestBackend.server.state.find("carts", 1));
        OrderEditActivity order = order();
        tap(row(list(order, R.id.recyclerview_coupon, 2), 0).findViewById(R.id.voucher_lay));
        assertEquals("您不满足优惠条件，不可使用该优惠券", ShadowToast.getTextOfLatestToast());
        tap(order.findViewById(R.id.submit_order));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // Only the seeded pending order 1 has state "1", so size - 1 == 0 means no new order was
        // made.
        assertEquals(0, TestBackend.server.state.where("orders", "orderState", "1").size() - 1);
    }

    @Test
    public void choosesAnotherDeliveryAddressForTheOrder() {
        OrderEditActivity order = order();
        tap(order.findViewById(R.id.address_lay));
        // The for-result request is kept so the picked address can be fed back with the same
        // request code.
        Intent choose = shadowOf(order).getNextStartedActivityForResult().intent;
        SelectAddressActivity select = start(SelectAddressActivity.class, choose);
        View work = row(list(select, R.id.recyclerview_can, 2), 1);
        assertEquals("公司", text(work, R.id.address_tag));
        tap(work);
        assertTrue(select.isFinishing());
        Intent picked = shadowOf(select).getResultIntent();
        assertEquals("2", picked.getStringExtra("addressId"));
        shadowOf(order).receiveResult(choose, Activity.RESULT_OK, picked);
        assertEquals("中山五路 68 号12 楼", text(order, R.id.tv_address));
        assertEquals("小林13800000001", text(order, R.id.tv_userInfo));
        // The submitted order carries the address chosen in the picker.
        assertEquals(2, made(submit(order)).get("addressId").getAsInt());
    }

    /** The payment page as the detail of pending order 1 opens it. */
    private static PayActivity payOrder1() {
        JsonObject order = order1();
        // reTime carries the order's creation time, from which the page counts down its 30
        // minutes.
        return pay(new Intent().putExtra("orderNumber", order.get("orderNo").getAsString()).putExtra("totalGoodsMoney", "122.0")
                .putExtra("shopName", "潮衣馆").putExtra("reTime", order.get("createTime").getAsLong())
                .putExtra("memberPrice", "122.0").putExtra("member", "1"));
    }

    @Test
    public void alipayAndWechatFailHereAndTheWalletPaysWithThePayPassword() {
        PayActivity pay = submit(order());
        JsonObject made = made(pay);
        // The balance is 500.0 and the full half hour is left.
        assertEquals("钱包支付(余额:500.0)", text(pay, R.id.tv_wallet_pay));
        assertEquals("剩余支付时间30:00", text(pay, R.id.tv_pay_time));
        tap(pay.findViewById(R.id.quickPay));
        awaitToast("支付失败");
        tap(pay.findViewById(R.id.rl_weixin_pay));
        tap(pay.findViewById(R.id.quickPay));
        awaitToast("未安装微信或微信版本过低");
        // Both failed routes leave the order unpaid at state "1".
        assertEquals("1", made.get("orderState").getAsString());

        tap(pay.findViewById(R.id.rl_wallet_pay));
        walletPay(pay, () -> pay.getSupportFragmentManager().findFragmentByTag("Pay") != null);
        PayPwdView password = pay.getSupportFragmentManager().findFragmentByTag("Pay").getView().findViewById(R.id.pay_pwd_view);
        password.setText("111111");
        // A wrong password is refused and the same field can be filled again.
        awaitToast("支付密码错误");
        password.setText("123456");
        awaitToast("支付成功");
        assertEquals(OrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
        assertEquals("2", made.get("orderState").getAsString());
        // Without a coupon the order costs 291.0, so the balance goes from 500.0 to 209.0.
        assertEquals(209.0, TestBackend.server.state.find("users", 1).get("balance").getAsDouble(), 0);
    }

    @Test
    public void paymentExpiresAfterHalfAnHourAndTheWalletNeedsAPasswordAndEnoughBalance() {
        PayActivity expired = payOrder1();
        // The seeded order 1 was created more than half an hour ago, so the page says it has
        // expired and closes.
        assertEquals("订单已失效", ShadowToast.getTextOfLatestToast());
        assertTrue(expired.isFinishing());

        order1().addProperty("createTime", System.currentTimeMillis());
        TestBackend.server.state.find("users", 1).addProperty("balance", 100.0);
        PayActivity pay = payOrder1();
        // A balance of 100.0 is below the 122.0 due, so the shortfall notice shows and the wallet
        // row cannot be tapped.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.yuebuzu).getVisibility());
        assertFalse(pay.findViewById(R.id.rl_wallet_pay).isClickable());

        TestBackend.server.state.find("users", 1).addProperty("balance", 500.0);
        TestBackend.server.state.find("users", 1).addProperty("payPassword", "");
        pay = payOrder1();
        tap(pay.findViewById(R.id.rl_wallet_pay));
        // With an empty pay password, the wallet tap shows the reminder dialog instead of asking
        // for a password.
        walletPay(pay, () -> ShadowDialog.getLatestDialog() instanceof RemindPwdDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.to_set_pwd));
        Intent set = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayPasswordActivity.class.getName(), set.getComponent().getClassName());
        // Going to set a password leaves order 1 unpaid.
        assertEquals("1", order1().get("orderState").getAsString());
    }
}
