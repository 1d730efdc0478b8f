/*
 * 文本元素的字体：字号、横纵放大倍数、ESC 字体变形与测量得到的字体度量。
 */
package com.sankuai.erp.core.bean;

/**
 * A mutable font description for one text element; sizing, scale and deformation settings sit
 * beside the measured metrics. The copy constructor duplicates every field, so a copy can be
 * adjusted without changing its source.
 */
public class PrintFont {
    public int fontSize;
    /**
     * Both scales default to 1, the neutral factor, rather than 0.
     */
    public float xFontScale = 1;
    public float yFontScale = 1;
    //字号方式：默认字体、按字号、按缩放
    public FontType fontType;
    //ESC 字体变形（倍宽、倍高、粗体）
    public FontDeformation fontDeformation;
    public boolean doubleWidth;
    public boolean doubleHeight;
    public boolean bold;
    //字体名称
    public String typeface;
    //模板根节点的字体名称：该字体加载不到时退回到它
    public String rootTypefaceName;
    //测量得到的字高与字体度量
    public int fontHeight;
    public int fontAscent;
    public int fontDecent;
    public int fontLeading;
    public int baseLine;

    public PrintFont() {
    }

    /**
     * A null other leaves the same state as the no-argument constructor: scales of 1, numbers of 0
     * and null references. fontDeformation is copied by reference, so the copy and the source
     * share the same object.
     */
    public PrintFont(PrintFont other) {
        if (other != null) {
            this.fontSize = other.fontSize;
            this.xFontScale = other.xFontScale;
            this.yFontScale = other.yFontScale;
            this.fontType = other.fontType;
            this.fontDeformation = other.fontDeformation;
            this.doubleWidth = other.doubleWidth;
            this.doubleHeight = other.doubleHeight;
            this.bold = other.bold;
            this.typeface = other.typeface;
            this.rootTypefaceName = other.rootTypefaceName;
            this.fontHeight = other.fontHeight;
            this.fontAscent = other.fontAscent;
            this.fontDecent = other.fontDecent;
            this.fontLeading = other.fontLeading;
            this.baseLine = other.baseLine;
        }
    }
}
