/*
 * 活动被自动使用时发出的事件，优惠模块据此处理：带着被触发的活动 id。
 */
package com.sankuai.ng.deal.common.events;

import java.util.List;

/**
 * Immutable holder for the triggered campaign ids. The list is stored as the reference it was
 * given, so it may be null or empty.
 */
public class CampaignAutoUseEvent {

    private final List<Long> campaignIds;

    public CampaignAutoUseEvent(List<Long> campaignIds) {
        this.campaignIds = campaignIds;
    }

    public List<Long> getCampaignIds() {
        return campaignIds;
    }
}
