/*
 * 金额（分）写成人民币大写，如 2000 -> 贰拾元整、105 -> 壹元零伍分。
 */
package com.sankuai.ng.commonutils;

public final class AmountUtils {

    private static final char[] DIGITS = {'零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖'};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] GROUPS = {"", "万", "亿", "万"};

    private AmountUtils() {
    }

    public static String toChineseUpper(long cents) {
        if (cents == 0) {
            return "零元整";
        }
        StringBuilder sb = new StringBuilder();
        if (cents < 0) {
            sb.append('负');
            cents = -cents;
        }
        long yuan = cents / 100;
        int jiao = (int) (cents / 10 % 10);
        int fen = (int) (cents % 10);
        if (yuan > 0) {
            appendInteger(sb, yuan);
            sb.append('元');
        }
        if (jiao > 0) {
            sb.append(DIGITS[jiao]).append('角');
        } else if (yuan > 0 && fen > 0) {
            sb.append('零');
        }
        if (fen > 0) {
            sb.append(DIGITS[fen]).append('分');
        } else {
            sb.append('整');
        }
        return sb.toString();
    }

    /**
     * 逐位写出整数部分：每 4 位一组加万、亿，连续的 0 只写一个零
     */
    private static void appendInteger(StringBuilder sb, long value) {
        String text = Long.toString(value);
        boolean pendingZero = false;
        boolean groupHasDigit = false;
        for (int i = 0; i < text.length(); i++) {
            int digit = text.charAt(i) - '0';
            int pos = text.length() - 1 - i;
            if (digit == 0) {
                pendingZero = true;
            } else {
                if (pendingZero) {
                    sb.append('零');
                    pendingZero = false;
                }
                sb.append(DIGITS[digit]).append(UNITS[pos % 4]);
                groupHasDigit = true;
            }
            if (pos % 4 == 0 && pos > 0 && groupHasDigit) {
                sb.append(GROUPS[pos / 4]);
                groupHasDigit = false;
            }
        }
    }
}
