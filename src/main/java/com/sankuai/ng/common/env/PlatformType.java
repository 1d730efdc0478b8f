/*
 * Fixed list of platforms, each with a numeric code and a lowercase name; getByCode does a linear
 * scan over values().
 */
package com.sankuai.ng.common.env;

/**
 * 平台类型，拉取泳道时以 name 作为 platform 参数
 */
public enum PlatformType {
    WINDOWS(1, "windows"),
    ANDROID(2, "android"),
    IOS(3, "ios"),
    POS(4, "pos");

    private final int code;
    private final String name;

    PlatformType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null, not an exception, for an unknown code such as 0 or 5, so callers must check
     * the result.
     */
    public static PlatformType getByCode(int code) {
        for (PlatformType platformType : values()) {
            if (platformType.code == code) {
                return platformType;
            }
        }
        return null;
    }
}
