/*
 * Describes which goods a dish-deduction coupon covers, through a goods id, an item type and lists
 * of item and combo ids, plus an optional change rule. getCouponRule exposes goodsBuyFreeRule only
 * when goodsCouponChangeRuleType names the buy-free change. getDiscountGoodsSource chooses where
 * discounted goods come from based only on whether that rule object is present. clone and equals
 * treat null and empty id lists alike.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.AbstractRule;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.GoodsBuyFreeRule;
import com.sankuai.rms.promotioncenter.calculatorv3.enums.DiscountGoodsSourceEnum;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.GoodsCouponChangeRuleType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 商品抵用券 bo
 */
@NoArgsConstructor
@Setter
@ToString
public class GoodsCouponRule implements Cloneable {
    /**
     * 可用商品 moId
     */
    @Getter
    private Long goodsId;
    /**
     * 商品类型
     */
    @Getter
    private Integer itemType;
    /**
     * 条件商品 item特征标签 - 如果当前单品满足特征标签，则该单品可参与换购
     */
    @Getter
    private List<Long> itemIdList;
    /**
     * 条件商品 combo特征标签 - 如果当前套餐满足特征标签，则该套餐可参与换购
     */
    @Getter
    private List<Long> comboIdList;

    /**
     * 兑换方式，1-直接兑换，2-加钱兑换
     */
    @Getter
    public Integer exchangeType = 1;

    /**
     * @see com.sankuai.sjst.rms.promotioncenter.constant.campaign.GoodsCouponChangeRuleType
     */
    @Getter
    private Integer goodsCouponChangeRuleType = 0;
    @Getter
    private GoodsBuyFreeRule goodsBuyFreeRule;

    @Override
    public GoodsCouponRule clone() throws CloneNotSupportedException {
        GoodsCouponRule clone = (GoodsCouponRule) super.clone();
        // A null or empty id list becomes a fresh empty list in the clone, so a clone never holds
        // a null list even when the source did.
        if (CollectionUtils.isEmpty(this.itemIdList)) {
            clone.setItemIdList(new ArrayList<>());
        } else {
            clone.setItemIdList(Lists.newArrayList(this.itemIdList));
        }
        if (CollectionUtils.isEmpty(this.comboIdList)) {
            clone.setComboIdList(new ArrayList<>());
        } else {
            clone.setComboIdList(Lists.newArrayList(this.comboIdList));
        }
        if (this.goodsBuyFreeRule != null) {
            clone.setGoodsBuyFreeRule(this.goodsBuyFreeRule.clone());
        }
        return clone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GoodsCouponRule that = (GoodsCouponRule) o;
        // The lists are compared one way with containsAll, ignoring order and duplicates. This
        // list [1,2] matches that list [1], because [1,2] contains all of [1]. An empty or null
        // list on one side matches only an empty or null list on the other.
        if (CollectionUtils.isNotEmpty(itemIdList)) {
            if (!itemIdList.containsAll(that.itemIdList)) {
                return false;
            }
        } else {
            if (CollectionUtils.isNotEmpty(that.itemIdList)) {
                return false;
            }
        }
        if (CollectionUtils.isNotEmpty(comboIdList)) {
            if (!comboIdList.containsAll(that.comboIdList)) {
                return false;
            }
        } else {
            if (CollectionUtils.isNotEmpty(that.comboIdList)) {
                return false;
            }
        }
        return Objects.equals(goodsId, that.goodsId) &&
                Objects.equals(itemType, that.itemType)
                && Objects.equals(exchangeType, that.exchangeType)
                && Objects.equals(goodsCouponChangeRuleType, that.goodsCouponChangeRuleType)
                && Objects.equals(goodsBuyFreeRule, that.goodsBuyFreeRule);
    }

    public AbstractRule getCouponRule() {
        // A null or unrecognized rule type code gives null. Every recognized type other than
        // GOODS_BUY_FREE_RULE_CHANGE also gives null.
        if (this.goodsCouponChangeRuleType == null) {
            return null;
        }
        GoodsCouponChangeRuleType ruleType = GoodsCouponChangeRuleType.valueOf(this.goodsCouponChangeRuleType);
        if (ruleType == null) {
            return null;
        }
        switch (ruleType) {
            case GOODS_BUY_FREE_RULE_CHANGE:
                return this.goodsBuyFreeRule;
            default:
                return null;
        }
    }

    /**
     * 转换成商品策略商品来源
     */
    public DiscountGoodsSourceEnum getDiscountGoodsSource() {
        // 优惠券为同商品换购券时
        if (getGoodsBuyFreeRule() == null) {
            // Without a buy-free rule, the discounted goods come from the order's condition-goods
            // list; with one, they come from the current order's filtered goods. Only the field is
            // checked here, not goodsCouponChangeRuleType, so this can disagree with
            // getCouponRule.
            return DiscountGoodsSourceEnum.ORDER_SAME_WITH_CONDITION_GOODS_LIST;
        }
        return DiscountGoodsSourceEnum.CURRENT_ORDER_FROM_FILTERED_GOODS;
    }

}
