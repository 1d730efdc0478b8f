/*
 * Carries one record of five values (a list of integers, three ints and a long) between processes
 * as a Thrift struct, and tracks which of them have been assigned. The list counts as present when
 * it is non-null. Each of the four primitives owns a bit in __isset_bit_vector that its setter
 * raises and its unset method clears. read and write pick a scheme from the static schemes map:
 * the standard scheme writes tagged fields and loops until the end marker, and the tuple scheme
 * writes a five-bit presence mask followed by only the present values in fixed order. Java
 * serialization is routed through the same write and read using TCompactProtocol.
 */
package com.sankuai.rmsconfig.config.thrift.model.business;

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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * The fields are public and can be assigned directly, but doing so for a primitive leaves its
 * isset bit unchanged. The tuple writer and compareTo then still act on the old bit.
 */
public class KdsOrderSettingTO implements Serializable, Cloneable, TBase<KdsOrderSettingTO, KdsOrderSettingTO._Fields> {
  /**
   * Struct descriptor handed to the protocol at the start of the standard write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("KdsOrderSettingTO");

  /**
   * Each descriptor pairs a name with a type byte and a field id. The ids 1 to 5 must match
   * _Fields and the case labels in the standard reader. Each type byte must equal the one that
   * reader checks (15 for the list, 8 for the ints, 10 for modifiedTime), or the reader passes the
   * field to TProtocolUtil.skip instead of storing it.
   */
  private static final TField ORDER_TYPES_FIELD_DESC = new TField("orderTypes", (byte)15, (short)1);
  private static final TField ORDER_TIMEOUT_LIMIT_FIELD_DESC = new TField("orderTimeoutLimit", (byte)8, (short)2);
  private static final TField AUTO_NOTIFY_GET_MEAL_SWITCH_FIELD_DESC = new TField("autoNotifyGetMealSwitch", (byte)8, (short)3);
  private static final TField WM_AUTO_MARK_MEAL_SWITCH_FIELD_DESC = new TField("wmAutoMarkMealSwitch", (byte)8, (short)4);
  private static final TField MODIFIED_TIME_FIELD_DESC = new TField("modifiedTime", (byte)10, (short)5);

  /**
   * Maps a scheme class to the factory that builds this struct's reader and writer. Only the
   * StandardScheme and TupleScheme keys are registered, and read and write look up the factory by
   * the key the protocol's getScheme() returns.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new KdsOrderSettingTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new KdsOrderSettingTOTupleSchemeFactory());
  }

  /**
   * Null means absent; this list has no separate isset bit.
   */
  public List<Integer> orderTypes;
  /**
   * The primitives default to 0 and their presence lives in __isset_bit_vector, not in their
   * values, so a stored 0 and an unset field hold the same number.
   */
  public int orderTimeoutLimit;
  public int autoNotifyGetMealSwitch;
  public int wmAutoMarkMealSwitch;
  public long modifiedTime;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * The ids and names here must agree with the TField descriptors above and with the case labels
     * in the standard reader.
     */
    ORDER_TYPES((short)1, "orderTypes"),
    ORDER_TIMEOUT_LIMIT((short)2, "orderTimeoutLimit"),
    AUTO_NOTIFY_GET_MEAL_SWITCH((short)3, "autoNotifyGetMealSwitch"),
    WM_AUTO_MARK_MEAL_SWITCH((short)4, "wmAutoMarkMealSwitch"),
    MODIFIED_TIME((short)5, "modifiedTime");

    /**
     * Filled once from every constant's field name, so findByName is a single map lookup.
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
      // Example: 3 yields AUTO_NOTIFY_GET_MEAL_SWITCH, while 0, 6 or any other id yields null.
      // fieldForId passes that null on unchanged.
      switch(fieldId) {
        case 1: // ORDER_TYPES
          return ORDER_TYPES;
        case 2: // ORDER_TIMEOUT_LIMIT
          return ORDER_TIMEOUT_LIMIT;
        case 3: // AUTO_NOTIFY_GET_MEAL_SWITCH
          return AUTO_NOTIFY_GET_MEAL_SWITCH;
        case 4: // WM_AUTO_MARK_MEAL_SWITCH
          return WM_AUTO_MARK_MEAL_SWITCH;
        case 5: // MODIFIED_TIME
          return MODIFIED_TIME;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // For example, id 6 throws IllegalArgumentException with the message Field 6 doesn't exist!
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // The lookup is case-sensitive and needs the exact wire name, such as orderTypes; any other
      // string returns null.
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
  private static final int __ORDERTIMEOUTLIMIT_ISSET_ID = 0;
  /**
   * These are bit positions in __isset_bit_vector, with position 0 used for orderTimeoutLimit.
   * orderTypes has no position because its presence is its non-null reference.
   */
  private static final int __AUTONOTIFYGETMEALSWITCH_ISSET_ID = 1;
  private static final int __WMAUTOMARKMEALSWITCH_ISSET_ID = 2;
  private static final int __MODIFIEDTIME_ISSET_ID = 3;
  /**
   * Starts with all four bits clear, so a new instance reports every primitive as unset even
   * though each holds 0.
   */
  private BitSet __isset_bit_vector = new BitSet(4);
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps the entries in _Fields declaration order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ORDER_TYPES, new FieldMetaData("orderTypes", (byte)3,
        new ListMetaData((byte)15, 
            new FieldValueMetaData((byte)8))));
    tmpMap.put(_Fields.ORDER_TIMEOUT_LIMIT, new FieldMetaData("orderTimeoutLimit", (byte)3,
        new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.AUTO_NOTIFY_GET_MEAL_SWITCH, new FieldMetaData("autoNotifyGetMealSwitch", (byte)3,
        new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.WM_AUTO_MARK_MEAL_SWITCH, new FieldMetaData("wmAutoMarkMealSwitch", (byte)3,
        new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.MODIFIED_TIME, new FieldMetaData("modifiedTime", (byte)3,
        new FieldValueMetaData((byte)10)));
    // Wrapped read-only, then registered under KdsOrderSettingTO.class through
    // FieldMetaData.addStructMetaDataMap.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(KdsOrderSettingTO.class, metaDataMap);
  }

  /**
   * Leaves the list null and all isset bits clear.
   */
  public KdsOrderSettingTO() {
  }

  /**
   * Stores the list reference as given, which may be null and then leaves orderTypes unset. All
   * four primitives are marked set whatever their values.
   */
  public KdsOrderSettingTO(
      List<Integer> orderTypes,
      int orderTimeoutLimit,
      int autoNotifyGetMealSwitch,
      int wmAutoMarkMealSwitch,
      long modifiedTime)
  {
    this();
    this.orderTypes = orderTypes;
    this.orderTimeoutLimit = orderTimeoutLimit;
    setOrderTimeoutLimitIsSet(true);
    this.autoNotifyGetMealSwitch = autoNotifyGetMealSwitch;
    setAutoNotifyGetMealSwitchIsSet(true);
    this.wmAutoMarkMealSwitch = wmAutoMarkMealSwitch;
    setWmAutoMarkMealSwitchIsSet(true);
    this.modifiedTime = modifiedTime;
    setModifiedTimeIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public KdsOrderSettingTO(KdsOrderSettingTO other) {
    // Clearing and then OR-ing makes this instance's presence bits identical to other's.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetOrderTypes()) {
      // Builds a new list so later changes to either list don't reach the other. The Integer
      // elements themselves are shared. A null source list is skipped, and this copy's list stays
      // null.
      List<Integer> copiedOrderTypes = new ArrayList<Integer>();
      for (Integer element : other.orderTypes) {
        copiedOrderTypes.add(element);
      }
      this.orderTypes = copiedOrderTypes;
    }
    // The primitives are copied even when unset; their bits were already taken from other above.
    this.orderTimeoutLimit = other.orderTimeoutLimit;
    this.autoNotifyGetMealSwitch = other.autoNotifyGetMealSwitch;
    this.wmAutoMarkMealSwitch = other.wmAutoMarkMealSwitch;
    this.modifiedTime = other.modifiedTime;
  }

  public KdsOrderSettingTO deepCopy() {
    return new KdsOrderSettingTO(this);
  }

  @Override
  public void clear() {
    // Returns the struct to the no-arg constructor's state: list null, bits cleared, numbers 0.
    this.orderTypes = null;
    setOrderTimeoutLimitIsSet(false);
    this.orderTimeoutLimit = 0;
    setAutoNotifyGetMealSwitchIsSet(false);
    this.autoNotifyGetMealSwitch = 0;
    setWmAutoMarkMealSwitchIsSet(false);
    this.wmAutoMarkMealSwitch = 0;
    setModifiedTimeIsSet(false);
    this.modifiedTime = 0;
  }

  public int getOrderTypesSize() {
    // Unset and empty both report 0 here; isSetOrderTypes tells them apart.
    return (this.orderTypes == null) ? 0 : this.orderTypes.size();
  }

  public Iterator<Integer> getOrderTypesIterator() {
    // Returns null rather than an empty iterator when the list is unset, so callers must check
    // before looping.
    return (this.orderTypes == null) ? null : this.orderTypes.iterator();
  }

  public void addToOrderTypes(int elem) {
    // Creates the list on first use, so the first add also makes orderTypes count as set.
    if (this.orderTypes == null) {
      this.orderTypes = new ArrayList<Integer>();
    }
    this.orderTypes.add(elem);
  }

  /**
   * Returns the live list, not a copy; changes made through it alter this struct.
   */
  public List<Integer> getOrderTypes() {
    return this.orderTypes;
  }

  /**
   * Keeps the caller's reference; passing null unsets the field.
   */
  public KdsOrderSettingTO setOrderTypes(List<Integer> orderTypes) {
    this.orderTypes = orderTypes;
    return this;
  }

  public void unsetOrderTypes() {
    this.orderTypes = null;
  }

  /** Returns true if field orderTypes is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderTypes() {
    return this.orderTypes != null;
  }

  /**
   * Only false has an effect, dropping the list. True changes nothing, because presence follows
   * the reference.
   */
  public void setOrderTypesIsSet(boolean value) {
    if (!value) {
      this.orderTypes = null;
    }
  }

  public int getOrderTimeoutLimit() {
    return this.orderTimeoutLimit;
  }

  /**
   * Marks the field set even for 0, which is what separates an assigned 0 from an absent field.
   */
  public KdsOrderSettingTO setOrderTimeoutLimit(int orderTimeoutLimit) {
    this.orderTimeoutLimit = orderTimeoutLimit;
    setOrderTimeoutLimitIsSet(true);
    return this;
  }

  /**
   * Clears only the bit. The stored value remains and still shows in the getter, equals and
   * toString.
   */
  public void unsetOrderTimeoutLimit() {
    __isset_bit_vector.clear(__ORDERTIMEOUTLIMIT_ISSET_ID);
  }

  /** Returns true if field orderTimeoutLimit is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderTimeoutLimit() {
    return __isset_bit_vector.get(__ORDERTIMEOUTLIMIT_ISSET_ID);
  }

  public void setOrderTimeoutLimitIsSet(boolean value) {
    __isset_bit_vector.set(__ORDERTIMEOUTLIMIT_ISSET_ID, value);
  }

  public int getAutoNotifyGetMealSwitch() {
    return this.autoNotifyGetMealSwitch;
  }

  public KdsOrderSettingTO setAutoNotifyGetMealSwitch(int autoNotifyGetMealSwitch) {
    this.autoNotifyGetMealSwitch = autoNotifyGetMealSwitch;
    setAutoNotifyGetMealSwitchIsSet(true);
    return this;
  }

  public void unsetAutoNotifyGetMealSwitch() {
    __isset_bit_vector.clear(__AUTONOTIFYGETMEALSWITCH_ISSET_ID);
  }

  /** Returns true if field autoNotifyGetMealSwitch is set (has been assigned a value) and false otherwise */
  public boolean isSetAutoNotifyGetMealSwitch() {
    return __isset_bit_vector.get(__AUTONOTIFYGETMEALSWITCH_ISSET_ID);
  }

  public void setAutoNotifyGetMealSwitchIsSet(boolean value) {
    __isset_bit_vector.set(__AUTONOTIFYGETMEALSWITCH_ISSET_ID, value);
  }

  public int getWmAutoMarkMealSwitch() {
    return this.wmAutoMarkMealSwitch;
  }

  public KdsOrderSettingTO setWmAutoMarkMealSwitch(int wmAutoMarkMealSwitch) {
    this.wmAutoMarkMealSwitch = wmAutoMarkMealSwitch;
    setWmAutoMarkMealSwitchIsSet(true);
    return this;
  }

  public void unsetWmAutoMarkMealSwitch() {
    __isset_bit_vector.clear(__WMAUTOMARKMEALSWITCH_ISSET_ID);
  }

  /** Returns true if field wmAutoMarkMealSwitch is set (has been assigned a value) and false otherwise */
  public boolean isSetWmAutoMarkMealSwitch() {
    return __isset_bit_vector.get(__WMAUTOMARKMEALSWITCH_ISSET_ID);
  }

  public void setWmAutoMarkMealSwitchIsSet(boolean value) {
    __isset_bit_vector.set(__WMAUTOMARKMEALSWITCH_ISSET_ID, value);
  }

  public long getModifiedTime() {
    return this.modifiedTime;
  }

  public KdsOrderSettingTO setModifiedTime(long modifiedTime) {
    this.modifiedTime = modifiedTime;
    setModifiedTimeIsSet(true);
    return this;
  }

  public void unsetModifiedTime() {
    __isset_bit_vector.clear(__MODIFIEDTIME_ISSET_ID);
  }

  /** Returns true if field modifiedTime is set (has been assigned a value) and false otherwise */
  public boolean isSetModifiedTime() {
    return __isset_bit_vector.get(__MODIFIEDTIME_ISSET_ID);
  }

  public void setModifiedTimeIsSet(boolean value) {
    __isset_bit_vector.set(__MODIFIEDTIME_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. Any other value is cast to the field's boxed type and unboxed
   * into the typed setter, which also raises the isset bit. Passing a Long for ORDER_TIMEOUT_LIMIT
   * therefore throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ORDER_TYPES:
      if (value == null) {
        unsetOrderTypes();
      } else {
        setOrderTypes((List<Integer>)value);
      }
      break;

    case ORDER_TIMEOUT_LIMIT:
      if (value == null) {
        unsetOrderTimeoutLimit();
      } else {
        setOrderTimeoutLimit((Integer)value);
      }
      break;

    case AUTO_NOTIFY_GET_MEAL_SWITCH:
      if (value == null) {
        unsetAutoNotifyGetMealSwitch();
      } else {
        setAutoNotifyGetMealSwitch((Integer)value);
      }
      break;

    case WM_AUTO_MARK_MEAL_SWITCH:
      if (value == null) {
        unsetWmAutoMarkMealSwitch();
      } else {
        setWmAutoMarkMealSwitch((Integer)value);
      }
      break;

    case MODIFIED_TIME:
      if (value == null) {
        unsetModifiedTime();
      } else {
        setModifiedTime((Long)value);
      }
      break;

    }
  }

  /**
   * Primitives come back boxed whether or not their bit is set, so an unset orderTimeoutLimit
   * reads as Integer 0. Only ORDER_TYPES can return null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ORDER_TYPES:
      return getOrderTypes();

    case ORDER_TIMEOUT_LIMIT:
      return Integer.valueOf(getOrderTimeoutLimit());

    case AUTO_NOTIFY_GET_MEAL_SWITCH:
      return Integer.valueOf(getAutoNotifyGetMealSwitch());

    case WM_AUTO_MARK_MEAL_SWITCH:
      return Integer.valueOf(getWmAutoMarkMealSwitch());

    case MODIFIED_TIME:
      return Long.valueOf(getModifiedTime());

    }
    // Reached only if the switch has no case for the constant. A null field already throws
    // NullPointerException at the switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected up front with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ORDER_TYPES:
      return isSetOrderTypes();
    case ORDER_TIMEOUT_LIMIT:
      return isSetOrderTimeoutLimit();
    case AUTO_NOTIFY_GET_MEAL_SWITCH:
      return isSetAutoNotifyGetMealSwitch();
    case WM_AUTO_MARK_MEAL_SWITCH:
      return isSetWmAutoMarkMealSwitch();
    case MODIFIED_TIME:
      return isSetModifiedTime();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Anything that is not a KdsOrderSettingTO, including null, is unequal.
    if (that == null)
      return false;
    if (that instanceof KdsOrderSettingTO)
      return this.equals((KdsOrderSettingTO)that);
    return false;
  }

  public boolean equals(KdsOrderSettingTO that) {
    if (that == null)
      return false;

    // The list is checked first for presence and then element by element. Two unset lists count as
    // equal, but an unset list and an empty list do not.
    boolean this_present_orderTypes = true && this.isSetOrderTypes();
    boolean that_present_orderTypes = true && that.isSetOrderTypes();
    if (this_present_orderTypes || that_present_orderTypes) {
      if (!(this_present_orderTypes && that_present_orderTypes))
        return false;
      if (!this.orderTypes.equals(that.orderTypes))
        return false;
    }

    // The primitives are treated as always present, so their isset bits play no part here. An
    // instance with orderTimeoutLimit unset and one with it set to 0 compare equal.
    boolean this_present_orderTimeoutLimit = true;
    boolean that_present_orderTimeoutLimit = true;
    if (this_present_orderTimeoutLimit || that_present_orderTimeoutLimit) {
      if (!(this_present_orderTimeoutLimit && that_present_orderTimeoutLimit))
        return false;
      if (this.orderTimeoutLimit != that.orderTimeoutLimit)
        return false;
    }

    boolean this_present_autoNotifyGetMealSwitch = true;
    boolean that_present_autoNotifyGetMealSwitch = true;
    if (this_present_autoNotifyGetMealSwitch || that_present_autoNotifyGetMealSwitch) {
      if (!(this_present_autoNotifyGetMealSwitch && that_present_autoNotifyGetMealSwitch))
        return false;
      if (this.autoNotifyGetMealSwitch != that.autoNotifyGetMealSwitch)
        return false;
    }

    boolean this_present_wmAutoMarkMealSwitch = true;
    boolean that_present_wmAutoMarkMealSwitch = true;
    if (this_present_wmAutoMarkMealSwitch || that_present_wmAutoMarkMealSwitch) {
      if (!(this_present_wmAutoMarkMealSwitch && that_present_wmAutoMarkMealSwitch))
        return false;
      if (this.wmAutoMarkMealSwitch != that.wmAutoMarkMealSwitch)
        return false;
    }

    boolean this_present_modifiedTime = true;
    boolean that_present_modifiedTime = true;
    if (this_present_modifiedTime || that_present_modifiedTime) {
      if (!(this_present_modifiedTime && that_present_modifiedTime))
        return false;
      if (this.modifiedTime != that.modifiedTime)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance returns 0, so equal instances always get the same hash.
    return 0;
  }

  /**
   * Different classes are ordered by class name. Otherwise fields are compared in id order. For
   * each field an unset value sorts before a set one, because Boolean false compares below true,
   * and only when both are set are the values passed to TBaseHelper.compareTo. The first nonzero result is
   * returned. Example: this with orderTypes null against other with [1] returns -1 at the first
   * step.
   */
  public int compareTo(KdsOrderSettingTO other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetOrderTypes()).compareTo(other.isSetOrderTypes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderTypes()) {
      lastComparison = TBaseHelper.compareTo(this.orderTypes, other.orderTypes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderTimeoutLimit()).compareTo(other.isSetOrderTimeoutLimit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderTimeoutLimit()) {
      lastComparison = TBaseHelper.compareTo(this.orderTimeoutLimit, other.orderTimeoutLimit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAutoNotifyGetMealSwitch()).compareTo(other.isSetAutoNotifyGetMealSwitch());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAutoNotifyGetMealSwitch()) {
      lastComparison = TBaseHelper.compareTo(this.autoNotifyGetMealSwitch, other.autoNotifyGetMealSwitch);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWmAutoMarkMealSwitch()).compareTo(other.isSetWmAutoMarkMealSwitch());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWmAutoMarkMealSwitch()) {
      lastComparison = TBaseHelper.compareTo(this.wmAutoMarkMealSwitch, other.wmAutoMarkMealSwitch);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetModifiedTime()).compareTo(other.isSetModifiedTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetModifiedTime()) {
      lastComparison = TBaseHelper.compareTo(this.modifiedTime, other.modifiedTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Maps a wire id to its constant; unknown ids give null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Both directions choose the scheme by the key the protocol reports, so one struct serves both
   * the tagged and the tuple formats.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints the primitives even when their bit is unset, so the output cannot show whether a 0
    // was assigned; an absent list prints as null.
    StringBuilder sb = new StringBuilder("KdsOrderSettingTO(");

    sb.append("orderTypes:");
    if (this.orderTypes == null) {
      sb.append("null");
    } else {
      sb.append(this.orderTypes);
    }
    sb.append(", ");
    sb.append("orderTimeoutLimit:");
    sb.append(this.orderTimeoutLimit);
    sb.append(", ");
    sb.append("autoNotifyGetMealSwitch:");
    sb.append(this.autoNotifyGetMealSwitch);
    sb.append(", ");
    sb.append("wmAutoMarkMealSwitch:");
    sb.append(this.wmAutoMarkMealSwitch);
    sb.append(", ");
    sb.append("modifiedTime:");
    sb.append(this.modifiedTime);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, so reads accept structs with any field missing and writes never reject
   * one. Both standard scheme methods still call it.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the struct through TCompactProtocol rather than default field
   * serialization, and wraps a TException as the cause of an IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // field initializers do not run during deserialization
      __isset_bit_vector = new BitSet(1);
      // Bits 0 to 3 can still be set after the read, because a BitSet grows when a higher bit is
      // set beyond its starting size of 1.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Each call returns a new scheme object; the scheme classes have no fields.
   */
  private static class KdsOrderSettingTOStandardSchemeFactory implements SchemeFactory {
    public KdsOrderSettingTOStandardScheme getScheme() {
      return new KdsOrderSettingTOStandardScheme();
    }
  }

  private static class KdsOrderSettingTOStandardScheme extends StandardScheme {

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      // Casts the generic base and delegates to the typed overload below; any other TBase type
      // throws ClassCastException.
      read(iprot, (KdsOrderSettingTO) base);
    }

    @Override
    public void write(TProtocol oprot, TBase base) throws TException {
      write(oprot, (KdsOrderSettingTO) base);
    }

    /**
     * Reads tagged fields in whatever order they arrive. A known id is stored only when
     * schemeField.type matches the expected type byte. A mismatch or an unknown id goes to
     * TProtocolUtil.skip and leaves the struct unchanged. Fields that never arrive keep their earlier
     * values and bits, since nothing is cleared first.
     */
    public void read(TProtocol iprot, KdsOrderSettingTO struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A 0 in schemeField.type ends the loop before any id is examined.
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ORDER_TYPES
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // The list's capacity and the loop bound both come from list.size, and each pass adds
                // one int read by iprot.readI32().
                struct.orderTypes = new ArrayList<Integer>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  int elem;
                  elem = iprot.readI32();
                  struct.orderTypes.add(elem);
                }
                iprot.readListEnd();
              }
              // The assignment above already makes the list present, so this call with true
              // changes nothing.
              struct.setOrderTypesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ORDER_TIMEOUT_LIMIT
            if (schemeField.type == 8) {
              struct.orderTimeoutLimit = iprot.readI32();
              struct.setOrderTimeoutLimitIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // AUTO_NOTIFY_GET_MEAL_SWITCH
            if (schemeField.type == 8) {
              struct.autoNotifyGetMealSwitch = iprot.readI32();
              struct.setAutoNotifyGetMealSwitchIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // WM_AUTO_MARK_MEAL_SWITCH
            if (schemeField.type == 8) {
              struct.wmAutoMarkMealSwitch = iprot.readI32();
              struct.setWmAutoMarkMealSwitchIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // MODIFIED_TIME
            if (schemeField.type == 10) {
              // modifiedTime is the only field read with iprot.readI64() instead of iprot.readI32(), matching
              // its type byte of 10.
              struct.modifiedTime = iprot.readI64();
              struct.setModifiedTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, including ones handed to TProtocolUtil.skip.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    /**
     * Validates before anything is written. The list is emitted only when non-null, while the four
     * primitives are always emitted whether set or not. A reader of this format therefore receives
     * an unset primitive as whatever value it currently holds.
     */
    public void write(TProtocol oprot, KdsOrderSettingTO struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.orderTypes != null) {
        oprot.writeFieldBegin(ORDER_TYPES_FIELD_DESC);
        {
          // The list header carries element type byte 8 and the element count, then each element
          // follows through oprot.writeI32.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)8, struct.orderTypes.size()));
          for (int orderType : struct.orderTypes)
          {
            oprot.writeI32(orderType);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(ORDER_TIMEOUT_LIMIT_FIELD_DESC);
      oprot.writeI32(struct.orderTimeoutLimit);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(AUTO_NOTIFY_GET_MEAL_SWITCH_FIELD_DESC);
      oprot.writeI32(struct.autoNotifyGetMealSwitch);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(WM_AUTO_MARK_MEAL_SWITCH_FIELD_DESC);
      oprot.writeI32(struct.wmAutoMarkMealSwitch);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MODIFIED_TIME_FIELD_DESC);
      oprot.writeI64(struct.modifiedTime);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class KdsOrderSettingTOTupleSchemeFactory implements SchemeFactory {
    public KdsOrderSettingTOTupleScheme getScheme() {
      return new KdsOrderSettingTOTupleScheme();
    }
  }

  private static class KdsOrderSettingTOTupleScheme extends TupleScheme {

    @Override
    public void read(TProtocol prot, TBase base) throws TException {
      read(prot, (KdsOrderSettingTO) base);
    }

    @Override
    public void write(TProtocol prot, TBase base) throws TException {
      write(prot, (KdsOrderSettingTO) base);
    }

    public void write(TProtocol prot, KdsOrderSettingTO struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Presence mask: bit 0 is orderTypes, and bits 1 to 4 are the primitives in id order. Unlike
      // the standard writer, unset primitives are not sent at all.
      BitSet optionals = new BitSet();
      if (struct.isSetOrderTypes()) {
        optionals.set(0);
      }
      if (struct.isSetOrderTimeoutLimit()) {
        optionals.set(1);
      }
      if (struct.isSetAutoNotifyGetMealSwitch()) {
        optionals.set(2);
      }
      if (struct.isSetWmAutoMarkMealSwitch()) {
        optionals.set(3);
      }
      if (struct.isSetModifiedTime()) {
        optionals.set(4);
      }
      // The values follow the mask in bit order, with no ids or type bytes. Example: orderTypes
      // [7, 9] with only orderTimeoutLimit 30 set gives mask bits 0 and 1, then 2, 7 and 9 for the
      // list, then 30.
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetOrderTypes()) {
        {
          oprot.writeI32(struct.orderTypes.size());
          for (int orderType : struct.orderTypes)
          {
            oprot.writeI32(orderType);
          }
        }
      }
      if (struct.isSetOrderTimeoutLimit()) {
        oprot.writeI32(struct.orderTimeoutLimit);
      }
      if (struct.isSetAutoNotifyGetMealSwitch()) {
        oprot.writeI32(struct.autoNotifyGetMealSwitch);
      }
      if (struct.isSetWmAutoMarkMealSwitch()) {
        oprot.writeI32(struct.wmAutoMarkMealSwitch);
      }
      if (struct.isSetModifiedTime()) {
        oprot.writeI64(struct.modifiedTime);
      }
    }

    /**
     * Must mirror the tuple writer exactly: iprot.readBitSet(5) takes the same five-bit mask and the values
     * are consumed in the same bit order. Changing the order in one method without the other
     * misaligns every later value.
     */
    public void read(TProtocol prot, KdsOrderSettingTO struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        {
          // The count is read with iprot.readI32() and wrapped with element type 8 only so list.size can
          // serve as the loop bound. No separate list header is read.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte)8, iprot.readI32());
          struct.orderTypes = new ArrayList<Integer>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            int elem;
            elem = iprot.readI32();
            struct.orderTypes.add(elem);
          }
        }
        struct.setOrderTypesIsSet(true);
      }
      // A clear bit leaves that field and its isset bit as they were before the call.
      if (incoming.get(1)) {
        struct.orderTimeoutLimit = iprot.readI32();
        struct.setOrderTimeoutLimitIsSet(true);
      }
      if (incoming.get(2)) {
        struct.autoNotifyGetMealSwitch = iprot.readI32();
        struct.setAutoNotifyGetMealSwitchIsSet(true);
      }
      if (incoming.get(3)) {
        struct.wmAutoMarkMealSwitch = iprot.readI32();
        struct.setWmAutoMarkMealSwitchIsSet(true);
      }
      if (incoming.get(4)) {
        struct.modifiedTime = iprot.readI64();
        struct.setModifiedTimeIsSet(true);
      }
    }
  }

}
