/*
 * Binds cart items into product_item rows for a ListView in ShopDetailActivity, showing one price
 * and separate color and size labels. getView reuses child views through a Viewholder kept in the
 * row's tag. It loads the picture with Glide and fills name, price, count and up to two spec
 * entries. The checkbox and the plus and minus buttons only forward the row position to the
 * CheckInterface and ModifyCountInterface the owner sets. Both must be in place before any row is
 * tapped.
 */
package com.ixtevan.wearapp.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.ShopDetailActivity;
import com.ixtevan.wearapp.home.bean.CartBean;
import com.ixtevan.wearapp.utils.StringUtils;

import java.util.ArrayList;

public class Product4Adapter extends BaseAdapter {
    private ShopDetailActivity activity;
    private int num = 0;
    /**
     * Held by reference. getCount accepts null as empty, but getItem and getView index it
     * directly.
     */
    private ArrayList<CartBean.Data> dataList;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;

    public Product4Adapter(ShopDetailActivity activity, ArrayList<CartBean.Data> dataList) {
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
        // Position is the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Viewholder viewholer = null;
        // Child views are looked up only when a row is first inflated; recycled rows return their
        // Viewholder from the tag.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.product_item, null);
            viewholer = new Viewholder();
            viewholer.name = (TextView) view.findViewById(R.id.tv_name);
            viewholer.price = (TextView) view.findViewById(R.id.tv_price);
            viewholer.addButton = (ImageView) view.findViewById(R.id.iv_add);
            viewholer.removeButton = (ImageView) view.findViewById(R.id.iv_remove);
            viewholer.count = (TextView) view.findViewById(R.id.tv_count);
            viewholer.size = (TextView) view.findViewById(R.id.tv_size);
            viewholer.color = (TextView) view.findViewById(R.id.tv_color);
            viewholer.checkBox = (CheckBox) view.findViewById(R.id.ckb);
            viewholer.goodImage = (ImageView) view.findViewById(R.id.good_img);
            view.setTag(viewholer);
        } else {
            viewholer = (Viewholder) view.getTag();
        }
        final CartBean.Data cartData = dataList.get(position);
        // Reset on every bind so a recycled row does not keep the previous item's check mark.
        if (cartData.isSelected) {
            viewholer.checkBox.setChecked(true);
        } else {
            viewholer.checkBox.setChecked(false);
        }
        // Glide ties the request to the activity's lifecycle and replaces any load still pending
        // on this reused image view.
        Glide.with(activity).load(dataList.get(position).goodsImage).into(viewholer.goodImage);
        StringUtils.filtNull(viewholer.name, dataList.get(position).goodsName);
        StringUtils.filtNull(viewholer.price, "￥" + dataList.get(position).goodsPrice);
        viewholer.count.setText(String.valueOf(dataList.get(position).num));
        // Index 0 fills color and index 1 fills size. A field without an entry is hidden.
        if (dataList.get(position).specs == null) {
            viewholer.color.setVisibility(View.GONE);
            viewholer.size.setVisibility(View.GONE);
        } else {
            // Entries after index 1 are not displayed. For example, ["Red"] shows Red and hides
            // size, while ["Red", "XL", "Slim"] shows only Red and XL.
            int specCount = dataList.get(position).specs.size();
            viewholer.color.setVisibility(specCount > 0 ? View.VISIBLE : View.GONE);
            viewholer.size.setVisibility(specCount > 1 ? View.VISIBLE : View.GONE);
            if (specCount > 0) {
                viewholer.color.setText(dataList.get(position).specs.get(0));
            }
            if (specCount > 1) {
                viewholer.size.setText(dataList.get(position).specs.get(1));
            }
        }
        // Final copy for the anonymous listeners, which read the count view and checkbox state at
        // tap time.
        final Viewholder holder = viewholer;
        // Replaced on every bind so each listener carries the current position and cartData. The
        // selected flag is saved on the item before the owner is told.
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
                // The owner receives the count TextView to update and the checkbox state at the
                // moment of the tap.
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
    }

    /**
     * Must be set before a checkbox is tapped; the handler calls through this field.
     */
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * Must be set before a plus or minus tap; both handlers call through this field.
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
