/*
 * Builds and rebuilds the campaign detail for a single-goods special-price campaign.
 * buildDiscountDetail reads the match result from the apply param and splits the order's goods
 * against the matched condition goods with OrderGoodsUtils.campaignGoodsSplit. It returns the new
 * detail together with that split. doReplace takes a newer match result, copies the current detail
 * through newDetail and swaps in the new condition goods, keeping every other copied field.
 * preApply and preHandle do no work for this campaign type.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.handler;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsSpecialCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsSpecialMatchResult;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountBuildResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.GoodsSplitResult;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;

/**
 * 单品特价
 *
 */
public class GoodsSpecialCampaignHandler extends AbstractCampaignHandler {


    /**
     * There is no pre-apply step for this campaign type, and null is handed back to the caller.
     */
    @Override
    protected String preApply(CampaignApplyParam campaignApplyParam) {
        return null;
    }

    @Override
    protected void preHandle(Order order, AbstractCampaignDetail campaignDetail) {
        // 不需要
    }

    @Override
    public DiscountBuildResult buildDiscountDetail(CampaignApplyParam campaignApplyParam) {
        // The cast assumes the param's match result is a GoodsSpecialMatchResult; any other type
        // throws ClassCastException.
        GoodsSpecialMatchResult matchResult = (GoodsSpecialMatchResult) campaignApplyParam.getMatchResult();
        GoodsSpecialCampaign campaign = matchResult.getCampaign();
        // The split is computed from the order and the matched condition goods, and it is returned
        // beside the detail in the DiscountBuildResult.
        GoodsSplitResult goodsSplitResult =
                OrderGoodsUtils.campaignGoodsSplit(campaignApplyParam.getOrder(), matchResult.getConditionGoodsList());
        GoodsSpecialCampaignDetail campaignDetail = new GoodsSpecialCampaignDetail();
        campaignDetail.setCampaign(campaign);
        campaignDetail.setMainGoodsList(matchResult.getConditionGoodsList());

        // Type, id and title come from the campaign itself, and the mode is always the campaign
        // mode.
        campaignDetail.setCampaignType(campaign.getCampaignType());
        campaignDetail.setCampaignId(campaign.getCampaignId());
        campaignDetail.setDiscountName(campaign.getTitle());
        campaignDetail.setDiscountMode(DiscountMode.CAMPAIGN.getValue());
        return new DiscountBuildResult(campaignDetail, goodsSplitResult);
    }

    @Override
    protected AbstractDiscountDetail doReplace(Order order, AbstractCampaignMatchResult matchResult, AbstractCampaignDetail currentDetail) {
        // Returns null instead of throwing when either argument belongs to another campaign type,
        // so a mismatched pair is simply not replaced.
        if(!(currentDetail instanceof GoodsSpecialCampaignDetail) || !(matchResult instanceof GoodsSpecialMatchResult)){
            return null;
        }
        GoodsSpecialCampaignDetail currentCampaignDetail = (GoodsSpecialCampaignDetail) currentDetail;
        GoodsSpecialMatchResult currentMatchResult = (GoodsSpecialMatchResult) matchResult;

        // Identity fields such as discount number and rank carry over from the old detail; only
        // the main goods list is refreshed from the new match.
        GoodsSpecialCampaignDetail newCampaignDetail = newDetail(currentCampaignDetail);
        newCampaignDetail.setMainGoodsList(currentMatchResult.getConditionGoodsList());
        return newCampaignDetail;
    }

    /**
     * Builds a fresh detail with the old one's campaign, goods, identity, name, mode, amount and
     * time-check flag, so doReplace can change one field without touching the current detail
     * object.
     */
    private GoodsSpecialCampaignDetail newDetail(GoodsSpecialCampaignDetail oldCampaignDetail){
        GoodsSpecialCampaignDetail newCampaignDetail = new GoodsSpecialCampaignDetail();

        newCampaignDetail.setCampaign(oldCampaignDetail.getCampaign());
        newCampaignDetail.setMainGoodsList(oldCampaignDetail.getMainGoodsList());

        newCampaignDetail.setCampaignType(oldCampaignDetail.getCampaignType());
        newCampaignDetail.setCampaignId(oldCampaignDetail.getCampaignId());

        newCampaignDetail.setDiscountNo(oldCampaignDetail.getDiscountNo());
        newCampaignDetail.setRank(oldCampaignDetail.getRank());

        newCampaignDetail.setDiscountName(oldCampaignDetail.getDiscountName());
        newCampaignDetail.setDiscountMode(oldCampaignDetail.getDiscountMode());

        newCampaignDetail.setDiscountAmount(oldCampaignDetail.getDiscountAmount());
        newCampaignDetail.setNeedCheckTime(oldCampaignDetail.isNeedCheckTime());

        return newCampaignDetail;
    }
}
