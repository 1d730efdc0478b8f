/*
 * Pairs one parent TableComboTO with an ordered list of child TableComboTO records, and moves that
 * pair through Thrift protocols and Java serialization. The read and write methods choose a codec
 * from the schemes map by the protocol's scheme class: the standard codec uses tagged fields, and
 * the tuple codec uses a fixed positional layout. A field counts as present only when it is
 * non-null. validate requires both fields to be present, and the standard codec calls it after
 * reading and before writing. Java serialization passes through the same codec via the compact
 * protocol, so it uses the same field logic as Thrift transport.
 */
package com.sankuai.sjst.rms.ls.table.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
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
import org.apache.thrift.TFieldRequirementType;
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
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class UnionItem implements Serializable, Cloneable, TBase<UnionItem, UnionItem._Fields> {

  private static final TStruct STRUCT_DESC = new TStruct("UnionItem");
  /**
   * These ids, not the field names, identify each field in tagged encodings, so the standard
   * reader matches incoming fields on 1 and 2.
   */
  private static final TField PARENT_ITEM_FIELD_DESC = new TField("parentItem", TType.STRUCT, (short) 1);
  private static final TField SUB_ITEMS_FIELD_DESC = new TField("subItems", TType.LIST, (short) 2);
  /**
   * This map is filled once in the static block below and keyed by the class that
   * TProtocol.getScheme returns; read and write depend on both entries being present.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

  public TableComboTO parentItem;
  /**
   * The constructor and setSubItems store the caller's list by reference, so later changes to that
   * list show through this struct.
   */
  public List<TableComboTO> subItems;

  public enum _Fields implements TFieldIdEnum {
    PARENT_ITEM((short) 1, "parentItem"),
    SUB_ITEMS((short) 2, "subItems");

    /**
     * Built once from every constant, keyed by wire name; findByName returns null for any name not
     * listed here.
     */
    private static final Map<String, _Fields> byName = new HashMap<>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short _thriftId;
    private final String _fieldName;

    private _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Any id other than 1 or 2 yields null, and fieldForId passes that null straight to its
      // caller.
      switch (fieldId) {
        case 1:  // PARENT_ITEM
          return PARENT_ITEM;
        case 2:  // SUB_ITEMS
          return SUB_ITEMS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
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
   * Both fields are marked REQUIRED here, matching what validate enforces. The map is also
   * registered globally so generic Thrift code can look up this class's field metadata.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    schemes.put(StandardScheme.class, new UnionItemStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UnionItemTupleSchemeFactory());
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
    tmpMap.put(_Fields.PARENT_ITEM, new FieldMetaData("parentItem",
        TFieldRequirementType.REQUIRED,
        new StructMetaData(TType.STRUCT, TableComboTO.class)));
    tmpMap.put(_Fields.SUB_ITEMS, new FieldMetaData("subItems",
        TFieldRequirementType.REQUIRED,
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, TableComboTO.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UnionItem.class, metaDataMap);
  }

  public UnionItem() {
  }

  public UnionItem(TableComboTO parentItem, List<TableComboTO> subItems) {
    this();
    this.parentItem = parentItem;
    this.subItems = subItems;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UnionItem(UnionItem other) {
    // An unset field stays null in the copy. Each sub item goes through the TableComboTO copy
    // constructor, so the two lists never share element objects.
    if (other.isSetParentItem()) {
      this.parentItem = new TableComboTO(other.parentItem);
    }
    if (other.isSetSubItems()) {
      List<TableComboTO> __this__subItems = new ArrayList<>();
      for (TableComboTO other_element : other.subItems) {
        __this__subItems.add(new TableComboTO(other_element));
      }
      this.subItems = __this__subItems;
    }
  }

  @Override
  public UnionItem deepCopy() {
    return new UnionItem(this);
  }

  @Override
  public void clear() {
    this.parentItem = null;
    this.subItems = null;
  }

  public TableComboTO getParentItem() {
    return this.parentItem;
  }

  /**
   * Returns this so calls can be chained.
   */
  public UnionItem setParentItem(TableComboTO parentItem) {
    this.parentItem = parentItem;
    return this;
  }

  public void unsetParentItem() {
    this.parentItem = null;
  }

  /**
   * Returns true if field parentItem is set (has been assigned a value) and false otherwise
   */
  public boolean isSetParentItem() {
    return this.parentItem != null;
  }

  /**
   * Presence is nullness, so passing true changes nothing and only false clears the field; the
   * readers call this with true right after assigning the value.
   */
  public void setParentItemIsSet(boolean value) {
    if (!value) {
      this.parentItem = null;
    }
  }

  public int getSubItemsSize() {
    return (this.subItems == null) ? 0 : this.subItems.size();
  }

  /**
   * Returns null, not an empty iterator, when the list is unset, whereas getSubItemsSize reports 0
   * in that case.
   */
  public Iterator<TableComboTO> getSubItemsIterator() {
    return (this.subItems == null) ? null : this.subItems.iterator();
  }

  /**
   * The first call on an unset struct creates the list, so adding one element is enough to make
   * subItems count as set.
   */
  public void addToSubItems(TableComboTO elem) {
    if (this.subItems == null) {
      this.subItems = new ArrayList<>();
    }
    this.subItems.add(elem);
  }

  public List<TableComboTO> getSubItems() {
    return this.subItems;
  }

  public UnionItem setSubItems(List<TableComboTO> subItems) {
    this.subItems = subItems;
    return this;
  }

  public void unsetSubItems() {
    this.subItems = null;
  }

  /**
   * Returns true if field subItems is set (has been assigned a value) and false otherwise
   */
  public boolean isSetSubItems() {
    return this.subItems != null;
  }

  public void setSubItemsIsSet(boolean value) {
    if (!value) {
      this.subItems = null;
    }
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field; any other value is cast, so an object of the wrong type fails
    // with ClassCastException.
    switch (field) {
      case PARENT_ITEM:
        if (value == null) {
          unsetParentItem();
        } else {
          setParentItem((TableComboTO) value);
        }
        break;

      case SUB_ITEMS:
        if (value == null) {
          unsetSubItems();
        } else {
          setSubItems((List<TableComboTO>) value);
        }
        break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
      case PARENT_ITEM:
        return getParentItem();

      case SUB_ITEMS:
        return getSubItems();

    }
    throw new IllegalStateException();
  }

  /**
   * Returns true if field corresponding to fieldID is set (has been assigned a value) and false
   * otherwise
   */
  @Override
  public boolean isSet(_Fields field) {
    // A null field is rejected before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
      case PARENT_ITEM:
        return isSetParentItem();
      case SUB_ITEMS:
        return isSetSubItems();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null || !(that instanceof UnionItem)) {
      return false;
    }
    return this.equals((UnionItem) that);
  }

  public boolean equals(UnionItem that) {
    if (that == null) {
      return false;
    }

    boolean this_present_parentItem = true && this.isSetParentItem();
    boolean that_present_parentItem = true && that.isSetParentItem();
    // Unset on both sides counts as equal; set on only one side makes the structs unequal.
    if (this_present_parentItem || that_present_parentItem) {
      if (!(this_present_parentItem && that_present_parentItem)) {
        return false;
      }
      if (!this.parentItem.equals(that.parentItem)) {
        return false;
      }
    }

    boolean this_present_subItems = true && this.isSetSubItems();
    boolean that_present_subItems = true && that.isSetSubItems();
    if (this_present_subItems || that_present_subItems) {
      if (!(this_present_subItems && that_present_subItems)) {
        return false;
      }
      // List.equals compares element by element in order, using TableComboTO.equals, so the same
      // items in a different order are not equal.
      if (!this.subItems.equals(that.subItems)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(UnionItem other) {
    // Objects of different runtime classes are ordered by class name alone, without looking at
    // their fields.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean orders false before true, so an unset field sorts first; if this parentItem is unset
    // and the other's is set, the result is -1.
    lastComparison = Boolean.valueOf(isSetParentItem()).compareTo(other.isSetParentItem());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetParentItem()) {
      lastComparison = TBaseHelper.compareTo(this.parentItem, other.parentItem);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSubItems()).compareTo(other.isSetSubItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSubItems()) {
      // TBaseHelper compares list sizes before contents, so a list of 2 items sorts before a list
      // of 3 whatever their elements are.
      lastComparison = TBaseHelper.compareTo(this.subItems, other.subItems);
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
  public void read(TProtocol iprot) throws TException {
    // A TTupleProtocol reports TupleScheme and gets the positional codec; the other protocols
    // report StandardScheme and get the tagged codec.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UnionItem(");

    sb.append("parentItem:");
    if (this.parentItem == null) {
      sb.append("null");
    } else {
      sb.append(this.parentItem);
    }
    sb.append(", ");
    sb.append("subItems:");
    if (this.subItems == null) {
      sb.append("null");
    } else {
      sb.append(this.subItems);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called by the standard codec only; the tuple codec neither calls it nor writes presence
   * information.
   */
  public void validate() throws TException {
    // check for required fields
    if (parentItem == null) {
      throw new TProtocolException(
          "Required field 'parentItem' was not present! Struct: " + toString());
    }
    if (subItems == null) {
      throw new TProtocolException(
          "Required field 'subItems' was not present! Struct: " + toString());
    }
  }

  /**
   * Java serialization hook that writes the body in Thrift compact encoding. A TException is
   * wrapped because this hook may only throw IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(
          new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Mirrors writeObject, so the stream must hold compact-encoded Thrift data written by
   * writeObject.
   */
  private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(
          new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class UnionItemStandardSchemeFactory implements SchemeFactory {

    @Override
    public UnionItemStandardScheme getScheme() {
      return new UnionItemStandardScheme();
    }
  }

  private static class UnionItemStandardScheme extends StandardScheme<UnionItem> {

    @Override
    public void read(TProtocol iprot, UnionItem struct) throws TException {
      TField schemeField;
      // Reads tagged fields in whatever order they arrive until a STOP field ends the struct.
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1:  // PARENT_ITEM
            // When a known id arrives with an unexpected type it is skipped, and the field keeps
            // its previous value.
            if (schemeField.type == TType.STRUCT) {
              struct.parentItem = new TableComboTO();
              struct.parentItem.read(iprot);
              struct.setParentItemIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2:  // SUB_ITEMS
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                // The wire count sets both the initial capacity and the loop bound; a count of 3
                // reads exactly 3 nested structs.
                struct.subItems = new ArrayList<>(_list0.size);
                TableComboTO _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2) {
                  _elem1 = new TableComboTO();
                  _elem1.read(iprot);
                  struct.subItems.add(_elem1);
                }
                iprot.readListEnd();
              }
              struct.setSubItemsIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped, so a sender with extra fields still decodes here.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs only after the whole struct is consumed, so a missing required field fails with
      // TProtocolException instead of producing a half-filled object.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, UnionItem struct) throws TException {
      // Checked before any output, so an incomplete struct writes nothing at all.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.parentItem != null) {
        oprot.writeFieldBegin(PARENT_ITEM_FIELD_DESC);
        struct.parentItem.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.subItems != null) {
        oprot.writeFieldBegin(SUB_ITEMS_FIELD_DESC);
        {
          // The element type and count go out before the elements, which lets the reader
          // preallocate and loop a known number of times.
          oprot.writeListBegin(
              new TList(TType.STRUCT, struct.subItems.size()));
          for (TableComboTO _iter3 : struct.subItems) {
            _iter3.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The STOP marker is what ends the reader's loop on the other side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UnionItemTupleSchemeFactory implements SchemeFactory {

    @Override
    public UnionItemTupleScheme getScheme() {
      return new UnionItemTupleScheme();
    }
  }

  private static class UnionItemTupleScheme extends TupleScheme<UnionItem> {

    @Override
    public void write(TProtocol prot, UnionItem struct) throws TException {
      // No presence bits are written because both fields are required. The layout is parent
      // struct, then an i32 count, then each element; a parent with 2 sub items becomes the
      // parent, the number 2, and two structs.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      struct.parentItem.write(oprot);
      {
        oprot.writeI32(struct.subItems.size());
        for (TableComboTO _iter4 : struct.subItems) {
          _iter4.write(oprot);
        }
      }
    }

    @Override
    public void read(TProtocol prot, UnionItem struct) throws TException {
      // There are no field ids in this encoding, so fields must be read in exactly the order the
      // tuple writer emits them.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.parentItem = new TableComboTO();
      struct.parentItem.read(iprot);
      struct.setParentItemIsSet(true);
      {
        // The count is a bare i32 and is wrapped in a TList only to carry the size used by the
        // loop below.
        TList _list5 = new TList(
            TType.STRUCT, iprot.readI32());
        struct.subItems = new ArrayList<>(_list5.size);
        TableComboTO _elem6;
        for (int _i7 = 0; _i7 < _list5.size; ++_i7) {
          _elem6 = new TableComboTO();
          _elem6.read(iprot);
          struct.subItems.add(_elem6);
        }
      }
      // Both fields are always assigned by this point, so the struct reads as fully set.
      struct.setSubItemsIsSet(true);
    }
  }

}
