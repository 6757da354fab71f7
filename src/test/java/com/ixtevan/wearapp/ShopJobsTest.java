package com.ixtevan.wearapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtevan.wearapp.home.SelectDialogActivity;
import com.ixtevan.wearapp.home.bean.GoodSortBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    private static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent();
        for (int k = 0; k < extras.length; k += 2) {
            intent.putExtra(extras[k], extras[k + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Measures and lays out a list so that its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sortPanelLoadsTheShopsGroupsAndReturnsTheChosenOnes() {
        SelectDialogActivity panel = start(SelectDialogActivity.class, "shopId", "1");
        RecyclerView groups = panel.findViewById(R.id.recyclerView);
        TestBackend.await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        RecyclerView brands = laidOut(groups).getChildAt(1).findViewById(R.id.property_rv);
        assertEquals(2, laidOut(brands).getAdapter().getItemCount());
        brands.getChildAt(1).performClick();
        panel.findViewById(R.id.confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(panel).getResultCode());
        ArrayList<GoodSortBean.DataBean> chosen = (ArrayList<GoodSortBean.DataBean>)
                shadowOf(panel).getResultIntent().getSerializableExtra("listData");
        assertEquals("品牌", chosen.get(1).getName());
        assertTrue(chosen.get(1).getSortList().get(1).isSelected());
        assertFalse(chosen.get(1).getSortList().get(0).isSelected());
        assertTrue(panel.isFinishing());
    }
}
