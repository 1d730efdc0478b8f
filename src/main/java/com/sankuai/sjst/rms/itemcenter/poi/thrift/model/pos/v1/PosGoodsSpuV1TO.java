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
import java.util.ArrayList;
import java.util.Iterator;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TType;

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

    public PosGoodsSpuV1TO() {
    }

    /**
     * Copies o into a new, separate object. The flag bits are copied first so that isSet results
     * match o exactly. Primitive fields are always copied, set or not, so a stale value behind a
     * cleared bit travels along. Strings are shared, since they are immutable. Lists of structs
     * get new ArrayLists whose elements come from each element type's own copy constructor. Lists
     * of String or Long get a new list that holds the same element objects.
     */
    public PosGoodsSpuV1TO(PosGoodsSpuV1TO o) {
        // The new BitSet is empty, so clear followed by or leaves exactly o's bits; for example,
        // if o has only bits 0 and 2 on, the copy has id and unitId set and every other primitive
        // unset.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(o.__isset_bit_vector);
        this.id = o.id;
        // Object fields have no bit; a null in o means unset, and it stays null here because the
        // assignment is skipped.
        if (o.isSetName()) {
            this.name = o.name;
        }
        if (o.isSetAliasName()) {
            this.aliasName = o.aliasName;
        }
        if (o.isSetCode()) {
            this.code = o.code;
        }
        if (o.isSetNo()) {
            this.no = o.no;
        }
        if (o.isSetPinyin()) {
            this.pinyin = o.pinyin;
        }
        // status, like the other primitives, is copied without checking isSetStatus; the bit
        // vector copied above already carries its presence.
        this.status = o.status;
        this.unitId = o.unitId;
        if (o.isSetUnitName()) {
            this.unitName = o.unitName;
        }
        this.minCount = o.minCount;
        this.deltaAmount = o.deltaAmount;
        this.canRequired = o.canRequired;
        if (o.isSetImgUrls()) {
            // A fresh list is built so that adding to or removing from either object's imgUrls
            // later leaves the other untouched; the String elements themselves are shared.
            List<String> __this__imgUrls = new ArrayList<>();
            for (String other_element : o.imgUrls) {
                String temp_other_element = other_element;
                __this__imgUrls.add(temp_other_element);
            }
            this.imgUrls = __this__imgUrls;
        }
        if (o.isSetDesc()) {
            this.desc = o.desc;
        }
        this.type = o.type;
        if (o.isSetGoodsSkuList()) {
            // Each SKU is copied through its own copy constructor, so changes to a SKU in the copy
            // do not reach the original SKU objects.
            List<PosGoodsSkuV1TO> __this__goodsSkuList = new ArrayList<>();
            for (PosGoodsSkuV1TO other_element : o.goodsSkuList) {
                __this__goodsSkuList.add(new PosGoodsSkuV1TO(other_element));
            }
            this.goodsSkuList = __this__goodsSkuList;
        }
        if (o.isSetGoodsSideGroupList()) {
            List<PosSideGroupV1TO> __this__goodsSideGroupList = new ArrayList<>();
            for (PosSideGroupV1TO other_element : o.goodsSideGroupList) {
                __this__goodsSideGroupList.add(new PosSideGroupV1TO(other_element));
            }
            this.goodsSideGroupList = __this__goodsSideGroupList;
        }
        if (o.isSetSpuSaleTimes()) {
            List<PosSaleTimeV1TO> __this__spuSaleTimes = new ArrayList<>();
            for (PosSaleTimeV1TO other_element : o.spuSaleTimes) {
                __this__spuSaleTimes.add(new PosSaleTimeV1TO(other_element));
            }
            this.spuSaleTimes = __this__spuSaleTimes;
        }
        if (o.isSetSpuAttrList()) {
            List<PosSpuAttrV1TO> __this__spuAttrList = new ArrayList<>();
            for (PosSpuAttrV1TO other_element : o.spuAttrList) {
                __this__spuAttrList.add(new PosSpuAttrV1TO(other_element));
            }
            this.spuAttrList = __this__spuAttrList;
        }
        if (o.isSetGoodsMethodGroupList()) {
            List<PosMethodGroupV1TO> __this__goodsMethodGroupList = new ArrayList<>();
            for (PosMethodGroupV1TO other_element : o.goodsMethodGroupList) {
                __this__goodsMethodGroupList.add(new PosMethodGroupV1TO(other_element));
            }
            this.goodsMethodGroupList = __this__goodsMethodGroupList;
        }
        if (o.isSetMenuIds()) {
            // A new list is made, but the Long elements are the same boxed objects, which is
            // harmless because Long is immutable.
            List<Long> __this__menuIds = new ArrayList<>();
            for (Long other_element : o.menuIds) {
                Long temp_other_element = other_element;
                __this__menuIds.add(temp_other_element);
            }
            this.menuIds = __this__menuIds;
        }
        this.showLimit = o.showLimit;
        this.dcStatus = o.dcStatus;
        this.rank = o.rank;
        this.modifiedTime = o.modifiedTime;
        this.priceChangeSupport = o.priceChangeSupport;
        this.methodRequired = o.methodRequired;
        this.publishType = o.publishType;
        this.startAmount = o.startAmount;
        this.incrementAmount = o.incrementAmount;
        this.timedOptionType = o.timedOptionType;
        this.effectiveTime = o.effectiveTime;
        this.sideSpuCountConfig = o.sideSpuCountConfig;
        this.maxSideSpuCount = o.maxSideSpuCount;
        this.wmSource = o.wmSource;
        this.spicyDegree = o.spicyDegree;
        this.standardConversion = o.standardConversion;
        this.displayCategoryId = o.displayCategoryId;
        if (o.isSetDisplayCategoryName()) {
            this.displayCategoryName = o.displayCategoryName;
        }
        this.categoryGroupId = o.categoryGroupId;
        this.basicCategoryId = o.basicCategoryId;
        this.standardConversionMg = o.standardConversionMg;
        this.manualDiscount = o.manualDiscount;
        this.shelfLifeDays = o.shelfLifeDays;
        if (o.isSetDetailDesc()) {
            this.detailDesc = o.detailDesc;
        }
        // Media entries are rebuilt one by one in the same way as the other struct lists, keeping
        // their order.
        if (o.isSetMultimedias()) {
            List<PosMultimediaTO> __this__multimedias = new ArrayList<>();
            for (PosMultimediaTO other_element : o.multimedias) {
                __this__multimedias.add(new PosMultimediaTO(other_element));
            }
            this.multimedias = __this__multimedias;
        }
        this.methodGroupSettingMode = o.methodGroupSettingMode;
        this.sideGroupSettingMode = o.sideGroupSettingMode;
        this.shelfLifeDaysUnit = o.shelfLifeDaysUnit;
        this.sourceId = o.sourceId;
        this.catalogId = o.catalogId;
        if (o.isSetSpuProperties()) {
            List<PoiPropertyTO> __this__spuProperties = new ArrayList<>();
            for (PoiPropertyTO other_element : o.spuProperties) {
                __this__spuProperties.add(new PoiPropertyTO(other_element));
            }
            this.spuProperties = __this__spuProperties;
        }
        if (o.isSetAllTags()) {
            // The map is rebuilt as a HashMap whatever map type o used, so iteration order may
            // differ from o's. Integer keys are reused and each value list is copied element by
            // element.
            Map<Integer, List<PosAttrV1TO>> __this__allTags = new HashMap<>();
            for (Map.Entry<Integer, List<PosAttrV1TO>> other_element : o.allTags.entrySet()) {
                Integer other_element_key = other_element.getKey();
                List<PosAttrV1TO> other_element_value = other_element.getValue();
                List<PosAttrV1TO> temp_other_element_value = new ArrayList<>();
                for (PosAttrV1TO other_element_value_element : other_element_value) {
                    temp_other_element_value.add(new PosAttrV1TO(other_element_value_element));
                }
                __this__allTags.put(other_element_key, temp_other_element_value);
            }
            this.allTags = __this__allTags;
        }
        // shouyinDisplay is copied directly; its presence comes from the bit vector copied at the
        // start.
        this.shouyinDisplay = o.shouyinDisplay;
        if (o.isSetShareMutexRuleList()) {
            List<PosGoodsShareMutexRuleTO> __this__shareMutexRuleList = new ArrayList<>();
            for (PosGoodsShareMutexRuleTO other_element : o.shareMutexRuleList) {
                __this__shareMutexRuleList.add(new PosGoodsShareMutexRuleTO(other_element));
            }
            this.shareMutexRuleList = __this__shareMutexRuleList;
        }
    }

    /**
     * Sets every field in one call. Each primitive is marked set even if it is 0 or false.
     * References are stored as passed, without copying, so the caller's lists and map stay shared
     * with this object, and any null reference passed leaves that field unset.
     */
    public PosGoodsSpuV1TO(
            long id,
            String name,
            String aliasName,
            String code,
            String no,
            String pinyin,
            short status,
            long unitId,
            String unitName,
            int minCount,
            int deltaAmount,
            boolean canRequired,
            List<String> imgUrls,
            String desc,
            int type,
            List<PosGoodsSkuV1TO> goodsSkuList,
            List<PosSideGroupV1TO> goodsSideGroupList,
            List<PosSaleTimeV1TO> spuSaleTimes,
            List<PosSpuAttrV1TO> spuAttrList,
            List<PosMethodGroupV1TO> goodsMethodGroupList,
            List<Long> menuIds,
            boolean showLimit,
            boolean dcStatus,
            int rank,
            long modifiedTime,
            int priceChangeSupport,
            int methodRequired,
            int publishType,
            double startAmount,
            double incrementAmount,
            byte timedOptionType,
            long effectiveTime,
            byte sideSpuCountConfig,
            int maxSideSpuCount,
            int wmSource,
            int spicyDegree,
            long standardConversion,
            long displayCategoryId,
            String displayCategoryName,
            long categoryGroupId,
            long basicCategoryId,
            long standardConversionMg,
            int manualDiscount,
            int shelfLifeDays,
            String detailDesc,
            List<PosMultimediaTO> multimedias,
            int methodGroupSettingMode,
            int sideGroupSettingMode,
            int shelfLifeDaysUnit,
            int sourceId,
            long catalogId,
            List<PoiPropertyTO> spuProperties,
            Map<Integer, List<PosAttrV1TO>> allTags,
            int shouyinDisplay,
            List<PosGoodsShareMutexRuleTO> shareMutexRuleList) {
        // Runs the no-argument constructor first; the BitSet itself comes from the field
        // initializer, so it already exists before any set...IsSet call below.
        this();
        this.id = id;
        // The bit is turned on right after each primitive is assigned; without it, isSetId would
        // report false even though id holds the passed value.
        setIdIsSet(true);
        this.name = name;
        this.aliasName = aliasName;
        this.code = code;
        this.no = no;
        this.pinyin = pinyin;
        this.status = status;
        setStatusIsSet(true);
        this.unitId = unitId;
        setUnitIdIsSet(true);
        this.unitName = unitName;
        this.minCount = minCount;
        setMinCountIsSet(true);
        this.deltaAmount = deltaAmount;
        setDeltaAmountIsSet(true);
        this.canRequired = canRequired;
        setCanRequiredIsSet(true);
        this.imgUrls = imgUrls;
        this.desc = desc;
        this.type = type;
        setTypeIsSet(true);
        this.goodsSkuList = goodsSkuList;
        this.goodsSideGroupList = goodsSideGroupList;
        this.spuSaleTimes = spuSaleTimes;
        this.spuAttrList = spuAttrList;
        this.goodsMethodGroupList = goodsMethodGroupList;
        this.menuIds = menuIds;
        this.showLimit = showLimit;
        setShowLimitIsSet(true);
        this.dcStatus = dcStatus;
        setDcStatusIsSet(true);
        this.rank = rank;
        setRankIsSet(true);
        this.modifiedTime = modifiedTime;
        setModifiedTimeIsSet(true);
        this.priceChangeSupport = priceChangeSupport;
        setPriceChangeSupportIsSet(true);
        this.methodRequired = methodRequired;
        setMethodRequiredIsSet(true);
        this.publishType = publishType;
        setPublishTypeIsSet(true);
        this.startAmount = startAmount;
        setStartAmountIsSet(true);
        this.incrementAmount = incrementAmount;
        setIncrementAmountIsSet(true);
        this.timedOptionType = timedOptionType;
        setTimedOptionTypeIsSet(true);
        this.effectiveTime = effectiveTime;
        setEffectiveTimeIsSet(true);
        this.sideSpuCountConfig = sideSpuCountConfig;
        setSideSpuCountConfigIsSet(true);
        this.maxSideSpuCount = maxSideSpuCount;
        setMaxSideSpuCountIsSet(true);
        this.wmSource = wmSource;
        setWmSourceIsSet(true);
        this.spicyDegree = spicyDegree;
        setSpicyDegreeIsSet(true);
        this.standardConversion = standardConversion;
        setStandardConversionIsSet(true);
        this.displayCategoryId = displayCategoryId;
        setDisplayCategoryIdIsSet(true);
        this.displayCategoryName = displayCategoryName;
        this.categoryGroupId = categoryGroupId;
        setCategoryGroupIdIsSet(true);
        this.basicCategoryId = basicCategoryId;
        setBasicCategoryIdIsSet(true);
        this.standardConversionMg = standardConversionMg;
        setStandardConversionMgIsSet(true);
        this.manualDiscount = manualDiscount;
        setManualDiscountIsSet(true);
        this.shelfLifeDays = shelfLifeDays;
        setShelfLifeDaysIsSet(true);
        this.detailDesc = detailDesc;
        this.multimedias = multimedias;
        this.methodGroupSettingMode = methodGroupSettingMode;
        setMethodGroupSettingModeIsSet(true);
        this.sideGroupSettingMode = sideGroupSettingMode;
        setSideGroupSettingModeIsSet(true);
        this.shelfLifeDaysUnit = shelfLifeDaysUnit;
        setShelfLifeDaysUnitIsSet(true);
        this.sourceId = sourceId;
        setSourceIdIsSet(true);
        this.catalogId = catalogId;
        setCatalogIdIsSet(true);
        this.spuProperties = spuProperties;
        this.allTags = allTags;
        this.shouyinDisplay = shouyinDisplay;
        setShouyinDisplayIsSet(true);
        this.shareMutexRuleList = shareMutexRuleList;
    }

    /**
     * The result is independent of this object in its containers and nested structs, but not in
     * its String and Long elements, which are shared as in the copy constructor.
     */
    @Override
    public PosGoodsSpuV1TO deepCopy() {
        return new PosGoodsSpuV1TO(this);
    }

    /**
     * Returns the object to its just-constructed state: every primitive gets its bit cleared and
     * its value zeroed, and every reference is dropped to null. After the call, every isSet method
     * reports false.
     */
    @Override
    public void clear() {
        setIdIsSet(false);
        // Zeroing the value as well as clearing the bit means that a later read through getId
        // returns 0 rather than the old id.
        this.id = 0;
        this.name = null;
        this.aliasName = null;
        this.code = null;
        this.no = null;
        this.pinyin = null;
        setStatusIsSet(false);
        this.status = 0;
        setUnitIdIsSet(false);
        this.unitId = 0;
        this.unitName = null;
        setMinCountIsSet(false);
        this.minCount = 0;
        setDeltaAmountIsSet(false);
        this.deltaAmount = 0;
        setCanRequiredIsSet(false);
        this.canRequired = false;
        this.imgUrls = null;
        this.desc = null;
        setTypeIsSet(false);
        this.type = 0;
        this.goodsSkuList = null;
        this.goodsSideGroupList = null;
        this.spuSaleTimes = null;
        this.spuAttrList = null;
        this.goodsMethodGroupList = null;
        this.menuIds = null;
        setShowLimitIsSet(false);
        this.showLimit = false;
        setDcStatusIsSet(false);
        this.dcStatus = false;
        setRankIsSet(false);
        this.rank = 0;
        setModifiedTimeIsSet(false);
        this.modifiedTime = 0;
        setPriceChangeSupportIsSet(false);
        this.priceChangeSupport = 0;
        setMethodRequiredIsSet(false);
        this.methodRequired = 0;
        setPublishTypeIsSet(false);
        this.publishType = 0;
        setStartAmountIsSet(false);
        // Doubles are reset to 0.0 the same way as the integer fields.
        this.startAmount = 0.0;
        setIncrementAmountIsSet(false);
        this.incrementAmount = 0.0;
        setTimedOptionTypeIsSet(false);
        this.timedOptionType = 0;
        setEffectiveTimeIsSet(false);
        this.effectiveTime = 0;
        setSideSpuCountConfigIsSet(false);
        this.sideSpuCountConfig = 0;
        setMaxSideSpuCountIsSet(false);
        this.maxSideSpuCount = 0;
        setWmSourceIsSet(false);
        this.wmSource = 0;
        setSpicyDegreeIsSet(false);
        this.spicyDegree = 0;
        setStandardConversionIsSet(false);
        this.standardConversion = 0;
        setDisplayCategoryIdIsSet(false);
        this.displayCategoryId = 0;
        this.displayCategoryName = null;
        setCategoryGroupIdIsSet(false);
        this.categoryGroupId = 0;
        setBasicCategoryIdIsSet(false);
        this.basicCategoryId = 0;
        setStandardConversionMgIsSet(false);
        this.standardConversionMg = 0;
        setManualDiscountIsSet(false);
        this.manualDiscount = 0;
        setShelfLifeDaysIsSet(false);
        this.shelfLifeDays = 0;
        this.detailDesc = null;
        this.multimedias = null;
        setMethodGroupSettingModeIsSet(false);
        this.methodGroupSettingMode = 0;
        setSideGroupSettingModeIsSet(false);
        this.sideGroupSettingMode = 0;
        setShelfLifeDaysUnitIsSet(false);
        this.shelfLifeDaysUnit = 0;
        setSourceIdIsSet(false);
        this.sourceId = 0;
        setCatalogIdIsSet(false);
        this.catalogId = 0;
        this.spuProperties = null;
        this.allTags = null;
        setShouyinDisplayIsSet(false);
        this.shouyinDisplay = 0;
        this.shareMutexRuleList = null;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Returns this so calls can be chained, for example new
     * PosGoodsSpuV1TO().setId(7).setName("x"). It also turns bit 0 on, so isSetId is true
     * afterwards even when the id is 0.
     */
    public PosGoodsSpuV1TO setId(long id) {
        this.id = id;
        setIdIsSet(true);
        return this;
    }

    /**
     * Clears only the flag; id keeps its value, so after setId(5) and unsetId(), getId still
     * returns 5 while isSetId returns false.
     */
    public void unsetId() {
        __isset_bit_vector.clear(0);
    }

    /** Returns true if field id is set (has been assigned a value) and false otherwise */
    public boolean isSetId() {
        return __isset_bit_vector.get(0);
    }

    public void setIdIsSet(boolean value) {
        __isset_bit_vector.set(0, value);
    }

    public String getName() {
        return this.name;
    }

    /**
     * No flag is involved. Passing null here has the same effect as unsetName, and passing any
     * non-null string marks the field set.
     */
    public PosGoodsSpuV1TO setName(String name) {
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
     * For reference fields, passing true does nothing, because presence is only inferred from
     * non-null; only false has an effect, and it nulls the field.
     */
    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
        }
    }

    public String getAliasName() {
        return this.aliasName;
    }

    public PosGoodsSpuV1TO setAliasName(String aliasName) {
        this.aliasName = aliasName;
        return this;
    }

    public void unsetAliasName() {
        this.aliasName = null;
    }

    /** Returns true if field aliasName is set (has been assigned a value) and false otherwise */
    public boolean isSetAliasName() {
        return this.aliasName != null;
    }

    public void setAliasNameIsSet(boolean value) {
        if (!value) {
            this.aliasName = null;
        }
    }

    public String getCode() {
        return this.code;
    }

    public PosGoodsSpuV1TO setCode(String code) {
        this.code = code;
        return this;
    }

    public void unsetCode() {
        this.code = null;
    }

    /** Returns true if field code is set (has been assigned a value) and false otherwise */
    public boolean isSetCode() {
        return this.code != null;
    }

    public void setCodeIsSet(boolean value) {
        if (!value) {
            this.code = null;
        }
    }

    public String getNo() {
        return this.no;
    }

    public PosGoodsSpuV1TO setNo(String no) {
        this.no = no;
        return this;
    }

    public void unsetNo() {
        this.no = null;
    }

    /** Returns true if field no is set (has been assigned a value) and false otherwise */
    public boolean isSetNo() {
        return this.no != null;
    }

    public void setNoIsSet(boolean value) {
        if (!value) {
            this.no = null;
        }
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public PosGoodsSpuV1TO setPinyin(String pinyin) {
        this.pinyin = pinyin;
        return this;
    }

    public void unsetPinyin() {
        this.pinyin = null;
    }

    /** Returns true if field pinyin is set (has been assigned a value) and false otherwise */
    public boolean isSetPinyin() {
        return this.pinyin != null;
    }

    public void setPinyinIsSet(boolean value) {
        if (!value) {
            this.pinyin = null;
        }
    }

    /**
     * Returns the stored short even when the status bit is off; callers that must tell 0 from
     * "absent" check isSetStatus first.
     */
    public short getStatus() {
        return this.status;
    }

    /**
     * Sets bit 1 along with the value, so a status of 0 given through here counts as present.
     */
    public PosGoodsSpuV1TO setStatus(short status) {
        this.status = status;
        setStatusIsSet(true);
        return this;
    }

    /**
     * Only bit 1 is cleared; status itself keeps its last value.
     */
    public void unsetStatus() {
        __isset_bit_vector.clear(1);
    }

    /** Returns true if field status is set (has been assigned a value) and false otherwise */
    public boolean isSetStatus() {
        return __isset_bit_vector.get(1);
    }

    public void setStatusIsSet(boolean value) {
        __isset_bit_vector.set(1, value);
    }

    public long getUnitId() {
        return this.unitId;
    }

    /**
     * Turns bit 2 on; unitId 0 set here still reads as present.
     */
    public PosGoodsSpuV1TO setUnitId(long unitId) {
        this.unitId = unitId;
        setUnitIdIsSet(true);
        return this;
    }

    public void unsetUnitId() {
        __isset_bit_vector.clear(2);
    }

    /** Returns true if field unitId is set (has been assigned a value) and false otherwise */
    public boolean isSetUnitId() {
        return __isset_bit_vector.get(2);
    }

    public void setUnitIdIsSet(boolean value) {
        __isset_bit_vector.set(2, value);
    }

    public String getUnitName() {
        return this.unitName;
    }

    /**
     * unitName, like the other String fields, is set or unset purely by whether it is null.
     */
    public PosGoodsSpuV1TO setUnitName(String unitName) {
        this.unitName = unitName;
        return this;
    }

    public void unsetUnitName() {
        this.unitName = null;
    }

    /** Returns true if field unitName is set (has been assigned a value) and false otherwise */
    public boolean isSetUnitName() {
        return this.unitName != null;
    }

    public void setUnitNameIsSet(boolean value) {
        if (!value) {
            this.unitName = null;
        }
    }

    public int getMinCount() {
        return this.minCount;
    }

    /**
     * Turns bit 3 on along with the value.
     */
    public PosGoodsSpuV1TO setMinCount(int minCount) {
        this.minCount = minCount;
        setMinCountIsSet(true);
        return this;
    }

    public void unsetMinCount() {
        __isset_bit_vector.clear(3);
    }

    /** Returns true if field minCount is set (has been assigned a value) and false otherwise */
    public boolean isSetMinCount() {
        return __isset_bit_vector.get(3);
    }

    public void setMinCountIsSet(boolean value) {
        __isset_bit_vector.set(3, value);
    }

    public int getDeltaAmount() {
        return this.deltaAmount;
    }

    /**
     * Turns bit 4 on along with the value.
     */
    public PosGoodsSpuV1TO setDeltaAmount(int deltaAmount) {
        this.deltaAmount = deltaAmount;
        setDeltaAmountIsSet(true);
        return this;
    }

    public void unsetDeltaAmount() {
        __isset_bit_vector.clear(4);
    }

    /** Returns true if field deltaAmount is set (has been assigned a value) and false otherwise */
    public boolean isSetDeltaAmount() {
        return __isset_bit_vector.get(4);
    }

    public void setDeltaAmountIsSet(boolean value) {
        __isset_bit_vector.set(4, value);
    }

    /**
     * Returns false both when canRequired was set to false and when it was never set;
     * isSetCanRequired (bit 5) tells these cases apart.
     */
    public boolean isCanRequired() {
        return this.canRequired;
    }

    /**
     * Turns bit 5 on, so an explicit false is recorded as present.
     */
    public PosGoodsSpuV1TO setCanRequired(boolean canRequired) {
        this.canRequired = canRequired;
        setCanRequiredIsSet(true);
        return this;
    }

    public void unsetCanRequired() {
        __isset_bit_vector.clear(5);
    }

    /** Returns true if field canRequired is set (has been assigned a value) and false otherwise */
    public boolean isSetCanRequired() {
        return __isset_bit_vector.get(5);
    }

    public void setCanRequiredIsSet(boolean value) {
        __isset_bit_vector.set(5, value);
    }

    /**
     * A null list reports size 0, so callers can read a count without first checking isSetImgUrls.
     */
    public int getImgUrlsSize() {
        return (this.imgUrls == null) ? 0 : this.imgUrls.size();
    }

    /**
     * Unlike the size method, this returns null rather than an empty iterator when the list is
     * absent, so callers must check for null before iterating.
     */
    public Iterator<String> getImgUrlsIterator() {
        return (this.imgUrls == null) ? null : this.imgUrls.iterator();
    }

    /**
     * Creates the list on first use, so a single add turns isSetImgUrls from false to true. A null
     * elem is stored like any other string.
     */
    public void addToImgUrls(String elem) {
        if (this.imgUrls == null) {
            this.imgUrls = new ArrayList<>();
        }
        this.imgUrls.add(elem);
    }

    public List<String> getImgUrls() {
        return this.imgUrls;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here; pass null to
     * unset the field.
     */
    public PosGoodsSpuV1TO setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
        return this;
    }

    public void unsetImgUrls() {
        this.imgUrls = null;
    }

    /** Returns true if field imgUrls is set (has been assigned a value) and false otherwise */
    public boolean isSetImgUrls() {
        return this.imgUrls != null;
    }

    /**
     * As with the other reference fields, only false has an effect, and it discards the list.
     */
    public void setImgUrlsIsSet(boolean value) {
        if (!value) {
            this.imgUrls = null;
        }
    }

    public String getDesc() {
        return this.desc;
    }

    /**
     * Returns this for chaining; a null desc leaves the field unset.
     */
    public PosGoodsSpuV1TO setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public void unsetDesc() {
        this.desc = null;
    }

    /** Returns true if field desc is set (has been assigned a value) and false otherwise */
    public boolean isSetDesc() {
        return this.desc != null;
    }

    /**
     * Passing false nulls desc; passing true does nothing, because a reference cannot be marked
     * present without a value.
     */
    public void setDescIsSet(boolean value) {
        if (!value) {
            this.desc = null;
        }
    }

    public int getType() {
        return this.type;
    }

    /**
     * Writes the value first and then sets bit 6, so isSetType turns true even when the value is
     * the default 0. Returns this for chaining.
     */
    public PosGoodsSpuV1TO setType(int type) {
        this.type = type;
        setTypeIsSet(true);
        return this;
    }

    /**
     * Clears only bit 6; the int keeps its last value. After setType(3) and unsetType(), getType
     * still returns 3 while isSetType returns false.
     */
    public void unsetType() {
        __isset_bit_vector.clear(6);
    }

    /**
     * Reports presence from bit 6 alone, not from the value, so a stored 0 counts as set after
     * setType(0).
     */
    public boolean isSetType() {
        return __isset_bit_vector.get(6);
    }

    /**
     * Changes only the flag. setTypeIsSet(true) with no prior setType marks the default 0 as set.
     */
    public void setTypeIsSet(boolean value) {
        __isset_bit_vector.set(6, value);
    }

    /**
     * Treats a null list as empty, so callers get 0 instead of a NullPointerException; an unset
     * list and an empty list both give 0 here.
     */
    public int getGoodsSkuListSize() {
        return (this.goodsSkuList == null) ? 0 : this.goodsSkuList.size();
    }

    /**
     * Unlike the size method, returns null, not an empty iterator, when the list is unset, so
     * callers must check before iterating.
     */
    public Iterator<PosGoodsSkuV1TO> getGoodsSkuListIterator() {
        return (this.goodsSkuList == null) ? null : this.goodsSkuList.iterator();
    }

    /**
     * Creates an ArrayList on the first add, so adding is the one way to fill the list without
     * building it first. A null element is stored as is.
     */
    public void addToGoodsSkuList(PosGoodsSkuV1TO elem) {
        if (this.goodsSkuList == null) {
            this.goodsSkuList = new ArrayList<PosGoodsSkuV1TO>();
        }
        this.goodsSkuList.add(elem);
    }

    public List<PosGoodsSkuV1TO> getGoodsSkuList() {
        return this.goodsSkuList;
    }

    /**
     * Keeps the caller's list object itself, so later addToGoodsSkuList calls change that same
     * list and outside changes show up here. Passing null makes the field unset.
     */
    public PosGoodsSpuV1TO setGoodsSkuList(List<PosGoodsSkuV1TO> goodsSkuList) {
        this.goodsSkuList = goodsSkuList;
        return this;
    }

    /**
     * Unsetting a reference field means dropping the list; any caller still holding it keeps its
     * contents.
     */
    public void unsetGoodsSkuList() {
        this.goodsSkuList = null;
    }

    /**
     * Presence is null-ness only; a non-null empty list counts as set.
     */
    public boolean isSetGoodsSkuList() {
        return this.goodsSkuList != null;
    }

    /**
     * Only false has an effect, which nulls the list; true leaves it as it is, even when it is
     * null.
     */
    public void setGoodsSkuListIsSet(boolean value) {
        if (!value) {
            this.goodsSkuList = null;
        }
    }

    /**
     * Same null-as-zero rule as the other size methods, applied to the side group list.
     */
    public int getGoodsSideGroupListSize() {
        return (this.goodsSideGroupList == null) ? 0 : this.goodsSideGroupList.size();
    }

    /**
     * Returns null while the side group list is unset.
     */
    public Iterator<PosSideGroupV1TO> getGoodsSideGroupListIterator() {
        return (this.goodsSideGroupList == null) ? null : this.goodsSideGroupList.iterator();
    }

    /**
     * Lazily creates the side group list; repeated adds keep insertion order, because ArrayList
     * appends.
     */
    public void addToGoodsSideGroupList(PosSideGroupV1TO elem) {
        if (this.goodsSideGroupList == null) {
            this.goodsSideGroupList = new ArrayList<PosSideGroupV1TO>();
        }
        this.goodsSideGroupList.add(elem);
    }

    public List<PosSideGroupV1TO> getGoodsSideGroupList() {
        return this.goodsSideGroupList;
    }

    /**
     * Stores the given reference without copying; null unsets.
     */
    public PosGoodsSpuV1TO setGoodsSideGroupList(List<PosSideGroupV1TO> goodsSideGroupList) {
        this.goodsSideGroupList = goodsSideGroupList;
        return this;
    }

    public void unsetGoodsSideGroupList() {
        this.goodsSideGroupList = null;
    }

    public boolean isSetGoodsSideGroupList() {
        return this.goodsSideGroupList != null;
    }

    /**
     * false nulls the list; true is a no-op.
     */
    public void setGoodsSideGroupListIsSet(boolean value) {
        if (!value) {
            this.goodsSideGroupList = null;
        }
    }

    /**
     * Gives 0 for both a null and an empty sale time list.
     */
    public int getSpuSaleTimesSize() {
        return (this.spuSaleTimes == null) ? 0 : this.spuSaleTimes.size();
    }

    /**
     * Null when spuSaleTimes is unset, so callers need a null check.
     */
    public Iterator<PosSaleTimeV1TO> getSpuSaleTimesIterator() {
        return (this.spuSaleTimes == null) ? null : this.spuSaleTimes.iterator();
    }

    /**
     * First call allocates the sale time list; duplicates are kept, since ArrayList does not
     * dedupe.
     */
    public void addToSpuSaleTimes(PosSaleTimeV1TO elem) {
        if (this.spuSaleTimes == null) {
            this.spuSaleTimes = new ArrayList<PosSaleTimeV1TO>();
        }
        this.spuSaleTimes.add(elem);
    }

    public List<PosSaleTimeV1TO> getSpuSaleTimes() {
        return this.spuSaleTimes;
    }

    /**
     * Shares the caller's list rather than copying it.
     */
    public PosGoodsSpuV1TO setSpuSaleTimes(List<PosSaleTimeV1TO> spuSaleTimes) {
        this.spuSaleTimes = spuSaleTimes;
        return this;
    }

    public void unsetSpuSaleTimes() {
        this.spuSaleTimes = null;
    }

    public boolean isSetSpuSaleTimes() {
        return this.spuSaleTimes != null;
    }

    public void setSpuSaleTimesIsSet(boolean value) {
        if (!value) {
            this.spuSaleTimes = null;
        }
    }

    /**
     * Null-safe count of attribute entries.
     */
    public int getSpuAttrListSize() {
        return (this.spuAttrList == null) ? 0 : this.spuAttrList.size();
    }

    /**
     * Returns null, not an empty iterator, while spuAttrList is null.
     */
    public Iterator<PosSpuAttrV1TO> getSpuAttrListIterator() {
        return (this.spuAttrList == null) ? null : this.spuAttrList.iterator();
    }

    /**
     * Allocates the attribute list on first use and then appends.
     */
    public void addToSpuAttrList(PosSpuAttrV1TO elem) {
        if (this.spuAttrList == null) {
            this.spuAttrList = new ArrayList<PosSpuAttrV1TO>();
        }
        this.spuAttrList.add(elem);
    }

    public List<PosSpuAttrV1TO> getSpuAttrList() {
        return this.spuAttrList;
    }

    /**
     * Aliases the argument; null leaves the field unset.
     */
    public PosGoodsSpuV1TO setSpuAttrList(List<PosSpuAttrV1TO> spuAttrList) {
        this.spuAttrList = spuAttrList;
        return this;
    }

    public void unsetSpuAttrList() {
        this.spuAttrList = null;
    }

    public boolean isSetSpuAttrList() {
        return this.spuAttrList != null;
    }

    public void setSpuAttrListIsSet(boolean value) {
        if (!value) {
            this.spuAttrList = null;
        }
    }

    /**
     * Null-safe count of method groups.
     */
    public int getGoodsMethodGroupListSize() {
        return (this.goodsMethodGroupList == null) ? 0 : this.goodsMethodGroupList.size();
    }

    public Iterator<PosMethodGroupV1TO> getGoodsMethodGroupListIterator() {
        return (this.goodsMethodGroupList == null) ? null : this.goodsMethodGroupList.iterator();
    }

    /**
     * Allocates the method group list on first use and then appends.
     */
    public void addToGoodsMethodGroupList(PosMethodGroupV1TO elem) {
        if (this.goodsMethodGroupList == null) {
            this.goodsMethodGroupList = new ArrayList<PosMethodGroupV1TO>();
        }
        this.goodsMethodGroupList.add(elem);
    }

    public List<PosMethodGroupV1TO> getGoodsMethodGroupList() {
        return this.goodsMethodGroupList;
    }

    /**
     * Aliases the argument; null leaves the field unset.
     */
    public PosGoodsSpuV1TO setGoodsMethodGroupList(List<PosMethodGroupV1TO> goodsMethodGroupList) {
        this.goodsMethodGroupList = goodsMethodGroupList;
        return this;
    }

    public void unsetGoodsMethodGroupList() {
        this.goodsMethodGroupList = null;
    }

    public boolean isSetGoodsMethodGroupList() {
        return this.goodsMethodGroupList != null;
    }

    public void setGoodsMethodGroupListIsSet(boolean value) {
        if (!value) {
            this.goodsMethodGroupList = null;
        }
    }

    /**
     * Null-safe count of menu ids.
     */
    public int getMenuIdsSize() {
        return (this.menuIds == null) ? 0 : this.menuIds.size();
    }

    public Iterator<Long> getMenuIdsIterator() {
        return (this.menuIds == null) ? null : this.menuIds.iterator();
    }

    /**
     * Takes a primitive long, which is autoboxed to Long on add. Repeated ids are all kept.
     */
    public void addToMenuIds(long elem) {
        if (this.menuIds == null) {
            this.menuIds = new ArrayList<Long>();
        }
        this.menuIds.add(elem);
    }

    public List<Long> getMenuIds() {
        return this.menuIds;
    }

    /**
     * Stores the caller's List<Long> directly; it may hold null elements, which addToMenuIds
     * itself can never add.
     */
    public PosGoodsSpuV1TO setMenuIds(List<Long> menuIds) {
        this.menuIds = menuIds;
        return this;
    }

    public void unsetMenuIds() {
        this.menuIds = null;
    }

    public boolean isSetMenuIds() {
        return this.menuIds != null;
    }

    public void setMenuIdsIsSet(boolean value) {
        if (!value) {
            this.menuIds = null;
        }
    }

    /**
     * Returns false both when the flag was set to false and when it was never set; use
     * isSetShowLimit to tell the two apart.
     */
    public boolean isShowLimit() {
        return this.showLimit;
    }

    /**
     * Assigns and marks bit 7 in that order, so setShowLimit(false) still counts as set.
     */
    public PosGoodsSpuV1TO setShowLimit(boolean showLimit) {
        this.showLimit = showLimit;
        setShowLimitIsSet(true);
        return this;
    }

    /**
     * Clears bit 7 only; the boolean keeps its last value.
     */
    public void unsetShowLimit() {
        __isset_bit_vector.clear(7);
    }

    public boolean isSetShowLimit() {
        return __isset_bit_vector.get(7);
    }

    public void setShowLimitIsSet(boolean value) {
        __isset_bit_vector.set(7, value);
    }

    public boolean isDcStatus() {
        return this.dcStatus;
    }

    /**
     * Assigns the value and sets bit 8.
     */
    public PosGoodsSpuV1TO setDcStatus(boolean dcStatus) {
        this.dcStatus = dcStatus;
        setDcStatusIsSet(true);
        return this;
    }

    /**
     * Clears bit 8; isDcStatus keeps returning the stored value.
     */
    public void unsetDcStatus() {
        __isset_bit_vector.clear(8);
    }

    public boolean isSetDcStatus() {
        return __isset_bit_vector.get(8);
    }

    public void setDcStatusIsSet(boolean value) {
        __isset_bit_vector.set(8, value);
    }

    public int getRank() {
        return this.rank;
    }

    /**
     * Marks bit 9 even for rank 0, so a rank of 0 is present, not missing.
     */
    public PosGoodsSpuV1TO setRank(int rank) {
        this.rank = rank;
        setRankIsSet(true);
        return this;
    }

    /**
     * Clears bit 9 but leaves rank in place.
     */
    public void unsetRank() {
        __isset_bit_vector.clear(9);
    }

    public boolean isSetRank() {
        return __isset_bit_vector.get(9);
    }

    public void setRankIsSet(boolean value) {
        __isset_bit_vector.set(9, value);
    }

    public long getModifiedTime() {
        return this.modifiedTime;
    }

    /**
     * Stores the long as given with no unit conversion, then marks bit 10.
     */
    public PosGoodsSpuV1TO setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
        setModifiedTimeIsSet(true);
        return this;
    }

    public void unsetModifiedTime() {
        __isset_bit_vector.clear(10);
    }

    public boolean isSetModifiedTime() {
        return __isset_bit_vector.get(10);
    }

    public void setModifiedTimeIsSet(boolean value) {
        __isset_bit_vector.set(10, value);
    }

    public int getPriceChangeSupport() {
        return this.priceChangeSupport;
    }

    /**
     * Stores the int and sets bit 11.
     */
    public PosGoodsSpuV1TO setPriceChangeSupport(int priceChangeSupport) {
        this.priceChangeSupport = priceChangeSupport;
        setPriceChangeSupportIsSet(true);
        return this;
    }

    public void unsetPriceChangeSupport() {
        __isset_bit_vector.clear(11);
    }

    public boolean isSetPriceChangeSupport() {
        return __isset_bit_vector.get(11);
    }

    public void setPriceChangeSupportIsSet(boolean value) {
        __isset_bit_vector.set(11, value);
    }

    public int getMethodRequired() {
        return this.methodRequired;
    }

    /**
     * Stores the int and sets bit 12; a value of 0 is still marked present.
     */
    public PosGoodsSpuV1TO setMethodRequired(int methodRequired) {
        this.methodRequired = methodRequired;
        setMethodRequiredIsSet(true);
        return this;
    }

    public void unsetMethodRequired() {
        __isset_bit_vector.clear(12);
    }

    public boolean isSetMethodRequired() {
        return __isset_bit_vector.get(12);
    }

    public void setMethodRequiredIsSet(boolean value) {
        __isset_bit_vector.set(12, value);
    }

    public int getPublishType() {
        return this.publishType;
    }

    /**
     * Stores the int and sets bit 13.
     */
    public PosGoodsSpuV1TO setPublishType(int publishType) {
        this.publishType = publishType;
        setPublishTypeIsSet(true);
        return this;
    }

    public void unsetPublishType() {
        __isset_bit_vector.clear(13);
    }

    public boolean isSetPublishType() {
        return __isset_bit_vector.get(13);
    }

    public void setPublishTypeIsSet(boolean value) {
        __isset_bit_vector.set(13, value);
    }

    public double getStartAmount() {
        return this.startAmount;
    }

    /**
     * Stores a double, so price arithmetic on it carries binary floating-point rounding. Then
     * marks bit 14.
     */
    public PosGoodsSpuV1TO setStartAmount(double startAmount) {
        this.startAmount = startAmount;
        setStartAmountIsSet(true);
        return this;
    }

    public void unsetStartAmount() {
        __isset_bit_vector.clear(14);
    }

    public boolean isSetStartAmount() {
        return __isset_bit_vector.get(14);
    }

    public void setStartAmountIsSet(boolean value) {
        __isset_bit_vector.set(14, value);
    }

    public double getIncrementAmount() {
        return this.incrementAmount;
    }

    /**
     * Same as setStartAmount but uses bit 15.
     */
    public PosGoodsSpuV1TO setIncrementAmount(double incrementAmount) {
        this.incrementAmount = incrementAmount;
        setIncrementAmountIsSet(true);
        return this;
    }

    public void unsetIncrementAmount() {
        __isset_bit_vector.clear(15);
    }

    public boolean isSetIncrementAmount() {
        return __isset_bit_vector.get(15);
    }

    public void setIncrementAmountIsSet(boolean value) {
        __isset_bit_vector.set(15, value);
    }

    public byte getTimedOptionType() {
        return this.timedOptionType;
    }

    /**
     * Takes a byte, so callers with an int must cast; a cast of 200 to byte stores -56. Marks bit
     * 16.
     */
    public PosGoodsSpuV1TO setTimedOptionType(byte timedOptionType) {
        this.timedOptionType = timedOptionType;
        setTimedOptionTypeIsSet(true);
        return this;
    }

    public void unsetTimedOptionType() {
        __isset_bit_vector.clear(16);
    }

    public boolean isSetTimedOptionType() {
        return __isset_bit_vector.get(16);
    }

    public void setTimedOptionTypeIsSet(boolean value) {
        __isset_bit_vector.set(16, value);
    }

    public long getEffectiveTime() {
        return this.effectiveTime;
    }

    /**
     * Stores the long as given and marks bit 17.
     */
    public PosGoodsSpuV1TO setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
        setEffectiveTimeIsSet(true);
        return this;
    }

    public void unsetEffectiveTime() {
        __isset_bit_vector.clear(17);
    }

    public boolean isSetEffectiveTime() {
        return __isset_bit_vector.get(17);
    }

    public void setEffectiveTimeIsSet(boolean value) {
        __isset_bit_vector.set(17, value);
    }

    public byte getSideSpuCountConfig() {
        return this.sideSpuCountConfig;
    }

    /**
     * Byte-valued like timedOptionType, with its own bit 18.
     */
    public PosGoodsSpuV1TO setSideSpuCountConfig(byte sideSpuCountConfig) {
        this.sideSpuCountConfig = sideSpuCountConfig;
        setSideSpuCountConfigIsSet(true);
        return this;
    }

    public void unsetSideSpuCountConfig() {
        __isset_bit_vector.clear(18);
    }

    public boolean isSetSideSpuCountConfig() {
        return __isset_bit_vector.get(18);
    }

    public void setSideSpuCountConfigIsSet(boolean value) {
        __isset_bit_vector.set(18, value);
    }

    public int getMaxSideSpuCount() {
        return this.maxSideSpuCount;
    }

    /**
     * Stores the int with no bounds check, negatives included, and marks bit 19.
     */
    public PosGoodsSpuV1TO setMaxSideSpuCount(int maxSideSpuCount) {
        this.maxSideSpuCount = maxSideSpuCount;
        setMaxSideSpuCountIsSet(true);
        return this;
    }

    public void unsetMaxSideSpuCount() {
        __isset_bit_vector.clear(19);
    }

    public boolean isSetMaxSideSpuCount() {
        return __isset_bit_vector.get(19);
    }

    public void setMaxSideSpuCountIsSet(boolean value) {
        __isset_bit_vector.set(19, value);
    }

    public int getWmSource() {
        return this.wmSource;
    }

    /**
     * Stores the int and marks bit 20.
     */
    public PosGoodsSpuV1TO setWmSource(int wmSource) {
        this.wmSource = wmSource;
        setWmSourceIsSet(true);
        return this;
    }

    public void unsetWmSource() {
        __isset_bit_vector.clear(20);
    }

    public boolean isSetWmSource() {
        return __isset_bit_vector.get(20);
    }

    public void setWmSourceIsSet(boolean value) {
        __isset_bit_vector.set(20, value);
    }

    public int getSpicyDegree() {
        return this.spicyDegree;
    }

    /**
     * Stores the int and marks bit 21.
     */
    public PosGoodsSpuV1TO setSpicyDegree(int spicyDegree) {
        this.spicyDegree = spicyDegree;
        setSpicyDegreeIsSet(true);
        return this;
    }

    public void unsetSpicyDegree() {
        __isset_bit_vector.clear(21);
    }

    public boolean isSetSpicyDegree() {
        return __isset_bit_vector.get(21);
    }

    public void setSpicyDegreeIsSet(boolean value) {
        __isset_bit_vector.set(21, value);
    }

    public long getStandardConversion() {
        return this.standardConversion;
    }

    /**
     * Presence is bit 22, kept apart from standardConversionMg's bit 26, so each of the two
     * conversion values can be set or unset on its own.
     */
    public PosGoodsSpuV1TO setStandardConversion(long standardConversion) {
        this.standardConversion = standardConversion;
        setStandardConversionIsSet(true);
        return this;
    }

    public void unsetStandardConversion() {
        __isset_bit_vector.clear(22);
    }

    public boolean isSetStandardConversion() {
        return __isset_bit_vector.get(22);
    }

    public void setStandardConversionIsSet(boolean value) {
        __isset_bit_vector.set(22, value);
    }

    public long getDisplayCategoryId() {
        return this.displayCategoryId;
    }

    /**
     * Sets the id and bit 23; the matching displayCategoryName is not touched, so the two can
     * disagree unless both are set.
     */
    public PosGoodsSpuV1TO setDisplayCategoryId(long displayCategoryId) {
        this.displayCategoryId = displayCategoryId;
        setDisplayCategoryIdIsSet(true);
        return this;
    }

    public void unsetDisplayCategoryId() {
        __isset_bit_vector.clear(23);
    }

    public boolean isSetDisplayCategoryId() {
        return __isset_bit_vector.get(23);
    }

    public void setDisplayCategoryIdIsSet(boolean value) {
        __isset_bit_vector.set(23, value);
    }

    public String getDisplayCategoryName() {
        return this.displayCategoryName;
    }

    /**
     * No bit is touched, because presence for this String is its non-null value.
     */
    public PosGoodsSpuV1TO setDisplayCategoryName(String displayCategoryName) {
        this.displayCategoryName = displayCategoryName;
        return this;
    }

    public void unsetDisplayCategoryName() {
        this.displayCategoryName = null;
    }

    public boolean isSetDisplayCategoryName() {
        return this.displayCategoryName != null;
    }

    /**
     * false nulls the name; true is a no-op.
     */
    public void setDisplayCategoryNameIsSet(boolean value) {
        if (!value) {
            this.displayCategoryName = null;
        }
    }

    public long getCategoryGroupId() {
        return this.categoryGroupId;
    }

    /**
     * Stores the long and sets bit 24.
     */
    public PosGoodsSpuV1TO setCategoryGroupId(long categoryGroupId) {
        this.categoryGroupId = categoryGroupId;
        setCategoryGroupIdIsSet(true);
        return this;
    }

    public void unsetCategoryGroupId() {
        __isset_bit_vector.clear(24);
    }

    public boolean isSetCategoryGroupId() {
        return __isset_bit_vector.get(24);
    }

    public void setCategoryGroupIdIsSet(boolean value) {
        __isset_bit_vector.set(24, value);
    }

    public long getBasicCategoryId() {
        return this.basicCategoryId;
    }

    /**
     * Stores the long and sets bit 25.
     */
    public PosGoodsSpuV1TO setBasicCategoryId(long basicCategoryId) {
        this.basicCategoryId = basicCategoryId;
        setBasicCategoryIdIsSet(true);
        return this;
    }

    public void unsetBasicCategoryId() {
        __isset_bit_vector.clear(25);
    }

    public boolean isSetBasicCategoryId() {
        return __isset_bit_vector.get(25);
    }

    public void setBasicCategoryIdIsSet(boolean value) {
        __isset_bit_vector.set(25, value);
    }

    public long getStandardConversionMg() {
        return this.standardConversionMg;
    }

    /**
     * Stores the long and sets bit 26, on its own apart from standardConversion.
     */
    public PosGoodsSpuV1TO setStandardConversionMg(long standardConversionMg) {
        this.standardConversionMg = standardConversionMg;
        setStandardConversionMgIsSet(true);
        return this;
    }

    public void unsetStandardConversionMg() {
        __isset_bit_vector.clear(26);
    }

    public boolean isSetStandardConversionMg() {
        return __isset_bit_vector.get(26);
    }

    public void setStandardConversionMgIsSet(boolean value) {
        __isset_bit_vector.set(26, value);
    }

    public int getManualDiscount() {
        return this.manualDiscount;
    }

    /**
     * Stores the int and sets bit 27.
     */
    public PosGoodsSpuV1TO setManualDiscount(int manualDiscount) {
        this.manualDiscount = manualDiscount;
        setManualDiscountIsSet(true);
        return this;
    }

    public void unsetManualDiscount() {
        __isset_bit_vector.clear(27);
    }

    public boolean isSetManualDiscount() {
        return __isset_bit_vector.get(27);
    }

    public void setManualDiscountIsSet(boolean value) {
        __isset_bit_vector.set(27, value);
    }

    public int getShelfLifeDays() {
        return this.shelfLifeDays;
    }

    /**
     * Stores the int with no range check and sets bit 28, the highest index used by the shown
     * setters.
     */
    public PosGoodsSpuV1TO setShelfLifeDays(int shelfLifeDays) {
        this.shelfLifeDays = shelfLifeDays;
        setShelfLifeDaysIsSet(true);
        return this;
    }

    public void unsetShelfLifeDays() {
        __isset_bit_vector.clear(28);
    }

    public boolean isSetShelfLifeDays() {
        return __isset_bit_vector.get(28);
    }

    public void setShelfLifeDaysIsSet(boolean value) {
        __isset_bit_vector.set(28, value);
    }

    public String getDetailDesc() {
        return this.detailDesc;
    }

    /**
     * Presence follows the reference, so setDetailDesc(null) both clears and unsets.
     */
    public PosGoodsSpuV1TO setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
        return this;
    }

    public void unsetDetailDesc() {
        this.detailDesc = null;
    }

    public boolean isSetDetailDesc() {
        return this.detailDesc != null;
    }

    /**
     * false nulls the text; true is a no-op.
     */
    public void setDetailDescIsSet(boolean value) {
        if (!value) {
            this.detailDesc = null;
        }
    }

    /**
     * Null-safe count of multimedia entries.
     */
    public int getMultimediasSize() {
        return (this.multimedias == null) ? 0 : this.multimedias.size();
    }

    /**
     * Returns null while multimedias is unset.
     */
    public Iterator<PosMultimediaTO> getMultimediasIterator() {
        return (this.multimedias == null) ? null : this.multimedias.iterator();
    }

    /**
     * Allocates the multimedia list on first add, then appends.
     */
    public void addToMultimedias(PosMultimediaTO elem) {
        if (this.multimedias == null) {
            this.multimedias = new ArrayList<PosMultimediaTO>();
        }
        this.multimedias.add(elem);
    }

    public List<PosMultimediaTO> getMultimedias() {
        return this.multimedias;
    }

    /**
     * Aliases the argument; null unsets.
     */
    public PosGoodsSpuV1TO setMultimedias(List<PosMultimediaTO> multimedias) {
        this.multimedias = multimedias;
        return this;
    }

    public void unsetMultimedias() {
        this.multimedias = null;
    }

    public boolean isSetMultimedias() {
        return this.multimedias != null;
    }

    /**
     * false nulls the list; true leaves it unchanged.
     */
    public void setMultimediasIsSet(boolean value) {
        if (!value) {
            this.multimedias = null;
        }
    }

    /**
     * Returns the raw int field, which is 0 until it is assigned; no bit in the vector is read for
     * it.
     */
    public int getMethodGroupSettingMode() {
        return this.methodGroupSettingMode;
    }


    /**
     * Chained setter that stores the value and raises bit 29 in one step, so
     * isSetMethodGroupSettingMode becomes true even when the value is 0, the same as the default.
     */
    public PosGoodsSpuV1TO setMethodGroupSettingMode(int methodGroupSettingMode) {
        this.methodGroupSettingMode = methodGroupSettingMode;
        setMethodGroupSettingModeIsSet(true);
        return this;
    }

    /**
     * Only clears the presence bit and leaves the stored int as it was, so the getter still
     * returns the old value afterwards.
     */
    public void unsetMethodGroupSettingMode() {
        __isset_bit_vector.clear(29);
    }

    /** Returns true if field methodGroupSettingMode is set (has been assigned a value) and false otherwise */
    public boolean isSetMethodGroupSettingMode() {
        return __isset_bit_vector.get(29);
    }

    /**
     * Changes the flag without touching the value; passing true marks whatever is stored, possibly
     * the default 0, as present.
     */
    public void setMethodGroupSettingModeIsSet(boolean value) {
        __isset_bit_vector.set(29, value);
    }

    public int getSideGroupSettingMode() {
        return this.sideGroupSettingMode;
    }

    /**
     * Uses the same store-then-flag pattern with slot 30; unset and isSet below read and clear
     * that same slot.
     */
    public PosGoodsSpuV1TO setSideGroupSettingMode(int sideGroupSettingMode) {
        this.sideGroupSettingMode = sideGroupSettingMode;
        setSideGroupSettingModeIsSet(true);
        return this;
    }

    public void unsetSideGroupSettingMode() {
        __isset_bit_vector.clear(30);
    }

    /** Returns true if field sideGroupSettingMode is set (has been assigned a value) and false otherwise */
    public boolean isSetSideGroupSettingMode() {
        return __isset_bit_vector.get(30);
    }

    public void setSideGroupSettingModeIsSet(boolean value) {
        __isset_bit_vector.set(30, value);
    }

    public int getShelfLifeDaysUnit() {
        return this.shelfLifeDaysUnit;
    }

    /**
     * Sets slot 31, and unsetShelfLifeDaysUnit clears only that bit, keeping the stored number.
     */
    public PosGoodsSpuV1TO setShelfLifeDaysUnit(int shelfLifeDaysUnit) {
        this.shelfLifeDaysUnit = shelfLifeDaysUnit;
        setShelfLifeDaysUnitIsSet(true);
        return this;
    }

    public void unsetShelfLifeDaysUnit() {
        __isset_bit_vector.clear(31);
    }

    /** Returns true if field shelfLifeDaysUnit is set (has been assigned a value) and false otherwise */
    public boolean isSetShelfLifeDaysUnit() {
        return __isset_bit_vector.get(31);
    }

    public void setShelfLifeDaysUnitIsSet(boolean value) {
        __isset_bit_vector.set(31, value);
    }

    public int getSourceId() {
        return this.sourceId;
    }

    /**
     * For example, setSourceId(7) stores 7 and sets bit 32, so isSetSourceId() is true. A later
     * unsetSourceId() clears bit 32, while getSourceId() keeps returning 7.
     */
    public PosGoodsSpuV1TO setSourceId(int sourceId) {
        this.sourceId = sourceId;
        setSourceIdIsSet(true);
        return this;
    }

    public void unsetSourceId() {
        __isset_bit_vector.clear(32);
    }

    /** Returns true if field sourceId is set (has been assigned a value) and false otherwise */
    public boolean isSetSourceId() {
        return __isset_bit_vector.get(32);
    }

    public void setSourceIdIsSet(boolean value) {
        __isset_bit_vector.set(32, value);
    }

    public long getCatalogId() {
        return this.catalogId;
    }

    /**
     * This is the only long field in this group, yet it shares the same BitSet as the int fields,
     * at slot 33.
     */
    public PosGoodsSpuV1TO setCatalogId(long catalogId) {
        this.catalogId = catalogId;
        setCatalogIdIsSet(true);
        return this;
    }

    public void unsetCatalogId() {
        __isset_bit_vector.clear(33);
    }

    /** Returns true if field catalogId is set (has been assigned a value) and false otherwise */
    public boolean isSetCatalogId() {
        return __isset_bit_vector.get(33);
    }

    public void setCatalogIdIsSet(boolean value) {
        __isset_bit_vector.set(33, value);
    }

    /**
     * Null-tolerant size: an unset list reports 0, the same as an empty one, so use
     * isSetSpuProperties to tell the two apart.
     */
    public int getSpuPropertiesSize() {
        return (this.spuProperties == null) ? 0 : this.spuProperties.size();
    }

    /**
     * Unlike the size method, returns null rather than an empty iterator when the list is unset,
     * so callers must check before iterating.
     */
    public Iterator<PoiPropertyTO> getSpuPropertiesIterator() {
        return (this.spuProperties == null) ? null : this.spuProperties.iterator();
    }

    /**
     * Creates an ArrayList on the first add, which also makes the field count as set. Elements,
     * including null or duplicates, are appended in call order without checks.
     */
    public void addToSpuProperties(PoiPropertyTO elem) {
        if (this.spuProperties == null) {
            this.spuProperties = new ArrayList<PoiPropertyTO>();
        }
        this.spuProperties.add(elem);
    }

    public List<PoiPropertyTO> getSpuProperties() {
        return this.spuProperties;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * object; passing null has the same effect as unsetSpuProperties.
     */
    public PosGoodsSpuV1TO setSpuProperties(List<PoiPropertyTO> spuProperties) {
        this.spuProperties = spuProperties;
        return this;
    }

    public void unsetSpuProperties() {
        this.spuProperties = null;
    }

    /** Returns true if field spuProperties is set (has been assigned a value) and false otherwise */
    public boolean isSetSpuProperties() {
        return this.spuProperties != null;
    }

    /**
     * Only false has an effect, and it nulls the list. True cannot create a value, so the field
     * becomes set only when a non-null list is assigned or an element is added.
     */
    public void setSpuPropertiesIsSet(boolean value) {
        if (!value) {
            this.spuProperties = null;
        }
    }

    /**
     * Returns 0 for both an unset map and an empty one; isSetAllTags separates those cases.
     */
    public int getAllTagsSize() {
        return (this.allTags == null) ? 0 : this.allTags.size();
    }

    /**
     * Creates a HashMap on first use. A repeated key overwrites its earlier list, and the map
     * keeps no key order.
     */
    public void putToAllTags(int key, List<PosAttrV1TO> val) {
        if (this.allTags == null) {
            this.allTags = new HashMap<Integer, List<PosAttrV1TO>>();
        }
        this.allTags.put(key, val);
    }

    public Map<Integer, List<PosAttrV1TO>> getAllTags() {
        return this.allTags;
    }

    /**
     * Keeps the given map by reference, so the caller and this object share it; null leaves the
     * field unset.
     */
    public PosGoodsSpuV1TO setAllTags(Map<Integer, List<PosAttrV1TO>> allTags) {
        this.allTags = allTags;
        return this;
    }

    public void unsetAllTags() {
        this.allTags = null;
    }

    /** Returns true if field allTags is set (has been assigned a value) and false otherwise */
    public boolean isSetAllTags() {
        return this.allTags != null;
    }

    /**
     * As with the other collection fields, true is ignored and only false changes state.
     */
    public void setAllTagsIsSet(boolean value) {
        if (!value) {
            this.allTags = null;
        }
    }

    public int getShouyinDisplay() {
        return this.shouyinDisplay;
    }

    /**
     * Uses slot 34, the highest index among the 35 bits the vector is created with.
     */
    public PosGoodsSpuV1TO setShouyinDisplay(int shouyinDisplay) {
        this.shouyinDisplay = shouyinDisplay;
        setShouyinDisplayIsSet(true);
        return this;
    }

    public void unsetShouyinDisplay() {
        __isset_bit_vector.clear(34);
    }

    /** Returns true if field shouyinDisplay is set (has been assigned a value) and false otherwise */
    public boolean isSetShouyinDisplay() {
        return __isset_bit_vector.get(34);
    }

    public void setShouyinDisplayIsSet(boolean value) {
        __isset_bit_vector.set(34, value);
    }

    /**
     * Reports 0 when the list is null, so a size of 0 alone does not show whether the field is
     * set.
     */
    public int getShareMutexRuleListSize() {
        return (this.shareMutexRuleList == null) ? 0 : this.shareMutexRuleList.size();
    }

    /**
     * Returns null, not an empty iterator, when no list has been assigned.
     */
    public Iterator<PosGoodsShareMutexRuleTO> getShareMutexRuleListIterator() {
        return (this.shareMutexRuleList == null) ? null : this.shareMutexRuleList.iterator();
    }

    /**
     * Creates the ArrayList lazily on the first element, which makes isSetShareMutexRuleList true
     * from then on.
     */
    public void addToShareMutexRuleList(PosGoodsShareMutexRuleTO elem) {
        if (this.shareMutexRuleList == null) {
            this.shareMutexRuleList = new ArrayList<PosGoodsShareMutexRuleTO>();
        }
        this.shareMutexRuleList.add(elem);
    }

    public List<PosGoodsShareMutexRuleTO> getShareMutexRuleList() {
        return this.shareMutexRuleList;
    }

    /**
     * Stores the reference without copying it; null here means the same as
     * unsetShareMutexRuleList.
     */
    public PosGoodsSpuV1TO setShareMutexRuleList(List<PosGoodsShareMutexRuleTO> shareMutexRuleList) {
        this.shareMutexRuleList = shareMutexRuleList;
        return this;
    }

    public void unsetShareMutexRuleList() {
        this.shareMutexRuleList = null;
    }

    /** Returns true if field shareMutexRuleList is set (has been assigned a value) and false otherwise */
    public boolean isSetShareMutexRuleList() {
        return this.shareMutexRuleList != null;
    }

    /**
     * Only clearing is supported; a true argument leaves the list unchanged.
     */
    public void setShareMutexRuleListIsSet(boolean value) {
        if (!value) {
            this.shareMutexRuleList = null;
        }
    }

    /**
     * Generic setter reached through TBase. A null value unsets the field, and any other value is
     * cast to that field's boxed or collection type and passed to its typed setter. A value of the
     * wrong type throws ClassCastException before anything is stored. A null field throws
     * NullPointerException at the switch, and a constant with no case here is silently ignored.
     */
    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        // Every case follows one pattern: null unsets, otherwise cast and set, so the primitive
        // cases update their presence bit through the typed setter.
        case ID:
            if (value == null) {
                unsetId();
            } else {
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

        case ALIAS_NAME:
            if (value == null) {
                unsetAliasName();
            } else {
                setAliasName((String)value);
            }
            break;

        case CODE:
            if (value == null) {
                unsetCode();
            } else {
                setCode((String)value);
            }
            break;

        case NO:
            if (value == null) {
                unsetNo();
            } else {
                setNo((String)value);
            }
            break;

        case PINYIN:
            if (value == null) {
                unsetPinyin();
            } else {
                setPinyin((String)value);
            }
            break;

        // Casts to Short, so an Integer value is rejected with ClassCastException even when it
        // would fit in a short.
        case STATUS:
            if (value == null) {
                unsetStatus();
            } else {
                setStatus((Short)value);
            }
            break;

        case UNIT_ID:
            if (value == null) {
                unsetUnitId();
            } else {
                setUnitId((Long)value);
            }
            break;

        case UNIT_NAME:
            if (value == null) {
                unsetUnitName();
            } else {
                setUnitName((String)value);
            }
            break;

        case MIN_COUNT:
            if (value == null) {
                unsetMinCount();
            } else {
                setMinCount((Integer)value);
            }
            break;

        case DELTA_AMOUNT:
            if (value == null) {
                unsetDeltaAmount();
            } else {
                setDeltaAmount((Integer)value);
            }
            break;

        case CAN_REQUIRED:
            if (value == null) {
                unsetCanRequired();
            } else {
                setCanRequired((Boolean)value);
            }
            break;

        case IMG_URLS:
            if (value == null) {
                unsetImgUrls();
            } else {
                // Collection values are cast to a raw List or Map, so element types are not
                // checked here. A list with the wrong element type is stored and fails only when
                // its elements are later read as the declared type.
                setImgUrls((List)value);
            }
            break;

        case DESC:
            if (value == null) {
                unsetDesc();
            } else {
                setDesc((String)value);
            }
            break;

        case TYPE:
            if (value == null) {
                unsetType();
            } else {
                setType((Integer)value);
            }
            break;

        case GOODS_SKU_LIST:
            if (value == null) {
                unsetGoodsSkuList();
            } else {
                setGoodsSkuList((List)value);
            }
            break;

        case GOODS_SIDE_GROUP_LIST:
            if (value == null) {
                unsetGoodsSideGroupList();
            } else {
                setGoodsSideGroupList((List)value);
            }
            break;

        case SPU_SALE_TIMES:
            if (value == null) {
                unsetSpuSaleTimes();
            } else {
                setSpuSaleTimes((List)value);
            }
            break;

        case SPU_ATTR_LIST:
            if (value == null) {
                unsetSpuAttrList();
            } else {
                setSpuAttrList((List)value);
            }
            break;

        case GOODS_METHOD_GROUP_LIST:
            if (value == null) {
                unsetGoodsMethodGroupList();
            } else {
                setGoodsMethodGroupList((List)value);
            }
            break;

        case MENU_IDS:
            if (value == null) {
                unsetMenuIds();
            } else {
                setMenuIds((List)value);
            }
            break;

        case SHOW_LIMIT:
            if (value == null) {
                unsetShowLimit();
            } else {
                setShowLimit((Boolean)value);
            }
            break;

        case DC_STATUS:
            if (value == null) {
                unsetDcStatus();
            } else {
                setDcStatus((Boolean)value);
            }
            break;

        case RANK:
            if (value == null) {
                unsetRank();
            } else {
                setRank((Integer)value);
            }
            break;

        case MODIFIED_TIME:
            if (value == null) {
                unsetModifiedTime();
            } else {
                setModifiedTime((Long)value);
            }
            break;

        case PRICE_CHANGE_SUPPORT:
            if (value == null) {
                unsetPriceChangeSupport();
            } else {
                setPriceChangeSupport((Integer)value);
            }
            break;

        case METHOD_REQUIRED:
            if (value == null) {
                unsetMethodRequired();
            } else {
                setMethodRequired((Integer)value);
            }
            break;

        case PUBLISH_TYPE:
            if (value == null) {
                unsetPublishType();
            } else {
                setPublishType((Integer)value);
            }
            break;

        case START_AMOUNT:
            if (value == null) {
                unsetStartAmount();
            } else {
                // Requires a Double, so a Float or Integer amount throws ClassCastException rather
                // than being widened.
                setStartAmount((Double)value);
            }
            break;

        case INCREMENT_AMOUNT:
            if (value == null) {
                unsetIncrementAmount();
            } else {
                setIncrementAmount((Double)value);
            }
            break;

        case TIMED_OPTION_TYPE:
            if (value == null) {
                unsetTimedOptionType();
            } else {
                // Requires a Byte; an int literal passed through the Object parameter autoboxes to
                // Integer and fails this cast.
                setTimedOptionType((Byte)value);
            }
            break;

        case EFFECTIVE_TIME:
            if (value == null) {
                unsetEffectiveTime();
            } else {
                setEffectiveTime((Long)value);
            }
            break;

        case SIDE_SPU_COUNT_CONFIG:
            if (value == null) {
                unsetSideSpuCountConfig();
            } else {
                setSideSpuCountConfig((Byte)value);
            }
            break;

        case MAX_SIDE_SPU_COUNT:
            if (value == null) {
                unsetMaxSideSpuCount();
            } else {
                setMaxSideSpuCount((Integer)value);
            }
            break;

        case WM_SOURCE:
            if (value == null) {
                unsetWmSource();
            } else {
                setWmSource((Integer)value);
            }
            break;

        case SPICY_DEGREE:
            if (value == null) {
                unsetSpicyDegree();
            } else {
                setSpicyDegree((Integer)value);
            }
            break;

        case STANDARD_CONVERSION:
            if (value == null) {
                unsetStandardConversion();
            } else {
                setStandardConversion((Long)value);
            }
            break;

        case DISPLAY_CATEGORY_ID:
            if (value == null) {
                unsetDisplayCategoryId();
            } else {
                setDisplayCategoryId((Long)value);
            }
            break;

        case DISPLAY_CATEGORY_NAME:
            if (value == null) {
                unsetDisplayCategoryName();
            } else {
                setDisplayCategoryName((String)value);
            }
            break;

        case CATEGORY_GROUP_ID:
            if (value == null) {
                unsetCategoryGroupId();
            } else {
                setCategoryGroupId((Long)value);
            }
            break;

        case BASIC_CATEGORY_ID:
            if (value == null) {
                unsetBasicCategoryId();
            } else {
                setBasicCategoryId((Long)value);
            }
            break;

        case STANDARD_CONVERSION_MG:
            if (value == null) {
                unsetStandardConversionMg();
            } else {
                setStandardConversionMg((Long)value);
            }
            break;

        case MANUAL_DISCOUNT:
            if (value == null) {
                unsetManualDiscount();
            } else {
                setManualDiscount((Integer)value);
            }
            break;

        case SHELF_LIFE_DAYS:
            if (value == null) {
                unsetShelfLifeDays();
            } else {
                setShelfLifeDays((Integer)value);
            }
            break;

        case DETAIL_DESC:
            if (value == null) {
                unsetDetailDesc();
            } else {
                setDetailDesc((String)value);
            }
            break;

        case MULTIMEDIAS:
            if (value == null) {
                unsetMultimedias();
            } else {
                setMultimedias((List)value);
            }
            break;

        // For example, setFieldValue(METHOD_GROUP_SETTING_MODE, 2) autoboxes 2 to Integer, which
        // is unboxed here, so 2 is stored with bit 29 set. Passing null instead clears bit 29 and
        // leaves the int unchanged.
        case METHOD_GROUP_SETTING_MODE:
            if (value == null) {
                unsetMethodGroupSettingMode();
            } else {
                setMethodGroupSettingMode((Integer)value);
            }
            break;

        case SIDE_GROUP_SETTING_MODE:
            if (value == null) {
                unsetSideGroupSettingMode();
            } else {
                setSideGroupSettingMode((Integer)value);
            }
            break;

        case SHELF_LIFE_DAYS_UNIT:
            if (value == null) {
                unsetShelfLifeDaysUnit();
            } else {
                setShelfLifeDaysUnit((Integer)value);
            }
            break;

        case SOURCE_ID:
            if (value == null) {
                unsetSourceId();
            } else {
                setSourceId((Integer)value);
            }
            break;

        // Needs a Long: Integer.valueOf(5) throws ClassCastException, while Long.valueOf(5L)
        // stores 5 and sets bit 33.
        case CATALOG_ID:
            if (value == null) {
                unsetCatalogId();
            } else {
                setCatalogId((Long)value);
            }
            break;

        // A non-null empty list is stored as is and counts as set; only null unsets.
        case SPU_PROPERTIES:
            if (value == null) {
                unsetSpuProperties();
            } else {
                setSpuProperties((List)value);
            }
            break;

        case ALL_TAGS:
            if (value == null) {
                unsetAllTags();
            } else {
                // The raw Map cast checks neither keys nor values, so a map with non-Integer keys
                // is accepted here.
                setAllTags((Map)value);
            }
            break;

        case SHOUYIN_DISPLAY:
            if (value == null) {
                unsetShouyinDisplay();
            } else {
                setShouyinDisplay((Integer)value);
            }
            break;

        case SHARE_MUTEX_RULE_LIST:
            if (value == null) {
                unsetShareMutexRuleList();
            } else {
                setShareMutexRuleList((List)value);
            }
            break;

        }
    }

    /**
     * Generic getter reached through TBase. Primitives are boxed with valueOf, while strings and
     * collections are returned by reference. Presence bits are ignored, so an unset primitive
     * yields its current value (0 if never assigned) rather than null; check the isSet methods to
     * tell the cases apart.
     */
    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case ID:
            return Long.valueOf(getId());

        case NAME:
            return getName();

        case ALIAS_NAME:
            return getAliasName();

        case CODE:
            return getCode();

        case NO:
            return getNo();

        case PINYIN:
            return getPinyin();

        case STATUS:
            return Short.valueOf(getStatus());

        case UNIT_ID:
            return Long.valueOf(getUnitId());

        case UNIT_NAME:
            return getUnitName();

        case MIN_COUNT:
            return Integer.valueOf(getMinCount());

        case DELTA_AMOUNT:
            return Integer.valueOf(getDeltaAmount());

        // Boolean fields are read through getters named with is rather than get.
        case CAN_REQUIRED:
            return Boolean.valueOf(isCanRequired());

        case IMG_URLS:
            return getImgUrls();

        case DESC:
            return getDesc();

        case TYPE:
            return Integer.valueOf(getType());

        case GOODS_SKU_LIST:
            return getGoodsSkuList();

        case GOODS_SIDE_GROUP_LIST:
            return getGoodsSideGroupList();

        case SPU_SALE_TIMES:
            return getSpuSaleTimes();

        case SPU_ATTR_LIST:
            return getSpuAttrList();

        case GOODS_METHOD_GROUP_LIST:
            return getGoodsMethodGroupList();

        case MENU_IDS:
            return getMenuIds();

        case SHOW_LIMIT:
            return Boolean.valueOf(isShowLimit());

        case DC_STATUS:
            return Boolean.valueOf(isDcStatus());

        case RANK:
            return Integer.valueOf(getRank());

        case MODIFIED_TIME:
            return Long.valueOf(getModifiedTime());

        case PRICE_CHANGE_SUPPORT:
            return Integer.valueOf(getPriceChangeSupport());

        case METHOD_REQUIRED:
            return Integer.valueOf(getMethodRequired());

        case PUBLISH_TYPE:
            return Integer.valueOf(getPublishType());

        // Boxes the stored double, so an unset amount comes back as 0.0, not null.
        case START_AMOUNT:
            return Double.valueOf(getStartAmount());

        case INCREMENT_AMOUNT:
            return Double.valueOf(getIncrementAmount());

        case TIMED_OPTION_TYPE:
            return Byte.valueOf(getTimedOptionType());

        case EFFECTIVE_TIME:
            return Long.valueOf(getEffectiveTime());

        case SIDE_SPU_COUNT_CONFIG:
            return Byte.valueOf(getSideSpuCountConfig());

        case MAX_SIDE_SPU_COUNT:
            return Integer.valueOf(getMaxSideSpuCount());

        case WM_SOURCE:
            return Integer.valueOf(getWmSource());

        case SPICY_DEGREE:
            return Integer.valueOf(getSpicyDegree());

        case STANDARD_CONVERSION:
            return Long.valueOf(getStandardConversion());

        case DISPLAY_CATEGORY_ID:
            return Long.valueOf(getDisplayCategoryId());

        case DISPLAY_CATEGORY_NAME:
            return getDisplayCategoryName();

        case CATEGORY_GROUP_ID:
            return Long.valueOf(getCategoryGroupId());

        case BASIC_CATEGORY_ID:
            return Long.valueOf(getBasicCategoryId());

        case STANDARD_CONVERSION_MG:
            return Long.valueOf(getStandardConversionMg());

        case MANUAL_DISCOUNT:
            return Integer.valueOf(getManualDiscount());

        case SHELF_LIFE_DAYS:
            return Integer.valueOf(getShelfLifeDays());

        case DETAIL_DESC:
            return getDetailDesc();

        case MULTIMEDIAS:
            return getMultimedias();

        case METHOD_GROUP_SETTING_MODE:
            // Returns the stored int even after unsetMethodGroupSettingMode, because clearing bit
            // 29 does not reset the value.
            return Integer.valueOf(getMethodGroupSettingMode());

        case SIDE_GROUP_SETTING_MODE:
            return Integer.valueOf(getSideGroupSettingMode());

        case SHELF_LIFE_DAYS_UNIT:
            return Integer.valueOf(getShelfLifeDaysUnit());

        case SOURCE_ID:
            return Integer.valueOf(getSourceId());

        case CATALOG_ID:
            return Long.valueOf(getCatalogId());

        // Returns the live field, or null when unset; changing the returned list changes this
        // object.
        case SPU_PROPERTIES:
            return getSpuProperties();

        case ALL_TAGS:
            // Gives back the shared map itself, so edits to it, such as replacing a key's list,
            // are visible through getAllTags.
            return getAllTags();

        // An unset shouyinDisplay still comes back as a boxed Integer, 0 if it was never assigned.
        case SHOUYIN_DISPLAY:
            return Integer.valueOf(getShouyinDisplay());

        case SHARE_MUTEX_RULE_LIST:
            return getShareMutexRuleList();

        }
        // Reached only when the switch has no case for the given constant, since every matching
        // case returns; a null field throws NullPointerException at the switch before this point.
        throw new IllegalStateException();
    }


    /**
     * Lets Thrift-generic code ask whether a field is present without knowing its name. It only
     * dispatches on the key; the per-field `isSetXxx` methods give the actual answer.
     */
    @Override
    public boolean isSet(_Fields field) {
        // A null key is rejected with an exception instead of a false result, so callers must pass
        // a real `_Fields` constant.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        // One case per field, in the same order as the field declarations; each case returns
        // directly, so no case falls through.
        switch (field) {
            case ID:
                return isSetId();
            case NAME:
                return isSetName();
            case ALIAS_NAME:
                return isSetAliasName();
            case CODE:
                return isSetCode();
            case NO:
                return isSetNo();
            case PINYIN:
                return isSetPinyin();
            case STATUS:
                return isSetStatus();
            case UNIT_ID:
                return isSetUnitId();
            case UNIT_NAME:
                return isSetUnitName();
            case MIN_COUNT:
                return isSetMinCount();
            case DELTA_AMOUNT:
                return isSetDeltaAmount();
            case CAN_REQUIRED:
                return isSetCanRequired();
            case IMG_URLS:
                return isSetImgUrls();
            case DESC:
                return isSetDesc();
            case TYPE:
                return isSetType();
            case GOODS_SKU_LIST:
                return isSetGoodsSkuList();
            case GOODS_SIDE_GROUP_LIST:
                return isSetGoodsSideGroupList();
            case SPU_SALE_TIMES:
                return isSetSpuSaleTimes();
            case SPU_ATTR_LIST:
                return isSetSpuAttrList();
            case GOODS_METHOD_GROUP_LIST:
                return isSetGoodsMethodGroupList();
            case MENU_IDS:
                return isSetMenuIds();
            case SHOW_LIMIT:
                return isSetShowLimit();
            case DC_STATUS:
                return isSetDcStatus();
            case RANK:
                return isSetRank();
            case MODIFIED_TIME:
                return isSetModifiedTime();
            case PRICE_CHANGE_SUPPORT:
                return isSetPriceChangeSupport();
            case METHOD_REQUIRED:
                return isSetMethodRequired();
            case PUBLISH_TYPE:
                return isSetPublishType();
            case START_AMOUNT:
                return isSetStartAmount();
            case INCREMENT_AMOUNT:
                return isSetIncrementAmount();
            case TIMED_OPTION_TYPE:
                return isSetTimedOptionType();
            case EFFECTIVE_TIME:
                return isSetEffectiveTime();
            case SIDE_SPU_COUNT_CONFIG:
                return isSetSideSpuCountConfig();
            case MAX_SIDE_SPU_COUNT:
                return isSetMaxSideSpuCount();
            case WM_SOURCE:
                return isSetWmSource();
            case SPICY_DEGREE:
                return isSetSpicyDegree();
            case STANDARD_CONVERSION:
                return isSetStandardConversion();
            case DISPLAY_CATEGORY_ID:
                return isSetDisplayCategoryId();
            case DISPLAY_CATEGORY_NAME:
                return isSetDisplayCategoryName();
            case CATEGORY_GROUP_ID:
                return isSetCategoryGroupId();
            case BASIC_CATEGORY_ID:
                return isSetBasicCategoryId();
            case STANDARD_CONVERSION_MG:
                return isSetStandardConversionMg();
            case MANUAL_DISCOUNT:
                return isSetManualDiscount();
            case SHELF_LIFE_DAYS:
                return isSetShelfLifeDays();
            case DETAIL_DESC:
                return isSetDetailDesc();
            case MULTIMEDIAS:
                return isSetMultimedias();
            case METHOD_GROUP_SETTING_MODE:
                return isSetMethodGroupSettingMode();
            case SIDE_GROUP_SETTING_MODE:
                return isSetSideGroupSettingMode();
            case SHELF_LIFE_DAYS_UNIT:
                return isSetShelfLifeDaysUnit();
            case SOURCE_ID:
                return isSetSourceId();
            case CATALOG_ID:
                return isSetCatalogId();
            case SPU_PROPERTIES:
                return isSetSpuProperties();
            case ALL_TAGS:
                return isSetAllTags();
            case SHOUYIN_DISPLAY:
                return isSetShouyinDisplay();
            case SHARE_MUTEX_RULE_LIST:
                return isSetShareMutexRuleList();
        }
        // Reached only when the key matches none of the 55 cases listed above.
        throw new IllegalStateException();
    }

    /**
     * Overrides `Object.equals` so collections and generic callers use the field-by-field
     * comparison below.
     */
    @Override
    public boolean equals(Object that) {
        // Null is refused first; the `instanceof` test would also be false for null, so both paths
        // give false.
        if (that == null)
            return false;
        // Any instance of this class, including a subclass, is cast and handed to the typed
        // overload. Any other type is never equal.
        if (that instanceof PosGoodsSpuV1TO)
            return this.equals((PosGoodsSpuV1TO)that);
        return false;
    }

    /**
     * Compares all 55 fields in declaration order and returns false at the first difference, so
     * check order affects only cost, not the result. Callers holding a `PosGoodsSpuV1TO` reference
     * bind to this overload directly.
     */
    public boolean equals(PosGoodsSpuV1TO that) {
        // Also guards direct calls to this overload, since the `Object` version is not on that
        // path.
        if (that == null)
            return false;

        // Primitive fields such as `id` are compared with `!=` alone; whether they were marked set
        // plays no part.
        if (this.id != that.id)
            return false;

        // Presence rule for object fields: absent on both sides counts as equal. Present on only
        // one side returns false. Present on both falls through to `String.equals`. Example:
        // `name` present as "A" on this side and absent on that side fails at the inner test,
        // before any string comparison.
        boolean this_present_name = this.isSetName();
        boolean that_present_name = that.isSetName();
        if (this_present_name || that_present_name) {
            // Fails when exactly one side is present; both-absent never reaches here because the
            // outer `if` was false.
            if (!(this_present_name && that_present_name))
                return false;
            // Runs only after both sides report presence, and compares the strings by content, not
            // by reference.
            if (!this.name.equals(that.name))
                return false;
        }

        boolean this_present_aliasName = this.isSetAliasName();
        boolean that_present_aliasName = that.isSetAliasName();
        if (this_present_aliasName || that_present_aliasName) {
            if (!(this_present_aliasName && that_present_aliasName))
                return false;
            if (!this.aliasName.equals(that.aliasName))
                return false;
        }

        boolean this_present_code = this.isSetCode();
        boolean that_present_code = that.isSetCode();
        if (this_present_code || that_present_code) {
            if (!(this_present_code && that_present_code))
                return false;
            if (!this.code.equals(that.code))
                return false;
        }

        boolean this_present_no = this.isSetNo();
        boolean that_present_no = that.isSetNo();
        if (this_present_no || that_present_no) {
            if (!(this_present_no && that_present_no))
                return false;
            if (!this.no.equals(that.no))
                return false;
        }

        boolean this_present_pinyin = this.isSetPinyin();
        boolean that_present_pinyin = that.isSetPinyin();
        if (this_present_pinyin || that_present_pinyin) {
            if (!(this_present_pinyin && that_present_pinyin))
                return false;
            if (!this.pinyin.equals(that.pinyin))
                return false;
        }

        // `status` is a short and is compared by numeric value.
        if (this.status != that.status)
            return false;

        if (this.unitId != that.unitId)
            return false;

        boolean this_present_unitName = this.isSetUnitName();
        boolean that_present_unitName = that.isSetUnitName();
        if (this_present_unitName || that_present_unitName) {
            if (!(this_present_unitName && that_present_unitName))
                return false;
            if (!this.unitName.equals(that.unitName))
                return false;
        }

        if (this.minCount != that.minCount)
            return false;

        if (this.deltaAmount != that.deltaAmount)
            return false;

        if (this.canRequired != that.canRequired)
            return false;

        // `imgUrls` uses the same presence rule; once both are present, `List.equals` compares
        // size, order and each element. So ["a","b"] and ["b","a"] are unequal.
        boolean this_present_imgUrls = this.isSetImgUrls();
        boolean that_present_imgUrls = that.isSetImgUrls();
        if (this_present_imgUrls || that_present_imgUrls) {
            if (!(this_present_imgUrls && that_present_imgUrls))
                return false;
            if (!this.imgUrls.equals(that.imgUrls))
                return false;
        }

        boolean this_present_desc = this.isSetDesc();
        boolean that_present_desc = that.isSetDesc();
        if (this_present_desc || that_present_desc) {
            if (!(this_present_desc && that_present_desc))
                return false;
            if (!this.desc.equals(that.desc))
                return false;
        }

        if (this.type != that.type)
            return false;

        // For nested struct lists, element comparison relies on each element type's own `equals`.
        // A difference deep inside one SKU therefore makes the whole item unequal.
        boolean this_present_goodsSkuList = this.isSetGoodsSkuList();
        boolean that_present_goodsSkuList = that.isSetGoodsSkuList();
        if (this_present_goodsSkuList || that_present_goodsSkuList) {
            if (!(this_present_goodsSkuList && that_present_goodsSkuList))
                return false;
            if (!this.goodsSkuList.equals(that.goodsSkuList))
                return false;
        }

        boolean this_present_goodsSideGroupList = this.isSetGoodsSideGroupList();
        boolean that_present_goodsSideGroupList = that.isSetGoodsSideGroupList();
        if (this_present_goodsSideGroupList || that_present_goodsSideGroupList) {
            if (!(this_present_goodsSideGroupList && that_present_goodsSideGroupList))
                return false;
            if (!this.goodsSideGroupList.equals(that.goodsSideGroupList))
                return false;
        }

        boolean this_present_spuSaleTimes = this.isSetSpuSaleTimes();
        boolean that_present_spuSaleTimes = that.isSetSpuSaleTimes();
        if (this_present_spuSaleTimes || that_present_spuSaleTimes) {
            if (!(this_present_spuSaleTimes && that_present_spuSaleTimes))
                return false;
            if (!this.spuSaleTimes.equals(that.spuSaleTimes))
                return false;
        }

        boolean this_present_spuAttrList = this.isSetSpuAttrList();
        boolean that_present_spuAttrList = that.isSetSpuAttrList();
        if (this_present_spuAttrList || that_present_spuAttrList) {
            if (!(this_present_spuAttrList && that_present_spuAttrList))
                return false;
            if (!this.spuAttrList.equals(that.spuAttrList))
                return false;
        }

        boolean this_present_goodsMethodGroupList = this.isSetGoodsMethodGroupList();
        boolean that_present_goodsMethodGroupList = that.isSetGoodsMethodGroupList();
        if (this_present_goodsMethodGroupList || that_present_goodsMethodGroupList) {
            if (!(this_present_goodsMethodGroupList && that_present_goodsMethodGroupList))
                return false;
            if (!this.goodsMethodGroupList.equals(that.goodsMethodGroupList))
                return false;
        }

        // `menuIds` holds boxed Long values, so the list comparison uses `Long.equals` per
        // element, not reference identity.
        boolean this_present_menuIds = this.isSetMenuIds();
        boolean that_present_menuIds = that.isSetMenuIds();
        if (this_present_menuIds || that_present_menuIds) {
            if (!(this_present_menuIds && that_present_menuIds))
                return false;
            if (!this.menuIds.equals(that.menuIds))
                return false;
        }

        // From here through `displayCategoryId`, every field is primitive and compared by value.
        if (this.showLimit != that.showLimit)
            return false;

        if (this.dcStatus != that.dcStatus)
            return false;

        if (this.rank != that.rank)
            return false;

        if (this.modifiedTime != that.modifiedTime)
            return false;

        if (this.priceChangeSupport != that.priceChangeSupport)
            return false;

        if (this.methodRequired != that.methodRequired)
            return false;

        if (this.publishType != that.publishType)
            return false;

        // Doubles are compared with `!=`. A NaN on both sides makes them unequal, while 0.0 and
        // -0.0 count as equal. Example: `startAmount` 1.5 vs 1.5 passes; NaN vs NaN returns false.
        if (this.startAmount != that.startAmount)
            return false;

        if (this.incrementAmount != that.incrementAmount)
            return false;

        // `timedOptionType` is a byte; both sides widen to int before the comparison, which does
        // not change the result.
        if (this.timedOptionType != that.timedOptionType)
            return false;

        if (this.effectiveTime != that.effectiveTime)
            return false;

        if (this.sideSpuCountConfig != that.sideSpuCountConfig)
            return false;

        if (this.maxSideSpuCount != that.maxSideSpuCount)
            return false;

        if (this.wmSource != that.wmSource)
            return false;

        if (this.spicyDegree != that.spicyDegree)
            return false;

        if (this.standardConversion != that.standardConversion)
            return false;

        if (this.displayCategoryId != that.displayCategoryId)
            return false;

        // The category name goes through the presence rule even though the category id just above
        // was compared directly. An equal id with a name present on one side only still makes the
        // items unequal.
        boolean this_present_displayCategoryName = this.isSetDisplayCategoryName();
        boolean that_present_displayCategoryName = that.isSetDisplayCategoryName();
        if (this_present_displayCategoryName || that_present_displayCategoryName) {
            if (!(this_present_displayCategoryName && that_present_displayCategoryName))
                return false;
            if (!this.displayCategoryName.equals(that.displayCategoryName))
                return false;
        }

        if (this.categoryGroupId != that.categoryGroupId)
            return false;

        if (this.basicCategoryId != that.basicCategoryId)
            return false;

        if (this.standardConversionMg != that.standardConversionMg)
            return false;

        if (this.manualDiscount != that.manualDiscount)
            return false;

        if (this.shelfLifeDays != that.shelfLifeDays)
            return false;

        // `detailDesc` follows the same both-absent, one-present, both-present rule as the other
        // strings.
        boolean this_present_detailDesc = this.isSetDetailDesc();
        boolean that_present_detailDesc = that.isSetDetailDesc();
        if (this_present_detailDesc || that_present_detailDesc) {
            if (!(this_present_detailDesc && that_present_detailDesc))
                return false;
            if (!this.detailDesc.equals(that.detailDesc))
                return false;
        }

        boolean this_present_multimedias = this.isSetMultimedias();
        boolean that_present_multimedias = that.isSetMultimedias();
        if (this_present_multimedias || that_present_multimedias) {
            if (!(this_present_multimedias && that_present_multimedias))
                return false;
            if (!this.multimedias.equals(that.multimedias))
                return false;
        }

        if (this.methodGroupSettingMode != that.methodGroupSettingMode)
            return false;

        if (this.sideGroupSettingMode != that.sideGroupSettingMode)
            return false;

        if (this.shelfLifeDaysUnit != that.shelfLifeDaysUnit)
            return false;

        if (this.sourceId != that.sourceId)
            return false;

        if (this.catalogId != that.catalogId)
            return false;

        // `spuProperties` holds `PoiPropertyTO` elements from another package, so their equality
        // is whatever that type's `equals` gives.
        boolean this_present_spuProperties = this.isSetSpuProperties();
        boolean that_present_spuProperties = that.isSetSpuProperties();
        if (this_present_spuProperties || that_present_spuProperties) {
            if (!(this_present_spuProperties && that_present_spuProperties))
                return false;
            if (!this.spuProperties.equals(that.spuProperties))
                return false;
        }

        boolean this_present_allTags = this.isSetAllTags();
        boolean that_present_allTags = that.isSetAllTags();
        if (this_present_allTags || that_present_allTags) {
            if (!(this_present_allTags && that_present_allTags))
                return false;
            // `Map.equals` matches entries by key regardless of iteration order. Each value list
            // is then compared by `List.equals`, which does depend on order. Example: {1:[x,y]}
            // equals {1:[x,y]} but not {1:[y,x]}.
            if (!this.allTags.equals(that.allTags))
                return false;
        }

        // `shouyinDisplay` is an int compared by value, like the other display and mode flags.
        if (this.shouyinDisplay != that.shouyinDisplay)
            return false;

        // `shareMutexRuleList` is the last field checked. It uses the presence rule and then the
        // order-sensitive list comparison.
        boolean this_present_shareMutexRuleList = this.isSetShareMutexRuleList();
        boolean that_present_shareMutexRuleList = that.isSetShareMutexRuleList();
        if (this_present_shareMutexRuleList || that_present_shareMutexRuleList) {
            if (!(this_present_shareMutexRuleList && that_present_shareMutexRuleList))
                return false;
            if (!this.shareMutexRuleList.equals(that.shareMutexRuleList))
                return false;
        }

        // Reached only when all 55 fields passed their checks.
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns 0, so the result never depends on field values. Equal objects
        // therefore always share a hash code, and hash-based collections must fall back on
        // `equals` to tell instances apart.
        return 0;
    }

    /**
     * Returns a negative, zero or positive int by checking the runtime type, then each field's
     * presence, then its value, and it stops at the first difference. Example: if this has id 5
     * set and other has id 9 set, the presence test ties, TBaseHelper compares 5 with 9, and the
     * method returns a negative value without looking at name or any later field. TBaseHelper is
     * used for every value, so lists and maps are compared by content rather than by reference.
     */
    @Override
    public int compareTo(PosGoodsSpuV1TO other) {
        // Objects of different runtime classes, such as a subclass instance against a base
        // instance, are ordered by fully qualified class name, and no field is examined. A null
        // other throws NullPointerException here, because getClass is called on it.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // Running result. Every step overwrites it, and any non-zero value returns at once, so the
        // remaining fields are skipped.
        int lastComparison = 0;

        // Presence is compared before value. Boolean false sorts before true, so an object whose
        // id is not set comes before one whose id is set, whatever the id value.
        lastComparison = java.lang.Boolean.valueOf(isSetId()).compareTo(other.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Testing only this side is enough, because reaching this line means both sides agree on
        // presence. Values of a field that neither side has set are never compared.
        if (isSetId()) {
            // Signed long comparison: ids 5 and 9 give a negative result, and a negative id such
            // as -1 sorts before 0.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.id, other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetName()).compareTo(other.isSetName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetName()) {
            // Strings compare by UTF-16 code unit and are case-sensitive, so "Apple" sorts before
            // "apple" because 'A' is 65 and 'a' is 97. This runs only once the ids tied.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.name, other.name);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // aliasName, code, no and pinyin follow name in exactly this order, so two records sharing
        // id and name are separated by alias before code. Moving any of these blocks changes every
        // sort that relies on this method.
        lastComparison = java.lang.Boolean.valueOf(isSetAliasName()).compareTo(other.isSetAliasName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAliasName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.aliasName, other.aliasName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetCode()).compareTo(other.isSetCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCode()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.code, other.code);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetNo()).compareTo(other.isSetNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNo()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.no, other.no);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetPinyin()).compareTo(other.isSetPinyin());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPinyin()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pinyin, other.pinyin);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStatus()) {
            // Short values compare as signed numbers, so a status of -1 sorts before 0 and 1.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.status, other.status);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetUnitId()).compareTo(other.isSetUnitId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUnitId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.unitId, other.unitId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetUnitName()).compareTo(other.isSetUnitName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUnitName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.unitName, other.unitName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Counts compare numerically, so a minCount of 2 against 10 gives a negative result,
        // unlike the character-by-character comparison used for name.
        lastComparison = java.lang.Boolean.valueOf(isSetMinCount()).compareTo(other.isSetMinCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMinCount()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.minCount, other.minCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetDeltaAmount()).compareTo(other.isSetDeltaAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeltaAmount()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deltaAmount, other.deltaAmount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // When both sides have canRequired set, false sorts before true. This is a second ordering
        // on top of the presence check just above it.
        lastComparison = java.lang.Boolean.valueOf(isSetCanRequired()).compareTo(other.isSetCanRequired());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCanRequired()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.canRequired, other.canRequired);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetImgUrls()).compareTo(other.isSetImgUrls());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImgUrls()) {
            // Lists compare by size first, then element by element. So ["a","b"] sorts after ["z"]
            // because size 2 exceeds 1, even though "a" precedes "z", and an empty list that is
            // set sorts before any non-empty one.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.imgUrls, other.imgUrls);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetDesc()).compareTo(other.isSetDesc());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDesc()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.desc, other.desc);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetType()).compareTo(other.isSetType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType()) {
            // type is checked only after desc, so two SPUs with different types and different
            // descriptions are ordered by description, not by type.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.type, other.type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetGoodsSkuList()).compareTo(other.isSetGoodsSkuList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGoodsSkuList()) {
            // An SPU with three SKUs sorts after one with two, whatever the SKUs contain. Equal
            // sizes fall through to a pairwise comparison of the SKU objects in index order, so
            // the same SKUs listed in a different order can give a non-zero result.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.goodsSkuList, other.goodsSkuList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetGoodsSideGroupList()).compareTo(other.isSetGoodsSideGroupList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGoodsSideGroupList()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.goodsSideGroupList, other.goodsSideGroupList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetSpuSaleTimes()).compareTo(other.isSetSpuSaleTimes());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSpuSaleTimes()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.spuSaleTimes, other.spuSaleTimes);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetSpuAttrList()).compareTo(other.isSetSpuAttrList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSpuAttrList()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.spuAttrList, other.spuAttrList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetGoodsMethodGroupList()).compareTo(other.isSetGoodsMethodGroupList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGoodsMethodGroupList()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.goodsMethodGroupList, other.goodsMethodGroupList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetMenuIds()).compareTo(other.isSetMenuIds());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMenuIds()) {
            // Menu ids compare by list size, then as Long values in index order. So [3, 7] and [7,
            // 3] differ, and [3, 7] sorts first.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.menuIds, other.menuIds);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetShowLimit()).compareTo(other.isSetShowLimit());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShowLimit()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.showLimit, other.showLimit);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetDcStatus()).compareTo(other.isSetDcStatus());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDcStatus()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dcStatus, other.dcStatus);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetRank()).compareTo(other.isSetRank());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRank()) {
            // rank is compared as an int after many descriptive fields, so it is not the main sort
            // key. Rank 3 sorts before rank 10 only when everything from id to dcStatus tied.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rank, other.rank);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetModifiedTime()).compareTo(other.isSetModifiedTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModifiedTime()) {
            // A larger modifiedTime sorts later, but it decides only when every field above it
            // matched, including rank, so it does not give a time-first ordering.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.modifiedTime, other.modifiedTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetPriceChangeSupport()).compareTo(other.isSetPriceChangeSupport());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPriceChangeSupport()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.priceChangeSupport, other.priceChangeSupport);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetMethodRequired()).compareTo(other.isSetMethodRequired());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMethodRequired()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.methodRequired, other.methodRequired);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetPublishType()).compareTo(other.isSetPublishType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPublishType()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.publishType, other.publishType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetStartAmount()).compareTo(other.isSetStartAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStartAmount()) {
            // Doubles compare by exact numeric value, so an amount computed as 0.1 + 0.2 does not
            // equal 0.3 and sorts after it, even though both look like the same amount.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.startAmount, other.startAmount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetIncrementAmount()).compareTo(other.isSetIncrementAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIncrementAmount()) {
            // incrementAmount is consulted only when startAmount tied exactly, under the same
            // exact double comparison.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.incrementAmount, other.incrementAmount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetTimedOptionType()).compareTo(other.isSetTimedOptionType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTimedOptionType()) {
            // byte is signed in Java, so a value stored as -128 sorts before 0 and 127 rather than
            // after them.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timedOptionType, other.timedOptionType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetEffectiveTime()).compareTo(other.isSetEffectiveTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEffectiveTime()) {
            // effectiveTime comes after timedOptionType, so records are grouped by option type
            // before their times are considered. As a signed long, a larger time sorts later.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.effectiveTime, other.effectiveTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetSideSpuCountConfig()).compareTo(other.isSetSideSpuCountConfig());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSideSpuCountConfig()) {
            // Uses the same signed byte ordering as timedOptionType. It is compared before
            // maxSideSpuCount, so this configuration byte outranks the count.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sideSpuCountConfig, other.sideSpuCountConfig);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetMaxSideSpuCount()).compareTo(other.isSetMaxSideSpuCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMaxSideSpuCount()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.maxSideSpuCount, other.maxSideSpuCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetWmSource()).compareTo(other.isSetWmSource());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetWmSource()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.wmSource, other.wmSource);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetSpicyDegree()).compareTo(other.isSetSpicyDegree());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSpicyDegree()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.spicyDegree, other.spicyDegree);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetStandardConversion()).compareTo(other.isSetStandardConversion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStandardConversion()) {
            // Compared as a long before any category field. When it ties, the display category id,
            // name and group follow, and standardConversionMg is reached only after
            // basicCategoryId.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.standardConversion, other.standardConversion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetDisplayCategoryId()).compareTo(other.isSetDisplayCategoryId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDisplayCategoryId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.displayCategoryId, other.displayCategoryId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetDisplayCategoryName()).compareTo(other.isSetDisplayCategoryName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDisplayCategoryName()) {
            // Compared after displayCategoryId, so the name matters only for two SPUs that share
            // the same display category id.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.displayCategoryName, other.displayCategoryName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetCategoryGroupId()).compareTo(other.isSetCategoryGroupId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCategoryGroupId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.categoryGroupId, other.categoryGroupId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetBasicCategoryId()).compareTo(other.isSetBasicCategoryId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBasicCategoryId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.basicCategoryId, other.basicCategoryId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetStandardConversionMg()).compareTo(other.isSetStandardConversionMg());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStandardConversionMg()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.standardConversionMg, other.standardConversionMg);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetManualDiscount()).compareTo(other.isSetManualDiscount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetManualDiscount()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.manualDiscount, other.manualDiscount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetShelfLifeDays()).compareTo(other.isSetShelfLifeDays());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShelfLifeDays()) {
            // shelfLifeDays is compared well before shelfLifeDaysUnit, so raw numbers are ordered
            // without regard to unit: 10 sorts after 2 even when the units differ.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.shelfLifeDays, other.shelfLifeDays);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetDetailDesc()).compareTo(other.isSetDetailDesc());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDetailDesc()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.detailDesc, other.detailDesc);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetMultimedias()).compareTo(other.isSetMultimedias());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMultimedias()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.multimedias, other.multimedias);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetMethodGroupSettingMode()).compareTo(other.isSetMethodGroupSettingMode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMethodGroupSettingMode()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.methodGroupSettingMode, other.methodGroupSettingMode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetSideGroupSettingMode()).compareTo(other.isSetSideGroupSettingMode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSideGroupSettingMode()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sideGroupSettingMode, other.sideGroupSettingMode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetShelfLifeDaysUnit()).compareTo(other.isSetShelfLifeDaysUnit());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShelfLifeDaysUnit()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.shelfLifeDaysUnit, other.shelfLifeDaysUnit);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetSourceId()).compareTo(other.isSetSourceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSourceId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sourceId, other.sourceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetCatalogId()).compareTo(other.isSetCatalogId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCatalogId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.catalogId, other.catalogId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetSpuProperties()).compareTo(other.isSetSpuProperties());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSpuProperties()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.spuProperties, other.spuProperties);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetAllTags()).compareTo(other.isSetAllTags());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAllTags()) {
            // Maps compare by size first. With equal sizes the helper sorts both maps' entries and
            // compares keys and then values, so the insertion order of the Integer keys does not
            // affect the result.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.allTags, other.allTags);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetShouyinDisplay()).compareTo(other.isSetShouyinDisplay());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShouyinDisplay()) {
            // Integer compared after the tag map, so it only breaks ties between SPUs whose tag
            // maps match entry for entry.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.shouyinDisplay, other.shouyinDisplay);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Final tie-breaker. A new field's block placed above this one would take precedence over
        // every field below it and change existing sort results.
        lastComparison = java.lang.Boolean.valueOf(isSetShareMutexRuleList()).compareTo(other.isSetShareMutexRuleList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShareMutexRuleList()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.shareMutexRuleList, other.shareMutexRuleList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Reached only when both objects agree on the presence and value of every field, so they
        // rank as equal. A TreeSet using this ordering would keep only one of them.
        return 0;
    }

    /**
     * Resolves a numeric Thrift field id to a _Fields constant by delegating to
     * _Fields.findByThriftId. Whatever that method returns for an unknown id is passed through
     * unchanged.
     */
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Fills this instance in place. iprot.getScheme() names the encoding the protocol expects
     * (standard or tuple), and the matching scheme does the decoding. The reader must therefore
     * use the same protocol family the writer used.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Mirror of read. The tuple form carries no field ids or types, only the mask and values, so
     * it can only be decoded by a tuple reader that uses the same slot order.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Builds a one-line dump of every field in declaration order. References that are null print
     * as "null", and lists and the tag map print through their own toString, which in turn calls
     * each element's toString. For example, with id 7 and name null the text starts
     * "PosGoodsSpuV1TO(id:7, name:null, ".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PosGoodsSpuV1TO(");

        // Primitive fields are appended from their current value whether or not they were ever
        // set, so an untouched id shows as 0 rather than being omitted.
        sb.append("id:");
        sb.append(this.id);
        sb.append(", ");
        sb.append("name:");
        if (this.name == null) {
            sb.append("null");
        } else {
            sb.append(this.name);
        }
        sb.append(", ");
        sb.append("aliasName:");
        if (this.aliasName == null) {
            sb.append("null");
        } else {
            sb.append(this.aliasName);
        }
        sb.append(", ");
        sb.append("code:");
        if (this.code == null) {
            sb.append("null");
        } else {
            sb.append(this.code);
        }
        sb.append(", ");
        sb.append("no:");
        if (this.no == null) {
            sb.append("null");
        } else {
            sb.append(this.no);
        }
        sb.append(", ");
        sb.append("pinyin:");
        if (this.pinyin == null) {
            sb.append("null");
        } else {
            sb.append(this.pinyin);
        }
        sb.append(", ");
        sb.append("status:");
        sb.append(this.status);
        sb.append(", ");
        sb.append("unitId:");
        sb.append(this.unitId);
        sb.append(", ");
        sb.append("unitName:");
        if (this.unitName == null) {
            sb.append("null");
        } else {
            sb.append(this.unitName);
        }
        sb.append(", ");
        sb.append("minCount:");
        sb.append(this.minCount);
        sb.append(", ");
        sb.append("deltaAmount:");
        sb.append(this.deltaAmount);
        sb.append(", ");
        sb.append("canRequired:");
        sb.append(this.canRequired);
        sb.append(", ");
        sb.append("imgUrls:");
        if (this.imgUrls == null) {
            sb.append("null");
        } else {
            sb.append(this.imgUrls);
        }
        sb.append(", ");
        sb.append("desc:");
        if (this.desc == null) {
            sb.append("null");
        } else {
            sb.append(this.desc);
        }
        sb.append(", ");
        sb.append("type:");
        sb.append(this.type);
        sb.append(", ");
        sb.append("goodsSkuList:");
        if (this.goodsSkuList == null) {
            sb.append("null");
        } else {
            sb.append(this.goodsSkuList);
        }
        sb.append(", ");
        sb.append("goodsSideGroupList:");
        if (this.goodsSideGroupList == null) {
            sb.append("null");
        } else {
            sb.append(this.goodsSideGroupList);
        }
        sb.append(", ");
        sb.append("spuSaleTimes:");
        if (this.spuSaleTimes == null) {
            sb.append("null");
        } else {
            sb.append(this.spuSaleTimes);
        }
        sb.append(", ");
        sb.append("spuAttrList:");
        if (this.spuAttrList == null) {
            sb.append("null");
        } else {
            sb.append(this.spuAttrList);
        }
        sb.append(", ");
        sb.append("goodsMethodGroupList:");
        if (this.goodsMethodGroupList == null) {
            sb.append("null");
        } else {
            sb.append(this.goodsMethodGroupList);
        }
        sb.append(", ");
        sb.append("menuIds:");
        if (this.menuIds == null) {
            sb.append("null");
        } else {
            sb.append(this.menuIds);
        }
        sb.append(", ");
        sb.append("showLimit:");
        sb.append(this.showLimit);
        sb.append(", ");
        sb.append("dcStatus:");
        sb.append(this.dcStatus);
        sb.append(", ");
        sb.append("rank:");
        sb.append(this.rank);
        sb.append(", ");
        sb.append("modifiedTime:");
        sb.append(this.modifiedTime);
        sb.append(", ");
        sb.append("priceChangeSupport:");
        sb.append(this.priceChangeSupport);
        sb.append(", ");
        sb.append("methodRequired:");
        sb.append(this.methodRequired);
        sb.append(", ");
        sb.append("publishType:");
        sb.append(this.publishType);
        sb.append(", ");
        sb.append("startAmount:");
        sb.append(this.startAmount);
        sb.append(", ");
        sb.append("incrementAmount:");
        sb.append(this.incrementAmount);
        sb.append(", ");
        sb.append("timedOptionType:");
        sb.append(this.timedOptionType);
        sb.append(", ");
        sb.append("effectiveTime:");
        sb.append(this.effectiveTime);
        sb.append(", ");
        sb.append("sideSpuCountConfig:");
        sb.append(this.sideSpuCountConfig);
        sb.append(", ");
        sb.append("maxSideSpuCount:");
        sb.append(this.maxSideSpuCount);
        sb.append(", ");
        sb.append("wmSource:");
        sb.append(this.wmSource);
        sb.append(", ");
        sb.append("spicyDegree:");
        sb.append(this.spicyDegree);
        sb.append(", ");
        sb.append("standardConversion:");
        sb.append(this.standardConversion);
        sb.append(", ");
        sb.append("displayCategoryId:");
        sb.append(this.displayCategoryId);
        sb.append(", ");
        sb.append("displayCategoryName:");
        if (this.displayCategoryName == null) {
            sb.append("null");
        } else {
            sb.append(this.displayCategoryName);
        }
        sb.append(", ");
        sb.append("categoryGroupId:");
        sb.append(this.categoryGroupId);
        sb.append(", ");
        sb.append("basicCategoryId:");
        sb.append(this.basicCategoryId);
        sb.append(", ");
        sb.append("standardConversionMg:");
        sb.append(this.standardConversionMg);
        sb.append(", ");
        sb.append("manualDiscount:");
        sb.append(this.manualDiscount);
        sb.append(", ");
        sb.append("shelfLifeDays:");
        sb.append(this.shelfLifeDays);
        sb.append(", ");
        sb.append("detailDesc:");
        if (this.detailDesc == null) {
            sb.append("null");
        } else {
            sb.append(this.detailDesc);
        }
        sb.append(", ");
        sb.append("multimedias:");
        if (this.multimedias == null) {
            sb.append("null");
        } else {
            sb.append(this.multimedias);
        }
        sb.append(", ");
        sb.append("methodGroupSettingMode:");
        sb.append(this.methodGroupSettingMode);
        sb.append(", ");
        sb.append("sideGroupSettingMode:");
        sb.append(this.sideGroupSettingMode);
        sb.append(", ");
        sb.append("shelfLifeDaysUnit:");
        sb.append(this.shelfLifeDaysUnit);
        sb.append(", ");
        sb.append("sourceId:");
        sb.append(this.sourceId);
        sb.append(", ");
        sb.append("catalogId:");
        sb.append(this.catalogId);
        sb.append(", ");
        sb.append("spuProperties:");
        if (this.spuProperties == null) {
            sb.append("null");
        } else {
            sb.append(this.spuProperties);
        }
        sb.append(", ");
        // The map prints through Map.toString, so entries appear as key=[...] in the map's own
        // iteration order, for example {1=[...], 3=[]}.
        sb.append("allTags:");
        if (this.allTags == null) {
            sb.append("null");
        } else {
            sb.append(this.allTags);
        }
        sb.append(", ");
        sb.append("shouyinDisplay:");
        sb.append(this.shouyinDisplay);
        sb.append(", ");
        sb.append("shareMutexRuleList:");
        if (this.shareMutexRuleList == null) {
            sb.append("null");
        } else {
            sb.append(this.shareMutexRuleList);
        }
        // The closing parenthesis pairs with the "PosGoodsSpuV1TO(" prefix; the fields before it
        // are separated by ", " with no trailing separator.
        sb.append(")");
        return sb.toString();
    }

    /**
     * The body is empty, so any combination of set and unset fields passes and nothing is rejected
     * before writing.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization hook that replaces default field-by-field serialization with the Thrift
     * encoding of this struct. TException is wrapped in IOException because that is the only
     * checked exception ObjectOutputStream callers expect.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // TCompactProtocol over the raw object stream. Because write looks up the scheme from
            // the protocol, this uses the compact protocol's own scheme and not the tuple one, and
            // it must match the protocol readObject uses.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Counterpart of writeObject. It rebuilds the instance from the compact-encoded bytes instead
     * of relying on default deserialization, which would leave __isset_bit_vector null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bit_vector = new BitSet(1);
            // Must use the same protocol as writeObject; any other protocol would misread the byte
            // stream written there.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            // Thrift decoding errors, such as truncated or malformed input, surface to the
            // serialization caller as an IOException carrying the original TException as its
            // cause.
            throw new IOException(te);
        }
    }

    // Writes a bit vector of the set fields, then the values of those fields in order.
    private static class PosGoodsSpuV1TOTupleScheme extends TupleScheme<PosGoodsSpuV1TO> {

        /**
         * Works in two passes: first a mask of which slots are present, then the values of those
         * slots. Both passes test the same isSet predicates in the same slot order. A tuple reader
         * decodes values by walking the mask from slot 0 upward, so reordering either pass, or
         * adding a field to only one of them, shifts every later value.
         */
        @Override
        public void write(TProtocol prot, PosGoodsSpuV1TO struct) throws TException {
            // TupleScheme is only chosen for tuple protocols; handing this scheme any other
            // TProtocol would throw ClassCastException here.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Starts empty. Only the slots of present fields get set, and unset slots stay false.
            BitSet optionals = new BitSet();
            // Slot numbers follow declaration order, starting with id at 0 and ending with
            // shareMutexRuleList at 54.
            if (struct.isSetId()) {
                optionals.set(0);
            }
            if (struct.isSetName()) {
                optionals.set(1);
            }
            if (struct.isSetAliasName()) {
                optionals.set(2);
            }
            if (struct.isSetCode()) {
                optionals.set(3);
            }
            if (struct.isSetNo()) {
                optionals.set(4);
            }
            if (struct.isSetPinyin()) {
                optionals.set(5);
            }
            if (struct.isSetStatus()) {
                optionals.set(6);
            }
            if (struct.isSetUnitId()) {
                optionals.set(7);
            }
            if (struct.isSetUnitName()) {
                optionals.set(8);
            }
            if (struct.isSetMinCount()) {
                optionals.set(9);
            }
            if (struct.isSetDeltaAmount()) {
                optionals.set(10);
            }
            if (struct.isSetCanRequired()) {
                optionals.set(11);
            }
            if (struct.isSetImgUrls()) {
                optionals.set(12);
            }
            if (struct.isSetDesc()) {
                optionals.set(13);
            }
            if (struct.isSetType()) {
                optionals.set(14);
            }
            if (struct.isSetGoodsSkuList()) {
                optionals.set(15);
            }
            if (struct.isSetGoodsSideGroupList()) {
                optionals.set(16);
            }
            if (struct.isSetSpuSaleTimes()) {
                optionals.set(17);
            }
            if (struct.isSetSpuAttrList()) {
                optionals.set(18);
            }
            if (struct.isSetGoodsMethodGroupList()) {
                optionals.set(19);
            }
            if (struct.isSetMenuIds()) {
                optionals.set(20);
            }
            if (struct.isSetShowLimit()) {
                optionals.set(21);
            }
            if (struct.isSetDcStatus()) {
                optionals.set(22);
            }
            if (struct.isSetRank()) {
                optionals.set(23);
            }
            if (struct.isSetModifiedTime()) {
                optionals.set(24);
            }
            if (struct.isSetPriceChangeSupport()) {
                optionals.set(25);
            }
            if (struct.isSetMethodRequired()) {
                optionals.set(26);
            }
            if (struct.isSetPublishType()) {
                optionals.set(27);
            }
            if (struct.isSetStartAmount()) {
                optionals.set(28);
            }
            if (struct.isSetIncrementAmount()) {
                optionals.set(29);
            }
            if (struct.isSetTimedOptionType()) {
                optionals.set(30);
            }
            if (struct.isSetEffectiveTime()) {
                optionals.set(31);
            }
            if (struct.isSetSideSpuCountConfig()) {
                optionals.set(32);
            }
            if (struct.isSetMaxSideSpuCount()) {
                optionals.set(33);
            }
            if (struct.isSetWmSource()) {
                optionals.set(34);
            }
            // Slot 35 onward extends past the 35-bit sizing of __isset_bit_vector. That has no
            // effect here because this mask is a separate BitSet that grows as bits are set.
            if (struct.isSetSpicyDegree()) {
                optionals.set(35);
            }
            if (struct.isSetStandardConversion()) {
                optionals.set(36);
            }
            if (struct.isSetDisplayCategoryId()) {
                optionals.set(37);
            }
            if (struct.isSetDisplayCategoryName()) {
                optionals.set(38);
            }
            if (struct.isSetCategoryGroupId()) {
                optionals.set(39);
            }
            if (struct.isSetBasicCategoryId()) {
                optionals.set(40);
            }
            if (struct.isSetStandardConversionMg()) {
                optionals.set(41);
            }
            if (struct.isSetManualDiscount()) {
                optionals.set(42);
            }
            if (struct.isSetShelfLifeDays()) {
                optionals.set(43);
            }
            if (struct.isSetDetailDesc()) {
                optionals.set(44);
            }
            if (struct.isSetMultimedias()) {
                optionals.set(45);
            }
            if (struct.isSetMethodGroupSettingMode()) {
                optionals.set(46);
            }
            if (struct.isSetSideGroupSettingMode()) {
                optionals.set(47);
            }
            if (struct.isSetShelfLifeDaysUnit()) {
                optionals.set(48);
            }
            if (struct.isSetSourceId()) {
                optionals.set(49);
            }
            if (struct.isSetCatalogId()) {
                optionals.set(50);
            }
            if (struct.isSetSpuProperties()) {
                optionals.set(51);
            }
            if (struct.isSetAllTags()) {
                optionals.set(52);
            }
            if (struct.isSetShouyinDisplay()) {
                optionals.set(53);
            }
            if (struct.isSetShareMutexRuleList()) {
                optionals.set(54);
            }
            // Writes exactly 55 bits, one per field, packed into ceil(55/8) = 7 bytes. With only
            // id and name set, bits 0 and 1 are on and the other 53 are off. Adding two more
            // fields makes 57 bits, which needs an eighth byte, so the width here must change
            // whenever a slot is added.
            oprot.writeBitSet(optionals, 55);
            // Values follow in slot order, and absent fields contribute no bytes at all. The mask
            // alone tells the reader which values come next.
            if (struct.isSetId()) {
                oprot.writeI64(struct.id);
            }
            if (struct.isSetName()) {
                oprot.writeString(struct.name);
            }
            if (struct.isSetAliasName()) {
                oprot.writeString(struct.aliasName);
            }
            if (struct.isSetCode()) {
                oprot.writeString(struct.code);
            }
            if (struct.isSetNo()) {
                oprot.writeString(struct.no);
            }
            if (struct.isSetPinyin()) {
                oprot.writeString(struct.pinyin);
            }
            // status is a short, so it goes out as a 16-bit i16 and not an i32.
            if (struct.isSetStatus()) {
                oprot.writeI16(struct.status);
            }
            if (struct.isSetUnitId()) {
                oprot.writeI64(struct.unitId);
            }
            if (struct.isSetUnitName()) {
                oprot.writeString(struct.unitName);
            }
            if (struct.isSetMinCount()) {
                oprot.writeI32(struct.minCount);
            }
            if (struct.isSetDeltaAmount()) {
                oprot.writeI32(struct.deltaAmount);
            }
            if (struct.isSetCanRequired()) {
                oprot.writeBool(struct.canRequired);
            }
            // The tuple form writes a list as an i32 size followed by the elements, with no
            // element-type header. For example, ["a","b"] becomes the i32 2, then "a", then "b".
            if (struct.isSetImgUrls()) {
                {
                    oprot.writeI32(struct.imgUrls.size());
                    for (java.lang.String imgUrl : struct.imgUrls) {
                        oprot.writeString(imgUrl);
                    }
                }
            }
            if (struct.isSetDesc()) {
                oprot.writeString(struct.desc);
            }
            if (struct.isSetType()) {
                oprot.writeI32(struct.type);
            }
            // Each nested struct is written through its own write method on this same protocol, so
            // the children are encoded by their own tuple schemes inline in this stream.
            if (struct.isSetGoodsSkuList()) {
                {
                    oprot.writeI32(struct.goodsSkuList.size());
                    for (PosGoodsSkuV1TO sku : struct.goodsSkuList) {
                        sku.write(oprot);
                    }
                }
            }
            if (struct.isSetGoodsSideGroupList()) {
                {
                    oprot.writeI32(struct.goodsSideGroupList.size());
                    for (PosSideGroupV1TO sideGroup : struct.goodsSideGroupList) {
                        sideGroup.write(oprot);
                    }
                }
            }
            if (struct.isSetSpuSaleTimes()) {
                {
                    oprot.writeI32(struct.spuSaleTimes.size());
                    for (PosSaleTimeV1TO saleTime : struct.spuSaleTimes) {
                        saleTime.write(oprot);
                    }
                }
            }
            if (struct.isSetSpuAttrList()) {
                {
                    oprot.writeI32(struct.spuAttrList.size());
                    for (PosSpuAttrV1TO spuAttr : struct.spuAttrList) {
                        spuAttr.write(oprot);
                    }
                }
            }
            if (struct.isSetGoodsMethodGroupList()) {
                {
                    oprot.writeI32(struct.goodsMethodGroupList.size());
                    for (PosMethodGroupV1TO methodGroup : struct.goodsMethodGroupList) {
                        methodGroup.write(oprot);
                    }
                }
            }
            // Each Long is unboxed for writeI64, so a null element in menuIds throws
            // NullPointerException partway through, after earlier bytes are already written.
            if (struct.isSetMenuIds()) {
                {
                    oprot.writeI32(struct.menuIds.size());
                    for (java.lang.Long menuId : struct.menuIds) {
                        oprot.writeI64(menuId);
                    }
                }
            }
            if (struct.isSetShowLimit()) {
                oprot.writeBool(struct.showLimit);
            }
            if (struct.isSetDcStatus()) {
                oprot.writeBool(struct.dcStatus);
            }
            if (struct.isSetRank()) {
                oprot.writeI32(struct.rank);
            }
            if (struct.isSetModifiedTime()) {
                oprot.writeI64(struct.modifiedTime);
            }
            if (struct.isSetPriceChangeSupport()) {
                oprot.writeI32(struct.priceChangeSupport);
            }
            if (struct.isSetMethodRequired()) {
                oprot.writeI32(struct.methodRequired);
            }
            if (struct.isSetPublishType()) {
                oprot.writeI32(struct.publishType);
            }
            // startAmount and incrementAmount are the only doubles, written back to back in slots
            // 28 and 29.
            if (struct.isSetStartAmount()) {
                oprot.writeDouble(struct.startAmount);
            }
            if (struct.isSetIncrementAmount()) {
                oprot.writeDouble(struct.incrementAmount);
            }
            // timedOptionType and sideSpuCountConfig are single bytes. effectiveTime, an i64, sits
            // between them in slot 31.
            if (struct.isSetTimedOptionType()) {
                oprot.writeByte(struct.timedOptionType);
            }
            if (struct.isSetEffectiveTime()) {
                oprot.writeI64(struct.effectiveTime);
            }
            if (struct.isSetSideSpuCountConfig()) {
                oprot.writeByte(struct.sideSpuCountConfig);
            }
            if (struct.isSetMaxSideSpuCount()) {
                oprot.writeI32(struct.maxSideSpuCount);
            }
            if (struct.isSetWmSource()) {
                oprot.writeI32(struct.wmSource);
            }
            if (struct.isSetSpicyDegree()) {
                oprot.writeI32(struct.spicyDegree);
            }
            if (struct.isSetStandardConversion()) {
                oprot.writeI64(struct.standardConversion);
            }
            if (struct.isSetDisplayCategoryId()) {
                oprot.writeI64(struct.displayCategoryId);
            }
            if (struct.isSetDisplayCategoryName()) {
                oprot.writeString(struct.displayCategoryName);
            }
            if (struct.isSetCategoryGroupId()) {
                oprot.writeI64(struct.categoryGroupId);
            }
            if (struct.isSetBasicCategoryId()) {
                oprot.writeI64(struct.basicCategoryId);
            }
            if (struct.isSetStandardConversionMg()) {
                oprot.writeI64(struct.standardConversionMg);
            }
            if (struct.isSetManualDiscount()) {
                oprot.writeI32(struct.manualDiscount);
            }
            if (struct.isSetShelfLifeDays()) {
                oprot.writeI32(struct.shelfLifeDays);
            }
            if (struct.isSetDetailDesc()) {
                oprot.writeString(struct.detailDesc);
            }
            // Same count-then-elements layout as the other struct lists; each PosMultimediaTO
            // writes itself.
            if (struct.isSetMultimedias()) {
                {
                    oprot.writeI32(struct.multimedias.size());
                    for (PosMultimediaTO multimedia : struct.multimedias) {
                        multimedia.write(oprot);
                    }
                }
            }
            if (struct.isSetMethodGroupSettingMode()) {
                oprot.writeI32(struct.methodGroupSettingMode);
            }
            if (struct.isSetSideGroupSettingMode()) {
                oprot.writeI32(struct.sideGroupSettingMode);
            }
            if (struct.isSetShelfLifeDaysUnit()) {
                oprot.writeI32(struct.shelfLifeDaysUnit);
            }
            if (struct.isSetSourceId()) {
                oprot.writeI32(struct.sourceId);
            }
            if (struct.isSetCatalogId()) {
                oprot.writeI64(struct.catalogId);
            }
            // spuProperties holds PoiPropertyTO from the spu package, but it is encoded the same
            // way: an i32 count followed by each element's own write.
            if (struct.isSetSpuProperties()) {
                {
                    oprot.writeI32(struct.spuProperties.size());
                    for (PoiPropertyTO property : struct.spuProperties) {
                        property.write(oprot);
                    }
                }
            }
            // The map is written as an i32 entry count, then for each entry the i32 key followed
            // by its list as an i32 size and elements. For example, {1:[a,b], 3:[]} becomes 2, 1,
            // 2, a, b, 3, 0. Entry order follows the map's entrySet iteration. A null key or null
            // list value throws NullPointerException during unboxing or size().
            if (struct.isSetAllTags()) {
                {
                    oprot.writeI32(struct.allTags.size());
                    for (java.util.Map.Entry<java.lang.Integer, java.util.List<PosAttrV1TO>> tagEntry : struct.allTags.entrySet()) {
                        oprot.writeI32(tagEntry.getKey());
                        {
                            oprot.writeI32(tagEntry.getValue().size());
                            for (PosAttrV1TO attr : tagEntry.getValue()) {
                                attr.write(oprot);
                            }
                        }
                    }
                }
            }
            // shouyinDisplay is written after the whole allTags map, matching its slot 53 just
            // after the map's slot 52.
            if (struct.isSetShouyinDisplay()) {
                oprot.writeI32(struct.shouyinDisplay);
            }
            // The final field, slot 54, the highest bit in the 55-bit mask. Nothing is written
            // after its elements, so the struct's tuple encoding ends here.
            if (struct.isSetShareMutexRuleList()) {
                {
                    oprot.writeI32(struct.shareMutexRuleList.size());
                    for (PosGoodsShareMutexRuleTO rule : struct.shareMutexRuleList) {
                        rule.write(oprot);
                    }
                }
            }
        }

        /**
         * Fills the given struct in place. Fields whose bit is clear are neither read nor reset,
         * so a reused struct keeps values and flags from its earlier contents.
         */
        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, PosGoodsSpuV1TO struct) throws org.apache.thrift.TException {
            // The cast assumes a tuple protocol; any other TProtocol fails here with
            // ClassCastException before anything is read.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Bit i stands for the i-th field in declaration order: bit 0 is id and bit 54 is
            // shareMutexRuleList. The width 55 must equal the writer's, or the mask consumes the
            // wrong number of bytes and every later read is misaligned.
            BitSet incoming = iprot.readBitSet(55);
            if (incoming.get(0)) {
                struct.id = iprot.readI64();
                // Raising the flag right after the value matters for primitives such as id, where
                // 0 is also a legal value and cannot by itself mark absence.
                struct.setIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.name = iprot.readString();
                struct.setNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.aliasName = iprot.readString();
                struct.setAliasNameIsSet(true);
            }
            if (incoming.get(3)) {
                struct.code = iprot.readString();
                struct.setCodeIsSet(true);
            }
            if (incoming.get(4)) {
                struct.no = iprot.readString();
                struct.setNoIsSet(true);
            }
            if (incoming.get(5)) {
                struct.pinyin = iprot.readString();
                struct.setPinyinIsSet(true);
            }
            if (incoming.get(6)) {
                struct.status = iprot.readI16();
                struct.setStatusIsSet(true);
            }
            if (incoming.get(7)) {
                struct.unitId = iprot.readI64();
                struct.setUnitIdIsSet(true);
            }
            if (incoming.get(8)) {
                struct.unitName = iprot.readString();
                struct.setUnitNameIsSet(true);
            }
            if (incoming.get(9)) {
                struct.minCount = iprot.readI32();
                struct.setMinCountIsSet(true);
            }
            if (incoming.get(10)) {
                struct.deltaAmount = iprot.readI32();
                struct.setDeltaAmountIsSet(true);
            }
            if (incoming.get(11)) {
                struct.canRequired = iprot.readBool();
                struct.setCanRequiredIsSet(true);
            }
            if (incoming.get(12)) {
                {
                    // Tuple encoding writes only an i32 element count before a list; the element
                    // type is not on the wire and is supplied here as the constant STRING. For a
                    // count of 3 the loop calls readString three times.
                    org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, iprot.readI32());
                    // The list is presized to the count. A negative count makes the ArrayList
                    // constructor throw IllegalArgumentException, while a count of 0 gives an
                    // empty, non-null list that is still flagged present.
                    struct.imgUrls = new ArrayList<String>(list.size);
                    String elem;
                    // imgUrls is assigned before this loop, so if the stream ends mid-list the
                    // field holds a partial list whose present flag was never raised.
                    for (int i = 0; i < list.size; ++i) {
                        elem = iprot.readString();
                        struct.imgUrls.add(elem);
                    }
                }
                struct.setImgUrlsIsSet(true);
            }
            if (incoming.get(13)) {
                struct.desc = iprot.readString();
                struct.setDescIsSet(true);
            }
            if (incoming.get(14)) {
                struct.type = iprot.readI32();
                struct.setTypeIsSet(true);
            }
            if (incoming.get(15)) {
                {
                    // Same count-then-elements layout, but each element is a struct that consumes
                    // its own bytes; nothing here checks how many bytes an element took.
                    org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.goodsSkuList = new ArrayList<PosGoodsSkuV1TO>(list.size);
                    PosGoodsSkuV1TO elem;
                    for (int i = 0; i < list.size; ++i) {
                        // A new object per iteration is needed because the list keeps references;
                        // reusing one instance would make every entry the same object holding the
                        // last element's data.
                        elem = new PosGoodsSkuV1TO();
                        // Decoding is delegated to the element's own read on the same protocol, so
                        // the element's nested fields are consumed before the next element starts.
                        elem.read(iprot);
                        struct.goodsSkuList.add(elem);
                    }
                }
                struct.setGoodsSkuListIsSet(true);
            }
            if (incoming.get(16)) {
                {
                    org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.goodsSideGroupList = new ArrayList<PosSideGroupV1TO>(list.size);
                    PosSideGroupV1TO elem;
                    for (int i = 0; i < list.size; ++i) {
                        elem = new PosSideGroupV1TO();
                        elem.read(iprot);
                        struct.goodsSideGroupList.add(elem);
                    }
                }
                struct.setGoodsSideGroupListIsSet(true);
            }
            if (incoming.get(17)) {
                {
                    org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.spuSaleTimes = new ArrayList<PosSaleTimeV1TO>(list.size);
                    PosSaleTimeV1TO elem;
                    for (int i = 0; i < list.size; ++i) {
                        elem = new PosSaleTimeV1TO();
                        elem.read(iprot);
                        struct.spuSaleTimes.add(elem);
                    }
                }
                struct.setSpuSaleTimesIsSet(true);
            }
            if (incoming.get(18)) {
                {
                    org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.spuAttrList = new ArrayList<PosSpuAttrV1TO>(list.size);
                    PosSpuAttrV1TO elem;
                    for (int i = 0; i < list.size; ++i) {
                        elem = new PosSpuAttrV1TO();
                        elem.read(iprot);
                        struct.spuAttrList.add(elem);
                    }
                }
                struct.setSpuAttrListIsSet(true);
            }
            if (incoming.get(19)) {
                {
                    org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.goodsMethodGroupList = new ArrayList<PosMethodGroupV1TO>(list.size);
                    PosMethodGroupV1TO elem;
                    for (int i = 0; i < list.size; ++i) {
                        elem = new PosMethodGroupV1TO();
                        elem.read(iprot);
                        struct.goodsMethodGroupList.add(elem);
                    }
                }
                struct.setGoodsMethodGroupListIsSet(true);
            }
            if (incoming.get(20)) {
                {
                    // Elements are read as primitive longs and autoboxed to Long when added.
                    org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I64, iprot.readI32());
                    struct.menuIds = new ArrayList<Long>(list.size);
                    long elem;
                    for (int i = 0; i < list.size; ++i) {
                        elem = iprot.readI64();
                        struct.menuIds.add(elem);
                    }
                }
                struct.setMenuIdsIsSet(true);
            }
            // Booleans are read with readBool, and the protocol decides how they are laid out in
            // the stream.
            if (incoming.get(21)) {
                struct.showLimit = iprot.readBool();
                struct.setShowLimitIsSet(true);
            }
            if (incoming.get(22)) {
                struct.dcStatus = iprot.readBool();
                struct.setDcStatusIsSet(true);
            }
            if (incoming.get(23)) {
                struct.rank = iprot.readI32();
                struct.setRankIsSet(true);
            }
            if (incoming.get(24)) {
                struct.modifiedTime = iprot.readI64();
                struct.setModifiedTimeIsSet(true);
            }
            if (incoming.get(25)) {
                struct.priceChangeSupport = iprot.readI32();
                struct.setPriceChangeSupportIsSet(true);
            }
            if (incoming.get(26)) {
                struct.methodRequired = iprot.readI32();
                struct.setMethodRequiredIsSet(true);
            }
            if (incoming.get(27)) {
                struct.publishType = iprot.readI32();
                struct.setPublishTypeIsSet(true);
            }
            if (incoming.get(28)) {
                struct.startAmount = iprot.readDouble();
                struct.setStartAmountIsSet(true);
            }
            if (incoming.get(29)) {
                struct.incrementAmount = iprot.readDouble();
                struct.setIncrementAmountIsSet(true);
            }
            if (incoming.get(30)) {
                struct.timedOptionType = iprot.readByte();
                struct.setTimedOptionTypeIsSet(true);
            }
            if (incoming.get(31)) {
                struct.effectiveTime = iprot.readI64();
                struct.setEffectiveTimeIsSet(true);
            }
            if (incoming.get(32)) {
                struct.sideSpuCountConfig = iprot.readByte();
                struct.setSideSpuCountConfigIsSet(true);
            }
            if (incoming.get(33)) {
                struct.maxSideSpuCount = iprot.readI32();
                struct.setMaxSideSpuCountIsSet(true);
            }
            if (incoming.get(34)) {
                struct.wmSource = iprot.readI32();
                struct.setWmSourceIsSet(true);
            }
            if (incoming.get(35)) {
                struct.spicyDegree = iprot.readI32();
                struct.setSpicyDegreeIsSet(true);
            }
            if (incoming.get(36)) {
                struct.standardConversion = iprot.readI64();
                struct.setStandardConversionIsSet(true);
            }
            if (incoming.get(37)) {
                struct.displayCategoryId = iprot.readI64();
                struct.setDisplayCategoryIdIsSet(true);
            }
            if (incoming.get(38)) {
                struct.displayCategoryName = iprot.readString();
                struct.setDisplayCategoryNameIsSet(true);
            }
            if (incoming.get(39)) {
                struct.categoryGroupId = iprot.readI64();
                struct.setCategoryGroupIdIsSet(true);
            }
            if (incoming.get(40)) {
                struct.basicCategoryId = iprot.readI64();
                struct.setBasicCategoryIdIsSet(true);
            }
            if (incoming.get(41)) {
                struct.standardConversionMg = iprot.readI64();
                struct.setStandardConversionMgIsSet(true);
            }
            if (incoming.get(42)) {
                struct.manualDiscount = iprot.readI32();
                struct.setManualDiscountIsSet(true);
            }
            if (incoming.get(43)) {
                struct.shelfLifeDays = iprot.readI32();
                struct.setShelfLifeDaysIsSet(true);
            }
            if (incoming.get(44)) {
                struct.detailDesc = iprot.readString();
                struct.setDetailDescIsSet(true);
            }
            if (incoming.get(45)) {
                {
                    // multimedias uses the same struct-list layout; the element count alone fixes
                    // how many PosMultimediaTO reads follow.
                    org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.multimedias = new ArrayList<PosMultimediaTO>(list.size);
                    PosMultimediaTO elem;
                    for (int i = 0; i < list.size; ++i) {
                        elem = new PosMultimediaTO();
                        elem.read(iprot);
                        struct.multimedias.add(elem);
                    }
                }
                struct.setMultimediasIsSet(true);
            }
            if (incoming.get(46)) {
                struct.methodGroupSettingMode = iprot.readI32();
                struct.setMethodGroupSettingModeIsSet(true);
            }
            if (incoming.get(47)) {
                struct.sideGroupSettingMode = iprot.readI32();
                struct.setSideGroupSettingModeIsSet(true);
            }
            if (incoming.get(48)) {
                struct.shelfLifeDaysUnit = iprot.readI32();
                struct.setShelfLifeDaysUnitIsSet(true);
            }
            if (incoming.get(49)) {
                struct.sourceId = iprot.readI32();
                struct.setSourceIdIsSet(true);
            }
            if (incoming.get(50)) {
                struct.catalogId = iprot.readI64();
                struct.setCatalogIdIsSet(true);
            }
            if (incoming.get(51)) {
                {
                    // spuProperties holds PoiPropertyTO from the spu package but is decoded
                    // exactly like the other struct lists.
                    org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.spuProperties = new ArrayList<PoiPropertyTO>(list.size);
                    PoiPropertyTO elem;
                    for (int i = 0; i < list.size; ++i) {
                        elem = new PoiPropertyTO();
                        elem.read(iprot);
                        struct.spuProperties.add(elem);
                    }
                }
                struct.setSpuPropertiesIsSet(true);
            }
            if (incoming.get(52)) {
                {
                    // The map header is just an i32 entry count, with key type I32 and value type
                    // LIST fixed here. Each entry is a key followed by a complete nested list with
                    // its own count.
                    org.apache.thrift.protocol.TMap map = new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.I32, org.apache.thrift.protocol.TType.LIST, iprot.readI32());
                    // Capacity is twice the entry count, so the table stays under HashMap's 0.75
                    // load factor without resizing. For example, 4 entries request 8 slots, a load
                    // of 4/8 = 0.5. A negative count makes the HashMap constructor throw
                    // IllegalArgumentException.
                    struct.allTags = new HashMap<Integer,List<PosAttrV1TO>>(2 * map.size);
                    // key and value are reused across entries; this is harmless because put stores
                    // the boxed key and the current list reference.
                    int key;
                    List<PosAttrV1TO> value;
                    for (int i = 0; i < map.size; ++i) {
                        // A repeated key makes put overwrite the earlier list, so the map can end
                        // up with fewer entries than the count that was read, and the last list
                        // for that key wins.
                        key = iprot.readI32();
                        {
                            org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                            // Each key gets a fresh list, so no two keys share a list instance,
                            // and a count of 0 stores an empty list rather than null.
                            value = new ArrayList<PosAttrV1TO>(list.size);
                            PosAttrV1TO elem;
                            // The inner loop uses j so that i, which counts map entries, is not
                            // disturbed.
                            for (int j = 0; j < list.size; ++j) {
                                elem = new PosAttrV1TO();
                                elem.read(iprot);
                                value.add(elem);
                            }
                        }
                        // put runs only after the whole inner list is read. A failure inside a
                        // list therefore leaves that key out, while keys already stored stay in
                        // the map.
                        struct.allTags.put(key, value);
                    }
                }
                struct.setAllTagsIsSet(true);
            }
            if (incoming.get(53)) {
                struct.shouyinDisplay = iprot.readI32();
                struct.setShouyinDisplayIsSet(true);
            }
            // Bit 54 is the highest position the 55-bit mask can carry, so a further field would
            // need a wider mask on both reader and writer.
            if (incoming.get(54)) {
                {
                    org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.shareMutexRuleList = new ArrayList<PosGoodsShareMutexRuleTO>(list.size);
                    PosGoodsShareMutexRuleTO elem;
                    for (int i = 0; i < list.size; ++i) {
                        elem = new PosGoodsShareMutexRuleTO();
                        elem.read(iprot);
                        struct.shareMutexRuleList.add(elem);
                    }
                }
                struct.setShareMutexRuleListIsSet(true);
            }
        }

    }

    /**
     * Standard-scheme serializer that emits fields as id-tagged entries in declaration order and
     * ends with a stop marker.
     */
    private static class PosGoodsSpuV1TOStandardScheme extends StandardScheme<PosGoodsSpuV1TO> {

        // 标准编码读入：按字段 id 取值，未知或类型不符的字段跳过（与 write 各字段一一对应）。
        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, PosGoodsSpuV1TO struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.id = iprot.readI64();
                            struct.setIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // NAME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.name = iprot.readString();
                            struct.setNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // ALIAS_NAME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.aliasName = iprot.readString();
                            struct.setAliasNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // CODE
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.code = iprot.readString();
                            struct.setCodeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // NO
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.no = iprot.readString();
                            struct.setNoIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // PINYIN
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.pinyin = iprot.readString();
                            struct.setPinyinIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // STATUS
                        if (schemeField.type == org.apache.thrift.protocol.TType.I16) {
                            struct.status = iprot.readI16();
                            struct.setStatusIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // UNIT_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.unitId = iprot.readI64();
                            struct.setUnitIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // UNIT_NAME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.unitName = iprot.readString();
                            struct.setUnitNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // MIN_COUNT
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.minCount = iprot.readI32();
                            struct.setMinCountIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // DELTA_AMOUNT
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.deltaAmount = iprot.readI32();
                            struct.setDeltaAmountIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // CAN_REQUIRED
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.canRequired = iprot.readBool();
                            struct.setCanRequiredIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // IMG_URLS
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                struct.imgUrls = new ArrayList<String>(list.size);
                                String elem;
                                for (int i = 0; i < list.size; ++i) {
                                    elem = iprot.readString();
                                    struct.imgUrls.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setImgUrlsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14: // DESC
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.desc = iprot.readString();
                            struct.setDescIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15: // TYPE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.type = iprot.readI32();
                            struct.setTypeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 16: // GOODS_SKU_LIST
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                struct.goodsSkuList = new ArrayList<PosGoodsSkuV1TO>(list.size);
                                PosGoodsSkuV1TO elem;
                                for (int i = 0; i < list.size; ++i) {
                                    elem = new PosGoodsSkuV1TO();
                                    elem.read(iprot);
                                    struct.goodsSkuList.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setGoodsSkuListIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 17: // GOODS_SIDE_GROUP_LIST
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                struct.goodsSideGroupList = new ArrayList<PosSideGroupV1TO>(list.size);
                                PosSideGroupV1TO elem;
                                for (int i = 0; i < list.size; ++i) {
                                    elem = new PosSideGroupV1TO();
                                    elem.read(iprot);
                                    struct.goodsSideGroupList.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setGoodsSideGroupListIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 18: // SPU_SALE_TIMES
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                struct.spuSaleTimes = new ArrayList<PosSaleTimeV1TO>(list.size);
                                PosSaleTimeV1TO elem;
                                for (int i = 0; i < list.size; ++i) {
                                    elem = new PosSaleTimeV1TO();
                                    elem.read(iprot);
                                    struct.spuSaleTimes.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setSpuSaleTimesIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 19: // SPU_ATTR_LIST
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                struct.spuAttrList = new ArrayList<PosSpuAttrV1TO>(list.size);
                                PosSpuAttrV1TO elem;
                                for (int i = 0; i < list.size; ++i) {
                                    elem = new PosSpuAttrV1TO();
                                    elem.read(iprot);
                                    struct.spuAttrList.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setSpuAttrListIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 20: // GOODS_METHOD_GROUP_LIST
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                struct.goodsMethodGroupList = new ArrayList<PosMethodGroupV1TO>(list.size);
                                PosMethodGroupV1TO elem;
                                for (int i = 0; i < list.size; ++i) {
                                    elem = new PosMethodGroupV1TO();
                                    elem.read(iprot);
                                    struct.goodsMethodGroupList.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setGoodsMethodGroupListIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 21: // MENU_IDS
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                struct.menuIds = new ArrayList<Long>(list.size);
                                long elem;
                                for (int i = 0; i < list.size; ++i) {
                                    elem = iprot.readI64();
                                    struct.menuIds.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setMenuIdsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 22: // SHOW_LIMIT
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.showLimit = iprot.readBool();
                            struct.setShowLimitIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 23: // DC_STATUS
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.dcStatus = iprot.readBool();
                            struct.setDcStatusIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 24: // RANK
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.rank = iprot.readI32();
                            struct.setRankIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 25: // MODIFIED_TIME
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.modifiedTime = iprot.readI64();
                            struct.setModifiedTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 26: // PRICE_CHANGE_SUPPORT
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.priceChangeSupport = iprot.readI32();
                            struct.setPriceChangeSupportIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 27: // METHOD_REQUIRED
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.methodRequired = iprot.readI32();
                            struct.setMethodRequiredIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 28: // PUBLISH_TYPE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.publishType = iprot.readI32();
                            struct.setPublishTypeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 29: // START_AMOUNT
                        if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
                            struct.startAmount = iprot.readDouble();
                            struct.setStartAmountIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 30: // INCREMENT_AMOUNT
                        if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
                            struct.incrementAmount = iprot.readDouble();
                            struct.setIncrementAmountIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 31: // TIMED_OPTION_TYPE
                        if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
                            struct.timedOptionType = iprot.readByte();
                            struct.setTimedOptionTypeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 32: // EFFECTIVE_TIME
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.effectiveTime = iprot.readI64();
                            struct.setEffectiveTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 33: // SIDE_SPU_COUNT_CONFIG
                        if (schemeField.type == org.apache.thrift.protocol.TType.BYTE) {
                            struct.sideSpuCountConfig = iprot.readByte();
                            struct.setSideSpuCountConfigIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 34: // MAX_SIDE_SPU_COUNT
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.maxSideSpuCount = iprot.readI32();
                            struct.setMaxSideSpuCountIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 35: // WM_SOURCE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.wmSource = iprot.readI32();
                            struct.setWmSourceIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 36: // SPICY_DEGREE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.spicyDegree = iprot.readI32();
                            struct.setSpicyDegreeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 37: // STANDARD_CONVERSION
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.standardConversion = iprot.readI64();
                            struct.setStandardConversionIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 38: // DISPLAY_CATEGORY_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.displayCategoryId = iprot.readI64();
                            struct.setDisplayCategoryIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 39: // DISPLAY_CATEGORY_NAME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.displayCategoryName = iprot.readString();
                            struct.setDisplayCategoryNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 40: // CATEGORY_GROUP_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.categoryGroupId = iprot.readI64();
                            struct.setCategoryGroupIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 41: // BASIC_CATEGORY_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.basicCategoryId = iprot.readI64();
                            struct.setBasicCategoryIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 42: // STANDARD_CONVERSION_MG
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.standardConversionMg = iprot.readI64();
                            struct.setStandardConversionMgIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 43: // MANUAL_DISCOUNT
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.manualDiscount = iprot.readI32();
                            struct.setManualDiscountIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 44: // SHELF_LIFE_DAYS
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.shelfLifeDays = iprot.readI32();
                            struct.setShelfLifeDaysIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 45: // DETAIL_DESC
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.detailDesc = iprot.readString();
                            struct.setDetailDescIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 46: // MULTIMEDIAS
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                struct.multimedias = new ArrayList<PosMultimediaTO>(list.size);
                                PosMultimediaTO elem;
                                for (int i = 0; i < list.size; ++i) {
                                    elem = new PosMultimediaTO();
                                    elem.read(iprot);
                                    struct.multimedias.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setMultimediasIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 47: // METHOD_GROUP_SETTING_MODE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.methodGroupSettingMode = iprot.readI32();
                            struct.setMethodGroupSettingModeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 48: // SIDE_GROUP_SETTING_MODE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.sideGroupSettingMode = iprot.readI32();
                            struct.setSideGroupSettingModeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 49: // SHELF_LIFE_DAYS_UNIT
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.shelfLifeDaysUnit = iprot.readI32();
                            struct.setShelfLifeDaysUnitIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 50: // SOURCE_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.sourceId = iprot.readI32();
                            struct.setSourceIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 51: // CATALOG_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.catalogId = iprot.readI64();
                            struct.setCatalogIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 52: // SPU_PROPERTIES
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                struct.spuProperties = new ArrayList<PoiPropertyTO>(list.size);
                                PoiPropertyTO elem;
                                for (int i = 0; i < list.size; ++i) {
                                    elem = new PoiPropertyTO();
                                    elem.read(iprot);
                                    struct.spuProperties.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setSpuPropertiesIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 53: // ALL_TAGS
                        if (schemeField.type == org.apache.thrift.protocol.TType.MAP) {
                            {
                                org.apache.thrift.protocol.TMap map = iprot.readMapBegin();
                                struct.allTags = new HashMap<Integer,List<PosAttrV1TO>>(2 * map.size);
                                int key;
                                List<PosAttrV1TO> value;
                                for (int i = 0; i < map.size; ++i) {
                                    key = iprot.readI32();
                                    {
                                        org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                        value = new ArrayList<PosAttrV1TO>(list.size);
                                        PosAttrV1TO elem;
                                        for (int j = 0; j < list.size; ++j) {
                                            elem = new PosAttrV1TO();
                                            elem.read(iprot);
                                            value.add(elem);
                                        }
                                        iprot.readListEnd();
                                    }
                                    struct.allTags.put(key, value);
                                }
                                iprot.readMapEnd();
                            }
                            struct.setAllTagsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 54: // SHOUYIN_DISPLAY
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.shouyinDisplay = iprot.readI32();
                            struct.setShouyinDisplayIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 55: // SHARE_MUTEX_RULE_LIST
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                struct.shareMutexRuleList = new ArrayList<PosGoodsShareMutexRuleTO>(list.size);
                                PosGoodsShareMutexRuleTO elem;
                                for (int i = 0; i < list.size; ++i) {
                                    elem = new PosGoodsShareMutexRuleTO();
                                    elem.read(iprot);
                                    struct.shareMutexRuleList.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setShareMutexRuleListIsSet(true);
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
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, PosGoodsSpuV1TO struct) throws TException {
            // Validation runs before writeStructBegin. An exception raised here therefore leaves
            // the protocol without a partial header for this struct.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // id is a primitive long and is always written, even when zero. A reader cannot tell
            // an explicit zero from a value that was never assigned.
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeI64(struct.id);
            oprot.writeFieldEnd();
            // String fields are written only when non-null. A null name produces no field entry,
            // so the reader keeps its own default for field 2.
            if (struct.name != null) {
                oprot.writeFieldBegin(NAME_FIELD_DESC);
                oprot.writeString(struct.name);
                oprot.writeFieldEnd();
            }
            if (struct.aliasName != null) {
                oprot.writeFieldBegin(ALIAS_NAME_FIELD_DESC);
                oprot.writeString(struct.aliasName);
                oprot.writeFieldEnd();
            }
            if (struct.code != null) {
                oprot.writeFieldBegin(CODE_FIELD_DESC);
                oprot.writeString(struct.code);
                oprot.writeFieldEnd();
            }
            if (struct.no != null) {
                oprot.writeFieldBegin(NO_FIELD_DESC);
                oprot.writeString(struct.no);
                oprot.writeFieldEnd();
            }
            if (struct.pinyin != null) {
                oprot.writeFieldBegin(PINYIN_FIELD_DESC);
                oprot.writeString(struct.pinyin);
                oprot.writeFieldEnd();
            }
            // status, unitId and the other primitive fields have no null guard. They appear on the
            // wire whatever their value, which keeps every one of them present in each serialized
            // record.
            oprot.writeFieldBegin(STATUS_FIELD_DESC);
            oprot.writeI16(struct.status);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(UNIT_ID_FIELD_DESC);
            oprot.writeI64(struct.unitId);
            oprot.writeFieldEnd();
            if (struct.unitName != null) {
                oprot.writeFieldBegin(UNIT_NAME_FIELD_DESC);
                oprot.writeString(struct.unitName);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(MIN_COUNT_FIELD_DESC);
            oprot.writeI32(struct.minCount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DELTA_AMOUNT_FIELD_DESC);
            oprot.writeI32(struct.deltaAmount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CAN_REQUIRED_FIELD_DESC);
            oprot.writeBool(struct.canRequired);
            oprot.writeFieldEnd();
            // A null imgUrls omits field 13 entirely, but an empty list is still written as a
            // header with count 0. Readers can therefore tell the two cases apart.
            if (struct.imgUrls != null) {
                oprot.writeFieldBegin(IMG_URLS_FIELD_DESC);
                {
                    // The header records the element type and a count taken from size() before
                    // iteration. With three URLs it writes (STRING, 3) followed by exactly three
                    // strings, so the list must not change while this loop runs or the count will
                    // disagree with the elements.
                    oprot.writeListBegin(new TList(TType.STRING, struct.imgUrls.size()));
                    for (String imgUrl : struct.imgUrls) {
                        oprot.writeString(imgUrl);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.desc != null) {
                oprot.writeFieldBegin(DESC_FIELD_DESC);
                oprot.writeString(struct.desc);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeI32(struct.type);
            oprot.writeFieldEnd();
            if (struct.goodsSkuList != null) {
                oprot.writeFieldBegin(GOODS_SKU_LIST_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.goodsSkuList.size()));
                    // Each SKU serializes itself by calling its own write on the same protocol.
                    // Its struct bytes therefore nest inside this list and follow the (STRUCT, n)
                    // header directly.
                    for (PosGoodsSkuV1TO goodsSku : struct.goodsSkuList) {
                        goodsSku.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // The side-group, sale-time, attribute and method-group lists all follow the same
            // pattern: skipped when null, otherwise a STRUCT list header followed by each
            // element's own write.
            if (struct.goodsSideGroupList != null) {
                oprot.writeFieldBegin(GOODS_SIDE_GROUP_LIST_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.goodsSideGroupList.size()));
                    for (PosSideGroupV1TO sideGroup : struct.goodsSideGroupList) {
                        sideGroup.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.spuSaleTimes != null) {
                oprot.writeFieldBegin(SPU_SALE_TIMES_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.spuSaleTimes.size()));
                    for (PosSaleTimeV1TO saleTime : struct.spuSaleTimes) {
                        saleTime.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.spuAttrList != null) {
                oprot.writeFieldBegin(SPU_ATTR_LIST_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.spuAttrList.size()));
                    for (PosSpuAttrV1TO spuAttr : struct.spuAttrList) {
                        spuAttr.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.goodsMethodGroupList != null) {
                oprot.writeFieldBegin(GOODS_METHOD_GROUP_LIST_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.goodsMethodGroupList.size()));
                    for (PosMethodGroupV1TO methodGroup : struct.goodsMethodGroupList) {
                        methodGroup.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.menuIds != null) {
                oprot.writeFieldBegin(MENU_IDS_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList(TType.I64, struct.menuIds.size()));
                    // Each Long element is unboxed into the loop variable, so a null entry in
                    // menuIds throws NullPointerException partway through the list. At that point
                    // the header and some ids have already been written.
                    for (long menuId : struct.menuIds) {
                        oprot.writeI64(menuId);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // showLimit and dcStatus are primitive booleans, so they are always sent, and false is
            // indistinguishable from unset.
            oprot.writeFieldBegin(SHOW_LIMIT_FIELD_DESC);
            oprot.writeBool(struct.showLimit);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DC_STATUS_FIELD_DESC);
            oprot.writeBool(struct.dcStatus);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(RANK_FIELD_DESC);
            oprot.writeI32(struct.rank);
            oprot.writeFieldEnd();
            // modifiedTime and effectiveTime are plain 64-bit integers on the wire, and the
            // protocol places no unit or range on them.
            oprot.writeFieldBegin(MODIFIED_TIME_FIELD_DESC);
            oprot.writeI64(struct.modifiedTime);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PRICE_CHANGE_SUPPORT_FIELD_DESC);
            oprot.writeI32(struct.priceChangeSupport);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(METHOD_REQUIRED_FIELD_DESC);
            oprot.writeI32(struct.methodRequired);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PUBLISH_TYPE_FIELD_DESC);
            oprot.writeI32(struct.publishType);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(START_AMOUNT_FIELD_DESC);
            oprot.writeDouble(struct.startAmount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(INCREMENT_AMOUNT_FIELD_DESC);
            oprot.writeDouble(struct.incrementAmount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TIMED_OPTION_TYPE_FIELD_DESC);
            oprot.writeByte(struct.timedOptionType);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(EFFECTIVE_TIME_FIELD_DESC);
            oprot.writeI64(struct.effectiveTime);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SIDE_SPU_COUNT_CONFIG_FIELD_DESC);
            oprot.writeByte(struct.sideSpuCountConfig);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(MAX_SIDE_SPU_COUNT_FIELD_DESC);
            oprot.writeI32(struct.maxSideSpuCount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(WM_SOURCE_FIELD_DESC);
            oprot.writeI32(struct.wmSource);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SPICY_DEGREE_FIELD_DESC);
            oprot.writeI32(struct.spicyDegree);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(STANDARD_CONVERSION_FIELD_DESC);
            oprot.writeI64(struct.standardConversion);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DISPLAY_CATEGORY_ID_FIELD_DESC);
            oprot.writeI64(struct.displayCategoryId);
            oprot.writeFieldEnd();
            // displayCategoryName is the one nullable string among the category fields. The ids
            // around it are primitives and are always emitted.
            if (struct.displayCategoryName != null) {
                oprot.writeFieldBegin(DISPLAY_CATEGORY_NAME_FIELD_DESC);
                oprot.writeString(struct.displayCategoryName);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(CATEGORY_GROUP_ID_FIELD_DESC);
            oprot.writeI64(struct.categoryGroupId);
            oprot.writeFieldEnd();
            // These fields continue after categoryGroupId in write order. Readers locate them by
            // their descriptor ids, not by their position in the stream.
            oprot.writeFieldBegin(BASIC_CATEGORY_ID_FIELD_DESC);
            oprot.writeI64(struct.basicCategoryId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(STANDARD_CONVERSION_MG_FIELD_DESC);
            oprot.writeI64(struct.standardConversionMg);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(MANUAL_DISCOUNT_FIELD_DESC);
            oprot.writeI32(struct.manualDiscount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SHELF_LIFE_DAYS_FIELD_DESC);
            oprot.writeI32(struct.shelfLifeDays);
            oprot.writeFieldEnd();
            if (struct.detailDesc != null) {
                oprot.writeFieldBegin(DETAIL_DESC_FIELD_DESC);
                oprot.writeString(struct.detailDesc);
                oprot.writeFieldEnd();
            }
            // multimedias uses the same null-skip and STRUCT-list pattern as the earlier nested
            // lists.
            if (struct.multimedias != null) {
                oprot.writeFieldBegin(MULTIMEDIAS_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.multimedias.size()));
                    for (PosMultimediaTO multimedia : struct.multimedias) {
                        multimedia.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(METHOD_GROUP_SETTING_MODE_FIELD_DESC);
            oprot.writeI32(struct.methodGroupSettingMode);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SIDE_GROUP_SETTING_MODE_FIELD_DESC);
            oprot.writeI32(struct.sideGroupSettingMode);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SHELF_LIFE_DAYS_UNIT_FIELD_DESC);
            oprot.writeI32(struct.shelfLifeDaysUnit);
            oprot.writeFieldEnd();
            // sourceId is written here, after the setting-mode and shelf-life fields rather than
            // in id order. That is permitted because each entry carries its own id.
            oprot.writeFieldBegin(SOURCE_ID_FIELD_DESC);
            oprot.writeI32(struct.sourceId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CATALOG_ID_FIELD_DESC);
            oprot.writeI64(struct.catalogId);
            oprot.writeFieldEnd();
            // spuProperties holds PoiPropertyTO elements from the spu model package, and each
            // serializes itself into the list like the POS-specific types.
            if (struct.spuProperties != null) {
                oprot.writeFieldBegin(SPU_PROPERTIES_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.spuProperties.size()));
                    for (PoiPropertyTO spuProperty : struct.spuProperties) {
                        spuProperty.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.allTags != null) {
                oprot.writeFieldBegin(ALL_TAGS_FIELD_DESC);
                {
                    // The map header declares I32 keys, LIST values and the entry count. For
                    // example, with key 1 mapping to two attributes and key 5 mapping to an empty
                    // list, it writes (I32, LIST, 2), then 1, (STRUCT, 2) and two structs, then 5
                    // and (STRUCT, 0).
                    oprot.writeMapBegin(new TMap(TType.I32, TType.LIST, struct.allTags.size()));
                    for (Map.Entry<Integer, List<PosAttrV1TO>> tagEntry : struct.allTags.entrySet()) {
                        // The Integer key is unboxed for writeI32, and the value's size() is read
                        // next. A null key or a null list value therefore throws after the map
                        // header has already been emitted.
                        oprot.writeI32(tagEntry.getKey());
                        {
                            // Each value list gets its own header with a count from that entry's
                            // size(), so inner lists may differ in length and may be empty.
                            oprot.writeListBegin(new TList(TType.STRUCT, tagEntry.getValue().size()));
                            for (PosAttrV1TO attr : tagEntry.getValue()) {
                                attr.write(oprot);
                            }
                            oprot.writeListEnd();
                        }
                    }
                    oprot.writeMapEnd();
                }
                oprot.writeFieldEnd();
            }
            // shouyinDisplay is a primitive int and is always written, sitting between the
            // nullable tag map and the nullable rule list.
            oprot.writeFieldBegin(SHOUYIN_DISPLAY_FIELD_DESC);
            oprot.writeI32(struct.shouyinDisplay);
            oprot.writeFieldEnd();
            // shareMutexRuleList is the last optional field. When it is null, the write goes
            // straight from shouyinDisplay to the stop marker.
            if (struct.shareMutexRuleList != null) {
                oprot.writeFieldBegin(SHARE_MUTEX_RULE_LIST_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.shareMutexRuleList.size()));
                    for (PosGoodsShareMutexRuleTO shareMutexRule : struct.shareMutexRuleList) {
                        shareMutexRule.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // The stop marker tells a reader that no more fields follow. Without it, a reader
            // would try to parse the next bytes as another field header.
            oprot.writeFieldStop();
            // Closes the struct opened by writeStructBegin. The begin and end calls must stay
            // paired so that nested writes leave the protocol balanced for the enclosing
            // structure.
            oprot.writeStructEnd();
        }

    }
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
