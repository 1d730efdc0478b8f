/*
 * Converts between integer cents and yuan text through BigDecimal, so results avoid binary
 * floating-point drift. Most display methods forward to centToYuan(long), directly or through the
 * double overload, adding a sign or symbol where their name says so. Parsing runs the other way
 * through the two yuanToCent methods, where blank or non-numeric text becomes 0. A time formatter
 * and an input validator sit alongside.
 */
package com.sankuai.ng.commonutils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 金额工具：金额以分（long）存储，显示为元（最多两位小数，去掉末尾的 0），
 * 以及元文本与分的互转
 */
public final class MoneyUtils {

    public static final String SYMBOL = "¥";

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    private MoneyUtils() {
    }

    // ---------- 分 -> 元文本 ----------

    /**
     * 分转元文本，如 1230 -> "12.3"，1200 -> "12"，5 -> "0.05"
     */
    public static String centToYuan(long cents) {
        // Dividing a long by 100 at scale 2 is exact, so HALF_UP never rounds here.
        // stripTrailingZeros turns 12.00 into 1.2E+1, which toPlainString prints as "12", and -5
        // becomes "-0.05".
        BigDecimal yuan = BigDecimal.valueOf(cents).divide(HUNDRED, 2, RoundingMode.HALF_UP).stripTrailingZeros();
        // Zero is returned as a literal "0", so the result does not depend on how a stripped zero
        // prints.
        return yuan.signum() == 0 ? "0" : yuan.toPlainString();
    }

    /**
     * 分（可带小数）转元文本，四舍五入到分
     */
    public static String centToYuan(double cents) {
        // Math.round rounds halves toward positive infinity: 12.5 becomes 13 but -12.5 becomes
        // -12, and NaN becomes 0.
        return centToYuan(Math.round(cents));
    }

    public static String format(long cents) {
        return centToYuan(cents);
    }

    public static String format(double cents) {
        return centToYuan(cents);
    }

    public static String formatMoney(long cents) {
        return centToYuan(cents);
    }

    public static String formatPrice(long cents) {
        return centToYuan(cents);
    }

    public static String formatDiscount(long cents) {
        return centToYuan(cents);
    }

    public static String formatAmount(long cents) {
        return centToYuan(cents);
    }

    public static String formatAmount(double cents) {
        return centToYuan(cents);
    }

    public static String formatAmountBrief(long cents) {
        return centToYuan(cents);
    }

    public static String formatYuan(long cents) {
        return centToYuan(cents);
    }

    public static String formatYuanOf(long cents) {
        return centToYuan(cents);
    }

    public static String formatCents(long cents) {
        return centToYuan(cents);
    }

    public static String formatCent(long cents) {
        return centToYuan(cents);
    }

    public static String fenToYuan(long cents) {
        return centToYuan(cents);
    }

    public static String boxedFenToYuan(Long cents) {
        return cents == null ? "0" : centToYuan(cents.longValue());
    }

    public static String toYuan(long cents) {
        return centToYuan(cents);
    }

    public static String toYuanString(long cents) {
        return centToYuan(cents);
    }

    public static String toAmountString(long cents) {
        return centToYuan(cents);
    }

    public static String formatPriceValue(long cents) {
        return centToYuan(cents);
    }

    public static String formatPriceNumber(long cents) {
        return centToYuan(cents);
    }

    public static String formatNumber(long cents) {
        return centToYuan(cents);
    }

    public static String formatNumber(double cents) {
        return centToYuan(cents);
    }

    /**
     * null 显示为 "0"
     */
    public static String formatNullable(Long cents) {
        return cents == null ? "0" : centToYuan(cents.longValue());
    }

    public static String formatWithSymbol(long cents) {
        // The minus goes before the symbol: -1230 gives "-¥12.3".
        return cents < 0 ? "-" + SYMBOL + centToYuan(-cents) : SYMBOL + centToYuan(cents);
    }

    public static String formatPriceWithSymbol(long cents) {
        return formatWithSymbol(cents);
    }

    public static String formatPriceText(long cents) {
        return formatWithSymbol(cents);
    }

    /**
     * 带正负号，如 1230 -> "+12.3"，-1230 -> "-12.3"，0 -> "0"
     */
    public static String formatSignedYuan(long cents) {
        // Zero and negatives rely on centToYuan's own sign, so only positives get an explicit
        // plus.
        return cents > 0 ? "+" + centToYuan(cents) : centToYuan(cents);
    }

    /**
     * 作为减项显示，如 1230 -> "-12.3"
     */
    public static String formatMinusYuan(long cents) {
        // The input sign is ignored, so 1230 and -1230 both give "-12.3".
        return "-" + centToYuan(Math.abs(cents));
    }

    /**
     * 带数量控制：control 为 true 时按分转元，否则原样显示数量
     */
    public static String formatPrice(double value, boolean control) {
        if (control) {
            return centToYuan(value);
        }
        // Without control the value is not scaled by 100: 2.50 gives "2.5" and 3.0 gives "3".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    // ---------- 元 -> 分 ----------

    /**
     * 元转分，四舍五入
     */
    public static long yuanToCent(double yuan) {
        // BigDecimal.valueOf goes through Double.toString, so 0.29 is taken as exactly 0.29 and
        // gives 29 cents, whereas 0.29 * 100 in double arithmetic is 28.999999999999996. 12.345
        // rounds HALF_UP to 1235.
        return BigDecimal.valueOf(yuan).multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * 元文本转分；空、非数字时返回 0
     */
    public static long yuanToCent(String yuan) {
        if (StringUtils2.isBlank(yuan)) {
            return 0L;
        }
        try {
            // BigDecimal also accepts a leading sign and exponent forms, so "1e2" gives 10000
            // cents. Any text it rejects becomes 0 through the catch.
            return new BigDecimal(yuan.trim()).multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).longValue();
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static long toCent(double yuan) {
        return yuanToCent(yuan);
    }

    public static long toCents(double yuan) {
        return yuanToCent(yuan);
    }

    public static long toCents(String yuan) {
        return yuanToCent(yuan);
    }

    public static long parseAmount(String yuan) {
        return yuanToCent(yuan);
    }

    public static long parseMoney(String yuan) {
        return yuanToCent(yuan);
    }

    /**
     * 金额文字（可带货币符号等前后缀，如 "¥12.5"）转分；没有数字时返回 0
     */
    public static long parse(String text) {
        if (text == null) {
            return 0L;
        }
        // Only the first number in the text counts, and a minus counts only directly before the
        // digits. For example, "¥12.5" gives 1250, "-12" gives -1200, and "12元3角" gives 1200.
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?").matcher(text);
        return matcher.find() ? yuanToCent(matcher.group()) : 0L;
    }

    // ---------- 时间 ----------

    /**
     * 时间戳显示为 "yyyy-MM-dd HH:mm"
     */
    public static String formatTime(long timestamp) {
        // A fresh SimpleDateFormat on each call avoids sharing a non-thread-safe instance. The
        // timestamp is in epoch milliseconds and is shown in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * 是否为输入中的合法金额（元）文本：数字开头，最多一个小数点、两位小数，如 "12"、"12."、"0.05"；"12.345"、"1.2.3" 不合法
     */
    public static boolean isValidAmount(String text) {
        // matches requires the whole text to fit, so ".5", "-1" and an empty string are rejected.
        return text != null && text.matches("\\d+(\\.\\d{0,2})?");
    }
}
