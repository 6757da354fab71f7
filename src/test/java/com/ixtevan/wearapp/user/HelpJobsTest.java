package com.ixtevan.wearapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.TestBackend;
import com.ixtevan.wearapp.api.Constant;
import com.ixtevan.wearapp.user.userCenter.AboutUsActivity;
import com.ixtevan.wearapp.user.userCenter.FeedbackActivity;
import com.ixtevan.wearapp.user.userCenter.HelpActivity;
import com.ixtevan.wearapp.user.userCenter.HelpDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Help centre, customer service, feedback and the info pages (jobs 34-37). */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void helpCentreOpensAnEntry() {
        HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
        final RecyclerView list = help.findViewById(R.id.recyclerview);
        TestBackend.await(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(1).performClick();
        final HelpDetailActivity detail = open(help, HelpDetailActivity.class);
        TestBackend.await(() -> ((TextView) detail.findViewById(R.id.tv_title)).length() > 0);
        assertEquals("如何使用优惠券", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aboutUsShowsTheAgreementAndSendsFeedback() {
        TestBackend.login();
        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
        about.findViewById(R.id.rl_user_protocol).performClick();
        WebView page = open(about, com.ixtevan.wearapp.user.userCenter.UserProtocolActivity.class).findViewById(R.id.webView);
        assertEquals(Constant.USER_PROTOCOL_URL, shadowOf(page).getLastLoadedUrl());
        about.findViewById(R.id.complaint).performClick();
        FeedbackActivity feedback = open(about, FeedbackActivity.class);
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望多些尺码");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.submit).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("希望多些尺码", TestBackend.server.state.rows("feedback").get(0).get("content").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertTrue(feedback.isFinishing());
    }
}
