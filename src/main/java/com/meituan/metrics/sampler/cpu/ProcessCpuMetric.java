/*
 * Reuses PageCpuMetric's running average to report CPU usage for the whole process, tagged by
 * process name instead of page name. fillJson emits only the average under "mobile.process.cpu",
 * so the tracked maximum is not reported. The implicit no-argument super constructor leaves
 * pageName null, so the inherited getKey returns null.
 */
package com.meituan.metrics.sampler.cpu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包含 **process.cpu字段
 */

public class ProcessCpuMetric extends PageCpuMetric {

    private String processName;

    public ProcessCpuMetric(String processName) {
        this.processName = processName;
    }

    public String getProcessName() {
        return processName;
    }

    @Override
    public void fillJson(JSONObject event) throws JSONException {
        final JSONArray metrics = new JSONArray();
        final JSONObject tags = new JSONObject();
        tags.put("processName", processName);
        // getMetricValue returns the inherited average.
        final JSONObject avgItem =
                com.meituan.metrics.util.MetricJsonUtil.createMetricItem("mobile.process.cpu",
                        DECIMAL_FORMAT.format(getMetricValue()),
                        tags,
                        calculateRule);
        metrics.put(avgItem);

        event.put("metrics", metrics);
    }

    @Override
    public String getMetricType() {
        return "mobile.process.cpu";
    }
}
