/*
 * Drives the refund, after-sale, complaint and evaluation screens against TestBackend, which is
 * reset and logged in before each test. Helpers start a screen with string extras, choose a reason
 * from a dialog list, drop an image into Pictures and tap the grid's add tile, and read row text
 * once the main looper is idle. OrderScreensTest imports start, text, order and rowText from here.
 * Each test acts through clicks, waits with TestBackend.await for the screen to finish or a value
 * to appear, then reads the stored records through server.state.find.
 */
package com.ixtevan.wearapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtevan.wearapp.home.PhotoViewActivity;
import com.ixtevan.wearapp.user.userCenter.AfterSaleDetailActivity;
import com.ixtevan.wearapp.user.userCenter.ApplyAfterSaleActivity;
import com.ixtevan.wearapp.user.userCenter.ComplaintActivity;
import com.ixtevan.wearapp.user.userCenter.EvaluateActivity;
import com.ixtevan.wearapp.user.userCenter.OrderEvaluateActivity;
import com.ixtevan.wearapp.user.userCenter.RefundActivity;
import com.ixtevan.wearapp.user.userCenter.RefundDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Orders: refund, after-sale, their progress and the evaluation pages, from the extras their starters give. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Before
    public void setUp() {
        // Reset comes before login: tests change order states and add records, so without a fresh
        // start each test would depend on which tests ran before it.
        TestBackend.reset();
        TestBackend.login();
    }

    /** Starts a screen with the extras (name, value, ...) its starter gives. */
    static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras are read in pairs, extras[i] the name and extras[i + 1] its value; an odd count
        // throws ArrayIndexOutOfBoundsException on the unpaired name. Every value goes in as a
        // String.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() runs the lifecycle through resume, so findViewById works on the returned
        // activity right away.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException when the id is not a TextView, and NullPointerException when
        // the screen has no such view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JsonObject order(int id) {
        // complaintRetriedAfterAFailureSendsItsPhotoOnce changes the object returned here and
        // relies on the backend seeing that change.
        return TestBackend.server.state.find("orders", id);
    }

    /** Opens the screen's reason dialog and picks the reason at index once the reasons have landed. */
    static void pickReason(Activity activity, int opener, int index) {
        // Runs the main looper's queued startup work before the tap, so the opener's click is
        // handled on a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(opener).performClick();
        // The reason list lives in the newest dialog, and its adapter fills when the reply lands.
        // await waits for the three seeded reasons; with a different count the condition never
        // turns true.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.reason_lv);
        TestBackend.await(() -> list.getAdapter().getCount() == 3);
        // A fresh row view is built with getView and its reason_ll child is clicked, rather than
        // the ListView, so the row's own click handling runs.
        list.getAdapter().getView(index, null, list).findViewById(R.id.reason_ll).performClick();
    }

    /** Puts a small image in the device's Pictures folder and taps the camera tile, the grid's last cell. */
    static void addPhoto(Activity activity) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The same file name is written each call, so a second addPhoto overwrites the image
        // instead of adding a new one.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView grid = activity.findViewById(R.id.pic_gv);
        shadowOf(Looper.getMainLooper()).idle();
        // The last child is the add tile. After one pick the grid holds the photo plus the tile,
        // so the count is 2, and a second call still expects 2.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    /** The text of a view in row `row` of a laid-out list. */
    static String rowText(RecyclerView list, int row, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts laid-out children, so row is a position among the rows on screen, not
        // an adapter position; idling first lets the list lay them out.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void refundWithAPhotoGoesToReview() throws IOException {
        RefundActivity activity = start(RefundActivity.class, "orderId", "3", "member", "1", "payType", "wallet");
        // Index 1 in the dialog ends up stored as reasonId 2 in the refund record checked below.
        pickReason(activity, R.id.refund_reason, 1);
        assertEquals("拍错了/多拍了", text(activity, R.id.reason_content));
        // The refund amount arrives in its own reply, so the test waits for it before filling in
        // the rest.
        TestBackend.await(() -> text(activity, R.id.refund_money).equals("￥304.0"));
        ((EditText) activity.findViewById(R.id.refund_description)).setText("不需要了");
        addPhoto(activity);
        // picking again answers with the same photo, which stays once
        addPhoto(activity);
        // Submitting finishes the screen and moves order 3 to state 9. It adds refund record 2
        // with a single image, although addPhoto ran twice.
        activity.findViewById(R.id.refund_commit).performClick();
        TestBackend.await(activity::isFinishing);
        assertEquals("提交成功，正在审核中", ShadowToast.getTextOfLatestToast());
        assertEquals("9", order(3).get("orderState").getAsString());
        JsonObject refund = TestBackend.server.state.find("refunds", 2);
        assertEquals(2, refund.get("reasonId").getAsInt());
        assertEquals(1, refund.getAsJsonArray("images").size());
    }

    @Test
    public void afterSaleRequestGoesToReview() throws IOException {
        // Same flow for an after-sale request on order 4: the first reason, the amount, a remark
        // and the same photo twice, ending in state 15 and service record 2 with one image.
        ApplyAfterSaleActivity activity = start(ApplyAfterSaleActivity.class, "orderId", "4", "member", "1", "payType", "alipay");
        pickReason(activity, R.id.select_after_sale_reason, 0);
        TestBackend.await(() -> text(activity, R.id.refund_money).equals("￥179.0"));
        ((EditText) activity.findViewById(R.id.detail_reason)).setText("尺码偏小");
        addPhoto(activity);
        addPhoto(activity);
        activity.findViewById(R.id.submit_apply).performClick();
        TestBackend.await(activity::isFinishing);
        assertEquals("15", order(4).get("orderState").getAsString());
        assertEquals("尺码偏小", TestBackend.server.state.find("services", 2).get("remark").getAsString());
        assertEquals(1, TestBackend.server.state.find("services", 2).getAsJsonArray("images").size());
    }

    @Test
    public void refundAndAfterSaleProgressShowTheirSteps() {
        Activity refund = start(RefundDetailActivity.class, "orderId", "8", "member", "1", "payType", "wallet");
        // The steps list gets its adapter only when the progress reply lands, hence the wait on a
        // non-null adapter. Row 0 shows the reason and row 1 the submitted step.
        RecyclerView steps = refund.findViewById(R.id.recyclerview);
        TestBackend.await(() -> steps.getAdapter() != null);
        assertEquals("￥232.0", text(refund, R.id.refund_money));
        assertEquals("拍错了/多拍了", rowText(steps, 0, R.id.show_title));
        assertEquals("退款申请已提交", rowText(steps, 1, R.id.show_title));

        // After-sale progress is opened by order number rather than by order id.
        Activity service = start(AfterSaleDetailActivity.class, "orderNumber", "20240509000009");
        RecyclerView serviceSteps = service.findViewById(R.id.recyclerview);
        TestBackend.await(() -> serviceSteps.getAdapter() != null);
        assertEquals("售后详情", text(service, R.id.toolbar_title));
        assertEquals("腰围偏小", rowText(serviceSteps, 0, R.id.show_detail));
        assertEquals("售后申请待审批", rowText(serviceSteps, 1, R.id.show_title));
    }

    @Test
    public void evaluationPagesOpenForTheUser() {
        // The evaluation screens only load a WebView. The last loaded URL shows the order id and
        // the logged-in user's token appended as query parameters.
        WebView form = start(OrderEvaluateActivity.class, "OrderId", "4").findViewById(R.id.webView);
        assertEquals("http://www.shop.example/cdw/html/MyEvaluate/evaluateform.html?orderId=4&token=token-user1",
                shadowOf(form).getLastLoadedUrl());
        WebView mine = start(EvaluateActivity.class).findViewById(R.id.webView);
        assertEquals("http://www.shop.example/cdw/html/MyEvaluate/MyEvaluate.html?token=token-user1",
                shadowOf(mine).getLastLoadedUrl());
    }

    /** The complaint screen as OrderDetailActivity opens it for order 6's rider, filled in with a photo. */
    static ComplaintActivity complaint() throws IOException {
        // Rider id 3 is the courier seeded on order 6. The screen is returned filled in but not
        // submitted, so each test decides when to send.
        ComplaintActivity activity = start(ComplaintActivity.class, "orderNum", "20240506000006", "riderName", "赵师傅", "riderId", "3");
        pickReason(activity, R.id.problem_type, 0);
        ((EditText) activity.findViewById(R.id.et_content)).setText("送晚了一小时");
        addPhoto(activity);
        return activity;
    }

    static JsonObject complaintSent() {
        // The first complaint submitted in a test is stored as record 1.
        return TestBackend.server.state.find("complaints", 1);
    }

    @Test
    public void riderComplaintWithAPhotoIsSent() throws IOException {
        ComplaintActivity activity = start(ComplaintActivity.class, "orderNum", "20240506000006", "riderName", "赵师傅", "riderId", "3");
        // Submitting before a reason is chosen only shows a toast; the test then builds a second,
        // filled-in screen with complaint() and goes on with that one.
        activity.findViewById(R.id.submit_complaint).performClick();
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());
        activity = complaint();
        assertEquals("赵师傅", text(activity, R.id.rider_name));
        assertEquals("配送超时", text(activity, R.id.problem_type));
        RecyclerView grid = activity.findViewById(R.id.pic_gv);
        // Tapping the first thumbnail starts PhotoViewActivity with a one-entry imgs list, since
        // the grid holds one photo.
        grid.getChildAt(0).findViewById(R.id.iamge).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getStringArrayListExtra("imgs").size());
        // Idling before the next click lets posted work run, including re-enabling clicks after
        // the thumbnail tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.submit_complaint).performClick();
        TestBackend.await(activity::isFinishing);
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());
        // The record keeps the rider id from the extras and exactly one image.
        assertEquals(3, complaintSent().get("deliveryUserId").getAsInt());
        assertEquals(1, complaintSent().getAsJsonArray("images").size());
    }

    @Test
    public void complaintRetriedAfterAFailureSendsItsPhotoOnce() throws IOException {
        // Giving order 6 courier 2 makes the backend reject rider 3 with an error toast, and the
        // screen stays open. Restoring courier 3 and resubmitting then stores one image, so the
        // retry does not send the photo a second time.
        order(6).addProperty("deliveryUserId", 2);
        ComplaintActivity activity = complaint();
        activity.findViewById(R.id.submit_complaint).performClick();
        TestBackend.await(() -> "该订单没有此配送员".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        order(6).addProperty("deliveryUserId", 3);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.submit_complaint).performClick();
        TestBackend.await(activity::isFinishing);
        assertEquals(1, complaintSent().getAsJsonArray("images").size());
    }
}
