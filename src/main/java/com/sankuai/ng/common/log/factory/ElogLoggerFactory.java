/*
 * Factory for file logging. Building it initializes ElogFacade with the directory, module name,
 * size budget and encryption settings, and each createLogger call returns an ElogLogger that
 * writes through it.
 */
package com.sankuai.ng.common.log.factory;

import com.sankuai.ng.common.log.ElogLogger;
import com.sankuai.ng.common.log.Logger;
import com.sankuai.ng.common.log.LoggerFactory;
import com.sankuai.ng.common.log.elog.ElogFacade;

/**
 * Elog日志工厂
 *
 */
public class ElogLoggerFactory implements LoggerFactory {

    public ElogLoggerFactory(String logDirPath, String module, long logFileSize, String encryptKey,
                             boolean encryptionEnable) {
        // Each construction replaces the facade's writer.
        ElogFacade.init(logDirPath, module, logFileSize, encryptKey, encryptionEnable);
    }

    @Override
    public Logger createLogger() {
        return new ElogLogger();
    }

}
