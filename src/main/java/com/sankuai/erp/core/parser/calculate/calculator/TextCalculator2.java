/*
 * Text calculator that inherits all behaviour from CutCalculator and only reports its element
 * type.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

public class TextCalculator2 extends CutCalculator {
    @Override
    public String getElementType() {
        return "text";
    }
}
