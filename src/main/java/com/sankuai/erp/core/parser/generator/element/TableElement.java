/*
 * table 的输出：行内元素依次写出，最后一个后换行。
 */
package com.sankuai.erp.core.parser.generator.element;

public class TableElement extends ContainerElement {
    @Override
    public String getType() {
        // Type key table; all of the writing comes from ContainerElement.
        return "table";
    }
}
