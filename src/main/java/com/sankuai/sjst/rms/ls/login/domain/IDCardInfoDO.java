/*
 * ORMLite entity for the ID_CARD_INFO table, with one row per card number. Lombok supplies the
 * accessors, and lookups use the names in Properties.
 */
package com.sankuai.sjst.rms.ls.login.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 员工卡：卡号对应的商户号与登录帐号（联网登录过的帐号才有，供员工卡离线登录）。
 */
@Data
@DatabaseTable(tableName = "ID_CARD_INFO")
public class IDCardInfoDO extends CommonEntity {

    public interface Properties {
        String Id = "_id";
        String CardNo = "CARD_NO";
        String MerchantNo = "MERCHANT_NO";
        String Login = "LOGIN";
        String AccountId = "ACCOUNT_ID";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * Unique, which lets queryByCardNo rely on a single match.
     */
    @DatabaseField(columnName = Properties.CardNo, unique = true)
    private String cardNo;

    @DatabaseField(columnName = Properties.MerchantNo)
    private String merchantNo;

    /**
     * Stores the account login, while accountId holds its numeric id, which may be null.
     */
    @DatabaseField(columnName = Properties.Login)
    private String login;

    @DatabaseField(columnName = Properties.AccountId)
    private Integer accountId;
}
