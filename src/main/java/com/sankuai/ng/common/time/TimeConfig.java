/*
 * 应用的时间来源：当前时间取自校时 SDK（TimeCompensator，已按服务端校准），启动时由 TimeInit 交给 TimeManager。
 */
package com.sankuai.ng.common.time;

import android.content.Context;

import com.meituan.android.time.TimeCompensator;

public class TimeConfig implements TimeProvider {

    /**
     * The context is not used; this time source needs no setup.
     */
    public TimeConfig(Context context) {
    }

    @Override
    public void initialize() {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public long currentTimeMillis() {
        // Returns the SDK's compensated clock rather than System.currentTimeMillis.
        return TimeCompensator.currentTimeMillis();
    }
}
