/*
 * Turns a numeric order status and a preparation status into an order state, and links each state
 * to the unified status values it stands for. Status code 1100 is shared by three states that
 * differ only in preparation status. The static sStatusMap holds one constant per code, and
 * getStatus(int, int) splits 1100 using the preparation code. The unified-enum overload converts
 * both enums to integer codes and then delegates to that method.
 */
package com.sankuai.ng.waimai.sdk.constant;

import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderPreparationStatusEnum;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderStatusEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外卖订单状态
 * 对应 orderStatus 字段
 */
public enum WmStatusEnum {
    // @formatter:off

    /**
     * 异常
     */
    OTHER(-1, "异常", WmPreparationStatusEnum.OTHER, null),
    ACCEPT(1000, "待接单", WmPreparationStatusEnum.OTHER, Arrays.asList(
            UnifiedWmOrderStatusEnum.SUBMITTED,
            UnifiedWmOrderStatusEnum.PUSHED,
            UnifiedWmOrderStatusEnum.RECEIVED
    )),
    /**
     * 1100 属于同一类状态，用制作状态区分
     */
    CONFIRMED(1100, "待制作", WmPreparationStatusEnum.NO_PREPARATION, Collections.singletonList(UnifiedWmOrderStatusEnum.CONFIRMED)),
    /**
     * PREPARED and DELIVERY share code 1100 and the CONFIRMED unified status with CONFIRMED, so
     * they can only be told apart through preparationStatus.
     */
    PREPARED(1100, "待出餐", WmPreparationStatusEnum.PREPARING, Collections.singletonList(UnifiedWmOrderStatusEnum.CONFIRMED)),
    DELIVERY(1100, "待配送", WmPreparationStatusEnum.PREPARED, Collections.singletonList(UnifiedWmOrderStatusEnum.CONFIRMED)),

    DELIVERING(1200, "配送中", WmPreparationStatusEnum.OTHER, Collections.singletonList(UnifiedWmOrderStatusEnum.DELIVERING)),
    DELIVERED(1300, "已送达", WmPreparationStatusEnum.OTHER, Collections.singletonList(UnifiedWmOrderStatusEnum.DELIVERED)),
    COMPLETE(1400, "已完成", WmPreparationStatusEnum.OTHER, Collections.singletonList(UnifiedWmOrderStatusEnum.COMPLETED)),
    CANCEL(1500, "已取消", WmPreparationStatusEnum.OTHER, Arrays.asList(UnifiedWmOrderStatusEnum.CANCELLED, UnifiedWmOrderStatusEnum.FULLY_REFUNDED_ORDER));

    // @formatter:on

    @NonNull
    private static Map<Integer, WmStatusEnum> sStatusMap = new HashMap<>(9);

    public int status;
    public String name;
    public WmPreparationStatusEnum preparationStatus;
    /**
     * Null for OTHER, so callers reading this list must handle a null value.
     */
    public List<UnifiedWmOrderStatusEnum> unifiedStatusEnums;

    static {
        sStatusMap.put(OTHER.status, OTHER);
        sStatusMap.put(ACCEPT.status, ACCEPT);
        // Only CONFIRMED is stored for 1100; PREPARED and DELIVERY are reachable only through the
        // preparation branch of getStatus(int, int).
        sStatusMap.put(CONFIRMED.status, CONFIRMED);
        sStatusMap.put(DELIVERING.status, DELIVERING);
        sStatusMap.put(DELIVERED.status, DELIVERED);
        sStatusMap.put(COMPLETE.status, COMPLETE);
        sStatusMap.put(CANCEL.status, CANCEL);
    }

    WmStatusEnum(int status, String name, WmPreparationStatusEnum preparationStatus, List<UnifiedWmOrderStatusEnum> unifiedStatusEnums) {
        this.status = status;
        this.name = name;
        this.preparationStatus = preparationStatus;
        this.unifiedStatusEnums = unifiedStatusEnums;
    }

    @NonNull
    public static WmStatusEnum getStatus(int status, int preparationStatus) {
        WmStatusEnum target = sStatusMap.get(status);
        // Traces: (1100, PREPARED code) gives DELIVERY; (1100, PREPARING code) gives PREPARED;
        // (1100, any other code) gives CONFIRMED. For every other status the preparation code is
        // ignored.
        if (status == CONFIRMED.status) {
            if (preparationStatus == WmPreparationStatusEnum.PREPARED.status) {
                target = DELIVERY;
            } else if (preparationStatus == WmPreparationStatusEnum.PREPARING.status) {
                target = PREPARED;
            } else {
                target = CONFIRMED;
            }
        }
        // Unknown status codes map to OTHER, so this overload never returns null.
        if (target == null) {
            target = OTHER;
        }
        return target;
    }

    /**
     * 根据状态获取 外卖单状态 实体
     *
     * @param orderStatus 状态
     * @return 外卖单状态 实体
     */
    @Deprecated
    @Nullable
    public static WmStatusEnum getStatus(int orderStatus, @Nullable WmStatusEnum wmStatusEnum) {
        // No preparation split is applied here, so code 1100 always gives CONFIRMED. An unknown
        // code returns the fallback argument, which can be null.
        WmStatusEnum target = sStatusMap.get(orderStatus);
        if (target == null) {
            target = wmStatusEnum;
        }

        return target;
    }

    @NonNull
    public static WmStatusEnum getStatus(@Nullable UnifiedWmOrderStatusEnum unifiedStatusEnum, @NonNull UnifiedWmOrderPreparationStatusEnum unifiedPreparationStatusEnum) {
        // The preparation enum is dereferenced directly, so it must be non-null, while the
        // nullable order status is handed to getExternalCode.
        int status = UnifiedWmOrderStatusEnum.getExternalCode(unifiedStatusEnum);
        int preparationCode = unifiedPreparationStatusEnum.getCode();
        return getStatus(status, preparationCode);
    }
}
