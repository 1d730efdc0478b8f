/*
 * 一段文本的测量结果（像素）：宽、高、原始宽度与基线相关的各项度量。
 */
package com.sankuai.erp.core.bean;

/**
 * A plain mutable holder; every field is zero until a measurement fills it in.
 */
public class PrintMeasurementData {
    public int width;
    public int sourceWidth;
    public int height;
    public int leading;
    public int ascent;
    public int descent;
    public int baseline;
    public int top;
    public int bottom;
}
