/*
 * 订单主信息（端上领域模型）：单号、版本、业务类型、状态、联台类型、金额（应收/已付/抹零/服务费，单位分）、
 * 桌台、会员与调账信息。由 OrderBaseConverter 与服务端 ls.order.bo.OrderBase 互转，枚举字段在转换时由码值取得。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

import com.sankuai.ng.consants.enums.AdjustTypeEnum;
import com.sankuai.ng.consants.enums.MakeStatusEnum;
import com.sankuai.ng.consants.enums.ManualOrderEnum;
import com.sankuai.ng.consants.enums.PickupEnum;
import com.sankuai.ng.consants.enums.VipLoginSourceEnum;
import com.sankuai.sjst.rms.ls.order.bo.FixedMealStandard;
import com.sankuai.sjst.rms.ls.order.bo.ShareGroup;
import com.sankuai.sjst.rms.ls.order.bo.SharedRelation;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPickupTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.SourceOsEnum;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every non-null referenced object must be serializable too, or writing it throws
 * NotSerializableException. This covers OrderExtra, FixedMealStandard, ShareGroup, and the
 * SharedRelation list and its entries. Apart from the two int-code setters that convert to enums,
 * the setters store what they are given without checks.
 */
public class OrderBase implements Serializable {

    /**
     * Independent of Order.orderId; Order.getOrderId and getActualOrderId never read this one.
     */
    private String orderId;
    private String orderNo;
    private String orderName;
    private int orderVersion;
    private int poiId;
    /** 业务类型：快餐/正餐/外卖 */
    private OrderBusinessTypeEnum businessType;
    /** 堂食/外带 */
    private OrderTypeEnum type;
    /** 下单来源 */
    private OrderSourceEnum source;
    private OrderStatusEnum status;
    /** 联台类型，默认普通单 */
    private OrderUnionTypeEnum unionType = OrderUnionTypeEnum.NORMAL;
    private OrderPickupTypeEnum pickupType;
    /** 调账类型 */
    private AdjustTypeEnum adjustType = AdjustTypeEnum.NORMAL;
    private String adjustReason;
    /** 调账单的原单 */
    private String originOrderId;
    private String originOrderNo;
    private boolean loadOriginOrder;
    private String parentOrderId;
    /** 订单总额（分） */
    private long amount;
    /** 应收（分） */
    private long receivable;
    /** 已付（分） */
    private long payed;
    /** 抹零 */
    private long oddment;
    /** 自动抹零 */
    private long autoOddment;
    /** 自动抹零规则（json） */
    private String autoOddmentRule;
    private long changeOddment;
    /** 服务费 */
    private long serviceFee;
    private long platformServiceFee;
    private long goodsTotalPrice;
    /** 菜品优惠后的实收合计（分） */
    private long goodsActualTotalPrice;
    /** 菜品原价合计（分） */
    private long goodsAmount;
    private long income;
    private long expense;
    private long payExpense;
    /** 留存找零 */
    private long keepAmount;
    private String keepReason;
    private long orderTime;
    private long createdTime;
    private long modifyTime;
    private long checkoutTime;
    private long cancelTime;
    private long refundTime;
    private long bookTime;
    private int bookStatus;
    private int creator;
    private int modifier;
    private int cashier;
    private String cashierName;
    private String cancelName;
    private String refundName;
    private String refundReason;
    private int refundStatus;
    private int refundSource;
    /**
     * isPartRefund reads this as a count: any value above 0, for example 1, means a part refund
     * happened, while 0 or a negative value means none.
     */
    private int partRefundCount;
    private int customerCount;
    private long tableId;
    /**
     * Read by Order.getTableAreas. As a primitive it is 0 until set, and that 0 is returned like
     * any real area id.
     */
    private long tableAreaId;
    private String tableAreaName;
    private String tableComment;
    private int tableType;
    private int shareTable;
    private String comment;
    private String pickupNo;
    private String pickupContactName;
    private String pickupContactMobile;
    private String manualPickupNo;
    /**
     * Raw code, read through ManualOrderEnum.fromValue in getManualOrderEnum; Order.isManualOrder
     * compares that result to MANUAL_ORDER.
     */
    private int manualOrder;
    private int manualOrderType;
    private int deviceId;
    private int invoice;
    private int lsVersion;
    private int strikeCount;
    private int splitUnionOrder;
    /**
     * isLocked treats any positive id as locked, so 0 and negative values both count as unlocked.
     */
    private int lockTableOperatorId;
    private int orderOperatorId;
    private int abnormalProcessStatus;
    private boolean haveAbnormaPay;
    /** 必点菜是否已处理 */
    private boolean manadatoryHandled;
    private boolean transferTable;
    private long businessDate;
    private int boxChargeType;
    private String notAutoApplyCampaignIds;
    private String notCheckTimeCampaignIds;
    /** 共享关系：优惠与支付之间的同享关系 */
    private List<SharedRelation> sharedRelation;
    private ShareGroup shareGroup;
    private int usedShareRelationVersion;
    private long vipCardId;
    private String vipCardNo;
    private String vipName;
    private String vipMobile;
    /**
     * Raw login-source code. getVipLoginSourceValue returns it unchanged, and getVipLoginSource
     * maps it to the enum on every call.
     */
    private int vipLoginSource;
    private String thirdVipCardId;
    private String thirdVipMemberId;
    private String makeNo;
    /** 出餐状态（第三方小程序单） */
    private MakeStatusEnum makeStatus;
    /** 取餐状态（第三方小程序单） */
    private PickupEnum pickup;
    /** 固定餐标 */
    private FixedMealStandard mealStandard;
    /** 下单来源端 */
    private SourceOsEnum sourceOs;
    private OrderExtra extra;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public OrderBusinessTypeEnum getBusinessType() {
        return businessType;
    }

    public void setBusinessType(OrderBusinessTypeEnum businessType) {
        this.businessType = businessType;
    }

    public OrderTypeEnum getType() {
        return type;
    }

    public void setType(OrderTypeEnum type) {
        this.type = type;
    }

    public OrderSourceEnum getSource() {
        return source;
    }

    public void setSource(OrderSourceEnum source) {
        this.source = source;
    }

    public OrderStatusEnum getStatus() {
        return status;
    }

    public void setStatus(OrderStatusEnum status) {
        this.status = status;
    }

    public OrderUnionTypeEnum getUnionType() {
        return unionType;
    }

    public void setUnionType(OrderUnionTypeEnum unionType) {
        this.unionType = unionType;
    }

    public OrderPickupTypeEnum getPickupType() {
        return pickupType;
    }

    public void setPickupType(OrderPickupTypeEnum pickupType) {
        this.pickupType = pickupType;
    }

    public AdjustTypeEnum getAdjustType() {
        return adjustType;
    }

    public void setAdjustType(AdjustTypeEnum adjustType) {
        this.adjustType = adjustType;
    }

    public String getAdjustReason() {
        return adjustReason;
    }

    public void setAdjustReason(String adjustReason) {
        this.adjustReason = adjustReason;
    }

    public String getOriginOrderId() {
        return originOrderId;
    }

    public void setOriginOrderId(String originOrderId) {
        this.originOrderId = originOrderId;
    }

    public String getOriginOrderNo() {
        return originOrderNo;
    }

    public void setOriginOrderNo(String originOrderNo) {
        this.originOrderNo = originOrderNo;
    }

    public boolean isLoadOriginOrder() {
        return loadOriginOrder;
    }

    public void setLoadOriginOrder(boolean loadOriginOrder) {
        this.loadOriginOrder = loadOriginOrder;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getReceivable() {
        return receivable;
    }

    public void setReceivable(long receivable) {
        this.receivable = receivable;
    }

    public long getPayed() {
        return payed;
    }

    public void setPayed(long payed) {
        this.payed = payed;
    }

    public long getOddment() {
        return oddment;
    }

    public void setOddment(long oddment) {
        this.oddment = oddment;
    }

    public long getAutoOddment() {
        return autoOddment;
    }

    public void setAutoOddment(long autoOddment) {
        this.autoOddment = autoOddment;
    }

    public String getAutoOddmentRule() {
        return autoOddmentRule;
    }

    public void setAutoOddmentRule(String autoOddmentRule) {
        this.autoOddmentRule = autoOddmentRule;
    }

    public long getChangeOddment() {
        return changeOddment;
    }

    public void setChangeOddment(long changeOddment) {
        this.changeOddment = changeOddment;
    }

    public long getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(long serviceFee) {
        this.serviceFee = serviceFee;
    }

    public long getPlatformServiceFee() {
        return platformServiceFee;
    }

    public void setPlatformServiceFee(long platformServiceFee) {
        this.platformServiceFee = platformServiceFee;
    }

    public long getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(long goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public long getGoodsActualTotalPrice() {
        return goodsActualTotalPrice;
    }

    public void setGoodsActualTotalPrice(long goodsActualTotalPrice) {
        this.goodsActualTotalPrice = goodsActualTotalPrice;
    }

    public long getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(long goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public long getIncome() {
        return income;
    }

    public void setIncome(long income) {
        this.income = income;
    }

    public long getExpense() {
        return expense;
    }

    public void setExpense(long expense) {
        this.expense = expense;
    }

    public long getPayExpense() {
        return payExpense;
    }

    public void setPayExpense(long payExpense) {
        this.payExpense = payExpense;
    }

    public long getKeepAmount() {
        return keepAmount;
    }

    public void setKeepAmount(long keepAmount) {
        this.keepAmount = keepAmount;
    }

    public String getKeepReason() {
        return keepReason;
    }

    public void setKeepReason(String keepReason) {
        this.keepReason = keepReason;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getCheckoutTime() {
        return checkoutTime;
    }

    public void setCheckoutTime(long checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(long refundTime) {
        this.refundTime = refundTime;
    }

    public long getBookTime() {
        return bookTime;
    }

    public void setBookTime(long bookTime) {
        this.bookTime = bookTime;
    }

    public int getBookStatus() {
        return bookStatus;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public int getModifier() {
        return modifier;
    }

    public void setModifier(int modifier) {
        this.modifier = modifier;
    }

    public int getCashier() {
        return cashier;
    }

    public void setCashier(int cashier) {
        this.cashier = cashier;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getCancelName() {
        return cancelName;
    }

    public void setCancelName(String cancelName) {
        this.cancelName = cancelName;
    }

    public String getRefundName() {
        return refundName;
    }

    public void setRefundName(String refundName) {
        this.refundName = refundName;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getRefundSource() {
        return refundSource;
    }

    public void setRefundSource(int refundSource) {
        this.refundSource = refundSource;
    }

    public int getPartRefundCount() {
        return partRefundCount;
    }

    public void setPartRefundCount(int partRefundCount) {
        this.partRefundCount = partRefundCount;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public long getTableAreaId() {
        return tableAreaId;
    }

    public void setTableAreaId(long tableAreaId) {
        this.tableAreaId = tableAreaId;
    }

    public String getTableAreaName() {
        return tableAreaName;
    }

    public void setTableAreaName(String tableAreaName) {
        this.tableAreaName = tableAreaName;
    }

    public String getTableComment() {
        return tableComment;
    }

    public void setTableComment(String tableComment) {
        this.tableComment = tableComment;
    }

    public int getTableType() {
        return tableType;
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    public int getShareTable() {
        return shareTable;
    }

    public void setShareTable(int shareTable) {
        this.shareTable = shareTable;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPickupNo() {
        return pickupNo;
    }

    public void setPickupNo(String pickupNo) {
        this.pickupNo = pickupNo;
    }

    public String getPickupContactName() {
        return pickupContactName;
    }

    public void setPickupContactName(String pickupContactName) {
        this.pickupContactName = pickupContactName;
    }

    public String getPickupContactMobile() {
        return pickupContactMobile;
    }

    public void setPickupContactMobile(String pickupContactMobile) {
        this.pickupContactMobile = pickupContactMobile;
    }

    public String getManualPickupNo() {
        return manualPickupNo;
    }

    public void setManualPickupNo(String manualPickupNo) {
        this.manualPickupNo = manualPickupNo;
    }

    public int getManualOrder() {
        return manualOrder;
    }

    public void setManualOrder(int manualOrder) {
        this.manualOrder = manualOrder;
    }

    public int getManualOrderType() {
        return manualOrderType;
    }

    public void setManualOrderType(int manualOrderType) {
        this.manualOrderType = manualOrderType;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public int getLsVersion() {
        return lsVersion;
    }

    public void setLsVersion(int lsVersion) {
        this.lsVersion = lsVersion;
    }

    public int getStrikeCount() {
        return strikeCount;
    }

    public void setStrikeCount(int strikeCount) {
        this.strikeCount = strikeCount;
    }

    public int getSplitUnionOrder() {
        return splitUnionOrder;
    }

    public void setSplitUnionOrder(int splitUnionOrder) {
        this.splitUnionOrder = splitUnionOrder;
    }

    public int getLockTableOperatorId() {
        return lockTableOperatorId;
    }

    public void setLockTableOperatorId(int lockTableOperatorId) {
        this.lockTableOperatorId = lockTableOperatorId;
    }

    public int getOrderOperatorId() {
        return orderOperatorId;
    }

    public void setOrderOperatorId(int orderOperatorId) {
        this.orderOperatorId = orderOperatorId;
    }

    public int getAbnormalProcessStatus() {
        return abnormalProcessStatus;
    }

    public void setAbnormalProcessStatus(int abnormalProcessStatus) {
        this.abnormalProcessStatus = abnormalProcessStatus;
    }

    public boolean isHaveAbnormaPay() {
        return haveAbnormaPay;
    }

    public void setHaveAbnormaPay(boolean haveAbnormaPay) {
        this.haveAbnormaPay = haveAbnormaPay;
    }

    public boolean isManadatoryHandled() {
        return manadatoryHandled;
    }

    public void setManadatoryHandled(boolean manadatoryHandled) {
        this.manadatoryHandled = manadatoryHandled;
    }

    public boolean isTransferTable() {
        return transferTable;
    }

    public void setTransferTable(boolean transferTable) {
        this.transferTable = transferTable;
    }

    public long getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(long businessDate) {
        this.businessDate = businessDate;
    }

    public int getBoxChargeType() {
        return boxChargeType;
    }

    public void setBoxChargeType(int boxChargeType) {
        this.boxChargeType = boxChargeType;
    }

    public String getNotAutoApplyCampaignIds() {
        return notAutoApplyCampaignIds;
    }

    public void setNotAutoApplyCampaignIds(String notAutoApplyCampaignIds) {
        this.notAutoApplyCampaignIds = notAutoApplyCampaignIds;
    }

    public String getNotCheckTimeCampaignIds() {
        return notCheckTimeCampaignIds;
    }

    public void setNotCheckTimeCampaignIds(String notCheckTimeCampaignIds) {
        this.notCheckTimeCampaignIds = notCheckTimeCampaignIds;
    }

    public List<SharedRelation> getSharedRelation() {
        return sharedRelation;
    }

    public void setSharedRelation(List<SharedRelation> sharedRelation) {
        this.sharedRelation = sharedRelation;
    }

    public ShareGroup getShareGroup() {
        return shareGroup;
    }

    public void setShareGroup(ShareGroup shareGroup) {
        this.shareGroup = shareGroup;
    }

    public int getUsedShareRelationVersion() {
        return usedShareRelationVersion;
    }

    public void setUsedShareRelationVersion(int usedShareRelationVersion) {
        this.usedShareRelationVersion = usedShareRelationVersion;
    }

    public long getVipCardId() {
        return vipCardId;
    }

    public void setVipCardId(long vipCardId) {
        this.vipCardId = vipCardId;
    }

    public String getVipCardNo() {
        return vipCardNo;
    }

    public void setVipCardNo(String vipCardNo) {
        this.vipCardNo = vipCardNo;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getVipMobile() {
        return vipMobile;
    }

    public void setVipMobile(String vipMobile) {
        this.vipMobile = vipMobile;
    }

    /**
     * The raw int, 0 when never set.
     */
    public int getVipLoginSourceValue() {
        return vipLoginSource;
    }

    /** 会员登录来源；码值不在 VipLoginSourceEnum 里时为 null */
    public VipLoginSourceEnum getVipLoginSource() {
        return VipLoginSourceEnum.getByCode(vipLoginSource);
    }

    public void setVipLoginSource(int vipLoginSource) {
        this.vipLoginSource = vipLoginSource;
    }

    public String getThirdVipCardId() {
        return thirdVipCardId;
    }

    public void setThirdVipCardId(String thirdVipCardId) {
        this.thirdVipCardId = thirdVipCardId;
    }

    public String getThirdVipMemberId() {
        return thirdVipMemberId;
    }

    public void setThirdVipMemberId(String thirdVipMemberId) {
        this.thirdVipMemberId = thirdVipMemberId;
    }

    public String getMakeNo() {
        return makeNo;
    }

    public void setMakeNo(String makeNo) {
        this.makeNo = makeNo;
    }

    public OrderExtra getExtra() {
        return extra;
    }

    public void setExtra(OrderExtra extra) {
        this.extra = extra;
    }


    public MakeStatusEnum getMakeStatus() {
        return makeStatus;
    }

    public void setMakeStatus(MakeStatusEnum makeStatus) {
        this.makeStatus = makeStatus;
    }

    public PickupEnum getPickup() {
        return pickup;
    }

    public void setPickup(PickupEnum pickup) {
        this.pickup = pickup;
    }

    public FixedMealStandard getMealStandard() {
        return mealStandard;
    }

    public void setMealStandard(FixedMealStandard mealStandard) {
        this.mealStandard = mealStandard;
    }

    public SourceOsEnum getSourceOs() {
        return sourceOs;
    }

    /** 服务端的来源端码 */
    public void setSourceOs(int sourceOs) {
        // Converted once here with SourceOsEnum.getByCode; the int itself is not kept, so only the
        // enum can be read back.
        this.sourceOs = SourceOsEnum.getByCode(sourceOs);
    }

    /** 服务端的调账类型码 */
    public void setAdjustType(int adjustType) {
        // Overload of the enum setter for raw codes, converted with AdjustTypeEnum.valueOf(int). A
        // null argument can't bind to int, so setAdjustType(null) goes to the enum overload and
        // clears the type.
        this.adjustType = AdjustTypeEnum.valueOf(adjustType);
    }

    public boolean isDinner() {
        // Only DINNER counts; BANQUET has its own isBanquet, so Order.isOnDinnerProcess is false
        // for banquet orders.
        return businessType == OrderBusinessTypeEnum.DINNER;
    }

    public boolean isBanquet() {
        return businessType == OrderBusinessTypeEnum.BANQUET;
    }

    /** 桌台被某个操作员锁定 */
    public boolean isLocked() {
        // Example: the default 0 gives false, and 12 gives true.
        return lockTableOperatorId > 0;
    }

    public ManualOrderEnum getManualOrderEnum() {
        // Converted on every call, so a change made through setManualOrder shows at once.
        return ManualOrderEnum.fromValue(manualOrder);
    }

    /** 部分退过菜 */
    public boolean isPartRefund() {
        return partRefundCount > 0;
    }
}
