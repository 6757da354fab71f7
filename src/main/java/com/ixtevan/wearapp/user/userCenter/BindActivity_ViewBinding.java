/*
 * Wires the bind screen's layout into a BindActivity. The constructor looks up eleven views in the
 * source view and stores them in the target's fields. Taps on the back arrow, the SMS code button,
 * the quick-bind button and the agreement text all go to the target's single onViewClicked, which
 * receives the tapped view. unbind must follow the constructor exactly once: it clears every field
 * and detaches the four listeners.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class BindActivity_ViewBinding<T extends BindActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * The four clickable views are kept here, apart from the target's fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View viewIvLeft;

  private View viewGetSmsCode;

  private View viewQuickBind;

  private View viewTvAgreement;

  @UiThread
  public BindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout lacking any of
    // these views fails at binding rather than later on a null field; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // Debounced listener: after one tap is handled, further taps are ignored until the re-enable
    // message posted by that tap has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_smsCode, "field 'etSmsCode'", EditText.class);
    // The SMS code, quick-bind and agreement views are bound like the back arrow: the field is
    // assigned and taps are routed, debounced, into onViewClicked.
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCode' and method 'onViewClicked'");
    target.getSmsCode = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCode'", TextView.class);
    viewGetSmsCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_bind, "field 'quickBind' and method 'onViewClicked'");
    target.quickBind = Utils.castView(view, R.id.quick_bind, "field 'quickBind'", TextView.class);
    viewQuickBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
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
    // A second unbind finds target already null and throws instead of touching the cleared views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.toolbarTitle = null;
    target.ivSearch = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.getSmsCode = null;
    target.quickBind = null;
    target.tvAgreement = null;

    // Listeners are removed through the saved views because each anonymous listener captures
    // target and would otherwise keep a reference to the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewQuickBind.setOnClickListener(null);
    viewQuickBind = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}
