/*
 * Fans metric events out to interceptors in the order they were added, passing new and report
 * events to each non-null entry; being an interceptor itself, a chain can be added to another
 * chain.
 */
package com.meituan.metrics;

import com.meituan.metrics.interceptor.MetricsInterceptor;
import com.meituan.metrics.model.MetricEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 拦截器链, 将事件依次转发给每个拦截器
 */
public class InterceptorChain implements MetricsInterceptor {

    /**
     * 拦截器
     */
    private final List<MetricsInterceptor> interceptors = new CopyOnWriteArrayList<>();

    /**
     * 添加一个拦截器
     */
    public void addInterceptor(MetricsInterceptor interceptor) {
        // The copy-on-write list lets additions happen during dispatch: a running loop keeps its
        // snapshot, so a new interceptor sees only later events.
        interceptors.add(interceptor);
    }

    @Override
    public void onNewEvent(MetricEvent model) {
        if (interceptors == null || model == null) {
            return;
        }
        for (MetricsInterceptor cInterceptor : interceptors) {
            if (cInterceptor == null) {
                continue;
            }
            cInterceptor.onNewEvent(model);
        }
    }

    @Override
    public void onReportEvent(MetricEvent model) {
        if (interceptors == null || model == null) {
            return;
        }
        for (MetricsInterceptor cInterceptor : interceptors) {
            if (cInterceptor == null) {
                continue;
            }
            cInterceptor.onReportEvent(model);
        }
    }
}
