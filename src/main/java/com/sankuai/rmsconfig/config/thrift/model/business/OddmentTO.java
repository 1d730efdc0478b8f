/*
 * Carries two int codes with their names, plus an optional int channel and its name, as a Thrift
 * struct. It can be read and written through two encodings and through Java serialization. Int
 * fields record presence in a BitSet, while String fields count as present when non-null; the
 * setters, copy constructor, equals, compareTo and both schemes all consult these flags. read and
 * write pick a scheme factory from the static schemes map, keyed by the protocol's getScheme() result. The
 * standard scheme emits entries tagged 1–6, while the tuple scheme emits a six-bit presence mask
 * followed by the present values.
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

public class OddmentTO implements Serializable, Cloneable, TBase<OddmentTO, OddmentTO._Fields> {

  /**
   * Bit positions in __isset_bit_vector; the accessors below use the literals 0, 1 and 2 rather
   * than these constants, so renumbering one means changing both.
   */
  private static final int __CHANNEL_ISSET_ID = 2;
  private static final int __PAYMENTTYPE_ISSET_ID = 0;
  private static final int __TYPE_ISSET_ID = 1;
  private static final TStruct STRUCT_DESC = new TStruct("OddmentTO");
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  private static final TField PAYMENT_TYPE_FIELD_DESC = new TField("paymentType", (byte) 8, (short) 1);
  private static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 2);
  private static final TField PAYMENT_TYPE_NAME_FIELD_DESC = new TField("paymentTypeName", (byte) 11, (short) 3);
  private static final TField TYPE_NAME_FIELD_DESC = new TField("typeName", (byte) 11, (short) 4);
  private static final TField CHANNEL_FIELD_DESC = new TField("channel", (byte) 8, (short) 5);
  private static final TField CHANNEL_NAME_FIELD_DESC = new TField("channelName", (byte) 11, (short) 6);
  /**
   * Keyed by scheme class; read and write need the protocol's getScheme() result to be
   * StandardScheme.class or TupleScheme.class, since any other key makes get return null.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  public int paymentType;
  public int type;
  public String paymentTypeName;
  public String typeName;
  public int channel;
  public String channelName;
  /**
   * Presence flags for the three int fields only, because an int cannot be null; the String fields
   * use null to mean absent.
   */
  private BitSet __isset_bit_vector = new BitSet(3);
  private _Fields optionals[] = new _Fields[]{_Fields.CHANNEL, _Fields.CHANNEL_NAME};

  public OddmentTO() {
  }

  public OddmentTO(OddmentTO oddmentto) {
    // Clearing before or-ing makes this object's flags an exact copy of the source's, so unset
    // ints stay unset in the copy.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(oddmentto.__isset_bit_vector);
    paymentType = oddmentto.paymentType;
    type = oddmentto.type;
    // Strings are immutable, so sharing the reference is enough; a null name is skipped by the
    // guard and stays null here.
    if (oddmentto.isSetPaymentTypeName()) {
      paymentTypeName = oddmentto.paymentTypeName;
    }
    if (oddmentto.isSetTypeName()) {
      typeName = oddmentto.typeName;
    }
    channel = oddmentto.channel;
    if (oddmentto.isSetChannelName()) {
      channelName = oddmentto.channelName;
    }
  }

  /**
   * Marks both ints as set, but each name counts as set only if the value passed is non-null;
   * channel and channelName stay unset.
   */
  public OddmentTO(int paymentType, int type, String paymentTypeName, String typeName) {
    this();
    this.paymentType = paymentType;
    setPaymentTypeIsSet(true);
    this.type = type;
    setTypeIsSet(true);
    this.paymentTypeName = paymentTypeName;
    this.typeName = typeName;
  }

  public OddmentTO deepCopy() {
    return new OddmentTO(this);
  }

  /**
   * Afterward every isSet call returns false, yet the standard scheme still writes paymentType and
   * type, as 0.
   */
  public void clear() {
    setPaymentTypeIsSet(false);
    paymentType = 0;
    setTypeIsSet(false);
    type = 0;
    paymentTypeName = null;
    typeName = null;
    setChannelIsSet(false);
    channel = 0;
    channelName = null;
  }

  public int getPaymentType() {
    return paymentType;
  }

  /**
   * Setting the value also raises its bit; assigning the public field directly skips this, leaving
   * isSetPaymentType false so the tuple scheme omits the value.
   */
  public OddmentTO setPaymentType(int paymentType) {
    this.paymentType = paymentType;
    setPaymentTypeIsSet(true);
    return this;
  }

  public void unsetPaymentType() {
    __isset_bit_vector.clear(0);
  }

  public boolean isSetPaymentType() {
    return __isset_bit_vector.get(0);
  }

  public void setPaymentTypeIsSet(boolean flag) {
    __isset_bit_vector.set(0, flag);
  }

  public int getType() {
    return type;
  }

  public OddmentTO setType(int type) {
    this.type = type;
    setTypeIsSet(true);
    return this;
  }

  public void unsetType() {
    __isset_bit_vector.clear(1);
  }

  public boolean isSetType() {
    return __isset_bit_vector.get(1);
  }

  public void setTypeIsSet(boolean flag) {
    __isset_bit_vector.set(1, flag);
  }

  public String getPaymentTypeName() {
    return paymentTypeName;
  }

  /**
   * Presence follows nullness, so passing null here has the same effect as unsetPaymentTypeName.
   */
  public OddmentTO setPaymentTypeName(String paymentTypeName) {
    this.paymentTypeName = paymentTypeName;
    return this;
  }

  public void unsetPaymentTypeName() {
    paymentTypeName = null;
  }

  public boolean isSetPaymentTypeName() {
    return paymentTypeName != null;
  }

  /**
   * Passing true does nothing, because a String field counts as set only by holding a value; the
   * schemes call this with true right after assigning.
   */
  public void setPaymentTypeNameIsSet(boolean flag) {
    if (!flag) {
      paymentTypeName = null;
    }
  }

  public String getTypeName() {
    return typeName;
  }

  public OddmentTO setTypeName(String typeName) {
    this.typeName = typeName;
    return this;
  }

  public void unsetTypeName() {
    typeName = null;
  }

  public boolean isSetTypeName() {
    return typeName != null;
  }

  public void setTypeNameIsSet(boolean flag) {
    if (!flag) {
      typeName = null;
    }
  }

  public int getChannel() {
    return channel;
  }

  /**
   * channel is optional on the wire: the standard scheme writes it only when this bit is set, and
   * toString prints it only then.
   */
  public OddmentTO setChannel(int channel) {
    this.channel = channel;
    setChannelIsSet(true);
    return this;
  }

  public void unsetChannel() {
    __isset_bit_vector.clear(2);
  }

  public boolean isSetChannel() {
    return __isset_bit_vector.get(2);
  }

  public void setChannelIsSet(boolean flag) {
    __isset_bit_vector.set(2, flag);
  }

  public String getChannelName() {
    return channelName;
  }

  public OddmentTO setChannelName(String channelName) {
    this.channelName = channelName;
    return this;
  }

  public void unsetChannelName() {
    channelName = null;
  }

  public boolean isSetChannelName() {
    return channelName != null;
  }

  public void setChannelNameIsSet(boolean flag) {
    if (!flag) {
      channelName = null;
    }
  }

  /**
   * A null value unsets the field; a non-null value must be an Integer for the int fields or a
   * String for the name fields, otherwise the cast throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object obj) {
    switch (field) {
      case PAYMENT_TYPE:
        if (obj == null) {
          unsetPaymentType();
          return;
        } else {
          setPaymentType(((Integer) obj).intValue());
          return;
        }

      case TYPE:
        if (obj == null) {
          unsetType();
          return;
        } else {
          setType(((Integer) obj).intValue());
          return;
        }

      case PAYMENT_TYPE_NAME:
        if (obj == null) {
          unsetPaymentTypeName();
          return;
        } else {
          setPaymentTypeName((String) obj);
          return;
        }

      case TYPE_NAME:
        if (obj == null) {
          unsetTypeName();
          return;
        } else {
          setTypeName((String) obj);
          return;
        }

      case CHANNEL:
        if (obj == null) {
          unsetChannel();
          return;
        } else {
          setChannel(((Integer) obj).intValue());
          return;
        }

      case CHANNEL_NAME:
        if (obj == null) {
          unsetChannelName();
          return;
        }
        setChannelName((String) obj);
        return;
    }
  }

  /**
   * Int fields come back boxed even when unset, so an unset paymentType reads as 0 here; use isSet
   * to tell the cases apart. A null field throws NullPointerException from the switch.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
      case PAYMENT_TYPE:
        return Integer.valueOf(getPaymentType());

      case TYPE:
        return Integer.valueOf(getType());

      case PAYMENT_TYPE_NAME:
        return getPaymentTypeName();

      case TYPE_NAME:
        return getTypeName();

      case CHANNEL:
        return Integer.valueOf(getChannel());

      case CHANNEL_NAME:
        return getChannelName();
    }
    throw new IllegalStateException();
  }

  /**
   * Unlike getFieldValue, a null field is rejected with IllegalArgumentException before the switch
   * is reached.
   */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
      case PAYMENT_TYPE:
        return isSetPaymentType();

      case TYPE:
        return isSetType();

      case PAYMENT_TYPE_NAME:
        return isSetPaymentTypeName();

      case TYPE_NAME:
        return isSetTypeName();

      case CHANNEL:
        return isSetChannel();

      case CHANNEL_NAME:
        return isSetChannelName();
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj instanceof OddmentTO) {
      return equals((OddmentTO) obj);
    } else {
      return false;
    }
  }

  /**
   * paymentType and type are compared by value alone, so their presence flags do not affect
   * equality; the other four fields must agree on presence and, where both are present, on value.
   */
  public boolean equals(OddmentTO oddmentto) {
    if (oddmentto == null) {
      return false;
    }
    if (paymentType != oddmentto.paymentType) {
      return false;
    }
    if (type != oddmentto.type) {
      return false;
    }
    // For each remaining field: both absent counts as equal, exactly one present makes the objects
    // unequal, and both present compares the values.
    boolean flag = isSetPaymentTypeName();
    boolean otherFlag = oddmentto.isSetPaymentTypeName();
    if (flag || otherFlag) {
      if (!flag) {
        return false;
      }
      if (!otherFlag) {
        return false;
      }
      if (!paymentTypeName.equals(oddmentto.paymentTypeName)) {
        return false;
      }
    }
    flag = isSetTypeName();
    otherFlag = oddmentto.isSetTypeName();
    if (flag || otherFlag) {
      if (!flag) {
        return false;
      }
      if (!otherFlag) {
        return false;
      }
      if (!typeName.equals(oddmentto.typeName)) {
        return false;
      }
    }
    flag = isSetChannel();
    otherFlag = oddmentto.isSetChannel();
    if (flag || otherFlag) {
      if (!flag) {
        return false;
      }
      if (!otherFlag) {
        return false;
      }
      if (channel != oddmentto.channel) {
        return false;
      }
    }
    flag = isSetChannelName();
    otherFlag = oddmentto.isSetChannelName();
    // The last field returns directly: true when neither has channelName, otherwise only when both
    // hold equal text.
    if (flag || otherFlag) {
      return flag && otherFlag && channelName.equals(oddmentto.channelName);
    } else {
      return true;
    }
  }

  /**
   * Every instance returns the same hash, which stays consistent with equals because equal objects
   * always share it.
   */
  public int hashCode() {
    return 0;
  }

  /**
   * Walks the fields in id order. For each one it compares the presence flags first, where Boolean
   * ordering puts unset before set, then compares the values through TBaseHelper.compareTo when this side
   * is set, and returns the first nonzero result. Example: if this has paymentType unset and the
   * other has it set, the result is negative before any value is examined.
   */
  public int compareTo(OddmentTO oddmentto) {
    // Objects of different runtime classes are ordered by class name instead of by field.
    if (getClass().equals(oddmentto.getClass())) {
      int i = Boolean.valueOf(isSetPaymentType()).compareTo(Boolean.valueOf(oddmentto.isSetPaymentType()));
      if (i != 0) {
        return i;
      }
      if (isSetPaymentType()) {
        i = TBaseHelper.compareTo(paymentType, oddmentto.paymentType);
        if (i != 0) {
          return i;
        }
      }
      i = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(oddmentto.isSetType()));
      if (i != 0) {
        return i;
      }
      if (isSetType()) {
        i = TBaseHelper.compareTo(type, oddmentto.type);
        if (i != 0) {
          return i;
        }
      }
      i = Boolean.valueOf(isSetPaymentTypeName()).compareTo(Boolean.valueOf(oddmentto.isSetPaymentTypeName()));
      if (i != 0) {
        return i;
      }
      if (isSetPaymentTypeName()) {
        i = TBaseHelper.compareTo(paymentTypeName, oddmentto.paymentTypeName);
        if (i != 0) {
          return i;
        }
      }
      i = Boolean.valueOf(isSetTypeName()).compareTo(Boolean.valueOf(oddmentto.isSetTypeName()));
      if (i != 0) {
        return i;
      }
      if (isSetTypeName()) {
        i = TBaseHelper.compareTo(typeName, oddmentto.typeName);
        if (i != 0) {
          return i;
        }
      }
      i = Boolean.valueOf(isSetChannel()).compareTo(Boolean.valueOf(oddmentto.isSetChannel()));
      if (i != 0) {
        return i;
      }
      if (isSetChannel()) {
        i = TBaseHelper.compareTo(channel, oddmentto.channel);
        if (i != 0) {
          return i;
        }
      }
      i = Boolean.valueOf(isSetChannelName()).compareTo(Boolean.valueOf(oddmentto.isSetChannelName()));
      if (i != 0) {
        return i;
      }
      if (isSetChannelName()) {
        i = TBaseHelper.compareTo(channelName, oddmentto.channelName);
        if (i != 0) {
          return i;
        }
      }
      return 0;
    } else {
      return getClass().getName().compareTo(oddmentto.getClass().getName());
    }
  }

  public _Fields fieldForId(int i) {
    return _Fields.findByThriftId(i);
  }

  /**
   * A fresh scheme is built per call and fills this object in place, so fields absent from the
   * input keep whatever values they already held.
   */
  public void read(TProtocol tprotocol) throws TException {
    schemes.get(tprotocol.getScheme()).getScheme().read(tprotocol, this);
  }

  public void write(TProtocol tprotocol) throws TException {
    schemes.get(tprotocol.getScheme()).getScheme().write(tprotocol, this);
  }

  /**
   * paymentType, type and the two names always appear, with a null name printed as the word null;
   * channel and channelName appear only when set. Example: with only paymentType 1 set, the output
   * is OddmentTO(paymentType:1, type:0, paymentTypeName:null, typeName:null).
   */
  public String toString() {
    StringBuilder stringbuilder = new StringBuilder("OddmentTO(");
    stringbuilder.append("paymentType:");
    stringbuilder.append(paymentType);
    stringbuilder.append(", ");
    stringbuilder.append("type:");
    stringbuilder.append(type);
    stringbuilder.append(", ");
    stringbuilder.append("paymentTypeName:");
    if (paymentTypeName == null) {
      stringbuilder.append("null");
    } else {
      stringbuilder.append(paymentTypeName);
    }
    stringbuilder.append(", ");
    stringbuilder.append("typeName:");
    if (typeName == null) {
      stringbuilder.append("null");
    } else {
      stringbuilder.append(typeName);
    }
    if (isSetChannel()) {
      stringbuilder.append(", ");
      stringbuilder.append("channel:");
      stringbuilder.append(channel);
    }
    if (isSetChannelName()) {
      stringbuilder.append(", ");
      stringbuilder.append("channelName:");
      if (channelName == null) {
        stringbuilder.append("null");
      } else {
        stringbuilder.append(channelName);
      }
    }
    stringbuilder.append(")");
    return stringbuilder.toString();
  }

  /**
   * Empty: no field is required, so both schemes accept any mix of present and absent fields.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization is routed through the Thrift write path over a compact protocol wrapping
   * the stream; a TException is rethrown as IOException to fit the serialization method's
   * signature.
   */
  private void writeObject(ObjectOutputStream objectoutputstream) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(objectoutputstream)));
      return;
    } catch (TException texception) {
      throw new IOException(texception);
    }
  }

  private void readObject(ObjectInputStream objectinputstream) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run this class's field initializers, so the flag BitSet must
      // be created here before read sets any bits; BitSet grows as bits 1 and 2 are set.
      __isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(objectinputstream)));
      return;
    } catch (TException texception) {
      throw new IOException(texception);
    }
  }

  static {
    // Both encodings are registered here, and read and write look their factories up from this
    // map.
    schemes.put(StandardScheme.class, new OddmentTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new OddmentTOTupleSchemeFactory());
    Map map = new EnumMap(_Fields.class);
    // The int fields share type code 8 and the String fields 11, the same codes the field
    // descriptors and readStruct check. CHANNEL and CHANNEL_NAME carry requirement code 2 where
    // the rest carry 3, matching the optionals list.
    map.put(_Fields.PAYMENT_TYPE, new FieldMetaData("paymentType", (byte) 3, new FieldValueMetaData((byte) 8)));
    map.put(_Fields.TYPE, new FieldMetaData("type", (byte) 3, new FieldValueMetaData((byte) 8)));
    map.put(_Fields.PAYMENT_TYPE_NAME, new FieldMetaData("paymentTypeName", (byte) 3, new FieldValueMetaData((byte) 11)));
    map.put(_Fields.TYPE_NAME, new FieldMetaData("typeName", (byte) 3, new FieldValueMetaData((byte) 11)));
    map.put(_Fields.CHANNEL, new FieldMetaData("channel", (byte) 2, new FieldValueMetaData((byte) 8)));
    map.put(_Fields.CHANNEL_NAME, new FieldMetaData("channelName", (byte) 2, new FieldValueMetaData((byte) 11)));
    // Published read-only and registered under OddmentTO.class for metadata lookups.
    metaDataMap = Collections.unmodifiableMap(map);
    FieldMetaData.addStructMetaDataMap(OddmentTO.class, metaDataMap);
  }

  private static class OddmentTOStandardScheme extends StandardScheme {

    public void read(TProtocol tprotocol, TBase tbase) throws TException {
      readStruct(tprotocol, (OddmentTO) tbase);
    }

    public void write(TProtocol tprotocol, TBase tbase) throws TException {
      writeStruct(tprotocol, (OddmentTO) tbase);
    }

    /**
     * Loops over incoming entries until one whose type is 0 ends the struct, at which point readStructEnd() and
     * validate run. Each entry's id value is matched against the ids 1–6 of the descriptors and
     * accepted only when its type equals the code that descriptor declares. A mismatch or unknown id
     * is handed to TProtocolUtil.skip and leaves the object's field untouched.
     */
    public void readStruct(TProtocol tprotocol, OddmentTO oddmentto) throws TException {
      tprotocol.readStructBegin();
      do {
        TField tfield = tprotocol.readFieldBegin();
        if (tfield.type != 0) {
          switch (tfield.id) {
            case 1:
              if (tfield.type == 8) {
                oddmentto.paymentType = tprotocol.readI32();
                // The flag must be raised after the raw assignment, because writing the public
                // field does not touch the bit vector.
                oddmentto.setPaymentTypeIsSet(true);
              } else {
                TProtocolUtil.skip(tprotocol, tfield.type);
              }
              break;

            case 2:
              if (tfield.type == 8) {
                oddmentto.type = tprotocol.readI32();
                oddmentto.setTypeIsSet(true);
              } else {
                TProtocolUtil.skip(tprotocol, tfield.type);
              }
              break;

            case 3:
              if (tfield.type == 11) {
                oddmentto.paymentTypeName = tprotocol.readString();
                oddmentto.setPaymentTypeNameIsSet(true);
              } else {
                TProtocolUtil.skip(tprotocol, tfield.type);
              }
              break;

            case 4:
              if (tfield.type == 11) {
                oddmentto.typeName = tprotocol.readString();
                oddmentto.setTypeNameIsSet(true);
              } else {
                TProtocolUtil.skip(tprotocol, tfield.type);
              }
              break;

            case 5:
              if (tfield.type == 8) {
                oddmentto.channel = tprotocol.readI32();
                oddmentto.setChannelIsSet(true);
              } else {
                TProtocolUtil.skip(tprotocol, tfield.type);
              }
              break;

            case 6:
              if (tfield.type == 11) {
                oddmentto.channelName = tprotocol.readString();
                oddmentto.setChannelNameIsSet(true);
              } else {
                TProtocolUtil.skip(tprotocol, tfield.type);
              }
              break;

            default:
              TProtocolUtil.skip(tprotocol, tfield.type);
              break;
          }
          tprotocol.readFieldEnd();
        } else {
          tprotocol.readStructEnd();
          oddmentto.validate();
          return;
        }
      } while (true);
    }

    /**
     * paymentType and type are written unconditionally, even when unset, so a reader of this
     * encoding always sees them as set. The names are written only when non-null, and channel only
     * when its bit is set.
     */
    public void writeStruct(TProtocol tprotocol, OddmentTO oddmentto) throws TException {
      oddmentto.validate();
      tprotocol.writeStructBegin(OddmentTO.STRUCT_DESC);
      tprotocol.writeFieldBegin(OddmentTO.PAYMENT_TYPE_FIELD_DESC);
      tprotocol.writeI32(oddmentto.paymentType);
      tprotocol.writeFieldEnd();
      tprotocol.writeFieldBegin(OddmentTO.TYPE_FIELD_DESC);
      tprotocol.writeI32(oddmentto.type);
      tprotocol.writeFieldEnd();
      if (oddmentto.paymentTypeName != null) {
        tprotocol.writeFieldBegin(OddmentTO.PAYMENT_TYPE_NAME_FIELD_DESC);
        tprotocol.writeString(oddmentto.paymentTypeName);
        tprotocol.writeFieldEnd();
      }
      if (oddmentto.typeName != null) {
        tprotocol.writeFieldBegin(OddmentTO.TYPE_NAME_FIELD_DESC);
        tprotocol.writeString(oddmentto.typeName);
        tprotocol.writeFieldEnd();
      }
      if (oddmentto.isSetChannel()) {
        tprotocol.writeFieldBegin(OddmentTO.CHANNEL_FIELD_DESC);
        tprotocol.writeI32(oddmentto.channel);
        tprotocol.writeFieldEnd();
      }
      if (oddmentto.channelName != null && oddmentto.isSetChannelName()) {
        tprotocol.writeFieldBegin(OddmentTO.CHANNEL_NAME_FIELD_DESC);
        tprotocol.writeString(oddmentto.channelName);
        tprotocol.writeFieldEnd();
      }
      tprotocol.writeFieldStop();
      tprotocol.writeStructEnd();
    }

  }

  private static class OddmentTOStandardSchemeFactory implements SchemeFactory {

    public OddmentTOStandardScheme getScheme() {
      return new OddmentTOStandardScheme();
    }

  }

  private static class OddmentTOTupleScheme extends org.apache.thrift.scheme.TupleScheme {

    public void write(TProtocol tprotocol, TBase tbase) throws TException {
      writeStruct(tprotocol, (OddmentTO) tbase);
    }

    public void read(TProtocol tprotocol, TBase tbase) throws TException {
      readStruct(tprotocol, (OddmentTO) tbase);
    }

    /**
     * Writes a six-bit mask of which fields are present, then only the present values in id order,
     * so reader and writer must agree exactly on bit order. Example: with paymentType 7 and
     * typeName set and nothing else, bits 0 and 3 are set and the stream carries 7, then the name.
     */
    public void writeStruct(TProtocol tprotocol, OddmentTO oddmentto) throws TException {
      TTupleProtocol ttupleprotocol = (TTupleProtocol) tprotocol;
      BitSet bitset = new BitSet();
      if (oddmentto.isSetPaymentType()) {
        bitset.set(0);
      }
      if (oddmentto.isSetType()) {
        bitset.set(1);
      }
      if (oddmentto.isSetPaymentTypeName()) {
        bitset.set(2);
      }
      if (oddmentto.isSetTypeName()) {
        bitset.set(3);
      }
      if (oddmentto.isSetChannel()) {
        bitset.set(4);
      }
      if (oddmentto.isSetChannelName()) {
        bitset.set(5);
      }
      ttupleprotocol.writeBitSet(bitset, 6);
      if (oddmentto.isSetPaymentType()) {
        ttupleprotocol.writeI32(oddmentto.paymentType);
      }
      if (oddmentto.isSetType()) {
        ttupleprotocol.writeI32(oddmentto.type);
      }
      if (oddmentto.isSetPaymentTypeName()) {
        ttupleprotocol.writeString(oddmentto.paymentTypeName);
      }
      if (oddmentto.isSetTypeName()) {
        ttupleprotocol.writeString(oddmentto.typeName);
      }
      if (oddmentto.isSetChannel()) {
        ttupleprotocol.writeI32(oddmentto.channel);
      }
      if (oddmentto.isSetChannelName()) {
        ttupleprotocol.writeString(oddmentto.channelName);
      }
    }

    /**
     * Reads the six-bit mask, then each flagged value in the same order writeStruct used; fields
     * whose bit is clear are left as they were.
     */
    public void readStruct(TProtocol tprotocol, OddmentTO oddmentto) throws TException {
      TTupleProtocol ttupleprotocol = (TTupleProtocol) tprotocol;
      BitSet bitset = ttupleprotocol.readBitSet(6);
      if (bitset.get(0)) {
        oddmentto.paymentType = ttupleprotocol.readI32();
        oddmentto.setPaymentTypeIsSet(true);
      }
      if (bitset.get(1)) {
        oddmentto.type = ttupleprotocol.readI32();
        oddmentto.setTypeIsSet(true);
      }
      if (bitset.get(2)) {
        oddmentto.paymentTypeName = ttupleprotocol.readString();
        oddmentto.setPaymentTypeNameIsSet(true);
      }
      if (bitset.get(3)) {
        oddmentto.typeName = ttupleprotocol.readString();
        oddmentto.setTypeNameIsSet(true);
      }
      if (bitset.get(4)) {
        oddmentto.channel = ttupleprotocol.readI32();
        oddmentto.setChannelIsSet(true);
      }
      if (bitset.get(5)) {
        oddmentto.channelName = ttupleprotocol.readString();
        oddmentto.setChannelNameIsSet(true);
      }
    }

  }

  private static class OddmentTOTupleSchemeFactory implements SchemeFactory {

    public OddmentTOTupleScheme getScheme() {
      return new OddmentTOTupleScheme();
    }

  }

  /**
   * Maps each field to its Thrift id and wire name; the ids must match the TField descriptors and
   * the cases in the standard readStruct.
   */
  public static enum _Fields
    implements TFieldIdEnum {

    PAYMENT_TYPE((short) 1, "paymentType"),
    TYPE((short) 2, "type"),
    PAYMENT_TYPE_NAME((short) 3, "paymentTypeName"),
    TYPE_NAME((short) 4, "typeName"),
    CHANNEL((short) 5, "channel"),
    CHANNEL_NAME((short) 6, "channelName");

    private static final Map byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Returns null for any id outside 1–6; fieldForId passes that null straight to its caller.
     */
    public static _Fields findByThriftId(int i) {
      switch (i) {
        case 1:
          return PAYMENT_TYPE;

        case 2:
          return TYPE;

        case 3:
          return PAYMENT_TYPE_NAME;

        case 4:
          return TYPE_NAME;

        case 5:
          return CHANNEL;

        case 6:
          return CHANNEL_NAME;
      }
      return null;
    }

    /**
     * For callers that want an unknown id to fail fast: an id of 9, for example, throws
     * IllegalArgumentException with the message Field 9 doesn't exist!
     */
    public static _Fields findByThriftIdOrThrow(int i) {
      _Fields field = findByThriftId(i);
      if (field == null) {
        throw new IllegalArgumentException((new StringBuilder("Field ")).append(i).append(" doesn't exist!").toString());
      } else {
        return field;
      }
    }

    /**
     * Looks up by wire name such as paymentType, not by the constant name PAYMENT_TYPE; unknown
     * names return null.
     */
    public static _Fields findByName(String s) {
      return (_Fields) byName.get(s);
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }

    static {
      // Filled once during enum initialization, after all constants exist, so findByName works
      // from first use.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }
  }

}
