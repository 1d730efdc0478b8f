/*
 * br 换行的输出：空文字，只走纸一行。
 */
package com.sankuai.erp.core.parser.generator.element;

public class BrElement extends TextElement {
    @Override
    public String getType() {
        // Matches BrCalculator's elementId br, linking calculated empty lines to this output.
        return "br";
    }
}
