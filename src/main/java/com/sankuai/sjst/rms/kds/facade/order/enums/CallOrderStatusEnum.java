/*
 * Two call states for an order, each pairing an Integer code with a description, plus a lookup
 * from code back to its constant.
 */
package com.sankuai.sjst.rms.kds.facade.order.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public enum CallOrderStatusEnum {
    WAIT_CALL(0, "待叫号"),
    ALL_CALLED(1, "已叫号");

    @Getter
    private Integer code;
    @Getter
    private String desc;

    /**
     * Linear scan that returns null for a null code or an unknown one such as 2.
     */
    public static CallOrderStatusEnum parseCallOrderStatusEnum(Integer code) {
        for (CallOrderStatusEnum cose : CallOrderStatusEnum.values()) {
            if (code != null && code.equals(cose.code)) {
                return cose;
            }
        }
        return null;
    }
}
