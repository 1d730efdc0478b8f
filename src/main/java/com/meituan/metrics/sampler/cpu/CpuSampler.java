/*
 * Samples CPU usage through a CpuUsageReader and hands each reading to up to three consumers: the
 * record for the current page, a whole-run collector, and records opened by callers under a tag.
 * The page enter and exit callbacks create the current page record and then publish it to
 * MetricsCache. startPageRecord and stopPageRecord do the same for tags. doSample reads nothing
 * until at least one consumer exists. It stops for good once the reader returns a negative value
 * or the source file is missing.
 */
package com.meituan.metrics.sampler.cpu;

import android.app.Activity;

import com.meituan.android.common.metricx.helpers.AppInfoHelper;
import com.meituan.crashreporter.CrashReporter;
import com.meituan.metrics.cache.MetricsCache;
import com.meituan.metrics.config.MetricsLocalSwitch;
import com.meituan.metrics.config.MetricsRemoteConfig;
import com.meituan.metrics.lifecycle.MetricsLifecycle;
import com.meituan.metrics.sampler.MetricsSampler;
import com.meituan.metrics.util.PageUtil;
import com.sankuai.common.utils.TimeUtil;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CpuSampler implements MetricsSampler {
    /**
     * Once set, this flag is never cleared, so doSample returns at once for the rest of this
     * sampler's life.
     */
    private boolean cpuUnavailable = false;

    /**
     * A concurrent map lets tags be added or removed while doSample iterates its values without a
     * ConcurrentModificationException.
     */
    private ConcurrentHashMap<String, CpuPageRecord> pageRecords = new ConcurrentHashMap<>();

    private CpuStatsCollector collector;

    private double lastCpuUsage;

    private CpuPageRecord currentRecord;

    private CpuUsageReader cpuReader;

    public CpuSampler(boolean startWhenCreate) {
        cpuReader = CpuReaderFactory.getReader();
        if (startWhenCreate) {
            start();
        }
    }

    /**
     * A second call keeps the existing collector and its original start time.
     */
    public void start() {
        if (collector == null) {
            collector = new CpuStatsCollector(TimeUtil.currentTimeMillis());
            collector.setAppState(MetricsLifecycle.getInstance().getAppState());
        }
    }

    public void stop() {
        collector = null;
    }

    public CpuStatsCollector getCollector() {
        return collector;
    }

    /**
     * Only resets a collector that is already running, with a fresh start time; a stopped sampler
     * stays stopped.
     */
    public void restart() {
        if (collector != null) {
            collector = new CpuStatsCollector(TimeUtil.currentTimeMillis());
            collector.setAppState(MetricsLifecycle.getInstance().getAppState());
        }
    }

    @Override
    public void onPageEnter(Activity activity) {
        String pageName = PageUtil.getPageName(activity, AppInfoHelper.getInstance().getDefaultPageName());
        boolean appSwitch = MetricsRemoteConfig.getInstance().isCpuSampleEnabled(pageName);
        // Sampling is skipped when either the local or the remote switch is off; zeroing
        // lastCpuUsage makes getLatestValue report 0 for this page.
        if (!MetricsLocalSwitch.getInstance().isCpuEnabled(pageName) || !appSwitch) {
            lastCpuUsage = 0;
            currentRecord = null;
            return;
        }
        currentRecord = new CpuPageRecord(pageName);
        currentRecord.metricType = 2;
        currentRecord.setAppState(MetricsLifecycle.getInstance().getAppState());
        currentRecord.setPageState(MetricsLifecycle.getInstance().getPageState());
    }

    @Override
    public void onPageExit(Activity activity) {
        // With no reader nothing is published, and the record is left in place.
        if (currentRecord == null || cpuReader == null) return;
        currentRecord.extraInfo = PageUtil.getPageExtra(activity, "");
        MetricsCache.getInstance().addEvent(currentRecord);
        currentRecord = null;
    }

    @Override
    public void doSample() {
        if (cpuUnavailable || cpuReader == null) return;

        // The read is skipped entirely when no consumer would receive it; for the top-based
        // reader, each read starts a process.
        if (currentRecord != null || collector != null || pageRecords.size() > 0) {
            try {
                double cpuUsage = cpuReader.readCpuUsage();
                // A negative value means the reader could not produce a reading, so every later
                // sample is skipped.
                if (cpuUsage < 0) {
                    cpuUnavailable = true;
                    return;
                }
                lastCpuUsage = cpuUsage;
                if (currentRecord != null) {
                    currentRecord.addSample(lastCpuUsage);
                }
                if (collector != null) {
                    collector.addSample(lastCpuUsage);
                }
                if (pageRecords.size() > 0) {
                    for (CpuPageRecord record : pageRecords.values()) {
                        record.addSample(lastCpuUsage);
                    }
                }
            }catch (Throwable e) {
                // A missing file means the source does not exist on this device, so sampling is
                // disabled; other errors are only reported and sampling continues.
                if (e instanceof FileNotFoundException) {
                    cpuUnavailable = true;
                }
                CrashReporter.reportException(e, 1, "metrics_cpu_sampler", false);
            }
        }
    }

    @Override
    public double getLatestValue() {
        return lastCpuUsage;
    }

    /**
     * Reusing a tag replaces the unfinished record, which is dropped without being published.
     */
    public void startPageRecord(String tag) {
        CpuPageRecord record = new CpuPageRecord(tag);
        record.metricType = 2;
        record.setAppState(MetricsLifecycle.getInstance().getAppState());
        pageRecords.put(tag, record);
    }

    /**
     * Unknown tags are ignored; a null source becomes an empty map, so extraInfo is never null.
     */
    public void stopPageRecord(String tag, Map<String, Object> source) {
        if (pageRecords.containsKey(tag)) {
            CpuPageRecord record = pageRecords.get(tag);
            record.extraInfo = source == null ? new HashMap<String, Object>() : source;
            MetricsCache.getInstance().addEvent(record);
            pageRecords.remove(tag);
        }
    }
}
