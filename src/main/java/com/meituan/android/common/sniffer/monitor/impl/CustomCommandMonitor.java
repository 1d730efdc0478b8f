/*
 * Monitor for custom commands that hands the report decision to the CustomReporter registered
 * under the command's module name.
 */
package com.meituan.android.common.sniffer.monitor.impl;

import com.meituan.android.common.sniffer.behavior.BehaviorTracker;
import com.meituan.android.common.sniffer.bean.MonitorArgs;
import com.meituan.android.common.sniffer.monitor.BaseMonitor;
import com.meituan.android.common.sniffer.monitor.CustomReporter;
import com.meituan.android.common.sniffer.monitor.MonitorRegistry;

public class CustomCommandMonitor extends BaseMonitor {

    public CustomCommandMonitor(BehaviorTracker behaviorTracker) {
        super(behaviorTracker);
    }

    @Override
    protected void doReport(MonitorArgs args) {
        CustomReporter customReporter = MonitorRegistry.getCustom(args.command.module);
        // With no reporter registered for the module, the command is dropped without a report.
        if (customReporter == null) {
            return;
        }
        // accept's result becomes the realtime flag; a false result still calls report, only with
        // realtime false.
        boolean realtime = customReporter.accept(args);
        report(realtime, args.methodNumber, args.command.business, args.module, args.type, args.describe, args.args, args.exts);

    }
}
