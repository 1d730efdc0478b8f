package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Data;

/**
 * 赊账账单创建请求类
 */
@Data
public class CreateOnAccountBillReq {
    /**
     * 店铺id
     */
    Integer poiId;
    /**
     * 赊账订单id
     */
    String orderId;
    /**
     * 赊账订单编号
     */
    String orderNo;
    /**
     * 赊账金额
     */
    Long transMoney;
    /**
     * 赊账主体id
     */
    Long subjectId;
    /**
     * 赊账主体所属企业id
     */
    Long enterpriseId;
    /**
     * 创建人id
     */
    Integer creator;
    /**
     * 创建人名称
     */
    String creatorName;
}
