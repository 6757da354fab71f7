/*
 * Binds GoodsActivity's views from a source view tree. The constructor looks up each id under
 * source, checks it against the field's class and stores it in the matching field of target. Ten
 * of those views also get a click listener that forwards to target.onViewClicked, so one method
 * handles every tap and tells them apart by the view it is passed. Those ten views are also kept
 * in this object's view fields so that unbind can later detach their listeners and null every
 * field it filled.
 */
package com.ixtevan.wearapp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.widget.StarBar;

public class GoodsActivity_ViewBinding<T extends GoodsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. unbind checks it so that a second call throws.
   */
  protected T target;

  /**
   * Each view field holds one view that was given a click listener, only so that unbind can remove
   * it. Views bound without a listener have no such holder.
   */
  private View viewConnectCompany;

  private View viewGoShopBtn;

  private View viewAddCart;

  private View viewIvLeft;

  private View viewIvRight;

  private View viewGoodEvaluate;

  private View viewIvCollect;

  private View viewCollectTag;

  private View viewLlShopcar;

  private View viewTvCount;

  @UiThread
  public GoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. It holds the untyped view until castView checks
    // its class, and then becomes that button's holder.
    View view;
    // The description string goes into the exception message when the id is absent, naming both
    // the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.connect_company, "field 'connectCompany' and method 'onViewClicked'");
    target.connectCompany = Utils.castView(view, R.id.connect_company, "field 'connectCompany'", TextView.class);
    viewConnectCompany = view;
    // DebouncingOnClickListener ignores clicks on any view using such a listener until a task it
    // posts to the view has run. Two quick taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target. This is why unbind clears the listeners;
        // otherwise each view would keep a reference to target after unbinding.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_shop_btn, "field 'go_shop_btn' and method 'onViewClicked'");
    target.go_shop_btn = Utils.castView(view, R.id.go_shop_btn, "field 'go_shop_btn'", TextView.class);
    viewGoShopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_cart, "field 'addCart' and method 'onViewClicked'");
    target.addCart = Utils.castView(view, R.id.add_cart, "field 'addCart'", TextView.class);
    viewAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar has no click method, so it is looked up and class-checked in one call and gets no
    // holder field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_evaluate, "field 'goodEvaluate' and method 'onViewClicked'");
    target.goodEvaluate = Utils.castView(view, R.id.good_evaluate, "field 'goodEvaluate'", TextView.class);
    viewGoodEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Library widgets and the app's StarBar are checked against their own classes in the same way
    // as platform widgets.
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.monthSaleNum = Utils.findRequiredViewAsType(source, R.id.month_sale_num, "field 'monthSaleNum'", TextView.class);
    target.bannerGood = Utils.findRequiredViewAsType(source, R.id.banner_good, "field 'bannerGood'", BGABanner.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.evaluateStarBar = Utils.findRequiredViewAsType(source, R.id.evaluate_starBar, "field 'evaluateStarBar'", StarBar.class);
    view = Utils.findRequiredView(source, R.id.collect_tag, "field 'collectTag' and method 'onViewClicked'");
    target.collectTag = Utils.castView(view, R.id.collect_tag, "field 'collectTag'", TextView.class);
    viewCollectTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.goodPrice = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'goodPrice'", TextView.class);
    target.old_good_price = Utils.findRequiredViewAsType(source, R.id.old_good_price, "field 'old_good_price'", TextView.class);
    target.goodsDescribe = Utils.findRequiredViewAsType(source, R.id.goods_describe, "field 'goodsDescribe'", TextView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.original_price = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'original_price'", TextView.class);
    target.pingjiaNum = Utils.findRequiredViewAsType(source, R.id.pingjia_num, "field 'pingjiaNum'", TextView.class);
    target.tagPingjia = Utils.findRequiredViewAsType(source, R.id.tag_pingjia, "field 'tagPingjia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shopcar, "field 'llShopcar' and method 'onViewClicked'");
    target.llShopcar = Utils.castView(view, R.id.ll_shopcar, "field 'llShopcar'", LinearLayout.class);
    viewLlShopcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_car is checked against ImageView, whatever the field name says. Any other view class at
    // that id throws.
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onViewClicked'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    viewTvCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotleMoney = Utils.findRequiredViewAsType(source, R.id.tv_totle_money, "field 'tvTotleMoney'", TextView.class);
    target.bvUnm = Utils.findRequiredViewAsType(source, R.id.bv_unm, "field 'bvUnm'", TextView.class);
    target.secKill_hour = Utils.findRequiredViewAsType(source, R.id.secKill_hour, "field 'secKill_hour'", TextView.class);
    target.secKill_min = Utils.findRequiredViewAsType(source, R.id.secKill_min, "field 'secKill_min'", TextView.class);
    target.secKill_sec = Utils.findRequiredViewAsType(source, R.id.secKill_sec, "field 'secKill_sec'", TextView.class);
    target.timer_lay = Utils.findRequiredViewAsType(source, R.id.timer_lay, "field 'timer_lay'", LinearLayout.class);
    target.memberGoodPrice = Utils.findRequiredViewAsType(source, R.id.member_good_price, "field 'memberGoodPrice'", TextView.class);
    target.rlTag1 = Utils.findRequiredViewAsType(source, R.id.rl_tag1, "field 'rlTag1'", RelativeLayout.class);
    // view2 and viewTag03 are plain View fields, so the found view is stored with no class check.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.viewTag03 = Utils.findRequiredView(source, R.id.view_tag03, "field 'viewTag03'");
    target.rlTag2 = Utils.findRequiredViewAsType(source, R.id.rl_tag2, "field 'rlTag2'", RelativeLayout.class);
    target.secKill_day = Utils.findRequiredViewAsType(source, R.id.secKill_day, "field 'secKill_day'", TextView.class);
    // If this last lookup succeeds, every field and all ten holder fields are set.
    target.sizeImageIv = Utils.findRequiredViewAsType(source, R.id.size_image_iv, "field 'sizeImageIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding is read into a local so the field can be nulled before the views are cleared,
    // which marks this binding as spent.
    T target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is nulled, in the same order, so target no longer holds
    // the bound views.
    target.connectCompany = null;
    target.go_shop_btn = null;
    target.addCart = null;
    target.toolbar = null;
    target.ivLeft = null;
    target.toolbarTitle = null;
    target.ivRight = null;
    target.ivSearch = null;
    target.tvRight = null;
    target.goodEvaluate = null;
    target.bottomSheetLayout = null;
    target.rlBottom = null;
    target.recyclerview = null;
    target.ivCollect = null;
    target.monthSaleNum = null;
    target.bannerGood = null;
    target.tvShopName = null;
    target.evaluateStarBar = null;
    target.collectTag = null;
    target.llTag = null;
    target.goodPrice = null;
    target.old_good_price = null;
    target.goodsDescribe = null;
    target.goodsTitle = null;
    target.original_price = null;
    target.pingjiaNum = null;
    target.tagPingjia = null;
    target.llShopcar = null;
    target.tvCar = null;
    target.tvCount = null;
    target.tvTotleMoney = null;
    target.bvUnm = null;
    target.secKill_hour = null;
    target.secKill_min = null;
    target.secKill_sec = null;
    target.timer_lay = null;
    target.memberGoodPrice = null;
    target.rlTag1 = null;
    target.view2 = null;
    target.tvActivityName = null;
    target.viewTag03 = null;
    target.rlTag2 = null;
    target.secKill_day = null;
    target.sizeImageIv = null;

    // Only the ten clickable views had listeners. Each listener is cleared before its holder is
    // nulled, because clearing needs the reference. No holder can be null here, since a
    // constructor that returned set them all.
    viewConnectCompany.setOnClickListener(null);
    viewConnectCompany = null;
    viewGoShopBtn.setOnClickListener(null);
    viewGoShopBtn = null;
    viewAddCart.setOnClickListener(null);
    viewAddCart = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewGoodEvaluate.setOnClickListener(null);
    viewGoodEvaluate = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewCollectTag.setOnClickListener(null);
    viewCollectTag = null;
    viewLlShopcar.setOnClickListener(null);
    viewLlShopcar = null;
    viewTvCount.setOnClickListener(null);
    viewTvCount = null;
  }
}
