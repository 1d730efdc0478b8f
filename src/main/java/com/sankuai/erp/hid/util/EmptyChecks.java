/*
 * Null-or-empty tests for collections and arrays, plus a shared zero-length byte array.
 */
package com.sankuai.erp.hid.util;

import java.util.Collection;

public final class EmptyChecks {

    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Checks src first, then each extra collection in order, and returns true at the first null or
     * empty one. It returns false only when every collection has at least one element.
     */
    public static boolean isAnyEmpty(Collection src, Collection... more) {
        if (src == null || src.isEmpty()) {
            return true;
        }
        for (Collection c : more) {
            if (c == null || c.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(byte[] bs) {
        return bs == null || bs.length == 0;
    }

    public static boolean isEmpty(Object[] arr) {
        return arr == null || arr.length == 0;
    }

}
