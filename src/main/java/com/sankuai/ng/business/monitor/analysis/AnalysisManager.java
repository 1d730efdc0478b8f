/*
 * Process-wide registry that creates AnalysisClient instances on demand and caches them by
 * reporter name, using the factory from an AnalysisConfig. setConfig must run before getReporter,
 * getDefaultReporter or getConfig, because each of these throws IllegalArgumentException while no
 * config is set. The singleton is built on first access through a holder class.
 */
package com.sankuai.ng.business.monitor.analysis;

import com.sankuai.ng.commonutils.StringUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AnalysisManager {

    private Map<String, AnalysisClient> reporters = new ConcurrentHashMap<>();

    private AnalysisConfig config;


    private AnalysisManager() {
    }

    /**
     * 单例模式
     */
    public static AnalysisManager getInstance() {
        return AnalysisManager.SingletonHolder.INSTANCE;
    }


    /**
     * 获取默认的reporter
     */
    public AnalysisClient getDefaultReporter() {
        return getReporter("");
    }

    public AnalysisClient getReporter(String reporterName) {
        if (null == config) {
            throw new IllegalArgumentException("config is null");
        }

        // A null or empty name is replaced by one of two fixed names chosen by config.isDebug(),
        // so getDefaultReporter returns different clients in debug and non-debug configs.
        if (StringUtils.isEmpty(reporterName)) {
            if (config.isDebug()) {
                reporterName = "techportal";
            } else {
                reporterName = "eco";
            }
        }
        AnalysisClient client = reporters.get(reporterName);
        if (client == null) {
            // The second get, made under the lock, stops two threads from both calling the factory
            // for the same name; only the first created client is cached.
            synchronized (reporters) {
                client = reporters.get(reporterName);
                if (client == null) {
                    client = config.getFactory().create(reporterName);
                    reporters.put(reporterName, client);
                }
            }
        }
        return client;
    }

    /**
     * Later calls use the new config, but clients already cached in reporters are kept and are not
     * recreated with the new factory.
     */
    public void setConfig(AnalysisConfig config) {
        if (null == config) {
            throw new IllegalArgumentException("config is null");
        }

        this.config = config;
    }

    public AnalysisConfig getConfig() {
        if (null == config) {
            throw new IllegalArgumentException("config is null");
        }

        return config;
    }


    private static final class SingletonHolder {
        private static final AnalysisManager INSTANCE = new AnalysisManager();
    }
}
