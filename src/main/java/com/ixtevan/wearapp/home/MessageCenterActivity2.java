/*
 * Shows the user's messages as a paged list, with pull-to-refresh, load-more, mark-as-read on tap,
 * delete on long press and expandable message text. One shared callBack handles all server
 * replies, and the request code tells them apart: 1 is the list, 2 is mark-read and 3 is delete.
 * The fields page, messageBean and messageList carry state between requests and that callback.
 * onResume, pull-to-refresh and a successful delete all reset page to 1, so the next list reply
 * replaces the rows. Load-more raises page, so its reply is appended. The adapter reads
 * messageList directly, so every change to it must be followed by setList or notifyDataSetChanged.
 */
package com.ixtevan.wearapp.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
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
import com.ixtevan.wearapp.home.bean.MessageBean;
import com.ixtevan.wearapp.user.userCenter.CouponActivity;
import com.ixtevan.wearapp.user.userCenter.MyFansActivity;
import com.ixtevan.wearapp.user.userCenter.OrderDetailActivity;
import com.ixtevan.wearapp.user.userCenter.RechargeActivity;
import com.ixtevan.wearapp.user.userCenter.WalletActivity;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenterActivity2 extends BaseActivity {
    private static final String TAG = "MessageCenterActivity2";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    ListView recyclerview;
    @BindView(R.id.fl_empty)
    FrameLayout fl_empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number of the most recent list request, starting at 1; the callback clears the list
     * only when this is 1.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * The last parsed list reply; its data.total is what load-more uses to decide whether another
     * page exists.
     */
    private MessageBean messageBean;
    /**
     * Rows collected across all loaded pages; the adapter reads this same list object, so it must
     * never be replaced, only cleared and refilled.
     */
    private List<MessageBean.Data.MessageList> messageList = new ArrayList<>();
    private String tokenId;
    /**
     * Number of lines a collapsed message shows; it is also the threshold above which the "see
     * more" row appears.
     */
    private int maxLine = 1;
    private MyAdapter myAdapter;

    @Override
    protected void initViews() {
        ivLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("消息中心");
        // The token is read once here and then passed to every list, read and delete request.
        tokenId = StorageUtil.getTokenId(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the callback clear the old rows before adding the
                // fresh first page.
                page = 1;
                WearApi.messageList(1, tokenId, page, pageSize, callBack);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Page count is total divided by pageSize, plus one if there is a remainder.
                // Example with total 45 and pageSize 20: i=2 and j=5, so pages 1 and 2 each load
                // the next page, and on page 3 there is no more data. With total 40: i=2 and j=0,
                // so only page 1 advances. With total 0, page < 0 is false, so loading stops at
                // once.
                if (messageBean != null && messageBean.data != null) {
                    int i = messageBean.data.total / pageSize;
                    int j = messageBean.data.total % pageSize;
                    if (j > 0 && j < pageSize) {
                        //不满一页
                        if (page <= i) {
                            //有下一页数据（page没有达到总页数）
                            page += 1;
                            WearApi.messageList(1, tokenId, page, pageSize, callBack);
                        } else {
                            //没有下一页数据
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        }
                    } else if (j == 0) {
                        //刚好整页
                        if (page < i) {
                            //有下一页数据（page没有达到总页数）
                            page += 1;
                            WearApi.messageList(1, tokenId, page, pageSize, callBack);
                        } else {
                            //没有下一页数据
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // No list reply has arrived yet, so load-more is ended after a 3000 ms delay
                    // instead of requesting a page.
                    refreshlayout.finishLoadMore(3000, true, true);
                }
            }
        });
    }

    /**
     * When there are no rows, the ListView is given fl_empty as its empty view so that it shows in
     * place of the list. Otherwise the adapter is created on the first non-empty result, and later
     * calls only notify it of changes.
     */
    private void setList() {
        if (messageList.size() == 0) {
            recyclerview.setEmptyView(fl_empty);
            if (myAdapter != null) {
                myAdapter.notifyDataSetChanged();
            }
        } else {
            // Hidden explicitly here, because a non-empty list does not by itself hide a view that
            // the empty branch may have made visible.
            fl_empty.setVisibility(View.GONE);
            if (myAdapter != null) {
                myAdapter.notifyDataSetChanged();
            } else {
                myAdapter = new MyAdapter();
                recyclerview.setAdapter(myAdapter);
            }
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_message_center2);

    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts again from page 1 so the callback replaces the rows instead of appending.
        page = 1;
        WearApi.messageList(1, tokenId, page, pageSize, callBack);
    }


    /**
     * A single callback serves every request from this screen; case 1 is the list, case 2 is
     * mark-read and case 3 is delete, matching the first argument passed to each WearApi call.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int code, Response<String> response) {
            switch (code) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        // A "success" reply first stops both refresh spinners. A reply with any
                        // other result shows the server's message and leaves the rows unchanged.
                        if (result.equals("success")) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            // The body is parsed a second time into the typed bean, so messageBean
                            // always holds the latest page and its total.
                            messageBean = new Gson().fromJson(response.body(), MessageBean.class);
                            if (page == 1) {
                                messageList.clear();
                            }
                            // Appending keeps the earlier pages in place, so after load-more the
                            // rows run from page 1 up to the current page.
                            messageList.addAll(messageBean.data.list);
                            setList();
                        } else {
                            ToastManager.show(message);
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                    break;
                // A mark-read reply is only logged. The row's read style changes only when the
                // list is fetched again.
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            Log.i(TAG, "onSuccess: 已读");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // A successful delete triggers a fresh page-1 list request. A failed delete shows
                // nothing.
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show(message);
                            // After a successful delete the list is fetched again from page 1 so
                            // it reflects the removal.
                            page = 1;
                            WearApi.messageList(1, tokenId, page, pageSize, callBack);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFinish(int code) {

        }

        // A failed request only stops the spinners; rows and page are left as they were.
        @Override
        public void onFail(int code, Response<String> response) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }


    };

    /**
     * Bound to both tv_right and iv_left, but only iv_left has a case here, and it closes the
     * screen.
     */
    @OnClick({R.id.tv_right, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Backed directly by messageList; the item id is just the row position.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messageList.size();
        }

        @Override
        public Object getItem(int i) {
            return messageList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // Holder pattern: a new row is inflated once and its child views are cached in the
            // tag, while a recycled convertView reuses them.
            final ViewHolder viewHolder;
            View view = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_message, null);
                viewHolder.read_status = view.findViewById(R.id.read_status);
                viewHolder.message_title = (TextView) view.findViewById(R.id.message_title);
                viewHolder.message_time = (TextView) view.findViewById(R.id.message_time);
                viewHolder.message_describe = (TextView) view.findViewById(R.id.message_describe);
                viewHolder.message_content = (TextView) view.findViewById(R.id.message_content);
                viewHolder.rl_see_more = (RelativeLayout) view.findViewById(R.id.rl_see_more);
                viewHolder.expand_icon = (ImageView) view.findViewById(R.id.expand_icon);
                viewHolder.see_more = (TextView) view.findViewById(R.id.see_more);
                viewHolder.tag = (TextView) view.findViewById(R.id.tag);
                viewHolder.message_describe.getPaint().setFakeBoldText(true); //仿字体粗体效果 设置true是加粗 false是不加粗
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            // An isRead of "0" means unread: the dot is shown and the text gets darker colours.
            // Any other value, including null, gets the read (gray) style.
            if ("0".equals(messageList.get(position).isRead)) {
                viewHolder.read_status.setVisibility(View.VISIBLE);
                viewHolder.message_describe.setTextColor(getResources().getColor(R.color.text_color5));
                viewHolder.message_title.setTextColor(getResources().getColor(R.color.text_color5));
                viewHolder.see_more.setTextColor(getResources().getColor(R.color.text_color4));
                viewHolder.message_time.setTextColor(getResources().getColor(R.color.text_color4));
                viewHolder.message_content.setTextColor(getResources().getColor(R.color.text_color4));
            } else {
                viewHolder.read_status.setVisibility(View.GONE);
                viewHolder.message_describe.setTextColor(getResources().getColor(R.color.text_color_gray_2));
                viewHolder.message_title.setTextColor(getResources().getColor(R.color.text_color_gray_1));
                viewHolder.see_more.setTextColor(getResources().getColor(R.color.text_color_gray_1));
                viewHolder.message_time.setTextColor(getResources().getColor(R.color.text_color_gray_1));
                viewHolder.message_content.setTextColor(getResources().getColor(R.color.text_color_gray_3));

            }

            // Chooses the tag icon from the message type; "notice" and an empty type share the
            // interact icon with comment messages.
            if ("system_message_push".equals(messageList.get(position).type)) {
                viewHolder.tag.setBackgroundResource(R.mipmap.news_icon_system);
            } else if ("comment_message_push".equals(messageList.get(position).type)) {
                viewHolder.tag.setBackgroundResource(R.mipmap.news_icon_interact);

            } else if ("notice".equals(messageList.get(position).type) || "".equals(messageList.get(position).type)) {
                viewHolder.tag.setBackgroundResource(R.mipmap.news_icon_interact);
            } else if (!"".equals(messageList.get(position).type)) {
                if ("order_message_push".equals(messageList.get(position).type))
                    viewHolder.tag.setBackgroundResource(R.mipmap.news_icon_deal);
            }
            viewHolder.message_describe.setText(messageList.get(position).title);
            viewHolder.message_title.setText(messageList.get(position).typeName);
            viewHolder.message_time.setText(messageList.get(position).createTimeStr);
            viewHolder.message_content.setText(messageList.get(position).content);
            // Collapses the text to maxLine lines, for example a line height of 40 px with maxLine
            // 1 gives a 40 px tall view.
            viewHolder.message_content.setHeight(viewHolder.message_content.getLineHeight() * maxLine);
            final ViewHolder finalViewHolder = viewHolder;
            // Posted so that getLineCount is read after the text has been laid out; "see more"
            // shows only when the text needs more lines than maxLine.
            viewHolder.message_content.post(new Runnable() {
                @Override
                public void run() {
                    viewHolder.rl_see_more.setVisibility(viewHolder.message_content.getLineCount() > maxLine ? View.VISIBLE : View.GONE);
                }
            });
            // A tap does something only when params is non-null. It reads "id" and "type" from
            // that JSON, and the type picks the screen to open.
            view.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    try {
                        if (messageList.get(position).params != null) {
                            JSONObject jsonObject = new JSONObject(messageList.get(position).params);
                            String id = jsonObject.optString("id");
                            Intent intent = null;
                            String type = jsonObject.optString("type");
                            if ("follow".equals(type)) {
                                //关注   我的粉丝页
                                intent = new Intent(MessageCenterActivity2.this, MyFansActivity.class);
                            } else if ("wearer".equals(type)) {
                                //晒一晒 详情页
                                intent = new Intent(MessageCenterActivity2.this, ThreadDetailActivity.class);
                                intent.putExtra("threadId", Integer.parseInt(id));
                            } else if ("order".equals(type)) {
                                //订单 订单详情
                                intent = new Intent(MessageCenterActivity2.this, OrderDetailActivity.class);
                                intent.putExtra("orderId", id);
                            } else if ("activity".equals(type)) {
                                //充值活动 充值页
                                intent = new Intent(MessageCenterActivity2.this, RechargeActivity.class);
                            } else if ("coupon".equals(type)) {
                                //优惠券 优惠券页
                                intent = new Intent(MessageCenterActivity2.this, CouponActivity.class);
                            } else if ("wallet".equals(type)) {
                                //余额 余额页
                                intent = new Intent(MessageCenterActivity2.this, WalletActivity.class);
                            }
                            // The mark-read request is sent for every tap with params, even when
                            // no type matches and no screen opens.
                            WearApi.messageRead(2, tokenId, messageList.get(position).id, callBack);
                            if (intent != null) {
                                MessageCenterActivity2.this.startActivity(intent);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            // A long press asks for confirmation; only the second dialog button sends the delete
            // request. Returning true consumes the press, so the tap handler does not also run.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final NormalDialog dialog = new NormalDialog(MessageCenterActivity2.this);
                    dialog.isTitleShow(false)//
                            .bgColor(Color.parseColor("#ffffff"))//
                            .cornerRadius(5)//
                            .content("确定删除该条消息吗")//
                            .contentGravity(Gravity.CENTER)
                            .contentTextColor(Color.parseColor("#99000000"))//
                            .dividerColor(Color.parseColor("#55000000"))//
                            .btnTextSize(14f, 14f)//
                            .btnTextColor(Color.parseColor("#99000000"), Color.parseColor("#CCEA4F05"))//
                            .widthScale(0.85f)//
                            .show();
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    // position is the one captured when this row was bound, so it
                                    // indexes messageList as it was at that time.
                                    WearApi.messageDelete(3, tokenId, messageList.get(position).id, callBack);
                                }
                            });
                    return true;
                }
            });
            // Toggles this row between collapsed and full height with an animation. The expanded
            // flag belongs to this listener, and each getView call sets a new listener, so
            // rebinding a row resets the flag to collapsed.
            viewHolder.rl_see_more.setOnClickListener(new View.OnClickListener() {
                private boolean expanded;

                @Override
                public void onClick(View v) {
                    // Marks the row read only in memory and hides the dot; no request goes to the
                    // server from here.
                    messageList.get(position).isRead = "1";
                    finalViewHolder.read_status.setVisibility(View.GONE);
                    // 切换标识
                    expanded = !expanded;
                    // 把message_content的动画清除
                    finalViewHolder.message_content.clearAnimation();
                    // 获取TextView的当前高度
                    final int startHeight = finalViewHolder.message_content.getHeight();
                    // 动画结束时的TextView高度
                    int endHeight;
                    // 高度的变化量
                    int deltaHeight;
                    // icon旋转动画
                    RotateAnimation rotateAnimation;
                    // Example: line height 40 px, 5 lines, current height 40 px. Expanding targets
                    // 200 px, a delta of +160; collapsing from 200 px targets 40 px, a delta of
                    // -160.
                    if (expanded) { // 展开
                        // 执行动画的效果就是：TextView从一行的高度增长到全部显示的高度
                        endHeight = finalViewHolder.message_content.getLineHeight() * finalViewHolder.message_content.getLineCount();
                        deltaHeight = endHeight - startHeight;
                        // 因为要执行的动画是从0度转到180度，所以我先new出这个效果，然后在动画效果中会根据时间的进度来不断获取要旋转的角度
                        rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                    } else { // 收缩
                        // 执行动画的效果就是：TextView从全部显示的高度缩减到一行的高度
                        endHeight = finalViewHolder.message_content.getLineHeight() * maxLine;
                        deltaHeight = endHeight - startHeight;
                        // 同样，我new了一个效果从180度转到0度，会根据时间的进度来不断获取要旋转的角度
                        rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                    }
                    // Icon and height animations both last 200 ms. setFillAfter keeps the arrow at
                    // its final angle after the rotation ends.
                    rotateAnimation.setDuration(200);
                    rotateAnimation.setFillAfter(true);
                    finalViewHolder.expand_icon.startAnimation(rotateAnimation);
                    // 执行高度变化的动画效果
                    Animation animation = new Animation() {
                        // interpolatedTime是根据时间的进度从0~1不断被调用
                        // 所以高度变化效果就是：根据interpolatedTime的进度，根据高度变化量来决定要显示的高度
                        @Override
                        protected void applyTransformation(float interpolatedTime, Transformation t) {
                            // Height moves linearly with progress; in the expand example, at
                            // interpolatedTime 0.5 it is 40 + 160 × 0.5 = 120 px.
                            finalViewHolder.message_content.setHeight((int) (startHeight + deltaHeight * interpolatedTime));
                        }
                    };
                    animation.setDuration(200);
                    finalViewHolder.message_content.startAnimation(animation);
                }
            });
            return view;
        }

        class ViewHolder {
            private View read_status;//未读状态
            private TextView message_title;//系统消息，互动消息标题
            private TextView message_time;//消息时间
            private TextView message_describe;//消息描述
            private TextView message_content;//消息正文
            private RelativeLayout rl_see_more;//查看更多
            private ImageView expand_icon;//展开icon
            private TextView see_more;//查看更多
            private TextView tag;//小标签
        }
    }
}
