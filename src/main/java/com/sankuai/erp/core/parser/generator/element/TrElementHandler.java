/*
 * Handles "tr" elements with the shared row handling, unchanged.
 */
package com.sankuai.erp.core.parser.generator.element;

public class TrElementHandler extends RowElementHandler {

    @Override
    public String getElementName() {
        return "tr";
    }

}
