/*
 * 买赠活动解析器：买满几份、赠几份、可赠的菜；明细里的赠菜。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain.parser;

import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuyFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsBuyFreeMatchResult;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Every method casts to GoodsBuyFreeMatchResult or GoodsBuyFreeCampaign, so another match type
 * throws ClassCastException. There is no combo override, so getComboSkuIdList stays an empty list.
 */
public class GoodsBuyFreeCampaignParser extends BaseCampaignParser {

    @Override
    public AbstractCampaign getCampaign(AbstractCampaignMatchResult matchResult) {
        return ((GoodsBuyFreeMatchResult) matchResult).getCampaign();
    }

    @Override
    public List<GoodsDetailBean> getConditionGoods(AbstractCampaignMatchResult matchResult) {
        // A null list becomes empty and feeds the base getSelectAbleGoodsUidMap.
        return nullToEmpty(((GoodsBuyFreeMatchResult) matchResult).getConditionGoodsList());
    }

    @Override
    public Map<Long, Integer> getMaxSelectAbleSkuCount(AbstractCampaignMatchResult matchResult) {
        Map<Long, Integer> countMap = ((GoodsBuyFreeMatchResult) matchResult).getSkuIdDiscountCountMap();
        // A null map becomes empty. Its keys are the base getSelectAbleGoods result.
        return countMap == null ? Collections.<Long, Integer>emptyMap() : countMap;
    }

    @Override
    public List<CampaignLevel> getAvailableLevels(AbstractCampaignMatchResult matchResult) {
        GoodsBuyFreeCampaign campaign = (GoodsBuyFreeCampaign) getCampaign(matchResult);
        CampaignLevel level = new CampaignLevel();
        // This builds one level keyed by the buy count. For example, buy 2 get 1 gives key 2,
        // threshold 2, present 1, with the present skus passed on as is.
        level.setLevelKey(campaign.getCountThreshold());
        level.setThresholdGoodsCount(campaign.getCountThreshold());
        level.setPresentGoodsCount(campaign.getPresentCount());
        level.setAdditionalSkuIds(campaign.getPresentSkuIdList());
        return Collections.singletonList(level);
    }

    @Override
    public long getThreshold(AbstractCampaignMatchResult matchResult, boolean stepAble) {
        // stepAble is ignored because there is one level. The threshold is the buy count.
        return getConditionGoodsCount(getCampaign(matchResult));
    }

    @Override
    public int getConditionGoodsCount(AbstractCampaign campaign) {
        return ((GoodsBuyFreeCampaign) campaign).getCountThreshold();
    }

    @Override
    public int getCampaignAdditionCount(AbstractCampaignMatchResult matchResult) {
        // Unlike the add-on parser, the count comes from the match result. Null becomes 0.
        Integer count = ((GoodsBuyFreeMatchResult) matchResult).getAdditionalCount();
        return count == null ? 0 : count;
    }

    @Override
    public int getMatchDiscountCount(AbstractCampaignMatchResult matchResult) {
        // This replaces the base 1-or-0 rule. A null count gives 0.
        Integer count = ((GoodsBuyFreeMatchResult) matchResult).getDiscountCount();
        return count == null ? 0 : count;
    }

    @Override
    public int getMaxAdditionGoodsCount(AbstractCampaignMatchResult matchResult) {
        // The maximum number of gift goods comes from the match's discountGoodsCount, with null
        // taken as 0.
        Integer count = ((GoodsBuyFreeMatchResult) matchResult).getDiscountGoodsCount();
        return count == null ? 0 : count;
    }

    @Override
    public List<GoodsDetailBean> getAdditionGoodsBean(AbstractCampaignDetail detail) {
        // The detail's discount goods are the gift goods. detail must not be null.
        return nullToEmpty(detail.getDiscountGoodsDetailList());
    }

    @Override
    public List<Long> getSkuIdList(AbstractCampaign campaign) {
        // A null list becomes empty. It is also what the base getConditionGoodsSku returns.
        return nullToEmpty(((GoodsBuyFreeCampaign) campaign).getSkuIdList());
    }
}
