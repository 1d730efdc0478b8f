/*
 * Holds a list of entity classes and, given a connection source, creates the table for each class
 * whose table is missing.
 */
package com.sankuai.sjst.local.server.db.datasource.store;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 建表：按实体类（@DatabaseTable）建出模块库中尚不存在的表
 */
public class DefaultDBCreateHelper {

    /**
     * Copied from the constructor's list, so later changes to that list are not seen; getTables
     * hands out this list itself.
     */
    private final List<Class<?>> tables = new ArrayList<>();

    public DefaultDBCreateHelper(List<? extends Class> tables) {
        for (Class table : tables) {
            this.tables.add(table);
        }
    }

    public List<Class<?>> getTables() {
        return tables;
    }

    public void onCreate(ConnectionSource connectionSource) throws SQLException {
        for (Class<?> table : tables) {
            // Existing tables are left as they are even if the entity gained fields;
            // DefaultUpgradeDatabaseHelper adds those columns.
            TableUtils.createTableIfNotExists(connectionSource, table);
        }
    }
}
