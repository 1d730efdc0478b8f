/*
 * Orders the matched goods for Nth-item campaigns before the inherited
 * CampaignLimitPresentPreferentor flow builds plans. Condition goods are sorted in place with
 * GoodsNthSortUtils. Discount goods are sorted the same way and reversed for Nth-discount types,
 * and the resulting list is written back to the match result.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.matchers;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsNthSortUtils;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Preferential;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.PromotionActionLevel;
import com.sankuai.rms.promotioncenter.calculatorv3.enums.PreferentialTypeEnum;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.List;

/**
 * @Title: 单品第N个折扣或者赠送优惠规则计算器
 */
public class GoodsNthCampaignLimitPresentPrefernetor extends CampaignLimitPresentPreferentor {

    final public static GoodsNthCampaignLimitPresentPrefernetor INSTANCE = new GoodsNthCampaignLimitPresentPrefernetor();

    @Override
    public void sortLevelMatchResultGoodsList(Preferential preferential, PromotionActionLevel.LevelMatchResult levelMatchResult) {
        if (preferential == null || levelMatchResult == null || !levelMatchResult.isSuccess()) {
            return;
        }
        List<GoodsInfo> conditionGoodsInfoList = levelMatchResult.getConditionGoodsMatchResult().getFilteredGoods();
        sortConditionGoodsList(conditionGoodsInfoList);

        List<GoodsInfo> discountGoodsList = levelMatchResult.getDiscountGoodsMatchResult().getFilteredGoods();
        // Reassignment is needed because the Nth-discount branch returns a reversed view rather
        // than reordering the original list.
        discountGoodsList = sortDiscountGoodsList(discountGoodsList, preferential);

        // Writes back the possibly reversed list; without this step the match result would keep
        // the unreversed order.
        levelMatchResult.getDiscountGoodsMatchResult().setFilteredGoods(discountGoodsList);
    }

    private void sortConditionGoodsList(List<GoodsInfo> conditionGoodsList) {
        if (CollectionUtils.isEmpty(conditionGoodsList)) {
            return;
        }

        GoodsNthSortUtils.sortGoodsList(conditionGoodsList);
    }

    private List<GoodsInfo> sortDiscountGoodsList(List<GoodsInfo> allDiscountGoodsList, Preferential preferential) {
        GoodsNthSortUtils.sortGoodsList(allDiscountGoodsList);
        // 第N件折扣时倒序返回
        if (PreferentialTypeEnum.NTH_DISCOUNT.getCode() == preferential.getType()) {
            // Lists.reverse returns a reversed view backed by the sorted list, not a copy, so
            // later changes to either list show in both.
            return Lists.reverse(allDiscountGoodsList);
        }
        return allDiscountGoodsList;
    }

}
