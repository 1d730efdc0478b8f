/*
 * 外卖渠道（美团/饿了么）一个菜品规格的库存：剩余可售 num、限售 limitNum、是否实时库存、供应链与外卖联动开关、库存状态。
 */
package com.sankuai.ng.business.stock.model.bean.to;

public class WaimaiStockTO {

    private long spuId;

    private long skuId;

    private int num;

    private int limitNum;

    /**
     * stockRealtime and stockStatus are boxed Integers and may be null, unlike the int fields.
     */
    private Integer stockRealtime;

    private int scmLinkSwitch;

    private int wmLinkSwitch;

    /**
     * The constructor does not set this field, so it stays null unless something outside the class
     * fills it.
     */
    private Integer stockStatus;

    public WaimaiStockTO(long spuId, long skuId, int num, int limitNum, Integer stockRealtime, int scmLinkSwitch, int wmLinkSwitch) {
        this.spuId = spuId;
        this.skuId = skuId;
        this.num = num;
        this.limitNum = limitNum;
        this.stockRealtime = stockRealtime;
        this.scmLinkSwitch = scmLinkSwitch;
        this.wmLinkSwitch = wmLinkSwitch;
    }

    public long getSkuId() {
        return skuId;
    }

    public int getNum() {
        return num;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public int getScmLinkSwitch() {
        return scmLinkSwitch;
    }

    public int getWmLinkSwitch() {
        return wmLinkSwitch;
    }

    /**
     * May return null, so unboxing the result straight into an int can throw.
     */
    public Integer getStockStatus() {
        return stockStatus;
    }
}
