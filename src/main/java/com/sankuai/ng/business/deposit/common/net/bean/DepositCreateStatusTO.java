/*
 * Holds a deposit creation status with nullable boxed fields, exposed as primitives that default
 * to 0. The deposit number and id are read from the createDetail JSON string, which is parsed into
 * CreateDetail each time a getter is called.
 */
package com.sankuai.ng.business.deposit.common.net.bean;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.JsonUtils;

import java.io.Serializable;

@Keep
public class DepositCreateStatusTO implements Serializable {

    private Long payTradeNo;

    /**
     * JSON text, not an object. getCapitalShowNo and getCapitalId parse it separately on each
     * call.
     */
    private String createDetail = "";

    private Long orderId;

    private Integer orderStatus;

    private Long payedTime;

    private Long amount;

    private String failedReason;

    private Integer payType;

    private Integer abnormal;

    /**
     * A missing value is returned as 0, as in the three getters below.
     */
    public long getPayTradeNo() {
        return payTradeNo == null ? 0 : payTradeNo;
    }

    public long getOrderId() {
        return orderId == null ? 0 : orderId;
    }

    public int getOrderStatus() {
        return orderStatus == null ? 0 : orderStatus;
    }

    public long getPayedTime() {
        return payedTime == null ? 0 : payedTime;
    }

    /**
     * The JSON shape of createDetail. Only depositNo and depositId are read in this class.
     */
    static class CreateDetail implements Serializable {

        private Integer depositType;
        private String customerName;
        private String customerMobile;
        private String depositNo;
        private String paperNo;
        private String comment;
        private String bizOrderNo;
        private Long depositId;
    }

    public String getCapitalShowNo() {
        if (StringUtils2.isEmpty(createDetail)) {
            return "";
        }
        CreateDetail createDetailTO = JsonUtils.fromJson(createDetail, CreateDetail.class);
        // Returns an empty string when parsing gives null, but a parsed detail without depositNo
        // returns null.
        return createDetailTO == null ? "" : createDetailTO.depositNo;
    }

    public long getCapitalId() {
        if (StringUtils2.isEmpty(createDetail)) {
            return 0L;
        }
        CreateDetail createDetailTO = JsonUtils.fromJson(createDetail, CreateDetail.class);
        // Returns 0 when the text is empty, when parsing gives null, or when the detail has no
        // depositId.
        return createDetailTO == null || createDetailTO.depositId == null ? 0L : createDetailTO.depositId;
    }

}
