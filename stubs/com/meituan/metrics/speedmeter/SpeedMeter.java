package com.meituan.metrics.speedmeter;

import android.app.Activity;
import android.os.SystemClock;

import com.sankuai.ng.common.log.Logger2;

/**
 * 替身（stand-in for the maker's page-speed metrics SDK）：这里没有性能上报服务，每一步只把距创建的耗时写进日志。
 */
public final class SpeedMeter {

    private static final String TAG = "SpeedMeter";

    private final String name;
    private final long startTime;

    private SpeedMeter(String name) {
        this.name = name;
        this.startTime = SystemClock.elapsedRealtime();
    }

    public static SpeedMeter newInstance(String name, boolean autoReport) {
        return new SpeedMeter(name);
    }

    public static SpeedMeter newInstance(String name) {
        return new SpeedMeter(name);
    }

    /**
     * 按页面测速，以页面的类名为名
     */
    public static SpeedMeter newInstance(Activity activity) {
        return new SpeedMeter(activity.getClass().getSimpleName());
    }

    public SpeedMeter recordStep(String step) {
        Logger2.info(TAG, name + " " + step + " " + (SystemClock.elapsedRealtime() - startTime) + "ms");
        return this;
    }

    /**
     * 上报：这里只记一行日志
     */
    public void report() {
        Logger2.info(TAG, name + " report " + (SystemClock.elapsedRealtime() - startTime) + "ms");
    }
}
