/*
 * 每满 N 份单份优惠活动：规则由 GoodsEveryPackageSingleDiscountRule 给出，条件商品范围内的菜品参与。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.GoodsEveryPackageSingleDiscountRule;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Equality and toString also cover AbstractCampaign's fields; matching reads nothing from the rule
 * except its condition goods limits.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@NoArgsConstructor
public class GoodsBuySingleFreeCampaign extends AbstractCampaign {

    private GoodsEveryPackageSingleDiscountRule goodsEveryPackageSingleDiscountRule;

    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        // A null goods, a missing rule or an empty condition list matches nothing; unlike
        // OrderFullGoodsReduceCampaign, having no limits does not mean all goods.
        if (goodsInfo == null || goodsEveryPackageSingleDiscountRule == null
                || CollectionUtils.isEmpty(goodsEveryPackageSingleDiscountRule.getConditionGoodsLimit())) {
            return false;
        }
        // 落在任一条件商品范围内即匹配
        for (CampaignGoodsLimit limit : goodsEveryPackageSingleDiscountRule.getConditionGoodsLimit()) {
            // Null limits are skipped, and GoodsUtil is called with null as its third argument, as
            // in the other campaign classes here.
            if (limit != null && GoodsUtil.isGoodsMatchGoodsLimit(goodsInfo, limit, null)) {
                return true;
            }
        }
        return false;
    }
}
