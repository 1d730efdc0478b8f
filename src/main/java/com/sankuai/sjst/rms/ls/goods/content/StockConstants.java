/*
 * Shared stock-sync constants: a message id and title text, NO_SET as -1, LINK_WM_STOCK_UNLIMIT as
 * 10000, and numeric check codes.
 */
package com.sankuai.sjst.rms.ls.goods.content;

public class StockConstants {
    public static final String msgId = "wmLinkSyncFail";

    public static final String title = "外卖菜品可售数量同步异常";

    public static final Integer NO_SET = -1;

    public static final Integer LINK_WM_STOCK_UNLIMIT = 10000;

    public static final Integer SCM_LINK_CHECK_1 = 1;
    public static final Integer SCM_LINK_CHECK_2 = 2;
    public static final Integer GOODS_CHECK_1 = 1;

}
