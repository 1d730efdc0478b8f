/*
 * 餐位状态变更事件：本地服务推送桌台状态变化（开台、下单、清台等）后发出，桌台页据此刷新。
 */
package com.sankuai.ng.deal.common.events;

/**
 * Declares nothing of its own. Everything it carries comes from CampaignApplyEvent.
 */
public class TableChangedEvent extends CampaignApplyEvent {
}
