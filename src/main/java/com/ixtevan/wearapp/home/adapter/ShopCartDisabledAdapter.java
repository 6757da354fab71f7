/*
 * Binds one cart entry that can no longer be bought to a row of the cart list. Each bind fills the
 * name and count, hides the checkbox, shows the "失效" tag and routes delete taps to the adapter's
 * child-click listener. It then shows the joined specs, picks the price to display and loads the
 * image center-cropped with GlideApp.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.GlideApp;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.ShopCartDisabledBean;

import java.util.List;

public class ShopCartDisabledAdapter extends BaseQuickAdapter<ShopCartDisabledBean.Data, BaseViewHolder> {


    public ShopCartDisabledAdapter(int layoutResId, @Nullable List<ShopCartDisabledBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopCartDisabledBean.Data data) {
        // The count is concatenated with "" so the CharSequence overload of setText is chosen,
        // because BaseViewHolder.setText with an int argument treats it as a string resource id.
        helper.setText(R.id.goods_title, data.goodsName).setText(R.id.goods_num, "" + data.num);

        TextView goodsColor = (TextView) helper.getView(R.id.goods_color);

        // INVISIBLE hides the checkbox but keeps the space it takes in the layout, which GONE
        // would give up.
        helper.getView(R.id.cb_child).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tv_img_tag).setVisibility(View.VISIBLE);
        TextView textView = (TextView) helper.getView(R.id.tv_img_tag);
        // Taps on child_delete reach whatever item-child click listener is set on this adapter,
        // with the row position.
        helper.addOnClickListener(R.id.child_delete);
        textView.setText("失效");

        // Without a spec list the spec view is hidden. With a list, the spec view is shown and its
        // text is rebuilt on each bind.
        if (data.specs == null) {
            helper.getView(R.id.goods_color).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.goods_color).setVisibility(View.VISIBLE);
            // Each spec is followed by one space, and the last space is cut below. For example,
            // ["Red", "XL"] builds "Red XL " and shows "规格:Red XL". An empty list leaves s empty
            // and the text cleared.
            String s = "";
            for (int i = 0; i < data.specs.size(); i++) {
                s += data.specs.get(i) + " ";
            }

            if (s.length() > 0) {
                goodsColor.setText("规格:" + s.substring(0, s.length() - 1));
            } else {
                goodsColor.setText("");
            }
        }


        // A member price wins in every branch when member is "1". Otherwise a fine item shows
        // fineDiscountPrice and a discounted one shows discountPrice, with goodsPrice as the
        // original price in both cases.
        if ("1".equals(data.isFine)) {//是否精选商品
            if ("1".equals(data.member)) {//是否是会员
                helper.setText(R.id.goods_price, "¥" + data.memberPrice);
                helper.setText(R.id.original_goods_price, "¥" + data.goodsPrice);
                helper.getView(R.id.original_goods_price).setVisibility(View.VISIBLE);
            } else {
                helper.setText(R.id.goods_price, "¥" + data.fineDiscountPrice);
                helper.setText(R.id.original_goods_price, "¥" + data.goodsPrice);
                helper.getView(R.id.original_goods_price).setVisibility(View.VISIBLE);

            }

        } else if ("1".equals(data.isDiscount)) {//是否打折

            if ("1".equals(data.member)) {//是否是会员
                helper.setText(R.id.goods_price, "¥" + data.memberPrice);
                helper.setText(R.id.original_goods_price, "¥" + data.goodsPrice);
                helper.getView(R.id.original_goods_price).setVisibility(View.VISIBLE);

            } else {
                helper.setText(R.id.goods_price, "¥" + data.discountPrice);
                helper.setText(R.id.original_goods_price, "¥" + data.goodsPrice);
                helper.getView(R.id.original_goods_price).setVisibility(View.VISIBLE);

            }

        } else {


            if ("1".equals(data.member)) {//是否是会员
                helper.setText(R.id.goods_price, "¥" + data.memberPrice);
                helper.setText(R.id.original_goods_price, "¥" + data.goodsPrice);
                helper.getView(R.id.original_goods_price).setVisibility(View.VISIBLE);

            } else {
                // For a plain item bought by a non-member, both prices equal goodsPrice, so the
                // original-price view is removed with GONE.
                helper.setText(R.id.goods_price, "¥" + data.goodsPrice);
                helper.setText(R.id.original_goods_price, "¥" + data.goodsPrice);
                helper.getView(R.id.original_goods_price).setVisibility(View.GONE);


            }
        }


        GlideApp.with(mContext).load(data.goodsImage).centerCrop().into((ImageView) helper.getView(R.id.item_chlid_image));
    }
}
