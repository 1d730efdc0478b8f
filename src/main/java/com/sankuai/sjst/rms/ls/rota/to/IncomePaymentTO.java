/*
 * Holds one payment-method income record as an Apache Thrift struct with ten optional fields: two
 * int codes, four long amounts or times, three strings and one more int code. The seven primitive
 * fields record presence in a shared bit vector, while the three string fields count as present
 * whenever they are non-null. Every setter, unset call, copy, equality test, comparison, toString
 * and writer relies on the same isSet methods. read and write look up a scheme factory by the
 * protocol's scheme class and pass the object to either the field-tagged standard scheme or the
 * compact tuple scheme. Java serialization goes through the compact protocol instead of default
 * field serialization.
 */
package com.sankuai.sjst.rms.ls.rota.to;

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
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

@TypeDoc(
  name = "IncomePaymentTO",
  description = "支付方式收款流水",
  category = TypeCategory.STRUCT
)
/**
 * 
 * 收款流水实体
 * 
 */
public class IncomePaymentTO implements TBase<IncomePaymentTO, IncomePaymentTO._Fields>, Serializable, Cloneable {
  /**
   * Struct name that the standard scheme passes to writeStructBegin before any field.
   */
  private static final TStruct STRUCT_DESC = new TStruct("IncomePaymentTO");

  /**
   * Each descriptor pairs the wire name, a type code and the field id. The id must equal the
   * matching _Fields id and the case label in the standard reader. The type code must agree with
   * the read and write calls used for that field: 8 goes with readI32/writeI32, 10 with
   * readI64/writeI64, and 11 with readString/writeString.
   */
  private static final TField PAY_TYPE_FIELD_DESC = new TField("payType", (byte) 8, (short)1);
  private static final TField PAY_TYPE_NAME_FIELD_DESC = new TField("payTypeName", (byte) 11, (short)2);
  private static final TField INCOME_FIELD_DESC = new TField("income", (byte) 10, (short)3);
  private static final TField PAYED_FIELD_DESC = new TField("payed", (byte) 10, (short)4);
  private static final TField EXPENSE_FIELD_DESC = new TField("expense", (byte) 10, (short)5);
  private static final TField PAY_TIME_FIELD_DESC = new TField("payTime", (byte) 10, (short)6);
  private static final TField BUSINESS_TYPE_FIELD_DESC = new TField("businessType", (byte) 8, (short)7);
  private static final TField BUSINESS_NAME_FIELD_DESC = new TField("businessName", (byte) 11, (short)8);
  private static final TField DATE_FIELD_DESC = new TField("date", (byte) 11, (short)9);
  private static final TField SEQ_TYPE_FIELD_DESC = new TField("seqType", (byte) 8, (short)10);

  /**
   * Keyed by the class returned from TProtocol.getScheme(), so read and write pick an encoding by
   * a single map lookup. If a protocol reports a scheme class that is not one of these two keys,
   * get returns null and the call fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new IncomePaymentTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new IncomePaymentTOTupleSchemeFactory());
  }

  /**
   * Public and primitive, so assigning it directly does not set its presence bit. Writers then
   * skip the value unless setPayType or setPayTypeIsSet(true) was also called.
   */
  @FieldDoc(
    name = "payType", 
    description = "支付类型", 
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public int payType; // optional
  /**
   * Has no presence bit; a non-null value is what makes it present, so setting it to null unsets
   * it.
   */
  @FieldDoc(
    name = "payTypeName", 
    description = "支付类型名称", 
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public String payTypeName; // optional
  /**
   * Like the other long fields, it is written only when its bit is set; a stored 0 and an absent
   * value differ only by that bit.
   */
  @FieldDoc(
    name = "income", 
    description = "收入小计", 
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public long income; // optional
  @FieldDoc(
    name = "payed", 
    description = "实际用户付款金额", 
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public long payed; // optional
  @FieldDoc(
    name = "expense", 
    description = "会员收款", 
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public long expense; // optional
  @FieldDoc(
    name = "payTime", 
    description = "支付时间", 
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public long payTime; // optional
  @FieldDoc(
    name = "businessType", 
    description = "业务类型", 
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public int businessType; // optional
  @FieldDoc(
    name = "businessName", 
    description = "业务类型名称", 
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public String businessName; // optional
  /**
   * Plain string with no parsing or format check anywhere in this class; any non-null text is
   * accepted and sent as is.
   */
  @FieldDoc(
    name = "date", 
    description = "日期 2019-4-8", 
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public String date; // optional
  @FieldDoc(
    name = "seqType", 
    description = "收支类型 1:收入 ", 
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public int seqType; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Ids 1 to 10 here must stay in step with findByThriftId, the field descriptors and the tuple
     * scheme. In the tuple scheme each field's mask bit is its id minus one, so payType uses bit 0
     * and seqType uses bit 9.
     */
    PAY_TYPE((short)1, "payType"),
    PAY_TYPE_NAME((short)2, "payTypeName"),
    INCOME((short)3, "income"),
    PAYED((short)4, "payed"),
    EXPENSE((short)5, "expense"),
    PAY_TIME((short)6, "payTime"),
    BUSINESS_TYPE((short)7, "businessType"),
    BUSINESS_NAME((short)8, "businessName"),
    DATE((short)9, "date"),
    SEQ_TYPE((short)10, "seqType");

    /**
     * Filled once, at enum initialization, from each constant's wire name. Lookups are exact and
     * case-sensitive, and an unknown name gives null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids outside 1 to 10 give null. The standard reader does not call this method: it switches
      // on the raw id itself, and fieldForId is the caller inside this class.
      switch(fieldId) {
        case 1: // PAY_TYPE
          return PAY_TYPE;
        case 2: // PAY_TYPE_NAME
          return PAY_TYPE_NAME;
        case 3: // INCOME
          return INCOME;
        case 4: // PAYED
          return PAYED;
        case 5: // EXPENSE
          return EXPENSE;
        case 6: // PAY_TIME
          return PAY_TIME;
        case 7: // BUSINESS_TYPE
          return BUSINESS_TYPE;
        case 8: // BUSINESS_NAME
          return BUSINESS_NAME;
        case 9: // DATE
          return DATE;
        case 10: // SEQ_TYPE
          return SEQ_TYPE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null miss into an exception. For example, id 11 throws IllegalArgumentException
      // with "Field 11 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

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
  private static final int __PAYTYPE_ISSET_ID = 0;
  /**
   * These constants are bit positions in __isset_bit_vector, one for each primitive field (0 to
   * 6). The string fields need none because their presence is the null test.
   */
  private static final int __INCOME_ISSET_ID = 1;
  private static final int __PAYED_ISSET_ID = 2;
  private static final int __EXPENSE_ISSET_ID = 3;
  private static final int __PAYTIME_ISSET_ID = 4;
  private static final int __BUSINESSTYPE_ISSET_ID = 5;
  private static final int __SEQTYPE_ISSET_ID = 6;
  /**
   * Per-instance presence flags for the seven primitive fields. An unset bit means absent even if
   * the field holds a non-zero number.
   */
  private BitSet __isset_bit_vector = new BitSet(7);
  private _Fields optionals[] = {_Fields.PAY_TYPE, _Fields.PAY_TYPE_NAME, _Fields.INCOME, _Fields.PAYED, _Fields.EXPENSE, _Fields.PAY_TIME, _Fields.BUSINESS_TYPE, _Fields.BUSINESS_NAME, _Fields.DATE, _Fields.SEQ_TYPE};
  /**
   * Read-only per-field metadata: wire name, one requirement byte shared by all ten entries, and
   * the value type code repeated from each descriptor.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in _Fields declaration order, which is id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PAY_TYPE, new FieldMetaData("payType", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.PAY_TYPE_NAME, new FieldMetaData("payTypeName", (byte) 2, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.INCOME, new FieldMetaData("income", (byte) 2, 
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.PAYED, new FieldMetaData("payed", (byte) 2, 
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.EXPENSE, new FieldMetaData("expense", (byte) 2, 
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.PAY_TIME, new FieldMetaData("payTime", (byte) 2, 
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.BUSINESS_TYPE, new FieldMetaData("businessType", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.BUSINESS_NAME, new FieldMetaData("businessName", (byte) 2, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.DATE, new FieldMetaData("date", (byte) 2, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.SEQ_TYPE, new FieldMetaData("seqType", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's global metadata registry under this class, so library code
    // can find the field layout by class.
    FieldMetaData.addStructMetaDataMap(IncomePaymentTO.class, metaDataMap);
  }

  /**
   * Starts with all bits clear and all strings null. The standard scheme then writes only the stop
   * marker, and the tuple scheme writes an all-zero ten-bit mask.
   */
  public IncomePaymentTO() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public IncomePaymentTO(IncomePaymentTO other) {
    // Clearing and then OR-ing copies the other object's presence bits exactly. The primitive
    // values are copied whether set or not, because the bit, not the value, decides presence.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.payType = other.payType;
    // Strings are immutable, so sharing the reference is enough for a deep copy; a null source
    // leaves this field at its default null.
    if (other.isSetPayTypeName()) {
      this.payTypeName = other.payTypeName;
    }
    this.income = other.income;
    this.payed = other.payed;
    this.expense = other.expense;
    this.payTime = other.payTime;
    this.businessType = other.businessType;
    if (other.isSetBusinessName()) {
      this.businessName = other.businessName;
    }
    if (other.isSetDate()) {
      this.date = other.date;
    }
    this.seqType = other.seqType;
  }

  @Override
  public IncomePaymentTO deepCopy() {
    // Delegates to the copy constructor, so the copy has identical presence bits and equal values,
    // and a later change to one object does not reach the other.
    return new IncomePaymentTO(this);
  }

  @Override
  public void clear() {
    // Each primitive has its flag cleared and its value zeroed. A later setXIsSet(true) without a
    // setter therefore exposes 0, not a value left from before the clear.
    setPayTypeIsSet(false);
    this.payType = 0;
    this.payTypeName = null;
    setIncomeIsSet(false);
    this.income = 0L;
    setPayedIsSet(false);
    this.payed = 0L;
    setExpenseIsSet(false);
    this.expense = 0L;
    setPayTimeIsSet(false);
    this.payTime = 0L;
    setBusinessTypeIsSet(false);
    this.businessType = 0;
    this.businessName = null;
    this.date = null;
    setSeqTypeIsSet(false);
    this.seqType = 0;
  }

  public int getPayType() {
    return this.payType;
  }

  public IncomePaymentTO setPayType(int payType) {
    this.payType = payType;
    setPayTypeIsSet(true);
    return this;
  }

  /**
   * Clears only the flag. The old number stays in the field, so getPayType still returns it, but
   * equals, compareTo, toString and both writers treat the field as absent.
   */
  public void unsetPayType() {
    __isset_bit_vector.clear(__PAYTYPE_ISSET_ID);
  }

  /** Returns true if field payType is set (has been assigned a value) and false otherwise */
  public boolean isSetPayType() {
    return __isset_bit_vector.get(__PAYTYPE_ISSET_ID);
  }

  /**
   * setPayTypeIsSet(true) marks the field present without touching its value. Whatever number the
   * field holds at that point, 0 after construction or clear, is what gets written.
   */
  public void setPayTypeIsSet(boolean value) {
    __isset_bit_vector.set(__PAYTYPE_ISSET_ID, value);
  }

  public String getPayTypeName() {
    return this.payTypeName;
  }

  /**
   * Passing null here has the same effect as unsetPayTypeName, because presence is only the
   * non-null test.
   */
  public IncomePaymentTO setPayTypeName(String payTypeName) {
    this.payTypeName = payTypeName;
    return this;
  }

  public void unsetPayTypeName() {
    this.payTypeName = null;
  }

  /** Returns true if field payTypeName is set (has been assigned a value) and false otherwise */
  public boolean isSetPayTypeName() {
    return this.payTypeName != null;
  }

  /**
   * Only false does anything. true cannot make the field present; a non-null string must be
   * assigned for that.
   */
  public void setPayTypeNameIsSet(boolean value) {
    if (!value) {
      this.payTypeName = null;
    }
  }

  public long getIncome() {
    return this.income;
  }

  /**
   * Returns this so calls chain. For example, new IncomePaymentTO().setPayType(1).setIncome(500)
   * leaves bits 0 and 1 set and every other field absent.
   */
  public IncomePaymentTO setIncome(long income) {
    this.income = income;
    setIncomeIsSet(true);
    return this;
  }

  /**
   * The stored amount survives the unset; only a setter or clear() changes it.
   */
  public void unsetIncome() {
    __isset_bit_vector.clear(__INCOME_ISSET_ID);
  }

  /** Returns true if field income is set (has been assigned a value) and false otherwise */
  public boolean isSetIncome() {
    return __isset_bit_vector.get(__INCOME_ISSET_ID);
  }

  public void setIncomeIsSet(boolean value) {
    __isset_bit_vector.set(__INCOME_ISSET_ID, value);
  }

  public long getPayed() {
    return this.payed;
  }

  public IncomePaymentTO setPayed(long payed) {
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

  public long getExpense() {
    return this.expense;
  }

  /**
   * Setting any value, including 0, marks expense present, so a zero expense is still written and
   * still counts in equals.
   */
  public IncomePaymentTO setExpense(long expense) {
    this.expense = expense;
    setExpenseIsSet(true);
    return this;
  }

  public void unsetExpense() {
    __isset_bit_vector.clear(__EXPENSE_ISSET_ID);
  }

  /** Returns true if field expense is set (has been assigned a value) and false otherwise */
  public boolean isSetExpense() {
    return __isset_bit_vector.get(__EXPENSE_ISSET_ID);
  }

  public void setExpenseIsSet(boolean value) {
    __isset_bit_vector.set(__EXPENSE_ISSET_ID, value);
  }

  public long getPayTime() {
    return this.payTime;
  }

  public IncomePaymentTO setPayTime(long payTime) {
    this.payTime = payTime;
    setPayTimeIsSet(true);
    return this;
  }

  /**
   * Same pattern as the other primitives: flag cleared, value kept.
   */
  public void unsetPayTime() {
    __isset_bit_vector.clear(__PAYTIME_ISSET_ID);
  }

  /** Returns true if field payTime is set (has been assigned a value) and false otherwise */
  public boolean isSetPayTime() {
    return __isset_bit_vector.get(__PAYTIME_ISSET_ID);
  }

  public void setPayTimeIsSet(boolean value) {
    __isset_bit_vector.set(__PAYTIME_ISSET_ID, value);
  }

  public int getBusinessType() {
    return this.businessType;
  }

  public IncomePaymentTO setBusinessType(int businessType) {
    this.businessType = businessType;
    setBusinessTypeIsSet(true);
    return this;
  }

  public void unsetBusinessType() {
    __isset_bit_vector.clear(__BUSINESSTYPE_ISSET_ID);
  }

  /** Returns true if field businessType is set (has been assigned a value) and false otherwise */
  public boolean isSetBusinessType() {
    return __isset_bit_vector.get(__BUSINESSTYPE_ISSET_ID);
  }

  public void setBusinessTypeIsSet(boolean value) {
    __isset_bit_vector.set(__BUSINESSTYPE_ISSET_ID, value);
  }

  public String getBusinessName() {
    return this.businessName;
  }

  /**
   * Returns this like the primitive setters, but no bit is touched; a null argument leaves the
   * field absent.
   */
  public IncomePaymentTO setBusinessName(String businessName) {
    this.businessName = businessName;
    return this;
  }

  public void unsetBusinessName() {
    this.businessName = null;
  }

  /** Returns true if field businessName is set (has been assigned a value) and false otherwise */
  public boolean isSetBusinessName() {
    return this.businessName != null;
  }

  public void setBusinessNameIsSet(boolean value) {
    if (!value) {
      this.businessName = null;
    }
  }

  public String getDate() {
    return this.date;
  }

  public IncomePaymentTO setDate(String date) {
    this.date = date;
    return this;
  }

  /**
   * Nulling the reference is the whole unset, since isSetDate only tests for null.
   */
  public void unsetDate() {
    this.date = null;
  }

  /** Returns true if field date is set (has been assigned a value) and false otherwise */
  public boolean isSetDate() {
    return this.date != null;
  }

  public void setDateIsSet(boolean value) {
    if (!value) {
      this.date = null;
    }
  }

  public int getSeqType() {
    return this.seqType;
  }

  /**
   * Stores the code and sets bit 6. No range is checked, so any int is accepted.
   */
  public IncomePaymentTO setSeqType(int seqType) {
    this.seqType = seqType;
    setSeqTypeIsSet(true);
    return this;
  }

  public void unsetSeqType() {
    __isset_bit_vector.clear(__SEQTYPE_ISSET_ID);
  }

  /** Returns true if field seqType is set (has been assigned a value) and false otherwise */
  public boolean isSetSeqType() {
    return __isset_bit_vector.get(__SEQTYPE_ISSET_ID);
  }

  public void setSeqTypeIsSet(boolean value) {
    __isset_bit_vector.set(__SEQTYPE_ISSET_ID, value);
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PAY_TYPE:
      if (value == null) {
        unsetPayType();
      } else {
        setPayType((Integer)value);
      }
      break;

    case PAY_TYPE_NAME:
      if (value == null) {
        unsetPayTypeName();
      } else {
        setPayTypeName((String)value);
      }
      break;

    case INCOME:
      if (value == null) {
        unsetIncome();
      } else {
        setIncome((Long)value);
      }
      break;

    case PAYED:
      if (value == null) {
        unsetPayed();
      } else {
        setPayed((Long)value);
      }
      break;

    case EXPENSE:
      if (value == null) {
        unsetExpense();
      } else {
        setExpense((Long)value);
      }
      break;

    case PAY_TIME:
      if (value == null) {
        unsetPayTime();
      } else {
        setPayTime((Long)value);
      }
      break;

    case BUSINESS_TYPE:
      if (value == null) {
        unsetBusinessType();
      } else {
        setBusinessType((Integer)value);
      }
      break;

    case BUSINESS_NAME:
      if (value == null) {
        unsetBusinessName();
      } else {
        setBusinessName((String)value);
      }
      break;

    case DATE:
      if (value == null) {
        unsetDate();
      } else {
        setDate((String)value);
      }
      break;

    case SEQ_TYPE:
      if (value == null) {
        unsetSeqType();
      } else {
        setSeqType((Integer)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    // Returns the boxed stored value whether or not the field is set: an unset primitive gives its
    // current number (0 after clear), and an unset string gives null. Callers that need presence
    // must ask isSet.
    switch (field) {
    case PAY_TYPE:
      return Integer.valueOf(getPayType());

    case PAY_TYPE_NAME:
      return getPayTypeName();

    case INCOME:
      return Long.valueOf(getIncome());

    case PAYED:
      return Long.valueOf(getPayed());

    case EXPENSE:
      return Long.valueOf(getExpense());

    case PAY_TIME:
      return Long.valueOf(getPayTime());

    case BUSINESS_TYPE:
      return Integer.valueOf(getBusinessType());

    case BUSINESS_NAME:
      return getBusinessName();

    case DATE:
      return getDate();

    case SEQ_TYPE:
      return Integer.valueOf(getSeqType());

    }
    // Reached only if no case matched. Every constant has a case, and a null field already fails
    // at the switch with a NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Rejects null explicitly, so a null field gives IllegalArgumentException here rather than a
    // NullPointerException from the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PAY_TYPE:
      return isSetPayType();
    case PAY_TYPE_NAME:
      return isSetPayTypeName();
    case INCOME:
      return isSetIncome();
    case PAYED:
      return isSetPayed();
    case EXPENSE:
      return isSetExpense();
    case PAY_TIME:
      return isSetPayTime();
    case BUSINESS_TYPE:
      return isSetBusinessType();
    case BUSINESS_NAME:
      return isSetBusinessName();
    case DATE:
      return isSetDate();
    case SEQ_TYPE:
      return isSetSeqType();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Only another IncomePaymentTO can be equal; anything else, including null, gives false.
    if (that instanceof IncomePaymentTO)
      return this.equals((IncomePaymentTO)that);
    return false;
  }

  /**
   * For each field, presence must match on both sides, and values are compared only when both are
   * present. For example, two objects with payType unset are equal on that field even if one still
   * holds 7 from before unsetPayType.
   */
  public boolean equals(IncomePaymentTO that) {
    if (that == null)
      return false;

    boolean this_present_payType = true && this.isSetPayType();
    boolean that_present_payType = true && that.isSetPayType();
    if (this_present_payType || that_present_payType) {
      if (!(this_present_payType && that_present_payType))
        return false;
      if (this.payType != that.payType)
        return false;
    }

    boolean this_present_payTypeName = true && this.isSetPayTypeName();
    boolean that_present_payTypeName = true && that.isSetPayTypeName();
    if (this_present_payTypeName || that_present_payTypeName) {
      if (!(this_present_payTypeName && that_present_payTypeName))
        return false;
      // Both sides are present at this point, which for a string means non-null, so calling equals
      // on this.payTypeName cannot throw.
      if (!this.payTypeName.equals(that.payTypeName))
        return false;
    }

    boolean this_present_income = true && this.isSetIncome();
    boolean that_present_income = true && that.isSetIncome();
    if (this_present_income || that_present_income) {
      if (!(this_present_income && that_present_income))
        return false;
      if (this.income != that.income)
        return false;
    }

    boolean this_present_payed = true && this.isSetPayed();
    boolean that_present_payed = true && that.isSetPayed();
    if (this_present_payed || that_present_payed) {
      if (!(this_present_payed && that_present_payed))
        return false;
      if (this.payed != that.payed)
        return false;
    }

    boolean this_present_expense = true && this.isSetExpense();
    boolean that_present_expense = true && that.isSetExpense();
    if (this_present_expense || that_present_expense) {
      if (!(this_present_expense && that_present_expense))
        return false;
      if (this.expense != that.expense)
        return false;
    }

    boolean this_present_payTime = true && this.isSetPayTime();
    boolean that_present_payTime = true && that.isSetPayTime();
    if (this_present_payTime || that_present_payTime) {
      if (!(this_present_payTime && that_present_payTime))
        return false;
      if (this.payTime != that.payTime)
        return false;
    }

    boolean this_present_businessType = true && this.isSetBusinessType();
    boolean that_present_businessType = true && that.isSetBusinessType();
    if (this_present_businessType || that_present_businessType) {
      if (!(this_present_businessType && that_present_businessType))
        return false;
      if (this.businessType != that.businessType)
        return false;
    }

    boolean this_present_businessName = true && this.isSetBusinessName();
    boolean that_present_businessName = true && that.isSetBusinessName();
    if (this_present_businessName || that_present_businessName) {
      if (!(this_present_businessName && that_present_businessName))
        return false;
      if (!this.businessName.equals(that.businessName))
        return false;
    }

    boolean this_present_date = true && this.isSetDate();
    boolean that_present_date = true && that.isSetDate();
    if (this_present_date || that_present_date) {
      if (!(this_present_date && that_present_date))
        return false;
      if (!this.date.equals(that.date))
        return false;
    }

    boolean this_present_seqType = true && this.isSetSeqType();
    boolean that_present_seqType = true && that.isSetSeqType();
    if (this_present_seqType || that_present_seqType) {
      if (!(this_present_seqType && that_present_seqType))
        return false;
      if (this.seqType != that.seqType)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(IncomePaymentTO other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetPayType()).compareTo(other.isSetPayType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayType()) {
      // Presence is known to be equal here, so checking this side alone decides for both.
      lastComparison = TBaseHelper.compareTo(this.payType, other.payType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPayTypeName()).compareTo(other.isSetPayTypeName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayTypeName()) {
      lastComparison = TBaseHelper.compareTo(this.payTypeName, other.payTypeName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIncome()).compareTo(other.isSetIncome());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIncome()) {
      lastComparison = TBaseHelper.compareTo(this.income, other.income);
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
    lastComparison = Boolean.valueOf(isSetExpense()).compareTo(other.isSetExpense());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExpense()) {
      lastComparison = TBaseHelper.compareTo(this.expense, other.expense);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPayTime()).compareTo(other.isSetPayTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayTime()) {
      lastComparison = TBaseHelper.compareTo(this.payTime, other.payTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBusinessType()).compareTo(other.isSetBusinessType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBusinessType()) {
      lastComparison = TBaseHelper.compareTo(this.businessType, other.businessType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBusinessName()).compareTo(other.isSetBusinessName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBusinessName()) {
      lastComparison = TBaseHelper.compareTo(this.businessName, other.businessName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDate()).compareTo(other.isSetDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDate()) {
      lastComparison = TBaseHelper.compareTo(this.date, other.date);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSeqType()).compareTo(other.isSetSeqType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSeqType()) {
      lastComparison = TBaseHelper.compareTo(this.seqType, other.seqType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Library code resolves wire ids through this method, so it shares findByThriftId's null
    // result for unknown ids.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // TTupleProtocol reports TupleScheme and other protocols report StandardScheme, so this lookup
    // chooses between the two encoders defined below.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only present fields, separated by ", ". For example, payType 1 and income 500 give
    // "IncomePaymentTO(payType:1, income:500)", and an empty object gives "IncomePaymentTO()".
    StringBuilder sb = new StringBuilder("IncomePaymentTO(");
    boolean first = true;

    if (isSetPayType()) {
      sb.append("payType:");
      sb.append(this.payType);
      first = false;
    }
    if (isSetPayTypeName()) {
      if (!first) sb.append(", ");
      sb.append("payTypeName:");
      if (this.payTypeName == null) {
        sb.append("null");
      } else {
        sb.append(this.payTypeName);
      }
      first = false;
    }
    if (isSetIncome()) {
      if (!first) sb.append(", ");
      sb.append("income:");
      sb.append(this.income);
      first = false;
    }
    if (isSetPayed()) {
      if (!first) sb.append(", ");
      sb.append("payed:");
      sb.append(this.payed);
      first = false;
    }
    if (isSetExpense()) {
      if (!first) sb.append(", ");
      sb.append("expense:");
      sb.append(this.expense);
      first = false;
    }
    if (isSetPayTime()) {
      if (!first) sb.append(", ");
      sb.append("payTime:");
      sb.append(this.payTime);
      first = false;
    }
    if (isSetBusinessType()) {
      if (!first) sb.append(", ");
      sb.append("businessType:");
      sb.append(this.businessType);
      first = false;
    }
    if (isSetBusinessName()) {
      if (!first) sb.append(", ");
      sb.append("businessName:");
      if (this.businessName == null) {
        sb.append("null");
      } else {
        sb.append(this.businessName);
      }
      first = false;
    }
    if (isSetDate()) {
      if (!first) sb.append(", ");
      sb.append("date:");
      if (this.date == null) {
        sb.append("null");
      } else {
        sb.append(this.date);
      }
      first = false;
    }
    if (isSetSeqType()) {
      if (!first) sb.append(", ");
      sb.append("seqType:");
      sb.append(this.seqType);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has an empty body, so every combination of present and absent fields passes. Both the standard
   * write and the standard read still call it.
   */
  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Writes the object with the compact protocol onto the Java stream; a TException is wrapped
      // because writeObject may only throw IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run field initializers, so the bit vector is recreated here.
      __isset_bit_vector = new BitSet(1);
      // The compact protocol reports the standard scheme, so the field-tagged reader rebuilds the
      // object, and its setters fill the fresh bit vector.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Each getScheme call returns a new scheme object; the schemes keep no state between calls.
   */
  private static class IncomePaymentTOStandardSchemeFactory implements SchemeFactory {
    @Override
    public IncomePaymentTOStandardScheme getScheme() {
      return new IncomePaymentTOStandardScheme();
    }
  }

  private static class IncomePaymentTOStandardScheme extends StandardScheme<IncomePaymentTO> {

    @Override
    public void read(TProtocol iprot, IncomePaymentTO struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Type code 0 is the marker that writeFieldStop emits at the end of write below; it ends
        // the loop before any id is examined.
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PAY_TYPE
            // A field with id 1 but a type code other than 8 is skipped, not converted, and the
            // field keeps its previous state.
            if (schemeField.type == 8) {
              struct.payType = iprot.readI32();
              struct.setPayTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PAY_TYPE_NAME
            if (schemeField.type == 11) {
              struct.payTypeName = iprot.readString();
              // For a string, true has no effect; the non-null string just assigned is what makes
              // the field present.
              struct.setPayTypeNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // INCOME
            if (schemeField.type == 10) {
              struct.income = iprot.readI64();
              struct.setIncomeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PAYED
            if (schemeField.type == 10) {
              struct.payed = iprot.readI64();
              struct.setPayedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // EXPENSE
            if (schemeField.type == 10) {
              struct.expense = iprot.readI64();
              struct.setExpenseIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // PAY_TIME
            if (schemeField.type == 10) {
              struct.payTime = iprot.readI64();
              struct.setPayTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // BUSINESS_TYPE
            if (schemeField.type == 8) {
              struct.businessType = iprot.readI32();
              struct.setBusinessTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // BUSINESS_NAME
            if (schemeField.type == 11) {
              struct.businessName = iprot.readString();
              struct.setBusinessNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // DATE
            if (schemeField.type == 11) {
              struct.date = iprot.readString();
              struct.setDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // SEQ_TYPE
            if (schemeField.type == 8) {
              struct.seqType = iprot.readI32();
              struct.setSeqTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs only after the whole struct, including its end marker, has been consumed.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, IncomePaymentTO struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetPayType()) {
        oprot.writeFieldBegin(PAY_TYPE_FIELD_DESC);
        oprot.writeI32(struct.payType);
        oprot.writeFieldEnd();
      }
      // For string fields the null check and isSet are the same test, so a non-null string is
      // always written.
      if (struct.payTypeName != null) {
        if (struct.isSetPayTypeName()) {
          oprot.writeFieldBegin(PAY_TYPE_NAME_FIELD_DESC);
          oprot.writeString(struct.payTypeName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetIncome()) {
        oprot.writeFieldBegin(INCOME_FIELD_DESC);
        oprot.writeI64(struct.income);
        oprot.writeFieldEnd();
      }
      if (struct.isSetPayed()) {
        oprot.writeFieldBegin(PAYED_FIELD_DESC);
        oprot.writeI64(struct.payed);
        oprot.writeFieldEnd();
      }
      if (struct.isSetExpense()) {
        oprot.writeFieldBegin(EXPENSE_FIELD_DESC);
        oprot.writeI64(struct.expense);
        oprot.writeFieldEnd();
      }
      if (struct.isSetPayTime()) {
        oprot.writeFieldBegin(PAY_TIME_FIELD_DESC);
        oprot.writeI64(struct.payTime);
        oprot.writeFieldEnd();
      }
      if (struct.isSetBusinessType()) {
        oprot.writeFieldBegin(BUSINESS_TYPE_FIELD_DESC);
        oprot.writeI32(struct.businessType);
        oprot.writeFieldEnd();
      }
      if (struct.businessName != null) {
        if (struct.isSetBusinessName()) {
          oprot.writeFieldBegin(BUSINESS_NAME_FIELD_DESC);
          oprot.writeString(struct.businessName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.date != null) {
        if (struct.isSetDate()) {
          oprot.writeFieldBegin(DATE_FIELD_DESC);
          oprot.writeString(struct.date);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetSeqType()) {
        oprot.writeFieldBegin(SEQ_TYPE_FIELD_DESC);
        oprot.writeI32(struct.seqType);
        oprot.writeFieldEnd();
      }
      // Without this marker the reader's loop would not find the end of the field list.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Supplies the tuple scheme when the protocol reports TupleScheme.
   */
  private static class IncomePaymentTOTupleSchemeFactory implements SchemeFactory {
    @Override
    public IncomePaymentTOTupleScheme getScheme() {
      return new IncomePaymentTOTupleScheme();
    }
  }

  private static class IncomePaymentTOTupleScheme extends TupleScheme<IncomePaymentTO> {

    @Override
    public void write(TProtocol prot, IncomePaymentTO struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetPayType()) {
        optionals.set(0);
      }
      if (struct.isSetPayTypeName()) {
        optionals.set(1);
      }
      if (struct.isSetIncome()) {
        optionals.set(2);
      }
      if (struct.isSetPayed()) {
        optionals.set(3);
      }
      if (struct.isSetExpense()) {
        optionals.set(4);
      }
      if (struct.isSetPayTime()) {
        optionals.set(5);
      }
      if (struct.isSetBusinessType()) {
        optionals.set(6);
      }
      if (struct.isSetBusinessName()) {
        optionals.set(7);
      }
      if (struct.isSetDate()) {
        optionals.set(8);
      }
      if (struct.isSetSeqType()) {
        optionals.set(9);
      }
      // The width of 10 must equal the number of fields and the width readBitSet uses below.
      oprot.writeBitSet(optionals, 10);
      if (struct.isSetPayType()) {
        oprot.writeI32(struct.payType);
      }
      // A string is written only when non-null, so writeString never receives null.
      if (struct.isSetPayTypeName()) {
        oprot.writeString(struct.payTypeName);
      }
      if (struct.isSetIncome()) {
        oprot.writeI64(struct.income);
      }
      if (struct.isSetPayed()) {
        oprot.writeI64(struct.payed);
      }
      if (struct.isSetExpense()) {
        oprot.writeI64(struct.expense);
      }
      if (struct.isSetPayTime()) {
        oprot.writeI64(struct.payTime);
      }
      if (struct.isSetBusinessType()) {
        oprot.writeI32(struct.businessType);
      }
      if (struct.isSetBusinessName()) {
        oprot.writeString(struct.businessName);
      }
      if (struct.isSetDate()) {
        oprot.writeString(struct.date);
      }
      if (struct.isSetSeqType()) {
        oprot.writeI32(struct.seqType);
      }
    }

    @Override
    public void read(TProtocol prot, IncomePaymentTO struct) throws TException {
      // The cast needs a TTupleProtocol. The scheme map sends only protocols that report
      // TupleScheme here, and those are tuple protocols.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same ten-bit mask the writer produced. Each set bit means one value follows, in
      // id order, so the reads below must keep the writer's order exactly.
      BitSet incoming = iprot.readBitSet(10);
      if (incoming.get(0)) {
        struct.payType = iprot.readI32();
        struct.setPayTypeIsSet(true);
      }
      // Reading stops at the mask: a clear bit leaves this field as it was, since the object is
      // not cleared before reading.
      if (incoming.get(1)) {
        struct.payTypeName = iprot.readString();
        struct.setPayTypeNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.income = iprot.readI64();
        struct.setIncomeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.payed = iprot.readI64();
        struct.setPayedIsSet(true);
      }
      if (incoming.get(4)) {
        struct.expense = iprot.readI64();
        struct.setExpenseIsSet(true);
      }
      if (incoming.get(5)) {
        struct.payTime = iprot.readI64();
        struct.setPayTimeIsSet(true);
      }
      if (incoming.get(6)) {
        struct.businessType = iprot.readI32();
        struct.setBusinessTypeIsSet(true);
      }
      if (incoming.get(7)) {
        struct.businessName = iprot.readString();
        struct.setBusinessNameIsSet(true);
      }
      if (incoming.get(8)) {
        struct.date = iprot.readString();
        struct.setDateIsSet(true);
      }
      // Bit 9 is the last. Nothing marks the end of the tuple, so reading stops after this
      // optional i32.
      if (incoming.get(9)) {
        struct.seqType = iprot.readI32();
        struct.setSeqTypeIsSet(true);
      }
    }
  }

}
