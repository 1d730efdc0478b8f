package com.sankuai.ng.common.log.elog;

import com.sankuai.ng.common.log.LogLevel;

/**
 * Elog日志入口
 *
 */
public final class ElogFacade {

    private static ElogFileWriter writer;

    private ElogFacade() {
    }

    /**
     * 初始化
     *
     * @param logDirPath    存放目录
     * @param module        模块
     * @param logFileSize   可存放日志总量
     * @param encryptKey    加密秘钥
     * @param encryptEnable 是否加密
     */
    public static void init(String logDirPath, String module, long logFileSize, String encryptKey, boolean encryptEnable) {
        // Each call replaces the shared writer. Its constructor may create the log directory and
        // delete files that do not match.
        writer = new ElogFileWriter(logDirPath, module, logFileSize, encryptKey, encryptEnable);
    }

    public static void log(LogLevel level, String tag, Object... messages) {
        if (writer != null) {
            writer.log(level, tag, messages);
        } else {
            // ElogLoggerFactory's constructor calls init, so it must be built before anything is
            // logged.
            throw new IllegalStateException("please call init firstly");
        }
    }
}
