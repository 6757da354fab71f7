/*
 * Drives the address screens under Robolectric against TestBackend, which each test starts from a
 * reset, logged-in state. Screens are opened by building the next activity from the intent the
 * previous one started. Results from activities started for a result are handed back by hand with
 * receiveResult. Work that depends on a request goes through TestBackend.await. Each test ends by
 * checking the backend's stored rows, toasts or returned extras.
 */
package com.ixtevan.wearapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonObject;
import com.ixtevan.wearapp.home.SelectAddress2Activity;
import com.ixtevan.wearapp.user.userCenter.AddAddress2Activity;
import com.ixtevan.wearapp.user.userCenter.AddAddressActivity;
import com.ixtevan.wearapp.user.userCenter.AddressActivity;
import com.ixtevan.wearapp.user.userCenter.AreaListActivity;
import com.ixtevan.wearapp.user.userCenter.MapViewSearch2Activity;
import com.ixtevan.wearapp.user.userCenter.MapViewSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {
    @Before
    public void setUp() {
        // Reset and then login so that every test sees the same stored data; the tests rely on
        // user 1 having two addresses.
        TestBackend.reset();
        TestBackend.login();
        // Grants the location, storage and camera permissions before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Job 17, add: the book lists two addresses; a new one gets its region, a map place and is saved. */
    @Test
    public void addressBookAddsAnAddressWithRegionAndPlace() {
        // setup() takes the activity through create, start and resume.
        AddressActivity book = Robolectric.buildActivity(AddressActivity.class, new Intent()).setup().get();
        RecyclerView list = book.findViewById(R.id.recyclerview_can);
        // The list gets its adapter only after loading, so the test waits for both seeded
        // addresses to appear.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("家", ((TextView) row(list, 0).findViewById(R.id.address_tag)).getText().toString());
        book.findViewById(R.id.new_address).performClick();
        // open checks that the started intent targets the form and then builds the form from that
        // intent.
        AddAddress2Activity form = open(book, AddAddress2Activity.class);
        ((EditText) form.findViewById(R.id.et_shouhuoren)).setText("小周");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) form.findViewById(R.id.et_menpai)).setText("2 栋 301");
        // Chooses the company tag, which later shows up as "公司" in the saved row.
        form.findViewById(R.id.rb_company).performClick();

        form.findViewById(R.id.rl_city).performClick();
        // The region picker was started for a result. The test builds it from that request and
        // later delivers its result itself.
        ShadowActivity.IntentForResult areaAsk = shadowOf(form).getNextStartedActivityForResult();
        AreaListActivity area = Robolectric.buildActivity(AreaListActivity.class, areaAsk.intent).setup().get();
        RecyclerView levels = area.findViewById(R.id.recyclerView);
        for (String name : Arrays.asList("广东省", "广州市", "天河区")) {
            // Each level reloads the list, so the test waits until the first row shows the
            // expected name before clicking it.
            TestBackend.await(() -> levels.getAdapter() != null && name.equals(text(row(levels, 0), R.id.item_address)));
            row(levels, 0).findViewById(R.id.item_address).performClick();
        }
        TestBackend.await(() -> area.findViewById(R.id.confirm).getVisibility() == View.VISIBLE);
        area.findViewById(R.id.confirm).performClick();
        // Passes the picker's result code and intent to the form as its activity result.
        shadowOf(form).receiveResult(areaAsk.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("广东省广州市天河区", text(form.getWindow().getDecorView(), R.id.et_city));

        // Runs pending main-thread work before opening the map.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.rl_area).performClick();
        ShadowActivity.IntentForResult mapAsk = shadowOf(form).getNextStartedActivityForResult();
        MapViewSearch2Activity map = Robolectric.buildActivity(MapViewSearch2Activity.class, mapAsk.intent).setup().get();
        ArrayList<PoiItem> pois = new ArrayList<>(Arrays.asList(new PoiItem("1", new LatLonPoint(23.13, 113.33), "天河城", "天河路 208 号"),
                new PoiItem("2", new LatLonPoint(23.14, 113.32), "正佳广场", "天河路 228 号")));
        // Delivers a search result built from two places straight to the callback instead of
        // running a real search.
        map.onPoiSearched(PoiResult.createPagedResult(null, null, null, null, 20, 1, pois), AMapException.CODE_AMAP_SUCCESS);
        ListView poiList = map.findViewById(R.id.lv_poi);
        // Clicks the second place, which the saved row must carry through as "正佳广场" and longitude
        // 113.32.
        poiList.performItemClick(poiList.getAdapter().getView(1, null, poiList), 1, 1);
        shadowOf(form).receiveResult(mapAsk.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("正佳广场", text(form.getWindow().getDecorView(), R.id.et_area));

        form.findViewById(R.id.preserve).performClick();
        // The form finishing is taken as the sign that the save request completed.
        TestBackend.await(form::isFinishing);
        List<JsonObject> mine = TestBackend.server.state.where("addresses", "userId", 1);
        // The last row of the user's addresses is taken as the new one, and there must be three in
        // total.
        JsonObject added = mine.get(mine.size() - 1);
        assertEquals(3, mine.size());
        assertEquals("广东省 天河区 正佳广场 公司 113.32", added.get("provinceName").getAsString() + " " + added.get("countyName").getAsString()
                + " " + added.get("location").getAsString() + " " + added.get("tag").getAsString() + " " + added.get("longitude").getAsString());
    }

    /** Job 17, edit and delete: an edit that keeps the region sends its stored names; delete asks first. */
    @Test
    public void editKeepsTheStoredRegionAndDeleteRemovesTheAddress() {
        AddressActivity book = Robolectric.buildActivity(AddressActivity.class, new Intent()).setup().get();
        RecyclerView list = book.findViewById(R.id.recyclerview_can);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Opens the edit form for the second row, which the later lookup expects to be stored
        // under id 2.
        row(list, 1).findViewById(R.id.edit).performClick();
        AddAddress2Activity form = open(book, AddAddress2Activity.class);
        EditText phone = form.findViewById(R.id.et_phone);
        // Waits until the form has loaded the stored address into its fields.
        TestBackend.await(() -> "13800000001".equals(phone.getText().toString()));
        phone.setText("13800000002");
        form.findViewById(R.id.preserve).performClick();
        TestBackend.await(form::isFinishing);
        JsonObject edited = TestBackend.server.state.find("addresses", 2);
        // The region was not touched, yet the saved row must keep its province, city and county
        // names.
        assertEquals("13800000002 广东省广州市越秀区 公司", edited.get("receiverPhone").getAsString() + " " + edited.get("provinceName").getAsString()
                + edited.get("cityName").getAsString() + edited.get("countyName").getAsString() + " " + edited.get("tag").getAsString());

        // Builds a fresh form from the same intent to use its delete control, because the first
        // form has already finished.
        AddAddress2Activity again = Robolectric.buildActivity(AddAddress2Activity.class, form.getIntent()).setup().get();
        again.findViewById(R.id.tv_right).performClick();
        // Confirms the dialog by clicking the view labelled "确定".
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestBackend.await(again::isFinishing);
        assertNull(TestBackend.server.state.find("addresses", 2));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** The form's checks, in order: detail address, tag, region (the map needs the region too), phone. */
    @Test
    public void formRefusesMissingFieldsAndABadPhone() {
        // The "new" state extra opens an empty form.
        Intent intent = new Intent().putExtra("state", "new");
        AddAddress2Activity form = Robolectric.buildActivity(AddAddress2Activity.class, intent).setup().get();
        // On an empty form the first check to fail is the detail address.
        form.findViewById(R.id.preserve).performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // The map picker refuses to open before a region is chosen.
        form.findViewById(R.id.rl_area).performClick();
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
        // A fresh form with everything valid except a seven-digit phone number.
        form = Robolectric.buildActivity(AddAddress2Activity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.et_menpai)).setText("1 号");
        form.findViewById(R.id.rb_home).performClick();
        ((TextView) form.findViewById(R.id.et_city)).setText("广东省广州市");
        ((EditText) form.findViewById(R.id.et_phone)).setText("1380000");
        form.findViewById(R.id.preserve).performClick();
        assertEquals("手机号输入有误,请重输", ShadowToast.getTextOfLatestToast());
        // Nothing was saved, so the user still has two addresses.
        assertEquals(2, TestBackend.server.state.where("addresses", "userId", 1).size());
    }

    /** Job 35: the leftover picker returns a row's id; the three-level form saves a new address. */
    @Test
    public void leftoverAddressScreensWorkWithTheirExtras() {
        SelectAddress2Activity pick = Robolectric.buildActivity(SelectAddress2Activity.class, new Intent()).setup().get();
        RecyclerView list = pick.findViewById(R.id.recyclerview_can);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        // Clicking a row returns its id as the string extra "addressId".
        assertEquals("2", shadowOf(pick).getResultIntent().getStringExtra("addressId"));

        // This three-level form is opened with the state and checkType extras.
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent().putExtra("state", "new").putExtra("checkType", "orderCheck")).setup().get();
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) form.findViewById(R.id.et_menpai)).setText("5 号");
        ((EditText) form.findViewById(R.id.et_shouhuoren)).setText("小周");
        form.findViewById(R.id.rb_school).performClick();
        // Repeats the click inside await until the options picker dialog is showing, because the
        // region data has to arrive first.
        TestBackend.await(() -> {
            form.findViewById(R.id.rl_city).performClick();
            return ShadowDialog.getLatestDialog() instanceof OptionsPickerView && ShadowDialog.getLatestDialog().isShowing();
        });
        // Confirms the picker's default choice, which must give 广东省广州市天河区.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("广东省广州市天河区", text(form.getWindow().getDecorView(), R.id.et_city));
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.rl_area).performClick();
        // This form opens MapViewSearchActivity, and only the start is checked.
        assertEquals(MapViewSearchActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        form.findViewById(R.id.preserve).performClick();
        TestBackend.await(form::isFinishing);
        // The new address is expected to be stored under id 4.
        JsonObject added = TestBackend.server.state.find("addresses", 4);
        assertEquals("广东省广州市天河区 学校", added.get("provinceName").getAsString() + added.get("cityName").getAsString()
                + added.get("countyName").getAsString() + " " + added.get("tag").getAsString());
    }

    /** With no map service the place search ends in the SDK's error callback; the typed keyword stays. */
    @Test
    public void placeSearchFailsWithoutTheMapService() {
        MapViewSearch2Activity map = Robolectric.buildActivity(MapViewSearch2Activity.class,
                new Intent().putExtra("type", "addAddress").putExtra("cityName", "广州市")).setup().get();
        ((EditText) map.findViewById(R.id.et_search)).setText("天河");
        // Typing a keyword starts a search, and without the map service it ends in the "搜索失败"
        // toast.
        TestBackend.await(() -> "搜索失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("天河", ((EditText) map.findViewById(R.id.et_search)).getText().toString());
        // The keyword stays in the field and the place list stays empty.
        assertEquals(0, ((ListView) map.findViewById(R.id.lv_poi)).getAdapter().getCount());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Takes the next started intent, asserts its target class, and builds that screen through
        // setup.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static View row(RecyclerView list, int position) {
        // Lays the list out at 1080x4000 so the view holders for the wanted positions exist.
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view showing the given text under root. */
    static boolean tap(View root, String label) {
        // Searches depth first and clicks the first view in child order whose text equals the
        // label. It returns false when no view matches.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tap(((ViewGroup) root).getChildAt(i), label)) {
                return true;
            }
        }
        return false;
    }
}
