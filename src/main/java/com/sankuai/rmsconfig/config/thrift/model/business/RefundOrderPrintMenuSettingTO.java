/*
 * Carries one int setting as a Thrift struct with field id 1 and moves it to and from a TProtocol.
 * A standard or tuple scheme does the work, chosen by the protocol's getScheme() value. An int cannot be
 * null, so whether the field is set is tracked in bit 0 of __isset_bit_vector. The setters,
 * constructors and both readers set that bit, and clear, unset, isSet, compareTo and the tuple
 * writer read or clear it. Java serialization runs through the same write and read over
 * TCompactProtocol.
 */
package com.sankuai.rmsconfig.config.thrift.model.business;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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

public class RefundOrderPrintMenuSettingTO
  implements Serializable, Cloneable, TBase<RefundOrderPrintMenuSettingTO, RefundOrderPrintMenuSettingTO._Fields>
{
  private static final int __REFUNDORDERPRINTMENU_ISSET_ID = 0;
  private static final TStruct STRUCT_DESC = new TStruct("RefundOrderPrintMenuSettingTO");

  /**
   * Descriptor with type code 8 and id 1; the standard reader accepts field 1 only when it carries
   * type 8.
   */
  private static final TField REFUND_ORDER_PRINT_MENU_FIELD_DESC = new TField("refundOrderPrintMenu", (byte)8, (short)1);

  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

  /**
   * Public, so assigning to it directly changes the value without touching the set flag; the
   * setter both stores the value and marks it set.
   */
  public int refundOrderPrintMenu;
  /**
   * Bit 0 records whether refundOrderPrintMenu was assigned; a new object starts with the bit
   * clear and the value 0.
   */
  private BitSet __isset_bit_vector = new BitSet(1);

  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static
  {
    schemes.put(StandardScheme.class, new RefundOrderPrintMenuSettingTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RefundOrderPrintMenuSettingTOTupleSchemeFactory());
    Map tmpMap = new EnumMap(_Fields.class);
    tmpMap.put(_Fields.REFUND_ORDER_PRINT_MENU, new FieldMetaData("refundOrderPrintMenu", (byte)3, new FieldValueMetaData((byte)8)));

    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RefundOrderPrintMenuSettingTO.class, metaDataMap);
  }

  public RefundOrderPrintMenuSettingTO()
  {
  }

  public RefundOrderPrintMenuSettingTO(RefundOrderPrintMenuSettingTO other)
  {
    // Clears this vector and ORs in the other's bits, so this object keeps its own BitSet rather
    // than sharing one; the int is copied by value.
    this.__isset_bit_vector.clear();
    this.__isset_bit_vector.or(other.__isset_bit_vector);
    this.refundOrderPrintMenu = other.refundOrderPrintMenu;
  }

  public RefundOrderPrintMenuSettingTO(int refundOrderPrintMenu)
  {
    // Unlike the no-arg constructor, this marks the field set even when the value passed is 0.
    this();
    this.refundOrderPrintMenu = refundOrderPrintMenu;
    setRefundOrderPrintMenuIsSet(true);
  }

  public RefundOrderPrintMenuSettingTO deepCopy()
  {
    return new RefundOrderPrintMenuSettingTO(this);
  }

  public void clear()
  {
    // Resets both the flag and the value, so a cleared object matches a newly built one.
    setRefundOrderPrintMenuIsSet(false);
    this.refundOrderPrintMenu = 0;
  }

  public int getRefundOrderPrintMenu()
  {
    return this.refundOrderPrintMenu;
  }

  public RefundOrderPrintMenuSettingTO setRefundOrderPrintMenu(int refundOrderPrintMenu)
  {
    this.refundOrderPrintMenu = refundOrderPrintMenu;
    setRefundOrderPrintMenuIsSet(true);
    return this;
  }

  public void unsetRefundOrderPrintMenu()
  {
    // Clears only the flag; the int keeps its last value, which the getter and toString still
    // return.
    this.__isset_bit_vector.clear(0);
  }

  public boolean isSetRefundOrderPrintMenu()
  {
    return this.__isset_bit_vector.get(0);
  }

  public void setRefundOrderPrintMenuIsSet(boolean value)
  {
    this.__isset_bit_vector.set(0, value);
  }

  public void setFieldValue(_Fields field, Object value)
  {
    switch (field)
    {
    case REFUND_ORDER_PRINT_MENU:
      // A null value unsets the field; any other value must be an Integer, or the cast throws
      // ClassCastException.
      if (value == null)
        unsetRefundOrderPrintMenu();
      else
        setRefundOrderPrintMenu(((Integer)value).intValue());
      break;
    }
  }

  public Object getFieldValue(_Fields field)
  {
    switch (field) {
    case REFUND_ORDER_PRINT_MENU:
      // Boxes the stored int whether or not the field is set.
      return Integer.valueOf(getRefundOrderPrintMenu());
    }
    throw new IllegalStateException();
  }

  public boolean isSet(_Fields field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case REFUND_ORDER_PRINT_MENU:
      return isSetRefundOrderPrintMenu();
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object that)
  {
    if ((that == null) || (!(that instanceof RefundOrderPrintMenuSettingTO))) return false;
    return equals((RefundOrderPrintMenuSettingTO)that);
  }

  public boolean equals(RefundOrderPrintMenuSettingTO that) {
    if (that == null) return false;

    // Both presence flags are fixed at true, so only the int values are compared and the set flag
    // plays no part: an unset object holding 5 equals a set one holding 5.
    boolean this_present_refundOrderPrintMenu = true;
    boolean that_present_refundOrderPrintMenu = true;
    if (!(this_present_refundOrderPrintMenu || that_present_refundOrderPrintMenu)) return true;
    if (!(this_present_refundOrderPrintMenu && that_present_refundOrderPrintMenu)) return false;
    if (this.refundOrderPrintMenu != that.refundOrderPrintMenu)
      return false;
    return true;
  }

  public int hashCode()
  {
    // A constant 0 keeps hashCode consistent with equals for any pair of objects.
    return 0;
  }

  public int compareTo(RefundOrderPrintMenuSettingTO other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    RefundOrderPrintMenuSettingTO typedOther = other;

    // An unset value orders before a set one, and the ints are compared only when both are set, so
    // two unset objects compare as 0 even if their ints differ.
    lastComparison = Boolean.valueOf(isSetRefundOrderPrintMenu()).compareTo(Boolean.valueOf(typedOther.isSetRefundOrderPrintMenu()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRefundOrderPrintMenu()) {
      lastComparison = TBaseHelper.compareTo(this.refundOrderPrintMenu, typedOther.refundOrderPrintMenu);

      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId)
  {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot)
    throws TException
  {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot)
    throws TException
  {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("RefundOrderPrintMenuSettingTO(");

    sb.append("refundOrderPrintMenu:");
    // Prints the stored int even when the flag is clear.
    sb.append(this.refundOrderPrintMenu);
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException
  {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    }
    catch (TException te)
    {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // A new BitSet is made before reading because Java deserialization does not run field
      // initializers here, which would otherwise leave __isset_bit_vector null when the readers
      // set the flag.
      this.__isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    }
    catch (TException te)
    {
      throw new IOException(te);
    }
  }

  private static class RefundOrderPrintMenuSettingTOStandardSchemeFactory
    implements SchemeFactory
  {
    public RefundOrderPrintMenuSettingTOStandardScheme getScheme()
    {
      return new RefundOrderPrintMenuSettingTOStandardScheme();
    }
  }

  private static class RefundOrderPrintMenuSettingTOStandardScheme extends StandardScheme<RefundOrderPrintMenuSettingTO> {
    /**
     * Accepts field 1 only with type code 8, storing the value from iprot.readI32() and setting the
     * flag. Any other field goes to TProtocolUtil.skip, and the loop runs until a field's type is 0. A
     * stream without field 1 leaves the value and flag as they were.
     */
    public void read(TProtocol iprot, RefundOrderPrintMenuSettingTO struct) throws TException {
      iprot.readStructBegin();
      while (true)
      {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
        case 1:
          if (schemeField.type == 8) {
            struct.refundOrderPrintMenu = iprot.readI32();
            struct.setRefundOrderPrintMenuIsSet(true);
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

      struct.validate();
    }

    public void write(TProtocol oprot, RefundOrderPrintMenuSettingTO struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(RefundOrderPrintMenuSettingTO.STRUCT_DESC);
      // Always writes the field whether or not it is set, so an unset object holding 0 reads back
      // as set with 0.
      oprot.writeFieldBegin(RefundOrderPrintMenuSettingTO.REFUND_ORDER_PRINT_MENU_FIELD_DESC);
      oprot.writeI32(struct.refundOrderPrintMenu);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class RefundOrderPrintMenuSettingTOTupleSchemeFactory
    implements SchemeFactory
  {
    public RefundOrderPrintMenuSettingTOTupleScheme getScheme()
    {
      return new RefundOrderPrintMenuSettingTOTupleScheme();
    }
  }

  private static class RefundOrderPrintMenuSettingTOTupleScheme extends TupleScheme<RefundOrderPrintMenuSettingTO> {
    public void write(TProtocol prot, RefundOrderPrintMenuSettingTO struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Sends the flag as a one-bit mask and the int only when it is set, so unlike the standard
      // writer an unset field carries no value and stays unset after a tuple read.
      BitSet optionals = new BitSet();
      if (struct.isSetRefundOrderPrintMenu()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetRefundOrderPrintMenu())
        oprot.writeI32(struct.refundOrderPrintMenu);
    }

    public void read(TProtocol prot, RefundOrderPrintMenuSettingTO struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // A clear bit 0 leaves both the value and the flag in struct untouched.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.refundOrderPrintMenu = iprot.readI32();
        struct.setRefundOrderPrintMenuIsSet(true);
      }
    }
  }

  /**
   * Maps field id 1 and the name refundOrderPrintMenu to the single constant.
   */
  public static enum _Fields implements TFieldIdEnum {
    REFUND_ORDER_PRINT_MENU((short)1, "refundOrderPrintMenu");

    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    public static _Fields findByThriftId(int fieldId)
    {
      // Any id other than 1 yields null.
      switch (fieldId) {
      case 1:
        return REFUND_ORDER_PRINT_MENU;
      }
      return null;
    }

    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      // Turns the null from an unknown id into an IllegalArgumentException naming that id.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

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

    public String getFieldName() {
      return this._fieldName;
    }

    static
    {
      // Runs after the enum constant is built, so getFieldName already returns its name when
      // byName is filled.
      Iterator iterator = EnumSet.allOf(_Fields.class).iterator(); 
      while (iterator.hasNext()) { _Fields field = (_Fields)iterator.next();
        byName.put(field.getFieldName(), field);
      }
    }
  }
}
