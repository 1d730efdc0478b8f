/*
 * 会员资产核销：会员预支付（积分、储值、券先在本地服务预下单再支付），以及先撤掉未选的券、应用会员价/折扣/活动后再预支付。
 * 发出支付后的订单版本。
 */
package com.sankuai.ng.business.mobile.member.pay.operation;

import com.sankuai.sjst.rms.ls.order.to.VipDiscountItem;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;

import io.reactivex.Observable;

import java.util.List;

/**
 * Both calls take the same VipPrePayReq and give the same result, the order version as an Integer,
 * so a caller can switch between plain prepay and the withdraw-then-prepay path without changing
 * how it reads the outcome.
 */
public interface DiscountPayOperation {

    Observable<Integer> vipPrePay(VipPrePayReq req);

    Observable<Integer> vipPayBackAndPay(VipPrePayReq req, List<VipDiscountItem> discountList, List<Long> unSelectedCoupons,
            boolean transform);
}
