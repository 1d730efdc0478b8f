/*
 * Translates an order-center takeaway type into the takeaway-center type by scanning the
 * constants: 3 becomes 1 and 4 becomes 2.
 */
package com.sankuai.sjst.rms.ls.common.constant.invoice;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 外卖枚举，订单中心的外卖类型和外卖中心的最外卖类型做转换
 */
@AllArgsConstructor
@Getter
public enum WMTypeBetweenOderWMCenterEnum {

    MT_ORDER(3, 1,"美团外卖"),
    ELE_ORDER(4,2,"饿了么外卖");

    private Integer orderCenterWmType;
    private Integer wmCenterWmType;
    private String desc;

    /**
     * 根据订单中心外卖类型获取外卖中心外卖类型
     * @param orderCenterType
     * @return
     */
    public static Integer getWMCenterTypeByOrderCenterType(Integer orderCenterType) {
        for (WMTypeBetweenOderWMCenterEnum wmType : WMTypeBetweenOderWMCenterEnum.values()) {
            if (wmType.getOrderCenterWmType().equals(orderCenterType)) {
                return wmType.getWmCenterWmType();
            }
        }
        // Any other value, including null, gives null rather than a default type.
        return null;
    }
}
