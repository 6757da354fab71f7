/*
 * Shows the signed-in user's own profile: a header of stats from a user-info request and, below
 * it, a paged list that switches between two thread tabs and a comment tab. initData reads the
 * token, sets up the fading title bar and the refresh and load-more listeners, then requests the
 * user info and the first page for showTag "0". Tab taps change showTag, reset page and the
 * highlights, and call getThreadData. Every response goes to the shared callBack, which branches
 * on the request code, fills threadList or commentList, and calls setThread or setComments to
 * create each adapter once and later only refresh it. page, showTag, focusPosition and myScore are
 * written before a request and read again when its response arrives.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.home.adapter.ThreadAdapter;
import com.ixtevan.wearapp.home.bean.CommentsM;
import com.ixtevan.wearapp.home.bean.Thread;
import com.ixtevan.wearapp.home.bean.ThreadM;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.user.bean.UserBean;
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

public class WearCircleActivity2 extends BaseActivity {

    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null before that call;
     * each id must exist in activity_wear_circle2.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.user_head)
    RoundImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_level)
    ImageView userLevel;
    @BindView(R.id.user_sex)
    ImageView userSex;
    @BindView(R.id.member_tag)
    ImageView memberTag;
    @BindView(R.id.my_total_score)
    TextView myTotalScore;
    @BindView(R.id.my_average_score)
    TextView myAverageScore;
    @BindView(R.id.fans_num)
    TextView fansNum;
    @BindView(R.id.focus_num)
    TextView focusNum;
    @BindView(R.id.zan_num)
    TextView zanNum;
    @BindView(R.id.my_score_num)
    TextView myScoreNum;
    @BindView(R.id.my_thread)
    TextView myThread;
    @BindView(R.id.my_flag)
    TextView myFlag;
    @BindView(R.id.my_thread_title)
    TextView myThreadTitle;
    @BindView(R.id.comment_thread)
    TextView commentThread;
    @BindView(R.id.comment_flag)
    TextView commentFlag;
    @BindView(R.id.comment_thread_title)
    TextView commentThreadTitle;
    @BindView(R.id.collect_thread)
    TextView collectThread;
    @BindView(R.id.collect_thread_title)
    TextView collectThreadTitle;
    @BindView(R.id.title_daily_flag)
    TextView titleDailyFlag;
    @BindView(R.id.title_fashion_flag)
    TextView titleFashionFlag;
    @BindView(R.id.collect_flag)
    TextView collectFlag;
    @BindView(R.id.title_comment_flag)
    TextView titleCommentFlag;
    /**
     * Shown and hidden together with memberTag in setUserInfo, by the member flag.
     */
    @BindView(R.id.view_tag)
    View viewTag;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Shown in place of threadLv whenever the current tab's list has no rows.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Hosts pull-to-refresh and load-more; both listeners are set in initData and both indicators
     * are stopped in the callBack's list branches and in onFail.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Its vertical scroll offset drives the fade of titleLay in addScrollViewListener.
     */
    @BindView(R.id.my_scroll)
    ScrollView myScroll;
    /**
     * One list view shared by all three tabs: tab taps swap in threadAdapter or commentsAdapter
     * rather than using separate lists.
     */
    @BindView(R.id.thread_lv)
    MyListView threadLv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Second, compact tab row that starts fully transparent and fades in as the page scrolls; its
     * flags mirror the main tab flags.
     */
    @BindView(R.id.title_lay)
    LinearLayout titleLay;
    @BindView(R.id.fans_lay)
    LinearLayout fansLay;
    /**
     * 1-based page of the current tab. It is set to 1 on tab change, refresh, delete and shield,
     * raised by load-more and lowered again by onFail.
     */
    private int page = 1;
    /**
     * Sent as the page size and also used as the divisor in the load-more page count.
     */
    private int pageSize = 10;
    /**
     * Current tab: "0" or "1" select the thread request and are sent as its sort argument, while
     * "3" selects the comment request. It starts at "0", so the first load is that tab.
     */
    private String showTag = "0";
    private String FASHION_SORT = "0";
    private String EVERDAY_SORT = "1";

    private UserBean userInfo;
    /**
     * Last parsed thread-list response; load-more reads only its total from here.
     */
    private ThreadM threadM;
    /**
     * Last parsed comment-list response; load-more reads only its total from here.
     */
    private CommentsM commentsM;
    /**
     * Rows of all thread pages loaded so far for the current tab. This same list object is handed
     * to ThreadAdapter, and row indexes from the adapter's callbacks index into it.
     */
    private List<Thread> threadList = new ArrayList<>();
    /**
     * Read directly by MyCommentsAdapter, so every change must be followed by
     * notifyDataSetChanged, which setComments does.
     */
    private List<CommentsM.DataBean.Comment> commentList = new ArrayList<>();

    /**
     * Read once in initData; praise, score and follow check it for emptiness and send the user to
     * LoginActivity instead of making the request.
     */
    private String tokenId;
    private ShareAction mShareAction;
    /**
     * Created in initData and attached to each ShareAction built in clickShare.
     */
    private UMShareListener mShareListener;
    /**
     * Created by the first setThread call that has rows, so it stays null until a non-empty thread
     * page arrives; the tab taps check for that.
     */
    private ThreadAdapter threadAdapter;
    /**
     * Row index set just before a praise, score or follow request; the matching response branch
     * updates threadList at this index.
     */
    private int focusPosition;//当前操作的item下标
    /**
     * Created lazily by setComments, like threadAdapter.
     */
    private MyCommentsAdapter commentsAdapter;
    /**
     * Score chosen in clickScore. It is sent in confirmDialog and read again in the code 9
     * response to update the row locally.
     */
    private int myScore;//评分值
    /**
     * Rebuilt from scratch for each row in MyCommentsAdapter.getView.
     */
    private SpannableStringBuilder textSpannedBuilder;


    /**
     * Puts every tab label and indicator on both tab rows back to the unselected look and sets
     * page to 1, so the click handler can then highlight only the chosen tab.
     */
    private void resetLayout() {

        page = 1;
        //重置所有标签颜色
        myThreadTitle.setTextColor(getResources().getColor(R.color.text_color));
        commentThreadTitle.setTextColor(getResources().getColor(R.color.text_color));
        collectThreadTitle.setTextColor(getResources().getColor(R.color.text_color));

        myThread.setTextColor(getResources().getColor(R.color.text_color));
        collectThread.setTextColor(getResources().getColor(R.color.text_color));
        commentThread.setTextColor(getResources().getColor(R.color.text_color));
        myFlag.setBackgroundColor(getResources().getColor(R.color.translate));
        collectFlag.setBackgroundColor(getResources().getColor(R.color.translate));
        commentFlag.setBackgroundColor(getResources().getColor(R.color.translate));

        // The compact title-bar row has its own indicator views, and they are cleared here as well
        // so both rows stay in step.
        titleDailyFlag.setBackgroundColor(getResources().getColor(R.color.translate));
        titleFashionFlag.setBackgroundColor(getResources().getColor(R.color.translate));
        titleCommentFlag.setBackgroundColor(getResources().getColor(R.color.translate));
    }

    /**
     * Handles taps from the main tab row and the duplicate row in the title bar: each tab has a
     * number view and a title view, and both map to the same case.
     */
    @OnClick({R.id.my_thread, R.id.my_thread_title,
            R.id.comment_thread, R.id.comment_thread_title,
            R.id.collect_thread, R.id.collect_thread_title,
            R.id.iv_back, R.id.fans_lay, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back buttons finish the screen and return before getThreadData runs.
            case R.id.iv_left:
            case R.id.iv_back:
                finish();
                return;
            case R.id.my_thread:
            case R.id.my_thread_title:
                // Tapping the tab that is already shown returns early, so page, the list and the
                // no-more-data state are left alone. "1" is the value EVERDAY_SORT holds.
                if ("1".equals(showTag)) {//防止重复点击
                    return;
                }
                showTag = EVERDAY_SORT;
                resetLayout();

                // The adapter is swapped in only if it already exists; otherwise setThread creates
                // and attaches it when the response arrives.
                if (threadAdapter != null){
                    threadLv.setAdapter(threadAdapter);
                }

                //选择哪个,哪个就背景成色
                myThreadTitle.setTextColor(getResources().getColor(R.color.black));
                myThread.setTextColor(getResources().getColor(R.color.black));
                myFlag.setBackgroundColor(getResources().getColor(R.color.common_red));
                titleDailyFlag.setBackgroundColor(getResources().getColor(R.color.common_red));
                page = 1;
                if (refreshLayout != null) {
                    // Clears any earlier no-more-data mark so load-more works again on the newly
                    // chosen tab.
                    refreshLayout.setNoMoreData(false);//恢复上拉状态
                }
                break;
            case R.id.comment_thread:
            case R.id.comment_thread_title:
                if ("3".equals(showTag)) {//防止重复点击
                    return;
                }
                // "3" makes getThreadData send the comment request and makes load-more page by
                // commentsM.
                showTag = "3";
                resetLayout();

                // Until the comment response arrives, the list keeps the comment rows from the
                // last visit to this tab, or the thread rows if the tab was never loaded.
                if (commentsAdapter != null){
                    threadLv.setAdapter(commentsAdapter);
                }

                //选择哪个,哪个就背景成色
                commentThreadTitle.setTextColor(getResources().getColor(R.color.black));
                commentThread.setTextColor(getResources().getColor(R.color.black));
                commentFlag.setBackgroundColor(getResources().getColor(R.color.circle_select));
                titleCommentFlag.setBackgroundColor(getResources().getColor(R.color.circle_select));
                page = 1;
                if (refreshLayout != null) {
                    refreshLayout.setNoMoreData(false);//恢复上拉状态
                }

                break;
            case R.id.collect_thread:
            case R.id.collect_thread_title:
                if ("0".equals(showTag)) {//防止重复点击
                    return;
                }
                // FASHION_SORT holds "0", the same value showTag starts with.
                showTag = FASHION_SORT;
                resetLayout();
                if (threadAdapter != null){
                    threadLv.setAdapter(threadAdapter);
                }

                //选择哪个,哪个就背景成色
                collectThreadTitle.setTextColor(getResources().getColor(R.color.black));
                collectThread.setTextColor(getResources().getColor(R.color.black));
                collectFlag.setBackgroundColor(getResources().getColor(R.color.circle_select));
                titleFashionFlag.setBackgroundColor(getResources().getColor(R.color.circle_select));
                page = 1;
                if (refreshLayout != null) {
                    refreshLayout.setNoMoreData(false);//恢复上拉状态
                }

                break;
            // Opens the fans screen and returns, so the list is not reloaded.
            case R.id.fans_lay:
                Intent intent = new Intent(mContext, MyFansActivity.class);
                startActivity(intent);
                return;
            default:
                return;
        }
        // Reached only through the break of the three tab cases, after showTag and page have been
        // set for the new tab.
        getThreadData();
    }


    /**
     * Left empty: all listeners are registered in initData.
     */
    @Override
    protected void initListener() {

    }


    /**
     * Requires API 23 because addScrollViewListener uses View.setOnScrollChangeListener, which was
     * added in that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        tokenId = StorageUtil.getTokenId(this);

        addScrollViewListener();

        //首次进入我的排轮
        collectThread.setTextColor(getResources().getColor(R.color.black));
        collectFlag.setBackgroundColor(getResources().getColor(R.color.common_red));
        collectThreadTitle.setTextColor(getResources().getColor(R.color.black));
        mShareListener = new ShareListener(mContext);
        // A refresh resets page before loading, so the list branch of callBack clears the old rows
        // when the response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getThreadData();
            }
        });
        // Load-more pages by the total from the last response of the tab in view: comments for
        // "3", threads otherwise.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if ("3".equals(showTag)) {
                    if (commentsM != null && commentsM.getData() != null) {
                        //根据返回的总条数判断是否已经加载完
                        int xz;
                        // Number of pages is the total divided by pageSize, plus one for a partial
                        // last page. For example, a total of 25 gives totalPage 2 and yu 5, so xz
                        // is 1 and there are 3 pages; a total of 20 gives 2 pages; a total of 0
                        // gives 0 pages.
                        int totalPage = commentsM.getData().getTotal() / pageSize;
                        int yu = commentsM.getData().getTotal() % pageSize;
                        if (yu > 0 && yu < pageSize) {
                            xz = 1;
                        } else {
                            xz = 0;
                        }
                        // With 3 pages, page 1 and 2 move on to the next page. At page 3 the else
                        // branch marks no more data, which stays until a tab tap calls
                        // setNoMoreData(false).
                        if (page < totalPage + xz) {
                            page++;
                            getThreadData();
                        } else {
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // With no list response parsed yet, the load-more indicator is closed
                        // after a 3000 ms delay as a success with no more data.
                        refreshlayout.finishLoadMore(3000, true, true);
                    }
                } else {
                    if (threadM != null && threadM.getData() != null) {
                        //根据返回的总条数判断是否已经加载完
                        int xz;
                        int totalPage = threadM.getData().getTotal() / pageSize;
                        int yu = threadM.getData().getTotal() % pageSize;
                        if (yu > 0 && yu < pageSize) {
                            xz = 1;
                        } else {
                            xz = 0;
                        }
                        if (page < totalPage + xz) {
                            page++;
                            getThreadData();
                        } else {
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        refreshlayout.finishLoadMore(3000, true, true);
                    }
                }
            }
        });
        // The user-info request uses code 1, and getThreadData then asks for page 1 of tab "0".
        // Both run asynchronously, so their responses may come back in either order.
        WearApi.getUserBaseInfo(1, tokenId, callBack);
        getThreadData();
    }

    @Override
    protected void setLayout() {
        // The layout must hold every id bound above, because ButterKnife.bind in onCreate looks
        // them up in it.
        setContentView(R.layout.activity_wear_circle2);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate so the content view is in place when the annotated
        // fields are looked up.
        ButterKnife.bind(this);
    }

    /**
     * List adapter for the comment tab that reads commentList directly. Each row shows the time, a
     * sentence naming whose post was commented on, and a delete button.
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
            // The row position serves as the id, since the rows carry no stable key here.
            return position;
        }

        /**
         * Reuses recycled rows through the holder in the view tag, so findViewById runs only when
         * a row is first inflated.
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            MyCommentHolder holder;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.my_comment_item, null);
                holder = new MyCommentHolder();

                holder.timeView = view.findViewById(R.id.comment_time);
                holder.deleteButton = view.findViewById(R.id.comment_delete);
                holder.contentView = view.findViewById(R.id.comment_content);

                view.setTag(holder);
            } else {
                holder = (MyCommentHolder) view.getTag();
            }
            holder.timeView.setText(commentList.get(position).getCreateTimeStr());

            // The builder is replaced on every call so text from an earlier row does not carry
            // over into this one.
            textSpannedBuilder = new SpannableStringBuilder();
            SpannableString targetName;
            // Comment types "0" and "2" name the target shop and "1" and "3" name the target
            // user's nickname; a missing name becomes an empty span, and any other type uses a
            // fixed word.
            switch (commentList.get(position).getCommentTypes()) {
                case "0":
                case "2":
                    String shopName = commentList.get(position).getToShopName();
                    if (shopName != null) {
                        targetName = new SpannableString(shopName);
                    } else {
                        targetName = new SpannableString("");
                    }
                    break;
                case "1":
                case "3":
                    String userName = commentList.get(position).getToUserNickname();
                    if (userName != null) {
                        targetName = new SpannableString(userName);
                    } else {
                        targetName = new SpannableString("");
                    }
                    break;
                default:
                    targetName = new SpannableString("用户");
                    break;
            }
            // Only the target name is coloured. On an empty name the span covers zero characters.
            targetName.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_red)), 0, targetName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString spanTop = new SpannableString("你评论了");
            SpannableString spanCentent = new SpannableString("的作品: ");
            SpannableString spanEnd = new SpannableString(commentList.get(position).getContent());

            // The sentence is the fixed prefix, the coloured name, the fixed middle and then the
            // comment text; for a user named A commenting "nice", it reads 你评论了A的作品: nice.
            textSpannedBuilder = textSpannedBuilder.append(spanTop);
            textSpannedBuilder = textSpannedBuilder.append(targetName);
            textSpannedBuilder = textSpannedBuilder.append(spanCentent);
            textSpannedBuilder = textSpannedBuilder.append(spanEnd);
            holder.contentView.setText(textSpannedBuilder);

            // The listener is set again on each bind, so a recycled row deletes its current
            // position. Type 3 selects the comment branch of deleteInfo.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteInfo(3, position);
                }
            });
            return view;
        }

        /**
         * Caches the three child views of one inflated comment row.
         */
        class MyCommentHolder {

            TextView timeView;
            ImageView deleteButton;
            TextView contentView;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void addScrollViewListener() {
        // Starts transparent so the bar is hidden before any scroll event arrives.
        titleLay.setAlpha(0f);

        // distance is the length of the fade and startDis the offset where it begins; both come
        // from NumberUtils.dp2px so they are in the same units as the scroll offset.
        final int distance = NumberUtils.dp2px(mContext, 40);
        final int startDis = NumberUtils.dp2px(mContext, 180);
        myScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                //滑过起始距离后，标题栏在distance范围内逐渐显示
                if (i1 <= startDis) {
                    // At or above the start offset the bar is fully transparent and also GONE, so
                    // it takes no touches.
                    titleLay.setAlpha(0f);
                    titleLay.setVisibility(View.GONE);
                }

                if (i1 > startDis && i1 <= startDis + distance) {
                    titleLay.setVisibility(View.VISIBLE);
                    // The float cast keeps the fraction from being truncated to 0 by integer
                    // division. For example, with startDis 360 and distance 80, an offset of 400
                    // gives 40 / 80 = 0.5.
                    float alpha = (i1 - startDis) / (float) distance;
                    titleLay.setAlpha(alpha);
                }
                // Past the end of the fade the bar stays fully opaque.
                if (i1 > startDis + distance) {
                    titleLay.setVisibility(View.VISIBLE);
                    titleLay.setAlpha(1f);
                }
            }
        });

    }

    //评分弹窗
    private void confirmDialog(final int position) {
        // show() runs first so the dialog has installed its own content; pop_user then replaces it
        // through the window. Set before show, it would be overwritten when the dialog builds its
        // content.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();

        if (dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setContentView(R.layout.pop_user);

        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        Button btn_cancle = dialog.findViewById(R.id.btn_cancle);
        Button btn_sure = dialog.findViewById(R.id.btn_sure);
        // The custom layout must provide all three views; if any is missing, the dialog stays open
        // without the handlers below.
        if (tv_msg == null || btn_cancle == null || btn_sure == null) {
            return;
        }
        tv_msg.setText("是否提交评分？");

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // On confirm, the thread id goes in under "wearerId" with myScore as the body of request
        // code 9. The response updates the row at focusPosition, which clickScore set to this same
        // position.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("wearerId", threadList.get(position).getId() + "");//动态id
                map.put("score", myScore + "");//评分值
                JSONObject jsonObject = new JSONObject(map);
                //评分
                WearApi.threadScore(9, tokenId, jsonObject, callBack);

                dialog.dismiss();
            }
        });

    }

    //删除动态或评论弹窗
    private void deleteInfo(final int type, final int pos) {
        // Shared confirmation for deleting a thread (type 1 or 2) or a comment (type 3), using the
        // same pop_user layout and show-then-replace order as confirmDialog.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();

        if (dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setContentView(R.layout.pop_user);

        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        Button btn_cancle = dialog.findViewById(R.id.btn_cancle);
        Button btn_sure = dialog.findViewById(R.id.btn_sure);

        if (tv_msg == null || btn_cancle == null || btn_sure == null) {
            return;
        }
        // Any other type leaves the layout's own text in place, and its confirm button only
        // dismisses the dialog.
        if (1 == type || 2 == type) {
            tv_msg.setText("删除后不可恢复，是否删除该动态？");
        } else if (3 == type) {
            tv_msg.setText("删除后不可恢复，是否删除该评论？");
        }

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types 1 and 2 send the thread id with code 6, and type 3 sends the comment id
                // with code 5. pos is the row index captured when the dialog opened.
                if (1 == type || 2 == type) {
                    //日常和作品删除
                    WearApi.deleteThread(6, tokenId, threadList.get(pos).getId(), callBack);
                } else if (3 == type) {
                    //评论删除
                    WearApi.deleteComment(5, tokenId, commentList.get(pos).getId(), callBack);
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * Single handler for every WearApi request from this screen; the first argument is the request
     * code passed at the call site: 1 user info, 2 thread list, 3 comment list, 4 praise, 5 delete
     * comment, 6 delete thread, 8 cancel praise, 9 score, 10 follow, 16 shield. Reusing a code
     * elsewhere sends that response through the matching branch.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int ab, Response<String> abc) {
            switch (ab) {
                // The header is filled only when the result is "success"; setUserInfo reads
                // userInfo, which is set only here.
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(abc.body());
                        String result = jsonObject.getString("result");
                        if (result.equals("success")) {
                            Gson gson = new Gson();
                            userInfo = gson.fromJson(abc.body(), UserBean.class);
                            setUserInfo();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(abc.body());
                        String result = jsonObject.getString("result");
                        // A first-page response drops the old rows before appending, so refresh,
                        // tab change and delete replace the list while later pages extend it. The
                        // clear happens before the result is checked.
                        if (page == 1) {
                            threadList.clear();
                        }

                        // Both indicators are closed whatever the result, so a refresh or
                        // load-more spinner never stays up after a response.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (result.equals("success")) {
                            Gson gson = new Gson();
                            // threadM is kept for its total, which load-more uses to count pages.
                            threadM = gson.fromJson(abc.body(), ThreadM.class);
                            threadList.addAll(threadM.getData().getList());
                            setThread();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Same flow as the thread branch, but for commentList and commentsM, ending in
                // setComments.
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(abc.body());
                        String result = jsonObject.getString("result");
                        if (page == 1) {
                            commentList.clear();
                        }

                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (result.equals("success")) {
                            Gson gson = new Gson();
                            commentsM = gson.fromJson(abc.body(), CommentsM.class);
                            commentList.addAll(commentsM.getData().getList());
                            setComments();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // A successful praise updates the row locally (isPraise 1, count +1) instead of
                // fetching again. Only "failed" shows the server message; any other result is
                // silent.
                case 4:
                    try {
                        JSONObject jsonObject = new JSONObject(abc.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("点赞成功");
                            threadList.get(focusPosition).setIsPraise(1);
                            threadList.get(focusPosition).setPraiseNum(threadList.get(focusPosition).getPraiseNum() + 1);
                            threadAdapter.notifyDataSetChanged();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // After a comment is deleted, page 1 of the comments is requested again with code
                // 3, so the comment branch clears and refills commentList. The server message is
                // shown before the fixed text.
                case 5:
                    try {
                        JSONObject jsonObject = new JSONObject(abc.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        ToastManager.show(message);
                        if (result.equals("success")) {
                            ToastManager.show("删除成功");
                            page = 1;
                            WearApi.getMyCommentsThread(3, tokenId, pageSize, page, callBack);
                        } else {
                            ToastManager.show("删除失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // After a thread is deleted, page 1 of the current tab is requested again with
                // showTag and code 2, so the thread branch rebuilds threadList.
                case 6:
                    try {
                        JSONObject jsonObject = new JSONObject(abc.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        ToastManager.show(message);
                        if (result.equals("success")) {
                            ToastManager.show("删除成功");
                            page = 1;
                            WearApi.getMyThread(2, tokenId, showTag, pageSize, page, callBack);
                        } else {
                            ToastManager.show("删除失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // On success this loads page 1 with getCollectThread under code 2, so that
                // response is handled by the thread-list branch above.
                case 7:
                    try {
                        JSONObject jsonObject = new JSONObject(abc.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        ToastManager.show(message);
                        if (result.equals("success")) {
                            ToastManager.show("删除成功");
                            page = 1;
                            WearApi.getCollectThread(2, tokenId, pageSize, page, callBack);
                        } else {
                            ToastManager.show("删除失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Reverse of code 4: sets isPraise to 0 and lowers the count by one on the row at
                // focusPosition.
                case 8:
                    try {
                        JSONObject jsonObject = new JSONObject(abc.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("取消点赞成功");
                            threadList.get(focusPosition).setIsPraise(0);
                            threadList.get(focusPosition).setPraiseNum(threadList.get(focusPosition).getPraiseNum() - 1);
                            threadAdapter.notifyDataSetChanged();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The new average is worked out from the old totals before they are raised. For
                // example, a total of 16 over 2 scores plus myScore 5 gives (16 + 5) / (2 + 1) =
                // 7, and then scoreNum becomes 3 and the total 21.
                case 9:
                    try {
                        JSONObject jsonObject = new JSONObject(abc.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("评分提交成功");
                            threadList.get(focusPosition).setIsScore("1");
                            threadList.get(focusPosition).setScore(myScore);
                            threadList.get(focusPosition).setAverageScore((threadList.get(focusPosition).getTotalScore() + myScore)
                                    / (threadList.get(focusPosition).getScoreNum() + 1));
                            threadList.get(focusPosition).setScoreNum(threadList.get(focusPosition).getScoreNum() + 1);
                            threadList.get(focusPosition).setTotalScore(threadList.get(focusPosition).getTotalScore() + myScore);
                            threadAdapter.notifyDataSetChanged();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Marks the row at focusPosition as followed so the adapter can redraw it; nothing
                // is fetched again.
                case 10:
                    try {
                        JSONObject jsonObject = new JSONObject(abc.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show("关注成功");
                            threadList.get(focusPosition).setIsFollow(1);
                            threadAdapter.notifyDataSetChanged();
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // On success, page 1 of the current tab is loaded again so the shielded user's
                // rows are dropped from the list.
                case 16://屏蔽
                    try {
                        JSONObject jsonObject = new JSONObject(abc.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show(message);
                            page = 1;
                            getThreadData();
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
        public void onFail(int i, Response<String> stringResponse) {
            if (i == 2 || i == 3) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (page > 1) {
                    page--;
                }
            }
        }

        @Override
        public void onFinish(int i) {
        }
    };

    /**
     * An empty comment list shows the empty view. Otherwise the adapter is created and attached on
     * the first call, and on later calls only notified.
     */
    private void setComments() {
        if (commentList.size() == 0) {
            threadLv.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            threadLv.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);

            if (commentsAdapter != null) {
                commentsAdapter.notifyDataSetChanged();
                // Only a first-page load jumps back to the top, so loading more keeps the reader's
                // place.
                if (commentList.size() > 0 && page == 1) {
                    threadLv.setSelection(0);
                }
            } else {
                commentsAdapter = new MyCommentsAdapter();
                threadLv.setAdapter(commentsAdapter);
            }
        }
    }

    /**
     * Same show-empty-or-fill logic as setComments, but for ThreadAdapter. It is created once with
     * the tab, the fixed "1" and the shared threadList, and later calls pass the same three values
     * to adapterNotify.
     */
    private void setThread() {
        if (threadList.size() == 0) {
            threadLv.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            threadLv.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            if (threadAdapter != null) {
                threadAdapter.adapterNotify(showTag, "1", threadList);
            } else {
                threadAdapter = new ThreadAdapter(mContext, showTag, "1", threadList);
                threadAdapter.showDelete(true);
                // The adapter reports taps by row index, and each handler below reads that row
                // from threadList.
                threadAdapter.setCallBack(new ThreadAdapter.ChildOnClickCallBack() {
                    @Override
                    public void clickHead(int position) {
                        Intent intent;

                        if (threadList.get(position).getUserType() == 0) {
                            intent = new Intent(mContext, UserCenterActivity2.class);
                            intent.putExtra("userId", threadList.get(position).getUserId() + "");
                        } else if (threadList.get(position).getUserType() == 1) {
                            intent = new Intent(mContext, ShopActivity.class);
                            intent.putExtra("shopId", threadList.get(position).getAdminId() + "");
                        } else {
                            intent = new Intent(mContext, UserCenterActivity2.class);
                            intent.putExtra("userId", threadList.get(position).getUserId() + "");
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void clickZan(int position) {
                        focusPosition = position;
                        if (tokenId.isEmpty()) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                        if (threadList.get(position).getIsPraise() == 1) {//删除点赞
                            WearApi.deletePraise(8, tokenId, threadList.get(position).getId(), callBack);
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("wearerId", threadList.get(position).getId() + "");//动态id
                            JSONObject jsonObject = new JSONObject(map);
                            WearApi.threadPraises(4, tokenId, jsonObject, callBack);
                        }
                    }

                    // Left empty: this screen takes no action for these two taps.
                    @Override
                    public void clickScore(int position) {

                    }

                    @Override
                    public void clickComplaint(int position) {

                    }

                    // The score arrives as a string and must parse as a decimal integer, or
                    // Integer.parseInt throws. The confirm dialog opens only for rows whose
                    // isScore is not "1", so a thread can be scored once.
                    @Override
                    public void clickScore(int position, String score) {
                        focusPosition = position;
                        myScore = Integer.parseInt(score);

                        if (tokenId.isEmpty()) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                        if (!threadList.get(position).getIsScore().equals("1")) {
                            confirmDialog(position);
                        }
                    }

                    // Shares a web page for the thread, built with its id and using its content as
                    // both title and description. The thumbnail is the first picture, or the app
                    // logo when there are none, and the share panel offers the three platforms
                    // listed.
                    @Override
                    public void clickShare(int position) {
                        UMWeb web = new UMWeb("http://www.share.example/app/html/MyWearRing/MyWearRingcomment/commentlist.html?wearid=" + threadList.get(position).getId());
                        web.setTitle(threadList.get(position).getContent());
                        web.setDescription(threadList.get(position).getContent());
                        if (threadList.get(position).getPics().size() > 0) {
                            web.setThumb(new UMImage(mContext, threadList.get(position).getPics().get(0).getPicUrl()));
                        } else {
                            web.setThumb(new UMImage(WearCircleActivity2.this, R.mipmap.logo));
                        }
                        mShareAction = new ShareAction(WearCircleActivity2.this)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                                .withMedia(web)
                                .setCallback(mShareListener);
                        mShareAction.open();
                    }

                    // Tab "1" gives type 1 and the others give type 2, but both types take the
                    // same thread-delete path in deleteInfo.
                    @Override
                    public void clickDelete(int position) {
                        //判定删除种类
                        int deleteType;
                        if ("1".equals(showTag)){
                            deleteType = 1;
                        }else {
                            deleteType = 2;
                        }
                        deleteInfo(deleteType, position);
                    }

                    // Sends the row's user id with code 16; on success the callBack reloads page 1
                    // of the current tab.
                    @Override
                    public void clickShield(int position) {
                        WearApi.shield(16, tokenId, threadList.get(position).getUserId(), "-1", callBack);
                    }

                    // Needs a login, and an already followed row only shows a toast. Otherwise the
                    // body key depends on userType: 0 sends followUserId, and any other value
                    // sends followAdminId with the admin id.
                    @Override
                    public void clickFocus(int position) {
                        if (tokenId.equals("")) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                        }else if (threadList.get(position).getIsFollow() == 1) {
                            ToastManager.show("您已经关注过了");
                        } else {
                            JSONObject jsonObject;
                            Map<String, Object> map = new HashMap<>();
                            if (threadList.get(position).getUserType() == 0) {
                                map.put("followUserId", threadList.get(position).getUserId());
                            } else {
                                map.put("followAdminId", threadList.get(position).getAdminId());
                            }
                            jsonObject = new JSONObject(map);
                            focusPosition = position;
                            WearApi.addFocus(10, tokenId, jsonObject, callBack);
                        }
                    }

                });
                // Attached only on this first creation; later data goes through adapterNotify.
                threadLv.setAdapter(threadAdapter);
            }
        }
    }

    /**
     * Sends the list request for the current tab with the current page and pageSize. Tabs "0" and
     * "1" use code 2 with showTag as the sort argument, "3" uses code 3, and any other value sends
     * nothing.
     */
    private void getThreadData() {
        if (FASHION_SORT.equals(showTag) || EVERDAY_SORT.equals(showTag)) {//我的作品和日常
            WearApi.getMyThread(2, tokenId, showTag, pageSize, page, callBack);
        }
        if ("3".equals(showTag)) {//我的评论
            WearApi.getMyCommentsThread(3, tokenId, pageSize, page, callBack);
        }
    }

    /**
     * Fills the header from userInfo; it is called only from the code 1 success branch, after
     * userInfo has been parsed.
     */
    private void setUserInfo() {
        GlideLoadUtils.getInstance().glideLoad(this, userInfo.getData().getPicture(), userHead, R.mipmap.morentouxiang);
        userName.setText(userInfo.getData().getNickname());
        TextPaint tp = userName.getPaint();
        // Draws the nickname in bold by changing its paint instead of its typeface.
        tp.setFakeBoldText(true);

        toolbarTitle.setText(userInfo.getData().getNickname());

        //用户性别  1 女，0 男
        if ("1".equals(userInfo.getData().getSex())) {
            userSex.setImageResource(R.mipmap.icon_nv);
        } else {
            userSex.setImageResource(R.mipmap.icon_nan);
        }

        //会员才显示大hao
        if ("0".equals(userInfo.getData().getMember())) {
            memberTag.setVisibility(View.GONE);
            viewTag.setVisibility(View.GONE);
        } else if ("1".equals(userInfo.getData().getMember())) {
            memberTag.setVisibility(View.VISIBLE);
            viewTag.setVisibility(View.VISIBLE);
        }

        myTotalScore.setText("总分：" + userInfo.getData().getWearerTotalScore());
        myAverageScore.setText("平均分：" + userInfo.getData().getWearerAverageScore());

        // Concatenating with an empty string passes a CharSequence. If a getter returns an int,
        // setText would otherwise take the number as a string resource id.
        fansNum.setText(userInfo.getData().getTotalFansAmount() + "");
        focusNum.setText(userInfo.getData().getTotalFollowAmount() + "");
        zanNum.setText(userInfo.getData().getTotalPraiseAmount() + "");
        myScoreNum.setText(userInfo.getData().getWearerScoreNum() + "");

        int level;
        // Grade strings "0" to "5" become levels 0 to 5, and any other string becomes -1.
        switch (userInfo.getData().getGrade()) {
            case "0":
                level = 0;
                break;
            case "1":
                level = 1;
                break;
            case "2":
                level = 2;
                break;
            case "3":
                level = 3;
                break;
            case "4":
                level = 4;
                break;
            case "5":
                level = 5;
                break;
            default:
                level = -1;
                break;
        }
        // Levels 1 to 5 pick class2 to class6, while level 0 and the -1 fallback both show class1.
        // For example, grade "3" gives level 3 and the class4 icon.
        switch (level) {
            case 1:
                userLevel.setImageResource(R.mipmap.class2);
                break;
            case 2:
                userLevel.setImageResource(R.mipmap.class3);
                break;
            case 3:
                userLevel.setImageResource(R.mipmap.class4);
                break;
            case 4:
                userLevel.setImageResource(R.mipmap.class5);
                break;
            case 5:
                userLevel.setImageResource(R.mipmap.class6);
                break;
            default:
                userLevel.setImageResource(R.mipmap.class1);
        }
    }



}
