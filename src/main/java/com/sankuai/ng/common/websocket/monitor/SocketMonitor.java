/*
 * Reports websocket events to CAT through CatManager's reporter, each as a CatInfo with
 * a fixed api path, a code and a JSON extra string. Receive and ack reports describe one message
 * and this client as its target. Connection and heartbeat reports describe the session. The
 * singleton holds an AppInfo set by setAppInfo, and every JSON builder reads it. Every report
 * does nothing until it is set.
 */
package com.sankuai.ng.common.websocket.monitor;

import com.google.gson.JsonObject;
import com.sankuai.ng.business.common.monitor.cat.CatInfo;
import com.sankuai.ng.business.common.monitor.cat.CatManager;

public final class SocketMonitor {

    private AppInfo appInfo;

    /**
     * Holder idiom: INSTANCE is created once, when getInstance() first touches this class, and
     * class initialization makes that thread-safe.
     */
    private static final class SingletonHolder {
        private static final SocketMonitor INSTANCE = new SocketMonitor();
    }

    private SocketMonitor() {}

    public static SocketMonitor getInstance() {
        return SocketMonitor.SingletonHolder.INSTANCE;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void reportReceiveMsg(String msgId, String msgType, String originMsgId, long cost) {
        if (appInfo == null) {
            return;
        }
        // cost is used as a start timestamp in milliseconds, and the reported figure is the time
        // elapsed since it; for example, cost 1000 with a current time of 1250 gives 250, which is
        // then cast to int.
        long ct = System.currentTimeMillis() - cost;
        CatInfo message = new CatInfo();
        message.setApi("api/client/receive_msg");
        message.setCode(0);
        message.setStatusCode(200);
        message.setCostTime((int) ct);
        // The extra JSON names the message, its originMsgId and this client's app code and device
        // id as the target.
        message.setExtra(buildMsgJson(msgId, msgType, originMsgId));
        CatManager.getInstance().getReporter().report(message);
    }

    public void reportAckMsg(String msgId, String msgType, String originMsgId) {
        if (appInfo == null) {
            return;
        }
        CatInfo message = new CatInfo();
        message.setApi("api/client/ack_msg");
        message.setCode(0);
        message.setStatusCode(200);
        // Ack reports carry no cost time, only the same message JSON as receive reports.
        message.setExtra(buildMsgJson(msgId, msgType, originMsgId));
        CatManager.getInstance().getReporter().report(message);
    }

    private String buildMsgJson(String msgId, String msgType, String originMsgId) {
        JsonObject object = new JsonObject();
        object.addProperty("msgType", msgType);
        object.addProperty("msgId", msgId);
        object.addProperty("targetAppCode", appInfo.getAppCode());
        object.addProperty("targetDeviceId", appInfo.getDeviceId());
        object.addProperty("originMsgId", originMsgId);
        // tunnel is always "ws" for reports built here.
        object.addProperty("tunnel", "ws");
        return object.toString();
    }

    private String buildSessionJson(String sessionId) {
        JsonObject object = new JsonObject();
        // Session JSON identifies the client by app code, device id and poiId from appInfo, plus
        // the given session id.
        object.addProperty("appCode", appInfo.getAppCode());
        object.addProperty("deviceId", appInfo.getDeviceId());
        object.addProperty("sessionId", sessionId);
        object.addProperty("poiId", appInfo.getPoiId());
        return object.toString();
    }

    public void reportSocketConnected(long cost, String sessionId) {
        if (appInfo == null) {
            return;
        }
        CatInfo message = new CatInfo();
        message.setApi("api/monitor/socket/connected");
        message.setCode(0);
        message.setStatusCode(200);
        // Here cost is already a duration and is cast to int directly.
        message.setCostTime((int) cost);
        message.setExtra(buildSessionJson(sessionId));
        CatManager.getInstance().getReporter().report(message);
    }

    public void reportHeartbeat(String sessionId) {
        if (appInfo == null) {
            return;
        }
        CatInfo message = new CatInfo();
        message.setApi("api/monitor/socket/heartbeat");
        message.setCode(0);
        message.setStatusCode(200);
        message.setExtra(buildSessionJson(sessionId));
        CatManager.getInstance().getReporter().report(message);
    }

    public void reportHeartbeatFailure(String sessionId) {
        if (appInfo == null) {
            return;
        }
        CatInfo message = new CatInfo();
        message.setApi("api/monitor/socket/heartbeat");
        // Same api path as reportHeartbeat; only code 1000 instead of 0 marks the failure, and
        // statusCode stays 200.
        message.setCode(1000);
        message.setStatusCode(200);
        message.setExtra(buildSessionJson(sessionId));
        CatManager.getInstance().getReporter().report(message);
    }

}
