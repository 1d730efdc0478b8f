/*
 * Parses, range-checks, clamps and formats stock quantities and durations given as text. The
 * parsers return null instead of throwing. The validity checks accept the partial strings "-", "."
 * and "" as well as numbers. A quantity that is null, or that StockQuantityUtil treats as
 * unlimited, skips clamping and formats as an empty string. The numeric range used throughout is
 * fixed at -99999 to 99999 inclusive.
 */
package com.sankuai.ng.business.stock.util;

import com.sankuai.ng.business.stock.model.constant.StockConstants;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.goods.util.StockQuantityUtil;

import java.text.DecimalFormat;

/**
 * 数字相关工具类
 */
public final class NumberUtil2 {

    private NumberUtil2() {
    }

    private static final String TAG = "NumberUtil";

    /**
     * Keeps up to three fraction digits and drops trailing zeros: 2.5 prints "2.5", 1.23456 prints
     * "1.235" and 3.0 prints "3".
     */
    private static final DecimalFormat FORMAT = new DecimalFormat("#.###");

    /**
     * 是否在限制范围内 (不超过库存)
     *
     * @param number 需要检验的数
     * @param limit  限制值,null表示无限制
     */
    public static boolean isWithinLimit(String number, Double limit) {
        // Text that fails isNumberOrEmpty is never within the limit. For "-", "." or "",
        // parseDouble yields null and the result is true. For "12" the result is false with limit
        // 10 and true with a null limit.
        boolean f = false;
        if (isNumberOrEmpty(number)) {
            Double ndv = parseDouble(number);
            f = (ndv == null || limit == null || (Double.compare(ndv, limit) <= 0));
        }
        return f;
    }

    public static boolean isNumberOrEmpty(String number) {
        return StringUtils2.equals(number, "-")
                || StringUtils2.equals(number, ".")
                || StringUtils2.equals(number, "")
                || isInRange(number);
    }

    private static boolean isInRange(String number) {
        boolean f = false;
        // "." is excluded before parsing, because isNumberOrEmpty has already accepted it. The
        // bounds are inclusive: "99999" passes, while "100000" and "abc" fail.
        if (!".".equals(number)) {
            Double ndv = parseDouble(number);
            f = (ndv != null && Double.compare(ndv, -99999) >= 0 && Double.compare(ndv, 99999) <= 0);
        }
        return f;
    }

    /**
     * 转换字符串为双浮点类型
     *
     * @param stringNumber 需要转的数字
     * @return 失败则返回null
     */
    public static Double parseDouble(String stringNumber) {
        Double result = null;
        try {
            // Input rejected by StringUtils2.isEmpty returns null without logging. Text that
            // Double.parseDouble refuses is logged and also returns null.
            if (!StringUtils2.isEmpty(stringNumber)) {
                result = Double.parseDouble(stringNumber);
            }

        } catch (Exception e) {
            Logger2.e(TAG, "转换" + stringNumber + "失败", e);
        }
        return result;
    }

    /**
     * 转换字符换为整形
     *
     * @param stringNumber 需要转的数字
     * @return 失败则返回null
     */
    public static Integer parseInteger(String stringNumber) {
        Integer result = null;
        try {
            if (!StringUtils2.isEmpty(stringNumber)) {
                result = Integer.parseInt(stringNumber);
            }

        } catch (Exception e) {
            Logger2.e(TAG, "转换" + stringNumber + "失败", e);
        }
        return result;
    }

    public static int parseIntOrZero(String stringNumber) {
        Integer i = parseInteger(stringNumber);
        // Empty text, non-integer text and values outside the int range all give 0, so callers
        // cannot tell them apart from "0".
        return i == null ? 0 : i;
    }

    public static boolean isUnlimited(Double quantity) {
        // A null quantity counts as unlimited.
        if (quantity == null) {
            return true;
        }
        return StockQuantityUtil.isUnlimitQuantity(quantity);
    }

    public static double getUnlimitedQuantity() {
        return StockConstants.unlimitedQuantity;
    }

    /**
     * 库存格式化
     * 1.若无限量,输出空串
     * 2.默认保留3位小数
     */
    public static String formatQuantity(Double quantity) {
        if (isUnlimited(quantity)) {
            return "";
        }
        return FORMAT.format(quantity);
    }

    /**
     * 时间转换,格式: 00:00:00
     *
     * @return 转换后的毫秒值, 失败则返回-1
     */
    public static long parseDuration(String duration) {
        // Needs at least three colon-separated parts, each multiplied by 60 raised to its distance
        // from the end. For example, "01:02:03" gives (3600 + 120 + 3) * 1000 = 3723000 ms. Fewer
        // than three parts, empty input or any non-integer part gives -1.
        long d = -1;
        if (!StringUtils2.isEmpty(duration)) {
            String[] hms = duration.split(":");
            int l = hms.length;
            if (l >= 3) {
                d = 0;
                for (int i = 0; i < l; i++) {
                    String part = hms[i];
                    try {
                        d = (long) (d + Integer.parseInt(part) * Math.pow(60, (l - i - 1)));
                    } catch (Exception e) {
                        return -1;
                    }
                }
                d *= 1000;
            }
        }
        return d;
    }

    /**
     * 夹紧值
     */
    public static double clamp(double value, double min, double max) {
        // Unlimited values are returned unchanged even when they lie outside [min, max]. Any other
        // value below min becomes min, and any value above max becomes max.
        if (!isUnlimited(value)) {
            if (Double.compare(value, min) < 0) {
                value = min;
            } else if (Double.compare(value, max) > 0) {
                value = max;
            }
        }
        return value;
    }

    public static double clampToRange(double value) {
        // Uses the same -99999 to 99999 bounds that isInRange accepts.
        return clamp(value, -99999.0, 99999.0);
    }

    public static Double clampNullable(Double value, double min, double max) {
        // A null value passes through as null instead of being clamped.
        return value == null ? null : clamp(value, min, max);
    }

    public static Double clampToRangeBoxed(Double value) {
        return clampNullable(value, -99999.0, 99999.0);
    }
}
