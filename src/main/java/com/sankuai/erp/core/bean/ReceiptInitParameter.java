/*
 * 小票模板根节点的初始化参数：ESC 模板的灰度算法与阈值，TSPL 模板另有纸张尺寸、方向、浓度、速度、间隙等。
 */
package com.sankuai.erp.core.bean;

import lombok.Data;

/**
 * Lombok adds accessors, equals, hashCode and toString over all sixteen fields; fields left unset
 * stay 0, false or null.
 */
@Data
public class ReceiptInitParameter {
    /**
     * These three fields are public, so they can be set directly as well as through setters.
     */
    public GrayType grayType;
    public int threshold;
    public String typeface;
    private boolean color;
    private int x;
    private int y;
    private int direction;
    private int density;
    private int offset;
    private int speed;
    private int bline;
    private int gap;
    private int height;
    private int width;
    private float rotateDegrees;
    private String orientation;
}
