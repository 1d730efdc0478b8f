/*
 * Lists the four platforms with their numeric codes and names, and getByCode turns a code back
 * into a constant.
 */
package com.sankuai.sjst.local.server.config;

/**
 * 本地服务运行的平台类型，启动参数 -p 传入其编码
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

    public static PlatformType getByCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (PlatformType platformType : values()) {
            // Unboxes the Integer and compares by value: getByCode(4) gives POS, while
            // getByCode(5) gives null, just as a null code does.
            if (platformType.code == code) {
                return platformType;
            }
        }
        return null;
    }
}
