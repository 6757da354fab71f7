/*
 * Binds ComplaintActivity's view fields to views found in a source view. Clicks on iv_left,
 * problem_type and submit_complaint are routed to onViewClicked. The constructor looks up and
 * casts every view, and unbind releases them again.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class ComplaintActivity_ViewBinding<T extends ComplaintActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131231121;

  private View view2131231312;

  private View view2131231568;

  /**
   * Every lookup is by id in source. The quoted description names the field, and for the three
   * clickable views also the method; it is used in the error raised when a required view is
   * missing or of the wrong type.
   */
  @UiThread
  public ComplaintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131231121 = view;
    // DebouncingOnClickListener forwards the click to onViewClicked and filters clicks that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.riderName = Utils.findRequiredViewAsType(source, R.id.rider_name, "field 'riderName'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.problem_type, "field 'problemType' and method 'onViewClicked'");
    target.problemType = Utils.castView(view, R.id.problem_type, "field 'problemType'", TextView.class);
    view2131231312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.connectPerson = Utils.findRequiredViewAsType(source, R.id.connect_person, "field 'connectPerson'", TextView.class);
    target.connectPhone = Utils.findRequiredViewAsType(source, R.id.connect_phone, "field 'connectPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_complaint, "field 'submitComplaint' and method 'onViewClicked'");
    target.submitComplaint = Utils.castView(view, R.id.submit_complaint, "field 'submitComplaint'", TextView.class);
    view2131231568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pic_gv = Utils.findRequiredViewAsType(source, R.id.pic_gv, "field 'pic_gv'", RecyclerView.class);
  }

  /**
   * Can succeed only once: a second call finds target null and throws IllegalStateException. It
   * nulls every bound field, detaches the three click listeners and drops target, so this object
   * no longer holds the activity or its views.
   */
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
    target.riderName = null;
    target.orderNumber = null;
    target.problemType = null;
    target.etContent = null;
    target.connectPerson = null;
    target.connectPhone = null;
    target.submitComplaint = null;
    target.pic_gv = null;

    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
    view2131231568.setOnClickListener(null);
    view2131231568 = null;

    this.target = null;
  }
}
