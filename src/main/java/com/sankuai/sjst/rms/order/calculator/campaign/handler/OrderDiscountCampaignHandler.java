/*
 * Builds the detail for a whole-order discount campaign. buildDiscountDetail picks the detail
 * class from the campaign. Campaigns usable only by CRM members get a MemberOrderDiscountDetail in
 * VIP mode, and all others get an OrderDiscountCampaignDetail in campaign mode. fillDetail copies
 * the campaign's identity and title into either one. No goods split is returned, and preApply,
 * preHandle and doReplace do no work.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.handler;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberOrderDiscountDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountBuildResult;

/**
 * 整单折扣活动
 *
 */
public class OrderDiscountCampaignHandler extends AbstractCampaignHandler {


    @Override
    protected String preApply(CampaignApplyParam param) {
        return null;
    }

    @Override
    protected void preHandle(Order order, AbstractCampaignDetail detail) {}

    @Override
    public DiscountBuildResult buildDiscountDetail(CampaignApplyParam campaignApplyParam) {
        OrderDiscountMatchResult matchResult = (OrderDiscountMatchResult) campaignApplyParam.getMatchResult();
        // A member-only campaign yields the member detail class with DiscountMode.VIP; otherwise
        // the same fields are filled with DiscountMode.CAMPAIGN.
        if (matchResult.getCampaign().ifOnlyCrmMemberUsable()) {
            MemberOrderDiscountDetail memberOrderDiscountDetail = new MemberOrderDiscountDetail();
            fillDetail(campaignApplyParam, memberOrderDiscountDetail, DiscountMode.VIP.getValue());
            // The second argument is null because a whole-order discount carries no goods split.
            return new DiscountBuildResult(memberOrderDiscountDetail, null);
        } else {
            OrderDiscountCampaignDetail campaignDetail = new OrderDiscountCampaignDetail();
            fillDetail(campaignApplyParam, campaignDetail, DiscountMode.CAMPAIGN.getValue());
            return new DiscountBuildResult(campaignDetail, null);
        }
    }

    /**
     * Also takes the member detail, which is passed here where an OrderDiscountCampaignDetail is
     * expected; the two branches differ only in the mode value.
     */
    private void fillDetail(CampaignApplyParam campaignApplyParam, OrderDiscountCampaignDetail campaignDetail, int discountMode) {
        OrderDiscountMatchResult matchResult = (OrderDiscountMatchResult) campaignApplyParam.getMatchResult();
        OrderDiscountCampaign campaign = matchResult.getCampaign();
        campaignDetail.setCampaign(campaign);
        campaignDetail.setCampaignType(campaign.getCampaignType());
        campaignDetail.setCampaignId(campaign.getCampaignId());
        campaignDetail.setDiscountName(campaign.getTitle());
        campaignDetail.setDiscountMode(discountMode);
    }

    /**
     * Always returns null, so an existing detail of this type is never rebuilt from a new match.
     */
    @Override
    protected AbstractDiscountDetail doReplace(Order order, AbstractCampaignMatchResult matchResult, AbstractCampaignDetail currentDetail) {
        return null;
    }
}
