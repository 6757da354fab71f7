/*
 * Binds one field of UserCenterActivity, webViewLayout, to the ConstraintLayout with the id
 * webView under the source view, and clears it on unbind. A second unbind throws.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class UserCenterActivity_ViewBinding<T extends UserCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The id is webView but the expected type is ConstraintLayout; a layout that places an actual
    // WebView at this id fails the type check here.
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webViewLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind passes this check, because it ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webViewLayout = null;

    this.target = null;
  }
}
