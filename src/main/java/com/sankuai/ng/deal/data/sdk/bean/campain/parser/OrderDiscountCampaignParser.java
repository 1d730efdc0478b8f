/*
 * 整单折扣活动解析器：整单折扣率与参与的菜。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain.parser;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderDiscountMatchResult;

import java.util.List;

/**
 * Reads the campaign and condition goods from an OrderDiscountMatchResult and the rate from its
 * OrderDiscountCampaign; other kinds fail with ClassCastException.
 */
public class OrderDiscountCampaignParser extends BaseCampaignParser {

    @Override
    public AbstractCampaign getCampaign(AbstractCampaignMatchResult matchResult) {
        return ((OrderDiscountMatchResult) matchResult).getCampaign();
    }

    @Override
    public List<GoodsDetailBean> getConditionGoods(AbstractCampaignMatchResult matchResult) {
        return nullToEmpty(((OrderDiscountMatchResult) matchResult).getConditionGoodsList());
    }

    @Override
    public int getDiscountRate(AbstractCampaignMatchResult matchResult) {
        // The rate comes from the campaign reached through getCampaign, not from the match result.
        // A null rate falls back to the inherited FULL_RATE constant instead of failing on
        // unboxing.
        Integer rate = ((OrderDiscountCampaign) getCampaign(matchResult)).getDiscountRate();
        return rate == null ? FULL_RATE : rate;
    }
}
