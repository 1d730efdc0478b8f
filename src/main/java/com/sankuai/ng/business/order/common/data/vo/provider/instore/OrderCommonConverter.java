/*
 * Collects order-wide statuses and flags for an in-store order into one OrderCommonInfo: source,
 * pickup and making state, order and refund status, a derived invoice status, business type, and
 * whether a current child order exists. Payment permissions are applied last by applyPayFlags,
 * which can only clear canStrike, canWholeRefund and canPartRefund. Their starting values
 * therefore come from OrderCommonInfo itself.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.common.OrderCommonInfo;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.config.sdk.pay.OwnPaymentAttr;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.consants.enums.MakeStatusEnum;
import com.sankuai.ng.consants.enums.PickupEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.rms.ls.order.common.OrderInvoiceStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

/**
 * 线内单订单公共数据
 */
public class OrderCommonConverter implements Converter2<OrderInStoreDetail, OrderCommonInfo> {

    @Override
    public OrderCommonInfo convert(OrderInStoreDetail detail) {
        OrderCommonInfo commonInfo = new OrderCommonInfo();
        commonInfo.orderSource = detail.getBase().getSource();

        // True only for ALL_PICK_UPED; any partial or other pickup value gives false.
        commonInfo.isAllPickedUp = PickupEnum.ALL_PICK_UPED == detail.getBase().getPickup();
        commonInfo.makeStatus = detail.getBase().getMakeStatus();

        //订单状态，详见 OrderStatusEnum
        commonInfo.orderStatus = detail.getBase().getStatus().getStatus();
        commonInfo.refundStatus = detail.getBase().getRefundStatus();

        commonInfo.invoiceStatus = computeInvoiceStatus(detail.getBase().getInvoice(), detail.getBase().getStatus(), detail.getBase().getMakeStatus(), detail.getBase().getPickup());

        // businessType keeps its default value when the base has no business type.
        if (detail.getBase().getBusinessType() != null) {
            commonInfo.businessType = detail.getBase().getBusinessType().getType();
        }
        commonInfo.hasCurrentChild = detail.getCurrentChild() != null;

        // Any one pay whose payment config forbids an action clears that flag for the whole order.
        // For example, with two pays where only the second disallows partial refund, canPartRefund
        // still ends false.
        applyPayFlags(commonInfo, detail);
        return commonInfo;
    }

    private void applyPayFlags(final OrderCommonInfo commonInfo, OrderInStoreDetail detail) {
        Stream.b(detail.getPays())
                .b(new Consumer<OrderPay>() {
                    @Override
                    public void accept(OrderPay orderPay) {
                        applyPayFlag(orderPay);
                    }

                    public void applyPayFlag(OrderPay orderPay) {
                        // A pay whose type has no PaymentConfig, or whose config has no
                        // OwnPaymentAttr, is skipped and leaves all three flags as they are.
                        PaymentConfig payConfig = PayHelper.getPayConfigById(orderPay.getPayType());
                        if (payConfig == null) {
                            return;
                        }
                        OwnPaymentAttr ownPaymentAttr = payConfig.getOwnPaymentAttr();

                        if (ownPaymentAttr == null) {
                            return;
                        }

                        // Flags are cleared here but never set back to true, so each one ends as
                        // the AND of its initial value and every configured pay's permission.
                        if (!ownPaymentAttr.isCanStrike()) {
                            commonInfo.canStrike = false;
                        }

                        if (!ownPaymentAttr.isCanWholeRefund()) {
                            commonInfo.canWholeRefund = false;
                        }

                        if (!ownPaymentAttr.isCanPartRefund()) {
                            commonInfo.canPartRefund = false;
                        }

                    }
                });
    }

    /**
     * 已结账+全部出餐+全部取餐，订单才开票
     */
    private int computeInvoiceStatus(int invoiceType, OrderStatusEnum orderStatusEnum, MakeStatusEnum makeStatusEnum, PickupEnum pickup) {
        // Stays 0 unless the order is SETTLED, fully cooked (STATUS_COOKED) and fully picked up.
        // For example, a settled, cooked order still awaiting pickup gives 0 whatever its invoice
        // type.
        int invoiceStatus = 0;
        //计算开票状态
        if (orderStatusEnum != OrderStatusEnum.ORDERED && orderStatusEnum == OrderStatusEnum.SETTLED
                && MakeStatusEnum.STATUS_COOKED == makeStatusEnum
                && PickupEnum.ALL_PICK_UPED == pickup) {

            // Maps the stored invoice type as follows: UNINVOICED to 1, SHOP_ELECTRONIC to 2,
            // PAPER to 3; every other type leaves 0. For example, a settled, cooked, all-picked-up
            // order with a PAPER type returns 3.
            if (OrderInvoiceStatusEnum.getByType(invoiceType) == OrderInvoiceStatusEnum.UNINVOICED) {
                invoiceStatus = 1;
            } else if (OrderInvoiceStatusEnum.getByType(invoiceType) == OrderInvoiceStatusEnum.PAPER) {
                invoiceStatus = 3;
            } else if (OrderInvoiceStatusEnum.getByType(invoiceType) == OrderInvoiceStatusEnum.SHOP_ELECTRONIC) {
                invoiceStatus = 2;
            } else if (OrderInvoiceStatusEnum.getByType(invoiceType) == OrderInvoiceStatusEnum.ELECTRONIC_CRAFT_INVOICE) {
                //订单开电子发票
            }
        }
        return invoiceStatus;
    }

}
