/*
 * ORMLite entity for table INTERIM_AUTH_ACTION. Each row records one business id touched under a
 * temporary grant and links to the grant by its string id, not by the grant's numeric key.
 * Properties holds the column names, so DAO queries and field mappings use the same constants.
 */
package com.sankuai.sjst.rms.ls.permission.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 临时授权下做的业务：授权单 id、动作（ActionEnum）、业务主键、时间与说明；操作人为公共字段 CREATOR。
 */
@Data
@DatabaseTable(tableName = "INTERIM_AUTH_ACTION")
public class InterimAuthActionDO extends CommonEntity {

    public interface Properties {
        String Id = "_id";
        String InterimAuthId = "INTERIM_AUTH_ID";
        String Action = "ACTION";
        String BusinessId = "BUSINESS_ID";
        String CreatedTime = "CREATED_TIME";
        String Description = "DESCRIPTION";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * Indexed, since the DAO looks actions up by grant id.
     */
    @DatabaseField(columnName = Properties.InterimAuthId, index = true)
    private String interimAuthId;

    @DatabaseField(columnName = Properties.Action)
    private Integer action;

    @DatabaseField(columnName = Properties.BusinessId)
    private String businessId;

    /**
     * Epoch milliseconds, taken from System.currentTimeMillis when the action is bound.
     */
    @DatabaseField(columnName = Properties.CreatedTime)
    private Long createdTime;

    @DatabaseField(columnName = Properties.Description)
    private String description;
}
