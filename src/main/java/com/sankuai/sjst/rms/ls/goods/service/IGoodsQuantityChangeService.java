package com.sankuai.sjst.rms.ls.goods.service;

import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlan;

import java.util.List;

/**
 * 菜品库存（沽清）变化的通知：本地事件与推送给各终端。
 */
public interface IGoodsQuantityChangeService {

    /**
     * 库存变化后调用
     *
     * @param goodsSalePlanList 变化后的沽清设置
     * @param sellingOffType    沽清原因（QuantityChangeReason），可为空
     */
    void quantityChanged(List<GoodsSalePlan> goodsSalePlanList, Integer sellingOffType);
}
