/*
 * Models one entry of an order list as displayed: text for name, status, number and price, refund
 * colors, selection and expand flags, plus links between a union main order and its sub-orders.
 * Name info and operator data live in helper objects that are created lazily, through getNameVO
 * and setOperator or setPrintList, the first time they are written. The type code decides isMain,
 * isInstore and getMainOrder, and timeType picks which stored time string getOrderTimeString
 * shows. copy and the copy constructor move different subsets of fields and share the sub-order
 * list rather than cloning it.
 */
package com.sankuai.ng.business.order.common.data.vo.common;

import com.sankuai.ng.business.order.constants.enums.OperationEnum;
import com.sankuai.ng.business.order.constants.enums.OrderPrintEnum;
import com.sankuai.ng.business.order.constants.enums.OrderTimeTypeEnum;
import com.sankuai.ng.business.order.utils.AdjustOrderUtils;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.consants.enums.AdjustTypeEnum;
import com.sankuai.ng.consants.enums.ManualOrderEnum;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@Keep
public class OrderListVO {
    /**
     * Values for the public type field. isMain treats only INSTORE_ORDER_UNION_SUB_TYPE (1) as a
     * sub-order, and isInstore accepts 0, 1 and 4.
     */
    public static final int INSTORE_ORDER_TYPE_NORMAL = 0;
    public static final int INSTORE_ORDER_UNION_SUB_TYPE = 1;
    public static final int NOMORE_TAG_TYPE = 3;
    public static final int INSTORE_ORDER_UNION_MAIN_TYPE = 4;
    public static final int INSTORE_ORDER_THIRD_APPLET_TYPE = 5;
    public static final int INSTORE_ORDER_ADJUST_TYPE = 6;

    /**
     * 外卖订单类型 11-自定义，10-平台
     */
    public static final int CUSTOM_WM_ORDER_TYPE = 11;
    public static final int PLATFORM_WM_ORDER_TYPE = 10;

    /**
     * Created lazily by setPrintList or setOperator. It holds the print list and the index-keyed
     * operator slots that getOperator reads.
     */
    protected OperatorsVO operators;
    private boolean hasTransferTable;
    private AdjustTypeEnum adjustType;
    private String originOrderId;


    public boolean isHasInvoice() {
        return hasInvoice;
    }

    public void setHasInvoice(boolean hasInvoice) {
        this.hasInvoice = hasInvoice;
    }

    private boolean hasInvoice; // 是否有发票


    /**
     * Refund status text with its color and background ints. copy moves all three, but the copy
     * constructor leaves them at their defaults.
     */
    public String mRefundStatus;
    public int mRefundStatusColor;
    public int mRefundStatusBG;

    public int type;
    public String mStatus;
    public boolean isPayException;
    public String mOrderId;
    public String mNo;
    public String mPrice;
    /**
     * Sub-orders of a main order. copy and the copy constructor share this list by reference
     * rather than cloning it.
     */
    public List<OrderListVO> subOrders;
    public boolean grayBg;
    public boolean isOnlineOrder;
    public OrderTimeTypeEnum timeType;
    /**
     * Created on demand by getNameVO, so most name getters and setters never see null. isExpand
     * and getMainOrderName read this field directly instead.
     */
    private OrderNameInfo mName;
    private String placeTime;
    /**
     * Back link from a sub-order to its main order. copy re-points it on each sub-order to the
     * object that received the copy.
     */
    private OrderListVO mainOrder;
    private String checkoutTime;
    private String businessDate;
    public ManualOrderEnum manualOrderEnum;
    public boolean isSelected;

    public OrderListVO() {
    }

    //拷贝构造，mainOrder 递归拷贝
    public OrderListVO(OrderListVO other) {
        // Copies only name info, status, price, pay flag, id, type, selection and number. Times,
        // operators, refund status and hasTransferTable keep their defaults. mName is shared, so
        // changing the copy's name info also changes the original's.
        mName = other.mName;
        mStatus = other.mStatus;
        mPrice = other.mPrice;
        isPayException = other.isPayException;
        mOrderId = other.mOrderId;
        if (other.subOrders != null) {
            // The list is shared, and its sub-orders still link to the original main order, not to
            // this copy.
            subOrders = other.subOrders;
        }
        if (other.mainOrder != null) {
            // The recursion stops at the first main order that has no mainOrder of its own.
            mainOrder = new OrderListVO(other.mainOrder);
        }
        type = other.type;
        isSelected = other.isSelected;
        mNo = other.mNo;
    }

    public boolean isExpand() {
        // Null-safe: returns false when no name info exists yet, without creating it.
        return mName != null && mName.expand;
    }

    public void setExpand(boolean expand) {
        getNameVO().expand = expand;
    }

    private String income;
    
    public String getIncome() {
        return income;
    }

    private String payMethod;

    public String getPayMethod() {
        // Never returns null; an unset pay method reads as an empty string.
        return payMethod == null ? "" : payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    private String campaign;
    
    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    
    private long mOrderCheckoutTime;

    public long getmOrderCheckoutTime() {
        return mOrderCheckoutTime;
    }

    public void setmOrderCheckoutTime(long mOrderCheckoutTime) {
        this.mOrderCheckoutTime = mOrderCheckoutTime;
    }

    public OperatorsVO getOperators() {
        return operators;
    }

    private String customPay;

    public String getCustomPay() {
        return customPay;
    }

    public void setCustomPay(String customPay) {
        this.customPay = customPay;
    }

    
    private long mOrderBusinessTime;

    public long getmOrderBusinessTime() {
        return mOrderBusinessTime;
    }

    public void setmOrderBusinessTime(long mOrderBusinessTime) {
        this.mOrderBusinessTime = mOrderBusinessTime;
    }

    
    private long mOrderPlaceTime;

    public long getmOrderPlaceTime() {
        return mOrderPlaceTime;
    }

    public void setmOrderPlaceTime(long mOrderPlaceTime) {
        this.mOrderPlaceTime = mOrderPlaceTime;
    }

    public String getMainOrderName() {
        // Always empty for a main order. For a sub-order it reads the main order's name, so
        // mainOrder must already be set.
        return !isMain() && mainOrder.mName != null ? mainOrder.mName.name : "";
    }

    public String getOrderName() {
        // getNameVO creates empty name info when none exists, so even this read changes the
        // object. A null name reads as an empty string.
        return getNameVO().name == null ? "" : getNameVO().name;
    }

    
    public boolean isInstore() {
        // True only for types 0, 4 and 1. Types 3, 5 and 6 and the order types 10 and 11 return
        // false.
        return (type == INSTORE_ORDER_TYPE_NORMAL)
                || (INSTORE_ORDER_UNION_MAIN_TYPE == type)
                || (INSTORE_ORDER_UNION_SUB_TYPE == type);
    }

    public void setPrintList(final List<OrderPrintEnum> printList) {
        if (operators == null) {
            operators = new OperatorsVO();
        }
        operators.printList = printList;
    }

    public String getPlaceTime() {
        return placeTime;
    }

    public void setSubOrder(final boolean subOrder) {
        getNameVO().subOrder = subOrder;
    }

    public void setPlaceTime(String placeTime) {
        this.placeTime = placeTime;
    }

    
    public boolean isExpandable() {
        // Depends on type and the subOrders list, not on the expandable flag that setExpandable
        // stores in the name info.
        return isMain() && !CollectionUtils2.isEmpty(subOrders);
    }

    public void setMainOrder(OrderListVO mainOrder) {
        this.mainOrder = mainOrder;
    }

    public OrderListVO getMainOrder() {
        // A main order returns itself. A sub-order returns its stored link, which is null until
        // set.
        return !isMain() ? mainOrder : this;
    }

    
    public boolean isMain() {
        // Only type 1, INSTORE_ORDER_UNION_SUB_TYPE, is non-main; every other value, including 10
        // and 11, counts as main.
        return type != 1;
    }

    public String getMainOrderId() {
        // Checks only whether a mainOrder link is stored, not the type. It falls back to this
        // order's own id only when no link exists.
        return mainOrder == null ? mOrderId : mainOrder.mOrderId;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    private String originPrice;
    
    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public OperationEnum getFirstOperator() {
        return getOperator(0);
    }

    public void setFirstOperator(OperationEnum operator) {
        setOperator(0, operator);
    }

    /**
     * The named helpers use slots 0 to 4. With no operators object or no map the result is NONE,
     * but a slot that was never set returns null from the map.
     */
    private OperationEnum getOperator(int i) {
        if (operators == null) {
            return OperationEnum.NONE;
        }
        if (operators.operatorMap == null) {
            return OperationEnum.NONE;
        }
        return operators.operatorMap.get(i);
    }

    public OperationEnum getSecondOperator() {
        return getOperator(1);
    }

    public void setSecondOperator(OperationEnum operator) {
        setOperator(1, operator);
    }

    public OperationEnum getThirdOperator() {
        return getOperator(2);
    }

    public void setThirdOperator(OperationEnum operator) {
        setOperator(2, operator);
    }

    /**
     * Writing the same index again replaces the operator previously stored in that slot.
     */
    public void setOperator(int index, OperationEnum operator) {
        if (operators == null) {
            operators = new OperatorsVO();
        }
        if (operators.operatorMap == null) {
            operators.operatorMap = new HashMap<>();
        }
        operators.operatorMap.put(index, operator);
    }

    public OperationEnum getFourthOperator() {
        return getOperator(3);
    }

    public void setFourthOperator(OperationEnum operator) {
        setOperator(3, operator);
    }

    public OperationEnum getFifthOpeartor() {
        return getOperator(4);
    }

    public void setFifthOperator(OperationEnum operator) {
        setOperator(4, operator);
    }

    public int getRefundStatusColor() {
        return mRefundStatusColor;
    }

    public void setRefundStatusColor(int mRefundStatusColor) {
        this.mRefundStatusColor = mRefundStatusColor;
    }

    public int getRefundStatusBG() {
        return mRefundStatusBG;
    }

    public void setRefundStatusBG(int mRefundStatusBG) {
        this.mRefundStatusBG = mRefundStatusBG;
    }

    /**
     * Null input is ignored. It takes over the other order's sub-orders and re-points each of them
     * to this object, so they no longer link back to the source order. Type, times, operators and
     * the pay and campaign strings are left unchanged.
     */
    public void copy(OrderListVO order) {
        if (order == null) {
            return;
        }
        this.mOrderId = order.mOrderId;
        this.subOrders = order.subOrders;
        if (!CollectionUtils2.isEmpty(subOrders)) {
            for (OrderListVO subOrder : subOrders) {
                subOrder.mainOrder = this;
            }
        }
        this.mName = order.mName;
        this.mStatus = order.mStatus;
        this.mPrice = order.mPrice;
        this.isPayException = order.isPayException;
        this.mNo = order.mNo;
        this.isSelected = order.isSelected;
        this.hasTransferTable = order.hasTransferTable;
        this.originPrice = order.originPrice;
        this.mRefundStatus = order.mRefundStatus;
        this.mRefundStatusBG = order.mRefundStatusBG;
        this.mRefundStatusColor = order.mRefundStatusColor;
    }

    /**
     * Goes through getNameVO, so name info is created if absent before the name is stored.
     */
    public void setOrderName(String mainOrderName) {
        getNameVO().name = mainOrderName;
    }

    public List<Integer> getDrawIconTypes() {
        return getNameVO().drawIconTypes;
    }

    public void setOrderIcons(List<Integer> icons) {
        getNameVO().drawIconTypes = icons;
    }

    public void setExpandable(boolean expandable) {
        getNameVO().expandable = expandable;
    }

    public void setSubOrderCount(int subOderCount) {
        getNameVO().subOrderCount = subOderCount;
    }

    public String getCheckoutTime() {
        return checkoutTime;
    }

    public void setCheckoutTime(String checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    private OrderNameInfo getNameVO() {
        if (mName == null) {
            mName = new OrderNameInfo();
        }
        return mName;
    }

    public String getExpandString() {
        return getNameVO().getExpandString();
    }

    public boolean isInSelectStatus() {
        return isSelected;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final OrderListVO vo = (OrderListVO) o;
        // Also compares type, selection, the transfer flag and the linked sub and main orders.
        // hashCode uses only name, status, number, price and id, so equal objects still share a
        // hash code.
        return isPayException == vo.isPayException &&
                type == vo.type &&
                isSelected == vo.isSelected &&
                hasTransferTable == vo.hasTransferTable &&
                Objects.equals(mName, vo.mName) &&
                Objects.equals(mStatus, vo.mStatus) &&
                Objects.equals(mNo, vo.mNo) &&
                Objects.equals(mPrice, vo.mPrice) &&
                Objects.equals(mOrderId, vo.mOrderId) &&
                Objects.equals(subOrders, vo.subOrders) &&
                Objects.equals(mainOrder, vo.mainOrder);
    }

    public String getRefundStatus() {
        return mRefundStatus;
    }

    public OrderListVO setRefundStatus(String refundStatus) {
        // Returns this so the call can be chained with further setters.
        mRefundStatus = refundStatus;
        return this;
    }

    public void setTimeType(OrderTimeTypeEnum timeType) {
        this.timeType = timeType;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Leaves out isSelected, type and the links, so toggling selection can change equals
        // without changing the hash.
        return Objects.hash(mName, mStatus, mNo, mPrice, mOrderId);
    }

    
    public String getOrderTimeString() {
        String timeString;
        // A null time type falls back to the place time, and so does any enum value not listed in
        // the switch.
        if (timeType == null) {
            timeString = placeTime;
        } else {
            switch (timeType) {
                case CHECKOUT:
                    timeString = checkoutTime;
                    break;
                case PLACED:
                    timeString = placeTime;
                    break;
                case BUSINESS_DATE:
                    timeString = businessDate;
                    break;
                default:
                    timeString = placeTime;
            }
        }
        return timeString;
    }

    
    public List<OrderPrintEnum> getPrintList() {
        // Returns an empty list only when operators is absent. If operators exists without a print
        // list, this returns null.
        return operators == null ? Collections.emptyList() : operators.printList;
    }

    public AdjustTypeEnum getAdjustType() {
        return adjustType;
    }

    public void setAdjustType(AdjustTypeEnum adjustType) {
        this.adjustType = adjustType;
    }

    public String getOriginOrderId() {
        return originOrderId;
    }

    public void setOriginOrderId(String originOrderId) {
        this.originOrderId = originOrderId;
    }

    /**
     * Delegates to AdjustOrderUtils with the stored adjust type, which stays null until
     * setAdjustType is called.
     */
    public boolean isNegativeAdjustType() {
        return AdjustOrderUtils.isNegative(getAdjustType());
    }

    public boolean isPositiveAdjustType() {
        return AdjustOrderUtils.isPositive(getAdjustType());
    }

    public boolean isAdjustType() {
        // True when either AdjustOrderUtils check accepts the stored adjust type.
        return isNegativeAdjustType() || isPositiveAdjustType();
    }
}
