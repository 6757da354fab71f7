/*
 * Drives the shop screens under Robolectric against the local test backend, checking what each
 * screen shows once its replies land and which screen or result a tap leads to. Every test starts
 * from TestBackend.reset, so server state is back at its seed, and tests that need a user call
 * TestBackend.login first. Shop pages also need located to store a position before they start.
 * Screens are built by start, which turns alternating key/value strings into intent extras.
 * TestBackend.await then idles the main looper until the replies have filled the views, laidOut
 * makes RecyclerView rows exist so they can be read and clicked, and the server state's tables are
 * read directly to confirm what a tap changed.
 */
package com.ixtevan.wearapp;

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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.home.PullDownActivity;
import com.ixtevan.wearapp.home.OrderEditActivity;
import com.ixtevan.wearapp.home.SelectAddress2Activity;
import com.ixtevan.wearapp.home.SelectDialogActivity;
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.home.ShopDetailActivity;
import com.ixtevan.wearapp.home.ShopSearchActivity;
import com.ixtevan.wearapp.home.bean.GoodSortBean;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.utils.StorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The Robolectric runner supplies the Android framework inside the JVM, so activities, dialogs and
 * toasts can be built and inspected without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Before
    public void setUp() {
        // The server is a static shared by all tests, so without this reset a follow, claimed
        // coupon or cart change from one test would still be there in the next.
        TestBackend.reset();
    }

    /**
     * Extras are read in key/value pairs: start(ShopActivity.class, "shopId", "1") gives one
     * String extra shopId = "1". An odd count makes extras[k + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent();
        for (int k = 0; k < extras.length; k += 2) {
            intent.putExtra(extras[k], extras[k + 1]);
        }
        // setup() runs the lifecycle through to a visible activity, so any requests made while the
        // page is created have already been sent when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Measures and lays out a list so that its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        // The width is fixed at 1080 and the height may grow up to 4000, so only the rows that fit
        // in 4000 px become children; past that, a child index no longer reaches every adapter
        // position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // RecyclerView creates and places its rows during layout, not measure; with the list laid
        // out from the top, getChildAt(i) is the row at adapter position i.
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(View parent, int id) {
        // An id missing from parent gives a NullPointerException here, and a view that is not a
        // TextView gives a ClassCastException, so a wrong id fails the test at once.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Stores a position, as the home tab does once it has one: the shop pages ask for their header with it. */
    private static void located() {
        // Both values are stored as Strings under the keys the shop pages read; GoodsJobsTest
        // stores its own values under the same keys for ClothActivity.
        StorageUtil.setKeyValue(RuntimeEnvironment.getApplication(), "longitude", "113.33");
        StorageUtil.setKeyValue(RuntimeEnvironment.getApplication(), "latitude", "23.11");
    }

    /** Opens a shop as its starters do (the shop id as a String under "shopId"). */
    private static ShopActivity shop(String id) {
        // This must run before the page is built, because the header is requested while the page
        // is being created.
        located();
        ShopActivity page = start(ShopActivity.class, "shopId", id);
        RecyclerView goods = page.findViewById(R.id.recyclerView_goods);
        // && binds tighter than ||, so the wait ends when the page is finishing (the unknown-shop
        // case) or when both the goods adapter and a non-empty shop name are in, because these
        // come from separate replies.
        TestBackend.await(() -> page.isFinishing() || goods.getAdapter() != null && text(page.getWindow().getDecorView(), R.id.shop_name).length() > 0);
        return page;
    }

    @Test
    public void shopPageShowsItsHeaderCategoriesGoodsAndTabs() {
        ShopActivity page = shop("1");
        View root = page.getWindow().getDecorView();
        // Name and fan count are the seeded values for shop 1.
        assertEquals("潮衣馆", text(root, R.id.shop_name));
        assertEquals("粉丝数:1", text(root, R.id.fans_num));
        RecyclerView categories = laidOut((RecyclerView) page.findViewById(R.id.recyclerView_category));
        RecyclerView goods = page.findViewById(R.id.recyclerView_goods);
        // Shop 1 is seeded with three categories; the first one's goods start with the item read
        // next.
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("纯棉圆领T恤", text(laidOut(goods).getChildAt(0), R.id.tv_good_name));
        // The list is read straight after this click with no await, so the test relies on the
        // category switch needing no further reply before the first row changes.
        categories.getChildAt(1).findViewById(R.id.category_name).performClick();
        assertEquals("碎花连衣裙", text(laidOut(goods).getChildAt(0), R.id.tv_good_name));
        goods.getChildAt(0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), next.getComponent().getClassName());
        // The row's goods id goes out as a String under "id", and it is "2" for the first item of
        // the second category.
        assertEquals("2", next.getStringExtra("id"));

        // The fine-goods tab fills a second list and hides the first; the wait is for that list's
        // adapter, which only appears once the tab has been tapped.
        page.findViewById(R.id.fine_goods).performClick();
        RecyclerView fine = page.findViewById(R.id.recyclerView_goods_2);
        TestBackend.await(() -> fine.getAdapter() != null);
        assertEquals(View.VISIBLE, fine.getVisibility());
        assertEquals(View.GONE, goods.getVisibility());
        assertEquals("碎花连衣裙", text(laidOut(fine).getChildAt(0), R.id.tv_good_name));

        page.findViewById(R.id.shop_logo).performClick();
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(PullDownActivity.class.getName(), next.getComponent().getClassName());
        // The logo passes the shop id under "id", not "shopId", which is the key PullDownActivity
        // is started with later in this class.
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void anUnknownShopSaysSoAndCloses() {
        // shop returns here because the page is already finishing, not because a header arrived.
        ShopActivity page = shop("99");
        assertEquals("没有找到对应店铺", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void followingAShopNeedsALoginThenCountsTheFan() {
        ShopActivity page = shop("2");
        // With no token stored, the follow tap starts LoginActivity rather than reaching the
        // server.
        page.findViewById(R.id.iv_focus).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        TestBackend.login();
        // A new page is opened after login so that it starts with the stored token.
        page = shop("2");
        View root = page.getWindow().getDecorView();
        assertEquals("粉丝数:1", text(root, R.id.fans_num));
        page.findViewById(R.id.iv_focus).performClick();
        TestBackend.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("粉丝数:2", text(root, R.id.fans_num));
        // The seeded follow plus the new one gives 2 rows for shop 2, matching the fan count going
        // from 1 to 2.
        assertEquals(2, TestBackend.server.state.where("follows", "followAdminId", 2).size());
        // Idling lets ButterKnife's click guard turn back on; without it the second tap on the
        // same view would be swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.iv_focus).performClick();
        TestBackend.await(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("粉丝数:1", text(root, R.id.fans_num));
        // Unfollowing deletes the row, so both the label and the table are back to 1.
        assertEquals(1, TestBackend.server.state.where("follows", "followAdminId", 2).size());
    }

    @Test
    public void aShopsCouponsAreClaimedFromItsDialog() {
        TestBackend.login();
        ShopActivity page = shop("1");
        View voucher = page.findViewById(R.id.voucher);
        // The voucher view is only shown once the shop's coupons have arrived, so the test waits
        // for it before clicking.
        TestBackend.await(() -> voucher.getVisibility() == View.VISIBLE);
        voucher.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView coupons = dialog.findViewById(R.id.recyclerview);
        TestBackend.await(() -> coupons.getAdapter() != null);
        assertEquals(2, laidOut(coupons).getAdapter().getItemCount());
        // The first coupon already shows its claimed mark; the second one does not yet.
        assertEquals(View.VISIBLE, coupons.getChildAt(0).findViewById(R.id.iv_linqu).getVisibility());
        coupons.getChildAt(1).findViewById(R.id.tv_voucher).performClick();
        TestBackend.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // laidOut runs inside the condition so every poll lays the list out again and sees the row
        // redrawn after the claim.
        TestBackend.await(() -> laidOut(coupons).getChildAt(1).findViewById(R.id.iv_linqu).getVisibility() == View.VISIBLE);
        // Exactly one userCoupons row for coupon 3 proves the tap on the second coupon was sent
        // once.
        assertEquals(1, TestBackend.server.state.where("userCoupons", "couponId", 3).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sortPanelLoadsTheShopsGroupsAndReturnsTheChosenOnes() {
        SelectDialogActivity panel = start(SelectDialogActivity.class, "shopId", "1");
        RecyclerView groups = panel.findViewById(R.id.recyclerView);
        // Waiting for exactly two groups keeps the test from reading a half-filled list.
        TestBackend.await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        // Each group row holds its own RecyclerView of values, which needs its own layout before
        // its rows exist.
        RecyclerView brands = laidOut(groups).getChildAt(1).findViewById(R.id.property_rv);
        assertEquals(2, laidOut(brands).getAdapter().getItemCount());
        brands.getChildAt(1).performClick();
        panel.findViewById(R.id.confirm).performClick();
        // Confirm sets RESULT_OK and finishes, returning the whole group list under "listData" as
        // a Serializable ArrayList.
        assertEquals(Activity.RESULT_OK, shadowOf(panel).getResultCode());
        ArrayList<GoodSortBean.DataBean> chosen = (ArrayList<GoodSortBean.DataBean>)
                shadowOf(panel).getResultIntent().getSerializableExtra("listData");
        assertEquals("品牌", chosen.get(1).getName());
        // Only the tapped value in the brand group is marked selected; its sibling stays
        // unselected.
        assertTrue(chosen.get(1).getSortList().get(1).isSelected());
        assertFalse(chosen.get(1).getSortList().get(0).isSelected());
        assertTrue(panel.isFinishing());
    }

    @Test
    public void pullDownShowsTheShopAndItsActivities() {
        // This page is keyed by "id", the key the shop logo passes.
        PullDownActivity page = start(PullDownActivity.class, "id", "1");
        RecyclerView activities = page.findViewById(R.id.recyclerview);
        TestBackend.await(() -> activities.getAdapter() != null);
        assertEquals("潮衣馆", ((TextView) page.findViewById(R.id.shop_name)).getText().toString());
        assertEquals(2, activities.getAdapter().getItemCount());
        assertEquals("满减", ((TextView) laidOut(activities).getChildAt(0).findViewById(R.id.type)).getText().toString());
    }

    @Test
    public void olderShopPageAddsGoodsToItsCartAndChecksOut() {
        TestBackend.login();
        located();
        ShopDetailActivity page = start(ShopDetailActivity.class, "shopId", "1");
        View root = page.getWindow().getDecorView();
        // The older page uses ListViews, whose rows are taken from the adapter with getView rather
        // than laid out.
        ListView categories = (ListView) page.findViewById(R.id.lv_catogary);
        ListView goods = (ListView) page.findViewById(R.id.lv_good);
        TestBackend.await(() -> goods.getAdapter() != null && text(root, R.id.shop_name).length() > 0);
        assertEquals("潮衣馆", text(root, R.id.shop_name));
        assertEquals(3, categories.getAdapter().getCount());
        // Clicks position 2 with row id 2, choosing the third category without a row view.
        categories.performItemClick(null, 2, 2);
        // getView builds a fresh row that is not attached to the list, but its click listeners
        // still reach the page.
        View row = goods.getAdapter().getView(0, null, goods);
        assertEquals("百褶半身裙", text(row, R.id.tv_name));
        row.findViewById(R.id.iv_add).performClick();
        TestBackend.await(() -> "添加购物车完成".equals(ShadowToast.getTextOfLatestToast()));
        // Cart row 1 is seeded with 2 of this goods, so one add makes it 3.
        assertEquals(3, TestBackend.server.state.find("carts", 1).get("num").getAsInt());
        page.findViewById(R.id.rl_bottom).findViewById(R.id.tv_count).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderEditActivity.class.getName(), next.getComponent().getClassName());
        // Each cart id is followed by a comma, so the single row 1 gives "1,".
        assertEquals("1,", next.getStringExtra("cartIds"));
        // Lets ButterKnife's click guard re-enable clicks before the search tap.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_search).performClick();
        assertEquals("1", shadowOf(page).getNextStartedActivity().getStringExtra("shopId"));
    }

    @Test
    public void shopSearchFindsGoodsAndAddsThemToTheCart() {
        TestBackend.login();
        ShopSearchActivity page = start(ShopSearchActivity.class, "shopId", "1");
        page.findViewById(R.id.search).performClick();
        // An empty keyword is turned away with a toast before any request goes out.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        EditText keyword = page.findViewById(R.id.et_content);
        RecyclerView goods = page.findViewById(R.id.recyclerview);
        shadowOf(page).setCurrentFocus(keyword);
        keyword.setText("T恤");
        page.findViewById(R.id.search).performClick();
        TestBackend.await(() -> goods.getAdapter() != null);
        keyword.setText("裙");
        page.findViewById(R.id.search).performClick();
        // The second search must replace the first result list, so the wait is on the new count of
        // 2.
        TestBackend.await(() -> goods.getAdapter().getItemCount() == 2);
        laidOut(goods).getChildAt(1).findViewById(R.id.add).performClick();
        TestBackend.await(() -> "添加购物车完成".equals(ShadowToast.getTextOfLatestToast()));
        // Cart row 1 goes from its seeded 2 to 3, the same goods the older shop page added to.
        assertEquals(3, TestBackend.server.state.find("carts", 1).get("num").getAsInt());
        // Goods with specs open the spec dialog for the goods tapped, after a second search too.
        goods.getChildAt(0).findViewById(R.id.add).performClick();
        // The first shown dialog that has a spec list is taken; later matches are ignored.
        ListView specs = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            specs = specs != null ? specs : (ListView) dialog.findViewById(R.id.property_type_lv);
        }
        // The copy is needed because specs is reassigned in the loop and so cannot be used in the
        // lambda.
        ListView found = specs;
        TestBackend.await(() -> found.getAdapter() != null);
        ViewGroup colours = specs.getAdapter().getView(0, null, specs).findViewById(R.id.property_rv);
        assertEquals("蓝色", ((TextView) colours.getChildAt(0)).getText().toString());
    }

    @Test
    public void anAddressIsPickedFromTheAddressBook() {
        TestBackend.login();
        SelectAddress2Activity page = start(SelectAddress2Activity.class);
        RecyclerView addresses = page.findViewById(R.id.recyclerview_can);
        TestBackend.await(() -> addresses.getAdapter() != null);
        assertEquals(2, addresses.getAdapter().getItemCount());
        laidOut(addresses).getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The second address row returns its id as the String "2" under "addressId".
        assertEquals("2", shadowOf(page).getResultIntent().getStringExtra("addressId"));
    }
}
