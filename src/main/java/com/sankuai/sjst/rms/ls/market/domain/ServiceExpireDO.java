/*
 * ORMLite entity mapped to the SERVICE_EXPIRE table, with one row per service holding its id,
 * name, pack and service type, a start and end date, and day counts for reminders before and after
 * expiry. The nested Properties class keeps column names as constants, so the field annotations
 * and query code such as the DAO's orderBy on ServicePackType use the same spelling. Lombok
 * generates accessors, equals/hashCode and toString.
 */
package com.sankuai.sjst.rms.ls.market.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * With callSuper = false, equality ignores CommonEntity's fields, so two objects with equal fields
 * here compare equal. The id is generatedId, so the database assigns it on insert and a new object
 * leaves it null. The int fields default to 0 when unset, while the Long dates can be null.
 */
@DatabaseTable(tableName = "SERVICE_EXPIRE")
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class ServiceExpireDO extends CommonEntity {

    /**
     * ID
     */
    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * 服务id
     */
    @DatabaseField(columnName = Properties.ServiceId)
    private Integer serviceId;

    /**
     * 服务名称
     */
    @DatabaseField(columnName = Properties.ServiceName)
    private String serviceName;

    /**
     * 服务套餐类型
     */
    @DatabaseField(columnName = Properties.ServicePackType)
    private int servicePackType;

    /**
     * 服务类型
     */
    @DatabaseField(columnName = Properties.ServiceType)
    private int serviceType;

    /**
     * 开始日期
     */
    @DatabaseField(columnName = Properties.StartDate)
    private Long startDate;

    /**
     * 结束日期
     */
    @DatabaseField(columnName = Properties.EndDate)
    private Long endDate;

    /**
     * 过期前提醒日
     */
    @DatabaseField(columnName = Properties.ExpireBeforeRemindDays)
    private int expireBeforeRemindDays;

    /**
     * 过期后提醒日
     */
    @DatabaseField(columnName = Properties.ExpireAfterRemindDays)
    private int expireAfterRemindDays;

    /**
     * Column-name constants shared by the annotations above and by query builders. Changing a
     * value changes the column the field maps to, and existing tables would no longer match it.
     */
    public static class Properties {

        /**
         * ID
         */
        public static final String Id = "ID";

        /**
         * 服务id
         */
        public static final String ServiceId = "SERVICE_ID";

        /**
         * 服务名称
         */
        public static final String ServiceName = "SERVICE_NAME";

        /**
         * 服务套餐类型
         */
        public static final String ServicePackType = "SERVICE_PACK_TYPE";

        /**
         * 服务类型
         */
        public static final String ServiceType = "SERVICE_TYPE";

        /**
         * 开始日期
         */
        public static final String StartDate = "START_DATE";

        /**
         * 结束日期
         */
        public static final String EndDate = "END_DATE";

        /**
         * 过期前提醒日
         */
        public static final String ExpireBeforeRemindDays = "EXPIRE_BEFORE_REMIND_DAYS";

        /**
         * 过期后提醒日
         */
        public static final String ExpireAfterRemindDays = "EXPIRE_AFTER_REMIND_DAYS";
    }
}
