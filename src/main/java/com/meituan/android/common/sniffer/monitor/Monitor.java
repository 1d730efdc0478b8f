/*
 * Contract for handlers that process one configured command per instrumented method call and also
 * receive app-state, behavior and activity lifecycle events.
 */
package com.meituan.android.common.sniffer.monitor;

import com.meituan.android.common.sniffer.behavior.ActivityLifecycleListener;
import com.meituan.android.common.sniffer.behavior.AppStateListener;
import com.meituan.android.common.sniffer.behavior.BehaviorListener;
import com.meituan.android.common.sniffer.bean.MonitorConfig;

public interface Monitor<T extends MonitorConfig.Command> extends AppStateListener, BehaviorListener, ActivityLifecycleListener {
    void handle(String methodNumber, T command, Object target, Object[] args);
}
