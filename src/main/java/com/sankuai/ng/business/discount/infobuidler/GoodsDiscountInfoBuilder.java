/*
 * 订单商品优惠标签构建器：按订单的优惠生成以商品 no 为键的优惠信息（标签、颜色、所享优惠），由 DiscountInfoBuilderFactory 按类型选用。
 */
package com.sankuai.ng.business.discount.infobuidler;

import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;

import java.util.Map;

public interface GoodsDiscountInfoBuilder {

    /**
     * Takes no arguments, so each implementation must already hold the order data it reads; keys
     * are the goods no.
     */
    Map<String, GoodsDiscountInfo> build();
}
