/*
 * Lombok generates the constructor and getters. NOT_PICKUP's code 0 equals the column default
 * declared on OrderBaseDO.pickup.
 */
package com.sankuai.sjst.rms.ls.order.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 取餐状态 (订单头 PICKUP 列): 未取餐、已取餐
 */
@Getter
@AllArgsConstructor
public enum PickupEnum {

    NOT_PICKUP(0, "未取餐"),

    PICKED_UP(1, "已取餐"),

    ;

    int code;

    String desc;
}
