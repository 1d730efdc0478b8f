/*
 * Holds one optional list of OrderAndPayOptionTO entries and moves it to and from Thrift
 * protocols. read and write look up a scheme factory in the static schemes map, keyed by scheme
 * class, and delegate to the scheme it returns. The standard scheme walks tagged fields until the
 * end marker. The tuple scheme writes a one-bit presence set followed by the count and the
 * elements. Java serialization goes through the same read and write over a TCompactProtocol, so
 * both paths share one encoding, and "set" always means the list reference is non-null.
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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class OrderAndPayOptionSettingTO implements Serializable, Cloneable, TBase<OrderAndPayOptionSettingTO, OrderAndPayOptionSettingTO._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("OrderAndPayOptionSettingTO");

  // Carries id 1 and type code 15, the same code the standard reader checks before reading a list;
  // a field with id 1 but another type code is skipped.
  private static final TField ORDER_AND_PAY_OPTIONS_FIELD_DESC = new TField("orderAndPayOptions", (byte) 15, (short)1);

  // Filled once in the static block below; if the protocol yields a key other than these two
  // scheme classes, the get in read or write returns null and the call fails with a
  // NullPointerException.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new OrderAndPayOptionSettingTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new OrderAndPayOptionSettingTOTupleSchemeFactory());
  }

  // Null means unset; isSet, equals, compareTo, toString and both writers decide presence from
  // this reference alone.
  public List<OrderAndPayOptionTO> orderAndPayOptions;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    ORDER_AND_PAY_OPTIONS((short)1, "orderAndPayOptions");

    /**
     * Built from every constant at class load, so findByName is a single map lookup; an unknown
     * name returns null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      // Only id 1 maps to a constant; any other id, such as 0 or 2, yields null, and fieldForId
      // delegates here unchanged.
      _Fields fields=null;
      switch(fieldId) {
        case 1: // ORDER_AND_PAY_OPTIONS
          fields = ORDER_AND_PAY_OPTIONS;
          break;
        default:
          fields = null;
          break;
      }
      return fields;
    }

    /** Find the _Fields constant that matches fieldId, throwing an exception if it is not found. */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /** Find the _Fields constant that matches name, or null if its not found. */
    public static _Fields findByName(String name) {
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


  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The EnumMap is wrapped unmodifiable and registered with FieldMetaData under this class, so
    // metadata lookups by struct class find it.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ORDER_AND_PAY_OPTIONS, new FieldMetaData("orderAndPayOptions", (byte) 3,
        new ListMetaData((byte) 15,
            new StructMetaData((byte) 12, OrderAndPayOptionTO.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(OrderAndPayOptionSettingTO.class, metaDataMap);
  }

  public OrderAndPayOptionSettingTO() {
  }

  public OrderAndPayOptionSettingTO(List<OrderAndPayOptionTO> orderAndPayOptions) {
    this();
    // Stores the caller's list reference as given, so later changes to that list show through this
    // object.
    this.orderAndPayOptions = orderAndPayOptions;
  }

  /** Performs a deep copy on <i>other</i>. */
  public OrderAndPayOptionSettingTO(OrderAndPayOptionSettingTO other) {
    // Each element is copied through OrderAndPayOptionTO's copy constructor into a new ArrayList
    // presized to the source; an unset source leaves this copy's list null.
    if (other.isSetOrderAndPayOptions()) {
      List<OrderAndPayOptionTO> copiedOptions = new ArrayList<OrderAndPayOptionTO>(other.orderAndPayOptions.size());
      for (OrderAndPayOptionTO other_element : other.orderAndPayOptions) {
        copiedOptions.add(new OrderAndPayOptionTO(other_element));
      }
      this.orderAndPayOptions = copiedOptions;
    }
  }

  public OrderAndPayOptionSettingTO deepCopy() {
    return new OrderAndPayOptionSettingTO(this);
  }

  @Override
  public void clear() {
    this.orderAndPayOptions = null;
  }

  public int getOrderAndPayOptionsSize() {
    // Returns 0 both when unset and when set to an empty list, so size alone cannot tell the two
    // states apart.
    return (this.orderAndPayOptions == null) ? 0 : this.orderAndPayOptions.size();
  }

  public Iterator<OrderAndPayOptionTO> getOrderAndPayOptionsIterator() {
    // Unlike the size getter, yields null rather than an empty iterator when unset, so callers
    // must check for null.
    return (this.orderAndPayOptions == null) ? null : this.orderAndPayOptions.iterator();
  }

  public void addToOrderAndPayOptions(OrderAndPayOptionTO elem) {
    // Creates an ArrayList on first add, so adding to an unset struct makes it set; a list
    // supplied through the setter must itself accept add.
    if (this.orderAndPayOptions == null) {
      this.orderAndPayOptions = new ArrayList<OrderAndPayOptionTO>();
    }
    this.orderAndPayOptions.add(elem);
  }

  public List<OrderAndPayOptionTO> getOrderAndPayOptions() {
    return this.orderAndPayOptions;
  }

  public OrderAndPayOptionSettingTO setOrderAndPayOptions(List<OrderAndPayOptionTO> orderAndPayOptions) {
    this.orderAndPayOptions = orderAndPayOptions;
    return this;
  }

  public void unsetOrderAndPayOptions() {
    this.orderAndPayOptions = null;
  }

  /** Returns true if field orderAndPayOptions is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderAndPayOptions() {
    return this.orderAndPayOptions != null;
  }

  public void setOrderAndPayOptionsIsSet(boolean value) {
    // Passing true does nothing because presence is the non-null list itself; only false clears
    // the value, and the readers call this with true after assigning the list.
    if (!value) {
      this.orderAndPayOptions = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ORDER_AND_PAY_OPTIONS:
      // A null value unsets the field; any other value is cast unchecked to the list type, so a
      // wrong element type surfaces only when elements are later used.
      if (value == null) {
        unsetOrderAndPayOptions();
      } else {
        setOrderAndPayOptions((List<OrderAndPayOptionTO>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ORDER_AND_PAY_OPTIONS:
      return getOrderAndPayOptions();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ORDER_AND_PAY_OPTIONS:
      return isSetOrderAndPayOptions();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof OrderAndPayOptionSettingTO)
      return this.equals((OrderAndPayOptionSettingTO)that);
    return false;
  }

  public boolean equals(OrderAndPayOptionSettingTO that) {
    if (that == null)
      return false;

    boolean this_present_orderAndPayOptions = true && this.isSetOrderAndPayOptions();
    boolean that_present_orderAndPayOptions = true && that.isSetOrderAndPayOptions();
    // Two unset lists compare equal and one set with one unset are unequal; otherwise List.equals
    // compares element by element in order, so [a, b] differs from [b, a].
    if (this_present_orderAndPayOptions || that_present_orderAndPayOptions) {
      if (!(this_present_orderAndPayOptions && that_present_orderAndPayOptions))
        return false;
      if (!this.orderAndPayOptions.equals(that.orderAndPayOptions))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(OrderAndPayOptionSettingTO other) {
    // Objects of different classes order by class name first.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset list sorts before a set one because false compares below true; the lists themselves
    // are compared only when both are set.
    lastComparison = Boolean.valueOf(isSetOrderAndPayOptions()).compareTo(other.isSetOrderAndPayOptions());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderAndPayOptions()) {
      lastComparison = TBaseHelper.compareTo(this.orderAndPayOptions, other.orderAndPayOptions);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // A fresh scheme object comes from the factory on each call, and neither factory holds state
    // between calls.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("OrderAndPayOptionSettingTO(");

    sb.append("orderAndPayOptions:");
    if (this.orderAndPayOptions == null) {
      sb.append("null");
    } else {
      sb.append(this.orderAndPayOptions);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    // Encodes with the compact protocol over the object stream and wraps any TException in
    // IOException, the checked type ObjectOutputStream callers expect.
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Must stay in step with writeObject, since both sides assume the same compact encoding.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class OrderAndPayOptionSettingTOStandardSchemeFactory implements SchemeFactory {
    public OrderAndPayOptionSettingTOStandardScheme getScheme() {
      return new OrderAndPayOptionSettingTOStandardScheme();
    }
  }

  private static class OrderAndPayOptionSettingTOStandardScheme extends StandardScheme<OrderAndPayOptionSettingTO> {

    public void read(TProtocol iprot, OrderAndPayOptionSettingTO struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        // Only field id 1 is recognised; any other id is skipped whole, so data carrying extra
        // fields still loads.
        switch (schemeField.id) {
          case 1: // ORDER_AND_PAY_OPTIONS
            // If id 1 arrives with a type other than 15, it is skipped and the list keeps whatever
            // value the struct already had, rather than failing.
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                // Replaces any earlier list with a fresh one presized to the announced count, so
                // if field id 1 appears twice only the last occurrence's elements remain.
                struct.orderAndPayOptions = new ArrayList<OrderAndPayOptionTO>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  OrderAndPayOptionTO element;
                  // Each element is a new OrderAndPayOptionTO filled by its own read, so nested
                  // structs decode recursively in list order.
                  element = new OrderAndPayOptionTO();
                  element.read(iprot);
                  struct.orderAndPayOptions.add(element);
                }
                iprot.readListEnd();
              }
              struct.setOrderAndPayOptionsIsSet(true);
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
      // validate has an empty body, so no check runs after reading.
      struct.validate();
    }

    public void write(TProtocol oprot, OrderAndPayOptionSettingTO struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset list writes no field header at all, so a reader sees only the end marker and
      // leaves the field null.
      if (struct.orderAndPayOptions != null) {
        oprot.writeFieldBegin(ORDER_AND_PAY_OPTIONS_FIELD_DESC);
        {
          // Element type code 12 matches the StructMetaData declared for list entries in
          // metaDataMap.
          oprot.writeListBegin(new TList((byte) 12, struct.orderAndPayOptions.size()));
          for (OrderAndPayOptionTO element : struct.orderAndPayOptions)
          {
            element.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class OrderAndPayOptionSettingTOTupleSchemeFactory implements SchemeFactory {
    public OrderAndPayOptionSettingTOTupleScheme getScheme() {
      return new OrderAndPayOptionSettingTOTupleScheme();
    }
  }

  private static class OrderAndPayOptionSettingTOTupleScheme extends TupleScheme<OrderAndPayOptionSettingTO> {

    @Override
    public void write(TProtocol prot, OrderAndPayOptionSettingTO struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 records whether the list is present; the reader consumes exactly one bit, so both
      // sides must agree on the width of 1.
      BitSet optionals = new BitSet();
      if (struct.isSetOrderAndPayOptions()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetOrderAndPayOptions()) {
        {
          // Only the count is written, not an element type, because the tuple reader rebuilds the
          // list with a fixed type code 12; a three-element list writes bit 0 set, the count 3,
          // then three struct bodies.
          oprot.writeI32(struct.orderAndPayOptions.size());
          for (OrderAndPayOptionTO element : struct.orderAndPayOptions)
          {
            element.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, OrderAndPayOptionSettingTO struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // When bit 0 is clear nothing more is read and the field keeps whatever value the struct
      // already held.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          TList list = new TList((byte) 12, iprot.readI32());
          struct.orderAndPayOptions = new ArrayList<OrderAndPayOptionTO>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            OrderAndPayOptionTO element;
            element = new OrderAndPayOptionTO();
            element.read(iprot);
            struct.orderAndPayOptions.add(element);
          }
        }
        struct.setOrderAndPayOptionsIsSet(true);
      }
    }
  }

}
