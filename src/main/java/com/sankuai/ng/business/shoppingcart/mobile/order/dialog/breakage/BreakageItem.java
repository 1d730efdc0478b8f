/*
 * 套餐子菜的报损项：子菜名称、单位、uuid、是否称重、可报损数量与已选报损数量。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.breakage;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for all six fields.
 */
@Data
public class BreakageItem {
    private String name;
    private String unit;
    private String uuid;
    private boolean weighted;
    /**
     * Kept as a double, while the selection dialog shows it cast to int.
     */
    private double count;
    private double breakageCount;
}
