/*
 * Labels goods that receive a discount's benefit. For every discount with result goods, each row
 * of the discount goods detail list gets a description built from the detail and the goods, plus a
 * fixed color. A goods keeps the first description it receives; later discounts only add their
 * number and OrderDiscount to its lists.
 */
package com.sankuai.ng.business.discount.infobuidler;

import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.IDiscountDetailParser;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.converter.order.DiscountDescConverter;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 优惠结果商品显示：描述
 */
public class ResultGoodsInfoBuilder extends AbstractGoodsDiscountInfoBuilder {

    public ResultGoodsInfoBuilder(Order order, Map<String, IGoods> goodsMap) {
        super(order, goodsMap);
    }

    public ResultGoodsInfoBuilder(Order order, Map<String, IGoods> goodsMap, Map<String, GoodsDiscountInfo> oldDiscountInfoMap) {
        super(order, goodsMap, oldDiscountInfoMap);
    }

    @Override
    protected int getDiscountColor(AbstractDiscountDetail detail) {
        // The same fixed value as DiscountGoodsInfoBuilder, returned whatever the detail.
        return -1423872;
    }

    @Override
    protected boolean isInvalidDiscount(OrderDiscount discount) {
        if (super.isInvalidDiscount(discount)) {
            return true;
        }
        // The discount is skipped when its detail has no discount goods numbers.
        if (CollectionUtils2.isEmpty(discount.getCampaignDetail().getDiscountGoodsNoList())) {
            return true;
        }
        // The parser is fetched through the cache, so build reuses it for the same discount.
        IDiscountDetailParser parser = getDiscountParser(discount);
        return parser == null || CollectionUtils2.isEmpty(parser.getResultGoodsDetailList(discount.getCampaignDetail()));
    }

    /**
     * 优惠商品设置描述使用
     */
    @Override
    protected void fillDescription(GoodsDiscountInfo info, GoodsDetailBean bean, IDiscountDetailParser parser, AbstractDiscountDetail detail) {
        // Unlike the base class, this skips the parser's isDiscountGoodsNeedLabel check and leaves
        // infoType unchanged.
        if (StringUtils2.isEmpty(info.getDes())) {
            String goodNo = bean.getGoodsNo();
            IGoods goods = goodsMap.get(goodNo);
            if (goods != null) {
                info.setDes(DiscountDescConverter.buildDescription(detail, goods));
            } else {
                // Falls back to 0L and the goods number when goodsMap has no entry.
                info.setDes(DiscountDescConverter.buildDescription(detail, 0l, goodNo));
            }
        }
    }

    @Override
    public List<GoodsDetailBean> getDetailList(OrderDiscount discount) {
        // The rows processed come from this list, while validity was judged on the goods number
        // list and the parser's result list.
        return discount != null && discount.getCampaignDetail() != null ? discount.getCampaignDetail().getDiscountGoodsDetailList() : Collections.emptyList();
    }
}
