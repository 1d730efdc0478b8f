/*
 * Parses a table cell, which may hold direct text or child tags. Its layout is the base layout
 * plus a table type from mode, and the nested content parser scales its size. parseElement runs
 * the container parse, which gives the cell's own text and its children, then collapses the
 * result. The cell keeps its own text, or takes the text or image of its first child, and its
 * child list is emptied or dropped.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.bean.TableType;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.ElementUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import org.w3c.dom.Element;

/**
 * Table 中 td 标签解析器.
 */
public class TdLabelParser extends ContainerLabelParser {
    /** 模式设置属性名. */
    private static final String MODE_ATTR = "mode";
    private static final Logger2 logger = LoggerFactory2.getLogger("TdXmlLabelParser");
    /**
     * One shared instance serves both as a registered child parser and as the source of the cell's
     * own text and size scaling.
     */
    private final TextParser contentParser = new TextParser();

    public TdLabelParser() {
        super("td");
        registerLabelParser(new SpanLabelParser());
        registerLabelParser(contentParser);
        registerLabelParser(new DivParser());
    }

    // 复用默认标签解析逻辑, 增加解析表格布局标记
    @Override
    protected ReceiptLayout parseLayout(Element element, PrintReceiptParams printReceiptParams) {
        final ReceiptLayout layout = super.parseLayout(element, printReceiptParams);
        // The cell's table type is read from the mode attribute.
        layout.tdType = TableType.formType(element.getAttribute(MODE_ATTR));
        return layout;
    }

    @Override
    protected ReceiptImage parseImage(Element element, PrintReceiptParams printReceiptParams) {
        return null;
    }

    @Override
    protected ReceiptText parseText(Element element, PrintReceiptParams printReceiptParams) {
        return contentParser.parseText(element, printReceiptParams);
    }

    @Override
    protected int scaleWidth(Element labelElement, int width, PrintReceiptParams printReceiptParams) {
        return contentParser.scaleWidth(labelElement, width, printReceiptParams);
    }

    @Override
    protected int scaleHeight(Element labelElement, int height, PrintReceiptParams printReceiptParams) {
        return contentParser.scaleHeight(labelElement, height, printReceiptParams);
    }

    @Override
    public PrintElement parseElement(Element element, PrintReceiptParams params) {
        final PrintElement printElement = super.parseElement(element, params);
        // The cell's own text wins: any child tags are logged and removed.
        if (printElement.receiptText != null && !PrinterTextUtils.isEmpty(printElement.receiptText.content)) {
            // td 标签中既有文本又有标签
            if (CollectionUtil.isNotEmpty(printElement.childElements)) {
                logger.warn("td标签包含其他子元素，已被删除");
                CollectionUtil.clearSafely(printElement.childElements);
            }
        } else {
            // Otherwise only the first child is used, and all other children are discarded along
            // with the list.
            PrintElement childElement = CollectionUtil.firstOrNull(printElement.childElements);
            if (childElement != null) {
                // 第一个子元素为文本标签
                if (ElementUtils.isContainerElement(childElement.elementId)) {
                    printElement.receiptText = childElement.receiptText;
                    printElement.receiptImage = null;
                }
                // 第一个子元素为图片标签
                if ("img".equals(childElement.elementId)) {
                    printElement.receiptImage = childElement.receiptImage;
                    printElement.receiptText = null;
                }
                printElement.childElements = null;
            }
        }
        return printElement;
    }

}
