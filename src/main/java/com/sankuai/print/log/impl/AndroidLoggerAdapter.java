/*
 * Logger that writes each message to the disk appender and, when the environment configuration is
 * present and reports offline mode, also to logcat; exceptions from either are printed, not
 * rethrown.
 */
package com.sankuai.print.log.impl;

import com.sankuai.erp.core.Environment;
import com.sankuai.print.log.event.Level;

/**
 * 类说明: 使用磁盘文件及Android Log系统来打印日志
 */
public class AndroidLoggerAdapter extends AbstractLoggerAdapter {
    private static final long serialVersionUID = -1227274521521287937L;
    /**
     * Static, so every adapter instance shares one disk appender and its single writer thread.
     */
    private final static LogAppender DISK_LOGGER = new HandlerDiskLogger();
    private final static LogAppender LOGCAT_LOGGER = new LogcatAppender();

    /**
     * Package access allows only {@link AndroidLoggerFactory}
     */
    AndroidLoggerAdapter(String name) {
        super(name);
    }

    @Override
    void onLog(Level level, String tag, String msg) {
        try {
            if (Environment.CONFIG != null && Environment.CONFIG.isOffLine()) {
                LOGCAT_LOGGER.log(level, tag, msg);
            }
            DISK_LOGGER.log(level, tag, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
