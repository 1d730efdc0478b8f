/*
 * Describes, as numbered fields, the serializable goods SPU transfer object, so that Thrift
 * protocol code can move between a field's numeric id, its wire name and a typed constant. Each of
 * the 55 constants in the nested enum carries a short id and a camelCase name. A switch resolves a
 * field by id, and a static map, filled once when the enum class initialises, resolves it by name.
 * The id lookup has a lenient form that returns null and a strict form that throws.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;

/**
 * Passing this class and its own _Fields enum as the TBase type parameters means generic Thrift
 * code addresses this object's fields through the constants below.
 */
public class PosGoodsSpuV1TO implements java.io.Serializable, Cloneable, org.apache.thrift.TBase<PosGoodsSpuV1TO, PosGoodsSpuV1TO._Fields>{
  /**
   * The short passed to each constant is the field id written on the wire. The string is the field
   * name. Changing either for an existing constant breaks agreement with peers that still use the
   * old values, while appending a new id keeps older ids valid.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * spu id
     */
    ID((short)1, "id"),
    /**
     * spu名称
     */
    NAME((short)2, "name"),
    /**
     * spu别名
     */
    ALIAS_NAME((short)3, "aliasName"),
    /**
     * spu编码
     */
    CODE((short)4, "code"),
    /**
     * spu自定义编码
     */
    NO((short)5, "no"),
    /**
     * 拼音简码
     */
    PINYIN((short)6, "pinyin"),
    /**
     * spu状态
     */
    STATUS((short)7, "status"),
    /**
     * 单位id
     */
    UNIT_ID((short)8, "unitId"),
    /**
     * 单位名称
     */
    UNIT_NAME((short)9, "unitName"),
    /**
     * 最小份数
     */
    MIN_COUNT((short)10, "minCount"),
    /**
     * 单位与份数的差
     */
    DELTA_AMOUNT((short)11, "deltaAmount"),
    /**
     * 是否必选
     */
    CAN_REQUIRED((short)12, "canRequired"),
    /**
     * 图片地址
     */
    IMG_URLS((short)13, "imgUrls"),
    /**
     * 描述
     */
    DESC((short)14, "desc"),
    /**
     * 类型
     */
    TYPE((short)15, "type"),
    /**
     * sku 列表
     */
    GOODS_SKU_LIST((short)16, "goodsSkuList"),
    /**
     * 配菜组列表
     */
    GOODS_SIDE_GROUP_LIST((short)17, "goodsSideGroupList"),
    /**
     * spu可售时间段
     */
    SPU_SALE_TIMES((short)18, "spuSaleTimes"),
    /**
     * spu属性列表
     */
    SPU_ATTR_LIST((short)19, "spuAttrList"),
    /**
     * 做法组列表
     */
    GOODS_METHOD_GROUP_LIST((short)20, "goodsMethodGroupList"),
    /**
     * 菜单id列表
     */
    MENU_IDS((short)21, "menuIds"),
    /**
     * 展示限制
     */
    SHOW_LIMIT((short)22, "showLimit"),
    /**
     * 配送状态
     */
    DC_STATUS((short)23, "dcStatus"),
    /**
     * 排序
     */
    RANK((short)24, "rank"),
    /**
     * 修改时间
     */
    MODIFIED_TIME((short)25, "modifiedTime"),
    /**
     * 是否可以调整价格
     */
    PRICE_CHANGE_SUPPORT((short)26, "priceChangeSupport"),
    /**
     * 是否必选做法
     */
    METHOD_REQUIRED((short)27, "methodRequired"),
    /**
     * 发布类型
     */
    PUBLISH_TYPE((short)28, "publishType"),
    /**
     * 最小购买数
     */
    START_AMOUNT((short)29, "startAmount"),
    /**
     * 增量
     */
    INCREMENT_AMOUNT((short)30, "incrementAmount"),
    /**
     * 可售时间类型
     */
    TIMED_OPTION_TYPE((short)31, "timedOptionType"),
    /**
     * 生效时间
     */
    EFFECTIVE_TIME((short)32, "effectiveTime"),
    /**
     * 配菜数量开关
     */
    SIDE_SPU_COUNT_CONFIG((short)33, "sideSpuCountConfig"),
    /**
     * 配菜最大数量
     */
    MAX_SIDE_SPU_COUNT((short)34, "maxSideSpuCount"),
    /**
     * 商品来源
     */
    WM_SOURCE((short)35, "wmSource"),
    /**
     * 食辣程度
     */
    SPICY_DEGREE((short)36, "spicyDegree"),
    /**
     * 单位转换
     */
    STANDARD_CONVERSION((short)37, "standardConversion"),
    /**
     * 展示分类id
     */
    DISPLAY_CATEGORY_ID((short)38, "displayCategoryId"),
    /**
     * 展示分类名称
     */
    DISPLAY_CATEGORY_NAME((short)39, "displayCategoryName"),
    /**
     * 分类组id
     */
    CATEGORY_GROUP_ID((short)40, "categoryGroupId"),
    /**
     * 基础分类id
     */
    BASIC_CATEGORY_ID((short)41, "basicCategoryId"),
    /**
     * 单位转换
     */
    STANDARD_CONVERSION_MG((short)42, "standardConversionMg"),
    /**
     * 折扣属性
     */
    MANUAL_DISCOUNT((short)43, "manualDiscount"),
    /**
     * 保质期天数
     */
    SHELF_LIFE_DAYS((short)44, "shelfLifeDays"),
    /**
     * 详细描述
     */
    DETAIL_DESC((short)45, "detailDesc"),
    /**
     * 商品媒体资料
     */
    MULTIMEDIAS((short)46, "multimedias"),
    /**
     * 做法组设置模式
     */
    METHOD_GROUP_SETTING_MODE((short)47, "methodGroupSettingMode"),
    /**
     * 配菜组设置模式
     */
    SIDE_GROUP_SETTING_MODE((short)48, "sideGroupSettingMode"),
    /**
     * 保质期单位
     */
    SHELF_LIFE_DAYS_UNIT((short)49, "shelfLifeDaysUnit"),
    /**
     * 来源id
     */
    SOURCE_ID((short)50, "sourceId"),
    /**
     * 目录id
     */
    CATALOG_ID((short)51, "catalogId"),
    /**
     * spu 属性
     */
    SPU_PROPERTIES((short)52, "spuProperties"),
    /**
     * 商品标签
     */
    ALL_TAGS((short)53, "allTags"),
    /**
     * 是否收银展示
     */
    SHOUYIN_DISPLAY((short)54, "shouyinDisplay"),
    /**
     * 共享互斥规则列表
     */
    SHARE_MUTEX_RULE_LIST((short)55, "shareMutexRuleList");

    /**
     * Keyed by the wire name ("aliasName"), not by the constant name ("ALIAS_NAME"). The names are
     * all distinct, so no entry overwrites another. If two constants shared a name, only the one
     * declared later would be found.
     */
    private static final java.util.Map<java.lang.String, _Fields> byName = new java.util.HashMap<java.lang.String, _Fields>();

    static {
      // The static block runs after every constant has been constructed, so getFieldName already
      // returns the final name here. The map is only read after this loop, never written.
      for (_Fields field : java.util.EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // The switch has to be kept in step with the ids passed to the constructors. A new constant
      // that has no case here is still found by findByName, but findByThriftId returns null for
      // it. For example, id 42 resolves to STANDARD_CONVERSION_MG, which is a separate field from
      // STANDARD_CONVERSION (37) despite the shared description.
      switch(fieldId) {
        case 1: // ID
          return ID;
        case 2: // NAME
          return NAME;
        case 3: // ALIAS_NAME
          return ALIAS_NAME;
        case 4: // CODE
          return CODE;
        case 5: // NO
          return NO;
        case 6: // PINYIN
          return PINYIN;
        case 7: // STATUS
          return STATUS;
        case 8: // UNIT_ID
          return UNIT_ID;
        case 9: // UNIT_NAME
          return UNIT_NAME;
        case 10: // MIN_COUNT
          return MIN_COUNT;
        case 11: // DELTA_AMOUNT
          return DELTA_AMOUNT;
        case 12: // CAN_REQUIRED
          return CAN_REQUIRED;
        case 13: // IMG_URLS
          return IMG_URLS;
        case 14: // DESC
          return DESC;
        case 15: // TYPE
          return TYPE;
        case 16: // GOODS_SKU_LIST
          return GOODS_SKU_LIST;
        case 17: // GOODS_SIDE_GROUP_LIST
          return GOODS_SIDE_GROUP_LIST;
        case 18: // SPU_SALE_TIMES
          return SPU_SALE_TIMES;
        case 19: // SPU_ATTR_LIST
          return SPU_ATTR_LIST;
        case 20: // GOODS_METHOD_GROUP_LIST
          return GOODS_METHOD_GROUP_LIST;
        case 21: // MENU_IDS
          return MENU_IDS;
        case 22: // SHOW_LIMIT
          return SHOW_LIMIT;
        case 23: // DC_STATUS
          return DC_STATUS;
        case 24: // RANK
          return RANK;
        case 25: // MODIFIED_TIME
          return MODIFIED_TIME;
        case 26: // PRICE_CHANGE_SUPPORT
          return PRICE_CHANGE_SUPPORT;
        case 27: // METHOD_REQUIRED
          return METHOD_REQUIRED;
        case 28: // PUBLISH_TYPE
          return PUBLISH_TYPE;
        case 29: // START_AMOUNT
          return START_AMOUNT;
        case 30: // INCREMENT_AMOUNT
          return INCREMENT_AMOUNT;
        case 31: // TIMED_OPTION_TYPE
          return TIMED_OPTION_TYPE;
        case 32: // EFFECTIVE_TIME
          return EFFECTIVE_TIME;
        case 33: // SIDE_SPU_COUNT_CONFIG
          return SIDE_SPU_COUNT_CONFIG;
        case 34: // MAX_SIDE_SPU_COUNT
          return MAX_SIDE_SPU_COUNT;
        case 35: // WM_SOURCE
          return WM_SOURCE;
        case 36: // SPICY_DEGREE
          return SPICY_DEGREE;
        case 37: // STANDARD_CONVERSION
          return STANDARD_CONVERSION;
        case 38: // DISPLAY_CATEGORY_ID
          return DISPLAY_CATEGORY_ID;
        case 39: // DISPLAY_CATEGORY_NAME
          return DISPLAY_CATEGORY_NAME;
        case 40: // CATEGORY_GROUP_ID
          return CATEGORY_GROUP_ID;
        case 41: // BASIC_CATEGORY_ID
          return BASIC_CATEGORY_ID;
        case 42: // STANDARD_CONVERSION_MG
          return STANDARD_CONVERSION_MG;
        case 43: // MANUAL_DISCOUNT
          return MANUAL_DISCOUNT;
        case 44: // SHELF_LIFE_DAYS
          return SHELF_LIFE_DAYS;
        case 45: // DETAIL_DESC
          return DETAIL_DESC;
        case 46: // MULTIMEDIAS
          return MULTIMEDIAS;
        case 47: // METHOD_GROUP_SETTING_MODE
          return METHOD_GROUP_SETTING_MODE;
        case 48: // SIDE_GROUP_SETTING_MODE
          return SIDE_GROUP_SETTING_MODE;
        case 49: // SHELF_LIFE_DAYS_UNIT
          return SHELF_LIFE_DAYS_UNIT;
        case 50: // SOURCE_ID
          return SOURCE_ID;
        case 51: // CATALOG_ID
          return CATALOG_ID;
        case 52: // SPU_PROPERTIES
          return SPU_PROPERTIES;
        case 53: // ALL_TAGS
          return ALL_TAGS;
        case 54: // SHOUYIN_DISPLAY
          return SHOUYIN_DISPLAY;
        case 55: // SHARE_MUTEX_RULE_LIST
          return SHARE_MUTEX_RULE_LIST;
        // Any id with no case above falls through to null, for example 0, a negative id or 56. A
        // null result lets a caller tell an unknown field apart from a known one without catching
        // an exception.
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Delegates to the lenient lookup and turns its null into an exception. For example, fieldId
      // 56 fails with the message "Field 56 doesn't exist!", while fieldId 1 returns ID.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new java.lang.IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(java.lang.String name) {
      // The match is exact and case-sensitive: "id" gives ID, but "ID" or "Id" gives null. A
      // HashMap accepts a null key, so a null name also returns null instead of throwing.
      return byName.get(name);
    }

    /**
     * Held as a short to match the width of Thrift field ids. Every id used here lies between 1
     * and 55.
     */
    private final short _thriftId;
    private final java.lang.String _fieldName;

    /**
     * Enum constructors run once per constant during class initialisation, so both fields are
     * fixed before any lookup method can be called.
     */
    _Fields(short thriftId, java.lang.String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Returns the numeric id that the constant was built with. findByThriftId performs the reverse
     * of this lookup.
     */
    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    /**
     * Returns the same string that the static block uses as the key in byName, so
     * findByName(c.getFieldName()) returns c for every constant c.
     */
    @Override
    public java.lang.String getFieldName() {
      return _fieldName;
    }
  }
}
