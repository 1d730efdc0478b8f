/*
 * Parses flex-item tags as text items whose layout also carries start and end margins. Text
 * parsing and the character-to-pixel sizing come from the text base; only parseLayout is extended
 * here.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.utils.PrinterTextUtils;

import org.w3c.dom.Element;

/**
 * flex-item 标签解析器.
 */
public class FlexItemLabelParser extends TextLabelParser {
    /** 左外边距的设置名. */
    private static final String MARGIN_START_ATTR = "margin-start";
    /** 右外边距的设置名. */
    private static final String MARGIN_END_ATTR = "margin-end";

    public FlexItemLabelParser() {
        super("flex-item");
    }

    // 复用默认标签解析逻辑, 增加解析 margin-start margin-end 边距参数
    @Override
    protected ReceiptLayout parseLayout(Element element, PrintReceiptParams printReceiptParams) {
        final ReceiptLayout layout = super.parseLayout(element, printReceiptParams);
        final PrintReceiptConfig printReceiptConfig = printReceiptParams.getPrintReceiptConfig();
        ReceiptLayout realReceiptLayout = layout;
        if (layout == null) {
            realReceiptLayout = ReceiptLayout.defaultLayout();
        }

        int start = PrinterTextUtils.parseIntOrDefault(element.getAttribute(MARGIN_START_ATTR), 0);
        // Margins are counted in characters and converted with the font A size; for example,
        // margin-start=2 with font A 12 gives 24 pixels, and absent margins give 0.
        realReceiptLayout.marginStart = start * printReceiptConfig.getFontASize();

        int end = PrinterTextUtils.parseIntOrDefault(element.getAttribute(MARGIN_END_ATTR), 0);
        realReceiptLayout.marginEnd = end * printReceiptConfig.getFontASize();
        return realReceiptLayout;
    }
}
