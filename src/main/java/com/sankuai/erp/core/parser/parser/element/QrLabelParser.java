/*
 * Parses QR tags. It starts from ImageLabelParser's image result, sets the margin with a default
 * of 4 and takes the tag's text content, XML-unescaped, as url. It also overrides the defaultWidth
 * hook to give 350 pixels.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.parser.parser.ReceiptConstants;
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.erp.core.utils.XmlEscapeUtils;

import org.w3c.dom.Element;

/**
 * 二维码标签解析: 继承图片标签解析
 */
public class QrLabelParser extends ImageLabelParser {

    private static final int DEFAULT_CODE_MARGIN_QR = 4;
    private static final int DEFAULT_QR_WIDTH_PX = 350;


    public QrLabelParser() {
        super(ReceiptConstants.QR_TAG);
    }

    @Override
    protected ReceiptImage parseImage(final Element element, PrintReceiptParams params) {
        // 默认image解析
        ReceiptImage receiptImage = super.parseImage(element, params);

        // 二维码边距
        receiptImage.codeMargin = StringUtils2.toInt(element.getAttribute(CODE_MARGIN_ATTR), DEFAULT_CODE_MARGIN_QR);

        // 二维码链接地址
        receiptImage.url = XmlEscapeUtils.toPlainText(element.getTextContent());
        return receiptImage;
    }

    @Override
    protected int defaultWidth() {
        // A QR tag gets 350 pixels wherever the base image parser asks defaultWidth() for a
        // fallback width.
        return DEFAULT_QR_WIDTH_PX;
    }
}
