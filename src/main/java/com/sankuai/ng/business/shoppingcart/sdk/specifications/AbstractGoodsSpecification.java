/*
 * Base for goods predicates tied to one order. Subclasses implement test and look up a goods
 * item's discount and pay details through OrderGoodsDiscountHelper, always against the order given
 * at construction.
 */
package com.sankuai.ng.business.shoppingcart.sdk.specifications;

import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 商品规格相关的抽象类
 *
 */
public abstract class AbstractGoodsSpecification implements Specification<IGoods> {

    /** 订单数据*/
    protected final Order order;

    /**
     * 构造函数
     *
     * @param order 订单
     */
    public AbstractGoodsSpecification(Order order) {
        this.order = order;
    }

    /**
     * 获取折扣
     *
     * @param goods 商品
     * @return 折扣
     */
    @Nullable
    protected OrderDiscount getDiscount(IGoods goods) {
        // Returns null when the helper finds no discount for these goods in this order; subclasses
        // read null as "no discount".
        return OrderGoodsDiscountHelper.getGoodsDiscount(order, goods);
    }

    /**
     * 获取多次优惠详情
     *
     * @param goods 商品信息
     * @return 多次优惠详情集合
     */
    @NonNull
    protected List<AbstractOrderPayDetail> getPayDetails(IGoods goods) {
        // Marked non-null, so subclasses test the result for emptiness rather than null.
        return OrderGoodsDiscountHelper.getPayDetails(order, goods);
    }
}
