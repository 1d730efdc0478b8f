/*
 * Carries the flat header record of one order: identifiers, status codes, money totals, member and
 * table details, times and notes, as public fields with matching getters and setters. Values are
 * stored exactly as given. No setter validates, rounds or derives one field from another, so
 * totals such as amount, receivable and payed agree only if the caller makes them agree. Every
 * setter taking a long first asks PatchProxy whether a redirect exists and, if so, hands off and
 * returns without writing. The int, String and boolean setters and all getters assign or read
 * directly. Because the fields are public, callers can also bypass the setters.
 */
package com.sankuai.erp.waiter.ng.odc.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OdcOrderDetailBase {

    /**
     * Static redirect shared by all instances and read by the constructor and the long setters; it
     * is null by Java default.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ID
     */
    public long id;

    /**
     * 任务ID
     */
    public long taskId;

    /**
     * 订单id
     */
    public String orderId;

    /**
     * 订单号
     */
    public String orderNo;

    /**
     * 订单版本号
     */
    public int orderVersion;

    /**
     * 取餐号
     */
    public String pickupNo;

    /**
     * POI id
     */
    public int poiId;

    /**
     * 任务状态
     */
    public int taskStatus;

    /**
     * 订单action
     */
    public int orderAction;

    /**
     * 业务订单ID
     */
    public String businessOrderId;

    /**
     * 业务订单批次ID
     */
    public String businessOrderBatchId;

    /**
     * 业务类型
     */
    public int businessType;

    /**
     * 订单类型
     */
    public int type;

    /**
     * 就餐人数
     */
    public int customerCount;

    /**
     * 订单金额
     */
    public long amount;

    /**
     * 应收
     */
    public long receivable;

    /**
     * 已收
     */
    public long payed;

    /**
     * 抹零金额
     */
    public long oddment;

    /**
     * 自动抹零
     */
    public long autoOddment;

    /**
     * 备注
     */
    public String comment;

    /**
     * 会员名
     */
    public String vipName;

    /**
     * 会员手机号
     */
    public String vipMobile;

    /**
     * 会员号
     */
    public String vipNo;

    /**
     * vip卡ID
     */
    public long vipCardId;

    /**
     * 桌台ID
     */
    public long tableId;

    /**
     * 桌台名称
     */
    public String tableName;

    /**
     * 取餐方式
     */
    public int pickupType;

    /**
     * 是否有发票
     */
    public boolean hasInvoice;

    /**
     * 抹零规则
     */
    public String autoOddmentRule;

    /**
     * 下单时间
     */
    public long orderTime;

    /**
     * 设备ID
     */
    public int deviceId;

    /**
     * 提示语
     */
    public String hint;

    /**
     * Free text with no comment of its own; unlike OdcOrderDetailExtra.extraInfo, nothing in this
     * class parses it.
     */
    public String extra;

    /**
     * 接单类型
     */
    public int acceptOrderEnum;


    /**
     * 订单状态
     */
    public int status;

    /**
     * 订单来源
     */
    public int source;

    /**
     * 收银员ID
     */
    public int cashier;

    /**
     * 保留原因
     */
    public String keepReason;

    /**
     * 数据创建时间
     */
    public long createdTime;

    /**
     * 服务费
     */
    public long serviceFee;

    /**
     * 合单类型
     */
    public int unionType;

    /**
     * 父订单号
     */
    public String parentOrderId;

    /**
     * 展示用的任务状态
     */
    public int viewTaskStatus;

    /**
     * The constructor body holds only the redirect check, so no field is initialised here: numbers
     * start at 0, booleans at false and strings at null.
     */
    public OdcOrderDetailBase() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81c246bd2567720e0948b112a046ad3d",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "81c246bd2567720e0948b112a046ad3d", new Class[0], void.class);
        }
    }

    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * Every long setter below uses this guard. The long is boxed into a one-element argument array
     * and passed, with the method's key and parameter types, to isSupport. A true result sends the
     * call to accessDispatch, and the return then skips the assignment.
     */
    public void setCreatedTime(long createdTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(createdTime)}, this, changeQuickRedirect, false,
                "608c4f7c9f84eef49cab82f8554ed213", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(createdTime)}, this, changeQuickRedirect, false,
                    "608c4f7c9f84eef49cab82f8554ed213", new Class[]{long.class}, void.class);
            return;
        }
        this.createdTime = createdTime;
    }

    public long getId() {
        return id;
    }

    /**
     * id, taskId and orderId are three separate identifiers, and none is derived from another
     * here; id is a long, while orderId is a String.
     */
    public void setId(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false,
                "5572eddcd496a6ce9cbbe08e280e8ea8", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false,
                    "5572eddcd496a6ce9cbbe08e280e8ea8", new Class[]{long.class}, void.class);
            return;
        }
        this.id = id;
    }

    public long getTaskId() {
        return taskId;
    }

    /**
     * Guarded like setCreatedTime. OdcOrderDetail has its own taskId with its own setter, and
     * nothing links the two values.
     */
    public void setTaskId(long taskId) {
        if (PatchProxy.isSupport(new Object[]{new Long(taskId)}, this, changeQuickRedirect, false,
                "fb783a1324f8d80a4d4490e22fae3012", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(taskId)}, this, changeQuickRedirect, false,
                    "fb783a1324f8d80a4d4490e22fae3012", new Class[]{long.class}, void.class);
            return;
        }
        this.taskId = taskId;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * orderId and orderNo are both strings stored as given; null and empty values are accepted
     * without checks.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    /**
     * Stored as given; nothing in this class compares or increments the version.
     */
    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }

    public String getPickupNo() {
        return pickupNo;
    }

    public void setPickupNo(String pickupNo) {
        this.pickupNo = pickupNo;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    /**
     * taskStatus, viewTaskStatus and status are independent ints; setting one never updates the
     * others.
     */
    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getOrderAction() {
        return orderAction;
    }

    public void setOrderAction(int orderAction) {
        this.orderAction = orderAction;
    }

    public String getBusinessOrderId() {
        return businessOrderId;
    }

    public void setBusinessOrderId(String businessOrderId) {
        this.businessOrderId = businessOrderId;
    }

    public String getBusinessOrderBatchId() {
        return businessOrderBatchId;
    }

    public void setBusinessOrderBatchId(String businessOrderBatchId) {
        this.businessOrderBatchId = businessOrderBatchId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * amount is a long, so it holds whole numbers only. With a redirect in place, a call such as
     * setAmount(1500) reaches accessDispatch, and the assignment below is skipped.
     */
    public void setAmount(long amount) {
        if (PatchProxy.isSupport(new Object[]{new Long(amount)}, this, changeQuickRedirect, false,
                "d09ff7988aa6a6f4b27586aae909519e", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(amount)}, this, changeQuickRedirect, false,
                    "d09ff7988aa6a6f4b27586aae909519e", new Class[]{long.class}, void.class);
            return;
        }
        this.amount = amount;
    }

    public long getReceivable() {
        return receivable;
    }

    /**
     * receivable is not computed from amount, oddment or serviceFee. For example, setting amount
     * to 1500 and oddment to 50 leaves receivable at its last set value, which is 0 on a new
     * object.
     */
    public void setReceivable(long receivable) {
        if (PatchProxy.isSupport(new Object[]{new Long(receivable)}, this, changeQuickRedirect, false,
                "1f23128dd11fa10c2ee25941e84fcfad", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(receivable)}, this, changeQuickRedirect, false,
                    "1f23128dd11fa10c2ee25941e84fcfad", new Class[]{long.class}, void.class);
            return;
        }
        this.receivable = receivable;
    }

    public long getPayed() {
        return payed;
    }

    /**
     * payed is recorded independently of receivable, so it can exceed receivable or be negative
     * without any check here.
     */
    public void setPayed(long payed) {
        if (PatchProxy.isSupport(new Object[]{new Long(payed)}, this, changeQuickRedirect, false,
                "26eb9a2851dc473a78b1b60b2818df4f", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(payed)}, this, changeQuickRedirect, false,
                    "26eb9a2851dc473a78b1b60b2818df4f", new Class[]{long.class}, void.class);
            return;
        }
        this.payed = payed;
    }

    public long getOddment() {
        return oddment;
    }

    /**
     * Negative values are accepted; the sign is not checked anywhere in this class.
     */
    public void setOddment(long oddment) {
        if (PatchProxy.isSupport(new Object[]{new Long(oddment)}, this, changeQuickRedirect, false,
                "9e9741400139ac8996b9e71cad21b19a", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(oddment)}, this, changeQuickRedirect, false,
                    "9e9741400139ac8996b9e71cad21b19a", new Class[]{long.class}, void.class);
            return;
        }
        this.oddment = oddment;
    }

    public long getAutoOddment() {
        return autoOddment;
    }

    /**
     * autoOddment holds a number, while autoOddmentRule holds the rule as a String; this class
     * neither parses the rule nor recomputes autoOddment from it.
     */
    public void setAutoOddment(long autoOddment) {
        if (PatchProxy.isSupport(new Object[]{new Long(autoOddment)}, this, changeQuickRedirect, false,
                "d51b19a9e65cc26c65b45cf97617adb7", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(autoOddment)}, this, changeQuickRedirect, false,
                    "d51b19a9e65cc26c65b45cf97617adb7", new Class[]{long.class}, void.class);
            return;
        }
        this.autoOddment = autoOddment;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    public String getVipNo() {
        return vipNo;
    }

    public void setVipNo(String vipNo) {
        this.vipNo = vipNo;
    }

    public long getVipCardId() {
        return vipCardId;
    }

    /**
     * Uses the same guard as the other long setters. vipCardId is kept apart from vipNo, vipName
     * and vipMobile, which are plain strings with direct setters.
     */
    public void setVipCardId(long vipCardId) {
        if (PatchProxy.isSupport(new Object[]{new Long(vipCardId)}, this, changeQuickRedirect, false,
                "7aa27c6b71178d6e586d2ae26920f4f6", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(vipCardId)}, this, changeQuickRedirect, false,
                    "7aa27c6b71178d6e586d2ae26920f4f6", new Class[]{long.class}, void.class);
            return;
        }
        this.vipCardId = vipCardId;
    }

    public long getTableId() {
        return tableId;
    }

    /**
     * tableId and tableName are set separately, so moving an order to another table needs both
     * calls to keep them matching.
     */
    public void setTableId(long tableId) {
        if (PatchProxy.isSupport(new Object[]{new Long(tableId)}, this, changeQuickRedirect, false,
                "54098efc47aaefe8a49736bac35b7a0a", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(tableId)}, this, changeQuickRedirect, false,
                    "54098efc47aaefe8a49736bac35b7a0a", new Class[]{long.class}, void.class);
            return;
        }
        this.tableId = tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getPickupType() {
        return pickupType;
    }

    public void setPickupType(int pickupType) {
        this.pickupType = pickupType;
    }

    /**
     * The is prefix makes bean introspection see a property called hasInvoice; its default is
     * false.
     */
    public boolean isHasInvoice() {
        return hasInvoice;
    }

    public void setHasInvoice(boolean hasInvoice) {
        this.hasInvoice = hasInvoice;
    }

    public String getAutoOddmentRule() {
        return autoOddmentRule;
    }

    /**
     * Kept as raw text; nothing here reads or validates it.
     */
    public void setAutoOddmentRule(String autoOddmentRule) {
        this.autoOddmentRule = autoOddmentRule;
    }

    public long getOrderTime() {
        return orderTime;
    }

    /**
     * orderTime and createdTime are separate longs, and neither is filled from the clock here, so
     * both stay 0 until set.
     */
    public void setOrderTime(long orderTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderTime)}, this, changeQuickRedirect, false,
                "49b2fb4c5c4f491dea1e0d61050b52bf", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderTime)}, this, changeQuickRedirect, false,
                    "49b2fb4c5c4f491dea1e0d61050b52bf", new Class[]{long.class}, void.class);
            return;
        }
        this.orderTime = orderTime;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getAcceptOrderEnum() {
        return acceptOrderEnum;
    }

    public void setAcceptOrderEnum(int acceptOrderEnum) {
        this.acceptOrderEnum = acceptOrderEnum;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Plain int with no range check; any value, including a negative one, is stored.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getCashier() {
        return cashier;
    }

    public void setCashier(int cashier) {
        this.cashier = cashier;
    }

    public String getKeepReason() {
        return keepReason;
    }

    public void setKeepReason(String keepReason) {
        this.keepReason = keepReason;
    }

    public long getServiceFee() {
        return serviceFee;
    }

    /**
     * This class does not add serviceFee into amount or receivable; those totals stay as set.
     */
    public void setServiceFee(long serviceFee) {
        if (PatchProxy.isSupport(new Object[]{new Long(serviceFee)}, this, changeQuickRedirect, false,
                "f0a474dfd8c458f786ad515ff7178293", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(serviceFee)}, this, changeQuickRedirect, false,
                    "f0a474dfd8c458f786ad515ff7178293", new Class[]{long.class}, void.class);
            return;
        }
        this.serviceFee = serviceFee;
    }

    public int getUnionType() {
        return unionType;
    }

    public void setUnionType(int unionType) {
        this.unionType = unionType;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    /**
     * parentOrderId is a String and unionType an int, stored independently; nothing checks that a
     * union type comes with a parent id.
     */
    public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public int getViewTaskStatus() {
        return viewTaskStatus;
    }

    /**
     * Written only through this setter or by direct field access; no other setter in the class
     * touches it.
     */
    public void setViewTaskStatus(int viewTaskStatus) {
        this.viewTaskStatus = viewTaskStatus;
    }

}
