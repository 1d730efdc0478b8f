/*
 * 商品配置（SPU）：名称、类型、分类、规格与 SKU、加料分组、做法分组、标签、售卖状态等；随 GoodsConfigData 进入 GoodsCache。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;
import java.util.Map;

/**
 * Plain holder for one SPU's settings, with no validation. Setters store values as given, and
 * unset lists, maps, strings and enums read null. Many getters are aliases over a single field:
 * name, specs, sideGroups and productionGroups are each reached by several names. Renaming or
 * retyping one of those fields therefore means updating every alias.
 */
public class GoodsConfig {
    /**
     * id is also what getSpuId returns.
     */
    private long id;
    /**
     * name is returned by getName, getSpuName and getProductName alike.
     */
    private String name;
    private GoodsSpuType spuType;
    private long categoryId;
    /**
     * skus starts null. getSkus and getSkuList return it unchanged, null included.
     */
    private List<SkuInfo> skus;
    /**
     * specs backs getSpecs, getSpecList and getSpecAttrs, which all return the same list object.
     */
    private List<GoodsSpecAttr> specs;
    /**
     * sideGroups backs getSideGroups, getSideGroupGoods and getAddonGroups.
     */
    private List<SideGroupGoods> sideGroups;
    /**
     * sideSelectType and attrSelectType are int codes with getters only, so they read 0 on an
     * object filled only through setters.
     */
    private int sideSelectType;
    /**
     * productionGroups backs getProductionGroups, getExtraSideGroups, getAttrGroups and
     * getMethodGroups. Calling setProductionGroups changes what all four return.
     */
    private List<GoodsProductionGroup> productionGroups;
    private int attrSelectType;
    /**
     * tagsByType and attributeMap are keyed by integer type codes, and only tagsByType has a
     * setter.
     */
    private Map<Integer, List<GoodsTag>> tagsByType;
    private Map<Integer, List<GoodsAttribute>> attributeMap;
    /**
     * unit is a name, and unitId is set separately; nothing ties the two together. getUnitName
     * returns unit rather than looking anything up by unitId. defaultUnitId has no setter.
     */
    private String unit;
    private long unitId;
    private long defaultUnitId;
    /**
     * sellStatus is null until set, so readers must handle null.
     */
    private GoodsSellStatusType sellStatus;
    private boolean timePrice;
    /** 限制售卖（非套餐商品点菜时提示并拦截） */
    private boolean limitSale;
    /** 做法、加料的互斥规则 */
    private List<GoodsMutexRule> mutexRules;
    private boolean supportChangePrice;
    private boolean hidden;
    /**
     * minCount can be set, while minQuantity, minPositiveQuantity and minWeight cannot and read
     * 0.0 on an object filled only through setters. All four are doubles, so fractional minimums
     * can be stored.
     */
    private double minCount;
    private double minQuantity;
    private double minPositiveQuantity;
    private double minWeight;
    private String code;
    /**
     * spell and barcode are read-only here. pinyin and pinyinInitials each have a setter and are
     * stored independently, not derived from name.
     */
    private String spell;
    private String pinyin;
    private String pinyinInitials;
    private String barcode;
    /**
     * description can be set, but descriptionDetail is read-only.
     */
    private String description;
    private String descriptionDetail;
    /**
     * spicyDegree is stored as given, with no range enforced.
     */
    private int spicyDegree;
    private long rank;
    /**
     * sourceType can be set but sourceSubType cannot, so sourceSubType reads 0 on an object filled
     * only through setters.
     */
    private int sourceType;
    private int sourceSubType;
    private double deltaAmount;
    /**
     * timedOptionType and effectiveTime are independent, and nothing requires one when the other
     * is set.
     */
    private GoodsTimedOptionType timedOptionType;
    private long effectiveTime;
    /**
     * setMenuIds keeps the caller's list reference, so later changes to that list show through
     * getMenuIds.
     */
    private List<Long> menuIds;
    /**
     * pics, posMultimediaList, spuAttrs and goodsIds have getters only and return null on an
     * object filled only through setters.
     */
    private List<GoodsPicConfig> pics;
    private String displayCode;
    /**
     * publishType and waimaiSourceType are null until set. saleChannel is a read-only int.
     */
    private GoodsPublishType publishType;
    private WaimaiSourceType waimaiSourceType;
    private int saleChannel;
    /**
     * imageUrls is stored apart from pics and posMultimediaList, and nothing here keeps them in
     * sync.
     */
    private List<String> imageUrls;
    private List<PosMultimedia> posMultimediaList;
    private List<GoodsSpuAttr> spuAttrs;
    private List<Long> goodsIds;
    /** 推荐语（本地服务的商品配置不带，为空） */
    private List<GoodsRecommend> recommendList;
    /**
     * 做法必选：点菜时须弹出选择
     */
    private boolean needPopup;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GoodsSpuType getSpuType() {
        return spuType;
    }

    public void setSpuType(GoodsSpuType spuType) {
        this.spuType = spuType;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public List<SkuInfo> getSkus() {
        return skus;
    }

    public void setSkus(List<SkuInfo> skus) {
        this.skus = skus;
    }

    public List<GoodsSpecAttr> getSpecs() {
        return specs;
    }

    public void setSpecs(List<GoodsSpecAttr> specs) {
        this.specs = specs;
    }

    public List<SideGroupGoods> getSideGroups() {
        return sideGroups;
    }

    public void setSideGroups(List<SideGroupGoods> sideGroups) {
        this.sideGroups = sideGroups;
    }

    public int getSideSelectType() {
        return sideSelectType;
    }

    public List<GoodsProductionGroup> getProductionGroups() {
        return productionGroups;
    }

    public void setProductionGroups(List<GoodsProductionGroup> productionGroups) {
        this.productionGroups = productionGroups;
    }

    public int getAttrSelectType() {
        return attrSelectType;
    }

    public Map<Integer, List<GoodsTag>> getTagsByType() {
        return tagsByType;
    }

    public void setTagsByType(Map<Integer, List<GoodsTag>> tagsByType) {
        this.tagsByType = tagsByType;
    }

    public Map<Integer, List<GoodsAttribute>> getAttributeMap() {
        return attributeMap;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public long getDefaultUnitId() {
        return defaultUnitId;
    }

    public GoodsSellStatusType getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(GoodsSellStatusType sellStatus) {
        this.sellStatus = sellStatus;
    }

    public boolean isTimePrice() {
        return timePrice;
    }

    public boolean isLimitSale() {
        return limitSale;
    }

    public List<GoodsMutexRule> getMutexRules() {
        return mutexRules;
    }

    public void setTimePrice(boolean timePrice) {
        this.timePrice = timePrice;
    }

    public boolean isSupportChangePrice() {
        return supportChangePrice;
    }

    public void setSupportChangePrice(boolean supportChangePrice) {
        this.supportChangePrice = supportChangePrice;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public double getMinCount() {
        return minCount;
    }

    public void setMinCount(double minCount) {
        this.minCount = minCount;
    }

    public double getMinQuantity() {
        return minQuantity;
    }

    public double getMinPositiveQuantity() {
        return minPositiveQuantity;
    }

    public double getMinWeight() {
        return minWeight;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSpell() {
        return spell;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyinInitials() {
        return pinyinInitials;
    }

    public void setPinyinInitials(String pinyinInitials) {
        this.pinyinInitials = pinyinInitials;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionDetail() {
        return descriptionDetail;
    }

    public List<GoodsRecommend> getRecommendList() {
        return recommendList;
    }

    public int getSpicyDegree() {
        return spicyDegree;
    }

    public void setSpicyDegree(int spicyDegree) {
        this.spicyDegree = spicyDegree;
    }

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceSubType() {
        return sourceSubType;
    }

    public double getDeltaAmount() {
        return deltaAmount;
    }

    public void setDeltaAmount(double deltaAmount) {
        this.deltaAmount = deltaAmount;
    }

    public GoodsTimedOptionType getTimedOptionType() {
        return timedOptionType;
    }

    public void setTimedOptionType(GoodsTimedOptionType timedOptionType) {
        this.timedOptionType = timedOptionType;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public List<Long> getMenuIds() {
        return menuIds;
    }

    public void setMenuIds(List<Long> menuIds) {
        this.menuIds = menuIds;
    }

    public List<GoodsPicConfig> getPics() {
        return pics;
    }

    public String getDisplayCode() {
        return displayCode;
    }

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    public GoodsPublishType getPublishType() {
        return publishType;
    }

    public void setPublishType(GoodsPublishType publishType) {
        this.publishType = publishType;
    }

    public WaimaiSourceType getWaimaiSourceType() {
        return waimaiSourceType;
    }

    public void setWaimaiSourceType(WaimaiSourceType waimaiSourceType) {
        this.waimaiSourceType = waimaiSourceType;
    }

    public int getSaleChannel() {
        return saleChannel;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public List<PosMultimedia> getPosMultimediaList() {
        return posMultimediaList;
    }

    public List<GoodsSpuAttr> getSpuAttrs() {
        return spuAttrs;
    }

    public List<Long> getGoodsIds() {
        return goodsIds;
    }

    /**
     * Alias of getId.
     */
    public long getSpuId() {
        return getId();
    }

    /**
     * Alias of getName, identical to getProductName.
     */
    public String getSpuName() {
        return getName();
    }

    /**
     * Alias of getName.
     */
    public String getProductName() {
        return getName();
    }

    /**
     * Returns the unit name string, not unitId.
     */
    public String getUnitName() {
        return getUnit();
    }

    /**
     * Alias of getSkus: it returns the same list object, or null.
     */
    public List<SkuInfo> getSkuList() {
        return getSkus();
    }

    /**
     * Same list object as getSpecs and getSpecAttrs.
     */
    public List<GoodsSpecAttr> getSpecList() {
        return getSpecs();
    }

    /**
     * A third alias of getSpecs.
     */
    public List<GoodsSpecAttr> getSpecAttrs() {
        return getSpecs();
    }

    /**
     * Same list object as getSideGroups and getAddonGroups.
     */
    public List<SideGroupGoods> getSideGroupGoods() {
        return getSideGroups();
    }

    /**
     * 加料之外的可选分组：做法分组（判断菜品是否配置了做法/加料时两者同算）
     */
    public List<GoodsProductionGroup> getExtraSideGroups() {
        // Returns productionGroups itself, not a copy. Adding to or removing from it changes what
        // getAttrGroups and getMethodGroups return too.
        return getProductionGroups();
    }

    /**
     * 做法分组
     */
    public List<GoodsProductionGroup> getAttrGroups() {
        // Same list object as getMethodGroups and getExtraSideGroups.
        return getProductionGroups();
    }

    /**
     * 加料分组（选优惠时配了加料或做法的菜要弹框选菜）
     */
    public List<SideGroupGoods> getAddonGroups() {
        // Same list as getSideGroups and getSideGroupGoods, and null when sideGroups was never
        // set.
        return getSideGroups();
    }

    /**
     * 做法分组
     */
    public List<GoodsProductionGroup> getMethodGroups() {
        // Same list object as getAttrGroups and getExtraSideGroups.
        return getProductionGroups();
    }

    public boolean isNeedPopup() {
        return needPopup;
    }

    public void setNeedPopup(boolean needPopup) {
        this.needPopup = needPopup;
    }
}
