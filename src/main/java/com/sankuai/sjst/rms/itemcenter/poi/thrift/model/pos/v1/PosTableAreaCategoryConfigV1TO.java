/*
 * Holds one table area's id together with two lists of category ids, as a Thrift struct that can
 * travel over Thrift protocols or through Java serialization. Presence is tracked per field: a
 * BitSet flag for the primitive tableAreaId, and non-null for each list. read and write look up a
 * scheme factory in the static schemes map and delegate to it. The standard scheme writes tagged
 * fields and skips unknown ones. The tuple scheme writes a 3-bit presence mask followed by the
 * present values in a fixed order. Java serialization wraps both directions in TCompactProtocol.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;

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
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * pos层的桌位区域下分类
 */
public class PosTableAreaCategoryConfigV1TO implements Serializable, Cloneable, TBase<PosTableAreaCategoryConfigV1TO, PosTableAreaCategoryConfigV1TO._Fields>  {
  /**
   * Java serialization stores the struct in Thrift compact encoding rather than by default field
   * serialization. A TException is rethrown wrapped in IOException, the checked type
   * ObjectOutputStream callers expect.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run field initializers of a Serializable class, so the isset
      // BitSet would be null here. It is recreated before read sets flags in it.
      __isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Field descriptors carry the name, wire type and id (1 to 3) used by the standard scheme when
   * writing field headers. The ids must stay in step with _Fields and with the cases in the
   * standard read switch.
   */
  private static final TStruct STRUCT_DESC = new TStruct("PosTableAreaCategoryConfigV1TO");
  private static final TField TABLE_AREA_ID_FIELD_DESC = new TField("tableAreaId", TType.I64, (short)1);
  private static final TField CATEGORY_ID_LIST_FIELD_DESC = new TField("categoryIdList", TType.LIST, (short)2);
  private static final TField DISPLAY_CATEGORY_ID_LIST_FIELD_DESC = new TField("displayCategoryIdList", TType.LIST, (short)3);

  /**
   * Keyed by scheme class and filled once in the static block below. read and write pick their
   * entry from here for every call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new PosTableAreaCategoryConfigV1TOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PosTableAreaCategoryConfigV1TOTupleSchemeFactory());
  }

  /**
   * 区域id
   */
  public long tableAreaId;
  /**
   * 区域下的分类列表
   */
  public List<Long> categoryIdList;
  /**
   * 区域下展示的分类列表
   */
  public List<Long> displayCategoryIdList;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * 区域id
     */
    TABLE_AREA_ID((short)1, "tableAreaId"),
    /**
     * 区域下的分类列表
     */
    CATEGORY_ID_LIST((short)2, "categoryIdList"),
    /**
     * 区域下展示的分类列表
     */
    DISPLAY_CATEGORY_ID_LIST((short)3, "displayCategoryIdList");

    /**
     * Built once at enum initialization from every constant, so findByName resolves exactly the
     * three wire names and returns null for anything else.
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
      // Serves fieldForId. An id outside 1 to 3, for example 4, yields null rather than an
      // exception.
      switch(fieldId) {
        case 1: // TABLE_AREA_ID
          return TABLE_AREA_ID;
        case 2: // CATEGORY_ID_LIST
          return CATEGORY_ID_LIST;
        case 3: // DISPLAY_CATEGORY_ID_LIST
          return DISPLAY_CATEGORY_ID_LIST;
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
      // For example, findByThriftIdOrThrow(9) throws with the message "Field 9 doesn't exist!".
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

  // isset id assignments
  private static final int __TABLEAREAID_ISSET_ID = 0;
  /**
   * Only tableAreaId needs a bit, because a primitive long cannot be null to mark absence. Bit 0
   * is its slot, which is why the set is sized 1.
   */
  private BitSet __isset_bit_vector = new BitSet(1);

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Every field is registered as DEFAULT, so none is required. The map is made unmodifiable and
    // registered globally under this class for generic Thrift metadata lookups.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TABLE_AREA_ID, new FieldMetaData("tableAreaId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.CATEGORY_ID_LIST, new FieldMetaData("categoryIdList", TFieldRequirementType.DEFAULT,
        new ListMetaData(TType.LIST,
            new FieldValueMetaData(TType.I64))));
    tmpMap.put(_Fields.DISPLAY_CATEGORY_ID_LIST, new FieldMetaData("displayCategoryIdList", TFieldRequirementType.DEFAULT,
        new ListMetaData(TType.LIST,
            new FieldValueMetaData(TType.I64))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(PosTableAreaCategoryConfigV1TO.class, metaDataMap);
  }

  public PosTableAreaCategoryConfigV1TO() {
  }

  /**
   * Marks tableAreaId as set even when the value passed is 0. The two lists are kept as the given
   * references, not copied, and a null list leaves that field unset.
   */
  public PosTableAreaCategoryConfigV1TO(
    long tableAreaId,
    List<Long> categoryIdList,
    List<Long> displayCategoryIdList)
  {
    this();
    this.tableAreaId = tableAreaId;
    setTableAreaIdIsSet(true);
    this.categoryIdList = categoryIdList;
    this.displayCategoryIdList = displayCategoryIdList;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public PosTableAreaCategoryConfigV1TO(PosTableAreaCategoryConfigV1TO other) {
    // The isset flags are copied bit for bit, so an unset tableAreaId stays unset in the copy even
    // though its value is copied as well.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.tableAreaId = other.tableAreaId;
    if (other.isSetCategoryIdList()) {
      // A fresh ArrayList is built so that later adds on either object don't affect the other. For
      // example, copying [3, 7] and then adding 9 to the copy leaves the original at [3, 7].
      // Sharing the Long elements is enough because Long is immutable. A null list in other stays
      // null here.
      List<Long> __this__categoryIdList = new ArrayList<Long>();
      for (Long other_element : other.categoryIdList) {
        __this__categoryIdList.add(other_element);
      }
      this.categoryIdList = __this__categoryIdList;
    }
    if (other.isSetDisplayCategoryIdList()) {
      List<Long> __this__displayCategoryIdList = new ArrayList<Long>();
      for (Long other_element : other.displayCategoryIdList) {
        __this__displayCategoryIdList.add(other_element);
      }
      this.displayCategoryIdList = __this__displayCategoryIdList;
    }
  }

  /**
   * Delegates to the copying constructor, so the same per-field rules apply.
   */
  public PosTableAreaCategoryConfigV1TO deepCopy() {
    return new PosTableAreaCategoryConfigV1TO(this);
  }

  @Override
  public void clear() {
    // Returns the struct to its freshly constructed state: id flag cleared, id zeroed, both lists
    // null.
    setTableAreaIdIsSet(false);
    this.tableAreaId = 0;
    this.categoryIdList = null;
    this.displayCategoryIdList = null;
  }

  /**
   * 区域id
   */
  public long getTableAreaId() {
    return this.tableAreaId;
  }

  /**
   * 区域id
   */
  public PosTableAreaCategoryConfigV1TO setTableAreaId(long tableAreaId) {
    // Setting always raises the presence flag. The method returns this so setter calls can be
    // chained.
    this.tableAreaId = tableAreaId;
    setTableAreaIdIsSet(true);
    return this;
  }

  /**
   * Only the flag is cleared; the stored value remains and is still returned by getTableAreaId.
   */
  public void unsetTableAreaId() {
    __isset_bit_vector.clear(__TABLEAREAID_ISSET_ID);
  }

  /** Returns true if field tableAreaId is set (has been assigned a value) and false otherwise */
  public boolean isSetTableAreaId() {
    return __isset_bit_vector.get(__TABLEAREAID_ISSET_ID);
  }

  public void setTableAreaIdIsSet(boolean value) {
    __isset_bit_vector.set(__TABLEAREAID_ISSET_ID, value);
  }

  public int getCategoryIdListSize() {
    // A null list reports size 0, so size alone cannot tell an unset list from an empty one; use
    // isSetCategoryIdList for that.
    return (this.categoryIdList == null) ? 0 : this.categoryIdList.size();
  }

  public Iterator<Long> getCategoryIdListIterator() {
    // Returns null rather than an empty iterator when the list is unset, so callers must check
    // before iterating.
    return (this.categoryIdList == null) ? null : this.categoryIdList.iterator();
  }

  public void addToCategoryIdList(long elem) {
    // The list is created lazily on the first add. If a caller installed an unmodifiable list
    // through the setter, add will throw.
    if (this.categoryIdList == null) {
      this.categoryIdList = new ArrayList<Long>();
    }
    this.categoryIdList.add(elem);
  }

  /**
   * 区域下的分类列表
   */
  public List<Long> getCategoryIdList() {
    return this.categoryIdList;
  }

  /**
   * 区域下的分类列表
   */
  public PosTableAreaCategoryConfigV1TO setCategoryIdList(List<Long> categoryIdList) {
    // Stores the caller's reference without copying. Passing null unsets the field.
    this.categoryIdList = categoryIdList;
    return this;
  }

  public void unsetCategoryIdList() {
    this.categoryIdList = null;
  }

  /** Returns true if field categoryIdList is set (has been assigned a value) and false otherwise */
  public boolean isSetCategoryIdList() {
    return this.categoryIdList != null;
  }

  /**
   * Passing true does nothing, because presence of a list is defined solely by its being non-null.
   */
  public void setCategoryIdListIsSet(boolean value) {
    if (!value) {
      this.categoryIdList = null;
    }
  }

  public int getDisplayCategoryIdListSize() {
    // Same null-means-zero rule as getCategoryIdListSize.
    return (this.displayCategoryIdList == null) ? 0 : this.displayCategoryIdList.size();
  }

  public Iterator<Long> getDisplayCategoryIdListIterator() {
    return (this.displayCategoryIdList == null) ? null : this.displayCategoryIdList.iterator();
  }

  public void addToDisplayCategoryIdList(long elem) {
    // Lazily creates the list exactly as addToCategoryIdList does.
    if (this.displayCategoryIdList == null) {
      this.displayCategoryIdList = new ArrayList<Long>();
    }
    this.displayCategoryIdList.add(elem);
  }

  /**
   * 区域下展示的分类列表
   */
  public List<Long> getDisplayCategoryIdList() {
    return this.displayCategoryIdList;
  }

  /**
   * 区域下展示的分类列表
   */
  public PosTableAreaCategoryConfigV1TO setDisplayCategoryIdList(List<Long> displayCategoryIdList) {
    this.displayCategoryIdList = displayCategoryIdList;
    return this;
  }

  public void unsetDisplayCategoryIdList() {
    this.displayCategoryIdList = null;
  }

  /** Returns true if field displayCategoryIdList is set (has been assigned a value) and false otherwise */
  public boolean isSetDisplayCategoryIdList() {
    return this.displayCategoryIdList != null;
  }

  /**
   * As with the category list, only false has an effect.
   */
  public void setDisplayCategoryIdListIsSet(boolean value) {
    if (!value) {
      this.displayCategoryIdList = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    // Generic setter used by reflective Thrift tooling. A null value unsets the field. Otherwise
    // the value is cast, so an Integer given for TABLE_AREA_ID, or a non-List given for a list,
    // throws ClassCastException.
    switch (field) {
    case TABLE_AREA_ID:
      if (value == null) {
        unsetTableAreaId();
      } else {
        setTableAreaId((Long)value);
      }
      break;

    case CATEGORY_ID_LIST:
      if (value == null) {
        unsetCategoryIdList();
      } else {
        setCategoryIdList((List<Long>)value);
      }
      break;

    case DISPLAY_CATEGORY_ID_LIST:
      if (value == null) {
        unsetDisplayCategoryIdList();
      } else {
        setDisplayCategoryIdList((List<Long>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TABLE_AREA_ID:
      // The id is boxed, and an unset id returns its stored value (0 after clear) rather than
      // null.
      return Long.valueOf(getTableAreaId());

    case CATEGORY_ID_LIST:
      return getCategoryIdList();

    case DISPLAY_CATEGORY_ID_LIST:
      return getDisplayCategoryIdList();

    }
    // Unreachable for the three constants. A null field makes the switch itself throw
    // NullPointerException before this point.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TABLE_AREA_ID:
      return isSetTableAreaId();
    case CATEGORY_ID_LIST:
      return isSetCategoryIdList();
    case DISPLAY_CATEGORY_ID_LIST:
      return isSetDisplayCategoryIdList();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PosTableAreaCategoryConfigV1TO)
      return this.equals((PosTableAreaCategoryConfigV1TO)that);
    return false;
  }

  public boolean equals(PosTableAreaCategoryConfigV1TO that) {
    if (that == null)
      return false;

    // Both presence flags are hard-wired to true, so tableAreaId is compared by value whatever its
    // isset bit says.
    boolean this_present_tableAreaId = true;
    boolean that_present_tableAreaId = true;
    if (this_present_tableAreaId || that_present_tableAreaId) {
      if (!(this_present_tableAreaId && that_present_tableAreaId))
        return false;
      if (this.tableAreaId != that.tableAreaId)
        return false;
    }

    // Two null lists count as equal, and one null against one non-null is unequal. Otherwise
    // List.equals compares elements in order, so [1, 2] differs from [2, 1].
    boolean this_present_categoryIdList = true && this.isSetCategoryIdList();
    boolean that_present_categoryIdList = true && that.isSetCategoryIdList();
    if (this_present_categoryIdList || that_present_categoryIdList) {
      if (!(this_present_categoryIdList && that_present_categoryIdList))
        return false;
      if (!this.categoryIdList.equals(that.categoryIdList))
        return false;
    }

    boolean this_present_displayCategoryIdList = true && this.isSetDisplayCategoryIdList();
    boolean that_present_displayCategoryIdList = true && that.isSetDisplayCategoryIdList();
    if (this_present_displayCategoryIdList || that_present_displayCategoryIdList) {
      if (!(this_present_displayCategoryIdList && that_present_displayCategoryIdList))
        return false;
      if (!this.displayCategoryIdList.equals(that.displayCategoryIdList))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A constant is trivially consistent with equals, since every instance hashes alike.
    return 0;
  }

  public int compareTo(PosTableAreaCategoryConfigV1TO other) {
    // Objects of different runtime classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unlike equals, the isset flag is compared first, with unset ordered before set. An instance
    // with no id therefore sorts before any instance whose id is set, even if both hold 0.
    lastComparison = Boolean.valueOf(isSetTableAreaId()).compareTo(other.isSetTableAreaId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTableAreaId()) {
      lastComparison = TBaseHelper.compareTo(this.tableAreaId, other.tableAreaId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCategoryIdList()).compareTo(other.isSetCategoryIdList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCategoryIdList()) {
      // Lists are ordered by TBaseHelper's list comparison, which is reached only when both sides
      // are non-null, since the presence check above already returned otherwise.
      lastComparison = TBaseHelper.compareTo(this.categoryIdList, other.categoryIdList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDisplayCategoryIdList()).compareTo(other.isSetDisplayCategoryIdList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDisplayCategoryIdList()) {
      lastComparison = TBaseHelper.compareTo(this.displayCategoryIdList, other.displayCategoryIdList);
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
    // Picks the scheme whose class key matches the protocol and lets it fill this instance in
    // place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Mirror of read: the same map lookup selects the writer.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // The id is printed whatever its isset flag, and lists use List.toString. For example:
    // PosTableAreaCategoryConfigV1TO(tableAreaId:12, categoryIdList:[1, 2],
    // displayCategoryIdList:null).
    StringBuilder sb = new StringBuilder("PosTableAreaCategoryConfigV1TO(");
    boolean first = true;

    sb.append("tableAreaId:");
    sb.append(this.tableAreaId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("categoryIdList:");
    if (this.categoryIdList == null) {
      sb.append("null");
    } else {
      sb.append(this.categoryIdList);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("displayCategoryIdList:");
    if (this.displayCategoryIdList == null) {
      sb.append("null");
    } else {
      sb.append(this.displayCategoryIdList);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty, so no field is ever rejected. Both schemes still call it, after reading and before
   * writing.
   */
  public void validate() throws TException {
  }

  private static class PosTableAreaCategoryConfigV1TOStandardSchemeFactory implements SchemeFactory {
    public PosTableAreaCategoryConfigV1TOStandardScheme getScheme() {
      return new PosTableAreaCategoryConfigV1TOStandardScheme();
    }
  }

  private static class PosTableAreaCategoryConfigV1TOStandardScheme extends StandardScheme<PosTableAreaCategoryConfigV1TO> {

    /**
     * Reads into the existing instance without clearing it first, so fields missing from the input
     * keep whatever values they already held.
     */
    public void read(TProtocol iprot, PosTableAreaCategoryConfigV1TO struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A header whose type equals TType.STOP ends the field loop.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Dispatches on the header's id against ids 1 to 3. Any other value falls to the default
        // branch and is skipped.
        switch (schemeField.id) {
          case 1: // TABLE_AREA_ID
            // The header's type must match the expected TType. A mismatch is skipped and leaves the
            // field untouched instead of failing the whole read.
            if (schemeField.type == TType.I64) {
              struct.tableAreaId = iprot.readI64();
              struct.setTableAreaIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CATEGORY_ID_LIST
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // A new list replaces any earlier one, so if the same field arrives twice, the
                // last occurrence wins. list.size presizes the list and bounds the loop.
                struct.categoryIdList = new ArrayList<Long>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  long elem;
                  elem = iprot.readI64();
                  struct.categoryIdList.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setCategoryIdListIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DISPLAY_CATEGORY_ID_LIST
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // Same replace-not-merge rule as the category list.
                struct.displayCategoryIdList = new ArrayList<Long>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  long elem;
                  elem = iprot.readI64();
                  struct.displayCategoryIdList.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setDisplayCategoryIdListIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown field ids are consumed and discarded, so inputs carrying extra fields still
            // decode.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the loop, once all fields are in place.
      struct.validate();
    }

    public void write(TProtocol oprot, PosTableAreaCategoryConfigV1TO struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The id is written even when its flag is unset. A reader's standard scheme then marks it
      // set, so clear() followed by a round trip yields tableAreaId 0 with isSetTableAreaId true.
      oprot.writeFieldBegin(TABLE_AREA_ID_FIELD_DESC);
      oprot.writeI64(struct.tableAreaId);
      oprot.writeFieldEnd();
      // Null lists are omitted entirely, while an empty list is written with zero elements. A
      // reader can therefore tell empty from unset.
      if (struct.categoryIdList != null) {
        oprot.writeFieldBegin(CATEGORY_ID_LIST_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.I64, struct.categoryIdList.size()));
          for (long elem : struct.categoryIdList)
          {
            oprot.writeI64(elem);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.displayCategoryIdList != null) {
        oprot.writeFieldBegin(DISPLAY_CATEGORY_ID_LIST_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.I64, struct.displayCategoryIdList.size()));
          for (long elem : struct.displayCategoryIdList)
          {
            oprot.writeI64(elem);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class PosTableAreaCategoryConfigV1TOTupleSchemeFactory implements SchemeFactory {
    public PosTableAreaCategoryConfigV1TOTupleScheme getScheme() {
      return new PosTableAreaCategoryConfigV1TOTupleScheme();
    }
  }

  private static class PosTableAreaCategoryConfigV1TOTupleScheme extends TupleScheme<PosTableAreaCategoryConfigV1TO> {

    @Override
    public void write(TProtocol prot, PosTableAreaCategoryConfigV1TO struct) throws TException {
      // This scheme works only with a TTupleProtocol; any other protocol type fails this cast with
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bits 0, 1 and 2 flag the id and the two lists. For example, a set id, a null category list
      // and a display list [5, 6] produce bits 0 and 2. That struct is then written as the id, the
      // count 2, 5 and 6.
      BitSet optionals = new BitSet();
      if (struct.isSetTableAreaId()) {
        optionals.set(0);
      }
      if (struct.isSetCategoryIdList()) {
        optionals.set(1);
      }
      if (struct.isSetDisplayCategoryIdList()) {
        optionals.set(2);
      }
      // The width of 3 must match readBitSet(3) on the reading side, or the mask will be misread.
      oprot.writeBitSet(optionals, 3);
      // Values follow in mask order with no tags, so the read method must consume them in exactly
      // this order.
      if (struct.isSetTableAreaId()) {
        oprot.writeI64(struct.tableAreaId);
      }
      if (struct.isSetCategoryIdList()) {
        {
          oprot.writeI32(struct.categoryIdList.size());
          for (long elem : struct.categoryIdList)
          {
            oprot.writeI64(elem);
          }
        }
      }
      if (struct.isSetDisplayCategoryIdList()) {
        {
          oprot.writeI32(struct.displayCategoryIdList.size());
          for (long elem : struct.displayCategoryIdList)
          {
            oprot.writeI64(elem);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, PosTableAreaCategoryConfigV1TO struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Only flagged fields are read. Unflagged fields keep their previous values, just as in the
      // standard scheme.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.tableAreaId = iprot.readI64();
        struct.setTableAreaIdIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // list.size, taken from the count written before the elements, presizes the new list and
          // bounds the element loop.
          TList list = new TList(TType.I64, iprot.readI32());
          struct.categoryIdList = new ArrayList<Long>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            long elem;
            elem = iprot.readI64();
            struct.categoryIdList.add(elem);
          }
        }
        // Redundant for presence, since the list is already non-null, but it keeps the pattern
        // used for the id flag.
        struct.setCategoryIdListIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // Same count-then-elements layout as the category list, and it must stay last to match
          // the write order.
          TList list = new TList(TType.I64, iprot.readI32());
          struct.displayCategoryIdList = new ArrayList<Long>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            long elem;
            elem = iprot.readI64();
            struct.displayCategoryIdList.add(elem);
          }
        }
        struct.setDisplayCategoryIdListIsSet(true);
      }
    }
  }

}
