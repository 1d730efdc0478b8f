/*
 * Decides per report whether a custom command goes out realtime.
 */
package com.meituan.android.common.sniffer.monitor;

import com.meituan.android.common.sniffer.bean.MonitorArgs;

public interface CustomReporter {

    boolean accept(MonitorArgs args);
}
