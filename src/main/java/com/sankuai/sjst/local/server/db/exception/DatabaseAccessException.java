/*
 * Its only constructor requires a cause, and catching DataAccessException also catches it.
 */
package com.sankuai.sjst.local.server.db.exception;

/**
 * 数据库访问异常：数据库操作失败（cause 为原始的 SQLException）
 */
public class DatabaseAccessException extends DataAccessException {

    public DatabaseAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
