/*
 * 门店沽清设置保存失败的结果：菜品名、设置方式、设置 id 与失败的各行。
 */
package com.sankuai.ng.business.stock.model.bean.vo;

import java.util.List;

/**
 * Mutable bean; every field keeps its default (null, 0 or 0L) until its setter is called.
 */
public class StockShopEditFailedVO {

    private String skuName;

    private int planType;

    private long planId;

    private List<StockErrorItemVO> list;

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public long getPlanId() {
        return planId;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show up in this object; null
     * until setList is called.
     */
    public List<StockErrorItemVO> getList() {
        return list;
    }

    public void setList(List<StockErrorItemVO> list) {
        this.list = list;
    }
}
