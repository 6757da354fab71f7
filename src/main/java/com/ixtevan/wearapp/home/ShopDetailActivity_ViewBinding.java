/*
 * Finds the views of a ShopDetailActivity layout, stores them in the activity's fields, and sends
 * clicks on eight of them to the activity's onViewClicked(View) handler. unbind undoes all of
 * this. The constructor looks up each id under the given root view, casts the view to the field's
 * declared type and assigns it to the target. For clickable views it also keeps the view in a
 * private field so unbind can detach the listener later. The constructor must run on the UI thread
 * after the layout exists. unbind may be called only once; a second call throws.
 */
package com.ixtevan.wearapp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.ixtevan.wearapp.R;

public class ShopDetailActivity_ViewBinding<T extends ShopDetailActivity> implements Unbinder {
  /**
   * The bound activity; it stays non-null from construction until unbind, which sets it to null to
   * mark the bindings as cleared.
   */
  protected T target;

  /**
   * Clickable views are held here as well as in the target's fields, so unbind can still reach
   * them to remove their listeners after it has nulled those fields.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewActivityNum;

  private View viewFocusShop;

  private View viewLlShopcar;

  private View viewTvCount;

  private View viewVoucher;

  private View viewTvSearch;

  @UiThread
  public ShopDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped first so the same instance can be
    // cast into the target field, kept for unbind, and given a listener.
    View view;
    // The description string only appears in the error raised when the layout has no view with
    // this id, so a missing id fails here at bind time instead of as a later null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The click passes through the debouncing wrapper before reaching onViewClicked with the
    // clicked view; the activity tells the buttons apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference to them is
    // kept here.
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.tvShopGrade = Utils.findRequiredViewAsType(source, R.id.tv_shop_grade, "field 'tvShopGrade'", TextView.class);
    target.llTag1 = Utils.findRequiredViewAsType(source, R.id.ll_tag1, "field 'llTag1'", LinearLayout.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.basicYunfei = Utils.findRequiredViewAsType(source, R.id.basic_yunfei, "field 'basicYunfei'", TextView.class);
    target.typeTag = Utils.findRequiredViewAsType(source, R.id.type_tag, "field 'typeTag'", TextView.class);
    target.typeContent = Utils.findRequiredViewAsType(source, R.id.type_content, "field 'typeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_num, "field 'activityNum' and method 'onViewClicked'");
    target.activityNum = Utils.castView(view, R.id.activity_num, "field 'activityNum'", TextView.class);
    viewActivityNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.focus_shop, "field 'focusShop' and method 'onViewClicked'");
    target.focusShop = Utils.castView(view, R.id.focus_shop, "field 'focusShop'", ImageView.class);
    viewFocusShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fansNum'", TextView.class);
    target.fansTag = Utils.findRequiredViewAsType(source, R.id.fans_tag, "field 'fansTag'", TextView.class);
    // view2 and view are bound as plain View, so no cast is made and any widget type with that id
    // is accepted.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", ImageView.class);
    target.bvUnm = Utils.findRequiredViewAsType(source, R.id.bv_unm, "field 'bvUnm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shopcar, "field 'llShopcar' and method 'onViewClicked'");
    target.llShopcar = Utils.castView(view, R.id.ll_shopcar, "field 'llShopcar'", LinearLayout.class);
    viewLlShopcar = view;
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
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.leftRL = Utils.findRequiredViewAsType(source, R.id.left_RL, "field 'leftRL'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.lvCatogary = Utils.findRequiredViewAsType(source, R.id.lv_catogary, "field 'lvCatogary'", ListView.class);
    target.lvGood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvGood'", ListView.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    // The cast fails at bind time if the layout declares a different class under this id than the
    // bottomsheet library's BottomSheetLayout.
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.voucher, "field 'voucher' and method 'onViewClicked'");
    target.voucher = Utils.castView(view, R.id.voucher, "field 'voucher'", ImageView.class);
    viewVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the field clearing work on one reference.
    T target = this.target;
    // Guards against a double unbind: after the first call target is null, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling every bound field drops the activity's references to its views, and any later use of
    // a field fails with a NullPointerException.
    target.ivBack = null;
    target.ivShare = null;
    target.shopImg = null;
    target.shopName = null;
    target.tvShopGrade = null;
    target.llTag1 = null;
    target.distance = null;
    target.basicYunfei = null;
    target.typeTag = null;
    target.typeContent = null;
    target.activityNum = null;
    target.focusShop = null;
    target.fansNum = null;
    target.fansTag = null;
    target.view2 = null;
    target.tvCar = null;
    target.bvUnm = null;
    target.llShopcar = null;
    target.tvTotleMoney = null;
    target.tvCount = null;
    target.rlBottom = null;
    target.ivLogo = null;
    target.leftRL = null;
    target.rlTitle = null;
    target.view = null;
    target.lvCatogary = null;
    target.lvGood = null;
    target.llFirst = null;
    target.bottomSheetLayout = null;
    target.tvSearch = null;
    target.ratingBar = null;
    target.voucher = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target, so the views no longer hold the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewActivityNum.setOnClickListener(null);
    viewActivityNum = null;
    viewFocusShop.setOnClickListener(null);
    viewFocusShop = null;
    viewLlShopcar.setOnClickListener(null);
    viewLlShopcar = null;
    viewTvCount.setOnClickListener(null);
    viewTvCount = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewVoucher.setOnClickListener(null);
    viewVoucher = null;

    // Cleared last, so the guard above fires on any further unbind call.
    this.target = null;
  }
}
