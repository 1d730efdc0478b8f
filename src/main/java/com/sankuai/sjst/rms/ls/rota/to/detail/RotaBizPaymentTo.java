/*
 * Carries one business entry of a handover payment summary: a numeric code, a name, a coupon name,
 * a list of RotaPaymentTo entries and a total amount, each of which may be present or absent. The
 * two primitive fields record presence in a bit vector, while the three reference fields count as
 * present whenever they are non-null. read and write look up the protocol's scheme class in a
 * static map and use either a tagged-field encoding or a compact tuple encoding prefixed by a
 * presence bitmap. Java serialization is routed through the same Thrift code using the compact
 * protocol.
 */
package com.sankuai.sjst.rms.ls.rota.to.detail;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 各业务交班数据详情
 */
@TypeDoc(
  name = "RotaBizPaymentTo",
  description = "各业务交班数据详情",
  category = TypeCategory.STRUCT
)
public class RotaBizPaymentTo implements org.apache.thrift.TBase<RotaBizPaymentTo, RotaBizPaymentTo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct descriptor passed to writeStructBegin by the standard scheme when writing.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("RotaBizPaymentTo");

  /**
   * Each descriptor pairs a field name, a wire type code and a field id; the ids 1 to 5 here must
   * agree with the _Fields constants and with the case labels in the standard scheme's read
   * switch, or fields would be read into the wrong slot or skipped.
   */
  private static final org.apache.thrift.protocol.TField BIZ_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("bizCode", (byte) 8, (short)1);
  private static final org.apache.thrift.protocol.TField BIZ_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("bizName", (byte) 11, (short)2);
  private static final org.apache.thrift.protocol.TField GROUP_COUPON_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("groupCouponName", (byte) 11, (short)3);
  private static final org.apache.thrift.protocol.TField PAYMENT_TO_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("paymentToList", (byte) 15, (short)4);
  private static final org.apache.thrift.protocol.TField TOTAL_MONEY_FIELD_DESC = new org.apache.thrift.protocol.TField("totalMoney", (byte) 10, (short)5);

  /**
   * Keyed by scheme class; read and write fetch the entry for the protocol's getScheme() result,
   * and each lookup asks the factory for a fresh scheme object.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
  static {
    schemes.put(StandardScheme.class, new RotaBizPaymentToStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RotaBizPaymentToTupleSchemeFactory());
  }

  /**
   * A primitive int cannot be null, so its presence is tracked by bit __BIZCODE_ISSET_ID rather
   * than by its value; a stored 0 may mean either unset or set to zero.
   */
  @FieldDoc(
    name = "bizCode", description = "业务code", example = "", requiredness = Requiredness.OPTIONAL
  )
  public int bizCode; // optional
  @FieldDoc(
    name = "bizName", description = "业务名称", example = "会员冲退", requiredness = Requiredness.OPTIONAL
  )
  public String bizName; // optional
  @FieldDoc(
    name = "groupCouponName", description = "团购券名称", example = "80抵100", requiredness = Requiredness.OPTIONAL
  )
  public String groupCouponName; // optional
  /**
   * Null means absent; an empty list still counts as set and is written with a size of zero.
   */
  @FieldDoc(
    name = "paymentToList", description = "收支明细", requiredness = Requiredness.OPTIONAL
  )
  public List<RotaPaymentTo> paymentToList; // optional
  /**
   * Presence is tracked by bit __TOTALMONEY_ISSET_ID, for the same reason as bizCode.
   */
  @FieldDoc(
    name = "totalMoney", description = "小计", example = "179000", requiredness = Requiredness.OPTIONAL
  )
  public long totalMoney; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    BIZ_CODE((short)1, "bizCode"),
    BIZ_NAME((short)2, "bizName"),
    GROUP_COUPON_NAME((short)3, "groupCouponName"),
    PAYMENT_TO_LIST((short)4, "paymentToList"),
    TOTAL_MONEY((short)5, "totalMoney");

    /**
     * Filled once in the static block below from every constant, so findByName resolves exactly
     * the five field names and returns null for any other string.
     */
    private static final Map<String, _Fields> byName = new HashMap<>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire field id to its constant; any id outside 1 to 5 yields null, which fieldForId
      // passes straight back to its caller.
      switch(fieldId) {
        case 1: // BIZ_CODE
          return BIZ_CODE;
        case 2: // BIZ_NAME
          return BIZ_NAME;
        case 3: // GROUP_COUPON_NAME
          return GROUP_COUPON_NAME;
        case 4: // PAYMENT_TO_LIST
          return PAYMENT_TO_LIST;
        case 5: // TOTAL_MONEY
          return TOTAL_MONEY;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id becomes an IllegalArgumentException
      // instead of a null result.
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

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __BIZCODE_ISSET_ID = 0;
  /**
   * Bit indexes into __isset_bit_vector; only the two primitive fields need one.
   */
  private static final int __TOTALMONEY_ISSET_ID = 1;
  /**
   * Shared presence state for bizCode (bit 0) and totalMoney (bit 1); setters set a bit, unset
   * methods clear it, and the copy constructor copies it wholesale.
   */
  private BitSet __isset_bit_vector = new BitSet(2);
  private _Fields optionals[] = {_Fields.BIZ_CODE,_Fields.BIZ_NAME,_Fields.GROUP_COUPON_NAME,_Fields.PAYMENT_TO_LIST,_Fields.TOTAL_MONEY};

  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps the entries in field-id order; the map is then wrapped read-only and
    // registered under this class so Thrift metadata lookups by class can find it.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.BIZ_CODE, new org.apache.thrift.meta_data.FieldMetaData("bizCode", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.BIZ_NAME, new org.apache.thrift.meta_data.FieldMetaData("bizName", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.GROUP_COUPON_NAME, new org.apache.thrift.meta_data.FieldMetaData("groupCouponName", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    // The list entry nests element metadata pointing at RotaPaymentTo, so the element structure
    // can be described from this map as well.
    tmpMap.put(_Fields.PAYMENT_TO_LIST, new org.apache.thrift.meta_data.FieldMetaData("paymentToList", (byte) 2, 
        new org.apache.thrift.meta_data.ListMetaData((byte) 15, 
            new org.apache.thrift.meta_data.StructMetaData((byte) 12, RotaPaymentTo.class))));
    tmpMap.put(_Fields.TOTAL_MONEY, new org.apache.thrift.meta_data.FieldMetaData("totalMoney", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(RotaBizPaymentTo.class, metaDataMap);
  }

  /**
   * Leaves every field absent: both presence bits clear and all references null.
   */
  public RotaBizPaymentTo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RotaBizPaymentTo(RotaBizPaymentTo other) {
    // Clearing and then OR-ing copies the other object's presence bits exactly, so unset
    // primitives stay unset even though their raw values are copied below anyway.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.bizCode = other.bizCode;
    if (other.isSetBizName()) {
      // Strings are immutable, so sharing the reference is enough.
      this.bizName = other.bizName;
    }
    if (other.isSetGroupCouponName()) {
      this.groupCouponName = other.groupCouponName;
    }
    if (other.isSetPaymentToList()) {
      // A new list is built and each element is passed through RotaPaymentTo's copy constructor,
      // so adding or removing entries on the copy does not touch the original's list.
      List<RotaPaymentTo> __this__paymentToList = new ArrayList<RotaPaymentTo>();
      for (RotaPaymentTo other_element : other.paymentToList) {
        __this__paymentToList.add(new RotaPaymentTo(other_element));
      }
      this.paymentToList = __this__paymentToList;
    }
    this.totalMoney = other.totalMoney;
  }

  /**
   * Delegates to the copy constructor.
   */
  public RotaBizPaymentTo deepCopy() {
    return new RotaBizPaymentTo(this);
  }

  @Override
  public void clear() {
    // Clears both presence bits and zeroes the primitives, and nulls the references, which makes
    // them unset too; afterwards isSet reports false for every field.
    setBizCodeIsSet(false);
    this.bizCode = 0;
    this.bizName = null;
    this.groupCouponName = null;
    this.paymentToList = null;
    setTotalMoneyIsSet(false);
    this.totalMoney = 0;
  }

  public int getBizCode() {
    return this.bizCode;
  }

  /**
   * Stores the value and marks it present; returns this so setters can be chained.
   */
  public RotaBizPaymentTo setBizCode(int bizCode) {
    this.bizCode = bizCode;
    setBizCodeIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; getBizCode keeps returning the old value, so callers must check
   * isSetBizCode to know whether it counts.
   */
  public void unsetBizCode() {
    __isset_bit_vector.clear(__BIZCODE_ISSET_ID);
  }

  /** Returns true if field bizCode is set (has been assigned a value) and false otherwise */
  public boolean isSetBizCode() {
    return __isset_bit_vector.get(__BIZCODE_ISSET_ID);
  }

  public void setBizCodeIsSet(boolean value) {
    __isset_bit_vector.set(__BIZCODE_ISSET_ID, value);
  }

  public String getBizName() {
    return this.bizName;
  }

  /**
   * Passing null makes the field unset, since presence is a null check.
   */
  public RotaBizPaymentTo setBizName(String bizName) {
    this.bizName = bizName;
    return this;
  }

  public void unsetBizName() {
    this.bizName = null;
  }

  /** Returns true if field bizName is set (has been assigned a value) and false otherwise */
  public boolean isSetBizName() {
    return this.bizName != null;
  }

  /**
   * Only false has an effect (it nulls the field); true does nothing, because presence follows
   * from a non-null value, which is why read calls it right after assigning.
   */
  public void setBizNameIsSet(boolean value) {
    if (!value) {
      this.bizName = null;
    }
  }

  public String getGroupCouponName() {
    return this.groupCouponName;
  }

  public RotaBizPaymentTo setGroupCouponName(String groupCouponName) {
    this.groupCouponName = groupCouponName;
    return this;
  }

  public void unsetGroupCouponName() {
    this.groupCouponName = null;
  }

  /** Returns true if field groupCouponName is set (has been assigned a value) and false otherwise */
  public boolean isSetGroupCouponName() {
    return this.groupCouponName != null;
  }

  public void setGroupCouponNameIsSet(boolean value) {
    if (!value) {
      this.groupCouponName = null;
    }
  }

  /**
   * Returns 0 for an absent list, so callers cannot tell absent from empty with this method alone.
   */
  public int getPaymentToListSize() {
    return (this.paymentToList == null) ? 0 : this.paymentToList.size();
  }

  public Iterator<RotaPaymentTo> getPaymentToListIterator() {
    // Returns null rather than an empty iterator when the list is absent, so callers must check
    // before iterating.
    return (this.paymentToList == null) ? null : this.paymentToList.iterator();
  }

  /**
   * Creates the list on first use, which also makes the field count as set.
   */
  public void addToPaymentToList(RotaPaymentTo elem) {
    if (this.paymentToList == null) {
      this.paymentToList = new ArrayList<RotaPaymentTo>();
    }
    this.paymentToList.add(elem);
  }

  public List<RotaPaymentTo> getPaymentToList() {
    return this.paymentToList;
  }

  /**
   * Stores the caller's list reference without copying, so later changes the caller makes to that
   * list show up here and in what is written.
   */
  public RotaBizPaymentTo setPaymentToList(List<RotaPaymentTo> paymentToList) {
    this.paymentToList = paymentToList;
    return this;
  }

  public void unsetPaymentToList() {
    this.paymentToList = null;
  }

  /** Returns true if field paymentToList is set (has been assigned a value) and false otherwise */
  public boolean isSetPaymentToList() {
    return this.paymentToList != null;
  }

  public void setPaymentToListIsSet(boolean value) {
    if (!value) {
      this.paymentToList = null;
    }
  }

  public long getTotalMoney() {
    return this.totalMoney;
  }

  /**
   * Stores the value and marks it present; returns this for chaining.
   */
  public RotaBizPaymentTo setTotalMoney(long totalMoney) {
    this.totalMoney = totalMoney;
    setTotalMoneyIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit, leaving the old amount readable through getTotalMoney.
   */
  public void unsetTotalMoney() {
    __isset_bit_vector.clear(__TOTALMONEY_ISSET_ID);
  }

  /** Returns true if field totalMoney is set (has been assigned a value) and false otherwise */
  public boolean isSetTotalMoney() {
    return __isset_bit_vector.get(__TOTALMONEY_ISSET_ID);
  }

  public void setTotalMoneyIsSet(boolean value) {
    __isset_bit_vector.set(__TOTALMONEY_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by field: null unsets the field, otherwise the value is cast to the
   * field's type, so an Integer must be passed for BIZ_CODE and a Long for TOTAL_MONEY or a
   * ClassCastException follows.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BIZ_CODE:
      if (value == null) {
        unsetBizCode();
      } else {
        setBizCode((Integer)value);
      }
      break;

    case BIZ_NAME:
      if (value == null) {
        unsetBizName();
      } else {
        setBizName((String)value);
      }
      break;

    case GROUP_COUPON_NAME:
      if (value == null) {
        unsetGroupCouponName();
      } else {
        setGroupCouponName((String)value);
      }
      break;

    case PAYMENT_TO_LIST:
      if (value == null) {
        unsetPaymentToList();
      } else {
        setPaymentToList((List<RotaPaymentTo>)value);
      }
      break;

    case TOTAL_MONEY:
      if (value == null) {
        unsetTotalMoney();
      } else {
        setTotalMoney((Long)value);
      }
      break;

    }
  }

  /**
   * Primitives come back boxed even when unset (for example 0 for a cleared bizCode), so pair this
   * with isSet; a null field makes the enum switch throw NullPointerException before the final
   * throw is reached.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BIZ_CODE:
      return getBizCode();

    case BIZ_NAME:
      return getBizName();

    case GROUP_COUPON_NAME:
      return getGroupCouponName();

    case PAYMENT_TO_LIST:
      return getPaymentToList();

    case TOTAL_MONEY:
      return getTotalMoney();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null up front instead of letting the switch fail.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BIZ_CODE:
      return isSetBizCode();
    case BIZ_NAME:
      return isSetBizName();
    case GROUP_COUPON_NAME:
      return isSetGroupCouponName();
    case PAYMENT_TO_LIST:
      return isSetPaymentToList();
    case TOTAL_MONEY:
      return isSetTotalMoney();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any non-RotaBizPaymentTo argument, including a subclass-unrelated type, compares unequal.
    if (that == null)
      return false;
    if (that instanceof RotaBizPaymentTo)
      return this.equals((RotaBizPaymentTo)that);
    return false;
  }

  public boolean equals(RotaBizPaymentTo that) {
    if (that == null)
      return false;

    // For every field, both objects must agree on presence, and values are compared only when both
    // have it; two objects with bizCode unset are equal even if one holds 5 and the other 0.
    boolean this_present_bizCode = true && this.isSetBizCode();
    boolean that_present_bizCode = true && that.isSetBizCode();
    if (this_present_bizCode || that_present_bizCode) {
      if (!(this_present_bizCode && that_present_bizCode))
        return false;
      if (this.bizCode != that.bizCode)
        return false;
    }

    boolean this_present_bizName = true && this.isSetBizName();
    boolean that_present_bizName = true && that.isSetBizName();
    if (this_present_bizName || that_present_bizName) {
      if (!(this_present_bizName && that_present_bizName))
        return false;
      if (!this.bizName.equals(that.bizName))
        return false;
    }

    boolean this_present_groupCouponName = true && this.isSetGroupCouponName();
    boolean that_present_groupCouponName = true && that.isSetGroupCouponName();
    if (this_present_groupCouponName || that_present_groupCouponName) {
      if (!(this_present_groupCouponName && that_present_groupCouponName))
        return false;
      if (!this.groupCouponName.equals(that.groupCouponName))
        return false;
    }

    boolean this_present_paymentToList = true && this.isSetPaymentToList();
    boolean that_present_paymentToList = true && that.isSetPaymentToList();
    if (this_present_paymentToList || that_present_paymentToList) {
      if (!(this_present_paymentToList && that_present_paymentToList))
        return false;
      // Delegates to List.equals, which compares sizes and then each element pair through
      // RotaPaymentTo.equals.
      if (!this.paymentToList.equals(that.paymentToList))
        return false;
    }

    boolean this_present_totalMoney = true && this.isSetTotalMoney();
    boolean that_present_totalMoney = true && that.isSetTotalMoney();
    if (this_present_totalMoney || that_present_totalMoney) {
      if (!(this_present_totalMoney && that_present_totalMoney))
        return false;
      if (this.totalMoney != that.totalMoney)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders field by field in id order; for each, an unset field sorts before a set one because
   * Boolean false compares below true, and values are compared only when both sides have the
   * field. Example: if this has bizCode and other does not, the first comparison returns a
   * positive number. A null other throws NullPointerException.
   */
  public int compareTo(RotaBizPaymentTo other) {
    // Objects of different runtime classes are ordered by class name instead of by content.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetBizCode()).compareTo(other.isSetBizCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBizCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bizCode, other.bizCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBizName()).compareTo(other.isSetBizName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBizName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bizName, other.bizName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGroupCouponName()).compareTo(other.isSetGroupCouponName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGroupCouponName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.groupCouponName, other.groupCouponName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPaymentToList()).compareTo(other.isSetPaymentToList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPaymentToList()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.paymentToList, other.paymentToList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTotalMoney()).compareTo(other.isSetTotalMoney());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTotalMoney()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.totalMoney, other.totalMoney);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for unknown ids, as findByThriftId does.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Picks the standard or tuple scheme according to the protocol's scheme class; fields absent
    // from the input keep whatever values this object already held.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Uses the same scheme lookup as read, so an object must be read back with a protocol of the
    // same scheme kind it was written with.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RotaBizPaymentTo(");
    boolean first = true;

    if (isSetBizCode()) {
      sb.append("bizCode:");
      sb.append(this.bizCode);
      first = false;
    }
    if (isSetBizName()) {
      if (!first) sb.append(", ");
      sb.append("bizName:");
      if (this.bizName == null) {
        sb.append("null");
      } else {
        sb.append(this.bizName);
      }
      first = false;
    }
    if (isSetGroupCouponName()) {
      if (!first) sb.append(", ");
      sb.append("groupCouponName:");
      if (this.groupCouponName == null) {
        sb.append("null");
      } else {
        sb.append(this.groupCouponName);
      }
      first = false;
    }
    if (isSetPaymentToList()) {
      if (!first) sb.append(", ");
      sb.append("paymentToList:");
      if (this.paymentToList == null) {
        sb.append("null");
      } else {
        sb.append(this.paymentToList);
      }
      first = false;
    }
    if (isSetTotalMoney()) {
      if (!first) sb.append(", ");
      sb.append("totalMoney:");
      sb.append(this.totalMoney);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so there is nothing to check; the standard scheme calls it before
   * writing and after reading, while the tuple scheme does not.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization emits the compact Thrift encoding instead of default field serialization; a
   * TException is wrapped in an IOException as the stream contract requires.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads the compact Thrift encoding written by writeObject, wrapping any TException in an
   * IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Field initializers do not run on deserialization, so the bit vector is recreated here.
      __isset_bit_vector = new BitSet(1);
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new standard scheme on every call.
   */
  private static class RotaBizPaymentToStandardSchemeFactory implements SchemeFactory {
    public RotaBizPaymentToStandardScheme getScheme() {
      return new RotaBizPaymentToStandardScheme();
    }
  }

  /**
   * Tagged encoding: every present field is written with its id and type, so a reader can skip ids
   * it does not know.
   */
  private static class RotaBizPaymentToStandardScheme extends StandardScheme<RotaBizPaymentTo> {

    /**
     * Fields may arrive in any order. Each case reads its value only when the header's type equals
     * the code given in that field's descriptor (for example, 8 for bizCode). Otherwise the field
     * is not stored and its set state is left as it was.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, RotaBizPaymentTo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // A header whose type is 0 ends the struct.
        if (schemeField.type == 0) { 
          break;
        }
        // Ids this class does not know fall to default and are skipped, so extra fields in the
        // input do not break reading.
        switch (schemeField.id) {
          case 1: // BIZ_CODE
            if (schemeField.type == 8) {
              struct.bizCode = iprot.readI32();
              struct.setBizCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // BIZ_NAME
            if (schemeField.type == 11) {
              struct.bizName = iprot.readString();
              struct.setBizNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // GROUP_COUPON_NAME
            if (schemeField.type == 11) {
              struct.groupCouponName = iprot.readString();
              struct.setGroupCouponNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PAYMENT_TO_LIST
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // The list is presized from the count in the list header and replaces any list
                // already held rather than appending to it.
                struct.paymentToList = new ArrayList<RotaPaymentTo>(list.size);
                RotaPaymentTo element;
                for (int i = 0; i < list.size; ++i)
                {
                  element = new RotaPaymentTo();
                  element.read(iprot);
                  struct.paymentToList.add(element);
                }
                iprot.readListEnd();
              }
              // No effect here, since the list was just assigned a non-null value.
              struct.setPaymentToListIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // TOTAL_MONEY
            if (schemeField.type == 10) {
              struct.totalMoney = iprot.readI64();
              struct.setTotalMoneyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Each field is closed before the next header is read, matching the writer's writeFieldEnd
        // calls.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    /**
     * Writes only present fields, in id order, and ends with writeFieldStop, which the reader sees
     * as the type-0 header that ends its loop.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, RotaBizPaymentTo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetBizCode()) {
        oprot.writeFieldBegin(BIZ_CODE_FIELD_DESC);
        oprot.writeI32(struct.bizCode);
        oprot.writeFieldEnd();
      }
      // The null check and isSetBizName test the same condition, so a null name is simply left
      // out.
      if (struct.bizName != null) {
        if (struct.isSetBizName()) {
          oprot.writeFieldBegin(BIZ_NAME_FIELD_DESC);
          oprot.writeString(struct.bizName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.groupCouponName != null) {
        if (struct.isSetGroupCouponName()) {
          oprot.writeFieldBegin(GROUP_COUPON_NAME_FIELD_DESC);
          oprot.writeString(struct.groupCouponName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.paymentToList != null) {
        if (struct.isSetPaymentToList()) {
          oprot.writeFieldBegin(PAYMENT_TO_LIST_FIELD_DESC);
          {
            // The list header carries the element type code and element count, which the reader
            // uses to presize its list and drive its loop.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.paymentToList.size()));
            for (RotaPaymentTo element : struct.paymentToList)
            {
              element.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetTotalMoney()) {
        oprot.writeFieldBegin(TOTAL_MONEY_FIELD_DESC);
        oprot.writeI64(struct.totalMoney);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Returns a new tuple scheme on every call.
   */
  private static class RotaBizPaymentToTupleSchemeFactory implements SchemeFactory {
    public RotaBizPaymentToTupleScheme getScheme() {
      return new RotaBizPaymentToTupleScheme();
    }
  }

  /**
   * No field ids or types are written, so reader and writer must use the same bit positions and
   * the same field order for the bytes to line up.
   */
  private static class RotaBizPaymentToTupleScheme extends TupleScheme<RotaBizPaymentTo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, RotaBizPaymentTo struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks the field with id i+1; for example, with only bizName and totalMoney set, bits
      // 1 and 4 are set and just those two values follow.
      BitSet optionals = new BitSet();
      if (struct.isSetBizCode()) {
        optionals.set(0);
      }
      if (struct.isSetBizName()) {
        optionals.set(1);
      }
      if (struct.isSetGroupCouponName()) {
        optionals.set(2);
      }
      if (struct.isSetPaymentToList()) {
        optionals.set(3);
      }
      if (struct.isSetTotalMoney()) {
        optionals.set(4);
      }
      // Exactly five bits are written, one per field, matching the readBitSet(5) call in read.
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetBizCode()) {
        oprot.writeI32(struct.bizCode);
      }
      if (struct.isSetBizName()) {
        oprot.writeString(struct.bizName);
      }
      if (struct.isSetGroupCouponName()) {
        oprot.writeString(struct.groupCouponName);
      }
      if (struct.isSetPaymentToList()) {
        {
          // The element count is written as a plain int with no list header, unlike the standard
          // scheme.
          oprot.writeI32(struct.paymentToList.size());
          for (RotaPaymentTo element : struct.paymentToList)
          {
            element.write(oprot);
          }
        }
      }
      if (struct.isSetTotalMoney()) {
        oprot.writeI64(struct.totalMoney);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, RotaBizPaymentTo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the five presence bits first; a clear bit leaves that field untouched, so reading
      // into an already filled object keeps its old value.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.bizCode = iprot.readI32();
        struct.setBizCodeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.bizName = iprot.readString();
        struct.setBizNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.groupCouponName = iprot.readString();
        struct.setGroupCouponNameIsSet(true);
      }
      if (incoming.get(3)) {
        {
          // Rebuilds a list descriptor from the count alone, since the tuple encoding writes no
          // element type.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte) 12, iprot.readI32());
          struct.paymentToList = new ArrayList<RotaPaymentTo>(list.size);
          RotaPaymentTo element;
          for (int i = 0; i < list.size; ++i)
          {
            element = new RotaPaymentTo();
            element.read(iprot);
            struct.paymentToList.add(element);
          }
        }
        struct.setPaymentToListIsSet(true);
      }
      // Read last because the writer emits totalMoney after the list.
      if (incoming.get(4)) {
        struct.totalMoney = iprot.readI64();
        struct.setTotalMoneyIsSet(true);
      }
    }
  }

}
