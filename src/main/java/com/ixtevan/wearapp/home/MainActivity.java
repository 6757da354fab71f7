/*
 * Main screen with four tabs in a RadioGroup. Checking a button maps its id through TAB_IDS to an
 * index, and showTab hides every other tab fragment and shows, or first adds, the chosen one.
 * Fragments are tagged "tab" plus their index, so after the activity is recreated onCreate picks
 * up the fragments the fragment manager restored instead of adding duplicates.
 */
package com.ixtevan.wearapp.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.base.CheckPermissionsActivity;
import com.ixtevan.wearapp.home.fragment.FragmentBackHandler;
import com.ixtevan.wearapp.home.fragment.HomeFragment;
import com.ixtevan.wearapp.home.fragment.MeFragment;
import com.ixtevan.wearapp.home.fragment.ShopCartFragment;
import com.ixtevan.wearapp.home.fragment.WearCircleFragment2;

/**
 * The launcher: hosts the four tabs (home, wear circle, cart, me), switching them by show and hide
 * so that each keeps its state. The "home" broadcast brings the home tab back to the front.
 */
public class MainActivity extends CheckPermissionsActivity {
    /**
     * Index i here must match case i of newTab and the tag "tab"+i.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_circle, R.id.tab_cart, R.id.tab_me};
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first showTab(0) is not skipped as a repeat.
     */
    private int current = -1;
    private RadioGroup tabGroup;

    private final BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checking the home button goes through the change listener to showTab(0). If home is
            // already checked, nothing fires and nothing needs to.
            tabGroup.check(R.id.tab_home);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabGroup = findViewById(R.id.main_tabs);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not in TAB_IDS, such as -1 when the group is cleared, matches no entry and
                // shows nothing.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        showTab(0);
        registerReceiver(homeReceiver, new IntentFilter("home"));
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new WearCircleFragment2();
            case 2:
                return new ShopCartFragment();
            case 3:
                return new MeFragment();
            default:
                return null;
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i != index && tabs[i] != null) {
                transaction.hide(tabs[i]);
            }
        }
        // A tab fragment is created only the first time it is shown. An index newTab does not know
        // leaves the slot null and adds nothing.
        if (tabs[index] == null) {
            tabs[index] = newTab(index);
            if (tabs[index] != null) {
                transaction.add(R.id.main_container, tabs[index], "tab" + index);
            }
        } else {
            transaction.show(tabs[index]);
        }
        // commit runs later, but current is updated at once, so a repeated request for the same
        // tab returns early.
        transaction.commit();
        current = index;
    }

    @Override
    public void onBackPressed() {
        // The visible tab decides first: each one asks for a second press before the app exits.
        Fragment tab = tabs[current];
        if (tab instanceof FragmentBackHandler && ((FragmentBackHandler) tab).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registerReceiver in onCreate, so the receiver lives exactly as long
        // as this activity.
        unregisterReceiver(homeReceiver);
        super.onDestroy();
    }
}
