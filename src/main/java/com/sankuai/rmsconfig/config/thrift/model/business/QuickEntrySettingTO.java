/*
 * Holds a list of QuickEntryItemTO values as a Thrift struct with one field, id 1, and moves it to
 * and from a TProtocol. read and write look up a factory in the static schemes map using the key
 * that iprot.getScheme() or oprot.getScheme() returns, so either the standard scheme or the tuple scheme does the
 * wire work. Java serialization goes through the same write and read over a TCompactProtocol. The
 * field counts as set exactly when the list reference is non-null. For that reason clear, unset
 * and setQuickEntryItemsIsSet(false) all null it, and equals, compareTo, toString and both schemes
 * branch on that null test.
 */
package com.sankuai.rmsconfig.config.thrift.model.business;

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

public class QuickEntrySettingTO implements Serializable, Cloneable, TBase<QuickEntrySettingTO, QuickEntrySettingTO._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("QuickEntrySettingTO");

  /**
   * Descriptor with type code 15 and id 1 for the list field; the standard writer emits it, and
   * its reader accepts field 1 only when it carries this same type code.
   */
  private static final TField QUICK_ENTRY_ITEMS_FIELD_DESC = new TField("quickEntryItems", (byte)15, (short)1);

  /**
   * Maps a scheme class to the factory that builds it. It is filled once in the static block below
   * and looked up on every read and write, so a protocol whose getScheme() value has no entry here gets
   * null from get.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  /**
   * Public and not wrapped, so callers may change the list or its items directly; null means the
   * field is unset.
   */
  public List<QuickEntryItemTO> quickEntryItems;

  /**
   * Unmodifiable per-field metadata keyed by _Fields, also registered with FieldMetaData under
   * this class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // Both factories are registered when the class loads, before any instance can call read or
    // write.
    schemes.put(StandardScheme.class, new QuickEntrySettingTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new QuickEntrySettingTOTupleSchemeFactory());
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Describes the field as a list whose elements are QuickEntryItemTO structs.
    tmpMap.put(_Fields.QUICK_ENTRY_ITEMS, new FieldMetaData("quickEntryItems", (byte)3, 
        new ListMetaData((byte)15, 
            new StructMetaData((byte)12, QuickEntryItemTO.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(QuickEntrySettingTO.class, metaDataMap);
  }

  public QuickEntrySettingTO() {
  }

  public QuickEntrySettingTO(
    List<QuickEntryItemTO> quickEntryItems)
  {
    this();
    // Keeps the caller's list reference, so later changes to that list show up in this object.
    this.quickEntryItems = quickEntryItems;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public QuickEntrySettingTO(QuickEntrySettingTO other) {
    // An unset source leaves this list null. A set source, even an empty one, yields a new
    // ArrayList of per-item copies made by QuickEntryItemTO's copy constructor. For example, a
    // source holding two items gives a new list of two new item objects.
    if (other.isSetQuickEntryItems()) {
      List<QuickEntryItemTO> copiedItems = new ArrayList<QuickEntryItemTO>();
      for (QuickEntryItemTO otherItem : other.quickEntryItems) {
        copiedItems.add(new QuickEntryItemTO(otherItem));
      }
      this.quickEntryItems = copiedItems;
    }
  }

  /**
   * Delegates to the copy constructor, so the result shares neither the list nor its items with
   * this object.
   */
  public QuickEntrySettingTO deepCopy() {
    return new QuickEntrySettingTO(this);
  }

  public void clear() {
    this.quickEntryItems = null;
  }

  /**
   * Reports an unset list as size 0, so this method cannot tell unset apart from empty.
   */
  public int getQuickEntryItemsSize() {
    return (this.quickEntryItems == null) ? 0 : this.quickEntryItems.size();
  }

  public Iterator<QuickEntryItemTO> getQuickEntryItemsIterator() {
    // Unlike the size method, returns null rather than an empty iterator when the list is unset,
    // so callers must check before looping.
    return (this.quickEntryItems == null) ? null : this.quickEntryItems.iterator();
  }

  public void addToQuickEntryItems(QuickEntryItemTO elem) {
    // Creates an ArrayList on first use, which also marks the field as set; otherwise the element
    // goes into whatever list the setter stored.
    if (this.quickEntryItems == null) {
      this.quickEntryItems = new ArrayList<QuickEntryItemTO>();
    }
    this.quickEntryItems.add(elem);
  }

  public List<QuickEntryItemTO> getQuickEntryItems() {
    return this.quickEntryItems;
  }

  /**
   * Returns this so calls can be chained; passing null unsets the field.
   */
  public QuickEntrySettingTO setQuickEntryItems(List<QuickEntryItemTO> quickEntryItems) {
    this.quickEntryItems = quickEntryItems;
    return this;
  }

  public void unsetQuickEntryItems() {
    this.quickEntryItems = null;
  }

  /** Returns true if field quickEntryItems is set (has been assigned a value) and false otherwise */
  public boolean isSetQuickEntryItems() {
    return this.quickEntryItems != null;
  }

  public void setQuickEntryItemsIsSet(boolean value) {
    // Passing true does nothing, because being set depends only on the list being non-null; the
    // schemes call this with true only after assigning a list.
    if (!value) {
      this.quickEntryItems = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case QUICK_ENTRY_ITEMS:
      // A null value unsets the field; any other value is cast to the list type without checking
      // its elements.
      if (value == null) {
        unsetQuickEntryItems();
      } else {
        setQuickEntryItems((List<QuickEntryItemTO>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case QUICK_ENTRY_ITEMS:
      return getQuickEntryItems();

    }
    // Reached only if field matches no case; a null field fails earlier at the switch with a
    // NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case QUICK_ENTRY_ITEMS:
      return isSetQuickEntryItems();
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Accepts any instance of this type, subclasses included, and hands it to the typed overload.
    if (that instanceof QuickEntrySettingTO)
      return this.equals((QuickEntrySettingTO)that);
    return false;
  }

  public boolean equals(QuickEntrySettingTO that) {
    if (that == null)
      return false;

    // Two objects are equal when both lists are unset, or when both are set and List.equals holds,
    // comparing elements in order. One set and one unset list makes them unequal.
    boolean this_present_quickEntryItems = true && this.isSetQuickEntryItems();
    boolean that_present_quickEntryItems = true && that.isSetQuickEntryItems();
    if (this_present_quickEntryItems || that_present_quickEntryItems) {
      if (!(this_present_quickEntryItems && that_present_quickEntryItems))
        return false;
      if (!this.quickEntryItems.equals(that.quickEntryItems))
        return false;
    }

    return true;
  }

  public int hashCode() {
    // A constant 0 keeps hashCode consistent with equals for any pair of objects.
    return 0;
  }

  public int compareTo(QuickEntrySettingTO other) {
    // Objects of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    QuickEntrySettingTO typedOther = (QuickEntrySettingTO)other;

    // An unset list orders before a set one, since Boolean false compares below true; two unset
    // lists give 0.
    lastComparison = Boolean.valueOf(isSetQuickEntryItems()).compareTo(typedOther.isSetQuickEntryItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetQuickEntryItems()) {
      lastComparison = TBaseHelper.compareTo(this.quickEntryItems, typedOther.quickEntryItems);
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
    // Picks the scheme by the value iprot.getScheme() returns and builds a new scheme object through its
    // factory on every call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("QuickEntrySettingTO(");

    sb.append("quickEntryItems:");
    if (this.quickEntryItems == null) {
      sb.append("null");
    } else {
      sb.append(this.quickEntryItems);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the struct with TCompactProtocol over the stream and wraps any
      // TException in IOException; readObject below reads the same encoding back.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class QuickEntrySettingTOStandardSchemeFactory implements SchemeFactory {
    public QuickEntrySettingTOStandardScheme getScheme() {
      return new QuickEntrySettingTOStandardScheme();
    }
  }

  private static class QuickEntrySettingTOStandardScheme extends StandardScheme<QuickEntrySettingTO> {

    /**
     * Loops over incoming fields until one has type equal to 0. A field whose id is 1 and whose type is
     * 15 is decoded into a list. Any other field is passed with its type to TProtocolUtil.skip, and the
     * loop continues.
     */
    public void read(TProtocol iprot, QuickEntrySettingTO struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1:
            if (schemeField.type == 15) {
              TList itemList = iprot.readListBegin();
              // Presizes the list to the count in itemList.size, then reads that many
              // QuickEntryItemTO structs in order, replacing any list already in struct. For
              // example, a count of 3 gives three read calls and a list of size 3.
              struct.quickEntryItems = new ArrayList<QuickEntryItemTO>(itemList.size);
              for (int i = 0; i < itemList.size; ++i)
              {
                QuickEntryItemTO item;
                item = new QuickEntryItemTO();
                item.read(iprot);
                struct.quickEntryItems.add(item);
              }
              iprot.readListEnd();
              struct.setQuickEntryItemsIsSet(true);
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

      // validate has an empty body, so every decoded state passes.
      struct.validate();
    }

    public void write(TProtocol oprot, QuickEntrySettingTO struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(QuickEntrySettingTO.STRUCT_DESC);
      // Writes the field only when the list is non-null, so an unset list leaves no trace in the
      // output and reads back as null.
      if (struct.quickEntryItems != null) {
        oprot.writeFieldBegin(QuickEntrySettingTO.QUICK_ENTRY_ITEMS_FIELD_DESC);
        {
          // The element type code 12 and the list size go out before the items, and each item then
          // writes itself.
          oprot.writeListBegin(new TList((byte)12, struct.quickEntryItems.size()));
          for (QuickEntryItemTO item : struct.quickEntryItems)
          {
            item.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class QuickEntrySettingTOTupleSchemeFactory implements SchemeFactory {
    public QuickEntrySettingTOTupleScheme getScheme() {
      return new QuickEntrySettingTOTupleScheme();
    }
  }

  private static class QuickEntrySettingTOTupleScheme extends TupleScheme<QuickEntrySettingTO> {

    public void write(TProtocol prot, QuickEntrySettingTO struct) throws TException {
      // Sends one bit saying whether the list is set, then the size and the items only if it is.
      // No field ids or types are written, so the reader must expect the same bit count and order.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetQuickEntryItems()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetQuickEntryItems()) {
        {
          oprot.writeI32(struct.quickEntryItems.size());
          for (QuickEntryItemTO item : struct.quickEntryItems)
          {
            item.write(oprot);
          }
        }
      }
    }

    public void read(TProtocol prot, QuickEntrySettingTO struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the one-bit mask written by the tuple writer; when bit 0 is clear, the list in
      // struct is not touched.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // The element type 12 is fixed here because tuple output carries only the count, which
          // comes from iprot.readI32().
          TList itemList = new TList((byte)12, iprot.readI32());
          struct.quickEntryItems = new ArrayList<QuickEntryItemTO>(itemList.size);
          for (int i = 0; i < itemList.size; ++i)
          {
            QuickEntryItemTO item;
            item = new QuickEntryItemTO();
            item.read(iprot);
            struct.quickEntryItems.add(item);
          }
        }
        struct.setQuickEntryItemsIsSet(true);
      }
    }

  }

  /**
   * Maps the single field between its Thrift id 1 and its name; byName is filled from every
   * constant in the static block below.
   */
  public static enum _Fields
    implements TFieldIdEnum
  {

    QUICK_ENTRY_ITEMS((short)1, "quickEntryItems");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    private final short _thriftId;
    private final String _fieldName;

    static
    {
      Iterator iterator = EnumSet.allOf(_Fields.class).iterator(); 
      while (iterator.hasNext()) { _Fields field = (_Fields)iterator.next();
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Returns null for unknown ids; findByThriftIdOrThrow turns that null into an
     * IllegalArgumentException naming the id.
     */
    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId) {
      case 1:
        return QUICK_ENTRY_ITEMS;
      }
      return null;
    }

    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static _Fields findByName(String name)
    {
      // Matches the exact field name; unknown names give null.
      return byName.get(name);
    }

    private _Fields(short thriftId, String fieldName)
    {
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
  }
}
