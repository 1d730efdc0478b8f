/*
 * 计算项的键：菜品号、商品类型（GoodsType）与属性 id（0 表示菜品本身）。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class GoodsCalculateItemKey {

    private String goodsNo;

    private int goodsType;

    private long attrId;
}
