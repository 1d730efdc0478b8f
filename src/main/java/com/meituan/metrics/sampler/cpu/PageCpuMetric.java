/*
 * Holds a running average and a maximum of CPU readings for one page, and emits them as two metric
 * items tagged with the page name. addSample updates both values in constant time without storing
 * the individual samples.
 */
package com.meituan.metrics.sampler.cpu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * cpu 采样数据的统计类
 * 计算当前界面的平均CPU利用率
 */
public class PageCpuMetric extends com.meituan.metrics.sampler.BaseMetric {
    private double avgCpu;
    private String pageName;
    private double maxCpu;
    private int sampleCount;

    /**
     * With this constructor pageName stays null, so getKey returns null and the tag value is null.
     */
    public PageCpuMetric() {
    }

    PageCpuMetric(final String pageName) {
        this.pageName = pageName;
    }

    /**
     * 更新平均值与最大值
     *
     * @param currentCpu 当前采样
     */
    void addSample(double currentCpu) {
        // This is an incremental mean. With an average of 10 over 2 samples and a new reading of
        // 40, the result is (10*2+40)/3 = 20. sampleCount must be incremented only after this
        // line.
        avgCpu = (avgCpu * sampleCount + currentCpu) / (sampleCount + 1);
        // maxCpu starts at 0, so negative readings never become the maximum.
        if (maxCpu < currentCpu) {
            maxCpu = currentCpu;
        }
        sampleCount++;
    }

    public double getAvgCpu() {
        return avgCpu;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public double getMaxCpu() {
        return maxCpu;
    }

    @Override
    public String getKey() {
        return pageName;
    }

    @Override
    public double getMetricValue() {
        return avgCpu;
    }

    @Override
    public void fillJson(JSONObject event) throws JSONException {
        final JSONArray metrics = new JSONArray();
        final JSONObject tags = new JSONObject();
        tags.put("pageName", pageName);
        // DECIMAL_FORMAT and calculateRule are inherited from BaseMetric, and the same tags object
        // is shared by both items.
        final JSONObject avgItem =
                com.meituan.metrics.util.MetricJsonUtil.createMetricItem("mobile.cpu.avg",
                        DECIMAL_FORMAT.format(avgCpu),
                        tags,
                        calculateRule);
        metrics.put(avgItem);

        final JSONObject maxItem = com.meituan.metrics.util.MetricJsonUtil.createMetricItem("mobile.cpu.max",
                DECIMAL_FORMAT.format(maxCpu),
                tags,
                calculateRule);
        metrics.put(maxItem);

        event.put("metrics", metrics);
    }

    /**
     * This is not an override; it names the average item, matching the value getMetricValue
     * returns.
     */
    public String getMetricKey() {
        return "mobile.cpu.avg";
    }

    @Override
    public String getMetricType() {
        return "mobile.cpu.v2";
    }
}
