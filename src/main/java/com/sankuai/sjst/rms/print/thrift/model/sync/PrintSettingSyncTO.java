/*
 * Carries up to eighteen optional print settings as one Thrift struct, where each setting is a
 * nested CommonSelectorSettingTO or IntValueSettingTO and a null reference means the setting is
 * absent. The _Fields enum ties each member to a numeric id and a wire name. The generic
 * setFieldValue, getFieldValue and isSet route through the per-field accessors by switching on
 * that enum. Serialization runs from read or write through the schemes map into either the
 * standard scheme (tagged fields, unknown ones passed over) or the tuple scheme (a presence
 * bitset, then values in id order). Java serialization reuses the same path via a compact
 * protocol.
 */
package com.sankuai.sjst.rms.print.thrift.model.sync;

import com.sankuai.sjst.rms.print.thrift.model.setting.CommonSelectorSettingTO;
import com.sankuai.sjst.rms.print.thrift.model.setting.IntValueSettingTO;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;

/**
 * The two TBase type arguments bind the generic Thrift operations (field lookup, comparison,
 * copying) to this class and its own _Fields enum, and Serializable is served by the private
 * writeObject and readObject hooks further down rather than by default field serialization.
 */
public class PrintSettingSyncTO implements org.apache.thrift.TBase<PrintSettingSyncTO, PrintSettingSyncTO._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct descriptor whose only use here is in the standard scheme's write, which hands it to the
   * output protocol before the first field.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("PrintSettingSyncTO");

  /**
   * Each descriptor pairs a wire name, the type code 12 and an id; the ids 1 to 18 must agree with
   * the _Fields constants and with the case labels in the standard reader, or a written value
   * comes back into a different member or falls to the reader's default branch.
   */
  private static final org.apache.thrift.protocol.TField RED_FONT_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("redFontSetting", (byte) 12, (short)1);
  private static final org.apache.thrift.protocol.TField GOODS_NO_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("goodsNoSetting", (byte) 12, (short)2);
  private static final org.apache.thrift.protocol.TField JOB_EXPIRE_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("jobExpireSetting", (byte) 12, (short)3);
  private static final org.apache.thrift.protocol.TField PRINT_TABLE_AREA_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("printTableAreaSetting", (byte) 12, (short)4);
  private static final org.apache.thrift.protocol.TField PRINT_EXCHANGE_DISHES_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("printExchangeDishesSetting", (byte) 12, (short)5);
  private static final org.apache.thrift.protocol.TField ITEM_UNIT_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("itemUnitSetting", (byte) 12, (short)6);
  private static final org.apache.thrift.protocol.TField LINE_CODE_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("lineCodeSetting", (byte) 12, (short)7);
  private static final org.apache.thrift.protocol.TField DISCOUNT_TAG_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("discountTagSetting", (byte) 12, (short)8);
  /**
   * Ids 9 and 10 are adjacent on the wire but refer to unrelated members; nothing in the numbering
   * groups settings by meaning, only by declaration order.
   */
  private static final org.apache.thrift.protocol.TField PRINT_TAKEOUT_CATEGORY_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("printTakeoutCategorySetting", (byte) 12, (short)9);
  private static final org.apache.thrift.protocol.TField PRINT_TABLE_AREA_ENHANCE_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("printTableAreaEnhanceSetting", (byte) 12, (short)10);
  private static final org.apache.thrift.protocol.TField PRINT_COMB_ITEM_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("printCombItemSetting", (byte) 12, (short)11);
  private static final org.apache.thrift.protocol.TField DEFAULT_CONFIG_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("defaultConfigSetting", (byte) 12, (short)12);
  private static final org.apache.thrift.protocol.TField PRINT_TAG_COMB_NAME_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("printTagCombNameSetting", (byte) 12, (short)13);
  private static final org.apache.thrift.protocol.TField PRINT_BEVERAGE_ITEM_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("printBeverageItemSetting", (byte) 12, (short)14);
  private static final org.apache.thrift.protocol.TField RECEIPT_DEFAULT_FONT_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("receiptDefaultFontSetting", (byte) 12, (short)15);
  private static final org.apache.thrift.protocol.TField WM2_DINNER_GOODS_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("wm2DinnerGoodsSetting", (byte) 12, (short)16);
  private static final org.apache.thrift.protocol.TField WM2_DINNER_GOODS_NAME_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("wm2DinnerGoodsNameSetting", (byte) 12, (short)17);
  /**
   * Id 18 is the highest, and it is also the bit count both tuple-scheme methods pass; a new
   * member needs id 19, a new descriptor, a new enum constant and that count raised on both sides
   * together.
   */
  private static final org.apache.thrift.protocol.TField CLOUD_MANAGER_PRINTER_SETTING_FIELD_DESC = new org.apache.thrift.protocol.TField("cloudManagerPrinterSetting", (byte) 12, (short)18);

  /**
   * Keyed by scheme class; the static block fills it once at class load and afterwards it is only
   * read, by read and write, so concurrent lookups never see it change.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    // Registers the tagged-field encoding, used when the protocol asks for the standard scheme.
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new PrintSettingSyncTOStandardSchemeFactory());
    // Registers the compact positional encoding; its reader and writer must stay in step because
    // nothing on the wire says which field a value belongs to.
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new PrintSettingSyncTOTupleSchemeFactory());
  }

  /**
   * Every member is a public reference with no separate presence flag: each isSet method tests
   * only for null, so assigning a member directly has exactly the same effect as calling its
   * setter.
   */
  public CommonSelectorSettingTO redFontSetting; // optional
  public CommonSelectorSettingTO goodsNoSetting; // optional
  /**
   * The IntValueSettingTO members have ids 3, 4, 5, 7, 13, 14, 16, 17 and 18, the rest are
   * CommonSelectorSettingTO; a member's type must match in the metadata map, the copy constructor,
   * the casts in setFieldValue and the object created in both readers.
   */
  public IntValueSettingTO jobExpireSetting; // optional
  public IntValueSettingTO printTableAreaSetting; // optional
  public IntValueSettingTO printExchangeDishesSetting; // optional
  public CommonSelectorSettingTO itemUnitSetting; // optional
  public IntValueSettingTO lineCodeSetting; // optional
  public CommonSelectorSettingTO discountTagSetting; // optional
  public CommonSelectorSettingTO printTakeoutCategorySetting; // optional
  public CommonSelectorSettingTO printTableAreaEnhanceSetting; // optional
  public CommonSelectorSettingTO printCombItemSetting; // optional
  public CommonSelectorSettingTO defaultConfigSetting; // optional
  public IntValueSettingTO printTagCombNameSetting; // optional
  public IntValueSettingTO printBeverageItemSetting; // optional
  public CommonSelectorSettingTO receiptDefaultFontSetting; // optional
  public IntValueSettingTO wm2DinnerGoodsSetting; // optional
  public IntValueSettingTO wm2DinnerGoodsNameSetting; // optional
  public IntValueSettingTO cloudManagerPrinterSetting; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Declaration order is id order, so each constant's ordinal equals its id minus one, which is
     * also the bit index the tuple scheme uses for that member, for example ITEM_UNIT_SETTING has
     * id 6, ordinal 5 and tuple bit 5.
     */
    RED_FONT_SETTING((short)1, "redFontSetting"),
    GOODS_NO_SETTING((short)2, "goodsNoSetting"),
    JOB_EXPIRE_SETTING((short)3, "jobExpireSetting"),
    PRINT_TABLE_AREA_SETTING((short)4, "printTableAreaSetting"),
    PRINT_EXCHANGE_DISHES_SETTING((short)5, "printExchangeDishesSetting"),
    ITEM_UNIT_SETTING((short)6, "itemUnitSetting"),
    LINE_CODE_SETTING((short)7, "lineCodeSetting"),
    DISCOUNT_TAG_SETTING((short)8, "discountTagSetting"),
    PRINT_TAKEOUT_CATEGORY_SETTING((short)9, "printTakeoutCategorySetting"),
    PRINT_TABLE_AREA_ENHANCE_SETTING((short)10, "printTableAreaEnhanceSetting"),
    PRINT_COMB_ITEM_SETTING((short)11, "printCombItemSetting"),
    DEFAULT_CONFIG_SETTING((short)12, "defaultConfigSetting"),
    PRINT_TAG_COMB_NAME_SETTING((short)13, "printTagCombNameSetting"),
    PRINT_BEVERAGE_ITEM_SETTING((short)14, "printBeverageItemSetting"),
    RECEIPT_DEFAULT_FONT_SETTING((short)15, "receiptDefaultFontSetting"),
    WM2_DINNER_GOODS_SETTING((short)16, "wm2DinnerGoodsSetting"),
    WM2_DINNER_GOODS_NAME_SETTING((short)17, "wm2DinnerGoodsNameSetting"),
    CLOUD_MANAGER_PRINTER_SETTING((short)18, "cloudManagerPrinterSetting");

    /**
     * Name lookup table, built once from the constants and never changed afterwards; keys are the
     * exact wire names, so matching is case-sensitive.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf walks the constants in declaration order; since every wire name is distinct,
      // no entry is overwritten.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      // Maps ids 1 to 18 straight to constants; any other int, such as 0, 19 or a negative value,
      // reaches the default branch and yields null, which the standard reader relies on only
      // indirectly because it switches on raw ids itself.
      switch(fieldId) {
        case 1: // RED_FONT_SETTING
          return RED_FONT_SETTING;
        case 2: // GOODS_NO_SETTING
          return GOODS_NO_SETTING;
        case 3: // JOB_EXPIRE_SETTING
          return JOB_EXPIRE_SETTING;
        case 4: // PRINT_TABLE_AREA_SETTING
          return PRINT_TABLE_AREA_SETTING;
        case 5: // PRINT_EXCHANGE_DISHES_SETTING
          return PRINT_EXCHANGE_DISHES_SETTING;
        case 6: // ITEM_UNIT_SETTING
          return ITEM_UNIT_SETTING;
        case 7: // LINE_CODE_SETTING
          return LINE_CODE_SETTING;
        case 8: // DISCOUNT_TAG_SETTING
          return DISCOUNT_TAG_SETTING;
        case 9: // PRINT_TAKEOUT_CATEGORY_SETTING
          return PRINT_TAKEOUT_CATEGORY_SETTING;
        case 10: // PRINT_TABLE_AREA_ENHANCE_SETTING
          return PRINT_TABLE_AREA_ENHANCE_SETTING;
        case 11: // PRINT_COMB_ITEM_SETTING
          return PRINT_COMB_ITEM_SETTING;
        case 12: // DEFAULT_CONFIG_SETTING
          return DEFAULT_CONFIG_SETTING;
        case 13: // PRINT_TAG_COMB_NAME_SETTING
          return PRINT_TAG_COMB_NAME_SETTING;
        case 14: // PRINT_BEVERAGE_ITEM_SETTING
          return PRINT_BEVERAGE_ITEM_SETTING;
        case 15: // RECEIPT_DEFAULT_FONT_SETTING
          return RECEIPT_DEFAULT_FONT_SETTING;
        case 16: // WM2_DINNER_GOODS_SETTING
          return WM2_DINNER_GOODS_SETTING;
        case 17: // WM2_DINNER_GOODS_NAME_SETTING
          return WM2_DINNER_GOODS_NAME_SETTING;
        case 18: // CLOUD_MANAGER_PRINTER_SETTING
          return CLOUD_MANAGER_PRINTER_SETTING;
        default:
          return null;
      }
    }

    /** Find the _Fields constant that matches fieldId, throwing an exception if it is not found. */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the lenient lookup so callers that cannot handle null fail fast;
      // findByThriftIdOrThrow(19) throws IllegalArgumentException with the message "Field 19
      // doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /** Find the _Fields constant that matches name, or null if its not found. */
    public static _Fields findByName(String name) {
      // Returns null both for an unknown name and for a null argument, since HashMap accepts a
      // null key; "RedFontSetting" with a capital R also gives null because only "redFontSetting"
      // is stored.
      return byName.get(name);
    }

    /**
     * Fixed per constant at construction; getThriftFieldId exposes it and it must equal the id in
     * the matching FIELD_DESC constant.
     */
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Only the constant declarations above call this, so id and name are fixed when the enum class
     * loads.
     */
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

  private _Fields optionals[] = {_Fields.RED_FONT_SETTING,_Fields.GOODS_NO_SETTING,_Fields.JOB_EXPIRE_SETTING,_Fields.PRINT_TABLE_AREA_SETTING,_Fields.PRINT_EXCHANGE_DISHES_SETTING,_Fields.ITEM_UNIT_SETTING,_Fields.LINE_CODE_SETTING,_Fields.DISCOUNT_TAG_SETTING,_Fields.PRINT_TAKEOUT_CATEGORY_SETTING,_Fields.PRINT_TABLE_AREA_ENHANCE_SETTING,_Fields.PRINT_COMB_ITEM_SETTING,_Fields.DEFAULT_CONFIG_SETTING,_Fields.PRINT_TAG_COMB_NAME_SETTING,_Fields.PRINT_BEVERAGE_ITEM_SETTING,_Fields.RECEIPT_DEFAULT_FONT_SETTING,_Fields.WM2_DINNER_GOODS_SETTING,_Fields.WM2_DINNER_GOODS_NAME_SETTING,_Fields.CLOUD_MANAGER_PRINTER_SETTING};
  /**
   * Public, unmodifiable view of per-field metadata; attempts to put into or remove from it throw
   * UnsupportedOperationException.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in declaration order, so iterating metaDataMap visits members in id
    // order from 1 to 18.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Every entry uses the same requirement byte 2 and the same type code 12 as the field
    // descriptors, differing only in the wire name and the nested value class.
    tmpMap.put(_Fields.RED_FONT_SETTING, new org.apache.thrift.meta_data.FieldMetaData("redFontSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, CommonSelectorSettingTO.class)));
    tmpMap.put(_Fields.GOODS_NO_SETTING, new org.apache.thrift.meta_data.FieldMetaData("goodsNoSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, CommonSelectorSettingTO.class)));
    tmpMap.put(_Fields.JOB_EXPIRE_SETTING, new org.apache.thrift.meta_data.FieldMetaData("jobExpireSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, IntValueSettingTO.class)));
    tmpMap.put(_Fields.PRINT_TABLE_AREA_SETTING, new org.apache.thrift.meta_data.FieldMetaData("printTableAreaSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, IntValueSettingTO.class)));
    tmpMap.put(_Fields.PRINT_EXCHANGE_DISHES_SETTING, new org.apache.thrift.meta_data.FieldMetaData("printExchangeDishesSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, IntValueSettingTO.class)));
    tmpMap.put(_Fields.ITEM_UNIT_SETTING, new org.apache.thrift.meta_data.FieldMetaData("itemUnitSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, CommonSelectorSettingTO.class)));
    tmpMap.put(_Fields.LINE_CODE_SETTING, new org.apache.thrift.meta_data.FieldMetaData("lineCodeSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, IntValueSettingTO.class)));
    tmpMap.put(_Fields.DISCOUNT_TAG_SETTING, new org.apache.thrift.meta_data.FieldMetaData("discountTagSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, CommonSelectorSettingTO.class)));
    tmpMap.put(_Fields.PRINT_TAKEOUT_CATEGORY_SETTING, new org.apache.thrift.meta_data.FieldMetaData("printTakeoutCategorySetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, CommonSelectorSettingTO.class)));
    tmpMap.put(_Fields.PRINT_TABLE_AREA_ENHANCE_SETTING, new org.apache.thrift.meta_data.FieldMetaData("printTableAreaEnhanceSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, CommonSelectorSettingTO.class)));
    tmpMap.put(_Fields.PRINT_COMB_ITEM_SETTING, new org.apache.thrift.meta_data.FieldMetaData("printCombItemSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, CommonSelectorSettingTO.class)));
    tmpMap.put(_Fields.DEFAULT_CONFIG_SETTING, new org.apache.thrift.meta_data.FieldMetaData("defaultConfigSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, CommonSelectorSettingTO.class)));
    tmpMap.put(_Fields.PRINT_TAG_COMB_NAME_SETTING, new org.apache.thrift.meta_data.FieldMetaData("printTagCombNameSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, IntValueSettingTO.class)));
    tmpMap.put(_Fields.PRINT_BEVERAGE_ITEM_SETTING, new org.apache.thrift.meta_data.FieldMetaData("printBeverageItemSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, IntValueSettingTO.class)));
    tmpMap.put(_Fields.RECEIPT_DEFAULT_FONT_SETTING, new org.apache.thrift.meta_data.FieldMetaData("receiptDefaultFontSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, CommonSelectorSettingTO.class)));
    tmpMap.put(_Fields.WM2_DINNER_GOODS_SETTING, new org.apache.thrift.meta_data.FieldMetaData("wm2DinnerGoodsSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, IntValueSettingTO.class)));
    tmpMap.put(_Fields.WM2_DINNER_GOODS_NAME_SETTING, new org.apache.thrift.meta_data.FieldMetaData("wm2DinnerGoodsNameSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, IntValueSettingTO.class)));
    tmpMap.put(_Fields.CLOUD_MANAGER_PRINTER_SETTING, new org.apache.thrift.meta_data.FieldMetaData("cloudManagerPrinterSetting", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, IntValueSettingTO.class)));
    // The mutable EnumMap is wrapped before being published, and tmpMap itself never escapes the
    // static block, so the view cannot change after class load.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's shared FieldMetaData registry under this class, so metadata
    // can be found from PrintSettingSyncTO.class alone without holding an instance.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(PrintSettingSyncTO.class, metaDataMap);
  }

  /**
   * Leaves all eighteen members null, the same state clear() restores; both schemes' readers
   * expect to fill an instance like this.
   */
  public PrintSettingSyncTO() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public PrintSettingSyncTO(PrintSettingSyncTO other) {
    // Copies only members that are set and leaves the rest null; each set member gets a new
    // instance from its type's copy constructor, so this object holds none of other's nested
    // references. A null other throws NullPointerException at this first check.
    if (other.isSetRedFontSetting()) {
      this.redFontSetting = new CommonSelectorSettingTO(other.redFontSetting);
    }
    if (other.isSetGoodsNoSetting()) {
      this.goodsNoSetting = new CommonSelectorSettingTO(other.goodsNoSetting);
    }
    if (other.isSetJobExpireSetting()) {
      this.jobExpireSetting = new IntValueSettingTO(other.jobExpireSetting);
    }
    if (other.isSetPrintTableAreaSetting()) {
      this.printTableAreaSetting = new IntValueSettingTO(other.printTableAreaSetting);
    }
    if (other.isSetPrintExchangeDishesSetting()) {
      this.printExchangeDishesSetting = new IntValueSettingTO(other.printExchangeDishesSetting);
    }
    if (other.isSetItemUnitSetting()) {
      this.itemUnitSetting = new CommonSelectorSettingTO(other.itemUnitSetting);
    }
    if (other.isSetLineCodeSetting()) {
      this.lineCodeSetting = new IntValueSettingTO(other.lineCodeSetting);
    }
    if (other.isSetDiscountTagSetting()) {
      this.discountTagSetting = new CommonSelectorSettingTO(other.discountTagSetting);
    }
    if (other.isSetPrintTakeoutCategorySetting()) {
      this.printTakeoutCategorySetting = new CommonSelectorSettingTO(other.printTakeoutCategorySetting);
    }
    if (other.isSetPrintTableAreaEnhanceSetting()) {
      this.printTableAreaEnhanceSetting = new CommonSelectorSettingTO(other.printTableAreaEnhanceSetting);
    }
    if (other.isSetPrintCombItemSetting()) {
      this.printCombItemSetting = new CommonSelectorSettingTO(other.printCombItemSetting);
    }
    if (other.isSetDefaultConfigSetting()) {
      this.defaultConfigSetting = new CommonSelectorSettingTO(other.defaultConfigSetting);
    }
    if (other.isSetPrintTagCombNameSetting()) {
      this.printTagCombNameSetting = new IntValueSettingTO(other.printTagCombNameSetting);
    }
    if (other.isSetPrintBeverageItemSetting()) {
      this.printBeverageItemSetting = new IntValueSettingTO(other.printBeverageItemSetting);
    }
    if (other.isSetReceiptDefaultFontSetting()) {
      this.receiptDefaultFontSetting = new CommonSelectorSettingTO(other.receiptDefaultFontSetting);
    }
    if (other.isSetWm2DinnerGoodsSetting()) {
      this.wm2DinnerGoodsSetting = new IntValueSettingTO(other.wm2DinnerGoodsSetting);
    }
    if (other.isSetWm2DinnerGoodsNameSetting()) {
      this.wm2DinnerGoodsNameSetting = new IntValueSettingTO(other.wm2DinnerGoodsNameSetting);
    }
    if (other.isSetCloudManagerPrinterSetting()) {
      this.cloudManagerPrinterSetting = new IntValueSettingTO(other.cloudManagerPrinterSetting);
    }
  }

  /**
   * Returns a fresh struct through the copy constructor, so the copy and the original can be
   * changed independently at the top level.
   */
  public PrintSettingSyncTO deepCopy() {
    return new PrintSettingSyncTO(this);
  }

  @Override
  public void clear() {
    // Clearing all eighteen references makes every isSet method return false; the instance can
    // then be reused by a reader without stale values surviving.
    this.redFontSetting = null;
    this.goodsNoSetting = null;
    this.jobExpireSetting = null;
    this.printTableAreaSetting = null;
    this.printExchangeDishesSetting = null;
    this.itemUnitSetting = null;
    this.lineCodeSetting = null;
    this.discountTagSetting = null;
    this.printTakeoutCategorySetting = null;
    this.printTableAreaEnhanceSetting = null;
    this.printCombItemSetting = null;
    this.defaultConfigSetting = null;
    this.printTagCombNameSetting = null;
    this.printBeverageItemSetting = null;
    this.receiptDefaultFontSetting = null;
    this.wm2DinnerGoodsSetting = null;
    this.wm2DinnerGoodsNameSetting = null;
    this.cloudManagerPrinterSetting = null;
  }

  /**
   * Returns the stored reference, not a copy, so changing the returned object changes this struct;
   * null means the setting is absent. Id 1, tuple bit 0, CommonSelectorSettingTO.
   */
  public CommonSelectorSettingTO getRedFontSetting() {
    return this.redFontSetting;
  }

  /**
   * Returns this so setters can be chained, e.g. new
   * PrintSettingSyncTO().setRedFontSetting(a).setGoodsNoSetting(b); passing null has the same
   * effect as unsetRedFontSetting.
   */
  public PrintSettingSyncTO setRedFontSetting(CommonSelectorSettingTO redFontSetting) {
    this.redFontSetting = redFontSetting;
    return this;
  }

  /**
   * Clearing the reference is the whole of unsetting; after it, equals, compareTo, toString and
   * both writers treat the member as absent.
   */
  public void unsetRedFontSetting() {
    this.redFontSetting = null;
  }

  /** Returns true if field redFontSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetRedFontSetting() {
    // Presence is defined purely by a non-null reference; no other state records whether a value
    // was ever assigned.
    return this.redFontSetting != null;
  }

  /**
   * Only false has an effect, clearing the member; true does nothing because presence cannot exist
   * without a value, which is why the readers' calls with true change nothing.
   */
  public void setRedFontSettingIsSet(boolean value) {
    if (!value) {
      this.redFontSetting = null;
    }
  }

  /**
   * Id 2, tuple bit 1, holds a CommonSelectorSettingTO; like all getters here, returns the live
   * reference or null.
   */
  public CommonSelectorSettingTO getGoodsNoSetting() {
    return this.goodsNoSetting;
  }

  /**
   * Stores the reference as given, so the caller and this struct share the same object afterwards.
   */
  public PrintSettingSyncTO setGoodsNoSetting(CommonSelectorSettingTO goodsNoSetting) {
    this.goodsNoSetting = goodsNoSetting;
    return this;
  }

  public void unsetGoodsNoSetting() {
    this.goodsNoSetting = null;
  }

  /** Returns true if field goodsNoSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetGoodsNoSetting() {
    return this.goodsNoSetting != null;
  }

  /**
   * Same rule as the other IsSet setters: false clears the member, true leaves it as it is.
   */
  public void setGoodsNoSettingIsSet(boolean value) {
    if (!value) {
      this.goodsNoSetting = null;
    }
  }

  /**
   * Id 3, tuple bit 2, holds an IntValueSettingTO, the first of the integer-valued members in id
   * order.
   */
  public IntValueSettingTO getJobExpireSetting() {
    return this.jobExpireSetting;
  }

  public PrintSettingSyncTO setJobExpireSetting(IntValueSettingTO jobExpireSetting) {
    this.jobExpireSetting = jobExpireSetting;
    return this;
  }

  public void unsetJobExpireSetting() {
    this.jobExpireSetting = null;
  }

  /** Returns true if field jobExpireSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetJobExpireSetting() {
    return this.jobExpireSetting != null;
  }

  public void setJobExpireSettingIsSet(boolean value) {
    if (!value) {
      this.jobExpireSetting = null;
    }
  }

  /**
   * Id 4, tuple bit 3, holds an IntValueSettingTO; the related enhancement setting is a separate
   * member with id 10 and a different type.
   */
  public IntValueSettingTO getPrintTableAreaSetting() {
    return this.printTableAreaSetting;
  }

  public PrintSettingSyncTO setPrintTableAreaSetting(IntValueSettingTO printTableAreaSetting) {
    this.printTableAreaSetting = printTableAreaSetting;
    return this;
  }

  public void unsetPrintTableAreaSetting() {
    this.printTableAreaSetting = null;
  }

  /** Returns true if field printTableAreaSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetPrintTableAreaSetting() {
    return this.printTableAreaSetting != null;
  }

  public void setPrintTableAreaSettingIsSet(boolean value) {
    if (!value) {
      this.printTableAreaSetting = null;
    }
  }

  /**
   * Id 5, tuple bit 4, holds an IntValueSettingTO.
   */
  public IntValueSettingTO getPrintExchangeDishesSetting() {
    return this.printExchangeDishesSetting;
  }

  public PrintSettingSyncTO setPrintExchangeDishesSetting(IntValueSettingTO printExchangeDishesSetting) {
    this.printExchangeDishesSetting = printExchangeDishesSetting;
    return this;
  }

  public void unsetPrintExchangeDishesSetting() {
    this.printExchangeDishesSetting = null;
  }

  /** Returns true if field printExchangeDishesSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetPrintExchangeDishesSetting() {
    return this.printExchangeDishesSetting != null;
  }

  public void setPrintExchangeDishesSettingIsSet(boolean value) {
    if (!value) {
      this.printExchangeDishesSetting = null;
    }
  }

  /**
   * Id 6, tuple bit 5, holds a CommonSelectorSettingTO.
   */
  public CommonSelectorSettingTO getItemUnitSetting() {
    return this.itemUnitSetting;
  }

  public PrintSettingSyncTO setItemUnitSetting(CommonSelectorSettingTO itemUnitSetting) {
    this.itemUnitSetting = itemUnitSetting;
    return this;
  }

  public void unsetItemUnitSetting() {
    this.itemUnitSetting = null;
  }

  /** Returns true if field itemUnitSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetItemUnitSetting() {
    return this.itemUnitSetting != null;
  }

  public void setItemUnitSettingIsSet(boolean value) {
    if (!value) {
      this.itemUnitSetting = null;
    }
  }

  /**
   * Id 7, tuple bit 6, holds an IntValueSettingTO.
   */
  public IntValueSettingTO getLineCodeSetting() {
    return this.lineCodeSetting;
  }

  public PrintSettingSyncTO setLineCodeSetting(IntValueSettingTO lineCodeSetting) {
    this.lineCodeSetting = lineCodeSetting;
    return this;
  }

  public void unsetLineCodeSetting() {
    this.lineCodeSetting = null;
  }

  /** Returns true if field lineCodeSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetLineCodeSetting() {
    return this.lineCodeSetting != null;
  }

  public void setLineCodeSettingIsSet(boolean value) {
    if (!value) {
      this.lineCodeSetting = null;
    }
  }

  /**
   * Id 8, tuple bit 7, holds a CommonSelectorSettingTO; it is the last member covered by the first
   * byte of presence bits in the tuple encoding's bitset.
   */
  public CommonSelectorSettingTO getDiscountTagSetting() {
    return this.discountTagSetting;
  }

  public PrintSettingSyncTO setDiscountTagSetting(CommonSelectorSettingTO discountTagSetting) {
    this.discountTagSetting = discountTagSetting;
    return this;
  }

  public void unsetDiscountTagSetting() {
    this.discountTagSetting = null;
  }

  /** Returns true if field discountTagSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetDiscountTagSetting() {
    return this.discountTagSetting != null;
  }

  public void setDiscountTagSettingIsSet(boolean value) {
    if (!value) {
      this.discountTagSetting = null;
    }
  }

  /**
   * Id 9, tuple bit 8, holds a CommonSelectorSettingTO.
   */
  public CommonSelectorSettingTO getPrintTakeoutCategorySetting() {
    return this.printTakeoutCategorySetting;
  }

  public PrintSettingSyncTO setPrintTakeoutCategorySetting(CommonSelectorSettingTO printTakeoutCategorySetting) {
    this.printTakeoutCategorySetting = printTakeoutCategorySetting;
    return this;
  }

  public void unsetPrintTakeoutCategorySetting() {
    this.printTakeoutCategorySetting = null;
  }

  /** Returns true if field printTakeoutCategorySetting is set (has been assigned a value) and false otherwise */
  public boolean isSetPrintTakeoutCategorySetting() {
    return this.printTakeoutCategorySetting != null;
  }

  public void setPrintTakeoutCategorySettingIsSet(boolean value) {
    if (!value) {
      this.printTakeoutCategorySetting = null;
    }
  }

  /**
   * Id 10, tuple bit 9, holds a CommonSelectorSettingTO even though the member with id 4 holds an
   * IntValueSettingTO; the two are read and written independently.
   */
  public CommonSelectorSettingTO getPrintTableAreaEnhanceSetting() {
    return this.printTableAreaEnhanceSetting;
  }

  public PrintSettingSyncTO setPrintTableAreaEnhanceSetting(CommonSelectorSettingTO printTableAreaEnhanceSetting) {
    this.printTableAreaEnhanceSetting = printTableAreaEnhanceSetting;
    return this;
  }

  public void unsetPrintTableAreaEnhanceSetting() {
    this.printTableAreaEnhanceSetting = null;
  }

  /** Returns true if field printTableAreaEnhanceSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetPrintTableAreaEnhanceSetting() {
    return this.printTableAreaEnhanceSetting != null;
  }

  public void setPrintTableAreaEnhanceSettingIsSet(boolean value) {
    if (!value) {
      this.printTableAreaEnhanceSetting = null;
    }
  }

  /**
   * Id 11, tuple bit 10, holds a CommonSelectorSettingTO.
   */
  public CommonSelectorSettingTO getPrintCombItemSetting() {
    return this.printCombItemSetting;
  }

  public PrintSettingSyncTO setPrintCombItemSetting(CommonSelectorSettingTO printCombItemSetting) {
    this.printCombItemSetting = printCombItemSetting;
    return this;
  }

  public void unsetPrintCombItemSetting() {
    this.printCombItemSetting = null;
  }

  /** Returns true if field printCombItemSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetPrintCombItemSetting() {
    return this.printCombItemSetting != null;
  }

  public void setPrintCombItemSettingIsSet(boolean value) {
    if (!value) {
      this.printCombItemSetting = null;
    }
  }

  /**
   * Id 12, tuple bit 11, holds a CommonSelectorSettingTO; its name, case label and field id all
   * happen to be 12, which is also the type code every descriptor carries, but the case labels are
   * ids and the checks inside them are type codes.
   */
  public CommonSelectorSettingTO getDefaultConfigSetting() {
    return this.defaultConfigSetting;
  }

  public PrintSettingSyncTO setDefaultConfigSetting(CommonSelectorSettingTO defaultConfigSetting) {
    this.defaultConfigSetting = defaultConfigSetting;
    return this;
  }

  public void unsetDefaultConfigSetting() {
    this.defaultConfigSetting = null;
  }

  /** Returns true if field defaultConfigSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetDefaultConfigSetting() {
    return this.defaultConfigSetting != null;
  }

  public void setDefaultConfigSettingIsSet(boolean value) {
    if (!value) {
      this.defaultConfigSetting = null;
    }
  }

  /**
   * Id 13, tuple bit 12, holds an IntValueSettingTO.
   */
  public IntValueSettingTO getPrintTagCombNameSetting() {
    return this.printTagCombNameSetting;
  }

  public PrintSettingSyncTO setPrintTagCombNameSetting(IntValueSettingTO printTagCombNameSetting) {
    this.printTagCombNameSetting = printTagCombNameSetting;
    return this;
  }

  public void unsetPrintTagCombNameSetting() {
    this.printTagCombNameSetting = null;
  }

  /** Returns true if field printTagCombNameSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetPrintTagCombNameSetting() {
    return this.printTagCombNameSetting != null;
  }

  public void setPrintTagCombNameSettingIsSet(boolean value) {
    if (!value) {
      this.printTagCombNameSetting = null;
    }
  }

  /**
   * Id 14, tuple bit 13, holds an IntValueSettingTO.
   */
  public IntValueSettingTO getPrintBeverageItemSetting() {
    return this.printBeverageItemSetting;
  }

  public PrintSettingSyncTO setPrintBeverageItemSetting(IntValueSettingTO printBeverageItemSetting) {
    this.printBeverageItemSetting = printBeverageItemSetting;
    return this;
  }

  public void unsetPrintBeverageItemSetting() {
    this.printBeverageItemSetting = null;
  }

  /** Returns true if field printBeverageItemSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetPrintBeverageItemSetting() {
    return this.printBeverageItemSetting != null;
  }

  public void setPrintBeverageItemSettingIsSet(boolean value) {
    if (!value) {
      this.printBeverageItemSetting = null;
    }
  }

  /**
   * Id 15, tuple bit 14, holds a CommonSelectorSettingTO, the last member of that type in id
   * order.
   */
  public CommonSelectorSettingTO getReceiptDefaultFontSetting() {
    return this.receiptDefaultFontSetting;
  }

  public PrintSettingSyncTO setReceiptDefaultFontSetting(CommonSelectorSettingTO receiptDefaultFontSetting) {
    this.receiptDefaultFontSetting = receiptDefaultFontSetting;
    return this;
  }

  public void unsetReceiptDefaultFontSetting() {
    this.receiptDefaultFontSetting = null;
  }

  /** Returns true if field receiptDefaultFontSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetReceiptDefaultFontSetting() {
    return this.receiptDefaultFontSetting != null;
  }

  public void setReceiptDefaultFontSettingIsSet(boolean value) {
    if (!value) {
      this.receiptDefaultFontSetting = null;
    }
  }

  /**
   * Id 16, tuple bit 15, holds an IntValueSettingTO; the name wm2 is used exactly as it stands in
   * the wire name.
   */
  public IntValueSettingTO getWm2DinnerGoodsSetting() {
    return this.wm2DinnerGoodsSetting;
  }

  public PrintSettingSyncTO setWm2DinnerGoodsSetting(IntValueSettingTO wm2DinnerGoodsSetting) {
    this.wm2DinnerGoodsSetting = wm2DinnerGoodsSetting;
    return this;
  }

  public void unsetWm2DinnerGoodsSetting() {
    this.wm2DinnerGoodsSetting = null;
  }

  /** Returns true if field wm2DinnerGoodsSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetWm2DinnerGoodsSetting() {
    return this.wm2DinnerGoodsSetting != null;
  }

  public void setWm2DinnerGoodsSettingIsSet(boolean value) {
    if (!value) {
      this.wm2DinnerGoodsSetting = null;
    }
  }

  /**
   * Id 17, tuple bit 16, holds an IntValueSettingTO.
   */
  public IntValueSettingTO getWm2DinnerGoodsNameSetting() {
    return this.wm2DinnerGoodsNameSetting;
  }

  public PrintSettingSyncTO setWm2DinnerGoodsNameSetting(IntValueSettingTO wm2DinnerGoodsNameSetting) {
    this.wm2DinnerGoodsNameSetting = wm2DinnerGoodsNameSetting;
    return this;
  }

  public void unsetWm2DinnerGoodsNameSetting() {
    this.wm2DinnerGoodsNameSetting = null;
  }

  /** Returns true if field wm2DinnerGoodsNameSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetWm2DinnerGoodsNameSetting() {
    return this.wm2DinnerGoodsNameSetting != null;
  }

  public void setWm2DinnerGoodsNameSettingIsSet(boolean value) {
    if (!value) {
      this.wm2DinnerGoodsNameSetting = null;
    }
  }

  /**
   * Id 18, tuple bit 17, holds an IntValueSettingTO; as the highest id it sets the 18-bit width of
   * the tuple presence bitset.
   */
  public IntValueSettingTO getCloudManagerPrinterSetting() {
    return this.cloudManagerPrinterSetting;
  }

  public PrintSettingSyncTO setCloudManagerPrinterSetting(IntValueSettingTO cloudManagerPrinterSetting) {
    this.cloudManagerPrinterSetting = cloudManagerPrinterSetting;
    return this;
  }

  public void unsetCloudManagerPrinterSetting() {
    this.cloudManagerPrinterSetting = null;
  }

  /** Returns true if field cloudManagerPrinterSetting is set (has been assigned a value) and false otherwise */
  public boolean isSetCloudManagerPrinterSetting() {
    return this.cloudManagerPrinterSetting != null;
  }

  public void setCloudManagerPrinterSettingIsSet(boolean value) {
    if (!value) {
      this.cloudManagerPrinterSetting = null;
    }
  }

  /**
   * Generic setter driven by the enum: a null value unsets the member, anything else is cast to
   * that member's type first, so a wrong type throws ClassCastException before any assignment. A
   * null field throws NullPointerException from the switch itself.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RED_FONT_SETTING:
      if (value == null) {
        unsetRedFontSetting();
      } else {
        // The cast decides which type is accepted: setFieldValue(_Fields.RED_FONT_SETTING,
        // someIntValueSettingTO) fails here and leaves redFontSetting unchanged.
        setRedFontSetting((CommonSelectorSettingTO)value);
      }
      break;

    case GOODS_NO_SETTING:
      if (value == null) {
        unsetGoodsNoSetting();
      } else {
        setGoodsNoSetting((CommonSelectorSettingTO)value);
      }
      break;

    case JOB_EXPIRE_SETTING:
      if (value == null) {
        unsetJobExpireSetting();
      } else {
        // From here the cast switches to IntValueSettingTO, matching the member's declared type;
        // both kinds are interleaved through the switch exactly as in the enum.
        setJobExpireSetting((IntValueSettingTO)value);
      }
      break;

    case PRINT_TABLE_AREA_SETTING:
      if (value == null) {
        unsetPrintTableAreaSetting();
      } else {
        setPrintTableAreaSetting((IntValueSettingTO)value);
      }
      break;

    case PRINT_EXCHANGE_DISHES_SETTING:
      if (value == null) {
        unsetPrintExchangeDishesSetting();
      } else {
        setPrintExchangeDishesSetting((IntValueSettingTO)value);
      }
      break;

    case ITEM_UNIT_SETTING:
      if (value == null) {
        unsetItemUnitSetting();
      } else {
        setItemUnitSetting((CommonSelectorSettingTO)value);
      }
      break;

    case LINE_CODE_SETTING:
      if (value == null) {
        unsetLineCodeSetting();
      } else {
        setLineCodeSetting((IntValueSettingTO)value);
      }
      break;

    case DISCOUNT_TAG_SETTING:
      if (value == null) {
        unsetDiscountTagSetting();
      } else {
        setDiscountTagSetting((CommonSelectorSettingTO)value);
      }
      break;

    case PRINT_TAKEOUT_CATEGORY_SETTING:
      if (value == null) {
        unsetPrintTakeoutCategorySetting();
      } else {
        setPrintTakeoutCategorySetting((CommonSelectorSettingTO)value);
      }
      break;

    case PRINT_TABLE_AREA_ENHANCE_SETTING:
      if (value == null) {
        unsetPrintTableAreaEnhanceSetting();
      } else {
        setPrintTableAreaEnhanceSetting((CommonSelectorSettingTO)value);
      }
      break;

    case PRINT_COMB_ITEM_SETTING:
      if (value == null) {
        unsetPrintCombItemSetting();
      } else {
        setPrintCombItemSetting((CommonSelectorSettingTO)value);
      }
      break;

    case DEFAULT_CONFIG_SETTING:
      if (value == null) {
        unsetDefaultConfigSetting();
      } else {
        setDefaultConfigSetting((CommonSelectorSettingTO)value);
      }
      break;

    case PRINT_TAG_COMB_NAME_SETTING:
      if (value == null) {
        unsetPrintTagCombNameSetting();
      } else {
        setPrintTagCombNameSetting((IntValueSettingTO)value);
      }
      break;

    case PRINT_BEVERAGE_ITEM_SETTING:
      if (value == null) {
        unsetPrintBeverageItemSetting();
      } else {
        setPrintBeverageItemSetting((IntValueSettingTO)value);
      }
      break;

    case RECEIPT_DEFAULT_FONT_SETTING:
      if (value == null) {
        unsetReceiptDefaultFontSetting();
      } else {
        setReceiptDefaultFontSetting((CommonSelectorSettingTO)value);
      }
      break;

    case WM2_DINNER_GOODS_SETTING:
      if (value == null) {
        unsetWm2DinnerGoodsSetting();
      } else {
        setWm2DinnerGoodsSetting((IntValueSettingTO)value);
      }
      break;

    case WM2_DINNER_GOODS_NAME_SETTING:
      if (value == null) {
        unsetWm2DinnerGoodsNameSetting();
      } else {
        setWm2DinnerGoodsNameSetting((IntValueSettingTO)value);
      }
      break;

    case CLOUD_MANAGER_PRINTER_SETTING:
      if (value == null) {
        unsetCloudManagerPrinterSetting();
      } else {
        setCloudManagerPrinterSetting((IntValueSettingTO)value);
      }
      break;

    }
  }

  /**
   * Generic getter: returns the same live reference as the typed getter, or null when the member
   * is unset, so callers cannot tell unset from null here; a null field throws
   * NullPointerException from the switch.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RED_FONT_SETTING:
      return getRedFontSetting();

    case GOODS_NO_SETTING:
      return getGoodsNoSetting();

    case JOB_EXPIRE_SETTING:
      return getJobExpireSetting();

    case PRINT_TABLE_AREA_SETTING:
      return getPrintTableAreaSetting();

    case PRINT_EXCHANGE_DISHES_SETTING:
      return getPrintExchangeDishesSetting();

    case ITEM_UNIT_SETTING:
      return getItemUnitSetting();

    case LINE_CODE_SETTING:
      return getLineCodeSetting();

    case DISCOUNT_TAG_SETTING:
      return getDiscountTagSetting();

    case PRINT_TAKEOUT_CATEGORY_SETTING:
      return getPrintTakeoutCategorySetting();

    case PRINT_TABLE_AREA_ENHANCE_SETTING:
      return getPrintTableAreaEnhanceSetting();

    case PRINT_COMB_ITEM_SETTING:
      return getPrintCombItemSetting();

    case DEFAULT_CONFIG_SETTING:
      return getDefaultConfigSetting();

    case PRINT_TAG_COMB_NAME_SETTING:
      return getPrintTagCombNameSetting();

    case PRINT_BEVERAGE_ITEM_SETTING:
      return getPrintBeverageItemSetting();

    case RECEIPT_DEFAULT_FONT_SETTING:
      return getReceiptDefaultFontSetting();

    case WM2_DINNER_GOODS_SETTING:
      return getWm2DinnerGoodsSetting();

    case WM2_DINNER_GOODS_NAME_SETTING:
      return getWm2DinnerGoodsNameSetting();

    case CLOUD_MANAGER_PRINTER_SETTING:
      return getCloudManagerPrinterSetting();

    }
    // Reached only if an enum constant has no case above, since every case returns; all eighteen
    // are covered now, so adding a constant without a case makes this throw.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike setFieldValue and getFieldValue, which fail on null through the switch, this method
    // rejects null explicitly with IllegalArgumentException before dispatching.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case RED_FONT_SETTING:
      return isSetRedFontSetting();
    case GOODS_NO_SETTING:
      return isSetGoodsNoSetting();
    case JOB_EXPIRE_SETTING:
      return isSetJobExpireSetting();
    case PRINT_TABLE_AREA_SETTING:
      return isSetPrintTableAreaSetting();
    case PRINT_EXCHANGE_DISHES_SETTING:
      return isSetPrintExchangeDishesSetting();
    case ITEM_UNIT_SETTING:
      return isSetItemUnitSetting();
    case LINE_CODE_SETTING:
      return isSetLineCodeSetting();
    case DISCOUNT_TAG_SETTING:
      return isSetDiscountTagSetting();
    case PRINT_TAKEOUT_CATEGORY_SETTING:
      return isSetPrintTakeoutCategorySetting();
    case PRINT_TABLE_AREA_ENHANCE_SETTING:
      return isSetPrintTableAreaEnhanceSetting();
    case PRINT_COMB_ITEM_SETTING:
      return isSetPrintCombItemSetting();
    case DEFAULT_CONFIG_SETTING:
      return isSetDefaultConfigSetting();
    case PRINT_TAG_COMB_NAME_SETTING:
      return isSetPrintTagCombNameSetting();
    case PRINT_BEVERAGE_ITEM_SETTING:
      return isSetPrintBeverageItemSetting();
    case RECEIPT_DEFAULT_FONT_SETTING:
      return isSetReceiptDefaultFontSetting();
    case WM2_DINNER_GOODS_SETTING:
      return isSetWm2DinnerGoodsSetting();
    case WM2_DINNER_GOODS_NAME_SETTING:
      return isSetWm2DinnerGoodsNameSetting();
    case CLOUD_MANAGER_PRINTER_SETTING:
      return isSetCloudManagerPrinterSetting();
    }
    // As in getFieldValue, only an enum constant lacking a case can reach this throw.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Null and objects of other types compare unequal; instances of this class, including
    // subclasses, go to the typed comparison below.
    if (that == null)
      return false;
    if (that instanceof PrintSettingSyncTO)
      return this.equals((PrintSettingSyncTO)that);
    return false;
  }

  /**
   * Compares members in id order with one rule: both absent counts as equal, exactly one present
   * returns false at once, and both present defers to the nested type's equals. For example, if
   * only this has jobExpireSetting set, the third block returns false without looking at later
   * members.
   */
  public boolean equals(PrintSettingSyncTO that) {
    if (that == null)
      return false;

    // The leading true has no effect on the result; presence reduces to the isSet null test.
    boolean this_present_redFontSetting = true && this.isSetRedFontSetting();
    boolean that_present_redFontSetting = true && that.isSetRedFontSetting();
    if (this_present_redFontSetting || that_present_redFontSetting) {
      if (!(this_present_redFontSetting && that_present_redFontSetting))
        return false;
      // Only reached when both sides are present, so the nested equals is never called on null
      // here.
      if (!this.redFontSetting.equals(that.redFontSetting))
        return false;
    }

    boolean this_present_goodsNoSetting = true && this.isSetGoodsNoSetting();
    boolean that_present_goodsNoSetting = true && that.isSetGoodsNoSetting();
    if (this_present_goodsNoSetting || that_present_goodsNoSetting) {
      if (!(this_present_goodsNoSetting && that_present_goodsNoSetting))
        return false;
      if (!this.goodsNoSetting.equals(that.goodsNoSetting))
        return false;
    }

    boolean this_present_jobExpireSetting = true && this.isSetJobExpireSetting();
    boolean that_present_jobExpireSetting = true && that.isSetJobExpireSetting();
    if (this_present_jobExpireSetting || that_present_jobExpireSetting) {
      if (!(this_present_jobExpireSetting && that_present_jobExpireSetting))
        return false;
      if (!this.jobExpireSetting.equals(that.jobExpireSetting))
        return false;
    }

    boolean this_present_printTableAreaSetting = true && this.isSetPrintTableAreaSetting();
    boolean that_present_printTableAreaSetting = true && that.isSetPrintTableAreaSetting();
    if (this_present_printTableAreaSetting || that_present_printTableAreaSetting) {
      if (!(this_present_printTableAreaSetting && that_present_printTableAreaSetting))
        return false;
      if (!this.printTableAreaSetting.equals(that.printTableAreaSetting))
        return false;
    }

    boolean this_present_printExchangeDishesSetting = true && this.isSetPrintExchangeDishesSetting();
    boolean that_present_printExchangeDishesSetting = true && that.isSetPrintExchangeDishesSetting();
    if (this_present_printExchangeDishesSetting || that_present_printExchangeDishesSetting) {
      if (!(this_present_printExchangeDishesSetting && that_present_printExchangeDishesSetting))
        return false;
      if (!this.printExchangeDishesSetting.equals(that.printExchangeDishesSetting))
        return false;
    }

    boolean this_present_itemUnitSetting = true && this.isSetItemUnitSetting();
    boolean that_present_itemUnitSetting = true && that.isSetItemUnitSetting();
    if (this_present_itemUnitSetting || that_present_itemUnitSetting) {
      if (!(this_present_itemUnitSetting && that_present_itemUnitSetting))
        return false;
      if (!this.itemUnitSetting.equals(that.itemUnitSetting))
        return false;
    }

    boolean this_present_lineCodeSetting = true && this.isSetLineCodeSetting();
    boolean that_present_lineCodeSetting = true && that.isSetLineCodeSetting();
    if (this_present_lineCodeSetting || that_present_lineCodeSetting) {
      if (!(this_present_lineCodeSetting && that_present_lineCodeSetting))
        return false;
      if (!this.lineCodeSetting.equals(that.lineCodeSetting))
        return false;
    }

    boolean this_present_discountTagSetting = true && this.isSetDiscountTagSetting();
    boolean that_present_discountTagSetting = true && that.isSetDiscountTagSetting();
    if (this_present_discountTagSetting || that_present_discountTagSetting) {
      if (!(this_present_discountTagSetting && that_present_discountTagSetting))
        return false;
      if (!this.discountTagSetting.equals(that.discountTagSetting))
        return false;
    }

    boolean this_present_printTakeoutCategorySetting = true && this.isSetPrintTakeoutCategorySetting();
    boolean that_present_printTakeoutCategorySetting = true && that.isSetPrintTakeoutCategorySetting();
    if (this_present_printTakeoutCategorySetting || that_present_printTakeoutCategorySetting) {
      if (!(this_present_printTakeoutCategorySetting && that_present_printTakeoutCategorySetting))
        return false;
      if (!this.printTakeoutCategorySetting.equals(that.printTakeoutCategorySetting))
        return false;
    }

    boolean this_present_printTableAreaEnhanceSetting = true && this.isSetPrintTableAreaEnhanceSetting();
    boolean that_present_printTableAreaEnhanceSetting = true && that.isSetPrintTableAreaEnhanceSetting();
    if (this_present_printTableAreaEnhanceSetting || that_present_printTableAreaEnhanceSetting) {
      if (!(this_present_printTableAreaEnhanceSetting && that_present_printTableAreaEnhanceSetting))
        return false;
      if (!this.printTableAreaEnhanceSetting.equals(that.printTableAreaEnhanceSetting))
        return false;
    }

    boolean this_present_printCombItemSetting = true && this.isSetPrintCombItemSetting();
    boolean that_present_printCombItemSetting = true && that.isSetPrintCombItemSetting();
    if (this_present_printCombItemSetting || that_present_printCombItemSetting) {
      if (!(this_present_printCombItemSetting && that_present_printCombItemSetting))
        return false;
      if (!this.printCombItemSetting.equals(that.printCombItemSetting))
        return false;
    }

    boolean this_present_defaultConfigSetting = true && this.isSetDefaultConfigSetting();
    boolean that_present_defaultConfigSetting = true && that.isSetDefaultConfigSetting();
    if (this_present_defaultConfigSetting || that_present_defaultConfigSetting) {
      if (!(this_present_defaultConfigSetting && that_present_defaultConfigSetting))
        return false;
      if (!this.defaultConfigSetting.equals(that.defaultConfigSetting))
        return false;
    }

    boolean this_present_printTagCombNameSetting = true && this.isSetPrintTagCombNameSetting();
    boolean that_present_printTagCombNameSetting = true && that.isSetPrintTagCombNameSetting();
    if (this_present_printTagCombNameSetting || that_present_printTagCombNameSetting) {
      if (!(this_present_printTagCombNameSetting && that_present_printTagCombNameSetting))
        return false;
      if (!this.printTagCombNameSetting.equals(that.printTagCombNameSetting))
        return false;
    }

    boolean this_present_printBeverageItemSetting = true && this.isSetPrintBeverageItemSetting();
    boolean that_present_printBeverageItemSetting = true && that.isSetPrintBeverageItemSetting();
    if (this_present_printBeverageItemSetting || that_present_printBeverageItemSetting) {
      if (!(this_present_printBeverageItemSetting && that_present_printBeverageItemSetting))
        return false;
      if (!this.printBeverageItemSetting.equals(that.printBeverageItemSetting))
        return false;
    }

    boolean this_present_receiptDefaultFontSetting = true && this.isSetReceiptDefaultFontSetting();
    boolean that_present_receiptDefaultFontSetting = true && that.isSetReceiptDefaultFontSetting();
    if (this_present_receiptDefaultFontSetting || that_present_receiptDefaultFontSetting) {
      if (!(this_present_receiptDefaultFontSetting && that_present_receiptDefaultFontSetting))
        return false;
      if (!this.receiptDefaultFontSetting.equals(that.receiptDefaultFontSetting))
        return false;
    }

    boolean this_present_wm2DinnerGoodsSetting = true && this.isSetWm2DinnerGoodsSetting();
    boolean that_present_wm2DinnerGoodsSetting = true && that.isSetWm2DinnerGoodsSetting();
    if (this_present_wm2DinnerGoodsSetting || that_present_wm2DinnerGoodsSetting) {
      if (!(this_present_wm2DinnerGoodsSetting && that_present_wm2DinnerGoodsSetting))
        return false;
      if (!this.wm2DinnerGoodsSetting.equals(that.wm2DinnerGoodsSetting))
        return false;
    }

    boolean this_present_wm2DinnerGoodsNameSetting = true && this.isSetWm2DinnerGoodsNameSetting();
    boolean that_present_wm2DinnerGoodsNameSetting = true && that.isSetWm2DinnerGoodsNameSetting();
    if (this_present_wm2DinnerGoodsNameSetting || that_present_wm2DinnerGoodsNameSetting) {
      if (!(this_present_wm2DinnerGoodsNameSetting && that_present_wm2DinnerGoodsNameSetting))
        return false;
      if (!this.wm2DinnerGoodsNameSetting.equals(that.wm2DinnerGoodsNameSetting))
        return false;
    }

    boolean this_present_cloudManagerPrinterSetting = true && this.isSetCloudManagerPrinterSetting();
    boolean that_present_cloudManagerPrinterSetting = true && that.isSetCloudManagerPrinterSetting();
    if (this_present_cloudManagerPrinterSetting || that_present_cloudManagerPrinterSetting) {
      if (!(this_present_cloudManagerPrinterSetting && that_present_cloudManagerPrinterSetting))
        return false;
      if (!this.cloudManagerPrinterSetting.equals(that.cloudManagerPrinterSetting))
        return false;
    }

    // All eighteen members matched, which includes the case where both structs are entirely empty.
    return true;
  }

  @Override
  public int hashCode() {
    // Every instance returns the same value, so objects that equals reports as equal always share
    // a hash code, whatever their members hold.
    return 0;
  }

  @Override
  public int compareTo(PrintSettingSyncTO other) {
    // A struct compared with an instance of a different runtime class is ordered by class name
    // instead of by content; a null other throws NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared before value: Boolean.FALSE.compareTo(Boolean.TRUE) is -1, so a struct
    // lacking redFontSetting sorts before one that has it, and that decision ends the comparison.
    lastComparison = Boolean.valueOf(isSetRedFontSetting()).compareTo(other.isSetRedFontSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRedFontSetting()) {
      // Only reached when both sides have the member set; a nonzero result from the TBaseHelper
      // call is returned as is, zero moves on to the next member.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.redFontSetting, other.redFontSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGoodsNoSetting()).compareTo(other.isSetGoodsNoSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGoodsNoSetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.goodsNoSetting, other.goodsNoSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetJobExpireSetting()).compareTo(other.isSetJobExpireSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJobExpireSetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.jobExpireSetting, other.jobExpireSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPrintTableAreaSetting()).compareTo(other.isSetPrintTableAreaSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPrintTableAreaSetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.printTableAreaSetting, other.printTableAreaSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPrintExchangeDishesSetting()).compareTo(other.isSetPrintExchangeDishesSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPrintExchangeDishesSetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.printExchangeDishesSetting, other.printExchangeDishesSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItemUnitSetting()).compareTo(other.isSetItemUnitSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItemUnitSetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.itemUnitSetting, other.itemUnitSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLineCodeSetting()).compareTo(other.isSetLineCodeSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLineCodeSetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lineCodeSetting, other.lineCodeSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiscountTagSetting()).compareTo(other.isSetDiscountTagSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiscountTagSetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.discountTagSetting, other.discountTagSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPrintTakeoutCategorySetting()).compareTo(other.isSetPrintTakeoutCategorySetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPrintTakeoutCategorySetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.printTakeoutCategorySetting, other.printTakeoutCategorySetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPrintTableAreaEnhanceSetting()).compareTo(other.isSetPrintTableAreaEnhanceSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPrintTableAreaEnhanceSetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.printTableAreaEnhanceSetting, other.printTableAreaEnhanceSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPrintCombItemSetting()).compareTo(other.isSetPrintCombItemSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPrintCombItemSetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.printCombItemSetting, other.printCombItemSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDefaultConfigSetting()).compareTo(other.isSetDefaultConfigSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDefaultConfigSetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.defaultConfigSetting, other.defaultConfigSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPrintTagCombNameSetting()).compareTo(other.isSetPrintTagCombNameSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPrintTagCombNameSetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.printTagCombNameSetting, other.printTagCombNameSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPrintBeverageItemSetting()).compareTo(other.isSetPrintBeverageItemSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPrintBeverageItemSetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.printBeverageItemSetting, other.printBeverageItemSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetReceiptDefaultFontSetting()).compareTo(other.isSetReceiptDefaultFontSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReceiptDefaultFontSetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.receiptDefaultFontSetting, other.receiptDefaultFontSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWm2DinnerGoodsSetting()).compareTo(other.isSetWm2DinnerGoodsSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWm2DinnerGoodsSetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.wm2DinnerGoodsSetting, other.wm2DinnerGoodsSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWm2DinnerGoodsNameSetting()).compareTo(other.isSetWm2DinnerGoodsNameSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWm2DinnerGoodsNameSetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.wm2DinnerGoodsNameSetting, other.wm2DinnerGoodsNameSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCloudManagerPrinterSetting()).compareTo(other.isSetCloudManagerPrinterSetting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCloudManagerPrinterSetting()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cloudManagerPrinterSetting, other.cloudManagerPrinterSetting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Ordering is lexicographic over ids 1 to 18; two structs reach zero only if every member
    // agrees on presence and the helper reports no difference for any present pair.
    return 0;
  }

  /**
   * Delegates to the enum's lenient lookup, so an unknown id such as 0 or 19 gives null rather
   * than an exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Picks the scheme by looking up schemes with the value the protocol supplies and takes a
    // fresh scheme from that factory; a value that matches neither registered class gives null and
    // the getScheme call throws NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Same lookup as read, so a protocol always writes and reads a struct with the same scheme,
    // which matters because the standard and tuple encodings are not interchangeable.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only present members in id order, each as name, colon, then the nested object's own
    // toString; an empty struct prints PrintSettingSyncTO().
    StringBuilder sb = new StringBuilder("PrintSettingSyncTO(");
    // Tracks whether anything has been appended yet, so the separator goes only between entries,
    // never before the first or after the last.
    boolean first = true;

    if (isSetRedFontSetting()) {
      sb.append("redFontSetting:");
      if (this.redFontSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.redFontSetting);
      }
      first = false;
    }
    if (isSetGoodsNoSetting()) {
      // With redFontSetting unset and goodsNoSetting set, first is still true here, so the text
      // starts directly with goodsNoSetting: and no leading comma.
      if (!first) sb.append(", ");
      sb.append("goodsNoSetting:");
      if (this.goodsNoSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.goodsNoSetting);
      }
      first = false;
    }
    if (isSetJobExpireSetting()) {
      if (!first) sb.append(", ");
      sb.append("jobExpireSetting:");
      if (this.jobExpireSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.jobExpireSetting);
      }
      first = false;
    }
    if (isSetPrintTableAreaSetting()) {
      if (!first) sb.append(", ");
      sb.append("printTableAreaSetting:");
      if (this.printTableAreaSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.printTableAreaSetting);
      }
      first = false;
    }
    if (isSetPrintExchangeDishesSetting()) {
      if (!first) sb.append(", ");
      sb.append("printExchangeDishesSetting:");
      if (this.printExchangeDishesSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.printExchangeDishesSetting);
      }
      first = false;
    }
    if (isSetItemUnitSetting()) {
      if (!first) sb.append(", ");
      sb.append("itemUnitSetting:");
      if (this.itemUnitSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.itemUnitSetting);
      }
      first = false;
    }
    if (isSetLineCodeSetting()) {
      if (!first) sb.append(", ");
      sb.append("lineCodeSetting:");
      if (this.lineCodeSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.lineCodeSetting);
      }
      first = false;
    }
    if (isSetDiscountTagSetting()) {
      if (!first) sb.append(", ");
      sb.append("discountTagSetting:");
      if (this.discountTagSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.discountTagSetting);
      }
      first = false;
    }
    if (isSetPrintTakeoutCategorySetting()) {
      if (!first) sb.append(", ");
      sb.append("printTakeoutCategorySetting:");
      if (this.printTakeoutCategorySetting == null) {
        sb.append("null");
      } else {
        sb.append(this.printTakeoutCategorySetting);
      }
      first = false;
    }
    if (isSetPrintTableAreaEnhanceSetting()) {
      if (!first) sb.append(", ");
      sb.append("printTableAreaEnhanceSetting:");
      if (this.printTableAreaEnhanceSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.printTableAreaEnhanceSetting);
      }
      first = false;
    }
    if (isSetPrintCombItemSetting()) {
      if (!first) sb.append(", ");
      sb.append("printCombItemSetting:");
      if (this.printCombItemSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.printCombItemSetting);
      }
      first = false;
    }
    if (isSetDefaultConfigSetting()) {
      if (!first) sb.append(", ");
      sb.append("defaultConfigSetting:");
      if (this.defaultConfigSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.defaultConfigSetting);
      }
      first = false;
    }
    if (isSetPrintTagCombNameSetting()) {
      if (!first) sb.append(", ");
      sb.append("printTagCombNameSetting:");
      if (this.printTagCombNameSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.printTagCombNameSetting);
      }
      first = false;
    }
    if (isSetPrintBeverageItemSetting()) {
      if (!first) sb.append(", ");
      sb.append("printBeverageItemSetting:");
      if (this.printBeverageItemSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.printBeverageItemSetting);
      }
      first = false;
    }
    if (isSetReceiptDefaultFontSetting()) {
      if (!first) sb.append(", ");
      sb.append("receiptDefaultFontSetting:");
      if (this.receiptDefaultFontSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.receiptDefaultFontSetting);
      }
      first = false;
    }
    if (isSetWm2DinnerGoodsSetting()) {
      if (!first) sb.append(", ");
      sb.append("wm2DinnerGoodsSetting:");
      if (this.wm2DinnerGoodsSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.wm2DinnerGoodsSetting);
      }
      first = false;
    }
    if (isSetWm2DinnerGoodsNameSetting()) {
      if (!first) sb.append(", ");
      sb.append("wm2DinnerGoodsNameSetting:");
      if (this.wm2DinnerGoodsNameSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.wm2DinnerGoodsNameSetting);
      }
      first = false;
    }
    if (isSetCloudManagerPrinterSetting()) {
      if (!first) sb.append(", ");
      sb.append("cloudManagerPrinterSetting:");
      if (this.cloudManagerPrinterSetting == null) {
        sb.append("null");
      } else {
        sb.append(this.cloudManagerPrinterSetting);
      }
      first = false;
    }
    // Closes the parenthesis opened in the builder's initial text, whether or not any member was
    // appended.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, since all members are optional, so it never throws; both standard-scheme
   * methods still call it, which gives a single place to add rules later.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization hook: the struct is encoded with Thrift's compact protocol over a stream
   * transport wrapping the ObjectOutputStream, going through write and the schemes map like any
   * other protocol. TException is wrapped so the hook only throws the IOException the
   * serialization API declares.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Counterpart to writeObject: decodes from the ObjectInputStream with the same compact protocol
   * into this instance, so only members present in the stream are assigned; a decoding failure
   * surfaces as an IOException wrapping the TException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new scheme on every call, so a scheme object is never shared between concurrent
   * reads or writes.
   */
  private static class PrintSettingSyncTOStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public PrintSettingSyncTOStandardScheme getScheme() {
      return new PrintSettingSyncTOStandardScheme();
    }
  }

  /**
   * Encodes each present member with its own descriptor, so a reader can pass over ids it does not
   * know and members may be added without breaking older data.
   */
  private static class PrintSettingSyncTOStandardScheme extends org.apache.thrift.scheme.StandardScheme<PrintSettingSyncTO> {

    /**
     * Fills the given struct in place and never clears it first: a member absent from the input
     * keeps whatever value the struct already held, so callers wanting an exact decode should pass
     * a new or cleared instance.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, PrintSettingSyncTO struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        // The case labels are the member ids 1 to 18; any other value lands in default and goes to
        // TProtocolUtil with the read value instead of being stored, and reading carries on with
        // the next field.
        switch (schemeField.id) {
          case 1: // RED_FONT_SETTING
            // Accepts the field only if its value matches the type code 12 used in every
            // descriptor; on a mismatch the member is not assigned and keeps its previous value.
            if (schemeField.type == 12) {
              // A fresh instance is created before decoding, so an earlier value is replaced, not
              // merged; if the same id appears twice, the later occurrence wins.
              struct.redFontSetting = new CommonSelectorSettingTO();
              struct.redFontSetting.read(iprot);
              // The member is already present once assigned; this call with true changes nothing,
              // as the IsSet setters act only on false.
              struct.setRedFontSettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // GOODS_NO_SETTING
            if (schemeField.type == 12) {
              struct.goodsNoSetting = new CommonSelectorSettingTO();
              struct.goodsNoSetting.read(iprot);
              struct.setGoodsNoSettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Same pattern as the cases above, but this member's nested type is IntValueSettingTO,
          // matching its declaration and metadata.
          case 3: // JOB_EXPIRE_SETTING
            if (schemeField.type == 12) {
              struct.jobExpireSetting = new IntValueSettingTO();
              struct.jobExpireSetting.read(iprot);
              struct.setJobExpireSettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PRINT_TABLE_AREA_SETTING
            if (schemeField.type == 12) {
              struct.printTableAreaSetting = new IntValueSettingTO();
              struct.printTableAreaSetting.read(iprot);
              struct.setPrintTableAreaSettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // PRINT_EXCHANGE_DISHES_SETTING
            if (schemeField.type == 12) {
              struct.printExchangeDishesSetting = new IntValueSettingTO();
              struct.printExchangeDishesSetting.read(iprot);
              struct.setPrintExchangeDishesSettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // ITEM_UNIT_SETTING
            if (schemeField.type == 12) {
              struct.itemUnitSetting = new CommonSelectorSettingTO();
              struct.itemUnitSetting.read(iprot);
              struct.setItemUnitSettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // LINE_CODE_SETTING
            if (schemeField.type == 12) {
              struct.lineCodeSetting = new IntValueSettingTO();
              struct.lineCodeSetting.read(iprot);
              struct.setLineCodeSettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // DISCOUNT_TAG_SETTING
            if (schemeField.type == 12) {
              struct.discountTagSetting = new CommonSelectorSettingTO();
              struct.discountTagSetting.read(iprot);
              struct.setDiscountTagSettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // PRINT_TAKEOUT_CATEGORY_SETTING
            if (schemeField.type == 12) {
              struct.printTakeoutCategorySetting = new CommonSelectorSettingTO();
              struct.printTakeoutCategorySetting.read(iprot);
              struct.setPrintTakeoutCategorySettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // PRINT_TABLE_AREA_ENHANCE_SETTING
            if (schemeField.type == 12) {
              struct.printTableAreaEnhanceSetting = new CommonSelectorSettingTO();
              struct.printTableAreaEnhanceSetting.read(iprot);
              struct.setPrintTableAreaEnhanceSettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // PRINT_COMB_ITEM_SETTING
            if (schemeField.type == 12) {
              struct.printCombItemSetting = new CommonSelectorSettingTO();
              struct.printCombItemSetting.read(iprot);
              struct.setPrintCombItemSettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Case 12 is the field id of defaultConfigSetting; the inner check against 12 is the
          // type code, and the two coincide only by numbering.
          case 12: // DEFAULT_CONFIG_SETTING
            if (schemeField.type == 12) {
              struct.defaultConfigSetting = new CommonSelectorSettingTO();
              struct.defaultConfigSetting.read(iprot);
              struct.setDefaultConfigSettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // PRINT_TAG_COMB_NAME_SETTING
            if (schemeField.type == 12) {
              struct.printTagCombNameSetting = new IntValueSettingTO();
              struct.printTagCombNameSetting.read(iprot);
              struct.setPrintTagCombNameSettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // PRINT_BEVERAGE_ITEM_SETTING
            if (schemeField.type == 12) {
              struct.printBeverageItemSetting = new IntValueSettingTO();
              struct.printBeverageItemSetting.read(iprot);
              struct.setPrintBeverageItemSettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // RECEIPT_DEFAULT_FONT_SETTING
            if (schemeField.type == 12) {
              struct.receiptDefaultFontSetting = new CommonSelectorSettingTO();
              struct.receiptDefaultFontSetting.read(iprot);
              struct.setReceiptDefaultFontSettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // WM2_DINNER_GOODS_SETTING
            if (schemeField.type == 12) {
              struct.wm2DinnerGoodsSetting = new IntValueSettingTO();
              struct.wm2DinnerGoodsSetting.read(iprot);
              struct.setWm2DinnerGoodsSettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // WM2_DINNER_GOODS_NAME_SETTING
            if (schemeField.type == 12) {
              struct.wm2DinnerGoodsNameSetting = new IntValueSettingTO();
              struct.wm2DinnerGoodsNameSetting.read(iprot);
              struct.setWm2DinnerGoodsNameSettingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // The last known id; anything above 18 is handled by the default branch below.
          case 18: // CLOUD_MANAGER_PRINTER_SETTING
            if (schemeField.type == 12) {
              struct.cloudManagerPrinterSetting = new IntValueSettingTO();
              struct.cloudManagerPrinterSetting.read(iprot);
              struct.setCloudManagerPrinterSettingIsSet(true);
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
      // Runs after every field has been consumed; since it has no checks, a partly filled struct
      // is accepted.
      struct.validate();
    }

    /**
     * Validates first, then emits each present member with its descriptor in id order; absent
     * members produce no output at all, so a standard reader leaves them untouched on the other
     * side.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, PrintSettingSyncTO struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The null test and the isSet test check the same condition, so the inner branch runs
      // exactly when the member is non-null.
      if (struct.redFontSetting != null) {
        if (struct.isSetRedFontSetting()) {
          oprot.writeFieldBegin(RED_FONT_SETTING_FIELD_DESC);
          struct.redFontSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.goodsNoSetting != null) {
        if (struct.isSetGoodsNoSetting()) {
          oprot.writeFieldBegin(GOODS_NO_SETTING_FIELD_DESC);
          struct.goodsNoSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.jobExpireSetting != null) {
        if (struct.isSetJobExpireSetting()) {
          oprot.writeFieldBegin(JOB_EXPIRE_SETTING_FIELD_DESC);
          struct.jobExpireSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.printTableAreaSetting != null) {
        if (struct.isSetPrintTableAreaSetting()) {
          oprot.writeFieldBegin(PRINT_TABLE_AREA_SETTING_FIELD_DESC);
          struct.printTableAreaSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.printExchangeDishesSetting != null) {
        if (struct.isSetPrintExchangeDishesSetting()) {
          oprot.writeFieldBegin(PRINT_EXCHANGE_DISHES_SETTING_FIELD_DESC);
          struct.printExchangeDishesSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.itemUnitSetting != null) {
        if (struct.isSetItemUnitSetting()) {
          oprot.writeFieldBegin(ITEM_UNIT_SETTING_FIELD_DESC);
          struct.itemUnitSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.lineCodeSetting != null) {
        if (struct.isSetLineCodeSetting()) {
          oprot.writeFieldBegin(LINE_CODE_SETTING_FIELD_DESC);
          struct.lineCodeSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.discountTagSetting != null) {
        if (struct.isSetDiscountTagSetting()) {
          oprot.writeFieldBegin(DISCOUNT_TAG_SETTING_FIELD_DESC);
          struct.discountTagSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.printTakeoutCategorySetting != null) {
        if (struct.isSetPrintTakeoutCategorySetting()) {
          oprot.writeFieldBegin(PRINT_TAKEOUT_CATEGORY_SETTING_FIELD_DESC);
          struct.printTakeoutCategorySetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.printTableAreaEnhanceSetting != null) {
        if (struct.isSetPrintTableAreaEnhanceSetting()) {
          oprot.writeFieldBegin(PRINT_TABLE_AREA_ENHANCE_SETTING_FIELD_DESC);
          struct.printTableAreaEnhanceSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.printCombItemSetting != null) {
        if (struct.isSetPrintCombItemSetting()) {
          oprot.writeFieldBegin(PRINT_COMB_ITEM_SETTING_FIELD_DESC);
          struct.printCombItemSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.defaultConfigSetting != null) {
        if (struct.isSetDefaultConfigSetting()) {
          oprot.writeFieldBegin(DEFAULT_CONFIG_SETTING_FIELD_DESC);
          struct.defaultConfigSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.printTagCombNameSetting != null) {
        if (struct.isSetPrintTagCombNameSetting()) {
          oprot.writeFieldBegin(PRINT_TAG_COMB_NAME_SETTING_FIELD_DESC);
          struct.printTagCombNameSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.printBeverageItemSetting != null) {
        if (struct.isSetPrintBeverageItemSetting()) {
          oprot.writeFieldBegin(PRINT_BEVERAGE_ITEM_SETTING_FIELD_DESC);
          struct.printBeverageItemSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.receiptDefaultFontSetting != null) {
        if (struct.isSetReceiptDefaultFontSetting()) {
          oprot.writeFieldBegin(RECEIPT_DEFAULT_FONT_SETTING_FIELD_DESC);
          struct.receiptDefaultFontSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.wm2DinnerGoodsSetting != null) {
        if (struct.isSetWm2DinnerGoodsSetting()) {
          oprot.writeFieldBegin(WM2_DINNER_GOODS_SETTING_FIELD_DESC);
          struct.wm2DinnerGoodsSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.wm2DinnerGoodsNameSetting != null) {
        if (struct.isSetWm2DinnerGoodsNameSetting()) {
          oprot.writeFieldBegin(WM2_DINNER_GOODS_NAME_SETTING_FIELD_DESC);
          struct.wm2DinnerGoodsNameSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.cloudManagerPrinterSetting != null) {
        if (struct.isSetCloudManagerPrinterSetting()) {
          oprot.writeFieldBegin(CLOUD_MANAGER_PRINTER_SETTING_FIELD_DESC);
          struct.cloudManagerPrinterSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // Reached after all eighteen checks, whether or not any member was written; an empty struct
      // still produces the surrounding calls.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Like the standard factory, hands out a new tuple scheme per call.
   */
  private static class PrintSettingSyncTOTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public PrintSettingSyncTOTupleScheme getScheme() {
      return new PrintSettingSyncTOTupleScheme();
    }
  }

  /**
   * Writes no names, ids or types per member, only a presence bitset followed by the present
   * values, so reader and writer must use the same member list, order and bit count.
   */
  private static class PrintSettingSyncTOTupleScheme extends org.apache.thrift.scheme.TupleScheme<PrintSettingSyncTO> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, PrintSettingSyncTO struct) throws org.apache.thrift.TException {
      // The tuple scheme needs a TTupleProtocol; any other protocol that reaches this method
      // throws ClassCastException here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks the member whose id is i plus one; with only jobExpireSetting (id 3) and
      // receiptDefaultFontSetting (id 15) set, bits 2 and 14 are the only ones set.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetRedFontSetting()) {
        optionals.set(0);
      }
      if (struct.isSetGoodsNoSetting()) {
        optionals.set(1);
      }
      if (struct.isSetJobExpireSetting()) {
        optionals.set(2);
      }
      if (struct.isSetPrintTableAreaSetting()) {
        optionals.set(3);
      }
      if (struct.isSetPrintExchangeDishesSetting()) {
        optionals.set(4);
      }
      if (struct.isSetItemUnitSetting()) {
        optionals.set(5);
      }
      if (struct.isSetLineCodeSetting()) {
        optionals.set(6);
      }
      if (struct.isSetDiscountTagSetting()) {
        optionals.set(7);
      }
      if (struct.isSetPrintTakeoutCategorySetting()) {
        optionals.set(8);
      }
      if (struct.isSetPrintTableAreaEnhanceSetting()) {
        optionals.set(9);
      }
      if (struct.isSetPrintCombItemSetting()) {
        optionals.set(10);
      }
      if (struct.isSetDefaultConfigSetting()) {
        optionals.set(11);
      }
      if (struct.isSetPrintTagCombNameSetting()) {
        optionals.set(12);
      }
      if (struct.isSetPrintBeverageItemSetting()) {
        optionals.set(13);
      }
      if (struct.isSetReceiptDefaultFontSetting()) {
        optionals.set(14);
      }
      if (struct.isSetWm2DinnerGoodsSetting()) {
        optionals.set(15);
      }
      if (struct.isSetWm2DinnerGoodsNameSetting()) {
        optionals.set(16);
      }
      if (struct.isSetCloudManagerPrinterSetting()) {
        optionals.set(17);
      }
      // The width 18 passed with the bitset must equal the width the reader passes, or the
      // presence bits and the values that follow are misaligned.
      oprot.writeBitSet(optionals, 18);
      // Values follow in the same id order as the bits, each encoded by the nested type's own
      // write; in the example above only jobExpireSetting and then receiptDefaultFontSetting are
      // emitted.
      if (struct.isSetRedFontSetting()) {
        struct.redFontSetting.write(oprot);
      }
      if (struct.isSetGoodsNoSetting()) {
        struct.goodsNoSetting.write(oprot);
      }
      if (struct.isSetJobExpireSetting()) {
        struct.jobExpireSetting.write(oprot);
      }
      if (struct.isSetPrintTableAreaSetting()) {
        struct.printTableAreaSetting.write(oprot);
      }
      if (struct.isSetPrintExchangeDishesSetting()) {
        struct.printExchangeDishesSetting.write(oprot);
      }
      if (struct.isSetItemUnitSetting()) {
        struct.itemUnitSetting.write(oprot);
      }
      if (struct.isSetLineCodeSetting()) {
        struct.lineCodeSetting.write(oprot);
      }
      if (struct.isSetDiscountTagSetting()) {
        struct.discountTagSetting.write(oprot);
      }
      if (struct.isSetPrintTakeoutCategorySetting()) {
        struct.printTakeoutCategorySetting.write(oprot);
      }
      if (struct.isSetPrintTableAreaEnhanceSetting()) {
        struct.printTableAreaEnhanceSetting.write(oprot);
      }
      if (struct.isSetPrintCombItemSetting()) {
        struct.printCombItemSetting.write(oprot);
      }
      if (struct.isSetDefaultConfigSetting()) {
        struct.defaultConfigSetting.write(oprot);
      }
      if (struct.isSetPrintTagCombNameSetting()) {
        struct.printTagCombNameSetting.write(oprot);
      }
      if (struct.isSetPrintBeverageItemSetting()) {
        struct.printBeverageItemSetting.write(oprot);
      }
      if (struct.isSetReceiptDefaultFontSetting()) {
        struct.receiptDefaultFontSetting.write(oprot);
      }
      if (struct.isSetWm2DinnerGoodsSetting()) {
        struct.wm2DinnerGoodsSetting.write(oprot);
      }
      if (struct.isSetWm2DinnerGoodsNameSetting()) {
        struct.wm2DinnerGoodsNameSetting.write(oprot);
      }
      if (struct.isSetCloudManagerPrinterSetting()) {
        struct.cloudManagerPrinterSetting.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, PrintSettingSyncTO struct) throws org.apache.thrift.TException {
      // Like the writer, requires a TTupleProtocol and throws ClassCastException for any other
      // protocol.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads presence bits with the same width of 18 the writer used; bit positions here must
      // match the writer's, member for member.
      java.util.BitSet incoming = iprot.readBitSet(18);
      // A clear bit leaves the member untouched rather than nulling it, so as with the standard
      // reader, prior values survive unless the struct was new or cleared.
      if (incoming.get(0)) {
        // Values must be consumed in exactly the writer's order, since the stream carries no ids;
        // reading one member out of order would decode the following bytes as the wrong type.
        struct.redFontSetting = new CommonSelectorSettingTO();
        struct.redFontSetting.read(iprot);
        struct.setRedFontSettingIsSet(true);
      }
      if (incoming.get(1)) {
        struct.goodsNoSetting = new CommonSelectorSettingTO();
        struct.goodsNoSetting.read(iprot);
        struct.setGoodsNoSettingIsSet(true);
      }
      if (incoming.get(2)) {
        struct.jobExpireSetting = new IntValueSettingTO();
        struct.jobExpireSetting.read(iprot);
        struct.setJobExpireSettingIsSet(true);
      }
      if (incoming.get(3)) {
        struct.printTableAreaSetting = new IntValueSettingTO();
        struct.printTableAreaSetting.read(iprot);
        struct.setPrintTableAreaSettingIsSet(true);
      }
      if (incoming.get(4)) {
        struct.printExchangeDishesSetting = new IntValueSettingTO();
        struct.printExchangeDishesSetting.read(iprot);
        struct.setPrintExchangeDishesSettingIsSet(true);
      }
      if (incoming.get(5)) {
        struct.itemUnitSetting = new CommonSelectorSettingTO();
        struct.itemUnitSetting.read(iprot);
        struct.setItemUnitSettingIsSet(true);
      }
      if (incoming.get(6)) {
        struct.lineCodeSetting = new IntValueSettingTO();
        struct.lineCodeSetting.read(iprot);
        struct.setLineCodeSettingIsSet(true);
      }
      if (incoming.get(7)) {
        struct.discountTagSetting = new CommonSelectorSettingTO();
        struct.discountTagSetting.read(iprot);
        struct.setDiscountTagSettingIsSet(true);
      }
      if (incoming.get(8)) {
        struct.printTakeoutCategorySetting = new CommonSelectorSettingTO();
        struct.printTakeoutCategorySetting.read(iprot);
        struct.setPrintTakeoutCategorySettingIsSet(true);
      }
      if (incoming.get(9)) {
        struct.printTableAreaEnhanceSetting = new CommonSelectorSettingTO();
        struct.printTableAreaEnhanceSetting.read(iprot);
        struct.setPrintTableAreaEnhanceSettingIsSet(true);
      }
      if (incoming.get(10)) {
        struct.printCombItemSetting = new CommonSelectorSettingTO();
        struct.printCombItemSetting.read(iprot);
        struct.setPrintCombItemSettingIsSet(true);
      }
      if (incoming.get(11)) {
        struct.defaultConfigSetting = new CommonSelectorSettingTO();
        struct.defaultConfigSetting.read(iprot);
        struct.setDefaultConfigSettingIsSet(true);
      }
      // Bit 12 is printTagCombNameSetting (id 13), which holds an IntValueSettingTO even though
      // the members just before it hold CommonSelectorSettingTO.
      if (incoming.get(12)) {
        struct.printTagCombNameSetting = new IntValueSettingTO();
        struct.printTagCombNameSetting.read(iprot);
        struct.setPrintTagCombNameSettingIsSet(true);
      }
      if (incoming.get(13)) {
        struct.printBeverageItemSetting = new IntValueSettingTO();
        struct.printBeverageItemSetting.read(iprot);
        struct.setPrintBeverageItemSettingIsSet(true);
      }
      if (incoming.get(14)) {
        struct.receiptDefaultFontSetting = new CommonSelectorSettingTO();
        struct.receiptDefaultFontSetting.read(iprot);
        struct.setReceiptDefaultFontSettingIsSet(true);
      }
      if (incoming.get(15)) {
        struct.wm2DinnerGoodsSetting = new IntValueSettingTO();
        struct.wm2DinnerGoodsSetting.read(iprot);
        struct.setWm2DinnerGoodsSettingIsSet(true);
      }
      if (incoming.get(16)) {
        struct.wm2DinnerGoodsNameSetting = new IntValueSettingTO();
        struct.wm2DinnerGoodsNameSetting.read(iprot);
        struct.setWm2DinnerGoodsNameSettingIsSet(true);
      }
      // Bit 17 is the last of the 18 and belongs to cloudManagerPrinterSetting; after it the
      // reader stops, since the tuple encoding has no end marker to consume.
      if (incoming.get(17)) {
        struct.cloudManagerPrinterSetting = new IntValueSettingTO();
        struct.cloudManagerPrinterSetting.read(iprot);
        // As in the standard reader, presence already follows from the assignment above; this call
        // changes nothing.
        struct.setCloudManagerPrinterSettingIsSet(true);
      }
    }
  }

}
