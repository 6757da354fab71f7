/*
 * Binds RefundActivity's layout by looking up eighteen views in source and assigning each to its
 * field on the target. The back icon and the refund-reason row also get a debouncing click
 * listener that forwards the tapped view to target.onViewClicked. Those two views are kept in
 * fields of their own, because unbind removes their listeners after it has cleared the target's
 * fields. Each lookup throws if the id is missing or the view has another type, so a mismatched
 * layout fails as soon as the screen binds.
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

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.widget.MyListView;
import com.ixtevan.wearapp.widget.RoundImageView;

public class RefundActivity_ViewBinding<T extends RefundActivity> implements Unbinder {
  protected T target;

  /**
   * The back-icon view as found in source, held so unbind can clear its listener.
   */
  private View viewIvLeft;

  /**
   * The refund-reason row, held for the same reason as viewIvLeft.
   */
  private View viewRefundReason;

  @UiThread
  public RefundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once, cast for the
    // field, then given the listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.order_goods_lv = Utils.findRequiredViewAsType(source, R.id.order_goods_lv, "field 'order_goods_lv'", MyListView.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.pic_gv = Utils.findRequiredViewAsType(source, R.id.pic_gv, "field 'pic_gv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // A DebouncingOnClickListener drops taps that arrive before it re-enables itself on the next
    // main-thread pass, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.shop_pic = Utils.findRequiredViewAsType(source, R.id.shop_pic, "field 'shop_pic'", RoundImageView.class);
    target.reasonContent = Utils.findRequiredViewAsType(source, R.id.reason_content, "field 'reasonContent'", TextView.class);
    target.refund_money = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refund_money'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.refund_commit = Utils.findRequiredViewAsType(source, R.id.refund_commit, "field 'refund_commit'", TextView.class);
    // The reason row is bound as a RelativeLayout. Its tap goes to the same onViewClicked as the
    // back icon, so the handler has to branch on the view id.
    view = Utils.findRequiredView(source, R.id.refund_reason, "field 'refund_reason' and method 'onViewClicked'");
    target.refund_reason = Utils.castView(view, R.id.refund_reason, "field 'refund_reason'", RelativeLayout.class);
    viewRefundReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refund_description = Utils.findRequiredViewAsType(source, R.id.refund_description, "field 'refund_description'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // bottomView is kept as a plain View, so it needs no cast.
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.shop_name = null;
    target.order_goods_lv = null;
    target.bottomSheetLayout = null;
    target.pic_gv = null;
    target.ivLeft = null;
    target.toolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.shop_pic = null;
    target.reasonContent = null;
    target.refund_money = null;
    target.tvPayType = null;
    target.refund_commit = null;
    target.refund_reason = null;
    target.refund_description = null;
    target.ivSearch = null;
    target.bottomView = null;

    // Listeners are removed through the views held here, because target.ivLeft and
    // target.refund_reason are already null at this point.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewRefundReason.setOnClickListener(null);
    viewRefundReason = null;
  }
}
