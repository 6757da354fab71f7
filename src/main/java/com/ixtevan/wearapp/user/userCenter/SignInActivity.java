package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.Constant;
import com.ixtevan.wearapp.base.BaseActivity;

/**
 * @desc 【签到】页面，H5 页面 Constant.SIGN_URL
 */
public class SignInActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_sign_in);
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("签到");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constant.SIGN_URL);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }
}
