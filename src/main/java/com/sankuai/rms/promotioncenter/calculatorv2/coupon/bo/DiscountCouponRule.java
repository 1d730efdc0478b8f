/*
 * Holds the settings of a discount coupon: the discount rate, which dishes it covers (sku ids in
 * itemIdList, combo ids in comboIdList) and the rule type, which chooses between the plain
 * discount field and an attached combo single-item rule. getRule and getDiscountOfCurrentRule both
 * branch on discountCouponRuleType, so changing the type changes which rule and rate callers see.
 * clone gives each copy its own id lists.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.AbstractRule;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.GoodsPackageSingleDiscountRule;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.DiscountCouponRuleType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * Lombok generates equals and hashCode over every field, including both id lists, so list order
 * affects equality.
 */
@Getter
@ToString
@Setter
@EqualsAndHashCode
public class DiscountCouponRule implements Cloneable {
    /**
     * 菜品折扣用的折扣力度
     */
    public Integer discount;

    /**
     * 菜品折扣用的菜品范围，即指定全部菜品或者指定了部分菜品
     */
    private Integer itemScope = 1;

    /**
     * 菜品折扣用的菜品类型
     */
    private Integer itemType;

    /**
     * 菜品折扣用指定数据id，这里是菜品的skuId
     */
    private List<Long> itemIdList;

    /**
     * 菜品折扣用的指定数据id，这里是组合的id
     * <p>
     * itemIdList 专门用来存储普通菜品的 skuId，comboIdList 用于存储组合的 id
     */
    private List<Long> comboIdList;

    /**
     * 折扣券规则类型 {@link DiscountCouponRuleType}
     */
    private int discountCouponRuleType = DiscountCouponRuleType.DISCOUNT_ALL_GOODS.getValue();

    /**
     * 套餐单品折扣规则（规则类型为套餐单品折扣时使用）
     */
    private GoodsPackageSingleDiscountRule goodsPackageSingleDiscountRule;

    /**
     * 当前规则类型对应的计算规则（全部菜品折扣没有单独的规则）
     */
    public AbstractRule getRule() {
        // Every rule type other than GOODS_PACKAGE_SINGLE_DISCOUNT, including the default
        // DISCOUNT_ALL_GOODS, yields null here.
        return discountCouponRuleType == DiscountCouponRuleType.GOODS_PACKAGE_SINGLE_DISCOUNT.getValue() ? goodsPackageSingleDiscountRule : null;
    }

    /**
     * 当前规则的折扣率；规则缺失时为 null
     */
    public Integer getDiscountOfCurrentRule() {
        if (discountCouponRuleType == DiscountCouponRuleType.GOODS_PACKAGE_SINGLE_DISCOUNT.getValue()) {
            // Under the combo type the plain discount field is ignored, even when it is set.
            return goodsPackageSingleDiscountRule == null ? null : goodsPackageSingleDiscountRule.getDiscountRate();
        }
        // For every other type the plain discount is returned as stored, which may itself be null.
        return discount;
    }

    @Override
    protected DiscountCouponRule clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so goodsPackageSingleDiscountRule stays the same
        // object in both copies; only the two lists are replaced below.
        DiscountCouponRule rule = (DiscountCouponRule) super.clone();
        // A null or empty list in the original becomes a new empty ArrayList in the copy, so a
        // cloned rule never has a null id list.
        if (CollectionUtils.isEmpty(itemIdList)) {
            rule.setItemIdList(new ArrayList<>());
        } else {
            rule.setItemIdList(Lists.newArrayList(itemIdList));
        }
        if (CollectionUtils.isEmpty(comboIdList)) {
            rule.setComboIdList(new ArrayList<>());
        } else {
            rule.setComboIdList(Lists.newArrayList(comboIdList));
        }
        return rule;
    }
}
