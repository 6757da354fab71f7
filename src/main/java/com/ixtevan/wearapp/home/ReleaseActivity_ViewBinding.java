/*
 * Binds ReleaseActivity's view fields from a root view and routes clicks on the back icon, topic
 * row and place row to onViewClicked, then undoes both in unbind. Each lookup is required, so a
 * missing view or one of the wrong type fails during binding. The three clickable views are also
 * kept in fields of this class so unbind can detach their listeners. unbind works once; a second
 * call throws.
 */
package com.ixtevan.wearapp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class ReleaseActivity_ViewBinding<T extends ReleaseActivity> implements Unbinder {
  /**
   * The bound activity, cleared at the end of unbind so a repeat call is detected.
   */
  protected T target;

  /**
   * The back icon, kept so its click listener can be removed in unbind.
   */
  private View view2131231121;

  /**
   * The topic row, kept so its click listener can be removed in unbind.
   */
  private View view2131231492;

  /**
   * The place row, kept so its click listener can be removed in unbind.
   */
  private View view2131230774;

  @UiThread
  public ReleaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // One lookup serves both the field and the listener; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131231121 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.select_topic, "field 'selectTopic' and method 'onViewClicked'");
    target.selectTopic = Utils.castView(view, R.id.select_topic, "field 'selectTopic'", LinearLayout.class);
    view2131231492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_select, "field 'address_select' and method 'onViewClicked'");
    target.address_select = Utils.castView(view, R.id.address_select, "field 'address_select'", LinearLayout.class);
    view2131230774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.locationAddress = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'locationAddress'", TextView.class);
    target.fabuRv = Utils.findRequiredViewAsType(source, R.id.fabu_rv, "field 'fabuRv'", RecyclerView.class);
    target.tvNumLimit = Utils.findRequiredViewAsType(source, R.id.tv_num_limit, "field 'tvNumLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of acting again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbinding.
    target.toolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivSearch = null;
    target.ivLeft = null;
    target.toolbar = null;
    target.selectTopic = null;
    target.tvTopic = null;
    target.etContent = null;
    target.address_select = null;
    target.locationAddress = null;
    target.fabuRv = null;
    target.tvNumLimit = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // released.
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231492.setOnClickListener(null);
    view2131231492 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;

    this.target = null;
  }
}
