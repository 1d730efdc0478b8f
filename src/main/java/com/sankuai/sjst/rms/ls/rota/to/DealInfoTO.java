/*
 * Holds six optional numbers (three int counts and three long amounts) as an Apache Thrift struct,
 * and keeps one bit per field recording whether that field has been assigned. Unset fields are
 * left out of equality, ordering, printing and both wire formats. Setters store the value and
 * raise its bit, while unset methods only lower the bit. read and write pick a scheme by the class
 * the protocol reports and hand the whole object to it: either a field-tagged standard scheme or a
 * compact tuple scheme, which must agree with the field ids and bit positions declared here. Java
 * serialization goes through the same write and read over the compact protocol.
 */
package com.sankuai.sjst.rms.ls.rota.to;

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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 会员统计-会员消费
 */

@TypeDoc(
		description = "DealInfoTO",
		summary = "会员统计-会员消费",
		category = TypeCategory.STRUCT
)
public class DealInfoTO implements org.apache.thrift.TBase<DealInfoTO, DealInfoTO._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme's write.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("DealInfoTO");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id, for example dealNum as
   * I32 with id 1. These ids must match the _Fields constants, findByThriftId and the case labels
   * in the standard reader, or values land in the wrong field or are skipped.
   */
  private static final org.apache.thrift.protocol.TField DEAL_NUM_FIELD_DESC = new org.apache.thrift.protocol.TField("dealNum", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField DEPOSIT_OPERATE_MONEY_FIELD_DESC = new org.apache.thrift.protocol.TField("depositOperateMoney", org.apache.thrift.protocol.TType.I64, (short)2);
  private static final org.apache.thrift.protocol.TField GRANT_OPERATE_MONEY_FIELD_DESC = new org.apache.thrift.protocol.TField("grantOperateMoney", org.apache.thrift.protocol.TType.I64, (short)3);
  private static final org.apache.thrift.protocol.TField USE_POINTS_NUM_FIELD_DESC = new org.apache.thrift.protocol.TField("usePointsNum", org.apache.thrift.protocol.TType.I32, (short)4);
  private static final org.apache.thrift.protocol.TField POINTS_ACT_MONEY_FIELD_DESC = new org.apache.thrift.protocol.TField("pointsActMoney", org.apache.thrift.protocol.TType.I64, (short)5);
  private static final org.apache.thrift.protocol.TField GIFT_POINTS_NUM_FIELD_DESC = new org.apache.thrift.protocol.TField("giftPointsNum", org.apache.thrift.protocol.TType.I32, (short)6);

  /**
   * Scheme factories keyed by scheme class, filled once in the static block below. read and write
   * index this map with protocol.getScheme(), so a protocol reporting any other class gets null
   * here and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new DealInfoTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DealInfoTOTupleSchemeFactory());
  }

  /**
   * Public fields can be assigned directly, but doing so does not raise the isset bit. Such a
   * value is then ignored by write, equals, compareTo and toString until setDealNumIsSet(true) is
   * called; the same holds for the five fields below.
   */
  @FieldDoc(
          description = "dealNum",
          remark = "会员消费笔数",
          requiredness = Requiredness.OPTIONAL
  )
  public int dealNum;
  @FieldDoc(
          description = "depositOperateMoney",
          remark = "储值余额消费",
          requiredness = Requiredness.OPTIONAL
  )
  public long depositOperateMoney;
  @FieldDoc(
          description = "grantOperateMoney",
          remark = "赠送余额消费",
          requiredness = Requiredness.OPTIONAL
  )
  public long grantOperateMoney;
  @FieldDoc(
          description = "usePointsNum",
          remark = "积分抵现变动",
          requiredness = Requiredness.OPTIONAL
  )
  public int usePointsNum;
  @FieldDoc(
          description = "pointsActMoney",
          remark = "积分抵扣金额",
          requiredness = Requiredness.OPTIONAL
  )
  public long pointsActMoney;
  @FieldDoc(
          description = "giftPointsNum",
          remark = "积分赠送变动",
          requiredness = Requiredness.OPTIONAL
  )
  public int giftPointsNum;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Ids and names here mirror the field descriptors above; findByThriftId and byName are both
     * derived from them.
     */
    DEAL_NUM((short)1, "dealNum"),
    DEPOSIT_OPERATE_MONEY((short)2, "depositOperateMoney"),
    GRANT_OPERATE_MONEY((short)3, "grantOperateMoney"),
    USE_POINTS_NUM((short)4, "usePointsNum"),
    POINTS_ACT_MONEY((short)5, "pointsActMoney"),
    GIFT_POINTS_NUM((short)6, "giftPointsNum");

    /**
     * Name-to-constant index, built once in the static block from every constant's field name. A
     * lookup of an unknown name, or of null, returns null.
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
      // Explicit switch on the id, so an unknown id such as 7 or 0 yields null instead of
      // throwing.
      switch(fieldId) {
        case 1: // DEAL_NUM
          return DEAL_NUM;
        case 2: // DEPOSIT_OPERATE_MONEY
          return DEPOSIT_OPERATE_MONEY;
        case 3: // GRANT_OPERATE_MONEY
          return GRANT_OPERATE_MONEY;
        case 4: // USE_POINTS_NUM
          return USE_POINTS_NUM;
        case 5: // POINTS_ACT_MONEY
          return POINTS_ACT_MONEY;
        case 6: // GIFT_POINTS_NUM
          return GIFT_POINTS_NUM;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but a missing id becomes an IllegalArgumentException naming
      // the id.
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

    /**
     * Immutable per-constant id and name, returned by the two getters below.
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
  private static final int __DEALNUM_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bit_vector, one per field, in field-id order starting at 0. The tuple
   * scheme uses its own literal positions 0 to 5 in the same order.
   */
  private static final int __DEPOSITOPERATEMONEY_ISSET_ID = 1;
  private static final int __GRANTOPERATEMONEY_ISSET_ID = 2;
  private static final int __USEPOINTSNUM_ISSET_ID = 3;
  private static final int __POINTSACTMONEY_ISSET_ID = 4;
  private static final int __GIFTPOINTSNUM_ISSET_ID = 5;
  /**
   * Presence bits for the six fields; a clear bit means the field counts as absent, whatever
   * number the field holds.
   */
  private BitSet __isset_bit_vector = new BitSet(6);
  private _Fields optionals[] = {_Fields.DEAL_NUM,_Fields.DEPOSIT_OPERATE_MONEY,_Fields.GRANT_OPERATE_MONEY,_Fields.USE_POINTS_NUM,_Fields.POINTS_ACT_MONEY,_Fields.GIFT_POINTS_NUM};
  /**
   * Per-field name, requiredness and wire type, keyed in enum order. It is wrapped unmodifiable
   * and registered globally with FieldMetaData under DealInfoTO.class, so Thrift's metadata
   * lookups can find this struct by class.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DEAL_NUM, new org.apache.thrift.meta_data.FieldMetaData("dealNum", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.DEPOSIT_OPERATE_MONEY, new org.apache.thrift.meta_data.FieldMetaData("depositOperateMoney", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.GRANT_OPERATE_MONEY, new org.apache.thrift.meta_data.FieldMetaData("grantOperateMoney", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.USE_POINTS_NUM, new org.apache.thrift.meta_data.FieldMetaData("usePointsNum", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.POINTS_ACT_MONEY, new org.apache.thrift.meta_data.FieldMetaData("pointsActMoney", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.GIFT_POINTS_NUM, new org.apache.thrift.meta_data.FieldMetaData("giftPointsNum", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(DealInfoTO.class, metaDataMap);
  }

  /**
   * All fields start at 0 with every presence bit clear, so a fresh instance writes an empty
   * struct.
   */
  public DealInfoTO() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DealInfoTO(DealInfoTO other) {
    // Clearing and then OR-ing copies the other object's presence bits exactly; the six values are
    // primitives, so plain assignment gives an independent copy.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.dealNum = other.dealNum;
    this.depositOperateMoney = other.depositOperateMoney;
    this.grantOperateMoney = other.grantOperateMoney;
    this.usePointsNum = other.usePointsNum;
    this.pointsActMoney = other.pointsActMoney;
    this.giftPointsNum = other.giftPointsNum;
  }

  /**
   * Copy through the copy constructor; changes to the result never reach this instance.
   */
  public DealInfoTO deepCopy() {
    return new DealInfoTO(this);
  }

  /**
   * Unlike the unset methods, this lowers every presence bit and also zeroes every value, leaving
   * the object equal to a freshly constructed one.
   */
  @Override
  public void clear() {
    setDealNumIsSet(false);
    this.dealNum = 0;
    setDepositOperateMoneyIsSet(false);
    this.depositOperateMoney = 0;
    setGrantOperateMoneyIsSet(false);
    this.grantOperateMoney = 0;
    setUsePointsNumIsSet(false);
    this.usePointsNum = 0;
    setPointsActMoneyIsSet(false);
    this.pointsActMoney = 0;
    setGiftPointsNumIsSet(false);
    this.giftPointsNum = 0;
  }

  public int getDealNum() {
    return this.dealNum;
  }

  /**
   * Stores the value, marks it present and returns this, so calls chain, for example new
   * DealInfoTO().setDealNum(3).setDepositOperateMoney(500L).
   */
  public DealInfoTO setDealNum(int dealNum) {
    this.dealNum = dealNum;
    setDealNumIsSet(true);
    return this;
  }

  /**
   * Only lowers the presence bit; getDealNum keeps returning the old number, but serialization,
   * equals and toString now treat the field as absent.
   */
  public void unsetDealNum() {
    __isset_bit_vector.clear(__DEALNUM_ISSET_ID);
  }

  /** Returns true if field dealNum is set (has been assigned a value) and false otherwise */
  public boolean isSetDealNum() {
    return __isset_bit_vector.get(__DEALNUM_ISSET_ID);
  }

  /**
   * Sets or lowers the presence bit without touching the value; the schemes call this with true
   * right after storing a value they have read.
   */
  public void setDealNumIsSet(boolean value) {
    __isset_bit_vector.set(__DEALNUM_ISSET_ID, value);
  }

  public long getDepositOperateMoney() {
    return this.depositOperateMoney;
  }

  /**
   * Same store-and-mark pattern as setDealNum, for a long value.
   */
  public DealInfoTO setDepositOperateMoney(long depositOperateMoney) {
    this.depositOperateMoney = depositOperateMoney;
    setDepositOperateMoneyIsSet(true);
    return this;
  }

  /**
   * Lowers only the presence bit; the stored amount stays readable through the getter.
   */
  public void unsetDepositOperateMoney() {
    __isset_bit_vector.clear(__DEPOSITOPERATEMONEY_ISSET_ID);
  }

  /** Returns true if field depositOperateMoney is set (has been assigned a value) and false otherwise */
  public boolean isSetDepositOperateMoney() {
    return __isset_bit_vector.get(__DEPOSITOPERATEMONEY_ISSET_ID);
  }

  public void setDepositOperateMoneyIsSet(boolean value) {
    __isset_bit_vector.set(__DEPOSITOPERATEMONEY_ISSET_ID, value);
  }

  public long getGrantOperateMoney() {
    return this.grantOperateMoney;
  }

  public DealInfoTO setGrantOperateMoney(long grantOperateMoney) {
    this.grantOperateMoney = grantOperateMoney;
    setGrantOperateMoneyIsSet(true);
    return this;
  }

  public void unsetGrantOperateMoney() {
    __isset_bit_vector.clear(__GRANTOPERATEMONEY_ISSET_ID);
  }

  /** Returns true if field grantOperateMoney is set (has been assigned a value) and false otherwise */
  public boolean isSetGrantOperateMoney() {
    return __isset_bit_vector.get(__GRANTOPERATEMONEY_ISSET_ID);
  }

  public void setGrantOperateMoneyIsSet(boolean value) {
    __isset_bit_vector.set(__GRANTOPERATEMONEY_ISSET_ID, value);
  }

  public int getUsePointsNum() {
    return this.usePointsNum;
  }

  /**
   * Stores the int value and raises bit 3; returns this for chaining.
   */
  public DealInfoTO setUsePointsNum(int usePointsNum) {
    this.usePointsNum = usePointsNum;
    setUsePointsNumIsSet(true);
    return this;
  }

  public void unsetUsePointsNum() {
    __isset_bit_vector.clear(__USEPOINTSNUM_ISSET_ID);
  }

  /** Returns true if field usePointsNum is set (has been assigned a value) and false otherwise */
  public boolean isSetUsePointsNum() {
    return __isset_bit_vector.get(__USEPOINTSNUM_ISSET_ID);
  }

  public void setUsePointsNumIsSet(boolean value) {
    __isset_bit_vector.set(__USEPOINTSNUM_ISSET_ID, value);
  }

  public long getPointsActMoney() {
    return this.pointsActMoney;
  }

  /**
   * Stores the long value and raises bit 4; returns this for chaining.
   */
  public DealInfoTO setPointsActMoney(long pointsActMoney) {
    this.pointsActMoney = pointsActMoney;
    setPointsActMoneyIsSet(true);
    return this;
  }

  public void unsetPointsActMoney() {
    __isset_bit_vector.clear(__POINTSACTMONEY_ISSET_ID);
  }

  /** Returns true if field pointsActMoney is set (has been assigned a value) and false otherwise */
  public boolean isSetPointsActMoney() {
    return __isset_bit_vector.get(__POINTSACTMONEY_ISSET_ID);
  }

  public void setPointsActMoneyIsSet(boolean value) {
    __isset_bit_vector.set(__POINTSACTMONEY_ISSET_ID, value);
  }

  public int getGiftPointsNum() {
    return this.giftPointsNum;
  }

  /**
   * Stores the int value and raises bit 5; returns this for chaining.
   */
  public DealInfoTO setGiftPointsNum(int giftPointsNum) {
    this.giftPointsNum = giftPointsNum;
    setGiftPointsNumIsSet(true);
    return this;
  }

  public void unsetGiftPointsNum() {
    __isset_bit_vector.clear(__GIFTPOINTSNUM_ISSET_ID);
  }

  /** Returns true if field giftPointsNum is set (has been assigned a value) and false otherwise */
  public boolean isSetGiftPointsNum() {
    return __isset_bit_vector.get(__GIFTPOINTSNUM_ISSET_ID);
  }

  public void setGiftPointsNumIsSet(boolean value) {
    __isset_bit_vector.set(__GIFTPOINTSNUM_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field; any other value is unboxed by
   * cast, so passing a Long for an int field such as DEAL_NUM throws ClassCastException. A null
   * field fails at the switch with a NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DEAL_NUM:
      if (value == null) {
        unsetDealNum();
      } else {
        setDealNum((Integer)value);
      }
      break;

    case DEPOSIT_OPERATE_MONEY:
      if (value == null) {
        unsetDepositOperateMoney();
      } else {
        setDepositOperateMoney((Long)value);
      }
      break;

    case GRANT_OPERATE_MONEY:
      if (value == null) {
        unsetGrantOperateMoney();
      } else {
        setGrantOperateMoney((Long)value);
      }
      break;

    case USE_POINTS_NUM:
      if (value == null) {
        unsetUsePointsNum();
      } else {
        setUsePointsNum((Integer)value);
      }
      break;

    case POINTS_ACT_MONEY:
      if (value == null) {
        unsetPointsActMoney();
      } else {
        setPointsActMoney((Long)value);
      }
      break;

    case GIFT_POINTS_NUM:
      if (value == null) {
        unsetGiftPointsNum();
      } else {
        setGiftPointsNum((Integer)value);
      }
      break;

    }
  }

  /**
   * Returns the boxed current value even when the field is unset, for example Integer 0 after
   * clear(); callers that care must check isSet first.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DEAL_NUM:
      return Integer.valueOf(getDealNum());

    case DEPOSIT_OPERATE_MONEY:
      return Long.valueOf(getDepositOperateMoney());

    case GRANT_OPERATE_MONEY:
      return Long.valueOf(getGrantOperateMoney());

    case USE_POINTS_NUM:
      return Integer.valueOf(getUsePointsNum());

    case POINTS_ACT_MONEY:
      return Long.valueOf(getPointsActMoney());

    case GIFT_POINTS_NUM:
      return Integer.valueOf(getGiftPointsNum());

    }
    // Every constant has a case above, so this is reached only if a constant is added to _Fields
    // without a matching case here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here, before the switch would fail on it.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DEAL_NUM:
      return isSetDealNum();
    case DEPOSIT_OPERATE_MONEY:
      return isSetDepositOperateMoney();
    case GRANT_OPERATE_MONEY:
      return isSetGrantOperateMoney();
    case USE_POINTS_NUM:
      return isSetUsePointsNum();
    case POINTS_ACT_MONEY:
      return isSetPointsActMoney();
    case GIFT_POINTS_NUM:
      return isSetGiftPointsNum();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Anything that is not a DealInfoTO, including null, is unequal; DealInfoTO arguments go to
    // the typed overload.
    if (that == null)
      return false;
    if (that instanceof DealInfoTO)
      return this.equals((DealInfoTO)that);
    return false;
  }

  /**
   * Compares field by field on presence first and value second. A field set on one side only makes
   * the objects unequal. A field unset on both sides is skipped, so an object holding a stale 5 in
   * an unset dealNum still equals one holding 0 there.
   */
  public boolean equals(DealInfoTO that) {
    if (that == null)
      return false;

    // The leading true has no effect; presence comes only from the isset bit.
    boolean this_present_dealNum = true && this.isSetDealNum();
    boolean that_present_dealNum = true && that.isSetDealNum();
    if (this_present_dealNum || that_present_dealNum) {
      if (!(this_present_dealNum && that_present_dealNum))
        return false;
      if (this.dealNum != that.dealNum)
        return false;
    }

    boolean this_present_depositOperateMoney = true && this.isSetDepositOperateMoney();
    boolean that_present_depositOperateMoney = true && that.isSetDepositOperateMoney();
    if (this_present_depositOperateMoney || that_present_depositOperateMoney) {
      if (!(this_present_depositOperateMoney && that_present_depositOperateMoney))
        return false;
      if (this.depositOperateMoney != that.depositOperateMoney)
        return false;
    }

    boolean this_present_grantOperateMoney = true && this.isSetGrantOperateMoney();
    boolean that_present_grantOperateMoney = true && that.isSetGrantOperateMoney();
    if (this_present_grantOperateMoney || that_present_grantOperateMoney) {
      if (!(this_present_grantOperateMoney && that_present_grantOperateMoney))
        return false;
      if (this.grantOperateMoney != that.grantOperateMoney)
        return false;
    }

    boolean this_present_usePointsNum = true && this.isSetUsePointsNum();
    boolean that_present_usePointsNum = true && that.isSetUsePointsNum();
    if (this_present_usePointsNum || that_present_usePointsNum) {
      if (!(this_present_usePointsNum && that_present_usePointsNum))
        return false;
      if (this.usePointsNum != that.usePointsNum)
        return false;
    }

    boolean this_present_pointsActMoney = true && this.isSetPointsActMoney();
    boolean that_present_pointsActMoney = true && that.isSetPointsActMoney();
    if (this_present_pointsActMoney || that_present_pointsActMoney) {
      if (!(this_present_pointsActMoney && that_present_pointsActMoney))
        return false;
      if (this.pointsActMoney != that.pointsActMoney)
        return false;
    }

    boolean this_present_giftPointsNum = true && this.isSetGiftPointsNum();
    boolean that_present_giftPointsNum = true && that.isSetGiftPointsNum();
    if (this_present_giftPointsNum || that_present_giftPointsNum) {
      if (!(this_present_giftPointsNum && that_present_giftPointsNum))
        return false;
      if (this.giftPointsNum != that.giftPointsNum)
        return false;
    }

    return true;
  }

  /**
   * Every instance hashes to 0. Equal objects therefore always share a hash, even though unset
   * fields may hold different stale values.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Objects of different runtime classes are ordered by class name. Otherwise the fields are
   * compared in id order, and the first difference decides. A null argument throws
   * NullPointerException at getClass.
   */
  public int compareTo(DealInfoTO other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared before value, and Boolean ordering puts false first. An instance with
    // dealNum unset therefore sorts before one with dealNum set, whatever the later fields hold.
    lastComparison = Boolean.valueOf(isSetDealNum()).compareTo(other.isSetDealNum());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides are set, since the presence check above already
    // returned if they differ.
    if (isSetDealNum()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dealNum, other.dealNum);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDepositOperateMoney()).compareTo(other.isSetDepositOperateMoney());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDepositOperateMoney()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.depositOperateMoney, other.depositOperateMoney);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGrantOperateMoney()).compareTo(other.isSetGrantOperateMoney());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGrantOperateMoney()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.grantOperateMoney, other.grantOperateMoney);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUsePointsNum()).compareTo(other.isSetUsePointsNum());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsePointsNum()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.usePointsNum, other.usePointsNum);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPointsActMoney()).compareTo(other.isSetPointsActMoney());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPointsActMoney()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pointsActMoney, other.pointsActMoney);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGiftPointsNum()).compareTo(other.isSetGiftPointsNum());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGiftPointsNum()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.giftPointsNum, other.giftPointsNum);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to the enum lookup, so an unknown id gives null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Looks up the reader for the protocol's scheme class, then fills this instance in place.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Looks up the writer for the protocol's scheme class; only fields whose presence bit is set
   * reach the output.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Lists only set fields, in id order, separated by comma and space. With dealNum 3 and
   * usePointsNum 10 set, the result is "DealInfoTO(dealNum:3, usePointsNum:10)"; with nothing set,
   * it is "DealInfoTO()".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DealInfoTO(");
    // True until the first field is appended, so no separator goes before it.
    boolean first = true;

    if (isSetDealNum()) {
      sb.append("dealNum:");
      sb.append(this.dealNum);
      first = false;
    }
    if (isSetDepositOperateMoney()) {
      if (!first) sb.append(", ");
      sb.append("depositOperateMoney:");
      sb.append(this.depositOperateMoney);
      first = false;
    }
    if (isSetGrantOperateMoney()) {
      if (!first) sb.append(", ");
      sb.append("grantOperateMoney:");
      sb.append(this.grantOperateMoney);
      first = false;
    }
    if (isSetUsePointsNum()) {
      if (!first) sb.append(", ");
      sb.append("usePointsNum:");
      sb.append(this.usePointsNum);
      first = false;
    }
    if (isSetPointsActMoney()) {
      if (!first) sb.append(", ");
      sb.append("pointsActMoney:");
      sb.append(this.pointsActMoney);
      first = false;
    }
    if (isSetGiftPointsNum()) {
      if (!first) sb.append(", ");
      sb.append("giftPointsNum:");
      sb.append(this.giftPointsNum);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so there is nothing to check; both schemes still call this around
   * reading and writing.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Encodes the struct with the compact protocol straight onto the object stream; a Thrift failure
   * is rethrown wrapped in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Must decode with the same compact protocol that writeObject used, since the stream holds only
   * that encoding.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bit_vector = new BitSet(1);
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new standard scheme on each call.
   */
  private static class DealInfoTOStandardSchemeFactory implements SchemeFactory {
    public DealInfoTOStandardScheme getScheme() {
      return new DealInfoTOStandardScheme();
    }
  }

  private static class DealInfoTOStandardScheme extends StandardScheme<DealInfoTO> {

    /**
     * Reads tagged fields until a STOP marker. A known id with the expected wire type stores the
     * value and raises its bit. A known id with the wrong type, or an unknown id, is skipped, so
     * input carrying extra fields still reads. Existing values are not cleared first: reading a
     * stream without field 1 into an instance whose dealNum is set to 7 leaves 7 set.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, DealInfoTO struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The STOP marker written by writeFieldStop ends the loop; without it the reader would
        // keep consuming input.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DEAL_NUM
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.dealNum = iprot.readI32();
              struct.setDealNumIsSet(true);
            } else { 
              // Skipping by the declared wire type consumes the whole mismatched value, so the
              // next readFieldBegin starts at the following field.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DEPOSIT_OPERATE_MONEY
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.depositOperateMoney = iprot.readI64();
              struct.setDepositOperateMoneyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // GRANT_OPERATE_MONEY
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.grantOperateMoney = iprot.readI64();
              struct.setGrantOperateMoneyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // USE_POINTS_NUM
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.usePointsNum = iprot.readI32();
              struct.setUsePointsNumIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // POINTS_ACT_MONEY
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.pointsActMoney = iprot.readI64();
              struct.setPointsActMoneyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // GIFT_POINTS_NUM
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.giftPointsNum = iprot.readI32();
              struct.setGiftPointsNumIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 6 are discarded the same way.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after every field is read, so a check added to validate sees the complete struct.
      struct.validate();
    }

    /**
     * Writes only set fields, each with its descriptor, in id order, then the STOP marker that the
     * reader's loop waits for.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, DealInfoTO struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetDealNum()) {
        oprot.writeFieldBegin(DEAL_NUM_FIELD_DESC);
        oprot.writeI32(struct.dealNum);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDepositOperateMoney()) {
        oprot.writeFieldBegin(DEPOSIT_OPERATE_MONEY_FIELD_DESC);
        oprot.writeI64(struct.depositOperateMoney);
        oprot.writeFieldEnd();
      }
      if (struct.isSetGrantOperateMoney()) {
        oprot.writeFieldBegin(GRANT_OPERATE_MONEY_FIELD_DESC);
        oprot.writeI64(struct.grantOperateMoney);
        oprot.writeFieldEnd();
      }
      if (struct.isSetUsePointsNum()) {
        oprot.writeFieldBegin(USE_POINTS_NUM_FIELD_DESC);
        oprot.writeI32(struct.usePointsNum);
        oprot.writeFieldEnd();
      }
      if (struct.isSetPointsActMoney()) {
        oprot.writeFieldBegin(POINTS_ACT_MONEY_FIELD_DESC);
        oprot.writeI64(struct.pointsActMoney);
        oprot.writeFieldEnd();
      }
      if (struct.isSetGiftPointsNum()) {
        oprot.writeFieldBegin(GIFT_POINTS_NUM_FIELD_DESC);
        oprot.writeI32(struct.giftPointsNum);
        oprot.writeFieldEnd();
      }
      // Terminates the field list; the standard reader stops only on this marker.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Hands out a new tuple scheme on each call.
   */
  private static class DealInfoTOTupleSchemeFactory implements SchemeFactory {
    public DealInfoTOTupleScheme getScheme() {
      return new DealInfoTOTupleScheme();
    }
  }

  /**
   * Writes no field headers, only a six-bit presence mask followed by the set values in fixed id
   * order. Writer and reader must therefore agree on bit positions, count and order, or values are
   * read into the wrong fields.
   */
  private static class DealInfoTOTupleScheme extends TupleScheme<DealInfoTO> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, DealInfoTO struct) throws org.apache.thrift.TException {
      // The cast succeeds because dispatch reaches this scheme only for protocols that report
      // TupleScheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // One bit per field at positions 0 to 5, matching the id order. For example, with dealNum
      // and pointsActMoney set, bits 0 and 4 are raised.
      BitSet optionals = new BitSet();
      if (struct.isSetDealNum()) {
        optionals.set(0);
      }
      if (struct.isSetDepositOperateMoney()) {
        optionals.set(1);
      }
      if (struct.isSetGrantOperateMoney()) {
        optionals.set(2);
      }
      if (struct.isSetUsePointsNum()) {
        optionals.set(3);
      }
      if (struct.isSetPointsActMoney()) {
        optionals.set(4);
      }
      if (struct.isSetGiftPointsNum()) {
        optionals.set(5);
      }
      // The width of 6 must match readBitSet(6) in read below.
      oprot.writeBitSet(optionals, 6);
      // Values follow in the same order as the bits; in the example above, an I32 for dealNum and
      // then an I64 for pointsActMoney.
      if (struct.isSetDealNum()) {
        oprot.writeI32(struct.dealNum);
      }
      if (struct.isSetDepositOperateMoney()) {
        oprot.writeI64(struct.depositOperateMoney);
      }
      if (struct.isSetGrantOperateMoney()) {
        oprot.writeI64(struct.grantOperateMoney);
      }
      if (struct.isSetUsePointsNum()) {
        oprot.writeI32(struct.usePointsNum);
      }
      if (struct.isSetPointsActMoney()) {
        oprot.writeI64(struct.pointsActMoney);
      }
      if (struct.isSetGiftPointsNum()) {
        oprot.writeI32(struct.giftPointsNum);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, DealInfoTO struct) throws org.apache.thrift.TException {
      // Same cast as in write; tuple dispatch guarantees the protocol type.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the six-bit presence mask written by write; each bit says whether the matching value
      // follows.
      BitSet incoming = iprot.readBitSet(6);
      // Values are read in bit order, and only for raised bits. Fields whose bit is clear keep
      // their current value and presence bit, since nothing is reset before reading.
      if (incoming.get(0)) {
        struct.dealNum = iprot.readI32();
        struct.setDealNumIsSet(true);
      }
      if (incoming.get(1)) {
        struct.depositOperateMoney = iprot.readI64();
        struct.setDepositOperateMoneyIsSet(true);
      }
      if (incoming.get(2)) {
        struct.grantOperateMoney = iprot.readI64();
        struct.setGrantOperateMoneyIsSet(true);
      }
      if (incoming.get(3)) {
        struct.usePointsNum = iprot.readI32();
        struct.setUsePointsNumIsSet(true);
      }
      if (incoming.get(4)) {
        struct.pointsActMoney = iprot.readI64();
        struct.setPointsActMoneyIsSet(true);
      }
      if (incoming.get(5)) {
        struct.giftPointsNum = iprot.readI32();
        struct.setGiftPointsNumIsSet(true);
      }
    }
  }

}
