/*
 * Adds the same three int columns as CommonEntity (POI_ID, CREATOR and MODIFIER) on top of
 * SyncBaseEntity instead. The column name strings equal CommonEntity.Properties, which is why
 * CommonInterceptor can add CommonEntity's POI_ID constant to queries on these tables too.
 */
package com.sankuai.sjst.rms.ls.common.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.sankuai.sjst.local.server.db.entity.SyncBaseEntity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 同步实体公共字段
 *
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class SyncCommonEntity extends SyncBaseEntity {

    @DatabaseField(columnName = SyncCommonEntity.Properties.POI_ID)
    protected int poiId;

    @DatabaseField(columnName = SyncCommonEntity.Properties.CREATOR)
    protected int creator;

    @DatabaseField(columnName = SyncCommonEntity.Properties.MODIFIER)
    protected int modifier;

    public static class Properties {

        public static final String POI_ID = "POI_ID";

        public static final String CREATOR = "CREATOR";

        public static final String MODIFIER = "MODIFIER";

    }

}
