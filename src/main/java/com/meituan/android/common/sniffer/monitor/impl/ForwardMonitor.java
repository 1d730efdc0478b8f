/*
 * Reports a forward command when the user does not reach the command's target page within a set
 * number of page resumes. doReport records a pending entry through the main handler, tagged with
 * the page current at that moment. Each later onPageResume checks every entry: it drops the entry
 * if the resumed page is the target, and otherwise counts it down, reporting when the count
 * reaches zero.
 */
package com.meituan.android.common.sniffer.monitor.impl;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.sniffer.SnifferFacade;
import com.meituan.android.common.sniffer.behavior.ActivityLifecycleListener;
import com.meituan.android.common.sniffer.behavior.BehaviorTracker;
import com.meituan.android.common.sniffer.bean.MonitorArgs;
import com.meituan.android.common.sniffer.bean.MonitorConfig;
import com.meituan.android.common.sniffer.handler.MainHandler;
import com.meituan.android.common.sniffer.monitor.BaseMonitor;

import java.util.ArrayList;
import java.util.Map;

public class ForwardMonitor extends BaseMonitor<MonitorConfig.ForwardCommand> {

    private ArrayList<PendingForward> pending = new ArrayList<>();

    private final MainHandler uiHandler;

    public ForwardMonitor(BehaviorTracker behaviorTracker, MainHandler uiHandler) {
        super(behaviorTracker);
        behaviorTracker.addLifecycleListener((ActivityLifecycleListener) this);
        this.uiHandler = uiHandler;
    }

    @Override
    public void onPageResume(String pageName, int hashCode) {
        // Rebuilds the list instead of removing in place. Entries that return 0 or less (target
        // reached or count used up) are dropped. Example with step 2 and target B: resuming A
        // leaves 1 and keeps the entry, then resuming C hits 0, reports and drops it. Resuming B
        // first drops it with no report.
        ArrayList<PendingForward> newPending = new ArrayList<>();
        for (PendingForward p : pending) {
            if (p.checkForward(pageName) > 0) {
                newPending.add(p);
            }
        }

        pending = newPending;
    }

    @Override
    protected void doReport(final MonitorArgs<MonitorConfig.ForwardCommand> args) {
        // Posted so the entry is added on the main thread, with the current page read at that
        // moment.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                addPending(args.methodNumber, args.command, args.args, args.exts);
            }
        });
    }

    private void addPending(String methodNumber, MonitorConfig.ForwardCommand command, Object[] args, Map<String, String> extras) {
        PendingForward pendingForward = new PendingForward(behavior.getCurrentPage(), methodNumber, command, args, extras);
        pending.add(pendingForward);
    }

    class PendingForward {

        final String sourceKey;

        final String targetClass;

        /**
         * Starts at the command's step; a step of 0 or less reports on the first resume of a
         * non-target page.
         */
        int remaining;

        private final String methodNumber;

        private final MonitorConfig.ForwardCommand command;

        private final Object[] args;

        private final Map<String, String> exts;

        PendingForward(String sourceKey, String methodNumber, MonitorConfig.ForwardCommand command, Object[] args, Map<String, String> exts) {
            this.sourceKey = sourceKey;
            this.targetClass = command.targetClass;
            this.remaining = command.step;
            this.methodNumber = methodNumber;
            this.command = command;
            this.args = args;
            this.exts = exts;
        }

        int checkForward(String pageName) {
            if (TextUtils.equals(targetClass, pageName)) {
                if (SnifferFacade.isDebug()) {
                    Log.i(TAG, command.module + " forwarded to " + pageName);
                }
                return 0;
            }

            if (--remaining <= 0) {
                if (SnifferFacade.isDebug()) {
                    Log.e(TAG, command.module + " failed to forward to " + targetClass + " in " + command.step + " step(s)");
                }
                report(true, methodNumber, command.business, command.module, command.type, command.describe, args, exts);
            }
            return remaining;
        }
    }

}
