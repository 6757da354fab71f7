package com.ixtevan.wearapp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixtevan.wearapp.App;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate runs the layout hook first (whichever of initLayout, setLayout
 * and setContentLayout the screen overrides), then the view, data and listener hooks in that order.
 * The content view is bound with ButterKnife as soon as a hook sets it, so the hooks after it find
 * their @BindView fields filled; a screen's own ButterKnife.bind after super.onCreate binds the same
 * views again.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = mContext = getContext();
        onPreInit();
        initLayout();
        setLayout();
        setContentLayout();
        initView();
        initViews();
        initData();
        initListener();
        initListeners();
        setListeners();
        initEvent();
        initEvents();
        App.getInstance().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().finishActivity(this);
    }

    protected void onPreInit() {
    }

    protected void initLayout() {
    }

    protected void setLayout() {
    }

    protected void setContentLayout() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void setListeners() {
    }

    protected void initEvent() {
    }

    protected void initEvents() {
    }

    protected Context getContext() {
        return getActivityContext();
    }

    protected Context getActivityContext() {
        return this;
    }

    protected void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 防止快速点击
     */
    public abstract class OnMultiClickListener implements View.OnClickListener {
        //两次点击按钮之间的点击间隔不能少于2000毫秒
        private static final int MIN_CLICK_DELAY_TIME = 2000;
        private long lastClickTime;

        public abstract void onMultiClick(View v);

        @Override
        public void onClick(View v) {
            long curClickTime = System.currentTimeMillis();
            if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = curClickTime;
                onMultiClick(v);
            }
        }
    }
}
