/*
 * Binds cart items from a list of CartBean.Data into product_item rows for a ListView in
 * GoodsActivity. getView reuses each row's child views through a Viewholder kept in the view's
 * tag. It chooses the price texts from the item's discount and member flags and joins its specs
 * into one label. It also wires the checkbox and the plus and minus buttons. Those taps do no
 * counting here: they pass the row position to the CheckInterface and ModifyCountInterface that
 * the owner installs through the two setters, and both must be set before any row is tapped.
 */
package com.ixtevan.wearapp.home.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.home.bean.CartBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.StringUtils;

import java.util.List;

public class Product3Adapter extends BaseAdapter {
    private GoodsActivity activity;
    private int num = 0;
    /**
     * Read on every bind and held by reference, so changes the owner makes to this list show after
     * notifyDataSetChanged. getCount treats null as an empty list, but getItem and getView index
     * it directly.
     */
    private List<CartBean.Data> dataList;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;

    public Product3Adapter(GoodsActivity activity, List<CartBean.Data> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Viewholder viewholer = null;
        // Only a freshly inflated row looks up its child views. A recycled row gets its Viewholder
        // back from the tag, which avoids a findViewById pass on every bind.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.product_item, null);
            viewholer = new Viewholder();
            viewholer.name = (TextView) view.findViewById(R.id.tv_name);
            viewholer.price = (TextView) view.findViewById(R.id.tv_price);
            viewholer.addButton = (ImageView) view.findViewById(R.id.iv_add);
            viewholer.removeButton = (ImageView) view.findViewById(R.id.iv_remove);
            viewholer.goodImage = (ImageView) view.findViewById(R.id.good_img);
            viewholer.count = (TextView) view.findViewById(R.id.tv_count);
            viewholer.checkBox = (CheckBox) view.findViewById(R.id.ckb);
            viewholer.size = (TextView) view.findViewById(R.id.tv_size);
            viewholer.color = (TextView) view.findViewById(R.id.tv_color);
            viewholer.discount = (TextView) view.findViewById(R.id.tv_discount);
            viewholer.originalPrice = (TextView) view.findViewById(R.id.tv_original_price);
            viewholer.nowPrice = (TextView) view.findViewById(R.id.tv_now_price);
            view.setTag(viewholer);
        } else {
            viewholer = (Viewholder) view.getTag();
        }
        final CartBean.Data cartData = dataList.get(position);
        // Set on every bind, not only on inflate, because a recycled row still shows the check
        // state of the item it held before.
        if (cartData.isSelected) {
            viewholer.checkBox.setChecked(true);
        } else {
            viewholer.checkBox.setChecked(false);
        }
        // Four cases by isDiscount and member. Member "1" always shows memberPrice as the current
        // price. Any other member value shows discountPrice when discounted, or goodsPrice when
        // not. For example, isDiscount 1 with member "1", goodsPrice 100 and memberPrice 80 gives
        // a struck-through ￥100 beside ￥80.
        if (dataList.get(position).isDiscount == 1) {
            if ("1".equals(dataList.get(position).member)) {
                viewholer.discount.setVisibility(View.VISIBLE);
                viewholer.originalPrice.setVisibility(View.VISIBLE);
                viewholer.nowPrice.setVisibility(View.VISIBLE);
                viewholer.originalPrice.setText("￥" + dataList.get(position).goodsPrice);
                // The isDiscount 0 branches clear the strike-through again,
                // so it does not survive recycling into a non-discount row.
                viewholer.originalPrice.getPaint().setFlags(viewholer.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewholer.nowPrice.setText("￥" + dataList.get(position).memberPrice);
            } else {
                viewholer.discount.setVisibility(View.VISIBLE);
                viewholer.originalPrice.setVisibility(View.VISIBLE);
                viewholer.nowPrice.setVisibility(View.VISIBLE);
                viewholer.originalPrice.setText("￥" + dataList.get(position).goodsPrice);
                viewholer.originalPrice.getPaint().setFlags(viewholer.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewholer.nowPrice.setText("￥" + dataList.get(position).discountPrice);
            }
        } else if (dataList.get(position).isDiscount == 0) {
            if ("1".equals(dataList.get(position).member)) {
                viewholer.discount.setVisibility(View.GONE);
                viewholer.nowPrice.setVisibility(View.VISIBLE);
                viewholer.originalPrice.setText("￥" + dataList.get(position).originalGoodsPrice);
                viewholer.originalPrice.getPaint().setFlags(viewholer.originalPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                viewholer.nowPrice.setText("￥" + dataList.get(position).memberPrice);
            } else {
                viewholer.discount.setVisibility(View.GONE);
                viewholer.nowPrice.setVisibility(View.VISIBLE);
                viewholer.nowPrice.setText("￥" + dataList.get(position).goodsPrice);
                viewholer.originalPrice.setText("￥" + dataList.get(position).originalGoodsPrice);
                viewholer.originalPrice.getPaint().setFlags(viewholer.originalPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        // Loaded on every bind so a recycled row's image view switches to the current item's
        // picture.
        GlideLoadUtils.getInstance().loadImageCrop(activity, dataList.get(position).goodsImage, viewholer.goodImage, R
                .mipmap.shangpin);
        StringUtils.filtNull(viewholer.name, dataList.get(position).goodsName);
        StringUtils.filtNull(viewholer.price, "￥" + dataList.get(position).goodsPrice);
        // num is shown as stored. Changes to it come through the ModifyCountInterface callbacks,
        // which receive this TextView to redraw.
        viewholer.count.setText(String.valueOf(dataList.get(position).num));
        // When specs are present only the color view is used: entries are joined with single
        // spaces into one label and size stays hidden. For example, ["Red", "XL"] builds "Red XL "
        // and the trailing space is cut to give "Red XL". An empty list leaves the label empty but
        // visible.
        if (dataList.get(position).specs == null) {
            viewholer.color.setVisibility(View.GONE);
            viewholer.size.setVisibility(View.GONE);
        } else {
            viewholer.color.setVisibility(View.VISIBLE);
            viewholer.size.setVisibility(View.GONE);
            String spe = "";
            for (int i = 0; i < dataList.get(position).specs.size(); i++) {
                spe = spe + dataList.get(position).specs.get(i) + " ";
            }
            if (spe.length() > 0) {
                spe = spe.substring(0, spe.length() - 1);
            }
            viewholer.color.setText(spe);
        }
        // Anonymous listeners need an effectively final reference, and the plus and minus handlers
        // read the count view and checkbox state through it at tap time.
        final Viewholder holder = viewholer;
        // Listeners are replaced on every bind, so each one carries the position and cartData of
        // the item this row shows now. The item's selected flag is stored before the callback, so
        // the receiver already sees the new state.
        viewholer.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cartData.setSelected(((CheckBox) view).isChecked());
                checkInterface.checkGroup(position, ((CheckBox) view).isChecked());
            }
        });
        viewholer.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over the count TextView so the receiver can redraw the number, plus the
                // checkbox state as it is when tapped.
                modifyCountInterface.doIncrease(position, holder.count, holder.checkBox.isChecked());
            }
        });
        viewholer.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyCountInterface.doDecrease(position, holder.count, holder.checkBox.isChecked());
            }
        });
        return view;
    }

    /**
     * Caches a row's child views; stored as the row's tag and fetched back when the row is
     * recycled.
     */
    class Viewholder {
        TextView name;
        TextView price;
        ImageView addButton;
        ImageView removeButton;
        ImageView goodImage;
        TextView count;
        CheckBox checkBox;
        TextView size;
        TextView color;
        TextView discount;
        TextView originalPrice;
        TextView nowPrice;
    }

    /**
     * Must be set before any checkbox is tapped, since the click handler calls through this field.
     */
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * Must be set before any plus or minus tap, since those handlers call through this field.
     */
    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param position 元素位置
         * @param isChecked 元素选中与否
         */
        public void checkGroup(int position, boolean isChecked);

    }

    public interface ModifyCountInterface {

        public void doIncrease(int position, View showCountView, boolean isChecked);

        public void doDecrease(int position, View showCountView, boolean isChecked);

        public void childDelete(int position);

    }
}
