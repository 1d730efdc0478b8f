/*
 * Handles "qr" elements with the shared image handling, unchanged.
 */
package com.sankuai.erp.core.parser.generator.element;

/**
 * 二维码
 */
public class QrElementHandler extends ImageElementHandler {


    @Override
    public String getElementName() {
        return "qr";
    }

}
