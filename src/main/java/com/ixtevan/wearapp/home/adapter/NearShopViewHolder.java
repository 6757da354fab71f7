/*
 * Holds one shop row of an EasyRecyclerView list. setData fills the name, a distance text, monthly
 * sales, logo and star grade, and sets up a nested list of the shop's activities. With two or more
 * activities, the nested list first shows only the first one. The arrow then toggles between that
 * one-item list and the full list, creating a new adapter each time. flag records which list is
 * showing, and collapsedActivities belongs to the holder and is refilled on every bind.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.NearShopBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.widget.StarBar;

import java.util.ArrayList;

public class NearShopViewHolder extends BaseViewHolder<NearShopBean.Data.ShopList> {

    private TextView tv_shop_name;
    private TextView tv_describe;
    private TextView sale_num;
    private StarBar starBar;
    private EasyRecyclerView recyclerview_shop;
    private ImageView iv_arrow;
    private recyclerDiscountAdapter1 adapter;
    private allCheck mCallBack;
    /**
     * True means the one-item list is showing, so the next arrow tap expands it.
     */
    private boolean flag = true;
    ArrayList<NearShopBean.Data.ShopList.ShopActivitys> collapsedActivities = new ArrayList<>();
    private ImageView iv_shop_img;
    private Context context;

    public NearShopViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_shop);
        this.context = context;
        tv_shop_name = $(R.id.tv_shop_name);
        tv_describe = $(R.id.tv_describe);
        sale_num = $(R.id.sale_num);
        starBar = $(R.id.starBar);
        iv_arrow = $(R.id.iv_arrow);
        iv_shop_img = $(R.id.iv_shop_img);
        recyclerview_shop = $(R.id.recyclerview_shop);
    }

    public void setCallBack(allCheck callBack) {
        mCallBack = callBack;
    }

    @Override
    public void setData(final NearShopBean.Data.ShopList shop) {
        super.setData(shop);
        tv_shop_name.getPaint().setFakeBoldText(true);
        tv_shop_name.setText(shop.shopName);
        // distance arrives as a string and must parse as a number; null or non-numeric text makes
        // parseDouble throw.
        double distance = Double.parseDouble(shop.distance);
        // Values of 1 and up are shown as given in kilometres; smaller values are converted to
        // metres, so "0.5" becomes 500.0 before getTwoDecimal formats it.
        if (distance >= 1) {
            tv_describe.setText("距离" + shop.distance + "千米");
        } else {
            double mi = distance * 1000;
            tv_describe.setText("距离" + NumberUtils.getTwoDecimal(mi) + "米");
        }
        sale_num.setText("月销量" + shop.monthSales + "单");
        recyclerview_shop.setLayoutManager(new LinearLayoutManager(context));
        // With null activitys the adapter is cleared here, and the arrow is hidden.
        if (shop.activitys != null) {
            // Zero or one activity needs no toggle, so the full list is shown directly.
            if (shop.activitys.size() <= 1) {
                adapter = new recyclerDiscountAdapter1(shop.activitys);
                iv_arrow.setVisibility(View.GONE);
            } else {
                // collapsed view shows only the first activity
                collapsedActivities.clear();
                collapsedActivities.add(shop.activitys.get(0));
                adapter = new recyclerDiscountAdapter1(collapsedActivities);
                // Resets the toggle, since a recycled holder may have been left expanded by an
                // earlier shop.
                flag = true;
                iv_arrow.setImageResource(R.mipmap.button_xiala_default);
                iv_arrow.setVisibility(View.VISIBLE);
            }
            recyclerview_shop.setAdapter(adapter);
        } else {
            recyclerview_shop.setAdapter(new recyclerDiscountAdapter1(new ArrayList<NearShopBean.Data.ShopList.ShopActivitys>()));
            iv_arrow.setVisibility(View.GONE);
        }
        GlideLoadUtils.getInstance().loadImageCrop(context,shop.shopLogo, iv_shop_img,R.mipmap.dianpu);
        int grade = shop.grade;
        starBar.setStarMark(grade);
        starBar.setIntegerMark(true);
        starBar.setClickable(false);

        // Each bind replaces the listener with one that captures the current shop. When activitys
        // is null, taps do nothing.
        iv_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shop.activitys != null) {

                    // When collapsed, shows a fresh adapter over the full list; otherwise it
                    // returns to the one-item list. Either way, flag flips afterwards.
                    if (flag == true) {
                        adapter = new recyclerDiscountAdapter1(shop.activitys);
                        iv_arrow.setImageResource(R.mipmap.button_xiala_pressed);
                    } else {
                        adapter = new recyclerDiscountAdapter1(collapsedActivities);
                        iv_arrow.setImageResource(R.mipmap.button_xiala_default);
                    }
                    flag = !flag;
                    recyclerview_shop.setAdapter(adapter);

                }


            }
        });


    }

    public interface allCheck {
        void OnItemClickListener();
    }
}
