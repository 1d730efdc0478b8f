/*
 * Static helpers for collection checks that treat null and empty alike, and for small list, set
 * and map transforms; no instances can be made. The other helpers use isAnyEmpty as their guard. A
 * null or empty list therefore ends early in an exception, a default or an empty result before the
 * list is touched. The interfaces at the end are the callback types passed to filter, mapNonNull,
 * mapDistinct and mapAll.
 */
package com.sankuai.erp.base.service.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 集合工具类<br>
 */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /**
     * 检查多个集合中是否含有空集合
     *
     * @param a      集合1
     * @param others 多个集合
     * @return 若含有为空的集合，则为true，否则为false
     */
    public static boolean isAnyEmpty(Collection a, Collection... others) {
        if (a == null || a.isEmpty()) {
            return true;
        }

        // With no extra collections passed this loop runs zero times, so isAnyEmpty(list) checks
        // only the first argument.
        for (Collection i : others) {
            if (i == null || i.isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 多个集合是否都不为空，和isAnyEmpty(a,others*)相逆
     *
     * @param a      集合1
     * @param others 多个集合
     * @return true 都不为空，false 其中一个或者全部为空
     */
    public static boolean isNoneEmpty(Collection a, Collection... others) {
        // For example isNoneEmpty([1], [2]) is true, while isNoneEmpty([1], null) is false because
        // null counts as empty.
        return !isAnyEmpty(a, others);
    }



    /**
     * 检查多个集合是否全部为空
     *
     * @param a      集合1
     * @param others 多个集合
     * @return 若都为为空的集合，则为true，否则为false
     */
    public static boolean isAllEmpty(Collection a, Collection... others) {
        if (a != null && !a.isEmpty()) {
            return false;
        }

        for (Collection i : others) {
            if (i != null && !i.isEmpty()) {
                return false;
            }
        }
        // Reached only when every argument was null or empty, so isAllEmpty(null, []) is true.
        return true;
    }

    /**
     * Removes repeats in place by equals and hashCode. The list ends up in the HashSet's iteration
     * order, so [3, 1, 3] keeps two elements but not necessarily as [3, 1].
     */
    public static <T> void removeDuplicates(List<T> a) {
        HashSet<T> b = new HashSet<>(a);
        a.clear();
        a.addAll(b);
    }

    @Deprecated
    public static <T> T getFirst(List<T> list) throws IllegalArgumentException {
        if (isAnyEmpty(list)) {
            throw new IllegalArgumentException();
        }
        return list.get(0);
    }

    /**
     * A list whose first element is null returns null, not the default.
     */
    public static <T> T getFirstOrDefault(List<T> list, T defaultValue) {
        if (isAnyEmpty(list)) {
            return defaultValue;
        }
        return list.get(0);
    }

    public static <T> T removeFirst(List<T> list) throws IllegalArgumentException {
        if (isAnyEmpty(list)) {
            throw new IllegalArgumentException();
        }
        return list.remove(0);
    }

    public static <T> Set<T> intersect(Set<T> a, Set<T> b) {
        // Returns a new set and changes neither input; {1, 2, 3} with {2, 3, 4} gives {2, 3}.
        Set<T> c = new HashSet<>();

        for (T i : b) {
            if (a.contains(i)) {
                c.add(i);
            }
        }

        return c;
    }

    public static <K, V> List<V> drainCommonValues(Map<K, List<V>> map1, Map<K, List<V>> map2) {
        List<V> common = new ArrayList<>();
        // The shared keys are copied into a separate set first, so the removals from map2 below do
        // not change this membership test.
        Set<K> both = intersect(map1.keySet(), map2.keySet());

        Iterator<K> it = map2.keySet().iterator();

        while (it.hasNext()) {
            K key = it.next();

            if (both.contains(key)) {
                common.addAll(map2.get(key));
                // Removing through the key-set iterator drops the whole entry from map2 without a
                // ConcurrentModificationException, and map1 is left as it was. With map1 keys {a,
                // b} and map2 {b=[1, 2], c=[3]}, the result is [1, 2] and map2 keeps only c.
                it.remove();
            }
        }

        return common;
    }

    public static <T> boolean containsAny(Collection<T> a, Collection<T> b) {
        // Either side null or empty gives false; otherwise the first element of b that a contains
        // ends the scan with true.
        if (isAnyEmpty(a, b)) {
            return false;
        }

        for (T i : b) {
            if (a.contains(i)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isMapEmpty(Map data) {
        return data == null || data.isEmpty();
    }

    @Deprecated
    public static <T, D> List<D> mapDistinct(List<T> list, Converter2<T, D> converter) {
        // The empty result here is immutable. Otherwise distinct values keep first-occurrence
        // order, checked with List.contains.
        if (isAnyEmpty(list) || converter == null) {
            return Collections.emptyList();
        }

        List<D> result = new ArrayList<>();

        for (T i : list) {
            if (!result.contains(converter.convert(i))) {
                result.add(converter.convert(i));
            }
        }

        return result;
    }

    public static <Source, Result> List<Result> mapNonNull(final List<Source> list,
                                                           final Transformer<Source, Result> transformer) {
        if (isAnyEmpty(list) || transformer == null) {
            return Collections.emptyList();
        }

        List<Result> results = new ArrayList<>();

        for (Source source : list) {
            // Null sources are skipped before transform is called, and null or repeated results
            // are dropped. So ["a", null, "a"] under an identity transformer gives ["a"].
            if (source == null) {
                continue;
            }

            Result result = transformer.transform(source);

            if (result != null && !results.contains(result)) {
                results.add(result);
            }
        }

        return results;
    }

    public static <T> List<T> filter(List<T> list, final Predicate<T> predicate) {
        // An empty input yields an immutable list, while the matches come back in a new ArrayList
        // in input order.
        if (isAnyEmpty(list) || predicate == null) {
            return Collections.emptyList();
        }

        List<T> results = new ArrayList<>();

        for (T i : list) {
            if (predicate.test(i)) {
                results.add(i);
            }
        }

        return results;
    }

    public static <T> List<T> takeRandom(List<T> source, int number) {
        // Copying keeps the source order intact. The result is a subList view of the shuffled
        // copy, and a number outside 0 to size makes subList throw IndexOutOfBoundsException.
        List<T> sourceList = new LinkedList<>(source);
        Collections.shuffle(sourceList);

        return sourceList.subList(0, number);
    }

    /**
     * 使用转换器转换集合中的每个元素；集合为空或转换器为null时返回新的空集合
     *
     * @param list     待转换的集合
     * @param modifier 转换器
     * @param <T>      泛型
     * @return 新的集合
     */
    public static <T> List<T> mapAll(final List<T> list, final Modifier2<T> modifier) {
        if (CollectionUtils2.isAnyEmpty(list) || modifier == null) {
            // Unlike the other helpers this returns a mutable list even when empty, and null
            // results from modify are kept.
            return new ArrayList<>();
        }

        List<T> result = new ArrayList<>();

        for (T item : list) {
            result.add(modifier.modify(item));
        }

        return result;
    }

    public interface Modifier2<T> {
        T modify(T t);
    }

    public interface Predicate<T> {
        boolean test(T t);
    }

    public interface Transformer<T, D> {
        D transform(T t);
    }

    @Deprecated
    public interface Converter2<T, D> {
        D convert(T item);
    }
}
