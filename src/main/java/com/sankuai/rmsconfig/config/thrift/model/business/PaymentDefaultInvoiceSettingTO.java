/*
 * Wraps one int, paymentDefaultInvoice, as a Thrift struct whose assignment is tracked in a
 * one-bit BitSet, so "set to 0" and "never set" can be told apart. The static schemes map supplies
 * two schemes. The standard one reads tagged fields by id and always writes the value. The tuple
 * one sends a one-bit presence mask and then the value only when present. Java serialization
 * delegates to the Thrift write and read with a compact protocol, and the _Fields enum ties id 1
 * and its name to the field, whose metadata is registered with the library at class load.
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

public class PaymentDefaultInvoiceSettingTO implements Serializable, Cloneable, TBase<PaymentDefaultInvoiceSettingTO, PaymentDefaultInvoiceSettingTO._Fields>
{
  private static final TStruct STRUCT_DESC = new TStruct("PaymentDefaultInvoiceSettingTO");

  /**
   * Tag placed before the value by the standard write. The standard read accepts field 1 only with
   * this same type code, so changing one side alone makes the value be skipped.
   */
  private static final TField PAYMENT_DEFAULT_INVOICE_FIELD_DESC = new TField("paymentDefaultInvoice", (byte)8, (short)1);

  /**
   * Keyed by scheme class. read and write fetch a fresh scheme from the matching factory on each
   * call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

  public int paymentDefaultInvoice;
  /**
   * Unmodifiable once the static block runs. The same map is handed to
   * FieldMetaData.addStructMetaDataMap for this class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  private static final int __PAYMENTDEFAULTINVOICE_ISSET_ID = 0;
  /**
   * Bit 0 is the presence flag for paymentDefaultInvoice. The accessors below read and write bit 0
   * directly.
   */
  private BitSet __isset_bit_vector = new BitSet(1);

  public PaymentDefaultInvoiceSettingTO()
  {
  }

  /**
   * Also turns the presence bit on, so even a value of 0 counts as set.
   */
  public PaymentDefaultInvoiceSettingTO(int paymentDefaultInvoice)
  {
    this();
    this.paymentDefaultInvoice = paymentDefaultInvoice;
    setPaymentDefaultInvoiceIsSet(true);
  }

  /**
   * Takes a snapshot of another instance: this object's own bit vector is reset and OR-ed with the
   * other's bits, so the two never share a BitSet.
   */
  public PaymentDefaultInvoiceSettingTO(PaymentDefaultInvoiceSettingTO other)
  {
    this.__isset_bit_vector.clear();
    this.__isset_bit_vector.or(other.__isset_bit_vector);
    this.paymentDefaultInvoice = other.paymentDefaultInvoice;
  }

  public PaymentDefaultInvoiceSettingTO deepCopy()
  {
    return new PaymentDefaultInvoiceSettingTO(this);
  }

  /**
   * Flag off and value 0, matching a new instance from the no-argument constructor.
   */
  public void clear()
  {
    setPaymentDefaultInvoiceIsSet(false);
    this.paymentDefaultInvoice = 0;
  }

  public int getPaymentDefaultInvoice()
  {
    return this.paymentDefaultInvoice;
  }

  public PaymentDefaultInvoiceSettingTO setPaymentDefaultInvoice(int paymentDefaultInvoice)
  {
    this.paymentDefaultInvoice = paymentDefaultInvoice;
    setPaymentDefaultInvoiceIsSet(true);
    return this;
  }

  public void unsetPaymentDefaultInvoice()
  {
    // Clears only the flag. The stored int keeps its last value.
    this.__isset_bit_vector.clear(0);
  }

  public boolean isSetPaymentDefaultInvoice()
  {
    return this.__isset_bit_vector.get(0);
  }

  public void setPaymentDefaultInvoiceIsSet(boolean value)
  {
    this.__isset_bit_vector.set(0, value);
  }

  /**
   * Null unsets the field and leaves the stored int as it was. A non-null value other than Integer
   * throws ClassCastException at the cast.
   */
  public void setFieldValue(_Fields field, Object value)
  {
    switch (field)
    {
    case PAYMENT_DEFAULT_INVOICE:
      if (value == null)
        unsetPaymentDefaultInvoice();
      else
        setPaymentDefaultInvoice(((Integer)value).intValue());
      break;
    }
  }

  /**
   * Boxes the current int without checking the presence bit, so an unset field yields 0 or the
   * last value it held.
   */
  public Object getFieldValue(_Fields field)
  {
    switch (field) {
    case PAYMENT_DEFAULT_INVOICE:
      return Integer.valueOf(getPaymentDefaultInvoice());
    }
    throw new IllegalStateException();
  }

  public boolean isSet(_Fields field)
  {
    // Null is rejected with IllegalArgumentException before the switch. Only an enum constant
    // without a case reaches the IllegalStateException.
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field)
    {
    case PAYMENT_DEFAULT_INVOICE:
      return isSetPaymentDefaultInvoice();
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object that)
  {
    if ((that == null) || (!(that instanceof PaymentDefaultInvoiceSettingTO)))
      return false;
    return equals((PaymentDefaultInvoiceSettingTO)that);
  }

  public boolean equals(PaymentDefaultInvoiceSettingTO that) {
    if (that == null) {
      return false;
    }

    // Presence flags are constant true, so two instances are equal whenever their ints match,
    // whatever their isset bits. After unsetPaymentDefaultInvoice on one copy, equals still
    // returns true.
    boolean this_present_paymentDefaultInvoice = true;
    boolean that_present_paymentDefaultInvoice = true;
    if ((this_present_paymentDefaultInvoice) || (that_present_paymentDefaultInvoice)) {
      if (!this_present_paymentDefaultInvoice)
        return false;
      if (!that_present_paymentDefaultInvoice) {
        return false;
      }
      if (this.paymentDefaultInvoice != that.paymentDefaultInvoice) {
        return false;
      }
    }

    return true;
  }

  public int hashCode()
  {
    return 0;
  }

  public int compareTo(PaymentDefaultInvoiceSettingTO other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    PaymentDefaultInvoiceSettingTO typedOther = (PaymentDefaultInvoiceSettingTO)other;

    // Orders by presence first, unset before set (false.compareTo(true) is -1), then by value. Two
    // unset instances return 0 even if their stored ints differ.
    lastComparison = Boolean.valueOf(isSetPaymentDefaultInvoice()).compareTo(Boolean.valueOf(typedOther.isSetPaymentDefaultInvoice()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPaymentDefaultInvoice()) {
      lastComparison = TBaseHelper.compareTo(this.paymentDefaultInvoice, typedOther.paymentDefaultInvoice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId)
  {
    // Returns null for any id other than 1; e.g. fieldForId(7) is null.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException
  {
    // The protocol supplies the key used to choose a factory. Only StandardScheme.class and
    // TupleScheme.class are registered, so any other key gives a null factory and a
    // NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException
  {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("PaymentDefaultInvoiceSettingTO(");

    sb.append("paymentDefaultInvoice:");
    sb.append(this.paymentDefaultInvoice);
    sb.append(")");
    return sb.toString();
  }

  public void validate()
    throws TException
  {
  }

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    try
    {
      // The struct goes out as Thrift compact bytes instead of default field writing. TException
      // is wrapped in IOException because this hook may throw only that.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Field initializers do not run during Java deserialization. Without this line the bit
      // vector would be null when the read marks the field set.
      this.__isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Both factories must be in place before any read or write, which this class-load block
   * guarantees. The metadata map is then built, frozen and published.
   */
  static
  {
    schemes.put(StandardScheme.class, new PaymentDefaultInvoiceSettingTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PaymentDefaultInvoiceSettingTOTupleSchemeFactory());
    Map tmpMap = new EnumMap(_Fields.class);

    tmpMap.put(_Fields.PAYMENT_DEFAULT_INVOICE, new FieldMetaData("paymentDefaultInvoice", (byte)3, new FieldValueMetaData((byte)8)));

    metaDataMap = Collections.unmodifiableMap(tmpMap);

    FieldMetaData.addStructMetaDataMap(PaymentDefaultInvoiceSettingTO.class, metaDataMap);
  }

  /**
   * Writes no field ids or type codes, so reader and writer must share the exact layout: a mask of
   * width 1, then the int only if bit 0 is on. E.g. an unset struct is sent as the mask alone.
   */
  private static class PaymentDefaultInvoiceSettingTOTupleScheme extends TupleScheme<PaymentDefaultInvoiceSettingTO>
  {
    public void write(TProtocol prot, PaymentDefaultInvoiceSettingTO struct)
      throws TException
    {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      BitSet optionals = new BitSet();
      if (struct.isSetPaymentDefaultInvoice()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetPaymentDefaultInvoice()) {
        oprot.writeI32(struct.paymentDefaultInvoice);
      }
    }

    public void read(TProtocol prot, PaymentDefaultInvoiceSettingTO struct) throws TException
    {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // Mirror of write: the width-1 mask comes first. When bit 0 is off, nothing else is
      // consumed, and the struct's value and flag are left untouched.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.paymentDefaultInvoice = iprot.readI32();
        struct.setPaymentDefaultInvoiceIsSet(true);
      }
    }
  }

  private static class PaymentDefaultInvoiceSettingTOTupleSchemeFactory
    implements SchemeFactory
  {
    public PaymentDefaultInvoiceSettingTO.PaymentDefaultInvoiceSettingTOTupleScheme getScheme()
    {
      return new PaymentDefaultInvoiceSettingTO.PaymentDefaultInvoiceSettingTOTupleScheme();
    }
  }

  private static class PaymentDefaultInvoiceSettingTOStandardScheme extends StandardScheme<PaymentDefaultInvoiceSettingTO>
  {
    public void read(TProtocol iprot, PaymentDefaultInvoiceSettingTO struct)
      throws TException
    {
      // Consumes tagged fields until one with schemeField.type equal to 0 ends the loop. Fields are
      // matched by schemeField.id, so wire order does not matter and a repeated field 1 keeps the
      // last value.
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
        case 1:
          if (schemeField.type == 8) {
            struct.paymentDefaultInvoice = iprot.readI32();
            struct.setPaymentDefaultInvoiceIsSet(true);
          } else {
            // Field 1 arriving with an unexpected type code is skipped rather than failing, and
            // the field stays unset.
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default:
          // Ids this class does not know are skipped, so data from a struct with more fields can
          // still be read.
          TProtocolUtil.skip(iprot, schemeField.type);
        }

        iprot.readFieldEnd();
      }

      iprot.readStructEnd();

      // validate is empty, so a message lacking field 1 is accepted and the field stays unset.
      struct.validate();
    }

    public void write(TProtocol oprot, PaymentDefaultInvoiceSettingTO struct)
      throws TException
    {
      struct.validate();

      oprot.writeStructBegin(PaymentDefaultInvoiceSettingTO.STRUCT_DESC);
      oprot.writeFieldBegin(PaymentDefaultInvoiceSettingTO.PAYMENT_DEFAULT_INVOICE_FIELD_DESC);
      // Emitted even when unset, so a round trip through this scheme turns an unset field into a
      // set 0.
      oprot.writeI32(struct.paymentDefaultInvoice);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class PaymentDefaultInvoiceSettingTOStandardSchemeFactory
    implements SchemeFactory
  {
    public PaymentDefaultInvoiceSettingTO.PaymentDefaultInvoiceSettingTOStandardScheme getScheme()
    {
      return new PaymentDefaultInvoiceSettingTO.PaymentDefaultInvoiceSettingTOStandardScheme();
    }
  }

  public static enum _Fields
    implements TFieldIdEnum
  {
    /**
     * Id 1 and this name must stay in step with PAYMENT_DEFAULT_INVOICE_FIELD_DESC and the
     * metadata entry.
     */
    PAYMENT_DEFAULT_INVOICE((short)1, "paymentDefaultInvoice");

    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId) {
      case 1:
        return PAYMENT_DEFAULT_INVOICE;
      }
      return null;
    }

    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      // Wraps findByThriftId and throws instead of returning null; e.g. id 3 gives "Field 3
      // doesn't exist!".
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

    public String getFieldName()
    {
      return this._fieldName;
    }

    /**
     * Runs after the constants exist and fills byName. findByName matches the exact,
     * case-sensitive name and returns null otherwise.
     */
    static
    {
      for (_Fields field : EnumSet.allOf(_Fields.class))
        byName.put(field.getFieldName(), field);
    }
  }
}
