/*
 * Shows the about-us screen and routes its taps through onViewClicked. The back arrow finishes the
 * screen, the protocol and disclaimer rows open UserProtocolActivity and DisclaimerActivity, the
 * encourage icon shows a thank-you toast, and the complaint icon opens FeedbackActivity. The app
 * evaluation row is bound but has no click handling.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.utils.ToastManager;

public class AboutUsActivity extends BaseActivity {

  @BindView(R.id.iv_left)
  ImageView ivLeft;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.iv_search)
  ImageView ivSearch;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_user_protocol)
  TextView tvUserProtocol;
  @BindView(R.id.rl_user_protocol)
  RelativeLayout rlUserProtocol;
  @BindView(R.id.set_tag1)
  View setTag1;
  @BindView(R.id.tv_disclaimer)
  TextView tvDisclaimer;
  @BindView(R.id.rl_disclaimer)
  RelativeLayout rlDisclaimer;
  @BindView(R.id.set_tag2)
  View setTag2;
  @BindView(R.id.tv_app_evaluation)
  TextView tvAppEvaluation;
  @BindView(R.id.rl_app_evaluation)
  RelativeLayout rlAppEvaluation;
  @BindView(R.id.encourage)
  ImageView encourage;
  @BindView(R.id.complaint)
  ImageView complaint;

  @Override
  protected void initListeners() {

  }

  /**
   * Only sets the title and shows the back arrow; the screen reads nothing from the launching
   * intent.
   */
  @Override
  protected void initData() {
    toolbarTitle.setText("关于我们");
    ivLeft.setVisibility(View.VISIBLE);
  }

  @Override
  protected void initLayout() {
    setContentView(R.layout.activity_about_us);
  }

  @Override
  protected Context getContext() {
    return this;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding fills the @BindView fields and attaches the five @OnClick ids to onViewClicked.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.iv_left, R.id.rl_user_protocol, R.id.rl_disclaimer, R.id.encourage, R.id.complaint})
  public void onViewClicked(View view) {
    // Shared across the cases; it stays null for the back and encourage cases, which start no
    // activity.
    Intent intent = null;
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.rl_user_protocol:
        intent = new Intent(this, UserProtocolActivity.class);
        startActivity(intent);
        break;
      case R.id.rl_disclaimer:
        intent = new Intent(this, DisclaimerActivity.class);
        startActivity(intent);
        break;
      case R.id.encourage:
        // The encourage tap only shows a toast; nothing is sent or stored.
        ToastManager.show("谢谢您的鼓励，我们会继续加油");
        break;
      case R.id.complaint:
        intent = new Intent(this, FeedbackActivity.class);
        startActivity(intent);
        break;
    }
  }
}
