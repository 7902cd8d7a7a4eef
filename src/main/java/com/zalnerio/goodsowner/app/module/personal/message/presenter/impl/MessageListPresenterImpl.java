/*
 * Sends the message-list screen's requests through MessageApiService and reports results to
 * IMessageListView. Each request goes through RetrofitClient.execute with an ObserverWrapper,
 * whose onSuccess compares the status with AppStatusCodeEnum.OK before calling the view. The
 * read-all flow starts in showReadAllMessageDialog, whose confirm button calls updateMessageRead
 * with an empty id. readJpushMessage sends the same read request but only logs the outcome.
 */
package com.zalnerio.goodsowner.app.module.personal.message.presenter.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.message.presenter.MessageListPresenter;
import com.zalnerio.goodsowner.app.module.personal.message.view.IMessageListView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.LoggerUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.dialog.AppBaseDialog;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.MessageListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.MessageListBody;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.MessageReadBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.MessageApiService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MessageListPresenterImpl extends BasePresenterImpl implements MessageListPresenter {


    private Context context;
    /**
     * Stays null when the one-argument constructor is used. getMessageList and updateMessageRead
     * call it; readJpushMessage does not.
     */
    private IMessageListView messageListView;
    private MessageApiService messageApiService;
    /**
     * Holds the dialog most recently built by showReadAllMessageDialog so that its button
     * listeners can dismiss it.
     */
    private AppBaseDialog appBaseDialog;

    /**
     * Leaves messageListView unset, so of the request methods only readJpushMessage avoids the
     * view.
     */
    public MessageListPresenterImpl(Context context) {
        super();
        this.context = context;
        messageApiService = RetrofitClient.getInstance(context).create(MessageApiService.class);
    }

    public MessageListPresenterImpl(Context context, IMessageListView messageListView) {
        super();
        this.context = context;
        this.messageListView = messageListView;
        messageApiService = RetrofitClient.getInstance(context).create(MessageApiService.class);
    }


    @Override
    public void getMessageList(int currentPage, int eachPage, boolean isShowDialog) {
        if (checkNet(context)) {
            MessageListBody body = new MessageListBody();
            // The caller counts pages from one while the request body counts from zero, so
            // currentPage 1 is sent as 0 and currentPage 3 as 2.
            body.setCurrentPage(currentPage - 1);
            body.setEachPage(eachPage);
            // isShowDialog is passed to ObserverWrapper together with the context.
            RetrofitClient.getInstance(context).execute(messageApiService.getMessageList(body), new ObserverWrapper<BaseResponse<MessageListBean>>(context, isShowDialog) {
                @Override
                public void onSuccess(@NonNull BaseResponse<MessageListBean> response) {
                    // A response with a non-OK status is handled twice: onCommonFailed gets it
                    // first, then the view gets its message with code 0.
                    if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                        messageListView.bindDatas(response.getData());
                    } else {
                        onCommonFailed(context, response);
                        messageListView.onFailed(null != response ? response.getMessage() : "服务器异常", 0);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    // Request errors reach the view as the throwable's message, again with code 0.
                    super.onError(e);
                    messageListView.onFailed(e.getMessage(), 0);
                }
            });
        } else {
            // When checkNet is false no request is made and the view gets an empty message with
            // code 0.
            messageListView.onFailed("", 0);
        }
    }

    @Override
    public void updateMessageRead(String id) {
        // When checkNet is false nothing is sent and the view receives no callback at all.
        if (checkNet(context)) {
            MessageReadBody body = new MessageReadBody();
            body.setId(id);
            // Unlike getMessageList, this always passes true to ObserverWrapper.
            RetrofitClient.getInstance(context).execute(messageApiService.updateMessageRead(body), new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<BaseBean> response) {
                    if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                        // An empty id means the call marked every message read, so the server's
                        // message is toasted and the view gets readMessageAllSuccess. Any other id
                        // leads only to readMessageByIdSuccess.
                        if (CommonUtils.isEmpty(id)) {
                            ToastShow.toastShow(context, response.getMessage());
                            messageListView.readMessageAllSuccess();
                        } else {
                            messageListView.readMessageByIdSuccess();
                        }
                    } else {
                        // A non-OK status goes only to onCommonFailed; the view is not told.
                        onCommonFailed(context, response);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }
            });
        }
    }

    @Override
    public void showReadAllMessageDialog() {
        // A new dialog is built on each call and stored in appBaseDialog, which both button
        // listeners read at click time.
        appBaseDialog = new AppBaseDialog(context);
        appBaseDialog.hideTitle();
        // Touches outside the dialog do not close it, so only the two buttons end it.
        appBaseDialog.setCanceledOnTouchOutside(false);
        appBaseDialog.setMessage(context.getString(R.string.message_read_dialog_message));
        appBaseDialog.setLeftBtn(context.getString(R.string.btn_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appBaseDialog.dismiss();
            }
        });
        appBaseDialog.setRightBtn(context.getString(R.string.btn_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request. The empty id makes updateMessageRead
                // take its read-all branch.
                appBaseDialog.dismiss();
                updateMessageRead("");
            }
        });
        appBaseDialog.show();
    }

    @Override
    public void readJpushMessage(final String id) {
        // The body is built inside an Observable, so building runs on a new thread while the
        // request is started from the main thread in onNext.
        Observable<MessageReadBody> observable = Observable.create(new ObservableOnSubscribe<MessageReadBody>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<MessageReadBody> e) throws Exception {
                try {
                    MessageReadBody messageReadBody = new MessageReadBody();
                    messageReadBody.setId(id);
                    // Only onNext is emitted. An exception while building the body is logged, and
                    // then nothing is sent.
                    e.onNext(messageReadBody);
                } catch (Exception e1) {
                    LoggerUtils.e("readJpushMessage:" + e1.getMessage());
                }
            }
        });
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<MessageReadBody>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull MessageReadBody messageReadBody) {
                        // Uses the no-argument ObserverWrapper and reports nothing to
                        // messageListView; success and failure are only logged with the id or the
                        // error message.
                        RetrofitClient.getInstance(context).execute(messageApiService.updateMessageRead(messageReadBody), new ObserverWrapper<BaseResponse<BaseBean>>() {
                            @Override
                            public void onSuccess(@io.reactivex.annotations.NonNull BaseResponse<BaseBean> response) {
                                if (response != null && response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                    LoggerUtils.e("读取jpush信息成功:" + id);
                                } else {
                                    LoggerUtils.e("读取jpush信息失败:" + id);
                                }
                            }

                            @Override
                            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                LoggerUtils.e("读取jpush信息失败:" + e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Failures of the Observable chain are logged the same way as request
                        // failures.
                        LoggerUtils.e("读取jpush信息失败:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
