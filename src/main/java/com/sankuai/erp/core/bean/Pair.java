/*
 * 两个值的组合，如条码/二维码图片（key）与其模块宽度（value）。
 */
package com.sankuai.erp.core.bean;

/**
 * An immutable two-value holder with public final fields and no equals or hashCode of its own.
 */
public class Pair<K, V> {
    public final K key;
    public final V value;

    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
