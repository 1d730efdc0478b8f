/*
 * 优惠计算的监控上下文：一次优惠请求（自定义优惠或活动），上报优惠计算耗时时作为上报的对象。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

/**
 * Marker type with no methods, so any implementing object can be passed.
 */
public interface CampaignMonitorContext {
}
