/*
 * Adapts the LogLevel-based Logger interface to SLF4J: INFO, WARN and ERROR go to the matching
 * methods, and all other levels go to debug.
 */
package com.sankuai.sjst.rms.ls.common.time;

import com.sankuai.ng.common.log.LogLevel;
import com.sankuai.ng.common.log.Logger;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class TimeLog implements Logger {
    @Override
    public void log(LogLevel logLevel,String message,Object... args) {
        // Each branch fills one fixed two-placeholder pattern with the message and the whole args
        // array.
        switch(logLevel){
            case INFO:
                log.info("{} {} ",message,args);
                break;
            case WARN:
                log.warn("{} {} ",message,args);
                break;
            case ERROR:
                log.error("{} {} ",message,args);
                break;
            default:
                log.debug("{} {} ",message,args);
                break;
        }
    }

    @Override
    public boolean isTraceEnabled(LogLevel logLevel) {
        // Compares numeric codes, so any level coded at or above INFO counts as enabled.
        return logLevel.getCode()>=LogLevel.INFO.getCode();
    }
}
