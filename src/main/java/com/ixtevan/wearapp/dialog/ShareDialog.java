/*
 * Shows a share sheet for one product, with three image buttons that each send a web link for that
 * product to one platform through the Umeng share SDK. The constructor keeps the host activity and
 * product detail. onCreateView inflates the layout, reads the stored user id and fills the
 * distribution text. setUiBeforShow binds each button to share with its own platform. share builds
 * the link and media from the product, starts the share and closes the dialog, so results reach a
 * static listener that holds the activity weakly and answers with toasts.
 */
package com.ixtevan.wearapp.dialog;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.dialog.widget.base.BaseDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.home.bean.GoodDetailBean;
import com.ixtevan.wearapp.utils.StorageUtil;

import java.lang.ref.WeakReference;

public class ShareDialog extends BaseDialog<ShareDialog> {

    /**
     * Rebuilt on every share call, so it only ever describes the latest platform chosen.
     */
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    private ShareBoardConfig config;

    private ImageView mWeibo;//sina
    private ImageView mFriendsCircle;//pengyouguan
    private ImageView mWenxin;//weixin
    /**
     * Read by both onCreateView and share; its data member may be null, and both paths check that
     * before use.
     */
    private GoodDetailBean goodDetailBean;
    private GoodsActivity activity;
    private String userId;
    private TextView fenxiaojin;//分销金额

    /**
     * Takes GoodsActivity rather than a plain context because the share action, the thumbnail
     * image and the result listener all need that activity.
     */
    public ShareDialog(GoodsActivity activity, GoodDetailBean goodDetailBean) {
        super(activity);
        this.activity = activity;
        this.goodDetailBean = goodDetailBean;
    }


    /**
     * Does nothing while goodDetailBean.data is null, since the link and media come from it.
     * userId is filled in onCreateView, which runs before the click listeners exist.
     */
    private void share(SHARE_MEDIA platform) {
        if (goodDetailBean.data == null) {
            return;
        }
        // A new listener is made per share and keeps the activity only through a WeakReference, so
        // a callback the SDK delivers late does not hold the activity in memory.
        mShareListener = new CustomShareListener(this.activity);

        // The query joins userId and the product id by plain string concatenation, so a userId of
        // null becomes the text "null" in the link rather than failing.
        UMWeb web = new UMWeb("http://www.share.example/cdw/html/sharepage/commmess.html?userid=" + userId + "&shopid=" + goodDetailBean.data.id);
        Log.e("weeeee", "http://www.share.example/cdw/html/sharepage/commmess.html?userid=" + userId + "&shopid=" + goodDetailBean.data.id);

        web.setTitle(goodDetailBean.data.name);
        web.setDescription(goodDetailBean.data.descriptions);
        // The thumbnail is loaded from the product's image field, with the activity as the
        // context.
        web.setThumb(new UMImage(activity, goodDetailBean.data.image));

        config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);

        mShareAction = new ShareAction(activity);
        mShareAction.setPlatform(platform);
        mShareAction.withMedia(web);
        mShareAction.setCallback(mShareListener);
        // share() only starts the platform flow; the dialog is dismissed right after, so success,
        // error and cancel are reported by CustomShareListener, not by this dialog.
        mShareAction.share();
        dismiss();
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(activity, R.layout.share_dialog, null);
        mWenxin = (ImageView) view.findViewById(R.id.weixin);
        fenxiaojin = (TextView) view.findViewById(R.id.fenxiaojin);
        mFriendsCircle = (ImageView) view.findViewById(R.id.friends_circle);
        mWeibo = (ImageView) view.findViewById(R.id.sina);
        // The user id is read from storage each time the view is built, so it reflects the user
        // stored at that moment.
        userId = StorageUtil.getUserId(activity);
        // Without product data there is no distribution amount, so a generic sentence is shown
        // instead of one containing data.distribution.
        if(goodDetailBean.data!=null){
            fenxiaojin.setText("商家将给予您" + goodDetailBean.data.distribution + "元分销金，分销金可");
        }else{
            fenxiaojin.setText("商家将给予您相应分销金，分销金可");
        }

        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Each view is bound here, after onCreateView has assigned it; the mapping is weixin to
        // WEIXIN, friends_circle to WEIXIN_CIRCLE and sina to SINA.
        mWenxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN);
            }
        });
        mFriendsCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        mWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.SINA);
            }
        });
    }

    /**
     * 自定义分享的回调
     */
    private static class CustomShareListener implements UMShareListener {

        /**
         * get() returns null once the activity has been collected; the toasts below pass whatever
         * it returns.
         */
        private WeakReference<GoodsActivity> mActivity;

        private CustomShareListener(GoodsActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The check compares the enum constant's name as text, so only the WEIXIN_FAVORITE
            // platform gets the saved toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors from the listed platforms are silent; any other platform shows a failure
            // toast and, when a throwable is given, logs its message.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation shows a toast for every platform, with no exclusion list.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }
}
