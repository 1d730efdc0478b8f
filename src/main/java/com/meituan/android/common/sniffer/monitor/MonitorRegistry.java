/*
 * Static registry that maps each command class to the monitor that handles it, and keeps custom
 * reporters by name. register has to run before runCommands, since until then no monitor is found
 * and commands are skipped silently. runCommands fetches the method number's config and sends each
 * command, in list order, to the monitor for its exact class. An exception from one command is
 * printed and reported, and the remaining commands still run.
 */
package com.meituan.android.common.sniffer.monitor;

import com.meituan.android.common.sniffer.ErrorReporter;
import com.meituan.android.common.sniffer.SnifferConfig;
import com.meituan.android.common.sniffer.behavior.BehaviorTracker;
import com.meituan.android.common.sniffer.bean.MonitorConfig;
import com.meituan.android.common.sniffer.handler.MainHandler;
import com.meituan.android.common.sniffer.monitor.impl.CommandMonitor;
import com.meituan.android.common.sniffer.monitor.impl.CustomCommandMonitor;
import com.meituan.android.common.sniffer.monitor.impl.ForwardMonitor;
import com.meituan.android.common.sniffer.monitor.impl.TraceMonitor;
import com.meituan.android.common.sniffer.monitor.impl.ViewMonitor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MonitorRegistry {

    /**
     * A plain HashMap filled by register. It is keyed by exact runtime class, so a subclass of a
     * registered command type with no entry of its own finds no monitor.
     */
    private static Map<Class<?>, Monitor> monitorsByClass = new HashMap<>();

    private static Map<String, CustomReporter> monitorsByName = new ConcurrentHashMap<>();

    public static void register(BehaviorTracker behaviorTracker) {
        monitorsByClass.put(MonitorConfig.Command.class, new CommandMonitor(behaviorTracker));
        monitorsByClass.put(MonitorConfig.ViewCommand.class, new ViewMonitor(behaviorTracker, MainHandler.getInstance()));
        monitorsByClass.put(MonitorConfig.ForwardCommand.class, new ForwardMonitor(behaviorTracker, MainHandler.getInstance()));
        // One TraceMonitor serves both start and end commands, so both kinds share its
        // pending-task state by key.
        Monitor monitor = new TraceMonitor(behaviorTracker, MainHandler.getInstance());
        monitorsByClass.put(MonitorConfig.StartCommand.class, monitor);
        monitorsByClass.put(MonitorConfig.EndCommand.class, monitor);
        monitorsByClass.put(MonitorConfig.CustomCommand.class, new CustomCommandMonitor(behaviorTracker));
    }

    public static void registerCustom(String name, CustomReporter customReporter) {
        monitorsByName.put(name, customReporter);
    }

    public static CustomReporter getCustom(String name) {
        return monitorsByName.containsKey(name) ? monitorsByName.get(name) : null;
    }

    /**
     * runCommands reads the config for the number without a null check, so it needs a method
     * number for which this returned true.
     */
    public static boolean isConfigured(String methodNumber) {
        if (!SnifferConfig.isEnabled() || SnifferConfig.getMonitorConfigs() == null) {
            return false;
        }

        return methodNumber == null ? false : SnifferConfig.getMonitorConfigs().containsKey(methodNumber);
    }

    /**
     * 执行命令
     */
    public static void runCommands(String methodNumber, Object target, Object[] args) {
        MonitorConfig monitorConfig = SnifferConfig.getMonitorConfigs().get(methodNumber);
        for (MonitorConfig.Command command : monitorConfig.commandList) {
            try {
                Monitor monitor = monitorsByClass.get(command.getClass());
                if (monitor != null) {
                    monitor.handle(methodNumber, command, target, args);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(e);
            }
        }
    }

}
