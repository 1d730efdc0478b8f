package com.sankuai.sjst.local.server.db.datasource.store;

import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableInfo;
import com.j256.ormlite.dao.BaseDaoImpl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 升级库表：实体类新增的字段在已有表上补列（ALTER TABLE ADD COLUMN）
 */
public class DefaultUpgradeDatabaseHelper {

    private static final Logger log = LoggerFactory.getLogger(DefaultUpgradeDatabaseHelper.class);

    private final List<Class<?>> tables = new ArrayList<>();

    private final String moduleName;

    public DefaultUpgradeDatabaseHelper(List<? extends Class> tables, String moduleName) {
        for (Class table : tables) {
            this.tables.add(table);
        }
        this.moduleName = moduleName;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onUpgrade(ConnectionSource connectionSource) throws SQLException {
        for (Class<?> table : tables) {
            // The dao is cast to BaseDaoImpl to reach getTableInfo, which gives the table name and
            // the field types.
            BaseDaoImpl dao = (BaseDaoImpl) DaoManager.createDao(connectionSource, table);
            TableInfo tableInfo = dao.getTableInfo();
            Set<String> columns = new HashSet<>();
            GenericRawResults<String[]> rows = dao.queryRaw("PRAGMA table_info(" + tableInfo.getTableName() + ")");
            for (String[] row : rows.getResults()) {
                columns.add(row[1].toUpperCase());
            }
            for (FieldType fieldType : tableInfo.getFieldTypes()) {
                // Foreign collection fields have no column of their own, so they are never added.
                if (fieldType.isForeignCollection() || columns.contains(fieldType.getColumnName().toUpperCase())) {
                    continue;
                }
                // Only the name and type are given: no constraint, default or index is added, and
                // rows already in the table get NULL in the new column.
                String sql = "ALTER TABLE " + tableInfo.getTableName() + " ADD COLUMN " + fieldType.getColumnName()
                        + " " + sqlType(fieldType);
                log.info("[{}] upgrade table: {}", moduleName, sql);
                dao.executeRawNoArgs(sql);
            }
        }
    }

    private static String sqlType(FieldType fieldType) {
        // Maps ORMLite's SqlType to a SQLite storage type: LONG gives INTEGER, DOUBLE gives REAL
        // and BYTE_ARRAY gives BLOB. Any type not listed, STRING or DATE for example, gives TEXT.
        switch (fieldType.getSqlType()) {
            case BOOLEAN:
            case BYTE:
            case SHORT:
            case INTEGER:
            case LONG:
                return "INTEGER";
            case FLOAT:
            case DOUBLE:
                return "REAL";
            case BYTE_ARRAY:
            case SERIALIZABLE:
                return "BLOB";
            default:
                return "TEXT";
        }
    }
}
