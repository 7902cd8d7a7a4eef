/*
 * Stand-in for the image picker library's PictureSelector class (io.github.lucksiege:pictureselector).
 * The served library's own class can't load beside support library 28: its create(Fragment) names
 * androidx.fragment.app.Fragment, which this support-28 app doesn't have. Everything else the app
 * uses from that library (PictureConfig, PictureMimeType, LocalMedia) is the served library's own;
 * android-build.sh drops the library's PictureSelector.class so that this one is used.
 */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private PictureSelector() {
    }

    /** The pictures the picker returned in its result intent (none when absent). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : data.<LocalMedia>getParcelableArrayListExtra("extra_result_media");
        return result == null ? new ArrayList<LocalMedia>() : result;
    }
}
