/*
 * 用户选的“稍后提醒”间隔（小时），按小时数存取；没选过（或存的值不认识）时为 null，自动检查不受间隔限制。
 */
package com.sankuai.ng.business.common.update;

public enum CheckUpdateOption {
    ONE_HOUER_LATER(1),
    SIX_HOUER_LATER(6),
    TOMORROW_LATER(24);

    /**
     * Fixed per constant at declaration.
     */
    private final int hour;

    CheckUpdateOption(int hour) {
        this.hour = hour;
    }

    public int getHour() {
        return hour;
    }

    /**
     * Linear match on hours across the three constants: valueOf(6) gives SIX_HOUER_LATER,
     * valueOf(2) gives null, so callers must handle null.
     */
    public static CheckUpdateOption valueOf(int hour) {
        for (CheckUpdateOption option : values()) {
            if (option.hour == hour) {
                return option;
            }
        }
        return null;
    }

    /**
     * 埋点上报的选项值：间隔小时数
     */
    public static String getCid(CheckUpdateOption option) {
        // TOMORROW_LATER gives "24"; a null option throws NullPointerException.
        return String.valueOf(option.getHour());
    }
}
