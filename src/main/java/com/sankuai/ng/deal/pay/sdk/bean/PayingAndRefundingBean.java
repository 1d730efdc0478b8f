/*
 * 订单上未完成的支付与退款：扫码支付中、其他方式支付中、扫码退款中、其他方式退款中的支付流水，结账前据此提示先处理。
 */
package com.sankuai.ng.deal.pay.sdk.bean;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

import java.util.List;

import lombok.Data;

@Data
public class PayingAndRefundingBean {

    private List<OrderPay> scanPayingList;
    private List<OrderPay> otherPayingList;
    private List<OrderPay> scanRefundingList;
    private List<OrderPay> otherRefundingList;

    /**
     * Returns 0 for a null list instead of throwing. The two scan lists have no such helper.
     */
    public int getOtherPayingListSize() {
        return otherPayingList == null ? 0 : otherPayingList.size();
    }

    public int getOtherRefundingListSize() {
        return otherRefundingList == null ? 0 : otherRefundingList.size();
    }
}
