/*
 * Implements the recording API once SnifferFacade reports initialization: every variant is checked
 * against the init flag, and the full variants also against the exclude list, before a ReportTask
 * is built. Building takes two hops: page and click history is read from the BehaviorTracker
 * inside a MainHandler post, then the task runs on SnifferExecutor. The constructor also registers
 * a patch extension whose isSupport hook writes clicked view ids or resource names into the same
 * tracker and runs monitor commands for configured methods.
 */
package com.meituan.android.common.sniffer;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import com.meituan.android.common.sniffer.assist.AssistHelper;
import com.meituan.android.common.sniffer.behavior.BehaviorListener;
import com.meituan.android.common.sniffer.behavior.BehaviorTracker;
import com.meituan.android.common.sniffer.bean.ExcludeConfig;
import com.meituan.android.common.sniffer.handler.MainHandler;
import com.meituan.android.common.sniffer.handler.SnifferExecutor;
import com.meituan.android.common.sniffer.monitor.MonitorRegistry;
import com.meituan.android.common.sniffer.report.ReportTask;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustArguments;
import com.meituan.robust.RobustExtension;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sniffer实现类.
 *
 */
public final class SnifferEngine implements SnifferApi {

    /**
     * Read by the report path for page and click history and written by the click hook; created
     * once in the constructor.
     */
    private BehaviorTracker behaviorTracker;

    public SnifferEngine(Context context) {
        behaviorTracker = new BehaviorTracker(context);
        // The tracker is created first because both registrations rely on it: the click hook
        // writes to it and the foreground listener is added to it.
        registerPatchProxy();
        registerListeners();
    }

    public BehaviorTracker getBehaviorTracker() {
        return behaviorTracker;
    }

    @Override
    public void record(String business, String name, String index) {
        if (!SnifferFacade.isInitialized()) {
            if (SnifferFacade.isDebug()) {
                // TODO: 开发模式应该有提示，但请确认使用的是异步线程
                RuntimeException exception = new RuntimeException("Must call init before smell.");
            }
            return;
        }
        // Unlike recordFull, this skips the exclude check and passes quickSilent false, so the
        // report carries a time of 0.
        doReport(false, business, name, index, null, null, null);
    }

    @Override
    public void recordSilently(String business, String name, String tag) {
        recordFull(business, name, tag, null, null);
    }

    @Override
    public void recordWithKey(String business, String name, String tag, String key) {
        recordFull(business, name, tag, key, null);
    }

    @Override
    public void recordFull(String business, String name, String tag, String key, String extra) {
        if (!SnifferFacade.isInitialized()) {
            if (SnifferFacade.isDebug()) {
                // TODO: 开发模式应该有提示，但请确认使用的是异步线程
                RuntimeException exception = new RuntimeException("Must call init before smell.");
            }
            return;
        }
        // 跳过配置中排除的事件
        if (SnifferConfig.isEnabled() && !TextUtils.isEmpty(name)) {
            // Checked only when the config is enabled and the name is non-empty. Otherwise the
            // event is reported without an exclude check.
            Map<String, ExcludeConfig> map = SnifferConfig.getExcludeConfigs();
            if (map != null && map.containsKey(name)) {
                ExcludeConfig config = map.get(name);
                // An entry with an empty type drops every event of that name; otherwise only a
                // matching tag is dropped. For example, an entry for "pay" with type "v2" drops
                // tag "v2" but still reports tag "v1".
                if (TextUtils.isEmpty(config.type) || config.type.equals(tag)) {
                    return;
                }
            }
        }
        doReport(true, business, name, tag, key, extra, null);
    }

    private void doReport(final boolean quickSilent, final String business, final String name,
                          final String index, final String key, final String extra, final Object[] params) {
        // Taken on the calling thread before the post, so handler queue delay does not shift the
        // timestamp.
        final long time = quickSilent ? System.currentTimeMillis() : 0;

        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Tracker state is read when the posted runnable runs, not when record was called.
                String pageName = behaviorTracker.getCurrentPage();
                List<String> clickedIdList = behaviorTracker.getTrackedClicks();
                List<String> pageTrace = behaviorTracker.getTrackedPages();

                Map<String, String> extraData = null;
                if (!TextUtils.isEmpty(extra)) {
                    extraData = new HashMap<>();
                    extraData.put("extra", extra);
                }

                // 异步线程读取变量，存在参数改变的风险
                Object[] cloneParams = AssistHelper.cloneObjects(params);

                SnifferExecutor.getInstance().execute(new ReportTask(quickSilent, time,
                        business, pageName, name, index, key,
                        cloneParams, clickedIdList, pageTrace, extraData));
            }
        });
    }

    private void registerListeners() {
        // Every foreground or background change queues an ErrorReporter.report call on the
        // executor; the foreground flag is not passed on.
        behaviorTracker.addForegroundCallback(new BehaviorListener() {
            @Override
            public void onForegroundChanged(boolean foreground) {
                SnifferExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        ErrorReporter.report(1, null);
                    }
                });
            }
        });
    }

    private void registerPatchProxy() {
        PatchProxy.register(new ViewClickExtension());
    }

    private class ViewClickExtension implements RobustExtension {
        @Override
        public String describeSelfFunction() {
            return "com.meituan.android.common.sniffer";
        }

        @Override
        public void notifyListner(String s) {

        }

        @Override
        public Object accessDispatch(RobustArguments robustArguments) {
            return null;
        }

        @Override
        public boolean isSupport(RobustArguments robustArguments) {
            // A call counts as a click only when bit 2 of methodValue is set, an instance and
            // argument array exist, and the instance is a View.OnClickListener; its first argument
            // is then taken as the clicked view.
            boolean isOnClick = (2 & robustArguments.methodValue) != 0
                    && robustArguments.current != null && robustArguments.paramsArray != null
                    && robustArguments.current instanceof View.OnClickListener;
            if (isOnClick) {
                // Find clicked id for view
                View view = (View) robustArguments.paramsArray[0];
                if (view != null) {
                    int mainViewId = view.getId();
                    // A view without a positive id is credited to its nearest ancestor View with a
                    // positive id; if the parent chain leaves the View tree first, no click is
                    // tracked.
                    if (mainViewId <= 0) {
                        // 从父容器查找是否有Id
                        ViewParent parent = view.getParent();
                        while (parent instanceof View) {
                            View parentView = (View) parent;
                            int viewId = parentView.getId();
                            if (viewId > 0) {
                                trackViewId(viewId);
                                break;
                            }
                            parent = parent.getParent();
                        }
                    } else {
                        trackViewId(mainViewId);
                    }
                }
            }
            //处理方法采点
            if (MonitorRegistry.isConfigured(robustArguments.methodNumber)) {
                MonitorRegistry.runCommands(robustArguments.methodNumber, robustArguments.current,
                        robustArguments.paramsArray);
            }
            // Returns false in every case; the hook is used only for the tracking and monitor side
            // effects above.
            return false;
        }

        private void trackViewId(int viewId) {
            // 没有包标识的id无法解析为资源名
            if ((viewId >>> 24) == 0) {
                behaviorTracker.trackClick(viewId);
            } else {
                Resources resources = SnifferFacade.getAppContext().getResources();
                StringBuilder sb = new StringBuilder();
                try {
                    sb.append(resources.getResourcePackageName(viewId)).append(".R.")
                            .append(resources.getResourceTypeName(viewId)).append(".")
                            .append(resources.getResourceEntryName(viewId));
                } catch (Throwable t) {
                    // 上报恢复失败时的数值
                    behaviorTracker.trackClick(viewId);
                    return;
                }
                behaviorTracker.trackClickName(sb.toString());
            }
        }
    }
}
