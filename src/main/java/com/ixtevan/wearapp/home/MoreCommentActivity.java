/*
 * Shows the replies under one comment in a pull-to-refresh list loaded ten at a time, and lets the
 * user reply to or delete them. initData reads the token and the thread and comment ids and
 * requests page 1. Pull-to-refresh resets page to 1, while load-more advances it using the total
 * from the last response. Every request reports to the shared callBack, which uses request code 1
 * for list loads, 2 for new replies and 3 for deletions, and reloads page 1 after a successful add
 * or delete. The adapter renders commentList, which only the callback fills.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.ixtevan.wearapp.home.bean.CommentsM;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多评论
 */
public class MoreCommentActivity extends BaseActivity {

    @BindView(R.id.comments_num)
    TextView comments_num;
    @BindView(R.id.close_dialog)
    ImageView close_dialog;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.comment_lv)
    ListView comment_lv;

    /**
     * Last parsed list response; load-more reads its total, so until a first load succeeds no
     * further page can be requested.
     */
    private CommentsM moreCommentM;
    /**
     * Shared between the callback, which clears it on page 1 and appends later pages, and the
     * adapter, which reads it by position.
     */
    private List<CommentsM.DataBean.Comment> commentList = new ArrayList<>();
    private ChildCommentAdapter childCommentAdapter;
    private String tokenId;
    private View rootView;
    /**
     * Read from the intent with 0 when missing; commentId selects whose replies are listed, and
     * threadId is sent as wearerId with each new reply.
     */
    private int commentId;
    private int threadId;
    /**
     * 1-based page number; every load passes it together with pageSize (10) to the server.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        tokenId = StorageUtil.getTokenId(this);
        threadId = getIntent().getIntExtra("threadId", 0);
        commentId = getIntent().getIntExtra("commentId", 0);
        // Request code 1 sends the result to the list branch of callBack, which clears the list
        // because page is 1 here.
        WearApi.getCommentComments(1, tokenId, commentId, pageSize, page, callBack);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes the callback clear the old rows instead of appending
                // duplicates.
                page = 1;
                WearApi.getCommentComments(1, tokenId, commentId, pageSize, page, callBack);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (moreCommentM != null && moreCommentM.getData() != null) {
                    // Whole pages and leftover rows from the server total, e.g. total 25 gives
                    // pageNum 2 and remainder 5.
                    int pageNum = moreCommentM.getData().getTotal() / pageSize;
                    int remainder = moreCommentM.getData().getTotal() % pageSize;
                    // With a partial last page there are pageNum+1 pages: for total 25, page 1 and
                    // 2 advance to 2 and 3, and page 3 reports no more data.
                    if ((remainder > 0 && remainder < pageSize)) {
                        if (page <= pageNum) {
                            page++;
                            WearApi.getCommentComments(1, tokenId, commentId, pageSize, page, callBack);
                        } else {
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // With an exact multiple there are pageNum pages: total 20 gives pageNum
                        // 2, so only page 1 advances, and total 0 never loads more.
                        if (page < pageNum) {
                            page++;
                            WearApi.getCommentComments(1, tokenId, commentId, pageSize, page, callBack);
                        } else {
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // No response has been parsed yet, so there is no total; the load-more
                    // indicator is closed after a 3000 ms delay instead.
                    refreshlayout.finishLoadMore(3000, true, true);//传入false表示加载失败
                }
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_more_comment);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    /**
     * Only the close icon is wired here; it finishes the activity.
     */
    @OnClick({R.id.close_dialog})
    public void onClickView(View view) {
        int vId = view.getId();
        switch (vId) {
            case R.id.close_dialog:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds the @BindView fields in the activity's current content view, so the
        // bound views exist only after a layout has been set.
        ButterKnife.bind(this);
    }

    /**
     * 二级
     */
    private class ChildCommentAdapter extends BaseAdapter {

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
            // Rows are recycled: an inflated row keeps its view lookups in a ResponseHolder tag,
            // so only new rows call findViewById.
            ResponseHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.child_comment_item, null);
                holder = new ResponseHolder();
                holder.child_comment_tv = convertView.findViewById(R.id.child_comment_tv);
                holder.response_time = convertView.findViewById(R.id.response_time);
                holder.comment_delete = convertView.findViewById(R.id.comment_delete);
                convertView.setTag(holder);
            } else {
                holder = (ResponseHolder) convertView.getTag();
            }
            holder.response_time.setVisibility(View.VISIBLE);
            holder.response_time.setText(commentList.get(position).getCreateTimeStr());
            String name = "";
            // The type string picks which sender and recipient names prefix the text; an unknown
            // type leaves the prefix empty.
            switch (commentList.get(position).getCommentTypes()) {
                case "0"://服务商评论服务商
                    name = commentList.get(position).getShopName() + " 回复:" + commentList.get(position).getToShopName() + ": ";
                    break;
                case "1"://服务商回复用户
                    name = commentList.get(position).getShopName() + " 回复:" + commentList.get(position).getToUserNickname() + ": ";
                    break;
                case "2"://用户回复服务商
                    name = commentList.get(position).getUserNickname() + " 回复:" + commentList.get(position).getToShopName() + ": ";
                    break;
                case "3"://用户回复用户
                    name = commentList.get(position).getUserNickname() + " 回复:" + commentList.get(position).getToUserNickname() + ": ";
                    break;
            }
            holder.child_comment_tv.setText(name + commentList.get(position).getContent());
            // The delete icon shows when the stored user id matches the comment's userId or the
            // stored adminId matches its adminId; INVISIBLE keeps the row layout the same.
            if (StorageUtil.getUserId(context).equals(commentList.get(position).getUserId() + "") ||
                    StorageUtil.getValue(context, "adminId").equals(commentList.get(position).getAdminId() + "")) {
                holder.comment_delete.setVisibility(View.VISIBLE);
            } else {
                holder.comment_delete.setVisibility(View.INVISIBLE);
            }
            // Listeners are set again on every bind so that a recycled row acts on its current
            // position and not on the one it was built for.
            holder.comment_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    deleteInfo(position);
                }
            });
            // Tapping a row opens the reply box aimed at that comment's author, with the parentId
            // string parsed as an int.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (commentList.get(position).getCommentTypes()) {
                        case "2":
                        case "3":
                            // User-written types reply with type "2", which showEditLayout sends
                            // as toUserId, using the author's user id and nickname.
                            showEditLayout("2", Integer.parseInt(commentList.get(position).getParentId()),
                                    commentList.get(position).getUserId(), commentList.get(position).getUserNickname());
                            break;
                        case "0":
                        case "1":
                            // Provider-written types reply with type "1", which becomes toAdminId,
                            // using the adminId and shop name.
                            showEditLayout("1", Integer.parseInt(commentList.get(position).getParentId()),
                                    commentList.get(position).getAdminId(), commentList.get(position).getShopName());
                            break;
                    }

                }
            });
            return convertView;
        }

        private class ResponseHolder {
            private TextView child_comment_tv;
            private TextView response_time;
            private ImageView comment_delete;
        }
    }

    /**
     * Single handler for all requests; requestCode tells a list load (1), an added reply (2) and a
     * deletion (3) apart, and JSON errors are only printed.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            try {
                String result = null;
                JSONObject jsonObject = null;
                String message = null;
                switch (requestCode) {
                    case 1:
                        jsonObject = new JSONObject(response.body());
                        result = jsonObject.getString("result");
                        // Clearing on page 1 serves the first load, a refresh and the reloads
                        // after an add or delete alike.
                        if (page == 1) {
                            commentList.clear();
                        }
                        // Both indicators are stopped because either a refresh or a load-more may
                        // have started this request.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (result.equals("success")) {
                            Gson g = new Gson();
                            // Parsed into moreCommentM so that load-more can later read the total
                            // from it.
                            moreCommentM = g.fromJson(response.body(), CommentsM.class);
                            commentList.addAll(moreCommentM.getData().getList());
                            // The count shows how many rows are loaded so far, not the server
                            // total.
                            comments_num.setText(commentList.size() + "条回复");
                            // The adapter is created on the first successful load; later loads
                            // only notify it, since it reads commentList directly.
                            if (childCommentAdapter == null) {
                                childCommentAdapter = new ChildCommentAdapter();
                                comment_lv.setAdapter(childCommentAdapter);
                            } else {
                                childCommentAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    case 2:
                        jsonObject = new JSONObject(response.body());
                        result = jsonObject.getString("result");
                        // The server's message is shown whether or not the add succeeded.
                        message = jsonObject.getString("message");
                        ToastManager.show(message);
                        if (result.equals("success")) {
                            // reload from the first page so the list is rebuilt instead of appended to
                            page = 1;
                            WearApi.getCommentComments(1, tokenId, commentId, pageSize, page, callBack);
                        }
                        break;
                    case 3:
                        jsonObject = new JSONObject(response.body());
                        result = jsonObject.getString("result");
                        message = jsonObject.getString("message");
                        ToastManager.show(message);
                        // On success both the server message and a fixed toast appear, then page 1
                        // is reloaded so the deleted row disappears.
                        if (result.equals("success")) {
                            ToastManager.show("删除成功");
                            page = 1;
                            WearApi.getCommentComments(1, tokenId, commentId, pageSize, page, callBack);
                        } else {
                            ToastManager.show("删除失败");
                        }

                        break;
                }

            } catch (JSONException e) {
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
     * Asks for confirmation before deleting the comment at position; only the confirm button sends
     * the request.
     */
    private void deleteInfo(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is shown before its window content is replaced, and it is left as is if the
        // window or any of the three views is missing.
        final AlertDialog dialog = builder.create();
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
        tv_msg.setText("删除后不可恢复，是否删除该评论？");
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 3 sends the result to the deletion branch of callBack, which
                // reloads page 1 on success.
                WearApi.deleteComment(3, tokenId, commentList.get(position).getId(), callBack);
                dialog.dismiss();
            }
        });


    }

    private PopupWindow editPop;
    private InputMethodManager imm;

    /**
     * Pass true to hide the keyboard using the decor view's window token, or false to toggle it
     * forcibly visible.
     */
    private void hidePan(boolean flag) {
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (flag)
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        else
            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED); // 显示键盘
    }

    /**
     * Opens a bottom popup to write a reply; type "1" addresses an admin and "2" a user, toId is
     * that recipient's id, and hintName fills the hint.
     */
    private void showEditLayout(final String type, final int parentId, final int toId, String hintName) {
        View editView = LayoutInflater.from(context).inflate(R.layout.comment_add_pop_lay, null);
        editPop = new PopupWindow(editView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        editPop.setBackgroundDrawable(new BitmapDrawable());
        editPop.setFocusable(true);
        editPop.setOutsideTouchable(true);
        final EditText contentEt = editView.findViewById(R.id.comment_content_et);
        TextView sendView = editView.findViewById(R.id.send_comment);
        String hint = "说点什么吧...";
        // An empty name keeps the generic hint, otherwise the hint reads "@" followed by the name.
        if (!"".equals(hintName)) {
            hint = "@" + hintName;
        }
        contentEt.setHint(hint);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(contentEt.getText().toString().trim())) {
                    ToastManager.show("请输入评论内容");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("content", contentEt.getText().toString().trim());
                    // Only the recipient key matching the type is added; any other type sends
                    // neither recipient key.
                    if ("1".equals(type)) {
                        map.put("toAdminId", toId + "");
                    } else if ("2".equals(type)) {
                        map.put("toUserId", toId + "");
                    }
                    map.put("wearerId", threadId + "");
                    map.put("parentId", parentId + "");
                    JSONObject jsonObject = new JSONObject(map);
                    // Request code 2 goes to the add branch of callBack, which reloads page 1 on
                    // success.
                    WearApi.addComment(2, tokenId, jsonObject, callBack);
                    editPop.dismiss();
                }
            }
        });
        // Every dismissal, whether by sending or by tapping outside, hides the keyboard again.
        editPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hidePan(true);

            }
        });
        rootView = getWindow().getDecorView();
        editPop.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // The keyboard is toggled open right after the popup is shown so the user can type at
        // once.
        hidePan(false);

    }
}
