/*
 * Bean for a print request, holding an internal order id, a receipt type, an optional platform
 * type, the chosen item numbers and a service provider code.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.sjst.rms.ls.wm.model.enumeration.UnifiedWmPlatformTypeEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * The NonNull and Nullable markers show which fields callers must fill. Builder fields left unset
 * default to null, or 0 for serviceProvider.
 */
@Data
@AllArgsConstructor
@Builder
@Keep
public class WmOrderPrintV3Param {

    /**
     * 内部订单ID
     */
    @NonNull
    private Long orderId;

    /**
     * 外卖平台类型 {@link UnifiedWmPlatformTypeEnum}
     */
    @Nullable
    private UnifiedWmPlatformTypeEnum wmPlatformType;

    /**
     * 打印小票类型
     */
    @NonNull
    private String receiptType;

    /**
     * 选中的itemNoList
     */
    @Nullable
    private List<String> itemNoList;

    /**
     * 服务商类型
     */
    private int serviceProvider;
}
