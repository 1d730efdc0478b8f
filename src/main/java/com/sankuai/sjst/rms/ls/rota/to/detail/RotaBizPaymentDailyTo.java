/*
 * Holds one Thrift struct with eight optional fields and moves it to and from Thrift protocols and
 * Java serialization: a date and three counts in 32-bit ints, two amounts in 64-bit longs, and a
 * list of RotaBizPaymentTo records. The seven primitive fields share one BitSet of "is set" flags,
 * and the list counts as set when it isn't null. Setters, the field-id dispatch methods, equals,
 * compareTo, toString and both wire schemes all consult that presence state rather than the raw
 * values. read and write pick the StandardScheme or TupleScheme inner class by the protocol's
 * scheme, and Java serialization goes through write and read over a compact protocol.
 */
package com.sankuai.sjst.rms.ls.rota.to.detail;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
 * The TypeDoc and FieldDoc annotations only describe the struct to documentation tooling; the read
 * and write paths below never consult them.
 */
@TypeDoc(
    name = "RotaBizPaymentDailyTo",
    description = "各业务交班数据详情每日汇总",
    category = TypeCategory.STRUCT
)
public class RotaBizPaymentDailyTo implements TBase<RotaBizPaymentDailyTo, RotaBizPaymentDailyTo._Fields>, Serializable, Cloneable {
  /**
   * Name passed to writeStructBegin by the standard scheme; the read path ignores struct names and
   * matches fields by id only.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RotaBizPaymentDailyTo");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id; the ids must stay equal
   * to the _Fields ids and the case labels in the standard scheme's read, or data written by one
   * side will be skipped or misread by the other.
   */
  private static final TField DATE_FIELD_DESC = new TField("date", TType.I64, (short)1);
  private static final TField TOTAL_COUNT_FIELD_DESC = new TField("totalCount", TType.I32, (short)2);
  private static final TField TOTAL_MONEY_FIELD_DESC = new TField("totalMoney", TType.I64, (short)3);
  private static final TField GROUP_COUPON_PAY_COUNT_FIELD_DESC = new TField("groupCouponPayCount", TType.I32, (short)4);
  private static final TField GROUP_COUPON_CANCEL_COUNT_FIELD_DESC = new TField("groupCouponCancelCount", TType.I32, (short)5);
  private static final TField ON_ACCOUNT_COUNT_FIELD_DESC = new TField("onAccountCount", TType.I32, (short)6);
  private static final TField ONACCOUNT_MONEY_FIELD_DESC = new TField("onaccountMoney", TType.I64, (short)7);
  private static final TField BIZ_PAYMENT_TO_LIST_FIELD_DESC = new TField("bizPaymentToList", TType.LIST, (short)8);

  /**
   * Keyed by scheme class so read and write can look up a factory with the value returned by the
   * protocol's getScheme(); a protocol reporting any other class gets null here and the lookup
   * call then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RotaBizPaymentDailyToStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RotaBizPaymentDailyToTupleSchemeFactory());
  }

  /**
   * The value fields are public, but assigning one directly leaves its presence bit untouched, so
   * for example writing date = 5 without setDateIsSet(true) means the schemes, equals and toString
   * all treat date as absent.
   */
  @FieldDoc(
      name = "date", description = "统计日期", example = "", requiredness = Requiredness.OPTIONAL)
  public long date; // optional
  @FieldDoc(
      name = "totalCount", description = "现金实收笔数", example = "8", requiredness = Requiredness.OPTIONAL)
  public int totalCount; // optional
  @FieldDoc(
      name = "totalMoney", description = "现金实收金额", example = "30000", requiredness = Requiredness.OPTIONAL)
  public long totalMoney; // optional
  @FieldDoc(
      name = "groupCouponPayCount", description = "验券笔数", example = "8", requiredness = Requiredness.OPTIONAL)
  public int groupCouponPayCount; // optional
  @FieldDoc(
      name = "groupCouponCancelCount", description = "撤销笔数", example = "8", requiredness = Requiredness.OPTIONAL)
  public int groupCouponCancelCount; // optional
  @FieldDoc(
      name = "onAccountCount", description = "挂账笔数", example = "8", requiredness = Requiredness.OPTIONAL)
  public int onAccountCount; // optional
  @FieldDoc(
      name = "onaccountMoney", description = "挂账金额", example = "8", requiredness = Requiredness.OPTIONAL)
  public long onaccountMoney; // optional
  /**
   * This field has no presence bit: a null reference means unset, and any non-null list, even an
   * empty one, counts as set and is written out.
   */
  @FieldDoc(
      name = "bizPaymentToList", description = "各业务收支明细", requiredness = Requiredness.OPTIONAL)
  public List<RotaBizPaymentTo> bizPaymentToList; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  @SuppressWarnings("all") public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant's id and name mirror the TField descriptors above, which is what lets
     * fieldForId and findByName map wire ids and names back to the same fields.
     */
    DATE((short)1, "date"),
    TOTAL_COUNT((short)2, "totalCount"),
    TOTAL_MONEY((short)3, "totalMoney"),
    GROUP_COUPON_PAY_COUNT((short)4, "groupCouponPayCount"),
    GROUP_COUPON_CANCEL_COUNT((short)5, "groupCouponCancelCount"),
    ON_ACCOUNT_COUNT((short)6, "onAccountCount"),
    ONACCOUNT_MONEY((short)7, "onaccountMoney"),
    BIZ_PAYMENT_TO_LIST((short)8, "bizPaymentToList");

    /**
     * Name-to-constant index used by findByName; it is filled once when the enum class
     * initializes.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Iterates every constant so each field name is registered; a name that isn't a field name
      // returns null from findByName.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    @SuppressWarnings("all") public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id to its constant, for example 3 to TOTAL_MONEY; ids outside 1 to 8 return
      // null so callers can skip unknown fields.
      switch(fieldId) {
        case 1: // DATE
          return DATE;
        case 2: // TOTAL_COUNT
          return TOTAL_COUNT;
        case 3: // TOTAL_MONEY
          return TOTAL_MONEY;
        case 4: // GROUP_COUPON_PAY_COUNT
          return GROUP_COUPON_PAY_COUNT;
        case 5: // GROUP_COUPON_CANCEL_COUNT
          return GROUP_COUPON_CANCEL_COUNT;
        case 6: // ON_ACCOUNT_COUNT
          return ON_ACCOUNT_COUNT;
        case 7: // ONACCOUNT_MONEY
          return ONACCOUNT_MONEY;
        case 8: // BIZ_PAYMENT_TO_LIST
          return BIZ_PAYMENT_TO_LIST;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    @SuppressWarnings("all") public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id such as 9 raises IllegalArgumentException
      // instead of returning null.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    @SuppressWarnings("all") public static _Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * Immutable per-constant data supplied by the constructor and returned by the TFieldIdEnum
     * accessors.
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
  private static final int __DATE_ISSET_ID = 0;
  /**
   * Positions 0 to 6 in __isset_bit_vector, one per primitive field in id order; the list field
   * needs no position because its presence is its non-null reference.
   */
  private static final int __TOTALCOUNT_ISSET_ID = 1;
  private static final int __TOTALMONEY_ISSET_ID = 2;
  private static final int __GROUPCOUPONPAYCOUNT_ISSET_ID = 3;
  private static final int __GROUPCOUPONCANCELCOUNT_ISSET_ID = 4;
  private static final int __ONACCOUNTCOUNT_ISSET_ID = 5;
  private static final int __ONACCOUNTMONEY_ISSET_ID = 6;
  /**
   * Starts with all bits clear, so a freshly constructed struct reports every primitive field as
   * unset even though each holds 0.
   */
  private BitSet __isset_bit_vector = new BitSet(7);
  private _Fields optionals[] = {_Fields.DATE,_Fields.TOTAL_COUNT,_Fields.TOTAL_MONEY,_Fields.GROUP_COUPON_PAY_COUNT,_Fields.GROUP_COUPON_CANCEL_COUNT,_Fields.ON_ACCOUNT_COUNT,_Fields.ONACCOUNT_MONEY,_Fields.BIZ_PAYMENT_TO_LIST};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order; the map is wrapped unmodifiable before
    // it is published.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DATE, new FieldMetaData("date", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.TOTAL_COUNT, new FieldMetaData("totalCount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.TOTAL_MONEY, new FieldMetaData("totalMoney", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.GROUP_COUPON_PAY_COUNT, new FieldMetaData("groupCouponPayCount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.GROUP_COUPON_CANCEL_COUNT, new FieldMetaData("groupCouponCancelCount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ON_ACCOUNT_COUNT, new FieldMetaData("onAccountCount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ONACCOUNT_MONEY, new FieldMetaData("onaccountMoney", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    // Describes the list as a LIST whose elements are RotaBizPaymentTo structs, the same shape
    // both schemes encode.
    tmpMap.put(_Fields.BIZ_PAYMENT_TO_LIST, new FieldMetaData("bizPaymentToList", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, RotaBizPaymentTo.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this class's metadata with the Thrift library so code holding only the class can
    // find its field descriptions.
    FieldMetaData.addStructMetaDataMap(RotaBizPaymentDailyTo.class, metaDataMap);
  }

  /**
   * Leaves every presence bit clear and the list null, so an empty struct serializes to no fields
   * at all.
   */
  public RotaBizPaymentDailyTo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RotaBizPaymentDailyTo(RotaBizPaymentDailyTo other) {
    // Clearing and then OR-ing copies other's presence bits exactly, so a field unset in other
    // stays unset here even though its raw value is copied too.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.date = other.date;
    this.totalCount = other.totalCount;
    this.totalMoney = other.totalMoney;
    this.groupCouponPayCount = other.groupCouponPayCount;
    this.groupCouponCancelCount = other.groupCouponCancelCount;
    this.onAccountCount = other.onAccountCount;
    this.onaccountMoney = other.onaccountMoney;
    // Builds a new ArrayList and passes each element through RotaBizPaymentTo's copy constructor,
    // so adding or removing entries in the copy doesn't affect other's list; a null list in other
    // stays null here.
    if (other.isSetBizPaymentToList()) {
      List<RotaBizPaymentTo> bizPaymentToListCopy = new ArrayList<RotaBizPaymentTo>();
      for (RotaBizPaymentTo other_element : other.bizPaymentToList) {
        bizPaymentToListCopy.add(new RotaBizPaymentTo(other_element));
      }
      this.bizPaymentToList = bizPaymentToListCopy;
    }
  }

  @SuppressWarnings("all") @Override
  public RotaBizPaymentDailyTo deepCopy() {
    // Delegates to the copy constructor, so deepCopy and new RotaBizPaymentDailyTo(x) give the
    // same result.
    return new RotaBizPaymentDailyTo(this);
  }

  @SuppressWarnings("all") @Override
  public void clear() {
    // Each primitive field gets its bit cleared and its value zeroed, and the list is dropped,
    // returning the struct to the state of the no-argument constructor.
    setDateIsSet(false);
    this.date = 0;
    setTotalCountIsSet(false);
    this.totalCount = 0;
    setTotalMoneyIsSet(false);
    this.totalMoney = 0;
    setGroupCouponPayCountIsSet(false);
    this.groupCouponPayCount = 0;
    setGroupCouponCancelCountIsSet(false);
    this.groupCouponCancelCount = 0;
    setOnAccountCountIsSet(false);
    this.onAccountCount = 0;
    setOnaccountMoneyIsSet(false);
    this.onaccountMoney = 0;
    this.bizPaymentToList = null;
  }

  /**
   * Returns the stored value whether or not the field is set, so 0 may mean either "set to zero"
   * or "never set"; check isSetDate to tell them apart.
   */
  @SuppressWarnings("all") public long getDate() {
    return this.date;
  }

  /**
   * Writes the value and marks it present in one step, and returns this so calls can be chained,
   * for example setDate(d).setTotalCount(3).
   */
  @SuppressWarnings("all") public RotaBizPaymentDailyTo setDate(long date) {
    this.date = date;
    setDateIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; the old value stays in date but is ignored by serialization,
   * equals and toString.
   */
  @SuppressWarnings("all") public void unsetDate() {
    __isset_bit_vector.clear(__DATE_ISSET_ID);
  }

  /** Returns true if field date is set (has been assigned a value) and false otherwise */
  @SuppressWarnings("all") public boolean isSetDate() {
    return __isset_bit_vector.get(__DATE_ISSET_ID);
  }

  /**
   * Lets the schemes and callers that assign date directly flip its presence bit without touching
   * the value.
   */
  @SuppressWarnings("all") public void setDateIsSet(boolean value) {
    __isset_bit_vector.set(__DATE_ISSET_ID, value);
  }

  @SuppressWarnings("all") public int getTotalCount() {
    return this.totalCount;
  }

  /**
   * Every remaining primitive field follows the same pattern as date: the setter stores and marks
   * present, unset clears only the bit, and the getter ignores the bit.
   */
  @SuppressWarnings("all") public RotaBizPaymentDailyTo setTotalCount(int totalCount) {
    this.totalCount = totalCount;
    setTotalCountIsSet(true);
    return this;
  }

  @SuppressWarnings("all") public void unsetTotalCount() {
    __isset_bit_vector.clear(__TOTALCOUNT_ISSET_ID);
  }

  /** Returns true if field totalCount is set (has been assigned a value) and false otherwise */
  @SuppressWarnings("all") public boolean isSetTotalCount() {
    return __isset_bit_vector.get(__TOTALCOUNT_ISSET_ID);
  }

  @SuppressWarnings("all") public void setTotalCountIsSet(boolean value) {
    __isset_bit_vector.set(__TOTALCOUNT_ISSET_ID, value);
  }

  @SuppressWarnings("all") public long getTotalMoney() {
    return this.totalMoney;
  }

  @SuppressWarnings("all") public RotaBizPaymentDailyTo setTotalMoney(long totalMoney) {
    this.totalMoney = totalMoney;
    setTotalMoneyIsSet(true);
    return this;
  }

  @SuppressWarnings("all") public void unsetTotalMoney() {
    __isset_bit_vector.clear(__TOTALMONEY_ISSET_ID);
  }

  /** Returns true if field totalMoney is set (has been assigned a value) and false otherwise */
  @SuppressWarnings("all") public boolean isSetTotalMoney() {
    return __isset_bit_vector.get(__TOTALMONEY_ISSET_ID);
  }

  @SuppressWarnings("all") public void setTotalMoneyIsSet(boolean value) {
    __isset_bit_vector.set(__TOTALMONEY_ISSET_ID, value);
  }

  @SuppressWarnings("all") public int getGroupCouponPayCount() {
    return this.groupCouponPayCount;
  }

  @SuppressWarnings("all") public RotaBizPaymentDailyTo setGroupCouponPayCount(int groupCouponPayCount) {
    this.groupCouponPayCount = groupCouponPayCount;
    setGroupCouponPayCountIsSet(true);
    return this;
  }

  @SuppressWarnings("all") public void unsetGroupCouponPayCount() {
    __isset_bit_vector.clear(__GROUPCOUPONPAYCOUNT_ISSET_ID);
  }

  /** Returns true if field groupCouponPayCount is set (has been assigned a value) and false otherwise */
  @SuppressWarnings("all") public boolean isSetGroupCouponPayCount() {
    return __isset_bit_vector.get(__GROUPCOUPONPAYCOUNT_ISSET_ID);
  }

  @SuppressWarnings("all") public void setGroupCouponPayCountIsSet(boolean value) {
    __isset_bit_vector.set(__GROUPCOUPONPAYCOUNT_ISSET_ID, value);
  }

  @SuppressWarnings("all") public int getGroupCouponCancelCount() {
    return this.groupCouponCancelCount;
  }

  @SuppressWarnings("all") public RotaBizPaymentDailyTo setGroupCouponCancelCount(int groupCouponCancelCount) {
    this.groupCouponCancelCount = groupCouponCancelCount;
    setGroupCouponCancelCountIsSet(true);
    return this;
  }

  @SuppressWarnings("all") public void unsetGroupCouponCancelCount() {
    __isset_bit_vector.clear(__GROUPCOUPONCANCELCOUNT_ISSET_ID);
  }

  /** Returns true if field groupCouponCancelCount is set (has been assigned a value) and false otherwise */
  @SuppressWarnings("all") public boolean isSetGroupCouponCancelCount() {
    return __isset_bit_vector.get(__GROUPCOUPONCANCELCOUNT_ISSET_ID);
  }

  @SuppressWarnings("all") public void setGroupCouponCancelCountIsSet(boolean value) {
    __isset_bit_vector.set(__GROUPCOUPONCANCELCOUNT_ISSET_ID, value);
  }

  @SuppressWarnings("all") public int getOnAccountCount() {
    return this.onAccountCount;
  }

  @SuppressWarnings("all") public RotaBizPaymentDailyTo setOnAccountCount(int onAccountCount) {
    this.onAccountCount = onAccountCount;
    setOnAccountCountIsSet(true);
    return this;
  }

  @SuppressWarnings("all") public void unsetOnAccountCount() {
    __isset_bit_vector.clear(__ONACCOUNTCOUNT_ISSET_ID);
  }

  /** Returns true if field onAccountCount is set (has been assigned a value) and false otherwise */
  @SuppressWarnings("all") public boolean isSetOnAccountCount() {
    return __isset_bit_vector.get(__ONACCOUNTCOUNT_ISSET_ID);
  }

  @SuppressWarnings("all") public void setOnAccountCountIsSet(boolean value) {
    __isset_bit_vector.set(__ONACCOUNTCOUNT_ISSET_ID, value);
  }

  @SuppressWarnings("all") public long getOnaccountMoney() {
    return this.onaccountMoney;
  }

  @SuppressWarnings("all") public RotaBizPaymentDailyTo setOnaccountMoney(long onaccountMoney) {
    this.onaccountMoney = onaccountMoney;
    setOnaccountMoneyIsSet(true);
    return this;
  }

  @SuppressWarnings("all") public void unsetOnaccountMoney() {
    __isset_bit_vector.clear(__ONACCOUNTMONEY_ISSET_ID);
  }

  /** Returns true if field onaccountMoney is set (has been assigned a value) and false otherwise */
  @SuppressWarnings("all") public boolean isSetOnaccountMoney() {
    return __isset_bit_vector.get(__ONACCOUNTMONEY_ISSET_ID);
  }

  @SuppressWarnings("all") public void setOnaccountMoneyIsSet(boolean value) {
    __isset_bit_vector.set(__ONACCOUNTMONEY_ISSET_ID, value);
  }

  /**
   * Reports 0 both for a null list and for an empty one, so it can't tell unset from
   * set-but-empty.
   */
  @SuppressWarnings("all") public int getBizPaymentToListSize() {
    return (this.bizPaymentToList == null) ? 0 : this.bizPaymentToList.size();
  }

  /**
   * Unlike the size accessor, this returns null rather than an empty iterator when the list is
   * unset, so callers must check before iterating.
   */
  @SuppressWarnings("all") public Iterator<RotaBizPaymentTo> getBizPaymentToListIterator() {
    return (this.bizPaymentToList == null) ? null : this.bizPaymentToList.iterator();
  }

  /**
   * Creates the list on first use, which also makes the field count as set from then on.
   */
  @SuppressWarnings("all") public void addToBizPaymentToList(RotaBizPaymentTo elem) {
    if (this.bizPaymentToList == null) {
      this.bizPaymentToList = new ArrayList<RotaBizPaymentTo>();
    }
    this.bizPaymentToList.add(elem);
  }

  @SuppressWarnings("all") public List<RotaBizPaymentTo> getBizPaymentToList() {
    return this.bizPaymentToList;
  }

  /**
   * Stores the caller's list reference as given, so later changes the caller makes to that list
   * show through this struct; passing null unsets the field.
   */
  @SuppressWarnings("all") public RotaBizPaymentDailyTo setBizPaymentToList(List<RotaBizPaymentTo> bizPaymentToList) {
    this.bizPaymentToList = bizPaymentToList;
    return this;
  }

  /**
   * Setting the reference to null is the whole of unsetting, because presence for this field is
   * tested as non-null.
   */
  @SuppressWarnings("all") public void unsetBizPaymentToList() {
    this.bizPaymentToList = null;
  }

  /** Returns true if field bizPaymentToList is set (has been assigned a value) and false otherwise */
  @SuppressWarnings("all") public boolean isSetBizPaymentToList() {
    return this.bizPaymentToList != null;
  }

  /**
   * Only false has an effect, nulling the list; true does nothing because presence can't exist
   * without a list, which is why the readers assign the list before calling this.
   */
  @SuppressWarnings("all") public void setBizPaymentToListIsSet(boolean value) {
    if (!value) {
      this.bizPaymentToList = null;
    }
  }

  /**
   * Generic setter keyed by _Fields; null unsets the field, and any other value is cast to the
   * field's boxed type and passed to the typed setter.
   */
  @SuppressWarnings("all") @Override
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DATE:
      if (value == null) {
        unsetDate();
      } else {
        // The cast needs a Long, so passing an Integer such as setFieldValue(DATE, 5) throws
        // ClassCastException even though the number would fit.
        setDate((Long)value);
      }
      break;

    case TOTAL_COUNT:
      if (value == null) {
        unsetTotalCount();
      } else {
        setTotalCount((Integer)value);
      }
      break;

    case TOTAL_MONEY:
      if (value == null) {
        unsetTotalMoney();
      } else {
        setTotalMoney((Long)value);
      }
      break;

    case GROUP_COUPON_PAY_COUNT:
      if (value == null) {
        unsetGroupCouponPayCount();
      } else {
        setGroupCouponPayCount((Integer)value);
      }
      break;

    case GROUP_COUPON_CANCEL_COUNT:
      if (value == null) {
        unsetGroupCouponCancelCount();
      } else {
        setGroupCouponCancelCount((Integer)value);
      }
      break;

    case ON_ACCOUNT_COUNT:
      if (value == null) {
        unsetOnAccountCount();
      } else {
        setOnAccountCount((Integer)value);
      }
      break;

    case ONACCOUNT_MONEY:
      if (value == null) {
        unsetOnaccountMoney();
      } else {
        setOnaccountMoney((Long)value);
      }
      break;

    case BIZ_PAYMENT_TO_LIST:
      if (value == null) {
        unsetBizPaymentToList();
      } else {
        // The unchecked cast doesn't check element types, so a list holding other objects is
        // accepted here and only fails later when an element is used as RotaBizPaymentTo.
        setBizPaymentToList((List<RotaBizPaymentTo>)value);
      }
      break;

    }
  }

  @SuppressWarnings("all") @Override
  public Object getFieldValue(_Fields field) {
    // Returns the boxed value through the typed getter even when the field is unset, for example 0
    // for an unset totalCount, and returns null for an unset list.
    switch (field) {
    case DATE:
      return getDate();

    case TOTAL_COUNT:
      return getTotalCount();

    case TOTAL_MONEY:
      return getTotalMoney();

    case GROUP_COUPON_PAY_COUNT:
      return getGroupCouponPayCount();

    case GROUP_COUPON_CANCEL_COUNT:
      return getGroupCouponCancelCount();

    case ON_ACCOUNT_COUNT:
      return getOnAccountCount();

    case ONACCOUNT_MONEY:
      return getOnaccountMoney();

    case BIZ_PAYMENT_TO_LIST:
      return getBizPaymentToList();

    }
    // Reached only if a new constant is added to _Fields without a matching case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @SuppressWarnings("all") @Override
  public boolean isSet(_Fields field) {
    // Null is rejected explicitly here, whereas getFieldValue and setFieldValue would fail on null
    // in their switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DATE:
      return isSetDate();
    case TOTAL_COUNT:
      return isSetTotalCount();
    case TOTAL_MONEY:
      return isSetTotalMoney();
    case GROUP_COUPON_PAY_COUNT:
      return isSetGroupCouponPayCount();
    case GROUP_COUPON_CANCEL_COUNT:
      return isSetGroupCouponCancelCount();
    case ON_ACCOUNT_COUNT:
      return isSetOnAccountCount();
    case ONACCOUNT_MONEY:
      return isSetOnaccountMoney();
    case BIZ_PAYMENT_TO_LIST:
      return isSetBizPaymentToList();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any non-null object of another type compares unequal; matching objects go on to the typed
    // overload.
    if (that instanceof RotaBizPaymentDailyTo)
      return this.equals((RotaBizPaymentDailyTo)that);
    return false;
  }

  public boolean equals(RotaBizPaymentDailyTo that) {
    if (that == null)
      return false;

    // A field counts toward equality only by presence: if exactly one side has it set the structs
    // differ, so a struct with totalCount set to 0 is not equal to one with totalCount unset,
    // while raw values behind clear bits are never compared.
    boolean this_present_date = true && this.isSetDate();
    boolean that_present_date = true && that.isSetDate();
    if (this_present_date || that_present_date) {
      if (!(this_present_date && that_present_date))
        return false;
      if (this.date != that.date)
        return false;
    }

    boolean this_present_totalCount = true && this.isSetTotalCount();
    boolean that_present_totalCount = true && that.isSetTotalCount();
    if (this_present_totalCount || that_present_totalCount) {
      if (!(this_present_totalCount && that_present_totalCount))
        return false;
      if (this.totalCount != that.totalCount)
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

    boolean this_present_groupCouponPayCount = true && this.isSetGroupCouponPayCount();
    boolean that_present_groupCouponPayCount = true && that.isSetGroupCouponPayCount();
    if (this_present_groupCouponPayCount || that_present_groupCouponPayCount) {
      if (!(this_present_groupCouponPayCount && that_present_groupCouponPayCount))
        return false;
      if (this.groupCouponPayCount != that.groupCouponPayCount)
        return false;
    }

    boolean this_present_groupCouponCancelCount = true && this.isSetGroupCouponCancelCount();
    boolean that_present_groupCouponCancelCount = true && that.isSetGroupCouponCancelCount();
    if (this_present_groupCouponCancelCount || that_present_groupCouponCancelCount) {
      if (!(this_present_groupCouponCancelCount && that_present_groupCouponCancelCount))
        return false;
      if (this.groupCouponCancelCount != that.groupCouponCancelCount)
        return false;
    }

    boolean this_present_onAccountCount = true && this.isSetOnAccountCount();
    boolean that_present_onAccountCount = true && that.isSetOnAccountCount();
    if (this_present_onAccountCount || that_present_onAccountCount) {
      if (!(this_present_onAccountCount && that_present_onAccountCount))
        return false;
      if (this.onAccountCount != that.onAccountCount)
        return false;
    }

    boolean this_present_onaccountMoney = true && this.isSetOnaccountMoney();
    boolean that_present_onaccountMoney = true && that.isSetOnaccountMoney();
    if (this_present_onaccountMoney || that_present_onaccountMoney) {
      if (!(this_present_onaccountMoney && that_present_onaccountMoney))
        return false;
      if (this.onaccountMoney != that.onaccountMoney)
        return false;
    }

    boolean this_present_bizPaymentToList = true && this.isSetBizPaymentToList();
    boolean that_present_bizPaymentToList = true && that.isSetBizPaymentToList();
    if (this_present_bizPaymentToList || that_present_bizPaymentToList) {
      if (!(this_present_bizPaymentToList && that_present_bizPaymentToList))
        return false;
      // The lists are compared with List.equals, so order and length matter and each element pair
      // is checked with RotaBizPaymentTo.equals.
      if (!this.bizPaymentToList.equals(that.bizPaymentToList))
        return false;
    }

    return true;
  }

  /**
   * Every instance hashes to 0, so equal structs always share a hash code as the equals contract
   * requires.
   */
  @SuppressWarnings("all") @Override
  public int hashCode() {
    return 0;
  }

  @SuppressWarnings("all") @Override
  public int compareTo(RotaBizPaymentDailyTo other) {
    // Handles a subclass instance by ordering on class names before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    RotaBizPaymentDailyTo typedOther = (RotaBizPaymentDailyTo)other;

    // Fields are compared in id order, presence first: Boolean false sorts before true, so if a
    // has date unset and b has it set the result is -1 and a sorts first; values are compared only
    // when both sides have the field.
    lastComparison = Boolean.valueOf(isSetDate()).compareTo(typedOther.isSetDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDate()) {
      lastComparison = TBaseHelper.compareTo(this.date, typedOther.date);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTotalCount()).compareTo(typedOther.isSetTotalCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTotalCount()) {
      lastComparison = TBaseHelper.compareTo(this.totalCount, typedOther.totalCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTotalMoney()).compareTo(typedOther.isSetTotalMoney());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTotalMoney()) {
      lastComparison = TBaseHelper.compareTo(this.totalMoney, typedOther.totalMoney);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGroupCouponPayCount()).compareTo(typedOther.isSetGroupCouponPayCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGroupCouponPayCount()) {
      lastComparison = TBaseHelper.compareTo(this.groupCouponPayCount, typedOther.groupCouponPayCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGroupCouponCancelCount()).compareTo(typedOther.isSetGroupCouponCancelCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGroupCouponCancelCount()) {
      lastComparison = TBaseHelper.compareTo(this.groupCouponCancelCount, typedOther.groupCouponCancelCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOnAccountCount()).compareTo(typedOther.isSetOnAccountCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOnAccountCount()) {
      lastComparison = TBaseHelper.compareTo(this.onAccountCount, typedOther.onAccountCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOnaccountMoney()).compareTo(typedOther.isSetOnaccountMoney());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOnaccountMoney()) {
      lastComparison = TBaseHelper.compareTo(this.onaccountMoney, typedOther.onaccountMoney);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBizPaymentToList()).compareTo(typedOther.isSetBizPaymentToList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBizPaymentToList()) {
      // The lists are ordered by the Thrift helper rather than by List.equals, so this method and
      // equals decide list fields independently.
      lastComparison = TBaseHelper.compareTo(this.bizPaymentToList, typedOther.bizPaymentToList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Used by the library to turn a wire id into a field; unknown ids give null, as in
   * findByThriftId.
   */
  @SuppressWarnings("all") @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @SuppressWarnings("all") @Override
  public void read(TProtocol iprot) throws TException {
    // Dispatch depends on the protocol: a tuple protocol selects the tuple scheme and the others
    // select the standard scheme, and a new scheme object is made on each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @SuppressWarnings("all") @Override
  public void write(TProtocol oprot) throws TException {
    // Same lookup as read, so a struct has to be read back with a protocol of the same scheme
    // family that wrote it.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @SuppressWarnings("all") @Override
  public String toString() {
    // Lists only set fields, separated by ", ", for example a struct with date 20 and totalCount 3
    // prints "RotaBizPaymentDailyTo(date:20, totalCount:3)"; an empty struct prints
    // "RotaBizPaymentDailyTo()".
    StringBuilder sb = new StringBuilder("RotaBizPaymentDailyTo(");
    // Tracks whether a separator is needed; each appended field sets it false so the next field is
    // preceded by ", ".
    boolean first = true;

    if (isSetDate()) {
      sb.append("date:");
      sb.append(this.date);
      first = false;
    }
    if (isSetTotalCount()) {
      if (!first) sb.append(", ");
      sb.append("totalCount:");
      sb.append(this.totalCount);
      first = false;
    }
    if (isSetTotalMoney()) {
      if (!first) sb.append(", ");
      sb.append("totalMoney:");
      sb.append(this.totalMoney);
      first = false;
    }
    if (isSetGroupCouponPayCount()) {
      if (!first) sb.append(", ");
      sb.append("groupCouponPayCount:");
      sb.append(this.groupCouponPayCount);
      first = false;
    }
    if (isSetGroupCouponCancelCount()) {
      if (!first) sb.append(", ");
      sb.append("groupCouponCancelCount:");
      sb.append(this.groupCouponCancelCount);
      first = false;
    }
    if (isSetOnAccountCount()) {
      if (!first) sb.append(", ");
      sb.append("onAccountCount:");
      sb.append(this.onAccountCount);
      first = false;
    }
    if (isSetOnaccountMoney()) {
      if (!first) sb.append(", ");
      sb.append("onaccountMoney:");
      sb.append(this.onaccountMoney);
      first = false;
    }
    if (isSetBizPaymentToList()) {
      if (!first) sb.append(", ");
      sb.append("bizPaymentToList:");
      if (this.bizPaymentToList == null) {
        sb.append("null");
      } else {
        // The list is printed with its own toString, which depends on RotaBizPaymentTo's toString
        // for each element.
        sb.append(this.bizPaymentToList);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Every field is optional, so there is nothing to check; the schemes still call this before
   * writing and after reading.
   */
  @SuppressWarnings("all") public void validate() throws TException {
  }

  /**
   * Java serialization of this object writes its Thrift compact encoding into the object stream
   * instead of the default field-by-field form, and TException is rethrown as IOException as the
   * serialization API requires.
   */
  @SuppressWarnings("all") private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  @SuppressWarnings("all") private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization skips field initializers, so the bit vector has to be created here.
      __isset_bit_vector = new BitSet(1);
      // Decodes the compact encoding that writeObject produced; only fields present in the stream
      // have their bits set.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Hands out a new standard scheme each time; registered under StandardScheme.class in the
   * schemes map.
   */
  private static class RotaBizPaymentDailyToStandardSchemeFactory implements SchemeFactory {
    @Override
    public RotaBizPaymentDailyToStandardScheme getScheme() {
      return new RotaBizPaymentDailyToStandardScheme();
    }
  }

  /**
   * Field-tagged encoding in which each present field carries its id and wire type, so a reader
   * can skip what it doesn't recognise.
   */
  private static class RotaBizPaymentDailyToStandardScheme extends StandardScheme<RotaBizPaymentDailyTo> {

    @Override
    public void read(TProtocol iprot, RotaBizPaymentDailyTo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Loops over tagged fields in whatever order they arrive until the STOP marker written by
      // write ends the struct.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // The struct is not cleared first, so a field missing from the input keeps whatever value
        // and presence it already had.
        switch (schemeField.id) {
          case 1: // DATE
            if (schemeField.type == TType.I64) {
              struct.date = iprot.readI64();
              struct.setDateIsSet(true);
            } else { 
              // A known id with an unexpected wire type is consumed and discarded, leaving the
              // field as it was rather than failing the whole read.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TOTAL_COUNT
            if (schemeField.type == TType.I32) {
              struct.totalCount = iprot.readI32();
              struct.setTotalCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TOTAL_MONEY
            if (schemeField.type == TType.I64) {
              struct.totalMoney = iprot.readI64();
              struct.setTotalMoneyIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // GROUP_COUPON_PAY_COUNT
            if (schemeField.type == TType.I32) {
              struct.groupCouponPayCount = iprot.readI32();
              struct.setGroupCouponPayCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // GROUP_COUPON_CANCEL_COUNT
            if (schemeField.type == TType.I32) {
              struct.groupCouponCancelCount = iprot.readI32();
              struct.setGroupCouponCancelCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // ON_ACCOUNT_COUNT
            if (schemeField.type == TType.I32) {
              struct.onAccountCount = iprot.readI32();
              struct.setOnAccountCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // ONACCOUNT_MONEY
            if (schemeField.type == TType.I64) {
              struct.onaccountMoney = iprot.readI64();
              struct.setOnaccountMoneyIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // BIZ_PAYMENT_TO_LIST
            if (schemeField.type == TType.LIST) {
              {
                // The element count comes from the list header and presizes the ArrayList, and
                // each element decodes itself through RotaBizPaymentTo.read from the same
                // protocol.
                TList list = iprot.readListBegin();
                struct.bizPaymentToList = new ArrayList<RotaBizPaymentTo>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  RotaBizPaymentTo element;
                  element = new RotaBizPaymentTo();
                  element.read(iprot);
                  struct.bizPaymentToList.add(element);
                }
                iprot.readListEnd();
              }
              // Placed after the list is built; presence for this field already follows from the
              // non-null list.
              struct.setBizPaymentToListIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this class doesn't define are skipped by type, so input carrying extra fields
          // still decodes.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Every field, whether read or skipped, is closed with readFieldEnd to keep the protocol's
        // field framing in step.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, RotaBizPaymentDailyTo struct) throws TException {
      // Runs before any bytes are written so a failing check would leave nothing partial on the
      // protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only set fields are written, each with its descriptor, so unset fields take no space and
      // read back as unset.
      if (struct.isSetDate()) {
        oprot.writeFieldBegin(DATE_FIELD_DESC);
        oprot.writeI64(struct.date);
        oprot.writeFieldEnd();
      }
      if (struct.isSetTotalCount()) {
        oprot.writeFieldBegin(TOTAL_COUNT_FIELD_DESC);
        oprot.writeI32(struct.totalCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetTotalMoney()) {
        oprot.writeFieldBegin(TOTAL_MONEY_FIELD_DESC);
        oprot.writeI64(struct.totalMoney);
        oprot.writeFieldEnd();
      }
      if (struct.isSetGroupCouponPayCount()) {
        oprot.writeFieldBegin(GROUP_COUPON_PAY_COUNT_FIELD_DESC);
        oprot.writeI32(struct.groupCouponPayCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetGroupCouponCancelCount()) {
        oprot.writeFieldBegin(GROUP_COUPON_CANCEL_COUNT_FIELD_DESC);
        oprot.writeI32(struct.groupCouponCancelCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetOnAccountCount()) {
        oprot.writeFieldBegin(ON_ACCOUNT_COUNT_FIELD_DESC);
        oprot.writeI32(struct.onAccountCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetOnaccountMoney()) {
        oprot.writeFieldBegin(ONACCOUNT_MONEY_FIELD_DESC);
        oprot.writeI64(struct.onaccountMoney);
        oprot.writeFieldEnd();
      }
      // The list is written only when non-null, as a LIST of STRUCT elements with its size first
      // so the reader can presize and loop.
      if (struct.bizPaymentToList != null) {
        if (struct.isSetBizPaymentToList()) {
          oprot.writeFieldBegin(BIZ_PAYMENT_TO_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.bizPaymentToList.size()));
            for (RotaBizPaymentTo element : struct.bizPaymentToList)
            {
              element.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the reader's loop; without it the reader would keep consuming
      // bytes as fields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Hands out a new tuple scheme each time; registered under TupleScheme.class in the schemes map.
   */
  private static class RotaBizPaymentDailyToTupleSchemeFactory implements SchemeFactory {
    @Override
    public RotaBizPaymentDailyToTupleScheme getScheme() {
      return new RotaBizPaymentDailyToTupleScheme();
    }
  }

  /**
   * Compact untagged encoding: a presence bitmap followed by the present values in fixed order,
   * with no field ids or types, so both sides must agree on the exact field list.
   */
  private static class RotaBizPaymentDailyToTupleScheme extends TupleScheme<RotaBizPaymentDailyTo> {

    @Override
    public void write(TProtocol prot, RotaBizPaymentDailyTo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i+1, using the same ids as _Fields; for example with date and
      // totalMoney set, bits 0 and 2 are set and two I64 values follow in that order.
      BitSet optionals = new BitSet();
      if (struct.isSetDate()) {
        optionals.set(0);
      }
      if (struct.isSetTotalCount()) {
        optionals.set(1);
      }
      if (struct.isSetTotalMoney()) {
        optionals.set(2);
      }
      if (struct.isSetGroupCouponPayCount()) {
        optionals.set(3);
      }
      if (struct.isSetGroupCouponCancelCount()) {
        optionals.set(4);
      }
      if (struct.isSetOnAccountCount()) {
        optionals.set(5);
      }
      if (struct.isSetOnaccountMoney()) {
        optionals.set(6);
      }
      if (struct.isSetBizPaymentToList()) {
        optionals.set(7);
      }
      // Writes exactly 8 bits, one per field; read expects the same width, so adding a field
      // changes the wire format for both ends.
      oprot.writeBitSet(optionals, 8);
      // Values must be written in the same order as the bits and as read consumes them, since
      // nothing in the stream says which value belongs to which field.
      if (struct.isSetDate()) {
        oprot.writeI64(struct.date);
      }
      if (struct.isSetTotalCount()) {
        oprot.writeI32(struct.totalCount);
      }
      if (struct.isSetTotalMoney()) {
        oprot.writeI64(struct.totalMoney);
      }
      if (struct.isSetGroupCouponPayCount()) {
        oprot.writeI32(struct.groupCouponPayCount);
      }
      if (struct.isSetGroupCouponCancelCount()) {
        oprot.writeI32(struct.groupCouponCancelCount);
      }
      if (struct.isSetOnAccountCount()) {
        oprot.writeI32(struct.onAccountCount);
      }
      if (struct.isSetOnaccountMoney()) {
        oprot.writeI64(struct.onaccountMoney);
      }
      if (struct.isSetBizPaymentToList()) {
        {
          // The list carries only an I32 count followed by the elements, with no element-type
          // marker as in the standard scheme.
          oprot.writeI32(struct.bizPaymentToList.size());
          for (RotaBizPaymentTo element : struct.bizPaymentToList)
          {
            element.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, RotaBizPaymentDailyTo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 8-bit presence map first; each set bit then consumes one value in id order, and
      // clear bits leave the matching field untouched.
      BitSet incoming = iprot.readBitSet(8);
      if (incoming.get(0)) {
        struct.date = iprot.readI64();
        struct.setDateIsSet(true);
      }
      if (incoming.get(1)) {
        struct.totalCount = iprot.readI32();
        struct.setTotalCountIsSet(true);
      }
      if (incoming.get(2)) {
        struct.totalMoney = iprot.readI64();
        struct.setTotalMoneyIsSet(true);
      }
      if (incoming.get(3)) {
        struct.groupCouponPayCount = iprot.readI32();
        struct.setGroupCouponPayCountIsSet(true);
      }
      if (incoming.get(4)) {
        struct.groupCouponCancelCount = iprot.readI32();
        struct.setGroupCouponCancelCountIsSet(true);
      }
      if (incoming.get(5)) {
        struct.onAccountCount = iprot.readI32();
        struct.setOnAccountCountIsSet(true);
      }
      if (incoming.get(6)) {
        struct.onaccountMoney = iprot.readI64();
        struct.setOnaccountMoneyIsSet(true);
      }
      if (incoming.get(7)) {
        {
          // Builds a TList only to hold the count that came off the wire; the element type is
          // fixed to STRUCT because the tuple encoding doesn't carry it.
          TList list = new TList(TType.STRUCT, iprot.readI32());
          struct.bizPaymentToList = new ArrayList<RotaBizPaymentTo>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            RotaBizPaymentTo element;
            element = new RotaBizPaymentTo();
            element.read(iprot);
            struct.bizPaymentToList.add(element);
          }
        }
        // As in the standard scheme, presence of the list already follows from assigning the
        // non-null ArrayList above.
        struct.setBizPaymentToListIsSet(true);
      }
    }
  }

}
