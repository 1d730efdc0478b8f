/*
 * Builds the create-order request sent before a recharge. The card and amount come from the
 * RechargeVO, and the pay type and its display name come from the PaymentConfig. createTO always
 * sets type to TYPE_RECHARGE. onlinePay is true only when PayHelper classes the config's sequence
 * as a scan or third-party payment.
 */
package com.sankuai.ng.business.mobile.member.pay.api.bean.req;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;

/**
 * 创建订单入参
 */
@Keep
public class PreChargeReq extends BaseReq {
    /**
     * 会员卡号
     */
    public long cardId;
    /**
     * 交易项支付方式
     */
    public int payType;
    /**
     * 支付方式名称
     */
    public String payTypeName;
    /**
     * 金额
     */
    public long rechargeMoney;
    /**
     * 类型：充值、开卡、补卡
     */
    public int type;
    /**
     * 是否线上支付
     */
    public boolean onlinePay;

    /**
     * 充值
     */
    public static final int TYPE_RECHARGE = 1;

    /**
     * 开卡
     */
    public static final int TYPE_OPENCARD = 2;

    /**
     * 补卡
     */
    public static final int TYPE_REPLACECARD = 3;


    //<editor-fold desc="接口入参构造">
    public static PreChargeReq createTO(RechargeVO vo, PaymentConfig config) {
        PreChargeReq reqInfo = new PreChargeReq();
        reqInfo.cardId = vo.cardId;
        // payType holds the config's sequence, the same value tested below to set onlinePay.
        reqInfo.payType = config.getSequence();
        reqInfo.payTypeName = PayHelper.getShowNameByConfig(config);
        reqInfo.rechargeMoney = vo.asset;
        reqInfo.type = TYPE_RECHARGE;
        reqInfo.onlinePay = PayHelper.isScanOrThirdPartyPayType(config.getSequence());

        return reqInfo;
    }
    //</editor-fold>

}
