/*
 * Checks views on the current page against a view command's expectations (enabled, clickable,
 * width and height in dp, visibility, emptiness) and reports through the base monitor when any
 * check fails. doReport posts work to the handler, which builds a one-shot, delayed or periodic
 * task from the command's scope and registers it under the current page key, which is the page
 * name followed by its hash. A task is posted right away only when its page is the last resumed
 * one, and onPageResume posts the stored delayed and periodic ones. Leaving a page runs the
 * remaining plain and periodic tasks once, stopping cancels periodic ones and empties the page's
 * set, and destroying drops the page's entry.
 */
package com.meituan.android.common.sniffer.monitor.impl;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.common.holmes.db.TraceDBManager;
import com.meituan.android.common.sniffer.ErrorReporter;
import com.meituan.android.common.sniffer.SnifferFacade;
import com.meituan.android.common.sniffer.annotation.type.SnifferBoolean;
import com.meituan.android.common.sniffer.behavior.BehaviorTracker;
import com.meituan.android.common.sniffer.bean.MonitorArgs;
import com.meituan.android.common.sniffer.bean.MonitorConfig;
import com.meituan.android.common.sniffer.handler.MainHandler;
import com.meituan.android.common.sniffer.monitor.BaseMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewMonitor extends BaseMonitor<MonitorConfig.ViewCommand> {
    /**
     * Maps each page key to the tasks registered for that page that have not finished; a task's
     * checkViews removes it, onPageStop empties a set and onPageDestroy drops an entry.
     */
    private Map<String, Set<ViewCheckTask>> pendingTasks = new HashMap<>();
    private final MainHandler handler;
    /**
     * Display density that dpToPx uses to turn the command's dp sizes into pixels.
     */
    private final float density;
    /**
     * Key of the page last created or started; new tasks are registered under it, and nothing is
     * registered while it is null.
     */
    private StringBuilder currentPageKey;
    /**
     * Key of the page last resumed; registerTask posts a task immediately only when the task's
     * page key equals this one.
     */
    private StringBuilder selectedPageKey;

    public ViewMonitor(BehaviorTracker tracker, final MainHandler handler) {
        super(tracker);
        tracker.addLifecycleListener(this);
        this.handler = handler;
        density = SnifferFacade.getAppContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Returns the trace stored for the method number, or an empty string when the query gives null
     * or empty text, so callers never get null.
     */
    protected String queryTraceString(String methodNumber) {
        String memory = TraceDBManager.getInstance().queryTrace(methodNumber, 200,
                2);
        if (TextUtils.isEmpty(memory)) {
            memory = "";
        }
        return memory;
    }

    @Override
    protected void doReport(final MonitorArgs<MonitorConfig.ViewCommand> args) {
        // A command with no view ids has nothing to check, so it is dropped before anything is
        // posted.
        if (args.command == null || args.command.id.length == 0) {
            return;
        }
        // Task creation runs inside the posted Runnable, so currentPageKey is read when the post
        // runs, not when doReport is called.
        handler.post(new Runnable() {
            @Override
            public void run() {
                switch (args.command.scope) {
                    case FIXED_TIME:
                        // FIXED_TIME checks once after the delay; a delay of 0 is accepted, while
                        // a negative one drops the command.
                        if (args.command.delay >= 0 && currentPageKey != null) {
                            ViewCheckTask task = new DelayedViewCheckTask(args.methodNumber, args.command,
                                    args.command.delay, currentPageKey.toString(), args.args, args.exts);
                            registerTask(task, args.command.delay);
                        }
                        break;
                    case PAGE:
                        // PAGE re-checks every interval until each id has been found, so the
                        // interval must be positive.
                        if (args.command.interval > 0 && currentPageKey != null) {
                            ViewCheckTask task = new PeriodicViewCheckTask(args.methodNumber, args.command,
                                    args.command.interval, currentPageKey.toString(), args.args, args.exts);
                            registerTask(task, args.command.interval);
                        }
                        break;
                    case UNSPECIFIED:
                        // UNSPECIFIED registers a plain task with no delay; it is posted at once
                        // only if its page is resumed, and otherwise it runs when the page is
                        // left.
                        if (currentPageKey != null) {
                            ViewCheckTask task = new ViewCheckTask(args.methodNumber, args.command,
                                    currentPageKey.toString(), args.args, args.exts);
                            registerTask(task, 0);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Holds one command captured for one page and, when run, checks every listed id that can be
     * found, once.
     */
    private class ViewCheckTask implements Runnable {
        final String methodNumber;
        final MonitorConfig.ViewCommand command;
        final String pageKey;
        final Object[] args;
        final Map<String, String> extras;

        ViewCheckTask(String methodNumber, MonitorConfig.ViewCommand command, String pageKey,
                             Object[] args, Map<String, String> extras) {
            this.methodNumber = methodNumber;
            this.command = command;
            this.pageKey = pageKey;
            this.args = args;
            this.extras = extras;
        }

        /**
         * Every check runs even after one fails, because &= does not short-circuit, so each result
         * is logged in debug mode; any number of failures gives exactly one report for this view.
         */
        void checkView(@NonNull View view) {
            if (SnifferFacade.isDebug()) {
                Log.i("IMonitor", "start check for: " + view);
            }
            boolean passed = checkBoolean(command.enabled, view.isEnabled(), "enableCheck");
            passed &= checkBoolean(command.clickable, view.isClickable(), "clickableCheck");
            // Sizes are given in dp and compared in pixels, e.g. a width of 48 at density 2.0 must
            // match a view that is 96 px wide.
            passed &= checkInt(dpToPx(command.width), view.getWidth(), "widthCheck");
            passed &= checkInt(dpToPx(command.height), view.getHeight(), "heightCheck");
            // Visibility is compared unconverted, so the command holds a View visibility constant,
            // or a negative value to skip the check.
            passed &= checkInt(command.visibility, view.getVisibility(), "visibilityCheck");
            passed &= checkEmpty(command.empty, view);
            if (!passed) {
                reportFailure();
            }
            if (passed && SnifferFacade.isDebug()) {
                Log.i("IMonitor", "all check pass: " + view);
            }
        }

        /**
         * A negative expected value means no expectation and always passes; dpToPx keeps negatives
         * negative, e.g. -1 at density 3.0 becomes -3, so skipped sizes stay skipped.
         */
        boolean checkInt(int expected, int actual, String message) {
            boolean passed = true;
            if (expected >= 0) {
                if (expected != actual) {
                    if (SnifferFacade.isDebug()) {
                        Log.e("IMonitor", message + " failed");
                    }
                    passed = false;
                } else {
                    if (SnifferFacade.isDebug()) {
                        Log.i("IMonitor", message + " passed");
                    }
                }
            }
            return passed;
        }

        /**
         * SnifferBoolean.NULL means no expectation; TRUE requires actual to be true and FALSE
         * requires it to be false.
         */
        boolean checkBoolean(SnifferBoolean expected, boolean actual, String message) {
            boolean passed = true;
            if (expected != SnifferBoolean.NULL) {
                if ((expected == SnifferBoolean.TRUE && !actual) ||
                        (expected == SnifferBoolean.FALSE && actual)) {
                    if (SnifferFacade.isDebug()) {
                        Log.e("IMonitor", message + " failed");
                    }
                    passed = false;
                } else {
                    if (SnifferFacade.isDebug()) {
                        Log.i("IMonitor", message + " passed");
                    }
                }
            }
            return passed;
        }

        /**
         * Empty means no text (null or zero length) for a TextView, no drawable for an ImageView
         * and no children for a ViewGroup; any other view type passes.
         */
        boolean checkEmpty(SnifferBoolean expected, View view) {
            boolean passed = true;
            if (expected != SnifferBoolean.NULL) {
                if (view instanceof TextView) {
                    passed = checkBoolean(expected, TextUtils.isEmpty(((TextView) view).getText()),
                            "Textview empty");
                } else if (view instanceof ImageView) {
                    passed = ((ImageView) view).getDrawable() == null;
                    passed = checkBoolean(expected, passed, "ImageView empty");
                } else if (view instanceof ViewGroup) {
                    passed = ((ViewGroup) view).getChildCount() <= 0;
                    passed = checkBoolean(expected, passed, "ViewGroup empty");
                }
            }
            return passed;
        }

        /**
         * The task removes itself from its page's set before checking, so onPageResume will not
         * post it again; if the page's entry is gone, e.g. after onPageDestroy, nothing is
         * checked. Ids that findViewById does not resolve are skipped without a report.
         */
        protected void checkViews() {
            Set<ViewCheckTask> tasks = pendingTasks.get(pageKey);
            if (tasks != null) {
                tasks.remove(this);
                for (int viewId : command.id) {
                    View view = findViewById(viewId);
                    if (view != null) {
                        checkView(view);
                    }
                }
            }
        }

        /**
         * Sends one report built from the command's business, module, type and description, plus
         * the captured call arguments and extras.
         */
        void reportFailure() {
            report(true, methodNumber, command.business, command.module, command.type,
                    command.describe, args, extras);
        }

        /**
         * Exceptions from the checks go to ErrorReporter instead of escaping into the handler or
         * into onPageLeave.
         */
        @Override
        public void run() {
            try {
                checkViews();
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }

    /**
     * One-shot task that keeps its delay so that onPageResume can post it again with the same
     * wait.
     */
    private class DelayedViewCheckTask extends ViewCheckTask {
        final long delay;

        DelayedViewCheckTask(String methodNumber, MonitorConfig.ViewCommand command,
                                    long delay, String pageKey,
                                    Object[] args, Map<String, String> extras) {
            super(methodNumber, command, pageKey, args, extras);
            this.delay = delay;
        }
    }

    /**
     * Polls until every listed view has appeared and checks each view once; the command's interval
     * is kept as the delay.
     */
    private class PeriodicViewCheckTask extends DelayedViewCheckTask {
        /**
         * Ids already found and checked. viewIds is a set, so duplicate ids in the command count
         * once, e.g. ids 5, 5, 7 need only two views.
         */
        private final Set<Integer> checkedIds = new HashSet<>();
        private final Set<Integer> viewIds = new HashSet<>();

        PeriodicViewCheckTask(String methodNumber, MonitorConfig.ViewCommand command, long delay,
                                     String pageKey, Object[] args, Map<String, String> extras) {
            super(methodNumber, command, delay, pageKey, args, extras);
            for (int id : command.id) {
                viewIds.add(id);
            }
        }

        @Override
        protected void checkViews() {
            // A view is checked the first time it is found and skipped on later rounds.
            for (int id : viewIds) {
                if (!checkedIds.contains(id)) {
                    View view = findViewById(id);
                    if (view != null) {
                        checkedIds.add(id);
                        checkView(view);
                    }
                }
            }
            // Once every id has been found the task leaves its page's set; otherwise it reposts
            // itself after the interval. For example, with ids 1, 2 and 3 and only view 1 present,
            // the next round looks only for 2 and 3.
            if (checkedIds.size() == viewIds.size()) {
                pendingTasks.get(pageKey).remove(this);
            } else {
                handler.postDelayed(this, delay);
                if (SnifferFacade.isDebug()) {
                    Log.i("IMonitor", command.module + " checked " + checkedIds.size() + "/" +
                            (viewIds.size() - checkedIds.size()) + ", will try again after " + delay + "ms");
                }
            }
        }
    }

    @Override
    public void onPageCreate(String pageName, int pageHash, Bundle bundle) {
        // The key is the page name with the hash appended, e.g. "Home" with hash 42 gives
        // "Home42", so two instances of one page get separate keys.
        currentPageKey = new StringBuilder(pageName).append(pageHash);
    }

    @Override
    public void onPageStart(String pageName, int pageHash) {
        currentPageKey = new StringBuilder(pageName).append(pageHash);
    }

    @Override
    public void onPageResume(final String pageName, final int pageHash) {
        // Each stored delayed or periodic task is reposted with its own delay, because onPageLeave
        // removes pending posts; plain tasks are not reposted here.
        selectedPageKey = new StringBuilder(pageName).append(pageHash);
        Set<ViewCheckTask> tasks = pendingTasks.get(selectedPageKey.toString());
        if (tasks == null || tasks.size() == 0) {
            return;
        }
        for (ViewCheckTask task : tasks) {
            if (task instanceof DelayedViewCheckTask) {
                handler.postDelayed(task, ((DelayedViewCheckTask) task).delay);
            }
        }
    }

    @Override
    public void onPageLeave(final String pageName, final int pageHash) {
        // Built by string concatenation, which yields the same text as the StringBuilder keys.
        String pageKey = pageName + pageHash;
        Set<ViewCheckTask> tasks = pendingTasks.get(pageKey);
        if (tasks == null || tasks.size() == 0) {
            return;
        }
        // running a task may remove it from the set, so iterate over a copy
        for (ViewCheckTask task : new ArrayList<>(tasks)) {
            handler.removeCallbacks(task);
            // Periodic and plain tasks get one final synchronous run on the caller's thread;
            // delayed one-shot tasks are only cancelled and stay stored for a later resume.
            if (task instanceof PeriodicViewCheckTask || !(task instanceof DelayedViewCheckTask)) {
                task.run();
            }
        }
    }

    @Override
    public void onPageStop(final String pageName, final int pageHash) {
        String pageKey = pageName + pageHash;
        Set<ViewCheckTask> tasks = pendingTasks.get(pageKey);
        if (tasks == null) {
            return;
        }
        // Only periodic tasks have their pending posts removed here; clearing the set afterwards
        // means a later resume posts nothing for this page.
        for (ViewCheckTask task : tasks) {
            if (task instanceof PeriodicViewCheckTask) {
                if (SnifferFacade.isDebug()) {
                    Log.e("IMonitor", "page " + pageKey + " stopped, view check failed");
                }
                handler.removeCallbacks(task);
            }
        }
        tasks.clear();
    }

    @Override
    public void onPageDestroy(final String pageName, final int pageHash) {
        // After this, a posted one-shot task finds no set for its page and skips its checks.
        pendingTasks.remove(pageName + pageHash);
    }

    /**
     * Adds the task to the current page's set, creating the set on first use. The tasks do not
     * override equals, so every task is kept as a separate entry.
     */
    private void registerTask(ViewCheckTask task, long delay) {
        if (currentPageKey != null) {
            String pageKey = currentPageKey.toString();
            Set<ViewCheckTask> tasks = pendingTasks.get(pageKey);
            if (tasks == null) {
                tasks = new HashSet<>();
                pendingTasks.put(pageKey, tasks);
            }
            tasks.add(task);
            // When no page has resumed yet, or a different page is resumed, the task is only
            // stored here.
            if (TextUtils.equals(pageKey, selectedPageKey == null ? "" : selectedPageKey.toString())) {
                handler.postDelayed(task, delay);
            }
        }
    }

    /**
     * The cast truncates toward zero, e.g. 15 dp at density 1.5 gives 22 px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * density);
    }
}
