/*
 * Binds nearby-shop entries into rows: the name, a sales text, and a description string
 * concatenated from item.chargingFee, distance and basicChargeFee. It also loads the shop picture
 * through GlideApp with a placeholder and sets the star rating from item.star.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.GlideApp;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.NearShopBean;

import java.util.List;

public class NearShopAdapter extends BaseQuickAdapter<NearShopBean.Data.ShopList, BaseViewHolder> {

    public NearShopAdapter(int layoutResId, @Nullable List<NearShopBean.Data.ShopList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearShopBean.Data.ShopList item) {
          helper.setText(R.id.tv_shop_name,item.shopName);
          helper.setText(R.id.sale_num,"月销"+item.monthSales+"单");
          helper.setText(R.id.tv_describe,item.chargingFee+"元起送，距离"+item.distance+"公里，基础运费"+item.basicChargeFee+"元");
          // The placeholder mipmap shows until the picture finishes loading.
          GlideApp.with(mContext).load(item.shopPic).placeholder(R.mipmap.image).into((ImageView) helper.getView(R.id.iv_shop_img));
        helper.setRating(R.id.starBar,item.star);
        recyclerDiscountAdapter1 adapter=new recyclerDiscountAdapter1(item.activitys);
    }
}
