/*
 * ORMLite entity for the LINKED_VERSION_CONFIG table. LinkedVersionConfigsCache keys rows by
 * terminal, and Lombok supplies the accessors.
 */
package com.sankuai.sjst.rms.ls.login.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 联动升级规则（云端按本地服务版本下发）：某类终端（appCode）可连接的最低、最高版本号，空为不限。
 */
@Data
@DatabaseTable(tableName = "LINKED_VERSION_CONFIG")
public class LinkedVersionConfigDO extends CommonEntity {

    public interface Properties {
        String Id = "_id";
        String Terminal = "TERMINAL";
        String MinVersionCode = "MIN_VERSION_CODE";
        String MaxVersionCode = "MAX_VERSION_CODE";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * Unique, so each terminal has one rule and the cache's map holds no conflicting entries.
     */
    @DatabaseField(columnName = Properties.Terminal, unique = true)
    private Integer terminal;

    /**
     * Integer rather than int, so an absent bound is stored as null instead of 0.
     */
    @DatabaseField(columnName = Properties.MinVersionCode)
    private Integer minVersionCode;

    @DatabaseField(columnName = Properties.MaxVersionCode)
    private Integer maxVersionCode;
}
