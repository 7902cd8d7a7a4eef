/*
 * Shows the web page named by the "linkUrl" extra. JavaScript and DOM storage are on, links open
 * inside the same view, the title bar follows the page title, and back steps through the page
 * history before leaving the activity.
 */
package com.zalnerio.goodsowner.app.module.webview.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;

/**
 * 网页：加载 extra "linkUrl"（协议、消息详情、二维码等），标题取网页标题
 */
public class HtmlWebViewActivity extends CommonActivity {

    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_html_web_view;
    }

    @Override
    protected void intDatas() {
        // Starts with an empty title, which stays in place until the page reports a non-empty
        // title.
        commonTitle.init("", true);

        WebSettings settings = web_view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的链接仍在本页打开
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading it here keeps every link inside this WebView
                // instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored so the bar never goes blank after a real title was
                // shown.
                if (!CommonUtils.isEmpty(title)) {
                    commonTitle.init(title, true);
                }
            }
        });

        String linkUrl = getIntent().getStringExtra("linkUrl");
        // A missing or empty extra leaves the page blank but the activity stays open.
        if (!CommonUtils.isEmpty(linkUrl)) {
            web_view.loadUrl(linkUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // 网页内可后退时先后退
        if (web_view != null && web_view.canGoBack()) {
            // Each back press steps one page back until no history is left, and then the activity
            // handles back as usual.
            web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
