/*
 * Folds lists of ints with bitwise AND or OR and builds shifted values and single-bit masks; a
 * shift count of zero or less leaves the value unchanged.
 */
package com.sankuai.erp.platform.util;

import java.util.List;

public class BitUtil {

    public static int andAll(List<Integer> sourceValues) {
        int result = 0;
        if (!CollectionUtils2.isEmpty(sourceValues)) {
            // Starts from -1, with all bits set, so the first AND keeps that element whole; an
            // empty or null list skips this and yields 0.
            result = -1;
            for (int t : sourceValues) {
                result = result & t;
            }
        }
        return result;
    }

    public static int orAll(List<Integer> sourceValues) {
        int result = 0;
        if (!CollectionUtils2.isEmpty(sourceValues)) {
            result = 0;
            for (int t : sourceValues) {
                result = result | t;
            }
        }
        return result;
    }

    public static int shiftRight(int sourceValue, int digital) {
        return digital > 0 ? sourceValue >> digital : sourceValue;
    }

    public static int shiftLeft(int sourceValue, int digital) {
        return digital > 0 ? sourceValue << digital : sourceValue;
    }

    /**
     * A null bit number or one above 32 yields 0; otherwise 1 is shifted left by it, so 3 gives 8.
     */
    public static int bitMask(Integer maskBit) {
        return (maskBit != null && maskBit <= 32) ? shiftLeft(1, maskBit) : 0;
    }

}
