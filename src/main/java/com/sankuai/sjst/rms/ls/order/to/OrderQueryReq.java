/*
 * Holds the filter and paging parameters of an order query as a Thrift struct and moves it across
 * the wire in either of two encodings. The nine int and long fields record whether they were
 * assigned in a shared bit vector, while the two strings and three integer lists count as assigned
 * whenever they are non-null. Setters, unsetters, the copy constructor, equals, compareTo and both
 * codecs read presence through these two rules. read and write pick a codec from the protocol's
 * scheme class: the standard codec tags each field with its id and type and skips what it does not
 * know, and the tuple codec writes a 14-bit presence mask followed only by the present values in
 * field-id order. Java serialization is routed through the compact protocol and so through the
 * standard codec.
 */
package com.sankuai.sjst.rms.ls.order.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 订单筛选请求
 */
@TypeDoc(
    name = "OrderQueryReq",
    description = "订单筛选请求",
    category = TypeCategory.STRUCT
)
public class OrderQueryReq implements org.apache.thrift.TBase<OrderQueryReq, OrderQueryReq._Fields>, java.io.Serializable, Cloneable {
  /**
   * Name handed to writeStructBegin by the standard write path before any field is written.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("OrderQueryReq");

  /**
   * Each descriptor pairs a field name with its wire type code and numeric id. The standard writer
   * emits these, and the standard reader matches incoming ids 1 to 14 against the same numbers. An
   * id changed here without also changing the read switch and _Fields would make peers misread the
   * field. Type code 8 is the one the reader accepts before calling readI32.
   */
  private static final org.apache.thrift.protocol.TField BUSINESS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("businessType", (byte) 8, (short)1);
  /**
   * Lists travel with type code 15, the code the reader checks before readListBegin. The element
   * type is not part of this descriptor; it is given as 8 in the TList header that write builds.
   */
  private static final org.apache.thrift.protocol.TField TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("type", (byte) 15, (short)2);
  private static final org.apache.thrift.protocol.TField STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("status", (byte) 8, (short)3);
  private static final org.apache.thrift.protocol.TField PAY_TYPE_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("payTypeList", (byte) 15, (short)4);
  private static final org.apache.thrift.protocol.TField PAGE_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("pageNo", (byte) 8, (short)5);
  private static final org.apache.thrift.protocol.TField PAGE_SIZE_FIELD_DESC = new org.apache.thrift.protocol.TField("pageSize", (byte) 8, (short)6);
  /**
   * Code 10 marks the 64-bit fields beginTime, endTime and lastSortTime, which the reader takes
   * with readI64.
   */
  private static final org.apache.thrift.protocol.TField BEGIN_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("beginTime", (byte) 10, (short)7);
  private static final org.apache.thrift.protocol.TField END_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("endTime", (byte) 10, (short)8);
  /**
   * Code 11 marks the two string fields, which the reader takes with readString.
   */
  private static final org.apache.thrift.protocol.TField SEARCH_TEXT_FIELD_DESC = new org.apache.thrift.protocol.TField("searchText", (byte) 11, (short)9);
  private static final org.apache.thrift.protocol.TField SOURCE_FIELD_DESC = new org.apache.thrift.protocol.TField("source", (byte) 8, (short)10);
  private static final org.apache.thrift.protocol.TField QUERY_TIME_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("queryTimeType", (byte) 8, (short)11);
  private static final org.apache.thrift.protocol.TField LAST_ORDER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("lastOrderId", (byte) 11, (short)12);
  private static final org.apache.thrift.protocol.TField LAST_SORT_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("lastSortTime", (byte) 10, (short)13);
  /**
   * cashier has the highest id, 14, which is why both tuple paths use a 14-bit presence mask.
   */
  private static final org.apache.thrift.protocol.TField CASHIER_FIELD_DESC = new org.apache.thrift.protocol.TField("cashier", (byte) 15, (short)14);

  /**
   * Maps a scheme class to the factory that builds its codec. read and write look it up with the
   * protocol's getScheme() on each call, so a protocol naming any other scheme class gets null
   * here and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Registered once when the class loads: ordinary protocols resolve to the standard codec and
    // TTupleProtocol to the tuple codec.
    schemes.put(StandardScheme.class, new OrderQueryReqStandardSchemeFactory());
    schemes.put(TupleScheme.class, new OrderQueryReqTupleSchemeFactory());
  }

  /**
   * businessType
   */
  @FieldDoc(
      name = "businessType",
      description = "业务类型",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int businessType;
  /**
   * type
   */
  @FieldDoc(
      name = "type",
      description = "订单类型",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public List<Integer> type;
  /**
   * status
   */
  @FieldDoc(
      name = "status",
      description = "订单状态",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int status;
  /**
   * payTypeList
   */
  @FieldDoc(
      name = "payTypeList",
      description = "支付类型",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public List<Integer> payTypeList;
  /**
   * pageNo
   */
  @FieldDoc(
      name = "pageNo",
      description = "页号",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int pageNo;
  /**
   * pageSize
   */
  @FieldDoc(
      name = "pageSize",
      description = "页大小",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int pageSize;
  /**
   * beginTime
   */
  @FieldDoc(
      name = "beginTime",
      description = "开始时间，取下单时间",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long beginTime;
  /**
   * endTime
   */
  @FieldDoc(
      name = "endTime",
      description = "结束时间，取下单时间",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long endTime;
  /**
   * searchText
   */
  @FieldDoc(
      name = "searchText",
      description = "可模糊匹配的字符串",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String searchText;
  /**
   * source
   */
  @FieldDoc(
      name = "source",
      description = "订单来源",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int source;
  /**
   * queryTimeType
   */
  @FieldDoc(
      name = "queryTimeType",
      description = "订单时间类型",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int queryTimeType;
  /**
   * lastOrderId
   */
  @FieldDoc(
      name = "lastOrderId",
      description = "页面最后的一个订单id",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String lastOrderId;
  /**
   * lastSortTime
   */
  @FieldDoc(
      name = "lastSortTime",
      description = "页面最后一个订单对应排序用到的时间",
      requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public long lastSortTime;
  /**
   * cashier
   */
  @FieldDoc(
      name = "cashier",
      description = "收银员, 支持多选",
      requiredness = Requiredness.OPTIONAL
  )
  public List<Integer> cashier;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant repeats the id and name of its field descriptor, and the declaration order
     * matches the id order. findByThriftId, byName and metaDataMap all key off these constants.
     */
    BUSINESS_TYPE((short)1, "businessType"),
    TYPE((short)2, "type"),
    STATUS((short)3, "status"),
    PAY_TYPE_LIST((short)4, "payTypeList"),
    PAGE_NO((short)5, "pageNo"),
    PAGE_SIZE((short)6, "pageSize"),
    BEGIN_TIME((short)7, "beginTime"),
    END_TIME((short)8, "endTime"),
    SEARCH_TEXT((short)9, "searchText"),
    SOURCE((short)10, "source"),
    QUERY_TIME_TYPE((short)11, "queryTimeType"),
    LAST_ORDER_ID((short)12, "lastOrderId"),
    LAST_SORT_TIME((short)13, "lastSortTime"),
    CASHIER((short)14, "cashier");

    /**
     * Name-to-constant index built once at class load, so findByName is a single hash lookup.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Runs after every constant exists, so EnumSet.allOf sees all fourteen. The names are
      // distinct, so no entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids outside 1 to 14 fall to default and yield null. The standard reader does not call
      // this; it skips unknown ids through its own switch.
      switch(fieldId) {
        case 1: // BUSINESS_TYPE
          return BUSINESS_TYPE;
        case 2: // TYPE
          return TYPE;
        case 3: // STATUS
          return STATUS;
        case 4: // PAY_TYPE_LIST
          return PAY_TYPE_LIST;
        case 5: // PAGE_NO
          return PAGE_NO;
        case 6: // PAGE_SIZE
          return PAGE_SIZE;
        case 7: // BEGIN_TIME
          return BEGIN_TIME;
        case 8: // END_TIME
          return END_TIME;
        case 9: // SEARCH_TEXT
          return SEARCH_TEXT;
        case 10: // SOURCE
          return SOURCE;
        case 11: // QUERY_TIME_TYPE
          return QUERY_TIME_TYPE;
        case 12: // LAST_ORDER_ID
          return LAST_ORDER_ID;
        case 13: // LAST_SORT_TIME
          return LAST_SORT_TIME;
        case 14: // CASHIER
          return CASHIER;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null for an unknown id into an IllegalArgumentException that names the id; for
      // example, 15 gives "Field 15 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the wire name such as "pageNo". "PAGE_NO" or any unknown
      // name returns null, and so does a null name, since HashMap allows a lookup with a null key.
      return byName.get(name);
    }

    /**
     * Id and name are fixed per constant and read back through getThriftFieldId and getFieldName.
     */
    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __BUSINESSTYPE_ISSET_ID = 0;
  private static final int __STATUS_ISSET_ID = 1;
  private static final int __PAGENO_ISSET_ID = 2;
  private static final int __PAGESIZE_ISSET_ID = 3;
  private static final int __BEGINTIME_ISSET_ID = 4;
  private static final int __ENDTIME_ISSET_ID = 5;
  private static final int __SOURCE_ISSET_ID = 6;
  private static final int __QUERYTIMETYPE_ISSET_ID = 7;
  private static final int __LASTSORTTIME_ISSET_ID = 8;
  /**
   * Presence flags for the nine primitive fields, indexed 0 to 8 in field order by the
   * __*_ISSET_ID constants; list and string fields have no flag. A primitive holds a value even
   * when its flag is clear, so only this bit says whether it was assigned. Writing a public field
   * directly, e.g. req.pageNo = 2, leaves the flag clear, and the tuple codec will then omit that
   * value.
   */
  private BitSet __isset_bit_vector = new BitSet(9);
  /**
   * Lists cashier as the single optional field, matching its OPTIONAL FieldDoc and the distinct
   * requirement code it gets in metaDataMap.
   */
  private _Fields optionals[] = {_Fields.CASHIER};
  /**
   * Field metadata keyed by _Fields, published read-only and also registered globally for this
   * class by the static block below.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps its entries in _Fields declaration order, which is id order.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Every field but cashier is registered with requirement code 3; cashier alone uses 2, in line
    // with its OPTIONAL annotation.
    tmpMap.put(_Fields.BUSINESS_TYPE, new org.apache.thrift.meta_data.FieldMetaData("businessType", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
    // List fields nest a ListMetaData of code 15 around element metadata of code 8, mirroring the
    // list shape the codecs put on the wire.
    tmpMap.put(_Fields.TYPE, new org.apache.thrift.meta_data.FieldMetaData("type", (byte) 3, 
        new org.apache.thrift.meta_data.ListMetaData((byte) 15, 
            new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8))));
    tmpMap.put(_Fields.STATUS, new org.apache.thrift.meta_data.FieldMetaData("status", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.PAY_TYPE_LIST, new org.apache.thrift.meta_data.FieldMetaData("payTypeList", (byte) 3, 
        new org.apache.thrift.meta_data.ListMetaData((byte) 15, 
            new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8))));
    tmpMap.put(_Fields.PAGE_NO, new org.apache.thrift.meta_data.FieldMetaData("pageNo", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.PAGE_SIZE, new org.apache.thrift.meta_data.FieldMetaData("pageSize", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.BEGIN_TIME, new org.apache.thrift.meta_data.FieldMetaData("beginTime", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.END_TIME, new org.apache.thrift.meta_data.FieldMetaData("endTime", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.SEARCH_TEXT, new org.apache.thrift.meta_data.FieldMetaData("searchText", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.SOURCE, new org.apache.thrift.meta_data.FieldMetaData("source", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.QUERY_TIME_TYPE, new org.apache.thrift.meta_data.FieldMetaData("queryTimeType", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.LAST_ORDER_ID, new org.apache.thrift.meta_data.FieldMetaData("lastOrderId", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.LAST_SORT_TIME, new org.apache.thrift.meta_data.FieldMetaData("lastSortTime", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.CASHIER, new org.apache.thrift.meta_data.FieldMetaData("cashier", (byte) 2, 
        new org.apache.thrift.meta_data.ListMetaData((byte) 15, 
            new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8))));
    // Wrapped so callers cannot alter the shared map after class initialization.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's global metadata registry under this class, so generic
    // tooling can look up field metadata from the Class object.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(OrderQueryReq.class, metaDataMap);
  }

  /**
   * Leaves every primitive at 0 with its flag clear and all five reference fields null, so isSet
   * reports false for each of the fourteen fields.
   */
  public OrderQueryReq() {
  }

  /**
   * Takes every field except cashier, which stays null and therefore unset; call setCashier or
   * addToCashier afterwards when it is needed.
   */
  public OrderQueryReq(
    int businessType,
    List<Integer> type,
    int status,
    List<Integer> payTypeList,
    int pageNo,
    int pageSize,
    long beginTime,
    long endTime,
    String searchText,
    int source,
    int queryTimeType,
    String lastOrderId,
    long lastSortTime)
  {
    this();
    // Each primitive is marked set even when the argument is 0, so a 0 passed here is still
    // written by the tuple codec.
    this.businessType = businessType;
    setBusinessTypeIsSet(true);
    // Reference arguments are stored as given, so a list is shared with the caller, and a null
    // argument leaves that field unset.
    this.type = type;
    this.status = status;
    setStatusIsSet(true);
    this.payTypeList = payTypeList;
    this.pageNo = pageNo;
    setPageNoIsSet(true);
    this.pageSize = pageSize;
    setPageSizeIsSet(true);
    this.beginTime = beginTime;
    setBeginTimeIsSet(true);
    this.endTime = endTime;
    setEndTimeIsSet(true);
    this.searchText = searchText;
    this.source = source;
    setSourceIsSet(true);
    this.queryTimeType = queryTimeType;
    setQueryTimeTypeIsSet(true);
    this.lastOrderId = lastOrderId;
    this.lastSortTime = lastSortTime;
    setLastSortTimeIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public OrderQueryReq(OrderQueryReq other) {
    // Clearing before the or makes this instance's flags an exact copy of other's flags rather
    // than a union with bits already present here.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Primitive values are copied regardless of their flags, so an unset field keeps the same
    // stored value in the copy.
    this.businessType = other.businessType;
    if (other.isSetType()) {
      // A fresh ArrayList receives the same Integer elements, so later adds or removes on either
      // list do not show in the other; the Integer values themselves cannot change.
      List<Integer> __this__type = new ArrayList<Integer>();
      for (Integer other_element : other.type) {
        __this__type.add(other_element);
      }
      this.type = __this__type;
    }
    this.status = other.status;
    if (other.isSetPayTypeList()) {
      List<Integer> __this__payTypeList = new ArrayList<Integer>();
      for (Integer other_element : other.payTypeList) {
        __this__payTypeList.add(other_element);
      }
      this.payTypeList = __this__payTypeList;
    }
    this.pageNo = other.pageNo;
    this.pageSize = other.pageSize;
    this.beginTime = other.beginTime;
    this.endTime = other.endTime;
    // Strings are immutable, so sharing the reference is enough. A null stays null and therefore
    // unset.
    if (other.isSetSearchText()) {
      this.searchText = other.searchText;
    }
    this.source = other.source;
    this.queryTimeType = other.queryTimeType;
    if (other.isSetLastOrderId()) {
      this.lastOrderId = other.lastOrderId;
    }
    this.lastSortTime = other.lastSortTime;
    // cashier gets the same element-by-element copy as type and payTypeList.
    if (other.isSetCashier()) {
      List<Integer> __this__cashier = new ArrayList<Integer>();
      for (Integer other_element : other.cashier) {
        __this__cashier.add(other_element);
      }
      this.cashier = __this__cashier;
    }
  }

  /**
   * Returns a new, independent instance through the copy constructor.
   */
  public OrderQueryReq deepCopy() {
    return new OrderQueryReq(this);
  }

  @Override
  public void clear() {
    // Resets each field to its Java default and clears each primitive flag, giving the same state
    // as the no-arg constructor, so the instance can be reused for another read.
    setBusinessTypeIsSet(false);
    this.businessType = 0;
    this.type = null;
    setStatusIsSet(false);
    this.status = 0;
    this.payTypeList = null;
    setPageNoIsSet(false);
    this.pageNo = 0;
    setPageSizeIsSet(false);
    this.pageSize = 0;
    setBeginTimeIsSet(false);
    this.beginTime = 0;
    setEndTimeIsSet(false);
    this.endTime = 0;
    this.searchText = null;
    setSourceIsSet(false);
    this.source = 0;
    setQueryTimeTypeIsSet(false);
    this.queryTimeType = 0;
    this.lastOrderId = null;
    setLastSortTimeIsSet(false);
    this.lastSortTime = 0;
    this.cashier = null;
  }

  /**
   * businessType
   */
  public int getBusinessType() {
    // Returns the stored value whether or not it is marked set. After construction or
    // unsetBusinessType this may be 0 or an old value, so check isSetBusinessType when presence
    // matters.
    return this.businessType;
  }

  /**
   * businessType
   */
  public OrderQueryReq setBusinessType(int businessType) {
    // Assigning marks the field set, even for 0. Setters return this so calls can be chained, e.g.
    // new OrderQueryReq().setPageNo(1).setPageSize(20).
    this.businessType = businessType;
    setBusinessTypeIsSet(true);
    return this;
  }

  /**
   * Clears only the flag and keeps the old value. getBusinessType still returns it, equals still
   * compares it and the standard writer still emits it; only isSet, compareTo and the tuple writer
   * treat the field as absent.
   */
  public void unsetBusinessType() {
    __isset_bit_vector.clear(__BUSINESSTYPE_ISSET_ID);
  }

  /** Returns true if field businessType is set (has been assigned a value) and false otherwise */
  public boolean isSetBusinessType() {
    return __isset_bit_vector.get(__BUSINESSTYPE_ISSET_ID);
  }

  /**
   * Sets or clears only the flag without touching the value. The codecs call this right after
   * assigning a decoded value.
   */
  public void setBusinessTypeIsSet(boolean value) {
    __isset_bit_vector.set(__BUSINESSTYPE_ISSET_ID, value);
  }

  /**
   * A null list reports size 0, the same as an empty list, although isSetType tells the two apart.
   */
  public int getTypeSize() {
    return (this.type == null) ? 0 : this.type.size();
  }

  /**
   * Returns null rather than an empty iterator when the list is null, so callers must check before
   * iterating.
   */
  public java.util.Iterator<Integer> getTypeIterator() {
    return (this.type == null) ? null : this.type.iterator();
  }

  /**
   * Creates an ArrayList on first use, which also makes the field count as set; the int is boxed
   * on add.
   */
  public void addToType(int elem) {
    if (this.type == null) {
      this.type = new ArrayList<Integer>();
    }
    this.type.add(elem);
  }

  /**
   * type
   */
  public List<Integer> getType() {
    // Returns the live list, not a copy, so changes made through it alter this request.
    return this.type;
  }

  /**
   * type
   */
  public OrderQueryReq setType(List<Integer> type) {
    // Stores the caller's list by reference. Passing null unsets the field, because presence for
    // lists means non-null.
    this.type = type;
    return this;
  }

  public void unsetType() {
    this.type = null;
  }

  /** Returns true if field type is set (has been assigned a value) and false otherwise */
  public boolean isSetType() {
    return this.type != null;
  }

  /**
   * Only false has an effect, nulling the list. true cannot create a list, so the readers' calls
   * with true after assigning a list change nothing.
   */
  public void setTypeIsSet(boolean value) {
    if (!value) {
      this.type = null;
    }
  }

  /**
   * status
   */
  public int getStatus() {
    return this.status;
  }

  /**
   * status
   */
  public OrderQueryReq setStatus(int status) {
    // Marks flag 1, the status bit in __isset_bit_vector. The tuple codec uses mask bit 2 for
    // status instead, because its bits follow field id minus one.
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
   * payTypeList shares the null-means-unset handling of type: size 0 and a null iterator when
   * absent.
   */
  public int getPayTypeListSize() {
    return (this.payTypeList == null) ? 0 : this.payTypeList.size();
  }

  public java.util.Iterator<Integer> getPayTypeListIterator() {
    return (this.payTypeList == null) ? null : this.payTypeList.iterator();
  }

  /**
   * Creates the list on the first element; e.g. two calls with 1 and 3 leave [1, 3] with
   * isSetPayTypeList true.
   */
  public void addToPayTypeList(int elem) {
    if (this.payTypeList == null) {
      this.payTypeList = new ArrayList<Integer>();
    }
    this.payTypeList.add(elem);
  }

  /**
   * payTypeList
   */
  public List<Integer> getPayTypeList() {
    return this.payTypeList;
  }

  /**
   * payTypeList
   */
  public OrderQueryReq setPayTypeList(List<Integer> payTypeList) {
    // Stores the reference as given; null unsets the field.
    this.payTypeList = payTypeList;
    return this;
  }

  public void unsetPayTypeList() {
    this.payTypeList = null;
  }

  /** Returns true if field payTypeList is set (has been assigned a value) and false otherwise */
  public boolean isSetPayTypeList() {
    return this.payTypeList != null;
  }

  public void setPayTypeListIsSet(boolean value) {
    if (!value) {
      this.payTypeList = null;
    }
  }

  /**
   * pageNo
   */
  public int getPageNo() {
    return this.pageNo;
  }

  /**
   * pageNo
   */
  public OrderQueryReq setPageNo(int pageNo) {
    // pageNo and pageSize are plain ints tracked by flags 2 and 3. Nothing here checks their
    // range, so 0 or negative values are stored and sent as they are.
    this.pageNo = pageNo;
    setPageNoIsSet(true);
    return this;
  }

  public void unsetPageNo() {
    __isset_bit_vector.clear(__PAGENO_ISSET_ID);
  }

  /** Returns true if field pageNo is set (has been assigned a value) and false otherwise */
  public boolean isSetPageNo() {
    return __isset_bit_vector.get(__PAGENO_ISSET_ID);
  }

  public void setPageNoIsSet(boolean value) {
    __isset_bit_vector.set(__PAGENO_ISSET_ID, value);
  }

  /**
   * pageSize
   */
  public int getPageSize() {
    return this.pageSize;
  }

  /**
   * pageSize
   */
  public OrderQueryReq setPageSize(int pageSize) {
    // Marks flag 3 only. Setting pageSize does not touch pageNo, so each must be set separately
    // for the tuple codec to send it.
    this.pageSize = pageSize;
    setPageSizeIsSet(true);
    return this;
  }

  public void unsetPageSize() {
    __isset_bit_vector.clear(__PAGESIZE_ISSET_ID);
  }

  /** Returns true if field pageSize is set (has been assigned a value) and false otherwise */
  public boolean isSetPageSize() {
    return __isset_bit_vector.get(__PAGESIZE_ISSET_ID);
  }

  public void setPageSizeIsSet(boolean value) {
    __isset_bit_vector.set(__PAGESIZE_ISSET_ID, value);
  }

  /**
   * beginTime
   */
  public long getBeginTime() {
    return this.beginTime;
  }

  /**
   * beginTime
   */
  public OrderQueryReq setBeginTime(long beginTime) {
    // beginTime and endTime are longs tracked by flags 4 and 5. No order between them is enforced,
    // so a beginTime later than endTime is kept unchanged.
    this.beginTime = beginTime;
    setBeginTimeIsSet(true);
    return this;
  }

  public void unsetBeginTime() {
    __isset_bit_vector.clear(__BEGINTIME_ISSET_ID);
  }

  /** Returns true if field beginTime is set (has been assigned a value) and false otherwise */
  public boolean isSetBeginTime() {
    return __isset_bit_vector.get(__BEGINTIME_ISSET_ID);
  }

  public void setBeginTimeIsSet(boolean value) {
    __isset_bit_vector.set(__BEGINTIME_ISSET_ID, value);
  }

  /**
   * endTime
   */
  public long getEndTime() {
    return this.endTime;
  }

  /**
   * endTime
   */
  public OrderQueryReq setEndTime(long endTime) {
    this.endTime = endTime;
    setEndTimeIsSet(true);
    return this;
  }

  /**
   * Clearing the flag keeps the value, so the standard writer still sends the old endTime while
   * the tuple writer leaves it out.
   */
  public void unsetEndTime() {
    __isset_bit_vector.clear(__ENDTIME_ISSET_ID);
  }

  /** Returns true if field endTime is set (has been assigned a value) and false otherwise */
  public boolean isSetEndTime() {
    return __isset_bit_vector.get(__ENDTIME_ISSET_ID);
  }

  public void setEndTimeIsSet(boolean value) {
    __isset_bit_vector.set(__ENDTIME_ISSET_ID, value);
  }

  /**
   * searchText
   */
  public String getSearchText() {
    return this.searchText;
  }

  /**
   * searchText
   */
  public OrderQueryReq setSearchText(String searchText) {
    // Only null counts as unset; any non-null string, whatever its length, marks the field set.
    this.searchText = searchText;
    return this;
  }

  public void unsetSearchText() {
    this.searchText = null;
  }

  /** Returns true if field searchText is set (has been assigned a value) and false otherwise */
  public boolean isSetSearchText() {
    return this.searchText != null;
  }

  /**
   * As with the list fields, only false has an effect.
   */
  public void setSearchTextIsSet(boolean value) {
    if (!value) {
      this.searchText = null;
    }
  }

  /**
   * source
   */
  public int getSource() {
    return this.source;
  }

  /**
   * source
   */
  public OrderQueryReq setSource(int source) {
    // Flag 6 tracks source, while the tuple mask uses bit 9 for it.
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
   * queryTimeType
   */
  public int getQueryTimeType() {
    return this.queryTimeType;
  }

  /**
   * queryTimeType
   */
  public OrderQueryReq setQueryTimeType(int queryTimeType) {
    // Flag 7 tracks queryTimeType, while the tuple mask uses bit 10 for it.
    this.queryTimeType = queryTimeType;
    setQueryTimeTypeIsSet(true);
    return this;
  }

  public void unsetQueryTimeType() {
    __isset_bit_vector.clear(__QUERYTIMETYPE_ISSET_ID);
  }

  /** Returns true if field queryTimeType is set (has been assigned a value) and false otherwise */
  public boolean isSetQueryTimeType() {
    return __isset_bit_vector.get(__QUERYTIMETYPE_ISSET_ID);
  }

  public void setQueryTimeTypeIsSet(boolean value) {
    __isset_bit_vector.set(__QUERYTIMETYPE_ISSET_ID, value);
  }

  /**
   * lastOrderId
   */
  public String getLastOrderId() {
    return this.lastOrderId;
  }

  /**
   * lastOrderId
   */
  public OrderQueryReq setLastOrderId(String lastOrderId) {
    // lastOrderId is a string tracked only by being non-null, like searchText. It is independent
    // of lastSortTime, so setting one does not mark the other.
    this.lastOrderId = lastOrderId;
    return this;
  }

  public void unsetLastOrderId() {
    this.lastOrderId = null;
  }

  /** Returns true if field lastOrderId is set (has been assigned a value) and false otherwise */
  public boolean isSetLastOrderId() {
    return this.lastOrderId != null;
  }

  public void setLastOrderIdIsSet(boolean value) {
    if (!value) {
      this.lastOrderId = null;
    }
  }

  /**
   * lastSortTime
   */
  public long getLastSortTime() {
    return this.lastSortTime;
  }

  /**
   * lastSortTime
   */
  public OrderQueryReq setLastSortTime(long lastSortTime) {
    // Flag 8 is the last of the nine flags and the reason the vector is sized 9; the tuple mask
    // uses bit 12 for this field.
    this.lastSortTime = lastSortTime;
    setLastSortTimeIsSet(true);
    return this;
  }

  public void unsetLastSortTime() {
    __isset_bit_vector.clear(__LASTSORTTIME_ISSET_ID);
  }

  /** Returns true if field lastSortTime is set (has been assigned a value) and false otherwise */
  public boolean isSetLastSortTime() {
    return __isset_bit_vector.get(__LASTSORTTIME_ISSET_ID);
  }

  public void setLastSortTimeIsSet(boolean value) {
    __isset_bit_vector.set(__LASTSORTTIME_ISSET_ID, value);
  }

  public int getCashierSize() {
    return (this.cashier == null) ? 0 : this.cashier.size();
  }

  public java.util.Iterator<Integer> getCashierIterator() {
    return (this.cashier == null) ? null : this.cashier.iterator();
  }

  /**
   * cashier is the only list left out of the many-argument constructor; this fills it one element
   * at a time.
   */
  public void addToCashier(int elem) {
    if (this.cashier == null) {
      this.cashier = new ArrayList<Integer>();
    }
    this.cashier.add(elem);
  }

  /**
   * cashier
   */
  public List<Integer> getCashier() {
    return this.cashier;
  }

  /**
   * cashier
   */
  public OrderQueryReq setCashier(List<Integer> cashier) {
    // Stores the reference. Null unsets it, and then toString and both writers leave cashier out.
    this.cashier = cashier;
    return this;
  }

  public void unsetCashier() {
    this.cashier = null;
  }

  /** Returns true if field cashier is set (has been assigned a value) and false otherwise */
  public boolean isSetCashier() {
    return this.cashier != null;
  }

  public void setCashierIsSet(boolean value) {
    if (!value) {
      this.cashier = null;
    }
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field; anything else is cast to the
   * field's boxed type and passed to the typed setter, which also marks the flag for primitives. A
   * wrong type, e.g. a Long for PAGE_NO, throws ClassCastException, and a null field throws
   * NullPointerException from the switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BUSINESS_TYPE:
      if (value == null) {
        unsetBusinessType();
      } else {
        // The Integer is unboxed before setBusinessType, so an Integer of 0 marks the field set,
        // unlike null, which unsets it.
        setBusinessType((Integer)value);
      }
      break;

    case TYPE:
      if (value == null) {
        unsetType();
      } else {
        // Only the List type is checked by this cast. A list holding non-Integer elements is
        // accepted here and fails later, when the writers unbox its elements.
        setType((List<Integer>)value);
      }
      break;

    case STATUS:
      if (value == null) {
        unsetStatus();
      } else {
        setStatus((Integer)value);
      }
      break;

    case PAY_TYPE_LIST:
      if (value == null) {
        unsetPayTypeList();
      } else {
        setPayTypeList((List<Integer>)value);
      }
      break;

    case PAGE_NO:
      if (value == null) {
        unsetPageNo();
      } else {
        setPageNo((Integer)value);
      }
      break;

    case PAGE_SIZE:
      if (value == null) {
        unsetPageSize();
      } else {
        setPageSize((Integer)value);
      }
      break;

    case BEGIN_TIME:
      if (value == null) {
        unsetBeginTime();
      } else {
        // Needs a Long; an Integer here throws ClassCastException rather than widening.
        setBeginTime((Long)value);
      }
      break;

    case END_TIME:
      if (value == null) {
        unsetEndTime();
      } else {
        setEndTime((Long)value);
      }
      break;

    case SEARCH_TEXT:
      if (value == null) {
        unsetSearchText();
      } else {
        setSearchText((String)value);
      }
      break;

    case SOURCE:
      if (value == null) {
        unsetSource();
      } else {
        setSource((Integer)value);
      }
      break;

    case QUERY_TIME_TYPE:
      if (value == null) {
        unsetQueryTimeType();
      } else {
        setQueryTimeType((Integer)value);
      }
      break;

    case LAST_ORDER_ID:
      if (value == null) {
        unsetLastOrderId();
      } else {
        setLastOrderId((String)value);
      }
      break;

    case LAST_SORT_TIME:
      if (value == null) {
        unsetLastSortTime();
      } else {
        setLastSortTime((Long)value);
      }
      break;

    case CASHIER:
      if (value == null) {
        unsetCashier();
      } else {
        setCashier((List<Integer>)value);
      }
      break;

    }
  }

  /**
   * Generic getter paired with setFieldValue and isSet. Primitives come back boxed, and lists and
   * strings come back as the live references.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BUSINESS_TYPE:
      // Boxes the value even when the flag is clear, so a non-null result does not mean the field
      // is set; use isSet for that.
      return Integer.valueOf(getBusinessType());

    case TYPE:
      return getType();

    case STATUS:
      return Integer.valueOf(getStatus());

    case PAY_TYPE_LIST:
      return getPayTypeList();

    case PAGE_NO:
      return Integer.valueOf(getPageNo());

    case PAGE_SIZE:
      return Integer.valueOf(getPageSize());

    case BEGIN_TIME:
      return Long.valueOf(getBeginTime());

    case END_TIME:
      return Long.valueOf(getEndTime());

    case SEARCH_TEXT:
      return getSearchText();

    case SOURCE:
      return Integer.valueOf(getSource());

    case QUERY_TIME_TYPE:
      return Integer.valueOf(getQueryTimeType());

    case LAST_ORDER_ID:
      return getLastOrderId();

    case LAST_SORT_TIME:
      return Long.valueOf(getLastSortTime());

    case CASHIER:
      return getCashier();

    }
    // Reached only if a constant lacks a case; a null field has already failed at the switch with
    // NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, this rejects a null field up front with
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    // Routes to the per-field test, so primitives answer from the bit vector and references from
    // being non-null.
    switch (field) {
    case BUSINESS_TYPE:
      return isSetBusinessType();
    case TYPE:
      return isSetType();
    case STATUS:
      return isSetStatus();
    case PAY_TYPE_LIST:
      return isSetPayTypeList();
    case PAGE_NO:
      return isSetPageNo();
    case PAGE_SIZE:
      return isSetPageSize();
    case BEGIN_TIME:
      return isSetBeginTime();
    case END_TIME:
      return isSetEndTime();
    case SEARCH_TEXT:
      return isSetSearchText();
    case SOURCE:
      return isSetSource();
    case QUERY_TIME_TYPE:
      return isSetQueryTimeType();
    case LAST_ORDER_ID:
      return isSetLastOrderId();
    case LAST_SORT_TIME:
      return isSetLastSortTime();
    case CASHIER:
      return isSetCashier();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Anything that is not an OrderQueryReq, including null, is unequal; a match goes to the typed
    // overload.
    if (that == null)
      return false;
    if (that instanceof OrderQueryReq)
      return this.equals((OrderQueryReq)that);
    return false;
  }

  public boolean equals(OrderQueryReq that) {
    if (that == null)
      return false;

    // Primitive fields compare by value alone and ignore their flags. A fresh instance and one
    // given setPageNo(0) are equal here, yet compareTo orders the fresh one first because its
    // pageNo flag is clear.
    if (this.businessType != that.businessType)
      return false;

    // The leading true && has no effect; presence is just being non-null. Both absent counts as
    // equal and one absent as unequal, while both present defers to List.equals, which compares
    // elements in order.
    boolean this_present_type = true && this.isSetType();
    boolean that_present_type = true && that.isSetType();
    if (this_present_type || that_present_type) {
      if (!(this_present_type && that_present_type))
        return false;
      if (!this.type.equals(that.type))
        return false;
    }

    if (this.status != that.status)
      return false;

    boolean this_present_payTypeList = true && this.isSetPayTypeList();
    boolean that_present_payTypeList = true && that.isSetPayTypeList();
    if (this_present_payTypeList || that_present_payTypeList) {
      if (!(this_present_payTypeList && that_present_payTypeList))
        return false;
      if (!this.payTypeList.equals(that.payTypeList))
        return false;
    }

    if (this.pageNo != that.pageNo)
      return false;

    if (this.pageSize != that.pageSize)
      return false;

    if (this.beginTime != that.beginTime)
      return false;

    if (this.endTime != that.endTime)
      return false;

    boolean this_present_searchText = true && this.isSetSearchText();
    boolean that_present_searchText = true && that.isSetSearchText();
    if (this_present_searchText || that_present_searchText) {
      if (!(this_present_searchText && that_present_searchText))
        return false;
      // Both strings are non-null here, because the presence checks above return on any mismatch.
      if (!this.searchText.equals(that.searchText))
        return false;
    }

    if (this.source != that.source)
      return false;

    if (this.queryTimeType != that.queryTimeType)
      return false;

    boolean this_present_lastOrderId = true && this.isSetLastOrderId();
    boolean that_present_lastOrderId = true && that.isSetLastOrderId();
    if (this_present_lastOrderId || that_present_lastOrderId) {
      if (!(this_present_lastOrderId && that_present_lastOrderId))
        return false;
      if (!this.lastOrderId.equals(that.lastOrderId))
        return false;
    }

    if (this.lastSortTime != that.lastSortTime)
      return false;

    boolean this_present_cashier = true && this.isSetCashier();
    boolean that_present_cashier = true && that.isSetCashier();
    if (this_present_cashier || that_present_cashier) {
      if (!(this_present_cashier && that_present_cashier))
        return false;
      if (!this.cashier.equals(that.cashier))
        return false;
    }

    // Reached only when all fourteen fields pass, checked in field-id order.
    return true;
  }

  @Override
  public int hashCode() {
    // Returns 0 for every instance, which keeps it consistent with equals whatever the fields
    // hold, including values of unset primitives.
    return 0;
  }

  /**
   * Orders by field id, 1 to 14. For each field an unset one sorts before a set one, two set
   * fields compare by value, and the first difference decides. A null other throws
   * NullPointerException at getClass.
   */
  public int compareTo(OrderQueryReq other) {
    // Instances of different classes compare by class name first, so only pairs of the same class
    // reach the field checks.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison;
    OrderQueryReq typedOther = (OrderQueryReq)other;

    // Boolean ordering puts false before true: this unset and other set gives -1, and this set and
    // other unset gives 1.
    lastComparison = Boolean.valueOf(isSetBusinessType()).compareTo(typedOther.isSetBusinessType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both flags are set. Two unset fields count as equal even if
    // their stored values differ.
    if (isSetBusinessType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.businessType, typedOther.businessType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetType()).compareTo(typedOther.isSetType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetType()) {
      // Lists and strings go through the TBaseHelper.compareTo overloads for their types.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.type, typedOther.type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStatus()).compareTo(typedOther.isSetStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStatus()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.status, typedOther.status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPayTypeList()).compareTo(typedOther.isSetPayTypeList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayTypeList()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.payTypeList, typedOther.payTypeList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPageNo()).compareTo(typedOther.isSetPageNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPageNo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pageNo, typedOther.pageNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPageSize()).compareTo(typedOther.isSetPageSize());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPageSize()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pageSize, typedOther.pageSize);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBeginTime()).compareTo(typedOther.isSetBeginTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBeginTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.beginTime, typedOther.beginTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEndTime()).compareTo(typedOther.isSetEndTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEndTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.endTime, typedOther.endTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSearchText()).compareTo(typedOther.isSetSearchText());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSearchText()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.searchText, typedOther.searchText);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSource()).compareTo(typedOther.isSetSource());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSource()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.source, typedOther.source);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetQueryTimeType()).compareTo(typedOther.isSetQueryTimeType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetQueryTimeType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.queryTimeType, typedOther.queryTimeType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLastOrderId()).compareTo(typedOther.isSetLastOrderId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastOrderId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lastOrderId, typedOther.lastOrderId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLastSortTime()).compareTo(typedOther.isSetLastSortTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastSortTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lastSortTime, typedOther.lastSortTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCashier()).compareTo(typedOther.isSetCashier());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCashier()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cashier, typedOther.cashier);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // 0 only when every field has the same presence and, where present, an equal value.
    return 0;
  }

  /**
   * Delegates to _Fields, so an unknown id yields null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    // Picks the codec from the protocol's scheme class: TTupleProtocol gets the tuple reader and
    // other protocols the standard reader. Fields absent from the input keep whatever this
    // instance already held, so call clear first when reusing an instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    // Uses the same dispatch as read; the factory creates a new codec object on each call.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Builds a one-line form such as OrderQueryReq(businessType:0, type:null, ...). Primitives
    // print their stored value whether set or not.
    StringBuilder sb = new StringBuilder("OrderQueryReq(");

    sb.append("businessType:");
    sb.append(this.businessType);
    sb.append(", ");
    sb.append("type:");
    if (this.type == null) {
      sb.append("null");
    } else {
      sb.append(this.type);
    }
    sb.append(", ");
    sb.append("status:");
    sb.append(this.status);
    sb.append(", ");
    sb.append("payTypeList:");
    if (this.payTypeList == null) {
      sb.append("null");
    } else {
      sb.append(this.payTypeList);
    }
    sb.append(", ");
    sb.append("pageNo:");
    sb.append(this.pageNo);
    sb.append(", ");
    sb.append("pageSize:");
    sb.append(this.pageSize);
    sb.append(", ");
    sb.append("beginTime:");
    sb.append(this.beginTime);
    sb.append(", ");
    sb.append("endTime:");
    sb.append(this.endTime);
    sb.append(", ");
    sb.append("searchText:");
    if (this.searchText == null) {
      sb.append("null");
    } else {
      sb.append(this.searchText);
    }
    sb.append(", ");
    sb.append("source:");
    sb.append(this.source);
    sb.append(", ");
    sb.append("queryTimeType:");
    sb.append(this.queryTimeType);
    sb.append(", ");
    sb.append("lastOrderId:");
    if (this.lastOrderId == null) {
      sb.append("null");
    } else {
      sb.append(this.lastOrderId);
    }
    sb.append(", ");
    sb.append("lastSortTime:");
    sb.append(this.lastSortTime);
    // cashier is printed only when set, unlike the other reference fields, which print null when
    // absent.
    if (isSetCashier()) {
      sb.append(", ");
      sb.append("cashier:");
      if (this.cashier == null) {
        sb.append("null");
      } else {
        sb.append(this.cashier);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, so the readers accept input that lacks any field and the writers send
   * whatever the instance holds.
   */
  public void validate() throws TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the struct in compact form through the same write dispatch, and
      // a TException becomes the IOException that writeObject is allowed to throw.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    // BitSet grows on demand, so the size hint of 1 below still accommodates flags 0 to 8. The
    // other fields start at their defaults and are filled only where the stream carries them.
    try {
      // field initializers do not run on deserialization
      __isset_bit_vector = new BitSet(1);
      // A TException is wrapped in an IOException, the checked failure readObject may throw
      // besides ClassNotFoundException.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a fresh, stateless codec each time; nothing is cached.
   */
  private static class OrderQueryReqStandardSchemeFactory implements SchemeFactory {
    public OrderQueryReqStandardScheme getScheme() {
      return new OrderQueryReqStandardScheme();
    }
  }

  /**
   * Field-tagged codec: each field travels with its id and type, so peers can add or drop fields
   * without breaking each other.
   */
  private static class OrderQueryReqStandardScheme extends StandardScheme<OrderQueryReq> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, OrderQueryReq struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      // The reader assigns fields directly and marks them set; fields not on the wire are left as
      // they were.
      iprot.readStructBegin();
      while (true)
      {
        // Each pass reads one field header. Type 0 marks the end of the fields, which the writer
        // produces with writeFieldStop, and ends the loop.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // BUSINESS_TYPE
            // The id alone is not enough: a field with id 1 but a type other than 8 is skipped,
            // and businessType keeps its previous value and flag.
            if (schemeField.type == 8) {
              struct.businessType = iprot.readI32();
              struct.setBusinessTypeIsSet(true);
            } else { 
              // skip consumes the whole value of the stated type, so the stream stays aligned for
              // the next header.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TYPE
            if (schemeField.type == 15) {
              {
                // The list header gives the element count. Elements are then read as i32 without
                // checking the header's element type.
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // Presizes the ArrayList from the header count, and this replaces any list the
                // instance held before.
                struct.type = new ArrayList<Integer>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  int elem;
                  elem = iprot.readI32();
                  struct.type.add(elem);
                }
                iprot.readListEnd();
              }
              // Passing true does nothing; the non-null list assigned above is what marks the
              // field set.
              struct.setTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // STATUS
            if (schemeField.type == 8) {
              struct.status = iprot.readI32();
              struct.setStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PAY_TYPE_LIST
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.payTypeList = new ArrayList<Integer>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  int elem;
                  elem = iprot.readI32();
                  struct.payTypeList.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setPayTypeListIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // PAGE_NO
            if (schemeField.type == 8) {
              struct.pageNo = iprot.readI32();
              struct.setPageNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // PAGE_SIZE
            if (schemeField.type == 8) {
              struct.pageSize = iprot.readI32();
              struct.setPageSizeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // BEGIN_TIME
            if (schemeField.type == 10) {
              struct.beginTime = iprot.readI64();
              struct.setBeginTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // END_TIME
            if (schemeField.type == 10) {
              struct.endTime = iprot.readI64();
              struct.setEndTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // SEARCH_TEXT
            if (schemeField.type == 11) {
              struct.searchText = iprot.readString();
              // As with the lists, the assignment above is what marks searchText set, and the call
              // with true changes nothing.
              struct.setSearchTextIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // SOURCE
            if (schemeField.type == 8) {
              struct.source = iprot.readI32();
              struct.setSourceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // QUERY_TIME_TYPE
            if (schemeField.type == 8) {
              struct.queryTimeType = iprot.readI32();
              struct.setQueryTimeTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // LAST_ORDER_ID
            if (schemeField.type == 11) {
              struct.lastOrderId = iprot.readString();
              struct.setLastOrderIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // LAST_SORT_TIME
            if (schemeField.type == 10) {
              struct.lastSortTime = iprot.readI64();
              struct.setLastSortTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // cashier is read like the other lists. Being optional, it may be absent, which leaves
          // the field as it was.
          case 14: // CASHIER
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.cashier = new ArrayList<Integer>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  int elem;
                  elem = iprot.readI32();
                  struct.cashier.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setCashierIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids, such as fields a newer peer added, are skipped rather than rejected.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes the current field before the next header is read.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // validate runs after all fields are in, so any check placed there sees the complete struct.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, OrderQueryReq struct) throws TException {
      // Runs before anything is written, so a failing check leaves the output untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The nine primitives are written unconditionally, even when unset, so a reader always
      // receives them and marks them set. For example, an instance from the no-arg constructor
      // still sends businessType 0.
      oprot.writeFieldBegin(BUSINESS_TYPE_FIELD_DESC);
      oprot.writeI32(struct.businessType);
      oprot.writeFieldEnd();
      // Reference fields are written only when non-null. An absent list produces no field at all,
      // and the reader leaves it untouched.
      if (struct.type != null) {
        oprot.writeFieldBegin(TYPE_FIELD_DESC);
        {
          // The list header records element type 8 and the size; then each Integer is unboxed and
          // written as an i32.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 8, struct.type.size()));
          for (int elem : struct.type)
          {
            oprot.writeI32(elem);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(STATUS_FIELD_DESC);
      oprot.writeI32(struct.status);
      oprot.writeFieldEnd();
      if (struct.payTypeList != null) {
        oprot.writeFieldBegin(PAY_TYPE_LIST_FIELD_DESC);
        {
          oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 8, struct.payTypeList.size()));
          for (int elem : struct.payTypeList)
          {
            oprot.writeI32(elem);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(PAGE_NO_FIELD_DESC);
      oprot.writeI32(struct.pageNo);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PAGE_SIZE_FIELD_DESC);
      oprot.writeI32(struct.pageSize);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(BEGIN_TIME_FIELD_DESC);
      oprot.writeI64(struct.beginTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(END_TIME_FIELD_DESC);
      oprot.writeI64(struct.endTime);
      oprot.writeFieldEnd();
      if (struct.searchText != null) {
        oprot.writeFieldBegin(SEARCH_TEXT_FIELD_DESC);
        oprot.writeString(struct.searchText);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(SOURCE_FIELD_DESC);
      oprot.writeI32(struct.source);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(QUERY_TIME_TYPE_FIELD_DESC);
      oprot.writeI32(struct.queryTimeType);
      oprot.writeFieldEnd();
      if (struct.lastOrderId != null) {
        oprot.writeFieldBegin(LAST_ORDER_ID_FIELD_DESC);
        oprot.writeString(struct.lastOrderId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(LAST_SORT_TIME_FIELD_DESC);
      oprot.writeI64(struct.lastSortTime);
      oprot.writeFieldEnd();
      // Both tests amount to non-null, so cashier is written exactly when it is set.
      if (struct.cashier != null) {
        if (struct.isSetCashier()) {
          oprot.writeFieldBegin(CASHIER_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 8, struct.cashier.size()));
            for (int elem : struct.cashier)
            {
              oprot.writeI32(elem);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The stop marker ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Factory for the positional codec used with TTupleProtocol.
   */
  private static class OrderQueryReqTupleSchemeFactory implements SchemeFactory {
    public OrderQueryReqTupleScheme getScheme() {
      return new OrderQueryReqTupleScheme();
    }
  }

  /**
   * Positional codec: a presence mask followed by bare values with no ids or type codes, so both
   * sides must share this exact field list and order.
   */
  private static class OrderQueryReqTupleScheme extends TupleScheme<OrderQueryReq> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, OrderQueryReq struct) throws TException {
      // The cast assumes the protocol is a TTupleProtocol, the protocol that selects this scheme;
      // any other protocol would throw ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Mask bit i stands for field id i+1, which differs from the isset ids. For example, status
      // is isset id 1 but mask bit 2, because the mask also counts the list and string fields.
      BitSet optionals = new BitSet();
      if (struct.isSetBusinessType()) {
        optionals.set(0);
      }
      if (struct.isSetType()) {
        optionals.set(1);
      }
      if (struct.isSetStatus()) {
        optionals.set(2);
      }
      if (struct.isSetPayTypeList()) {
        optionals.set(3);
      }
      if (struct.isSetPageNo()) {
        optionals.set(4);
      }
      if (struct.isSetPageSize()) {
        optionals.set(5);
      }
      if (struct.isSetBeginTime()) {
        optionals.set(6);
      }
      if (struct.isSetEndTime()) {
        optionals.set(7);
      }
      if (struct.isSetSearchText()) {
        optionals.set(8);
      }
      if (struct.isSetSource()) {
        optionals.set(9);
      }
      if (struct.isSetQueryTimeType()) {
        optionals.set(10);
      }
      if (struct.isSetLastOrderId()) {
        optionals.set(11);
      }
      if (struct.isSetLastSortTime()) {
        optionals.set(12);
      }
      if (struct.isSetCashier()) {
        optionals.set(13);
      }
      // Writes the 14 presence bits first. A request with only pageNo and pageSize set writes bits
      // 4 and 5 and then just two i32 values.
      oprot.writeBitSet(optionals, 14);
      // Values follow in mask-bit order, and only for set fields; an unset primitive is left out
      // even though it holds a value.
      if (struct.isSetBusinessType()) {
        oprot.writeI32(struct.businessType);
      }
      if (struct.isSetType()) {
        {
          // A list is written as its i32 size followed by the elements, with no element type; for
          // example, [3, 5] becomes 2, 3, 5.
          oprot.writeI32(struct.type.size());
          for (int elem : struct.type)
          {
            oprot.writeI32(elem);
          }
        }
      }
      if (struct.isSetStatus()) {
        oprot.writeI32(struct.status);
      }
      if (struct.isSetPayTypeList()) {
        {
          oprot.writeI32(struct.payTypeList.size());
          for (int elem : struct.payTypeList)
          {
            oprot.writeI32(elem);
          }
        }
      }
      if (struct.isSetPageNo()) {
        oprot.writeI32(struct.pageNo);
      }
      if (struct.isSetPageSize()) {
        oprot.writeI32(struct.pageSize);
      }
      if (struct.isSetBeginTime()) {
        oprot.writeI64(struct.beginTime);
      }
      if (struct.isSetEndTime()) {
        oprot.writeI64(struct.endTime);
      }
      if (struct.isSetSearchText()) {
        oprot.writeString(struct.searchText);
      }
      if (struct.isSetSource()) {
        oprot.writeI32(struct.source);
      }
      if (struct.isSetQueryTimeType()) {
        oprot.writeI32(struct.queryTimeType);
      }
      if (struct.isSetLastOrderId()) {
        oprot.writeString(struct.lastOrderId);
      }
      if (struct.isSetLastSortTime()) {
        oprot.writeI64(struct.lastSortTime);
      }
      // cashier comes last, matching mask bit 13.
      if (struct.isSetCashier()) {
        {
          oprot.writeI32(struct.cashier.size());
          for (int elem : struct.cashier)
          {
            oprot.writeI32(elem);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, OrderQueryReq struct) throws TException {
      // Same cast as in write, with the same assumption about the protocol.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 14-bit mask that write produced; fields whose bit is clear keep their current
      // values.
      BitSet incoming = iprot.readBitSet(14);
      if (incoming.get(0)) {
        struct.businessType = iprot.readI32();
        struct.setBusinessTypeIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // The tuple form has no list header, so a TList is built from the known element type 8
          // and a size read as i32.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte) 8, iprot.readI32());
          struct.type = new ArrayList<Integer>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            int elem;
            elem = iprot.readI32();
            struct.type.add(elem);
          }
        }
        // Passing true does nothing, as in the standard reader; the assigned list already marks
        // the field set.
        struct.setTypeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.status = iprot.readI32();
        struct.setStatusIsSet(true);
      }
      if (incoming.get(3)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte) 8, iprot.readI32());
          struct.payTypeList = new ArrayList<Integer>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            int elem;
            elem = iprot.readI32();
            struct.payTypeList.add(elem);
          }
        }
        struct.setPayTypeListIsSet(true);
      }
      if (incoming.get(4)) {
        struct.pageNo = iprot.readI32();
        struct.setPageNoIsSet(true);
      }
      if (incoming.get(5)) {
        struct.pageSize = iprot.readI32();
        struct.setPageSizeIsSet(true);
      }
      if (incoming.get(6)) {
        struct.beginTime = iprot.readI64();
        struct.setBeginTimeIsSet(true);
      }
      if (incoming.get(7)) {
        struct.endTime = iprot.readI64();
        struct.setEndTimeIsSet(true);
      }
      if (incoming.get(8)) {
        struct.searchText = iprot.readString();
        struct.setSearchTextIsSet(true);
      }
      if (incoming.get(9)) {
        struct.source = iprot.readI32();
        struct.setSourceIsSet(true);
      }
      if (incoming.get(10)) {
        struct.queryTimeType = iprot.readI32();
        struct.setQueryTimeTypeIsSet(true);
      }
      if (incoming.get(11)) {
        struct.lastOrderId = iprot.readString();
        struct.setLastOrderIdIsSet(true);
      }
      if (incoming.get(12)) {
        struct.lastSortTime = iprot.readI64();
        struct.setLastSortTimeIsSet(true);
      }
      // Bit 13 brings cashier, the last value in the stream.
      if (incoming.get(13)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte) 8, iprot.readI32());
          struct.cashier = new ArrayList<Integer>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            int elem;
            elem = iprot.readI32();
            struct.cashier.add(elem);
          }
        }
        struct.setCashierIsSet(true);
      }
    }
  }

}
