/*
 * Binds message entries into rows whose content text starts clamped to maxLine lines. After
 * layout, a posted check shows the see-more control only when the text has more lines than that.
 * Tapping the control flips a per-row expanded state, rotates the control 180 degrees, and
 * animates the content height between the clamped and full heights over 200 ms. The messageContent
 * and rlSeeMore fields are overwritten on every bind, so the callbacks work on final local copies
 * captured for each row.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.MessageBean;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageBean.Data.MessageList, BaseViewHolder> {
    private TextView  messageContent;

    private int maxLine = 1;

    private RelativeLayout rlSeeMore;

    public MessageListAdapter(int layoutResId, @Nullable List<MessageBean.Data.MessageList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.Data.MessageList item) {
        helper.setText(R.id.message_title,item.typeName)
              .setText(R.id.message_time,item.createTimeStr)
              .setText(R.id.message_describe,item.title);
        messageContent = helper.getView(R.id.message_content);
        rlSeeMore = helper.getView(R.id.rl_see_more);
        final TextView content = messageContent;
        final RelativeLayout seeMore = rlSeeMore;
        messageContent.setText(item.content);
        // Height is in pixels: for example, 40 px lines with maxLine 1 give 40 px, so only the
        // first line shows whatever the content length.
        messageContent.setHeight(messageContent.getLineHeight() * maxLine);
        // getLineCount is only meaningful once the TextView has been laid out, so the check runs
        // after the current layout pass.
        messageContent.post(new Runnable() {
            @Override
            public void run() {
                boolean isShow = content.getLineCount() > maxLine;
                seeMore.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        // A new listener is made on each bind, so a rebound row always starts in the collapsed
        // state.
        rlSeeMore.setOnClickListener(new MyTurnListener(content, seeMore));
        // The unread marker shows only when isRead is the string "0"; any other value, including
        // null, hides it.
        if("0".equals(item.isRead)){
            helper.getView(R.id.read_status).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.read_status).setVisibility(View.GONE);
        }
    }

    private class MyTurnListener implements View.OnClickListener {
        boolean expanded;
        private final TextView messageContent;
        private final RelativeLayout rlSeeMore;

        MyTurnListener(TextView messageContent, RelativeLayout rlSeeMore) {
            this.messageContent = messageContent;
            this.rlSeeMore = rlSeeMore;
        }
        @Override
        public void onClick(View v) {
            expanded = !expanded;
            messageContent.clearAnimation();
            final int deltaValue;
            final int startValue = messageContent.getHeight();
            int durationMillis = 200;
            RotateAnimation animation;
            if (expanded) {
                // The target is the full text height: 5 lines of 40 px from a 40 px start give a
                // delta of 160, ending at 200 px.
                deltaValue = messageContent.getLineHeight() * messageContent.getLineCount() - startValue;
                animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            } else {
                deltaValue = messageContent.getLineHeight() * maxLine - startValue;
                animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            }
            animation.setDuration(durationMillis);
            // Fill-after keeps the control at its rotated angle once the rotation ends, so it
            // shows the current state.
            animation.setFillAfter(true);
            rlSeeMore.startAnimation(animation);
            Animation animation1 = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // The height is recomputed every frame and reaches startValue + deltaValue
                    // when interpolatedTime hits 1.
                    messageContent.setHeight((int) (startValue + deltaValue * interpolatedTime));
                }
            };
            animation1.setDuration(durationMillis);
            messageContent.startAnimation(animation1);
        }
    }
}
