/*
 * 退菜时一个菜品的退菜数量，以及报损的份数、重量和（套餐子菜的）报损明细，随退菜请求提交。
 */
package com.sankuai.ng.deal.data.sdk.bean.goods;

import com.sankuai.sjst.rms.ls.order.to.GoodsBreakTO;

import java.util.List;

/**
 * Only the retreat count can be read back here; the breakage fields are set and carried with the
 * object.
 */
public class GoodsRetreatCountBean {

    private int count;

    /**
     * Number of retreated portions reported as broken; stays 0 unless set.
     */
    private int breakCount;

    /**
     * Weight reported as broken for weighed goods; stays 0.0 unless set.
     */
    private double breakageWeight;

    /**
     * Breakage details for combo sub-dishes; stays null unless set.
     */
    private List<GoodsBreakTO> goodsBreakTOS;

    /**
     * Sets only the retreat count; the breakage fields keep their defaults until their setters are
     * called.
     */
    public GoodsRetreatCountBean(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setBreakCount(int breakCount) {
        this.breakCount = breakCount;
    }

    public void setBreakageWeight(double breakageWeight) {
        this.breakageWeight = breakageWeight;
    }

    public void setGoodsBreakTOS(List<GoodsBreakTO> goodsBreakTOS) {
        this.goodsBreakTOS = goodsBreakTOS;
    }
}
