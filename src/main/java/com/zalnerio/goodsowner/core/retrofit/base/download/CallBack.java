/*
 * Listener for a file transfer: subclasses must handle onError and onSucess, while the other hooks
 * do nothing by default.
 */
package com.zalnerio.goodsowner.core.retrofit.base.download;

public abstract class CallBack {
    public void onStart() {}
    public void onCompleted() {}
    public abstract void onError(Throwable e);
    public void onProgress(long progress) {}
    public abstract void onSucess(String filePath, String fileName, long fileSize);
}
