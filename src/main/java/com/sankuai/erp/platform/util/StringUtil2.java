/*
 * Collects string helpers: number parsing that falls back to a default, IPv4 matching, zero and
 * ideographic-space padding, an in-order character check, coloured spans, and Gson conversions
 * that swallow errors and return an empty value or null instead of throwing.
 */
package com.sankuai.erp.platform.util;

import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sankuai.erp.platform.component.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class StringUtil2 {

    private static final String TAG = "StringUtil";

    /**
     * Each of the four dotted octets is restricted to decimal values up to 255 by alternatives on
     * its leading digits.
     */
    public static final String IP_ADDRESS_REGEX =
            "(2[5][0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})";

    /**
     * 全角空格（U+3000）
     */
    public static final char IDEOGRAPHIC_SPACE = '\u3000';

    /**
     * 将字符串转成int
     */
    public static int parseIntOrDefault(String num, int defaultNum) {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as bad text, so both
            // return the default.
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return defaultNum;
        }

    }

    /**
     * 字符串转换float
     */
    public static float parseFloatOrDefault(String num, float defaultNum) {
        try {
            return Float.parseFloat(num);
        } catch (NumberFormatException | NullPointerException e) {
            return defaultNum;
        }
    }

    /**
     * 字符串转化double
     */
    public static double parseDoubleOrDefault(String str,
            float defaultNum) {
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException | NullPointerException e) {
            // The float default widens to double.
            return defaultNum;
        }
    }

    /**
     * 字符串转化long
     */
    public static long parseLongOrDefault(String num, long defaultNum) {
        try {
            return Long.parseLong(num);
        } catch (NumberFormatException e) {
            return defaultNum;
        }
    }

    /**
     * 判断是否是IP地址
     */
    public static boolean isIpAddress(String ip) {
        return !isEmpty(ip) && Pattern
                .matches(IP_ADDRESS_REGEX, ip);
    }

    /**
     * 返回指定个数的全角空格。
     *
     * @param count 个数
     */
    public static String indentSpaces(int count) {
        String indentPageString = "";
        // Non-positive counts give an empty string; e.g. 2 gives two U+3000 characters.
        for (int i = 0; i < count; i++) {
            indentPageString += IDEOGRAPHIC_SPACE;
        }
        return indentPageString;
    }

    /**
     * 获取长度为length的数字字符串，长度不足时在左边补0；超长时返回空字符串
     */
    public static String padLeftWithZeros(String targetStr, int length) {
        if (null == targetStr) {
            return "";
        }
        int repeatCount = length - targetStr.length();
        // Too long input yields an empty string, not a truncation; e.g. ("42", 5) gives "00042"
        // and ("123456", 5) gives an empty string.
        if (repeatCount < 0) {
            return "";
        }
        StringBuilder sBuilder = new StringBuilder();
        for (int index = 0; index < repeatCount; index++) {
            sBuilder.append('0');
        }
        // Append the argument string to this string builder.
        sBuilder.append(targetStr);
        return sBuilder.toString();
    }

    /**
     * 判断源字符串是否按顺序包含字符（字符不一定要连续出现）。
     *
     * @param sourceStr      源字符串
     * @param containedChars 若干字符
     * @return true：确保顺序一致；false：有一个字符顺序不符合
     */
    public static boolean containsCharsInOrder(String sourceStr, char[] containedChars) {
        if (isEmpty(sourceStr)
                || containedChars == null || containedChars.length == 0) {
            return false;
        }
        int length = sourceStr.length();
        int containedLength = containedChars.length;
        int index = 0;
        // Greedy scan: each source char can match only the next wanted char, e.g. "abcde" with {a,
        // c, e} is true but with {c, a} is false since no a follows the c.
        for (int i = 0; i < length && index < containedLength; i++) {
            if (sourceStr.charAt(i) == containedChars[index]) {
                index++;
            }
        }
        return index == containedLength;
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }


    public static SpannableStringBuilder getColoredSpannable(String string, @ColorInt int color, int start, int end) {
        if (string == null) {
            string = "";
        }
        SpannableStringBuilder coloredString = new SpannableStringBuilder(string);
        // Invalid ranges are logged and the text is returned uncoloured rather than letting
        // setSpan throw.
        if (end < start) {
            Logger.error(TAG, "[getSpannableStr] error: end < start");
            return coloredString;
        }
        int len = coloredString.length();
        if (start > len || end > len) {
            Logger.error(TAG, "[getSpannableStr] error: " + "start > len || end > len");
            return coloredString;
        }

        if (start < 0 || end < 0) {
            Logger.error(TAG, "[getSpannableStr] error: start < 0 || end < 0");
            return coloredString;
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured; e.g. "hello"
        // with 1 and 3 colours "el".
        coloredString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return coloredString;
    }

    public static String mapToJson(Gson gson, Map<String, String> map) {
        try {
            // Any exception yields an empty string.
            return gson.toJson(map);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 将JSON字符串解析成一个以String为key和value的Map。
     */
    public static Map<String, String> parseStringMap(String json) {
        try {
            // Only malformed JSON is caught and mapped to an empty map.
            return new Gson().fromJson(json,
                    new TypeToken<Map<String, String>>() {
                    }.getType());
        } catch (JsonSyntaxException e) {
            return new HashMap<>();
        }
    }

    /**
     * 将Object转为JSON，方便打印。
     */
    public static <T> String toJson5(Gson gson, T object) {
        try {
            // Only JsonIOException is caught; other runtime exceptions from Gson still propagate.
            return gson.toJson(object);
        } catch (JsonIOException e) {
            return "";
        }
    }

    /**
     * 将JSON转换为对象。
     */
    public static <T> T fromJson3(Gson gson, String json, Class<T> clazz) {
        if (isEmpty(json)) {
            return null;
        }
        T result = null;
        try {
            // Malformed JSON leaves result null, the same as empty input.
            result = gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
        }
        return result;
    }

    public static <T> List<T> fromJsonList(Gson gson, String json, Class<T> clazz) {
        if (isEmpty(json)) {
            return null;
        }
        List<T> list = new ArrayList<>();
        try {
            // The whole text is parsed first, so malformed JSON or a non-array value gives an
            // empty list; an element that fails conversion stops the loop and keeps the elements
            // already added.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                list.add(gson.fromJson(elem, clazz));
            }
        } catch (Exception e) {
        }
        return list;
    }
}
