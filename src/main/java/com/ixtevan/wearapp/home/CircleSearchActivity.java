/*
 * Search screen for the wear circle. initData wires two buttons: back closes the screen, and
 * search trims the typed text. Empty text gets a warning toast; any other text opens
 * SearchResultActivity with it as the "keywords" extra.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.utils.ToastManager;

/**
 * 穿搭圈搜索: the typed keyword opens SearchResultActivity ("keywords").
 */
public class CircleSearchActivity extends BaseActivity {
    private EditText etContent;

    @Override
    protected void initLayout() {
        // BaseActivity's setContentView also runs ButterKnife.bind. Because initData runs after
        // this hook, the views exist when it looks them up.
        setContentView(R.layout.activity_circle_search);
    }

    @Override
    protected void initData() {
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means text made only of spaces counts as empty and gets the toast
                // instead of a search.
                String keywords = etContent.getText().toString().trim();
                if (keywords.equals("")) {
                    ToastManager.show("请输入搜索内容");
                } else {
                    Intent intent = new Intent(CircleSearchActivity.this, SearchResultActivity.class);
                    intent.putExtra("keywords", keywords);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * BaseActivity's onCreate fills context and mContext from this before any hook runs.
     */
    @Override
    protected Context getContext() {
        return this;
    }
}
