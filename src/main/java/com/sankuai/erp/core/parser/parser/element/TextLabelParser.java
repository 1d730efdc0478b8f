/*
 * Base for text tags. parseText turns the font, typeface, scale, size, alignment, wrap, color and
 * border attributes into a ReceiptText with a PrintFont. It then normalizes the font in two steps,
 * applyFontScale followed by applyChineseSize. Layout width and height are counted in characters
 * and turned into pixels by multiplying with the configured font A size, with each row of height
 * counting as two font A units. Image and children are always null.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.FontDeformation;
import com.sankuai.erp.core.bean.FontType;
import com.sankuai.erp.core.bean.LineStyle;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.utils.PrintModeUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.XmlEscapeUtils;

import java.util.List;

import org.w3c.dom.Element;

/**
 * 文本标签解析器.
 * <p>
 * 包含文本标签的公共解析属性, 其他文本标签解析器可以通过继承可以实现复用.
 */
public abstract class TextLabelParser extends BaseLabelParser {
    /** 字体模式 */
    static final String FONT_ATTR = "font";
    /** 换行属性 */
    static final String BREAK_ATTR = "break";
    /** 不换行模式值 */
    static final String NOWRAP_ATTR = "nowrap";
    /**
     * 横向放大倍数, 与 fontY 一同使用.
     * 任一倍数大于 1 时按倍数伸缩, 不再使用 font 属性中的倍宽倍高设置.
     */
    static final String FONT_X_ATTR = "fontX";
    /** 纵向放大倍数, 与 fontX 一同使用 */
    static final String FONT_Y_ATTR = "fontY";
    /** 字型属性 */
    public static final String TYPEFACE_ATTR = "typeface";
    /** 边框宽度属性. */
    private static final String BORDER_WIDTH_ATTR = "border-width";
    /** 边框样式属性. */
    private static final String BORDER_STYLE_ATTR = "border-style";
    /** 默认的横向放大倍数. */
    private static final float DEFAULT_X_SCALE = 1;
    /** 默认的纵向放大倍数. */
    private static final float DEFAULT_Y_SCALE = 1;
    /** 最大放大倍数. */
    private static final int MAX_SCALE = 8;
    /** 最小放大倍数. */
    private static final int MIN_SCALE = 1;

    public TextLabelParser(String elementId) {
        super(elementId);
    }

    @Override
    protected ReceiptText parseText(Element element, PrintReceiptParams params) {
        final PrintReceiptConfig printReceiptConfig = params.getPrintReceiptConfig();
        final ReceiptText text = new ReceiptText();
        final PrintFont fontInfo = new PrintFont();
        final String font = element.getAttribute(FONT_ATTR);

        // Double width, double height and bold all come from the one font attribute.
        fontInfo.doubleWidth = PrintModeUtils.isWideMode(font);
        fontInfo.doubleHeight = PrintModeUtils.isHighMode(font);
        fontInfo.bold = PrintModeUtils.isBoldMode(font);


        fontInfo.typeface = element.getAttribute(TYPEFACE_ATTR);
        fontInfo.xFontScale = PrinterTextUtils.parseFloatOrDefault(
                element.getAttribute(FONT_X_ATTR), DEFAULT_X_SCALE);
        fontInfo.yFontScale = PrinterTextUtils.parseFloatOrDefault(
                element.getAttribute(FONT_Y_ATTR), DEFAULT_Y_SCALE);
        fontInfo.fontSize = PrinterTextUtils.parseIntOrDefault(
                element.getAttribute(SIZE_ATTR), 0);
        fontInfo.fontDeformation = FontDeformation.fromFont(font);

        // The content is the joined text of the element and all its descendants, converted to
        // plain text.
        text.content = XmlEscapeUtils.toPlainText(element.getTextContent());
        text.align = Align.fromAlign(element.getAttribute(ALIGN_ATTR));
        // Wrapping is turned off only when break is exactly nowrap.
        text.nowrap = PrinterTextUtils.equalsNullSafe(NOWRAP_ATTR, element.getAttribute(BREAK_ATTR));
        text.color = PrinterTextUtils.parseBooleanOrDefault(element.getAttribute(COLOR_ATTR), false);

        // The order matters: applyFontScale may reset fontSize to 0, and applyChineseSize then
        // fills any zero size with the configured Chinese size.
        applyFontScale(fontInfo, params.isBitmap(), printReceiptConfig);
        applyChineseSize(printReceiptConfig, fontInfo);
        text.printFont = fontInfo;
        text.borderWidth = PrinterTextUtils.parseIntOrDefault(element.getAttribute(BORDER_WIDTH_ATTR), 0);
        String borderStyleStr = element.getAttribute(BORDER_STYLE_ATTR);
        // An empty or missing border-style defaults to solid.
        text.borderStyle = PrinterTextUtils.isEmpty(borderStyleStr) ? LineStyle.SOLID : LineStyle.fromName(borderStyleStr);
        return text;
    }

    @Override
    protected int scaleWidth(Element labelElement, int width, PrintReceiptParams printReceiptParams) {
        // Width is a character count; for example, width=10 with a font A size of 12 gives 120
        // pixels.
        return printReceiptParams.getPrintReceiptConfig().getFontASize() * width;
    }

    @Override
    protected int scaleHeight(Element labelElement, int height, PrintReceiptParams printReceiptParams) {
        // Height counts rows of twice the font A size; for example, height=2 with a font A size of
        // 12 gives 48 pixels.
        return printReceiptParams.getPrintReceiptConfig().getFontASize() * height * 2;
    }

    /**
     * 应用字体伸缩
     *
     * @param fontInfo       字体信息
     * @param isBitmap       是否输出到位图
     * @param printReceiptConfig 打印机配置
     */
    private void applyFontScale(PrintFont fontInfo, boolean isBitmap, PrintReceiptConfig printReceiptConfig) {
        // A fontX or fontY above 1 wins over both size and the double-width and double-height
        // flags from font, and the scales are kept as given.
        if (fontInfo.xFontScale > DEFAULT_X_SCALE || fontInfo.yFontScale > DEFAULT_Y_SCALE) {
            fontInfo.fontType = FontType.SCALE;
            fontInfo.fontDeformation = resolveDeformation(fontInfo);
        } else {
            // With no size, the scales come from the font flags; for example, a wide but not tall
            // font gives x 2 and y 1.
            if (fontInfo.fontSize == 0) {
                // 使用 doubleWidth / doubleHeight
                fontInfo.xFontScale = fontInfo.doubleWidth ? 2f : 1f;
                fontInfo.yFontScale = fontInfo.doubleHeight ? 2f : 1f;
                fontInfo.fontType = FontType.DEFAULT;
            } else {
                // 根据字符大小确定字号
                if (isBitmap) {
                    // Bitmap output keeps the exact size, so both scales stay at 1.
                    fontInfo.xFontScale = 1f;
                    fontInfo.yFontScale = 1f;
                    fontInfo.fontType = FontType.SIZE;
                } else {
                    // 逆向计算得到字号大小
                    final int scale = Math.max(MIN_SCALE, Math.min(fontInfo.fontSize / printReceiptConfig.getChineseSize(), MAX_SCALE));
                    fontInfo.fontType = FontType.SCALE;
                    // Unless the Chinese size is exactly twice font A, the scale is capped at 2,
                    // so the 3 above becomes 2.
                    fontInfo.xFontScale = isDoubleFontSize(printReceiptConfig) ? scale : Math.min(scale, 2);
                    fontInfo.yFontScale = isDoubleFontSize(printReceiptConfig) ? scale : Math.min(scale, 2);
                    // Cleared so that the following applyChineseSize replaces it with the
                    // configured Chinese size.
                    fontInfo.fontSize = 0;
                }
                // Only emphasis survives as a deformation; when the font is not bold, the
                // deformation becomes null.
                fontInfo.fontDeformation = resolveDeformation(fontInfo);
            }
        }
    }

    /**
     * 中文字号是否为 Font A 字号的两倍
     *
     * @return boolean
     */
    private boolean isDoubleFontSize(PrintReceiptConfig printReceiptConfig) {
        // True for example with font A 12 and Chinese size 24.
        return printReceiptConfig.getFontASize() * 2 == printReceiptConfig.getChineseSize();
    }

    /**
     * 是否粗体
     *
     * @param fontInfo fontInfo
     * @return 需要粗体时为 EMPHASIZED, 否则为 null
     */
    private FontDeformation resolveDeformation(PrintFont fontInfo) {
        return PrintModeUtils.isBoldMode(fontInfo.fontDeformation.getFont()) ? FontDeformation.EMPHASIZED : null;
    }

    /**
     * 应用中文字号大小
     *
     * @param printReceiptConfig 打印机配置信息
     * @param fontInfo       字体信息
     */
    private void applyChineseSize(PrintReceiptConfig printReceiptConfig, PrintFont fontInfo) {
        // 没有设置字号时, 使用配置的中文字号大小
        fontInfo.fontSize = hasFontSize(fontInfo) ? fontInfo.fontSize : printReceiptConfig.getChineseSize();
    }

    /**
     * 是否存在字号
     *
     * @param fontInfo fontInfo
     * @return 是否存在字号
     */
    private boolean hasFontSize(PrintFont fontInfo) {
        return fontInfo.fontSize != 0;
    }

    @Override
    protected ReceiptImage parseImage(Element element, PrintReceiptParams printReceiptParams) {
        return null;
    }

    @Override
    protected List<PrintElement> parseChildElements(Element element, PrintReceiptParams printReceiptParams) {
        return null;
    }
}
