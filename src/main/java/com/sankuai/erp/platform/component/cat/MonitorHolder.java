/*
 * Keeps one process-wide reference to a monitor object of type a. It is set through init and read
 * back with getMonitor. Only the first init takes effect and later calls are ignored. getMonitor
 * returns null until init has run.
 */
package com.sankuai.erp.platform.component.cat;

/**
 * 监控类，用于存放全局的外部监控对象（cat等）
 * 注意：数据必须先初始化。
 */
public class MonitorHolder {

    private static MonitorHolder instance;

    private final com.dianping.monitor.impl.a monitor;

    private MonitorHolder(com.dianping.monitor.impl.a monitor) {
        this.monitor = monitor;
    }

    public static void init(com.dianping.monitor.impl.a monitor) {
        if (instance == null) {
            synchronized (MonitorHolder.class) {
                if (instance == null) {
                    instance = new MonitorHolder(monitor);
                }
            }
        }
    }

    public static com.dianping.monitor.impl.a getMonitor() {
        return instance == null ? null : instance.monitor;
    }
}
