/*
 * Plain data holder for one bottom bar tab, read by BottomBarLayout when it builds and restyles
 * items.
 */
package com.zalnerio.goodsowner.core.common.widget.bottombar;

/**
 * 底部导航的一项
 */
public class TabEntity {
    /**
     * Label text shown under the icon; it is read only when the item is built, so a change needs a
     * new setTabList call.
     */
    private String text;
    /**
     * 未选中 / 选中时的图标（drawable 资源）
     */
    private int normalIconId;
    /**
     * Icon for the selected state; an id of 0 leaves the current image in place when the tab is
     * selected.
     */
    private int selectIconId;
    /**
     * 数字角标，0 不显示
     */
    private int newsCount;
    /**
     * 是否显示小红点
     */
    private boolean showPoint;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getNormalIconId() {
        return normalIconId;
    }

    public void setNormalIconId(int normalIconId) {
        this.normalIconId = normalIconId;
    }

    public int getSelectIconId() {
        return selectIconId;
    }

    public void setSelectIconId(int selectIconId) {
        this.selectIconId = selectIconId;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }

    public boolean isShowPoint() {
        return showPoint;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }
}
