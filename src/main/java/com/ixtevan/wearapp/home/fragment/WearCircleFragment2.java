/*
 * Shows a paged feed of threads with three feed tabs (followed, recommended, same-city) and two
 * sort modes, and lets the user praise, follow, score, shield and share single threads. Every
 * network call goes through WearApi with a numeric request code and the one shared callBack, whose
 * onSuccess switches on that code to change threadBeanList in place and refresh the adapter. Tab
 * and sort taps, pull-to-refresh, load-more and a return from posting all reset or advance page
 * and then call getThreadDada, which picks the endpoint from threadType. Feed responses end in
 * setThreadList, which toggles the empty state and creates the adapter the first time. Item
 * actions record focusPosition before their request so the matching response knows which row to
 * change.
 */
package com.ixtevan.wearapp.home.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.ixtevan.wearapp.App;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseFragment;
import com.ixtevan.wearapp.home.CircleSearchActivity;
import com.ixtevan.wearapp.home.ReleaseActivity;
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.home.adapter.ThreadAdapter;
import com.ixtevan.wearapp.home.bean.Thread;
import com.ixtevan.wearapp.home.bean.ThreadM;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.user.userCenter.UserCenterActivity2;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.utils.ShareListener;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.utils.UIThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WearCircleFragment2 extends BaseFragment implements FragmentBackHandler {
    @BindView(R.id.everyday_btn)
    TextView everydayBtn;
    @BindView(R.id.recommend_tv)
    TextView recommend_tv;
    @BindView(R.id.recommend_flag)
    TextView recommend_flag;
    @BindView(R.id.fashion_btn)
    TextView fashionBtn;
    @BindView(R.id.search_btn)
    ImageView search_btn;

    @BindView(R.id.thread_lv)
    ListView thread_lv;
    private SpannableStringBuilder textSpannedBuilder;
    private ThreadAdapter threadAdapter;
    private ShareAction mShareAction;
    /**
     * Created in createView and attached as the result callback of every share sheet opened from
     * clickShare.
     */
    private UMShareListener mShareListener;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View view;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * An empty string means no logged-in user; actions that need a session test for emptiness and
     * open LoginActivity instead. It is read in initViews, onResume and clickScore.
     */
    private String tokenId = "";
    private String userId = "";
    /**
     * Holds "1" for daily or "0" for fashion, compared against EVERDAY_SORT and FASHION_SORT and
     * sent with every feed request.
     */
    private String threadSort = "1";
    private String FASHION_SORT = "0";
    private String EVERDAY_SORT = "1";
    /**
     * Holds "1" followed, "2" recommended or "3" city; it chooses the endpoint in getThreadDada
     * and the placeholder image in setThreadList.
     */
    private String threadType = "2";
    private String FOCUS_THREAD = "1";
    private String RECOMMEND_THREAD = "2";
    private String CITY_THREAD = "3";
    /**
     * page is 1-based: 1 makes the feed response replace the list, higher values append. pageSize
     * is used both in requests and in the load-more page count.
     */
    private int page = 1, pageSize = 10;
    /**
     * The most recent successful feed response, replaced on each success; getThreadDada reads its
     * first thread as the anchor for pages after 1 and onLoadMore reads its total.
     */
    private ThreadM threadM;
    /**
     * Rows accumulated across pages; it is handed to the adapter and changed in place by every
     * response case before the adapter is notified.
     */
    private List<Thread> threadBeanList = new ArrayList<>();
    private PopupWindow mPopWindow;
    /**
     * Score picked in clickScore; confirmDialog sends it and case 8 adds it into the row's totals.
     */
    private int myScore = 0;
    /**
     * Set by clickZan, clickFocus and clickScore; the response cases read it when the reply
     * arrives rather than keeping a copy per request.
     */
    private int focusPosition;//关注接口 点赞的情况
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.focus_lay)
    LinearLayout focus_lay;
    @BindView(R.id.focus_tv)
    TextView focus_tv;
    @BindView(R.id.focus_flag)
    TextView focus_flag;
    @BindView(R.id.recommend_lay)
    LinearLayout recommend_lay;
    @BindView(R.id.city_lay)
    LinearLayout city_lay;
    @BindView(R.id.city_tv)
    TextView city_tv;
    @BindView(R.id.city_flag)
    TextView city_flag;
    @BindView(R.id.send_thread)
    ImageView send_thread;
    /**
     * Every WearApi call in this class passes this one object; onSuccess dispatches on the code
     * given at call time: 1 feed, 2 follow, 3 praise, 4 unfollow, 7 unpraise, 8 score, 9 shield.
     * onFail and onFinish do nothing.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onFail(int requestCode, Response<String> response) {
        }

        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            // Each case parses the body with JSONObject; getString throws JSONException for a
            // missing key, so in the cases that also read "message" a reply without that key is
            // skipped entirely, even on success, and only a stack trace is printed.
            switch (requestCode) {
                case 1://朋友圈 获取
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        // Clearing on page 1 makes refresh and tab or sort changes replace the
                        // list; it happens before the result check, so a failed first page ends in
                        // the empty state.
                        if (page == 1) {
                            threadBeanList.clear();
                        }
                        // The bound view is null after onDestroyView unbinds; both finish calls
                        // are made so whichever spinner started the request stops.
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (result.equals("success")) {
                            Gson gson = new Gson();
                            // The whole body is parsed again with Gson into threadM before
                            // appending, so the next page's anchor comes from this response.
                            threadM = gson.fromJson(response.body(), ThreadM.class);
                            threadBeanList.addAll(threadM.getData().getList());
                        }
                        // Runs whatever the result was, so the empty state and adapter always
                        // reflect the current list.
                        setThreadList();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2://关注
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("关注成功");
                            // The followed author is identified by adminId when it is non-empty,
                            // otherwise by userId as text.
                            String id = "";
                            if (threadBeanList.get(focusPosition).getAdminId() != null && !"".equals(threadBeanList.get(focusPosition).getAdminId())) {
                                id = threadBeanList.get(focusPosition).getAdminId();
                            } else {
                                id = threadBeanList.get(focusPosition).getUserId() + "";
                            }
                            // Every row whose userId or adminId text equals that id is marked, so
                            // if three loaded posts share one author all three show as followed
                            // after one tap.
                            for (int index = 0; index < threadBeanList.size(); index++) {
                                if (id.equals(threadBeanList.get(index).getUserId() + "") || id.equals(threadBeanList.get(index).getAdminId() + "")) {
                                    threadBeanList.get(index).setIsFollow(1);
                                }
                            }
                            threadAdapter.notifyDataSetChanged();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3://点赞
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("点赞成功");
                            // Updated locally without refetching: the flag is set and the count
                            // goes up by one, e.g. 5 becomes 6.
                            threadBeanList.get(focusPosition).setIsPraise(1);
                            threadBeanList.get(focusPosition).setPraiseNum(threadBeanList.get(focusPosition).getPraiseNum() + 1);
                            threadAdapter.notifyDataSetChanged();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4://取消关注
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("取消关注成功");
                            String id = "";
                            if (threadBeanList.get(focusPosition).getAdminId() != null && !"".equals(threadBeanList.get(focusPosition).getAdminId())) {
                                id = threadBeanList.get(focusPosition).getAdminId();
                            } else {
                                id = threadBeanList.get(focusPosition).getUserId() + "";
                            }
                            // Same author matching as the follow case, clearing the flag on every
                            // row of that author.
                            for (int index = 0; index < threadBeanList.size(); index++) {
                                if (id.equals(threadBeanList.get(index).getUserId() + "") || id.equals(threadBeanList.get(index).getAdminId() + "")) {
                                    threadBeanList.get(index).setIsFollow(0);
                                }
                            }
                            threadAdapter.notifyDataSetChanged();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 7://取消点赞
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("取消点赞成功");
                            threadBeanList.get(focusPosition).setIsPraise(0);
                            // Mirror of the praise case: flag cleared and count lowered by one,
                            // e.g. 6 becomes 5.
                            threadBeanList.get(focusPosition).setPraiseNum(threadBeanList.get(focusPosition).getPraiseNum() - 1);
                            threadAdapter.notifyDataSetChanged();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 8://评分
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("评分提交成功");
                            // Stored as the string "1", the value clickScore checks to block
                            // scoring a thread twice.
                            threadBeanList.get(focusPosition).setIsScore("1");
                            threadBeanList.get(focusPosition).setScore(myScore);
                            // The average must be computed before scoreNum and totalScore are
                            // raised. Example: totalScore 12, scoreNum 3, myScore 4 gives
                            // (12+4)/(3+1) = 4, then scoreNum becomes 4 and totalScore 16; raising
                            // them first would count the new score twice.
                            threadBeanList.get(focusPosition).setAverageScore((threadBeanList.get(focusPosition).getTotalScore() + myScore) / (threadBeanList.get(focusPosition).getScoreNum() + 1));
                            threadBeanList.get(focusPosition).setScoreNum(threadBeanList.get(focusPosition).getScoreNum() + 1);
                            threadBeanList.get(focusPosition).setTotalScore(threadBeanList.get(focusPosition).getTotalScore() + myScore);
                            threadAdapter.notifyDataSetChanged();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 9://屏蔽
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            // A shield changes which rows the server returns, so the feed is
                            // refetched from page 1 rather than filtered locally.
                            ToastManager.show(message);
                            page = 1;
                            getThreadDada();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }


        }

        @Override
        public void onFinish(int requestCode) {
        }
    };

    private void confirmDialog(int position) {
        // The dialog is shown first so its window exists, then the window's content is replaced
        // with the pop_user layout.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.pop_user);
        TextView dialog_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        Button btn_cancle = (Button) dialog.findViewById(R.id.btn_cancle);
        Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
        // Listeners are attached only when all three views are found in the replaced layout.
        if (null != dialog_msg && null != btn_cancle && null != btn_sure) {
            dialog_msg.setText("是否提交评分？");
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the thread id as wearerId with myScore; the reply is handled by case 8
                    // against focusPosition, which clickScore set to the same position.
                    Map<String, String> map = new HashMap<>();
                    map.put("wearerId", threadBeanList.get(position).getId() + "");
                    map.put("score", myScore + "");
                    JSONObject jsonObject = new JSONObject(map);
                    WearApi.threadScore(8, tokenId, jsonObject, callBack);
                    dialog.dismiss();
                }
            });
        }


    }


    /*
     * 0：时尚  / 1：日常 
     * 1：关注 / 2:推荐 / 3:同城 
     */
    private void getThreadDada() {
        // Each branch passes request code 1 so the reply lands in the feed case; page 1 sends
        // anchor -1, later pages send the id of the first thread in threadM.
        Log.e("tokenId", "--" + this.tokenId);
        if (FOCUS_THREAD.equals(threadType)) {
            //取第page-1页的第一个值判断
            if (page == 1) {
                WearApi.getFocusThread(1, tokenId, -1, pageSize, page, threadSort, callBack);
            } else {
                // For pages after 1, threadM is set by an earlier successful load; the request is
                // skipped when that first element is null.
                if (threadM.getData().getList().get(0) == null)
                    return;
                WearApi.getFocusThread(1, tokenId, threadM.getData().getList().get(0).getId(), pageSize, page, threadSort, callBack);
            }
        } else if (RECOMMEND_THREAD.equals(threadType)) {
            if (page == 1) {
                WearApi.getRecommendThread(1, tokenId, -1, pageSize, page, threadSort, callBack);
            } else {
                if (threadM.getData().getList().get(0) == null)
                    return;
                WearApi.getRecommendThread(1, tokenId, threadM.getData().getList().get(0).getId(), pageSize, page, threadSort, callBack);
            }
        } else if (CITY_THREAD.equals(threadType)) {
            // The city feed needs stored coordinates: an empty latitude or longitude skips the
            // request, otherwise both are parsed with Double.parseDouble and must be numeric text.
            if (latitude.equals("") || longitude.equals(""))
                return;
            if (page == 1) {
                WearApi.getCityThread(1, tokenId, -1, pageSize, page, Double.parseDouble(latitude), Double.parseDouble(longitude), threadSort, callBack);
            } else {
                if (threadM.getData().getList().get(0) == null)
                    return;
                WearApi.getCityThread(1, tokenId, threadM.getData().getList().get(0).getId(), pageSize, page, Double.parseDouble(latitude), Double.parseDouble(longitude), threadSort, callBack);
            }
        } else {
            // Any other threadType value falls back to the recommended endpoint.
            if (page == 1) {
                WearApi.getRecommendThread(1, tokenId, -1, pageSize, page, threadSort, callBack);
            } else {
                if (threadM.getData().getList().get(0) == null)
                    return;
                WearApi.getRecommendThread(1, tokenId, threadM.getData().getList().get(0).getId(), pageSize, page, threadSort, callBack);
            }
        }
    }


    /**
     * True for 1000 ms after a first back press; a second press in that window exits.
     */
    private boolean isDoubleClick = false;

    @Override
    public boolean onBackPressed() {
        if (isDoubleClick) {
            App.getInstance().exit(2);
        } else {
            ToastManager.show("再次点击一次退出程序");
            isDoubleClick = true;
            UIThread.getInstance().postDelay(new Runnable() {
                @Override
                public void run() {
                    isDoubleClick = false;
                }
            }, 1000);
        }
        return true;
    }

    /**
     * Handle from ButterKnife.bind in onCreateView, released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Coordinates as stored text, read in initViews from the current_latitude and
     * current_longitude keys; only the city feed uses them.
     */
    String latitude;
    String longitude;

    /**
     * Resets all three tab labels to dimgrey and their indicators to the translate colour; callers
     * then colour the chosen tab, so only one tab is highlighted.
     */
    private void initLayout() {
        focus_tv.setTextColor(getResources().getColor(R.color.dimgrey));
        focus_flag.setBackgroundColor(getResources().getColor(R.color.translate));
        recommend_tv.setTextColor(getResources().getColor(R.color.dimgrey));
        recommend_flag.setBackgroundColor(getResources().getColor(R.color.translate));
        city_tv.setTextColor(getResources().getColor(R.color.dimgrey));
        city_flag.setBackgroundColor(getResources().getColor(R.color.translate));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_wear_circle2, container, false);
        layoutParams = new LinearLayout.LayoutParams(NumberUtils.dp2px(getActivity(), 15), NumberUtils.dp2px(getActivity(), 20));
        layoutParams.setMargins(NumberUtils.dp2px(getActivity(), 3), 0, 0, 0);
        // Kept for clickShare, which attaches it to each share sheet.
        mShareListener = new ShareListener(getActivity());
        return view;
    }

    @Override
    protected void initViews() {
        // Session and location are read once here; tokenId is also read again in onResume and
        // clickScore.
        tokenId = StorageUtil.getTokenId(getActivity());
        userId = StorageUtil.getUserId(getActivity());
        longitude = StorageUtil.getValue(getActivity(), "current_longitude");
        latitude = StorageUtil.getValue(getActivity(), "current_latitude");
        // Initial state is recommended plus daily, matching the highlighted controls set below;
        // they must agree because onViewClicked skips reloading when the tapped value equals the
        // current one.
        threadType = RECOMMEND_THREAD;
        threadSort = EVERDAY_SORT;
        everydayBtn.setBackgroundResource(R.drawable.circle_left_selected);
        fashionBtn.setBackgroundResource(R.drawable.circle_right_select);
        recommend_tv.setTextColor(getResources().getColor(R.color.common_red));
        recommend_flag.setBackgroundColor(getResources().getColor(R.color.common_red));
        // Pull-to-refresh restarts at page 1, so the feed case clears the list before appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getThreadDada();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with total 25 and pageSize 10: totalPage 2, remainder 5, so loading
                // continues while page is at most 2, fetching pages 2 and 3, and the next pull
                // reports no more data. With total 20 the remainder is 0, so it loads only while
                // page is below 2.
                if (null != threadM && null != threadM.getData()) {
                    int totalPage = threadM.getData().getTotal() / pageSize;
                    int remainder = threadM.getData().getTotal() % pageSize;
                    if (remainder > 0 && remainder < pageSize) {
                        if (page <= totalPage) {
                            page++;
                            getThreadDada();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        if (page < totalPage) {
                            page++;
                            getThreadDada();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }


                } else {
                    // With no response loaded yet, the library's finishLoadMore(delayed, success,
                    // noMoreData) ends the load after 3000 ms and marks no more data.
                    refreshLayout.finishLoadMore(3000, true, true);
                }
            }
        });
        // First feed load once views and listeners are ready.
        getThreadDada();
    }

    private void setThreadList() {
        // An empty list hides the list view and shows the tab's placeholder resource:
        // empty_guanzhu for followed, no_dynastic for recommended and city.
        if (FOCUS_THREAD.equals(threadType) && threadBeanList.size() == 0) {
            flEmpty.setVisibility(View.VISIBLE);
            thread_lv.setVisibility(View.GONE);
            GlideLoadUtils.getInstance().loadImageCrop(getActivity(), "", ivEmpty, R.mipmap.empty_guanzhu);
        } else if ((RECOMMEND_THREAD.equals(threadType) || CITY_THREAD.equals(threadType)) && threadBeanList.size() == 0) {
            flEmpty.setVisibility(View.VISIBLE);
            thread_lv.setVisibility(View.GONE);
            GlideLoadUtils.getInstance().loadImageCrop(getActivity(), "", ivEmpty, R.mipmap.no_dynastic);
        } else {
            flEmpty.setVisibility(View.GONE);
            thread_lv.setVisibility(View.VISIBLE);
            // The adapter is built once with the sort and type current at that moment; later calls
            // pass the current values through adapterNotify so the same adapter serves any tab.
            if (threadAdapter == null) {
                threadAdapter = new ThreadAdapter(getActivity(), threadSort, threadType, threadBeanList);
                threadAdapter.setCallBack(new ThreadAdapter.ChildOnClickCallBack() {
                    @Override
                    public void clickZan(int position) {
                        // Set before the login check so the praise reply updates this row.
                        focusPosition = position;
                        if (tokenId.isEmpty()) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            // Toggles on isPraise: 1 sends a delete with code 7, anything else
                            // posts the thread id as wearerId with code 3.
                            if (threadBeanList.get(position).getIsPraise() == 1) {
                                WearApi.deletePraise(7, tokenId, threadBeanList.get(position).getId(), callBack);
                            } else {
                                Map<String, String> map = new HashMap<>();
                                map.put("wearerId", threadBeanList.get(position).getId() + "");
                                JSONObject jsonObject = new JSONObject(map);
                                WearApi.threadPraises(3, tokenId, jsonObject, callBack);
                            }
                        }

                    }

                    @Override
                    public void clickFocus(int position) {

                        if (tokenId.equals("")) {
                            Intent intent_login = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent_login);
                        } else {
                            // The body key depends on userType: 0 sends followUserId, any other
                            // value sends followAdminId; isFollow 1 picks unfollow (code 4),
                            // otherwise follow (code 2).
                            Map<String, Object> map = new HashMap<>();
                            if (threadBeanList.get(position).getUserType() == 0) {
                                map.put("followUserId", threadBeanList.get(position).getUserId());
                            } else {
                                map.put("followAdminId", threadBeanList.get(position).getAdminId());
                            }
                            JSONObject jsonObject = new JSONObject(map);
                            if (threadBeanList.get(position).getIsFollow() == 1) {
                                //已关注
                                focusPosition = position;
                                WearApi.deleteFocus(4, tokenId, jsonObject, callBack);
                            } else {
                                focusPosition = position;
                                WearApi.addFocus(2, tokenId, jsonObject, callBack);
                            }

                        }


                    }

                    @Override
                    public void clickComplaint(int position) {
                        // Shows a toast only; no request is made.
                        ToastManager.show("举报成功");
                    }

                    @Override
                    public void clickHead(int position) {
                        Intent intent_user;
                        // userType 1 opens the shop screen with adminId as shopId; 0 and any other
                        // value open the user center with userId.
                        if (threadBeanList.get(position).getUserType() == 0) {
                            intent_user = new Intent(getActivity(), UserCenterActivity2.class);
                            intent_user.putExtra("userId", threadBeanList.get(position).getUserId() + "");
                        } else if (threadBeanList.get(position).getUserType() == 1) {
                            intent_user = new Intent(getActivity(), ShopActivity.class);
                            intent_user.putExtra("shopId", threadBeanList.get(position).getAdminId() + "");
                        } else {
                            intent_user = new Intent(getActivity(), UserCenterActivity2.class);
                            intent_user.putExtra("userId", threadBeanList.get(position).getUserId() + "");
                        }
                        startActivity(intent_user);
                    }

                    @Override
                    public void clickScore(int position, String score) {
                        focusPosition = position;
                        // score must be decimal integer text, since Integer.parseInt throws
                        // NumberFormatException otherwise; the token is read again so a login
                        // since the last resume counts.
                        myScore = Integer.parseInt(score);
                        tokenId = StorageUtil.getTokenId(getActivity());
                        if (tokenId.isEmpty()) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            // The confirm dialog opens only when the thread is not already scored
                            // by this user.
                            if (!threadBeanList.get(position).getIsScore().equals("1"))
                                confirmDialog(position);
                        }

                    }

                    @Override
                    public void clickScore(int position) {

                    }

                    @Override
                    public void clickShield(int position) {
                        // Shields by author: userType 0 sends the userId with "-1" for the admin,
                        // others send -1 for the user with the adminId; the reply is code 9.
                        if (threadBeanList.get(position).getUserType() == 0) {
                            WearApi.shield(9, tokenId, threadBeanList.get(position).getUserId(), "-1", callBack);
                        } else {
                            WearApi.shield(9, tokenId, -1, threadBeanList.get(position).getAdminId(), callBack);
                        }

                    }

                    @Override
                    public void clickDelete(int position) {

                    }

                    @Override
                    public void clickShare(int position) {
                        // The shared page is keyed by the thread id; title and description both
                        // use the thread content, and the thumbnail is the first picture or the
                        // app logo when there are none.
                        UMWeb web = new UMWeb("http://www.wear-share.example/share/html/MyWearRing/MyWearRingcomment/commentlist.html?wearid=" + threadBeanList.get(position).getId());
                        web.setTitle(threadBeanList.get(position).getContent());
                        web.setDescription(threadBeanList.get(position).getContent());
                        if (threadBeanList.get(position).getPics().size() > 0) {
                            web.setThumb(new UMImage(getActivity(), threadBeanList.get(position).getPics().get(0).getPicUrl()));
                        } else {
                            web.setThumb(new UMImage(getActivity(), R.mipmap.logo));
                        }
                        // Offers three share targets; share results go to mShareListener.
                        mShareAction = new ShareAction(getActivity())
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                                .withMedia(web)
                                .setCallback(mShareListener);
                        mShareAction.open();
                    }
                });
                thread_lv.setAdapter(threadAdapter);
            } else {
                threadAdapter.adapterNotify(threadSort, threadType, threadBeanList);
                // On page 1 the list jumps to the first row so a new tab or sort starts at the
                // top; appended pages keep the scroll position.
                if (threadBeanList.size() > 0 && page == 1) {
                    thread_lv.setSelection(0);
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view, then ButterKnife binds the @BindView fields and the
        // @OnClick handler to it; the handle is kept for unbinding.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views, which is why the feed callback checks refreshLayout
        // for null.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult calls in showPostPop; result code 1
        // reloads the first page so a new post appears.
        if (requestCode == 1 && resultCode == 1) {
            page = 1;
            getThreadDada();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again so a login finished in another screen takes effect on return.
        tokenId = StorageUtil.getTokenId(getActivity());
    }

    private void showPostPop(View view) {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.post_pop_lay, null);
        mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The background drawable together with outside touch lets a tap outside the popup close
        // it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(popupView);
        // measure(0, 0) passes unspecified specs, so the content reports its natural size before
        // the popup is placed.
        popupView.measure(0, 0);
        int popupHeight = popupView.getMeasuredHeight();
        int popupWidth = popupView.getMeasuredWidth();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Example: anchor at (500, 1600) and popup 200x300 gives (400, 1300), placing the popup's
        // bottom at the anchor's top, centred on the anchor's left edge.
        mPopWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - popupWidth / 2, location[1] - popupHeight);
        TextView fashion_post = (TextView) popupView.findViewById(R.id.fashion_post);
        TextView day_post = (TextView) popupView.findViewById(R.id.day_post);

        fashion_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                if (tokenId.isEmpty()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), ReleaseActivity.class);
                    // Type "0" matches the FASHION_SORT value and "1" in the daily button matches
                    // EVERDAY_SORT; request code 1 routes the result to onActivityResult.
                    intent.putExtra("type", "0");
                    startActivityForResult(intent, 1);
                }
            }
        });

        day_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                if (tokenId.isEmpty()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), ReleaseActivity.class);
                    intent.putExtra("type", "1");
                    startActivityForResult(intent, 1);
                }
            }
        });

    }

    @OnClick({R.id.focus_lay, R.id.recommend_lay, R.id.city_lay, R.id.search_btn, R.id.everyday_btn, R.id.fashion_btn, R.id.send_thread})
    public void onViewClicked(View view) {
        Intent intent;
        // Tab and sort taps change state, reset page and fall through to the shared reload at the
        // end; tapping the active tab or sort returns without reloading. Search and post return
        // before the reload.
        switch (view.getId()) {
            case R.id.focus_lay:
                // The followed tab needs a session, so without a token it opens login and keeps
                // the current tab.
                if ("".equals(tokenId)) {
                    //没有登陆
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    if (!FOCUS_THREAD.equals(threadType)) {
                        threadType = FOCUS_THREAD;
                        initLayout();
                        focus_tv.setTextColor(getResources().getColor(R.color.common_red));
                        focus_flag.setBackgroundColor(getResources().getColor(R.color.common_red));
                        page = 1;
                        if (null != refreshLayout) {
                            // Clearing the no-more-data flag is needed because the previous feed
                            // may have ended with finishLoadMoreWithNoMoreData, which would block
                            // load-more in the new one.
                            refreshLayout.setNoMoreData(false);
                        }
                    } else {
                        return;
                    }
                }
                break;
            case R.id.recommend_lay:
                if (!RECOMMEND_THREAD.equals(threadType)) {
                    threadType = RECOMMEND_THREAD;
                    initLayout();
                    recommend_tv.setTextColor(getResources().getColor(R.color.common_red));
                    recommend_flag.setBackgroundColor(getResources().getColor(R.color.common_red));
                    page = 1;
                    if (null != refreshLayout) {
                        refreshLayout.setNoMoreData(false);
                    }
                } else {
                    return;
                }
                break;
            case R.id.city_lay:
                if (!CITY_THREAD.equals(threadType)) {
                    threadType = CITY_THREAD;
                    initLayout();
                    city_tv.setTextColor(getResources().getColor(R.color.common_red));
                    city_flag.setBackgroundColor(getResources().getColor(R.color.common_red));
                    page = 1;
                    if (null != refreshLayout) {
                        refreshLayout.setNoMoreData(false);
                    }
                } else {
                    return;
                }
                break;
            case R.id.everyday_btn:
                if (!threadSort.equals(EVERDAY_SORT)) {
                    threadSort = EVERDAY_SORT;
                    // The two segment buttons swap selected backgrounds and text colours so only
                    // the active sort looks selected.
                    everydayBtn.setBackgroundResource(R.drawable.circle_left_selected);
                    everydayBtn.setTextColor(getResources().getColor(R.color.white));
                    fashionBtn.setBackgroundResource(R.drawable.circle_right_select);
                    fashionBtn.setTextColor(getResources().getColor(R.color.common_red));
                    page = 1;
                    if (null != refreshLayout) {
                        refreshLayout.setNoMoreData(false);
                    }
                } else {
                    return;
                }
                break;
            case R.id.fashion_btn:
                if (!threadSort.equals(FASHION_SORT)) {
                    threadSort = FASHION_SORT;
                    everydayBtn.setBackgroundResource(R.drawable.circle_left_select);
                    everydayBtn.setTextColor(getResources().getColor(R.color.common_red));
                    fashionBtn.setBackgroundResource(R.drawable.circle_right_selected);
                    fashionBtn.setTextColor(getResources().getColor(R.color.white));
                    page = 1;
                    if (null != refreshLayout) {
                        refreshLayout.setNoMoreData(false);
                    }
                } else {
                    return;
                }
                break;
            case R.id.search_btn:
                intent = new Intent(getActivity(), CircleSearchActivity.class);
                startActivity(intent);
                return;
            case R.id.send_thread:
                showPostPop(send_thread);
                return;
            default:
                return;
        }
        // Single reload point reached only after a tab or sort actually changed.
        getThreadDada();
    }
}
