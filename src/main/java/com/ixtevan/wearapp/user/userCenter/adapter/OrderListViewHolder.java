/*
 * Renders one order row for an EasyRecyclerView adapter. The constructor inflates item_order_all
 * into the parent and looks up the row's views once; setData fills them for each order. It uses
 * the same state labels and icon rules as OrderListAdapter but shows totalPrice, loads a shop
 * image, and handles refund and evaluate taps itself through the allCheck callback. setCallBack
 * must be called before either icon is tapped. setData installs fresh listeners on every bind, so
 * they always refer to the order currently shown.
 */
package com.ixtevan.wearapp.user.userCenter.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.OrderBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;

public class OrderListViewHolder extends BaseViewHolder<OrderBean.Data.OrdertList> {

    private Context context;
    private TextView shop_name;
    private TextView order_state;
    private TextView buy_time;
    private EasyRecyclerView recyclerview;
    private TextView buy_count;
    private TextView total_money;
    private ImageView shop_img;
    private recyclerAdapter1 adapter;
    private int totalNum = 0;
    private ImageView tuikuan;
    private ImageView evaluate;
    /**
     * List filter given at construction; "all" keeps both action icons hidden.
     */
    private String type;

    /**
     * Receives the icon taps; it stays null until setCallBack is called.
     */
    private allCheck mCallBack;

    public OrderListViewHolder(ViewGroup parent, Context context, String type) {
        // The super constructor inflates the layout; the $ lookups below depend on it having run
        // first.
        super(parent, R.layout.item_order_all);
        this.context = context;

        shop_name = (TextView) $(R.id.shop_name);
        order_state = (TextView) $(R.id.order_state);
        buy_time = (TextView) $(R.id.buy_time);
        recyclerview = (EasyRecyclerView) $(R.id.recyclerview);
        buy_count = (TextView) $(R.id.buy_count);
        total_money = (TextView) $(R.id.total_money);
        shop_img = (ImageView) $(R.id.shop_img);
        tuikuan = (ImageView) $(R.id.tuikuan);
        evaluate = (ImageView) $(R.id.evaluate);

        this.type = type;

    }

    public void setCallBack(allCheck allCheckNotifiy) {
        this.mCallBack = allCheckNotifiy;

    }


    @Override
    public void setData(final OrderBean.Data.OrdertList item) {
        super.setData(item);
        // The holder is reused across orders, so both icons are reset before the state rules
        // decide whether to show them.
        tuikuan.setVisibility(View.GONE);
        evaluate.setVisibility(View.GONE);

        shop_name.setText(item.shopName);

        // Each known state string maps to a fixed label. An unmatched or non-null unknown state
        // leaves the previous label, and a null orderState throws.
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
            // The evaluate icon is shown only for a completed order whose type is "0", and only
            // outside the "all" list.
            if (item.type.equals("0")) {
                if (!type.equals("all")) {
                    evaluate.setVisibility(View.VISIBLE);
                }
            }
        } else if (item.orderState.equals("8")) {
            order_state.setText("已取消");
        } else if (item.orderState.equals("9")) {
            order_state.setText("退款中");
            // The refund states 9, 10, 12, 13 and 14 show the refund icon outside the "all" list.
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

        // Resets, then sums item quantities; for example, num values 1, 1 and 4 display "共6件商品".
        totalNum = 0;
        for (int i = 0; i < item.items.size(); i++) {
            totalNum = totalNum + item.items.get(i).num;
        }

        buy_count.setText("共" + totalNum + "件商品");

        // Uses totalPrice, where OrderListAdapter uses actualPrice; for example, a totalPrice of
        // 12.5 displays "￥12.5".
        total_money.setText("￥" + item.totalPrice);

        // A new adapter is built on every bind, so the nested list never shows items from the
        // order this holder displayed before.
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new recyclerAdapter1(item.items,context);
        recyclerview.setAdapter(adapter);

        GlideLoadUtils.getInstance().loadImageCrop(context,"",shop_img,R.mipmap.def_shop);

        // Both listeners are replaced on every bind and capture this call's final item. A refund
        // tap passes the whole order, and an evaluate tap passes only its id.
        tuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.OnItemClickListener(item);
            }
        });

        evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.JumpEvaluate(item.id);
            }
        });



    }

    /**
     * Callback for the two icons: OnItemClickListener receives the order when the refund icon is
     * tapped, and JumpEvaluate receives the order id when the evaluate icon is tapped.
     */
    public interface allCheck {
        public void OnItemClickListener(OrderBean.Data.OrdertList item);
        public void JumpEvaluate(int id);
    }
}
