/*
 * 计算菜品活动展示信息的参数：菜品（spu/sku）、价格、是否称重、是否时价、是否套餐，以及参与计算的活动；
 * filterType 非空时只算这些类型的活动。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.List;

/**
 * Built only through Builder, which copies each value in at build time, so later setter calls on
 * the same builder leave an already-built param unchanged.
 */
public class ConfigGoodsCampaignInfoParam {

    private final long spuId;
    private final long skuId;
    private final long price;
    private final boolean weight;
    private final boolean timePrice;
    private final boolean combo;
    /**
     * The list given to setCampaigns is kept by reference, not copied, so changes made to it after
     * build show through getCampaignList.
     */
    private final List<AbstractCampaign> campaignList;
    private List<CampaignType> filterType;

    private ConfigGoodsCampaignInfoParam(Builder builder) {
        this.spuId = builder.spuId;
        this.skuId = builder.skuId;
        this.price = builder.price;
        this.weight = builder.weight;
        this.timePrice = builder.timePrice;
        this.combo = builder.combo;
        this.campaignList = builder.campaignList;
    }

    public long getSkuId() {
        return skuId;
    }

    public long getPrice() {
        return price;
    }

    public boolean isWeight() {
        return weight;
    }

    public boolean isTimePrice() {
        return timePrice;
    }

    public List<AbstractCampaign> getCampaignList() {
        return campaignList;
    }

    public List<CampaignType> getFilterType() {
        return filterType;
    }

    /**
     * Setters chain and may be called in any order or not at all; anything left unset stays 0,
     * false or null, and setting a value twice keeps the last one.
     */
    public static class Builder {
        private long spuId;
        private long skuId;
        private long price;
        private boolean weight;
        private boolean timePrice;
        private boolean combo;
        private List<AbstractCampaign> campaignList;

        public Builder setSpuId(long spuId) {
            this.spuId = spuId;
            return this;
        }

        public Builder setSkuId(long skuId) {
            this.skuId = skuId;
            return this;
        }

        public Builder setPrice(long price) {
            this.price = price;
            return this;
        }

        public Builder setWeight(boolean weight) {
            this.weight = weight;
            return this;
        }

        public Builder setTimePrice(boolean timePrice) {
            this.timePrice = timePrice;
            return this;
        }

        public Builder setCombo(boolean combo) {
            this.combo = combo;
            return this;
        }

        public Builder setCampaigns(List<AbstractCampaign> campaignList) {
            this.campaignList = campaignList;
            return this;
        }

        /**
         * Each call makes a new param from the builder's current values, so one builder can
         * produce several params that differ only in what was set between calls.
         */
        public ConfigGoodsCampaignInfoParam build() {
            return new ConfigGoodsCampaignInfoParam(this);
        }
    }
}
