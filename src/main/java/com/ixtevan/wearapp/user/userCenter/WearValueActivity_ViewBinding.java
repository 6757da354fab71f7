/*
 * Binds the views of a WearValueActivity layout onto the activity's fields and sends clicks on
 * three of them to the activity's single onViewClicked handler. The constructor looks up each view
 * in the given source view and assigns it. It keeps the three clickable views in private fields so
 * that unbind can later detach their listeners. unbind may run only once; it clears every field it
 * assigned on the target, removes the three listeners and drops the target reference.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.widget.MyReScrollview;

public class WearValueActivity_ViewBinding<T extends WearValueActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null at the end of unbind, which is how
   * a second unbind call is detected.
   */
  protected T target;

  /**
   * This field and the next two hold the wear_describe, to_sign and iv_left views so unbind can
   * remove their click listeners; each is null after unbind.
   */
  private View view2131231792;

  private View view2131231636;

  private View view2131231121;

  @UiThread
  public WearValueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so a layout that drops or retypes any of these ids fails at bind time.
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wear_describe, "field 'wearDescribe' and method 'onViewClicked'");
    target.wearDescribe = Utils.castView(view, R.id.wear_describe, "field 'wearDescribe'", TextView.class);
    view2131231792 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled. All three clickable views call the same onViewClicked, which has to tell them apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wearValue = Utils.findRequiredViewAsType(source, R.id.wear_value, "field 'wearValue'", TextView.class);
    target.signTag = Utils.findRequiredViewAsType(source, R.id.sign_tag, "field 'signTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.to_sign, "field 'toSign' and method 'onViewClicked'");
    target.toSign = Utils.castView(view, R.id.to_sign, "field 'toSign'", TextView.class);
    view2131231636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'myScroll'", MyReScrollview.class);
    target.titleBg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'titleBg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because this.target is nulled only after the listener fields
    // below have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tag1 = null;
    target.wearDescribe = null;
    target.wearValue = null;
    target.signTag = null;
    target.toSign = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.myScroll = null;
    target.titleBg = null;
    target.ivLeft = null;
    target.toolbarTitle = null;

    // The anonymous listeners capture target, so they are detached to stop the views from keeping
    // the activity reachable.
    view2131231792.setOnClickListener(null);
    view2131231792 = null;
    view2131231636.setOnClickListener(null);
    view2131231636 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;

    this.target = null;
  }
}
