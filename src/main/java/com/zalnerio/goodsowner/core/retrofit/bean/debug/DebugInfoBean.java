/*
 * Carries three debug settings: whether capture logging is on, whether a custom host is used, and
 * the host string itself.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.debug;

public class DebugInfoBean {
    /**
     * 是否打印抓包日志
     */
    private boolean isOpenChuck;
    /**
     * 是否使用自定义host
     */
    private boolean isCustomHost;
    /**
     * 自定义host
     */
    private String localHost;

    /**
     * Both boolean flags default to false until their setters are called.
     */
    public boolean isOpenChuck() {
        return isOpenChuck;
    }

    public void setOpenChuck(boolean openChuck) {
        isOpenChuck = openChuck;
    }

    public boolean isCustomHost() {
        return isCustomHost;
    }

    public void setCustomHost(boolean customHost) {
        isCustomHost = customHost;
    }

    /**
     * Returns null until set; nothing here ties this value to the custom-host flag, so a host can
     * be stored while that flag is false.
     */
    public String getLocalHost() {
        return localHost;
    }

    public void setLocalHost(String localHost) {
        this.localHost = localHost;
    }
}
