/*
 * Lists the four run environments with their numeric codes; isOnline is true for STAGE and PROD,
 * isProd only for PROD, and getByCode maps a code back to a constant.
 */
package com.sankuai.sjst.local.server.config.context.constants;

/**
 * 运行环境，启动参数 -env 传入其编码；stage 与 prod 为线上环境
 */
public enum Env {
    DEV(1),
    TEST(2),
    STAGE(3),
    PROD(4);

    private final int code;

    Env(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isOnline() {
        return this == STAGE || this == PROD;
    }

    public boolean isProd() {
        return this == PROD;
    }

    public static Env getByCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (Env env : values()) {
            // Unboxes the Integer for the comparison: getByCode(3) gives STAGE, while an unknown
            // code such as 5 gives null, just as a null code does.
            if (env.code == code) {
                return env;
            }
        }
        return null;
    }
}
