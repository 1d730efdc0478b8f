/*
 * Holds two lists of CouponItemTO entries and moves them through Thrift protocols and Java
 * serialization. A list is treated as set exactly when it is non-null, so null, empty and filled
 * lists are three distinct states that copying, equality, ordering and both wire encodings keep
 * apart. read and write look up the protocol's scheme class in a shared map and pick a
 * field-tagged encoding or a compact tuple encoding. The tuple form has no field ids, so its
 * writer and reader must keep the same field order and bit positions. Java serialization reuses
 * write and read over a compact protocol.
 */
package com.sankuai.sjst.rms.ls.rota.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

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
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

@TypeDoc(
        name = "CouponStatsTO", description = "券统计", category = TypeCategory.STRUCT
)
public class CouponStatsTO implements Serializable, Cloneable, org.apache.thrift.TBase<CouponStatsTO, CouponStatsTO._Fields> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("CouponStatsTO");

  /**
   * Id 1 with type code 15, the list code also used for this field in metaDataMap; the standard
   * reader matches incoming fields on this same id and type.
   */
  private static final org.apache.thrift.protocol.TField ROTA_COUPONS_FIELD_DESC = new org.apache.thrift.protocol.TField("rotaCoupons", (byte) 15, (short)1);
  private static final org.apache.thrift.protocol.TField ROTA_VOUCHER_FIELD_DESC = new org.apache.thrift.protocol.TField("rotaVoucher", (byte) 15, (short)2);

  /**
   * Filled once in the static block below; read and write index it by the protocol's scheme class,
   * and a protocol whose scheme class has no entry makes get return null, so the following
   * getScheme call throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CouponStatsTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CouponStatsTOTupleSchemeFactory());
  }

  /**
   *
   * 团购券交班信息
   */
  @FieldDoc(name = "rotaCoupons", description = "团购券交班信息", example = "", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public List<CouponItemTO> rotaCoupons;
  /**
   *
   * 抵用券交班信息
   */
  @FieldDoc(name = "rotaVoucher", description = "抵用券交班信息", example = "", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
  public List<CouponItemTO> rotaVoucher;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * These ids must stay equal to the ids in the field descriptors, the findByThriftId switch and
     * the standard scheme's read cases, or fields would be read into the wrong list.
     */
    ROTA_COUPONS((short)1, "rotaCoupons"),
    ROTA_VOUCHER((short)2, "rotaVoucher")
    ;

    /**
     * Built once from every constant in the static block; findByName returns null for a name that
     * no constant has.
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
      // Unknown ids give null rather than an error; fieldForId hands this null straight to its
      // caller.
      switch(fieldId) {
        case 1: // ROTA_COUPONS
          return ROTA_COUPONS;
        case 2: // ROTA_VOUCHER
          return ROTA_VOUCHER;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id throws IllegalArgumentException instead
      // of returning null.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    @Override
    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Read-only map keyed by field, registered globally at the end of the static block so Thrift
   * metadata lookups can find this struct's field types.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Describes the field as a list whose elements are CouponItemTO structs; rotaVoucher below
    // gets the same shape.
    tmpMap.put(_Fields.ROTA_COUPONS, new org.apache.thrift.meta_data.FieldMetaData("rotaCoupons", (byte) 3,
        new org.apache.thrift.meta_data.ListMetaData((byte) 15,
            new org.apache.thrift.meta_data.StructMetaData((byte) 12, CouponItemTO.class))));
    tmpMap.put(_Fields.ROTA_VOUCHER, new org.apache.thrift.meta_data.FieldMetaData("rotaVoucher", (byte) 3,
        new org.apache.thrift.meta_data.ListMetaData((byte) 15,
            new org.apache.thrift.meta_data.StructMetaData((byte) 12, CouponItemTO.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(CouponStatsTO.class, metaDataMap);
  }

  public CouponStatsTO() {
  }

  /**
   * Stores the given lists by reference with no copy, so later changes to the caller's lists show
   * up in this object; passing null leaves a field unset.
   */
  public CouponStatsTO(
    List<CouponItemTO> rotaCoupons,
    List<CouponItemTO> rotaVoucher)
  {
    this();
    this.rotaCoupons = rotaCoupons;
    this.rotaVoucher = rotaVoucher;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CouponStatsTO(CouponStatsTO other) {
    // Each element is copied with CouponItemTO's copy constructor, so the new object shares no
    // list or element with other; an unset list stays null, and a null other throws
    // NullPointerException here.
    if (other.isSetRotaCoupons()) {
      List<CouponItemTO> __this__rotaCoupons = new ArrayList<CouponItemTO>();
      for (CouponItemTO other_element : other.rotaCoupons) {
        __this__rotaCoupons.add(new CouponItemTO(other_element));
      }
      this.rotaCoupons = __this__rotaCoupons;
    }
    if (other.isSetRotaVoucher()) {
      List<CouponItemTO> __this__rotaVoucher = new ArrayList<CouponItemTO>();
      for (CouponItemTO other_element : other.rotaVoucher) {
        __this__rotaVoucher.add(new CouponItemTO(other_element));
      }
      this.rotaVoucher = __this__rotaVoucher;
    }
  }

  @Override
  public CouponStatsTO deepCopy() {
    // Delegates to the copy constructor, so the result has the same deep-copy and null rules.
    return new CouponStatsTO(this);
  }

  @Override
  public void clear() {
    // Setting both lists to null is what marks them unset; no separate flags exist.
    this.rotaCoupons = null;
    this.rotaVoucher = null;
  }

  public int getRotaCouponsSize() {
    // Returns 0 for both an unset list and an empty one; use isSetRotaCoupons to tell the two
    // apart.
    return (this.rotaCoupons == null) ? 0 : this.rotaCoupons.size();
  }

  public java.util.Iterator<CouponItemTO> getRotaCouponsIterator() {
    // Returns null, not an empty iterator, when the list is unset, so callers must check before
    // iterating.
    return (this.rotaCoupons == null) ? null : this.rotaCoupons.iterator();
  }

  public void addToRotaCoupons(CouponItemTO elem) {
    // Creates the list on first add, so after this call isSetRotaCoupons is true even if the list
    // was unset before.
    if (this.rotaCoupons == null) {
      this.rotaCoupons = new ArrayList<CouponItemTO>();
    }
    this.rotaCoupons.add(elem);
  }

  /**
   * 团购券交班信息
   */
  public List<CouponItemTO> getRotaCoupons() {
    return this.rotaCoupons;
  }

  /**
   * 团购券交班信息
   */
  public CouponStatsTO setRotaCoupons(List<CouponItemTO> rotaCoupons) {
    // Keeps the caller's list by reference; passing null unsets the field. Returns this so setters
    // can be chained.
    this.rotaCoupons = rotaCoupons;
    return this;
  }

  public void unsetRotaCoupons() {
    this.rotaCoupons = null;
  }

  /** Returns true if field rotaCoupons is set (has been assigned a value) and false otherwise */
  public boolean isSetRotaCoupons() {
    return this.rotaCoupons != null;
  }

  public void setRotaCouponsIsSet(boolean value) {
    // Passing true does nothing, because presence comes only from a non-null list; the readers
    // assign the list before calling this with true.
    if (!value) {
      this.rotaCoupons = null;
    }
  }

  public int getRotaVoucherSize() {
    return (this.rotaVoucher == null) ? 0 : this.rotaVoucher.size();
  }

  public java.util.Iterator<CouponItemTO> getRotaVoucherIterator() {
    return (this.rotaVoucher == null) ? null : this.rotaVoucher.iterator();
  }

  public void addToRotaVoucher(CouponItemTO elem) {
    if (this.rotaVoucher == null) {
      this.rotaVoucher = new ArrayList<CouponItemTO>();
    }
    this.rotaVoucher.add(elem);
  }

  /**
   * 抵用券交班信息
   */
  public List<CouponItemTO> getRotaVoucher() {
    return this.rotaVoucher;
  }

  /**
   * 抵用券交班信息
   */
  public CouponStatsTO setRotaVoucher(List<CouponItemTO> rotaVoucher) {
    this.rotaVoucher = rotaVoucher;
    return this;
  }

  public void unsetRotaVoucher() {
    this.rotaVoucher = null;
  }

  /** Returns true if field rotaVoucher is set (has been assigned a value) and false otherwise */
  public boolean isSetRotaVoucher() {
    return this.rotaVoucher != null;
  }

  public void setRotaVoucherIsSet(boolean value) {
    if (!value) {
      this.rotaVoucher = null;
    }
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field. A non-null value is cast to a list without checking its
    // elements, so a value that is not a List throws ClassCastException.
    switch (field) {
    case ROTA_COUPONS:
      if (value == null) {
        unsetRotaCoupons();
      } else {
        setRotaCoupons((List<CouponItemTO>)value);
      }
      break;

    case ROTA_VOUCHER:
      if (value == null) {
        unsetRotaVoucher();
      } else {
        setRotaVoucher((List<CouponItemTO>)value);
      }
      break;

    default:
      break;
    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    // Returns the stored list itself, or null when the field is unset.
    switch (field) {
    case ROTA_COUPONS:
      return getRotaCoupons();

    case ROTA_VOUCHER:
      return getRotaVoucher();

    default:
      throw new IllegalStateException();
    }
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // A null field throws IllegalArgumentException before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ROTA_COUPONS:
      return isSetRotaCoupons();
    case ROTA_VOUCHER:
      return isSetRotaVoucher();
    default:
      throw new IllegalStateException();
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CouponStatsTO)
      return this.equals((CouponStatsTO)that);
    return false;
  }

  /**
   * Each field matches when both sides are unset, fails when only one side is set, and otherwise
   * compares the lists with List.equals, which relies on CouponItemTO.equals. For example, an
   * empty rotaCoupons list is not equal to an unset one.
   */
  public boolean equals(CouponStatsTO that) {
    if (that == null)
      return false;

    boolean this_present_rotaCoupons = true && this.isSetRotaCoupons();
    boolean that_present_rotaCoupons = true && that.isSetRotaCoupons();
    if (this_present_rotaCoupons || that_present_rotaCoupons) {
      if (!(this_present_rotaCoupons && that_present_rotaCoupons))
        return false;
      if (!this.rotaCoupons.equals(that.rotaCoupons))
        return false;
    }

    boolean this_present_rotaVoucher = true && this.isSetRotaVoucher();
    boolean that_present_rotaVoucher = true && that.isSetRotaVoucher();
    if (this_present_rotaVoucher || that_present_rotaVoucher) {
      if (!(this_present_rotaVoucher && that_present_rotaVoucher))
        return false;
      if (!this.rotaVoucher.equals(that.rotaVoucher))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A constant keeps hashCode consistent with equals for every pair of instances.
    return 0;
  }

  @Override
  public int compareTo(CouponStatsTO other) {
    // Objects of different classes are ordered by class name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an unset list sorts first. For example, this
    // unset and other set gives false compared with true, which is -1. rotaCoupons decides the
    // order before rotaVoucher is checked.
    lastComparison = Boolean.valueOf(isSetRotaCoupons()).compareTo(other.isSetRotaCoupons());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRotaCoupons()) {
      // Reached only when both lists are set; TBaseHelper compares the two lists and the first
      // nonzero result is returned.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rotaCoupons, other.rotaCoupons);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRotaVoucher()).compareTo(other.isSetRotaVoucher());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRotaVoucher()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rotaVoucher, other.rotaVoucher);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Delegates decoding to the standard or tuple scheme that matches the protocol's scheme class.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("CouponStatsTO(");

    sb.append("rotaCoupons:");
    if (this.rotaCoupons == null) {
      sb.append("null");
    } else {
      sb.append(this.rotaCoupons);
    }
    sb.append(", ");
    sb.append("rotaVoucher:");
    if (this.rotaVoucher == null) {
      sb.append("null");
    } else {
      sb.append(this.rotaVoucher);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization writes this object's compact Thrift encoding into the object stream
      // instead of its fields, and wraps any TException in an IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Mirrors writeObject and fills this object's fields from the compact encoding in the
      // stream.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new IOException(te);
    }
  }

  private static class CouponStatsTOStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public CouponStatsTOStandardScheme getScheme() {
      // Returns a new scheme on every call; the scheme objects keep no state between calls.
      return new CouponStatsTOStandardScheme();
    }
  }

  private static class CouponStatsTOStandardScheme extends org.apache.thrift.scheme.StandardScheme<CouponStatsTO> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, CouponStatsTO struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // Reads field headers one by one until the stop marker, which writeFieldStop emits on the
      // writing side.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        // Dispatches on field id. A matching id whose type is not a list is skipped, so that field
        // is left unchanged instead of failing the read.
        switch (schemeField.id) {
          case 1: // ROTA_COUPONS
            if (schemeField.type == 15) {
              {
                // The list header gives the element count, which sizes the new list and bounds the
                // loop; each element is decoded by a fresh CouponItemTO reading from the same
                // protocol.
                org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                struct.rotaCoupons = new ArrayList<CouponItemTO>(_list0.size);
                CouponItemTO _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new CouponItemTO();
                  _elem1.read(iprot);
                  struct.rotaCoupons.add(_elem1);
                }
                iprot.readListEnd();
              }
              // The list is already assigned above, so this call changes nothing; presence is
              // already true.
              struct.setRotaCouponsIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ROTA_VOUCHER
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList _list3 = iprot.readListBegin();
                struct.rotaVoucher = new ArrayList<CouponItemTO>(_list3.size);
                CouponItemTO _elem4;
                for (int _i5 = 0; _i5 < _list3.size; ++_i5)
                {
                  _elem4 = new CouponItemTO();
                  _elem4.read(iprot);
                  struct.rotaVoucher.add(_elem4);
                }
                iprot.readListEnd();
              }
              struct.setRotaVoucherIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Field ids other than 1 and 2 are skipped whole, so extra fields in the input do not
            // fail the read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Checks the filled struct after the stop marker; the validate method in this class has an
      // empty body.
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, CouponStatsTO struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset list is left out entirely, so the reader leaves it null. An empty list is written
      // with size 0 and read back as an empty, set list.
      if (struct.rotaCoupons != null) {
        oprot.writeFieldBegin(ROTA_COUPONS_FIELD_DESC);
        {
          // List header with element type 12 for structs and the element count, followed by each
          // element's own encoding.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.rotaCoupons.size()));
          for (CouponItemTO _iter6 : struct.rotaCoupons)
          {
            _iter6.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.rotaVoucher != null) {
        oprot.writeFieldBegin(ROTA_VOUCHER_FIELD_DESC);
        {
          oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.rotaVoucher.size()));
          for (CouponItemTO _iter7 : struct.rotaVoucher)
          {
            _iter7.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // Writes the type-0 field that ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CouponStatsTOTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public CouponStatsTOTupleScheme getScheme() {
      return new CouponStatsTOTupleScheme();
    }
  }

  /**
   * Encodes presence as a two-bit set followed only by the lists that are present, with no field
   * ids or types on the wire.
   */
  private static class CouponStatsTOTupleScheme extends org.apache.thrift.scheme.TupleScheme<CouponStatsTO> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, CouponStatsTO struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol; the schemes map sends only protocols whose scheme
      // class is TupleScheme to this class.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetRotaCoupons()) {
        optionals.set(0);
      }
      if (struct.isSetRotaVoucher()) {
        optionals.set(1);
      }
      // Bit 0 stands for rotaCoupons and bit 1 for rotaVoucher. For example, with only rotaVoucher
      // set just bit 1 is written and only that list follows.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetRotaCoupons()) {
        {
          // Only the count is written as an i32 ahead of the elements, with no list header; the
          // reader rebuilds the header from this count.
          oprot.writeI32(struct.rotaCoupons.size());
          for (CouponItemTO _iter8 : struct.rotaCoupons)
          {
            _iter8.write(oprot);
          }
        }
      }
      if (struct.isSetRotaVoucher()) {
        {
          oprot.writeI32(struct.rotaVoucher.size());
          for (CouponItemTO _iter9 : struct.rotaVoucher)
          {
            _iter9.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, CouponStatsTO struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same two bits, then the present lists in the same order the writer used;
      // changing either order on one side alone corrupts decoding.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // The TList is built locally only to carry the count just read, with the struct element
          // type fixed at 12.
          org.apache.thrift.protocol.TList _list10 = new org.apache.thrift.protocol.TList(
                  (byte) 12, iprot.readI32());
          struct.rotaCoupons = new ArrayList<CouponItemTO>(_list10.size);
          CouponItemTO _elem11;
          for (int _i12 = 0; _i12 < _list10.size; ++_i12)
          {
            _elem11 = new CouponItemTO();
            _elem11.read(iprot);
            struct.rotaCoupons.add(_elem11);
          }
        }
        // The list is already assigned, so this call changes nothing, as in the standard reader.
        struct.setRotaCouponsIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // Same decoding as rotaCoupons above, done only when bit 1 was set by the writer.
          org.apache.thrift.protocol.TList _list13 = new org.apache.thrift.protocol.TList(
                  (byte) 12, iprot.readI32());
          struct.rotaVoucher = new ArrayList<CouponItemTO>(_list13.size);
          CouponItemTO _elem14;
          for (int _i15 = 0; _i15 < _list13.size; ++_i15)
          {
            _elem14 = new CouponItemTO();
            _elem14.read(iprot);
            struct.rotaVoucher.add(_elem14);
          }
        }
        struct.setRotaVoucherIsSet(true);
      }
    }
  }

}
