/*
 * Sends cached crash records to a remote endpoint, one HTTP POST per crash. A pass runs on the
 * TaskScheduler once when periodic upload starts, then on a fixed period, and again each time the
 * app comes to the foreground. Each pass reads the most recent records from CrashRecordCache,
 * turns each into a JSON object merged with DeviceInfo2 and config values, and posts it. A record
 * is deleted from the cache only after a 200 response, and its guid is remembered in memory so it
 * is not posted twice in the same process.
 */
package com.meituan.crashreporter;

import android.text.TextUtils;

import com.meituan.crashreporter.cache.CrashRecordCache;
import com.meituan.crashreporter.crash.CrashInfo;
import com.meituan.crashreporter.crash.CrashUtils;
import com.meituan.crashreporter.lifecycle.LifecycleListener;
import com.meituan.crashreporter.lifecycle.LifecycleManager;
import com.meituan.crashreporter.thread.Task;
import com.meituan.crashreporter.thread.TaskScheduler;
import com.meituan.crashreporter.util.LogUtils2;
import com.meituan.crashreporter.util.SystemUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashReportUploader implements LifecycleListener {
    private static volatile CrashReportUploader instance;
    private String topic = "met_metrics_mobile";
    private boolean started;
    private HashMap<String, Boolean> sentReports = new HashMap<>();

    /**
     * Double-checked lazy singleton; the first creation also registers the instance with
     * LifecycleManager so onForeground triggers uploads.
     */
    public static CrashReportUploader getInstance() {
        if (instance == null) {
            synchronized (CrashReportUploader.class) {
                if (instance == null) {
                    instance = new CrashReportUploader();
                    LifecycleManager.getInstance().addListener(instance);
                }

            }
        }
        return instance;
    }

    /**
     * 开始定期上报崩溃信息到服务器
     * */
    public void startPeriodicUpload() {
        // A call after the first has finished is ignored, so the period chosen at the first call
        // stays in force.
        if (started) {
            return;
        }

        uploadPendingCrashes();
        LogUtils2.log("开始定期60s上报");
        // debugMode is read only here, so it must be set before this runs to shorten the period
        // from 60 s to 5 s.
        final long delay = CrashReporter.debugMode ? 5000 : 60000;
        TaskScheduler.getInstance().schedule(new Task() {
            @Override
            public void run() {
                sendCrashReports();
            }
        }, delay, delay);
        started = true;
    }

    void uploadPendingCrashes() {
        TaskScheduler.getInstance().post(new Task() {
            @Override
            public void run() {
                sendCrashReports();
            }
        });
    }

    private void sendCrashReports() {
        int retryTimes = CrashReporter.getInstance().getConfig().getRetryLimit();
        List<CrashInfo> crashes = CrashRecordCache.getRecentCrashes(retryTimes);
        if (crashes == null || crashes.size() <= 0) {
            return;
        }

        DeviceInfo2 deviceInfo = CrashReporter.getDeviceInfo();
        // Without device info (before init) or a project name, the pass ends and records stay
        // cached for a later pass.
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getProjectName())) {
            return;
        }

        JSONArray report = null;

        for (CrashInfo crash : crashes) {
            if (crash == null) {
                continue;
            }
            String uuid = null;
            try {
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // A fresh single-element array per crash, so each crash is posted and acknowledged
                // separately under its own guid.
                report = new JSONArray();
                JSONObject object = new JSONObject();
                object.put("category", "fe_perf_crash");
                object.put("token", deviceInfo.getToken());
                object.put("project", deviceInfo.getProjectName());
                object.put("osVersion", crash.getOsVersion());
                String uid = crash.getUuid();
                // Records without their own uuid fall back to the configured device id, or empty
                // if that is null; the same value is sent as uuid and deviceId.
                if (TextUtils.isEmpty(uid)) {
                    uid = deviceInfo.getFallbackId() == null ? "" : deviceInfo.getFallbackId();
                }
                object.put("uuid", uid);
                object.put("deviceId", uid);
                object.put("deviceManufacturer", deviceInfo.manufacturer);
                object.put("deviceModel", deviceInfo.model);
                object.put("uploadTime", sdf.format(new Date()));
                // Times are formatted in the device's default time zone; occurTime and crashTime
                // carry the same value.
                String occurTime = sdf.format(new Date(crash.getTimestamp()));
                object.put("occurTime", occurTime);
                object.put("crashTime", occurTime);
                uuid = crash.getGuid();
                object.put("guid", uuid);
                object.put("log", crash.getLog());
                object.put("pageStack", crash.getPageStack());

                String apkHash = deviceInfo.getApkHash();
                String crashUrl = CrashUtils.getCrashUrl(crash.getPageStack());
                if (!TextUtils.isEmpty(crashUrl)) {
                    object.put("crashUrl", crashUrl);
                }

                String appVersion = null;
                String buildVersion = null;
                String userInfoStr = crash.getExtraInfo();
                if (!TextUtils.isEmpty(userInfoStr)) {
                    try {
                        JSONObject userInfo = new JSONObject(userInfoStr);
                        // The configured apkHash wins, and the one stored with the crash is used
                        // only when config gives none. For app and build versions the order is
                        // reversed: values stored with the crash win over the current ones.
                        if (TextUtils.isEmpty(apkHash) && userInfo.has("apkHash")) {
                            apkHash = userInfo.getString("apkHash");
                        }
                        if (userInfo.has("appVersion")) {
                            appVersion = userInfo.getString("appVersion");
                        }
                        if (userInfo.has("buildVersion")) {
                            buildVersion = userInfo.getString("buildVersion");
                        }
                        // Internal tem_ keys are moved out of userInfo into top-level fields; a
                        // signal number becomes exceptionType only when CrashUtils knows a name
                        // for it.
                        if (userInfo.has("tem_thread_name")) {
                            object.put("threadName", userInfo.getString("tem_thread_name"));
                            userInfo.remove("tem_thread_name");
                        }
                        if (userInfo.has("tem_signo")) {
                            int signalNo = userInfo.getInt("tem_signo");
                            String signalName = CrashUtils.getSignalName(signalNo);
                            if (!TextUtils.isEmpty(signalName)) {
                                object.put("exceptionType", signalName);
                            }
                            userInfo.remove("tem_signo");
                        }
                        object.put("userInfo", userInfo.toString());
                    } catch (Throwable t) {
                        // Extra info that is not valid JSON is sent as the raw string.
                        object.put("userInfo", userInfoStr);
                    }
                }

                if (!TextUtils.isEmpty(apkHash)) {
                    object.put("apkHash", apkHash);
                }
                if (TextUtils.isEmpty(appVersion)) {
                    appVersion = deviceInfo.getAppVersion();
                }
                if (TextUtils.isEmpty(buildVersion)) {
                    buildVersion = deviceInfo.getBuildVersion();
                }
                object.put("buildVersion", buildVersion);
                object.put("appVersion", appVersion);
                object.put("sdkVersion", deviceInfo.sdkVersion);
                object.put("appStore", crash.getAppStore());
                object.put("resolution", deviceInfo.getResolution());
                object.put("city", crash.getCity());
                object.put("net", crash.getNet());
                object.put("userId", deviceInfo.getUserId());
                object.put("type", "crash");
                object.put("platform", "Android");
                report.put(object);
            } catch (JSONException ignore) {
            } catch (Throwable t) {
                // The rethrow happens after the finally block, which posts nothing for a crash whose
                // report was not completed, so its record stays for a later pass.
                throw t;
            } finally {
                // Runs even after a JSONException, but then the new array is still empty and
                // nothing is posted, so the record is kept.
                if (report != null && report.length() > 0) {
                    postReport(report.toString(), crash.getGuid());
                }
            }
        }
    }

    private void postReport(final String reportJson, final String reportId) {
        if (TextUtils.isEmpty(reportJson)) {
            return;
        }
        // Guids already acknowledged in this process are skipped even if their record is still
        // cached.
        if (reportId != null && sentReports.get(reportId) != null) {
            return;
        }
        byte[] payload = SystemUtils.compress(reportJson);
        if (payload == null) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL("https://dreport.example/perf/crash/").openConnection();
            connection.setConnectTimeout(3000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Charset", "UTF-8");
            connection.setRequestProperty("Content-Encoding", "gzip");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(payload);
            } finally {
                out.close();
            }
            int retCode = connection.getResponseCode();
            // Only a 200 with a guid counts as delivered; any other status or an exception leaves
            // the record cached to be retried by a later pass.
            if (retCode == HttpURLConnection.HTTP_OK && reportId != null) {
                System.out.println("Crash report success: " + reportId);
                sentReports.put(reportId, true);
                //保证不需要重发的一定删除了
                CrashRecordCache.deleteByGuid(new String[]{reportId});
            }
        } catch (Throwable t) {
            // Failures are only printed; the connection is still closed in finally.
            System.out.println("Crash report failed: " + t);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void onForeground() {
        // Each return to the foreground queues one immediate pass, in addition to the periodic
        // ones.
        uploadPendingCrashes();
    }

    @Override
    public void onBackground() {
    }

    /**
     * 设置崩溃日志上报的Topic
     *
     * @param topic Topic
     * */
    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }
}
