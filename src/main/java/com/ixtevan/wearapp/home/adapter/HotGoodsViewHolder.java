/*
 * Holds one promotion row for an easyrecyclerview list. setData fills in the name, shop, both
 * prices, a sold-percentage label with a matching progress bar, and the image. It also wires the
 * quick-buy button to the allCheck callback with the goods id. setCallBack must be called before
 * any tap, because the click calls mCallBack directly.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.HotGoodsBean;
import com.ixtevan.wearapp.home.bean.NearShopBean;
import com.ixtevan.wearapp.widget.SaleProgressView;
import com.ixtevan.wearapp.widget.StarBar;

import java.util.ArrayList;

/**
 * Description : 热销商品列表 ViewHolder
 **/
public class HotGoodsViewHolder extends BaseViewHolder<HotGoodsBean.Data.HotGoodList> {
    private boolean flag = true;
    //进度条
    private SaleProgressView sale_pb;
    private TextView progress;

    private TextView cloth_name;
    private TextView cloth_from;
    private TextView cloth_price_now;
    private TextView cloth_price_original;
    private ImageView cloth_img;
    private Context context;
    ArrayList<NearShopBean.Data.ShopList.ShopActivitys> shopActivities = new ArrayList<>();
    private StarBar starBar;
    private TextView quickBuy;
    private allCheck mCallBack;

    public interface allCheck {
        void OnItemClickListener(int goodsId);
    }

    public void setCallBack(allCheck callback) {
        this.mCallBack = callback;
    }

    /**
     * Views are looked up once here from item_promotion; setData only fills them.
     */
    public HotGoodsViewHolder(ViewGroup parent, Context mContext) {
        super(parent, R.layout.item_promotion);
        context = mContext;
        cloth_name = (TextView) $(R.id.cloth_name);
        cloth_from = (TextView) $(R.id.cloth_from);
        cloth_price_now = (TextView) $(R.id.cloth_price_now);
        cloth_price_original = (TextView) $(R.id.cloth_price_original);
        progress = (TextView) $(R.id.progress);
        cloth_img = (ImageView) $(R.id.cloth_img);
        quickBuy = (TextView) $(R.id.quickBuy);
        sale_pb = (SaleProgressView) $(R.id.sale_pb);
    }

    @Override
    public void setData(final HotGoodsBean.Data.HotGoodList data) {
        super.setData(data);
        cloth_name.setText(data.goodsName);
        cloth_from.setText("来自" + data.shopName);
        cloth_price_now.setText("￥" + data.discountPrice);
        cloth_price_original.setText("￥" + data.price);
        // Strike-through is added to the paint's existing flags.
        cloth_price_original.getPaint().setFlags(cloth_price_original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // percentage is a fraction and the cast truncates, so 0.375 becomes 37, shown as 已售37% and
        // as 37 of 100 on the bar.
        int percents = (int) (data.percentage * 100);
        progress.setText("已售" + percents + "%");
        sale_pb.setTotalAndCurrentCount(100, percents);
        Glide.with(context).load(data.goodsImage).into(cloth_img);
        // Rebound on every bind and capturing the current item, so a reused holder reports the
        // right goodsId.
        quickBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.OnItemClickListener(data.goodsId);
            }
        });
    }
}
