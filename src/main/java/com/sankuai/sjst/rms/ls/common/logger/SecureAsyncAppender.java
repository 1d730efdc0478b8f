/*
 * Logback async appender that builds its own SecureRollingFileAppender downstream at start,
 * instead of taking one from configuration. It can also divert single events to a fixed pool of
 * ten threads. A thread marks its next event for the pool by putting an async entry in its MDC.
 * That entry is cleared once the event is handed off, and the caller's traceId is carried over to
 * the pool thread.
 */
package com.sankuai.sjst.rms.ls.common.logger;

import ch.qos.logback.classic.AsyncAppender;
import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.filter.LevelFilter;
import ch.qos.logback.classic.spi.ILoggingEvent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.MDC;

/**
 * 安全异步编码
 */
public class SecureAsyncAppender extends AsyncAppender {

    private static ExecutorService executor = Executors.newFixedThreadPool(10);

    private LevelFilter filter;

    public LevelFilter getFilter() {
        return filter;
    }

    public void setFilter(LevelFilter filter) {
        this.filter = filter;
    }

    @Override
    public void start() {
        // A LevelFilter at INFO is created only when none was configured; it is attached to the
        // file appender, not to this appender.
        if (filter == null) {
            filter = new LevelFilter();
            filter.setContext(getContext());
            filter.setLevel(Level.INFO);
            filter.start();
        }
        SecureRollingFileAppender<ILoggingEvent> secureRollingFileAppender = new SecureRollingFileAppender<ILoggingEvent>();
        secureRollingFileAppender.setContext(getContext());
        secureRollingFileAppender.setName(getName());
        secureRollingFileAppender.addFilter(filter);
        secureRollingFileAppender.start();

        // The queue holds 256 events. A discarding threshold of 0 means nothing is dropped as the
        // queue fills. Caller data is kept so the %L line number in the encoder pattern survives
        // the thread hop.
        setQueueSize(256);
        setIncludeCallerData(true);
        setDiscardingThreshold(0);
        addAppender(secureRollingFileAppender);
        super.start();
    }

    @Override
    protected void append(final ILoggingEvent eventObject) {
        // 带async标记的日志转到线程池中处理，并带上当前traceId
        if (MDC.get("async")!=null) {
            final String traceId =MDC.get("traceId");
            // Both calls capture the thread name, MDC, message and caller stack now, on the
            // logging thread; on the pool thread they would describe the wrong thread.
            eventObject.prepareForDeferredProcessing();
            eventObject.getCallerData();
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    if (traceId !=null) {
                        MDC.put("traceId",traceId);
                    } else {
                        MDC.remove("traceId");
                    }
                    // Re-enters this method on the pool thread; when that thread's MDC has no
                    // async entry, the event goes to super.append.
                    SecureAsyncAppender.this.append(eventObject);
                }
            });
            MDC.remove("async");
        } else {
            super.append(eventObject);
        }
    }
}
