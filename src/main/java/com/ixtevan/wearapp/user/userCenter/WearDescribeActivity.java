/*
 * Builds its WebView in code inside the webview LinearLayout, then loads the page. The back icon
 * closes the screen.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.Constant;
import com.ixtevan.wearapp.base.BaseActivity;

/**
 * @desc 【穿戴值说明】页面，H5 页面 Constant.WEAR_DESCRIBE_URL 放在 webview 容器中
 */
public class WearDescribeActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    LinearLayout webviewLayout;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_wear_describe);
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("穿戴值说明");
        // The WebView is created with this activity as its context and added to the container at
        // full width and height before anything loads.
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView rather than handing links to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webviewLayout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl(Constant.WEAR_DESCRIBE_URL);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind fills the annotated fields and hooks onViewClicked to iv_left. The handler can take
        // no View argument because it only closes the screen.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
