/*
 * tr 行的输出：行内各单元格依次写在同一行，最后一格后换行。
 */
package com.sankuai.erp.core.parser.generator.element;

public class TrElement extends ContainerElement {
    @Override
    public String getType() {
        // Type key tr; the writing of each cell comes from ContainerElement.
        return "tr";
    }
}
