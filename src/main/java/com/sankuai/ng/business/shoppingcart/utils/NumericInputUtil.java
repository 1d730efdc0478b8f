package com.sankuai.ng.business.shoppingcart.utils;

import com.sankuai.ng.commonutils.StringUtils2;

public final class NumericInputUtil {

    private NumericInputUtil() { }

    /**
     * 拼接数字
     *
     * @param old   旧数字
     * @param intVal 需要拼接的内容
     * @return 返回拼接之后的内容
     */
    public static String appendInput(String old, String intVal) {
        if (StringUtils2.isEmpty(old)) {
            old = "0";
        }
        // A lone 0 is replaced rather than extended, so 0 then 5 gives 5, while 0 then a point
        // gives 0.; a second point on a value that already has one is ignored, so 1.2 then a point
        // stays 1.2.
        if ("0".equals(old)) {
            if (".".equals(intVal)) {
                intVal = old + intVal;
            }
        } else if (old.contains(".")) {
            if (".".equals(intVal)) {
                intVal = old;
            } else {
                intVal = old + intVal;
            }
        } else {
            intVal = old + intVal;
        }
        return intVal;
    }

    /**
     * 截取多余小数
     */
    public static String truncateDecimals(String str) {
        if (str == null || str.length() <= 0) {
            return str;
        }
        int index = str.indexOf(".");
        // Keeps at most three characters after the point, so 1.23456 becomes 1.234; text without a
        // point is returned unchanged.
        if (index >= 0 && (str.length() - index) > 3) {
            str = str.substring(0, index + 3 + 1);
        }
        return str;
    }

    /**
     * 点删除
     *
     * @param str 被删除的内容
     * @return 返回删除后的内容
     */
    public static String deleteLastChar(String str) {
        if (StringUtils2.isEmpty(str)) {
            str = "0";
        }
        // Deleting the last remaining character leaves 0, so the field is never empty.
        if (str.length() <= 1) {
            return "0";
        } else {
            return str.substring(0, str.length() - 1);
        }
    }

    /**
     * 拼接后的数值是否不超过最大值
     *
     * @param oldIntPart 输入框中的内容
     * @param newVal     新加入的数字
     * @param max        最大值
     */
    public static boolean isValueAtMost(String oldIntPart, String newVal, double max) {
        if (StringUtils2.isEmpty(oldIntPart)) {
            oldIntPart = "0";
        }

        String allVal = oldIntPart + newVal;
        // Text that cannot be parsed, such as a bare point, counts as 0 and so passes any max of 0
        // or above.
        double doubleVal = NumericInputUtil.toDouble(allVal);
        return doubleVal <= max;
    }

    public static boolean isAtMost(String value, double max) {
        if (StringUtils2.isEmpty(value)) {
            value = "0";
        }
        return NumericInputUtil.toDouble(value) <= max;
    }

    /**
     * @param value 待校验的字符串
     * @param min   最小值
     */
    public static boolean isAtLeast(String value, double min) {
        if (StringUtils2.isEmpty(value)) {
            value = "0";
        }
        return NumericInputUtil.toDouble(value) >= min;
    }


    /**
     * @param digit    最大小数位数
     */
    public static boolean isDecimalWithinLimit(String oldValue, String newValue, int digit) {
        if (StringUtils2.isEmpty(oldValue)) {
            oldValue = "0";
        }

        // Rejects when the combined text would have more than digit characters after the point.
        // With digit 2, old 1.2 plus 3 gives index 1, and 1+2=3 is not below 4-1=3, so it is
        // accepted. Old 1.23 plus 4 gives 3 < 4, so it is rejected.
        if (oldValue.contains(".")
                && (oldValue.indexOf(".") + digit) < (oldValue + newValue).length() - 1) {
            //如果已有小数位数超过限制，则不再录入小数
            return false;
        }

        return true;
    }

    /**
     * 判断被除数减去固定值后是否为倍数
     *
     * @param value 被除数
     * @param offset 需要减去的固定值
     * @param multiple 倍数
     */
    public static boolean isMultipleOf(String value, double offset, double multiple) {
        // The value is parsed as an int, so decimal text such as 2.5 becomes 0. For example, 7
        // with offset 1 and multiple 3 gives 6 % 3 = 0, which is true.
        int intVal = NumericInputUtil.toInt(value);
        return Double.compare((intVal - offset) % multiple, 0) == 0;
    }

    public static double toDouble(String value) {
        double doubleVal = 0.0D;
        try {
            doubleVal = Double.parseDouble(value);
        } catch (NumberFormatException e) {
        }
        return doubleVal;
    }

    public static int toInt(String value) {
        int intVal = 0;
        try {
            intVal = Integer.parseInt(value);
        } catch (NumberFormatException e) {
        }
        return intVal;
    }

}
