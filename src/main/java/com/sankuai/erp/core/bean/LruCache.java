/*
 * 按最近使用淘汰的定长缓存：超过容量时移除最久未访问的条目。调用方自行加锁。
 */
package com.sankuai.erp.core.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wraps a LinkedHashMap kept in access order, so each get moves its entry to the tail, and a put
 * that pushes the size past maxSize drops the head entry.
 */
public class LruCache<K, V> {
    private final LinkedHashMap<K, V> map;

    public LruCache(final int maxSize) {
        // The third argument, true, selects access order; with false, eviction would drop the
        // first-inserted entry rather than the least recently read one.
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public V get(K key) {
        // A null key returns null without touching the map, so it never changes any entry's
        // position.
        return key == null ? null : map.get(key);
    }

    public V put(K key, V value) {
        return map.put(key, value);
    }

    public V remove(K key) {
        return map.remove(key);
    }

    public void evictAll() {
        map.clear();
    }
}
