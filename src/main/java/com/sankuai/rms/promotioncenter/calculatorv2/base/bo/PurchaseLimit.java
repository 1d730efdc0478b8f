/*
 * Holds a promotion's purchase limits: a per-order count, a per-same-goods count and a list of
 * multi-dimension rules. The check methods treat a count as set only when it is positive.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.DiscountLimitRule;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Setter
public class PurchaseLimit implements Cloneable {
    /**
     * 同单 限购
     */
    @Getter
    private Integer goodsCountForOrder;

    /**
     * 同菜 限购
     */
    @Getter
    private Integer goodsCountForSame;

    /**
     * 多维度限购规则
     */
    @Getter
    private List<DiscountLimitRule> discountLimitRules;

    /**
     * Leaves discountLimitRules null.
     */
    public PurchaseLimit(Integer goodsCountForOrder, Integer goodsCountForSame) {
        this.goodsCountForOrder = goodsCountForOrder;
        this.goodsCountForSame = goodsCountForSame;
    }

    /**
     * 判断商品限购(同单)是否有值
     * @return true—有值
     */
    public boolean checkIfGoodsCountForOrderSet() {
        // Null, zero and negative values all count as unset.
        return goodsCountForOrder != null && goodsCountForOrder > 0;
    }

    /**
     * 判断商品限购(同菜)是否有值
     * @return true—有值
     */
    public boolean checkIfGoodsCountForSameSet() {
        return goodsCountForSame != null && goodsCountForSame > 0;
    }

    /**
     * 判断限购值是否有值
     * @return true—有值
     */
    public boolean checkIfPurchaseLimitSet() {
        // Only the two counts are read; discountLimitRules does not affect the result.
        return checkIfGoodsCountForOrderSet() || checkIfGoodsCountForSameSet();
    }

    @Override
    public PurchaseLimit clone() throws CloneNotSupportedException {
        // The shallow copy shares the discountLimitRules list with the original.
        return (PurchaseLimit)super.clone();
    }
}
