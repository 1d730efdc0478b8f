/*
 * 做法配置：id、名称、加价方式与加价。
 */
package com.sankuai.ng.config.sdk.goods;

/**
 * The element type of GoodsConfigData.ProductionData.productionConfigs and of
 * GoodsConfig2.getProductionConfig.
 */
public class ProductionConfig {
    private long id;
    private String name;
    /**
     * How the surcharge in price is applied to the dish price; this class itself does no price
     * arithmetic.
     */
    private GoodsChangePriceType changeType;
    /**
     * Surcharge value, read together with changeType.
     */
    private long price;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GoodsChangePriceType getChangeType() {
        return changeType;
    }

    public void setChangeType(GoodsChangePriceType changeType) {
        this.changeType = changeType;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }
}
