/*
 * Turns an input stream into UTF-8 text by copying it through a 4 KB buffer into memory.
 */
package com.zalnerio.goodsowner.core.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 数据转换
 */
public class ConvertUtils {

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String toString(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            // Closing in finally closes the stream even when a read fails, while the IOException
            // still reaches the caller.
            is.close();
        }
    }
}
