/*
 * Holds a per-converter flag, fixed at construction, that subclasses check before they log request
 * or response payloads.
 */
package com.sankuai.ng.common.network.convert;

/**
 * retrofit转换基类
 */

public abstract class BaseConverter {
    private boolean logEnabled = true;

    protected BaseConverter(boolean enabled) {
        logEnabled = enabled;
    }


    protected boolean isLogEnabled() {
        return logEnabled;
    }
}
