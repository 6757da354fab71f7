/*
 * Connects the views of ThreadDetailActivity's post detail screen to the activity's fields: the
 * toolbar, the author header, the post text and pictures, the counters, the comment list and the
 * comment button. Taps on the back icon, the author avatar and the comment button all go to the
 * single onClickView method. The constructor stores each view found in source on the target and
 * keeps the three clickable ones here as well. unbind clears the target, then every field, then
 * removes the three listeners, and a second call throws.
 */
package com.ixtevan.wearapp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.widget.MyGridView;
import com.ixtevan.wearapp.widget.MyListView;
import com.ixtevan.wearapp.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * target is non-null from construction until unbind, and unbind uses it to check whether the
 * bindings are already cleared.
 */
public class ThreadDetailActivity_ViewBinding<T extends ThreadDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separate from the target's fields, because unbind nulls those fields before it removes
   * the listeners.
   */
  private View viewIvLeft;

  private View viewUserHead;

  private View viewCommentBtn;

  @UiThread
  public ThreadDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, because a missing iv_left breaks both of
    // them.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClickView'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The listener is debounced so that a fast second tap does not run onClickView again. All
    // three listeners pass the tapped view, and onClickView has to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The lookup throws if the layout uses a class other than SmartRefreshLayout for this id. The
    // same applies to the app's own widget types below.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.user_head, "field 'user_head' and method 'onClickView'");
    target.user_head = Utils.castView(view, R.id.user_head, "field 'user_head'", RoundImageView.class);
    viewUserHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_type = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'user_type'", ImageView.class);
    target.user_dia_level = Utils.findRequiredViewAsType(source, R.id.user_dia_level, "field 'user_dia_level'", LinearLayout.class);
    target.user_sex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'user_sex'", ImageView.class);
    target.thread_pic = Utils.findRequiredViewAsType(source, R.id.thread_pic, "field 'thread_pic'", ImageView.class);
    target.memberTag = Utils.findRequiredViewAsType(source, R.id.member_tag, "field 'memberTag'", ImageView.class);
    target.thread_content = Utils.findRequiredViewAsType(source, R.id.thread_content, "field 'thread_content'", TextView.class);
    // viewTag is bound as a plain View, with no cast.
    target.viewTag = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag'");
    target.thread_pic_gv = Utils.findRequiredViewAsType(source, R.id.thread_pic_gv, "field 'thread_pic_gv'", MyGridView.class);
    target.thread_time = Utils.findRequiredViewAsType(source, R.id.thread_time, "field 'thread_time'", TextView.class);
    target.zan_tv = Utils.findRequiredViewAsType(source, R.id.zan_tv, "field 'zan_tv'", TextView.class);
    target.zan_num = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zan_num'", TextView.class);
    target.comments_num = Utils.findRequiredViewAsType(source, R.id.comments_num, "field 'comments_num'", TextView.class);
    target.share_num = Utils.findRequiredViewAsType(source, R.id.share_num, "field 'share_num'", TextView.class);
    target.comments_lv = Utils.findRequiredViewAsType(source, R.id.comments_lv, "field 'comments_lv'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.comment_btn, "field 'comment_btn' and method 'onClickView'");
    target.comment_btn = Utils.castView(view, R.id.comment_btn, "field 'comment_btn'", TextView.class);
    viewCommentBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of nulling fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.toolbarTitle = null;
    target.ivSearch = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.user_head = null;
    target.user_level = null;
    target.user_name = null;
    target.user_type = null;
    target.user_dia_level = null;
    target.user_sex = null;
    target.thread_pic = null;
    target.memberTag = null;
    target.thread_content = null;
    target.viewTag = null;
    target.thread_pic_gv = null;
    target.thread_time = null;
    target.zan_tv = null;
    target.zan_num = null;
    target.comments_num = null;
    target.share_num = null;
    target.comments_lv = null;
    target.comment_btn = null;

    // Removing the listeners releases the anonymous objects that hold the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewUserHead.setOnClickListener(null);
    viewUserHead = null;
    viewCommentBtn.setOnClickListener(null);
    viewCommentBtn = null;
  }
}
