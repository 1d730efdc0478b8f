/*
 * Data holder with Lombok accessors. Every field is a boxed type or a String, so any field the
 * source omits stays null and must be checked before unboxing. The amount-style values (amount,
 * oddment, autoOddment) are Longs, and this class fixes no unit for them.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 结算单据基础信息（OdcOrderTO.orderBase）：接单中心回的订单详情原样交给端上，端上按同名字段读（OdcOrderDetailBase）
 */
@Data
public class OdcOrderBaseTO {

    /**
     * 任务ID
     */
    private Long taskId;

    /**
     * 订单id
     */
    private String orderId;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 取餐号
     */
    private String pickupNo;

    /**
     * 订单action
     */
    private Integer orderAction;

    /**
     * 业务类型
     */
    private Integer businessType;

    /**
     * 就餐人数
     */
    private Integer customerCount;

    /**
     * 订单金额
     */
    private Long amount;

    /**
     * 抹零金额
     */
    private Long oddment;

    /**
     * 自动抹零
     */
    private Long autoOddment;

    /**
     * 备注
     */
    private String comment;

    private Long vipCardId;

    /**
     * 下单的桌台
     */
    private Long tableId;

    private String tableName;

    private Long orderTime;

    private String hint;

    /**
     * extra is kept as an opaque string; nothing here parses it.
     */
    private String extra;

    private Long createdTime;

    /**
     * 任务状态（端上展示用）
     */
    private Integer viewTaskStatus;

}
