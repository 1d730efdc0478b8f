/*
 * 购物车菜品变动的事件：变动类型与随之发出的营销事件（CampaignApplyEvent）。
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.ng.deal.common.events.CampaignApplyEvent;

/**
 * Immutable holder: both fields are final and set once in the constructor, with no null check.
 * Either getter returns null if the caller passed null.
 */
public class GoodsChangeEvent {

    private final GoodsAction action;
    private final CampaignApplyEvent campaignEvent;

    public GoodsChangeEvent(GoodsAction action, CampaignApplyEvent campaignEvent) {
        this.action = action;
        this.campaignEvent = campaignEvent;
    }

    public GoodsAction getAction() {
        return action;
    }

    public CampaignApplyEvent getCampaignEvent() {
        return campaignEvent;
    }
}
