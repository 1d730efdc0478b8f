/*
 * ORMLite entity for the OFFLINE_ACCOUNT table. It holds accounts that can log in while the
 * network is down, and the merchant number and login together form a unique pair.
 */
package com.sankuai.sjst.rms.ls.login.offline;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.local.server.db.entity.BaseEntity;

import lombok.Data;

/**
 * 离线帐号：联网登录过的帐号（商户号+登录名唯一）、加密密码、帐号 id/名称与门店，供断网时登录。
 */
@Data
@DatabaseTable(tableName = "OFFLINE_ACCOUNT")
public class OfflineAccountDO extends BaseEntity {

    /**
     * These column names are shared with the OfflineAccountDao queries, so both refer to the same
     * strings.
     */
    public interface Properties {
        String Id = "_id";
        String MerchantNo = "MERCHANT_NO";
        String Login = "LOGIN";
        String Password = "PASSWORD";
        String AccountId = "ACCOUNT_ID";
        String AccountName = "ACCOUNT_NAME";
        String PoiId = "POI_ID";
        String PoiName = "POI_NAME";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * Because this column and login are both marked uniqueCombo, the pair is unique together: one
     * merchant cannot have two rows with the same login, but different merchants can.
     */
    @DatabaseField(columnName = Properties.MerchantNo, uniqueCombo = true)
    private String merchantNo;

    @DatabaseField(columnName = Properties.Login, uniqueCombo = true)
    private String login;

    @DatabaseField(columnName = Properties.Password)
    private String password;

    /**
     * These fields are boxed, so a missing value reads as null; OfflineAccountServiceImpl maps a
     * null to 0.
     */
    @DatabaseField(columnName = Properties.AccountId)
    private Integer accountId;

    @DatabaseField(columnName = Properties.AccountName)
    private String accountName;

    @DatabaseField(columnName = Properties.PoiId)
    private Integer poiId;

    @DatabaseField(columnName = Properties.PoiName)
    private String poiName;
}
