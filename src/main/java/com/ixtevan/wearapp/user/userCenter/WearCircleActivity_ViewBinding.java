/*
 * Butter Knife binding for WearCircleActivity that links its single webViewLayout field to the
 * layout, with no click handling, and clears that field on unbind.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class WearCircleActivity_ViewBinding<T extends WearCircleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WearCircleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The id is webView but the expected class is ConstraintLayout; any other widget type there
    // makes binding throw.
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webViewLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webViewLayout = null;

    this.target = null;
  }
}
