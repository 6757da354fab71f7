package com.ixtevan.wearapp.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.sdk.android.ams.common.util.Md5Util;
import com.google.gson.JsonObject;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.TestBackend;
import com.ixtevan.wearapp.dialog.SetPwdDialog;
import com.ixtevan.wearapp.user.userCenter.PayPasswordActivity;
import com.ixtevan.wearapp.user.userCenter.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pay password screen (job 16's PayPasswordActivity), as the wallet's pay_password opens it. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordJobsTest {

    @Before
    public void setUp() {
        TestBackend.reset();
        TestBackend.login();
    }

    private static PayPasswordActivity start(Intent intent) {
        return Robolectric.buildActivity(PayPasswordActivity.class, intent).setup().get();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Object from, int id, String text) {
        ((EditText) (from instanceof Dialog ? ((Dialog) from).findViewById(id) : ((android.app.Activity) from).findViewById(id))).setText(text);
    }

    @Test
    public void payPasswordIsSetThenChangedThenResetWithAnSmsCode() {
        JsonObject me = TestBackend.server.state.find("users", 1);
        me.addProperty("payPassword", "");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.findViewById(R.id.pay_password).performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        PayPasswordActivity screen = start(intent);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof SetPwdDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.pwd, "654321");
        type(dialog, R.id.re_pwd, "654322");
        tap(dialog.findViewById(R.id.confirm));
        assertEquals("两次输入密码不一致，请重输", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.re_pwd, "654321");
        tap(dialog.findViewById(R.id.confirm));
        TestBackend.await(() -> screen.isFinishing());
        assertEquals(Md5Util.getInstance().md5_32("654321"), me.get("payPassword").getAsString());

        PayPasswordActivity change = start(intent);
        type(change, R.id.old_pwd, "654321");
        type(change, R.id.new_pwd, "111222");
        type(change, R.id.re_pwd, "111222");
        tap(change.findViewById(R.id.confirm));
        TestBackend.await(() -> change.isFinishing());
        assertEquals(Md5Util.getInstance().md5_32("111222"), me.get("payPassword").getAsString());

        PayPasswordActivity reset = start(intent);
        tap(reset.findViewById(R.id.forget));
        type(reset, R.id.et_phone, "13800000001");
        tap(reset.findViewById(R.id.get_code));
        TestBackend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.et_code, "123456");
        type(reset, R.id.new_pwd, "333444");
        type(reset, R.id.re_pwd, "333444");
        tap(reset.findViewById(R.id.confirm));
        TestBackend.await(() -> reset.isFinishing());
        assertEquals(Md5Util.getInstance().md5_32("333444"), me.get("payPassword").getAsString());
    }
}
