package com.sankuai.sjst.rms.ls.common.storage;

import com.sankuai.ng.common.log.LogLevel;
import com.sankuai.ng.common.log.Logger;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class CommonLog implements Logger {

    @Override
    public void log(LogLevel logLevel, String message, Object... args) {
        switch (logLevel) {
            case INFO:
                // The second argument is the tag (Logger's contract); it is logged first and the
                // messages after it as one list.
                log.info("{} {}", message, args);
                break;
            case WARN:
                log.warn("{} {}", message, args);
                break;
            case ERROR:
                log.error("{} {}", message, args);
                break;
            // DEBUG, MONITOR and VERBOSE all map to debug level.
            case DEBUG:
            case MONITOR:
            case VERBOSE:
                log.debug("{} {}", message, args);
                break;
        }

    }

    @Override
    public boolean isTraceEnabled(LogLevel logLevel) {
        // This always reports trace as disabled, whatever the level.
        return false;
    }
}
