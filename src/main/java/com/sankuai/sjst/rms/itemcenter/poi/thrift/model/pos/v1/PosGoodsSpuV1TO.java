/*
 * Describes one goods SPU as a Thrift struct with 55 fields, numbered 1 to 55, each held in a
 * public Java field. Static descriptors pair each field name with its Thrift wire type code and
 * field id. The static block registers a standard and a tuple scheme factory, keyed by scheme
 * class. It also builds an immutable per-field metadata map and registers it globally with
 * FieldMetaData. A null object field counts as unset, while the 35 primitive fields record whether
 * they are set in one shared BitSet, since a primitive zero or false cannot show that a value is
 * absent.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;

import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.spu.PoiPropertyTO;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 商品SPU实体对象TO
 */
public class PosGoodsSpuV1TO implements Serializable, Cloneable, TBase<PosGoodsSpuV1TO, PosGoodsSpuV1TO._Fields> {

    /**
     * Found through the schemes map under TupleScheme.class; every getScheme call returns a new
     * PosGoodsSpuV1TOTupleScheme rather than a shared instance.
     */
    private static class PosGoodsSpuV1TOTupleSchemeFactory implements SchemeFactory {
        @Override
        public PosGoodsSpuV1TOTupleScheme getScheme() {
            return new PosGoodsSpuV1TOTupleScheme();
        }
    }

    /**
     * Counterpart of the tuple factory, registered under StandardScheme.class; it too builds a new
     * scheme object on each getScheme call.
     */
    private static class PosGoodsSpuV1TOStandardSchemeFactory implements SchemeFactory {
        @Override
        public PosGoodsSpuV1TOStandardScheme getScheme() {
            return new PosGoodsSpuV1TOStandardScheme();
        }
    }

    /**
     * Struct descriptor that gives this type's name to Thrift protocols; the per-field descriptors
     * follow it.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PosGoodsSpuV1TO");

    /**
     * Each descriptor holds the field name, its Thrift type code and its field id; 10 is the i64
     * code, and the id has to match the id the other side uses, so ids must not be reused or
     * renumbered.
     */
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 10, (short) 1);
    /**
     * Type code 11 marks a string; all String fields in this struct use it.
     */
    private static final TField NAME_FIELD_DESC = new TField("name", (byte) 11, (short) 2);
    private static final TField ALIAS_NAME_FIELD_DESC = new TField("aliasName", (byte) 11, (short) 3);
    private static final TField CODE_FIELD_DESC = new TField("code", (byte) 11, (short) 4);
    private static final TField NO_FIELD_DESC = new TField("no", (byte) 11, (short) 5);
    private static final TField PINYIN_FIELD_DESC = new TField("pinyin", (byte) 11, (short) 6);
    /**
     * Type code 6 is i16, matching the short status field.
     */
    private static final TField STATUS_FIELD_DESC = new TField("status", (byte) 6, (short) 7);
    private static final TField UNIT_ID_FIELD_DESC = new TField("unitId", (byte) 10, (short) 8);
    private static final TField UNIT_NAME_FIELD_DESC = new TField("unitName", (byte) 11, (short) 9);
    /**
     * Type code 8 is i32, used for every int field in this struct.
     */
    private static final TField MIN_COUNT_FIELD_DESC = new TField("minCount", (byte) 8, (short) 10);
    private static final TField DELTA_AMOUNT_FIELD_DESC = new TField("deltaAmount", (byte) 8, (short) 11);
    /**
     * Type code 2 is bool.
     */
    private static final TField CAN_REQUIRED_FIELD_DESC = new TField("canRequired", (byte) 2, (short) 12);
    /**
     * Type code 15 is a list; this descriptor does not give the element type, which appears only
     * in the metadata map.
     */
    private static final TField IMG_URLS_FIELD_DESC = new TField("imgUrls", (byte) 15, (short) 13);
    private static final TField DESC_FIELD_DESC = new TField("desc", (byte) 11, (short) 14);
    private static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 15);
    /**
     * The struct lists at ids 16 to 20 share code 15, and their element classes are recorded only
     * in the metadata map.
     */
    private static final TField GOODS_SKU_LIST_FIELD_DESC = new TField("goodsSkuList", (byte) 15, (short) 16);
    private static final TField GOODS_SIDE_GROUP_LIST_FIELD_DESC = new TField("goodsSideGroupList", (byte) 15, (short) 17);
    private static final TField SPU_SALE_TIMES_FIELD_DESC = new TField("spuSaleTimes", (byte) 15, (short) 18);
    private static final TField SPU_ATTR_LIST_FIELD_DESC = new TField("spuAttrList", (byte) 15, (short) 19);
    private static final TField GOODS_METHOD_GROUP_LIST_FIELD_DESC = new TField("goodsMethodGroupList", (byte) 15, (short) 20);
    private static final TField MENU_IDS_FIELD_DESC = new TField("menuIds", (byte) 15, (short) 21);
    private static final TField SHOW_LIMIT_FIELD_DESC = new TField("showLimit", (byte) 2, (short) 22);
    private static final TField DC_STATUS_FIELD_DESC = new TField("dcStatus", (byte) 2, (short) 23);
    private static final TField RANK_FIELD_DESC = new TField("rank", (byte) 8, (short) 24);
    private static final TField MODIFIED_TIME_FIELD_DESC = new TField("modifiedTime", (byte) 10, (short) 25);
    private static final TField PRICE_CHANGE_SUPPORT_FIELD_DESC = new TField("priceChangeSupport", (byte) 8, (short) 26);
    private static final TField METHOD_REQUIRED_FIELD_DESC = new TField("methodRequired", (byte) 8, (short) 27);
    private static final TField PUBLISH_TYPE_FIELD_DESC = new TField("publishType", (byte) 8, (short) 28);
    /**
     * Type code 4 is a double, used by startAmount and incrementAmount.
     */
    private static final TField START_AMOUNT_FIELD_DESC = new TField("startAmount", (byte) 4, (short) 29);
    private static final TField INCREMENT_AMOUNT_FIELD_DESC = new TField("incrementAmount", (byte) 4, (short) 30);
    /**
     * Type code 3 is a single byte, used by timedOptionType and sideSpuCountConfig.
     */
    private static final TField TIMED_OPTION_TYPE_FIELD_DESC = new TField("timedOptionType", (byte) 3, (short) 31);
    private static final TField EFFECTIVE_TIME_FIELD_DESC = new TField("effectiveTime", (byte) 10, (short) 32);
    private static final TField SIDE_SPU_COUNT_CONFIG_FIELD_DESC = new TField("sideSpuCountConfig", (byte) 3, (short) 33);
    private static final TField MAX_SIDE_SPU_COUNT_FIELD_DESC = new TField("maxSideSpuCount", (byte) 8, (short) 34);
    private static final TField WM_SOURCE_FIELD_DESC = new TField("wmSource", (byte) 8, (short) 35);
    private static final TField SPICY_DEGREE_FIELD_DESC = new TField("spicyDegree", (byte) 8, (short) 36);
    private static final TField STANDARD_CONVERSION_FIELD_DESC = new TField("standardConversion", (byte) 10, (short) 37);
    private static final TField DISPLAY_CATEGORY_ID_FIELD_DESC = new TField("displayCategoryId", (byte) 10, (short) 38);
    private static final TField DISPLAY_CATEGORY_NAME_FIELD_DESC = new TField("displayCategoryName", (byte) 11, (short) 39);
    private static final TField CATEGORY_GROUP_ID_FIELD_DESC = new TField("categoryGroupId", (byte) 10, (short) 40);
    private static final TField BASIC_CATEGORY_ID_FIELD_DESC = new TField("basicCategoryId", (byte) 10, (short) 41);
    private static final TField STANDARD_CONVERSION_MG_FIELD_DESC = new TField("standardConversionMg", (byte) 10, (short) 42);
    private static final TField MANUAL_DISCOUNT_FIELD_DESC = new TField("manualDiscount", (byte) 8, (short) 43);
    private static final TField SHELF_LIFE_DAYS_FIELD_DESC = new TField("shelfLifeDays", (byte) 8, (short) 44);
    private static final TField DETAIL_DESC_FIELD_DESC = new TField("detailDesc", (byte) 11, (short) 45);
    private static final TField MULTIMEDIAS_FIELD_DESC = new TField("multimedias", (byte) 15, (short) 46);
    private static final TField METHOD_GROUP_SETTING_MODE_FIELD_DESC = new TField("methodGroupSettingMode", (byte) 8, (short) 47);
    private static final TField SIDE_GROUP_SETTING_MODE_FIELD_DESC = new TField("sideGroupSettingMode", (byte) 8, (short) 48);
    private static final TField SHELF_LIFE_DAYS_UNIT_FIELD_DESC = new TField("shelfLifeDaysUnit", (byte) 8, (short) 49);
    private static final TField SOURCE_ID_FIELD_DESC = new TField("sourceId", (byte) 8, (short) 50);
    private static final TField CATALOG_ID_FIELD_DESC = new TField("catalogId", (byte) 10, (short) 51);
    private static final TField SPU_PROPERTIES_FIELD_DESC = new TField("spuProperties", (byte) 15, (short) 52);
    /**
     * Type code 13 is a map, and allTags is the only map field in this struct.
     */
    private static final TField ALL_TAGS_FIELD_DESC = new TField("allTags", (byte) 13, (short) 53);
    private static final TField SHOUYIN_DISPLAY_FIELD_DESC = new TField("shouyinDisplay", (byte) 8, (short) 54);
    /**
     * Id 55 is the highest id in use. A new field needs the next free id, a matching descriptor, a
     * metadata entry and a _Fields constant, plus an isset bit if it is primitive.
     */
    private static final TField SHARE_MUTEX_RULE_LIST_FIELD_DESC = new TField("shareMutexRuleList", (byte) 15, (short) 55);

    /**
     * Maps a scheme class to the factory that builds this struct's scheme for it; the static block
     * fills it.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * Public, unmodifiable view keyed by _Fields that gives each field's name, requirement code
     * and value type; its EnumMap source makes iteration follow _Fields ordinal order.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Only two registrations exist, StandardScheme and TupleScheme, so a lookup with any other
        // scheme class finds no factory in this map.
        schemes.put(StandardScheme.class, new PosGoodsSpuV1TOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PosGoodsSpuV1TOTupleSchemeFactory());
        // EnumMap holds at most one entry per constant, so a second put for the same _Fields value
        // would silently replace the earlier metadata.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Requirement code 3 is Thrift's default requirement, neither required nor optional, and
        // every entry in this map uses it.
        tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte) 3, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.NAME, new FieldMetaData("name", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.ALIAS_NAME, new FieldMetaData("aliasName", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.CODE, new FieldMetaData("code", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.NO, new FieldMetaData("no", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PINYIN, new FieldMetaData("pinyin", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 3, new FieldValueMetaData((byte) 6)));
        tmpMap.put(_Fields.UNIT_ID, new FieldMetaData("unitId", (byte) 3, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.UNIT_NAME, new FieldMetaData("unitName", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.MIN_COUNT, new FieldMetaData("minCount", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.DELTA_AMOUNT, new FieldMetaData("deltaAmount", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.CAN_REQUIRED, new FieldMetaData("canRequired", (byte) 3, new FieldValueMetaData((byte) 2)));
        // List metadata nests the element type inside it; here it describes a list of strings
        // (code 11).
        tmpMap.put(_Fields.IMG_URLS,
                new FieldMetaData("imgUrls", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 11))));
        tmpMap.put(_Fields.DESC, new FieldMetaData("desc", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TYPE, new FieldMetaData("type", (byte) 3, new FieldValueMetaData((byte) 8)));
        // Struct element metadata carries the element class, so code walking the metadata can go
        // on to PosGoodsSkuV1TO's own registered map.
        tmpMap.put(_Fields.GOODS_SKU_LIST,
                new FieldMetaData("goodsSkuList", (byte) 3,
                new ListMetaData((byte) 15, new StructMetaData((byte) 12, PosGoodsSkuV1TO.class))));
        tmpMap.put(_Fields.GOODS_SIDE_GROUP_LIST,
                new FieldMetaData("goodsSideGroupList", (byte) 3,
                new ListMetaData((byte) 15, new StructMetaData((byte) 12, PosSideGroupV1TO.class))));
        tmpMap.put(_Fields.SPU_SALE_TIMES,
                new FieldMetaData("spuSaleTimes", (byte) 3,
                new ListMetaData((byte) 15, new StructMetaData((byte) 12, PosSaleTimeV1TO.class))));
        tmpMap.put(_Fields.SPU_ATTR_LIST,
                new FieldMetaData("spuAttrList", (byte) 3,
                new ListMetaData((byte) 15, new StructMetaData((byte) 12, PosSpuAttrV1TO.class))));
        tmpMap.put(_Fields.GOODS_METHOD_GROUP_LIST,
                new FieldMetaData("goodsMethodGroupList", (byte) 3,
                new ListMetaData((byte) 15, new StructMetaData((byte) 12, PosMethodGroupV1TO.class))));
        // menuIds is a list of i64 values, boxed as Long in the Java field.
        tmpMap.put(_Fields.MENU_IDS,
                new FieldMetaData("menuIds", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 10))));
        tmpMap.put(_Fields.SHOW_LIMIT, new FieldMetaData("showLimit", (byte) 3, new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.DC_STATUS, new FieldMetaData("dcStatus", (byte) 3, new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.RANK, new FieldMetaData("rank", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.MODIFIED_TIME, new FieldMetaData("modifiedTime", (byte) 3, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.PRICE_CHANGE_SUPPORT,
                new FieldMetaData("priceChangeSupport", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.METHOD_REQUIRED,
                new FieldMetaData("methodRequired", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.PUBLISH_TYPE, new FieldMetaData("publishType", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.START_AMOUNT, new FieldMetaData("startAmount", (byte) 3, new FieldValueMetaData((byte) 4)));
        tmpMap.put(_Fields.INCREMENT_AMOUNT,
                new FieldMetaData("incrementAmount", (byte) 3, new FieldValueMetaData((byte) 4)));
        tmpMap.put(_Fields.TIMED_OPTION_TYPE,
                new FieldMetaData("timedOptionType", (byte) 3, new FieldValueMetaData((byte) 3)));
        tmpMap.put(_Fields.EFFECTIVE_TIME, new FieldMetaData("effectiveTime", (byte) 3, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.SIDE_SPU_COUNT_CONFIG,
                new FieldMetaData("sideSpuCountConfig", (byte) 3, new FieldValueMetaData((byte) 3)));
        tmpMap.put(_Fields.MAX_SIDE_SPU_COUNT,
                new FieldMetaData("maxSideSpuCount", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.WM_SOURCE, new FieldMetaData("wmSource", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SPICY_DEGREE, new FieldMetaData("spicyDegree", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.STANDARD_CONVERSION,
                new FieldMetaData("standardConversion", (byte) 3, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.DISPLAY_CATEGORY_ID,
                new FieldMetaData("displayCategoryId", (byte) 3, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.DISPLAY_CATEGORY_NAME,
                new FieldMetaData("displayCategoryName", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.CATEGORY_GROUP_ID,
                new FieldMetaData("categoryGroupId", (byte) 3, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.BASIC_CATEGORY_ID,
                new FieldMetaData("basicCategoryId", (byte) 3, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.STANDARD_CONVERSION_MG,
                new FieldMetaData("standardConversionMg", (byte) 3, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.MANUAL_DISCOUNT,
                new FieldMetaData("manualDiscount", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SHELF_LIFE_DAYS, new FieldMetaData("shelfLifeDays", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.DETAIL_DESC, new FieldMetaData("detailDesc", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.MULTIMEDIAS,
                new FieldMetaData("multimedias", (byte) 3,
                new ListMetaData((byte) 15, new StructMetaData((byte) 12, PosMultimediaTO.class))));
        tmpMap.put(_Fields.METHOD_GROUP_SETTING_MODE,
                new FieldMetaData("methodGroupSettingMode", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SIDE_GROUP_SETTING_MODE,
                new FieldMetaData("sideGroupSettingMode", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SHELF_LIFE_DAYS_UNIT,
                new FieldMetaData("shelfLifeDaysUnit", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SOURCE_ID, new FieldMetaData("sourceId", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.CATALOG_ID, new FieldMetaData("catalogId", (byte) 3, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.SPU_PROPERTIES,
                new FieldMetaData("spuProperties", (byte) 3,
                new ListMetaData((byte) 15, new StructMetaData((byte) 12, PoiPropertyTO.class))));
        // allTags nests three levels: a map with i32 keys (code 8) whose values are lists of
        // PosAttrV1TO structs.
        tmpMap.put(_Fields.ALL_TAGS,
                new FieldMetaData("allTags", (byte) 3,
                new MapMetaData((byte) 13, new FieldValueMetaData((byte) 8),
                new ListMetaData((byte) 15, new StructMetaData((byte) 12, PosAttrV1TO.class)))));
        tmpMap.put(_Fields.SHOUYIN_DISPLAY,
                new FieldMetaData("shouyinDisplay", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SHARE_MUTEX_RULE_LIST,
                new FieldMetaData("shareMutexRuleList", (byte) 3,
                new ListMetaData((byte) 15, new StructMetaData((byte) 12, PosGoodsShareMutexRuleTO.class))));
        // The unmodifiable wrapper keeps holders of the public metaDataMap from changing the
        // metadata shared by every user of this class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so it can be looked up through FieldMetaData by
        // class; this runs during class initialization, so the entry exists once the class has
        // loaded.
        FieldMetaData.addStructMetaDataMap(PosGoodsSpuV1TO.class, metaDataMap);
    }

    /** 商品标识 */
    public long id;
    /** SPU名称 */
    public String name;
    /** SPU别名 */
    public String aliasName;
    /** 商品编码 */
    public String code;
    /**
     * String field id 5; a null value means unset.
     */
    public String no;
    /** 拼音码 */
    public String pinyin;
    /** SPU状态 */
    public short status;
    /** 计量单位ID */
    public long unitId;
    /** 计量单位名称 */
    public String unitName;
    /** 最小起单量 */
    public int minCount;
    /** 递增量 */
    public int deltaAmount;
    /**
     * Bool field id 12. Because false is also its Java default, isset bit 5 is what shows whether
     * it was set.
     */
    public boolean canRequired;
    /** 图片集合 */
    public List<String> imgUrls;
    /** SPU描述 */
    public String desc;
    /** spu类型 */
    public int type;
    /** SKU集合 */
    public List<PosGoodsSkuV1TO> goodsSkuList;
    /** 所属副商品组集合 */
    public List<PosSideGroupV1TO> goodsSideGroupList;
    /** 售卖时间集合 */
    public List<PosSaleTimeV1TO> spuSaleTimes;
    /** 属性集合 */
    public List<PosSpuAttrV1TO> spuAttrList;
    /** 做法组信息 */
    public List<PosMethodGroupV1TO> goodsMethodGroupList;
    /**
     * List of i64 values, field id 21. Null means unset, while an empty list is a set value.
     */
    public List<Long> menuIds;
    /** 是否按照限量执行 */
    public boolean showLimit;
    /**
     * Bool field id 23, tracked by isset bit 8.
     */
    public boolean dcStatus;
    /** 等级 */
    public int rank;
    /** 商品的最后修改时间 */
    public long modifiedTime;
    /** 可议价标识 */
    public int priceChangeSupport;
    /**
     * i32 field id 27, tracked by isset bit 12.
     */
    public int methodRequired;
    /**
     * i32 field id 28, tracked by isset bit 13.
     */
    public int publishType;
    /** 初始数目 */
    public double startAmount;
    /** 递增量 */
    public double incrementAmount;
    /**
     * Signed byte, field id 31, isset bit 16, so its values run from -128 to 127.
     */
    public byte timedOptionType;
    /**
     * i64 field id 32, tracked by isset bit 17.
     */
    public long effectiveTime;
    /**
     * Byte field id 33, tracked by isset bit 18, with the same signed range as timedOptionType.
     */
    public byte sideSpuCountConfig;
    /** 可以选择最大副商品数量 */
    public int maxSideSpuCount;
    /**
     * i32 field id 35, tracked by isset bit 20.
     */
    public int wmSource;
    /** 麻辣度 */
    public int spicyDegree;
    /** 标准等级转换值 */
    public long standardConversion;
    /** 前台类目ID */
    public long displayCategoryId;
    /** 前台类目名称 */
    public String displayCategoryName;
    /**
     * i64 field id 40, isset bit 24; the two long fields below follow the same pattern with ids 41
     * and 42 and bits 25 and 26.
     */
    public long categoryGroupId;
    public long basicCategoryId;
    public long standardConversionMg;
    /**
     * i32 field id 43, tracked by isset bit 27.
     */
    public int manualDiscount;
    /** 保质期天数 */
    public int shelfLifeDays;
    /** 详情描述 */
    public String detailDesc;
    /** 图文 */
    public List<PosMultimediaTO> multimedias;
    /**
     * i32 field id 47 with isset bit 29; the next field uses id 48 and bit 30.
     */
    public int methodGroupSettingMode;
    public int sideGroupSettingMode;
    /** 保质期时间单位 */
    public int shelfLifeDaysUnit;
    /**
     * i32 field id 50 with isset bit 32, the first index past 31.
     */
    public int sourceId;
    /**
     * i64 field id 51, tracked by isset bit 33.
     */
    public long catalogId;
    /** spu属性列表 */
    public List<PoiPropertyTO> spuProperties;
    /** SPU的所有标签 */
    public Map<Integer, List<PosAttrV1TO>> allTags;
    /**
     * i32 field id 54 with isset bit 34, the last index in the bit vector.
     */
    public int shouyinDisplay;
    /** 共享副单品互斥规则列表 */
    public List<PosGoodsShareMutexRuleTO> shareMutexRuleList;

    // isset id assignments
    private static final int __ID_ISSET_ID = 0;
    /**
     * Bit indices follow the declaration order of the primitive fields, not their Thrift ids. For
     * example, status is Thrift field 7 but bit 1, because the string fields between them take no
     * bit.
     */
    private static final int __STATUS_ISSET_ID = 1;
    private static final int __UNITID_ISSET_ID = 2;
    private static final int __MINCOUNT_ISSET_ID = 3;
    private static final int __DELTAAMOUNT_ISSET_ID = 4;
    private static final int __CANREQUIRED_ISSET_ID = 5;
    private static final int __TYPE_ISSET_ID = 6;
    private static final int __SHOWLIMIT_ISSET_ID = 7;
    private static final int __DCSTATUS_ISSET_ID = 8;
    private static final int __RANK_ISSET_ID = 9;
    private static final int __MODIFIEDTIME_ISSET_ID = 10;
    private static final int __PRICECHANGESUPPORT_ISSET_ID = 11;
    private static final int __METHODREQUIRED_ISSET_ID = 12;
    private static final int __PUBLISHTYPE_ISSET_ID = 13;
    /**
     * startAmount, Thrift field 29, maps to bit 14, so a value of 0.0 with bit 14 clear counts as
     * unset.
     */
    private static final int __STARTAMOUNT_ISSET_ID = 14;
    private static final int __INCREMENTAMOUNT_ISSET_ID = 15;
    private static final int __TIMEDOPTIONTYPE_ISSET_ID = 16;
    private static final int __EFFECTIVETIME_ISSET_ID = 17;
    private static final int __SIDESPUCOUNTCONFIG_ISSET_ID = 18;
    private static final int __MAXSIDESPUCOUNT_ISSET_ID = 19;
    private static final int __WMSOURCE_ISSET_ID = 20;
    private static final int __SPICYDEGREE_ISSET_ID = 21;
    private static final int __STANDARDCONVERSION_ISSET_ID = 22;
    private static final int __DISPLAYCATEGORYID_ISSET_ID = 23;
    private static final int __CATEGORYGROUPID_ISSET_ID = 24;
    private static final int __BASICCATEGORYID_ISSET_ID = 25;
    private static final int __STANDARDCONVERSIONMG_ISSET_ID = 26;
    private static final int __MANUALDISCOUNT_ISSET_ID = 27;
    private static final int __SHELFLIFEDAYS_ISSET_ID = 28;
    private static final int __METHODGROUPSETTINGMODE_ISSET_ID = 29;
    private static final int __SIDEGROUPSETTINGMODE_ISSET_ID = 30;
    private static final int __SHELFLIFEDAYSUNIT_ISSET_ID = 31;
    /**
     * Indices from here on exceed 31; BitSet would grow on demand, but the vector below is
     * presized to hold all 35 bits.
     */
    private static final int __SOURCEID_ISSET_ID = 32;
    private static final int __CATALOGID_ISSET_ID = 33;
    private static final int __SHOUYINDISPLAY_ISSET_ID = 34;
    /**
     * Sized for indices 0 to 34, one per primitive field. Writing a public field directly does not
     * touch this vector, so a clear bit can mark a primitive as unset even after its field was
     * assigned.
     */
    private BitSet __isset_bit_vector = new BitSet(35);

}
