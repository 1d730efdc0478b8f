/*
 * Holds one order's invoice record as a Thrift struct and converts it to and from Thrift protocols
 * and Java serialization. String and list fields count as set when they are non-null. The four
 * numeric fields record whether they are set in a shared bit vector, and setters, unset methods,
 * the copy constructor, equals, compareTo and both wire schemes all read it. read and write look
 * up a codec in the static scheme map using the protocol's scheme class. The standard scheme
 * writes id-tagged fields and skips unknown ones, while the tuple scheme writes the required
 * fields by position and then a six-bit presence mask for the optional ones. Standard writing
 * calls validate before emitting anything, and standard reading checks required fields only after
 * the whole struct has been consumed.
 */
package com.sankuai.sjst.rms.ls.invoice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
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
 * 订单的开票信息
 */
public class OrderInvoiceInfo implements Serializable, Cloneable, TBase<OrderInvoiceInfo, OrderInvoiceInfo._Fields> {
  /**
   * Struct descriptor passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("OrderInvoiceInfo");

  // 订单Id
  private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", TType.STRING, (short)1);
  // 公司名称
  private static final TField COMPANY_NAME_FIELD_DESC = new TField("companyName", TType.STRING, (short)2);
  // 开票状态
  private static final TField INVOICE_STATUS_FIELD_DESC = new TField("invoiceStatus", TType.STRING, (short)4);
  // 失败原因
  private static final TField FAILURE_REASON_FIELD_DESC = new TField("failureReason", TType.STRING, (short)5);
  // 发票项
  private static final TField INVOICE_GOODS_ITEMS_FIELD_DESC = new TField("InvoiceGoodsItems", TType.LIST, (short)6);
  // 发票类型
  private static final TField INVOICE_TYPE_FIELD_DESC = new TField("invoiceType", TType.I32, (short)7);
  // 操作人的姓名
  private static final TField OPERATOR_NAME_FIELD_DESC = new TField("operatorName", TType.STRING, (short)8);
  // 总的开票金额
  private static final TField TOTAL_FEE_FIELD_DESC = new TField("totalFee", TType.I64, (short)9);
  // 操作人
  private static final TField OPERATOR_FIELD_DESC = new TField("operator", TType.I32, (short)10);
  // 申请来源
  private static final TField APPLY_SOURCE_FIELD_DESC = new TField("applySource", TType.I32, (short)11);

  /**
   * Maps each scheme class a protocol can report to the factory that builds this struct's codec
   * for it. Filled once at class load and only read afterwards.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Codec for field-tagged protocols, which write an id and type before every value.
    schemes.put(StandardScheme.class, new OrderInvoiceInfoStandardSchemeFactory());
    // Codec for TTupleProtocol, which relies on both sides agreeing on field order instead of
    // tags.
    schemes.put(TupleScheme.class, new OrderInvoiceInfoTupleSchemeFactory());
  }

  /**
   * 订单Id
   */
  public String orderId;
  /**
   * 公司名称
   */
  public String companyName;
  /**
   * 开票状态
   */
  public String invoiceStatus;
  /**
   * 失败原因
   */
  public String failureReason;
  /**
   * 发票项
   */
  public List<InvoiceGoodsItem> InvoiceGoodsItems;
  /**
   * 发票类型
   */
  public int invoiceType;
  /**
   * 操作人的姓名
   */
  public String operatorName;
  /**
   * 总的开票金额
   */
  public long totalFee;
  /**
   * 操作人
   */
  public int operator;
  /**
   * 申请来源
   */
  public int applySource;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * 订单Id
     */
    ORDER_ID((short)1, "orderId"),
    /**
     * 公司名称
     */
    COMPANY_NAME((short)2, "companyName"),
    /**
     * 开票状态
     */
    INVOICE_STATUS((short)4, "invoiceStatus"),
    /**
     * 失败原因
     */
    FAILURE_REASON((short)5, "failureReason"),
    /**
     * 发票项
     */
    INVOICE_GOODS_ITEMS((short)6, "InvoiceGoodsItems"),
    /**
     * 发票类型
     */
    INVOICE_TYPE((short)7, "invoiceType"),
    /**
     * 操作人的姓名
     */
    OPERATOR_NAME((short)8, "operatorName"),
    /**
     * 总的开票金额
     */
    TOTAL_FEE((short)9, "totalFee"),
    /**
     * 操作人
     */
    OPERATOR((short)10, "operator"),
    /**
     * 申请来源
     */
    APPLY_SOURCE((short)11, "applySource");

    /**
     * Name-to-constant index used by findByName. Keys are wire names, including the capitalised
     * "InvoiceGoodsItems".
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Runs once when the enum initialises, after every constant exists, so the index covers all
      // ten fields.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a raw wire id to its constant. Id 3 and anything outside 1 to 11 fall to the default
      // branch and yield null.
      switch(fieldId) {
        case 1: // ORDER_ID
          return ORDER_ID;
        case 2: // COMPANY_NAME
          return COMPANY_NAME;
        case 4: // INVOICE_STATUS
          return INVOICE_STATUS;
        case 5: // FAILURE_REASON
          return FAILURE_REASON;
        case 6: // INVOICE_GOODS_ITEMS
          return INVOICE_GOODS_ITEMS;
        case 7: // INVOICE_TYPE
          return INVOICE_TYPE;
        case 8: // OPERATOR_NAME
          return OPERATOR_NAME;
        case 9: // TOTAL_FEE
          return TOTAL_FEE;
        case 10: // OPERATOR
          return OPERATOR;
        case 11: // APPLY_SOURCE
          return APPLY_SOURCE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id such as 3 becomes an
      // IllegalArgumentException naming the id instead of a null result.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the wire name. An unknown name returns null.
      return byName.get(name);
    }

    /**
     * Wire id reported through getThriftFieldId. It must equal the id in the matching TField
     * descriptor above.
     */
    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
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

  // isset id assignments
  private static final int __INVOICETYPE_ISSET_ID = 0;
  /**
   * Bit indices into the presence vector. Only the four primitive fields need one, because object
   * fields use null to mean unset.
   */
  private static final int __TOTALFEE_ISSET_ID = 1;
  private static final int __OPERATOR_ISSET_ID = 2;
  private static final int __APPLYSOURCE_ISSET_ID = 3;
  /**
   * Presence flags for invoiceType, totalFee, operator and applySource, indexed by the constants
   * above. Setters set a bit, unset methods clear it, and clear() resets all four.
   */
  private BitSet __isset_bit_vector = new BitSet(4);
  private _Fields optionals[] = {_Fields.COMPANY_NAME,_Fields.INVOICE_STATUS,_Fields.FAILURE_REASON,_Fields.INVOICE_GOODS_ITEMS,_Fields.TOTAL_FEE,_Fields.OPERATOR};
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // EnumMap keeps entries in enum declaration order, so iteration follows field ids.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // orderId, invoiceType, operatorName and applySource are marked REQUIRED and the other six
    // OPTIONAL. The same split drives the tuple scheme's fixed-versus-masked layout.
    tmpMap.put(_Fields.ORDER_ID, new FieldMetaData("orderId", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.COMPANY_NAME, new FieldMetaData("companyName", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.INVOICE_STATUS, new FieldMetaData("invoiceStatus", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.FAILURE_REASON, new FieldMetaData("failureReason", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.INVOICE_GOODS_ITEMS, new FieldMetaData("InvoiceGoodsItems", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, InvoiceGoodsItem.class))));
    tmpMap.put(_Fields.INVOICE_TYPE, new FieldMetaData("invoiceType", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.OPERATOR_NAME, new FieldMetaData("operatorName", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TOTAL_FEE, new FieldMetaData("totalFee", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.OPERATOR, new FieldMetaData("operator", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.APPLY_SOURCE, new FieldMetaData("applySource", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    // Published read-only so callers cannot alter the field descriptions.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class so Thrift metadata lookups by class can find it.
    FieldMetaData.addStructMetaDataMap(OrderInvoiceInfo.class, metaDataMap);
  }

  /**
   * Leaves every field unset: strings and list null, all presence bits clear. Both readers start
   * from this state.
   */
  public OrderInvoiceInfo() {
  }

  /**
   * Builds an instance holding the four required fields. Only the two primitives need explicit
   * presence bits; the strings count as set once assigned a non-null value.
   */
  public OrderInvoiceInfo(
    String orderId,
    int invoiceType,
    String operatorName,
    int applySource)
  {
    this();
    this.orderId = orderId;
    this.invoiceType = invoiceType;
    setInvoiceTypeIsSet(true);
    this.operatorName = operatorName;
    this.applySource = applySource;
    setApplySourceIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public OrderInvoiceInfo(OrderInvoiceInfo other) {
    // Clearing and then or-ing copies the other object's presence bits exactly, so the copy
    // reports the same set and unset state.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Strings are immutable, so sharing the reference is enough for a deep copy.
    if (other.isSetOrderId()) {
      this.orderId = other.orderId;
    }
    if (other.isSetCompanyName()) {
      this.companyName = other.companyName;
    }
    if (other.isSetInvoiceStatus()) {
      this.invoiceStatus = other.invoiceStatus;
    }
    if (other.isSetFailureReason()) {
      this.failureReason = other.failureReason;
    }
    // Builds a new list and rebuilds each element through InvoiceGoodsItem's copy constructor, so
    // the copy holds its own list and element objects.
    if (other.isSetInvoiceGoodsItems()) {
      List<InvoiceGoodsItem> __this__InvoiceGoodsItems = new ArrayList<InvoiceGoodsItem>();
      for (InvoiceGoodsItem other_element : other.InvoiceGoodsItems) {
        __this__InvoiceGoodsItems.add(new InvoiceGoodsItem(other_element));
      }
      this.InvoiceGoodsItems = __this__InvoiceGoodsItems;
    }
    // Primitives are copied whether or not they are set, because their presence already travels
    // with the copied bits.
    this.invoiceType = other.invoiceType;
    if (other.isSetOperatorName()) {
      this.operatorName = other.operatorName;
    }
    this.totalFee = other.totalFee;
    this.operator = other.operator;
    this.applySource = other.applySource;
  }

  /**
   * Same result as the copy constructor, exposed through the TBase interface.
   */
  public OrderInvoiceInfo deepCopy() {
    return new OrderInvoiceInfo(this);
  }

  @Override
  public void clear() {
    // Object fields become null, which is also how they report unset.
    this.orderId = null;
    this.companyName = null;
    this.invoiceStatus = null;
    this.failureReason = null;
    this.InvoiceGoodsItems = null;
    // Each primitive's bit is cleared and its value zeroed, so getters return 0 after clear() and
    // unset primitives compare equal by value.
    setInvoiceTypeIsSet(false);
    this.invoiceType = 0;
    this.operatorName = null;
    setTotalFeeIsSet(false);
    this.totalFee = 0;
    setOperatorIsSet(false);
    this.operator = 0;
    setApplySourceIsSet(false);
    this.applySource = 0;
  }

  /**
   * 订单Id
   */
  public String getOrderId() {
    return this.orderId;
  }

  /**
   * 订单Id
   */
  public OrderInvoiceInfo setOrderId(String orderId) {
    this.orderId = orderId;
    return this;
  }

  /**
   * Setting null is the only way to unset a string field; no separate flag exists.
   */
  public void unsetOrderId() {
    this.orderId = null;
  }

  /** Returns true if field orderId is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderId() {
    return this.orderId != null;
  }

  /**
   * Passing true does nothing here, because a string field counts as set whenever it is non-null.
   * Only false has an effect, nulling the value.
   */
  public void setOrderIdIsSet(boolean value) {
    if (!value) {
      this.orderId = null;
    }
  }

  /**
   * 公司名称
   */
  public String getCompanyName() {
    return this.companyName;
  }

  /**
   * 公司名称
   */
  public OrderInvoiceInfo setCompanyName(String companyName) {
    this.companyName = companyName;
    return this;
  }

  public void unsetCompanyName() {
    this.companyName = null;
  }

  /** Returns true if field companyName is set (has been assigned a value) and false otherwise */
  public boolean isSetCompanyName() {
    return this.companyName != null;
  }

  public void setCompanyNameIsSet(boolean value) {
    if (!value) {
      this.companyName = null;
    }
  }

  /**
   * 开票状态
   */
  public String getInvoiceStatus() {
    return this.invoiceStatus;
  }

  /**
   * 开票状态
   */
  public OrderInvoiceInfo setInvoiceStatus(String invoiceStatus) {
    this.invoiceStatus = invoiceStatus;
    return this;
  }

  public void unsetInvoiceStatus() {
    this.invoiceStatus = null;
  }

  /** Returns true if field invoiceStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetInvoiceStatus() {
    return this.invoiceStatus != null;
  }

  public void setInvoiceStatusIsSet(boolean value) {
    if (!value) {
      this.invoiceStatus = null;
    }
  }

  /**
   * 失败原因
   */
  public String getFailureReason() {
    return this.failureReason;
  }

  /**
   * 失败原因
   */
  public OrderInvoiceInfo setFailureReason(String failureReason) {
    this.failureReason = failureReason;
    return this;
  }

  public void unsetFailureReason() {
    this.failureReason = null;
  }

  /** Returns true if field failureReason is set (has been assigned a value) and false otherwise */
  public boolean isSetFailureReason() {
    return this.failureReason != null;
  }

  public void setFailureReasonIsSet(boolean value) {
    if (!value) {
      this.failureReason = null;
    }
  }

  /**
   * Returns 0 both when the list is unset and when it is empty, so this size cannot tell those
   * cases apart.
   */
  public int getInvoiceGoodsItemsSize() {
    return (this.InvoiceGoodsItems == null) ? 0 : this.InvoiceGoodsItems.size();
  }

  /**
   * Returns null rather than an empty iterator when the list is unset, so callers must check
   * before iterating.
   */
  public Iterator<InvoiceGoodsItem> getInvoiceGoodsItemsIterator() {
    return (this.InvoiceGoodsItems == null) ? null : this.InvoiceGoodsItems.iterator();
  }

  /**
   * Creates the list on first use, so adding one element also makes isSetInvoiceGoodsItems return
   * true.
   */
  public void addToInvoiceGoodsItems(InvoiceGoodsItem elem) {
    if (this.InvoiceGoodsItems == null) {
      this.InvoiceGoodsItems = new ArrayList<InvoiceGoodsItem>();
    }
    this.InvoiceGoodsItems.add(elem);
  }

  /**
   * 发票项
   */
  public List<InvoiceGoodsItem> getInvoiceGoodsItems() {
    return this.InvoiceGoodsItems;
  }

  /**
   * 发票项
   */
  public OrderInvoiceInfo setInvoiceGoodsItems(List<InvoiceGoodsItem> InvoiceGoodsItems) {
    // Keeps the caller's list by reference. Later changes to that list show up in this struct and
    // in what it serialises.
    this.InvoiceGoodsItems = InvoiceGoodsItems;
    return this;
  }

  public void unsetInvoiceGoodsItems() {
    this.InvoiceGoodsItems = null;
  }

  /** Returns true if field InvoiceGoodsItems is set (has been assigned a value) and false otherwise */
  public boolean isSetInvoiceGoodsItems() {
    return this.InvoiceGoodsItems != null;
  }

  /**
   * Passing false drops the list; passing true does nothing, because presence follows non-null.
   */
  public void setInvoiceGoodsItemsIsSet(boolean value) {
    if (!value) {
      this.InvoiceGoodsItems = null;
    }
  }

  /**
   * 发票类型
   */
  public int getInvoiceType() {
    return this.invoiceType;
  }

  /**
   * 发票类型
   */
  public OrderInvoiceInfo setInvoiceType(int invoiceType) {
    this.invoiceType = invoiceType;
    // Sets the value and marks it present together. Writing the public field directly would leave
    // the bit unchanged.
    setInvoiceTypeIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; the stored number stays and getInvoiceType still returns it.
   */
  public void unsetInvoiceType() {
    __isset_bit_vector.clear(__INVOICETYPE_ISSET_ID);
  }

  /** Returns true if field invoiceType is set (has been assigned a value) and false otherwise */
  public boolean isSetInvoiceType() {
    // Presence is read from the bit vector, not from the value, so a set value of 0 still counts
    // as present.
    return __isset_bit_vector.get(__INVOICETYPE_ISSET_ID);
  }

  public void setInvoiceTypeIsSet(boolean value) {
    __isset_bit_vector.set(__INVOICETYPE_ISSET_ID, value);
  }

  /**
   * 操作人的姓名
   */
  public String getOperatorName() {
    return this.operatorName;
  }

  /**
   * 操作人的姓名
   */
  public OrderInvoiceInfo setOperatorName(String operatorName) {
    this.operatorName = operatorName;
    return this;
  }

  public void unsetOperatorName() {
    this.operatorName = null;
  }

  /** Returns true if field operatorName is set (has been assigned a value) and false otherwise */
  public boolean isSetOperatorName() {
    return this.operatorName != null;
  }

  public void setOperatorNameIsSet(boolean value) {
    if (!value) {
      this.operatorName = null;
    }
  }

  /**
   * 总的开票金额
   */
  public long getTotalFee() {
    return this.totalFee;
  }

  /**
   * 总的开票金额
   */
  public OrderInvoiceInfo setTotalFee(long totalFee) {
    // Marks totalFee present. Both schemes write it only while this bit is set.
    this.totalFee = totalFee;
    setTotalFeeIsSet(true);
    return this;
  }

  /**
   * After this the stored amount stays in memory but is no longer written by either scheme.
   */
  public void unsetTotalFee() {
    __isset_bit_vector.clear(__TOTALFEE_ISSET_ID);
  }

  /** Returns true if field totalFee is set (has been assigned a value) and false otherwise */
  public boolean isSetTotalFee() {
    return __isset_bit_vector.get(__TOTALFEE_ISSET_ID);
  }

  public void setTotalFeeIsSet(boolean value) {
    __isset_bit_vector.set(__TOTALFEE_ISSET_ID, value);
  }

  /**
   * 操作人
   */
  public int getOperator() {
    return this.operator;
  }

  /**
   * 操作人
   */
  public OrderInvoiceInfo setOperator(int operator) {
    // Marks operator present. As with totalFee, the wire schemes consult the bit before writing.
    this.operator = operator;
    setOperatorIsSet(true);
    return this;
  }

  public void unsetOperator() {
    __isset_bit_vector.clear(__OPERATOR_ISSET_ID);
  }

  /** Returns true if field operator is set (has been assigned a value) and false otherwise */
  public boolean isSetOperator() {
    return __isset_bit_vector.get(__OPERATOR_ISSET_ID);
  }

  public void setOperatorIsSet(boolean value) {
    __isset_bit_vector.set(__OPERATOR_ISSET_ID, value);
  }

  /**
   * 申请来源
   */
  public int getApplySource() {
    return this.applySource;
  }

  /**
   * 申请来源
   */
  public OrderInvoiceInfo setApplySource(int applySource) {
    // applySource is required, so the standard reader rejects data that never sets this bit.
    this.applySource = applySource;
    setApplySourceIsSet(true);
    return this;
  }

  public void unsetApplySource() {
    __isset_bit_vector.clear(__APPLYSOURCE_ISSET_ID);
  }

  /** Returns true if field applySource is set (has been assigned a value) and false otherwise */
  public boolean isSetApplySource() {
    return __isset_bit_vector.get(__APPLYSOURCE_ISSET_ID);
  }

  public void setApplySourceIsSet(boolean value) {
    __isset_bit_vector.set(__APPLYSOURCE_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by field constant, where null means unset. A non-null value is cast to
   * the field's type, so for example a Long passed for INVOICE_TYPE throws ClassCastException
   * instead of being converted.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ORDER_ID:
      if (value == null) {
        unsetOrderId();
      } else {
        setOrderId((String)value);
      }
      break;

    case COMPANY_NAME:
      if (value == null) {
        unsetCompanyName();
      } else {
        setCompanyName((String)value);
      }
      break;

    case INVOICE_STATUS:
      if (value == null) {
        unsetInvoiceStatus();
      } else {
        setInvoiceStatus((String)value);
      }
      break;

    case FAILURE_REASON:
      if (value == null) {
        unsetFailureReason();
      } else {
        setFailureReason((String)value);
      }
      break;

    case INVOICE_GOODS_ITEMS:
      if (value == null) {
        unsetInvoiceGoodsItems();
      } else {
        // Unchecked cast: only the List type is enforced here, not the type of its elements.
        setInvoiceGoodsItems((List<InvoiceGoodsItem>)value);
      }
      break;

    case INVOICE_TYPE:
      if (value == null) {
        unsetInvoiceType();
      } else {
        // The Integer is unboxed into the int setter, which also sets the presence bit.
        setInvoiceType((Integer)value);
      }
      break;

    case OPERATOR_NAME:
      if (value == null) {
        unsetOperatorName();
      } else {
        setOperatorName((String)value);
      }
      break;

    case TOTAL_FEE:
      if (value == null) {
        unsetTotalFee();
      } else {
        // Requires a Long; an Integer here throws ClassCastException before the setter runs.
        setTotalFee((Long)value);
      }
      break;

    case OPERATOR:
      if (value == null) {
        unsetOperator();
      } else {
        setOperator((Integer)value);
      }
      break;

    case APPLY_SOURCE:
      if (value == null) {
        unsetApplySource();
      } else {
        setApplySource((Integer)value);
      }
      break;

    }
  }

  /**
   * Returns each field through its getter, boxing primitives. An unset primitive still yields its
   * stored number rather than null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ORDER_ID:
      return getOrderId();

    case COMPANY_NAME:
      return getCompanyName();

    case INVOICE_STATUS:
      return getInvoiceStatus();

    case FAILURE_REASON:
      return getFailureReason();

    case INVOICE_GOODS_ITEMS:
      return getInvoiceGoodsItems();

    case INVOICE_TYPE:
      return getInvoiceType();

    case OPERATOR_NAME:
      return getOperatorName();

    case TOTAL_FEE:
      return getTotalFee();

    case OPERATOR:
      return getOperator();

    case APPLY_SOURCE:
      return getApplySource();

    }
    // Reached only if a _Fields constant has no case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null argument is rejected up front with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ORDER_ID:
      return isSetOrderId();
    case COMPANY_NAME:
      return isSetCompanyName();
    case INVOICE_STATUS:
      return isSetInvoiceStatus();
    case FAILURE_REASON:
      return isSetFailureReason();
    case INVOICE_GOODS_ITEMS:
      return isSetInvoiceGoodsItems();
    case INVOICE_TYPE:
      return isSetInvoiceType();
    case OPERATOR_NAME:
      return isSetOperatorName();
    case TOTAL_FEE:
      return isSetTotalFee();
    case OPERATOR:
      return isSetOperator();
    case APPLY_SOURCE:
      return isSetApplySource();
    }
    throw new IllegalStateException();
  }

  /**
   * Anything that is not an OrderInvoiceInfo, including null, is unequal. Otherwise the typed
   * overload decides.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof OrderInvoiceInfo)
      return this.equals((OrderInvoiceInfo)that);
    return false;
  }

  public boolean equals(OrderInvoiceInfo that) {
    if (that == null)
      return false;

    // Each block first checks presence on both sides: if exactly one side is set the objects
    // differ, and only when both are set are the values compared.
    boolean this_present_orderId = true && this.isSetOrderId();
    boolean that_present_orderId = true && that.isSetOrderId();
    if (this_present_orderId || that_present_orderId) {
      if (!(this_present_orderId && that_present_orderId))
        return false;
      // Safe from null because both sides were just shown to be non-null.
      if (!this.orderId.equals(that.orderId))
        return false;
    }

    boolean this_present_companyName = true && this.isSetCompanyName();
    boolean that_present_companyName = true && that.isSetCompanyName();
    if (this_present_companyName || that_present_companyName) {
      if (!(this_present_companyName && that_present_companyName))
        return false;
      if (!this.companyName.equals(that.companyName))
        return false;
    }

    boolean this_present_invoiceStatus = true && this.isSetInvoiceStatus();
    boolean that_present_invoiceStatus = true && that.isSetInvoiceStatus();
    if (this_present_invoiceStatus || that_present_invoiceStatus) {
      if (!(this_present_invoiceStatus && that_present_invoiceStatus))
        return false;
      if (!this.invoiceStatus.equals(that.invoiceStatus))
        return false;
    }

    boolean this_present_failureReason = true && this.isSetFailureReason();
    boolean that_present_failureReason = true && that.isSetFailureReason();
    if (this_present_failureReason || that_present_failureReason) {
      if (!(this_present_failureReason && that_present_failureReason))
        return false;
      if (!this.failureReason.equals(that.failureReason))
        return false;
    }

    boolean this_present_InvoiceGoodsItems = true && this.isSetInvoiceGoodsItems();
    boolean that_present_InvoiceGoodsItems = true && that.isSetInvoiceGoodsItems();
    if (this_present_InvoiceGoodsItems || that_present_InvoiceGoodsItems) {
      if (!(this_present_InvoiceGoodsItems && that_present_InvoiceGoodsItems))
        return false;
      // List equality compares sizes and then elements in order using InvoiceGoodsItem.equals.
      if (!this.InvoiceGoodsItems.equals(that.InvoiceGoodsItems))
        return false;
    }

    // invoiceType is treated as always present, so it is compared by value even when the presence
    // bits differ.
    boolean this_present_invoiceType = true;
    boolean that_present_invoiceType = true;
    if (this_present_invoiceType || that_present_invoiceType) {
      if (!(this_present_invoiceType && that_present_invoiceType))
        return false;
      if (this.invoiceType != that.invoiceType)
        return false;
    }

    boolean this_present_operatorName = true && this.isSetOperatorName();
    boolean that_present_operatorName = true && that.isSetOperatorName();
    if (this_present_operatorName || that_present_operatorName) {
      if (!(this_present_operatorName && that_present_operatorName))
        return false;
      if (!this.operatorName.equals(that.operatorName))
        return false;
    }

    // If neither side has totalFee set, the stored amounts are ignored. For example, two objects
    // holding 500 and 0 with both bits clear still match here.
    boolean this_present_totalFee = true && this.isSetTotalFee();
    boolean that_present_totalFee = true && that.isSetTotalFee();
    if (this_present_totalFee || that_present_totalFee) {
      if (!(this_present_totalFee && that_present_totalFee))
        return false;
      if (this.totalFee != that.totalFee)
        return false;
    }

    boolean this_present_operator = true && this.isSetOperator();
    boolean that_present_operator = true && that.isSetOperator();
    if (this_present_operator || that_present_operator) {
      if (!(this_present_operator && that_present_operator))
        return false;
      if (this.operator != that.operator)
        return false;
    }

    // Like invoiceType, applySource is compared by value regardless of its bit.
    boolean this_present_applySource = true;
    boolean that_present_applySource = true;
    if (this_present_applySource || that_present_applySource) {
      if (!(this_present_applySource && that_present_applySource))
        return false;
      if (this.applySource != that.applySource)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance returns 0, so equal objects share a hash code, and hash-based collections
    // rely entirely on equals to tell entries apart.
    return 0;
  }

  /**
   * Orders field by field in id order and returns at the first difference. For each field,
   * presence is compared first and then the values if both are set.
   */
  public int compareTo(OrderInvoiceInfo other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    OrderInvoiceInfo typedOther = (OrderInvoiceInfo)other;

    // Boolean ordering puts false before true, so an unset field sorts first. For example, if this
    // lacks orderId and the other has it, the result is -1.
    lastComparison = Boolean.valueOf(isSetOrderId()).compareTo(typedOther.isSetOrderId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderId()) {
      lastComparison = TBaseHelper.compareTo(this.orderId, typedOther.orderId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCompanyName()).compareTo(typedOther.isSetCompanyName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCompanyName()) {
      lastComparison = TBaseHelper.compareTo(this.companyName, typedOther.companyName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInvoiceStatus()).compareTo(typedOther.isSetInvoiceStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInvoiceStatus()) {
      lastComparison = TBaseHelper.compareTo(this.invoiceStatus, typedOther.invoiceStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFailureReason()).compareTo(typedOther.isSetFailureReason());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFailureReason()) {
      lastComparison = TBaseHelper.compareTo(this.failureReason, typedOther.failureReason);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInvoiceGoodsItems()).compareTo(typedOther.isSetInvoiceGoodsItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInvoiceGoodsItems()) {
      // Lists are ordered through TBaseHelper's list comparison, reached only when both sides hold
      // a list.
      lastComparison = TBaseHelper.compareTo(this.InvoiceGoodsItems, typedOther.InvoiceGoodsItems);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // compareTo checks invoiceType's presence bit, whereas equals compares invoiceType by value
    // alone.
    lastComparison = Boolean.valueOf(isSetInvoiceType()).compareTo(typedOther.isSetInvoiceType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInvoiceType()) {
      lastComparison = TBaseHelper.compareTo(this.invoiceType, typedOther.invoiceType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOperatorName()).compareTo(typedOther.isSetOperatorName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOperatorName()) {
      lastComparison = TBaseHelper.compareTo(this.operatorName, typedOther.operatorName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTotalFee()).compareTo(typedOther.isSetTotalFee());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTotalFee()) {
      lastComparison = TBaseHelper.compareTo(this.totalFee, typedOther.totalFee);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOperator()).compareTo(typedOther.isSetOperator());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOperator()) {
      lastComparison = TBaseHelper.compareTo(this.operator, typedOther.operator);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetApplySource()).compareTo(typedOther.isSetApplySource());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetApplySource()) {
      lastComparison = TBaseHelper.compareTo(this.applySource, typedOther.applySource);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Every field tied in both presence and value.
    return 0;
  }

  /**
   * Returns null for ids this struct does not define, such as 3.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol reports its scheme class, the map supplies the matching factory, and a new codec
   * decodes into this instance.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Same dispatch as read. The standard codec validates before writing anything.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Produces text like OrderInvoiceInfo(orderId:A, invoiceType:1, operatorName:B,
    // applySource:2), with optional fields inserted only when set.
    StringBuilder sb = new StringBuilder("OrderInvoiceInfo(");
    boolean first = true;

    sb.append("orderId:");
    if (this.orderId == null) {
      sb.append("null");
    } else {
      sb.append(this.orderId);
    }
    // orderId is always printed first, so every later entry is preceded by a comma.
    first = false;
    if (isSetCompanyName()) {
      if (!first) sb.append(", ");
      sb.append("companyName:");
      if (this.companyName == null) {
        sb.append("null");
      } else {
        sb.append(this.companyName);
      }
      first = false;
    }
    if (isSetInvoiceStatus()) {
      if (!first) sb.append(", ");
      sb.append("invoiceStatus:");
      if (this.invoiceStatus == null) {
        sb.append("null");
      } else {
        sb.append(this.invoiceStatus);
      }
      first = false;
    }
    if (isSetFailureReason()) {
      if (!first) sb.append(", ");
      sb.append("failureReason:");
      if (this.failureReason == null) {
        sb.append("null");
      } else {
        sb.append(this.failureReason);
      }
      first = false;
    }
    if (isSetInvoiceGoodsItems()) {
      if (!first) sb.append(", ");
      sb.append("InvoiceGoodsItems:");
      if (this.InvoiceGoodsItems == null) {
        sb.append("null");
      } else {
        sb.append(this.InvoiceGoodsItems);
      }
      first = false;
    }
    // invoiceType and operatorName are printed unconditionally, even when unset.
    if (!first) sb.append(", ");
    sb.append("invoiceType:");
    sb.append(this.invoiceType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("operatorName:");
    if (this.operatorName == null) {
      sb.append("null");
    } else {
      sb.append(this.operatorName);
    }
    first = false;
    // Optional primitives appear only when their presence bit is set, so an unset totalFee is left
    // out entirely.
    if (isSetTotalFee()) {
      if (!first) sb.append(", ");
      sb.append("totalFee:");
      sb.append(this.totalFee);
      first = false;
    }
    if (isSetOperator()) {
      if (!first) sb.append(", ");
      sb.append("operator:");
      sb.append(this.operator);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("applySource:");
    sb.append(this.applySource);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the required object fields, which can be null. invoiceType and applySource cannot
   * be null, so their presence is checked by the standard reader instead.
   */
  public void validate() throws TException {
    if (orderId == null) {
      throw new TProtocolException("Required field 'orderId' was not present! Struct: " + toString());
    }
    if (operatorName == null) {
      throw new TProtocolException("Required field 'operatorName' was not present! Struct: " + toString());
    }
  }

  /**
   * Java serialization writes this struct as compact-protocol Thrift bytes instead of the default
   * field-by-field form. Any Thrift failure is rethrown as an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // This readObject skips default deserialization, and no constructor or field initializer of
      // this class runs during it. The bit vector would therefore be null, so it is created before
      // the reader starts setting bits.
      __isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Each call hands out a new codec instance.
   */
  private static class OrderInvoiceInfoStandardSchemeFactory implements SchemeFactory {
    public OrderInvoiceInfoStandardScheme getScheme() {
      return new OrderInvoiceInfoStandardScheme();
    }
  }

  private static class OrderInvoiceInfoStandardScheme extends StandardScheme<OrderInvoiceInfo> {

    /**
     * Reads tagged fields until the STOP marker, then enforces the required fields.
     */
    public void read(TProtocol iprot, OrderInvoiceInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Each header carries the field's type and id. A STOP header ends the loop.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Dispatch is on the raw id. A known id arriving with an unexpected wire type is skipped,
        // leaving that field as it was.
        switch (schemeField.id) {
          case 1: // ORDER_ID
            if (schemeField.type == TType.STRING) {
              struct.orderId = iprot.readString();
              // For string fields this call has no effect; the non-null assignment is what marks
              // the field present.
              struct.setOrderIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // COMPANY_NAME
            if (schemeField.type == TType.STRING) {
              struct.companyName = iprot.readString();
              struct.setCompanyNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // INVOICE_STATUS
            if (schemeField.type == TType.STRING) {
              struct.invoiceStatus = iprot.readString();
              struct.setInvoiceStatusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // FAILURE_REASON
            if (schemeField.type == TType.STRING) {
              struct.failureReason = iprot.readString();
              struct.setFailureReasonIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // INVOICE_GOODS_ITEMS
            if (schemeField.type == TType.LIST) {
              {
                // The list header supplies the element count, which presizes the ArrayList and
                // bounds the loop. Each element decodes itself through InvoiceGoodsItem.read.
                TList _list0 = iprot.readListBegin();
                struct.InvoiceGoodsItems = new ArrayList<InvoiceGoodsItem>(_list0.size);
                for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                {
                  InvoiceGoodsItem _elem2;
                  _elem2 = new InvoiceGoodsItem();
                  _elem2.read(iprot);
                  struct.InvoiceGoodsItems.add(_elem2);
                }
                iprot.readListEnd();
              }
              struct.setInvoiceGoodsItemsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // INVOICE_TYPE
            if (schemeField.type == TType.I32) {
              struct.invoiceType = iprot.readI32();
              struct.setInvoiceTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // OPERATOR_NAME
            if (schemeField.type == TType.STRING) {
              struct.operatorName = iprot.readString();
              struct.setOperatorNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // TOTAL_FEE
            if (schemeField.type == TType.I64) {
              struct.totalFee = iprot.readI64();
              struct.setTotalFeeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // OPERATOR
            if (schemeField.type == TType.I32) {
              struct.operator = iprot.readI32();
              struct.setOperatorIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // APPLY_SOURCE
            if (schemeField.type == TType.I32) {
              struct.applySource = iprot.readI32();
              struct.setApplySourceIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids, including 3, are skipped according to their declared type, so data from a
          // writer with extra fields still decodes.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Required checks wait until after the loop because tagged fields may arrive in any order.
      if (!struct.isSetInvoiceType()) {
        throw new TProtocolException("Required field 'invoiceType' was not found in serialized data! Struct: " + toString());
      }

      if (!struct.isSetApplySource()) {
        throw new TProtocolException("Required field 'applySource' was not found in serialized data! Struct: " + toString());
      }

      // Also rejects input that lacked orderId or operatorName.
      struct.validate();
    }

    public void write(TProtocol oprot, OrderInvoiceInfo struct) throws TException {
      // Validation comes first, so a struct missing orderId or operatorName throws before any
      // bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.orderId != null) {
        oprot.writeFieldBegin(ORDER_ID_FIELD_DESC);
        oprot.writeString(struct.orderId);
        oprot.writeFieldEnd();
      }
      // Optional strings are written only when non-null, which is the same condition
      // isSetCompanyName tests.
      if (struct.companyName != null) {
        if (struct.isSetCompanyName()) {
          oprot.writeFieldBegin(COMPANY_NAME_FIELD_DESC);
          oprot.writeString(struct.companyName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.invoiceStatus != null) {
        if (struct.isSetInvoiceStatus()) {
          oprot.writeFieldBegin(INVOICE_STATUS_FIELD_DESC);
          oprot.writeString(struct.invoiceStatus);
          oprot.writeFieldEnd();
        }
      }
      if (struct.failureReason != null) {
        if (struct.isSetFailureReason()) {
          oprot.writeFieldBegin(FAILURE_REASON_FIELD_DESC);
          oprot.writeString(struct.failureReason);
          oprot.writeFieldEnd();
        }
      }
      if (struct.InvoiceGoodsItems != null) {
        if (struct.isSetInvoiceGoodsItems()) {
          oprot.writeFieldBegin(INVOICE_GOODS_ITEMS_FIELD_DESC);
          {
            // The header declares STRUCT elements and the current size. Each element then writes
            // itself.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.InvoiceGoodsItems.size()));
            for (InvoiceGoodsItem _iter3 : struct.InvoiceGoodsItems)
            {
              _iter3.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // invoiceType is written without checking its presence bit.
      oprot.writeFieldBegin(INVOICE_TYPE_FIELD_DESC);
      oprot.writeI32(struct.invoiceType);
      oprot.writeFieldEnd();
      if (struct.operatorName != null) {
        oprot.writeFieldBegin(OPERATOR_NAME_FIELD_DESC);
        oprot.writeString(struct.operatorName);
        oprot.writeFieldEnd();
      }
      // Optional primitives are written only while their bit is set, so an unset amount never
      // reaches the wire.
      if (struct.isSetTotalFee()) {
        oprot.writeFieldBegin(TOTAL_FEE_FIELD_DESC);
        oprot.writeI64(struct.totalFee);
        oprot.writeFieldEnd();
      }
      if (struct.isSetOperator()) {
        oprot.writeFieldBegin(OPERATOR_FIELD_DESC);
        oprot.writeI32(struct.operator);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(APPLY_SOURCE_FIELD_DESC);
      oprot.writeI32(struct.applySource);
      oprot.writeFieldEnd();
      // The STOP marker is what ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class OrderInvoiceInfoTupleSchemeFactory implements SchemeFactory {
    public OrderInvoiceInfoTupleScheme getScheme() {
      return new OrderInvoiceInfoTupleScheme();
    }
  }

  /**
   * Tuple codec: no field ids or types on the wire, so writer and reader must follow the same
   * field order exactly.
   */
  private static class OrderInvoiceInfoTupleScheme extends TupleScheme<OrderInvoiceInfo> {

    @Override
    public void write(TProtocol prot, OrderInvoiceInfo struct) throws TException {
      // This codec only works with a TTupleProtocol, which provides the bit-set methods.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The four required fields go first, in fixed order and with no presence flags.
      oprot.writeString(struct.orderId);
      oprot.writeI32(struct.invoiceType);
      oprot.writeString(struct.operatorName);
      oprot.writeI32(struct.applySource);
      // Bit positions 0 to 5 stand for companyName, invoiceStatus, failureReason,
      // InvoiceGoodsItems, totalFee and operator, in that order.
      BitSet optionals = new BitSet();
      if (struct.isSetCompanyName()) {
        optionals.set(0);
      }
      if (struct.isSetInvoiceStatus()) {
        optionals.set(1);
      }
      if (struct.isSetFailureReason()) {
        optionals.set(2);
      }
      if (struct.isSetInvoiceGoodsItems()) {
        optionals.set(3);
      }
      if (struct.isSetTotalFee()) {
        optionals.set(4);
      }
      if (struct.isSetOperator()) {
        optionals.set(5);
      }
      // Writes a mask six bits wide. For example, with only companyName and totalFee set, bits 0
      // and 4 are on, and only those two values follow.
      oprot.writeBitSet(optionals, 6);
      // Values follow in the same order as the mask bits, so the reader can consume them
      // positionally.
      if (struct.isSetCompanyName()) {
        oprot.writeString(struct.companyName);
      }
      if (struct.isSetInvoiceStatus()) {
        oprot.writeString(struct.invoiceStatus);
      }
      if (struct.isSetFailureReason()) {
        oprot.writeString(struct.failureReason);
      }
      if (struct.isSetInvoiceGoodsItems()) {
        {
          // The list is written as a plain count followed by its elements, with no element-type
          // header as in the standard scheme.
          oprot.writeI32(struct.InvoiceGoodsItems.size());
          for (InvoiceGoodsItem _iter4 : struct.InvoiceGoodsItems)
          {
            _iter4.write(oprot);
          }
        }
      }
      if (struct.isSetTotalFee()) {
        oprot.writeI64(struct.totalFee);
      }
      if (struct.isSetOperator()) {
        oprot.writeI32(struct.operator);
      }
    }

    @Override
    public void read(TProtocol prot, OrderInvoiceInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Required fields are read unconditionally and marked present, in the writer's order.
      struct.orderId = iprot.readString();
      struct.setOrderIdIsSet(true);
      struct.invoiceType = iprot.readI32();
      struct.setInvoiceTypeIsSet(true);
      struct.operatorName = iprot.readString();
      struct.setOperatorNameIsSet(true);
      struct.applySource = iprot.readI32();
      struct.setApplySourceIsSet(true);
      // The width must match the writer's six bits, or every later read is misaligned.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        struct.companyName = iprot.readString();
        struct.setCompanyNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.invoiceStatus = iprot.readString();
        struct.setInvoiceStatusIsSet(true);
      }
      if (incoming.get(2)) {
        struct.failureReason = iprot.readString();
        struct.setFailureReasonIsSet(true);
      }
      if (incoming.get(3)) {
        {
          // The count read here sizes the list and bounds the loop that decodes that many
          // elements.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.InvoiceGoodsItems = new ArrayList<InvoiceGoodsItem>(_list5.size);
          for (int _i6 = 0; _i6 < _list5.size; ++_i6)
          {
            InvoiceGoodsItem _elem7;
            _elem7 = new InvoiceGoodsItem();
            _elem7.read(iprot);
            struct.InvoiceGoodsItems.add(_elem7);
          }
        }
        // Marked present even when the count was zero, so an empty list still reads back as set.
        struct.setInvoiceGoodsItemsIsSet(true);
      }
      if (incoming.get(4)) {
        struct.totalFee = iprot.readI64();
        struct.setTotalFeeIsSet(true);
      }
      // The last masked value. Nothing follows it in the tuple encoding.
      if (incoming.get(5)) {
        struct.operator = iprot.readI32();
        struct.setOperatorIsSet(true);
      }
    }
  }

}
