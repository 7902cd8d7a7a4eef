// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Text (the SDK is not served by any
// registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Fields are final in this stub, while the SDK's Text also has setters for them.
 */
public final class Text extends Overlay {
    private final String text;
    private final int bgColor;
    private final int fontSize;
    private final int fontColor;
    private final LatLng position;

    Text(String text, int bgColor, int fontSize, int fontColor, LatLng position) {
        this.text = text;
        this.bgColor = bgColor;
        this.fontSize = fontSize;
        this.fontColor = fontColor;
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getFontColor() {
        return fontColor;
    }

    public LatLng getPosition() {
        return position;
    }
}
