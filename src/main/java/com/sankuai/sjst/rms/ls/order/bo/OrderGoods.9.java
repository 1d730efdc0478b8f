package com.sankuai.sjst.rms.ls.order.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import java.io.Serializable;
import java.util.ArrayList;

import org.apache.thrift.TBase;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * 订单商品
 */
@TypeDoc(category = TypeCategory.STRUCT, description = "OrderGoods",
         summary = "订单商品, 明细参考：https://wiki.example/page/131811872")
public class OrderGoods implements Serializable, Cloneable, TBase<OrderGoods, OrderGoods._Fields> {

    /**
     * 商品类型
     */
    @FieldDoc(description = "type",
              remark = "商品类型：1-普通菜、2-加料、4-套餐",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public int type;
    /**
     * 商品SKU ID
     */
    @FieldDoc(description = "skuId",
              remark = "商品SKU ID",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public long skuId;
    /**
     * 商品名称
     */
    @FieldDoc(description = "name",
              remark = "商品名称",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public String name;
    /**
     * 商品UUID
     */
    @FieldDoc(description = "no",
              remark = "商品UUID",
              requiredness = Requiredness.REQUIRED)
    public String no;
    /**
     * SPU ID
     */
    @FieldDoc(description = "spuId",
              remark = "SPU ID",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public long spuId;
    /**
     * SPU名称
     */
    @FieldDoc(description = "spuName",
              remark = "SPU名称",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public String spuName;
    /**
     * 是否套餐
     */
    @FieldDoc(description = "isCombo",
              remark = "是否套餐",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public boolean isCombo;
    /**
     * 套餐份数
     */
    @FieldDoc(description = "spuCount",
              remark = "套餐份数",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public int spuCount;
    /**
     * 可选套餐分组ID
     */
    @FieldDoc(description = "groupId",
              remark = "可选套餐分组ID",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public int groupId;
    /**
     * 商品状态：1-暂存，2-下单，3-退货，5-退单退货
     */
    @FieldDoc(description = "status",
              remark = "商品状态：1-暂存，2-下单，3-退货，5-退单退货",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public int status;
    /**
     * 是否称重菜
     */
    @FieldDoc(description = "isWeight",
              remark = "是否称重菜",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public boolean isWeight;
    /**
     * 是否立即上菜 true-立即上菜 false-稍后上菜
     */
    @FieldDoc(description = "isServing",
              remark = "是否立即上菜 true-立即上菜 false-稍后上菜",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public boolean isServing;
    /**
     * 规格
     */
    @FieldDoc(description = "specs",
              remark = "规格",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public String specs;
    /**
     * 单位
     */
    @FieldDoc(description = "unit",
              remark = "单位",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public String unit;
    /**
     * 份数
     */
    @FieldDoc(description = "count",
              remark = "份数",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public int count;
    /**
     * 称重菜重量
     */
    @FieldDoc(description = "weight",
              remark = "称重菜重量",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public double weight;
    /**
     * 单价
     */
    @FieldDoc(description = "price",
              remark = "单价",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public long price;
    /**
     * 实际单价
     */
    @FieldDoc(description = "actualPrice",
              remark = "实际单价",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public long actualPrice;
    /**
     * 实际总价
     */
    @FieldDoc(description = "totalPrice",
              remark = "实际总价",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public long totalPrice;
    /**
     * 备注
     */
    @FieldDoc(description = "comment",
              remark = "备注",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public String comment;
    /**
     * 原因
     */
    @FieldDoc(description = "reason",
              remark = "原因",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public String reason;
    /**
     * 是否临时菜
     */
    @FieldDoc(description = "isTemp",
              remark = "是否临时菜",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public boolean isTemp;
    /**
     * 父级商品UUID
     */
    @FieldDoc(description = "parentNo",
              remark = "父级商品UUID",
              requiredness = Requiredness.REQUIRED)
    public String parentNo;
    /**
     * 履约状态：0-无,1-已划菜
     */
    @FieldDoc(description = "performanceStatus",
              remark = "履约状态：0-无,1-已划菜",
              requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public int performanceStatus;

    /**
     * Tuple encoding of OrderGoods: field ids and types are never put on the wire, so a value is
     * identified only by its position. The write and read methods below must list the same fields
     * in the same order with the same wire types; any mismatch shifts every later value and the
     * reader then decodes bytes meant for another field.
     */
    private static class OrderGoodsTupleScheme extends org.apache.thrift.scheme.TupleScheme<OrderGoods> {
        /**
         * Layout: no, then parentNo, then a 52-bit presence mask, then the value of each field
         * whose bit is on, in ascending bit order. For example, if only type, price and comment
         * are set, the mask has bits 0, 15 and 18 on, and the body holds an i32, an i64 and a
         * string in that order.
         */
        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, OrderGoods struct)
                throws org.apache.thrift.TException {
            // The cast fails with a ClassCastException if this scheme is handed any protocol other
            // than TTupleProtocol.
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol)prot;
            // The two required fields are written with no presence check and no bit in the mask,
            // so the reader always expects them first and always marks them set.
            oprot.writeString(struct.no);
            oprot.writeString(struct.parentNo);
            // Bit numbers are positions in this mask, not Thrift field ids, and they run in the
            // order the values follow. A new optional field has to take the next free bit, 52, and
            // be appended after unitId in both methods. Renumbering or inserting a bit in the
            // middle breaks decoding against any peer built with the old order.
            java.util.BitSet optionals = new java.util.BitSet();
            if (struct.isSetType()) {
                optionals.set(0);
            }
            if (struct.isSetSkuId()) {
                optionals.set(1);
            }
            if (struct.isSetName()) {
                optionals.set(2);
            }
            if (struct.isSetSpuId()) {
                optionals.set(3);
            }
            if (struct.isSetSpuName()) {
                optionals.set(4);
            }
            if (struct.isSetIsCombo()) {
                optionals.set(5);
            }
            if (struct.isSetSpuCount()) {
                optionals.set(6);
            }
            if (struct.isSetGroupId()) {
                optionals.set(7);
            }
            if (struct.isSetStatus()) {
                optionals.set(8);
            }
            if (struct.isSetIsWeight()) {
                optionals.set(9);
            }
            if (struct.isSetIsServing()) {
                optionals.set(10);
            }
            if (struct.isSetSpecs()) {
                optionals.set(11);
            }
            if (struct.isSetUnit()) {
                optionals.set(12);
            }
            if (struct.isSetCount()) {
                optionals.set(13);
            }
            if (struct.isSetWeight()) {
                optionals.set(14);
            }
            if (struct.isSetPrice()) {
                optionals.set(15);
            }
            if (struct.isSetActualPrice()) {
                optionals.set(16);
            }
            if (struct.isSetTotalPrice()) {
                optionals.set(17);
            }
            if (struct.isSetComment()) {
                optionals.set(18);
            }
            // attrs sits at bit 19, between comment and reason, so its value also comes between
            // those two in the body; the list is not grouped with commissionStaffs at the end.
            if (struct.isSetAttrs()) {
                optionals.set(19);
            }
            if (struct.isSetReason()) {
                optionals.set(20);
            }
            if (struct.isSetIsTemp()) {
                optionals.set(21);
            }
            if (struct.isSetPerformanceStatus()) {
                optionals.set(22);
            }
            if (struct.isSetAttrPrice()) {
                optionals.set(23);
            }
            if (struct.isSetAttrActualPrice()) {
                optionals.set(24);
            }
            if (struct.isSetApportionPrice()) {
                optionals.set(25);
            }
            if (struct.isSetBatchNo()) {
                optionals.set(26);
            }
            if (struct.isSetPrinterId()) {
                optionals.set(27);
            }
            if (struct.isSetCreator()) {
                optionals.set(28);
            }
            if (struct.isSetCreatedTime()) {
                optionals.set(29);
            }
            if (struct.isSetModifier()) {
                optionals.set(30);
            }
            if (struct.isSetModifyTime()) {
                optionals.set(31);
            }
            if (struct.isSetDiscountCount()) {
                optionals.set(32);
            }
            if (struct.isSetGroupType()) {
                optionals.set(33);
            }
            if (struct.isSetCateId()) {
                optionals.set(34);
            }
            if (struct.isSetIsComboContainMethodPrice()) {
                optionals.set(35);
            }
            if (struct.isSetIsComboContainSidePrice()) {
                optionals.set(36);
            }
            if (struct.isSetOrderOperator()) {
                optionals.set(37);
            }
            if (struct.isSetOrderOperatorType()) {
                optionals.set(38);
            }
            if (struct.isSetSource()) {
                optionals.set(39);
            }
            if (struct.isSetSubOrderId()) {
                optionals.set(40);
            }
            if (struct.isSetMandatoryDish()) {
                optionals.set(41);
            }
            if (struct.isSetUnionGroup()) {
                optionals.set(42);
            }
            if (struct.isSetMemberPrice()) {
                optionals.set(43);
            }
            if (struct.isSetOriginalTotalPrice()) {
                optionals.set(44);
            }
            if (struct.isSetExtra()) {
                optionals.set(45);
            }
            if (struct.isSetPriceModified()) {
                optionals.set(46);
            }
            if (struct.isSetComboAddPrice()) {
                optionals.set(47);
            }
            if (struct.isSetPack()) {
                optionals.set(48);
            }
            if (struct.isSetOrderTime()) {
                optionals.set(49);
            }
            if (struct.isSetCommissionStaffs()) {
                optionals.set(50);
            }
            if (struct.isSetUnitId()) {
                optionals.set(51);
            }
            // The width must equal the one given to readBitSet. At 52 bits the mask takes 7 bytes
            // (52 / 8 rounded up). Raising the width past 56 adds a byte and shifts everything
            // after it.
            oprot.writeBitSet(optionals, 52);
            // Only fields flagged as set are sent. A primitive that holds 0 or false but was never
            // marked set is left out, and the receiver sees it as unset rather than as that value.
            if (struct.isSetType()) {
                oprot.writeI32(struct.type);
            }
            if (struct.isSetSkuId()) {
                oprot.writeI64(struct.skuId);
            }
            if (struct.isSetName()) {
                oprot.writeString(struct.name);
            }
            if (struct.isSetSpuId()) {
                oprot.writeI64(struct.spuId);
            }
            if (struct.isSetSpuName()) {
                oprot.writeString(struct.spuName);
            }
            if (struct.isSetIsCombo()) {
                oprot.writeBool(struct.isCombo);
            }
            if (struct.isSetSpuCount()) {
                oprot.writeI32(struct.spuCount);
            }
            if (struct.isSetGroupId()) {
                oprot.writeI32(struct.groupId);
            }
            if (struct.isSetStatus()) {
                oprot.writeI32(struct.status);
            }
            if (struct.isSetIsWeight()) {
                oprot.writeBool(struct.isWeight);
            }
            if (struct.isSetIsServing()) {
                oprot.writeBool(struct.isServing);
            }
            if (struct.isSetSpecs()) {
                oprot.writeString(struct.specs);
            }
            if (struct.isSetUnit()) {
                oprot.writeString(struct.unit);
            }
            if (struct.isSetCount()) {
                oprot.writeI32(struct.count);
            }
            if (struct.isSetWeight()) {
                oprot.writeDouble(struct.weight);
            }
            if (struct.isSetPrice()) {
                oprot.writeI64(struct.price);
            }
            if (struct.isSetActualPrice()) {
                oprot.writeI64(struct.actualPrice);
            }
            if (struct.isSetTotalPrice()) {
                oprot.writeI64(struct.totalPrice);
            }
            if (struct.isSetComment()) {
                oprot.writeString(struct.comment);
            }
            // A list is sent as an i32 element count followed by each element's own tuple
            // encoding, with no element type byte. An empty list still has its bit on and writes a
            // count of 0.
            if (struct.isSetAttrs()) {
                {
                    // The count is written before the elements because the reader sizes its list
                    // from this number and then reads exactly that many elements.
                    oprot.writeI32(struct.attrs.size());
                    for (OrderGoodsAttr attr : struct.attrs) {
                        attr.write(oprot);
                    }
                }
            }
            if (struct.isSetReason()) {
                oprot.writeString(struct.reason);
            }
            if (struct.isSetIsTemp()) {
                oprot.writeBool(struct.isTemp);
            }
            if (struct.isSetPerformanceStatus()) {
                oprot.writeI32(struct.performanceStatus);
            }
            if (struct.isSetAttrPrice()) {
                oprot.writeI64(struct.attrPrice);
            }
            if (struct.isSetAttrActualPrice()) {
                oprot.writeI64(struct.attrActualPrice);
            }
            if (struct.isSetApportionPrice()) {
                oprot.writeI64(struct.apportionPrice);
            }
            if (struct.isSetBatchNo()) {
                oprot.writeString(struct.batchNo);
            }
            if (struct.isSetPrinterId()) {
                oprot.writeString(struct.printerId);
            }
            if (struct.isSetCreator()) {
                oprot.writeI32(struct.creator);
            }
            if (struct.isSetCreatedTime()) {
                oprot.writeI64(struct.createdTime);
            }
            if (struct.isSetModifier()) {
                oprot.writeI32(struct.modifier);
            }
            if (struct.isSetModifyTime()) {
                oprot.writeI64(struct.modifyTime);
            }
            if (struct.isSetDiscountCount()) {
                oprot.writeI32(struct.discountCount);
            }
            if (struct.isSetGroupType()) {
                oprot.writeI32(struct.groupType);
            }
            if (struct.isSetCateId()) {
                oprot.writeI64(struct.cateId);
            }
            if (struct.isSetIsComboContainMethodPrice()) {
                oprot.writeBool(struct.isComboContainMethodPrice);
            }
            if (struct.isSetIsComboContainSidePrice()) {
                oprot.writeBool(struct.isComboContainSidePrice);
            }
            if (struct.isSetOrderOperator()) {
                oprot.writeI64(struct.orderOperator);
            }
            if (struct.isSetOrderOperatorType()) {
                oprot.writeI32(struct.orderOperatorType);
            }
            if (struct.isSetSource()) {
                oprot.writeI32(struct.source);
            }
            if (struct.isSetSubOrderId()) {
                oprot.writeString(struct.subOrderId);
            }
            if (struct.isSetMandatoryDish()) {
                oprot.writeBool(struct.mandatoryDish);
            }
            if (struct.isSetUnionGroup()) {
                oprot.writeString(struct.unionGroup);
            }
            if (struct.isSetMemberPrice()) {
                oprot.writeI64(struct.memberPrice);
            }
            if (struct.isSetOriginalTotalPrice()) {
                oprot.writeI64(struct.originalTotalPrice);
            }
            if (struct.isSetExtra()) {
                oprot.writeString(struct.extra);
            }
            if (struct.isSetPriceModified()) {
                oprot.writeI32(struct.priceModified);
            }
            if (struct.isSetComboAddPrice()) {
                oprot.writeI64(struct.comboAddPrice);
            }
            if (struct.isSetPack()) {
                oprot.writeI32(struct.pack);
            }
            if (struct.isSetOrderTime()) {
                oprot.writeI64(struct.orderTime);
            }
            // Same list layout as attrs: an i32 count, then each OrderStaff writes itself in turn.
            if (struct.isSetCommissionStaffs()) {
                {
                    oprot.writeI32(struct.commissionStaffs.size());
                    for (OrderStaff staff : struct.commissionStaffs) {
                        staff.write(oprot);
                    }
                }
            }
            if (struct.isSetUnitId()) {
                oprot.writeI64(struct.unitId);
            }
        }

        /**
         * Mirrors write step for step: the two required strings, a 52-bit mask, then one value per
         * set bit in ascending order. Fields whose bit is off are not touched, so they keep
         * whatever value and set-flag the passed-in struct already had; a reused struct is not
         * cleared here.
         */
        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, OrderGoods struct)
                throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol)prot;
            // no and parentNo are read and marked set unconditionally, matching the write side,
            // which always sends them.
            struct.no = iprot.readString();
            struct.setNoIsSet(true);
            struct.parentNo = iprot.readString();
            struct.setParentNoIsSet(true);
            // Must use the same 52 as writeBitSet so the mask consumes exactly the bytes written
            // and the first value starts at the right offset.
            java.util.BitSet incoming = iprot.readBitSet(52);
            // Each value is assigned and then its set-flag is turned on. For primitive fields the
            // flag is the only record that a value arrived, since 0 or false cannot be told apart
            // from absent.
            if (incoming.get(0)) {
                struct.type = iprot.readI32();
                struct.setTypeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.skuId = iprot.readI64();
                struct.setSkuIdIsSet(true);
            }
            if (incoming.get(2)) {
                struct.name = iprot.readString();
                struct.setNameIsSet(true);
            }
            if (incoming.get(3)) {
                struct.spuId = iprot.readI64();
                struct.setSpuIdIsSet(true);
            }
            if (incoming.get(4)) {
                struct.spuName = iprot.readString();
                struct.setSpuNameIsSet(true);
            }
            if (incoming.get(5)) {
                struct.isCombo = iprot.readBool();
                struct.setIsComboIsSet(true);
            }
            if (incoming.get(6)) {
                struct.spuCount = iprot.readI32();
                struct.setSpuCountIsSet(true);
            }
            if (incoming.get(7)) {
                struct.groupId = iprot.readI32();
                struct.setGroupIdIsSet(true);
            }
            if (incoming.get(8)) {
                struct.status = iprot.readI32();
                struct.setStatusIsSet(true);
            }
            if (incoming.get(9)) {
                struct.isWeight = iprot.readBool();
                struct.setIsWeightIsSet(true);
            }
            if (incoming.get(10)) {
                struct.isServing = iprot.readBool();
                struct.setIsServingIsSet(true);
            }
            if (incoming.get(11)) {
                struct.specs = iprot.readString();
                struct.setSpecsIsSet(true);
            }
            if (incoming.get(12)) {
                struct.unit = iprot.readString();
                struct.setUnitIsSet(true);
            }
            if (incoming.get(13)) {
                struct.count = iprot.readI32();
                struct.setCountIsSet(true);
            }
            if (incoming.get(14)) {
                struct.weight = iprot.readDouble();
                struct.setWeightIsSet(true);
            }
            if (incoming.get(15)) {
                struct.price = iprot.readI64();
                struct.setPriceIsSet(true);
            }
            if (incoming.get(16)) {
                struct.actualPrice = iprot.readI64();
                struct.setActualPriceIsSet(true);
            }
            if (incoming.get(17)) {
                struct.totalPrice = iprot.readI64();
                struct.setTotalPriceIsSet(true);
            }
            if (incoming.get(18)) {
                struct.comment = iprot.readString();
                struct.setCommentIsSet(true);
            }
            // The list value is the i32 count followed by the elements, matching the write side.
            if (incoming.get(19)) {
                {
                    // element type 12 is a struct
                    org.apache.thrift.protocol.TList attrList = new org.apache.thrift.protocol.TList(
                            (byte) 12, iprot.readI32());
                    // The list is presized from the wire count. A negative count makes the
                    // ArrayList constructor throw IllegalArgumentException. A count of 0 produces
                    // an empty, non-null list that is still marked set.
                    struct.attrs = new ArrayList<OrderGoodsAttr>(attrList.size);
                    OrderGoodsAttr attr;
                    for (int i = 0; i < attrList.size; ++i) {
                        // A fresh element is created for every entry so the list never holds the
                        // same instance twice.
                        attr = new OrderGoodsAttr();
                        // Each element consumes exactly its own encoding from the stream, which
                        // leaves the stream positioned at the next element or at the next field.
                        attr.read(iprot);
                        struct.attrs.add(attr);
                    }
                }
                // The set-flag is turned on only after every element has been read. If an element
                // read throws, the flag stays off, although attrs may already hold a partly filled
                // list.
                struct.setAttrsIsSet(true);
            }
            if (incoming.get(20)) {
                struct.reason = iprot.readString();
                struct.setReasonIsSet(true);
            }
            if (incoming.get(21)) {
                struct.isTemp = iprot.readBool();
                struct.setIsTempIsSet(true);
            }
            if (incoming.get(22)) {
                struct.performanceStatus = iprot.readI32();
                struct.setPerformanceStatusIsSet(true);
            }
            if (incoming.get(23)) {
                struct.attrPrice = iprot.readI64();
                struct.setAttrPriceIsSet(true);
            }
            if (incoming.get(24)) {
                struct.attrActualPrice = iprot.readI64();
                struct.setAttrActualPriceIsSet(true);
            }
            if (incoming.get(25)) {
                struct.apportionPrice = iprot.readI64();
                struct.setApportionPriceIsSet(true);
            }
            if (incoming.get(26)) {
                struct.batchNo = iprot.readString();
                struct.setBatchNoIsSet(true);
            }
            if (incoming.get(27)) {
                struct.printerId = iprot.readString();
                struct.setPrinterIdIsSet(true);
            }
            if (incoming.get(28)) {
                struct.creator = iprot.readI32();
                struct.setCreatorIsSet(true);
            }
            if (incoming.get(29)) {
                struct.createdTime = iprot.readI64();
                struct.setCreatedTimeIsSet(true);
            }
            if (incoming.get(30)) {
                struct.modifier = iprot.readI32();
                struct.setModifierIsSet(true);
            }
            if (incoming.get(31)) {
                struct.modifyTime = iprot.readI64();
                struct.setModifyTimeIsSet(true);
            }
            if (incoming.get(32)) {
                struct.discountCount = iprot.readI32();
                struct.setDiscountCountIsSet(true);
            }
            if (incoming.get(33)) {
                struct.groupType = iprot.readI32();
                struct.setGroupTypeIsSet(true);
            }
            if (incoming.get(34)) {
                struct.cateId = iprot.readI64();
                struct.setCateIdIsSet(true);
            }
            if (incoming.get(35)) {
                struct.isComboContainMethodPrice = iprot.readBool();
                struct.setIsComboContainMethodPriceIsSet(true);
            }
            if (incoming.get(36)) {
                struct.isComboContainSidePrice = iprot.readBool();
                struct.setIsComboContainSidePriceIsSet(true);
            }
            if (incoming.get(37)) {
                struct.orderOperator = iprot.readI64();
                struct.setOrderOperatorIsSet(true);
            }
            if (incoming.get(38)) {
                struct.orderOperatorType = iprot.readI32();
                struct.setOrderOperatorTypeIsSet(true);
            }
            if (incoming.get(39)) {
                struct.source = iprot.readI32();
                struct.setSourceIsSet(true);
            }
            if (incoming.get(40)) {
                struct.subOrderId = iprot.readString();
                struct.setSubOrderIdIsSet(true);
            }
            if (incoming.get(41)) {
                struct.mandatoryDish = iprot.readBool();
                struct.setMandatoryDishIsSet(true);
            }
            if (incoming.get(42)) {
                struct.unionGroup = iprot.readString();
                struct.setUnionGroupIsSet(true);
            }
            if (incoming.get(43)) {
                struct.memberPrice = iprot.readI64();
                struct.setMemberPriceIsSet(true);
            }
            if (incoming.get(44)) {
                struct.originalTotalPrice = iprot.readI64();
                struct.setOriginalTotalPriceIsSet(true);
            }
            if (incoming.get(45)) {
                struct.extra = iprot.readString();
                struct.setExtraIsSet(true);
            }
            if (incoming.get(46)) {
                struct.priceModified = iprot.readI32();
                struct.setPriceModifiedIsSet(true);
            }
            if (incoming.get(47)) {
                struct.comboAddPrice = iprot.readI64();
                struct.setComboAddPriceIsSet(true);
            }
            if (incoming.get(48)) {
                struct.pack = iprot.readI32();
                struct.setPackIsSet(true);
            }
            if (incoming.get(49)) {
                struct.orderTime = iprot.readI64();
                struct.setOrderTimeIsSet(true);
            }
            // Same layout as attrs: an i32 count and then the elements, each OrderStaff reading
            // its own encoding.
            if (incoming.get(50)) {
                {
                    // element type 12 is a struct
                    org.apache.thrift.protocol.TList staffList = new org.apache.thrift.protocol.TList(
                            (byte) 12, iprot.readI32());
                    // Presized from the wire count, so the same rules as attrs apply: a negative
                    // count throws and a zero count leaves an empty, non-null list.
                    struct.commissionStaffs = new ArrayList<OrderStaff>(staffList.size);
                    OrderStaff staff;
                    for (int i = 0; i < staffList.size; ++i) {
                        staff = new OrderStaff();
                        staff.read(iprot);
                        struct.commissionStaffs.add(staff);
                    }
                }
                // Set only after all staff entries have been read, as with attrs.
                struct.setCommissionStaffsIsSet(true);
            }
            // unitId is the last field in the layout. A field added after it must be appended
            // after this block, and after the matching block in write, using bit 51 + 1.
            if (incoming.get(51)) {
                struct.unitId = iprot.readI64();
                struct.setUnitIdIsSet(true);
            }
        }
    }

    /**
     * Returns a new scheme on every call. The scheme keeps no state between calls, so separate
     * instances behave identically.
     */
    private static class OrderGoodsTupleSchemeFactory implements SchemeFactory {
        @Override
        public OrderGoodsTupleScheme getScheme() {
            return new OrderGoodsTupleScheme();
        }
    }
}
