/*
 * 端上当前生效的配置版本号 cv：每次配置应答解析完成后记下，拉增量配置时作为起点；
 * 没有缓存或清空配置时为 0。进程重启后由配置缓存文件里的 cv 重新记下
 */
package com.sankuai.ng.config;

/**
 * Holds one process-wide version in a static field. Being volatile, each read sees the latest
 * write, and the 64-bit long is read and written atomically.
 */
public final class ConfigVersionStore {

    private static volatile long cv = 0L;

    private ConfigVersionStore() {
    }

    public static long getCv() {
        return cv;
    }

    public static void setCv(long version) {
        cv = version;
    }
}
