/*
 * Turns nullable Boolean, Integer and Long wrappers into primitives, returning a fixed or
 * caller-chosen default for null, so callers never auto-unbox a null. OrderUtil2 uses it to read
 * optional order fields such as sourceType, deliverType, counts and the temporary flag.
 */
package com.sankuai.ng.business.callnumber.util;

/**
 * 解包 常用空值安全方法
 */
public final class NullSafe {

    private NullSafe() {
    }

    /**
     * 将Boolean解包(unbox)，并获得相应的boolean值
     * <p>
     * 有如下对应：
     * <pre>
     * null  -> false
     * true  -> true
     * false -> false
     * </pre>
     *
     * @param value Boolean值
     * @return 对应的boolean值
     */
    public static boolean unboxBoolean(Boolean value) {
        // Boolean.FALSE and a non-null value are both auto-unboxed, giving the mapping in the
        // table above.
        return (value == null) ? Boolean.FALSE : value;
    }

    /**
     * 将Boolean解包(unbox)，并获得相应的boolean值
     * <p>
     * 有如下对应：
     * <pre>
     * null  -> defValue
     * true  -> true
     * false -> false
     * </pre>
     *
     * @param value    Boolean值
     * @param defValue 当Boolean值为null时返回的默认值
     * @return 对应的boolean值
     */
    public static boolean unboxBoolean(Boolean value, boolean defValue) {
        return (value != null) ? value : defValue;
    }

    /**
     * 将Integer解包(unbox)，并获得相应的int值
     * <p>
     * 有如下对应：
     * <pre>
     * null  -> 0
     * 1024  -> 1024
     * -10   -> -10
     * 0     -> 0
     * </pre>
     *
     * @param value int
     * @return 相应的int值
     */
    public static int unboxInt(Integer value) {
        // A null and a real 0 give the same result here; the two-argument form lets a caller tell
        // them apart.
        return (value != null) ? value : 0;
    }

    /**
     * 将Integer解包(unbox)，并获得相应的int值
     * <p>
     * 有如下对应：
     * <pre>
     * eg. defValue = 0
     *
     * null  -> 0
     * 1024  -> 1024
     * -10   -> -10
     * 0     -> 0
     * </pre>
     *
     * @param value    int
     * @param defValue 当int为null时返回的默认值
     * @return 相应的int值
     */
    public static int unboxInt(Integer value, int defValue) {
        // The default is returned only for null; a real 0 passes through unchanged.
        return (value != null) ? value : defValue;
    }

    /**
     * 将Long解包(unbox)，并获得相应的long值
     * <p>
     * 有如下对应：
     * <pre>
     * null  -> 0L
     * 1024  -> 1024L
     * -10   -> -10L
     * 0L    -> 0L
     * </pre>
     *
     * @param value Long
     * @return 相应的long值
     */
    public static long unboxLong(Long value) {
        return (value != null) ? value : 0L;
    }

    /**
     * 将Long解包(unbox)，并获得相应的long值
     * <p>
     * 有如下对应：
     * <pre>
     * eg. defValue = 0L
     *
     * null  -> 0L
     * 1024  -> 1024L
     * -10   -> -10L
     * 0L    -> 0L
     * </pre>
     *
     * @param value    Long
     * @param defValue 当Long为null时返回的默认值
     * @return 相应的long值
     */
    public static long unboxLong(Long value, long defValue) {
        return (value != null) ? value : defValue;
    }

    /**
     * 是否是真
     * <p>
     * 有如下对应：{@code Boolean.TRUE.equals}
     * <ul>
     * <li>true  - true</li>
     * <li>false - false</li>
     * <li>null  - false</li>
     * </ul>
     *
     * @param value 被判断的Boolean值
     * @return 是否是真
     */
    public static boolean isTrue(Boolean value) {
        // Gives the same result as the one-argument unboxBoolean, false for null.
        return Boolean.TRUE.equals(value);
    }

}
