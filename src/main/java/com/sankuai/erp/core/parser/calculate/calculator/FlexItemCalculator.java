/*
 * Text calculator tagged flex-item; FlexLayoutCalculator uses it to build and split individual
 * flex cells, and its logger is named FlexItemCalculator.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class FlexItemCalculator extends TextCalculator {


    @Override
    public String getElementType() {
        return "flex-item";
    }

    @Override
    protected Logger2 createLogger() {
        return LoggerFactory2.getLogger("FlexItemCalculator");
    }
}
