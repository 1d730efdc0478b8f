/*
 * 叫号订单的业务类型，用于展示订单类型名称：堂食、外带、外送、手机点单等（编码只在本端使用；
 * 1~4 与订单的 deliverType 一一对应）。
 */
package com.sankuai.ng.business.callnumber.bean.enumm;

public enum OrderBusinessTypeEnum {
    ORDER_TYPE_ALL(0),
    ORDER_TYPE_DINNER(1),
    ORDER_TYPE_WAIDAI(2),
    ORDER_TYPE_WAIMAI(3),
    ORDER_TYPE_SD_ONLINE(4),
    ORDER_TYPE_WAIMAI_YU(5),
    ORDER_TYPE_ZIZHU(6),
    ORDER_TYPE_ZIZHU_YU(7),
    ORDER_TYPE_SD_SHOP(8),
    ORDER_TYPE_SD_MTWM(9),
    ORDER_TYPE_SD_ELE(10);

    private final int type;

    OrderBusinessTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
