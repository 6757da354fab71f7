package com.ixtevan.wearapp.user;

import static com.ixtevan.wearapp.user.HelpJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.TestBackend;
import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.home.MainActivity;
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.user.userCenter.CollectActivity;
import com.ixtevan.wearapp.user.userCenter.FocusActivity;
import com.ixtevan.wearapp.user.userCenter.FootPrintActivity;
import com.ixtevan.wearapp.user.userCenter.MyFansActivity;
import com.ixtevan.wearapp.user.userCenter.SettingActivity;
import com.ixtevan.wearapp.user.userCenter.UserCenterActivity2;
import com.ixtevan.wearapp.user.userCenter.WearCircleActivity2;
import com.ixtevan.wearapp.user.userCenter.fragment.FocusBusinessFragment;
import com.ixtevan.wearapp.user.userCenter.fragment.FocusUserFragment;
import com.ixtevan.wearapp.widget.SmartTab.SmartTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Profiles, my posts, fans, follows, the shield list, footprints and favourites (jobs 27-33), logged in as user 1. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    @Before
    public void setUp() {
        TestBackend.reset();
        TestBackend.login();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static List<JsonObject> rows(String table, String field, int value) {
        return TestBackend.server.state.where(table, field, value);
    }

    static void toast(final String text) {
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
    }

    /** A click on a ButterKnife-bound view; its debouncer lets the next click through once the looper has run. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void profileOfAFanFollowsAndPraises() {
        UserCenterActivity2 profile = start(UserCenterActivity2.class, new Intent().putExtra("userId", "3"));
        final ListView posts = profile.findViewById(R.id.user_thread);
        TestBackend.await(() -> posts.getAdapter() != null);
        assertEquals("米娅", ((TextView) profile.findViewById(R.id.user_name)).getText().toString());
        assertEquals(2, posts.getAdapter().getCount());
        profile.findViewById(R.id.focus_btn).performClick();
        toast("关注成功");
        assertEquals(1, TestBackend.server.state.where("follows", "userId", 1).stream().filter(f -> f.get("followUserId").getAsInt() == 3).count());
        profile.findViewById(R.id.daily_tv).performClick();
        TestBackend.await(() -> posts.getAdapter().getCount() == 3);
        posts.getAdapter().getView(0, null, posts).findViewById(R.id.zan_lay).performClick();
        toast("点赞成功");
        assertEquals(1, rows("praises", "userId", 1).stream().filter(p -> p.get("postId").getAsInt() == 11).count());
    }

    @Test
    public void profileDeepLinkNamesTheUser() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("wearapp://user?userid=2&&type=0"));
        assertEquals(UserCenterActivity2.class.getName(), link.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        final UserCenterActivity2 profile = start(UserCenterActivity2.class, link);
        TestBackend.await(() -> ((TextView) profile.findViewById(R.id.user_name)).length() > 0);
        assertEquals("阿杰", ((TextView) profile.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void shieldListFromTheMeTabOpensTheShieldedUserAndShop() {
        for (int[] shield : new int[][]{{3, 0}, {0, 2}}) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", 1);
            row.addProperty("toUserId", shield[0]);
            row.addProperty("toAdminId", shield[1]);
            TestBackend.server.state.insert("shields", row);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(R.id.tab_me);
        TestBackend.settle();
        main.findViewById(R.id.iv_setting).performClick();
        SettingActivity setting = open(main, SettingActivity.class);
        final RecyclerView shields = setting.findViewById(R.id.recyclerview);
        TestBackend.await(() -> shields.getAdapter().getItemCount() == 2);
        String[][] details = {{UserCenterActivity2.class.getName(), "userId", "3"}, {ShopActivity.class.getName(), "shopId", "2"}};
        for (int k = 0; k < details.length; k++) {
            laidOut(shields).getChildAt(k).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.see_detail).performClick();
            Intent detail = shadowOf(setting).getNextStartedActivity();
            assertEquals(details[k][0], detail.getComponent().getClassName());
            assertEquals(details[k][2], detail.getStringExtra(details[k][1]));
        }
    }

    @Test
    public void myCirclePostsAndCommentsAreDeleted() {
        WearCircleActivity2 circle = start(WearCircleActivity2.class, new Intent());
        final ListView list = circle.findViewById(R.id.thread_lv);
        TestBackend.await(() -> list.getAdapter() != null);
        assertEquals("小林", ((TextView) circle.findViewById(R.id.user_name)).getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).findViewById(R.id.thread_delete).performClick();
        confirm();
        toast("删除成功");
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        assertEquals(null, TestBackend.server.state.find("posts", 16));
        circle.findViewById(R.id.comment_thread).performClick();
        TestBackend.await(() -> list.getAdapter().getCount() == 2 && list.getAdapter().getItem(0) != null
                && !(list.getAdapter().getItem(0) instanceof com.ixtevan.wearapp.home.bean.Thread));
        list.getAdapter().getView(0, null, list).findViewById(R.id.comment_delete).performClick();
        confirm();
        TestBackend.await(() -> rows("comments", "userId", 1).size() == 1);
    }

    @Test
    public void fanIsFollowedBack() {
        MyFansActivity fans = start(MyFansActivity.class, new Intent());
        final ListView list = fans.findViewById(R.id.fans_lv);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("米娅".equals(((TextView) row.findViewById(R.id.user_name)).getText().toString())) {
                row.findViewById(R.id.focus_btn).performClick();
            }
        }
        toast("关注成功");
        assertEquals(2, rows("follows", "userId", 1).stream().filter(f -> f.get("followUserId").getAsInt() != 0).count());
    }

    static RecyclerView tab(FocusActivity focus, Class<? extends Fragment> type) {
        for (Fragment tab : focus.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return tab.getView().findViewById(R.id.recyclerview);
            }
        }
        return null;
    }

    @Test
    public void followedShopAndUserAreUnfollowed() {
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", 1);
        follow.addProperty("followAdminId", 2);
        TestBackend.server.state.insert("follows", follow);
        FocusActivity focus = start(FocusActivity.class, new Intent());
        final RecyclerView shops = tab(focus, FocusBusinessFragment.class);
        final RecyclerView users = tab(focus, FocusUserFragment.class);
        TestBackend.await(() -> shops.getAdapter().getItemCount() == 2 && users.getAdapter().getItemCount() == 1);
        SmartTabLayout tabs = focus.findViewById(R.id.viewpagertab);
        assertEquals("关注商家(2)", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("关注用户(1)", ((TextView) tabs.getTabAt(1)).getText().toString());
        laidOut(shops).getChildAt(0).findViewById(R.id.cancel_focus).performClick();
        TestBackend.await(() -> shops.getAdapter().getItemCount() == 1);
        assertEquals("关注商家(1)", ((TextView) tabs.getTabAt(0)).getText().toString());
        laidOut(users).getChildAt(0).findViewById(R.id.cancel_focus).performClick();
        TestBackend.await(() -> users.getAdapter().getItemCount() == 0);
        assertEquals(1, rows("follows", "userId", 1).size());
    }

    @Test
    public void footprintsAreDeletedTogether() {
        FootPrintActivity footprints = start(FootPrintActivity.class, new Intent());
        final ListView days = footprints.findViewById(R.id.footprint_group);
        TestBackend.await(() -> days.getAdapter() != null);
        assertEquals(2, days.getAdapter().getCount());
        tap(footprints.findViewById(R.id.tv_right));
        tap(footprints.findViewById(R.id.all_check_lay));
        tap(footprints.findViewById(R.id.btn_delete));
        assertEquals("删除后不可恢复，是否删除这3个条目？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        confirm();
        toast("删除成功");
        TestBackend.await(() -> footprints.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertTrue(rows("footprints", "userId", 1).isEmpty());
    }

    @Test
    public void favouritesOpenAndRemove() {
        CollectActivity collect = start(CollectActivity.class, new Intent());
        final RecyclerView list = collect.findViewById(R.id.recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        laidOut(list).getChildAt(1).performClick();
        assertEquals("5", open(collect, GoodsActivity.class).getIntent().getStringExtra("id"));
        laidOut(list).getChildAt(0).findViewById(R.id.tv_delete).performClick();
        toast("删除成功");
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(5, rows("favorites", "userId", 1).get(0).get("goodsId").getAsInt());
    }
}
