/*
 * Keeps a per-thread string map behind the diagnostic-context adapter interface. The map is
 * created lazily on the first put. A child thread starts with a copy of its parent's map, taken
 * when the child is created. clear drops the thread's entry, so a later put starts a fresh map,
 * and reads return null while a thread has no map.
 */
package com.sankuai.print.log.helpers;

import com.sankuai.print.log.spi.MdcAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ThreadLocalMdcAdapter implements MdcAdapter {

    private InheritableThreadLocal<Map<String, String>> threadLocalMap = new InheritableThreadLocal<Map<String, String>>() {
        // Copies the parent's map instead of sharing it, so later puts in either thread stay
        // invisible to the other.
        @Override
        protected Map<String, String> childValue(Map<String, String> parentValue) {
            return copyMap(parentValue);
        }

        protected Map<String, String> copyMap(Map<String, String> parentValue) {
            if (parentValue == null) {
                return null;
            } else {
                return new HashMap<String, String>(parentValue);
            }
        }
    };

    @Override
    public void put(String key, String val) {
        if (key == null) {
            throw new IllegalArgumentException("key cannot be null");
        }

        Map<String, String> map = threadLocalMap.get();
        if (map == null) {
            map = new HashMap<String, String>();
            threadLocalMap.set(map);
        }
        map.put(key, val);
    }

    @Override
    public String get(String key) {
        final Map<String, String> map = threadLocalMap.get();
        if ((map != null) && (key != null)) {
            return map.get(key);
        } else {
            return null;
        }
    }

    @Override
    public void remove(String key) {
        final Map<String, String> map = threadLocalMap.get();
        if (map != null) {
            map.remove(key);
        }
    }

    @Override
    public void clear() {
        Map<String, String> map = threadLocalMap.get();
        if (map != null) {
            map.clear();
            threadLocalMap.remove();
        }
    }

    /**
     * Returns the live key set rather than a copy, so later changes to the map show through it.
     */
    public Set<String> getKeys() {
        final Map<String, String> map = threadLocalMap.get();

        if (map != null) {
            return map.keySet();
        } else {
            return null;
        }
    }

    @Override
    public Map<String, String> getCopyOfContextMap() {
        final Map<String, String> hashMap = threadLocalMap.get();

        if (hashMap == null) {
            return null;
        } else {
            return new HashMap<String, String>(hashMap);
        }
    }

    @Override
    public void setContextMap(Map<String, String> contextMap) {
        // Stores a copy, so later changes to the caller's map do not reach this thread; a null
        // contextMap throws NullPointerException from the HashMap constructor.
        threadLocalMap.set(new HashMap<String, String>(contextMap));
    }
}
