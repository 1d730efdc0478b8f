/*
 * Listens for the configchanged push event through LocalServerPushManager and turns each message
 * into a ConfigExtParam for the config SPI. A lazily built singleton holds the registration flag,
 * so repeated register or unregister calls do not add or remove the handler twice. For each
 * message, the header's mnsMsgId and the data's cv are parsed and a receipt is reported through
 * ReportHelper. The SPI is then told to update, even if parsing failed.
 */
package com.sankuai.ng.config;

import com.sankuai.ng.business.common.mobile.ws.LocalServerPushManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.interfaces.IConfigSPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * description 配置变更的webSocket客户端
 **/
final class ConfigWebSocketClient implements MessageHandler {

    private static final String TAG = "ConfigWebSocketClient";

    /**
     * cmd的事件名称
     */
    private static final String EVENT_NAME = "configchanged";

    /**
     * Checked by register and unregister, so a call that matches the current state does nothing.
     */
    private AtomicBoolean registered = new AtomicBoolean(false);

    private ConfigWebSocketClient() {
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * makes that construction happen once.
     */
    private static class SingletonHolder {
        static final ConfigWebSocketClient INSTANCE = new ConfigWebSocketClient();
    }

    public static ConfigWebSocketClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 返回当前注册状态
     *
     * @return 是否注册
     */
    public boolean isRegistered() {
        return registered.get();
    }

    /**
     * 注册配置变更的ws推送回调
     */
    public void register() {
        if (!registered.get()) {
            LocalServerPushManager.addMessageHandler(EVENT_NAME, this);
            registered.set(true);
        }
    }

    /**
     * 取消注册配置变更的ws推送回调
     */
    public void unregister() {
        if (registered.get()) {
            LocalServerPushManager.removeMessageHandler(EVENT_NAME, this);
            registered.set(false);
        }
    }

    /**
     * 处理ws推送
     *
     * @param aMessage ws传递的消息
     */
    @Override
    public void handleMessage(Message aMessage) {
        // A null message is ignored entirely, with no report and no SPI notification.
        if (aMessage != null) {
            Logger2.info(TAG, aMessage.toString());
            ConfigExtParam extParam = new ConfigExtParam();
            try {
                if (!CollectionUtils2.isMapEmpty(aMessage.header)) {
                    Object mnsMsgId = aMessage.header.get("mnsMsgId");
                    // Only a String header value is used. Any other type leaves msgUniqueID unset,
                    // and ReportHelper then falls back to traceId or drops the report.
                    if (mnsMsgId instanceof String) {
                        extParam.msgUniqueID = mnsMsgId.toString();
                    }
                }
                // A missing cv key yields 0. Data that is not valid JSON throws and lands in the
                // catch below, leaving msgCv unset.
                long cv = new JSONObject(aMessage.data).optLong("cv", 0);
                extParam.msgCv = cv;
                Logger2.info(TAG, "handleMessage start " + extParam);
                ReportHelper.reportAction("POS收到WS更新通知", extParam);
            } catch (Exception e) {
                Logger2.error(TAG, "message data 解析错误", e);
                ReportHelper.reportActionErrorWithDesc("POS收到WS更新通知", extParam, "message data 解析错误", e);
            }
            // Runs after the try/catch, so the SPI gets whatever fields were parsed even on a
            // parse error.
            notifySpi(extParam, true);
        }
    }

    /**
     * 通知SPI
     */
    private void notifySpi(ConfigExtParam extParam, boolean isNeedUpdate) {
        // isNeedUpdate is passed through unchanged; handleMessage always passes true.
        IConfigSPI configSPI = ServiceLocator.getService(IConfigSPI.class);
        if (configSPI == null) {
            Logger2.error(TAG, "notifySpi: IConfigSPI service not found");
            return;
        }
        configSPI.onConfigChanged(extParam, isNeedUpdate);
    }

}
