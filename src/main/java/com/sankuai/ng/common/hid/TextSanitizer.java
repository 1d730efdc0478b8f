/*
 * Cleans text read from a card reader: null, empty or garbled input gives "", and otherwise every
 * "ENCRYPTED" substring is removed and the rest returned unchanged, spaces and punctuation
 * included.
 */
package com.sankuai.ng.common.hid;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本清洗工具类
 * <p>
 * 处理乱码及 ENCRYPTED 字符串。
 */
public final class TextSanitizer {

    private static final String TAG = "DecodeString";
    private static final String ENCRYPTED_TAG = "ENCRYPTED";

    private TextSanitizer() {
    }

    /**
     * 清洗扫码数据
     * <ul>
     *   <li>null 或空串返回空串</li>
     *   <li>判断是否为乱码：去掉空白和标点符号后再判断是否包含非字母和数字，乱码返回空串</li>
     *   <li>去除 "ENCRYPTED" 字符串</li>
     * </ul>
     *
     * @param data 原始扫码内容
     * @return 清洗后的内容
     */
    public static String sanitize(String data) {
        if (data == null) {
            return "";
        }
        if (data.length() == 0) {
            return "";
        }
        // The garbled check runs on the raw text before "ENCRYPTED" is removed; its letters are
        // alphanumeric, so "ENCRYPTED" alone passes and then becomes "".
        if (isGarbled(data)) {
            // 清空GarbledString, 不进行提交
            return "";
        }
        if (data.contains(ENCRYPTED_TAG)) {
            data = data.replace(ENCRYPTED_TAG, "");
        }
        return data;
    }

    /**
     * Only ASCII digits and letters count, so accented letters or Chinese characters mark the text
     * as garbled.
     */
    private static boolean isAlphanumeric(char c) {
        return ('0' <= c && c <= '9') || ('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z');
    }

    private static boolean isGarbled(String context) {
        // The first alternative already strips every whitespace run, then punctuation is removed.
        // Example: "AB-12 34" leaves "AB1234", not garbled; "A+B" keeps the symbol "+" and is
        // garbled; " ,. " leaves nothing and also counts as garbled.
        String regEx = "\\s*|\t*|\r*|\n*";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(context);
        String str = m.replaceAll("").replaceAll("\\p{P}", "");
        str = str.trim();

        char[] charArray = str.toCharArray();
        if (charArray.length == 0) {
            return true;
        }
        for (int i = 0; i < charArray.length; i++) {
            if (!isAlphanumeric(charArray[i])) {
                return true;
            }
        }
        return false;
    }
}
