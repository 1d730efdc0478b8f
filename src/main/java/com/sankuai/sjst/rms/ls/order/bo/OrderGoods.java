/*
 * Defines OrderGoods, a record for one goods line of an order with fifty-four fields, and encodes
 * it in two ways through the Apache Thrift API. Each primitive field records whether it is set in
 * one shared BitSet, while a String or list field counts as set when it is non-null. The
 * accessors, equals, compareTo, the copy constructor and both codecs all read that state. The read
 * and write methods choose a codec from the schemes map by the protocol's scheme class: the
 * field-tagged standard codec or the positional tuple codec. The standard codec requires no and
 * parentNo to be non-null before it writes and after it reads, and Java serialization reuses it
 * through the compact protocol.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import java.util.Iterator;
import org.apache.thrift.TBaseHelper;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TIOStreamTransport;
import java.util.EnumSet;
import org.apache.thrift.TFieldIdEnum;

/**
 * The annotation only records the struct's name and category as documentation metadata, and
 * nothing in this class reads it. Because the class implements TBase, generic Thrift code can
 * drive it through fieldForId, getFieldValue, setFieldValue, isSet, read and write without knowing
 * the field list. Fields are addressed either by _Fields constant or by numeric wire id, and the
 * two must stay in step.
 */
@TypeDoc(
    name = "OrderGoods",
    description = "订单商品, 明细参考：https://docs.example/page/131811872",
    category = TypeCategory.STRUCT
)
public class OrderGoods implements Serializable, Cloneable, TBase<OrderGoods,OrderGoods._Fields> {
  // bit positions in __isset_bit_vector for the primitive fields
  private static final int __ACTUALPRICE_ISSET_ID = 12;
  /**
   * Each constant is the bit in __isset_bit_vector that marks one primitive field as set. The
   * values run from 0 to 38 with no gaps, one per primitive field, and String and list fields get
   * none. The accessors below pass these same numbers as literals, so a change to a value here has
   * to be matched in the setter, unsetter and isSet method of that field.
   */
  private static final int __APPORTIONPRICE_ISSET_ID = 18;
  private static final int __ATTRACTUALPRICE_ISSET_ID = 17;
  private static final int __ATTRPRICE_ISSET_ID = 16;
  private static final int __CATEID_ISSET_ID = 25;
  private static final int __COMBOADDPRICE_ISSET_ID = 35;
  /**
   * count uses set bit 9, but in the tuple presence mask it is bit 13. That mask also gives
   * positions to name, spuName, specs and unit, which have no set bits, so the two numberings
   * drift apart.
   */
  private static final int __COUNT_ISSET_ID = 9;
  private static final int __CREATEDTIME_ISSET_ID = 20;
  private static final int __CREATOR_ISSET_ID = 19;
  private static final int __DISCOUNTCOUNT_ISSET_ID = 23;
  private static final int __GROUPID_ISSET_ID = 5;
  private static final int __GROUPTYPE_ISSET_ID = 24;
  private static final int __ISCOMBOCONTAINMETHODPRICE_ISSET_ID = 26;
  private static final int __ISCOMBOCONTAINSIDEPRICE_ISSET_ID = 27;
  private static final int __ISCOMBO_ISSET_ID = 3;
  private static final int __ISSERVING_ISSET_ID = 8;
  private static final int __ISTEMP_ISSET_ID = 14;
  private static final int __ISWEIGHT_ISSET_ID = 7;
  private static final int __MANDATORYDISH_ISSET_ID = 31;
  private static final int __MEMBERPRICE_ISSET_ID = 32;
  private static final int __MODIFIER_ISSET_ID = 21;
  private static final int __MODIFYTIME_ISSET_ID = 22;
  private static final int __ORDEROPERATORTYPE_ISSET_ID = 29;
  private static final int __ORDEROPERATOR_ISSET_ID = 28;
  private static final int __ORDERTIME_ISSET_ID = 37;
  private static final int __ORIGINALTOTALPRICE_ISSET_ID = 33;
  private static final int __PACK_ISSET_ID = 36;
  private static final int __PERFORMANCESTATUS_ISSET_ID = 15;
  private static final int __PRICEMODIFIED_ISSET_ID = 34;
  private static final int __PRICE_ISSET_ID = 11;
  private static final int __SKUID_ISSET_ID = 1;
  private static final int __SOURCE_ISSET_ID = 30;
  private static final int __SPUCOUNT_ISSET_ID = 4;
  /**
   * spuId is set bit 2 but tuple mask bit 3, because name, a String with no set bit, sits between
   * skuId and spuId in the mask.
   */
  private static final int __SPUID_ISSET_ID = 2;
  private static final int __STATUS_ISSET_ID = 6;
  private static final int __TOTALPRICE_ISSET_ID = 13;
  private static final int __TYPE_ISSET_ID = 0;
  /**
   * unitId takes the highest bit, 38, which is why the vector below starts with room for 39 bits.
   */
  private static final int __UNITID_ISSET_ID = 38;
  private static final int __WEIGHT_ISSET_ID = 10;

  /**
   * Struct header that the standard codec passes to writeStructBegin; the name it carries is the
   * only data in it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("OrderGoods");

  /**
   * Each descriptor pairs a field's wire name, Thrift type and numeric id for the standard codec's
   * writeFieldBegin. The id must match the _Fields constant and the case label in the standard
   * reader. For example, type goes out with id 1 as an I32, and the reader's case 1 accepts it
   * only when the incoming type code is 8, the I32 code.
   */
  private final static TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short)1);
  private final static TField SKU_ID_FIELD_DESC = new TField("skuId", TType.I64, (short)2);
  private final static TField NAME_FIELD_DESC = new TField("name", TType.STRING, (short)3);
  private final static TField NO_FIELD_DESC = new TField("no", TType.STRING, (short)4);
  private final static TField SPU_ID_FIELD_DESC = new TField("spuId", TType.I64, (short)5);
  private final static TField SPU_NAME_FIELD_DESC = new TField("spuName", TType.STRING, (short)6);
  private final static TField IS_COMBO_FIELD_DESC = new TField("isCombo", TType.BOOL, (short)7);
  private final static TField SPU_COUNT_FIELD_DESC = new TField("spuCount", TType.I32, (short)8);
  private final static TField GROUP_ID_FIELD_DESC = new TField("groupId", TType.I32, (short)9);
  private final static TField STATUS_FIELD_DESC = new TField("status", TType.I32, (short)10);
  private final static TField IS_WEIGHT_FIELD_DESC = new TField("isWeight", TType.BOOL, (short)11);
  private final static TField IS_SERVING_FIELD_DESC = new TField("isServing", TType.BOOL, (short)12);
  private final static TField SPECS_FIELD_DESC = new TField("specs", TType.STRING, (short)13);
  private final static TField UNIT_FIELD_DESC = new TField("unit", TType.STRING, (short)14);
  private final static TField COUNT_FIELD_DESC = new TField("count", TType.I32, (short)15);
  /**
   * weight is the only floating-point field. It goes on the wire as a Thrift DOUBLE, and the
   * standard reader accepts it under id 16 only when the type code is 4.
   */
  private final static TField WEIGHT_FIELD_DESC = new TField("weight", TType.DOUBLE, (short)16);
  private final static TField PRICE_FIELD_DESC = new TField("price", TType.I64, (short)17);
  private final static TField ACTUAL_PRICE_FIELD_DESC = new TField("actualPrice", TType.I64, (short)18);
  private final static TField TOTAL_PRICE_FIELD_DESC = new TField("totalPrice", TType.I64, (short)19);
  private final static TField COMMENT_FIELD_DESC = new TField("comment", TType.STRING, (short)20);
  /**
   * attrs is one of the two list fields. The descriptor carries only the LIST type; the element
   * type, a struct, and the element count go into the separate list header written with
   * writeListBegin.
   */
  private final static TField ATTRS_FIELD_DESC = new TField("attrs", TType.LIST, (short)21);
  private final static TField REASON_FIELD_DESC = new TField("reason", TType.STRING, (short)22);
  private final static TField IS_TEMP_FIELD_DESC = new TField("isTemp", TType.BOOL, (short)23);
  private final static TField PARENT_NO_FIELD_DESC = new TField("parentNo", TType.STRING, (short)24);
  private final static TField PERFORMANCE_STATUS_FIELD_DESC = new TField("performanceStatus", TType.I32, (short)25);
  private final static TField ATTR_PRICE_FIELD_DESC = new TField("attrPrice", TType.I64, (short)26);
  private final static TField ATTR_ACTUAL_PRICE_FIELD_DESC = new TField("attrActualPrice", TType.I64, (short)27);
  private final static TField APPORTION_PRICE_FIELD_DESC = new TField("apportionPrice", TType.I64, (short)28);
  private final static TField BATCH_NO_FIELD_DESC = new TField("batchNo", TType.STRING, (short)29);
  private final static TField PRINTER_ID_FIELD_DESC = new TField("printerId", TType.STRING, (short)30);
  private final static TField CREATOR_FIELD_DESC = new TField("creator", TType.I32, (short)31);
  private final static TField CREATED_TIME_FIELD_DESC = new TField("createdTime", TType.I64, (short)32);
  private final static TField MODIFIER_FIELD_DESC = new TField("modifier", TType.I32, (short)33);
  private final static TField MODIFY_TIME_FIELD_DESC = new TField("modifyTime", TType.I64, (short)34);
  private final static TField DISCOUNT_COUNT_FIELD_DESC = new TField("discountCount", TType.I32, (short)35);
  private final static TField GROUP_TYPE_FIELD_DESC = new TField("groupType", TType.I32, (short)36);
  private final static TField CATE_ID_FIELD_DESC = new TField("cateId", TType.I64, (short)37);
  private final static TField IS_COMBO_CONTAIN_METHOD_PRICE_FIELD_DESC = new TField("isComboContainMethodPrice", TType.BOOL, (short)38);
  private final static TField IS_COMBO_CONTAIN_SIDE_PRICE_FIELD_DESC = new TField("isComboContainSidePrice", TType.BOOL, (short)39);
  private final static TField ORDER_OPERATOR_FIELD_DESC = new TField("orderOperator", TType.I64, (short)40);
  private final static TField ORDER_OPERATOR_TYPE_FIELD_DESC = new TField("orderOperatorType", TType.I32, (short)41);
  private final static TField SOURCE_FIELD_DESC = new TField("source", TType.I32, (short)42);
  private final static TField SUB_ORDER_ID_FIELD_DESC = new TField("subOrderId", TType.STRING, (short)43);
  private final static TField MANDATORY_DISH_FIELD_DESC = new TField("mandatoryDish", TType.BOOL, (short)44);
  private final static TField UNION_GROUP_FIELD_DESC = new TField("unionGroup", TType.STRING, (short)45);
  private final static TField MEMBER_PRICE_FIELD_DESC = new TField("memberPrice", TType.I64, (short)46);
  private final static TField ORIGINAL_TOTAL_PRICE_FIELD_DESC = new TField("originalTotalPrice", TType.I64, (short)47);
  private final static TField EXTRA_FIELD_DESC = new TField("extra", TType.STRING, (short)48);
  /**
   * priceModified is an I32 with id 49. The annotation gives its values as 1 and 2, but nothing in
   * this class checks them.
   */
  private final static TField PRICE_MODIFIED_FIELD_DESC = new TField("priceModified", TType.I32, (short)49);
  private final static TField COMBO_ADD_PRICE_FIELD_DESC = new TField("comboAddPrice", TType.I64, (short)50);
  private final static TField PACK_FIELD_DESC = new TField("pack", TType.I32, (short)51);
  private final static TField ORDER_TIME_FIELD_DESC = new TField("orderTime", TType.I64, (short)52);
  /**
   * commissionStaffs is the second list field, with id 53; its elements are OrderStaff structs.
   */
  private final static TField COMMISSION_STAFFS_FIELD_DESC = new TField("commissionStaffs", TType.LIST, (short)53);
  /**
   * unitId has the highest id, 54, and is the last field the standard codec writes before the STOP
   * marker.
   */
  private final static TField UNIT_ID_FIELD_DESC = new TField("unitId", TType.I64, (short)54);

  /**
   * Maps a scheme class to the factory that builds its codec. The static block below fills it with
   * exactly two entries, StandardScheme and TupleScheme, and read and write look up the protocol's
   * scheme class here. A protocol that reports any other scheme class finds no entry.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  /**
   * Per-field metadata: wire name, requiredness code and value type. It is filled once in the
   * static block, wrapped as unmodifiable, and public so that generic code can inspect the struct
   * without reflection.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  /**
   * Holds one set-flag per primitive field, at the positions given by the constants above; 39
   * covers bits 0 to 38. String and list fields have no bit here, because being non-null is their
   * set state. BitSet grows on demand, so the initial size is only a capacity hint.
   */
  private BitSet __isset_bit_vector = new BitSet(39);
  private _Fields[] optionals = {_Fields.COMMISSION_STAFFS, _Fields.UNIT_ID};

  /**
   * 商品类型：1-普通菜、2-加料、4-套餐
   */
  @FieldDoc(
      name = "type",
      description = "商品类型：1-普通菜、2-加料、4-套餐",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int type; // optional
  /**
   * 商品SKU ID
   */
  @FieldDoc(
      name = "skuId",
      description = "商品SKU ID",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long skuId; // optional
  /**
   * 商品名称
   */
  @FieldDoc(
      name = "name",
      description = "商品名称",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String name; // optional
  /**
   * 商品UUID
   */
  @FieldDoc(
      name = "no",
      description = "商品UUID",
      requiredness = Requiredness.REQUIRED
  )
  public String no; // required
  /**
   * SPU ID
   */
  @FieldDoc(
      name = "spuId",
      description = "SPU ID",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long spuId; // optional
  /**
   * SPU名称
   */
  @FieldDoc(
      name = "spuName",
      description = "SPU名称",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String spuName; // optional
  /**
   * 是否套餐
   */
  @FieldDoc(
      name = "isCombo",
      description = "是否套餐",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean isCombo; // optional
  /**
   * 套餐份数
   */
  @FieldDoc(
      name = "spuCount",
      description = "套餐份数",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int spuCount; // optional
  /**
   * 可选套餐分组ID
   */
  @FieldDoc(
      name = "groupId",
      description = "可选套餐分组ID",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int groupId; // optional
  /**
   * 商品状态：1-暂存，2-下单，3-退货，5-退单退货
   */
  @FieldDoc(
      name = "status",
      description = "商品状态：1-暂存，2-下单，3-退货，5-退单退货",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int status; // optional
  /**
   * 是否称重菜
   */
  @FieldDoc(
      name = "isWeight",
      description = "是否称重菜",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean isWeight; // optional
  /**
   * 是否立即上菜 true-立即上菜 false-稍后上菜
   */
  @FieldDoc(
      name = "isServing",
      description = "是否立即上菜 true-立即上菜 false-稍后上菜",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean isServing; // optional
  /**
   * 规格
   */
  @FieldDoc(
      name = "specs",
      description = "规格",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String specs; // optional
  /**
   * 单位
   */
  @FieldDoc(
      name = "unit",
      description = "单位",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String unit; // optional
  /**
   * 份数
   */
  @FieldDoc(
      name = "count",
      description = "份数",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int count; // optional
  /**
   * 称重菜重量
   */
  @FieldDoc(
      name = "weight",
      description = "称重菜重量",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public double weight; // optional
  /**
   * 单价
   */
  @FieldDoc(
      name = "price",
      description = "单价",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long price; // optional
  /**
   * 实际单价
   */
  @FieldDoc(
      name = "actualPrice",
      description = "实际单价",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long actualPrice; // optional
  /**
   * 实际总价
   */
  @FieldDoc(
      name = "totalPrice",
      description = "实际总价",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long totalPrice; // optional
  /**
   * 备注
   */
  @FieldDoc(
      name = "comment",
      description = "备注",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String comment; // optional
  /**
   * 商品属性JSON：[{type:0,name:"甜度",version:1,values:[{value:"半糖",price:5,actual:3}]}]
   */
  @FieldDoc(
      name = "attrs",
      description = "商品属性JSON：[{type:0,name:\"甜度\",version:1,values:[{value:\"半糖\",price:5,actual:3}]}]",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public List<OrderGoodsAttr> attrs; // optional
  /**
   * 原因
   */
  @FieldDoc(
      name = "reason",
      description = "原因",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String reason; // optional
  /**
   * 是否临时菜
   */
  @FieldDoc(
      name = "isTemp",
      description = "是否临时菜",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean isTemp; // optional
  /**
   * 父级商品UUID
   */
  @FieldDoc(
      name = "parentNo",
      description = "父级商品UUID",
      requiredness = Requiredness.REQUIRED
  )
  public String parentNo; // required
  /**
   * 履约状态：0-无,1-已划菜
   */
  @FieldDoc(
      name = "performanceStatus",
      description = "履约状态：0-无,1-已划菜",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int performanceStatus; // optional
  /**
   * 属性加价单价原价(所有属性针对该商品的加价，单价)
   */
  @FieldDoc(
      name = "attrPrice",
      description = "属性加价单价原价(所有属性针对该商品的加价，单价)",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long attrPrice; // optional
  /**
   * 属性加价优惠后单价(二期开始废弃)
   */
  @FieldDoc(
      name = "attrActualPrice",
      description = "属性加价优惠后单价(二期开始废弃)",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long attrActualPrice; // optional
  /**
   * 属性加价(二期开始废弃)
   */
  @FieldDoc(
      name = "apportionPrice",
      description = "属性加价(二期开始废弃)",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long apportionPrice; // optional
  /**
   * 批次号
   */
  @FieldDoc(
      name = "batchNo",
      description = "批次号",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String batchNo; // optional
  /**
   * 临时菜打印ID
   */
  @FieldDoc(
      name = "printerId",
      description = "临时菜打印ID",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String printerId; // optional
  /**
   * 创建人
   */
  @FieldDoc(
      name = "creator",
      description = "创建人",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int creator; // optional
  /**
   * 创建时间
   */
  @FieldDoc(
      name = "createdTime",
      description = "创建时间",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long createdTime; // optional
  /**
   * 修改人
   */
  @FieldDoc(
      name = "modifier",
      description = "修改人",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int modifier; // optional
  /**
   * 修改时间
   */
  @FieldDoc(
      name = "modifyTime",
      description = "修改时间",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long modifyTime; // optional
  /**
   * 享受减免的数量
   */
  @FieldDoc(
      name = "discountCount",
      description = "享受减免的数量",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int discountCount; // optional
  /**
   * 套餐分组类型 1-固定分组 2-可选分组
   */
  @FieldDoc(
      name = "groupType",
      description = "套餐分组类型 1-固定分组 2-可选分组",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int groupType; // optional
  /**
   * 分类ID
   */
  @FieldDoc(
      name = "cateId",
      description = "分类ID",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long cateId; // optional
  /**
   * 套餐主记录上：套餐是否包含做法价格（包含代表做法不加价）
   */
  @FieldDoc(
      name = "isComboContainMethodPrice",
      description = "套餐主记录上：套餐是否包含做法价格（包含代表做法不加价）",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean isComboContainMethodPrice; // optional
  /**
   * 套餐主记录上：套餐是否包含加料价格（包含代表加料不加价）
   */
  @FieldDoc(
      name = "isComboContainSidePrice",
      description = "套餐主记录上：套餐是否包含加料价格（包含代表加料不加价）",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean isComboContainSidePrice; // optional
  /**
   * 下单人
   */
  @FieldDoc(
      name = "orderOperator",
      description = "下单人",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long orderOperator; // optional
  /**
   * 下单人类型：1-点餐用户 2-服务员
   */
  @FieldDoc(
      name = "orderOperatorType",
      description = "下单人类型：1-点餐用户 2-服务员",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int orderOperatorType; // optional
  /**
   * 商品下单设备来源
   */
  @FieldDoc(
      name = "source",
      description = "商品下单设备来源",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int source; // optional
  /**
   * 子单订单ID，联台的时候表明该字段属于哪个子单（对应云端subLocalId）
   */
  @FieldDoc(
      name = "subOrderId",
      description = "子单订单ID，联台的时候表明该字段属于哪个子单（对应云端subLocalId）",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String subOrderId; // optional
  /**
   * 是否是必点菜
   */
  @FieldDoc(
      name = "mandatoryDish",
      description = "是否是必点菜"
      , example = "true"
      , requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean mandatoryDish; // optional
  /**
   * 联台时表示菜品分组，UUID，客户端生成，为了展示
   */
  @FieldDoc(
      name = "unionGroup",
      description = "联台时表示菜品分组，UUID，客户端生成，为了展示",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String unionGroup; // optional
  /**
   * 会员价
   */
  @FieldDoc(
      name = "memberPrice",
      description = "会员价",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long memberPrice; // optional
  /**
   * 原价总价
   */
  @FieldDoc(
      name = "originalTotalPrice",
      description = "原价总价",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long originalTotalPrice; // optional
  /**
   * 扩展信息
   */
  @FieldDoc(
      name = "extra",
      description = "扩展信息，参考：https://docs.example/page/131811872#id-EXTRA%E8%AF%B4%E6%98%8E",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String extra; // optional
  /**
   * 是否改价菜：1-是、2-否
   */
  @FieldDoc(
      name = "priceModified",
      description = "是否改价菜：1-是、2-否",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int priceModified; // optional

    static {
        // Registers both codecs once, when the class loads. Each factory returns a new codec
        // object on every getScheme call, and the codec classes have no fields, so read and write
        // share no codec state between calls.
        schemes.put(StandardScheme.class, new OrderGoodsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new OrderGoodsTupleSchemeFactory());
    }

    /**
     * Supplies the field-tagged codec. Protocols whose getScheme reports StandardScheme use it,
     * including the binary and compact protocols that Thrift ships.
     */
    private static class OrderGoodsStandardSchemeFactory implements SchemeFactory {
        @Override
        public OrderGoodsStandardScheme getScheme() {
            return new OrderGoodsStandardScheme();
        }
    }

    /**
     * Supplies the positional codec for TTupleProtocol, whose scheme class is TupleScheme. In that
     * encoding both ends must agree on the field order, because no field ids are written.
     */
    private static class OrderGoodsTupleSchemeFactory implements SchemeFactory {
        @Override
        public OrderGoodsTupleScheme getScheme() {
            return new OrderGoodsTupleScheme();
        }
    }

    /**
     * Although declared after the static blocks, this is an ordinary instance field. Its set flag
     * is bit 35, its wire id is 50, and the standard codec writes it on every write whatever that
     * flag says.
     */
    @FieldDoc(
            name = "comboAddPrice", description = "套餐加价金额",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long comboAddPrice;

    /**
     * Uses set bit 36 and wire id 51. The annotation describes 1 and 2 as its values, but the
     * setter stores any int.
     */
    @FieldDoc(
            name = "pack", description = "是否打包：1-是、2-否",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int pack;

    /**
     * Uses set bit 37 and wire id 52. It is the last field that toString prints unconditionally
     * and the last primitive the standard codec writes without checking its bit.
     */
    @FieldDoc(
            name = "orderTime", description = "菜品下单时间",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long orderTime;

    /**
     * One of the two fields with optional requiredness, code 2 in the metadata. It counts as set
     * when non-null. The standard codec writes it only then, the tuple codec flags it with mask
     * bit 50, and toString prints it only when set. The all-fields constructor has no parameter
     * for it, so it starts null there.
     */
    @FieldDoc(
            name = "commissionStaffs", description = "菜品提成信息，订单查询时有（为了对端上展示更友好）",
            requiredness = Requiredness.OPTIONAL
    )
    public List<OrderStaff> commissionStaffs;

    /**
     * The other optional field, and the only primitive whose set flag decides whether it is
     * written. Both codecs emit it only when bit 38 is on, and equals compares it only when either
     * side has it set. The all-fields constructor leaves it unset.
     */
    @FieldDoc(
            name = "unitId", description = "单位id",
            requiredness = Requiredness.OPTIONAL
    )
    public long unitId;

    /**
     * Leaves every primitive at its Java default with its bit clear and every object field null.
     * no and parentNo are therefore null, and validate fails until both are assigned.
     */
    public OrderGoods() {}

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public OrderGoods(OrderGoods other) {
        // Clearing first and then OR-ing in the other instance's bits gives an exact copy of every
        // primitive's set flag in one step. The primitive values below are then copied whether or
        // not their bit is set, so an unset field keeps its stored value as well.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.type = other.type;
        this.skuId = other.skuId;
        // A String is copied by reference only when it is non-null. Strings are immutable, so
        // sharing the reference is enough for a deep copy.
        if (other.isSetName()) {
            this.name = other.name;
        }
        if (other.isSetNo()) {
            this.no = other.no;
        }
        this.spuId = other.spuId;
        if (other.isSetSpuName()) {
            this.spuName = other.spuName;
        }
        this.isCombo = other.isCombo;
        this.spuCount = other.spuCount;
        this.groupId = other.groupId;
        this.status = other.status;
        this.isWeight = other.isWeight;
        this.isServing = other.isServing;
        if (other.isSetSpecs()) {
            this.specs = other.specs;
        }
        if (other.isSetUnit()) {
            this.unit = other.unit;
        }
        this.count = other.count;
        this.weight = other.weight;
        this.price = other.price;
        this.actualPrice = other.actualPrice;
        this.totalPrice = other.totalPrice;
        if (other.isSetComment()) {
            this.comment = other.comment;
        }
        if (other.isSetAttrs()) {
            // attrs gets a fresh ArrayList holding an OrderGoodsAttr built from each source
            // element with that type's one-argument constructor. Changing the copy's list does not
            // touch the source's list. A null source list stays null, so the copy is unset too.
            List<OrderGoodsAttr> __this__attrs = new ArrayList<OrderGoodsAttr>();
            for (OrderGoodsAttr other_element : other.attrs) {
                __this__attrs.add(new OrderGoodsAttr(other_element));
            }
            this.attrs = __this__attrs;
        }
        if (other.isSetReason()) {
            this.reason = other.reason;
        }
        this.isTemp = other.isTemp;
        if (other.isSetParentNo()) {
            this.parentNo = other.parentNo;
        }
        this.performanceStatus = other.performanceStatus;
        this.attrPrice = other.attrPrice;
        this.attrActualPrice = other.attrActualPrice;
        this.apportionPrice = other.apportionPrice;
        if (other.isSetBatchNo()) {
            this.batchNo = other.batchNo;
        }
        if (other.isSetPrinterId()) {
            this.printerId = other.printerId;
        }
        this.creator = other.creator;
        this.createdTime = other.createdTime;
        this.modifier = other.modifier;
        this.modifyTime = other.modifyTime;
        this.discountCount = other.discountCount;
        this.groupType = other.groupType;
        this.cateId = other.cateId;
        this.isComboContainMethodPrice = other.isComboContainMethodPrice;
        this.isComboContainSidePrice = other.isComboContainSidePrice;
        this.orderOperator = other.orderOperator;
        this.orderOperatorType = other.orderOperatorType;
        this.source = other.source;
        if (other.isSetSubOrderId()) {
            this.subOrderId = other.subOrderId;
        }
        this.mandatoryDish = other.mandatoryDish;
        if (other.isSetUnionGroup()) {
            this.unionGroup = other.unionGroup;
        }
        this.memberPrice = other.memberPrice;
        this.originalTotalPrice = other.originalTotalPrice;
        if (other.isSetExtra()) {
            this.extra = other.extra;
        }
        this.priceModified = other.priceModified;
        this.comboAddPrice = other.comboAddPrice;
        this.pack = other.pack;
        this.orderTime = other.orderTime;
        if (other.isSetCommissionStaffs()) {
            // commissionStaffs is rebuilt the same way, one OrderStaff constructed from each
            // element. An unset source leaves this field null.
            List<OrderStaff> __this__commissionStaffs = new ArrayList<OrderStaff>();
            for (OrderStaff other_element : other.commissionStaffs) {
                __this__commissionStaffs.add(new OrderStaff(other_element));
            }
            this.commissionStaffs = __this__commissionStaffs;
        }
        // unitId is copied like the other primitives. Its set flag, bit 38, already came across
        // with the bit vector at the start.
        this.unitId = other.unitId;
    }

    static {
        // Builds the metadata in an EnumMap keyed by _Fields, so iteration follows declaration
        // order. The second argument is the Thrift requiredness code: 1 marks no and parentNo as
        // required, 2 marks commissionStaffs and unitId as optional, and 3, the default
        // requiredness, covers all other fields. The value metadata carries the Thrift type code,
        // for example 8 for the i32 type field and 10 for the i64 skuId.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.TYPE, new FieldMetaData("type", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SKU_ID, new FieldMetaData("skuId", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.NAME, new FieldMetaData("name", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        // no is tagged required here, and validate enforces the same rule by throwing when no is
        // null at a standard read or write.
        tmpMap.put(_Fields.NO, new FieldMetaData("no", (byte) 1,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.SPU_ID, new FieldMetaData("spuId", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.SPU_NAME, new FieldMetaData("spuName", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.IS_COMBO, new FieldMetaData("isCombo", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.SPU_COUNT, new FieldMetaData("spuCount", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.GROUP_ID, new FieldMetaData("groupId", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.IS_WEIGHT, new FieldMetaData("isWeight", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.IS_SERVING, new FieldMetaData("isServing", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.SPECS, new FieldMetaData("specs", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.UNIT, new FieldMetaData("unit", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.COUNT, new FieldMetaData("count", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        // Code 4 is the double type, matching the DOUBLE descriptor for weight.
        tmpMap.put(_Fields.WEIGHT, new FieldMetaData("weight", (byte) 3,
                new FieldValueMetaData((byte) 4)));
        tmpMap.put(_Fields.PRICE, new FieldMetaData("price", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.ACTUAL_PRICE, new FieldMetaData("actualPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.TOTAL_PRICE, new FieldMetaData("totalPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.COMMENT, new FieldMetaData("comment", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        // List metadata nests the element description: a list, code 15, of OrderGoodsAttr structs,
        // code 12.
        tmpMap.put(_Fields.ATTRS, new FieldMetaData("attrs", (byte) 3,
                new ListMetaData((byte) 15,
                        new StructMetaData((byte) 12, OrderGoodsAttr.class))));
        tmpMap.put(_Fields.REASON, new FieldMetaData("reason", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.IS_TEMP, new FieldMetaData("isTemp", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        // parentNo is the second required field and is enforced by validate alongside no.
        tmpMap.put(_Fields.PARENT_NO, new FieldMetaData("parentNo", (byte) 1,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PERFORMANCE_STATUS, new FieldMetaData("performanceStatus", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.ATTR_PRICE, new FieldMetaData("attrPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.ATTR_ACTUAL_PRICE, new FieldMetaData("attrActualPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.APPORTION_PRICE, new FieldMetaData("apportionPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.BATCH_NO, new FieldMetaData("batchNo", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PRINTER_ID, new FieldMetaData("printerId", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.CREATOR, new FieldMetaData("creator", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.CREATED_TIME, new FieldMetaData("createdTime", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.MODIFIER, new FieldMetaData("modifier", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.MODIFY_TIME, new FieldMetaData("modifyTime", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.DISCOUNT_COUNT, new FieldMetaData("discountCount", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.GROUP_TYPE, new FieldMetaData("groupType", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.CATE_ID, new FieldMetaData("cateId", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.IS_COMBO_CONTAIN_METHOD_PRICE, new FieldMetaData("isComboContainMethodPrice", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.IS_COMBO_CONTAIN_SIDE_PRICE, new FieldMetaData("isComboContainSidePrice", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.ORDER_OPERATOR, new FieldMetaData("orderOperator", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.ORDER_OPERATOR_TYPE, new FieldMetaData("orderOperatorType", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SOURCE, new FieldMetaData("source", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SUB_ORDER_ID, new FieldMetaData("subOrderId", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.MANDATORY_DISH, new FieldMetaData("mandatoryDish", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.UNION_GROUP, new FieldMetaData("unionGroup", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.MEMBER_PRICE, new FieldMetaData("memberPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.ORIGINAL_TOTAL_PRICE, new FieldMetaData("originalTotalPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.EXTRA, new FieldMetaData("extra", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PRICE_MODIFIED, new FieldMetaData("priceModified", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.COMBO_ADD_PRICE, new FieldMetaData("comboAddPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.PACK, new FieldMetaData("pack", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.ORDER_TIME, new FieldMetaData("orderTime", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        // Requiredness code 2 marks this list of OrderStaff structs as optional, matching its
        // FieldDoc annotation.
        tmpMap.put(_Fields.COMMISSION_STAFFS, new FieldMetaData("commissionStaffs", (byte) 2,
                new ListMetaData((byte) 15,
                        new StructMetaData((byte) 12, OrderStaff.class))));
        // unitId is the only primitive tagged optional; the standard codec checks its set bit
        // before writing it.
        tmpMap.put(_Fields.UNIT_ID, new FieldMetaData("unitId", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        // Published as unmodifiable so that callers cannot change the shared map, then registered
        // with FieldMetaData under this class so that generic code can look the map up by class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(OrderGoods.class, metaDataMap);
    }

    /**
     * Assigns every field except commissionStaffs and unitId, which stay unset. Each primitive
     * assignment is followed by its set call, so every primitive passed here counts as set even
     * when it is zero. Object fields count as set only if the argument is non-null. The list
     * argument is stored by reference, so later changes to the caller's list show here.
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
        // Delegates to the empty constructor, whose field initializers create the bit vector that
        // the set calls below write into.
        this();
        this.type = t;
        setTypeIsSet(true);
        this.skuId = si;
        setSkuIdIsSet(true);
        // Object fields get no set call, because a non-null value is their set state. Passing null
        // leaves the field unset.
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
        // The caller's list is kept as given rather than copied, so this object and the caller
        // share it.
        this.attrs = attrs;
        this.reason = reason;
        this.isTemp = isTemp;
        setIsTempIsSet(true);
        // A null parentNo is accepted here, but validate rejects it at the next standard write.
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
        // orderTime is the last field given a value here; unitId keeps bit 38 clear.
        this.orderTime = orderTime;
        setOrderTimeIsSet(true);
    }

    @Override
    public OrderGoods deepCopy() {
        // Delegates to the copy constructor, so both lists are rebuilt element by element and the
        // copy's set flags match this object's.
        return new OrderGoods(this);
    }

    @Override
    public void clear() {
        // Returns the object to the state of a new empty instance: each primitive's bit is cleared
        // and its value zeroed, and each object field is set to null. Afterwards no and parentNo
        // are null, so the object has to be refilled before validate or the standard codec will
        // accept it.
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
        // Nulling the list drops this object's reference only; a caller still holding the list
        // keeps its contents.
        this.commissionStaffs = null;
        setUnitIdIsSet(false);
        this.unitId = 0L;
    }

    /**
     * Returns the raw value even when the field is unset, in which case it is 0 after construction
     * or clear. isSetType tells an unset field from an explicit 0.
     */
    public int getType() {
        return this.type;
    }

    /**
     * Stores the value and sets bit 0. The setters return this so calls can be chained, for
     * example setType(1).setCount(2).
     */
    public OrderGoods setType(int type) {
        this.type = type;
        this.setTypeIsSet(true);
        return this;
    }

    /**
     * Clears bit 0 only and keeps the stored value. The standard codec writes type whatever its
     * bit says, so after unsetType and a standard round trip the field comes back set with the old
     * value.
     */
    public void unsetType() {
        __isset_bit_vector.clear(0);
    }

    /** Returns true if field type is set (has been assigned a value) and false otherwise */
    public boolean isSetType() {
        return __isset_bit_vector.get(0);
    }

    /**
     * Sets or clears bit 0 without touching the value. The readers call it right after assigning a
     * decoded value.
     */
    public void setTypeIsSet(boolean value) {
        __isset_bit_vector.set(0, value);
    }

    /**
     * Returns 0 when skuId has never been assigned; the set state lives in bit 1.
     */
    public long getSkuId() {
        return this.skuId;
    }

    /**
     * Sets bit 1, the skuId flag, along with the value.
     */
    public OrderGoods setSkuId(long skuId) {
        this.skuId = skuId;
        this.setSkuIdIsSet(true);
        return this;
    }

    /**
     * Clears bit 1. The tuple codec then omits skuId, while the standard codec still writes the
     * stored long.
     */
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

    public String getName() {
        return this.name;
    }

    /**
     * String fields keep no bit. Passing null here is the same as unsetName, and any non-null
     * string, including the empty one, counts as set.
     */
    public OrderGoods setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Nulling the reference is the whole of the unset; both codecs then leave the field out.
     */
    public void unsetName() {
        this.name = null;
    }

    /** Returns true if field name is set (has been assigned a value) and false otherwise */
    public boolean isSetName() {
        return this.name != null;
    }

    /**
     * Only false has an effect, and it nulls the field. true cannot supply a value, so a call with
     * true leaves the field as it is; the readers make that call right after assigning the decoded
     * string.
     */
    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
        }
    }

    /**
     * Can return null on a new or cleared instance even though the field is required.
     */
    public String getNo() {
        return this.no;
    }

    /**
     * no is one of the two required fields. A null is accepted here, but validate then throws at
     * the next standard write or at the end of a standard read.
     */
    public OrderGoods setNo(String no) {
        this.no = no;
        return this;
    }

    /**
     * Unsetting a required field leaves the instance unwritable through the standard codec until a
     * value is set again.
     */
    public void unsetNo() {
        this.no = null;
    }

    /** Returns true if field no is set (has been assigned a value) and false otherwise */
    public boolean isSetNo() {
        return this.no != null;
    }

    /**
     * setNoIsSet(true) changes nothing, so a String field can only be made set by assigning it.
     */
    public void setNoIsSet(boolean value) {
        if (!value) {
            this.no = null;
        }
    }

    public long getSpuId() {
        return this.spuId;
    }

    /**
     * Sets bit 2. In the tuple presence mask the same field is bit 3.
     */
    public OrderGoods setSpuId(long spuId) {
        this.spuId = spuId;
        this.setSpuIdIsSet(true);
        return this;
    }

    /**
     * Clears bit 2. compareTo then orders this instance before any instance with spuId set, if all
     * earlier fields tie.
     */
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

    public String getSpuName() {
        return this.spuName;
    }

    /**
     * A null spuName leaves the field unset, and the standard codec then omits id 6.
     */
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

    /**
     * Boolean getters take the is prefix, which gives isIsCombo here. The result is false when the
     * field is unset.
     */
    public boolean isIsCombo() {
        return this.isCombo;
    }

    /**
     * Sets bit 3, so false counts as a set value just as true does.
     */
    public OrderGoods setIsCombo(boolean isCombo) {
        this.isCombo = isCombo;
        this.setIsComboIsSet(true);
        return this;
    }

    /**
     * Clears bit 3 only. compareTo then sorts this instance before any instance whose isCombo is
     * set, whatever the values.
     */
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

    public int getSpuCount() {
        return this.spuCount;
    }

    /**
     * Sets bit 4; spuCount sits at bit 6 of the tuple mask.
     */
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

    public int getGroupId() {
        return this.groupId;
    }

    /**
     * Sets bit 5. The value is stored as given, with no link to groupType.
     */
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

    public int getStatus() {
        return this.status;
    }

    /**
     * Sets bit 6. The value is stored as given, with no check against the status codes listed in
     * the field's annotation.
     */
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

    public boolean isIsWeight() {
        return this.isWeight;
    }

    /**
     * Sets bit 7. isWeight and weight are independent fields, and setting one does not touch the
     * other.
     */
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

    public boolean isIsServing() {
        return this.isServing;
    }

    /**
     * Sets bit 8; isServing is bit 10 of the tuple mask.
     */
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

    public String getSpecs() {
        return this.specs;
    }

    /**
     * A null specs leaves the field unset; an empty string counts as set.
     */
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

    public String getUnit() {
        return this.unit;
    }

    /**
     * unit holds text, while unitId further down is a separate optional long. Setting one does not
     * change the other.
     */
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

    public int getCount() {
        return this.count;
    }

    /**
     * Sets bit 9. In the tuple mask count is bit 13, because name, spuName, specs and unit take
     * mask positions but have no set bits.
     */
    public OrderGoods setCount(int count) {
        this.count = count;
        this.setCountIsSet(true);
        return this;
    }

    /**
     * Clears bit 9. The stored count survives and is still written by the standard codec.
     */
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

    public double getWeight() {
        return this.weight;
    }

    /**
     * Sets bit 10. The double is stored and sent as it is, with no rounding and no check on its
     * sign.
     */
    public OrderGoods setWeight(double weight) {
        this.weight = weight;
        this.setWeightIsSet(true);
        return this;
    }

    public void unsetWeight() {
        __isset_bit_vector.clear(10);
    }

    /** Returns true if field weight is set (has been assigned a value) and false otherwise */
    public boolean isSetWeight() {
        return __isset_bit_vector.get(10);
    }

    public void setWeightIsSet(boolean value) {
        __isset_bit_vector.set(10, value);
    }

    public long getPrice() {
        return this.price;
    }

    /**
     * Sets bit 11. Money fields are plain longs, and nothing here checks their range or unit.
     */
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

    public long getActualPrice() {
        return this.actualPrice;
    }

    /**
     * Sets bit 12; actualPrice is not derived from price here.
     */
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

    public long getTotalPrice() {
        return this.totalPrice;
    }

    /**
     * Sets bit 13. The total is stored as given and is never computed from price and count in this
     * class.
     */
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

    public String getComment() {
        return this.comment;
    }

    /**
     * A null comment leaves the field unset, and toString then prints null.
     */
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

    /**
     * Returns 0 when attrs is null, so 0 does not tell an unset list from a set but empty one;
     * isSetAttrs does.
     */
    public int getAttrsSize() {
        return (this.attrs == null) ? 0 : this.attrs.size();
    }

    /**
     * Returns null rather than an empty iterator when attrs is unset, so a caller has to check
     * before looping.
     */
    public Iterator<OrderGoodsAttr> getAttrsIterator() {
        return (this.attrs == null) ? null : this.attrs.iterator();
    }

    /**
     * Creates an ArrayList on first use, so adding one element is enough to make attrs set. A null
     * element is appended as given, and a later standard write then calls write on it.
     */
    public void addToAttrs(OrderGoodsAttr elem) {
        if (this.attrs == null) {
            this.attrs = new ArrayList<OrderGoodsAttr>();
        }
        this.attrs.add(elem);
    }

    /**
     * Returns the live list rather than a copy, so changes made through it change this object.
     */
    public List<OrderGoodsAttr> getAttrs() {
        return this.attrs;
    }

    /**
     * Keeps the caller's list by reference. An empty list counts as set and is written with size
     * 0.
     */
    public OrderGoods setAttrs(List<OrderGoodsAttr> attrs) {
        this.attrs = attrs;
        return this;
    }

    /**
     * Nulls the reference, so attrs is no longer written and compares as absent in equals and
     * compareTo.
     */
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

    public String getReason() {
        return this.reason;
    }

    /**
     * A null reason leaves the field unset.
     */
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

    public void setReasonIsSet(boolean value) {
        if (!value) {
            this.reason = null;
        }
    }

    public boolean isIsTemp() {
        return this.isTemp;
    }

    /**
     * Sets bit 14; isTemp is bit 21 of the tuple mask.
     */
    public OrderGoods setIsTemp(boolean isTemp) {
        this.isTemp = isTemp;
        setIsTempIsSet(true);
        return this;
    }

    /**
     * Clears bit 14; the boolean itself keeps its last value.
     */
    public void unsetIsTemp() {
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
     * The second required field, checked by validate together with no. The tuple codec writes and
     * reads it without a presence bit, right after no.
     */
    public OrderGoods setParentNo(String parentNo) {
        this.parentNo = parentNo;
        return this;
    }

    /**
     * Unsetting parentNo makes the next standard write throw a TProtocolException from validate.
     */
    public void unsetParentNo() {
        this.parentNo = null;
    }

    /**
     * Returns true if field parentNo is set (has been assigned a value) and false otherwise
     */
    public boolean isSetParentNo() {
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

    /**
     * Sets bit 15. Any int is stored, not only the values named in the field's annotation.
     */
    public OrderGoods setPerformanceStatus(int performanceStatus) {
        this.performanceStatus = performanceStatus;
        setPerformanceStatusIsSet(true);
        return this;
    }

    public void unsetPerformanceStatus() {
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

    /**
     * Sets bit 16; attrPrice is stored independently of attrs.
     */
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

    /**
     * Sets bit 17; attrActualPrice is still written by both codecs like any other primitive.
     */
    public OrderGoods setAttrActualPrice(long attrActualPrice) {
        this.attrActualPrice = attrActualPrice;
        setAttrActualPriceIsSet(true);
        return this;
    }

    public void unsetAttrActualPrice() {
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

    /**
     * Sets bit 18; apportionPrice, like attrActualPrice, keeps its wire id and is encoded
     * normally.
     */
    public OrderGoods setApportionPrice(long apportionPrice) {
        this.apportionPrice = apportionPrice;
        setApportionPriceIsSet(true);
        return this;
    }

    public void unsetApportionPrice() {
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

    /**
     * A null batchNo leaves the field unset.
     */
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

    /**
     * A null printerId leaves the field unset.
     */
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

    /**
     * Sets bit 19. creator is an int, while orderOperator is a long.
     */
    public OrderGoods setCreator(int creator) {
        this.creator = creator;
        setCreatorIsSet(true);
        return this;
    }

    public void unsetCreator() {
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

    /**
     * Sets bit 20. The long is stored as given, and this class does not interpret it as a time.
     */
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

    /**
     * Sets bit 21.
     */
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

    /**
     * Sets bit 22. No other setter updates modifyTime; it changes only here, in the constructors,
     * in clear or on a read.
     */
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
     * Sets bit 23. Nothing here ties discountCount to count.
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
     * Sets bit 24. The annotation names 1 and 2 as values, but any int is stored.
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

    /**
     * Sets bit 25; cateId is a long.
     */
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

    /**
     * Sets bit 26; this flag is tuple mask bit 35.
     */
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

    /**
     * Sets bit 27; this flag is tuple mask bit 36.
     */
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

    /**
     * Sets bit 28; orderOperator is a long, unlike the int creator and modifier.
     */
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
     * Sets bit 29.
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

    /**
     * Sets bit 30; source is tuple mask bit 39.
     */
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

    /**
     * A null subOrderId leaves the field unset.
     */
    public OrderGoods setSubOrderId(String subOrderId) {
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

    /**
     * This getter is named isMandatoryDish, without the doubled prefix used by isIsCombo, so
     * generic callers should go through getFieldValue.
     */
    public boolean isMandatoryDish() {
        return this.mandatoryDish;
    }

    /**
     * Sets bit 31.
     */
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

    /**
     * A null unionGroup leaves the field unset.
     */
    public OrderGoods setUnionGroup(String unionGroup) {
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

    /**
     * Sets bit 32, the first index past 31; BitSet treats it like any other index.
     */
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

    /**
     * Sets bit 33; originalTotalPrice is not derived from other prices here.
     */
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

    /**
     * extra is stored as an opaque string; this class does not parse it.
     */
    public OrderGoods setExtra(String extra) {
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

    /**
     * Sets bit 34.
     */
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
     * Sets bit 35.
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

    /**
     * Sets bit 36.
     */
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

    /**
     * Sets bit 37.
     */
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

    /**
     * Returns 0 for a null list, the same as for an empty one.
     */
    public int getCommissionStaffsSize() {
        return (this.commissionStaffs == null) ? 0 : this.commissionStaffs.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is unset.
     */
    public java.util.Iterator<OrderStaff> getCommissionStaffsIterator() {
        return (this.commissionStaffs == null) ? null : this.commissionStaffs.iterator();
    }

    /**
     * Creates the list on first use, so a single add makes the optional field set and the standard
     * codec will write it.
     */
    public void addToCommissionStaffs(OrderStaff elem) {
        if (this.commissionStaffs == null) {
            this.commissionStaffs = new ArrayList<OrderStaff>();
        }
        this.commissionStaffs.add(elem);
    }

    /**
     * Returns the live list; edits through it change this object.
     */
    public List<OrderStaff> getCommissionStaffs() {
        return this.commissionStaffs;
    }

    /**
     * Keeps the caller's list by reference. Setting null unsets the optional field, so it drops
     * out of both codecs and out of toString.
     */
    public OrderGoods setCommissionStaffs(List<OrderStaff> commissionStaffs) {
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

    public void setCommissionStaffsIsSet(boolean value) {
        if (!value) {
            this.commissionStaffs = null;
        }
    }

    /**
     * Returns 0 when unitId is unset; isSetUnitId tells that apart from an explicit 0.
     */
    public long getUnitId() {
        return this.unitId;
    }

    /**
     * Sets bit 38. Only now will either codec write unitId, and toString print it.
     */
    public OrderGoods setUnitId(long unitId) {
        this.unitId = unitId;
        setUnitIdIsSet(true);
        return this;
    }

    /**
     * Clearing bit 38 removes unitId from the next write in both codecs, unlike the other
     * primitives.
     */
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
     * setUnitIdIsSet(true) without a value makes the stored long, 0 by default, go onto the wire.
     */
    public void setUnitIdIsSet(boolean value) {
        __isset_bit_vector.set(38, value);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        // A generic setter keyed by _Fields. A null value unsets the field; any other value is
        // cast to the field's boxed type and passed to the typed setter, which also sets the bit
        // for a primitive. A value of the wrong type throws ClassCastException at the cast.
        switch (field) {
            case TYPE:
                if (value == null) {
                    unsetType();
                } else {
                    // Unboxes an Integer into setType. A Long passed for this field fails the cast
                    // rather than being narrowed.
                    setType((java.lang.Integer)value);
                }
                break;
            case SKU_ID:
                if (value == null) {
                    unsetSkuId();
                } else {
                    setSkuId((java.lang.Long)value);
                }
                break;
            case NAME:
                if (value == null) {
                    unsetName();
                } else {
                    setName((java.lang.String)value);
                }
                break;
            case NO:
                if (value == null) {
                    unsetNo();
                } else {
                    setNo((java.lang.String)value);
                }
                break;
            case SPU_ID:
                if (value == null) {
                    unsetSpuId();
                } else {
                    setSpuId((java.lang.Long)value);
                }
                break;
            case SPU_NAME:
                if (value == null) {
                    unsetSpuName();
                } else {
                    setSpuName((java.lang.String)value);
                }
                break;
            case IS_COMBO:
                if (value == null) {
                    unsetIsCombo();
                } else {
                    setIsCombo((java.lang.Boolean)value);
                }
                break;
            case SPU_COUNT:
                if (value == null) {
                    unsetSpuCount();
                } else {
                    setSpuCount((java.lang.Integer)value);
                }
                break;
            case GROUP_ID:
                if (value == null) {
                    unsetGroupId();
                } else {
                    setGroupId((java.lang.Integer)value);
                }
                break;
            case STATUS:
                if (value == null) {
                    unsetStatus();
                } else {
                    setStatus((java.lang.Integer)value);
                }
                break;
            case IS_WEIGHT:
                if (value == null) {
                    unsetIsWeight();
                } else {
                    setIsWeight((java.lang.Boolean)value);
                }
                break;
            case IS_SERVING:
                if (value == null) {
                    unsetIsServing();
                } else {
                    setIsServing((java.lang.Boolean)value);
                }
                break;
            case SPECS:
                if (value == null) {
                    unsetSpecs();
                } else {
                    setSpecs((java.lang.String)value);
                }
                break;
            case UNIT:
                if (value == null) {
                    unsetUnit();
                } else {
                    setUnit((java.lang.String)value);
                }
                break;
            case COUNT:
                if (value == null) {
                    unsetCount();
                } else {
                    setCount((java.lang.Integer)value);
                }
                break;
            case WEIGHT:
                if (value == null) {
                    unsetWeight();
                } else {
                    // weight accepts only a Double; an Integer or Float fails the cast.
                    setWeight((java.lang.Double)value);
                }
                break;
            case PRICE:
                if (value == null) {
                    unsetPrice();
                } else {
                    setPrice((java.lang.Long)value);
                }
                break;
            case ACTUAL_PRICE:
                if (value == null) {
                    unsetActualPrice();
                } else {
                    setActualPrice((java.lang.Long)value);
                }
                break;
            case TOTAL_PRICE:
                if (value == null) {
                    unsetTotalPrice();
                } else {
                    setTotalPrice((java.lang.Long)value);
                }
                break;
            case COMMENT:
                if (value == null) {
                    unsetComment();
                } else {
                    setComment((java.lang.String)value);
                }
                break;
            case ATTRS:
                if (value == null) {
                    unsetAttrs();
                } else {
                    // The list cast is unchecked, so a list with other element types is stored
                    // here and fails only when its elements are read as OrderGoodsAttr.
                    setAttrs((java.util.List<OrderGoodsAttr>)value);
                }
                break;
            case REASON:
                if (value == null) {
                    unsetReason();
                } else {
                    setReason((java.lang.String)value);
                }
                break;
            case IS_TEMP:
                if (value == null) {
                    unsetIsTemp();
                } else {
                    setIsTemp((java.lang.Boolean)value);
                }
                break;
            case PARENT_NO:
                if (value == null) {
                    unsetParentNo();
                } else {
                    setParentNo((java.lang.String)value);
                }
                break;
            case PERFORMANCE_STATUS:
                if (value == null) {
                    unsetPerformanceStatus();
                } else {
                    setPerformanceStatus((java.lang.Integer)value);
                }
                break;
            case ATTR_PRICE:
                if (value == null) {
                    unsetAttrPrice();
                } else {
                    setAttrPrice((java.lang.Long)value);
                }
                break;
            case ATTR_ACTUAL_PRICE:
                if (value == null) {
                    unsetAttrActualPrice();
                } else {
                    setAttrActualPrice((java.lang.Long)value);
                }
                break;
            case APPORTION_PRICE:
                if (value == null) {
                    unsetApportionPrice();
                } else {
                    setApportionPrice((java.lang.Long)value);
                }
                break;
            case BATCH_NO:
                if (value == null) {
                    unsetBatchNo();
                } else {
                    setBatchNo((java.lang.String)value);
                }
                break;
            case PRINTER_ID:
                if (value == null) {
                    unsetPrinterId();
                } else {
                    setPrinterId((java.lang.String)value);
                }
                break;
            case CREATOR:
                if (value == null) {
                    unsetCreator();
                } else {
                    setCreator((java.lang.Integer)value);
                }
                break;
            case CREATED_TIME:
                if (value == null) {
                    unsetCreatedTime();
                } else {
                    setCreatedTime((java.lang.Long)value);
                }
                break;
            case MODIFIER:
                if (value == null) {
                    unsetModifier();
                } else {
                    setModifier((java.lang.Integer)value);
                }
                break;
            case MODIFY_TIME:
                if (value == null) {
                    unsetModifyTime();
                } else {
                    setModifyTime((java.lang.Long)value);
                }
                break;
            case DISCOUNT_COUNT:
                if (value == null) {
                    unsetDiscountCount();
                } else {
                    setDiscountCount((java.lang.Integer)value);
                }
                break;
            case GROUP_TYPE:
                if (value == null) {
                    unsetGroupType();
                } else {
                    setGroupType((java.lang.Integer)value);
                }
                break;
            case CATE_ID:
                if (value == null) {
                    unsetCateId();
                } else {
                    setCateId((java.lang.Long)value);
                }
                break;
            case IS_COMBO_CONTAIN_METHOD_PRICE:
                if (value == null) {
                    unsetIsComboContainMethodPrice();
                } else {
                    setIsComboContainMethodPrice((java.lang.Boolean)value);
                }
                break;
            case IS_COMBO_CONTAIN_SIDE_PRICE:
                if (value == null) {
                    unsetIsComboContainSidePrice();
                } else {
                    setIsComboContainSidePrice((java.lang.Boolean)value);
                }
                break;
            case ORDER_OPERATOR:
                if (value == null) {
                    unsetOrderOperator();
                } else {
                    setOrderOperator((java.lang.Long)value);
                }
                break;
            case ORDER_OPERATOR_TYPE:
                if (value == null) {
                    unsetOrderOperatorType();
                } else {
                    setOrderOperatorType((java.lang.Integer)value);
                }
                break;
            case SOURCE:
                if (value == null) {
                    unsetSource();
                } else {
                    setSource((java.lang.Integer)value);
                }
                break;
            case SUB_ORDER_ID:
                if (value == null) {
                    unsetSubOrderId();
                } else {
                    setSubOrderId((java.lang.String)value);
                }
                break;
            case MANDATORY_DISH:
                if (value == null) {
                    unsetMandatoryDish();
                } else {
                    setMandatoryDish((java.lang.Boolean)value);
                }
                break;
            case UNION_GROUP:
                if (value == null) {
                    unsetUnionGroup();
                } else {
                    setUnionGroup((java.lang.String)value);
                }
                break;
            case MEMBER_PRICE:
                if (value == null) {
                    unsetMemberPrice();
                } else {
                    setMemberPrice((java.lang.Long)value);
                }
                break;
            case ORIGINAL_TOTAL_PRICE:
                if (value == null) {
                    unsetOriginalTotalPrice();
                } else {
                    setOriginalTotalPrice((java.lang.Long)value);
                }
                break;
            case EXTRA:
                if (value == null) {
                    unsetExtra();
                } else {
                    setExtra((java.lang.String)value);
                }
                break;
            case PRICE_MODIFIED:
                if (value == null) {
                    unsetPriceModified();
                } else {
                    setPriceModified((java.lang.Integer)value);
                }
                break;
            case COMBO_ADD_PRICE:
                if (value == null) {
                    unsetComboAddPrice();
                } else {
                    setComboAddPrice((java.lang.Long)value);
                }
                break;
            case PACK:
                if (value == null) {
                    unsetPack();
                } else {
                    setPack((java.lang.Integer)value);
                }
                break;
            case ORDER_TIME:
                if (value == null) {
                    unsetOrderTime();
                } else {
                    setOrderTime((java.lang.Long)value);
                }
                break;
            case COMMISSION_STAFFS:
                if (value == null) {
                    unsetCommissionStaffs();
                } else {
                    setCommissionStaffs((java.util.List<OrderStaff>)value);
                }
                break;
            case UNIT_ID:
                if (value == null) {
                    unsetUnitId();
                } else {
                    // unitId accepts only a Long; the setter also sets bit 38, which makes the
                    // field writable.
                    setUnitId((java.lang.Long)value);
                }
                break;
        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        // Returns primitives boxed as Integer, Long, Double or Boolean, and objects by reference,
        // without consulting the set state. An unset primitive therefore comes back as its zero
        // value, and callers that need the difference should call isSet.
        switch (field) {
            case TYPE:
                return getType();
            case SKU_ID:
                return getSkuId();
            case NAME:
                return getName();
            case NO:
                return getNo();
            case SPU_ID:
                return getSpuId();
            case SPU_NAME:
                return getSpuName();
            case IS_COMBO:
                return isIsCombo();
            case SPU_COUNT:
                return getSpuCount();
            case GROUP_ID:
                return getGroupId();
            case STATUS:
                return getStatus();
            case IS_WEIGHT:
                return isIsWeight();
            case IS_SERVING:
                return isIsServing();
            case SPECS:
                return getSpecs();
            case UNIT:
                return getUnit();
            case COUNT:
                return getCount();
            case WEIGHT:
                return getWeight();
            case PRICE:
                return getPrice();
            case ACTUAL_PRICE:
                return getActualPrice();
            case TOTAL_PRICE:
                return getTotalPrice();
            case COMMENT:
                return getComment();
            case ATTRS:
                return getAttrs();
            case REASON:
                return getReason();
            case IS_TEMP:
                return isIsTemp();
            case PARENT_NO:
                return getParentNo();
            case PERFORMANCE_STATUS:
                return getPerformanceStatus();
            case ATTR_PRICE:
                return getAttrPrice();
            case ATTR_ACTUAL_PRICE:
                return getAttrActualPrice();
            case APPORTION_PRICE:
                return getApportionPrice();
            case BATCH_NO:
                return getBatchNo();
            case PRINTER_ID:
                return getPrinterId();
            case CREATOR:
                return getCreator();
            case CREATED_TIME:
                return getCreatedTime();
            case MODIFIER:
                return getModifier();
            case MODIFY_TIME:
                return getModifyTime();
            case DISCOUNT_COUNT:
                return getDiscountCount();
            case GROUP_TYPE:
                return getGroupType();
            case CATE_ID:
                return getCateId();
            case IS_COMBO_CONTAIN_METHOD_PRICE:
                return isIsComboContainMethodPrice();
            case IS_COMBO_CONTAIN_SIDE_PRICE:
                return isIsComboContainSidePrice();
            case ORDER_OPERATOR:
                return getOrderOperator();
            case ORDER_OPERATOR_TYPE:
                return getOrderOperatorType();
            case SOURCE:
                return getSource();
            case SUB_ORDER_ID:
                return getSubOrderId();
            case MANDATORY_DISH:
                return isMandatoryDish();
            case UNION_GROUP:
                return getUnionGroup();
            case MEMBER_PRICE:
                return getMemberPrice();
            case ORIGINAL_TOTAL_PRICE:
                return getOriginalTotalPrice();
            case EXTRA:
                return getExtra();
            case PRICE_MODIFIED:
                return getPriceModified();
            case COMBO_ADD_PRICE:
                return getComboAddPrice();
            case PACK:
                return getPack();
            case ORDER_TIME:
                return getOrderTime();
            case COMMISSION_STAFFS:
                return getCommissionStaffs();
            case UNIT_ID:
                return getUnitId();
        }
        // Reached only when the switch matches no case. Every _Fields constant has a case, so a
        // non-null argument always returns earlier. A null argument fails at the switch itself,
        // since switching on a null enum throws NullPointerException.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
        // Rejects null explicitly, unlike getFieldValue, then dispatches to the field's own isSet
        // method: a bit test for a primitive, a null test for an object field.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        // For example, isSet(_Fields.NAME) is true exactly when name is non-null, and
        // isSet(_Fields.COUNT) is true exactly when bit 9 is on.
        switch (field) {
            case TYPE:
                return isSetType();
            case SKU_ID:
                return isSetSkuId();
            case NAME:
                return isSetName();
            case NO:
                return isSetNo();
            case SPU_ID:
                return isSetSpuId();
            case SPU_NAME:
                return isSetSpuName();
            case IS_COMBO:
                return isSetIsCombo();
            case SPU_COUNT:
                return isSetSpuCount();
            case GROUP_ID:
                return isSetGroupId();
            case STATUS:
                return isSetStatus();
            case IS_WEIGHT:
                return isSetIsWeight();
            case IS_SERVING:
                return isSetIsServing();
            case SPECS:
                return isSetSpecs();
            case UNIT:
                return isSetUnit();
            case COUNT:
                return isSetCount();
            case WEIGHT:
                return isSetWeight();
            case PRICE:
                return isSetPrice();
            case ACTUAL_PRICE:
                return isSetActualPrice();
            case TOTAL_PRICE:
                return isSetTotalPrice();
            case COMMENT:
                return isSetComment();
            case ATTRS:
                return isSetAttrs();
            case REASON:
                return isSetReason();
            case IS_TEMP:
                return isSetIsTemp();
            case PARENT_NO:
                return isSetParentNo();
            case PERFORMANCE_STATUS:
                return isSetPerformanceStatus();
            case ATTR_PRICE:
                return isSetAttrPrice();
            case ATTR_ACTUAL_PRICE:
                return isSetAttrActualPrice();
            case APPORTION_PRICE:
                return isSetApportionPrice();
            case BATCH_NO:
                return isSetBatchNo();
            case PRINTER_ID:
                return isSetPrinterId();
            case CREATOR:
                return isSetCreator();
            case CREATED_TIME:
                return isSetCreatedTime();
            case MODIFIER:
                return isSetModifier();
            case MODIFY_TIME:
                return isSetModifyTime();
            case DISCOUNT_COUNT:
                return isSetDiscountCount();
            case GROUP_TYPE:
                return isSetGroupType();
            case CATE_ID:
                return isSetCateId();
            case IS_COMBO_CONTAIN_METHOD_PRICE:
                return isSetIsComboContainMethodPrice();
            case IS_COMBO_CONTAIN_SIDE_PRICE:
                return isSetIsComboContainSidePrice();
            case ORDER_OPERATOR:
                return isSetOrderOperator();
            case ORDER_OPERATOR_TYPE:
                return isSetOrderOperatorType();
            case SOURCE:
                return isSetSource();
            case SUB_ORDER_ID:
                return isSetSubOrderId();
            case MANDATORY_DISH:
                return isSetMandatoryDish();
            case UNION_GROUP:
                return isSetUnionGroup();
            case MEMBER_PRICE:
                return isSetMemberPrice();
            case ORIGINAL_TOTAL_PRICE:
                return isSetOriginalTotalPrice();
            case EXTRA:
                return isSetExtra();
            case PRICE_MODIFIED:
                return isSetPriceModified();
            case COMBO_ADD_PRICE:
                return isSetComboAddPrice();
            case PACK:
                return isSetPack();
            case ORDER_TIME:
                return isSetOrderTime();
            case COMMISSION_STAFFS:
                return isSetCommissionStaffs();
            case UNIT_ID:
                return isSetUnitId();
        }
        throw new IllegalStateException();
    }


    @Override
    public boolean equals(Object that) {
        // Returns false for null or for any object that is not an OrderGoods, and otherwise
        // delegates to the typed overload. A subclass instance passes the instanceof test.
        if (that == null)
            return false;
        if (that instanceof OrderGoods)
            return this.equals((OrderGoods)that);
        return false;
    }

  public boolean equals(OrderGoods that) {
    if (that == null)
      return false;

    // Primitive fields are compared by value alone, with their set bits ignored. An instance with
    // type unset and one with type explicitly set to 0 are equal on this field.
    if (this.type != that.type)
      return false;

    if (this.skuId != that.skuId)
      return false;

    // For an object field, present means non-null, and the true && has no effect. If only one side
    // has the field the instances differ, if both have it String.equals decides, and if neither
    // has it the field is skipped.
    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      if (!this.name.equals(that.name))
        return false;
    }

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

    // weight is compared with the != operator, so two NaN values count as different while 0.0 and
    // -0.0 count as equal.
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

    boolean this_present_attrs = true && this.isSetAttrs();
    boolean that_present_attrs = true && that.isSetAttrs();
    if (this_present_attrs || that_present_attrs) {
      if (!(this_present_attrs && that_present_attrs))
        return false;
      // Lists are compared with List.equals, which checks the size and then each element in order
      // using that element's own equals.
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

    // unitId is the one primitive compared through its set state. A set unitId never equals an
    // unset one, even if both hold 0.
    boolean this_present_unitId = true && this.isSetUnitId();
    boolean that_present_unitId = true && that.isSetUnitId();
    if (this_present_unitId || that_present_unitId) {
      if (!(this_present_unitId && that_present_unitId))
        return false;
      if (this.unitId != that.unitId)
        return false;
    }

    // Reached only when every field has matched.
    return true;
  }

    /**
     * Performs a comparison of <i>other</i>.
     *
     * @param other The other object to be compared.
     */
    @Override
    public int compareTo(OrderGoods other) {
        // Instances of different runtime classes are ordered by class name alone. A null argument
        // throws NullPointerException here, at other.getClass().
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // Fields are compared in wire-id order, and the first difference decides. For each field
        // the set flags are compared first, with unset before set because Boolean false sorts
        // below true; values are compared only when both are set. For example, if this has type
        // unset and other has type 1, the result is -1 before any value is read.
        int lastComparison = 0;

        // 比较"类型"
        lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType()) {
            // Compares the ints numerically: this type 2 against other type 4 gives a negative
            // result, and the method returns it at once.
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
            // Strings are compared through TBaseHelper, which uses String.compareTo, the
            // lexicographic order of UTF-16 code units.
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
            // For booleans, false orders before true, so a combo with isCombo true sorts after one
            // with false when all earlier fields tie.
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
            // weight is compared as a double value, so 1.5 sorts before 2.0.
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
            // Lists are compared by size first and then element by element, so a list of two attrs
            // sorts before a list of three whatever their contents.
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
            // commissionStaffs is compared like attrs, size first, once both sides have it.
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
            // unitId is compared last, and only when both sides have bit 38 set.
            lastComparison = TBaseHelper.compareTo(this.unitId, other.unitId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Every field tied, so the two instances are equal in this ordering.
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for an unknown id rather than throwing; findByThriftIdOrThrow is the
        // throwing form.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Picks the codec by the protocol's scheme class and decodes into this instance. Fields
        // present in the input are overwritten; fields absent from a standard-encoded input keep
        // their current values and set flags, so reading into a used instance merges rather than
        // replaces.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Encodes through the codec matching the protocol's scheme. The standard path runs
        // validate first; the tuple path has no validate call.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints every field except the last two as name:value pairs whatever their set state, so
        // unset primitives appear as 0 or false, and object fields print as null when absent.
        StringBuilder sb = new StringBuilder("OrderGoods(");
        sb.append("type:");
        sb.append(type);
        sb.append(", ");
        sb.append("skuId:");
        sb.append(skuId);
        sb.append(", ");
        sb.append("name:");
        if (name == null) {
            sb.append("null");
        } else {
            sb.append(name);
        }
        sb.append(", ");
        sb.append("no:");
        if (no == null) {
            sb.append("null");
        } else {
            sb.append(no);
        }
        sb.append(", ");
        sb.append("spuId:");
        sb.append(spuId);
        sb.append(", ");
        sb.append("spuName:");
        if (spuName == null) {
            sb.append("null");
        } else {
            sb.append(spuName);
        }
        sb.append(", ");
        sb.append("isCombo:");
        sb.append(isCombo);
        sb.append(", ");
        sb.append("spuCount:");
        sb.append(spuCount);
        sb.append(", ");
        sb.append("groupId:");
        sb.append(groupId);
        sb.append(", ");
        sb.append("status:");
        sb.append(status);
        sb.append(", ");
        sb.append("isWeight:");
        sb.append(isWeight);
        sb.append(", ");
        sb.append("isServing:");
        sb.append(isServing);
        sb.append(", ");
        sb.append("specs:");
        if (specs == null) {
            sb.append("null");
        } else {
            sb.append(specs);
        }
        sb.append(", ");
        sb.append("unit:");
        if (unit == null) {
            sb.append("null");
        } else {
            sb.append(unit);
        }
        sb.append(", ");
        sb.append("count:");
        sb.append(count);
        sb.append(", ");
        sb.append("weight:");
        sb.append(weight);
        sb.append(", ");
        sb.append("price:");
        sb.append(price);
        sb.append(", ");
        sb.append("actualPrice:");
        sb.append(actualPrice);
        sb.append(", ");
        sb.append("totalPrice:");
        sb.append(totalPrice);
        sb.append(", ");
        sb.append("comment:");
        if (comment == null) {
            sb.append("null");
        } else {
            sb.append(comment);
        }
        sb.append(", ");
        sb.append("attrs:");
        if (attrs == null) {
            sb.append("null");
        } else {
            // Lists print through their own toString, which calls toString on each element.
            sb.append(attrs);
        }
        sb.append(", ");
        sb.append("reason:");
        if (reason == null) {
            sb.append("null");
        } else {
            sb.append(reason);
        }
        sb.append(", ");
        sb.append("isTemp:");
        sb.append(isTemp);
        sb.append(", ");
        sb.append("parentNo:");
        if (parentNo == null) {
            sb.append("null");
        } else {
            sb.append(parentNo);
        }
        sb.append(", ");
        sb.append("performanceStatus:");
        sb.append(performanceStatus);
        sb.append(", ");
        sb.append("attrPrice:");
        sb.append(attrPrice);
        sb.append(", ");
        sb.append("attrActualPrice:");
        sb.append(attrActualPrice);
        sb.append(", ");
        sb.append("apportionPrice:");
        sb.append(apportionPrice);
        sb.append(", ");
        sb.append("batchNo:");
        if (batchNo == null) {
            sb.append("null");
        } else {
            sb.append(batchNo);
        }
        sb.append(", ");
        sb.append("printerId:");
        if (printerId == null) {
            sb.append("null");
        } else {
            sb.append(printerId);
        }
        sb.append(", ");
        sb.append("creator:");
        sb.append(creator);
        sb.append(", ");
        sb.append("createdTime:");
        sb.append(createdTime);
        sb.append(", ");
        sb.append("modifier:");
        sb.append(modifier);
        sb.append(", ");
        sb.append("modifyTime:");
        sb.append(modifyTime);
        sb.append(", ");
        sb.append("discountCount:");
        sb.append(discountCount);
        sb.append(", ");
        sb.append("groupType:");
        sb.append(groupType);
        sb.append(", ");
        sb.append("cateId:");
        sb.append(cateId);
        sb.append(", ");
        sb.append("isComboContainMethodPrice:");
        sb.append(isComboContainMethodPrice);
        sb.append(", ");
        sb.append("isComboContainSidePrice:");
        sb.append(isComboContainSidePrice);
        sb.append(", ");
        sb.append("orderOperator:");
        sb.append(orderOperator);
        sb.append(", ");
        sb.append("orderOperatorType:");
        sb.append(orderOperatorType);
        sb.append(", ");
        sb.append("source:");
        sb.append(source);
        sb.append(", ");
        sb.append("subOrderId:");
        if (subOrderId == null) {
            sb.append("null");
        } else {
            sb.append(subOrderId);
        }
        sb.append(", ");
        sb.append("mandatoryDish:");
        sb.append(mandatoryDish);
        sb.append(", ");
        sb.append("unionGroup:");
        if (unionGroup == null) {
            sb.append("null");
        } else {
            sb.append(unionGroup);
        }
        sb.append(", ");
        sb.append("memberPrice:");
        sb.append(memberPrice);
        sb.append(", ");
        sb.append("originalTotalPrice:");
        sb.append(originalTotalPrice);
        sb.append(", ");
        sb.append("extra:");
        if (extra == null) {
            sb.append("null");
        } else {
            sb.append(extra);
        }
        sb.append(", ");
        sb.append("priceModified:");
        sb.append(priceModified);
        sb.append(", ");
        sb.append("comboAddPrice:");
        sb.append(comboAddPrice);
        sb.append(", ");
        sb.append("pack:");
        sb.append(pack);
        sb.append(", ");
        sb.append("orderTime:");
        // orderTime is the last field printed unconditionally; the two optional fields follow only
        // when set.
        sb.append(orderTime);
        // Optional fields are only printed when set
        if (isSetCommissionStaffs()) {
            sb.append(", ");
            sb.append("commissionStaffs:");
            if (commissionStaffs == null) {
                sb.append("null");
            } else {
                sb.append(commissionStaffs);
            }
        }
        if (isSetUnitId()) {
            sb.append(", ");
            sb.append("unitId:");
            sb.append(unitId);
        }
        return sb.append(")").toString();
    }

    public void validate() throws TException {
        // Checks only the two required String fields; primitives and their set flags are not
        // checked. The exception message embeds toString, so it carries every field value.
        if (no == null) {
            throw new TProtocolException("Required field 'no' was not present! Struct: " + toString());
        }
        if (parentNo == null) {
            throw new TProtocolException("Required field 'parentNo' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization hook: encodes this object with the compact protocol straight onto the
     * object stream. That protocol uses the standard codec, so validate runs first, and a null no
     * or parentNo makes serialization fail with an IOException that wraps the TProtocolException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Reads back what writeObject wrote, through the same compact protocol and standard codec;
     * validate runs after decoding.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Java deserialization does not run the constructor, so the isset bits are created here.
            __isset_bit_vector = new BitSet(1);
            // Decodes through read, so only fields present in the stream are assigned and get
            // their set bits.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            // Thrift failures, including a failed validate, surface to the serialization caller as
            // IOException with the TException as cause.
            throw new IOException(te);
        }
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Positional codec: it writes no field ids or types, only a presence mask and then the values
     * in a fixed order. Reader and writer must have the same field list and order, so a new field
     * can only be appended at the end of both.
     */
    private static class OrderGoodsTupleScheme extends org.apache.thrift.scheme.TupleScheme<OrderGoods> {
        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, OrderGoods struct)
                throws org.apache.thrift.TException {
            // The cast holds because this codec is reached only through the TupleScheme entry,
            // which tuple protocols report.
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol)prot;
            // no and parentNo lead the record with no presence bit, since the reader always reads
            // these two first.
            oprot.writeString(struct.no);
            oprot.writeString(struct.parentNo);
            // Builds the presence mask for the other 52 fields in wire-id order. Its numbering
            // differs from the set-bit vector: count, for example, is mask bit 13 but set bit 9.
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
            // Writes exactly 52 bits, and the reader asks for the same width. Adding a field means
            // raising both counts and putting the new bit last.
            oprot.writeBitSet(optionals, 52);
            // Values follow in mask order, each only if its bit is on, so the reader can consume
            // them by position without ids.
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
            if (struct.isSetAttrs()) {
                {
                    // A list goes out as an I32 count followed by each element's own write; no
                    // element type is written, because the reader assumes structs.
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
            if (struct.isSetCommissionStaffs()) {
                {
                    // commissionStaffs uses the same count-then-elements layout as attrs.
                    oprot.writeI32(struct.commissionStaffs.size());
                    for (OrderStaff staff : struct.commissionStaffs) {
                        staff.write(oprot);
                    }
                }
            }
            // unitId is the last value, matching mask bit 51.
            if (struct.isSetUnitId()) {
                oprot.writeI64(struct.unitId);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, OrderGoods struct)
                throws org.apache.thrift.TException {
            // Reading mirrors the write order exactly: no, parentNo, the 52-bit mask, then each
            // flagged value.
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol)prot;
            // Both required strings are read unconditionally. Calling setNoIsSet(true) changes
            // nothing for a String, so the assignment alone makes the field set.
            struct.no = iprot.readString();
            struct.setNoIsSet(true);
            struct.parentNo = iprot.readString();
            struct.setParentNoIsSet(true);
            // The width has to match the writer's 52; a different count on either side shifts
            // every later value.
            java.util.BitSet incoming = iprot.readBitSet(52);
            // Each flagged primitive is assigned and then marked set, so mask bit 0 here becomes
            // set bit 0.
            if (incoming.get(0)) {
                struct.type = iprot.readI32();
                struct.setTypeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.skuId = iprot.readI64();
                struct.setSkuIdIsSet(true);
            }
            if (incoming.get(2)) {
                // A flagged String is read and stored; its non-null value makes it set.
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
            if (incoming.get(19)) {
                {
                    // element type 12 is a struct
                    org.apache.thrift.protocol.TList attrList = new org.apache.thrift.protocol.TList(
                            (byte) 12, iprot.readI32());
                    // Sizes the new list from the count just read, then decodes each element as a
                    // new OrderGoodsAttr reading from the same protocol.
                    struct.attrs = new ArrayList<OrderGoodsAttr>(attrList.size);
                    OrderGoodsAttr attr;
                    for (int i = 0; i < attrList.size; ++i) {
                        attr = new OrderGoodsAttr();
                        attr.read(iprot);
                        struct.attrs.add(attr);
                    }
                }
                // attrs already counts as set because it is non-null; this call has no further
                // effect.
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
            if (incoming.get(50)) {
                {
                    // element type 12 is a struct
                    org.apache.thrift.protocol.TList staffList = new org.apache.thrift.protocol.TList(
                            (byte) 12, iprot.readI32());
                    // commissionStaffs is rebuilt the same way from its count and OrderStaff
                    // elements.
                    struct.commissionStaffs = new ArrayList<OrderStaff>(staffList.size);
                    OrderStaff staff;
                    for (int i = 0; i < staffList.size; ++i) {
                        staff = new OrderStaff();
                        staff.read(iprot);
                        struct.commissionStaffs.add(staff);
                    }
                }
                struct.setCommissionStaffsIsSet(true);
            }
            // Mask bit 51 carries unitId, and reading it sets bit 38.
            if (incoming.get(51)) {
                struct.unitId = iprot.readI64();
                struct.setUnitIdIsSet(true);
            }
        }
    }

  /**
   * Field-tagged codec: each field carries its id and type, so the reader can skip unknown or
   * mistyped fields, and the field order on the wire does not matter.
   */
  private static class OrderGoodsStandardScheme extends org.apache.thrift.scheme.StandardScheme<OrderGoods> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, OrderGoods struct) throws org.apache.thrift.TException {
      // Loops over field headers until the STOP marker and dispatches on the field id. A known id
      // with an unexpected wire type is skipped rather than failing, and an unknown id is skipped
      // as well, so input with extra fields can still be read.
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Type 0 is the STOP marker that ends the struct's fields.
        if (schemeField.type == 0) { // STOP
          break;
        }
        switch (schemeField.id) {
          case 1: // TYPE
            // 8 is the Thrift I32 type code. The value is read and bit 0 set only on that match;
            // otherwise the value is skipped and type keeps its previous state.
            if (schemeField.type == 8) {
              struct.type = iprot.readI32();
              struct.setTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SKU_ID
            if (schemeField.type == 10) {
              struct.skuId = iprot.readI64();
              struct.setSkuIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // NAME
            if (schemeField.type == 11) {
              struct.name = iprot.readString();
              struct.setNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // NO
            // 11 is the STRING code. A matching no is assigned, and that alone makes it set.
            if (schemeField.type == 11) {
              struct.no = iprot.readString();
              struct.setNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // SPU_ID
            if (schemeField.type == 10) {
              struct.spuId = iprot.readI64();
              struct.setSpuIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SPU_NAME
            if (schemeField.type == 11) {
              struct.spuName = iprot.readString();
              struct.setSpuNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // IS_COMBO
            if (schemeField.type == 2) {
              struct.isCombo = iprot.readBool();
              struct.setIsComboIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // SPU_COUNT
            if (schemeField.type == 8) {
              struct.spuCount = iprot.readI32();
              struct.setSpuCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // GROUP_ID
            if (schemeField.type == 8) {
              struct.groupId = iprot.readI32();
              struct.setGroupIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // STATUS
            if (schemeField.type == 8) {
              struct.status = iprot.readI32();
              struct.setStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // IS_WEIGHT
            if (schemeField.type == 2) {
              struct.isWeight = iprot.readBool();
              struct.setIsWeightIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // IS_SERVING
            if (schemeField.type == 2) {
              struct.isServing = iprot.readBool();
              struct.setIsServingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // SPECS
            if (schemeField.type == 11) {
              struct.specs = iprot.readString();
              struct.setSpecsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // UNIT
            if (schemeField.type == 11) {
              struct.unit = iprot.readString();
              struct.setUnitIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // COUNT
            if (schemeField.type == 8) {
              struct.count = iprot.readI32();
              struct.setCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // WEIGHT
            // 4 is the DOUBLE code; only a double is accepted for weight.
            if (schemeField.type == 4) {
              struct.weight = iprot.readDouble();
              struct.setWeightIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // PRICE
            if (schemeField.type == 10) {
              struct.price = iprot.readI64();
              struct.setPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // ACTUAL_PRICE
            if (schemeField.type == 10) {
              struct.actualPrice = iprot.readI64();
              struct.setActualPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // TOTAL_PRICE
            if (schemeField.type == 10) {
              struct.totalPrice = iprot.readI64();
              struct.setTotalPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // COMMENT
            if (schemeField.type == 11) {
              struct.comment = iprot.readString();
              struct.setCommentIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // ATTRS
            if (schemeField.type == 15) {
              {
                // readListBegin returns the element count. The count sizes the ArrayList and
                // bounds the loop, and readListEnd closes the list.
                org.apache.thrift.protocol.TList attrList = iprot.readListBegin();
                struct.attrs = new java.util.ArrayList<>(attrList.size);
                for (int i = 0; i < attrList.size; ++i)
                {
                  OrderGoodsAttr attr = new OrderGoodsAttr();
                  attr.read(iprot);
                  struct.attrs.add(attr);
                }
                iprot.readListEnd();
              }
              struct.setAttrsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // REASON
            if (schemeField.type == 11) {
              struct.reason = iprot.readString();
              struct.setReasonIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // IS_TEMP
            if (schemeField.type == 2) {
              struct.isTemp = iprot.readBool();
              struct.setIsTempIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // PARENT_NO
            if (schemeField.type == 11) {
              struct.parentNo = iprot.readString();
              struct.setParentNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25: // PERFORMANCE_STATUS
            if (schemeField.type == 8) {
              struct.performanceStatus = iprot.readI32();
              struct.setPerformanceStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 26: // ATTR_PRICE
            if (schemeField.type == 10) {
              struct.attrPrice = iprot.readI64();
              struct.setAttrPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 27: // ATTR_ACTUAL_PRICE
            if (schemeField.type == 10) {
              struct.attrActualPrice = iprot.readI64();
              struct.setAttrActualPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 28: // APPORTION_PRICE
            if (schemeField.type == 10) {
              struct.apportionPrice = iprot.readI64();
              struct.setApportionPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 29: // BATCH_NO
            if (schemeField.type == 11) {
              struct.batchNo = iprot.readString();
              struct.setBatchNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 30: // PRINTER_ID
            if (schemeField.type == 11) {
              struct.printerId = iprot.readString();
              struct.setPrinterIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 31: // CREATOR
            if (schemeField.type == 8) {
              struct.creator = iprot.readI32();
              struct.setCreatorIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 32: // CREATED_TIME
            if (schemeField.type == 10) {
              struct.createdTime = iprot.readI64();
              struct.setCreatedTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 33: // MODIFIER
            if (schemeField.type == 8) {
              struct.modifier = iprot.readI32();
              struct.setModifierIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 34: // MODIFY_TIME
            if (schemeField.type == 10) {
              struct.modifyTime = iprot.readI64();
              struct.setModifyTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 35: // DISCOUNT_COUNT
            if (schemeField.type == 8) {
              struct.discountCount = iprot.readI32();
              struct.setDiscountCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 36: // GROUP_TYPE
            if (schemeField.type == 8) {
              struct.groupType = iprot.readI32();
              struct.setGroupTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 37: // CATE_ID
            if (schemeField.type == 10) {
              struct.cateId = iprot.readI64();
              struct.setCateIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 38: // IS_COMBO_CONTAIN_METHOD_PRICE
            if (schemeField.type == 2) {
              struct.isComboContainMethodPrice = iprot.readBool();
              struct.setIsComboContainMethodPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 39: // IS_COMBO_CONTAIN_SIDE_PRICE
            if (schemeField.type == 2) {
              struct.isComboContainSidePrice = iprot.readBool();
              struct.setIsComboContainSidePriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 40: // ORDER_OPERATOR
            if (schemeField.type == 10) {
              struct.orderOperator = iprot.readI64();
              struct.setOrderOperatorIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 41: // ORDER_OPERATOR_TYPE
            if (schemeField.type == 8) {
              struct.orderOperatorType = iprot.readI32();
              struct.setOrderOperatorTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 42: // SOURCE
            if (schemeField.type == 8) {
              struct.source = iprot.readI32();
              struct.setSourceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 43: // SUB_ORDER_ID
            if (schemeField.type == 11) {
              struct.subOrderId = iprot.readString();
              struct.setSubOrderIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 44: // MANDATORY_DISH
            if (schemeField.type == 2) {
              struct.mandatoryDish = iprot.readBool();
              struct.setMandatoryDishIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 45: // UNION_GROUP
            if (schemeField.type == 11) {
              struct.unionGroup = iprot.readString();
              struct.setUnionGroupIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 46: // MEMBER_PRICE
            if (schemeField.type == 10) {
              struct.memberPrice = iprot.readI64();
              struct.setMemberPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 47: // ORIGINAL_TOTAL_PRICE
            if (schemeField.type == 10) {
              struct.originalTotalPrice = iprot.readI64();
              struct.setOriginalTotalPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 48: // EXTRA
            if (schemeField.type == 11) {
              struct.extra = iprot.readString();
              struct.setExtraIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 49: // PRICE_MODIFIED
            if (schemeField.type == 8) {
              struct.priceModified = iprot.readI32();
              struct.setPriceModifiedIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 50: // COMBO_ADD_PRICE
            if (schemeField.type == 10) {
              struct.comboAddPrice = iprot.readI64();
              struct.setComboAddPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 51: // PACK
            if (schemeField.type == 8) {
              struct.pack = iprot.readI32();
              struct.setPackIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 52: // ORDER_TIME
            if (schemeField.type == 10) {
              struct.orderTime = iprot.readI64();
              struct.setOrderTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 53: // COMMISSION_STAFFS
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList staffList = iprot.readListBegin();
                struct.commissionStaffs = new java.util.ArrayList<>(staffList.size);
                for (int i = 0; i < staffList.size; ++i)
                {
                  OrderStaff staff = new OrderStaff();
                  staff.read(iprot);
                  struct.commissionStaffs.add(staff);
                }
                iprot.readListEnd();
              }
              struct.setCommissionStaffsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 54: // UNIT_ID
            if (schemeField.type == 10) {
              struct.unitId = iprot.readI64();
              struct.setUnitIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids with no case here are skipped whole, whatever their type.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            break;
        }
        // Closes each field before the next header is read, as the protocol requires.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct has been consumed, so input missing no or parentNo is read
      // fully before the TProtocolException is thrown, and the instance keeps what was decoded.
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, OrderGoods struct) throws org.apache.thrift.TException {
      // Throws before anything is written if no or parentNo is null, so a partial struct never
      // reaches the stream.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Primitive fields are written whatever their set bits say, so a reader of this output sees
      // every primitive as set. For example, an unset count goes out as 0 and comes back set with
      // 0.
      oprot.writeFieldBegin(TYPE_FIELD_DESC);
      oprot.writeI32(struct.type);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SKU_ID_FIELD_DESC);
      oprot.writeI64(struct.skuId);
      oprot.writeFieldEnd();
      // Object fields are written only when non-null, which matches their set state.
      if (struct.name != null) {
        oprot.writeFieldBegin(NAME_FIELD_DESC);
        oprot.writeString(struct.name);
        oprot.writeFieldEnd();
      }
      if (struct.no != null) {
        oprot.writeFieldBegin(NO_FIELD_DESC);
        oprot.writeString(struct.no);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(SPU_ID_FIELD_DESC);
      oprot.writeI64(struct.spuId);
      oprot.writeFieldEnd();
      if (struct.spuName != null) {
        oprot.writeFieldBegin(SPU_NAME_FIELD_DESC);
        oprot.writeString(struct.spuName);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(IS_COMBO_FIELD_DESC);
      oprot.writeBool(struct.isCombo);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SPU_COUNT_FIELD_DESC);
      oprot.writeI32(struct.spuCount);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(GROUP_ID_FIELD_DESC);
      oprot.writeI32(struct.groupId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(STATUS_FIELD_DESC);
      oprot.writeI32(struct.status);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(IS_WEIGHT_FIELD_DESC);
      oprot.writeBool(struct.isWeight);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(IS_SERVING_FIELD_DESC);
      oprot.writeBool(struct.isServing);
      oprot.writeFieldEnd();
      if (struct.specs != null) {
        oprot.writeFieldBegin(SPECS_FIELD_DESC);
        oprot.writeString(struct.specs);
        oprot.writeFieldEnd();
      }
      if (struct.unit != null) {
        oprot.writeFieldBegin(UNIT_FIELD_DESC);
        oprot.writeString(struct.unit);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(COUNT_FIELD_DESC);
      oprot.writeI32(struct.count);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(WEIGHT_FIELD_DESC);
      oprot.writeDouble(struct.weight);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PRICE_FIELD_DESC);
      oprot.writeI64(struct.price);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ACTUAL_PRICE_FIELD_DESC);
      oprot.writeI64(struct.actualPrice);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(TOTAL_PRICE_FIELD_DESC);
      oprot.writeI64(struct.totalPrice);
      oprot.writeFieldEnd();
      if (struct.comment != null) {
        oprot.writeFieldBegin(COMMENT_FIELD_DESC);
        oprot.writeString(struct.comment);
        oprot.writeFieldEnd();
      }
      if (struct.attrs != null) {
        oprot.writeFieldBegin(ATTRS_FIELD_DESC);
        {
          // The list header carries element type 12, a struct, and the current size; each element
          // then writes itself.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.attrs.size()));
          for (OrderGoodsAttr attr : struct.attrs)
          {
            attr.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.reason != null) {
        oprot.writeFieldBegin(REASON_FIELD_DESC);
        oprot.writeString(struct.reason);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(IS_TEMP_FIELD_DESC);
      oprot.writeBool(struct.isTemp);
      oprot.writeFieldEnd();
      if (struct.parentNo != null) {
        oprot.writeFieldBegin(PARENT_NO_FIELD_DESC);
        oprot.writeString(struct.parentNo);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(PERFORMANCE_STATUS_FIELD_DESC);
      oprot.writeI32(struct.performanceStatus);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ATTR_PRICE_FIELD_DESC);
      oprot.writeI64(struct.attrPrice);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ATTR_ACTUAL_PRICE_FIELD_DESC);
      oprot.writeI64(struct.attrActualPrice);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(APPORTION_PRICE_FIELD_DESC);
      oprot.writeI64(struct.apportionPrice);
      oprot.writeFieldEnd();
      if (struct.batchNo != null) {
        oprot.writeFieldBegin(BATCH_NO_FIELD_DESC);
        oprot.writeString(struct.batchNo);
        oprot.writeFieldEnd();
      }
      if (struct.printerId != null) {
        oprot.writeFieldBegin(PRINTER_ID_FIELD_DESC);
        oprot.writeString(struct.printerId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(CREATOR_FIELD_DESC);
      oprot.writeI32(struct.creator);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CREATED_TIME_FIELD_DESC);
      oprot.writeI64(struct.createdTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MODIFIER_FIELD_DESC);
      oprot.writeI32(struct.modifier);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MODIFY_TIME_FIELD_DESC);
      oprot.writeI64(struct.modifyTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DISCOUNT_COUNT_FIELD_DESC);
      oprot.writeI32(struct.discountCount);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(GROUP_TYPE_FIELD_DESC);
      oprot.writeI32(struct.groupType);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CATE_ID_FIELD_DESC);
      oprot.writeI64(struct.cateId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(IS_COMBO_CONTAIN_METHOD_PRICE_FIELD_DESC);
      oprot.writeBool(struct.isComboContainMethodPrice);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(IS_COMBO_CONTAIN_SIDE_PRICE_FIELD_DESC);
      oprot.writeBool(struct.isComboContainSidePrice);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ORDER_OPERATOR_FIELD_DESC);
      oprot.writeI64(struct.orderOperator);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ORDER_OPERATOR_TYPE_FIELD_DESC);
      oprot.writeI32(struct.orderOperatorType);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SOURCE_FIELD_DESC);
      oprot.writeI32(struct.source);
      oprot.writeFieldEnd();
      if (struct.subOrderId != null) {
        oprot.writeFieldBegin(SUB_ORDER_ID_FIELD_DESC);
        oprot.writeString(struct.subOrderId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(MANDATORY_DISH_FIELD_DESC);
      oprot.writeBool(struct.mandatoryDish);
      oprot.writeFieldEnd();
      if (struct.unionGroup != null) {
        oprot.writeFieldBegin(UNION_GROUP_FIELD_DESC);
        oprot.writeString(struct.unionGroup);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(MEMBER_PRICE_FIELD_DESC);
      oprot.writeI64(struct.memberPrice);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ORIGINAL_TOTAL_PRICE_FIELD_DESC);
      oprot.writeI64(struct.originalTotalPrice);
      oprot.writeFieldEnd();
      if (struct.extra != null) {
        oprot.writeFieldBegin(EXTRA_FIELD_DESC);
        oprot.writeString(struct.extra);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(PRICE_MODIFIED_FIELD_DESC);
      oprot.writeI32(struct.priceModified);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(COMBO_ADD_PRICE_FIELD_DESC);
      oprot.writeI64(struct.comboAddPrice);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PACK_FIELD_DESC);
      oprot.writeI32(struct.pack);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ORDER_TIME_FIELD_DESC);
      oprot.writeI64(struct.orderTime);
      oprot.writeFieldEnd();
      // commissionStaffs is written only when it is non-null, which is also what
      // isSetCommissionStaffs tests.
      if (struct.commissionStaffs != null) {
        if (struct.isSetCommissionStaffs()) {
          oprot.writeFieldBegin(COMMISSION_STAFFS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.commissionStaffs.size()));
            for (OrderStaff staff : struct.commissionStaffs)
            {
              staff.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // unitId is the one primitive written only when its set bit is on.
      if (struct.isSetUnitId()) {
        oprot.writeFieldBegin(UNIT_ID_FIELD_DESC);
        oprot.writeI64(struct.unitId);
        oprot.writeFieldEnd();
      }
      // The STOP marker tells the reader that no more fields follow.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

    /**
     * Lists the fields with their wire ids and names. Generic code uses the constants to address
     * fields, and the lookups below map an id or a name back to a constant.
     */
    public enum _Fields implements TFieldIdEnum {
        TYPE((short) 1, "type"),
        SKU_ID((short) 2, "skuId"),
        NAME((short) 3, "name"),
        NO((short) 4, "no"),
        SPU_ID((short) 5, "spuId"),
        SPU_NAME((short) 6, "spuName"),
        IS_COMBO((short) 7, "isCombo"),
        SPU_COUNT((short) 8, "spuCount"),
        GROUP_ID((short) 9, "groupId"),
        STATUS((short) 10, "status"),
        IS_WEIGHT((short) 11, "isWeight"),
        IS_SERVING((short) 12, "isServing"),
        SPECS((short) 13, "specs"),
        UNIT((short) 14, "unit"),
        COUNT((short) 15, "count"),
        WEIGHT((short) 16, "weight"),
        PRICE((short) 17, "price"),
        ACTUAL_PRICE((short) 18, "actualPrice"),
        TOTAL_PRICE((short) 19, "totalPrice"),
        COMMENT((short) 20, "comment"),
        ATTRS((short) 21, "attrs"),
        REASON((short) 22, "reason"),
        IS_TEMP((short) 23, "isTemp"),
        PARENT_NO((short) 24, "parentNo"),
        PERFORMANCE_STATUS((short) 25, "performanceStatus"),
        ATTR_PRICE((short) 26, "attrPrice"),
        ATTR_ACTUAL_PRICE((short) 27, "attrActualPrice"),
        APPORTION_PRICE((short) 28, "apportionPrice"),
        BATCH_NO((short) 29, "batchNo"),
        PRINTER_ID((short) 30, "printerId"),
        CREATOR((short) 31, "creator"),
        CREATED_TIME((short) 32, "createdTime"),
        MODIFIER((short) 33, "modifier"),
        MODIFY_TIME((short) 34, "modifyTime"),
        DISCOUNT_COUNT((short) 35, "discountCount"),
        GROUP_TYPE((short) 36, "groupType"),
        CATE_ID((short) 37, "cateId"),
        IS_COMBO_CONTAIN_METHOD_PRICE((short) 38, "isComboContainMethodPrice"),
        IS_COMBO_CONTAIN_SIDE_PRICE((short) 39, "isComboContainSidePrice"),
        ORDER_OPERATOR((short) 40, "orderOperator"),
        ORDER_OPERATOR_TYPE((short) 41, "orderOperatorType"),
        SOURCE((short) 42, "source"),
        SUB_ORDER_ID((short) 43, "subOrderId"),
        MANDATORY_DISH((short) 44, "mandatoryDish"),
        UNION_GROUP((short) 45, "unionGroup"),
        MEMBER_PRICE((short) 46, "memberPrice"),
        ORIGINAL_TOTAL_PRICE((short) 47, "originalTotalPrice"),
        EXTRA((short) 48, "extra"),
        PRICE_MODIFIED((short) 49, "priceModified"),
        COMBO_ADD_PRICE((short) 50, "comboAddPrice"),
        PACK((short) 51, "pack"),
        ORDER_TIME((short) 52, "orderTime"),
        COMMISSION_STAFFS((short) 53, "commissionStaffs"),
        UNIT_ID((short) 54, "unitId");

        /**
         * Declared before the static block so that the map exists when the block fills it; enum
         * constants are created before both.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        private final short _thriftId;
        private final String _fieldName;

        static {
            // Indexes each constant by its wire name, so findByName("skuId") returns SKU_ID.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Maps a wire id to its constant and returns null for any id outside 1 to 54; fieldForId
         * relies on the null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: // TYPE
                    return TYPE;
                case 2: // SKU_ID
                    return SKU_ID;
                case 3: // NAME
                    return NAME;
                case 4: // NO
                    return NO;
                case 5: // SPU_ID
                    return SPU_ID;
                case 6: // SPU_NAME
                    return SPU_NAME;
                case 7: // IS_COMBO
                    return IS_COMBO;
                case 8: // SPU_COUNT
                    return SPU_COUNT;
                case 9: // GROUP_ID
                    return GROUP_ID;
                case 10: // STATUS
                    return STATUS;
                case 11: // IS_WEIGHT
                    return IS_WEIGHT;
                case 12: // IS_SERVING
                    return IS_SERVING;
                case 13: // SPECS
                    return SPECS;
                case 14: // UNIT
                    return UNIT;
                case 15: // COUNT
                    return COUNT;
                case 16: // WEIGHT
                    return WEIGHT;
                case 17: // PRICE
                    return PRICE;
                case 18: // ACTUAL_PRICE
                    return ACTUAL_PRICE;
                case 19: // TOTAL_PRICE
                    return TOTAL_PRICE;
                case 20: // COMMENT
                    return COMMENT;
                case 21: // ATTRS
                    return ATTRS;
                case 22: // REASON
                    return REASON;
                case 23: // IS_TEMP
                    return IS_TEMP;
                case 24: // PARENT_NO
                    return PARENT_NO;
                case 25: // PERFORMANCE_STATUS
                    return PERFORMANCE_STATUS;
                case 26: // ATTR_PRICE
                    return ATTR_PRICE;
                case 27: // ATTR_ACTUAL_PRICE
                    return ATTR_ACTUAL_PRICE;
                case 28: // APPORTION_PRICE
                    return APPORTION_PRICE;
                case 29: // BATCH_NO
                    return BATCH_NO;
                case 30: // PRINTER_ID
                    return PRINTER_ID;
                case 31: // CREATOR
                    return CREATOR;
                case 32: // CREATED_TIME
                    return CREATED_TIME;
                case 33: // MODIFIER
                    return MODIFIER;
                case 34: // MODIFY_TIME
                    return MODIFY_TIME;
                case 35: // DISCOUNT_COUNT
                    return DISCOUNT_COUNT;
                case 36: // GROUP_TYPE
                    return GROUP_TYPE;
                case 37: // CATE_ID
                    return CATE_ID;
                case 38: // IS_COMBO_CONTAIN_METHOD_PRICE
                    return IS_COMBO_CONTAIN_METHOD_PRICE;
                case 39: // IS_COMBO_CONTAIN_SIDE_PRICE
                    return IS_COMBO_CONTAIN_SIDE_PRICE;
                case 40: // ORDER_OPERATOR
                    return ORDER_OPERATOR;
                case 41: // ORDER_OPERATOR_TYPE
                    return ORDER_OPERATOR_TYPE;
                case 42: // SOURCE
                    return SOURCE;
                case 43: // SUB_ORDER_ID
                    return SUB_ORDER_ID;
                case 44: // MANDATORY_DISH
                    return MANDATORY_DISH;
                case 45: // UNION_GROUP
                    return UNION_GROUP;
                case 46: // MEMBER_PRICE
                    return MEMBER_PRICE;
                case 47: // ORIGINAL_TOTAL_PRICE
                    return ORIGINAL_TOTAL_PRICE;
                case 48: // EXTRA
                    return EXTRA;
                case 49: // PRICE_MODIFIED
                    return PRICE_MODIFIED;
                case 50: // COMBO_ADD_PRICE
                    return COMBO_ADD_PRICE;
                case 51: // PACK
                    return PACK;
                case 52: // ORDER_TIME
                    return ORDER_TIME;
                case 53: // COMMISSION_STAFFS
                    return COMMISSION_STAFFS;
                case 54: // UNIT_ID
                    return UNIT_ID;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id such as 55 throws IllegalArgumentException naming the id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Exact, case-sensitive match on the wire name; "SkuId" or an unknown name returns null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Stores the id and name that the getters below return; both are fixed per constant.
         */
        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        @Override
        public String getFieldName() {
            return _fieldName;
        }
    }

}
