/*
 * Connects the app to JPush and maps push payloads to app behaviour. initJpush and cleanJpush
 * register or clear the device alias and a single tag; cleanJpush also stops push once the clear
 * succeeds, and initJpush resumes it. MyReceiver passes each notification's extra JSON to
 * processCustomMessage when it arrives, which posts EventBus events, and to clickNoticationMsg
 * when the user taps it, which opens the matching screen. Both parse the payload into a JpushBean
 * and switch on its numeric type code, and both do nothing for an empty or unparseable payload.
 */
package com.zalnerio.goodsowner.app.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zalnerio.goodsowner.app.module.goods.source.activity.SourceDetailActivity;
import com.zalnerio.goodsowner.app.module.login.activity.LoginActivity;
import com.zalnerio.goodsowner.app.module.personal.info.activity.EnterpriseCertificationActivity;
import com.zalnerio.goodsowner.app.module.personal.message.presenter.MessageListPresenter;
import com.zalnerio.goodsowner.app.module.personal.message.presenter.impl.MessageListPresenterImpl;
import com.zalnerio.goodsowner.app.module.waybill.activity.WayBillDetailActivity;
import com.zalnerio.goodsowner.core.common.base.MyApplication;
import com.zalnerio.goodsowner.core.common.base.manager.AppManager;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.utils.ClickUtils;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.JSONUtils;
import com.zalnerio.goodsowner.core.common.utils.LoggerUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Jpush操作类
 */
public class JpushManager {

    /**
     * 初始化极光推送
     *
     * @param aliasStr 别名
     */
    public static void initJpush(String aliasStr, String tagStr) {

        // cleanJpush stops push after clearing, so registration must resume it first, or the new
        // alias and tag would receive nothing.
        if (JPushInterface.isPushStopped(MyApplication.getInstance())) {
            JPushInterface.resumePush(MyApplication.getInstance());
        }
        // The tag set always holds exactly the one tag passed in, replacing any tags set earlier.
        Set<String> tags = new HashSet<>();
        // 自定义的 tag 名称
        tags.add(tagStr);

        JPushInterface.setAliasAndTags(MyApplication.getInstance(), aliasStr, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                // Only result code 0 is acted on, and then only logged; any other code is ignored
                // silently.
                switch (code) {
                    case 0:

                        String registrationID = JPushInterface.getRegistrationID(MyApplication.getInstance());
                        LoggerUtils.e("jpush", "极光推送注册code=" + code + "getRegistrationID=" + registrationID);
                        LoggerUtils.e("jpush", "设置别名成功" + alias);
                        LoggerUtils.e("jpush", "设置set成功" + tags.toString());
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * 清空设置的极光推送的别名,标签
     */
    public static void cleanJpush() {
        Set<String> tags = new HashSet<>();
        // An empty alias and an empty tag set clear both on the JPush side.
        JPushInterface.setAliasAndTags(MyApplication.getInstance(), "", tags, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                switch (code) {
                    case 0:
                        LoggerUtils.e("JPush", "LaunchActivity 空别名和tag设置success");
                        // Push is stopped only after the clear succeeds, so a failed clear leaves
                        // push running with the old alias and tag.
                        JPushInterface.stopPush(MyApplication.getInstance());
                        break;
                }
            }
        });
    }

    /**
     * 透传消息进行处理
     */
    public static void processCustomMessage(Context context, String msg) {
        if (!CommonUtils.isEmpty(msg)) {

            //获取透传JSON数据
            JpushBean jpushBean = JSONUtils.fromJson(msg, JpushBean.class);
            if (jpushBean != null) {
                // Type 0 posts JPUSH_PUSHDOWN with no id, type 2 posts the supply id, waybill
                // status types post the order id, and types 26 and 28 post a certification event.
                // Type 6 and any other code post nothing here.
                switch (jpushBean.getType()) {
                    case 0://创建订单
                        EventBus.getDefault().post(new BaseEvent(IEventBusType.JPUSH_PUSHDOWN, ""));
                        break;
                    case 2://取消货源
                        EventBus.getDefault().post(new BaseEvent(IEventBusType.JPUSH_ORDER_RECEIVED, "", jpushBean.getSupplyid()));
                        break;
                    case 7://到达装货
                    case 8://开始卸货
                    case 9://装货出发
                    case 10://卸货完成
                    case 11://SOS报警
                    case 12://运输超时
                    case 19://在途信息推送
                    case 22://合同签订
                    case 40://消息提醒
                        EventBus.getDefault().post(new BaseEvent(IEventBusType.JPUSH_WAY_BILL_STATUS, "", jpushBean.getOrderid()));
                        break;
                    case 26://企业注册库
                    case 28://3B2B多次重发
                        EventBus.getDefault().post(new BaseEvent(IEventBusType.JPUSH_CERTIFICATION_STATUS, ""));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 用户点击通知跳转页面的处理
     *
     * @param context
     * @param msg
     */
    public static void clickNoticationMsg(Context context, String msg) {
        // Taps that ClickUtils.isFastClick() rejects open nothing.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        if (CommonUtils.isEmpty(msg)) {
            return;
        }
        Intent intent = new Intent();
        // NEW_TASK is required because the context may be a receiver context rather than an
        // Activity, and Android only lets a non-Activity context start an activity with this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //如果用户已经登录
        if (!CommonUtils.isEmpty(SPUtils.getToken(MyApplication.getInstance()))) {
            SPUtils.saveToken(context, SPUtils.getToken(MyApplication.getInstance()));
        } else {
            // 如果用户没有登录
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
            return;
        }

        //获取透传JSON数据
        JpushBean jpushBean = JSONUtils.fromJson(msg, JpushBean.class);
        if (jpushBean == null) {
            return;
        }

        //点击消息消除小红点
        if (!CommonUtils.isEmpty(jpushBean.getMsgid())) {
            MessageListPresenter messageListPresenter = new MessageListPresenterImpl(context);
            messageListPresenter.readJpushMessage(jpushBean.getMsgid());
        }

        // 先判断当前类是否已存在,如果存在就关闭(防通知会跳到同一个界面)
        Activity runnActivity = AppManager.getAppManager().getCurrentActivity();

        // For example, type 9 opens WayBillDetailActivity for the payload's order id after any
        // open copy is finished. A type not listed starts nothing.
        switch (jpushBean.getType()) {
            case 0: // 创建订单
                intent.setClass(context, LoginActivity.class);
                context.startActivity(intent);
                break;
            case 2://取消货源
                if (runnActivity != null && runnActivity.getClass().getName().equals("com.zalnerio.goodsowner.app.module.goods.source.activity.SourceDetailActivity")) {
                    runnActivity.finish();
                }
                intent.setClass(context, SourceDetailActivity.class);
                // For a cancelled supply, the supply id travels under the extra key "orderId".
                intent.putExtra("orderId", jpushBean.getSupplyid());
                context.startActivity(intent);
                break;

            case 6:
            case 7://到达装货
            case 8://开始卸货
            case 9://装货出发
            case 10://卸货完成
            case 11://SOS报警
            case 12://运输超时
            case 19://在途信息推送
            case 22://合同签订
            case 40://消息提醒
                if (runnActivity != null && runnActivity.getClass().getName().equals("com.zalnerio.goodsowner.app.module.waybill.activity.WayBillDetailActivity")) {
                    runnActivity.finish();
                }
                intent.setClass(context, WayBillDetailActivity.class);
                intent.putExtra("orderId", jpushBean.getOrderid());
                context.startActivity(intent);
                break;
            case 26://企业注册库
            case 28://3B2B多次重发
                if (runnActivity!=null &&runnActivity.getClass().getName().equals("com.zalnerio.goodsowner.app.module.personal.info.activity.EnterpriseCertificationActivity")){
                    runnActivity.finish();
                }
                intent.setClass(context, EnterpriseCertificationActivity.class);
                context.startActivity(intent);
                break;
        }

    }


}
