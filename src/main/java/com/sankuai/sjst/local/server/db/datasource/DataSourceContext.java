/*
 * Maps module names to connection sources in one concurrent map shared by all threads, keyed on
 * the upper-cased name.
 */
package com.sankuai.sjst.local.server.db.datasource;

import com.j256.ormlite.support.ConnectionSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 各模块数据库连接源的登记处，按模块名（不分大小写）查找
 */
public final class DataSourceContext {

    private static final Map<String, ConnectionSource> DATA_SOURCES = new ConcurrentHashMap<>();

    private DataSourceContext() {
    }

    public static void register(String moduleName, ConnectionSource connectionSource) {
        // Upper-casing makes "Mns" and "MNS" the same key; registering a name again replaces the
        // earlier source.
        DATA_SOURCES.put(moduleName.toUpperCase(), connectionSource);
    }

    public static ConnectionSource getDataSourceBean(String moduleName) {
        // A null name or an unregistered module gives null.
        return moduleName == null ? null : DATA_SOURCES.get(moduleName.toUpperCase());
    }
}
