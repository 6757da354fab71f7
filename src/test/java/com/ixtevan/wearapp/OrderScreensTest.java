/*
 * Drives the order list and the single-order screen against TestBackend, which is reset and logged
 * in before each test, and reuses OrderJobsTest's start, text, order and rowText. tab picks a
 * ViewPager page and waits until its list holds an expected number of orders. detail opens an
 * order and waits for its number to show, and tap clicks, idles and returns the next started
 * intent. confirm presses the confirm-labelled button of the newest dialog, and pullUp fakes an
 * upward drag. Tests check which screen and extras each button starts and which order fields the
 * backend changes.
 */
package com.ixtevan.wearapp;

import static com.ixtevan.wearapp.OrderJobsTest.order;
import static com.ixtevan.wearapp.OrderJobsTest.rowText;
import static com.ixtevan.wearapp.OrderJobsTest.start;
import static com.ixtevan.wearapp.OrderJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixtevan.wearapp.home.MainActivity;
import com.ixtevan.wearapp.home.PayActivity;
import com.ixtevan.wearapp.user.userCenter.AfterSaleDetailActivity;
import com.ixtevan.wearapp.user.userCenter.ApplyAfterSaleActivity;
import com.ixtevan.wearapp.user.userCenter.ComplaintActivity;
import com.ixtevan.wearapp.user.userCenter.OrderActivity;
import com.ixtevan.wearapp.user.userCenter.OrderDetailActivity;
import com.ixtevan.wearapp.user.userCenter.OrderEvaluateActivity;
import com.ixtevan.wearapp.user.userCenter.RefundActivity;
import com.ixtevan.wearapp.user.userCenter.RefundDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Orders: the order list (OrderActivity, as MeFragment's ll_order opens it) and one order's screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

    @Before
    public void setUp() {
        TestBackend.reset();
        TestBackend.login();
    }

    static void idle() {
        // Runs every task queued on the main looper, including posted ones, so click handlers and
        // reply callbacks finish before the test reads views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Tab `tab` of the order list, once `count` orders are in it. */
    static RecyclerView tab(OrderActivity activity, int tab, int count) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Idling after setCurrentItem lets the pager create that page. instantiateItem is called
        // only to reach the page's Fragment, whose view must already exist or getView returns
        // null.
        pager.setCurrentItem(tab);
        idle();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        // Waits until the list has an adapter holding exactly count orders; a wrong count never
        // satisfies the condition. The second idle lays out rows so getChildAt finds them.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        idle();
        return list;
    }

    /** One order's screen as the order list opens it, once the order has loaded. */
    static OrderDetailActivity detail(int id) {
        OrderDetailActivity activity = start(OrderDetailActivity.class, "orderId", id + "");
        // A non-empty order number marks the detail reply as applied to the screen.
        TestBackend.await(() -> text(activity, R.id.order_number).length() > 0);
        return activity;
    }

    /** Taps the view (idling after it: ButterKnife's click guard re-enables clicks by a post) and returns the screen it started. */
    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // Returns and removes the oldest started intent not yet read, or null when the tap started
        // nothing, as with the reminder and cancel taps.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void clickText(View view, String label) {
        // Depth-first search that clicks every TextView whose text equals label, which includes
        // Buttons since they extend TextView; every match is clicked, not only the first.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), label);
            }
        }
    }

    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog.getWindow().getDecorView(), "确定");
    }

    static void pullUp(View layout) {
        // Builds a gesture at x 50: down at y 400, a move to y 100 after 50 ms and up after 100
        // ms, a 300-pixel upward drag sent straight to the given view.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 100, 0));
    }

    @Test
    public void myOrdersAreListedByStateAndOpenTheirScreens() {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The All tab holds the nine seeded orders, and row 0 is order 9, whose tuikuan button is
        // hidden. Tapping the row starts its detail with orderId 9 as a string.
        RecyclerView all = tab(activity, 0, 9);
        assertEquals("售后待审批", rowText(all, 0, R.id.order_state));
        assertEquals(View.GONE, all.getChildAt(0).findViewById(R.id.tuikuan).getVisibility());
        all.getChildAt(0).performClick();
        assertEquals("9", shadowOf(activity).getNextStartedActivity().getStringExtra("orderId"));

        // Tab 1 holds only order 4, whose evaluate button opens the evaluation form; tab 2 holds
        // only order 8, whose tuikuan button opens refund progress.
        RecyclerView unEvaluated = tab(activity, 1, 1);
        assertEquals("已完成", rowText(unEvaluated, 0, R.id.order_state));
        unEvaluated.getChildAt(0).findViewById(R.id.evaluate).performClick();
        Intent evaluate = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderEvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("4", evaluate.getStringExtra("OrderId"));

        RecyclerView refunds = tab(activity, 2, 1);
        refunds.getChildAt(0).findViewById(R.id.tuikuan).performClick();
        Intent refund = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("8", refund.getStringExtra("orderId"));
    }

    @Test
    public void orderListLoadsItsNextPageOnPullUp() {
        for (int i = 0; i < 3; i++) {
            // Three copies of order 1 make twelve orders. The first load stops at ten, and the
            // pull-up loads the remaining two.
            TestBackend.server.state.insert("orders", order(1).deepCopy());
        }
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView all = tab(activity, 0, 10);
        // Scrolling to the last loaded row first puts the list at its end. The gesture goes to the
        // RecyclerView's parent layout, which handles the drag.
        all.scrollToPosition(9);
        idle();
        pullUp((View) all.getParent());
        TestBackend.await(() -> all.getAdapter().getItemCount() == 12);
    }

    @Test
    public void oneOrderShowsItsGoodsCourierAndCalls() {
        // Order 6 is out for delivery with two goods and free shipping. peisong_lay opens a dialog
        // with the express number, the two call buttons start tel: intents, and complaint_qishou
        // passes the rider's name and id.
        OrderDetailActivity activity = detail(6);
        assertEquals("配送中", text(activity, R.id.order_state));
        assertEquals("森系女装", text(activity, R.id.shop_name));
        assertEquals("共2件商品", text(activity, R.id.shop_num));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.if_free_ship).getVisibility());
        tap(activity, R.id.peisong_lay);
        assertEquals("SF1300000006", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.express_number)).getText().toString());
        assertEquals("tel:13900000003", tap(activity, R.id.call_phone).getDataString());
        assertEquals("tel:020-88880002", tap(activity, R.id.connect_seller).getDataString());
        Intent complaint = tap(activity, R.id.complaint_qishou);
        assertEquals(ComplaintActivity.class.getName(), complaint.getComponent().getClassName());
        assertEquals("赵师傅", complaint.getStringExtra("riderName"));
        assertEquals("3", complaint.getStringExtra("riderId"));
    }

    @Test
    public void seeOtherGoesBackToTheHomeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        // The tab bar is moved to cart first, so the later check shows see_other brought the
        // existing MainActivity back to home. It also finishes the detail screen.
        tabs.check(R.id.tab_cart);
        OrderDetailActivity done = detail(4);
        Intent home = tap(done, R.id.see_other);
        idle();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(R.id.tab_home, tabs.getCheckedRadioButtonId());
        assertTrue(done.isFinishing());
    }

    @Test
    public void paidOrderIsRemindedAndCancelledDeliveredOneConfirmed() {
        OrderDetailActivity paid = detail(2);
        // The first reminder changes the button text and shows a toast; a second tap leaves the
        // backend's reminder count at 1.
        tap(paid, R.id.reminder);
        TestBackend.await(() -> text(paid, R.id.reminder).equals("已催单"));
        assertEquals("已提醒商家尽快发货", ShadowToast.getTextOfLatestToast());
        tap(paid, R.id.reminder);
        idle();
        assertEquals(1, order(2).get("reminders").getAsInt());
        // Cancelling needs the dialog's confirm button. The order moves to state 8, and user 1's
        // balance is compared as a double within 0.001.
        tap(paid, R.id.cancel_order);
        confirm();
        TestBackend.await(paid::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("8", order(2).get("orderState").getAsString());
        assertEquals(612.0, TestBackend.server.state.find("users", 1).get("balance").getAsDouble(), 0.001);

        OrderDetailActivity delivered = detail(7);
        // Confirming receipt of delivered order 7 goes through the same dialog and sets state 7.
        tap(delivered, R.id.confirm_shouhuo);
        confirm();
        TestBackend.await(delivered::isFinishing);
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals("7", order(7).get("orderState").getAsString());
    }

    @Test
    public void unpaidOrderGoesToPayWithItsAmounts() {
        // PayActivity gets the order's number, amounts, shop name and member flag as strings; only
        // reTime travels as a long.
        Intent pay = tap(detail(1), R.id.quick_pay);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("20240501000001", pay.getStringExtra("orderNumber"));
        assertEquals("122.0", pay.getStringExtra("totalGoodsMoney"));
        assertEquals("潮衣馆", pay.getStringExtra("shopName"));
        assertEquals(1714608000000L, pay.getLongExtra("reTime", 0));
        assertEquals("122.0", pay.getStringExtra("memberPrice"));
        assertEquals("1", pay.getStringExtra("member"));
    }

    @Test
    public void eachStateOffersItsFollowUps() {
        // Each order state shows its own follow-ups: order 3 opens a refund with its pay type, and
        // order 4 opens evaluation and an after-sale request. Order 8 opens refund progress, order
        // 9 opens after-sale progress by order number, and order 2 hides apply_refund.
        Intent refund = tap(detail(3), R.id.apply_refund);
        assertEquals(RefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("wallet", refund.getStringExtra("payType"));
        OrderDetailActivity done = detail(4);
        assertEquals(OrderEvaluateActivity.class.getName(), tap(done, R.id.evaluate).getComponent().getClassName());
        Intent afterSale = tap(done, R.id.apply_after_sale);
        assertEquals(ApplyAfterSaleActivity.class.getName(), afterSale.getComponent().getClassName());
        assertEquals("4", afterSale.getStringExtra("orderId"));
        assertEquals("8", tap(detail(8), R.id.state_lay).getStringExtra("orderId"));
        Intent service = tap(detail(9), R.id.after_sale_lay);
        assertEquals(AfterSaleDetailActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("20240509000009", service.getStringExtra("orderNumber"));
        assertEquals(View.GONE, detail(2).findViewById(R.id.apply_refund).getVisibility());
    }
}
