/*
 * Holds two optional lists of nested table-area configuration records and moves them to and from
 * Thrift wire formats. A list counts as set exactly when its reference is non-null, so there are
 * no separate isset flags, and clear, unset and setXIsSet(false) all just null the reference.
 * Reading and writing pick a scheme from the static schemes map. The standard scheme tags each
 * field with its id and a list header, while the tuple scheme writes a two-bit presence mask
 * followed by bare counts and elements. Java serialization reuses the same write and read path
 * over a compact protocol.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class PosTableAreaGoodsConfigV1TO implements TBase<PosTableAreaGoodsConfigV1TO, PosTableAreaGoodsConfigV1TO._Fields>, Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin at the start of every standard-scheme write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("PosTableAreaGoodsConfigV1TO");

  /**
   * Descriptor for field id 1. The id must stay equal to case 1 in the standard reader and to the
   * matching _Fields constant, or written data will not be read back into this list.
   */
  private static final TField POS_TABLE_AREA_PRICE_CATEGORY_CONFIG_LIST_FIELD_DESC = new TField("posTableAreaPriceCategoryConfigList", (byte) 15, (short)1);
  /**
   * Descriptor for field id 2. The same id appears in case 2 of the standard reader and in
   * POS_TABLE_AREA_CATEGORY_CONFIG_LIST.
   */
  private static final TField POS_TABLE_AREA_CATEGORY_CONFIG_LIST_FIELD_DESC = new TField("posTableAreaCategoryConfigList", (byte) 15, (short)2);

  /**
   * Maps a scheme class to the factory that builds it. read and write look up an entry with the
   * key returned by the protocol's getScheme(), so only protocols whose key is one of these two classes
   * find a factory.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Registration happens once, at class load, so the map is fully filled before any read or
    // write can run.
    schemes.put(StandardScheme.class, new PosTableAreaGoodsConfigV1TOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PosTableAreaGoodsConfigV1TOTupleSchemeFactory());
  }

  /**
   * @Description 桌台区域价位分类配置信息
   */
  public List<PosTableAreaPriceCategoryConfigV1TO> posTableAreaPriceCategoryConfigList;
  /**
   * Second list, field id 2. As with the first list, null means unset.
   */
  public List<PosTableAreaCategoryConfigV1TO> posTableAreaCategoryConfigList;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant pairs the Thrift id with the wire name. The ids must match the field
     * descriptors and the findByThriftId switch.
     */
    POS_TABLE_AREA_PRICE_CATEGORY_CONFIG_LIST((short)1, "posTableAreaPriceCategoryConfigList"),
    POS_TABLE_AREA_CATEGORY_CONFIG_LIST((short)2, "posTableAreaCategoryConfigList");

    /**
     * Filled once from every constant in the static block below, so findByName never misses a
     * declared field.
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
      // Unknown ids fall to default and return null. For example, 3 gives null, which is also what
      // fieldForId passes on.
      switch(fieldId) {
        case 1: // POS_TABLE_AREA_PRICE_CATEGORY_CONFIG_LIST
          return POS_TABLE_AREA_PRICE_CATEGORY_CONFIG_LIST;
        case 2: // POS_TABLE_AREA_CATEGORY_CONFIG_LIST
          return POS_TABLE_AREA_CATEGORY_CONFIG_LIST;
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
      // Turns the null from findByThriftId into an exception. For example, id 7 throws "Field 7
      // doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive lookup on the wire name. An unknown or null name returns null.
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

  /**
   * Per-field metadata, wrapped as unmodifiable so callers cannot alter the shared map.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in constant order, which is field-id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Describes field 1 as a list whose elements are PosTableAreaPriceCategoryConfigV1TO structs.
    // The type codes mirror those in the field descriptors.
    tmpMap.put(_Fields.POS_TABLE_AREA_PRICE_CATEGORY_CONFIG_LIST, new FieldMetaData("posTableAreaPriceCategoryConfigList", (byte) 3, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, PosTableAreaPriceCategoryConfigV1TO.class))));
    tmpMap.put(_Fields.POS_TABLE_AREA_CATEGORY_CONFIG_LIST, new FieldMetaData("posTableAreaCategoryConfigList", (byte) 3, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, PosTableAreaCategoryConfigV1TO.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's global FieldMetaData registry, so it can be looked up by
    // this class.
    FieldMetaData.addStructMetaDataMap(PosTableAreaGoodsConfigV1TO.class, metaDataMap);
  }

  /**
   * Leaves both lists null, so a fresh instance has neither field set.
   */
  public PosTableAreaGoodsConfigV1TO() {
  }

  /**
   * Stores the given references without copying, so the caller and this struct share the same
   * lists. Passing null leaves that field unset.
   */
  public PosTableAreaGoodsConfigV1TO(
    List<PosTableAreaPriceCategoryConfigV1TO> posTableAreaPriceCategoryConfigList,
    List<PosTableAreaCategoryConfigV1TO> posTableAreaCategoryConfigList)
  {
    this();
    this.posTableAreaPriceCategoryConfigList = posTableAreaPriceCategoryConfigList;
    this.posTableAreaCategoryConfigList = posTableAreaCategoryConfigList;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public PosTableAreaGoodsConfigV1TO(PosTableAreaGoodsConfigV1TO other) {
    // An unset list in other stays null here. A set list, even an empty one, becomes a new
    // ArrayList.
    if (other.isSetPosTableAreaPriceCategoryConfigList()) {
      List<PosTableAreaPriceCategoryConfigV1TO> __this__posTableAreaPriceCategoryConfigList = new ArrayList<PosTableAreaPriceCategoryConfigV1TO>();
      for (PosTableAreaPriceCategoryConfigV1TO other_element : other.posTableAreaPriceCategoryConfigList) {
        // Each element goes through its type's copy constructor, so this struct shares no
        // ArrayList with other.
        __this__posTableAreaPriceCategoryConfigList.add(new PosTableAreaPriceCategoryConfigV1TO(other_element));
      }
      this.posTableAreaPriceCategoryConfigList = __this__posTableAreaPriceCategoryConfigList;
    }
    if (other.isSetPosTableAreaCategoryConfigList()) {
      List<PosTableAreaCategoryConfigV1TO> __this__posTableAreaCategoryConfigList = new ArrayList<PosTableAreaCategoryConfigV1TO>();
      for (PosTableAreaCategoryConfigV1TO other_element : other.posTableAreaCategoryConfigList) {
        __this__posTableAreaCategoryConfigList.add(new PosTableAreaCategoryConfigV1TO(other_element));
      }
      this.posTableAreaCategoryConfigList = __this__posTableAreaCategoryConfigList;
    }
  }

  /**
   * Delegates to the copy constructor, so the same null and empty rules apply.
   */
  public PosTableAreaGoodsConfigV1TO deepCopy() {
    return new PosTableAreaGoodsConfigV1TO(this);
  }

  @Override
  public void clear() {
    // Nulling both references is all that is needed, because being set is defined only by
    // non-null.
    this.posTableAreaPriceCategoryConfigList = null;
    this.posTableAreaCategoryConfigList = null;
  }

  /**
   * Returns 0 both for an unset list and for an empty one. Use
   * isSetPosTableAreaPriceCategoryConfigList to tell them apart.
   */
  public int getPosTableAreaPriceCategoryConfigListSize() {
    return (this.posTableAreaPriceCategoryConfigList == null) ? 0 : this.posTableAreaPriceCategoryConfigList.size();
  }

  public java.util.Iterator<PosTableAreaPriceCategoryConfigV1TO> getPosTableAreaPriceCategoryConfigListIterator() {
    // Unlike the size getter, this returns null when the list is unset, so callers must check
    // before iterating.
    return (this.posTableAreaPriceCategoryConfigList == null) ? null : this.posTableAreaPriceCategoryConfigList.iterator();
  }

  public void addToPosTableAreaPriceCategoryConfigList(PosTableAreaPriceCategoryConfigV1TO elem) {
    // Creates the list lazily on the first add, so adding an element also marks the field as set.
    if (this.posTableAreaPriceCategoryConfigList == null) {
      this.posTableAreaPriceCategoryConfigList = new ArrayList<PosTableAreaPriceCategoryConfigV1TO>();
    }
    // Appends into whatever list the setter or constructor stored, so a caller-supplied list grows
    // as well.
    this.posTableAreaPriceCategoryConfigList.add(elem);
  }

  /**
   * @Description 桌台区域价位分类配置信息
   */
  public List<PosTableAreaPriceCategoryConfigV1TO> getPosTableAreaPriceCategoryConfigList() {
    // Returns the live list, not a copy. Changes made through it change this struct.
    return this.posTableAreaPriceCategoryConfigList;
  }

  /**
   * @Description 桌台区域价位分类配置信息
   */
  public PosTableAreaGoodsConfigV1TO setPosTableAreaPriceCategoryConfigList(List<PosTableAreaPriceCategoryConfigV1TO> posTableAreaPriceCategoryConfigList) {
    // Returns this so setters can be chained. Passing null unsets the field.
    this.posTableAreaPriceCategoryConfigList = posTableAreaPriceCategoryConfigList;
    return this;
  }

  public void unsetPosTableAreaPriceCategoryConfigList() {
    this.posTableAreaPriceCategoryConfigList = null;
  }

  /** Returns true if field posTableAreaPriceCategoryConfigList is set (has been assigned a value) and false otherwise */
  public boolean isSetPosTableAreaPriceCategoryConfigList() {
    // An empty list still counts as set, and both schemes then write it with a count of zero.
    return this.posTableAreaPriceCategoryConfigList != null;
  }

  /**
   * Only false has an effect. The readers pass true after they have already assigned a non-null
   * list, so that call leaves the field as it is.
   */
  public void setPosTableAreaPriceCategoryConfigListIsSet(boolean value) {
    if (!value) {
      this.posTableAreaPriceCategoryConfigList = null;
    }
  }

  /**
   * Returns 0 for both an unset and an empty category list.
   */
  public int getPosTableAreaCategoryConfigListSize() {
    return (this.posTableAreaCategoryConfigList == null) ? 0 : this.posTableAreaCategoryConfigList.size();
  }

  public java.util.Iterator<PosTableAreaCategoryConfigV1TO> getPosTableAreaCategoryConfigListIterator() {
    // Returns null when the category list is unset.
    return (this.posTableAreaCategoryConfigList == null) ? null : this.posTableAreaCategoryConfigList.iterator();
  }

  public void addToPosTableAreaCategoryConfigList(PosTableAreaCategoryConfigV1TO elem) {
    // Lazily creates the category list, so the first add marks the field as set.
    if (this.posTableAreaCategoryConfigList == null) {
      this.posTableAreaCategoryConfigList = new ArrayList<PosTableAreaCategoryConfigV1TO>();
    }
    this.posTableAreaCategoryConfigList.add(elem);
  }

  public List<PosTableAreaCategoryConfigV1TO> getPosTableAreaCategoryConfigList() {
    // Returns the live category list, not a copy.
    return this.posTableAreaCategoryConfigList;
  }

  public PosTableAreaGoodsConfigV1TO setPosTableAreaCategoryConfigList(List<PosTableAreaCategoryConfigV1TO> posTableAreaCategoryConfigList) {
    // Returns this for chaining. Passing null unsets the field.
    this.posTableAreaCategoryConfigList = posTableAreaCategoryConfigList;
    return this;
  }

  public void unsetPosTableAreaCategoryConfigList() {
    this.posTableAreaCategoryConfigList = null;
  }

  /** Returns true if field posTableAreaCategoryConfigList is set (has been assigned a value) and false otherwise */
  public boolean isSetPosTableAreaCategoryConfigList() {
    // Set means non-null, so an empty category list counts as set.
    return this.posTableAreaCategoryConfigList != null;
  }

  /**
   * As with the first list, only false clears the field.
   */
  public void setPosTableAreaCategoryConfigListIsSet(boolean value) {
    if (!value) {
      this.posTableAreaCategoryConfigList = null;
    }
  }

  /**
   * Generic setter keyed by field. A null value unsets the field. The casts are unchecked, so a
   * list of the wrong element type is stored anyway and fails only when its elements are later
   * used as the declared type.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case POS_TABLE_AREA_PRICE_CATEGORY_CONFIG_LIST:
      if (value == null) {
        unsetPosTableAreaPriceCategoryConfigList();
      } else {
        setPosTableAreaPriceCategoryConfigList((List<PosTableAreaPriceCategoryConfigV1TO>)value);
      }
      break;

    case POS_TABLE_AREA_CATEGORY_CONFIG_LIST:
      if (value == null) {
        unsetPosTableAreaCategoryConfigList();
      } else {
        setPosTableAreaCategoryConfigList((List<PosTableAreaCategoryConfigV1TO>)value);
      }
      break;

    }
  }

  /**
   * Returns the raw list, or null when unset. Both constants return inside the switch, so the
   * throw is reached only by a constant that has no case.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case POS_TABLE_AREA_PRICE_CATEGORY_CONFIG_LIST:
      return getPosTableAreaPriceCategoryConfigList();

    case POS_TABLE_AREA_CATEGORY_CONFIG_LIST:
      return getPosTableAreaCategoryConfigList();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front, before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case POS_TABLE_AREA_PRICE_CATEGORY_CONFIG_LIST:
      return isSetPosTableAreaPriceCategoryConfigList();
    case POS_TABLE_AREA_CATEGORY_CONFIG_LIST:
      return isSetPosTableAreaCategoryConfigList();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Anything that is not a PosTableAreaGoodsConfigV1TO is unequal.
    if (that == null)
      return false;
    if (that instanceof PosTableAreaGoodsConfigV1TO)
      return this.equals((PosTableAreaGoodsConfigV1TO)that);
    return false;
  }

  public boolean equals(PosTableAreaGoodsConfigV1TO that) {
    if (that == null)
      return false;

    // Two unset lists are equal. If exactly one side is set, the structs are unequal. If both are
    // set, List.equals compares them element by element in order, so an empty list differs from
    // null.
    boolean this_present_posTableAreaPriceCategoryConfigList = true && this.isSetPosTableAreaPriceCategoryConfigList();
    boolean that_present_posTableAreaPriceCategoryConfigList = true && that.isSetPosTableAreaPriceCategoryConfigList();
    if (this_present_posTableAreaPriceCategoryConfigList || that_present_posTableAreaPriceCategoryConfigList) {
      if (!(this_present_posTableAreaPriceCategoryConfigList && that_present_posTableAreaPriceCategoryConfigList))
        return false;
      if (!this.posTableAreaPriceCategoryConfigList.equals(that.posTableAreaPriceCategoryConfigList))
        return false;
    }

    boolean this_present_posTableAreaCategoryConfigList = true && this.isSetPosTableAreaCategoryConfigList();
    boolean that_present_posTableAreaCategoryConfigList = true && that.isSetPosTableAreaCategoryConfigList();
    if (this_present_posTableAreaCategoryConfigList || that_present_posTableAreaCategoryConfigList) {
      if (!(this_present_posTableAreaCategoryConfigList && that_present_posTableAreaCategoryConfigList))
        return false;
      if (!this.posTableAreaCategoryConfigList.equals(that.posTableAreaCategoryConfigList))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(PosTableAreaGoodsConfigV1TO other) {
    // Instances of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset list sorts before a set one, because false orders before true. For example, if this
    // is unset and other is set, the result is negative.
    lastComparison = Boolean.valueOf(isSetPosTableAreaPriceCategoryConfigList()).compareTo(other.isSetPosTableAreaPriceCategoryConfigList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPosTableAreaPriceCategoryConfigList()) {
      // TBaseHelper compares the two lists by size first, then element by element in order.
      lastComparison = TBaseHelper.compareTo(this.posTableAreaPriceCategoryConfigList, other.posTableAreaPriceCategoryConfigList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Field 2 is compared only when field 1 ties, giving a field-id order like a dictionary.
    lastComparison = Boolean.valueOf(isSetPosTableAreaCategoryConfigList()).compareTo(other.isSetPosTableAreaCategoryConfigList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPosTableAreaCategoryConfigList()) {
      lastComparison = TBaseHelper.compareTo(this.posTableAreaCategoryConfigList, other.posTableAreaCategoryConfigList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for ids other than 1 and 2.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Takes a fresh scheme from the factory registered under the key from iprot.getScheme() and lets it
    // fill this instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Chooses the scheme the same way as read, so the data is written in the layout that matching
    // read expects.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Unset lists print as null. Set lists print through List.toString, which uses each element's
    // toString.
    StringBuilder sb = new StringBuilder("PosTableAreaGoodsConfigV1TO(");

    sb.append("posTableAreaPriceCategoryConfigList:");
    if (this.posTableAreaPriceCategoryConfigList == null) {
      sb.append("null");
    } else {
      sb.append(this.posTableAreaPriceCategoryConfigList);
    }
    sb.append(", ");
    sb.append("posTableAreaCategoryConfigList:");
    if (this.posTableAreaCategoryConfigList == null) {
      sb.append("null");
    } else {
      sb.append(this.posTableAreaCategoryConfigList);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks nothing, because neither field is required. It is still called before every standard
   * write and after every standard read.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Replaces default Java serialization with Thrift compact encoding of the fields. A TException
   * is wrapped in an IOException so that it fits the serialization contract.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirrors writeObject, rebuilding the lists from the compact encoding.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class PosTableAreaGoodsConfigV1TOStandardSchemeFactory implements SchemeFactory {
    /**
     * Returns a new scheme on every call, so no scheme object is shared between reads or writes.
     */
    public PosTableAreaGoodsConfigV1TOStandardScheme getScheme() {
      return new PosTableAreaGoodsConfigV1TOStandardScheme();
    }
  }

  private static class PosTableAreaGoodsConfigV1TOStandardScheme extends StandardScheme<PosTableAreaGoodsConfigV1TO> {

    /**
     * Loops over field headers until the end marker, then switches on schemeField.id against the
     * field ids 1 and 2.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, PosTableAreaGoodsConfigV1TO struct) throws org.apache.thrift.TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // POS_TABLE_AREA_PRICE_CATEGORY_CONFIG_LIST
            // Parses only when schemeField.type equals 15, the code both field descriptors declare. A
            // field with the right id but another type is skipped, not treated as an error.
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                // Replaces any earlier list, so if field id 1 appears twice, only the last
                // occurrence is kept. Each element parses itself through its own read.
                struct.posTableAreaPriceCategoryConfigList = new ArrayList<PosTableAreaPriceCategoryConfigV1TO>(list.size);
                PosTableAreaPriceCategoryConfigV1TO element;
                for (int i = 0; i < list.size; ++i)
                {
                  element = new PosTableAreaPriceCategoryConfigV1TO();
                  element.read(iprot);
                  struct.posTableAreaPriceCategoryConfigList.add(element);
                }
                iprot.readListEnd();
              }
              // Has no effect because the list was just assigned. It keeps the reader's pattern
              // uniform.
              struct.setPosTableAreaPriceCategoryConfigListIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // POS_TABLE_AREA_CATEGORY_CONFIG_LIST
            // Applies the same type check as field 1 before parsing the category list.
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                // Like field 1, a repeated field id 2 replaces the earlier list.
                struct.posTableAreaCategoryConfigList = new ArrayList<PosTableAreaCategoryConfigV1TO>(list.size);
                PosTableAreaCategoryConfigV1TO element;
                for (int i = 0; i < list.size; ++i)
                {
                  element = new PosTableAreaCategoryConfigV1TO();
                  element.read(iprot);
                  struct.posTableAreaCategoryConfigList.add(element);
                }
                iprot.readListEnd();
              }
              struct.setPosTableAreaCategoryConfigListIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not know are skipped, so data carrying extra fields still reads.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after all fields are consumed, so it sees the fully built struct.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, PosTableAreaGoodsConfigV1TO struct) throws org.apache.thrift.TException {
      // Runs before anything is written, so a failure leaves no partial struct on the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null list is left out entirely. An empty list is written with a count of zero, so unset
      // and empty stay distinct after a round trip.
      if (struct.posTableAreaPriceCategoryConfigList != null) {
        oprot.writeFieldBegin(POS_TABLE_AREA_PRICE_CATEGORY_CONFIG_LIST_FIELD_DESC);
        {
          // The list header carries element code 12 and the list's current size. Each element then
          // writes itself.
          oprot.writeListBegin(new TList((byte) 12, struct.posTableAreaPriceCategoryConfigList.size()));
          for (PosTableAreaPriceCategoryConfigV1TO element : struct.posTableAreaPriceCategoryConfigList)
          {
            element.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.posTableAreaCategoryConfigList != null) {
        // Uses the same layout for field id 2 as for field 1.
        oprot.writeFieldBegin(POS_TABLE_AREA_CATEGORY_CONFIG_LIST_FIELD_DESC);
        {
          oprot.writeListBegin(new TList((byte) 12, struct.posTableAreaCategoryConfigList.size()));
          for (PosTableAreaCategoryConfigV1TO element : struct.posTableAreaCategoryConfigList)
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

  private static class PosTableAreaGoodsConfigV1TOTupleSchemeFactory implements SchemeFactory {
    public PosTableAreaGoodsConfigV1TOTupleScheme getScheme() {
      return new PosTableAreaGoodsConfigV1TOTupleScheme();
    }
  }

  /**
   * Writes no field ids or list headers, so writer and reader must agree exactly on bit order and
   * on field order.
   */
  private static class PosTableAreaGoodsConfigV1TOTupleScheme extends TupleScheme<PosTableAreaGoodsConfigV1TO> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, PosTableAreaGoodsConfigV1TO struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks the price category list and bit 1 marks the category list. For example, when
      // only the category list is set, only bit 1 is on.
      BitSet optionals = new BitSet();
      if (struct.isSetPosTableAreaPriceCategoryConfigList()) {
        optionals.set(0);
      }
      if (struct.isSetPosTableAreaCategoryConfigList()) {
        optionals.set(1);
      }
      // The width 2 must match readBitSet(2) on the reading side.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetPosTableAreaPriceCategoryConfigList()) {
        {
          // Writes the size with writeI32 and then the bare elements, with no list header or
          // element type.
          oprot.writeI32(struct.posTableAreaPriceCategoryConfigList.size());
          for (PosTableAreaPriceCategoryConfigV1TO element : struct.posTableAreaPriceCategoryConfigList)
          {
            element.write(oprot);
          }
        }
      }
      if (struct.isSetPosTableAreaCategoryConfigList()) {
        {
          // Writes field 2 after field 1, the same order the tuple reader uses.
          oprot.writeI32(struct.posTableAreaCategoryConfigList.size());
          for (PosTableAreaCategoryConfigV1TO element : struct.posTableAreaCategoryConfigList)
          {
            element.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, PosTableAreaGoodsConfigV1TO struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the presence mask first, since every later value depends on which bits are set.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // The TList is built locally, not read from the stream, because the tuple writer emits
          // no list header, only the writeI32 size. The element code is fixed here to match.
          TList list = new TList((byte) 12, iprot.readI32());
          struct.posTableAreaPriceCategoryConfigList = new ArrayList<PosTableAreaPriceCategoryConfigV1TO>(list.size);
          PosTableAreaPriceCategoryConfigV1TO element;
          for (int i = 0; i < list.size; ++i)
          {
            element = new PosTableAreaPriceCategoryConfigV1TO();
            element.read(iprot);
            struct.posTableAreaPriceCategoryConfigList.add(element);
          }
        }
        // Has no effect, because the list was just assigned.
        struct.setPosTableAreaPriceCategoryConfigListIsSet(true);
      }
      // Bit 1 gates the category list, which is read only after the price category list, in the
      // same order it was written.
      if (incoming.get(1)) {
        {
          TList list = new TList((byte) 12, iprot.readI32());
          struct.posTableAreaCategoryConfigList = new ArrayList<PosTableAreaCategoryConfigV1TO>(list.size);
          PosTableAreaCategoryConfigV1TO element;
          for (int i = 0; i < list.size; ++i)
          {
            element = new PosTableAreaCategoryConfigV1TO();
            element.read(iprot);
            struct.posTableAreaCategoryConfigList.add(element);
          }
        }
        struct.setPosTableAreaCategoryConfigListIsSet(true);
      }
    }
  }

}
