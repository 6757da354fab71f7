/*
 * One shared instance offers four loads into an ImageView, and each one first checks isGone. One
 * load has no default image. Two use defaultRes both while loading and on failure, and one of them
 * also centre-crops. loadImageResize takes the decoded bitmap itself so that it can size the view
 * before showing the image.
 */
package com.ixtevan.wearapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image loading through Glide. A load for a screen that is already destroyed (a reply arriving after
 * it closed) is skipped, since Glide refuses it. A default image of 0 means none.
 */
public class GlideLoadUtils {
    private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

    public static GlideLoadUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Only an Activity can count as destroyed here. An application context or any other context
     * always passes, so those loads go ahead.
     */
    private static boolean isGone(Context context) {
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    public void glideLoad(Context context, String url, ImageView imageView) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public void glideLoad(Context context, String url, ImageView imageView, int defaultRes) {
        if (isGone(context)) {
            return;
        }
        // The same resource serves as the placeholder while loading and as the error image if the
        // load fails.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    public void loadImageCrop(Context context, String url, ImageView imageView, int defaultRes) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    /**
     * Shows the image at the given width in pixels, with the height that keeps its proportions.
     */
    public void loadImageResize(Context context, String url, final ImageView imageView, final int width) {
        if (isGone(context)) {
            return;
        }
        // Loading asBitmap into a SimpleTarget hands over the decoded bitmap instead of letting
        // Glide fill the view, so the height can be set from the image's proportions first.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The view must already have layout params, as an inflated child of a layout does;
                // otherwise this is null.
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.width = width;
                // Multiplying before dividing keeps precision; for example, width 300 with a
                // 600x400 bitmap gives 300*400/600 = 200. Integer division drops any fraction.
                params.height = width * resource.getHeight() / resource.getWidth();
                imageView.setLayoutParams(params);
                imageView.setImageBitmap(resource);
            }
        });
    }
}
