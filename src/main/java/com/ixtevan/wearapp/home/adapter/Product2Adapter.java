/*
 * ListView adapter for cart entries shown in ShopSearchActivity. getView inflates or reuses a row,
 * caches its child views in a Viewholder tag, and fills in the checkbox state, discounted or plain
 * price, image, name, count and specs from dataList. Checkbox, plus and minus taps are forwarded
 * with the row position to the CheckInterface and ModifyCountInterface given through the two
 * setters. Both must be set before any tap arrives, since the listeners call them directly.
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

import com.bumptech.glide.Glide;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.ShopSearchActivity;
import com.ixtevan.wearapp.home.bean.CartBean;
import com.ixtevan.wearapp.utils.StringUtils;

import java.util.List;

/**
 * 购物车的数据配置器
 *
 */
public class Product2Adapter extends BaseAdapter {

    private ShopSearchActivity activity;
    private List<CartBean.Data> dataList;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    ShopSearchAdapter shopSearchAdapter;

    public Product2Adapter(ShopSearchActivity activity, ShopSearchAdapter shopSearchAdapter,List<CartBean.Data> dataList) {
        this.shopSearchAdapter = shopSearchAdapter;
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, not identities of the cart entries.
        return position;
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated; it is
     * stored as the row's tag.
     */
    class Viewholder {
        TextView name;
        TextView price;
        TextView count;
        ImageView addButton;
        ImageView removeButton;
        ImageView goodsImage;
        TextView size;
        TextView color;
        TextView discount;
        TextView nowPrice;
        TextView originalPrice;
        CheckBox checkBox;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Viewholder viewholder=null;
        if (convertView==null){
            // Inflating with a null parent means the item layout's root layout_ attributes are not
            // applied from the list.
            convertView= LayoutInflater.from(activity).inflate(R.layout.product_item,null);
            viewholder=new Viewholder();
            viewholder. name=convertView.findViewById(R.id.tv_name);
            viewholder.price=convertView.findViewById(R.id.tv_price);
            viewholder.addButton=convertView.findViewById(R.id.iv_add);
            viewholder.removeButton=convertView.findViewById(R.id.iv_remove);
            viewholder.goodsImage=convertView.findViewById(R.id.good_img);
            viewholder.count=convertView.findViewById(R.id.tv_count);
            viewholder.checkBox=convertView.findViewById(R.id.ckb);
            viewholder.size=convertView.findViewById(R.id.tv_size);
            viewholder.color=convertView.findViewById(R.id.tv_color);
            viewholder.discount=convertView.findViewById(R.id.tv_discount);
            viewholder.originalPrice=convertView.findViewById(R.id.tv_original_price);
            viewholder.nowPrice=convertView.findViewById(R.id.tv_now_price);
            convertView.setTag(viewholder);
        }else {
            // A recycled row brings back its stored Viewholder, so each view below must be set
            // again for the current position, as the checkbox branches do.
            viewholder = (Viewholder)convertView.getTag();
        }

        //获取当前商品对象
        final CartBean.Data cartData= (CartBean.Data) getItem(position);

        if (cartData.isSelected){
            viewholder.checkBox.setChecked(true);
        }else{
            viewholder.checkBox.setChecked(false);
        }
        // isDiscount 1 shows the discount label, the struck-through goodsPrice and discountPrice.
        // Values other than 1 and 0 change none of these views, which then keep their last state.
        if(dataList.get(position).isDiscount == 1){
            viewholder.discount.setVisibility(View.VISIBLE);
            viewholder.originalPrice.setVisibility(View.VISIBLE);
            viewholder.nowPrice.setVisibility(View.VISIBLE);
            viewholder.originalPrice.setText("￥" + dataList.get(position).goodsPrice);
            viewholder.originalPrice.getPaint().setFlags(viewholder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
            viewholder.nowPrice.setText("￥" + dataList.get(position).discountPrice);
        }else if(dataList.get(position).isDiscount == 0){
            // The visibility of originalPrice is not changed here, so it keeps whatever the row
            // last had.
            viewholder.discount.setVisibility(View.GONE);
            viewholder.nowPrice.setVisibility(View.GONE);
            viewholder.originalPrice.setText("￥" + dataList.get(position).goodsPrice);
            // Only strike-through is cleared, so text recycled from a discounted row is drawn plain.
            viewholder.originalPrice.getPaint().setFlags(viewholder.originalPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        Glide.with(activity).load(dataList.get(position).goodsImage).into(viewholder.goodsImage);
        StringUtils.filtNull(viewholder.name,dataList.get(position).goodsName);
        StringUtils.filtNull(viewholder.price,"￥" +dataList.get(position).goodsPrice);
        // The count view shows getNum(), the entry's current quantity.
        viewholder.count.setText(String.valueOf(dataList.get(position).getNum()));  //数量赋值
        // When specs are present, only the color view is used, holding all specs joined by single
        // spaces, so ["Red","XL"] becomes "Red XL". The size view stays hidden in both cases.
        if(dataList.get(position).specs == null){
            viewholder.color.setVisibility(View.GONE);
            viewholder.size.setVisibility(View.GONE);
        }else {
            viewholder.color.setVisibility(View.VISIBLE);
            viewholder.size.setVisibility(View.GONE);
            String productSpc ="";
            for (int j = 0; j < dataList.get(position).specs.size(); j++) {
                productSpc += dataList.get(position).specs.get(j)+" ";
            }
            if (productSpc.length() > 0) {
                productSpc = productSpc.substring(0,productSpc.length()-1);
            }
            viewholder.color.setText(productSpc);
        }


        // The anonymous listeners need a final reference, which points at this row's own count and
        // checkbox views.
        final Viewholder finalViewholder = viewholder;
        // Listeners are replaced on every getView, so on a recycled row they carry the current
        // position and cartData.
        viewholder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is written into the data object first, so a later rebind shows the
                // same checkbox state, and then the owner is told through checkGroup.
                cartData.setSelected(((CheckBox)v).isChecked());
                checkInterface.checkGroup(position,((CheckBox)v).isChecked());
            }
        });

        /**
         * 数量加
         */

        viewholder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count view is passed so the callback can show the new quantity itself; the
                // adapter does not change the quantity.
                modifyCountInterface.doIncrease(position, finalViewholder.count,finalViewholder.checkBox.isChecked());

            }
        });

        /**
         * 数量减
         */

        viewholder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same contract as the increase case: position, count view and checkbox state go
                // to doDecrease.
                modifyCountInterface.doDecrease(position, finalViewholder.count,finalViewholder.checkBox.isChecked());


            }
        });





        return  convertView;
    }

    /**
     * 接口定义
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件

         */
        public void checkGroup(int position, boolean isChecked);
    }

    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param position       组元素的位置
         * @param showCountView 用于展示变化后的数量的View
         * @param isChecked      子元素选中与否
         */
       public void doIncrease( int position, View showCountView, boolean isChecked);

        /**
         * 删减操作
         *
         * @param position       组元素的位置
         * @param showCountView 用于展示变化后的数量的View
         * @param isChecked      子元素选中与否
         */
        public void doDecrease( int position, View showCountView, boolean isChecked);

        /**
         * 删除子item
         *
         * @param groupPosition
         */
        void childDelete(int groupPosition);
    }


    /**
     * checkBox 接口
     * @param checkInterface
     */
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }


    /**
     * 改变数量的接口
     * @param modifyCountInterface
     */
    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }
}
