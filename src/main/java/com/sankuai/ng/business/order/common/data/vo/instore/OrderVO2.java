/*
 * Gathers everything an in-store order detail view needs into public fields that other code fills
 * in. It implements OrderInfo2 mostly by reading orderBase: most getters that read it fall back to
 * "", 0 or false when it is null. getType and isUnionOrder do not check for null, so the objects
 * they read must already be set.
 */
package com.sankuai.ng.business.order.common.data.vo.instore;

import com.sankuai.ng.business.order.common.data.to.instore.AdjustOrder;
import com.sankuai.ng.business.order.common.data.vo.OrderInfo2;
import com.sankuai.ng.business.order.common.data.vo.common.GoodsContainerVO;
import com.sankuai.ng.business.order.common.data.vo.common.OrderCommonInfo;
import com.sankuai.ng.business.order.common.data.vo.common.OrderListVO;
import com.sankuai.ng.consants.enums.AdjustTypeEnum;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;

import java.util.List;

public class OrderVO2 implements OrderInfo2 {
    // 订单ID
    public String orderId;
    // 订单版本
    public int orderVersion;

    public String extraText;

    public OrderListVO orderListVO;

    public OrderCommonInfo orderCommonInfo;

    // 操作日志
    public OrderOperatorLogVO operatorLogVO;

    public OrderExtraInfo extraInfo;

    public OrderBase orderBase;

    public List<OrderDetailItem> detailItems;

    public List<GoodsContainerVO> goodsContainers;
    public List<IGoods> goodsList;

    public InStoreOrderInfo inStoreOrderInfo;
    public List<CouponInfoVO> couponInfos;

    public List<AdjustOrder> adjustOrders;
    public List<RefundInfoVO> refundInfos;

    public PayInfoVO payInfo;
    public VipInfo vipInfo;
    public List<BackLog> backLogs;
    public List<StrikeLog> strikeLogs;
    public List<InvoiceInfoVO> invoiceInfos;

    public List<OrderPay> orderPays;

    public String serialNo;

    public BanquetInfoVO banquetInfo;
    public BookInfoVO bookInfo;

    /**
     * The partial and the full chargeback data are held separately, and each may be set on its
     * own.
     */
    public OrderChargePartBackVO chargePartBackInfo;
    public OrderChargeBackVO chargeBackInfo;

    public OnAccountVO onAccountInfo;

    public OrderBase getOrderBase() {
        return orderBase;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getInvoiceOrderId() {
        // The invoice uses the same id as the order.
        return getOrderId();
    }

    @Override
    public String getOrderNo() {
        return orderBase == null ? "" : orderBase.getOrderNo();
    }

    @Override
    public int getOrderVersion() {
        return orderVersion;
    }

    @Override
    public int getType() {
        // Returns the person count from inStoreOrderInfo, so inStoreOrderInfo must be set before
        // this is called.
        return inStoreOrderInfo.personCount;
    }

    @Override
    public long getAmount() {
        return orderBase == null ? 0L : orderBase.getAmount();
    }

    @Override
    public int getBusinessType() {
        // A null orderBase gives 0; otherwise the result is the numeric type of orderBase's
        // business type enum.
        return orderBase == null ? 0 : orderBase.getBusinessType().getType();
    }

    @Override
    public boolean isOrderBaseEmpty() {
        return orderBase == null;
    }

    public boolean isNegativeAdjust() {
        // A null orderBase counts as not adjusted, and an adjust type other than NEGATIVE or
        // POSITIVE makes isAdjusted false.
        return getOrderBase() != null && AdjustTypeEnum.NEGATIVE == getOrderBase().getAdjustType();
    }

    public boolean isPositiveAdjust() {
        return getOrderBase() != null && AdjustTypeEnum.POSITIVE == getOrderBase().getAdjustType();
    }

    public boolean isAdjusted() {
        return isNegativeAdjust() || isPositiveAdjust();
    }

    @Override
    public long getReceivable() {
        return orderBase == null ? 0L : orderBase.getReceivable();
    }

    public boolean hasStrikeCount() {
        // A null orderBase or a strike count of zero both give false.
        return orderBase != null && orderBase.getStrikeCount() > 0;
    }

    /**
     * 判断联台订单是否是父单或子单
     */
    public boolean isUnionOrder() {
        // orderBase must be non-null here. Only the PARENT and CHILDREN union types count, so an
        // order that is not part of a union gives false.
        return orderBase.getUnionType() == OrderUnionTypeEnum.PARENT || orderBase.getUnionType() == OrderUnionTypeEnum.CHILDREN;
    }
}
