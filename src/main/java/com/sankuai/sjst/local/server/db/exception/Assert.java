/*
 * Static argument checks that throw the unchecked DataAccessException with the given message;
 * notEmpty rejects a null collection as well as an empty one.
 */
package com.sankuai.sjst.local.server.db.exception;

import java.util.Collection;

/**
 * DAO 参数校验：不满足时抛出 DataAccessException
 */
public final class Assert {

    private Assert() {
    }

    public static void notNull(Object object, String message) {
        if (object == null) {
            throw new DataAccessException(message);
        }
    }

    public static void notEmpty(Collection<?> collection, String message) {
        if (collection == null || collection.isEmpty()) {
            throw new DataAccessException(message);
        }
    }
}
