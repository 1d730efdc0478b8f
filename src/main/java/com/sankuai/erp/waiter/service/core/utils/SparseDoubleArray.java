/*
 * Keeps int keys in a sorted array with a parallel array of values, so lookups are binary searches
 * and put or removeAt shift the tail of both arrays. Only the first size slots are live. Both
 * arrays start with 10 slots and double when full.
 */
package com.sankuai.erp.waiter.service.core.utils;

import java.util.Arrays;

/**
 * int 到 double 的映射，按 key 升序存放（与 android.util.SparseIntArray 同样的用法）
 */
public class SparseDoubleArray {

    private int[] keys = new int[10];
    private double[] values = new double[10];
    private int size;

    public int size() {
        return size;
    }

    public double get(int key, double valueIfKeyNotFound) {
        int i = indexOfKey(key);
        return i < 0 ? valueIfKeyNotFound : values[i];
    }

    public void put(int key, double value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        // binarySearch returned -(insertion point)-1 and ~ recovers the point: with keys [2, 5],
        // put(3) gets -2, ~(-2) = 1, so 5 shifts right and 3 goes to index 1.
        i = ~i;
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
        keys[i] = key;
        values[i] = value;
        size++;
    }

    /**
     * @return key 的下标；不存在时返回负数（插入位置取反）
     */
    public int indexOfKey(int key) {
        return Arrays.binarySearch(keys, 0, size, key);
    }

    public int keyAt(int index) {
        return keys[index];
    }

    public double valueAt(int index) {
        return values[index];
    }

    public void removeAt(int index) {
        // Shifts the entries after index one slot left; the old last slot keeps stale data but
        // lies beyond size.
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(keys[i]).append('=').append(values[i]);
        }
        return builder.append('}').toString();
    }
}
