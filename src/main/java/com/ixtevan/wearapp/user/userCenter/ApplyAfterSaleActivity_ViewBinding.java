/*
 * Connects ApplyAfterSaleActivity's annotated fields and click handler to the views in a given
 * layout root. The constructor looks up each required view, stores it on the target and attaches
 * debounced click listeners to the back icon and the reason row, which call onViewClicked. unbind
 * undoes this in reverse: it nulls the fields, detaches both listeners and drops the target, and
 * it throws if called a second time.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.widget.MyListView;
import com.ixtevan.wearapp.widget.RoundImageView;

public class ApplyAfterSaleActivity_ViewBinding<T extends ApplyAfterSaleActivity> implements Unbinder {
    /**
     * The bound activity. It is set to null by unbind, and unbind checks that to tell whether
     * bindings were already cleared.
     */
    protected T target;

    /**
     * Both clickable views are kept so unbind can remove their listeners after the target's fields
     * are nulled.
     */
    private View view2131231121;
    private View view2131231487;

    @UiThread
    public ApplyAfterSaleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if a view with this id is missing from source or has a different type, so a
        // layout without one of these views fails right away.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        // Looked up as a plain View first, because the same view is both stored on the field and
        // given a click listener.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        view2131231121 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", RoundImageView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.order_goods_lv = Utils.findRequiredViewAsType(source, R.id.order_goods_lv, "field 'order_goods_lv'", MyListView.class);
        target.afterSaleWay = Utils.findRequiredViewAsType(source, R.id.after_sale_way, "field 'afterSaleWay'", TextView.class);
        target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_after_sale_reason, "field 'selectAfterSaleReason' and method 'onViewClicked'");
        target.selectAfterSaleReason = Utils.castView(view, R.id.select_after_sale_reason, "field 'selectAfterSaleReason'", RelativeLayout.class);
        view2131231487 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.detailReason = Utils.findRequiredViewAsType(source, R.id.detail_reason, "field 'detailReason'", EditText.class);
        target.pic_gv = Utils.findRequiredViewAsType(source, R.id.pic_gv, "field 'pic_gv'", RecyclerView.class);
        target.submitApply = Utils.findRequiredViewAsType(source, R.id.submit_apply, "field 'submitApply'", TextView.class);
        target.reasonContent = Utils.findRequiredViewAsType(source, R.id.reason_content, "field 'reasonContent'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after the target was cleared, fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.ivSearch = null;
        target.ivLeft = null;
        target.toolbar = null;
        target.shopImg = null;
        target.shopName = null;
        target.order_goods_lv = null;
        target.afterSaleWay = null;
        target.refundMoney = null;
        target.selectAfterSaleReason = null;
        target.detailReason = null;
        target.pic_gv = null;
        target.submitApply = null;
        target.reasonContent = null;
        target.tvPayType = null;

        // Removing the listeners stops the views from keeping references to the activity after
        // unbind.
        view2131231121.setOnClickListener(null);
        view2131231121 = null;
        view2131231487.setOnClickListener(null);
        view2131231487 = null;

        this.target = null;
    }
}
