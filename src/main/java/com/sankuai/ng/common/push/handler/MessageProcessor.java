/*
 * Entry point for raw push JSON. While PushManager is disabled, messages are dropped. Otherwise
 * the JSON is parsed into a PushExtraMessage, with generic types chosen by the polling type. Data
 * messages (push type 1) and notify messages (push type 2) go onto MsgDispatcher's queue and are
 * then recorded in statistics. Any other push type, and any exception along the way, sends the raw
 * string to the dispatcher's error path.
 */
package com.sankuai.ng.common.push.handler;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.common.push.PushLog;
import com.sankuai.ng.common.push.PushManager;
import com.sankuai.ng.common.push.bean.PushDataMsg;
import com.sankuai.ng.common.push.bean.PushExtraMessage;
import com.sankuai.ng.common.push.bean.TypeTokenPushExtraMessage;
import com.sankuai.ng.common.push.utils.XPushStatisticsUtils;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.GsonUtils;

/**
 * 消息分发处理利器
 */
public final class MessageProcessor {

    private MessageProcessor() {
    }


    /**
     * When pollingType is 1, the data and extra parts are parsed as Strings. Any other value
     * parses them as PushDataMsg and JsonObject.
     */
    public static void process(String jsonData, int pollingType) {
        try {
            TypeTokenPushExtraMessage typeTokenPushExtraMessage;

            // A message that arrives while push is disabled is only logged. It never reaches the
            // error handler.
            if (!PushManager.getInstance().isEnabled()) {
                PushLog.warn("MessageProcessor", "当前不处理消息:::" + jsonData);
                return;
            }

            if (pollingType == 1) {
                typeTokenPushExtraMessage = (TypeTokenPushExtraMessage) GsonUtils.fromJson(jsonData,
                        new TypeToken<TypeTokenPushExtraMessage<String, String>>() {
                        }.getType());
            } else {
                typeTokenPushExtraMessage = (TypeTokenPushExtraMessage) GsonUtils.fromJson(jsonData,
                        new TypeToken<TypeTokenPushExtraMessage<PushDataMsg, JsonObject>>() {
                        }.getType());
            }
            PushExtraMessage pushExtraMessage = new PushExtraMessage(typeTokenPushExtraMessage);
            // Statistics are recorded after the message is enqueued, so they mark receipt, not
            // handling. A businessType that does not parse as an int is recorded as -1.
            switch (pushExtraMessage.getMsgPushType()) {
                case 1:
                    dispatchMessage(pushExtraMessage);
                    XPushStatisticsUtils.recordReceived(pushExtraMessage.getUniqueId(), GsonUtils.toJson(pushExtraMessage.getData()),
                            NumberUtils.parseInt(pushExtraMessage.getBusinessType(), -1));
                    return;
                case 2:
                    dispatchMessage(pushExtraMessage);
                    XPushStatisticsUtils.recordNotice(pushExtraMessage.getUniqueId(), pushExtraMessage.getExtra(),
                            NumberUtils.parseInt(pushExtraMessage.getBusinessType(), -1));
                    return;
            }
            // Push types other than 1 and 2 fall out of the switch and take the raw path.
            dispatchRawMessage(jsonData);
        } catch (Exception e) {
            // Any exception, including one thrown by the statistics calls after enqueuing, sends
            // the raw JSON to the error handler. A message can therefore reach both the queue and
            // the error path.
            PushLog.verbose("MessageProcessor", e);
            dispatchRawMessage(jsonData);
        }
    }


    private static void dispatchMessage(PushExtraMessage message) {
        MsgDispatcher.getInstance().dispatch(message);
    }

    private static void dispatchRawMessage(String message) {
        MsgDispatcher.getInstance().dispatchError(message);
    }
}
