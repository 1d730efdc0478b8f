/*
 * Holds one shift record of optional values (two operator ids and names, a checkout time, several
 * money amounts, two remarks and a rota id) and moves it through Apache Thrift serialization. The
 * seven numeric fields record presence in a shared bit vector, while the five string fields count
 * as present whenever they are non-null. Setters, equals, compareTo, toString and both wire
 * schemes all consult these presence checks rather than the raw values. read and write look up a
 * standard scheme (field-tagged) or a tuple scheme (bitset-prefixed) from the protocol's scheme
 * class, and Java serialization is routed through the compact protocol. The nested _Fields enum
 * and the static metaDataMap let generic code address any field by numeric id or by name.
 */
package com.sankuai.sjst.rms.ls.rota.to.detail;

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
 * The class implements TBase so generic Thrift code can read, write, compare and deep-copy it.
 * Serializable is honoured through the private writeObject and readObject methods further down,
 * which encode the object with the Thrift compact protocol instead of the default Java field
 * layout.
 */
@TypeDoc(
  description = "RotaImprestMoneyInfoTo",
  summary = "备用金异常",
  category = TypeCategory.STRUCT
)
public class RotaImprestMoneyInfoTo implements org.apache.thrift.TBase<RotaImprestMoneyInfoTo, RotaImprestMoneyInfoTo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct descriptor passed to writeStructBegin by the standard scheme; the tuple scheme writes
   * no struct header and does not use it.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("RotaImprestMoneyInfoTo");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id. Ids 1 to 12 must stay in
   * step with findByThriftId, the standard scheme's read switch and the metadata map. A peer that
   * uses a different id or type for a field will have that field skipped on read instead of
   * decoded.
   */
  private static final org.apache.thrift.protocol.TField LAST_OPERATOR_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("lastOperatorId", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField LAST_OPERATOR_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("lastOperatorName", org.apache.thrift.protocol.TType.STRING, (short)2);
  /**
   * The checkout time and all four money fields travel as 64-bit integers (I64), while the two
   * operator ids travel as 32-bit I32 values.
   */
  private static final org.apache.thrift.protocol.TField CHECKOUT_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("checkoutTime", org.apache.thrift.protocol.TType.I64, (short)3);
  private static final org.apache.thrift.protocol.TField PRE_IMPREST_MONEY_FIELD_DESC = new org.apache.thrift.protocol.TField("preImprestMoney", org.apache.thrift.protocol.TType.I64, (short)4);
  private static final org.apache.thrift.protocol.TField OPERATOR_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("operatorId", org.apache.thrift.protocol.TType.I32, (short)5);
  private static final org.apache.thrift.protocol.TField OPERATOR_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("operatorName", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField REAL_IMPREST_MONEY_FIELD_DESC = new org.apache.thrift.protocol.TField("realImprestMoney", org.apache.thrift.protocol.TType.I64, (short)7);
  private static final org.apache.thrift.protocol.TField REAL_IMPREST_MONEY_HISTORY_FIELD_DESC = new org.apache.thrift.protocol.TField("realImprestMoneyHistory", org.apache.thrift.protocol.TType.I64, (short)8);
  private static final org.apache.thrift.protocol.TField DIFF_MONEY_FIELD_DESC = new org.apache.thrift.protocol.TField("diffMoney", org.apache.thrift.protocol.TType.I64, (short)9);
  private static final org.apache.thrift.protocol.TField REMARK_HISTORY_FIELD_DESC = new org.apache.thrift.protocol.TField("remarkHistory", org.apache.thrift.protocol.TType.STRING, (short)10);
  private static final org.apache.thrift.protocol.TField REMARK_FIELD_DESC = new org.apache.thrift.protocol.TField("remark", org.apache.thrift.protocol.TType.STRING, (short)11);
  /**
   * rotaId is sent as a string, not a number, so it is stored and compared as text.
   */
  private static final org.apache.thrift.protocol.TField ROTA_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("rotaId", org.apache.thrift.protocol.TType.STRING, (short)12);

  /**
   * Scheme factories keyed by the IScheme class that a protocol reports from getScheme(). read and
   * write fetch the factory from this map on every call. A protocol reporting any other scheme
   * class would get null back, and the chained getScheme() call would then throw
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Standard scheme: each value is written with its field id and type, so readers can skip
    // unknown or mistyped fields.
    schemes.put(StandardScheme.class, new RotaImprestMoneyInfoToStandardSchemeFactory());
    // Tuple scheme: a presence bitset followed by bare values in a fixed order. It is more
    // compact, but both sides must share exactly this field list.
    schemes.put(TupleScheme.class, new RotaImprestMoneyInfoToTupleSchemeFactory());
  }

  /**
   * lastOperatorId
   */
  @FieldDoc(
    description = "lastOperatorId",
    remark = "上次交班人id",
    requiredness = Requiredness.OPTIONAL
  )
  public int lastOperatorId; // optional
  /**
   * lastOperatorName
   */
  @FieldDoc(
    description = "lastOperatorName",
    remark = "上次交班人name",
    requiredness = Requiredness.OPTIONAL
  )
  public String lastOperatorName; // optional
  /**
   * checkoutTime
   */
  @FieldDoc(
    description = "checkoutTime",
    remark = "上次交班时间",
    values = {
      "",
    },
    requiredness = Requiredness.OPTIONAL
  )
  public long checkoutTime; // optional
  /**
   * preImprestMoney
   */
  @FieldDoc(
    description = "preImprestMoney",
    remark = "预留备用金",
    values = {
      "50000",
    },
    requiredness = Requiredness.OPTIONAL
  )
  public long preImprestMoney; // optional
  /**
   * operatorId
   */
  @FieldDoc(
    description = "operatorId",
    remark = "本次交班人",
    values = {
      "50000",
    },
    requiredness = Requiredness.OPTIONAL
  )
  public int operatorId; // optional
  /**
   * operatorName
   */
  @FieldDoc(
    description = "operatorName",
    remark = "本次交班人",
    values = {
      "50000",
    },
    requiredness = Requiredness.OPTIONAL
  )
  public String operatorName; // optional
  /**
   * realImprestMoney
   */
  @FieldDoc(
    description = "realImprestMoney",
    remark = "本班次实际备用金",
    values = {
      "28000",
    },
    requiredness = Requiredness.OPTIONAL
  )
  public long realImprestMoney; // optional
  /**
   * realImprestMoneyHistory
   */
  @FieldDoc(
    description = "realImprestMoneyHistory",
    remark = "本班次实际备用金历史，逗号分隔",
    values = {
      "28000",
    },
    requiredness = Requiredness.OPTIONAL
  )
  public long realImprestMoneyHistory; // optional
  /**
   * diffMoney
   */
  @FieldDoc(
    description = "diffMoney",
    remark = "差额",
    values = {
      "20000",
    },
    requiredness = Requiredness.OPTIONAL
  )
  public long diffMoney; // optional
  /**
   * remarkHistory
   */
  @FieldDoc(
    description = "remarkHistory",
    remark = "备注历史",
    values = {
      "",
    },
    requiredness = Requiredness.OPTIONAL
  )
  public String remarkHistory; // optional
  /**
   * remark
   */
  @FieldDoc(
    description = "remark",
    remark = "当前备注",
    values = {
      "",
    },
    requiredness = Requiredness.OPTIONAL
  )
  public String remark; // optional
  /**
   * rotaId
   */
  @FieldDoc(
    description = "rotaId",
    remark = "班次id",
    values = {
      "",
    },
    requiredness = Requiredness.OPTIONAL
  )
  public String rotaId; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * lastOperatorId
     */
    LAST_OPERATOR_ID((short)1, "lastOperatorId"),
    /**
     * lastOperatorName
     */
    LAST_OPERATOR_NAME((short)2, "lastOperatorName"),
    /**
     * checkoutTime
     */
    CHECKOUT_TIME((short)3, "checkoutTime"),
    /**
     * preImprestMoney
     */
    PRE_IMPREST_MONEY((short)4, "preImprestMoney"),
    /**
     * operatorId
     */
    OPERATOR_ID((short)5, "operatorId"),
    /**
     * operatorName
     */
    OPERATOR_NAME((short)6, "operatorName"),
    /**
     * realImprestMoney
     */
    REAL_IMPREST_MONEY((short)7, "realImprestMoney"),
    /**
     * realImprestMoneyHistory
     */
    REAL_IMPREST_MONEY_HISTORY((short)8, "realImprestMoneyHistory"),
    /**
     * diffMoney
     */
    DIFF_MONEY((short)9, "diffMoney"),
    /**
     * remarkHistory
     */
    REMARK_HISTORY((short)10, "remarkHistory"),
    /**
     * remark
     */
    REMARK((short)11, "remark"),
    /**
     * rotaId
     */
    ROTA_ID((short)12, "rotaId");

    /**
     * Name-to-constant index filled once in the static block below and read only by findByName.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf visits the constants in declaration order, storing each under its wire name;
      // the twelve names here are distinct, so no entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a raw wire id to its constant. Any id outside 1 to 12 returns null, which lets
      // fieldForId and generic callers treat unknown fields as absent instead of failing.
      switch(fieldId) {
        case 1: // LAST_OPERATOR_ID
          return LAST_OPERATOR_ID;
        case 2: // LAST_OPERATOR_NAME
          return LAST_OPERATOR_NAME;
        case 3: // CHECKOUT_TIME
          return CHECKOUT_TIME;
        case 4: // PRE_IMPREST_MONEY
          return PRE_IMPREST_MONEY;
        case 5: // OPERATOR_ID
          return OPERATOR_ID;
        case 6: // OPERATOR_NAME
          return OPERATOR_NAME;
        case 7: // REAL_IMPREST_MONEY
          return REAL_IMPREST_MONEY;
        case 8: // REAL_IMPREST_MONEY_HISTORY
          return REAL_IMPREST_MONEY_HISTORY;
        case 9: // DIFF_MONEY
          return DIFF_MONEY;
        case 10: // REMARK_HISTORY
          return REMARK_HISTORY;
        case 11: // REMARK
          return REMARK;
        case 12: // ROTA_ID
          return ROTA_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Delegates to findByThriftId and converts its null result into an exception. For example,
      // id 13 produces IllegalArgumentException("Field 13 doesn't exist!").
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive lookup on the wire name. "rotaId" finds ROTA_ID, "RotaId" returns
      // null, and a null name also returns null because HashMap accepts null keys.
      return byName.get(name);
    }

    /**
     * Numeric id written on the wire; it equals the id in the matching *_FIELD_DESC constant.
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
  private static final int __LASTOPERATORID_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bit_vector. Only the seven primitive fields get a bit, because a
   * primitive int or long cannot hold null to mark "unset"; each string field uses null for that.
   */
  private static final int __CHECKOUTTIME_ISSET_ID = 1;
  private static final int __PREIMPRESTMONEY_ISSET_ID = 2;
  private static final int __OPERATORID_ISSET_ID = 3;
  private static final int __REALIMPRESTMONEY_ISSET_ID = 4;
  private static final int __REALIMPRESTMONEYHISTORY_ISSET_ID = 5;
  private static final int __DIFFMONEY_ISSET_ID = 6;
  /**
   * Per-instance presence flags. The constructor argument is only a size hint, and every bit
   * starts clear, so every numeric field starts unset.
   */
  private BitSet __isset_bit_vector = new BitSet(7);
  private _Fields optionals[] = {_Fields.LAST_OPERATOR_ID,_Fields.LAST_OPERATOR_NAME,_Fields.CHECKOUT_TIME,_Fields.PRE_IMPREST_MONEY,_Fields.OPERATOR_ID,_Fields.OPERATOR_NAME,_Fields.REAL_IMPREST_MONEY,_Fields.REAL_IMPREST_MONEY_HISTORY,_Fields.DIFF_MONEY,_Fields.REMARK_HISTORY,_Fields.REMARK,_Fields.ROTA_ID};
  /**
   * Read-only map from each field to its name, requiredness (all OPTIONAL) and wire type. Generic
   * Thrift utilities use it to inspect the struct without reflection.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order, so iteration follows field ids 1 to 12.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.LAST_OPERATOR_ID, new org.apache.thrift.meta_data.FieldMetaData("lastOperatorId", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.LAST_OPERATOR_NAME, new org.apache.thrift.meta_data.FieldMetaData("lastOperatorName", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CHECKOUT_TIME, new org.apache.thrift.meta_data.FieldMetaData("checkoutTime", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.PRE_IMPREST_MONEY, new org.apache.thrift.meta_data.FieldMetaData("preImprestMoney", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.OPERATOR_ID, new org.apache.thrift.meta_data.FieldMetaData("operatorId", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.OPERATOR_NAME, new org.apache.thrift.meta_data.FieldMetaData("operatorName", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.REAL_IMPREST_MONEY, new org.apache.thrift.meta_data.FieldMetaData("realImprestMoney", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.REAL_IMPREST_MONEY_HISTORY, new org.apache.thrift.meta_data.FieldMetaData("realImprestMoneyHistory", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.DIFF_MONEY, new org.apache.thrift.meta_data.FieldMetaData("diffMoney", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.REMARK_HISTORY, new org.apache.thrift.meta_data.FieldMetaData("remarkHistory", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.REMARK, new org.apache.thrift.meta_data.FieldMetaData("remark", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ROTA_ID, new org.apache.thrift.meta_data.FieldMetaData("rotaId", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Wrapped as unmodifiable before publication, so callers cannot add or remove entries after
    // class initialisation.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata globally under this class, so FieldMetaData lookups by class can find
    // it.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(RotaImprestMoneyInfoTo.class, metaDataMap);
  }

  /**
   * Leaves every field unset: all presence bits are clear and every string is null, so toString
   * prints "RotaImprestMoneyInfoTo()" and write emits no fields.
   */
  public RotaImprestMoneyInfoTo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RotaImprestMoneyInfoTo(RotaImprestMoneyInfoTo other) {
    // The presence bits are copied by clearing and then OR-ing in the other object's bits, which
    // leaves exactly the other object's set of bits.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Primitive values are copied even when unset; their presence still follows the copied bits,
    // so an unset value stays invisible to equals, toString and write.
    this.lastOperatorId = other.lastOperatorId;
    // Strings are copied only when non-null. Because String is immutable, sharing the reference
    // gives the same result as a deep copy.
    if (other.isSetLastOperatorName()) {
      this.lastOperatorName = other.lastOperatorName;
    }
    this.checkoutTime = other.checkoutTime;
    this.preImprestMoney = other.preImprestMoney;
    this.operatorId = other.operatorId;
    if (other.isSetOperatorName()) {
      this.operatorName = other.operatorName;
    }
    this.realImprestMoney = other.realImprestMoney;
    this.realImprestMoneyHistory = other.realImprestMoneyHistory;
    this.diffMoney = other.diffMoney;
    if (other.isSetRemarkHistory()) {
      this.remarkHistory = other.remarkHistory;
    }
    if (other.isSetRemark()) {
      this.remark = other.remark;
    }
    if (other.isSetRotaId()) {
      this.rotaId = other.rotaId;
    }
  }

  /**
   * Returns an independent object via the copy constructor; later setter calls on either object do
   * not affect the other.
   */
  public RotaImprestMoneyInfoTo deepCopy() {
    return new RotaImprestMoneyInfoTo(this);
  }

  @Override
  public void clear() {
    // Resets each numeric field by clearing its presence bit and zeroing its value, and resets
    // each string by nulling it. Afterwards the object is indistinguishable from a freshly
    // constructed one.
    setLastOperatorIdIsSet(false);
    this.lastOperatorId = 0;
    this.lastOperatorName = null;
    setCheckoutTimeIsSet(false);
    this.checkoutTime = 0;
    setPreImprestMoneyIsSet(false);
    this.preImprestMoney = 0;
    setOperatorIdIsSet(false);
    this.operatorId = 0;
    this.operatorName = null;
    setRealImprestMoneyIsSet(false);
    this.realImprestMoney = 0;
    setRealImprestMoneyHistoryIsSet(false);
    this.realImprestMoneyHistory = 0;
    setDiffMoneyIsSet(false);
    this.diffMoney = 0;
    this.remarkHistory = null;
    this.remark = null;
    this.rotaId = null;
  }

  /**
   * lastOperatorId
   */
  public int getLastOperatorId() {
    return this.lastOperatorId;
  }

  /**
   * lastOperatorId
   */
  public RotaImprestMoneyInfoTo setLastOperatorId(int lastOperatorId) {
    // The value is stored first and then the bit is set. The method returns this, so calls chain,
    // as in new RotaImprestMoneyInfoTo().setLastOperatorId(7).setDiffMoney(200).
    this.lastOperatorId = lastOperatorId;
    setLastOperatorIdIsSet(true);
    return this;
  }

  /**
   * Only the presence bit is cleared; the old value stays in the field. getLastOperatorId still
   * returns it, but equals, compareTo, toString and both writers ignore it.
   */
  public void unsetLastOperatorId() {
    __isset_bit_vector.clear(__LASTOPERATORID_ISSET_ID);
  }

  /** Returns true if field lastOperatorId is set (has been assigned a value) and false otherwise */
  public boolean isSetLastOperatorId() {
    return __isset_bit_vector.get(__LASTOPERATORID_ISSET_ID);
  }

  /**
   * Flips the presence bit without touching the value. Setting it to true on a fresh object makes
   * 0 count as a real value that will be serialised.
   */
  public void setLastOperatorIdIsSet(boolean value) {
    __isset_bit_vector.set(__LASTOPERATORID_ISSET_ID, value);
  }

  /**
   * lastOperatorName
   */
  public String getLastOperatorName() {
    return this.lastOperatorName;
  }

  /**
   * lastOperatorName
   */
  public RotaImprestMoneyInfoTo setLastOperatorName(String lastOperatorName) {
    // Plain assignment with no separate flag. Passing null here is the same as calling
    // unsetLastOperatorName.
    this.lastOperatorName = lastOperatorName;
    return this;
  }

  public void unsetLastOperatorName() {
    this.lastOperatorName = null;
  }

  /** Returns true if field lastOperatorName is set (has been assigned a value) and false otherwise */
  public boolean isSetLastOperatorName() {
    // Presence for string fields is just a null check, so an empty string "" counts as set and is
    // serialised.
    return this.lastOperatorName != null;
  }

  /**
   * Only false has an effect, nulling the value. true is a no-op because a string field becomes
   * present only by receiving a non-null value, which is why the readers assign the value before
   * calling this.
   */
  public void setLastOperatorNameIsSet(boolean value) {
    if (!value) {
      this.lastOperatorName = null;
    }
  }

  /**
   * checkoutTime
   */
  public long getCheckoutTime() {
    return this.checkoutTime;
  }

  /**
   * checkoutTime
   */
  public RotaImprestMoneyInfoTo setCheckoutTime(long checkoutTime) {
    // Like the other numeric setters, this marks the field present even when the value is 0.
    this.checkoutTime = checkoutTime;
    setCheckoutTimeIsSet(true);
    return this;
  }

  /**
   * Clears only the flag; the stored time survives until it is overwritten or clear() runs.
   */
  public void unsetCheckoutTime() {
    __isset_bit_vector.clear(__CHECKOUTTIME_ISSET_ID);
  }

  /** Returns true if field checkoutTime is set (has been assigned a value) and false otherwise */
  public boolean isSetCheckoutTime() {
    return __isset_bit_vector.get(__CHECKOUTTIME_ISSET_ID);
  }

  public void setCheckoutTimeIsSet(boolean value) {
    __isset_bit_vector.set(__CHECKOUTTIME_ISSET_ID, value);
  }

  /**
   * preImprestMoney
   */
  public long getPreImprestMoney() {
    return this.preImprestMoney;
  }

  /**
   * preImprestMoney
   */
  public RotaImprestMoneyInfoTo setPreImprestMoney(long preImprestMoney) {
    // Setting the amount marks it present, so a later equals against an object that never set it
    // returns false, even when both values are 0.
    this.preImprestMoney = preImprestMoney;
    setPreImprestMoneyIsSet(true);
    return this;
  }

  public void unsetPreImprestMoney() {
    __isset_bit_vector.clear(__PREIMPRESTMONEY_ISSET_ID);
  }

  /** Returns true if field preImprestMoney is set (has been assigned a value) and false otherwise */
  public boolean isSetPreImprestMoney() {
    return __isset_bit_vector.get(__PREIMPRESTMONEY_ISSET_ID);
  }

  public void setPreImprestMoneyIsSet(boolean value) {
    __isset_bit_vector.set(__PREIMPRESTMONEY_ISSET_ID, value);
  }

  /**
   * operatorId
   */
  public int getOperatorId() {
    return this.operatorId;
  }

  /**
   * operatorId
   */
  public RotaImprestMoneyInfoTo setOperatorId(int operatorId) {
    // operatorId uses bit 3; lastOperatorId uses bit 0, so the two ids are tracked independently.
    this.operatorId = operatorId;
    setOperatorIdIsSet(true);
    return this;
  }

  public void unsetOperatorId() {
    __isset_bit_vector.clear(__OPERATORID_ISSET_ID);
  }

  /** Returns true if field operatorId is set (has been assigned a value) and false otherwise */
  public boolean isSetOperatorId() {
    return __isset_bit_vector.get(__OPERATORID_ISSET_ID);
  }

  public void setOperatorIdIsSet(boolean value) {
    __isset_bit_vector.set(__OPERATORID_ISSET_ID, value);
  }

  /**
   * operatorName
   */
  public String getOperatorName() {
    return this.operatorName;
  }

  /**
   * operatorName
   */
  public RotaImprestMoneyInfoTo setOperatorName(String operatorName) {
    // Passing null unsets operatorName; there is no separate flag to keep in step.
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
   * realImprestMoney
   */
  public long getRealImprestMoney() {
    return this.realImprestMoney;
  }

  /**
   * realImprestMoney
   */
  public RotaImprestMoneyInfoTo setRealImprestMoney(long realImprestMoney) {
    // realImprestMoney uses bit 4; realImprestMoneyHistory uses bit 5. They are separate values
    // with separate presence.
    this.realImprestMoney = realImprestMoney;
    setRealImprestMoneyIsSet(true);
    return this;
  }

  public void unsetRealImprestMoney() {
    __isset_bit_vector.clear(__REALIMPRESTMONEY_ISSET_ID);
  }

  /** Returns true if field realImprestMoney is set (has been assigned a value) and false otherwise */
  public boolean isSetRealImprestMoney() {
    return __isset_bit_vector.get(__REALIMPRESTMONEY_ISSET_ID);
  }

  public void setRealImprestMoneyIsSet(boolean value) {
    __isset_bit_vector.set(__REALIMPRESTMONEY_ISSET_ID, value);
  }

  /**
   * realImprestMoneyHistory
   */
  public long getRealImprestMoneyHistory() {
    return this.realImprestMoneyHistory;
  }

  /**
   * realImprestMoneyHistory
   */
  public RotaImprestMoneyInfoTo setRealImprestMoneyHistory(long realImprestMoneyHistory) {
    // Stored as a long and written as I64 by both schemes.
    this.realImprestMoneyHistory = realImprestMoneyHistory;
    setRealImprestMoneyHistoryIsSet(true);
    return this;
  }

  public void unsetRealImprestMoneyHistory() {
    __isset_bit_vector.clear(__REALIMPRESTMONEYHISTORY_ISSET_ID);
  }

  /** Returns true if field realImprestMoneyHistory is set (has been assigned a value) and false otherwise */
  public boolean isSetRealImprestMoneyHistory() {
    return __isset_bit_vector.get(__REALIMPRESTMONEYHISTORY_ISSET_ID);
  }

  public void setRealImprestMoneyHistoryIsSet(boolean value) {
    __isset_bit_vector.set(__REALIMPRESTMONEYHISTORY_ISSET_ID, value);
  }

  /**
   * diffMoney
   */
  public long getDiffMoney() {
    return this.diffMoney;
  }

  /**
   * diffMoney
   */
  public RotaImprestMoneyInfoTo setDiffMoney(long diffMoney) {
    // Stores the value exactly as given; no arithmetic against the other money fields happens
    // anywhere in this class.
    this.diffMoney = diffMoney;
    setDiffMoneyIsSet(true);
    return this;
  }

  public void unsetDiffMoney() {
    __isset_bit_vector.clear(__DIFFMONEY_ISSET_ID);
  }

  /** Returns true if field diffMoney is set (has been assigned a value) and false otherwise */
  public boolean isSetDiffMoney() {
    return __isset_bit_vector.get(__DIFFMONEY_ISSET_ID);
  }

  public void setDiffMoneyIsSet(boolean value) {
    __isset_bit_vector.set(__DIFFMONEY_ISSET_ID, value);
  }

  /**
   * remarkHistory
   */
  public String getRemarkHistory() {
    return this.remarkHistory;
  }

  /**
   * remarkHistory
   */
  public RotaImprestMoneyInfoTo setRemarkHistory(String remarkHistory) {
    // remarkHistory and remark are independent strings; setting one does not change the other.
    this.remarkHistory = remarkHistory;
    return this;
  }

  public void unsetRemarkHistory() {
    this.remarkHistory = null;
  }

  /** Returns true if field remarkHistory is set (has been assigned a value) and false otherwise */
  public boolean isSetRemarkHistory() {
    return this.remarkHistory != null;
  }

  public void setRemarkHistoryIsSet(boolean value) {
    if (!value) {
      this.remarkHistory = null;
    }
  }

  /**
   * remark
   */
  public String getRemark() {
    return this.remark;
  }

  /**
   * remark
   */
  public RotaImprestMoneyInfoTo setRemark(String remark) {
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
   * rotaId
   */
  public String getRotaId() {
    return this.rotaId;
  }

  /**
   * rotaId
   */
  public RotaImprestMoneyInfoTo setRotaId(String rotaId) {
    // rotaId becomes present as soon as it is non-null, including the empty string.
    this.rotaId = rotaId;
    return this;
  }

  public void unsetRotaId() {
    this.rotaId = null;
  }

  /** Returns true if field rotaId is set (has been assigned a value) and false otherwise */
  public boolean isSetRotaId() {
    return this.rotaId != null;
  }

  public void setRotaIdIsSet(boolean value) {
    if (!value) {
      this.rotaId = null;
    }
  }

  /**
   * Generic setter used by reflective Thrift code. A null value unsets the field. Otherwise the
   * value is cast to the field's boxed type and unboxed, so passing an Integer for CHECKOUT_TIME
   * fails with ClassCastException at the (Long) cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case LAST_OPERATOR_ID:
      if (value == null) {
        unsetLastOperatorId();
      } else {
        // The unboxing cast accepts only an Integer for this int field; a Long or Short is
        // rejected even if its number would fit.
        setLastOperatorId((Integer)value);
      }
      break;

    case LAST_OPERATOR_NAME:
      if (value == null) {
        unsetLastOperatorName();
      } else {
        setLastOperatorName((String)value);
      }
      break;

    case CHECKOUT_TIME:
      if (value == null) {
        unsetCheckoutTime();
      } else {
        setCheckoutTime((Long)value);
      }
      break;

    case PRE_IMPREST_MONEY:
      if (value == null) {
        unsetPreImprestMoney();
      } else {
        setPreImprestMoney((Long)value);
      }
      break;

    case OPERATOR_ID:
      if (value == null) {
        unsetOperatorId();
      } else {
        setOperatorId((Integer)value);
      }
      break;

    case OPERATOR_NAME:
      if (value == null) {
        unsetOperatorName();
      } else {
        setOperatorName((String)value);
      }
      break;

    case REAL_IMPREST_MONEY:
      if (value == null) {
        unsetRealImprestMoney();
      } else {
        setRealImprestMoney((Long)value);
      }
      break;

    case REAL_IMPREST_MONEY_HISTORY:
      if (value == null) {
        unsetRealImprestMoneyHistory();
      } else {
        setRealImprestMoneyHistory((Long)value);
      }
      break;

    case DIFF_MONEY:
      if (value == null) {
        unsetDiffMoney();
      } else {
        setDiffMoney((Long)value);
      }
      break;

    case REMARK_HISTORY:
      if (value == null) {
        unsetRemarkHistory();
      } else {
        setRemarkHistory((String)value);
      }
      break;

    case REMARK:
      if (value == null) {
        unsetRemark();
      } else {
        setRemark((String)value);
      }
      break;

    case ROTA_ID:
      if (value == null) {
        unsetRotaId();
      } else {
        setRotaId((String)value);
      }
      break;

    }
  }

  /**
   * Boxes and returns the current value regardless of presence. An unset numeric field therefore
   * yields its stored value (0 on a fresh object), so callers should check isSet first.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case LAST_OPERATOR_ID:
      return getLastOperatorId();

    case LAST_OPERATOR_NAME:
      return getLastOperatorName();

    case CHECKOUT_TIME:
      return getCheckoutTime();

    case PRE_IMPREST_MONEY:
      return getPreImprestMoney();

    case OPERATOR_ID:
      return getOperatorId();

    case OPERATOR_NAME:
      return getOperatorName();

    case REAL_IMPREST_MONEY:
      return getRealImprestMoney();

    case REAL_IMPREST_MONEY_HISTORY:
      return getRealImprestMoneyHistory();

    case DIFF_MONEY:
      return getDiffMoney();

    case REMARK_HISTORY:
      return getRemarkHistory();

    case REMARK:
      return getRemark();

    case ROTA_ID:
      return getRotaId();

    }
    // Reached only if the switch matched no case. A null field never gets this far, because
    // switching on a null enum throws NullPointerException first.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly with IllegalArgumentException instead of letting the switch throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case LAST_OPERATOR_ID:
      return isSetLastOperatorId();
    case LAST_OPERATOR_NAME:
      return isSetLastOperatorName();
    case CHECKOUT_TIME:
      return isSetCheckoutTime();
    case PRE_IMPREST_MONEY:
      return isSetPreImprestMoney();
    case OPERATOR_ID:
      return isSetOperatorId();
    case OPERATOR_NAME:
      return isSetOperatorName();
    case REAL_IMPREST_MONEY:
      return isSetRealImprestMoney();
    case REAL_IMPREST_MONEY_HISTORY:
      return isSetRealImprestMoneyHistory();
    case DIFF_MONEY:
      return isSetDiffMoney();
    case REMARK_HISTORY:
      return isSetRemarkHistory();
    case REMARK:
      return isSetRemark();
    case ROTA_ID:
      return isSetRotaId();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Accepts any object but compares only against this class; anything else, including null, is
    // unequal.
    if (that == null)
      return false;
    if (that instanceof RotaImprestMoneyInfoTo)
      return this.equals((RotaImprestMoneyInfoTo)that);
    return false;
  }

  /**
   * Compares field by field using presence first. If both sides lack a field it is skipped; if
   * only one side has it the objects differ; if both have it the values must match.
   */
  public boolean equals(RotaImprestMoneyInfoTo that) {
    if (that == null)
      return false;

    // The leading "true &&" does not change the result; presence comes from isSetLastOperatorId
    // alone. Example: this has lastOperatorId 5 and that has it unset, so the one-sided check
    // returns false before any value is compared.
    boolean this_present_lastOperatorId = true && this.isSetLastOperatorId();
    boolean that_present_lastOperatorId = true && that.isSetLastOperatorId();
    if (this_present_lastOperatorId || that_present_lastOperatorId) {
      if (!(this_present_lastOperatorId && that_present_lastOperatorId))
        return false;
      if (this.lastOperatorId != that.lastOperatorId)
        return false;
    }

    boolean this_present_lastOperatorName = true && this.isSetLastOperatorName();
    boolean that_present_lastOperatorName = true && that.isSetLastOperatorName();
    if (this_present_lastOperatorName || that_present_lastOperatorName) {
      if (!(this_present_lastOperatorName && that_present_lastOperatorName))
        return false;
      // Dereferencing lastOperatorName is safe here because both presence flags were true, which
      // for strings means both values are non-null.
      if (!this.lastOperatorName.equals(that.lastOperatorName))
        return false;
    }

    boolean this_present_checkoutTime = true && this.isSetCheckoutTime();
    boolean that_present_checkoutTime = true && that.isSetCheckoutTime();
    if (this_present_checkoutTime || that_present_checkoutTime) {
      if (!(this_present_checkoutTime && that_present_checkoutTime))
        return false;
      // Numeric values are compared with != only after both presence bits agree, so a stale value
      // left behind by unsetCheckoutTime never affects the result.
      if (this.checkoutTime != that.checkoutTime)
        return false;
    }

    boolean this_present_preImprestMoney = true && this.isSetPreImprestMoney();
    boolean that_present_preImprestMoney = true && that.isSetPreImprestMoney();
    if (this_present_preImprestMoney || that_present_preImprestMoney) {
      if (!(this_present_preImprestMoney && that_present_preImprestMoney))
        return false;
      if (this.preImprestMoney != that.preImprestMoney)
        return false;
    }

    boolean this_present_operatorId = true && this.isSetOperatorId();
    boolean that_present_operatorId = true && that.isSetOperatorId();
    if (this_present_operatorId || that_present_operatorId) {
      if (!(this_present_operatorId && that_present_operatorId))
        return false;
      if (this.operatorId != that.operatorId)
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

    boolean this_present_realImprestMoney = true && this.isSetRealImprestMoney();
    boolean that_present_realImprestMoney = true && that.isSetRealImprestMoney();
    if (this_present_realImprestMoney || that_present_realImprestMoney) {
      if (!(this_present_realImprestMoney && that_present_realImprestMoney))
        return false;
      if (this.realImprestMoney != that.realImprestMoney)
        return false;
    }

    boolean this_present_realImprestMoneyHistory = true && this.isSetRealImprestMoneyHistory();
    boolean that_present_realImprestMoneyHistory = true && that.isSetRealImprestMoneyHistory();
    if (this_present_realImprestMoneyHistory || that_present_realImprestMoneyHistory) {
      if (!(this_present_realImprestMoneyHistory && that_present_realImprestMoneyHistory))
        return false;
      if (this.realImprestMoneyHistory != that.realImprestMoneyHistory)
        return false;
    }

    boolean this_present_diffMoney = true && this.isSetDiffMoney();
    boolean that_present_diffMoney = true && that.isSetDiffMoney();
    if (this_present_diffMoney || that_present_diffMoney) {
      if (!(this_present_diffMoney && that_present_diffMoney))
        return false;
      if (this.diffMoney != that.diffMoney)
        return false;
    }

    boolean this_present_remarkHistory = true && this.isSetRemarkHistory();
    boolean that_present_remarkHistory = true && that.isSetRemarkHistory();
    if (this_present_remarkHistory || that_present_remarkHistory) {
      if (!(this_present_remarkHistory && that_present_remarkHistory))
        return false;
      if (!this.remarkHistory.equals(that.remarkHistory))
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

    boolean this_present_rotaId = true && this.isSetRotaId();
    boolean that_present_rotaId = true && that.isSetRotaId();
    if (this_present_rotaId || that_present_rotaId) {
      if (!(this_present_rotaId && that_present_rotaId))
        return false;
      if (!this.rotaId.equals(that.rotaId))
        return false;
    }

    // Reached only when every one of the twelve fields passed its presence and value check.
    return true;
  }

  @Override
  public int hashCode() {
    // Returns the same constant for every instance, which keeps objects that are equal by equals
    // at equal hash codes.
    return 0;
  }

  @Override
  public int compareTo(RotaImprestMoneyInfoTo other) {
    // A null other throws NullPointerException here. Objects of different runtime classes are
    // ordered by class name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Fields are compared in id order, and the first difference decides the result.
    int lastComparison = 0;

    // Boolean ordering puts false before true, so an object missing a field sorts before one that
    // has it. For example, this unset and other set gives a negative result.
    lastComparison = Boolean.valueOf(isSetLastOperatorId()).compareTo(other.isSetLastOperatorId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides are present; the previous step already returned if
    // presence differed.
    if (isSetLastOperatorId()) {
      // TBaseHelper.compareTo compares the two ints numerically. For example, 3 versus 10 gives a
      // negative result.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lastOperatorId, other.lastOperatorId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLastOperatorName()).compareTo(other.isSetLastOperatorName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastOperatorName()) {
      // Strings are compared in String.compareTo's lexicographic order, so "10" sorts before "9".
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lastOperatorName, other.lastOperatorName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCheckoutTime()).compareTo(other.isSetCheckoutTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCheckoutTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.checkoutTime, other.checkoutTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPreImprestMoney()).compareTo(other.isSetPreImprestMoney());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreImprestMoney()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.preImprestMoney, other.preImprestMoney);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOperatorId()).compareTo(other.isSetOperatorId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOperatorId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operatorId, other.operatorId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOperatorName()).compareTo(other.isSetOperatorName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOperatorName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operatorName, other.operatorName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRealImprestMoney()).compareTo(other.isSetRealImprestMoney());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRealImprestMoney()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.realImprestMoney, other.realImprestMoney);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRealImprestMoneyHistory()).compareTo(other.isSetRealImprestMoneyHistory());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRealImprestMoneyHistory()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.realImprestMoneyHistory, other.realImprestMoneyHistory);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiffMoney()).compareTo(other.isSetDiffMoney());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiffMoney()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.diffMoney, other.diffMoney);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRemarkHistory()).compareTo(other.isSetRemarkHistory());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRemarkHistory()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.remarkHistory, other.remarkHistory);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRemark()).compareTo(other.isSetRemark());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRemark()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.remark, other.remark);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRotaId()).compareTo(other.isSetRotaId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRotaId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rotaId, other.rotaId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when all twelve fields match in both presence and value, which agrees with equals.
    return 0;
  }

  /**
   * Same lookup as _Fields.findByThriftId, so an unknown id returns null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Chooses the scheme from the protocol's reported scheme class and decodes into this object in
    // place. Fields missing from the input keep whatever this object already held.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Serialises only the present fields, using the scheme registered for the protocol's scheme
    // class.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only present fields, in id order, as name:value pairs. The first flag makes sure ", "
    // appears only between entries, so a record with just remark "a" prints as
    // RotaImprestMoneyInfoTo(remark:a).
    StringBuilder sb = new StringBuilder("RotaImprestMoneyInfoTo(");
    boolean first = true;

    // The first field never needs a separator, so unlike the fields below it skips the !first
    // check.
    if (isSetLastOperatorId()) {
      sb.append("lastOperatorId:");
      sb.append(this.lastOperatorId);
      first = false;
    }
    if (isSetLastOperatorName()) {
      if (!first) sb.append(", ");
      sb.append("lastOperatorName:");
      if (this.lastOperatorName == null) {
        sb.append("null");
      } else {
        sb.append(this.lastOperatorName);
      }
      first = false;
    }
    if (isSetCheckoutTime()) {
      if (!first) sb.append(", ");
      sb.append("checkoutTime:");
      sb.append(this.checkoutTime);
      first = false;
    }
    if (isSetPreImprestMoney()) {
      if (!first) sb.append(", ");
      sb.append("preImprestMoney:");
      sb.append(this.preImprestMoney);
      first = false;
    }
    if (isSetOperatorId()) {
      if (!first) sb.append(", ");
      sb.append("operatorId:");
      sb.append(this.operatorId);
      first = false;
    }
    if (isSetOperatorName()) {
      if (!first) sb.append(", ");
      sb.append("operatorName:");
      if (this.operatorName == null) {
        sb.append("null");
      } else {
        sb.append(this.operatorName);
      }
      first = false;
    }
    if (isSetRealImprestMoney()) {
      if (!first) sb.append(", ");
      sb.append("realImprestMoney:");
      sb.append(this.realImprestMoney);
      first = false;
    }
    if (isSetRealImprestMoneyHistory()) {
      if (!first) sb.append(", ");
      sb.append("realImprestMoneyHistory:");
      sb.append(this.realImprestMoneyHistory);
      first = false;
    }
    if (isSetDiffMoney()) {
      if (!first) sb.append(", ");
      sb.append("diffMoney:");
      sb.append(this.diffMoney);
      first = false;
    }
    if (isSetRemarkHistory()) {
      if (!first) sb.append(", ");
      sb.append("remarkHistory:");
      if (this.remarkHistory == null) {
        sb.append("null");
      } else {
        sb.append(this.remarkHistory);
      }
      first = false;
    }
    if (isSetRemark()) {
      if (!first) sb.append(", ");
      sb.append("remark:");
      if (this.remark == null) {
        sb.append("null");
      } else {
        sb.append(this.remark);
      }
      first = false;
    }
    // rotaId is the last field, so first is not updated afterwards.
    if (isSetRotaId()) {
      if (!first) sb.append(", ");
      sb.append("rotaId:");
      if (this.rotaId == null) {
        sb.append("null");
      } else {
        sb.append(this.rotaId);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * The body is empty because every field is optional, so it never throws. Both schemes still call
   * it, once after reading and once before writing.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization is replaced by the Thrift compact protocol over the object stream, and a
   * Thrift failure is rethrown as IOException as the serialization contract requires.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // deserialization skips field initializers, so the bit vector is recreated here
      __isset_bit_vector = new BitSet(1);
      // Reads into this instance with the compact protocol; the protocol's scheme selects the
      // standard scheme from the schemes map.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Each call returns a new scheme object; the schemes are stateless, so any instance works for
   * any struct.
   */
  private static class RotaImprestMoneyInfoToStandardSchemeFactory implements SchemeFactory {
    public RotaImprestMoneyInfoToStandardScheme getScheme() {
      return new RotaImprestMoneyInfoToStandardScheme();
    }
  }

  private static class RotaImprestMoneyInfoToStandardScheme extends StandardScheme<RotaImprestMoneyInfoTo> {

    /**
     * Reads field headers until STOP. Each known id is decoded only when its wire type matches the
     * declared type. A mismatched type or unknown id is skipped with TProtocolUtil.skip, so peers
     * with extra or retyped fields can still be read. Nothing is cleared beforehand, so absent
     * fields keep their previous values.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, RotaImprestMoneyInfoTo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // TType.STOP marks the end of the struct; breaking here leaves the closing readStructEnd
        // call to run.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // The switch uses the numeric id, not the field name, so renaming a field on either side
        // does not affect decoding.
        switch (schemeField.id) {
          case 1: // LAST_OPERATOR_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The value is assigned before the flag is set, so a failing readI32 leaves this
              // field's presence bit unchanged.
              struct.lastOperatorId = iprot.readI32();
              struct.setLastOperatorIdIsSet(true);
            } else { 
              // A wrong wire type is skipped rather than treated as an error, so the field simply
              // stays as it was.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LAST_OPERATOR_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.lastOperatorName = iprot.readString();
              // For a string this call does nothing, because readString has already made the field
              // non-null and therefore present.
              struct.setLastOperatorNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CHECKOUT_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.checkoutTime = iprot.readI64();
              struct.setCheckoutTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PRE_IMPREST_MONEY
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.preImprestMoney = iprot.readI64();
              struct.setPreImprestMoneyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // OPERATOR_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.operatorId = iprot.readI32();
              struct.setOperatorIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // OPERATOR_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.operatorName = iprot.readString();
              struct.setOperatorNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // REAL_IMPREST_MONEY
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.realImprestMoney = iprot.readI64();
              struct.setRealImprestMoneyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // REAL_IMPREST_MONEY_HISTORY
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.realImprestMoneyHistory = iprot.readI64();
              struct.setRealImprestMoneyHistoryIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // DIFF_MONEY
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.diffMoney = iprot.readI64();
              struct.setDiffMoneyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // REMARK_HISTORY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.remarkHistory = iprot.readString();
              struct.setRemarkHistoryIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // REMARK
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.remark = iprot.readString();
              struct.setRemarkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // ROTA_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.rotaId = iprot.readString();
              struct.setRotaIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids, for example fields added by a newer peer, are consumed and discarded so
            // the following fields still line up.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Must be called after every field, including skipped ones, to keep protocol state in step
        // with the input.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Called only after the whole struct has been read, so a validation failure could not leave
      // a half-read stream behind.
      struct.validate();
    }

    /**
     * Validates first, then writes each present field with its descriptor, in id order, and ends
     * with a STOP marker. Absent fields are omitted entirely, so readers leave those fields as
     * they were.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, RotaImprestMoneyInfoTo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset int is not written even if it holds a non-zero value left behind by
      // unsetLastOperatorId.
      if (struct.isSetLastOperatorId()) {
        oprot.writeFieldBegin(LAST_OPERATOR_ID_FIELD_DESC);
        oprot.writeI32(struct.lastOperatorId);
        oprot.writeFieldEnd();
      }
      // The null check and the isSet check test the same condition for string fields; either one
      // alone would skip null values.
      if (struct.lastOperatorName != null) {
        if (struct.isSetLastOperatorName()) {
          oprot.writeFieldBegin(LAST_OPERATOR_NAME_FIELD_DESC);
          oprot.writeString(struct.lastOperatorName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetCheckoutTime()) {
        oprot.writeFieldBegin(CHECKOUT_TIME_FIELD_DESC);
        oprot.writeI64(struct.checkoutTime);
        oprot.writeFieldEnd();
      }
      if (struct.isSetPreImprestMoney()) {
        oprot.writeFieldBegin(PRE_IMPREST_MONEY_FIELD_DESC);
        oprot.writeI64(struct.preImprestMoney);
        oprot.writeFieldEnd();
      }
      if (struct.isSetOperatorId()) {
        oprot.writeFieldBegin(OPERATOR_ID_FIELD_DESC);
        oprot.writeI32(struct.operatorId);
        oprot.writeFieldEnd();
      }
      if (struct.operatorName != null) {
        if (struct.isSetOperatorName()) {
          oprot.writeFieldBegin(OPERATOR_NAME_FIELD_DESC);
          oprot.writeString(struct.operatorName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetRealImprestMoney()) {
        oprot.writeFieldBegin(REAL_IMPREST_MONEY_FIELD_DESC);
        oprot.writeI64(struct.realImprestMoney);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRealImprestMoneyHistory()) {
        oprot.writeFieldBegin(REAL_IMPREST_MONEY_HISTORY_FIELD_DESC);
        oprot.writeI64(struct.realImprestMoneyHistory);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDiffMoney()) {
        oprot.writeFieldBegin(DIFF_MONEY_FIELD_DESC);
        oprot.writeI64(struct.diffMoney);
        oprot.writeFieldEnd();
      }
      if (struct.remarkHistory != null) {
        if (struct.isSetRemarkHistory()) {
          oprot.writeFieldBegin(REMARK_HISTORY_FIELD_DESC);
          oprot.writeString(struct.remarkHistory);
          oprot.writeFieldEnd();
        }
      }
      if (struct.remark != null) {
        if (struct.isSetRemark()) {
          oprot.writeFieldBegin(REMARK_FIELD_DESC);
          oprot.writeString(struct.remark);
          oprot.writeFieldEnd();
        }
      }
      if (struct.rotaId != null) {
        if (struct.isSetRotaId()) {
          oprot.writeFieldBegin(ROTA_ID_FIELD_DESC);
          oprot.writeString(struct.rotaId);
          oprot.writeFieldEnd();
        }
      }
      // STOP tells the reader's loop to end; without it the reader would keep reading into
      // whatever bytes follow.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Supplies the compact tuple encoding used when a protocol reports TupleScheme.
   */
  private static class RotaImprestMoneyInfoToTupleSchemeFactory implements SchemeFactory {
    public RotaImprestMoneyInfoToTupleScheme getScheme() {
      return new RotaImprestMoneyInfoToTupleScheme();
    }
  }

  /**
   * The tuple form writes a 12-bit presence set, then only the present values with no ids or
   * types. Readers and writers must agree on field order and count exactly, and there is no way to
   * skip unknown fields.
   */
  private static class RotaImprestMoneyInfoToTupleScheme extends TupleScheme<RotaImprestMoneyInfoTo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, RotaImprestMoneyInfoTo struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol; any other protocol type fails with ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit n records the field with id n+1, so bit 0 is lastOperatorId and bit 11 is rotaId.
      BitSet optionals = new BitSet();
      if (struct.isSetLastOperatorId()) {
        optionals.set(0);
      }
      if (struct.isSetLastOperatorName()) {
        optionals.set(1);
      }
      if (struct.isSetCheckoutTime()) {
        optionals.set(2);
      }
      if (struct.isSetPreImprestMoney()) {
        optionals.set(3);
      }
      if (struct.isSetOperatorId()) {
        optionals.set(4);
      }
      if (struct.isSetOperatorName()) {
        optionals.set(5);
      }
      if (struct.isSetRealImprestMoney()) {
        optionals.set(6);
      }
      if (struct.isSetRealImprestMoneyHistory()) {
        optionals.set(7);
      }
      if (struct.isSetDiffMoney()) {
        optionals.set(8);
      }
      if (struct.isSetRemarkHistory()) {
        optionals.set(9);
      }
      if (struct.isSetRemark()) {
        optionals.set(10);
      }
      if (struct.isSetRotaId()) {
        optionals.set(11);
      }
      // The width of 12 must equal the reader's readBitSet(12) argument. Example: with only
      // lastOperatorId and rotaId present, bits 0 and 11 are set, and the bitset is followed by
      // one i32 and one string.
      oprot.writeBitSet(optionals, 12);
      // Values follow in the same order as the bits; writing any of them out of order would shift
      // every later value on read.
      if (struct.isSetLastOperatorId()) {
        oprot.writeI32(struct.lastOperatorId);
      }
      if (struct.isSetLastOperatorName()) {
        oprot.writeString(struct.lastOperatorName);
      }
      if (struct.isSetCheckoutTime()) {
        oprot.writeI64(struct.checkoutTime);
      }
      if (struct.isSetPreImprestMoney()) {
        oprot.writeI64(struct.preImprestMoney);
      }
      if (struct.isSetOperatorId()) {
        oprot.writeI32(struct.operatorId);
      }
      if (struct.isSetOperatorName()) {
        oprot.writeString(struct.operatorName);
      }
      if (struct.isSetRealImprestMoney()) {
        oprot.writeI64(struct.realImprestMoney);
      }
      if (struct.isSetRealImprestMoneyHistory()) {
        oprot.writeI64(struct.realImprestMoneyHistory);
      }
      if (struct.isSetDiffMoney()) {
        oprot.writeI64(struct.diffMoney);
      }
      if (struct.isSetRemarkHistory()) {
        oprot.writeString(struct.remarkHistory);
      }
      if (struct.isSetRemark()) {
        oprot.writeString(struct.remark);
      }
      if (struct.isSetRotaId()) {
        oprot.writeString(struct.rotaId);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, RotaImprestMoneyInfoTo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 12 presence bits, then decodes values in bit order. Each present field is
      // assigned and its flag set; fields whose bit is clear keep their current state.
      BitSet incoming = iprot.readBitSet(12);
      // Bit 0 means lastOperatorId follows as an i32. Reading it as any other width would misalign
      // every field after it.
      if (incoming.get(0)) {
        struct.lastOperatorId = iprot.readI32();
        struct.setLastOperatorIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.lastOperatorName = iprot.readString();
        struct.setLastOperatorNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.checkoutTime = iprot.readI64();
        struct.setCheckoutTimeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.preImprestMoney = iprot.readI64();
        struct.setPreImprestMoneyIsSet(true);
      }
      if (incoming.get(4)) {
        struct.operatorId = iprot.readI32();
        struct.setOperatorIdIsSet(true);
      }
      // Bit 5 means operatorName follows; a string field becomes present by being assigned a
      // non-null value.
      if (incoming.get(5)) {
        struct.operatorName = iprot.readString();
        struct.setOperatorNameIsSet(true);
      }
      if (incoming.get(6)) {
        struct.realImprestMoney = iprot.readI64();
        struct.setRealImprestMoneyIsSet(true);
      }
      if (incoming.get(7)) {
        struct.realImprestMoneyHistory = iprot.readI64();
        struct.setRealImprestMoneyHistoryIsSet(true);
      }
      if (incoming.get(8)) {
        struct.diffMoney = iprot.readI64();
        struct.setDiffMoneyIsSet(true);
      }
      if (incoming.get(9)) {
        struct.remarkHistory = iprot.readString();
        struct.setRemarkHistoryIsSet(true);
      }
      if (incoming.get(10)) {
        struct.remark = iprot.readString();
        struct.setRemarkIsSet(true);
      }
      // rotaId is the last value in the tuple layout, so nothing follows it within this struct.
      if (incoming.get(11)) {
        struct.rotaId = iprot.readString();
        struct.setRotaIdIsSet(true);
      }
    }
  }

}
