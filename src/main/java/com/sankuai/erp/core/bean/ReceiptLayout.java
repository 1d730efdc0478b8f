/*
 * Mutable layout record for one receipt element. It holds the template position and size (a
 * character width plus optional pixel sizes), flex, table and layout types, paddings, pitch and
 * overflow handling, and the measured box and content rectangles filled in during measurement. The
 * factories build a relative default with x and y of -1, or a copy with new coordinates and
 * template sizes. The translate methods move box and content together, so the gap between them
 * stays fixed.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public class ReceiptLayout {
    //是否换行
    public boolean feedLine;
    //x 坐标
    public int x;
    //迭代的y值
    public int y;
    public int pad;
    // 高度
    public int height;

    //用户自定义列的宽度
    public int userCustomWidth;

    //测量宽度
    public int measureWidth;
    //x 方向偏移
    public int xOffset;

    //弹性左边距
    public int marginStart;
    //弹性右边距
    public int marginEnd;

    //自定义弹性布局类型
    public FlexAlignType flexAlignType;

    //自定义弹性布局换行类型
    public FlexWrapType flexWrapType;

    //自定义布局类型
    public LayoutType layoutType;

    //table 类型
    public TableType tdType;

    //模板给出的宽度（字符数）
    public int width;
    //模板给出的像素宽度、高度，<= 0 表示不限定
    public int widthPx;
    public int heightPx;
    //测量后的盒子区域（含 padding）
    public int measuredBoxX;
    public int measuredBoxY;
    public int measuredBoxWidth;
    public int measuredBoxHeight;
    //测量后的内容区域
    public int measuredContentX;
    public int measuredContentY;
    public int measuredContentWidth;
    public int measuredContentHeight;
    //上下内边距
    public int paddingTop;
    public int paddingBottom;
    //右间距（字符间距指令），openPitchControl 打开时才写出
    public int rightPitch;
    public boolean openPitchControl;
    //超出纸宽时的打印方式，null 为未设置
    public BeyondPrintType beyondPrint;

    public ReceiptLayout() {

    }

    /**
     * Sets only these six values. Every type field stays null, including layoutType.
     */
    public ReceiptLayout(int x, int y, int width, int height, int widthPx, int heightPx) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    /**
     * 相对布局（x、y 均为 -1）的空布局。
     */
    public static ReceiptLayout defaultLayout() {
        // Example result: x = -1, y = -1, width, height, widthPx and heightPx all 0, layoutType
        // RELATIVE, and the flex, table and beyond-print types null.
        ReceiptLayout layout = new ReceiptLayout(-1, -1, 0, 0, 0, 0);
        layout.layoutType = LayoutType.RELATIVE;
        return layout;
    }

    /**
     * 复制 layout，并换上新的坐标与模板尺寸
     */
    public static ReceiptLayout copyWith(ReceiptLayout layout, int x, int y, int width, int height, int widthPx, int heightPx) {
        // Copies every field first, then replaces the six given ones. Measured box and content
        // values, paddings, pitch and types carry over unchanged, so the measured values still
        // describe the old placement until measured again.
        ReceiptLayout copy = new ReceiptLayout(layout);
        copy.x = x;
        copy.y = y;
        copy.width = width;
        copy.height = height;
        copy.widthPx = widthPx;
        copy.heightPx = heightPx;
        return copy;
    }

    /**
     * 盒子与内容区域一起水平平移
     */
    public void translateX(int dx) {
        // Example: box x 8 and content x 12 with dx 5 become 13 and 17, keeping the 4-pixel inset.
        // Widths and heights are untouched.
        measuredBoxX += dx;
        measuredContentX += dx;
    }

    /**
     * 盒子与内容区域一起垂直平移
     */
    public void translateY(int dy) {
        // Same as translateX on the vertical axis. A negative dy moves both rectangles up.
        measuredBoxY += dy;
        measuredContentY += dy;
    }

    /**
     * Copies all fields. The flex, layout, table and beyond-print type values are shared references.
     */
    public ReceiptLayout(ReceiptLayout layout) {
        this.x = layout.x;
        this.y = layout.y;
        this.pad = layout.pad;
        this.height = layout.height;
        this.userCustomWidth = layout.userCustomWidth;
        this.measureWidth = layout.measureWidth;
        this.xOffset = layout.xOffset;
        this.marginStart = layout.marginStart;
        this.marginEnd = layout.marginEnd;
        this.feedLine = layout.feedLine;
        this.flexAlignType = layout.flexAlignType;
        this.flexWrapType = layout.flexWrapType;
        this.layoutType = layout.layoutType;
        this.tdType = layout.tdType;
        this.width = layout.width;
        this.widthPx = layout.widthPx;
        this.heightPx = layout.heightPx;
        this.measuredBoxX = layout.measuredBoxX;
        this.measuredBoxY = layout.measuredBoxY;
        this.measuredBoxWidth = layout.measuredBoxWidth;
        this.measuredBoxHeight = layout.measuredBoxHeight;
        this.measuredContentX = layout.measuredContentX;
        this.measuredContentY = layout.measuredContentY;
        this.measuredContentWidth = layout.measuredContentWidth;
        this.measuredContentHeight = layout.measuredContentHeight;
        this.paddingTop = layout.paddingTop;
        this.paddingBottom = layout.paddingBottom;
        this.rightPitch = layout.rightPitch;
        this.openPitchControl = layout.openPitchControl;
        this.beyondPrint = layout.beyondPrint;
    }

    /**
     * Prints only eight fields. Template and measured sizes, paddings, types and pitch are missing
     * from the output.
     */
    @Override
    public String toString() {
        return "ReceiptLayout{" +
                "x=" + x +
                ", y=" + y +
                ", pad=" + pad +
                ", height=" + height +
                ", userCustomWidth=" + userCustomWidth +
                ", measureWidth=" + measureWidth +
                ", xOffset=" + xOffset +
                ", feedLine=" + feedLine +
                '}';
    }
}
