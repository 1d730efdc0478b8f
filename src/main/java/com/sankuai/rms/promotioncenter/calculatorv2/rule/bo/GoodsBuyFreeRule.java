/*
 * 买赠规则：条件商品满 countThreshold 份，赠 presentCount 份赠品商品；calRule 定优惠哪一份（最贵/最便宜）。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.rule.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.CampaignGoodsLimit;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Buy-N-get-M rule data with separate goods limits for the condition side and the present side.
 * Its clone deep-copies both limits, so a copied rule can be edited without touching the original.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class GoodsBuyFreeRule extends AbstractRule {

    private Integer calRule;

    /**
     * 买赠类型
     */
    private Integer goodsBuyFreeType;

    private Integer countThreshold;

    private Integer presentCount;

    private CampaignGoodsLimit conditionGoodsLimit;

    private CampaignGoodsLimit presentGoodsLimit;

    @Override
    public GoodsBuyFreeRule clone() throws CloneNotSupportedException {
        GoodsBuyFreeRule clone = (GoodsBuyFreeRule) super.clone();
        // Each limit is replaced by its own clone when present, so changing the clone's limits
        // leaves the original's alone. Null limits stay null, and the Integer fields are
        // immutable, so sharing them is harmless.
        if (conditionGoodsLimit != null) {
            clone.setConditionGoodsLimit(conditionGoodsLimit.clone());
        }
        if (presentGoodsLimit != null) {
            clone.setPresentGoodsLimit(presentGoodsLimit.clone());
        }
        return clone;
    }
}
