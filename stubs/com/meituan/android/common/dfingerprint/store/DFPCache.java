package com.meituan.android.common.dfingerprint.store;

/**
 * 替身（stand-in for the guard SDK's in-memory fingerprint cache）。
 */
public class DFPCache {
    private static final DFPCache INSTANCE = new DFPCache();
    private volatile String dfp;

    public static DFPCache getInstance() {
        return INSTANCE;
    }

    public String getDfp() {
        return dfp;
    }

    public void saveDfp(String dfp) {
        this.dfp = dfp;
    }
}
