/*
 * Builds one ImageView per URL taken from the launching intent and loads each one through
 * GlideLoadUtils. It hands the views to PhotoViewPagerAdapter and then moves to the requested
 * page. initData relies on the layout set in initLayout, because it finds the pager by id.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.adapter.PhotoViewPagerAdapter;
import com.ixtevan.wearapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures ("imgs"), paged, starting at "currPos". A tap on a picture closes it.
 */
public class PhotoViewActivity extends BaseActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_photo_view);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void initData() {
        ArrayList<String> imgs = getIntent().getStringArrayListExtra("imgs");
        List<View> views = new ArrayList<>();
        // If the "imgs" extra is missing, the page shows nothing rather than crashing. The null
        // test sits in the loop condition, so the pager is still set up, only empty.
        for (int i = 0; imgs != null && i < imgs.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // R.mipmap.shangpin is passed as the default drawable for each picture.
            GlideLoadUtils.getInstance().glideLoad(this, imgs.get(i), imageView, R.mipmap.shangpin);
            views.add(imageView);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new PhotoViewPagerAdapter(views));
        // If "currPos" is missing, the pager opens on page 0. The adapter is set first because
        // setCurrentItem acts only on the pages an adapter reports.
        viewPager.setCurrentItem(getIntent().getIntExtra("currPos", 0));
    }
}
