package com.sankuai.sjst.rms.ls.order.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.TBase;

/**
 * Thrift struct for one order line. Primitive fields record whether they are set with a bit in
 * __isset_bit_vector, and object fields record it by being non-null. Setters return this so calls
 * can be chained.
 */
@TypeDoc(
a = "OrderGoods"
        , b = "订单商品, 明细参考：https://docs.example/page/131811872"
        , c = TypeCategory.STRUCT
)
public class OrderGoods implements TBase<OrderGoods, OrderGoods._Fields>, Serializable, Cloneable {

    /**
     * Every primitive argument is marked as set, even when it is 0 or false, so all of them count
     * as present afterwards. Object arguments are stored as given, so a null argument leaves that
     * field unset. commissionStaffs and unitId are not parameters here and keep whatever value
     * this() gives them.
     */
    public OrderGoods(
            int t
            , long si
            , String n
            , String no
            , long spui
            , String spun
            , boolean ic
            , int spuc
            , int gi
            , int s
            , boolean iw
            , boolean is
            , String spcs
            , String unit
            , int c
            , double wght
            , long pr
            , long apr
            , long tpr
            , String cmt
            , List<OrderGoodsAttr> attrs
            , String reason
            , boolean isTemp
            , String parentNo
            , int performanceStatus
            , long attrPrice
            , long attrActualPrice
            , long apportionPrice
            , String batchNo
            , String printerId
            , int creator
            , long createdTime
            , int modifier
            , long modifyTime
            , int discountCount
            , int groupType
            , long cateId
            , boolean isComboContainMethodPrice
            , boolean isComboContainSidePrice
            , long orderOperator
            , int orderOperatorType
            , int source
            , String subOrderId
            , boolean mandatoryDish
            , String unionGroup
            , long memberPrice
            , long originalTotalPrice
            , String extra
            , int priceModified
            , long comboAddPrice
            , int pack
            , long orderTime
            ) {
        this();
        this.type = t;
        // A primitive cannot be null, so this bit is the only record that a value was supplied.
        // Without it, a passed 0 could not be told apart from a field that was never assigned.
        setTypeIsSet(true);
        this.skuId = si;
        setSkuIdIsSet(true);
        // String and list fields get no bit call. Whether they are set is read from null, so
        // passing null here means the field is unset.
        this.name = n;
        this.no = no;
        this.spuId = spui;
        setSpuIdIsSet(true);
        this.spuName = spun;
        this.isCombo = ic;
        setIsComboIsSet(true);
        this.spuCount = spuc;
        setSpuCountIsSet(true);
        this.groupId = gi;
        setGroupIdIsSet(true);
        this.status = s;
        setStatusIsSet(true);
        this.isWeight = iw;
        setIsWeightIsSet(true);
        this.isServing = is;
        setIsServingIsSet(true);
        this.specs = spcs;
        this.unit = unit;
        this.count = c;
        setCountIsSet(true);
        this.weight = wght;
        setWeightIsSet(true);
        this.price = pr;
        setPriceIsSet(true);
        this.actualPrice = apr;
        setActualPriceIsSet(true);
        this.totalPrice = tpr;
        setTotalPriceIsSet(true);
        this.comment = cmt;
        this.attrs = attrs;
        this.reason = reason;
        this.isTemp = isTemp;
        setIsTempIsSet(true);
        this.parentNo = parentNo;
        this.performanceStatus = performanceStatus;
        setPerformanceStatusIsSet(true);
        this.attrPrice = attrPrice;
        setAttrPriceIsSet(true);
        this.attrActualPrice = attrActualPrice;
        setAttrActualPriceIsSet(true);
        this.apportionPrice = apportionPrice;
        setApportionPriceIsSet(true);
        this.batchNo = batchNo;
        this.printerId = printerId;
        this.creator = creator;
        setCreatorIsSet(true);
        this.createdTime = createdTime;
        setCreatedTimeIsSet(true);
        this.modifier = modifier;
        setModifierIsSet(true);
        this.modifyTime = modifyTime;
        setModifyTimeIsSet(true);
        this.discountCount = discountCount;
        setDiscountCountIsSet(true);
        this.groupType = groupType;
        setGroupTypeIsSet(true);
        this.cateId = cateId;
        setCateIdIsSet(true);
        this.isComboContainMethodPrice = isComboContainMethodPrice;
        setIsComboContainMethodPriceIsSet(true);
        this.isComboContainSidePrice = isComboContainSidePrice;
        setIsComboContainSidePriceIsSet(true);
        this.orderOperator = orderOperator;
        setOrderOperatorIsSet(true);
        this.orderOperatorType = orderOperatorType;
        setOrderOperatorTypeIsSet(true);
        this.source = source;
        setSourceIsSet(true);
        this.subOrderId = subOrderId;

        this.mandatoryDish = mandatoryDish;
        setMandatoryDishIsSet(true);
        this.unionGroup = unionGroup;
        this.memberPrice = memberPrice;
        setMemberPriceIsSet(true);
        this.originalTotalPrice = originalTotalPrice;
        setOriginalTotalPriceIsSet(true);
        this.extra = extra;
        this.priceModified = priceModified;
        setPriceModifiedIsSet(true);
        this.comboAddPrice = comboAddPrice;
        setComboAddPriceIsSet(true);
        this.pack = pack;
        setPackIsSet(true);
        this.orderTime = orderTime;
        setOrderTimeIsSet(true);
    }

    @Override
    public OrderGoods deepCopy() {
        // Delegates to the constructor that takes an existing instance. What gets duplicated,
        // rather than shared, is decided there.
        return new OrderGoods(this);
    }

    @Override
    public void clear() {
        setTypeIsSet(false);
        this.type = 0;
        setSkuIdIsSet(false);
        this.skuId = 0;
        this.name = null;
        this.no = null;
        setSpuIdIsSet(false);
        this.spuId = 0;
        this.spuName = null;
        setIsComboIsSet(false);
        this.isCombo = false;
        setSpuCountIsSet(false);
        this.spuCount = 0;
        setGroupIdIsSet(false);
        this.groupId = 0;
        setStatusIsSet(false);
        this.status = 0;
        setIsWeightIsSet(false);
        this.isWeight = false;
        setIsServingIsSet(false);
        this.isServing = false;
        this.specs = null;
        this.unit = null;
        setCountIsSet(false);
        this.count = 0;
        setWeightIsSet(false);
        this.weight = 0.0;
        setPriceIsSet(false);
        this.price = 0L;
        setActualPriceIsSet(false);
        this.actualPrice = 0L;
        setTotalPriceIsSet(false);
        this.totalPrice = 0L;
        this.comment = null;
        this.attrs = null;
        this.reason = null;
        setIsTempIsSet(false);
        this.isTemp = false;
        this.parentNo = null;
        setPerformanceStatusIsSet(false);
        this.performanceStatus = 0;
        setAttrPriceIsSet(false);
        this.attrPrice = 0L;
        setAttrActualPriceIsSet(false);
        this.attrActualPrice = 0L;
        setApportionPriceIsSet(false);
        this.apportionPrice = 0L;
        this.batchNo = null;
        this.printerId = null;
        setCreatorIsSet(false);
        this.creator = 0;
        setCreatedTimeIsSet(false);
        this.createdTime = 0L;
        setModifierIsSet(false);
        this.modifier = 0;
        setModifyTimeIsSet(false);
        this.modifyTime = 0L;
        setDiscountCountIsSet(false);
        this.discountCount = 0;
        setGroupTypeIsSet(false);
        this.groupType = 0;
        setCateIdIsSet(false);
        this.cateId = 0L;
        setIsComboContainMethodPriceIsSet(false);
        this.isComboContainMethodPrice = false;
        setIsComboContainSidePriceIsSet(false);
        this.isComboContainSidePrice = false;
        setOrderOperatorIsSet(false);
        this.orderOperator = 0;
        setOrderOperatorTypeIsSet(false);
        this.orderOperatorType = 0;
        setSourceIsSet(false);
        this.source = 0;
        this.subOrderId = null;
        setMandatoryDishIsSet(false);
        this.mandatoryDish = false;
        this.unionGroup = null;
        setMemberPriceIsSet(false);
        this.memberPrice = 0L;
        setOriginalTotalPriceIsSet(false);
        this.originalTotalPrice = 0L;
        this.extra = null;
        setPriceModifiedIsSet(false);
        this.priceModified = 0;
        setComboAddPriceIsSet(false);
        this.comboAddPrice = 0L;
        setPackIsSet(false);
        this.pack = 0;
        setOrderTimeIsSet(false);
        this.orderTime = 0L;
        // commissionStaffs and unitId are reset here even though the full constructor never
        // assigns them. This keeps clear() covering every field.
        this.commissionStaffs = null;
        setUnitIdIsSet(false);
        this.unitId = 0L;
    }

    @FieldDoc(
            a = "type"
            , d = "商品类型：1-普通菜、2-加料、4-套餐"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int type;

    public int getType() {
        return this.type;
    }

    public OrderGoods setType(int type) {
        this.type = type;
        this.setTypeIsSet(true);
        return this;
    }

    public void unsetType() {
        // Only the bit is cleared. The stored value stays in place, so getType() still returns it
        // after unsetType().
        __isset_bit_vector.clear(0);
    }

    /** Returns true if field type is set (has been assigned a value) and false otherwise */
    public boolean isSetType() {
        return __isset_bit_vector.get(0);
    }

    public void setTypeIsSet(boolean value) {
        __isset_bit_vector.set(0, value);
    }

    /**
     * Each primitive field owns a fixed bit: type 0, skuId 1, spuId 2, isCombo 3, spuCount 4,
     * groupId 5, status 6, isWeight 7, isServing 8, count 9, weight 10, price 11, actualPrice 12,
     * totalPrice 13. Two fields sharing an index would make one field's set state follow the
     * other's.
     */
    @FieldDoc(
            a = "skuId"
            , d = "商品SKU ID"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long skuId;

    public long getSkuId() {
        return this.skuId;
    }

    public OrderGoods setSkuId(long skuId) {
        this.skuId = skuId;
        this.setSkuIdIsSet(true);
        return this;
    }

    public void unsetSkuId() {
        __isset_bit_vector.clear(1);
    }

    /** Returns true if field skuId is set (has been assigned a value) and false otherwise */
    public boolean isSetSkuId() {
        return __isset_bit_vector.get(1);
    }

    public void setSkuIdIsSet(boolean value) {
        __isset_bit_vector.set(1, value);
    }

    @FieldDoc(
            a = "name"
            , d = "商品名称"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String name;

    public String getName() {
        return this.name;
    }

    /**
     * No bit is touched for string fields. Passing null here is the same as unsetName().
     */
    public OrderGoods setName(String name) {
        this.name = name;
        return this;
    }

    public void unsetName() {
        this.name = null;
    }

    /** Returns true if field name is set (has been assigned a value) and false otherwise */
    public boolean isSetName() {
        return this.name != null;
    }

    /**
     * Only false has an effect. A null string cannot be marked as set, so true is ignored.
     */
    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
        }
    }

    /**
     * The REQUIRED level lives only in the annotation. None of the setters, clear() or unsetNo()
     * here reject a null value.
     */
    @FieldDoc(
            a = "no"
            , d = "商品UUID"
            , k = Requiredness.REQUIRED
    )
    public String no; // required

    public String getNo() {
        return this.no;
    }

    public OrderGoods setNo(String no) {
        this.no = no;
        return this;
    }

    public void unsetNo() {
        this.no = null;
    }

    /** Returns true if field no is set (has been assigned a value) and false otherwise */
    public boolean isSetNo() {
        return this.no != null;
    }

    public void setNoIsSet(boolean value) {
        if (!value) {
            this.no = null;
        }
    }

    @FieldDoc(
            a = "spuId"
            , d = "SPU ID"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long spuId;

    public long getSpuId() {
        return this.spuId;
    }

    public OrderGoods setSpuId(long spuId) {
        this.spuId = spuId;
        this.setSpuIdIsSet(true);
        return this;
    }

    public void unsetSpuId() {
        __isset_bit_vector.clear(2);
    }

    /** Returns true if field spuId is set (has been assigned a value) and false otherwise */
    public boolean isSetSpuId() {
        return __isset_bit_vector.get(2);
    }

    public void setSpuIdIsSet(boolean value) {
        __isset_bit_vector.set(2, value);
    }

    @FieldDoc(
            a = "spuName"
            , d = "SPU名称"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String spuName;

    public String getSpuName() {
        return this.spuName;
    }

    public OrderGoods setSpuName(String spuName) {
        this.spuName = spuName;
        return this;
    }

    public void unsetSpuName() {
        this.spuName = null;
    }

    /** Returns true if field spuName is set (has been assigned a value) and false otherwise */
    public boolean isSetSpuName() {
        return this.spuName != null;
    }

    public void setSpuNameIsSet(boolean value) {
        if (!value) {
            this.spuName = null;
        }
    }

    @FieldDoc(
            a = "isCombo"
            , d = "是否套餐"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public boolean isCombo;

    public boolean isIsCombo() {
        return this.isCombo;
    }

    public OrderGoods setIsCombo(boolean isCombo) {
        this.isCombo = isCombo;
        this.setIsComboIsSet(true);
        return this;
    }

    public void unsetIsCombo() {
        __isset_bit_vector.clear(3);
    }

    /** Returns true if field isCombo is set (has been assigned a value) and false otherwise */
    public boolean isSetIsCombo() {
        return __isset_bit_vector.get(3);
    }

    public void setIsComboIsSet(boolean value) {
        __isset_bit_vector.set(3, value);
    }

    @FieldDoc(
            a = "spuCount"
            , d = "套餐份数"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int spuCount;

    public int getSpuCount() {
        return this.spuCount;
    }

    public OrderGoods setSpuCount(int spuCount) {
        this.spuCount = spuCount;
        this.setSpuCountIsSet(true);
        return this;
    }

    public void unsetSpuCount() {
        __isset_bit_vector.clear(4);
    }

    /** Returns true if field spuCount is set (has been assigned a value) and false otherwise */
    public boolean isSetSpuCount() {
        return __isset_bit_vector.get(4);
    }

    public void setSpuCountIsSet(boolean value) {
        __isset_bit_vector.set(4, value);
    }

    @FieldDoc(
            a = "groupId"
            , d = "可选套餐分组ID"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int groupId;

    public int getGroupId() {
        return this.groupId;
    }

    public OrderGoods setGroupId(int groupId) {
        this.groupId = groupId;
        this.setGroupIdIsSet(true);
        return this;
    }

    public void unsetGroupId() {
        __isset_bit_vector.clear(5);
    }

    /** Returns true if field groupId is set (has been assigned a value) and false otherwise */
    public boolean isSetGroupId() {
        return __isset_bit_vector.get(5);
    }

    public void setGroupIdIsSet(boolean value) {
        __isset_bit_vector.set(5, value);
    }

    @FieldDoc(
            a = "status"
            , d = "商品状态：1-暂存，2-下单，3-退货，5-退单退货"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int status;

    public int getStatus() {
        return this.status;
    }

    public OrderGoods setStatus(int status) {
        this.status = status;
        this.setStatusIsSet(true);
        return this;
    }

    public void unsetStatus() {
        __isset_bit_vector.clear(6);
    }

    /** Returns true if field status is set (has been assigned a value) and false otherwise */
    public boolean isSetStatus() {
        return __isset_bit_vector.get(6);
    }

    public void setStatusIsSet(boolean value) {
        __isset_bit_vector.set(6, value);
    }

    @FieldDoc(
            a = "isWeight"
            , d = "是否称重菜"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public boolean isWeight;

    public boolean isIsWeight() {
        return this.isWeight;
    }

    public OrderGoods setIsWeight(boolean isWeight) {
        this.isWeight = isWeight;
        this.setIsWeightIsSet(true);
        return this;
    }

    public void unsetIsWeight() {
        __isset_bit_vector.clear(7);
    }

    /** Returns true if field isWeight is set (has been assigned a value) and false otherwise */
    public boolean isSetIsWeight() {
        return __isset_bit_vector.get(7);
    }

    public void setIsWeightIsSet(boolean value) {
        __isset_bit_vector.set(7, value);
    }

    @FieldDoc(
            a = "isServing"
            , d = "是否立即上菜 true-立即上菜 false-稍后上菜"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public boolean isServing;

    public boolean isIsServing() {
        return this.isServing;
    }

    public OrderGoods setIsServing(boolean isServing) {
        this.isServing = isServing;
        this.setIsServingIsSet(true);
        return this;
    }

    public void unsetIsServing() {
        __isset_bit_vector.clear(8);
    }

    /** Returns true if field isServing is set (has been assigned a value) and false otherwise */
    public boolean isSetIsServing() {
        return __isset_bit_vector.get(8);
    }

    public void setIsServingIsSet(boolean value) {
        __isset_bit_vector.set(8, value);
    }

    @FieldDoc(
            a = "specs"
            , d = "规格"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String specs;

    public String getSpecs() {
        return this.specs;
    }

    public OrderGoods setSpecs(String specs) {
        this.specs = specs;
        return this;
    }

    public void unsetSpecs() {
        this.specs = null;
    }

    /** Returns true if field specs is set (has been assigned a value) and false otherwise */
    public boolean isSetSpecs() {
        return this.specs != null;
    }

    public void setSpecsIsSet(boolean value) {
        if (!value) {
            this.specs = null;
        }
    }

    @FieldDoc(
            a = "unit"
            , d = "单位"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String unit;

    public String getUnit() {
        return this.unit;
    }

    public OrderGoods setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public void unsetUnit() {
        this.unit = null;
    }

    /** Returns true if field unit is set (has been assigned a value) and false otherwise */
    public boolean isSetUnit() {
        return this.unit != null;
    }

    public void setUnitIsSet(boolean value) {
        if (!value) {
            this.unit = null;
        }
    }

    @FieldDoc(
            a = "count"
            , d = "份数"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int count;

    public int getCount() {
        return this.count;
    }

    public OrderGoods setCount(int count) {
        this.count = count;
        this.setCountIsSet(true);
        return this;
    }

    public void unsetCount() {
        __isset_bit_vector.clear(9);
    }

    /** Returns true if field count is set (has been assigned a value) and false otherwise */
    public boolean isSetCount() {
        return __isset_bit_vector.get(9);
    }

    public void setCountIsSet(boolean value) {
        __isset_bit_vector.set(9, value);
    }

    /**
     * The constructor always marks weight as set, including for items that are not weighed, where
     * it receives whatever value the caller passes.
     */
    @FieldDoc(
            a = "weight"
            , d = "称重菜重量"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public double weight;

    public double getWeight() {
        return this.weight;
    }

    public OrderGoods setWeight(double weight) {
        this.weight = weight;
        this.setWeightIsSet(true);
        return this;
    }

    public void unsetWeight() {
        // As with other primitives, the stored weight survives unsetWeight(). Only isSetWeight()
        // changes.
        __isset_bit_vector.clear(10);
    }

    /** Returns true if field weight is set (has been assigned a value) and false otherwise */
    public boolean isSetWeight() {
        return __isset_bit_vector.get(10);
    }

    public void setWeightIsSet(boolean value) {
        __isset_bit_vector.set(10, value);
    }

    @FieldDoc(
            a = "price"
            , d = "单价"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long price;

    public long getPrice() {
        return this.price;
    }

    public OrderGoods setPrice(long price) {
        this.price = price;
        this.setPriceIsSet(true);
        return this;
    }

    public void unsetPrice() {
        __isset_bit_vector.clear(11);
    }

    /** Returns true if field price is set (has been assigned a value) and false otherwise */
    public boolean isSetPrice() {
        return __isset_bit_vector.get(11);
    }

    public void setPriceIsSet(boolean value) {
        __isset_bit_vector.set(11, value);
    }

    @FieldDoc(
            a = "actualPrice"
            , d = "实际单价"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long actualPrice;

    public long getActualPrice() {
        return this.actualPrice;
    }

    public OrderGoods setActualPrice(long actualPrice) {
        this.actualPrice = actualPrice;
        this.setActualPriceIsSet(true);
        return this;
    }

    public void unsetActualPrice() {
        __isset_bit_vector.clear(12);
    }

    /** Returns true if field actualPrice is set (has been assigned a value) and false otherwise */
    public boolean isSetActualPrice() {
        return __isset_bit_vector.get(12);
    }

    public void setActualPriceIsSet(boolean value) {
        __isset_bit_vector.set(12, value);
    }

    @FieldDoc(
            a = "totalPrice"
            , d = "实际总价"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long totalPrice;

    public long getTotalPrice() {
        return this.totalPrice;
    }

    public OrderGoods setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
        this.setTotalPriceIsSet(true);
        return this;
    }

    public void unsetTotalPrice() {
        __isset_bit_vector.clear(13);
    }

    /** Returns true if field totalPrice is set (has been assigned a value) and false otherwise */
    public boolean isSetTotalPrice() {
        return __isset_bit_vector.get(13);
    }

    public void setTotalPriceIsSet(boolean value) {
        __isset_bit_vector.set(13, value);
    }

    @FieldDoc(
            a = "comment"
            , d = "备注"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String comment;

    public String getComment() {
        return this.comment;
    }

    public OrderGoods setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public void unsetComment() {
        this.comment = null;
    }

    /** Returns true if field comment is set (has been assigned a value) and false otherwise */
    public boolean isSetComment() {
        return this.comment != null;
    }

    public void setCommentIsSet(boolean value) {
        if (!value) {
            this.comment = null;
        }
    }

    public int getAttrsSize() {
        // An unset list is reported as size 0, the same as an empty one. Use isSetAttrs() to tell
        // the two apart.
        return (this.attrs == null) ? 0 : this.attrs.size();
    }

    public Iterator<OrderGoodsAttr> getAttrsIterator() {
        // Returns null, not an empty iterator, when attrs is unset. Callers must check for null
        // before looping.
        return (this.attrs == null) ? null : this.attrs.iterator();
    }

    /**
     * Creates the list on first use, so adding to an unset field makes it set. A null elem is
     * appended as is.
     */
    public void addToAttrs(OrderGoodsAttr elem) {
        if (this.attrs == null) {
            this.attrs = new ArrayList<OrderGoodsAttr>();
        }
        this.attrs.add(elem);
    }

    /**
     * Returns the held list itself, so changes the caller makes to it change this object.
     */
    public List<OrderGoodsAttr> getAttrs() {
        return this.attrs;
    }

    public OrderGoods setAttrs(List<OrderGoodsAttr> attrs) {
        // Keeps the caller's list reference rather than a copy. Later changes on either side,
        // including addToAttrs(), are visible to both.
        this.attrs = attrs;
        return this;
    }

    public void unsetAttrs() {
        this.attrs = null;
    }

    /** Returns true if field attrs is set (has been assigned a value) and false otherwise */
    public boolean isSetAttrs() {
        return this.attrs != null;
    }

    public void setAttrsIsSet(boolean value) {
        if (!value) {
            this.attrs = null;
        }
    }

    @FieldDoc(
            a = "reason"
            , d = "原因"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String reason;

    public String getReason() {
        return this.reason;
    }

    public OrderGoods setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public void unsetReason() {
        this.reason = null;
    }

    /** Returns true if field reason is set (has been assigned a value) and false otherwise */
    public boolean isSetReason() {
        return this.reason != null;
    }

    @FieldDoc(
            a = "isTemp"
            , d = "是否临时菜"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public boolean isTemp;

    /**
     * Annotated REQUIRED like no, but it is a plain string field: null means unset and the
     * constructor accepts null.
     */
    @FieldDoc(
            a = "parentNo"
            , d = "父级商品UUID"
            , k = Requiredness.REQUIRED
    )
    public String parentNo; // required

    @FieldDoc(
            a = "performanceStatus"
            , d = "履约状态：0-无,1-已划菜"
            , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int performanceStatus;

}
