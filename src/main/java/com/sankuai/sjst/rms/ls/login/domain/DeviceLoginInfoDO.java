/*
 * ORMLite entity for the DEVICE_LOGIN_INFO table, with one row per device because DEVICE_ID is
 * unique. Lombok generates the accessors, and the DAOs query by the names in Properties.
 */
package com.sankuai.sjst.rms.ls.login.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 连接本地服务的设备：设备 id 与类型、设备名称、ip、是否在线、最近一次活跃时间（请求或长连接心跳）。
 */
@Data
@DatabaseTable(tableName = "DEVICE_LOGIN_INFO")
public class DeviceLoginInfoDO extends CommonEntity {

    /**
     * Column names shared by the field mappings and the DAO queries; changing one renames the
     * stored column.
     */
    public interface Properties {
        String Id = "_id";
        String DeviceId = "DEVICE_ID";
        String DeviceType = "DEVICE_TYPE";
        String PointName = "POINT_NAME";
        String Ip = "IP";
        String Online = "ONLINE";
        String ActiveTime = "ACTIVE_TIME";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    @DatabaseField(columnName = Properties.DeviceId, unique = true)
    private Integer deviceId;

    /**
     * Indexed because online devices are looked up by type.
     */
    @DatabaseField(columnName = Properties.DeviceType, index = true)
    private Integer deviceType;

    @DatabaseField(columnName = Properties.PointName)
    private String pointName;

    @DatabaseField(columnName = Properties.Ip)
    private String ip;

    /**
     * Only rows holding true count as online in the DAO queries; false and null both count as
     * offline.
     */
    @DatabaseField(columnName = Properties.Online)
    private Boolean online;

    @DatabaseField(columnName = Properties.ActiveTime)
    private Long activeTime;
}
