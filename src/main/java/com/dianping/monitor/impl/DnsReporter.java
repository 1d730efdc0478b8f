/*
 * Collects DNS lookup results per hostname and uploads them in batches. addRecord() samples and
 * throttles each hostname, formats an accepted result as one tab-separated line and queues it
 * under lock. The first queued line schedules a flush on the main-thread handler one minute later,
 * which moves every queued line into a ReportTask on the executor; that task joins them with
 * newlines and POSTs them form-encoded.
 */
package com.dianping.monitor.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DnsReporter {
    private static final String TAG = "DNSMonitorService";
    private static DnsReporter instance;
    final Handler handler = new Handler(Looper.getMainLooper());
    private static final int DEFAULT_INTERVAL = 5 * 60 * 1000;
    private static final int POST_DELAY = 1 * 60 * 1000;
    /**
     * With an unbounded queue a ThreadPoolExecutor never grows past its core size, so report tasks
     * run one at a time on a single thread.
     */
    private static Executor executor = new ThreadPoolExecutor(1, 2, 30,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    static boolean debug = BuildConfig.DEBUG;
    private int interval = DEFAULT_INTERVAL;
    /**
     * Time in milliseconds of the last accepted record per hostname; updated only when a record is
     * accepted.
     */
    private HashMap<String, Long> lastReportTimes = new HashMap<String, Long>();
    private List<String> pendingReports = new LinkedList<String>();

    private Context context;
    private final Object lock = new Object();
    /**
     * True while a flush runnable is pending; read and written only under lock.
     */
    private boolean scheduled;
    private final Random random = new Random();
    /**
     * Percentage of records discarded before any other check; 0 keeps every record.
     */
    private int sampleRate = 0; // discard 0%
    private int appId;

    private DnsReporter(Context context, String appName, int appid) {
        this.context = context;
        this.appId = appid;
    }

    public int getAppId() {
        return appId;
    }

    /**
     * Only the first call builds the instance; later calls return it and ignore their arguments.
     */
    public static synchronized DnsReporter getInstance(Context context, int appid, String appName) {
        if (instance == null) {
            instance = new DnsReporter(context, appName, appid);
        }

        return instance;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setInterval(int millis) {
        if (millis > 0) {
            interval = millis;
        }
    }

    public void addRecord(String hostname, List<String> ips) {
        addRecord(hostname, ips, null);
    }

    public void addRecord(String hostname, List<String> ips, String sdkIP) {
        // A non-zero rate r drops a record when a draw from 0..99 is < r. For r = 10 that is 10
        // of 100 draws.
        if (sampleRate != 0 && random.nextInt(100) < sampleRate) {
            return;
        }

        synchronized (lock) {
            if (TextUtils.isEmpty(hostname) || ips == null || ips.isEmpty()) {
                return;
            }

            // Throttle: with interval 300000 and a last accepted record at 1,000,000 ms, records
            // for the same host before 1,300,000 ms are dropped, and dropped records do not move
            // the timestamp.
            if (lastReportTimes.containsKey(hostname)) {
                long lastReport = lastReportTimes.get(hostname);
                if (lastReport + interval > System.currentTimeMillis()) {
                    return;
                }
            }
            lastReportTimes.put(hostname, System.currentTimeMillis());

            // Line format is host, tab, comma-joined IPs, then a tab and sdkIP when one is given,
            // e.g. "a.com\tip1,ip2".
            StringBuilder sb = new StringBuilder();
            sb.append(hostname);
            sb.append("\t");

            for (int i = 0; i < ips.size(); i++) {
                sb.append(ips.get(i));
                if (i < ips.size() - 1) {
                    sb.append(",");
                }
            }

            if (!TextUtils.isEmpty(sdkIP)) {
                sb.append("\t");
                sb.append(sdkIP);
            }

            String hosts = sb.toString();
            pendingReports.add(hosts);
            scheduleFlush();
        }

    }

    /**
     * The caller must hold lock, as addRecord does. Scheduling happens once per batch; the
     * runnable runs on the main thread POST_DELAY later and takes lock itself.
     */
    private void scheduleFlush() {
        if (scheduled) {
            return;
        }

        scheduled = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (!pendingReports.isEmpty()) {
                        // Copy then clear, so records added while the upload runs start a new
                        // batch instead of being sent twice.
                        List<String> records = new LinkedList<String>();
                        records.addAll(pendingReports);
                        pendingReports.clear();

                        ReportTask reportTask = new ReportTask(records);
                        executor.execute(reportTask);
                        // Clearing the flag lets the next addRecord schedule a fresh flush.
                        scheduled = false;
                    }
                }
            }
        }, POST_DELAY);
    }

    private void sendReport(String report) {

        // v=3 is appended directly to the prefix from ServerUrls, with no separator added here.
        String url = new StringBuilder(ServerUrls.getDnsReportUrl()).append("v=" + 3).toString();
        HttpURLConnection connection = null;
        OutputStream out = null;
        InputStream in = null;
        try {
            URL realUrl = new URL(url);
            if (debug) {
                Log.d(TAG, "DNS URL : " + realUrl);
            }
            connection = (HttpURLConnection) realUrl.openConnection();
            connection.addRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            out = connection.getOutputStream();
            // The one-argument URLEncoder.encode uses the platform default charset, and tabs and
            // newlines in the report become %09 and %0A. The body is "&content=" plus that text,
            // and nothing is written when the report is empty.
            String encodedContent = URLEncoder.encode(report);
            StringBuilder sb = new StringBuilder();
            sb.append("&content=").append(encodedContent);
            if (!TextUtils.isEmpty(encodedContent)) {
                out.write(sb.toString().getBytes());
            }

            in = connection.getInputStream();
            // getInputStream() above sends the request, and any 2xx code counts as success. Either
            // way the result is only logged and the records are not retried.
            int code = connection.getResponseCode();
            boolean success = code / 100 == 2;
            if (success) {
                if (debug) {
                    Log.d(TAG, "DNS report send success");
                }
            } else {
                if (debug) {
                    Log.e(TAG, "Failed to send DNS report");
                }
            }

        } catch (Exception e) {
            if (debug) {
                Log.e(TAG, "Failed to send DNS report " + e);
            }
        } catch (Error e) {
            // Errors are caught as well, so a failed upload ends quietly instead of escaping the
            // executor thread.
            if (debug) {
                Log.e(TAG, "Failed to send DNS report " + e);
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

    /**
     * Joins its records into one report with a newline after each, e.g. two records give
     * "r1\nr2\n". An empty list sends an empty report, for which sendReport writes no body.
     */
    private class ReportTask implements Runnable {
        private List<String> records;

        public ReportTask(List<String> records) {
            this.records = records;
        }

        @Override
        public void run() {
            StringBuilder sb = new StringBuilder();
            if (records != null && !records.isEmpty()) {
                for (String record : records) {
                    sb.append(record).append("\n");
                }
            }

            String content = sb.toString();
            sendReport(content);
        }
    }
}
