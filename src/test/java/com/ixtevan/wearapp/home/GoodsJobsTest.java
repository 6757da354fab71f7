/*
 * Exercises the goods page under Robolectric against the test backend: its detail header and
 * pictures, favourites, the spec dialog and cart, the cart sheet and the flash-sale countdown.
 * setUp resets the server and adds a second cart row, so user 1's cart for shop 1 holds two lines.
 * open builds the page for a goods id and waits for a title or a toast, and tap idles the main
 * looper around each click so ButterKnife's click guard lets it through. cartNum and server.state
 * show what reached the server. The static helpers text, tap, withText, awaitToast and
 * secondCartRow are shared with OrderPayJobsTest.
 */
package com.ixtevan.wearapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.TestBackend;
import com.ixtevan.wearapp.dialog.GoodsDialog1;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.utils.StorageUtil;

import cn.bingoogolapple.bgabanner.BGABanner;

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

import java.util.concurrent.TimeUnit;

/** Jobs 6-9 of the goods page (GoodsActivity), opened with the extras HomeFragment's hot list gives. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    /**
     * Kept so a test can drive the page's lifecycle after open, as the favourites test does with
     * pause and resume.
     */
    private ActivityController<GoodsActivity> controller;
    /**
     * Always the page built by the latest open; opening another goods replaces it.
     */
    private GoodsActivity goods;

    @Before
    public void setUp() {
        TestBackend.reset();
        // Must come after reset, because reset restores the seed and would drop this row.
        secondCartRow();
    }

    /** Puts goods 1 (white, M) beside the seeded goods 3 in user 1's cart of shop 1. */
    static void secondCartRow() {
        // Gson's fromJson accepts the unquoted names and single quotes here. sku is matched as an
        // exact string by cartNum, so '1,3' and '2,3' are separate cart rows.
        TestBackend.server.state.insert("carts", new Gson().fromJson("{userId: 1, adminId: 1, goodsId: 1, num: 1, sku: '1,3'}", JsonObject.class));
    }

    private void open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("id", id).putExtra("type", "0");
        // Clearing toasts makes the wait below ignore a toast left from earlier in the same test,
        // which matters when open is called twice.
        ShadowToast.reset();
        controller = Robolectric.buildActivity(GoodsActivity.class, intent).setup();
        goods = controller.get();
        // An unknown id never fills the title but does show a toast, so either one ends the wait.
        TestBackend.await(() -> text(goods, R.id.goods_title).length() > 0 || ShadowToast.getTextOfLatestToast() != null);
    }

    static String text(Object from, int id) {
        // Accepts a Dialog, View or Activity; anything else fails the Activity cast with a
        // ClassCastException.
        View view = from instanceof Dialog ? ((Dialog) from).findViewById(id) : from instanceof View ? ((View) from).findViewById(id)
                : ((android.app.Activity) from).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Taps a view, after letting ButterKnife's click guard re-enable clicks. */
    static void tap(View view) {
        // The first idle runs the posted task that re-enables clicks, and the second runs whatever
        // the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        tap(goods.findViewById(id));
    }

    private Intent next(Class<?> screen) {
        Intent intent = shadowOf(goods).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Depth-first and in order, returning the first view whose whole text equals text, or null if
     * none does.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void awaitToast(String text) {
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** How many of this goods in this spec user 1 has in the cart. */
    private static int cartNum(int goodsId, String sku) {
        // Rows are filtered by goodsId first, then by user 1 and the exact sku. The first match is
        // returned and a missing row reads as 0, so a deleted row shows up as 0.
        for (JsonObject row : TestBackend.server.state.where("carts", "goodsId", goodsId)) {
            if (row.get("userId").getAsInt() == 1 && sku.equals(row.get("sku").getAsString())) {
                return row.get("num").getAsInt();
            }
        }
        return 0;
    }

    /** Opens the spec dialog from add_cart and taps the given value of each of the two specs. */
    private GoodsDialog1 pickSpec(int first, int second) {
        tap(R.id.add_cart);
        // The loop keeps the last GoodsDialog1 shown, so a dialog from an earlier pick is passed
        // over; if none was shown, dialog stays null and the next line fails.
        GoodsDialog1 dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof GoodsDialog1) {
                dialog = (GoodsDialog1) shown;
            }
        }
        ViewGroup rows = dialog.findViewById(R.id.property_type_lv);
        // The dialog asks for its specs twice (built by hand, then again on show): let both replies land.
        TestBackend.settle();
        // The goods must have exactly two spec rows; first and second are child indexes within
        // each row's values.
        assertEquals(2, rows.getChildCount());
        tap(((ViewGroup) rows.getChildAt(0).findViewById(R.id.property_rv)).getChildAt(first));
        tap(((ViewGroup) rows.getChildAt(1).findViewById(R.id.property_rv)).getChildAt(second));
        return dialog;
    }

    @Test
    public void detailShowsPricesCountdownRatingAndOpensPicturesEvaluationsShopDialerAndShare() {
        TestBackend.login();
        open("1");
        // The expected low end of the range equals 59.0 × 0.8 = 47.2.
        assertEquals("￥47.2-59.0", text(goods, R.id.good_price));
        assertEquals("会员价:53.0", text(goods, R.id.member_good_price));
        assertEquals("夏日特惠 8.0折", text(goods, R.id.tv_activity_name));
        assertEquals("好评率91.0%", text(goods, R.id.good_evaluate));
        assertEquals("潮衣馆", text(goods, R.id.tv_shop_name));
        // Moving the clock on by a second lets the countdown tick at least once and fill the day
        // field.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(text(goods, R.id.secKill_day).isEmpty());

        BGABanner banner = (BGABanner) goods.findViewById(R.id.banner_good);
        banner.setCurrentItem(1);
        banner.getItemView(1).performClick();
        Intent photos = next(PhotoViewActivity.class);
        // The banner passes the tapped index as currPos; building the photo page from that intent
        // shows both pictures, starting at index 1.
        assertEquals(1, photos.getIntExtra("currPos", 0));
        ViewPager pager = Robolectric.buildActivity(PhotoViewActivity.class, photos).setup().get().findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        tap(R.id.good_evaluate);
        assertEquals("1", next(GoodsEvaluateActivity.class).getStringExtra("goodId"));
        tap(R.id.go_shop_btn);
        assertEquals("1", next(ShopActivity.class).getStringExtra("shopId"));
        tap(R.id.connect_company);
        // The contact dialog is searched by button text, because its views have no ids used here.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫"));
        Intent dial = shadowOf(goods).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-88880001", dial.getDataString());
        tap(R.id.iv_right);
        // Under the test runner the share tap ends in this failure toast.
        assertEquals("WEIXIN 分享失败啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteNeedsLoginThenAddsAndRemovesTheGoods() {
        open("1");
        tap(R.id.iv_collect);
        // With no login, the favourite tap shows the login toast and starts LoginActivity instead
        // of asking the server.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        next(LoginActivity.class);
        TestBackend.login();
        // Pausing and resuming makes the page reload with the token just stored; the wait is for
        // the cart total before the next tap.
        controller.pause().resume();
        TestBackend.await(() -> text(goods, R.id.tv_totle_money).length() > 0);
        tap(R.id.iv_collect);
        awaitToast("收藏成功");
        // Goods 1 already has one seeded favourite, so adding one makes 2 rows and size - 1 is 1;
        // cancelling brings it back to 1.
        assertEquals(1, TestBackend.server.state.where("favorites", "goodsId", 1).size() - 1);
        tap(R.id.collect_tag);
        awaitToast("取消收藏");
        assertEquals(1, TestBackend.server.state.where("favorites", "goodsId", 1).size());

        StorageUtil.setKeyValue(goods, "longitude", "113.32");
        StorageUtil.setKeyValue(goods, "latitude", "23.12");
        // The list page reads the position stored just above; its card favourite toggles on the
        // first tap and off on the second.
        Intent nav = new Intent(goods, ClothActivity.class).putExtra("name", "女装").putExtra("code", "women");
        ClothActivity cloth = Robolectric.buildActivity(ClothActivity.class, nav).setup().get();
        RecyclerView cards = cloth.findViewById(R.id.recyclerView_big);
        TestBackend.await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 1 && cards.getChildCount() > 0);
        tap(cards.getChildAt(0).findViewById(R.id.ll_collect));
        awaitToast("收藏商品成功");
        tap(cards.getChildAt(0).findViewById(R.id.ll_collect));
        awaitToast("取消收藏成功");
    }

    @Test
    public void addsTheGoodsToTheCartWithAChosenSpecAndQuantityOrWithout() {
        TestBackend.login();
        open("1");
        GoodsDialog1 dialog = pickSpec(1, 0);
        // Picking value 1 of the first spec and value 0 of the second gives stock 25 and price
        // 59.0.
        TestBackend.await(() -> text(dialog, R.id.good_kucun).equals("库存:25"));
        assertEquals("￥59.0", text(dialog, R.id.good_price));
        // The amount view's third child raises the quantity from 1 to 2.
        tap(((ViewGroup) dialog.findViewById(R.id.amount_view)).getChildAt(2));
        tap(dialog.findViewById(R.id.confirm));
        awaitToast("添加购物车完成");
        // The new spec "2,3" makes a new row with 2, separate from the seeded "1,3" row.
        assertEquals(2, cartNum(1, "2,3"));
        // The badge reads 3 once the cart holds three rows, as it reads 2 with the two seeded
        // rows.
        TestBackend.await(() -> text(goods, R.id.bv_unm).equals("3"));
        assertFalse(dialog.isShowing());

        open("3");
        tap(R.id.add_cart);
        awaitToast("添加购物车完成");
        // Goods 3 has no specs, so add_cart adds at once with an empty sku, taking its row from 2
        // to 3.
        TestBackend.await(() -> cartNum(3, "") == 3);
    }

    @Test
    public void sheetChangesQuantitiesSelectsClearsAndChecksOut() {
        TestBackend.login();
        open("3");
        // 285.0 is 2 × 116.0 for goods 3 plus 53.0 for goods 1.
        TestBackend.await(() -> text(goods, R.id.tv_totle_money).equals("285.0元"));
        assertEquals("2", text(goods, R.id.bv_unm));
        tap(R.id.ll_shopcar);
        ViewGroup list = (ViewGroup) goods.findViewById(R.id.lv_product);
        TestBackend.await(() -> list.getChildCount() == 2);
        tap(list.getChildAt(0).findViewById(R.id.iv_add));
        awaitToast("加1成功");
        assertEquals(3, cartNum(3, ""));
        // Adding one more goods 3 gives 3 × 116.0 + 53.0 = 401.0.
        assertEquals("401.0元", text(goods, R.id.tv_totle_money));
        tap(list.getChildAt(1).findViewById(R.id.iv_remove));
        TestBackend.await(() -> list.getChildCount() == 1);
        // Removing the second row deletes the goods 1 row on the server, and cartNum then finds
        // none.
        assertEquals(0, cartNum(1, "1,3"));

        // Unchecking all leaves nothing to check out, so tvCount shows a toast; checking all again
        // lets it start the order page.
        tap(goods.findViewById(R.id.checked_all));
        tap(goods.tvCount);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        tap(goods.findViewById(R.id.checked_all));
        tap(goods.tvCount);
        Intent order = next(OrderEditActivity.class);
        assertEquals("1", order.getStringExtra("shopId"));
        // Only cart row 1 is left after the removal, giving "1,".
        assertEquals("1,", order.getStringExtra("cartIds"));

        tap(goods.findViewById(R.id.clear));
        // Clearing asks first; only the dialog's confirm button empties the cart and closes the
        // sheet.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        awaitToast("购物车已清空");
        assertEquals(0, cartNum(3, ""));
        assertFalse(goods.bottomSheetLayout.isSheetShowing());
    }

    @Test
    public void flashSaleCountdownClosesThePageAtZero() {
        // The flash sale is set to end 1.5 s from now, and idling the looper for 3 s moves past
        // that end.
        TestBackend.server.state.find("goods", 1).addProperty("discountEnd", System.currentTimeMillis() + 1500);
        open("1");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(goods.isFinishing());
    }

    @Test
    public void addingChecksTheSpecStockAndTheLoadedDetail() {
        TestBackend.login();
        open("1");
        GoodsDialog1 dialog = pickSpec(1, 1);
        // Value 1 in both specs has stock 0, so confirm is refused locally with a toast and the
        // cart is left alone.
        TestBackend.await(() -> text(dialog, R.id.good_kucun).equals("库存:0"));
        tap(dialog.findViewById(R.id.confirm));
        assertEquals("库存为0", ShadowToast.getTextOfLatestToast());
        // The stock of the third sku on the server is raised to 1, and the next spec tap shows it,
        // so the dialog asks the server again.
        TestBackend.server.state.find("goods", 1).getAsJsonArray("skus").get(2).getAsJsonObject().addProperty("inventory", 1);
        tap(((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.property_type_lv)).getChildAt(1).findViewById(R.id.property_rv)).getChildAt(0));
        TestBackend.await(() -> text(dialog, R.id.good_kucun).equals("库存:1"));
        tap(((ViewGroup) dialog.findViewById(R.id.amount_view)).getChildAt(2));
        tap(dialog.findViewById(R.id.confirm));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // A quantity of 2 against stock 1 is refused, and goods 1 "1,3" keeps the 1 that
        // secondCartRow put there.
        assertEquals(1, cartNum(1, "1,3"));

        open("99");
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        tap(R.id.add_cart);
        // With no detail loaded for goods 99, add_cart ends in the request-error toast.
        assertEquals("数据请求异常", ShadowToast.getTextOfLatestToast());
    }
}
