/*
 * Binds AboutUsActivity's views and clicks under ButterKnife's Unbinder contract. The constructor
 * looks up sixteen views in source and assigns them to the target's fields. For five of them (the
 * back arrow, the protocol and disclaimer rows, and the encourage and complaint icons) it installs
 * a DebouncingOnClickListener that calls onViewClicked, and it keeps each of the five in a private
 * field. unbind nulls every target field, detaches those five listeners and drops target; it can
 * run only once.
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

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  protected T target;

  /**
   * This field and the four below keep the five clickable views only so unbind can remove their
   * listeners; nothing else reads them.
   */
  private View view2131231121;

  private View view2131231431;

  private View view2131231406;

  private View view2131230958;

  private View view2131230907;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, when source lacks the id
    // or holds a view of another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131231121 = view;
    // Debouncing drops clicks that arrive before the main thread runs the re-enable posted after
    // the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvUserProtocol = Utils.findRequiredViewAsType(source, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_protocol, "field 'rlUserProtocol' and method 'onViewClicked'");
    target.rlUserProtocol = Utils.castView(view, R.id.rl_user_protocol, "field 'rlUserProtocol'", RelativeLayout.class);
    view2131231431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // set_tag1 is declared as a plain View, so it is found without a type cast.
    target.setTag1 = Utils.findRequiredView(source, R.id.set_tag1, "field 'setTag1'");
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_disclaimer, "field 'rlDisclaimer' and method 'onViewClicked'");
    target.rlDisclaimer = Utils.castView(view, R.id.rl_disclaimer, "field 'rlDisclaimer'", RelativeLayout.class);
    view2131231406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.setTag2 = Utils.findRequiredView(source, R.id.set_tag2, "field 'setTag2'");
    target.tvAppEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_app_evaluation, "field 'tvAppEvaluation'", TextView.class);
    // rl_app_evaluation is stored as a field only and gets no listener, so taps on that row do
    // nothing.
    target.rlAppEvaluation = Utils.findRequiredViewAsType(source, R.id.rl_app_evaluation, "field 'rlAppEvaluation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.encourage, "field 'encourage' and method 'onViewClicked'");
    target.encourage = Utils.castView(view, R.id.encourage, "field 'encourage'", ImageView.class);
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The complaint icon goes through the same find, cast, keep and listen steps as the four
    // clickable views before it.
    view = Utils.findRequiredView(source, R.id.complaint, "field 'complaint' and method 'onViewClicked'");
    target.complaint = Utils.castView(view, R.id.complaint, "field 'complaint'", ImageView.class);
    view2131230907 = view;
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
    // A second unbind fails here instead of calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields removes its references to the views found in the constructor.
    target.toolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivSearch = null;
    target.ivLeft = null;
    target.toolbar = null;
    target.tvUserProtocol = null;
    target.rlUserProtocol = null;
    target.setTag1 = null;
    target.tvDisclaimer = null;
    target.rlDisclaimer = null;
    target.setTag2 = null;
    target.tvAppEvaluation = null;
    target.rlAppEvaluation = null;
    target.encourage = null;
    target.complaint = null;

    // Detaching each listener removes the view's path back to target through the anonymous
    // listener class.
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231431.setOnClickListener(null);
    view2131231431 = null;
    view2131231406.setOnClickListener(null);
    view2131231406 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;

    // Cleared last; after this, the guard above rejects any further call.
    this.target = null;
  }
}
