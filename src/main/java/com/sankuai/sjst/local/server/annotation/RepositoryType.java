/*
 * Three injection categories: whole database, single table, or data access object.
 */
package com.sankuai.sjst.local.server.annotation;

public enum RepositoryType {
    /**
     * Database数据库注入类型
     */
    DB,
    /**
     * 数据库表
     */
    TABLE,
    /**
     * Dao
     */
    DAO;
}
