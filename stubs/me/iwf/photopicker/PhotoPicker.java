// Stands in for PhotoPicker (me.iwf.photopicker), which no registry serves. There is no gallery or
// camera here: the picker answers with the image files in the device's Pictures folder, up to the
// count asked, through the activity's onActivityResult as the framework would, or with
// RESULT_CANCELED and no data when the folder holds none.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        /**
         * Starts at 0 here, so a picker never given setPhotoCount finds nothing and cancels; the
         * library defaults to 9.
         */
        private int photoCount;
        private boolean showGif;

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        // No camera, preview or picking screen here: these have nothing to change.
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            return this;
        }

        public void start(Activity activity) {
            start(activity, REQUEST_CODE);
        }

        public void start(final Activity activity, final int requestCode) {
            // The library opens its picking activity with startActivityForResult. This stub posts
            // the answer straight back instead, so the caller's activity is never paused.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ArrayList<String> photos = findPhotos();
                    if (photos.isEmpty()) {
                        deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
                    } else {
                        deliver(activity, requestCode, Activity.RESULT_OK,
                                new Intent().putStringArrayListExtra(KEY_SELECTED_PHOTOS, photos));
                    }
                }
            });
        }

        private ArrayList<String> findPhotos() {
            ArrayList<String> photos = new ArrayList<>();
            File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
            if (files == null) return photos;
            Arrays.sort(files);
            String pattern = showGif ? ".*\\.(jpe?g|png|webp|bmp|gif)" : ".*\\.(jpe?g|png|webp|bmp)";
            for (File file : files) {
                if (photos.size() == photoCount) break;
                if (file.isFile() && file.getName().toLowerCase().matches(pattern)) {
                    photos.add(file.getAbsolutePath());
                }
            }
            return photos;
        }

        private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
