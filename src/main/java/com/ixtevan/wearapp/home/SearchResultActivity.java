/*
 * Shows search results for the keyword passed in the launching intent, under four tabs: two kinds
 * of post ("0" and "1") in search_result through ThreadAdapter, users ("2") and shops ("3") in
 * search_user_result through UserAdapter and ShopAdapter. A tab click, pull-to-refresh and
 * load-more all adjust searchType and page, then call getSearchData, which picks a request code
 * from searchType. Every network reply arrives in the single callBack, which switches on that
 * request code. Search replies merge pages into threadList or userList and redraw the list.
 * Follow, praise, score and shield replies update the row at focusPosition, which each row handler
 * sets before it sends its request. Actions that need a signed-in user go to LoginActivity when
 * tokenId is empty.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.ixtevan.wearapp.home.adapter.ThreadAdapter;
import com.ixtevan.wearapp.home.bean.ThreadM;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.user.bean.User;
import com.ixtevan.wearapp.user.bean.UserListM;
import com.ixtevan.wearapp.user.userCenter.UserCenterActivity2;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.utils.ShareListener;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.utils.WordUtil;
import com.ixtevan.wearapp.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索结果页
 */
public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Each tab has a label and a flag strip under it; the selected tab has a black label and a
     * circle_select strip, and initTag resets all four before one is marked.
     */
    @BindView(R.id.fashion_tv)
    TextView fashion_tv;
    @BindView(R.id.user_tv)
    TextView user_tv;
    @BindView(R.id.seller_tv)
    TextView sellerTv;
    @BindView(R.id.thread_tv)
    TextView thread_tv;
    @BindView(R.id.fashion_flag)
    TextView fashion_flag;
    @BindView(R.id.user_flag)
    TextView user_flag;
    @BindView(R.id.seller_flag)
    TextView sellerFlag;
    @BindView(R.id.thread_flag)
    TextView thread_flag;
    /**
     * Holds the search keyword for display only; initData makes it unfocusable, so the keyword
     * cannot change while this activity is open.
     */
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.search)
    TextView search;
    /**
     * Drives both pull-to-refresh (reload page 1) and load-more (next page) for whichever tab is
     * active.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Empty-state view handed to whichever ListView is showing when its list has no rows, and
     * hidden explicitly once rows exist.
     */
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.result_lay)
    LinearLayout result_lay;
    /**
     * Shows posts for searchType "0" and "1"; search_user_result shows users or shops, and the
     * set* methods keep exactly one of the two visible.
     */
    @BindView(R.id.search_result)
    ListView search_result;
    /**
     * 15 by 20 dp with a 3 dp left margin, converted to pixels once in initView.
     */
    private LinearLayout.LayoutParams layoutParams;
    private UserAdapter userAdapter;
    private ShopAdapter shopAdapter;
    /**
     * Replaced with a fresh builder on each getView call in both adapters, so row names never
     * accumulate text from earlier rows.
     */
    private SpannableStringBuilder textSpannedBuilder;

    /**
     * Last parsed post-search reply; its total decides whether load-more fetches another page on
     * the post tabs. It stays null until the first successful post search.
     */
    private ThreadM threadM;
    /**
     * Last parsed user or shop search reply, shared by both tabs; its total drives load-more for
     * tabs "2" and "3".
     */
    private UserListM userListM;
    private String keywords = "";
    /**
     * Empty string means no signed-in user; praise, follow and score handlers send the user to
     * LoginActivity in that case.
     */
    private String tokenId;
    /**
     * "0" and "1" are the two post tabs, "2" users, "3" shops; it starts at "1", which matches the
     * tab highlighted in initData.
     */
    private String searchType = "1";
    /**
     * One-based page index. Refresh, tab switches and a successful shield reset it to 1, and
     * search replies clear the current list when it is 1, so page 1 always replaces rather than
     * appends.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Accumulates post pages across load-more calls; ThreadAdapter rows are indexed by the same
     * positions.
     */
    private List<com.ixtevan.wearapp.home.bean.Thread> threadList = new ArrayList<>();
    private ThreadAdapter threadAdapter;
    private UMShareListener mShareListener;
    private ShareAction mShareAction;
    /**
     * Row index of the last tapped praise, follow or score control. The reply handler reads it
     * when the response arrives, so it always refers to the row tapped most recently.
     */
    private int focusPosition;
    /**
     * Score chosen in clickScore, kept for the confirm dialog's request and for the local average
     * update in case 8.
     */
    private int myScore = 0;
    @BindView(R.id.search_user_result)
    ListView search_user_result;
    /**
     * Rows for both the users and the shops tab; a tab switch clears it on the first page reply,
     * so it only ever holds one kind.
     */
    private List<User> userList = new ArrayList<>();
    /**
     * Both post tab values are sent with request code 1; only searchType tells the server which
     * kind to return.
     */
    private String FASHION_SORT = "0";
    private String EVERDAY_SORT = "1";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tokenId = StorageUtil.getTokenId(this);
        // getStringExtra returns null when the "keywords" extra is absent; the value is sent
        // unchanged with every search and passed to the adapters for name styling.
        keywords = getIntent().getStringExtra("keywords");
        mShareListener = new ShareListener(context);

        et_content.setText(keywords);
        et_content.setFocusable(false);

        // Highlights the tab that matches the initial searchType of "1" without firing a click.
        thread_tv.setTextColor(getResources().getColor(R.color.black));
        thread_flag.setBackgroundColor(getResources().getColor(R.color.circle_select));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before fetching so the reply handler clears the list instead of appending
                // to it.
                page = 1;
                getSearchData();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Tabs "2" and "3" page from userListM's total; the post tabs page from
                // threadM's total.
                if ("2".equals(searchType) || "3".equals(searchType)) {
                    if (userListM == null || userListM.getData() == null) {
                        // Nothing has loaded yet for this tab, so there is no total to page
                        // against; the footer closes after a 3000 ms delay, flagged as successful
                        // with no more data.
                        refreshLayout.finishLoadMore(3000, true, true);
                        return;
                    }
                    // p counts full pages and r is the size of a partial last page. For example,
                    // total 23 with pageSize 10 gives p = 2 and r = 3.
                    int p = userListM.getData().getTotal() / pageSize;
                    int r = userListM.getData().getTotal() % pageSize;
                    // With a partial last page there are p + 1 pages. With total 23, pages 2 and 3
                    // are fetched while page is 1 and then 2, and at page 3 the footer reports no
                    // more data.
                    if (r > 0 && r < pageSize) {
                        if (page <= p) {
                            page++;
                            getSearchData();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // Total is an exact multiple of pageSize, or zero. Total 20 gives p = 2,
                        // so only page 2 is fetched. Total 0 gives p = 0, so the footer stops at
                        // once.
                        if (page < p) {
                            page++;
                            getSearchData();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    if (threadM == null || threadM.getData() == null) {
                        refreshLayout.finishLoadMore(3000, true, true);
                        return;
                    }
                    // Same page arithmetic as the user branch, applied to the post reply's total.
                    int p = threadM.getData().getTotal() / pageSize;
                    int r = threadM.getData().getTotal() % pageSize;
                    if (r > 0 && r < pageSize) {
                        if (page <= p) {
                            page++;
                            getSearchData();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        if (page < p) {
                            page++;
                            getSearchData();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }
        });
        // First fetch for the default post tab; later fetches come only from tab clicks, refresh,
        // load-more and a shield reply.
        getSearchData();
    }

    /**
     * 搜素
     */
    private void getSearchData() {
        // The request code chosen here comes back in callBack.onSuccess: 1 for both post tabs, 2
        // for users and 17 for shops. Any other searchType sends nothing.
        if (FASHION_SORT.equals(searchType) || EVERDAY_SORT.equals(searchType)) {
            WearApi.wearSearch(1, tokenId, page, pageSize, keywords, searchType, callBack);
        } else if ("2".equals(searchType)) {
            WearApi.wearSearch(2, tokenId, page, pageSize, keywords, searchType, callBack);
        } else if ("3".equals(searchType)) {
            WearApi.wearSearch(17, tokenId, page, pageSize, keywords, searchType, callBack);
        }
    }


    /**
     * Re-clicking the active tab is ignored, so the current list and page are kept. R.id.search is
     * bound but has no case, so a click on it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.fashion_tv, R.id.user_tv, R.id.seller_tv, R.id.thread_tv, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fashion_tv:
                // Switching tabs resets highlights, then sets the new type and page 1 before
                // fetching, so the reply lands in the right list and replaces it.
                if (!FASHION_SORT.equals(searchType)) {
                    initTag();
                    searchType = FASHION_SORT;

                    fashion_tv.setTextColor(getResources().getColor(R.color.black));
                    fashion_flag.setBackgroundColor(getResources().getColor(R.color.circle_select));

                    page = 1;
                    getSearchData();
                }

                break;
            case R.id.user_tv:
                //用户
                if (!"2".equals(searchType)) {
                    initTag();
                    searchType = "2";

                    user_tv.setTextColor(getResources().getColor(R.color.black));
                    user_flag.setBackgroundColor(getResources().getColor(R.color.circle_select));

                    page = 1;
                    getSearchData();
                }

                break;

            case R.id.seller_tv:
                //店铺
                if (!"3".equals(searchType)) {
                    initTag();
                    searchType = "3";

                    sellerTv.setTextColor(getResources().getColor(R.color.black));
                    sellerFlag.setBackgroundColor(getResources().getColor(R.color.circle_select));

                    page = 1;
                    getSearchData();
                }


                break;
            case R.id.thread_tv:
                //日常
                if (!EVERDAY_SORT.equals(searchType)) {
                    initTag();
                    searchType = EVERDAY_SORT;

                    thread_tv.setTextColor(getResources().getColor(R.color.black));
                    thread_flag.setBackgroundColor(getResources().getColor(R.color.circle_select));

                    page = 1;
                    getSearchData();
                }


                break;
        }
    }

    /**
     * Puts all four tabs back to the unselected look: text_color labels and translate flag strips.
     */
    private void initTag() {
        fashion_tv.setTextColor(getResources().getColor(R.color.text_color));
        fashion_flag.setBackgroundColor(getResources().getColor(R.color.translate));

        user_tv.setTextColor(getResources().getColor(R.color.text_color));
        sellerTv.setTextColor(getResources().getColor(R.color.text_color));
        user_flag.setBackgroundColor(getResources().getColor(R.color.translate));
        sellerFlag.setBackgroundColor(getResources().getColor(R.color.translate));

        thread_tv.setTextColor(getResources().getColor(R.color.text_color));
        thread_flag.setBackgroundColor(getResources().getColor(R.color.translate));
    }

    @Override
    protected void initView() {
        // Must run before ButterKnife.bind in onCreate, because binding searches this layout.
        setContentView(R.layout.activity_search_result);

        layoutParams = new LinearLayout.LayoutParams(NumberUtils.dp2px(context, 15),
                NumberUtils.dp2px(context, 20));
        layoutParams.setMargins(NumberUtils.dp2px(context, 3), 0, 0, 0);
    }

    @Override
    protected Context getContext() {
        return this;
    }



    /**
     * Single handler for every request this screen sends. The request code passed to WearApi
     * selects the case below, so each code must stay unique to one request kind.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            try {
                JSONObject jo;
                // Codes: 1 posts, 2 users, 17 shops, 4 and 5 praise and unpraise, 6 and 7 follow
                // and unfollow a post's author, 8 score, 16 shield, 3 and 9 follow and unfollow a
                // user, 18 and 19 follow and unfollow a shop.
                switch (requestCode) {
                    case 1:
                        // The result field is read with org.json first, and Gson parses the full
                        // body only when result is "success".
                        String result = new JSONObject(response.body()).getString("result");
                        // Cleared even when result is not "success", so a failed first page shows
                        // the empty view rather than stale rows.
                        if (page == 1) {
                            threadList.clear();
                        }
                        // The request may have come from a refresh, a load-more or a tab click, so
                        // both spinners are stopped regardless.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (result.equals("success")) {
                            Gson gson = new Gson();
                            threadM = gson.fromJson(response.body(), ThreadM.class);
                            threadList.addAll(threadM.getData().getList());
                        }
                        // Called on every outcome so the list visibility and the empty view always
                        // match threadList.
                        setThread();

                        break;
                    case 4:
                        //点赞
                        jo = new JSONObject(response.body());
                        String result1 = jo.getString("result");
                        String message1 = jo.getString("message");
                        if (result1.equals("success")) {
                            ToastManager.show("点赞成功");

                            // Local update mirrors the server: mark as praised and add one to the
                            // count without refetching the page.
                            threadList.get(focusPosition).setIsPraise(1);
                            threadList.get(focusPosition).setPraiseNum(threadList.get(focusPosition).getPraiseNum() + 1);

                            threadAdapter.notifyDataSetChanged();

                        } else if (result1.equals("failed")) {
                            ToastManager.show(message1);
                        }
                        break;
                    case 5:
                        //取消点赞
                        jo = new JSONObject(response.body());
                        String result2 = jo.getString("result");
                        String message2 = jo.getString("message");
                        if (result2.equals("success")) {
                            ToastManager.show("取消点赞成功");

                            // Reverse of case 4: clear the praise flag and subtract one from the
                            // count.
                            threadList.get(focusPosition).setIsPraise(0);
                            threadList.get(focusPosition).setPraiseNum(threadList.get(focusPosition).getPraiseNum() - 1);

                            threadAdapter.notifyDataSetChanged();

                        } else if (result2.equals("failed")) {
                            ToastManager.show(message2);
                        }
                        break;
                    case 6:
                        //添加关注
                        jo = new JSONObject(response.body());
                        String result3 = jo.getString("result");
                        String message3 = jo.getString("message");
                        if (result3.equals("success")) {
                            ToastManager.show("关注成功");

                            // Identifies the author by adminId when it is non-empty, otherwise by
                            // userId as a string. A shop post with adminId "42" keys on "42", and
                            // a user post with empty adminId and userId 7 keys on "7".
                            String nickname = "";
                            if (threadList.get(focusPosition).getAdminId() != null && !"".equals(threadList.get(focusPosition).getAdminId())) {
                                nickname = threadList.get(focusPosition).getAdminId();
                            } else {
                                nickname = threadList.get(focusPosition).getUserId() + "";
                            }

                            // Marks every loaded post by the same author as followed, not just the
                            // tapped one, by comparing the key with both userId and adminId
                            // rendered as strings.
                            for (int i = 0; i < threadList.size(); i++) {
                                if (nickname.equals(threadList.get(i).getUserId() + "") || nickname.equals(threadList.get(i).getAdminId() + "")) {
                                    threadList.get(i).setIsFollow(1);
                                }
                            }

                            threadAdapter.notifyDataSetChanged();

                        } else if (result3.equals("failed")) {
                            ToastManager.show(message3);
                        }

                        break;
                    case 7:
                        //取消关注
                        jo = new JSONObject(response.body());
                        String result4 = jo.getString("result");
                        String message4 = jo.getString("message");
                        if (result4.equals("success")) {
                            ToastManager.show("取消关注成功");

                            // Same author key as case 6, used here to clear the follow flag on all
                            // of that author's loaded posts.
                            String nickname = "";
                            if (threadList.get(focusPosition).getAdminId() != null && !"".equals(threadList.get(focusPosition).getAdminId())) {
                                nickname = threadList.get(focusPosition).getAdminId();
                            } else {
                                nickname = threadList.get(focusPosition).getUserId() + "";
                            }

                            for (int i = 0; i < threadList.size(); i++) {
                                if (nickname.equals(threadList.get(i).getUserId() + "") || nickname.equals(threadList.get(i).getAdminId() + "")) {
                                    threadList.get(i).setIsFollow(0);
                                }
                            }

                            threadAdapter.notifyDataSetChanged();

                        } else if (result4.equals("failed")) {
                            ToastManager.show(message4);
                        }

                        break;
                    case 8:
                        //圈-评分
                        jo = new JSONObject(response.body());
                        String result5 = jo.getString("result");
                        String message5 = jo.getString("message");
                        if (result5.equals("success")) {
                            ToastManager.show("评分提交成功");
                            // isScore "1" stops clickScore from opening the dialog again for this
                            // post.
                            threadList.get(focusPosition).setIsScore("1");
                            threadList.get(focusPosition).setScore(myScore);
                            // The new average must use the totals from before this vote, so it is
                            // computed before scoreNum and totalScore are bumped. For example,
                            // total 16 over 3 votes plus a 4 gives (16 + 4) / (3 + 1) = 5.
                            threadList.get(focusPosition).setAverageScore((threadList.get(focusPosition).getTotalScore() + myScore) / (threadList.get(focusPosition).getScoreNum() + 1));
                            threadList.get(focusPosition).setScoreNum(threadList.get(focusPosition).getScoreNum() + 1);
                            threadList.get(focusPosition).setTotalScore(threadList.get(focusPosition).getTotalScore() + myScore);
                            threadAdapter.notifyDataSetChanged();
                        } else if (result5.equals("failed")) {
                            ToastManager.show(message5);
                        }
                        break;
                    case 16:
                        //添加-屏蔽
                        jo = new JSONObject(response.body());
                        String result6 = jo.getString("result");
                        String message6 = jo.getString("message");
                        // Refetches from page 1 so the list is rebuilt from the server after the
                        // shield; the server's message is shown in both outcomes.
                        if (result6.equals("success")) {
                            ToastManager.show(message6);
                            page = 1;
                            getSearchData();
                        } else if (result6.equals("failed")) {
                            ToastManager.show(message6);
                        }
                        break;

                    case 3:
                        //添加关注
                        jo = new JSONObject(response.body());
                        String result7 = jo.getString("result");
                        String message7 = jo.getString("message");
                        if (result7.equals("success")) {
                            ToastManager.show("关注成功");
                            // Case 3 and case 9 serve the users tab, so they refresh userAdapter;
                            // cases 18 and 19 do the same for shops through shopAdapter.
                            userList.get(focusPosition).setIsFllow("1");
                            userAdapter.notifyDataSetChanged();

                        } else if (result7.equals("failed")) {
                            ToastManager.show(message7);
                        }

                        break;
                    case 9:
                        //取消关注
                        jo = new JSONObject(response.body());
                        String result8 = jo.getString("result");
                        String message8 = jo.getString("message");
                        if (result8.equals("success")) {
                            ToastManager.show("取消关注成功");

                            userList.get(focusPosition).setIsFllow("0");
                            userAdapter.notifyDataSetChanged();

                        } else if (result8.equals("failed")) {
                            ToastManager.show(message8);
                        }
                        break;

                    case 2:
                        // Same flow as case 1 but for users, with userListM keeping the total for
                        // load-more.
                        result = new JSONObject(response.body()).getString("result");
                        if (page == 1) {
                            userList.clear();
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (result.equals("success")) {
                            Gson gson = new Gson();
                            userListM = gson.fromJson(response.body(), UserListM.class);
                            userList.addAll(userListM.getData().getList());
                        }

                        setUserList();
                        break;
                    case 17:
                        // The shop search reply is parsed into the same UserListM type and
                        // userList as users, then shown with ShopAdapter.
                        result = new JSONObject(response.body()).getString("result");
                        if (page == 1) {
                            userList.clear();
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (result.equals("success")) {
                            Gson gson = new Gson();
                            userListM = gson.fromJson(response.body(), UserListM.class);
                            userList.addAll(userListM.getData().getList());
                        }

                        setShopList();
                        break;

                    case 18:
                        //关注
                        jo = new JSONObject(response.body());
                        result = jo.getString("result");
                        String message = jo.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("关注成功");
                            // Same row update as case 3, but the shop list is drawn by
                            // shopAdapter.
                            userList.get(focusPosition).setIsFllow("1");
                            shopAdapter.notifyDataSetChanged();

                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                        break;
                    case 19:
                        //取消关注
                        jo = new JSONObject(response.body());
                        result = jo.getString("result");
                        String message9 = jo.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("取消关注成功");

                            userList.get(focusPosition).setIsFllow("0");
                            shopAdapter.notifyDataSetChanged();

                        } else if (result.equals("failed")) {
                            ToastManager.show(message9);
                        }

                        break;

                }
            } catch (JSONException e) {
                // A reply body that is not JSON, or lacks result or message, is logged here and
                // otherwise dropped; no case catches anything else.
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(int requestCode, Response<String> response) {

        }

        @Override
        public void onFinish(int requestCode) {

        }
    };

    /**
     * Switches the screen to the post list and either refreshes the existing adapter or builds it
     * once with its row callbacks.
     */
    private void setThread() {
        search_user_result.setVisibility(View.GONE);
        search_result.setVisibility(View.VISIBLE);
        // With no rows, the ListView shows ll_empty itself; rows from earlier are not notified
        // away.
        if (threadList.size() == 0) {
            search_result.setEmptyView(ll_empty);
        } else {
            ll_empty.setVisibility(View.GONE);

            if (threadAdapter != null) {
                // Later pages and tab switches reuse one adapter, passing the current searchType
                // and the same threadList.
                threadAdapter.adapterNotify(searchType, "2", threadList);
            } else {
                threadAdapter = new ThreadAdapter(context, searchType, "2", threadList);
                // Keywords are set only here because they cannot change after initData.
                threadAdapter.setKeyWords(keywords);
                // The adapter reports taps by row position, and each handler reads threadList at
                // that position, so adapter rows and list indices must stay aligned.
                threadAdapter.setCallBack(new ThreadAdapter.ChildOnClickCallBack() {
                    @Override
                    public void clickZan(int position) {
                        // Recorded before the request so the case 4 or case 5 reply updates this
                        // row.
                        focusPosition = position;
                        if (tokenId.isEmpty()) {
                            startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Praise toggles: an already praised post (isPraise 1) is unpraised by
                            // id (code 5); otherwise a JSON body with wearerId is posted (code 4).
                            if (threadList.get(position).getIsPraise() == 1) {
                                WearApi.deletePraise(5, tokenId, threadList.get(position).getId(), callBack);
                            } else {
                                Map<String, Object> map = new HashMap<>();
                                map.put("wearerId", threadList.get(position).getId() + "");

                                JSONObject jo = new JSONObject(map);
                                WearApi.threadPraises(4, tokenId, jo, callBack);

                            }
                        }

                    }

                    @Override
                    public void clickComplaint(int position) {
                        // Only shows a confirmation toast; no request is sent.
                        ToastManager.show("举报成功");
                    }

                    @Override
                    public void clickShare(int position) {
                        // Builds the share page from the post id, uses the post content as both
                        // title and description, and takes the first picture as the thumbnail or
                        // falls back to the app logo.
                        UMWeb web = new UMWeb("http://www.share.example/html/MyWearRing/MyWearRingcomment/commentlist.html?wearid=" + threadList.get(position).getId());
                        web.setTitle(threadList.get(position).getContent());
                        web.setDescription(threadList.get(position).getContent());
                        if (threadList.get(position).getPics().size() > 0) {
                            web.setThumb(new UMImage(context, threadList.get(position).getPics().get(0).getPicUrl()));
                        } else {
                            web.setThumb(new UMImage(SearchResultActivity.this, R.mipmap.logo));
                        }

                        // Opens the share panel with three platforms; mShareListener receives the
                        // share result.
                        mShareAction = new ShareAction(SearchResultActivity.this)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                                .withMedia(web)
                                .setCallback(mShareListener);

                        mShareAction.open();
                    }

                    @Override
                    public void clickDelete(int position) {

                    }

                    @Override
                    public void clickFocus(int position) {
                        // Following needs a signed-in user, so an empty token leads to the login
                        // screen and no request is sent.
                        if (tokenId.equals("")) {

                            Intent intent = new Intent(SearchResultActivity.this.context, LoginActivity.class);
                            startActivity(intent);

                        } else {

                            Map<String, Object> map = new HashMap<>();
                            // userType 0 means an ordinary user, followed by followUserId; any
                            // other type is followed by followAdminId.
                            if (threadList.get(position).getUserType() == 0) {
                                map.put("followUserId", threadList.get(position).getUserId());
                            } else {
                                map.put("followAdminId", threadList.get(position).getAdminId());
                            }

                            JSONObject jo = new JSONObject(map);
                            focusPosition = position;
                            // The current isFollow flag decides the direction: 1 sends an unfollow
                            // (code 7), anything else a follow (code 6).
                            if (threadList.get(position).getIsFollow() == 1) {
                                WearApi.deleteFocus(7, tokenId, jo, callBack);
                            } else {
                                WearApi.addFocus(6, tokenId, jo, callBack);
                            }
                        }

                    }

                    @Override
                    public void clickHead(int position) {

                    }

                    @Override
                    public void clickShield(int position) {
                        // Exactly one of the two ids is real: a user post sends its userId with
                        // "-1" for the admin id, and a shop post sends -1 for the user id with its
                        // adminId.
                        if (threadList.get(position).getUserType() == 0) {//用户
                            WearApi.shield(16, tokenId, threadList.get(position).getUserId(),
                                    "-1", callBack);
                        } else {//商家
                            WearApi.shield(16, tokenId,
                                    -1,
                                    threadList.get(position).getAdminId(),
                                    callBack);
                        }
                    }

                    @Override
                    public void clickScore(int position) {

                    }

                    @Override
                    public void clickScore(int position, String score) {
                        focusPosition = position;
                        // score must be a decimal integer string; anything else makes parseInt
                        // throw NumberFormatException.
                        myScore = Integer.parseInt(score);
                        if (tokenId.isEmpty()) {
                            startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Posts already scored (isScore "1") do not open the dialog, so each
                            // post is scored at most once from this screen.
                            if (!threadList.get(position).getIsScore().equals("1")) {
                                confirmDialog(position);
                            }
                        }
                    }
                });
                search_result.setAdapter(threadAdapter);
            }
        }
    }

    /**
     * 评分二次确认弹框
     */
    private void confirmDialog(final int position) {
        // Asks for confirmation before the score is sent; the request goes out only from the sure
        // button.
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        // show() runs the dialog's own setup, which installs the alert layout; the window content
        // is replaced only afterwards, so pop_user is not overwritten.
        dialog.show();

        if (dialog.getWindow() == null) {
            return;
        }

        dialog.getWindow().setContentView(R.layout.pop_user);

        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        Button btn_cancle = dialog.findViewById(R.id.btn_cancle);
        Button btn_sure = dialog.findViewById(R.id.btn_sure);

        // If the custom layout lacks any of these views, the dialog stays open without handlers.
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
                // Sends the post id and myScore as strings under code 8; the reply handler updates
                // the row at focusPosition, which clickScore set.
                Map<String, Object> map = new HashMap<>();
                map.put("wearerId", threadList.get(position).getId() + "");
                map.put("score", myScore + "");
                JSONObject jo = new JSONObject(map);
                WearApi.threadScore(8, tokenId, jo, callBack);
                dialog.dismiss();
            }
        });

    }

    /**
     * Users and shops share search_user_result and userList. This shows them through UserAdapter,
     * which is built on first use and attached whenever the users tab is shown.
     */
    private void setUserList() {
        search_result.setVisibility(View.GONE);
        search_user_result.setVisibility(View.VISIBLE);
        if (userList.size() == 0) {
            search_user_result.setEmptyView(ll_empty);
        } else {
            ll_empty.setVisibility(View.GONE);
            if (userAdapter == null) {
                userAdapter = new UserAdapter();
            }
            // Setting the adapter again would reset the list's scroll position, so an already
            // attached adapter is only notified.
            if (search_user_result.getAdapter() == userAdapter) {
                userAdapter.notifyDataSetChanged();
            } else {
                search_user_result.setAdapter(userAdapter);
            }
        }
    }

    /**
     * Same as setUserList but for shops, through ShopAdapter.
     */
    private void setShopList() {
        // Users and shops share one ListView, so switching tabs swaps which adapter is attached.
        search_result.setVisibility(View.GONE);
        search_user_result.setVisibility(View.VISIBLE);
        if (userList.size() == 0) {
            search_user_result.setEmptyView(ll_empty);
        } else {
            ll_empty.setVisibility(View.GONE);
            if (shopAdapter == null) {
                shopAdapter = new ShopAdapter();
            }
            // Same attach-or-notify rule as setUserList.
            if (search_user_result.getAdapter() == shopAdapter) {
                shopAdapter.notifyDataSetChanged();
            } else {
                search_user_result.setAdapter(shopAdapter);
            }
        }
    }

    /**
     * Draws userList as user rows; a follow tap sends code 9 or 3, and a head tap opens the user's
     * profile.
     */
    private class UserAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return userList.size();
        }

        @Override
        public Object getItem(int i) {
            return userList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the id; rows have no stable ids across reloads.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Holder pattern: child views are looked up once per inflated row and reused through
            // the view tag.
            UserHolder holder = null;
            if (view == null) {
                // Inflated without a parent, so the ListView supplies the layout params.
                view = LayoutInflater.from(context).inflate(R.layout.search_user_item, null);

                holder = new UserHolder();
                holder.user_head = view.findViewById(R.id.user_head);
                holder.user_type = view.findViewById(R.id.user_type);
                holder.user_name = view.findViewById(R.id.user_name);
                holder.user_level = view.findViewById(R.id.user_level);
                holder.focus_btn = view.findViewById(R.id.focus_btn);

                view.setTag(holder);
            } else {
                holder = (UserHolder) view.getTag();
            }

            textSpannedBuilder = new SpannableStringBuilder();

            // Loads the user's picture through GlideLoadUtils, with morentouxiang as the fallback
            // image.
            GlideLoadUtils.getInstance().glideLoad(context, userList.get(position).getPicture(), holder.user_head, R.mipmap.morentouxiang);
            // WordUtil.matcherSearchTitle turns the nickname and the search keywords into a
            // SpannableString styled with circle_select.
            SpannableString nameTag = WordUtil.matcherSearchTitle(context, R.color.circle_select, userList.get(position).getNickname(), keywords);
            holder.user_name.setText(textSpannedBuilder.append(nameTag));

            // isFllow "1" means already followed; any other value, including null, shows the
            // follow icon.
            if ("1".equals(userList.get(position).getIsFllow())) {
                holder.focus_btn.setImageResource(R.mipmap.focused);
            } else {
                holder.focus_btn.setImageResource(R.mipmap.icon_guanzhu);
            }

            // Listeners are set again on every call because a recycled row may now show a
            // different position.
            holder.user_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the profile screen with the user id passed as a string extra.
                    Intent intent = new Intent(context, UserCenterActivity2.class);
                    intent.putExtra("userId", userList.get(position).getId() + "");
                    startActivity(intent);
                }
            });

            holder.focus_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tokenId.equals("")) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        // Users are followed by followUserId, unlike shops, which use
                        // followAdminId.
                        map.put("followUserId", userList.get(position).getId());

                        JSONObject jo = new JSONObject(map);
                        // Stored before the request so the case 3 or case 9 reply flips this row's
                        // flag.
                        focusPosition = position;
                        if ("1".equals(userList.get(position).getIsFllow())) {
                            WearApi.deleteFocus(9, tokenId, jo, callBack);
                        } else {
                            WearApi.addFocus(3, tokenId, jo, callBack);
                        }
                    }

                }
            });
            return view;
        }

        class UserHolder {
            private RoundImageView user_head;
            private ImageView user_type;
            private TextView user_name;
            private ImageView user_level;
            private ImageView focus_btn;
        }
    }

    /**
     * Same row layout and flow as UserAdapter, but it shows shop logo and name, opens
     * ShopActivity, and follows by followAdminId under codes 18 and 19.
     */
    private class ShopAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return userList.size();
        }

        @Override
        public Object getItem(int i) {
            return userList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            UserHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.search_user_item, null);

                holder = new UserHolder();
                holder.user_head = view.findViewById(R.id.user_head);
                holder.user_type = view.findViewById(R.id.user_type);
                holder.user_name = view.findViewById(R.id.user_name);
                holder.user_level = view.findViewById(R.id.user_level);
                holder.focus_btn = view.findViewById(R.id.focus_btn);

                view.setTag(holder);
            } else {
                holder = (UserHolder) view.getTag();
            }

            textSpannedBuilder = new SpannableStringBuilder();

            // Shop rows take the logo and shop name rather than the picture and nickname.
            GlideLoadUtils.getInstance().glideLoad(context, userList.get(position).getShopLogo(), holder.user_head, R.mipmap.morentouxiang);
            SpannableString nameTag = WordUtil.matcherSearchTitle(context, R.color.circle_select, userList.get(position).getShopName(), keywords);
            holder.user_name.setText(textSpannedBuilder.append(nameTag));

            if ("1".equals(userList.get(position).getIsFllow())) {
                holder.focus_btn.setImageResource(R.mipmap.focused);
            } else {
                holder.focus_btn.setImageResource(R.mipmap.icon_guanzhu);
            }

            holder.user_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ShopActivity.class);
                    // The shop screen receives the row id as a string under "shopId".
                    intent.putExtra("shopId", userList.get(position).getId() + "");
                    startActivity(intent);
                }
            });

            holder.focus_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tokenId.equals("")) {

                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);

                    } else {

                        Map<String, Object> map = new HashMap<>();
                        // A shop's id is sent as followAdminId, the same key posts use for shop
                        // authors.
                        map.put("followAdminId", userList.get(position).getId());

                        JSONObject jo = new JSONObject(map);
                        focusPosition = position;
                        if ("1".equals(userList.get(position).getIsFllow())) {
                            // Codes 19 and 18 route the reply to the cases that refresh
                            // shopAdapter rather than userAdapter.
                            WearApi.deleteFocus(19, tokenId, jo, callBack);
                        } else {
                            WearApi.addFocus(18, tokenId, jo, callBack);
                        }
                    }


                }
            });
            return view;
        }

        /**
         * Separate from UserAdapter's holder; each adapter casts tags only to its own holder type.
         */
        class UserHolder {
            private RoundImageView user_head;
            private ImageView user_type;
            private TextView user_name;
            private ImageView user_level;
            private ImageView focus_btn;
        }
    }
}
