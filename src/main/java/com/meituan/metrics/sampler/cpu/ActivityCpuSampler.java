/*
 * Tracks CPU usage for the current page and, optionally, for the whole process. Both metrics are
 * fed from the same CpuSampler reading on each doSample call. pageEnter creates a PageCpuMetric
 * when config enables the page, and pageExit attaches extra info and hands the metric to
 * MetricsCache. A negative reading or a FileNotFoundException turns sampling off for good on this
 * instance. lastCpuUsage holds the latest reading and is what getLastValue returns.
 */
package com.meituan.metrics.sampler.cpu;

import android.app.Activity;

import com.meituan.crashreporter.CrashReporter;
import com.sankuai.common.utils.DishMenuDataEventConsumer;

import java.io.FileNotFoundException;

/**
 * 采样每个页面的平均CPU利用率
 * 采样全局的CPU利用率
 */
public class ActivityCpuSampler implements com.meituan.metrics.sampler.MetricSampler {

    private PageCpuMetric currentPageCpu;

    private ProcessCpuMetric processCpu;

    private boolean samplingDisabled = false;

    private double lastCpuUsage;

    private CpuSampler cpuSampler;

    public ActivityCpuSampler(boolean startNow) {
        // The sampler may be null, in which case pageExit and doSample return without doing
        // anything.
        cpuSampler = TempGoodsFilter.createCpuSampler();
        if (startNow) {
            startProcessCpu();
        }
    }

    public void startProcessCpu() {
        // Calling this again keeps a running process metric, so its accumulated average is not
        // reset.
        if (processCpu == null) {
            processCpu = new ProcessCpuMetric(DishMenuDataEventConsumer.getCurrentProcessName());
        }
    }

    public void stopProcessCpu() {
        // Dropping the reference discards the accumulated samples without reporting them.
        processCpu = null;
    }

    public ProcessCpuMetric getProcessCpu() {
        return processCpu;
    }

    // 已启动时重新创建进程cpu统计
    public void restartProcessCpu() {
        // This replaces the metric only when one is already running, which resets its average,
        // maximum and count; a stopped metric stays stopped.
        if (processCpu != null) {
            processCpu = new ProcessCpuMetric(DishMenuDataEventConsumer.getCurrentProcessName());
        }
    }

    // --------------------------------- 界面cpu 模式 ---------------------------------
    @Override
    public void pageEnter(Activity activity) {
        final String pageName = com.meituan.metrics.util.ActivityUtil.getPageName(activity,
                com.meituan.metrics.lifecycle.MetricsLifecycleCallbacks.pageNameConfig);
        int sampleInterval = com.meituan.metrics.config.SampleRateConfig.getInstance().getCpuSampleRate(pageName);
        // A disabled switch or an interval of -1 means no page metric is created. lastCpuUsage is
        // zeroed so getLastValue does not carry over the previous page's reading.
        if (!com.meituan.metrics.config.MetricsSwitchConfig.getInstance().isCpuEnabled(pageName) || sampleInterval == -1) {
            this.lastCpuUsage = 0;
            currentPageCpu = null;
            return;
        }
        currentPageCpu = new PageCpuMetric(pageName);
        // The configured interval is stored in the inherited sampleRate field of the metric.
        currentPageCpu.sampleRate = sampleInterval;
    }

    @Override
    public void pageExit(final Activity activity) {
        // This also covers pages that pageEnter skipped, since they leave currentPageCpu null.
        if (currentPageCpu == null || cpuSampler == null) {
            return;
        }

        currentPageCpu.extraInfo = com.meituan.metrics.util.ActivityUtil.getExtraInfo(activity, "cpu");

        com.meituan.metrics.cache.MetricsCache.getInstance().add(currentPageCpu);
        // The field is cleared so later samples do not go into a metric that is already cached.
        currentPageCpu = null;
    }

    // --------------------------------- 采样部分 ---------------------------------

    /**
     * 所有需要统计cpu的页面都采一个点.
     */
    @Override
    public void doSample() {
        // samplingDisabled is never reset in this class, so once set it stops all further
        // sampling.
        if (samplingDisabled || cpuSampler == null) {
            return;
        }

        if (currentPageCpu == null && processCpu == null) {
            // 既没有界面也没有常驻监测cpu都不进行采样
            return;
        }

        try {
            double currentCpu = cpuSampler.getCpuUsage();
            // Any negative value, such as the -1 the samplers return on failure, is treated as
            // permanent and disables sampling.
            if (currentCpu < 0) {
                samplingDisabled = true;
                return;
            }

            lastCpuUsage = currentCpu;

            if (currentPageCpu != null) {
                currentPageCpu.addSample(lastCpuUsage);
            }
            if (processCpu != null) {
                processCpu.addSample(lastCpuUsage);
            }
        } catch (Throwable ex) {
            // Only a missing file disables sampling; any other error is reported and the next call
            // tries again.
            if (ex instanceof FileNotFoundException) {
                samplingDisabled = true;
            }
            CrashReporter.reportException(ex, 1, "metrics_cpu_sampler", false);
        }
    }

    @Override
    public double getLastValue() {
        return lastCpuUsage;
    }
}
