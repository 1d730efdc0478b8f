/*
 * Builds the common header info for an in-store order: source, order and refund status, business
 * type, adjust and manual-order markers, third-party and vip-card flags, strike and manual-invoice
 * flags, an invoice edit state and payment capability flags. Most fields come from the detail's
 * base order, but the adjust type and manual-order marker come from getOrderBaseShowInBaseInfo.
 * computeInvoiceStatus derives the edit state from status, adjust type, invoice type and a
 * whole-refund marker in the base's extra data. fillPayFlags runs last and walks every pay to
 * clear strike and refund permissions.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.common.OrderCommonInfo;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.utils.AdjustOrderUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.pay.OwnPaymentAttr;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.consants.enums.AdjustTypeEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.rms.ls.order.common.OrderInvoiceStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

public class OrderBaseInfoProvider implements Converter2<OrderInStoreDetail, OrderCommonInfo> {

    @Override
    public OrderCommonInfo toVO(OrderInStoreDetail orderInStoreDetail) {

        OrderCommonInfo orderCommonInfo = new OrderCommonInfo();

        //BaseInfo
        orderCommonInfo.orderSource = orderInStoreDetail.getBase().getSource();
        //基本信息
        orderCommonInfo.orderStatus = orderInStoreDetail.getBase().getStatus().getStatus();
        orderCommonInfo.refundStatus = orderInStoreDetail.getBase().getRefundStatus();
        // Uses the base order's own adjust type, while the adjustType field set below comes from
        // getOrderBaseShowInBaseInfo, so the two can differ when those bases are different
        // objects.
        orderCommonInfo.invoiceEditStatus = computeInvoiceStatus(orderInStoreDetail.getBase(),
                orderInStoreDetail.getBase().getStatus(), orderInStoreDetail.getBase().getAdjustType());
        // businessType keeps its default value when the base has no business type.
        if (orderInStoreDetail.getBase().getBusinessType() != null) {
            orderCommonInfo.businessType = orderInStoreDetail.getBase().getBusinessType().getType();
        }
        orderCommonInfo.hasCurrentChild = orderInStoreDetail.getCurrentChild() != null;
        orderCommonInfo.setAdjustType(orderInStoreDetail.getOrderBaseShowInBaseInfo().getAdjustType());
        orderCommonInfo.manualOrderEnum = orderInStoreDetail.getOrderBaseShowInBaseInfo().getManualOrderEnum();
        orderCommonInfo.isThirdOrder = orderInStoreDetail.isThirdOrder();
        orderCommonInfo.hasThirdVipCard = !StringUtils2.isEmpty((CharSequence) orderInStoreDetail.getBase().getThirdVipCardId());
        //订单状态
        orderCommonInfo.isStrike = orderInStoreDetail.isStrike();
        // Decided by InvoiceManualApplyPredicate over the order's invoice records, which matches a
        // record whose apply source parses to manual apply.
        orderCommonInfo.hasManualInvoice = Stream.b(orderInStoreDetail.getOrderInvoice()).f(InvoiceManualApplyPredicate.getInstance());

        fillPayFlags(orderCommonInfo, orderInStoreDetail);
        return orderCommonInfo;
    }

    /**
     * Flags are only ever cleared and never set to true, so each keeps the value OrderCommonInfo
     * starts with unless some pay forbids it. A single pay whose own-payment attributes disallow
     * striking is enough to make canStrike false for the whole order. Pays whose type has no
     * config or no own-payment attributes are skipped.
     */
    private void fillPayFlags(OrderCommonInfo orderCommonInfo1, OrderInStoreDetail orderInStoreDetail) {
        Stream.b(orderInStoreDetail.getPays()).b(new Consumer<OrderPay>() {
            @Override
            public void accept(OrderPay value) {

                PaymentConfig config = PayHelper.getPayConfigById(value.getPayType());
                if (config != null) {
                    OwnPaymentAttr ownPaymentAttr = config.getOwnPaymentAttr();
                    if (ownPaymentAttr != null) {
                        //修改支付反结帐信息
                        if (!ownPaymentAttr.isCanStrike()) {
                            orderCommonInfo1.canStrike = false;
                        }
                        if (!ownPaymentAttr.isCanWholeRefund()) {
                            orderCommonInfo1.canWholeRefund = false;
                        }
                        if (!ownPaymentAttr.isCanPartRefund()) {
                            orderCommonInfo1.canPartRefund = false;
                        }
                    }
                }

            }
        });
    }

    /**
     * 订单开发票状态
     * 1:订单已经付款,待开发票,不可编辑
     * 2:订单已经付款,已开发票,可编辑
     * 3:订单已经付款,已开发票,不可编辑
     */
    private int computeInvoiceStatus(OrderBase orderBase, OrderStatusEnum status, AdjustTypeEnum adjustType) {
        // Zero is the result for every combination not matched below.
        int invoiceEdit = 0;
        int invoiceStatusInt = orderBase.getInvoice();
        // The whole-refund marker is 0 when the extra, its data map or the isWholeRefund key is
        // missing; otherwise the stored value is cast to Integer.
        int refundedType = orderBase.getExtra() == null || orderBase.getExtra().getData() == null || orderBase.getExtra().getData().get("isWholeRefund") == null
                ? 0
                : (Integer)orderBase.getExtra().getData().get("isWholeRefund");
        // Ordered orders, adjusted orders, and whole-refunded orders whose invoice isn't paper all
        // return 0 before any other check. For example, a settled order with isWholeRefund 1 and a
        // shop electronic invoice gets 0 here, not 2.
        if (status == OrderStatusEnum.ORDERED || AdjustOrderUtils.isAdjust(adjustType)
                || (refundedType == 1 && OrderInvoiceStatusEnum.getByType(invoiceStatusInt) != OrderInvoiceStatusEnum.PAPER)) {
            //待结账
            return invoiceEdit;
        } else if (status == OrderStatusEnum.CHARGE_BACK) {
            //反结账后发票不可编辑
            if (OrderInvoiceStatusEnum.getByType(invoiceStatusInt) == OrderInvoiceStatusEnum.PAPER) {
                //纸质已开发票
                return 3;
            }
             else if(OrderInvoiceStatusEnum.getByType(invoiceStatusInt) == OrderInvoiceStatusEnum.SHOP_ELECTRONIC ||
                     OrderInvoiceStatusEnum.getByType(invoiceStatusInt) == OrderInvoiceStatusEnum.ELECTRONIC_CRAFT_INVOICE){
                 //普通电子发票不可编辑
                 return 0;
             }
        }


        // A charge-back order with any other invoice type falls through to this point and, not
        // being SETTLED, returns 0. Example: a settled, unadjusted order with no whole-refund
        // marker returns 3 for a paper invoice and 1 when uninvoiced.
        if (status == OrderStatusEnum.SETTLED) {
            //结账后可编辑
            if (OrderInvoiceStatusEnum.getByType(invoiceStatusInt) == OrderInvoiceStatusEnum.UNINVOICED) {
                //未开发票
                invoiceEdit = 1;
            } else if (OrderInvoiceStatusEnum.getByType(invoiceStatusInt) == OrderInvoiceStatusEnum.PAPER) {
                //纸质已开发票
                invoiceEdit = 3;
            } else if(OrderInvoiceStatusEnum.getByType(invoiceStatusInt) == OrderInvoiceStatusEnum.SHOP_ELECTRONIC){
                //普通电子发票可编辑
                invoiceEdit = 2;
            }
            else if(OrderInvoiceStatusEnum.getByType(invoiceStatusInt) == OrderInvoiceStatusEnum.ELECTRONIC_CRAFT_INVOICE){
                invoiceEdit = 0;
            }
        }
        return invoiceEdit;
    }

}
