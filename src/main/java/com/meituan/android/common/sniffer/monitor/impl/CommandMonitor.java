/*
 * Simplest monitor: each command that passes the base filters and the script is reported at once
 * with realtime true, using the command's own business, module, type and describe.
 */
package com.meituan.android.common.sniffer.monitor.impl;

import com.meituan.android.common.sniffer.behavior.BehaviorTracker;
import com.meituan.android.common.sniffer.bean.MonitorArgs;
import com.meituan.android.common.sniffer.monitor.BaseMonitor;

public class CommandMonitor extends BaseMonitor {

    public CommandMonitor(BehaviorTracker behaviorTracker) {
        super(behaviorTracker);
    }

    @Override
    protected void doReport(MonitorArgs args) {
        report(true, args.methodNumber, args.command.business, args.command.module, args.command.type, args.command.describe, args.args, args.exts);
    }
}
