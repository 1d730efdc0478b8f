/*
 * Identifies one refund query for a cashier order and counts the query intervals passed so far;
 * copy derives the next query without changing this one.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.sjst.rms.ls.wm.model.enumeration.UnifiedWmPlatformTypeEnum;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
@Keep
public class WmRefundQueryParam {
    /**
     * 收银订单号
     */
    @FieldDoc(description = "收银订单号")
    public Long orderId;

    /**
     * 外卖类型
     */
    @FieldDoc(description = "外卖类型")
    public UnifiedWmPlatformTypeEnum wmPlatformType;

    /**
     * 退款单号
     */
    @FieldDoc(description = "退款单号")
    public String refundTradeNo;

    /**
     * 记录当前查询间隔次数
     */
    public long currentIntervalTimes;

    /**
     * 复制当前参数，并替换查询间隔次数
     *
     * @param intervalTimes 当前查询间隔次数
     * @return WmRefundQueryParam
     */
    public WmRefundQueryParam copy(long intervalTimes) {
        // Copies every field except the count, so any field added later must be added here too;
        // copy(3) on a query at 2 returns a new query at 3.
        return WmRefundQueryParam.builder().orderId(this.orderId).wmPlatformType(this.wmPlatformType)
                .refundTradeNo(this.refundTradeNo).currentIntervalTimes(intervalTimes).build();
    }
}
