/*
 * 菜品在点菜页展示的活动信息（由配置的活动算出）：活动 id 与类型、活动文字、限购文字、活动价与标签颜色。
 */
package com.sankuai.ng.business.discount.common.bean;

/**
 * Mutable bean with a no-argument constructor; unset numbers read 0 and unset strings read null.
 */
public class ConfigGoodsCampaignInfo {

    private long campaignId;
    /**
     * Stored as a plain int, so no enum check limits which values are kept.
     */
    private int campaignType;
    private String des;
    private String limitStr;
    /**
     * A long with no unit or range enforced here; the setter accepts any value, including
     * negatives.
     */
    private long priceInCampaign;
    /**
     * An int value that this bean stores without validation.
     */
    private int campaignColor;

    public long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(long campaignId) {
        this.campaignId = campaignId;
    }

    public int getCampaignType() {
        return campaignType;
    }

    public void setCampaignType(int campaignType) {
        this.campaignType = campaignType;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLimitStr() {
        return limitStr;
    }

    public void setLimitStr(String limitStr) {
        this.limitStr = limitStr;
    }

    public long getPriceInCampaign() {
        return priceInCampaign;
    }

    public void setPriceInCampaign(long priceInCampaign) {
        this.priceInCampaign = priceInCampaign;
    }

    public int getCampaignColor() {
        return campaignColor;
    }

    public void setCampaignColor(int campaignColor) {
        this.campaignColor = campaignColor;
    }
}
