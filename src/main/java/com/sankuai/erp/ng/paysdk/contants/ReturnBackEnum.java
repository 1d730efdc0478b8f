/*
 * 在线支付SDK回传给调用方的处理状态：支付中、退款中、成功、失败，写入 OnlinePaySdkParam.status。
 */
package com.sankuai.erp.ng.paysdk.contants;

/**
 * 支付/退款结果回传状态
 */
public enum ReturnBackEnum {
    /**
     * The values start at 1, so getType, not ordinal(), must supply the status written back.
     */
    PAYING(1),
    REFUNDING(2),
    SUCCESS(3),
    FAILED(4);

    private final int type;

    ReturnBackEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
