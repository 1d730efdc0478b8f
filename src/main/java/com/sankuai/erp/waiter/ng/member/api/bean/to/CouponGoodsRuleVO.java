/*
 * Lists the items and combos a goods coupon applies to; itemScope starts at 1, the partial scope.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

import java.io.Serializable;
import java.util.List;

/**
 * 可用商品券指定商品
 */
public class CouponGoodsRuleVO implements Serializable {

    // 0代表全部 1代表部分
    public int itemScope = 1;
    public int itemType;
    public List<Long> itemIdList;
    public List<Long> comboIdList;
}
