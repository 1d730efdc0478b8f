/*
 * Carries a single int setting, paperBillNoRequiredSwitch, as a Thrift struct, with a one-bit
 * BitSet recording whether it has been assigned. Reading and writing pick a scheme from the static
 * schemes map. The standard scheme walks tagged fields and always emits the int. The tuple scheme
 * prefixes a one-bit presence mask and emits the int only when it is set. Java serialization is
 * routed through the same Thrift path with a compact protocol, and the _Fields enum and
 * metaDataMap describe field id 1 to the Thrift library at class load.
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

public class PaperBillNoSettingTO implements Serializable, Cloneable, TBase<PaperBillNoSettingTO, PaperBillNoSettingTO._Fields>{
  private static final TStruct STRUCT_DESC = new TStruct("PaperBillNoSettingTO");

  /**
   * Descriptor written ahead of the value by the standard write. Its type code and id 1 must match
   * what the standard read checks, or a written value would be skipped when read back.
   */
  private static final TField PAPER_BILL_NO_REQUIRED_SWITCH_FIELD_DESC = new TField("paperBillNoRequiredSwitch", (byte)8, (short)1);

  /**
   * One factory per scheme kind, filled in the static block below. read and write look up a
   * factory here on every call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  public int paperBillNoRequiredSwitch;
  /**
   * Read-only map from field to metadata, built in the static block and also registered with
   * FieldMetaData so the library can find it by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  private static final int __PAPERBILLNOREQUIREDSWITCH_ISSET_ID = 0;
  /**
   * Bit 0 records whether paperBillNoRequiredSwitch was assigned, since an int cannot be null.
   * Every setter, unset call and read keeps this bit in step with the value.
   */
  private BitSet __isset_bit_vector = new BitSet(1);

  public PaperBillNoSettingTO()
  {
  }

  /**
   * Marks the field as set even for 0, so new PaperBillNoSettingTO(0) differs from new
   * PaperBillNoSettingTO() in isSet and compareTo.
   */
  public PaperBillNoSettingTO(int paperBillNoRequiredSwitch)
  {
    this();
    this.paperBillNoRequiredSwitch = paperBillNoRequiredSwitch;
    setPaperBillNoRequiredSwitchIsSet(true);
  }

  /**
   * Copies the value and the presence bit. The bit vector already exists from the field
   * initializer, so it is cleared and OR-ed with the other's bits rather than shared.
   */
  public PaperBillNoSettingTO(PaperBillNoSettingTO other)
  {
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.paperBillNoRequiredSwitch = other.paperBillNoRequiredSwitch;
  }

  public PaperBillNoSettingTO deepCopy()
  {
    return new PaperBillNoSettingTO(this);
  }

  /**
   * Returns the object to its no-argument-constructor state: flag off, value 0.
   */
  public void clear()
  {
    setPaperBillNoRequiredSwitchIsSet(false);
    this.paperBillNoRequiredSwitch = 0;
  }

  public int getPaperBillNoRequiredSwitch()
  {
    return this.paperBillNoRequiredSwitch;
  }

  public PaperBillNoSettingTO setPaperBillNoRequiredSwitch(int paperBillNoRequiredSwitch)
  {
    this.paperBillNoRequiredSwitch = paperBillNoRequiredSwitch;
    setPaperBillNoRequiredSwitchIsSet(true);
    return this;
  }

  public void unsetPaperBillNoRequiredSwitch()
  {
    this.__isset_bit_vector.clear(0);
  }

  public boolean isSetPaperBillNoRequiredSwitch()
  {
    return this.__isset_bit_vector.get(0);
  }

  public void setPaperBillNoRequiredSwitchIsSet(boolean value)
  {
    this.__isset_bit_vector.set(0, value);
  }

  /**
   * A null value unsets the field instead of storing 0. A non-null value must be an Integer, or
   * the cast throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value)
  {
    switch (field) {
    case PAPER_BILL_NO_REQUIRED_SWITCH:
      if (value == null)
        unsetPaperBillNoRequiredSwitch();
      else
        setPaperBillNoRequiredSwitch(((Integer)value).intValue());
      break;
    }
  }

  /**
   * Returns the boxed value without checking the presence bit, so an unset field reads back as its
   * stored int. A null field fails at the switch with NullPointerException.
   */
  public Object getFieldValue(_Fields field)
  {
    switch (field) {
    case PAPER_BILL_NO_REQUIRED_SWITCH:
      return Integer.valueOf(getPaperBillNoRequiredSwitch());
    }
    throw new IllegalStateException();
  }

  public boolean isSet(_Fields field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PAPER_BILL_NO_REQUIRED_SWITCH:
      return isSetPaperBillNoRequiredSwitch();
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object that)
  {
    if ((that == null) || (!(that instanceof PaperBillNoSettingTO)))
      return false;
    return equals((PaperBillNoSettingTO)that);
  }

  public boolean equals(PaperBillNoSettingTO that) {
    if (that == null) {
      return false;
    }

    // Both presence flags are fixed to true, so equality depends only on the int and ignores the
    // isset bit. An unset instance and one set to 0 are equal here, though compareTo orders them
    // apart.
    boolean this_present_paperBillNoRequiredSwitch = true;
    boolean that_present_paperBillNoRequiredSwitch = true;
    if ((this_present_paperBillNoRequiredSwitch) || (that_present_paperBillNoRequiredSwitch)) {
      if (!this_present_paperBillNoRequiredSwitch)
        return false;
      if (!that_present_paperBillNoRequiredSwitch)
        return false;
      if (this.paperBillNoRequiredSwitch != that.paperBillNoRequiredSwitch) {
        return false;
      }
    }

    return true;
  }

  public int hashCode() {
    return 0;
  }

  public int compareTo(PaperBillNoSettingTO other) {
    // Different runtime classes are ordered by class name, so the cast below is reached only for
    // the same class.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    PaperBillNoSettingTO typedOther = (PaperBillNoSettingTO)other;

    // Presence is compared first. Boolean false sorts before true, so an unset field orders before
    // a set one (result -1) whatever the stored values.
    lastComparison = Boolean.valueOf(isSetPaperBillNoRequiredSwitch()).compareTo(Boolean.valueOf(typedOther.isSetPaperBillNoRequiredSwitch()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides are set; e.g. 3 against 5 gives a negative result.
    // Two unset instances return 0.
    if (isSetPaperBillNoRequiredSwitch()) {
      lastComparison = TBaseHelper.compareTo(this.paperBillNoRequiredSwitch, typedOther.paperBillNoRequiredSwitch);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol supplies the key for choosing a factory. Only StandardScheme.class and
   * TupleScheme.class are registered, so any other key yields null and a NullPointerException.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("PaperBillNoSettingTO(");

    sb.append("paperBillNoRequiredSwitch:");
    sb.append(this.paperBillNoRequiredSwitch);
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException
  {
  }

  /**
   * Java serialization hook: the object is written as Thrift compact bytes instead of default
   * field serialization. TException is wrapped because this hook may only throw IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    try
    {
      // Java deserialization skips field initializers, so the bit vector would be null here. It is
      // recreated before read sets bits in it.
      this.__isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Runs once at class load. It registers both scheme factories so read and write can dispatch,
   * then freezes and publishes the field metadata.
   */
  static
  {
    schemes.put(StandardScheme.class, new PaperBillNoSettingTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PaperBillNoSettingTOTupleSchemeFactory());
    Map tmpMap = new EnumMap(_Fields.class);

    tmpMap.put(_Fields.PAPER_BILL_NO_REQUIRED_SWITCH, new FieldMetaData("paperBillNoRequiredSwitch", (byte)3, new FieldValueMetaData((byte)8)));

    metaDataMap = Collections.unmodifiableMap(tmpMap);

    FieldMetaData.addStructMetaDataMap(PaperBillNoSettingTO.class, metaDataMap);
  }

  /**
   * Writes no field ids or type codes, so both sides must share the exact layout: a one-bit mask
   * saying whether the value follows, then the value.
   */
  private static class PaperBillNoSettingTOTupleScheme extends TupleScheme<PaperBillNoSettingTO>
  {
    public void write(TProtocol prot, PaperBillNoSettingTO struct)
      throws TException
    {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      BitSet optionals = new BitSet();
      if (struct.isSetPaperBillNoRequiredSwitch()) {
        optionals.set(0);
      }
      // The mask width of 1 must match the width used in read, and the mask must come before the
      // value.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetPaperBillNoRequiredSwitch()) {
        oprot.writeI32(struct.paperBillNoRequiredSwitch);
      }
    }

    public void read(TProtocol prot, PaperBillNoSettingTO struct) throws TException
    {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // Only when bit 0 is on does the struct get a new value and its set flag. Otherwise it keeps
      // whatever it held before.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.paperBillNoRequiredSwitch = iprot.readI32();
        struct.setPaperBillNoRequiredSwitchIsSet(true);
      }
    }
  }

  private static class PaperBillNoSettingTOTupleSchemeFactory
    implements SchemeFactory
  {
    public PaperBillNoSettingTO.PaperBillNoSettingTOTupleScheme getScheme()
    {
      return new PaperBillNoSettingTO.PaperBillNoSettingTOTupleScheme();
    }
  }

  private static class PaperBillNoSettingTOStandardScheme extends StandardScheme<PaperBillNoSettingTO>
  {
    /**
     * Loops until schemeField.type is 0 and dispatches on schemeField.id. Field order on the wire does
     * not matter, and a repeated field 1 keeps the last value.
     */
    public void read(TProtocol iprot, PaperBillNoSettingTO struct)
      throws TException
    {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
        case 1:
          if (schemeField.type == 8) {
            struct.paperBillNoRequiredSwitch = iprot.readI32();
            struct.setPaperBillNoRequiredSwitchIsSet(true);
          } else {
            // Id 1 with a different type code is skipped, not converted, so the field stays unset.
            // Unknown ids are skipped too, so input carrying extra fields can still be read.
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
        }

        iprot.readFieldEnd();
      }

      iprot.readStructEnd();

      // validate checks nothing, so input without field 1 succeeds with the field unset.
      struct.validate();
    }

    public void write(TProtocol oprot, PaperBillNoSettingTO struct)
      throws TException
    {
      struct.validate();

      oprot.writeStructBegin(PaperBillNoSettingTO.STRUCT_DESC);
      oprot.writeFieldBegin(PaperBillNoSettingTO.PAPER_BILL_NO_REQUIRED_SWITCH_FIELD_DESC);
      // Unlike the tuple scheme, the value is written whether or not it is set. An unset field
      // goes out as 0 and comes back marked set.
      oprot.writeI32(struct.paperBillNoRequiredSwitch);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class PaperBillNoSettingTOStandardSchemeFactory
    implements SchemeFactory
  {
    public PaperBillNoSettingTO.PaperBillNoSettingTOStandardScheme getScheme()
    {
      return new PaperBillNoSettingTO.PaperBillNoSettingTOStandardScheme();
    }
  }

  public static enum _Fields
    implements TFieldIdEnum
  {
    /**
     * Id 1 and this name must agree with the descriptor and the metadata entry.
     */
    PAPER_BILL_NO_REQUIRED_SWITCH((short)1, "paperBillNoRequiredSwitch");

    /**
     * Filled by the static block from each constant's field name. Lookups are exact and
     * case-sensitive.
     */
    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * No range check: any id but 1 gives null.
     */
    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId) {
      case 1:
        return PAPER_BILL_NO_REQUIRED_SWITCH;
      }
      return null;
    }

    /**
     * Turns a null lookup into an exception; e.g. id 2 gives "Field 2 doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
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

    static
    {
      for (_Fields field : EnumSet.allOf(_Fields.class))
        byName.put(field.getFieldName(), field);
    }
  }
}
