/*
 * Turns a number into its spoken Chinese reading; for example, 10005.5 becomes 一万零五点五. format
 * rounds the value to two decimals. It reads the fraction digit by digit and the integer part by
 * 亿, 万 and ones groups, and adds 点 only when a fraction remains. formatCurrency reads a cent
 * amount and appends 元.
 */
package com.sankuai.ng.tts.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 说明：数字转中文读法
 * <br/>小数部分四舍五入保留2位
 */

public class ChineseNumberFormatter {
    /**
     * Indexed by a digit's position inside a four-digit group: 0 is ones, 1 tens, 2 hundreds and 3
     * thousands.
     */
    private static String[] chineseUnits = new String[] { // 整数部分的单位
            "", "十", "百", "千", "万", "亿"
    };
    private static String[] chineseDigits = new String[] { // 整数部分的数字
            "零", "一", "二", "三", "四", "五", "六", "七", "八", "九"
    };

    /**
     * 格式化
     *
     * @param n 原始数据
     * @return 转换结果
     */
    public static String format(double n) {
        // Going through Double.toString rounds the printed decimal rather than the binary value,
        // so 2.675 becomes 2.68; both parts below read this rounded n.
        n = new BigDecimal(Double.toString(n)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        String strN = "";
        String strNI = "";
        String strNF = "";

        strNF = formatFractionPart(n);
        strNI = formatIntegerPart(n);

        if (TextUtils.isEmpty(strNF)) {
            strN = strNI;
        } else {
            strN = strNI + "点" + strNF;
        }

        return strN;
    }

    public static String formatCurrency(long old){
        // old is in hundredths: 12345 becomes 123.45 and reads 一百二十三点四五元.
        return format(old/100.0) + "元";
    }

    /**
     * 格式化整数部分
     *
     * @param n 原始数据
     * @return 转换结果
     */
    private static String formatIntegerPart(double n) {
        String S = "";
        // The cast drops the fraction, and the value is split into three groups; for example,
        // 123456789 gives intE 1, intW 2345 and int0 6789.
        int intS = (int) n;
        int intE = intS / 100000000; // 亿
        int intW = (intS - intE * 100000000) / 10000; // 万数
        int int0 = intS - intE * 100000000 - intW * 10000; // 元数

        if (intS == 0) { // 处理整数部分为零的情况
            S = "零";
        } else {
            if (intE != 0) { // 亿
                S = chineseDigits[intE] + "亿";
            }
            if (intW != 0) { // 万
                // Emits one digit per position of the four-digit group, with 零 for each zero
                // digit, so 1005 first becomes 一千零零五 before the clean-up below.
                for (int position = 3; position >= 0; position--) {
                    int v = (int) (intW / Math.pow(10, position));
                    {
                        if (v == 0) {
                            S += chineseDigits[v];
                        } else {
                            S += chineseDigits[v] + chineseUnits[position];
                        }
                    }
                    intW -= v * Math.pow(10, position);
                }
                // replaceAll works on non-overlapping pairs, so 零零零 only shrinks to 零零 in one
                // pass; the loop repeats until no doubled 零 remains.
                while (S.contains("零零")) {
                    S = S.replaceAll("零零", "零");
                }
                // Drops a trailing 零 left by a round group such as 1000 (一千零零零, then 一千零) before
                // the unit is added.
                if (S.endsWith("零")) {
                    S = S.substring(0, S.length() - 1);
                }
                S += "万";
            }
            if (int0 != 0) {// 元
                // A ones group under 1000 already starts with 零 from its own loop. A group of 1000
                // or more that follows a bare 亿 needs the 零 added, so 100001000 reads 一亿零一千.
                if (S.endsWith("亿") && int0 >= 1000) {
                    S += "零";
                }
                for (int position = 3; position >= 0; position--) {
                    int v = (int) (int0 / Math.pow(10, position));
                    {
                        if (v == 0) {
                            S += chineseDigits[v];
                        } else {
                            S += chineseDigits[v] + chineseUnits[position];
                        }
                    }
                    int0 -= v * Math.pow(10, position);
                }
                while (S.contains("零零")) {
                    S = S.replaceAll("零零", "零");
                }
                if (S.endsWith("零")) {
                    S = S.substring(0, S.length() - 1);
                }
            }
            // With no 亿, a leading group under 1000 leaves a leading 零: 10005 is 零一万零五 at this
            // point and becomes 一万零五.
            if (S.startsWith("零")) {
                S = S.substring(1, S.length());
            }
            // The spoken form drops the 一 before 十: 12 becomes 十二 instead of 一十二, and 100000
            // becomes 十万.
            if (S.startsWith("一十")) {
                S = S.substring(1, S.length());
            }
        }
        return S;
    }

    /**
     * 格式化小数部分
     *
     * @param n 原始数据
     * @return 转换结果
     */
    private static String formatFractionPart(double n) {
        String S = "";
        double d1 = Double.valueOf(Double.toString(n));
        // The fraction is n minus its floor, printed and rounded again to two places to shed
        // binary error: 3.05 gives 0.04999… and then 0.05.
        double d2 = Math.floor(n); // 取整
        String s = Double.toString(d1 - d2);
        BigDecimal bg = new BigDecimal(s);
        double dd = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // A fraction below one hundredth counts as none, so format leaves out 点.
        if (Math.abs(dd) < 0.01) {
            return S;
        } else {
            // 先四舍五入为两位整数，避免浮点误差少算一位
            int D = (int) Math.round(dd * 100);
            // D holds two digits read one by one: 25 reads 二五 and 5 reads 零五, while a zero second
            // digit is left out, so 50 reads just 五.
            S = chineseDigits[D / 10];
            {
                int v = D % 10;
                if (v != 0)// 0不需
                {
                    S += chineseDigits[v];
                }
            }
        }

        return S;
    }
}
