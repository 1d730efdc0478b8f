/*
 * 能给出自己计算项键的对象（菜品优惠明细等）。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.contexts.interfaces;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsCalculateItemKey;

public interface IGoodsCalculateItemKeyExport {

    /**
     * Returns the GoodsCalculateItemKey for the goods line this object refers to.
     */
    GoodsCalculateItemKey exportGoodsCalculateItemKey();
}
