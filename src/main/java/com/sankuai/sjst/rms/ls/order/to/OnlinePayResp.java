/*
 * Holds a Thrift struct with three fields (an int order version, a list of OrderPay structs and a
 * list of long pay IDs) and converts it to and from Thrift protocols. The read and write methods
 * look up a scheme factory in the static schemes map by the protocol's scheme class: the standard
 * scheme writes tagged fields, and the tuple scheme writes a presence bitset followed by bare
 * values. Whether orderVersion is set is kept in a one-bit BitSet, because an int cannot be null;
 * each list counts as set whenever it is non-null. Java serialization goes through the same Thrift
 * code using the compact protocol.
 */
package com.sankuai.sjst.rms.ls.order.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 在线支付处理结果
 */
@TypeDoc(name = "OnlinePayResp", description = "在线支付处理结果", category = TypeCategory.STRUCT)

public class OnlinePayResp implements org.apache.thrift.TBase<OnlinePayResp, OnlinePayResp._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("OnlinePayResp");

  /**
   * Each descriptor carries the wire name, wire type and field ID; IDs 1 to 3 must match the case
   * labels in findByThriftId and in the standard reader's switch.
   */
  private static final org.apache.thrift.protocol.TField ORDER_VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("orderVersion", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField ORDER_PAYS_FIELD_DESC = new org.apache.thrift.protocol.TField("orderPays", org.apache.thrift.protocol.TType.LIST, (short)2);
  private static final org.apache.thrift.protocol.TField DELETED_PAY_IDS_FIELD_DESC = new org.apache.thrift.protocol.TField("deletedPayIds", org.apache.thrift.protocol.TType.LIST, (short)3);

  /**
   * Keyed by the IScheme class a protocol reports from getScheme; a class missing from this map
   * makes get return null, and read or write then throw NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Each factory builds a new scheme object on every getScheme call, so scheme objects share no
    // state.
    schemes.put(StandardScheme.class, new OnlinePayRespStandardSchemeFactory());
    schemes.put(TupleScheme.class, new OnlinePayRespTupleSchemeFactory());
  }

  /**
   * 订单版本
   */
  @FieldDoc(
    name = "orderVersion", description = "订单版本",
    requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public int orderVersion;
  /**
   * 在线支付信息
   */
  @FieldDoc(
    name = "orderPays", description = "在线支付信息",
    requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public List<OrderPay> orderPays;
  /**
   * 删除的支付ID
   */
  @FieldDoc(
    name = "deletedPayIds", description = "删除的支付ID",
    requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
  )
  public List<Long> deletedPayIds;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * 订单版本
     */
    ORDER_VERSION((short)1, "orderVersion"),
    /**
     * 在线支付信息
     */
    ORDER_PAYS((short)2, "orderPays"),
    /**
     * 删除的支付ID
     */
    DELETED_PAY_IDS((short)3, "deletedPayIds");

    /**
     * Filled once from getFieldName, so findByName matches only the exact wire names,
     * case-sensitively.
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
      // For example, fieldId 2 returns ORDER_PAYS, while 0 or 4 falls to default and returns null.
      switch(fieldId) {
        case 1: // ORDER_VERSION
          return ORDER_VERSION;
        case 2: // ORDER_PAYS
          return ORDER_PAYS;
        case 3: // DELETED_PAY_IDS
          return DELETED_PAY_IDS;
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
      // Turns the null result for an unknown ID, such as 7, into an IllegalArgumentException.
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * The short ID written on the wire for this field.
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
  private static final int __ORDERVERSION_ISSET_ID = 0;
  /**
   * Bit __ORDERVERSION_ISSET_ID (0) is the only bit in use and marks whether orderVersion was
   * assigned.
   */
  private BitSet __isset_bit_vector = new BitSet(1);
  /**
   * Per-field requirement and type description, published for generic Thrift code.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in enum order, that is, in field ID order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ORDER_VERSION, new FieldMetaData("orderVersion", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // Describes orderPays as a LIST whose elements are OrderPay structs; deletedPayIds below is a
    // LIST of I64.
    tmpMap.put(_Fields.ORDER_PAYS, new FieldMetaData("orderPays", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new ListMetaData(org.apache.thrift.protocol.TType.LIST,
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OrderPay.class))));
    tmpMap.put(_Fields.DELETED_PAY_IDS, new FieldMetaData("deletedPayIds", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new ListMetaData(org.apache.thrift.protocol.TType.LIST,
            new FieldValueMetaData(org.apache.thrift.protocol.TType.I64))));
    // Wrapped read-only before publishing, then registered with FieldMetaData so it can be found
    // by class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(OnlinePayResp.class, metaDataMap);
  }

  public OnlinePayResp() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public OnlinePayResp(OnlinePayResp other) {
    // Clears and ORs rather than assigning, so the isset flags are copied without sharing the
    // other object's BitSet.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.orderVersion = other.orderVersion;
    if (other.isSetOrderPays()) {
      // Each OrderPay goes through its copy constructor, so the copy's elements are distinct
      // objects; the Long IDs are immutable and are added as they are.
      List<OrderPay> __this__orderPays = new ArrayList<OrderPay>();
      for (OrderPay other_element : other.orderPays) {
        __this__orderPays.add(new OrderPay(other_element));
      }
      this.orderPays = __this__orderPays;
    }
    if (other.isSetDeletedPayIds()) {
      List<Long> __this__deletedPayIds = new ArrayList<Long>();
      for (Long other_element : other.deletedPayIds) {
        __this__deletedPayIds.add(other_element);
      }
      this.deletedPayIds = __this__deletedPayIds;
    }
  }

  /**
   * Marks orderVersion as set but stores both lists by reference; passing null for a list leaves
   * that field unset.
   */
  public OnlinePayResp(
    int orderVersion,
    List<OrderPay> orderPays,
    List<Long> deletedPayIds)
  {
    this();
    this.orderVersion = orderVersion;
    setOrderVersionIsSet(true);
    this.orderPays = orderPays;
    this.deletedPayIds = deletedPayIds;
  }

  public OnlinePayResp deepCopy() {
    return new OnlinePayResp(this);
  }

  @Override
  public void clear() {
    // After clear, every isSet method returns false and orderVersion reads as 0.
    setOrderVersionIsSet(false);
    this.orderVersion = 0;
    this.orderPays = null;
    this.deletedPayIds = null;
  }

  /**
   * 订单版本
   */
  public int getOrderVersion() {
    return this.orderVersion;
  }

  /**
   * 订单版本
   */
  public OnlinePayResp setOrderVersion(int orderVersion) {
    // Setting the value also raises the isset bit; returns this so calls can be chained.
    this.orderVersion = orderVersion;
    setOrderVersionIsSet(true);
    return this;
  }

  /**
   * Only clears the flag; the old int stays in the field, and the standard writer still sends it.
   */
  public void unsetOrderVersion() {
    __isset_bit_vector.clear(__ORDERVERSION_ISSET_ID);
  }

  /** Returns true if field orderVersion is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderVersion() {
    return __isset_bit_vector.get(__ORDERVERSION_ISSET_ID);
  }

  public void setOrderVersionIsSet(boolean value) {
    __isset_bit_vector.set(__ORDERVERSION_ISSET_ID, value);
  }

  /**
   * Returns 0 both for a null list and for an empty one, so size cannot tell unset from empty.
   */
  public int getOrderPaysSize() {
    return (this.orderPays == null) ? 0 : this.orderPays.size();
  }

  public java.util.Iterator<OrderPay> getOrderPaysIterator() {
    // Unlike the size method, this returns null rather than an empty iterator when the list is
    // unset.
    return (this.orderPays == null) ? null : this.orderPays.iterator();
  }

  /**
   * Creates the list on the first add, which also makes isSetOrderPays true.
   */
  public void addToOrderPays(OrderPay elem) {
    if (this.orderPays == null) {
      this.orderPays = new ArrayList<OrderPay>();
    }
    this.orderPays.add(elem);
  }

  /**
   * 在线支付信息
   */
  public List<OrderPay> getOrderPays() {
    return this.orderPays;
  }

  /**
   * 在线支付信息
   */
  public OnlinePayResp setOrderPays(List<OrderPay> orderPays) {
    this.orderPays = orderPays;
    return this;
  }

  public void unsetOrderPays() {
    this.orderPays = null;
  }

  /** Returns true if field orderPays is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderPays() {
    return this.orderPays != null;
  }

  /**
   * Passing true has no effect; only false clears the list, since set-ness is just non-null.
   */
  public void setOrderPaysIsSet(boolean value) {
    if (!value) {
      this.orderPays = null;
    }
  }

  public int getDeletedPayIdsSize() {
    return (this.deletedPayIds == null) ? 0 : this.deletedPayIds.size();
  }

  public java.util.Iterator<Long> getDeletedPayIdsIterator() {
    return (this.deletedPayIds == null) ? null : this.deletedPayIds.iterator();
  }

  /**
   * The long is boxed to Long when it is stored.
   */
  public void addToDeletedPayIds(long elem) {
    if (this.deletedPayIds == null) {
      this.deletedPayIds = new ArrayList<Long>();
    }
    this.deletedPayIds.add(elem);
  }

  /**
   * 删除的支付ID
   */
  public List<Long> getDeletedPayIds() {
    return this.deletedPayIds;
  }

  /**
   * 删除的支付ID
   */
  public OnlinePayResp setDeletedPayIds(List<Long> deletedPayIds) {
    this.deletedPayIds = deletedPayIds;
    return this;
  }

  public void unsetDeletedPayIds() {
    this.deletedPayIds = null;
  }

  /** Returns true if field deletedPayIds is set (has been assigned a value) and false otherwise */
  public boolean isSetDeletedPayIds() {
    return this.deletedPayIds != null;
  }

  public void setDeletedPayIdsIsSet(boolean value) {
    if (!value) {
      this.deletedPayIds = null;
    }
  }

  /**
   * A null value unsets the field; any other value is cast to the field's type, so a wrong type
   * throws ClassCastException, and list element types are not checked here.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ORDER_VERSION:
      if (value == null) {
        unsetOrderVersion();
      } else {
        // Unboxes the Integer; the value goes through setOrderVersion, so the isset bit is raised.
        setOrderVersion((Integer)value);
      }
      break;

    case ORDER_PAYS:
      if (value == null) {
        unsetOrderPays();
      } else {
        setOrderPays((List<OrderPay>)value);
      }
      break;

    case DELETED_PAY_IDS:
      if (value == null) {
        unsetDeletedPayIds();
      } else {
        setDeletedPayIds((List<Long>)value);
      }
      break;

    }
  }

  /**
   * orderVersion comes back boxed even when unset, for example Integer 0 after clear; the lists
   * come back as the stored references or null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ORDER_VERSION:
      return Integer.valueOf(getOrderVersion());

    case ORDER_PAYS:
      return getOrderPays();

    case DELETED_PAY_IDS:
      return getDeletedPayIds();

    }
    // Reached only if the switch matches no case; a null field makes the switch itself throw
    // NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ORDER_VERSION:
      return isSetOrderVersion();
    case ORDER_PAYS:
      return isSetOrderPays();
    case DELETED_PAY_IDS:
      return isSetDeletedPayIds();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof OnlinePayResp)
      return this.equals((OnlinePayResp)that);
    return false;
  }

  /**
   * orderVersion is compared by value whatever its isset flag, so an unset 0 equals a set 0. Two
   * unset lists are equal, but a null list and an empty list are not. List contents are compared
   * with List.equals, which calls OrderPay.equals on each element.
   */
  public boolean equals(OnlinePayResp that) {
    if (that == null)
      return false;

    boolean this_present_orderVersion = true;
    boolean that_present_orderVersion = true;
    if (this_present_orderVersion || that_present_orderVersion) {
      if (!(this_present_orderVersion && that_present_orderVersion))
        return false;
      if (this.orderVersion != that.orderVersion)
        return false;
    }

    boolean this_present_orderPays = true && this.isSetOrderPays();
    boolean that_present_orderPays = true && that.isSetOrderPays();
    if (this_present_orderPays || that_present_orderPays) {
      if (!(this_present_orderPays && that_present_orderPays))
        return false;
      if (!this.orderPays.equals(that.orderPays))
        return false;
    }

    boolean this_present_deletedPayIds = true && this.isSetDeletedPayIds();
    boolean that_present_deletedPayIds = true && that.isSetDeletedPayIds();
    if (this_present_deletedPayIds || that_present_deletedPayIds) {
      if (!(this_present_deletedPayIds && that_present_deletedPayIds))
        return false;
      if (!this.deletedPayIds.equals(that.deletedPayIds))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(OnlinePayResp other) {
    // An object of another class is ordered by class name. Within this class, fields are compared
    // in ID order, and for each field unset sorts before set: if only other has orderVersion set,
    // false compared with true gives a negative result.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    OnlinePayResp typedOther = (OnlinePayResp)other;

    // Checks presence before value, so values are compared only when both sides have the field
    // set.
    lastComparison = Boolean.valueOf(isSetOrderVersion()).compareTo(typedOther.isSetOrderVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderVersion()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderVersion, typedOther.orderVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderPays()).compareTo(typedOther.isSetOrderPays());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderPays()) {
      // Both lists are non-null here, because the presence check above returned early unless both
      // were set.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderPays, typedOther.orderPays);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeletedPayIds()).compareTo(typedOther.isSetDeletedPayIds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeletedPayIds()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deletedPayIds, typedOther.deletedPayIds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Maps a wire ID to its constant, or null for an ID this struct does not define.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The protocol picks the scheme, and the scheme fills this object in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // After clear this yields "OnlinePayResp(orderVersion:0, orderPays:null, deletedPayIds:null)";
    // orderVersion is printed even when unset.
    StringBuilder sb = new StringBuilder("OnlinePayResp(");
    boolean first = true;

    sb.append("orderVersion:");
    sb.append(this.orderVersion);
    first = false;
    if (!first) sb.append(", ");
    sb.append("orderPays:");
    if (this.orderPays == null) {
      sb.append("null");
    } else {
      sb.append(this.orderPays);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("deletedPayIds:");
    if (this.deletedPayIds == null) {
      sb.append("null");
    } else {
      sb.append(this.deletedPayIds);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Contains no checks, so neither read nor write ever rejects a struct for a missing field.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization stores the Thrift compact encoding, and a TException is rethrown wrapped in
   * IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bit_vector = new BitSet(1);
      // Must use the same compact protocol as writeObject, or the bytes would not parse.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class OnlinePayRespStandardSchemeFactory implements SchemeFactory {
    public OnlinePayRespStandardScheme getScheme() {
      return new OnlinePayRespStandardScheme();
    }
  }

  private static class OnlinePayRespStandardScheme extends StandardScheme<OnlinePayResp> {

    /**
     * Reads tagged fields in any order until a STOP field. An unknown ID, or a known ID carrying
     * an unexpected wire type, is skipped. Fields that are not on the wire keep whatever value the
     * object already held, because read never clears it first.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, OnlinePayResp struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ORDER_VERSION
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.orderVersion = iprot.readI32();
              struct.setOrderVersionIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ORDER_PAYS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // Sizes the ArrayList from the element count read from the wire before reading
                // each OrderPay in turn.
                struct.orderPays = new ArrayList<OrderPay>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  OrderPay pay;
                  pay = new OrderPay();
                  pay.read(iprot);
                  struct.orderPays.add(pay);
                }
                iprot.readListEnd();
              }
              // No effect for a list, since it is already non-null, but kept in the same form as
              // the int field.
              struct.setOrderPaysIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DELETED_PAY_IDS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.deletedPayIds = new ArrayList<Long>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  long payId;
                  payId = iprot.readI64();
                  struct.deletedPayIds.add(payId);
                }
                iprot.readListEnd();
              }
              struct.setDeletedPayIdsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Runs after every field, including skipped ones, to keep the protocol in step.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct has been read; it enforces nothing here.
      struct.validate();
    }

    /**
     * Always writes orderVersion, even when unset. Each list is written only when non-null, so a
     * null list is absent on the wire and reads back as null, while an empty list is written with
     * size 0 and reads back empty.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, OnlinePayResp struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(ORDER_VERSION_FIELD_DESC);
      oprot.writeI32(struct.orderVersion);
      oprot.writeFieldEnd();
      if (struct.orderPays != null) {
        oprot.writeFieldBegin(ORDER_PAYS_FIELD_DESC);
        {
          // The header gives element type STRUCT and the size; the loop must then write exactly
          // that many elements.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.orderPays.size()));
          for (OrderPay pay : struct.orderPays)
          {
            pay.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.deletedPayIds != null) {
        oprot.writeFieldBegin(DELETED_PAY_IDS_FIELD_DESC);
        {
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I64, struct.deletedPayIds.size()));
          // Each Long is unboxed here, so a null element throws NullPointerException.
          for (long payId : struct.deletedPayIds)
          {
            oprot.writeI64(payId);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class OnlinePayRespTupleSchemeFactory implements SchemeFactory {
    public OnlinePayRespTupleScheme getScheme() {
      return new OnlinePayRespTupleScheme();
    }
  }

  /**
   * Writes no field IDs or types: it writes a 3-bit presence header, then the values of the set
   * fields in fixed ID order. Reader and writer must therefore agree on field order. For example,
   * version 9, null orderPays and deletedPayIds [5, 6] give bits 0 and 2, then I32 9, then I32 2,
   * I64 5 and I64 6.
   */
  private static class OnlinePayRespTupleScheme extends TupleScheme<OnlinePayResp> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, OnlinePayResp struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetOrderVersion()) {
        optionals.set(0);
      }
      if (struct.isSetOrderPays()) {
        optionals.set(1);
      }
      if (struct.isSetDeletedPayIds()) {
        optionals.set(2);
      }
      // 3 is the number of fields and must equal the count passed to readBitSet.
      oprot.writeBitSet(optionals, 3);
      // Unlike the standard scheme, an unset orderVersion is left off the wire entirely.
      if (struct.isSetOrderVersion()) {
        oprot.writeI32(struct.orderVersion);
      }
      if (struct.isSetOrderPays()) {
        {
          oprot.writeI32(struct.orderPays.size());
          for (OrderPay pay : struct.orderPays)
          {
            pay.write(oprot);
          }
        }
      }
      if (struct.isSetDeletedPayIds()) {
        {
          oprot.writeI32(struct.deletedPayIds.size());
          for (long payId : struct.deletedPayIds)
          {
            oprot.writeI64(payId);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, OnlinePayResp struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 3 bits, then only the flagged fields in the same order; unflagged fields
      // keep their previous values.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.orderVersion = iprot.readI32();
        struct.setOrderVersionIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // The count comes from a bare I32 with no element type on the wire; wrapping it in a
          // TList lets the loop follow the same form as the standard reader.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.orderPays = new ArrayList<OrderPay>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            OrderPay pay;
            pay = new OrderPay();
            pay.read(iprot);
            struct.orderPays.add(pay);
          }
        }
        struct.setOrderPaysIsSet(true);
      }
      if (incoming.get(2)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I64, iprot.readI32());
          struct.deletedPayIds = new ArrayList<Long>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            long payId;
            payId = iprot.readI64();
            struct.deletedPayIds.add(payId);
          }
        }
        struct.setDeletedPayIdsIsSet(true);
      }
    }
  }

}
