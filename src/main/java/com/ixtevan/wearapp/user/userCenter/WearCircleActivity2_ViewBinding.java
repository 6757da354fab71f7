/*
 * Butter Knife view binding for WearCircleActivity2, which wires the target activity's view fields
 * and click handling to a layout. The constructor looks up each id under source, checks its type,
 * and stores the view in the matching field of target. Nine of the views also get a debouncing
 * click listener that forwards to target.onViewClicked(v). Each of those nine views is also kept
 * in a private field so that unbind can later remove its listener. unbind nulls every bound field,
 * detaches the listeners and clears target, so each instance can be unbound exactly once.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.widget.MyListView;
import com.ixtevan.wearapp.widget.RoundImageView;

public class WearCircleActivity2_ViewBinding<T extends WearCircleActivity2> implements Unbinder {
  protected T target;

  /**
   * Holds the view whose listener was set in the constructor, so unbind can remove that listener
   * even after the target's own field has been nulled; the other eight *Click fields do the same
   * for their views.
   */
  private View ivBackClick;

  private View fansLayClick;

  private View collectThreadClick;

  private View myThreadClick;

  private View commentThreadClick;

  private View myThreadTitleClick;

  private View collectThreadTitleClick;

  private View commentThreadTitleClick;

  private View ivLeftClick;

  /**
   * Must run on the UI thread. Binding fails fast: Butter Knife's Utils throws
   * IllegalStateException, using the quoted description as its message, when an id is absent under
   * source or the view is not of the expected class.
   */
  @UiThread
  public WearCircleActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used here rather than findRequiredViewAsType because the same plain View
    // is needed twice, once cast for the field and once to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the given description if
    // the layout holds some other widget under this id.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap reaches onViewClicked
    // once. Every clickable view shares the single handler and passes itself as v, so the activity
    // must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display data are looked up and type-checked in one call and get no listener.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", RoundImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", ImageView.class);
    target.myTotalScore = Utils.findRequiredViewAsType(source, R.id.my_total_score, "field 'myTotalScore'", TextView.class);
    target.myAverageScore = Utils.findRequiredViewAsType(source, R.id.my_average_score, "field 'myAverageScore'", TextView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", ImageView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fansNum'", TextView.class);
    // Same pattern as the back button: the layout row is stored both in the target field and in
    // fansLayClick for later detaching.
    view = Utils.findRequiredView(source, R.id.fans_lay, "field 'fansLay' and method 'onViewClicked'");
    target.fansLay = Utils.castView(view, R.id.fans_lay, "field 'fansLay'", LinearLayout.class);
    fansLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.focusNum = Utils.findRequiredViewAsType(source, R.id.focus_num, "field 'focusNum'", TextView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zanNum'", TextView.class);
    target.myScoreNum = Utils.findRequiredViewAsType(source, R.id.my_score_num, "field 'myScoreNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_thread, "field 'collectThread' and method 'onViewClicked'");
    target.collectThread = Utils.castView(view, R.id.collect_thread, "field 'collectThread'", TextView.class);
    collectThreadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.collectFlag = Utils.findRequiredViewAsType(source, R.id.collect_flag, "field 'collectFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_thread, "field 'myThread' and method 'onViewClicked'");
    target.myThread = Utils.castView(view, R.id.my_thread, "field 'myThread'", TextView.class);
    myThreadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myFlag = Utils.findRequiredViewAsType(source, R.id.my_flag, "field 'myFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_thread, "field 'commentThread' and method 'onViewClicked'");
    target.commentThread = Utils.castView(view, R.id.comment_thread, "field 'commentThread'", TextView.class);
    commentThreadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commentFlag = Utils.findRequiredViewAsType(source, R.id.comment_flag, "field 'commentFlag'", TextView.class);
    // MyListView and SmartRefreshLayout are project and library widget types; the layout must
    // declare these ids with exactly these classes or binding throws.
    target.threadLv = Utils.findRequiredViewAsType(source, R.id.thread_lv, "field 'threadLv'", MyListView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'myScroll'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The three *_title views repeat the click wiring used for the three thread tabs above, all
    // sending taps to the same onViewClicked(v).
    view = Utils.findRequiredView(source, R.id.my_thread_title, "field 'myThreadTitle' and method 'onViewClicked'");
    target.myThreadTitle = Utils.castView(view, R.id.my_thread_title, "field 'myThreadTitle'", TextView.class);
    myThreadTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_thread_title, "field 'collectThreadTitle' and method 'onViewClicked'");
    target.collectThreadTitle = Utils.castView(view, R.id.collect_thread_title, "field 'collectThreadTitle'", TextView.class);
    collectThreadTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_thread_title, "field 'commentThreadTitle' and method 'onViewClicked'");
    target.commentThreadTitle = Utils.castView(view, R.id.comment_thread_title, "field 'commentThreadTitle'", TextView.class);
    commentThreadTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // ivLeft is clickable here, but the other toolbar views bound around it (tvRight, ivRight,
    // ivSearch) are bound without listeners.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleFashionFlag = Utils.findRequiredViewAsType(source, R.id.title_fashion_flag, "field 'titleFashionFlag'", TextView.class);
    target.titleDailyFlag = Utils.findRequiredViewAsType(source, R.id.title_daily_flag, "field 'titleDailyFlag'", TextView.class);
    target.titleCommentFlag = Utils.findRequiredViewAsType(source, R.id.title_comment_flag, "field 'titleCommentFlag'", TextView.class);
    target.memberTag = Utils.findRequiredViewAsType(source, R.id.member_tag, "field 'memberTag'", ImageView.class);
    // viewTag is bound as a plain View with no cast, so any widget type under view_tag is
    // accepted.
    target.viewTag = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local and checking it first makes a second unbind fail loudly instead
    // of failing on the already-null click fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the inflated views; code that touches
    // these fields after unbind will see null.
    target.ivBack = null;
    target.userHead = null;
    target.userName = null;
    target.userSex = null;
    target.myTotalScore = null;
    target.myAverageScore = null;
    target.userLevel = null;
    target.fansNum = null;
    target.fansLay = null;
    target.focusNum = null;
    target.zanNum = null;
    target.myScoreNum = null;
    target.collectThread = null;
    target.collectFlag = null;
    target.myThread = null;
    target.myFlag = null;
    target.commentThread = null;
    target.commentFlag = null;
    target.threadLv = null;
    target.llEmpty = null;
    target.myScroll = null;
    target.refreshLayout = null;
    target.myThreadTitle = null;
    target.collectThreadTitle = null;
    target.commentThreadTitle = null;
    target.titleLay = null;
    target.toolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivSearch = null;
    target.ivLeft = null;
    target.toolbar = null;
    target.titleFashionFlag = null;
    target.titleDailyFlag = null;
    target.titleCommentFlag = null;
    target.memberTag = null;
    target.viewTag = null;

    // Removing each listener breaks the reference from the view to the anonymous listener, which
    // holds the final target, before the view reference itself is dropped.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    fansLayClick.setOnClickListener(null);
    fansLayClick = null;
    collectThreadClick.setOnClickListener(null);
    collectThreadClick = null;
    myThreadClick.setOnClickListener(null);
    myThreadClick = null;
    commentThreadClick.setOnClickListener(null);
    commentThreadClick = null;
    myThreadTitleClick.setOnClickListener(null);
    myThreadTitleClick = null;
    collectThreadTitleClick.setOnClickListener(null);
    collectThreadTitleClick = null;
    commentThreadTitleClick.setOnClickListener(null);
    commentThreadTitleClick = null;
    ivLeftClick.setOnClickListener(null);
    ivLeftClick = null;

    // Nulling target last is what arms the guard above for any later call.
    this.target = null;
  }
}
