/*
 * Null-tolerant helpers for collections, arrays and Android sparse arrays. They cover emptiness
 * and size checks that treat null as empty, counter updates on int- and double-valued sparse
 * arrays keyed by int, and list search, filter and removal driven by the Matcher2 or Predicate
 * callbacks. Every static helper, the static initializer and the constructor first pass their
 * boxed arguments and the shared quickRedirect to PatchProxy.isSupport; when it answers true the
 * call goes to PatchProxy.accessDispatch and the local body is skipped. Helpers build on each
 * other: size calls sizeOrDefault, which calls isEmpty, and the one-step increment and decrement
 * call their count-taking forms.
 */
package com.sankuai.erp.waiter.service.core.utils;

import android.support.annotation.RequiresApi;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.utils.TagLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Used only through static members; the public constructor does nothing beyond its own PatchProxy
 * check.
 */
public class CollectionUtils2 {
    /**
     * Passed to every PatchProxy.isSupport check in this class; the outcome of that check decides
     * whether a method runs its own body or is dispatched.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Assigned only in the static block and used by incrementDouble, replaceValue and decrementBy,
     * which log after each change.
     */
    private static TagLogger logger;

    /**
     * Callback for removeMatching, anyMatch, indexOfMatch, findFirst and filter; returning true
     * selects the element.
     */
    public interface Matcher2<T> {
        boolean compare(T t);
    }

    /**
     * Callback for removeFirstMatch only; the first element for which test returns true is the one
     * removed.
     */
    public interface Predicate<T> {
        boolean test(T t);
    }

    /**
     * Holds shared zero-length int and double arrays.
     */
    static class EmptyHolder {
        public static ChangeQuickRedirect quickRedirect;
        public static int[] emptyInts = new int[0];
        public static double[] emptyDoubles = new double[0];

        public EmptyHolder() {}
    }

    static {
        // When the patch check does not claim the initializer, the logger is created here, before
        // any helper that logs can run.
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "16d1fa33bdf06054b3725ea00f0d00fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "16d1fa33bdf06054b3725ea00f0d00fa", new Class[0], Void.TYPE);
        } else {
            logger = new TagLogger(CollectionUtils2.class);
        }
    }

    public CollectionUtils2() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7843d6e279b8fe85d52c27770b4f07d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7843d6e279b8fe85d52c27770b4f07d5", new Class[0], Void.TYPE);
        }
    }

    /**
     * Null counts as empty, so callers can test an unchecked reference; null and an empty
     * ArrayList both give true.
     */
    public static boolean isEmpty(Collection collection) {
        return PatchProxy.isSupport(new Object[]{collection}, null, quickRedirect, true, "a63d24791b9621ae596519e21e4f13d5", 4611686018427387904L, new Class[]{Collection.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{collection}, null, quickRedirect, true, "a63d24791b9621ae596519e21e4f13d5", new Class[]{Collection.class}, Boolean.TYPE)).booleanValue() : collection == null || collection.isEmpty();
    }

    /**
     * Checks size() == 0 rather than isEmpty(); a null map counts as empty.
     */
    public static boolean isEmpty(Map map) {
        return PatchProxy.isSupport(new Object[]{map}, null, quickRedirect, true, "ef29237f492eddc858580ba142129fdb", 4611686018427387904L, new Class[]{Map.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{map}, null, quickRedirect, true, "ef29237f492eddc858580ba142129fdb", new Class[]{Map.class}, Boolean.TYPE)).booleanValue() : map == null || map.size() == 0;
    }

    /**
     * Null or size 0 counts as empty.
     */
    public static boolean isEmpty(SparseArray sparseArray) {
        return PatchProxy.isSupport(new Object[]{sparseArray}, null, quickRedirect, true, "748462885d811bd9086cd98b2a35f7d1", 4611686018427387904L, new Class[]{SparseArray.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{sparseArray}, null, quickRedirect, true, "748462885d811bd9086cd98b2a35f7d1", new Class[]{SparseArray.class}, Boolean.TYPE)).booleanValue() : sparseArray == null || sparseArray.size() == 0;
    }

    /**
     * Null or length 0 counts as empty.
     */
    public static boolean isEmpty(Object[] objArr) {
        return PatchProxy.isSupport(new Object[]{objArr}, null, quickRedirect, true, "eb0b81eeedd8da6800c8340cb64c393e", 4611686018427387904L, new Class[]{Object[].class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{objArr}, null, quickRedirect, true, "eb0b81eeedd8da6800c8340cb64c393e", new Class[]{Object[].class}, Boolean.TYPE)).booleanValue() : objArr == null || objArr.length == 0;
    }

    /**
     * Passes 0 as the default, so a null collection yields 0 instead of throwing.
     */
    public static int size(Collection collection) {
        return PatchProxy.isSupport(new Object[]{collection}, null, quickRedirect, true, "f70b6ce092b6977c69e1d850d48e4ebb", 4611686018427387904L, new Class[]{Collection.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{collection}, null, quickRedirect, true, "f70b6ce092b6977c69e1d850d48e4ebb", new Class[]{Collection.class}, Integer.TYPE)).intValue() : sizeOrDefault(collection, 0);
    }

    /**
     * Only a null collection gets defaultValue; an empty one returns 0, not the default. For
     * example, (null, -1) gives -1, (empty list, -1) gives 0, and a three-element list gives 3.
     */
    public static int sizeOrDefault(Collection collection, int defaultValue) {
        if (PatchProxy.isSupport(new Object[]{collection, new Integer(defaultValue)}, null, quickRedirect, true, "38f551bf41de796e920b2f8729edada2", 4611686018427387904L, new Class[]{Collection.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{collection, new Integer(defaultValue)}, null, quickRedirect, true, "38f551bf41de796e920b2f8729edada2", new Class[]{Collection.class, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        if (collection == null) {
            return defaultValue;
        }
        if (isEmpty(collection)) {
            return 0;
        }
        return collection.size();
    }

    /**
     * Like the other sparse-array size overloads below, a null array gives 0 instead of throwing.
     */
    public static int size(SparseIntArray sparseIntArray) {
        if (PatchProxy.isSupport(new Object[]{sparseIntArray}, null, quickRedirect, true, "e52e08cc4448257e2f38f84bc6fe69c6", 4611686018427387904L, new Class[]{SparseIntArray.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{sparseIntArray}, null, quickRedirect, true, "e52e08cc4448257e2f38f84bc6fe69c6", new Class[]{SparseIntArray.class}, Integer.TYPE)).intValue();
        }
        if (sparseIntArray != null) {
            return sparseIntArray.size();
        }
        return 0;
    }

    /**
     * SparseLongArray exists only from Android API 18, so callers on older devices must not reach
     * this overload.
     */
    @RequiresApi(api = 18)
    public static int size(SparseLongArray sparseLongArray) {
        if (PatchProxy.isSupport(new Object[]{sparseLongArray}, null, quickRedirect, true, "bb84f56989ab78613cad47d9ab47be1a", 4611686018427387904L, new Class[]{SparseLongArray.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{sparseLongArray}, null, quickRedirect, true, "bb84f56989ab78613cad47d9ab47be1a", new Class[]{SparseLongArray.class}, Integer.TYPE)).intValue();
        }
        if (sparseLongArray != null) {
            return sparseLongArray.size();
        }
        return 0;
    }

    public static int size(SparseDoubleArray sparseDoubleArray) {
        if (PatchProxy.isSupport(new Object[]{sparseDoubleArray}, null, quickRedirect, true, "441ba88db46a60a5a60a1f9e281d7fb6", 4611686018427387904L, new Class[]{SparseDoubleArray.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{sparseDoubleArray}, null, quickRedirect, true, "441ba88db46a60a5a60a1f9e281d7fb6", new Class[]{SparseDoubleArray.class}, Integer.TYPE)).intValue();
        }
        if (sparseDoubleArray != null) {
            return sparseDoubleArray.size();
        }
        return 0;
    }

    public static int size(SparseBooleanArray sparseBooleanArray) {
        if (PatchProxy.isSupport(new Object[]{sparseBooleanArray}, null, quickRedirect, true, "9c9927d6e5c46100afa8b26ff700b064", 4611686018427387904L, new Class[]{SparseBooleanArray.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{sparseBooleanArray}, null, quickRedirect, true, "9c9927d6e5c46100afa8b26ff700b064", new Class[]{SparseBooleanArray.class}, Integer.TYPE)).intValue();
        }
        if (sparseBooleanArray != null) {
            return sparseBooleanArray.size();
        }
        return 0;
    }

    public static <E> int size(SparseArray<E> sparseArray) {
        if (PatchProxy.isSupport(new Object[]{sparseArray}, null, quickRedirect, true, "fa8b12549125978794a082172bd26d89", 4611686018427387904L, new Class[]{SparseArray.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{sparseArray}, null, quickRedirect, true, "fa8b12549125978794a082172bd26d89", new Class[]{SparseArray.class}, Integer.TYPE)).intValue();
        }
        if (sparseArray != null) {
            return sparseArray.size();
        }
        return 0;
    }

    /**
     * Adds one under key; an absent key starts from 0, so the first call stores 1.
     */
    public static void increment(SparseIntArray sparseIntArray, int key) {
        if (PatchProxy.isSupport(new Object[]{sparseIntArray, new Integer(key)}, null, quickRedirect, true, "e2ef56e47a460200d570439bf1911d2d", 4611686018427387904L, new Class[]{SparseIntArray.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sparseIntArray, new Integer(key)}, null, quickRedirect, true, "e2ef56e47a460200d570439bf1911d2d", new Class[]{SparseIntArray.class, Integer.TYPE}, Void.TYPE);
        } else {
            increment(sparseIntArray, key, 1);
        }
    }

    /**
     * Reads the current value with default 0 and writes back the sum, so a negative count
     * subtracts; for example key 5 holding 2 with count 3 becomes 5. A count of 0 skips the write,
     * so no zero entry appears for a missing key. The sum is plain int addition and wraps past
     * Integer.MAX_VALUE. The array must be non-null.
     */
    public static void increment(SparseIntArray sparseIntArray, int key, int count) {
        if (PatchProxy.isSupport(new Object[]{sparseIntArray, new Integer(key), new Integer(count)}, null, quickRedirect, true, "02ecfe662f1780738c82f40f85c6d2cf", 4611686018427387904L, new Class[]{SparseIntArray.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sparseIntArray, new Integer(key), new Integer(count)}, null, quickRedirect, true, "02ecfe662f1780738c82f40f85c6d2cf", new Class[]{SparseIntArray.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (count != 0) {
            sparseIntArray.put(key, sparseIntArray.get(key, 0) + count);
        }
    }

    /**
     * Adds value times count to the entry under key, starting from 0.0 when the key is absent; for
     * example, stored 1.5 with value 2.5 and count 2 becomes 6.5. A count of 0 with a nonzero
     * value still writes, which creates a 0.0 entry for a missing key.
     */
    public static void incrementDouble(SparseDoubleArray sparseDoubleArray, int key, double value, int count) {
        if (PatchProxy.isSupport(new Object[]{sparseDoubleArray, new Integer(key), new Double(value), new Integer(count)}, null, quickRedirect, true, "684fc95a09d44de46821e98b835ef0ea", 4611686018427387904L, new Class[]{SparseDoubleArray.class, Integer.TYPE, Double.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sparseDoubleArray, new Integer(key), new Double(value), new Integer(count)}, null, quickRedirect, true, "684fc95a09d44de46821e98b835ef0ea", new Class[]{SparseDoubleArray.class, Integer.TYPE, Double.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Double.compare treats -0.0 as different from 0.0, so only a positive zero returns early
        // without writing or logging.
        if (Double.compare(value, 0.0d) == 0) {
            return;
        }
        sparseDoubleArray.put(key, sparseDoubleArray.get(key, 0.0d) + (value * count));
        logger.log("incSparseDoubleArray " + key);
        logger.log("array = " + sparseDoubleArray);
    }

    /**
     * Overwrites or adds the entry unconditionally, with no zero check unlike incrementDouble,
     * then logs the array.
     */
    public static void replaceValue(SparseDoubleArray sparseDoubleArray, int key, double value) {
        if (PatchProxy.isSupport(new Object[]{sparseDoubleArray, new Integer(key), new Double(value)}, null, quickRedirect, true, "dfefc28266528f3b7d91239112f4e404", 4611686018427387904L, new Class[]{SparseDoubleArray.class, Integer.TYPE, Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sparseDoubleArray, new Integer(key), new Double(value)}, null, quickRedirect, true, "dfefc28266528f3b7d91239112f4e404", new Class[]{SparseDoubleArray.class, Integer.TYPE, Double.TYPE}, Void.TYPE);
            return;
        }
        sparseDoubleArray.put(key, value);
        logger.log("replaceSparseDoubleArray");
        logger.log("array = " + sparseDoubleArray);
    }

    /**
     * Subtracts one through decrementBy and discards its return value.
     */
    public static void decrement(SparseIntArray sparseIntArray, int key, boolean removeIfEmpty) {
        if (PatchProxy.isSupport(new Object[]{sparseIntArray, new Integer(key), new Byte(removeIfEmpty ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, "56fcfb0334fffd0bc409635faf0e7c7c", 4611686018427387904L, new Class[]{SparseIntArray.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sparseIntArray, new Integer(key), new Byte(removeIfEmpty ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, "56fcfb0334fffd0bc409635faf0e7c7c", new Class[]{SparseIntArray.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            decrementBy(sparseIntArray, key, removeIfEmpty, 1);
        }
    }

    // Returns the amount actually subtracted, or -1 if the key is absent or the entry was removed.
    public static int decrementBy(SparseIntArray sparseIntArray, int key, boolean removeIfEmpty, int count) {
        if (PatchProxy.isSupport(new Object[]{sparseIntArray, new Integer(key), new Byte(removeIfEmpty ? (byte) 1 : (byte) 0), new Integer(count)}, null, quickRedirect, true, "907c3c9833c146baad50b87da7e036f7", 4611686018427387904L, new Class[]{SparseIntArray.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{sparseIntArray, new Integer(key), new Byte(removeIfEmpty ? (byte) 1 : (byte) 0), new Integer(count)}, null, quickRedirect, true, "907c3c9833c146baad50b87da7e036f7", new Class[]{SparseIntArray.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // A negative index means the key is absent; the array is left untouched and -1 is
        // returned.
        int indexOfKey = sparseIntArray.indexOfKey(key);
        if (indexOfKey < 0) {
            return -1;
        }
        int valueAt = sparseIntArray.valueAt(indexOfKey);
        // remaining drops below zero when count exceeds the stored value; count is then clamped to
        // what was stored, so the return value reports the amount actually taken. For example,
        // stored 3 with count 5 gives remaining -2 and count 3.
        int remaining = valueAt - count;
        if (remaining < 0) {
            count = valueAt;
        }
        // With removeIfEmpty, reaching zero or below removes the entry and returns -1 instead of
        // the amount taken; for example, stored 3 with count 3 is removed and returns -1.
        if (remaining <= 0 && removeIfEmpty) {
            sparseIntArray.removeAt(indexOfKey);
            logger.log("descSparseIntArray");
            logger.log("array = " + sparseIntArray);
            return -1;
        }
        // Without removal the entry is floored at 0 and kept, so stored 3 minus 5 leaves 0 and
        // returns 3.
        if (remaining < 0) {
            remaining = 0;
        }
        sparseIntArray.put(key, remaining);
        logger.log("descSparseIntArray");
        logger.log("array = " + sparseIntArray);
        return count;
    }

    /**
     * Subtracts value times count from the entry under key; an absent key is ignored, and nothing
     * is logged in any case. With removeIfEmpty a result at or below 0.0 removes the entry;
     * otherwise the result is floored at 0.0. For example, stored 5.0 with value 2.0 and count 3
     * gives -1.0, which is removed or stored as 0.0. Unlike decrementBy, nothing is returned.
     */
    public static void decrementDouble(SparseDoubleArray sparseDoubleArray, int key, boolean removeIfEmpty, double value, int count) {
        if (PatchProxy.isSupport(new Object[]{sparseDoubleArray, new Integer(key), new Byte(removeIfEmpty ? (byte) 1 : (byte) 0), new Double(value), new Integer(count)}, null, quickRedirect, true, "a49e506090b37c65221f5e4fba36c6b4", 4611686018427387904L, new Class[]{SparseDoubleArray.class, Integer.TYPE, Boolean.TYPE, Double.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sparseDoubleArray, new Integer(key), new Byte(removeIfEmpty ? (byte) 1 : (byte) 0), new Double(value), new Integer(count)}, null, quickRedirect, true, "a49e506090b37c65221f5e4fba36c6b4", new Class[]{SparseDoubleArray.class, Integer.TYPE, Boolean.TYPE, Double.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        int indexOfKey = sparseDoubleArray.indexOfKey(key);
        if (indexOfKey >= 0) {
            double valueAt = sparseDoubleArray.valueAt(indexOfKey) - (value * count);
            if (valueAt <= 0.0d && removeIfEmpty) {
                sparseDoubleArray.removeAt(indexOfKey);
            } else {
                // Because any comparison with NaN is false, a NaN result is stored as is instead
                // of being floored.
                sparseDoubleArray.put(key, !(valueAt < 0.0d) ? valueAt : 0.0d);
            }
        }
    }

    /**
     * Removes through Iterator.remove, so the list changes mid-walk without a
     * ConcurrentModificationException; the list must support that removal. It returns null for a
     * null or empty list, a null predicate, or no match. A removed null element also returns null,
     * so null does not prove that nothing was removed.
     */
    public static <T> T removeFirstMatch(List<T> list, Predicate<T> predicate) {
        if (PatchProxy.isSupport(new Object[]{list, predicate}, null, quickRedirect, true, "b66321a5c5c3a5ef56aa1a71ff667114", 4611686018427387904L, new Class[]{List.class, Predicate.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{list, predicate}, null, quickRedirect, true, "b66321a5c5c3a5ef56aa1a71ff667114", new Class[]{List.class, Predicate.class}, Object.class);
        }
        if (isEmpty(list) || predicate == null) {
            return null;
        }
        Iterator<T> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            T next = it.next();
            if (predicate.test(next)) {
                it.remove();
                return next;
            }
        }
    }

    /**
     * True only for 0 <= index < size. A null list has size 0, so it never has a valid index.
     */
    public static boolean isValidIndex(List list, int index) {
        // size(list) maps null to 0, so null and empty lists fail before the bounds test; for a
        // three-element list, indexes 0 to 2 pass while -1 and 3 fail.
        if (PatchProxy.isSupport(new Object[]{list, new Integer(index)}, null, quickRedirect, true, "c13fa83a9a3508454eb535c980e0896d", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list, new Integer(index)}, null, quickRedirect, true, "c13fa83a9a3508454eb535c980e0896d", new Class[]{List.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        int size = size(list);
        return size > 0 && index >= 0 && index < size;
    }

    /**
     * Appends only when list.contains(e) is false, so duplicates are judged by the elements'
     * equals. It returns true only when e was added, and a null list returns false with no change.
     */
    public static <E> boolean addIfAbsent(List<E> list, E e) {
        if (PatchProxy.isSupport(new Object[]{list, e}, null, quickRedirect, true, "224600f77bf446656f925775e35e49aa", 4611686018427387904L, new Class[]{List.class, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list, e}, null, quickRedirect, true, "224600f77bf446656f925775e35e49aa", new Class[]{List.class, Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (list == null || list.contains(e)) {
            return false;
        }
        list.add(e);
        return true;
    }

    /**
     * Moves every matching element out of the list into a new list that keeps their original
     * order. A null or empty list returns null, while no match returns an empty list.
     */
    public static <T> List<T> removeMatching(List<T> list, Matcher2<T> matcher2) {
        if (PatchProxy.isSupport(new Object[]{list, matcher2}, null, quickRedirect, true, "be68e13597d343618c2f0bdb61f56295", 4611686018427387904L, new Class[]{List.class, Matcher2.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list, matcher2}, null, quickRedirect, true, "be68e13597d343618c2f0bdb61f56295", new Class[]{List.class, Matcher2.class}, List.class);
        }
        if (isEmpty(list)) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        // Walking from the last index down keeps unvisited indexes stable after each removal, and
        // inserting at 0 restores order; for example, [a,b,c,d] with b and d matching leaves [a,c]
        // and returns [b,d].
        for (int size = size(list) - 1; size >= 0; size--) {
            if (matcher2.compare(list.get(size))) {
                arrayList.add(0, list.remove(size));
            }
        }
        return arrayList;
    }

    /**
     * Stops at the first element the matcher accepts; a null or empty list gives false. The size
     * is read once, so the matcher must not add or remove elements.
     */
    public static <T> boolean anyMatch(List<T> list, Matcher2<T> matcher2) {
        if (PatchProxy.isSupport(new Object[]{list, matcher2}, null, quickRedirect, true, "4c5603ae1d0796835fdc074921907a4a", 4611686018427387904L, new Class[]{List.class, Matcher2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list, matcher2}, null, quickRedirect, true, "4c5603ae1d0796835fdc074921907a4a", new Class[]{List.class, Matcher2.class}, Boolean.TYPE)).booleanValue();
        }
        if (isEmpty(list)) {
            return false;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (matcher2.compare(list.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first accepted element, or -1 for a null or empty list or no match,
     * as List.indexOf does; for example, [3,8,9] with an even test gives 1.
     */
    public static <T> int indexOfMatch(List<T> list, Matcher2<T> matcher2) {
        if (PatchProxy.isSupport(new Object[]{list, matcher2}, null, quickRedirect, true, "be95582af4ab13f76f6bf84280677f4b", 4611686018427387904L, new Class[]{List.class, Matcher2.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{list, matcher2}, null, quickRedirect, true, "be95582af4ab13f76f6bf84280677f4b", new Class[]{List.class, Matcher2.class}, Integer.TYPE)).intValue();
        }
        if (isEmpty(list)) {
            return -1;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            T t = list.get(i);
            if (matcher2.compare(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first accepted element, or null when there is none; a null result cannot tell
     * "no match" from a matching null element.
     */
    public static <T> T findFirst(List<T> list, Matcher2<T> matcher2) {
        if (PatchProxy.isSupport(new Object[]{list, matcher2}, null, quickRedirect, true, "f6ed0c163cd2003448e10320e9e88f21", 4611686018427387904L, new Class[]{List.class, Matcher2.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{list, matcher2}, null, quickRedirect, true, "f6ed0c163cd2003448e10320e9e88f21", new Class[]{List.class, Matcher2.class}, Object.class);
        }
        if (isEmpty(list)) {
            return null;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            T t = list.get(i);
            if (matcher2.compare(list.get(i))) {
                return t;
            }
        }
        return null;
    }

    /**
     * Collects accepted elements into a new ArrayList in original order and leaves the input
     * unchanged. A null or empty list returns null rather than an empty list, so callers that
     * iterate the result need a null check.
     */
    public static <T> List<T> filter(List<T> list, Matcher2<T> matcher2) {
        if (PatchProxy.isSupport(new Object[]{list, matcher2}, null, quickRedirect, true, "29900445da9dbf40d2257d30cd23c827", 4611686018427387904L, new Class[]{List.class, Matcher2.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list, matcher2}, null, quickRedirect, true, "29900445da9dbf40d2257d30cd23c827", new Class[]{List.class, Matcher2.class}, List.class);
        }
        if (isEmpty(list)) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            T t = list.get(i);
            if (matcher2.compare(list.get(i))) {
                arrayList.add(t);
            }
        }
        return arrayList;
    }

    /**
     * Returns a new mutable ArrayList whose element type is inferred at the call site.
     */
    public static <T> List<T> newArrayList() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "20ee1f802c679583c84e22c08e8b9627", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "20ee1f802c679583c84e22c08e8b9627", new Class[0], List.class);
        }
        return new ArrayList();
    }
}
