/*
 * Shows a web page under a toolbar with a back icon. initData opens the user agreement through
 * showPage. SignInActivity and SpreadServiceActivity extend this class and call showPage with
 * their own title and address instead.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.Constant;
import com.ixtevan.wearapp.base.BaseActivity;

/**
 * 用户协议: the agreement page of the web host in a WebView. The other info pages (disclaimer,
 * admission, spread service, recruiting) are this screen with their own title and page.
 */
public class UserProtocolActivity extends BaseActivity {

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
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_user_protocol);
    }

    @Override
    protected void initData() {
        showPage("用户协议", Constant.USER_PROTOCOL_URL);
    }

    /**
     * Sets the title and shows the back icon first. It then turns on JavaScript and sets a plain
     * WebViewClient, so links the page follows load inside this WebView rather than in another
     * app.
     */
    protected void showPage(String title, String url) {
        toolbarTitle.setText(title);
        ivLeft.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        // Only iv_left is bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
