/*
 * Connects MeFragment to the views of its inflated layout and later releases them. The constructor
 * looks up each view by resource id in the given root, casts it to the field's declared type and
 * stores it on the target fragment. Twenty-two of the thirty-three views also get a click listener
 * that forwards the clicked View to the fragment's single onViewClicked(View) method, which can
 * tell them apart by id. The clickable views are also kept in this object's own fields, so unbind
 * can detach their listeners after the fragment's fields are nulled. The constructor runs first
 * and unbind may run only once; a second unbind throws.
 */
package com.ixtevan.wearapp.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.widget.RoundedCornerImageView;

/**
 * The type parameter lets the same binding serve a subclass of MeFragment. Every write goes
 * through fields and one method that MeFragment declares, so those members must stay visible to
 * this package for this class to compile.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its already-cleared marker;
     * that is why the field is not final.
     */
    protected T target;

    /**
     * Second references to the clickable views, one per listener set in the constructor. Unbind
     * nulls the fragment's fields before it removes listeners, and it then reaches the views
     * through these fields.
     */
    private View viewUserAvatar;
    private View viewIvSetting;
    private View viewIvEdit;
    private View viewLlOrder;
    private View viewLlCollect;
    private View viewLlFocus;
    private View viewLlFootprint;
    private View viewLlDistributionMoney;
    private View viewLlWearValue;
    private View viewLlCoupon;
    private View viewLlEvaluate;
    private View viewLlWearCircle;
    private View viewLlSignIn;
    private View viewLlAddress;
    private View viewLlOnlineCustomer;
    private View viewLlAdmissionDeclare;
    private View viewLlHelpCenter;
    private View viewLlDistributorRecruit;
    private View viewToLogin;
    private View viewLlWallet;
    private View viewLlMember;
    private View viewLlSpreadService;

    /**
     * Must be called on the main thread with a source that contains every id below. A missing id
     * or a view of the wrong class stops construction with an IllegalStateException whose message
     * names the field, and any fields assigned before that point stay set on the target.
     */
    @UiThread
    public MeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the error text when the lookup fails. For views
        // with a click handler it names both the field and the method, so the message points to
        // the binding that needs the id.
        view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onViewClicked'");
        // castView checks the found view against RoundedCornerImageView. The lookup is kept
        // separate from the cast because the uncast View is also needed for the stored reference
        // and the listener below.
        target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", RoundedCornerImageView.class);
        viewUserAvatar = view;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
        // main thread's queue has run once. A fast double tap on the avatar therefore triggers
        // onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the constructor's final parameter captured by the anonymous class.
                // Every listener keeps a reference to the fragment until unbind sets the listener
                // to null.
                target.onViewClicked(v);
            }
        });
        // Display-only views are fetched and cast in one call and get no listener. They have no
        // matching field in this class, and unbind only nulls them on the target.
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        viewIvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
        target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        viewIvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
        target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        viewLlOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
        target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        viewLlCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onViewClicked'");
        target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
        viewLlFocus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_footprint, "field 'llFootprint' and method 'onViewClicked'");
        target.llFootprint = Utils.castView(view, R.id.ll_footprint, "field 'llFootprint'", LinearLayout.class);
        viewLlFootprint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layHeader = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'layHeader'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_distribution_money, "field 'llDistributionMoney' and method 'onViewClicked'");
        target.llDistributionMoney = Utils.castView(view, R.id.ll_distribution_money, "field 'llDistributionMoney'", LinearLayout.class);
        viewLlDistributionMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wear_value, "field 'llWearValue' and method 'onViewClicked'");
        target.llWearValue = Utils.castView(view, R.id.ll_wear_value, "field 'llWearValue'", LinearLayout.class);
        viewLlWearValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
        target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        viewLlCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate' and method 'onViewClicked'");
        target.llEvaluate = Utils.castView(view, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
        viewLlEvaluate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wear_circle, "field 'llWearCircle' and method 'onViewClicked'");
        target.llWearCircle = Utils.castView(view, R.id.ll_wear_circle, "field 'llWearCircle'", LinearLayout.class);
        viewLlWearCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign_in, "field 'llSignIn' and method 'onViewClicked'");
        target.llSignIn = Utils.castView(view, R.id.ll_sign_in, "field 'llSignIn'", LinearLayout.class);
        viewLlSignIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        viewLlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_online_customer, "field 'llOnlineCustomer' and method 'onViewClicked'");
        target.llOnlineCustomer = Utils.castView(view, R.id.ll_online_customer, "field 'llOnlineCustomer'", LinearLayout.class);
        viewLlOnlineCustomer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_admission_declare, "field 'llAdmissionDeclare' and method 'onViewClicked'");
        target.llAdmissionDeclare = Utils.castView(view, R.id.ll_admission_declare, "field 'llAdmissionDeclare'", LinearLayout.class);
        viewLlAdmissionDeclare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_help_center, "field 'llHelpCenter' and method 'onViewClicked'");
        target.llHelpCenter = Utils.castView(view, R.id.ll_help_center, "field 'llHelpCenter'", LinearLayout.class);
        viewLlHelpCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_distributor_recruit, "field 'llDistributorRecruit' and method 'onViewClicked'");
        target.llDistributorRecruit = Utils.castView(view, R.id.ll_distributor_recruit, "field 'llDistributorRecruit'", LinearLayout.class);
        viewLlDistributorRecruit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // toLogin is the only clickable TextView. onViewClicked receives the TextView itself, so
        // code there can recognise this tap by v.getId() equal to R.id.toLogin.
        view = Utils.findRequiredView(source, R.id.toLogin, "field 'toLogin' and method 'onViewClicked'");
        target.toLogin = Utils.castView(view, R.id.toLogin, "field 'toLogin'", TextView.class);
        viewToLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four counters and the grade icon are bound for the fragment to fill in. A missing
        // id among them fails construction the same way as a missing clickable view.
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
        target.collectNum = Utils.findRequiredViewAsType(source, R.id.collect_num, "field 'collectNum'", TextView.class);
        target.focusNum = Utils.findRequiredViewAsType(source, R.id.focus_num, "field 'focusNum'", TextView.class);
        target.footprintNum = Utils.findRequiredViewAsType(source, R.id.footprint_num, "field 'footprintNum'", TextView.class);
        target.userGrade = Utils.findRequiredViewAsType(source, R.id.user_grade, "field 'userGrade'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
        target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
        viewLlWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_member, "field 'llMember' and method 'onViewClicked'");
        target.llMember = Utils.castView(view, R.id.ll_member, "field 'llMember'", LinearLayout.class);
        viewLlMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.memberTag = Utils.findRequiredViewAsType(source, R.id.member_tag, "field 'memberTag'", ImageView.class);
        // viewTag is stored as a plain View, so findRequiredView is enough and no cast or type
        // check happens.
        target.viewTag = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag'");
        target.flTag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'flTag'", FrameLayout.class);
        // When a new clickable row is added, it needs its own view field, its own listener block
        // here and matching lines in unbind; without them its listener is never removed.
        view = Utils.findRequiredView(source, R.id.ll_spread_service, "field 'llSpreadService' and method 'onViewClicked'");
        target.llSpreadService = Utils.castView(view, R.id.ll_spread_service, "field 'llSpreadService'", LinearLayout.class);
        viewLlSpreadService = view;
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
        T target = this.target;
        // A second call finds the null set at the end of the first call and throws
        // IllegalStateException, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's fields drops its references to the old view tree. Code in
        // MeFragment must not use these fields after unbind, or it will hit null.
        target.userAvatar = null;
        target.username = null;
        target.ivSetting = null;
        target.phoneNumber = null;
        target.ivEdit = null;
        target.llOrder = null;
        target.llCollect = null;
        target.llFocus = null;
        target.llFootprint = null;
        target.layHeader = null;
        target.llDistributionMoney = null;
        target.llWearValue = null;
        target.llCoupon = null;
        target.llEvaluate = null;
        target.llWearCircle = null;
        target.llSignIn = null;
        target.llAddress = null;
        target.llOnlineCustomer = null;
        target.llAdmissionDeclare = null;
        target.llHelpCenter = null;
        target.llDistributorRecruit = null;
        target.toLogin = null;
        target.orderNum = null;
        target.collectNum = null;
        target.focusNum = null;
        target.footprintNum = null;
        target.userGrade = null;
        target.llWallet = null;
        target.llMember = null;
        target.memberTag = null;
        target.viewTag = null;
        target.flTag = null;
        target.llSpreadService = null;

        // Removing each listener breaks the link from the view back to the fragment held by the
        // captured target. The view field is then nulled, so this object holds no views either.
        // These calls rely on the guard above, since a second pass would dereference null fields.
        viewUserAvatar.setOnClickListener(null);
        viewUserAvatar = null;
        viewIvSetting.setOnClickListener(null);
        viewIvSetting = null;
        viewIvEdit.setOnClickListener(null);
        viewIvEdit = null;
        viewLlOrder.setOnClickListener(null);
        viewLlOrder = null;
        viewLlCollect.setOnClickListener(null);
        viewLlCollect = null;
        viewLlFocus.setOnClickListener(null);
        viewLlFocus = null;
        viewLlFootprint.setOnClickListener(null);
        viewLlFootprint = null;
        viewLlDistributionMoney.setOnClickListener(null);
        viewLlDistributionMoney = null;
        viewLlWearValue.setOnClickListener(null);
        viewLlWearValue = null;
        viewLlCoupon.setOnClickListener(null);
        viewLlCoupon = null;
        viewLlEvaluate.setOnClickListener(null);
        viewLlEvaluate = null;
        viewLlWearCircle.setOnClickListener(null);
        viewLlWearCircle = null;
        viewLlSignIn.setOnClickListener(null);
        viewLlSignIn = null;
        viewLlAddress.setOnClickListener(null);
        viewLlAddress = null;
        viewLlOnlineCustomer.setOnClickListener(null);
        viewLlOnlineCustomer = null;
        viewLlAdmissionDeclare.setOnClickListener(null);
        viewLlAdmissionDeclare = null;
        viewLlHelpCenter.setOnClickListener(null);
        viewLlHelpCenter = null;
        viewLlDistributorRecruit.setOnClickListener(null);
        viewLlDistributorRecruit = null;
        viewToLogin.setOnClickListener(null);
        viewToLogin = null;
        viewLlWallet.setOnClickListener(null);
        viewLlWallet = null;
        viewLlMember.setOnClickListener(null);
        viewLlMember = null;
        viewLlSpreadService.setOnClickListener(null);
        viewLlSpreadService = null;

        // Cleared last, so the guard at the top fires only after a release has run to the end.
        this.target = null;
    }
}
