/*
 * Handles elements named "barcode" with its parent's image handling, unchanged.
 */
package com.sankuai.erp.core.parser.generator.element;

/**
 * barcode
 */
public class BarcodeElementHandler extends ImageElementHandler {
    @Override
    public String getElementName() {
        return "barcode";
    }


}
