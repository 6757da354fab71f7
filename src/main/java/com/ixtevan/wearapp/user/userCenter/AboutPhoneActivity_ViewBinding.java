/*
 * Wires AboutPhoneActivity to its layout under ButterKnife's Unbinder contract. The constructor
 * finds each view in source and stores it in the matching target field. For the back arrow and
 * both option rows it also installs a DebouncingOnClickListener that forwards to onViewClicked.
 * Those three views are kept in private fields so unbind can clear their listeners after nulling
 * every target field.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class AboutPhoneActivity_ViewBinding<T extends AboutPhoneActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null here is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Holds the back-arrow view only so unbind can remove its listener; the two fields below do the
   * same for the two option rows.
   */
  private View view2131231121;

  private View view2131231275;

  private View view2131231276;

  @UiThread
  public AboutPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source,
    // naming the field from the quoted string.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // The lookup and the cast are separate steps because the same view object is needed for both
    // the field and the listener reference.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131231121 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after the first click, which blocks double taps within one frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tag01 = Utils.findRequiredViewAsType(source, R.id.tag01, "field 'tag01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.original_can, "field 'originalCan' and method 'onViewClicked'");
    target.originalCan = Utils.castView(view, R.id.original_can, "field 'originalCan'", RelativeLayout.class);
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tag02 = Utils.findRequiredViewAsType(source, R.id.tag02, "field 'tag02'", TextView.class);
    view = Utils.findRequiredView(source, R.id.original_can_not, "field 'originalCanNot' and method 'onViewClicked'");
    target.originalCanNot = Utils.castView(view, R.id.original_can_not, "field 'originalCanNot'", RelativeLayout.class);
    view2131231276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    target.tag01 = null;
    target.originalCan = null;
    target.tag02 = null;
    target.originalCanNot = null;

    // Removing each listener drops the view's reference to target, which the anonymous listener
    // holds.
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;

    this.target = null;
  }
}
