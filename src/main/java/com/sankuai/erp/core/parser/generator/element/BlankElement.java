/*
 * blank 空白区域的输出：每个空行只走纸一行。
 */
package com.sankuai.erp.core.parser.generator.element;

public class BlankElement extends TextElement {
    @Override
    public String getType() {
        // Matches BlankCalculator's type, so calculated blank lines reach this generator.
        return "blank";
    }
}
