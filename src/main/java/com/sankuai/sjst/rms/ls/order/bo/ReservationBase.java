/*
 * Holds one reservation record as a Thrift struct of 33 numbered fields and converts it to and
 * from Thrift protocols and Java serialization. String fields count as set when they are non-null.
 * The 19 int and long fields each keep a separate flag in one shared BitSet, which every setter,
 * unset method, copy, clear and reader updates. Reads and writes go through the static schemes
 * map, which hands the work either to a field-by-field standard scheme or to a positional tuple
 * scheme. The _Fields enum ties each id to its name, and equals, compareTo, toString and the
 * generic accessors all walk the fields in ascending id order.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implementing TBase lets generic Thrift code read, write, copy, compare and inspect the struct
 * through _Fields. Java serialization goes through the private writeObject and readObject pair,
 * not through default field serialization.
 */
@TypeDoc(category = TypeCategory.STRUCT,name = "ReservationBase",description = "预定基本信息")
public class ReservationBase implements Serializable, Cloneable, TBase<ReservationBase, ReservationBase._Fields> {
  /**
   * Holds one bit per int or long field, indexed by the __*_ISSET_ID constants 0 to 18, so 19 bits
   * cover them all. A cleared bit means the field counts as unset even though the Java field still
   * holds a number such as 0. String fields are never tracked here; for them, set means non-null.
   */
  private BitSet __isset_bit_vector = new BitSet(19);
  /**
   * orderNo, orderId, orderVersion and status are the only fields whose metadata requiredness byte
   * is 2. The standard writer and toString drop them when unset, and the long constructor never
   * assigns them.
   */
  @FieldDoc(name = "orderNo", description = "预订单号（商户可见）", requiredness = Requiredness.OPTIONAL)
  public String orderNo;
  /**
   * name is assigned by the long constructor and always printed by toString, even as null. Like
   * every String field, it counts as set only while it is non-null.
   */
  @FieldDoc(name = "name", description = "预订单名称", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String name;
  @FieldDoc(name = "orderId", description = "预订单id", requiredness = Requiredness.OPTIONAL)
  public String orderId;
  /**
   * This is the first primitive field, tracked by bit 0 of __isset_bit_vector. Its raw value of 0
   * cannot be told apart from unset without checking that bit.
   */
  @FieldDoc(name = "orderVersion", description = "预订单版本号", requiredness = Requiredness.OPTIONAL)
  public int orderVersion;
  /**
   * status is tracked by bit 1. It is optional, so an unset status is left out of standard output,
   * tuple output and toString.
   */
  @FieldDoc(name = "status", description = "状态：100-已预定，200-已完成，300-已退订，400-已逾期", requiredness = Requiredness.OPTIONAL)
  public int status;
  /**
   * type is the first of the primitives that the standard writer always sends and that equals
   * compares by raw value, whatever the state of its bit 2.
   */
  @FieldDoc(name = "type", description = "预订单类型，1-宴会预定，2-正餐预定，3-正餐C端预定", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int type;
  /**
   * source is tracked by bit 3 and is sent and compared the same way as type.
   */
  @FieldDoc(name = "source", description = "预订单来源", example = "1", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int source;
  /**
   * payed is held as a long and described with type byte 10, like every other long field.
   * setFieldValue therefore needs a Long for it, and an Integer is rejected with
   * ClassCastException.
   */
  @FieldDoc(name = "payed", description = "订单预付款总额", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long payed;
  /**
   * eatTime is a long tracked by bit 5. No unit or range is enforced anywhere in this class.
   */
  @FieldDoc(name = "eatTime", description = "预定就餐时间", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long eatTime;
  /**
   * mealSegment is a String field with id 10. It is written only when non-null, and toString
   * prints it even when null.
   */
  @FieldDoc(name = "mealSegment", description = "餐段", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String mealSegment;
  /**
   * seller is a long tracked by bit 6. Passing an Integer to setFieldValue for it fails the cast.
   */
  @FieldDoc(name = "seller", description = "销售员id", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long seller;
  /**
   * tableCount and chooseTableCount are tracked by bits 7 and 8. No rule in this class links the
   * two counts, and neither has a lower bound.
   */
  @FieldDoc(name = "tableCount", description = "桌数", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int tableCount;
  @FieldDoc(name = "chooseTableCount", description = "已选桌数", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int chooseTableCount;
  @FieldDoc(name = "customerCount", description = "人数", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int customerCount;
  /**
   * telephone is stored and written exactly as assigned. No method here changes its contents.
   */
  @FieldDoc(name = "telephone", description = "顾客手机号，需脱敏", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String telephone;
  /**
   * needPay is an int tracked by bit 10, so any int value is accepted, not only two states.
   */
  @FieldDoc(name = "needPay", description = "是否需订金支付", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int needPay;
  @FieldDoc(name = "remark", description = "备注", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String remark;
  /**
   * extra is carried as an opaque String. Nothing in this class parses or checks its contents.
   */
  @FieldDoc(name = "extra", description = "扩展JSON", example = "{customerConfirmDays:1, kitchenDays:1,mealStandard:{'amount:111,id:'111',name:'名称'}}", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String extra;
  /**
   * The four time fields, ids 19 to 22, are longs tracked by bits 11 to 14, and each is always
   * sent by the standard writer.
   */
  @FieldDoc(name = "createdTime", description = "创建时间", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long createdTime;
  @FieldDoc(name = "cancelTime", description = "取消时间", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long cancelTime;
  @FieldDoc(name = "overdueTime", description = "逾期时间", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long overdueTime;
  @FieldDoc(name = "modifyTime", description = "更新时间", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long modifyTime;
  /**
   * orderGoodsStatus is an int tracked by bit 15.
   */
  @FieldDoc(name = "orderGoodsStatus", description = "预订单点餐状态，1-已点餐，2-未点餐", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int orderGoodsStatus;
  @FieldDoc(name = "customerName", description = "顾客姓名", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String customerName;
  /**
   * gender is an int tracked by bit 16. Any int is accepted.
   */
  @FieldDoc(name = "gender", description = "性别：1-男，2-女", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int gender;
  @FieldDoc(name = "relatedOrderId", description = "关联的店内订单ID", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String relatedOrderId;
  /**
   * tableIds and tableAreaIds are each kept as a single String. Nothing here splits or validates
   * them.
   */
  @FieldDoc(name = "tableIds", description = "桌台ID','分割", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String tableIds;
  @FieldDoc(name = "tableAreaIds", description = "桌台区域ID','分割", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String tableAreaIds;
  /**
   * creator and modifier are ints tracked by bits 17 and 18. They are the last primitives, which
   * is why the BitSet is sized for 19 bits.
   */
  @FieldDoc(name = "creator", description = "创建人账号", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int creator;
  @FieldDoc(name = "modifier", description = "修改人账号", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int modifier;
  /**
   * sellerName is kept separately from the numeric seller field. No method here keeps the two in
   * step.
   */
  @FieldDoc(name = "sellerName", description = "销售员姓名", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String sellerName;
  /**
   * businessTypeName and secondaryBusinessTypeName are the last two fields, ids 32 and 33, and
   * occupy tuple bits 31 and 32.
   */
  @FieldDoc(name = "businessTypeName", description = "宴会一级分类类型名称", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String businessTypeName;
  @FieldDoc(name = "secondaryBusinessTypeName", description = "宴会二级分类类型名称", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String secondaryBusinessTypeName;
  /**
   * These are the bit positions in __isset_bit_vector for the 19 primitives, numbered 0 to 18 in
   * field-id order. They differ from both the Thrift ids and the tuple bits: for example,
   * orderVersion is bit 0 here, id 4, and tuple bit 3.
   */
  private static final int __ORDERVERSION_ISSET_ID = 0;
  private static final int __STATUS_ISSET_ID = 1;
  private static final int __TYPE_ISSET_ID = 2;
  private static final int __SOURCE_ISSET_ID = 3;
  private static final int __PAYED_ISSET_ID = 4;
  private static final int __EATTIME_ISSET_ID = 5;
  private static final int __SELLER_ISSET_ID = 6;
  private static final int __TABLECOUNT_ISSET_ID = 7;
  private static final int __CHOOSETABLECOUNT_ISSET_ID = 8;
  private static final int __CUSTOMERCOUNT_ISSET_ID = 9;
  private static final int __NEEDPAY_ISSET_ID = 10;
  private static final int __CREATEDTIME_ISSET_ID = 11;
  private static final int __CANCELTIME_ISSET_ID = 12;
  private static final int __OVERDUETIME_ISSET_ID = 13;
  private static final int __MODIFYTIME_ISSET_ID = 14;
  private static final int __ORDERGOODSSTATUS_ISSET_ID = 15;
  private static final int __GENDER_ISSET_ID = 16;
  private static final int __CREATOR_ISSET_ID = 17;
  /**
   * modifier takes the highest index, 18. Adding another primitive would need index 19 and a
   * matching tracked bit.
   */
  private static final int __MODIFIER_ISSET_ID = 18;
  /**
   * Lists the same four fields that carry requiredness byte 2 in metaDataMap: orderNo, orderId,
   * orderVersion and status.
   */
  private _Fields[] optionals = new _Fields[] {_Fields.ORDER_NO,_Fields.ORDER_ID,_Fields.ORDER_VERSION,_Fields.STATUS,};
  
  /**
   * This struct descriptor is passed to the protocol first in every standard-scheme write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ReservationBase");
  
  /**
   * Each descriptor pairs a field name with a type byte and the field id. The byte is 11 for every
   * String field, 8 for every int and 10 for every long, and the standard reader checks incoming
   * fields against these same bytes. Ids run from 1 to 33 with no gaps and must match _Fields and
   * the reader's case labels.
   */
  private static final TField ORDER_NO_FIELD_DESC = new TField("orderNo", (byte) 11, (short)1);
  private static final TField NAME_FIELD_DESC = new TField("name", (byte) 11, (short)2);
  private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", (byte) 11, (short)3);
  /**
   * The byte 8 marks orderVersion as an int field, the same byte used for status, type and every
   * other int.
   */
  private static final TField ORDER_VERSION_FIELD_DESC = new TField("orderVersion", (byte) 8, (short)4);
  private static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short)5);
  private static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short)6);
  private static final TField SOURCE_FIELD_DESC = new TField("source", (byte) 8, (short)7);
  /**
   * The byte 10 marks payed as a long field, shared with eatTime, seller and the four time fields.
   */
  private static final TField PAYED_FIELD_DESC = new TField("payed", (byte) 10, (short)8);
  private static final TField EAT_TIME_FIELD_DESC = new TField("eatTime", (byte) 10, (short)9);
  private static final TField MEAL_SEGMENT_FIELD_DESC = new TField("mealSegment", (byte) 11, (short)10);
  private static final TField SELLER_FIELD_DESC = new TField("seller", (byte) 10, (short)11);
  private static final TField TABLE_COUNT_FIELD_DESC = new TField("tableCount", (byte) 8, (short)12);
  private static final TField CHOOSE_TABLE_COUNT_FIELD_DESC = new TField("chooseTableCount", (byte) 8, (short)13);
  private static final TField CUSTOMER_COUNT_FIELD_DESC = new TField("customerCount", (byte) 8, (short)14);
  private static final TField TELEPHONE_FIELD_DESC = new TField("telephone", (byte) 11, (short)15);
  private static final TField NEED_PAY_FIELD_DESC = new TField("needPay", (byte) 8, (short)16);
  private static final TField REMARK_FIELD_DESC = new TField("remark", (byte) 11, (short)17);
  private static final TField EXTRA_FIELD_DESC = new TField("extra", (byte) 11, (short)18);
  private static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", (byte) 10, (short)19);
  private static final TField CANCEL_TIME_FIELD_DESC = new TField("cancelTime", (byte) 10, (short)20);
  private static final TField OVERDUE_TIME_FIELD_DESC = new TField("overdueTime", (byte) 10, (short)21);
  private static final TField MODIFY_TIME_FIELD_DESC = new TField("modifyTime", (byte) 10, (short)22);
  private static final TField ORDER_GOODS_STATUS_FIELD_DESC = new TField("orderGoodsStatus", (byte) 8, (short)23);
  private static final TField CUSTOMER_NAME_FIELD_DESC = new TField("customerName", (byte) 11, (short)24);
  private static final TField GENDER_FIELD_DESC = new TField("gender", (byte) 8, (short)25);
  private static final TField RELATED_ORDER_ID_FIELD_DESC = new TField("relatedOrderId", (byte) 11, (short)26);
  private static final TField TABLE_IDS_FIELD_DESC = new TField("tableIds", (byte) 11, (short)27);
  private static final TField TABLE_AREA_IDS_FIELD_DESC = new TField("tableAreaIds", (byte) 11, (short)28);
  private static final TField CREATOR_FIELD_DESC = new TField("creator", (byte) 8, (short)29);
  private static final TField MODIFIER_FIELD_DESC = new TField("modifier", (byte) 8, (short)30);
  private static final TField SELLER_NAME_FIELD_DESC = new TField("sellerName", (byte) 11, (short)31);
  private static final TField BUSINESS_TYPE_NAME_FIELD_DESC = new TField("businessTypeName", (byte) 11, (short)32);
  /**
   * The last id is 33, which is why both tuple methods work with a 33-bit presence set.
   */
  private static final TField SECONDARY_BUSINESS_TYPE_NAME_FIELD_DESC = new TField("secondaryBusinessTypeName", (byte) 11, (short)33);

  /**
   * Maps each scheme class to a factory. read and write look up an entry using a value from the
   * protocol, and getScheme creates a fresh scheme object on every call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Only these two keys are ever put into the map, so a lookup with any other key returns null.
    schemes.put(StandardScheme.class, new ReservationBaseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ReservationBaseTupleSchemeFactory());
  }
  
  /**
   * Field metadata is keyed by _Fields, filled once in the static block below, and exposed
   * read-only.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The EnumMap keeps entries in _Fields declaration order, which is ascending id. The
    // requiredness byte is 2 for the four optional fields and 3 for all the others. Each value
    // type byte repeats the one in the matching FIELD_DESC.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // orderNo gets byte 2 together with orderId, orderVersion and status. name, on the next entry,
    // already gets 3.
    tmpMap.put(_Fields.ORDER_NO, new FieldMetaData("orderNo", (byte) 2, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.NAME, new FieldMetaData("name", (byte) 3, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.ORDER_ID, new FieldMetaData("orderId", (byte) 2, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.ORDER_VERSION, new FieldMetaData("orderVersion", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.TYPE, new FieldMetaData("type", (byte) 3, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.SOURCE, new FieldMetaData("source", (byte) 3, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.PAYED, new FieldMetaData("payed", (byte) 3, 
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.EAT_TIME, new FieldMetaData("eatTime", (byte) 3, 
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.MEAL_SEGMENT, new FieldMetaData("mealSegment", (byte) 3, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.SELLER, new FieldMetaData("seller", (byte) 3, 
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.TABLE_COUNT, new FieldMetaData("tableCount", (byte) 3, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.CHOOSE_TABLE_COUNT, new FieldMetaData("chooseTableCount", (byte) 3, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.CUSTOMER_COUNT, new FieldMetaData("customerCount", (byte) 3, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.TELEPHONE, new FieldMetaData("telephone", (byte) 3, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.NEED_PAY, new FieldMetaData("needPay", (byte) 3, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.REMARK, new FieldMetaData("remark", (byte) 3, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.EXTRA, new FieldMetaData("extra", (byte) 3, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.CREATED_TIME, new FieldMetaData("createdTime", (byte) 3, 
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.CANCEL_TIME, new FieldMetaData("cancelTime", (byte) 3, 
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.OVERDUE_TIME, new FieldMetaData("overdueTime", (byte) 3, 
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.MODIFY_TIME, new FieldMetaData("modifyTime", (byte) 3, 
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.ORDER_GOODS_STATUS, new FieldMetaData("orderGoodsStatus", (byte) 3, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.CUSTOMER_NAME, new FieldMetaData("customerName", (byte) 3, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.GENDER, new FieldMetaData("gender", (byte) 3, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.RELATED_ORDER_ID, new FieldMetaData("relatedOrderId", (byte) 3, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.TABLE_IDS, new FieldMetaData("tableIds", (byte) 3, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.TABLE_AREA_IDS, new FieldMetaData("tableAreaIds", (byte) 3, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.CREATOR, new FieldMetaData("creator", (byte) 3, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.MODIFIER, new FieldMetaData("modifier", (byte) 3, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.SELLER_NAME, new FieldMetaData("sellerName", (byte) 3, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.BUSINESS_TYPE_NAME, new FieldMetaData("businessTypeName", (byte) 3, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.SECONDARY_BUSINESS_TYPE_NAME, new FieldMetaData("secondaryBusinessTypeName", (byte) 3, 
        new FieldValueMetaData((byte) 11)));
    // The map is wrapped before it is published, so callers cannot add or remove entries. The
    // FieldMetaData objects inside are still shared.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under ReservationBase.class with Thrift's FieldMetaData so that generic
    // code can look up metadata by struct class.
    FieldMetaData.addStructMetaDataMap(ReservationBase.class, metaDataMap);
  }

  /**
   * Leaves every String null, every primitive 0 and every bit clear, so isSet returns false for
   * every field.
   */
  public ReservationBase() {
  }

  /**
   * Takes every field except orderNo, orderId, orderVersion and status, which stay null or 0 and
   * unset. Each primitive gets its bit raised even when the argument is 0, so a zero passed here
   * counts as set. Each String counts as set only if its argument is non-null.
   */
  public ReservationBase(
    String name,
    int type,
    int source,
    long payed,
    long eatTime,
    String mealSegment,
    long seller,
    int tableCount,
    int chooseTableCount,
    int customerCount,
    String telephone,
    int needPay,
    String remark,
    String extra,
    long createdTime,
    long cancelTime,
    long overdueTime,
    long modifyTime,
    int orderGoodsStatus,
    String customerName,
    int gender,
    String relatedOrderId,
    String tableIds,
    String tableAreaIds,
    int creator,
    int modifier,
    String sellerName,
    String businessTypeName,
    String secondaryBusinessTypeName)
  {
    // The no-arg constructor runs first. The field initializer has already created the BitSet
    // before any of the setXIsSet calls below use it.
    this();
    this.name = name;
    this.type = type;
    // The bit is raised right after the value is stored. Without it, a type passed here would be
    // dropped by the tuple writer and reported unset by isSetType.
    setTypeIsSet(true);
    this.source = source;
    setSourceIsSet(true);
    this.payed = payed;
    setPayedIsSet(true);
    this.eatTime = eatTime;
    setEatTimeIsSet(true);
    // mealSegment gets no set call, because a String's set state is simply whether the assigned
    // value is non-null.
    this.mealSegment = mealSegment;
    this.seller = seller;
    setSellerIsSet(true);
    this.tableCount = tableCount;
    setTableCountIsSet(true);
    this.chooseTableCount = chooseTableCount;
    setChooseTableCountIsSet(true);
    this.customerCount = customerCount;
    setCustomerCountIsSet(true);
    this.telephone = telephone;
    this.needPay = needPay;
    setNeedPayIsSet(true);
    this.remark = remark;
    this.extra = extra;
    this.createdTime = createdTime;
    setCreatedTimeIsSet(true);
    this.cancelTime = cancelTime;
    setCancelTimeIsSet(true);
    this.overdueTime = overdueTime;
    setOverdueTimeIsSet(true);
    this.modifyTime = modifyTime;
    setModifyTimeIsSet(true);
    this.orderGoodsStatus = orderGoodsStatus;
    setOrderGoodsStatusIsSet(true);
    this.customerName = customerName;
    this.gender = gender;
    setGenderIsSet(true);
    this.relatedOrderId = relatedOrderId;
    this.tableIds = tableIds;
    this.tableAreaIds = tableAreaIds;
    this.creator = creator;
    setCreatorIsSet(true);
    this.modifier = modifier;
    setModifierIsSet(true);
    this.sellerName = sellerName;
    this.businessTypeName = businessTypeName;
    this.secondaryBusinessTypeName = secondaryBusinessTypeName;
  }

  /**
   * Copies the set state first so that the copy reports exactly the same bits as other, and then
   * copies the values. Passing a null other throws NullPointerException at the first access.
   */
  public ReservationBase(ReservationBase other) {
    // Clearing and then OR-ing in the other BitSet gives an exact bitwise copy. It does not share
    // other's BitSet object, so later changes to one instance's flags never affect the other.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // A String is copied only when other has it non-null. The new instance starts with nulls, so
    // skipping an unset String leaves it unset. The String references are shared, which is enough
    // because String is immutable.
    if (other.isSetOrderNo()) {
      this.orderNo = other.orderNo;
    }
    if (other.isSetName()) {
      this.name = other.name;
    }
    if (other.isSetOrderId()) {
      this.orderId = other.orderId;
    }
    // Primitives are copied whatever their bits say, so an unset field keeps its raw value. For
    // example, status 5 with bit 1 clear gives a copy with status 5 and bit 1 clear.
    this.orderVersion = other.orderVersion;
    this.status = other.status;
    this.type = other.type;
    this.source = other.source;
    this.payed = other.payed;
    this.eatTime = other.eatTime;
    // The non-null check skips the copy when other has no mealSegment, and the new instance's
    // field then stays null.
    if (other.isSetMealSegment()) {
      this.mealSegment = other.mealSegment;
    }
    this.seller = other.seller;
    this.tableCount = other.tableCount;
    this.chooseTableCount = other.chooseTableCount;
    this.customerCount = other.customerCount;
    if (other.isSetTelephone()) {
      this.telephone = other.telephone;
    }
    this.needPay = other.needPay;
    if (other.isSetRemark()) {
      this.remark = other.remark;
    }
    if (other.isSetExtra()) {
      this.extra = other.extra;
    }
    this.createdTime = other.createdTime;
    this.cancelTime = other.cancelTime;
    this.overdueTime = other.overdueTime;
    this.modifyTime = other.modifyTime;
    this.orderGoodsStatus = other.orderGoodsStatus;
    if (other.isSetCustomerName()) {
      this.customerName = other.customerName;
    }
    this.gender = other.gender;
    if (other.isSetRelatedOrderId()) {
      this.relatedOrderId = other.relatedOrderId;
    }
    if (other.isSetTableIds()) {
      this.tableIds = other.tableIds;
    }
    if (other.isSetTableAreaIds()) {
      this.tableAreaIds = other.tableAreaIds;
    }
    this.creator = other.creator;
    this.modifier = other.modifier;
    if (other.isSetSellerName()) {
      this.sellerName = other.sellerName;
    }
    if (other.isSetBusinessTypeName()) {
      this.businessTypeName = other.businessTypeName;
    }
    if (other.isSetSecondaryBusinessTypeName()) {
      this.secondaryBusinessTypeName = other.secondaryBusinessTypeName;
    }
  }

  /**
   * Same as the copy constructor. Every field here is a String or a primitive, so no nested object
   * needs a deeper copy.
   */
  public ReservationBase deepCopy() {
    return new ReservationBase(this);
  }

  /**
   * Returns the instance to the state of a fresh no-arg construction: Strings null, primitives 0
   * and all 19 bits cleared.
   */
  public void clear() {
    this.orderNo = null;
    this.name = null;
    this.orderId = null;
    // Clears bit 0 and then zeroes the value. Together the two steps make orderVersion read as 0
    // and count as unset.
    setOrderVersionIsSet(false);
    this.orderVersion = 0;
    setStatusIsSet(false);
    this.status = 0;
    setTypeIsSet(false);
    this.type = 0;
    setSourceIsSet(false);
    this.source = 0;
    setPayedIsSet(false);
    this.payed = 0;
    setEatTimeIsSet(false);
    this.eatTime = 0;
    // Nulling a String is all it takes to unset it; no bit is involved.
    this.mealSegment = null;
    setSellerIsSet(false);
    this.seller = 0;
    setTableCountIsSet(false);
    this.tableCount = 0;
    setChooseTableCountIsSet(false);
    this.chooseTableCount = 0;
    setCustomerCountIsSet(false);
    this.customerCount = 0;
    this.telephone = null;
    setNeedPayIsSet(false);
    this.needPay = 0;
    this.remark = null;
    this.extra = null;
    setCreatedTimeIsSet(false);
    this.createdTime = 0;
    setCancelTimeIsSet(false);
    this.cancelTime = 0;
    setOverdueTimeIsSet(false);
    this.overdueTime = 0;
    setModifyTimeIsSet(false);
    this.modifyTime = 0;
    setOrderGoodsStatusIsSet(false);
    this.orderGoodsStatus = 0;
    this.customerName = null;
    setGenderIsSet(false);
    this.gender = 0;
    this.relatedOrderId = null;
    this.tableIds = null;
    this.tableAreaIds = null;
    setCreatorIsSet(false);
    this.creator = 0;
    setModifierIsSet(false);
    this.modifier = 0;
    this.sellerName = null;
    this.businessTypeName = null;
    this.secondaryBusinessTypeName = null;
  }

  /**
   * Returns null when orderNo is unset, because there is no separate flag for String fields.
   */
  public String getOrderNo() {
    return this.orderNo;
  }

  /**
   * Returns this so that setters can be chained. Passing null has the same effect as unsetOrderNo.
   */
  public ReservationBase setOrderNo(String orderNo) {
    this.orderNo = orderNo;
    return this;
  }

  /**
   * Unsetting a String means nulling it, after which every writer skips the field.
   */
  public void unsetOrderNo() {
    this.orderNo = null;
  }

  /** Returns true if field orderNo is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderNo() {
    // Set state for Strings comes from the value alone, so an empty String still counts as set.
    return this.orderNo != null;
  }

  /**
   * Only false has an effect here, and it nulls the field. Passing true cannot mark a String as
   * set, since set means non-null, so a value has to be assigned instead. The same holds for every
   * String field's setXIsSet method.
   */
  public void setOrderNoIsSet(boolean value) {
    if (!value) {
      this.orderNo = null;
    }
  }

  public String getName() {
    return this.name;
  }

  public ReservationBase setName(String name) {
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

  public void setNameIsSet(boolean value) {
    if (!value) {
      this.name = null;
    }
  }

  public String getOrderId() {
    return this.orderId;
  }

  public ReservationBase setOrderId(String orderId) {
    this.orderId = orderId;
    return this;
  }

  public void unsetOrderId() {
    this.orderId = null;
  }

  /** Returns true if field orderId is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderId() {
    return this.orderId != null;
  }

  public void setOrderIdIsSet(boolean value) {
    if (!value) {
      this.orderId = null;
    }
  }

  /**
   * Returns the stored int whether or not bit 0 is raised. Check isSetOrderVersion to tell a real
   * 0 from unset.
   */
  public int getOrderVersion() {
    return this.orderVersion;
  }

  /**
   * Stores the value and raises bit 0, so even setOrderVersion(0) makes the field count as set,
   * and both schemes will write it.
   */
  public ReservationBase setOrderVersion(int orderVersion) {
    this.orderVersion = orderVersion;
    setOrderVersionIsSet(true);
    return this;
  }

  /**
   * Clears only the flag. The int keeps its old value, which getOrderVersion and getFieldValue
   * still return.
   */
  public void unsetOrderVersion() {
    __isset_bit_vector.clear(__ORDERVERSION_ISSET_ID);
  }

  /** Returns true if field orderVersion is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderVersion() {
    // Reads bit 0, which is the only thing the standard writer checks before sending orderVersion.
    return __isset_bit_vector.get(__ORDERVERSION_ISSET_ID);
  }

  /**
   * Writes the flag directly without touching the value. On a fresh instance, passing true marks
   * the default 0 as a set value.
   */
  public void setOrderVersionIsSet(boolean value) {
    __isset_bit_vector.set(__ORDERVERSION_ISSET_ID, value);
  }

  /**
   * Returns the raw int even after unsetStatus, since unsetting clears only bit 1.
   */
  public int getStatus() {
    return this.status;
  }

  /**
   * status is tracked by bit 1. Like orderVersion it is optional, so the standard writer sends it
   * only while this bit is raised.
   */
  public ReservationBase setStatus(int status) {
    this.status = status;
    setStatusIsSet(true);
    return this;
  }

  /**
   * After this call status drops out of standard output, tuple output and toString, and equals
   * treats it as absent on this side.
   */
  public void unsetStatus() {
    __isset_bit_vector.clear(__STATUS_ISSET_ID);
  }

  /** Returns true if field status is set (has been assigned a value) and false otherwise */
  public boolean isSetStatus() {
    return __isset_bit_vector.get(__STATUS_ISSET_ID);
  }

  public void setStatusIsSet(boolean value) {
    __isset_bit_vector.set(__STATUS_ISSET_ID, value);
  }

  /**
   * Returns the raw int, 0 on a fresh instance, whatever the state of bit 2.
   */
  public int getType() {
    return this.type;
  }

  /**
   * Raises bit 2. The standard writer sends type whether or not the bit is raised, but the tuple
   * writer sends it only when the bit is raised.
   */
  public ReservationBase setType(int type) {
    this.type = type;
    setTypeIsSet(true);
    return this;
  }

  /**
   * Clearing bit 2 changes the result of isSetType, compareTo and tuple output. equals and the
   * standard writer still use the raw type value.
   */
  public void unsetType() {
    __isset_bit_vector.clear(__TYPE_ISSET_ID);
  }

  /** Returns true if field type is set (has been assigned a value) and false otherwise */
  public boolean isSetType() {
    return __isset_bit_vector.get(__TYPE_ISSET_ID);
  }

  public void setTypeIsSet(boolean value) {
    __isset_bit_vector.set(__TYPE_ISSET_ID, value);
  }

  /**
   * Returns source without consulting bit 3.
   */
  public int getSource() {
    return this.source;
  }

  /**
   * source is tracked by bit 3. It belongs to the group of primitives that equals and the standard
   * writer treat as always present.
   */
  public ReservationBase setSource(int source) {
    this.source = source;
    setSourceIsSet(true);
    return this;
  }

  public void unsetSource() {
    __isset_bit_vector.clear(__SOURCE_ISSET_ID);
  }

  /** Returns true if field source is set (has been assigned a value) and false otherwise */
  public boolean isSetSource() {
    return __isset_bit_vector.get(__SOURCE_ISSET_ID);
  }

  public void setSourceIsSet(boolean value) {
    __isset_bit_vector.set(__SOURCE_ISSET_ID, value);
  }

  /**
   * Returns the raw long, boxed as Long by getFieldValue.
   */
  public long getPayed() {
    return this.payed;
  }

  /**
   * payed is tracked by bit 4. When that bit is raised, the tuple scheme writes payed in its
   * eighth slot, bit 7.
   */
  public ReservationBase setPayed(long payed) {
    this.payed = payed;
    setPayedIsSet(true);
    return this;
  }

  public void unsetPayed() {
    __isset_bit_vector.clear(__PAYED_ISSET_ID);
  }

  /** Returns true if field payed is set (has been assigned a value) and false otherwise */
  public boolean isSetPayed() {
    return __isset_bit_vector.get(__PAYED_ISSET_ID);
  }

  public void setPayedIsSet(boolean value) {
    __isset_bit_vector.set(__PAYED_ISSET_ID, value);
  }

  /**
   * Returns eatTime as stored, 0 on a fresh instance.
   */
  public long getEatTime() {
    return this.eatTime;
  }

  /**
   * eatTime is tracked by bit 5. Any long, including negative values, is accepted.
   */
  public ReservationBase setEatTime(long eatTime) {
    this.eatTime = eatTime;
    setEatTimeIsSet(true);
    return this;
  }

  public void unsetEatTime() {
    __isset_bit_vector.clear(__EATTIME_ISSET_ID);
  }

  /** Returns true if field eatTime is set (has been assigned a value) and false otherwise */
  public boolean isSetEatTime() {
    return __isset_bit_vector.get(__EATTIME_ISSET_ID);
  }

  public void setEatTimeIsSet(boolean value) {
    __isset_bit_vector.set(__EATTIME_ISSET_ID, value);
  }

  /**
   * Returns null when mealSegment is unset.
   */
  public String getMealSegment() {
    return this.mealSegment;
  }

  /**
   * A null argument unsets the field, and the standard writer then leaves out field 10 entirely.
   */
  public ReservationBase setMealSegment(String mealSegment) {
    this.mealSegment = mealSegment;
    return this;
  }

  /**
   * Nulling mealSegment also makes toString print it as null and makes equals treat it as absent.
   */
  public void unsetMealSegment() {
    this.mealSegment = null;
  }

  /** Returns true if field mealSegment is set (has been assigned a value) and false otherwise */
  public boolean isSetMealSegment() {
    return this.mealSegment != null;
  }

  /**
   * Only false has an effect here, as with every String field.
   */
  public void setMealSegmentIsSet(boolean value) {
    if (!value) {
      this.mealSegment = null;
    }
  }

  /**
   * Returns seller as stored, independent of sellerName.
   */
  public long getSeller() {
    return this.seller;
  }

  /**
   * seller is a long tracked by bit 6, and setFieldValue must be given a Long for it.
   */
  public ReservationBase setSeller(long seller) {
    this.seller = seller;
    setSellerIsSet(true);
    return this;
  }

  public void unsetSeller() {
    __isset_bit_vector.clear(__SELLER_ISSET_ID);
  }

  /** Returns true if field seller is set (has been assigned a value) and false otherwise */
  public boolean isSetSeller() {
    return __isset_bit_vector.get(__SELLER_ISSET_ID);
  }

  public void setSellerIsSet(boolean value) {
    __isset_bit_vector.set(__SELLER_ISSET_ID, value);
  }

  /**
   * Returns tableCount whether or not bit 7 is raised.
   */
  public int getTableCount() {
    return this.tableCount;
  }

  /**
   * tableCount is tracked by bit 7. Nothing here checks it against chooseTableCount or rejects
   * negative values, because validate checks nothing.
   */
  public ReservationBase setTableCount(int tableCount) {
    this.tableCount = tableCount;
    setTableCountIsSet(true);
    return this;
  }

  public void unsetTableCount() {
    __isset_bit_vector.clear(__TABLECOUNT_ISSET_ID);
  }

  /** Returns true if field tableCount is set (has been assigned a value) and false otherwise */
  public boolean isSetTableCount() {
    return __isset_bit_vector.get(__TABLECOUNT_ISSET_ID);
  }

  public void setTableCountIsSet(boolean value) {
    __isset_bit_vector.set(__TABLECOUNT_ISSET_ID, value);
  }

  /**
   * Returns chooseTableCount as stored.
   */
  public int getChooseTableCount() {
    return this.chooseTableCount;
  }

  /**
   * chooseTableCount is tracked by bit 8 and stored as given, with no bound against tableCount.
   */
  public ReservationBase setChooseTableCount(int chooseTableCount) {
    this.chooseTableCount = chooseTableCount;
    setChooseTableCountIsSet(true);
    return this;
  }

  public void unsetChooseTableCount() {
    __isset_bit_vector.clear(__CHOOSETABLECOUNT_ISSET_ID);
  }

  /** Returns true if field chooseTableCount is set (has been assigned a value) and false otherwise */
  public boolean isSetChooseTableCount() {
    return __isset_bit_vector.get(__CHOOSETABLECOUNT_ISSET_ID);
  }

  public void setChooseTableCountIsSet(boolean value) {
    __isset_bit_vector.set(__CHOOSETABLECOUNT_ISSET_ID, value);
  }

  /**
   * Returns customerCount as stored.
   */
  public int getCustomerCount() {
    return this.customerCount;
  }

  /**
   * customerCount is tracked by bit 9. Any int, including a negative value, is accepted.
   */
  public ReservationBase setCustomerCount(int customerCount) {
    this.customerCount = customerCount;
    setCustomerCountIsSet(true);
    return this;
  }

  public void unsetCustomerCount() {
    __isset_bit_vector.clear(__CUSTOMERCOUNT_ISSET_ID);
  }

  /** Returns true if field customerCount is set (has been assigned a value) and false otherwise */
  public boolean isSetCustomerCount() {
    return __isset_bit_vector.get(__CUSTOMERCOUNT_ISSET_ID);
  }

  public void setCustomerCountIsSet(boolean value) {
    __isset_bit_vector.set(__CUSTOMERCOUNT_ISSET_ID, value);
  }

  /**
   * Returns null when telephone is unset.
   */
  public String getTelephone() {
    return this.telephone;
  }

  /**
   * Stores the argument unchanged. A null argument unsets the field.
   */
  public ReservationBase setTelephone(String telephone) {
    this.telephone = telephone;
    return this;
  }

  public void unsetTelephone() {
    this.telephone = null;
  }

  /** Returns true if field telephone is set (has been assigned a value) and false otherwise */
  public boolean isSetTelephone() {
    return this.telephone != null;
  }

  public void setTelephoneIsSet(boolean value) {
    if (!value) {
      this.telephone = null;
    }
  }

  /**
   * Returns needPay as stored, 0 on a fresh instance.
   */
  public int getNeedPay() {
    return this.needPay;
  }

  /**
   * needPay is tracked by bit 10. No range is enforced.
   */
  public ReservationBase setNeedPay(int needPay) {
    this.needPay = needPay;
    setNeedPayIsSet(true);
    return this;
  }

  public void unsetNeedPay() {
    __isset_bit_vector.clear(__NEEDPAY_ISSET_ID);
  }

  /** Returns true if field needPay is set (has been assigned a value) and false otherwise */
  public boolean isSetNeedPay() {
    return __isset_bit_vector.get(__NEEDPAY_ISSET_ID);
  }

  public void setNeedPayIsSet(boolean value) {
    __isset_bit_vector.set(__NEEDPAY_ISSET_ID, value);
  }

  /**
   * Returns null when remark is unset.
   */
  public String getRemark() {
    return this.remark;
  }

  /**
   * A null argument unsets remark, and the standard writer then skips id 17.
   */
  public ReservationBase setRemark(String remark) {
    this.remark = remark;
    return this;
  }

  public void unsetRemark() {
    this.remark = null;
  }

  /** Returns true if field remark is set (has been assigned a value) and false otherwise */
  public boolean isSetRemark() {
    return this.remark != null;
  }

  public void setRemarkIsSet(boolean value) {
    if (!value) {
      this.remark = null;
    }
  }

  /**
   * Returns extra exactly as it was assigned or read.
   */
  public String getExtra() {
    return this.extra;
  }

  /**
   * Stores the argument as an opaque String without parsing or checking it.
   */
  public ReservationBase setExtra(String extra) {
    this.extra = extra;
    return this;
  }

  public void unsetExtra() {
    this.extra = null;
  }

  /** Returns true if field extra is set (has been assigned a value) and false otherwise */
  public boolean isSetExtra() {
    return this.extra != null;
  }

  public void setExtraIsSet(boolean value) {
    if (!value) {
      this.extra = null;
    }
  }

  /**
   * Returns createdTime as stored.
   */
  public long getCreatedTime() {
    return this.createdTime;
  }

  /**
   * createdTime is tracked by bit 11. The long is stored without any conversion.
   */
  public ReservationBase setCreatedTime(long createdTime) {
    this.createdTime = createdTime;
    setCreatedTimeIsSet(true);
    return this;
  }

  public void unsetCreatedTime() {
    __isset_bit_vector.clear(__CREATEDTIME_ISSET_ID);
  }

  /** Returns true if field createdTime is set (has been assigned a value) and false otherwise */
  public boolean isSetCreatedTime() {
    return __isset_bit_vector.get(__CREATEDTIME_ISSET_ID);
  }

  public void setCreatedTimeIsSet(boolean value) {
    __isset_bit_vector.set(__CREATEDTIME_ISSET_ID, value);
  }

  /**
   * Returns cancelTime, which reads as 0 both when unset and when set to 0.
   */
  public long getCancelTime() {
    return this.cancelTime;
  }

  /**
   * cancelTime is tracked by bit 12.
   */
  public ReservationBase setCancelTime(long cancelTime) {
    this.cancelTime = cancelTime;
    setCancelTimeIsSet(true);
    return this;
  }

  public void unsetCancelTime() {
    __isset_bit_vector.clear(__CANCELTIME_ISSET_ID);
  }

  /** Returns true if field cancelTime is set (has been assigned a value) and false otherwise */
  public boolean isSetCancelTime() {
    return __isset_bit_vector.get(__CANCELTIME_ISSET_ID);
  }

  public void setCancelTimeIsSet(boolean value) {
    __isset_bit_vector.set(__CANCELTIME_ISSET_ID, value);
  }

  /**
   * Returns overdueTime as stored.
   */
  public long getOverdueTime() {
    return this.overdueTime;
  }

  /**
   * overdueTime is tracked by bit 13.
   */
  public ReservationBase setOverdueTime(long overdueTime) {
    this.overdueTime = overdueTime;
    setOverdueTimeIsSet(true);
    return this;
  }

  public void unsetOverdueTime() {
    __isset_bit_vector.clear(__OVERDUETIME_ISSET_ID);
  }

  /** Returns true if field overdueTime is set (has been assigned a value) and false otherwise */
  public boolean isSetOverdueTime() {
    return __isset_bit_vector.get(__OVERDUETIME_ISSET_ID);
  }

  public void setOverdueTimeIsSet(boolean value) {
    __isset_bit_vector.set(__OVERDUETIME_ISSET_ID, value);
  }

  /**
   * Returns modifyTime as stored.
   */
  public long getModifyTime() {
    return this.modifyTime;
  }

  /**
   * modifyTime is tracked by bit 14. Nothing here updates it automatically when other fields
   * change.
   */
  public ReservationBase setModifyTime(long modifyTime) {
    this.modifyTime = modifyTime;
    setModifyTimeIsSet(true);
    return this;
  }

  public void unsetModifyTime() {
    __isset_bit_vector.clear(__MODIFYTIME_ISSET_ID);
  }

  /** Returns true if field modifyTime is set (has been assigned a value) and false otherwise */
  public boolean isSetModifyTime() {
    return __isset_bit_vector.get(__MODIFYTIME_ISSET_ID);
  }

  public void setModifyTimeIsSet(boolean value) {
    __isset_bit_vector.set(__MODIFYTIME_ISSET_ID, value);
  }

  /**
   * Returns orderGoodsStatus as stored.
   */
  public int getOrderGoodsStatus() {
    return this.orderGoodsStatus;
  }

  /**
   * orderGoodsStatus is tracked by bit 15.
   */
  public ReservationBase setOrderGoodsStatus(int orderGoodsStatus) {
    this.orderGoodsStatus = orderGoodsStatus;
    setOrderGoodsStatusIsSet(true);
    return this;
  }

  public void unsetOrderGoodsStatus() {
    __isset_bit_vector.clear(__ORDERGOODSSTATUS_ISSET_ID);
  }

  /** Returns true if field orderGoodsStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderGoodsStatus() {
    return __isset_bit_vector.get(__ORDERGOODSSTATUS_ISSET_ID);
  }

  public void setOrderGoodsStatusIsSet(boolean value) {
    __isset_bit_vector.set(__ORDERGOODSSTATUS_ISSET_ID, value);
  }

  /**
   * Returns null when customerName is unset.
   */
  public String getCustomerName() {
    return this.customerName;
  }

  /**
   * A null argument unsets customerName.
   */
  public ReservationBase setCustomerName(String customerName) {
    this.customerName = customerName;
    return this;
  }

  public void unsetCustomerName() {
    this.customerName = null;
  }

  /** Returns true if field customerName is set (has been assigned a value) and false otherwise */
  public boolean isSetCustomerName() {
    return this.customerName != null;
  }

  public void setCustomerNameIsSet(boolean value) {
    if (!value) {
      this.customerName = null;
    }
  }

  /**
   * Returns gender as stored.
   */
  public int getGender() {
    return this.gender;
  }

  /**
   * gender is tracked by bit 16. Any int is accepted.
   */
  public ReservationBase setGender(int gender) {
    this.gender = gender;
    setGenderIsSet(true);
    return this;
  }

  public void unsetGender() {
    __isset_bit_vector.clear(__GENDER_ISSET_ID);
  }

  /** Returns true if field gender is set (has been assigned a value) and false otherwise */
  public boolean isSetGender() {
    return __isset_bit_vector.get(__GENDER_ISSET_ID);
  }

  public void setGenderIsSet(boolean value) {
    __isset_bit_vector.set(__GENDER_ISSET_ID, value);
  }

  /**
   * Returns null when relatedOrderId is unset.
   */
  public String getRelatedOrderId() {
    return this.relatedOrderId;
  }

  /**
   * Stores the argument unchanged. Nothing here checks it against orderId.
   */
  public ReservationBase setRelatedOrderId(String relatedOrderId) {
    this.relatedOrderId = relatedOrderId;
    return this;
  }

  public void unsetRelatedOrderId() {
    this.relatedOrderId = null;
  }

  /** Returns true if field relatedOrderId is set (has been assigned a value) and false otherwise */
  public boolean isSetRelatedOrderId() {
    return this.relatedOrderId != null;
  }

  public void setRelatedOrderIdIsSet(boolean value) {
    if (!value) {
      this.relatedOrderId = null;
    }
  }

  /**
   * Returns the whole String as stored.
   */
  public String getTableIds() {
    return this.tableIds;
  }

  /**
   * Stores tableIds as a single String. Splitting it into individual ids is left to callers.
   */
  public ReservationBase setTableIds(String tableIds) {
    this.tableIds = tableIds;
    return this;
  }

  public void unsetTableIds() {
    this.tableIds = null;
  }

  /** Returns true if field tableIds is set (has been assigned a value) and false otherwise */
  public boolean isSetTableIds() {
    return this.tableIds != null;
  }

  public void setTableIdsIsSet(boolean value) {
    if (!value) {
      this.tableIds = null;
    }
  }

  /**
   * Returns tableAreaIds as stored.
   */
  public String getTableAreaIds() {
    return this.tableAreaIds;
  }

  /**
   * Stores tableAreaIds as a single String, with no link checked against tableIds.
   */
  public ReservationBase setTableAreaIds(String tableAreaIds) {
    this.tableAreaIds = tableAreaIds;
    return this;
  }

  public void unsetTableAreaIds() {
    this.tableAreaIds = null;
  }

  /** Returns true if field tableAreaIds is set (has been assigned a value) and false otherwise */
  public boolean isSetTableAreaIds() {
    return this.tableAreaIds != null;
  }

  public void setTableAreaIdsIsSet(boolean value) {
    if (!value) {
      this.tableAreaIds = null;
    }
  }

  /**
   * Returns creator as stored.
   */
  public int getCreator() {
    return this.creator;
  }

  /**
   * creator is tracked by bit 17.
   */
  public ReservationBase setCreator(int creator) {
    this.creator = creator;
    setCreatorIsSet(true);
    return this;
  }

  public void unsetCreator() {
    __isset_bit_vector.clear(__CREATOR_ISSET_ID);
  }

  /** Returns true if field creator is set (has been assigned a value) and false otherwise */
  public boolean isSetCreator() {
    return __isset_bit_vector.get(__CREATOR_ISSET_ID);
  }

  public void setCreatorIsSet(boolean value) {
    __isset_bit_vector.set(__CREATOR_ISSET_ID, value);
  }

  /**
   * Returns modifier as stored.
   */
  public int getModifier() {
    return this.modifier;
  }

  /**
   * modifier is tracked by bit 18, the highest bit in use.
   */
  public ReservationBase setModifier(int modifier) {
    this.modifier = modifier;
    setModifierIsSet(true);
    return this;
  }

  public void unsetModifier() {
    __isset_bit_vector.clear(__MODIFIER_ISSET_ID);
  }

  /** Returns true if field modifier is set (has been assigned a value) and false otherwise */
  public boolean isSetModifier() {
    return __isset_bit_vector.get(__MODIFIER_ISSET_ID);
  }

  /**
   * Passing false clears bit 18 and leaves the value in place. Passing true raises it.
   */
  public void setModifierIsSet(boolean value) {
    __isset_bit_vector.set(__MODIFIER_ISSET_ID, value);
  }

  /**
   * Returns sellerName, which is independent of the numeric seller field.
   */
  public String getSellerName() {
    return this.sellerName;
  }

  /**
   * A null argument unsets sellerName.
   */
  public ReservationBase setSellerName(String sellerName) {
    this.sellerName = sellerName;
    return this;
  }

  public void unsetSellerName() {
    this.sellerName = null;
  }

  /** Returns true if field sellerName is set (has been assigned a value) and false otherwise */
  public boolean isSetSellerName() {
    return this.sellerName != null;
  }

  public void setSellerNameIsSet(boolean value) {
    if (!value) {
      this.sellerName = null;
    }
  }

  /**
   * Returns null when businessTypeName is unset.
   */
  public String getBusinessTypeName() {
    return this.businessTypeName;
  }

  /**
   * A null argument unsets businessTypeName.
   */
  public ReservationBase setBusinessTypeName(String businessTypeName) {
    this.businessTypeName = businessTypeName;
    return this;
  }

  public void unsetBusinessTypeName() {
    this.businessTypeName = null;
  }

  /** Returns true if field businessTypeName is set (has been assigned a value) and false otherwise */
  public boolean isSetBusinessTypeName() {
    return this.businessTypeName != null;
  }

  public void setBusinessTypeNameIsSet(boolean value) {
    if (!value) {
      this.businessTypeName = null;
    }
  }

  /**
   * Returns null when secondaryBusinessTypeName is unset.
   */
  public String getSecondaryBusinessTypeName() {
    return this.secondaryBusinessTypeName;
  }

  /**
   * Stores the last field, id 33.
   */
  public ReservationBase setSecondaryBusinessTypeName(String secondaryBusinessTypeName) {
    this.secondaryBusinessTypeName = secondaryBusinessTypeName;
    return this;
  }

  public void unsetSecondaryBusinessTypeName() {
    this.secondaryBusinessTypeName = null;
  }

  /** Returns true if field secondaryBusinessTypeName is set (has been assigned a value) and false otherwise */
  public boolean isSetSecondaryBusinessTypeName() {
    return this.secondaryBusinessTypeName != null;
  }

  /**
   * Only false has an effect, and it nulls the field.
   */
  public void setSecondaryBusinessTypeNameIsSet(boolean value) {
    if (!value) {
      this.secondaryBusinessTypeName = null;
    }
  }

  /**
   * This is the generic setter used through TBase. null unsets the field; any other value is cast
   * to the field's boxed type and passed to the typed setter, which also raises the bit for
   * primitives. A mismatched box throws ClassCastException: setFieldValue(PAYED, 5) fails because
   * 5 autoboxes to Integer, not Long. A null field throws NullPointerException at the switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    // Every case has the same shape: null goes to unsetX, and anything else goes to setX after a
    // cast.
    case ORDER_NO:
      if (value == null) {
        unsetOrderNo();
      } else {
        setOrderNo((String)value);
      }
      break;

    case NAME:
      if (value == null) {
        unsetName();
      } else {
        setName((String)value);
      }
      break;

    case ORDER_ID:
      if (value == null) {
        unsetOrderId();
      } else {
        setOrderId((String)value);
      }
      break;

    case ORDER_VERSION:
      if (value == null) {
        unsetOrderVersion();
      } else {
        // The Integer is unboxed into the int parameter, and the typed setter then raises bit 0.
        setOrderVersion((Integer)value);
      }
      break;

    case STATUS:
      if (value == null) {
        unsetStatus();
      } else {
        setStatus((Integer)value);
      }
      break;

    case TYPE:
      if (value == null) {
        unsetType();
      } else {
        setType((Integer)value);
      }
      break;

    case SOURCE:
      if (value == null) {
        unsetSource();
      } else {
        setSource((Integer)value);
      }
      break;

    case PAYED:
      if (value == null) {
        unsetPayed();
      } else {
        // A Long cast is required here. An Integer argument fails even though its value would fit.
        setPayed((Long)value);
      }
      break;

    case EAT_TIME:
      if (value == null) {
        unsetEatTime();
      } else {
        setEatTime((Long)value);
      }
      break;

    case MEAL_SEGMENT:
      if (value == null) {
        unsetMealSegment();
      } else {
        setMealSegment((String)value);
      }
      break;

    case SELLER:
      if (value == null) {
        unsetSeller();
      } else {
        setSeller((Long)value);
      }
      break;

    case TABLE_COUNT:
      if (value == null) {
        unsetTableCount();
      } else {
        setTableCount((Integer)value);
      }
      break;

    case CHOOSE_TABLE_COUNT:
      if (value == null) {
        unsetChooseTableCount();
      } else {
        setChooseTableCount((Integer)value);
      }
      break;

    case CUSTOMER_COUNT:
      if (value == null) {
        unsetCustomerCount();
      } else {
        setCustomerCount((Integer)value);
      }
      break;

    case TELEPHONE:
      if (value == null) {
        unsetTelephone();
      } else {
        setTelephone((String)value);
      }
      break;

    case NEED_PAY:
      if (value == null) {
        unsetNeedPay();
      } else {
        setNeedPay((Integer)value);
      }
      break;

    case REMARK:
      if (value == null) {
        unsetRemark();
      } else {
        setRemark((String)value);
      }
      break;

    case EXTRA:
      if (value == null) {
        unsetExtra();
      } else {
        setExtra((String)value);
      }
      break;

    case CREATED_TIME:
      if (value == null) {
        unsetCreatedTime();
      } else {
        setCreatedTime((Long)value);
      }
      break;

    case CANCEL_TIME:
      if (value == null) {
        unsetCancelTime();
      } else {
        setCancelTime((Long)value);
      }
      break;

    case OVERDUE_TIME:
      if (value == null) {
        unsetOverdueTime();
      } else {
        setOverdueTime((Long)value);
      }
      break;

    case MODIFY_TIME:
      if (value == null) {
        unsetModifyTime();
      } else {
        setModifyTime((Long)value);
      }
      break;

    case ORDER_GOODS_STATUS:
      if (value == null) {
        unsetOrderGoodsStatus();
      } else {
        setOrderGoodsStatus((Integer)value);
      }
      break;

    case CUSTOMER_NAME:
      if (value == null) {
        unsetCustomerName();
      } else {
        setCustomerName((String)value);
      }
      break;

    case GENDER:
      if (value == null) {
        unsetGender();
      } else {
        setGender((Integer)value);
      }
      break;

    case RELATED_ORDER_ID:
      if (value == null) {
        unsetRelatedOrderId();
      } else {
        setRelatedOrderId((String)value);
      }
      break;

    case TABLE_IDS:
      if (value == null) {
        unsetTableIds();
      } else {
        setTableIds((String)value);
      }
      break;

    case TABLE_AREA_IDS:
      if (value == null) {
        unsetTableAreaIds();
      } else {
        setTableAreaIds((String)value);
      }
      break;

    case CREATOR:
      if (value == null) {
        unsetCreator();
      } else {
        setCreator((Integer)value);
      }
      break;

    case MODIFIER:
      if (value == null) {
        unsetModifier();
      } else {
        setModifier((Integer)value);
      }
      break;

    case SELLER_NAME:
      if (value == null) {
        unsetSellerName();
      } else {
        setSellerName((String)value);
      }
      break;

    case BUSINESS_TYPE_NAME:
      if (value == null) {
        unsetBusinessTypeName();
      } else {
        setBusinessTypeName((String)value);
      }
      break;

    case SECONDARY_BUSINESS_TYPE_NAME:
      if (value == null) {
        unsetSecondaryBusinessTypeName();
      } else {
        setSecondaryBusinessTypeName((String)value);
      }
      break;

    }
  }

  /**
   * Boxes int fields as Integer and long fields as Long. Values come back even when unset, so an
   * unset type yields Integer 0 and an unset orderNo yields null. Use isSet to tell the two cases
   * apart.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ORDER_NO:
      return getOrderNo();

    case NAME:
      return getName();

    case ORDER_ID:
      return getOrderId();

    case ORDER_VERSION:
      // Integer.valueOf boxes the raw int, so a cleared bit 0 still returns the old number.
      return Integer.valueOf(getOrderVersion());

    case STATUS:
      return Integer.valueOf(getStatus());

    case TYPE:
      return Integer.valueOf(getType());

    case SOURCE:
      return Integer.valueOf(getSource());

    case PAYED:
      return Long.valueOf(getPayed());

    case EAT_TIME:
      return Long.valueOf(getEatTime());

    case MEAL_SEGMENT:
      return getMealSegment();

    case SELLER:
      return Long.valueOf(getSeller());

    case TABLE_COUNT:
      return Integer.valueOf(getTableCount());

    case CHOOSE_TABLE_COUNT:
      return Integer.valueOf(getChooseTableCount());

    case CUSTOMER_COUNT:
      return Integer.valueOf(getCustomerCount());

    case TELEPHONE:
      return getTelephone();

    case NEED_PAY:
      return Integer.valueOf(getNeedPay());

    case REMARK:
      return getRemark();

    case EXTRA:
      return getExtra();

    case CREATED_TIME:
      return Long.valueOf(getCreatedTime());

    case CANCEL_TIME:
      return Long.valueOf(getCancelTime());

    case OVERDUE_TIME:
      return Long.valueOf(getOverdueTime());

    case MODIFY_TIME:
      return Long.valueOf(getModifyTime());

    case ORDER_GOODS_STATUS:
      return Integer.valueOf(getOrderGoodsStatus());

    case CUSTOMER_NAME:
      return getCustomerName();

    case GENDER:
      return Integer.valueOf(getGender());

    case RELATED_ORDER_ID:
      return getRelatedOrderId();

    case TABLE_IDS:
      return getTableIds();

    case TABLE_AREA_IDS:
      return getTableAreaIds();

    case CREATOR:
      return Integer.valueOf(getCreator());

    case MODIFIER:
      return Integer.valueOf(getModifier());

    case SELLER_NAME:
      return getSellerName();

    case BUSINESS_TYPE_NAME:
      return getBusinessTypeName();

    case SECONDARY_BUSINESS_TYPE_NAME:
      return getSecondaryBusinessTypeName();

    }
    // Reached only if a _Fields constant had no case above. Every current constant returns
    // earlier, and a null field fails at the switch before this point.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    // Dispatches to the per-field isSet method, so String fields answer by non-null and primitives
    // by their bit.
    switch (field) {
    case ORDER_NO:
      return isSetOrderNo();
    case NAME:
      return isSetName();
    case ORDER_ID:
      return isSetOrderId();
    case ORDER_VERSION:
      return isSetOrderVersion();
    case STATUS:
      return isSetStatus();
    case TYPE:
      return isSetType();
    case SOURCE:
      return isSetSource();
    case PAYED:
      return isSetPayed();
    case EAT_TIME:
      return isSetEatTime();
    case MEAL_SEGMENT:
      return isSetMealSegment();
    case SELLER:
      return isSetSeller();
    case TABLE_COUNT:
      return isSetTableCount();
    case CHOOSE_TABLE_COUNT:
      return isSetChooseTableCount();
    case CUSTOMER_COUNT:
      return isSetCustomerCount();
    case TELEPHONE:
      return isSetTelephone();
    case NEED_PAY:
      return isSetNeedPay();
    case REMARK:
      return isSetRemark();
    case EXTRA:
      return isSetExtra();
    case CREATED_TIME:
      return isSetCreatedTime();
    case CANCEL_TIME:
      return isSetCancelTime();
    case OVERDUE_TIME:
      return isSetOverdueTime();
    case MODIFY_TIME:
      return isSetModifyTime();
    case ORDER_GOODS_STATUS:
      return isSetOrderGoodsStatus();
    case CUSTOMER_NAME:
      return isSetCustomerName();
    case GENDER:
      return isSetGender();
    case RELATED_ORDER_ID:
      return isSetRelatedOrderId();
    case TABLE_IDS:
      return isSetTableIds();
    case TABLE_AREA_IDS:
      return isSetTableAreaIds();
    case CREATOR:
      return isSetCreator();
    case MODIFIER:
      return isSetModifier();
    case SELLER_NAME:
      return isSetSellerName();
    case BUSINESS_TYPE_NAME:
      return isSetBusinessTypeName();
    case SECONDARY_BUSINESS_TYPE_NAME:
      return isSetSecondaryBusinessTypeName();
    }
    // Reached only if a constant lacked a case.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Only ReservationBase instances, including subclasses, can be equal. null or any other type
    // gives false.
    if (that == null)
      return false;
    if (that instanceof ReservationBase)
      return this.equals((ReservationBase)that);
    return false;
  }

  /**
   * Walks the fields in id order and stops at the first difference. Strings, orderVersion and
   * status must agree on presence before their values are compared, so a null name on one side and
   * a non-null name on the other makes the instances unequal. The remaining primitives are
   * compared by raw value, with presence fixed at true, so their bits play no part.
   */
  public boolean equals(ReservationBase that) {
    if (that == null)
      return false;

    // The true && prefix is always present. For String fields, presence reduces to non-null.
    boolean this_present_orderNo = true && this.isSetOrderNo();
    boolean that_present_orderNo = true && that.isSetOrderNo();
    if (this_present_orderNo || that_present_orderNo) {
      if (!(this_present_orderNo && that_present_orderNo))
        return false;
      // Reached only when both values are non-null, so calling equals on orderNo cannot throw.
      if (!this.orderNo.equals(that.orderNo))
        return false;
    }

    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      if (!this.name.equals(that.name))
        return false;
    }

    boolean this_present_orderId = true && this.isSetOrderId();
    boolean that_present_orderId = true && that.isSetOrderId();
    if (this_present_orderId || that_present_orderId) {
      if (!(this_present_orderId && that_present_orderId))
        return false;
      if (!this.orderId.equals(that.orderId))
        return false;
    }

    // orderVersion and status are the only primitives whose bits matter here. For example, an
    // unset 0 and a set 0 of orderVersion are unequal.
    boolean this_present_orderVersion = true && this.isSetOrderVersion();
    boolean that_present_orderVersion = true && that.isSetOrderVersion();
    if (this_present_orderVersion || that_present_orderVersion) {
      if (!(this_present_orderVersion && that_present_orderVersion))
        return false;
      if (this.orderVersion != that.orderVersion)
        return false;
    }

    boolean this_present_status = true && this.isSetStatus();
    boolean that_present_status = true && that.isSetStatus();
    if (this_present_status || that_present_status) {
      if (!(this_present_status && that_present_status))
        return false;
      if (this.status != that.status)
        return false;
    }

    // type, like the later non-optional primitives, is treated as present on both sides, so only
    // the raw values decide. An unset type of 0 equals a set type of 0.
    boolean this_present_type = true;
    boolean that_present_type = true;
    if (this_present_type || that_present_type) {
      if (!(this_present_type && that_present_type))
        return false;
      if (this.type != that.type)
        return false;
    }

    boolean this_present_source = true;
    boolean that_present_source = true;
    if (this_present_source || that_present_source) {
      if (!(this_present_source && that_present_source))
        return false;
      if (this.source != that.source)
        return false;
    }

    boolean this_present_payed = true;
    boolean that_present_payed = true;
    if (this_present_payed || that_present_payed) {
      if (!(this_present_payed && that_present_payed))
        return false;
      if (this.payed != that.payed)
        return false;
    }

    boolean this_present_eatTime = true;
    boolean that_present_eatTime = true;
    if (this_present_eatTime || that_present_eatTime) {
      if (!(this_present_eatTime && that_present_eatTime))
        return false;
      if (this.eatTime != that.eatTime)
        return false;
    }

    // mealSegment follows the String pattern: absent on both sides passes, and present on both
    // sides compares with equals.
    boolean this_present_mealSegment = true && this.isSetMealSegment();
    boolean that_present_mealSegment = true && that.isSetMealSegment();
    if (this_present_mealSegment || that_present_mealSegment) {
      if (!(this_present_mealSegment && that_present_mealSegment))
        return false;
      if (!this.mealSegment.equals(that.mealSegment))
        return false;
    }

    boolean this_present_seller = true;
    boolean that_present_seller = true;
    if (this_present_seller || that_present_seller) {
      if (!(this_present_seller && that_present_seller))
        return false;
      if (this.seller != that.seller)
        return false;
    }

    boolean this_present_tableCount = true;
    boolean that_present_tableCount = true;
    if (this_present_tableCount || that_present_tableCount) {
      if (!(this_present_tableCount && that_present_tableCount))
        return false;
      if (this.tableCount != that.tableCount)
        return false;
    }

    boolean this_present_chooseTableCount = true;
    boolean that_present_chooseTableCount = true;
    if (this_present_chooseTableCount || that_present_chooseTableCount) {
      if (!(this_present_chooseTableCount && that_present_chooseTableCount))
        return false;
      if (this.chooseTableCount != that.chooseTableCount)
        return false;
    }

    boolean this_present_customerCount = true;
    boolean that_present_customerCount = true;
    if (this_present_customerCount || that_present_customerCount) {
      if (!(this_present_customerCount && that_present_customerCount))
        return false;
      if (this.customerCount != that.customerCount)
        return false;
    }

    boolean this_present_telephone = true && this.isSetTelephone();
    boolean that_present_telephone = true && that.isSetTelephone();
    if (this_present_telephone || that_present_telephone) {
      if (!(this_present_telephone && that_present_telephone))
        return false;
      if (!this.telephone.equals(that.telephone))
        return false;
    }

    boolean this_present_needPay = true;
    boolean that_present_needPay = true;
    if (this_present_needPay || that_present_needPay) {
      if (!(this_present_needPay && that_present_needPay))
        return false;
      if (this.needPay != that.needPay)
        return false;
    }

    boolean this_present_remark = true && this.isSetRemark();
    boolean that_present_remark = true && that.isSetRemark();
    if (this_present_remark || that_present_remark) {
      if (!(this_present_remark && that_present_remark))
        return false;
      if (!this.remark.equals(that.remark))
        return false;
    }

    boolean this_present_extra = true && this.isSetExtra();
    boolean that_present_extra = true && that.isSetExtra();
    if (this_present_extra || that_present_extra) {
      if (!(this_present_extra && that_present_extra))
        return false;
      if (!this.extra.equals(that.extra))
        return false;
    }

    boolean this_present_createdTime = true;
    boolean that_present_createdTime = true;
    if (this_present_createdTime || that_present_createdTime) {
      if (!(this_present_createdTime && that_present_createdTime))
        return false;
      if (this.createdTime != that.createdTime)
        return false;
    }

    boolean this_present_cancelTime = true;
    boolean that_present_cancelTime = true;
    if (this_present_cancelTime || that_present_cancelTime) {
      if (!(this_present_cancelTime && that_present_cancelTime))
        return false;
      if (this.cancelTime != that.cancelTime)
        return false;
    }

    boolean this_present_overdueTime = true;
    boolean that_present_overdueTime = true;
    if (this_present_overdueTime || that_present_overdueTime) {
      if (!(this_present_overdueTime && that_present_overdueTime))
        return false;
      if (this.overdueTime != that.overdueTime)
        return false;
    }

    boolean this_present_modifyTime = true;
    boolean that_present_modifyTime = true;
    if (this_present_modifyTime || that_present_modifyTime) {
      if (!(this_present_modifyTime && that_present_modifyTime))
        return false;
      if (this.modifyTime != that.modifyTime)
        return false;
    }

    boolean this_present_orderGoodsStatus = true;
    boolean that_present_orderGoodsStatus = true;
    if (this_present_orderGoodsStatus || that_present_orderGoodsStatus) {
      if (!(this_present_orderGoodsStatus && that_present_orderGoodsStatus))
        return false;
      if (this.orderGoodsStatus != that.orderGoodsStatus)
        return false;
    }

    boolean this_present_customerName = true && this.isSetCustomerName();
    boolean that_present_customerName = true && that.isSetCustomerName();
    if (this_present_customerName || that_present_customerName) {
      if (!(this_present_customerName && that_present_customerName))
        return false;
      if (!this.customerName.equals(that.customerName))
        return false;
    }

    boolean this_present_gender = true;
    boolean that_present_gender = true;
    if (this_present_gender || that_present_gender) {
      if (!(this_present_gender && that_present_gender))
        return false;
      if (this.gender != that.gender)
        return false;
    }

    boolean this_present_relatedOrderId = true && this.isSetRelatedOrderId();
    boolean that_present_relatedOrderId = true && that.isSetRelatedOrderId();
    if (this_present_relatedOrderId || that_present_relatedOrderId) {
      if (!(this_present_relatedOrderId && that_present_relatedOrderId))
        return false;
      if (!this.relatedOrderId.equals(that.relatedOrderId))
        return false;
    }

    boolean this_present_tableIds = true && this.isSetTableIds();
    boolean that_present_tableIds = true && that.isSetTableIds();
    if (this_present_tableIds || that_present_tableIds) {
      if (!(this_present_tableIds && that_present_tableIds))
        return false;
      if (!this.tableIds.equals(that.tableIds))
        return false;
    }

    boolean this_present_tableAreaIds = true && this.isSetTableAreaIds();
    boolean that_present_tableAreaIds = true && that.isSetTableAreaIds();
    if (this_present_tableAreaIds || that_present_tableAreaIds) {
      if (!(this_present_tableAreaIds && that_present_tableAreaIds))
        return false;
      if (!this.tableAreaIds.equals(that.tableAreaIds))
        return false;
    }

    boolean this_present_creator = true;
    boolean that_present_creator = true;
    if (this_present_creator || that_present_creator) {
      if (!(this_present_creator && that_present_creator))
        return false;
      if (this.creator != that.creator)
        return false;
    }

    boolean this_present_modifier = true;
    boolean that_present_modifier = true;
    if (this_present_modifier || that_present_modifier) {
      if (!(this_present_modifier && that_present_modifier))
        return false;
      if (this.modifier != that.modifier)
        return false;
    }

    boolean this_present_sellerName = true && this.isSetSellerName();
    boolean that_present_sellerName = true && that.isSetSellerName();
    if (this_present_sellerName || that_present_sellerName) {
      if (!(this_present_sellerName && that_present_sellerName))
        return false;
      if (!this.sellerName.equals(that.sellerName))
        return false;
    }

    boolean this_present_businessTypeName = true && this.isSetBusinessTypeName();
    boolean that_present_businessTypeName = true && that.isSetBusinessTypeName();
    if (this_present_businessTypeName || that_present_businessTypeName) {
      if (!(this_present_businessTypeName && that_present_businessTypeName))
        return false;
      if (!this.businessTypeName.equals(that.businessTypeName))
        return false;
    }

    boolean this_present_secondaryBusinessTypeName = true && this.isSetSecondaryBusinessTypeName();
    boolean that_present_secondaryBusinessTypeName = true && that.isSetSecondaryBusinessTypeName();
    if (this_present_secondaryBusinessTypeName || that_present_secondaryBusinessTypeName) {
      if (!(this_present_secondaryBusinessTypeName && that_present_secondaryBusinessTypeName))
        return false;
      if (!this.secondaryBusinessTypeName.equals(that.secondaryBusinessTypeName))
        return false;
    }

    // Reached only when all 33 fields matched.
    return true;
  }

  /**
   * Returns the same value for every instance, which keeps it consistent with equals whatever the
   * field values. Hash-based collections therefore rely on equals alone to tell instances apart.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * When the runtime classes differ, orders by class name first; otherwise goes field by field in
   * id order. For each field, presence is compared first with Boolean.compareTo, so an unset field
   * sorts before a set one. Only when both are set are the values passed to TBaseHelper.compareTo, and the
   * first non-zero result is returned. A null other throws NullPointerException.
   */
  public int compareTo(ReservationBase other) {
    // Different runtime classes are ordered by their class names alone, without looking at any
    // field.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Holds each step's result, and the method returns as soon as a step gives a non-zero value.
    int lastComparison = 0;

    // For example, if this has orderNo unset and other has it set, false.compareTo(true) is
    // negative and that result is returned.
    lastComparison = Boolean.valueOf(isSetOrderNo()).compareTo(other.isSetOrderNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // If execution reaches this point, both sides share the same presence, so checking this side
    // alone means both values are set.
    if (isSetOrderNo()) {
      lastComparison = TBaseHelper.compareTo(this.orderNo, other.orderNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetName()) {
      lastComparison = TBaseHelper.compareTo(this.name, other.name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderId()).compareTo(other.isSetOrderId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderId()) {
      lastComparison = TBaseHelper.compareTo(this.orderId, other.orderId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderVersion()).compareTo(other.isSetOrderVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderVersion()) {
      lastComparison = TBaseHelper.compareTo(this.orderVersion, other.orderVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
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
    // Presence here comes from bit 2, so two instances with type 0 differ at this step if only one
    // of them raised that bit.
    lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetType()) {
      lastComparison = TBaseHelper.compareTo(this.type, other.type);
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
    lastComparison = Boolean.valueOf(isSetPayed()).compareTo(other.isSetPayed());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayed()) {
      lastComparison = TBaseHelper.compareTo(this.payed, other.payed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEatTime()).compareTo(other.isSetEatTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEatTime()) {
      lastComparison = TBaseHelper.compareTo(this.eatTime, other.eatTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMealSegment()).compareTo(other.isSetMealSegment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMealSegment()) {
      lastComparison = TBaseHelper.compareTo(this.mealSegment, other.mealSegment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSeller()).compareTo(other.isSetSeller());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSeller()) {
      lastComparison = TBaseHelper.compareTo(this.seller, other.seller);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTableCount()).compareTo(other.isSetTableCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTableCount()) {
      lastComparison = TBaseHelper.compareTo(this.tableCount, other.tableCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChooseTableCount()).compareTo(other.isSetChooseTableCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChooseTableCount()) {
      lastComparison = TBaseHelper.compareTo(this.chooseTableCount, other.chooseTableCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCustomerCount()).compareTo(other.isSetCustomerCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCustomerCount()) {
      lastComparison = TBaseHelper.compareTo(this.customerCount, other.customerCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTelephone()).compareTo(other.isSetTelephone());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTelephone()) {
      lastComparison = TBaseHelper.compareTo(this.telephone, other.telephone);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNeedPay()).compareTo(other.isSetNeedPay());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNeedPay()) {
      lastComparison = TBaseHelper.compareTo(this.needPay, other.needPay);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRemark()).compareTo(other.isSetRemark());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRemark()) {
      lastComparison = TBaseHelper.compareTo(this.remark, other.remark);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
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
    lastComparison = Boolean.valueOf(isSetCancelTime()).compareTo(other.isSetCancelTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCancelTime()) {
      lastComparison = TBaseHelper.compareTo(this.cancelTime, other.cancelTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOverdueTime()).compareTo(other.isSetOverdueTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOverdueTime()) {
      lastComparison = TBaseHelper.compareTo(this.overdueTime, other.overdueTime);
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
    lastComparison = Boolean.valueOf(isSetOrderGoodsStatus()).compareTo(other.isSetOrderGoodsStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderGoodsStatus()) {
      lastComparison = TBaseHelper.compareTo(this.orderGoodsStatus, other.orderGoodsStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCustomerName()).compareTo(other.isSetCustomerName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCustomerName()) {
      lastComparison = TBaseHelper.compareTo(this.customerName, other.customerName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGender()).compareTo(other.isSetGender());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGender()) {
      lastComparison = TBaseHelper.compareTo(this.gender, other.gender);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRelatedOrderId()).compareTo(other.isSetRelatedOrderId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRelatedOrderId()) {
      lastComparison = TBaseHelper.compareTo(this.relatedOrderId, other.relatedOrderId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTableIds()).compareTo(other.isSetTableIds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTableIds()) {
      lastComparison = TBaseHelper.compareTo(this.tableIds, other.tableIds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTableAreaIds()).compareTo(other.isSetTableAreaIds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTableAreaIds()) {
      lastComparison = TBaseHelper.compareTo(this.tableAreaIds, other.tableAreaIds);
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
    lastComparison = Boolean.valueOf(isSetSellerName()).compareTo(other.isSetSellerName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSellerName()) {
      lastComparison = TBaseHelper.compareTo(this.sellerName, other.sellerName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBusinessTypeName()).compareTo(other.isSetBusinessTypeName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBusinessTypeName()) {
      lastComparison = TBaseHelper.compareTo(this.businessTypeName, other.businessTypeName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSecondaryBusinessTypeName()).compareTo(other.isSetSecondaryBusinessTypeName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSecondaryBusinessTypeName()) {
      lastComparison = TBaseHelper.compareTo(this.secondaryBusinessTypeName, other.secondaryBusinessTypeName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Reached only when all fields matched in both presence and value.
    return 0;
  }

  /**
   * Delegates to _Fields.findByThriftId, so an unknown id such as 0 or 34 gives null rather than
   * an exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Reads into this instance through the scheme stored under the key iprot.getScheme() in schemes. Fields
   * absent from the input keep their current values, because neither scheme clears the struct
   * first.
   */
  public void read(TProtocol iprot) throws TException {
    // A new scheme object is created for each call, so no parsing state is carried from one read
    // to the next.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Uses the same lookup as read, and the chosen scheme then writes this instance.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Builds "ReservationBase(" followed by name:value pairs in id order. orderNo, orderId,
   * orderVersion and status appear only when set. Every other field always appears: Strings as
   * "null" when unset, and primitives as their raw value even with the bit clear. A fresh instance
   * gives "ReservationBase(name:null, type:0, source:0, ...)".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ReservationBase(");
    // first stays true only until something is printed, so a separator goes before every entry
    // except the leading one.
    boolean first = true;

    if (isSetOrderNo()) {
      sb.append("orderNo:");
      if (this.orderNo == null) {
        sb.append("null");
      } else {
        sb.append(this.orderNo);
      }
      first = false;
    }
    // When orderNo was skipped, first is still true, so name is printed without a leading comma.
    if (!first) sb.append(", ");
    sb.append("name:");
    if (this.name == null) {
      sb.append("null");
    } else {
      sb.append(this.name);
    }
    // From here on first is false, so each unconditional entry below adds ", " before itself.
    first = false;
    if (isSetOrderId()) {
      if (!first) sb.append(", ");
      sb.append("orderId:");
      if (this.orderId == null) {
        sb.append("null");
      } else {
        sb.append(this.orderId);
      }
      first = false;
    }
    // orderVersion appears only while bit 0 is raised. A cleared bit hides even a non-zero value.
    if (isSetOrderVersion()) {
      if (!first) sb.append(", ");
      sb.append("orderVersion:");
      sb.append(this.orderVersion);
      first = false;
    }
    if (isSetStatus()) {
      if (!first) sb.append(", ");
      sb.append("status:");
      sb.append(this.status);
      first = false;
    }
    // type is printed whatever the state of its bit, like every field after it except none.
    if (!first) sb.append(", ");
    sb.append("type:");
    sb.append(this.type);
    first = false;
    if (!first) sb.append(", ");
    sb.append("source:");
    sb.append(this.source);
    first = false;
    if (!first) sb.append(", ");
    sb.append("payed:");
    sb.append(this.payed);
    first = false;
    if (!first) sb.append(", ");
    sb.append("eatTime:");
    sb.append(this.eatTime);
    first = false;
    if (!first) sb.append(", ");
    sb.append("mealSegment:");
    if (this.mealSegment == null) {
      sb.append("null");
    } else {
      sb.append(this.mealSegment);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("seller:");
    sb.append(this.seller);
    first = false;
    if (!first) sb.append(", ");
    sb.append("tableCount:");
    sb.append(this.tableCount);
    first = false;
    if (!first) sb.append(", ");
    sb.append("chooseTableCount:");
    sb.append(this.chooseTableCount);
    first = false;
    if (!first) sb.append(", ");
    sb.append("customerCount:");
    sb.append(this.customerCount);
    first = false;
    if (!first) sb.append(", ");
    sb.append("telephone:");
    if (this.telephone == null) {
      sb.append("null");
    } else {
      sb.append(this.telephone);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("needPay:");
    sb.append(this.needPay);
    first = false;
    if (!first) sb.append(", ");
    sb.append("remark:");
    if (this.remark == null) {
      sb.append("null");
    } else {
      sb.append(this.remark);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("extra:");
    if (this.extra == null) {
      sb.append("null");
    } else {
      sb.append(this.extra);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("createdTime:");
    sb.append(this.createdTime);
    first = false;
    if (!first) sb.append(", ");
    sb.append("cancelTime:");
    sb.append(this.cancelTime);
    first = false;
    if (!first) sb.append(", ");
    sb.append("overdueTime:");
    sb.append(this.overdueTime);
    first = false;
    if (!first) sb.append(", ");
    sb.append("modifyTime:");
    sb.append(this.modifyTime);
    first = false;
    if (!first) sb.append(", ");
    sb.append("orderGoodsStatus:");
    sb.append(this.orderGoodsStatus);
    first = false;
    if (!first) sb.append(", ");
    sb.append("customerName:");
    if (this.customerName == null) {
      sb.append("null");
    } else {
      sb.append(this.customerName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("gender:");
    sb.append(this.gender);
    first = false;
    if (!first) sb.append(", ");
    sb.append("relatedOrderId:");
    if (this.relatedOrderId == null) {
      sb.append("null");
    } else {
      sb.append(this.relatedOrderId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("tableIds:");
    if (this.tableIds == null) {
      sb.append("null");
    } else {
      sb.append(this.tableIds);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("tableAreaIds:");
    if (this.tableAreaIds == null) {
      sb.append("null");
    } else {
      sb.append(this.tableAreaIds);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("creator:");
    sb.append(this.creator);
    first = false;
    if (!first) sb.append(", ");
    sb.append("modifier:");
    sb.append(this.modifier);
    first = false;
    if (!first) sb.append(", ");
    sb.append("sellerName:");
    if (this.sellerName == null) {
      sb.append("null");
    } else {
      sb.append(this.sellerName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("businessTypeName:");
    if (this.businessTypeName == null) {
      sb.append("null");
    } else {
      sb.append(this.businessTypeName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("secondaryBusinessTypeName:");
    if (this.secondaryBusinessTypeName == null) {
      sb.append("null");
    } else {
      sb.append(this.secondaryBusinessTypeName);
    }
    first = false;
    // The closing parenthesis is added once every field has been handled.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks nothing and never throws. Only the standard-scheme read and write call it, so any check
   * added here would apply to standard reads and writes but not to tuple ones.
   */
  public void validate() throws TException {
  }

  /**
   * This is the Java serialization hook. The struct is written through a TCompactProtocol over the
   * object stream, and a TException is rethrown as IOException with the original exception as its
   * cause.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      // Wrapping the exception lets ObjectOutputStream callers handle Thrift failures as ordinary
      // IOExceptions.
      throw new IOException(te);
    }
  }

  /**
   * Counterpart of writeObject. It must read with the same protocol type that writeObject used.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Deserialization runs no field initializers here and never calls defaultReadObject, so the
      // bit vector would otherwise be null when read calls setXIsSet. A BitSet grows as needed, so
      // the initial size of 1 does not limit the 19 bits.
      __isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Registered under StandardScheme.class in schemes. It creates a new scheme for each request.
   */
  private static class ReservationBaseStandardSchemeFactory implements SchemeFactory {
    public ReservationBaseStandardScheme getScheme() {
      return new ReservationBaseStandardScheme();
    }
  }

  /**
   * Tags each field with its FIELD_DESC. The reader dispatches on the tag rather than on position,
   * so fields may arrive in any order.
   */
  private static class ReservationBaseStandardScheme extends StandardScheme<ReservationBase> {

    /**
     * Loops over incoming fields until one arrives whose type is 0, dispatching on id, whose values 1
     * to 33 are the field ids. A field is stored only when type equals the type byte from its
     * FIELD_DESC. A mismatched byte or an unknown id is passed to TProtocolUtil.skip instead, and the
     * field keeps its old value. validate runs after the loop.
     */
    public void read(TProtocol iprot, ReservationBase struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // The loop ends only through the break on a type of 0.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A type of 0 never matches any field's type byte, which are 8, 10 and 11.
        if (schemeField.type == 0) { 
          break;
        }
        // Each case label equals a field id from the matching FIELD_DESC and _Fields constant.
        // Renumbering one of them without the others would send values to the wrong field.
        switch (schemeField.id) {
          case 1: // ORDER_NO
            if (schemeField.type == 11) {
              // orderNo arrives as a String, so the setOrderNoIsSet(true) that follows has no
              // effect; set state follows from the value being non-null.
              struct.orderNo = iprot.readString();
              struct.setOrderNoIsSet(true);
            } else { 
              // When the type byte does not match, the value is passed to TProtocolUtil.skip along
              // with that byte, and orderNo keeps whatever it held before the read.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NAME
            if (schemeField.type == 11) {
              struct.name = iprot.readString();
              struct.setNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ORDER_ID
            if (schemeField.type == 11) {
              struct.orderId = iprot.readString();
              struct.setOrderIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // ORDER_VERSION
            if (schemeField.type == 8) {
              // For primitives, assigning the value alone would not mark the field as set. Raising
              // the bit is what lets the writers and isSet see it.
              struct.orderVersion = iprot.readI32();
              struct.setOrderVersionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // STATUS
            if (schemeField.type == 8) {
              struct.status = iprot.readI32();
              struct.setStatusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // TYPE
            if (schemeField.type == 8) {
              struct.type = iprot.readI32();
              struct.setTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // SOURCE
            if (schemeField.type == 8) {
              struct.source = iprot.readI32();
              struct.setSourceIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // PAYED
            if (schemeField.type == 10) {
              struct.payed = iprot.readI64();
              struct.setPayedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // EAT_TIME
            if (schemeField.type == 10) {
              struct.eatTime = iprot.readI64();
              struct.setEatTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // MEAL_SEGMENT
            if (schemeField.type == 11) {
              struct.mealSegment = iprot.readString();
              struct.setMealSegmentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // SELLER
            if (schemeField.type == 10) {
              struct.seller = iprot.readI64();
              struct.setSellerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // TABLE_COUNT
            if (schemeField.type == 8) {
              struct.tableCount = iprot.readI32();
              struct.setTableCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // CHOOSE_TABLE_COUNT
            if (schemeField.type == 8) {
              struct.chooseTableCount = iprot.readI32();
              struct.setChooseTableCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // CUSTOMER_COUNT
            if (schemeField.type == 8) {
              struct.customerCount = iprot.readI32();
              struct.setCustomerCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // TELEPHONE
            if (schemeField.type == 11) {
              struct.telephone = iprot.readString();
              struct.setTelephoneIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // NEED_PAY
            if (schemeField.type == 8) {
              struct.needPay = iprot.readI32();
              struct.setNeedPayIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // REMARK
            if (schemeField.type == 11) {
              struct.remark = iprot.readString();
              struct.setRemarkIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // EXTRA
            if (schemeField.type == 11) {
              struct.extra = iprot.readString();
              struct.setExtraIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // CREATED_TIME
            if (schemeField.type == 10) {
              struct.createdTime = iprot.readI64();
              struct.setCreatedTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // CANCEL_TIME
            if (schemeField.type == 10) {
              struct.cancelTime = iprot.readI64();
              struct.setCancelTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // OVERDUE_TIME
            if (schemeField.type == 10) {
              struct.overdueTime = iprot.readI64();
              struct.setOverdueTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // MODIFY_TIME
            if (schemeField.type == 10) {
              struct.modifyTime = iprot.readI64();
              struct.setModifyTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // ORDER_GOODS_STATUS
            if (schemeField.type == 8) {
              struct.orderGoodsStatus = iprot.readI32();
              struct.setOrderGoodsStatusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // CUSTOMER_NAME
            if (schemeField.type == 11) {
              struct.customerName = iprot.readString();
              struct.setCustomerNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25: // GENDER
            if (schemeField.type == 8) {
              struct.gender = iprot.readI32();
              struct.setGenderIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 26: // RELATED_ORDER_ID
            if (schemeField.type == 11) {
              struct.relatedOrderId = iprot.readString();
              struct.setRelatedOrderIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 27: // TABLE_IDS
            if (schemeField.type == 11) {
              struct.tableIds = iprot.readString();
              struct.setTableIdsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 28: // TABLE_AREA_IDS
            if (schemeField.type == 11) {
              struct.tableAreaIds = iprot.readString();
              struct.setTableAreaIdsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 29: // CREATOR
            if (schemeField.type == 8) {
              struct.creator = iprot.readI32();
              struct.setCreatorIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 30: // MODIFIER
            if (schemeField.type == 8) {
              struct.modifier = iprot.readI32();
              struct.setModifierIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 31: // SELLER_NAME
            if (schemeField.type == 11) {
              struct.sellerName = iprot.readString();
              struct.setSellerNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 32: // BUSINESS_TYPE_NAME
            if (schemeField.type == 11) {
              struct.businessTypeName = iprot.readString();
              struct.setBusinessTypeNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 33: // SECONDARY_BUSINESS_TYPE_NAME
            if (schemeField.type == 11) {
              struct.secondaryBusinessTypeName = iprot.readString();
              struct.setSecondaryBusinessTypeNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 33 land here and are passed to TProtocolUtil.skip with their type byte,
          // leaving the struct unchanged.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Runs after every field, whether it was stored, passed to TProtocolUtil.skip, or handled by
        // the default case.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after all fields are read. Since validate is empty, a struct with missing fields is
      // accepted as it is.
      struct.validate();
    }

    /**
     * Calls validate, then writes the struct descriptor and each field with its descriptor in id
     * order. orderNo and orderId go out only when non-null, and orderVersion and status only when
     * their bits are raised. Other Strings go out whenever non-null, and every other primitive is
     * always written, so an unset type is sent as 0.
     */
    public void write(TProtocol oprot, ReservationBase struct) throws TException {
      // validate runs before anything is written, so a failing check here would leave the output
      // untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // For orderNo, being non-null and being set are the same condition, so the nested check
      // writes it exactly when it is non-null.
      if (struct.orderNo != null) {
        if (struct.isSetOrderNo()) {
          oprot.writeFieldBegin(ORDER_NO_FIELD_DESC);
          oprot.writeString(struct.orderNo);
          oprot.writeFieldEnd();
        }
      }
      // name is written whenever it is non-null, and a null name is left out.
      if (struct.name != null) {
        oprot.writeFieldBegin(NAME_FIELD_DESC);
        oprot.writeString(struct.name);
        oprot.writeFieldEnd();
      }
      if (struct.orderId != null) {
        if (struct.isSetOrderId()) {
          oprot.writeFieldBegin(ORDER_ID_FIELD_DESC);
          oprot.writeString(struct.orderId);
          oprot.writeFieldEnd();
        }
      }
      // orderVersion and status are the only primitives whose bits decide whether this writer
      // sends them.
      if (struct.isSetOrderVersion()) {
        oprot.writeFieldBegin(ORDER_VERSION_FIELD_DESC);
        oprot.writeI32(struct.orderVersion);
        oprot.writeFieldEnd();
      }
      if (struct.isSetStatus()) {
        oprot.writeFieldBegin(STATUS_FIELD_DESC);
        oprot.writeI32(struct.status);
        oprot.writeFieldEnd();
      }
      // From here on the non-optional primitives are written unconditionally, so a receiver sees a
      // cleared type as 0 with the same tag as a set one.
      oprot.writeFieldBegin(TYPE_FIELD_DESC);
      oprot.writeI32(struct.type);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SOURCE_FIELD_DESC);
      oprot.writeI32(struct.source);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PAYED_FIELD_DESC);
      oprot.writeI64(struct.payed);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(EAT_TIME_FIELD_DESC);
      oprot.writeI64(struct.eatTime);
      oprot.writeFieldEnd();
      // A null mealSegment is left out entirely rather than written as an empty value.
      if (struct.mealSegment != null) {
        oprot.writeFieldBegin(MEAL_SEGMENT_FIELD_DESC);
        oprot.writeString(struct.mealSegment);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(SELLER_FIELD_DESC);
      oprot.writeI64(struct.seller);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(TABLE_COUNT_FIELD_DESC);
      oprot.writeI32(struct.tableCount);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CHOOSE_TABLE_COUNT_FIELD_DESC);
      oprot.writeI32(struct.chooseTableCount);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CUSTOMER_COUNT_FIELD_DESC);
      oprot.writeI32(struct.customerCount);
      oprot.writeFieldEnd();
      if (struct.telephone != null) {
        oprot.writeFieldBegin(TELEPHONE_FIELD_DESC);
        oprot.writeString(struct.telephone);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(NEED_PAY_FIELD_DESC);
      oprot.writeI32(struct.needPay);
      oprot.writeFieldEnd();
      if (struct.remark != null) {
        oprot.writeFieldBegin(REMARK_FIELD_DESC);
        oprot.writeString(struct.remark);
        oprot.writeFieldEnd();
      }
      if (struct.extra != null) {
        oprot.writeFieldBegin(EXTRA_FIELD_DESC);
        oprot.writeString(struct.extra);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(CREATED_TIME_FIELD_DESC);
      oprot.writeI64(struct.createdTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CANCEL_TIME_FIELD_DESC);
      oprot.writeI64(struct.cancelTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(OVERDUE_TIME_FIELD_DESC);
      oprot.writeI64(struct.overdueTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MODIFY_TIME_FIELD_DESC);
      oprot.writeI64(struct.modifyTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ORDER_GOODS_STATUS_FIELD_DESC);
      oprot.writeI32(struct.orderGoodsStatus);
      oprot.writeFieldEnd();
      if (struct.customerName != null) {
        oprot.writeFieldBegin(CUSTOMER_NAME_FIELD_DESC);
        oprot.writeString(struct.customerName);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(GENDER_FIELD_DESC);
      oprot.writeI32(struct.gender);
      oprot.writeFieldEnd();
      if (struct.relatedOrderId != null) {
        oprot.writeFieldBegin(RELATED_ORDER_ID_FIELD_DESC);
        oprot.writeString(struct.relatedOrderId);
        oprot.writeFieldEnd();
      }
      if (struct.tableIds != null) {
        oprot.writeFieldBegin(TABLE_IDS_FIELD_DESC);
        oprot.writeString(struct.tableIds);
        oprot.writeFieldEnd();
      }
      if (struct.tableAreaIds != null) {
        oprot.writeFieldBegin(TABLE_AREA_IDS_FIELD_DESC);
        oprot.writeString(struct.tableAreaIds);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(CREATOR_FIELD_DESC);
      oprot.writeI32(struct.creator);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MODIFIER_FIELD_DESC);
      oprot.writeI32(struct.modifier);
      oprot.writeFieldEnd();
      if (struct.sellerName != null) {
        oprot.writeFieldBegin(SELLER_NAME_FIELD_DESC);
        oprot.writeString(struct.sellerName);
        oprot.writeFieldEnd();
      }
      if (struct.businessTypeName != null) {
        oprot.writeFieldBegin(BUSINESS_TYPE_NAME_FIELD_DESC);
        oprot.writeString(struct.businessTypeName);
        oprot.writeFieldEnd();
      }
      if (struct.secondaryBusinessTypeName != null) {
        oprot.writeFieldBegin(SECONDARY_BUSINESS_TYPE_NAME_FIELD_DESC);
        oprot.writeString(struct.secondaryBusinessTypeName);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Registered under TupleScheme.class in schemes. Like the standard factory, it returns a new
   * scheme on each call.
   */
  private static class ReservationBaseTupleSchemeFactory implements SchemeFactory {
    public ReservationBaseTupleScheme getScheme() {
      return new ReservationBaseTupleScheme();
    }
  }

  /**
   * Uses a positional encoding: a 33-bit presence set followed by the values that are present,
   * with no per-field descriptors. The reader and writer must therefore list the fields in exactly
   * the same order.
   */
  private static class ReservationBaseTupleScheme extends TupleScheme<ReservationBase> {

    /**
     * Bit i of optionals marks the field with id i+1 as present, decided by isSet for every field,
     * primitives included. For example, if only name and type are set, bits 1 and 5 are raised,
     * followed by name's String and then type's int.
     */
    @Override
    public void write(TProtocol prot, ReservationBase struct) throws TException {
      // The cast throws ClassCastException if the protocol is not a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // This is a local BitSet for wire presence only, separate from the instance's
      // __isset_bit_vector and indexed differently.
      BitSet optionals = new BitSet();
      if (struct.isSetOrderNo()) {
        optionals.set(0);
      }
      if (struct.isSetName()) {
        optionals.set(1);
      }
      if (struct.isSetOrderId()) {
        optionals.set(2);
      }
      if (struct.isSetOrderVersion()) {
        optionals.set(3);
      }
      if (struct.isSetStatus()) {
        optionals.set(4);
      }
      if (struct.isSetType()) {
        optionals.set(5);
      }
      if (struct.isSetSource()) {
        optionals.set(6);
      }
      if (struct.isSetPayed()) {
        optionals.set(7);
      }
      if (struct.isSetEatTime()) {
        optionals.set(8);
      }
      if (struct.isSetMealSegment()) {
        optionals.set(9);
      }
      if (struct.isSetSeller()) {
        optionals.set(10);
      }
      if (struct.isSetTableCount()) {
        optionals.set(11);
      }
      if (struct.isSetChooseTableCount()) {
        optionals.set(12);
      }
      if (struct.isSetCustomerCount()) {
        optionals.set(13);
      }
      if (struct.isSetTelephone()) {
        optionals.set(14);
      }
      if (struct.isSetNeedPay()) {
        optionals.set(15);
      }
      if (struct.isSetRemark()) {
        optionals.set(16);
      }
      if (struct.isSetExtra()) {
        optionals.set(17);
      }
      if (struct.isSetCreatedTime()) {
        optionals.set(18);
      }
      if (struct.isSetCancelTime()) {
        optionals.set(19);
      }
      if (struct.isSetOverdueTime()) {
        optionals.set(20);
      }
      if (struct.isSetModifyTime()) {
        optionals.set(21);
      }
      if (struct.isSetOrderGoodsStatus()) {
        optionals.set(22);
      }
      if (struct.isSetCustomerName()) {
        optionals.set(23);
      }
      if (struct.isSetGender()) {
        optionals.set(24);
      }
      if (struct.isSetRelatedOrderId()) {
        optionals.set(25);
      }
      if (struct.isSetTableIds()) {
        optionals.set(26);
      }
      if (struct.isSetTableAreaIds()) {
        optionals.set(27);
      }
      if (struct.isSetCreator()) {
        optionals.set(28);
      }
      if (struct.isSetModifier()) {
        optionals.set(29);
      }
      if (struct.isSetSellerName()) {
        optionals.set(30);
      }
      if (struct.isSetBusinessTypeName()) {
        optionals.set(31);
      }
      if (struct.isSetSecondaryBusinessTypeName()) {
        optionals.set(32);
      }
      // The bit count of 33 must match the count passed when reading. The values that follow keep
      // the same order as the bits.
      oprot.writeBitSet(optionals, 33);
      // Each value is written only if its bit was raised above, so the value sequence matches the
      // presence set one to one.
      if (struct.isSetOrderNo()) {
        oprot.writeString(struct.orderNo);
      }
      if (struct.isSetName()) {
        oprot.writeString(struct.name);
      }
      if (struct.isSetOrderId()) {
        oprot.writeString(struct.orderId);
      }
      if (struct.isSetOrderVersion()) {
        oprot.writeI32(struct.orderVersion);
      }
      if (struct.isSetStatus()) {
        oprot.writeI32(struct.status);
      }
      // Unlike the standard writer, this writer sends type only when bit 2 is raised, and the same
      // holds for every primitive here.
      if (struct.isSetType()) {
        oprot.writeI32(struct.type);
      }
      if (struct.isSetSource()) {
        oprot.writeI32(struct.source);
      }
      if (struct.isSetPayed()) {
        oprot.writeI64(struct.payed);
      }
      if (struct.isSetEatTime()) {
        oprot.writeI64(struct.eatTime);
      }
      if (struct.isSetMealSegment()) {
        oprot.writeString(struct.mealSegment);
      }
      if (struct.isSetSeller()) {
        oprot.writeI64(struct.seller);
      }
      if (struct.isSetTableCount()) {
        oprot.writeI32(struct.tableCount);
      }
      if (struct.isSetChooseTableCount()) {
        oprot.writeI32(struct.chooseTableCount);
      }
      if (struct.isSetCustomerCount()) {
        oprot.writeI32(struct.customerCount);
      }
      if (struct.isSetTelephone()) {
        oprot.writeString(struct.telephone);
      }
      if (struct.isSetNeedPay()) {
        oprot.writeI32(struct.needPay);
      }
      if (struct.isSetRemark()) {
        oprot.writeString(struct.remark);
      }
      if (struct.isSetExtra()) {
        oprot.writeString(struct.extra);
      }
      if (struct.isSetCreatedTime()) {
        oprot.writeI64(struct.createdTime);
      }
      if (struct.isSetCancelTime()) {
        oprot.writeI64(struct.cancelTime);
      }
      if (struct.isSetOverdueTime()) {
        oprot.writeI64(struct.overdueTime);
      }
      if (struct.isSetModifyTime()) {
        oprot.writeI64(struct.modifyTime);
      }
      if (struct.isSetOrderGoodsStatus()) {
        oprot.writeI32(struct.orderGoodsStatus);
      }
      if (struct.isSetCustomerName()) {
        oprot.writeString(struct.customerName);
      }
      if (struct.isSetGender()) {
        oprot.writeI32(struct.gender);
      }
      if (struct.isSetRelatedOrderId()) {
        oprot.writeString(struct.relatedOrderId);
      }
      if (struct.isSetTableIds()) {
        oprot.writeString(struct.tableIds);
      }
      if (struct.isSetTableAreaIds()) {
        oprot.writeString(struct.tableAreaIds);
      }
      if (struct.isSetCreator()) {
        oprot.writeI32(struct.creator);
      }
      if (struct.isSetModifier()) {
        oprot.writeI32(struct.modifier);
      }
      if (struct.isSetSellerName()) {
        oprot.writeString(struct.sellerName);
      }
      if (struct.isSetBusinessTypeName()) {
        oprot.writeString(struct.businessTypeName);
      }
      if (struct.isSetSecondaryBusinessTypeName()) {
        oprot.writeString(struct.secondaryBusinessTypeName);
      }
    }

    /**
     * Reads the 33-bit set with iprot.readBitSet(33), then reads a value for each set bit in the order the
     * writer emitted them. Fields whose bit is clear keep their existing values, and validate is
     * not called on this path.
     */
    @Override
    public void read(TProtocol prot, ReservationBase struct) throws TException {
      // Requires a TTupleProtocol, just as the write side does.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Bit positions are the field id minus one; for example, bit 32 is
      // secondaryBusinessTypeName, id 33.
      BitSet incoming = iprot.readBitSet(33);
      if (incoming.get(0)) {
        struct.orderNo = iprot.readString();
        struct.setOrderNoIsSet(true);
      }
      if (incoming.get(1)) {
        struct.name = iprot.readString();
        struct.setNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.orderId = iprot.readString();
        struct.setOrderIdIsSet(true);
      }
      if (incoming.get(3)) {
        // Each primitive gets its bit raised right after its value is read, matching what the
        // writer tested with isSet.
        struct.orderVersion = iprot.readI32();
        struct.setOrderVersionIsSet(true);
      }
      if (incoming.get(4)) {
        struct.status = iprot.readI32();
        struct.setStatusIsSet(true);
      }
      if (incoming.get(5)) {
        struct.type = iprot.readI32();
        struct.setTypeIsSet(true);
      }
      if (incoming.get(6)) {
        struct.source = iprot.readI32();
        struct.setSourceIsSet(true);
      }
      if (incoming.get(7)) {
        struct.payed = iprot.readI64();
        struct.setPayedIsSet(true);
      }
      if (incoming.get(8)) {
        struct.eatTime = iprot.readI64();
        struct.setEatTimeIsSet(true);
      }
      if (incoming.get(9)) {
        struct.mealSegment = iprot.readString();
        struct.setMealSegmentIsSet(true);
      }
      if (incoming.get(10)) {
        struct.seller = iprot.readI64();
        struct.setSellerIsSet(true);
      }
      if (incoming.get(11)) {
        struct.tableCount = iprot.readI32();
        struct.setTableCountIsSet(true);
      }
      if (incoming.get(12)) {
        struct.chooseTableCount = iprot.readI32();
        struct.setChooseTableCountIsSet(true);
      }
      if (incoming.get(13)) {
        struct.customerCount = iprot.readI32();
        struct.setCustomerCountIsSet(true);
      }
      if (incoming.get(14)) {
        struct.telephone = iprot.readString();
        struct.setTelephoneIsSet(true);
      }
      if (incoming.get(15)) {
        struct.needPay = iprot.readI32();
        struct.setNeedPayIsSet(true);
      }
      if (incoming.get(16)) {
        struct.remark = iprot.readString();
        struct.setRemarkIsSet(true);
      }
      if (incoming.get(17)) {
        struct.extra = iprot.readString();
        struct.setExtraIsSet(true);
      }
      if (incoming.get(18)) {
        struct.createdTime = iprot.readI64();
        struct.setCreatedTimeIsSet(true);
      }
      if (incoming.get(19)) {
        struct.cancelTime = iprot.readI64();
        struct.setCancelTimeIsSet(true);
      }
      if (incoming.get(20)) {
        struct.overdueTime = iprot.readI64();
        struct.setOverdueTimeIsSet(true);
      }
      if (incoming.get(21)) {
        struct.modifyTime = iprot.readI64();
        struct.setModifyTimeIsSet(true);
      }
      if (incoming.get(22)) {
        struct.orderGoodsStatus = iprot.readI32();
        struct.setOrderGoodsStatusIsSet(true);
      }
      if (incoming.get(23)) {
        struct.customerName = iprot.readString();
        struct.setCustomerNameIsSet(true);
      }
      if (incoming.get(24)) {
        struct.gender = iprot.readI32();
        struct.setGenderIsSet(true);
      }
      if (incoming.get(25)) {
        struct.relatedOrderId = iprot.readString();
        struct.setRelatedOrderIdIsSet(true);
      }
      if (incoming.get(26)) {
        struct.tableIds = iprot.readString();
        struct.setTableIdsIsSet(true);
      }
      if (incoming.get(27)) {
        struct.tableAreaIds = iprot.readString();
        struct.setTableAreaIdsIsSet(true);
      }
      if (incoming.get(28)) {
        struct.creator = iprot.readI32();
        struct.setCreatorIsSet(true);
      }
      if (incoming.get(29)) {
        struct.modifier = iprot.readI32();
        struct.setModifierIsSet(true);
      }
      if (incoming.get(30)) {
        struct.sellerName = iprot.readString();
        struct.setSellerNameIsSet(true);
      }
      if (incoming.get(31)) {
        struct.businessTypeName = iprot.readString();
        struct.setBusinessTypeNameIsSet(true);
      }
      if (incoming.get(32)) {
        struct.secondaryBusinessTypeName = iprot.readString();
        struct.setSecondaryBusinessTypeNameIsSet(true);
      }
    }
  }

  /**
   * Lists the 33 fields with their Thrift ids and names. Declaration order is id order, which the
   * EnumMap and every per-field walk above follow.
   */
  public enum _Fields implements TFieldIdEnum {
    ORDER_NO((short)1, "orderNo"),
    NAME((short)2, "name"),
    ORDER_ID((short)3, "orderId"),
    ORDER_VERSION((short)4, "orderVersion"),
    STATUS((short)5, "status"),
    TYPE((short)6, "type"),
    SOURCE((short)7, "source"),
    PAYED((short)8, "payed"),
    EAT_TIME((short)9, "eatTime"),
    MEAL_SEGMENT((short)10, "mealSegment"),
    SELLER((short)11, "seller"),
    TABLE_COUNT((short)12, "tableCount"),
    CHOOSE_TABLE_COUNT((short)13, "chooseTableCount"),
    CUSTOMER_COUNT((short)14, "customerCount"),
    TELEPHONE((short)15, "telephone"),
    NEED_PAY((short)16, "needPay"),
    REMARK((short)17, "remark"),
    EXTRA((short)18, "extra"),
    CREATED_TIME((short)19, "createdTime"),
    CANCEL_TIME((short)20, "cancelTime"),
    OVERDUE_TIME((short)21, "overdueTime"),
    MODIFY_TIME((short)22, "modifyTime"),
    ORDER_GOODS_STATUS((short)23, "orderGoodsStatus"),
    CUSTOMER_NAME((short)24, "customerName"),
    GENDER((short)25, "gender"),
    RELATED_ORDER_ID((short)26, "relatedOrderId"),
    TABLE_IDS((short)27, "tableIds"),
    TABLE_AREA_IDS((short)28, "tableAreaIds"),
    CREATOR((short)29, "creator"),
    MODIFIER((short)30, "modifier"),
    SELLER_NAME((short)31, "sellerName"),
    BUSINESS_TYPE_NAME((short)32, "businessTypeName"),
    SECONDARY_BUSINESS_TYPE_NAME((short)33, "secondaryBusinessTypeName");

    /**
     * Maps each camel-case field name, not the constant name, to its constant. The map is filled
     * once when the enum class is initialized.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf covers every constant, so each field name maps to exactly one constant.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Maps an id to its constant with a plain switch. Ids outside 1 to 33 return null.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // ORDER_NO
          return ORDER_NO;
        case 2: // NAME
          return NAME;
        case 3: // ORDER_ID
          return ORDER_ID;
        case 4: // ORDER_VERSION
          return ORDER_VERSION;
        case 5: // STATUS
          return STATUS;
        case 6: // TYPE
          return TYPE;
        case 7: // SOURCE
          return SOURCE;
        case 8: // PAYED
          return PAYED;
        case 9: // EAT_TIME
          return EAT_TIME;
        case 10: // MEAL_SEGMENT
          return MEAL_SEGMENT;
        case 11: // SELLER
          return SELLER;
        case 12: // TABLE_COUNT
          return TABLE_COUNT;
        case 13: // CHOOSE_TABLE_COUNT
          return CHOOSE_TABLE_COUNT;
        case 14: // CUSTOMER_COUNT
          return CUSTOMER_COUNT;
        case 15: // TELEPHONE
          return TELEPHONE;
        case 16: // NEED_PAY
          return NEED_PAY;
        case 17: // REMARK
          return REMARK;
        case 18: // EXTRA
          return EXTRA;
        case 19: // CREATED_TIME
          return CREATED_TIME;
        case 20: // CANCEL_TIME
          return CANCEL_TIME;
        case 21: // OVERDUE_TIME
          return OVERDUE_TIME;
        case 22: // MODIFY_TIME
          return MODIFY_TIME;
        case 23: // ORDER_GOODS_STATUS
          return ORDER_GOODS_STATUS;
        case 24: // CUSTOMER_NAME
          return CUSTOMER_NAME;
        case 25: // GENDER
          return GENDER;
        case 26: // RELATED_ORDER_ID
          return RELATED_ORDER_ID;
        case 27: // TABLE_IDS
          return TABLE_IDS;
        case 28: // TABLE_AREA_IDS
          return TABLE_AREA_IDS;
        case 29: // CREATOR
          return CREATOR;
        case 30: // MODIFIER
          return MODIFIER;
        case 31: // SELLER_NAME
          return SELLER_NAME;
        case 32: // BUSINESS_TYPE_NAME
          return BUSINESS_TYPE_NAME;
        case 33: // SECONDARY_BUSINESS_TYPE_NAME
          return SECONDARY_BUSINESS_TYPE_NAME;
        // Returns null for any id with no case above, including 0 and negative numbers.
        default:
          return null;
      }
    }

    /**
     * Throws IllegalArgumentException for an unknown id; for example, id 0 gives "Field 0 doesn't
     * exist!".
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Matches the exact field name, so "orderNo" finds ORDER_NO while "ORDER_NO" returns null.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * Holds the id carried in the matching FIELD_DESC, which findByThriftId maps back to this
     * constant.
     */
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Each constant receives its id and name here. Both must stay in step with the matching
     * FIELD_DESC.
     */
    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Returned as a short to match the id type in the TField descriptors.
     */
    public short getThriftFieldId() {
      return _thriftId;
    }

    /**
     * Returns the name used as the key in byName and in the FIELD_DESC constants.
     */
    public String getFieldName() {
      return _fieldName;
    }
  }
}
