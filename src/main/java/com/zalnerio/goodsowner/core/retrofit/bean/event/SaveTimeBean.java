/*
 * Serializable holder pairing a save time string with a second, optional string form of it.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.event;

import java.io.Serializable;

/**
 * Both fields are strings, so the whole object can go through Java serialization.
 */
public class SaveTimeBean implements Serializable {
    private String saveTime;
    private String saveTimeString;
    /**
     * Leaves saveTimeString null; readers must handle that, or the two-argument constructor should
     * be used.
     */
    public SaveTimeBean(String saveTime){
        this.saveTime = saveTime;
    }

    public SaveTimeBean(String saveTime, String saveTimeString) {
        this.saveTime = saveTime;
        this.saveTimeString = saveTimeString;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public String getSaveTimeString() {
        return saveTimeString;
    }

    public void setSaveTimeString(String saveTimeString) {
        this.saveTimeString = saveTimeString;
    }
}
