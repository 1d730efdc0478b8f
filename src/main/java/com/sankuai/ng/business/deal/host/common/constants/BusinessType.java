/*
 * 交易容器所处的业务：正餐、快餐、宴会、正餐预订。
 */
package com.sankuai.ng.business.deal.host.common.constants;

public enum BusinessType {
    DINNER,
    SNACK,
    BANQUET,
    DINNER_RESERVATION;

    /**
     * 订单业务类型码（OrderBusinessTypeEnum）：快餐 1，正餐与预订 2，宴会 5
     */
    public int getId() {
        switch (this) {
            case SNACK:
                return 1;
            case BANQUET:
                return 5;
            // Catches DINNER and DINNER_RESERVATION, and any constant added later without its own
            // case, all giving 2.
            default:
                return 2;
        }
    }
}
