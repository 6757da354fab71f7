/*
 * Connects an OnlineCustomerActivity to its views. The constructor looks up ten views by id inside
 * source and stores each one in a field of the target. Four of those views also get a click
 * listener, and every listener forwards to target.onViewClicked. unbind reverses all of this: it
 * clears the ten fields, detaches the four listeners and drops the target, so a binding can be
 * released only once.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class OnlineCustomerActivity_ViewBinding<T extends OnlineCustomerActivity> implements Unbinder {
  /**
   * Non-null from construction until the last step of unbind, which uses null as its
   * already-released marker.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener on this view; each of the four view* fields is set
   * in the constructor and cleared in unbind.
   */
  private View viewIvSearch;

  private View viewIvLeft;

  private View viewLlOnlineCustomer;

  private View viewLlFeedback;

  @UiThread
  public OnlineCustomerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the target field,
    // remembered in a view* field and then given its listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if source
    // lacks the id or the view has another type, so a layout without any of these ids fails here
    // instead of leaving a null field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable step has run on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, and the clicked View passed through is the only
        // thing that tells the sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_online_customer, "field 'llOnlineCustomer' and method 'onViewClicked'");
    target.llOnlineCustomer = Utils.castView(view, R.id.ll_online_customer, "field 'llOnlineCustomer'", LinearLayout.class);
    viewLlOnlineCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    viewLlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.customerServicePhone = Utils.findRequiredViewAsType(source, R.id.customer_service_phone, "field 'customerServicePhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the last step of unbind nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivSearch = null;
    target.ivLeft = null;
    target.toolbar = null;
    target.llOnlineCustomer = null;
    target.llFeedback = null;
    target.recyclerview = null;
    target.customerServicePhone = null;

    // The listeners capture the constructor's target parameter, not this field, so detaching them
    // is what stops clicks from reaching the activity after unbind.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewLlOnlineCustomer.setOnClickListener(null);
    viewLlOnlineCustomer = null;
    viewLlFeedback.setOnClickListener(null);
    viewLlFeedback = null;

    this.target = null;
  }
}
