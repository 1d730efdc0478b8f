/*
 * ORMLite entity for ROTA_LOGIN_INFO, one row per cashier login on a device in a store.
 * RotaLoginInfoDao filters these rows by poiId and loginAccountId and sorts them by loginTime.
 * Lombok supplies accessors and an equals that ignores inherited fields. Properties holds the
 * column names used in both the annotations and the queries.
 */
package com.sankuai.sjst.rms.ls.rota.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.local.server.db.entity.SyncBaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 收银员在某设备上登录的记录（交班时据此判断当班的收银员与设备）；字段与云端的 RotaLoginInfoTo 对应
 */
@Data
@EqualsAndHashCode(callSuper = false)
@DatabaseTable(tableName = "ROTA_LOGIN_INFO")
public class RotaLoginInfoDO extends SyncBaseEntity {

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    @DatabaseField(columnName = Properties.PoiId)
    private Integer poiId;

    /**
     * Sort key for queryByAccount, newest first.
     */
    @DatabaseField(columnName = Properties.LoginTime)
    private Long loginTime;

    /**
     * The account that queryByAccount matches for equality against its accountId argument.
     */
    @DatabaseField(columnName = Properties.LoginAccountId)
    private Integer loginAccountId;

    @DatabaseField(columnName = Properties.MasterDeviceId)
    private Integer masterDeviceId;

    @DatabaseField(columnName = Properties.DeviceId)
    private Integer deviceId;

    /**
     * Stored as an Integer flag rather than a Boolean like the flags in RotaBaseDO.
     */
    @DatabaseField(columnName = Properties.IsMasterDevice)
    private Integer isMasterDevice;

    @DatabaseField(columnName = Properties.SyncFlag)
    private Integer syncFlag;

    @DatabaseField(columnName = Properties.CreatedTime)
    private Long createdTime;

    @DatabaseField(columnName = Properties.ModifyTime)
    private Long modifyTime;

    public static class Properties {
        public static final String Id = "ID";
        public static final String PoiId = "POI_ID";
        public static final String LoginTime = "LOGIN_TIME";
        public static final String LoginAccountId = "LOGIN_ACCOUNT_ID";
        public static final String MasterDeviceId = "MASTER_DEVICE_ID";
        public static final String DeviceId = "DEVICE_ID";
        public static final String IsMasterDevice = "IS_MASTER_DEVICE";
        public static final String SyncFlag = "SYNC_FLAG";
        public static final String CreatedTime = "CREATED_TIME";
        public static final String ModifyTime = "MODIFY_TIME";
    }
}
