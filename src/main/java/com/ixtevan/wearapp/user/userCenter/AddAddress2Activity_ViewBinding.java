/*
 * Binds the views of an address-entry screen to fields of an AddAddress2Activity and sends clicks
 * on four of them to its onViewClicked method, then later undoes that binding. The constructor
 * finds each view by resource id under the source view, casts it to the field's type and assigns
 * it to the target. unbind nulls those fields, removes the four click listeners and clears the
 * target. The constructor must run before unbind, and unbind can succeed only once, because a
 * second call finds the target already null.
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

public class AddAddress2Activity_ViewBinding<T extends AddAddress2Activity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind uses a null value here to detect a
   * repeated call.
   */
  protected T target;

  /**
   * The clickable views are kept in their own fields so unbind can still reach them to detach
   * listeners after the target's fields have been nulled.
   */
  private View tvRightClickView;

  private View ivLeftClickView;

  private View rlCityClickView;

  private View rlAreaClickView;

  /**
   * Each findRequired or castView call fails with an exception if the id is absent under source or
   * the view is of another type. The quoted string names the field or method that needed it, for
   * that error message.
   */
  @UiThread
  public AddAddress2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // The local view is reused for the four clickable views: each is found once, cast into the
    // target field, remembered in its ClickView field and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    // All four listeners call the same onViewClicked, so that method must tell the views apart by
    // the clicked view. DebouncingOnClickListener ignores a click that arrives before the previous
    // one has been re-enabled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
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
    target.tvCityTag = Utils.findRequiredViewAsType(source, R.id.tv_city_tag, "field 'tvCityTag'", TextView.class);
    // etCity is bound as a TextView, not an EditText like etMenpai, so the target field's type
    // must accept a TextView.
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAreaTag = Utils.findRequiredViewAsType(source, R.id.tv_area_tag, "field 'tvAreaTag'", TextView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    // rlArea is cast to LinearLayout, so the layout must declare a LinearLayout under this id or
    // castView throws.
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", LinearLayout.class);
    rlAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMenpaiTag = Utils.findRequiredViewAsType(source, R.id.tv_menpai_tag, "field 'tvMenpaiTag'", TextView.class);
    target.etMenpai = Utils.findRequiredViewAsType(source, R.id.et_menpai, "field 'etMenpai'", EditText.class);
    target.rlMenpai = Utils.findRequiredViewAsType(source, R.id.rl_menpai, "field 'rlMenpai'", RelativeLayout.class);
    target.tvShouhuorenTag = Utils.findRequiredViewAsType(source, R.id.tv_shouhuoren_tag, "field 'tvShouhuorenTag'", TextView.class);
    target.etShouhuoren = Utils.findRequiredViewAsType(source, R.id.et_shouhuoren, "field 'etShouhuoren'", EditText.class);
    target.rlShouhuoren = Utils.findRequiredViewAsType(source, R.id.rl_shouhuoren, "field 'rlShouhuoren'", RelativeLayout.class);
    target.tvPhoneTag = Utils.findRequiredViewAsType(source, R.id.tv_phone_tag, "field 'tvPhoneTag'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
    target.preserve = Utils.findRequiredViewAsType(source, R.id.preserve, "field 'preserve'", TextView.class);
    // The radio buttons and their group are bound with no listener here, so the activity has to
    // read or watch the selection itself.
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbSchool = Utils.findRequiredViewAsType(source, R.id.rb_school, "field 'rbSchool'", RadioButton.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.selectCity = Utils.findRequiredViewAsType(source, R.id.select_city, "field 'selectCity'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after the target was cleared, stops here rather than
    // dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivSearch = null;
    target.ivLeft = null;
    target.toolbar = null;
    target.tvCityTag = null;
    target.etCity = null;
    target.rlCity = null;
    target.tvAreaTag = null;
    target.etArea = null;
    target.rlArea = null;
    target.tvMenpaiTag = null;
    target.etMenpai = null;
    target.rlMenpai = null;
    target.tvShouhuorenTag = null;
    target.etShouhuoren = null;
    target.rlShouhuoren = null;
    target.tvPhoneTag = null;
    target.etPhone = null;
    target.rlPhone = null;
    target.tvTag = null;
    target.rlTag = null;
    target.preserve = null;
    target.rbHome = null;
    target.rbSchool = null;
    target.rbCompany = null;
    target.radioGroup = null;
    target.selectCity = null;

    // Listeners are removed through the stored views, because the target's fields were nulled just
    // above.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    rlCityClickView.setOnClickListener(null);
    rlCityClickView = null;
    rlAreaClickView.setOnClickListener(null);
    rlAreaClickView = null;

    // Cleared last, so a call that throws partway leaves the target set.
    this.target = null;
  }
}
