/*
 * Builds the account tab: a profile header, four counters and a grid of entries that open other
 * screens. initViews, onResume and onHiddenChanged each re-read the saved token and call
 * showOrHide. With a token, showOrHide asks WearApi for user info under request code 1. The shared
 * callBack then fills the header and counters from the JSON reply, and saves the id, member flag
 * and phone through StorageUtil. Clicks go through onViewClicked, which sends users without a
 * token to the login screen for most entries. A second back press within one second exits the app.
 */
package com.ixtevan.wearapp.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.App;
import com.ixtevan.wearapp.GlideApp;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseFragment;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.user.userCenter.AboutPhoneActivity;
import com.ixtevan.wearapp.user.userCenter.AddressActivity;
import com.ixtevan.wearapp.user.userCenter.AdmissionDeclearActivity;
import com.ixtevan.wearapp.user.userCenter.CollectActivity;
import com.ixtevan.wearapp.user.userCenter.CouponActivity;
import com.ixtevan.wearapp.user.userCenter.DistributorRecruitActivity;
import com.ixtevan.wearapp.user.userCenter.DittributionActivity;
import com.ixtevan.wearapp.user.userCenter.EvaluateActivity;
import com.ixtevan.wearapp.user.userCenter.FocusActivity;
import com.ixtevan.wearapp.user.userCenter.FootPrintActivity;
import com.ixtevan.wearapp.user.userCenter.HelpActivity;
import com.ixtevan.wearapp.user.userCenter.MemberActivity;
import com.ixtevan.wearapp.user.userCenter.OnlineCustomerActivity;
import com.ixtevan.wearapp.user.userCenter.OrderActivity;
import com.ixtevan.wearapp.user.userCenter.SettingActivity;
import com.ixtevan.wearapp.user.userCenter.SignInActivity;
import com.ixtevan.wearapp.user.userCenter.SpreadServiceActivity;
import com.ixtevan.wearapp.user.userCenter.UserCenterActivity2;
import com.ixtevan.wearapp.user.userCenter.WalletActivity;
import com.ixtevan.wearapp.user.userCenter.WearCircleActivity2;
import com.ixtevan.wearapp.user.userCenter.WearValueActivity;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.utils.UIThread;
import com.ixtevan.wearapp.widget.RoundedCornerImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FragmentBackHandler; onBackPressed below returns true on every path, so each back
 * press is consumed here.
 */
public class MeFragment extends BaseFragment implements FragmentBackHandler {

    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.toLogin)
    TextView toLogin;
    @BindView(R.id.lay_header)
    RelativeLayout layHeader;
    @BindView(R.id.user_avatar)
    RoundedCornerImageView userAvatar;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.collect_num)
    TextView collectNum;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.focus_num)
    TextView focusNum;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.ll_sign_in)
    LinearLayout llSignIn;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_wear_value)
    LinearLayout llWearValue;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.footprint_num)
    TextView footprintNum;
    @BindView(R.id.ll_footprint)
    LinearLayout llFootprint;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.user_grade)
    ImageView userGrade;
    @BindView(R.id.member_tag)
    ImageView memberTag;
    @BindView(R.id.ll_online_customer)
    LinearLayout llOnlineCustomer;
    @BindView(R.id.ll_help_center)
    LinearLayout llHelpCenter;
    @BindView(R.id.ll_wear_circle)
    LinearLayout llWearCircle;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.ll_admission_declare)
    LinearLayout llAdmissionDeclare;
    @BindView(R.id.ll_spread_service)
    LinearLayout llSpreadService;
    @BindView(R.id.ll_distributor_recruit)
    LinearLayout llDistributorRecruit;
    @BindView(R.id.ll_distribution_money)
    LinearLayout llDistributionMoney;
    @BindView(R.id.fl_tag)
    FrameLayout flTag;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.view_tag)
    View viewTag;
    Unbinder unbinder;
    /**
     * Re-read from StorageUtil in initViews, onResume and onHiddenChanged, before showOrHide runs.
     * Every gated click compares it with "" to decide between the target screen and the login
     * screen.
     */
    private String tokenId;
    /**
     * Stays 0 until the first successful info response. The avatar click passes it on as a string,
     * so a tap before that response sends "0".
     */
    private int userId;
    /**
     * Null until the first successful response. The edit-icon click checks for null and does
     * nothing until then.
     */
    private JSONObject userData;
    private String phone;
    /**
     * Compared with "0" and "1" to choose the member badge, and saved under the "member_state"
     * key.
     */
    private String member;
    private String memberLevel;

    /**
     * Switches the header between two layouts. Views hidden in the logged-out layout use
     * INVISIBLE, not GONE, so they keep their space.
     */
    private void showOrHide() {
        if (tokenId.equals("")) {
            toLogin.setVisibility(View.VISIBLE);
            username.setVisibility(View.INVISIBLE);
            userGrade.setVisibility(View.INVISIBLE);
            ivEdit.setVisibility(View.INVISIBLE);
            phoneNumber.setVisibility(View.INVISIBLE);
            // Glide gets the default avatar resource as placeholder, with disk caching turned off
            // for this request.
            GlideApp.with(getActivity())
                    .load("")

                    .placeholder(R.mipmap.morentouxiang)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(userAvatar);
        } else {
            // Code 1 is the only request code callBack.onSuccess handles. The reply comes later
            // through the callback, so the visibility changes below take effect before any user
            // data arrives.
            WearApi.userInfo(1, tokenId, callBack);
            toLogin.setVisibility(View.GONE);
            username.setVisibility(View.VISIBLE);
            userGrade.setVisibility(View.INVISIBLE);
            ivEdit.setVisibility(View.VISIBLE);
            phoneNumber.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_me, container, false);
    }


    //双击退出
    private boolean isDoubleClick = false;

    /**
     * Example: a press at 0 ms shows the toast, sets the flag and schedules a reset at 1000 ms. A
     * press at 600 ms finds the flag set and calls App.exit(2). A press at 1500 ms finds it
     * cleared and starts the cycle again.
     */
    @Override
    public boolean onBackPressed() {
        if (!isDoubleClick) {
            ToastManager.show("再次点击一次退出程序");
            isDoubleClick = true;
            UIThread.getInstance().postDelay(new Runnable() {
                @Override
                public void run() {
                    isDoubleClick = false;
                }
            }, 1000);
        } else {
            App.getInstance().exit(2);
        }
        return true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from BaseFragment. Binding it here fills the @BindView fields and hooks
        // up the @OnClick handler, so code that touches those fields must run after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super drops the bound view references so the fragment does not keep the
        // destroyed layout.
        unbinder.unbind();
    }

    /**
     * The hidden flag is not checked, so the token is re-read and showOrHide runs on every hide
     * and every show. With a token, each of these sends another info request.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tokenId = StorageUtil.getTokenId(getActivity());
        showOrHide();
    }


    /**
     * The counters are reset to "---" after showOrHide. They keep that text until a success
     * response overwrites them, and with no token they stay that way.
     */
    @Override
    public void onResume() {
        super.onResume();
        tokenId = StorageUtil.getTokenId(getActivity());
        showOrHide();
        orderNum.setText("---");
        collectNum.setText("---");
        focusNum.setText("---");
        footprintNum.setText("---");
    }

    /**
     * Handles the reply to the info request. onFinish and onFail do nothing, so a failed request
     * leaves the header and counters as they were.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onFinish(int requestCode) {

        }

        @Override
        public void onFail(int requestCode, Response<String> response) {

        }

        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            // Only request code 1 is handled; replies with any other code are ignored.
            if (requestCode == 1) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    String result = object.getString("result");
                    String message = object.getString("message");
                    if (result.equals("success")) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        // Parsed again from its string form, so userData is a separate object from
                        // the response's data object.
                        userData = new JSONObject(jsonObject.toString());
                        //获取用户id
                        userId = userData.getInt("id");
                        //获取用户手机号
                        phone = userData.getString("mobile");
                        member = userData.getString("member");
                        memberLevel = userData.getString("memberLevel");
                        //存入本地
                        StorageUtil.setKeyValue(getActivity(), "userId", userId + "");
                        StorageUtil.setKeyValue(getActivity(),"member_state",member);
                        StorageUtil.setKeyValue(getActivity(), "phone", phone);
                        username.setText(userData.getString("nickname"));
                        phoneNumber.setText(phone);
                        // optString returns "" when "grade" is missing. That value matches no case
                        // in the switch below, so the grade image is left as it was.
                        String grade = userData.optString("grade");

                        // "0" hides the member badge and its companion view, and "1" shows both.
                        // Any other value leaves their visibility unchanged.
                        if ("0".equals(member)) {
                            memberTag.setVisibility(View.GONE);
                            viewTag.setVisibility(View.GONE);
                        } else if ("1".equals(member)) {
                            memberTag.setVisibility(View.VISIBLE);
                            viewTag.setVisibility(View.VISIBLE);
                        }

                        // In every case both member branches pick the same image, so only the
                        // grade matters. For example, grade "2" maps to class3 and grade "5" to
                        // class6, and an unlisted value changes nothing.
                        switch (grade) {
                            case "0":
                                if ("0".equals(member)) {
                                    userGrade.setImageResource(R.mipmap.class1);
                                } else {
                                    userGrade.setImageResource(R.mipmap.class1);
                                }
                                break;
                            case "1":
                                if ("0".equals(member)) {
                                    userGrade.setImageResource(R.mipmap.class2);
                                } else {
                                    userGrade.setImageResource(R.mipmap.class2);
                                }
                                break;
                            case "2":
                                if ("0".equals(member)) {
                                    userGrade.setImageResource(R.mipmap.class3);
                                } else {
                                    userGrade.setImageResource(R.mipmap.class3);
                                }
                                break;
                            case "3":
                                if ("0".equals(member)) {
                                    userGrade.setImageResource(R.mipmap.class4);
                                } else {
                                    userGrade.setImageResource(R.mipmap.class4);
                                }
                                break;
                            case "4":
                                if ("0".equals(member)) {
                                    userGrade.setImageResource(R.mipmap.class5);
                                } else {
                                    userGrade.setImageResource(R.mipmap.class5);
                                }
                                break;
                            case "5":
                                userGrade.setImageResource(R.mipmap.class6);
                                break;
                        }
                        // The mobile number is saved a second time, under "phoneNumber", next to
                        // the "phone" key written above.
                        StorageUtil.setKeyValue(getActivity(), "phoneNumber", userData.getString("mobile"));
                        // optInt gives 0 when a count is missing or not a number, so that counter
                        // shows "0" rather than "---". For example, a missing "followNums" makes
                        // focusNum read "0".
                        orderNum.setText(userData.optInt("orderNums") + "");
                        collectNum.setText(userData.optInt("favoritesNums") + "");
                        focusNum.setText(userData.optInt("followNums") + "");
                        footprintNum.setText(userData.optInt("footPrintNums") + "");
                        //加载用户头像
                        GlideLoadUtils.getInstance().glideLoad(getActivity(),
                                userData.getString("picture"), userAvatar, R.mipmap.morentouxiang);
                    } else if (result.equals("failed")) {
                        ToastManager.show(message);
                        StorageUtil.setKeyValue(getActivity(), "token", "");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * One handler for all listed ids. Settings, online customer, help center, admission, spread
     * service, distributor recruit and the login prompt open with no token check. The edit icon
     * needs userData instead, and every other entry first needs a non-empty token.
     */
    @OnClick({R.id.iv_edit, R.id.ll_address, R.id.ll_footprint, R.id.ll_wallet, R.id.iv_setting, R.id.ll_order, R.id.ll_collect,
            R.id.ll_focus, R.id.ll_sign_in, R.id.ll_wear_circle, R.id.ll_coupon, R.id.ll_distribution_money,
            R.id.ll_wear_value, R.id.ll_help_center, R.id.ll_online_customer, R.id.ll_member,
            R.id.ll_admission_declare, R.id.ll_spread_service, R.id.ll_distributor_recruit, R.id.ll_evaluate, R.id.toLogin, R.id.user_avatar})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_edit:
                intent = new Intent(getActivity(), AboutPhoneActivity.class);
                try {
                    // Before the first successful response there is no mobile number to pass, so
                    // the tap is ignored.
                    if (userData == null) {
                        return;
                    }
                    // The mobile number is read from the cached response rather than from
                    // StorageUtil. This path can still throw if "mobile" is missing from that
                    // data.
                    intent.putExtra("phone", userData.getString("mobile"));

                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_order:  //我的订单
                if (tokenId.equals("")) {
                    toLogin();
                    return;
                }
                intent = new Intent(getActivity(), OrderActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_collect:  //我的收藏
                if (tokenId.equals("")) {
                    toLogin();
                    return;
                }
                intent = new Intent(getActivity(), CollectActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_focus:  //我的关注
                if (tokenId.equals("")) {
                    toLogin();
                    return;
                }
                intent = new Intent(getActivity(), FocusActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_sign_in:  //签到
                if (tokenId.equals("")) {
                    toLogin();
                    return;
                }
                intent = new Intent(getActivity(), SignInActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_coupon:  //优惠卷
                if (tokenId.equals("")) {
                    toLogin();
                    return;
                }
                intent = new Intent(getActivity(), CouponActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_wear_value:  //穿戴值
                if (tokenId.equals("")) {
                    toLogin();
                    return;
                }
                intent = new Intent(getActivity(), WearValueActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_address:  //地址管理
                if (tokenId.equals("")) {
                    toLogin();
                    return;
                }
                intent = new Intent(getActivity(), AddressActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_footprint:  //我的足迹
                if (tokenId.equals("")) {
                    toLogin();
                    return;
                }
                intent = new Intent(getActivity(), FootPrintActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_wallet:  //钱包
                if (tokenId.equals("")) {
                    toLogin();
                    return;
                }
                intent = new Intent(getActivity(), WalletActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_online_customer:  //在线客服
                intent = new Intent(getActivity(), OnlineCustomerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_help_center:  //帮助中心
                intent = new Intent(getActivity(), HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_wear_circle:  //穿戴圈
                if (tokenId.equals("")) {
                    toLogin();
                    return;
                }
                intent = new Intent(getActivity(), WearCircleActivity2.class);
                startActivity(intent);
                break;
            case R.id.ll_member:  //成为创业者
                if (tokenId.equals("")) {
                    toLogin();
                    return;
                }
                intent = new Intent(getActivity(), MemberActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_admission_declare:  //入驻申请
                intent = new Intent(getActivity(), AdmissionDeclearActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_spread_service:  //推广服务
                intent = new Intent(getActivity(), SpreadServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_distributor_recruit:  //线上招募
                intent = new Intent(getActivity(), DistributorRecruitActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_distribution_money:  //分销钱包
                if (tokenId.equals("")) {
                    toLogin();
                    return;
                }
                intent = new Intent(getActivity(), DittributionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_evaluate:  //评论好物
                if (tokenId.equals("")) {
                    toLogin();
                    return;
                }
                intent = new Intent(getActivity(), EvaluateActivity.class);
                startActivity(intent);
                break;
            case R.id.toLogin:
                toLogin();
                break;
            // Opens the user center for the current user, passing userId as a string extra under
            // "userId".
            case R.id.user_avatar: //用户个人中心
                if (tokenId.equals("")) {
                    toLogin();
                    return;
                }
                intent = new Intent(getActivity(), UserCenterActivity2.class);
                intent.putExtra("userId", userId + "");
                startActivity(intent);
                break;
        }
    }

    /**
     * Public so code outside this class can open the login screen too; here it backs the login
     * prompt and every token-gated entry.
     */
    public void toLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Runs the same token refresh as onResume but leaves the counter text alone.
     */
    @Override
    protected void initViews() {
        tokenId = StorageUtil.getTokenId(getActivity());

        showOrHide();
    }

    @Override
    protected void initData() {

    }
}
