package com.ixtevan.wearapp.home;

import com.ixtevan.wearapp.user.userCenter.UserProtocolActivity;

/**
 * The page a home banner of subType "1" links to: its "name" as the title, its "picUrlLink" in the
 * WebView of UserProtocolActivity.
 */
public class HighServiceActivity extends UserProtocolActivity {

    @Override
    protected void initData() {
        showPage(getIntent().getStringExtra("name"), getIntent().getStringExtra("picUrlLink"));
    }
}
