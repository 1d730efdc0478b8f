package com.sankuai.sjst.rms.ls.order.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import java.io.Serializable;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;

/**
 * One order line as a Thrift struct. It is Serializable and Cloneable, and implementing TBase lets
 * Thrift protocols read and write it. compareTo below gives a total order over the fields it
 * checks, so field order there decides how lines sort in sorted collections.
 */
@TypeDoc(
    a = "OrderGoods",
    b = "订单商品, 明细参考：https://docs.example/page/1",
    c = TypeCategory.STRUCT
)
public class OrderGoods implements Serializable, Cloneable, TBase<OrderGoods, OrderGoods._Fields> {

    /**
     * Codes 1, 2 and 4 are the documented values. Nothing in this class checks them, so any int
     * can be stored and is compared numerically.
     */
    @FieldDoc(
            a = "type", d = "商品类型：1-普通菜、2-加料、4-套餐",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int type;
    @FieldDoc(
            a = "skuId", d = "商品SKU ID",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long skuId;
    @FieldDoc(
            a = "name", d = "商品名称",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String name;
    /**
     * Marked REQUIRED, yet it is a reference that can still be null. compareTo therefore checks
     * whether it is set before comparing values, like every other field.
     */
    @FieldDoc(
            a = "no", d = "商品UUID",
            k = Requiredness.REQUIRED
    )
    public String no;
    @FieldDoc(
            a = "spuId", d = "SPU ID",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long spuId;
    @FieldDoc(
            a = "spuName", d = "SPU名称",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String spuName;
    @FieldDoc(
            a = "isCombo", d = "是否套餐",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public boolean isCombo;
    @FieldDoc(
            a = "spuCount", d = "套餐份数",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int spuCount;
    @FieldDoc(
            a = "groupId", d = "可选套餐分组ID",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int groupId;
    /**
     * The documented codes skip 4. Values sort only by numeric order, so the codes carry no
     * lifecycle order.
     */
    @FieldDoc(
            a = "status", d = "商品状态：1-暂存，2-下单，3-退货，5-退单退货",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int status;
    @FieldDoc(
            a = "isWeight", d = "是否称重菜",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public boolean isWeight;
    @FieldDoc(
            a = "isServing", d = "是否立即上菜 true-立即上菜 false-稍后上菜",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public boolean isServing;
    @FieldDoc(
            a = "specs", d = "规格",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String specs;
    @FieldDoc(
            a = "unit", d = "单位",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String unit;
    @FieldDoc(
            a = "count", d = "份数",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int count;
    /**
     * A double, unlike the long price fields. An unset weight is ignored by compareTo even if the
     * primitive holds a non-zero value.
     */
    @FieldDoc(
            a = "weight", d = "称重菜重量",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public double weight;
    /**
     * Prices are long values, so sums over them stay exact. compareTo orders them numerically, not
     * by how they are displayed.
     */
    @FieldDoc(
            a = "price", d = "单价",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long price;
    @FieldDoc(
            a = "actualPrice", d = "实际单价",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long actualPrice;
    @FieldDoc(
            a = "totalPrice", d = "实际总价",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long totalPrice;
    @FieldDoc(
            a = "comment", d = "备注",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String comment;
    @FieldDoc(
            a = "reason", d = "原因",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String reason;
    @FieldDoc(
            a = "isTemp", d = "是否临时菜",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public boolean isTemp;
    /**
     * Also REQUIRED but nullable, like no. compareTo sorts an unset parentNo before a set one
     * rather than failing.
     */
    @FieldDoc(
            a = "parentNo", d = "父级商品UUID",
            k = Requiredness.REQUIRED
    )
    public String parentNo;
    @FieldDoc(
            a = "performanceStatus", d = "履约状态：0-无,1-已划菜",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int performanceStatus;

    /**
     * Performs a comparison of <i>other</i>.
     *
     * @param other The other object to be compared.
     */
    @Override
    public int compareTo(OrderGoods other) {
        // A null other throws NullPointerException here. A caller must not pass null, unlike with
        // equals.
        if (!getClass().equals(other.getClass())) {
            // Objects of different runtime classes are ordered by class name, and none of their
            // fields are read. Example: a subclass instance and a plain OrderGoods always compare
            // the same way, whatever their contents.
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // This starting value is always overwritten before it is read. Each block below replaces
        // it.
        int lastComparison = 0;

        // 比较"类型"
        lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
        // Whether a field is set is compared before its value. Boolean orders false before true,
        // so the side with the field unset sorts first. Example: this has type set and other does
        // not, so true.compareTo(false) returns 1 and this sorts after other.
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Reached only when both sides agree on whether type is set. If both are unset, the field
        // counts as equal and comparison moves on to the next one.
        if (isSetType()) {
            // type is the first key. Example: type 1 against type 2 returns a negative number
            // straight away, and no later field is looked at.
            lastComparison = TBaseHelper.compareTo(this.type, other.type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"skuID"
        lastComparison = Boolean.valueOf(isSetSkuId()).compareTo(other.isSetSkuId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSkuId()) {
            // skuId decides only between lines with equal type, or with type unset on both sides.
            lastComparison = TBaseHelper.compareTo(this.skuId, other.skuId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"名称"
        lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetName()) {
            // Strings use their natural order, which is case-sensitive and compares UTF-16 code
            // units. "B" therefore sorts before "a".
            lastComparison = TBaseHelper.compareTo(this.name, other.name);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"唯一标识"
        lastComparison = Boolean.valueOf(isSetNo()).compareTo(other.isSetNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNo()) {
            // The goods UUID comes fourth, after type, skuId and name. Lines are not ordered by
            // identity first, and two lines with different UUIDs can still be ordered by name
            // alone.
            lastComparison = TBaseHelper.compareTo(this.no, other.no);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"SPU ID"
        lastComparison = Boolean.valueOf(isSetSpuId()).compareTo(other.isSetSpuId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSpuId()) {
            lastComparison = TBaseHelper.compareTo(this.spuId, other.spuId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"SPU名称"
        lastComparison = Boolean.valueOf(isSetSpuName()).compareTo(other.isSetSpuName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSpuName()) {
            lastComparison = TBaseHelper.compareTo(this.spuName, other.spuName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"是否套餐"
        lastComparison = Boolean.valueOf(isSetIsCombo()).compareTo(other.isSetIsCombo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsCombo()) {
            // For booleans, false sorts before true, so non-combo lines come first when every
            // earlier field ties.
            lastComparison = TBaseHelper.compareTo(this.isCombo, other.isCombo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"套餐份数"
        lastComparison = Boolean.valueOf(isSetSpuCount()).compareTo(other.isSetSpuCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSpuCount()) {
            lastComparison = TBaseHelper.compareTo(this.spuCount, other.spuCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"分组ID"
        lastComparison = Boolean.valueOf(isSetGroupId()).compareTo(other.isSetGroupId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGroupId()) {
            lastComparison = TBaseHelper.compareTo(this.groupId, other.groupId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"状态"
        lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStatus()) {
            lastComparison = TBaseHelper.compareTo(this.status, other.status);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"是否称重菜"
        lastComparison = Boolean.valueOf(isSetIsWeight()).compareTo(other.isSetIsWeight());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsWeight()) {
            lastComparison = TBaseHelper.compareTo(this.isWeight, other.isWeight);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"是否立即上菜"
        lastComparison = Boolean.valueOf(isSetIsServing()).compareTo(other.isSetIsServing());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsServing()) {
            lastComparison = TBaseHelper.compareTo(this.isServing, other.isServing);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"规格"
        lastComparison = Boolean.valueOf(isSetSpecs()).compareTo(other.isSetSpecs());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSpecs()) {
            lastComparison = TBaseHelper.compareTo(this.specs, other.specs);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"单位"
        lastComparison = Boolean.valueOf(isSetUnit()).compareTo(other.isSetUnit());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUnit()) {
            lastComparison = TBaseHelper.compareTo(this.unit, other.unit);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"份数"
        lastComparison = Boolean.valueOf(isSetCount()).compareTo(other.isSetCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCount()) {
            lastComparison = TBaseHelper.compareTo(this.count, other.count);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"重量"
        lastComparison = Boolean.valueOf(isSetWeight()).compareTo(other.isSetWeight());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetWeight()) {
            // Weight is compared as a double. Only lines that match on every field before it reach
            // this step.
            lastComparison = TBaseHelper.compareTo(this.weight, other.weight);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"价格"
        lastComparison = Boolean.valueOf(isSetPrice()).compareTo(other.isSetPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPrice()) {
            // Unit price, actual price and total price are separate keys, in that order. Two lines
            // with the same unit price but different totals are ordered by total only when
            // actualPrice also ties.
            lastComparison = TBaseHelper.compareTo(this.price, other.price);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"实际价格"
        lastComparison = Boolean.valueOf(isSetActualPrice()).compareTo(other.isSetActualPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetActualPrice()) {
            lastComparison = TBaseHelper.compareTo(this.actualPrice, other.actualPrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"总价"
        lastComparison = Boolean.valueOf(isSetTotalPrice()).compareTo(other.isSetTotalPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTotalPrice()) {
            lastComparison = TBaseHelper.compareTo(this.totalPrice, other.totalPrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"备注"
        lastComparison = Boolean.valueOf(isSetComment()).compareTo(other.isSetComment());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetComment()) {
            lastComparison = TBaseHelper.compareTo(this.comment, other.comment);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"属性"
        lastComparison = Boolean.valueOf(isSetAttrs()).compareTo(other.isSetAttrs());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAttrs()) {
            // Compared through TBaseHelper like the other fields, after the set check. An unset
            // value on both sides counts as equal.
            lastComparison = TBaseHelper.compareTo(this.attrs, other.attrs);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"原因"
        lastComparison = Boolean.valueOf(isSetReason()).compareTo(other.isSetReason());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReason()) {
            lastComparison = TBaseHelper.compareTo(this.reason, other.reason);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"是否临时菜"
        lastComparison = Boolean.valueOf(isSetIsTemp()).compareTo(other.isSetIsTemp());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsTemp()) {
            lastComparison = TBaseHelper.compareTo(this.isTemp, other.isTemp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"父商品UUID"
        lastComparison = Boolean.valueOf(isSetParentNo()).compareTo(other.isSetParentNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetParentNo()) {
            lastComparison = TBaseHelper.compareTo(this.parentNo, other.parentNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"履约状态"
        lastComparison = Boolean.valueOf(isSetPerformanceStatus()).compareTo(other.isSetPerformanceStatus());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPerformanceStatus()) {
            // Fulfilment status is compared after parentNo. Changing it on a line held in a sorted
            // collection can move its position, so remove and re-insert rather than mutate in
            // place.
            lastComparison = TBaseHelper.compareTo(this.performanceStatus, other.performanceStatus);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"属性价格"
        lastComparison = Boolean.valueOf(isSetAttrPrice()).compareTo(other.isSetAttrPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAttrPrice()) {
            lastComparison = TBaseHelper.compareTo(this.attrPrice, other.attrPrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"属性实际价格"
        lastComparison = Boolean.valueOf(isSetAttrActualPrice()).compareTo(other.isSetAttrActualPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAttrActualPrice()) {
            lastComparison = TBaseHelper.compareTo(this.attrActualPrice, other.attrActualPrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"分摊价格"
        lastComparison = Boolean.valueOf(isSetApportionPrice()).compareTo(other.isSetApportionPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetApportionPrice()) {
            lastComparison = TBaseHelper.compareTo(this.apportionPrice, other.apportionPrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"批次号"
        lastComparison = Boolean.valueOf(isSetBatchNo()).compareTo(other.isSetBatchNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBatchNo()) {
            lastComparison = TBaseHelper.compareTo(this.batchNo, other.batchNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"打印机标识"
        lastComparison = Boolean.valueOf(isSetPrinterId()).compareTo(other.isSetPrinterId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPrinterId()) {
            lastComparison = TBaseHelper.compareTo(this.printerId, other.printerId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // The audit fields (creator, createdTime, modifier, modifyTime) sit after printerId in the
        // order. They only decide between lines that match on every earlier field.
        lastComparison = Boolean.valueOf(isSetCreator()).compareTo(other.isSetCreator());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCreator()) {
            lastComparison = TBaseHelper.compareTo(this.creator, other.creator);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // Set-state is checked first here as well, so a line with no creation time sorts before
        // one that has it.
        lastComparison = Boolean.valueOf(isSetCreatedTime()).compareTo(other.isSetCreatedTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCreatedTime()) {
            lastComparison = TBaseHelper.compareTo(this.createdTime, other.createdTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetModifier()).compareTo(other.isSetModifier());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModifier()) {
            lastComparison = TBaseHelper.compareTo(this.modifier, other.modifier);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetModifyTime()).compareTo(other.isSetModifyTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModifyTime()) {
            lastComparison = TBaseHelper.compareTo(this.modifyTime, other.modifyTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"折扣数量"
        lastComparison = Boolean.valueOf(isSetDiscountCount()).compareTo(other.isSetDiscountCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDiscountCount()) {
            lastComparison = TBaseHelper.compareTo(this.discountCount, other.discountCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"分组类型"
        lastComparison = Boolean.valueOf(isSetGroupType()).compareTo(other.isSetGroupType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGroupType()) {
            lastComparison = TBaseHelper.compareTo(this.groupType, other.groupType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"分类id"
        lastComparison = Boolean.valueOf(isSetCateId()).compareTo(other.isSetCateId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCateId()) {
            lastComparison = TBaseHelper.compareTo(this.cateId, other.cateId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"套餐是否包含做法价格"
        lastComparison = Boolean.valueOf(isSetIsComboContainMethodPrice())
            .compareTo(other.isSetIsComboContainMethodPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsComboContainMethodPrice()) {
            lastComparison = TBaseHelper.compareTo(this.isComboContainMethodPrice, other.isComboContainMethodPrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"套餐是否包含配料价格"
        lastComparison = Boolean.valueOf(isSetIsComboContainSidePrice()).compareTo(other.isSetIsComboContainSidePrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsComboContainSidePrice()) {
            lastComparison = TBaseHelper.compareTo(this.isComboContainSidePrice, other.isComboContainSidePrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"点单员"
        lastComparison = Boolean.valueOf(isSetOrderOperator()).compareTo(other.isSetOrderOperator());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrderOperator()) {
            lastComparison = TBaseHelper.compareTo(this.orderOperator, other.orderOperator);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"点单员类型"
        lastComparison = Boolean.valueOf(isSetOrderOperatorType()).compareTo(other.isSetOrderOperatorType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrderOperatorType()) {
            lastComparison = TBaseHelper.compareTo(this.orderOperatorType, other.orderOperatorType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // Compared in the same way as the commented fields. Its position after the operator fields
        // is what gives it lower priority.
        lastComparison = Boolean.valueOf(isSetSource()).compareTo(other.isSetSource());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSource()) {
            lastComparison = TBaseHelper.compareTo(this.source, other.source);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"子订单ID"
        lastComparison = Boolean.valueOf(isSetSubOrderId()).compareTo(other.isSetSubOrderId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSubOrderId()) {
            lastComparison = TBaseHelper.compareTo(this.subOrderId, other.subOrderId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"商品必点标识"
        lastComparison = Boolean.valueOf(isSetMandatoryDish()).compareTo(other.isSetMandatoryDish());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMandatoryDish()) {
            lastComparison = TBaseHelper.compareTo(this.mandatoryDish, other.mandatoryDish);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // Like every block, this returns as soon as the two sides differ. Later fields are never
        // read once an earlier one decides.
        lastComparison = Boolean.valueOf(isSetUnionGroup()).compareTo(other.isSetUnionGroup());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUnionGroup()) {
            lastComparison = TBaseHelper.compareTo(this.unionGroup, other.unionGroup);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"会员价"
        lastComparison = Boolean.valueOf(isSetMemberPrice()).compareTo(other.isSetMemberPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMemberPrice()) {
            lastComparison = TBaseHelper.compareTo(this.memberPrice, other.memberPrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"原总价"
        lastComparison = Boolean.valueOf(isSetOriginalTotalPrice()).compareTo(other.isSetOriginalTotalPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOriginalTotalPrice()) {
            lastComparison = TBaseHelper.compareTo(this.originalTotalPrice, other.originalTotalPrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"拓展字段"
        lastComparison = Boolean.valueOf(isSetExtra()).compareTo(other.isSetExtra());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExtra()) {
            lastComparison = TBaseHelper.compareTo(this.extra, other.extra);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"单价是否变更"
        lastComparison = Boolean.valueOf(isSetPriceModified()).compareTo(other.isSetPriceModified());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPriceModified()) {
            lastComparison = TBaseHelper.compareTo(this.priceModified, other.priceModified);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"套餐加价"
        lastComparison = Boolean.valueOf(isSetComboAddPrice()).compareTo(other.isSetComboAddPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetComboAddPrice()) {
            lastComparison = TBaseHelper.compareTo(this.comboAddPrice, other.comboAddPrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // pack and orderTime follow comboAddPrice in priority. Reordering these blocks changes how
        // existing data sorts.
        lastComparison = Boolean.valueOf(isSetPack()).compareTo(other.isSetPack());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPack()) {
            lastComparison = TBaseHelper.compareTo(this.pack, other.pack);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetOrderTime()).compareTo(other.isSetOrderTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrderTime()) {
            lastComparison = TBaseHelper.compareTo(this.orderTime, other.orderTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"提成员工"
        lastComparison = Boolean.valueOf(isSetCommissionStaffs()).compareTo(other.isSetCommissionStaffs());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCommissionStaffs()) {
            lastComparison = TBaseHelper.compareTo(this.commissionStaffs, other.commissionStaffs);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // 比较"商品单位id"
        lastComparison = Boolean.valueOf(isSetUnitId()).compareTo(other.isSetUnitId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUnitId()) {
            // unitId is the last key checked. It only matters when every field before it ties.
            lastComparison = TBaseHelper.compareTo(this.unitId, other.unitId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means every field checked above agrees in both set state and value. Sorted sets and
        // maps built on compareTo treat two such lines as the same entry, and keep only one of
        // them.
        return 0;
    }

}
