/*
 * Lazily creates one shared Config and hands the same instance to all callers, using
 * double-checked locking on the class. The class from SpiClassResolver is tried first through its
 * no-argument constructor, and DefaultConfig is the fallback.
 */
package com.meituan.mtrace.spi.config;

import com.meituan.mtrace.SpiClassResolver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: holder对config实例化
 */
public final class ConfigHolder {

    private static Logger LOG = LoggerFactory.getLogger(ConfigHolder.class);

    /**
     * volatile makes the unlocked null check publish a fully built config to other threads.
     */
    private static volatile Config instance = null;

    public static Config getConfig() {
        if (instance == null) {
            synchronized (ConfigHolder.class) {
                if (instance == null) {
                    instance = createConfig();
                }
            }
        }
        return instance;
    }

    private static Config createConfig() {
        Class<?> clazz = SpiClassResolver.getConfigClass();
        Config config;
        if (clazz != null) {
            try {
                config = clazz.asSubclass(Config.class).newInstance();
                LOG.debug("[MTrace] create config {}", config.getClass().getName());
                return config;
            } catch (Exception e) {
                LOG.debug("[MTrace] unable create config {} because of {}", clazz.getName(), e);
            }
        }
        LOG.debug("[MTrace] create config {}", DefaultConfig.class.getName());
        config = new DefaultConfig();
        return config;
    }
}
