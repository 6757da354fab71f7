/*
 * Renders a list of orders. Each row shows the shop name, a status label mapped from the
 * orderState string, the creation time, the total item count, the actual price, and a nested list
 * of the order's items built by recyclerAdapter1. The refund and evaluate icons start hidden and
 * appear only for certain states, and only when the list type is not "all". Taps on those icons go
 * to the base adapter's child-click listener set by the caller.
 */
package com.ixtevan.wearapp.user.userCenter.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.OrderBean;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean.Data.OrdertList, BaseViewHolder>  {
    /**
     * A scratch counter for the item sum, reset at the start of each summing pass in convert.
     */
    private int totalNum = 0;
    private recyclerAdapter1 adapter;

    /**
     * List filter passed in by the caller; the value "all" keeps both action icons hidden whatever
     * the order state.
     */
    private String type;

    public OrderListAdapter(int layoutResId, @Nullable List<OrderBean.Data.OrdertList> data,String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.Data.OrdertList item) {
        helper.setText(R.id.shop_name,item.shopName);

        TextView order_state = helper.getView(R.id.order_state);
        ImageView tuikuan = helper.getView(R.id.tuikuan);
        ImageView evaluate = helper.getView(R.id.evaluate);
        // Hidden first because a recycled row still has the visibility left from the order it
        // showed before.
        tuikuan.setVisibility(View.GONE);
        evaluate.setVisibility(View.GONE);
        TextView buy_time = helper.getView(R.id.buy_time);
        TextView buy_count = helper.getView(R.id.buy_count);
        TextView total_money = helper.getView(R.id.total_money);

        // Registering these ids makes the base adapter report taps on the two icons, with the row
        // position, to its item-child click listener.
        helper.addOnClickListener(R.id.tuikuan).addOnClickListener(R.id.evaluate);

        RecyclerView recyclerview = helper.getView(R.id.recyclerview);

        // orderState is compared as text and must be non-null. A value outside "1" to "16" sets no
        // label, so the row keeps whatever text the recycled view last had.
        if (item.orderState.equals("1")) {    //待付款
            order_state.setText("待支付");
        } else if (item.orderState.equals("2")) {   //商家待备货
            order_state.setText("商家待备货");
        } else if (item.orderState.equals("3")) {   //商家已备货
            order_state.setText("商家已备货");
        } else if (item.orderState.equals("4")) {   //待取货
            order_state.setText("待取货");
        } else if (item.orderState.equals("5")) {   //配送中
            order_state.setText("配送中");
        } else if (item.orderState.equals("6")) {   //已送达
            order_state.setText("已送达");
        } else if (item.orderState.equals("7")) {   //已完成
            order_state.setText("已完成");
            // The evaluate icon shows only for a completed order whose own type is "0", viewed
            // outside the "all" list.
            if (item.type.equals("0")) {
                if (!type.equals("all")) {
                    evaluate.setVisibility(View.VISIBLE);
                }
            }
        } else if (item.orderState.equals("8")) {
            order_state.setText("已取消");
        } else if (item.orderState.equals("9")) {
            // The refund icon shows for states 9, 10, 12, 13 and 14 outside the "all" list; states
            // 11, 15 and 16 set only the label.
            order_state.setText("退款中");
            if (!type.equals("all")) {
                tuikuan.setVisibility(View.VISIBLE);
            }
        } else if (item.orderState.equals("10")) {    //已退款成功
            order_state.setText("已退款成功");
            if (!type.equals("all")) {
                tuikuan.setVisibility(View.VISIBLE);
            }
        }else if (item.orderState.equals("11")){
            order_state.setText("售后中");
        }else if (item.orderState.equals("12") ) {
            order_state.setText("已售后完成");
            if (!type.equals("all")) {
                tuikuan.setVisibility(View.VISIBLE);
            }
        }else if (item.orderState.equals("13")){
            order_state.setText("退款待审批");
            if (!type.equals("all")) {
                tuikuan.setVisibility(View.VISIBLE);
            }
        }else if (item.orderState.equals("14")){
            order_state.setText("退款已拒绝");
            if (!type.equals("all")) {
                tuikuan.setVisibility(View.VISIBLE);
            }
        }else if (item.orderState.equals("15")){
            order_state.setText("售后待审批");
        } else if(item.orderState.equals("16")) {
            order_state.setText("售后已拒绝");
        }

        buy_time.setText(item.createTimeStr);

        // Sums the quantities of the order's items; for example, items with num 2 and 3 give
        // "共5件商品".
        totalNum = 0;
        for (int i = 0; i < item.items.size(); i++) {
            totalNum = totalNum + item.items.get(i).num;
        }

        buy_count.setText("共" + totalNum + "件商品");

        total_money.setText("￥" + item.actualPrice);

        // A new layout manager and recyclerAdapter1 are created on every bind, so the nested list
        // always shows this order's items.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new recyclerAdapter1(item.items,mContext);
        recyclerview.setAdapter(adapter);

    }

}
