/*
 * Delivery-time filter options with codes 0 to 9 and display text, ranging from all orders through
 * instant, within one hour, overdue and specific days to seven days. Each option also carries a
 * list of unified order statuses. That list is empty for every option except
 * OVERDUE_PREPARATION_START, which is tied to CONFIRMED and DELIVERING.
 */
package com.sankuai.ng.waimai.sdk.api.bean.enumeration;

import com.sankuai.ng.common.annotation.Keep;

import io.reactivex.annotations.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * @Description 配送时间筛选类型
 */
@Keep
public enum UnifiedWmOrderDeliveryTimeTypeEnum {

    /**
     * 全部
     */
    ALL(0, "全部"),
    /**
     * 立即送达
     */
    INSTANT(1, "立即送达"),
    /**
     * 一小时内
     */
    ONE_HOUR(2, "60分钟内送达"),
    /**
     * 已超预定时间
     */
    OVER_TIME(3, "超过预定时间"),
    /**
     * 今天
     */
    TODAY(4, "今天"),
    /**
     * 明天
     */
    TOMORROW(5, "明天"),
    /**
     * 后天
     */
    DAY_AFTER_TOMORROW(6, "后天"),
    /**
     * 七天内
     */
    SEVEN_DAYS(7, "七天内"),
    /**
     * 全部（已废弃）
     */
    @Deprecated
    DEPRECATED_ALL(8, "全部（已废弃）"),
    /**
     * 超过预定备餐时间（待制作/配送中待办恢复专用）
     */
    OVERDUE_PREPARATION_START(
            9,
            "超过预定备餐时间（待制作/配送中待办恢复专用）",
            Arrays.asList(UnifiedWmOrderStatusEnum.CONFIRMED, UnifiedWmOrderStatusEnum.DELIVERING)),
    ;

    /**
     * 默认值，返回 ALL
     */
    public final static UnifiedWmOrderDeliveryTimeTypeEnum DEFAULT = ALL;


    private final int code;
    private final String description;
    private final List<UnifiedWmOrderStatusEnum> unifiedStatusEnums;

    /**
     * Used by every constant that has no status list. Collections.emptyList gives a shared
     * immutable list, so callers cannot add to it.
     */
    UnifiedWmOrderDeliveryTimeTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
        this.unifiedStatusEnums = Collections.emptyList();
    }

    UnifiedWmOrderDeliveryTimeTypeEnum(int code, String description, List<UnifiedWmOrderStatusEnum> unifiedStatusEnums) {
        this.code = code;
        this.description = description;
        // Stored as given. For OVERDUE_PREPARATION_START this is an Arrays.asList list, which is
        // fixed-size.
        this.unifiedStatusEnums = unifiedStatusEnums;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public List<UnifiedWmOrderStatusEnum> getUnifiedStatusEnums() {
        return unifiedStatusEnums;
    }

    /**
     * Null yields 0, the code of ALL.
     */
    public static int getCode(@Nullable UnifiedWmOrderDeliveryTimeTypeEnum unified) {
        return unified != null ? unified.getCode() : DEFAULT.getCode();
    }
}
