/*
 * Binds SearchResultActivity's sixteen view fields to views under a root through ButterKnife and
 * routes clicks on six of them to the activity's single onViewClicked. The six are back, search
 * and the fashion, thread, user and seller text views. Each clickable view is kept in its own
 * field so unbind can clear its listener; unbind then nulls all bound fields and the target. The
 * constructor stops at the first id missing from source, leaving earlier fields already assigned,
 * and unbind throws if called twice.
 */
package com.ixtevan.wearapp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtevan.wearapp.R;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  private View viewIvBack;

  private View viewSearch;

  private View viewFashionTv;

  private View viewThreadTv;

  private View viewSellerTv;

  private View viewUserTv;

  @UiThread
  public SearchResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // An exception naming the field is raised if iv_back is absent from source, and the same holds
    // for every findRequired lookup below.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // Each clickable view gets its own DebouncingOnClickListener. All six pass the clicked view to
    // the same onViewClicked, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.result_lay = Utils.findRequiredViewAsType(source, R.id.result_lay, "field 'result_lay'", LinearLayout.class);
    // Each clickable text view is bound with its flag view right after it; only the text view
    // takes clicks, and the flag is just looked up.
    view = Utils.findRequiredView(source, R.id.fashion_tv, "field 'fashion_tv' and method 'onViewClicked'");
    target.fashion_tv = Utils.castView(view, R.id.fashion_tv, "field 'fashion_tv'", TextView.class);
    viewFashionTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fashion_flag = Utils.findRequiredViewAsType(source, R.id.fashion_flag, "field 'fashion_flag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.thread_tv, "field 'thread_tv' and method 'onViewClicked'");
    target.thread_tv = Utils.castView(view, R.id.thread_tv, "field 'thread_tv'", TextView.class);
    viewThreadTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.thread_flag = Utils.findRequiredViewAsType(source, R.id.thread_flag, "field 'thread_flag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_tv, "field 'user_tv' and method 'onViewClicked'");
    target.user_tv = Utils.castView(view, R.id.user_tv, "field 'user_tv'", TextView.class);
    viewUserTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.user_flag = Utils.findRequiredViewAsType(source, R.id.user_flag, "field 'user_flag'", TextView.class);
    // Both ListViews are assigned as plain fields and no listeners are attached to them here.
    target.search_result = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'search_result'", ListView.class);
    target.search_user_result = Utils.findRequiredViewAsType(source, R.id.search_user_result, "field 'search_user_result'", ListView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // seller_tv is looked up last, after ll_empty. Lookup order only decides which missing id is
    // reported first.
    view = Utils.findRequiredView(source, R.id.seller_tv, "field 'sellerTv' and method 'onViewClicked'");
    target.sellerTv = Utils.castView(view, R.id.seller_tv, "field 'sellerTv'", TextView.class);
    viewSellerTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sellerFlag = Utils.findRequiredViewAsType(source, R.id.seller_flag, "field 'sellerFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.et_content = null;
    target.search = null;
    target.refreshLayout = null;
    target.result_lay = null;
    target.fashion_tv = null;
    target.fashion_flag = null;
    target.thread_tv = null;
    target.thread_flag = null;
    target.user_tv = null;
    target.user_flag = null;
    target.search_result = null;
    target.search_user_result = null;
    target.ll_empty = null;
    target.sellerTv = null;
    target.sellerFlag = null;

    // Each saved clickable view has its listener removed before its reference is dropped, so later
    // clicks cannot reach the cleared target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewFashionTv.setOnClickListener(null);
    viewFashionTv = null;
    viewThreadTv.setOnClickListener(null);
    viewThreadTv = null;
    viewUserTv.setOnClickListener(null);
    viewUserTv = null;
    viewSellerTv.setOnClickListener(null);
    viewSellerTv = null;

    // Clearing the target last is what makes the check at the top reject a repeated unbind.
    this.target = null;
  }
}
