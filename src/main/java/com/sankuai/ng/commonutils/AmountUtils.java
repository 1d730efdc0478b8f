/*
 * Converts an amount in fen to uppercase Chinese in three layers. toChineseUpper splits off the
 * sign, yuan, jiao and fen; integerUpper cuts the yuan into four-digit groups from the low end;
 * groupUpper spells one group digit by digit with its place unit. Runs of zeros are handled at two
 * levels, inside a group by groupUpper and between groups by integerUpper, so each gap reads as a
 * single 零. All state lives in local variables and the constant tables.
 */
package com.sankuai.ng.commonutils;

/**
 * 金额工具：金额以分（long）存储；toChineseUpper 给出金额的中文大写（如 12345 分 -> 壹佰贰拾叁元肆角伍分）
 */
public final class AmountUtils {

    private static final char[] DIGITS = {'零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖'};

    private static final String[] DIGIT_UNITS = {"", "拾", "佰", "仟"};

    /**
     * Units for each four-digit group, lowest first; five entries cover the 19 digits of any long.
     */
    private static final String[] GROUP_UNITS = {"", "万", "亿", "万亿", "亿亿"};

    private AmountUtils() {
    }

    /**
     * 分 -> 中文大写金额：整数部分按四位一节读（节间、节内的零读一个“零”），
     * 后接“元”；角分为零时以“整”结尾，只有分时角位读“零”；负数前加“负”
     */
    public static String toChineseUpper(long amount) {
        StringBuilder builder = new StringBuilder();
        if (amount < 0) {
            builder.append('负');
        }
        long abs = Math.abs(amount);
        long yuan = abs / 100;
        // Example: 12005 fen gives yuan 120, jiao 0 and fen 5, which reads 壹佰贰拾元零伍分.
        int jiao = (int) (abs / 10 % 10);
        int fen = (int) (abs % 10);
        if (yuan > 0) {
            builder.append(integerUpper(yuan)).append('元');
        }
        if (jiao == 0 && fen == 0) {
            // Example: 0 gives 零元整, and 200 gives 贰元整.
            if (yuan == 0) {
                builder.append("零元");
            }
            return builder.append('整').toString();
        }
        if (jiao > 0) {
            builder.append(DIGITS[jiao]).append('角');
        } else if (yuan > 0) {
            builder.append('零');
        }
        // A zero fen is simply left out, so 150 reads 壹元伍角 with no 整.
        if (fen > 0) {
            builder.append(DIGITS[fen]).append('分');
        }
        return builder.toString();
    }

    private static String integerUpper(long value) {
        int groupCount = 0;
        // Groups are filled from the low end: 100000001 becomes groups 1, 0, 1.
        int[] groups = new int[GROUP_UNITS.length];
        while (value > 0) {
            groups[groupCount++] = (int) (value % 10000);
            value /= 10000;
        }
        StringBuilder builder = new StringBuilder();
        boolean zeroPending = false;
        for (int i = groupCount - 1; i >= 0; i--) {
            int group = groups[i];
            if (group == 0) {
                zeroPending = true;
                continue;
            }
            // One 零 is written before a group when a zero group came in between or this group has
            // fewer than four digits. Example: 100000001 gives 壹亿零壹, and 10005 gives 壹万零伍.
            if (builder.length() > 0 && (zeroPending || group < 1000)) {
                builder.append('零');
            }
            builder.append(groupUpper(group)).append(GROUP_UNITS[i]);
            zeroPending = false;
        }
        return builder.toString();
    }

    private static String groupUpper(int group) {
        StringBuilder builder = new StringBuilder();
        boolean zeroPending = false;
        for (int position = 3; position >= 0; position--) {
            int digit = group / pow10(position) % 10;
            if (digit == 0) {
                // Zeros before the first non-zero digit are ignored, since integerUpper adds that
                // 零, and trailing zeros are dropped because the loop ends. Example: 1001 gives
                // 壹仟零壹, 1010 gives 壹仟零壹拾 and 10 gives 壹拾.
                zeroPending = builder.length() > 0;
                continue;
            }
            if (zeroPending) {
                builder.append('零');
                zeroPending = false;
            }
            builder.append(DIGITS[digit]).append(DIGIT_UNITS[position]);
        }
        return builder.toString();
    }

    /**
     * A small integer power, used only for positions 0 to 3.
     */
    private static int pow10(int exponent) {
        int result = 1;
        for (int i = 0; i < exponent; i++) {
            result *= 10;
        }
        return result;
    }
}
