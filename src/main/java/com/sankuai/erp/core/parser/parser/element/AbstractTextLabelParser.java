/*
 * Base for text tags. It builds a ReceiptText whose PrintFont comes from the font, fontX, fontY
 * and size attributes, plus the content, align and break attributes. The font mode is then
 * resolved in a fixed order: explicit scale first, then size, then the default width and height
 * markers from the font string. After that, fontSize is filled from the config if it is still
 * unset. Text tags return no image and no children.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.FontDeformation;
import com.sankuai.erp.core.bean.FontType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.parser.ReceiptConstants;
import com.sankuai.erp.core.utils.PrintSpecUtils;
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.erp.core.utils.XmlEscapeUtils;

import java.util.List;

import org.w3c.dom.Element;

/**
 * 文本标签解析器
 * 抽象类
 */
public abstract class AbstractTextLabelParser extends AbstractLabelParser {

    static final String FONT_KEY = "font";
    static final String BREAK_KEY = "break";
    static final String NOWRAP_KEY = "nowrap";
    static final String FONT_X_KEY = "fontX";
    static final String FONT_Y_KEY = "fontY";

    /**
     * A scale of 1 is neutral; only values strictly above it count as a requested scale.
     */
    private static final float DEFAULT_X_SCALE = 1f;
    private static final float DEFAULT_Y_SCALE = 1f;
    /**
     * Upper limit for size-driven scaling when the output is not a bitmap.
     */
    private static final int MAX_FONT_SIZE = 8;

    public AbstractTextLabelParser(String tagName) {
        super(tagName);
    }



    @Override
    protected ReceiptText parseText(Element element, PrintReceiptParams params) {
        final PrintReceiptConfig printReceiptConfig = params.getPrintReceiptConfig();
        //设置文字内容
        final ReceiptText receiptText = new ReceiptText();
        //设置字体
        final PrintFont printFont = new PrintFont();
        final String font = element.getAttribute(FONT_KEY);
        // The double-width, double-height and bold flags all come from markers in the single font
        // attribute string.
        printFont.doubleWidth = PrintSpecUtils.hasWidthMarker(font);
        printFont.doubleHeight = PrintSpecUtils.hasHeightMarker(font);
        printFont.bold = PrintSpecUtils.hasBoldMarker(font);

        // 横纵向字体缩放比例
        printFont.xFontScale = StringUtils2.toFloat(element.getAttribute(FONT_X_KEY), DEFAULT_X_SCALE);
        printFont.yFontScale = StringUtils2.toFloat(element.getAttribute(FONT_Y_KEY), DEFAULT_Y_SCALE);
        // 0 here means no size was given, which hasFontSize relies on.
        printFont.fontSize = StringUtils2.toInt(element.getAttribute(SIZE_KEY), ReceiptConstants.DEFAULT_ZERO);

        //设置当前的字体格式
        printFont.fontDeformation = FontDeformation.fromFont(font);
        //设置文字
        receiptText.content = XmlEscapeUtils.toPlainText(element.getTextContent());
        //设置对齐
        receiptText.align = Align.fromAlign(element.getAttribute("align"));
        //break="nowrap"
        receiptText.nowrap = StringUtils2.isEqualNullSafe(NOWRAP_KEY, element.getAttribute(BREAK_KEY));

        // 注意此处的顺序不能打乱
        // 1.字体缩放比例：如果有字体缩放属性，则强制使用scale
        // 2.font composite mode: 如果有字体大小设置，则默认采用size, 最大字体限制为8，否则选择降级
        // 3.font mode: 默认使用font模式
        applyFontScale(printFont, params.isBitmap());
        // This must run after applyFontScale: it replaces a 0 fontSize with the config value, and
        // if it ran first, size mode would be picked for every element whose config size is
        // nonzero.
        applyFontSize(printReceiptConfig, printFont);
        receiptText.printFont = printFont;
        return receiptText;
    }

    /**
     * 应用字体缩放
     *
     * @param printFont 字体
     * @param isBitmap  是否位图打印
     */
    private void applyFontScale(final PrintFont printFont,
                                final boolean isBitmap) {
        // 1.字体缩放比例：如果有字体缩放属性，则强制使用scale
        if (validateScale(printFont)) {
            // Scale wins over everything else: fontX="2" gives SCALE even when size is set, and
            // the font-string deformation is dropped.
            printFont.fontType = FontType.SCALE;
            printFont.fontDeformation = null;
            return;
        }

        // 2.如果有字体大小设置，则默认采用size
        if (!hasFontSize(printFont)) {
            // 3.都不用：默认使用font模式
            printFont.xFontScale = printFont.doubleWidth ? 2f : 1f;
            // In default mode the parsed scales are overwritten by the markers, so a fontX such as
            // "0.5" is discarded and doubleWidth gives an x scale of 2.
            printFont.yFontScale = printFont.doubleHeight ? 2f : 1f;
            printFont.fontType = FontType.DEFAULT;
            return;
        }

        // 限制字体大小
        int fontSize = printFont.fontSize;
        if (isBitmap) {
            // In bitmap printing the size collapses to 1 whatever the attribute says; otherwise,
            // for example, size 12 is capped to 8 and size 3 is kept.
            fontSize = 1;
        } else if (printFont.fontSize > MAX_FONT_SIZE && !isBitmap) {
            fontSize = MAX_FONT_SIZE;
        }

        // Both scales take the capped value, but printFont.fontSize keeps the original attribute
        // value, so size 12 leaves fontSize 12 with scales of 8.
        printFont.yFontScale = printFont.xFontScale = fontSize;
        printFont.fontType = FontType.SIZE;
        printFont.fontDeformation = null;
    }

    /**
     * 应用字体大小
     *
     * @param printFont         字体
     * @param printReceiptConfig 配置
     */
    private void applyFontSize(final PrintReceiptConfig printReceiptConfig, final PrintFont printFont) {

        // 未设置字体大小时使用配置中的字体大小
        printFont.fontSize = hasFontSize(printFont) ?
                printFont.fontSize : printReceiptConfig.getFontSize();
    }

    /**
     * 判断是否存在缩放比例
     *
     * @param printFont 字体
     * @return 是/否
     */
    private boolean validateScale(final PrintFont printFont) {
        // Either axis above 1 is enough to switch to scale mode.
        return printFont.xFontScale > DEFAULT_X_SCALE || printFont.yFontScale > DEFAULT_Y_SCALE;
    }

    /**
     * 判断是否存在fontSize
     *
     * @param printFont: 字体
     * @return 是/否
     */
    private boolean hasFontSize(final PrintFont printFont) {
        // Any nonzero value counts as a size, whether it came from the attribute or, later, from
        // the config.
        return printFont.fontSize != 0;
    }

    @Override
    protected ReceiptImage parseImage(final Element element, PrintReceiptParams params) {
        // Text tags carry no image.
        return null;
    }

    @Override
    protected List<PrintElement> parseChildren(final Element element, PrintReceiptParams params) {
        // Text tags have no child elements.
        return null;
    }
}
