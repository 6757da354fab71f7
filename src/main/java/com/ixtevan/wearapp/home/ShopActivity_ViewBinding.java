/*
 * Attaches ShopActivity's fields to the views of its layout and sends clicks on eleven of those
 * views to one onViewClicked method. For each clickable view the constructor looks the view up
 * once, stores it in both the activity field and a private field here, and attaches a debouncing
 * listener. Display-only views are looked up and cast in a single call. unbind nulls every
 * activity field, detaches the eleven listeners and clears target, after which a further unbind
 * throws.
 */
package com.ixtevan.wearapp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.widget.MyReScrollview;
import com.ixtevan.wearapp.widget.RoundImageView;

public class ShopActivity_ViewBinding<T extends ShopActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is caught.
   */
  protected T target;

  /**
   * These private fields keep the clickable views so that unbind can still detach their listeners
   * after it has nulled the activity's own fields.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewShopLogo;

  private View viewIvFocus;

  private View viewVoucher;

  private View viewGoods;

  private View viewActivityGoods;

  private View viewFineGoods;

  private View viewTitleGoodsLay;

  private View viewTitleActivityGoodsLay;

  private View viewTitleFineGoodsLay;

  @UiThread
  public ShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view has another
    // class. The descriptive string names the field and method in that error, so the layout must
    // have every id listed here with a matching type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // All eleven listeners call the same onViewClicked, so that method must tell the views apart
    // by their ids.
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
    // shop_logo is cast to RoundImageView, so the layout must use that class for this id, not a
    // plain ImageView.
    view = Utils.findRequiredView(source, R.id.shop_logo, "field 'shopLogo' and method 'onViewClicked'");
    target.shopLogo = Utils.castView(view, R.id.shop_logo, "field 'shopLogo'", RoundImageView.class);
    viewShopLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and type-checked in one step and get no listener.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fansNum'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onViewClicked'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    viewIvFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher, "field 'voucher' and method 'onViewClicked'");
    target.voucher = Utils.castView(view, R.id.voucher, "field 'voucher'", ImageView.class);
    viewVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // goods, activityGoods and fineGoods are clickable TextViews, and each is followed by a flag
    // TextView that is bound with no listener.
    view = Utils.findRequiredView(source, R.id.goods, "field 'goods' and method 'onViewClicked'");
    target.goods = Utils.castView(view, R.id.goods, "field 'goods'", TextView.class);
    viewGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodFlag = Utils.findRequiredViewAsType(source, R.id.good_flag, "field 'goodFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_goods, "field 'activityGoods' and method 'onViewClicked'");
    target.activityGoods = Utils.castView(view, R.id.activity_goods, "field 'activityGoods'", TextView.class);
    viewActivityGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityGooodFlag = Utils.findRequiredViewAsType(source, R.id.activity_goood_flag, "field 'activityGooodFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fine_goods, "field 'fineGoods' and method 'onViewClicked'");
    target.fineGoods = Utils.castView(view, R.id.fine_goods, "field 'fineGoods'", TextView.class);
    viewFineGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fineGooodFlag = Utils.findRequiredViewAsType(source, R.id.fine_goood_flag, "field 'fineGooodFlag'", TextView.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    // The four RecyclerViews are only looked up and cast; no adapter or layout manager is set on
    // them here.
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerView_category, "field 'recyclerViewCategory'", RecyclerView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.recyclerViewGoods1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods_1, "field 'recyclerViewGoods1'", RecyclerView.class);
    target.recyclerViewGoods2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods_2, "field 'recyclerViewGoods2'", RecyclerView.class);
    target.titleGoodsTv = Utils.findRequiredViewAsType(source, R.id.title_goods_tv, "field 'titleGoodsTv'", TextView.class);
    target.titleGoodsFlag = Utils.findRequiredViewAsType(source, R.id.title_goods_flag, "field 'titleGoodsFlag'", TextView.class);
    // title_goods_lay, title_activity_goods_lay and title_fine_goods_lay are clickable
    // FrameLayouts, each bound next to its own text and flag views. They reach the same
    // onViewClicked as the three TextViews above, so that method must handle both sets of ids.
    view = Utils.findRequiredView(source, R.id.title_goods_lay, "field 'titleGoodsLay' and method 'onViewClicked'");
    target.titleGoodsLay = Utils.castView(view, R.id.title_goods_lay, "field 'titleGoodsLay'", FrameLayout.class);
    viewTitleGoodsLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleActivityGoodsTv = Utils.findRequiredViewAsType(source, R.id.title_activity_goods_tv, "field 'titleActivityGoodsTv'", TextView.class);
    target.titleActivityGoodsFlag = Utils.findRequiredViewAsType(source, R.id.title_activity_goods_flag, "field 'titleActivityGoodsFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_activity_goods_lay, "field 'titleActivityGoodsLay' and method 'onViewClicked'");
    target.titleActivityGoodsLay = Utils.castView(view, R.id.title_activity_goods_lay, "field 'titleActivityGoodsLay'", FrameLayout.class);
    viewTitleActivityGoodsLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleFineGoodsTv = Utils.findRequiredViewAsType(source, R.id.title_fine_goods_tv, "field 'titleFineGoodsTv'", TextView.class);
    target.titleFineGoodsFlag = Utils.findRequiredViewAsType(source, R.id.title_fine_goods_flag, "field 'titleFineGoodsFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_fine_goods_lay, "field 'titleFineGoodsLay' and method 'onViewClicked'");
    target.titleFineGoodsLay = Utils.castView(view, R.id.title_fine_goods_lay, "field 'titleFineGoodsLay'", FrameLayout.class);
    viewTitleFineGoodsLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
    // my_scroll is cast to MyReScrollview, so the layout must declare that class for this id.
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'myScroll'", MyReScrollview.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.flBac = Utils.findRequiredViewAsType(source, R.id.fl_bac, "field 'flBac'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first call gets past this guard, because target is cleared at the end of unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity fields are nulled first, so the activity stops holding views from the released
    // layout.
    target.ivBack = null;
    target.ivShare = null;
    target.shopLogo = null;
    target.shopName = null;
    target.fansNum = null;
    target.distance = null;
    target.ivFocus = null;
    target.voucher = null;
    target.goods = null;
    target.goodFlag = null;
    target.activityGoods = null;
    target.activityGooodFlag = null;
    target.fineGoods = null;
    target.fineGooodFlag = null;
    target.llTitleBar = null;
    target.recyclerViewCategory = null;
    target.recyclerViewGoods = null;
    target.recyclerViewGoods1 = null;
    target.recyclerViewGoods2 = null;
    target.titleGoodsTv = null;
    target.titleGoodsFlag = null;
    target.titleGoodsLay = null;
    target.titleActivityGoodsTv = null;
    target.titleActivityGoodsFlag = null;
    target.titleActivityGoodsLay = null;
    target.titleFineGoodsTv = null;
    target.titleFineGoodsFlag = null;
    target.titleFineGoodsLay = null;
    target.titleLay = null;
    target.myScroll = null;
    target.ivEmpty = null;
    target.flBac = null;

    // Each stored view loses its listener, which holds target, and then the stored reference
    // itself is dropped. The private fields are still valid at this point even though the activity
    // fields are already null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewShopLogo.setOnClickListener(null);
    viewShopLogo = null;
    viewIvFocus.setOnClickListener(null);
    viewIvFocus = null;
    viewVoucher.setOnClickListener(null);
    viewVoucher = null;
    viewGoods.setOnClickListener(null);
    viewGoods = null;
    viewActivityGoods.setOnClickListener(null);
    viewActivityGoods = null;
    viewFineGoods.setOnClickListener(null);
    viewFineGoods = null;
    viewTitleGoodsLay.setOnClickListener(null);
    viewTitleGoodsLay = null;
    viewTitleActivityGoodsLay.setOnClickListener(null);
    viewTitleActivityGoodsLay = null;
    viewTitleFineGoodsLay.setOnClickListener(null);
    viewTitleFineGoodsLay = null;

    // Cleared last, so the guard at the top of unbind rejects any later call.
    this.target = null;
  }
}
