/*
 * 把本地服务配置里的一种收款方式（PosPaymentTO）转成端上的 PaymentConfig：编号 no 作为序号（按它查找），
 * 名称（收款方式只带一个名称，也作简称：现金等按简称显示）、状态、实收表单类型，以及各 int 开关（1 为开）。
 */
package com.sankuai.ng.config.converter.pay;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.pay.PayConfigStatusEnum;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.config.sdk.pay.PaymentFormType;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;

/**
 * Builds the payment config from a non-null TO in one builder chain. Status and form type are
 * looked up through the enums' getType. Each int switch is compared against TRUE, so only exactly
 * 1 turns it on.
 */
public final class PosPaymentConverter implements Converter<PosPaymentTO, PaymentConfig> {

    /**
     * The single on value for every int switch; 0, 2 and -1 all read as off.
     */
    private static final int TRUE = 1;

    @Override
    public PaymentConfig convert(PosPaymentTO to) {
        // canChange and dcHelperManualRecord are passed through as returned, without the TRUE
        // comparison, so their values reach the config unchanged. Status and form type depend on
        // how the enums map unknown codes.
        return new PaymentConfig.Builder()
                .setSequence(to.getNo())
                .setName(to.getName())
                .setShortName(to.getName())
                .setStatus(PayConfigStatusEnum.getType(to.getStatus()))
                .setCanInvoice(to.getCanInvoice() == TRUE)
                .setCanRealReceive(to.getCanRealReceive() == TRUE)
                .setCanRepayment(to.getCanRepayment() == TRUE)
                .setCanDeposit(to.getCanDeposit() == TRUE)
                .setCanRisePoints(to.getCanRisePoints() == TRUE)
                .setCustom(to.getCustom() == TRUE)
                .setCanGivenBalanceRealReceive(to.getCanGivenBalanceRealReceive() == TRUE)
                .setCanPointsDeductionRealReceive(to.getCanPointsDeductionRealReceive() == TRUE)
                .setCouponRealReceiveType(to.getCouponRealReceiveType() == TRUE)
                .setDcHelperDisplay(to.getDcHelperDisplay() == TRUE)
                .setPosDisplay(to.getPosDisplay() == TRUE)
                .setDeleted(to.getDeleted() == TRUE)
                .setCanReceiveDeposit(to.getCanReceiveDeposit() == TRUE)
                .setCanBuyGiftCard(to.getCanBuyGiftCard() == TRUE)
                .setDcHelperMemberRights(to.getDcHelperMemberRights() == TRUE)
                .setCanManualRecord(to.getCanManualRecord() == TRUE)
                .setCanChange(to.getCanChange())
                .setDcHelperManualRecord(to.getDcHelperManualRecord())
                .setFormType(PaymentFormType.getType(to.getPaymentForm()))
                .build();
    }
}
