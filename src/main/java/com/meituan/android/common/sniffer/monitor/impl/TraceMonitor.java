/*
 * Pairs start and end commands by key and reports a start whose end does not arrive in time, where
 * "in time" depends on the start's scope. Timed scopes post a delayed PendingTask on the main
 * handler. Page, session and lifetime scopes park their tasks in maps that lifecycle and app-state
 * callbacks flush, reporting whatever is still pending. endCommand uses the scope recorded for the
 * key to find and remove the matching task so it never reports. Map access goes through methods
 * synchronized on this instance, and PendingTask.run locks the same instance.
 */
package com.meituan.android.common.sniffer.monitor.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.sniffer.ErrorReporter;
import com.meituan.android.common.sniffer.SnifferFacade;
import com.meituan.android.common.sniffer.annotation.type.SnifferScope;
import com.meituan.android.common.sniffer.behavior.ActivityLifecycleListener;
import com.meituan.android.common.sniffer.behavior.BehaviorTracker;
import com.meituan.android.common.sniffer.bean.MonitorArgs;
import com.meituan.android.common.sniffer.bean.MonitorConfig;
import com.meituan.android.common.sniffer.handler.MainHandler;
import com.meituan.android.common.sniffer.monitor.BaseMonitor;
import com.meituan.android.common.sniffer.util.GsonUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TraceMonitor extends BaseMonitor<MonitorConfig.Command> {

    /**
     * Set on page create and start as the page name followed by its hash code (name Home, hash 42
     * gives Home42); PAGE tasks are filed under this key.
     */
    private StringBuilder currentPage = null;

    /**
     * Set on resume in the same key format and cleared when the app goes to background; PAGE
     * starts are dropped while it is null.
     */
    private StringBuilder currentSession = null;

    /**
     * The same object as the last resumed session key. It is kept after background clears
     * currentSession, so onPageDestroy can tell when the last resumed page goes away.
     */
    private StringBuilder lastStarted = null;

    /**
     * Delayed tasks for UNSPECIFIED and FIXED_TIME starts by command key; there is at most one per
     * key, and a newer start cancels the older one.
     */
    private Map<String, PendingTask> timedTasks = new HashMap<>();

    /**
     * PAGE tasks grouped by page key; it is a list, so repeated starts with the same command key
     * can queue up on one page.
     */
    private Map<String, ArrayList<PendingTask>> pageTasks = new HashMap<>();

    private Map<String, PendingTask> sessionTasks = new HashMap<>();

    private Map<String, PendingTask> lifetimeTasks = new HashMap<>();

    /**
     * Scope of the latest start for each key; endCommand ignores keys missing here.
     */
    private Map<String, SnifferScope> scopes = new HashMap<>();

    private final MainHandler uiHandler;

    public TraceMonitor(BehaviorTracker behaviorTracker, MainHandler uiHandler) {
        super(behaviorTracker);
        this.uiHandler = uiHandler;
        behaviorTracker.addLifecycleListener((ActivityLifecycleListener) this);
    }

    /**
     * Synchronized because lifecycle callbacks and PendingTask.run touch the same maps; exceptions
     * go to ErrorReporter instead of escaping to handle.
     */
    @Override
    protected synchronized void doReport(MonitorArgs<MonitorConfig.Command> args) {
        try {
            if (args.command instanceof MonitorConfig.EndCommand) {
                endCommand(args.methodNumber, (MonitorConfig.EndCommand) args.command);
            } else if (args.command instanceof MonitorConfig.StartCommand) {
                startCommand(args.methodNumber, (MonitorConfig.StartCommand) args.command, args.args, args.exts);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public synchronized void onPageCreate(String pageName, int hashCode, Bundle savedInstanceState) {
        currentPage = new StringBuilder(pageName).append(hashCode);
    }

    @Override
    public synchronized void onPageStart(String pageName, int hashCode) {
        currentPage = new StringBuilder(pageName).append(hashCode);
    }

    @Override
    public synchronized void onPageResume(String pageName, int hashCode) {
        currentSession = new StringBuilder(pageName).append(hashCode);
        lastStarted = currentSession;
    }

    @Override
    public synchronized void onPageStop(String pageName, int hashCode) {
        // Flushes every PAGE task filed under the stopping page: each reports as a failure, and
        // then the whole list is discarded.
        String key = pageName.concat(String.valueOf(hashCode));
        ArrayList<PendingTask> list = pageTasks.get(key);
        if (list != null) {
            for (PendingTask task : list) {
                if (SnifferFacade.isDebug()) {
                    Log.e(TAG, "page stopped, trace command failed");
                }
                task.run();
                scopes.remove(task.command.key);
            }
            pageTasks.remove(key);
        }
    }

    @Override
    public synchronized void onPageDestroy(String pageName, int hashCode) {
        String key = pageName.concat(String.valueOf(hashCode));
        // Lifetime tasks are flushed only when the destroyed page is the last one resumed. A null
        // lastStarted compares as an empty string, which never equals a name-plus-hash key, so
        // nothing flushes before the first resume.
        if (TextUtils.equals(key, lastStarted == null ? "" : lastStarted.toString())) {
            for (PendingTask task : lifetimeTasks.values()) {
                if (SnifferFacade.isDebug()) {
                    Log.e(TAG, "session ended, trace command failed");
                }
                task.run();
                scopes.remove(task.command.key);
            }
            lifetimeTasks.clear();
        }
    }

    @Override
    public synchronized void onAppStateChanged(boolean background) {
        // Only moving to background matters: it ends the session, so every SESSION task reports,
        // and PAGE starts are dropped until the next resume.
        if (background) {
            currentSession = null;
            for (PendingTask task : sessionTasks.values()) {
                task.run();
                scopes.remove(task.command.key);
            }

            sessionTasks.clear();
        }
    }

    private void startCommand(String methodNumber, MonitorConfig.StartCommand command, Object[] args, Map<String, String> exts) {
        // UNSPECIFIED uses a zero delay, so its end must arrive before the main handler runs the
        // posted task.
        switch (command.scope) {
            case UNSPECIFIED:
                schedule(new PendingTask(methodNumber, command, args, exts), 0);
                break;

            case FIXED_TIME:
                if (command.timeout >= 0) {
                    schedule(new PendingTask(methodNumber, command, args, exts), command.timeout);
                }
                break;

            case PAGE:
                // A PAGE start needs both a resumed session and a created page; otherwise it
                // returns before its scope is recorded.
                if (currentSession == null || currentPage == null) {
                    return;
                }
                String pageKey = currentPage.toString();
                ArrayList<PendingTask> tasks = pageTasks.get(pageKey);
                if (tasks == null) {
                    tasks = new ArrayList<>();
                    pageTasks.put(pageKey, tasks);
                }
                tasks.add(new PendingPageTask(methodNumber, command, pageKey, args, exts));
                break;

            case SESSION:
                // SESSION and LIFETIME keep one task per key, so a repeated start replaces the
                // earlier task, which then never reports.
                sessionTasks.put(command.key, new PendingTask(methodNumber, command, args, exts));
                break;

            case LIFETIME:
                lifetimeTasks.put(command.key, new PendingTask(methodNumber, command, args, exts));
                break;
        }
        scopes.put(command.key, command.scope);
        if (SnifferFacade.isDebug()) {
            Log.i(TAG, "start command " + GsonUtil2.getGsonWithCommandAdapters().toJson(command));
        }
    }

    private void endCommand(String methodNumber, MonitorConfig.EndCommand command) {
        boolean ended = false;
        String key = command.key;
        // The end is routed by the scope stored when the start was handled, not by anything in the
        // end command.
        SnifferScope scope = scopes.get(key);
        if (scope == null) {
            if (SnifferFacade.isDebug()) {
                Log.i(TAG, "ignore command " + GsonUtil2.getGsonWithCommandAdapters().toJson(command));
            }
            return;
        }

        switch (scope) {
            case UNSPECIFIED:
                ended = cancelTimedTask(key);
                break;

            case FIXED_TIME:
                ended = cancelTimedTask(key);
                break;

            case PAGE:
                ended = endPageTask(key);
                break;

            case SESSION:
                ended = endSessionTask(key);
                break;

            case LIFETIME:
                ended = endLifetimeTask(key);
                break;
        }

        // The scope entry stays when no task was found, so a later end with the same key is routed
        // the same way.
        if (ended) {
            scopes.remove(key);
            if (SnifferFacade.isDebug()) {
                Log.i(TAG, "end command " + GsonUtil2.getGsonWithCommandAdapters().toJson(command));
            }
        }
    }

    private PendingTask findTask(ArrayList<PendingTask> tasks, String key) {
        if (tasks == null) {
            return null;
        }
        PendingTask target = null;
        for (PendingTask task : tasks) {
            if (TextUtils.equals(task.command.key, key)) {
                target = task;
                break;
            }
        }
        return target;
    }

    private boolean cancelTimedTask(String key) {
        PendingTask task = timedTasks.remove(key);
        if (task != null) {
            uiHandler.removeCallbacks(task);
            return true;
        }
        return false;
    }

    private boolean endPageTask(String key) {
        // Searches the current page first, then the session page if its key differs; null keys
        // become empty strings that match no stored key. Example: after resuming Home42 and
        // creating Detail7 with no resume yet, an end searches Detail7, then Home42.
        String pageKey = currentPage == null ? "" : currentPage.toString();
        String sessionKey = currentSession == null ? "" : currentSession.toString();
        ArrayList<PendingTask> tasks = pageTasks.get(pageKey);
        PendingTask target = findTask(tasks, key);
        if (target != null) {
            tasks.remove(target);
            return true;
        } else if (TextUtils.equals(pageKey, sessionKey)) {
            return false;
        }

        tasks = pageTasks.get(sessionKey);
        target = findTask(tasks, key);
        if (target != null) {
            tasks.remove(target);
            return true;
        }
        return false;
    }

    private boolean endSessionTask(String key) {
        return sessionTasks.remove(key) != null;
    }

    private boolean endLifetimeTask(String key) {
        return lifetimeTasks.remove(key) != null;
    }

    /**
     * Posts the new task first, then unposts any earlier task under the same key, so only the
     * newest start can fire.
     */
    private void schedule(PendingTask task, long timeout) {
        uiHandler.postDelayed(task, timeout);
        PendingTask previous = timedTasks.put(task.command.key, task);
        if (previous != null) {
            uiHandler.removeCallbacks(previous);
        }
    }

    class PendingTask implements Runnable {

        private final String methodNumber;

        private final MonitorConfig.StartCommand command;

        private final Object[] args;

        private final Map<String, String> exts;

        PendingTask(String methodNumber, MonitorConfig.StartCommand command, Object[] args, Map<String, String> exts) {
            this.methodNumber = methodNumber;
            this.command = command;
            this.args = args;
            this.exts = exts;
        }

        @Override
        public void run() {
            try {
                // Locks the monitor because this runs both from the main handler and from the
                // flush callbacks. Clearing the key from both maps before reporting stops a later
                // end from matching a task that has already reported.
                synchronized (TraceMonitor.this) {
                    timedTasks.remove(command.key);
                    scopes.remove(command.key);
                    report(true, methodNumber, command.business, command.module, command.type, command.describe, args, exts);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * PAGE-scope task that also carries the page key it was filed under.
     */
    class PendingPageTask extends PendingTask {

        final String pageKey;

        PendingPageTask(String methodNumber, MonitorConfig.StartCommand command, String pageKey, Object[] args, Map<String, String> exts) {
            super(methodNumber, command, args, exts);
            this.pageKey = pageKey;
        }
    }
}
