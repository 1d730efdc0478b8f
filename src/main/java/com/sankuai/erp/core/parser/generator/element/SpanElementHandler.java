/*
 * Handles "span" elements with the shared text handling, unchanged.
 */
package com.sankuai.erp.core.parser.generator.element;

/** span
 */
public class SpanElementHandler extends TextElementHandler {

    @Override
    public String getElementName() {
        return "span";
    }

}
