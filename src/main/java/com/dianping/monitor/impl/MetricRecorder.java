/*
 * Gathers named value lists and tags for one metric record and hands each finished record to the
 * shared MetricUploader. addValues() keeps a list only when a random draw in thousandths falls
 * under the uploader's rate for that name. send() snapshots the state into a record with a seconds
 * timestamp, configures and feeds the uploader, then clears the builder. addCpu, addFps and addMem
 * tag a category and page and send at once.
 */
package com.dianping.monitor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.monitor.MonitorUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class MetricRecorder implements MetricsApi {

    private static final int FORMAT_VERSION = 1;
    /**
     * nextInt(1000) yields 0..999, matching sample rates in thousandths. A rate r keeps
     * r/1000 of values, so 1000 keeps all and 0 keeps none.
     */
    private static final int MAX_SAMPLE = 1000;
    private final Map<String, String> platformTags = new ConcurrentHashMap<String, String>();
    private final Map<String, String> tags = new ConcurrentHashMap<String, String>();
    private final Map<String, List<Float>> values = new ConcurrentHashMap<String, List<Float>>();
    private String product;
    /**
     * Static device fields are filled on the first construction and reused by every later
     * instance.
     */
    private static String platform;
    private static String appVersion;
    private static String sysVersion;
    private static String model;
    private String extra;
    private String unionId;
    private final MetricUploader uploader;

    public MetricRecorder(int productId, Context context, String unionId) {
        if (TextUtils.isEmpty(platform)){
            platform = String.valueOf(1);
        }
        
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = String.valueOf(MonitorUtils.getAppVersion(context));
        }

        if (TextUtils.isEmpty(sysVersion)) {
            sysVersion = MonitorUtils.getSysVersion();
        }

        if (TextUtils.isEmpty(model)) {
            model = MonitorUtils.getModel();
        }

        product = String.valueOf(productId);
        this.unionId = unionId;
        platformTags.put("platform", platform);
        platformTags.put("sysVersion", sysVersion);
        platformTags.put("appVersion", appVersion);
        platformTags.put("model", model);
        uploader = MetricUploader.getInstance();
    }

    public MetricRecorder(int productId,Context context) {
        this(productId,context,null);
    }

    @Override
    public MetricsApi addValues(String name, List<Float> values) {
        int sampleRate = uploader.getSampleRate(name);

        // A rate of -1 means no configured rate, so the list is always kept; a rate of 250 keeps
        // it when the draw is 0..249, about one time in four.
        if (sampleRate == -1 || new Random().nextInt(MAX_SAMPLE) < sampleRate) {
            if (!"".equals(name)) {
                // Replaces any list already stored under the same name; the list must be non-null,
                // since ConcurrentHashMap rejects null values.
                this.values.put(name, values);
            }
        }

        return this;
    }

    @Override
    public MetricsApi addTag(String key, String value) {
        // Key and value must be non-null, as ConcurrentHashMap throws NullPointerException on
        // nulls.
        if (!"".equals(key)) {
            tags.put(key, value);
        }
        return this;
    }

    @Override
    public MetricsApi setExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            this.extra = extra;
        }
        return this;
    }

    private void reset() {
        values.clear();
        tags.clear();
        // extra becomes empty, which the uploader treats as absent when building JSON.
        extra = "";
    }

    private void send() {
        // Without product, app version or platform, the collected data is discarded rather than
        // sent.
        if (TextUtils.isEmpty(product) || TextUtils.isEmpty(appVersion)
                || TextUtils.isEmpty(platform)) {
            reset();
            return;
        }

        // 这里生成record，然后交给上传器
        MetricUploader.MetricRecord record = new MetricUploader.MetricRecord();
        // Copies are needed because reset() below clears the live maps.
        record.tags = new HashMap<String, String>(tags);
        record.values = new HashMap<String, List<Float>>(values);
        // 以秒为单位的当前时间
        record.timestamp = System.currentTimeMillis() / 1000;
        // 额外字段
        record.extra = extra;

        // 提交给上传器
        uploader.configure(product, unionId, platformTags);
        // The configure call above overwrites the uploader's shared product, unionId and common
        // tags, so whichever recorder sent last decides them for the whole pending batch.
        uploader.addRecord(record);

        reset();
    }

    @Override
    public void flush() {
        addTag("version", appVersion);
        send();
    }

    @Override
    public void addCpu(String label, Float... values) {
        this.addTag("category", "cpu");
        // A null varargs array adds no values but still tags and sends the record. Values are
        // stored under "value" and sampled by that name's rate.
        if (values != null) {
            List<Float> valueList = new LinkedList<Float>();
            for (Float aF : values) {
                valueList.add(aF);
            }
            this.addValues("value", valueList);
        }

        this.addTag("page", label);
        // Tags or values added earlier with addTag or addValues go into this same record. send()
        // then clears them, so category and page do not carry into the next record.
        this.send();

    }

    @Override
    public void addFps(String label, Float... values) {

        this.addTag("category", "fps");
        if (values != null) {
            List<Float> valueList = new LinkedList<Float>();
            for (Float aF : values) {
                valueList.add(aF);
            }

            this.addValues("value", valueList);
        }

        this.addTag("page", label);
        this.send();
    }

    @Override
    public void addMem(String label, Float... values) {
        this.addTag("category", "mem");
        if (values != null) {
            List<Float> valueList = new LinkedList<Float>();
            for (Float aF : values) {
                valueList.add(aF);
            }

            this.addValues("value", valueList);
        }

        this.addTag("page", label);
        this.send();
    }

}
