/*
 * Runs the auto-pay configurations against one order calculation. Each configuration that has a
 * calculator is bound to it through setConfig and then asked to auto-pay. All calculators share
 * the same result and context, so the running auto-paid total in the context carries from one
 * configuration to the next.
 */
package com.sankuai.sjst.rms.order.calculator.calculate.autopay;

import com.google.common.collect.Lists;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateContext;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AutoPayCalculator {

    public static void calAutoPay(OrderCalculateParam calculateParam, OrderCalculateResult calculateResult,
            OrderCalculateContext calculateContext) {
        List<AutoPayConfig> values = Lists.newArrayList(AutoPayConfig.values());
        // On an enum, compareTo compares declaration order. This sort therefore keeps the order
        // returned by values() and does not sort by the priority field.
        Collections.sort(values, new Comparator<AutoPayConfig>() {
            @Override
            public int compare(AutoPayConfig first, AutoPayConfig second) {
                return first.compareTo(second);
            }
        });

        for (AutoPayConfig autoPayConfig : values) {
            BaseAutoPayCalculator autoPayCalculator = autoPayConfig.getCalculator();
            if (autoPayCalculator == null) {
                continue;
            }
            autoPayCalculator.setConfig(autoPayConfig)
                    .autoPay(calculateParam, calculateResult, calculateContext);
        }
    }

}
