/*
 * Robolectric tests for the help centre, customer service, the info web pages and About Us with
 * its feedback form. Each test starts from a reset TestBackend, taps through a screen, and uses
 * open() to build the screen the tap started from its intent. Lists are read once their adapter
 * has been set by the backend reply, and web pages are checked by the last URL their WebView
 * shadow loaded, compared with the matching Constant.
 */
package com.ixtevan.wearapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.TestBackend;
import com.ixtevan.wearapp.api.Constant;
import com.ixtevan.wearapp.user.userCenter.AboutUsActivity;
import com.ixtevan.wearapp.user.userCenter.AdmissionDeclearActivity;
import com.ixtevan.wearapp.user.userCenter.DisclaimerActivity;
import com.ixtevan.wearapp.user.userCenter.DistributorRecruitActivity;
import com.ixtevan.wearapp.user.userCenter.FeedbackActivity;
import com.ixtevan.wearapp.user.userCenter.HelpActivity;
import com.ixtevan.wearapp.user.userCenter.HelpDetailActivity;
import com.ixtevan.wearapp.user.userCenter.OnlineCustomerActivity;
import com.ixtevan.wearapp.user.userCenter.QQListActivity;
import com.ixtevan.wearapp.user.userCenter.SpreadServiceActivity;
import com.ixtevan.wearapp.user.userCenter.UserProtocolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Help centre, customer service, feedback and the info pages (jobs 34-37) and the me tab's info pages. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {

    @Before
    public void setUp() {
        // Runs before every test so each one sees the backend's starting rows.
        TestBackend.reset();
    }

    static <T extends Activity> T open(Activity from, Class<T> screen) {
        // The started intent is removed by this call, so each started screen can be opened once; a
        // tap that starts nothing makes getComponent throw on null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void helpCentreOpensAnEntry() {
        HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
        final RecyclerView list = help.findViewById(R.id.recyclerview);
        // The adapter is set only when the help list reply arrives, so the count is read after
        // waiting for it.
        TestBackend.await(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        // Measuring and laying out creates the item views; clicking index 1 must open the detail
        // of the second entry, whose title is checked below.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(1).performClick();
        final HelpDetailActivity detail = open(help, HelpDetailActivity.class);
        // The title is filled by a later reply, so the test waits for any text before comparing
        // it.
        TestBackend.await(() -> ((TextView) detail.findViewById(R.id.tv_title)).length() > 0);
        assertEquals("如何使用优惠券", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void customerServiceListsProblemsDialsAndListsQQ() {
        OnlineCustomerActivity service = Robolectric.setupActivity(OnlineCustomerActivity.class);
        final RecyclerView problems = service.findViewById(R.id.recyclerview);
        TestBackend.await(() -> problems.getAdapter() != null);
        assertEquals(3, problems.getAdapter().getItemCount());
        service.findViewById(R.id.customer_service_phone).performClick();
        ArrayList<View> call = new ArrayList<>();
        // findViewsWithText gathers every view in the dialog whose text contains the call label;
        // get(0) throws if the button is not found.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(call, "呼叫", View.FIND_VIEWS_WITH_TEXT);
        call.get(0).performClick();
        // The call button starts an intent whose data is the tel: URI of the customer service
        // number.
        assertEquals("tel:400-000-0000", shadowOf(service).getNextStartedActivity().getDataString());
        service.findViewById(R.id.ll_online_customer).performClick();
        // The online-customer row opens the QQ list, which must show two entries once loaded.
        final RecyclerView qq = open(service, QQListActivity.class).findViewById(R.id.recyclerview);
        TestBackend.await(() -> qq.getAdapter() != null);
        assertEquals(2, qq.getAdapter().getItemCount());
    }

    @Test
    public void meTabInfoPagesLoadTheirPages() {
        // The pages and URLs are paired by index, so both arrays must keep the same order and
        // length.
        Class<?>[] pages = {AdmissionDeclearActivity.class, SpreadServiceActivity.class, DistributorRecruitActivity.class};
        String[] urls = {Constant.ADMISSION_STATEMENT_URL, Constant.FENXIAO_SHUOMING_URL, Constant.DISTRIBUTION_RECRUITMENT_URL};
        for (int i = 0; i < pages.length; i++) {
            Activity page = Robolectric.setupActivity(pages[i].asSubclass(Activity.class));
            // No tap is needed: each page must load its URL while being set up.
            assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    @Test
    public void aboutUsShowsTheAgreementAndSendsFeedback() {
        // Submitting feedback needs a logged-in user.
        TestBackend.login();
        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
        about.findViewById(R.id.rl_user_protocol).performClick();
        WebView page = open(about, UserProtocolActivity.class).findViewById(R.id.webView);
        assertEquals(Constant.USER_PROTOCOL_URL, shadowOf(page).getLastLoadedUrl());
        about.findViewById(R.id.rl_disclaimer).performClick();
        page = open(about, DisclaimerActivity.class).findViewById(R.id.webView);
        assertEquals(Constant.DISCLAIMER_URL, shadowOf(page).getLastLoadedUrl());
        about.findViewById(R.id.complaint).performClick();
        FeedbackActivity feedback = open(about, FeedbackActivity.class);
        // Submitting with no content is refused at once with the enter-feedback toast.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望多些尺码");
        // Idles the main looper between the two submit taps so pending work from the first tap has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.submit).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        // The feedback row on the server must hold exactly the typed text.
        assertEquals("希望多些尺码", TestBackend.server.state.rows("feedback").get(0).get("content").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        // Closing the thank-you dialog finishes the feedback screen.
        assertTrue(feedback.isFinishing());
    }
}
