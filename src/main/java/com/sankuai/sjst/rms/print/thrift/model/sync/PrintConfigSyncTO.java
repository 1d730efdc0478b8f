/*
 * Holds one printer configuration record as a Thrift struct with nineteen optional fields: numeric
 * settings, several id lists, a string code, and nested lists of PrintConfigReceiptTO and
 * PrintTableAreaTO. It also reads and writes that record through a Thrift protocol. Numeric fields
 * record presence in a private bit vector, while string and list fields count as present whenever
 * they are non-null. The accessors, equals, compareTo, toString and both wire schemes all go by
 * that presence rather than by raw values. read and write pick a scheme from the static schemes
 * map. The standard scheme writes tagged fields, while the tuple scheme writes a 19-bit presence
 * mask followed by bare values in field-id order. Java serialization is routed through the same
 * write and read using a compact protocol.
 */
package com.sankuai.sjst.rms.print.thrift.model.sync;

import com.sankuai.sjst.rms.print.thrift.model.config.PrintConfigReceiptTO;
import com.sankuai.sjst.rms.print.thrift.model.config.PrintTableAreaTO;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 打印机配置
 * 
 * 
 */
public class PrintConfigSyncTO implements org.apache.thrift.TBase<PrintConfigSyncTO, PrintConfigSyncTO._Fields>, java.io.Serializable, Cloneable   {
  /**
   * Names the struct when the standard scheme opens it with writeStructBegin; the reader never
   * looks at this name.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("PrintConfigSyncTO");

  /**
   * Each descriptor pairs a wire name, a wire type and a field id. The standard writer emits one
   * before each present value, so ids 1 to 19 here must stay in step with the case labels in the
   * standard reader, the _Fields constants and findByThriftId. Changing an id or a type on one
   * side only makes the reader skip the field as unknown or mistyped.
   */
  private static final org.apache.thrift.protocol.TField ID_FIELD_DESC = new org.apache.thrift.protocol.TField("id", org.apache.thrift.protocol.TType.I64, (short)1);
  private static final org.apache.thrift.protocol.TField NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("name", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("type", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField RECEIPT_MERGE_FIELD_DESC = new org.apache.thrift.protocol.TField("receiptMerge", org.apache.thrift.protocol.TType.I32, (short)4);
  private static final org.apache.thrift.protocol.TField RECEIPT_SPLIT_FIELD_DESC = new org.apache.thrift.protocol.TField("receiptSplit", org.apache.thrift.protocol.TType.I32, (short)5);
  private static final org.apache.thrift.protocol.TField ITEM_MERGE_FIELD_DESC = new org.apache.thrift.protocol.TField("itemMerge", org.apache.thrift.protocol.TType.I32, (short)6);
  private static final org.apache.thrift.protocol.TField SORT_ORDER_FIELD_DESC = new org.apache.thrift.protocol.TField("sortOrder", org.apache.thrift.protocol.TType.I32, (short)7);
  private static final org.apache.thrift.protocol.TField FILTER_AREA_FIELD_DESC = new org.apache.thrift.protocol.TField("filterArea", org.apache.thrift.protocol.TType.I32, (short)8);
  /**
   * List fields carry only TType.LIST here. The element type goes into each list header at write
   * time: STRUCT for configReceipts and areaes, I64 for itemIds, STRING for takeoutItemIds, and
   * I32 for areaIds and orderSources.
   */
  private static final org.apache.thrift.protocol.TField CONFIG_RECEIPTS_FIELD_DESC = new org.apache.thrift.protocol.TField("configReceipts", org.apache.thrift.protocol.TType.LIST, (short)9);
  private static final org.apache.thrift.protocol.TField ITEM_IDS_FIELD_DESC = new org.apache.thrift.protocol.TField("itemIds", org.apache.thrift.protocol.TType.LIST, (short)10);
  private static final org.apache.thrift.protocol.TField TAKEOUT_ITEM_IDS_FIELD_DESC = new org.apache.thrift.protocol.TField("takeoutItemIds", org.apache.thrift.protocol.TType.LIST, (short)11);
  private static final org.apache.thrift.protocol.TField AREA_IDS_FIELD_DESC = new org.apache.thrift.protocol.TField("areaIds", org.apache.thrift.protocol.TType.LIST, (short)12);
  private static final org.apache.thrift.protocol.TField DEFAULTED_FIELD_DESC = new org.apache.thrift.protocol.TField("defaulted", org.apache.thrift.protocol.TType.I32, (short)13);
  private static final org.apache.thrift.protocol.TField AREAES_FIELD_DESC = new org.apache.thrift.protocol.TField("areaes", org.apache.thrift.protocol.TType.LIST, (short)14);
  private static final org.apache.thrift.protocol.TField FILTER_ORDER_SOURCE_FIELD_DESC = new org.apache.thrift.protocol.TField("filterOrderSource", org.apache.thrift.protocol.TType.I32, (short)15);
  private static final org.apache.thrift.protocol.TField ORDER_SOURCES_FIELD_DESC = new org.apache.thrift.protocol.TField("orderSources", org.apache.thrift.protocol.TType.LIST, (short)16);
  private static final org.apache.thrift.protocol.TField SOURCE_FIELD_DESC = new org.apache.thrift.protocol.TField("source", org.apache.thrift.protocol.TType.I32, (short)17);
  private static final org.apache.thrift.protocol.TField STALL_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("stallCode", org.apache.thrift.protocol.TType.STRING, (short)18);
  private static final org.apache.thrift.protocol.TField PARENT_CONFIG_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("parentConfigId", org.apache.thrift.protocol.TType.I64, (short)19);

  /**
   * Maps a scheme class to the factory that builds the matching reader and writer. read and write
   * look up this map, so only the StandardScheme and TupleScheme keys are served; any other key
   * returns null and the call fails with NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Both factories are registered once at class load and keep no state; each getScheme call
    // returns a new scheme object.
    schemes.put(StandardScheme.class, new PrintConfigSyncTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PrintConfigSyncTOTupleSchemeFactory());
  }

  /**
   * The schemes and the copy constructor read and write these public fields directly. Assigning a
   * numeric field directly does not mark it present. Follow such an assignment with the matching
   * setXxxIsSet(true) or use the setter; otherwise write, equals, compareTo and toString treat the
   * value as absent.
   */
  public long id;
  public String name;
  public int type;
  public int receiptMerge;
  public int receiptSplit;
  public int itemMerge;
  public int sortOrder;
  public int filterArea;
  /**
   * This field, like every list field and both strings, has no presence bit. null means unset, and
   * any non-null list, even an empty one, means set.
   */
  public List<PrintConfigReceiptTO> configReceipts;
  public List<Long> itemIds;
  public List<String> takeoutItemIds;
  public List<Integer> areaIds;
  public int defaulted;
  public List<PrintTableAreaTO> areaes;
  public int filterOrderSource;
  public List<Integer> orderSources;
  public int source;
  public String stallCode;
  public long parentConfigId;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs the wire field id with the wire name. Declaration order matches id
     * order, which the tuple scheme's bit positions (id minus one) also follow.
     */
    ID((short)1, "id"),
    NAME((short)2, "name"),
    TYPE((short)3, "type"),
    RECEIPT_MERGE((short)4, "receiptMerge"),
    RECEIPT_SPLIT((short)5, "receiptSplit"),
    ITEM_MERGE((short)6, "itemMerge"),
    SORT_ORDER((short)7, "sortOrder"),
    FILTER_AREA((short)8, "filterArea"),
    CONFIG_RECEIPTS((short)9, "configReceipts"),
    ITEM_IDS((short)10, "itemIds"),
    TAKEOUT_ITEM_IDS((short)11, "takeoutItemIds"),
    AREA_IDS((short)12, "areaIds"),
    DEFAULTED((short)13, "defaulted"),
    AREAES((short)14, "areaes"),
    FILTER_ORDER_SOURCE((short)15, "filterOrderSource"),
    ORDER_SOURCES((short)16, "orderSources"),
    SOURCE((short)17, "source"),
    STALL_CODE((short)18, "stallCode"),
    PARENT_CONFIG_ID((short)19, "parentConfigId");

    /**
     * Filled once by the static block below from every constant, keyed by wire name, so findByName
     * is a single hash lookup. The map is never changed after class initialization.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf visits the constants in declaration order; the wire names are all distinct,
      // so each key maps to exactly one constant.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps only ids 1 to 19. Everything else, including 0 and negative values, falls to default
      // and yields null, so callers must handle a null result.
      switch(fieldId) {
        case 1: // ID
          return ID;
        case 2: // NAME
          return NAME;
        case 3: // TYPE
          return TYPE;
        case 4: // RECEIPT_MERGE
          return RECEIPT_MERGE;
        case 5: // RECEIPT_SPLIT
          return RECEIPT_SPLIT;
        case 6: // ITEM_MERGE
          return ITEM_MERGE;
        case 7: // SORT_ORDER
          return SORT_ORDER;
        case 8: // FILTER_AREA
          return FILTER_AREA;
        case 9: // CONFIG_RECEIPTS
          return CONFIG_RECEIPTS;
        case 10: // ITEM_IDS
          return ITEM_IDS;
        case 11: // TAKEOUT_ITEM_IDS
          return TAKEOUT_ITEM_IDS;
        case 12: // AREA_IDS
          return AREA_IDS;
        case 13: // DEFAULTED
          return DEFAULTED;
        case 14: // AREAES
          return AREAES;
        case 15: // FILTER_ORDER_SOURCE
          return FILTER_ORDER_SOURCE;
        case 16: // ORDER_SOURCES
          return ORDER_SOURCES;
        case 17: // SOURCE
          return SOURCE;
        case 18: // STALL_CODE
          return STALL_CODE;
        case 19: // PARENT_CONFIG_ID
          return PARENT_CONFIG_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null result of findByThriftId into an exception. For example, id 20 throws
      // IllegalArgumentException with the message "Field 20 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Matching is exact and case-sensitive on the wire name. "receiptMerge" finds RECEIPT_MERGE,
      // but "RECEIPT_MERGE" or "receiptmerge" return null.
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * This is the short id the standard scheme writes with each field and dispatches on when
     * reading.
     */
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __ID_ISSET_ID = 0;
  /**
   * These are bit positions in __isset_bit_vector for the eleven numeric fields only, numbered in
   * field order. Name, stallCode and the six list fields are skipped because presence for them is
   * tracked by null. Position 0 is id and position 10 is parentConfigId.
   */
  private static final int __TYPE_ISSET_ID = 1;
  private static final int __RECEIPTMERGE_ISSET_ID = 2;
  private static final int __RECEIPTSPLIT_ISSET_ID = 3;
  private static final int __ITEMMERGE_ISSET_ID = 4;
  private static final int __SORTORDER_ISSET_ID = 5;
  private static final int __FILTERAREA_ISSET_ID = 6;
  private static final int __DEFAULTED_ISSET_ID = 7;
  private static final int __FILTERORDERSOURCE_ISSET_ID = 8;
  private static final int __SOURCE_ISSET_ID = 9;
  private static final int __PARENTCONFIGID_ISSET_ID = 10;
  /**
   * Holds one bit per numeric field, eleven in all. A numeric field counts as set only when its
   * bit is on, whatever value it holds. So an explicit setType(0) and a never-set type differ only
   * here, and only the first is written.
   */
  private BitSet __isset_bit_vector = new BitSet(11);
  /**
   * Lists all nineteen fields, matching the OPTIONAL requirement recorded for each one in
   * metaDataMap below.
   */
  private _Fields optionals[] = {_Fields.ID,_Fields.NAME,_Fields.TYPE,_Fields.RECEIPT_MERGE,_Fields.RECEIPT_SPLIT,_Fields.ITEM_MERGE,_Fields.SORT_ORDER,_Fields.FILTER_AREA,_Fields.CONFIG_RECEIPTS,_Fields.ITEM_IDS,_Fields.TAKEOUT_ITEM_IDS,_Fields.AREA_IDS,_Fields.DEFAULTED,_Fields.AREAES,_Fields.FILTER_ORDER_SOURCE,_Fields.ORDER_SOURCES,_Fields.SOURCE,_Fields.STALL_CODE,_Fields.PARENT_CONFIG_ID};
  /**
   * Read-only per-field metadata: wire name, requirement and value type, with element types for
   * lists. The static block publishes it and registers it under this class with FieldMetaData.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order. The map is wrapped as unmodifiable
    // before it is assigned, so code holding metaDataMap cannot change the shared metadata.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ID, new org.apache.thrift.meta_data.FieldMetaData("id", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.NAME, new org.apache.thrift.meta_data.FieldMetaData("name", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.TYPE, new org.apache.thrift.meta_data.FieldMetaData("type", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.RECEIPT_MERGE, new org.apache.thrift.meta_data.FieldMetaData("receiptMerge", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.RECEIPT_SPLIT, new org.apache.thrift.meta_data.FieldMetaData("receiptSplit", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.ITEM_MERGE, new org.apache.thrift.meta_data.FieldMetaData("itemMerge", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.SORT_ORDER, new org.apache.thrift.meta_data.FieldMetaData("sortOrder", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.FILTER_AREA, new org.apache.thrift.meta_data.FieldMetaData("filterArea", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // For list fields the metadata nests one level: a ListMetaData whose element entry names the
    // struct class for configReceipts and areaes, or the TType for primitive elements.
    tmpMap.put(_Fields.CONFIG_RECEIPTS, new org.apache.thrift.meta_data.FieldMetaData("configReceipts", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, PrintConfigReceiptTO.class))));
    tmpMap.put(_Fields.ITEM_IDS, new org.apache.thrift.meta_data.FieldMetaData("itemIds", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64))));
    tmpMap.put(_Fields.TAKEOUT_ITEM_IDS, new org.apache.thrift.meta_data.FieldMetaData("takeoutItemIds", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING))));
    tmpMap.put(_Fields.AREA_IDS, new org.apache.thrift.meta_data.FieldMetaData("areaIds", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32))));
    tmpMap.put(_Fields.DEFAULTED, new org.apache.thrift.meta_data.FieldMetaData("defaulted", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.AREAES, new org.apache.thrift.meta_data.FieldMetaData("areaes", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, PrintTableAreaTO.class))));
    tmpMap.put(_Fields.FILTER_ORDER_SOURCE, new org.apache.thrift.meta_data.FieldMetaData("filterOrderSource", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.ORDER_SOURCES, new org.apache.thrift.meta_data.FieldMetaData("orderSources", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32))));
    tmpMap.put(_Fields.SOURCE, new org.apache.thrift.meta_data.FieldMetaData("source", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.STALL_CODE, new org.apache.thrift.meta_data.FieldMetaData("stallCode", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PARENT_CONFIG_ID, new org.apache.thrift.meta_data.FieldMetaData("parentConfigId", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    // Only the unmodifiable view escapes; tmpMap itself is not referenced anywhere else after this
    // point.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(PrintConfigSyncTO.class, metaDataMap);
  }

  /**
   * Starts with every field unset: all presence bits off, numbers zero, strings and lists null.
   */
  public PrintConfigSyncTO() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public PrintConfigSyncTO(PrintConfigSyncTO other) {
    // Copies the presence bits first. Clearing this BitSet and or-ing in other's bits gives an
    // exact copy without sharing the BitSet object, so a later setter or unset call on either
    // instance does not affect the other.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Numeric fields are copied unconditionally, even when unset. Whether they count as present
    // comes only from the bits copied above.
    this.id = other.id;
    // Strings are copied by reference only when non-null. Sharing them is harmless because String
    // is immutable.
    if (other.isSetName()) {
      this.name = other.name;
    }
    this.type = other.type;
    this.receiptMerge = other.receiptMerge;
    this.receiptSplit = other.receiptSplit;
    this.itemMerge = other.itemMerge;
    this.sortOrder = other.sortOrder;
    this.filterArea = other.filterArea;
    // Builds a fresh ArrayList and passes each element to PrintConfigReceiptTO's one-argument
    // constructor. The copy therefore does not share the list object with other, and adding or
    // removing entries on one side leaves the other unchanged.
    if (other.isSetConfigReceipts()) {
      List<PrintConfigReceiptTO> __this__configReceipts = new ArrayList<PrintConfigReceiptTO>();
      for (PrintConfigReceiptTO other_element : other.configReceipts) {
        __this__configReceipts.add(new PrintConfigReceiptTO(other_element));
      }
      this.configReceipts = __this__configReceipts;
    }
    // Wrapper-element lists get a new ArrayList holding the same Long objects. Since Long is
    // immutable, the two instances end up with independent lists and no shared mutable state.
    if (other.isSetItemIds()) {
      List<Long> __this__itemIds = new ArrayList<Long>();
      for (Long other_element : other.itemIds) {
        __this__itemIds.add(other_element);
      }
      this.itemIds = __this__itemIds;
    }
    if (other.isSetTakeoutItemIds()) {
      List<String> __this__takeoutItemIds = new ArrayList<String>();
      for (String other_element : other.takeoutItemIds) {
        __this__takeoutItemIds.add(other_element);
      }
      this.takeoutItemIds = __this__takeoutItemIds;
    }
    if (other.isSetAreaIds()) {
      List<Integer> __this__areaIds = new ArrayList<Integer>();
      for (Integer other_element : other.areaIds) {
        __this__areaIds.add(other_element);
      }
      this.areaIds = __this__areaIds;
    }
    this.defaulted = other.defaulted;
    // Follows the same rule as configReceipts: a new list, with each PrintTableAreaTO passed to
    // that type's one-argument constructor.
    if (other.isSetAreaes()) {
      List<PrintTableAreaTO> __this__areaes = new ArrayList<PrintTableAreaTO>();
      for (PrintTableAreaTO other_element : other.areaes) {
        __this__areaes.add(new PrintTableAreaTO(other_element));
      }
      this.areaes = __this__areaes;
    }
    this.filterOrderSource = other.filterOrderSource;
    if (other.isSetOrderSources()) {
      List<Integer> __this__orderSources = new ArrayList<Integer>();
      for (Integer other_element : other.orderSources) {
        __this__orderSources.add(other_element);
      }
      this.orderSources = __this__orderSources;
    }
    this.source = other.source;
    if (other.isSetStallCode()) {
      this.stallCode = other.stallCode;
    }
    this.parentConfigId = other.parentConfigId;
  }

  /**
   * Delegates to the copy constructor, so the result follows the same per-field copy rules
   * described there.
   */
  public PrintConfigSyncTO deepCopy() {
    return new PrintConfigSyncTO(this);
  }

  @Override
  public void clear() {
    setIdIsSet(false);
    // Zeroing the value after clearing the bit means getId returns 0 after clear rather than a
    // stale value. unsetId alone would leave the old value in place.
    this.id = 0;
    this.name = null;
    setTypeIsSet(false);
    this.type = 0;
    setReceiptMergeIsSet(false);
    this.receiptMerge = 0;
    setReceiptSplitIsSet(false);
    this.receiptSplit = 0;
    setItemMergeIsSet(false);
    this.itemMerge = 0;
    setSortOrderIsSet(false);
    this.sortOrder = 0;
    setFilterAreaIsSet(false);
    this.filterArea = 0;
    // Lists are dropped by nulling the reference, not emptied. A list that was handed in through a
    // setter and is still held by the caller keeps its contents.
    this.configReceipts = null;
    this.itemIds = null;
    this.takeoutItemIds = null;
    this.areaIds = null;
    setDefaultedIsSet(false);
    this.defaulted = 0;
    this.areaes = null;
    setFilterOrderSourceIsSet(false);
    this.filterOrderSource = 0;
    this.orderSources = null;
    setSourceIsSet(false);
    this.source = 0;
    this.stallCode = null;
    setParentConfigIdIsSet(false);
    this.parentConfigId = 0;
  }

  public long getId() {
    return this.id;
  }

  /**
   * Numeric setters store the value, turn on the presence bit and return this so calls can chain.
   * For example, new PrintConfigSyncTO().setId(7).setType(1) leaves bits 0 and 1 on and every
   * other field unset.
   */
  public PrintConfigSyncTO setId(long id) {
    this.id = id;
    setIdIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; id keeps its old value, so getId still returns it. write,
   * equals, compareTo and toString stop seeing it.
   */
  public void unsetId() {
    __isset_bit_vector.clear(__ID_ISSET_ID);
  }

  /** Returns true if field id is set (has been assigned a value) and false otherwise */
  public boolean isSetId() {
    // True only after setId, setIdIsSet(true), or a read whose input carried field 1. It is false
    // after construction, clear and unsetId, whatever id holds.
    return __isset_bit_vector.get(__ID_ISSET_ID);
  }

  /**
   * Lets code that assigned the public id field directly mark it present. Passing false hides the
   * field without touching the stored number.
   */
  public void setIdIsSet(boolean value) {
    __isset_bit_vector.set(__ID_ISSET_ID, value);
  }

  public String getName() {
    return this.name;
  }

  /**
   * String and list setters only store the reference. Passing null has the same effect as the
   * matching unset call, because presence is derived from non-null.
   */
  public PrintConfigSyncTO setName(String name) {
    this.name = name;
    return this;
  }

  public void unsetName() {
    this.name = null;
  }

  /** Returns true if field name is set (has been assigned a value) and false otherwise */
  public boolean isSetName() {
    return this.name != null;
  }

  /**
   * For reference fields, true changes nothing because presence already follows from non-null.
   * Only false has an effect: it nulls the field. Calling setNameIsSet(true) on a null name leaves
   * it unset.
   */
  public void setNameIsSet(boolean value) {
    if (!value) {
      this.name = null;
    }
  }

  public int getType() {
    return this.type;
  }

  public PrintConfigSyncTO setType(int type) {
    this.type = type;
    setTypeIsSet(true);
    return this;
  }

  /**
   * Example: after setType(3) then unsetType(), getType still returns 3 but isSetType is false,
   * and toString and write both omit type.
   */
  public void unsetType() {
    __isset_bit_vector.clear(__TYPE_ISSET_ID);
  }

  /** Returns true if field type is set (has been assigned a value) and false otherwise */
  public boolean isSetType() {
    return __isset_bit_vector.get(__TYPE_ISSET_ID);
  }

  public void setTypeIsSet(boolean value) {
    __isset_bit_vector.set(__TYPE_ISSET_ID, value);
  }

  public int getReceiptMerge() {
    return this.receiptMerge;
  }

  public PrintConfigSyncTO setReceiptMerge(int receiptMerge) {
    this.receiptMerge = receiptMerge;
    setReceiptMergeIsSet(true);
    return this;
  }

  public void unsetReceiptMerge() {
    __isset_bit_vector.clear(__RECEIPTMERGE_ISSET_ID);
  }

  /** Returns true if field receiptMerge is set (has been assigned a value) and false otherwise */
  public boolean isSetReceiptMerge() {
    return __isset_bit_vector.get(__RECEIPTMERGE_ISSET_ID);
  }

  public void setReceiptMergeIsSet(boolean value) {
    __isset_bit_vector.set(__RECEIPTMERGE_ISSET_ID, value);
  }

  public int getReceiptSplit() {
    return this.receiptSplit;
  }

  public PrintConfigSyncTO setReceiptSplit(int receiptSplit) {
    this.receiptSplit = receiptSplit;
    setReceiptSplitIsSet(true);
    return this;
  }

  public void unsetReceiptSplit() {
    __isset_bit_vector.clear(__RECEIPTSPLIT_ISSET_ID);
  }

  /** Returns true if field receiptSplit is set (has been assigned a value) and false otherwise */
  public boolean isSetReceiptSplit() {
    return __isset_bit_vector.get(__RECEIPTSPLIT_ISSET_ID);
  }

  public void setReceiptSplitIsSet(boolean value) {
    __isset_bit_vector.set(__RECEIPTSPLIT_ISSET_ID, value);
  }

  public int getItemMerge() {
    return this.itemMerge;
  }

  public PrintConfigSyncTO setItemMerge(int itemMerge) {
    this.itemMerge = itemMerge;
    setItemMergeIsSet(true);
    return this;
  }

  public void unsetItemMerge() {
    __isset_bit_vector.clear(__ITEMMERGE_ISSET_ID);
  }

  /** Returns true if field itemMerge is set (has been assigned a value) and false otherwise */
  public boolean isSetItemMerge() {
    return __isset_bit_vector.get(__ITEMMERGE_ISSET_ID);
  }

  public void setItemMergeIsSet(boolean value) {
    __isset_bit_vector.set(__ITEMMERGE_ISSET_ID, value);
  }

  public int getSortOrder() {
    return this.sortOrder;
  }

  public PrintConfigSyncTO setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
    setSortOrderIsSet(true);
    return this;
  }

  public void unsetSortOrder() {
    __isset_bit_vector.clear(__SORTORDER_ISSET_ID);
  }

  /** Returns true if field sortOrder is set (has been assigned a value) and false otherwise */
  public boolean isSetSortOrder() {
    return __isset_bit_vector.get(__SORTORDER_ISSET_ID);
  }

  public void setSortOrderIsSet(boolean value) {
    __isset_bit_vector.set(__SORTORDER_ISSET_ID, value);
  }

  public int getFilterArea() {
    return this.filterArea;
  }

  public PrintConfigSyncTO setFilterArea(int filterArea) {
    this.filterArea = filterArea;
    setFilterAreaIsSet(true);
    return this;
  }

  public void unsetFilterArea() {
    __isset_bit_vector.clear(__FILTERAREA_ISSET_ID);
  }

  /** Returns true if field filterArea is set (has been assigned a value) and false otherwise */
  public boolean isSetFilterArea() {
    return __isset_bit_vector.get(__FILTERAREA_ISSET_ID);
  }

  public void setFilterAreaIsSet(boolean value) {
    __isset_bit_vector.set(__FILTERAREA_ISSET_ID, value);
  }

  /**
   * Returns 0 both when the list is unset and when it is empty. Use isSetConfigReceipts to tell
   * those two cases apart; only the set case goes on the wire.
   */
  public int getConfigReceiptsSize() {
    return (this.configReceipts == null) ? 0 : this.configReceipts.size();
  }

  /**
   * Returns null rather than an empty iterator when the list is unset, so callers must check
   * before iterating.
   */
  public java.util.Iterator<PrintConfigReceiptTO> getConfigReceiptsIterator() {
    return (this.configReceipts == null) ? null : this.configReceipts.iterator();
  }

  /**
   * Creates an ArrayList on first use. Calling this on an unset field makes it set with size 1,
   * and later calls append in call order.
   */
  public void addToConfigReceipts(PrintConfigReceiptTO elem) {
    if (this.configReceipts == null) {
      this.configReceipts = new ArrayList<PrintConfigReceiptTO>();
    }
    this.configReceipts.add(elem);
  }

  /**
   * Returns the live list, not a copy. Changes made through it are seen by this object and by a
   * later write.
   */
  public List<PrintConfigReceiptTO> getConfigReceipts() {
    return this.configReceipts;
  }

  /**
   * Stores the caller's list by reference, so the struct and the caller share it. A later
   * addToConfigReceipts appends to the caller's list and throws if that list does not support add.
   */
  public PrintConfigSyncTO setConfigReceipts(List<PrintConfigReceiptTO> configReceipts) {
    this.configReceipts = configReceipts;
    return this;
  }

  public void unsetConfigReceipts() {
    this.configReceipts = null;
  }

  /** Returns true if field configReceipts is set (has been assigned a value) and false otherwise */
  public boolean isSetConfigReceipts() {
    return this.configReceipts != null;
  }

  public void setConfigReceiptsIsSet(boolean value) {
    if (!value) {
      this.configReceipts = null;
    }
  }

  /**
   * Same rule as the other size methods: 0 for both unset and empty lists.
   */
  public int getItemIdsSize() {
    return (this.itemIds == null) ? 0 : this.itemIds.size();
  }

  public java.util.Iterator<Long> getItemIdsIterator() {
    return (this.itemIds == null) ? null : this.itemIds.iterator();
  }

  /**
   * The long is boxed to Long when appended. The list is created lazily on the first call, which
   * also makes the field set.
   */
  public void addToItemIds(long elem) {
    if (this.itemIds == null) {
      this.itemIds = new ArrayList<Long>();
    }
    this.itemIds.add(elem);
  }

  /**
   * Returns the live list; its elements are boxed Long values, and any element changes are seen by
   * write.
   */
  public List<Long> getItemIds() {
    return this.itemIds;
  }

  /**
   * Shares the caller's list reference, as the other list setters do.
   */
  public PrintConfigSyncTO setItemIds(List<Long> itemIds) {
    this.itemIds = itemIds;
    return this;
  }

  public void unsetItemIds() {
    this.itemIds = null;
  }

  /** Returns true if field itemIds is set (has been assigned a value) and false otherwise */
  public boolean isSetItemIds() {
    return this.itemIds != null;
  }

  public void setItemIdsIsSet(boolean value) {
    if (!value) {
      this.itemIds = null;
    }
  }

  public int getTakeoutItemIdsSize() {
    return (this.takeoutItemIds == null) ? 0 : this.takeoutItemIds.size();
  }

  public java.util.Iterator<String> getTakeoutItemIdsIterator() {
    return (this.takeoutItemIds == null) ? null : this.takeoutItemIds.iterator();
  }

  /**
   * The first call creates the list and makes takeoutItemIds present; elements keep their
   * insertion order on the wire.
   */
  public void addToTakeoutItemIds(String elem) {
    if (this.takeoutItemIds == null) {
      this.takeoutItemIds = new ArrayList<String>();
    }
    this.takeoutItemIds.add(elem);
  }

  public List<String> getTakeoutItemIds() {
    return this.takeoutItemIds;
  }

  /**
   * Stores the reference as given. An empty list counts as set and is written as a zero-length
   * list, unlike null, which is not written at all.
   */
  public PrintConfigSyncTO setTakeoutItemIds(List<String> takeoutItemIds) {
    this.takeoutItemIds = takeoutItemIds;
    return this;
  }

  public void unsetTakeoutItemIds() {
    this.takeoutItemIds = null;
  }

  /** Returns true if field takeoutItemIds is set (has been assigned a value) and false otherwise */
  public boolean isSetTakeoutItemIds() {
    return this.takeoutItemIds != null;
  }

  public void setTakeoutItemIdsIsSet(boolean value) {
    if (!value) {
      this.takeoutItemIds = null;
    }
  }

  public int getAreaIdsSize() {
    return (this.areaIds == null) ? 0 : this.areaIds.size();
  }

  public java.util.Iterator<Integer> getAreaIdsIterator() {
    return (this.areaIds == null) ? null : this.areaIds.iterator();
  }

  /**
   * The int is boxed to Integer on insertion; as with the other lists, the first call creates the
   * list.
   */
  public void addToAreaIds(int elem) {
    if (this.areaIds == null) {
      this.areaIds = new ArrayList<Integer>();
    }
    this.areaIds.add(elem);
  }

  public List<Integer> getAreaIds() {
    return this.areaIds;
  }

  public PrintConfigSyncTO setAreaIds(List<Integer> areaIds) {
    this.areaIds = areaIds;
    return this;
  }

  public void unsetAreaIds() {
    this.areaIds = null;
  }

  /** Returns true if field areaIds is set (has been assigned a value) and false otherwise */
  public boolean isSetAreaIds() {
    return this.areaIds != null;
  }

  public void setAreaIdsIsSet(boolean value) {
    if (!value) {
      this.areaIds = null;
    }
  }

  public int getDefaulted() {
    return this.defaulted;
  }

  /**
   * Same pattern as the other numeric setters: the value is stored and bit 7 is turned on.
   */
  public PrintConfigSyncTO setDefaulted(int defaulted) {
    this.defaulted = defaulted;
    setDefaultedIsSet(true);
    return this;
  }

  public void unsetDefaulted() {
    __isset_bit_vector.clear(__DEFAULTED_ISSET_ID);
  }

  /** Returns true if field defaulted is set (has been assigned a value) and false otherwise */
  public boolean isSetDefaulted() {
    return __isset_bit_vector.get(__DEFAULTED_ISSET_ID);
  }

  public void setDefaultedIsSet(boolean value) {
    __isset_bit_vector.set(__DEFAULTED_ISSET_ID, value);
  }

  /**
   * Returns 0 when areaes is null, so a size of 0 does not show whether the field will be written.
   */
  public int getAreaesSize() {
    return (this.areaes == null) ? 0 : this.areaes.size();
  }

  public java.util.Iterator<PrintTableAreaTO> getAreaesIterator() {
    return (this.areaes == null) ? null : this.areaes.iterator();
  }

  public void addToAreaes(PrintTableAreaTO elem) {
    if (this.areaes == null) {
      this.areaes = new ArrayList<PrintTableAreaTO>();
    }
    this.areaes.add(elem);
  }

  public List<PrintTableAreaTO> getAreaes() {
    return this.areaes;
  }

  /**
   * Stores the caller's list by reference; its elements are written by their own write method when
   * this struct is written.
   */
  public PrintConfigSyncTO setAreaes(List<PrintTableAreaTO> areaes) {
    this.areaes = areaes;
    return this;
  }

  public void unsetAreaes() {
    this.areaes = null;
  }

  /** Returns true if field areaes is set (has been assigned a value) and false otherwise */
  public boolean isSetAreaes() {
    return this.areaes != null;
  }

  public void setAreaesIsSet(boolean value) {
    if (!value) {
      this.areaes = null;
    }
  }

  public int getFilterOrderSource() {
    return this.filterOrderSource;
  }

  public PrintConfigSyncTO setFilterOrderSource(int filterOrderSource) {
    this.filterOrderSource = filterOrderSource;
    setFilterOrderSourceIsSet(true);
    return this;
  }

  public void unsetFilterOrderSource() {
    __isset_bit_vector.clear(__FILTERORDERSOURCE_ISSET_ID);
  }

  /** Returns true if field filterOrderSource is set (has been assigned a value) and false otherwise */
  public boolean isSetFilterOrderSource() {
    return __isset_bit_vector.get(__FILTERORDERSOURCE_ISSET_ID);
  }

  public void setFilterOrderSourceIsSet(boolean value) {
    __isset_bit_vector.set(__FILTERORDERSOURCE_ISSET_ID, value);
  }

  public int getOrderSourcesSize() {
    return (this.orderSources == null) ? 0 : this.orderSources.size();
  }

  public java.util.Iterator<Integer> getOrderSourcesIterator() {
    return (this.orderSources == null) ? null : this.orderSources.iterator();
  }

  /**
   * The first call creates the list; each int is boxed before it is appended.
   */
  public void addToOrderSources(int elem) {
    if (this.orderSources == null) {
      this.orderSources = new ArrayList<Integer>();
    }
    this.orderSources.add(elem);
  }

  public List<Integer> getOrderSources() {
    return this.orderSources;
  }

  public PrintConfigSyncTO setOrderSources(List<Integer> orderSources) {
    this.orderSources = orderSources;
    return this;
  }

  public void unsetOrderSources() {
    this.orderSources = null;
  }

  /** Returns true if field orderSources is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderSources() {
    return this.orderSources != null;
  }

  public void setOrderSourcesIsSet(boolean value) {
    if (!value) {
      this.orderSources = null;
    }
  }

  public int getSource() {
    return this.source;
  }

  public PrintConfigSyncTO setSource(int source) {
    this.source = source;
    setSourceIsSet(true);
    return this;
  }

  public void unsetSource() {
    __isset_bit_vector.clear(__SOURCE_ISSET_ID);
  }

  /** Returns true if field source is set (has been assigned a value) and false otherwise */
  public boolean isSetSource() {
    return __isset_bit_vector.get(__SOURCE_ISSET_ID);
  }

  public void setSourceIsSet(boolean value) {
    __isset_bit_vector.set(__SOURCE_ISSET_ID, value);
  }

  public String getStallCode() {
    return this.stallCode;
  }

  /**
   * Stores the reference; null here is the same as unsetStallCode.
   */
  public PrintConfigSyncTO setStallCode(String stallCode) {
    this.stallCode = stallCode;
    return this;
  }

  public void unsetStallCode() {
    this.stallCode = null;
  }

  /** Returns true if field stallCode is set (has been assigned a value) and false otherwise */
  public boolean isSetStallCode() {
    return this.stallCode != null;
  }

  public void setStallCodeIsSet(boolean value) {
    if (!value) {
      this.stallCode = null;
    }
  }

  public long getParentConfigId() {
    return this.parentConfigId;
  }

  /**
   * Stores the long and turns on bit 10. A value of 0 set this way is still written, because
   * presence comes from the bit, not from the value.
   */
  public PrintConfigSyncTO setParentConfigId(long parentConfigId) {
    this.parentConfigId = parentConfigId;
    setParentConfigIdIsSet(true);
    return this;
  }

  public void unsetParentConfigId() {
    __isset_bit_vector.clear(__PARENTCONFIGID_ISSET_ID);
  }

  /** Returns true if field parentConfigId is set (has been assigned a value) and false otherwise */
  public boolean isSetParentConfigId() {
    return __isset_bit_vector.get(__PARENTCONFIGID_ISSET_ID);
  }

  public void setParentConfigIdIsSet(boolean value) {
    __isset_bit_vector.set(__PARENTCONFIGID_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields. null unsets the field. Any other value is cast to the field's
   * boxed type and passed to the typed setter, which for numeric fields also turns on the presence
   * bit. A value of the wrong type throws ClassCastException; a null field throws
   * NullPointerException from the switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ID:
      if (value == null) {
        unsetId();
      } else {
        // The cast requires a Long. An Integer passed for ID throws ClassCastException rather than
        // being widened; a Long is unboxed into the long field.
        setId((Long)value);
      }
      break;

    case NAME:
      if (value == null) {
        unsetName();
      } else {
        setName((String)value);
      }
      break;

    case TYPE:
      if (value == null) {
        unsetType();
      } else {
        // The cast requires an Integer, which is then unboxed, so a Long or Short passed for TYPE
        // throws ClassCastException.
        setType((Integer)value);
      }
      break;

    case RECEIPT_MERGE:
      if (value == null) {
        unsetReceiptMerge();
      } else {
        setReceiptMerge((Integer)value);
      }
      break;

    case RECEIPT_SPLIT:
      if (value == null) {
        unsetReceiptSplit();
      } else {
        setReceiptSplit((Integer)value);
      }
      break;

    case ITEM_MERGE:
      if (value == null) {
        unsetItemMerge();
      } else {
        setItemMerge((Integer)value);
      }
      break;

    case SORT_ORDER:
      if (value == null) {
        unsetSortOrder();
      } else {
        setSortOrder((Integer)value);
      }
      break;

    case FILTER_AREA:
      if (value == null) {
        unsetFilterArea();
      } else {
        setFilterArea((Integer)value);
      }
      break;

    case CONFIG_RECEIPTS:
      if (value == null) {
        unsetConfigReceipts();
      } else {
        // This list cast is unchecked. The element type is not verified here, so a list with the
        // wrong element type is stored as is and fails only when an element is used, for example
        // during write.
        setConfigReceipts((List<PrintConfigReceiptTO>)value);
      }
      break;

    case ITEM_IDS:
      if (value == null) {
        unsetItemIds();
      } else {
        setItemIds((List<Long>)value);
      }
      break;

    case TAKEOUT_ITEM_IDS:
      if (value == null) {
        unsetTakeoutItemIds();
      } else {
        setTakeoutItemIds((List<String>)value);
      }
      break;

    case AREA_IDS:
      if (value == null) {
        unsetAreaIds();
      } else {
        setAreaIds((List<Integer>)value);
      }
      break;

    case DEFAULTED:
      if (value == null) {
        unsetDefaulted();
      } else {
        setDefaulted((Integer)value);
      }
      break;

    case AREAES:
      if (value == null) {
        unsetAreaes();
      } else {
        setAreaes((List<PrintTableAreaTO>)value);
      }
      break;

    case FILTER_ORDER_SOURCE:
      if (value == null) {
        unsetFilterOrderSource();
      } else {
        setFilterOrderSource((Integer)value);
      }
      break;

    case ORDER_SOURCES:
      if (value == null) {
        unsetOrderSources();
      } else {
        setOrderSources((List<Integer>)value);
      }
      break;

    case SOURCE:
      if (value == null) {
        unsetSource();
      } else {
        setSource((Integer)value);
      }
      break;

    case STALL_CODE:
      if (value == null) {
        unsetStallCode();
      } else {
        setStallCode((String)value);
      }
      break;

    case PARENT_CONFIG_ID:
      if (value == null) {
        unsetParentConfigId();
      } else {
        setParentConfigId((Long)value);
      }
      break;

    }
  }

  /**
   * Generic getter keyed by _Fields. Numeric fields are returned boxed, as Long for id and
   * parentConfigId and Integer for the rest, whether or not their presence bit is on. An unset
   * numeric field therefore yields its stored value: 0 after construction or clear, or the old
   * value after an unset call.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ID:
      return Long.valueOf(getId());

    case NAME:
      return getName();

    case TYPE:
      return Integer.valueOf(getType());

    case RECEIPT_MERGE:
      return Integer.valueOf(getReceiptMerge());

    case RECEIPT_SPLIT:
      return Integer.valueOf(getReceiptSplit());

    case ITEM_MERGE:
      return Integer.valueOf(getItemMerge());

    case SORT_ORDER:
      return Integer.valueOf(getSortOrder());

    case FILTER_AREA:
      return Integer.valueOf(getFilterArea());

    case CONFIG_RECEIPTS:
      // List and string fields come back as the live reference, or null when unset.
      return getConfigReceipts();

    case ITEM_IDS:
      return getItemIds();

    case TAKEOUT_ITEM_IDS:
      return getTakeoutItemIds();

    case AREA_IDS:
      return getAreaIds();

    case DEFAULTED:
      return Integer.valueOf(getDefaulted());

    case AREAES:
      return getAreaes();

    case FILTER_ORDER_SOURCE:
      return Integer.valueOf(getFilterOrderSource());

    case ORDER_SOURCES:
      return getOrderSources();

    case SOURCE:
      return Integer.valueOf(getSource());

    case STALL_CODE:
      return getStallCode();

    case PARENT_CONFIG_ID:
      return Long.valueOf(getParentConfigId());

    }
    // This is reached only if a _Fields constant has no case in the switch above; a null field
    // throws NullPointerException from the switch before getting here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly, so isSet(null) throws IllegalArgumentException rather than the
    // NullPointerException a switch on null would raise.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ID:
      return isSetId();
    case NAME:
      return isSetName();
    case TYPE:
      return isSetType();
    case RECEIPT_MERGE:
      return isSetReceiptMerge();
    case RECEIPT_SPLIT:
      return isSetReceiptSplit();
    case ITEM_MERGE:
      return isSetItemMerge();
    case SORT_ORDER:
      return isSetSortOrder();
    case FILTER_AREA:
      return isSetFilterArea();
    case CONFIG_RECEIPTS:
      return isSetConfigReceipts();
    case ITEM_IDS:
      return isSetItemIds();
    case TAKEOUT_ITEM_IDS:
      return isSetTakeoutItemIds();
    case AREA_IDS:
      return isSetAreaIds();
    case DEFAULTED:
      return isSetDefaulted();
    case AREAES:
      return isSetAreaes();
    case FILTER_ORDER_SOURCE:
      return isSetFilterOrderSource();
    case ORDER_SOURCES:
      return isSetOrderSources();
    case SOURCE:
      return isSetSource();
    case STALL_CODE:
      return isSetStallCode();
    case PARENT_CONFIG_ID:
      return isSetParentConfigId();
    }
    // This is reached only if a _Fields constant lacks a case in the switch above.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Only another PrintConfigSyncTO can be equal; null or any other type gives false without
    // further checks.
    if (that == null)
      return false;
    if (that instanceof PrintConfigSyncTO)
      return this.equals((PrintConfigSyncTO)that);
    return false;
  }

  /**
   * Compares the nineteen fields in id order and returns at the first difference. A field present
   * on only one side makes the objects unequal, and a field absent on both sides is skipped. A
   * field present on both sides compares its values. Stored numbers of unset fields are never
   * examined, so two instances that differ only in an unset numeric value are equal.
   */
  public boolean equals(PrintConfigSyncTO that) {
    if (that == null)
      return false;

    boolean this_present_id = true && this.isSetId();
    boolean that_present_id = true && that.isSetId();
    // Covers all four cases. Both absent skips the field, exactly one present returns false, and
    // both present falls through to the value test.
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id))
        return false;
      if (this.id != that.id)
        return false;
    }

    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      // Both names are non-null here, because present means non-null for strings, so String.equals
      // can be called directly.
      if (!this.name.equals(that.name))
        return false;
    }

    boolean this_present_type = true && this.isSetType();
    boolean that_present_type = true && that.isSetType();
    if (this_present_type || that_present_type) {
      if (!(this_present_type && that_present_type))
        return false;
      if (this.type != that.type)
        return false;
    }

    boolean this_present_receiptMerge = true && this.isSetReceiptMerge();
    boolean that_present_receiptMerge = true && that.isSetReceiptMerge();
    if (this_present_receiptMerge || that_present_receiptMerge) {
      if (!(this_present_receiptMerge && that_present_receiptMerge))
        return false;
      if (this.receiptMerge != that.receiptMerge)
        return false;
    }

    boolean this_present_receiptSplit = true && this.isSetReceiptSplit();
    boolean that_present_receiptSplit = true && that.isSetReceiptSplit();
    if (this_present_receiptSplit || that_present_receiptSplit) {
      if (!(this_present_receiptSplit && that_present_receiptSplit))
        return false;
      if (this.receiptSplit != that.receiptSplit)
        return false;
    }

    boolean this_present_itemMerge = true && this.isSetItemMerge();
    boolean that_present_itemMerge = true && that.isSetItemMerge();
    if (this_present_itemMerge || that_present_itemMerge) {
      if (!(this_present_itemMerge && that_present_itemMerge))
        return false;
      if (this.itemMerge != that.itemMerge)
        return false;
    }

    boolean this_present_sortOrder = true && this.isSetSortOrder();
    boolean that_present_sortOrder = true && that.isSetSortOrder();
    if (this_present_sortOrder || that_present_sortOrder) {
      if (!(this_present_sortOrder && that_present_sortOrder))
        return false;
      if (this.sortOrder != that.sortOrder)
        return false;
    }

    boolean this_present_filterArea = true && this.isSetFilterArea();
    boolean that_present_filterArea = true && that.isSetFilterArea();
    if (this_present_filterArea || that_present_filterArea) {
      if (!(this_present_filterArea && that_present_filterArea))
        return false;
      if (this.filterArea != that.filterArea)
        return false;
    }

    boolean this_present_configReceipts = true && this.isSetConfigReceipts();
    boolean that_present_configReceipts = true && that.isSetConfigReceipts();
    if (this_present_configReceipts || that_present_configReceipts) {
      if (!(this_present_configReceipts && that_present_configReceipts))
        return false;
      // Uses List.equals: the lists must have the same size and pairwise-equal elements in the
      // same order, so [1, 2] and [2, 1] differ. Nested structs are compared by their own equals.
      if (!this.configReceipts.equals(that.configReceipts))
        return false;
    }

    boolean this_present_itemIds = true && this.isSetItemIds();
    boolean that_present_itemIds = true && that.isSetItemIds();
    if (this_present_itemIds || that_present_itemIds) {
      if (!(this_present_itemIds && that_present_itemIds))
        return false;
      if (!this.itemIds.equals(that.itemIds))
        return false;
    }

    boolean this_present_takeoutItemIds = true && this.isSetTakeoutItemIds();
    boolean that_present_takeoutItemIds = true && that.isSetTakeoutItemIds();
    if (this_present_takeoutItemIds || that_present_takeoutItemIds) {
      if (!(this_present_takeoutItemIds && that_present_takeoutItemIds))
        return false;
      if (!this.takeoutItemIds.equals(that.takeoutItemIds))
        return false;
    }

    boolean this_present_areaIds = true && this.isSetAreaIds();
    boolean that_present_areaIds = true && that.isSetAreaIds();
    if (this_present_areaIds || that_present_areaIds) {
      if (!(this_present_areaIds && that_present_areaIds))
        return false;
      if (!this.areaIds.equals(that.areaIds))
        return false;
    }

    boolean this_present_defaulted = true && this.isSetDefaulted();
    boolean that_present_defaulted = true && that.isSetDefaulted();
    if (this_present_defaulted || that_present_defaulted) {
      if (!(this_present_defaulted && that_present_defaulted))
        return false;
      if (this.defaulted != that.defaulted)
        return false;
    }

    boolean this_present_areaes = true && this.isSetAreaes();
    boolean that_present_areaes = true && that.isSetAreaes();
    if (this_present_areaes || that_present_areaes) {
      if (!(this_present_areaes && that_present_areaes))
        return false;
      if (!this.areaes.equals(that.areaes))
        return false;
    }

    boolean this_present_filterOrderSource = true && this.isSetFilterOrderSource();
    boolean that_present_filterOrderSource = true && that.isSetFilterOrderSource();
    if (this_present_filterOrderSource || that_present_filterOrderSource) {
      if (!(this_present_filterOrderSource && that_present_filterOrderSource))
        return false;
      if (this.filterOrderSource != that.filterOrderSource)
        return false;
    }

    boolean this_present_orderSources = true && this.isSetOrderSources();
    boolean that_present_orderSources = true && that.isSetOrderSources();
    if (this_present_orderSources || that_present_orderSources) {
      if (!(this_present_orderSources && that_present_orderSources))
        return false;
      if (!this.orderSources.equals(that.orderSources))
        return false;
    }

    boolean this_present_source = true && this.isSetSource();
    boolean that_present_source = true && that.isSetSource();
    if (this_present_source || that_present_source) {
      if (!(this_present_source && that_present_source))
        return false;
      if (this.source != that.source)
        return false;
    }

    boolean this_present_stallCode = true && this.isSetStallCode();
    boolean that_present_stallCode = true && that.isSetStallCode();
    if (this_present_stallCode || that_present_stallCode) {
      if (!(this_present_stallCode && that_present_stallCode))
        return false;
      if (!this.stallCode.equals(that.stallCode))
        return false;
    }

    boolean this_present_parentConfigId = true && this.isSetParentConfigId();
    boolean that_present_parentConfigId = true && that.isSetParentConfigId();
    if (this_present_parentConfigId || that_present_parentConfigId) {
      if (!(this_present_parentConfigId && that_present_parentConfigId))
        return false;
      if (this.parentConfigId != that.parentConfigId)
        return false;
    }

    // Reached only when every field agreed in presence and, where present, in value.
    return true;
  }

  /**
   * Every instance hashes to 0, which agrees with equals for any pair of instances. Hash-based
   * collections then place all instances in one bucket and rely on equals to tell them apart.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders first by class name when the classes differ, then field by field in id order. For each
   * field, the side where it is unset sorts first; when both are set, the values decide. Example:
   * a with id unset against b with id 5 returns a negative number at the first field. If both hold
   * id 5, comparison moves on to name. other must be non-null, since other.getClass() is called
   * first.
   */
  public int compareTo(PrintConfigSyncTO other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.compareTo orders false before true, which is what makes an unset field sort ahead of
    // a set one.
    lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides are set. The presence test just above already
    // returned if they disagree, so checking this side alone is enough.
    if (isSetId()) {
      // Delegates the value comparison to TBaseHelper.compareTo, which has overloads for the
      // primitive, string and list types used by these fields.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.id, other.id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.name, other.name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.type, other.type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetReceiptMerge()).compareTo(other.isSetReceiptMerge());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReceiptMerge()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.receiptMerge, other.receiptMerge);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetReceiptSplit()).compareTo(other.isSetReceiptSplit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReceiptSplit()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.receiptSplit, other.receiptSplit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItemMerge()).compareTo(other.isSetItemMerge());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItemMerge()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.itemMerge, other.itemMerge);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSortOrder()).compareTo(other.isSetSortOrder());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSortOrder()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sortOrder, other.sortOrder);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFilterArea()).compareTo(other.isSetFilterArea());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFilterArea()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.filterArea, other.filterArea);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConfigReceipts()).compareTo(other.isSetConfigReceipts());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConfigReceipts()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.configReceipts, other.configReceipts);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItemIds()).compareTo(other.isSetItemIds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItemIds()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.itemIds, other.itemIds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTakeoutItemIds()).compareTo(other.isSetTakeoutItemIds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTakeoutItemIds()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.takeoutItemIds, other.takeoutItemIds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAreaIds()).compareTo(other.isSetAreaIds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAreaIds()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.areaIds, other.areaIds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDefaulted()).compareTo(other.isSetDefaulted());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDefaulted()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.defaulted, other.defaulted);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAreaes()).compareTo(other.isSetAreaes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAreaes()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.areaes, other.areaes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFilterOrderSource()).compareTo(other.isSetFilterOrderSource());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFilterOrderSource()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.filterOrderSource, other.filterOrderSource);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderSources()).compareTo(other.isSetOrderSources());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderSources()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderSources, other.orderSources);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSource()).compareTo(other.isSetSource());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSource()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.source, other.source);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStallCode()).compareTo(other.isSetStallCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStallCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stallCode, other.stallCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetParentConfigId()).compareTo(other.isSetParentConfigId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetParentConfigId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.parentConfigId, other.parentConfigId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means every field matched in presence and, where set, in value.
    return 0;
  }

  /**
   * Delegates to _Fields.findByThriftId, so ids outside 1 to 19 give null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Looks up the factory keyed by iprot.getScheme() in schemes and lets a newly built scheme fill this
   * instance. Fields absent from the input keep whatever value and presence they had before,
   * because neither scheme calls clear first; call clear beforehand when reusing an instance.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Uses the same lookup as read, keyed by oprot.getScheme(), and writes this instance with the selected
   * scheme. Only fields that are currently set appear in the output.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints only set fields, as name:value pairs separated by ", " inside "PrintConfigSyncTO(" and
   * ")". With id 7 and name A set, the result is PrintConfigSyncTO(id:7, name:A). With nothing
   * set, it is PrintConfigSyncTO().
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PrintConfigSyncTO(");
    // Stays true until some field is printed, so no separator goes before the first printed field,
    // whichever field that turns out to be.
    boolean first = true;

    if (isSetId()) {
      sb.append("id:");
      sb.append(this.id);
      first = false;
    }
    if (isSetName()) {
      if (!first) sb.append(", ");
      sb.append("name:");
      if (this.name == null) {
        sb.append("null");
      } else {
        sb.append(this.name);
      }
      first = false;
    }
    if (isSetType()) {
      if (!first) sb.append(", ");
      sb.append("type:");
      sb.append(this.type);
      first = false;
    }
    if (isSetReceiptMerge()) {
      if (!first) sb.append(", ");
      sb.append("receiptMerge:");
      sb.append(this.receiptMerge);
      first = false;
    }
    if (isSetReceiptSplit()) {
      if (!first) sb.append(", ");
      sb.append("receiptSplit:");
      sb.append(this.receiptSplit);
      first = false;
    }
    if (isSetItemMerge()) {
      if (!first) sb.append(", ");
      sb.append("itemMerge:");
      sb.append(this.itemMerge);
      first = false;
    }
    if (isSetSortOrder()) {
      if (!first) sb.append(", ");
      sb.append("sortOrder:");
      sb.append(this.sortOrder);
      first = false;
    }
    if (isSetFilterArea()) {
      if (!first) sb.append(", ");
      sb.append("filterArea:");
      sb.append(this.filterArea);
      first = false;
    }
    if (isSetConfigReceipts()) {
      if (!first) sb.append(", ");
      sb.append("configReceipts:");
      if (this.configReceipts == null) {
        sb.append("null");
      } else {
        // Lists print through their own toString, so nested structs appear in whatever form their
        // toString produces.
        sb.append(this.configReceipts);
      }
      first = false;
    }
    if (isSetItemIds()) {
      if (!first) sb.append(", ");
      sb.append("itemIds:");
      if (this.itemIds == null) {
        sb.append("null");
      } else {
        sb.append(this.itemIds);
      }
      first = false;
    }
    if (isSetTakeoutItemIds()) {
      if (!first) sb.append(", ");
      sb.append("takeoutItemIds:");
      if (this.takeoutItemIds == null) {
        sb.append("null");
      } else {
        sb.append(this.takeoutItemIds);
      }
      first = false;
    }
    if (isSetAreaIds()) {
      if (!first) sb.append(", ");
      sb.append("areaIds:");
      if (this.areaIds == null) {
        sb.append("null");
      } else {
        sb.append(this.areaIds);
      }
      first = false;
    }
    if (isSetDefaulted()) {
      if (!first) sb.append(", ");
      sb.append("defaulted:");
      sb.append(this.defaulted);
      first = false;
    }
    if (isSetAreaes()) {
      if (!first) sb.append(", ");
      sb.append("areaes:");
      if (this.areaes == null) {
        sb.append("null");
      } else {
        sb.append(this.areaes);
      }
      first = false;
    }
    if (isSetFilterOrderSource()) {
      if (!first) sb.append(", ");
      sb.append("filterOrderSource:");
      sb.append(this.filterOrderSource);
      first = false;
    }
    if (isSetOrderSources()) {
      if (!first) sb.append(", ");
      sb.append("orderSources:");
      if (this.orderSources == null) {
        sb.append("null");
      } else {
        sb.append(this.orderSources);
      }
      first = false;
    }
    if (isSetSource()) {
      if (!first) sb.append(", ");
      sb.append("source:");
      sb.append(this.source);
      first = false;
    }
    if (isSetStallCode()) {
      if (!first) sb.append(", ");
      sb.append("stallCode:");
      if (this.stallCode == null) {
        sb.append("null");
      } else {
        sb.append(this.stallCode);
      }
      first = false;
    }
    if (isSetParentConfigId()) {
      if (!first) sb.append(", ");
      sb.append("parentConfigId:");
      sb.append(this.parentConfigId);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Contains no checks, since every field is optional. write calls it before writing anything and
   * the standard reader calls it after reading, so any combination of set and unset fields passes.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Stateless factory; each call returns a new standard scheme.
   */
  private static class PrintConfigSyncTOStandardSchemeFactory implements SchemeFactory {
    public PrintConfigSyncTOStandardScheme getScheme() {
      return new PrintConfigSyncTOStandardScheme();
    }
  }

  private static class PrintConfigSyncTOStandardScheme extends StandardScheme<PrintConfigSyncTO> {

    /**
     * Reads tagged fields until a field whose schemeField.type equals TType.STOP, dispatching on
     * schemeField.id against ids 1 to 19. For a known id, the value is read only when schemeField.type
     * matches the TType this struct uses for that field; otherwise, and for any unknown id,
     * TProtocolUtil.skip consumes it. Fields may arrive in any order, and a repeated id overwrites
     * the earlier value.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, PrintConfigSyncTO struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The STOP test comes before the switch, so the terminating entry is never dispatched to a
        // field case.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ID
            // Checking schemeField.type before reading keeps the stream aligned when input carries a
            // different type under this id. The mismatched value is skipped and id stays as it
            // was.
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.id = iprot.readI64();
              // Assigning the public field alone would leave the bit off; this call makes the read
              // value count as present for write, equals and toString.
              struct.setIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.name = iprot.readString();
              // This call has no effect for a string field, since presence already follows from
              // the non-null value assigned just above.
              struct.setNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.type = iprot.readI32();
              struct.setTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // RECEIPT_MERGE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.receiptMerge = iprot.readI32();
              struct.setReceiptMergeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // RECEIPT_SPLIT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.receiptSplit = iprot.readI32();
              struct.setReceiptSplitIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // ITEM_MERGE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.itemMerge = iprot.readI32();
              struct.setItemMergeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // SORT_ORDER
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.sortOrder = iprot.readI32();
              struct.setSortOrderIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // FILTER_AREA
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.filterArea = iprot.readI32();
              struct.setFilterAreaIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // CONFIG_RECEIPTS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // list.size is used both as the ArrayList capacity and as the loop bound, so it
                // decides how many elements are read. When it is 0, the result is an empty list,
                // which still counts as set. Each element starts empty and fills itself through
                // its own read method.
                struct.configReceipts = new ArrayList<PrintConfigReceiptTO>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  PrintConfigReceiptTO elem;
                  elem = new PrintConfigReceiptTO();
                  elem.read(iprot);
                  struct.configReceipts.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setConfigReceiptsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // ITEM_IDS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // The same loop reads primitive elements directly; each long is boxed as it is
                // added to the list.
                struct.itemIds = new ArrayList<Long>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  long elem;
                  elem = iprot.readI64();
                  struct.itemIds.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setItemIdsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // TAKEOUT_ITEM_IDS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.takeoutItemIds = new ArrayList<String>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  String elem;
                  elem = iprot.readString();
                  struct.takeoutItemIds.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setTakeoutItemIdsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // AREA_IDS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.areaIds = new ArrayList<Integer>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  int elem;
                  elem = iprot.readI32();
                  struct.areaIds.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setAreaIdsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // DEFAULTED
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.defaulted = iprot.readI32();
              struct.setDefaultedIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // AREAES
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.areaes = new ArrayList<PrintTableAreaTO>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  PrintTableAreaTO elem;
                  elem = new PrintTableAreaTO();
                  elem.read(iprot);
                  struct.areaes.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setAreaesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // FILTER_ORDER_SOURCE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.filterOrderSource = iprot.readI32();
              struct.setFilterOrderSourceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // ORDER_SOURCES
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.orderSources = new ArrayList<Integer>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  int elem;
                  elem = iprot.readI32();
                  struct.orderSources.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setOrderSourcesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // SOURCE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.source = iprot.readI32();
              struct.setSourceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // STALL_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.stallCode = iprot.readString();
              struct.setStallCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // PARENT_CONFIG_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.parentConfigId = iprot.readI64();
              struct.setParentConfigIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not know are consumed and dropped, so input carrying ids beyond
          // 19 still reads without error.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs only after the whole struct has been consumed; with no checks in validate,
      // it never rejects input.
      struct.validate();
    }

    /**
     * Calls validate first, then writes the struct header and only the present fields, in id
     * order, each opened with its descriptor. Unset fields put nothing on the wire, so a reader
     * leaves them unset rather than seeing zero or an empty list.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, PrintConfigSyncTO struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // id is written whenever its bit is on, including a value of 0 set through setId(0).
      if (struct.isSetId()) {
        oprot.writeFieldBegin(ID_FIELD_DESC);
        oprot.writeI64(struct.id);
        oprot.writeFieldEnd();
      }
      // For reference fields, the outer null test and the isSet test check the same condition, so
      // name is written exactly when it is non-null.
      if (struct.name != null) {
        if (struct.isSetName()) {
          oprot.writeFieldBegin(NAME_FIELD_DESC);
          oprot.writeString(struct.name);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetType()) {
        oprot.writeFieldBegin(TYPE_FIELD_DESC);
        oprot.writeI32(struct.type);
        oprot.writeFieldEnd();
      }
      if (struct.isSetReceiptMerge()) {
        oprot.writeFieldBegin(RECEIPT_MERGE_FIELD_DESC);
        oprot.writeI32(struct.receiptMerge);
        oprot.writeFieldEnd();
      }
      if (struct.isSetReceiptSplit()) {
        oprot.writeFieldBegin(RECEIPT_SPLIT_FIELD_DESC);
        oprot.writeI32(struct.receiptSplit);
        oprot.writeFieldEnd();
      }
      if (struct.isSetItemMerge()) {
        oprot.writeFieldBegin(ITEM_MERGE_FIELD_DESC);
        oprot.writeI32(struct.itemMerge);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSortOrder()) {
        oprot.writeFieldBegin(SORT_ORDER_FIELD_DESC);
        oprot.writeI32(struct.sortOrder);
        oprot.writeFieldEnd();
      }
      if (struct.isSetFilterArea()) {
        oprot.writeFieldBegin(FILTER_AREA_FIELD_DESC);
        oprot.writeI32(struct.filterArea);
        oprot.writeFieldEnd();
      }
      if (struct.configReceipts != null) {
        if (struct.isSetConfigReceipts()) {
          oprot.writeFieldBegin(CONFIG_RECEIPTS_FIELD_DESC);
          {
            // The list header records the element type and the current size, and then each element
            // writes itself. The size is taken before the loop, so the list must not change while
            // it is being written.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.configReceipts.size()));
            for (PrintConfigReceiptTO elem : struct.configReceipts)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.itemIds != null) {
        if (struct.isSetItemIds()) {
          oprot.writeFieldBegin(ITEM_IDS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I64, struct.itemIds.size()));
            // Each Long is unboxed to long by the loop; a null element in itemIds throws
            // NullPointerException at this point.
            for (long elem : struct.itemIds)
            {
              oprot.writeI64(elem);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.takeoutItemIds != null) {
        if (struct.isSetTakeoutItemIds()) {
          oprot.writeFieldBegin(TAKEOUT_ITEM_IDS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, struct.takeoutItemIds.size()));
            for (String elem : struct.takeoutItemIds)
            {
              oprot.writeString(elem);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.areaIds != null) {
        if (struct.isSetAreaIds()) {
          oprot.writeFieldBegin(AREA_IDS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I32, struct.areaIds.size()));
            // Each Integer is unboxed to int by the loop, so a null element in areaIds throws
            // NullPointerException here; orderSources behaves the same way below.
            for (int elem : struct.areaIds)
            {
              oprot.writeI32(elem);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetDefaulted()) {
        oprot.writeFieldBegin(DEFAULTED_FIELD_DESC);
        oprot.writeI32(struct.defaulted);
        oprot.writeFieldEnd();
      }
      if (struct.areaes != null) {
        if (struct.isSetAreaes()) {
          oprot.writeFieldBegin(AREAES_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.areaes.size()));
            for (PrintTableAreaTO elem : struct.areaes)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetFilterOrderSource()) {
        oprot.writeFieldBegin(FILTER_ORDER_SOURCE_FIELD_DESC);
        oprot.writeI32(struct.filterOrderSource);
        oprot.writeFieldEnd();
      }
      if (struct.orderSources != null) {
        if (struct.isSetOrderSources()) {
          oprot.writeFieldBegin(ORDER_SOURCES_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I32, struct.orderSources.size()));
            for (int elem : struct.orderSources)
            {
              oprot.writeI32(elem);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetSource()) {
        oprot.writeFieldBegin(SOURCE_FIELD_DESC);
        oprot.writeI32(struct.source);
        oprot.writeFieldEnd();
      }
      if (struct.stallCode != null) {
        if (struct.isSetStallCode()) {
          oprot.writeFieldBegin(STALL_CODE_FIELD_DESC);
          oprot.writeString(struct.stallCode);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetParentConfigId()) {
        oprot.writeFieldBegin(PARENT_CONFIG_ID_FIELD_DESC);
        oprot.writeI64(struct.parentConfigId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Stateless factory; each call returns a new tuple scheme.
   */
  private static class PrintConfigSyncTOTupleSchemeFactory implements SchemeFactory {
    public PrintConfigSyncTOTupleScheme getScheme() {
      return new PrintConfigSyncTOTupleScheme();
    }
  }

  /**
   * Denser encoding with no field ids or type tags: a 19-bit presence mask, then the present
   * values in id order. Reader and writer must agree exactly on field order, field types and field
   * count. Adding, removing or reordering fields breaks exchange with a peer that uses a different
   * list.
   */
  private static class PrintConfigSyncTOTupleScheme extends TupleScheme<PrintConfigSyncTO> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, PrintConfigSyncTO struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol; any other protocol passed in throws
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for the field with id i + 1. Example: with only id and stallCode set, bits 0
      // and 17 are on, and the output is the mask followed by the id and then the stallCode
      // string, nothing else.
      BitSet optionals = new BitSet();
      if (struct.isSetId()) {
        optionals.set(0);
      }
      if (struct.isSetName()) {
        optionals.set(1);
      }
      if (struct.isSetType()) {
        optionals.set(2);
      }
      if (struct.isSetReceiptMerge()) {
        optionals.set(3);
      }
      if (struct.isSetReceiptSplit()) {
        optionals.set(4);
      }
      if (struct.isSetItemMerge()) {
        optionals.set(5);
      }
      if (struct.isSetSortOrder()) {
        optionals.set(6);
      }
      if (struct.isSetFilterArea()) {
        optionals.set(7);
      }
      if (struct.isSetConfigReceipts()) {
        optionals.set(8);
      }
      if (struct.isSetItemIds()) {
        optionals.set(9);
      }
      if (struct.isSetTakeoutItemIds()) {
        optionals.set(10);
      }
      if (struct.isSetAreaIds()) {
        optionals.set(11);
      }
      if (struct.isSetDefaulted()) {
        optionals.set(12);
      }
      if (struct.isSetAreaes()) {
        optionals.set(13);
      }
      if (struct.isSetFilterOrderSource()) {
        optionals.set(14);
      }
      if (struct.isSetOrderSources()) {
        optionals.set(15);
      }
      if (struct.isSetSource()) {
        optionals.set(16);
      }
      if (struct.isSetStallCode()) {
        optionals.set(17);
      }
      if (struct.isSetParentConfigId()) {
        optionals.set(18);
      }
      // Always writes 19 bits, one per field, even when none are set, so the reader knows which
      // values follow.
      oprot.writeBitSet(optionals, 19);
      // Values follow in the same order as the mask bits, so the reader can consume them without
      // any per-field tags.
      if (struct.isSetId()) {
        oprot.writeI64(struct.id);
      }
      if (struct.isSetName()) {
        oprot.writeString(struct.name);
      }
      if (struct.isSetType()) {
        oprot.writeI32(struct.type);
      }
      if (struct.isSetReceiptMerge()) {
        oprot.writeI32(struct.receiptMerge);
      }
      if (struct.isSetReceiptSplit()) {
        oprot.writeI32(struct.receiptSplit);
      }
      if (struct.isSetItemMerge()) {
        oprot.writeI32(struct.itemMerge);
      }
      if (struct.isSetSortOrder()) {
        oprot.writeI32(struct.sortOrder);
      }
      if (struct.isSetFilterArea()) {
        oprot.writeI32(struct.filterArea);
      }
      if (struct.isSetConfigReceipts()) {
        {
          // A list carries only its size, written as an i32, before its elements. The element type
          // is implied by the field, which is why the reader rebuilds the TList with a fixed
          // TType.
          oprot.writeI32(struct.configReceipts.size());
          for (PrintConfigReceiptTO elem : struct.configReceipts)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetItemIds()) {
        {
          oprot.writeI32(struct.itemIds.size());
          for (long elem : struct.itemIds)
          {
            oprot.writeI64(elem);
          }
        }
      }
      if (struct.isSetTakeoutItemIds()) {
        {
          oprot.writeI32(struct.takeoutItemIds.size());
          for (String elem : struct.takeoutItemIds)
          {
            oprot.writeString(elem);
          }
        }
      }
      if (struct.isSetAreaIds()) {
        {
          oprot.writeI32(struct.areaIds.size());
          for (int elem : struct.areaIds)
          {
            oprot.writeI32(elem);
          }
        }
      }
      if (struct.isSetDefaulted()) {
        oprot.writeI32(struct.defaulted);
      }
      if (struct.isSetAreaes()) {
        {
          oprot.writeI32(struct.areaes.size());
          for (PrintTableAreaTO elem : struct.areaes)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetFilterOrderSource()) {
        oprot.writeI32(struct.filterOrderSource);
      }
      if (struct.isSetOrderSources()) {
        {
          oprot.writeI32(struct.orderSources.size());
          for (int elem : struct.orderSources)
          {
            oprot.writeI32(elem);
          }
        }
      }
      if (struct.isSetSource()) {
        oprot.writeI32(struct.source);
      }
      if (struct.isSetStallCode()) {
        oprot.writeString(struct.stallCode);
      }
      if (struct.isSetParentConfigId()) {
        oprot.writeI64(struct.parentConfigId);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, PrintConfigSyncTO struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 19-bit mask and then, in the same order as the writer, only the values whose bit
      // is on. Fields whose bit is off are left untouched on struct, including any values from
      // before the read.
      BitSet incoming = iprot.readBitSet(19);
      if (incoming.get(0)) {
        struct.id = iprot.readI64();
        struct.setIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.name = iprot.readString();
        struct.setNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.type = iprot.readI32();
        struct.setTypeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.receiptMerge = iprot.readI32();
        struct.setReceiptMergeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.receiptSplit = iprot.readI32();
        struct.setReceiptSplitIsSet(true);
      }
      if (incoming.get(5)) {
        struct.itemMerge = iprot.readI32();
        struct.setItemMergeIsSet(true);
      }
      if (incoming.get(6)) {
        struct.sortOrder = iprot.readI32();
        struct.setSortOrderIsSet(true);
      }
      if (incoming.get(7)) {
        struct.filterArea = iprot.readI32();
        struct.setFilterAreaIsSet(true);
      }
      if (incoming.get(8)) {
        {
          // The TList is assembled locally from the fixed STRUCT element type and the value of
          // iprot.readI32(). list.size then bounds the loop, and each element fills itself through its own
          // read.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.configReceipts = new ArrayList<PrintConfigReceiptTO>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            PrintConfigReceiptTO elem;
            elem = new PrintConfigReceiptTO();
            elem.read(iprot);
            struct.configReceipts.add(elem);
          }
        }
        // Has no effect for a list field, since presence already follows from the non-null list
        // assigned above.
        struct.setConfigReceiptsIsSet(true);
      }
      if (incoming.get(9)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I64, iprot.readI32());
          struct.itemIds = new ArrayList<Long>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            long elem;
            elem = iprot.readI64();
            struct.itemIds.add(elem);
          }
        }
        struct.setItemIdsIsSet(true);
      }
      if (incoming.get(10)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, iprot.readI32());
          struct.takeoutItemIds = new ArrayList<String>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            String elem;
            elem = iprot.readString();
            struct.takeoutItemIds.add(elem);
          }
        }
        struct.setTakeoutItemIdsIsSet(true);
      }
      if (incoming.get(11)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I32, iprot.readI32());
          struct.areaIds = new ArrayList<Integer>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            int elem;
            elem = iprot.readI32();
            struct.areaIds.add(elem);
          }
        }
        struct.setAreaIdsIsSet(true);
      }
      if (incoming.get(12)) {
        struct.defaulted = iprot.readI32();
        struct.setDefaultedIsSet(true);
      }
      if (incoming.get(13)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.areaes = new ArrayList<PrintTableAreaTO>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            PrintTableAreaTO elem;
            elem = new PrintTableAreaTO();
            elem.read(iprot);
            struct.areaes.add(elem);
          }
        }
        struct.setAreaesIsSet(true);
      }
      if (incoming.get(14)) {
        struct.filterOrderSource = iprot.readI32();
        struct.setFilterOrderSourceIsSet(true);
      }
      if (incoming.get(15)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I32, iprot.readI32());
          struct.orderSources = new ArrayList<Integer>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            int elem;
            elem = iprot.readI32();
            struct.orderSources.add(elem);
          }
        }
        struct.setOrderSourcesIsSet(true);
      }
      if (incoming.get(16)) {
        struct.source = iprot.readI32();
        struct.setSourceIsSet(true);
      }
      if (incoming.get(17)) {
        struct.stallCode = iprot.readString();
        struct.setStallCodeIsSet(true);
      }
      if (incoming.get(18)) {
        struct.parentConfigId = iprot.readI64();
        struct.setParentConfigIdIsSet(true);
      }
    }
  }

  /**
   * Java serialization writes the struct through Thrift's compact protocol onto the object stream,
   * so the serialized form follows this struct's wire layout rather than Java's default field
   * serialization. A TException is rethrown as IOException, the checked exception writeObject may
   * declare.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirrors writeObject: the stream must hold what writeObject produced. A TException during
   * reading is rethrown as IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // deserialization skips field initializers, so the bit vector is created here
      __isset_bit_vector = new BitSet(1);
      // BitSet(1) is only a size hint; the BitSet grows as the read turns on presence bits up to
      // position 10.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

}
