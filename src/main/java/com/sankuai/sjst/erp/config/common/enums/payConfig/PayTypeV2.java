/*
 * Holds the pay type ids used in pay configuration; only CASH is defined here, with id 1, and it
 * is read through getPayTypeId.
 */
package com.sankuai.sjst.erp.config.common.enums.payConfig;

/**
 * 支付方式配置中的支付方式 id（与订单支付记录的 payType 相同，见 PayMethodTypeEnum）
 */
public enum PayTypeV2 {
    CASH(1, "现金");

    private final int payTypeId;
    private final String name;

    PayTypeV2(int payTypeId, String name) {
        this.payTypeId = payTypeId;
        this.name = name;
    }

    public int getPayTypeId() {
        return payTypeId;
    }
}
