/*
 * Connects GainAwordsActivity's annotated fields and click method to the views of a given root
 * view. The constructor looks up each id, checks its type, stores it in the matching target field,
 * and puts debouncing click listeners on the six clickable views, each forwarding to
 * onViewClicked. unbind undoes this: it nulls every target field, removes those listeners and
 * drops the target. After that, a second unbind throws.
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

public class GainAwordsActivity_ViewBinding<T extends GainAwordsActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The six clickable views are kept here so unbind can remove their listeners after the target's
   * fields are already null.
   */
  private View viewIvLeft;

  private View viewAllGainBtn;

  private View viewConfirmGainBtn;

  private View viewRlAli;

  private View viewGetSmsCode;

  private View viewJiebang;

  @UiThread
  public GainAwordsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field when the id isn't found or the view has a different
    // type, so a layout without one of these ids stops binding right away.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // The lookup and the cast are split so the raw view can be kept for its click listener and
    // also assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops a rapid repeat click, which keeps onViewClicked from running
    // twice, for example two confirm taps opening two password dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gain_num_et = Utils.findRequiredViewAsType(source, R.id.gain_num_et, "field 'gain_num_et'", EditText.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_gain_btn, "field 'all_gain_btn' and method 'onViewClicked'");
    target.all_gain_btn = Utils.castView(view, R.id.all_gain_btn, "field 'all_gain_btn'", TextView.class);
    viewAllGainBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_gain_btn, "field 'confirm_gain_btn' and method 'onViewClicked'");
    target.confirm_gain_btn = Utils.castView(view, R.id.confirm_gain_btn, "field 'confirm_gain_btn'", TextView.class);
    viewConfirmGainBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onViewClicked'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    viewRlAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_smsCode, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCode' and method 'onViewClicked'");
    target.getSmsCode = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCode'", TextView.class);
    viewGetSmsCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.aliNumber = Utils.findRequiredViewAsType(source, R.id.ali_number, "field 'aliNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiebang, "field 'jiebang' and method 'onViewClicked'");
    target.jiebang = Utils.castView(view, R.id.jiebang, "field 'jiebang'", TextView.class);
    viewJiebang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlAliBinded = Utils.findRequiredViewAsType(source, R.id.rl_ali_binded, "field 'rlAliBinded'", RelativeLayout.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivSearch = null;
    target.ivLeft = null;
    target.toolbar = null;
    target.gain_num_et = null;
    target.total_money = null;
    target.all_gain_btn = null;
    target.confirm_gain_btn = null;
    target.rlAli = null;
    target.etSmsCode = null;
    target.getSmsCode = null;
    target.aliNumber = null;
    target.jiebang = null;
    target.rlAliBinded = null;
    target.realName = null;

    // Removing the listeners cuts the views' links to the activity through the anonymous classes
    // that call target.onViewClicked.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewAllGainBtn.setOnClickListener(null);
    viewAllGainBtn = null;
    viewConfirmGainBtn.setOnClickListener(null);
    viewConfirmGainBtn = null;
    viewRlAli.setOnClickListener(null);
    viewRlAli = null;
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewJiebang.setOnClickListener(null);
    viewJiebang = null;

    // Clearing the target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
