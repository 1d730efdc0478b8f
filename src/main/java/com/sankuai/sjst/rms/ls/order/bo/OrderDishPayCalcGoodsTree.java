/*
 * A plain @Data holder without logic; the primitive count, weight and rank start at 0 until they
 * are set.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import java.util.List;

import lombok.Data;

/**
 * 菜品券抵扣计算用的菜品树：根菜品（套餐/主菜）、根菜品及其子菜品（根菜品在首位），该树剩余可抵扣的份数和重量，以及排序用的 rank
 */
@Data
public class OrderDishPayCalcGoodsTree {

    private OrderGoods rootGoods;

    private List<OrderGoods> allGoodsList;

    private int deductibleCount;

    private double deductibleWeight;

    private int rank;
}
