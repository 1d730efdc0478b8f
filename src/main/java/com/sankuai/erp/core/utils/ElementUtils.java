/*
 * Creates and inspects the layout elements used for receipt printing. It classifies element ids as
 * containers or graphics, builds left-aligned relative-layout text elements whose font always
 * comes from buildPrintFont, and offers scale helpers and a colour check. Both factories produce
 * an element with id "text", a fresh ReceiptText and ReceiptLayout.defaultLayout(). They differ
 * only in font flags and, for CalculateElement, in extra layout fields.
 */
package com.sankuai.erp.core.utils;

import static com.sankuai.erp.core.utils.PrinterTextUtils.equalsNullSafe;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.FontDeformation;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;

/**
 * 排版元素相关工具<br>
 *
 */

public class ElementUtils {

    /**
     * 是否是图片/文字的容器元素
     */
    public static boolean isContainerElement(String elementId) {
        // Matching is exact and case-sensitive, and a null id matches none of the names.
        return equalsNullSafe(elementId, "div") ||
                equalsNullSafe(elementId, "text") ||
                equalsNullSafe(elementId, "span");
    }

    /**
     * 是否是图形元素
     */
    public static boolean isGraphicElement(String elementId) {
        return equalsNullSafe(elementId, "img")
                || equalsNullSafe(elementId, "qr")
                || equalsNullSafe(elementId, "barcode")
                || equalsNullSafe(elementId, "logo")
                || equalsNullSafe(elementId, "rect");
    }

    /**
     * 生成不放大的普通纯文本元素
     */
    public static PrintElement createTextElement(String text, int fontSize) {
        return createStyledTextElement(text, false, false, fontSize);
    }

    /**
     * Builds a blank measuring element: empty content, a normal-size font, a line feed after it
     * and a preset content height. By contrast, createStyledTextElement changes only the layout
     * type from the defaults.
     */
    public static CalculateElement createCalculateElement(int fontSize) {
        CalculateElement calculateElement = new CalculateElement();
        ReceiptText receiptText = new ReceiptText();
        receiptText.content = "";
        receiptText.align = Align.LEFT;
        receiptText.printFont = buildPrintFont(false, false, fontSize);

        ReceiptLayout receiptLayout = ReceiptLayout.defaultLayout();
        receiptLayout.layoutType = LayoutType.RELATIVE;
        receiptLayout.feedLine = true;
        receiptLayout.measuredContentHeight = 24;// Default Block Height

        calculateElement.receiptText = receiptText;
        calculateElement.receiptLayout = receiptLayout;
        calculateElement.elementId = "text";
        return calculateElement;
    }

    /**
     * 创建普通纯文本元素
     *
     * @param text         内容
     * @param doubleWidth  宽度放大
     * @param doubleHeight 高度放大
     * @param fontSize     字体大小
     * @return element
     */
    public static PrintElement createStyledTextElement(String text, boolean doubleWidth, boolean doubleHeight, int fontSize) {
        PrintElement element = new PrintElement();

        ReceiptText receiptText = new ReceiptText();
        receiptText.content = text;
        receiptText.align = Align.LEFT;
        receiptText.printFont = buildPrintFont(doubleWidth, doubleHeight, fontSize);

        ReceiptLayout receiptLayout = ReceiptLayout.defaultLayout();
        receiptLayout.layoutType = LayoutType.RELATIVE;

        element.receiptText = receiptText;
        element.receiptLayout = receiptLayout;
        element.elementId = "text";
        return element;
    }

    /**
     * Sets scale and flags together so they always agree. doubleWidth true with doubleHeight false
     * gives xFontScale 2, yFontScale 1 and deformation DW, and both true give 2, 2 and DWDH.
     */
    private static PrintFont buildPrintFont(boolean doubleWidth, boolean doubleHeight, int fontSize) {
        PrintFont printFont = new PrintFont();
        printFont.fontSize = fontSize;
        printFont.yFontScale = doubleHeight ? 2f : 1f;
        printFont.xFontScale = doubleWidth ? 2f : 1f;
        printFont.doubleHeight = doubleHeight;
        printFont.doubleWidth = doubleWidth;
        if (doubleHeight && doubleWidth) {
            printFont.fontDeformation = FontDeformation.DWDH;
        } else if (doubleHeight) {
            printFont.fontDeformation = FontDeformation.DH;
        } else if (doubleWidth) {
            printFont.fontDeformation = FontDeformation.DW;
        } else {
            printFont.fontDeformation = FontDeformation.DEFAULT;
        }
        return printFont;
    }

    public static PrintFont createDefaultFont(int fontSize) {
        return buildPrintFont(false, false, fontSize);
    }

    /**
     * A scale of 0 means unscaled rather than zero. Otherwise the product is truncated toward
     * zero, e.g. scaleInt(5, 1.5f) gives 7 where scaleIntCeil gives 8.
     */
    public static int scaleInt(int num, float scale) {
        return scale != 0 ? (int) (num * scale) : num;
    }

    public static int scaleIntCeil(int num, float scale) {
        return scale != 0 ? (int) Math.ceil(num * scale) : num;
    }

    public static float scaleFloat(float num, float scale) {
        return scale != 0 ? num * scale : num;
    }

    /**
     * For a "tr" row, only the first child's text colour flag decides, and a row with no children
     * or a first child without text counts as uncoloured. Any other element is coloured if its
     * text or its image is. rootElement must be non-null.
     */
    public static boolean hasColor(CalculateElement rootElement) {
        boolean hasColor = false;
        if (equalsNullSafe(rootElement.elementId, "tr")) {
            hasColor = rootElement.childElements != null && rootElement.childElements.size() > 0
                    && rootElement.childElements.get(0).receiptText != null
                    && rootElement.childElements.get(0).receiptText.color;
        } else {
            boolean textColor = rootElement.receiptText != null && rootElement.receiptText.color;
            boolean imageColor = rootElement.receiptImage != null && rootElement.receiptImage.color;
            hasColor = textColor || imageColor;
        }
        return hasColor;
    }
}
