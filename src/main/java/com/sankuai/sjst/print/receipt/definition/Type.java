package com.sankuai.sjst.print.receipt.definition;

/**
 * 标签类型
 *
 */
public class Type {
    /**
     * 根
     */
    public static final int ROOT = 0x00000001;
    /**
     * 存在实体
     */
    public static final int SOLID = 0x00000002;
    /**
     * 行区块
     */
    public static final int BLOCK = 0x00000004;
    /**
     * 行
     */
    public static final int ROW = 0x00000008;
    /**
     * 文本类
     */
    public static final int TEXT = 0x00000020;
    /**
     * 列
     */
    public static final int COL = 0x00000010;
    /**
     * 一维码
     */
    public static final int MEDIA_BARCODE = 0x00000100;
    /**
     * 二维码
     */
    public static final int MEDIA_QR = 0x00000080;
    /**
     * 图片
     */
    public static final int MEDIA_IMG = 0x00000040;
    /**
     * 媒体类
     */
    public static final int MEDIA = 0x000001c0;
    /**
     * 基础类
     */
    public static final int BASE = 0x000001fe;
}
