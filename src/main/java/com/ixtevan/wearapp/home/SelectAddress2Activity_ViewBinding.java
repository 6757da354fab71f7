/*
 * Connects SelectAddress2Activity's annotated fields to views in the inflated layout, and sends
 * clicks on the back icon and the new-address button to its onViewClicked. The constructor looks
 * up each id in source and casts it to the field's type. unbind reverses this: it clears every
 * field, removes both click listeners and drops the target. A second unbind call therefore throws.
 */
package com.ixtevan.wearapp.home;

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

import com.ixtevan.wearapp.R;

public class SelectAddress2Activity_ViewBinding<T extends SelectAddress2Activity> implements Unbinder {
  protected T target;

  /**
   * The back-icon view, kept so unbind can remove its click listener.
   */
  private View view2131231141;

  /**
   * The new-address view, kept for the same reason.
   */
  private View view2131231280;

  @UiThread
  public SelectAddress2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // One lookup serves both the ivLeft field and the click listener. The error text names both
    // the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131231141 = view;
    // DebouncingOnClickListener filters repeated rapid clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerviewCan = Utils.findRequiredViewAsType(source, R.id.recyclerview_can, "field 'recyclerviewCan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_address, "field 'newAddress' and method 'onViewClicked'");
    target.newAddress = Utils.castView(view, R.id.new_address, "field 'newAddress'", TextView.class);
    view2131231280 = view;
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
    // target is set to null at the end of unbind, so this check makes a second call fail instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivSearch = null;
    target.ivLeft = null;
    target.toolbar = null;
    target.recyclerviewCan = null;
    target.newAddress = null;

    // Removing the listeners stops them from calling onViewClicked on an activity whose bindings
    // are gone.
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;

    this.target = null;
  }
}
