/*
 * 账号链路日志的内存缓存：登录链路（AccountMonitor 的每条上报）与连接本地服务的链路各留最近 50 条，
 * 供调试页（/account/debug）展示。
 */
package com.sankuai.ng.account.waiter.monitor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MonitorLogCache {

    /**
     * Upper bound for each list on its own; loginLogs and connectLogs are trimmed separately.
     */
    private static final int MAX_SIZE = 50;

    /**
     * Copy-on-write lists let the debug page iterate while new entries arrive, at the cost of
     * copying the array on every add and remove.
     */
    public static final List<LogItem> loginLogs = new CopyOnWriteArrayList<>();
    public static final List<LogItem> connectLogs = new CopyOnWriteArrayList<>();

    private MonitorLogCache() {
    }

    /**
     * 记一条节点日志：没有异常为成功（code 0），有异常为失败（code 1，带异常信息）
     */
    public static void add(List<LogItem> logs, String action, String desc, Map<String, Object> context,
                           long costTime, Throwable error) {
        LogItem item = new LogItem();
        item.action = action;
        item.desc = desc;
        // The map is stored by reference, so later changes by the caller show up in the logged
        // entry.
        item.context = context;
        item.code = error == null ? 0 : 1;
        // String.valueOf on a Throwable gives its toString, which is the class name plus the
        // message when there is one.
        item.errorMsg = error == null ? null : String.valueOf(error);
        item.costTime = costTime;
        item.reportTime = System.currentTimeMillis();
        logs.add(item);
        // The oldest entries are removed from the head, so the 51st add drops entry 0 and leaves
        // the latest 50.
        while (logs.size() > MAX_SIZE) {
            logs.remove(0);
        }
    }

    public static class LogItem {
        public String action;
        public String desc;
        public Map<String, Object> context;
        public int code;
        public String errorMsg;
        public long costTime;
        public long reportTime;
    }
}
