/*
 * Binds the views of PayActivity's payment screen to the activity's fields and sends taps on five
 * of those views to the activity's single onViewClicked handler. unbind then undoes both steps.
 * The constructor finds each view by id in source, casts it to the field's type and stores it on
 * the target. For each of the five clickable views it also keeps its own reference, so that unbind
 * can remove the listener later. unbind may run only once: it clears the stored target first, so a
 * second call throws. It nulls the target's fields before it detaches the listeners.
 */
package com.ixtevan.wearapp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

/**
 * The type parameter lets a subclass of PayActivity use these bindings too. target stays set from
 * construction until unbind, and unbind checks it to tell whether the bindings are already
 * cleared.
 */
public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * The five view fields hold the same objects as the clickable target fields. They are kept here
   * because unbind nulls the target's fields before it removes the listeners.
   */
  private View viewQuickPay;

  private View viewIvLeft;

  private View viewRlWeixinPay;

  private View viewRlWalletPay;

  private View viewRlAliPay;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or if the view is not of the
    // given class. The quoted text only names the field in that error message.
    target.btnAli = Utils.findRequiredViewAsType(source, R.id.btn_ali, "field 'btnAli'", ImageView.class);
    target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
    target.btnWallet = Utils.findRequiredViewAsType(source, R.id.btn_wallet, "field 'btnWallet'", ImageView.class);
    target.tvOriginalMoney = Utils.findRequiredViewAsType(source, R.id.tv_original_money, "field 'tvOriginalMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // A clickable view is found once as a plain View and then cast for the field, so the same
    // object is stored and also gets the listener. Its description names the method as well,
    // because a missing id breaks both.
    view = Utils.findRequiredView(source, R.id.quickPay, "field 'quickPay' and method 'onViewClicked'");
    target.quickPay = Utils.castView(view, R.id.quickPay, "field 'quickPay'", TextView.class);
    viewQuickPay = view;
    // All five listeners pass the tapped view to target.onViewClicked, so that method has to tell
    // them apart by the view or its id. The debouncing listener drops a repeat tap that follows
    // straight after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_weixin_pay, "field 'rlWeixinPay' and method 'onViewClicked'");
    target.rlWeixinPay = Utils.castView(view, R.id.rl_weixin_pay, "field 'rlWeixinPay'", RelativeLayout.class);
    viewRlWeixinPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    target.tvWalletPay = Utils.findRequiredViewAsType(source, R.id.tv_wallet_pay, "field 'tvWalletPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wallet_pay, "field 'rlWalletPay' and method 'onViewClicked'");
    target.rlWalletPay = Utils.castView(view, R.id.rl_wallet_pay, "field 'rlWalletPay'", RelativeLayout.class);
    viewRlWalletPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.yuebuzu = Utils.findRequiredViewAsType(source, R.id.yuebuzu, "field 'yuebuzu'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ali_pay, "field 'rlAliPay' and method 'onViewClicked'");
    target.rlAliPay = Utils.castView(view, R.id.rl_ali_pay, "field 'rlAliPay'", RelativeLayout.class);
    viewRlAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of nulling fields and detaching listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAli = null;
    target.btnWeixin = null;
    target.btnWallet = null;
    target.tvOriginalMoney = null;
    target.tvMoney = null;
    target.quickPay = null;
    target.toolbarTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ivSearch = null;
    target.ivWeixin = null;
    target.rlWeixinPay = null;
    target.ivWallet = null;
    target.tvWalletPay = null;
    target.rlWalletPay = null;
    target.toolbar = null;
    target.shopName = null;
    target.yuebuzu = null;
    target.tvPayTime = null;
    target.ivZhifubao = null;
    target.rlAliPay = null;

    // Removing each listener releases the anonymous object that holds the activity, so these views
    // no longer keep the activity reachable through it.
    viewQuickPay.setOnClickListener(null);
    viewQuickPay = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewRlWeixinPay.setOnClickListener(null);
    viewRlWeixinPay = null;
    viewRlWalletPay.setOnClickListener(null);
    viewRlWalletPay = null;
    viewRlAliPay.setOnClickListener(null);
    viewRlAliPay = null;
  }
}
