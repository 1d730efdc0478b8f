/*
 * 菜品满件加价购活动解析器：满几件、加价金额、可加购的菜及份数；明细里的加购菜。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain.parser;

import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsAdditionMatchResult;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Every method casts to GoodsAdditionMatchResult or GoodsAdditionCampaign, so passing another type
 * throws ClassCastException. Give this parser only matches of this campaign type.
 */
public class GoodsAdditionBuyParser extends BaseCampaignParser {

    @Override
    public AbstractCampaign getCampaign(AbstractCampaignMatchResult matchResult) {
        return ((GoodsAdditionMatchResult) matchResult).getCampaign();
    }

    @Override
    public List<GoodsDetailBean> getConditionGoods(AbstractCampaignMatchResult matchResult) {
        // A null list becomes empty. The base getSelectAbleGoodsUidMap sums this list per goods
        // uuid.
        return nullToEmpty(((GoodsAdditionMatchResult) matchResult).getConditionGoodsList());
    }

    @Override
    public Map<Long, Integer> getMaxSelectAbleSkuCount(AbstractCampaignMatchResult matchResult) {
        // A null map becomes empty. Through the base class, this map's keys are also the result of
        // getSelectAbleGoods.
        Map<Long, Integer> countMap = ((GoodsAdditionMatchResult) matchResult).getSkuIdDiscountCountMap();
        return countMap == null ? Collections.<Long, Integer>emptyMap() : countMap;
    }

    @Override
    public List<CampaignLevel> getAvailableLevels(AbstractCampaignMatchResult matchResult) {
        // This builds one level, with no steps. The key and the goods threshold are both the
        // rule's threshold count. For example, threshold 3, price 500 and add count 1 give key 3,
        // threshold 3, extra 500 and present 1. The additional sku list is passed on as is, even
        // if null.
        GoodsAdditionCampaign campaign = (GoodsAdditionCampaign) getCampaign(matchResult);
        CampaignLevel level = new CampaignLevel();
        level.setLevelKey(getConditionGoodsCount(campaign));
        level.setThresholdGoodsCount(getConditionGoodsCount(campaign));
        level.setExtraMoneyValue(getExtraAmount(matchResult));
        level.setPresentGoodsCount(getCampaignAdditionCount(matchResult));
        level.setAdditionalSkuIds(campaign.getAdditionalSkuIdList());
        return Collections.singletonList(level);
    }

    @Override
    public long getThreshold(AbstractCampaignMatchResult matchResult, boolean stepAble) {
        // stepAble is ignored because there is one level. The threshold is a goods count, not an
        // amount.
        return getConditionGoodsCount(getCampaign(matchResult));
    }

    @Override
    public int getConditionGoodsCount(AbstractCampaign campaign) {
        // A null threshold becomes 0, which also becomes the level key in getAvailableLevels.
        Integer count = ((GoodsAdditionCampaign) campaign).getThresholdCount();
        return count == null ? 0 : count;
    }

    @Override
    public long getExtraAmount(AbstractCampaignMatchResult matchResult) {
        // This is read from the rule, not the match result. A null price becomes 0.
        Long price = ((GoodsAdditionCampaign) getCampaign(matchResult)).getAdditionalPrice();
        return price == null ? 0 : price;
    }

    @Override
    public int getCampaignAdditionCount(AbstractCampaignMatchResult matchResult) {
        // This is read from the rule, whereas GoodsBuyFreeCampaignParser reads its count from the
        // match result. Null becomes 0.
        Integer count = ((GoodsAdditionCampaign) getCampaign(matchResult)).getAdditionalCount();
        return count == null ? 0 : count;
    }

    @Override
    public int getMatchDiscountCount(AbstractCampaignMatchResult matchResult) {
        // This replaces the base 1-or-0 rule with the match's own count. A null count gives 0,
        // even for a usable match.
        Integer count = ((GoodsAdditionMatchResult) matchResult).getDiscountCount();
        return count == null ? 0 : count;
    }

    @Override
    public int getMaxAdditionGoodsCount(AbstractCampaignMatchResult matchResult) {
        // The maximum add-on count is the match's discountGoodsCount, with null taken as 0.
        Integer count = ((GoodsAdditionMatchResult) matchResult).getDiscountGoodsCount();
        return count == null ? 0 : count;
    }

    @Override
    public List<GoodsDetailBean> getAdditionGoodsBean(AbstractCampaignDetail detail) {
        // The detail's discount goods are the add-on goods. detail must not be null.
        return nullToEmpty(detail.getDiscountGoodsDetailList());
    }

    @Override
    public List<Long> getSkuIdList(AbstractCampaign campaign) {
        // Through the base getConditionGoodsSku, these sku ids are also the condition goods skus.
        return nullToEmpty(((GoodsAdditionCampaign) campaign).getSkuIdList());
    }

    @Override
    public List<Long> getComboSkuIdList(AbstractCampaign campaign) {
        // This is the only parser shown that overrides the combo list. A null list becomes empty.
        return nullToEmpty(((GoodsAdditionCampaign) campaign).getComboIdList());
    }
}
