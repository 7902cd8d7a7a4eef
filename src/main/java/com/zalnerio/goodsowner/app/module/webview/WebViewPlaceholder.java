/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalnerio.goodsowner.app.module.webview;

public class WebViewPlaceholder {
}
