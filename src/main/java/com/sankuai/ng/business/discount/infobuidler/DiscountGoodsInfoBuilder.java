/*
 * Labels the goods a discount applies to, using the discount goods detail list and the base
 * labelling. The base class writes a description only when none exists yet and the parser says the
 * goods needs a label. A discount counts only if it has a non-empty discount goods number list.
 */
package com.sankuai.ng.business.discount.infobuidler;

import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 优惠商品信息构建
 */
public class DiscountGoodsInfoBuilder extends AbstractGoodsDiscountInfoBuilder {

    public DiscountGoodsInfoBuilder(Order order, Map<String, IGoods> goodsMap) {
        super(order, goodsMap);
    }

    public DiscountGoodsInfoBuilder(Order order, Map<String, IGoods> goodsMap, Map<String, GoodsDiscountInfo> oldDiscountInfoMap) {
        super(order, goodsMap, oldDiscountInfoMap);
    }

    @Override
    protected int getDiscountColor(AbstractDiscountDetail detail) {
        // The same fixed value as ResultGoodsInfoBuilder, whatever the detail.
        return -1423872;
    }

    @Override
    public Map<String, GoodsDiscountInfo> build() {
        // Adds nothing to the base build; the map is filled exactly as the template does it.
        return super.build();
    }

    @Override
    protected boolean isInvalidDiscount(OrderDiscount discount) {
        if (super.isInvalidDiscount(discount)) {
            return true;
        }
        // A discount whose detail lists no discount goods numbers is skipped.
        return CollectionUtils2.isEmpty(discount.getCampaignDetail().getDiscountGoodsNoList());
    }

    @Override
    public List<GoodsDetailBean> getDetailList(OrderDiscount discount) {
        // Falls back to an empty list; base build also treats an empty or null list as having no
        // rows.
        return discount != null && discount.getCampaignDetail() != null ? discount.getCampaignDetail().getDiscountGoodsDetailList() : Collections.emptyList();
    }
}
