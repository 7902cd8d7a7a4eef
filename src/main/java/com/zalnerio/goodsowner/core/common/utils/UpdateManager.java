/*
 * Downloads an update package and hands it to the system installer. showDownloadDialog checks the
 * URL, shows a progress dialog the user cannot cancel, then calls download, which streams the
 * response body into the file from getApkFile on an io thread via writeFile and reports back on
 * the main thread. Percentages move the dialog bar. Success dismisses the dialog and calls
 * installApk with the written file, while failure dismisses it, logs and shows a toast.
 * progressDialog is the only state the callbacks share, and it is set to null once the download
 * ends.
 */
package com.zalnerio.goodsowner.core.common.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.zalnerio.goodsowner.BuildConfig;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.base.download.CallBack;
import com.zalnerio.goodsowner.core.retrofit.services.BaseApiService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 应用更新：下载安装包并显示进度，完成后打开安装界面。
 * The APK goes to the app's external files folder BuildConfig.DOWNLOAD_PACKAGE_NAME under the
 * name BuildConfig.DOWNLOAD_APK_NAME. From Android 7 it is handed to the installer through the
 * FileProvider with authority "<package>.fileprovider".
 */
public class UpdateManager {

    /**
     * Intent type that marks the data as an Android package.
     */
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private Context mContext;
    private String apkUrl;
    private String title;
    /**
     * Non-null only between showDownloadDialog and the end of the download; dismissDialog clears
     * it, so late progress callbacks see null and do nothing.
     */
    private ProgressDialog progressDialog;

    public UpdateManager(Context context, String apkUrl, String title) {
        this.mContext = context;
        this.apkUrl = apkUrl;
        this.title = title;
    }

    /**
     * 显示下载进度框并开始下载
     */
    public void showDownloadDialog() {
        // An invalid address ends here with a toast, before any dialog is created or request is
        // made.
        if (CommonUtils.isEmpty(apkUrl)) {
            ToastShow.toastShow(mContext, "下载地址无效");
            return;
        }
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle(title);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The 0–100 scale matches the percentages writeFile emits, so each value is set directly.
        progressDialog.setMax(100);
        // The user cannot close it; only the success or error callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The target is fixed by getApkFile, and FileOutputStream truncates it, so each download
        // overwrites the file of an earlier one.
        download(apkUrl, getApkFile(), new CallBack() {
            @Override
            public void onProgress(long progress) {
                if (progressDialog != null) {
                    progressDialog.setProgress((int) progress);
                }
            }

            @Override
            public void onSucess(String filePath, String fileName, long fileSize) {
                dismissDialog();
                // filePath is the absolute path of the written target, so the installer gets the
                // same file.
                installApk(new File(filePath));
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                LoggerUtils.e("UpdateManager", "下载失败:" + (e != null ? e.getMessage() : ""));
                ToastShow.toastShow(mContext, "下载失败，请稍后重试");
            }
        });
    }

    /**
     * Streams the file at url into target on an io thread. The callback runs on the main thread:
     * onStart, onProgress with the percentage (only when the size is known and the value
     * changes), then onSucess or onError.
     */
    private void download(String url, final File target, final CallBack callBack) {
        // onStart fires synchronously on the calling thread, before the request is built.
        callBack.onStart();
        BaseApiService apiService = RetrofitClient.getInstance(mContext).create(BaseApiService.class);
        apiService.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(final ResponseBody body) {
                        return Observable.create(new ObservableOnSubscribe<Long>() {
                            @Override
                            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                                // Any exception from writeFile escapes subscribe, and
                                // Observable.create routes it to onError, so onComplete is reached
                                // only after the whole body is written.
                                writeFile(body, target, emitter);
                                emitter.onComplete();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long progress) {
                        callBack.onProgress(progress);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // onCompleted comes before onSucess; the size passed is the length of the
                        // file on disk after writing.
                        callBack.onCompleted();
                        callBack.onSucess(target.getAbsolutePath(), target.getName(), target.length());
                    }
                });
    }

    private static void writeFile(ResponseBody body, File target, ObservableEmitter<Long> emitter) throws Exception {
        File dir = target.getParentFile();
        // A parent folder that does not exist and cannot be created fails the download through
        // onError.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        // contentLength is -1 when the response gives no length; total > 0 then skips all
        // progress, and the bar stays at 0 until success.
        long total = body.contentLength();
        long written = 0;
        long lastPercent = -1;
        InputStream in = body.byteStream();
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                written += len;
                if (total > 0) {
                    // Integer percent of bytes written. For example, 8192 of 2,000,000 gives 0 and
                    // 1,000,000 gives 50. Only changes are emitted, so there is one value per
                    // percent step rather than one per 8 KB buffer.
                    long percent = written * 100 / total;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        emitter.onNext(percent);
                    }
                }
            }
            // The finally block closes the output, the input and the body whether the copy
            // succeeded or threw.
            out.flush();
        } finally {
            if (out != null) {
                out.close();
            }
            in.close();
            body.close();
        }
    }

    private File getApkFile() {
        // getExternalFilesDir returns null when external storage is unavailable; the file then
        // goes under the same folder name in internal storage.
        File dir = mContext.getExternalFilesDir(BuildConfig.DOWNLOAD_PACKAGE_NAME);
        if (dir == null) {
            dir = new File(mContext.getFilesDir(), BuildConfig.DOWNLOAD_PACKAGE_NAME);
        }
        return new File(dir, BuildConfig.DOWNLOAD_APK_NAME);
    }

    /**
     * 打开安装界面
     */
    private void installApk(File apkFile) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Needed because mContext may be a non-Activity context, which can start activities
            // only in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, APK_MIME_TYPE);
            mContext.startActivity(intent);
        } catch (Exception e) {
            LoggerUtils.e("UpdateManager", "安装失败:" + e.getMessage());
            ToastShow.toastShow(mContext, "无法打开安装包");
        }
    }

    private void dismissDialog() {
        // Dismisses only a dialog that is still showing; IllegalArgumentException is swallowed for
        // the case the inner comment names.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The activity's window is already gone.
            }
        }
        // Cleared in every case, so onProgress ignores any later values.
        progressDialog = null;
    }
}
