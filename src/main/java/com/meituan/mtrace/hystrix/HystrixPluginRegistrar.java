/*
 * Installs a process-wide Hystrix concurrency strategy whose only change is that every Callable
 * Hystrix hands to its thread pools first passes through TraceCallableWrapper.wrap. Hystrix
 * accepts one such strategy per process, so registration can fail when another was installed
 * first.
 */
package com.meituan.mtrace.hystrix;

import com.meituan.mtrace.thread.TraceCallableWrapper;
import com.netflix.hystrix.strategy.HystrixPlugins;
import com.netflix.hystrix.strategy.concurrency.HystrixConcurrencyStrategy;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HystrixPluginRegistrar {

    private static final Logger logger = LoggerFactory.getLogger(HystrixPluginRegistrar.class);

    public void registerStrategy() {
        try {
            HystrixPlugins.getInstance().registerConcurrencyStrategy(new HystrixConcurrencyStrategy() {
                @Override
                public <T> Callable<T> wrapCallable(Callable<T> callable) {
                    return TraceCallableWrapper.wrap(callable);
                }
            });
            logger.info("Init mtrace support hystrix plugin....");
        } catch (IllegalStateException e) {
            logger.warn("Another strategy was already registered, so MtraceHystrixSupportPlugin can not work", e);
        }
    }
}
