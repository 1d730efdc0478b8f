package com.sankuai.ng.business.messagecenter.common;

import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.MessageCenterBuilder;

import java.util.HashMap;
import java.util.Map;

public final class MessageCenterReporter {

    /**
     * Action names sent as the report's action; each helper below uses exactly one of them.
     */
    private static String MNS_ACTION = "receiveMNSMessage";
    private static String WAITER_ACTION = "receiveWaiterMessage";
    private static String LS_ACTION = "receiveLSMessage";
    private static String ADD_ACTION = "add";
    private static String UPDATE_ACTION = "update";
    private static String REMOVE_ACTION = "remove";
    private static String AUTO_REMOVE_ACTION = "autoRemove";
    private static String ADD_TODO_ACTION = "addTodo";
    private static String ADD_TO_WINDOW_ACTION = "addMessageToWindow";
    private static String PLAY_VOICE_ACTION = "playVoice";

    /**
     * Assembles one event with MessageCenterBuilder's aOrderBookingBuilder and reports it at once;
     * the context is handed to the builder as given, including the null that several helpers pass.
     */
    public static void report(String businessId, String action, String desc, Map<String, Object> context) {
        RmsMonitorManager.getInstance().report(MessageCenterBuilder.aOrderBookingBuilder()
                .withBusinessId(businessId)
                .withAction(action)
                .withDesc(desc)
                .withContext(context)
                .build());
    }

    public static void reportMnsReceived(String businessId, String msg) {
        // A fresh map on each call, so one report's "msg" payload is never shared with another
        // report.
        Map<String, Object> context = new HashMap<>();
        context.put("msg", msg);

        report(businessId, MNS_ACTION, "收到MNS消息", context);
    }

    public static void reportWaiterReceived(String businessId, String msg) {
        Map<String, Object> context = new HashMap<>();
        context.put("msg", msg);

        report(businessId, WAITER_ACTION, "收到服务铃消息", context);
    }

    public static void reportLsReceived(String businessId, String msg) {
        Map<String, Object> context = new HashMap<>();
        context.put("msg", msg);

        report(businessId, LS_ACTION, "收到LS消息", context);
    }

    public static void reportAdd(String businessId) {
        // Per its description, this one action covers both manual adds and adds coming from LS, so
        // reports do not tell the two apart.
        report(businessId, ADD_ACTION, "添加消息（包括手动添加和LS添加）", null);
    }

    public static void reportUpdate(String businessId) {
        report(businessId, UPDATE_ACTION, "更新消息", null);
    }

    public static void reportRemove(String businessId) {
        // As with adds, manual and LS removals share this single action.
        report(businessId, REMOVE_ACTION, "移除消息（包括手动移除和LS移除）", null);
    }

    public static void reportAutoRemove(String businessId) {
        // Countdown-driven removals get their own action, kept separate from the remove action.
        report(businessId, AUTO_REMOVE_ACTION, "倒计时移除消息", null);
    }

    public static void reportAddTodo(String businessId) {
        report(businessId, ADD_TODO_ACTION, "添加到待办", null);
    }

    public static void reportAddToWindow(String businessId) {
        report(businessId, ADD_TO_WINDOW_ACTION, "添加消息弹窗到界面", null);
    }

    public static void reportPlayVoice(String businessId, String content) {
        Map<String, Object> context = new HashMap<>();
        // The spoken text goes under the key "content", not "msg" as in the receive helpers.
        context.put("content", content);

        report(businessId, PLAY_VOICE_ACTION, "语音播报", context);
    }

}
