/*
 * 文本元素的字体：字号与横纵放大倍数，测量宽高时使用。
 */
package com.sankuai.erp.core.bean;

public class PrintFont {
    public int fontSize;
    public float xFontScale = 1;
    public float yFontScale = 1;

    public PrintFont() {
    }

    public PrintFont(PrintFont other) {
        if (other != null) {
            this.fontSize = other.fontSize;
            this.xFontScale = other.xFontScale;
            this.yFontScale = other.yFontScale;
        }
    }
}
