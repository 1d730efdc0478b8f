package com.sankuai.erp.core.parser.parser;

/**
 * 小票常量类
 */
public class ReceiptConstants {

    /**
     * div标签
     */
    public static final String DIV_TAG = "div";
    /**
     * tr标签
     */
    public static final String TR_TAG = "tr";
    /**
     * span标签
     */
    public static final String SPAN_TAG = "span";

    /**
     * line标签
     */
    public static final String LINE_TAG = "line";

    /**
     * 换行标签
     */
    public static final String BR_TAG = "br";

    /**
     * logo标签
     */
    public static final String LOGO_TAG = "logo";

    /**
     * padding标签
     */
    public static final String PADDED_TAG = "padded";


    /**
     * qr标签
     */
    public static final String QR_TAG = "qr";

    /**
     * hex标签
     */
    public static final String HEX_TAG = "hex";

    /**
     * 图片标签
     */
    public static final String IMG_TAG = "img";

    /**
     * 表格列标签
     */
    public static final String TD_TAG = "td";

    /**
     * 条形码标签
     */
    public static final String BARCODE_TAG = "barcode";
    /**
     * 文本标签
     */
    public static final String TEXT_TAG = "text";

    /**
     * 弹性布局标签
     */
    public static final String FLEX_LAYOUT_TAG = "flex-layout";

    /**
     * 弹性布局元素标签
     */
    public static final String FLEX_ITEM_TAG = "flex-item";

    /**
     * 文本默认字体缩放，默认1倍缩放
     */
    public static final float DEFAULT_SCALE = 1f;

    /**
     * 默认打印精度
     */
    public static final float DPI = 203f;

    /**
     * 白色，透明参考色
     */
    public static final int WHITE_COLOR = 0xffffff;

    /**
     * 默认值 0
     */
    public static final int DEFAULT_ZERO = 0;
}
