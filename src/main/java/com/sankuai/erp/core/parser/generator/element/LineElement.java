/*
 * line 分隔线中一段重复字符的输出，写法同 text。
 */
package com.sankuai.erp.core.parser.generator.element;

public class LineElement extends TextElement {
    @Override
    public String getType() {
        // Behavior is TextElement's; this subclass only registers the line type.
        return "line";
    }
}
