/*
 * 订单优惠按优惠方式归类后的展示信息（DiscountInfoHelper 填入），按方式取出：自定义、活动、会员、券；没有时为空列表。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OrderDiscountInfoCollection {

    /**
     * Starts as an immutable empty map, so the getters return empty lists before setDiscountMap is
     * ever called.
     */
    private Map<DiscountMode, List<DiscountInfoEntity>> discountMap = Collections.emptyMap();

    public void setDiscountMap(Map<DiscountMode, List<DiscountInfoEntity>> discountMap) {
        // A null map becomes the empty map so get never dereferences null; a non-null map is kept
        // by reference, so later changes to it show through.
        this.discountMap = discountMap == null ? Collections.<DiscountMode, List<DiscountInfoEntity>>emptyMap() : discountMap;
    }

    public List<DiscountInfoEntity> getCustomDiscounts() {
        return get(DiscountMode.CUSTOM);
    }

    public List<DiscountInfoEntity> getCampaignDiscounts() {
        return get(DiscountMode.CAMPAIGN);
    }

    public List<DiscountInfoEntity> getMemberDiscounts() {
        return get(DiscountMode.VIP);
    }

    public List<DiscountInfoEntity> getCouponDiscounts() {
        return get(DiscountMode.COUPON);
    }

    /**
     * Returns the stored list itself, or an immutable empty list when the mode has no entry or
     * maps to null; a map holding only CUSTOM makes getCouponDiscounts empty.
     */
    private List<DiscountInfoEntity> get(DiscountMode mode) {
        List<DiscountInfoEntity> list = discountMap.get(mode);
        return list == null ? Collections.<DiscountInfoEntity>emptyList() : list;
    }
}
