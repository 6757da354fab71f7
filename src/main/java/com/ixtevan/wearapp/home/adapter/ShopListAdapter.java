/*
 * Binds one shop group of an order being edited. Each group shows its shop name, delivery method,
 * packing fee, shipping fee, an editable buyer message and a nested list of its cart goods. Every
 * bind adds up the goods amount from each item's count and chosen unit price. It then adds fees
 * according to the delivery code and subtracts any coupon. The result is written back to the row's
 * bean and passed to PriorityListener, so the listener hears one value per bound row, not a sum
 * over shops.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.home.bean.TotalOrderEditBean;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.utils.StorageUtil;

import java.util.List;

/**
 * 店铺订单详情
 */

public class ShopListAdapter extends BaseQuickAdapter<TotalOrderEditBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * 商品总数量
     */
    private int totalNum;
    private String tokenId;
    private PriorityListener listener;

    /**
     * 商品的总金额
     */
    private double totalGoodsMoney = 0;

    /**
     * 商品的总金额加运费和打包费
     */
    private double actualTotalMoney = 0;

    public ShopListAdapter(int layoutResId, @Nullable List<TotalOrderEditBean.DataBean.ListBean> data, PriorityListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TotalOrderEditBean.DataBean.ListBean item) {
        // The three running totals are fields, so they are zeroed here; otherwise a bind would
        // start from the previous row's totals.
        totalNum = 0;
        totalGoodsMoney = 0;
        actualTotalMoney = 0;
        //tokenId
        tokenId = StorageUtil.getTokenId(mContext);

        //商铺名称
        helper.setText(R.id.tv_shop_name, item.getShopName());
        //打包费用
        helper.setText(R.id.package_money, "¥" + item.getBaggingFee());

        helper.setText(R.id.tv_dispatch_way, item.getName()); //配送方式
        helper.setText(R.id.ship_fee, "¥" + item.getFee());
        helper.getView(R.id.ship_fee).setVisibility(View.VISIBLE);
        final TextView if_free_ship = helper.getView(R.id.if_free_ship);
        final EditText liuyan = helper.getView(R.id.liuyan);
        // The watcher from an earlier bind is stored under the view's own id as tag key. Removing
        // it stops a recycled EditText from writing text into an earlier item's bean.
        if (liuyan.getTag(R.id.liuyan) instanceof TextWatcher) {
            liuyan.removeTextChangedListener((TextWatcher) liuyan.getTag(R.id.liuyan));
        }
        // The text is set before the new watcher is attached, so loading the saved message does
        // not fire afterTextChanged.
        liuyan.setText(item.getLeaveMessage());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit copies the full current text into the bound item, which keeps the
                // message in the bean while the row is scrolled away.
                item.setLeaveMessage(liuyan.getText().toString());
            }
        };
        liuyan.addTextChangedListener(watcher);
        liuyan.setTag(R.id.liuyan, watcher);
        helper.addOnClickListener(R.id.rl_coupon);


        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new layout manager and child adapter are created on every bind, wrapping this shop's
        // cart goods list.
        OrderGoodsAdapter2 goodAdapter = new OrderGoodsAdapter2(R.layout.item_order_goods, item.getCartGoods());
        goodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping a goods row opens GoodsActivity with that row's goodsId, converted
                    // to a String, as the "id" extra.
                    case R.id.ll_item:
                        Intent intent = new Intent(mContext, GoodsActivity.class);
                        intent.putExtra("id", item.getCartGoods().get(position).getGoodsId() + "");
                        mContext.startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(goodAdapter);

        //计算商品总金额
        for (int i = 0; i < item.getCartGoods().size(); i++) {
            // The count text is overwritten on each pass, so it ends with the full count. An empty
            // goods list leaves the count text unset and the goods amount at 0.
            totalNum += item.getCartGoods().get(i).getNum();
            //商品总数量
            helper.setText(R.id.goodsNum, "共" + totalNum + "件商品");
            //商品总金额
            if ("1".equals(item.getCartGoods().get(i).getIsFine())) {
                // The member price wins whenever member is "1". Otherwise the price is
                // fineDiscountPrice, discountPrice or goodsPrice. A goods entry whose isDiscount
                // is neither 0 nor 1 and is not fine adds to the count but not to the amount.
                if ("1".equals(item.getCartGoods().get(i).getMember())) {

                    totalGoodsMoney = totalGoodsMoney + item.getCartGoods().get(i).getNum() * item.getCartGoods().get(i).getMemberPrice();
                } else {
                    totalGoodsMoney = totalGoodsMoney + item.getCartGoods().get(i).getNum() * item.getCartGoods().get(i).getFineDiscountPrice();
                }
            } else if (item.getCartGoods().get(i).getIsDiscount() == 1) {
                if ("1".equals(item.getCartGoods().get(i).getMember())) {
                    totalGoodsMoney = totalGoodsMoney + item.getCartGoods().get(i).getNum() * item.getCartGoods().get(i).getMemberPrice();
                } else {
                    totalGoodsMoney = totalGoodsMoney + item.getCartGoods().get(i).getNum() * item.getCartGoods().get(i).getDiscountPrice();
                }
            } else if (item.getCartGoods().get(i).getIsDiscount() == 0) {
                if ("1".equals(item.getCartGoods().get(i).getMember())) {
                    totalGoodsMoney = totalGoodsMoney + item.getCartGoods().get(i).getNum() * item.getCartGoods().get(i).getMemberPrice();
                } else {
                    totalGoodsMoney = totalGoodsMoney + item.getCartGoods().get(i).getNum() * item.getCartGoods().get(i).getGoodsPrice();
                }

            }
        }

        // Codes "1", "2" and "4" always add the shipping and packing fees. Code "3" with isPackage
        // "1" shows "包邮", hides the shipping fee and adds only the packing fee. Any other code or
        // isPackage value leaves actualTotalMoney at 0.
        if ("1".equals(item.getCode()) || "2".equals(item.getCode())) {
            helper.getView(R.id.if_free_ship).setVisibility(View.GONE);
            actualTotalMoney = NumberUtils.getTwoDecimal(totalGoodsMoney + item.getFee() + item.getBaggingFee());
        } else if ("3".equals(item.getCode())) {
            if ("1".equals(item.getIsPackage())) {
                helper.getView(R.id.if_free_ship).setVisibility(View.VISIBLE);
                if_free_ship.setText("包邮");
                helper.getView(R.id.ship_fee).setVisibility(View.GONE);
                actualTotalMoney = NumberUtils.getTwoDecimal(totalGoodsMoney + item.getBaggingFee());
            } else if ("0".equals(item.getIsPackage())) {
                helper.getView(R.id.if_free_ship).setVisibility(View.GONE);
                helper.getView(R.id.ship_fee).setVisibility(View.VISIBLE);
                actualTotalMoney = NumberUtils.getTwoDecimal(totalGoodsMoney + item.getFee() + item.getBaggingFee());
            }

        } else if ("4".equals(item.getCode())) {
            helper.getView(R.id.if_free_ship).setVisibility(View.GONE);
            actualTotalMoney = NumberUtils.getTwoDecimal(totalGoodsMoney + item.getFee() + item.getBaggingFee());
        }
        item.setTotalGoodMoney(totalGoodsMoney);
        // Example: two goods at 10.0 plus one at 5.0 give 25.0. Code "1" with fee 6.0 and packing
        // fee 1.0 gives 32.0. A coupon of 5.0 then shows and reports 27.0, while a coupon of 0
        // shows "无" and reports 32.0.
        if (item.getCouponPrice() != 0) {
            helper.setText(R.id.money_num, "¥" + NumberUtils.getTwoDecimal(actualTotalMoney - item.getCouponPrice()));
            helper.setText(R.id.tv_discount_num, "¥" + item.getCouponPrice());
            item.setActualTotalGoodMoney(NumberUtils.getTwoDecimal(actualTotalMoney - item.getCouponPrice()));
            listener.refreshPriorityUI(NumberUtils.getTwoDecimal(actualTotalMoney - item.getCouponPrice()));
        } else {

            helper.setText(R.id.money_num, "¥" + actualTotalMoney);
            helper.setText(R.id.tv_discount_num, "无");
            item.setActualTotalGoodMoney(actualTotalMoney);
            listener.refreshPriorityUI(actualTotalMoney);

        }

    }


    /**
     * Receives the payable amount of each shop row as that row is bound.
     */
    public interface PriorityListener {
        public void refreshPriorityUI(double price);
    }
}
