/*
 * Holds the result of a version check: whether this is the latest version, whether the update is
 * forced, the version string, the changelog, the download link and the publish time. isShowRemin
 * computes its answer from publicTime and the current clock on each call.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.launch;

import java.util.Calendar;
import java.util.Date;

/**
 * @Title VersionInfo
 * @Package com.zalnerio.goodsowner.core.retrofit.bean.launch
 * @Description: 版本信息
 */
public class VersionInfo {
    private boolean lastVersion;// 是否最新版本
    private boolean forceUp;// 是否强制更新
    private String curversion;// 当前版本
    private String changelog;// 更新日志
    private String downloadhref;// 下载地址
    /**
     * Milliseconds since the epoch, as passed to new Date(long). A value of 0 or less counts as no
     * publish time.
     */
    private long publicTime;// 发布日期
    private boolean showRemin;

    public boolean isLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(boolean lastVersion) {
        this.lastVersion = lastVersion;
    }

    public boolean isForceUp() {
        return forceUp;
    }

    public void setForceUp(boolean forceUp) {
        this.forceUp = forceUp;
    }

    public String getCurversion() {
        return curversion;
    }

    public void setCurversion(String curversion) {
        this.curversion = curversion;
    }

    public String getChangelog() {
        return changelog;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public String getDownloadhref() {
        return downloadhref;
    }

    public void setDownloadhref(String downloadhref) {
        this.downloadhref = downloadhref;
    }

    public long getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(long publicTime) {
        this.publicTime = publicTime;
    }

    /**
     * Returns true when publicTime is 0 or less. Otherwise it returns true only when now is
     * strictly later than publicTime plus three calendar days. For example, a publish time 2 days
     * ago gives false, and one 4 days ago gives true.
     */
    public boolean isShowRemin() {
        if (publicTime > 0) {
            try {
                Calendar pubTime = Calendar.getInstance();
                pubTime.setTime(new Date(publicTime));
                // Adding Calendar.DATE moves by calendar days in the default time zone, so across
                // a daylight-saving change the span can differ by an hour from 259,200,000 ms.
                pubTime.add(Calendar.DATE, 3);// 发布后3天内不提示
                Calendar now = Calendar.getInstance();
                now.setTime(new Date());
                if (now.getTimeInMillis() > pubTime.getTimeInMillis()) {// 超过三天
                    return true;
                }
                return false;
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    public void setShowRemin(boolean showRemin) {
        this.showRemin = showRemin;
    }
}
