/*
 * Base ORMLite entity adding three int columns, POI_ID, CREATOR and MODIFIER, on top of
 * BaseEntity; Properties keeps the column names as constants so queries use the same strings.
 * CommonInterceptor treats every subclass as data to be filtered by POI_ID.
 */
package com.sankuai.sjst.rms.ls.common.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.sankuai.sjst.local.server.db.entity.BaseEntity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 公共模型字段
 *
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class CommonEntity extends BaseEntity {

    @DatabaseField(columnName = CommonEntity.Properties.POI_ID)
    protected int poiId;

    @DatabaseField(columnName = CommonEntity.Properties.CREATOR)
    protected int creator;

    @DatabaseField(columnName = CommonEntity.Properties.MODIFIER)
    protected int modifier;

    public static class Properties {

        public static final String POI_ID = "POI_ID";

        public static final String CREATOR = "CREATOR";

        public static final String MODIFIER = "MODIFIER";

    }

}
