/*
 * B 扫 C 在线支付向支付网关打异常标记时的标记类型：查询支付结果失败、撤销（退款）失败。
 */
package com.sankuai.ng.checkout.mobile.pay.scan.constant;

public enum OnlinePayExceptionMarkTag {
    /**
     * Query failure is 1 and refund failure is 2; getTag returns these numbers, which differ from
     * ordinal() (0 and 1).
     */
    B_SCAN_C_QUERY_FAIL(1),
    B_SCAN_C_REFUND_FAIL(2);

    private final int tag;

    OnlinePayExceptionMarkTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
