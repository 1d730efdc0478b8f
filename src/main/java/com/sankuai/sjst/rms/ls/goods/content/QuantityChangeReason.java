/*
 * Lists the reasons a goods stock quantity can change, each with an integer code from 1 to 5 and a
 * Chinese explanation.
 */
package com.sankuai.sjst.rms.ls.goods.content;

public enum QuantityChangeReason {
    ORDER_SALE(1,"订单销售"),
    QUANTITY_SET(2,"库存设置"),
    QUANTITY_CANCEL(3,"库存取消"),
    SALE_STATUS_CHANGE(4,"今日售卖状态变更"),
    ORDER_CANCEL(5,"订单取消"),
    ;

    private int reason;
    private String explain;

    QuantityChangeReason(int reason, String explain) {
        this.reason = reason;
        this.explain = explain;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getReason() {
        return reason;
    }

    /**
     * The setter changes the shared constant itself, so every caller of this constant sees the new
     * code.
     */
    public void setReason(int reason) {
        this.reason = reason;
    }
}
