/*
 * 一个文字标签单元：文字、样式标记、描边/文字/底色、内边距、圆角、相对字号与字形，由 TagBuilderv1 画成标签。
 */
package com.sankuai.ng.common.utils.tag;

import android.graphics.Color;

public class TextTag {
    /**
     * The text drawn as the tag; null or empty text makes TagBuilderv1 skip the tag.
     */
    private String text;
    /**
     * Matched exactly against the template's marks, for example "${L}".
     */
    private String mark;
    /**
     * Multiplies the host text size; the default 1 keeps it unchanged.
     */
    private float relativeSize = 1f;
    /**
     * Extra pixels on each side added to strokeWidth to give TagSpan's side padding.
     */
    private int padding;
    /**
     * Also used by TagSpan as the base side padding and the inset of the box.
     */
    private int strokeWidth;
    /**
     * The colour defaults to 0, which is fully transparent, so an outline or text colour left
     * unset draws nothing visible.
     */
    private int strokeColor;
    private int textColor;
    /**
     * Transparent by default, which makes TagSpan skip the fill.
     */
    private int bgColor = Color.TRANSPARENT;
    private boolean noStrike;
    /** 标签文字的字形（Typeface 的 NORMAL/BOLD/ITALIC），0 为常规 */
    private int textStyle;
    /** 标签圆角，默认 4 */
    private int cornerRadius = 4;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public float getRelativeSize() {
        return relativeSize;
    }

    public void setRelativeSize(float relativeSize) {
        this.relativeSize = relativeSize;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public boolean isNoStrike() {
        return noStrike;
    }

    public void setNoStrike(boolean noStrike) {
        this.noStrike = noStrike;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }
}
