/*
 * Splits a string into positioned TextBlocks at CJK punctuation whose measured width is narrower
 * than its source width. The head and tail forbidden sets decide which side of the break each mark
 * stays on: closing marks end the current block, and opening marks start a new one. Each block
 * position is absX plus the summed measured widths of the earlier characters.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintMeasurementData;
import com.sankuai.erp.core.bean.TextBlock;
import com.sankuai.erp.core.parser.calculate.Measurer;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public class TextWrapUtil {
    /**
     * 汉字宽度的参考字符 ( 一 )
     */
    public static final String WIDTH_REFERENCE_CHAR = "一";
    /**
     * Used with matches(), so the whole string must match. Since '.' does not match line
     * terminators, text containing a newline returns false even when it has punctuation.
     */
    private static final String PUNCTUATION_REGEX = ".*[。？！，、；：）》」』〉〕】（《「【『〈〔\uFE5D\uFE5E\u201C\u201D]+.*";
    private static final HashSet<Character> HEAD_FORBIDDEN_CHARS = new HashSet<>();
    private static final HashSet<Character> TAIL_FORBIDDEN_CHARS = new HashSet<>();
    private static final Character OPEN_QUOTE = '\u201C';
    private static final Character CLOSE_QUOTE = '\u201D';
    private static final Pattern PUNCTUATION_PATTERN = Pattern.compile(PUNCTUATION_REGEX);

    /**
     * 禁则法
     * 首字：。？！，、；：）》」』〉〕】
     * 结尾: （《「【『〈〔
     */
    static {
        Character[] headChars = new Character[] {'。', '？', '！', '，', '、', '；', '：', '）', '》', '」', '】', '』', '〉', '〕',
            '\uFE5E'};
        Character[] tailChars = new Character[] {'（', '《', '「', '【', '『', '〈', '〔', '\uFE5D'};
        Collections.addAll(HEAD_FORBIDDEN_CHARS, headChars);
        Collections.addAll(TAIL_FORBIDDEN_CHARS, tailChars);
    }

    public static boolean containsPunctuation(String text) {
        return PUNCTUATION_PATTERN.matcher(text).matches();
    }

    /**
     * @param value 像素大小
     * @param wZ    比较大小，这里是汉字的宽
     */
    public static boolean isNotWiderThan(int value, int wZ) {
        return value <= wZ;
    }

    public static boolean isClosingPunctuation(Character c, int value, int wZ) {
        // The head and tail sets share no character and the quotes differ, so no character is both
        // closing and opening.
        return CLOSE_QUOTE.equals(c) || !HEAD_FORBIDDEN_CHARS.isEmpty() && HEAD_FORBIDDEN_CHARS.contains(c);
    }

    public static boolean isOpeningPunctuation(Character c, int value, int wZ) {
        return OPEN_QUOTE.equals(c) || !TAIL_FORBIDDEN_CHARS.isEmpty() && TAIL_FORBIDDEN_CHARS.contains(c);
    }

    public static boolean isPunctuation(Character c, int value, int wZ) {
        return isClosingPunctuation(c, value, wZ) || isOpeningPunctuation(c, value, wZ);
    }

    public static List<TextBlock> splitTextByWidth(String text, int absX, Measurer measurer, PrintFont printFont) {
        List<TextBlock> result = new LinkedList<>();

        int sumWidth = 0;
        int markX = 0;
        StringBuilder textBuffer = new StringBuilder();
        int referenceWidth = measurer.measure(WIDTH_REFERENCE_CHAR, printFont).width;
        for (int i = 0; i < text.length(); i++) {
            char charValue = text.charAt(i);
            PrintMeasurementData printData = measurer.measure(String.valueOf(charValue), printFont);
            int width = printData.width;
            int charWidth = printData.sourceWidth;
            // Ordinary characters, and punctuation measured at its full source width, stay in the
            // buffer; only narrowed punctuation causes a split.
            if (!isPunctuation(charValue, referenceWidth, width) || width >= charWidth) {
                textBuffer.append(charValue);
            } else {
                String nFormatText;
                if (isClosingPunctuation(charValue, referenceWidth, width)) {
                    nFormatText = textBuffer.append(charValue).toString();
                } else {
                    nFormatText = textBuffer.toString();
                }
                if (!PrinterTextUtils.isEmpty(nFormatText)) {
                    result.add(new TextBlock(nFormatText, absX + markX));
                }
                // Example: take "你好，世" with 24-wide characters and the comma measured 12 wide.
                // "你好，" is emitted at absX, markX becomes 48 + 12 = 60, and "世" is flushed at the
                // end at absX + 60.
                if (isClosingPunctuation(charValue, referenceWidth, width)) {
                    textBuffer.replace(0, textBuffer.length(), "");
                    markX = sumWidth + width;
                }
                if (isOpeningPunctuation(charValue, referenceWidth, width)) {
                    textBuffer.replace(0, textBuffer.length(), String.valueOf(charValue));
                    // The opening mark begins the new buffer, and its block is placed at the
                    // mark's own position minus its measured width.
                    markX = sumWidth - width;
                }
            }
            sumWidth += width;
        }
        // Text after the last split is emitted here; empty text gives an empty list.
        if (textBuffer.length() > 0) {
            result.add(new TextBlock(textBuffer.toString(), absX + markX));
        }
        return result;
    }
}
