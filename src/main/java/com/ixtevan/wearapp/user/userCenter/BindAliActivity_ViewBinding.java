/*
 * Connects a BindAliActivity to its layout. The title and back arrow go into the activity's
 * fields. Taps on the back arrow and on to_bind both reach onViewClicked through debounced
 * listeners. unbind, allowed once, undoes this.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class BindAliActivity_ViewBinding<T extends BindAliActivity> implements Unbinder {
  protected T target;

  private View viewIvLeft;

  private View viewToBind;

  @UiThread
  public BindAliActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    // to_bind has no field on the activity; only its listener is attached, and viewToBind keeps
    // the view so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.to_bind, "method 'onViewClicked'");
    viewToBind = view;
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
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivLeft = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewToBind.setOnClickListener(null);
    viewToBind = null;
  }
}
