/*
 * Keeps per-key counters for at most MAX_SIZE recently used keys in one static map shared by all
 * callers. recordAndGetCount raises a key's count, moves the key to the most recent end and evicts
 * the oldest keys past the limit. resetCount drops a key, so its next count starts again at 1.
 */
package com.sankuai.ng.checkout.helper;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public class RecentCountTracker {

    public static final int MAX_SIZE = 5;
    /**
     * Insertion order doubles as recency order, because recordAndGetCount removes and re-inserts a
     * key on every use.
     */
    private static LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();

    RecentCountTracker() {
    }

    /**
     * 累加key的计数，只保留最近使用的MAX_SIZE个key
     *
     * @param key
     * @return 累加后的计数
     */
    public static int recordAndGetCount(String key) {
        int count;
        if (counts.containsKey(key)) {
            count = counts.remove(key);
        } else {
            count = 0;
        }
        counts.put(key, ++count);
        // Evicts from the front, which holds the least recently recorded key, skipping empty keys.
        // Example: after a to e are recorded, recording f removes a, and recording a again then
        // returns 1.
        while (counts.size() > MAX_SIZE) {
            Set<String> eldest = counts.keySet();
            if (CollectionUtils2.isEmpty(eldest)) {
                break;
            }
            String eld = "";
            Iterator<String> it = eldest.iterator();
            while (it.hasNext() && StringUtils2.isEmpty(eld)) {
                eld = it.next();
            }

            if (!StringUtils2.isEmpty(eld)) {
                counts.remove(eld);
            }
        }
        return count;
    }

    /**
     * 重置key对应的计数
     *
     * @param key
     */
    public static void resetCount(String key) {
        if (!StringUtils2.isEmpty(key) && counts.containsKey(key)) {
            counts.remove(key);
        }
    }
}
