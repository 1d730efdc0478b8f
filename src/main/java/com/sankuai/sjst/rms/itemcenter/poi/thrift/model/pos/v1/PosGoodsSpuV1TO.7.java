/*
 * Holds one POS goods SPU record, meaning its scalar attributes plus nested lists of SKUs, side
 * groups, sale times, attributes, method groups, multimedia, properties, a tag map and mutex
 * rules, and moves it through Thrift. read and write look up a scheme in the static schemes map by
 * the protocol's scheme class and hand the instance to it. The tuple scheme below writes a 55-bit
 * presence mask, then every present field in a fixed slot order, and lets each nested struct write
 * itself. Java serialization goes through the same read and write path, using the compact protocol
 * over the object stream.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;

import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.spu.PoiPropertyTO;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implements TBase over its own _Fields enum, so generic Thrift code can resolve fields through
 * fieldForId and drive serialization through read and write without knowing the concrete field
 * list.
 */
public class PosGoodsSpuV1TO implements Serializable, Cloneable, TBase<PosGoodsSpuV1TO, PosGoodsSpuV1TO._Fields> {

    /**
     * spu的id
     */
    public long id;

    /**
     * 名称
     */
    public java.lang.String name;

    /**
     * 别名
     */
    public java.lang.String aliasName;

    /**
     * spu编码
     */
    public java.lang.String code;

    /**
     * Slot 4 in the tuple encoding, written as a Thrift string directly after code and before
     * pinyin.
     */
    public java.lang.String no;

    /**
     * 拼音
     */
    public java.lang.String pinyin;

    /**
     * 状态
     */
    public short status;

    /**
     * 单位id
     */
    public long unitId;

    /**
     * 单位名
     */
    public java.lang.String unitName;

    /**
     * 最小起点
     */
    public int minCount;

    /**
     * 递增数量
     */
    public int deltaAmount;

    /**
     * A primitive false cannot mark absence. Whether this value goes on the wire is decided by
     * isSetCanRequired, not by the value itself. It uses slot 11 and is written with writeBool.
     */
    public boolean canRequired;

    /**
     * Slot 12. In the tuple form it is written as an i32 element count followed by each string, so
     * an empty list still costs the four-byte count once the field counts as set.
     */
    public java.util.List<java.lang.String> imgUrls;

    /**
     * 描述(介绍)
     */
    public java.lang.String desc;

    /**
     * 菜品的类型
     */
    public int type;

    /**
     * 菜品的规格列表
     */
    public java.util.List<PosGoodsSkuV1TO> goodsSkuList;

    /**
     * 菜品的配菜列表
     */
    public java.util.List<PosSideGroupV1TO> goodsSideGroupList;

    /**
     * 商品的销售时间列表
     */
    public java.util.List<PosSaleTimeV1TO> spuSaleTimes;

    /**
     * spu属性列表
     */
    public java.util.List<PosSpuAttrV1TO> spuAttrList;

    /**
     * 商品的做法列表
     */
    public java.util.List<PosMethodGroupV1TO> goodsMethodGroupList;

    /**
     * 上架的菜单
     */
    public java.util.List<java.lang.Long> menuIds;

    /**
     * 是否展示售卖限制
     */
    public boolean showLimit;

    /**
     * Slot 22, a plain boolean written with writeBool. Its presence is judged by isSetDcStatus, so
     * false is only sent when that reports true.
     */
    public boolean dcStatus;

    /**
     * Slot 23, written as an i32 between dcStatus and modifiedTime.
     */
    public int rank;

    /**
     * 商品最新修改时间
     */
    public long modifiedTime;

    /**
     * 款式价格是否可变
     */
    public int priceChangeSupport;

    /**
     * Slot 26, written as an i32 between priceChangeSupport and publishType.
     */
    public int methodRequired;

    /**
     * Slot 27, written as an i32 right before startAmount.
     */
    public int publishType;

    /**
     * Slot 28, sent with writeDouble as an 8-byte floating-point value. Fractional quantities
     * survive the trip, unlike the int minCount and deltaAmount fields.
     */
    public double startAmount;

    /**
     * 递增量
     */
    public double incrementAmount;

    /**
     * 定时上下架
     */
    public byte timedOptionType;

    /**
     * 生效时间
     */
    public long effectiveTime;

    /**
     * A single signed byte, so only -128 to 127 can be carried. It uses slot 32 and is written
     * with writeByte.
     */
    public byte sideSpuCountConfig;

    /**
     * Slot 33, written as an i32 directly after sideSpuCountConfig.
     */
    public int maxSideSpuCount;

    /**
     * Slot 34, written as an i32 right before spicyDegree, which takes slot 35.
     */
    public int wmSource;

    /**
     * 辣度
     */
    public int spicyDegree;

    /**
     * 标准换算
     */
    public long standardConversion;

    /**
     * 展示分类
     */
    public long displayCategoryId;

    /**
     * 品类名称
     */
    public java.lang.String displayCategoryName;

    /**
     * 分类组id
     */
    public long categoryGroupId;

    /**
     * 基础品类id
     */
    public long basicCategoryId;

    /**
     * 标准换算重量
     */
    public long standardConversionMg;

    /**
     * Slot 42, written as an i32 between standardConversionMg and shelfLifeDays.
     */
    public int manualDiscount;

    /**
     * 商品保质期
     */
    public int shelfLifeDays;

    /**
     * 商品描述
     */
    public java.lang.String detailDesc;

    /**
     * 商品的多媒体实体文件列表
     */
    public java.util.List<PosMultimediaTO> multimedias;

    /**
     * 做法模板设置模式
     */
    public int methodGroupSettingMode;

    /**
     * 配菜模板设置模式
     */
    public int sideGroupSettingMode;

    /**
     * 保鲜期单位
     */
    public int shelfLifeDaysUnit;

    /**
     * 来源id
     */
    public int sourceId;

    /**
     * 类目
     */
    public long catalogId;

    /**
     * 商品属性
     */
    public java.util.List<PoiPropertyTO> spuProperties;

    /**
     * 菜品的标签属性
     */
    public java.util.Map<java.lang.Integer,java.util.List<PosAttrV1TO>> allTags;

    /**
     * Slot 53, the last scalar in the layout, written as an i32 just before shareMutexRuleList.
     */
    public int shouyinDisplay;

    /**
     * 互斥组
     */
    public java.util.List<PosGoodsShareMutexRuleTO> shareMutexRuleList;

    /**
     * Per-field presence bits for this instance. A java.util.BitSet grows on demand, so the
     * constructor argument only sizes its initial storage and caps nothing. Java deserialization
     * does not run this initializer, which is why readObject assigns a fresh BitSet before
     * reading.
     */
    private BitSet __isset_bit_vector = new BitSet(35);

    /**
     * Shared by every instance because it is static. read and write call get on it with the
     * protocol's scheme class, so a protocol whose class has no entry yields null there and the
     * call fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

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

    }
}
