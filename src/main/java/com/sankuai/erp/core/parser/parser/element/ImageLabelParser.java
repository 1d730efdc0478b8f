/*
 * Base for image-like tags. parseImage reads the size, alignment, gray mode, threshold, margin and
 * color attributes into a ReceiptImage, while text and children stay null. The width comes from
 * parseWidth, which prefers width-px over width. The same method also backs scaleWidth, so the
 * layout's pixel width and the image width agree. Subclasses change the fallback size through
 * defaultWidth and defaultHeight.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.GrayType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.utils.PrinterTextUtils;

import java.util.List;

import org.w3c.dom.Element;

/**
 * 图片标签解析器.
 * <p>
 * 包含图片标签的公共解析属性, 其他图片标签解析器可以通过继承可以实现复用.
 */
public abstract class ImageLabelParser extends BaseLabelParser {
    /** 条码边距属性值 */
    protected static final String CODE_MARGIN_ATTR = "code-margin";
    /** 灰度处理属性值 */
    public static final String GRAY_ATTR = "gray";
    /** 阈值属性值 */
    public static final String THRESHOLD_ATTR = "threshold";
    /** 默认阈值 */
    public static final int DEFAULT_THRESHOLD = 128;

    /** 边距属性值 */
    private static final String MARGIN_PX_ATTR = "margin-px";
    /** 默认尺寸. */
    private static final int DEFAULT_SIZE = 0;
    /** 默认边距. */
    private static final int DEFAULT_MARGIN_PX = 0;
    /** 默认的偏移量. */
    private static final int DEFAULT_OFFSET = 0;

    public ImageLabelParser(String elementId) {
        super(elementId);
    }

    @Override
    protected ReceiptImage parseImage(Element element, PrintReceiptParams params) {
        final ReceiptImage receiptImage = new ReceiptImage();

        receiptImage.imageWidth = parseWidth(element);
        // Height is read from the height attribute only, unlike width, which also checks width-px.
        receiptImage.imageHeight = PrinterTextUtils.parseIntOrDefault(element.getAttribute(HEIGHT_ATTR), defaultHeight());

        final String align = element.getAttribute(ALIGN_ATTR);
        // A missing align defaults to centered before Align.fromAlign is called.
        receiptImage.align = Align.fromAlign(PrinterTextUtils.isEmpty(align) ? Align.CENTER.getAlign() : align);

        receiptImage.grayType = GrayType.fromType(element.getAttribute(GRAY_ATTR), GrayType.WEIGHT_AVE_GRAY);
        // The threshold falls back to 128 when the attribute is absent.
        receiptImage.threshold = PrinterTextUtils.parseIntOrDefault(element.getAttribute(THRESHOLD_ATTR), DEFAULT_THRESHOLD);
        receiptImage.margin = PrinterTextUtils.parseIntOrDefault(element.getAttribute(MARGIN_PX_ATTR), DEFAULT_MARGIN_PX);

        /* 背景色 */
        receiptImage.color = PrinterTextUtils.parseBooleanOrDefault(element.getAttribute(COLOR_ATTR), false);

        return receiptImage;
    }

    @Override
    protected int scaleWidth(Element labelElement, int width, PrintReceiptParams params) {
        // Ignores the width passed in and rereads the element, so the layout's widthPx matches
        // imageWidth.
        return parseWidth(labelElement);
    }

    /**
     * 解析图片标签的 width-px 属性或 width 属性
     *
     * @param labelElement labelElement
     * @return 图片宽度
     */
    private int parseWidth(Element labelElement) {
        int widthPx = PrinterTextUtils.parseIntOrDefault(labelElement.getAttribute(WIDTH_PX_ATTR), defaultWidth());
        // A width-px equal to the default, whether missing or set to that value, falls through to
        // width. For example, width-px absent and width=200 gives 200, and both absent gives
        // defaultWidth().
        if (widthPx == defaultWidth()) {
            widthPx = PrinterTextUtils.parseIntOrDefault(labelElement.getAttribute(WIDTH_ATTR), defaultWidth());
        }

        return widthPx;
    }

    @Override
    protected ReceiptText parseText(Element element, PrintReceiptParams printReceiptParams) {
        return null;
    }

    protected int defaultWidth() {
        return DEFAULT_SIZE;
    }

    protected int defaultHeight() {
        return DEFAULT_SIZE;
    }

    @Override
    protected List<PrintElement> parseChildElements(Element element, PrintReceiptParams printReceiptParams) {
        return null;
    }
}
