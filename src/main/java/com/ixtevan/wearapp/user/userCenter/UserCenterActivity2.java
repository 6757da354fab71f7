/*
 * Shows a user's profile page: header stats, a fashion-post tab, a daily-post tab and a comments
 * tab, all sharing one list view. initData takes the target user id from a link or an intent
 * extra, wires pull-to-refresh and load-more, then calls getPersonInfo. Every WearApi request
 * reports to the single callBack, which dispatches on a numeric request code. The page, threadSort
 * and focusPosition fields are written before a request and read when its response arrives. Tab
 * switches move the list between ThreadAdapter and the inner MyCommentsAdapter.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.PhotoViewActivity;
import com.ixtevan.wearapp.home.adapter.ThreadAdapter;
import com.ixtevan.wearapp.home.bean.CommentsM;
import com.ixtevan.wearapp.home.bean.Thread;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.user.bean.PersonInfoM;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.utils.ShareListener;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.widget.MyListView;
import com.ixtevan.wearapp.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are injected by ButterKnife in onCreate; the activity's other methods read these fields,
 * so they assume binding has already run.
 */
public class UserCenterActivity2 extends BaseActivity {

    @BindView(R.id.share_btn)
    ImageView share_btn;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.user_head)
    RoundImageView user_head;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.focus_num)
    TextView focus_num;
    @BindView(R.id.fans_num)
    TextView fans_num;
    @BindView(R.id.focus_btn)
    ImageView focus_btn;
    @BindView(R.id.user_level)
    ImageView user_level;
    @BindView(R.id.user_type)
    ImageView user_type;
    @BindView(R.id.my_score_num)
    TextView myScoreNum;
    @BindView(R.id.my_total_score)
    TextView myTotalScore;
    @BindView(R.id.my_average_score)
    TextView myAverageScore;
    @BindView(R.id.zan_num)
    TextView zanNum;
    @BindView(R.id.fashion_tv)
    TextView fashionTv;
    @BindView(R.id.fashion_flag)
    TextView fashionFlag;
    @BindView(R.id.daily_tv)
    TextView dailyTv;
    @BindView(R.id.daily_flag)
    TextView dailyFlag;
    @BindView(R.id.comment_tv)
    TextView commentTv;
    @BindView(R.id.comment_flag)
    TextView commentFlag;
    @BindView(R.id.comment_lay)
    FrameLayout commentLay;
    /**
     * Shown as the list's empty view when the current tab's data comes back with no rows, and
     * hidden once rows exist.
     */
    @BindView(R.id.fl_empty)
    FrameLayout fl_empty;
    /**
     * The single list both tabs render into; its adapter is swapped between threadAdapter for the
     * post tabs and commentsAdapter for the comment tab.
     */
    @BindView(R.id.user_thread)
    MyListView user_thread;
    @BindView(R.id.title_fashion_tv)
    TextView titleFashionTv;
    @BindView(R.id.title_fashion_flag)
    TextView titleFashionFlag;
    @BindView(R.id.title_daily_tv)
    TextView titleDailyTv;
    @BindView(R.id.title_daily_flag)
    TextView titleDailyFlag;
    @BindView(R.id.title_comment_tv)
    TextView titleCommentTv;
    @BindView(R.id.title_comment_flag)
    TextView titleCommentFlag;
    @BindView(R.id.title_comment_lay)
    FrameLayout titleCommentLay;
    /**
     * A second copy of the tab bar that fades in over the header once the scroll view passes the
     * header; its tabs share the click handler with the in-page tabs, so both stay in the same
     * selected state.
     */
    @BindView(R.id.title_lay)
    LinearLayout titleLay;
    @BindView(R.id.view_tag)
    View viewTag;
    @BindView(R.id.member_tag)
    ImageView memberTag;
    @BindView(R.id.fans_lay)
    LinearLayout fansLay;
    @BindView(R.id.my_scroll)
    ScrollView myScroll;
    /**
     * The tab currently selected, as one of the three sort codes below. It is sent as-is to
     * getPersonInfo and passed to ThreadAdapter, and it decides which adapter a tab click
     * installs.
     */
    private String threadSort = "0";
    private String FASHION_SORT = "0";//时尚号贴子（时尚文章）
    private String EVERDAY_SORT = "1";//日常周发贴子（每日一衣）
    private String COMMENT_SORT = "2";//我的评论

    /**
     * Read from storage in initData; the click handlers treat an empty value as "not logged in"
     * and open LoginActivity instead of calling the API.
     */
    private String tokenId;
    private String userId;
    /**
     * Set from the "type" piece of an incoming link; stays "0" when the activity is opened by
     * intent extra.
     */
    private String userCenterType = "0";
    /**
     * Index into personThreadList of the row whose follow, praise or score request is in flight;
     * the matching callBack case reads it to update that row.
     */
    private int focusPosition;

    /**
     * Latest profile response. It is replaced on every successful code-1 response; click handlers
     * return early while it or its data is null.
     */
    private PersonInfoM personInfoM;
    /**
     * 1-based page number shared by the thread and comment lists. It is reset to 1 on refresh or
     * tab change, raised by load-more, and lowered again in onFail if a later page fails.
     */
    private int page = 1;
    private int pageSize = 10;

    private ThreadAdapter threadAdapter;

    /**
     * Backing list of the post tabs, handed to ThreadAdapter. Responses clear it on page 1 and
     * append otherwise, so later pages accumulate.
     */
    private List<Thread> personThreadList = new ArrayList<>();
    /**
     * Backing list read directly by MyCommentsAdapter, so notifyDataSetChanged is enough after it
     * changes.
     */
    private List<CommentsM.DataBean.Comment> commentList = new ArrayList<>();
    private MyCommentsAdapter commentsAdapter;
    private SpannableStringBuilder textSpannedBuilder;
    private CommentsM commentsM;
    private UMShareListener mShareListener;
    private ShareAction mShareAction;
    /**
     * Score picked in the most recent clickScore; sent by the confirm dialog and folded into the
     * row's totals when the code-8 response succeeds.
     */
    private int myScore = 0;

    /**
     * Fades the pinned tab bar in as the page scrolls past the header; setOnScrollChangeListener
     * needs API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void addScrollViewListener() {
        // Starts hidden and fully transparent, so the bar stays out of sight until the first
        // scroll event past the header.
        titleLay.setVisibility(View.GONE);
        titleLay.setAlpha(0);

        //开始渐变的距离
        int scrollHeight = NumberUtils.dp2px(mContext, 40);

        //头部视图默认高度
        int headHeight = NumberUtils.dp2px(mContext, 180);

        myScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Three zones. Within the header the bar is hidden; in the next scrollHeight
                // pixels its alpha grows linearly; beyond that it is fully opaque.
                if (scrollY <= headHeight) {
                    titleLay.setAlpha(0);
                    titleLay.setVisibility(View.GONE);
                } else if (scrollY > headHeight && scrollY <= scrollHeight + headHeight) {
                    titleLay.setVisibility(View.VISIBLE);
                    // Worked number: if dp2px gives 540 for the header and 120 for the fade
                    // distance, scrollY 600 yields (600-540)/120 = 0.5. The float cast keeps the
                    // division from truncating to 0.
                    float alpha = (float) (scrollY - headHeight) / scrollHeight;
                    titleLay.setAlpha(alpha);
                } else {
                    titleLay.setVisibility(View.VISIBLE);
                    titleLay.setAlpha(1);
                }
            }
        });
    }

    /**
     * One callback for every request. The request code passed to WearApi picks the case, so a new
     * request needs both a unique code and a case here.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            switch (requestCode) {
                // Code 1 loads the profile and one page of the current post tab. The list is
                // cleared before parsing so page 1 replaces rather than appends, and the refresh
                // spinners are stopped whatever the result.
                case 1://获取个人信息
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        if (page == 1) {
                            personThreadList.clear();
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (result.equals("success")) {
                            Gson gson = new Gson();
                            personInfoM = gson.fromJson(response.body(), PersonInfoM.class);
                            // Appends the page's rows and redraws the header.
                            // getPageInfo().getList() is dereferenced without a null check, so the
                            // response must carry it whenever data is present.
                            if (personInfoM != null && personInfoM.getData() != null) {
                                personThreadList.addAll(personInfoM.getData().getPageInfo().getList());
                                setPersonInfo();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Shared by the header follow button and a row's follow action. On success it
                // always marks the profile user as followed and switches the header icon; row data
                // is not touched.
                case 2://用户加关注
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("关注成功");
                            personInfoM.getData().getUser().setIsFollow(1);
                            focus_btn.setImageResource(R.mipmap.shop_focused);
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Reached from the header follow button when the user is already followed; it
                // clears the profile's follow flag and restores the follow icon.
                case 3://用户取消关注
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("取消关注成功");
                            personInfoM.getData().getUser().setIsFollow(0);
                            focus_btn.setImageResource(R.mipmap.shop_focus);
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Praise response for the row at focusPosition. It sets the praised flag and adds
                // one to the count, e.g. 7 becomes 8, then redraws the list; case 5 reverses both.
                case 4://用户点赞
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("点赞成功");
                            personThreadList.get(focusPosition).setIsPraise(1);
                            personThreadList.get(focusPosition).setPraiseNum(personThreadList.get(focusPosition).getPraiseNum() + 1);
                            threadAdapter.notifyDataSetChanged();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5://用户取消点赞
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("取消点赞成功");
                            personThreadList.get(focusPosition).setIsPraise(0);
                            personThreadList.get(focusPosition).setPraiseNum(personThreadList.get(focusPosition).getPraiseNum() - 1);
                            threadAdapter.notifyDataSetChanged();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Score response for the row at focusPosition. The new average is computed first
                // from the old total and count, and only then are count and total raised.
                case 8://贴子评分
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("评分提交成功");
                            personThreadList.get(focusPosition).setIsScore("1");
                            personThreadList.get(focusPosition).setScore(myScore);
                            // Worked number: old total 16 over 2 scores, myScore 5, gives
                            // (16+5)/(2+1) = 7. Raising scoreNum or totalScore before this line
                            // would skew the result.
                            personThreadList.get(focusPosition).setAverageScore((personThreadList.get(focusPosition).getTotalScore() + myScore) / (personThreadList.get(focusPosition).getScoreNum() + 1));
                            personThreadList.get(focusPosition).setScoreNum(personThreadList.get(focusPosition).getScoreNum() + 1);
                            personThreadList.get(focusPosition).setTotalScore(personThreadList.get(focusPosition).getTotalScore() + myScore);
                            threadAdapter.notifyDataSetChanged();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // A successful shield reloads page 1 of the current tab so the rows from the
                // shielded user are refetched from the server.
                case 9://屏蔽
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show(message);
                            page = 1;
                            getPersonInfo();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Code 16 loads one page of comments. It uses the same clear-on-page-1 rule and
                // spinner handling as code 1, then refreshes or creates the comments adapter.
                case 16://我的评论
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        if (page == 1) {
                            commentList.clear();
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (result.equals("success")) {
                            Gson gson = new Gson();
                            commentsM = gson.fromJson(response.body(), CommentsM.class);
                            // Unlike code 1, there is no null check on getData here, so a success
                            // response must include data.
                            commentList.addAll(commentsM.getData().getList());
                            setComments();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Code 17 deletes a post. The server message is shown first, then a success or
                // failure toast, and on success page 1 of the current post tab is reloaded.
                case 17://删除贴子
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        ToastManager.show(message);
                        if (result.equals("success")) {
                            ToastManager.show("删除成功");
                            page = 1;
                            getPersonInfo();
                        } else {
                            ToastManager.show("删除失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Code 18 deletes a comment and, on success, reloads page 1 of the comments rather
                // than the posts.
                case 18://删除评论
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        ToastManager.show(message);
                        if (result.equals("success")) {
                            ToastManager.show("删除成功");
                            page = 1;
                            getMyComment();
                        } else {
                            ToastManager.show("删除失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFinish(int requestCode) {

        }

        // Stops both spinners and undoes load-more's page increment for the two paged requests, so
        // the next load-more asks for the same page again.
        @Override
        public void onFail(int requestCode, Response<String> response) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            // Example: load-more moved page from 1 to 2 and that request failed; page returns to
            // 1, and the next load-more raises it to 2 again. Page 1 is never lowered.
            if ((requestCode == 1 || requestCode == 16) && page > 1) {
                page--;
            }
            ToastManager.show("网络请求失败");
        }
    };

    @Override
    protected void initView() {

    }

    /**
     * Runs once on creation. It resolves whose profile to show, installs the scroll and refresh
     * listeners, then fires the first profile request.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initData() {
        tokenId = StorageUtil.getTokenId(this);
        addScrollViewListener();
        String dataString = "";
        // A non-empty scheme means the activity was opened from a link; otherwise the user id
        // comes from the "userId" extra.
        if (getIntent().getScheme() != null && !"".equals(getIntent().getScheme())) {
            dataString = getIntent().getDataString();
            Log.e("urlData", dataString);
            if (dataString == null) {
                ToastManager.show("连接无效");
                return;
            } else {
                // The link data is split on "&&" and each piece is matched by substring. Pieces
                // holding "userid" or "type" take the text after their first "="; for pieces
                // userid=42 and type=1, userId becomes "42" and userCenterType "1".
                String[] urlList = dataString.split("&&");
                if (urlList.length == 0) {
                    ToastManager.show("连接无效");
                    return;
                } else {
                    for (int i = 0; i < urlList.length; i++) {
                        if (urlList[i].contains("userid")) {
                            userId = urlList[i].split("=", -1)[1];
                        }
                        if (urlList[i].contains("type")) {
                            userCenterType = urlList[i].split("=", -1)[1];
                        }
                    }
                }
            }
        } else {
            userId = getIntent().getStringExtra("userId");
        }

        mShareListener = new ShareListener(mContext);
        // userId must be non-null by here; with a link it is only set if some piece contained
        // "userid".
        if (userId.equals(StorageUtil.getUserId(mContext))) {
            share_btn.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            commentLay.setVisibility(View.GONE);
            titleCommentLay.setVisibility(View.GONE);
        } else {
            share_btn.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            commentLay.setVisibility(View.GONE);
            titleCommentLay.setVisibility(View.GONE);
        }
        // Pull-to-refresh always restarts the post request at page 1, and the code-1 response then
        // clears the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getPersonInfo();
            }
        });
        // Load-more works out the page count from the last profile response's total, and either
        // asks for the next page or marks the list as finished.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (personInfoM != null && personInfoM.getData() != null && personInfoM.getData().getPageInfo() != null) {
                    // Example with pageSize 10: total 25 gives pageCount 2 and lastCount 5, so
                    // pages 2 and 3 are fetched and page 3 triggers no-more-data. Total 20 gives
                    // pageCount 2 and lastCount 0, so only page 2 is fetched.
                    int pageCount = personInfoM.getData().getPageInfo().getTotal() / pageSize;
                    int lastCount = personInfoM.getData().getPageInfo().getTotal() % pageSize;
                    // When there is a partial last page, one more page than pageCount exists, so
                    // the test is page > pageCount; for an exact multiple it is page < pageCount.
                    if (lastCount > 0 && lastCount < pageSize) {
                        if (page > pageCount) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        } else {
                            page++;
                        }
                    } else {
                        if (page < pageCount) {
                            page++;
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                    }
                } else {
                    // With no profile data yet, the spinner is ended after 3000 ms and no request
                    // is sent.
                    refreshLayout.finishLoadMore(3000, true, true);
                    return;
                }
                getPersonInfo();
            }
        });

        getPersonInfo();
        ivRight.setImageResource(R.mipmap.shop_btn_share);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_user_center2);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    /**
     * Binding follows super.onCreate so the views from the layout set by setContentLayout can be
     * found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Handles the tabs in both tab bars, back, share and follow. Post-tab clicks reach the
     * getPersonInfo call after the switch; every other case returns before it.
     */
    @OnClick({R.id.iv_back, R.id.iv_left, R.id.iv_right, R.id.share_btn, R.id.focus_btn, R.id.fashion_tv, R.id.daily_tv, R.id.comment_tv, R.id.title_fashion_tv, R.id.title_daily_tv, R.id.title_comment_tv})
    public void onViewClicked(View ivSearch) {
        switch (ivSearch.getId()) {
            case R.id.fashion_tv:
            case R.id.title_fashion_tv:
                initTitle();
                titleFashionTv.setTextColor(getResources().getColor(R.color.circle_center_selected_text_color));
                titleFashionFlag.setBackgroundColor(getResources().getColor(R.color.common_red));
                fashionTv.setTextColor(getResources().getColor(R.color.circle_center_selected_text_color));
                fashionFlag.setBackgroundColor(getResources().getColor(R.color.common_red));
                // Clicking the tab already selected only recolours it and returns, so no duplicate
                // request is made.
                if (!threadSort.equals(FASHION_SORT)) {
                    threadSort = FASHION_SORT;
                    page = 1;
                    // Clears the no-more-data state left by the previous tab so load-more works
                    // again. The adapter is reinstalled because the comment tab may have replaced
                    // it.
                    refreshLayout.setNoMoreData(false);
                    if (threadAdapter != null) {
                        user_thread.setAdapter(threadAdapter);
                    }
                } else {
                    return;
                }
                break;
            case R.id.daily_tv:
            case R.id.title_daily_tv:
                initTitle();
                titleDailyTv.setTextColor(getResources().getColor(R.color.circle_center_selected_text_color));
                titleDailyFlag.setBackgroundColor(getResources().getColor(R.color.common_red));
                dailyTv.setTextColor(getResources().getColor(R.color.circle_center_selected_text_color));
                dailyFlag.setBackgroundColor(getResources().getColor(R.color.common_red));
                if (!threadSort.equals(EVERDAY_SORT)) {
                    threadSort = EVERDAY_SORT;
                    page = 1;
                    if (refreshLayout != null) {
                        refreshLayout.setNoMoreData(false);
                    }
                    if (threadAdapter != null) {
                        user_thread.setAdapter(threadAdapter);

                    }
                } else {
                    return;
                }
                break;
            case R.id.comment_tv:
            case R.id.title_comment_tv:
                initTitle();
                titleCommentTv.setTextColor(getResources().getColor(R.color.circle_center_selected_text_color));
                titleCommentFlag.setBackgroundColor(getResources().getColor(R.color.common_red));
                commentTv.setTextColor(getResources().getColor(R.color.circle_center_selected_text_color));
                commentFlag.setBackgroundColor(getResources().getColor(R.color.common_red));
                // The comment tab installs commentsAdapter, if one exists yet, and loads comments
                // with code 16 instead of falling through to getPersonInfo.
                if (!threadSort.equals(COMMENT_SORT)) {
                    threadSort = COMMENT_SORT;
                    page = 1;
                    if (refreshLayout != null) {
                        refreshLayout.setNoMoreData(false);
                    }
                    if (commentsAdapter != null) {
                        user_thread.setAdapter(commentsAdapter);
                    }
                    getMyComment();
                    return;
                } else {
                    return;
                }
            case R.id.iv_back:
            case R.id.iv_left:
                finish();
                return;
            case R.id.share_btn:
            case R.id.iv_right:
                // Sharing needs the loaded profile for its title, description and thumbnail, so it
                // does nothing until code 1 has succeeded.
                if (personInfoM == null || personInfoM.getData() == null) {
                    return;
                }
                // The share link carries the profile's userId; WeChat, WeChat Moments and Sina
                // Weibo are offered in the share panel.
                UMWeb web = new UMWeb("http://www.wear-share.example/site/html/minedetails/minedetails.html?userId=" + userId);
                web.setTitle(personInfoM.getData().getUser().getNickname());//标题
                web.setDescription(personInfoM.getData().getUser().getNickname());//描述
                web.setThumb(new UMImage(mContext, personInfoM.getData().getUser().getPicture()));
                mShareAction = new ShareAction(UserCenterActivity2.this).setDisplayList(
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(mShareListener);
                mShareAction.open();
                return;
            case R.id.focus_btn:
                // A click without a token goes to login; with one, the current isFollow flag picks
                // unfollow (code 3) or follow (code 2) for the profile user.
                if (tokenId.equals("")) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (personInfoM == null || personInfoM.getData() == null) {
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("followUserId", userId);
                    JSONObject object = new JSONObject(map);
                    if (personInfoM.getData().getUser().getIsFollow() == 1) {
                        WearApi.deleteFocus(3, tokenId, object, callBack);
                    } else {
                        WearApi.addFocus(2, tokenId, object, callBack);
                    }
                }
                return;
            default:
                return;
        }
        // Only the fashion and daily tabs get here, after page has been reset to 1 and threadSort
        // updated.
        getPersonInfo();
    }

    /**
     * Resets both copies of every tab to the unselected colour and a transparent underline; each
     * tab case then highlights its own pair.
     */
    private void initTitle() {
        titleFashionTv.setTextColor(getResources().getColor(R.color.circle_center_select_text_color));
        titleDailyTv.setTextColor(getResources().getColor(R.color.circle_center_select_text_color));
        titleCommentTv.setTextColor(getResources().getColor(R.color.circle_center_select_text_color));
        titleFashionFlag.setBackgroundColor(getResources().getColor(R.color.translate));
        titleDailyFlag.setBackgroundColor(getResources().getColor(R.color.translate));
        titleCommentFlag.setBackgroundColor(getResources().getColor(R.color.translate));

        fashionTv.setTextColor(getResources().getColor(R.color.circle_center_select_text_color));
        dailyTv.setTextColor(getResources().getColor(R.color.circle_center_select_text_color));
        commentTv.setTextColor(getResources().getColor(R.color.circle_center_select_text_color));
        fashionFlag.setBackgroundColor(getResources().getColor(R.color.translate));
        dailyFlag.setBackgroundColor(getResources().getColor(R.color.translate));
        commentFlag.setBackgroundColor(getResources().getColor(R.color.translate));
    }

    /**
     * Code 1 request for the profile plus one page of posts of kind threadSort; results land in
     * callBack case 1.
     */
    private void getPersonInfo() {
        WearApi.getPersonInfo(1, threadSort, tokenId, userId, page, pageSize, callBack);
    }

    /**
     * Code 16 request for a page of comments; results land in callBack case 16. Note that pageSize
     * comes before page in this call.
     */
    private void getMyComment() {
        WearApi.getMyCommentsThread(16, tokenId, pageSize, page, callBack);
    }

    /**
     * Fills the header from personInfoM, then shows the thread list, creating the adapter on the
     * first non-empty response and reusing it afterwards.
     */
    private void setPersonInfo() {
        GlideLoadUtils.getInstance().glideLoad(this, personInfoM.getData().getUser().getPicture(), user_head, R.mipmap.morentouxiang);
        user_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar opens the photo viewer on a one-item list at index 0, and
                // does nothing when the picture is null or empty.
                if (personInfoM.getData().getUser().getPicture() == null || personInfoM.getData().getUser().getPicture().equals("")) {
                    return;
                }
                List<String> photos = new ArrayList<>();
                photos.add(personInfoM.getData().getUser().getPicture());
                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                intent.putExtra("currPos", 0);
                intent.putStringArrayListExtra("imgs", (ArrayList<String>) photos);
                startActivity(intent);
            }
        });
        user_name.setText(personInfoM.getData().getUser().getNickname());
        user_name.getPaint().setFakeBoldText(true);

        toolbarTitle.setText(personInfoM.getData().getUser().getNickname());

        // Member "0" hides the member badge and its spacer and "1" shows them; any other value
        // leaves them as they were.
        if ("0".equals(personInfoM.getData().getUser().getMember())) {
            memberTag.setVisibility(View.GONE);
            viewTag.setVisibility(View.GONE);
        } else if ("1".equals(personInfoM.getData().getUser().getMember())) {
            memberTag.setVisibility(View.VISIBLE);
            viewTag.setVisibility(View.VISIBLE);
        }

        // The follow button is hidden on the viewer's own profile; otherwise its icon reflects
        // isFollow.
        if (1 == personInfoM.getData().getUser().getIsMyself()) {
            focus_btn.setVisibility(View.GONE);
        } else {
            focus_btn.setVisibility(View.VISIBLE);
            if (1 == personInfoM.getData().getUser().getIsFollow()) {
                focus_btn.setImageResource(R.mipmap.shop_focused);
            } else {
                focus_btn.setImageResource(R.mipmap.shop_focus);
            }
        }
        // Grades "0" to "5" map to the class1 to class6 badges; any other grade leaves the badge
        // image unchanged.
        final String grade = personInfoM.getData().getUser().getGrade();
        switch (grade) {
            case "0":
                user_level.setImageResource(R.mipmap.class1);
                break;
            case "1":
                user_level.setImageResource(R.mipmap.class2);
                break;
            case "2":
                user_level.setImageResource(R.mipmap.class3);
                break;
            case "3":
                user_level.setImageResource(R.mipmap.class4);
                break;
            case "4":
                user_level.setImageResource(R.mipmap.class5);
                break;
            case "5":
                user_level.setImageResource(R.mipmap.class6);
                break;
        }
        focus_num.setText("" + personInfoM.getData().getUser().getTotalFollowAmount());
        fans_num.setText("" + personInfoM.getData().getUser().getTotalFansAmount());
        myTotalScore.setText("总分：" + personInfoM.getData().getUser().getWearerTotalScore());
        myAverageScore.setText("平均分：" + personInfoM.getData().getUser().getWearerAverageScore());
        zanNum.setText("" + personInfoM.getData().getUser().getWearerTotalPraiseNum());
        myScoreNum.setText("" + personInfoM.getData().getUser().getWearerScoreNum());
        // The adapter is only created once a page has rows. If the first response is empty, the
        // list shows fl_empty and threadAdapter stays null until a later response brings rows.
        if (personThreadList.size() == 0) {
            user_thread.setEmptyView(fl_empty);
            if (threadAdapter != null) {
                threadAdapter.adapterNotify(threadSort, "1", personThreadList);
            }
        } else {
            if (threadAdapter != null) {
                fl_empty.setVisibility(View.GONE);
                threadAdapter.adapterNotify(threadSort, "1", personThreadList);
            } else {
                fl_empty.setVisibility(View.GONE);
                threadAdapter = new ThreadAdapter(mContext, threadSort, "1", personThreadList);
                if (userId.equals(StorageUtil.getUserId(mContext))) {
                    threadAdapter.showDelete(false);
                } else {
                    threadAdapter.showDelete(false);
                }
                // Row actions that call the API set focusPosition first, so the callBack case can
                // find the row when its response arrives.
                threadAdapter.setCallBack(new ThreadAdapter.ChildOnClickCallBack() {
                    @Override
                    public void clickHead(int position) {

                    }

                    @Override
                    public void clickFocus(int position) {
                        //点击关注
                        if (tokenId.equals("")) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            // A row already followed only shows a toast. Otherwise a userType of 0
                            // follows by user id and any other value follows by admin id, both via
                            // code 2.
                            if (personThreadList.get(position).getIsFollow() == 1) {
                                ToastManager.show("您已经关注过了");
                            } else {
                                Map<String, Object> map = new HashMap<>();
                                if (personThreadList.get(position).getUserType() == 0) {
                                    map.put("followUserId", personThreadList.get(position).getUserId());
                                } else {
                                    map.put("followAdminId", personThreadList.get(position).getAdminId());
                                }
                                JSONObject object = new JSONObject(map);
                                focusPosition = position;
                                WearApi.addFocus(2, tokenId, object, callBack);
                            }
                        }
                    }

                    @Override
                    public void clickZan(int position) {
                        //点赞
                        focusPosition = position;
                        if (tokenId.isEmpty()) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            if (personThreadList.get(position).getIsPraise() == 1) {
                                WearApi.deletePraise(5, tokenId, personThreadList.get(position).getId(), callBack);
                            } else {
                                Map<String, String> map = new HashMap<>();
                                map.put("wearerId", personThreadList.get(position).getId() + "");
                                JSONObject object = new JSONObject(map);
                                WearApi.threadPraises(4, tokenId, object, callBack);
                            }
                        }
                    }

                    @Override
                    public void clickScore(int position) {

                    }

                    @Override
                    public void clickScore(int position, String score) {
                        //评分
                        focusPosition = position;
                        // The score string is parsed before the login check, and an already scored
                        // row returns without opening the dialog.
                        myScore = Integer.parseInt(score);
                        if (tokenId.isEmpty()) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            if (personThreadList.get(position).getIsScore().equals("1")) {
                                return;
                            }
                            confirmDialog(position);
                        }
                    }

                    @Override
                    public void clickComplaint(int position) {

                    }

                    @Override
                    public void clickShield(int position) {
                        //点击屏蔽
                        WearApi.shield(9, tokenId, personThreadList.get(position).getUserId(), "-1", callBack);
                    }

                    @Override
                    public void clickDelete(int position) {
                        //点击删除
                        deleteInfo(threadSort, position);
                    }

                    @Override
                    public void clickShare(int position) {
                        //点击分享
                        UMWeb web = new UMWeb("http://www.wear-share.example/site/html/MyWearRing/MyWearRingcomment/commentlist.html?wearid=" + personThreadList.get(position).getId());
                        web.setTitle(personThreadList.get(position).getContent());//标题
                        web.setDescription(personThreadList.get(position).getContent());//描述
                        // Uses the first picture of the post as the share thumbnail, or the app
                        // logo when the post has no pictures.
                        if (personThreadList.get(position).getPics().size() > 0) {
                            web.setThumb(new UMImage(mContext, personThreadList.get(position).getPics().get(0).getPicUrl()));
                        } else {
                            web.setThumb(new UMImage(UserCenterActivity2.this, R.mipmap.logo));
                        }
                        mShareAction = new ShareAction(UserCenterActivity2.this).setDisplayList(
                                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                                .withMedia(web)
                                .setCallback(mShareListener);
                        mShareAction.open();
                    }
                });
                user_thread.setAdapter(threadAdapter);
            }
        }
    }

    /**
     * Mirrors the thread half of setPersonInfo for comments. The adapter reads commentList
     * directly, so a notify is enough after callBack has refilled it.
     */
    private void setComments() {
        if (commentList.size() == 0) {
            user_thread.setEmptyView(fl_empty);
            if (commentsAdapter != null) {
                commentsAdapter.notifyDataSetChanged();
            }
        } else {
            fl_empty.setVisibility(View.GONE);
            if (commentsAdapter != null) {
                commentsAdapter.notifyDataSetChanged();
                if (commentList.size() > 0) {
                    // Jumps back to the top only for a page-1 load, so load-more keeps the current
                    // scroll position.
                    if (page == 1) {
                        user_thread.setSelection(0);
                    }
                }
            } else {
                // First non-empty comment load creates the adapter and installs it on the list.
                commentsAdapter = new MyCommentsAdapter();
                user_thread.setAdapter(commentsAdapter);

            }
        }

    }

    /**
     * Asks the user to confirm a score before it is sent. The score itself comes from myScore, not
     * from a parameter.
     */
    private void confirmDialog(final int position) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The custom layout is applied after show(), so it replaces the content AlertDialog sets
        // up on first show; findViewById then resolves against pop_user.
        dialog.show();
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.pop_user);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        Button btn_cancle = dialog.findViewById(R.id.btn_cancle);
        Button btn_sure = dialog.findViewById(R.id.btn_sure);
        // If the layout lacks any expected view, the dialog stays open without handlers.
        if (tv_msg == null || btn_cancle == null || btn_sure == null) {
            return;
        }
        tv_msg.setText("是否提交评分？");
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the row's id and myScore with code 8; callBack case 8 then updates that
                // row's totals using focusPosition.
                Map<String, String> map = new HashMap<>();
                map.put("wearerId", personThreadList.get(position).getId() + "");
                map.put("score", myScore + "");
                JSONObject object = new JSONObject(map);
                WearApi.threadScore(8, tokenId, object, callBack);
                dialog.dismiss();
            }
        });
    }

    /**
     * 删除发布
     *
     * @param sort     0-时尚号帖子,1-日常帖子,2-我的评论
     * @param position 评论或朋友圈的position
     */
    private void deleteInfo(final String sort, final int position) {
        String msg = "";
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.pop_user);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        Button btn_cancle = dialog.findViewById(R.id.btn_cancle);
        Button btn_sure = dialog.findViewById(R.id.btn_sure);
        if (tv_msg == null || btn_cancle == null || btn_sure == null) {
            return;
        }
        // Both post tabs share one wording, and the comment sort has its own. Any other sort
        // leaves the layout's default text.
        if (FASHION_SORT.equals(sort) || EVERDAY_SORT.equals(sort)) {
            msg = "删除后不可恢复，是否删除该动态？";
            tv_msg.setText(msg);
        } else if (COMMENT_SORT.equals(sort)) {
            msg = "删除后不可恢复，是否删除该评论？";
            tv_msg.setText(msg);
        }
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts are deleted by id from personThreadList with code 17, comments from
                // commentList with code 18; position must index the list that matches sort.
                if (FASHION_SORT.equals(sort) || EVERDAY_SORT.equals(sort)) {
                    WearApi.deleteThread(17, tokenId, personThreadList.get(position).getId(), callBack);
                } else if (COMMENT_SORT.equals(sort)) {
                    WearApi.deleteComment(18, tokenId, commentList.get(position).getId(), callBack);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Renders commentList rows. It holds no data of its own and reads the activity's list on every
     * call.
     */
    private class MyCommentsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return commentList.size();
        }

        @Override
        public Object getItem(int position) {
            return commentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyCommentHolder holder;
            // Uses the view-holder pattern: a new row is inflated and its views looked up once,
            // and recycled rows reuse the holder stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.my_comment_item, null);
                holder = new MyCommentHolder();
                holder.commentTime = convertView.findViewById(R.id.comment_time);
                holder.commentDelete = convertView.findViewById(R.id.comment_delete);
                holder.commentContent = convertView.findViewById(R.id.comment_content);
                convertView.setTag(holder);
            } else {
                holder = (MyCommentHolder) convertView.getTag();
            }
            holder.commentTime.setText(commentList.get(position).getCreateTimeStr());
            // A fresh builder is made for each row, so text from an earlier row is never appended
            // to this one.
            textSpannedBuilder = new SpannableStringBuilder();
            String commentType = commentList.get(position).getCommentTypes();
            SpannableString style_1;
            String userNickname;
            // Comment types "0" and "2" name the target by its shop name, "1" and "3" by the
            // user's nickname, and any other type falls back to a fixed label. A null name becomes
            // an empty string.
            switch (commentType) {
                case "0":
                case "2":
                    userNickname = commentList.get(position).getToShopName();
                    if (userNickname != null) {
                        style_1 = new SpannableString(userNickname);
                    } else {
                        style_1 = new SpannableString("");
                    }
                    break;
                case "1":
                case "3":
                    userNickname = commentList.get(position).getToUserNickname();
                    if (userNickname != null) {
                        style_1 = new SpannableString(userNickname);
                    } else {
                        style_1 = new SpannableString("");
                    }

                    break;
                default:
                    style_1 = new SpannableString("用户");
                    break;
            }
            // Colours the whole target name red; an empty name gives a zero-length span.
            style_1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_red)), 0, style_1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString style_2 = new SpannableString("你评论了");
            SpannableString style_3 = new SpannableString("的作品: ");
            SpannableString style_4 = new SpannableString(commentList.get(position).getContent());
            // The row reads as the "你评论了" prefix, then the red target name, then "的作品: " and the
            // comment content.
            holder.commentContent.setText(textSpannedBuilder.append(style_2).append(style_1).append(style_3).append(style_4));
            // The listener captures this row's position, so a recycled view gets a new listener
            // each time it is bound.
            holder.commentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击删除
                    deleteInfo(COMMENT_SORT, position);
                }
            });
            return convertView;
        }

        /**
         * Caches the three row views so recycled rows skip findViewById.
         */
        class MyCommentHolder {
            TextView commentTime;
            ImageView commentDelete;
            TextView commentContent;
        }
    }
}
