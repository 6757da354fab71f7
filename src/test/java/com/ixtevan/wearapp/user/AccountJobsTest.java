/*
 * Robolectric tests that drive the account screens through taps and typed text, with TestBackend
 * answering their requests. Outcomes are checked on screen (toasts, labels, started intents) and
 * in the rows of TestBackend.server.state, such as tokens and users. Flows are chained screen to
 * screen: next() takes the intent a screen last started, checks its target class and builds that
 * screen from it. tap() idles the main looper before clicking so callbacks from earlier taps or
 * replies have run. setUp resets the backend before every test, and signOut clears the WeChat and
 * Weibo profiles that social-login tests put into UMShareAPI.
 */
package com.ixtevan.wearapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.TestBackend;
import com.ixtevan.wearapp.home.MainActivity;
import com.ixtevan.wearapp.observer.SmsObserver;
import com.ixtevan.wearapp.user.userCenter.AboutPhoneActivity;
import com.ixtevan.wearapp.user.userCenter.AboutUsActivity;
import com.ixtevan.wearapp.user.userCenter.BindActivity;
import com.ixtevan.wearapp.user.userCenter.BindPhoneActivity;
import com.ixtevan.wearapp.user.userCenter.ChangePhoneActivity;
import com.ixtevan.wearapp.user.userCenter.SettingActivity;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Account: SMS and third-party login, phone binding, the profile, changing the phone, settings and log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // Every test starts from this reset; the assertions below rely on its rows, for example
        // the first phone login expecting its token to belong to user 1.
        TestBackend.reset();
    }

    @After
    public void signOut() {
        // Both profiles are cleared after every test so a profile set by one social-login test is
        // not seen by a later one.
        UMShareAPI.setSignedInUser(SHARE_MEDIA.WEIXIN, null);
        UMShareAPI.setSignedInUser(SHARE_MEDIA.SINA, null);
    }

    static String token() {
        // Reads the token the app keeps in local storage; tests compare it with an empty string
        // after a refused login and after log out.
        return StorageUtil.getTokenId(RuntimeEnvironment.getApplication());
    }

    static JsonObject user(String field, String value) {
        // Returns the first users row whose field matches the value, letting tests check what a
        // screen sent to the server, such as sex or openId.
        return TestBackend.server.state.first("users", field, value);
    }

    /**
     * The cast fails with ClassCastException if the id belongs to a view that is not an EditText.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        // Any TextView works here, including EditText and Button subclasses.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view, once the click guard of an earlier tap is lifted. */
    static void tap(Activity activity, int id) {
        // Runs every task already posted to the main looper, so delayed work from an earlier tap
        // has finished before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once; if nothing was started, getComponent throws on the null intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs the screen through create, start and resume with the intent's extras, as
        // the app would start it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void awaitToast(String text) {
        // equals on the expected text means a null latest toast simply does not match yet.
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for a code for the phone typed, answered with the toast given. */
    static void askCode(Activity activity, String phone, String toast) {
        // The expected toast is passed in because the login screen and the bind or phone-change
        // screens confirm a sent code with different text.
        type(activity, R.id.et_phone, phone);
        tap(activity, R.id.get_sms_code);
        awaitToast(toast);
    }

    @Test
    public void phoneLoginStoresTheToken() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Tapping login with no phone typed is refused on the spot with the phone-format toast,
        // asserted without waiting.
        tap(login, R.id.login);
        assertEquals("手机号输入不对", ShadowToast.getTextOfLatestToast());
        askCode(login, "13800000001", "发送验证码成功");
        // Once a code is sent, the code button's label switches to the resend countdown text.
        assertTrue(text(login, R.id.get_sms_code).startsWith("重新获取"));
        // The agreement box starts checked, so this first tap unchecks it and the login that
        // follows is refused with the agree-first toast; the second tap checks it again.
        tap(login, R.id.checkBox);
        type(login, R.id.et_smsCode, "123456");
        tap(login, R.id.login);
        assertEquals("请先同意用户选项", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.checkBox);
        // 654321 is refused by the server, while 123456 is the code the tests use as valid
        // throughout.
        type(login, R.id.et_smsCode, "654321");
        tap(login, R.id.login);
        awaitToast("验证码错误");
        type(login, R.id.et_smsCode, "123456");
        tap(login, R.id.login);
        // A successful login finishes the login screen; the stored token must then map to user 1,
        // the account holding 13800000001.
        TestBackend.await(login::isFinishing);
        assertEquals(1, TestBackend.server.state.first("tokens", "token", token()).get("userId").getAsInt());
    }

    @Test
    public void anSmsInTheInboxFillsTheCode() {
        // Registering Inbox under the "sms" authority makes SMS content queries resolve to it
        // instead of a real inbox.
        Robolectric.setupContentProvider(Inbox.class, "sms");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Announcing a change on the inbox URI prompts the screen's SmsObserver to read the inbox;
        // the message body also holds a longer digit run after the code, and only 482913 may land
        // in the field.
        login.getContentResolver().notifyChange(SmsObserver.SMS_INBOX, null);
        TestBackend.await(() -> "482913".equals(text(login, R.id.et_smsCode)));
    }

    /** The SMS inbox with one message. */
    public static class Inbox extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri, projection, selection and sort order are ignored, so every query returns
            // the same single row in one "body" column.
            MatrixCursor cursor = new MatrixCursor(new String[]{"body"});
            cursor.addRow(new Object[]{"【穿搭】验证码482913，5分钟内有效，客服电话4001234567"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded so Robolectric can hand it queries.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The remaining operations are inert: nothing is stored, and insert, delete and update
         * report no effect.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void firstLoginCompletesTheProfile() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // 13900000009 belongs to no account, so logging in with it leads to profile completion
        // instead of finishing the screen.
        askCode(login, "13900000009", "发送验证码成功");
        type(login, R.id.et_smsCode, "123456");
        tap(login, R.id.login);
        // peekNextStartedActivity leaves the intent in place so next() can still take it.
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        DataImproveActivity improve = next(login, DataImproveActivity.class);
        // Finishing with no nickname is refused at once with the set-nickname toast.
        tap(improve, R.id.tv_finish);
        assertEquals("请设置昵称", ShadowToast.getTextOfLatestToast());
        tap(improve, R.id.rl_nickname);
        // getLatestDialog returns the dialog most recently shown, here the nickname editor opened
        // by the tap just before.
        Dialog nickname = ShadowDialog.getLatestDialog();
        ((EditText) nickname.findViewById(R.id.et_content)).setText("新来的");
        nickname.findViewById(R.id.confirm).performClick();
        TestBackend.await(() -> "新来的".equals(text(improve, R.id.tv_nickname)));
        tap(improve, R.id.rl_sex);
        // Picking the woman option must show the label locally and, through the server, store sex
        // "1" on the new account.
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_woman).performClick();
        TestBackend.await(() -> "女".equals(text(improve, R.id.tv_sex)));
        TestBackend.await(() -> "1".equals(user("mobile", "13900000009").get("sex").getAsString()));
        // With a nickname and sex set, finishing starts MainActivity.
        tap(improve, R.id.tv_finish);
        assertEquals(MainActivity.class.getName(), shadowOf(improve).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatLoginOfAKnownAccount() {
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "open-ajie");
        profile.put("name", "阿杰");
        UMShareAPI.setSignedInUser(SHARE_MEDIA.WEIXIN, profile);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // A Weibo tap while no Weibo profile is set comes first; the WeChat tap after it must
        // still log in.
        tap(login, R.id.weibo);
        tap(login, R.id.weixin);
        TestBackend.await(login::isFinishing);
        // The openid "open-ajie" matches an existing account, so login finishes at once with a
        // token for user 2.
        assertEquals(2, TestBackend.server.state.first("tokens", "token", token()).get("userId").getAsInt());
    }

    @Test
    public void alipayLoginFailsWithoutAlipay() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The tap waits until the screen's private authinfo field, read by reflection, is
        // non-null.
        TestBackend.await(() -> ReflectionHelpers.getField(login, "authinfo") != null);
        tap(login, R.id.aliPay);
        awaitToast("授权失败");
        // No token is stored after the refused authorisation.
        assertEquals("", token());
    }

    @Test
    public void firstWeiboLoginBindsAPhone() {
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", "weibo-77");
        profile.put("name", "微博小白");
        profile.put("gender", "女");
        UMShareAPI.setSignedInUser(SHARE_MEDIA.SINA, profile);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.weibo);
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindActivity bind = next(login, BindActivity.class);
        // quick_bind with no phone typed is refused at once with the enter-phone toast.
        tap(bind, R.id.quick_bind);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        askCode(bind, "13900000008", "验证码已发送");
        type(bind, R.id.et_smsCode, "123456");
        tap(bind, R.id.quick_bind);
        TestBackend.await(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = user("mobile", "13900000008");
        // Binding creates the account with the Weibo uid as openId and the Weibo name as nickname,
        // and the gender 女 is stored as sex "2".
        assertEquals("weibo-77", user.get("openId").getAsString());
        assertEquals("微博小白", user.get("nickname").getAsString());
        assertEquals("2", user.get("sex").getAsString());
        // The token stored after binding belongs to the account just created.
        assertEquals(user.get("id").getAsInt(), TestBackend.server.state.first("tokens", "token", token()).get("userId").getAsInt());
    }

    static AboutPhoneActivity aboutPhone() {
        // Logs in first, then opens the screen with 13800000001 as the "phone" extra, the number
        // the old-phone dialog shows by its last four digits, 0001.
        TestBackend.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutPhoneActivity.class).putExtra("phone", "13800000001");
        return Robolectric.buildActivity(AboutPhoneActivity.class, intent).setup().get();
    }

    /** Types the new phone and the code sent to it and confirms, ending on MainActivity. */
    static void confirmNewPhone(Activity screen, String phone) {
        askCode(screen, phone, "验证码已发送");
        type(screen, R.id.et_smsCode, "123456");
        tap(screen, R.id.confirm);
        // The server is asked to change user 1's phone, so the check reads the row by id rather
        // than by the old number.
        awaitToast("手机号已更换");
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, TestBackend.server.state.find("users", 1).get("mobile").getAsString());
    }

    @Test
    public void changeThePhoneAfterVerifyingTheOldOne() {
        AboutPhoneActivity about = aboutPhone();
        tap(about, R.id.original_can);
        // The dialog appears only after the server has answered the code request.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("已向您尾号 0001 的手机发送验证码", ((TextView) dialog.findViewById(R.id.original_phone)).getText().toString());
        // Advancing the main looper clock 61 seconds runs past the resend countdown, after which
        // reSend must be clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        ((EditText) dialog.findViewById(R.id.et_content)).setText("123456");
        assertTrue(dialog.findViewById(R.id.reSend).isClickable());
        // Confirming with the code typed in the dialog moves on to BindPhoneActivity, where the
        // new number is entered.
        dialog.findViewById(R.id.confirm).performClick();
        TestBackend.await(() -> shadowOf(about).peekNextStartedActivity() != null);
        confirmNewPhone(next(about, BindPhoneActivity.class), "13900000007");
    }

    @Test
    public void changeThePhoneWithoutTheOldOne() {
        AboutPhoneActivity about = aboutPhone();
        tap(about, R.id.original_can_not);
        // The cannot-use-old-phone path skips the old-phone check and opens ChangePhoneActivity
        // directly.
        ChangePhoneActivity change = next(about, ChangePhoneActivity.class);
        // A code is sent even to the already registered 13800000002; the refusal only comes with
        // the registered-number toast on confirm.
        askCode(change, "13800000002", "验证码已发送");
        type(change, R.id.et_smsCode, "123456");
        tap(change, R.id.confirm);
        awaitToast("该手机号已注册");
        // The same screen is reused with an unregistered number, which must succeed.
        confirmNewPhone(change, "13900000006");
    }

    @Test
    public void settingsChangeNicknameAndSex() {
        TestBackend.login();
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        // Waits for user 1's profile to load into the labels before editing.
        TestBackend.await(() -> "小林".equals(text(setting, R.id.tv_nickname)));
        assertEquals("女", text(setting, R.id.tv_sex));
        tap(setting, R.id.rl_nickname);
        Dialog nickname = ShadowDialog.getLatestDialog();
        ((EditText) nickname.findViewById(R.id.et_content)).setText("林");
        nickname.findViewById(R.id.confirm).performClick();
        // A one-character nickname is refused on the spot, asserted without waiting; the
        // three-character one below is saved.
        assertEquals("昵称不符合要求", ShadowToast.getTextOfLatestToast());
        ((EditText) nickname.findViewById(R.id.et_content)).setText("林小林");
        nickname.findViewById(R.id.confirm).performClick();
        TestBackend.await(() -> "林小林".equals(text(setting, R.id.tv_nickname)));
        tap(setting, R.id.rl_sex);
        // Choosing man must store sex "0" on user 1, the opposite value of the woman choice during
        // profile completion.
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_man).performClick();
        TestBackend.await(() -> "男".equals(text(setting, R.id.tv_sex)));
        TestBackend.await(() -> "0".equals(TestBackend.server.state.find("users", 1).get("sex").getAsString()));
    }

    @Test
    public void settingsOpenAboutUsAndLogOut() {
        TestBackend.login();
        // Two shield rows for user 1: one against user 3 with admin id 0, and one against admin 2
        // with user id 0.
        for (String[] shield : new String[][]{{"3", "0"}, {"0", "2"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", 1);
            row.addProperty("toUserId", Integer.parseInt(shield[0]));
            row.addProperty("toAdminId", Integer.parseInt(shield[1]));
            TestBackend.server.state.insert("shields", row);
        }
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        RecyclerView shields = setting.findViewById(R.id.recyclerview);
        TestBackend.await(() -> shields.getAdapter().getItemCount() == 2);
        // Measuring and laying out the RecyclerView makes it create child views; without this
        // getChildAt(0) returns null.
        shields.measure(0, 0);
        shields.layout(0, 0, 480, 400);
        shields.getChildAt(0).performClick();
        // Lifting the shield on the first item leaves one row, and the remaining row's toAdminId
        // of 2 shows the item removed was the user-3 shield.
        ShadowDialog.getLatestDialog().findViewById(R.id.relieve_shield).performClick();
        TestBackend.await(() -> shields.getAdapter().getItemCount() == 1);
        assertEquals(2, TestBackend.server.state.where("shields", "userId", 1).get(0).get("toAdminId").getAsInt());
        LinearLayout switches = setting.findViewById(R.id.ll_message_set);
        TestBackend.await(() -> switches.getChildCount() == 3);
        ((CheckBox) switches.getChildAt(1)).setChecked(false);
        TestBackend.await(() -> "0".equals(TestBackend.server.state.where("messageSettings", "userId", 1).get(1).get("state").getAsString()));
        tap(setting, R.id.rl_about_us);
        // next() also takes the About Us intent, so the log-out check starts with nothing pending.
        next(setting, AboutUsActivity.class);
        tap(setting, R.id.tv_logout);
        awaitToast("退出成功");
        assertTrue(setting.isFinishing());
        assertEquals("", token());
        // Log out toasts, finishes the screen, clears the local token and deletes the server row
        // for "token-user1", the token this test's login used.
        assertEquals(null, TestBackend.server.state.first("tokens", "token", "token-user1"));
    }

    @Test
    public void settingsLoggedOutSendToLogin() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        // Without a login, the log-out button sends the user to LoginActivity instead.
        tap(setting, R.id.tv_logout);
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
