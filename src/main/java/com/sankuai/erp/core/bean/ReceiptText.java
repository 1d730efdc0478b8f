/*
 * Carries one text run of a receipt: the content, the fill character for the rest of the line, its
 * placement and inner alignment, the no-wrap flag, font, color and border. The copy constructor
 * builds a new PrintFont from the source's font but shares the other references, so the copy gets
 * its own font object.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public class ReceiptText {
    //打印字体
    public PrintFont printFont;
    /**
     * 本行期望的填充字符串
     */
    public String lineChar;

    /**
     * 某一行的正文内容
     */
    public String content;

    /**
     * content实际应该处在整行中的位置
     */
    public Align align;

    /***
     * 是否不折行
     */
    public boolean nowrap;
    /***
     * 文本对齐方式
     */
    public Align internalAlign;

    //打印颜色（双色打印机的红/黑切换）
    public boolean color;
    //边框线宽与线型
    public int borderWidth;
    public LineStyle borderStyle;

    public ReceiptText() {

    }

    public ReceiptText(ReceiptText receiptText) {
        this.lineChar = receiptText.lineChar;
        this.content = receiptText.content;
        this.align = receiptText.align;
        this.nowrap = receiptText.nowrap;
        this.internalAlign = receiptText.internalAlign;
        this.printFont = new PrintFont(receiptText.printFont);
        this.color = receiptText.color;
        this.borderWidth = receiptText.borderWidth;
        this.borderStyle = receiptText.borderStyle;
    }

    /**
     * Leaves out color, borderWidth and borderStyle.
     */
    @Override
    public String toString() {
        return "ReceiptText{" +
                "printFont=" + printFont +
                ", lineChar='" + lineChar + '\'' +
                ", content='" + content + '\'' +
                ", align=" + align +
                ", nowrap=" + nowrap +
                ", internalAlign=" + internalAlign +
                '}';
    }
}
