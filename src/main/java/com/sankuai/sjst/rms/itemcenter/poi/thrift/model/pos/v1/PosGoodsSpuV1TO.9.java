/*
 * Serializes a goods SPU record, with its scalars, nested lists and a tag map, onto an Apache
 * Thrift protocol. Static field descriptors give each member its wire name, type code and numeric
 * id. A scheme factory hands out a standard scheme whose write method walks the record in a fixed
 * order, from id through shareMutexRuleList. Nullable references are skipped when null, while
 * primitives are always emitted. Nested structs write themselves into the same protocol, so their
 * bytes fall inside the enclosing list or map.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;

import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.spu.PoiPropertyTO;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;

/**
 * Thrift record for a POS goods SPU that can be serialized, cloned and handled through the generic
 * TBase contract keyed by its _Fields enum. The shared STRUCT_DESC and field descriptors are
 * static and immutable, so every instance and every write reuses the same metadata.
 */
public class PosGoodsSpuV1TO implements Serializable, Cloneable, TBase<PosGoodsSpuV1TO, PosGoodsSpuV1TO._Fields> {
    /**
     * Struct descriptor passed to writeStructBegin; its name is metadata for the protocol, while
     * readers match fields by id.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PosGoodsSpuV1TO");

    /**
     * Each descriptor pairs a field name with a wire type and a numeric id. Readers identify a
     * field by its id and type, so changing either for an existing field breaks compatibility with
     * peers that still use the old pair.
     */
    private static final TField ID_FIELD_DESC = new TField("id", TType.I64, (short) 1);

    private static final TField NAME_FIELD_DESC = new TField("name", TType.STRING, (short) 2);

    private static final TField ALIAS_NAME_FIELD_DESC = new TField("aliasName", TType.STRING, (short) 3);

    private static final TField CODE_FIELD_DESC = new TField("code", TType.STRING, (short) 4);

    private static final TField NO_FIELD_DESC = new TField("no", TType.STRING, (short) 5);

    private static final TField PINYIN_FIELD_DESC = new TField("pinyin", TType.STRING, (short) 6);

    /**
     * status is declared as a 16-bit integer, so the write path uses writeI16. The Java field must
     * fit that width, because the descriptor type and the write call have to agree.
     */
    private static final TField STATUS_FIELD_DESC = new TField("status", TType.I16, (short) 7);

    private static final TField UNIT_ID_FIELD_DESC = new TField("unitId", TType.I64, (short) 8);

    private static final TField UNIT_NAME_FIELD_DESC = new TField("unitName", TType.STRING, (short) 9);

    private static final TField MIN_COUNT_FIELD_DESC = new TField("minCount", TType.I32, (short) 10);

    private static final TField DELTA_AMOUNT_FIELD_DESC = new TField("deltaAmount", TType.I32, (short) 11);

    private static final TField CAN_REQUIRED_FIELD_DESC = new TField("canRequired", TType.BOOL, (short) 12);

    /**
     * A LIST descriptor says only that the field is a list; the element type travels in the TList
     * header written later. For imgUrls that header carries STRING.
     */
    private static final TField IMG_URLS_FIELD_DESC = new TField("imgUrls", TType.LIST, (short) 13);

    private static final TField DESC_FIELD_DESC = new TField("desc", TType.STRING, (short) 14);

    private static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short) 15);

    private static final TField GOODS_SKU_LIST_FIELD_DESC = new TField("goodsSkuList", TType.LIST, (short) 16);

    private static final TField GOODS_SIDE_GROUP_LIST_FIELD_DESC = new TField("goodsSideGroupList", TType.LIST, (short) 17);

    private static final TField SPU_SALE_TIMES_FIELD_DESC = new TField("spuSaleTimes", TType.LIST, (short) 18);

    private static final TField SPU_ATTR_LIST_FIELD_DESC = new TField("spuAttrList", TType.LIST, (short) 19);

    private static final TField GOODS_METHOD_GROUP_LIST_FIELD_DESC = new TField("goodsMethodGroupList", TType.LIST, (short) 20);

    private static final TField MENU_IDS_FIELD_DESC = new TField("menuIds", TType.LIST, (short) 21);

    private static final TField SHOW_LIMIT_FIELD_DESC = new TField("showLimit", TType.BOOL, (short) 22);

    private static final TField DC_STATUS_FIELD_DESC = new TField("dcStatus", TType.BOOL, (short) 23);

    private static final TField RANK_FIELD_DESC = new TField("rank", TType.I32, (short) 24);

    private static final TField MODIFIED_TIME_FIELD_DESC = new TField("modifiedTime", TType.I64, (short) 25);

    private static final TField PRICE_CHANGE_SUPPORT_FIELD_DESC = new TField("priceChangeSupport", TType.I32, (short) 26);

    private static final TField METHOD_REQUIRED_FIELD_DESC = new TField("methodRequired", TType.I32, (short) 27);

    private static final TField PUBLISH_TYPE_FIELD_DESC = new TField("publishType", TType.I32, (short) 28);

    /**
     * startAmount and incrementAmount are the only DOUBLE fields. They go out through writeDouble,
     * unlike the integer amount fields minCount and deltaAmount.
     */
    private static final TField START_AMOUNT_FIELD_DESC = new TField("startAmount", TType.DOUBLE, (short) 29);

    private static final TField INCREMENT_AMOUNT_FIELD_DESC = new TField("incrementAmount", TType.DOUBLE, (short) 30);

    /**
     * timedOptionType and sideSpuCountConfig are single-byte fields written with writeByte, so
     * their values must fit a signed byte (range -128 to 127).
     */
    private static final TField TIMED_OPTION_TYPE_FIELD_DESC = new TField("timedOptionType", TType.BYTE, (short) 31);

    private static final TField EFFECTIVE_TIME_FIELD_DESC = new TField("effectiveTime", TType.I64, (short) 32);

    private static final TField SIDE_SPU_COUNT_CONFIG_FIELD_DESC = new TField("sideSpuCountConfig", TType.BYTE, (short) 33);

    private static final TField MAX_SIDE_SPU_COUNT_FIELD_DESC = new TField("maxSideSpuCount", TType.I32, (short) 34);

    private static final TField WM_SOURCE_FIELD_DESC = new TField("wmSource", TType.I32, (short) 35);

    private static final TField SPICY_DEGREE_FIELD_DESC = new TField("spicyDegree", TType.I32, (short) 36);

    private static final TField STANDARD_CONVERSION_FIELD_DESC = new TField("standardConversion", TType.I64, (short) 37);

    private static final TField DISPLAY_CATEGORY_ID_FIELD_DESC = new TField("displayCategoryId", TType.I64, (short) 38);

    private static final TField DISPLAY_CATEGORY_NAME_FIELD_DESC = new TField("displayCategoryName", TType.STRING, (short) 39);

    private static final TField CATEGORY_GROUP_ID_FIELD_DESC = new TField("categoryGroupId", TType.I64, (short) 40);

    /**
     * sourceId takes id 50, skipping 41 to 49. Thrift ids need not be contiguous, and the jump
     * leaves those numbers free without disturbing existing ids.
     */
    private static final TField SOURCE_ID_FIELD_DESC = new TField("sourceId", TType.I32, (short) 50);

    /**
     * Factory through which the Thrift scheme machinery obtains a standard-scheme serializer for
     * this struct.
     */
    private static class PosGoodsSpuV1TOStandardSchemeFactory implements SchemeFactory {
        @Override
        public PosGoodsSpuV1TOStandardScheme getScheme() {
            // A fresh scheme is returned on every call. The scheme has no fields, so instances
            // carry no state between writes.
            return new PosGoodsSpuV1TOStandardScheme();
        }
    }

    /**
     * Standard-scheme serializer that emits fields as id-tagged entries in declaration order and
     * ends with a stop marker.
     */
    private static class PosGoodsSpuV1TOStandardScheme extends StandardScheme<PosGoodsSpuV1TO> {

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

}
