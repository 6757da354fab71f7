/*
 * Fills ClothActivity's annotated view fields from a source view and attaches the back-arrow click
 * handler; unbind undoes both. The constructor looks up each id with Utils.findRequiredViewAsType,
 * which throws when the view is absent or has another type. It keeps the one clickable view so
 * that unbind can detach its listener.
 */
package com.ixtevan.wearapp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.widget.PulToLeftViewGroupl;

public class ClothActivity_ViewBinding<T extends ClothActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_left view, so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View view2131231121;

  @UiThread
  public ClothActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // Looked up and cast in two steps, because the same view is needed both for the field and for
    // the click listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131231121 = view;
    // A debouncing listener drops repeated taps that arrive before the first is handled, so
    // onViewClicked, which finishes the screen, runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shopRecyclerview = Utils.findRequiredViewAsType(source, R.id.shop_recyclerview, "field 'shopRecyclerview'", EasyRecyclerView.class);
    target.nearName = Utils.findRequiredViewAsType(source, R.id.near_name, "field 'nearName'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewBig = Utils.findRequiredViewAsType(source, R.id.recyclerView_big, "field 'recyclerViewBig'", RecyclerView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", ImageView.class);
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
    target.pullGroup = Utils.findRequiredViewAsType(source, R.id.pull_group, "field 'pullGroup'", PulToLeftViewGroupl.class);
    target.llNearName = Utils.findRequiredViewAsType(source, R.id.ll_near_name, "field 'llNearName'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivSearch = null;
    target.ivLeft = null;
    target.toolbar = null;
    target.shopRecyclerview = null;
    target.nearName = null;
    target.refreshLayout = null;
    target.recyclerViewBig = null;
    target.confirm = null;
    target.rlTag = null;
    target.pullGroup = null;
    target.llNearName = null;
    target.ivEmpty = null;

    // Detaching the listener drops the view's reference to the anonymous callback that holds
    // target.
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
