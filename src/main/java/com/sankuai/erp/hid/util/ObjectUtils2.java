/*
 * 对象比较工具：空安全的相等判断和多字段哈希。
 */
package com.sankuai.erp.hid.util;

import java.util.Arrays;

public class ObjectUtils2 {

    /**
     * True when both are the same reference, both null included; otherwise a's equals decides.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Element order matters, since Arrays.hashCode combines the values in sequence.
     */
    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
