// Stand-in for the Baidu map SDK's com.baidu.platform.comjni.util.AppMD5 (the SDK is not served by
// any registry; the real class calls native code): URL-encodes parameter values and signs a query
// with its MD5 digest.
package com.baidu.platform.comjni.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppMD5 {
    /** UTF-8 percent-encoding, with spaces as %20. */
    public static String encodeUrlParamsValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lower-case hex MD5 of the UTF-8 bytes of the text. */
    public static String getSignMD5String(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
