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

    public ReceiptLayout() {

    }

    /**
     * Copies all 14 fields. The flex, layout and table type values are shared references.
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
    }

    /**
     * Leaves out marginStart, marginEnd, userCustomWidth's flex context and the four type fields,
     * so two layouts can print the same yet lay out differently.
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
