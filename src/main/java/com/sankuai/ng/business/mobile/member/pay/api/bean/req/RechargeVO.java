/*
 * Plain holder of a recharge's card, amounts, gift and staff, read by the ChargeReq and
 * PreChargeReq factories.
 */
package com.sankuai.ng.business.mobile.member.pay.api.bean.req;

import com.sankuai.ng.common.annotation.Keep;

/**
 * 充消入参
 */
@Keep
public class RechargeVO {
    public long cardId;
    public int payTypeId;
    public long giftAsset;
    public long asset;
    public long giftPoint;
    public Long commissionId;
    public String commissionName;
}
