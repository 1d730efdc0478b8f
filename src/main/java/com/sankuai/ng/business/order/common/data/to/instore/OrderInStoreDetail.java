/*
 * Holds the full detail of one in-store order: the base record, pays, discounts, goods, service
 * fees, staff, invoices, logs and, for union-table orders, the list of sub orders. Most
 * getCurrent* methods switch between parent and child data. When the base union type is PARENT or
 * CHILDREN, subOrders is non-empty and one sub order has been flagged by setCurrentChildOrder,
 * they return that child's discounts, pays, fees, goods and base instead of the parent's. So
 * setCurrentChildOrder must run before those getters for a child view to appear. Many methods read
 * base directly and need setBase first; only a few fall back when base is null.
 */
package com.sankuai.ng.business.order.common.data.to.instore;

import com.annimon.stream.Stream;
import com.google.common.base.Optional;
import com.google.common.collect.Iterators;
import com.google.common.collect.Multimaps;
import com.google.common.collect.bh;
import com.sankuai.ng.business.order.common.data.vo.OrderInfo2;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderVO2;
import com.sankuai.ng.business.order.common.data.vo.instore.PaymentRecordVO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.OperateLogTO;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderStaff;
import com.sankuai.ng.deal.data.sdk.bean.order.SubOrder;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.sjst.rms.ls.invoice.model.OrderInvoiceInfo;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderBase;
import com.sankuai.sjst.rms.ls.order.bo.ReservationBase;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.SourceOsEnum;
import com.sankuai.sjst.rms.ls.order.util.OrderPayDetailUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderInStoreDetail implements OrderInfo2 {
    /**
     * Log tag used only by matchAdjustSubOrder.
     */
    private static final String TAG = "OrderInStoreDetail";
    public List<AdjustOrder> adjustOrder;
    public String adjustReason;
    public String originOrderNo;
    private String orderId;
    /**
     * Stored and returned as set; nothing in this class builds or clears it.
     */
    private OrderVO2 mCachedVO;

    private int orderVersion;

    private int poiId;

    private boolean isShareTable;

    private boolean isInvoiced;

    private boolean isTransferTable;

    private String businessDate;

    /**
     * Link to another detail object; this class only stores and returns it.
     */
    private OrderInStoreDetail mainOrder;

    private boolean isPayException;

    /**
     * 折扣列表
     */
    private List<OrderDiscount> discounts;
    /**
     * 支付列表
     */
    private List<OrderPay> pays;
    /**
     * 挂账信息
     */
    private OrderOnAccount onAccount;

    private List<OrderStaff> staffs;
    private List<SubOrder> subOrders;
    private List<IGoods> goods;
    private OrderBase base;
    private List<OrderServiceFee> serviceFees;
    private OrderVip vip;

    private List<OrderInvoiceInfo> orderInvoice;

    private List<OrderHistoryLog> orderOperatorHistory;

    private ReservationBase banquetInfo;

    private List<OperateLogTO> operateLogs;

    private List<PaymentRecordVO> exceptionPayList;

    private List<RefundOrderBase> refundOrderInfos;

    public OrderInStoreDetail getMainOrder() {
        return mainOrder;
    }

    public void setMainOrder(OrderInStoreDetail mainOrder) {
        this.mainOrder = mainOrder;
    }

    @Override
    public String getOrderNo() {
        // Null-safe on base, returning an empty string; getAmount and getReceivable below likewise
        // return 0 without a base.
        return base == null ? "" : base.getOrderNo();
    }

    @Override
    public long getAmount() {
        return base == null ? 0 : base.getAmount();
    }

    @Override
    public int getBusinessType() {
        // Only base is null-checked; the business type taken from it is dereferenced directly.
        return base == null ? 0 : base.getBusinessType().getType();
    }

    @Override
    public boolean isOrderBaseEmpty() {
        // Lets callers check for a base before calling the many methods below that dereference it
        // without a check.
        return base == null;
    }

    @Override
    public long getReceivable() {
        return base == null ? 0 : base.getReceivable();
    }

    public boolean isPayException() {
        return isPayException;
    }

    public void setPayException(boolean payException) {
        isPayException = payException;
    }

    public boolean isShareTable() {
        return isShareTable;
    }

    public void setShareTable(boolean shareTable) {
        isShareTable = shareTable;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public boolean isInvoiced() {
        return isInvoiced;
    }

    public OrderVO2 getmCachedVO() {
        return mCachedVO;
    }

    public void setmCachedVO(OrderVO2 mCachedVO) {
        this.mCachedVO = mCachedVO;
    }

    public void setInvoiced(boolean invoiced) {
        isInvoiced = invoiced;
    }

    public List<OrderDiscount> getCurrentShowDiscount() {
        // Returns the current child's discount list when one is flagged; if no child is flagged,
        // or this is not a union table with sub orders, the parent's list is returned.
        if (isUnionTableWithData()) {
            SubOrder subOrder = getCurrentChild();
            if (subOrder != null) {
                return subOrder.getDiscountList();
            }
        }
        return discounts;
    }

    public ReservationBase getBanquetInfo() {
        return banquetInfo;
    }

    public void setBanquetInfo(ReservationBase banquetInfo) {
        this.banquetInfo = banquetInfo;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getInvoiceOrderId() {
        // The invoice id is always the order id here.
        return getOrderId();
    }

    public List<OperateLogTO> getOperateLogs() {
        return operateLogs;
    }

    public void setOperateLogs(List<OperateLogTO> operateLogs) {
        this.operateLogs = operateLogs;
    }

    @Override
    public int getType() {
        // Same as getBusinessType, with its 0 fallback when base is not set.
        return getBusinessType();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }

    public List<OrderDiscount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<OrderDiscount> discounts) {
        this.discounts = discounts;
    }

    public boolean isTransferTable() {
        return isTransferTable;
    }

    public void setTransferTable(boolean transferTable) {
        isTransferTable = transferTable;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public OrderBase getBase() {
        return base;
    }

    public void setBase(OrderBase base) {
        this.base = base;
    }

    public List<OrderPay> getPays() {
        return pays;
    }

    public List<OrderPay> getCurrentShowPayList() {
        if (isUnionTableWithData()) {
            SubOrder subOrder = getCurrentChild();
            if (subOrder != null) {
                // With a current child, the result is null rather than empty when the split flag
                // on the parent base is not 1. For example, a flagged child with
                // getSplitUnionOrder() returning 0 gives null, while a value of 1 gives the
                // child's pay list.
                return isSubOrderAmountValid() ? subOrder.getPayList() : null;
            }
        }
        return pays;
    }

    public void setPays(List<OrderPay> pays) {
        this.pays = pays;
    }

    public List<OrderHistoryLog> getOrderOperatorHistory() {
        return orderOperatorHistory;
    }

    public void setOrderOperatorHistory(List<OrderHistoryLog> orderOperatorHistory) {
        this.orderOperatorHistory = orderOperatorHistory;
    }

    public List<SubOrder> getSubOrders() {
        return subOrders;
    }

    public void setSubOrders(List<SubOrder> subOrders) {
        this.subOrders = subOrders;
    }

    public List<IGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<IGoods> goods) {
        this.goods = goods;
    }

    public OrderOnAccount getOnAccount() {
        return onAccount;
    }

    public void setOnAccount(OrderOnAccount onAccount) {
        this.onAccount = onAccount;
    }

    public OrderVip getVip() {
        return vip;
    }

    public void setVip(OrderVip vip) {
        this.vip = vip;
    }

    public List<OrderInvoiceInfo> getOrderInvoice() {
        return orderInvoice;
    }

    public List<PaymentRecordVO> getExceptionPayList() {
        return exceptionPayList;
    }

    public void setExceptionPayList(List<PaymentRecordVO> exceptionPayList) {
        this.exceptionPayList = exceptionPayList;
    }

    public void setOrderInvoice(List<OrderInvoiceInfo> orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public List<RefundOrderBase> getRefundOrderInfos() {
        return refundOrderInfos;
    }

    public void setRefundOrderInfos(List<RefundOrderBase> refundOrderInfos) {
        this.refundOrderInfos = refundOrderInfos;
    }

    public boolean isStrike() {
        // True once the base strike count is at least 1; needs base.
        return base.getStrikeCount() > 0;
    }

    /**
     * 是否是合台订单（母单或子单）
     */
    public boolean isUnionTable() {
        // Needs base; an order whose union type is neither PARENT nor CHILDREN is treated as a
        // plain order everywhere in this class.
        return base.getUnionType() == OrderUnionTypeEnum.PARENT
                || base.getUnionType() == OrderUnionTypeEnum.CHILDREN;
    }

    public boolean isUnionTableChild() {
        // getCurrentChild already requires sub orders, so this is true only when a sub order is
        // flagged as current.
        return isUnionTable() && getCurrentChild() != null;
    }

    public boolean isSubOrderAmountValid() {
        // True whenever no child is shown; with a current child it reflects isSplitUnionInfoSync.
        return isUnionTable() && getCurrentChild() != null ? isSplitUnionInfoSync() : true;
    }

    /**
     * 是合台订单并且存在子单信息
     */
    public boolean isUnionTableWithData() {
        // The gate used by every getCurrent* method; a union order whose subOrders is null or
        // empty falls back to parent data.
        return isUnionTable() && !CollectionUtils2.isEmpty(subOrders);
    }

    public List<IGoods> getCurrentGoodsList() {
        // An empty or null goods field yields an immutable empty list even for union orders, so
        // callers must not add to the result.
        if (CollectionUtils2.isEmpty(goods)) {
            return Collections.emptyList();
        }

        if (isUnionTableWithData()) {
            SubOrder subOrder = getCurrentChild();
            if (subOrder != null) {
                String subOrderId = subOrder.getOrderId();
                List<IGoods> subGoodsList = new ArrayList<>();
                // The loop variable shadows the goods field. Only the nested union goods whose
                // sub-order id equals the current child's id are collected. Top-level goods are
                // never included, and the result is a new list.
                for (IGoods goods : goods) {
                    List<IGoods> children = goods.getUnions();
                    if (!CollectionUtils2.isEmpty(children)) {
                        for (IGoods child : children) {
                            if (StringUtils2.equals(child.getSubOrderId(), subOrderId)) {
                                subGoodsList.add(child);
                            }
                        }
                    }
                }
                return subGoodsList;
            }
        }

        // Without a current child the field list itself is returned, so changes by the caller
        // affect this object.
        return goods;
    }

    public List<AbstractOrderPayDetail> getksDishPays() {
        // The lambdas select pays whose detail type is KUAISHOU_DISH, key them by trade number and
        // drop empty batches. Each surviving pay is converted to the rms OrderPay bean through
        // OrderConverter and then to a pay detail by OrderPayDetailUtils.
        return Stream.a(getPays())
                .a((OrderPay p) -> p.getPayDetailType() == PayDetailTypeEnum.KUAISHOU_DISH.getType())
                .i(pay -> pay.getTradeNo())
                .b(e -> e.getValue())
                .a((List<OrderPay> payResultWithThird) -> !CollectionUtils2.isEmpty(payResultWithThird))
                .c(payResultWithThird -> {
                    // Refunds are collected per batch first, so each PAY entry is checked against
                    // the refunds that share its trade number.
                    List<OrderPay> orderRefundPays = Stream.a(payResultWithThird)
                            .a((OrderPay p) -> p.getType() == OrderPayTypeEnum.REFUND)
                            .i();
                    // keep only payments that no refund points back to
                    return Stream.a(
                            Stream.a(
                                    Stream.a(payResultWithThird)
                                            .a((OrderPay p) -> p.getType() == OrderPayTypeEnum.PAY)
                                            .i())
                                    .a((OrderPay p) -> !Stream.a(orderRefundPays)
                                            .f((OrderPay p1) -> StringUtils2.equals(p1.getRelatedPayNo(), p.getPayNo())))
                                    .i());
                })
                .b(p -> OrderPayDetailUtils.getOrderPayDetail(
                        (com.sankuai.sjst.rms.ls.order.bo.OrderPay) OrderConverter.payConverter().to(p)))
                .i();
    }

    /**
     * 按照子单ID分组菜品
     */
    @Deprecated
    public bh<String, IGoods> groupGoodsByOrderId() {
        // The counts before and after filtering are logged under the business_order tag.
        Logger2.info("business_order", CollectionUtils2.isEmpty(getGoods()) ? "前：菜品为0" : "前：菜品数量为" + getGoods().size());
        // Goods with an empty sub-order id are dropped, so parent-level goods never appear in the
        // grouping.
        List<IGoods> goodsList = Stream.b(getGoods())
                .a((IGoods goods) -> !StringUtils2.isEmpty(goods.getSubOrderId()))
                .i();

        Logger2.info("business_order", CollectionUtils2.isEmpty(goodsList) ? "后：菜品为0" : "后：菜品数量为" + goodsList.size());
        // Returns null, not an empty map, when no goods remain. Multimaps.index otherwise keys
        // each remaining good by its sub-order id and keeps input order within each key.
        return CollectionUtils2.isEmpty(goodsList) ? null : Multimaps.index(goodsList, IGoods::getSubOrderId);
    }

    /**
     * 指定当前展示的子单（按子单id或子单订单号匹配）
     */
    public void setCurrentChildOrder(String subOrderId) {
        // Does nothing unless this is a union table with sub orders. A sub order matches on its
        // order id or on its base order number. Each call resets every flag, so only the sub
        // orders matching the latest id stay flagged.
        if (isUnionTableWithData()) {
            for (SubOrder subOrder : subOrders) {
                subOrder.setCurrentChild(StringUtils2.equals(subOrder.getOrderId(), subOrderId)
                        || matchAdjustSubOrder(subOrder, subOrderId));
            }
        }
    }

    private boolean matchAdjustSubOrder(SubOrder subOrder, String orderNo) {
        // A sub order or base that is null simply does not match, and the result is logged under
        // TAG.
        boolean result = subOrder != null
                && subOrder.getBase() != null
                && StringUtils2.equals(subOrder.getBase().getOrderNo(), orderNo);
        Logger2.info(TAG, "matchAdjustSubOrder = " + result);
        return result;
    }

    /**
     * 获取在基本信息中展示的订单信息
     */
    public OrderBase getOrderBaseShowInBaseInfo() {
        // Gives the child's base when a child is flagged, otherwise the parent base.
        if (isUnionTableWithData()) {
            SubOrder currentChild = getCurrentChild();
            if (currentChild != null) {
                return currentChild.getBase();
            }
        }
        return base;
    }

    /**
     * 获取当前展示的子单
     */
    public SubOrder getCurrentChild() {
        if (isUnionTableWithData()) {
            // Iterators.tryFind returns the first flagged sub order in list order, or an absent
            // Optional, which gives null.
            Optional<SubOrder> currentChildOrder = Iterators.tryFind(subOrders.iterator(), SubOrder::isCurrentChild);
            if (currentChildOrder.isPresent()) {
                return currentChildOrder.get();
            }
        }
        return null;
    }

    public boolean isSplitUnionInfoSync() {
        // Compares the parent base's split flag with 1 and needs base.
        return getBase().getSplitUnionOrder() == 1;
    }

    public String getPickupNoOrDefault() {
        OrderBase base = getOrderBaseShowInBaseInfo();
        // Reads the pickup number from the base chosen by getOrderBaseShowInBaseInfo; null or
        // empty becomes "-".
        return StringUtils2.isEmpty(base.getPickupNo()) ? "-" : base.getPickupNo();
    }

    public long getMemberPriceDiscount() {
        // Always uses the parent discount list, even when a child is shown.
        return getMemberPriceDiscount(this.discounts);
    }

    private long getMemberPriceDiscount(List<OrderDiscount> discounts) {
        // Only discounts in VIP mode whose sub mode equals MEMBER_PRICE contribute their amount to
        // the returned long.
        return Stream.b(discounts).a((OrderDiscount orderDiscount) -> orderDiscount.getDiscountMode() == DiscountMode.VIP
                && orderDiscount.getSubModeValue() == MemberDiscountType.MEMBER_PRICE.getValue())
                .a((OrderDiscount m) -> m.getAmount()).g();
    }

    public long getSubOrderMemberPriceDiscount(SubOrder subOrder) {
        // Returns 0 for a null sub order or an empty discount list, before reaching the stream.
        return subOrder == null || CollectionUtils2.isEmpty(subOrder.getDiscountList()) ? 0 : getMemberPriceDiscount(subOrder.getDiscountList());
    }

    public List<OrderStaff> getStaffs() {
        return staffs;
    }

    public void setStaffs(List<OrderStaff> staffs) {
        this.staffs = staffs;
    }

    public List<OrderServiceFee> getCurrentShowServiceFee() {
        // Starts from the parent fees; a current child replaces them even when its own list is
        // null.
        List<OrderServiceFee> serviceFees = getServiceFees();
        if (isUnionTableWithData()) {
            SubOrder subOrder = getCurrentChild();
            if (subOrder != null) {
                serviceFees = subOrder.getServiceFees();
            }
        }

        return serviceFees;
    }

    public boolean hasServiceFee() {
        List<OrderServiceFee> mServiceFees = getCurrentShowServiceFee();
        // Returns false for a null or empty list. Otherwise the lambdas keep fees with the valid
        // flag set and test each one with CollectionUtils3.isEmpty.
        return CollectionUtils2.isEmpty(mServiceFees) ? false : Stream.b(mServiceFees)
                .a((OrderServiceFee s) -> s.valid).f((OrderServiceFee s) -> !CollectionUtils3.isEmpty(s));
    }

    public long getServiceFeeTotalPrice() {
        // Taken from the parent base even when a child is shown; needs base.
        return base.getServiceFee();
    }

    /**
     * 获取商品总价（不算服务费）
     */
    public long getGoodsTotalPrice() {
        OrderBase orderBase = base;
        // Parent amount minus the parent service fee. For example, an amount of 10000 with a
        // service fee of 1500 gives 8500.
        return orderBase.getAmount() - getServiceFeeTotalPrice();
    }

    public List<OrderServiceFee> getServiceFees() {
        return serviceFees;
    }

    public void setServiceFees(List<OrderServiceFee> serviceFees) {
        this.serviceFees = serviceFees;
    }

    /**
     * 部分退款次数
     */
    public int getChargePartBackCount() {
        // Needs base.
        return base.getPartRefundCount();
    }

    public boolean isThirdOrder() {
        // Delegates entirely to isMLBBOrder.
        return isMLBBOrder();
    }

    private boolean isMLBBOrder() {
        // The lambda picks pays whose source os is MALUBIANBIAN_PROGRAM, and the stream result is
        // compared with zero.
        boolean orderPay = Stream.b(getPays()).a(
                (OrderPay p) -> p.getSourceOs() == SourceOsEnum.MALUBIANBIAN_PROGRAM).j() > 0;
        // Discounts get the same source-os test, so a match in either list makes the order count.
        boolean orderDiscount = Stream.b(getDiscounts()).a(
                (OrderDiscount p) -> p.getSourceOs() == SourceOsEnum.MALUBIANBIAN_PROGRAM).j() > 0;

        return orderPay || orderDiscount;
    }
}
