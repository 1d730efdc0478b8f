/*
 * Matches goods whose discount in the order is a custom one that is not a present. Goods with no
 * discount match when they also have no pay details. Cancelled goods and inner dishes never match.
 */
package com.sankuai.ng.business.shoppingcart.sdk.specifications;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.util.List;

/**
 * 菜品自定义 规则
 * 特殊商品不算：
 * - 赠品，子菜，取消的商品
 *
 */
public class CustomDiscountSpecification extends AbstractGoodsSpecification {

    /**
     * 构造函数
     *
     * @param order 指定的订单信息
     */
    public CustomDiscountSpecification(Order order) {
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

        // 特殊商品不算：赠品，子菜，取消的商品
        if (goods.getStatus() == GoodsStatusEnum.CANCEL) {
            return false;
        }

        if (goods.isInnerDish()) {
            return false;
        }

        // When a discount exists, it alone decides. A CUSTOM discount whose sub-mode equals
        // GOODS_PRESENT's value is rejected, and so is any discount that is not CUSTOM.
        OrderDiscount goodsDiscount = getDiscount(goods);
        if (goodsDiscount != null) {
            return goodsDiscount.getDiscountMode() == DiscountMode.CUSTOM
                && goodsDiscount.getSubModeValue() != CustomType.GOODS_PRESENT.getValue();
        }
        // Reached only when there is no discount; then the goods match only if no pay details are
        // recorded.
        List<AbstractOrderPayDetail> payDetails = getPayDetails(goods);

        return CollectionUtils2.isEmpty(payDetails);
    }
}
