/*
 * flex-layout 一行的输出：行内各项依次写在同一行，最后一项后换行。
 */
package com.sankuai.erp.core.parser.generator.element;

public class FlexLayoutElement extends ContainerElement {
    @Override
    public String getType() {
        // Output comes entirely from ContainerElement; this class only supplies the flex-layout
        // lookup key.
        return "flex-layout";
    }
}
