/*
 * Binds UserProtocolActivity's toolbar views and WebView from the source view and routes clicks on
 * the right text and the left icon to the target's onViewClicked handler. The constructor records
 * those two clicked views, and unbind uses them to detach the listeners after nulling the target's
 * seven view fields. Calling unbind twice throws, because target is null after the first call.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class UserProtocolActivity_ViewBinding<T extends UserProtocolActivity> implements Unbinder {
  protected T target;

  private View tvRightClickView;

  private View ivLeftClickView;

  @UiThread
  public UserProtocolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // A missing tv_right id or a non-TextView at that id throws here, naming both the field and
    // the handler in the message.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    // The debounced listener lets through only one click from a burst of rapid taps, and it passes
    // the clicked view so onViewClicked can tell tv_right from iv_left.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    // ivRight and ivSearch are bound without listeners, so taps on them never reach onViewClicked
    // unless the activity adds its own listener.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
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
    // The WebView is only stored here; the activity has to load content and configure it after
    // binding.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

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
    target.webView = null;

    // Listeners are removed through the saved views, since target.tvRight and target.ivLeft were
    // nulled just above.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;

    // Clearing target last is what causes a second unbind call to fail its check.
    this.target = null;
  }
}
