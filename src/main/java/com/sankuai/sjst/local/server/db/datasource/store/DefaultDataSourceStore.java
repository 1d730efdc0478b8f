/*
 * Opens one module's SQLite database lazily and keeps the pooled connection source it produces.
 * The first getJDBCPooledConnectionSource call builds the source, runs the create helper and then
 * the upgrade helper on it, registers it in DataSourceContext and caches it. Later calls return
 * the cached source. Instances come only from Builder.
 */
package com.sankuai.sjst.local.server.db.datasource.store;

import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.db.datasource.DataSourceContext;
import com.sankuai.sjst.local.server.db.datasource.connection.JdbcConnectionSource;
import com.sankuai.sjst.local.server.db.exception.DatabaseAccessException;

import java.io.File;
import java.sql.SQLException;

/**
 * 一个模块的数据库：数据目录 db 下的 SQLite 文件 &lt;模块名&gt;.db；
 * 首次取连接源时建库、建表并补齐新增列，并按模块名登记到 DataSourceContext
 */
public class DefaultDataSourceStore {

    private final String moduleName;
    private final DefaultDBCreateHelper createHelper;
    private final DefaultUpgradeDatabaseHelper updateHelper;
    /**
     * Null until the first successful open; written only inside the synchronized getter.
     */
    private volatile JdbcConnectionSource connectionSource;

    private DefaultDataSourceStore(Builder builder) {
        this.moduleName = builder.moduleName;
        this.createHelper = builder.createHelper;
        this.updateHelper = builder.updateHelper;
    }

    public String getModuleName() {
        return moduleName;
    }

    public synchronized JdbcConnectionSource getJDBCPooledConnectionSource() {
        if (connectionSource == null) {
            JdbcConnectionSource source = null;
            try {
                // With getDBDir() returning d on a system whose separator is '/', module Mns gives
                // the URL jdbc:sqlite:d/Mns.db.
                String dbFile = AppProperties.getDBDir() + File.separator + moduleName + ".db";
                source = new JdbcConnectionSource("jdbc:sqlite:" + dbFile);
                // Tables are created before the upgrade step so that step finds each table in
                // place when it compares columns; a helper left unset is skipped.
                if (createHelper != null) {
                    createHelper.onCreate(source);
                }
                if (updateHelper != null) {
                    updateHelper.onUpgrade(source);
                }
                // The source is registered and cached only after both helpers succeed, so a failed
                // open leaves nothing behind and the next call tries again.
                DataSourceContext.register(moduleName, source);
                connectionSource = source;
            } catch (SQLException e) {
                if (source != null) {
                    // A failure while closing is ignored so that the original SQLException is the
                    // one reported.
                    try {
                        source.close();
                    } catch (Exception ignored) {
                    }
                }
                throw new DatabaseAccessException("open database " + moduleName + " fail", e);
            }
        }
        return connectionSource;
    }

    public static class Builder {
        private String moduleName;
        private DefaultDBCreateHelper createHelper;
        private DefaultUpgradeDatabaseHelper updateHelper;

        public Builder moduleName(String moduleName) {
            this.moduleName = moduleName;
            return this;
        }

        public Builder createHelper(DefaultDBCreateHelper createHelper) {
            this.createHelper = createHelper;
            return this;
        }

        public Builder updateHelper(DefaultUpgradeDatabaseHelper updateHelper) {
            this.updateHelper = updateHelper;
            return this;
        }

        public DefaultDataSourceStore build() {
            return new DefaultDataSourceStore(this);
        }
    }
}
