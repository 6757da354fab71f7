/*
 * Butter Knife binding for WearDescribeActivity that fills its toolbar fields and the
 * webviewLayout container from the layout. Only the ivLeft button gets a listener, a debouncing
 * one that calls target.onViewClicked() with no argument. unbind nulls the fields, removes that
 * listener and clears target, so a second call throws IllegalStateException.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class WearDescribeActivity_ViewBinding<T extends WearDescribeActivity> implements Unbinder {
  protected T target;

  private View ivLeftClick;

  @UiThread
  public WearDescribeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    View view;
    // The view is fetched uncast so it can be both stored as ImageView and remembered in
    // ivLeftClick for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument, so this is the only click source the activity
        // receives through this binding.
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webviewLayout = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webviewLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivSearch = null;
    target.ivLeft = null;
    target.toolbar = null;
    target.webviewLayout = null;

    // Detaching here lets the view drop its listener, which captures target.
    ivLeftClick.setOnClickListener(null);
    ivLeftClick = null;

    this.target = null;
  }
}
