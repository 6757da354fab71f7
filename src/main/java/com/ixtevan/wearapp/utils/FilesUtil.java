package com.ixtevan.wearapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class FilesUtil {
    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /**
     * The copy of a picked photo that is uploaded: scaled down by a power of two to about 480x800
     * and saved as a JPEG in the cache folder. A file that can't be read as an image is returned
     * as it is.
     */
    public static File getSmallBitmap(Context context, String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= MAX_WIDTH && options.outHeight / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return new File(filePath);
        }
        File file = new File(context.getCacheDir(), "small_" + Integer.toHexString(filePath.hashCode()) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } catch (IOException e) {
            e.printStackTrace();
            return new File(filePath);
        }
        return file;
    }

    /**
     * The size of a file, or of all files in a folder, as text: "0B", "512B", "1.50KB", "2.25MB"
     * or "1.00GB".
     */
    public static String getFileOrFilesSize(String filePath) {
        long size = getSize(new File(filePath));
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1073741824) {
            return df.format(size / 1048576d) + "MB";
        }
        return df.format(size / 1073741824d) + "GB";
    }

    private static long getSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
