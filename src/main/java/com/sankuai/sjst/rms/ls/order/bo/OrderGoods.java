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

/**
 * A Thrift struct for one goods line of an order. Each line has its own UUID in no, and parentNo
 * holds the UUID of the line it belongs under. Money fields are long integers and weight is a
 * double.
 */
@TypeDoc(
    a = "OrderGoods",
    b = "订单商品, 明细参考：https://docs.example/page/131811872",
    c = TypeCategory.STRUCT
)
public class OrderGoods implements Serializable, Cloneable, TBase<OrderGoods,OrderGoods._Fields> {
  // bit positions in __isset_bit_vector for the primitive fields
  private static final int __ACTUALPRICE_ISSET_ID = 12;
  private static final int __APPORTIONPRICE_ISSET_ID = 18;
  private static final int __ATTRACTUALPRICE_ISSET_ID = 17;
  private static final int __ATTRPRICE_ISSET_ID = 16;
  private static final int __CATEID_ISSET_ID = 25;
  private static final int __COMBOADDPRICE_ISSET_ID = 35;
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
  private static final int __SPUID_ISSET_ID = 2;
  private static final int __STATUS_ISSET_ID = 6;
  private static final int __TOTALPRICE_ISSET_ID = 13;
  /**
   * Bits run from 0 to 38 in the order of the primitive fields' Thrift ids, with type first. The
   * constants are listed alphabetically, which is why the numbers look scattered. String and list
   * fields get no bit, because null marks them unset.
   */
  private static final int __TYPE_ISSET_ID = 0;
  /**
   * 38 is the highest bit in use, so the BitSet below starts with room for 39 bits. A new
   * primitive field would take bit 39, and BitSet grows on its own when a higher bit is set.
   */
  private static final int __UNITID_ISSET_ID = 38;
  private static final int __WEIGHT_ISSET_ID = 10;

  /**
   * The struct name is only a label. The binary and compact protocols do not write it, so renaming
   * it leaves the wire data unchanged.
   */
  private static final TStruct STRUCT_DESC = new TStruct("OrderGoods");

  /**
   * Peers match fields by these ids and wire types; field names appear only in text protocols.
   * Changing an id or a TType breaks reading data written with the old one, so a new field should
   * take the next free id, 55.
   */
  private final static TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short)1);
  private final static TField SKU_ID_FIELD_DESC = new TField("skuId", TType.I64, (short)2);
  private final static TField NAME_FIELD_DESC = new TField("name", TType.STRING, (short)3);
  /**
   * The annotations mark only two fields REQUIRED: no and parentNo (id 24). Both are strings, so
   * each counts as unset when it is null rather than through a bit.
   */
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
   * weight is the only DOUBLE field and goes with isWeight (id 11). count (id 15) holds the number
   * of portions.
   */
  private final static TField WEIGHT_FIELD_DESC = new TField("weight", TType.DOUBLE, (short)16);
  /**
   * The price fields are I64 to match their long members. A reader that finds a different wire
   * type for an id skips that field, so the value would be lost.
   */
  private final static TField PRICE_FIELD_DESC = new TField("price", TType.I64, (short)17);
  private final static TField ACTUAL_PRICE_FIELD_DESC = new TField("actualPrice", TType.I64, (short)18);
  private final static TField TOTAL_PRICE_FIELD_DESC = new TField("totalPrice", TType.I64, (short)19);
  private final static TField COMMENT_FIELD_DESC = new TField("comment", TType.STRING, (short)20);
  /**
   * attrs is a LIST of OrderGoodsAttr structs. The JSON in the field doc shows their shape, not
   * how they are encoded on the wire.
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
  /**
   * The field docs say these two flags are read on a combo's main record. When true, methods or
   * add-ons in the combo add no price.
   */
  private final static TField IS_COMBO_CONTAIN_METHOD_PRICE_FIELD_DESC = new TField("isComboContainMethodPrice", TType.BOOL, (short)38);
  private final static TField IS_COMBO_CONTAIN_SIDE_PRICE_FIELD_DESC = new TField("isComboContainSidePrice", TType.BOOL, (short)39);
  private final static TField ORDER_OPERATOR_FIELD_DESC = new TField("orderOperator", TType.I64, (short)40);
  private final static TField ORDER_OPERATOR_TYPE_FIELD_DESC = new TField("orderOperatorType", TType.I32, (short)41);
  private final static TField SOURCE_FIELD_DESC = new TField("source", TType.I32, (short)42);
  /**
   * subOrderId and unionGroup (id 45) only mean something when tables are joined. unionGroup is a
   * client-made UUID used for display.
   */
  private final static TField SUB_ORDER_ID_FIELD_DESC = new TField("subOrderId", TType.STRING, (short)43);
  private final static TField MANDATORY_DISH_FIELD_DESC = new TField("mandatoryDish", TType.BOOL, (short)44);
  private final static TField UNION_GROUP_FIELD_DESC = new TField("unionGroup", TType.STRING, (short)45);
  private final static TField MEMBER_PRICE_FIELD_DESC = new TField("memberPrice", TType.I64, (short)46);
  private final static TField ORIGINAL_TOTAL_PRICE_FIELD_DESC = new TField("originalTotalPrice", TType.I64, (short)47);
  private final static TField EXTRA_FIELD_DESC = new TField("extra", TType.STRING, (short)48);
  /**
   * priceModified is an I32 with the documented values 1 and 2, not a BOOL. Its default of 0 is
   * neither value.
   */
  private final static TField PRICE_MODIFIED_FIELD_DESC = new TField("priceModified", TType.I32, (short)49);
  private final static TField COMBO_ADD_PRICE_FIELD_DESC = new TField("comboAddPrice", TType.I64, (short)50);
  private final static TField PACK_FIELD_DESC = new TField("pack", TType.I32, (short)51);
  private final static TField ORDER_TIME_FIELD_DESC = new TField("orderTime", TType.I64, (short)52);
  /**
   * commissionStaffs and unitId are the last two ids. They are also the only fields listed in the
   * optionals array below.
   */
  private final static TField COMMISSION_STAFFS_FIELD_DESC = new TField("commissionStaffs", TType.LIST, (short)53);
  private final static TField UNIT_ID_FIELD_DESC = new TField("unitId", TType.I64, (short)54);

  /**
   * Keyed by IScheme class, so a protocol can look up the factory for the standard or the tuple
   * scheme it uses.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  /**
   * This is per-field metadata keyed by _Fields. It is public and static, so every instance shares
   * one map.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  /**
   * Each instance has its own BitSet. A primitive field whose bit is clear counts as unset even if
   * it holds a nonzero value. A zero that was read from the wire counts as set, because its bit is
   * set. Any copy of an instance needs its own copy of this BitSet, or set flags would be shared.
   */
  private BitSet __isset_bit_vector = new BitSet(39);
  /**
   * Only COMMISSION_STAFFS and UNIT_ID are in this list. Every other field is left out, whatever
   * its trailing comment says.
   */
  private _Fields[] optionals = {_Fields.COMMISSION_STAFFS, _Fields.UNIT_ID};

  /**
   * 商品类型：1-普通菜、2-加料、4-套餐
   */
  @FieldDoc(
      a = "type",
      d = "商品类型：1-普通菜、2-加料、4-套餐",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int type; // optional
  /**
   * 商品SKU ID
   */
  @FieldDoc(
      a = "skuId",
      d = "商品SKU ID",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long skuId; // optional
  /**
   * 商品名称
   */
  @FieldDoc(
      a = "name",
      d = "商品名称",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String name; // optional
  /**
   * 商品UUID
   */
  @FieldDoc(
      a = "no",
      d = "商品UUID",
      k = Requiredness.REQUIRED
  )
  public String no; // required
  /**
   * SPU ID
   */
  @FieldDoc(
      a = "spuId",
      d = "SPU ID",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long spuId; // optional
  /**
   * SPU名称
   */
  @FieldDoc(
      a = "spuName",
      d = "SPU名称",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String spuName; // optional
  /**
   * 是否套餐
   */
  @FieldDoc(
      a = "isCombo",
      d = "是否套餐",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean isCombo; // optional
  /**
   * 套餐份数
   */
  @FieldDoc(
      a = "spuCount",
      d = "套餐份数",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int spuCount; // optional
  /**
   * 可选套餐分组ID
   */
  @FieldDoc(
      a = "groupId",
      d = "可选套餐分组ID",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int groupId; // optional
  /**
   * 商品状态：1-暂存，2-下单，3-退货，5-退单退货
   */
  @FieldDoc(
      a = "status",
      d = "商品状态：1-暂存，2-下单，3-退货，5-退单退货",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int status; // optional
  /**
   * 是否称重菜
   */
  @FieldDoc(
      a = "isWeight",
      d = "是否称重菜",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean isWeight; // optional
  /**
   * 是否立即上菜 true-立即上菜 false-稍后上菜
   */
  @FieldDoc(
      a = "isServing",
      d = "是否立即上菜 true-立即上菜 false-稍后上菜",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean isServing; // optional
  /**
   * 规格
   */
  @FieldDoc(
      a = "specs",
      d = "规格",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String specs; // optional
  /**
   * 单位
   */
  @FieldDoc(
      a = "unit",
      d = "单位",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String unit; // optional
  /**
   * 份数
   */
  @FieldDoc(
      a = "count",
      d = "份数",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int count; // optional
  /**
   * 称重菜重量
   */
  @FieldDoc(
      a = "weight",
      d = "称重菜重量",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public double weight; // optional
  /**
   * 单价
   */
  @FieldDoc(
      a = "price",
      d = "单价",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long price; // optional
  /**
   * 实际单价
   */
  @FieldDoc(
      a = "actualPrice",
      d = "实际单价",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long actualPrice; // optional
  /**
   * 实际总价
   */
  @FieldDoc(
      a = "totalPrice",
      d = "实际总价",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long totalPrice; // optional
  /**
   * 备注
   */
  @FieldDoc(
      a = "comment",
      d = "备注",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String comment; // optional
  /**
   * 商品属性JSON：[{type:0,name:"甜度",version:1,values:[{value:"半糖",price:5,actual:3}]}]
   */
  @FieldDoc(
      a = "attrs",
      d = "商品属性JSON：[{type:0,name:\"甜度\",version:1,values:[{value:\"半糖\",price:5,actual:3}]}]",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public List<OrderGoodsAttr> attrs; // optional
  /**
   * 原因
   */
  @FieldDoc(
      a = "reason",
      d = "原因",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String reason; // optional
  /**
   * 是否临时菜
   */
  @FieldDoc(
      a = "isTemp",
      d = "是否临时菜",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean isTemp; // optional
  /**
   * 父级商品UUID
   */
  @FieldDoc(
      a = "parentNo",
      d = "父级商品UUID",
      k = Requiredness.REQUIRED
  )
  public String parentNo; // required
  /**
   * 履约状态：0-无,1-已划菜
   */
  @FieldDoc(
      a = "performanceStatus",
      d = "履约状态：0-无,1-已划菜",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int performanceStatus; // optional
  /**
   * 属性加价单价原价(所有属性针对该商品的加价，单价)
   */
  @FieldDoc(
      a = "attrPrice",
      d = "属性加价单价原价(所有属性针对该商品的加价，单价)",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long attrPrice; // optional
  /**
   * 属性加价优惠后单价(二期开始废弃)
   */
  @FieldDoc(
      a = "attrActualPrice",
      d = "属性加价优惠后单价(二期开始废弃)",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long attrActualPrice; // optional
  /**
   * 属性加价(二期开始废弃)
   */
  @FieldDoc(
      a = "apportionPrice",
      d = "属性加价(二期开始废弃)",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long apportionPrice; // optional
  /**
   * 批次号
   */
  @FieldDoc(
      a = "batchNo",
      d = "批次号",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String batchNo; // optional
  /**
   * 临时菜打印ID
   */
  @FieldDoc(
      a = "printerId",
      d = "临时菜打印ID",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String printerId; // optional
  /**
   * 创建人
   */
  @FieldDoc(
      a = "creator",
      d = "创建人",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int creator; // optional
  /**
   * 创建时间
   */
  @FieldDoc(
      a = "createdTime",
      d = "创建时间",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long createdTime; // optional
  /**
   * 修改人
   */
  @FieldDoc(
      a = "modifier",
      d = "修改人",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int modifier; // optional
  /**
   * 修改时间
   */
  @FieldDoc(
      a = "modifyTime",
      d = "修改时间",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long modifyTime; // optional
  /**
   * 享受减免的数量
   */
  @FieldDoc(
      a = "discountCount",
      d = "享受减免的数量",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int discountCount; // optional
  /**
   * 套餐分组类型 1-固定分组 2-可选分组
   */
  @FieldDoc(
      a = "groupType",
      d = "套餐分组类型 1-固定分组 2-可选分组",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int groupType; // optional
  /**
   * 分类ID
   */
  @FieldDoc(
      a = "cateId",
      d = "分类ID",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long cateId; // optional
  /**
   * 套餐主记录上：套餐是否包含做法价格（包含代表做法不加价）
   */
  @FieldDoc(
      a = "isComboContainMethodPrice",
      d = "套餐主记录上：套餐是否包含做法价格（包含代表做法不加价）",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean isComboContainMethodPrice; // optional
  /**
   * 套餐主记录上：套餐是否包含加料价格（包含代表加料不加价）
   */
  @FieldDoc(
      a = "isComboContainSidePrice",
      d = "套餐主记录上：套餐是否包含加料价格（包含代表加料不加价）",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean isComboContainSidePrice; // optional
  /**
   * 下单人
   */
  @FieldDoc(
      a = "orderOperator",
      d = "下单人",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long orderOperator; // optional
  /**
   * 下单人类型：1-点餐用户 2-服务员
   */
  @FieldDoc(
      a = "orderOperatorType",
      d = "下单人类型：1-点餐用户 2-服务员",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int orderOperatorType; // optional
  /**
   * 商品下单设备来源
   */
  @FieldDoc(
      a = "source",
      d = "商品下单设备来源",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int source; // optional
  /**
   * 子单订单ID，联台的时候表明该字段属于哪个子单（对应云端subLocalId）
   */
  @FieldDoc(
      a = "subOrderId",
      d = "子单订单ID，联台的时候表明该字段属于哪个子单（对应云端subLocalId）",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String subOrderId; // optional
  /**
   * 是否是必点菜
   */
  @FieldDoc(
      a = "mandatoryDish",
      d = "是否是必点菜"
      , f = "true"
      , k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean mandatoryDish; // optional
  /**
   * 联台时表示菜品分组，UUID，客户端生成，为了展示
   */
  @FieldDoc(
      a = "unionGroup",
      d = "联台时表示菜品分组，UUID，客户端生成，为了展示",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String unionGroup; // optional
  /**
   * 会员价
   */
  @FieldDoc(
      a = "memberPrice",
      d = "会员价",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long memberPrice; // optional
  /**
   * 原价总价
   */
  @FieldDoc(
      a = "originalTotalPrice",
      d = "原价总价",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long originalTotalPrice; // optional
  /**
   * 扩展信息
   */
  @FieldDoc(
      a = "extra",
      d = "扩展信息，参考：https://docs.example/page/131811872#id-EXTRA%E8%AF%B4%E6%98%8E",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String extra; // optional
  /**
   * 是否改价菜：1-是、2-否
   */
  @FieldDoc(
      a = "priceModified",
      d = "是否改价菜：1-是、2-否",
      k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int priceModified; // optional

}
