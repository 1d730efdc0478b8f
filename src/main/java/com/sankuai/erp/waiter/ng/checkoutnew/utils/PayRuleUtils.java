/*
 * Converts pay-SDK result codes and configured POS payment methods into order-side values.
 * toPayStatus maps a result type to an order pay status, and toPayRule builds a voucher or
 * goods-coupon pay rule, using buildVoucherSkuIds to list the goods the rule covers. All methods
 * are static and share no state.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.utils;

import android.support.annotation.Nullable;

import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.ng.config.sdk.pay.PaymentFormType;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.rmsconfig.config.thrift.model.payment.GoodsCouponTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.VoucherTO;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherCashPayRule;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherDishPayRule;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsSkuId;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付单信息转换工具
 */
public final class PayRuleUtils {


    public PayRuleUtils() {
    }

    /**
     * The four known result types map one to one; any other value falls back to UNPAID, so an
     * unknown code never marks an order as paid.
     */
    public static int toPayStatus(int type) {
        int status;
        if (type == ReturnBackEnum.SUCCESS.getType()) {
            status = OrderPayStatusEnum.PAID.getStatus();
        } else if (type == ReturnBackEnum.FAILED.getType()) {
            status = OrderPayStatusEnum.PAY_FAIL.getStatus();
        } else if (type == ReturnBackEnum.REFUNDING.getType()) {
            status = OrderPayStatusEnum.REFUNDING.getStatus();
        } else if (type == ReturnBackEnum.PAYING.getType()) {
            status = OrderPayStatusEnum.PAYING.getStatus();
        } else {
            status = OrderPayStatusEnum.UNPAID.getStatus();
        }
        return status;
    }

    /**
     * Returns null for a null input and for any payment form other than voucher or goods coupon,
     * so callers must handle null.
     */
    @Nullable
    public static AbstractOrderPayRule toPayRule(PosPaymentTO to) {
        if (to == null) {
            return null;
        }

        // Only the voucher branch reads this value, and it dereferences it directly, so a
        // voucher-form payment must carry a voucher.
        VoucherTO voucher = to.getVoucher();
        // A cash voucher copies the income and black-or-white flag, uses the face value as the
        // deal value and takes its goods list from buildVoucherSkuIds.
        if (to.getPaymentForm() == PaymentFormType.VOUCHER.getType()) {
            OfflineVoucherCashPayRule payRule = new OfflineVoucherCashPayRule();
            payRule.setVoucherIncome(voucher.getIncome());
            payRule.setBlackOrWhite(voucher.getBlackOrWhite());
            payRule.setPayDetailType(PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType());
            payRule.setOrderGoodsSkuIds(buildVoucherSkuIds(voucher));
            payRule.setDealValue(voucher.getFaceValue());
            return payRule;
        } else if (to.getPaymentForm() == PaymentFormType.GOODS_COUPON.getType()){
            // A goods coupon yields at most two goods entries, one NORMAL for skuId and one COMBO
            // for comboId, each added only when the id is above 0. For example, skuId 12 with
            // comboId 0 gives a single NORMAL entry for 12. Unlike the voucher branch, no deal
            // value is set.
            GoodsCouponTO goodsCoupon = to.getGoodsCoupon();
            OfflineVoucherDishPayRule payRule = new OfflineVoucherDishPayRule();
            payRule.setVoucherIncome(goodsCoupon.getIncome());
            List<OrderGoodsSkuId> orderGoodsSkuIds = new ArrayList<>();
            if (goodsCoupon.skuId > 0) {
                orderGoodsSkuIds.add(new OrderGoodsSkuId(goodsCoupon.skuId, GoodsTypeEnum.NORMAL.getType()));
            }
            if (goodsCoupon.comboId > 0) {
                orderGoodsSkuIds.add(new OrderGoodsSkuId(goodsCoupon.comboId, GoodsTypeEnum.COMBO.getType()));
            }
            payRule.setOrderGoodsSkuIds(orderGoodsSkuIds);
            payRule.setPayDetailType(PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType());
            return payRule;
        } else {
            return null;
        }
    }

    /**
     * Adds the sku ids first, as NORMAL entries, and then the combo ids, as COMBO entries. It
     * skips null and non-positive ids, and a null or empty list adds nothing, so the result is
     * never null. For example, skus [5, null, 0] and combos [9] give [(5, NORMAL), (9, COMBO)].
     */
    private static List<OrderGoodsSkuId> buildVoucherSkuIds(VoucherTO voucher) {
        List<Long> skuIds = voucher.getSkuIdList();
        List<Long> comboIds = voucher.getComboIdList();
        List<OrderGoodsSkuId> orderGoodsSkuIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(skuIds)) {
            for (Long skuId : skuIds) {
                if (skuId != null && skuId > 0) {
                    OrderGoodsSkuId orderGoodsSkuId = new OrderGoodsSkuId();
                    orderGoodsSkuId.setGoodsType(GoodsTypeEnum.NORMAL.getType());
                    orderGoodsSkuId.setSkuId(skuId);
                    orderGoodsSkuIds.add(orderGoodsSkuId);
                }
            }
        }
        if (!CollectionUtils.isEmpty(comboIds)) {
            for (Long comboId : comboIds) {
                if (comboId != null && comboId > 0) {
                    OrderGoodsSkuId orderGoodsSkuId = new OrderGoodsSkuId();
                    orderGoodsSkuId.setGoodsType(GoodsTypeEnum.COMBO.getType());
                    orderGoodsSkuId.setSkuId(comboId);
                    orderGoodsSkuIds.add(orderGoodsSkuId);
                }
            }
        }

        return orderGoodsSkuIds;
    }
}
