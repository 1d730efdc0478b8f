package com.sankuai.sjst.rms.promotioncenter.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 对集合进行的一些处理
 *
 */
public class CollectionUtils {

    private static Integer INTEGER_ONE = 1;

    /**
     * 判断集合是否为空
     *
     * @param coll 集合
     * @return boolean
     */
    public static boolean isEmpty(Collection coll) {
        return coll == null || coll.isEmpty();
    }

    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection coll) {
        return !isEmpty(coll);
    }

    public static boolean isNotEmpty(Map map) {
        return !isEmpty(map);
    }

    /**
     * Tests whether the two collections share any element, iterating the
     * smaller one.
     *
     * @param coll1 the first collection
     * @param coll2 the second collection
     * @return true if any element in coll1 is found in coll2
     */
    public static boolean containsAny(Collection coll1, Collection coll2) {
        // Null and empty count alike, so either one gives false.
        if (isEmpty(coll1) || isEmpty(coll2)) {
            return false;
        }
        // Iterates the smaller collection and probes the larger one, so the number of contains
        // calls is at most the smaller size.
        if (coll1.size() < coll2.size()) {
            for (Object element : coll1) {
                if (coll2.contains(element)) {
                    return true;
                }
            }
        } else {
            for (Object element : coll2) {
                if (coll1.contains(element)) {
                    return true;
                }
            }
        }
        return false;
    }

    //按元素出现次数计算交集
    public static <E> Collection<E> intersection(final Collection<E> a, final Collection<E> b) {
        final ArrayList<E> list = new ArrayList<E>();
        final Map<E, Integer> mapa = getCardinalityMap(a);
        final Map<E, Integer> mapb = getCardinalityMap(b);
        // Each distinct element of either input is visited once and added min(count in a, count in
        // b) times. For example, a=[x,x,y] and b=[x,y,y,z] give one x and one y. The result order
        // follows this HashSet, not the inputs.
        final Set<E> elts = new HashSet<E>(a);
        elts.addAll(b);
        final Iterator<E> it = elts.iterator();
        while (it.hasNext()) {
            final E obj = it.next();
            for (int i = 0, m = Math.min(getFreq(obj, mapa), getFreq(obj, mapb)); i < m; i++) {
                list.add(obj);
            }
        }
        return list;
    }

    /**
     * Maps each element to its number of occurrences, e.g. [x,x,y] gives {x=2, y=1}. A null
     * collection throws.
     */
    public static <O> Map<O, Integer> getCardinalityMap(
            final Collection<O> coll) {
        final Map<O, Integer> count = new HashMap<O, Integer>();
        for (final O obj : coll) {
            final Integer c = count.get(obj);
            if (c == null) {
                count.put(obj, INTEGER_ONE);
            } else {
                count.put(obj, c.intValue() + 1);
            }
        }
        return count;
    }

    /**
     * Returns the Integer value of the given key in the given map, or 0 if absent.
     *
     * @param key     key to lookup value
     * @param freqMap map to use
     * @return the Integer value of the given key
     */
    private final static int getFreq(final Object key, final Map freqMap) {
        final Integer count = (Integer) freqMap.get(key);
        if (count != null) {
            return count.intValue();
        }
        return 0;
    }
}
