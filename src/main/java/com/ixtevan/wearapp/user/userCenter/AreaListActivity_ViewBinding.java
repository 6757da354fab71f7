/*
 * Connects AreaListActivity's annotated fields to views found under a source view and sends clicks
 * on five of them to onViewClicked. unbind reverses both steps. The constructor looks up each
 * required view, casts it to the field's type, and keeps the clickable ones in its own fields so
 * unbind can detach their listeners later.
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

public class AreaListActivity_ViewBinding<T extends AreaListActivity> implements Unbinder {
  protected T target;

  /**
   * These fields hold the views that got click listeners. They let unbind clear the listeners
   * after the target's fields have been set to null.
   */
  private View view2131230877;

  private View view2131230910;

  private View view2131231717;

  private View view2131231670;

  private View view2131231663;

  @UiThread
  public AreaListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the source has no view with this id. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.close_dialog, "field 'closeDialog' and method 'onViewClicked'");
    target.closeDialog = Utils.castView(view, R.id.close_dialog, "field 'closeDialog'", ImageView.class);
    view2131230877 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView and tvTown are only assigned and get no listener, so taps on them never reach
    // onViewClicked.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    view2131231717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131231670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    view2131231663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTown = Utils.findRequiredViewAsType(source, R.id.tv_town, "field 'tvTown'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. target is set to null first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeDialog = null;
    target.recyclerView = null;
    target.confirm = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvArea = null;
    target.tvTown = null;

    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131231717.setOnClickListener(null);
    view2131231717 = null;
    view2131231670.setOnClickListener(null);
    view2131231670 = null;
    view2131231663.setOnClickListener(null);
    view2131231663 = null;
  }
}
