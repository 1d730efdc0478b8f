/*
 * Lazily builds one shared Collector on first request and returns that same instance to every
 * later caller. The class named by SpiClassResolver is instantiated through its public no-argument
 * constructor, and DefaultCollector is used when no class is resolved or creation fails.
 */
package com.meituan.mtrace.spi.collector;

import com.meituan.mtrace.SpiClassResolver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CollectorHolder {

    private static Logger LOG = LoggerFactory.getLogger(CollectorHolder.class);

    /**
     * volatile so that a thread reading a non-null value outside the lock also sees the fully
     * constructed collector.
     */
    private static volatile Collector instance = null;

    public static Collector getCollector() {
        if (CollectorHolder.instance == null) {
            synchronized (CollectorHolder.class) {
                if (CollectorHolder.instance == null) {
                    instance = createCollector();
                }
            }
        }
        return CollectorHolder.instance;
    }

    private static Collector createCollector() {
        Class<?> clazz = SpiClassResolver.getCollectorClass();
        Collector collector = null;
        if (clazz != null) {
            try {
                collector = clazz.asSubclass(Collector.class).newInstance();
                LOG.debug("[MTrace] create collector {}", collector.getClass().getName());
                return collector;
            } catch (Exception e) {
                LOG.debug("[MTrace] unable create collector {}, because of {}", clazz.getName(), e);
            }
        }
        LOG.debug("[MTrace] create collector {}", DefaultCollector.class.getName());
        collector = new DefaultCollector();
        return collector;
    }
}
