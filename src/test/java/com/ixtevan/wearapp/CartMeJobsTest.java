package com.ixtevan.wearapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.home.MainActivity;
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartMeJobsTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /** Starts the program and taps a tab. */
    private void tab(int id) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(id);
        TestBackend.await(() -> true);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void cartTabListsGoodsByShopAndOpensShopAndGoods() {
        TestBackend.login();
        tab(R.id.tab_cart);
        RecyclerView shops = main.findViewById(R.id.recyclerview);
        TestBackend.await(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 2);
        laidOut(shops);
        View first = shops.getChildAt(0);
        assertEquals("潮衣馆", text(first, R.id.shop_name));
        RecyclerView goods = laidOut((RecyclerView) first.findViewById(R.id.recyclerview));
        View row = goods.getChildAt(0);
        assertEquals("百褶半身裙", text(row, R.id.goods_title));
        assertEquals("x2", text(row, R.id.goods_num));
        // user 1 is a member: the member price, with the plain price struck through
        assertEquals("￥116.0", text(row, R.id.goods_price));
        assertEquals("￥129.0", text(row, R.id.original_goods_price));
        assertEquals(View.VISIBLE, main.findViewById(R.id.recyclerview).getVisibility());

        row.findViewById(R.id.rl_item).performClick();
        Intent goodsPage = started();
        assertEquals(GoodsActivity.class.getName(), goodsPage.getComponent().getClassName());
        assertEquals("3", goodsPage.getStringExtra("id"));
        shops.getChildAt(1).performClick();
        Intent shopPage = started();
        assertEquals(ShopActivity.class.getName(), shopPage.getComponent().getClassName());
        assertEquals("2", shopPage.getStringExtra("shopId"));
    }

    @Test
    public void cartTabLoggedOutOffersTheLogin() {
        tab(R.id.tab_cart);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_unlogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recyclerview).getVisibility());
        main.findViewById(R.id.quick_login).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void cartTabReloadsWhenShownAgainAndShowsTheEmptyCart() {
        TestBackend.login();
        tab(R.id.tab_cart);
        RecyclerView shops = main.findViewById(R.id.recyclerview);
        TestBackend.await(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, main.findViewById(R.id.iv_empty).getVisibility());
        for (JsonObject c : TestBackend.server.state.where("carts", "userId", 1)) {
            TestBackend.server.state.delete("carts", c);
        }
        tab(R.id.tab_home);
        tab(R.id.tab_cart);
        TestBackend.await(() -> main.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
    }
}
