/*
 * Handles "text" elements with the shared text handling, unchanged.
 */
package com.sankuai.erp.core.parser.generator.element;

public class PlainTextElementHandler extends TextElementHandler {


    @Override
    public String getElementName() {
        return "text";
    }


}
