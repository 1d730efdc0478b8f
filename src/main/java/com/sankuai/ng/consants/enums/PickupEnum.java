/*
 * 订单取餐状态：待取餐、已取餐、部分取餐（码值同 KDS 的 PickupStatusEnum）。parsePickupStatusEnum 未知码返回 null。
 */
package com.sankuai.ng.consants.enums;

public enum PickupEnum {
    WAIT_PICK_UP(0, "待取餐"),
    ALL_PICK_UPED(1, "已取餐"),
    PART_PICK_UPED(2, "部分取餐");

    private final int code;
    private final String desc;

    PickupEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Codes start at 0, so 0 is WAIT_PICK_UP and not unknown. For example, 2 gives PART_PICK_UPED
     * and 3 gives null, so callers must null-check.
     */
    public static PickupEnum parsePickupStatusEnum(int code) {
        for (PickupEnum pickupEnum : values()) {
            if (pickupEnum.code == code) {
                return pickupEnum;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
