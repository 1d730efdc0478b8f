/*
 * Lists the push message types with their numeric codes, in an order that does not follow the
 * codes.
 */
package com.sankuai.sjst.rms.ls.wm.constants;

public enum WmPushTypeEnum {

    ORDER_ACCEPTED(1),
    ORDER_CONFIRMED(3),
    ORDER_CANCELLED(4),

    PRE_ORDER(6), POI_DEGRADE(7),

    ORDER_RECEIVED_ALREADY(8),

    ORDER_AUTO_CONFIRMED(9), SHIPPING_STATUS_CHANGED(10),

    APPLY_REFUND(2), AGREE_REFUND(12), REJECT_REFUND(13),
    APPLY_PART_REFUND(11), AGREE_PART_REFUND(14), REJECT_PART_REFUND(15),

    APPLY_CANCEL(5), AGREE_CANCEL(16), REJECT_CANCEL(17),

    ORDER_COMPLETED(20), ORDER_DELIVERY_EXCEPTION(21), ORDER_OUT_OF_DATE(100), ORDER_DISH_OUT_OF_DATE(101),

    ORDER_REMINDED(23);

    private Integer type;

    public Integer getType() {
        return type;
    }

    /**
     * Writes to the enum constant itself, so the new value is seen everywhere that constant is
     * used.
     */
    public void setType(int type) {
        this.type = type;
    }

    WmPushTypeEnum(int type) {
        this.type = type;
    }

    /**
     * True for types 5, 2, 12, 14 and 8, and false for the reject types and for null, because
     * Integer.equals(null) is false.
     */
    public static boolean canceledOrRefunded(Integer type) {
            return APPLY_CANCEL.getType().equals(type) || APPLY_REFUND.getType().equals(type) || AGREE_REFUND.getType().equals(type)
                    || AGREE_PART_REFUND.getType().equals(type) || ORDER_RECEIVED_ALREADY.getType().equals(type);
    }
}
