/*
 * Supplies the single IHostFetcher used to build request addresses. A static block picks a base
 * host once from the HOST_TYPE build value. getAppHost then prefers a custom host from saved debug
 * settings and otherwise returns that base host, normalised to carry a scheme and a trailing
 * slash.
 */
package com.zalnerio.goodsowner.core.retrofit.base.config;

import android.text.TextUtils;

import com.zalnerio.goodsowner.core.common.base.MyApplication;
import com.zalnerio.goodsowner.core.common.utils.BuildConfigUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.debug.DebugInfoBean;

public class ApiConfig implements IHostFetcher {

    /**
     * Built exactly once in the static block below and handed out by getInstance; no other
     * instance is created.
     */
    private static final IHostFetcher sApiConfig;

    static {
        String release = IHostFetcher.HOST_RELEASE;
        String prepare = IHostFetcher.HOST_PREPARE;
        String debug = IHostFetcher.HOST_DEBUG;

        // 根据构建配置 HOST_TYPE 选择请求地址
        String useHost;
        // Example: HOST_TYPE 1 gives the prepare host, 2 the debug host, 3 the release host; an
        // absent value reads as -1.
        int token = BuildConfigUtils.getBuildConfigValue("HOST_TYPE", -1);
        switch (token) {
            case 1:
                useHost = prepare;
                break;
            case 2:
                useHost = debug;
                break;
            case 3:
                useHost = release;
                break;
            default:
                // Any value other than 1 or 2, including the -1 default, falls back to the release
                // host.
                useHost = release;
        }

        sApiConfig = new ApiConfig(useHost);
    }

    private String hostname;

    /**
     * 单例模式不能直接new该类
     */
    private ApiConfig() {
        // Never called; the static block uses the one-argument constructor, and this one throws if
        // reached.
        throw new IllegalArgumentException("单例模式不能创建实例");
    }

    /**
     * 单例模式不能直接new该类
     *
     * @param hostname 域名
     */
    private ApiConfig(String hostname) {
        this.hostname = hostname;
    }

    /**
     * 获取单例
     *
     * @return 唯一实例
     */
    public static IHostFetcher getInstance() {
        return sApiConfig;
    }


    @Override
    public String getAppHost() {
        // 调试配置启用了自定义host时，接口和网页（协议、消息详情）都用它
        DebugInfoBean debugInfo = SPUtils.getDebugInfo(MyApplication.getInstance());
        // Saved debug settings are read on every call, so turning the custom host on or off takes
        // effect on the next request without restarting.
        if (debugInfo != null && debugInfo.isCustomHost() && !TextUtils.isEmpty(debugInfo.getLocalHost())) {
            // Only a trailing slash is added to the custom host; no scheme is prefixed, unlike the
            // normal path below.
            return debugInfo.getLocalHost().endsWith("/") ? debugInfo.getLocalHost() : debugInfo.getLocalHost() + "/";
        }

        if (!hostname.startsWith("http://") && !hostname.startsWith("https://")) {
            hostname = "http://" + hostname;
        }
        if (!hostname.endsWith("/")) {
            hostname = hostname + "/";
        }
        return hostname;
    }
}
