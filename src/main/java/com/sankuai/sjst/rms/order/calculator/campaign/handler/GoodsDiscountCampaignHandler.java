/*
 * Applies a single-goods discount campaign by building a detail from the matched condition goods,
 * and rebuilds that detail when the match changes. A campaign usable only by CRM members yields a
 * MemberGoodsDiscountDetail in VIP mode with no goods split. Any other campaign yields a
 * GoodsDiscountCampaignDetail in campaign mode, together with the split result of the condition
 * goods. Both branches share fillDetail, which reads every field from the match result held by the
 * parameter, and the preHandle and preApply hooks do nothing here.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.handler;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberGoodsDiscountDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountBuildResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.GoodsSplitResult;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;

/**
 * 单品折扣
 */
public class GoodsDiscountCampaignHandler extends AbstractCampaignHandler {

    /**
     * The member branch returns early, so OrderGoodsUtils.campaignGoodsSplit runs only for
     * campaigns open to non-members, and its result is the only non-null second value this handler
     * passes to DiscountBuildResult.
     */
    @Override
    public DiscountBuildResult buildDiscountDetail(CampaignApplyParam param) {
        GoodsDiscountMatchResult matchResult = (GoodsDiscountMatchResult) param.getMatchResult();
        if (matchResult.getCampaign().ifOnlyCrmMemberUsable()) {
            MemberGoodsDiscountDetail detail = new MemberGoodsDiscountDetail();
            // MemberGoodsDiscountDetail can be passed here because fillDetail takes a
            // GoodsDiscountCampaignDetail, which it must therefore extend.
            fillDetail(param, detail, DiscountMode.VIP.getValue());
            return new DiscountBuildResult(detail, null);
        }
        GoodsDiscountCampaignDetail discountCampaignDetail = new GoodsDiscountCampaignDetail();
        GoodsSplitResult result = OrderGoodsUtils.campaignGoodsSplit(param.getOrder(), matchResult.getConditionGoodsList());
        fillDetail(param, discountCampaignDetail, DiscountMode.CAMPAIGN.getValue());
        return new DiscountBuildResult(discountCampaignDetail, result);
    }

    /**
     * Nothing is recounted here: the copy only takes the new match's condition goods as its main
     * goods, and a type mismatch in either argument gives null.
     */
    @Override
    protected AbstractDiscountDetail doReplace(Order order, AbstractCampaignMatchResult matchResult,
            AbstractCampaignDetail campaignDetail) {
        if (campaignDetail instanceof GoodsDiscountCampaignDetail
                && matchResult instanceof GoodsDiscountMatchResult) {
            GoodsDiscountCampaignDetail realDiscountDetail = (GoodsDiscountCampaignDetail) campaignDetail;
            GoodsDiscountMatchResult realDiscountMatchResult = (GoodsDiscountMatchResult) matchResult;
            GoodsDiscountCampaignDetail newDetail = newDetail(realDiscountDetail);
            newDetail.setMainGoodsList(realDiscountMatchResult.getConditionGoodsList());
            return newDetail;
        }
        return null;
    }

    /**
     * Copies each field across to a fresh instance and hands it the existing main goods list;
     * doReplace then overwrites that list.
     */
    private GoodsDiscountCampaignDetail newDetail(GoodsDiscountCampaignDetail detail) {
        GoodsDiscountCampaignDetail newDetail = new GoodsDiscountCampaignDetail();
        newDetail.setCampaign(detail.getCampaign());
        newDetail.setMainGoodsList(detail.getMainGoodsList());
        newDetail.setCampaignType(detail.getCampaignType());
        newDetail.setCampaignId(detail.getCampaignId());
        newDetail.setDiscountNo(detail.getDiscountNo());
        newDetail.setRank(detail.getRank());
        newDetail.setDiscountName(detail.getDiscountName());
        newDetail.setDiscountMode(detail.getDiscountMode());
        newDetail.setDiscountAmount(detail.getDiscountAmount());
        newDetail.setNeedCheckTime(detail.isNeedCheckTime());
        return newDetail;
    }

    /**
     * Sets the mode chosen by the caller, then fills campaign, main goods, type, id and name from
     * the match result in param, overwriting any earlier values of those fields.
     */
    private void fillDetail(CampaignApplyParam param, GoodsDiscountCampaignDetail discountCampaignDetail, int discountMode) {
        GoodsDiscountMatchResult matchResult = (GoodsDiscountMatchResult) param.getMatchResult();
        GoodsDiscountCampaign actualCampaign = matchResult.getCampaign();
        discountCampaignDetail.setDiscountMode(discountMode);
        discountCampaignDetail.setCampaign(actualCampaign);
        discountCampaignDetail.setMainGoodsList(matchResult.getConditionGoodsList());
        discountCampaignDetail.setCampaignType(actualCampaign.getCampaignType());
        discountCampaignDetail.setCampaignId(actualCampaign.getCampaignId());
        discountCampaignDetail.setDiscountName(actualCampaign.getTitle());
    }

    /**
     * No goods are removed from the order for this campaign type.
     */
    @Override
    protected void preHandle(Order order, AbstractCampaignDetail campaignDetail) {
    }

    /**
     * Returns null, whereas the buy-free handler returns the result of the base-class removal
     * helper.
     */
    @Override
    protected String preApply(CampaignApplyParam param) {
        return null;
    }
}
