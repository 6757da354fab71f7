/*
 * Shows the evaluations of one goods item as a web page. The toolbar gets its title and a back
 * button, and the WebView loads the evaluation list URL with the item's goodId appended as a query
 * parameter.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.Constant;
import com.ixtevan.wearapp.base.BaseActivity;

/**
 * The evaluations of one goods item ("goodId"): the web page at EVALUATE_LIST_URL.
 */
public class GoodsEvaluateActivity extends BaseActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_goods_evaluate);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("商品评价");
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links the page opens inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        // A missing "goodId" extra is appended as the text null.
        webView.loadUrl(Constant.EVALUATE_LIST_URL + "?goodId=" + getIntent().getStringExtra("goodId"));
    }
}
