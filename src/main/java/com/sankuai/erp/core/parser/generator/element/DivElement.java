/*
 * div 元素的输出：排好版的一行文字，写法同 text。
 */
package com.sankuai.erp.core.parser.generator.element;

public class DivElement extends TextElement {
    @Override
    public String getType() {
        // Rendering is inherited unchanged from TextElement; only the type key differs.
        return "div";
    }
}
