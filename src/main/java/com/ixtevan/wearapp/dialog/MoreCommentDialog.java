/*
 * Full-width dialog listing a comment's replies from a list given at construction, with the reply
 * count in the header and a close button. Each row shows the author's nickname, a "reply to"
 * nickname when the reply has a target, the content and its time. A delete icon is visible only on
 * rows whose userId, as a string, equals the user id held by StorageUtil.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.ChildCommentM;
import com.ixtevan.wearapp.utils.StorageUtil;

import java.util.List;

public class MoreCommentDialog extends BaseDialog<MoreCommentDialog> {

    private Context mContext;
    private List<ChildCommentM.ChildComment> commentList;
    private ImageView close_dialog;
    private TextView comments_num;
    private ListView comment_lv;

    /**
     * The list must be non-null before the dialog is shown, since onCreateView reads its size.
     */
    public MoreCommentDialog(Context context, List<ChildCommentM.ChildComment> commentList) {
        super(context);
        this.mContext = context;
        this.commentList = commentList;
    }

    @Override
    public View onCreateView() {
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.more_comment_dialog, null);
        close_dialog = inflate.findViewById(R.id.close_dialog);
        comments_num = inflate.findViewById(R.id.comments_num);
        comment_lv = inflate.findViewById(R.id.comment_lv);
        // The count is taken once when the view is built; later changes to the list do not update
        // this header.
        comments_num.setText(commentList.size() + "条回复");
        comment_lv.setAdapter(new ChildCommentAdapter());
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private class ChildCommentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return commentList.size();
        }

        @Override
        public Object getItem(int i) {
            return commentList.get(i);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Standard view recycling: the holder keeps the row's views so findViewById runs only
            // once per inflated row.
            ResponseHolder holder;
            if (convertView == null) {
                holder = new ResponseHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.child_comment_item, null);
                holder.child_comment_tv = convertView.findViewById(R.id.child_comment_tv);
                holder.response_time = convertView.findViewById(R.id.response_time);
                holder.comment_delete = convertView.findViewById(R.id.comment_delete);
                convertView.setTag(holder);
            } else {
                holder = (ResponseHolder) convertView.getTag();
            }
            // Visibility and text are set on every bind because a recycled row keeps whatever the
            // previous position set.
            holder.response_time.setVisibility(View.VISIBLE);
            holder.response_time.setText(commentList.get(position).getCreateTimeStr());
            String content;
            // A reply with a target reads "A: 回复B: content"; without one it reads "A: content".
            if (commentList.get(position).getToUserNickname() != null) {
                content = commentList.get(position).getUserNickname() + ": " + "回复"
                        + commentList.get(position).getToUserNickname() + ": ";
            } else {
                content = commentList.get(position).getUserNickname() + ": ";
            }
            holder.child_comment_tv.setText(content + commentList.get(position).getContent());
            // The int userId is turned into a string by appending "", e.g. 42 becomes "42", to
            // compare with the stored id.
            if (StorageUtil.getUserId(mContext).equals(commentList.get(position).getUserId() + "")) {
                holder.comment_delete.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so every row keeps the same
                // layout.
                holder.comment_delete.setVisibility(View.INVISIBLE);
            }
            // Listeners are set again on each bind so a recycled row acts on its current position,
            // not the one it was inflated for.
            holder.comment_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StorageUtil.getUserId(mContext).equals(commentList.get(position).getUserId() + "")) {

                    }
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return convertView;
        }

        private class ResponseHolder {
            private TextView child_comment_tv;
            private ImageView comment_delete;
            private TextView response_time;
        }
    }
}
