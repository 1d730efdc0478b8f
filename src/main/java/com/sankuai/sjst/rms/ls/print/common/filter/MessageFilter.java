/*
 * Drops repeated message ids using a bounded, insertion-ordered set. accept records the id and
 * reports whether it was new. Once more than 1000 ids are held, the oldest is evicted.
 */
package com.sankuai.sjst.rms.ls.print.common.filter;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 打印消息去重：云端消息可能重复投递，同一消息 id 只处理一次（记住最近的一批 id）
 */
@Singleton
public class MessageFilter {

    private static final int CAPACITY = 1000;

    /**
     * The map keeps insertion order, so a repeated id does not move forward. Ids therefore age out
     * in order of first arrival.
     */
    private final Set<String> handled = Collections.newSetFromMap(new LinkedHashMap<String, Boolean>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Boolean> eldest) {
            return size() > CAPACITY;
        }
    });

    @Inject
    public MessageFilter() {
    }

    /**
     * 第一次见到这个消息 id 返回 true；重复的返回 false
     */
    public synchronized boolean accept(String msgId) {
        // A null id is always accepted. synchronized guards the map, which is not thread-safe.
        return msgId == null || handled.add(msgId);
    }
}
