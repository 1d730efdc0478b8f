/*
 * Parses barcode tags into a ReceiptImage. It starts from ImageLabelParser's image result and then
 * sets the barcode fields from the narrowWidth, wideWidth, height, size, margin and display
 * attributes, each with its own default. The tag's text content becomes the encoded value, stored
 * in url after XML unescaping.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.parser.parser.ReceiptConstants;
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.erp.core.utils.XmlEscapeUtils;

import org.w3c.dom.Element;

/**
 * 条形码标签解析器
 */
public class BarcodeLabelParser extends ImageLabelParser {

    private static final String HEIGHT_KEY = "height";
    private static final String NARROW_WIDTH_KEY = "narrowWidth";
    private static final String WIDE_WIDTH_KEY = "wideWidth";
    private static final String SIZE_KEY2 = "size";
    private static final String DISPLAY_KEY = "display";

    /**
     * Fallbacks used when the matching attribute is absent or empty.
     */
    private static final int DEFAULT_HEIGHT = 40;
    private static final int DEFAULT_NARROW_WIDTH = 1;
    private static final int DEFAULT_WIDE_WIDTH = 1;
    private static final int DEFAULT_CODE_MARGIN = 10;

    public BarcodeLabelParser() {
        super(ReceiptConstants.BARCODE_TAG);
    }

    @Override
    protected ReceiptImage parseImage(Element element, PrintReceiptParams params) {
        // 1.默认image
        ReceiptImage receiptImage = super.parseImage(element, params);

        // 2.barcode专属属性
        // 条形码窄线宽(默认为1)
        receiptImage.barcodeNarrowWidth = StringUtils2.toInt(element.getAttribute(NARROW_WIDTH_KEY), DEFAULT_NARROW_WIDTH);

        // 条形码宽线宽(默认为1)
        receiptImage.barcodeWideWidth = StringUtils2.toInt(element.getAttribute(WIDE_WIDTH_KEY), DEFAULT_WIDE_WIDTH);

        // 条形码高度
        receiptImage.imageHeight = StringUtils2.toInt(element.getAttribute(HEIGHT_KEY), DEFAULT_HEIGHT);

        // 字体大小
        receiptImage.barcodeFontSize = StringUtils2.toInt(element.getAttribute(SIZE_KEY2), ReceiptConstants.DEFAULT_ZERO);

        // 条形码边距
        receiptImage.codeMargin = StringUtils2.toInt(element.getAttribute(CODE_MARGIN_ATTR), DEFAULT_CODE_MARGIN);

        //是否显示条形码内容
        receiptImage.displayBarcodeContent = StringUtils2.toBoolean(element.getAttribute(DISPLAY_KEY), false);

        // 条形码内容
        receiptImage.url = XmlEscapeUtils.toPlainText(element.getTextContent());
        // Every field set above overrides the value the base parser produced.
        return receiptImage;
    }
}
