/*
 * Binds one goods line of an order detail: name, quantity, spec text, cropped image and a price
 * whose form depends on the type passed in. Type "0" shows the plain goods price and hides the
 * original price; type "1" shows the member price with the struck-through original price beside
 * it; other values leave both views as they were. Tapping the row opens GoodsActivity with the
 * goods id as a String extra.
 */
package com.ixtevan.wearapp.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.user.bean.OrderDetailBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;

public class OrderDetailViewHolder extends BaseViewHolder<OrderDetailBean.Data.Items> {

    private ImageView goods_icon;
    private TextView shop_describe;
    private TextView shop_price;
    private TextView original_price;
    private TextView shop_num;
    private TextView color_size;
    private TextView item_total_price;
    private Context context;
    private RelativeLayout rl_item;
    /**
     * Price mode from the caller: "0" for the plain price, "1" for the member price.
     */
    private String type;
    private String payType;


    /**
     * The strike-through flag is added to the original price paint once here, since the same view
     * is reused across binds.
     */
    public OrderDetailViewHolder(ViewGroup parent, Context context, String type, String payType) {
        super(parent, R.layout.item_order_goods);
        this.context = context;
        goods_icon = (ImageView) $(R.id.goods_icon);
        shop_describe = (TextView) $(R.id.shop_describe);
        shop_price = (TextView) $(R.id.shop_price);
        original_price = (TextView) $(R.id.original_price);
        shop_num = (TextView) $(R.id.shop_num);
        color_size = (TextView) $(R.id.color_size);
        item_total_price = (TextView) $(R.id.item_total_price);
        rl_item = (RelativeLayout) $(R.id.rl_item);
        this.type = type;
        this.payType = payType;
        //设置原价的删除线
        original_price.getPaint().setFlags(original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }

    @Override
    public void setData(OrderDetailBean.Data.Items data) {
        super.setData(data);
        shop_describe.setText(data.goodsName);
        // Quantity is prefixed with "x", e.g. num 2 shows as "x2".
        shop_num.setText("x" + data.num);

        if ("0".equals(type)) {
            original_price.setVisibility(View.GONE);
            shop_price.setText("￥" + data.goodsPrice);
        } else if ("1".equals(type)) {
            original_price.setVisibility(View.VISIBLE);
            shop_price.setText("￥" + data.memberPrice);
            original_price.setText("￥" + data.originalGoodsPrice);
        }

        item_total_price.setText("￥" + data.totalPrice);
        item_total_price.setVisibility(View.GONE);
        String specInfo = data.specInfo;
        // Only an empty string hides the spec line; other values are shown with commas turned into
        // spaces, e.g. "Red,XL" becomes "Red XL".
        if (!"".equals(specInfo)) {
            color_size.setVisibility(View.VISIBLE);
            String str = specInfo.replace(",", " ");
            color_size.setText(str);
        } else {
            color_size.setVisibility(View.GONE);
        }

        GlideLoadUtils.getInstance().loadImageCrop(context,data.goodsImage,goods_icon,R.mipmap.shangpin);

        // A new listener is set on each bind so a tap always uses the goods id of the item
        // currently bound to this row.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsActivity.class);
                // Appending "" sends the id as a String, so GoodsActivity has to read the "id"
                // extra as a String.
                intent.putExtra("id", data.goodsId + "");
                context.startActivity(intent);
            }
        });

    }
}
