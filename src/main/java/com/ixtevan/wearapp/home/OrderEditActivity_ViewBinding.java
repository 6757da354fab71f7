/*
 * Binds the views of the order editing screen to fields of an OrderEditActivity, sends clicks on
 * four of them to its onViewClicked method, and undoes all of this in unbind. The constructor
 * needs the layout to be in place already, because every lookup is required and fails when its id
 * is missing. unbind must run once, before the activity's views go away. It clears the activity's
 * fields, the click listeners this object set, and its own reference to the activity.
 */
package com.ixtevan.wearapp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.widget.RoundedCornerImageView;

/**
 * The type parameter lets a subclass of OrderEditActivity use the same binding, since only fields
 * and onViewClicked inherited from it are touched.
 */
public class OrderEditActivity_ViewBinding<T extends OrderEditActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null; a null here is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * This field and the three below it keep the clickable views only so unbind can remove the
   * listeners put on them.
   */
  private View ivLeftView;

  private View newAddressView;

  private View addressLayView;

  private View ivBackView;

  @UiThread
  public OrderEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not found under source or
    // the view has another type; the quoted description goes into that message.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.title_bg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'title_bg'", FrameLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // A clickable view is first looked up untyped, so the same View can be cast into the activity
    // field and also given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops rapid repeat clicks, then passes the clicked view to
    // onViewClicked; the activity tells the four views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_address, "field 'newAddress' and method 'onViewClicked'");
    target.newAddress = Utils.castView(view, R.id.new_address, "field 'newAddress'", TextView.class);
    newAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectAddress = Utils.findRequiredViewAsType(source, R.id.select_address, "field 'selectAddress'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.submitOrder = Utils.findRequiredViewAsType(source, R.id.submit_order, "field 'submitOrder'", TextView.class);
    target.tvDiscountNum = Utils.findRequiredViewAsType(source, R.id.tv_discount_num, "field 'tvDiscountNum'", TextView.class);
    target.recyclerviewCoupon = Utils.findRequiredViewAsType(source, R.id.recyclerview_coupon, "field 'recyclerviewCoupon'", RecyclerView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'goodsNum'", TextView.class);
    target.packageMoney = Utils.findRequiredViewAsType(source, R.id.package_money, "field 'packageMoney'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", RoundedCornerImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_lay, "field 'addressLay' and method 'onViewClicked'");
    target.addressLay = Utils.castView(view, R.id.address_lay, "field 'addressLay'", LinearLayout.class);
    addressLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_userInfo, "field 'tvUserInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDispatchWay = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_way, "field 'tvDispatchWay'", TextView.class);
    target.ifFreeShip = Utils.findRequiredViewAsType(source, R.id.if_free_ship, "field 'ifFreeShip'", TextView.class);
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.shipFee = Utils.findRequiredViewAsType(source, R.id.ship_fee, "field 'shipFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is checked and used for clearing, while the field itself is nulled only at
    // the end.
    T target = this.target;
    // A second call finds target already null and throws instead of touching views that are no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scroll_view = null;
    target.title_bg = null;
    target.toolbar_title = null;
    target.iv_left = null;
    target.newAddress = null;
    target.selectAddress = null;
    target.recyclerview = null;
    target.submitOrder = null;
    target.tvDiscountNum = null;
    target.recyclerviewCoupon = null;
    target.goodsNum = null;
    target.packageMoney = null;
    target.ivShopImg = null;
    target.tvShopName = null;
    target.addressLay = null;
    target.tvAddress = null;
    target.tvUserInfo = null;
    target.ivBack = null;
    target.tvDispatchWay = null;
    target.ifFreeShip = null;
    target.moneyNum = null;
    target.totalMoney = null;
    target.shipFee = null;

    // Removing each listener drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    newAddressView.setOnClickListener(null);
    newAddressView = null;
    addressLayView.setOnClickListener(null);
    addressLayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
