/*
 * 对象工具：两个对象（可为 null）是否相等。
 */
package com.sankuai.ng.commonutils;

public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
