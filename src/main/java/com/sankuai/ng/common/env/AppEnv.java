/*
 * Each constant pairs a numeric code with a name; getByCode scans in declaration order and returns
 * null for an unmatched code such as 6.
 */
package com.sankuai.ng.common.env;

/**
 * App的运行环境，编码与本地服务启动参数 -env 的编码一致（1 dev, 2 test, 3 stage, 4 prod）
 */
public enum AppEnv {
    DEV(1, "dev"),
    TEST(2, "test"),
    /**
     * From BETA on, code and ordinal diverge, so look constants up with getByCode, not by
     * position.
     */
    BETA(5, "beta"),
    STAGE(3, "stage"),
    PROD(4, "prod");

    private final int code;
    private final String desc;

    AppEnv(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static AppEnv getByCode(int code) {
        for (AppEnv appEnv : values()) {
            if (appEnv.code == code) {
                return appEnv;
            }
        }
        return null;
    }
}
