/*
 * Holds one takeout order as it is shown and printed. It implements OrderInfo2 by reading from
 * orderBase, which gives empty values when orderBase is absent. Recipient, shipping, tip, invoice
 * and refund facts come from wm, and most of them come from the bean that wm parses lazily from
 * its raw extra JSON. Lists of goods, discounts, payments and logs are kept as they are set.
 * Amounts such as the member-price discount and the goods total are worked out from those lists
 * each time they are asked for.
 */
package com.sankuai.ng.business.order.common.data.to.waimai;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderDetail;
import com.sankuai.ng.business.order.common.data.vo.OrderInfo2;
import com.sankuai.ng.business.order.utils.OrderGoodsUtils2;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;

import java.util.List;

/**
 * 外卖订单详情数据
 */
@Keep
public class OrderWaiMaiDetail implements OrderInfo2 {
    /**
     * Source of the id, number, version, amount, receivable, source and business type; most
     * OrderInfo2 getters return "", 0 or 0L when it is null.
     */
    private OrderWaiMaiBase orderBase;
    private List<OrderWaiMaiGoods> itemList;
    private List<OrderWaiMaiPay> payList;
    private List<OrderWaiMaiDiscount> discountList;
    private List<OrderWaiMaiLog> logList;
    private List<OrderWaiMaiLog> opLogList;
    private OrderWaiMaiVip vip;
    /**
     * Shipping and recipient data plus the raw extra JSON; the refund, tip and invoice getters
     * below reach into its parsed bean.
     */
    private OrderWaiMaiExtra wm;
    private OrderWaiMaiInvoiceInfo invoice;
    private List<WmRefundOrderDetail> refundOrderDetailVOs;

    public List<WmRefundOrderDetail> getRefundOrderDetailVOs() {
        return refundOrderDetailVOs;
    }

    public void setRefundOrderDetailVOs(List<WmRefundOrderDetail> refundOrderDetailVOs) {
        this.refundOrderDetailVOs = refundOrderDetailVOs;
    }


    /**
     * 自定义外卖异常绑定支付信息
     */
    public List<CustomTakeoutExceptionPayTO> exceptionPayList;


    public List<OrderWaiMaiLog> getOpLogList() {
        return opLogList;
    }

    public void setOpLogList(List<OrderWaiMaiLog> opLogList) {
        this.opLogList = opLogList;
    }

    /**
     * The first lambda keeps only discounts whose mode equals DiscountMode.VIP and whose type
     * equals MemberDiscountType.MEMBER_PRICE. The second lambda maps each kept discount to its
     * fee. Other VIP discount types are never counted here.
     */
    public long getMemberPriceDiscount() {
        return Stream.b(discountList)
                .a(discount -> discount.getMode() == DiscountMode.VIP.getValue() &&
                        discount.getType() == MemberDiscountType.MEMBER_PRICE.getValue())
                .a(OrderWaiMaiDiscount::getFee)
                .g();
    }

    /**
     * The recipient getters give "" only when wm is absent; a present wm with a null field still
     * yields null.
     */
    public String getRecipientName() {
        OrderWaiMaiExtra wm = getWm();
        return wm == null ? "" : wm.getRecipientName();
    }

    public String getRecipientPhone() {
        OrderWaiMaiExtra wm = getWm();
        return wm == null ? "" : wm.getRecipientPhone();
    }

    public String getRecipientAddress() {
        OrderWaiMaiExtra wm = getWm();
        return wm == null ? "" : wm.getRecipientAddress();
    }

    /**
     * Gives -1 when there is no wm, so callers can tell a missing take time from a real timestamp.
     */
    public long getTakeOrderTime() {
        OrderWaiMaiExtra wm = getWm();
        return wm == null ? -1 : wm.getConfirmTime();
    }

    public OrderWaiMaiInvoiceInfo getOrderInvoice() {
        return invoice;
    }

    public void setOrderInvoice(OrderWaiMaiInvoiceInfo invoice) {
        this.invoice = invoice;
    }

    public OrderWaiMaiBase getOrderBase() {
        return orderBase;
    }

    public void setOrderBase(OrderWaiMaiBase orderBase) {
        this.orderBase = orderBase;
    }

    public List<OrderWaiMaiGoods> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrderWaiMaiGoods> itemList) {
        this.itemList = itemList;
    }

    public List<OrderWaiMaiPay> getPayList() {
        return payList;
    }

    public void setPayList(List<OrderWaiMaiPay> payList) {
        this.payList = payList;
    }

    public List<OrderWaiMaiDiscount> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<OrderWaiMaiDiscount> discountList) {
        this.discountList = discountList;
    }

    public List<OrderWaiMaiLog> getLogList() {
        return logList;
    }

    public void setLogList(List<OrderWaiMaiLog> logList) {
        this.logList = logList;
    }

    public OrderWaiMaiVip getVip() {
        return vip;
    }

    public void setVip(OrderWaiMaiVip vip) {
        this.vip = vip;
    }

    public OrderWaiMaiExtra getWm() {
        return wm;
    }

    public void setWm(OrderWaiMaiExtra wm) {
        this.wm = wm;
    }

    /**
     * itemList is first turned into IGoods by OrderGoodsUtils2.assembleWaiMaiGoods; the lambdas
     * then drop goods marked as retreated and map the rest to their total price.
     */
    public long getGoodsTotalPrice() {
        return Stream.b(OrderGoodsUtils2.assembleWaiMaiGoods(itemList))
                .a(goods -> !goods.isRetreat())
                .a(IGoods::getTotalPrice)
                .g();
    }

    @Override
    public String getOrderId() {
        return orderBase == null ? "" : String.valueOf(orderBase.getId());
    }

    @Override
    public String getInvoiceOrderId() {
        // Uses the base's local id rather than the numeric id that getOrderId returns.
        return orderBase == null ? "" : orderBase.getLocalId();
    }

    @Override
    public String getOrderNo() {
        return orderBase == null ? "" : orderBase.getOrderNo();
    }

    @Override
    public int getOrderVersion() {
        return orderBase == null ? 0 : orderBase.getOrderVersion();
    }

    /**
     * Reads the same business type as getBusinessType below, with the same 0 fallback.
     */
    @Override
    public int getType() {
        return getBusinessType();
    }

    @Override
    public long getAmount() {
        return orderBase == null ? 0L : orderBase.getAmount();
    }

    @Override
    public int getBusinessType() {
        return orderBase == null ? 0 : orderBase.getBusinessType();
    }

    @Override
    public boolean isOrderBaseEmpty() {
        return orderBase == null;
    }

    @Override
    public long getReceivable() {
        return orderBase == null ? 0 : orderBase.getReceivable();
    }

    /**
     * Shows "-" when the pickup number is empty, so a printed field is never blank.
     */
    public String getPickupNoOrDefault() {
        return StringUtils2.isEmpty((CharSequence) orderBase.getPickupNo()) ? "-" : orderBase.getPickupNo();
    }

    /**
     * Returns "" both when the source is unset and when OrderSourceEnum has no entry for it.
     */
    public String getSourceName() {
        if (orderBase.getSource() == null) {
            return "";
        } else {
            OrderSourceEnum orderSource = OrderSourceEnum.getBySource(orderBase.getSource());
            return orderSource == null ? "" : orderSource.getName();
        }
    }

    /**
     * The enum constant is on the left of equals, so a null source gives false and does not throw.
     */
    public boolean isEleme() {
        return OrderSourceEnum.ELE_WM.getSource().equals(orderBase.getSource());
    }

    public boolean isMT() {
        return OrderSourceEnum.MT_WM.getSource().equals(orderBase.getSource());
    }

    /**
     * Custom takeout needs both the business type 11 and the order type 300; either value alone is
     * not enough.
     */
    public boolean isCustom() {
        return orderBase.getBusinessType() == 11
                && orderBase.getType() == 300;
    }

    /**
     * 是否是退单
     *
     * @return boolean
     */
    public boolean isRefundOrder() {
        // True only when the parsed extra has a refund block whose type is 1, 2 or 14; a missing
        // bean or block counts as not a refund.
        return wm.getExtraBean() != null ?
                wm.getExtraBean().refund != null &&
                        (wm.getExtraBean().refund.type == 1
                                || wm.getExtraBean().refund.type == 2
                                || wm.getExtraBean().refund.type == 14)
                : false;
    }

    /**
     * 获取配送方式
     *
     * @return String
     */
    public String getShippingName() {
        return wm != null ? wm.getShippingTypeName() : "";
    }

    /**
     * Gives 0 when either the parsed extra or its orderDetail block is missing.
     */
    public long getDeliveryTip() {
        return wm.getExtraBean() != null && wm.getExtraBean().orderDetail != null ? wm
                .getExtraBean().orderDetail.deliveryTip : 0;
    }

    /**
     * "" when the bean or its orderDetail is missing; a present orderDetail with no refundPath
     * gives null.
     */
    public String getRefundWay() {
        return wm.getExtraBean() == null ? "" :
                wm.getExtraBean().orderDetail != null ? wm.getExtraBean().orderDetail.refundPath : "";
    }

    /**
     * Returns (invoiceTitle, taxpayerId) only when both strings are non-empty. For example, a
     * title of "ACME" with an empty taxpayerId gives null, not a half-filled pair.
     */
    public Pair<String, String> getInvoiceInfo() {
        return wm.getExtraBean() != null && wm.getExtraBean().orderDetail != null &&
                !StringUtils2.isEmpty((CharSequence) wm.getExtraBean().orderDetail.invoiceTitle)
                && !StringUtils2.isEmpty((CharSequence) wm.getExtraBean().orderDetail.taxpayerId) ?
                new Pair<>(wm.getExtraBean().orderDetail.invoiceTitle, wm.getExtraBean().orderDetail.taxpayerId) : null;
    }

    /**
     * 是否有部分退款成功
     *
     * @return boolean true: 有退款成功  false:无部分退款
     */
    public boolean isPartFefundSuccess() {
        // A partRefundPrice of 0 is treated the same as having no accounts block.
        return wm.getExtraBean() != null && wm.getExtraBean().accounts != null && wm.getExtraBean().accounts.partRefundPrice != 0;
    }

    /**
     * 是否是自助取餐订单
     *
     * @return true自取， false非自取
     */
    public boolean isSelfPickup() {
        // Compares against getBusinessType, so an absent orderBase (business type 0) counts as not
        // self pickup.
        return OrderBusinessTypeEnum.SELF_PICKUP.getType() == getBusinessType();
    }
}
