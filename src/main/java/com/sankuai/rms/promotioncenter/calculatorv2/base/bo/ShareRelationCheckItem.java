/*
 * 两个优惠做共享判断时，一方的信息：共享实体，以及它的条件商品、优惠商品集合。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.HashSet;
import java.util.Set;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ShareRelationCheckItem {

    private SharedRelationEntity sharedRelationEntity;

    private Set<String> conditionGoodsNoSet;

    private Set<String> discountGoodsNoSet;

    /**
     * @return 条件商品与优惠商品的并集
     */
    public Set<String> getAllRelatedGoodsNoSet() {
        // A new set is built on each call, so changing the result leaves both fields untouched; a
        // null set counts as empty.
        Set<String> result = new HashSet<>();
        if (conditionGoodsNoSet != null) {
            result.addAll(conditionGoodsNoSet);
        }
        if (discountGoodsNoSet != null) {
            result.addAll(discountGoodsNoSet);
        }
        // Condition {A, B} and discount {B, C} give {A, B, C}; if both are null the result is an
        // empty set.
        return result;
    }
}
