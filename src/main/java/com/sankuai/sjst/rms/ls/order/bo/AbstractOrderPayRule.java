/*
 * Sets which goods a pay or discount line applies to: SKU ids used as a whitelist or blacklist, an
 * optional nested rule for child goods, and a goods-type scope.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import java.util.List;

import lombok.Data;

/**
 * 支付明细规则
 */
@Data
@SuppressWarnings("all")
public class AbstractOrderPayRule {

    /**支付方式/提货码/整单优惠对应的编码*/
    private int payDetailType;

    /**商品规则*/
    private List<OrderGoodsSkuId> orderGoodsSkuIds;

    /**0：白名单， 1：黑名单*/
    private int blackOrWhite;


    /**
     * 子商品规则 如果父商品规则存在子商品规则，以父商品规则为准
     * 根据子规则筛选出不同的父规则实体操作,存在多个父实体实体对象，则子对象本身就是各自独立的
     * 优惠或支付规则升级时规则一样
     * 套餐子菜当作一种特殊支付规则处理(仅限支付明细)
     */
    private AbstractOrderPayRule childGoodsRule;

    /**
     * 优惠商品类型 0 支持所有商品，1 支持整单，2支持单菜
     * 满减折扣使用 跟payDetailType一致，后面更改折扣时去除payType逻辑,规则内部处理各个优惠
     */
    private int discountGoodsType;

    /**
     * 是否算入服务费
     */
    public boolean isDeductServiceFee() {
        // The base rule never counts toward the service fee, and subclasses override this.
        return false;
    }
}
