/*
 * Holds one SPU record for a Thrift-based interface: scalar settings such as type, rank, prices,
 * times, category ids and counts, plus child lists of SKUs, side groups, sale times, attributes,
 * method groups, menu ids and multimedia entries. Presence is tracked in two ways. Primitive
 * fields record "was set" in the shared bit vector, since their defaults of 0 or false can't
 * signal absence. Reference fields treat null as unset. Setters return this so calls can be
 * chained, and the addTo methods create a list on first use. The class does no locking, so sharing
 * one instance across threads needs outside synchronization.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.TBase;

/**
 * SPU
 *
 */
public class PosGoodsSpuV1TO implements Serializable, Cloneable, TBase<PosGoodsSpuV1TO, PosGoodsSpuV1TO._Fields> {

    /**
     * 菜品类型
     */
    public int type;

    /**
     * SKU
     *
     */
    public List<PosGoodsSkuV1TO> goodsSkuList;

    /**
     * 配菜组
     *
     */
    public List<PosSideGroupV1TO> goodsSideGroupList;

    /**
     * SPU售卖时间
     *
     */
    public List<PosSaleTimeV1TO> spuSaleTimes;

    /**
     * 属性列表
     *
     */
    public List<PosSpuAttrV1TO> spuAttrList;

    /**
     * 做法组
     *
     */
    public List<PosMethodGroupV1TO> goodsMethodGroupList;

    /**
     * 所属列表
     *
     */
    public List<Long> menuIds;

    /**
     * 是否限量
     *
     */
    public boolean showLimit;

    /**
     * Boolean with no doc of its own; false until set, and whether it was set at all is kept in
     * bit 8 of the bit vector, not in the value.
     */
    public boolean dcStatus;

    /**
     * 菜单展示排序字段
     *
     */
    public int rank;

    /**
     * 条目最近修改时间
     *
     */
    public long modifiedTime;

    /**
     * Int flag whose presence lives in bit 11; a stored 0 and a never-set field are told apart
     * only through isSetPriceChangeSupport.
     */
    public int priceChangeSupport;

    /**
     * 是否需要配置做法
     *
     */
    public int methodRequired;

    /**
     * 商品上下架类型
     *
     */
    public int publishType;

    /**
     * SPU售价初始值
     *
     */
    public double startAmount;

    /**
     * SPU售价递增值
     *
     */
    public double incrementAmount;

    /**
     * 商品售卖时间的树形结构类型
     *
     */
    public byte timedOptionType;

    /**
     * 商品生效时间
     *
     */
    public long effectiveTime;

    /**
     * 配菜(套餐)数量限定设置
     *
     */
    public byte sideSpuCountConfig;

    /**
     * 菜品可选件数上限
     *
     */
    public int maxSideSpuCount;

    /**
     * 外卖来源
     *
     */
    public int wmSource;

    /**
     * 菜品辣度
     *
     */
    public int spicyDegree;

    /**
     * 标准份内容物化值
     *
     */
    public long standardConversion;
    /**
     * Long id whose presence is kept in bit 23, so 0 counts as set once setDisplayCategoryId has
     * been called.
     */
    public long displayCategoryId;
    /**
     * Reference field with no bit: null means unset, so any non-null string, even an empty one,
     * counts as set.
     */
    public String displayCategoryName;

    /**
     * 标品类目组ID
     *
     */
    public long categoryGroupId;

    /**
     * 基础类目ID
     *
     */
    public long basicCategoryId;

    /**
     * 标准份内容物化值
     *
     */
    public long standardConversionMg;

    /**
     * 手动折扣
     *
     */
    public int manualDiscount;

    /**
     * 保质期(天数)
     *
     */
    public int shelfLifeDays;

    /**
     * 商品介绍
     *
     */
    public String detailDesc;
    /**
     * List of multimedia entries; like the other lists here it has no bit and counts as unset
     * exactly when null.
     */
    public List<PosMultimediaTO> multimedias;

    /**
     * One presence flag per primitive field, shared by all their setters, unsetters and isSet
     * checks. The shown fields use indices 6 through 28. The 35 is only an initial size; BitSet
     * grows on demand, so a higher index would not throw.
     */
    private BitSet __isset_bit_vector = new BitSet(35);
    /**
     * String field whose only shown accessor is setDescIsSet; as with the other references, null
     * stands for unset.
     */
    public String desc;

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
     * 做法组配置模式
     *
     */
    public int methodGroupSettingMode;

    /**
     * Returns the raw int field, which is 0 until it is assigned; no bit in the vector is read for
     * it.
     */
    public int getMethodGroupSettingMode() {
        return this.methodGroupSettingMode;
    }

}
