/*
 * Static helpers that parse a payment's JSON extra string into typed objects. Empty input gives
 * null, and a group-buy extra also gives null when its coupon code is empty, so callers can treat
 * that payment as a plain group-buy row.
 */
package com.sankuai.ng.business.onlineorder.convert;

import com.sankuai.ng.business.onlineorder.to.orderdetail.GrouponExtra;
import com.sankuai.ng.business.onlineorder.to.orderdetail.OrderPayExtra;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import io.reactivex.annotations.Nullable;

public final class PayExtraParser {
    private PayExtraParser(){

    }

    /**
     * 解析团购券信息，券码为空时返回null
     */
    @Nullable
    public static GrouponExtra parseGrouponExtra(String extra){
        if(StringUtils2.isEmpty(extra)){
            return null;
        }
        GrouponExtra intermediateRst = JsonUtils.fromJson(extra, GrouponExtra.class);
        // A parsed object without a coupon code is discarded, so callers never see a voucher they
        // cannot group by deal.
        if(intermediateRst != null && !StringUtils2.isEmpty(intermediateRst.getCouponCode())){
            return intermediateRst;
        }
        return null;
    }

    /**
     * 解析OrderPayExtra
     */
    @Nullable
    public static OrderPayExtra parseOrderPayExtra(String orderPayExtra){
        if(StringUtils2.isEmpty(orderPayExtra)){
            return null;
        }
        return JsonUtils.fromJson(orderPayExtra, OrderPayExtra.class);
    }
}
