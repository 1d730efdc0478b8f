package com.sankuai.sjst.rms.ls.order.bo;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import java.io.Serializable;

/**
 * 订单商品
 */
@TypeDoc(a = "OrderGoods", b = "订单商品, 明细参考：https://docs.example/page/1", c = TypeCategory.STRUCT)
public class OrderGoods implements Serializable, Cloneable, org.apache.thrift.TBase<OrderGoods, OrderGoods._Fields> {
  /**
   * Passed to the struct header on write; the reader below matches fields by id and type code
   * only, never by this name or the field names.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("OrderGoods");
  /**
   * Each descriptor pairs a field name with its Thrift type code and field id. The reader matches
   * on id and type code only, so changing either one here makes values sent by older peers fall
   * into the skip branch and read as absent.
   */
  private static final org.apache.thrift.protocol.TField TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("type", (byte) 8, (short)1);
  private static final org.apache.thrift.protocol.TField SKU_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("skuId", (byte) 10, (short)2);
  private static final org.apache.thrift.protocol.TField NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("name", (byte) 11, (short)3);
  private static final org.apache.thrift.protocol.TField NO_FIELD_DESC = new org.apache.thrift.protocol.TField("no", (byte) 11, (short)4);
  private static final org.apache.thrift.protocol.TField SPU_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("spuId", (byte) 10, (short)5);
  private static final org.apache.thrift.protocol.TField SPU_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("spuName", (byte) 11, (short)6);
  private static final org.apache.thrift.protocol.TField IS_COMBO_FIELD_DESC = new org.apache.thrift.protocol.TField("isCombo", (byte) 2, (short)7);
  private static final org.apache.thrift.protocol.TField SPU_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("spuCount", (byte) 8, (short)8);
  private static final org.apache.thrift.protocol.TField GROUP_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("groupId", (byte) 8, (short)9);
  private static final org.apache.thrift.protocol.TField STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("status", (byte) 8, (short)10);
  private static final org.apache.thrift.protocol.TField IS_WEIGHT_FIELD_DESC = new org.apache.thrift.protocol.TField("isWeight", (byte) 2, (short)11);
  private static final org.apache.thrift.protocol.TField IS_SERVING_FIELD_DESC = new org.apache.thrift.protocol.TField("isServing", (byte) 2, (short)12);
  private static final org.apache.thrift.protocol.TField SPECS_FIELD_DESC = new org.apache.thrift.protocol.TField("specs", (byte) 11, (short)13);
  private static final org.apache.thrift.protocol.TField UNIT_FIELD_DESC = new org.apache.thrift.protocol.TField("unit", (byte) 11, (short)14);
  private static final org.apache.thrift.protocol.TField COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("count", (byte) 8, (short)15);
  private static final org.apache.thrift.protocol.TField WEIGHT_FIELD_DESC = new org.apache.thrift.protocol.TField("weight", (byte) 4, (short)16);
  private static final org.apache.thrift.protocol.TField PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("price", (byte) 10, (short)17);
  private static final org.apache.thrift.protocol.TField ACTUAL_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("actualPrice", (byte) 10, (short)18);
  private static final org.apache.thrift.protocol.TField TOTAL_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("totalPrice", (byte) 10, (short)19);
  private static final org.apache.thrift.protocol.TField COMMENT_FIELD_DESC = new org.apache.thrift.protocol.TField("comment", (byte) 11, (short)20);
  private static final org.apache.thrift.protocol.TField ATTRS_FIELD_DESC = new org.apache.thrift.protocol.TField("attrs", (byte) 15, (short)21);
  private static final org.apache.thrift.protocol.TField REASON_FIELD_DESC = new org.apache.thrift.protocol.TField("reason", (byte) 11, (short)22);
  private static final org.apache.thrift.protocol.TField IS_TEMP_FIELD_DESC = new org.apache.thrift.protocol.TField("isTemp", (byte) 2, (short)23);
  private static final org.apache.thrift.protocol.TField PARENT_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("parentNo", (byte) 11, (short)24);
  private static final org.apache.thrift.protocol.TField PERFORMANCE_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("performanceStatus", (byte) 8, (short)25);
  private static final org.apache.thrift.protocol.TField ATTR_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("attrPrice", (byte) 10, (short)26);
  private static final org.apache.thrift.protocol.TField ATTR_ACTUAL_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("attrActualPrice", (byte) 10, (short)27);
  private static final org.apache.thrift.protocol.TField APPORTION_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("apportionPrice", (byte) 10, (short)28);
  private static final org.apache.thrift.protocol.TField BATCH_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("batchNo", (byte) 11, (short)29);
  private static final org.apache.thrift.protocol.TField PRINTER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("printerId", (byte) 11, (short)30);
  private static final org.apache.thrift.protocol.TField CREATOR_FIELD_DESC = new org.apache.thrift.protocol.TField("creator", (byte) 8, (short)31);
  private static final org.apache.thrift.protocol.TField CREATED_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("createdTime", (byte) 10, (short)32);
  private static final org.apache.thrift.protocol.TField MODIFIER_FIELD_DESC = new org.apache.thrift.protocol.TField("modifier", (byte) 8, (short)33);
  private static final org.apache.thrift.protocol.TField MODIFY_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("modifyTime", (byte) 10, (short)34);
  private static final org.apache.thrift.protocol.TField DISCOUNT_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("discountCount", (byte) 8, (short)35);
  private static final org.apache.thrift.protocol.TField GROUP_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("groupType", (byte) 8, (short)36);
  private static final org.apache.thrift.protocol.TField CATE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("cateId", (byte) 10, (short)37);
  private static final org.apache.thrift.protocol.TField IS_COMBO_CONTAIN_METHOD_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("isComboContainMethodPrice", (byte) 2, (short)38);
  private static final org.apache.thrift.protocol.TField IS_COMBO_CONTAIN_SIDE_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("isComboContainSidePrice", (byte) 2, (short)39);
  private static final org.apache.thrift.protocol.TField ORDER_OPERATOR_FIELD_DESC = new org.apache.thrift.protocol.TField("orderOperator", (byte) 10, (short)40);
  private static final org.apache.thrift.protocol.TField ORDER_OPERATOR_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("orderOperatorType", (byte) 8, (short)41);
  private static final org.apache.thrift.protocol.TField SOURCE_FIELD_DESC = new org.apache.thrift.protocol.TField("source", (byte) 8, (short)42);
  private static final org.apache.thrift.protocol.TField SUB_ORDER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("subOrderId", (byte) 11, (short)43);

  /**
   * Reads fields in whatever order they arrive and writes them in ascending id order, from 1
   * through 54.
   */
  private static class OrderGoodsStandardScheme extends org.apache.thrift.scheme.StandardScheme<OrderGoods> {

    /**
     * Fills the given struct in place and does not clear it first. A field absent from the stream
     * keeps whatever value the struct held before the call, and its isSet flag is left unchanged,
     * so reusing one struct across reads can carry values from one message into the next.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, OrderGoods struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.j();
      // No field count is sent; the loop ends only on the field whose marker is 0, so every struct
      // in the stream must end with one.
      while (true)
      {
        schemeField = iprot.l();
        if (schemeField.b == 0) { // STOP
          break;
        }
        // Fields are matched by id, not by position, so they may arrive in any order. An id seen
        // twice overwrites the value from its earlier occurrence.
        switch (schemeField.c) {
          case 1: // TYPE
            // The number compared here is the Thrift type code from the matching field descriptor
            // (8 for i32, 10 for i64, 11 for string, 2 for bool, 4 for double, 15 for list). A
            // field that arrives with a known id but a different type code is skipped rather than
            // rejected, so it reads as absent instead of failing the whole struct.
            if (schemeField.b == 8) {
              struct.type = iprot.w();
              struct.setTypeIsSet(true);
            } else { 
              // Skipping consumes the whole value of the given type, nested lists and structs
              // included, so the next field starts at the right position.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 2: // SKU_ID
            if (schemeField.b == 10) {
              struct.skuId = iprot.x();
              struct.setSkuIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 3: // NAME
            if (schemeField.b == 11) {
              struct.name = iprot.z();
              struct.setNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 4: // NO
            if (schemeField.b == 11) {
              struct.no = iprot.z();
              struct.setNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 5: // SPU_ID
            if (schemeField.b == 10) {
              struct.spuId = iprot.x();
              struct.setSpuIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 6: // SPU_NAME
            if (schemeField.b == 11) {
              struct.spuName = iprot.z();
              struct.setSpuNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 7: // IS_COMBO
            if (schemeField.b == 2) {
              struct.isCombo = iprot.t();
              struct.setIsComboIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 8: // SPU_COUNT
            if (schemeField.b == 8) {
              struct.spuCount = iprot.w();
              struct.setSpuCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 9: // GROUP_ID
            if (schemeField.b == 8) {
              struct.groupId = iprot.w();
              struct.setGroupIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 10: // STATUS
            if (schemeField.b == 8) {
              struct.status = iprot.w();
              struct.setStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 11: // IS_WEIGHT
            if (schemeField.b == 2) {
              struct.isWeight = iprot.t();
              struct.setIsWeightIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 12: // IS_SERVING
            if (schemeField.b == 2) {
              struct.isServing = iprot.t();
              struct.setIsServingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 13: // SPECS
            if (schemeField.b == 11) {
              struct.specs = iprot.z();
              struct.setSpecsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 14: // UNIT
            if (schemeField.b == 11) {
              struct.unit = iprot.z();
              struct.setUnitIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 15: // COUNT
            if (schemeField.b == 8) {
              struct.count = iprot.w();
              struct.setCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 16: // WEIGHT
            // weight is the only floating-point field; its type code 4 here must stay in step with
            // its descriptor and with writeDouble in write.
            if (schemeField.b == 4) {
              struct.weight = iprot.y();
              struct.setWeightIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 17: // PRICE
            if (schemeField.b == 10) {
              struct.price = iprot.x();
              struct.setPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 18: // ACTUAL_PRICE
            if (schemeField.b == 10) {
              struct.actualPrice = iprot.x();
              struct.setActualPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 19: // TOTAL_PRICE
            if (schemeField.b == 10) {
              struct.totalPrice = iprot.x();
              struct.setTotalPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 20: // COMMENT
            if (schemeField.b == 11) {
              struct.comment = iprot.z();
              struct.setCommentIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 21: // ATTRS
            if (schemeField.b == 15) {
              {
                // The list is built fresh from the count in the header and replaces any list the
                // struct already held rather than appending to it. If the same field id arrives
                // twice, the later list wins.
                org.apache.thrift.protocol.TList attrList = iprot.p();
                struct.attrs = new java.util.ArrayList<>(attrList.b);
                for (int i = 0; i < attrList.b; ++i)
                {
                  OrderGoodsAttr attr = new OrderGoodsAttr();
                  // Each element reads its own fields from the same protocol. If an element fails,
                  // the exception leaves this struct partly filled: fields and elements read
                  // before it keep the values already assigned.
                  attr.read(iprot);
                  struct.attrs.add(attr);
                }
                // The list is closed before its flag is set, so the flag is only reached once
                // every element has been read.
                iprot.q();
              }
              struct.setAttrsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 22: // REASON
            if (schemeField.b == 11) {
              struct.reason = iprot.z();
              struct.setReasonIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 23: // IS_TEMP
            if (schemeField.b == 2) {
              struct.isTemp = iprot.t();
              struct.setIsTempIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 24: // PARENT_NO
            if (schemeField.b == 11) {
              struct.parentNo = iprot.z();
              struct.setParentNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 25: // PERFORMANCE_STATUS
            if (schemeField.b == 8) {
              struct.performanceStatus = iprot.w();
              struct.setPerformanceStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 26: // ATTR_PRICE
            if (schemeField.b == 10) {
              struct.attrPrice = iprot.x();
              struct.setAttrPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 27: // ATTR_ACTUAL_PRICE
            if (schemeField.b == 10) {
              struct.attrActualPrice = iprot.x();
              struct.setAttrActualPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 28: // APPORTION_PRICE
            if (schemeField.b == 10) {
              struct.apportionPrice = iprot.x();
              struct.setApportionPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 29: // BATCH_NO
            if (schemeField.b == 11) {
              struct.batchNo = iprot.z();
              struct.setBatchNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 30: // PRINTER_ID
            if (schemeField.b == 11) {
              struct.printerId = iprot.z();
              struct.setPrinterIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 31: // CREATOR
            if (schemeField.b == 8) {
              struct.creator = iprot.w();
              struct.setCreatorIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 32: // CREATED_TIME
            if (schemeField.b == 10) {
              struct.createdTime = iprot.x();
              struct.setCreatedTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 33: // MODIFIER
            if (schemeField.b == 8) {
              struct.modifier = iprot.w();
              struct.setModifierIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 34: // MODIFY_TIME
            if (schemeField.b == 10) {
              struct.modifyTime = iprot.x();
              struct.setModifyTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 35: // DISCOUNT_COUNT
            if (schemeField.b == 8) {
              struct.discountCount = iprot.w();
              struct.setDiscountCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 36: // GROUP_TYPE
            if (schemeField.b == 8) {
              struct.groupType = iprot.w();
              struct.setGroupTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 37: // CATE_ID
            if (schemeField.b == 10) {
              struct.cateId = iprot.x();
              struct.setCateIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 38: // IS_COMBO_CONTAIN_METHOD_PRICE
            if (schemeField.b == 2) {
              struct.isComboContainMethodPrice = iprot.t();
              struct.setIsComboContainMethodPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 39: // IS_COMBO_CONTAIN_SIDE_PRICE
            if (schemeField.b == 2) {
              struct.isComboContainSidePrice = iprot.t();
              struct.setIsComboContainSidePriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 40: // ORDER_OPERATOR
            if (schemeField.b == 10) {
              struct.orderOperator = iprot.x();
              struct.setOrderOperatorIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 41: // ORDER_OPERATOR_TYPE
            if (schemeField.b == 8) {
              struct.orderOperatorType = iprot.w();
              struct.setOrderOperatorTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 42: // SOURCE
            if (schemeField.b == 8) {
              struct.source = iprot.w();
              struct.setSourceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 43: // SUB_ORDER_ID
            if (schemeField.b == 11) {
              struct.subOrderId = iprot.z();
              struct.setSubOrderIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 44: // MANDATORY_DISH
            if (schemeField.b == 2) {
              struct.mandatoryDish = iprot.t();
              struct.setMandatoryDishIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 45: // UNION_GROUP
            if (schemeField.b == 11) {
              struct.unionGroup = iprot.z();
              struct.setUnionGroupIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 46: // MEMBER_PRICE
            if (schemeField.b == 10) {
              struct.memberPrice = iprot.x();
              struct.setMemberPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 47: // ORIGINAL_TOTAL_PRICE
            if (schemeField.b == 10) {
              struct.originalTotalPrice = iprot.x();
              struct.setOriginalTotalPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 48: // EXTRA
            if (schemeField.b == 11) {
              struct.extra = iprot.z();
              struct.setExtraIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 49: // PRICE_MODIFIED
            if (schemeField.b == 8) {
              struct.priceModified = iprot.w();
              struct.setPriceModifiedIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 50: // COMBO_ADD_PRICE
            if (schemeField.b == 10) {
              struct.comboAddPrice = iprot.x();
              struct.setComboAddPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 51: // PACK
            if (schemeField.b == 8) {
              struct.pack = iprot.w();
              struct.setPackIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 52: // ORDER_TIME
            if (schemeField.b == 10) {
              struct.orderTime = iprot.x();
              struct.setOrderTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 53: // COMMISSION_STAFFS
            // Handled the same way as the attrs list: built fresh from the header count, replacing
            // any earlier list, with each staff entry reading itself.
            if (schemeField.b == 15) {
              {
                org.apache.thrift.protocol.TList staffList = iprot.p();
                struct.commissionStaffs = new java.util.ArrayList<>(staffList.b);
                for (int i = 0; i < staffList.b; ++i)
                {
                  OrderStaff staff = new OrderStaff();
                  staff.read(iprot);
                  struct.commissionStaffs.add(staff);
                }
                iprot.q();
              }
              struct.setCommissionStaffsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          case 54: // UNIT_ID
            if (schemeField.b == 10) {
              struct.unitId = iprot.x();
              struct.setUnitIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          // Ids this class does not know are consumed and dropped. They are not kept anywhere, so
          // writing the struct back out loses them.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.b);
            break;
        }
        // This closing call runs after every field, including mismatched and unknown ones, so it
        // always pairs with the field header read at the top of the loop.
        iprot.m();
      }
      iprot.k();

      // Validation runs once after the whole struct is read, so its checks see the final value of
      // every field rather than each field as it lands. A failure here is raised after the struct
      // has already been filled.
      struct.validate();
    }

    /**
     * Writes fields in ascending id order. Whether a field appears depends on the rules below:
     * primitives always, objects when non-null, and the staff list and unitId only when flagged as
     * set.
     */
    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, OrderGoods struct) throws org.apache.thrift.TException {
      // Validation comes before the first write, so a struct that fails its checks puts nothing on
      // the wire.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Primitive fields are written every time, whether or not their isSet flag is on. A field
      // never assigned goes out as 0, false or 0.0, and the reader then marks it as set, so on
      // this side the isSet flags of these fields never reach the wire.
      oprot.writeFieldBegin(TYPE_FIELD_DESC);
      oprot.writeI32(struct.type);
      oprot.d();
      oprot.writeFieldBegin(SKU_ID_FIELD_DESC);
      oprot.writeI64(struct.skuId);
      oprot.d();
      // Object fields go out only when non-null. A null field is absent on the wire, so the reader
      // neither overwrites its value nor turns on its flag.
      if (struct.name != null) {
        oprot.writeFieldBegin(NAME_FIELD_DESC);
        oprot.writeString(struct.name);
        oprot.d();
      }
      if (struct.no != null) {
        oprot.writeFieldBegin(NO_FIELD_DESC);
        oprot.writeString(struct.no);
        oprot.d();
      }
      oprot.writeFieldBegin(SPU_ID_FIELD_DESC);
      oprot.writeI64(struct.spuId);
      oprot.d();
      if (struct.spuName != null) {
        oprot.writeFieldBegin(SPU_NAME_FIELD_DESC);
        oprot.writeString(struct.spuName);
        oprot.d();
      }
      oprot.writeFieldBegin(IS_COMBO_FIELD_DESC);
      oprot.writeBool(struct.isCombo);
      oprot.d();
      oprot.writeFieldBegin(SPU_COUNT_FIELD_DESC);
      oprot.writeI32(struct.spuCount);
      oprot.d();
      oprot.writeFieldBegin(GROUP_ID_FIELD_DESC);
      oprot.writeI32(struct.groupId);
      oprot.d();
      oprot.writeFieldBegin(STATUS_FIELD_DESC);
      oprot.writeI32(struct.status);
      oprot.d();
      oprot.writeFieldBegin(IS_WEIGHT_FIELD_DESC);
      oprot.writeBool(struct.isWeight);
      oprot.d();
      oprot.writeFieldBegin(IS_SERVING_FIELD_DESC);
      oprot.writeBool(struct.isServing);
      oprot.d();
      if (struct.specs != null) {
        oprot.writeFieldBegin(SPECS_FIELD_DESC);
        oprot.writeString(struct.specs);
        oprot.d();
      }
      if (struct.unit != null) {
        oprot.writeFieldBegin(UNIT_FIELD_DESC);
        oprot.writeString(struct.unit);
        oprot.d();
      }
      oprot.writeFieldBegin(COUNT_FIELD_DESC);
      oprot.writeI32(struct.count);
      oprot.d();
      oprot.writeFieldBegin(WEIGHT_FIELD_DESC);
      oprot.writeDouble(struct.weight);
      oprot.d();
      oprot.writeFieldBegin(PRICE_FIELD_DESC);
      oprot.writeI64(struct.price);
      oprot.d();
      oprot.writeFieldBegin(ACTUAL_PRICE_FIELD_DESC);
      oprot.writeI64(struct.actualPrice);
      oprot.d();
      oprot.writeFieldBegin(TOTAL_PRICE_FIELD_DESC);
      oprot.writeI64(struct.totalPrice);
      oprot.d();
      if (struct.comment != null) {
        oprot.writeFieldBegin(COMMENT_FIELD_DESC);
        oprot.writeString(struct.comment);
        oprot.d();
      }
      if (struct.attrs != null) {
        oprot.writeFieldBegin(ATTRS_FIELD_DESC);
        {
          // The list header carries the element type code 12 (struct) and the element count. A
          // non-null empty list is still written, with a count of 0, so the reader gets an empty
          // list flagged as set, while a null list is left out altogether.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.attrs.size()));
          for (OrderGoodsAttr attr : struct.attrs)
          {
            attr.write(oprot);
          }
          oprot.g();
        }
        oprot.d();
      }
      if (struct.reason != null) {
        oprot.writeFieldBegin(REASON_FIELD_DESC);
        oprot.writeString(struct.reason);
        oprot.d();
      }
      oprot.writeFieldBegin(IS_TEMP_FIELD_DESC);
      oprot.writeBool(struct.isTemp);
      oprot.d();
      if (struct.parentNo != null) {
        oprot.writeFieldBegin(PARENT_NO_FIELD_DESC);
        oprot.writeString(struct.parentNo);
        oprot.d();
      }
      oprot.writeFieldBegin(PERFORMANCE_STATUS_FIELD_DESC);
      oprot.writeI32(struct.performanceStatus);
      oprot.d();
      oprot.writeFieldBegin(ATTR_PRICE_FIELD_DESC);
      oprot.writeI64(struct.attrPrice);
      oprot.d();
      oprot.writeFieldBegin(ATTR_ACTUAL_PRICE_FIELD_DESC);
      oprot.writeI64(struct.attrActualPrice);
      oprot.d();
      oprot.writeFieldBegin(APPORTION_PRICE_FIELD_DESC);
      oprot.writeI64(struct.apportionPrice);
      oprot.d();
      if (struct.batchNo != null) {
        oprot.writeFieldBegin(BATCH_NO_FIELD_DESC);
        oprot.writeString(struct.batchNo);
        oprot.d();
      }
      if (struct.printerId != null) {
        oprot.writeFieldBegin(PRINTER_ID_FIELD_DESC);
        oprot.writeString(struct.printerId);
        oprot.d();
      }
      oprot.writeFieldBegin(CREATOR_FIELD_DESC);
      oprot.writeI32(struct.creator);
      oprot.d();
      oprot.writeFieldBegin(CREATED_TIME_FIELD_DESC);
      oprot.writeI64(struct.createdTime);
      oprot.d();
      oprot.writeFieldBegin(MODIFIER_FIELD_DESC);
      oprot.writeI32(struct.modifier);
      oprot.d();
      oprot.writeFieldBegin(MODIFY_TIME_FIELD_DESC);
      oprot.writeI64(struct.modifyTime);
      oprot.d();
      oprot.writeFieldBegin(DISCOUNT_COUNT_FIELD_DESC);
      oprot.writeI32(struct.discountCount);
      oprot.d();
      oprot.writeFieldBegin(GROUP_TYPE_FIELD_DESC);
      oprot.writeI32(struct.groupType);
      oprot.d();
      oprot.writeFieldBegin(CATE_ID_FIELD_DESC);
      oprot.writeI64(struct.cateId);
      oprot.d();
      oprot.writeFieldBegin(IS_COMBO_CONTAIN_METHOD_PRICE_FIELD_DESC);
      oprot.writeBool(struct.isComboContainMethodPrice);
      oprot.d();
      oprot.writeFieldBegin(IS_COMBO_CONTAIN_SIDE_PRICE_FIELD_DESC);
      oprot.writeBool(struct.isComboContainSidePrice);
      oprot.d();
      oprot.writeFieldBegin(ORDER_OPERATOR_FIELD_DESC);
      oprot.writeI64(struct.orderOperator);
      oprot.d();
      oprot.writeFieldBegin(ORDER_OPERATOR_TYPE_FIELD_DESC);
      oprot.writeI32(struct.orderOperatorType);
      oprot.d();
      oprot.writeFieldBegin(SOURCE_FIELD_DESC);
      oprot.writeI32(struct.source);
      oprot.d();
      if (struct.subOrderId != null) {
        oprot.writeFieldBegin(SUB_ORDER_ID_FIELD_DESC);
        oprot.writeString(struct.subOrderId);
        oprot.d();
      }
      oprot.writeFieldBegin(MANDATORY_DISH_FIELD_DESC);
      oprot.writeBool(struct.mandatoryDish);
      oprot.d();
      if (struct.unionGroup != null) {
        oprot.writeFieldBegin(UNION_GROUP_FIELD_DESC);
        oprot.writeString(struct.unionGroup);
        oprot.d();
      }
      oprot.writeFieldBegin(MEMBER_PRICE_FIELD_DESC);
      oprot.writeI64(struct.memberPrice);
      oprot.d();
      oprot.writeFieldBegin(ORIGINAL_TOTAL_PRICE_FIELD_DESC);
      oprot.writeI64(struct.originalTotalPrice);
      oprot.d();
      if (struct.extra != null) {
        oprot.writeFieldBegin(EXTRA_FIELD_DESC);
        oprot.writeString(struct.extra);
        oprot.d();
      }
      oprot.writeFieldBegin(PRICE_MODIFIED_FIELD_DESC);
      oprot.writeI32(struct.priceModified);
      oprot.d();
      oprot.writeFieldBegin(COMBO_ADD_PRICE_FIELD_DESC);
      oprot.writeI64(struct.comboAddPrice);
      oprot.d();
      oprot.writeFieldBegin(PACK_FIELD_DESC);
      oprot.writeI32(struct.pack);
      oprot.d();
      oprot.writeFieldBegin(ORDER_TIME_FIELD_DESC);
      oprot.writeI64(struct.orderTime);
      oprot.d();
      // The staff list is written only when the list is non-null and its isSet flag is on, whereas
      // attrs is written on the null check alone. A list that is present but flagged unset is
      // dropped on write.
      if (struct.commissionStaffs != null) {
        if (struct.isSetCommissionStaffs()) {
          oprot.writeFieldBegin(COMMISSION_STAFFS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.commissionStaffs.size()));
            for (OrderStaff staff : struct.commissionStaffs)
            {
              staff.write(oprot);
            }
            oprot.g();
          }
          oprot.d();
        }
      }
      // Unlike every other primitive field, unitId is written only when its isSet flag is on. An
      // unset unitId is left off the wire, so the reader keeps whatever unitId it already held and
      // leaves its flag as it was.
      if (struct.isSetUnitId()) {
        oprot.writeFieldBegin(UNIT_ID_FIELD_DESC);
        oprot.writeI64(struct.unitId);
        oprot.d();
      }
      // The field list and the struct are closed only after the last optional field, so every
      // field written above falls inside this struct.
      oprot.e();
      oprot.c();
    }

  }

}
