/*
 * Builds default receipt text elements and fonts, and classifies element ids by exact name. Every
 * built element gets the "text" id, left alignment, a RELATIVE layout and a size-24 font whose
 * scale and deformation come from createPrintFont. createCalculateElement also turns on line feed
 * with a fixed height. The scale helpers multiply by a factor but treat a zero factor as no
 * scaling.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.FontDeformation;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;

public class ReceiptElementFactory {

    /**
     * Matching is exact and case-sensitive, so "IMG" or a null id returns false.
     */
    public static boolean isImageElement(String elementId) {
        return StringUtils2.isEqualNullSafe(elementId, "img")
                || StringUtils2.isEqualNullSafe(elementId, "qr")
                || StringUtils2.isEqualNullSafe(elementId, "barcode")
                || StringUtils2.isEqualNullSafe(elementId, "logo");
    }

    public static boolean isBlockElement(String elementId) {
        return StringUtils2.isEqualNullSafe(elementId, "div")
                || StringUtils2.isEqualNullSafe(elementId, "text")
                || StringUtils2.isEqualNullSafe(elementId, "span");
    }

    public static PrintElement createTextElement(String text) {
        return createPrintElement(text, false, false);
    }

    /**
     * Unlike createPrintElement, the content is empty rather than given, and the layout feeds a
     * line with a fixed height of 24, the same as the default font size.
     */
    public static CalculateElement createCalculateElement() {
        CalculateElement calculateElement=new CalculateElement();
        ReceiptText receiptText = new ReceiptText();
        receiptText.content = "";
        receiptText.align = Align.LEFT;
        receiptText.printFont = createPrintFont(false, false);

        ReceiptLayout layout = new ReceiptLayout();
        layout.layoutType = LayoutType.RELATIVE;
        layout.feedLine = true;
        layout.height=24;

        calculateElement.receiptText=receiptText;
        calculateElement.receiptLayout=layout;
        calculateElement.elementId="text";
        return calculateElement;
    }

    public static PrintElement createPrintElement(String text, boolean doubleWidth, boolean doubleHeight) {
        PrintElement element = new PrintElement();

        ReceiptText receiptText = new ReceiptText();
        receiptText.content = text;
        receiptText.align = Align.LEFT;
        receiptText.printFont = createPrintFont(doubleWidth, doubleHeight);

        ReceiptLayout layout = new ReceiptLayout();
        layout.layoutType = LayoutType.RELATIVE;

        element.receiptText = receiptText;
        element.receiptLayout = layout;
        element.elementId = "text";

        return element;
    }

    /**
     * Each flag sets a 2.0 scale on its own axis and selects one of four deformations: both flags
     * give DWDH, only height gives DH, only width gives DW, and neither gives DEFAULT. For
     * example, (true, false) gives xFontScale 2.0, yFontScale 1.0 and DW.
     */
    private static PrintFont createPrintFont(boolean doubleWidth, boolean doubleHeight) {
        PrintFont font = new PrintFont();

        font.fontSize = 24;
        font.yFontScale = doubleHeight ? 2.0f : 1.0f;
        font.xFontScale = doubleWidth ? 2.0f : 1.0f;
        font.doubleHeight = doubleHeight;
        font.doubleWidth = doubleWidth;

        if (doubleHeight && doubleWidth) {
            font.fontDeformation = FontDeformation.DWDH;
        } else if (doubleHeight) {
            font.fontDeformation = FontDeformation.DH;
        } else if (doubleWidth) {
            font.fontDeformation = FontDeformation.DW;
        } else {
            font.fontDeformation = FontDeformation.DEFAULT;
        }
        return font;
    }

    public static PrintFont createDefaultPrintFont() {
        return createPrintFont(false, false);
    }

    /**
     * A zero scale means no scaling, so scaleFloat(10f, 0) returns 10 rather than 0.
     */
    public static float scaleFloat(float target, float scale) {
        if (scale == 0) {
            return target;
        }
        return target * scale;
    }

    public static int scaleInt(int target, float scale) {
        if (scale == 0) {
            return target;
        }
        // The cast truncates toward zero, so scaleInt(5, 1.5f) gives 7 and scaleInt(-5, 1.5f)
        // gives -7.
        return (int) (target * scale);
    }

}
