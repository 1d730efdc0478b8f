/*
 * Parses a table row. The registered td parser builds each cell, and the cells are then placed
 * left to right. Each cell's x offset is the sum of the pixel widths of the cells before it, and
 * the row's color flag is applied to every cell.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.utils.PrinterTextUtils;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Table 中 tr 标签解析器.
 */
public class TrLabelParser extends ContainerLabelParser {
    public TrLabelParser() {
        super("tr");
        registerLabelParser(new TdLabelParser());
    }

    @Override
    protected List<PrintElement> parseChildElements(Element element, PrintReceiptParams printReceiptParams) {
        List<PrintElement> tdChildrenElements = super.parseChildElements(element, printReceiptParams);

        // 依次排列各 td 的横向偏移, 并应用 tr 的背景色设置
        boolean hasBackGound = PrinterTextUtils.parseBooleanOrDefault(element.getAttribute(COLOR_ATTR), false);
        // For example, cells 120 and 60 pixels wide get offsets 0 and 120; null cells and cells
        // without a layout take no space and get no color.
        int curX = 0;
        for (PrintElement printElement : tdChildrenElements) {
            if (printElement == null) {
                continue;
            }
            ReceiptLayout layout = printElement.receiptLayout;
            if (layout == null) {
                continue;
            }
            layout.xOffset = curX;
            curX += layout.widthPx;
            printElement.setColor(hasBackGound);
        }
        return tdChildrenElements;
    }
}
