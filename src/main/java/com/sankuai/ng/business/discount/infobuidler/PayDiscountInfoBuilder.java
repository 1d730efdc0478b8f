/*
 * Marks goods paid partly by coupons, using the order's map from goods number to pay details. Each
 * goods found in goodsMap gets the pay color, the useByPayDiscount flag, and a description and pay
 * number taken from its first pay detail. Goods missing from goodsMap are logged and skipped. No
 * OrderDiscount is involved, so this builder implements GoodsDiscountInfoBuilder directly instead
 * of using the abstract template.
 */
package com.sankuai.ng.business.discount.infobuidler;

import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.order.DiscountDescConverter;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付优惠商品信息构建
 */
public class PayDiscountInfoBuilder implements GoodsDiscountInfoBuilder {
    static final String TAG = "PayInfoGoodsBuilder";
    /**
     * A fixed value applied to every goods paid by coupon, overwriting any color an earlier
     * builder set on the same info.
     */
    public static final int PAY_DISCOUNT_COLOR = -3982531;
    private Order order;
    private Map<String, IGoods> goodsMap;
    private Map<String, GoodsDiscountInfo> discountInfoMap;

    public PayDiscountInfoBuilder(Order order, Map<String, IGoods> goodsMap) {
        this.order = order;
        this.goodsMap = goodsMap;
        this.discountInfoMap = new HashMap<>();
    }

    public PayDiscountInfoBuilder(Order order, Map<String, IGoods> goodsMap, Map<String, GoodsDiscountInfo> oldDiscountInfoMap) {
        this.order = order;
        this.goodsMap = goodsMap;
        this.discountInfoMap = oldDiscountInfoMap;
    }

    @Override
    public Map<String, GoodsDiscountInfo> build() {
        // Unlike the abstract builder, a null old map is tolerated here and replaced by a fresh
        // one.
        Map<String, GoodsDiscountInfo> dst = (discountInfoMap == null) ? new HashMap<>() : discountInfoMap;
        if (!CollectionUtils2.isEmpty(order.getGoodsCouponPayMap())) {
            for (Map.Entry<String, List<AbstractOrderPayDetail>> entry : order.getGoodsCouponPayMap().entrySet()) {
                String goodsNo = entry.getKey();
                IGoods goods = goodsMap.get(goodsNo);
                if (goods == null) {
                    Logger2.e(TAG ,"dealPayDiscountInfo -> can't find goods:" + goodsNo);
                    continue;
                }
                GoodsDiscountInfo info = dst.get(goodsNo);
                if (info == null) {
                    info = new GoodsDiscountInfo();
                }
                info.setGoodsNo(goodsNo);
                info.setDiscountColor(PAY_DISCOUNT_COLOR);
                info.setUseByPayDiscount(true);
                // Only the first pay detail is used. An empty list or a null first entry leaves
                // the description and pay number as they were, including a description an earlier
                // builder set.
                if (!CollectionUtils.isEmpty(entry.getValue()) && entry.getValue().get(0) != null) {
                    info.setDes(DiscountDescConverter.buildDescription(entry.getValue().get(0), goods));
                    info.setPayDiscountNo(entry.getValue().get(0).getPayNo());
                }
                dst.put(goodsNo, info);
            }
        }
        return dst;
    }
}
