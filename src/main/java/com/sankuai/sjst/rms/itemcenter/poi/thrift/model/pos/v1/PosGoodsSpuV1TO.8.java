/*
 * Decodes a Thrift struct of 55 optional fields from the compact tuple form. The nested scheme
 * first reads a 55-bit presence mask, then reads only the flagged fields in ascending bit order,
 * stores each in the struct's public field and calls the matching set…IsSet(true). Scalars come
 * straight from the protocol. Lists read an i32 count and then that many elements, and struct
 * elements decode themselves through their own read. One field is a map from int keys to struct
 * lists. The factory hands out scheme instances, and the writing side must emit the same fields in
 * the same order.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;

import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.spu.PoiPropertyTO;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Fields are public and mutable. An unread primitive keeps its Java default (0, false, 0.0), so
 * only the separate flags set by the scheme tell an absent field from one that was sent as zero.
 */
public class PosGoodsSpuV1TO implements Serializable, Cloneable, TBase<PosGoodsSpuV1TO, PosGoodsSpuV1TO._Fields> {
    public long id;
    public String name;
    public String aliasName;
    public String code;
    public String no;
    public String pinyin;
    /**
     * status is read as a 16-bit value (readI16), narrower than the i32 counters around it.
     */
    public short status;
    public long unitId;
    public String unitName;
    public int minCount;
    public int deltaAmount;
    public boolean canRequired;
    public List<String> imgUrls;
    public String desc;
    public int type;
    public List<PosGoodsSkuV1TO> goodsSkuList;
    public List<PosSideGroupV1TO> goodsSideGroupList;
    public List<PosSaleTimeV1TO> spuSaleTimes;
    public List<PosSpuAttrV1TO> spuAttrList;
    public List<PosMethodGroupV1TO> goodsMethodGroupList;
    public List<Long> menuIds;
    public boolean showLimit;
    public boolean dcStatus;
    public int rank;
    public long modifiedTime;
    public int priceChangeSupport;
    public int methodRequired;
    public int publishType;
    /**
     * startAmount and incrementAmount are the only floating-point fields; both are read with
     * readDouble.
     */
    public double startAmount;
    public double incrementAmount;
    /**
     * timedOptionType and sideSpuCountConfig are single bytes on the wire (readByte), so changing
     * their Java type would change how many bytes are consumed.
     */
    public byte timedOptionType;
    public long effectiveTime;
    public byte sideSpuCountConfig;
    public int maxSideSpuCount;
    public int wmSource;
    public int spicyDegree;
    public long standardConversion;
    public long displayCategoryId;
    public String displayCategoryName;
    public long categoryGroupId;
    public long basicCategoryId;
    public long standardConversionMg;
    public int manualDiscount;
    public int shelfLifeDays;
    public String detailDesc;
    public List<PosMultimediaTO> multimedias;
    public int methodGroupSettingMode;
    public int sideGroupSettingMode;
    public int shelfLifeDaysUnit;
    public int sourceId;
    public long catalogId;
    public List<PoiPropertyTO> spuProperties;
    /**
     * allTags is the only map field. The scheme gives each key its own list of PosAttrV1TO.
     */
    public Map<Integer, List<PosAttrV1TO>> allTags;
    public int shouyinDisplay;
    public List<PosGoodsShareMutexRuleTO> shareMutexRuleList;

    /**
     * Tuple-protocol reader: a leading bit set tells which of the 55 fields follow in the stream.
     */
    private static class PosGoodsSpuV1TOTupleScheme extends TupleScheme<PosGoodsSpuV1TO> {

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
     * Supplies the tuple scheme. Each call builds a new instance, which is interchangeable with
     * any other because the scheme has no fields of its own.
     */
    private static class PosGoodsSpuV1TOTupleSchemeFactory implements SchemeFactory {
        @Override
        public PosGoodsSpuV1TOTupleScheme getScheme() {
            return new PosGoodsSpuV1TOTupleScheme();
        }
    }
}
