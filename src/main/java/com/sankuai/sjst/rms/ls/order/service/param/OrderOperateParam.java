/*
 * Mutable Lombok bean; every field is boxed, so fields not set, orderVersion included, stay null.
 */
package com.sankuai.sjst.rms.ls.order.service.param;

import lombok.Data;

/**
 * @description: 订单操作（撤单、反结账、取消预点单等）参数：订单、版本、原因、操作人、门店与设备
 */
@Data
public class OrderOperateParam {

    private String orderId;

    private Integer orderVersion;

    private String reason;

    //操作人
    private Integer operateId;

    private Integer poiId;

    private Integer deviceId;
}
