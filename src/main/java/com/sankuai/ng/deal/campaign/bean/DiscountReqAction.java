/*
 * 优惠请求的动作：选用、更新（配置或菜品变化后重算）、取消。
 */
package com.sankuai.ng.deal.campaign.bean;

public enum DiscountReqAction {
    /**
     * Shared by CampaignDiscountReq and CustomDiscountReq as their action.
     */
    ACTION_PICK,
    ACTION_UPDATE,
    ACTION_CANCEL
}
