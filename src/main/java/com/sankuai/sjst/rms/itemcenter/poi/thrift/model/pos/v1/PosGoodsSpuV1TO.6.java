/*
 * Carries one POS goods SPU across a Thrift boundary. Its public fields hold the scalar
 * attributes, nested lists of SKUs, side groups, sale times, attribute groups, method groups,
 * multimedia, properties and share-mutex rules, and a tag map keyed by integer. compareTo orders
 * two instances by walking every field in declaration order. For each field it first compares
 * whether each side reports the field as set, and only when both do does it compare the values
 * with Thrift's TBaseHelper. The first difference decides the result, so early fields such as id
 * dominate and later fields only break ties. compareTo reads the public fields directly without
 * synchronization, so a field written by another thread during a comparison can give an
 * inconsistent result.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;

import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.spu.PoiPropertyTO;
import java.util.List;
import java.util.Map;

/**
 * POS商品SPU对象
 */
public class PosGoodsSpuV1TO implements org.apache.thrift.TBase<PosGoodsSpuV1TO, PosGoodsSpuV1TO._Fields>, java.io.Serializable, Cloneable {
    // SPU ID
    public long id;
    // SPU 名称
    public String name;
    // SPU 别名
    public String aliasName;
    // SPU 编码
    public String code;
    // SPU 编号
    public String no;
    // SPU 拼音
    public String pinyin;
    // SPU 状态
    public short status;
    // SPU 单位id
    public long unitId;
    // SPU 单位名称
    public String unitName;
    // SPU 最小份数
    public int minCount;
    // SPU 步进份数
    public int deltaAmount;
    // SPU 必选
    public boolean canRequired;
    // 商品图片列表
    public List<String> imgUrls;
    // 商品描述
    public String desc;
    // 商品类型
    public int type;
    // 商品SKU列表
    public List<PosGoodsSkuV1TO> goodsSkuList;
    // 商品侧边组
    public List<PosSideGroupV1TO> goodsSideGroupList;
    // 商品可售时段
    public List<PosSaleTimeV1TO> spuSaleTimes;
    // 商品属性
    public List<PosSpuAttrV1TO> spuAttrList;
    // 商品口味组
    public List<PosMethodGroupV1TO> goodsMethodGroupList;
    // 商品所属的菜单id列表
    public List<Long> menuIds;
    // 是否展示限购
    public boolean showLimit;
    /**
     * Boolean with no comment of its own. compareTo checks it right after showLimit, and when both
     * sides have it set, false sorts before true.
     */
    public boolean dcStatus;
    // 排序序列
    public int rank;
    // 修改时间
    public long modifiedTime;
    // 调价支持
    public int priceChangeSupport;
    // 口味必选标志
    public int methodRequired;
    // 发布类型
    public int publishType;
    // 起售金额
    public double startAmount;
    // 加价金额
    public double incrementAmount;
    // 定时上下架类型
    public byte timedOptionType;
    // 生效时间
    public long effectiveTime;
    // 侧边份数配置
    public byte sideSpuCountConfig;
    // 最大侧边份数
    public int maxSideSpuCount;
    /**
     * Integer compared in compareTo between maxSideSpuCount and spicyDegree. Values order
     * numerically, so 2 sorts before 11 even though the text "11" would sort before "2".
     */
    public int wmSource;
    // 辣度
    public int spicyDegree;
    // 标准化换算比例
    public long standardConversion;
    // 展示分类ID
    public long displayCategoryId;
    // 展示分类名称
    public String displayCategoryName;
    // 品类组ID
    public long categoryGroupId;
    // 基础品类ID
    public long basicCategoryId;
    /**
     * Long held apart from standardConversion. compareTo reaches it only when every earlier field
     * matched, including standardConversion and basicCategoryId, and then orders it as a signed
     * 64-bit number.
     */
    public long standardConversionMg;
    // 人工折扣
    public int manualDiscount;
    // 保质期
    public int shelfLifeDays;
    // 详细的商品描述
    public String detailDesc;
    // 商品多媒体列表
    public List<PosMultimediaTO> multimedias;
    // 口味组的配置方式
    public int methodGroupSettingMode;
    // 侧边组的配置方式
    public int sideGroupSettingMode;
    // 保质期单位
    public int shelfLifeDaysUnit;
    // 来源ID
    public int sourceId;
    // 所属类目Id
    public long catalogId;
    // 商品属性
    public List<PoiPropertyTO> spuProperties;
    // 全部标签
    public Map<Integer, List<PosAttrV1TO>> allTags;
    // 收银机展示控制
    public int shouyinDisplay;
    // 共享互斥规则列表
    public List<PosGoodsShareMutexRuleTO> shareMutexRuleList;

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

}
