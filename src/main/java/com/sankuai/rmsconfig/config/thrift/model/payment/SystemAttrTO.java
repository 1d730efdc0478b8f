/*
 * Holds one payment-system attribute record (an int type code, three boolean capability flags and
 * three optional strings) and converts it to and from Thrift protocols. Presence is tracked two
 * ways: the four primitives use bits in __isset_bit_vector, while the three strings count as
 * present when non-null. read and write choose a scheme from the static schemes map. The standard
 * scheme writes tagged fields and tolerates unknown ones. The tuple scheme writes a 7-bit presence
 * mask followed only by the present values. Java serialization is routed through the compact
 * protocol instead of default field serialization.
 */
package com.sankuai.rmsconfig.config.thrift.model.payment;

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
 * Implements TBase, so generic Thrift code can drive it through _Fields, getFieldValue,
 * setFieldValue, isSet, read and write without knowing the concrete fields.
 */
public class SystemAttrTO implements Serializable, Cloneable, TBase<SystemAttrTO, SystemAttrTO._Fields>
{
  /**
   * Passed to writeStructBegin in the standard scheme's write; the tuple scheme does not use it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("SystemAttrTO");
  /**
   * Each descriptor pairs a wire name, a type byte and a field id. The ids 1 to 7 must stay in
   * step with the _Fields constants and the case labels in the standard scheme's read, and each
   * type byte must equal the one that read checks for that id.
   */
  private static final TField ATTR_TYPE_FIELD_DESC = new TField("attrType", (byte)8, (short)1);
  private static final TField CAN_CANCEL_PAYING_FIELD_DESC = new TField("canCancelPaying", (byte)2, (short)2);
  private static final TField CAN_PART_REFUND_FIELD_DESC = new TField("canPartRefund", (byte)2, (short)3);
  private static final TField CAN_MULTI_REFUND_FIELD_DESC = new TField("canMultiRefund", (byte)2, (short)4);
  private static final TField SCAN_ICON_FIELD_DESC = new TField("scanIcon", (byte)11, (short)5);
  private static final TField SCAN_NAME_FIELD_DESC = new TField("scanName", (byte)11, (short)6);
  private static final TField SHORT_NAME_FIELD_DESC = new TField("shortName", (byte)11, (short)7);
  /**
   * Keyed by scheme class and filled once in the static block, which runs at class load before any
   * read or write call can reach it.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

  /**
   * The fields are public, so assigning a primitive directly does not touch its presence bit; only
   * the setters and the schemes keep the bits in step.
   */
  public int attrType;
  public boolean canCancelPaying;
  public boolean canPartRefund;
  public boolean canMultiRefund;
  public String scanIcon;
  public String scanName;
  public String shortName;
  /**
   * Bit indexes into __isset_bit_vector; the unset/isSet/IsSet methods hard-code the same numbers
   * 0 to 3, so the constants and those literals must agree.
   */
  private static final int __ATTRTYPE_ISSET_ID = 0;
  private static final int __CANCANCELPAYING_ISSET_ID = 1;
  private static final int __CANPARTREFUND_ISSET_ID = 2;
  private static final int __CANMULTIREFUND_ISSET_ID = 3;
  /**
   * Presence bits for the four primitive fields only, because a primitive has no null to mark it
   * as absent.
   */
  private BitSet __isset_bit_vector = new BitSet(4);

  /**
   * Unmodifiable map from each _Fields constant to its name, requirement byte and value type,
   * built in the static block.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  public SystemAttrTO()
  {
  }

  /**
   * Copy constructor used by deepCopy. It copies presence bits and primitives exactly, and copies
   * the three string references only when they are non-null.
   */
  public SystemAttrTO(SystemAttrTO other)
  {
    // Clearing and then or-ing reproduces the other object's bits exactly, so a field unset there
    // stays unset here.
    this.__isset_bit_vector.clear();
    this.__isset_bit_vector.or(other.__isset_bit_vector);
    this.attrType = other.attrType;
    this.canCancelPaying = other.canCancelPaying;
    this.canPartRefund = other.canPartRefund;
    this.canMultiRefund = other.canMultiRefund;
    // The guard leaves a string null when the source is null, which the null-based presence test
    // treats as unset.
    if (other.isSetScanIcon()) {
      this.scanIcon = other.scanIcon;
    }
    if (other.isSetScanName()) {
      this.scanName = other.scanName;
    }
    if (other.isSetShortName())
      this.shortName = other.shortName;
  }

  /**
   * Marks all four primitives as present even when a caller passes 0 or false. Each string counts
   * as present only if the argument passed is non-null.
   */
  public SystemAttrTO(int attrType, boolean canCancelPaying, boolean canPartRefund, boolean canMultiRefund, String scanIcon, String scanName, String shortName)
  {
    this();
    this.attrType = attrType;
    setAttrTypeIsSet(true);
    this.canCancelPaying = canCancelPaying;
    setCanCancelPayingIsSet(true);
    this.canPartRefund = canPartRefund;
    setCanPartRefundIsSet(true);
    this.canMultiRefund = canMultiRefund;
    setCanMultiRefundIsSet(true);
    this.scanIcon = scanIcon;
    this.scanName = scanName;
    this.shortName = shortName;
  }

  /**
   * Returns an independent object whose bit vector is a fresh BitSet, so later setter calls on
   * either copy do not affect the other.
   */
  public SystemAttrTO deepCopy()
  {
    return new SystemAttrTO(this);
  }

  /**
   * Returns the object to its no-argument-constructor state: all presence bits off, primitives at
   * 0 or false, strings null.
   */
  public void clear()
  {
    setAttrTypeIsSet(false);
    this.attrType = 0;
    setCanCancelPayingIsSet(false);
    this.canCancelPaying = false;
    setCanPartRefundIsSet(false);
    this.canPartRefund = false;
    setCanMultiRefundIsSet(false);
    this.canMultiRefund = false;
    this.scanIcon = null;
    this.scanName = null;
    this.shortName = null;
  }

  public int getAttrType()
  {
    return this.attrType;
  }

  /**
   * Sets the value and its presence bit together, and returns this so that calls can be chained,
   * for example new SystemAttrTO().setAttrType(2).setCanPartRefund(true).
   */
  public SystemAttrTO setAttrType(int attrType) {
    this.attrType = attrType;
    setAttrTypeIsSet(true);
    return this;
  }

  /**
   * Only clears the bit. attrType keeps its old value, and getAttrType still returns it; the
   * standard scheme writes it anyway.
   */
  public void unsetAttrType() {
    this.__isset_bit_vector.clear(0);
  }

  public boolean isSetAttrType()
  {
    return this.__isset_bit_vector.get(0);
  }

  /**
   * Used by the schemes after they assign the public field directly, and by clear with false.
   */
  public void setAttrTypeIsSet(boolean value)
  {
    this.__isset_bit_vector.set(0, value);
  }

  public boolean isCanCancelPaying()
  {
    return this.canCancelPaying;
  }

  public SystemAttrTO setCanCancelPaying(boolean canCancelPaying) {
    this.canCancelPaying = canCancelPaying;
    setCanCancelPayingIsSet(true);
    return this;
  }

  public void unsetCanCancelPaying() {
    this.__isset_bit_vector.clear(1);
  }

  public boolean isSetCanCancelPaying()
  {
    return this.__isset_bit_vector.get(1);
  }

  public void setCanCancelPayingIsSet(boolean value)
  {
    this.__isset_bit_vector.set(1, value);
  }

  public boolean isCanPartRefund()
  {
    return this.canPartRefund;
  }

  public SystemAttrTO setCanPartRefund(boolean canPartRefund) {
    this.canPartRefund = canPartRefund;
    setCanPartRefundIsSet(true);
    return this;
  }

  public void unsetCanPartRefund() {
    this.__isset_bit_vector.clear(2);
  }

  public boolean isSetCanPartRefund()
  {
    return this.__isset_bit_vector.get(2);
  }

  public void setCanPartRefundIsSet(boolean value)
  {
    this.__isset_bit_vector.set(2, value);
  }

  public boolean isCanMultiRefund()
  {
    return this.canMultiRefund;
  }

  public SystemAttrTO setCanMultiRefund(boolean canMultiRefund) {
    this.canMultiRefund = canMultiRefund;
    setCanMultiRefundIsSet(true);
    return this;
  }

  public void unsetCanMultiRefund() {
    this.__isset_bit_vector.clear(3);
  }

  public boolean isSetCanMultiRefund()
  {
    return this.__isset_bit_vector.get(3);
  }

  public void setCanMultiRefundIsSet(boolean value)
  {
    this.__isset_bit_vector.set(3, value);
  }

  public String getScanIcon()
  {
    return this.scanIcon;
  }

  /**
   * No presence bit here: passing null is the same as unsetScanIcon, and any non-null value,
   * including an empty string, counts as set.
   */
  public SystemAttrTO setScanIcon(String scanIcon) {
    this.scanIcon = scanIcon;
    return this;
  }

  public void unsetScanIcon() {
    this.scanIcon = null;
  }

  public boolean isSetScanIcon()
  {
    return this.scanIcon != null;
  }

  /**
   * Only false has an effect, nulling the value. The read paths call this with true after
   * assigning a value, and in that case it leaves the value unchanged.
   */
  public void setScanIconIsSet(boolean value)
  {
    if (!value)
      this.scanIcon = null;
  }

  public String getScanName()
  {
    return this.scanName;
  }

  public SystemAttrTO setScanName(String scanName) {
    this.scanName = scanName;
    return this;
  }

  public void unsetScanName() {
    this.scanName = null;
  }

  public boolean isSetScanName()
  {
    return this.scanName != null;
  }

  public void setScanNameIsSet(boolean value)
  {
    if (!value)
      this.scanName = null;
  }

  public String getShortName()
  {
    return this.shortName;
  }

  public SystemAttrTO setShortName(String shortName) {
    this.shortName = shortName;
    return this;
  }

  public void unsetShortName() {
    this.shortName = null;
  }

  public boolean isSetShortName()
  {
    return this.shortName != null;
  }

  public void setShortNameIsSet(boolean value)
  {
    if (!value)
      this.shortName = null;
  }

  /**
   * Generic setter used through the TBase field enum. A null value unsets the field; otherwise the
   * value must be the boxed type of that field.
   */
  public void setFieldValue(_Fields field, Object value)
  {
    switch (field) {
    case ATTR_TYPE:
      if (value == null)
        unsetAttrType();
      else {
        // An Object of any type other than Integer fails this cast with a ClassCastException; the
        // Boolean and String cases below behave the same way.
        setAttrType(((Integer)value).intValue());
      }

      break;
    case CAN_CANCEL_PAYING:
      if (value == null)
        unsetCanCancelPaying();
      else {
        setCanCancelPaying(((Boolean)value).booleanValue());
      }

      break;
    case CAN_PART_REFUND:
      if (value == null)
        unsetCanPartRefund();
      else {
        setCanPartRefund(((Boolean)value).booleanValue());
      }

      break;
    case CAN_MULTI_REFUND:
      if (value == null)
        unsetCanMultiRefund();
      else {
        setCanMultiRefund(((Boolean)value).booleanValue());
      }

      break;
    case SCAN_ICON:
      if (value == null)
        unsetScanIcon();
      else {
        setScanIcon((String)value);
      }

      break;
    case SCAN_NAME:
      if (value == null)
        unsetScanName();
      else {
        setScanName((String)value);
      }

      break;
    case SHORT_NAME:
      if (value == null)
        unsetShortName();
      else
        setShortName((String)value);
    }
  }

  /**
   * Boxes the primitives regardless of their presence bits, so an unset attrType comes back as its
   * stored value (0 on a fresh object), not as null.
   */
  public Object getFieldValue(_Fields field)
  {
    switch (field) {
    case ATTR_TYPE:
      return Integer.valueOf(getAttrType());
    case CAN_CANCEL_PAYING:
      return Boolean.valueOf(isCanCancelPaying());
    case CAN_PART_REFUND:
      return Boolean.valueOf(isCanPartRefund());
    case CAN_MULTI_REFUND:
      return Boolean.valueOf(isCanMultiRefund());
    case SCAN_ICON:
      return getScanIcon();
    case SCAN_NAME:
      return getScanName();
    case SHORT_NAME:
      return getShortName();
    }
    // Reached only if a constant is not handled by the switch above; a null field fails earlier,
    // when the switch evaluates it, with a NullPointerException.
    throw new IllegalStateException();
  }

  /**
   * Unlike getFieldValue, this rejects a null field explicitly before the switch.
   */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ATTR_TYPE:
      return isSetAttrType();
    case CAN_CANCEL_PAYING:
      return isSetCanCancelPaying();
    case CAN_PART_REFUND:
      return isSetCanPartRefund();
    case CAN_MULTI_REFUND:
      return isSetCanMultiRefund();
    case SCAN_ICON:
      return isSetScanIcon();
    case SCAN_NAME:
      return isSetScanName();
    case SHORT_NAME:
      return isSetShortName();
    }
    throw new IllegalStateException();
  }

  /**
   * Rejects null and other types, then delegates to the typed overload.
   */
  public boolean equals(Object that)
  {
    if ((that == null) || (!(that instanceof SystemAttrTO)))
      return false;
    return equals((SystemAttrTO)that);
  }

  public boolean equals(SystemAttrTO that) {
    if (that == null) {
      return false;
    }

    // The present flags for primitives are fixed to true, so the four primitive fields are
    // compared by value only and their presence bits never affect equality.
    boolean this_present_attrType = true;
    boolean that_present_attrType = true;
    if ((this_present_attrType) || (that_present_attrType)) {
      if ((!this_present_attrType) || (!that_present_attrType))
        return false;
      if (this.attrType != that.attrType)
        return false;
    }
    boolean this_present_canCancelPaying = true;
    boolean that_present_canCancelPaying = true;
    if ((this_present_canCancelPaying) || (that_present_canCancelPaying)) {
      if ((!this_present_canCancelPaying) || (!that_present_canCancelPaying))
        return false;
      if (this.canCancelPaying != that.canCancelPaying)
        return false;
    }
    boolean this_present_canPartRefund = true;
    boolean that_present_canPartRefund = true;
    if ((this_present_canPartRefund) || (that_present_canPartRefund)) {
      if ((!this_present_canPartRefund) || (!that_present_canPartRefund))
        return false;
      if (this.canPartRefund != that.canPartRefund)
        return false;
    }
    boolean this_present_canMultiRefund = true;
    boolean that_present_canMultiRefund = true;
    if ((this_present_canMultiRefund) || (that_present_canMultiRefund)) {
      if ((!this_present_canMultiRefund) || (!that_present_canMultiRefund))
        return false;
      if (this.canMultiRefund != that.canMultiRefund)
        return false;
    }
    // For strings, presence means non-null. Two nulls are equal, null against a value is unequal,
    // and two values are compared with String.equals.
    boolean this_present_scanIcon = isSetScanIcon();
    boolean that_present_scanIcon = that.isSetScanIcon();
    if ((this_present_scanIcon) || (that_present_scanIcon)) {
      if ((!this_present_scanIcon) || (!that_present_scanIcon))
        return false;
      if (!this.scanIcon.equals(that.scanIcon))
        return false;
    }
    boolean this_present_scanName = isSetScanName();
    boolean that_present_scanName = that.isSetScanName();
    if ((this_present_scanName) || (that_present_scanName)) {
      if ((!this_present_scanName) || (!that_present_scanName))
        return false;
      if (!this.scanName.equals(that.scanName))
        return false;
    }
    boolean this_present_shortName = isSetShortName();
    boolean that_present_shortName = that.isSetShortName();
    if ((this_present_shortName) || (that_present_shortName)) {
      if ((!this_present_shortName) || (!that_present_shortName))
        return false;
      if (!this.shortName.equals(that.shortName)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Every instance returns the same constant, so objects that equals treats as equal always share
   * a hash code.
   */
  public int hashCode()
  {
    return 0;
  }

  /**
   * Orders field by field in id order. For each field, presence is compared first, because Boolean
   * false sorts before true, so an unset field orders before a set one. The values are compared
   * only when both objects have the field set.
   */
  public int compareTo(SystemAttrTO other) {
    // If other is a subclass, the objects are ordered by class name instead; a null other throws a
    // NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    SystemAttrTO typedOther = other;

    // Example: if this has attrType set to 5 and other has attrType set to 3, presence ties at 0,
    // TBaseHelper returns a positive value, and the method returns it without looking at later
    // fields.
    lastComparison = Boolean.valueOf(isSetAttrType()).compareTo(Boolean.valueOf(typedOther.isSetAttrType()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAttrType()) {
      lastComparison = TBaseHelper.compareTo(this.attrType, typedOther.attrType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCanCancelPaying()).compareTo(Boolean.valueOf(typedOther.isSetCanCancelPaying()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCanCancelPaying()) {
      lastComparison = TBaseHelper.compareTo(this.canCancelPaying, typedOther.canCancelPaying);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCanPartRefund()).compareTo(Boolean.valueOf(typedOther.isSetCanPartRefund()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCanPartRefund()) {
      lastComparison = TBaseHelper.compareTo(this.canPartRefund, typedOther.canPartRefund);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCanMultiRefund()).compareTo(Boolean.valueOf(typedOther.isSetCanMultiRefund()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCanMultiRefund()) {
      lastComparison = TBaseHelper.compareTo(this.canMultiRefund, typedOther.canMultiRefund);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScanIcon()).compareTo(Boolean.valueOf(typedOther.isSetScanIcon()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScanIcon()) {
      lastComparison = TBaseHelper.compareTo(this.scanIcon, typedOther.scanIcon);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScanName()).compareTo(Boolean.valueOf(typedOther.isSetScanName()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScanName()) {
      lastComparison = TBaseHelper.compareTo(this.scanName, typedOther.scanName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetShortName()).compareTo(Boolean.valueOf(typedOther.isSetShortName()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShortName()) {
      lastComparison = TBaseHelper.compareTo(this.shortName, typedOther.shortName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for any id outside 1 to 7, because it delegates to findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * getScheme() on the protocol supplies the key into schemes. A key that was not registered in the static
   * block yields null, and getScheme() then throws a NullPointerException.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Uses the same lookup as read, so both directions of a protocol use the same scheme.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints all seven fields in id order. Primitives are printed whatever their presence bits, and
   * null strings appear as the text null.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("SystemAttrTO(");
    boolean first = true;

    sb.append("attrType:");
    sb.append(this.attrType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("canCancelPaying:");
    sb.append(this.canCancelPaying);
    first = false;
    if (!first) sb.append(", ");
    sb.append("canPartRefund:");
    sb.append(this.canPartRefund);
    first = false;
    if (!first) sb.append(", ");
    sb.append("canMultiRefund:");
    sb.append(this.canMultiRefund);
    first = false;
    if (!first) sb.append(", ");
    sb.append("scanIcon:");
    if (this.scanIcon == null) {
      sb.append("null");
    }
    else {
      sb.append(this.scanIcon);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("scanName:");
    if (this.scanName == null) {
      sb.append("null");
    }
    else {
      sb.append(this.scanName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("shortName:");
    if (this.shortName == null) {
      sb.append("null");
    }
    else {
      sb.append(this.shortName);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * The body is empty, so the schemes' calls to validate before writing and after reading never
   * reject an object.
   */
  public void validate()
    throws TException
  {
  }

  /**
   * Java serialization writes the Thrift compact encoding to the stream instead of the default
   * field layout, and wraps any TException in an IOException.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    try
    {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Mirrors writeObject: the object is rebuilt by reading the compact encoding from the stream.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    try {
      // Deserialization does not run field initializers, so the bit vector would be null here. It
      // must exist before read calls the setters that set presence bits.
      this.__isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Registers both scheme factories and builds the metadata map once, at class load time.
   */
  static
  {
    schemes.put(StandardScheme.class, new SystemAttrTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new SystemAttrTOTupleSchemeFactory());

    // The EnumMap keeps the entries in _Fields declaration order. Every entry uses requirement
    // byte 3, and its value type byte matches the TField descriptor for the same field.
    Map tmpMap = new EnumMap(_Fields.class);
    tmpMap.put(_Fields.ATTR_TYPE, new FieldMetaData("attrType", (byte)3, new FieldValueMetaData((byte)8)));

    tmpMap.put(_Fields.CAN_CANCEL_PAYING, new FieldMetaData("canCancelPaying", (byte)3, new FieldValueMetaData((byte)2)));

    tmpMap.put(_Fields.CAN_PART_REFUND, new FieldMetaData("canPartRefund", (byte)3, new FieldValueMetaData((byte)2)));

    tmpMap.put(_Fields.CAN_MULTI_REFUND, new FieldMetaData("canMultiRefund", (byte)3, new FieldValueMetaData((byte)2)));

    tmpMap.put(_Fields.SCAN_ICON, new FieldMetaData("scanIcon", (byte)3, new FieldValueMetaData((byte)11)));

    tmpMap.put(_Fields.SCAN_NAME, new FieldMetaData("scanName", (byte)3, new FieldValueMetaData((byte)11)));

    tmpMap.put(_Fields.SHORT_NAME, new FieldMetaData("shortName", (byte)3, new FieldValueMetaData((byte)11)));

    // Wrapped so callers cannot change it, and registered globally with FieldMetaData so generic
    // Thrift code can look up this struct's fields by class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(SystemAttrTO.class, metaDataMap);
  }

  /**
   * Compact positional encoding: a presence mask followed by the present values in id order, with
   * no field ids or type bytes. Both sides must therefore use this same field order.
   */
  private static class SystemAttrTOTupleScheme extends TupleScheme
  {
    public void read(TProtocol prot, TBase struct)
      throws TException
    {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      SystemAttrTO struct1 = (SystemAttrTO)struct;
      // Reads 7 presence bits, one per field in id order. Only fields whose bit is on are read, so
      // fields that are absent keep their current values.
      BitSet incoming = iprot.readBitSet(7);
      if (incoming.get(0)) {
        struct1.attrType = iprot.readI32();
        struct1.setAttrTypeIsSet(true);
      }
      if (incoming.get(1)) {
        struct1.canCancelPaying = iprot.readBool();
        struct1.setCanCancelPayingIsSet(true);
      }
      if (incoming.get(2)) {
        struct1.canPartRefund = iprot.readBool();
        struct1.setCanPartRefundIsSet(true);
      }
      if (incoming.get(3)) {
        struct1.canMultiRefund = iprot.readBool();
        struct1.setCanMultiRefundIsSet(true);
      }
      if (incoming.get(4)) {
        struct1.scanIcon = iprot.readString();
        struct1.setScanIconIsSet(true);
      }
      if (incoming.get(5)) {
        struct1.scanName = iprot.readString();
        struct1.setScanNameIsSet(true);
      }
      if (incoming.get(6)) {
        struct1.shortName = iprot.readString();
        struct1.setShortNameIsSet(true);
      }
    }

    /**
     * Builds a presence mask from the isSet methods, then writes only the present values, in the
     * same order that read consumes them.
     */
    public void write(TProtocol prot, TBase struct)
      throws TException
    {
      SystemAttrTO struct1 = (SystemAttrTO)struct;
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Example: with only attrType and shortName set, bits 0 and 6 are on. The writer sends the
      // mask, then the int, then the string, and read consumes exactly that sequence.
      BitSet optionals = new BitSet();
      if (struct1.isSetAttrType()) {
        optionals.set(0);
      }
      if (struct1.isSetCanCancelPaying()) {
        optionals.set(1);
      }
      if (struct1.isSetCanPartRefund()) {
        optionals.set(2);
      }
      if (struct1.isSetCanMultiRefund()) {
        optionals.set(3);
      }
      if (struct1.isSetScanIcon()) {
        optionals.set(4);
      }
      if (struct1.isSetScanName()) {
        optionals.set(5);
      }
      if (struct1.isSetShortName()) {
        optionals.set(6);
      }
      // The width of 7 must match readBitSet(7) in read; adding a field means changing both widths
      // and appending a new bit at the end.
      oprot.writeBitSet(optionals, 7);
      if (struct1.isSetAttrType()) {
        oprot.writeI32(struct1.attrType);
      }
      if (struct1.isSetCanCancelPaying()) {
        oprot.writeBool(struct1.canCancelPaying);
      }
      if (struct1.isSetCanPartRefund()) {
        oprot.writeBool(struct1.canPartRefund);
      }
      if (struct1.isSetCanMultiRefund()) {
        oprot.writeBool(struct1.canMultiRefund);
      }
      if (struct1.isSetScanIcon()) {
        oprot.writeString(struct1.scanIcon);
      }
      if (struct1.isSetScanName()) {
        oprot.writeString(struct1.scanName);
      }
      if (struct1.isSetShortName())
        oprot.writeString(struct1.shortName);
    }
  }

  /**
   * Returns a new tuple scheme for every call; the scheme keeps no state between calls.
   */
  private static class SystemAttrTOTupleSchemeFactory
    implements SchemeFactory
  {
    public SystemAttrTO.SystemAttrTOTupleScheme getScheme()
    {
      return new SystemAttrTO.SystemAttrTOTupleScheme();
    }
  }

  /**
   * Tagged encoding: each field carries its id and type byte, so a reader can skip fields it does
   * not know.
   */
  private static class SystemAttrTOStandardScheme extends StandardScheme<SystemAttrTO>
  {
    public void read(TProtocol iprot, SystemAttrTO struct)
      throws TException
    {
      // The loop reads field headers one by one until it reaches a header whose type is 0, and then
      // stops.
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        // Dispatches on the field id (schemeField.id). A value is taken only when its type byte (schemeField.type) matches the
        // one declared for that id, and the matching presence bit or non-null string is set after
        // it is assigned.
        switch (schemeField.id) {
        case 1:
          if (schemeField.type == 8) {
            struct.attrType = iprot.readI32();
            struct.setAttrTypeIsSet(true);
          } else {
            // A known id carrying an unexpected type is skipped rather than rejected, so that
            // attribute keeps its previous value.
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2:
          if (schemeField.type == 2) {
            struct.canCancelPaying = iprot.readBool();
            struct.setCanCancelPayingIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3:
          if (schemeField.type == 2) {
            struct.canPartRefund = iprot.readBool();
            struct.setCanPartRefundIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 4:
          if (schemeField.type == 2) {
            struct.canMultiRefund = iprot.readBool();
            struct.setCanMultiRefundIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 5:
          if (schemeField.type == 11) {
            struct.scanIcon = iprot.readString();
            struct.setScanIconIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 6:
          if (schemeField.type == 11) {
            struct.scanName = iprot.readString();
            struct.setScanNameIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 7:
          if (schemeField.type == 11) {
            struct.shortName = iprot.readString();
            struct.setShortNameIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        // Unknown ids are skipped whole, which lets this reader accept data that contains fields
        // it does not know.
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
        }

        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    /**
     * Always emits the four primitive fields, even when their presence bits are off. The strings
     * are emitted only when they are non-null.
     */
    public void write(TProtocol oprot, SystemAttrTO struct) throws TException
    {
      struct.validate();

      oprot.writeStructBegin(SystemAttrTO.STRUCT_DESC);
      // Because of this, an unset attrType is written with its stored value, and the standard read
      // marks it as set again. A round trip through this scheme therefore turns unset primitives
      // into set ones.
      oprot.writeFieldBegin(SystemAttrTO.ATTR_TYPE_FIELD_DESC);
      oprot.writeI32(struct.attrType);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SystemAttrTO.CAN_CANCEL_PAYING_FIELD_DESC);
      oprot.writeBool(struct.canCancelPaying);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SystemAttrTO.CAN_PART_REFUND_FIELD_DESC);
      oprot.writeBool(struct.canPartRefund);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SystemAttrTO.CAN_MULTI_REFUND_FIELD_DESC);
      oprot.writeBool(struct.canMultiRefund);
      oprot.writeFieldEnd();
      // A null string is left out entirely. On reading, the missing field leaves that string null,
      // which again counts as unset.
      if (struct.scanIcon != null) {
        oprot.writeFieldBegin(SystemAttrTO.SCAN_ICON_FIELD_DESC);
        oprot.writeString(struct.scanIcon);
        oprot.writeFieldEnd();
      }
      if (struct.scanName != null) {
        oprot.writeFieldBegin(SystemAttrTO.SCAN_NAME_FIELD_DESC);
        oprot.writeString(struct.scanName);
        oprot.writeFieldEnd();
      }
      if (struct.shortName != null) {
        oprot.writeFieldBegin(SystemAttrTO.SHORT_NAME_FIELD_DESC);
        oprot.writeString(struct.shortName);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class SystemAttrTOStandardSchemeFactory
    implements SchemeFactory
  {
    public SystemAttrTO.SystemAttrTOStandardScheme getScheme()
    {
      return new SystemAttrTO.SystemAttrTOStandardScheme();
    }
  }

  /**
   * Maps between Thrift field ids, field names and constants. The generic accessors switch on
   * these constants, and fieldForId uses them for lookup.
   */
  public static enum _Fields
    implements TFieldIdEnum
  {
    ATTR_TYPE((short)1, "attrType"), 

    CAN_CANCEL_PAYING((short)2, "canCancelPaying"), 

    CAN_PART_REFUND((short)3, "canPartRefund"), 

    CAN_MULTI_REFUND((short)4, "canMultiRefund"), 

    SCAN_ICON((short)5, "scanIcon"), 

    SCAN_NAME((short)6, "scanName"), 

    SHORT_NAME((short)7, "shortName");

    /**
     * Filled from the constants in the static block at the end of the enum; findByName reads only
     * from this map.
     */
    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * An explicit switch over ids 1 to 7; any other id, including 0 and negative ids, returns
     * null.
     */
    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId) {
      case 1:
        return ATTR_TYPE;
      case 2:
        return CAN_CANCEL_PAYING;
      case 3:
        return CAN_PART_REFUND;
      case 4:
        return CAN_MULTI_REFUND;
      case 5:
        return SCAN_ICON;
      case 6:
        return SCAN_NAME;
      case 7:
        return SHORT_NAME;
      }
      return null;
    }

    /**
     * For callers that treat an unknown id as an error instead of a null result.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null)
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * The lookup is exact and case-sensitive on the wire names, such as scanIcon; unknown names
     * and null both return null.
     */
    public static _Fields findByName(String name)
    {
      return byName.get(name);
    }

    private _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId()
    {
      return this._thriftId;
    }

    public String getFieldName()
    {
      return this._fieldName;
    }

    /**
     * Runs after all the constants exist, so every constant's name is indexed before findByName
     * can be called.
     */
    static
    {
      for (_Fields field : EnumSet.allOf(_Fields.class))
        byName.put(field.getFieldName(), field);
    }
  }
}
