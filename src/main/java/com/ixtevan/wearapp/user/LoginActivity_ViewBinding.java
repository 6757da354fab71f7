/*
 * Connects LoginActivity's annotated fields to views in its layout and sends clicks on seven of
 * them to onViewClicked. The constructor looks up each view by id in source, casts it to the
 * field's type, and keeps a reference to every clickable view. unbind later clears the fields and
 * those listeners, so it must follow construction and can run only once.
 */
package com.ixtevan.wearapp.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

/**
 * T lets this binding serve LoginActivity or any subclass. target is the bound activity and
 * becomes null after unbind.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each view field keeps one clickable view so unbind can remove its listener; there is one field
   * per click binding.
   */
  private View view2131231028;

  private View view2131231210;

  private View view2131230857;

  private View view2131231799;

  private View view2131230781;

  private View view2131231798;

  private View view2131231755;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, the lookup throws with the quoted description, so a layout
    // missing any of these ids stops binding at once.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.iconYanzhengma = Utils.findRequiredViewAsType(source, R.id.icon_yanzhengma, "field 'iconYanzhengma'", ImageView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_smsCode, "field 'etSmsCode'", EditText.class);
    // Clickable views are looked up as plain View first and then cast, so one lookup serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCode' and method 'onViewClicked'");
    target.getSmsCode = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCode'", TextView.class);
    view2131231028 = view;
    // The debouncing listener drops rapid repeat taps, then passes the view to onViewClicked,
    // which tells the buttons apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view2131231210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onViewClicked'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", ImageView.class);
    view2131231799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aliPay, "field 'aliPay' and method 'onViewClicked'");
    target.aliPay = Utils.castView(view, R.id.aliPay, "field 'aliPay'", ImageView.class);
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo, "field 'weibo' and method 'onViewClicked'");
    target.weibo = Utils.castView(view, R.id.weibo, "field 'weibo'", ImageView.class);
    view2131231798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'userAgreement' and method 'onViewClicked'");
    target.userAgreement = Utils.castView(view, R.id.user_agreement, "field 'userAgreement'", TextView.class);
    view2131231755 = view;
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
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once these are null, any LoginActivity code that touches the fields gets null.
    target.etPhone = null;
    target.iconYanzhengma = null;
    target.etSmsCode = null;
    target.getSmsCode = null;
    target.login = null;
    target.checkBox = null;
    target.weixin = null;
    target.aliPay = null;
    target.weibo = null;
    target.userAgreement = null;

    // Removing the listeners drops the anonymous objects that hold target, so they no longer keep
    // the activity alive.
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131231799.setOnClickListener(null);
    view2131231799 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131231798.setOnClickListener(null);
    view2131231798 = null;
    view2131231755.setOnClickListener(null);
    view2131231755 = null;

    this.target = null;
  }
}
