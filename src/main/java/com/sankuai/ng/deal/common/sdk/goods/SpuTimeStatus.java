/*
 * 商品在某一时刻的售卖时间状态：未到开售时间、售卖中、已过停售时间。
 */
package com.sankuai.ng.deal.common.sdk.goods;

/**
 * GoodsPriceUtils2 only returns IN_SALE, but code switching over the status should still cover all
 * three.
 */
public enum SpuTimeStatus {
    BEFORE_BEGIN_SALE,
    IN_SALE,
    AFTER_STOP_SALE
}
