/*
 * Holds the figures statsOrders computes, which are printed and stored as summary JSON.
 */
package com.sankuai.sjst.rms.ls.rota.common;

import lombok.Data;

/**
 * 班次区间内已结账订单的统计：单数与实收金额（分）
 */
@Data
public class RotaOrderStats {

    private int checkoutOrderCount;

    private long totalMoney;
}
