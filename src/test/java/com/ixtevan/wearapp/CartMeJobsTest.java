/*
 * These Robolectric tests drive the cart and me tabs of MainActivity against TestBackend and check
 * the rows shown, the visibility of the login prompts, and the screen and extras each tap
 * launches. setUp resets TestBackend so every test starts from the same data, and
 * TestBackend.login makes user 1 the logged-in user. The tab helper builds the activity on its
 * first call and reuses it after that, so a later tab switch hides and shows the same fragments.
 * view searches only the visible fragment, laidOut gives a RecyclerView a phone-sized layout so it
 * creates rows, and started pops the next launched intent.
 */
package com.ixtevan.wearapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.home.MainActivity;
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.user.userCenter.AboutPhoneActivity;
import com.ixtevan.wearapp.user.userCenter.AddressActivity;
import com.ixtevan.wearapp.user.userCenter.AdmissionDeclearActivity;
import com.ixtevan.wearapp.user.userCenter.CollectActivity;
import com.ixtevan.wearapp.user.userCenter.CouponActivity;
import com.ixtevan.wearapp.user.userCenter.DistributorRecruitActivity;
import com.ixtevan.wearapp.user.userCenter.DittributionActivity;
import com.ixtevan.wearapp.user.userCenter.EvaluateActivity;
import com.ixtevan.wearapp.user.userCenter.FocusActivity;
import com.ixtevan.wearapp.user.userCenter.FootPrintActivity;
import com.ixtevan.wearapp.user.userCenter.HelpActivity;
import com.ixtevan.wearapp.user.userCenter.MemberActivity;
import com.ixtevan.wearapp.user.userCenter.OnlineCustomerActivity;
import com.ixtevan.wearapp.user.userCenter.OrderActivity;
import com.ixtevan.wearapp.user.userCenter.SettingActivity;
import com.ixtevan.wearapp.user.userCenter.SignInActivity;
import com.ixtevan.wearapp.user.userCenter.SpreadServiceActivity;
import com.ixtevan.wearapp.user.userCenter.UserCenterActivity2;
import com.ixtevan.wearapp.user.userCenter.WalletActivity;
import com.ixtevan.wearapp.user.userCenter.WearCircleActivity2;
import com.ixtevan.wearapp.user.userCenter.WearValueActivity;
import com.ixtevan.wearapp.utils.StorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CartMeJobsTest {
    /**
     * Null until the first tab call in a test; JUnit makes a new test instance per test, so no
     * activity carries over between tests.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Cart and profile data are changed by some tests (carts deleted below), so each test
        // starts from reset data.
        TestBackend.reset();
    }

    /** Starts the program and taps a tab. */
    private void tab(int id) {
        // The activity is built only once; later calls only switch tabs, which is what lets the
        // reload-on-show cases below be tested.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(id);
        // The condition is already true, so no particular state is awaited here; whatever
        // TestBackend.await does before its first check still runs after each tab switch.
        TestBackend.await(() -> true);
    }

    /** A view of the tab on show (the hidden tabs hold views with the same ids). */
    private <T extends View> T view(int id) {
        // Returns the match inside the first visible fragment, or null if none is visible, so
        // callers fail with a NullPointerException before any tab has been shown.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab.isVisible()) {
                return tab.getView().findViewById(id);
            }
        }
        return null;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Width is exactly 1080 and height at most 4000; without measure and layout a RecyclerView
        // attaches no children and getChildAt(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Casts to TextView, so the id must name a TextView present under parent, or the call throws.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        // Unlike view, this searches the whole window, hidden tabs included, and takes the first
        // match, so it fits only ids that no hidden tab also holds.
        return text(main.getWindow().getDecorView(), id);
    }

    private Intent started() {
        // Each call removes one intent from the shadow's queue, so two taps need two calls, and a
        // call with nothing queued returns null.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void cartTabListsGoodsByShopAndOpensShopAndGoods() {
        // Login comes before the tab is first shown so that its first load already carries the
        // token.
        TestBackend.login();
        tab(R.id.tab_cart);
        RecyclerView shops = view(R.id.recyclerview);
        // The adapter is set only after the cart reply arrives; two items means the cart groups
        // into two shops.
        TestBackend.await(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 2);
        laidOut(shops);
        // After layout the first child is the first shop; its own nested list of goods needs a
        // layout of its own before its rows exist.
        View first = shops.getChildAt(0);
        assertEquals("潮衣馆", text(first, R.id.shop_name));
        RecyclerView goods = laidOut((RecyclerView) first.findViewById(R.id.recyclerview));
        View row = goods.getChildAt(0);
        assertEquals("百褶半身裙", text(row, R.id.goods_title));
        assertEquals("x2", text(row, R.id.goods_num));
        // user 1 is a member: the member price, with the plain price struck through
        assertEquals("￥116.0", text(row, R.id.goods_price));
        assertEquals("￥129.0", text(row, R.id.original_goods_price));
        // Looked up again through view to confirm the visible tab shows the list rather than a
        // login or empty state.
        assertEquals(View.VISIBLE, view(R.id.recyclerview).getVisibility());

        // Tapping the row's rl_item opens the goods page with the goods id as a String extra, "3"
        // here.
        row.findViewById(R.id.rl_item).performClick();
        Intent goodsPage = started();
        assertEquals(GoodsActivity.class.getName(), goodsPage.getComponent().getClassName());
        assertEquals("3", goodsPage.getStringExtra("id"));
        // A tap on the shop row itself, rather than on a goods row inside it, opens the shop with
        // shopId "2".
        shops.getChildAt(1).performClick();
        Intent shopPage = started();
        assertEquals(ShopActivity.class.getName(), shopPage.getComponent().getClassName());
        assertEquals("2", shopPage.getStringExtra("shopId"));
    }

    @Test
    public void cartTabLoggedOutOffersTheLogin() {
        // No login after reset, so the cart tab starts without a token.
        tab(R.id.tab_cart);
        assertEquals(View.VISIBLE, view(R.id.iv_unlogin).getVisibility());
        // The list is hidden while logged out; the login image and quick_login button stand in its
        // place.
        assertEquals(View.GONE, view(R.id.recyclerview).getVisibility());
        view(R.id.quick_login).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void cartTabReloadsWhenShownAgainAndShowsTheEmptyCart() {
        TestBackend.login();
        tab(R.id.tab_cart);
        RecyclerView shops = view(R.id.recyclerview);
        TestBackend.await(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, view(R.id.iv_empty).getVisibility());
        // Removes every cart row of user 1 straight from the backend state, so the next reload
        // comes back empty.
        for (JsonObject c : TestBackend.server.state.where("carts", "userId", 1)) {
            TestBackend.server.state.delete("carts", c);
        }
        // Leaving the tab and coming back must trigger a new request; the empty image appears only
        // once that reload returns no carts.
        tab(R.id.tab_home);
        tab(R.id.tab_cart);
        TestBackend.await(() -> view(R.id.iv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void meTabShowsTheProfileAndCountersAndEachEntryOpensItsScreen() {
        TestBackend.login();
        tab(R.id.tab_me);
        // The order counter arrives from the backend, so the wait on it being 9 ensures the
        // profile reply has landed before the other fields are read.
        TestBackend.await(() -> text(R.id.order_num).equals("9"));
        assertEquals("小林", text(R.id.username));
        assertEquals("13800000001", text(R.id.phone_number));
        assertEquals("2", text(R.id.collect_num));
        assertEquals("2", text(R.id.focus_num));
        assertEquals("3", text(R.id.footprint_num));
        assertEquals(View.VISIBLE, main.findViewById(R.id.member_tag).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.toLogin).getVisibility());
        // Loading the profile also saves the phone into StorageUtil; the iv_edit entry below
        // passes the same phone on.
        assertEquals("13800000001", StorageUtil.getValue(main, "phone"));

        // Pairs in one flat array: each even index is a view id and the odd index after it is the
        // Activity class that tap must start, so the length must stay even.
        Object[] entries = {R.id.iv_edit, AboutPhoneActivity.class, R.id.iv_setting, SettingActivity.class,
                R.id.ll_order, OrderActivity.class, R.id.ll_collect, CollectActivity.class, R.id.ll_focus, FocusActivity.class,
                R.id.ll_sign_in, SignInActivity.class, R.id.ll_coupon, CouponActivity.class, R.id.ll_wear_value, WearValueActivity.class,
                R.id.ll_address, AddressActivity.class, R.id.ll_footprint, FootPrintActivity.class, R.id.ll_wallet, WalletActivity.class,
                R.id.ll_online_customer, OnlineCustomerActivity.class, R.id.ll_help_center, HelpActivity.class,
                R.id.ll_wear_circle, WearCircleActivity2.class, R.id.ll_member, MemberActivity.class,
                R.id.ll_distribution_money, DittributionActivity.class, R.id.ll_evaluate, EvaluateActivity.class,
                R.id.ll_admission_declare, AdmissionDeclearActivity.class, R.id.ll_spread_service, SpreadServiceActivity.class,
                R.id.ll_distributor_recruit, DistributorRecruitActivity.class, R.id.user_avatar, UserCenterActivity2.class};
        // Steps two at a time, one pair per step; the first pair is iv_edit and the last is
        // user_avatar.
        for (int k = 0; k < entries.length; k += 2) {
            main.findViewById((Integer) entries[k]).performClick();
            Intent next = started();
            assertEquals(((Class<?>) entries[k + 1]).getName(), next.getComponent().getClassName());
            // Only the first pair (iv_edit to AboutPhoneActivity) is checked for the phone extra.
            if (k == 0) {
                assertEquals("13800000001", next.getStringExtra("phone"));
            }
            // Only the last pair (user_avatar to UserCenterActivity2) is checked for userId, "1"
            // for the logged-in user.
            if (k == entries.length - 2) {
                assertEquals("1", next.getStringExtra("userId"));
            }
            // Lets work started by the tap run before the next entry is tapped.
            TestBackend.await(() -> true);
        }
    }

    @Test
    public void meTabLoggedOutOffersTheLoginAndShowsTheProfileOnceLoggedIn() {
        tab(R.id.tab_me);
        // Logged out, the toLogin prompt shows and the order counter keeps its placeholder instead
        // of a number.
        assertEquals(View.VISIBLE, main.findViewById(R.id.toLogin).getVisibility());
        assertEquals("---", text(R.id.order_num));
        main.findViewById(R.id.toLogin).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        TestBackend.await(() -> true);
        // Entries that need an account, such as the wallet, also send a logged-out user to the
        // login screen.
        main.findViewById(R.id.ll_wallet).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // the login happened while the tab was hidden: showing it again reads the new token
        tab(R.id.tab_cart);
        // The login happens while the cart tab is on show, so only the next switch to the me tab
        // can pick up the token.
        TestBackend.login();
        tab(R.id.tab_me);
        TestBackend.await(() -> text(R.id.username).equals("小林"));
        assertEquals(View.GONE, main.findViewById(R.id.toLogin).getVisibility());
    }

    @Test
    public void meTabWithAnExpiredTokenClearsItAndOpensTheLogin() {
        // The token is written to storage before the activity exists, so the me tab's first
        // request carries a token the backend rejects.
        StorageUtil.setKeyValue(RuntimeEnvironment.getApplication(), "token", "token-expired");
        tab(R.id.tab_me);
        // Rejection clears the stored token; getTokenId is expected to give an empty String, not
        // null, afterwards, and only then are the toast and login intent checked.
        TestBackend.await(() -> StorageUtil.getTokenId(main).isEmpty());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }
}
