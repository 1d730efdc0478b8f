/*
 * Holds one shift-handover record as a Thrift struct of ten optional fields and converts it to and
 * from Thrift protocols. The seven int and long fields record presence in a shared bit vector,
 * while the three String fields count as present when non-null. The getters return raw values, but
 * equals, compareTo, toString and both writers go by that presence. read and write pick a scheme
 * from the static schemes map by the protocol's scheme class: the standard scheme emits id-tagged
 * fields ended by a stop marker, and the tuple scheme emits a ten-bit presence mask followed by
 * the present values in id order. Java serialization is routed through the same Thrift path using
 * the compact protocol.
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
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 交班记录
 */
@TypeDoc(
  name = "RotaHistoryTo",
  description = "交班记录",
  category = TypeCategory.STRUCT
)
public class RotaHistoryTo implements Serializable, Cloneable, TBase<RotaHistoryTo, RotaHistoryTo._Fields> {
  /**
   * Name passed to writeStructBegin in the standard scheme; the tuple scheme never writes a struct
   * header, so it never uses this.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RotaHistoryTo");

  /**
   * These ids and type bytes must agree with _Fields, findByThriftId, metaDataMap and the case
   * labels in the standard reader. The int fields use 8, the long fields 10 and the String fields
   * 11. The reader assigns a value only when the incoming header's type equals this byte. Changing an
   * id or a type byte makes previously written data land in a different field or go unassigned.
   */
  private static final TField ROTA_NO_FIELD_DESC = new TField("rotaNo", (byte)8, (short)1);
  private static final TField OPERATOR_FIELD_DESC = new TField("operator", (byte)11, (short)2);
  /**
   * rotaTime, totalMoney, rotaEstablishTime and handInMoney are 64-bit, so each goes through
   * readI64 and writeI64 in both schemes.
   */
  private static final TField ROTA_TIME_FIELD_DESC = new TField("rotaTime", (byte)10, (short)3);
  private static final TField TOTAL_MONEY_FIELD_DESC = new TField("totalMoney", (byte)10, (short)4);
  private static final TField ROTA_ABNORMAL_FIELD_DESC = new TField("rotaAbnormal", (byte)11, (short)5);
  private static final TField ROTA_ID_FIELD_DESC = new TField("rotaId", (byte)11, (short)6);
  private static final TField ROTA_ESTABLISH_TIME_FIELD_DESC = new TField("rotaEstablishTime", (byte)10, (short)7);
  private static final TField HAND_IN_MONEY_FIELD_DESC = new TField("handInMoney", (byte)10, (short)8);
  /**
   * rotaType and lsVersionCode share type 8 with rotaNo and are all read and written with the
   * 32-bit calls.
   */
  private static final TField ROTA_TYPE_FIELD_DESC = new TField("rotaType", (byte)8, (short)9);
  private static final TField LS_VERSION_CODE_FIELD_DESC = new TField("lsVersionCode", (byte)8, (short)10);

  /**
   * Maps a protocol's scheme class to the factory for this struct's matching scheme. It is filled
   * once in the static block below and afterwards only read by read and write, and each lookup
   * builds a fresh scheme object through the factory.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RotaHistoryToStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RotaHistoryToTupleSchemeFactory());
  }

  /**
   * These public fields can be assigned directly, but a direct assignment to an int or long field
   * does not set its presence bit. The writers, equals and toString then keep treating the field
   * as absent until the matching setter or setXxxIsSet(true) runs.
   */
  @FieldDoc(
    name = "rotaNo",
    description = "班次号",
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public  int rotaNo; // optional
  /**
   * Presence of this String is its nullness: assigning null directly is the same as unsetting it,
   * and an empty string still counts as set.
   */
  @FieldDoc(
    name = "operator",
    description = "交班人",
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public  String operator; // optional
  /**
   * The class treats this as a plain 64-bit number; it neither converts nor range-checks the
   * value.
   */
  @FieldDoc(
    name = "rotaTime",
    description = "交班时间",
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public  long rotaTime; // optional
  /**
   * Written as an i64 under id 4 whenever its presence bit is set, even if the value is 0.
   */
  @FieldDoc(
    name = "totalMoney",
    description = "本班次实收",
    requiredness = Requiredness.OPTIONAL
  )
  public  long totalMoney; // optional
  @FieldDoc(
    name = "rotaAbnormal",
    description = "交班异常",
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public  String rotaAbnormal; // optional
  @FieldDoc(
    name = "rotaId",
    description = "班次id",
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public  String rotaId; // optional
  @FieldDoc(
    name = "rotaEstablishTime",
    description = "开班时间",
    example = "123123123123",
    requiredness = Requiredness.OPTIONAL
  )
  public  long rotaEstablishTime; // optional
  /**
   * Per its annotation the amount is in fen, so the example 50000 is 500.00 in the main unit; the
   * code itself applies no scaling.
   */
  @FieldDoc(
    name = "handInMoney",
    description = "本班次上交的现金，单位：分",
    example = "50000",
    requiredness = Requiredness.OPTIONAL
  )
  public  long handInMoney; // optional
  /**
   * The annotation lists 1 and 2, but nothing in this class rejects other values; any int
   * round-trips unchanged.
   */
  @FieldDoc(
    name = "rotaType",
    description = "本班次的模式 1：明交班 2：盲交班",
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public  int rotaType; // optional
  /**
   * Carried as an i32 under id 10, the highest id, so it is the last value in both encodings.
   */
  @FieldDoc(
    name = "lsVersionCode",
    description = "本班次所属的LS的版本号",
    example = "",
    requiredness = Requiredness.OPTIONAL
  )
  public  int lsVersionCode; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant's ordinal is its id minus one, which is also the bit index the tuple scheme
     * uses for that field. The tuple code hardcodes those indices rather than reading the ordinal.
     */
    ROTA_NO((short)1, "rotaNo"),
    OPERATOR((short)2, "operator"),
    ROTA_TIME((short)3, "rotaTime"),
    TOTAL_MONEY((short)4, "totalMoney"),
    ROTA_ABNORMAL((short)5, "rotaAbnormal"),
    ROTA_ID((short)6, "rotaId"),
    ROTA_ESTABLISH_TIME((short)7, "rotaEstablishTime"),
    HAND_IN_MONEY((short)8, "handInMoney"),
    ROTA_TYPE((short)9, "rotaType"),
    LS_VERSION_CODE((short)10, "lsVersionCode");

    /**
     * Filled once from every constant at class initialisation. Keys are the exact camel-case field
     * names, so lookups are case-sensitive.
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
      // Unknown ids, including 0 and negatives, return null; fieldForId exposes this same lookup
      // on instances.
      switch(fieldId) {
        case 1: // ROTA_NO
          return ROTA_NO;
        case 2: // OPERATOR
          return OPERATOR;
        case 3: // ROTA_TIME
          return ROTA_TIME;
        case 4: // TOTAL_MONEY
          return TOTAL_MONEY;
        case 5: // ROTA_ABNORMAL
          return ROTA_ABNORMAL;
        case 6: // ROTA_ID
          return ROTA_ID;
        case 7: // ROTA_ESTABLISH_TIME
          return ROTA_ESTABLISH_TIME;
        case 8: // HAND_IN_MONEY
          return HAND_IN_MONEY;
        case 9: // ROTA_TYPE
          return ROTA_TYPE;
        case 10: // LS_VERSION_CODE
          return LS_VERSION_CODE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Example: findByThriftIdOrThrow(11) gets null from the switch and throws with the message
      // "Field 11 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for a name that matches no constant, including a differently cased one such
      // as "RotaNo".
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
  private static final int __ROTANO_ISSET_ID = 0;
  /**
   * Bit indices into __isset_bit_vector, one for each of the seven primitive fields. The String
   * fields have none because null already marks them absent.
   */
  private static final int __ROTATIME_ISSET_ID = 1;
  private static final int __TOTALMONEY_ISSET_ID = 2;
  private static final int __ROTAESTABLISHTIME_ISSET_ID = 3;
  private static final int __HANDINMONEY_ISSET_ID = 4;
  private static final int __ROTATYPE_ISSET_ID = 5;
  private static final int __LSVERSIONCODE_ISSET_ID = 6;
  /**
   * Holds the presence of the seven numeric fields, indices 0 to 6 from the constants above. The 7
   * is only an initial size, since a BitSet grows as bits are set.
   */
  private BitSet __isset_bit_vector = new BitSet(7);
  private _Fields optionals[] = {_Fields.ROTA_NO,_Fields.OPERATOR,_Fields.ROTA_TIME,_Fields.TOTAL_MONEY,_Fields.ROTA_ABNORMAL,_Fields.ROTA_ID,_Fields.ROTA_ESTABLISH_TIME,_Fields.HAND_IN_MONEY,_Fields.ROTA_TYPE,_Fields.LS_VERSION_CODE};
  /**
   * Per-field metadata keyed by _Fields, exposed read-only and registered under this class for
   * generic Thrift code. The value type bytes repeat those of the field descriptors.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap iterates in _Fields declaration order, which here is also id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ROTA_NO, new FieldMetaData("rotaNo", (byte)2, 
        new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.OPERATOR, new FieldMetaData("operator", (byte)2, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.ROTA_TIME, new FieldMetaData("rotaTime", (byte)2, 
        new FieldValueMetaData((byte)10)));
    tmpMap.put(_Fields.TOTAL_MONEY, new FieldMetaData("totalMoney", (byte)2, 
        new FieldValueMetaData((byte)10)));
    tmpMap.put(_Fields.ROTA_ABNORMAL, new FieldMetaData("rotaAbnormal", (byte)2, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.ROTA_ID, new FieldMetaData("rotaId", (byte)2, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.ROTA_ESTABLISH_TIME, new FieldMetaData("rotaEstablishTime", (byte)2, 
        new FieldValueMetaData((byte)10)));
    tmpMap.put(_Fields.HAND_IN_MONEY, new FieldMetaData("handInMoney", (byte)2, 
        new FieldValueMetaData((byte)10)));
    tmpMap.put(_Fields.ROTA_TYPE, new FieldMetaData("rotaType", (byte)2, 
        new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.LS_VERSION_CODE, new FieldMetaData("lsVersionCode", (byte)2, 
        new FieldValueMetaData((byte)8)));
    // Wrapped before publication so callers cannot change the shared map.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RotaHistoryTo.class, metaDataMap);
  }

  /**
   * Starts with every field absent: the numeric fields are 0 with clear bits and the Strings are
   * null.
   */
  public RotaHistoryTo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RotaHistoryTo(RotaHistoryTo other) {
    // Copies the presence bits by value, so later set or unset calls on either object do not
    // affect the other.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Primitive values are copied even when unset, so an unset field carries the other object's
    // value; only the copied bit decides whether it counts.
    this.rotaNo = other.rotaNo;
    // Strings are immutable, so sharing the reference is enough for a deep copy. When the other's
    // String is absent this one stays null.
    if (other.isSetOperator()) {
      this.operator = other.operator;
    }
    this.rotaTime = other.rotaTime;
    this.totalMoney = other.totalMoney;
    if (other.isSetRotaAbnormal()) {
      this.rotaAbnormal = other.rotaAbnormal;
    }
    if (other.isSetRotaId()) {
      this.rotaId = other.rotaId;
    }
    this.rotaEstablishTime = other.rotaEstablishTime;
    this.handInMoney = other.handInMoney;
    this.rotaType = other.rotaType;
    this.lsVersionCode = other.lsVersionCode;
  }

  /**
   * The result equals this object under equals and compares as 0 under compareTo, because the
   * presence bits and values are the same.
   */
  public RotaHistoryTo deepCopy() {
    return new RotaHistoryTo(this);
  }

  @Override
  public void clear() {
    // Returns every field to the state of a new instance, with bits cleared and values zeroed.
    // This differs from the unsetXxx methods, which leave the old value in place.
    setRotaNoIsSet(false);
    this.rotaNo = 0;
    this.operator = null;
    setRotaTimeIsSet(false);
    this.rotaTime = 0;
    setTotalMoneyIsSet(false);
    this.totalMoney = 0;
    this.rotaAbnormal = null;
    this.rotaId = null;
    setRotaEstablishTimeIsSet(false);
    this.rotaEstablishTime = 0;
    setHandInMoneyIsSet(false);
    this.handInMoney = 0;
    setRotaTypeIsSet(false);
    this.rotaType = 0;
    setLsVersionCodeIsSet(false);
    this.lsVersionCode = 0;
  }

  public int getRotaNo() {
    return this.rotaNo;
  }

  /**
   * Returns this so setters can be chained. Example: new
   * RotaHistoryTo().setRotaNo(3).setRotaType(1) leaves exactly two presence bits set, for ids 1
   * and 9.
   */
  public RotaHistoryTo setRotaNo(int rotaNo) {
    this.rotaNo = rotaNo;
    setRotaNoIsSet(true);
    return this;
  }

  /**
   * Only the bit is cleared, so getRotaNo still returns the previous value, while equals, toString
   * and both writers now ignore it.
   */
  public void unsetRotaNo() {
    __isset_bit_vector.clear(__ROTANO_ISSET_ID);
  }

  /** Returns true if field rotaNo is set (has been assigned a value) and false otherwise */
  public boolean isSetRotaNo() {
    return __isset_bit_vector.get(__ROTANO_ISSET_ID);
  }

  /**
   * Lets the readers mark presence after assigning the public field directly; passing false
   * behaves like unsetRotaNo.
   */
  public void setRotaNoIsSet(boolean value) {
    __isset_bit_vector.set(__ROTANO_ISSET_ID, value);
  }

  public String getOperator() {
    return this.operator;
  }

  /**
   * There is no separate flag, so setOperator(null) leaves the field absent and acts as an unset
   * within a chain.
   */
  public RotaHistoryTo setOperator(String operator) {
    this.operator = operator;
    return this;
  }

  public void unsetOperator() {
    this.operator = null;
  }

  /** Returns true if field operator is set (has been assigned a value) and false otherwise */
  public boolean isSetOperator() {
    return this.operator != null;
  }

  /**
   * Only false has an effect, by nulling the value. true cannot make a null String present, so
   * after the readers call it presence still rests on the string that was read.
   */
  public void setOperatorIsSet(boolean value) {
    if (!value) {
      this.operator = null;
    }
  }

  public long getRotaTime() {
    return this.rotaTime;
  }

  public RotaHistoryTo setRotaTime(long rotaTime) {
    this.rotaTime = rotaTime;
    setRotaTimeIsSet(true);
    return this;
  }

  public void unsetRotaTime() {
    __isset_bit_vector.clear(__ROTATIME_ISSET_ID);
  }

  /** Returns true if field rotaTime is set (has been assigned a value) and false otherwise */
  public boolean isSetRotaTime() {
    return __isset_bit_vector.get(__ROTATIME_ISSET_ID);
  }

  public void setRotaTimeIsSet(boolean value) {
    __isset_bit_vector.set(__ROTATIME_ISSET_ID, value);
  }

  public long getTotalMoney() {
    return this.totalMoney;
  }

  public RotaHistoryTo setTotalMoney(long totalMoney) {
    this.totalMoney = totalMoney;
    setTotalMoneyIsSet(true);
    return this;
  }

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

  public String getRotaAbnormal() {
    return this.rotaAbnormal;
  }

  public RotaHistoryTo setRotaAbnormal(String rotaAbnormal) {
    this.rotaAbnormal = rotaAbnormal;
    return this;
  }

  public void unsetRotaAbnormal() {
    this.rotaAbnormal = null;
  }

  /** Returns true if field rotaAbnormal is set (has been assigned a value) and false otherwise */
  public boolean isSetRotaAbnormal() {
    return this.rotaAbnormal != null;
  }

  public void setRotaAbnormalIsSet(boolean value) {
    if (!value) {
      this.rotaAbnormal = null;
    }
  }

  public String getRotaId() {
    return this.rotaId;
  }

  public RotaHistoryTo setRotaId(String rotaId) {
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

  public long getRotaEstablishTime() {
    return this.rotaEstablishTime;
  }

  public RotaHistoryTo setRotaEstablishTime(long rotaEstablishTime) {
    this.rotaEstablishTime = rotaEstablishTime;
    setRotaEstablishTimeIsSet(true);
    return this;
  }

  public void unsetRotaEstablishTime() {
    __isset_bit_vector.clear(__ROTAESTABLISHTIME_ISSET_ID);
  }

  /** Returns true if field rotaEstablishTime is set (has been assigned a value) and false otherwise */
  public boolean isSetRotaEstablishTime() {
    return __isset_bit_vector.get(__ROTAESTABLISHTIME_ISSET_ID);
  }

  public void setRotaEstablishTimeIsSet(boolean value) {
    __isset_bit_vector.set(__ROTAESTABLISHTIME_ISSET_ID, value);
  }

  public long getHandInMoney() {
    return this.handInMoney;
  }

  public RotaHistoryTo setHandInMoney(long handInMoney) {
    this.handInMoney = handInMoney;
    setHandInMoneyIsSet(true);
    return this;
  }

  public void unsetHandInMoney() {
    __isset_bit_vector.clear(__HANDINMONEY_ISSET_ID);
  }

  /** Returns true if field handInMoney is set (has been assigned a value) and false otherwise */
  public boolean isSetHandInMoney() {
    return __isset_bit_vector.get(__HANDINMONEY_ISSET_ID);
  }

  public void setHandInMoneyIsSet(boolean value) {
    __isset_bit_vector.set(__HANDINMONEY_ISSET_ID, value);
  }

  public int getRotaType() {
    return this.rotaType;
  }

  public RotaHistoryTo setRotaType(int rotaType) {
    this.rotaType = rotaType;
    setRotaTypeIsSet(true);
    return this;
  }

  public void unsetRotaType() {
    __isset_bit_vector.clear(__ROTATYPE_ISSET_ID);
  }

  /** Returns true if field rotaType is set (has been assigned a value) and false otherwise */
  public boolean isSetRotaType() {
    return __isset_bit_vector.get(__ROTATYPE_ISSET_ID);
  }

  public void setRotaTypeIsSet(boolean value) {
    __isset_bit_vector.set(__ROTATYPE_ISSET_ID, value);
  }

  public int getLsVersionCode() {
    return this.lsVersionCode;
  }

  public RotaHistoryTo setLsVersionCode(int lsVersionCode) {
    this.lsVersionCode = lsVersionCode;
    setLsVersionCodeIsSet(true);
    return this;
  }

  public void unsetLsVersionCode() {
    __isset_bit_vector.clear(__LSVERSIONCODE_ISSET_ID);
  }

  /** Returns true if field lsVersionCode is set (has been assigned a value) and false otherwise */
  public boolean isSetLsVersionCode() {
    return __isset_bit_vector.get(__LSVERSIONCODE_ISSET_ID);
  }

  public void setLsVersionCodeIsSet(boolean value) {
    __isset_bit_vector.set(__LSVERSIONCODE_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field; otherwise the value is cast to
   * the field's boxed type and passed to the typed setter, so a Long for ROTA_NO throws
   * ClassCastException. A null field throws NullPointerException from the enum switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ROTA_NO:
      if (value == null) {
        unsetRotaNo();
      } else {
        // The Integer is unboxed into the typed setter, which also sets the presence bit.
        setRotaNo((Integer)value);
      }
      break;

    case OPERATOR:
      if (value == null) {
        unsetOperator();
      } else {
        setOperator((String)value);
      }
      break;

    case ROTA_TIME:
      if (value == null) {
        unsetRotaTime();
      } else {
        setRotaTime((Long)value);
      }
      break;

    case TOTAL_MONEY:
      if (value == null) {
        unsetTotalMoney();
      } else {
        setTotalMoney((Long)value);
      }
      break;

    case ROTA_ABNORMAL:
      if (value == null) {
        unsetRotaAbnormal();
      } else {
        setRotaAbnormal((String)value);
      }
      break;

    case ROTA_ID:
      if (value == null) {
        unsetRotaId();
      } else {
        setRotaId((String)value);
      }
      break;

    case ROTA_ESTABLISH_TIME:
      if (value == null) {
        unsetRotaEstablishTime();
      } else {
        setRotaEstablishTime((Long)value);
      }
      break;

    case HAND_IN_MONEY:
      if (value == null) {
        unsetHandInMoney();
      } else {
        setHandInMoney((Long)value);
      }
      break;

    case ROTA_TYPE:
      if (value == null) {
        unsetRotaType();
      } else {
        setRotaType((Integer)value);
      }
      break;

    case LS_VERSION_CODE:
      if (value == null) {
        unsetLsVersionCode();
      } else {
        setLsVersionCode((Integer)value);
      }
      break;

    }
  }

  /**
   * Boxes the primitive fields without checking presence, so an unset ROTA_NO returns its current
   * value, 0 on a new instance, rather than null. String fields return null when absent.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ROTA_NO:
      return Integer.valueOf(getRotaNo());

    case OPERATOR:
      return getOperator();

    case ROTA_TIME:
      return Long.valueOf(getRotaTime());

    case TOTAL_MONEY:
      return Long.valueOf(getTotalMoney());

    case ROTA_ABNORMAL:
      return getRotaAbnormal();

    case ROTA_ID:
      return getRotaId();

    case ROTA_ESTABLISH_TIME:
      return Long.valueOf(getRotaEstablishTime());

    case HAND_IN_MONEY:
      return Long.valueOf(getHandInMoney());

    case ROTA_TYPE:
      return Integer.valueOf(getRotaType());

    case LS_VERSION_CODE:
      return Integer.valueOf(getLsVersionCode());

    }
    // Reached only if a _Fields constant had no case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, a null field is rejected here with
    // IllegalArgumentException before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ROTA_NO:
      return isSetRotaNo();
    case OPERATOR:
      return isSetOperator();
    case ROTA_TIME:
      return isSetRotaTime();
    case TOTAL_MONEY:
      return isSetTotalMoney();
    case ROTA_ABNORMAL:
      return isSetRotaAbnormal();
    case ROTA_ID:
      return isSetRotaId();
    case ROTA_ESTABLISH_TIME:
      return isSetRotaEstablishTime();
    case HAND_IN_MONEY:
      return isSetHandInMoney();
    case ROTA_TYPE:
      return isSetRotaType();
    case LS_VERSION_CODE:
      return isSetLsVersionCode();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // A null or any object that is not a RotaHistoryTo gives false; an instance, including a
    // subclass instance, goes to the typed overload.
    if (that == null)
      return false;
    if (that instanceof RotaHistoryTo)
      return this.equals((RotaHistoryTo)that);
    return false;
  }

  /**
   * Two records are equal when every field has the same presence on both sides and every present
   * field has the same value; values of absent fields are ignored. Example: if both have rotaNo
   * unset but hold 5 and 7, they still match on that field.
   */
  public boolean equals(RotaHistoryTo that) {
    if (that == null)
      return false;

    // The true && prefix does not change the result.
    boolean this_present_rotaNo = true && this.isSetRotaNo();
    boolean that_present_rotaNo = true && that.isSetRotaNo();
    if (this_present_rotaNo || that_present_rotaNo) {
      if (!(this_present_rotaNo && that_present_rotaNo))
        return false;
      if (this.rotaNo != that.rotaNo)
        return false;
    }

    boolean this_present_operator = true && this.isSetOperator();
    boolean that_present_operator = true && that.isSetOperator();
    if (this_present_operator || that_present_operator) {
      if (!(this_present_operator && that_present_operator))
        return false;
      // Presence of a String means non-null on both sides, so this call never sees a null receiver
      // or argument.
      if (!this.operator.equals(that.operator))
        return false;
    }

    boolean this_present_rotaTime = true && this.isSetRotaTime();
    boolean that_present_rotaTime = true && that.isSetRotaTime();
    if (this_present_rotaTime || that_present_rotaTime) {
      if (!(this_present_rotaTime && that_present_rotaTime))
        return false;
      if (this.rotaTime != that.rotaTime)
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

    boolean this_present_rotaAbnormal = true && this.isSetRotaAbnormal();
    boolean that_present_rotaAbnormal = true && that.isSetRotaAbnormal();
    if (this_present_rotaAbnormal || that_present_rotaAbnormal) {
      if (!(this_present_rotaAbnormal && that_present_rotaAbnormal))
        return false;
      if (!this.rotaAbnormal.equals(that.rotaAbnormal))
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

    boolean this_present_rotaEstablishTime = true && this.isSetRotaEstablishTime();
    boolean that_present_rotaEstablishTime = true && that.isSetRotaEstablishTime();
    if (this_present_rotaEstablishTime || that_present_rotaEstablishTime) {
      if (!(this_present_rotaEstablishTime && that_present_rotaEstablishTime))
        return false;
      if (this.rotaEstablishTime != that.rotaEstablishTime)
        return false;
    }

    boolean this_present_handInMoney = true && this.isSetHandInMoney();
    boolean that_present_handInMoney = true && that.isSetHandInMoney();
    if (this_present_handInMoney || that_present_handInMoney) {
      if (!(this_present_handInMoney && that_present_handInMoney))
        return false;
      if (this.handInMoney != that.handInMoney)
        return false;
    }

    boolean this_present_rotaType = true && this.isSetRotaType();
    boolean that_present_rotaType = true && that.isSetRotaType();
    if (this_present_rotaType || that_present_rotaType) {
      if (!(this_present_rotaType && that_present_rotaType))
        return false;
      if (this.rotaType != that.rotaType)
        return false;
    }

    boolean this_present_lsVersionCode = true && this.isSetLsVersionCode();
    boolean that_present_lsVersionCode = true && that.isSetLsVersionCode();
    if (this_present_lsVersionCode || that_present_lsVersionCode) {
      if (!(this_present_lsVersionCode && that_present_lsVersionCode))
        return false;
      if (this.lsVersionCode != that.lsVersionCode)
        return false;
    }

    return true;
  }

  /**
   * Every instance hashes to 0, which stays consistent with equals whatever fields are set.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders by class name first, then field by field in id order. For each field it compares
   * presence, where absent sorts before present, then the value when both are present, and returns
   * the first non-zero result. Example: if this has rotaNo unset and other has it set, false
   * compared to true is negative and no later field is examined. A null other throws
   * NullPointerException.
   */
  public int compareTo(RotaHistoryTo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetRotaNo()).compareTo(other.isSetRotaNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Only this object's presence is checked here because the presence comparison above already
    // found that other matches.
    if (isSetRotaNo()) {
      lastComparison = TBaseHelper.compareTo(this.rotaNo, other.rotaNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOperator()).compareTo(other.isSetOperator());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOperator()) {
      lastComparison = TBaseHelper.compareTo(this.operator, other.operator);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRotaTime()).compareTo(other.isSetRotaTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRotaTime()) {
      lastComparison = TBaseHelper.compareTo(this.rotaTime, other.rotaTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTotalMoney()).compareTo(other.isSetTotalMoney());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTotalMoney()) {
      lastComparison = TBaseHelper.compareTo(this.totalMoney, other.totalMoney);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRotaAbnormal()).compareTo(other.isSetRotaAbnormal());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRotaAbnormal()) {
      lastComparison = TBaseHelper.compareTo(this.rotaAbnormal, other.rotaAbnormal);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRotaId()).compareTo(other.isSetRotaId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRotaId()) {
      lastComparison = TBaseHelper.compareTo(this.rotaId, other.rotaId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRotaEstablishTime()).compareTo(other.isSetRotaEstablishTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRotaEstablishTime()) {
      lastComparison = TBaseHelper.compareTo(this.rotaEstablishTime, other.rotaEstablishTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHandInMoney()).compareTo(other.isSetHandInMoney());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHandInMoney()) {
      lastComparison = TBaseHelper.compareTo(this.handInMoney, other.handInMoney);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRotaType()).compareTo(other.isSetRotaType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRotaType()) {
      lastComparison = TBaseHelper.compareTo(this.rotaType, other.rotaType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLsVersionCode()).compareTo(other.isSetLsVersionCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLsVersionCode()) {
      lastComparison = TBaseHelper.compareTo(this.lsVersionCode, other.lsVersionCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Maps a wire id to its constant for generic Thrift code and returns null for unknown ids
   * instead of throwing.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The scheme is looked up by the value of iprot.getScheme(). Only StandardScheme and TupleScheme are
    // registered, so any other key gets null from the map and fails with a NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Uses the same scheme lookup as read. Data must be read with a protocol of the same scheme it
   * was written with, since the tuple form carries no field ids or types.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only present fields, in id order, separated by ", ", and an instance with nothing set
    // prints RotaHistoryTo(). Example: with only rotaNo 3 and rotaType 1 set the result is
    // RotaHistoryTo(rotaNo:3, rotaType:1).
    StringBuilder sb = new StringBuilder("RotaHistoryTo(");
    // Suppresses the separator before whichever present field is printed first.
    boolean first = true;

    if (isSetRotaNo()) {
      sb.append("rotaNo:");
      sb.append(this.rotaNo);
      first = false;
    }
    if (isSetOperator()) {
      if (!first) sb.append(", ");
      sb.append("operator:");
      if (this.operator == null) {
        sb.append("null");
      } else {
        sb.append(this.operator);
      }
      first = false;
    }
    if (isSetRotaTime()) {
      if (!first) sb.append(", ");
      sb.append("rotaTime:");
      sb.append(this.rotaTime);
      first = false;
    }
    if (isSetTotalMoney()) {
      if (!first) sb.append(", ");
      sb.append("totalMoney:");
      sb.append(this.totalMoney);
      first = false;
    }
    if (isSetRotaAbnormal()) {
      if (!first) sb.append(", ");
      sb.append("rotaAbnormal:");
      if (this.rotaAbnormal == null) {
        sb.append("null");
      } else {
        sb.append(this.rotaAbnormal);
      }
      first = false;
    }
    if (isSetRotaId()) {
      if (!first) sb.append(", ");
      sb.append("rotaId:");
      if (this.rotaId == null) {
        sb.append("null");
      } else {
        sb.append(this.rotaId);
      }
      first = false;
    }
    if (isSetRotaEstablishTime()) {
      if (!first) sb.append(", ");
      sb.append("rotaEstablishTime:");
      sb.append(this.rotaEstablishTime);
      first = false;
    }
    if (isSetHandInMoney()) {
      if (!first) sb.append(", ");
      sb.append("handInMoney:");
      sb.append(this.handInMoney);
      first = false;
    }
    if (isSetRotaType()) {
      if (!first) sb.append(", ");
      sb.append("rotaType:");
      sb.append(this.rotaType);
      first = false;
    }
    if (isSetLsVersionCode()) {
      if (!first) sb.append(", ");
      sb.append("lsVersionCode:");
      sb.append(this.lsVersionCode);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called at the end of the standard read and at the start of the standard write. The body has no
   * checks, so it never throws.
   */
  public void validate() throws TException {
    // no required fields
  }

  /**
   * Java serialisation hook: it replaces default field serialisation with the Thrift compact
   * encoding through the standard scheme. Any TException is rewrapped as IOException so
   * ObjectOutputStream can report it.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Mirror of writeObject. It must use the same protocol to read back exactly what writeObject
   * wrote.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization skips field initializers, so the bit vector is recreated here.
      __isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Each getScheme call returns a new scheme instance, and the schemes keep no fields, so nothing
   * carries over between calls.
   */
  private static class RotaHistoryToStandardSchemeFactory implements SchemeFactory {
    public RotaHistoryToStandardScheme getScheme() {
      return new RotaHistoryToStandardScheme();
    }
  }

  private static class RotaHistoryToStandardScheme extends StandardScheme<RotaHistoryTo> {

    /**
     * Reads into the given struct without clearing it, so fields missing from the input keep the
     * values and presence the struct already had. Unknown ids and mismatched types are skipped, so
     * data with extra fields still reads.
     */
    public void read(TProtocol iprot, RotaHistoryTo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The loop ends only on a header whose type is 0. Every other header goes through the switch
        // below.
        if (schemeField.type == 0) { 
          break;
        }
        // Dispatch is on the header's id, matched against the field ids above. Each case assigns
        // only when type equals the type byte declared for that field. Otherwise the header goes to
        // TProtocolUtil.skip and the struct is left untouched. Ids outside 1 to 10 take the default
        // branch in the same way.
        switch (schemeField.id) {
          case 1: // ROTA_NO
            // The value is consumed only after the type check. A header of another type is skipped
            // by its actual type, which keeps the stream aligned for the next header.
            if (schemeField.type == 8) {
              struct.rotaNo = iprot.readI32();
              struct.setRotaNoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // OPERATOR
            if (schemeField.type == 11) {
              struct.operator = iprot.readString();
              struct.setOperatorIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ROTA_TIME
            if (schemeField.type == 10) {
              struct.rotaTime = iprot.readI64();
              struct.setRotaTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // TOTAL_MONEY
            if (schemeField.type == 10) {
              struct.totalMoney = iprot.readI64();
              struct.setTotalMoneyIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // ROTA_ABNORMAL
            if (schemeField.type == 11) {
              struct.rotaAbnormal = iprot.readString();
              struct.setRotaAbnormalIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // ROTA_ID
            if (schemeField.type == 11) {
              struct.rotaId = iprot.readString();
              struct.setRotaIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // ROTA_ESTABLISH_TIME
            if (schemeField.type == 10) {
              struct.rotaEstablishTime = iprot.readI64();
              struct.setRotaEstablishTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // HAND_IN_MONEY
            if (schemeField.type == 10) {
              struct.handInMoney = iprot.readI64();
              struct.setHandInMoneyIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // ROTA_TYPE
            if (schemeField.type == 8) {
              struct.rotaType = iprot.readI32();
              struct.setRotaTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // LS_VERSION_CODE
            if (schemeField.type == 8) {
              struct.lsVersionCode = iprot.readI32();
              struct.setLsVersionCodeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Runs after every header that reached the switch, whether its value was stored or
        // skipped.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    /**
     * Emits fields in id order and only when present, so an unset numeric field is not written
     * even if it holds a non-zero value. Example: a struct with only handInMoney 50000 set writes
     * one header with id 8 and type 10, the value and then the stop marker.
     */
    public void write(TProtocol oprot, RotaHistoryTo struct) throws TException {
      // validate runs before anything is written, so a failing check would leave the output
      // untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetRotaNo()) {
        oprot.writeFieldBegin(ROTA_NO_FIELD_DESC);
        oprot.writeI32(struct.rotaNo);
        oprot.writeFieldEnd();
      }
      // The outer null check and isSetOperator test the same condition, so the field is written
      // exactly when the String is non-null.
      if (struct.operator != null) {
        if (struct.isSetOperator()) {
          oprot.writeFieldBegin(OPERATOR_FIELD_DESC);
          oprot.writeString(struct.operator);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetRotaTime()) {
        oprot.writeFieldBegin(ROTA_TIME_FIELD_DESC);
        oprot.writeI64(struct.rotaTime);
        oprot.writeFieldEnd();
      }
      if (struct.isSetTotalMoney()) {
        oprot.writeFieldBegin(TOTAL_MONEY_FIELD_DESC);
        oprot.writeI64(struct.totalMoney);
        oprot.writeFieldEnd();
      }
      if (struct.rotaAbnormal != null) {
        if (struct.isSetRotaAbnormal()) {
          oprot.writeFieldBegin(ROTA_ABNORMAL_FIELD_DESC);
          oprot.writeString(struct.rotaAbnormal);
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
      if (struct.isSetRotaEstablishTime()) {
        oprot.writeFieldBegin(ROTA_ESTABLISH_TIME_FIELD_DESC);
        oprot.writeI64(struct.rotaEstablishTime);
        oprot.writeFieldEnd();
      }
      if (struct.isSetHandInMoney()) {
        oprot.writeFieldBegin(HAND_IN_MONEY_FIELD_DESC);
        oprot.writeI64(struct.handInMoney);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRotaType()) {
        oprot.writeFieldBegin(ROTA_TYPE_FIELD_DESC);
        oprot.writeI32(struct.rotaType);
        oprot.writeFieldEnd();
      }
      if (struct.isSetLsVersionCode()) {
        oprot.writeFieldBegin(LS_VERSION_CODE_FIELD_DESC);
        oprot.writeI32(struct.lsVersionCode);
        oprot.writeFieldEnd();
      }
      // The stop marker is a header of type 0, which is what ends the loop in the standard read.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Used by read and write when the protocol's getScheme returns TupleScheme.class.
   */
  private static class RotaHistoryToTupleSchemeFactory implements SchemeFactory {
    public RotaHistoryToTupleScheme getScheme() {
      return new RotaHistoryToTupleScheme();
    }
  }

  /**
   * Compact form with no per-field headers: a fixed ten-bit mask says which fields follow. Reader
   * and writer must agree exactly on bit order, bit count and value order. Adding or reordering
   * fields changes how data written earlier in this form is read.
   */
  private static class RotaHistoryToTupleScheme extends TupleScheme<RotaHistoryTo> {

    @Override
    public void write(TProtocol prot, RotaHistoryTo struct) throws TException {
      // Throws ClassCastException if the protocol is not a TTupleProtocol; the scheme lookup
      // routes here only for protocols whose getScheme returns TupleScheme.class.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks the field with id i+1. Example: with only operator and handInMoney set, bits 1
      // and 7 are set, so a String and then an i64 follow the mask.
      BitSet optionals = new BitSet();
      if (struct.isSetRotaNo()) {
        optionals.set(0);
      }
      if (struct.isSetOperator()) {
        optionals.set(1);
      }
      if (struct.isSetRotaTime()) {
        optionals.set(2);
      }
      if (struct.isSetTotalMoney()) {
        optionals.set(3);
      }
      if (struct.isSetRotaAbnormal()) {
        optionals.set(4);
      }
      if (struct.isSetRotaId()) {
        optionals.set(5);
      }
      if (struct.isSetRotaEstablishTime()) {
        optionals.set(6);
      }
      if (struct.isSetHandInMoney()) {
        optionals.set(7);
      }
      if (struct.isSetRotaType()) {
        optionals.set(8);
      }
      if (struct.isSetLsVersionCode()) {
        optionals.set(9);
      }
      // The 10 here must match readBitSet(10) in read.
      oprot.writeBitSet(optionals, 10);
      // Values follow in the same order as the bits, so the reader can consume them without any
      // ids.
      if (struct.isSetRotaNo()) {
        oprot.writeI32(struct.rotaNo);
      }
      if (struct.isSetOperator()) {
        oprot.writeString(struct.operator);
      }
      if (struct.isSetRotaTime()) {
        oprot.writeI64(struct.rotaTime);
      }
      if (struct.isSetTotalMoney()) {
        oprot.writeI64(struct.totalMoney);
      }
      if (struct.isSetRotaAbnormal()) {
        oprot.writeString(struct.rotaAbnormal);
      }
      if (struct.isSetRotaId()) {
        oprot.writeString(struct.rotaId);
      }
      if (struct.isSetRotaEstablishTime()) {
        oprot.writeI64(struct.rotaEstablishTime);
      }
      if (struct.isSetHandInMoney()) {
        oprot.writeI64(struct.handInMoney);
      }
      if (struct.isSetRotaType()) {
        oprot.writeI32(struct.rotaType);
      }
      if (struct.isSetLsVersionCode()) {
        oprot.writeI32(struct.lsVersionCode);
      }
    }

    @Override
    public void read(TProtocol prot, RotaHistoryTo struct) throws TException {
      // Like the standard reader, this assigns only the fields whose bits are set and leaves the
      // rest of the struct as it was.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the mask written by writeBitSet(optionals, 10); each set bit then consumes one value
      // in bit order.
      BitSet incoming = iprot.readBitSet(10);
      if (incoming.get(0)) {
        struct.rotaNo = iprot.readI32();
        struct.setRotaNoIsSet(true);
      }
      if (incoming.get(1)) {
        struct.operator = iprot.readString();
        struct.setOperatorIsSet(true);
      }
      if (incoming.get(2)) {
        struct.rotaTime = iprot.readI64();
        struct.setRotaTimeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.totalMoney = iprot.readI64();
        struct.setTotalMoneyIsSet(true);
      }
      if (incoming.get(4)) {
        struct.rotaAbnormal = iprot.readString();
        struct.setRotaAbnormalIsSet(true);
      }
      if (incoming.get(5)) {
        struct.rotaId = iprot.readString();
        struct.setRotaIdIsSet(true);
      }
      if (incoming.get(6)) {
        struct.rotaEstablishTime = iprot.readI64();
        struct.setRotaEstablishTimeIsSet(true);
      }
      if (incoming.get(7)) {
        struct.handInMoney = iprot.readI64();
        struct.setHandInMoneyIsSet(true);
      }
      if (incoming.get(8)) {
        struct.rotaType = iprot.readI32();
        struct.setRotaTypeIsSet(true);
      }
      // Index 9 is the last bit and matches the last value written. A mask with no bits set reads
      // no values and leaves the struct untouched.
      if (incoming.get(9)) {
        struct.lsVersionCode = iprot.readI32();
        struct.setLsVersionCodeIsSet(true);
      }
    }
  }

}
