/*
 * Shows one post (its author header, text with a coloured topic tag, picture grid and counts) and
 * a paged list of its comments, each with up to two inline replies, and lets a signed-in user add
 * comments and replies and delete their own replies. initData resolves threadId from link data or
 * an intent extra, then getCommentData sends two requests that share one CallBack. The int code
 * passed with each WearApi call picks the branch in onSuccess: 1 for thread detail, 2 for a
 * comment page, 3 for adding a comment and 5 for deleting one. page, commentList, commentsM and
 * currThread are shared across those branches and the refresh listeners. Both adapters read the
 * activity's lists directly.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.adapter.ThreadImageAdapter;
import com.ixtevan.wearapp.home.bean.ChildCommentM;
import com.ixtevan.wearapp.home.bean.CommentsM;
import com.ixtevan.wearapp.home.bean.SingleThreadM;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.user.userCenter.UserCenterActivity2;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.widget.MyGridView;
import com.ixtevan.wearapp.widget.MyListView;
import com.ixtevan.wearapp.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreadDetailActivity extends BaseActivity {
    private static final String TAG = "ThreadDetailActivity";
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.user_head)
    RoundImageView user_head;
    @BindView(R.id.user_level)
    ImageView user_level;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_type)
    ImageView user_type;
    @BindView(R.id.user_dia_level)
    LinearLayout user_dia_level;
    @BindView(R.id.user_sex)
    ImageView user_sex;
    @BindView(R.id.thread_pic)
    ImageView thread_pic;
    @BindView(R.id.member_tag)
    ImageView memberTag;
    @BindView(R.id.thread_content)
    TextView thread_content;
    @BindView(R.id.view_tag)
    View viewTag;
    @BindView(R.id.thread_pic_gv)
    MyGridView thread_pic_gv;
    @BindView(R.id.thread_time)
    TextView thread_time;
    @BindView(R.id.zan_tv)
    TextView zan_tv;
    @BindView(R.id.zan_num)
    TextView zan_num;
    @BindView(R.id.comments_num)
    TextView comments_num;
    @BindView(R.id.share_num)
    TextView share_num;
    @BindView(R.id.comments_lv)
    MyListView comments_lv;
    @BindView(R.id.comment_btn)
    TextView comment_btn;

    /**
     * Built once in initData as 15 by 20 dp with a 3 dp left margin, then shared by every
     * level-badge ImageView created for the header and for comment rows.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * 1-based page of comments being requested. Refresh and a successful add or delete reset it to
     * 1, load-more raises it, and a failed comment-page request lowers it again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Default "0". It is overwritten only by the "type=" part of link data in initData.
     */
    private String tieziType = "0";
    private String tokenId;
    private SingleThreadM currThread;
    private CommentsM commentsM;
    private CommentAdapter commentAdapter;
    /**
     * Top-level comments accumulated across pages. A page-1 response clears it first, and
     * CommentAdapter reads it directly, so every change must be followed by setCommentList.
     */
    private List<CommentsM.DataBean.Comment> commentList = new ArrayList<>();
    private List<ChildCommentM.ChildComment> moreCommentList = new ArrayList<>();
    private ChildCommentM moreCommentM;
    /**
     * Comes from the link's "wearshareid" part or the "threadId" extra and defaults to 0. It is
     * sent with every thread and comment request and as "wearerId" in new comments.
     */
    private int threadId;
    //评论弹窗
    private PopupWindow editPop;
    private View rootView;
    //输入管理器
    private InputMethodManager imm;
    /**
     * One listener for all requests in this screen. The request code passed to each WearApi call
     * comes back as the code argument and selects the handling branch.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onFail(int code, Response<String> response) {
            // Only comment-page failures stop the refresh and load-more spinners. Stepping page
            // back after a failed load-more makes the next load-more ask for the same page again.
            if (code == 2 && refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            if (code == 2 && page > 1) {
                page--;
            }
        }

        @Override
        public void onSuccess(int code, Response<String> response) {
            switch (code) {
                case 1:
                    try {
                        // getString throws JSONException when "result" or "message" is absent,
                        // which lands in the catch and leaves the header untouched.
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            Gson gson = new Gson();
                            // The body is parsed a second time into the typed model. setThreadInfo
                            // runs only when data is present, because it calls getData()
                            // throughout.
                            currThread = gson.fromJson(response.body(), SingleThreadM.class);
                            if (currThread != null && currThread.getData() != null) {
                                setThreadInfo();
                            }
                        } else if ("failed".equals(result)) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        // The list is cleared before the result is checked, so a page-1 reply that
                        // is not "success" still empties it, and setCommentList then shows the
                        // empty list.
                        if (page == 1) {
                            commentList.clear();
                        }
                        // Both spinners are finished here, whichever of refresh or load-more
                        // started this request.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if ("success".equals(result)) {
                            Gson gson = new Gson();
                            commentsM = gson.fromJson(response.body(), CommentsM.class);
                            // Appends this page's items. commentsM is kept because load-more reads
                            // its total to decide whether another page exists.
                            commentList.addAll(commentsM.getData().getList());
                        }
                        setCommentList();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        ToastManager.show(message);
                        if ("success".equals(result)) {
                            // After a successful add, page resets and both requests repeat, so the
                            // header's comment count and the first page of comments are reloaded
                            // together.
                            page = 1;
                            getCommentData();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        ToastManager.show(message);
                        if ("success".equals(result)) {
                            // The server message is toasted first, then a second fixed success or
                            // failure toast follows.
                            ToastManager.show("删除成功");
                            page = 1;
                            getCommentData();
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
        public void onFinish(int code) {

        }
    };


    /**
     * 显示删除
     */
    private void deleteInfo(final int commentId) {
        // The dialog is shown first and its window content is then replaced with the pop_user
        // layout. The findViewById calls below therefore search that layout. If the window is
        // null, the method returns with a plain dialog left showing.
        final AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(ThreadDetailActivity.this).create();
        dialog.show();
        if (dialog.getWindow() == null) return;
        dialog.getWindow().setContentView(R.layout.pop_user);

        TextView mTvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        Button mBtnCancle = (Button) dialog.findViewById(R.id.btn_cancle);
        Button mBtnSure = (Button) dialog.findViewById(R.id.btn_sure);
        if (mTvMsg != null && mBtnCancle != null && mBtnSure != null) {
            mTvMsg.setText("删除后不可恢复，是否删除该评论？");
            mBtnCancle.setOnClickListener(new View.OnClickListener() {//取消
                @Override
                public void onClick(View v) {
                    dialog.dismiss();//取消弹出框
                }
            });
            mBtnSure.setOnClickListener(new View.OnClickListener() {//同意
                @Override
                public void onClick(View v) {
                    // Code 5 sends the result to the delete branch, which reloads from page 1 on
                    // success. The dialog closes without waiting for the reply.
                    WearApi.deleteComment(5, tokenId, commentId, callBack);
                    dialog.dismiss();
                }
            });
        }
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // An empty token means no user is signed in; every sign-in check in this class compares
        // against "".
        tokenId = StorageUtil.getTokenId(this);
        toolbarTitle.setText("动态详情");
        // A non-empty scheme means the screen was opened from link data. That string is split on
        // "&&" and each part is scanned for "wearshareid" and "type". For example, data ending in
        // "wearshareid=42&&type=1" gives threadId 42 and tieziType "1".
        if (getIntent().getScheme() != null && !"".equals(getIntent().getScheme())) {
            String urlData = getIntent().getDataString();
            Log.e("urlData",urlData);
            if(urlData==null){
                ToastManager.show("连接无效");
                return;
            }
            String[] dataArr = urlData.split("&&");
            if(dataArr.length==0){
                ToastManager.show("连接无效");
                return;
            }
            for(int i=0;i<dataArr.length;i++){
                if(dataArr[i].contains("wearshareid")){
                    // The -1 limit keeps trailing empty strings, so "wearshareid=" yields
                    // ["wearshareid", ""]. The isEmpty check then leaves threadId at 0 instead of
                    // parsing an empty string.
                    String[] idParts = dataArr[i].split("=", -1);
                    if (!idParts[1].isEmpty()) {
                        threadId = Integer.parseInt(idParts[1]);
                    }
                }
                if(dataArr[i].contains("type")){
                    String[] typeParts = dataArr[i].split("=", -1);
                    tieziType=typeParts[1];
                }
            }
        } else {
            // Without link data, the id comes from the "threadId" extra, defaulting to 0.
            threadId = getIntent().getIntExtra("threadId", 0);
            Log.i(TAG, "setListener: "+ threadId);
        }

        // dp values are converted to pixels for the current screen density when the params are
        // built.
        layoutParams = new LinearLayout.LayoutParams(NumberUtils.dp2px(context, 15), NumberUtils.dp2px(context, 20));
        layoutParams.setMargins(NumberUtils.dp2px(context, 3), 0, 0, 0);

        // The first load runs before the listeners are attached and fetches both the thread detail
        // and comment page 1.
        getCommentData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Because getCommentData sends both requests, a pull-to-refresh also reloads the
                // post header.
                page = 1;
                getCommentData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (commentsM != null && commentsM.getData() != null) {
                    // Example with pageSize 10 and a total of 25: pageCount is 2 and yushu is 5,
                    // so more exists while page <= 2 and pages 1 to 3 get loaded. With a total of
                    // 20, yushu is 0, so loading stops once page reaches 2.
                    int pageCount = commentsM.getData().getTotal() / pageSize;
                    int yushu = commentsM.getData().getTotal() % pageSize;
                    boolean hasMore;
                    // a partial last page counts as one more page
                    if (yushu > 0 && yushu < pageSize) {
                        hasMore = page <= pageCount;
                    } else {
                        hasMore = page < pageCount;
                    }
                    if (hasMore) {
                        page++;
                        getCommentData();
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // Until a comment page has been parsed, load-more is ended after a 3000 ms
                    // delay with success and no-more-data both flagged true.
                    refreshlayout.finishLoadMore(3 * 1000, true, true);
                }
            }
        });
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_thread_detail);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    private void getCommentData() {
        // Every call re-requests the thread detail (code 1) along with the current comment page
        // (code 2). Load-more therefore also refreshes the header counts.
        WearApi.getThreadInfo(1, tokenId, threadId, callBack);
        WearApi.getThreadComment(2, tokenId, threadId, pageSize, page, callBack);
    }

    /**
     * The adapter is created on the first non-empty list. Once created, it is notified of every
     * change, including an emptied list.
     */
    private void setCommentList() {
        if (commentList.size() > 0 || commentAdapter != null) {
            if (commentAdapter == null) {
                commentAdapter = new CommentAdapter();
                comments_lv.setAdapter(commentAdapter);
            } else {
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setThreadInfo() {
        // userType 0 marks a personal author: the sex icon shows, the member tag follows member
        // "0" or "1", and userGrade "0" to "5" maps to class1 to class6. Any other grade leaves
        // the previous level image.
        if (currThread.getData().getUserType() == 0) {
            user_level.setVisibility(View.GONE);
            user_sex.setVisibility(View.VISIBLE);
            user_dia_level.setVisibility(View.GONE);
            if ("0".equals(currThread.getData().getMember())) {
                memberTag.setVisibility(View.GONE);
                viewTag.setVisibility(View.GONE);
            } else if ("1".equals(currThread.getData().getMember())) {
                memberTag.setVisibility(View.VISIBLE);
                viewTag.setVisibility(View.VISIBLE);
            }
            // Glide refuses to load into a destroyed activity, and this response can arrive after
            // the screen has closed.
            if (!isDestroyed()) {
                GlideLoadUtils.getInstance().glideLoad(context, currThread.getData().getUserPicUrl(), user_head, R.mipmap.morentouxiang);
            }
            user_name.setText(currThread.getData().getUserNickName());
            user_type.setImageResource(R.mipmap.dengli);

            switch (currThread.getData().getUserGrade()) {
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

            if ("1".equals(currThread.getData().getUserSex())) {
                user_sex.setImageResource(R.mipmap.icon_nv);
            } else {
                user_sex.setImageResource(R.mipmap.icon_nan);
            }
        } else {
            // Any non-zero userType is treated as a shop. It uses the shop picture and name and
            // shows one dengji badge per shop grade, so grade 3 adds three badges.
            user_level.setVisibility(View.GONE);
            user_sex.setVisibility(View.GONE);
            user_dia_level.setVisibility(View.GONE);

            GlideLoadUtils.getInstance().glideLoad(context, currThread.getData().getShopPicUrl(), user_head, R.mipmap.morentouxiang);
            user_name.setText(currThread.getData().getShopName());
            user_type.setImageResource(R.mipmap.circle_shop);

            // Badges are cleared first because each refresh and each load-more re-fetches the
            // thread and calls this again; without clearing, the badges would stack.
            user_dia_level.removeAllViews();
            for (int i = 0; i < currThread.getData().getShopGrade(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.mipmap.dengji);
                imageView.setLayoutParams(layoutParams);
                user_dia_level.addView(imageView);
            }
        }

        // The single-image view is always hidden in favour of the grid. The grid's adapter is
        // replaced only when a pics list is present.
        thread_pic.setVisibility(View.GONE);
        thread_pic_gv .setVisibility(View.VISIBLE);

        if(currThread!=null&&currThread.getData().getPics()!=null){
            ThreadImageAdapter threadImageAdapter = new ThreadImageAdapter(context,currThread.getData().getPics());
            thread_pic_gv.setAdapter(threadImageAdapter);
        }
        if (currThread.getData().getPosition() != null) {
            // The position, when present, is appended to the creation time after one space.
            thread_time.setText(currThread.getData().getCreateTimeStr() + " " + currThread.getData().getPosition());
        } else {
            thread_time.setText(currThread.getData().getCreateTimeStr());
        }

        // The topic is wrapped in '#' and later appended after the content in topic_color. With no
        // topic, the span covers an empty string and adds nothing.
        String topicName = "";
        if (currThread.getData().getTopicName() != null && !"".equals(currThread.getData().getTopicName())) {
            topicName = "#" + currThread.getData().getTopicName() + "#";
        }
        if (currThread != null && currThread.getData() != null) {
            //处理文字颜色
            textSpannedBuilder = new SpannableStringBuilder();
            SpannableString spannableString = new SpannableString(topicName);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.topic_color)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // When content is null, thread_content keeps its previous text and the topic is not
            // shown either.
            if (currThread.getData().getContent() != null) {
                SpannableString commentCSpanned = new SpannableString(currThread.getData().getContent());
                thread_content.setText(textSpannedBuilder.append(commentCSpanned).append(spannableString));
            }
            comments_num.setText(currThread.getData().getCommentNum() + "");
            // Type "0" shows the score label with scoreNum; every other type shows the like label
            // with praiseNum.
            if ("0".equals(currThread.getData().getType())) {
                zan_tv.setText("评分");
                zan_num.setText("" + currThread.getData().getScoreNum());
            } else {
                zan_tv.setText("赞");
                zan_num.setText("" + currThread.getData().getPraiseNum());
            }
        }
    }

    /**
     * Renders commentList directly and reuses row views through a holder stored in each view's
     * tag. Everything on a row is rebound on each call, because a recycled row still carries the
     * previous comment's state.
     */
    private class CommentAdapter extends BaseAdapter {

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
            CommentHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.thread_comment_item, null);
                holder = new CommentHolder();
                holder.user_head = (RoundImageView) convertView.findViewById(R.id.user_head);
                holder.user_name = (TextView) convertView.findViewById(R.id.user_name);
                holder.user_level = (ImageView) convertView.findViewById(R.id.user_level);
                holder.shop_level = (LinearLayout) convertView.findViewById(R.id.shop_level);
                holder.comment_time = (TextView) convertView.findViewById(R.id.comment_time);
                holder.zan_num = (TextView) convertView.findViewById(R.id.zan_num);
                holder.comment_content = (TextView) convertView.findViewById(R.id.comment_content);
                holder.comments_lay = (LinearLayout) convertView.findViewById(R.id.comments_lay);
                holder.child_comment_lv = (MyListView) convertView.findViewById(R.id.child_comment_lv);
                holder.go_more_comment = (LinearLayout) convertView.findViewById(R.id.go_more_comment);

                convertView.setTag(holder);
            } else {
                holder = (CommentHolder) convertView.getTag();
            }

            // commentTypes "0" and "1" show the shop logo and shop name, while "2" and "3" show
            // the user picture and nickname. Any other value leaves the recycled row's previous
            // avatar and name.
            switch (commentList.get(position).getCommentTypes()) {
                case "0":
                case "1":
                    GlideLoadUtils.getInstance().glideLoad(context, commentList.get(position).getShopLogo(), holder.user_head, R.mipmap.morentouxiang);
                    holder.user_name.setText(commentList.get(position).getShopName());
                    holder.user_level.setVisibility(View.GONE);
                    holder.shop_level.setVisibility(View.GONE);
                    holder.shop_level.removeAllViews();
                    for (int i = 0; i < 1; i++) {
                        ImageView imageView = new ImageView(context);
                        imageView.setImageResource(R.mipmap.dengji);
                        imageView.setLayoutParams(layoutParams);
                        holder.shop_level.addView(imageView);
                    }
                    break;
                case "2":
                case "3":
                    GlideLoadUtils.getInstance().glideLoad(context, commentList.get(position).getUserPicture(), holder.user_head, R.mipmap.morentouxiang);
                    holder.user_name.setText(commentList.get(position).getUserNickname());
                    holder.user_level.setVisibility(View.GONE);
                    holder.shop_level.setVisibility(View.GONE);
                    switch ("0") {
                        case "0":
                            holder.user_level.setImageResource(R.mipmap.class1);
                            break;
                        case "1":
                            holder.user_level.setImageResource(R.mipmap.class2);
                            break;
                        case "2":
                            holder.user_level.setImageResource(R.mipmap.class3);
                            break;
                        case "3":
                            holder.user_level.setImageResource(R.mipmap.class4);
                            break;
                        case "4":
                            holder.user_level.setImageResource(R.mipmap.class5);
                            break;
                        case "5":
                            holder.user_level.setImageResource(R.mipmap.class6);
                            break;
                    }
                    break;
            }

            holder.comment_time.setText(commentList.get(position).getCreateTimeStr());
            holder.comment_content.setText(commentList.get(position).getContent());

            // Replies are shown inline up to two. With three or more, only the first two appear
            // and the "more" link becomes visible; for example, 5 replies show 2 plus the link.
            if (commentList.get(position).getComments().size() == 0) {
                holder.comments_lay.setVisibility(View.GONE);
            } else {
                holder.comments_lay.setVisibility(View.VISIBLE);
                List<CommentsM.DataBean.Comment> list = new ArrayList<>();
                if (commentList.get(position).getComments().size() > 2) {
                    holder.go_more_comment.setVisibility(View.VISIBLE);
                    list.add(commentList.get(position).getComments().get(0));
                    list.add(commentList.get(position).getComments().get(1));
                } else {
                    holder.go_more_comment.setVisibility(View.GONE);
                    list.addAll(commentList.get(position).getComments());
                }
                // A fresh ChildCommentAdapter is set on every bind, since the nested list may
                // belong to a recycled row.
                holder.child_comment_lv.setAdapter(new ChildCommentAdapter(list));
            }

            // The listeners are reassigned on every bind so that a recycled row acts on its
            // current position, not the one it was first built for.
            holder.go_more_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMoreComment(commentList.get(position).getId());
                }
            });
            holder.comment_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The token is re-read here, so a sign-in completed in LoginActivity since
                    // initData is picked up.
                    tokenId = StorageUtil.getTokenId(ThreadDetailActivity.this);
                    if ("".equals(tokenId)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        switch (commentList.get(position).getCommentTypes()) {
                            case "0":
                            case "1":
                                // Replying to a top-level comment: targetType "1" addresses the
                                // shop's adminId and "2" the userId. threadType "2" makes the send
                                // include this comment's id as parentId.
                                showEditLayout("1", commentList.get(position).getId(), commentList.get(position).getAdminId(), "2", commentList.get(position).getShopName());
                                break;
                            case "2":
                            case "3":
                                showEditLayout("2", commentList.get(position).getId(), commentList.get(position).getUserId(), "2", commentList.get(position).getUserNickname());
                                break;
                        }
                    }
                }
            });

            holder.user_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    switch (commentList.get(position).getCommentTypes()) {
                        case "0":
                        case "1":
                            // Shop comment types open ShopActivity with adminId as a string; every
                            // other type opens the user centre with userId.
                            intent = new Intent(context, ShopActivity.class);
                            intent.putExtra("shopId", commentList.get(position).getAdminId() + "");
                            break;
                        case "2":
                        case "3":
                            intent = new Intent(context, UserCenterActivity2.class);
                            intent.putExtra("userId", commentList.get(position).getUserId() + "");
                            break;
                        default:
                            intent = new Intent(context, UserCenterActivity2.class);
                            intent.putExtra("userId", commentList.get(position).getUserId() + "");
                            break;
                    }
                    startActivity(intent);
                }
            });
            return convertView;
        }

        private class CommentHolder {
            private RoundImageView user_head;
            private TextView user_name, comment_time, zan_num, comment_content;
            private ImageView user_level;
            private LinearLayout shop_level, comments_lay, go_more_comment;
            private MyListView child_comment_lv;
        }
    }

    /**
     * Opens the full reply list for one comment, passing both the thread id and that comment's id.
     */
    private void getMoreComment(int commendId) {
        Intent intent = new Intent(context, MoreCommentActivity.class);
        intent.putExtra("threadId", threadId);
        intent.putExtra("commentId", commendId);
        startActivity(intent);
    }

    /**
     * Renders the reply list handed in by CommentAdapter, which holds at most two entries in the
     * shown code. Each line is a coloured "author reply target:" prefix followed by the plain
     * content.
     */
    private class ChildCommentAdapter extends BaseAdapter {
        private List<CommentsM.DataBean.Comment> comments;

        public ChildCommentAdapter(List<CommentsM.DataBean.Comment> comments) {
            this.comments = comments;
        }

        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ChildHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.child_comment_item, null);
                holder = new ChildHolder();
                holder.child_comment_tv = (TextView) convertView.findViewById(R.id.child_comment_tv);
                holder.comment_delete = (ImageView) convertView.findViewById(R.id.comment_delete);
                convertView.setTag(holder);
            } else {
                holder = (ChildHolder) convertView.getTag();
            }
            String text = "";
            // commentTypes selects the author and target names: "0" is shop to shop, "1" shop to
            // user, "2" user to shop and "3" user to user. An unknown type leaves the prefix
            // empty.
            switch (comments.get(position).getCommentTypes()) {
                case "0":
                    text = comments.get(position).getShopName() + " 回复:" + comments.get(position).getToShopName() + ": ";
                    break;
                case "1":
                    text = comments.get(position).getShopName() + " 回复:" + comments.get(position).getToUserNickname() + ": ";
                    break;
                case "2":
                    text = comments.get(position).getUserNickname() + " 回复:" + comments.get(position).getToShopName() + ": ";
                    break;
                case "3":
                    text = comments.get(position).getUserNickname() + " 回复:" + comments.get(position).getToUserNickname() + ": ";
                    break;
            }

            textSpannedBuilder = new SpannableStringBuilder();
            SpannableString colorText = new SpannableString(text);
            colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.comment_name)), 0, colorText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString commentCSpanned = new SpannableString(comments.get(position).getContent());
            holder.child_comment_tv.setText(textSpannedBuilder.append(colorText).append(commentCSpanned));

            // The delete icon shows when the stored user id matches the reply's userId, or the
            // stored "adminId" matches its adminId, compared as strings. INVISIBLE keeps the
            // icon's space, so text width does not shift between rows.
            if (StorageUtil.getUserId(context).equals(comments.get(position).getUserId() + "") || StorageUtil.getValue(context, "adminId").equals(comments.get(position).getAdminId() + "")) {
                holder.comment_delete.setVisibility(View.VISIBLE);
            } else {
                holder.comment_delete.setVisibility(View.INVISIBLE);
            }
            holder.comment_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteInfo(comments.get(position).getId());
                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the top-level rows, this check uses the tokenId field as last loaded,
                    // without re-reading storage.
                    if ("".equals(tokenId)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        switch (comments.get(position).getCommentTypes()) {
                            case "0":
                            case "1":
                                // Replying to a reply passes the reply's own parentId, parsed from
                                // a string, so the new reply attaches to the same top-level
                                // comment instead of nesting deeper.
                                showEditLayout("1", Integer.parseInt(comments.get(position).getParentId()), comments.get(position).getAdminId(), "2", comments.get(position).getShopName());
                                break;
                            case "2":
                            case "3":
                                showEditLayout("2", Integer.parseInt(comments.get(position).getParentId()), comments.get(position).getUserId(), "2", comments.get(position).getUserNickname());
                                break;
                        }
                    }
                }
            });

            return convertView;
        }

        private class ChildHolder {
            private TextView child_comment_tv;
            private ImageView comment_delete;
        }
    }


    /*以下为评论 **********************/
    @OnClick({R.id.comment_btn, R.id.iv_left, R.id.user_head})
    public void onClickView(View view) {
        // Handles the three views bound by the annotation: back, comment button and author avatar.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.comment_btn:
                // Commenting on the post itself uses threadType "1", so no parentId is sent.
                // userType 0 targets the userId, 1 targets the adminId parsed from a string, and
                // any other type targets the userId.
                if (!"".equals(tokenId)) {
                    if (currThread == null) break;
                    if (currThread.getData() != null && currThread.getData().getUserType() == 0) {
                        showEditLayout("2", threadId, currThread.getData().getUserId(), "1", "");
                    } else if (currThread.getData() != null && currThread.getData().getUserType() == 1) {
                        showEditLayout("1", threadId, Integer.parseInt(currThread.getData().getAdminId()), "1", "");
                    } else {
                        if (currThread.getData() != null) {
                            showEditLayout("2", threadId, currThread.getData().getUserId(), "1", "");
                        }
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.user_head:
                Intent intent;
                // Nothing happens until the thread detail has loaded.
                if (currThread == null) return;
                if (currThread.getData() != null && currThread.getData().getUserType() == 0) {
                    intent = new Intent(context, UserCenterActivity2.class);
                    intent.putExtra("userId", currThread.getData().getUserId() + "");
                } else if (currThread.getData() != null && currThread.getData().getUserType() == 1) {
                    intent = new Intent(context, ShopActivity.class);
                    intent.putExtra("shopId", currThread.getData().getAdminId() + "");
                } else if (currThread.getData() != null) {
                    intent = new Intent(context, UserCenterActivity2.class);
                    intent.putExtra("userId", currThread.getData().getUserId() + "");
                } else {
                    return;
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * targetType "1" sends toAdminId and "2" sends toUserId, while threadType "2" also sends
     * parentId. An empty toName gives the generic hint. Each call builds a new popup and replaces
     * editPop.
     */
    private void showEditLayout(final String targetType, final int parentId, final int toId, final String threadType, String toName) {
        View commentBtn = LayoutInflater.from(context).inflate(R.layout.comment_add_pop_lay, null, false);
        editPop = new PopupWindow(commentBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable lets this focusable, outside-touchable popup close on touches
        // outside it, which older platform versions require.
        editPop.setBackgroundDrawable(new BitmapDrawable());
        editPop.setFocusable(true);
        editPop.setOutsideTouchable(true);
        final EditText text = (EditText) commentBtn.findViewById(R.id.comment_content_et);
        final TextView sendButton = (TextView) commentBtn.findViewById(R.id.send_comment);
        text.setHint("".equals(toName) ? "说点什么吧..." : "回复" + toName);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button's look follows whether the trimmed text is empty, but the click
                // handler below enforces the same rule itself.
                if ("".equals(s.toString().trim())) {
                    sendButton.setBackgroundResource(R.drawable.comment_btn_bg);
                    sendButton.setTextColor(Color.GRAY);
                } else {
                    sendButton.setBackgroundResource(R.drawable.comment_btn_bg2);
                    sendButton.setTextColor(Color.WHITE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(text.getText().toString().trim())) {
                    ToastManager.show("请输入评论内容");
                } else {
                    Map<String, String> map = new HashMap<>();
                    // The content is trimmed and wearerId is the thread id. For example, a reply
                    // to user 7 under comment 12 produces content, wearerId, toUserId "7" and
                    // parentId "12".
                    map.put("content", text.getText().toString().trim());
                    map.put("wearerId", threadId + "");
                    if ("1".equals(targetType)) {
                        map.put("toAdminId", "" + toId);
                    } else if ("2".equals(targetType)) {
                        map.put("toUserId", "" + toId);
                    }
                    if ("2".equals(threadType)) {
                        map.put("parentId", parentId + "");
                    }
                    JSONObject jsonObject = new JSONObject(map);
                    // Code 3 sends the result to the add branch, which toasts and reloads page 1.
                    // The popup closes right away, before the reply arrives.
                    WearApi.addComment(3, tokenId, jsonObject, callBack);
                    editPop.dismiss();
                }
            }
        });
        editPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The keyboard is hidden on every dismissal, whether by sending or by an outside
                // tap.
                hidePan(true);
            }
        });
        // The popup is anchored to the decor view and pinned to the bottom of the window.
        rootView = getWindow().getDecorView();
        //弹出弹窗
        editPop.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        //显示软键盘
        hidePan(false);
    }

    /**
     * 打开软键盘和关闭软件盘
     * false:打开
     *
     * @param isHidePan true:关闭
     */
    private void hidePan(boolean isHidePan) {
        // The manager is fetched on first use and cached in the field.
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (isHidePan) {
            //关闭
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } else {
            // This toggles the keyboard instead of requesting it for a specific field, so it opens
            // only when it is currently hidden.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * A shared builder that setThreadInfo and the reply rows each replace with a new instance
     * before use, so no text carries over between them.
     */
    private SpannableStringBuilder textSpannedBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields and wires onClickView to its
        // three views.
        ButterKnife.bind(this);//绑定上下文
    }
}
