/*
 * Sets the fragment's one bound RecyclerView field from the root view and sets it back to null on
 * unbind. The lookup throws if the id is missing. A second unbind throws IllegalStateException
 * because target is cleared.
 */
package com.ixtevan.wearapp.user.userCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class CouponGivedFragment_ViewBinding<T extends CouponGivedFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CouponGivedFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The callback tests this null to skip view work after unbinding.
    target.recyclerview = null;

    this.target = null;
  }
}
