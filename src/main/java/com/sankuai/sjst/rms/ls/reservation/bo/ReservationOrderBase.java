/*
 * Holds the base record of a reservation order as a Thrift struct and converts it to and from
 * Thrift protocols. Callers fill it through chained setters or the all-arguments constructor.
 * write() and read() then pick either the standard tagged-field scheme or the tuple bit-mask
 * scheme from the protocol, and walk the fields in id order. Every method shares one presence
 * model: object fields count as present when non-null, and each of the thirty primitive fields
 * owns a bit in __isset_bit_vector. A public primitive field assigned directly, without its
 * setter, keeps its bit clear, so compareTo and the tuple scheme treat it as absent.
 */
package com.sankuai.sjst.rms.ls.reservation.bo;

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
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 预订单基本信息<br>
 *
 */
@TypeDoc(description = "预订单基本信息", name = "ReservationOrderBase", category = TypeCategory.STRUCT)
@SuppressWarnings({"unchecked", "rawtypes"})
public class ReservationOrderBase implements TBase<ReservationOrderBase, ReservationOrderBase._Fields>, Serializable, Cloneable {
  // Each constant is the bit position in __isset_bit_vector that records whether one primitive
  // field has been assigned. Positions run from 0 to 29 and are unique. They are listed here by
  // name but numbered in field-id order among the primitive fields, so orderVersion (id 4) is 0
  // and goodsTotalAmt (id 44) is 29. A new primitive field needs a fresh unused position; reusing
  // one would make two fields share a presence flag.
  private static final int __BUSINESSTYPEID_ISSET_ID = 24;
  private static final int __CANCELTIME_ISSET_ID = 12;
  private static final int __CHOOSETABLECOUNT_ISSET_ID = 8;
  private static final int __CREATEDTIME_ISSET_ID = 11;
  private static final int __CREATOR_ISSET_ID = 17;
  private static final int __CUSTOMERCOUNT_ISSET_ID = 9;
  private static final int __DEVICEID_ISSET_ID = 23;
  private static final int __EATTIME_ISSET_ID = 5;
  private static final int __GENDER_ISSET_ID = 16;
  private static final int __GOODSTOTALAMT_ISSET_ID = 29;
  private static final int __LSVERSION_ISSET_ID = 20;
  private static final int __MEALSEGMENTTIME_ISSET_ID = 22;
  private static final int __MODELVERSION_ISSET_ID = 28;
  private static final int __MODIFIER_ISSET_ID = 18;
  private static final int __MODIFYTIME_ISSET_ID = 14;
  private static final int __NEEDPAY_ISSET_ID = 10;
  private static final int __ORDERGOODSSTATUS_ISSET_ID = 15;
  // Bit 0 belongs to orderVersion because it is the first primitive field by id. The three string
  // fields with lower ids (orderNo, name, orderId) take no bit, because their presence is simply a
  // non-null value.
  private static final int __ORDERVERSION_ISSET_ID = 0;
  private static final int __OVERDUETIME_ISSET_ID = 13;
  private static final int __PAYED_ISSET_ID = 4;
  private static final int __PAYRESTAMOUNT_ISSET_ID = 27;
  private static final int __PERFORMANCETYPE_ISSET_ID = 26;
  private static final int __POSTYPE_ISSET_ID = 19;
  private static final int __POSVERSION_ISSET_ID = 21;
  private static final int __SECONDARYBUSINESSTYPEID_ISSET_ID = 25;
  private static final int __SELLER_ISSET_ID = 6;
  private static final int __SOURCE_ISSET_ID = 3;
  private static final int __STATUS_ISSET_ID = 1;
  private static final int __TABLECOUNT_ISSET_ID = 7;
  private static final int __TYPE_ISSET_ID = 2;

  // Struct descriptor passed to writeStructBegin by the standard scheme's write path; the tuple
  // scheme never uses it.
  private static final TStruct STRUCT_DESC = new TStruct("ReservationOrderBase");

  // Each descriptor pairs a field name with its wire type byte and its field id. The id must equal
  // the matching _Fields constant and the case label in the standard read switch. The type byte
  // must be the TType the reader tests for that id, here the same STRING type that metaDataMap
  // lists for orderNo. On a mismatch the reader skips the value instead of storing it.
  private static final TField ORDER_NO_FIELD_DESC = new TField("orderNo", (byte)11, (short)1);
  private static final TField NAME_FIELD_DESC = new TField("name", (byte)11, (short)2);
  private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", (byte)11, (short)3);
  // orderVersion uses the same wire type byte as the other int fields (status, type, source and so
  // on). The reader checks that byte against TType.I32 before calling readI32.
  private static final TField ORDER_VERSION_FIELD_DESC = new TField("orderVersion", (byte)8, (short)4);
  private static final TField STATUS_FIELD_DESC = new TField("status", (byte)8, (short)5);
  private static final TField TYPE_FIELD_DESC = new TField("type", (byte)8, (short)6);
  private static final TField SOURCE_FIELD_DESC = new TField("source", (byte)8, (short)7);
  // payed and the time fields use the long wire type. The reader accepts them only when the
  // incoming type is TType.I64, so a value sent as a 32-bit int under these ids is skipped and the
  // target keeps its previous value.
  private static final TField PAYED_FIELD_DESC = new TField("payed", (byte)10, (short)8);
  private static final TField EAT_TIME_FIELD_DESC = new TField("eatTime", (byte)10, (short)9);
  private static final TField MEAL_SEGMENT_FIELD_DESC = new TField("mealSegment", (byte)11, (short)10);
  private static final TField SELLER_FIELD_DESC = new TField("seller", (byte)10, (short)11);
  private static final TField TABLE_COUNT_FIELD_DESC = new TField("tableCount", (byte)8, (short)12);
  private static final TField CHOOSE_TABLE_COUNT_FIELD_DESC = new TField("chooseTableCount", (byte)8, (short)13);
  private static final TField CUSTOMER_COUNT_FIELD_DESC = new TField("customerCount", (byte)8, (short)14);
  // String fields such as telephone carry the string wire type, which the reader compares with
  // TType.STRING before calling readString.
  private static final TField TELEPHONE_FIELD_DESC = new TField("telephone", (byte)11, (short)15);
  private static final TField NEED_PAY_FIELD_DESC = new TField("needPay", (byte)8, (short)16);
  private static final TField REMARK_FIELD_DESC = new TField("remark", (byte)11, (short)17);
  private static final TField EXTRA_FIELD_DESC = new TField("extra", (byte)11, (short)18);
  private static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", (byte)10, (short)19);
  private static final TField CANCEL_TIME_FIELD_DESC = new TField("cancelTime", (byte)10, (short)20);
  private static final TField OVERDUE_TIME_FIELD_DESC = new TField("overdueTime", (byte)10, (short)21);
  private static final TField MODIFY_TIME_FIELD_DESC = new TField("modifyTime", (byte)10, (short)22);
  private static final TField ORDER_GOODS_STATUS_FIELD_DESC = new TField("orderGoodsStatus", (byte)8, (short)23);
  private static final TField CUSTOMER_NAME_FIELD_DESC = new TField("customerName", (byte)11, (short)24);
  private static final TField GENDER_FIELD_DESC = new TField("gender", (byte)8, (short)25);
  private static final TField RELATED_ORDER_ID_FIELD_DESC = new TField("relatedOrderId", (byte)11, (short)26);
  private static final TField TABLE_IDS_FIELD_DESC = new TField("tableIds", (byte)11, (short)27);
  private static final TField TABLE_AREA_IDS_FIELD_DESC = new TField("tableAreaIds", (byte)11, (short)28);
  private static final TField CREATOR_FIELD_DESC = new TField("creator", (byte)8, (short)29);
  private static final TField MODIFIER_FIELD_DESC = new TField("modifier", (byte)8, (short)30);
  private static final TField POS_TYPE_FIELD_DESC = new TField("posType", (byte)8, (short)31);
  private static final TField LS_VERSION_FIELD_DESC = new TField("lsVersion", (byte)8, (short)32);
  private static final TField POS_VERSION_FIELD_DESC = new TField("posVersion", (byte)8, (short)33);
  private static final TField MEAL_SEGMENT_TIME_FIELD_DESC = new TField("mealSegmentTime", (byte)8, (short)34);
  private static final TField DEVICE_ID_FIELD_DESC = new TField("deviceId", (byte)8, (short)35);
  // businessTypeId (36) and secondaryBusinessTypeId (38) travel as longs, while their companion
  // names at ids 37 and 39 travel as strings. Each pair is therefore read and written by two
  // separate branches.
  private static final TField BUSINESS_TYPE_ID_FIELD_DESC = new TField("businessTypeId", (byte)10, (short)36);
  private static final TField BUSINESS_TYPE_NAME_FIELD_DESC = new TField("businessTypeName", (byte)11, (short)37);
  private static final TField SECONDARY_BUSINESS_TYPE_ID_FIELD_DESC = new TField("secondaryBusinessTypeId", (byte)10, (short)38);
  private static final TField SECONDARY_BUSINESS_TYPE_NAME_FIELD_DESC = new TField("secondaryBusinessTypeName", (byte)11, (short)39);
  // eatTimeData is the only nested struct. Its descriptor carries the struct wire type, and both
  // schemes hand its body to EatTimeData's own read and write.
  private static final TField EAT_TIME_DATA_FIELD_DESC = new TField("eatTimeData", (byte)12, (short)40);
  // performanceType (id 41) is an int on the wire. It is the one field whose Java starting value
  // in this class is 1 rather than 0.
  private static final TField PERFORMANCE_TYPE_FIELD_DESC = new TField("performanceType", (byte)8, (short)41);
  private static final TField PAY_REST_AMOUNT_FIELD_DESC = new TField("payRestAmount", (byte)10, (short)42);
  private static final TField MODEL_VERSION_FIELD_DESC = new TField("modelVersion", (byte)8, (short)43);
  // goodsTotalAmt has the highest id, 44. That number is also the width of the presence mask the
  // tuple scheme writes and reads, so a field with id 45 would require widening both calls.
  private static final TField GOODS_TOTAL_AMT_FIELD_DESC = new TField("goodsTotalAmt", (byte)10, (short)44);

  // Maps the scheme class a protocol reports from getScheme() to a factory. read() and write()
  // look up this map on every call. Only StandardScheme and TupleScheme have entries.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Protocols that report StandardScheme get tagged field-by-field encoding, which tolerates
    // unknown and missing fields. The compact protocol used by writeObject is one of them.
    schemes.put(StandardScheme.class, new ReservationOrderBaseStandardSchemeFactory());
    // TTupleProtocol reports TupleScheme, so its data goes through the positional bit-mask
    // encoding. Writer and reader must agree on that encoding field for field.
    schemes.put(TupleScheme.class, new ReservationOrderBaseTupleSchemeFactory());
  }

  /**
   * 预订单号
   */
  @FieldDoc(
          description = "预订单号（商户可见）", name = "orderNo", requiredness = Requiredness.OPTIONAL)
  public String orderNo; // optional
  /**
   * 预订单名称
   */
  @FieldDoc(
          description = "预订单名称", name = "name", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String name;
  /**
   * 预订单id
   */
  @FieldDoc(
          description = "预订单id", name = "orderId", requiredness = Requiredness.OPTIONAL)
  public String orderId; // optional
  /**
   * 预订单版本号
   */
  @FieldDoc(
          description = "预订单版本号", name = "orderVersion", requiredness = Requiredness.OPTIONAL)
  public int orderVersion; // optional
  /**
   * 状态：100-已预定，200-已完成，300-已退订，400-已逾期
   */
  @FieldDoc(
          description = "状态：100-已预定，200-已完成，300-已退订，400-已逾期", name = "status", requiredness = Requiredness.OPTIONAL)
  public int status; // optional
  /**
   * 预订单类型，1-宴会预定，2-正餐预定，3-正餐C端预定
   */
  @FieldDoc(
          description = "预订单类型，1-宴会预定，2-正餐预定，3-正餐C端预定", name = "type", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int type;
  /**
   * 预订单来源
   */
  @FieldDoc(example = "1", description = "预订单来源", name = "source", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int source;
  /**
   * 订单预付款总额
   */
  @FieldDoc(
          description = "订单预付款总额", name = "payed", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long payed;
  /**
   * 预定就餐时间
   */
  @FieldDoc(
          description = "预定就餐时间", name = "eatTime", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long eatTime;
  /**
   * 餐段
   */
  @FieldDoc(
          description = "餐段", name = "mealSegment", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String mealSegment;
  /**
   * 销售员id
   */
  @FieldDoc(
          description = "销售员id", name = "seller", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long seller;
  /**
   * 桌数
   */
  @FieldDoc(
          description = "桌数", name = "tableCount", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int tableCount;
  /**
   * 已选桌数
   */
  @FieldDoc(
          description = "已选桌数", name = "chooseTableCount", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int chooseTableCount;
  /**
   * 人数
   */
  @FieldDoc(
          description = "人数", name = "customerCount", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int customerCount;
  /**
   * 顾客手机号，需脱敏
   */
  @FieldDoc(
          description = "顾客手机号，需脱敏", name = "telephone", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String telephone;
  /**
   * 是否需订金支付
   */
  @FieldDoc(
          description = "是否需订金支付", name = "needPay", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int needPay;
  /**
   * 备注
   */
  @FieldDoc(
          description = "备注", name = "remark", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String remark;
  /**
   * 扩展JSON
   */
  @FieldDoc(example = "{customerConfirmDays:1, kitchenDays:1,mealStandard:{'amount:111,id:'111',name:'名称'}}", description = "扩展JSON", name = "extra", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String extra;
  /**
   * 创建时间
   */
  @FieldDoc(
          description = "创建时间", name = "createdTime", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long createdTime;
  /**
   * 取消时间
   */
  @FieldDoc(
          description = "取消时间", name = "cancelTime", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long cancelTime;
  /**
   * 逾期时间
   */
  @FieldDoc(
          description = "逾期时间", name = "overdueTime", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long overdueTime;
  /**
   * 更新时间
   */
  @FieldDoc(
          description = "更新时间", name = "modifyTime", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long modifyTime;
  /**
   * 预订单点餐状态，1-已点餐，2-未点餐
   */
  @FieldDoc(
          description = "预订单点餐状态，1-已点餐，2-未点餐", name = "orderGoodsStatus", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int orderGoodsStatus;
  /**
   * 顾客姓名
   */
  @FieldDoc(
          description = "顾客姓名", name = "customerName", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String customerName;
  /**
   * 性别：1-男，2-女
   */
  @FieldDoc(
          description = "性别：1-男，2-女", name = "gender", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int gender;
  /**
   * 关联的店内订单ID
   */
  @FieldDoc(
          description = "关联的店内订单ID", name = "relatedOrderId", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String relatedOrderId;
  /**
   * 桌台ID','分割
   */
  @FieldDoc(
          description = "桌台ID','分割", name = "tableIds", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String tableIds;
  /**
   * 桌台区域ID','分割
   */
  @FieldDoc(
          description = "桌台区域ID','分割", name = "tableAreaIds", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String tableAreaIds;
  /**
   * 创建人账号
   */
  @FieldDoc(
          description = "创建人账号", name = "creator", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int creator;
  /**
   * 修改人账号
   */
  @FieldDoc(
          description = "修改人账号", name = "modifier", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int modifier;
  /**
   * 创建POS类型
   */
  @FieldDoc(
          description = "创建POS类型", name = "posType", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int posType;
  /**
   * 创建时LS版本
   */
  @FieldDoc(
          description = "创建时LS版本", name = "lsVersion", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int lsVersion;
  /**
   * 创建时POS版本
   */
  @FieldDoc(
          description = "创建时POS版本", name = "posVersion", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int posVersion;
  /**
   * 预定就餐时间餐段时间
   */
  @FieldDoc(
          description = "预定就餐时间餐段时间", name = "mealSegmentTime", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int mealSegmentTime;
  /**
   * 设备id
   */
  @FieldDoc(
          description = "设备id", name = "deviceId", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int deviceId;
  /**
   * 一级分类类型（宴会）
   */
  @FieldDoc(
          description = "一级分类类型（宴会）", name = "businessTypeId", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long businessTypeId;
  /**
   * 一级分类类型名称（快照、宴会）
   */
  @FieldDoc(
          description = "一级分类类型名称（快照、宴会）", name = "businessTypeName", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String businessTypeName;
  /**
   * 二级分类类型（宴会）
   */
  @FieldDoc(
          description = "二级分类类型（宴会）", name = "secondaryBusinessTypeId", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long secondaryBusinessTypeId;
  /**
   * 二级分类类型名称（快照、宴会）
   */
  @FieldDoc(
          description = "二级分类类型名称（快照、宴会）", name = "secondaryBusinessTypeName", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String secondaryBusinessTypeName;
  /**
   * 宴会就餐展示时间对象
   */
  @FieldDoc(
          description = "宴会就餐展示时间对象", name = "eatTimeData", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public EatTimeData eatTimeData;
  /**
   * 履约方式：1-先预定后履约；2-立即履约
   */
  @FieldDoc(
          defaultValue = "1", description = "履约方式：1-先预定后履约；2-立即履约", name = "performanceType", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int performanceType;
  /**
   * 订金余额
   */
  @FieldDoc(
          description = "订金余额", name = "payRestAmount", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long payRestAmount;
  /**
   * 模型版本号-记录修改POS的版本号
   */
  @FieldDoc(
          description = "模型版本号-记录修改POS的版本号", name = "modelVersion", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int modelVersion;
  /**
   * 菜品总额
   */
  @FieldDoc(
          description = "菜品总额", name = "goodsTotalAmt", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long goodsTotalAmt;

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant ties a Thrift field id to the name used in metadata, toString and findByName.
     * The ids must stay in step with the *_FIELD_DESC descriptors, the findByThriftId switch and
     * both schemes.
     */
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
    POS_TYPE((short)31, "posType"),
    LS_VERSION((short)32, "lsVersion"),
    POS_VERSION((short)33, "posVersion"),
    MEAL_SEGMENT_TIME((short)34, "mealSegmentTime"),
    DEVICE_ID((short)35, "deviceId"),
    BUSINESS_TYPE_ID((short)36, "businessTypeId"),
    BUSINESS_TYPE_NAME((short)37, "businessTypeName"),
    SECONDARY_BUSINESS_TYPE_ID((short)38, "secondaryBusinessTypeId"),
    SECONDARY_BUSINESS_TYPE_NAME((short)39, "secondaryBusinessTypeName"),
    /**
     * EAT_TIME_DATA is the one constant whose value is a struct. getFieldValue returns it as an
     * EatTimeData, and setFieldValue expects one.
     */
    EAT_TIME_DATA((short)40, "eatTimeData"),
    PERFORMANCE_TYPE((short)41, "performanceType"),
    PAY_REST_AMOUNT((short)42, "payRestAmount"),
    MODEL_VERSION((short)43, "modelVersion"),
    /**
     * The last constant. A new field must also be added to findByThriftId, metaDataMap, both
     * schemes, equals, compareTo and toString, or those paths will ignore or reject it.
     */
    GOODS_TOTAL_AMT((short)44, "goodsTotalAmt");

    /**
     * Name lookup table filled once when the enum class initialises. Its keys are field names such
     * as orderNo, not constant names such as ORDER_NO.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf walks the constants in declaration order. The names are unique, so no entry
      // overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A switch rather than a map, so lookup by id allocates nothing. Ids 1 to 44 map to
      // constants; any other value, including 0 and negative ids, yields null.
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
        case 31: // POS_TYPE
          return POS_TYPE;
        case 32: // LS_VERSION
          return LS_VERSION;
        case 33: // POS_VERSION
          return POS_VERSION;
        case 34: // MEAL_SEGMENT_TIME
          return MEAL_SEGMENT_TIME;
        case 35: // DEVICE_ID
          return DEVICE_ID;
        case 36: // BUSINESS_TYPE_ID
          return BUSINESS_TYPE_ID;
        case 37: // BUSINESS_TYPE_NAME
          return BUSINESS_TYPE_NAME;
        case 38: // SECONDARY_BUSINESS_TYPE_ID
          return SECONDARY_BUSINESS_TYPE_ID;
        case 39: // SECONDARY_BUSINESS_TYPE_NAME
          return SECONDARY_BUSINESS_TYPE_NAME;
        case 40: // EAT_TIME_DATA
          return EAT_TIME_DATA;
        case 41: // PERFORMANCE_TYPE
          return PERFORMANCE_TYPE;
        case 42: // PAY_REST_AMOUNT
          return PAY_REST_AMOUNT;
        case 43: // MODEL_VERSION
          return MODEL_VERSION;
        case 44: // GOODS_TOTAL_AMT
          return GOODS_TOTAL_AMT;
        // Unknown ids return null instead of throwing. findByThriftIdOrThrow is the variant for
        // callers that want a failure.
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Delegates to findByThriftId and turns its null into an IllegalArgumentException. For
      // example, id 45 fails with the message Field 45 doesn't exist!
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) {
          throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive lookup by field name. A null or unknown name returns null, because
      // HashMap.get does so for a missing key.
      return byName.get(name);
    }

    /**
     * Immutable per-constant id and name, set once in the enum constructor and read back through
     * getThriftFieldId and getFieldName.
     */
    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Returns the id fixed at construction, the same number used in the constant's descriptor and
     * its switch case.
     */
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // One bit per primitive field, indexed by the __*_ISSET_ID constants. The initial size of 30
  // matches positions 0 to 29, and BitSet grows if a higher index is set. Object fields never use
  // it. The copy constructor copies it as a whole, and readObject replaces it because field
  // initialisers do not run during deserialization.
  private BitSet __isset_bit_vector = new BitSet(30);
  // Lists the four fields whose metadata requirement is OPTIONAL. These are the same four that
  // toString prints only when set and that the standard writer skips when unset.
  private _Fields optionals[] = {_Fields.ORDER_NO,_Fields.ORDER_ID,_Fields.ORDER_VERSION,_Fields.STATUS};
  // Requirement and value type for each field, keyed by _Fields. It is built once in the static
  // block below and exposed read-only.
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // An EnumMap keeps entries in enum declaration order, so iterating metaDataMap follows ids 1
    // to 44.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // orderNo, orderId, orderVersion and status are OPTIONAL. Every other field is DEFAULT: the
    // standard writer emits primitives always and object fields whenever they are non-null.
    tmpMap.put(_Fields.ORDER_NO, new FieldMetaData("orderNo", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.STRING)));
    // name is DEFAULT here even though its FieldDoc requiredness is OPTIONAL_IN_REQUIRED_OUT.
    // Serialisation follows this map and the scheme code, not that annotation.
    tmpMap.put(_Fields.NAME, new FieldMetaData("name", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ORDER_ID, new FieldMetaData("orderId", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ORDER_VERSION, new FieldMetaData("orderVersion", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.STATUS, new FieldMetaData("status", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.TYPE, new FieldMetaData("type", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.SOURCE, new FieldMetaData("source", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.PAYED, new FieldMetaData("payed", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.EAT_TIME, new FieldMetaData("eatTime", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.MEAL_SEGMENT, new FieldMetaData("mealSegment", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SELLER, new FieldMetaData("seller", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.TABLE_COUNT, new FieldMetaData("tableCount", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.CHOOSE_TABLE_COUNT, new FieldMetaData("chooseTableCount", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.CUSTOMER_COUNT, new FieldMetaData("customerCount", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.TELEPHONE, new FieldMetaData("telephone", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.NEED_PAY, new FieldMetaData("needPay", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.REMARK, new FieldMetaData("remark", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.EXTRA, new FieldMetaData("extra", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CREATED_TIME, new FieldMetaData("createdTime", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.CANCEL_TIME, new FieldMetaData("cancelTime", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.OVERDUE_TIME, new FieldMetaData("overdueTime", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.MODIFY_TIME, new FieldMetaData("modifyTime", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.ORDER_GOODS_STATUS, new FieldMetaData("orderGoodsStatus", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.CUSTOMER_NAME, new FieldMetaData("customerName", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.GENDER, new FieldMetaData("gender", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.RELATED_ORDER_ID, new FieldMetaData("relatedOrderId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TABLE_IDS, new FieldMetaData("tableIds", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TABLE_AREA_IDS, new FieldMetaData("tableAreaIds", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CREATOR, new FieldMetaData("creator", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MODIFIER, new FieldMetaData("modifier", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.POS_TYPE, new FieldMetaData("posType", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.LS_VERSION, new FieldMetaData("lsVersion", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.POS_VERSION, new FieldMetaData("posVersion", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MEAL_SEGMENT_TIME, new FieldMetaData("mealSegmentTime", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.DEVICE_ID, new FieldMetaData("deviceId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.BUSINESS_TYPE_ID, new FieldMetaData("businessTypeId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.BUSINESS_TYPE_NAME, new FieldMetaData("businessTypeName", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SECONDARY_BUSINESS_TYPE_ID, new FieldMetaData("secondaryBusinessTypeId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.SECONDARY_BUSINESS_TYPE_NAME, new FieldMetaData("secondaryBusinessTypeName", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    // StructMetaData records that eatTimeData holds an EatTimeData struct, so tooling that walks
    // metadata can descend into the nested type.
    tmpMap.put(_Fields.EAT_TIME_DATA, new FieldMetaData("eatTimeData", TFieldRequirementType.DEFAULT,
        new StructMetaData(TType.STRUCT, EatTimeData.class)));
    tmpMap.put(_Fields.PERFORMANCE_TYPE, new FieldMetaData("performanceType", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.PAY_REST_AMOUNT, new FieldMetaData("payRestAmount", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.MODEL_VERSION, new FieldMetaData("modelVersion", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.GOODS_TOTAL_AMT, new FieldMetaData("goodsTotalAmt", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I64)));
    // Wrapped as unmodifiable so holders of the public metaDataMap cannot change the shared
    // description.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class so FieldMetaData lookups by class can find it. This runs
    // once, when the class loads.
    FieldMetaData.addStructMetaDataMap(ReservationOrderBase.class, metaDataMap);
  }

  // Leaves every field at its Java default except performanceType, which starts at 1. The
  // performanceType presence bit is not set. As a result, isSetPerformanceType() is false,
  // compareTo treats the field as unset, and the tuple writer leaves it out, while the standard
  // writer still sends the 1.
  public ReservationOrderBase() {
    // Assigned directly rather than through setPerformanceType, so no presence bit is involved.
    // clear() uses the same direct assignment.
    this.performanceType = 1;
  }

  // Takes every DEFAULT-requirement field in id order but none of the four OPTIONAL ones, which
  // must be set afterwards with their setters. Each primitive argument has its presence bit set.
  // String and EatTimeData arguments count as present only if non-null, so passing null for name
  // leaves name unset.
  public ReservationOrderBase(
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
      int posType,
      int lsVersion,
      int posVersion,
      int mealSegmentTime,
      int deviceId,
      long businessTypeId,
      String businessTypeName,
      long secondaryBusinessTypeId,
      String secondaryBusinessTypeName,
      EatTimeData eatTimeData,
      int performanceType,
      long payRestAmount,
      int modelVersion,
      long goodsTotalAmt)
  {
    // Runs the no-argument constructor first so construction starts from the same state, including
    // performanceType 1, before the argument overwrites it.
    this();
    // name, like the other strings, gets no presence call; its presence is its non-null value.
    this.name = name;
    this.type = type;
    // Each primitive assignment is followed by its presence bit. Without one of these calls,
    // compareTo and the tuple writer would treat that field as missing even though it holds a
    // value.
    setTypeIsSet(true);
    this.source = source;
    setSourceIsSet(true);
    this.payed = payed;
    setPayedIsSet(true);
    this.eatTime = eatTime;
    setEatTimeIsSet(true);
    // Object fields need no presence call: mealSegment counts as set exactly when the argument is
    // non-null.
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
    this.posType = posType;
    setPosTypeIsSet(true);
    this.lsVersion = lsVersion;
    setLsVersionIsSet(true);
    this.posVersion = posVersion;
    setPosVersionIsSet(true);
    this.mealSegmentTime = mealSegmentTime;
    setMealSegmentTimeIsSet(true);
    this.deviceId = deviceId;
    setDeviceIdIsSet(true);
    this.businessTypeId = businessTypeId;
    setBusinessTypeIdIsSet(true);
    this.businessTypeName = businessTypeName;
    this.secondaryBusinessTypeId = secondaryBusinessTypeId;
    setSecondaryBusinessTypeIdIsSet(true);
    this.secondaryBusinessTypeName = secondaryBusinessTypeName;
    // Stores the caller's EatTimeData reference itself, so later changes the caller makes to that
    // object are visible through this struct.
    this.eatTimeData = eatTimeData;
    this.performanceType = performanceType;
    // Unlike the no-argument constructor, this path marks performanceType as set, so an instance
    // built here also carries it in tuple encoding.
    setPerformanceTypeIsSet(true);
    this.payRestAmount = payRestAmount;
    setPayRestAmountIsSet(true);
    this.modelVersion = modelVersion;
    setModelVersionIsSet(true);
    this.goodsTotalAmt = goodsTotalAmt;
    setGoodsTotalAmtIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ReservationOrderBase(ReservationOrderBase other) {
    // Copies presence first: clear() followed by or() makes this bit set equal to other's, so
    // every primitive field keeps its set or unset state. A null other throws NullPointerException
    // at this point. The bit set itself is this instance's own, created by the field initialiser,
    // not shared with other.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Object fields are copied only when set. When unset they are null in other and stay null
    // here. Strings are shared by reference, and String values cannot be changed.
    if (other.isSetOrderNo()) {
      this.orderNo = other.orderNo;
    }
    if (other.isSetName()) {
      this.name = other.name;
    }
    if (other.isSetOrderId()) {
      this.orderId = other.orderId;
    }
    // Primitives are copied unconditionally. Whether they count as set comes from the bit vector
    // copied above, not from this assignment.
    this.orderVersion = other.orderVersion;
    this.status = other.status;
    this.type = other.type;
    this.source = other.source;
    this.payed = other.payed;
    this.eatTime = other.eatTime;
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
    this.posType = other.posType;
    this.lsVersion = other.lsVersion;
    this.posVersion = other.posVersion;
    this.mealSegmentTime = other.mealSegmentTime;
    this.deviceId = other.deviceId;
    this.businessTypeId = other.businessTypeId;
    if (other.isSetBusinessTypeName()) {
      this.businessTypeName = other.businessTypeName;
    }
    this.secondaryBusinessTypeId = other.secondaryBusinessTypeId;
    if (other.isSetSecondaryBusinessTypeName()) {
      this.secondaryBusinessTypeName = other.secondaryBusinessTypeName;
    }
    // eatTimeData is the one field rebuilt through a constructor, so the copy holds its own
    // EatTimeData instance rather than other's.
    if (other.isSetEatTimeData()) {
      this.eatTimeData = new EatTimeData(other.eatTimeData);
    }
    this.performanceType = other.performanceType;
    this.payRestAmount = other.payRestAmount;
    this.modelVersion = other.modelVersion;
    this.goodsTotalAmt = other.goodsTotalAmt;
  }

  // Same result as the copy constructor. It satisfies TBase.deepCopy so code that only knows the
  // TBase interface can duplicate the struct.
  public ReservationOrderBase deepCopy() {
    return new ReservationOrderBase(this);
  }

  @Override
  public void clear() {
    // Returns the struct to the state of a freshly built instance: object fields become null, and
    // each primitive has its bit cleared and its value zeroed.
    this.orderNo = null;
    this.name = null;
    this.orderId = null;
    // The bit and the value are reset together so that isSetOrderVersion() is false and
    // getOrderVersion() reads 0. Clearing only the bit would leave the old number readable through
    // the getter.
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
    // Object fields need only the null assignment, because null is itself their unset state.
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
    setPosTypeIsSet(false);
    this.posType = 0;
    setLsVersionIsSet(false);
    this.lsVersion = 0;
    setPosVersionIsSet(false);
    this.posVersion = 0;
    setMealSegmentTimeIsSet(false);
    this.mealSegmentTime = 0;
    setDeviceIdIsSet(false);
    this.deviceId = 0;
    setBusinessTypeIdIsSet(false);
    this.businessTypeId = 0;
    this.businessTypeName = null;
    setSecondaryBusinessTypeIdIsSet(false);
    this.secondaryBusinessTypeId = 0;
    this.secondaryBusinessTypeName = null;
    this.eatTimeData = null;
    // performanceType goes back to 1, the value the no-argument constructor gives it, rather than
    // to 0.
    this.performanceType = 1;
    setPayRestAmountIsSet(false);
    this.payRestAmount = 0;
    setModelVersionIsSet(false);
    this.modelVersion = 0;
    setGoodsTotalAmtIsSet(false);
    this.goodsTotalAmt = 0;
  }

  /**
   * 预订单号
   */
  public String getOrderNo() {
    // Returns null when orderNo is unset. There is no separate flag; null is the unset state.
    return this.orderNo;
  }

  /**
   * 预订单号
   */
  public ReservationOrderBase setOrderNo(String orderNo) {
    // Passing null here has the same effect as unsetOrderNo(). Returning this allows chained calls
    // such as new ReservationOrderBase().setOrderNo(x).setName(y).
    this.orderNo = orderNo;
    return this;
  }

  public void unsetOrderNo() {
    this.orderNo = null;
  }

  /** Returns true if field orderNo is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderNo() {
    // Presence for every String and struct field is a null check, so any non-null string counts as
    // set, whatever its length, and both schemes write it.
    return this.orderNo != null;
  }

  // Only false has an effect, which is to null the field. True cannot create a value for an object
  // field, so the read schemes' setOrderNoIsSet(true) after assigning the string changes nothing.
  public void setOrderNoIsSet(boolean value) {
    if (!value) {
      this.orderNo = null;
    }
  }

  /**
   * 预订单名称
   */
  public String getName() {
    return this.name;
  }

  /**
   * 预订单名称
   */
  public ReservationOrderBase setName(String name) {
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

  /**
   * 预订单id
   */
  public String getOrderId() {
    return this.orderId;
  }

  /**
   * 预订单id
   */
  public ReservationOrderBase setOrderId(String orderId) {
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
   * 预订单版本号
   */
  public int getOrderVersion() {
    return this.orderVersion;
  }

  /**
   * 预订单版本号
   */
  public ReservationOrderBase setOrderVersion(int orderVersion) {
    // The value is stored before the bit is set. Both steps are needed, because
    // isSetOrderVersion() reads only the bit.
    this.orderVersion = orderVersion;
    setOrderVersionIsSet(true);
    return this;
  }

  public void unsetOrderVersion() {
    // Clears only the bit and leaves the old int in place, so getOrderVersion() still returns it.
    // equals, compareTo, toString and both writers all consult this bit for orderVersion, so the
    // leftover value is ignored there.
    __isset_bit_vector.clear(__ORDERVERSION_ISSET_ID);
  }

  /** Returns true if field orderVersion is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderVersion() {
    // Answers from the bit vector alone, never from the value. An orderVersion of 0 set through
    // the setter reads true; the 0 left from construction reads false.
    return __isset_bit_vector.get(__ORDERVERSION_ISSET_ID);
  }

  public void setOrderVersionIsSet(boolean value) {
    // Lets the read schemes and constructors change the flag without touching the value. Passing
    // false is the same as unsetOrderVersion().
    __isset_bit_vector.set(__ORDERVERSION_ISSET_ID, value);
  }

  /**
   * 状态：100-已预定，200-已完成，300-已退订，400-已逾期
   */
  public int getStatus() {
    return this.status;
  }

  /**
   * 状态：100-已预定，200-已完成，300-已退订，400-已逾期
   */
  public ReservationOrderBase setStatus(int status) {
    // status uses the same bit-backed presence as orderVersion. Because it is OPTIONAL, the
    // standard writer sends it only after this setter or setStatusIsSet(true) has marked it.
    this.status = status;
    setStatusIsSet(true);
    return this;
  }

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
   * 预订单类型，1-宴会预定，2-正餐预定，3-正餐C端预定
   */
  public int getType() {
    return this.type;
  }

  /**
   * 预订单类型，1-宴会预定，2-正餐预定，3-正餐C端预定
   */
  public ReservationOrderBase setType(int type) {
    // type is a DEFAULT field. The bit set here matters to compareTo and the tuple writer.
    // However, the standard writer emits type even when the bit is clear, and equals compares the
    // raw int regardless of the bit.
    this.type = type;
    setTypeIsSet(true);
    return this;
  }

  // After unsetType(), the standard writer still sends the current int, so a reader using standard
  // encoding receives type with that value and marks it set.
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
   * 预订单来源
   */
  public int getSource() {
    return this.source;
  }

  /**
   * 预订单来源
   */
  public ReservationOrderBase setSource(int source) {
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
   * 订单预付款总额
   */
  public long getPayed() {
    return this.payed;
  }

  /**
   * 订单预付款总额
   */
  public ReservationOrderBase setPayed(long payed) {
    // Like every primitive setter, this stores the value and marks the bit. That lets compareTo
    // and the tuple writer tell an assigned 0 apart from a field that was never assigned.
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
   * 预定就餐时间
   */
  public long getEatTime() {
    return this.eatTime;
  }

  /**
   * 预定就餐时间
   */
  public ReservationOrderBase setEatTime(long eatTime) {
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
   * 餐段
   */
  public String getMealSegment() {
    return this.mealSegment;
  }

  /**
   * 餐段
   */
  public ReservationOrderBase setMealSegment(String mealSegment) {
    // mealSegment has no presence bit. setMealSegment(null) is how it becomes unset, and the
    // standard writer then omits field 10.
    this.mealSegment = mealSegment;
    return this;
  }

  public void unsetMealSegment() {
    this.mealSegment = null;
  }

  /** Returns true if field mealSegment is set (has been assigned a value) and false otherwise */
  public boolean isSetMealSegment() {
    return this.mealSegment != null;
  }

  public void setMealSegmentIsSet(boolean value) {
    if (!value) {
      this.mealSegment = null;
    }
  }

  /**
   * 销售员id
   */
  public long getSeller() {
    return this.seller;
  }

  /**
   * 销售员id
   */
  public ReservationOrderBase setSeller(long seller) {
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
   * 桌数
   */
  public int getTableCount() {
    return this.tableCount;
  }

  /**
   * 桌数
   */
  public ReservationOrderBase setTableCount(int tableCount) {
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
   * 已选桌数
   */
  public int getChooseTableCount() {
    return this.chooseTableCount;
  }

  /**
   * 已选桌数
   */
  public ReservationOrderBase setChooseTableCount(int chooseTableCount) {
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
   * 人数
   */
  public int getCustomerCount() {
    return this.customerCount;
  }

  /**
   * 人数
   */
  public ReservationOrderBase setCustomerCount(int customerCount) {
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
   * 顾客手机号，需脱敏
   */
  public String getTelephone() {
    return this.telephone;
  }

  /**
   * 顾客手机号，需脱敏
   */
  public ReservationOrderBase setTelephone(String telephone) {
    // Like every String setter here, this stores the reference as given. Null marks telephone
    // unset, so the standard writer omits field 15 and the tuple writer clears bit 14.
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
   * 是否需订金支付
   */
  public int getNeedPay() {
    return this.needPay;
  }

  /**
   * 是否需订金支付
   */
  public ReservationOrderBase setNeedPay(int needPay) {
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
   * 备注
   */
  public String getRemark() {
    return this.remark;
  }

  /**
   * 备注
   */
  public ReservationOrderBase setRemark(String remark) {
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
   * 扩展JSON
   */
  public String getExtra() {
    return this.extra;
  }

  /**
   * 扩展JSON
   */
  public ReservationOrderBase setExtra(String extra) {
    // extra is held as a plain string that this struct never parses. setExtra(null) leaves field
    // 18 out of both encodings.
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
   * 创建时间
   */
  public long getCreatedTime() {
    return this.createdTime;
  }

  /**
   * 创建时间
   */
  public ReservationOrderBase setCreatedTime(long createdTime) {
    // createdTime, cancelTime, overdueTime and modifyTime each have their own bit (positions 11 to
    // 14). Setting one of them never affects the others.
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
   * 取消时间
   */
  public long getCancelTime() {
    return this.cancelTime;
  }

  /**
   * 取消时间
   */
  public ReservationOrderBase setCancelTime(long cancelTime) {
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
   * 逾期时间
   */
  public long getOverdueTime() {
    return this.overdueTime;
  }

  /**
   * 逾期时间
   */
  public ReservationOrderBase setOverdueTime(long overdueTime) {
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
   * 更新时间
   */
  public long getModifyTime() {
    return this.modifyTime;
  }

  /**
   * 更新时间
   */
  public ReservationOrderBase setModifyTime(long modifyTime) {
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
   * 预订单点餐状态，1-已点餐，2-未点餐
   */
  public int getOrderGoodsStatus() {
    return this.orderGoodsStatus;
  }

  /**
   * 预订单点餐状态，1-已点餐，2-未点餐
   */
  public ReservationOrderBase setOrderGoodsStatus(int orderGoodsStatus) {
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
   * 顾客姓名
   */
  public String getCustomerName() {
    return this.customerName;
  }

  /**
   * 顾客姓名
   */
  public ReservationOrderBase setCustomerName(String customerName) {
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
   * 性别：1-男，2-女
   */
  public int getGender() {
    return this.gender;
  }

  /**
   * 性别：1-男，2-女
   */
  public ReservationOrderBase setGender(int gender) {
    // gender is stored as given; nothing in this struct checks the int against any particular set
    // of values.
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
   * 关联的店内订单ID
   */
  public String getRelatedOrderId() {
    return this.relatedOrderId;
  }

  /**
   * 关联的店内订单ID
   */
  public ReservationOrderBase setRelatedOrderId(String relatedOrderId) {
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
   * 桌台ID','分割
   */
  public String getTableIds() {
    return this.tableIds;
  }

  /**
   * 桌台ID','分割
   */
  public ReservationOrderBase setTableIds(String tableIds) {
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
   * 桌台区域ID','分割
   */
  public String getTableAreaIds() {
    return this.tableAreaIds;
  }

  /**
   * 桌台区域ID','分割
   */
  public ReservationOrderBase setTableAreaIds(String tableAreaIds) {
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
   * 创建人账号
   */
  public int getCreator() {
    return this.creator;
  }

  /**
   * 创建人账号
   */
  public ReservationOrderBase setCreator(int creator) {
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
   * 修改人账号
   */
  public int getModifier() {
    return this.modifier;
  }

  /**
   * 修改人账号
   */
  public ReservationOrderBase setModifier(int modifier) {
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

  public void setModifierIsSet(boolean value) {
    __isset_bit_vector.set(__MODIFIER_ISSET_ID, value);
  }

  /**
   * 创建POS类型
   */
  public int getPosType() {
    return this.posType;
  }

  /**
   * 创建POS类型
   */
  public ReservationOrderBase setPosType(int posType) {
    this.posType = posType;
    setPosTypeIsSet(true);
    return this;
  }

  public void unsetPosType() {
    __isset_bit_vector.clear(__POSTYPE_ISSET_ID);
  }

  /** Returns true if field posType is set (has been assigned a value) and false otherwise */
  public boolean isSetPosType() {
    return __isset_bit_vector.get(__POSTYPE_ISSET_ID);
  }

  public void setPosTypeIsSet(boolean value) {
    __isset_bit_vector.set(__POSTYPE_ISSET_ID, value);
  }

  /**
   * 创建时LS版本
   */
  public int getLsVersion() {
    return this.lsVersion;
  }

  /**
   * 创建时LS版本
   */
  public ReservationOrderBase setLsVersion(int lsVersion) {
    this.lsVersion = lsVersion;
    setLsVersionIsSet(true);
    return this;
  }

  public void unsetLsVersion() {
    __isset_bit_vector.clear(__LSVERSION_ISSET_ID);
  }

  /** Returns true if field lsVersion is set (has been assigned a value) and false otherwise */
  public boolean isSetLsVersion() {
    return __isset_bit_vector.get(__LSVERSION_ISSET_ID);
  }

  public void setLsVersionIsSet(boolean value) {
    __isset_bit_vector.set(__LSVERSION_ISSET_ID, value);
  }

  /**
   * 创建时POS版本
   */
  public int getPosVersion() {
    return this.posVersion;
  }

  /**
   * 创建时POS版本
   */
  public ReservationOrderBase setPosVersion(int posVersion) {
    this.posVersion = posVersion;
    setPosVersionIsSet(true);
    return this;
  }

  public void unsetPosVersion() {
    __isset_bit_vector.clear(__POSVERSION_ISSET_ID);
  }

  /** Returns true if field posVersion is set (has been assigned a value) and false otherwise */
  public boolean isSetPosVersion() {
    return __isset_bit_vector.get(__POSVERSION_ISSET_ID);
  }

  public void setPosVersionIsSet(boolean value) {
    __isset_bit_vector.set(__POSVERSION_ISSET_ID, value);
  }

  /**
   * 预定就餐时间餐段时间
   */
  public int getMealSegmentTime() {
    return this.mealSegmentTime;
  }

  /**
   * 预定就餐时间餐段时间
   */
  public ReservationOrderBase setMealSegmentTime(int mealSegmentTime) {
    this.mealSegmentTime = mealSegmentTime;
    setMealSegmentTimeIsSet(true);
    return this;
  }

  public void unsetMealSegmentTime() {
    __isset_bit_vector.clear(__MEALSEGMENTTIME_ISSET_ID);
  }

  /** Returns true if field mealSegmentTime is set (has been assigned a value) and false otherwise */
  public boolean isSetMealSegmentTime() {
    return __isset_bit_vector.get(__MEALSEGMENTTIME_ISSET_ID);
  }

  public void setMealSegmentTimeIsSet(boolean value) {
    __isset_bit_vector.set(__MEALSEGMENTTIME_ISSET_ID, value);
  }

  /**
   * 设备id
   */
  public int getDeviceId() {
    return this.deviceId;
  }

  /**
   * 设备id
   */
  public ReservationOrderBase setDeviceId(int deviceId) {
    this.deviceId = deviceId;
    setDeviceIdIsSet(true);
    return this;
  }

  public void unsetDeviceId() {
    __isset_bit_vector.clear(__DEVICEID_ISSET_ID);
  }

  /** Returns true if field deviceId is set (has been assigned a value) and false otherwise */
  public boolean isSetDeviceId() {
    return __isset_bit_vector.get(__DEVICEID_ISSET_ID);
  }

  public void setDeviceIdIsSet(boolean value) {
    __isset_bit_vector.set(__DEVICEID_ISSET_ID, value);
  }

  /**
   * 一级分类类型（宴会）
   */
  public long getBusinessTypeId() {
    return this.businessTypeId;
  }

  /**
   * 一级分类类型（宴会）
   */
  public ReservationOrderBase setBusinessTypeId(long businessTypeId) {
    this.businessTypeId = businessTypeId;
    setBusinessTypeIdIsSet(true);
    return this;
  }

  public void unsetBusinessTypeId() {
    __isset_bit_vector.clear(__BUSINESSTYPEID_ISSET_ID);
  }

  /** Returns true if field businessTypeId is set (has been assigned a value) and false otherwise */
  public boolean isSetBusinessTypeId() {
    return __isset_bit_vector.get(__BUSINESSTYPEID_ISSET_ID);
  }

  public void setBusinessTypeIdIsSet(boolean value) {
    __isset_bit_vector.set(__BUSINESSTYPEID_ISSET_ID, value);
  }

  /**
   * 一级分类类型名称（快照、宴会）
   */
  public String getBusinessTypeName() {
    return this.businessTypeName;
  }

  /**
   * 一级分类类型名称（快照、宴会）
   */
  public ReservationOrderBase setBusinessTypeName(String businessTypeName) {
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
   * 二级分类类型（宴会）
   */
  public long getSecondaryBusinessTypeId() {
    return this.secondaryBusinessTypeId;
  }

  /**
   * 二级分类类型（宴会）
   */
  public ReservationOrderBase setSecondaryBusinessTypeId(long secondaryBusinessTypeId) {
    this.secondaryBusinessTypeId = secondaryBusinessTypeId;
    setSecondaryBusinessTypeIdIsSet(true);
    return this;
  }

  public void unsetSecondaryBusinessTypeId() {
    __isset_bit_vector.clear(__SECONDARYBUSINESSTYPEID_ISSET_ID);
  }

  /** Returns true if field secondaryBusinessTypeId is set (has been assigned a value) and false otherwise */
  public boolean isSetSecondaryBusinessTypeId() {
    return __isset_bit_vector.get(__SECONDARYBUSINESSTYPEID_ISSET_ID);
  }

  public void setSecondaryBusinessTypeIdIsSet(boolean value) {
    __isset_bit_vector.set(__SECONDARYBUSINESSTYPEID_ISSET_ID, value);
  }

  /**
   * 二级分类类型名称（快照、宴会）
   */
  public String getSecondaryBusinessTypeName() {
    return this.secondaryBusinessTypeName;
  }

  /**
   * 二级分类类型名称（快照、宴会）
   */
  public ReservationOrderBase setSecondaryBusinessTypeName(String secondaryBusinessTypeName) {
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

  public void setSecondaryBusinessTypeNameIsSet(boolean value) {
    if (!value) {
      this.secondaryBusinessTypeName = null;
    }
  }

  /**
   * 宴会就餐展示时间对象
   */
  public EatTimeData getEatTimeData() {
    return this.eatTimeData;
  }

  /**
   * 宴会就餐展示时间对象
   */
  public ReservationOrderBase setEatTimeData(EatTimeData eatTimeData) {
    // Keeps the caller's reference, so the nested struct is shared until deepCopy or the copy
    // constructor creates a separate instance.
    this.eatTimeData = eatTimeData;
    return this;
  }

  public void unsetEatTimeData() {
    this.eatTimeData = null;
  }

  /** Returns true if field eatTimeData is set (has been assigned a value) and false otherwise */
  public boolean isSetEatTimeData() {
    return this.eatTimeData != null;
  }

  public void setEatTimeDataIsSet(boolean value) {
    if (!value) {
      this.eatTimeData = null;
    }
  }

  /**
   * 履约方式：1-先预定后履约；2-立即履约
   */
  public int getPerformanceType() {
    return this.performanceType;
  }

  /**
   * 履约方式：1-先预定后履约；2-立即履约
   */
  public ReservationOrderBase setPerformanceType(int performanceType) {
    // Setting the value also marks the bit, which the no-argument constructor and clear() do not
    // do for their default of 1. After this call the tuple writer includes performanceType.
    this.performanceType = performanceType;
    setPerformanceTypeIsSet(true);
    return this;
  }

  // Clearing the bit leaves the stored int, so the tuple writer stops sending performanceType. A
  // tuple reader then keeps its own starting value, which is 1 for a freshly constructed target.
  public void unsetPerformanceType() {
    __isset_bit_vector.clear(__PERFORMANCETYPE_ISSET_ID);
  }

  /** Returns true if field performanceType is set (has been assigned a value) and false otherwise */
  public boolean isSetPerformanceType() {
    return __isset_bit_vector.get(__PERFORMANCETYPE_ISSET_ID);
  }

  public void setPerformanceTypeIsSet(boolean value) {
    __isset_bit_vector.set(__PERFORMANCETYPE_ISSET_ID, value);
  }

  /**
   * 订金余额
   */
  public long getPayRestAmount() {
    return this.payRestAmount;
  }

  /**
   * 订金余额
   */
  public ReservationOrderBase setPayRestAmount(long payRestAmount) {
    this.payRestAmount = payRestAmount;
    setPayRestAmountIsSet(true);
    return this;
  }

  public void unsetPayRestAmount() {
    __isset_bit_vector.clear(__PAYRESTAMOUNT_ISSET_ID);
  }

  /** Returns true if field payRestAmount is set (has been assigned a value) and false otherwise */
  public boolean isSetPayRestAmount() {
    return __isset_bit_vector.get(__PAYRESTAMOUNT_ISSET_ID);
  }

  public void setPayRestAmountIsSet(boolean value) {
    __isset_bit_vector.set(__PAYRESTAMOUNT_ISSET_ID, value);
  }

  /**
   * 模型版本号-记录修改POS的版本号
   */
  public int getModelVersion() {
    return this.modelVersion;
  }

  /**
   * 模型版本号-记录修改POS的版本号
   */
  public ReservationOrderBase setModelVersion(int modelVersion) {
    this.modelVersion = modelVersion;
    setModelVersionIsSet(true);
    return this;
  }

  public void unsetModelVersion() {
    __isset_bit_vector.clear(__MODELVERSION_ISSET_ID);
  }

  /** Returns true if field modelVersion is set (has been assigned a value) and false otherwise */
  public boolean isSetModelVersion() {
    return __isset_bit_vector.get(__MODELVERSION_ISSET_ID);
  }

  public void setModelVersionIsSet(boolean value) {
    __isset_bit_vector.set(__MODELVERSION_ISSET_ID, value);
  }

  /**
   * 菜品总额
   */
  public long getGoodsTotalAmt() {
    return this.goodsTotalAmt;
  }

  /**
   * 菜品总额
   */
  public ReservationOrderBase setGoodsTotalAmt(long goodsTotalAmt) {
    // goodsTotalAmt is the last field by id. Its presence bit is position 29, the highest in use.
    this.goodsTotalAmt = goodsTotalAmt;
    setGoodsTotalAmtIsSet(true);
    return this;
  }

  public void unsetGoodsTotalAmt() {
    __isset_bit_vector.clear(__GOODSTOTALAMT_ISSET_ID);
  }

  /** Returns true if field goodsTotalAmt is set (has been assigned a value) and false otherwise */
  public boolean isSetGoodsTotalAmt() {
    return __isset_bit_vector.get(__GOODSTOTALAMT_ISSET_ID);
  }

  public void setGoodsTotalAmtIsSet(boolean value) {
    __isset_bit_vector.set(__GOODSTOTALAMT_ISSET_ID, value);
  }

  // Generic setter for code that works through _Fields. A null value unsets the field. Any other
  // value is cast to the field's boxed type and passed to the typed setter, which also marks
  // primitive presence. A value of the wrong box type, such as an Integer for PAYED, throws
  // ClassCastException. A null field throws NullPointerException from the switch.
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ORDER_NO:
      // For object fields, null and unset are the same state, so this branch and setOrderNo(null)
      // end identically.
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
        // The Integer is unboxed into the int setter. A Long fails the cast even when its number
        // would fit in an int.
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
        // PAYED and the other long fields need a Long. An Integer such as 5 is not widened and
        // throws ClassCastException.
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

    case POS_TYPE:
      if (value == null) {
        unsetPosType();
      } else {
        setPosType((Integer)value);
      }
      break;

    case LS_VERSION:
      if (value == null) {
        unsetLsVersion();
      } else {
        setLsVersion((Integer)value);
      }
      break;

    case POS_VERSION:
      if (value == null) {
        unsetPosVersion();
      } else {
        setPosVersion((Integer)value);
      }
      break;

    case MEAL_SEGMENT_TIME:
      if (value == null) {
        unsetMealSegmentTime();
      } else {
        setMealSegmentTime((Integer)value);
      }
      break;

    case DEVICE_ID:
      if (value == null) {
        unsetDeviceId();
      } else {
        setDeviceId((Integer)value);
      }
      break;

    case BUSINESS_TYPE_ID:
      if (value == null) {
        unsetBusinessTypeId();
      } else {
        setBusinessTypeId((Long)value);
      }
      break;

    case BUSINESS_TYPE_NAME:
      if (value == null) {
        unsetBusinessTypeName();
      } else {
        setBusinessTypeName((String)value);
      }
      break;

    case SECONDARY_BUSINESS_TYPE_ID:
      if (value == null) {
        unsetSecondaryBusinessTypeId();
      } else {
        setSecondaryBusinessTypeId((Long)value);
      }
      break;

    case SECONDARY_BUSINESS_TYPE_NAME:
      if (value == null) {
        unsetSecondaryBusinessTypeName();
      } else {
        setSecondaryBusinessTypeName((String)value);
      }
      break;

    case EAT_TIME_DATA:
      if (value == null) {
        unsetEatTimeData();
      } else {
        // The cast accepts the given EatTimeData by reference; setEatTimeData stores that same
        // instance.
        setEatTimeData((EatTimeData)value);
      }
      break;

    case PERFORMANCE_TYPE:
      if (value == null) {
        unsetPerformanceType();
      } else {
        setPerformanceType((Integer)value);
      }
      break;

    case PAY_REST_AMOUNT:
      if (value == null) {
        unsetPayRestAmount();
      } else {
        setPayRestAmount((Long)value);
      }
      break;

    case MODEL_VERSION:
      if (value == null) {
        unsetModelVersion();
      } else {
        setModelVersion((Integer)value);
      }
      break;

    case GOODS_TOTAL_AMT:
      if (value == null) {
        unsetGoodsTotalAmt();
      } else {
        setGoodsTotalAmt((Long)value);
      }
      break;

    }
  }

  // Generic getter that returns the field boxed as Integer, Long, String or EatTimeData.
  // Primitives are returned even when unset; an untouched status yields 0, not null. Callers that
  // need presence must call isSet separately. A null field throws NullPointerException from the
  // switch.
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ORDER_NO:
      return getOrderNo();

    case NAME:
      return getName();

    case ORDER_ID:
      return getOrderId();

    case ORDER_VERSION:
      // Autoboxing wraps the int, so callers should compare results with equals rather than ==.
      return getOrderVersion();

    case STATUS:
      return getStatus();

    case TYPE:
      return getType();

    case SOURCE:
      return getSource();

    case PAYED:
      return getPayed();

    case EAT_TIME:
      return getEatTime();

    case MEAL_SEGMENT:
      return getMealSegment();

    case SELLER:
      return getSeller();

    case TABLE_COUNT:
      return getTableCount();

    case CHOOSE_TABLE_COUNT:
      return getChooseTableCount();

    case CUSTOMER_COUNT:
      return getCustomerCount();

    case TELEPHONE:
      return getTelephone();

    case NEED_PAY:
      return getNeedPay();

    case REMARK:
      return getRemark();

    case EXTRA:
      return getExtra();

    case CREATED_TIME:
      return getCreatedTime();

    case CANCEL_TIME:
      return getCancelTime();

    case OVERDUE_TIME:
      return getOverdueTime();

    case MODIFY_TIME:
      return getModifyTime();

    case ORDER_GOODS_STATUS:
      return getOrderGoodsStatus();

    case CUSTOMER_NAME:
      return getCustomerName();

    case GENDER:
      return getGender();

    case RELATED_ORDER_ID:
      return getRelatedOrderId();

    case TABLE_IDS:
      return getTableIds();

    case TABLE_AREA_IDS:
      return getTableAreaIds();

    case CREATOR:
      return getCreator();

    case MODIFIER:
      return getModifier();

    case POS_TYPE:
      return getPosType();

    case LS_VERSION:
      return getLsVersion();

    case POS_VERSION:
      return getPosVersion();

    case MEAL_SEGMENT_TIME:
      return getMealSegmentTime();

    case DEVICE_ID:
      return getDeviceId();

    case BUSINESS_TYPE_ID:
      return getBusinessTypeId();

    case BUSINESS_TYPE_NAME:
      return getBusinessTypeName();

    case SECONDARY_BUSINESS_TYPE_ID:
      return getSecondaryBusinessTypeId();

    case SECONDARY_BUSINESS_TYPE_NAME:
      return getSecondaryBusinessTypeName();

    case EAT_TIME_DATA:
      return getEatTimeData();

    case PERFORMANCE_TYPE:
      return getPerformanceType();

    case PAY_REST_AMOUNT:
      return getPayRestAmount();

    case MODEL_VERSION:
      return getModelVersion();

    case GOODS_TOTAL_AMT:
      return getGoodsTotalAmt();

    }
    // Reached only when the switch matched no case. Every current _Fields constant returns above,
    // so only a constant added without a case ends up here.
    throw new IllegalStateException();
  }

  /**
   * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
   */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException
    // before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ORDER_NO:
      return isSetOrderNo();
    // Delegates to the per-field test, which is a null check for object fields and a bit lookup
    // for primitives.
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
    case POS_TYPE:
      return isSetPosType();
    case LS_VERSION:
      return isSetLsVersion();
    case POS_VERSION:
      return isSetPosVersion();
    case MEAL_SEGMENT_TIME:
      return isSetMealSegmentTime();
    case DEVICE_ID:
      return isSetDeviceId();
    case BUSINESS_TYPE_ID:
      return isSetBusinessTypeId();
    case BUSINESS_TYPE_NAME:
      return isSetBusinessTypeName();
    case SECONDARY_BUSINESS_TYPE_ID:
      return isSetSecondaryBusinessTypeId();
    case SECONDARY_BUSINESS_TYPE_NAME:
      return isSetSecondaryBusinessTypeName();
    case EAT_TIME_DATA:
      return isSetEatTimeData();
    case PERFORMANCE_TYPE:
      return isSetPerformanceType();
    case PAY_REST_AMOUNT:
      return isSetPayRestAmount();
    case MODEL_VERSION:
      return isSetModelVersion();
    case GOODS_TOTAL_AMT:
      return isSetGoodsTotalAmt();
    }
    // Reachable only for a _Fields constant that has no case above.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Null and other types are unequal. A ReservationOrderBase argument goes on to the typed
    // overload below.
    if (that == null)
      return false;
    if (that instanceof ReservationOrderBase)
      return this.equals((ReservationOrderBase)that);
    return false;
  }

  // Compares field by field in id order and returns false at the first difference. Object fields
  // and the OPTIONAL primitives orderVersion and status must agree first on presence, then on
  // value. The other primitive fields compare by value alone. So two instances with type 0, one
  // set through setType(0) and one never touched, are equal here, while compareTo orders them
  // apart.
  public boolean equals(ReservationOrderBase that) {
    if (that == null)
      return false;
    
    // If both sides are unset, the field matches and is skipped. If exactly one side is set, the
    // result is false. If both are set, String.equals decides, and it cannot see a null because
    // presence means non-null.
    boolean this_present_orderNo = true && this.isSetOrderNo();
    boolean that_present_orderNo = true && that.isSetOrderNo();
    if (this_present_orderNo || that_present_orderNo) {
      if (!(this_present_orderNo && that_present_orderNo))
        return false;
      // orderNo is known to be non-null here, because the presence tests above passed for both
      // sides.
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
    
    // Presence matters for this OPTIONAL primitive: a set orderVersion of 0 is not equal to an
    // unset one, even though both hold 0.
    boolean this_present_orderVersion = true && this.isSetOrderVersion();
    boolean that_present_orderVersion = true && that.isSetOrderVersion();
    if (this_present_orderVersion || that_present_orderVersion) {
      if (!(this_present_orderVersion && that_present_orderVersion))
        return false;
      // Values are compared only after both sides have been shown to be set.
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
    
    // Both presence flags are the constant true, so the outer and inner tests always pass and only
    // the int values decide. Presence bits play no part for type or for any other DEFAULT
    // primitive below.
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
    
    boolean this_present_posType = true;
    boolean that_present_posType = true;
    if (this_present_posType || that_present_posType) {
      if (!(this_present_posType && that_present_posType))
        return false;
      if (this.posType != that.posType)
        return false;
    }
    
    boolean this_present_lsVersion = true;
    boolean that_present_lsVersion = true;
    if (this_present_lsVersion || that_present_lsVersion) {
      if (!(this_present_lsVersion && that_present_lsVersion))
        return false;
      if (this.lsVersion != that.lsVersion)
        return false;
    }
    
    boolean this_present_posVersion = true;
    boolean that_present_posVersion = true;
    if (this_present_posVersion || that_present_posVersion) {
      if (!(this_present_posVersion && that_present_posVersion))
        return false;
      if (this.posVersion != that.posVersion)
        return false;
    }
    
    boolean this_present_mealSegmentTime = true;
    boolean that_present_mealSegmentTime = true;
    if (this_present_mealSegmentTime || that_present_mealSegmentTime) {
      if (!(this_present_mealSegmentTime && that_present_mealSegmentTime))
        return false;
      if (this.mealSegmentTime != that.mealSegmentTime)
        return false;
    }
    
    boolean this_present_deviceId = true;
    boolean that_present_deviceId = true;
    if (this_present_deviceId || that_present_deviceId) {
      if (!(this_present_deviceId && that_present_deviceId))
        return false;
      if (this.deviceId != that.deviceId)
        return false;
    }
    
    boolean this_present_businessTypeId = true;
    boolean that_present_businessTypeId = true;
    if (this_present_businessTypeId || that_present_businessTypeId) {
      if (!(this_present_businessTypeId && that_present_businessTypeId))
        return false;
      if (this.businessTypeId != that.businessTypeId)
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
    
    boolean this_present_secondaryBusinessTypeId = true;
    boolean that_present_secondaryBusinessTypeId = true;
    if (this_present_secondaryBusinessTypeId || that_present_secondaryBusinessTypeId) {
      if (!(this_present_secondaryBusinessTypeId && that_present_secondaryBusinessTypeId))
        return false;
      if (this.secondaryBusinessTypeId != that.secondaryBusinessTypeId)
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
    
    // The nested struct goes through the same presence check as the strings, then is compared with
    // EatTimeData's own equals.
    boolean this_present_eatTimeData = true && this.isSetEatTimeData();
    boolean that_present_eatTimeData = true && that.isSetEatTimeData();
    if (this_present_eatTimeData || that_present_eatTimeData) {
      if (!(this_present_eatTimeData && that_present_eatTimeData))
        return false;
      if (!this.eatTimeData.equals(that.eatTimeData))
        return false;
    }
    
    boolean this_present_performanceType = true;
    boolean that_present_performanceType = true;
    if (this_present_performanceType || that_present_performanceType) {
      if (!(this_present_performanceType && that_present_performanceType))
        return false;
      if (this.performanceType != that.performanceType)
        return false;
    }
    
    boolean this_present_payRestAmount = true;
    boolean that_present_payRestAmount = true;
    if (this_present_payRestAmount || that_present_payRestAmount) {
      if (!(this_present_payRestAmount && that_present_payRestAmount))
        return false;
      if (this.payRestAmount != that.payRestAmount)
        return false;
    }
    
    boolean this_present_modelVersion = true;
    boolean that_present_modelVersion = true;
    if (this_present_modelVersion || that_present_modelVersion) {
      if (!(this_present_modelVersion && that_present_modelVersion))
        return false;
      if (this.modelVersion != that.modelVersion)
        return false;
    }
    
    boolean this_present_goodsTotalAmt = true;
    boolean that_present_goodsTotalAmt = true;
    if (this_present_goodsTotalAmt || that_present_goodsTotalAmt) {
      if (!(this_present_goodsTotalAmt && that_present_goodsTotalAmt))
        return false;
      if (this.goodsTotalAmt != that.goodsTotalAmt)
        return false;
    }
    
    // Reaching this point means no field differed in any of the ways checked above.
    return true;
  }

  // Every instance hashes to 0, so equal instances always share a hash code, as the equals
  // contract requires.
  @Override
  public int hashCode() {
    return 0;
  }

  // Orders instances by walking fields in id order. For each field, an unset value sorts before a
  // set one; when both are set, their values decide. The first nonzero result is returned. Unlike
  // equals, presence bits count here for every primitive field. A null other throws
  // NullPointerException at getClass().
  public int compareTo(ReservationOrderBase other) {
    // Instances of different classes are ordered by class name alone and never compared field by
    // field.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean false sorts before true. If this has no orderNo and other has one, the result is -1
    // and this sorts first.
    lastComparison = Boolean.valueOf(isSetOrderNo()).compareTo(other.isSetOrderNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderNo()) {
      // Both sides are set at this point, so TBaseHelper.compareTo compares two non-null strings
      // using their natural order.
      lastComparison = TBaseHelper.compareTo(this.orderNo, other.orderNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // name is compared second, so a difference in orderNo presence or value decides the result
    // before name is looked at.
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
      // Ints compare numerically. For example, version 3 against 5 gives a negative result, so
      // this instance sorts first.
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
    lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetType()) {
      // For type, an instance built by the all-arguments constructor (bit set) sorts after one
      // built by the no-argument constructor (bit clear), even when both hold 0.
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
    lastComparison = Boolean.valueOf(isSetPosType()).compareTo(other.isSetPosType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPosType()) {
      lastComparison = TBaseHelper.compareTo(this.posType, other.posType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLsVersion()).compareTo(other.isSetLsVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLsVersion()) {
      lastComparison = TBaseHelper.compareTo(this.lsVersion, other.lsVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPosVersion()).compareTo(other.isSetPosVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPosVersion()) {
      lastComparison = TBaseHelper.compareTo(this.posVersion, other.posVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMealSegmentTime()).compareTo(other.isSetMealSegmentTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMealSegmentTime()) {
      lastComparison = TBaseHelper.compareTo(this.mealSegmentTime, other.mealSegmentTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeviceId()).compareTo(other.isSetDeviceId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeviceId()) {
      lastComparison = TBaseHelper.compareTo(this.deviceId, other.deviceId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBusinessTypeId()).compareTo(other.isSetBusinessTypeId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBusinessTypeId()) {
      lastComparison = TBaseHelper.compareTo(this.businessTypeId, other.businessTypeId);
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
    lastComparison = Boolean.valueOf(isSetSecondaryBusinessTypeId()).compareTo(other.isSetSecondaryBusinessTypeId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSecondaryBusinessTypeId()) {
      lastComparison = TBaseHelper.compareTo(this.secondaryBusinessTypeId, other.secondaryBusinessTypeId);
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
    lastComparison = Boolean.valueOf(isSetEatTimeData()).compareTo(other.isSetEatTimeData());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEatTimeData()) {
      // Ordering of the nested struct is left to EatTimeData's own comparison.
      lastComparison = TBaseHelper.compareTo(this.eatTimeData, other.eatTimeData);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPerformanceType()).compareTo(other.isSetPerformanceType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPerformanceType()) {
      lastComparison = TBaseHelper.compareTo(this.performanceType, other.performanceType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPayRestAmount()).compareTo(other.isSetPayRestAmount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayRestAmount()) {
      lastComparison = TBaseHelper.compareTo(this.payRestAmount, other.payRestAmount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetModelVersion()).compareTo(other.isSetModelVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetModelVersion()) {
      lastComparison = TBaseHelper.compareTo(this.modelVersion, other.modelVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGoodsTotalAmt()).compareTo(other.isSetGoodsTotalAmt());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGoodsTotalAmt()) {
      lastComparison = TBaseHelper.compareTo(this.goodsTotalAmt, other.goodsTotalAmt);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means every field matched in both presence and value. This can disagree with equals for
    // DEFAULT primitives whose bits differ.
    return 0;
  }

  // Lets TBase callers turn a wire id into a _Fields constant; unknown ids give null.
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Dispatches on the protocol's scheme class: standard protocols get tagged decoding, and
    // TTupleProtocol gets bit-mask decoding. A new scheme object is created on every call, so
    // schemes carry no state between reads.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Mirror of read. Both ends must use the same kind of protocol, because tagged and tuple
    // encodings cannot read each other's output.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  // Builds a one-line dump, such as ReservationOrderBase(name:null, type:0, source:0, ...) for a
  // freshly constructed instance. The four OPTIONAL fields appear only when set. Every other field
  // is always printed: null strings as null, and unset primitives as their current value.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ReservationOrderBase(");
    boolean first = true;

    // orderNo is the first candidate. When it is unset nothing is printed and first stays true, so
    // name gets no leading comma.
    if (isSetOrderNo()) {
      sb.append("orderNo:");
      if (this.orderNo == null) {
        sb.append("null");
      } else {
        sb.append(this.orderNo);
      }
      first = false;
    }
    // name is always printed. From here on first is false, so every later entry is preceded by a
    // comma.
    if (!first) sb.append(", ");
    sb.append("name:");
    if (this.name == null) {
      sb.append("null");
    } else {
      sb.append(this.name);
    }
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
    // orderVersion and status print only when their bits are set. The remaining primitives below
    // are printed regardless of their bits.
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
    // first is already false after name, so this and every later check always appends the
    // separator.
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
    sb.append("posType:");
    sb.append(this.posType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("lsVersion:");
    sb.append(this.lsVersion);
    first = false;
    if (!first) sb.append(", ");
    sb.append("posVersion:");
    sb.append(this.posVersion);
    first = false;
    if (!first) sb.append(", ");
    sb.append("mealSegmentTime:");
    sb.append(this.mealSegmentTime);
    first = false;
    if (!first) sb.append(", ");
    sb.append("deviceId:");
    sb.append(this.deviceId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("businessTypeId:");
    sb.append(this.businessTypeId);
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
    sb.append("secondaryBusinessTypeId:");
    sb.append(this.secondaryBusinessTypeId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("secondaryBusinessTypeName:");
    if (this.secondaryBusinessTypeName == null) {
      sb.append("null");
    } else {
      sb.append(this.secondaryBusinessTypeName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("eatTimeData:");
    if (this.eatTimeData == null) {
      sb.append("null");
    } else {
      // The nested struct contributes its own toString output.
      sb.append(this.eatTimeData);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("performanceType:");
    sb.append(this.performanceType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("payRestAmount:");
    sb.append(this.payRestAmount);
    first = false;
    if (!first) sb.append(", ");
    sb.append("modelVersion:");
    sb.append(this.modelVersion);
    first = false;
    if (!first) sb.append(", ");
    sb.append("goodsTotalAmt:");
    sb.append(this.goodsTotalAmt);
    first = false;
    // Closes the parenthesis opened in the StringBuilder's initial text.
    sb.append(")");
    return sb.toString();
  }

  // Called before every standard write and after every standard read. Its body is empty and no
  // field is REQUIRED in metaDataMap, so any mix of missing fields passes.
  public void validate() throws TException {
  }

  // Java serialization hook. Instead of default field serialization, the whole struct is written
  // as Thrift compact encoding into the object stream. The compact protocol reports
  // StandardScheme, so the tagged writer runs. A TException is rethrown as IOException so
  // ObjectOutputStream can propagate it.
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // field initializers are not run on deserialization
      __isset_bit_vector = new BitSet(1);
      // Decodes with the tagged reader into an instance whose constructor never ran, so
      // performanceType starts at 0 here. The standard writer always emits performanceType, so the
      // sender's value still arrives. The bit vector is replaced just above because its declared
      // initialiser was skipped.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      // Protocol failures surface as IOException, the only checked failure ObjectInputStream
      // callers expect besides ClassNotFoundException.
      throw new IOException(te);
    }
  }

  // Factory registered for StandardScheme. It returns a new ReservationOrderBaseStandardScheme
  // each time read() or write() asks.
  private static class ReservationOrderBaseStandardSchemeFactory implements SchemeFactory {
    public ReservationOrderBaseStandardScheme getScheme() {
      return new ReservationOrderBaseStandardScheme();
    }
  }

  // Tagged encoding: each field is written with its id and type, so a reader can skip ids it does
  // not know and tolerate fields that never arrive.
  private static class ReservationOrderBaseStandardScheme extends StandardScheme<ReservationOrderBase> {

    /**
     * Reads fields until the STOP marker, storing each known id whose wire type matches and
     * skipping everything else. Fields that never arrive keep whatever the target already held, so
     * reading into a reused struct mixes old and new values unless clear() runs first.
     */
    public void read(TProtocol iprot, ReservationOrderBase struct) throws TException {
      TField schemeField;
      // Struct begin and end frame the field loop and must balance the writer's writeStructBegin
      // and writeStructEnd.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // TType.STOP is the marker produced by the writer's writeFieldStop, and it is the only way
        // out of this loop.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Dispatch uses only the numeric id. The field name in the header plays no part.
        switch (schemeField.id) {
          case 1: // ORDER_NO
            // The type test guards against a peer that sends id 1 with a different type. Such a
            // value is skipped rather than misread, and orderNo stays unchanged.
            if (schemeField.type == TType.STRING) {
              struct.orderNo = iprot.readString();
              struct.setOrderNoIsSet(true);
            } else { 
              // TProtocolUtil.skip consumes the whole value of the given type, including nested
              // containers or structs, so the stream stays aligned for the next field header.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NAME
            if (schemeField.type == TType.STRING) {
              struct.name = iprot.readString();
              struct.setNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ORDER_ID
            if (schemeField.type == TType.STRING) {
              struct.orderId = iprot.readString();
              struct.setOrderIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // ORDER_VERSION
            if (schemeField.type == TType.I32) {
              struct.orderVersion = iprot.readI32();
              // For primitives, this call is what makes the decoded value count as present.
              // Without it, compareTo and the tuple writer would ignore the orderVersion just
              // read.
              struct.setOrderVersionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // STATUS
            if (schemeField.type == TType.I32) {
              struct.status = iprot.readI32();
              struct.setStatusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // TYPE
            if (schemeField.type == TType.I32) {
              struct.type = iprot.readI32();
              struct.setTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // SOURCE
            if (schemeField.type == TType.I32) {
              struct.source = iprot.readI32();
              struct.setSourceIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // PAYED
            if (schemeField.type == TType.I64) {
              struct.payed = iprot.readI64();
              struct.setPayedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // EAT_TIME
            if (schemeField.type == TType.I64) {
              struct.eatTime = iprot.readI64();
              struct.setEatTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // MEAL_SEGMENT
            if (schemeField.type == TType.STRING) {
              // mealSegment follows the string pattern: the presence call changes nothing, and the
              // non-null string is what marks it set.
              struct.mealSegment = iprot.readString();
              struct.setMealSegmentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // SELLER
            if (schemeField.type == TType.I64) {
              struct.seller = iprot.readI64();
              struct.setSellerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // TABLE_COUNT
            if (schemeField.type == TType.I32) {
              struct.tableCount = iprot.readI32();
              struct.setTableCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // CHOOSE_TABLE_COUNT
            if (schemeField.type == TType.I32) {
              struct.chooseTableCount = iprot.readI32();
              struct.setChooseTableCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // CUSTOMER_COUNT
            if (schemeField.type == TType.I32) {
              struct.customerCount = iprot.readI32();
              struct.setCustomerCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // TELEPHONE
            if (schemeField.type == TType.STRING) {
              struct.telephone = iprot.readString();
              struct.setTelephoneIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // NEED_PAY
            if (schemeField.type == TType.I32) {
              struct.needPay = iprot.readI32();
              struct.setNeedPayIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // REMARK
            if (schemeField.type == TType.STRING) {
              struct.remark = iprot.readString();
              struct.setRemarkIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // EXTRA
            if (schemeField.type == TType.STRING) {
              struct.extra = iprot.readString();
              struct.setExtraIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // CREATED_TIME
            if (schemeField.type == TType.I64) {
              struct.createdTime = iprot.readI64();
              struct.setCreatedTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // CANCEL_TIME
            if (schemeField.type == TType.I64) {
              struct.cancelTime = iprot.readI64();
              struct.setCancelTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // OVERDUE_TIME
            if (schemeField.type == TType.I64) {
              struct.overdueTime = iprot.readI64();
              struct.setOverdueTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // MODIFY_TIME
            if (schemeField.type == TType.I64) {
              struct.modifyTime = iprot.readI64();
              struct.setModifyTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // ORDER_GOODS_STATUS
            if (schemeField.type == TType.I32) {
              struct.orderGoodsStatus = iprot.readI32();
              struct.setOrderGoodsStatusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // CUSTOMER_NAME
            if (schemeField.type == TType.STRING) {
              struct.customerName = iprot.readString();
              struct.setCustomerNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25: // GENDER
            if (schemeField.type == TType.I32) {
              struct.gender = iprot.readI32();
              struct.setGenderIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 26: // RELATED_ORDER_ID
            if (schemeField.type == TType.STRING) {
              struct.relatedOrderId = iprot.readString();
              struct.setRelatedOrderIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 27: // TABLE_IDS
            if (schemeField.type == TType.STRING) {
              struct.tableIds = iprot.readString();
              struct.setTableIdsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 28: // TABLE_AREA_IDS
            if (schemeField.type == TType.STRING) {
              struct.tableAreaIds = iprot.readString();
              struct.setTableAreaIdsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 29: // CREATOR
            if (schemeField.type == TType.I32) {
              struct.creator = iprot.readI32();
              struct.setCreatorIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 30: // MODIFIER
            if (schemeField.type == TType.I32) {
              struct.modifier = iprot.readI32();
              struct.setModifierIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 31: // POS_TYPE
            if (schemeField.type == TType.I32) {
              struct.posType = iprot.readI32();
              struct.setPosTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 32: // LS_VERSION
            if (schemeField.type == TType.I32) {
              struct.lsVersion = iprot.readI32();
              struct.setLsVersionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 33: // POS_VERSION
            if (schemeField.type == TType.I32) {
              struct.posVersion = iprot.readI32();
              struct.setPosVersionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 34: // MEAL_SEGMENT_TIME
            if (schemeField.type == TType.I32) {
              struct.mealSegmentTime = iprot.readI32();
              struct.setMealSegmentTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 35: // DEVICE_ID
            if (schemeField.type == TType.I32) {
              struct.deviceId = iprot.readI32();
              struct.setDeviceIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 36: // BUSINESS_TYPE_ID
            if (schemeField.type == TType.I64) {
              struct.businessTypeId = iprot.readI64();
              struct.setBusinessTypeIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 37: // BUSINESS_TYPE_NAME
            if (schemeField.type == TType.STRING) {
              struct.businessTypeName = iprot.readString();
              struct.setBusinessTypeNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 38: // SECONDARY_BUSINESS_TYPE_ID
            if (schemeField.type == TType.I64) {
              struct.secondaryBusinessTypeId = iprot.readI64();
              struct.setSecondaryBusinessTypeIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 39: // SECONDARY_BUSINESS_TYPE_NAME
            if (schemeField.type == TType.STRING) {
              struct.secondaryBusinessTypeName = iprot.readString();
              struct.setSecondaryBusinessTypeNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 40: // EAT_TIME_DATA
            if (schemeField.type == TType.STRUCT) {
              // A new EatTimeData is created for every occurrence, so a nested value the target
              // already held is replaced, not merged.
              struct.eatTimeData = new EatTimeData();
              struct.eatTimeData.read(iprot);
              struct.setEatTimeDataIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 41: // PERFORMANCE_TYPE
            if (schemeField.type == TType.I32) {
              // A decoded performanceType replaces the starting value and sets the bit. After a
              // standard round trip the field is therefore present, even if the sender never
              // called the setter.
              struct.performanceType = iprot.readI32();
              struct.setPerformanceTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 42: // PAY_REST_AMOUNT
            if (schemeField.type == TType.I64) {
              struct.payRestAmount = iprot.readI64();
              struct.setPayRestAmountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 43: // MODEL_VERSION
            if (schemeField.type == TType.I32) {
              struct.modelVersion = iprot.readI32();
              struct.setModelVersionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 44: // GOODS_TOTAL_AMT
            if (schemeField.type == TType.I64) {
              struct.goodsTotalAmt = iprot.readI64();
              struct.setGoodsTotalAmtIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 44 are skipped, so this reader accepts data that carries fields it
          // does not define.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field, whether it was stored or skipped, before the next header is read.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct has been consumed. With its empty body it never rejects
      // decoded data.
      struct.validate();
    }

    /**
     * Writes fields in id order. The four OPTIONAL fields are emitted only when set, other object
     * fields only when non-null, and all other primitives always, whatever their presence bits.
     * The STOP marker follows the last field.
     */
    public void write(TProtocol oprot, ReservationOrderBase struct) throws TException {
      // Validation runs before any output is produced. validate() has an empty body, so this step
      // never fails.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // For orderNo, both tests reduce to the same null check, since a string's presence is its
      // non-null value.
      if (struct.orderNo != null) {
        if (struct.isSetOrderNo()) {
          oprot.writeFieldBegin(ORDER_NO_FIELD_DESC);
          oprot.writeString(struct.orderNo);
          oprot.writeFieldEnd();
        }
      }
      // name is DEFAULT: it is written whenever it is non-null, with no separate presence test.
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
      // The OPTIONAL primitives are gated by their bits. An unset orderVersion sends nothing, and
      // the reader keeps its own value.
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
      // DEFAULT primitives are written unconditionally. An instance whose type was never set still
      // sends type 0, and a standard reader then marks type as set.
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
      // Null object fields are left out entirely, and the reader leaves its own value, usually
      // null, in place.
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
      oprot.writeFieldBegin(POS_TYPE_FIELD_DESC);
      oprot.writeI32(struct.posType);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(LS_VERSION_FIELD_DESC);
      oprot.writeI32(struct.lsVersion);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(POS_VERSION_FIELD_DESC);
      oprot.writeI32(struct.posVersion);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MEAL_SEGMENT_TIME_FIELD_DESC);
      oprot.writeI32(struct.mealSegmentTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
      oprot.writeI32(struct.deviceId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(BUSINESS_TYPE_ID_FIELD_DESC);
      oprot.writeI64(struct.businessTypeId);
      oprot.writeFieldEnd();
      if (struct.businessTypeName != null) {
        oprot.writeFieldBegin(BUSINESS_TYPE_NAME_FIELD_DESC);
        oprot.writeString(struct.businessTypeName);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(SECONDARY_BUSINESS_TYPE_ID_FIELD_DESC);
      oprot.writeI64(struct.secondaryBusinessTypeId);
      oprot.writeFieldEnd();
      if (struct.secondaryBusinessTypeName != null) {
        oprot.writeFieldBegin(SECONDARY_BUSINESS_TYPE_NAME_FIELD_DESC);
        oprot.writeString(struct.secondaryBusinessTypeName);
        oprot.writeFieldEnd();
      }
      // The nested struct writes its own field list inside the field frame opened here.
      if (struct.eatTimeData != null) {
        oprot.writeFieldBegin(EAT_TIME_DATA_FIELD_DESC);
        struct.eatTimeData.write(oprot);
        oprot.writeFieldEnd();
      }
      // performanceType is always sent, so the 1 stored by the no-argument constructor reaches
      // standard readers even though its bit is clear.
      oprot.writeFieldBegin(PERFORMANCE_TYPE_FIELD_DESC);
      oprot.writeI32(struct.performanceType);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PAY_REST_AMOUNT_FIELD_DESC);
      oprot.writeI64(struct.payRestAmount);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MODEL_VERSION_FIELD_DESC);
      oprot.writeI32(struct.modelVersion);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(GOODS_TOTAL_AMT_FIELD_DESC);
      oprot.writeI64(struct.goodsTotalAmt);
      oprot.writeFieldEnd();
      // Marks the end of the fields; the reader's loop stops when it sees this marker.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  // Factory registered for TupleScheme, returning a new tuple scheme on each call.
  private static class ReservationOrderBaseTupleSchemeFactory implements SchemeFactory {
    public ReservationOrderBaseTupleScheme getScheme() {
      return new ReservationOrderBaseTupleScheme();
    }
  }

  // Positional encoding without field headers: a 44-bit presence mask, followed by the values of
  // the set fields in id order. Both sides must share exactly this field list, because nothing on
  // the wire names or types a value.
  private static class ReservationOrderBaseTupleScheme extends TupleScheme<ReservationOrderBase> {

    @Override
    public void write(TProtocol prot, ReservationOrderBase struct) throws TException {
      // The cast relies on TupleScheme being reached only through a TTupleProtocol, which is how
      // the schemes map routes it.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // A local presence mask, unrelated to the instance array of the same name. Bit i stands for
      // field id i+1.
      BitSet optionals = new BitSet();
      // Unlike the standard writer, every field here is gated by its presence test, so an unset
      // DEFAULT primitive such as type is not sent at all.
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
      if (struct.isSetPosType()) {
        optionals.set(30);
      }
      if (struct.isSetLsVersion()) {
        optionals.set(31);
      }
      if (struct.isSetPosVersion()) {
        optionals.set(32);
      }
      if (struct.isSetMealSegmentTime()) {
        optionals.set(33);
      }
      if (struct.isSetDeviceId()) {
        optionals.set(34);
      }
      if (struct.isSetBusinessTypeId()) {
        optionals.set(35);
      }
      if (struct.isSetBusinessTypeName()) {
        optionals.set(36);
      }
      if (struct.isSetSecondaryBusinessTypeId()) {
        optionals.set(37);
      }
      if (struct.isSetSecondaryBusinessTypeName()) {
        optionals.set(38);
      }
      // The nested struct is flagged by a non-null check, like the strings.
      if (struct.isSetEatTimeData()) {
        optionals.set(39);
      }
      if (struct.isSetPerformanceType()) {
        optionals.set(40);
      }
      if (struct.isSetPayRestAmount()) {
        optionals.set(41);
      }
      if (struct.isSetModelVersion()) {
        optionals.set(42);
      }
      if (struct.isSetGoodsTotalAmt()) {
        optionals.set(43);
      }
      // Writes exactly 44 bits, padded to whole bytes (6 bytes for this width). The reader must
      // request the same width.
      oprot.writeBitSet(optionals, 44);
      // Values follow in the same order as the mask bits and under the same tests, so the reader
      // can consume them positionally. For example, with only name and type set, the mask has bits
      // 1 and 5, followed by one string and one i32.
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
      if (struct.isSetPosType()) {
        oprot.writeI32(struct.posType);
      }
      if (struct.isSetLsVersion()) {
        oprot.writeI32(struct.lsVersion);
      }
      if (struct.isSetPosVersion()) {
        oprot.writeI32(struct.posVersion);
      }
      if (struct.isSetMealSegmentTime()) {
        oprot.writeI32(struct.mealSegmentTime);
      }
      if (struct.isSetDeviceId()) {
        oprot.writeI32(struct.deviceId);
      }
      if (struct.isSetBusinessTypeId()) {
        oprot.writeI64(struct.businessTypeId);
      }
      if (struct.isSetBusinessTypeName()) {
        oprot.writeString(struct.businessTypeName);
      }
      if (struct.isSetSecondaryBusinessTypeId()) {
        oprot.writeI64(struct.secondaryBusinessTypeId);
      }
      if (struct.isSetSecondaryBusinessTypeName()) {
        oprot.writeString(struct.secondaryBusinessTypeName);
      }
      if (struct.isSetEatTimeData()) {
        // The nested struct is written by its own write method on the same protocol, at this
        // position in the value sequence.
        struct.eatTimeData.write(oprot);
      }
      if (struct.isSetPerformanceType()) {
        oprot.writeI32(struct.performanceType);
      }
      if (struct.isSetPayRestAmount()) {
        oprot.writeI64(struct.payRestAmount);
      }
      if (struct.isSetModelVersion()) {
        oprot.writeI32(struct.modelVersion);
      }
      if (struct.isSetGoodsTotalAmt()) {
        oprot.writeI64(struct.goodsTotalAmt);
      }
    }

    /**
     * Reads the mask first, then each flagged value in id order. Unflagged fields keep whatever
     * the target already held, for example performanceType 1 in a freshly constructed instance.
     */
    @Override
    public void read(TProtocol prot, ReservationOrderBase struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width of 44 must match the writer. A different width would shift every value that
      // follows.
      BitSet incoming = iprot.readBitSet(44);
      // Bit 0 stands for id 1, orderNo; the bit index is always the field id minus one.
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
        struct.orderVersion = iprot.readI32();
        struct.setOrderVersionIsSet(true);
      }
      if (incoming.get(4)) {
        struct.status = iprot.readI32();
        struct.setStatusIsSet(true);
      }
      if (incoming.get(5)) {
        // type is restored with its bit set only when the sender had it set. Otherwise the
        // target's current type and bit stay as they were.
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
        struct.posType = iprot.readI32();
        struct.setPosTypeIsSet(true);
      }
      if (incoming.get(31)) {
        struct.lsVersion = iprot.readI32();
        struct.setLsVersionIsSet(true);
      }
      if (incoming.get(32)) {
        struct.posVersion = iprot.readI32();
        struct.setPosVersionIsSet(true);
      }
      if (incoming.get(33)) {
        struct.mealSegmentTime = iprot.readI32();
        struct.setMealSegmentTimeIsSet(true);
      }
      if (incoming.get(34)) {
        struct.deviceId = iprot.readI32();
        struct.setDeviceIdIsSet(true);
      }
      if (incoming.get(35)) {
        struct.businessTypeId = iprot.readI64();
        struct.setBusinessTypeIdIsSet(true);
      }
      if (incoming.get(36)) {
        struct.businessTypeName = iprot.readString();
        struct.setBusinessTypeNameIsSet(true);
      }
      if (incoming.get(37)) {
        struct.secondaryBusinessTypeId = iprot.readI64();
        struct.setSecondaryBusinessTypeIdIsSet(true);
      }
      if (incoming.get(38)) {
        struct.secondaryBusinessTypeName = iprot.readString();
        struct.setSecondaryBusinessTypeNameIsSet(true);
      }
      if (incoming.get(39)) {
        // A new nested instance reads its own content from the stream at this exact position.
        struct.eatTimeData = new EatTimeData();
        struct.eatTimeData.read(iprot);
        struct.setEatTimeDataIsSet(true);
      }
      if (incoming.get(40)) {
        // performanceType is read only if the sender's bit was set. A sender built with the
        // no-argument constructor leaves the receiver at its own starting value.
        struct.performanceType = iprot.readI32();
        struct.setPerformanceTypeIsSet(true);
      }
      if (incoming.get(41)) {
        struct.payRestAmount = iprot.readI64();
        struct.setPayRestAmountIsSet(true);
      }
      if (incoming.get(42)) {
        struct.modelVersion = iprot.readI32();
        struct.setModelVersionIsSet(true);
      }
      // goodsTotalAmt is read last because it was written last. Adding a field anywhere requires
      // the same change in the writer, the reader and the mask width.
      if (incoming.get(43)) {
        struct.goodsTotalAmt = iprot.readI64();
        struct.setGoodsTotalAmtIsSet(true);
      }
    }
  }

}
