/*
 * Receives configuration push messages from the shared WebSocket connection and turns each one
 * into a sync request on ConfigSyncManager. register and unregister subscribe this singleton to
 * three event types, guarded by the registered flag so repeated calls do nothing. handleMessage
 * builds a ConfigExtParam from the message header and data. It routes the two pre-sync types to
 * syncByType and everything else to syncConfig, which may repeat once when the resulting cv is
 * still behind the pushed one.
 */
package com.sankuai.ng.config;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Config推送消息处理类
 */
final class ConfigWebSocketListener implements MessageHandler {
    private static final String LOG_TAG = "ConfigWebSocketClient";
    private static final String EVENT_CONFIG_CHANGED = "configchanged";
    private static final String EVENT_CHANGE_PREPARE = "CONFIG_CHANGE_PREPARE";
    private static final String EVENT_CHANGE_COMMIT = "CONFIG_CHANGE_COMMIT";

    private static class SingletonHolder {
        static final ConfigWebSocketListener INSTANCE = new ConfigWebSocketListener();
    }

    /**
     * Tracks whether the three subscriptions are in place; it is set only after all the subscribe
     * calls have returned.
     */
    private AtomicBoolean registered = new AtomicBoolean(false);

    private ConfigWebSocketListener() {
    }

    public static ConfigWebSocketListener getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isRegistered() {
        return registered.get();
    }

    public void register() {
        if (!registered.get()) {
            WebSocketClient connection = WebSocketManager.getInstance().getClient();
            // The connection is opened first when it is down, so register can be called before the
            // connection is up.
            if (!connection.isConnected()) {
                connection.connect();
            }
            connection.addMessageHandler(EVENT_CONFIG_CHANGED, this);
            // 订阅预同步相关内容
            connection.addMessageHandler(EVENT_CHANGE_PREPARE, this);
            connection.addMessageHandler(EVENT_CHANGE_COMMIT, this);
            registered.set(true);
        }
    }

    public void unregister() {
        if (registered.get()) {
            WebSocketClient connection = WebSocketManager.getInstance().getClient();
            connection.removeMessageHandler(EVENT_CONFIG_CHANGED, this);
            // 取消订阅预同步相关内容
            connection.removeMessageHandler(EVENT_CHANGE_PREPARE, this);
            connection.removeMessageHandler(EVENT_CHANGE_COMMIT, this);
            registered.set(false);
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message != null) {
            Logger2.info(LOG_TAG, message.toString());

            // param is created before parsing, so a failure partway keeps the fields read so far
            // and the sync below still runs.
            ConfigExtParam param = new ConfigExtParam();
            try {
                if (!CollectionUtils2.isEmpty(message.header)) {
                    Object mnsMessageId = message.header.get("mnsMsgId");
                    if (mnsMessageId instanceof String) {
                        param.msgUniqueID = mnsMessageId.toString();
                    }
                    Object operationUuids = message.header.get("operationUuids");
                    if (operationUuids instanceof String) {
                        // operationUuids arrives as a JSON string; only a parsed List is kept, and
                        // any other result leaves the field as constructed.
                        Object list = JsonUtils.fromJson(operationUuids.toString(), List.class);
                        if (list instanceof List) {
                            param.operationUuids = (List<String>) list;
                        }
                    }
                }
                // msgCv becomes 0 when data has no cv; if data is not valid JSON, the catch runs
                // and msgCv stays as constructed.
                param.msgCv = new JSONObject(message.data).optLong("cv", 0);
                Logger2.info(LOG_TAG, "handleMessage start " + param);
                ReportHelper.reportAction("POS收到WS更新通知", param);
            } catch (Exception e) {
                Logger2.warn(LOG_TAG, "message data 解析错误", e);
                ReportHelper.reportActionErrorWithDesc("POS收到WS更新通知", param, "message data 解析错误", e);
            }
            // 预同步-准备 事件处理
            if (EVENT_CHANGE_PREPARE.equals(message.msgType)) {
                Logger2.error(LOG_TAG, "预同步配置 收到预同步-变更-消息");
                syncByType(param, false);
            } else if (EVENT_CHANGE_COMMIT.equals(message.msgType)) {
                // 预同步-生效同步
                Logger2.error(LOG_TAG, "预同步配置 收到预同步-生效-消息");
                syncByType(param, true);
            } else {
                // Every other type, configchanged included, goes through syncConfig with one retry
                // allowed.
                syncConfig(param, true);
            }
        }
    }

    /**
     * The repeat passes retry as false, so a single message leads to at most two syncs.
     */
    private void syncConfig(ConfigExtParam param, final boolean retry) {
        ConfigSyncManager.getInstance().syncConfig(ConfigSyncType.AUTOMATIC, param).subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                Logger2.warn(LOG_TAG, "handleMessage syncConfig onError " + param, e);
                ReportHelper.reportActionError("POS处理WS消息失败", param, e);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                Logger2.info(LOG_TAG, "handleMessage syncConfig onComplete " + param);
                ReportHelper.reportAction("POS处理WS消息完毕", param);
                // For example, with msgCv 120 and ConfigVersionStore at 118 after the first sync,
                // a second sync starts; if that one also ends below 120, nothing more happens.
                if (retry && ConfigVersionStore.getCv() < param.msgCv) {
                    Logger2.warn(LOG_TAG, "handleMessage syncConfig cv=" + ConfigVersionStore.getCv() + "< msgCv=" + param.msgCv);
                    syncConfig(param, false);
                    ReportHelper.reportActionWithDesc("POS再处理一次WS消息", "再处理 cv=" + ConfigVersionStore.getCv() + "< msgCv=" + param.msgCv, param);
                }
            }
        });
    }

    /**
     * Prepare maps to CONFIG_PRE_RELEASE and commit to CONFIG_PRE_COMMIT; these messages get no cv
     * retry and no completion report, only error logging.
     */
    private void syncByType(ConfigExtParam param, boolean isCommit) {
        ConfigSyncType type = isCommit ? ConfigSyncType.CONFIG_PRE_COMMIT : ConfigSyncType.CONFIG_PRE_RELEASE;
        ConfigSyncManager.getInstance().syncConfig(type, param).subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                Logger2.error(LOG_TAG, "预同步配置失败 消息处理失败", e);
            }
        });
    }
}
