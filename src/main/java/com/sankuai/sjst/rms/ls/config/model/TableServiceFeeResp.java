/*
 * Carries a flag named isAllArea and a list of TableServiceFeeTO entries as a Thrift struct whose
 * two fields are both optional. Presence of the boolean is kept in a one-bit BitSet, while the
 * list counts as present whenever it is non-null. read and write look up a scheme by the
 * protocol's scheme class. The standard scheme sends tagged fields ending in a STOP marker, and
 * the tuple scheme sends a two-bit presence mask followed by the bare values. Java serialization
 * is routed through the same write and read using the compact protocol, and equals, compareTo and
 * toString all consider only fields that are set.
 */
package com.sankuai.sjst.rms.ls.config.model;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 服务费查询返回值TO
 */
public class TableServiceFeeResp implements org.apache.thrift.TBase<TableServiceFeeResp, TableServiceFeeResp._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct descriptor passed to writeStructBegin by the standard scheme.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TableServiceFeeResp");

  /**
   * The wire id 1 and type BOOL here must agree with _Fields.IS_ALL_AREA and with case 1 in the
   * standard reader, or fields will be skipped or misread.
   */
  private static final org.apache.thrift.protocol.TField IS_ALL_AREA_FIELD_DESC = new org.apache.thrift.protocol.TField("isAllArea", org.apache.thrift.protocol.TType.BOOL, (short)1);
  /**
   * The wire id 2 with type LIST must match case 2 in the standard reader, which skips the field
   * when the incoming type differs.
   */
  private static final org.apache.thrift.protocol.TField TABLE_SERVICE_FEES_FIELD_DESC = new org.apache.thrift.protocol.TField("tableServiceFees", org.apache.thrift.protocol.TType.LIST, (short)2);

  /**
   * read and write choose from this map with the protocol's getScheme(), so only standard and
   * tuple protocols are handled.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new TableServiceFeeRespStandardSchemeFactory());
    schemes.put(TupleScheme.class, new TableServiceFeeRespTupleSchemeFactory());
  }

  /**
   * A primitive cannot be null, so presence is tracked in bit __ISALLAREA_ISSET_ID of
   * __isset_bit_vector; a false value whose bit is clear is never written.
   */
  public boolean isAllArea; // optional
  /**
   * Presence means non-null; an empty list still counts as set and is written with size 0.
   */
  public List<TableServiceFeeTO> tableServiceFees; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    IS_ALL_AREA((short)1, "isAllArea"),
    TABLE_SERVICE_FEES((short)2, "tableServiceFees");

    /**
     * Filled once from every constant's field name in the static block below, so
     * findByName("isAllArea") yields IS_ALL_AREA and unknown names yield null.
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
      // Maps wire ids to constants; fieldForId delegates here, and any other id such as 3 returns
      // null.
      switch(fieldId) {
        case 1: // IS_ALL_AREA
          return IS_ALL_AREA;
        case 2: // TABLE_SERVICE_FEES
          return TABLE_SERVICE_FEES;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null from findByThriftId into an IllegalArgumentException naming the id.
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

  // isset id assignments
  private static final int __ISALLAREA_ISSET_ID = 0;
  /**
   * Holds one bit, for isAllArea only; the list needs none because null marks it unset.
   */
  private BitSet __isset_bit_vector = new BitSet(1);
  private _Fields optionals[] = {_Fields.IS_ALL_AREA,_Fields.TABLE_SERVICE_FEES};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // The EnumMap is wrapped read-only and registered under this class so generic Thrift helpers
    // can find the field metadata by struct class.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.IS_ALL_AREA, new org.apache.thrift.meta_data.FieldMetaData("isAllArea", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.TABLE_SERVICE_FEES, new org.apache.thrift.meta_data.FieldMetaData("tableServiceFees", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, TableServiceFeeTO.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(TableServiceFeeResp.class, metaDataMap);
  }

  public TableServiceFeeResp() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public TableServiceFeeResp(TableServiceFeeResp other) {
    // Clearing and then OR-ing copies the presence bits without sharing the other object's BitSet.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Copied even when unset, which is harmless because presence follows the copied bits, not the
    // value.
    this.isAllArea = other.isAllArea;
    if (other.isSetTableServiceFees()) {
      // Each element goes through the TableServiceFeeTO copy constructor, so changes to the copy's
      // entries do not reach the original.
      List<TableServiceFeeTO> __this__tableServiceFees = new ArrayList<TableServiceFeeTO>();
      for (TableServiceFeeTO other_element : other.tableServiceFees) {
        __this__tableServiceFees.add(new TableServiceFeeTO(other_element));
      }
      this.tableServiceFees = __this__tableServiceFees;
    }
  }

  @Override
  public TableServiceFeeResp deepCopy() {
    return new TableServiceFeeResp(this);
  }

  @Override
  public void clear() {
    // Clears the presence bit and resets the value to false; the list becomes null, which also
    // marks it unset.
    setIsAllAreaIsSet(false);
    this.isAllArea = false;
    this.tableServiceFees = null;
  }

  public boolean isIsAllArea() {
    return this.isAllArea;
  }

  /**
   * Sets the value and its presence bit together and returns this so calls can be chained.
   */
  public TableServiceFeeResp setIsAllArea(boolean isAllArea) {
    this.isAllArea = isAllArea;
    setIsAllAreaIsSet(true);
    return this;
  }

  /**
   * Only the presence bit is cleared; isIsAllArea keeps returning the old value, but writers and
   * equals ignore it.
   */
  public void unsetIsAllArea() {
    __isset_bit_vector.clear(__ISALLAREA_ISSET_ID);
  }

  /** Returns true if field isAllArea is set (has been assigned a value) and false otherwise */
  public boolean isSetIsAllArea() {
    return __isset_bit_vector.get(__ISALLAREA_ISSET_ID);
  }

  public void setIsAllAreaIsSet(boolean value) {
    __isset_bit_vector.set(__ISALLAREA_ISSET_ID, value);
  }

  public int getTableServiceFeesSize() {
    // An unset list reports size 0, the same as an empty one.
    return (this.tableServiceFees == null) ? 0 : this.tableServiceFees.size();
  }

  public Iterator<TableServiceFeeTO> getTableServiceFeesIterator() {
    // Returns null rather than an empty iterator when the list is unset, so callers must check.
    return (this.tableServiceFees == null) ? null : this.tableServiceFees.iterator();
  }

  public void addToTableServiceFees(TableServiceFeeTO elem) {
    // Creates the list on first add, which also makes the field count as set.
    if (this.tableServiceFees == null) {
      this.tableServiceFees = new ArrayList<TableServiceFeeTO>();
    }
    this.tableServiceFees.add(elem);
  }

  public List<TableServiceFeeTO> getTableServiceFees() {
    return this.tableServiceFees;
  }

  /**
   * Keeps the caller's list reference without copying; passing null unsets the field.
   */
  public TableServiceFeeResp setTableServiceFees(List<TableServiceFeeTO> tableServiceFees) {
    this.tableServiceFees = tableServiceFees;
    return this;
  }

  public void unsetTableServiceFees() {
    this.tableServiceFees = null;
  }

  /** Returns true if field tableServiceFees is set (has been assigned a value) and false otherwise */
  public boolean isSetTableServiceFees() {
    return this.tableServiceFees != null;
  }

  public void setTableServiceFeesIsSet(boolean value) {
    // Only false has an effect; true cannot mark a null list as set, since presence is defined by
    // non-null.
    if (!value) {
      this.tableServiceFees = null;
    }
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case IS_ALL_AREA:
      if (value == null) {
        unsetIsAllArea();
      } else {
        setIsAllArea((Boolean)value);
      }
      break;

    case TABLE_SERVICE_FEES:
      if (value == null) {
        unsetTableServiceFees();
      } else {
        setTableServiceFees((List<TableServiceFeeTO>)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case IS_ALL_AREA:
      // Boxes the current value whether or not the presence bit is set.
      return Boolean.valueOf(isIsAllArea());

    case TABLE_SERVICE_FEES:
      return getTableServiceFees();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // A null field is rejected here instead of failing inside the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case IS_ALL_AREA:
      return isSetIsAllArea();
    case TABLE_SERVICE_FEES:
      return isSetTableServiceFees();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TableServiceFeeResp)
      return this.equals((TableServiceFeeResp)that);
    return false;
  }

  public boolean equals(TableServiceFeeResp that) {
    if (that == null)
      return false;

    boolean this_present_isAllArea = true && this.isSetIsAllArea();
    boolean that_present_isAllArea = true && that.isSetIsAllArea();
    // Two unset flags compare equal regardless of their stored values, while one set and one unset
    // makes the objects unequal; for example, true set versus false unset returns false.
    if (this_present_isAllArea || that_present_isAllArea) {
      if (!(this_present_isAllArea && that_present_isAllArea))
        return false;
      if (this.isAllArea != that.isAllArea)
        return false;
    }

    boolean this_present_tableServiceFees = true && this.isSetTableServiceFees();
    boolean that_present_tableServiceFees = true && that.isSetTableServiceFees();
    if (this_present_tableServiceFees || that_present_tableServiceFees) {
      if (!(this_present_tableServiceFees && that_present_tableServiceFees))
        return false;
      // Relies on List.equals, so entries must match pairwise in order according to
      // TableServiceFeeTO.equals.
      if (!this.tableServiceFees.equals(that.tableServiceFees))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(TableServiceFeeResp other) {
    // Objects of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts unset (false) before set (true), so a struct without the flag sorts
    // first.
    lastComparison = Boolean.valueOf(isSetIsAllArea()).compareTo(other.isSetIsAllArea());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsAllArea()) {
      // For two set flags, false sorts before true.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.isAllArea, other.isAllArea);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTableServiceFees()).compareTo(other.isSetTableServiceFees());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTableServiceFees()) {
      // TBaseHelper compares list sizes first, then elements in order, so a shorter list sorts
      // first.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tableServiceFees, other.tableServiceFees);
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
    // Reading into this instance overwrites fields present on the wire and leaves absent ones
    // unchanged.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TableServiceFeeResp(");
    boolean first = true;

    // Prints only set fields and uses first to decide when a separator is needed, e.g.
    // "TableServiceFeeResp(isAllArea:true, tableServiceFees:[...])".
    if (isSetIsAllArea()) {
      sb.append("isAllArea:");
      sb.append(this.isAllArea);
      first = false;
    }
    if (isSetTableServiceFees()) {
      if (!first) sb.append(", ");
      sb.append("tableServiceFees:");
      if (this.tableServiceFees == null) {
        sb.append("null");
      } else {
        sb.append(this.tableServiceFees);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * There are no required fields, so nothing is checked, though both schemes still call this
   * before writing and after reading.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Replaces default Java field serialization with the compact Thrift encoding, and wraps any
      // TException in an IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bit_vector = new BitSet(1);
      // read calls setIsAllAreaIsSet, which needs the BitSet created on the line above.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class TableServiceFeeRespStandardSchemeFactory implements SchemeFactory {
    @Override
    public TableServiceFeeRespStandardScheme getScheme() {
      return new TableServiceFeeRespStandardScheme();
    }
  }

  private static class TableServiceFeeRespStandardScheme extends StandardScheme<TableServiceFeeResp> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, TableServiceFeeResp struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Consumes fields in any order until the STOP marker that the writer appends after the last
      // field.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Ids not listed, such as fields from a newer sender, are skipped so decoding can
        // continue.
        switch (schemeField.id) {
          case 1: // IS_ALL_AREA
            // A field whose id matches but whose type differs is skipped instead of failing the
            // read.
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.isAllArea = iprot.readBool();
              struct.setIsAllAreaIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TABLE_SERVICE_FEES
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // The list is presized from the element count sent in the list header.
                struct.tableServiceFees = new ArrayList<TableServiceFeeTO>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  TableServiceFeeTO elem;
                  elem = new TableServiceFeeTO();
                  elem.read(iprot);
                  struct.tableServiceFees.add(elem);
                }
                iprot.readListEnd();
              }
              // Has no effect here, since the list assigned above is already non-null.
              struct.setTableServiceFeesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after STOP so a check covers the whole decoded struct; currently it checks nothing.
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, TableServiceFeeResp struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are left out entirely, so a reader keeps its defaults for them.
      if (struct.isSetIsAllArea()) {
        oprot.writeFieldBegin(IS_ALL_AREA_FIELD_DESC);
        oprot.writeBool(struct.isAllArea);
        oprot.writeFieldEnd();
      }
      if (struct.tableServiceFees != null) {
        if (struct.isSetTableServiceFees()) {
          oprot.writeFieldBegin(TABLE_SERVICE_FEES_FIELD_DESC);
          {
            // The list header records element type STRUCT and the count before the elements
            // themselves.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.tableServiceFees.size()));
            for (TableServiceFeeTO elem : struct.tableServiceFees)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // Ends the field sequence; without it the standard reader's loop would not stop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TableServiceFeeRespTupleSchemeFactory implements SchemeFactory {
    @Override
    public TableServiceFeeRespTupleScheme getScheme() {
      return new TableServiceFeeRespTupleScheme();
    }
  }

  private static class TableServiceFeeRespTupleScheme extends TupleScheme<TableServiceFeeResp> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, TableServiceFeeResp struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks the flag and bit 1 the list; for example, with only the list set, the mask is
      // {1}, followed by the count and the elements, with no boolean.
      BitSet optionals = new BitSet();
      if (struct.isSetIsAllArea()) {
        optionals.set(0);
      }
      if (struct.isSetTableServiceFees()) {
        optionals.set(1);
      }
      // Exactly two bits are written, matching readBitSet(2) on the reading side.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetIsAllArea()) {
        oprot.writeBool(struct.isAllArea);
      }
      if (struct.isSetTableServiceFees()) {
        {
          // Only a bare i32 count precedes the elements, with no list header, so the reader must
          // already know the element type.
          oprot.writeI32(struct.tableServiceFees.size());
          for (TableServiceFeeTO elem : struct.tableServiceFees)
          {
            elem.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, TableServiceFeeResp struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The tuple encoding has no field ids, so values must be read in the same order they were
      // written: flag first, then list.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.isAllArea = iprot.readBool();
        struct.setIsAllAreaIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // The element type is fixed to STRUCT because the tuple form only sends the size.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.tableServiceFees = new ArrayList<TableServiceFeeTO>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            TableServiceFeeTO elem;
            elem = new TableServiceFeeTO();
            elem.read(iprot);
            struct.tableServiceFees.add(elem);
          }
        }
        // Has no effect because the list was already assigned; presence comes from it being
        // non-null.
        struct.setTableServiceFeesIsSet(true);
      }
    }
  }

}
