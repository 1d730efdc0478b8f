/*
 * Pairs the dish rows left on the original dish with the rows split off during a by-count split.
 */
package com.sankuai.sjst.rms.ls.order.pojo;

import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;

import java.util.List;

import lombok.Data;

/**
 * 按数量拆分菜品（退、赠、转菜）的结果：留在原菜上的部分、拆出的部分，以及是否发生了部分拆分（整道菜移走时为 false）
 */
@Data
public class SplitGoodsResult {

    private List<OrderGoodsDO> remainingDishList;

    private List<OrderGoodsDO> splitDishList;

    private boolean splitHappened;

    /**
     * splitHappened is not set here, so it stays false until setSplitHappened is called.
     */
    public SplitGoodsResult(List<OrderGoodsDO> remainingDishList, List<OrderGoodsDO> splitDishList) {
        this.remainingDishList = remainingDishList;
        this.splitDishList = splitDishList;
    }
}
