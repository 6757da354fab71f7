/*
 * Robolectric tests drive MainActivity's home tab against TestBackend, which setUp resets before
 * each test, and check which screen each click starts and with which extras. Static helpers,
 * shared with HomePagesTest, do the common steps. They start the activity and wait for the sort
 * list's adapter, lay out a RecyclerView so its rows exist, and pop and check the next started
 * intent. They also build that intent into a new activity, feed an address back through the
 * activity-result path, and dispatch drag gestures. Every test calls start() first, since later
 * lookups assume the sort list is filled.
 */
package com.ixtevan.wearapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ixtevan.wearapp.home.CheckAddressActivity;
import com.ixtevan.wearapp.home.ClothActivity;
import com.ixtevan.wearapp.home.CouponCenterActivity;
import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.home.HighServiceActivity;
import com.ixtevan.wearapp.home.MainActivity;
import com.ixtevan.wearapp.home.PromotionActivity;
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.home.ThreadDetailActivity;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.user.userCenter.RechargeActivity;
import com.ixtevan.wearapp.user.userCenter.SignInActivity;
import com.ixtevan.wearapp.utils.StorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The home tab (jobs 1, 2, 30, 31): banners, slots, hot goods, nav, nearby shops, back press, links. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one begins from the backend's reset state; counts
        // asserted below, such as 8 sort entries and 3 hot goods, rely on that state.
        TestBackend.reset();
    }

    /** Starts the program and waits for the home page's index reply. */
    static MainActivity start() {
        // setup() takes the activity through create, start and resume, but the sort list gets its
        // adapter only later, so the await blocks until it is set.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.await(() -> list(main, R.id.recyclerview_sort).getAdapter() != null);
        return main;
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a RecyclerView.
     */
    static RecyclerView list(Activity activity, int id) {
        return list((RecyclerView) activity.findViewById(id));
    }

    /** Measures and lays out a list so that its rows exist. */
    static RecyclerView list(RecyclerView list) {
        // Width is fixed at 1080 while height may grow up to 20000, so the list sizes itself to
        // hold its rows and creates a child view for each one that fits; getChildAt(n) then
        // matches adapter position n only while the list is unscrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // Layout uses the measured height, so a short list is not stretched to 20000 pixels.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Pops one started intent per call, so calls must follow the order of the clicks; a click that
     * started nothing leaves null and fails with a NullPointerException. Extras come as key/value
     * pairs compared through String.valueOf, so an int extra 5 matches "5" and an absent key
     * matches "null".
     */
    static Intent started(Activity from, Class<? extends Activity> screen, String... extras) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int k = 0; k < extras.length; k += 2) {
            assertEquals(extras[k + 1], String.valueOf(intent.getExtras().get(extras[k])));
        }
        return intent;
    }

    static <T extends Activity> T open(Activity from, Class<T> screen, String... extras) {
        // Builds the new screen from the very intent the click started, so it sees the same extras
        // a real launch would.
        return Robolectric.buildActivity(screen, started(from, screen, extras)).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks an address as CheckAddressActivity returns it to the home tab. */
    static void pick(MainActivity main, String des, String lng, String lat) {
        // The location view must start CheckAddressActivity; receiveResult then hands MainActivity
        // an OK result carrying des, lng and lat as strings, as the picker would.
        main.findViewById(R.id.location).performClick();
        Intent request = started(main, CheckAddressActivity.class);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("des", des).putExtra("lng", lng).putExtra("lat", lat));
    }

    /** Drags the refresh layout's content by dy pixels (down: refresh, up at the bottom: load more). */
    static void drag(View layout, float dy) {
        // All three events share down time t and start at (100, 600); with dy = -300 the move and
        // up land at y = 300, an upward drag.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 600 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 600 + dy, 0));
    }

    static String shopName(RecyclerView shops, int row) {
        // row is a child index, so it equals the list position only while the list is unscrolled.
        return ((TextView) shops.getChildAt(row).findViewById(R.id.tv_shop_name)).getText().toString();
    }

    @Test
    public void homePageShowsItsSectionsAndOpensTheirScreens() {
        MainActivity main = start();
        // The reset backend supplies 8 sort entries and 3 hot goods.
        assertEquals(8, list(main, R.id.recyclerview_sort).getAdapter().getItemCount());
        RecyclerView hot = list(main, R.id.recyclerview);
        assertEquals(3, hot.getAdapter().getItemCount());
        hot.getChildAt(1).performClick();
        // The second hot row opens goods 5 with type 0.
        started(main, GoodsActivity.class, "id", "5", "type", "0");
        main.findViewById(R.id.iv_03).performClick();
        started(main, ShopActivity.class, "shopId", "3");
        BGABanner banner = main.findViewById(R.id.banner_pager);
        // The banner is moved to an item before its image is clicked. Item 1 opens
        // HighServiceActivity with a name extra, and item 2 opens RechargeActivity with shopId "".
        banner.setCurrentItem(1);
        banner.getItemImageView(1).performClick();
        HighServiceActivity page = open(main, HighServiceActivity.class, "name", "优质服务");
        assertEquals("优质服务", text(page, R.id.toolbar_title));
        assertEquals("http://www.shop.example/cdw/html/wordfile/highservice.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        banner.setCurrentItem(2);
        banner.getItemImageView(2).performClick();
        started(main, RechargeActivity.class, "shopId", "");
        list(main, R.id.recyclerview_sort).getChildAt(1).performClick();
        started(main, ClothActivity.class, "name", "男装", "code", "men");
        // While logged out, the seventh sort entry shows a toast and starts LoginActivity;
        // couponCentreClaimsACouponAndOpensItsShop clicks the same entry after login and gets the
        // coupon centre instead.
        list(main, R.id.recyclerview_sort).getChildAt(6).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        started(main, LoginActivity.class);
    }

    @Test
    public void seeMoreListsTheHotAndActivityGoods() {
        MainActivity main = start();
        main.findViewById(R.id.see_more).performClick();
        final PromotionActivity promotion = open(main, PromotionActivity.class);
        // Both lists must have adapters before either is laid out, so the await checks the two
        // together.
        TestBackend.await(() -> list(promotion, R.id.recyclerview_activity).getAdapter() != null
                && list(promotion, R.id.recyclerview).getAdapter() != null);
        RecyclerView hot = list(promotion, R.id.recyclerview);
        assertEquals(3, hot.getAdapter().getItemCount());
        assertEquals("已售81%", ((TextView) hot.getChildAt(1).findViewById(R.id.progress)).getText().toString());
        hot.getChildAt(1).findViewById(R.id.quickBuy).performClick();
        started(promotion, GoodsActivity.class, "id", "5");
        // The third activity row shows its current and original prices with the ￥ sign and one
        // decimal place.
        View activityRow = list(promotion, R.id.recyclerview_activity).getChildAt(2);
        assertEquals("￥79.0", ((TextView) activityRow.findViewById(R.id.cloth_price_now)).getText().toString());
        assertEquals("￥99.0", ((TextView) activityRow.findViewById(R.id.cloth_price_original)).getText().toString());
        activityRow.findViewById(R.id.quickBuy).performClick();
        started(promotion, GoodsActivity.class, "id", "11");
    }

    @Test
    public void couponCentreClaimsACouponAndOpensItsShop() {
        // Login comes before start(), so the home tab is built for a logged-in user from the first
        // frame.
        TestBackend.login();
        MainActivity main = start();
        list(main, R.id.recyclerview_sort).getChildAt(6).performClick();
        final CouponCenterActivity centre = open(main, CouponCenterActivity.class);
        // MainActivity stays usable after the centre is opened; the next started intent it records
        // is SignInActivity, from the eighth entry.
        list(main, R.id.recyclerview_sort).getChildAt(7).performClick();
        started(main, SignInActivity.class);
        TestBackend.await(() -> list(centre, R.id.recyclerview).getAdapter().getItemCount() == 5);
        RecyclerView coupons = list(centre, R.id.recyclerview);
        // The claim button shows before the claim and is GONE after it, and the backend then holds
        // exactly one userCoupons row with couponId 3.
        assertEquals(View.VISIBLE, coupons.getChildAt(2).findViewById(R.id.free_get).getVisibility());
        coupons.getChildAt(2).findViewById(R.id.free_get).performClick();
        TestBackend.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.await(() -> list(centre, R.id.recyclerview).getChildAt(2).findViewById(R.id.free_get).getVisibility() == View.GONE);
        assertEquals(1, TestBackend.server.state.where("userCoupons", "couponId", 3).size());
        // The claimed row's use button opens shop 1.
        list(centre, R.id.recyclerview).getChildAt(2).findViewById(R.id.to_use).performClick();
        started(centre, ShopActivity.class, "shopId", "1");
    }

    @Test
    public void nearbyShopsFollowThePickedAddressSortAndPage() {
        final MainActivity main = start();
        // Picking an address stores its longitude under "longitude" and triggers the nearby-shop
        // load awaited next.
        pick(main, "森系女装旁", "113.3302", "23.1201");
        TestBackend.await(() -> list(main, R.id.recyclerview_near_shop).getAdapter() != null);
        assertEquals("森系女装旁", text(main, R.id.location));
        assertEquals("113.3302", StorageUtil.getValue(main, "longitude"));
        RecyclerView shops = list(main, R.id.recyclerview_near_shop);
        assertEquals(10, shops.getAdapter().getItemCount());
        assertEquals("森系女装", shopName(shops, 0));
        // This click re-sorts the nearby shops, so a different shop comes first.
        main.findViewById(R.id.fl_goods_num).performClick();
        TestBackend.await(() -> shopName(list(main, R.id.recyclerview_near_shop), 0).equals("潮衣馆"));
        // Scrolling the refresh layout's content to the bottom makes the upward drag load more
        // instead of refreshing; the count goes from 10 to 11, so the next page adds one row.
        ScrollView content = (ScrollView) ((ViewGroup) main.findViewById(R.id.refreshLayout)).getChildAt(0);
        content.scrollTo(0, 100000);
        drag(main.findViewById(R.id.refreshLayout), -300);
        TestBackend.await(() -> list(main, R.id.recyclerview_near_shop).getAdapter().getItemCount() == 11);
    }

    @Test
    public void withoutALocationFixTheStoredAddressStaysInCharge() throws InterruptedException {
        // A first MainActivity picks and stores an address; a second one then starts with that
        // address already stored.
        pick(start(), "天河城", "113.3245", "23.1064");
        final MainActivity main = start();
        // Up to 200 rounds: each advances the main looper clock by one second and sleeps 50 ms so
        // other threads can post, stopping once HomeFragment logs 定位失败.
        for (int i = 0; i < 200 && !ShadowLog.getLogsForTag("HomeFragment").toString().contains("定位失败"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        assertTrue(ShadowLog.getLogsForTag("HomeFragment").toString().contains("定位失败"));
        // After the failed fix, the picked longitude is kept and current_longitude stays empty.
        assertEquals("113.3245", StorageUtil.getValue(main, "longitude"));
        assertEquals("", StorageUtil.getValue(main, "current_longitude"));
        // Re-sorting still loads nearby shops using the stored address alone.
        main.findViewById(R.id.fl_goods_num).performClick();
        TestBackend.await(() -> list(main, R.id.recyclerview_near_shop).getAdapter() != null);
        assertEquals("潮衣馆", shopName(list(main, R.id.recyclerview_near_shop), 0));
    }

    @Test
    public void secondBackPressWithinASecondExits() {
        MainActivity main = start();
        main.onBackPressed();
        assertEquals("再次点击一次退出程序", ShadowToast.getTextOfLatestToast());
        // Waiting 1100 ms lets the first press's one-second window lapse. The second press
        // therefore does not exit but opens a new window, and the third press, made at once,
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void sharedLinksOpenTheirScreens() {
        StorageUtil.setKeyValue(RuntimeEnvironment.getApplication(), "longitude", "113.3245");
        StorageUtil.setKeyValue(RuntimeEnvironment.getApplication(), "latitude", "23.1064");
        Intent goodsLink = new Intent(Intent.ACTION_VIEW, Uri.parse("wearapp://goods?goodsid=5&&userid=2&&type=1"));
        // resolveActivity checks that the manifest maps this scheme and host to GoodsActivity
        // before the screen is built from the link.
        assertEquals(GoodsActivity.class.getName(), goodsLink.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        final GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, goodsLink).setup().get();
        TestBackend.await(() -> "森系长裙".equals(text(goods, R.id.goods_title)));
        // Shop links carry shopid, longitude, dimension and type, joined with && as the app's
        // links are.
        Intent shopLink = new Intent(Intent.ACTION_VIEW, Uri.parse("wearapp://shop?shopid=2&&longitude=113.3&&dimension=23.1&&type=0"));
        assertEquals(ShopActivity.class.getName(), shopLink.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        final ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shopLink).setup().get();
        TestBackend.await(() -> "森系女装".equals(text(shop, R.id.shop_name)));
        // Thread links carry wearshareid and type; the content check only compares the opening
        // text.
        Intent threadLink = new Intent(Intent.ACTION_VIEW, Uri.parse("wearapp://thread?wearshareid=1&&type=1"));
        assertEquals(ThreadDetailActivity.class.getName(), threadLink.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        final ThreadDetailActivity thread = Robolectric.buildActivity(ThreadDetailActivity.class, threadLink).setup().get();
        TestBackend.await(() -> text(thread, R.id.thread_content).startsWith("周末逛街的一身"));
        // A link whose last value is left empty still opens its shop.
        final ShopActivity bare = Robolectric.buildActivity(ShopActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("wearapp://shop?shopid=2&&type="))).setup().get();
        TestBackend.await(() -> "森系女装".equals(text(bare, R.id.shop_name)));
    }
}
