/*
 * Collects shared table-module values: table mode and state codes, order source and table type
 * codes read from enums, and string keys for actions and intent extras.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.table.common.TableType;

/**
 * 桌台模块常量定义
 *
 */
public final class TableConstants {

    public static final int TABLE_MODE_NONE = 0;

    public static final int TABLE_MODE_SINGLE = 1;

    public static final int TABLE_MODE_MULTI = 2;

    public static final int TABLE_STATE_IDLE = 1;

    public static final int TABLE_STATE_BUSY = 2;

    /**
     * 开单来源常量
     */
    public static final int SOURCE_POS = OrderSourceEnum.POS.getSource();
    /**
     * These are computed from enum calls when the class initializes, so they are not compile-time
     * constants and are not inlined into the classes that use them.
     */
    public static final int SOURCE_WAITER = OrderSourceEnum.WAITER.getSource();
    public static final int SOURCE_DC = OrderSourceEnum.DC.getSource();

    public static final int TYPE_DINNER_SINGLE = TableType.DINNER_SINGLE.getType();
    public static final int TYPE_DINNER_SHARE = TableType.DINNER_SHARE.getType();
    public static final int TYPE_DINNER_UNION = TableType.DINNER_UNION.getType();
    public static final int TYPE_YH_UNION = TableType.YH_UNION.getType();

    /**
     * Unlike the keys below, these two action strings are not final, so any code can reassign them
     * and readers see the current value.
     */
    public static String OPEN_ORDER_ACTION = "tans_table_open_order";

    public static String OPEN_TO_DETAIL_ACTION = "TRANS_TABLE_OPEN_TO_DETAIL";

    public static final String KEY_COMBO_LIST = "key_table_combo_list";

    public static final String KEY_CARD_INFO = "INTENT_CARD_INFO";
}
