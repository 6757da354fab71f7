/*
 * Wires RechargeActivity's views to its fields and sends four click sources to one handler. The
 * constructor finds each required view in source and stores five of them on the target. It then
 * gives the back icon, the Alipay row, the WeChat row and the recharge button one debouncing
 * listener each. Each listener calls target.onViewClicked with the tapped view, so the handler
 * must tell them apart by id. unbind undoes both steps and may run only once.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  /**
   * The four views that got a listener, kept so unbind can detach them. ivLeft is also a field on
   * the target, but the other three are held only here.
   */
  private View[] clickViews;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.btnAli = Utils.findRequiredViewAsType(source, R.id.btn_ali, "field 'btnAli'", ImageView.class);
    target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
    clickViews = new View[]{target.ivLeft,
        Utils.findRequiredView(source, R.id.rl_ali_pay, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rl_weixin_pay, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.to_recharge, "method 'onViewClicked'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivLeft = null;
    target.recyclerview = null;
    target.btnAli = null;
    target.btnWeixin = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
