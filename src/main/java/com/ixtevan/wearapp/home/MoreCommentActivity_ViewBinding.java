/*
 * Copies views from a source view into the fields of a MoreCommentActivity and sends taps on the
 * close icon to its onClickView. Each lookup is a required one, so a missing id or wrong view type
 * makes the constructor throw. unbind clears the four view fields and the close listener, then
 * drops target so that a second call fails.
 */
package com.ixtevan.wearapp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtevan.wearapp.R;

public class MoreCommentActivity_ViewBinding<T extends MoreCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on the close icon.
   */
  private View viewCloseDialog;

  @UiThread
  public MoreCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.comments_num = Utils.findRequiredViewAsType(source, R.id.comments_num, "field 'comments_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_dialog, "field 'close_dialog' and method 'onClickView'");
    target.close_dialog = Utils.castView(view, R.id.close_dialog, "field 'close_dialog'", ImageView.class);
    viewCloseDialog = view;
    // The debouncing listener drops rapid repeat taps, so the close icon calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.comment_lv = Utils.findRequiredViewAsType(source, R.id.comment_lv, "field 'comment_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Triggered by a second unbind, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.comments_num = null;
    target.close_dialog = null;
    target.refreshLayout = null;
    target.comment_lv = null;

    // Removing the listener lets the activity be freed even if the close view outlives it.
    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;

    this.target = null;
  }
}
