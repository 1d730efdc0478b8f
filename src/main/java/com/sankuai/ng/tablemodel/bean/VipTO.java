/*
 * Plain mutable bean for a member card and its holder: card id, number, money text, name, level,
 * contact numbers and several byte-coded attributes. It does no validation or conversion. Every
 * getter returns exactly what the constructor or a setter stored, and toString gives a single-line
 * dump for logging.
 */
package com.sankuai.ng.tablemodel.bean;

public class VipTO {
    private long vipCardId;
    private String number;

    /**
     * money is carried as a String, so no numeric formatting or rounding happens here.
     */
    private String money;

    private String vipName;

    private String level;

    private String phoneNumber;

    /**
     * kindCode, memberType and vipPrice are raw byte codes, passed through without range checks.
     */
    private byte kindCode;

    private byte memberType;

    private boolean hasPassword;

    /**
     * memberId is independent of vipCardId; neither is derived from the other here.
     */
    private long memberId;

    private byte vipPrice;

    private boolean hasAvailableBenefitCard;

    /**
     * Stored separately from phoneNumber; nothing here copies one into the other, and the
     * constructor leaves it null.
     */
    private String mobile;

    public VipTO() {
    }

    /**
     * Sets seven fields; kindCode, memberType, memberId, hasPassword, hasAvailableBenefitCard and
     * mobile keep their defaults of 0, false or null.
     */
    public VipTO(long vipCardId, String number, String money, String vipName, String level, String phoneNumber, byte vipPrice) {
        this.vipCardId = vipCardId;
        this.number = number;
        this.money = money;
        this.vipName = vipName;
        this.level = level;
        this.phoneNumber = phoneNumber;
        this.vipPrice = vipPrice;
    }

    public long getVipCardId() {
        return vipCardId;
    }

    public String getNumber() {
        return number;
    }

    public String getMoney() {
        return money;
    }

    public String getVipName() {
        return vipName;
    }

    public String getLevel() {
        return level;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setVipCardId(long vipCardId) {
        this.vipCardId = vipCardId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public byte getKindCode() {
        return kindCode;
    }

    public void setKindCode(byte kindCode) {
        this.kindCode = kindCode;
    }

    public byte getMemberType() {
        return memberType;
    }

    public void setMemberType(byte memberType) {
        this.memberType = memberType;
    }

    /**
     * hasPassword and isHasPassword return the same field, so either accessor may be used.
     */
    public boolean hasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public byte getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(byte vipPrice) {
        this.vipPrice = vipPrice;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public boolean isHasAvailableBenefitCard() {
        return hasAvailableBenefitCard;
    }

    public void setHasAvailableBenefitCard(boolean hasAvailableBenefitCard) {
        this.hasAvailableBenefitCard = hasAvailableBenefitCard;
    }

    /**
     * Prints twelve fields in a fixed order; mobile is not included. Overrides Object.toString
     * even without the annotation.
     */
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("VipTO[");
        sb.append("vipCardId:").append(vipCardId);
        sb.append(";number:").append(number);
        sb.append(";money:").append(money);
        sb.append(";vipName:").append(vipName);
        sb.append(";level:").append(level);
        sb.append(";phoneNumber:").append(phoneNumber);
        sb.append(";kindCode:").append(kindCode);
        sb.append(";memberType:").append(memberType);
        sb.append(";hasPassword:").append(hasPassword);
        sb.append(";memberId:").append(memberId);
        sb.append(";vipPrice:").append(vipPrice);
        sb.append(";hasAvailableBenefitCard:").append(hasAvailableBenefitCard);
        sb.append(";]");
        return sb.toString();
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
