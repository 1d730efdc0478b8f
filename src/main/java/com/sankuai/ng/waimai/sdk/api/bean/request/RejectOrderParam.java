package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;

import io.reactivex.annotations.Nullable;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.ToString;

/**
 * @Description 拒单入参
 */
@ToString
@EqualsAndHashCode
@Keep
@Builder
public class RejectOrderParam {
    /**
     * 订单ID
     */
    @NonNull
    public String orderId;

    /**
     * 拒单原因
     */
    @NonNull
    public String reason;

    /**
     * 拒单原因编码
     */
    @Deprecated
    public String reasonCode;

    /**
     * 是否打印小票，可为空
     */
    @Nullable
    public Boolean printReceipt;

    /**
     * 是否全部上报缺货
     */
    public boolean allReportGoodsLoss;

    /**
     * 服务商标识
     */
    public int serviceProvider;
}
