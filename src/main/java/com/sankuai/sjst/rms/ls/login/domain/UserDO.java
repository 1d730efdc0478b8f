/*
 * ORMLite entity for the USER table, with one row per device because DEVICE_ID is unique. The
 * store id is inherited and read through getPoiId. Lombok supplies the accessors.
 */
package com.sankuai.sjst.rms.ls.login.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 在本地服务上登录的用户：一台设备一行（设备 id、设备类型、帐号、登录 token、门店名称、商户号与登录时间；门店 id 为公共字段 POI_ID）。
 */
@Data
@DatabaseTable(tableName = "USER")
public class UserDO extends CommonEntity {

    /**
     * Column names used both by the field mappings and by UserDao's queries.
     */
    public interface Properties {
        String Id = "_id";
        String DeviceId = "DEVICE_ID";
        String DeviceType = "DEVICE_TYPE";
        String AccountId = "ACCOUNT_ID";
        String AccountName = "ACCOUNT_NAME";
        String Login = "LOGIN";
        String Token = "TOKEN";
        String PoiName = "POI_NAME";
        String MerchantNo = "MERCHANT_NO";
        String LoginTime = "LOGIN_TIME";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    @DatabaseField(columnName = Properties.DeviceId, unique = true)
    private Integer deviceId;

    /**
     * Used to find the master cashier's row at startup.
     */
    @DatabaseField(columnName = Properties.DeviceType)
    private Integer deviceType;

    /**
     * Indexed and nullable; the startup restore reads null as account id 0.
     */
    @DatabaseField(columnName = Properties.AccountId, index = true)
    private Integer accountId;

    @DatabaseField(columnName = Properties.AccountName)
    private String accountName;

    @DatabaseField(columnName = Properties.Login)
    private String login;

    /**
     * Indexed so that queryByToken can find the user behind a request token.
     */
    @DatabaseField(columnName = Properties.Token, index = true)
    private String token;

    @DatabaseField(columnName = Properties.PoiName)
    private String poiName;

    @DatabaseField(columnName = Properties.MerchantNo)
    private String merchantNo;

    /**
     * Held as a Long number; this entity does not fix its unit.
     */
    @DatabaseField(columnName = Properties.LoginTime)
    private Long loginTime;
}
