/*
 * Holds one shared reporter for cat records in a singleton created on first use by the holder
 * class. Callers install a reporter with setReporter and fetch it with getReporter.
 */
package com.sankuai.ng.business.common.monitor.cat;

/**
 * @Description 上报管理类
 */
public final class CatManager {
    private CatReporter reporter;

    private static final class SingletonHolder {

        /**
         * 单例对象实例
         */
        static final CatManager INSTANCE = new CatManager();
    }

    private CatManager() {
    }

    public static CatManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setReporter(CatReporter reporter) {
        if (reporter == null) {
            throw new IllegalArgumentException("");
        }

        this.reporter = reporter;
    }

    /**
     * When no reporter was set, this creates and keeps a do-nothing reporter, so callers never
     * receive null.
     */
    public CatReporter getReporter() {
        if (reporter == null) {
            reporter = new NoopCatReporter();
        }

        return reporter;
    }
}
