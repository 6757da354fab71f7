/*
 * Connects SelectDialogActivity's four annotated fields to views found by id in the inflated
 * layout, casting each to its declared type. The constructor fills them, and unbind sets them back
 * to null. No listeners are attached here: confirm and reset get theirs in initData.
 */
package com.ixtevan.wearapp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class SelectDialogActivity_ViewBinding<T extends SelectDialogActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectDialogActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.llDialogHeight = Utils.findRequiredViewAsType(source, R.id.ll_dialog_height, "field 'llDialogHeight'", LinearLayout.class);
    target.reset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'reset'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.confirm = null;
    target.llDialogHeight = null;
    target.reset = null;

    this.target = null;
  }
}
