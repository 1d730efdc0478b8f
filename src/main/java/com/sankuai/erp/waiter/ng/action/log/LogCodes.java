/*
 * Declares a single integer constant, 701, nested in an Ids interface for callers to reference.
 */
package com.sankuai.erp.waiter.ng.action.log;

/**
 * 日志编码
 */
public interface LogCodes {
    interface Ids {
        int CODE = 701;
    }
}
