/*
 * Holds payment attributes as a Thrift struct that can be copied, compared and serialized: an int
 * method code, three strings and eight more int settings. Each int field has a presence bit in one
 * shared BitSet, and each String field counts as present exactly when it is non-null. The setters,
 * unset methods, copy constructor, compareTo and the tuple serializer all read or change that
 * presence state. The nested _Fields enum maps wire ids 1 to 12 to field names, and metaDataMap
 * records each field's wire type. The read and write methods pick a tagged StandardScheme or a
 * bitmap-led TupleScheme from the schemes map, and Java serialization reuses the same path through
 * a compact protocol.
 */
package com.sankuai.rmsconfig.config.thrift.model.payment;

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
 * The unchecked and rawtype warnings are silenced because the schemes map stores and returns
 * SchemeFactory and IScheme objects without their type arguments, and read and write call them on
 * this struct unchecked.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class OwnPaymentAttrTO implements org.apache.thrift.TBase<OwnPaymentAttrTO, OwnPaymentAttrTO._Fields>, java.io.Serializable, Cloneable {
  // The struct name is written only by the standard scheme, in its opening writeStructBegin call;
  // the tuple scheme writes no struct header at all.
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("OwnPaymentAttrTO");

  // Each descriptor pairs a field name with its wire type and numeric id. The ids here must match
  // the _Fields constants and the case labels in the standard reader, or a written field will be
  // read back into the wrong member or skipped.
  private static final org.apache.thrift.protocol.TField METHOD_FIELD_DESC = new org.apache.thrift.protocol.TField("method", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField PAY_URL_FIELD_DESC = new org.apache.thrift.protocol.TField("payUrl", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField CANCEL_URL_FIELD_DESC = new org.apache.thrift.protocol.TField("cancelUrl", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField PACKAGE_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("packageName", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField ORDER_FLOW_FIELD_DESC = new org.apache.thrift.protocol.TField("orderFlow", org.apache.thrift.protocol.TType.I32, (short)5);
  private static final org.apache.thrift.protocol.TField CAN_STRIKE_FIELD_DESC = new org.apache.thrift.protocol.TField("canStrike", org.apache.thrift.protocol.TType.I32, (short)6);
  private static final org.apache.thrift.protocol.TField CAN_WHOLE_REFUND_FIELD_DESC = new org.apache.thrift.protocol.TField("canWholeRefund", org.apache.thrift.protocol.TType.I32, (short)7);
  private static final org.apache.thrift.protocol.TField CAN_PART_REFUND_FIELD_DESC = new org.apache.thrift.protocol.TField("canPartRefund", org.apache.thrift.protocol.TType.I32, (short)8);
  private static final org.apache.thrift.protocol.TField SHOW_MORE_ENTRANCE_FIELD_DESC = new org.apache.thrift.protocol.TField("showMoreEntrance", org.apache.thrift.protocol.TType.I32, (short)9);
  private static final org.apache.thrift.protocol.TField POS_VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("posVersion", org.apache.thrift.protocol.TType.I32, (short)10);
  private static final org.apache.thrift.protocol.TField CAN_PART_CANCEL_FIELD_DESC = new org.apache.thrift.protocol.TField("canPartCancel", org.apache.thrift.protocol.TType.I32, (short)11);
  private static final org.apache.thrift.protocol.TField CANCEL_METHOD_FIELD_DESC = new org.apache.thrift.protocol.TField("cancelMethod", org.apache.thrift.protocol.TType.I32, (short)12);

  // The map is filled once in the static block below and only read afterwards. read and write look
  // up a factory in it, and only the StandardScheme and TupleScheme keys are ever registered.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new OwnPaymentAttrTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new OwnPaymentAttrTOTupleSchemeFactory());
  }
 
 // The int fields are public and primitive, so an assignment made directly to them does not set
 // their presence bit; only the setters, constructors and readers mark them as present.
 public int method;
 // For the three String fields no presence bit exists: null means unset and any non-null value,
 // including an empty string, means set.
 public String payUrl;
 public String cancelUrl;
 public String packageName;
 // These eight ints follow the same rule as method, each with its own bit index from the isset
 // constants below. An unset int still holds a value, 0 by default, which the getters and toString
 // report as it is.
 public int orderFlow;
 public int canStrike;
 public int canWholeRefund;
 public int canPartRefund;
 public int showMoreEntrance;
 public int posVersion;
 public int canPartCancel;
 public int cancelMethod;

/** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Ids run without gaps from 1 to 12. The same numbers appear in the field descriptors, in
     * findByThriftId and in the standard reader's case labels, so a new field needs an entry in
     * all four places.
     */
    METHOD((short)1, "method"),
    PAY_URL((short)2, "payUrl"),
    CANCEL_URL((short)3, "cancelUrl"),
    PACKAGE_NAME((short)4, "packageName"),
    ORDER_FLOW((short)5, "orderFlow"),
    CAN_STRIKE((short)6, "canStrike"),
    CAN_WHOLE_REFUND((short)7, "canWholeRefund"),
    CAN_PART_REFUND((short)8, "canPartRefund"),
    SHOW_MORE_ENTRANCE((short)9, "showMoreEntrance"),
    POS_VERSION((short)10, "posVersion"),
    CAN_PART_CANCEL((short)11, "canPartCancel"),
    CANCEL_METHOD((short)12, "cancelMethod");

    /**
     * Name lookup is filled once when the enum class loads and only read afterwards; the keys are
     * the wire names such as "payUrl", not the constant names such as PAY_URL.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf walks the constants in declaration order. Each wire name is unique, so no
      // entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // An id outside 1 to 12 falls to the default branch and yields null. For example,
      // findByThriftId(13) returns null, and fieldForId passes that null on to its caller.
      switch(fieldId) {
        case 1: // METHOD
          return METHOD;
        case 2: // PAY_URL
          return PAY_URL;
        case 3: // CANCEL_URL
          return CANCEL_URL;
        case 4: // PACKAGE_NAME
          return PACKAGE_NAME;
        case 5: // ORDER_FLOW
          return ORDER_FLOW;
        case 6: // CAN_STRIKE
          return CAN_STRIKE;
        case 7: // CAN_WHOLE_REFUND
          return CAN_WHOLE_REFUND;
        case 8: // CAN_PART_REFUND
          return CAN_PART_REFUND;
        case 9: // SHOW_MORE_ENTRANCE
          return SHOW_MORE_ENTRANCE;
        case 10: // POS_VERSION
          return POS_VERSION;
        case 11: // CAN_PART_CANCEL
          return CAN_PART_CANCEL;
        case 12: // CANCEL_METHOD
          return CANCEL_METHOD;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the lenient lookup so that an unknown id fails at once. For example, an id of 13
      // throws IllegalArgumentException with the message "Field 13 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // HashMap.get returns null both for an unknown name and for a null argument, so callers must
      // handle a null result.
      return byName.get(name);
    }

    /**
     * The id is kept as a short because Thrift field ids on the wire are 16-bit values.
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
  private static final int __METHOD_ISSET_ID = 0;
  // These indexes address __isset_bit_vector, one bit for each int field: method is bit 0 and
  // cancelMethod is bit 8. The String fields have no bit because null already marks them unset.
  // Reusing an index would tie two fields' presence together.
  private static final int __ORDERFLOW_ISSET_ID = 1;
  private static final int __CANSTRIKE_ISSET_ID = 2;
  private static final int __CANWHOLEREFUND_ISSET_ID = 3;
  private static final int __CANPARTREFUND_ISSET_ID = 4;
  private static final int __SHOWMOREENTRANCE_ISSET_ID = 5;
  private static final int __POSVERSION_ISSET_ID = 6;
  private static final int __CANPARTCANCEL_ISSET_ID = 7;
  private static final int __CANCELMETHOD_ISSET_ID = 8;
  // The size of 9 covers bits 0 to 8. BitSet grows on demand, so the number is only an initial
  // capacity and not a limit.
  private BitSet __isset_bit_vector = new BitSet(9);

  // Every field is registered with DEFAULT requirement and a plain I32 or STRING value type. None
  // is required, which is why validate has nothing to check.
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps the entries in _Fields declaration order, so iterating metaDataMap visits the
    // fields in id order.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.METHOD, new org.apache.thrift.meta_data.FieldMetaData("method", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.PAY_URL, new org.apache.thrift.meta_data.FieldMetaData("payUrl", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CANCEL_URL, new org.apache.thrift.meta_data.FieldMetaData("cancelUrl", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PACKAGE_NAME, new org.apache.thrift.meta_data.FieldMetaData("packageName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ORDER_FLOW, new org.apache.thrift.meta_data.FieldMetaData("orderFlow", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.CAN_STRIKE, new org.apache.thrift.meta_data.FieldMetaData("canStrike", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.CAN_WHOLE_REFUND, new org.apache.thrift.meta_data.FieldMetaData("canWholeRefund", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.CAN_PART_REFUND, new org.apache.thrift.meta_data.FieldMetaData("canPartRefund", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.SHOW_MORE_ENTRANCE, new org.apache.thrift.meta_data.FieldMetaData("showMoreEntrance", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.POS_VERSION, new org.apache.thrift.meta_data.FieldMetaData("posVersion", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.CAN_PART_CANCEL, new org.apache.thrift.meta_data.FieldMetaData("canPartCancel", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.CANCEL_METHOD, new org.apache.thrift.meta_data.FieldMetaData("cancelMethod", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // The map is wrapped read-only before it is published, so the public static field cannot be
    // changed by callers.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this class's field metadata in Thrift's global struct registry, keyed by class,
    // during class initialisation.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(OwnPaymentAttrTO.class, metaDataMap);
  }

  // A new instance starts with every int at 0 and unset, and every String null and therefore
  // unset.
  public OwnPaymentAttrTO() {
  }

  // Every int is stored and then marked present, even when its value is 0. The strings are
  // assigned as passed, so a null argument leaves that field unset.
  public OwnPaymentAttrTO(
    int method,
    String payUrl,
    String cancelUrl,
    String packageName,
    int orderFlow,
    int canStrike,
    int canWholeRefund,
    int canPartRefund,
    int showMoreEntrance,
    int posVersion,
    int canPartCancel,
    int cancelMethod)
  {
    // The empty constructor has no body, so this call adds nothing beyond the field initialiser,
    // which already allocates the bit vector.
    this();
    this.method = method;
    setMethodIsSet(true);
    // No flag call is needed for strings: assigning a non-null value is what makes isSetPayUrl
    // return true.
    this.payUrl = payUrl;
    this.cancelUrl = cancelUrl;
    this.packageName = packageName;
    this.orderFlow = orderFlow;
    setOrderFlowIsSet(true);
    this.canStrike = canStrike;
    setCanStrikeIsSet(true);
    this.canWholeRefund = canWholeRefund;
    setCanWholeRefundIsSet(true);
    this.canPartRefund = canPartRefund;
    setCanPartRefundIsSet(true);
    this.showMoreEntrance = showMoreEntrance;
    setShowMoreEntranceIsSet(true);
    this.posVersion = posVersion;
    setPosVersionIsSet(true);
    this.canPartCancel = canPartCancel;
    setCanPartCancelIsSet(true);
    this.cancelMethod = cancelMethod;
    setCancelMethodIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public OwnPaymentAttrTO(OwnPaymentAttrTO other) {
    // The presence bits are copied first by clearing this object's bits and OR-ing in the other
    // object's bits, so afterwards both report exactly the same set of present int fields.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.method = other.method;
    // Because String is immutable, sharing the reference gives the copy its own value in effect. A
    // null source field skips the assignment and leaves this field null.
    if (other.isSetPayUrl()) {
      this.payUrl = other.payUrl;
    }
    if (other.isSetCancelUrl()) {
      this.cancelUrl = other.cancelUrl;
    }
    if (other.isSetPackageName()) {
      this.packageName = other.packageName;
    }
    // The int values are copied whether or not they are marked present; their bits were already
    // copied above, so an unset field keeps its stored value and stays unset.
    this.orderFlow = other.orderFlow;
    this.canStrike = other.canStrike;
    this.canWholeRefund = other.canWholeRefund;
    this.canPartRefund = other.canPartRefund;
    this.showMoreEntrance = other.showMoreEntrance;
    this.posVersion = other.posVersion;
    this.canPartCancel = other.canPartCancel;
    this.cancelMethod = other.cancelMethod;
  }

  // Delegates to the copy constructor, so the result equals this object and compareTo returns 0
  // for the pair.
  public OwnPaymentAttrTO deepCopy() {
    return new OwnPaymentAttrTO(this);
  }

  @Override
  public void clear() {
    // Resets every field to the state the no-argument constructor produces: ints become 0 and
    // unset, and strings become null.
    setMethodIsSet(false);
    this.method = 0;
    this.payUrl = null;
    this.cancelUrl = null;
    this.packageName = null;
    setOrderFlowIsSet(false);
    this.orderFlow = 0;
    setCanStrikeIsSet(false);
    this.canStrike = 0;
    setCanWholeRefundIsSet(false);
    this.canWholeRefund = 0;
    setCanPartRefundIsSet(false);
    this.canPartRefund = 0;
    setShowMoreEntranceIsSet(false);
    this.showMoreEntrance = 0;
    setPosVersionIsSet(false);
    this.posVersion = 0;
    setCanPartCancelIsSet(false);
    this.canPartCancel = 0;
    setCancelMethodIsSet(false);
    this.cancelMethod = 0;
  }

  // Returns the stored value even when the field is unset, so a result of 0 cannot tell "unset"
  // apart from "explicitly 0"; call isSetMethod for that.
  public int getMethod() {
    return this.method;
  }

  // Returns this so that calls can be chained, for example new
  // OwnPaymentAttrTO().setMethod(2).setPosVersion(5), which marks bits 0 and 6.
  public OwnPaymentAttrTO setMethod(int method) {
    this.method = method;
    setMethodIsSet(true);
    return this;
  }

  // Only the presence bit is cleared and the old value stays in the field. getMethod still returns
  // it, and equals still compares it, because equals ignores the presence of ints.
  public void unsetMethod() {
    __isset_bit_vector.clear(__METHOD_ISSET_ID);
  }

  /** Returns true if field method is set (has been assigned a value) and false otherwise */
  public boolean isSetMethod() {
    return __isset_bit_vector.get(__METHOD_ISSET_ID);
  }

  // Lets readers and constructors flip the bit without touching the value. Passing false has the
  // same effect as unsetMethod.
  public void setMethodIsSet(boolean value) {
    __isset_bit_vector.set(__METHOD_ISSET_ID, value);
  }

  public String getPayUrl() {
    return this.payUrl;
  }

  // Passing null here unsets the field, since presence is defined as non-null.
  public OwnPaymentAttrTO setPayUrl(String payUrl) {
    this.payUrl = payUrl;
    return this;
  }

  public void unsetPayUrl() {
    this.payUrl = null;
  }

  /** Returns true if field payUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetPayUrl() {
    // This is the presence test that the copy constructor, compareTo and the tuple writer use for
    // payUrl.
    return this.payUrl != null;
  }

  // Only false has an effect here, by nulling the string. Passing true does nothing, because
  // presence follows from the value, which is why the readers can call it right after assigning.
  public void setPayUrlIsSet(boolean value) {
    if (!value) {
      this.payUrl = null;
    }
  }

  public String getCancelUrl() {
    return this.cancelUrl;
  }

  public OwnPaymentAttrTO setCancelUrl(String cancelUrl) {
    this.cancelUrl = cancelUrl;
    return this;
  }

  // Same null-means-unset scheme as payUrl. The standard writer emits field 3 only when this
  // string is non-null.
  public void unsetCancelUrl() {
    this.cancelUrl = null;
  }

  /** Returns true if field cancelUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetCancelUrl() {
    return this.cancelUrl != null;
  }

  public void setCancelUrlIsSet(boolean value) {
    if (!value) {
      this.cancelUrl = null;
    }
  }

  // packageName follows the same pattern and is field 4 on the wire.
  public String getPackageName() {
    return this.packageName;
  }

  public OwnPaymentAttrTO setPackageName(String packageName) {
    this.packageName = packageName;
    return this;
  }

  public void unsetPackageName() {
    this.packageName = null;
  }

  /** Returns true if field packageName is set (has been assigned a value) and false otherwise */
  public boolean isSetPackageName() {
    return this.packageName != null;
  }

  public void setPackageNameIsSet(boolean value) {
    if (!value) {
      this.packageName = null;
    }
  }

  // orderFlow uses presence bit 1 and is field 5 on the wire. Its getter returns 0 when it was
  // never set.
  public int getOrderFlow() {
    return this.orderFlow;
  }

  public OwnPaymentAttrTO setOrderFlow(int orderFlow) {
    this.orderFlow = orderFlow;
    setOrderFlowIsSet(true);
    return this;
  }

  public void unsetOrderFlow() {
    __isset_bit_vector.clear(__ORDERFLOW_ISSET_ID);
  }

  /** Returns true if field orderFlow is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderFlow() {
    return __isset_bit_vector.get(__ORDERFLOW_ISSET_ID);
  }

  public void setOrderFlowIsSet(boolean value) {
    __isset_bit_vector.set(__ORDERFLOW_ISSET_ID, value);
  }

  // canStrike uses presence bit 2, is wire field 6 and is bit 5 in the tuple bitmap.
  public int getCanStrike() {
    return this.canStrike;
  }

  public OwnPaymentAttrTO setCanStrike(int canStrike) {
    this.canStrike = canStrike;
    setCanStrikeIsSet(true);
    return this;
  }

  public void unsetCanStrike() {
    __isset_bit_vector.clear(__CANSTRIKE_ISSET_ID);
  }

  /** Returns true if field canStrike is set (has been assigned a value) and false otherwise */
  public boolean isSetCanStrike() {
    return __isset_bit_vector.get(__CANSTRIKE_ISSET_ID);
  }

  public void setCanStrikeIsSet(boolean value) {
    __isset_bit_vector.set(__CANSTRIKE_ISSET_ID, value);
  }

  // canWholeRefund uses presence bit 3, is wire field 7 and is bit 6 in the tuple bitmap.
  public int getCanWholeRefund() {
    return this.canWholeRefund;
  }

  public OwnPaymentAttrTO setCanWholeRefund(int canWholeRefund) {
    this.canWholeRefund = canWholeRefund;
    setCanWholeRefundIsSet(true);
    return this;
  }

  public void unsetCanWholeRefund() {
    __isset_bit_vector.clear(__CANWHOLEREFUND_ISSET_ID);
  }

  /** Returns true if field canWholeRefund is set (has been assigned a value) and false otherwise */
  public boolean isSetCanWholeRefund() {
    return __isset_bit_vector.get(__CANWHOLEREFUND_ISSET_ID);
  }

  public void setCanWholeRefundIsSet(boolean value) {
    __isset_bit_vector.set(__CANWHOLEREFUND_ISSET_ID, value);
  }

  // canPartRefund uses presence bit 4, is wire field 8 and is bit 7 in the tuple bitmap.
  public int getCanPartRefund() {
    return this.canPartRefund;
  }

  public OwnPaymentAttrTO setCanPartRefund(int canPartRefund) {
    this.canPartRefund = canPartRefund;
    setCanPartRefundIsSet(true);
    return this;
  }

  public void unsetCanPartRefund() {
    __isset_bit_vector.clear(__CANPARTREFUND_ISSET_ID);
  }

  /** Returns true if field canPartRefund is set (has been assigned a value) and false otherwise */
  public boolean isSetCanPartRefund() {
    return __isset_bit_vector.get(__CANPARTREFUND_ISSET_ID);
  }

  public void setCanPartRefundIsSet(boolean value) {
    __isset_bit_vector.set(__CANPARTREFUND_ISSET_ID, value);
  }

  // showMoreEntrance uses presence bit 5, is wire field 9 and is bit 8 in the tuple bitmap.
  public int getShowMoreEntrance() {
    return this.showMoreEntrance;
  }

  public OwnPaymentAttrTO setShowMoreEntrance(int showMoreEntrance) {
    this.showMoreEntrance = showMoreEntrance;
    setShowMoreEntranceIsSet(true);
    return this;
  }

  public void unsetShowMoreEntrance() {
    __isset_bit_vector.clear(__SHOWMOREENTRANCE_ISSET_ID);
  }

  /** Returns true if field showMoreEntrance is set (has been assigned a value) and false otherwise */
  public boolean isSetShowMoreEntrance() {
    return __isset_bit_vector.get(__SHOWMOREENTRANCE_ISSET_ID);
  }

  public void setShowMoreEntranceIsSet(boolean value) {
    __isset_bit_vector.set(__SHOWMOREENTRANCE_ISSET_ID, value);
  }

  // posVersion uses presence bit 6, is wire field 10 and is bit 9 in the tuple bitmap.
  public int getPosVersion() {
    return this.posVersion;
  }

  public OwnPaymentAttrTO setPosVersion(int posVersion) {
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

  // canPartCancel uses presence bit 7, is wire field 11 and is bit 10 in the tuple bitmap.
  public int getCanPartCancel() {
    return this.canPartCancel;
  }

  public OwnPaymentAttrTO setCanPartCancel(int canPartCancel) {
    this.canPartCancel = canPartCancel;
    setCanPartCancelIsSet(true);
    return this;
  }

  public void unsetCanPartCancel() {
    __isset_bit_vector.clear(__CANPARTCANCEL_ISSET_ID);
  }

  /** Returns true if field canPartCancel is set (has been assigned a value) and false otherwise */
  public boolean isSetCanPartCancel() {
    return __isset_bit_vector.get(__CANPARTCANCEL_ISSET_ID);
  }

  public void setCanPartCancelIsSet(boolean value) {
    __isset_bit_vector.set(__CANPARTCANCEL_ISSET_ID, value);
  }

  // cancelMethod uses presence bit 8, is wire field 12 and is the last entry, bit 11, in the tuple
  // bitmap.
  public int getCancelMethod() {
    return this.cancelMethod;
  }

  public OwnPaymentAttrTO setCancelMethod(int cancelMethod) {
    this.cancelMethod = cancelMethod;
    setCancelMethodIsSet(true);
    return this;
  }

  public void unsetCancelMethod() {
    __isset_bit_vector.clear(__CANCELMETHOD_ISSET_ID);
  }

  /** Returns true if field cancelMethod is set (has been assigned a value) and false otherwise */
  public boolean isSetCancelMethod() {
    return __isset_bit_vector.get(__CANCELMETHOD_ISSET_ID);
  }

  public void setCancelMethodIsSet(boolean value) {
    __isset_bit_vector.set(__CANCELMETHOD_ISSET_ID, value);
  }

  // This generic setter is driven by a _Fields constant. A null value unsets the field, and any
  // other value is cast to the field's Java type, so an int field given a String throws
  // ClassCastException. For example, setFieldValue(POS_VERSION, 7) unboxes 7 and marks bit 6.
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    // For an int field, null means "unset" rather than 0; the previous value stays in place and
    // only the presence bit is cleared.
    case METHOD:
      if (value == null) {
        unsetMethod();
      } else {
        setMethod((Integer)value);
      }
      break;

    case PAY_URL:
      if (value == null) {
        unsetPayUrl();
      } else {
        setPayUrl((String)value);
      }
      break;

    case CANCEL_URL:
      if (value == null) {
        unsetCancelUrl();
      } else {
        setCancelUrl((String)value);
      }
      break;

    case PACKAGE_NAME:
      if (value == null) {
        unsetPackageName();
      } else {
        setPackageName((String)value);
      }
      break;

    case ORDER_FLOW:
      if (value == null) {
        unsetOrderFlow();
      } else {
        setOrderFlow((Integer)value);
      }
      break;

    case CAN_STRIKE:
      if (value == null) {
        unsetCanStrike();
      } else {
        setCanStrike((Integer)value);
      }
      break;

    case CAN_WHOLE_REFUND:
      if (value == null) {
        unsetCanWholeRefund();
      } else {
        setCanWholeRefund((Integer)value);
      }
      break;

    case CAN_PART_REFUND:
      if (value == null) {
        unsetCanPartRefund();
      } else {
        setCanPartRefund((Integer)value);
      }
      break;

    case SHOW_MORE_ENTRANCE:
      if (value == null) {
        unsetShowMoreEntrance();
      } else {
        setShowMoreEntrance((Integer)value);
      }
      break;

    case POS_VERSION:
      if (value == null) {
        unsetPosVersion();
      } else {
        setPosVersion((Integer)value);
      }
      break;

    case CAN_PART_CANCEL:
      if (value == null) {
        unsetCanPartCancel();
      } else {
        setCanPartCancel((Integer)value);
      }
      break;

    case CANCEL_METHOD:
      if (value == null) {
        unsetCancelMethod();
      } else {
        setCancelMethod((Integer)value);
      }
      break;

    }
  }

  // Int fields come back autoboxed as Integer, so an unset int returns Integer 0 and never null;
  // only an unset String field gives null.
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case METHOD:
      return getMethod();

    case PAY_URL:
      return getPayUrl();

    case CANCEL_URL:
      return getCancelUrl();

    case PACKAGE_NAME:
      return getPackageName();

    case ORDER_FLOW:
      return getOrderFlow();

    case CAN_STRIKE:
      return getCanStrike();

    case CAN_WHOLE_REFUND:
      return getCanWholeRefund();

    case CAN_PART_REFUND:
      return getCanPartRefund();

    case SHOW_MORE_ENTRANCE:
      return getShowMoreEntrance();

    case POS_VERSION:
      return getPosVersion();

    case CAN_PART_CANCEL:
      return getCanPartCancel();

    case CANCEL_METHOD:
      return getCancelMethod();

    }
    // This is reached only if the switch matches no case. A null field throws NullPointerException
    // earlier, because switching on a null enum does so.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, this check rejects a null field with IllegalArgumentException before
    // it reaches the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case METHOD:
      return isSetMethod();
    case PAY_URL:
      return isSetPayUrl();
    case CANCEL_URL:
      return isSetCancelUrl();
    case PACKAGE_NAME:
      return isSetPackageName();
    case ORDER_FLOW:
      return isSetOrderFlow();
    case CAN_STRIKE:
      return isSetCanStrike();
    case CAN_WHOLE_REFUND:
      return isSetCanWholeRefund();
    case CAN_PART_REFUND:
      return isSetCanPartRefund();
    case SHOW_MORE_ENTRANCE:
      return isSetShowMoreEntrance();
    case POS_VERSION:
      return isSetPosVersion();
    case CAN_PART_CANCEL:
      return isSetCanPartCancel();
    case CANCEL_METHOD:
      return isSetCancelMethod();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any object that is not an OwnPaymentAttrTO, including null, is unequal; a matching type goes
    // to the typed overload.
    if (that == null)
      return false;
    if (that instanceof OwnPaymentAttrTO)
      return this.equals((OwnPaymentAttrTO)that);
    return false;
  }

  // Compares field by field in id order and returns false at the first difference. Int fields are
  // always treated as present, so only their values count. For example, one object with method
  // unset and 0 and another with method set to 0 compare equal on that field.
  public boolean equals(OwnPaymentAttrTO that) {
    if (that == null)
      return false;

    // Both presence flags are fixed to true, so the outer condition always holds and the check
    // reduces to comparing the two int values.
    boolean this_present_method = true;
    boolean that_present_method = true;
    if (this_present_method || that_present_method) {
      if (!(this_present_method && that_present_method))
        return false;
      if (this.method != that.method)
        return false;
    }

    // For the strings, presence follows from non-null. If exactly one side is null the objects
    // differ; if both are null the field is skipped. The equals call runs only when both sides are
    // non-null, so it never dereferences null.
    boolean this_present_payUrl = true && this.isSetPayUrl();
    boolean that_present_payUrl = true && that.isSetPayUrl();
    if (this_present_payUrl || that_present_payUrl) {
      if (!(this_present_payUrl && that_present_payUrl))
        return false;
      if (!this.payUrl.equals(that.payUrl))
        return false;
    }

    boolean this_present_cancelUrl = true && this.isSetCancelUrl();
    boolean that_present_cancelUrl = true && that.isSetCancelUrl();
    if (this_present_cancelUrl || that_present_cancelUrl) {
      if (!(this_present_cancelUrl && that_present_cancelUrl))
        return false;
      if (!this.cancelUrl.equals(that.cancelUrl))
        return false;
    }

    boolean this_present_packageName = true && this.isSetPackageName();
    boolean that_present_packageName = true && that.isSetPackageName();
    if (this_present_packageName || that_present_packageName) {
      if (!(this_present_packageName && that_present_packageName))
        return false;
      if (!this.packageName.equals(that.packageName))
        return false;
    }

    // The remaining int fields repeat the method pattern: their presence bits play no part, and
    // only equal values let the comparison continue.
    boolean this_present_orderFlow = true;
    boolean that_present_orderFlow = true;
    if (this_present_orderFlow || that_present_orderFlow) {
      if (!(this_present_orderFlow && that_present_orderFlow))
        return false;
      if (this.orderFlow != that.orderFlow)
        return false;
    }

    boolean this_present_canStrike = true;
    boolean that_present_canStrike = true;
    if (this_present_canStrike || that_present_canStrike) {
      if (!(this_present_canStrike && that_present_canStrike))
        return false;
      if (this.canStrike != that.canStrike)
        return false;
    }

    boolean this_present_canWholeRefund = true;
    boolean that_present_canWholeRefund = true;
    if (this_present_canWholeRefund || that_present_canWholeRefund) {
      if (!(this_present_canWholeRefund && that_present_canWholeRefund))
        return false;
      if (this.canWholeRefund != that.canWholeRefund)
        return false;
    }

    boolean this_present_canPartRefund = true;
    boolean that_present_canPartRefund = true;
    if (this_present_canPartRefund || that_present_canPartRefund) {
      if (!(this_present_canPartRefund && that_present_canPartRefund))
        return false;
      if (this.canPartRefund != that.canPartRefund)
        return false;
    }

    boolean this_present_showMoreEntrance = true;
    boolean that_present_showMoreEntrance = true;
    if (this_present_showMoreEntrance || that_present_showMoreEntrance) {
      if (!(this_present_showMoreEntrance && that_present_showMoreEntrance))
        return false;
      if (this.showMoreEntrance != that.showMoreEntrance)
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

    boolean this_present_canPartCancel = true;
    boolean that_present_canPartCancel = true;
    if (this_present_canPartCancel || that_present_canPartCancel) {
      if (!(this_present_canPartCancel && that_present_canPartCancel))
        return false;
      if (this.canPartCancel != that.canPartCancel)
        return false;
    }

    boolean this_present_cancelMethod = true;
    boolean that_present_cancelMethod = true;
    if (this_present_cancelMethod || that_present_cancelMethod) {
      if (!(this_present_cancelMethod && that_present_cancelMethod))
        return false;
      if (this.cancelMethod != that.cancelMethod)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  // Orders two structs field by field in id order. At each field, presence is compared first, with
  // unset before set, and then the value, but only when both are set. For example, if a has method
  // unset and b has it set, Boolean false compared to true gives -1, so a sorts first.
  public int compareTo(OwnPaymentAttrTO other) {
    // Cross-class comparison falls back to comparing class names. For two instances of this class
    // the check passes, and the cast below cannot fail.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    OwnPaymentAttrTO typedOther = (OwnPaymentAttrTO)other;

    // Presence is compared before values here, so two objects that equals reports as equal can
    // still compare as non-zero when only one of them has an int's bit set.
    lastComparison = Boolean.valueOf(isSetMethod()).compareTo(typedOther.isSetMethod());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMethod()) {
      // TBaseHelper.compareTo orders the ints numerically. This branch runs only when both sides
      // are set, because a difference in presence would already have returned above.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.method, typedOther.method);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPayUrl()).compareTo(typedOther.isSetPayUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayUrl()) {
      // Strings are compared through TBaseHelper's string comparison. Both are non-null at this
      // point because presence means non-null.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.payUrl, typedOther.payUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCancelUrl()).compareTo(typedOther.isSetCancelUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCancelUrl()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cancelUrl, typedOther.cancelUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPackageName()).compareTo(typedOther.isSetPackageName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPackageName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.packageName, typedOther.packageName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderFlow()).compareTo(typedOther.isSetOrderFlow());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderFlow()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderFlow, typedOther.orderFlow);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCanStrike()).compareTo(typedOther.isSetCanStrike());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCanStrike()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.canStrike, typedOther.canStrike);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCanWholeRefund()).compareTo(typedOther.isSetCanWholeRefund());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCanWholeRefund()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.canWholeRefund, typedOther.canWholeRefund);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCanPartRefund()).compareTo(typedOther.isSetCanPartRefund());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCanPartRefund()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.canPartRefund, typedOther.canPartRefund);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetShowMoreEntrance()).compareTo(typedOther.isSetShowMoreEntrance());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShowMoreEntrance()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.showMoreEntrance, typedOther.showMoreEntrance);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPosVersion()).compareTo(typedOther.isSetPosVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPosVersion()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.posVersion, typedOther.posVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCanPartCancel()).compareTo(typedOther.isSetCanPartCancel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCanPartCancel()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.canPartCancel, typedOther.canPartCancel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCancelMethod()).compareTo(typedOther.isSetCancelMethod());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCancelMethod()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cancelMethod, typedOther.cancelMethod);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Reaching this line means every field matched in both presence and value.
    return 0;
  }

  // Returns null for an unknown id, just as findByThriftId does.
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Looks up the factory in schemes using the key that iprot.getScheme() returns and lets a fresh scheme
    // fill this object. A key with no entry in schemes makes get return null, and the chained call
    // then fails.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Writing uses the same key lookup through oprot.getScheme(), so the reader and writer must use
  // protocols that resolve to the same scheme for the data to round-trip.
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every field in id order whether or not it is set, so an unset int shows as 0. A null
    // string prints as the text null, so null cannot be told apart from the four-character string
    // "null".
    StringBuilder sb = new StringBuilder("OwnPaymentAttrTO(");

    sb.append("method:");
    sb.append(this.method);
    sb.append(", ");
    sb.append("payUrl:");
    if (this.payUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.payUrl);
    }
    sb.append(", ");
    sb.append("cancelUrl:");
    if (this.cancelUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.cancelUrl);
    }
    sb.append(", ");
    sb.append("packageName:");
    if (this.packageName == null) {
      sb.append("null");
    } else {
      sb.append(this.packageName);
    }
    sb.append(", ");
    sb.append("orderFlow:");
    sb.append(this.orderFlow);
    sb.append(", ");
    sb.append("canStrike:");
    sb.append(this.canStrike);
    sb.append(", ");
    sb.append("canWholeRefund:");
    sb.append(this.canWholeRefund);
    sb.append(", ");
    sb.append("canPartRefund:");
    sb.append(this.canPartRefund);
    sb.append(", ");
    sb.append("showMoreEntrance:");
    sb.append(this.showMoreEntrance);
    sb.append(", ");
    sb.append("posVersion:");
    sb.append(this.posVersion);
    sb.append(", ");
    sb.append("canPartCancel:");
    sb.append(this.canPartCancel);
    sb.append(", ");
    sb.append("cancelMethod:");
    sb.append(this.cancelMethod);
    sb.append(")");
    return sb.toString();
  }

  // Both standard-scheme methods call this, before writing and after reading. Because every field
  // has DEFAULT requirement, it passes for any state, including an empty struct.
  public void validate() throws org.apache.thrift.TException {
    // no required fields to check
  }

  // Java serialization writes the struct through a compact protocol over the object stream instead
  // of the default field-by-field form. Any TException is wrapped in an IOException to fit the
  // writeObject signature.
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // The bit vector is replaced before reading because deserialization does not run this
      // class's field initialisers, so the field would otherwise be null when the setters touch
      // it. A size of 1 is enough, since BitSet grows as bits 1 to 8 are set.
      __isset_bit_vector = new BitSet(1);
      // Reading back uses the same compact protocol as writeObject, so both methods must keep
      // using matching protocols.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // A new standard scheme is returned on each call, so one is created for every read or write.
  private static class OwnPaymentAttrTOStandardSchemeFactory implements SchemeFactory {
    public OwnPaymentAttrTOStandardScheme getScheme() {
      return new OwnPaymentAttrTOStandardScheme();
    }
  }

  // Handles tagged encoding: each field is written with its descriptor, and reading loops over
  // incoming fields until a STOP marker.
  private static class OwnPaymentAttrTOStandardScheme extends StandardScheme<OwnPaymentAttrTO> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, OwnPaymentAttrTO struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // The loop runs until schemeField.type equals TType.STOP. It dispatches on schemeField.id, whose
      // case labels are the field ids 1 to 12, so fields may arrive in any order.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Each case first checks that the wire type matches the expected type. A mismatch, such as
        // field 5 arriving as STRING, is skipped with TProtocolUtil.skip and leaves orderFlow and
        // its bit as they were.
        switch (schemeField.id) {
          case 1: // METHOD
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // A value read into an int field also sets its presence bit, so a read-back struct
              // reports exactly the fields that were on the wire as set.
              struct.method = iprot.readI32();
              struct.setMethodIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PAY_URL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              // For a string, assigning the value marks the field present. The following
              // setPayUrlIsSet(true) call has no effect.
              struct.payUrl = iprot.readString();
              struct.setPayUrlIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CANCEL_URL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.cancelUrl = iprot.readString();
              struct.setCancelUrlIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PACKAGE_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.packageName = iprot.readString();
              struct.setPackageNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // ORDER_FLOW
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.orderFlow = iprot.readI32();
              struct.setOrderFlowIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // CAN_STRIKE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.canStrike = iprot.readI32();
              struct.setCanStrikeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // CAN_WHOLE_REFUND
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.canWholeRefund = iprot.readI32();
              struct.setCanWholeRefundIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CAN_PART_REFUND
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.canPartRefund = iprot.readI32();
              struct.setCanPartRefundIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // SHOW_MORE_ENTRANCE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.showMoreEntrance = iprot.readI32();
              struct.setShowMoreEntranceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // POS_VERSION
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.posVersion = iprot.readI32();
              struct.setPosVersionIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // CAN_PART_CANCEL
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.canPartCancel = iprot.readI32();
              struct.setCanPartCancelIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // CANCEL_METHOD
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.cancelMethod = iprot.readI32();
              struct.setCancelMethodIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Ids this struct does not know are skipped rather than rejected, so data carrying
            // extra fields still decodes into the known ones.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs after the whole struct has been consumed, so any exception it raised would
      // come with the protocol already past this struct.
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, OwnPaymentAttrTO struct) throws org.apache.thrift.TException {
      // Validation runs before any bytes are written; because no field is required, it never stops
      // a write.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The standard writer emits method and the other int fields unconditionally, including unset
      // ones at their stored value. As a result, a reader gets every int marked present after one
      // round trip.
      oprot.writeFieldBegin(METHOD_FIELD_DESC);
      oprot.writeI32(struct.method);
      oprot.writeFieldEnd();
      // Strings are written only when non-null, which matches their presence rule; a reader then
      // leaves a missing string as it was.
      if (struct.payUrl != null) {
        oprot.writeFieldBegin(PAY_URL_FIELD_DESC);
        oprot.writeString(struct.payUrl);
        oprot.writeFieldEnd();
      }
      if (struct.cancelUrl != null) {
        oprot.writeFieldBegin(CANCEL_URL_FIELD_DESC);
        oprot.writeString(struct.cancelUrl);
        oprot.writeFieldEnd();
      }
      if (struct.packageName != null) {
        oprot.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
        oprot.writeString(struct.packageName);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(ORDER_FLOW_FIELD_DESC);
      oprot.writeI32(struct.orderFlow);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CAN_STRIKE_FIELD_DESC);
      oprot.writeI32(struct.canStrike);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CAN_WHOLE_REFUND_FIELD_DESC);
      oprot.writeI32(struct.canWholeRefund);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CAN_PART_REFUND_FIELD_DESC);
      oprot.writeI32(struct.canPartRefund);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SHOW_MORE_ENTRANCE_FIELD_DESC);
      oprot.writeI32(struct.showMoreEntrance);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(POS_VERSION_FIELD_DESC);
      oprot.writeI32(struct.posVersion);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CAN_PART_CANCEL_FIELD_DESC);
      oprot.writeI32(struct.canPartCancel);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CANCEL_METHOD_FIELD_DESC);
      oprot.writeI32(struct.cancelMethod);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class OwnPaymentAttrTOTupleSchemeFactory implements SchemeFactory {
    public OwnPaymentAttrTOTupleScheme getScheme() {
      return new OwnPaymentAttrTOTupleScheme();
    }
  }

  // Encodes the struct compactly as a 12-bit presence bitmap followed by the present values in id
  // order, with no tags or types. Writer and reader must agree exactly on bit order and field
  // order.
  private static class OwnPaymentAttrTOTupleScheme extends TupleScheme<OwnPaymentAttrTO> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, OwnPaymentAttrTO struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i in this bitmap stands for wire field i+1, so method is bit 0 and cancelMethod is bit
      // 11. For example, if only method and posVersion are set, bits 0 and 9 are set and two ints
      // follow.
      BitSet optionals = new BitSet();
      // Unlike the standard writer, this scheme checks the presence bit for ints, so an unset int
      // is left out rather than written as its stored value.
      if (struct.isSetMethod()) {
        optionals.set(0);
      }
      if (struct.isSetPayUrl()) {
        optionals.set(1);
      }
      if (struct.isSetCancelUrl()) {
        optionals.set(2);
      }
      if (struct.isSetPackageName()) {
        optionals.set(3);
      }
      if (struct.isSetOrderFlow()) {
        optionals.set(4);
      }
      if (struct.isSetCanStrike()) {
        optionals.set(5);
      }
      if (struct.isSetCanWholeRefund()) {
        optionals.set(6);
      }
      if (struct.isSetCanPartRefund()) {
        optionals.set(7);
      }
      if (struct.isSetShowMoreEntrance()) {
        optionals.set(8);
      }
      if (struct.isSetPosVersion()) {
        optionals.set(9);
      }
      if (struct.isSetCanPartCancel()) {
        optionals.set(10);
      }
      if (struct.isSetCancelMethod()) {
        optionals.set(11);
      }
      // The width of 12 must equal the number of fields and the width that the reader passes to
      // readBitSet.
      oprot.writeBitSet(optionals, 12);
      // Values follow in the same order as the bits. Moving one of these blocks without moving its
      // bit check in the reader would misalign every value after it.
      if (struct.isSetMethod()) {
        oprot.writeI32(struct.method);
      }
      if (struct.isSetPayUrl()) {
        oprot.writeString(struct.payUrl);
      }
      if (struct.isSetCancelUrl()) {
        oprot.writeString(struct.cancelUrl);
      }
      if (struct.isSetPackageName()) {
        oprot.writeString(struct.packageName);
      }
      if (struct.isSetOrderFlow()) {
        oprot.writeI32(struct.orderFlow);
      }
      if (struct.isSetCanStrike()) {
        oprot.writeI32(struct.canStrike);
      }
      if (struct.isSetCanWholeRefund()) {
        oprot.writeI32(struct.canWholeRefund);
      }
      if (struct.isSetCanPartRefund()) {
        oprot.writeI32(struct.canPartRefund);
      }
      if (struct.isSetShowMoreEntrance()) {
        oprot.writeI32(struct.showMoreEntrance);
      }
      if (struct.isSetPosVersion()) {
        oprot.writeI32(struct.posVersion);
      }
      if (struct.isSetCanPartCancel()) {
        oprot.writeI32(struct.canPartCancel);
      }
      if (struct.isSetCancelMethod()) {
        oprot.writeI32(struct.cancelMethod);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, OwnPaymentAttrTO struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The reader takes the same 12-bit width, and then each set bit determines whether the next
      // value in the stream belongs to that field.
      BitSet incoming = iprot.readBitSet(12);
      // Only fields whose bits are set are assigned. Any other field keeps its current value and
      // presence, so reading into a reused instance can leave earlier values in place.
      if (incoming.get(0)) {
        struct.method = iprot.readI32();
        struct.setMethodIsSet(true);
      }
      if (incoming.get(1)) {
        // Assigning a string both stores it and, through non-null presence, marks it set. The flag
        // call that follows changes nothing.
        struct.payUrl = iprot.readString();
        struct.setPayUrlIsSet(true);
      }
      if (incoming.get(2)) {
        struct.cancelUrl = iprot.readString();
        struct.setCancelUrlIsSet(true);
      }
      if (incoming.get(3)) {
        struct.packageName = iprot.readString();
        struct.setPackageNameIsSet(true);
      }
      if (incoming.get(4)) {
        struct.orderFlow = iprot.readI32();
        struct.setOrderFlowIsSet(true);
      }
      if (incoming.get(5)) {
        struct.canStrike = iprot.readI32();
        struct.setCanStrikeIsSet(true);
      }
      if (incoming.get(6)) {
        struct.canWholeRefund = iprot.readI32();
        struct.setCanWholeRefundIsSet(true);
      }
      if (incoming.get(7)) {
        struct.canPartRefund = iprot.readI32();
        struct.setCanPartRefundIsSet(true);
      }
      if (incoming.get(8)) {
        struct.showMoreEntrance = iprot.readI32();
        struct.setShowMoreEntranceIsSet(true);
      }
      if (incoming.get(9)) {
        struct.posVersion = iprot.readI32();
        struct.setPosVersionIsSet(true);
      }
      if (incoming.get(10)) {
        struct.canPartCancel = iprot.readI32();
        struct.setCanPartCancelIsSet(true);
      }
      if (incoming.get(11)) {
        // The last bit read is 11. No end marker follows, so the caller's stream position after
        // this call is right after the cancelMethod value, or after the last present field if
        // cancelMethod is unset.
        struct.cancelMethod = iprot.readI32();
        struct.setCancelMethodIsSet(true);
      }
    }
  }
}
