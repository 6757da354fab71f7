/*
 * Robolectric tests cover the screens the home tab opens: search with its hot tags and history,
 * the message centre, and a category nav page. They reuse HomeJobsTest's helpers to start
 * MainActivity, lay out lists, check started intents and open them. They add a recursive
 * click-by-text for dialog buttons, a ListView row lookup and a leftward pull gesture. Each test
 * starts from a reset TestBackend; the message-centre and nav-page tests log in first.
 */
package com.ixtevan.wearapp;

import static com.ixtevan.wearapp.HomeJobsTest.list;
import static com.ixtevan.wearapp.HomeJobsTest.open;
import static com.ixtevan.wearapp.HomeJobsTest.start;
import static com.ixtevan.wearapp.HomeJobsTest.started;
import static com.ixtevan.wearapp.HomeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtevan.wearapp.home.ClothActivity;
import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.home.MainActivity;
import com.ixtevan.wearapp.home.MessageCenterActivity2;
import com.ixtevan.wearapp.home.SearchActivity;
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.user.userCenter.OrderDetailActivity;
import com.ixtevan.wearapp.utils.StorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens the home tab opens (jobs 3, 4, 5): search with history, the message centre, a nav page. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /** Clicks the view under root that shows this text. */
    static boolean click(View root, String label) {
        // A depth-first search; dialog buttons are TextViews, so they match by label. A match
        // whose performClick returns false counts as not found, and the search goes on to the next
        // sibling.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void searchFindsShopsAndKeepsAHistory() {
        MainActivity main = start();
        // Clicking the home title opens SearchActivity.
        main.findViewById(R.id.toolbar_title).performClick();
        final SearchActivity search = open(main, SearchActivity.class);
        TestBackend.await(() -> list(search, R.id.recyclerview_hot).getAdapter() != null);
        search.findViewById(R.id.search).performClick();
        // Searching with an empty field only shows a toast and starts nothing.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        list(search, R.id.recyclerview_hot).getChildAt(1).findViewById(R.id.item_hot_search).performClick();
        assertEquals("连衣裙", text(search, R.id.et_content));
        ((EditText) search.findViewById(R.id.et_content)).setText("裙");
        // Idling runs the work that setText posts on the main looper before the search is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.search).performClick();
        TestBackend.await(() -> list(search, R.id.recyclerview).getAdapter() != null);
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_tag).getVisibility());
        RecyclerView shops = list(search, R.id.recyclerview);
        assertEquals(3, shops.getAdapter().getItemCount());
        assertEquals("潮衣馆", rowText(shops, 1, R.id.tv_shop_name));
        // Each shop row fills its own nested goods list later than the outer list, so the await
        // targets the nested adapter.
        TestBackend.await(() -> ((RecyclerView) list(search, R.id.recyclerview).getChildAt(1)
                .findViewById(R.id.recyclerview_goods)).getAdapter() != null);
        // The nested list is laid out separately, because the outer layout alone leaves its rows
        // without views.
        RecyclerView goods = list((RecyclerView) list(search, R.id.recyclerview).getChildAt(1).findViewById(R.id.recyclerview_goods));
        assertEquals(2, goods.getAdapter().getItemCount());
        goods.getChildAt(1).performClick();
        started(search, GoodsActivity.class, "id", "3", "type", "0");
        list(search, R.id.recyclerview).getChildAt(1).performClick();
        started(search, ShopActivity.class, "shopId", "1");

        EditText content = search.findViewById(R.id.et_content);
        content.setText("T恤");
        shadowOf(search).setCurrentFocus(content);
        // The keyboard's search action runs the same search as the button.
        content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.await(() -> list(search, R.id.recyclerview).getAdapter().getItemCount() == 2
                && ((RecyclerView) list(search, R.id.recyclerview).getChildAt(1).findViewById(R.id.recyclerview_goods)).getAdapter() != null);
        assertEquals("潮衣馆", rowText(list(search, R.id.recyclerview), 1, R.id.tv_shop_name));
        goods = list((RecyclerView) list(search, R.id.recyclerview).getChildAt(1).findViewById(R.id.recyclerview_goods));
        assertEquals("纯棉圆领T恤", rowText(goods, 0, R.id.item_goods_name));
        assertEquals(1, goods.getAdapter().getItemCount());
        RecyclerView history = list(search, R.id.recyclerview_history);
        // History lists the newest term first: "T恤" at row 0 and "裙" at row 1.
        assertEquals("T恤", rowText(history, 0, R.id.item_name));
        history.getChildAt(1).findViewById(R.id.item_name).performClick();
        assertEquals("裙", text(search, R.id.et_content));
        // Deleting row 0 removes one term; clearing asks for confirmation in a dialog, then
        // empties the list and hides the history block.
        history.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals(1, list(search, R.id.recyclerview_history).getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.clear).performClick();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(0, list(search, R.id.recyclerview_history).getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.rl_history).getVisibility());
    }

    /** A row of the message list, as the list shows it. */
    static View row(MessageCenterActivity2 centre, int position) {
        // The list is measured at exactly 4000 pixels, so it creates child views for the rows that
        // fit, and child n matches position n while unscrolled.
        ListView list = centre.findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    @Test
    public void messageCentreOpensMarksAndDeletesMessages() {
        TestBackend.login();
        final MainActivity main = start();
        // After login the unread badge becomes visible and shows 3.
        TestBackend.await(() -> main.findViewById(R.id.unread_num).getVisibility() == View.VISIBLE);
        assertEquals("3", text(main, R.id.unread_num));
        main.findViewById(R.id.iv_sign).performClick();
        final MessageCenterActivity2 centre = open(main, MessageCenterActivity2.class);
        TestBackend.await(() -> ((ListView) centre.findViewById(R.id.recyclerview)).getAdapter() != null);
        assertEquals(5, ((ListView) centre.findViewById(R.id.recyclerview)).getAdapter().getCount());
        assertEquals("订单已送达", ((TextView) row(centre, 3).findViewById(R.id.message_describe)).getText().toString());
        // Clicking the fourth row opens order 4 and makes the backend mark message 2 as read.
        row(centre, 3).performClick();
        started(centre, OrderDetailActivity.class, "orderId", "4");
        TestBackend.await(() -> "1".equals(TestBackend.server.state.find("messages", 2).get("isRead").getAsString()));
        // A long press on the first row asks for confirmation; confirming drops the count from 5
        // to 4 and removes message 5 from the backend.
        row(centre, 0).performLongClick();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        TestBackend.await(() -> ((ListView) centre.findViewById(R.id.recyclerview)).getAdapter().getCount() == 4);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, TestBackend.server.state.find("messages", 5));
    }

    @Test
    public void navPageShowsCardsAndShopsAndFavouritesACard() {
        TestBackend.login();
        MainActivity main = start();
        // An address is picked first, so a location is stored before the nav page loads.
        HomeJobsTest.pick(main, "天河城", "113.3245", "23.1064");
        list(main, R.id.recyclerview_sort).getChildAt(0).performClick();
        final ClothActivity cloth = open(main, ClothActivity.class, "name", "女装", "code", "women");
        TestBackend.await(() -> list(cloth, R.id.recyclerView_big).getAdapter() != null
                && list(cloth, R.id.shop_recyclerview).getAdapter() != null);
        assertEquals("女装", text(cloth, R.id.toolbar_title));
        assertEquals(5, list(cloth, R.id.recyclerView_big).getAdapter().getItemCount());
        assertEquals(2, list(cloth, R.id.shop_recyclerview).getAdapter().getItemCount());
        // The tag overlay shows on first open; confirming hides it and stores IsFirst as true.
        assertEquals(View.VISIBLE, cloth.findViewById(R.id.rl_tag).getVisibility());
        cloth.findViewById(R.id.confirm).performClick();
        assertEquals(View.GONE, cloth.findViewById(R.id.rl_tag).getVisibility());
        assertTrue(StorageUtil.getBoolean(cloth, "IsFirst", false));

        list(cloth, R.id.recyclerView_big).getChildAt(0).findViewById(R.id.ll_collect).performClick();
        TestBackend.await(() -> "收藏商品成功".equals(ShadowToast.getTextOfLatestToast()));
        // The favourite lands in the backend, which then holds 3 favourites for user 1.
        assertEquals(3, TestBackend.server.state.where("favorites", "userId", 1).size());
        list(cloth, R.id.recyclerView_big).getChildAt(0).performClick();
        started(cloth, GoodsActivity.class, "id", "1", "type", "1");
        list(cloth, R.id.shop_recyclerview).getChildAt(1).performClick();
        started(cloth, ShopActivity.class, "shopId", "2");

        RecyclerView cards = list(cloth, R.id.recyclerView_big);
        // Scrolling to the last of the 5 cards and laying out again puts the list's end on screen,
        // so the pull asks for more and gets only the no-more-data toast.
        cards.scrollToPosition(4);
        list(cloth, R.id.recyclerView_big);
        pullLeft(cloth.findViewById(R.id.pull_group));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // Eleven shops and fourteen cards: loading the second page of shops leaves the cards on
        // their first page, so pulling the cards still loads their second.
        for (int i = 0; i < 9; i++) {
            // Each round copies shop 1 as a new shop and adds a copy of goods 1 tied to it through
            // adminId, giving 2 + 9 = 11 shops and 5 + 9 = 14 cards.
            JsonObject shop = TestBackend.server.state.insert("shops", TestBackend.server.state.find("shops", 1).deepCopy());
            JsonObject goods = TestBackend.server.state.find("goods", 1).deepCopy();
            goods.addProperty("adminId", shop.get("id").getAsInt());
            TestBackend.server.state.insert("goods", goods);
        }
        // A new ClothActivity from the same intent loads the enlarged data.
        final ClothActivity more = Robolectric.buildActivity(ClothActivity.class, cloth.getIntent()).setup().get();
        TestBackend.await(() -> list(more, R.id.recyclerView_big).getAdapter() != null
                && list(more, R.id.shop_recyclerview).getAdapter() != null);
        // The first page shows 10 of the 11 shops; the drag at the bottom loads the eleventh.
        assertEquals(10, list(more, R.id.shop_recyclerview).getAdapter().getItemCount());
        ((ViewGroup) more.findViewById(R.id.refreshLayout)).getChildAt(0).scrollTo(0, 20000);
        HomeJobsTest.drag(more.findViewById(R.id.refreshLayout), -300);
        TestBackend.await(() -> list(more, R.id.shop_recyclerview).getAdapter().getItemCount() == 11);
        // Card 9 is the tenth card, the last one the list holds at that point, so pulling left
        // from there loads the rest up to 14.
        list(more, R.id.recyclerView_big).scrollToPosition(9);
        list(more, R.id.recyclerView_big);
        pullLeft(more.findViewById(R.id.pull_group));
        TestBackend.await(() -> list(more, R.id.recyclerView_big).getAdapter().getItemCount() == 14);
    }

    private static void pullLeft(View pull) {
        // Swipes from x = 900 to x = 100 at height 100 in two moves, so the view first sees a move
        // past its touch slop and then the full distance before the up event.
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 600, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
