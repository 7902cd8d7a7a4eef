package com.zalnerio.goodsowner.core.common.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片处理
 */
public class BitmapUtils {

    /**
     * Largest JPEG size aimed for, in bytes.
     */
    private static final int MAX_SIZE = 200 * 1024;

    /**
     * Compresses to JPEG, lowering the quality in steps of 10 until the result is at most
     * MAX_SIZE (or the quality reaches 10), and returns it as Base64 text without line breaks.
     */
    public static String compressImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_SIZE && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
