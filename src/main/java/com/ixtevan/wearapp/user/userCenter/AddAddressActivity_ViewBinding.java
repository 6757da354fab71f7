/*
 * Binds the add-address screen's views into the activity's fields and sends taps on iv_left,
 * tv_right, rl_city and rl_area to its onViewClicked. The constructor finds each id under source
 * and fails at once on a missing id or a mismatched class. The four clickable views are also kept
 * here so unbind can remove their listeners. unbind clears every field it bound on the activity
 * and works only once per binding.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener; the other view* fields do the same for
   * theirs.
   */
  private View viewIvLeft;

  private View viewTvRight;

  private View viewRlCity;

  private View viewRlArea;

  /**
   * source must already hold the activity's layout. Lookups run in this order, so the first
   * missing or mistyped id is the one reported in the exception.
   */
  @UiThread
  public AddAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views without a listener are found and cast in one call and are not kept here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops a click that arrives before the previous one is re-enabled on
    // the main thread, so a double tap on back reaches onViewClicked once; the activity tells the
    // four views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etShouhuoren = Utils.findRequiredViewAsType(source, R.id.et_shouhuoren, "field 'etShouhuoren'", EditText.class);
    target.etMenpai = Utils.findRequiredViewAsType(source, R.id.et_menpai, "field 'etMenpai'", EditText.class);
    // etCity and etArea are bound as TextView, so the layout may hold a TextView or any subclass
    // of it there; an EditText also passes the cast.
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
    target.preserve = Utils.findRequiredViewAsType(source, R.id.preserve, "field 'preserve'", TextView.class);
    target.tvPhoneTag = Utils.findRequiredViewAsType(source, R.id.tv_phone_tag, "field 'tvPhoneTag'", TextView.class);
    target.tvShouhuorenTag = Utils.findRequiredViewAsType(source, R.id.tv_shouhuoren_tag, "field 'tvShouhuorenTag'", TextView.class);
    target.tvCityTag = Utils.findRequiredViewAsType(source, R.id.tv_city_tag, "field 'tvCityTag'", TextView.class);
    target.tvAreaTag = Utils.findRequiredViewAsType(source, R.id.tv_area_tag, "field 'tvAreaTag'", TextView.class);
    target.tvMenpaiTag = Utils.findRequiredViewAsType(source, R.id.tv_menpai_tag, "field 'tvMenpaiTag'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.rbSchool = Utils.findRequiredViewAsType(source, R.id.rb_school, "field 'rbSchool'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlShouhuoren = Utils.findRequiredViewAsType(source, R.id.rl_shouhuoren, "field 'rlShouhuoren'", RelativeLayout.class);
    // rlCity is cast to RelativeLayout but rlArea to LinearLayout; changing either container's
    // class in the layout breaks the cast unless the field type changes with it.
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    viewRlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", LinearLayout.class);
    viewRlArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMenpai = Utils.findRequiredViewAsType(source, R.id.rl_menpai, "field 'rlMenpai'", RelativeLayout.class);
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
    target.selectCity = Utils.findRequiredViewAsType(source, R.id.select_city, "field 'selectCity'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  /**
   * Calling this a second time throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails on the check above even if this call stops partway.
    this.target = null;

    // Using any of these fields after unbind gives a NullPointerException.
    target.toolbar = null;
    target.ivLeft = null;
    target.toolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.etPhone = null;
    target.etShouhuoren = null;
    target.etMenpai = null;
    target.etCity = null;
    target.etArea = null;
    target.preserve = null;
    target.tvPhoneTag = null;
    target.tvShouhuorenTag = null;
    target.tvCityTag = null;
    target.tvAreaTag = null;
    target.tvMenpaiTag = null;
    target.tvTag = null;
    target.rbHome = null;
    target.rbCompany = null;
    target.rbSchool = null;
    target.radioGroup = null;
    target.rlPhone = null;
    target.rlShouhuoren = null;
    target.rlCity = null;
    target.rlArea = null;
    target.rlMenpai = null;
    target.rlTag = null;
    target.selectCity = null;
    target.ivSearch = null;

    // The listeners capture the activity, so they are removed from the views as well; otherwise a
    // view still alive would keep calling onViewClicked.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
    viewRlArea.setOnClickListener(null);
    viewRlArea = null;
  }
}
