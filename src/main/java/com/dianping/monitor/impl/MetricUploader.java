/*
 * Buffers metric records from all recorders, uploads them in batches and holds the per-name sample
 * rates that recorders query. addRecord() adds under lock; more than 15 buffered records trigger
 * an immediate flush, otherwise a 15-second flush on the main-thread handler is restarted on every
 * add. flush() runs on the executor: it reloads sample rates, swaps out the buffer, builds one
 * JSON payload with the common tags and a data array, passes it to NetworkLogger, encodes it with
 * MonitorUtils.encodeBody and POSTs it. product, unionId and commonTags are whatever the last
 * configure() set.
 */
package com.dianping.monitor.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.logreportswitcher.ReportSwitcher;
import com.dianping.monitor.MonitorUtils;
import com.dianping.networklog.NetworkLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MetricUploader {
    
    public static class MetricRecord {
        // keyvalue
        Map<String, List<Float>> values;
        // 标签
        Map<String, String> tags;
        // 以秒为单位的时间戳
        long timestamp;
        // 扩展字段
        String extra;
    }
    
    private static final String TAG = "MetricMonitorService";
    
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object.
     */
    private static volatile MetricUploader instance;

    private static final String[] CATEGORIES = {"catmetrics"};
    // 批量提交个数
    private static final int BATCH_SIZE = 15;
    // 未达到批量时延迟15s上传
    private static final long FLUSH_DELAY = 15 * 1000L;
    // 存储当前缓存的记录
    private final List<MetricRecord> records = new ArrayList<MetricRecord>();
    // 线程同步锁
    private final Object lock = new Object();
    // 客户端传递默认配置
    private final Map<String, String> commonTags = new ConcurrentHashMap<String, String>();
    // 按id保存的采样率（千分比）
    private final ConcurrentHashMap<String, Integer> sampleRates = new ConcurrentHashMap<String, Integer>();
    // 上一次接收SampleRate变更
    private String lastConfig = "";
    // 产品id
    private String product;

    private String unionId;

    static boolean debug = BuildConfig.DEBUG;
    private static final int VERSION = 2;
    /**
     * Core size 1 with an unbounded queue keeps this pool at one thread, so rate loads and uploads
     * run in submission order.
     */
    private static final Executor executor = new ThreadPoolExecutor(1, 2, 30,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * Main-thread handler that runs the delayed flushTask; removeCallbacks and postDelayed both go
     * through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MetricUploader() {

    }

    public static MetricUploader getInstance() {
        if (instance == null) {
            synchronized (MetricUploader.class) {
                if (instance == null) {
                    instance = new MetricUploader();
                    // init() only queues a rate load on the executor, so until that runs,
                    // getSampleRate() returns -1 for every name.
                    instance.init();
                }
            }
        }

        return instance;
    }

    private void init() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // 获取Sample
                loadSampleRates();
            }
        });
    }

    /**
     * Parses the sample config from ReportSwitcher, a JSON array of objects with "id" and
     * "sample". lastConfig holds the last string parsed, so an empty or unchanged config keeps the
     * current rates without reparsing.
     */
    private void loadSampleRates() {
        String scf = ReportSwitcher.getInstance().getSampleConfig();
        if (!TextUtils.isEmpty(scf) && !lastConfig.equals(scf)) {
            lastConfig = scf;
            try {
                JSONArray array = new JSONArray(scf);
                // Rates are cleared before refilling; if parsing throws partway, the entries read
                // so far stay and lastConfig already marks this string as parsed.
                sampleRates.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if (object != null) {
                        String id = object.optString("id");
                        double rate = object.optDouble("sample");
                        // Converts the fraction to thousandths by truncation: 0.25 gives 250 and
                        // 0.0015 gives 1. A missing "sample" gives NaN from optDouble, which casts
                        // to 0 and keeps nothing.
                        int rateInMil = (int) (rate * 1000);
                        if (!TextUtils.isEmpty(id)) {
                            sampleRates.put(id.toLowerCase(), rateInMil);
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Replaces rather than merges: previous common tags are cleared first, and a null map leaves
     * none.
     */
    public void configure(String product,String unionid, Map<String, String> commonTag) {
        this.product = product;
        this.unionId = unionid;
        commonTags.clear();
        if (commonTag != null) {
            commonTags.putAll(commonTag);
        }
    }

    /**
     * Scans the keys for an exact match and returns -1 when none matches. Stored ids are
     * lowercased, so a name with uppercase letters never matches and gets -1, which recorders
     * treat as keep-everything.
     */
    public int getSampleRate(String keyName) {
        if (keyName == null) {
            return -1;
        }

        Enumeration<String> enumer = this.sampleRates.keys();
        while (enumer.hasMoreElements()) {
            String id = enumer.nextElement();
            if (!keyName.equals(id)) {
                continue;
            }

            Integer rate = sampleRates.get(id);
            // 当存在精度值时，我们将直接进行采样
            return rate != null ? rate : -1;
        }

        return -1;
    }

    public void addRecord(MetricRecord record) {
        if (record == null) {
            return;
        }

        // 如果批量大于批量提交值，则会直接进行提交，否则会进行Delay提交
        boolean flag = false;
        synchronized (lock) {
            // 记录到内存中，随后会遍历所有的记录
            records.add(record);
            // BATCH_SIZE is 15, so the 16th buffered record makes flag true.
            flag = records.size() > BATCH_SIZE;
        }

        // 重置Flush操作
        handler.removeCallbacks(flushTask);
        // The pending flushTask was removed just above, so each add restarts the 15-second timer.
        // A slow stream is sent once 15 seconds pass with no add, and a fast one once the buffer
        // passes 15.
        if (flag) {
            flush();
        } else {
            handler.postDelayed(flushTask, FLUSH_DELAY);
        }
    }

    /**
     * One shared Runnable instance, so removeCallbacks can find and cancel the posted one.
     */
    private Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            flush();
        }
    };

    /**
     * Builds
     * {"commonTags":{...},"data":[{"kvs":{name:[...]},"tags":{...},"ts":seconds,"extra":...}]}. If
     * a put for one record throws, that record is still added with the fields set before the
     * failure.
     */
    private JSONObject buildPayload(List<MetricRecord> records) {
        JSONObject object = new JSONObject();
        JSONArray recordArray = new JSONArray();

        for (MetricRecord record : records) {
            JSONObject tmpRecord = new JSONObject();
            try {
                tmpRecord.put("kvs", valuesToJson(record.values));
                tmpRecord.put("tags", tagsToJson(record.tags));
                tmpRecord.put("ts", record.timestamp);

                if (!TextUtils.isEmpty(record.extra)) {
                    tmpRecord.put("extra", record.extra);
                }
            } catch (Exception e) {
                if (debug) {
                    e.printStackTrace();
                }
            }
            recordArray.put(tmpRecord);
        }

        try {
            object.put("commonTags", tagsToJson(commonTags));
            object.put("data", recordArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }

    private JSONObject tagsToJson(Map<String, String> tags)
            throws JSONException {
        // Returns null for a null or empty map; JSONObject.put with a null value removes the key,
        // so the field is simply left out.
        JSONObject object = null;
        if (tags != null && !tags.isEmpty()) {
            object = new JSONObject();
            for (Map.Entry<String, String> entry : tags.entrySet()) {
                object.put(entry.getKey(), entry.getValue());
            }
        }
        return object;
    }

    private JSONObject valuesToJson(Map<String, List<Float>> values)
            throws JSONException {
        JSONObject object = null;
        if (values != null && !values.isEmpty()) {
            object = new JSONObject();
            for (Map.Entry<String, List<Float>> entry : values.entrySet()) {
                object.put(entry.getKey(), listToJsonArray(entry.getValue()));
            }
        }
        return object;
    }

    private JSONArray listToJsonArray(List<Float> list) {
        JSONArray array = null;
        if (list != null && !list.isEmpty()) {
            array = new JSONArray();
            for (Float aF : list) {
                // Unboxing a null element throws NullPointerException, which escapes here and is
                // caught in buildPayload.
                double d = aF;
                try {
                    // put(double) throws JSONException for NaN or infinite values; those values
                    // are skipped and the rest are kept.
                    array.put(d);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return array;
    }

    void flush() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Reloading here lets a changed switcher config apply to sampling after each
                // upload.
                loadSampleRates();
                List<MetricRecord> oldRecords;
                synchronized (lock) {
                    // Swap under lock; records added during the upload go into the next batch, and
                    // records in a failed upload are not put back.
                    oldRecords = new ArrayList<MetricRecord>(records);
                    records.clear();
                }

                if (oldRecords.isEmpty()) {
                    return;
                }

                // 进行URL的拼装
                String urlPrefix = ServerUrls.getMetricReportUrl();
                StringBuilder url = new StringBuilder();
                url.append(urlPrefix);
                // 拼装自定义参数 p,v和unionid
                url.append("?").append("p=").append(product).append("&v=")
                        .append(VERSION);
                // With product "12" and unionId "u1" the query is "?p=12&v=2&unionId=u1"; a null
                // unionId leaves the parameter out.
                if (unionId != null) {
                    url.append("&unionId=").append(unionId);
                }

                // 进行URL的链接
                String urlString = url.toString();

                if (debug) {
                    Log.d(TAG, "url URL : " + urlString);
                }
                HttpURLConnection connection = null;
                OutputStream out = null;
                InputStream in = null;
                try {
                    URL realUrl = new URL(urlString);
                    connection = (HttpURLConnection) realUrl.openConnection();
                    connection.setReadTimeout(15000);
                    connection.setConnectTimeout(15000);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    // 获得实际JSon数据
                    JSONObject object = buildPayload(oldRecords);
                    if (debug) {
                        Log.d(TAG, "object json: " + object);
                    }
                    // The plain JSON is handed to NetworkLogger under the catmetrics category
                    // before encoding.
                    NetworkLogger.write(object.toString(), 5, CATEGORIES);

                    // getBytes() uses the platform default charset, and the request body is the
                    // encoded bytes, not the raw JSON.
                    byte[] bytes = MonitorUtils.encodeBody(object
                                .toString().getBytes());
                    // 写入连接
                    out = connection.getOutputStream();
                    out.write(bytes);
                    in = connection.getInputStream();
                    // getInputStream() above sends the request; a non-2xx code or an exception is
                    // only logged.
                    int code = connection.getResponseCode();
                    boolean success = (code / 100 == 2);
                    if (success) {
                        if (debug) {
                            Log.d(TAG,
                                    "Metric report send success, code: " + code);
                        }
                    } else {
                        if (debug) {
                            Log.e(TAG,
                                    "Failed to send Metric report, code: "
                                            + code);
                        }
                    }
                } catch (Exception e) {
                    if (debug) {
                        e.printStackTrace();
                        Log.e(TAG, "Failed to send Metric report");
                    }
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
