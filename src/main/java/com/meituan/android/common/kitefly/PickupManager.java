/*
 * Copies dated log files from a pickup folder under the app cache directory to "_tobe.txt"
 * siblings, then uploads those copies through a file uploader loaded by reflection. When an upload
 * succeeds, a log carrying the file URL is posted on Reporter.executor, and the copy is deleted
 * only if Reporter.reportNow returns true. Upload failures go to Reporter.reportLog. Three entry
 * points choose the files: every pending .txt file, today's file, or the dates listed in a server
 * "pick" config. A separate "direct" config sets Reporter's thresholds and the DebugStats switch.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.fileuploader.PickupUploadCallback;
import com.meituan.android.common.kitefly.utils.AppUtils;
import com.meituan.android.common.kitefly.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PickupManager {

    /**
     * Appended to the cache-dir path string, so it starts with a slash.
     */
    private static final String PICKUP_DIR_NAME = "/kitefly_pickup";
    private final Context context;
    private final Reporter listener;

    PickupManager(Context context, Reporter listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 将pickup目录下的文件逐个上传
     */
    void uploadPendingFiles() {
        try {
            File dir = new File(context.getCacheDir() + PICKUP_DIR_NAME);
            if (!dir.exists()) {
                return;
            }
            File[] files = dir.listFiles();
            if (files == null) return;
            for (File file : files) {
                String fileName = file.getName();
                // Skips files that are not .txt, and skips copies already made, so a copy is never
                // copied again.
                if (!fileName.endsWith(".txt") || fileName.endsWith("_tobe.txt")) continue;
                // indexOf finds the first ".txt", so a.txt becomes a_tobe.txt and a.txt.txt also
                // becomes a_tobe.txt.
                String hasSendFileName = fileName.substring(0, fileName.indexOf(".txt")) + "_tobe.txt";
                File hasSendFile = new File(dir, hasSendFileName);
                // Uploading a copy leaves the original in place; only the copy is deleted after a
                // confirmed report.
                copyFile(file, hasSendFile);
                PickupPlan plan = new PickupPlan();
                plan.net = 1;
                // These values are only echoed into the success log as net and babelUploaderId.
                plan.id = 900;
                uploadFile(hasSendFile, plan);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    void uploadTodayFiles() {
        // Today's file, with a day offset of zero.
        uploadDayFiles(0);
    }

    /**
     * 上传当天文件，dayDistance为记录在上传计划中的日期偏移
     */
    private void uploadDayFiles(int dayDistance) {
        try {
            File dir = new File(context.getCacheDir() + PICKUP_DIR_NAME);
            if (!dir.exists()) {
                return;
            }
            // get the filename
            String fileName = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA).format(new Date());
            Logger.debug("FLY_DEBUG", "current time " + fileName);
            // Today's file is named with the yyyy_MM_dd prefix plus "v2.txt", formatted in the
            // default time zone.
            fileName = fileName + "v2.txt";
            //判断当前文件是否存在
            File sourceFile = new File(dir, fileName);
            if (!sourceFile.exists()) {
                return;
            }
            // Drops the four-character ".txt", so Xv2.txt becomes Xv2_tobe.txt.
            String hasSendFileName = fileName.substring(0, fileName.length() - 4) + "_tobe.txt";
            File hasSendFile = new File(dir, hasSendFileName);
            copyFile(sourceFile, hasSendFile);
            PickupPlan plan = new PickupPlan();
            plan.net = 1;
            plan.id = 902;
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // Records today shifted by dayDistance days in the plan's dates.
            calendar.add(Calendar.DATE, dayDistance);
            plan.dates.add(calendar);
            uploadFile(hasSendFile, plan);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the "pick" object into a plan, then uploads. Nothing is uploaded if pickup is false,
     * or if net is 0 and Wi-Fi is off. With no dates, today's file is uploaded; otherwise each
     * listed date's file that exists is uploaded. Parsing and uploading sit in separate try
     * blocks, so a date that fails to parse leaves the dates read so far in the plan.
     */
    void handlePickConfig(String response) {
        PickupPlan plan = null;
        try {
            if (TextUtils.isEmpty(response)) return;
            JSONObject responseJson = new JSONObject(response);
            JSONObject pickJson = responseJson.optJSONObject("pick");
            plan = new PickupPlan();
            plan.net = pickJson.optInt("net");
            plan.id = pickJson.optInt("id");
            plan.pickup = pickJson.optBoolean("pickup");
            plan.dates.clear();
            JSONArray datesJson = pickJson.optJSONArray("dates");
            if (datesJson != null) {
                int length = datesJson.length();
                for (int i = 0; i < length; i++) {
                    String date = datesJson.getString(i);
                    SimpleDateFormat uploadDateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
                    Calendar uploadDate = Calendar.getInstance(Locale.CHINA);
                    // Each date string must be yyyy_MM_dd to match the file prefix; parsing sets
                    // the Calendar to midnight of that day.
                    uploadDate.setTime(uploadDateFormat.parse(date));
                    plan.dates.add(uploadDate);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            if (!plan.pickup) return;
            // A net of 0 allows Wi-Fi only; any other value allows any network.
            if (plan.net == 0 && !AppUtils.isWifiConnected(context))
                return;
            if (plan.dates.size() == 0) {
                File dir = new File(context.getCacheDir() + PICKUP_DIR_NAME);
                if (!dir.exists()) {
                    return;
                }
                // get the filename
                String fileName = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA).format(new Date());
                Logger.debug("FLY_DEBUG", "current time " + fileName);
                fileName = fileName + "v2.txt";
                //判断当前文件是否存在
                File sourceFile = new File(dir, fileName);
                if (!sourceFile.exists()) {
                    return;
                }
                String hasSendFileName = fileName.substring(0, fileName.length() - 4) + "_tobe.txt";
                File hasSendFile = new File(dir, hasSendFileName);
                copyFile(sourceFile, hasSendFile);
                uploadFile(hasSendFile, plan);
            } else {
                SimpleDateFormat uploadDateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
                for (Calendar date : plan.dates) {
                    Date pickDate = date.getTime();
                    String fileName = pickDate == null ? uploadDateFormat.format(new Date()) : uploadDateFormat.format(pickDate);
                    fileName = fileName + "v2.txt";
                    File sourceFile = new File(context.getCacheDir() + PICKUP_DIR_NAME, fileName);
                    // A missing day is skipped without stopping the loop.
                    if (!sourceFile.exists()) {
                        continue;
                    }
                    File hasSendFile = new File(context.getCacheDir() + PICKUP_DIR_NAME, fileName.substring(0, fileName.length() - 4) + "_tobe.txt");
                    copyFile(sourceFile, hasSendFile);
                    uploadFile(hasSendFile, plan);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces hasSendFile with a byte-for-byte copy of sourceFile in 4 KB chunks, then flushes
     * and fsyncs before closing. A sync failure is ignored, while read or write failures propagate
     * to the caller's catch.
     */
    private void copyFile(File sourceFile, File hasSendFile) throws IOException {
        if (hasSendFile.exists()) {
            hasSendFile.delete();
        }
        FileOutputStream fos = new FileOutputStream(hasSendFile);
        try {
            byte[] buf = new byte[4096];
            InputStream fis = new FileInputStream(sourceFile);
            try {
                int read;
                while ((read = fis.read(buf)) >= 0) {
                    fos.write(buf, 0, read);
                }
            } finally {
                fis.close();
            }
        } finally {
            fos.flush();
            try {
                fos.getFD().sync();
            } catch (IOException e) {
            }
            fos.close();
        }
    }

    /**
     * Copies report_threshold, report_gap and calculate_index into Reporter's static settings, and
     * calculate_loss into DebugStats.debugEnabled. Missing keys give 0 or false. A missing
     * "direct" object throws before any assignment, leaving earlier settings in place.
     */
    void handleDirectConfig(String response) {
        try {
            if (TextUtils.isEmpty(response)) return;
            JSONObject responseJson = new JSONObject(response);
            JSONObject directJson = responseJson.optJSONObject("direct");
            DirectConfig directConfig = new DirectConfig();
            directConfig.reportThreshold = directJson.optInt("report_threshold");
            Reporter.reportThreshold = directConfig.reportThreshold;
            directConfig.reportGap = directJson.optInt("report_gap");
            Reporter.reportGap = directConfig.reportGap;
            directConfig.calculateIndex = directJson.optBoolean("calculate_index");
            Reporter.calculateIndex = directConfig.calculateIndex;
            directConfig.calculateLoss = directJson.optBoolean("calculate_loss");
            DebugStats.debugEnabled = directConfig.calculateLoss;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the uploader class by name, calls its static init(), then calls its static
     * fileUpload(File, PickupUploadCallback) with a callback bound to this file and plan. If the
     * class is absent, the exception is printed and nothing is uploaded.
     */
    private void uploadFile(File file, PickupPlan plan) {
        try {
            Class<?> aClass = Class.forName("com.meituan.android.common.fileuploader.PickupUploader");
            Method init = aClass.getMethod("init");
            init.invoke(null);
            Method upload = aClass.getMethod("fileUpload", File.class, Class.forName("com.meituan.android.common.fileuploader.PickupUploadCallback"));
            upload.invoke(null, file, new UploadCallback(file, listener, plan));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static class UploadCallback implements PickupUploadCallback {
        private final File file;
        private final Reporter listener;
        private final PickupPlan plan;

        UploadCallback(File file, Reporter listener, PickupPlan plan) {
            this.file = file;
            this.listener = listener;
            this.plan = plan;
        }

        @Override
        public void onSuccess(URL url) {
            try {
                reportUrl(file, url.toString());
            } catch (Throwable e) {
                listener.reportLog(ExceptionLogs.fromThrowable(e));
            }
        }

        @Override
        public void onFailed(Throwable e) {
            listener.reportLog(ExceptionLogs.fromThrowable(e));
        }

        private void reportUrl(final File file, final String url) {
            // The report runs on Reporter.executor rather than on the uploader's callback thread.
            Reporter.executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("babelUploaderId", plan.id);
                    map.put("net", plan.net);
                    // The URL is the log body, tagged babelUploader with recordId 0 and the plan's
                    // id and net.
                    Log log = new Log.Builder(url).recordId(0).tag("babelUploader").optional(map).build();
                    boolean reported = listener.reportNow(log);
                    if (reported) {//只有上报成功了才删除
                        file.delete();
                    }
                }
            });
        }
    }

    /**
     * Empty dates means only today's file is uploaded; net 0 restricts uploads to Wi-Fi.
     */
    private static class PickupPlan {
        List<Calendar> dates = new ArrayList<>();
        int net;
        int id;
        boolean pickup;
    }

    /**
     * Each parsed value is mirrored straight into a static field.
     */
    private static class DirectConfig {
        int reportThreshold;
        int reportGap;
        boolean calculateIndex;
        boolean calculateLoss;
    }
}
