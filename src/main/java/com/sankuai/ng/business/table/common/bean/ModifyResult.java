/*
 * 手动修改订单信息（就餐人数、取餐号）的结果，由修改弹窗交回
 */
package com.sankuai.ng.business.table.common.bean;

/**
 * Mutable holder for two edited values: the diner count defaults to 0 and the pickup number stays
 * null until set.
 */
public class ModifyResult {

    private int customerCount;

    private String manualPickupNo;

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public void setManualPickupNo(String manualPickupNo) {
        this.manualPickupNo = manualPickupNo;
    }
}
