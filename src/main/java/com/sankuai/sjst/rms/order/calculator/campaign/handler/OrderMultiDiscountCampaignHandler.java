/*
 * Builds the detail for a whole-order multi-tier discount campaign. Campaigns usable only by
 * members get a member detail with VIP mode, and all others get a campaign detail with CAMPAIGN
 * mode. Both kinds go through one fill step that copies the campaign and its identity. The
 * replace, pre-handle and pre-apply hooks do nothing or return null.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.handler;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderMultiDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderMultiDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderMultiDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberOrderMultiDiscountDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountBuildResult;

/**
 * 类描述：整单多档折扣活动handler
 */
public class OrderMultiDiscountCampaignHandler extends AbstractCampaignHandler {

    /**
     * 构造Discount，仅会员可用的活动构造会员优惠详情
     */
    @Override
    public DiscountBuildResult buildDiscountDetail(CampaignApplyParam campaignApplyParam) {
        // The cast requires an OrderMultiDiscountMatchResult; any other match result type throws
        // ClassCastException.
        OrderMultiDiscountCampaign campaign = ((OrderMultiDiscountMatchResult) campaignApplyParam.getMatchResult()).getCampaign();
        if (campaign.ifOnlyCrmMemberUsable()) {
            // The member detail is passed where an OrderMultiDiscountCampaignDetail is expected,
            // so it shares the same fill logic; only the mode differs.
            MemberOrderMultiDiscountDetail memberDetail = new MemberOrderMultiDiscountDetail();
            fillDetail(campaignApplyParam, memberDetail, DiscountMode.VIP.getValue());
            return new DiscountBuildResult(memberDetail, null);
        }
        OrderMultiDiscountCampaignDetail detail = new OrderMultiDiscountCampaignDetail();
        fillDetail(campaignApplyParam, detail, DiscountMode.CAMPAIGN.getValue());
        return new DiscountBuildResult(detail, null);
    }

    /**
     * The campaign is read again from the parameter. Only campaign, type, id, name and the given
     * mode are set; the mode decides whether the detail counts as a VIP or a campaign discount.
     */
    private void fillDetail(CampaignApplyParam campaignApplyParam, OrderMultiDiscountCampaignDetail detail, int discount_mode) {
        OrderMultiDiscountCampaign campaign = ((OrderMultiDiscountMatchResult) campaignApplyParam.getMatchResult()).getCampaign();
        detail.setCampaign(campaign);
        detail.setCampaignType(campaign.getCampaignType());
        detail.setCampaignId(campaign.getCampaignId());
        detail.setDiscountName(campaign.getTitle());
        detail.setDiscountMode(discount_mode);
    }

    @Override
    protected void preHandle(Order order, AbstractCampaignDetail detail){

    }

    /**
     * Always null, so this campaign type never supplies a replacement detail.
     */
    @Override
    protected AbstractDiscountDetail doReplace(Order order, AbstractCampaignMatchResult matchResult, AbstractCampaignDetail discountDetail) {
        return null;
    }

    @Override
    protected String preApply(CampaignApplyParam campaignApplyParam) {
        return null;
    }
}
