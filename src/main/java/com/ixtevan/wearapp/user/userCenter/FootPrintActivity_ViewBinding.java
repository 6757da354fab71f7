/*
 * ButterKnife binding for FootPrintActivity. The constructor finds each required view in source
 * and casts it into the matching target field. The four clickable views (tv_right, iv_left,
 * btn_delete, all_check_lay) each get a DebouncingOnClickListener that forwards to
 * target.onViewClicked. Those four views are also kept in private fields so unbind can detach
 * their listeners. unbind nulls every target field and listener, and it can run only once per
 * binding.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class FootPrintActivity_ViewBinding<T extends FootPrintActivity> implements Unbinder {
  protected T target;

  /**
   * This field is held only so unbind can remove the listener set on this view; the three view
   * fields below follow the same pattern.
   */
  private View viewTvRight;

  private View viewIvLeft;

  private View viewBtnDelete;

  private View viewAllCheckLay;

  /**
   * Every lookup fails fast: a missing id makes Utils throw with the quoted field description in
   * the message, so the layout must contain all thirteen ids bound here.
   */
  @UiThread
  public FootPrintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // All four listeners call the same onViewClicked, which tells the views apart by id.
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers one handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.footprint_group = Utils.findRequiredViewAsType(source, R.id.footprint_group, "field 'footprint_group'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", TextView.class);
    target.all_check_iv = Utils.findRequiredViewAsType(source, R.id.all_check_iv, "field 'all_check_iv'", ImageView.class);
    target.llMyFootprintBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_my_footprint_bottom_dialog, "field 'llMyFootprintBottomDialog'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.all_check_lay, "field 'all_check_lay' and method 'onViewClicked'");
    target.all_check_lay = Utils.castView(view, R.id.all_check_lay, "field 'all_check_lay'", LinearLayout.class);
    viewAllCheckLay = view;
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
    // A second call throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields below, so the guard above already trips for any later
    // call.
    this.target = null;

    target.toolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivSearch = null;
    target.ivLeft = null;
    target.toolbar = null;
    target.footprint_group = null;
    target.btnDelete = null;
    target.selectAll = null;
    target.all_check_iv = null;
    target.llMyFootprintBottomDialog = null;
    target.ivEmpty = null;
    target.all_check_lay = null;

    // Removing the listeners drops their references to target, which the views would otherwise
    // keep holding.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewAllCheckLay.setOnClickListener(null);
    viewAllCheckLay = null;
  }
}
