/*
 * Holds one print configuration as a Thrift struct of twenty optional fields and converts it to
 * and from the wire. Primitive fields record whether they are present in __isset_bit_vector, while
 * object fields count as present when they are non-null. equals, compareTo, toString and both
 * schemes look only at that presence, so a value assigned straight to a public field without its
 * setter stays invisible to them. read and write choose a scheme through the static schemes map.
 * The standard scheme tags every field with its descriptor and skips unknown ones, while the tuple
 * scheme writes a 20-bit presence mask followed by bare values in a fixed order. Java
 * serialization goes through the same Thrift path using TCompactProtocol.
 */
package com.sankuai.sjst.rms.ls.print.api.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Implements TBase so that Thrift code can read, write, copy, compare and inspect the struct
 * generically through _Fields. Serializable is met by writeObject and readObject, which re-encode
 * through Thrift instead of writing the fields the default way.
 */
@TypeDoc(
        description = "打印配置TO",
        category = TypeCategory.STRUCT,
        name = "ConfigTO"
)
public class ConfigTO implements org.apache.thrift.TBase<ConfigTO, ConfigTO._Fields>, java.io.Serializable, Cloneable {
    /**
     * The standard scheme passes this descriptor to writeStructBegin before it writes any field.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ConfigTO");
    /**
     * Each descriptor pairs a wire name, a wire type and a thrift id. The id and type must agree
     * with _Fields, metaDataMap and the case labels in ConfigTOStandardScheme.read, or a written
     * field is skipped on reading because the type check there fails. For example, id goes out as
     * I64 with id 1 and is read back only when the incoming type is I64.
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
     * Map and list descriptors give only the container kind. The key, value and element types are
     * given separately in the writeMapBegin and writeListBegin calls of the standard writer.
     */
    private static final org.apache.thrift.protocol.TField RECEIPT_MAP_FIELD_DESC = new org.apache.thrift.protocol.TField("receiptMap", org.apache.thrift.protocol.TType.MAP, (short)9);
    private static final org.apache.thrift.protocol.TField AREA_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("areaList", org.apache.thrift.protocol.TType.LIST, (short)10);
    private static final org.apache.thrift.protocol.TField ITEM_IDS_FIELD_DESC = new org.apache.thrift.protocol.TField("itemIds", org.apache.thrift.protocol.TType.LIST, (short)11);
    private static final org.apache.thrift.protocol.TField REF_CONFIG_ID_MAP_FIELD_DESC = new org.apache.thrift.protocol.TField("refConfigIdMap", org.apache.thrift.protocol.TType.MAP, (short)12);
    private static final org.apache.thrift.protocol.TField DEFAULTED_FIELD_DESC = new org.apache.thrift.protocol.TField("defaulted", org.apache.thrift.protocol.TType.I32, (short)13);
    private static final org.apache.thrift.protocol.TField AREAS_FIELD_DESC = new org.apache.thrift.protocol.TField("areas", org.apache.thrift.protocol.TType.LIST, (short)14);
    private static final org.apache.thrift.protocol.TField FILTER_ORDER_SOURCE_FIELD_DESC = new org.apache.thrift.protocol.TField("filterOrderSource", org.apache.thrift.protocol.TType.I32, (short)15);
    private static final org.apache.thrift.protocol.TField ORDER_SOURCES_FIELD_DESC = new org.apache.thrift.protocol.TField("orderSources", org.apache.thrift.protocol.TType.LIST, (short)16);
    /**
     * updateTimestamp and parentConfigId are I64 like id. Changing the type here without also
     * changing the standard reader's type guard would make readers skip the field.
     */
    private static final org.apache.thrift.protocol.TField UPDATE_TIMESTAMP_FIELD_DESC = new org.apache.thrift.protocol.TField("updateTimestamp", org.apache.thrift.protocol.TType.I64, (short)17);
    private static final org.apache.thrift.protocol.TField STALL_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("stallCode", org.apache.thrift.protocol.TType.STRING, (short)18);
    private static final org.apache.thrift.protocol.TField SOURCE_FIELD_DESC = new org.apache.thrift.protocol.TField("source", org.apache.thrift.protocol.TType.I32, (short)19);
    private static final org.apache.thrift.protocol.TField PARENT_CONFIG_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("parentConfigId", org.apache.thrift.protocol.TType.I64, (short)20);

    /**
     * Maps the scheme class reported by a protocol to a factory, and read and write look it up on
     * every call. It is filled once in the static block and only read afterwards, so class
     * initialization publishes it to every thread before any lookup happens.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new ConfigTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ConfigTOTupleSchemeFactory());
    }

    /**
     * The field is public, so callers can read or assign it directly, but a direct assignment
     * leaves bit 0 of __isset_bit_vector untouched. Use setId so the value counts as present and
     * gets serialized.
     */
    @FieldDoc(
            name = "id",
            description = "id",
            example = "123",
            requiredness = Requiredness.OPTIONAL
    )
    public long id; // optional
    /**
     * name has no presence bit: it counts as present exactly when it is non-null, so assigning
     * null is the same as unsetting it.
     */
    @FieldDoc(
            name = "name",
            description = "名称",
            example = "前台打印",
            requiredness = Requiredness.OPTIONAL
    )
    public String name; // optional
    /**
     * Nothing here checks the codes listed in the annotation. setType stores any int and validate
     * is empty, so range checks belong to callers.
     */
    @FieldDoc(
            name = "type",
            description = "配置类型：1收银，2后厨，3标签",
            example = "1",
            requiredness = Requiredness.OPTIONAL
    )
    public int type; // optional
    /**
     * Tracked by bit 2 of __isset_bit_vector. After construction or clear the value is 0, which is
     * not one of the listed codes, but it is never written because the bit is clear.
     */
    @FieldDoc(
            name = "receiptMerge",
            description = "整单：1不打印，2打印",
            example = "1",
            requiredness = Requiredness.OPTIONAL
    )
    public int receiptMerge; // optional
    /**
     * Tracked by bit 3. Because the value is a plain int, writing 0 explicitly through
     * setReceiptSplit still counts as present and is serialized.
     */
    @FieldDoc(
            name = "receiptSplit",
            description = "分单：1不打印，2一菜一切(套餐一个菜)，3一菜一切(套餐多个菜)，4一类一切",
            example = "2",
            requiredness = Requiredness.OPTIONAL
    )
    public int receiptSplit; // optional
    /**
     * Tracked by bit 4 of __isset_bit_vector.
     */
    @FieldDoc(
            name = "itemMerge",
            description = "合并相同菜品 1：合并 2：拆分",
            example = "0",
            requiredness = Requiredness.OPTIONAL
    )
    public int itemMerge; // optional
    /**
     * Tracked by bit 5 of __isset_bit_vector.
     */
    @FieldDoc(
            name = "sortOrder",
            description = "菜品展示顺序 1：下单时间 2：菜品分类",
            example = "0",
            requiredness = Requiredness.OPTIONAL
    )
    public int sortOrder; // optional
    /**
     * Tracked by bit 6. Nothing in this class ties this flag to areaList or areas; any link
     * between them is enforced elsewhere.
     */
    @FieldDoc(
            name = "filterArea",
            description = "过滤区域：1不过滤(全部)，2过滤",
            example = "1",
            requiredness = Requiredness.OPTIONAL
    )
    public int filterArea; // optional
    /**
     * Keys are OptionTO structs, so lookups and equality on this map depend on OptionTO's own
     * equals and hashCode. Values are boxed Integers, and a null value fails at unboxing when
     * either scheme writes it.
     */
    @FieldDoc(
            name = "receiptMap",
            description = "关联的票据列表",
            requiredness = Requiredness.OPTIONAL
    )
    public Map<OptionTO,Integer> receiptMap; // optional
    /**
     * Set means non-null. An empty list still counts as set and is written as a zero-length list,
     * while null is left out of the output entirely.
     */
    @FieldDoc(
            name = "areaList",
            description = "关联的区域列表",
            requiredness = Requiredness.OPTIONAL
    )
    public List<OptionTO> areaList; // optional
    /**
     * Elements are boxed Longs and are unboxed while writing, so a null element cannot be
     * serialized by either scheme.
     */
    @FieldDoc(
            name = "itemIds",
            description = "菜品SPU ID",
            requiredness = Requiredness.OPTIONAL
    )
    public List<Long> itemIds; // optional
    /**
     * Maps int keys to lists of long. The copy constructor and both writers iterate every value
     * list, so every value must be a non-null list.
     */
    @FieldDoc(
            name = "refConfigIdMap",
            description = "不同小票关联的其它打印档口配置",
            requiredness = Requiredness.OPTIONAL
    )
    public Map<Integer,List<Long>> refConfigIdMap; // optional
    /**
     * Tracked by bit 7. isSetDefaulted tells "never assigned" apart from an explicit value,
     * because the unset value 0 is not one of the annotated codes.
     */
    @FieldDoc(
            name = "defaulted",
            description = "是否是默认打印配置，1-非默认 2-默认",
            requiredness = Requiredness.OPTIONAL
    )
    public int defaulted; // optional
    /**
     * Each ConfigAreaTO element is copied through its own copy constructor and serialized through
     * its own read and write.
     */
    @FieldDoc(
            name = "areas",
            description = "配置的桌台区域及其桌台信息",
            requiredness = Requiredness.OPTIONAL
    )
    public List<ConfigAreaTO> areas; // optional
    /**
     * Tracked by bit 8. One annotated code is 0, which is also the unset value, so only
     * isSetFilterOrderSource separates an explicit 0 from a value that was never assigned.
     */
    @FieldDoc(
            name = "filterOrderSource",
            description = "是否过滤订单来源 0-过滤，1-全选不过滤",
            requiredness = Requiredness.OPTIONAL
    )
    public int filterOrderSource; // optional
    /**
     * Kept as a plain list of ints. Nothing in this class combines, sorts or checks the listed
     * source values.
     */
    @FieldDoc(
            name = "orderSources",
            description = "订单来源 2-pos 4-点餐助手/pad 8-接单自动接单/制作",
            requiredness = Requiredness.OPTIONAL
    )
    public List<Integer> orderSources; // optional
    /**
     * Tracked by bit 9 of __isset_bit_vector. It is stored as a raw long with no unit conversion.
     */
    @FieldDoc(
            name = "updateTimestamp",
            description = "档口更新时间戳",
            requiredness = Requiredness.OPTIONAL
    )
    public long updateTimestamp; // optional
    /**
     * Like name, stallCode counts as present when non-null and has no presence bit.
     */
    @FieldDoc(
            name = "stallCode",
            description = "档口编码",
            requiredness = Requiredness.OPTIONAL
    )
    public String stallCode; // optional
    /**
     * Tracked by bit 10. The enum named in the annotation is not used here; any int is accepted.
     */
    @FieldDoc(
            name = "source",
            description = "来源：@see com.sankuai.sjst.rms.ls.print.common.PrintConfigSourceEnum",
            requiredness = Requiredness.OPTIONAL
    )
    public int source; // optional
    /**
     * Tracked by bit 11, the highest primitive index, which is why the bit vector is created with
     * room for twelve bits.
     */
    @FieldDoc(
            name = "parentConfigId",
            description = "引用档口id、父档口id",
            requiredness = Requiredness.OPTIONAL
    )
    public long parentConfigId; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * Each constant carries its thrift id and wire name. findByThriftId and byName must cover
         * every constant, and the declaration order here is also the order in which the EnumMap
         * behind metaDataMap iterates.
         */
        ID((short)1, "id"),
        NAME((short)2, "name"),
        TYPE((short)3, "type"),
        RECEIPT_MERGE((short)4, "receiptMerge"),
        RECEIPT_SPLIT((short)5, "receiptSplit"),
        ITEM_MERGE((short)6, "itemMerge"),
        SORT_ORDER((short)7, "sortOrder"),
        FILTER_AREA((short)8, "filterArea"),
        RECEIPT_MAP((short)9, "receiptMap"),
        AREA_LIST((short)10, "areaList"),
        ITEM_IDS((short)11, "itemIds"),
        REF_CONFIG_ID_MAP((short)12, "refConfigIdMap"),
        DEFAULTED((short)13, "defaulted"),
        AREAS((short)14, "areas"),
        FILTER_ORDER_SOURCE((short)15, "filterOrderSource"),
        ORDER_SOURCES((short)16, "orderSources"),
        UPDATE_TIMESTAMP((short)17, "updateTimestamp"),
        STALL_CODE((short)18, "stallCode"),
        SOURCE((short)19, "source"),
        PARENT_CONFIG_ID((short)20, "parentConfigId");

        /**
         * Filled from every constant in the static block below and keyed by getFieldName(), so
         * findByName needs the exact, case-sensitive wire name.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // EnumSet.allOf walks the constants in declaration order. The wire names are unique,
            // so no entry overwrites another.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Any id outside 1 to 20, including 0 and negative ids, falls to default and yields
            // null.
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
                case 9: // RECEIPT_MAP
                    return RECEIPT_MAP;
                case 10: // AREA_LIST
                    return AREA_LIST;
                case 11: // ITEM_IDS
                    return ITEM_IDS;
                case 12: // REF_CONFIG_ID_MAP
                    return REF_CONFIG_ID_MAP;
                case 13: // DEFAULTED
                    return DEFAULTED;
                case 14: // AREAS
                    return AREAS;
                case 15: // FILTER_ORDER_SOURCE
                    return FILTER_ORDER_SOURCE;
                case 16: // ORDER_SOURCES
                    return ORDER_SOURCES;
                case 17: // UPDATE_TIMESTAMP
                    return UPDATE_TIMESTAMP;
                case 18: // STALL_CODE
                    return STALL_CODE;
                case 19: // SOURCE
                    return SOURCE;
                case 20: // PARENT_CONFIG_ID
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
            // Builds on findByThriftId and turns null into an exception. For example, fieldId 21
            // throws IllegalArgumentException with the message "Field 21 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Returns null for an unknown name, and also for a null name, because HashMap accepts
            // null as a lookup key.
            return byName.get(name);
        }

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

    // isSet id assignments
    private static final int __ID_ISSET_ID = 0;
    /**
     * Bit positions exist only for primitive fields; name, stallCode and the containers are
     * tracked by non-null, so the numbering skips them. For example, type is the second primitive,
     * so it gets index 1 although its thrift id is 3.
     */
    private static final int __TYPE_ISSET_ID = 1;
    private static final int __RECEIPTMERGE_ISSET_ID = 2;
    private static final int __RECEIPTSPLIT_ISSET_ID = 3;
    private static final int __ITEMMERGE_ISSET_ID = 4;
    private static final int __SORTORDER_ISSET_ID = 5;
    private static final int __FILTERAREA_ISSET_ID = 6;
    private static final int __DEFAULTED_ISSET_ID = 7;
    private static final int __FILTERORDERSOURCE_ISSET_ID = 8;
    private static final int __UPDATETIMESTAMP_ISSET_ID = 9;
    private static final int __SOURCE_ISSET_ID = 10;
    private static final int __PARENTCONFIGID_ISSET_ID = 11;
    /**
     * Index n stands for the primitive with presence index n above. The copy constructor copies it
     * bit by bit, and readObject replaces it before any read.
     */
    private BitSet __isset_bit_vector = new BitSet(12);
    private _Fields optionals[] = {_Fields.ID,_Fields.NAME,_Fields.TYPE,_Fields.RECEIPT_MERGE,_Fields.RECEIPT_SPLIT,_Fields.ITEM_MERGE,_Fields.SORT_ORDER,_Fields.FILTER_AREA,_Fields.RECEIPT_MAP,_Fields.AREA_LIST,_Fields.ITEM_IDS,_Fields.REF_CONFIG_ID_MAP,_Fields.DEFAULTED,_Fields.AREAS,_Fields.FILTER_ORDER_SOURCE,_Fields.ORDER_SOURCES,_Fields.UPDATE_TIMESTAMP,_Fields.STALL_CODE,_Fields.SOURCE,_Fields.PARENT_CONFIG_ID};
    /**
     * An unmodifiable map describing each field's wire name, requiredness and type tree, built
     * once in the static block below.
     */
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
        // An EnumMap keeps its entries in _Fields declaration order, so metadata comes out in
        // thrift id order.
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
        // The nested metadata follows the Java type: a MAP whose keys are OptionTO structs and
        // whose values are I32.
        tmpMap.put(_Fields.RECEIPT_MAP, new org.apache.thrift.meta_data.FieldMetaData("receiptMap", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.MapMetaData(org.apache.thrift.protocol.TType.MAP,
                        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OptionTO.class),
                        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32))));
        tmpMap.put(_Fields.AREA_LIST, new org.apache.thrift.meta_data.FieldMetaData("areaList", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
                        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OptionTO.class))));
        tmpMap.put(_Fields.ITEM_IDS, new org.apache.thrift.meta_data.FieldMetaData("itemIds", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
                        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64))));
        // The only two-level container: I32 keys mapped to LISTs of I64, matching
        // Map<Integer,List<Long>>.
        tmpMap.put(_Fields.REF_CONFIG_ID_MAP, new org.apache.thrift.meta_data.FieldMetaData("refConfigIdMap", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.MapMetaData(org.apache.thrift.protocol.TType.MAP,
                        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32),
                        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
                                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)))));
        tmpMap.put(_Fields.DEFAULTED, new org.apache.thrift.meta_data.FieldMetaData("defaulted", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        // areas refers to ConfigAreaTO, so tools that walk metadata go down into that class's own
        // registered map.
        tmpMap.put(_Fields.AREAS, new org.apache.thrift.meta_data.FieldMetaData("areas", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
                        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, ConfigAreaTO.class))));
        tmpMap.put(_Fields.FILTER_ORDER_SOURCE, new org.apache.thrift.meta_data.FieldMetaData("filterOrderSource", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.ORDER_SOURCES, new org.apache.thrift.meta_data.FieldMetaData("orderSources", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
                        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32))));
        tmpMap.put(_Fields.UPDATE_TIMESTAMP, new org.apache.thrift.meta_data.FieldMetaData("updateTimestamp", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.STALL_CODE, new org.apache.thrift.meta_data.FieldMetaData("stallCode", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.SOURCE, new org.apache.thrift.meta_data.FieldMetaData("source", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.PARENT_CONFIG_ID, new org.apache.thrift.meta_data.FieldMetaData("parentConfigId", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        // Wrapped as unmodifiable before it is published, so callers cannot change the shared
        // field description.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map in FieldMetaData's static registry under ConfigTO.class, where generic
        // Thrift utilities can find it without needing an instance.
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ConfigTO.class, metaDataMap);
    }

    /**
     * Leaves every field unset: all presence bits are clear and all references are null.
     */
    public ConfigTO() {
    }

    /**
     * Builds an independent copy. Presence bits are copied first, then primitive values are copied
     * whether or not they are set, and every set container is rebuilt into a new HashMap or
     * ArrayList. Strings and boxed numbers are shared because they are immutable. A null other
     * throws NullPointerException at the first access.
     */
    public ConfigTO(
            ConfigTO other) {
        // clear followed by or copies other's vector bit for bit, so an unset primitive in other
        // stays unset here even though its stale value is copied.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.id = other.id;
        if (other.isSetName()) {
            this.name = other.name;
        }
        this.type = other.type;
        this.receiptMerge = other.receiptMerge;
        this.receiptSplit = other.receiptSplit;
        this.itemMerge = other.itemMerge;
        this.sortOrder = other.sortOrder;
        this.filterArea = other.filterArea;
        if (other.isSetReceiptMap()) {
            // A fresh HashMap, so later puts on either map do not affect the other. Each key is
            // rebuilt through OptionTO's copy constructor.
            Map<OptionTO,Integer> __this__receiptMap = new HashMap<OptionTO,Integer>();
            for (Map.Entry<OptionTO, Integer> other_element : other.receiptMap.entrySet()) {

                OptionTO other_element_key = other_element.getKey();
                Integer other_element_value = other_element.getValue();

                OptionTO __this__receiptMap_copy_key = new OptionTO(other_element_key);

                Integer __this__receiptMap_copy_value = other_element_value;

                __this__receiptMap.put(__this__receiptMap_copy_key, __this__receiptMap_copy_value);
            }
            this.receiptMap = __this__receiptMap;
        }
        if (other.isSetAreaList()) {
            // A new list in the same element order, with each OptionTO rebuilt rather than shared.
            List<OptionTO> __this__areaList = new ArrayList<OptionTO>();
            for (OptionTO other_element : other.areaList) {
                __this__areaList.add(new OptionTO(other_element));
            }
            this.areaList = __this__areaList;
        }
        if (other.isSetItemIds()) {
            // The Long elements are immutable, so reusing the same references still gives a list
            // that can change independently of other's.
            List<Long> __this__itemIds = new ArrayList<Long>();
            for (Long other_element : other.itemIds) {
                __this__itemIds.add(other_element);
            }
            this.itemIds = __this__itemIds;
        }
        if (other.isSetRefConfigIdMap()) {
            Map<Integer,List<Long>> __this__refConfigIdMap = new HashMap<Integer,List<Long>>();
            for (Map.Entry<Integer, List<Long>> other_element : other.refConfigIdMap.entrySet()) {

                Integer other_element_key = other_element.getKey();
                List<Long> other_element_value = other_element.getValue();

                Integer __this__refConfigIdMap_copy_key = other_element_key;

                // Each inner list is rebuilt too, so editing a list in the copy leaves other's
                // lists untouched. A null inner list would throw here when it is iterated.
                List<Long> __this__refConfigIdMap_copy_value = new ArrayList<Long>();
                for (Long other_element_value_element : other_element_value) {
                    __this__refConfigIdMap_copy_value.add(other_element_value_element);
                }

                __this__refConfigIdMap.put(__this__refConfigIdMap_copy_key, __this__refConfigIdMap_copy_value);
            }
            this.refConfigIdMap = __this__refConfigIdMap;
        }
        this.defaulted = other.defaulted;
        if (other.isSetAreas()) {
            // Each ConfigAreaTO element goes through its own copy constructor, in the original
            // order.
            List<ConfigAreaTO> __this__areas = new ArrayList<ConfigAreaTO>();
            for (ConfigAreaTO other_element : other.areas) {
                __this__areas.add(new ConfigAreaTO(other_element));
            }
            this.areas = __this__areas;
        }
        this.filterOrderSource = other.filterOrderSource;
        if (other.isSetOrderSources()) {
            // The Integer elements are immutable, so a new list holding the same references is
            // enough for independence.
            List<Integer> __this__orderSources = new ArrayList<Integer>();
            for (Integer other_element : other.orderSources) {
                __this__orderSources.add(other_element);
            }
            this.orderSources = __this__orderSources;
        }
        this.updateTimestamp = other.updateTimestamp;
        // The String is shared rather than copied, since it cannot change.
        if (other.isSetStallCode()) {
            this.stallCode = other.stallCode;
        }
        this.source = other.source;
        this.parentConfigId = other.parentConfigId;
    }

    /**
     * Returns ConfigTO instead of TBase's generic type and simply delegates to the copy
     * constructor.
     */
    @Override
    public ConfigTO deepCopy() {
        return new ConfigTO(this);
    }

    /**
     * Returns the struct to the state of a new instance. Each primitive's presence bit is cleared
     * and its value zeroed, and each reference is nulled. Unlike unsetId and its siblings, which
     * keep the old value, this also zeroes values, so getters return 0 afterwards.
     */
    @Override
    public void clear() {
        setIdIsSet(false);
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
        this.receiptMap = null;
        this.areaList = null;
        this.itemIds = null;
        this.refConfigIdMap = null;
        setDefaultedIsSet(false);
        this.defaulted = 0;
        this.areas = null;
        setFilterOrderSourceIsSet(false);
        this.filterOrderSource = 0;
        this.orderSources = null;
        setUpdateTimestampIsSet(false);
        this.updateTimestamp = 0;
        this.stallCode = null;
        setSourceIsSet(false);
        this.source = 0;
        setParentConfigIdIsSet(false);
        this.parentConfigId = 0;
    }

    /**
     * Returns the stored value even when the field is unset, so 0 is ambiguous; check isSetId
     * first. For example, after unsetId on an id of 7, getId still returns 7 while isSetId is
     * false.
     */
    public long getId() {
        return this.id;
    }

    /**
     * Stores the value and marks it present in one step, then returns this so calls can be
     * chained, as in new ConfigTO().setId(5).setType(1).
     */
    public ConfigTO setId(long id) {
        this.id = id;
        setIdIsSet(true);
        return this;
    }

    /**
     * Only clears bit 0. The old value stays in the field and is still returned by getId.
     */
    public void unsetId() {
        __isset_bit_vector.clear(__ID_ISSET_ID);
    }

    /** Returns true if field id is set (has been assigned a value) and false otherwise */
    public boolean isSetId() {
        return __isset_bit_vector.get(__ID_ISSET_ID);
    }

    /**
     * Gives direct control of bit 0. The schemes call it with true after assigning the field, and
     * code that assigned the public field itself can call it the same way to make the value count.
     */
    public void setIdIsSet(boolean value) {
        __isset_bit_vector.set(__ID_ISSET_ID, value);
    }

    /**
     * A null result means the field is unset.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Passing null unsets name, because presence is non-nullness; there is no flag to update.
     */
    public ConfigTO setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Nulling the reference is the whole unset operation for object fields.
     */
    public void unsetName() {
        this.name = null;
    }

    /** Returns true if field name is set (has been assigned a value) and false otherwise */
    public boolean isSetName() {
        return this.name != null;
    }

    /**
     * Passing true does nothing, because presence follows the reference; only false has an effect,
     * and it nulls name. The schemes' call with true after assigning is therefore a no-op.
     */
    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
        }
    }

    /**
     * Returns 0 when never assigned. Pair it with isSetType to tell that apart from an explicit 0.
     */
    public int getType() {
        return this.type;
    }

    /**
     * Sets bit 1, so a later write includes type even if the value is 0.
     */
    public ConfigTO setType(int type) {
        this.type = type;
        setTypeIsSet(true);
        return this;
    }

    /**
     * Clears bit 1 but keeps the value, which getType still returns.
     */
    public void unsetType() {
        __isset_bit_vector.clear(__TYPE_ISSET_ID);
    }

    /** Returns true if field type is set (has been assigned a value) and false otherwise */
    public boolean isSetType() {
        return __isset_bit_vector.get(__TYPE_ISSET_ID);
    }

    /**
     * Toggles bit 1 directly without touching the value.
     */
    public void setTypeIsSet(boolean value) {
        __isset_bit_vector.set(__TYPE_ISSET_ID, value);
    }

    /**
     * Like the other int getters, this returns the raw field whether or not it is set.
     */
    public int getReceiptMerge() {
        return this.receiptMerge;
    }

    /**
     * Marks bit 2 and returns this for chaining.
     */
    public ConfigTO setReceiptMerge(int receiptMerge) {
        this.receiptMerge = receiptMerge;
        setReceiptMergeIsSet(true);
        return this;
    }

    /**
     * Clears bit 2. The stale value stays, but equals and compareTo ignore it from now on.
     */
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

    /**
     * Returns the raw field, which is 0 until it is assigned.
     */
    public int getReceiptSplit() {
        return this.receiptSplit;
    }

    /**
     * Stores the value and sets bit 3 so the schemes will serialize it.
     */
    public ConfigTO setReceiptSplit(int receiptSplit) {
        this.receiptSplit = receiptSplit;
        setReceiptSplitIsSet(true);
        return this;
    }

    /**
     * Clears bit 3, so both schemes leave receiptSplit out of their output.
     */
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

    /**
     * Returns the raw field regardless of bit 4.
     */
    public int getItemMerge() {
        return this.itemMerge;
    }

    /**
     * Stores the value and marks bit 4.
     */
    public ConfigTO setItemMerge(int itemMerge) {
        this.itemMerge = itemMerge;
        setItemMergeIsSet(true);
        return this;
    }

    /**
     * Clears bit 4 without resetting the value.
     */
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

    /**
     * Returns the raw field regardless of bit 5.
     */
    public int getSortOrder() {
        return this.sortOrder;
    }

    /**
     * Stores the value and marks bit 5.
     */
    public ConfigTO setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
        setSortOrderIsSet(true);
        return this;
    }

    /**
     * Clears bit 5, leaving the value in place.
     */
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

    /**
     * Returns the raw field regardless of bit 6.
     */
    public int getFilterArea() {
        return this.filterArea;
    }

    /**
     * Stores the value and marks bit 6.
     */
    public ConfigTO setFilterArea(int filterArea) {
        this.filterArea = filterArea;
        setFilterAreaIsSet(true);
        return this;
    }

    /**
     * Clears bit 6, leaving the value in place.
     */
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
     * Treats null as 0, so a size of 0 does not tell an unset map from an empty one; use
     * isSetReceiptMap for that.
     */
    public int getReceiptMapSize() {
        return (this.receiptMap == null) ? 0 : this.receiptMap.size();
    }

    /**
     * Creates the map lazily on the first put, which also makes the field count as set. The int
     * value is boxed, and putting an existing key replaces its value as HashMap does.
     */
    public void putToReceiptMap(OptionTO key, int val) {
        if (this.receiptMap == null) {
            this.receiptMap = new HashMap<OptionTO,Integer>();
        }
        this.receiptMap.put(key, val);
    }

    /**
     * Returns the live map, not a copy, so changes made through it change this struct.
     */
    public Map<OptionTO,Integer> getReceiptMap() {
        return this.receiptMap;
    }

    /**
     * Keeps the caller's map by reference, so the caller's later changes show through here.
     * Passing null unsets the field.
     */
    public ConfigTO setReceiptMap(Map<OptionTO,Integer> receiptMap) {
        this.receiptMap = receiptMap;
        return this;
    }

    public void unsetReceiptMap() {
        this.receiptMap = null;
    }

    /** Returns true if field receiptMap is set (has been assigned a value) and false otherwise */
    public boolean isSetReceiptMap() {
        return this.receiptMap != null;
    }

    /**
     * As with the other object fields, only false does anything; it drops the map.
     */
    public void setReceiptMapIsSet(boolean value) {
        if (!value) {
            this.receiptMap = null;
        }
    }

    /**
     * Counts null as 0; an empty but set list also reports 0.
     */
    public int getAreaListSize() {
        return (this.areaList == null) ? 0 : this.areaList.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is unset, so callers must check
     * before looping.
     */
    public java.util.Iterator<OptionTO> getAreaListIterator() {
        return (this.areaList == null) ? null : this.areaList.iterator();
    }

    /**
     * Creates the ArrayList on first use, which turns areaList from unset to set.
     */
    public void addToAreaList(OptionTO elem) {
        if (this.areaList == null) {
            this.areaList = new ArrayList<OptionTO>();
        }
        this.areaList.add(elem);
    }

    public List<OptionTO> getAreaList() {
        return this.areaList;
    }

    /**
     * Stores the given list by reference; passing null unsets it.
     */
    public ConfigTO setAreaList(List<OptionTO> areaList) {
        this.areaList = areaList;
        return this;
    }

    public void unsetAreaList() {
        this.areaList = null;
    }

    /** Returns true if field areaList is set (has been assigned a value) and false otherwise */
    public boolean isSetAreaList() {
        return this.areaList != null;
    }

    /**
     * Only false takes effect, nulling areaList.
     */
    public void setAreaListIsSet(boolean value) {
        if (!value) {
            this.areaList = null;
        }
    }

    /**
     * A null list reports 0, the same as an empty set list.
     */
    public int getItemIdsSize() {
        return (this.itemIds == null) ? 0 : this.itemIds.size();
    }

    /**
     * Returns null when unset, like the other iterator accessors.
     */
    public java.util.Iterator<Long> getItemIdsIterator() {
        return (this.itemIds == null) ? null : this.itemIds.iterator();
    }

    /**
     * Boxes the long and creates the list on first use.
     */
    public void addToItemIds(long elem) {
        if (this.itemIds == null) {
            this.itemIds = new ArrayList<Long>();
        }
        this.itemIds.add(elem);
    }

    public List<Long> getItemIds() {
        return this.itemIds;
    }

    /**
     * Keeps the caller's list by reference; null unsets it.
     */
    public ConfigTO setItemIds(List<Long> itemIds) {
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

    /**
     * Only false has an effect, clearing itemIds.
     */
    public void setItemIdsIsSet(boolean value) {
        if (!value) {
            this.itemIds = null;
        }
    }

    /**
     * Counts map entries, not the longs inside the lists; null counts as 0.
     */
    public int getRefConfigIdMapSize() {
        return (this.refConfigIdMap == null) ? 0 : this.refConfigIdMap.size();
    }

    /**
     * Creates the map lazily and stores val by reference. A null val is accepted here but later
     * fails when the map is copied or written.
     */
    public void putToRefConfigIdMap(int key, List<Long> val) {
        if (this.refConfigIdMap == null) {
            this.refConfigIdMap = new HashMap<Integer,List<Long>>();
        }
        this.refConfigIdMap.put(key, val);
    }

    public Map<Integer,List<Long>> getRefConfigIdMap() {
        return this.refConfigIdMap;
    }

    /**
     * Keeps the caller's map by reference, so the inner lists stay shared with the caller as well.
     */
    public ConfigTO setRefConfigIdMap(Map<Integer,List<Long>> refConfigIdMap) {
        this.refConfigIdMap = refConfigIdMap;
        return this;
    }

    public void unsetRefConfigIdMap() {
        this.refConfigIdMap = null;
    }

    /** Returns true if field refConfigIdMap is set (has been assigned a value) and false otherwise */
    public boolean isSetRefConfigIdMap() {
        return this.refConfigIdMap != null;
    }

    /**
     * Only false takes effect, dropping the whole map.
     */
    public void setRefConfigIdMapIsSet(boolean value) {
        if (!value) {
            this.refConfigIdMap = null;
        }
    }

    /**
     * Returns the raw field regardless of bit 7.
     */
    public int getDefaulted() {
        return this.defaulted;
    }

    /**
     * Stores the value and marks bit 7.
     */
    public ConfigTO setDefaulted(int defaulted) {
        this.defaulted = defaulted;
        setDefaultedIsSet(true);
        return this;
    }

    /**
     * Clears bit 7 and keeps the value.
     */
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
     * A null list counts as 0.
     */
    public int getAreasSize() {
        return (this.areas == null) ? 0 : this.areas.size();
    }

    /**
     * Returns null when areas is unset.
     */
    public java.util.Iterator<ConfigAreaTO> getAreasIterator() {
        return (this.areas == null) ? null : this.areas.iterator();
    }

    /**
     * Creates the list on first use; the element is stored as given, not copied.
     */
    public void addToAreas(ConfigAreaTO elem) {
        if (this.areas == null) {
            this.areas = new ArrayList<ConfigAreaTO>();
        }
        this.areas.add(elem);
    }

    public List<ConfigAreaTO> getAreas() {
        return this.areas;
    }

    /**
     * Keeps the caller's list by reference; null unsets it.
     */
    public ConfigTO setAreas(List<ConfigAreaTO> areas) {
        this.areas = areas;
        return this;
    }

    public void unsetAreas() {
        this.areas = null;
    }

    /** Returns true if field areas is set (has been assigned a value) and false otherwise */
    public boolean isSetAreas() {
        return this.areas != null;
    }

    /**
     * Only false takes effect, nulling areas.
     */
    public void setAreasIsSet(boolean value) {
        if (!value) {
            this.areas = null;
        }
    }

    /**
     * Returns the raw field regardless of bit 8.
     */
    public int getFilterOrderSource() {
        return this.filterOrderSource;
    }

    /**
     * Stores the value and marks bit 8. Calling it with 0 is the only way to send an explicit 0,
     * since the unset value is also 0.
     */
    public ConfigTO setFilterOrderSource(int filterOrderSource) {
        this.filterOrderSource = filterOrderSource;
        setFilterOrderSourceIsSet(true);
        return this;
    }

    /**
     * Clears bit 8 and keeps the value.
     */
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

    /**
     * A null list counts as 0.
     */
    public int getOrderSourcesSize() {
        return (this.orderSources == null) ? 0 : this.orderSources.size();
    }

    /**
     * Returns null when orderSources is unset.
     */
    public java.util.Iterator<Integer> getOrderSourcesIterator() {
        return (this.orderSources == null) ? null : this.orderSources.iterator();
    }

    /**
     * Boxes the int and creates the list on first use.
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

    /**
     * Keeps the caller's list by reference; null unsets it.
     */
    public ConfigTO setOrderSources(List<Integer> orderSources) {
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

    /**
     * Only false takes effect, nulling orderSources.
     */
    public void setOrderSourcesIsSet(boolean value) {
        if (!value) {
            this.orderSources = null;
        }
    }

    /**
     * Returns the raw field regardless of bit 9.
     */
    public long getUpdateTimestamp() {
        return this.updateTimestamp;
    }

    /**
     * Stores the value and marks bit 9.
     */
    public ConfigTO setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
        setUpdateTimestampIsSet(true);
        return this;
    }

    /**
     * Clears bit 9 and keeps the value.
     */
    public void unsetUpdateTimestamp() {
        __isset_bit_vector.clear(__UPDATETIMESTAMP_ISSET_ID);
    }

    /** Returns true if field updateTimestamp is set (has been assigned a value) and false otherwise */
    public boolean isSetUpdateTimestamp() {
        return __isset_bit_vector.get(__UPDATETIMESTAMP_ISSET_ID);
    }

    public void setUpdateTimestampIsSet(boolean value) {
        __isset_bit_vector.set(__UPDATETIMESTAMP_ISSET_ID, value);
    }

    public String getStallCode() {
        return this.stallCode;
    }

    /**
     * Passing null unsets stallCode.
     */
    public ConfigTO setStallCode(String stallCode) {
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

    /**
     * Only false takes effect, nulling stallCode.
     */
    public void setStallCodeIsSet(boolean value) {
        if (!value) {
            this.stallCode = null;
        }
    }

    /**
     * Returns the raw field regardless of bit 10.
     */
    public int getSource() {
        return this.source;
    }

    /**
     * Stores the value and marks bit 10.
     */
    public ConfigTO setSource(int source) {
        this.source = source;
        setSourceIsSet(true);
        return this;
    }

    /**
     * Clears bit 10 and keeps the value.
     */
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

    /**
     * Returns the raw field regardless of bit 11.
     */
    public long getParentConfigId() {
        return this.parentConfigId;
    }

    /**
     * Stores the value and marks bit 11, the last presence bit.
     */
    public ConfigTO setParentConfigId(long parentConfigId) {
        this.parentConfigId = parentConfigId;
        setParentConfigIdIsSet(true);
        return this;
    }

    /**
     * Clears bit 11 and keeps the value.
     */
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
     * A generic setter keyed by _Fields. A null value unsets the field; any other value is cast to
     * the field's boxed or collection type and passed to the typed setter. A wrong type throws
     * ClassCastException, so for example TYPE with a Long value fails at the Integer cast.
     */
    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ID:
                if (value == null) {
                    unsetId();
                } else {
                    // The Long cast is followed by auto-unboxing into setId's long parameter.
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

            case RECEIPT_MAP:
                if (value == null) {
                    unsetReceiptMap();
                } else {
                    // This cast is unchecked: only the Map type is verified, not the key and value
                    // types, so a mismatch shows up only when entries are used.
                    setReceiptMap((Map<OptionTO,Integer>)value);
                }
                break;

            case AREA_LIST:
                if (value == null) {
                    unsetAreaList();
                } else {
                    setAreaList((List<OptionTO>)value);
                }
                break;

            case ITEM_IDS:
                if (value == null) {
                    unsetItemIds();
                } else {
                    setItemIds((List<Long>)value);
                }
                break;

            case REF_CONFIG_ID_MAP:
                if (value == null) {
                    unsetRefConfigIdMap();
                } else {
                    setRefConfigIdMap((Map<Integer,List<Long>>)value);
                }
                break;

            case DEFAULTED:
                if (value == null) {
                    unsetDefaulted();
                } else {
                    setDefaulted((Integer)value);
                }
                break;

            case AREAS:
                if (value == null) {
                    unsetAreas();
                } else {
                    setAreas((List<ConfigAreaTO>)value);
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

            case UPDATE_TIMESTAMP:
                if (value == null) {
                    unsetUpdateTimestamp();
                } else {
                    setUpdateTimestamp((Long)value);
                }
                break;

            case STALL_CODE:
                if (value == null) {
                    unsetStallCode();
                } else {
                    setStallCode((String)value);
                }
                break;

            case SOURCE:
                if (value == null) {
                    unsetSource();
                } else {
                    setSource((Integer)value);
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
     * Boxes primitives even when they are unset, so an unset int comes back as 0 rather than null;
     * pair it with isSet. A null field throws NullPointerException from the enum switch, and the
     * final throw runs only for a constant that has no case.
     */
    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ID:
                // Long.valueOf boxes the primitive.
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

            case RECEIPT_MAP:
                return getReceiptMap();

            case AREA_LIST:
                return getAreaList();

            case ITEM_IDS:
                return getItemIds();

            case REF_CONFIG_ID_MAP:
                return getRefConfigIdMap();

            case DEFAULTED:
                return Integer.valueOf(getDefaulted());

            case AREAS:
                return getAreas();

            case FILTER_ORDER_SOURCE:
                return Integer.valueOf(getFilterOrderSource());

            case ORDER_SOURCES:
                return getOrderSources();

            case UPDATE_TIMESTAMP:
                return Long.valueOf(getUpdateTimestamp());

            case STALL_CODE:
                return getStallCode();

            case SOURCE:
                return Integer.valueOf(getSource());

            case PARENT_CONFIG_ID:
                return Long.valueOf(getParentConfigId());

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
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
            case RECEIPT_MAP:
                return isSetReceiptMap();
            case AREA_LIST:
                return isSetAreaList();
            case ITEM_IDS:
                return isSetItemIds();
            case REF_CONFIG_ID_MAP:
                return isSetRefConfigIdMap();
            case DEFAULTED:
                return isSetDefaulted();
            case AREAS:
                return isSetAreas();
            case FILTER_ORDER_SOURCE:
                return isSetFilterOrderSource();
            case ORDER_SOURCES:
                return isSetOrderSources();
            case UPDATE_TIMESTAMP:
                return isSetUpdateTimestamp();
            case STALL_CODE:
                return isSetStallCode();
            case SOURCE:
                return isSetSource();
            case PARENT_CONFIG_ID:
                return isSetParentConfigId();
        }
        throw new IllegalStateException();
    }

    /**
     * instanceof also lets subclasses through to the typed comparison, and any other type is
     * simply unequal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof ConfigTO)
            return this.equals((ConfigTO)that);
        return false;
    }

    /**
     * Compares fields in thrift id order. A field matches when both sides are unset, mismatches
     * when only one side is set, and otherwise has its values compared with == or equals. Values
     * behind cleared bits are ignored, so a.setType(1) followed by a.unsetType() equals a new
     * ConfigTO.
     */
    public boolean equals(ConfigTO that) {
        if (that == null)
            return false;

        // The true && part has no effect; presence alone decides whether the values are compared.
        boolean this_present_id = true && this.isSetId();
        boolean that_present_id = true && that.isSetId();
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
            // Both sides are set, so both names are non-null and equals cannot be called on null.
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

        boolean this_present_receiptMap = true && this.isSetReceiptMap();
        boolean that_present_receiptMap = true && that.isSetReceiptMap();
        if (this_present_receiptMap || that_present_receiptMap) {
            if (!(this_present_receiptMap && that_present_receiptMap))
                return false;
            // Map equality follows AbstractMap's rules, so it depends on OptionTO's equals and
            // hashCode for the keys.
            if (!this.receiptMap.equals(that.receiptMap))
                return false;
        }

        boolean this_present_areaList = true && this.isSetAreaList();
        boolean that_present_areaList = true && that.isSetAreaList();
        if (this_present_areaList || that_present_areaList) {
            if (!(this_present_areaList && that_present_areaList))
                return false;
            // List equality needs the same elements in the same order, so [a, b] and [b, a]
            // differ.
            if (!this.areaList.equals(that.areaList))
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

        boolean this_present_refConfigIdMap = true && this.isSetRefConfigIdMap();
        boolean that_present_refConfigIdMap = true && that.isSetRefConfigIdMap();
        if (this_present_refConfigIdMap || that_present_refConfigIdMap) {
            if (!(this_present_refConfigIdMap && that_present_refConfigIdMap))
                return false;
            // Compares the inner lists too, with order mattering inside each list.
            if (!this.refConfigIdMap.equals(that.refConfigIdMap))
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

        boolean this_present_areas = true && this.isSetAreas();
        boolean that_present_areas = true && that.isSetAreas();
        if (this_present_areas || that_present_areas) {
            if (!(this_present_areas && that_present_areas))
                return false;
            // The ConfigAreaTO elements are compared with their own equals, in order.
            if (!this.areas.equals(that.areas))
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
            // The orderSources lists must match element for element in order.
            if (!this.orderSources.equals(that.orderSources))
                return false;
        }

        boolean this_present_updateTimestamp = true && this.isSetUpdateTimestamp();
        boolean that_present_updateTimestamp = true && that.isSetUpdateTimestamp();
        if (this_present_updateTimestamp || that_present_updateTimestamp) {
            if (!(this_present_updateTimestamp && that_present_updateTimestamp))
                return false;
            if (this.updateTimestamp != that.updateTimestamp)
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

        boolean this_present_source = true && this.isSetSource();
        boolean that_present_source = true && that.isSetSource();
        if (this_present_source || that_present_source) {
            if (!(this_present_source && that_present_source))
                return false;
            if (this.source != that.source)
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

        return true;
    }

    /**
     * A constant result is consistent with equals for every pair, since equal instances always
     * return the same value.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name when the classes differ, then field by field in thrift id order. At
     * each field an unset side sorts before a set one, because Boolean false is below true. When
     * both are set, TBaseHelper.compareTo compares the values and the first difference decides.
     * For example, a with only id 5 against b with only id 9 is negative at the first field. A
     * null other throws at getClass.
     */
    @Override
    public int compareTo(ConfigTO other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Presence is compared before value. When both sides are unset the value comparison is
        // skipped, matching equals.
        lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetId()) {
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
        lastComparison = Boolean.valueOf(isSetReceiptMap()).compareTo(other.isSetReceiptMap());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReceiptMap()) {
            // Maps and lists go through TBaseHelper's collection comparisons rather than
            // element-wise code here.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.receiptMap, other.receiptMap);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAreaList()).compareTo(other.isSetAreaList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAreaList()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.areaList, other.areaList);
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
        lastComparison = Boolean.valueOf(isSetRefConfigIdMap()).compareTo(other.isSetRefConfigIdMap());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRefConfigIdMap()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.refConfigIdMap, other.refConfigIdMap);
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
        lastComparison = Boolean.valueOf(isSetAreas()).compareTo(other.isSetAreas());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAreas()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.areas, other.areas);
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
        lastComparison = Boolean.valueOf(isSetUpdateTimestamp()).compareTo(other.isSetUpdateTimestamp());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUpdateTimestamp()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.updateTimestamp, other.updateTimestamp);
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
        // Every field tied, in presence and in value, so the structs rank as equal.
        return 0;
    }

    /**
     * Returns null for unknown ids, unlike _Fields.findByThriftIdOrThrow.
     */
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the factory in schemes by the key that iprot.getScheme() returns and creates a new scheme
     * object for each call. Fields already set on this object that are absent from the input keep
     * their values, because neither scheme clears the struct first.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * The same lookup as read, so the reading side must use a protocol that resolves to the same
     * scheme; the two schemes lay out bytes differently.
     */
    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Lists only the set fields, as name:value pairs joined by ", ". For example, a struct with
     * only id 3 and type 1 prints ConfigTO(id:3, type:1). Containers print through their own
     * toString, so nested structs appear as those classes render them.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ConfigTO(");
        // first suppresses the separator before the first printed field, and each printed field
        // clears it.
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
        if (isSetReceiptMap()) {
            if (!first) sb.append(", ");
            sb.append("receiptMap:");
            if (this.receiptMap == null) {
                sb.append("null");
            } else {
                sb.append(this.receiptMap);
            }
            first = false;
        }
        if (isSetAreaList()) {
            if (!first) sb.append(", ");
            sb.append("areaList:");
            if (this.areaList == null) {
                sb.append("null");
            } else {
                sb.append(this.areaList);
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
        if (isSetRefConfigIdMap()) {
            if (!first) sb.append(", ");
            sb.append("refConfigIdMap:");
            if (this.refConfigIdMap == null) {
                sb.append("null");
            } else {
                sb.append(this.refConfigIdMap);
            }
            first = false;
        }
        if (isSetDefaulted()) {
            if (!first) sb.append(", ");
            sb.append("defaulted:");
            sb.append(this.defaulted);
            first = false;
        }
        if (isSetAreas()) {
            if (!first) sb.append(", ");
            sb.append("areas:");
            if (this.areas == null) {
                sb.append("null");
            } else {
                sb.append(this.areas);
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
        if (isSetUpdateTimestamp()) {
            if (!first) sb.append(", ");
            sb.append("updateTimestamp:");
            sb.append(this.updateTimestamp);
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
        if (isSetSource()) {
            if (!first) sb.append(", ");
            sb.append("source:");
            sb.append(this.source);
            first = false;
        }
        if (isSetParentConfigId()) {
            if (!first) sb.append(", ");
            sb.append("parentConfigId:");
            // The last field leaves first untouched, since no field follows it.
            sb.append(this.parentConfigId);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty because every field is optional, so there is no required field to check. It still runs
     * at the end of the standard read and at the start of the standard write.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Serialization hook that encodes the struct with TCompactProtocol straight onto the object
     * stream instead of writing fields the default way. TException is wrapped in IOException so
     * callers see an ordinary serialization failure.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * The reverse of writeObject. The stream must hold a TCompactProtocol encoding written by
     * writeObject.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // Deserialization does not run this class's field initializers, so the bit vector
            // would be null here. It must exist before read sets any presence bit, and a BitSet
            // grows as bits are set.
            __isset_bit_vector = new BitSet(1);
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * A stateless factory that returns a new scheme on each request.
     */
    private static class ConfigTOStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public ConfigTOStandardScheme getScheme() {
            return new ConfigTOStandardScheme();
        }
    }

    /**
     * Field-tagged encoding in which each field travels with its descriptor, so readers can skip
     * unknown or mistyped fields.
     */
    private static class ConfigTOStandardScheme extends org.apache.thrift.scheme.StandardScheme<ConfigTO> {

        /**
         * Reads descriptors in a loop until schemeField.type equals TType.STOP, dispatching on
         * schemeField.id against the case labels 1 to 20. A case takes the value only when
         * schemeField.type matches the expected TType; otherwise, and for unlisted labels,
         * TProtocolUtil.skip consumes the value so the stream stays aligned. If a field appears
         * twice, the later value wins.
         */
        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, ConfigTO struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // ID
                        // Type guard: an id 1 sent with a different type is skipped rather than
                        // misread, and id stays unset.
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
                            // For name this call changes nothing, since name already counts as
                            // present once it is non-null.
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
                    case 9: // RECEIPT_MAP
                        if (schemeField.type == org.apache.thrift.protocol.TType.MAP) {
                            {
                                org.apache.thrift.protocol.TMap map = iprot.readMapBegin();
                                // A new map replaces any existing receiptMap, so entries are never
                                // merged with earlier contents.
                                struct.receiptMap = new HashMap<OptionTO,Integer>(2*map.size);
                                for (int i = 0; i < map.size; ++i)
                                {
                                    OptionTO key;
                                    int value;
                                    // Each key is a new OptionTO that fills itself by reading from
                                    // the same protocol.
                                    key = new OptionTO();
                                    key.read(iprot);
                                    value = iprot.readI32();
                                    struct.receiptMap.put(key, value);
                                }
                                iprot.readMapEnd();
                            }
                            struct.setReceiptMapIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // AREA_LIST
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                // Replaces any earlier areaList; each element reads itself in the
                                // loop.
                                struct.areaList = new ArrayList<OptionTO>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    OptionTO elem;
                                    elem = new OptionTO();
                                    elem.read(iprot);
                                    struct.areaList.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setAreaListIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // ITEM_IDS
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                // Replaces any earlier itemIds and appends the longs in stream
                                // order.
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
                    case 12: // REF_CONFIG_ID_MAP
                        if (schemeField.type == org.apache.thrift.protocol.TType.MAP) {
                            {
                                org.apache.thrift.protocol.TMap map = iprot.readMapBegin();
                                // Replaces the outer map. Each entry's list is read right after
                                // its int key, so the list loop is nested inside the map loop.
                                struct.refConfigIdMap = new HashMap<Integer,List<Long>>(2*map.size);
                                for (int i = 0; i < map.size; ++i)
                                {
                                    int key;
                                    List<Long> value;
                                    key = iprot.readI32();
                                    {
                                        org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                        value = new ArrayList<Long>(list.size);
                                        // The inner loop counts with j because i is still counting
                                        // map entries.
                                        for (int j = 0; j < list.size; ++j)
                                        {
                                            long elem;
                                            elem = iprot.readI64();
                                            value.add(elem);
                                        }
                                        iprot.readListEnd();
                                    }
                                    struct.refConfigIdMap.put(key, value);
                                }
                                iprot.readMapEnd();
                            }
                            struct.setRefConfigIdMapIsSet(true);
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
                    case 14: // AREAS
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                // Replaces any earlier areas, and each ConfigAreaTO reads itself
                                // in order.
                                struct.areas = new ArrayList<ConfigAreaTO>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    ConfigAreaTO elem;
                                    elem = new ConfigAreaTO();
                                    elem.read(iprot);
                                    struct.areas.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setAreasIsSet(true);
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
                                // Replaces any earlier orderSources list.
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
                    case 17: // UPDATE_TIMESTAMP
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.updateTimestamp = iprot.readI64();
                            struct.setUpdateTimestampIsSet(true);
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
                    case 19: // SOURCE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.source = iprot.readI32();
                            struct.setSourceIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 20: // PARENT_CONFIG_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.parentConfigId = iprot.readI64();
                            struct.setParentConfigIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids this class does not list are skipped, so extra fields in the input do
                    // not stop the read.
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs after every field has been read; with no required fields it always passes.
            struct.validate();
        }

        /**
         * Validates first, then emits only the present fields in thrift id order, each with its
         * descriptor. An absent field leaves no bytes, and the reader simply never sees its id.
         */
        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, ConfigTO struct) throws org.apache.thrift.TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.isSetId()) {
                oprot.writeFieldBegin(ID_FIELD_DESC);
                oprot.writeI64(struct.id);
                oprot.writeFieldEnd();
            }
            // For object fields the outer null check and isSetName test the same condition.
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
            if (struct.receiptMap != null) {
                if (struct.isSetReceiptMap()) {
                    oprot.writeFieldBegin(RECEIPT_MAP_FIELD_DESC);
                    {
                        // The map header declares STRUCT keys and I32 values, with the entry count
                        // taken from size(). That count must equal the number of entries the loop
                        // then writes.
                        oprot.writeMapBegin(new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.STRUCT, org.apache.thrift.protocol.TType.I32, struct.receiptMap.size()));
                        for (Map.Entry<OptionTO, Integer> entry : struct.receiptMap.entrySet())
                        {
                            // Each OptionTO key writes itself, and a null Integer value would
                            // throw when unboxed for writeI32.
                            entry.getKey().write(oprot);
                            oprot.writeI32(entry.getValue());
                        }
                        oprot.writeMapEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.areaList != null) {
                if (struct.isSetAreaList()) {
                    oprot.writeFieldBegin(AREA_LIST_FIELD_DESC);
                    {
                        // The list header gives the STRUCT element type and the count, and each
                        // OptionTO then writes itself.
                        oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.areaList.size()));
                        for (OptionTO elem : struct.areaList)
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
                        // The header declares I64 elements, and each Long is unboxed as it is
                        // written.
                        oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I64, struct.itemIds.size()));
                        for (long elem : struct.itemIds)
                        {
                            oprot.writeI64(elem);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.refConfigIdMap != null) {
                if (struct.isSetRefConfigIdMap()) {
                    oprot.writeFieldBegin(REF_CONFIG_ID_MAP_FIELD_DESC);
                    {
                        // The map header declares I32 keys and LIST values, and each value list
                        // then gets its own header with I64 elements.
                        oprot.writeMapBegin(new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.I32, org.apache.thrift.protocol.TType.LIST, struct.refConfigIdMap.size()));
                        for (Map.Entry<Integer, List<Long>> entry : struct.refConfigIdMap.entrySet())
                        {
                            oprot.writeI32(entry.getKey());
                            {
                                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I64, entry.getValue().size()));
                                for (long elem : entry.getValue())
                                {
                                    oprot.writeI64(elem);
                                }
                                oprot.writeListEnd();
                            }
                        }
                        oprot.writeMapEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetDefaulted()) {
                oprot.writeFieldBegin(DEFAULTED_FIELD_DESC);
                oprot.writeI32(struct.defaulted);
                oprot.writeFieldEnd();
            }
            if (struct.areas != null) {
                if (struct.isSetAreas()) {
                    oprot.writeFieldBegin(AREAS_FIELD_DESC);
                    {
                        // STRUCT elements, each ConfigAreaTO written by itself in order.
                        oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.areas.size()));
                        for (ConfigAreaTO elem : struct.areas)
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
                        // The header declares I32 elements; each Integer is unboxed as it is
                        // written.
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
            if (struct.isSetUpdateTimestamp()) {
                oprot.writeFieldBegin(UPDATE_TIMESTAMP_FIELD_DESC);
                oprot.writeI64(struct.updateTimestamp);
                oprot.writeFieldEnd();
            }
            if (struct.stallCode != null) {
                if (struct.isSetStallCode()) {
                    oprot.writeFieldBegin(STALL_CODE_FIELD_DESC);
                    oprot.writeString(struct.stallCode);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetSource()) {
                oprot.writeFieldBegin(SOURCE_FIELD_DESC);
                oprot.writeI32(struct.source);
                oprot.writeFieldEnd();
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
     * A stateless factory that returns a new tuple scheme per request.
     */
    private static class ConfigTOTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public ConfigTOTupleScheme getScheme() {
            return new ConfigTOTupleScheme();
        }
    }

    /**
     * Positional encoding: one 20-bit presence mask, then the present fields' values with no
     * descriptors. Nothing is skipped on reading, so both ends must be built from the same field
     * list in the same order.
     */
    private static class ConfigTOTupleScheme extends org.apache.thrift.scheme.TupleScheme<ConfigTO> {

        /**
         * Mask bit n stands for thrift id n+1, so bit 0 is id and bit 19 is parentConfigId. The
         * values then follow in the same order as the bits.
         */
        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, ConfigTO struct) throws org.apache.thrift.TException {
            // The cast means this scheme works only with a TTupleProtocol; any other protocol
            // throws ClassCastException.
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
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
            if (struct.isSetReceiptMap()) {
                optionals.set(8);
            }
            if (struct.isSetAreaList()) {
                optionals.set(9);
            }
            if (struct.isSetItemIds()) {
                optionals.set(10);
            }
            if (struct.isSetRefConfigIdMap()) {
                optionals.set(11);
            }
            if (struct.isSetDefaulted()) {
                optionals.set(12);
            }
            if (struct.isSetAreas()) {
                optionals.set(13);
            }
            if (struct.isSetFilterOrderSource()) {
                optionals.set(14);
            }
            if (struct.isSetOrderSources()) {
                optionals.set(15);
            }
            if (struct.isSetUpdateTimestamp()) {
                optionals.set(16);
            }
            if (struct.isSetStallCode()) {
                optionals.set(17);
            }
            if (struct.isSetSource()) {
                optionals.set(18);
            }
            if (struct.isSetParentConfigId()) {
                optionals.set(19);
            }
            // Writes exactly 20 bits so that the reader's readBitSet(20) consumes the same width.
            oprot.writeBitSet(optionals, 20);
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
            if (struct.isSetReceiptMap()) {
                {
                    // Containers carry only an element count written with writeI32 and no element
                    // types, because the reader knows the types from this class.
                    oprot.writeI32(struct.receiptMap.size());
                    for (Map.Entry<OptionTO, Integer> entry : struct.receiptMap.entrySet())
                    {
                        entry.getKey().write(oprot);
                        oprot.writeI32(entry.getValue());
                    }
                }
            }
            if (struct.isSetAreaList()) {
                {
                    oprot.writeI32(struct.areaList.size());
                    for (OptionTO elem : struct.areaList)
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
            if (struct.isSetRefConfigIdMap()) {
                {
                    oprot.writeI32(struct.refConfigIdMap.size());
                    for (Map.Entry<Integer, List<Long>> entry : struct.refConfigIdMap.entrySet())
                    {
                        // Each map entry is written as an int key, then its list's count, then the
                        // longs in order.
                        oprot.writeI32(entry.getKey());
                        {
                            oprot.writeI32(entry.getValue().size());
                            for (long elem : entry.getValue())
                            {
                                oprot.writeI64(elem);
                            }
                        }
                    }
                }
            }
            if (struct.isSetDefaulted()) {
                oprot.writeI32(struct.defaulted);
            }
            if (struct.isSetAreas()) {
                {
                    oprot.writeI32(struct.areas.size());
                    for (ConfigAreaTO elem : struct.areas)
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
            if (struct.isSetUpdateTimestamp()) {
                oprot.writeI64(struct.updateTimestamp);
            }
            if (struct.isSetStallCode()) {
                oprot.writeString(struct.stallCode);
            }
            if (struct.isSetSource()) {
                oprot.writeI32(struct.source);
            }
            if (struct.isSetParentConfigId()) {
                oprot.writeI64(struct.parentConfigId);
            }
        }

        /**
         * Mirrors write exactly: it reads the mask, then reads each field whose bit is set, in
         * ascending order. A new container replaces any existing one, and fields whose bits are
         * clear keep whatever this object already held.
         */
        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, ConfigTO struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // The width must match the 20 bits used by write.
            BitSet incoming = iprot.readBitSet(20);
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
                    // The map header is rebuilt locally with the known STRUCT and I32 types, and
                    // iprot.readI32() supplies the count argument at the point where the writer put the
                    // entry count with writeI32.
                    org.apache.thrift.protocol.TMap map = new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.STRUCT, org.apache.thrift.protocol.TType.I32, iprot.readI32());
                    struct.receiptMap = new HashMap<OptionTO,Integer>(2*map.size);
                    for (int i = 0; i < map.size; ++i)
                    {
                        OptionTO key;
                        int value;
                        key = new OptionTO();
                        key.read(iprot);
                        value = iprot.readI32();
                        struct.receiptMap.put(key, value);
                    }
                }
                struct.setReceiptMapIsSet(true);
            }
            if (incoming.get(9)) {
                {
                    // The list header is rebuilt with the known STRUCT element type, and its count
                    // comes from iprot.readI32(), in the position where the writer put it.
                    org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.areaList = new ArrayList<OptionTO>(list.size);
                    for (int i = 0; i < list.size; ++i)
                    {
                        OptionTO elem;
                        elem = new OptionTO();
                        elem.read(iprot);
                        struct.areaList.add(elem);
                    }
                }
                struct.setAreaListIsSet(true);
            }
            if (incoming.get(10)) {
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
            if (incoming.get(11)) {
                {
                    // Outer header with I32 keys and LIST values. For each entry the key comes
                    // first, then its list's count and elements, matching the writer's order.
                    org.apache.thrift.protocol.TMap map = new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.I32, org.apache.thrift.protocol.TType.LIST, iprot.readI32());
                    struct.refConfigIdMap = new HashMap<Integer,List<Long>>(2*map.size);
                    for (int i = 0; i < map.size; ++i)
                    {
                        int key;
                        List<Long> value;
                        key = iprot.readI32();
                        {
                            // Each inner list header is rebuilt with I64 elements at the point
                            // where the writer put that list's count.
                            org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I64, iprot.readI32());
                            value = new ArrayList<Long>(list.size);
                            for (int j = 0; j < list.size; ++j)
                            {
                                long elem;
                                elem = iprot.readI64();
                                value.add(elem);
                            }
                        }
                        struct.refConfigIdMap.put(key, value);
                    }
                }
                struct.setRefConfigIdMapIsSet(true);
            }
            if (incoming.get(12)) {
                struct.defaulted = iprot.readI32();
                struct.setDefaultedIsSet(true);
            }
            if (incoming.get(13)) {
                {
                    org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.areas = new ArrayList<ConfigAreaTO>(list.size);
                    for (int i = 0; i < list.size; ++i)
                    {
                        ConfigAreaTO elem;
                        elem = new ConfigAreaTO();
                        elem.read(iprot);
                        struct.areas.add(elem);
                    }
                }
                struct.setAreasIsSet(true);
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
                struct.updateTimestamp = iprot.readI64();
                struct.setUpdateTimestampIsSet(true);
            }
            if (incoming.get(17)) {
                struct.stallCode = iprot.readString();
                struct.setStallCodeIsSet(true);
            }
            if (incoming.get(18)) {
                struct.source = iprot.readI32();
                struct.setSourceIsSet(true);
            }
            // The last mask bit. Nothing follows it, because the tuple encoding has no end marker.
            if (incoming.get(19)) {
                struct.parentConfigId = iprot.readI64();
                struct.setParentConfigIdIsSet(true);
            }
        }
    }

}
