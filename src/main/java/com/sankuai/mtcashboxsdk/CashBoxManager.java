/*
 * Holds one shared CashBox in a public static field; create must run first, because open and
 * setDuration silently do nothing while the field is null.
 */
package com.sankuai.mtcashboxsdk;

public class CashBoxManager {
    public static CashBox cashBox;

    /**
     * 创建CashBox对象
     */
    public static void create() {
        cashBox = new CashBox();
    }

    /**
     * 打开钱箱
     */
    public static void open() {
        if (cashBox != null) {
            cashBox.openCashBox();
        }
    }

    /**
     * 设置间隔时间
     *
     * @param duration 间隔时间
     */
    public static void setDuration(int duration) {
        if (cashBox != null) {
            cashBox.setDuration(duration);
        }
    }
}
