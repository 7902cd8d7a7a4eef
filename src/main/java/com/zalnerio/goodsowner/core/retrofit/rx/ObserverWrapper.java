/*
 * Base RxJava Observer for HTTP calls. Subclasses supply onSuccess. This class can show a
 * LoadingDialog when the subscription starts, then hides it on a value, on completion or on error.
 * On error it also logs the message and shows a toast. The dialog is shown only when the
 * two-argument constructor got a context and true.
 */
package com.zalnerio.goodsowner.core.retrofit.rx;

import android.content.Context;

import com.zalnerio.goodsowner.core.common.base.MyApplication;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.LoggerUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Http请求的Observer
 */
public abstract class ObserverWrapper<T> implements Observer<T> {

    /**
     * Defaults to false, so the no-argument constructor never opens a dialog. A caller of the
     * two-argument constructor must pass a non-null Boolean, because onSubscribe unboxes it.
     */
    private Boolean showDialog=false;
    private Context context;
    private LoadingDialog dialog;


    public ObserverWrapper() {
    }

    public ObserverWrapper(Context context, Boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (showDialog)
            showDialog();
    }

    @Override
    public void onNext(@NonNull T response) {
        // The dialog is dismissed before onSuccess runs, so subclass code never runs under the
        // spinner.
        hideLoading();
        onSuccess(response);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Reuses onComplete to dismiss the dialog, so a subclass that overrides onComplete also
        // runs that code on every error.
        onComplete();
        LoggerUtils.e("ZalneRio", e != null ? "服务器异常:" + e.getMessage() : "异常");
        // Shows the throwable's message when one exists; otherwise a toast with only the fixed
        // prefix.
        if (e != null && !CommonUtils.isEmpty(e.getMessage()))
            ToastShow.toastShow(MyApplication.getInstance(),"服务器异常:" + e.getMessage());
        else
            ToastShow.toastShow(MyApplication.getInstance(),"服务器异常");
    }

    @Override
    public void onComplete() {
        hideLoading(); //停止动画
    }

    public void hideLoading(){
        if (dialog!=null)
        dialog.onDismiss();
    }

    /**
     * Dismisses any earlier dialog first, so this observer keeps at most one open. context comes
     * only from the two-argument constructor.
     */
    public void showDialog(){
        hideLoading();
        dialog = new LoadingDialog(context);
        dialog.onShow();
    }

    /**
     * 返回成功
     */
    public abstract void onSuccess(@NonNull T response);
}
