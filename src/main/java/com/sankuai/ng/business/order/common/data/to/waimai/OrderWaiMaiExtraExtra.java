/*
 * Describes the nested JSON kept in OrderWaiMaiExtra's extra string as plain public-field holders,
 * one static class per block. Any block may be missing, so readers check each reference for null
 * before going into it, as getPickupCode does.
 */
package com.sankuai.ng.business.order.common.data.to.waimai;

import com.sankuai.ng.common.annotation.Keep;

/**
 * 外卖订单其他
 */
@Keep
public class OrderWaiMaiExtraExtra {
    public Refund refund;
    public Accounts accounts;
    public Consignee consignee;
    public OrderDetail orderDetail;
    public Shipping shipping;
    public Reconciliation reconciliationExtras;


    public String getPickupCode() {
        // "" when there is no consignee block; a block whose pickupCode is null still gives null.
        return consignee == null ? "" : consignee.pickupCode;
    }

    @Keep
    public static class Refund {
        public int type;
    }

    @Keep
    public static class Accounts {
        public long partRefundPrice;
        public long foodAmount;
    }

    @Keep
    public static class Consignee {
        public boolean favorites;
        public String pickupCode;
        public boolean poiFirstOrder;
    }

    @Keep
    public static class OrderDetail {
        public String invoiceTitle;
        public String taxpayerId;
        /**
         * Starts at 2 when an instance is built through its constructor, so an order whose data
         * leaves out payType keeps that value.
         */
        public int payType = 2;
        public String refundPath;
        // 配送小费
        public long deliveryTip;
    }

    @Keep
    public static class Shipping {
        public String shippingTypeName;
    }

    @Keep
    public static class Reconciliation {
        public long performanceServiceFee;
        public long distanceFee;
        public long priceFee;
        public long slaFee;
        public long technicalServiceFee;
        public int chargeMode;
    }
}
