/*
 * Holds one deposit card record returned from the cloud: two card ids, status and type codes,
 * holder name and mobile, issue amount and pay type, used and refunded amounts, remark, creator
 * and timestamps.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.Date;

import lombok.Data;

@Data
public class DepositBaseResp {

    /**
     * dxpos 充值卡id
     */
    private Long id;

    /**
     * 商家侧充值卡id
     */
    private Long depositId;

    /**
     * 充值卡状态
     */
    private Integer status;

    /**
     * 充值卡类型
     */
    private Integer type;

    /**
     * 名称
     */
    private String customerName;

    /**
     * 手机号
     */
    private String customerMobile;

    /**
     * 发卡金额
     */
    private Integer amount;

    /**
     * 发卡支付方式
     */
    private Integer payType;

    /**
     * 已使用金额
     */
    private Integer useAmount;

    /**
     * 充值卡退款金额
     * 本次退款的金额
     */
    private Integer refundAmount;

    /**
     * 充值卡备注
     */
    private String comment;

    /**
     * 创建人
     */
    private Long creator;
    /**
     * 创建人
     */
    private String creatorName;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date modifyTime;
}
