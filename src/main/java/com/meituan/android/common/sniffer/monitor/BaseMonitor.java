/*
 * Shared base for monitors that take a configured command for an instrumented method call and
 * decide whether and how to report it. handle filters the command by its conditions, copies the
 * call data into a MonitorArgs, runs the command's script, and passes the args to the subclass's
 * doReport unless the script says it already reported. report reads page and click history from
 * the BehaviorTracker on the main thread, then queues a ReportTask on the single background
 * executor. The lifecycle and app-state callbacks are empty defaults that subclasses override.
 */
package com.meituan.android.common.sniffer.monitor;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.meituan.android.common.sniffer.annotation.type.SnifferCondition;
import com.meituan.android.common.sniffer.assist.AssistHelper;
import com.meituan.android.common.sniffer.behavior.BehaviorTracker;
import com.meituan.android.common.sniffer.bean.MonitorArgs;
import com.meituan.android.common.sniffer.bean.MonitorConfig;
import com.meituan.android.common.sniffer.SnifferFacade;
import com.meituan.android.common.sniffer.handler.MainHandler;
import com.meituan.android.common.sniffer.handler.SnifferExecutor;
import com.meituan.android.common.sniffer.report.ReportTask;
import com.meituan.android.common.sniffer.util.InfoUtils;
import com.meituan.android.common.sniffer.util.ScriptBridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMonitor<T extends MonitorConfig.Command> implements Monitor<T> {

    protected static final String TAG = "IMonitor";

    /**
     * Source of the current page, activity, foreground and background state and the tracked click
     * and page lists; subclasses read it too.
     */
    protected BehaviorTracker behavior;

    public BaseMonitor(BehaviorTracker behavior) {
        this.behavior = behavior;
    }

    @Override
    public void handle(String methodNumber, T command, Object target, Object[] args) {
        // Only methodNumber and command are required; a null target or null args still goes
        // through to reporting.
        if (methodNumber == null || command == null) {
            return;
        }
        if (!matchesConditions(command)) {
            return;
        }

        //命令参数
        MonitorArgs<T> monitorArgs = new MonitorArgs<>();
        //命令输入参数
        if (args != null && args.length > 0) {
            // Null or empty args skip this step and leave monitorArgs.args at its default value.
            monitorArgs.args = AssistHelper.cloneObjects(args);
        }
        //方法编号
        monitorArgs.methodNumber = methodNumber;
        //命令
        monitorArgs.command = command;
        //命令执行体
        monitorArgs.current = target;
        //上报模块
        monitorArgs.module = command.module;
        //模块类型
        monitorArgs.type = command.type;
        //描述
        monitorArgs.describe = command.describe;

        // Always a fresh map, so doReport and report get a non-null extras map even when the
        // script adds nothing.
        monitorArgs.exts = new HashMap<>();

        //执行脚本
        ScriptBridge.ScriptState scriptState = ScriptBridge.runScript(methodNumber, command, target, args);
        // A null script state means plain reporting; otherwise its extras are merged first, and
        // reported set to true ends handling before doReport.
        if (scriptState != null) {
            if (scriptState.extras != null && scriptState.extras.size() > 0) {
                monitorArgs.exts.putAll(scriptState.extras);
            }
            if (scriptState.reported) {
                return;
            }
        }

        doReport(monitorArgs);
    }

    protected abstract void doReport(MonitorArgs<T> args);

    /**
     * Behavior state is read inside a main-thread post, and the ReportTask is then handed to the
     * single background executor, so reports are built in the order they were posted; realtime
     * goes to ReportTask unchanged.
     */
    public void report(final boolean realtime, final String methodNumber, final String business, final String module, final String type, final String describe, final Object[] args, final Map<String, String> extras) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                String pageName = behavior.getCurrentPage();
                List<String> clicks = behavior.getTrackedClicks();
                List<String> pages = behavior.getTrackedPages();
                SnifferExecutor.getInstance().execute(new ReportTask(realtime, methodNumber, business, pageName, module, type, describe, args, clicks, pages, extras));
            }
        });
    }

    /**
     * Every listed condition must hold, checked in array order, and the first failure returns
     * false with a debug warning. Null or empty conditions always pass. ANY returns true at once,
     * so later entries are never checked: [ANY, NETWORK_CONNECTED] passes while offline, but
     * [NETWORK_CONNECTED, ANY] fails.
     */
    protected boolean matchesConditions(T command) {
        SnifferCondition[] conditions = command.conditions;
        if (conditions == null || conditions.length == 0) {
            return true;
        }

        for (SnifferCondition condition : conditions) {
            switch (condition) {
                case NETWORK_CONNECTED:
                    if (!InfoUtils.isNetworkConnected(SnifferFacade.getAppContext())) {
                        if (SnifferFacade.isDebug()) {
                            Log.w(TAG, "skipped " + command.module + " because condition not match:" + condition);
                        }
                        return false;
                    }
                    break;

                case NETWORK_DISCONNECTED:
                    if (InfoUtils.isNetworkConnected(SnifferFacade.getAppContext())) {
                        if (SnifferFacade.isDebug()) {
                            Log.w(TAG, "skipped " + command.module + " because condition not match:" + condition);
                        }
                        return false;
                    }
                    break;

                case APP_FOREGROUND:
                    if (!isAppForeground()) {
                        if (SnifferFacade.isDebug()) {
                            Log.w(TAG, "skipped " + command.module + " because condition not match:" + condition);
                        }
                        return false;
                    }
                    break;

                case APP_BACKGROUND:
                    if (!isAppBackground()) {
                        if (SnifferFacade.isDebug()) {
                            Log.w(TAG, "skipped " + command.module + " because condition not match:" + condition);
                        }
                        return false;
                    }
                    break;

                case ANY:
                    return true;
            }
        }
        return true;
    }

    /**
     * Foreground and background are read from separate tracker calls, so APP_FOREGROUND and
     * APP_BACKGROUND are tested independently rather than as opposites.
     */
    protected boolean isAppForeground() {
        return behavior.isForeground();
    }

    protected boolean isAppBackground() {
        return behavior.isBackground();
    }

    /**
     * Gives null when the tracker has no current activity, otherwise the result of that activity's
     * own lookup.
     */
    protected View findViewById(int id) {
        Activity current = behavior.getCurrentActivity();
        return current == null ? null : current.findViewById(id);
    }

    /**
     * Empty defaults so each subclass overrides only the callbacks it needs.
     */
    @Override
    public void onPageCreate(String pageName, int hashCode, Bundle savedInstanceState) {

    }

    @Override
    public void onPageStart(String pageName, int hashCode) {

    }

    @Override
    public void onPageResume(String pageName, int hashCode) {

    }

    @Override
    public void onPageLeave(String pageName, int hashCode) {

    }

    @Override
    public void onPageStop(String pageName, int hashCode) {

    }

    @Override
    public void onPageSaveInstanceState(String pageName, int hashCode, Bundle outState) {

    }

    @Override
    public void onPageDestroy(String pageName, int hashCode) {

    }

    @Override
    public void onAppStateChanged(boolean background) {

    }

    @Override
    public void onAppForeground() {

    }

}
