/*
 * Whether an order is for immediate delivery (0) or pre-booked (1), with lookups from constant to
 * code and from code to constant.
 */
package com.sankuai.ng.waimai.sdk.api.bean.enumeration;

import com.sankuai.ng.common.annotation.Keep;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

@Keep
public enum UnifiedWmOrderAppointmentTypeEnum {
    /**
     * 立即
     */
    INSTANT(0, "立即"),

    /**
     * 预定
     */
    PRE_BOOK(1, "预定");


    public static final UnifiedWmOrderAppointmentTypeEnum DEFAULT = INSTANT;

    /**
     * Reverse index from code to constant, filled by the static block below after the constants
     * exist. A new constant must be added there too, or getType will not find it.
     */
    @NonNull
    private static Map<Integer, UnifiedWmOrderAppointmentTypeEnum> sTypeMap = new HashMap<>(2);

    static {
        sTypeMap.put(INSTANT.getCode(), INSTANT);
        sTypeMap.put(PRE_BOOK.getCode(), PRE_BOOK);
    }

    private final int code;

    private final String description;

    UnifiedWmOrderAppointmentTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static int getCode(@Nullable UnifiedWmOrderAppointmentTypeEnum unified) {
        return unified != null ? unified.getCode() : DEFAULT.getCode();
    }

    @NonNull
    public static UnifiedWmOrderAppointmentTypeEnum getType(int appointmentType) {
        UnifiedWmOrderAppointmentTypeEnum typeEnum = sTypeMap.get(appointmentType);
        return typeEnum == null ? DEFAULT : typeEnum;
    }

}
