/*
 * Text calculator whose elements get the id div and whose split-failure messages go to a logger
 * named DivCalculator.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class DivCalculator extends TextCalculator {
    @Override
    public String getElementType() {
        return "div";
    }

    @Override
    protected Logger2 createLogger() {
        return LoggerFactory2.getLogger("DivCalculator");
    }
}
