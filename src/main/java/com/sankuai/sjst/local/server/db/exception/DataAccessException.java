/*
 * Unchecked base exception for data access, carrying a message and optionally a cause;
 * DatabaseAccessException extends it.
 */
package com.sankuai.sjst.local.server.db.exception;

/**
 * 数据访问异常（非受检），DAO 层把 SQLException 等包成它抛出
 */
public class DataAccessException extends RuntimeException {

    public DataAccessException(String message) {
        super(message);
    }

    public DataAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
