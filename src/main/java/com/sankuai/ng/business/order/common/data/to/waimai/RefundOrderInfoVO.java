/*
 * Carries three refund fields: a creation time kept as a string, a refund number and a numeric
 * refund id, with plain accessors and a readable toString.
 */
package com.sankuai.ng.business.order.common.data.to.waimai;

public class RefundOrderInfoVO {

    private String createTime;
    private String refundNo;
    private long refundId;


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public long getRefundId() {
        return refundId;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }

    @Override
    public String toString() {
        // Prints refundId inside single quotes like the two strings, although it is a long. A null
        // string field prints as the word null.
        return "RefundOrderInfoVO{" +
                "createTime='" + createTime + '\'' +
                ", refundNo='" + refundNo + '\'' +
                ", refundId='" + refundId + '\'' +
                '}';
    }
}
