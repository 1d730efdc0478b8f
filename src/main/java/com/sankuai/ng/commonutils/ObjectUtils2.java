/*
 * 对象工具：两个对象（可为 null）是否相等；集合是否为 null 或空。
 */
package com.sankuai.ng.commonutils;

public final class ObjectUtils2 {

    private ObjectUtils2() {
    }

    public static boolean isEqual(Object a, Object b) {
        // a == b covers two nulls and the same instance. Unlike CollectionUtils3.isEqual there is
        // no numeric conversion, so Integer 1 and Long 1L differ.
        return a == b || (a != null && a.equals(b));
    }

    public static boolean isEmpty(java.util.Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
