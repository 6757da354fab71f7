/*
 * Backs the goods list of one shop inside a CartAdapter row, binding checkbox, title, quantity,
 * specs, prices and image for each goods entry. positionO, the shop's row position, is fixed at
 * construction. Each checkbox click reports both the shop position and the goods position to the
 * model listener. The delete icon reports the goods' cartId to the delete listener, and tapping
 * the row opens GoodsActivity for that goods. The inner ViewHolder handles those two clicks and
 * reads the goods position that getView refreshes on each bind.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevan.wearapp.GlideApp;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.home.bean.ShopCartBean;
import com.ixtevan.wearapp.home.itemclick.OnClickAddCloseListenter;
import com.ixtevan.wearapp.home.itemclick.OnClickChildDeleteListener;
import com.ixtevan.wearapp.home.itemclick.OnClickListenterModel;
import com.ixtevan.wearapp.widget.RoundImageView;

import java.util.List;

public class ListBaseAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<ShopCartBean.Data.Goods> list;
    private Context context;
    private OnClickListenterModel onClickListenterModel = null;
    private OnClickAddCloseListenter onClickAddCloseListenter = null;
    private OnClickChildDeleteListener onClickChildDeleteListenter = null;
    /**
     * Position of the owning shop in CartAdapter's list, passed back as the first position on
     * every checkbox click.
     */
    private int positionO;

    public ListBaseAdapter(Context context, int position, List<ShopCartBean.Data.Goods> list) {
        this.positionO = position;
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The list index doubles as the row id, so ids are not stable across removals.
        return i;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            // A new row is inflated only when no view is offered for reuse. The holder is stored
            // as the view's tag and recovered from it on reuse.
            view = layoutInflater.inflate(R.layout.item_chlid, null);
            viewHolder = new ViewHolder(view, position);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();

        }
        // A reused holder still carries the position it was created with. Its click handlers read
        // this field, so it must follow the goods now shown.
        viewHolder.position = position;
        // When the quantity num exceeds the stock goodsNum, the checkbox is hidden and the tag
        // view shown instead. The checked state is set only in the other branch.
        if (list.get(position).num > list.get(position).goodsNum) {
            viewHolder.cbChild.setVisibility(View.INVISIBLE);
            viewHolder.tv_img_tag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cbChild.setVisibility(View.VISIBLE);
            viewHolder.cbChild.setChecked(list.get(position).ischeck);
            viewHolder.tv_img_tag.setVisibility(View.GONE);

        }
        viewHolder.goods_title.setText(list.get(position).goodsName);
        viewHolder.goods_num.setText(list.get(position).num + "");
        // With null specs the line is hidden. Otherwise the specs are joined by single spaces,
        // e.g. ["Red", "XL"] gives "规格:Red XL". An empty list clears the text.
        if (list.get(position).specs == null) {
            viewHolder.goods_color.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.goods_color.setVisibility(View.VISIBLE);
            String color_number = "";
            for (int i = 0; i < list.get(position).specs.size(); i++) {
                color_number = color_number + list.get(position).specs.get(i) + " ";
            }
            if (color_number.length() > 0) {
                color_number = color_number.substring(0, color_number.length() - 1);
                viewHolder.goods_color.setText("规格:" + color_number);
            } else {
                viewHolder.goods_color.setText("");
            }
        }
        String isDiscount = list.get(position).isDiscount;

        // Price rules are checked in this order: isFine "1", then isDiscount "1", then regular.
        // Within each, member "1" selects memberPrice. For example, isFine "0", isDiscount "1" and
        // member "0" show discountPrice, with goodsPrice as the visible original price.
        if ("1".equals(list.get(position).isFine)){
            if("1".equals(list.get(position).member)){
                viewHolder.goods_price.setText("¥"+list.get(position).memberPrice);
                viewHolder.original_goods_price.setText("¥"+list.get(position).goodsPrice);
            }else {
                viewHolder.goods_price.setText("¥"+list.get(position).fineDiscountPrice);
                viewHolder.original_goods_price.setText("¥"+list.get(position).goodsPrice);
            }
            viewHolder.original_goods_price.setVisibility(View.VISIBLE);
        }else if ("1".equals(isDiscount)) {
            if("1".equals(list.get(position).member)){
                viewHolder.goods_price.setText("¥"+list.get(position).memberPrice);
                viewHolder.original_goods_price.setText("¥"+list.get(position).goodsPrice);
            }else {
                viewHolder.goods_price.setText("¥"+list.get(position).discountPrice);
                viewHolder.original_goods_price.setText("¥"+list.get(position).goodsPrice);
            }
            viewHolder.original_goods_price.setVisibility(View.VISIBLE);

        } else {
            // For a non-member regular goods both texts hold goodsPrice, but the original price is
            // hidden.
            if (!"1".equals(list.get(position).member)) {
                viewHolder.goods_price.setText("¥" + list.get(position).goodsPrice);
                viewHolder.original_goods_price.setText("¥" + list.get(position).goodsPrice);
                viewHolder.original_goods_price.setVisibility(View.GONE);
            } else {
                viewHolder.goods_price.setText("¥" + list.get(position).memberPrice);
                viewHolder.original_goods_price.setText("¥" + list.get(position).goodsPrice);
                viewHolder.original_goods_price.setVisibility(View.VISIBLE);

            }
        }
        GlideApp.with(context).load(list.get(position).goodsImage).centerCrop().into(viewHolder.imageView);
        final ViewHolder finalViewHolder = viewHolder;
        // The listener is replaced on each bind and captures that bind's position. It reports the
        // checkbox state as it is after the click.
        viewHolder.cbChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListenterModel.onItemClick(finalViewHolder.cbChild.isChecked(), v, positionO, position);
            }

        });
        return view;
    }

    /**
     * Handles the delete and row-detail clicks, using the position of the goods last bound to
     * the holder.
     */
    class ViewHolder implements View.OnClickListener {
        public CheckBox cbChild;
        public LinearLayout llChild;
        public TextView goods_title, goods_color, goods_price, goods_num, tv_img_tag,original_goods_price;
        public RoundImageView imageView;
        public ImageView child_delete;
        private int position;

        /**
         * Binds the views once per inflated row. This holder handles the delete and row clicks
         * itself.
         */
        public ViewHolder(View view, int position) {
            this.position = position;
            cbChild = (CheckBox) view.findViewById(R.id.cb_child);
            llChild = (LinearLayout) view.findViewById(R.id.ll_child);
            goods_title = (TextView) view.findViewById(R.id.goods_title);
            goods_color = (TextView) view.findViewById(R.id.goods_color);
            goods_price = (TextView) view.findViewById(R.id.goods_price);
            original_goods_price = (TextView) view.findViewById(R.id.original_goods_price);
            goods_num = (TextView) view.findViewById(R.id.goods_num);
            tv_img_tag = (TextView) view.findViewById(R.id.tv_img_tag);
            imageView = (RoundImageView) view.findViewById(R.id.item_chlid_image);
            child_delete = (ImageView) view.findViewById(R.id.child_delete);
            child_delete.setOnClickListener(this);
            llChild.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.child_delete:
                    // Passes the goods' cartId rather than its row position; CartAdapter turns it
                    // into text for its delete listener.
                    onClickChildDeleteListenter.onItemClick(view, list.get(position).cartId);
                    break;
                case R.id.ll_child:
                    Intent intent = new Intent(context, GoodsActivity.class);
                    // The goodsId is sent as a string extra under the key "id".
                    intent.putExtra("id", list.get(position).goodsId + "");
                    context.startActivity(intent);
                    break;
            }
        }

    }

    //增减
    public void setOnClickAddCloseListenter(OnClickAddCloseListenter onClickAddCloseListenter) {
        this.onClickAddCloseListenter = onClickAddCloseListenter;
    }

    //删除
    public void setOnClickChildDeleteListenter(OnClickChildDeleteListener onClickChildDeleteListenter) {
        this.onClickChildDeleteListenter = onClickChildDeleteListenter;
    }

    //选中事件
    public void setOnClickListenterModel(OnClickListenterModel onClickListenterModel) {
        // Must be set before any checkbox click, because getView's click handler calls it
        // directly.
        this.onClickListenterModel = onClickListenterModel;
    }
}
