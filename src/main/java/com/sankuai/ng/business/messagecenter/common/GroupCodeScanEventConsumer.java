/*
 * 记录待办中的消息（ID 与类型），待办加入时登记、移除时注销
 */
package com.sankuai.ng.business.messagecenter.common;

import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class GroupCodeScanEventConsumer {

    /**
     * Static map keyed by message id. Adding the same id again overwrites the stored type.
     */
    private static final Map<String, MessageTypeEnum> EVENTS = new ConcurrentHashMap<>();

    private GroupCodeScanEventConsumer() {
    }

    static void addEvent(String messageId, MessageTypeEnum type) {
        // ConcurrentHashMap rejects null keys and values, which is why both are checked before
        // putting.
        if (messageId != null && type != null) {
            EVENTS.put(messageId, type);
        }
    }

    static void removeEvent(String messageId, MessageTypeEnum type) {
        if (messageId != null) {
            // The entry is matched by id alone; the type argument plays no part in removal.
            EVENTS.remove(messageId);
        }
    }
}
