/*
 * Factory whose cached loggers are AndroidLoggerAdapter instances, one per shortened name.
 */
package com.sankuai.print.log.impl;

import com.sankuai.print.log.Logger;

public class AndroidLoggerFactory extends AbstractLoggerFactory {

    AndroidLoggerFactory() {
    }

    @Override
    Logger createLogger(String name) {
        return new AndroidLoggerAdapter(name);
    }
}
