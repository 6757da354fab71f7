/*
 * Shows a grid or list of shops, each with its name, a discount line built from monthSales and a
 * suffix, and its logo loaded at a fixed size.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.NearSecondShopBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;

import java.util.List;

public class CodeShopAdapter extends BaseQuickAdapter<NearSecondShopBean.Data.ShopList,BaseViewHolder> {
    private List<NearSecondShopBean.Data.ShopList> data;
    public CodeShopAdapter(int layoutResId, @Nullable List<NearSecondShopBean.Data.ShopList> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, NearSecondShopBean.Data.ShopList item) {
        helper.setText(R.id.tv_name,item.shopName);
        // The number shown comes from monthSales with a fixed suffix appended.
        helper.setText(R.id.tv_zhekou,item.monthSales+"折起");
        // The logo is requested at the pixel size NumberUtils.dp2px gives for 50, which keeps
        // decoded bitmaps small for the icon.
        GlideLoadUtils.getInstance().loadImageResize(mContext, item.shopLogo, (ImageView) helper.getView(R.id.iv_shop_img), NumberUtils.dp2px(mContext,50));
    }
}
