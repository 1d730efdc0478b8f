/*
 * 消息中心的流水日志：添加、更新、移除、弹出、自动关闭、语音开关与播报各记一行
 */
package com.sankuai.ng.business.messagecenter.common;

import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.common.log.Logger2;

final class MessageTracker {

    /**
     * Every line from this class uses this tag, so filtering on it gives the message center's full
     * sequence of events.
     */
    private static final String TAG = "MessageTracker";

    private MessageTracker() {
    }

    static void trackAdd(String id, MessageTypeEnum type) {
        // Each line is the action word, the id and the type separated by spaces, for example "add
        // 42 SOME_TYPE". Null values print as "null" through string concatenation.
        Logger2.info(TAG, "add " + id + " " + type);
    }

    static void trackUpdate(String id, MessageTypeEnum type) {
        Logger2.info(TAG, "update " + id + " " + type);
    }

    static void trackRemove(String id, MessageTypeEnum type) {
        Logger2.info(TAG, "remove " + id + " " + type);
    }

    static void trackShow(String id, MessageTypeEnum type) {
        Logger2.info(TAG, "show " + id + " " + type);
    }

    static void trackAutoClose(String id, MessageTypeEnum type) {
        Logger2.info(TAG, "autoClose " + id + " " + type);
    }

    static void trackVoice(MessageVO message, boolean enabled) {
        // A null message logs "voice null enabled=…" instead of throwing.
        Logger2.info(TAG, "voice " + (message == null ? null : message.getId()) + " enabled=" + enabled);
    }

    static void trackPlay(String id, String voice, MessageTypeEnum type) {
        // The field order differs from the other methods: id, then type, then the voice text.
        Logger2.info(TAG, "play " + id + " " + type + " " + voice);
    }
}
