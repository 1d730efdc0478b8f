/*
 * A plain mutable holder with one getter and one setter per field; app and platform default to 0
 * and fingerprint to null until set, and nothing here checks the values.
 */
package com.sankuai.erp.waiter.ng.tech.mtguard.bean;

/**
 * 设备指纹上报参数：应用编码、平台编码和指纹内容，以JSON提交到平台的 /api/v1/fingerprint
 */
public class FingerPrintParams {
    private int app;
    private int platform;
    private String fingerprint;

    public int getApp() {
        return app;
    }

    public void setApp(int app) {
        this.app = app;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }
}
