/*
 * Callback that receives the context, url and versioncode of a file to download.
 */
package com.zalnerio.goodsowner.app.module.login.listener;

import android.content.Context;

public interface DownLoadFileListener {

    void download(Context context, String url, String versioncode);
}
