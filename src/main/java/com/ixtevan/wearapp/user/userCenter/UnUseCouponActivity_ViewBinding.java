/*
 * Connects UnUseCouponActivity's four bound fields to the views in source. Back-icon taps go to
 * target.onViewClicked through a debouncing listener. unbind clears the fields and the listener,
 * and throws if called a second time.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.widget.SmartTab.SmartTabLayout;

public class UnUseCouponActivity_ViewBinding<T extends UnUseCouponActivity> implements Unbinder {
  protected T target;

  /**
   * The back icon as found in source. It is kept because target.ivLeft is nulled before unbind
   * removes the listener.
   */
  private View viewIvLeft;

  @UiThread
  public UnUseCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Looked up as a plain View first, so one object serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewPagerTab'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivLeft = null;
    target.viewPagerTab = null;
    target.viewpager = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
