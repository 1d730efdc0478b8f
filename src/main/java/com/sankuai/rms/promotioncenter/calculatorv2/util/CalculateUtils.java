/*
 * Cent arithmetic for promotions: applying a percentage or ratio to a price with rounding, ceiling
 * division, minimums, map sums, and splitting an amount across weighted shares. divideMoneyByRatio
 * uses the private countSuffixZeros and sum to decide which shares receive money.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 计算工具
 */
public class CalculateUtils {
    /**
     * 计算带四舍五入的总价
     */
    public static long calcTotalPriceWithRound(long price, BigDecimal ratio) {
        // Rounds half up to whole cents. For example, price 199 with ratio 0.85 gives 169.15 and
        // returns 169, and price 1 with ratio 0.5 gives 0.5 and returns 1.
        return BigDecimal.valueOf(price).multiply(ratio).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
    }

    /**
     * 带四舍五入(单位：分)
     * 四舍五入法：保留位的后一位四舍五入
     */
    public static long calcDiscountPriceWithRound(long price, int rate) {
        // rate is a percentage: price 199 at rate 85 gives 16915 / 100.0 = 169.15, which
        // Math.round turns into 169.
        double discountPrice = price * rate / 100.0;
        return Math.round(discountPrice);
    }

    /**
     * 保留两位小数，四舍五入(单位：分)
     */
    public static BigDecimal calcDiscountPrice(long price, int rate) {
        // Same percentage, kept as a BigDecimal with two decimals: 199 at 85 gives 169.15.
        return BigDecimal.valueOf(price).multiply(new BigDecimal(rate)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 向上取整
     *
     * @param a
     * @param b
     * @return
     */
    public static int ceilingDivide(int a, int b) {
        // Ceiling for positive operands: 7 / 3 becomes (7 + 2) / 3 = 3, and 6 / 3 stays 2.
        return (a + b - 1) / b;
    }

    /**
     * 获取一组数字里面的最小值
     * @param numbers 一组数值
     * @return 最小值
     */
    public static int min(int... numbers) {
        // Starts at Integer.MAX_VALUE, so a call with no arguments returns Integer.MAX_VALUE.
        int min = Integer.MAX_VALUE;
        for (int number : numbers) {
            if (number < min) {
                min = number;
            }
        }
        return min;
    }

    /**
     * 对 Map<Object, Integer> 的数值进行求和
     *
     * @param map 原始数据
     * @return 返回值之和
     */
    public static <K> int sumMapValues(Map<K, Integer> map) {
        if (CollectionUtils.isEmpty(map)) {
            return 0;
        }

        int sum = 0;
        for (Map.Entry<K, Integer> entry : map.entrySet()) {
            sum += entry.getValue();
        }
        return sum;
    }

    /**
     * 把两个 Map<Object, Integer> 的相同 key 的值相加
     *
     * @param map1 原始数据
     * @param map2 原始数据
     * @return K key Integer Value
     */
    public static <K> Map<K, Integer> mergeMapBySumValue(Map<K, Integer> map1, Map<K, Integer> map2) {
        // Fills a new HashMap, so neither input is modified. Keys found only in map2 are copied as
        // they are and shared keys are summed: {a=1} and {a=2, b=3} give {a=3, b=3}.
        Map<K, Integer> mergeResult = new HashMap<>();
        mergeResult.putAll(map1);

        for (Map.Entry<K, Integer> entry : map2.entrySet()) {
            K key = entry.getKey();
            Integer value = entry.getValue();
            if (mergeResult.containsKey(key)) {
                mergeResult.put(key, mergeResult.get(key) + value);
            } else {
                mergeResult.put(key, value);
            }
        }

        return mergeResult;
    }

    /**
     * 按比例均分金额
     *
     *
     * @param moneyCount 金额总数
     * @param eachRatios 比例数组
     * @return
     */
    public static List<Long> divideMoneyByRatio(long moneyCount, List<Long> eachRatios) {

        if (CollectionUtils.isEmpty(eachRatios)) {
            return Collections.emptyList();
        }

        List<Long> result = new ArrayList<>(eachRatios.size());

        // With nothing to split, every share is 0, so the ratios are never summed and no division
        // happens.
        if (moneyCount <= 0) {
            for (int i = 0; i < eachRatios.size(); i++) {
                result.add(0L);
            }
            return result;
        }

        // Trailing zero ratios are left out of the loop and padded with 0 afterwards, so the last
        // non-zero ratio takes the remainder. Earlier shares are rounded up and capped at what
        // remains: 100 over [1, 1, 1] gives 34, 34, 32, and 10 over [1, 2, 0] gives 4, 6, 0. If
        // every ratio is 0 the loop does not run, so the zero sum is never used as a divisor.
        long sumShareUnit = sum(eachRatios);
        int shareLongTailCount = countSuffixZeros(eachRatios);
        long remain = moneyCount;
        // 先均分moneyCount，保证eachRatios长尾连续为0的之前的份额均分
        for (int i = 0; i < eachRatios.size() - shareLongTailCount; i++) {
            // 最后一项（前面的均分可能超了），直接返回remain即可
            if (i == eachRatios.size() - 1 - shareLongTailCount) {
                // 也避免丢精度
                result.add(remain);
                break;
            }

            // 每份
            long shareUnit = eachRatios.get(i);

            // 计算均分值(向上取整）
            long count = BigDecimal.valueOf(moneyCount).multiply(BigDecimal.valueOf(shareUnit))
                    .divide(BigDecimal.valueOf(sumShareUnit), 0, BigDecimal.ROUND_CEILING).longValue();

            // remain <= 0 时，后面的均分直接都是0-before
            if (remain <= 0) {
                // Once earlier rounded-up shares have used the whole amount, later shares get 0: 2
                // over [1, 1, 1, 1] gives 1, 1, 0, 0.
                result.add(0L);
            } else if (count <= remain) {
                // 未超过剩余金额，更新剩余金额
                result.add(count);
                remain = remain - count;
            } else {
                // 超过剩余金额，则分配剩余全部，注意剩余金额为0
                result.add(remain);
                remain = 0;
            }
        }

        // 剩余部分都是0-after
        for (int i = eachRatios.size() - shareLongTailCount; i < eachRatios.size(); i++) {
            result.add(0L);
        }
        return result;
    }


    /**
     * 计算连续为0的元素个数(从<i>last</i>起,逆序遍历)
     *
     * @return
     */

    private static int countSuffixZeros(List<Long> eachRatios) {
        if (CollectionUtils.isEmpty(eachRatios)) {
            return 0;
        }
        int count = 0;
        for (int i = (eachRatios.size() - 1); i >= 0; i--) {
            if (eachRatios.get(i) == 0) {
                count++;
            } else {
                break;
            }
        }
        return count;
    }

    /**
     * 累加求和
     *
     * @param eachRatios
     * @return
     */
    public static long sum(List<Long> eachRatios) {
        long sum = 0;
        for (Long shareUnit : eachRatios) {
            sum += shareUnit;
        }
        return sum;
    }
}
