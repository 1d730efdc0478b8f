/*
 * Carries one goods item (SPU) as an Apache Thrift struct: 55 public fields hold scalar
 * attributes, text, SKU lists, side-dish, method and sale-time groups, tags and rules. `isSet`
 * maps each `_Fields` constant to that field's own presence check, so generic `TBase` code can ask
 * about any field. `equals` then walks every field in declaration order and stops at the first
 * mismatch. The 20 object-valued fields go through paired presence checks before a value
 * comparison, while the 35 primitive fields are compared by value with no presence check.
 * `hashCode` ignores all fields.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;

import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.spu.PoiPropertyTO;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;

/**
 * Fields are public and mutable, so callers may read and write them directly. Adding a field means
 * adding a case in `isSet` and a comparison in `equals`, or that field is missed by both. `TBase`
 * ties the class to its `_Fields` key type, which the switch in `isSet` enumerates.
 */
public class PosGoodsSpuV1TO implements Serializable, Cloneable, TBase<PosGoodsSpuV1TO, PosGoodsSpuV1TO._Fields> {


    /**
     * 商品id
     */
    public long id;

    /**
     * 商品名称
     */
    public String name;

    /**
     * 商品别名
     */
    public String aliasName;

    /**
     * 商品编码
     */
    public String code;

    /**
     * 编号
     */
    public String no;

    /**
     * 商品拼音
     */
    public String pinyin;

    /**
     * 商品状态
     */
    public short status;

    /**
     * 商品单位
     */
    public long unitId;

    /**
     * 单位名称
     */
    public String unitName;

    /**
     * 起售份数
     */
    public int minCount;

    /**
     * 加减步长
     */
    public int deltaAmount;

    /**
     * A primitive boolean, so `equals` compares it by value with no presence check. Its `isSet`
     * state never affects whether two instances are equal.
     */
    public boolean canRequired;

    /**
     * 图片
     */
    public List<String> imgUrls;

    /**
     * 商品描述
     */
    public String desc;

    /**
     * 类型
     */
    public int type;

    /**
     * 规格商品sku列表
     */
    public List<PosGoodsSkuV1TO> goodsSkuList;

    /**
     * 配菜组信息
     */
    public List<PosSideGroupV1TO> goodsSideGroupList;

    /**
     * 商品售卖时间
     */
    public List<PosSaleTimeV1TO> spuSaleTimes;

    /**
     * 商品属性
     */
    public List<PosSpuAttrV1TO> spuAttrList;

    /**
     * 做法信息
     */
    public List<PosMethodGroupV1TO> goodsMethodGroupList;

    /**
     * 菜单Ids
     */
    public List<Long> menuIds;

    /**
     * 是否展示限制
     */
    public boolean showLimit;

    /**
     * Like `canRequired`, a primitive boolean compared directly in `equals`. Two instances whose
     * `isSetDcStatus` answers differ are still equal when the stored booleans match.
     */
    public boolean dcStatus;

    /**
     * 排序
     */
    public int rank;

    /**
     * 修改时间
     */
    public long modifiedTime;

    /**
     * 是否支持调价
     */
    public int priceChangeSupport;

    /**
     * Held as an int, unlike the boolean `canRequired`, so `equals` tells apart any two distinct
     * int values here, not just true and false.
     */
    public int methodRequired;

    /**
     * 售卖类型
     */
    public int publishType;

    /**
     * 起售值
     */
    public double startAmount;

    /**
     * 步长值
     */
    public double incrementAmount;

    /**
     * 定时操作类型
     */
    public byte timedOptionType;

    /**
     * 生效时间
     */
    public long effectiveTime;

    /**
     * 配菜数量配置
     */
    public byte sideSpuCountConfig;

    /**
     * 最大配菜数量
     */
    public int maxSideSpuCount;

    /**
     * 外卖菜品来源
     */
    public int wmSource;

    /**
     * 辣度等级
     */
    public int spicyDegree;

    /**
     * 标准转换率
     */
    public long standardConversion;

    /**
     * 商品分类id
     */
    public long displayCategoryId;

    /**
     * 商品分类名称
     */
    public String displayCategoryName;

    /**
     * 所属商品分组ID
     */
    public long categoryGroupId;

    /**
     * 基础分类id
     */
    public long basicCategoryId;

    /**
     * 标准转换率,单位(mg)
     */
    public long standardConversionMg;

    /**
     * 是否允许手动打折
     */
    public int manualDiscount;

    /**
     * 保质期时间
     */
    public int shelfLifeDays;

    /**
     * 详情描述
     */
    public String detailDesc;

    /**
     * 多媒体list
     */
    public List<PosMultimediaTO> multimedias;

    /**
     * 做法组设置方式
     */
    public int methodGroupSettingMode;

    /**
     * 配菜组设置方式
     */
    public int sideGroupSettingMode;

    /**
     * 保质期单位类型
     */
    public int shelfLifeDaysUnit;

    /**
     * 来源id
     */
    public int sourceId;

    /**
     * 标品类目ID
     */
    public long catalogId;

    /**
     * 商品的poi级属性
     */
    public List<PoiPropertyTO> spuProperties;

    /**
     * 标签信息
     */
    public Map<Integer, List<PosAttrV1TO>> allTags;

    /**
     * 收银展示
     */
    public int shouyinDisplay;

    /**
     * 共享互斥规则
     */
    public List<PosGoodsShareMutexRuleTO> shareMutexRuleList;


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

}
