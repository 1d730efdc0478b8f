/*
 * Holds a keyed snapshot of one pulled configuration list and tells the rest of the app when the
 * list changes. A pull delivers a collection through update or replaceAll. That call builds a new
 * insertion-ordered map keyed by the subclass's extractKey, swaps it in atomically and posts the
 * event given to the constructor on RxBus. Readers use values() and getByKey against whichever
 * snapshot is current, so they never see a half-built map.
 */
package com.sankuai.ng.config.impl;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.rxbus.RxBus;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 单集合对象配置缓存，存在key
 */
public abstract class ConfigListCache<K, V> extends ConfigHolderBase implements ConfigListener {
    /**
     * The map starts as an empty map rather than null, so values() and getByKey work before the
     * first pull and return an empty collection or null.
     */
    private final AtomicReference<Map<K, V>> cache = new AtomicReference<>(Collections.emptyMap());

    /**
     * 缓存更新完毕后发送的事件
     */
    private final ConfigUpdateEvent event;

    public ConfigListCache(ConfigUpdateEvent event) {
        this.event = event;
    }

    public Collection<V> values() {
        // This returns a view of the current snapshot; a later replaceAll swaps the reference but
        // does not change a view already handed out.
        return cache.get().values();
    }

    public V getByKey(K key) {
        return cache.get().get(key);
    }

    /**
     * 用新数据替换缓存内容，并发送更新事件
     *
     * @param collection 拉取得到的数据
     */
    public void replaceAll(Collection<V> collection) {
        // Null and empty input both clear the cache. For example, replaceAll(null) leaves values()
        // empty and getByKey returning null for every key.
        if (CollectionUtils2.isEmpty(collection)) {
            cache.set(Collections.emptyMap());

            // 仅在已登录时通知业务方
            if (ShopInfoManager.getInstance().isLogin()) {
                RxBus.getDefault().post(event);
            } else {
                Logger2.debug("配置拉取", "当前未登录，无需通知业务方");
            }
            return;
        }

        long start = System.currentTimeMillis();
        Logger2.debug("配置拉取测速切片", event + " -start");
        // 创建一个新的 Map
        Map<K, V> newMap = new LinkedHashMap<>();
        // Null elements are skipped. For duplicate keys the later value wins but keeps the first
        // one's position, so [a1(k1), b(k2), a2(k1)] gives {k1=a2, k2=b}.
        for (V v : collection) {
            if (v != null) {
                newMap.put(getKey(v), v);
            }
        }
        // 最终得到的 map 都是不可修改的，无论是删除元素还是加入元素
        cache.set(Collections.unmodifiableMap(newMap));
        RxBus.getDefault().post(event);
        long end = System.currentTimeMillis();
        Logger2.debug("配置拉取测速切片", event + " -end,耗时:" + (end - start));
    }

    @Override
    public void update(Object data) {
        // The cast to Collection is checked at run time, so non-Collection data throws
        // ClassCastException; the element type is unchecked and only fails when a subclass uses an
        // element.
        this.replaceAll((Collection<V>) data);
    }

    /**
     * Subclasses map each non-null element to its lookup key; equal keys overwrite each other in
     * the snapshot.
     */
    protected abstract K getKey(V v);
}
