/*
 * Enumerates how a discount may be shared with others at order and dish level, and resolves codes
 * through a map that is built once when the enum class initializes.
 */
package com.sankuai.sjst.rms.promotioncenter.discountshared.constant;

import java.util.HashMap;
import java.util.Map;

public enum  SharedRelationType {
    /**
     * 订单同享，菜品默认
     */
    ORDER_COEXIST_GOODS_DEFAULT(0,"订单同享，菜品默认"),
    /**
     * 订单互斥
     */
    ORDER_UNIQUE(1,"订单互斥"),
    /**
     * 菜品互斥
     */
    ORDER_COEXIST_GOODS_UNIQUE(2,"菜品互斥"),
    /**
     * 同享
     */
    COEXIST(3,"同享"),
    ;

    private int value;
    private String title;

    /**
     * Filled by the static block below, which runs after all constants exist; its keys are the
     * codes 0 to 3, and a duplicate code would replace the constant stored earlier.
     */
    private static Map<Integer, SharedRelationType> VALUE_MAP = new HashMap<>();

    static {
        for (SharedRelationType sharedRelationType : values()) {
            VALUE_MAP.put(sharedRelationType.getValue(), sharedRelationType);
        }
    }

    SharedRelationType(int value, String title) {
        this.value = value;
        this.title = title;
    }

    /**
     * Boxes the int for a map lookup and returns null for codes not in the map, such as 4.
     */
    public static SharedRelationType valueOf(int value) {
        return VALUE_MAP.get(value);
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }
}
