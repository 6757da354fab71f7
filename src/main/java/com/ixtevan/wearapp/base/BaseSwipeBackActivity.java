/*
 * Base activity for swipe-to-go-back screens. onCreate locks portrait, takes the context from the
 * subclass, builds the views, binds ButterKnife, loads data and listeners, registers with the App
 * instance and only then attaches the swipe-back helper. It also provides toolbar setup, theme
 * color and status bar lookups, a single loading dialog, short toasts and a MIUI dark status bar
 * switch done by reflection. onDestroy hands the activity to App's finishActivity.
 */
package com.ixtevan.wearapp.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixtevan.wearapp.App;
import com.ixtevan.wearapp.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public abstract class BaseSwipeBackActivity extends SwipeBackActivity {
    /**
     * Created at the end of onCreate, so it is still null while the subclass setup steps run.
     */
    private SwipeBackActivityHelper mHelper;
    /**
     * The one loading dialog; showLoading replaces it only when it is not already showing.
     */
    private ProgressDialog dialog;
    private ConnectivityManager manager;
    protected Context context;

    private void initView() {
        initViews();
    }

    /**
     * Data is set up before listeners are attached.
     */
    private void initdata() {
        initData2();
        initListeners();
    }

    protected abstract void initListeners();

    protected abstract void initData2();

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected abstract void initViews();

    protected abstract Context provideContext();

    @Override
    public View findViewById(int id) {
        // Falls back to the swipe-back helper's views when the content view lacks the id; during
        // the subclass setup steps mHelper is null, so only the content view is searched.
        View v = super.findViewById(id);
        if (v == null && mHelper != null)
            return mHelper.findViewById(id);
        return v;
    }

    /**
     * 获得主题色
     *
     * @return 主题色
     */
    public int getColorPrimary() {

        TypedValue typedValue = new TypedValue();
        // Passing true resolves theme references, so data holds the final color value.
        getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    /**
     * 获得暗主题色
     *
     * @return 暗主题色
     */
    public int getDarkColorPrimary() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);

        return typedValue.data;
    }

    /*
    * 获得状态栏高度
    */
    public int getStatusBarHeight() {
        int result = 0;
        // Returns 0 when the platform defines no such dimension.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return super.getSwipeBackLayout();
    }

    public void initToolBar(Toolbar toolbar, boolean homeAsUpEnabled, int title) {
        initToolBar(toolbar, homeAsUpEnabled, getString(title));
    }

    public void initToolBar(Toolbar toolbar, boolean homeAsUpEnabled, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // getSupportActionBar gives the toolbar's bar only after setSupportActionBar, so these two
        // lines must keep this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(homeAsUpEnabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//禁止旋转
        // Set first so initViews, initData2 and initListeners can use it.
        context = provideContext();
        initView();
        // ButterKnife binds against the content view, so initViews must already have set it; bound
        // fields are usable from initData2 on, not inside initViews.
        ButterKnife.bind(this);
        initdata();
        App.getInstance().addActivity(this);
        // Attached after all subclass setup; findViewById only consults it from here on.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().finishActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity, and the event is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        System.out.println("注销");
        super.onPause();

    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        mHelper.onPostCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void scrollToFinishActivity() {
        // Makes the window translucent first so the activity underneath shows while this one
        // scrolls away.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    /**
     * 设置状态栏为黑色模式，适配MIUI状态栏
     * @param dark
     */
    public void setStatusBarDarkMode(boolean dark, Activity activity) {
        // Reads MIUI's dark-mode flag by reflection and passes it through setExtraFlags as the
        // mask, setting it when dark is true and clearing it otherwise. On systems without that
        // class the lookup throws, and the exception is only printed.
        Class<? extends Window> darkModeClass = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = darkModeClass.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    public void showLoading() {
        // The early return keeps repeated calls from stacking dialogs.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Style 0 is the spinner style.
        dialog.setProgressStyle(0);
        dialog.setMessage("请求网络中...");
        dialog.show();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void displayImage(String imgurl, ImageView view) {

    }
}
