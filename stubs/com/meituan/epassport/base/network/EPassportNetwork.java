/*
 * 替身（stand-in for the sign-in SDK's network settings）：只记下是否生产环境
 */
package com.meituan.epassport.base.network;

public final class EPassportNetwork {

    private static final EPassportNetwork INSTANCE = new EPassportNetwork();

    private volatile boolean productionMode;

    private EPassportNetwork() {
    }

    public static EPassportNetwork getInstance() {
        return INSTANCE;
    }

    public void setProductionMode(boolean productionMode) {
        this.productionMode = productionMode;
    }
}
