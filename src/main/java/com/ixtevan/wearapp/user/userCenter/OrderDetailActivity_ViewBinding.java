/*
 * Connects an OrderDetailActivity to the views of its order detail layout. The constructor finds
 * forty-six views by id and assigns each to a field of the target. For fourteen of them it also
 * installs a debouncing click listener that forwards to target.onViewClicked, and it remembers
 * each of those views in a private field. unbind may run only once: it nulls all forty-six target
 * fields, uses the remembered views to remove the fourteen listeners, and then clears target.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.widget.MyReScrollview;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled only at the end of unbind; null means the binding is already
   * released.
   */
  protected T target;

  /**
   * Each of the fourteen view* fields keeps one clickable view only so unbind can remove its
   * listener; apart from the target's own fields, they are the only references this class holds to
   * the views.
   */
  private View viewSeeOther;

  private View viewComplaintQishou;

  private View viewApplyRefund;

  private View viewConfirmShouhuo;

  private View viewReminder;

  private View viewStateLay;

  private View viewPeisongLay;

  private View viewCallPhone;

  private View viewConnectSeller;

  private View viewIvLeft;

  private View viewQuickPay;

  private View viewApplyAfterSale;

  private View viewAfterSaleLay;

  private View viewEvaluate;

  /**
   * Runs on the UI thread, and source must contain every id below; the first absent or wrongly
   * typed view throws, so fields assigned before it stay set and later ones stay null.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Holds the clickable view most recently found and is overwritten for each of the fourteen, so
    // each listener and view* field is set before the next lookup.
    View view;
    // MyReScrollview is a project widget, and the type check requires the view under this id to be
    // an instance of it, so a plain ScrollView there would throw.
    target.my_scroll = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'my_scroll'", MyReScrollview.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.orderDescribe = Utils.findRequiredViewAsType(source, R.id.order_describe, "field 'orderDescribe'", TextView.class);
    // The description names both the field and the method because this view is bound both ways;
    // the text appears only in the exception message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.see_other, "field 'seeOther' and method 'onViewClicked'");
    // castView checks the view already found against TextView and throws with the field name if it
    // is another type.
    target.seeOther = Utils.castView(view, R.id.see_other, "field 'seeOther'", TextView.class);
    viewSeeOther = view;
    // The listener captures the final constructor parameter target instead of reading this.target,
    // so it keeps forwarding clicks until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click handler in this class calls the same onViewClicked, so the View passed in is
        // the only clue to which of the fourteen views was tapped.
        target.onViewClicked(v);
      }
    });
    // cancelOrder is bound as a field only and gets no listener from this binding.
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complaint_qishou, "field 'complaintQishou' and method 'onViewClicked'");
    target.complaintQishou = Utils.castView(view, R.id.complaint_qishou, "field 'complaintQishou'", TextView.class);
    viewComplaintQishou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_refund, "field 'applyRefund' and method 'onViewClicked'");
    target.applyRefund = Utils.castView(view, R.id.apply_refund, "field 'applyRefund'", TextView.class);
    viewApplyRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_shouhuo, "field 'confirmShouhuo' and method 'onViewClicked'");
    target.confirmShouhuo = Utils.castView(view, R.id.confirm_shouhuo, "field 'confirmShouhuo'", TextView.class);
    viewConfirmShouhuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reminder, "field 'reminder' and method 'onViewClicked'");
    target.reminder = Utils.castView(view, R.id.reminder, "field 'reminder'", TextView.class);
    viewReminder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here the whole LinearLayout receives clicks, while state_name and state_status below are
    // bound as plain text fields without listeners.
    view = Utils.findRequiredView(source, R.id.state_lay, "field 'state_lay' and method 'onViewClicked'");
    target.state_lay = Utils.castView(view, R.id.state_lay, "field 'state_lay'", LinearLayout.class);
    viewStateLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.state_name = Utils.findRequiredViewAsType(source, R.id.state_name, "field 'state_name'", TextView.class);
    target.state_status = Utils.findRequiredViewAsType(source, R.id.state_status, "field 'state_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.peisong_lay, "field 'peisong_lay' and method 'onViewClicked'");
    target.peisong_lay = Utils.castView(view, R.id.peisong_lay, "field 'peisong_lay'", LinearLayout.class);
    viewPeisongLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.peisong_way = Utils.findRequiredViewAsType(source, R.id.peisong_way, "field 'peisong_way'", TextView.class);
    // call_phone is cast to ImageView, unlike most clickable views here, which are TextViews;
    // changing its layout type means changing this cast and the target field together.
    view = Utils.findRequiredView(source, R.id.call_phone, "field 'call_phone' and method 'onViewClicked'");
    target.call_phone = Utils.castView(view, R.id.call_phone, "field 'call_phone'", ImageView.class);
    viewCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    // The type check is against EasyRecyclerView, so the layout must use that class for this id,
    // not a plain RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EasyRecyclerView.class);
    target.shopNum = Utils.findRequiredViewAsType(source, R.id.shop_num, "field 'shopNum'", TextView.class);
    target.packageMoney = Utils.findRequiredViewAsType(source, R.id.package_money, "field 'packageMoney'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.connect_seller, "field 'connectSeller' and method 'onViewClicked'");
    target.connectSeller = Utils.castView(view, R.id.connect_seller, "field 'connectSeller'", TextView.class);
    viewConnectSeller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.peisongTag = Utils.findRequiredViewAsType(source, R.id.peisong_tag, "field 'peisongTag'", TextView.class);
    target.peisongAddress1 = Utils.findRequiredViewAsType(source, R.id.peisong_address1, "field 'peisongAddress1'", TextView.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address_2, "field 'address2'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
    target.title_bg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'title_bg'", FrameLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // ivLeft gets its listener here, so on this screen the back arrow is handled through
    // onViewClicked rather than by a listener the activity sets itself.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    // quickPay, applyAfterSale and afterSaleLay each get the same forwarding listener, while the
    // after-sale name and status texts between them are bound without one.
    view = Utils.findRequiredView(source, R.id.quick_pay, "field 'quickPay' and method 'onViewClicked'");
    target.quickPay = Utils.castView(view, R.id.quick_pay, "field 'quickPay'", TextView.class);
    viewQuickPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_after_sale, "field 'applyAfterSale' and method 'onViewClicked'");
    target.applyAfterSale = Utils.castView(view, R.id.apply_after_sale, "field 'applyAfterSale'", TextView.class);
    viewApplyAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.afterSaleName = Utils.findRequiredViewAsType(source, R.id.after_sale_name, "field 'afterSaleName'", TextView.class);
    target.afterSaleStatus = Utils.findRequiredViewAsType(source, R.id.after_sale_status, "field 'afterSaleStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.after_sale_lay, "field 'afterSaleLay' and method 'onViewClicked'");
    target.afterSaleLay = Utils.castView(view, R.id.after_sale_lay, "field 'afterSaleLay'", LinearLayout.class);
    viewAfterSaleLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shipWay = Utils.findRequiredViewAsType(source, R.id.ship_way, "field 'shipWay'", TextView.class);
    target.ifFreeShip = Utils.findRequiredViewAsType(source, R.id.if_free_ship, "field 'ifFreeShip'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.peisongStatus = Utils.findRequiredViewAsType(source, R.id.peisong_status, "field 'peisongStatus'", TextView.class);
    // seeShipOrder, like cancelOrder, is bound without a listener.
    target.seeShipOrder = Utils.findRequiredViewAsType(source, R.id.see_ship_order, "field 'seeShipOrder'", TextView.class);
    target.shipFee = Utils.findRequiredViewAsType(source, R.id.ship_fee, "field 'shipFee'", TextView.class);
    // evaluate is the last of the fourteen clickable views; the two lookups after it are plain
    // fields.
    view = Utils.findRequiredView(source, R.id.evaluate, "field 'evaluate' and method 'onViewClicked'");
    target.evaluate = Utils.castView(view, R.id.evaluate, "field 'evaluate'", TextView.class);
    viewEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.moneyTag = Utils.findRequiredViewAsType(source, R.id.money_tag, "field 'moneyTag'", TextView.class);
    target.youhuiMoney = Utils.findRequiredViewAsType(source, R.id.youhui_money, "field 'youhuiMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked before any field is touched, so a repeated call throws without clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first, so the activity stops holding references to the views of
    // this layout.
    target.my_scroll = null;
    target.orderState = null;
    target.orderDescribe = null;
    target.seeOther = null;
    target.cancelOrder = null;
    target.complaintQishou = null;
    target.applyRefund = null;
    target.confirmShouhuo = null;
    target.reminder = null;
    target.state_lay = null;
    target.state_name = null;
    target.state_status = null;
    target.peisong_lay = null;
    target.peisong_way = null;
    target.call_phone = null;
    target.shopImg = null;
    target.recyclerview = null;
    target.shopNum = null;
    target.packageMoney = null;
    target.tvCoupon = null;
    target.connectSeller = null;
    target.peisongTag = null;
    target.peisongAddress1 = null;
    target.address2 = null;
    target.orderNumber = null;
    target.orderTime = null;
    target.payWay = null;
    target.title_bg = null;
    target.toolbarTitle = null;
    target.ivLeft = null;
    target.shopName = null;
    target.quickPay = null;
    target.applyAfterSale = null;
    target.afterSaleName = null;
    target.afterSaleStatus = null;
    target.afterSaleLay = null;
    target.shipWay = null;
    target.ifFreeShip = null;
    target.totalMoney = null;
    target.llShop = null;
    target.peisongStatus = null;
    target.seeShipOrder = null;
    target.shipFee = null;
    target.evaluate = null;
    target.moneyTag = null;
    target.youhuiMoney = null;

    // Each remembered view has its listener removed and is then dropped; these fields are non-null
    // here because a constructor that returned has assigned all fourteen.
    viewSeeOther.setOnClickListener(null);
    viewSeeOther = null;
    viewComplaintQishou.setOnClickListener(null);
    viewComplaintQishou = null;
    viewApplyRefund.setOnClickListener(null);
    viewApplyRefund = null;
    viewConfirmShouhuo.setOnClickListener(null);
    viewConfirmShouhuo = null;
    viewReminder.setOnClickListener(null);
    viewReminder = null;
    viewStateLay.setOnClickListener(null);
    viewStateLay = null;
    viewPeisongLay.setOnClickListener(null);
    viewPeisongLay = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
    viewConnectSeller.setOnClickListener(null);
    viewConnectSeller = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewQuickPay.setOnClickListener(null);
    viewQuickPay = null;
    viewApplyAfterSale.setOnClickListener(null);
    viewApplyAfterSale = null;
    viewAfterSaleLay.setOnClickListener(null);
    viewAfterSaleLay = null;
    viewEvaluate.setOnClickListener(null);
    viewEvaluate = null;

    // Releases the activity reference; the null check at the start of unbind depends on this
    // assignment.
    this.target = null;
  }
}
