/*
 * 活动被自动使用时发出的事件，优惠模块据此处理。
 */
package com.sankuai.ng.deal.common.events;

public class CampaignAutoUseEvent {
}
