/*
 * Deducts the order's marketing discounts from the per-goods apportion records and never from the
 * service fee share. It exits early when there are no discounts or when the context carries error
 * discount info. An order-free custom discount zeroes every record and the fee share. Otherwise,
 * discounts in storage or placed status are converted to discount details, ordered by rank, and
 * each spread over its affected goods through doAllGoodsApportion.
 */
package com.sankuai.sjst.rms.order.calculator.calculate.apportion;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.order.calculator.bo.GoodsApportion;
import com.sankuai.sjst.rms.order.calculator.bo.OrderApportion;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateContext;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DiscountApportionHandler extends AbstractApportionHandler {
    @Override
    public void handle(Order order, OrderApportion orderApportion, OrderCalculateContext context) {
        if (CollectionUtils.isEmpty(order.getDiscounts())) {
            return;
        }
        if (context.getErrorDiscountInfo() != null) {
            return;
        }
        //包含整单免，则所有商品和服务费全部清除
        if (hasCustomerFree(order.getDiscounts())) {
            // The order-free check looks at every discount regardless of status, and zeroing here
            // skips all the other discounts.
            orderApportion.setServiceFeeApportion(0);
            for (GoodsApportion goodsApportion : orderApportion.getGoodsApportionMap().values()) {
                goodsApportion.setTotalApportionPrice(0);
                goodsApportion.setGoodsApportionPrice(0);
                goodsApportion.setAttrApportionPrice(0);
            }
            return;
        }
        List<AbstractDiscountDetail> orderDRL = Lists.newArrayList();
        for (OrderDiscount orderDiscount : order.getDiscounts()) {
            // Discounts in any other status are left out of apportioning.
            if (OrderDiscountStatusEnum.STORAGE.getStatus().intValue() != orderDiscount.getStatus() && OrderDiscountStatusEnum.PLACE.getStatus().intValue() != orderDiscount.getStatus()) {
                continue;
            }
            AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(orderDiscount);
            orderDRL.add(discountDetail);
        }
        // Lower rank runs first. Because getGoodsApportionList drops items whose weight is no
        // longer positive, an item used up by an earlier discount is not touched by later ones.
        Collections.sort(orderDRL, new Comparator<AbstractDiscountDetail>() {
            @Override
            public int compare(AbstractDiscountDetail o1, AbstractDiscountDetail o2) {
                return Integer.compare(o1.getRank(), o2.getRank());
            }
        });
        for (AbstractDiscountDetail drl : orderDRL) {
            // Each detail chooses its own weighting through isAttrPriceDiscounted.
            doAllGoodsApportion(orderApportion, drl.getDiscountAffectGoodsNoList(), drl.getDiscountAmount(), drl.isAttrPriceDiscounted());
        }
    }

    /**
     * Returns true when any discount has custom mode and the order-free type, and false for a null
     * or empty list.
     */
    private boolean hasCustomerFree(List<OrderDiscount> orderDiscounts) {
        if (CollectionUtils.isEmpty(orderDiscounts)) {
            return false;
        }
        for (OrderDiscount orderDiscount : orderDiscounts) {
            if (DiscountMode.CUSTOM.getValue() == orderDiscount.getMode()
                    && CustomType.ORDER_FREE.getValue() == orderDiscount.getType()) {
                return true;
            }
        }
        return false;
    }
}
