/*
 * RMSLoadingView 的内置布局样式：竖排（图标在上、文字在下）；NONE 时用横排布局。
 */
package com.sankuai.ng.ui.loading;

public enum RMSLoadingLayoutMode {
    /**
     * Declaration order fixes ordinal(): NONE is 0 and LOADING_LAYOUT_MODE_VERTICAL is 1.
     */
    NONE,
    LOADING_LAYOUT_MODE_VERTICAL
}
