/*
 * N 份商品折扣规则的匹配结果：满足门槛的条件商品与可打折的份数。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.rule.result;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Match result for the count-threshold discount, adding the condition goods to the inherited
 * reasons. matchRule fills that list only when the threshold is met, so it stays empty whenever a
 * reason is present. Equality includes the parent's reason list.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GoodsPackageSingleDiscountRuleMatchResult extends AbstractRuleMatchResult {

    /**
     * 条件商品
     */
    private List<GoodsDetailBean> conditionGoodsList = new ArrayList<>();
}
