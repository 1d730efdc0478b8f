/*
 * Shared base for tag parsers that build one PrintElement from a DOM element. parseElement fills
 * the element in a fixed order: children, layout, text, image, then element ID. Subclasses supply
 * children, text and image, while parseLayout here builds the layout. parseLayout reads the x, y
 * and size attributes and lets subclasses turn logical width and height into pixels through the
 * scaleWidth and scaleHeight hooks, which by default return the value unchanged.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.BeyondPrintType;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.utils.PrinterTextUtils;

import java.util.List;

import org.w3c.dom.Element;

/**
 * 基础标签解析器.
 * <p>
 * 包含布局解析的公共实现, 其他标签解析器可以通过继承实现复用.
 */
public abstract class BaseLabelParser implements LabelParser<PrintElement, Element> {
    /** 未设定 X 坐标 */
    private static final int UNSET_X = -1;
    /** 未设定 Y 坐标 */
    private static final int UNSET_Y =- 1;
    /** 默认宽度 / 高度 */
    private static final int DEFAULT_DIMENSION = 0;
    /**
     * The attribute name constants below are package-visible so subclasses in this package read
     * the same names.
     */
    static final String ALIGN_ATTR = "align";
    /** 宽度属性 */
    static final String WIDTH_ATTR = "width";
    /** 高度属性 */
    static final String HEIGHT_ATTR = "height";
    /** 大小属性 */
    static final String SIZE_ATTR = "size";
    static final String PADDING_ATTR = "padding";
    static final String COLOR_ATTR = "color";
    static final String BEYOND_PRINT_ATTR = "beyond-print";
    static final String WIDTH_PX_ATTR = "width-px";
    static final String HEIGHT_PX_ATTR = "height-px";
    /** X 轴坐标 */
    static final String X_ATTR = "x";
    /** Y 轴坐标 */
    static final String Y_ATTR = "y";

    /** 标签元素的ID */
    private final String elementId;

    public BaseLabelParser(String elementId) {
        this.elementId = elementId;
    }

    @Override
    public PrintElement parseLabel2(Element element, PrintReceiptParams printReceiptParams) {
        // Delegates so that subclasses overriding parseElement, such as the td parser, are also
        // used when reached through the LabelParser interface.
        return parseElement(element, printReceiptParams);
    }

    public PrintElement parseElement(Element element, PrintReceiptParams params) {
        if (element == null) {
            // A null element fails at once; missing attributes are handled by the defaults in
            // parseLayout.
            throw new NullPointerException("parseLabel() -> element is null");
        }

        final PrintElement printElement = new PrintElement();
        printElement.childElements = parseChildElements(element, params);
        printElement.receiptLayout = parseLayout(element, params);
        printElement.receiptText = parseText(element, params);
        printElement.receiptImage = parseImage(element, params);
        printElement.elementId = getElementId();
        return printElement;
    }

    /**
     * 如果 X 和 Y 坐标都未设定, 则为相对定位.
     */
    protected LayoutType resolveLayoutType(int x, int y) {
        // Both coordinates must equal -1 for relative layout, so an explicit x="-1" also counts as
        // unset. Setting only x, for example x=10 with y at -1, gives absolute layout, and y is
        // later raised to 0.
        return (x == UNSET_X && y == UNSET_Y) ? LayoutType.RELATIVE : LayoutType.ABSOLUTE;
    }

    /**
     * 缩放宽度, 默认不做任何缩放.
     */
    protected int scaleWidth(Element labelElement, int width, PrintReceiptParams printReceiptParams) {
        return width;
    }

    /**
     * 缩放高度, 默认不做任何缩放.
     */
    protected int scaleHeight(Element labelElement, int height, PrintReceiptParams printReceiptParams) {
        return height;
    }

    /**
     * 解析标签布局
     *
     * @param element 标签元素
     * @return 标签布局
     */
    protected ReceiptLayout parseLayout(Element element, PrintReceiptParams printReceiptParams) {
        // The fallback -1 marks a coordinate as unset for resolveLayoutType.
        int x = PrinterTextUtils.parseIntOrDefault(element.getAttribute(X_ATTR), UNSET_X);
        int y = PrinterTextUtils.parseIntOrDefault(element.getAttribute(Y_ATTR), UNSET_Y);

        int width = PrinterTextUtils.parseIntOrDefault(element.getAttribute(WIDTH_ATTR), DEFAULT_DIMENSION);
        int height = PrinterTextUtils.parseIntOrDefault(element.getAttribute(HEIGHT_ATTR), DEFAULT_DIMENSION);
        int widthPx = PrinterTextUtils.parseIntOrDefault(element.getAttribute(WIDTH_PX_ATTR), DEFAULT_DIMENSION);
        int heightPx = PrinterTextUtils.parseIntOrDefault(element.getAttribute(HEIGHT_PX_ATTR), DEFAULT_DIMENSION);

        // An explicit width-px wins. Only a width-px of 0, whether missing or given, is computed
        // from width through the hook. For example, a text tag with width=10 and a font A size of
        // 12 gets widthPx 120 through TextLabelParser.scaleWidth.
        if (widthPx == DEFAULT_DIMENSION) {
            widthPx = scaleWidth(element, width, printReceiptParams);
        }
        if (heightPx == DEFAULT_DIMENSION) {
            heightPx = scaleHeight(element, height, printReceiptParams);
        }

        final LayoutType layoutType = resolveLayoutType(x, y);
        final ReceiptLayout receiptLayout;
        // In absolute layout any negative coordinate, such as a y left at -1 when only x was set,
        // becomes 0; relative layout keeps the -1 markers.
        if (layoutType == LayoutType.ABSOLUTE) {
            x = Math.max(x, 0);
            y = Math.max(y, 0);
            receiptLayout = new ReceiptLayout(x, y, width, height, widthPx, heightPx);
        } else {
            receiptLayout = new ReceiptLayout(x, y, width, height, widthPx, heightPx);
        }


        final String beyondPrint = element.getAttribute(BEYOND_PRINT_ATTR);
        // A missing or empty beyond-print leaves the field null rather than a default type.
        receiptLayout.beyondPrint = PrinterTextUtils.isEmpty(beyondPrint)
                ? null : BeyondPrintType.formType(beyondPrint);
        receiptLayout.layoutType = layoutType;
        return receiptLayout;
    }

    @Override
    public String getElementId() {
        return elementId;
    }

    /**
     * 解析标签文本内容
     *
     * @param element 标签元素
     * @return 文本内容
     */
    protected abstract ReceiptText parseText(Element element, PrintReceiptParams printReceiptParams);

    /**
     * 解析标签图像内容
     *
     * @param element 标签元素
     * @return 图像内容
     */
    protected abstract ReceiptImage parseImage(Element element, PrintReceiptParams printReceiptParams);

    /**
     * 解析标签子元素内容
     *
     * @param element 标签元素
     * @return 子元素内容
     */
    protected abstract List<PrintElement> parseChildElements(Element element, PrintReceiptParams printReceiptParams);
}
