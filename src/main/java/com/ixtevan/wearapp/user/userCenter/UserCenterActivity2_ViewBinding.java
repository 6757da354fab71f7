/*
 * Connects a UserCenterActivity2 instance to the views of its layout, finding each view by id
 * under the source view and storing it in the matching target field, and sends clicks on eleven of
 * those views to the target's single onViewClicked handler. The constructor does all binding in
 * one pass, and unbind reverses it. The eleven private click-view fields are shared state between
 * the two. The constructor must run first, and unbind may run only once, because the second call
 * finds target already null and throws.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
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

public class UserCenterActivity2_ViewBinding<T extends UserCenterActivity2> implements Unbinder {
  /**
   * Holds the bound object until unbind clears it; a null value here is how unbind detects that
   * bindings were already released.
   */
  protected T target;

  /**
   * Each ...ClickView field keeps the view that received a click listener, because unbind needs
   * that view to detach its listener after the target's own field has been nulled.
   */
  private View backClickView;

  private View shareBtnClickView;

  private View focusBtnClickView;

  private View fashionTvClickView;

  private View dailyTvClickView;

  private View commentTvClickView;

  private View titleFashionTvClickView;

  private View titleDailyTvClickView;

  private View titleCommentTvClickView;

  private View ivRightClickView;

  private View ivLeftClickView;

  /**
   * Lookups run in a fixed sequence, and the first missing id or wrong view type stops the whole
   * constructor with an exception, leaving later target fields unset.
   */
  @UiThread
  public UserCenterActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when no view under source has this id; the
    // description string only feeds that error message, naming both the field and the method that
    // would have been bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports a mismatch using the field
    // description, so a layout that changes this view's type fails here rather than at first use.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so rapid taps call onViewClicked only once. The clicked view is passed on,
    // which lets the one handler tell all eleven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'onViewClicked'");
    target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", ImageView.class);
    shareBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    // Views that only display data go through findRequiredViewAsType, which does the lookup and
    // the type check in one call and registers no listener.
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RoundImageView.class);
    target.user_type = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'user_type'", ImageView.class);
    target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.focus_btn, "field 'focus_btn' and method 'onViewClicked'");
    target.focus_btn = Utils.castView(view, R.id.focus_btn, "field 'focus_btn'", ImageView.class);
    focusBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    target.focus_num = Utils.findRequiredViewAsType(source, R.id.focus_num, "field 'focus_num'", TextView.class);
    target.fans_num = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fans_num'", TextView.class);
    // The refresh layout, list, empty-state frame and scroll view are stored only as fields; any
    // listeners or adapters on them must be set by the activity after binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.user_thread = Utils.findRequiredViewAsType(source, R.id.user_thread, "field 'user_thread'", MyListView.class);
    target.fl_empty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'fl_empty'", FrameLayout.class);
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'myScroll'", ScrollView.class);
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", LinearLayout.class);
    // The three tab labels here and the three title_ tab labels below are separate views, and each
    // gets its own listener and click-view field, even though all of them reach the same handler.
    view = Utils.findRequiredView(source, R.id.fashion_tv, "field 'fashionTv' and method 'onViewClicked'");
    target.fashionTv = Utils.castView(view, R.id.fashion_tv, "field 'fashionTv'", TextView.class);
    fashionTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    target.fashionFlag = Utils.findRequiredViewAsType(source, R.id.fashion_flag, "field 'fashionFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.daily_tv, "field 'dailyTv' and method 'onViewClicked'");
    target.dailyTv = Utils.castView(view, R.id.daily_tv, "field 'dailyTv'", TextView.class);
    dailyTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    target.dailyFlag = Utils.findRequiredViewAsType(source, R.id.daily_flag, "field 'dailyFlag'", TextView.class);
    target.commentLay = Utils.findRequiredViewAsType(source, R.id.comment_lay, "field 'commentLay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_tv, "field 'commentTv' and method 'onViewClicked'");
    target.commentTv = Utils.castView(view, R.id.comment_tv, "field 'commentTv'", TextView.class);
    commentTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    target.commentFlag = Utils.findRequiredViewAsType(source, R.id.comment_flag, "field 'commentFlag'", TextView.class);
    // This second set of tab label and flag views comes from the title_ ids, so the activity holds
    // two independent copies of each tab and must update both copies itself.
    view = Utils.findRequiredView(source, R.id.title_fashion_tv, "field 'titleFashionTv' and method 'onViewClicked'");
    target.titleFashionTv = Utils.castView(view, R.id.title_fashion_tv, "field 'titleFashionTv'", TextView.class);
    titleFashionTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    target.titleFashionFlag = Utils.findRequiredViewAsType(source, R.id.title_fashion_flag, "field 'titleFashionFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_daily_tv, "field 'titleDailyTv' and method 'onViewClicked'");
    target.titleDailyTv = Utils.castView(view, R.id.title_daily_tv, "field 'titleDailyTv'", TextView.class);
    titleDailyTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    target.titleDailyFlag = Utils.findRequiredViewAsType(source, R.id.title_daily_flag, "field 'titleDailyFlag'", TextView.class);
    target.titleCommentLay = Utils.findRequiredViewAsType(source, R.id.title_comment_lay, "field 'titleCommentLay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title_comment_tv, "field 'titleCommentTv' and method 'onViewClicked'");
    target.titleCommentTv = Utils.castView(view, R.id.title_comment_tv, "field 'titleCommentTv'", TextView.class);
    titleCommentTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    target.titleCommentFlag = Utils.findRequiredViewAsType(source, R.id.title_comment_flag, "field 'titleCommentFlag'", TextView.class);
    target.myTotalScore = Utils.findRequiredViewAsType(source, R.id.my_total_score, "field 'myTotalScore'", TextView.class);
    target.myAverageScore = Utils.findRequiredViewAsType(source, R.id.my_average_score, "field 'myAverageScore'", TextView.class);
    target.fansLay = Utils.findRequiredViewAsType(source, R.id.fans_lay, "field 'fansLay'", LinearLayout.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zanNum'", TextView.class);
    target.myScoreNum = Utils.findRequiredViewAsType(source, R.id.my_score_num, "field 'myScoreNum'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // ivRight is clickable here, while tvRight just above is bound without a listener; the reverse
    // holds in UserProtocolActivity_ViewBinding, so the two layouts' toolbars cannot share click
    // handling by id alone.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.memberTag = Utils.findRequiredViewAsType(source, R.id.member_tag, "field 'memberTag'", ImageView.class);
    // viewTag is left as a plain View with no cast, so any view type at this id is accepted.
    target.viewTag = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here before touching anything, so every release happens
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each target field drops the activity's references to its views, so any code in the
    // activity that touches these fields after unbind will hit a NullPointerException.
    target.iv_back = null;
    target.share_btn = null;
    target.user_head = null;
    target.user_type = null;
    target.user_level = null;
    target.user_name = null;
    target.focus_btn = null;
    target.focus_num = null;
    target.fans_num = null;
    target.refreshLayout = null;
    target.user_thread = null;
    target.fl_empty = null;
    target.myScroll = null;
    target.titleLay = null;
    target.fashionTv = null;
    target.fashionFlag = null;
    target.dailyTv = null;
    target.dailyFlag = null;
    target.commentLay = null;
    target.commentTv = null;
    target.commentFlag = null;
    target.titleFashionTv = null;
    target.titleFashionFlag = null;
    target.titleDailyTv = null;
    target.titleDailyFlag = null;
    target.titleCommentLay = null;
    target.titleCommentTv = null;
    target.titleCommentFlag = null;
    target.myTotalScore = null;
    target.myAverageScore = null;
    target.fansLay = null;
    target.zanNum = null;
    target.myScoreNum = null;
    target.toolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivSearch = null;
    target.ivLeft = null;
    target.toolbar = null;
    target.memberTag = null;
    target.viewTag = null;

    // Listeners are removed through the saved click views and not through the target fields,
    // because those fields were nulled just above. Each removal drops the anonymous listener,
    // which holds a reference to the target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareBtnClickView.setOnClickListener(null);
    shareBtnClickView = null;
    focusBtnClickView.setOnClickListener(null);
    focusBtnClickView = null;
    fashionTvClickView.setOnClickListener(null);
    fashionTvClickView = null;
    dailyTvClickView.setOnClickListener(null);
    dailyTvClickView = null;
    commentTvClickView.setOnClickListener(null);
    commentTvClickView = null;
    titleFashionTvClickView.setOnClickListener(null);
    titleFashionTvClickView = null;
    titleDailyTvClickView.setOnClickListener(null);
    titleDailyTvClickView = null;
    titleCommentTvClickView.setOnClickListener(null);
    titleCommentTvClickView = null;
    ivRightClickView.setOnClickListener(null);
    ivRightClickView = null;
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;

    // Clearing target last is what makes a later unbind call fail the check at the top of this
    // method.
    this.target = null;
  }
}
