/*
 * Holds one goods SPU record as a Thrift-style transfer object: its primitive fields record
 * whether they were supplied in one shared BitSet, and its list and map fields treat null as
 * absent. Typed setters store a value and mark it present. Unset methods drop the mark or null the
 * reference, and isSet methods report it, so for primitives the value and its presence are tracked
 * separately. setFieldValue and getFieldValue give generic access keyed by the _Fields enum. The
 * first sends a boxed or null Object to the matching typed setter or unset method, and the second
 * boxes the current value back out.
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

/**
 * Implements Thrift's TBase, so generic code reaches every field through the nested _Fields enum
 * rather than by name; the class is also marked Serializable and Cloneable.
 */
public class PosGoodsSpuV1TO implements Serializable, Cloneable, TBase<PosGoodsSpuV1TO, PosGoodsSpuV1TO._Fields> {

    /**
     * Holds one presence bit per primitive field at a fixed slot, and these members use slots 29
     * to 34. The constructor size is only an initial capacity, because a BitSet grows on demand.
     * Giving two fields the same index would make their isSet answers change together.
     */
    private BitSet __isset_bit_vector = new BitSet(35);

    /**
     * The primitive fields below start at zero and cannot hold null, so whether they were supplied
     * can only be read from their bit in __isset_bit_vector, never from the value.
     */
    public int methodGroupSettingMode;
    public int sideGroupSettingMode;
    public int shelfLifeDaysUnit;
    public int sourceId;
    public long catalogId;
    /**
     * Collection fields have no presence bit: a null reference means unset, and any non-null
     * value, even an empty collection, counts as set.
     */
    public List<PoiPropertyTO> spuProperties;
    /**
     * Each int key, autoboxed on insert, maps to a whole list, so putting an existing key replaces
     * its list rather than appending to it.
     */
    public Map<Integer, List<PosAttrV1TO>> allTags;
    public int shouyinDisplay;
    public List<PosGoodsShareMutexRuleTO> shareMutexRuleList;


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

}
