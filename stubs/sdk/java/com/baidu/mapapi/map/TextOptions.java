// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.TextOptions (the SDK is not served by any
// registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Lacks the SDK's align, rotate and typeface options; only these five values are kept here.
 */
public final class TextOptions extends OverlayOptions {
    private String text;
    private int bgColor;
    private int fontSize = 12;
    private int fontColor = 0xFF000000;
    private LatLng position;

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    @Override
    Overlay newOverlay() {
        if (text == null || position == null) {
            throw new IllegalArgumentException("when you add a text overlay, you must set its text and position");
        }
        return new Text(text, bgColor, fontSize, fontColor, position);
    }
}
