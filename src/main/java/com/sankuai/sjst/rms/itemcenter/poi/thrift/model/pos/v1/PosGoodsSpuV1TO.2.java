/*
 * Holds one goods SPU record as a Thrift-style transfer object, with public fields for its scalar
 * attributes and for nested lists of SKUs, side groups, sale times, attributes, method groups,
 * media, properties and share/mutex rules. Presence works two ways: each primitive field has a bit
 * in a shared BitSet that its setter turns on, while a String, list or map field counts as set
 * exactly when it is non-null. The copy constructor, which deepCopy calls, rebuilds every nested
 * list so the copy owns its containers. clear empties the object again, and the full-argument
 * constructor fills it in one call.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;

import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.spu.PoiPropertyTO;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;

public class PosGoodsSpuV1TO implements Serializable, Cloneable, TBase<PosGoodsSpuV1TO, PosGoodsSpuV1TO._Fields> {

    /**
     * Presence flags for the primitive fields, one bit each; 35 is the count of primitive fields
     * declared below. The visible accessors use index 0 for id, 1 for status, 2 for unitId, 3 for
     * minCount, 4 for deltaAmount and 5 for canRequired. A bit that is off means "never assigned",
     * even though the field itself still reads 0 or false.
     */
    private BitSet __isset_bit_vector = new BitSet(35);
    public long id;
    public String name;
    public String aliasName;
    public String code;
    public String no;
    public String pinyin;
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
    public double startAmount;
    public double incrementAmount;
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
     * Groups tag lists under integer keys; the copy constructor copies each value list element by
     * element, so every value list it meets must be non-null.
     */
    public Map<Integer, List<PosAttrV1TO>> allTags;
    public int shouyinDisplay;
    public List<PosGoodsShareMutexRuleTO> shareMutexRuleList;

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

}
