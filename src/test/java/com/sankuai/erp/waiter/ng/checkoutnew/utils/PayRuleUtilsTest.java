/*
 * 旧版结账的券支付规则（PayRuleUtils.toPayRule）：代金券支付方式成为线下代金券规则（面值、实收、适用的菜与套餐），
 * 商品券成为线下商品券规则（菜与套餐各一条），普通实收方式没有规则。
 */
package com.sankuai.erp.waiter.ng.checkoutnew.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sankuai.ng.config.sdk.pay.PaymentFormType;
import com.sankuai.rmsconfig.config.thrift.model.payment.GoodsCouponTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.VoucherTO;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherCashPayRule;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherDishPayRule;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;

import org.junit.Test;

import java.util.Arrays;

/**
 * A plain JUnit test with no Robolectric runner, because toPayRule only works on data objects.
 */
public class PayRuleUtilsTest {

    @Test
    public void voucherAndGoodsCouponPaymentsBecomeTheirPayRules() {
        PosPaymentTO cash = new PosPaymentTO();
        // The form is set directly on the field; the cast that follows throws ClassCastException
        // if toPayRule returns a different rule type for VOUCHER.
        cash.paymentForm = PaymentFormType.VOUCHER.getType();
        cash.setVoucher(new VoucherTO().setFaceValue(5000).setIncome(4500)
                .setSkuIdList(Arrays.asList(11L, 0L)).setComboIdList(Arrays.asList(31L)));
        OfflineVoucherCashPayRule cashRule = (OfflineVoucherCashPayRule) PayRuleUtils.toPayRule(cash);
        assertEquals(PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType().intValue(), cashRule.getPayDetailType());
        // Face value 5000 becomes the deal value, and income 4500 is carried into the rule as the
        // voucher income.
        assertEquals(5000, cashRule.getDealValue());
        assertEquals(4500, cashRule.getVoucherIncome());
        assertEquals(2, cashRule.getOrderGoodsSkuIds().size());
        assertEquals(31, cashRule.getOrderGoodsSkuIds().get(1).getSkuId());
        assertEquals(GoodsTypeEnum.COMBO.getType().intValue(), cashRule.getOrderGoodsSkuIds().get(1).getGoodsType());

        PosPaymentTO dish = new PosPaymentTO();
        dish.paymentForm = PaymentFormType.GOODS_COUPON.getType();
        // A sku id of 12 with a combo id of 0 yields exactly one entry, so a zero combo id is not
        // turned into a combo entry.
        dish.setGoodsCoupon(new GoodsCouponTO().setSkuId(12).setComboId(0).setIncome(1800));
        OfflineVoucherDishPayRule dishRule = (OfflineVoucherDishPayRule) PayRuleUtils.toPayRule(dish);
        assertEquals(PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType().intValue(), dishRule.getPayDetailType());
        assertEquals(1, dishRule.getOrderGoodsSkuIds().size());
        assertEquals(12, dishRule.getOrderGoodsSkuIds().get(0).getSkuId());

        PosPaymentTO plain = new PosPaymentTO();
        plain.paymentForm = PaymentFormType.PAYMENT.getType();
        // A plain PAYMENT form yields null, not an empty rule.
        assertNull(PayRuleUtils.toPayRule(plain));
    }
}
