/*
 * Holds two required lists, area configurations and table configurations, as a Thrift struct and
 * converts it to and from Thrift protocols. read and write choose a scheme from the protocol in
 * use. The standard scheme writes tagged fields and validates that both lists are present. The
 * tuple scheme writes only a count and the elements of each list, in a fixed order. Java
 * serialization goes through the same path using the compact protocol, and a field counts as
 * present exactly when its list is non-null, which equals, compareTo, the copy constructor and
 * validate all rely on.
 */
package com.sankuai.sjst.rms.ls.table.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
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

@SuppressWarnings({ "all" })
public class TableAreaConfigs implements Serializable, Cloneable, TBase<TableAreaConfigs, TableAreaConfigs._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("TableAreaConfigs");

  // These descriptors are used by the standard scheme's write. Type 15 is Thrift's list type code,
  // and ids 1 and 2 must stay in step with _Fields and with the cases in the standard read.
  private static final TField AREA_CONFIGS_FIELD_DESC = new TField("areaConfigs", (byte)15, (short)1);
  private static final TField TABLE_CONFIGS_FIELD_DESC = new TField("tableConfigs", (byte)15, (short)2);

  // Maps a protocol's scheme class to the factory that builds its reader and writer. read and
  // write look it up with the protocol's getScheme(), so a TTupleProtocol gets the tuple scheme
  // and other protocols get the standard one.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new TableAreaConfigsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new TableAreaConfigsTupleSchemeFactory());
  }

  // Null means unset. validate, which the standard scheme runs, rejects a null value here,
  // although an empty list is accepted.
  public List<AreaConfigs> areaConfigs; // required
  public List<TableConfigs> tableConfigs; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    AREA_CONFIGS((short)1, "areaConfigs"),
    TABLE_CONFIGS((short)2, "tableConfigs");

    /**
     * Filled once at class load from every constant, so findByName resolves only "areaConfigs" and
     * "tableConfigs", and any other string yields null.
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
      // An id outside 1 and 2, for example 3, returns null rather than throwing; use
      // findByThriftIdOrThrow when an unknown id must fail.
      switch(fieldId) {
        case 1: // AREA_CONFIGS
          return AREA_CONFIGS;
        case 2: // TABLE_CONFIGS
          return TABLE_CONFIGS;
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

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement type 1 marks both fields as required. Each field is described as a list of
    // structs so that generic Thrift tooling can walk its elements.
    tmpMap.put(_Fields.AREA_CONFIGS, new FieldMetaData("areaConfigs", (byte)1, 
        new ListMetaData((byte)15, 
            new StructMetaData((byte)12, AreaConfigs.class))));
    tmpMap.put(_Fields.TABLE_CONFIGS, new FieldMetaData("tableConfigs", (byte)1, 
        new ListMetaData((byte)15, 
            new StructMetaData((byte)12, TableConfigs.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this map under the class in FieldMetaData's global table so that lookups by struct
    // class can find it.
    FieldMetaData.addStructMetaDataMap(TableAreaConfigs.class, metaDataMap);
  }

  public TableAreaConfigs() {
  }

  // Stores the given lists by reference, so later changes to them are visible through this object.
  // A null argument leaves that field unset.
  public TableAreaConfigs(
    List<AreaConfigs> areaConfigs,
    List<TableConfigs> tableConfigs)
  {
    this();
    this.areaConfigs = areaConfigs;
    this.tableConfigs = tableConfigs;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public TableAreaConfigs(TableAreaConfigs other) {
    // Each element is copied through its own copy constructor, so the new lists share no element
    // objects with other. An unset list stays null rather than becoming empty.
    if (other.isSetAreaConfigs()) {
      List<AreaConfigs> copiedAreaConfigs = new ArrayList<AreaConfigs>();
      for (AreaConfigs other_element : other.areaConfigs) {
        copiedAreaConfigs.add(new AreaConfigs(other_element));
      }
      this.areaConfigs = copiedAreaConfigs;
    }
    if (other.isSetTableConfigs()) {
      List<TableConfigs> copiedTableConfigs = new ArrayList<TableConfigs>();
      for (TableConfigs other_element : other.tableConfigs) {
        copiedTableConfigs.add(new TableConfigs(other_element));
      }
      this.tableConfigs = copiedTableConfigs;
    }
  }

  public TableAreaConfigs deepCopy() {
    return new TableAreaConfigs(this);
  }

  @Override
  public void clear() {
    // Both fields become unset, so validate and therefore any standard-scheme write will fail
    // until both lists are assigned again.
    this.areaConfigs = null;
    this.tableConfigs = null;
  }

  public int getAreaConfigsSize() {
    // Returns 0 both for an unset list and for an empty one; use isSetAreaConfigs to tell them
    // apart.
    return (this.areaConfigs == null) ? 0 : this.areaConfigs.size();
  }

  public java.util.Iterator<AreaConfigs> getAreaConfigsIterator() {
    // Unlike the size getter, this returns null instead of an empty iterator when the list is
    // unset, so callers must check for null.
    return (this.areaConfigs == null) ? null : this.areaConfigs.iterator();
  }

  public void addToAreaConfigs(AreaConfigs elem) {
    // Creates the list lazily on the first add, which also marks the field as set.
    if (this.areaConfigs == null) {
      this.areaConfigs = new ArrayList<AreaConfigs>();
    }
    this.areaConfigs.add(elem);
  }

  public List<AreaConfigs> getAreaConfigs() {
    // Returns the live list, so changes made through it alter this struct.
    return this.areaConfigs;
  }

  public TableAreaConfigs setAreaConfigs(List<AreaConfigs> areaConfigs) {
    this.areaConfigs = areaConfigs;
    return this;
  }

  public void unsetAreaConfigs() {
    this.areaConfigs = null;
  }

  /** Returns true if field areaConfigs is set (has been assigned a value) and false otherwise */
  public boolean isSetAreaConfigs() {
    return this.areaConfigs != null;
  }

  public void setAreaConfigsIsSet(boolean value) {
    // Only false has an effect. Presence is just a non-null list, so passing true cannot mark the
    // field set without a list.
    if (!value) {
      this.areaConfigs = null;
    }
  }

  public int getTableConfigsSize() {
    return (this.tableConfigs == null) ? 0 : this.tableConfigs.size();
  }

  public java.util.Iterator<TableConfigs> getTableConfigsIterator() {
    return (this.tableConfigs == null) ? null : this.tableConfigs.iterator();
  }

  public void addToTableConfigs(TableConfigs elem) {
    // Same lazy creation as addToAreaConfigs: the first add marks tableConfigs as set.
    if (this.tableConfigs == null) {
      this.tableConfigs = new ArrayList<TableConfigs>();
    }
    this.tableConfigs.add(elem);
  }

  public List<TableConfigs> getTableConfigs() {
    return this.tableConfigs;
  }

  public TableAreaConfigs setTableConfigs(List<TableConfigs> tableConfigs) {
    this.tableConfigs = tableConfigs;
    return this;
  }

  public void unsetTableConfigs() {
    this.tableConfigs = null;
  }

  /** Returns true if field tableConfigs is set (has been assigned a value) and false otherwise */
  public boolean isSetTableConfigs() {
    return this.tableConfigs != null;
  }

  public void setTableConfigsIsSet(boolean value) {
    if (!value) {
      this.tableConfigs = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case AREA_CONFIGS:
      // A null value unsets the field. A value that is not a List fails the cast with
      // ClassCastException, but element types are not checked because of erasure.
      if (value == null) {
        unsetAreaConfigs();
      } else {
        setAreaConfigs((List<AreaConfigs>)value);
      }
      break;

    case TABLE_CONFIGS:
      if (value == null) {
        unsetTableConfigs();
      } else {
        setTableConfigs((List<TableConfigs>)value);
      }
      break;

    }
  }

  // Returns the stored list itself, or null when the field is unset.
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case AREA_CONFIGS:
      return getAreaConfigs();

    case TABLE_CONFIGS:
      return getTableConfigs();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front; otherwise the switch on a null enum would throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case AREA_CONFIGS:
      return isSetAreaConfigs();
    case TABLE_CONFIGS:
      return isSetTableConfigs();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TableAreaConfigs)
      return this.equals((TableAreaConfigs)that);
    return false;
  }

  public boolean equals(TableAreaConfigs that) {
    if (that == null)
      return false;

    // Each field matches when both sides leave it unset, or when both have it set and the lists
    // are equal element by element. If one side has it set and the other does not, the structs are
    // unequal.
    boolean this_present_areaConfigs = true && this.isSetAreaConfigs();
    boolean that_present_areaConfigs = true && that.isSetAreaConfigs();
    if (this_present_areaConfigs || that_present_areaConfigs) {
      if (!(this_present_areaConfigs && that_present_areaConfigs))
        return false;
      if (!this.areaConfigs.equals(that.areaConfigs))
        return false;
    }

    boolean this_present_tableConfigs = true && this.isSetTableConfigs();
    boolean that_present_tableConfigs = true && that.isSetTableConfigs();
    if (this_present_tableConfigs || that_present_tableConfigs) {
      if (!(this_present_tableConfigs && that_present_tableConfigs))
        return false;
      if (!this.tableConfigs.equals(that.tableConfigs))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  // Orders first by presence and then by contents, handling the area list before the table list.
  // Boolean ordering puts unset before set: if this has no areaConfigs and other does,
  // false.compareTo(true) is negative and no list is examined.
  public int compareTo(TableAreaConfigs other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetAreaConfigs()).compareTo(other.isSetAreaConfigs());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAreaConfigs()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.areaConfigs, other.areaConfigs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTableConfigs()).compareTo(other.isSetTableConfigs());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTableConfigs()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tableConfigs, other.tableConfigs);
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
    // The selected scheme fills this instance's fields in place from the protocol.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints each list using its own toString, or the word null when a list is unset; validate
    // embeds this text in its error messages.
    StringBuilder sb = new StringBuilder("TableAreaConfigs(");

    sb.append("areaConfigs:");
    if (this.areaConfigs == null) {
      sb.append("null");
    } else {
      sb.append(this.areaConfigs);
    }
    sb.append(", ");
    sb.append("tableConfigs:");
    if (this.tableConfigs == null) {
      sb.append("null");
    } else {
      sb.append(this.tableConfigs);
    }
    sb.append(")");
    return sb.toString();
  }

  // Called by the standard scheme before writing and after reading. Only a null list fails; an
  // empty list passes.
  public void validate() throws TException {
    // check for required fields
    if (areaConfigs == null) {
      throw new TProtocolException("Required field 'areaConfigs' was not present! Struct: " + toString());
    }
    if (tableConfigs == null) {
      throw new TProtocolException("Required field 'tableConfigs' was not present! Struct: " + toString());
    }
  }

  // Java serialization writes the struct with the compact protocol, which uses the standard
  // scheme. Validation therefore runs, and a null list surfaces as an IOException wrapping the
  // TException.
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Mirror of writeObject: the stream must hold compact-protocol data as writeObject produces it,
  // and a failed read or failed validation becomes an IOException.
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Builds a new scheme object on each call.
  private static class TableAreaConfigsStandardSchemeFactory implements SchemeFactory {
    public TableAreaConfigsStandardScheme getScheme() {
      return new TableAreaConfigsStandardScheme();
    }
  }

  private static class TableAreaConfigsStandardScheme extends StandardScheme<TableAreaConfigs> {

    /**
     * Reads tagged fields, in any order, until the STOP marker of type 0. An unknown id, or a
     * known id whose type is not list (15), is skipped; that list then stays null, and the final
     * validate throws.
     */
    public void read(TProtocol iprot, TableAreaConfigs struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // AREA_CONFIGS
            if (schemeField.type == 15) {
              {
                TList areaList = iprot.readListBegin();
                // Presizes the list from the count in the list header. Each element then reads
                // itself from the same protocol, so the elements are consumed one after another.
                struct.areaConfigs = new ArrayList<AreaConfigs>(areaList.size);
                for (int i = 0; i < areaList.size; ++i)
                {
                  AreaConfigs element;
                  element = new AreaConfigs();
                  element.read(iprot);
                  struct.areaConfigs.add(element);
                }
                iprot.readListEnd();
              }
              struct.setAreaConfigsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TABLE_CONFIGS
            if (schemeField.type == 15) {
              {
                TList tableList = iprot.readListBegin();
                struct.tableConfigs = new ArrayList<TableConfigs>(tableList.size);
                for (int i = 0; i < tableList.size; ++i)
                {
                  TableConfigs element;
                  element = new TableConfigs();
                  element.read(iprot);
                  struct.tableConfigs.add(element);
                }
                iprot.readListEnd();
              }
              struct.setTableConfigsIsSet(true);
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

    public void write(TProtocol oprot, TableAreaConfigs struct) throws TException {
      // Validation runs before any bytes are written, so a missing list aborts the write before
      // the struct begins.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.areaConfigs != null) {
        oprot.writeFieldBegin(AREA_CONFIGS_FIELD_DESC);
        {
          // Type 12 is Thrift's struct code. The count written here must match the number of
          // element writes that follow, or the reader will misparse the stream.
          oprot.writeListBegin(new TList((byte)12, struct.areaConfigs.size()));
          for (AreaConfigs item : struct.areaConfigs)
          {
            item.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.tableConfigs != null) {
        oprot.writeFieldBegin(TABLE_CONFIGS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList((byte)12, struct.tableConfigs.size()));
          for (TableConfigs item : struct.tableConfigs)
          {
            item.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the struct, and the standard read loop breaks when it sees it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TableAreaConfigsTupleSchemeFactory implements SchemeFactory {
    public TableAreaConfigsTupleScheme getScheme() {
      return new TableAreaConfigsTupleScheme();
    }
  }

  private static class TableAreaConfigsTupleScheme extends TupleScheme<TableAreaConfigs> {

    @Override
    public void write(TProtocol prot, TableAreaConfigs struct) throws TException {
      // No field ids or presence bits are written, because both fields are required. Each list's
      // size is written as an I32, followed by its elements, area list first. Both lists must be
      // non-null here, since size() is called on them directly.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      {
        oprot.writeI32(struct.areaConfigs.size());
        for (AreaConfigs item : struct.areaConfigs)
        {
          item.write(oprot);
        }
      }
      {
        oprot.writeI32(struct.tableConfigs.size());
        for (TableConfigs item : struct.tableConfigs)
        {
          item.write(oprot);
        }
      }
    }

    @Override
    public void read(TProtocol prot, TableAreaConfigs struct) throws TException {
      // Must consume exactly what the tuple write produced, in the same order: the area count and
      // its elements, then the table count and its elements. No validate call follows, because
      // both lists are always assigned here.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      {
        // The TList only carries the count read from the stream; its element type 12 is not
        // checked against the data.
        TList areaList = new TList((byte)12, iprot.readI32());
        struct.areaConfigs = new ArrayList<AreaConfigs>(areaList.size);
        for (int i = 0; i < areaList.size; ++i)
        {
          AreaConfigs element;
          element = new AreaConfigs();
          element.read(iprot);
          struct.areaConfigs.add(element);
        }
      }
      struct.setAreaConfigsIsSet(true);
      {
        TList tableList = new TList((byte)12, iprot.readI32());
        struct.tableConfigs = new ArrayList<TableConfigs>(tableList.size);
        for (int i = 0; i < tableList.size; ++i)
        {
          TableConfigs element;
          element = new TableConfigs();
          element.read(iprot);
          struct.tableConfigs.add(element);
        }
      }
      struct.setTableConfigsIsSet(true);
    }
  }

}
