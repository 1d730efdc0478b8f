/*
 * Holds three int codes, 0, 1 and 2, named by position; the class has no behavior.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;

public class TableStateConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
}
