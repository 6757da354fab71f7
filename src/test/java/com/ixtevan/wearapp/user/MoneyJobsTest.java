/*
 * Robolectric tests for the money screens: wallet records, recharge, withdrawals with SMS code and
 * pay password, Alipay binding, distribution money, coupons, wear value and the member page. setUp
 * resets TestBackend, logs in as user 1 and stores that user's phone, so every test starts logged
 * in and SMS-code requests go to 13800000001. Screens are chained through next(), which builds the
 * screen a click started from its intent; click() idles the main looper first. Results are read
 * from the screen and from TestBackend.server.state, where SMS codes sent are kept in smsCodes and
 * read back to type into the code fields.
 */
package com.ixtevan.wearapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.sdk.android.ams.common.util.Md5Util;
import com.google.gson.JsonObject;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.TestBackend;
import com.ixtevan.wearapp.api.Constant;
import com.ixtevan.wearapp.home.MainActivity;
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.user.userCenter.BindAliActivity;
import com.ixtevan.wearapp.user.userCenter.CouponActivity;
import com.ixtevan.wearapp.user.userCenter.DittributionActivity;
import com.ixtevan.wearapp.user.userCenter.GainAwordsActivity;
import com.ixtevan.wearapp.user.userCenter.MemberActivity;
import com.ixtevan.wearapp.user.userCenter.PayPasswordActivity;
import com.ixtevan.wearapp.user.userCenter.RechargeActivity;
import com.ixtevan.wearapp.user.userCenter.SignInActivity;
import com.ixtevan.wearapp.user.userCenter.TiXianActivity;
import com.ixtevan.wearapp.user.userCenter.UnUseCouponActivity;
import com.ixtevan.wearapp.user.userCenter.WalletActivity;
import com.ixtevan.wearapp.user.userCenter.WearDescribeActivity;
import com.ixtevan.wearapp.user.userCenter.WearValueActivity;
import com.ixtevan.wearapp.utils.StorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Money: wallet, recharge, withdrawals, Alipay binding, pay password, coupons, wear value, sign-in, member, distribution. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    @Before
    public void setUp() {
        TestBackend.reset();
        TestBackend.login();
        // MeFragment stores the user's phone number where the SMS-code buttons read it.
        StorageUtil.setKeyValue(RuntimeEnvironment.getApplication(), "phoneNumber", "13800000001");
    }

    private static JsonObject user(int id) {
        // Finds the users row by id rather than by field.
        return TestBackend.server.state.find("users", id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private static int rows(View list) {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        // Gives -1 before an adapter exists, so awaits comparing with a row count keep waiting
        // instead of throwing while a list loads.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static void click(Activity activity, int id) {
        // Running posted tasks first lets delayed work from the previous click finish before this
        // one.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }

    /** Starts the screen the last click started, with its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void pullUp(View layout) {
        // Idles first, then sends one gesture: press at y=300, move to y=100 after 50 ms and
        // release at 100 ms, a 200-pixel upward drag that asks the refresh layout for its next
        // page.
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    private static boolean clickText(View view, String label) {
        // Depth-first search: the first TextView whose text equals the label is clicked and its
        // performClick result returned; contentEquals also compares styled text.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        // The instanceof check in the loop condition lets plain views fall through to false
        // without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), label)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void walletShowsBalanceAndFiltersRecords() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        View list = wallet.findViewById(R.id.recyclerview);
        // The first wallet page shows 10 records alongside a balance of 500.0.
        TestBackend.await(() -> "500.0".equals(text(wallet, R.id.balance)) && rows(list) == 10);
        ((RecyclerView) list).scrollToPosition(9);
        pullUp(wallet.findViewById(R.id.refreshLayout));
        TestBackend.await(() -> rows(list) == 12);
        click(wallet, R.id.type);
        // The filter popup is found through the application shadow's latest popup window; choosing
        // income reloads the list down to 4 records and relabels the type button.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.income).performClick();
        TestBackend.await(() -> rows(list) == 4);
        assertEquals("收入", text(wallet, R.id.type));
    }

    @Test
    public void rechargeEndsUnpaidWithoutAPayingService() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        click(wallet, R.id.recharge);
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        RecyclerView offers = recharge.findViewById(R.id.recyclerview);
        // Offers are counted as laid-out child views, since the tap below needs the item view
        // itself.
        TestBackend.await(() -> offers.getChildCount() == 3);
        click(recharge, R.id.to_recharge);
        // Recharging with no offer chosen is refused at once.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        // Selecting the second offer makes the recharges rows below refer to activityId 2.
        offers.getChildAt(1).findViewById(R.id.rl_bac).performClick();
        click(recharge, R.id.to_recharge);
        TestBackend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the first payment method fails, switching to WeChat Pay fails again, this time
        // because no WeChat app is present.
        click(recharge, R.id.rl_weixin_pay);
        click(recharge, R.id.to_recharge);
        TestBackend.await(() -> "未安装微信或微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
        // Each attempt adds its own recharge row, so two attempts give two rows, the second left
        // in state "0", and the balance stays at 500.0.
        assertEquals(2, TestBackend.server.state.where("recharges", "activityId", 2).size());
        assertEquals("0", TestBackend.server.state.where("recharges", "activityId", 2).get(1).get("state").getAsString());
        assertEquals(500.0, user(1).get("balance").getAsDouble(), 0);
        assertTrue(!recharge.isFinishing());
    }

    private GainAwordsActivity openWithdraw() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        click(wallet, R.id.withdraw_deposit);
        GainAwordsActivity gain = next(wallet, GainAwordsActivity.class);
        // Withdrawable money must read 120.5, and the bind-Alipay row stays GONE while an Alipay
        // account is bound.
        TestBackend.await(() -> "120.5".equals(text(gain, R.id.total_money)) && gain.findViewById(R.id.rl_ali).getVisibility() == View.GONE);
        return gain;
    }

    private void fillWithdraw(GainAwordsActivity gain, String amount) {
        type(gain, R.id.gain_num_et, amount);
        type(gain, R.id.real_name, "林小");
        // The toast count is taken before requesting a code so the wait ends on any new toast,
        // whatever its text.
        int toasts = ShadowToast.shownToastCount();
        click(gain, R.id.get_sms_code);
        TestBackend.await(() -> ShadowToast.shownToastCount() > toasts);
        // The code is read from the server's record of codes sent to the stored phone, not typed
        // as a fixed value.
        type(gain, R.id.et_smsCode, TestBackend.server.state.smsCodes.get("13800000001"));
    }

    /** Confirms once the pay-password flag has arrived: PayFragment opens. */
    private static void confirmWithPayPassword(GainAwordsActivity gain, String password) {
        // The confirm tap is repeated inside the wait because the pay-password flag arrives by an
        // asynchronous reply; once it is in, a tap shows the fragment tagged "Recharge".
        TestBackend.await(() -> {
            click(gain, R.id.confirm_gain_btn);
            ShadowLooper.idleMainLooper();
            return gain.getSupportFragmentManager().findFragmentByTag("Recharge") != null;
        });
        typePayPassword(gain, password);
    }

    private static void typePayPassword(GainAwordsActivity gain, String password) {
        ((TextView) gain.getSupportFragmentManager().findFragmentByTag("Recharge").getView().findViewById(R.id.pay_pwd_view)).setText(password);
    }

    @Test
    public void withdrawToAlipayWithPayPassword() {
        GainAwordsActivity gain = openWithdraw();
        TestBackend.await(() -> "支付宝账号:lin@example.com".equals(text(gain, R.id.ali_number)));
        click(gain, R.id.confirm_gain_btn);
        // Confirming with no amount is refused at once, before any code or password is asked for.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        fillWithdraw(gain, "20");
        confirmWithPayPassword(gain, "123456");
        TestBackend.await(gain::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // Withdrawing 20 takes the balance from 500.0 to 480.0 and the withdrawable amount from
        // 120.5 to 100.5.
        assertEquals(480.0, user(1).get("balance").getAsDouble(), 0);
        assertEquals(100.5, user(1).get("withdrawable").getAsDouble(), 0);
    }

    @Test
    public void withdrawalOverTheBalanceOrWithAWrongPasswordIsRefused() {
        GainAwordsActivity gain = openWithdraw();
        type(gain, R.id.gain_num_et, "20.555");
        click(gain, R.id.confirm_gain_btn);
        // 20.555 has three decimals and is refused at once on the client.
        assertEquals("提现金额最多保留两位小数", ShadowToast.getTextOfLatestToast());
        // "." alone counts as no amount, giving the same toast as an empty field.
        fillWithdraw(gain, ".");
        click(gain, R.id.confirm_gain_btn);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(gain, R.id.gain_num_et, "1000");
        confirmWithPayPassword(gain, "123456");
        // 1000 is over the 120.5 withdrawable, so the server refuses it; the pay fragment stays
        // open, and typing a wrong password into it next is refused too.
        TestBackend.await(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        typePayPassword(gain, "654321");
        TestBackend.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal changes the balance, and the screen stays open.
        assertEquals(500.0, user(1).get("balance").getAsDouble(), 0);
        assertTrue(!gain.isFinishing());
    }

    @Test
    public void unbindAlipayThenBindingNeedsAlipay() {
        GainAwordsActivity gain = openWithdraw();
        click(gain, R.id.jiebang);
        // The unbind confirmation is answered by clicking the dialog view whose text is 确定.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Once unbound, the bind-Alipay row becomes visible and the server account is empty.
        TestBackend.await(() -> gain.findViewById(R.id.rl_ali).getVisibility() == View.VISIBLE);
        assertEquals("", user(1).get("alipayAccount").getAsString());
        // The account is read again after the unbind; once it has come back empty the confirm asks for one.
        TestBackend.await(() -> { click(gain, R.id.confirm_gain_btn); return "请绑定支付宝".equals(ShadowToast.getTextOfLatestToast()); });
        click(gain, R.id.rl_ali);
        BindAliActivity bind = next(gain, BindAliActivity.class);
        // Binding needs the Alipay app; the tap is repeated until the authorisation-failed toast
        // appears, and the account stays empty.
        TestBackend.await(() -> { click(bind, R.id.to_bind); return "授权失败".equals(ShadowToast.getTextOfLatestToast()); });
        assertEquals("", user(1).get("alipayAccount").getAsString());
    }

    @Test
    public void distributionMoneyAndItsWithdrawal() {
        DittributionActivity distribution = Robolectric.buildActivity(DittributionActivity.class).setup().get();
        // Distribution money is 36.8 with three records listed.
        TestBackend.await(() -> rows(distribution.findViewById(R.id.recyclerview)) == 3);
        assertEquals("36.8", text(distribution, R.id.distribution_money));
        click(distribution, R.id.tv_right);
        TiXianActivity tixian = next(distribution, TiXianActivity.class);
        TestBackend.await(() -> text(tixian, R.id.tixian_money).contains("36.8") && tixian.findViewById(R.id.rl_ali).getVisibility() == View.VISIBLE);
        type(tixian, R.id.money, ".");
        click(tixian, R.id.confirm_tixian);
        // "." alone is refused as no amount.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(tixian, R.id.money, "50");
        type(tixian, R.id.real_name, "林小");
        click(tixian, R.id.confirm_tixian);
        // 50 exceeds the 36.8 available and is refused before any code is needed.
        assertEquals("输入金额超出提现总额", ShadowToast.getTextOfLatestToast());
        type(tixian, R.id.money, "10");
        click(tixian, R.id.get_sms_code);
        // The wait here is on the server having recorded a code for the phone, not on a toast.
        TestBackend.await(() -> TestBackend.server.state.smsCodes.containsKey("13800000001"));
        type(tixian, R.id.et_smsCode, TestBackend.server.state.smsCodes.get("13800000001"));
        click(tixian, R.id.confirm_tixian);
        TestBackend.await(tixian::isFinishing);
        // 36.8 minus 10 is 26.799999999999997 in doubles, so the check allows a 0.001 margin
        // around 26.8.
        assertEquals(26.8, user(1).get("rebates").getAsDouble(), 0.001);
    }

    @Test
    public void setThePayPasswordFromTheWallet() {
        // Switches the stored token to user 2's, so the pay-password setup dialog opens for that
        // account.
        StorageUtil.setKeyValue(RuntimeEnvironment.getApplication(), "token", "token-user2");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        click(wallet, R.id.pay_password);
        PayPasswordActivity password = next(wallet, PayPasswordActivity.class);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.pwd)).setText("112233");
        ((TextView) dialog.findViewById(R.id.re_pwd)).setText("112234");
        dialog.findViewById(R.id.confirm).performClick();
        // Mismatched entries are refused at once with the passwords-differ toast.
        assertEquals("两次输入密码不一致，请重输", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.re_pwd)).setText("112233");
        dialog.findViewById(R.id.confirm).performClick();
        TestBackend.await(password::isFinishing);
        // The server keeps the 32-character MD5 of the password, not the digits themselves.
        assertEquals(Md5Util.getInstance().md5_32("112233"), user(2).get("payPassword").getAsString());
    }

    @Test
    public void expiredAndGivenAwayCoupons() {
        UnUseCouponActivity coupons = Robolectric.buildActivity(UnUseCouponActivity.class).setup().get();
        ViewPager pager = coupons.findViewById(R.id.viewpager);
        // Both pager pages, the two coupon lists, must load two coupons each; the wait covers the
        // pages being created as well as their lists.
        TestBackend.await(() -> pager.getChildCount() == 2 && rows(pager.getChildAt(0).findViewById(R.id.recyclerview)) == 2
                && rows(pager.getChildAt(1).findViewById(R.id.recyclerview)) == 2);
        assertEquals("春季券", ((TextView) pager.getChildAt(0).findViewById(R.id.coupon_type)).getText().toString());
    }

    @Test
    public void wearValueRecordsSignInAndDescription() {
        // Eighteen one-coin rows are added for user 1 so the records run past the first page.
        for (int k = 0; k < 18; k++) {
            JsonObject coin = new JsonObject();
            coin.addProperty("userId", 1);
            coin.addProperty("amount", 1);
            TestBackend.server.state.insert("coins", coin);
        }
        ActivityController<WearValueActivity> screen = Robolectric.buildActivity(WearValueActivity.class).setup();
        WearValueActivity wear = screen.get();
        View list = wear.findViewById(R.id.recyclerview);
        // The first page holds 20 records with a wear value of 98.0; the pull-up below loads 3
        // more, making 23.
        TestBackend.await(() -> "98.0".equals(text(wear, R.id.wear_value)) && rows(list) == 20);
        ((RecyclerView) list).scrollToPosition(19);
        pullUp(wear.findViewById(R.id.refreshLayout));
        TestBackend.await(() -> rows(list) == 23);
        click(wear, R.id.to_sign);
        SignInActivity sign = next(wear, SignInActivity.class);
        assertEquals(Constant.SIGN_URL, shadowOf((WebView) sign.findViewById(R.id.webView)).getLastLoadedUrl());
        // back from the sign-in page: the first page again, not appended
        screen.pause().resume();
        TestBackend.await(() -> rows(list) == 20);
        click(wear, R.id.wear_describe);
        // The describe page's webview id names a LinearLayout whose first child is the WebView
        // that loads the page.
        LinearLayout page = next(wear, WearDescribeActivity.class).findViewById(R.id.webview);
        assertEquals(Constant.WEAR_DESCRIBE_URL, shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void memberPage() {
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
        // The member page must load its URL while being set up.
        assertEquals(Constant.MEMBER_URL, shadowOf((WebView) member.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static View coupon(RecyclerView list, String name) {
        // Only item views already laid out are searched, so a coupon scrolled out of view is
        // reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.coupon_type)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no coupon " + name);
    }

    @Test
    public void myCouponsAreGivenOrUsedInTheirShopOrOnTheHomeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.tab_me)).setChecked(true);
        click(main, R.id.ll_coupon);
        CouponActivity coupons = next(main, CouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.recyclerview);
        TestBackend.await(() -> list.getChildCount() > 1);
        View platform = coupon(list, "全场通用券");
        platform.findViewById(R.id.tv_give).performClick();
        // String.valueOf turns a missing toast into "null", so the wait keeps going until a
        // failure toast arrives instead of throwing.
        TestBackend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("失败"));
        coupon(list, "满100减15").findViewById(R.id.to_use).performClick();
        Intent shop = shadowOf(coupons).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        // A shop coupon opens ShopActivity with that shop's id, here "1".
        assertEquals("1", shop.getStringExtra("shopId"));
        platform.findViewById(R.id.to_use).performClick();
        ShadowLooper.idleMainLooper();
        // The platform-wide coupon instead returns to MainActivity, finishes the coupon screen and
        // switches the existing main screen to the home tab.
        assertEquals(MainActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
        assertTrue(coupons.isFinishing());
        assertEquals(R.id.tab_home, ((RadioGroup) main.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
    }
}
