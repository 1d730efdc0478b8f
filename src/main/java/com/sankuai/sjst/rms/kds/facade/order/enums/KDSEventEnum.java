/*
 * Maps each KDS event type string to a description and the DTO class that carries that event, so a
 * caller holding only the type string can find the payload class through getClassByType.
 */
package com.sankuai.sjst.rms.kds.facade.order.enums;

import com.sankuai.sjst.rms.kds.facade.order.dto.DishRefundDTO;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderRefundDTO;

import java.io.Serializable;

/**
 * KDS 事件枚举
 **/
public enum KDSEventEnum implements Serializable {
    /**
     * The type string, not the constant name, is what getClassByType matches on, so it must stay
     * unique across constants.
     */
    ORDER_PLACE("KDSOrderPlace", "下单", OrderDTO.class),
    ORDER_REFUND("KDSOrderRefund", "退单", OrderRefundDTO.class),
    DISH_REFUND("KDSDishRefund", "退菜", DishRefundDTO.class);
    /**
     * 类型
     */
    private final String type;
    /**
     * 描述
     *
     */
    private final String description;

    /**
     * 具体事件对象
     */
    private final Class klass;


    KDSEventEnum(String type, String description, Class klass) {
        this.type = type;
        this.description = description;
        this.klass = klass;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public Class getKlass() {
        return klass;
    }

    /**
     * Instance method that ignores this, so any constant works, e.g.
     * ORDER_PLACE.getClassByType("KDSDishRefund") returns DishRefundDTO.class.
     */
    public Class getClassByType(String type) {
        if (null != type && type.length() > 0) {
            for (KDSEventEnum kdsee : KDSEventEnum.values()) {
                if (kdsee.getType().equals(type)) {
                    return kdsee.getKlass();
                }
            }
        }
        // A null, empty or unmatched type yields null, so callers must check the result.
        return null;
    }
}
