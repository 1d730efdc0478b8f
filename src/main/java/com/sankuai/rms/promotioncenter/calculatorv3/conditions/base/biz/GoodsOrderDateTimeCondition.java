/*
 * Filters the goods in a match context down to those whose order date-time passes the context's
 * time limit, and fails the condition with TIME_NOT_SUITABLE when none are left. The date for each
 * item comes from the GoodsOrderDateTimeProperty, which must be set through the constructor or
 * setProperty before match runs with time checking on. The serialize name and the property
 * together define equality.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.conditions.base.biz;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.conditions.ICondition;
import com.sankuai.rms.promotioncenter.calculatorv2.conditions.result.ConditionMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.contexts.biz.ConditionMatchContext;
import com.sankuai.rms.promotioncenter.calculatorv2.enums.PromotionUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.util.TimeLimitUtilV2;
import com.sankuai.rms.promotioncenter.calculatorv3.properties.GoodsOrderDateTimeProperty;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class GoodsOrderDateTimeCondition implements ICondition {

    /**
     * Defaults to the simple class name; it can be replaced through setSerializeName, and it takes
     * part in equals.
     */
    private String serializeName = GoodsOrderDateTimeCondition.class.getSimpleName();

    private GoodsOrderDateTimeProperty property;

    public void setProperty(GoodsOrderDateTimeProperty property) {
        this.property = property;
    }

    public void setSerializeName(String serializeName) {
        this.serializeName = serializeName;
    }

    @Override
    public String toString() {
        return "GoodsOrderDateTimeCondition(serializeName=" + getSerializeName() + ", property=" + getProperty() + ")";
    }

    public GoodsOrderDateTimeCondition() {
    }

    public GoodsOrderDateTimeCondition(GoodsOrderDateTimeProperty property) {
        this.property = property;
    }

    @Override
    public String getSerializeName() {
        return serializeName;
    }

    @Override
    public GoodsOrderDateTimeProperty getProperty() {
        return property;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GoodsOrderDateTimeCondition that = (GoodsOrderDateTimeCondition) o;
        return Objects.equals(serializeName, that.serializeName) &&
                Objects.equals(property, that.property);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serializeName, property);
    }

    /**
     * Checks in a fixed order: missing context, then empty goods, then the time-check switch, then
     * each item. An empty goods list fails even when time checking is off.
     */
    @Override
    public ConditionMatchResult match(ConditionMatchContext context) {

        if (context == null) {
            // A null context fails with PROMOTION_INFO_ERROR rather than a time reason.
            return new ConditionMatchResult(ConditionMatchResult.failure(PromotionUnusableReason.PROMOTION_INFO_ERROR), Lists.newArrayList());
        }

        // 前置条件仅需要有可用商品即可
        if (CollectionUtils.isEmpty(context.getFilteredGoodsList())) {
            return new ConditionMatchResult(ConditionMatchResult.failure(PromotionUnusableReason.TIME_NOT_SUITABLE), Lists.newArrayList());
        }

        // 用餐时间不需要检查，直接返回
        if (!context.isNeedCheckTime()) {
            // With time checking off, the filtered list is passed through whole and the property
            // is never read.
            return new ConditionMatchResult(ConditionMatchResult.success(), context.getFilteredGoodsList());
        }

        List<GoodsInfo> conditionBeanList = Lists.newArrayList();
        for (GoodsInfo goods : context.getFilteredGoodsList()) {
            // Reads the item's order date through the property; a null result goes to the branch
            // below.
            Date value = property.exportValue(goods);

            // 没能获取到用餐时间的商品，此处直接放过
            if (value == null) {
                conditionBeanList.add(goods);
                continue;
            }

            // The item is kept only if its date passes the context's time limit. For example, with
            // three items whose dates are null, inside the limit and outside it, the first two are
            // kept and the match succeeds with two goods.
            if (TimeLimitUtilV2.isCheckTimeAvailable(value, context.getTimeLimit())) {
                conditionBeanList.add(goods);
            }
        }

        // 若用餐时间可用商品数量为 0，直接返回条件匹配失败
        if (CollectionUtils.isEmpty(conditionBeanList)) {
            return new ConditionMatchResult(ConditionMatchResult.failure(PromotionUnusableReason.TIME_NOT_SUITABLE), Lists.newArrayList());
        } else {
            return new ConditionMatchResult(ConditionMatchResult.success(), conditionBeanList);
        }
    }
}
