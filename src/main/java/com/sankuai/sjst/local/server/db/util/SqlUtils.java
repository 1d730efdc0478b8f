/*
 * Runs one update statement on a raw connection and returns its row count.
 */
package com.sankuai.sjst.local.server.db.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * 在给定的原生连接上执行 SQL，执行后关闭连接
 */
public final class SqlUtils {

    private SqlUtils() {
    }

    public static int executeUpdate(Connection connection, String sql) throws SQLException {
        // Try-with-resources closes the statement and then the passed connection, also on error,
        // so the caller must not use that connection afterwards.
        try (Connection conn = connection; Statement statement = conn.createStatement()) {
            return statement.executeUpdate(sql);
        }
    }
}
