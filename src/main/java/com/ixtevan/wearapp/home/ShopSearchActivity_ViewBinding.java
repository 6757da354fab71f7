/*
 * Finds the views of a ShopSearchActivity layout, stores them in the activity's fields, and wires
 * click listeners on the back button, the cart row and the count view. The constructor looks up
 * each id under the given root, casts the view to the field's type and assigns it. The three
 * clickable views are also kept in private fields so unbind can detach their listeners. unbind
 * nulls every bound field, removes the listeners and clears target; a second call throws.
 */
package com.ixtevan.wearapp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.ixtevan.wearapp.R;

public class ShopSearchActivity_ViewBinding<T extends ShopSearchActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views for unbind; the other bound views need no
   * reference here.
   */
  private View viewIvBack;

  private View viewLlShopcar;

  private View viewTvCount;

  @UiThread
  public ShopSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Unlike the other two clickable views, the back button calls onViewClicked with no argument,
    // so the activity must offer both a no-argument and a View overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Here recyclerview is bound as a plain RecyclerView, so the layout may use any RecyclerView
    // subclass under this id.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", ImageView.class);
    target.bvUnm = Utils.findRequiredViewAsType(source, R.id.bv_unm, "field 'bvUnm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shopcar, "field 'llShopcar' and method 'onViewClicked'");
    target.llShopcar = Utils.castView(view, R.id.ll_shopcar, "field 'llShopcar'", LinearLayout.class);
    viewLlShopcar = view;
    // llShopcar and tvCount share the onViewClicked(View) handler, which tells them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotleMoney = Utils.findRequiredViewAsType(source, R.id.tv_totle_money, "field 'tvTotleMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onViewClicked'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    viewTvCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    // rlTag, empty and search are bound without click handlers; a missing id or wrong widget class
    // makes the constructor fail.
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.etContent = null;
    target.recyclerview = null;
    target.view2 = null;
    target.tvCar = null;
    target.bvUnm = null;
    target.llShopcar = null;
    target.tvTotleMoney = null;
    target.tvCount = null;
    target.rlBottom = null;
    target.bottomSheetLayout = null;
    target.rlTag = null;
    target.empty = null;
    target.search = null;

    // Each listener captures target, so it is detached before the reference is dropped to stop the
    // views from holding the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlShopcar.setOnClickListener(null);
    viewLlShopcar = null;
    viewTvCount.setOnClickListener(null);
    viewTvCount = null;

    // Cleared last, so the guard above fires on any further unbind call.
    this.target = null;
  }
}
