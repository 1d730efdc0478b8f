/*
 * Maps groupon voucher kinds to integer codes and display titles, and valueOf resolves a code back
 * to its constant by scanning values().
 */
package com.sankuai.sjst.rms.promotioncenter.constant.groupon;

public enum Groupon {
    NONE(0, "未设置"),
    GROUP_PURCHASE_CASH(1, "代金券"),
    GROUP_PURCHASE_COMBO(2, "套餐券"),
    KOUBEI_CARD(3, "口碑次卡"),
    ;

    private int value;
    private String title;

    Groupon(int value, String title) {
        this.value = value;
        this.title = title;
    }

    Groupon() {}

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the first constant whose code equals value, or null when none matches; for example,
     * 3 gives KOUBEI_CARD and 4 gives null.
     */
    public static Groupon valueOf(Integer value) {
        for (Groupon groupon : Groupon.values()) {
            if (groupon.getValue() == value) {
                return groupon;
            }
        }
        return null;
    }
}
