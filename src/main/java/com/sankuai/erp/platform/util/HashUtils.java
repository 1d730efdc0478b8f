package com.sankuai.erp.platform.util;

/**
 * hash code 辅助工具
 */
public final class HashUtils {

    /**
     * 默认hash种子
     */
    public static final int HASH_SEED = 17;
    /**
     * 默认Hash乘数
     */
    public static final int HASH_MULTIPLIER = 37;

    private HashUtils() {
    }

    /**
     * 使用种子和默认乘数计算哈希值
     *
     * @param seed       哈希值种子
     * @param hashResult new hashResult
     * @return int int
     */
    public static int combineHash(int seed, int hashResult) {
        // Example: combineHash(17, 5) = 37 * 17 + 5 = 634; overflow wraps as int arithmetic does.
        return HASH_MULTIPLIER * seed + hashResult;
    }

    /**
     * 使用种子和默认乘数计算哈希值
     *
     * @param seed       哈希值种子
     * @param hashResult new hashResult
     * @return int int
     */
    public static int combineHash(int seed, boolean hashResult) {
        // true contributes 1 and false contributes 0.
        return HashUtils.combineHash(seed, hashResult ? 1 : 0);
    }

    /**
     * 使用种子和默认乘数计算哈希值
     *
     * @param seed       哈希值种子
     * @param hashResult new hashResult
     * @return int int
     */
    public static int combineHash(int seed, Object hashResult) {
        // A null object contributes 0.
        return HashUtils.combineHash(seed, hashResult == null ? 0 : hashResult.hashCode());
    }

    /**
     * 是否相等（安全相等，可以处理null）
     *
     * @param a o1
     * @param b o2
     * @return true if equal
     */
    public static boolean equalsSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 数组是否相等
     *
     * @param a o1
     * @param b o2
     * @return true if equal
     */
    public static boolean arraysEqual(Object[] a, Object[] b) {
        if (a == null) {
            return b == null;
        } else if (b == null) {
            return false;
        }

        if (a.length != b.length) {
            return false;
        }

        // Elements are compared with equals, so nested arrays match only when they are the same
        // instance.
        for (int i = 0; i < a.length; i++) {
            if (!equalsSafe(a[i], b[i])) {
                return false;
            }
        }

        return true;
    }
}
