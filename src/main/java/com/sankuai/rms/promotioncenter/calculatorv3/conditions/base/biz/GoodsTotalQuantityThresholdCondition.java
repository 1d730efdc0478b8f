/*
 * Adds up the quantities of the filtered goods and checks the sum against a range whose lower
 * bound is the threshold and which has no upper bound. On success it returns every filtered item,
 * plus a match count equal to the total divided by the threshold and rounded down. The sum is
 * tested by the big-decimal range matcher.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.conditions.base.biz;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.BigDecimalPeriodInterval;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.conditions.matchers.Matcher;
import com.sankuai.rms.promotioncenter.calculatorv2.conditions.result.ConditionMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.contexts.biz.ConditionMatchContext;
import com.sankuai.rms.promotioncenter.calculatorv2.enums.PromotionUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.properties.GoodsQuantityProperty;
import com.sankuai.rms.promotioncenter.calculatorv3.conditions.base.RangeCondition;
import com.sankuai.rms.promotioncenter.calculatorv3.conditions.matchers.RangeMatcher;
import com.sankuai.sjst.rms.promotioncenter.calculator.enums.ConditionOperationTypeEnum;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 商品总数量达到阈值的条件，匹配次数为总数量除以阈值取整
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GoodsTotalQuantityThresholdCondition extends RangeCondition<BigDecimal> {
    /**
     * Serves as the range's lower bound and as the divisor for the match count.
     */
    private BigDecimal threshold;

    public GoodsTotalQuantityThresholdCondition(BigDecimal threshold) {
        // Uses the quantity property, the GTE operation and an interval from the threshold with no
        // upper end.
        super(
                GoodsQuantityProperty.INSTANCE,
                ConditionOperationTypeEnum.GTE.getCode(),
                new BigDecimalPeriodInterval(threshold, null),
                GoodsTotalQuantityThresholdCondition.class.getSimpleName()
        );
        this.threshold = threshold;
    }

    public GoodsTotalQuantityThresholdCondition() {
        // Leaves the threshold and range unset, so they must be filled through the setters before
        // match runs.
        setSerializeName(GoodsTotalQuantityThresholdCondition.class.getSimpleName());
    }

    @Override
    public ConditionMatchResult match(ConditionMatchContext context) {
        // A null context and an empty goods list both fail with THRESHOLD_NOT_SUITABLE.
        if (context == null || CollectionUtils.isEmpty(context.getFilteredGoodsList())) {
            return new ConditionMatchResult(ConditionMatchResult.failure(PromotionUnusableReason.THRESHOLD_NOT_SUITABLE), Lists.newArrayList());
        }
        BigDecimal quantity = BigDecimal.ZERO;
        for (GoodsInfo goods : context.getFilteredGoodsList()) {
            BigDecimal goodsQuantity = (BigDecimal) this.getProperty().exportValue(goods);
            // Null, zero and negative quantities add nothing to the total.
            if (goodsQuantity != null && BigDecimal.ZERO.compareTo(goodsQuantity) < 0) {
                quantity = quantity.add(goodsQuantity);
            }
        }
        if (this.getMatcher().test(this, quantity)) {
            // Example: threshold 3 and quantities 2, 5 and -1 give a total of 7, which passes GTE
            // 3, and 7 divided by 3 rounded down gives 2 matches. The whole filtered list is
            // returned, not a subset.
            return new ConditionMatchResult(ConditionMatchResult.success(), context.getFilteredGoodsList(), quantity.divide(threshold, 0, RoundingMode.DOWN).intValue());
        }
        return new ConditionMatchResult(ConditionMatchResult.failure(PromotionUnusableReason.THRESHOLD_NOT_SUITABLE), Lists.newArrayList());
    }


    @Override
    public Matcher<BigDecimal> getMatcher() {
        return RangeMatcher.BIG_DECIMAL_RANGE_MATCHER;
    }
}
