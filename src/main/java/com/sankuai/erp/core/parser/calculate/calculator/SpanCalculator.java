/*
 * Span calculator that inherits all behaviour from CutCalculator and only reports its element
 * type.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

public class SpanCalculator extends CutCalculator {


    @Override
    public String getElementType() {
        return "span";
    }
}
