/*
 * Holds a service-fee operation for one order (an order id, an on/off flag and an optional amount
 * in cents) as an Apache Thrift struct. It can be read and written through either the standard
 * field-tagged scheme or the tuple scheme. The static block registers one scheme factory per
 * scheme class, and read and write pick the factory by the protocol's scheme and delegate to it.
 * Presence is tracked two ways: orderId counts as set when it is non-null, while valid and
 * totalPrice each own a bit in a shared BitSet that the setters turn on and the unset methods
 * clear. Java serialization goes through the same Thrift write and read, using the compact
 * protocol.
 */
package com.sankuai.sjst.rms.ls.order.to;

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
import java.util.Iterator;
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
 * 服务费操作信息
 */
@TypeDoc(
    name = "ServiceFeeOperateTO",
    description = "服务费操作信息",
    category = TypeCategory.STRUCT
)
public class ServiceFeeOperateTO implements Serializable, Cloneable, TBase<ServiceFeeOperateTO, ServiceFeeOperateTO._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("ServiceFeeOperateTO");
  /**
   * Type bytes follow Thrift's TType codes (11 string, 2 bool, 10 i64), and the ids 1 to 3 must
   * match _Fields and the case labels in the standard scheme's read switch.
   */
  private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", (byte)11, (short)1);
  private static final TField VALID_FIELD_DESC = new TField("valid", (byte)2, (short)2);
  private static final TField TOTAL_PRICE_FIELD_DESC = new TField("totalPrice", (byte)10, (short)3);
  /**
   * Filled once in the static block. read and write look up this map by the protocol's scheme
   * class, so a protocol whose scheme is not registered gets null here and fails with a
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  /**
   * Bit positions in __isset_bit_vector. The accessors below use the literal indexes 0 and 1,
   * which must stay equal to these constants.
   */
  private static final int __VALID_ISSET_ID = 0;
  private static final int __TOTALPRICE_ISSET_ID = 1;
  private BitSet __isset_bit_vector;
  private ServiceFeeOperateTO._Fields[] optionals;
  /**
   * 订单ID
   */
  @FieldDoc(
          name = "orderId",
          description = "订单ID",
          example = "1cc029f8ce644bfda0c1635335885200",
          requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public String orderId;
  /**
   * 是否启用 true-启用 false-不启用
   */
  @FieldDoc(
          name = "valid",
          description = "是否启用 true-启用 false-不启用",
          example = "true",
          requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public boolean valid;
  /**
   * 手动编辑的金额，单位：分
   */
  @FieldDoc(
          name = "totalPrice",
          description = "手动编辑的金额，单位：分",
          example = "20000",
          requiredness = Requiredness.OPTIONAL
  )
  public long totalPrice;

  /**
   * Both presence bits start clear, so valid and totalPrice report unset until a setter or a read
   * marks them.
   */
  public ServiceFeeOperateTO() {
    this.__isset_bit_vector = new BitSet(2);
    this.optionals = new ServiceFeeOperateTO._Fields[]{ServiceFeeOperateTO._Fields.TOTAL_PRICE};
  }

  public ServiceFeeOperateTO(ServiceFeeOperateTO other) {
    this.__isset_bit_vector = new BitSet(2);
    this.optionals = new ServiceFeeOperateTO._Fields[]{ServiceFeeOperateTO._Fields.TOTAL_PRICE};
    // Clearing and then OR-ing copies the other object's presence bits exactly, so a field unset
    // there stays unset here.
    this.__isset_bit_vector.clear();
    this.__isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetOrderId()) {
      // Strings are immutable, so sharing the reference is enough for a deep copy.
      this.orderId = other.orderId;
    }

    // Primitives are copied whatever their bits say, so an unset field keeps the other object's
    // stale value.
    this.valid = other.valid;
    this.totalPrice = other.totalPrice;
  }

  /**
   * Marks valid as present but leaves totalPrice unset, so the standard and tuple writers both
   * omit the amount.
   */
  public ServiceFeeOperateTO(String orderId, boolean valid) {
    this();
    this.orderId = orderId;
    this.valid = valid;
    this.setValidIsSet(true);
  }

  public ServiceFeeOperateTO deepCopy() {
    return new ServiceFeeOperateTO(this);
  }

  /**
   * Resets every value to its default and clears both bits, leaving the object as a freshly built
   * one would be.
   */
  public void clear() {
    this.orderId = null;
    this.setValidIsSet(false);
    this.valid = false;
    this.setTotalPriceIsSet(false);
    this.totalPrice = 0L;
  }

  public String getOrderId() {
    return this.orderId;
  }

  public ServiceFeeOperateTO setOrderId(String orderId) {
    this.orderId = orderId;
    return this;
  }

  public void unsetOrderId() {
    this.orderId = null;
  }

  public boolean isSetOrderId() {
    return this.orderId != null;
  }

  /**
   * Passing true does nothing, because orderId's presence comes only from a non-null value.
   */
  public void setOrderIdIsSet(boolean value) {
    if (!value) {
      this.orderId = null;
    }

  }

  public boolean isValid() {
    return this.valid;
  }

  /**
   * Setting the value also sets its bit; the setter returns this so calls can be chained.
   */
  public ServiceFeeOperateTO setValid(boolean valid) {
    this.valid = valid;
    this.setValidIsSet(true);
    return this;
  }

  /**
   * Only the bit is cleared; the old boolean stays in the field, so isValid still returns it.
   */
  public void unsetValid() {
    this.__isset_bit_vector.clear(0);
  }

  public boolean isSetValid() {
    return this.__isset_bit_vector.get(0);
  }

  public void setValidIsSet(boolean value) {
    this.__isset_bit_vector.set(0, value);
  }

  public long getTotalPrice() {
    return this.totalPrice;
  }

  /**
   * Amount in cents, for example 20000 for 200.00; the setter also marks the field present so
   * writers include it.
   */
  public ServiceFeeOperateTO setTotalPrice(long totalPrice) {
    this.totalPrice = totalPrice;
    this.setTotalPriceIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; getTotalPrice still returns the last value stored.
   */
  public void unsetTotalPrice() {
    this.__isset_bit_vector.clear(1);
  }

  public boolean isSetTotalPrice() {
    return this.__isset_bit_vector.get(1);
  }

  public void setTotalPriceIsSet(boolean value) {
    this.__isset_bit_vector.set(1, value);
  }

  /**
   * A null value unsets the field. Otherwise the value is cast and unboxed, so a wrong type throws
   * ClassCastException.
   */
  public void setFieldValue(ServiceFeeOperateTO._Fields field, Object value) {
    switch (field) {
      case ORDER_ID:
        if (value == null) {
          this.unsetOrderId();
        } else {
          this.setOrderId((String)value);
        }
        break;
      case VALID:
        if (value == null) {
          this.unsetValid();
        } else {
          this.setValid((Boolean)value);
        }
        break;
      case TOTAL_PRICE:
        if (value == null) {
          this.unsetTotalPrice();
        } else {
          this.setTotalPrice((Long)value);
        }
    }

  }

  /**
   * Primitive fields come back boxed even when unset, for example false or 0L, so callers must use
   * isSet to tell absence apart.
   */
  public Object getFieldValue(ServiceFeeOperateTO._Fields field) {
    switch (field) {
      case ORDER_ID:
        return this.getOrderId();
      case VALID:
        return this.isValid();
      case TOTAL_PRICE:
        return this.getTotalPrice();
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * A null field is rejected here, whereas getFieldValue and setFieldValue would fail on null
   * inside their switch.
   */
  public boolean isSet(ServiceFeeOperateTO._Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    } else {
      switch (field) {
        case ORDER_ID:
          return this.isSetOrderId();
        case VALID:
          return this.isSetValid();
        case TOTAL_PRICE:
          return this.isSetTotalPrice();
        default:
          throw new IllegalStateException();
      }
    }
  }

  public boolean equals(Object that) {
    return that != null && that instanceof ServiceFeeOperateTO ? this.equals((ServiceFeeOperateTO)that) : false;
  }

  /**
   * Fields are compared in id order. orderId matches when both are null or both are equal strings.
   * valid is treated as always present, so its value is compared whatever its bit says. totalPrice
   * must be present on both sides or on neither, and its value counts only when present. Example:
   * amounts 500 and 0 with both bits clear are equal, but 500 set against 500 unset are not.
   */
  public boolean equals(ServiceFeeOperateTO that) {
    if (that == null) {
      return false;
    } else {
      boolean this_present_orderId = this.isSetOrderId();
      boolean that_present_orderId = that.isSetOrderId();
      if (!this_present_orderId && !that_present_orderId || this_present_orderId && that_present_orderId && this.orderId.equals(that.orderId)) {
        boolean this_present_valid = true;
        boolean that_present_valid = true;
        if (this_present_valid || that_present_valid) {
          if (!this_present_valid || !that_present_valid) {
            return false;
          }

          if (this.valid != that.valid) {
            return false;
          }
        }

        boolean this_present_totalPrice = this.isSetTotalPrice();
        boolean that_present_totalPrice = that.isSetTotalPrice();
        if (this_present_totalPrice || that_present_totalPrice) {
          if (!this_present_totalPrice || !that_present_totalPrice) {
            return false;
          }

          if (this.totalPrice != that.totalPrice) {
            return false;
          }
        }

        return true;
      } else {
        return false;
      }
    }
  }

  public int hashCode() {
    return 0;
  }

  /**
   * Orders first by class name, then field by field in id order, where an unset field sorts before
   * a set one and only set values are compared. Example: orderId null against "a" gives
   * false.compareTo(true), which is -1. Unlike equals, valid here is judged by its presence bit.
   */
  public int compareTo(ServiceFeeOperateTO other) {
    if (!this.getClass().equals(other.getClass())) {
      return this.getClass().getName().compareTo(other.getClass().getName());
    } else {
      int lastComparison = 0;
      lastComparison = Boolean.valueOf(this.isSetOrderId()).compareTo(other.isSetOrderId());
      if (lastComparison != 0) {
        return lastComparison;
      } else {
        if (this.isSetOrderId()) {
          lastComparison = TBaseHelper.compareTo(this.orderId, other.orderId);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }

        lastComparison = Boolean.valueOf(this.isSetValid()).compareTo(other.isSetValid());
        if (lastComparison != 0) {
          return lastComparison;
        } else {
          if (this.isSetValid()) {
            lastComparison = TBaseHelper.compareTo(this.valid, other.valid);
            if (lastComparison != 0) {
              return lastComparison;
            }
          }

          lastComparison = Boolean.valueOf(this.isSetTotalPrice()).compareTo(other.isSetTotalPrice());
          if (lastComparison != 0) {
            return lastComparison;
          } else {
            if (this.isSetTotalPrice()) {
              lastComparison = TBaseHelper.compareTo(this.totalPrice, other.totalPrice);
              if (lastComparison != 0) {
                return lastComparison;
              }
            }

            return 0;
          }
        }
      }
    }
  }

  /**
   * Returns null for an unknown id rather than throwing.
   */
  public ServiceFeeOperateTO._Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Each call creates a fresh scheme instance from the registered factory, so the schemes hold no
   * state between calls.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * orderId and valid are always printed and totalPrice only when set. For example, a new object
   * prints as ServiceFeeOperateTO(orderId:null, valid:false).
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("ServiceFeeOperateTO(");
    sb.append("orderId:");
    if (this.orderId == null) {
      sb.append("null");
    } else {
      sb.append(this.orderId);
    }

    sb.append(", ");
    sb.append("valid:");
    sb.append(this.valid);
    if (this.isSetTotalPrice()) {
      sb.append(", ");
      sb.append("totalPrice:");
      sb.append(this.totalPrice);
    }

    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, so nothing is enforced before writing or after reading.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization stores the struct as Thrift compact bytes; a TException is wrapped so it
   * fits the IOException contract.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      this.write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  /**
   * Deserialization does not run the constructors, so the bit vector must exist before read sets
   * bits into it. A BitSet grows on demand, so an initial size of 1 still holds bit 1.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      this.__isset_bit_vector = new BitSet(1);
      this.read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  static {
    // Keys are the scheme classes that TProtocol.getScheme returns, which is how read and write
    // pick standard or tuple encoding.
    schemes.put(StandardScheme.class, new ServiceFeeOperateTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ServiceFeeOperateTOTupleSchemeFactory());
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
    // The requirement byte follows Thrift's TFieldRequirementType: 3 is default and 2, used for
    // totalPrice, is optional.
    tmpMap.put(ServiceFeeOperateTO._Fields.ORDER_ID, new FieldMetaData("orderId", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(ServiceFeeOperateTO._Fields.VALID, new FieldMetaData("valid", (byte)3, new FieldValueMetaData((byte)2)));
    tmpMap.put(ServiceFeeOperateTO._Fields.TOTAL_PRICE, new FieldMetaData("totalPrice", (byte)2, new FieldValueMetaData((byte)10)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata globally so Thrift utilities can look this struct up by class.
    FieldMetaData.addStructMetaDataMap(ServiceFeeOperateTO.class, metaDataMap);
  }

  /**
   * Maps each field to its wire id and name; lookups work by id through a switch and by name
   * through byName.
   */
  public static enum _Fields implements TFieldIdEnum {
    ORDER_ID((short)1, "orderId"),
    VALID((short)2, "valid"),
    TOTAL_PRICE((short)3, "totalPrice");

    private static final Map<String, ServiceFeeOperateTO._Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Used by fieldForId; returns null for any id other than 1, 2 or 3.
     */
    public static ServiceFeeOperateTO._Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return ORDER_ID;
        case 2:
          return VALID;
        case 3:
          return TOTAL_PRICE;
        default:
          return null;
      }
    }

    public static ServiceFeeOperateTO._Fields findByThriftIdOrThrow(int fieldId) {
      ServiceFeeOperateTO._Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      } else {
        return fields;
      }
    }

    /**
     * Returns null for an unknown or null name.
     */
    public static ServiceFeeOperateTO._Fields findByName(String name) {
      return byName.get(name);
    }

    private _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return this._thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }

    static {
      // Fills the name index once, when the enum is first loaded.
      Iterator iterator = EnumSet.allOf(ServiceFeeOperateTO._Fields.class).iterator();

      while(iterator.hasNext()) {
        ServiceFeeOperateTO._Fields field = (ServiceFeeOperateTO._Fields)iterator.next();
        byName.put(field.getFieldName(), field);
      }

    }
  }

  private static class ServiceFeeOperateTOTupleSchemeFactory implements SchemeFactory {
    private ServiceFeeOperateTOTupleSchemeFactory() {
    }

    public ServiceFeeOperateTO.ServiceFeeOperateTOTupleScheme getScheme() {
      return new ServiceFeeOperateTO.ServiceFeeOperateTOTupleScheme();
    }
  }

  /**
   * Encodes no field ids or types: a 3-bit presence mask comes first, then only the present values
   * in fixed order. Example: orderId and totalPrice set with valid clear gives bits 0 and 2,
   * followed by a string and then an i64. Both sides must therefore agree exactly on field order
   * and count.
   */
  private static class ServiceFeeOperateTOTupleScheme extends TupleScheme<ServiceFeeOperateTO> {
    private ServiceFeeOperateTOTupleScheme() {
    }

    public void write(TProtocol prot, ServiceFeeOperateTO struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      BitSet optionals = new BitSet();
      if (struct.isSetOrderId()) {
        optionals.set(0);
      }

      if (struct.isSetValid()) {
        optionals.set(1);
      }

      if (struct.isSetTotalPrice()) {
        optionals.set(2);
      }

      // The width 3 here must equal the width passed to readBitSet in read, or the mask and values
      // that follow would be misaligned.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetOrderId()) {
        oprot.writeString(struct.orderId);
      }

      if (struct.isSetValid()) {
        oprot.writeBool(struct.valid);
      }

      if (struct.isSetTotalPrice()) {
        oprot.writeI64(struct.totalPrice);
      }

    }

    public void read(TProtocol prot, ServiceFeeOperateTO struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // Each value is read only when its bit is on, in the same order write used, and reading it
      // marks the field present.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.orderId = iprot.readString();
        struct.setOrderIdIsSet(true);
      }

      if (incoming.get(1)) {
        struct.valid = iprot.readBool();
        struct.setValidIsSet(true);
      }

      if (incoming.get(2)) {
        struct.totalPrice = iprot.readI64();
        struct.setTotalPriceIsSet(true);
      }

    }
  }

  private static class ServiceFeeOperateTOStandardSchemeFactory implements SchemeFactory {
    private ServiceFeeOperateTOStandardSchemeFactory() {
    }

    public ServiceFeeOperateTO.ServiceFeeOperateTOStandardScheme getScheme() {
      return new ServiceFeeOperateTO.ServiceFeeOperateTOStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each field carries its id and type, so fields may come in any order and
   * unknown ones can be skipped.
   */
  private static class ServiceFeeOperateTOStandardScheme extends StandardScheme<ServiceFeeOperateTO> {
    private ServiceFeeOperateTOStandardScheme() {
    }

    public void read(TProtocol iprot, ServiceFeeOperateTO struct) throws TException {
      iprot.readStructBegin();

      while(true) {
        TField schemeField = iprot.readFieldBegin();
        // Type 0 is Thrift's STOP marker, which ends the struct.
        if (schemeField.type == 0) {
          iprot.readStructEnd();
          struct.validate();
          return;
        }

        // An unknown id, or a known id with an unexpected type, is skipped rather than rejected,
        // so data from a sender with a different field set still reads.
        switch (schemeField.id) {
          case 1:
            if (schemeField.type == 11) {
              struct.orderId = iprot.readString();
              struct.setOrderIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2:
            if (schemeField.type == 2) {
              struct.valid = iprot.readBool();
              struct.setValidIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3:
            if (schemeField.type == 10) {
              struct.totalPrice = iprot.readI64();
              struct.setTotalPriceIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }

        iprot.readFieldEnd();
      }
    }

    /**
     * valid is written every time, even when its bit is clear, so a reader always sees it as set.
     * orderId is written only when non-null and totalPrice only when its bit is set.
     */
    public void write(TProtocol oprot, ServiceFeeOperateTO struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(ServiceFeeOperateTO.STRUCT_DESC);
      if (struct.orderId != null) {
        oprot.writeFieldBegin(ServiceFeeOperateTO.ORDER_ID_FIELD_DESC);
        oprot.writeString(struct.orderId);
        oprot.writeFieldEnd();
      }

      oprot.writeFieldBegin(ServiceFeeOperateTO.VALID_FIELD_DESC);
      oprot.writeBool(struct.valid);
      oprot.writeFieldEnd();
      if (struct.isSetTotalPrice()) {
        oprot.writeFieldBegin(ServiceFeeOperateTO.TOTAL_PRICE_FIELD_DESC);
        oprot.writeI64(struct.totalPrice);
        oprot.writeFieldEnd();
      }

      // The STOP field closes the struct; it is the marker the reader's loop waits for.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
}
