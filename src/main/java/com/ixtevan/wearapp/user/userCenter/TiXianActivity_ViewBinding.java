/*
 * Connects TiXianActivity's annotated fields to the views in a layout and sends clicks on six of
 * them to onViewClicked. The constructor looks up each view by id, checks its type and stores it
 * in the target. For each clickable view it also keeps its own reference so that unbind can remove
 * the listener later. unbind clears the target fields and those listeners, and may run only once
 * per instance.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class TiXianActivity_ViewBinding<T extends TiXianActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per click-bound view, kept only so unbind can detach its listener.
   */
  private View view2131231121;

  private View view2131231632;

  private View view2131231028;

  private View view2131230914;

  private View view2131231400;

  private View view2131231148;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw when an id is missing from source or
   * has the wrong type, and put the description string into the error. So a layout without one of
   * these ids fails here, not later in a handler.
   */
  @UiThread
  public TiXianActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // Clickable views are found once and then cast, so the same instance serves as the field and
    // as the listener owner.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131231121 = view;
    // Rapid repeat clicks are suppressed, so a double tap on a button such as confirm sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bind = Utils.findRequiredViewAsType(source, R.id.bind, "field 'bind'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.tixianMoney = Utils.findRequiredViewAsType(source, R.id.tixian_money, "field 'tixianMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian_all, "field 'tixianAll' and method 'onViewClicked'");
    target.tixianAll = Utils.castView(view, R.id.tixian_all, "field 'tixianAll'", TextView.class);
    view2131231632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_smsCode, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCode' and method 'onViewClicked'");
    target.getSmsCode = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCode'", TextView.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tixian, "field 'confirmTixian' and method 'onViewClicked'");
    target.confirmTixian = Utils.castView(view, R.id.confirm_tixian, "field 'confirmTixian'", TextView.class);
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind, "field 'rlBind' and method 'onViewClicked'");
    target.rlBind = Utils.castView(view, R.id.rl_bind, "field 'rlBind'", RelativeLayout.class);
    view2131231400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.aliNumber = Utils.findRequiredViewAsType(source, R.id.ali_number, "field 'aliNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiebang, "field 'jiebang' and method 'onViewClicked'");
    target.jiebang = Utils.castView(view, R.id.jiebang, "field 'jiebang'", TextView.class);
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlAli = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null on the first call, so a second unbind throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivSearch = null;
    target.ivLeft = null;
    target.toolbar = null;
    target.bind = null;
    target.money = null;
    target.tixianMoney = null;
    target.tixianAll = null;
    target.real_name = null;
    target.etSmsCode = null;
    target.getSmsCode = null;
    target.confirmTixian = null;
    target.rlBind = null;
    target.aliNumber = null;
    target.jiebang = null;
    target.rlAli = null;

    // Clearing the listeners drops the anonymous classes' hold on target, which each one kept to
    // call onViewClicked.
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231632.setOnClickListener(null);
    view2131231632 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131231400.setOnClickListener(null);
    view2131231400 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
  }
}
