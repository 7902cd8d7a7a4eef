/*
 * Carries a system type code and the current version string for a version check.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.launch;

/**
 * @Title: CheckVersionBody
 * @Package com.zalnerio.goodsowner.core.retrofit.bean.launch
 */
public class CheckVersionBody {
    private int systemtype;
    private String curversion;

    /**
     * The only constructor requires both values, so no instance exists without them; the setters
     * can still replace either one afterwards.
     */
    public CheckVersionBody(int systemtype, String curversion) {
        this.systemtype = systemtype;
        this.curversion = curversion;
    }

    public int getSystemtype() {
        return systemtype;
    }

    public void setSystemtype(int systemtype) {
        this.systemtype = systemtype;
    }

    public String getCurversion() {
        return curversion;
    }

    public void setCurversion(String curversion) {
        this.curversion = curversion;
    }
}
