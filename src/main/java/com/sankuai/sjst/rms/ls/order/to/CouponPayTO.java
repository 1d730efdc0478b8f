/*
 * Holds one group-buy coupon redemption record (coupon code, deal title and id, purchase price,
 * face value, count, pay method and deduction amount) and moves it to and from Thrift protocols.
 * The three string fields count as present when they are non-null, while the five numeric fields
 * are tracked by bits in a private BitSet, and the set, unset, equals, compareTo and tuple-write
 * paths all consult that presence state. read and write look up a scheme by the protocol's scheme
 * class: a tagged field-by-field form or a compact tuple form led by a presence bitmap. Java
 * serialization is routed through the same write and read using the compact protocol.
 */
package com.sankuai.sjst.rms.ls.order.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Thrift struct whose public fields can be reached directly or through chained setters, by field
 * enum or over the wire; the type and field annotations feed a service catalog and do not affect
 * encoding.
 */
@TypeDoc(description = "CouponPayTO", summary = "团购券核销信息", category = TypeCategory.STRUCT)
public class CouponPayTO implements org.apache.thrift.TBase<CouponPayTO, CouponPayTO._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name that the standard scheme passes to writeStructBegin; read does not check it.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("CouponPayTO");

  /**
   * Wire descriptors pairing each field name with its Thrift type and numeric id; the ids 1 to 8
   * must match the _Fields constants and the case labels in both schemes, or values land in the
   * wrong field or are skipped.
   */
  private static final org.apache.thrift.protocol.TField COUPON_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("couponCode", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField DEAL_TITLE_FIELD_DESC = new org.apache.thrift.protocol.TField("dealTitle", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField COUPON_BUY_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("couponBuyPrice", org.apache.thrift.protocol.TType.I64, (short)3);
  private static final org.apache.thrift.protocol.TField DEAL_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("dealValue", org.apache.thrift.protocol.TType.I64, (short)4);
  private static final org.apache.thrift.protocol.TField COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("count", org.apache.thrift.protocol.TType.I32, (short)5);
  private static final org.apache.thrift.protocol.TField PAY_METHOD_FIELD_DESC = new org.apache.thrift.protocol.TField("payMethod", org.apache.thrift.protocol.TType.I32, (short)6);
  private static final org.apache.thrift.protocol.TField DEDUCTION_AMOUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("deductionAmount", org.apache.thrift.protocol.TType.I64, (short)7);
  private static final org.apache.thrift.protocol.TField DEAL_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("dealId", org.apache.thrift.protocol.TType.STRING, (short)8);

  /**
   * Maps a protocol's scheme class to the factory that builds the matching reader and writer; read
   * and write index it with getScheme(), so a protocol reporting any other scheme class gets null
   * here and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CouponPayTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CouponPayTOTupleSchemeFactory());
  }

  @FieldDoc(description = "couponCode", remark = "团购券号", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String couponCode;
  @FieldDoc(description = "dealTitle", remark = "团购券标题", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String dealTitle;
  /**
   * Assigning this or any other numeric public field directly does not raise its presence bit, so
   * the tuple scheme and compareTo still treat it as unset until the setter or
   * setCouponBuyPriceIsSet(true) is called.
   */
  @FieldDoc(description = "couponBuyPrice", remark = "券购买价,即用户在购买团购券时所付的实际价格", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long couponBuyPrice;
  @FieldDoc(description = "dealValue", remark = "券码市值", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long dealValue;
  @FieldDoc(description = "count", remark = "券数量", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int count;
  @FieldDoc(description = "payMethod", remark = "支付方式 0 手动输入 1 扫描输入", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public int payMethod;
  @FieldDoc(description = "deductionAmount", remark = "抵扣金额，分", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public long deductionAmount;
  @FieldDoc(description = "dealId", remark = "团购项目id", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public String dealId;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries the wire id and the name used by findByName; the ids run 1 to 8 with
     * no gaps.
     */
    COUPON_CODE((short)1, "couponCode"),
    DEAL_TITLE((short)2, "dealTitle"),
    COUPON_BUY_PRICE((short)3, "couponBuyPrice"),
    DEAL_VALUE((short)4, "dealValue"),
    COUNT((short)5, "count"),
    PAY_METHOD((short)6, "payMethod"),
    DEDUCTION_AMOUNT((short)7, "deductionAmount"),
    DEAL_ID((short)8, "dealId");

    /**
     * Name-to-constant index, filled once when the enum class initialises by looping over every
     * constant.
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
      // Switches on the raw wire id; ids outside 1 to 8, such as ones from a newer schema, return
      // null so callers can skip them.
      switch(fieldId) {
        case 1: // COUPON_CODE
          return COUPON_CODE;
        case 2: // DEAL_TITLE
          return DEAL_TITLE;
        case 3: // COUPON_BUY_PRICE
          return COUPON_BUY_PRICE;
        case 4: // DEAL_VALUE
          return DEAL_VALUE;
        case 5: // COUNT
          return COUNT;
        case 6: // PAY_METHOD
          return PAY_METHOD;
        case 7: // DEDUCTION_AMOUNT
          return DEDUCTION_AMOUNT;
        case 8: // DEAL_ID
          return DEAL_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id such as 9 ends in
      // IllegalArgumentException instead of null.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the Thrift field name; an unknown name returns null.
      return byName.get(name);
    }

    /**
     * Id and name are fixed at construction and are what getThriftFieldId and getFieldName report
     * to the Thrift runtime.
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
  private static final int __COUPONBUYPRICE_ISSET_ID = 0;
  private static final int __DEALVALUE_ISSET_ID = 1;
  private static final int __COUNT_ISSET_ID = 2;
  private static final int __PAYMETHOD_ISSET_ID = 3;
  private static final int __DEDUCTIONAMOUNT_ISSET_ID = 4;
  /**
   * Presence bits for the five numeric fields at positions 0 to 4 given by the constants above;
   * the string fields need no bit because null already marks them absent.
   */
  private BitSet __isset_bit_vector = new BitSet(5);

  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keyed by _Fields keeps the metadata in field-id order; every field is registered
    // with DEFAULT requirement, matching the empty validate.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.COUPON_CODE, new org.apache.thrift.meta_data.FieldMetaData("couponCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DEAL_TITLE, new org.apache.thrift.meta_data.FieldMetaData("dealTitle", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.COUPON_BUY_PRICE, new org.apache.thrift.meta_data.FieldMetaData("couponBuyPrice", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.DEAL_VALUE, new org.apache.thrift.meta_data.FieldMetaData("dealValue", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.COUNT, new org.apache.thrift.meta_data.FieldMetaData("count", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.PAY_METHOD, new org.apache.thrift.meta_data.FieldMetaData("payMethod", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.DEDUCTION_AMOUNT, new org.apache.thrift.meta_data.FieldMetaData("deductionAmount", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.DEAL_ID, new org.apache.thrift.meta_data.FieldMetaData("dealId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Published read-only and registered with the Thrift runtime under this class, so generic
    // tools can list the fields and their wire types.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(CouponPayTO.class, metaDataMap);
  }

  public CouponPayTO() {
  }

  /**
   * Sets all eight fields and raises all five numeric presence bits, so a zero passed here still
   * counts as present; a string passed as null stays absent.
   */
  public CouponPayTO(
    String couponCode,
    String dealTitle,
    long couponBuyPrice,
    long dealValue,
    int count,
    int payMethod,
    long deductionAmount,
    String dealId)
  {
    this();
    this.couponCode = couponCode;
    this.dealTitle = dealTitle;
    this.couponBuyPrice = couponBuyPrice;
    setCouponBuyPriceIsSet(true);
    this.dealValue = dealValue;
    setDealValueIsSet(true);
    this.count = count;
    setCountIsSet(true);
    this.payMethod = payMethod;
    setPayMethodIsSet(true);
    this.deductionAmount = deductionAmount;
    setDeductionAmountIsSet(true);
    this.dealId = dealId;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CouponPayTO(CouponPayTO other) {
    // Copies the presence bits first, so a numeric field unset in other stays unset here even
    // though its value is copied below.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetCouponCode()) {
      this.couponCode = other.couponCode;
    }
    if (other.isSetDealTitle()) {
      this.dealTitle = other.dealTitle;
    }
    // Numeric values are copied unconditionally; only the bits copied above decide whether they
    // count as present.
    this.couponBuyPrice = other.couponBuyPrice;
    this.dealValue = other.dealValue;
    this.count = other.count;
    this.payMethod = other.payMethod;
    this.deductionAmount = other.deductionAmount;
    if (other.isSetDealId()) {
      this.dealId = other.dealId;
    }
  }

  /**
   * Returns a separate object through the copy constructor; later setter calls on either object do
   * not change the other's fields.
   */
  public CouponPayTO deepCopy() {
    return new CouponPayTO(this);
  }

  @Override
  public void clear() {
    // Returns the object to its freshly built state: strings become null and each numeric field is
    // zeroed with its bit cleared, so none of the eight reads as present afterwards.
    this.couponCode = null;
    this.dealTitle = null;
    setCouponBuyPriceIsSet(false);
    this.couponBuyPrice = 0;
    setDealValueIsSet(false);
    this.dealValue = 0;
    setCountIsSet(false);
    this.count = 0;
    setPayMethodIsSet(false);
    this.payMethod = 0;
    setDeductionAmountIsSet(false);
    this.deductionAmount = 0;
    this.dealId = null;
  }

  public String getCouponCode() {
    return this.couponCode;
  }

  public CouponPayTO setCouponCode(String couponCode) {
    this.couponCode = couponCode;
    return this;
  }

  public void unsetCouponCode() {
    this.couponCode = null;
  }

  /** Returns true if field couponCode is set (has been assigned a value) and false otherwise */
  public boolean isSetCouponCode() {
    return this.couponCode != null;
  }

  /**
   * For a string field, passing true changes nothing, because presence is just a non-null value;
   * only false has an effect, nulling the field.
   */
  public void setCouponCodeIsSet(boolean value) {
    if (!value) {
      this.couponCode = null;
    }
  }

  public String getDealTitle() {
    return this.dealTitle;
  }

  public CouponPayTO setDealTitle(String dealTitle) {
    this.dealTitle = dealTitle;
    return this;
  }

  public void unsetDealTitle() {
    this.dealTitle = null;
  }

  /** Returns true if field dealTitle is set (has been assigned a value) and false otherwise */
  public boolean isSetDealTitle() {
    return this.dealTitle != null;
  }

  public void setDealTitleIsSet(boolean value) {
    if (!value) {
      this.dealTitle = null;
    }
  }

  public long getCouponBuyPrice() {
    return this.couponBuyPrice;
  }

  /**
   * Raises the presence bit as well as storing the value, so setting 0 still makes the field
   * present, for example to the tuple scheme.
   */
  public CouponPayTO setCouponBuyPrice(long couponBuyPrice) {
    this.couponBuyPrice = couponBuyPrice;
    setCouponBuyPriceIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; the stored number stays, so getCouponBuyPrice still returns it
   * and the standard scheme still writes it.
   */
  public void unsetCouponBuyPrice() {
    __isset_bit_vector.clear(__COUPONBUYPRICE_ISSET_ID);
  }

  /** Returns true if field couponBuyPrice is set (has been assigned a value) and false otherwise */
  public boolean isSetCouponBuyPrice() {
    // Reports the bit only, not whether the value is non-zero: after clear() this is false, after
    // setCouponBuyPrice(0) it is true.
    return __isset_bit_vector.get(__COUPONBUYPRICE_ISSET_ID);
  }

  public void setCouponBuyPriceIsSet(boolean value) {
    __isset_bit_vector.set(__COUPONBUYPRICE_ISSET_ID, value);
  }

  public long getDealValue() {
    return this.dealValue;
  }

  public CouponPayTO setDealValue(long dealValue) {
    this.dealValue = dealValue;
    setDealValueIsSet(true);
    return this;
  }

  public void unsetDealValue() {
    __isset_bit_vector.clear(__DEALVALUE_ISSET_ID);
  }

  /** Returns true if field dealValue is set (has been assigned a value) and false otherwise */
  public boolean isSetDealValue() {
    return __isset_bit_vector.get(__DEALVALUE_ISSET_ID);
  }

  public void setDealValueIsSet(boolean value) {
    __isset_bit_vector.set(__DEALVALUE_ISSET_ID, value);
  }

  public int getCount() {
    return this.count;
  }

  public CouponPayTO setCount(int count) {
    this.count = count;
    setCountIsSet(true);
    return this;
  }

  public void unsetCount() {
    __isset_bit_vector.clear(__COUNT_ISSET_ID);
  }

  /** Returns true if field count is set (has been assigned a value) and false otherwise */
  public boolean isSetCount() {
    return __isset_bit_vector.get(__COUNT_ISSET_ID);
  }

  public void setCountIsSet(boolean value) {
    __isset_bit_vector.set(__COUNT_ISSET_ID, value);
  }

  public int getPayMethod() {
    return this.payMethod;
  }

  public CouponPayTO setPayMethod(int payMethod) {
    this.payMethod = payMethod;
    setPayMethodIsSet(true);
    return this;
  }

  public void unsetPayMethod() {
    __isset_bit_vector.clear(__PAYMETHOD_ISSET_ID);
  }

  /** Returns true if field payMethod is set (has been assigned a value) and false otherwise */
  public boolean isSetPayMethod() {
    return __isset_bit_vector.get(__PAYMETHOD_ISSET_ID);
  }

  public void setPayMethodIsSet(boolean value) {
    __isset_bit_vector.set(__PAYMETHOD_ISSET_ID, value);
  }

  public long getDeductionAmount() {
    return this.deductionAmount;
  }

  public CouponPayTO setDeductionAmount(long deductionAmount) {
    this.deductionAmount = deductionAmount;
    setDeductionAmountIsSet(true);
    return this;
  }

  public void unsetDeductionAmount() {
    __isset_bit_vector.clear(__DEDUCTIONAMOUNT_ISSET_ID);
  }

  /** Returns true if field deductionAmount is set (has been assigned a value) and false otherwise */
  public boolean isSetDeductionAmount() {
    return __isset_bit_vector.get(__DEDUCTIONAMOUNT_ISSET_ID);
  }

  public void setDeductionAmountIsSet(boolean value) {
    __isset_bit_vector.set(__DEDUCTIONAMOUNT_ISSET_ID, value);
  }

  public String getDealId() {
    return this.dealId;
  }

  public CouponPayTO setDealId(String dealId) {
    this.dealId = dealId;
    return this;
  }

  public void unsetDealId() {
    this.dealId = null;
  }

  /** Returns true if field dealId is set (has been assigned a value) and false otherwise */
  public boolean isSetDealId() {
    return this.dealId != null;
  }

  public void setDealIdIsSet(boolean value) {
    if (!value) {
      this.dealId = null;
    }
  }

  /**
   * Generic setter keyed by field enum: null unsets the field, any other value is cast to the
   * field's type, so for example an Integer passed for COUPON_BUY_PRICE throws ClassCastException;
   * a null field throws NullPointerException from the switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case COUPON_CODE:
      if (value == null) {
        unsetCouponCode();
      } else {
        setCouponCode((String)value);
      }
      break;

    case DEAL_TITLE:
      if (value == null) {
        unsetDealTitle();
      } else {
        setDealTitle((String)value);
      }
      break;

    case COUPON_BUY_PRICE:
      if (value == null) {
        unsetCouponBuyPrice();
      } else {
        // The Long is unboxed into the primitive setter, which also raises the presence bit.
        setCouponBuyPrice((Long)value);
      }
      break;

    case DEAL_VALUE:
      if (value == null) {
        unsetDealValue();
      } else {
        setDealValue((Long)value);
      }
      break;

    case COUNT:
      if (value == null) {
        unsetCount();
      } else {
        setCount((Integer)value);
      }
      break;

    case PAY_METHOD:
      if (value == null) {
        unsetPayMethod();
      } else {
        setPayMethod((Integer)value);
      }
      break;

    case DEDUCTION_AMOUNT:
      if (value == null) {
        unsetDeductionAmount();
      } else {
        setDeductionAmount((Long)value);
      }
      break;

    case DEAL_ID:
      if (value == null) {
        unsetDealId();
      } else {
        setDealId((String)value);
      }
      break;

    }
  }

  /**
   * Returns the current value whatever the presence state; numeric fields come back boxed, so an
   * unset count returns its stored number, 0 after clear(), never null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case COUPON_CODE:
      return getCouponCode();

    case DEAL_TITLE:
      return getDealTitle();

    case COUPON_BUY_PRICE:
      return getCouponBuyPrice();

    case DEAL_VALUE:
      return getDealValue();

    case COUNT:
      return getCount();

    case PAY_METHOD:
      return getPayMethod();

    case DEDUCTION_AMOUNT:
      return getDeductionAmount();

    case DEAL_ID:
      return getDealId();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front with IllegalArgumentException; the trailing
    // IllegalStateException is reached only if a constant has no case here.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case COUPON_CODE:
      return isSetCouponCode();
    case DEAL_TITLE:
      return isSetDealTitle();
    case COUPON_BUY_PRICE:
      return isSetCouponBuyPrice();
    case DEAL_VALUE:
      return isSetDealValue();
    case COUNT:
      return isSetCount();
    case PAY_METHOD:
      return isSetPayMethod();
    case DEDUCTION_AMOUNT:
      return isSetDeductionAmount();
    case DEAL_ID:
      return isSetDealId();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Rejects null and any object that is not a CouponPayTO before delegating to the typed
    // overload.
    if (that == null)
      return false;
    if (that instanceof CouponPayTO)
      return this.equals((CouponPayTO)that);
    return false;
  }

  public boolean equals(CouponPayTO that) {
    if (that == null)
      return false;

    // A string field matches when it is absent on both sides or present and equal on both; present
    // on one side only makes the objects unequal.
    boolean this_present_couponCode = true && this.isSetCouponCode();
    boolean that_present_couponCode = true && that.isSetCouponCode();
    if (this_present_couponCode || that_present_couponCode) {
      if (!(this_present_couponCode && that_present_couponCode))
        return false;
      if (!this.couponCode.equals(that.couponCode))
        return false;
    }

    boolean this_present_dealTitle = true && this.isSetDealTitle();
    boolean that_present_dealTitle = true && that.isSetDealTitle();
    if (this_present_dealTitle || that_present_dealTitle) {
      if (!(this_present_dealTitle && that_present_dealTitle))
        return false;
      if (!this.dealTitle.equals(that.dealTitle))
        return false;
    }

    // Numeric fields are compared by value alone, ignoring presence bits, so an unset 0 equals a
    // set 0.
    if (this.couponBuyPrice != that.couponBuyPrice)
      return false;

    if (this.dealValue != that.dealValue)
      return false;

    if (this.count != that.count)
      return false;

    if (this.payMethod != that.payMethod)
      return false;

    if (this.deductionAmount != that.deductionAmount)
      return false;

    boolean this_present_dealId = true && this.isSetDealId();
    boolean that_present_dealId = true && that.isSetDealId();
    if (this_present_dealId || that_present_dealId) {
      if (!(this_present_dealId && that_present_dealId))
        return false;
      if (!this.dealId.equals(that.dealId))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance returns the same hash, which keeps equal objects at equal hashes; hash-based
    // collections then rely on equals to tell entries apart.
    return 0;
  }

  public int compareTo(CouponPayTO other) {
    // Different runtime classes are ordered by class name; a null argument throws
    // NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Each field is compared first by presence, false sorting before true, so an object lacking
    // couponCode sorts before one that has it; values are compared only when both have the field,
    // and the first difference decides.
    lastComparison = Boolean.valueOf(isSetCouponCode()).compareTo(other.isSetCouponCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCouponCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.couponCode, other.couponCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDealTitle()).compareTo(other.isSetDealTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDealTitle()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dealTitle, other.dealTitle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCouponBuyPrice()).compareTo(other.isSetCouponBuyPrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCouponBuyPrice()) {
      // Numeric fields are compared only when their presence bits match and are set, so two
      // objects that differ only in an unset numeric value compare as 0, unlike equals.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.couponBuyPrice, other.couponBuyPrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDealValue()).compareTo(other.isSetDealValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDealValue()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dealValue, other.dealValue);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCount()).compareTo(other.isSetCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCount()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.count, other.count);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPayMethod()).compareTo(other.isSetPayMethod());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayMethod()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.payMethod, other.payMethod);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeductionAmount()).compareTo(other.isSetDeductionAmount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeductionAmount()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deductionAmount, other.deductionAmount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDealId()).compareTo(other.isSetDealId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDealId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dealId, other.dealId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Thrift runtime hook that turns a wire id into a field constant, null when unknown.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The scheme is chosen from the protocol, so the same object is decoded field by field from a
    // standard protocol and from a presence bitmap from TTupleProtocol.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every field in id order; strings print null when absent and numbers print their
    // stored value even when unset.
    StringBuilder sb = new StringBuilder("CouponPayTO(");

    sb.append("couponCode:");
    if (this.couponCode == null) {
      sb.append("null");
    } else {
      sb.append(this.couponCode);
    }
    sb.append(", ");
    sb.append("dealTitle:");
    if (this.dealTitle == null) {
      sb.append("null");
    } else {
      sb.append(this.dealTitle);
    }
    sb.append(", ");
    sb.append("couponBuyPrice:");
    // No presence check for numeric fields, so an unset couponBuyPrice prints as whatever value it
    // holds.
    sb.append(this.couponBuyPrice);
    sb.append(", ");
    sb.append("dealValue:");
    sb.append(this.dealValue);
    sb.append(", ");
    sb.append("count:");
    sb.append(this.count);
    sb.append(", ");
    sb.append("payMethod:");
    sb.append(this.payMethod);
    sb.append(", ");
    sb.append("deductionAmount:");
    sb.append(this.deductionAmount);
    sb.append(", ");
    sb.append("dealId:");
    if (this.dealId == null) {
      sb.append("null");
    } else {
      sb.append(this.dealId);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is checked, so read and write accept any combination of present and absent fields.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization goes through the compact protocol, which reports the standard scheme,
      // so the tagged form is what ends up in the stream; TException is wrapped as IOException to
      // fit the serialization signature.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // field initializers do not run on deserialization, so the isset bits are recreated here
      __isset_bit_vector = new BitSet(1);
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Factory registered in schemes; it returns a new standard scheme instance on every call.
   */
  private static class CouponPayTOStandardSchemeFactory implements SchemeFactory {
    public CouponPayTOStandardScheme getScheme() {
      return new CouponPayTOStandardScheme();
    }
  }

  private static class CouponPayTOStandardScheme extends StandardScheme<CouponPayTO> {

    /**
     * Reads tagged fields until STOP; fields missing from the input keep whatever values and
     * presence the struct already had, since nothing is reset first.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, CouponPayTO struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A field of type STOP ends the struct; it carries no id or value to read.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // A known id is read only when the wire type matches the declared type; a mismatch, such
        // as field 3 arriving as a STRING, is skipped, leaving the field unchanged.
        switch (schemeField.id) {
          case 1: // COUPON_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.couponCode = iprot.readString();
              // No-op for a string field, since reading a string already left it non-null and thus
              // present.
              struct.setCouponCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DEAL_TITLE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.dealTitle = iprot.readString();
              struct.setDealTitleIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // COUPON_BUY_PRICE
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.couponBuyPrice = iprot.readI64();
              struct.setCouponBuyPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DEAL_VALUE
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.dealValue = iprot.readI64();
              struct.setDealValueIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // COUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.count = iprot.readI32();
              struct.setCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // PAY_METHOD
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.payMethod = iprot.readI32();
              struct.setPayMethodIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DEDUCTION_AMOUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.deductionAmount = iprot.readI64();
              struct.setDeductionAmountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // DEAL_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.dealId = iprot.readString();
              struct.setDealIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not know are skipped by wire type, so input with extra fields
          // still decodes.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Each field read must be closed before the next readFieldBegin, whether the value was
        // read or skipped.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct is consumed, so validation sees the final field values.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, CouponPayTO struct) throws org.apache.thrift.TException {
      // Validation runs before any bytes are written, so a failing check leaves the output
      // untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Strings are written only when non-null; absent ones are left off the wire and a reader
      // keeps its previous value for them.
      if (struct.couponCode != null) {
        oprot.writeFieldBegin(COUPON_CODE_FIELD_DESC);
        oprot.writeString(struct.couponCode);
        oprot.writeFieldEnd();
      }
      if (struct.dealTitle != null) {
        oprot.writeFieldBegin(DEAL_TITLE_FIELD_DESC);
        oprot.writeString(struct.dealTitle);
        oprot.writeFieldEnd();
      }
      // The five numeric fields are written whether or not their bits are set, so a reader of this
      // form sees all five as present, even ones unset here.
      oprot.writeFieldBegin(COUPON_BUY_PRICE_FIELD_DESC);
      oprot.writeI64(struct.couponBuyPrice);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DEAL_VALUE_FIELD_DESC);
      oprot.writeI64(struct.dealValue);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(COUNT_FIELD_DESC);
      oprot.writeI32(struct.count);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PAY_METHOD_FIELD_DESC);
      oprot.writeI32(struct.payMethod);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DEDUCTION_AMOUNT_FIELD_DESC);
      oprot.writeI64(struct.deductionAmount);
      oprot.writeFieldEnd();
      if (struct.dealId != null) {
        oprot.writeFieldBegin(DEAL_ID_FIELD_DESC);
        oprot.writeString(struct.dealId);
        oprot.writeFieldEnd();
      }
      // The STOP marker tells the reader the field list has ended; without it the standard read
      // loop would run on into the next data.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CouponPayTOTupleSchemeFactory implements SchemeFactory {
    public CouponPayTOTupleScheme getScheme() {
      return new CouponPayTOTupleScheme();
    }
  }

  /**
   * Compact form with no field tags: both sides must agree on field order and on the 8-bit
   * presence bitmap, so fields can only be added at the end.
   */
  private static class CouponPayTOTupleScheme extends TupleScheme<CouponPayTO> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, CouponPayTO struct) throws org.apache.thrift.TException {
      // The cast succeeds only for a TTupleProtocol, which is the protocol whose getScheme selects
      // this scheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i + 1; for example, with only couponCode and count set, bits 0 and 4
      // are raised.
      BitSet optionals = new BitSet();
      if (struct.isSetCouponCode()) {
        optionals.set(0);
      }
      if (struct.isSetDealTitle()) {
        optionals.set(1);
      }
      if (struct.isSetCouponBuyPrice()) {
        optionals.set(2);
      }
      if (struct.isSetDealValue()) {
        optionals.set(3);
      }
      if (struct.isSetCount()) {
        optionals.set(4);
      }
      if (struct.isSetPayMethod()) {
        optionals.set(5);
      }
      if (struct.isSetDeductionAmount()) {
        optionals.set(6);
      }
      if (struct.isSetDealId()) {
        optionals.set(7);
      }
      // The bitmap is written with a fixed width of 8, one bit per field, before any values so the
      // reader knows which follow.
      oprot.writeBitSet(optionals, 8);
      // Values follow in the same id order as the bits, and only present ones are written; unset
      // numeric fields, unlike in the standard scheme, are left out.
      if (struct.isSetCouponCode()) {
        oprot.writeString(struct.couponCode);
      }
      if (struct.isSetDealTitle()) {
        oprot.writeString(struct.dealTitle);
      }
      if (struct.isSetCouponBuyPrice()) {
        oprot.writeI64(struct.couponBuyPrice);
      }
      if (struct.isSetDealValue()) {
        oprot.writeI64(struct.dealValue);
      }
      if (struct.isSetCount()) {
        oprot.writeI32(struct.count);
      }
      if (struct.isSetPayMethod()) {
        oprot.writeI32(struct.payMethod);
      }
      if (struct.isSetDeductionAmount()) {
        oprot.writeI64(struct.deductionAmount);
      }
      if (struct.isSetDealId()) {
        oprot.writeString(struct.dealId);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, CouponPayTO struct) throws org.apache.thrift.TException {
      // Mirror of write: the bitmap is read first, then one value per raised bit, in the same
      // order.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Width 8 must equal the width used by write, or the bitmap and the values after it are
      // misaligned.
      BitSet incoming = iprot.readBitSet(8);
      // A cleared bit leaves the field as it was in the target object; it is not reset to null or
      // zero.
      if (incoming.get(0)) {
        struct.couponCode = iprot.readString();
        struct.setCouponCodeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.dealTitle = iprot.readString();
        struct.setDealTitleIsSet(true);
      }
      if (incoming.get(2)) {
        struct.couponBuyPrice = iprot.readI64();
        struct.setCouponBuyPriceIsSet(true);
      }
      if (incoming.get(3)) {
        struct.dealValue = iprot.readI64();
        struct.setDealValueIsSet(true);
      }
      if (incoming.get(4)) {
        struct.count = iprot.readI32();
        struct.setCountIsSet(true);
      }
      if (incoming.get(5)) {
        struct.payMethod = iprot.readI32();
        struct.setPayMethodIsSet(true);
      }
      if (incoming.get(6)) {
        struct.deductionAmount = iprot.readI64();
        struct.setDeductionAmountIsSet(true);
      }
      if (incoming.get(7)) {
        struct.dealId = iprot.readString();
        struct.setDealIdIsSet(true);
      }
    }
  }

}
