/*
 * Binds recommended clothes into cards with brand, discount label, struck-through original price,
 * discounted price, favourite icon, a large picture sized from the screen width and a vertical
 * strip of thumbnails. Each bind builds a fresh SmallImageAdapter for the strip and hands it the
 * card's main image view. Taps on the favourite area are registered as child clicks, so the owner
 * handles them through the base adapter's child click listener.
 */
package com.ixtevan.wearapp.home.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.RecommendClothBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.ScreenUtils;
import com.ixtevan.wearapp.widget.RoundImageView;
import com.ixtevan.wearapp.widget.recyclerGallery.AdapterMeasureHelper;

import java.util.List;

public class RecommendClothAdapter extends BaseQuickAdapter<RecommendClothBean.Data.DataList, BaseViewHolder> {


    private List<RecommendClothBean.Data.DataList> data;
    private String guige = "";
    private ViewGroup parent;

    public RecommendClothAdapter(int layoutResId, @Nullable List<RecommendClothBean.Data.DataList> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendClothBean.Data.DataList item) {

        helper.setText(R.id.shop_name, item.brandName);
        // fineDiscount is multiplied by ten before the 折优惠 suffix is appended to form the label.
        helper.setText(R.id.discount, item.fineDiscount * 10 + "折优惠");
        helper.setText(R.id.original_price, item.price + "");
        helper.setText(R.id.now_price, "￥" + item.fineDiscountPrice);
        TextView original_price = (TextView) helper.getView(R.id.original_price);
        // The strike-through flag is OR'd onto the existing paint flags, so other flags are kept.
        original_price.getPaint().setFlags(original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        int isFavorite = item.isFavorite;
        ImageView iv_collect = helper.getView(R.id.iv_collect);
        helper.addOnClickListener(R.id.ll_collect);
        // 0 shows collect_icon_bad and 1 shows collect_icon_good; other values leave the image
        // unchanged.
        if (isFavorite == 0) {
            iv_collect.setImageResource(R.mipmap.collect_icon_bad);
        } else if (isFavorite == 1) {
            iv_collect.setImageResource(R.mipmap.collect_icon_good);
        }
        helper.setText(R.id.cloth_guige, item.name);

        ImageView cloth_img = helper.getView(R.id.cloth_img);
        ViewGroup.LayoutParams layoutParams = cloth_img.getLayoutParams();
        // Height is the screen width times 100, divided by 67 in integer math, about 1.49 times
        // the width. A width of 1080 gives 108000 / 67 = 1611.
        layoutParams.height = (ScreenUtils.getScreenWidth(mContext) * 100) / 67;
        cloth_img.setLayoutParams(layoutParams);
        // Only the first image goes into the large view. masterImages must be non-null, and an
        // empty list skips the load.
        if (item.masterImages.size() > 0) {
            GlideLoadUtils.getInstance().loadImageCrop(mContext, item.masterImages.get(0), (ImageView) helper.getView(R.id.cloth_img), 0);
        }

        RecyclerView small_recyclerView = helper.getView(R.id.small_recyclerView);
        // A new layout manager and SmallImageAdapter are created on every bind, so the strip
        // always reflects this item's masterImages.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        small_recyclerView.setLayoutManager(linearLayoutManager);
        // The same cloth_img view, read as a RoundImageView, which the layout must provide for
        // this assignment to succeed. The thumbnail adapter receives it.
        RoundImageView round_cloth_img = helper.getView(R.id.cloth_img);

        SmallImageAdapter adapter1 = new SmallImageAdapter(R.layout.item_small_picture, item.masterImages, round_cloth_img);
        small_recyclerView.setAdapter(adapter1);

    }

    private AdapterMeasureHelper mCardAdapterHelper = new AdapterMeasureHelper();


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the latest parent passed in before the base adapter creates the holder.
        this.parent = parent;
        return super.onCreateViewHolder(parent, viewType);
    }
}
