/*
 * Null-tolerant collection helpers plus two element-mapping interfaces. Every empty check treats
 * null like empty. The list-joining methods always build a fresh ArrayList rather than returning
 * or changing an argument.
 */
package com.sankuai.ng.commonutils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 集合工具：判空、大小、合并列表，以及元素转换接口
 */
public final class CollectionUtils2 {

    private CollectionUtils2() {
    }

    /**
     * 元素转换
     */
    public interface Transformer<T, R> {
        R transferTo(T objT);
    }

    /**
     * 元素转换（无泛型的旧接口）
     */
    public interface Transfer<T, R> {
        /**
         * Transformer and Transfer declare the same single method, so one lambda fits either, but
         * a value of one type cannot be passed where the other is expected.
         */
        R transferTo(T objT);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return isEmpty(map);
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return isEmpty(map);
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * 两个列表合并为新列表，null 当作空列表
     */
    public static <T> List<T> merge(List<? extends T> first, List<? extends T> second) {
        // Element references are copied in order, first then second. With both lists null, the
        // result is an empty list that the caller may still change.
        List<T> result = new ArrayList<>();
        if (first != null) {
            result.addAll(first);
        }
        if (second != null) {
            result.addAll(second);
        }
        return result;
    }

    /**
     * 依次拼接多个列表为新列表，null 跳过
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> concat(List<? extends T>... lists) {
        // A null array, from passing an explicit null, is skipped, and so are null entries. So
        // concat(a, null, b) holds a's elements followed by b's.
        List<T> result = new ArrayList<>();
        if (lists != null) {
            for (List<? extends T> list : lists) {
                if (list != null) {
                    result.addAll(list);
                }
            }
        }
        return result;
    }
}
