/*
 * These Robolectric tests exercise category browsing: ClassifyFragment is attached to a plain
 * FragmentActivity, and ShopListActivity is opened with the extras that a brand tap sends. The top
 * menu switches a ViewPager of category pages and a separate brand frame; taps on a category or
 * brand start ShopListActivity with an id and a sort of "category" or "brand". laidOut measures a
 * view at exactly 1080 by 1920 so RecyclerViews attach rows that can be read and clicked. The last
 * part of the first test tears a host down while the backend is held, so the replies reach
 * fragments that are no longer attached.
 */
package com.ixtevan.wearapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.home.ShopListActivity;
import com.ixtevan.wearapp.home.fragment.ClassifyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {

    @Before
    public void setUp() {
        // Resets backend data before each test so counts and ids below match the initial set.
        TestBackend.reset();
    }

    /** Lays a view out at a phone's size so that its lists hold their rows. */
    private static <T extends View> T laidOut(T view) {
        // Both sizes are EXACTLY, so the whole window gets a fixed phone size; lists inside it
        // attach as many rows as fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesAndBrandsOpenTheirShopLists() {
        // ClassifyFragment has no tab or route: it is attached to a plain host, as it would be.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and creates its views at once, so findViewById right
        // after it finds them; android.R.id.content is the activity's own content frame.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ClassifyFragment()).commitNow();
        LinearLayout menu = host.findViewById(R.id.tools);
        // The menu is filled only when the categories arrive, with one child per top category,
        // three here.
        TestBackend.await(() -> menu.getChildCount() == 3);
        assertEquals("男装", text(menu.getChildAt(1), R.id.textView));
        ViewPager pages = host.findViewById(R.id.goods);
        // Menu child index maps to pager page index: tapping child 1 moves the pager to page 1.
        menu.getChildAt(1).performClick();
        assertEquals(1, pages.getCurrentItem());
        // Going back to page 0 before layout makes the first RecyclerView found under the pager
        // the one for child 0's category.
        menu.getChildAt(0).performClick();
        View root = laidOut(host.getWindow().getDecorView());
        RecyclerView firstLevel = root.findViewById(R.id.goods).findViewById(R.id.recyclerview);
        assertEquals(2, firstLevel.getAdapter().getItemCount());
        // Layout attaches the first-level rows; row 1 holds its own nested RecyclerView of
        // second-level categories.
        View dresses = laidOut(firstLevel).getChildAt(1);
        assertEquals("裙装", text(dresses, R.id.tv_title));
        ((RecyclerView) dresses.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("121", next.getStringExtra("id"));
        assertEquals("category", next.getStringExtra("sort"));

        // The brand tab fills brand_frame only when its reply comes, so the wait is for its list
        // to exist.
        host.findViewById(R.id.brand).performClick();
        TestBackend.await(() -> host.findViewById(R.id.brand_frame).findViewById(R.id.recyclerview) != null);
        RecyclerView brands = host.findViewById(R.id.brand_frame).findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, host.findViewById(R.id.brand_frame).getVisibility());
        assertEquals(3, brands.getAdapter().getItemCount());
        // The brand rows only exist after the window is laid out again with the brand frame shown.
        laidOut(root);
        assertEquals("森系", text(brands.getChildAt(0), R.id.item_title_name));
        // A brand row sends the brand's id, "7", with sort "brand"; this test does not check which
        // class is started.
        brands.getChildAt(0).performClick();
        next = shadowOf(host).getNextStartedActivity();
        assertEquals("7", next.getStringExtra("id"));
        assertEquals("brand", next.getStringExtra("sort"));

        // Left before the categories and brands arrive (the stand-in holds its replies until then):
        // they land on detached fragments.
        ActivityController<FragmentActivity> left = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Replies that synchronize on the same state object cannot be made until this block exits,
        // which is after the activity is destroyed.
        synchronized (TestBackend.server.state) {
            left.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ClassifyFragment()).commitNow();
            // Running the main looper lets the fragment's startup work post its requests while the
            // lock is still held.
            shadowOf(Looper.getMainLooper()).idle();
            // Goes through the lifecycle in its usual order, pause then stop then destroy, before
            // any reply can be delivered.
            left.pause().stop().destroy();
        }
        // Lets the held replies finish; the test passes only if delivering them to the detached
        // fragments throws nothing.
        TestBackend.settle();
    }

    @Test
    public void aBrandsShopsListTheirGoodsOfThatBrand() {
        // The same extras a brand tap produced above: id "7" with sort "brand".
        Intent intent = new Intent().putExtra("id", "7").putExtra("sort", "brand");
        ShopListActivity list = Robolectric.buildActivity(ShopListActivity.class, intent).setup().get();
        RecyclerView shops = list.findViewById(R.id.recyclerview);
        // The adapter is set only once the shop reply arrives, two shops for this brand.
        TestBackend.await(() -> shops.getAdapter() != null);
        assertEquals(2, shops.getAdapter().getItemCount());
        // Layout of the whole window attaches the shop rows so getChildAt returns them.
        View root = laidOut(list.getWindow().getDecorView());
        View second = shops.getChildAt(1);
        assertEquals("森系女装", text(second, R.id.tv_shop_name));
        // Each shop row loads its goods by a request of its own, so this nested list gets its
        // adapter later than the shop list does.
        RecyclerView goods = second.findViewById(R.id.recyclerview_goods);
        TestBackend.await(() -> goods.getAdapter() != null);
        assertEquals(2, goods.getAdapter().getItemCount());
        // A second layout attaches the goods rows that arrived after the first one.
        laidOut(root);
        assertEquals("亚麻衬衫", text(goods.getChildAt(0), R.id.item_goods_name));
        goods.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), next.getComponent().getClassName());
        // The goods id is passed as a String extra, "4" for the first goods of the second shop.
        assertEquals("4", next.getStringExtra("id"));
        // A tap on the shop row outside its goods list opens the shop with shopId "2".
        second.performClick();
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("shopId"));
    }
}
