/*
 * Rewrites a JSON text so that integers of 16 or more digits above the JS safe limit become
 * strings, for key values and for arrays of such numbers, in plain JSON and in JSON nested as a
 * backslash-escaped string. Four regex passes run in turn, each on the text the previous one
 * produced.
 */
package com.sankuai.ng.business.common.mrn.net.utils;

import android.text.TextUtils;

import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JsonLongQuoter {
    //限定在JS可表示的最大安全范围
    private static final long MAX_SAFE_INTEGER = 9007199254740991L;

    /**
     * Matches \": followed by digits, the form a key takes inside escaped JSON. The escaped passes
     * run first because the plain pattern would also match here and insert quotes without
     * backslashes.
     */
    private static final String QUOTED_KEY_LONG_PATTERN = "\\\\\":(\\d{16,})";
    private static final String KEY_LONG_PATTERN = ":(\\d{16,})";

    private static final String QUOTED_ARRAY_LONG_PATTERN = "\\\\\":\\[((\\d{16,}|[,?])+)\\]";
    private static final String ARRAY_LONG_PATTERN = ":\\[((\\d{16,}|[,?])+)\\]";

    private JsonLongQuoter() {
    }

    public static String quoteLargeNumbers(String json) {
        if (TextUtils.isEmpty(json)) {
            return json;
        }
        // 处理普通大长整数（16位及以上）
        Matcher matcher = Pattern.compile(QUOTED_KEY_LONG_PATTERN).matcher(json);
        String value;
        while (matcher.find()) {
            value = matcher.group(1);
            // A 16-digit value still within range, such as 1234567890123456, stays numeric, while
            // 9007199254740992 is quoted.
            if (isAboveSafe(value)) {
                // The matcher keeps scanning the text it started on, while replaceAll rewrites every
                // copy of the match in json that is not followed by further digits at once.
                json = json.replaceAll(Pattern.quote(matcher.group(0)) + "(?!\\d)", Matcher.quoteReplacement("\\\":\\\"" + value + "\\\""));
            }
        }

        matcher = Pattern.compile(KEY_LONG_PATTERN).matcher(json);
        while (matcher.find()) {
            value = matcher.group(1);
            if (isAboveSafe(value)) {
                json = json.replaceAll(Pattern.quote(matcher.group(0)) + "(?!\\d)", Matcher.quoteReplacement(":\"" + value + "\""));
            }
        }
        //处理长整型数据（数组类型）
        matcher = Pattern.compile(QUOTED_ARRAY_LONG_PATTERN).matcher(json);
        while (matcher.find()) {
            value = matcher.group(2);
            if (isAboveSafe(value)) {
                json = json.replace(matcher.group(0), "\\\":[\\\"" + matcher.group(1).replace(",", "\\\",\\\"") + "\\\"]");
            }
        }
        matcher = Pattern.compile(ARRAY_LONG_PATTERN).matcher(json);
        while (matcher.find()) {
            value = matcher.group(2);
            if (isAboveSafe(value)) {
                json = json.replace(matcher.group(0), ":[\"" + matcher.group(1).replace(",", "\",\"") + "\"]");
            }
        }

        return json;

    }

    private static boolean isAboveSafe(String value) {
        return new BigInteger(value).compareTo(BigInteger.valueOf(MAX_SAFE_INTEGER)) > 0;
    }

}
