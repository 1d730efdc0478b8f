/*
 * 套餐配置：套餐名称与编码、价格、分组（固定/可选）及其子菜、最小点单数、售卖状态、标签等；随 GoodsConfigData 进入 GoodsCache。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plain holder with no validation: setters store values as given, and getters return the stored
 * field, including null for any list, map, string or enum that was never set. Several getters are
 * aliases over one field: getSkuId and getComboId over id, getSalePrice over price, getSkuGroups
 * over groups, and isTimePriceGoods over timePrice. getItemIds is the only method that computes
 * anything.
 */
public class ComboSkuConfig {
    /**
     * id is what getSkuId and getComboId both return. spuId is a separate value with its own
     * setter and is not derived from id.
     */
    private long id;
    private long spuId;
    private String name;
    private ComboSpuType comboSpuType;
    private long categoryId;
    /**
     * groups starts null. getItemIds treats null as having no groups, but getGroups and
     * getSkuGroups return the null itself, so their callers must check for it.
     */
    private List<ComboSkuGroup> groups;
    /**
     * price, memberPrice and originalPrice are independent integer amounts. Only price and
     * memberPrice have setters, so originalPrice stays 0 on an object filled only through setters.
     */
    private long price;
    private long memberPrice;
    private long originalPrice;
    private String code;
    /**
     * spell has a getter but no setter, unlike pinyin and pinyinInitials, so it stays null on an
     * object filled only through setters.
     */
    private String spell;
    private String pinyin;
    private String pinyinInitials;
    /**
     * barcode and searchKeys are read-only here and stay null on an object filled only through
     * setters.
     */
    private String barcode;
    private List<String> searchKeys;
    private String specName;
    private GoodsSellStatusType sellStatus;
    private GoodsPublishType publishType;
    private WaimaiSourceType waimaiSourceType;
    /**
     * saleChannel is an int with no setter, so it reads 0 on an object filled only through
     * setters.
     */
    private int saleChannel;
    /**
     * tagsByType and attributeMap are keyed by integer type codes. tagsByType can be replaced with
     * setTagsByType, while attributeMap can only be read.
     */
    private Map<Integer, List<GoodsTag>> tagsByType;
    private Map<Integer, List<GoodsAttribute>> attributeMap;
    /**
     * tags is a separate list and is not derived from tagsByType. The two are set independently,
     * and nothing here keeps them in step.
     */
    private List<GoodsTagConfig> tags;
    /**
     * Quantities are doubles, so fractional steps and minimums can be stored. Nothing here checks
     * that step is positive or that defaultCount is at least minCount.
     */
    private double step;
    private double minCount;
    private double minSaleCount;
    /**
     * minQuantity and minPositiveQuantity have no setters, unlike minCount and minSaleCount, so
     * they read 0.0 on an object filled only through setters.
     */
    private double minQuantity;
    private double minPositiveQuantity;
    private double defaultCount;
    /**
     * attrFree, sideFree, includeMethodChangePrice and includeSideGoodsPrice are read-only flags
     * that default to false. supportChangePrice and timePrice can be set.
     */
    private boolean attrFree;
    private boolean sideFree;
    private boolean supportChangePrice;
    private boolean timePrice;
    private boolean includeMethodChangePrice;
    private boolean includeSideGoodsPrice;
    /**
     * skuPriceType, comboUsage and showAmount are read-only. On an object filled only through
     * setters, skuPriceType is null and the other two are 0.
     */
    private SettingSkuPriceType skuPriceType;
    private int comboUsage;
    private long showAmount;
    private long rank;
    /**
     * sourceType can be set but sourceSubType cannot, so sourceSubType reads 0 on an object filled
     * only through setters.
     */
    private int sourceType;
    private int sourceSubType;
    private double deltaAmount;
    /**
     * timedOptionType and effectiveTime are stored side by side with no check linking them, so
     * either can be set without the other.
     */
    private GoodsTimedOptionType timedOptionType;
    private long effectiveTime;
    /**
     * setMenuIds keeps the caller's list reference, so later changes to that list show through
     * getMenuIds.
     */
    private List<Long> menuIds;
    /**
     * pics, posMultimediaList, spuAttrs, skuSpecs, waimaiSources, priceInfoList and goodsIds have
     * getters only, so they return null on an object filled only through setters. imageUrls, by
     * contrast, has a setter.
     */
    private List<GoodsPicConfig> pics;
    private String displayCode;
    private List<String> imageUrls;
    private List<PosMultimedia> posMultimediaList;
    private List<GoodsSpuAttr> spuAttrs;
    private List<SkuSpec> skuSpecs;
    private List<WaimaiSourceConfig> waimaiSources;
    private List<GoodsPriceInfo> priceInfoList;
    private List<Long> goodsIds;
    /**
     * The box fields boxConfigType, boxSkuId and boxCount are read-only here. They default to
     * null, 0 and 0.
     */
    private BoxConfigType boxConfigType;
    private long boxSkuId;
    private int boxCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ComboSpuType getComboSpuType() {
        return comboSpuType;
    }

    public void setComboSpuType(ComboSpuType comboSpuType) {
        this.comboSpuType = comboSpuType;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public List<ComboSkuGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<ComboSkuGroup> groups) {
        this.groups = groups;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(long memberPrice) {
        this.memberPrice = memberPrice;
    }

    public long getOriginalPrice() {
        return originalPrice;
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

    public List<String> getSearchKeys() {
        return searchKeys;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public GoodsSellStatusType getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(GoodsSellStatusType sellStatus) {
        this.sellStatus = sellStatus;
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

    public Map<Integer, List<GoodsTag>> getTagsByType() {
        return tagsByType;
    }

    public void setTagsByType(Map<Integer, List<GoodsTag>> tagsByType) {
        this.tagsByType = tagsByType;
    }

    public Map<Integer, List<GoodsAttribute>> getAttributeMap() {
        return attributeMap;
    }

    public List<GoodsTagConfig> getTags() {
        return tags;
    }

    public void setTags(List<GoodsTagConfig> tags) {
        this.tags = tags;
    }

    public double getStep() {
        return step;
    }

    public void setStep(double step) {
        this.step = step;
    }

    public double getMinCount() {
        return minCount;
    }

    public void setMinCount(double minCount) {
        this.minCount = minCount;
    }

    public double getMinSaleCount() {
        return minSaleCount;
    }

    public void setMinSaleCount(double minSaleCount) {
        this.minSaleCount = minSaleCount;
    }

    public double getMinQuantity() {
        return minQuantity;
    }

    public double getMinPositiveQuantity() {
        return minPositiveQuantity;
    }

    public double getDefaultCount() {
        return defaultCount;
    }

    public void setDefaultCount(double defaultCount) {
        this.defaultCount = defaultCount;
    }

    public boolean isAttrFree() {
        return attrFree;
    }

    public boolean isSideFree() {
        return sideFree;
    }

    public boolean isSupportChangePrice() {
        return supportChangePrice;
    }

    public void setSupportChangePrice(boolean supportChangePrice) {
        this.supportChangePrice = supportChangePrice;
    }

    public boolean isTimePrice() {
        return timePrice;
    }

    public void setTimePrice(boolean timePrice) {
        this.timePrice = timePrice;
    }

    public boolean isIncludeMethodChangePrice() {
        return includeMethodChangePrice;
    }

    public boolean isIncludeSideGoodsPrice() {
        return includeSideGoodsPrice;
    }

    public SettingSkuPriceType getSkuPriceType() {
        return skuPriceType;
    }

    public int getComboUsage() {
        return comboUsage;
    }

    public long getShowAmount() {
        return showAmount;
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

    public List<SkuSpec> getSkuSpecs() {
        return skuSpecs;
    }

    public List<WaimaiSourceConfig> getWaimaiSources() {
        return waimaiSources;
    }

    public List<GoodsPriceInfo> getPriceInfoList() {
        return priceInfoList;
    }

    public List<Long> getGoodsIds() {
        return goodsIds;
    }

    /**
     * Alias of getId; it returns the same value as getComboId.
     */
    public long getSkuId() {
        return getId();
    }

    /**
     * Alias of getId, identical to getSkuId.
     */
    public long getComboId() {
        return getId();
    }

    /**
     * Returns price as stored; memberPrice and originalPrice play no part in the result.
     */
    public long getSalePrice() {
        return getPrice();
    }

    /**
     * Alias of getGroups: it returns the same list object, or null.
     */
    public List<ComboSkuGroup> getSkuGroups() {
        return getGroups();
    }

    /**
     * Alias of isTimePrice over the same flag.
     */
    public boolean isTimePriceGoods() {
        return isTimePrice();
    }

    /**
     * Flattens every group's items into their skuIds, in group order and then in item order within
     * each group. Fixed and select groups are both included, and duplicates are kept. For example,
     * groups [A(items sku 11, sku 12), null, B(items null), C(items sku 11)] give [11, 12, 11]. A
     * new list is built on each call, so changing the result does not touch the groups.
     */
    public List<Long> getItemIds() {
        List<Long> itemIds = new ArrayList<>();
        // When groups is null, the result is the empty list created above, not null.
        if (groups != null) {
            for (ComboSkuGroup group : groups) {
                // Null group entries, and groups whose item list is null, are skipped rather than
                // causing a failure.
                if (group != null && group.getItems() != null) {
                    for (ComboSkuItem item : group.getItems()) {
                        // Only skuId is collected; the item's spuId, count and prices are not.
                        itemIds.add(item.getSkuId());
                    }
                }
            }
        }
        return itemIds;
    }

    public BoxConfigType getBoxConfigType() {
        return boxConfigType;
    }

    public long getBoxSkuId() {
        return boxSkuId;
    }

    public int getBoxCount() {
        return boxCount;
    }
}
