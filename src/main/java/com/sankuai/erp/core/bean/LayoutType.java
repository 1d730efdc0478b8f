/*
 * 布局方式：相对布局按顺序排，绝对布局按坐标放。
 */
package com.sankuai.erp.core.bean;

/**
 * Two layout modes, plus a static test for whether a layout is custom.
 */
public enum LayoutType {
    RELATIVE,
    ABSOLUTE;

    /**
     * 自定义布局：模板给定了盒子高度（heightPx > 0），或标签（TSPL_XML）按坐标排版；内容超出高度时按超出方式处理
     */
    public static boolean isCustomLayout(ReceiptLayout layout, PrintReceiptParams params) {
        // A null layout is never custom; a null params skips only the label test, so heightPx
        // decides alone.
        if (layout == null) {
            return false;
        }
        return layout.heightPx > 0 || (params != null && params.getJobType() == JobType.TSPL_XML);
    }
}
