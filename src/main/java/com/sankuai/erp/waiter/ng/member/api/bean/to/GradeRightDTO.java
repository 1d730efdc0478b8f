/*
 * Holds the rights a member grade grants: a VIP price in fen, a discount type with its
 * DiscountDTO, free-form other text and a campaign rule. The three int constants 1, 2 and 3 are
 * declared here for callers; nothing in this class reads them.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

import java.io.Serializable;

public class GradeRightDTO implements Serializable {

    public static final int YES = 1;
    public static final int NO = 2;
    public static final int CAMPAIGN = 3;
    /**
     * VIP价格 单位分
     */
    private int vipPrice;
    /**
     * 折扣类型（无/商品/商家）
     */
    private int discountType;
    /**
     * 折扣信息
     */
    private DiscountDTO discountInfo;
    /**
     * 其他权益（暂时没用到）
     */
    private String other;
    /**
     * campaign
     */
    private MemberCampaignDTO campaignRule;

    public GradeRightDTO() {

    }

    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public DiscountDTO getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(DiscountDTO discountInfo) {
        this.discountInfo = discountInfo;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public MemberCampaignDTO getCampaignRule() {
        return campaignRule;
    }

    public void setCampaignRule(MemberCampaignDTO campaignRule) {
        this.campaignRule = campaignRule;
    }

    /**
     * Prints discountInfo through DiscountDTO.toString as a nested object, or null, and leaves out
     * campaignRule entirely, so the campaign never appears in this text.
     */
    @Override
    public String toString() {
        return "{\"GradeRightDTO\":{"
                + "\"vipPrice\":\"" + vipPrice + '\"'
                + ", \"discountType\":\"" + discountType + '\"'
                + ", \"discountInfo\":" + discountInfo
                + ", \"other\":\"" + other + '\"'
                + "}}";
    }
}
