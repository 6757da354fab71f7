/*
 * Binds coupon rows and animates a ring that shows how much of each coupon has been claimed.
 * convert fills the text, chooses buttons and background from isReceive, sets a center-text
 * painter on the ring, then starts a worker thread. The thread posts every value from 0 to the
 * coupon's percentage to a Handler, which sets it on the ring. The progress field passes the
 * percentage from convert to the thread, and the new Message carries the target ring.
 */
package com.ixtevan.wearapp.home.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.czp.library.ArcProgress;
import com.ixtevan.wearapp.GlideApp;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.CouponCenterBean;

import java.util.List;

public class CouponCenterAdapter extends BaseQuickAdapter<CouponCenterBean.Data.Coupons.CouponList,BaseViewHolder> {

   /**
    * Holds the percentage of the most recently bound coupon. Every bind overwrites it, and
    * each progress thread copies it when it is created.
    */
   private int progress = 0;
    public CouponCenterAdapter(int layoutResId, @Nullable List<CouponCenterBean.Data.Coupons.CouponList> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponCenterBean.Data.Coupons.CouponList item) {
        helper.setText(R.id.shop_name,item.shopName)
                .setText(R.id.coupon_name,item.name)
                .setText(R.id.coupon_type,item.remark)
                .setText(R.id.money,item.amount+"")
                .setText(R.id.youxiaoqi,item.startTimeStr+"-"+item.endTimeStr)
                .addOnClickListener(R.id.free_get)
                .addOnClickListener(R.id.to_use);
        RelativeLayout rl_tag = helper.getView(R.id.rl_tag);
        // Values of isReceive other than 0 or 1 match neither branch, so the row keeps whatever
        // visibility and background it had when it was last bound.
        if(item.isReceive ==0){//未领取
            rl_tag.setBackgroundResource(R.mipmap.coupon_01);
            helper.getView(R.id.free_get).setVisibility(View.VISIBLE);
            helper.getView(R.id.circleBar).setVisibility(View.VISIBLE);
            helper.getView(R.id.to_use).setVisibility(View.GONE);
        }else if(item.isReceive ==1){//已领取
            rl_tag.setBackgroundResource(R.mipmap.coupon_02);
            helper.getView(R.id.free_get).setVisibility(View.GONE);
            helper.getView(R.id.to_use).setVisibility(View.VISIBLE);
            helper.getView(R.id.circleBar).setVisibility(View.INVISIBLE);
        }
        GlideApp.with(mContext) .asBitmap() .load(item.shopLogo)
                .into((ImageView) helper.getView(R.id.iv_shop_img));
        ArcProgress arcProgress = helper.getView(R.id.circleBar);
        // ProgressThread is constructed in addProrgress later in this same call, so it copies this
        // item's value before any other bind can overwrite the field.
        progress = item.recrivePercentage;
        //设置圆弧进度条内部绘制
        arcProgress.setOnCenterDraw(new ArcProgress.OnCenterDraw() {
            @Override
            public void draw(Canvas canvas, RectF rectF, float dwidth, float dheight, float radius, int progress) {
                // The lambda's progress parameter shadows the field, so the label shows the value
                // the ring passes to draw on each frame.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(20);
                paint.setColor(mContext.getResources().getColor(R.color.white));
                paint.setTextSize(40);

                String text = String.valueOf("已抢" + progress + "%");
                // drawText takes the left edge and baseline; moving x left by half the text width
                // and the baseline down by half of the negative ascent+descent centers the label
                // on dwidth and dheight.
                float textWidth = paint.measureText(text); //返回文本宽
                //绘制文本
                canvas.drawText(text, dwidth - textWidth / 2, dheight-(paint.descent()+paint.ascent())/2 , paint);
            }
        });
        addProrgress(arcProgress);
    }

    /**
     * This Handler is bound to the looper of the thread that constructs the adapter, so
     * setProgress runs there and not on the worker thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //将数字设置给界面
            ((ArcProgress)msg.obj).setProgress(msg.what);
        }
    };

    /**
     * Each bind starts a new thread, even for a recycled row whose ring may still be receiving
     * values from an earlier one.
     */
    public void addProrgress(ArcProgress bar){

        new Thread(new ProgressThread(bar)).start();

    }

    class ProgressThread implements Runnable{
        private ArcProgress progressBar;
        /**
         * Copied once at construction, so later writes to progress do not change this thread's end
         * value.
         */
        private final int target = progress;
        int count = 0;
        public ProgressThread(ArcProgress i) {

            progressBar = i;

        }

        @Override
        public void run() {
            // Posts each value from 0 to target inclusive, with no delay between them. A value
            // of 60 gives 61 messages, and the last leaves the bar at 60.
            while(count<=target){
                // what carries the progress value and obj the ring to update; handleMessage reads
                // both back.
                Message msg = new Message();
                msg.what = count ;
                Log.e("DEMO","i == "+count);
                msg.obj = progressBar;
                handler.sendMessage(msg);
                count++;
            }
        }
    }
}
