/*
 * Builds per-goods "促" tags for goods that count toward a discount's condition, reading the
 * detail's condition goods list. Each row adds to the info's running condition count. Once the
 * total exceeds 1, the tag shows the total after "x". Passing in another builder's map continues
 * the counts already stored there.
 */
package com.sankuai.ng.business.discount.infobuidler;

import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.IDiscountDetailParser;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 攒条件的商品，增加商品使用数量并设置促标签
 */
public class ConditionGoodsInfoBuilder extends AbstractGoodsDiscountInfoBuilder {
    public ConditionGoodsInfoBuilder(Order order, Map<String, IGoods> goodsMap) {
        super(order, goodsMap);
    }

    public ConditionGoodsInfoBuilder(Order order, Map<String, IGoods> goodsMap, Map<String, GoodsDiscountInfo> oldDiscountInfoMap) {
        super(order, goodsMap, oldDiscountInfoMap);
    }

    @Override
    protected int getDiscountColor(AbstractDiscountDetail detail) {
        // The same value for every detail; base build applies it to every row here, because this
        // fillDescription always sets a tag.
        return -3080189;
    }

    @Override
    protected boolean isInvalidDiscount(OrderDiscount discount) {
        if (super.isInvalidDiscount(discount)) {
            return true;
        }
        AbstractDiscountDetail detail = discount.getCampaignDetail();
        // A discount whose detail lists no condition goods is skipped.
        if (detail == null || CollectionUtils2.isEmpty(detail.getConditionGoodsDetailList())) {
            return true;
        }
        // The discount is also skipped when its mode has no parser or the parser finds no
        // condition goods; the parser is cached for build's later lookup.
        IDiscountDetailParser parser = getDiscountParser(discount);
        return parser == null || CollectionUtils2.isEmpty(parser.getConditionGoodsDetailList(discount.getCampaignDetail()));
    }

    @Override
    protected void fillDescription(GoodsDiscountInfo info, GoodsDetailBean bean, IDiscountDetailParser parser, AbstractDiscountDetail detail) {
        if (bean != null) {
            // A weighed goods adds 1 whatever its weight, and other goods add getDiscountCount.
            // Rows with counts 1 and then 2 give a total of 3 and the tag "促x3".
            IGoods goods = goodsMap.get(bean.getGoodsNo());
            info.addConditionCount(goods != null && goods.isWeight() ? 1 : bean.getDiscountCount());
            StringBuilder sb = new StringBuilder();
            sb.append("促");
            // A total of exactly 1 leaves the plain "促".
            if (info.getConditionCount() > 1) {
                sb.append("x");
                sb.append(info.getConditionCount());
            }
            // The tag is rewritten on every row, unlike the base class, which keeps the first
            // description.
            info.setInfoType(2);
            info.setDes(sb.toString());
        }
    }

    @Override
    public List<GoodsDetailBean> getDetailList(OrderDiscount discount) {
        // Falls back to an empty list, so build processes no rows.
        return discount != null && discount.getCampaignDetail() != null ? discount.getCampaignDetail().getConditionGoodsDetailList() : Collections.emptyList();
    }
}
