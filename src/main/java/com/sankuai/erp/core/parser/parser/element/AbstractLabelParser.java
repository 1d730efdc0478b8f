/*
 * Base for parsers that turn one DOM element into a PrintElement. parseLabel2 casts its input to
 * Element and calls parseElement. That method fills children, layout, text and image in that order
 * through overridable hooks, then stamps the tag name as elementId. Subclasses supply children,
 * text and image. The layout hook is shared: it reads x, y, width and pad, and turns the width
 * from characters into pixels, capped at the receipt width.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.parser.ReceiptConstants;
import com.sankuai.erp.core.utils.StringUtils2;

import java.util.List;

import org.w3c.dom.Element;

/**
 * 标签解析器
 * 抽象类
 */
public abstract class AbstractLabelParser implements LabelParser {

    /**
     * -1 is the value used when x or y is absent, so a missing coordinate can be told apart from
     * an explicit 0.
     */
    private static final int UNSET_X = -1;
    private static final int UNSET_Y = -1;

    static final String ALIGN_KEY = "align";
    static final String WIDTH_KEY = "width";
    static final String SIZE_KEY = "size";


    static final String PAD_KEY = "pad";
    /**
     * x坐标
     */
    static final String X_KEY = "x";
    /**
     * y坐标
     */
    static final String Y_KEY = "y";

    /**
     * Set once by the constructor; it serves both as the registry key and as the elementId of
     * every PrintElement this parser builds.
     */
    private String tagName;

    @Override
    public Object parseLabel2(Object params, PrintReceiptParams printReceiptParams) {
        // Any argument that is not a DOM Element fails here with a ClassCastException.
        return parseElement((Element) params, printReceiptParams);
    }

    public AbstractLabelParser(String tagName) {
        this.tagName = tagName;
    }

    /**
     * 标签解析
     *
     * @param element            标签元素
     * @param printReceiptParams 打印参数
     * @return 标签解析信息
     */
    public PrintElement parseElement(final Element element, PrintReceiptParams printReceiptParams) {
        // A null element is rejected before any hook runs, so subclasses can read attributes
        // without null checks.
        if (null == element) {
            throw new NullPointerException("parseLabel() -> element is null");
        }

        // 标签布局
        PrintElement printElement = new PrintElement();
        //设置子标签
        printElement.childElements = parseChildren(element, printReceiptParams);

        //设置元素坐标
        printElement.receiptLayout = parseLayout(element, printReceiptParams);

        //设置文字
        printElement.receiptText = parseText(element, printReceiptParams);

        //设置图片
        printElement.receiptImage = parseImage(element, printReceiptParams);

        //设置标签id
        printElement.elementId = getElementId();
        return printElement;
    }

    /**
     * Multiplies characters by the configured font A size and caps the result at the receipt
     * width. With font A size 12 and receipt width 384: width 10 gives 120, width 40 gives 480 and
     * falls back to 384, and width 0 gives 384 as well.
     */
    protected int toPixelWidth(final int charWidth, final PrintReceiptParams printReceiptParams) {
        final int pixelWidth = charWidth * printReceiptParams
                .getPrintReceiptConfig().getFontASize();

        final int receiptWidth = getReceiptWidth2(printReceiptParams);

        return receiptWidth > pixelWidth && pixelWidth != ReceiptConstants.DEFAULT_ZERO ? pixelWidth : receiptWidth;
    }

    /**
     * Layout is relative only when both coordinates are unset; giving either one makes the element
     * absolute.
     */
    protected LayoutType layoutTypeOf(int x, int y) {
        return (x == UNSET_X && y == UNSET_Y) ? LayoutType.RELATIVE : LayoutType.ABSOLUTE;
    }

    /**
     * 解析子标签
     *
     * @param element            元素
     * @param printReceiptParams 打印参数
     * @return 子元素信息
     */
    protected abstract List<PrintElement> parseChildren(Element element, PrintReceiptParams printReceiptParams);

    protected ReceiptLayout parseLayout(final Element element,
                                        final PrintReceiptParams params) {
        //设置元素坐标
        ReceiptLayout receiptLayout = new ReceiptLayout();
        // An absent attribute falls back to -1 here, which layoutTypeOf reads as unset.
        receiptLayout.x = StringUtils2.toInt(element.getAttribute(X_KEY), UNSET_X);
        receiptLayout.y = StringUtils2.toInt(element.getAttribute(Y_KEY), UNSET_Y);

        // 字符宽度转为像素宽度
        final int widthCharacter = StringUtils2.toInt(element.getAttribute(WIDTH_KEY), ReceiptConstants.DEFAULT_ZERO);
        final int widthPx = toPixelWidth(widthCharacter, params);

        // 赋值layout
        receiptLayout.userCustomWidth = widthPx;
        // An absent pad means 0.
        receiptLayout.pad = StringUtils2.toInt(element.getAttribute(PAD_KEY), ReceiptConstants.DEFAULT_ZERO);
        LayoutType layoutType = layoutTypeOf(receiptLayout.x, receiptLayout.y);
        if (layoutType == LayoutType.ABSOLUTE) {
            // For absolute layout, an unset or negative axis becomes 0: x absent with y="20" ends
            // up at (0, 20).
            receiptLayout.x = Math.max(receiptLayout.x, ReceiptConstants.DEFAULT_ZERO);
            receiptLayout.y = Math.max(receiptLayout.y, ReceiptConstants.DEFAULT_ZERO);
        }

        receiptLayout.layoutType = layoutType;
        return receiptLayout;
    }

    private int getReceiptWidth2(final PrintReceiptParams printReceiptParams) {
        return printReceiptParams.getPrintReceiptConfig().getReceiptWidth();
    }

    @Override
    public String getElementId() {
        return tagName;
    }

    /**
     * 解析标签文字,子类实现
     *
     * @param element            元素
     * @param printReceiptParams 打印参数
     * @return 文字信息
     */
    protected abstract ReceiptText parseText(Element element, PrintReceiptParams printReceiptParams);

    /**
     * 解析图片标签,子类实现
     *
     * @param element            元素
     * @param printReceiptParams 打印参数
     * @return 图片信息
     */
    protected abstract ReceiptImage parseImage(Element element, PrintReceiptParams printReceiptParams);

}
