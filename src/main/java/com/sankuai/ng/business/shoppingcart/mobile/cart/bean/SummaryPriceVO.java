/*
 * Builds the figures for the cart's summary bar from an Order. It counts the active goods, decides
 * whether clearing the cart is allowed, and copies the goods amount, actual price, comment and
 * discount description. Fields are public and filled only by of().
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.bean;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.util.Collection;

public class SummaryPriceVO {

    public long count;
    public boolean isClearEnabled;
    public String orderComment;
    public String orderDiscountDes;
    public long actualPrice;
    public long price;

    public static SummaryPriceVO of(Order order) {
        SummaryPriceVO summary = new SummaryPriceVO();
        Collection<IGoods> goodsCollection = order.getGoodsMap().values();
        // The first lambda drops inner dishes and goods in CANCEL or ORDERCANCEL status. The
        // second gives a weighed item the value 1 instead of its count, so 2 kg of one dish counts
        // as one item.
        summary.count = Stream.ofNullable(goodsCollection)
                .filter(goods -> !goods.isInnerDish() && goods.getStatus() != GoodsStatusEnum.CANCEL && goods.getStatus() != GoodsStatusEnum.ORDERCANCEL)
                .mapToInt(goods -> goods.isWeight()? 1 : goods.getCount()).sum();

        // Clearing depends on each goods' status being TEMP, meaning goods not yet ordered.
        summary.isClearEnabled = Stream.ofNullable(goodsCollection)
                .map(IGoods::getStatus)
                .anyMatch(gse -> gse == GoodsStatusEnum.TEMP);

        summary.price = order.getBase().getGoodsAmount();
        summary.actualPrice = order.getBase().getGoodsActualTotalPrice();
        summary.orderComment = order.getBase().getComment();
        summary.orderDiscountDes=OrderHelper.getDiscountDesc(order);
        return summary;
    }
}
