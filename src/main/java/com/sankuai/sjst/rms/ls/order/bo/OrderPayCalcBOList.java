/*
 * 订单的有效券支付，按菜品券与代金券分成两组。
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.Data;

import java.util.List;

@Data
public class OrderPayCalcBOList {

    /**
     * Null until set; the dish-coupon group.
     */
    private List<OrderPayCalcBO> dishVoucherPayCalcBOs;

    /**
     * Null until set; the cash-coupon group.
     */
    private List<OrderPayCalcBO> cashVoucherPayCalcBOs;
}
