/*
 * Matches goods that are not inner dishes and that carry neither a discount nor any pay detail in
 * the order.
 */
package com.sankuai.ng.business.shoppingcart.sdk.specifications;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;

import java.util.List;

/**
 * 无折扣的非子菜商品规格
 *
 */
public final class UndiscountedPaidSpecification extends AbstractGoodsSpecification {

    /**
     * 构造函数
     *
     * @param order 指定的订单信息
     */
    public UndiscountedPaidSpecification(Order order) {
        super(order);
    }

    /**
     * 匹配方法
     *
     * @param goods 待匹配的商品
     * @return true-匹配成功，false-匹配失败
     */
    @Override
    public boolean test(IGoods goods) {
        // Null goods never match, so callers may pass items without checking them first.
        if (goods == null) {
            return false;
        }

        if (goods.isInnerDish()) {
            return false;
        }

        // Any discount at all rejects the goods, whatever its mode.
        OrderDiscount discount = getDiscount(goods);
        if (discount != null) {
            return false;
        }
        List<AbstractOrderPayDetail> payDetails = getPayDetails(goods);

        // Goods without a discount still fail if the helper lists even one pay detail; only an
        // empty list passes.
        return CollectionUtils2.isEmpty(payDetails);
    }
}
