/*
 * Holds a Thrift request made of a list of order id strings and an optional integer business type,
 * and converts it to and from Thrift protocols. Presence of orderIds is simply whether the list is
 * non-null, while presence of orderBusinessType is tracked in bit 0 of a BitSet because a
 * primitive int cannot be null. read and write look up a scheme by the protocol's scheme class:
 * the standard scheme writes tagged fields and skips unknown ones, and the tuple scheme writes
 * fields in a fixed order with a bitmap for the optional one. Java serialization is routed through
 * the Thrift compact protocol, so both paths share the same encoding logic.
 */
package com.sankuai.sjst.rms.ls.invoice.req;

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
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class QueryOrderInvoiceResultReq implements Serializable, Cloneable, TBase<QueryOrderInvoiceResultReq, QueryOrderInvoiceResultReq._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("QueryOrderInvoiceResultReq");
  /**
   * The type codes are Thrift TType values: 15 is a list and 8 is an i32; the ids 1 and 2 must
   * match _Fields and the switch in the standard reader.
   */
  private static final TField ORDER_IDS_FIELD_DESC = new TField("orderIds", (byte)15, (short)1);
  private static final TField ORDER_BUSINESS_TYPE_FIELD_DESC = new TField("orderBusinessType", (byte)8, (short)2);
  /**
   * Null means unset; no separate flag exists for this field, so setting it to null and unsetting
   * it are the same thing.
   */
  public List<String> orderIds;
  /**
   * Only meaningful when bit 0 of __isset_bit_vector is set, since 0 is both the default and a
   * legal value.
   */
  public int orderBusinessType;
  /**
   * The accessor methods use the literal 0 rather than this constant, so both must stay equal.
   */
  private static final int __ORDERBUSINESSTYPE_ISSET_ID = 0;
  private BitSet __isset_bit_vector = new BitSet(1);
  private QueryOrderInvoiceResultReq._Fields[] optionals;
  public static final Map<QueryOrderInvoiceResultReq._Fields, FieldMetaData> metaDataMap;
  /**
   * Keyed by scheme class; read and write pick the entry matching the protocol's getScheme(),
   * filled in the static block below.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

  /**
   * Leaves orderIds null, so validate and the standard write throw until the list is supplied.
   */
  public QueryOrderInvoiceResultReq() {
    this.optionals = new QueryOrderInvoiceResultReq._Fields[]{QueryOrderInvoiceResultReq._Fields.ORDER_BUSINESS_TYPE};
  }

  public QueryOrderInvoiceResultReq(List<String> orderIds) {
    this();
    this.orderIds = orderIds;
  }

  /**
   * Copies the presence bits first, then builds a new ArrayList with the same String elements, so
   * adding to or removing from the copy's list does not touch the original.
   */
  public QueryOrderInvoiceResultReq(QueryOrderInvoiceResultReq other) {
    this.optionals = new QueryOrderInvoiceResultReq._Fields[]{QueryOrderInvoiceResultReq._Fields.ORDER_BUSINESS_TYPE};
    this.__isset_bit_vector.clear();
    this.__isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetOrderIds()) {
      List<String> __this__orderIds = new ArrayList();
      Iterator it = other.orderIds.iterator();

      while(it.hasNext()) {
        String other_element = (String)it.next();
        __this__orderIds.add(other_element);
      }

      this.orderIds = __this__orderIds;
    }

    this.orderBusinessType = other.orderBusinessType;
  }

  public QueryOrderInvoiceResultReq deepCopy() {
    return new QueryOrderInvoiceResultReq(this);
  }

  /**
   * Both the bit and the value are reset, so a cleared instance equals a freshly constructed one.
   */
  public void clear() {
    this.orderIds = null;
    this.setOrderBusinessTypeIsSet(false);
    this.orderBusinessType = 0;
  }

  public int getOrderIdsSize() {
    // An unset list reports size 0, the same as an empty list.
    return this.orderIds == null ? 0 : this.orderIds.size();
  }

  public Iterator<String> getOrderIdsIterator() {
    // Returns null rather than an empty iterator when the list is unset, so callers must check.
    return this.orderIds == null ? null : this.orderIds.iterator();
  }

  /**
   * Creates the list on first use, which also makes isSetOrderIds true.
   */
  public void addToOrderIds(String elem) {
    if (this.orderIds == null) {
      this.orderIds = new ArrayList();
    }

    this.orderIds.add(elem);
  }

  public List<String> getOrderIds() {
    return this.orderIds;
  }

  /**
   * Stores the caller's list by reference; later changes to that list show up in this struct.
   */
  public QueryOrderInvoiceResultReq setOrderIds(List<String> orderIds) {
    this.orderIds = orderIds;
    return this;
  }

  public void unsetOrderIds() {
    this.orderIds = null;
  }

  public boolean isSetOrderIds() {
    return this.orderIds != null;
  }

  /**
   * Passing true has no effect because presence is derived from the list being non-null; only
   * false changes anything.
   */
  public void setOrderIdsIsSet(boolean value) {
    if (!value) {
      this.orderIds = null;
    }

  }

  public int getOrderBusinessType() {
    return this.orderBusinessType;
  }

  /**
   * Also sets the presence bit, so setOrderBusinessType(0) is distinguishable from never having
   * set the value.
   */
  public QueryOrderInvoiceResultReq setOrderBusinessType(int orderBusinessType) {
    this.orderBusinessType = orderBusinessType;
    this.setOrderBusinessTypeIsSet(true);
    return this;
  }

  /**
   * Only the bit is cleared; the stored int remains and getOrderBusinessType still returns it.
   */
  public void unsetOrderBusinessType() {
    this.__isset_bit_vector.clear(0);
  }

  public boolean isSetOrderBusinessType() {
    return this.__isset_bit_vector.get(0);
  }

  public void setOrderBusinessTypeIsSet(boolean value) {
    this.__isset_bit_vector.set(0, value);
  }

  /**
   * A null value unsets the field; for ORDER_BUSINESS_TYPE a non-null value must be an Integer,
   * otherwise the cast throws ClassCastException.
   */
  public void setFieldValue(QueryOrderInvoiceResultReq._Fields field, Object value) {
    switch(field) {
      case ORDER_IDS:
        if (value == null) {
          this.unsetOrderIds();
        } else {
          this.setOrderIds((List)value);
        }
        break;
      case ORDER_BUSINESS_TYPE:
        if (value == null) {
          this.unsetOrderBusinessType();
        } else {
          this.setOrderBusinessType((Integer)value);
        }
    }

  }

  /**
   * The business type is returned boxed even when unset, in which case it is 0 or whatever value
   * was last stored.
   */
  public Object getFieldValue(QueryOrderInvoiceResultReq._Fields field) {
    switch(field) {
      case ORDER_IDS:
        return this.getOrderIds();
      case ORDER_BUSINESS_TYPE:
        return this.getOrderBusinessType();
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * A null field argument is rejected with IllegalArgumentException before the switch.
   */
  public boolean isSet(QueryOrderInvoiceResultReq._Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    } else {
      switch(field) {
        case ORDER_IDS:
          return this.isSetOrderIds();
        case ORDER_BUSINESS_TYPE:
          return this.isSetOrderBusinessType();
        default:
          throw new IllegalStateException();
      }
    }
  }

  public boolean equals(Object that) {
    return that != null && that instanceof QueryOrderInvoiceResultReq ? this.equals((QueryOrderInvoiceResultReq)that) : false;
  }

  /**
   * Each field matches when both sides lack it or both have it with equal values; an unset
   * business type is ignored even if the stored ints differ. Example: one side set to 5 and the
   * other unset gives false.
   */
  public boolean equals(QueryOrderInvoiceResultReq that) {
    if (that == null) {
      return false;
    } else {
      boolean this_present_orderIds = true && this.isSetOrderIds();
      boolean that_present_orderIds = true && that.isSetOrderIds();
      if (!this_present_orderIds && !that_present_orderIds ||
          this_present_orderIds && that_present_orderIds && this.orderIds.equals(that.orderIds)) {
        boolean this_present_orderBusinessType = true && this.isSetOrderBusinessType();
        boolean that_present_orderBusinessType = true && that.isSetOrderBusinessType();
        if (!this_present_orderBusinessType && !that_present_orderBusinessType) {
          return true;
        } else {
          return this_present_orderBusinessType && that_present_orderBusinessType ?
              this.orderBusinessType == that.orderBusinessType :
              false;
        }
      } else {
        return false;
      }
    }
  }

  public int hashCode() {
    return 0;
  }

  /**
   * Orders by class name first, then per field: unset sorts before set because Boolean false
   * precedes true, then values are compared. Example: if only this has orderIds, the result is
   * positive.
   */
  public int compareTo(QueryOrderInvoiceResultReq other) {
    if (!this.getClass().equals(other.getClass())) {
      return this.getClass().getName().compareTo(other.getClass().getName());
    } else {
      int lastComparison = 0;
      lastComparison = Boolean.valueOf(this.isSetOrderIds()).compareTo(other.isSetOrderIds());
      if (lastComparison != 0) {
        return lastComparison;
      } else {
        if (this.isSetOrderIds()) {
          // List comparison is delegated to TBaseHelper, and only runs when both lists are
          // present, since presence was already equal.
          lastComparison = TBaseHelper.compareTo(this.orderIds, other.orderIds);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }

        lastComparison = Boolean.valueOf(this.isSetOrderBusinessType()).compareTo(other.isSetOrderBusinessType());
        if (lastComparison != 0) {
          return lastComparison;
        } else {
          if (this.isSetOrderBusinessType()) {
            lastComparison = TBaseHelper.compareTo(this.orderBusinessType, other.orderBusinessType);
            if (lastComparison != 0) {
              return lastComparison;
            }
          }

          return 0;
        }
      }
    }
  }

  public QueryOrderInvoiceResultReq._Fields fieldForId(int fieldId) {
    return QueryOrderInvoiceResultReq._Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol's getScheme() must be StandardScheme or TupleScheme, the only two keys registered
   * in schemes.
   */
  public void read(TProtocol iprot) throws TException {
    ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  /**
   * orderIds is always printed, as "null" when unset, while orderBusinessType appears only when
   * its bit is set, e.g. "QueryOrderInvoiceResultReq(orderIds:[a, b], orderBusinessType:3)".
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("QueryOrderInvoiceResultReq(");
    boolean first = true;
    sb.append("orderIds:");
    if (this.orderIds == null) {
      sb.append("null");
    } else {
      sb.append(this.orderIds);
    }

    first = false;
    if (this.isSetOrderBusinessType()) {
      if (!first) {
        sb.append(", ");
      }

      sb.append("orderBusinessType:");
      sb.append(this.orderBusinessType);
      first = false;
    }

    sb.append(")");
    return sb.toString();
  }

  /**
   * Only orderIds is required; orderBusinessType may be absent.
   */
  public void validate() throws TException {
    if (this.orderIds == null) {
      throw new TProtocolException("Required field 'orderIds' was not present! Struct: " + this.toString());
    }
  }

  /**
   * Java serialization writes the Thrift compact encoding into the object stream, wrapping any
   * TException in an IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      this.write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  /**
   * Field initializers do not run during Java deserialization, so the BitSet would otherwise be
   * null when read sets presence bits.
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
    // Metadata marks orderIds as required (1) and orderBusinessType as optional (2), with list
    // elements of type 11 (string) and the business type as an i32 (8).
    schemes.put(StandardScheme.class, new QueryOrderInvoiceResultReq.QueryOrderInvoiceResultReqStandardSchemeFactory());
    schemes.put(TupleScheme.class, new QueryOrderInvoiceResultReq.QueryOrderInvoiceResultReqTupleSchemeFactory());
    Map<QueryOrderInvoiceResultReq._Fields, FieldMetaData> tmpMap = new EnumMap(QueryOrderInvoiceResultReq._Fields.class);
    tmpMap.put(QueryOrderInvoiceResultReq._Fields.ORDER_IDS, new FieldMetaData("orderIds", (byte)1, new ListMetaData((byte)15, new FieldValueMetaData((byte)11))));
    tmpMap.put(QueryOrderInvoiceResultReq._Fields.ORDER_BUSINESS_TYPE, new FieldMetaData("orderBusinessType", (byte)2, new FieldValueMetaData((byte)8)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(QueryOrderInvoiceResultReq.class, metaDataMap);
  }

  private static class QueryOrderInvoiceResultReqTupleSchemeFactory implements SchemeFactory {
    private QueryOrderInvoiceResultReqTupleSchemeFactory() {
    }

    public QueryOrderInvoiceResultReq.QueryOrderInvoiceResultReqTupleScheme getScheme() {
      return new QueryOrderInvoiceResultReq.QueryOrderInvoiceResultReqTupleScheme();
    }
  }

  /**
   * Writes no field headers, so reader and writer must agree on field order: orderIds as a count
   * followed by strings, then a one-bit presence bitmap, then the business type if present.
   */
  private static class QueryOrderInvoiceResultReqTupleScheme extends TupleScheme<QueryOrderInvoiceResultReq> {
    private QueryOrderInvoiceResultReqTupleScheme() {
    }

    public void write(TProtocol prot, QueryOrderInvoiceResultReq struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Assumes orderIds is non-null; this scheme does not call validate first.
      oprot.writeI32(struct.orderIds.size());
      Iterator it = struct.orderIds.iterator();

      while(it.hasNext()) {
        String element = (String)it.next();
        oprot.writeString(element);
      }

      BitSet optionals = new BitSet();
      if (struct.isSetOrderBusinessType()) {
        optionals.set(0);
      }

      // Width 1 matches the single optional field and the readBitSet(1) call in read.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetOrderBusinessType()) {
        oprot.writeI32(struct.orderBusinessType);
      }

    }

    public void read(TProtocol prot, QueryOrderInvoiceResultReq struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // The count is read directly, and the TList only carries that size and the string element
      // type.
      TList list = new TList((byte)11, iprot.readI32());
      struct.orderIds = new ArrayList(list.size);

      for(int i = 0; i < list.size; ++i) {
        String element = iprot.readString();
        struct.orderIds.add(element);
      }

      // Has no effect, since the list assigned above already makes orderIds present.
      struct.setOrderIdsIsSet(true);
      BitSet incoming = iprot.readBitSet(1);
      // Bit 0 set means the writer placed an i32 after the bitmap; when clear, nothing more is
      // read and the field stays unset.
      if (incoming.get(0)) {
        struct.orderBusinessType = iprot.readI32();
        struct.setOrderBusinessTypeIsSet(true);
      }

    }
  }

  private static class QueryOrderInvoiceResultReqStandardSchemeFactory implements SchemeFactory {
    private QueryOrderInvoiceResultReqStandardSchemeFactory() {
    }

    public QueryOrderInvoiceResultReq.QueryOrderInvoiceResultReqStandardScheme getScheme() {
      return new QueryOrderInvoiceResultReq.QueryOrderInvoiceResultReqStandardScheme();
    }
  }

  /**
   * Reads and writes tagged fields terminated by a stop marker, so fields can arrive in any order
   * and unknown ones can be skipped.
   */
  private static class QueryOrderInvoiceResultReqStandardScheme extends StandardScheme<QueryOrderInvoiceResultReq> {
    private QueryOrderInvoiceResultReqStandardScheme() {
    }

    public void read(TProtocol iprot, QueryOrderInvoiceResultReq struct) throws TException {
      iprot.readStructBegin();

      while(true) {
        TField schemeField = iprot.readFieldBegin();
        // a field type of 0 marks the end of the struct
        if (schemeField.type == 0) {
          iprot.readStructEnd();
          // Validation runs only after the whole struct is consumed, so a message without field 1
          // throws TProtocolException here.
          struct.validate();
          return;
        }

        // Unknown ids, or known ids with an unexpected type, are skipped rather than failing the
        // read.
        switch(schemeField.id) {
          case 1:
            if (schemeField.type == 15) {
              TList list = iprot.readListBegin();
              // Replaces any list already present instead of appending to it.
              struct.orderIds = new ArrayList(list.size);

              for(int i = 0; i < list.size; ++i) {
                String element = iprot.readString();
                struct.orderIds.add(element);
              }

              iprot.readListEnd();
              struct.setOrderIdsIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2:
            if (schemeField.type == 8) {
              struct.orderBusinessType = iprot.readI32();
              struct.setOrderBusinessTypeIsSet(true);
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

    public void write(TProtocol oprot, QueryOrderInvoiceResultReq struct) throws TException {
      // Validation comes before any bytes are written, so a missing orderIds throws without
      // producing partial output.
      struct.validate();
      oprot.writeStructBegin(QueryOrderInvoiceResultReq.STRUCT_DESC);
      if (struct.orderIds != null) {
        oprot.writeFieldBegin(QueryOrderInvoiceResultReq.ORDER_IDS_FIELD_DESC);
        oprot.writeListBegin(new TList((byte)11, struct.orderIds.size()));
        Iterator it = struct.orderIds.iterator();

        while(it.hasNext()) {
          String element = (String)it.next();
          oprot.writeString(element);
        }

        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }

      // An unset business type is omitted entirely, so the reader leaves its bit clear.
      if (struct.isSetOrderBusinessType()) {
        oprot.writeFieldBegin(QueryOrderInvoiceResultReq.ORDER_BUSINESS_TYPE_FIELD_DESC);
        oprot.writeI32(struct.orderBusinessType);
        oprot.writeFieldEnd();
      }

      // Emits the type-0 stop marker that ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Links each Thrift field id to its field name, used by fieldForId and the generic accessors.
   */
  public static enum _Fields implements TFieldIdEnum {
    ORDER_IDS((short)1, "orderIds"),
    ORDER_BUSINESS_TYPE((short)2, "orderBusinessType");

    private static final Map<String, QueryOrderInvoiceResultReq._Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * An unknown id yields null, which fieldForId passes straight back to its caller.
     */
    public static QueryOrderInvoiceResultReq._Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1:
          return ORDER_IDS;
        case 2:
          return ORDER_BUSINESS_TYPE;
        default:
          return null;
      }
    }

    /**
     * Same lookup as findByThriftId, but an unknown id throws IllegalArgumentException naming the
     * id.
     */
    public static QueryOrderInvoiceResultReq._Fields findByThriftIdOrThrow(int fieldId) {
      QueryOrderInvoiceResultReq._Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      } else {
        return fields;
      }
    }

    /**
     * Returns null for names that are not exactly "orderIds" or "orderBusinessType".
     */
    public static QueryOrderInvoiceResultReq._Fields findByName(String name) {
      return (QueryOrderInvoiceResultReq._Fields)byName.get(name);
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
      // Fills byName once when the enum class loads, so findByName needs no locking afterwards.
      for (QueryOrderInvoiceResultReq._Fields field : EnumSet.allOf(QueryOrderInvoiceResultReq._Fields.class)) {
        byName.put(field.getFieldName(), field);
      }

    }
  }
}
