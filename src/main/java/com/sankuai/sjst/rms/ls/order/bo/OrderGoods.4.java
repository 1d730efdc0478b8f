package com.sankuai.sjst.rms.ls.order.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import org.apache.thrift.TBase;

/**
 * 订单商品
 */
@TypeDoc(a = "OrderGoods", b = "订单商品, 明细参考：https://wiki.example/page/131811872",
        c = TypeCategory.STRUCT)
public class OrderGoods implements Serializable, Cloneable, TBase<OrderGoods, OrderGoods._Fields> {

    /**
     * Presence of each primitive field is kept here, because a primitive can never be null. Each
     * such field owns one fixed bit (14 to 38 in this class). Two fields sharing a bit would make
     * their set flags change together. Object fields keep no bit: for them, non-null means set. 39
     * is only the starting size, and BitSet grows if a higher bit is set.
     */
    private BitSet __isset_bit_vector = new BitSet(39);

    /**
     * 原因
     */
    @FieldDoc(a = "reason", d = "原因", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public String reason;

    /**
     * 是否属于临时菜
     */
    @FieldDoc(a = "isTemp", d = "是否临时菜", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public boolean isTemp;

    /**
     * parentNo 父级商品UUID
     */
    @FieldDoc(a = "parentNo", d = "父级商品UUID", k = Requiredness.REQUIRED)
    public String parentNo;

    /**
     * 0-无,1-已划菜
     */
    @FieldDoc(a = "performanceStatus", d = "履约状态：0-无,1-已划菜", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public int performanceStatus;

    /**
     * 属性加价优惠后的价格(二期弃用)
     */
    @FieldDoc(a = "attrActualPrice", d = "属性加价优惠后单价(二期开始废弃)", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public long attrActualPrice;

    /**
     * 属性加价(二期弃用)
     */
    @FieldDoc(a = "apportionPrice", d = "属性加价(二期开始废弃)", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public long apportionPrice;

    /**
     * 批次号
     */
    @FieldDoc(a = "batchNo", d = "批次号", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public String batchNo;

    /**
     * 打印id
     */
    @FieldDoc(a = "printerId", d = "临时菜打印ID", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public String printerId;

    /**
     * 创建人
     */
    @FieldDoc(a = "creator", d = "创建人", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public int creator;

    /**
     * 创建时间
     */
    @FieldDoc(a = "createdTime", d = "创建时间", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public long createdTime;

    /**
     * 修改人
     */
    @FieldDoc(a = "modifier", d = "修改人", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public int modifier;

    /**
     * 修改时间
     */
    @FieldDoc(a = "modifyTime", d = "修改时间", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public long modifyTime;

    /**
     * 享受减免的购买数量
     */
    @FieldDoc(a = "discountCount", d = "享受减免的数量", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public int discountCount;

    /**
     * 套餐分组类型, 1-固定分组 2-可选分组
     */
    @FieldDoc(a = "groupType", d = "套餐分组类型 1-固定分组 2-可选分组", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public int groupType;

    /**
     * 分类ID
     */
    @FieldDoc(a = "cateId", d = "分类ID", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public long cateId;

    /**
     * 下单人
     */
    @FieldDoc(a = "orderOperator", d = "下单人", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public long orderOperator;

    /**
     * 下单人类型, 1-点餐用户 2-服务员
     */
    @FieldDoc(a = "orderOperatorType", d = "下单人类型：1-点餐用户 2-服务员", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public int orderOperatorType;

    /**
     * 商品下单设备来源
     */
    @FieldDoc(a = "source", d = "商品下单设备来源", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public int source;

    /**
     * 是否是必点菜
     */
    @FieldDoc(a = "mandatoryDish", d = "是否是必点菜", f = "true", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public boolean mandatoryDish;

    /**
     * 会员价
     */
    @FieldDoc(a = "memberPrice", d = "会员价", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public long memberPrice;

    /**
     * 原价总价
     */
    @FieldDoc(a = "originalTotalPrice", d = "原价总价", k = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public long originalTotalPrice;

    /**
     * Only false has an effect. Passing true does nothing, because an object field counts as set
     * only while it holds a non-null value.
     */
    public void setReasonIsSet(boolean value) {
        if (!value) {
            this.reason = null;
        }
    }

    public boolean isIsTemp() {
        return this.isTemp;
    }

    public OrderGoods setIsTemp(boolean isTemp) {
        this.isTemp = isTemp;
        // Passing false still marks the field set, so an explicit false stays distinct from never
        // assigned.
        setIsTempIsSet(true);
        return this;
    }

    public void unsetIsTemp() {
        // Only the flag is cleared. isTemp keeps its last value, and isIsTemp still returns it, so
        // check isSetIsTemp to tell "unset" from a stored false.
        __isset_bit_vector.clear(14);
    }

    /**
     * Returns true if field isTemp is set (has been assigned a value) and false otherwise
     */
    public boolean isSetIsTemp() {
        return __isset_bit_vector.get(14);
    }

    public void setIsTempIsSet(boolean value) {
        __isset_bit_vector.set(14, value);
    }

    public String getParentNo() {
        return this.parentNo;
    }

    /**
     * No flag is touched here, since presence of a String field is its value being non-null.
     * Passing null leaves the field unset. The field is documented as required, but nothing here
     * rejects null.
     */
    public OrderGoods setParentNo(String parentNo) {
        this.parentNo = parentNo;
        return this;
    }

    public void unsetParentNo() {
        this.parentNo = null;
    }

    /**
     * Returns true if field parentNo is set (has been assigned a value) and false otherwise
     */
    public boolean isSetParentNo() {
        // An empty string counts as set. Only null counts as unset.
        return this.parentNo != null;
    }

    public void setParentNoIsSet(boolean value) {
        if (!value) {
            this.parentNo = null;
        }
    }

    public int getPerformanceStatus() {
        return this.performanceStatus;
    }

    public OrderGoods setPerformanceStatus(int performanceStatus) {
        this.performanceStatus = performanceStatus;
        setPerformanceStatusIsSet(true);
        return this;
    }

    public void unsetPerformanceStatus() {
        // After this the value stays as it was. A reader that checks only getPerformanceStatus
        // cannot see that it was unset. 0 is a documented status value, so a default 0 and an
        // explicit 0 differ only by the flag.
        __isset_bit_vector.clear(15);
    }

    /**
     * Returns true if field performanceStatus is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPerformanceStatus() {
        return __isset_bit_vector.get(15);
    }

    public void setPerformanceStatusIsSet(boolean value) {
        __isset_bit_vector.set(15, value);
    }

    public long getAttrPrice() {
        return this.attrPrice;
    }

    public OrderGoods setAttrPrice(long attrPrice) {
        this.attrPrice = attrPrice;
        setAttrPriceIsSet(true);
        return this;
    }

    public void unsetAttrPrice() {
        __isset_bit_vector.clear(16);
    }

    /**
     * Returns true if field attrPrice is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAttrPrice() {
        return __isset_bit_vector.get(16);
    }

    public void setAttrPriceIsSet(boolean value) {
        __isset_bit_vector.set(16, value);
    }

    public long getAttrActualPrice() {
        return this.attrActualPrice;
    }

    public OrderGoods setAttrActualPrice(long attrActualPrice) {
        this.attrActualPrice = attrActualPrice;
        setAttrActualPriceIsSet(true);
        return this;
    }

    public void unsetAttrActualPrice() {
        // The field is documented as no longer used, but it still holds bit 17. Reusing that bit
        // for another field would couple their set flags.
        __isset_bit_vector.clear(17);
    }

    /**
     * Returns true if field attrActualPrice is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAttrActualPrice() {
        return __isset_bit_vector.get(17);
    }

    public void setAttrActualPriceIsSet(boolean value) {
        __isset_bit_vector.set(17, value);
    }

    public long getApportionPrice() {
        return this.apportionPrice;
    }

    public OrderGoods setApportionPrice(long apportionPrice) {
        this.apportionPrice = apportionPrice;
        setApportionPriceIsSet(true);
        return this;
    }

    public void unsetApportionPrice() {
        // Documented as no longer used, and still owns bit 18. Keep that bit reserved for this
        // field while the accessors remain.
        __isset_bit_vector.clear(18);
    }

    /**
     * Returns true if field apportionPrice is set (has been assigned a value) and false otherwise
     */
    public boolean isSetApportionPrice() {
        return __isset_bit_vector.get(18);
    }

    public void setApportionPriceIsSet(boolean value) {
        __isset_bit_vector.set(18, value);
    }

    public String getBatchNo() {
        return this.batchNo;
    }

    public OrderGoods setBatchNo(String batchNo) {
        this.batchNo = batchNo;
        return this;
    }

    public void unsetBatchNo() {
        this.batchNo = null;
    }

    /**
     * Returns true if field batchNo is set (has been assigned a value) and false otherwise
     */
    public boolean isSetBatchNo() {
        return this.batchNo != null;
    }

    public void setBatchNoIsSet(boolean value) {
        if (!value) {
            this.batchNo = null;
        }
    }

    public String getPrinterId() {
        return this.printerId;
    }

    public OrderGoods setPrinterId(String printerId) {
        this.printerId = printerId;
        return this;
    }

    public void unsetPrinterId() {
        this.printerId = null;
    }

    /**
     * Returns true if field printerId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPrinterId() {
        return this.printerId != null;
    }

    public void setPrinterIdIsSet(boolean value) {
        if (!value) {
            this.printerId = null;
        }
    }

    public int getCreator() {
        return this.creator;
    }

    public OrderGoods setCreator(int creator) {
        this.creator = creator;
        setCreatorIsSet(true);
        return this;
    }

    public void unsetCreator() {
        // Clearing the flag keeps the stored creator id, so callers that copy fields must check
        // isSetCreator first, or the stale id goes along.
        __isset_bit_vector.clear(19);
    }

    /**
     * Returns true if field creator is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCreator() {
        return __isset_bit_vector.get(19);
    }

    public void setCreatorIsSet(boolean value) {
        __isset_bit_vector.set(19, value);
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public OrderGoods setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
        setCreatedTimeIsSet(true);
        return this;
    }

    public void unsetCreatedTime() {
        __isset_bit_vector.clear(20);
    }

    /**
     * Returns true if field createdTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCreatedTime() {
        return __isset_bit_vector.get(20);
    }

    public void setCreatedTimeIsSet(boolean value) {
        __isset_bit_vector.set(20, value);
    }

    public int getModifier() {
        return this.modifier;
    }

    public OrderGoods setModifier(int modifier) {
        this.modifier = modifier;
        setModifierIsSet(true);
        return this;
    }

    public void unsetModifier() {
        __isset_bit_vector.clear(21);
    }

    /**
     * Returns true if field modifier is set (has been assigned a value) and false otherwise
     */
    public boolean isSetModifier() {
        return __isset_bit_vector.get(21);
    }

    public void setModifierIsSet(boolean value) {
        __isset_bit_vector.set(21, value);
    }

    public long getModifyTime() {
        return this.modifyTime;
    }

    public OrderGoods setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
        setModifyTimeIsSet(true);
        return this;
    }

    public void unsetModifyTime() {
        __isset_bit_vector.clear(22);
    }

    /**
     * Returns true if field modifyTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetModifyTime() {
        return __isset_bit_vector.get(22);
    }

    public void setModifyTimeIsSet(boolean value) {
        __isset_bit_vector.set(22, value);
    }

    public int getDiscountCount() {
        return this.discountCount;
    }

    /**
     * No range check is made. A negative or oversized count is stored and marked set just like any
     * other int.
     */
    public OrderGoods setDiscountCount(int discountCount) {
        this.discountCount = discountCount;
        setDiscountCountIsSet(true);
        return this;
    }

    public void unsetDiscountCount() {
        __isset_bit_vector.clear(23);
    }

    /**
     * Returns true if field discountCount is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDiscountCount() {
        return __isset_bit_vector.get(23);
    }

    public void setDiscountCountIsSet(boolean value) {
        __isset_bit_vector.set(23, value);
    }

    public int getGroupType() {
        return this.groupType;
    }

    /**
     * Only 1 and 2 are documented, but any int is accepted and marked set.
     */
    public OrderGoods setGroupType(int groupType) {
        this.groupType = groupType;
        setGroupTypeIsSet(true);
        return this;
    }

    public void unsetGroupType() {
        __isset_bit_vector.clear(24);
    }

    /**
     * Returns true if field groupType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetGroupType() {
        return __isset_bit_vector.get(24);
    }

    public void setGroupTypeIsSet(boolean value) {
        __isset_bit_vector.set(24, value);
    }

    public long getCateId() {
        return this.cateId;
    }

    public OrderGoods setCateId(long cateId) {
        this.cateId = cateId;
        setCateIdIsSet(true);
        return this;
    }

    public void unsetCateId() {
        __isset_bit_vector.clear(25);
    }

    /**
     * Returns true if field cateId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCateId() {
        return __isset_bit_vector.get(25);
    }

    public void setCateIdIsSet(boolean value) {
        __isset_bit_vector.set(25, value);
    }

    public boolean isIsComboContainMethodPrice() {
        return this.isComboContainMethodPrice;
    }

    public OrderGoods setIsComboContainMethodPrice(boolean isComboContainMethodPrice) {
        this.isComboContainMethodPrice = isComboContainMethodPrice;
        setIsComboContainMethodPriceIsSet(true);
        return this;
    }

    public void unsetIsComboContainMethodPrice() {
        __isset_bit_vector.clear(26);
    }

    /**
     * Returns true if field isComboContainMethodPrice is set (has been assigned a value) and false otherwise
     */
    public boolean isSetIsComboContainMethodPrice() {
        return __isset_bit_vector.get(26);
    }

    public void setIsComboContainMethodPriceIsSet(boolean value) {
        __isset_bit_vector.set(26, value);
    }

    public boolean isIsComboContainSidePrice() {
        return this.isComboContainSidePrice;
    }

    public OrderGoods setIsComboContainSidePrice(boolean isComboContainSidePrice) {
        this.isComboContainSidePrice = isComboContainSidePrice;
        setIsComboContainSidePriceIsSet(true);
        return this;
    }

    public void unsetIsComboContainSidePrice() {
        __isset_bit_vector.clear(27);
    }

    /**
     * Returns true if field isComboContainSidePrice is set (has been assigned a value) and false otherwise
     */
    public boolean isSetIsComboContainSidePrice() {
        return __isset_bit_vector.get(27);
    }

    public void setIsComboContainSidePriceIsSet(boolean value) {
        __isset_bit_vector.set(27, value);
    }

    public long getOrderOperator() {
        return this.orderOperator;
    }

    public OrderGoods setOrderOperator(long orderOperator) {
        this.orderOperator = orderOperator;
        setOrderOperatorIsSet(true);
        return this;
    }

    public void unsetOrderOperator() {
        __isset_bit_vector.clear(28);
    }

    /**
     * Returns true if field orderOperator is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOrderOperator() {
        return __isset_bit_vector.get(28);
    }

    public void setOrderOperatorIsSet(boolean value) {
        __isset_bit_vector.set(28, value);
    }

    public int getOrderOperatorType() {
        return this.orderOperatorType;
    }

    /**
     * Only 1 and 2 are documented, but any int is stored and marked set.
     */
    public OrderGoods setOrderOperatorType(int orderOperatorType) {
        this.orderOperatorType = orderOperatorType;
        setOrderOperatorTypeIsSet(true);
        return this;
    }

    public void unsetOrderOperatorType() {
        __isset_bit_vector.clear(29);
    }

    /**
     * Returns true if field orderOperatorType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOrderOperatorType() {
        return __isset_bit_vector.get(29);
    }

    public void setOrderOperatorTypeIsSet(boolean value) {
        __isset_bit_vector.set(29, value);
    }

    public int getSource() {
        return this.source;
    }

    public OrderGoods setSource(int source) {
        this.source = source;
        setSourceIsSet(true);
        return this;
    }

    public void unsetSource() {
        __isset_bit_vector.clear(30);
    }

    /**
     * Returns true if field source is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSource() {
        return __isset_bit_vector.get(30);
    }

    public void setSourceIsSet(boolean value) {
        __isset_bit_vector.set(30, value);
    }

    public String getSubOrderId() {
        return this.subOrderId;
    }

    public OrderGoods setSubOrderId(String subOrderId) {
        // Setting null here is the same as unsetSubOrderId, because presence is non-null.
        this.subOrderId = subOrderId;
        return this;
    }

    public void unsetSubOrderId() {
        this.subOrderId = null;
    }

    /**
     * Returns true if field subOrderId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSubOrderId() {
        return this.subOrderId != null;
    }

    public void setSubOrderIdIsSet(boolean value) {
        if (!value) {
            this.subOrderId = null;
        }
    }

    public boolean isMandatoryDish() {
        return this.mandatoryDish;
    }

    public OrderGoods setMandatoryDish(boolean mandatoryDish) {
        this.mandatoryDish = mandatoryDish;
        setMandatoryDishIsSet(true);
        return this;
    }

    public void unsetMandatoryDish() {
        __isset_bit_vector.clear(31);
    }

    /**
     * Returns true if field mandatoryDish is set (has been assigned a value) and false otherwise
     */
    public boolean isSetMandatoryDish() {
        return __isset_bit_vector.get(31);
    }

    public void setMandatoryDishIsSet(boolean value) {
        __isset_bit_vector.set(31, value);
    }

    public String getUnionGroup() {
        return this.unionGroup;
    }

    public OrderGoods setUnionGroup(String unionGroup) {
        // Presence is the value being non-null. An empty string still counts as set.
        this.unionGroup = unionGroup;
        return this;
    }

    public void unsetUnionGroup() {
        this.unionGroup = null;
    }

    /**
     * Returns true if field unionGroup is set (has been assigned a value) and false otherwise
     */
    public boolean isSetUnionGroup() {
        return this.unionGroup != null;
    }

    public void setUnionGroupIsSet(boolean value) {
        if (!value) {
            this.unionGroup = null;
        }
    }

    public long getMemberPrice() {
        return this.memberPrice;
    }

    public OrderGoods setMemberPrice(long memberPrice) {
        this.memberPrice = memberPrice;
        setMemberPriceIsSet(true);
        return this;
    }

    public void unsetMemberPrice() {
        __isset_bit_vector.clear(32);
    }

    /**
     * Returns true if field memberPrice is set (has been assigned a value) and false otherwise
     */
    public boolean isSetMemberPrice() {
        return __isset_bit_vector.get(32);
    }

    public void setMemberPriceIsSet(boolean value) {
        __isset_bit_vector.set(32, value);
    }

    public long getOriginalTotalPrice() {
        return this.originalTotalPrice;
    }

    public OrderGoods setOriginalTotalPrice(long originalTotalPrice) {
        this.originalTotalPrice = originalTotalPrice;
        setOriginalTotalPriceIsSet(true);
        return this;
    }

    public void unsetOriginalTotalPrice() {
        __isset_bit_vector.clear(33);
    }

    /**
     * Returns true if field originalTotalPrice is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOriginalTotalPrice() {
        return __isset_bit_vector.get(33);
    }

    public void setOriginalTotalPriceIsSet(boolean value) {
        __isset_bit_vector.set(33, value);
    }

    public String getExtra() {
        return this.extra;
    }

    public OrderGoods setExtra(String extra) {
        // extra is kept as the raw string given. Nothing here parses or checks it, so malformed
        // content is accepted and stored.
        this.extra = extra;
        return this;
    }

    public void unsetExtra() {
        this.extra = null;
    }

    /**
     * Returns true if field extra is set (has been assigned a value) and false otherwise
     */
    public boolean isSetExtra() {
        return this.extra != null;
    }

    public void setExtraIsSet(boolean value) {
        if (!value) {
            this.extra = null;
        }
    }

    public int getPriceModified() {
        return this.priceModified;
    }

    public OrderGoods setPriceModified(int priceModified) {
        this.priceModified = priceModified;
        setPriceModifiedIsSet(true);
        return this;
    }

    public void unsetPriceModified() {
        __isset_bit_vector.clear(34);
    }

    /**
     * Returns true if field priceModified is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPriceModified() {
        return __isset_bit_vector.get(34);
    }

    public void setPriceModifiedIsSet(boolean value) {
        __isset_bit_vector.set(34, value);
    }

    public long getComboAddPrice() {
        return this.comboAddPrice;
    }

    /**
     * Bit 35 belongs to this field. A shared bit would make two fields appear set together.
     */
    public OrderGoods setComboAddPrice(long comboAddPrice) {
        this.comboAddPrice = comboAddPrice;
        setComboAddPriceIsSet(true);
        return this;
    }

    public void unsetComboAddPrice() {
        __isset_bit_vector.clear(35);
    }

    /**
     * Returns true if field comboAddPrice is set (has been assigned a value) and false otherwise
     */
    public boolean isSetComboAddPrice() {
        return __isset_bit_vector.get(35);
    }

    public void setComboAddPriceIsSet(boolean value) {
        __isset_bit_vector.set(35, value);
    }

    public int getPack() {
        return this.pack;
    }

    public OrderGoods setPack(int pack) {
        this.pack = pack;
        setPackIsSet(true);
        return this;
    }

    public void unsetPack() {
        __isset_bit_vector.clear(36);
    }

    /**
     * Returns true if field pack is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPack() {
        return __isset_bit_vector.get(36);
    }

    public void setPackIsSet(boolean value) {
        __isset_bit_vector.set(36, value);
    }

    public long getOrderTime() {
        return this.orderTime;
    }

    public OrderGoods setOrderTime(long orderTime) {
        this.orderTime = orderTime;
        setOrderTimeIsSet(true);
        return this;
    }

    public void unsetOrderTime() {
        __isset_bit_vector.clear(37);
    }

    /**
     * Returns true if field orderTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOrderTime() {
        return __isset_bit_vector.get(37);
    }

    public void setOrderTimeIsSet(boolean value) {
        __isset_bit_vector.set(37, value);
    }

    public int getCommissionStaffsSize() {
        // Gives 0 both for an unset list and for an empty one. Use isSetCommissionStaffs to tell
        // them apart.
        return (this.commissionStaffs == null) ? 0 : this.commissionStaffs.size();
    }

    public java.util.Iterator<OrderStaff> getCommissionStaffsIterator() {
        // Gives null, not an empty iterator, when the list is unset, so callers must check before
        // iterating. getCommissionStaffsSize reports 0 in the same case.
        return (this.commissionStaffs == null) ? null : this.commissionStaffs.iterator();
    }

    public void addToCommissionStaffs(OrderStaff elem) {
        // The list is created on the first add, which also makes isSetCommissionStaffs true. A
        // null elem is appended as it is, since ArrayList accepts null.
        if (this.commissionStaffs == null) {
            this.commissionStaffs = new ArrayList<OrderStaff>();
        }
        this.commissionStaffs.add(elem);
    }

    public List<OrderStaff> getCommissionStaffs() {
        // Gives the held list itself, not a copy, so changes made through it change this object.
        return this.commissionStaffs;
    }

    public OrderGoods setCommissionStaffs(List<OrderStaff> commissionStaffs) {
        // Keeps the caller's list reference without copying, so later changes by the caller show
        // here. Passing null makes the field unset.
        this.commissionStaffs = commissionStaffs;
        return this;
    }

    public void unsetCommissionStaffs() {
        this.commissionStaffs = null;
    }

    /**
     * Returns true if field commissionStaffs is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCommissionStaffs() {
        return this.commissionStaffs != null;
    }

    /**
     * Passing true does nothing. Calling addToCommissionStaffs or setCommissionStaffs with a list
     * is what makes the field set.
     */
    public void setCommissionStaffsIsSet(boolean value) {
        if (!value) {
            this.commissionStaffs = null;
        }
    }

    public long getUnitId() {
        return this.unitId;
    }

    public OrderGoods setUnitId(long unitId) {
        // Bit 38 is the highest one in use, the last slot of the initial 39-bit size. A new
        // primitive field needs a bit no other field uses.
        this.unitId = unitId;
        setUnitIdIsSet(true);
        return this;
    }

    public void unsetUnitId() {
        __isset_bit_vector.clear(38);
    }

    /**
     * Returns true if field unitId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetUnitId() {
        return __isset_bit_vector.get(38);
    }

    /**
     * Passing false marks the field unset but leaves unitId unchanged. A later
     * setUnitIdIsSet(true) makes the old value count as set again.
     */
    public void setUnitIdIsSet(boolean value) {
        __isset_bit_vector.set(38, value);
    }
}
