/*
 * Groups the int constants 4 and 7 for use as Constants2.FOUR_VALUE and Constants2.SEVEN_VALUE,
 * next to a static changeQuickRedirect field.
 */
package com.sankuai.erp.ng.paysdk.contants;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Description : 常量
 */
public final class Constants2 {

    /**
     * 常量值 4
     */
    public static final int FOUR_VALUE = 4;

    /**
     * 常量值 7
     */
    public static final int SEVEN_VALUE = 7;

    public static ChangeQuickRedirect changeQuickRedirect;

}
