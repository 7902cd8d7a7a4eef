/*
 * Runs a one-shot delayed callback with RxJava. Observable.timer emits a single value after the
 * delay, RxLifecycle ties the stream to the activity's DESTROY event, and the observer forwards
 * onNext, onError and onComplete to an IRxNext, skipping each call when it is null.
 */
package com.zalnerio.goodsowner.core.common.utils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 定时器
 */
public class RxTimerUtil {

    /**
     * Calls doNext once on the main thread after the delay, then onComplete. Bound to the
     * activity: if it is destroyed first, doNext never runs.
     *
     * @param milliSeconds 延迟毫秒数
     */
    public static void timer(RxAppCompatActivity activity, long milliSeconds, final IRxNext next) {
        // Running the timer on the main-thread scheduler puts every callback on the UI thread
        // without an observeOn.
        Observable.timer(milliSeconds, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .compose(activity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long number) {
                        if (next != null) {
                            // The value passed is always 0, the single item Observable.timer
                            // emits.
                            next.doNext(number);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (next != null) {
                            next.onError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onComplete also arrives when the activity is destroyed before the delay
                        // ends, because the lifecycle binding ends the stream with completion, so
                        // it does not prove doNext ran.
                        if (next != null) {
                            next.onComplete();
                        }
                    }
                });
    }

    public interface IRxNext {
        void doNext(long number);

        void onComplete();

        void onError();
    }
}
