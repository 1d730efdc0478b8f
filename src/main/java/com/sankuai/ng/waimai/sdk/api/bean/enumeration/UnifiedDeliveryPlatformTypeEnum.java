/*
 * Third-party delivery providers, each with an integer code and a Chinese display name. -1 stands
 * for initiation by automatic dispatch, and 0 is unknown.
 */
package com.sankuai.ng.waimai.sdk.api.bean.enumeration;

import com.sankuai.ng.common.annotation.Keep;

import io.reactivex.annotations.Nullable;

/**
 * @Description 第三方配送服务商
 */
@Keep
public enum UnifiedDeliveryPlatformTypeEnum {

    AGGREGATION_AUTO_DISPATCH(-1, "自动派单发起"),
    UNKNOWN(0, "未知"),
    MT_DELIVERY(1, "美团运力"),
    DADA(2, "达达配送"),
    SF(3, "顺丰配送"),
    FENG_NIAO_PT(4, "蜂鸟跑腿"),
    FENG_NIAO(5, "蜂鸟即配"),
    UU_PT(6, "UU跑腿"),
    SHAN_SONG(7, "闪送"),
    CAO_CAO_PT(8, "曹操跑腿"),
    CAO_CAO_SONG(9, "曹操送"),
    BANG_LA(10, "帮啦"),
    K_ELOOP(11, "快跑者")

    ;

    /**
     * 默认值，返回未知
     */
    public final static UnifiedDeliveryPlatformTypeEnum DEFAULT = UNKNOWN;

    private final int code;
    private final String description;

    UnifiedDeliveryPlatformTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * A null argument maps to DEFAULT, so getCode(null) returns 0. There is no lookup from a code
     * back to a constant.
     */
    public static int getCode(@Nullable UnifiedDeliveryPlatformTypeEnum unified) {
        return unified != null ? unified.getCode() : DEFAULT.getCode();
    }
}
