package com.sankuai.erp.base.service.utils;

import android.os.Build;

public enum DeviceType {
    DEFAULT("default"),
    V1("V1"),
    T1("t1host");

    private static DeviceType sCurrentType;

    private String model;
    
    DeviceType(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }
    
    /**
     * Detected once and cached. V1 is checked before T1. Unsynchronized, so racing threads may
     * both compute it, but they reach the same value.
     */
    public static DeviceType getCurrentType() {
        if (sCurrentType == null) {
            if (isV1Device()) {
                sCurrentType = V1;
            } else if (isT1Device()) {
                sCurrentType = T1;
            } else {
                sCurrentType = DEFAULT;
            }
        }
        return sCurrentType;
    }

    public static boolean isDefaultDevice() {
        return getCurrentType() == DEFAULT;
    }

    /**
     * Reads Build.MODEL on every call, ignoring case, without using the cached type.
     */
    public static boolean isV1Device() {
        return V1.getModel().equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isT1Device() {
        return T1.getModel().equalsIgnoreCase(Build.MODEL);
    }
    
}
