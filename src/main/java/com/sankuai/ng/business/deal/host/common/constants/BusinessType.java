/*
 * 交易容器所处的业务：正餐、快餐、宴会、正餐预订。
 */
package com.sankuai.ng.business.deal.host.common.constants;

public enum BusinessType {
    DINNER,
    SNACK,
    BANQUET,
    DINNER_RESERVATION
}
