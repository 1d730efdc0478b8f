/*
 * A pooled ORMLite connection source that also keeps its JDBC URL, so it can open extra raw
 * connections.
 */
package com.sankuai.sjst.local.server.db.datasource.connection;

import com.j256.ormlite.jdbc.JdbcPooledConnectionSource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * 一个模块数据库（SQLite 文件）的 jdbc 连接池；getSqlConnection 另给一条原生连接（用后由调用方关闭）
 */
public class JdbcConnectionSource extends JdbcPooledConnectionSource {

    private final String jdbcUrl;

    public JdbcConnectionSource(String jdbcUrl) throws SQLException {
        super(jdbcUrl);
        this.jdbcUrl = jdbcUrl;
    }

    public Connection getSqlConnection() throws SQLException {
        // Each call opens a fresh connection through DriverManager, outside the pool, so closing
        // it returns nothing to the pool.
        return DriverManager.getConnection(jdbcUrl);
    }
}
