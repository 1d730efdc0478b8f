/*
 * Holds one voucher rule as an Apache Thrift struct: a required long value and int itemScope, plus
 * seven optional fields (two ints, a string and four lists of longs). Presence of the four
 * primitive fields is kept as bits in __isset_bit_vector, while the string and the lists count as
 * present whenever they are non-null. read and write look up a factory in the static schemes map
 * and hand the work to one of two nested schemes: a field-tagged standard scheme or a positional
 * tuple scheme. Java serialization goes through the same write and read with a compact protocol
 * over the object stream, so every encoding shares one set of presence rules.
 */
package com.sankuai.sjst.rms.voucher.model;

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

/**
 * 现金券规则
 */
public class CashVoucherRuleTO implements Serializable, Cloneable, TBase<CashVoucherRuleTO, CashVoucherRuleTO._Fields> {
  /**
   * Passed to the standard writer before any field is written.
   */
  private static final TStruct STRUCT_DESC = new TStruct("CashVoucherRuleTO");

  /**
   * Each descriptor pairs a field name with a type code byte and an id. The ids 1 to 9 must match
   * _Fields, findByThriftId and the case labels in the standard reader, or a written field would
   * be read back into the wrong member. The four list fields share one code, the same one the
   * metadata below gives to ListMetaData.
   */
  private static final TField VALUE_FIELD_DESC = new TField("value", (byte) 10, (short)1);
  private static final TField ITEM_SCOPE_FIELD_DESC = new TField("itemScope", (byte) 8, (short)2);
  private static final TField ITEM_TYPE_FIELD_DESC = new TField("itemType", (byte) 8, (short)3);
  private static final TField ITEM_ID_LIST_FIELD_DESC = new TField("itemIdList", (byte) 15, (short)4);
  private static final TField COMBO_ID_LIST_FIELD_DESC = new TField("comboIdList", (byte) 15, (short)5);
  private static final TField EXTRA_FIELD_DESC = new TField("extra", (byte) 11, (short)6);
  private static final TField SIDE_IDS_FIELD_DESC = new TField("sideIds", (byte) 15, (short)7);
  private static final TField SIDE_APPLY_ITEM_SCOPE_FIELD_DESC = new TField("sideApplyItemScope", (byte) 8, (short)8);
  private static final TField SIDE_APPLY_ITEM_IDS_FIELD_DESC = new TField("sideApplyItemIds", (byte) 15, (short)9);

  /**
   * Keyed by scheme class. Only StandardScheme and TupleScheme are registered, so read and write
   * always resolve to one of the two nested factories.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CashVoucherRuleTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CashVoucherRuleTOTupleSchemeFactory());
  }

  /**
   * Both standard and tuple writers always emit these two fields, whether or not their isset bits
   * are on. A default-constructed instance therefore writes 0 for each.
   */
  public long value; // required
  public int itemScope; // required
  /**
   * An int cannot tell unset from 0, so itemType and sideApplyItemScope rely on isset bits. The
   * list and string fields below use null for unset instead.
   */
  public int itemType; // optional
  public List<Long> itemIdList; // optional
  public List<Long> comboIdList; // optional
  public String extra; // optional
  public List<Long> sideIds; // optional
  public int sideApplyItemScope; // optional
  public List<Long> sideApplyItemIds; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    VALUE((short)1, "value"),
    ITEM_SCOPE((short)2, "itemScope"),
    ITEM_TYPE((short)3, "itemType"),
    ITEM_ID_LIST((short)4, "itemIdList"),
    COMBO_ID_LIST((short)5, "comboIdList"),
    EXTRA((short)6, "extra"),
    SIDE_IDS((short)7, "sideIds"),
    SIDE_APPLY_ITEM_SCOPE((short)8, "sideApplyItemScope"),
    SIDE_APPLY_ITEM_IDS((short)9, "sideApplyItemIds");

    /**
     * Filled once from every constant's field name, so findByName is a single map lookup and
     * returns null for any name not listed.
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
      // Ids map one to one onto the constants. An id outside 1 to 9, for example 10, returns null
      // rather than throwing, and fieldForId passes that null on.
      switch(fieldId) {
        case 1: // VALUE
          return VALUE;
        case 2: // ITEM_SCOPE
          return ITEM_SCOPE;
        case 3: // ITEM_TYPE
          return ITEM_TYPE;
        case 4: // ITEM_ID_LIST
          return ITEM_ID_LIST;
        case 5: // COMBO_ID_LIST
          return COMBO_ID_LIST;
        case 6: // EXTRA
          return EXTRA;
        case 7: // SIDE_IDS
          return SIDE_IDS;
        case 8: // SIDE_APPLY_ITEM_SCOPE
          return SIDE_APPLY_ITEM_SCOPE;
        case 9: // SIDE_APPLY_ITEM_IDS
          return SIDE_APPLY_ITEM_IDS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For callers that treat an unknown id as an error: id 10 raises IllegalArgumentException
      // with the message "Field 10 doesn't exist!".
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

    /**
     * Fixed per constant and returned as is by the two getters below.
     */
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
  private static final int __VALUE_ISSET_ID = 0;
  /**
   * These are bit positions in __isset_bit_vector. Only the four primitive fields have one,
   * because reference fields use null for absence.
   */
  private static final int __ITEMSCOPE_ISSET_ID = 1;
  private static final int __ITEMTYPE_ISSET_ID = 2;
  private static final int __SIDEAPPLYITEMSCOPE_ISSET_ID = 3;
  /**
   * Uses bits 0 to 3; a BitSet grows on demand, so 4 is only an initial size. It is shared by the
   * setters, unset methods, copy constructor and both schemes. A cleared bit makes a primitive
   * count as absent even while the field still holds an old number.
   */
  private BitSet __isset_bit_vector = new BitSet(4);
  /**
   * The seven non-required fields, listed in the same order as bits 0 to 6 of the tuple scheme's
   * presence mask.
   */
  private _Fields optionals[] = {_Fields.ITEM_TYPE,_Fields.ITEM_ID_LIST,_Fields.COMBO_ID_LIST,_Fields.EXTRA,_Fields.SIDE_IDS,_Fields.SIDE_APPLY_ITEM_SCOPE,_Fields.SIDE_APPLY_ITEM_IDS};
  /**
   * Built once in the static block below and read-only afterwards.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The second FieldMetaData argument is 1 for the two fields marked required and 2 for the
    // other seven. The map is wrapped unmodifiable and registered under this class, so Thrift's
    // metadata lookup can find it by class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.VALUE, new FieldMetaData("value", (byte) 1, 
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.ITEM_SCOPE, new FieldMetaData("itemScope", (byte) 1, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.ITEM_TYPE, new FieldMetaData("itemType", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.ITEM_ID_LIST, new FieldMetaData("itemIdList", (byte) 2, 
        new ListMetaData((byte) 15, 
            new FieldValueMetaData((byte) 10))));
    tmpMap.put(_Fields.COMBO_ID_LIST, new FieldMetaData("comboIdList", (byte) 2, 
        new ListMetaData((byte) 15, 
            new FieldValueMetaData((byte) 10))));
    tmpMap.put(_Fields.EXTRA, new FieldMetaData("extra", (byte) 2, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.SIDE_IDS, new FieldMetaData("sideIds", (byte) 2, 
        new ListMetaData((byte) 15, 
            new FieldValueMetaData((byte) 10))));
    tmpMap.put(_Fields.SIDE_APPLY_ITEM_SCOPE, new FieldMetaData("sideApplyItemScope", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.SIDE_APPLY_ITEM_IDS, new FieldMetaData("sideApplyItemIds", (byte) 2, 
        new ListMetaData((byte) 15, 
            new FieldValueMetaData((byte) 10))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CashVoucherRuleTO.class, metaDataMap);
  }

  /**
   * Every isset bit starts clear and every reference null. Both required fields stay unset until
   * setValue and setItemScope are called, though the writers still emit them as 0.
   */
  public CashVoucherRuleTO() {
  }

  /**
   * Sets both required fields together with their bits; the optional fields stay absent.
   */
  public CashVoucherRuleTO(
    long value,
    int itemScope)
  {
    this();
    this.value = value;
    setValueIsSet(true);
    this.itemScope = itemScope;
    setItemScopeIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CashVoucherRuleTO(CashVoucherRuleTO other) {
    // Presence bits are copied first. Clearing and then or-ing makes this vector an exact copy of
    // other's bits without sharing the BitSet object.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Primitives are copied whether set or not; the bits copied above decide whether they count.
    this.value = other.value;
    this.itemScope = other.itemScope;
    this.itemType = other.itemType;
    // Each list gets a fresh ArrayList holding the same Long elements, so adding to or removing
    // from the copy never changes other. A null list stays null and keeps that field unset.
    if (other.isSetItemIdList()) {
      List<Long> itemIdListCopy = new ArrayList<Long>();
      for (Long other_element : other.itemIdList) {
        itemIdListCopy.add(other_element);
      }
      this.itemIdList = itemIdListCopy;
    }
    if (other.isSetComboIdList()) {
      List<Long> comboIdListCopy = new ArrayList<Long>();
      for (Long other_element : other.comboIdList) {
        comboIdListCopy.add(other_element);
      }
      this.comboIdList = comboIdListCopy;
    }
    if (other.isSetExtra()) {
      // Strings are immutable, so sharing the reference is enough.
      this.extra = other.extra;
    }
    if (other.isSetSideIds()) {
      List<Long> sideIdsCopy = new ArrayList<Long>();
      for (Long other_element : other.sideIds) {
        sideIdsCopy.add(other_element);
      }
      this.sideIds = sideIdsCopy;
    }
    this.sideApplyItemScope = other.sideApplyItemScope;
    if (other.isSetSideApplyItemIds()) {
      List<Long> sideApplyItemIdsCopy = new ArrayList<Long>();
      for (Long other_element : other.sideApplyItemIds) {
        sideApplyItemIdsCopy.add(other_element);
      }
      this.sideApplyItemIds = sideApplyItemIdsCopy;
    }
  }

  @Override
  public CashVoucherRuleTO deepCopy() {
    // Relies on the copy constructor, so lists are duplicated rather than shared.
    return new CashVoucherRuleTO(this);
  }

  @Override
  public void clear() {
    // Each primitive's bit is cleared and its value set to 0, and every reference becomes null.
    // Afterwards isSet returns false for all nine fields.
    setValueIsSet(false);
    this.value = 0;
    setItemScopeIsSet(false);
    this.itemScope = 0;
    setItemTypeIsSet(false);
    this.itemType = 0;
    this.itemIdList = null;
    this.comboIdList = null;
    this.extra = null;
    this.sideIds = null;
    setSideApplyItemScopeIsSet(false);
    this.sideApplyItemScope = 0;
    this.sideApplyItemIds = null;
  }

  public long getValue() {
    return this.value;
  }

  /**
   * Returns this so setters can be chained; also marks the field present.
   */
  public CashVoucherRuleTO setValue(long value) {
    this.value = value;
    setValueIsSet(true);
    return this;
  }

  /**
   * Only the bit is cleared. getValue still returns the old number, but isSetValue and compareTo
   * now treat the field as absent.
   */
  public void unsetValue() {
    __isset_bit_vector.clear(__VALUE_ISSET_ID);
  }

  /** Returns true if field value is set (has been assigned a value) and false otherwise */
  public boolean isSetValue() {
    return __isset_bit_vector.get(__VALUE_ISSET_ID);
  }

  /**
   * Writes the bit directly without touching value, so true with a never-assigned field marks 0 as
   * present.
   */
  public void setValueIsSet(boolean value) {
    __isset_bit_vector.set(__VALUE_ISSET_ID, value);
  }

  public int getItemScope() {
    return this.itemScope;
  }

  public CashVoucherRuleTO setItemScope(int itemScope) {
    this.itemScope = itemScope;
    setItemScopeIsSet(true);
    return this;
  }

  public void unsetItemScope() {
    __isset_bit_vector.clear(__ITEMSCOPE_ISSET_ID);
  }

  /** Returns true if field itemScope is set (has been assigned a value) and false otherwise */
  public boolean isSetItemScope() {
    return __isset_bit_vector.get(__ITEMSCOPE_ISSET_ID);
  }

  public void setItemScopeIsSet(boolean value) {
    __isset_bit_vector.set(__ITEMSCOPE_ISSET_ID, value);
  }

  /**
   * Returns 0 or a stale number when itemType is absent, so check isSetItemType first.
   */
  public int getItemType() {
    return this.itemType;
  }

  public CashVoucherRuleTO setItemType(int itemType) {
    this.itemType = itemType;
    setItemTypeIsSet(true);
    return this;
  }

  /**
   * The stored number stays, but equals, toString and both writers skip itemType once its bit is
   * off.
   */
  public void unsetItemType() {
    __isset_bit_vector.clear(__ITEMTYPE_ISSET_ID);
  }

  /** Returns true if field itemType is set (has been assigned a value) and false otherwise */
  public boolean isSetItemType() {
    return __isset_bit_vector.get(__ITEMTYPE_ISSET_ID);
  }

  public void setItemTypeIsSet(boolean value) {
    __isset_bit_vector.set(__ITEMTYPE_ISSET_ID, value);
  }

  /**
   * Returns 0 both for a null list and for an empty one; isSetItemIdList tells the two apart.
   */
  public int getItemIdListSize() {
    return (this.itemIdList == null) ? 0 : this.itemIdList.size();
  }

  /**
   * Returns null, not an empty iterator, when the list is absent, so callers must check before
   * iterating.
   */
  public Iterator<Long> getItemIdListIterator() {
    return (this.itemIdList == null) ? null : this.itemIdList.iterator();
  }

  /**
   * Creates the list on first use, so the first add also makes the field present. The element is
   * boxed to Long.
   */
  public void addToItemIdList(long elem) {
    if (this.itemIdList == null) {
      this.itemIdList = new ArrayList<Long>();
    }
    this.itemIdList.add(elem);
  }

  public List<Long> getItemIdList() {
    return this.itemIdList;
  }

  /**
   * Stores the caller's list by reference without copying. Later changes the caller makes show up
   * here and in what gets written. Passing null unsets the field.
   */
  public CashVoucherRuleTO setItemIdList(List<Long> itemIdList) {
    this.itemIdList = itemIdList;
    return this;
  }

  public void unsetItemIdList() {
    this.itemIdList = null;
  }

  /** Returns true if field itemIdList is set (has been assigned a value) and false otherwise */
  public boolean isSetItemIdList() {
    return this.itemIdList != null;
  }

  /**
   * Only false has an effect. Presence is just a non-null list, so true cannot create one; the
   * readers call this with true after assigning the list, where it changes nothing.
   */
  public void setItemIdListIsSet(boolean value) {
    if (!value) {
      this.itemIdList = null;
    }
  }

  public int getComboIdListSize() {
    return (this.comboIdList == null) ? 0 : this.comboIdList.size();
  }

  public Iterator<Long> getComboIdListIterator() {
    return (this.comboIdList == null) ? null : this.comboIdList.iterator();
  }

  /**
   * Works like addToItemIdList: the list is created lazily and the field becomes present on the
   * first element.
   */
  public void addToComboIdList(long elem) {
    if (this.comboIdList == null) {
      this.comboIdList = new ArrayList<Long>();
    }
    this.comboIdList.add(elem);
  }

  public List<Long> getComboIdList() {
    return this.comboIdList;
  }

  /**
   * Keeps the caller's reference; null makes comboIdList absent.
   */
  public CashVoucherRuleTO setComboIdList(List<Long> comboIdList) {
    this.comboIdList = comboIdList;
    return this;
  }

  public void unsetComboIdList() {
    this.comboIdList = null;
  }

  /** Returns true if field comboIdList is set (has been assigned a value) and false otherwise */
  public boolean isSetComboIdList() {
    return this.comboIdList != null;
  }

  public void setComboIdListIsSet(boolean value) {
    if (!value) {
      this.comboIdList = null;
    }
  }

  public String getExtra() {
    return this.extra;
  }

  /**
   * Any non-null string marks extra present; null unsets it.
   */
  public CashVoucherRuleTO setExtra(String extra) {
    this.extra = extra;
    return this;
  }

  public void unsetExtra() {
    this.extra = null;
  }

  /** Returns true if field extra is set (has been assigned a value) and false otherwise */
  public boolean isSetExtra() {
    return this.extra != null;
  }

  /**
   * As with the lists, only false changes anything.
   */
  public void setExtraIsSet(boolean value) {
    if (!value) {
      this.extra = null;
    }
  }

  public int getSideIdsSize() {
    return (this.sideIds == null) ? 0 : this.sideIds.size();
  }

  public Iterator<Long> getSideIdsIterator() {
    return (this.sideIds == null) ? null : this.sideIds.iterator();
  }

  /**
   * Lazily creates sideIds, so the first add marks it present.
   */
  public void addToSideIds(long elem) {
    if (this.sideIds == null) {
      this.sideIds = new ArrayList<Long>();
    }
    this.sideIds.add(elem);
  }

  public List<Long> getSideIds() {
    return this.sideIds;
  }

  /**
   * Stores the reference as given; null unsets.
   */
  public CashVoucherRuleTO setSideIds(List<Long> sideIds) {
    this.sideIds = sideIds;
    return this;
  }

  public void unsetSideIds() {
    this.sideIds = null;
  }

  /** Returns true if field sideIds is set (has been assigned a value) and false otherwise */
  public boolean isSetSideIds() {
    return this.sideIds != null;
  }

  public void setSideIdsIsSet(boolean value) {
    if (!value) {
      this.sideIds = null;
    }
  }

  public int getSideApplyItemScope() {
    return this.sideApplyItemScope;
  }

  /**
   * Like setItemType, this sets both the number and bit 3.
   */
  public CashVoucherRuleTO setSideApplyItemScope(int sideApplyItemScope) {
    this.sideApplyItemScope = sideApplyItemScope;
    setSideApplyItemScopeIsSet(true);
    return this;
  }

  /**
   * Clears only bit 3; the stored number remains but is treated as absent.
   */
  public void unsetSideApplyItemScope() {
    __isset_bit_vector.clear(__SIDEAPPLYITEMSCOPE_ISSET_ID);
  }

  /** Returns true if field sideApplyItemScope is set (has been assigned a value) and false otherwise */
  public boolean isSetSideApplyItemScope() {
    return __isset_bit_vector.get(__SIDEAPPLYITEMSCOPE_ISSET_ID);
  }

  public void setSideApplyItemScopeIsSet(boolean value) {
    __isset_bit_vector.set(__SIDEAPPLYITEMSCOPE_ISSET_ID, value);
  }

  public int getSideApplyItemIdsSize() {
    return (this.sideApplyItemIds == null) ? 0 : this.sideApplyItemIds.size();
  }

  public Iterator<Long> getSideApplyItemIdsIterator() {
    return (this.sideApplyItemIds == null) ? null : this.sideApplyItemIds.iterator();
  }

  /**
   * Lazily creates the list, which makes sideApplyItemIds present.
   */
  public void addToSideApplyItemIds(long elem) {
    if (this.sideApplyItemIds == null) {
      this.sideApplyItemIds = new ArrayList<Long>();
    }
    this.sideApplyItemIds.add(elem);
  }

  public List<Long> getSideApplyItemIds() {
    return this.sideApplyItemIds;
  }

  /**
   * Stores the reference as given; null unsets.
   */
  public CashVoucherRuleTO setSideApplyItemIds(List<Long> sideApplyItemIds) {
    this.sideApplyItemIds = sideApplyItemIds;
    return this;
  }

  public void unsetSideApplyItemIds() {
    this.sideApplyItemIds = null;
  }

  /** Returns true if field sideApplyItemIds is set (has been assigned a value) and false otherwise */
  public boolean isSetSideApplyItemIds() {
    return this.sideApplyItemIds != null;
  }

  public void setSideApplyItemIdsIsSet(boolean value) {
    if (!value) {
      this.sideApplyItemIds = null;
    }
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // A null field makes the switch throw NullPointerException before any case runs. A null value
    // unsets the field. Other values are cast to the member's boxed type, so passing an Integer
    // for VALUE throws ClassCastException. The list casts are unchecked, so a list with other
    // element types is stored and only fails later, when an element is used as a Long.
    switch (field) {
    case VALUE:
      if (value == null) {
        unsetValue();
      } else {
        setValue((Long)value);
      }
      break;

    case ITEM_SCOPE:
      if (value == null) {
        unsetItemScope();
      } else {
        setItemScope((Integer)value);
      }
      break;

    case ITEM_TYPE:
      if (value == null) {
        unsetItemType();
      } else {
        setItemType((Integer)value);
      }
      break;

    case ITEM_ID_LIST:
      if (value == null) {
        unsetItemIdList();
      } else {
        setItemIdList((List<Long>)value);
      }
      break;

    case COMBO_ID_LIST:
      if (value == null) {
        unsetComboIdList();
      } else {
        setComboIdList((List<Long>)value);
      }
      break;

    case EXTRA:
      if (value == null) {
        unsetExtra();
      } else {
        setExtra((String)value);
      }
      break;

    case SIDE_IDS:
      if (value == null) {
        unsetSideIds();
      } else {
        setSideIds((List<Long>)value);
      }
      break;

    case SIDE_APPLY_ITEM_SCOPE:
      if (value == null) {
        unsetSideApplyItemScope();
      } else {
        setSideApplyItemScope((Integer)value);
      }
      break;

    case SIDE_APPLY_ITEM_IDS:
      if (value == null) {
        unsetSideApplyItemIds();
      } else {
        setSideApplyItemIds((List<Long>)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    // Primitives are boxed even when unset, giving 0 or a stale number, so check isSet first.
    // Absent reference fields return null. The final throw runs only if no case matched.
    switch (field) {
    case VALUE:
      return Long.valueOf(getValue());

    case ITEM_SCOPE:
      return Integer.valueOf(getItemScope());

    case ITEM_TYPE:
      return Integer.valueOf(getItemType());

    case ITEM_ID_LIST:
      return getItemIdList();

    case COMBO_ID_LIST:
      return getComboIdList();

    case EXTRA:
      return getExtra();

    case SIDE_IDS:
      return getSideIds();

    case SIDE_APPLY_ITEM_SCOPE:
      return Integer.valueOf(getSideApplyItemScope());

    case SIDE_APPLY_ITEM_IDS:
      return getSideApplyItemIds();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Unlike setFieldValue and getFieldValue, a null field here gives IllegalArgumentException
    // rather than NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case VALUE:
      return isSetValue();
    case ITEM_SCOPE:
      return isSetItemScope();
    case ITEM_TYPE:
      return isSetItemType();
    case ITEM_ID_LIST:
      return isSetItemIdList();
    case COMBO_ID_LIST:
      return isSetComboIdList();
    case EXTRA:
      return isSetExtra();
    case SIDE_IDS:
      return isSetSideIds();
    case SIDE_APPLY_ITEM_SCOPE:
      return isSetSideApplyItemScope();
    case SIDE_APPLY_ITEM_IDS:
      return isSetSideApplyItemIds();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Only another CashVoucherRuleTO, or a subclass passing instanceof, can compare equal.
    if (that instanceof CashVoucherRuleTO)
      return this.equals((CashVoucherRuleTO)that);
    return false;
  }

  public boolean equals(CashVoucherRuleTO that) {
    if (that == null)
      return false;

    // value and itemScope are always treated as present, so their isset bits are ignored and only
    // the numbers are compared. compareTo, by contrast, does look at those bits.
    boolean this_present_value = true;
    boolean that_present_value = true;
    if (this_present_value || that_present_value) {
      if (!(this_present_value && that_present_value))
        return false;
      if (this.value != that.value)
        return false;
    }

    boolean this_present_itemScope = true;
    boolean that_present_itemScope = true;
    if (this_present_itemScope || that_present_itemScope) {
      if (!(this_present_itemScope && that_present_itemScope))
        return false;
      if (this.itemScope != that.itemScope)
        return false;
    }

    // Each optional field must be present on both sides or absent on both. When it is present on
    // both, its values decide. Example: a holds itemType 3 with the bit cleared, and b holds 0
    // with the bit cleared; they stay equal, because absent values are never compared.
    boolean this_present_itemType = true && this.isSetItemType();
    boolean that_present_itemType = true && that.isSetItemType();
    if (this_present_itemType || that_present_itemType) {
      if (!(this_present_itemType && that_present_itemType))
        return false;
      if (this.itemType != that.itemType)
        return false;
    }

    boolean this_present_itemIdList = true && this.isSetItemIdList();
    boolean that_present_itemIdList = true && that.isSetItemIdList();
    if (this_present_itemIdList || that_present_itemIdList) {
      if (!(this_present_itemIdList && that_present_itemIdList))
        return false;
      // List equality needs the same elements in the same order, so [1, 2] and [2, 1] differ.
      if (!this.itemIdList.equals(that.itemIdList))
        return false;
    }

    boolean this_present_comboIdList = true && this.isSetComboIdList();
    boolean that_present_comboIdList = true && that.isSetComboIdList();
    if (this_present_comboIdList || that_present_comboIdList) {
      if (!(this_present_comboIdList && that_present_comboIdList))
        return false;
      if (!this.comboIdList.equals(that.comboIdList))
        return false;
    }

    boolean this_present_extra = true && this.isSetExtra();
    boolean that_present_extra = true && that.isSetExtra();
    if (this_present_extra || that_present_extra) {
      if (!(this_present_extra && that_present_extra))
        return false;
      // Safe to dereference because presence of extra means it is non-null.
      if (!this.extra.equals(that.extra))
        return false;
    }

    boolean this_present_sideIds = true && this.isSetSideIds();
    boolean that_present_sideIds = true && that.isSetSideIds();
    if (this_present_sideIds || that_present_sideIds) {
      if (!(this_present_sideIds && that_present_sideIds))
        return false;
      if (!this.sideIds.equals(that.sideIds))
        return false;
    }

    boolean this_present_sideApplyItemScope = true && this.isSetSideApplyItemScope();
    boolean that_present_sideApplyItemScope = true && that.isSetSideApplyItemScope();
    if (this_present_sideApplyItemScope || that_present_sideApplyItemScope) {
      if (!(this_present_sideApplyItemScope && that_present_sideApplyItemScope))
        return false;
      if (this.sideApplyItemScope != that.sideApplyItemScope)
        return false;
    }

    boolean this_present_sideApplyItemIds = true && this.isSetSideApplyItemIds();
    boolean that_present_sideApplyItemIds = true && that.isSetSideApplyItemIds();
    if (this_present_sideApplyItemIds || that_present_sideApplyItemIds) {
      if (!(this_present_sideApplyItemIds && that_present_sideApplyItemIds))
        return false;
      if (!this.sideApplyItemIds.equals(that.sideApplyItemIds))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A constant, so any two equal instances have equal hash codes whatever their fields hold.
    return 0;
  }

  @Override
  public int compareTo(CashVoucherRuleTO other) {
    // A null other throws NullPointerException at getClass. Instances of different classes are
    // ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    CashVoucherRuleTO typedOther = (CashVoucherRuleTO)other;

    // Fields are compared in id order. Presence comes first: Boolean false sorts before true, so
    // if this lacks a field the other has, the result is -1. When both have the field, a non-zero
    // result from the helper call on the two values decides. The first difference wins, and 0
    // means all nine fields tie.
    lastComparison = Boolean.valueOf(isSetValue()).compareTo(typedOther.isSetValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetValue()) {
      lastComparison = TBaseHelper.compareTo(this.value, typedOther.value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItemScope()).compareTo(typedOther.isSetItemScope());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItemScope()) {
      lastComparison = TBaseHelper.compareTo(this.itemScope, typedOther.itemScope);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItemType()).compareTo(typedOther.isSetItemType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItemType()) {
      lastComparison = TBaseHelper.compareTo(this.itemType, typedOther.itemType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItemIdList()).compareTo(typedOther.isSetItemIdList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItemIdList()) {
      lastComparison = TBaseHelper.compareTo(this.itemIdList, typedOther.itemIdList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetComboIdList()).compareTo(typedOther.isSetComboIdList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetComboIdList()) {
      lastComparison = TBaseHelper.compareTo(this.comboIdList, typedOther.comboIdList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExtra()).compareTo(typedOther.isSetExtra());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExtra()) {
      lastComparison = TBaseHelper.compareTo(this.extra, typedOther.extra);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSideIds()).compareTo(typedOther.isSetSideIds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSideIds()) {
      lastComparison = TBaseHelper.compareTo(this.sideIds, typedOther.sideIds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSideApplyItemScope()).compareTo(typedOther.isSetSideApplyItemScope());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSideApplyItemScope()) {
      lastComparison = TBaseHelper.compareTo(this.sideApplyItemScope, typedOther.sideApplyItemScope);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSideApplyItemIds()).compareTo(typedOther.isSetSideApplyItemIds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSideApplyItemIds()) {
      lastComparison = TBaseHelper.compareTo(this.sideApplyItemIds, typedOther.sideApplyItemIds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Returns null for unknown ids, as findByThriftId does.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The factory is taken from schemes using iprot.getScheme() as the key. Each call builds a fresh
    // scheme object, so no state carries over between reads.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Uses the same lookup as read, so a struct written by one scheme must be read back with the
    // same scheme.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // value and itemScope are always printed. Optional fields appear only when present, each
    // preceded by ", " once something has already been written.
    StringBuilder sb = new StringBuilder("CashVoucherRuleTO(");
    boolean first = true;

    sb.append("value:");
    sb.append(this.value);
    first = false;
    if (!first) sb.append(", ");
    sb.append("itemScope:");
    sb.append(this.itemScope);
    first = false;
    if (isSetItemType()) {
      if (!first) sb.append(", ");
      sb.append("itemType:");
      sb.append(this.itemType);
      first = false;
    }
    if (isSetItemIdList()) {
      if (!first) sb.append(", ");
      sb.append("itemIdList:");
      if (this.itemIdList == null) {
        sb.append("null");
      } else {
        sb.append(this.itemIdList);
      }
      first = false;
    }
    if (isSetComboIdList()) {
      if (!first) sb.append(", ");
      sb.append("comboIdList:");
      if (this.comboIdList == null) {
        sb.append("null");
      } else {
        sb.append(this.comboIdList);
      }
      first = false;
    }
    if (isSetExtra()) {
      if (!first) sb.append(", ");
      sb.append("extra:");
      if (this.extra == null) {
        sb.append("null");
      } else {
        sb.append(this.extra);
      }
      first = false;
    }
    if (isSetSideIds()) {
      if (!first) sb.append(", ");
      sb.append("sideIds:");
      if (this.sideIds == null) {
        sb.append("null");
      } else {
        sb.append(this.sideIds);
      }
      first = false;
    }
    if (isSetSideApplyItemScope()) {
      if (!first) sb.append(", ");
      sb.append("sideApplyItemScope:");
      sb.append(this.sideApplyItemScope);
      first = false;
    }
    if (isSetSideApplyItemIds()) {
      if (!first) sb.append(", ");
      sb.append("sideApplyItemIds:");
      if (this.sideApplyItemIds == null) {
        sb.append("null");
      } else {
        sb.append(this.sideApplyItemIds);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty, yet both standard scheme methods call it, so any check added here runs on every
   * standard read and write. The tuple scheme does not call it.
   */
  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // The object stream receives the struct's compact Thrift encoding instead of default field
      // serialization. A TException is wrapped in IOException to fit the serialization signature.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization skips field initializers, so the bit vector is recreated here.
      __isset_bit_vector = new BitSet(1);
      // read refills the fields and their bits from the encoding written by writeObject.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Hands out a new standard scheme object on every call.
   */
  private static class CashVoucherRuleTOStandardSchemeFactory implements SchemeFactory {
    @Override
    public CashVoucherRuleTOStandardScheme getScheme() {
      return new CashVoucherRuleTOStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: every field is preceded by its descriptor, so the reader can pass over
   * ids it does not know.
   */
  private static class CashVoucherRuleTOStandardScheme extends StandardScheme<CashVoucherRuleTO> {

    @Override
    public void read(TProtocol iprot, CashVoucherRuleTO struct) throws TException {
      // Reads field headers one after another, stopping at the first whose type is 0.
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        // Case labels are the thrift ids from _Fields. A case stores its value only when
        // schemeField.type equals the byte code in that field's descriptor above. Otherwise the value
        // goes to the TProtocolUtil call and the member is left unchanged. Ids outside 1 to 9 take
        // the default branch the same way.
        switch (schemeField.id) {
          case 1: // VALUE
            if (schemeField.type == 10) {
              // The value is assigned before its bit is set, so the required checks after the loop
              // see it.
              struct.value = iprot.readI64();
              struct.setValueIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ITEM_SCOPE
            if (schemeField.type == 8) {
              struct.itemScope = iprot.readI32();
              struct.setItemScopeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ITEM_TYPE
            if (schemeField.type == 8) {
              struct.itemType = iprot.readI32();
              struct.setItemTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // ITEM_ID_LIST
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                // The list is presized from list.size and filled with exactly that many elements. It
                // replaces any list already held rather than appending to it.
                struct.itemIdList = new ArrayList<Long>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  long elem;
                  elem = iprot.readI64();
                  struct.itemIdList.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setItemIdListIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // COMBO_ID_LIST
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                struct.comboIdList = new ArrayList<Long>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  long elem;
                  elem = iprot.readI64();
                  struct.comboIdList.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setComboIdListIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // EXTRA
            if (schemeField.type == 11) {
              // A repeated id overwrites the earlier value; the last occurrence wins.
              struct.extra = iprot.readString();
              struct.setExtraIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // SIDE_IDS
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                struct.sideIds = new ArrayList<Long>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  long elem;
                  elem = iprot.readI64();
                  struct.sideIds.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setSideIdsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // SIDE_APPLY_ITEM_SCOPE
            if (schemeField.type == 8) {
              struct.sideApplyItemScope = iprot.readI32();
              struct.setSideApplyItemScopeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // SIDE_APPLY_ITEM_IDS
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                struct.sideApplyItemIds = new ArrayList<Long>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  long elem;
                  elem = iprot.readI64();
                  struct.sideApplyItemIds.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setSideApplyItemIdsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Runs once per field after the switch, whichever branch handled it.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetValue()) {
        // toString() here belongs to the scheme object, since this nested static class calls its
        // own method, so the message shows the scheme's class name and hash rather than the
        // struct's fields.
        throw new TProtocolException("Required field 'value' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetItemScope()) {
        throw new TProtocolException("Required field 'itemScope' was not found in serialized data! Struct: " + toString());
      }
      // validate is empty, so once the two required checks pass, nothing else rejects the input.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, CashVoucherRuleTO struct) throws TException {
      // Runs validate before anything is written, so a check added there blocks output entirely.
      struct.validate();

      // Fields go out in ascending id order, each followed by oprot.writeFieldEnd(); after the last field,
      // oprot.writeFieldStop() and oprot.writeStructEnd() close the struct.
      oprot.writeStructBegin(STRUCT_DESC);
      // The two required fields are written unconditionally, as 0 if never set, so the reader's
      // required check always passes for output from this writer.
      oprot.writeFieldBegin(VALUE_FIELD_DESC);
      oprot.writeI64(struct.value);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ITEM_SCOPE_FIELD_DESC);
      oprot.writeI32(struct.itemScope);
      oprot.writeFieldEnd();
      // itemType is written only when its bit is on; a cleared bit drops even a non-zero number.
      if (struct.isSetItemType()) {
        oprot.writeFieldBegin(ITEM_TYPE_FIELD_DESC);
        oprot.writeI32(struct.itemType);
        oprot.writeFieldEnd();
      }
      // The null test and the isSet test are the same condition, because list presence is defined
      // as non-null.
      if (struct.itemIdList != null) {
        if (struct.isSetItemIdList()) {
          oprot.writeFieldBegin(ITEM_ID_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new TList((byte) 10, struct.itemIdList.size()));
            for (Long elem : struct.itemIdList)
            {
              // Each Long is unboxed, so a null element in the list throws NullPointerException
              // here.
              oprot.writeI64(elem.longValue());
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.comboIdList != null) {
        if (struct.isSetComboIdList()) {
          oprot.writeFieldBegin(COMBO_ID_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new TList((byte) 10, struct.comboIdList.size()));
            for (Long elem : struct.comboIdList)
            {
              oprot.writeI64(elem.longValue());
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.extra != null) {
        if (struct.isSetExtra()) {
          oprot.writeFieldBegin(EXTRA_FIELD_DESC);
          oprot.writeString(struct.extra);
          oprot.writeFieldEnd();
        }
      }
      if (struct.sideIds != null) {
        if (struct.isSetSideIds()) {
          oprot.writeFieldBegin(SIDE_IDS_FIELD_DESC);
          {
            oprot.writeListBegin(new TList((byte) 10, struct.sideIds.size()));
            for (Long elem : struct.sideIds)
            {
              oprot.writeI64(elem.longValue());
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // sideApplyItemScope is written only when its bit is on.
      if (struct.isSetSideApplyItemScope()) {
        oprot.writeFieldBegin(SIDE_APPLY_ITEM_SCOPE_FIELD_DESC);
        oprot.writeI32(struct.sideApplyItemScope);
        oprot.writeFieldEnd();
      }
      if (struct.sideApplyItemIds != null) {
        if (struct.isSetSideApplyItemIds()) {
          oprot.writeFieldBegin(SIDE_APPLY_ITEM_IDS_FIELD_DESC);
          {
            oprot.writeListBegin(new TList((byte) 10, struct.sideApplyItemIds.size()));
            for (Long elem : struct.sideApplyItemIds)
            {
              oprot.writeI64(elem.longValue());
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Hands out a new tuple scheme object on every call.
   */
  private static class CashVoucherRuleTOTupleSchemeFactory implements SchemeFactory {
    @Override
    public CashVoucherRuleTOTupleScheme getScheme() {
      return new CashVoucherRuleTOTupleScheme();
    }
  }

  /**
   * Positional encoding with no ids or type codes; the reader must know the field order exactly.
   */
  private static class CashVoucherRuleTOTupleScheme extends TupleScheme<CashVoucherRuleTO> {

    @Override
    public void write(TProtocol prot, CashVoucherRuleTO struct) throws TException {
      // The cast means prot must be a TTupleProtocol, or a ClassCastException is thrown.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Layout: value, itemScope, a 7-bit presence mask, then each present optional field in mask
      // order. The reader consumes items in exactly this order, so a new field needs a new bit
      // after 6, and 7 must be raised on both sides.
      oprot.writeI64(struct.value);
      oprot.writeI32(struct.itemScope);
      // Example: with itemType and extra set, bits 0 and 3 go on, and after the mask come itemType
      // and then extra.
      BitSet optionals = new BitSet();
      if (struct.isSetItemType()) {
        optionals.set(0);
      }
      if (struct.isSetItemIdList()) {
        optionals.set(1);
      }
      if (struct.isSetComboIdList()) {
        optionals.set(2);
      }
      if (struct.isSetExtra()) {
        optionals.set(3);
      }
      if (struct.isSetSideIds()) {
        optionals.set(4);
      }
      if (struct.isSetSideApplyItemScope()) {
        optionals.set(5);
      }
      if (struct.isSetSideApplyItemIds()) {
        optionals.set(6);
      }
      oprot.writeBitSet(optionals, 7);
      if (struct.isSetItemType()) {
        oprot.writeI32(struct.itemType);
      }
      if (struct.isSetItemIdList()) {
        {
          // Each list is sent as size() followed by its elements, with no list header, so the
          // reader rebuilds the TList itself.
          oprot.writeI32(struct.itemIdList.size());
          for (Long elem : struct.itemIdList)
          {
            oprot.writeI64(elem.longValue());
          }
        }
      }
      if (struct.isSetComboIdList()) {
        {
          oprot.writeI32(struct.comboIdList.size());
          for (Long elem : struct.comboIdList)
          {
            oprot.writeI64(elem.longValue());
          }
        }
      }
      if (struct.isSetExtra()) {
        // Reached only for a non-null extra, because bit 3 follows isSetExtra.
        oprot.writeString(struct.extra);
      }
      if (struct.isSetSideIds()) {
        {
          oprot.writeI32(struct.sideIds.size());
          for (Long elem : struct.sideIds)
          {
            oprot.writeI64(elem.longValue());
          }
        }
      }
      if (struct.isSetSideApplyItemScope()) {
        oprot.writeI32(struct.sideApplyItemScope);
      }
      if (struct.isSetSideApplyItemIds()) {
        {
          oprot.writeI32(struct.sideApplyItemIds.size());
          for (Long elem : struct.sideApplyItemIds)
          {
            oprot.writeI64(elem.longValue());
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, CashVoucherRuleTO struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The required fields are read with no presence check and their bits set unconditionally,
      // matching the writer, which always emits them.
      struct.value = iprot.readI64();
      struct.setValueIsSet(true);
      struct.itemScope = iprot.readI32();
      struct.setItemScopeIsSet(true);
      // The width 7 must equal the width the writer used for its mask.
      BitSet incoming = iprot.readBitSet(7);
      // Bits are tested in the writer's order, and each present field is consumed before the next
      // bit is tested.
      if (incoming.get(0)) {
        struct.itemType = iprot.readI32();
        struct.setItemTypeIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // The tuple writer sends only size() before the elements, so the TList is built here
          // with a fixed element code, and list.size becomes the loop bound.
          TList list = new TList((byte) 10, iprot.readI32());
          struct.itemIdList = new ArrayList<Long>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            long elem;
            elem = iprot.readI64();
            struct.itemIdList.add(elem);
          }
        }
        struct.setItemIdListIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // Same rebuild as for itemIdList, replacing any existing comboIdList.
          TList list = new TList((byte) 10, iprot.readI32());
          struct.comboIdList = new ArrayList<Long>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            long elem;
            elem = iprot.readI64();
            struct.comboIdList.add(elem);
          }
        }
        struct.setComboIdListIsSet(true);
      }
      if (incoming.get(3)) {
        // extra is present whenever bit 3 came in.
        struct.extra = iprot.readString();
        struct.setExtraIsSet(true);
      }
      if (incoming.get(4)) {
        {
          // Same rebuild for sideIds.
          TList list = new TList((byte) 10, iprot.readI32());
          struct.sideIds = new ArrayList<Long>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            long elem;
            elem = iprot.readI64();
            struct.sideIds.add(elem);
          }
        }
        struct.setSideIdsIsSet(true);
      }
      if (incoming.get(5)) {
        // Bit 5 carries sideApplyItemScope, and its isset bit follows.
        struct.sideApplyItemScope = iprot.readI32();
        struct.setSideApplyItemScopeIsSet(true);
      }
      if (incoming.get(6)) {
        {
          // Same rebuild for sideApplyItemIds, the last optional field, bit 6.
          TList list = new TList((byte) 10, iprot.readI32());
          struct.sideApplyItemIds = new ArrayList<Long>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            long elem;
            elem = iprot.readI64();
            struct.sideApplyItemIds.add(elem);
          }
        }
        struct.setSideApplyItemIdsIsSet(true);
      }
    }
  }

}
