/*
 * 会员卡信息：卡 ID、主卡 ID、卡类型、等级、卡号、持卡人与手机号、卡状态等。取值原样存取，
 * 卡状态的取值见 CardInfoStatusEnum。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * Card record that can be read but not written: the fields are private with getters and no setters
 * or constructor, so values can arrive only reflectively, and none are checked here. Two status
 * fields sit side by side, status as an int and state as a byte with its own codes from 1 to 4,
 * and this class derives neither from the other.
 */
@Keep
public class CardInfoDTO implements Serializable {

    /** 会员卡ID */
    private long id;

    /** 主卡ID；储值卡有两个卡号，非主卡为-1 */
    private long memberId;

    /** 卡类型 */
    private long cardTypeId;

    /** 等级ID，0为没有 */
    private long gradeId;

    /** 业务级别 */
    private byte kindCode;

    /**
     * Display name for the card type, stored beside cardTypeId with no link between them enforced
     * here.
     */
    private String cardTypeName;

    /**
     * Grade display name, held independently of gradeId.
     */
    private String gradeName;

    private String cardNo;

    /** 会员卡生效时间 */
    private long startDate;

    /** 会员卡状态（CardInfoStatusEnum），注意此字段还有值为0的情况 */
    private int status;

    /** 状态，1:正常 2:锁定 3:作废 4:过期 */
    private byte state;

    /** 持卡人 */
    private String memberName;

    private String mobile;

    /** 是否有支付密码 */
    private boolean hasPassword;

    public long getId() {
        return id;
    }

    public long getMemberId() {
        return memberId;
    }

    public long getCardTypeId() {
        return cardTypeId;
    }

    public long getGradeId() {
        return gradeId;
    }

    public byte getKindCode() {
        return kindCode;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public long getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public byte getState() {
        return state;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }
}
