/*
 * Enum of service fee charging modes with codes 0 to 6. The reverse lookup from code to constant
 * uses a static map built once when the class loads.
 */
package com.sankuai.ng.config.sdk.serviceFee;

import com.sankuai.ng.config.sdk.TypedEnum;

import java.util.HashMap;

public enum ServiceFeeType implements TypedEnum {
    // 0: 没有收费类型, 1: 用餐人数, 2: 桌位费, 3: 就餐金额按比例(实收总额), 4: 就餐金额按比例(原总额), 5: 最低消费, 6: 按计时收费
    NONE(0),
    SHOPPER_COUNT_FIX(1),
    TABLE_FIX(2),
    CONSUMER_RATIO_SUBTRACT_ACTUAL_PRICE(3),
    CONSUMER_RATIO_SUBTRACT_COST_PRICE(4),
    MINIMUM_AMOUNT(5),
    BILL_BY_TIME(6),
    ;

    private int type;
    private static HashMap<Integer, ServiceFeeType> sTypeMap = new HashMap<>();

    static {
        // This runs after all constants and the empty map exist, so each constant's getType()
        // already returns its code. If two constants shared a code, the later one would replace
        // the earlier one in the map.
        ServiceFeeType[] ts = ServiceFeeType.values();
        for (ServiceFeeType t : ts) {
            sTypeMap.put(t.getType(), t);
        }
    }

    @Override
    public int getType() {
        return type;
    }

    ServiceFeeType(int type) {
        this.type = type;
    }

    /**
     * The int is boxed for the map lookup. An absent code, such as 7, gives null and is turned
     * into NONE.
     */
    public static ServiceFeeType getType(int type) {
        ServiceFeeType t = sTypeMap.get(type);
        if (t == null) {
            t = NONE;
        }

        return t;
    }
}
