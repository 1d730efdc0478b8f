package com.sankuai.sjst.rms.ls.order.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import java.io.Serializable;

import org.apache.thrift.TBase;

/**
 * 订单商品
 */
@TypeDoc(
    a = "OrderGoods",
    b = "订单商品, 明细参考：https://docs.example/page/131811872",
    c = TypeCategory.STRUCT
)
public class OrderGoods implements Serializable, Cloneable, TBase<OrderGoods, OrderGoods._Fields> {
  @FieldDoc(
      a = "type",
      d = "商品类型：1-普通菜、2-加料、4-套餐",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int type; // optional
  @FieldDoc(
      a = "skuId",
      d = "商品SKU ID",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long skuId; // optional
  @FieldDoc(
      a = "name",
      d = "商品名称",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String name; // optional
  /**
   * Unlike its OPTIONAL_IN_REQUIRED_OUT neighbours, this field is marked REQUIRED. The equality
   * check below still accepts it being unset on both sides.
   */
  @FieldDoc(
      a = "no",
      d = "商品UUID",
      k = Requiredness.REQUIRED
  )
  public String no; // required
  @FieldDoc(
      a = "spuId",
      d = "SPU ID",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long spuId; // optional
  @FieldDoc(
      a = "spuName",
      d = "SPU名称",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String spuName; // optional
  @FieldDoc(
      a = "isCombo",
      d = "是否套餐",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean isCombo; // optional
  @FieldDoc(
      a = "spuCount",
      d = "套餐份数",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int spuCount; // optional
  @FieldDoc(
      a = "groupId",
      d = "可选套餐分组ID",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int groupId; // optional
  @FieldDoc(
      a = "status",
      d = "商品状态：1-暂存，2-下单，3-退货，5-退单退货",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int status; // optional
  @FieldDoc(
      a = "isWeight",
      d = "是否称重菜",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean isWeight; // optional
  @FieldDoc(
      a = "isServing",
      d = "是否立即上菜 true-立即上菜 false-稍后上菜",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean isServing; // optional
  @FieldDoc(
      a = "specs",
      d = "规格",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String specs; // optional
  @FieldDoc(
      a = "unit",
      d = "单位",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String unit; // optional
  @FieldDoc(
      a = "count",
      d = "份数",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int count; // optional
  /**
   * This is the only floating-point field, and it is compared with plain != in equals.
   */
  @FieldDoc(
      a = "weight",
      d = "称重菜重量",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public double weight; // optional
  @FieldDoc(
      a = "price",
      d = "单价",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long price; // optional
  @FieldDoc(
      a = "actualPrice",
      d = "实际单价",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long actualPrice; // optional
  @FieldDoc(
      a = "totalPrice",
      d = "实际总价",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long totalPrice; // optional
  @FieldDoc(
      a = "comment",
      d = "备注",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String comment; // optional
  @FieldDoc(
      a = "reason",
      d = "原因",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String reason; // optional
  @FieldDoc(
      a = "isTemp",
      d = "是否临时菜",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean isTemp; // optional
  @FieldDoc(
      a = "parentNo",
      d = "父级商品UUID",
      k = Requiredness.REQUIRED
  )
  public String parentNo; // required
  @FieldDoc(
      a = "performanceStatus",
      d = "履约状态：0-无,1-已划菜",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int performanceStatus; // optional

  /**
   * Compares the objects field by field and returns false at the first mismatch. The order of the
   * checks affects only how soon a mismatch is found, never the result. A null argument gives
   * false. Java picks this overload only when the argument's static type is OrderGoods.
   */
  public boolean equals(OrderGoods that) {
    if (that == null)
      return false;

    // Primitive fields are compared by value alone and their isset state plays no part. Two
    // objects that differ only in whether such a field was set therefore compare equal.
    if (this.type != that.type)
      return false;

    if (this.skuId != that.skuId)
      return false;

    // Every reference field follows this pattern. If both are absent, they count as equal. If
    // exactly one is present, the result is false. If both are present, the field's own equals
    // decides. The leading true && has no effect.
    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      if (!this.name.equals(that.name))
        return false;
    }

    // no is declared REQUIRED, yet here two unset values still count as equal, so requiredness is
    // not enforced by this comparison.
    boolean this_present_no = true && this.isSetNo();
    boolean that_present_no = true && that.isSetNo();
    if (this_present_no || that_present_no) {
      if (!(this_present_no && that_present_no))
        return false;
      if (!this.no.equals(that.no))
        return false;
    }

    if (this.spuId != that.spuId)
      return false;

    boolean this_present_spuName = true && this.isSetSpuName();
    boolean that_present_spuName = true && that.isSetSpuName();
    if (this_present_spuName || that_present_spuName) {
      if (!(this_present_spuName && that_present_spuName))
        return false;
      if (!this.spuName.equals(that.spuName))
        return false;
    }

    if (this.isCombo != that.isCombo)
      return false;

    if (this.spuCount != that.spuCount)
      return false;

    if (this.groupId != that.groupId)
      return false;

    if (this.status != that.status)
      return false;

    if (this.isWeight != that.isWeight)
      return false;

    if (this.isServing != that.isServing)
      return false;

    boolean this_present_specs = true && this.isSetSpecs();
    boolean that_present_specs = true && that.isSetSpecs();
    if (this_present_specs || that_present_specs) {
      if (!(this_present_specs && that_present_specs))
        return false;
      if (!this.specs.equals(that.specs))
        return false;
    }

    boolean this_present_unit = true && this.isSetUnit();
    boolean that_present_unit = true && that.isSetUnit();
    if (this_present_unit || that_present_unit) {
      if (!(this_present_unit && that_present_unit))
        return false;
      if (!this.unit.equals(that.unit))
        return false;
    }

    if (this.count != that.count)
      return false;

    // weight is compared with the primitive double !=, so an object holding NaN is never equal
    // even to itself, while 0.0 and -0.0 count as equal.
    if (this.weight != that.weight)
      return false;

    if (this.price != that.price)
      return false;

    if (this.actualPrice != that.actualPrice)
      return false;

    if (this.totalPrice != that.totalPrice)
      return false;

    boolean this_present_comment = true && this.isSetComment();
    boolean that_present_comment = true && that.isSetComment();
    if (this_present_comment || that_present_comment) {
      if (!(this_present_comment && that_present_comment))
        return false;
      if (!this.comment.equals(that.comment))
        return false;
    }

    // attrs, extra and commissionStaffs are compared through their own equals, so what counts as a
    // match for them depends on their declared types.
    boolean this_present_attrs = true && this.isSetAttrs();
    boolean that_present_attrs = true && that.isSetAttrs();
    if (this_present_attrs || that_present_attrs) {
      if (!(this_present_attrs && that_present_attrs))
        return false;
      if (!this.attrs.equals(that.attrs))
        return false;
    }

    boolean this_present_reason = true && this.isSetReason();
    boolean that_present_reason = true && that.isSetReason();
    if (this_present_reason || that_present_reason) {
      if (!(this_present_reason && that_present_reason))
        return false;
      if (!this.reason.equals(that.reason))
        return false;
    }

    if (this.isTemp != that.isTemp)
      return false;

    // parentNo is REQUIRED as well, and it gets the same presence-tolerant treatment as no.
    boolean this_present_parentNo = true && this.isSetParentNo();
    boolean that_present_parentNo = true && that.isSetParentNo();
    if (this_present_parentNo || that_present_parentNo) {
      if (!(this_present_parentNo && that_present_parentNo))
        return false;
      if (!this.parentNo.equals(that.parentNo))
        return false;
    }

    if (this.performanceStatus != that.performanceStatus)
      return false;

    // attrPrice, attrActualPrice and apportionPrice are compared by value with no presence check,
    // the same as the other primitive fields.
    if (this.attrPrice != that.attrPrice)
      return false;

    if (this.attrActualPrice != that.attrActualPrice)
      return false;

    if (this.apportionPrice != that.apportionPrice)
      return false;

    boolean this_present_batchNo = true && this.isSetBatchNo();
    boolean that_present_batchNo = true && that.isSetBatchNo();
    if (this_present_batchNo || that_present_batchNo) {
      if (!(this_present_batchNo && that_present_batchNo))
        return false;
      if (!this.batchNo.equals(that.batchNo))
        return false;
    }

    boolean this_present_printerId = true && this.isSetPrinterId();
    boolean that_present_printerId = true && that.isSetPrinterId();
    if (this_present_printerId || that_present_printerId) {
      if (!(this_present_printerId && that_present_printerId))
        return false;
      if (!this.printerId.equals(that.printerId))
        return false;
    }

    if (this.creator != that.creator)
      return false;

    if (this.createdTime != that.createdTime)
      return false;

    if (this.modifier != that.modifier)
      return false;

    if (this.modifyTime != that.modifyTime)
      return false;

    if (this.discountCount != that.discountCount)
      return false;

    if (this.groupType != that.groupType)
      return false;

    if (this.cateId != that.cateId)
      return false;

    if (this.isComboContainMethodPrice != that.isComboContainMethodPrice)
      return false;

    if (this.isComboContainSidePrice != that.isComboContainSidePrice)
      return false;

    if (this.orderOperator != that.orderOperator)
      return false;

    if (this.orderOperatorType != that.orderOperatorType)
      return false;

    if (this.source != that.source)
      return false;

    boolean this_present_subOrderId = true && this.isSetSubOrderId();
    boolean that_present_subOrderId = true && that.isSetSubOrderId();
    if (this_present_subOrderId || that_present_subOrderId) {
      if (!(this_present_subOrderId && that_present_subOrderId))
        return false;
      if (!this.subOrderId.equals(that.subOrderId))
        return false;
    }

    if (this.mandatoryDish != that.mandatoryDish)
      return false;

    boolean this_present_unionGroup = true && this.isSetUnionGroup();
    boolean that_present_unionGroup = true && that.isSetUnionGroup();
    if (this_present_unionGroup || that_present_unionGroup) {
      if (!(this_present_unionGroup && that_present_unionGroup))
        return false;
      if (!this.unionGroup.equals(that.unionGroup))
        return false;
    }

    if (this.memberPrice != that.memberPrice)
      return false;

    if (this.originalTotalPrice != that.originalTotalPrice)
      return false;

    boolean this_present_extra = true && this.isSetExtra();
    boolean that_present_extra = true && that.isSetExtra();
    if (this_present_extra || that_present_extra) {
      if (!(this_present_extra && that_present_extra))
        return false;
      if (!this.extra.equals(that.extra))
        return false;
    }

    if (this.priceModified != that.priceModified)
      return false;

    if (this.comboAddPrice != that.comboAddPrice)
      return false;

    if (this.pack != that.pack)
      return false;

    if (this.orderTime != that.orderTime)
      return false;

    boolean this_present_commissionStaffs = true && this.isSetCommissionStaffs();
    boolean that_present_commissionStaffs = true && that.isSetCommissionStaffs();
    if (this_present_commissionStaffs || that_present_commissionStaffs) {
      if (!(this_present_commissionStaffs && that_present_commissionStaffs))
        return false;
      if (!this.commissionStaffs.equals(that.commissionStaffs))
        return false;
    }

    // unitId is the only primitive here that is checked for presence. If exactly one side has it
    // set, the result is false. If neither side has it set, the stored values are ignored.
    boolean this_present_unitId = true && this.isSetUnitId();
    boolean that_present_unitId = true && that.isSetUnitId();
    if (this_present_unitId || that_present_unitId) {
      if (!(this_present_unitId && that_present_unitId))
        return false;
      if (this.unitId != that.unitId)
        return false;
    }

    // Reached only when every field check above has passed.
    return true;
  }


}
