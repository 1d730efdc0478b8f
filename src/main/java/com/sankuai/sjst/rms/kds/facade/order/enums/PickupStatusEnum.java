/*
 * Pickup states of an order (waiting, fully picked up, partly picked up), each with an Integer
 * code and a description.
 */
package com.sankuai.sjst.rms.kds.facade.order.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public enum PickupStatusEnum {
    WAIT_PICK_UP(0, "待取餐"),
    ALL_PICK_UPED(1, "已取餐"),
    PART_PICK_UPED(2, "部分取餐");

    @Getter
    private Integer code;
    @Getter
    private String desc;

    /**
     * Linear scan that returns null for a null code or for any value outside 0–2.
     */
    public static PickupStatusEnum parsePickupStatusEnum(Integer code) {
        for (PickupStatusEnum pse : PickupStatusEnum.values()) {
            if (code != null && code.equals(pse.code)) {
                return pse;
            }
        }
        return null;
    }
}
