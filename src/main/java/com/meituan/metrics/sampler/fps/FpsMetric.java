/*
 * Collects frame-rate statistics for one page, scroll or custom key, and writes average and
 * minimum FPS as metric items. recordFrame takes per-frame durations and drives the jank and
 * freeze counts plus a variance of durations per buffered window. recordFrameMetrics sums
 * durations, each floored at one refresh interval, for a second FPS estimate. avgFps comes from
 * one of three paths: updateStats, which uses frame-time and frame-index deltas from the
 * lastFrameTimeNanos/lastFrameIndex baseline; accumulateFrameMetrics followed by
 * computeFromFrameMetrics; or addFpsSample and merge, which keep running averages. getMetricValue
 * and fillJson cap avgFps at refreshRate.
 */
package com.meituan.metrics.sampler.fps;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FpsMetric extends com.meituan.metrics.sampler.BaseMetric {

    /**
     * The buffer holds 1200 durations; a variance window is flushed when the buffer is nearly full
     * or when stats are computed.
     */
    private static final int FRAME_BUFFER_SIZE = 20 * 60;
    private static final String TYPE_PAGE = "page";
    public static final String TYPE_CUSTOM = "custom";
    public static final String TYPE_AUTO = "auto";
    private static final String TYPE_SCROLL = "scroll";
    private static final float NANOS_IN_SECOND = 1E09F;
    /**
     * Despite the name, this is 1e6 and converts nanoseconds to milliseconds.
     */
    private static final float US_IN_MS = 1000000f;
    private static final float ONE_SECOND = 1000f;
    /**
     * Frames longer than 700 ms count as freeze frames, regardless of refresh rate.
     */
    private static final float FREEZE_FRAME_LIMIT = 700f;

    // 默认情况下的type,如果没有特殊设置的话,使用auto
    String defaultType = TYPE_AUTO;
    private String type;
    private final String pageName;
    private double avgFps = 0;
    /**
     * Integer.MAX_VALUE marks that no minimum has been recorded; isValid checks for it.
     */
    public double minFps = Integer.MAX_VALUE;

    public boolean active;

    /**
     * If no window is ever flushed, getMetrics reports Float.MAX_VALUE and 0 for these.
     */
    private float jankVarianceMin = Float.MAX_VALUE;
    private float jankVarianceMax = 0;
    private int varianceWindowCount;
    private float jankVarianceAvg;
    private float freezeFrameRate;
    private float jankFrameRate;
    private int refreshRate;
    private float frameIntervalMs;
    private float frameDurationAvg;
    public int jankFrameCount;//卡顿帧数
    public int freezeFrameCount;//严重卡顿帧数
    private int frameCount;//总帧数
    private float[] frameDurations = new float[FRAME_BUFFER_SIZE];
    private int bufferedFrameCount = 0;
    /**
     * The count is a double because it is used directly as a weight in the averaging arithmetic of
     * addFpsSample and merge.
     */
    private double sampleCount = 0; // 跟avgFps 绑定在一起

    private long accumulatedNanos;
    private int accumulatedFrameDelta;
    public long lastFrameTimeNanos;
    public int lastFrameIndex;

    private long totalFrameDuration;
    private int frameDurationCount;
    // 刷新率推算fps
    private double avgFpsFromFrameMetrics;

    public FpsMetric(String type, String pageName) {
        this.pageName = pageName;
        this.type = type;
        loadThresholds();
    }

    /**
     * frameIntervalMs is the ideal frame length, for example 1000/60 ≈ 16.67 ms at 60 Hz. It
     * serves as the jank threshold and as the per-frame floor in recordFrameMetrics.
     */
    public FpsMetric(String type, String pageName, int refreshRate) {
        this(type, pageName);
        this.refreshRate = refreshRate;
        frameIntervalMs = ONE_SECOND / refreshRate;
    }

    public String getType() {
        return type;
    }

    public String getPageName() {
        return pageName;
    }

    public double getAvgFps() {
        return avgFps;
    }

    public double getMinFps() {
        return minFps;
    }

    private void loadThresholds() {
        // An empty type or page, or the auto type, leaves sampleRate at its inherited value.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(pageName)) {
            return;
        }
        switch (type) {
            case TYPE_PAGE:
                sampleRate = com.meituan.metrics.config.SampleRateConfig.getInstance().getPageFpsSampleRate(pageName);
                break;
            case TYPE_SCROLL:
                sampleRate = com.meituan.metrics.config.SampleRateConfig.getInstance().getScrollFpsSampleRate(pageName);
                break;
            case TYPE_CUSTOM:
                sampleRate = com.meituan.metrics.config.SampleRateConfig.getInstance().getCustomFpsSampleRate(pageName);
                break;
            default:
                break;
        }
    }

    /**
     * Despite the parameter name, the value is a frame duration in nanoseconds.
     */
    public void recordFrame(long frameTimeNanos) {
        // For example, 33,000,000 ns becomes 33 ms.
        float durationMs = frameTimeNanos * 1.0f / US_IN_MS;
        if (durationMs > Integer.MAX_VALUE) {
            durationMs = Integer.MAX_VALUE;
        }

        // 是卡顿帧
        if (durationMs - frameIntervalMs > 0.01) {
            jankFrameCount += 1;
        }

        // 是严重卡顿帧
        if (durationMs - FREEZE_FRAME_LIMIT > 0.01) {
            freezeFrameCount += 1;
        }

        ++frameCount;

        // The buffer is flushed once 1199 durations are held, so the write below never goes past
        // index 1199.
        if (bufferedFrameCount >= FRAME_BUFFER_SIZE - 1) {
            flushVarianceWindow();
        }

        // frame duration
        frameDurations[bufferedFrameCount++] = durationMs;
    }

    private void flushVarianceWindow() {
        if (bufferedFrameCount <= 0) {
            return;
        }

        // 计算每秒所有帧的平均时间
        float sum = 0f;
        for (int i = 0; i < bufferedFrameCount; ++i) {
            sum += frameDurations[i];
        }
        // This is the mean frame duration of the current window only.
        float average = sum * 1.0f / bufferedFrameCount;

        // 计算方差
        double variance = 0;
        for (int i = 0; i < bufferedFrameCount; ++i) {
            variance += ((frameDurations[i] - average) * (frameDurations[i] - average));
        }
        // This is the population variance. For example, durations of 16, 16 and 32 ms have a mean
        // of about 21.33 and a variance of about 56.9.
        float jankFrameVariance = (float) (variance / bufferedFrameCount);

        if (jankVarianceMin > jankFrameVariance) {
            jankVarianceMin = jankFrameVariance;
        }
        if (jankVarianceMax < jankFrameVariance) {
            jankVarianceMax = jankFrameVariance;
        }

        ++varianceWindowCount;
        // This keeps a running mean of window variances; each window weighs the same, whatever its
        // size.
        jankVarianceAvg = (jankVarianceAvg * (varianceWindowCount - 1) + jankFrameVariance)
                / varianceWindowCount;

        // Only the buffer is cleared; the minimum, maximum and average carry over to later
        // windows.
        bufferedFrameCount = 0;
    }

    public void recordFrameMetrics(long frameDurationNa) {
        // This is one refresh interval in nanoseconds, about 16,666,666 at 60 Hz.
        long frameTimeNa = (long) (frameIntervalMs * US_IN_MS);
        // 帧耗时不足一个刷新周期时按一个刷新周期计算
        long frameTempNa = (long) (frameDurationNa);
        if (frameTempNa < frameTimeNa) {
            frameTempNa = frameTimeNa;
        }
        // Because every frame counts as at least one interval, avgFpsFromFrameMetrics cannot
        // meaningfully exceed refreshRate. For example, a 10 ms frame at 60 Hz is counted as about
        // 16.67 ms.
        totalFrameDuration += frameTempNa;
        frameDurationCount += 1;
    }

    public void updateStats(long frameTimeNanos, int frameDelta) {
        // Deltas are taken against the public baseline fields. If either delta is not positive,
        // avgFps and frameDurationAvg keep their previous values.
        long durationNanos = frameTimeNanos - lastFrameTimeNanos;
        int framesAdvanced = frameDelta - lastFrameIndex;
        if (durationNanos > 0 && framesAdvanced > 0) {
            // For example, 120 frames over 2e9 ns gives 60 fps and a frameDurationAvg of 2000/120
            // ≈ 16.67 ms.
            avgFps = framesAdvanced * NANOS_IN_SECOND / durationNanos;
            frameDurationAvg = durationNanos * 1f / US_IN_MS / framesAdvanced;
        }

        if (totalFrameDuration > 0 && frameDurationCount > 0) {
            avgFpsFromFrameMetrics = frameDurationCount * NANOS_IN_SECOND / totalFrameDuration;
        }

        // With frameCount at 0, this float division gives NaN rather than throwing.
        jankFrameRate = jankFrameCount * 1.0f / frameCount;
        freezeFrameRate = freezeFrameCount * 1f / frameCount;

        // The partial window is flushed so the latest frames count toward the variance stats.
        flushVarianceWindow();
    }

    void computeFromFrameMetrics() {
        if (accumulatedNanos > 0 && accumulatedFrameDelta > 0) {
            // Unlike updateStats, this averages over the summed spans from every
            // accumulateFrameMetrics call, not over a single delta.
            avgFps = accumulatedFrameDelta * NANOS_IN_SECOND / accumulatedNanos;
            frameDurationAvg = accumulatedNanos * 1f / US_IN_MS / accumulatedFrameDelta;
        }
        if (totalFrameDuration > 0 && frameDurationCount > 0) {
            avgFpsFromFrameMetrics = frameDurationCount * NANOS_IN_SECOND / totalFrameDuration;
        }

        jankFrameRate = jankFrameCount * 1.0f / frameCount;
        freezeFrameRate = freezeFrameCount * 1f / frameCount;

        flushVarianceWindow();
    }

    void accumulateFrameMetrics(long frameTimeNanos, int frameDelta) {
        // The baseline fields are read but never advanced here, so each call adds the span from
        // wherever callers last set them.
        long durationNanos = frameTimeNanos - lastFrameTimeNanos;
        int framesAdvanced = frameDelta - lastFrameIndex;
        if (durationNanos > 0 && framesAdvanced > 0) {
            accumulatedNanos += durationNanos;
            accumulatedFrameDelta += framesAdvanced;
        }

        flushVarianceWindow();
    }

    /**
     * Only the accumulators and frame counters are cleared, and any unflushed durations are
     * dropped. avgFps, minFps, the variance stats, the rates, totalFrameDuration,
     * frameDurationCount and sampleCount are kept.
     */
    void reset() {
        accumulatedNanos = 0;
        accumulatedFrameDelta = 0;
        jankFrameCount = 0;
        frameCount = 0;
        freezeFrameCount = 0;
        bufferedFrameCount = 0;
    }

    /**
     * The rates and averages reflect the last updateStats or computeFromFrameMetrics call; the
     * frame-metrics FPS is included only when it is positive.
     */
    public Map<String, Object> getMetrics() {
        Map<String, Object> metrics = new HashMap<>();
        metrics.put("jankFrameRate", jankFrameRate);//卡顿率
        metrics.put("jankFrameVarianceAvg", jankVarianceAvg);//平均卡顿方差
        metrics.put("jankFrameVarianceMin", jankVarianceMin);//最小卡顿方差
        metrics.put("jankFrameVarianceMax", jankVarianceMax);//最大卡顿方差
        metrics.put("frameDurationAvg", frameDurationAvg);//平均帧时间 单位ms
        metrics.put("freezeFrameRate", freezeFrameRate);//严重卡顿率
        metrics.put("frameCount", frameCount);//总帧数
        if (avgFpsFromFrameMetrics > 0) {
            metrics.put("avgFpsFromFrameMetrics", avgFpsFromFrameMetrics);
        }
        return metrics;
    }

    public int getRefreshRate() {
        return refreshRate;
    }

    @Override
    public boolean isValid() {
        // minFps at Integer.MAX_VALUE means no minimum was recorded by addFpsSample, merge or a
        // direct write.
        return avgFps > 0 && minFps != Integer.MAX_VALUE;
    }

    void addFpsSample(double fps) {
        sampleCount++;
        if (fps < minFps) {
            minFps = fps;
        }
        // The first sample only sets minFps and sampleCount. From the second sample on, the
        // existing avgFps is weighted as sampleCount-1 samples.
        if (sampleCount > 1) {
            avgFps = ((sampleCount - 1) * avgFps + fps) / sampleCount;
        }
    }

    double getSampleCount() {
        return sampleCount;
    }

    void merge(FpsMetric other) {
        if (other == null) {
            return;
        }
        // A metric with no samples leaves this one unchanged.
        if (other.sampleCount < 1) {
            return;
        }
        this.sampleCount += other.sampleCount;
        if (other.minFps < this.minFps) {
            this.minFps = other.minFps;
        }
        // This is a weighted merge. For example, 2 samples averaging 50 merged with 3 samples
        // averaging 60 gives (2*50+3*60)/5 = 56.
        this.avgFps =
                ((this.sampleCount - other.sampleCount) * this.avgFps + other.avgFps * other.sampleCount) / this.sampleCount;
    }

    @Override
    public String getKey() {
        return pageName;
    }

    @Override
    public String getMetricType() {
        if (TextUtils.equals(TYPE_PAGE, type)) {
            return "mobile.fps.page.avg.v2";
        }

        if (TextUtils.equals(TYPE_SCROLL, type)) {
            return "mobile.fps.scroll.avg.v2";
        }

        if (TextUtils.equals(TYPE_CUSTOM, type) && !TextUtils.isEmpty(pageName)) {
            return "mobile.fps.custom.avg.v2";
        }

        // The auto type, and custom with an empty key, fall back to BaseMetric's default type.
        return super.getDefaultMetricType();
    }

    @Override
    public double getMetricValue() {
        // The getter writes the cap back into avgFps, so the clamp persists for later reads.
        if (avgFps > refreshRate) {
            avgFps = refreshRate;
        }
        return avgFps;
    }

    @Override
    public void fillJson(JSONObject event) throws JSONException {
        if (avgFps > refreshRate) {
            avgFps = refreshRate;
        }
        // This keeps minFps no greater than avgFps; it also replaces the unset Integer.MAX_VALUE
        // marker when the average is positive.
        if (avgFps > 0 && minFps > avgFps) {
            minFps = avgFps;
        }

        final JSONArray metrics = new JSONArray();
        final JSONObject tags = new JSONObject();
        // For the auto type none of the branches match, so the event gets an empty metrics array.
        if (TextUtils.equals(TYPE_PAGE, type)) {
            tags.put("pageName", pageName);
            final JSONObject avgItem = com.meituan.metrics.util.MetricJsonUtil.createMetricItem(
                    "mobile.fps.page.avg.v2",
                    DECIMAL_FORMAT.format(avgFps),
                    tags,
                    calculateRule);
            metrics.put(avgItem);

            final JSONObject minItem = com.meituan.metrics.util.MetricJsonUtil.createMetricItem(
                    "mobile.fps.page.min.v2",
                    DECIMAL_FORMAT.format(minFps),
                    tags,
                    calculateRule);
            metrics.put(minItem);
        } else if (TextUtils.equals(TYPE_SCROLL, type)) {
            tags.put("pageName", pageName);
            final JSONObject avgItem = com.meituan.metrics.util.MetricJsonUtil.createMetricItem(
                    "mobile.fps.scroll.avg.v2",
                    DECIMAL_FORMAT.format(avgFps),
                    tags,
                    calculateRule);
            metrics.put(avgItem);

            final JSONObject minItem = com.meituan.metrics.util.MetricJsonUtil.createMetricItem(
                    "mobile.fps.scroll.min.v2",
                    DECIMAL_FORMAT.format(minFps),
                    tags,
                    calculateRule);
            metrics.put(minItem);
        } else if (TextUtils.equals(TYPE_CUSTOM, type) && !TextUtils.isEmpty(pageName)) {
            // Custom metrics tag the value under "key" rather than "pageName".
            tags.put("key", pageName);
            final JSONObject avgItem = com.meituan.metrics.util.MetricJsonUtil.createMetricItem(
                    "mobile.fps.custom.avg.v2",
                    DECIMAL_FORMAT.format(avgFps),
                    tags,
                    calculateRule);
            metrics.put(avgItem);

            final JSONObject minItem = com.meituan.metrics.util.MetricJsonUtil.createMetricItem(
                    "mobile.fps.custom.min.v2",
                    DECIMAL_FORMAT.format(minFps),
                    tags,
                    calculateRule);
            metrics.put(minItem);

        }
        event.put("metrics", metrics);
    }
}
