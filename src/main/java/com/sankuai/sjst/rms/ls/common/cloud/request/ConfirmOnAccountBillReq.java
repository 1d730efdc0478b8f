/*
 * Request confirming an on-account bill by its bill id for a store and operator, and noting
 * whether a password was entered at payment.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Data;

@Data
public class ConfirmOnAccountBillReq {

    /**
     * 门店id
     */
    Integer poiId;


    /**
     * 挂账id
     */
    Long billId;

    /**
     * 操作人id
     */
    Integer creator;

    /**
     * 操作人名称
     */
    String creatorName;

    /**
     * 支付时是否在界面输入了挂账密码
     */
    Integer hasPassword;
}
