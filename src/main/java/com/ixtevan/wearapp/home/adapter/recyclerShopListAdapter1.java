/*
 * Renders shop activity entries from the shop-list data as rows of a name plus a type badge. It
 * uses the item_discount layout and the same badge rules as recyclerDiscountAdapter1. There is no
 * click handling and no stored Context.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.ShopListBean;

import java.util.ArrayList;

public class recyclerShopListAdapter1 extends RecyclerView.Adapter<recyclerShopListAdapter1.MyHolder> {
    private ArrayList<ShopListBean.Data.ShopList.ShopActivitys> cbeanList;//数据集

    public recyclerShopListAdapter1(ArrayList<ShopListBean.Data.ShopList.ShopActivitys> cbeanList) {
        this.cbeanList = cbeanList;
    }


    @Override
    public int getItemCount() {
        return cbeanList.size();
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        myHolder.getItem_name().setText(cbeanList.get(i).name);//显示名称
        // Only type codes "1" and "2" restyle the badge; for any other code, the text and
        // background left by the row's previous binding remain.
        if (cbeanList.get(i).type.equals("1")) {//满减
            myHolder.getType().setText("满减");
            myHolder.getType().setBackgroundResource(R.drawable.button_shape11);
        } else if (cbeanList.get(i).type.equals("2")) {//折扣
            myHolder.getType().setText("折扣");
            myHolder.getType().setBackgroundResource(R.drawable.button_shape10);
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With attachToRoot false, RecyclerView adds the view itself, and the parent is used only
        // to resolve layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discount, viewGroup, false);
        MyHolder holder = new MyHolder(inflate);
        return holder;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private TextView item_name;
        private TextView type;

        public MyHolder(View view) {
            super(view);
            item_name = (TextView) view.findViewById(R.id.item_name);
            type = (TextView) view.findViewById(R.id.type);
        }

        public TextView getItem_name() {
            return item_name;
        }

        public TextView getType() {
            return type;
        }
    }


}
