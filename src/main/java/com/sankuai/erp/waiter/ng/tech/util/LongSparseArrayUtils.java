/*
 * Static helpers over Android's LongSparseArray: containsKey tells whether a key is present by
 * scanning the stored keys, and forEachIndexed hands each index, key and value to an
 * IndexedEntryAction callback. Both treat a null or empty array as having no entries and return at
 * once.
 */
package com.sankuai.erp.waiter.ng.tech.util;

import android.support.annotation.Nullable;
import android.util.LongSparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * LongSparseArray工具类
 */
public final class LongSparseArrayUtils {
    public static ChangeQuickRedirect patchRedirect;

    public LongSparseArrayUtils() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8a9da50692c668b1ffd40ff97c7673d5", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8a9da50692c668b1ffd40ff97c7673d5", new Class[0], void.class);
            return;
        }
    }

    /**
     * 判断指定索引键是否存在
     *
     * @param <T>   存储类型
     * @return true:键存在
     */
    public static <T> boolean containsKey(LongSparseArray<T> array, long key) {
        if (PatchProxy.isSupport(new Object[]{array, new Long(key)}, null, patchRedirect, true, "4974aa133f54efea10b1f12d156dc849", 4611686018427387904L, new Class[]{LongSparseArray.class, long.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{array, new Long(key)}, null, patchRedirect, true, "4974aa133f54efea10b1f12d156dc849", new Class[]{LongSparseArray.class, long.class}, boolean.class);
        }
        if (array == null || array.size() <= 0) {
            return false;
        }

        int index = 0;
        // Checks the keys one by one in index order and stops at the first equal one; the value
        // stored under the key, even null, does not affect the result.
        for (index = 0; index < array.size(); index++) {
            if (array.keyAt(index) == key) {
                return true;
            }
        }

        return false;
    }

    /**
     * 遍历，并执行回调函数
     */
    public static <T> void forEachIndexed(LongSparseArray<T> list, IndexedEntryAction<Long, T> action) {
        if (PatchProxy.isSupport(new Object[]{list, action}, null, patchRedirect, true, "4eba3d606fe810d298c9b3326db4ba67", 4611686018427387904L, new Class[]{LongSparseArray.class, IndexedEntryAction.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list, action}, null, patchRedirect, true, "4eba3d606fe810d298c9b3326db4ba67", new Class[]{LongSparseArray.class, IndexedEntryAction.class}, void.class);
            return;
        }
        if (list == null || list.size() <= 0) {
            return;
        }

        int index = 0;
        long key;
        T entry;
        // Visits indices 0 to size()-1, which LongSparseArray keeps in ascending key order; the
        // key is boxed to Long for the callback.
        for (index = 0; index < list.size(); index++) {
            key = list.keyAt(index);
            entry = list.valueAt(index);
            // With a null action the loop still runs but calls nothing.
            if (action != null) {
                action.onEntry(index, key, entry);
            }
        }
    }

    public interface IndexedEntryAction<K, V> {
        /**
         * entry may be null because LongSparseArray can store null values.
         */
        void onEntry(int index, K key, @Nullable V entry);
    }

}
