/*
 * Lists the two kinds of DAO write, insert and update, as constants.
 */
package com.sankuai.sjst.local.server.db.dao;

/**
 * DAO 写操作类型，公共字段按类型填充
 */
public enum OperationEnum {
    INSERT,
    UPDATE
}
