/*
 * 是否临时叫号单（按取餐号手工创建的订单）。
 */
package com.sankuai.ng.business.callnumber.bean.enumm;

public enum OrderTemporaryEnum {
    NOT_TEMPORARY(0),
    TEMPORARY(1);

    private final int status;

    OrderTemporaryEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
