/*
 * Loads a web page in a WebView under a toolbar title. initData builds the evaluation URL from the
 * OrderId extra and the stored token, then hands it to showPage. Subclasses reuse showPage with
 * their own title and URL.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.Constant;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.utils.StorageUtil;

/**
 * 评价订单: the web host's evaluation form for one order (extra OrderId from OrderDetailActivity's
 * evaluate), in a WebView, for the logged-in user.
 */
public class OrderEvaluateActivity extends BaseActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_evaluate);
    }

    @Override
    protected void initData() {
        // The order id and token are appended as they are, without encoding, so they must already
        // be safe to place in a query string.
        showPage("评价订单", Constant.EVALUATE_ORDER_URL + "?orderId=" + getIntent().getStringExtra("OrderId")
                + "&token=" + StorageUtil.getTokenId(this));
    }

    /**
     * Sets the title, makes the back icon finish the activity, and loads url; it must run after
     * setContentView, since it looks up the views by id.
     */
    protected void showPage(String title, String url) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps pages the site navigates to inside this WebView instead of
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    protected Context getContext() {
        return this;
    }
}
