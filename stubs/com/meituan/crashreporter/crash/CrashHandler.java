package com.meituan.crashreporter.crash;

import android.content.Context;
import android.os.Build;

import com.meituan.crashreporter.CrashCallback;
import com.meituan.crashreporter.CrashReporter;
import com.meituan.crashreporter.DeviceInfo2;
import com.meituan.crashreporter.cache.CrashRecordCache;
import com.meituan.crashreporter.lifecycle.LifecycleManager;
import com.meituan.crashreporter.thread.Task;
import com.meituan.crashreporter.thread.TaskScheduler;
import com.meituan.snare.CrashReport2;
import com.meituan.snare.CrashStrategy;
import com.meituan.snare.ExceptionHandlerManager;
import com.meituan.snare.ReportCallback;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 替身（stand-in for the crash reporter SDK's CrashHandler）：在 snare 的 ExceptionHandlerManager 登记，
 * 按配置的策略接收崩溃；崩溃和手动上报都写成一条 CrashInfo 存进 tb_crash，由 CrashReportUploader 上传。
 * 附加信息是设备信息的 JSON 加上自定义信息、版本、线程名和调用方给的 option；崩溃存下前先回调应用登记的 CrashCallback。
 */
public class CrashHandler extends com.meituan.snare.CrashHandler implements ReportCallback {
    private static final String KEY = "crashreporter";
    private final Map<String, String> customInfo = new ConcurrentHashMap<>();
    private CrashStrategy strategy;

    public CrashHandler(Context context) {
        super(context.getApplicationContext(), KEY);
        LifecycleManager.getInstance().init(context);
    }

    public void register() {
        ExceptionHandlerManager.register(this);
    }

    public void unregister() {
        ExceptionHandlerManager.unregister(this);
    }

    @Override
    public synchronized CrashStrategy getStrategy() {
        if (strategy == null) {
            strategy = CrashReporter.getInstance().getConfig().createLogger();
        }
        return strategy;
    }

    @Override
    public ReportCallback getCallback() {
        return this;
    }

    @Override
    public void onReport(CrashReport2 report) {
        for (CrashCallback callback : CrashReporter.getInstance().getCrashCallbacks()) {
            Map<String, Object> extra = callback.onCrash(report.getStackTrace(), false);
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    putCustomInfo(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        save(report.getStackTrace(), report.getUuid(), CrashReporter.getDeviceInfo(), report.getExtraTag(),
                Thread.currentThread().getName());
    }

    public void report(final String log, final DeviceInfo2 deviceInfo, final String option, boolean instantAlarm,
                       boolean sync) {
        final String threadName = Thread.currentThread().getName();
        if (sync) {
            save(log, UUID.randomUUID().toString(), deviceInfo, option, threadName);
            return;
        }
        TaskScheduler.getInstance().post(new Task() {
            @Override
            public void run() {
                save(log, UUID.randomUUID().toString(), deviceInfo, option, threadName);
            }
        });
    }

    public void putCustomInfo(String key, String info) {
        customInfo.put(key, info);
    }

    private void save(String log, String guid, DeviceInfo2 deviceInfo, String option, String threadName) {
        CrashInfo info = new CrashInfo();
        info.setLog(log);
        info.setGuid(guid);
        info.setActivity(LifecycleManager.getInstance().getCurrentActivity());
        info.setTs(System.currentTimeMillis());
        info.setOs(Build.VERSION.RELEASE);
        JSONObject extra = deviceInfo != null ? deviceInfo.toJson() : new JSONObject();
        try {
            for (Map.Entry<String, String> entry : customInfo.entrySet()) {
                extra.put(entry.getKey(), entry.getValue());
            }
            if (deviceInfo != null) {
                info.setVersion(deviceInfo.getAppVersion());
                info.setCh(deviceInfo.getChannel());
                info.setNet(deviceInfo.getNetworkType());
                info.setUuid(deviceInfo.getFallbackId());
                extra.put("appVersion", deviceInfo.getAppVersion());
                extra.put("buildVersion", deviceInfo.getBuildVersion());
            }
            extra.put("tem_thread_name", threadName);
            extra.put("option", option);
        } catch (Throwable ignore) {
        }
        info.setOption(extra.toString());
        CrashRecordCache.saveCrash(info);
    }
}
