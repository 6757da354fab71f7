/*
 * Connects WalletActivity to its layout. The constructor looks up each view by id in the source
 * view and stores it in the activity's field. For the six clickable views it also keeps the view
 * and sets a listener that forwards taps to onViewClicked. unbind reverses all of this: it sets
 * the activity's fields to null, removes and drops the listeners, then clears target, so a second
 * unbind throws. The activity's null checks on its views rely on this clearing.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtevan.wearapp.R;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  /**
   * Each of these six clickable views is held so that unbind can remove its click listener.
   */
  private View viewTvRight;

  private View viewIvLeft;

  private View viewRecharge;

  private View viewWithdrawDeposit;

  private View viewPayPassword;

  private View viewType;

  /**
   * Must run on the UI thread; source is the view tree searched for each id.
   */
  @UiThread
  public WalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If a required view is missing or of the wrong type, the lookup throws, naming the field in
    // the description string.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener ignores further taps until the current one has been handled, then
    // calls the activity's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_deposit, "field 'withdrawDeposit' and method 'onViewClicked'");
    target.withdrawDeposit = Utils.castView(view, R.id.withdraw_deposit, "field 'withdrawDeposit'", TextView.class);
    viewWithdrawDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_password, "field 'payPassword' and method 'onViewClicked'");
    target.payPassword = Utils.castView(view, R.id.pay_password, "field 'payPassword'", TextView.class);
    viewPayPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type, "field 'mType' and method 'onViewClicked'");
    target.mType = Utils.castView(view, R.id.type, "field 'mType'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and the refresh layout have no click handler, so only their fields are set.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting these to null stops the activity from holding views after unbinding; its callbacks
    // check for null before using them.
    target.toolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivSearch = null;
    target.ivLeft = null;
    target.toolbar = null;
    target.balance = null;
    target.recharge = null;
    target.withdrawDeposit = null;
    target.payPassword = null;
    target.mType = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewWithdrawDeposit.setOnClickListener(null);
    viewWithdrawDeposit = null;
    viewPayPassword.setOnClickListener(null);
    viewPayPassword = null;
    viewType.setOnClickListener(null);
    viewType = null;

    // Cleared last, so the check at the top catches any later call.
    this.target = null;
  }
}
