/*
 * Maps the integer type code of a takeout order item line to a constant: 1 for a normal dish, 2
 * for a side, 3 for a default packaging box.
 */
package com.sankuai.sjst.rms.ls.wm.model.enumeration.order.item;

import com.sankuai.sjst.rms.ls.wm.model.enumeration.DescribableEnum;

import lombok.Getter;

/**
 * 统一外卖订单菜品行的类型：普通菜品、加料、默认餐盒（外卖单菜品的 typeCode / itemType）。
 * 编码是选定的：树中没有这张编码表。
 */
@Getter
public enum UnifiedWmOrderItemTypeEnum implements DescribableEnum {

    NORMAL(1, "菜品"),
    SIDE(2, "加料"),
    DEFAULT_BOX(3, "默认餐盒");

    private final int code;

    private final String description;

    UnifiedWmOrderItemTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public static UnifiedWmOrderItemTypeEnum getByCode(Integer code) {
        // Resolving a code, such as 3 for DEFAULT_BOX, is left to DescribableEnum.Helper.
        return DescribableEnum.Helper.getByCode(UnifiedWmOrderItemTypeEnum.class, code);
    }
}
