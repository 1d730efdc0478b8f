package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * ODC订单优惠信息
 *
 **/
@Data
public class OdcOrderDiscountTO {

    /**
     * 优惠对象
     */
    private Integer target;

    /**
     * 优惠方式
     */
    private Integer type;

    /**
     * 优惠的金额值
     */
    private Long discountAmount;

    /**
     * 优惠活动名称
     */
    private String discountInfo;

    /**
     * 优惠备注
     */
    private String detail;

    /**
     * 优惠原因
     */
    private String reason;

    /**
     * 优惠状态
     */
    private Integer status;

    /**
     * 优惠模式
     */
    private Integer mode;

    /**
     * 优惠单号
     */
    private String discountNo;

    /**
     * 优惠扩展字段
     */
    private String extra;

    /**
     * 优惠创建时间
     */
    private long createdTime;

}
