/*
 * Static helpers for null-tolerant emptiness checks, first-element access, set intersection,
 * moving values between maps, and list filtering, converting, deduplicating and sampling. The
 * list-building helpers return a fresh list. The exceptions are filter, mapDistinct and
 * convertDistinctNonNull, which return the immutable Collections.emptyList() when the source is
 * empty or the callback is null. In that same case transformAll returns a new mutable ArrayList.
 * The small interfaces at the end are the callbacks these helpers take.
 */
package com.sankuai.erp.platform.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtils2 {

    private CollectionUtils2() {
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 检查是否任何一个给定的元素集为空
     */
    @Deprecated
    public static boolean isAnyEmpty(Collection collection, Collection... collections) {
        // With no varargs, only the first collection is checked.
        if (collection == null || collection.isEmpty()) {
            return true;
        }

        for (Collection col : collections) {
            if (col == null || col.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查是否所有给定的集合均为空
     */
    public static boolean isAllEmpty(Collection collection, Collection... collections) {
        if (collection != null && !collection.isEmpty()) {
            return false;
        }

        for (Collection col : collections) {
            if (col != null && !col.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 移除列表中的重复元素, 且剩余元素的顺序将可能改变, 显式实现 {@link Object#equals} 是必要的
     */
    public static <T> void removeDuplicates(List<T> mList) {
        // Uniqueness comes from HashSet, so elements need consistent equals and hashCode, and one
        // null element is kept. The list must support clear and addAll.
        Set<T> set = new HashSet<>(mList);
        mList.clear();
        mList.addAll(set);
    }

    /**
     * 取得第一个列表元素 (Dangerous!)
     */
    @Deprecated
    public static <T> T getFirst(List<T> list) throws IllegalArgumentException {
        if (isEmpty(list)) {
            // A null or empty list throws rather than returning null.
            throw new IllegalArgumentException();
        }
        return list.get(0);
    }

    /**
     * 尝试取得第一个列表元素, 如失败返回默认值
     */
    public static <T> T getFirstOrDefault(List<T> list, T defalt) {
        if (isEmpty(list)) {
            return defalt;
        }
        return list.get(0);
    }

    /**
     * 移除并返回第一个列表元素 (Dangerous!)
     */
    public static <T> T removeFirst(List<T> list) throws IllegalArgumentException {
        if (isEmpty(list)) {
            throw new IllegalArgumentException();
        }
        return list.remove(0);
    }


    /**
     * Set交集
     */
    public static <T> Set<T> intersect(Set<T> source, Set<T> target) {
        Set<T> intersected = new HashSet<>();
        // Only target is iterated; neither input set is changed, and the result is a new HashSet.
        for (T elem : target) {
            if (source.contains(elem)) {
                intersected.add(elem);
            }
        }

        return intersected;
    }

    public static <K, V> List<V> moveCommonValues(Map<K, List<V>> source, Map<K, List<V>> from) {
        List<V> collected = new ArrayList<>();
        // The intersection is computed before the loop so keys can be removed from the from map
        // while iterating.
        Set<K> intersections = intersect(source.keySet(), from.keySet());
        for (Iterator<K> i = from.keySet().iterator(); i.hasNext(); ) {
            K key = i.next();
            if (intersections.contains(key)) {
                collected.addAll(from.get(key));
                // Removing through the key-set iterator deletes the entry from the map without a
                // ConcurrentModificationException. Example: source keys {a, b} and from {b=[1, 2],
                // c=[3]} return [1, 2] and leave from as {c=[3]}, with source untouched.
                i.remove();
            }
        }
        return collected;
    }

    /**
     * 判断两个集合中是否有元素相同
     */
    public static <T> boolean containsAny(Collection<T> collection, Collection<T> elements) {
        // If either collection is null or empty, the result is false.
        if (isAnyEmpty(collection, elements)) return false;
        for (T elem : elements) {
            if (collection.contains(elem)) return true;
        }
        return false;
    }


    /**
     * 为空则返回true
     */
    public static boolean isEmpty(Map hashMap) {
        return hashMap == null || hashMap.isEmpty();
    }

    @Deprecated
    public static <T, D> List<D> mapDistinct(List<T> source, Mapper<T, D> mapper) {
        if (!isEmpty(source) && mapper != null) {
            List<D> res = new ArrayList<>();
            for (T element : source) {
                // Keeps first-occurrence order. mapper is called twice for each added element and
                // contains scans the list, so cost grows with the square of the size.
                if (!res.contains(mapper.map(element))) res.add(mapper.map(element));
            }
            return res;
        } else {
            return Collections.emptyList();
        }
    }

    public static <T, D> List<D> convertDistinctNonNull(List<T> source, Converter<T, D> converter) {
        if (!isEmpty(source) && converter != null) {
            List<D> res = new ArrayList<>();
            for (T element : source) {
                // Null elements are skipped before conversion, and null or repeated results are
                // dropped, keeping first-occurrence order.
                if (element != null) {
                    D converted = converter.convert(element);
                    if (converted != null && !res.contains(converted)) res.add(converted);
                }
            }
            return res;
        } else {
            return Collections.emptyList();
        }
    }

    public static <T> List<T> filter(List<T> source, Filter<T> filter) {
        if (!isEmpty(source) && filter != null) {
            List<T> res = new ArrayList<>();
            for (T element : source) {
                if (filter.test(element)) res.add(element);
            }
            return res;
        } else {
            return Collections.emptyList();
        }
    }

    public static <T> List<T> takeRandom(List<T> origin, int len) {
        // Shuffles a copy so origin keeps its order.
        List<T> copy = new LinkedList<>(origin);
        Collections.shuffle(copy);
        // Returns a view of the shuffled copy; a len that is negative or greater than the list
        // size throws IndexOutOfBoundsException.
        return copy.subList(0, len);
    }

    public static <T> List<T> transformAll(List<T> origin, Transformer2<T> transformer) {
        if (!isEmpty(origin) && transformer != null) {
            List<T> result = new ArrayList<>();
            for (T elem : origin) {
                // Null results are kept, so the output has one entry per input element.
                result.add(transformer.transform(elem));
            }
            return result;
        } else {
            return new ArrayList<>();
        }
    }

    public interface Filter<T> {
        boolean test(T element);
    }

    public interface Converter<T, D> {
        D convert(T element);
    }

    @Deprecated
    public interface Mapper<T, D> {
        D map(T element);
    }

    public interface Transformer2<T> {
        T transform(T element);
    }
}
