/*
 * Binds a list of post records to ListView rows and routes row taps either to the host or straight
 * to new screens. The constructor and adapterNotify supply the feed type and list, and getView
 * reads them on each bind. getView reuses each row's ThreadHolder and resets every view it
 * touches, since rows are recycled. Follow, share, like, delete, avatar and the shield menu items
 * call the ChildOnClickCallBack given to setCallBack, so it must be set before any tap. The
 * comment area and post text open ThreadDetailActivity, while the score and shield taps check the
 * stored token and either open LoginActivity or show a popup.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.ThreadDetailActivity;
import com.ixtevan.wearapp.home.bean.Thread;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.utils.ScreenUtils;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.WordUtil;
import com.ixtevan.wearapp.widget.CustomPopWindow;
import com.ixtevan.wearapp.widget.MyGridView;
import com.ixtevan.wearapp.widget.RoundImageView;

import java.util.List;

/*帖子适配器（ListView）*/
public class ThreadAdapter extends BaseAdapter {
    Context mContext;
    private List<Thread> threadBeanList;
    private String threadSort = "0";
    private String FASHION_SORT = "0"; //时尚
    private String EVERDAY_SORT = "1"; //日常
    /**
     * Feed type that getView compares with FOCUS_THREAD, to hide follow and shield, and with
     * CITY_THREAD, to append the post's location to its time.
     */
    private String threadType = "2";
    private String FOCUS_THREAD = "1"; //关注
    private String RECOMMEND_THREAD = "2"; //推荐
    private String CITY_THREAD = "3";  //同城
    /**
     * One params object shared by every star image added for a shop's grade: 15x20 dp with a 3 dp
     * left margin.
     */
    private LinearLayout.LayoutParams layoutParams;
    ChildOnClickCallBack mCallBack;
    private PopupWindow mPopWindow;
    /**
     * Read once here and read again on each score or shield tap; an empty value sends the user to
     * LoginActivity instead of a popup.
     */
    String tokenId = "";  //令牌Id
    private String userId = "";  //用户Id
    /**
     * Set through showDelete; getView shows each row's delete button only while this is true.
     */
    private boolean isShow = false;
    /**
     * Passed to WordUtil.matcherSearchTitle, which builds the post text span from it.
     */
    private String keyWords = ""; //关键字
    /**
     * Holds the latest shield popup so the menu listener in handleLogic can dismiss it before it
     * forwards the tap.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Replaced with a new builder on every getView, so text from a recycled row is never carried
     * over.
     */
    private SpannableStringBuilder textSpannedBuilder;

    /**
     * Keeps the caller's list reference as given; getCount and getView read it directly, so the
     * caller must not leave it null.
     */
    public  ThreadAdapter(Context context, String sort, String type, List<Thread> threadBeans){
        this.mContext = context;
        tokenId = StorageUtil.getTokenId(mContext);
        userId = StorageUtil.getUserId(mContext);
        this.threadBeanList = threadBeans;
        this.threadSort = sort;
        this.threadType = type;
        layoutParams = new LinearLayout.LayoutParams(NumberUtils.dp2px(mContext,15),NumberUtils.dp2px(mContext,20));
        layoutParams.setMargins(NumberUtils.dp2px(mContext, 3),0,0,0);
    }

    /**
     * Drops taps that come less than 2000 ms after the last accepted one. lastClickTime starts at
     * 0, so the first tap always passes. Taps at 10000 and 11500 ms: the gap is 1500, so the
     * second is ignored; a tap at 12100 passes with a gap of 2100. Only accepted taps move
     * lastClickTime. getView makes a new instance on each bind, so the timer starts over whenever
     * a row is rebound.
     */
    public abstract class OnMultiClickListener implements View.OnClickListener {
        // 两次点击按钮之间的点击间隔不能少于2000毫秒
        private static final int MIN_CLICK_DELAY_TIME = 2000;
        private long lastClickTime;

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                 lastClickTime = currentTime;
                onMultiClick(v);
            }
        }

        public abstract void onMultiClick(View v);
    }

    /**
     * Wires the two menu items in the shield popup. One listener dismisses the popup, then sends
     * the row position to the shield or complaint callback by view id; other ids do nothing.
     */
    private void handleLogic(View contentView, final int position) {
         OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomPopWindow != null){
                     mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    /*帖子屏蔽*/
                     case R.id.tv_shield:
                         mCallBack.clickShield(position);
                         break;
                     /*帖子投诉*/
                     case R.id.tv_complaint:
                         mCallBack.clickComplaint(position);
                         break;
                }
            }
        };

        contentView.findViewById(R.id.tv_shield).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_complaint).setOnClickListener(listener);
    }

    /**
     * Host hooks for row actions. clickScore(int, String) gets the score text shown in the score
     * popup when submit is tapped.
     */
    public interface ChildOnClickCallBack {
        void clickFocus(int position); //关注
        void clickShare(int position); //分享
        void clickZan(int position); //点赞
        void clickHead(int position); //点击头像
        void clickScore(int position, String value); //点击评分提交
        void clickDelete(int position); //删帖
        void clickShield(int position); //屏蔽
        void clickComplaint(int position); //投诉
        void clickScore(int position); // 未评分
    }

    public void setCallBack(ChildOnClickCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Refreshes userId as well as the feed settings, so a login or logout since construction
     * changes which rows show follow and shield. tokenId is not refreshed here; the tap handlers
     * read it again.
     */
    public void adapterNotify(String sort, String type, List<Thread> threadBeans){
        userId = StorageUtil.getUserId(mContext);
        this.threadSort = sort;
        this.threadType = type;
        this.threadBeanList = threadBeans;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return threadBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return threadBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ThreadHolder holder;
        // First use of a row: inflate it, look up every child once and keep them in a ThreadHolder
        // tag; recycled rows fetch that holder instead.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_circle_thread, null);
            holder = new ThreadHolder();
            holder.user_head = (RoundImageView) convertView.findViewById(R.id.user_head);  //头像
            holder.member_tag = (ImageView) convertView.findViewById(R.id.member_tag); //会员标签
            holder.view_tag = convertView.findViewById(R.id.view_tag);
            holder.iv_shield = (ImageView) convertView.findViewById(R.id.iv_shield);
            holder.user_type = (ImageView) convertView.findViewById(R.id.user_type);  //用户/门店
            holder.user_name = (TextView) convertView.findViewById(R.id.user_name);  //用户名
            holder.user_level = (ImageView) convertView.findViewById(R.id.user_level);  //用户等级
            holder.user_sex = (ImageView) convertView.findViewById(R.id.user_sex);  //性别
            holder.user_dia_level = (LinearLayout) convertView.findViewById(R.id.user_dia_level);  //线下门店等级
            holder.thread_time = (TextView) convertView.findViewById(R.id.thread_time);  //发帖时间
            holder.focus_btn = (ImageView) convertView.findViewById(R.id.focus_btn);  //关注按钮
            holder.thread_delete = (ImageView) convertView.findViewById(R.id.thread_delete);  //删帖按钮
            holder.thread_content = (TextView) convertView.findViewById(R.id.thread_content);  //帖子内容
            holder.thread_pic = (ImageView) convertView.findViewById(R.id.thread_pic);  //帖子图片
            holder.thread_pic_gv = (MyGridView) convertView.findViewById(R.id.thread_pic_gv);  //帖子图片
            holder.share_lay = (LinearLayout) convertView.findViewById(R.id.share_lay);  //分享
            holder.comments_lay = (LinearLayout) convertView.findViewById(R.id.comments_lay);  //评论数
            holder.comments_num = (TextView) convertView.findViewById(R.id.comments_num);  //评论数
            holder.zan_lay = (FrameLayout) convertView.findViewById(R.id.zan_lay);  //点赞
            holder.zan_num = (TextView) convertView.findViewById(R.id.zan_num);  //点赞数
            holder.zan_iv = (ImageView) convertView.findViewById(R.id.zan_iv);  //点赞按钮
            holder.score_lay = (FrameLayout) convertView.findViewById(R.id.score_lay);  //评分
            holder.score_num = (TextView) convertView.findViewById(R.id.score_num);  //评分人数
            holder.score_value = (TextView) convertView.findViewById(R.id.score_value);  //平均评分
            convertView.setTag(holder);
        } else{
            holder = (ThreadHolder) convertView.getTag();
        }

        // Each visibility is set in both branches because a recycled row keeps whatever the
        // previous post left.
        if (isShow){
            holder.thread_delete.setVisibility(View.VISIBLE);
        }else{
            holder.thread_delete.setVisibility(View.GONE);
        }

        /*会员*/
        if (threadBeanList.get(position).getUserType() == 0) {
            if ("0".equals(threadBeanList.get(position).getMember())) {
                holder.member_tag.setVisibility(View.GONE);
                holder.view_tag.setVisibility(View.GONE);
            } else if ("1".equals(threadBeanList.get(position).getMember())) {
                holder.member_tag.setVisibility(View.VISIBLE);
                holder.view_tag.setVisibility(View.VISIBLE);
            }

            holder.user_level.setVisibility(View.GONE);  //线上用户等级
            holder.user_sex.setVisibility(View.VISIBLE);  //性别显示
            holder.user_dia_level.setVisibility(View.GONE);  //线下门店等级隐藏
            switch (threadBeanList.get(position).getUserGrade()){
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
            GlideLoadUtils.getInstance().loadImageCrop(mContext, threadBeanList.get(position).getUserPicUrl(), holder.user_head, R.mipmap.morentouxiang);
            holder.user_name.setText(threadBeanList.get(position).getUserNickName());
            holder.user_type.setImageResource(R.mipmap.dengli);
            // Sex "1" picks the female icon; any other value, null included, picks the male icon.
            if ("1".equals(threadBeanList.get(position).getUserSex())){
                holder.user_sex.setImageResource(R.mipmap.icon_nv);
            }else {
                holder.user_sex.setImageResource(R.mipmap.icon_nan);
            }
        }
        /*门店*/
        else{
            holder.member_tag.setVisibility(View.GONE);
            holder.view_tag.setVisibility(View.GONE);
            holder.user_level.setVisibility(View.GONE);  //线上用户等级
            holder.user_sex.setVisibility(View.GONE);  //性别隐藏
            holder.user_dia_level.setVisibility(View.GONE);  //线下门店等级隐藏

            GlideLoadUtils.getInstance().loadImageCrop(mContext, threadBeanList.get(position).getShopPicUrl(), holder.user_head, R.mipmap.morentouxiang);
            holder.user_name.setText(threadBeanList.get(position).getShopName());
            holder.user_type.setImageResource(R.mipmap.circle_shop);

            // Old stars are cleared first because a recycled row may still hold another shop's
            // stars. Then one image is added per grade point: grade 3 adds three, and 0 or less
            // adds none.
            holder.user_dia_level.removeAllViews();
            for (int j = 0; j < threadBeanList.get(position).getShopGrade(); j++){
                ImageView iv = new ImageView(mContext);
                iv.setImageResource(R.mipmap.dengji);
                iv.setLayoutParams(layoutParams);
                holder.user_dia_level.addView(iv);
            }
        }

        // Follow and shield show only outside the followed feed and only on other people's posts;
        // the author id is turned into a string to compare with the stored userId. Once followed
        // (isFollow 1) the followed icon shows and shield is hidden.
        if (!FOCUS_THREAD.equals(threadType) && !userId.equals((threadBeanList.get(position).getUserId() + ""))){
            holder.focus_btn.setVisibility(View.VISIBLE);
            holder.iv_shield.setVisibility(View.VISIBLE);
            if (threadBeanList.get(position).getIsFollow() != 1){
                holder.focus_btn.setImageResource(R.mipmap.icon_guanzhu);
            }else {
                holder.focus_btn.setImageResource(R.mipmap.focused);
                holder.iv_shield.setVisibility(View.GONE);
            }
        }else {
            holder.focus_btn.setVisibility(View.GONE);
            holder.iv_shield.setVisibility(View.GONE);
        }

        // The single-image view is always hidden; every post's pictures go through a grid adapter
        // that is rebuilt on each bind.
        holder.thread_pic.setVisibility(View.GONE);
        holder.thread_pic_gv.setVisibility(View.VISIBLE);
        ThreadImageAdapter threadImageAdapter = new ThreadImageAdapter(mContext,threadBeanList.get(position).getPics());
        holder.thread_pic_gv.setAdapter(threadImageAdapter);

        // Only the city feed ("3") adds the location, after a space, and only when it is not null.
        if (threadBeanList.get(position).getPosition() != null && CITY_THREAD.equals(threadType)){
            holder.thread_time.setText(threadBeanList.get(position).getCreateTimeStr() +" " +threadBeanList.get(position).getPosition());
        }else {
            holder.thread_time.setText(threadBeanList.get(position).getCreateTimeStr());
        }

        // The text view is hidden only when the content is exactly empty and there is no topic at
        // all.
        if ("".equals(threadBeanList.get(position).getContent()) && threadBeanList.get(position).getTopicName() == null){
            holder.thread_content.setVisibility(View.GONE);
        }else {
            holder.thread_content.setVisibility(View.VISIBLE);
        }

        // A topic becomes "#name#"; for example "street" gives "#street#". A null or empty topic
        // leaves an empty string, so nothing extra is appended.
        String topicNameStr = "";
        if (threadBeanList.get(position).getTopicName() != null && !"".equals(threadBeanList.get(position).getTopicName())){
            topicNameStr = "#" + threadBeanList.get(position).getTopicName();   // 话题
            topicNameStr = topicNameStr + "#";
        }
        // The content span from WordUtil comes first, then the topic colored with topic_color over
        // its whole length.
        textSpannedBuilder = new SpannableStringBuilder();
        SpannableString spStr = new SpannableString(topicNameStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.topic_color));
        spStr.setSpan(colorSpan,0,spStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString contentSpan = WordUtil.matcherSearchTitle(mContext,R.color.circle_select,threadBeanList.get(position).getContent(),keyWords);
        holder.thread_content.setText(textSpannedBuilder.append(contentSpan).append(spStr));

        holder.comments_num.setText((threadBeanList.get(position).getCommentNum() +""));


        /*--有无评分--*/
        if (FASHION_SORT.equals(threadBeanList.get(position).getType())){
            holder.score_lay.setVisibility(View.VISIBLE);
            holder.score_value.setVisibility(View.VISIBLE);
            holder.zan_lay.setVisibility(View.GONE);
            holder.score_num.setText(threadBeanList.get(position).getScoreNum()+"");
            holder.score_value.setText(threadBeanList.get(position).getTotalScore()+"/" +threadBeanList.get(position).getAverageScore());
        }else{
            holder.score_lay.setVisibility(View.GONE);
            holder.score_value.setVisibility(View.GONE);
            holder.zan_lay.setVisibility(View.VISIBLE);
            /*是否点赞*/
            if (threadBeanList.get(position).getIsPraise() == 1){
                holder.zan_iv.setImageResource(R.mipmap.dianzan2);
            }else {
                holder.zan_iv.setImageResource(R.mipmap.dianzan);
            }

            holder.zan_num.setText(""+threadBeanList.get(position).getPraiseNum());
        }

        /*关注*/
        holder.focus_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.clickFocus(position);
            }
        });

        /*删除帖子*/
        holder.thread_delete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mCallBack.clickDelete(position);
            }
        });

        /*分享*/
        holder.share_lay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.clickShare(position);
            }
        });

        // Opens the post detail directly with the post id as the "threadId" extra; the host
        // callback is not involved.
        holder.comments_lay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ThreadDetailActivity.class);
                intent.putExtra("threadId", threadBeanList.get(position).getId());
                mContext.startActivity(intent);
            }
        });

        /*点赞*/
        holder.zan_lay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mCallBack.clickZan(position);
            }
        });

        /*评分*/
        holder.score_lay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The token is read again at tap time so a login made after the adapter was built
                // counts.
                tokenId = StorageUtil.getTokenId(mContext);
                if (tokenId.isEmpty()){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else{
                    showPop(holder.score_lay, position);
                }
            }
        });

        /*帖子内容*/
        holder.thread_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ThreadDetailActivity.class);
                intent.putExtra("threadId", threadBeanList.get(position).getId());
                mContext.startActivity(intent);
            }
        });

        /*头像*/
        holder.user_head.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.clickHead(position);
            }
        });

        /*用户屏蔽或投诉*/
        holder.iv_shield.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the token on each tap so a login after the adapter was built is seen.
                // The score click above re-reads it the same way.
                tokenId = StorageUtil.getTokenId(mContext);
                if (tokenId.equals("")){
                    mContext.startActivity(new Intent(mContext, com.ixtevan.wearapp.user.LoginActivity.class));
                }else{
                    // handleLogic must wire the menu before the popup is built. The popup is kept
                    // in mCustomPopWindow so the menu can close it; the background is dimmed to
                    // 0.7 and the popup drops below the shield icon, shifted 200 px left.
                    final View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_shield, null);
                    handleLogic(contentView, position);
                    mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                            .setView(contentView)
                            .enableBackgroundDark(true)
                            .setBgDarkAlpha(0.7f)
                            .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    Log.e("TAG", "onDismiss");
                                }
                            })
                            .create()
                            .showAsDropDown(holder.iv_shield, -200, 0);
                }
            }
        });

        return convertView;
    }

    /**
     * Child view cache kept as each row's tag so rebinding skips the view lookups.
     */
    class ThreadHolder{
        /*用户信息*/
        private RoundImageView user_head;
        private ImageView member_tag;
        private View view_tag;
        private ImageView iv_shield;  //屏蔽按钮
        private ImageView user_type;
        private TextView user_name;
        private ImageView user_level;
        private ImageView user_sex;
        private LinearLayout user_dia_level;
        private TextView thread_time;  //发帖时间
        private ImageView focus_btn; //关注
        private ImageView thread_delete; //删帖
        /*帖子内容*/
        private TextView thread_content;  //帖子内容
        private ImageView thread_pic;  //帖子图片(一张)
        private MyGridView thread_pic_gv;  //帖子图片
        /*分享评论点赞*/
        private LinearLayout share_lay;  //分享
        private LinearLayout comments_lay; //评论数
        private TextView comments_num;  //评论数
        private FrameLayout zan_lay;  //点赞
        private TextView zan_num;  //点赞数
        private ImageView zan_iv;  //点赞图片
        /*评分*/
        FrameLayout score_lay;  //评分
        private TextView score_num;  //评分数
        private TextView score_value;  //平均评分

        /*快速滑动 */
        private SeekBar score_seek_bar;
        private TextView pro_value;
        private TextView score_submit;
        private LinearLayout seek_lay;

        private ThreadHolder() {}
    }

    /**
     * Shows a score popup the width of the screen above the tapped score area. The content is
     * measured before showing so its size is known: with the anchor at (600, 1200) and a 1080x400
     * view, x = 600 - 540 = 60 and y = 1200 - 300 = 900. The window is focusable and touchable
     * outside, with a background set, so a tap outside closes it. mPopWindow always points to the
     * latest popup, which submit dismisses.
     */
    final void showPop(final FrameLayout rootView, final int position) {
        //  设置pop的view
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_score,null);
        mPopWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mPopWindow.setWidth(ScreenUtils.getScreenWidth(mContext));
        //设置PopupWindow背景色
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int offsetY = view.getMeasuredHeight();
        int offsetX = view.getMeasuredWidth();
        int[] location = new int[2];
        // 获得位置
        rootView.getLocationOnScreen(location);
        mPopWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, location[0]-offsetX/2, location[1]-3*offsetY/4);

        final SeekBar seekBar = (SeekBar) view.findViewById(R.id.score_seek_bar);
        final TextView proValue = (TextView) view.findViewById(R.id.pro_value);
        final TextView scoreSubmit = (TextView) view.findViewById(R.id.score_submit);

        // The listener is attached before the branch below calls setProgress, so setProgress also
        // fires onProgressChanged. This is why each branch sets the submit background after
        // setProgress, and why both branches disable submit after it. Any later progress
        // change, by user or code, turns submit orange and enables it.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                scoreSubmit.setBackgroundResource(R.drawable.bg_orange_cornor_5);
                scoreSubmit.setEnabled(true);
                proValue.setText(Integer.toString(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // A post already scored ("1") shows the user's earlier score with the bar and submit
        // locked and labeled as scored; otherwise the bar starts at 0 with submit labeled to
        // confirm.
        if (threadBeanList.get(position).getIsScore().equals("1")){
            seekBar.setClickable(false);
            seekBar.setEnabled(false);
            seekBar.setSelected(false);
            seekBar.setFocusable(false);
            scoreSubmit.setClickable(false);
            seekBar.setProgress(threadBeanList.get(position).getScore());
            scoreSubmit.setEnabled(false);
            proValue.setText(threadBeanList.get(position).getScore()+"");
            scoreSubmit.setBackgroundResource(R.drawable.bg_gray_cornor_5);
            scoreSubmit.setText("已评分");
        }else{
            seekBar.setClickable(true);
            seekBar.setEnabled(true);
            seekBar.setSelected(true);
            seekBar.setFocusable(true);
            scoreSubmit.setClickable(true);
            seekBar.setProgress(0);
            proValue.setText("0");
            scoreSubmit.setEnabled(false);
            scoreSubmit.setBackgroundResource(R.drawable.bg_gray_cornor_5);
            scoreSubmit.setText("确定");
        }

        // Sends the text shown in proValue, e.g. "7", not the bar's value read again, and then
        // closes the popup.
        scoreSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.clickScore(position, proValue.getText().toString());
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Does not redraw; the new keywords apply when rows are next bound, for example after
     * adapterNotify or showDelete.
     */
    public void setKeyWords(String keyWords){
        this.keyWords = keyWords;
    }

    /**
     * Redraws every visible row so delete buttons appear or disappear at once.
     */
    public void showDelete(boolean isShow){
        this.isShow = isShow;
        notifyDataSetChanged();
    }

}
