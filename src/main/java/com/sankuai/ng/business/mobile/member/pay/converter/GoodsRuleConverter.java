/*
 * Maps verification SDK transfer objects for buy-free and N-SKU discount coupon rules into the
 * promotion calculator's rule objects. convertBuyFreeRule and convertNSkuDiscountRule each build a
 * rule and pass their goods scopes to convertGoodsScope, which passes its goods list to
 * convertGoodsList. Null input at any level yields null instead of an empty object, so callers
 * must check every nested result.
 */
package com.sankuai.ng.business.mobile.member.pay.converter;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.member.verification.sdk.to.BuyFreeGoodsCouponRuleTO;
import com.sankuai.ng.member.verification.sdk.to.GoodBaseTO;
import com.sankuai.ng.member.verification.sdk.to.GoodsScopeRuleTO;
import com.sankuai.ng.member.verification.sdk.to.NSkuDiscountCouponRuleTO;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.CampaignBatchGoods;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.CampaignGoodsLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.GoodsBuyFreeRule;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.GoodsPackageSingleDiscountRule;
import com.sankuai.rms.promotioncenter.calculatorv2.util.TransferUtil;

import java.util.ArrayList;
import java.util.List;

public final class GoodsRuleConverter {
    /**
     * All members are static, so instances are never needed.
     */
    private GoodsRuleConverter() {
    }

    public static GoodsBuyFreeRule convertBuyFreeRule(BuyFreeGoodsCouponRuleTO vo) {
        if (vo == null) {
            return null;
        }
        GoodsBuyFreeRule rule = new GoodsBuyFreeRule();
        // The calculation rule is converted through TransferUtil, while the type, threshold and
        // present counts are copied as they are.
        rule.setCalRule(TransferUtil.transferHighestLowestDiscountRule(vo.getCalRule()));
        rule.setGoodsBuyFreeType(vo.getGoodsBuyFreeType());
        rule.setCountThreshold(vo.getCountThreshold());
        rule.setPresentCount(vo.getPresentCount());
        // Condition and present scopes are converted independently, so either one may be null on
        // the resulting rule.
        rule.setConditionGoodsLimit(convertGoodsScope(vo.getConditionGoodsLimit()));
        rule.setPresentGoodsLimit(convertGoodsScope(vo.getPresentGoodsLimit()));
        return rule;
    }

    public static CampaignGoodsLimit convertGoodsScope(GoodsScopeRuleTO vo) {
        if (vo == null) {
            return null;
        }
        CampaignGoodsLimit limit = new CampaignGoodsLimit();
        limit.setScope(vo.getScope());
        limit.setGoodsList(convertGoodsList(vo.getGoodsList()));
        return limit;
    }

    public static List<CampaignBatchGoods> convertGoodsList(List<GoodBaseTO> list) {
        // A null or empty list gives null, not an empty list, so a scope with no goods carries a
        // null goods list.
        if (CollectionUtils2.isEmpty(list)) {
            return null;
        }
        List<CampaignBatchGoods> result = new ArrayList<>();
        for (GoodBaseTO goodBaseTO : list) {
            CampaignBatchGoods goods = new CampaignBatchGoods();
            goods.setGoodsIdList(goodBaseTO.getGoodsIdList());
            goods.setGoodsType(goodBaseTO.getGoodsType());
            result.add(goods);
        }
        return result;
    }

    public static GoodsPackageSingleDiscountRule convertNSkuDiscountRule(NSkuDiscountCouponRuleTO nSkuDiscountCouponRuleTO) {
        if (nSkuDiscountCouponRuleTO == null) {
            return null;
        }
        GoodsPackageSingleDiscountRule rule = new GoodsPackageSingleDiscountRule();
        rule.setCalRule(TransferUtil.transferHighestLowestDiscountRule(nSkuDiscountCouponRuleTO.calRule));
        // A null discount rate becomes 0; otherwise intValue drops any fractional part, so a rate
        // of 85.5 becomes 85.
        rule.setDiscountRate(nSkuDiscountCouponRuleTO.discountRate != null ? nSkuDiscountCouponRuleTO.discountRate.intValue() : 0);
        rule.setThresholdCount(nSkuDiscountCouponRuleTO.thresholdCount);
        rule.setConditionGoodsLimit(convertGoodsScope(nSkuDiscountCouponRuleTO.conditionGoodsLimit));
        return rule;
    }
}
