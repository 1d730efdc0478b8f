/*
 * Checks whether an int array holds only zeros, treating an empty array as false.
 */
package com.sankuai.erp.platform.util;

public class ArrayUtils {

    private ArrayUtils() {

    }

    /**
     * 判断数组中所有元素是否为0, 数组长度小于1时返回 false
     *
     */
    public static boolean isAllZero(int[] arr) {
        // A null array throws here.
        if (arr.length < 1) {
            return false;
        }
        for (int item : arr) {
            if (item != 0) {
                return false;
            }
        }
        return true;
    }
}
