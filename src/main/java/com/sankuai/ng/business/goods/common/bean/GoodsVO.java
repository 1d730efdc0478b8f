/*
 * Holds one goods entry as shown in the ordering list: spu and sku ids, display strings for price,
 * stock and tags, sale-state flags, and links to its GoodsConfig or ComboSkuConfig source. Most
 * members are plain accessors filled in by callers. The derived methods combine them: isEnable and
 * getDisplayStockInfo read stockInfo together with isSaleTimeValid, and appendUnitName prefers
 * goodsSpu over comboSpu. The EXTRA_PART_* and SEARCH_TYPE_* constants are bit flags, and
 * instances sort by rank, then id.
 */
package com.sankuai.ng.business.goods.common.bean;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.goods.common.constant.GoodsType;
import com.sankuai.ng.config.sdk.goods.GoodsTimedOptionType;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.consants.enums.GoodsStockTypeEnum;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.http.util.TextUtils;

/**
 * <p>
 * Goods 商品信息
 *
 */
public class GoodsVO implements Comparable<GoodsVO>
{
    /**
     * Returned by getDisplaySupportChangePriceTag only while isSupportChangePrice is set.
     */
    private static final String TAG_SUPPORT_CHANGE_PRICE = "时价";

    private static final String TAG_SUPPORT_DEDUCTION = "可提成";

    /**
     * Shown by getDisplayStockInfo in place of any stock message whenever isSaleTimeValid is
     * false.
     */
    private static final String OUT_OF_SALE_TIME = "非可售时间";
    /**
     * 全部信息 包括 商品Skus 可售性校验 商品点单数量
     */
    public static final int EXTRA_ALL_PARTS = 511;

    public static final int EXTRA_PART_NONE = 0;

    public static final int EXTRA_PART_PICKING_COUNT = 1;

    public static final int EXTRA_PART_SALE_TIME_VALID = 2;
    // SPU库存信息
    public static final int EXTRA_PART_SPU_STOCK = 4;

    public static final int EXTRA_PART_MEMBER_PRICE = 8;

    /**
     * 商品SKUs
     */
    @Deprecated
    public static final int EXTRA_PART_SKU = 32;

    public static final int EXTRA_PART_PRICE = 128;

    public static final int EXTRA_PART_SPU_REAL_STOCK = 256;

    public static final int EXTRA_PART_DISCOUNT = 16;

    public static final int EXTRA_PART_DEDUCTION = 64;
    // 默认值
    public static final int INVALID_VALUE = 0;

    /**
     * The SEARCH_TYPE_* values are also distinct powers of two, so several search modes can be
     * carried in one int.
     */
    public static final int SEARCH_TYPE_NAME = 1;

    public static final int SEARCH_TYPE_PINYIN = 2;

    public static final int SEARCH_TYPE_CODE = 4;

    public static final int SEARCH_TYPE_BAR_CODE = 8;
    /**
     * 商品id
     */
    private long id;

    /**
     * skuId
     */
    private long skuId = INVALID_VALUE;
    /**
     * 商品名称
     */
    private String name;
    /**
     * 商品来源
     */
    private GoodsSourceType sourceType;
    /**
     * 商品类型
     */
    private GoodsType type;

    /**
     * 商品原展示价格
     */
    private String originalDisplayPrice;

    /**
     * 商品展示价格
     */
    private String displayPrice;

    /**
     * 商品展示会员价
     */
    private String displayMemberPrice;

    public boolean isShowMemberPrice() {
        return isShowMemberPrice;
    }

    public void setShowMemberPrice(boolean showMemberPrice) {
        isShowMemberPrice = showMemberPrice;
    }

    /**
     * 是否展示会员价格
     */
    private boolean isShowMemberPrice;
    /**
     * 是否支持时价
     */
    private boolean isSupportChangePrice;
    /**
     * 默认点单数量
     */
    private int pickingCount;

    /**
     * 商品库存信息
     */
    private GoodsStockVO stockInfo;

    /**
     * 商品排序权重
     */
    private long rank;

    /**
     * 所属商品类别Id
     */
    private List<Long> menuIds;
    /**
     * 商品优惠内容
     */
    private GoodsDiscountVO discount;
    /**
     * 商品是否在可售时间内
     */
    private boolean isSaleTimeValid = true;

    /**
     * 标品所属的SKUs
     */
    private List<GoodsSkuVO> skus;

    /**
     * 起售份量
     */
    private double minCount;
    /**
     * 递增份量
     */
    private double deltaAmount;

    /**
     * 起售份量(for display)
     */
    private String displayMinCount;
    /**
     * 商品spu code
     */
    private String displayCode;
    /**
     * 搜索匹配分值
     */
    private float searchMatchDegree;
    /**
     * 定时生效时间
     */
    private long effectiveTime;
    /**
     * 商品定时操作类型
     */
    private GoodsTimedOptionType timedOptionType;

    /**
     * 是否支持提成
     */
    private boolean isSupportDeduction;

    /**
     * Only stored here; no derived method in this class reads it, but it takes part in equals and
     * hashCode.
     */
    private boolean isSoldOutNotOverStock;

    private long tableId  = INVALID_VALUE;

    /**
     * 创建设置页面展示用的示例商品
     */
    public static GoodsVO createSettingMockGoods() {
        // Id -200 is the same id createAddTempGoods uses, so isAddTempGoods also returns true for
        // this sample. Rank Long.MIN_VALUE makes it sort before every entry with a higher rank in
        // compareTo.
        GoodsVO vo = new GoodsVO();
        vo.setId(-200L);
        vo.setRank(Long.MIN_VALUE);
        vo.setName("拉面");
        vo.setDisplayPrice("\u00a588");
        vo.setDisplayCode("0006");
        // OVERSTOCK is never rewritten by the GoodsStockVO constructor, so the sample keeps its
        // message and isEnable stays true.
        vo.setStockInfo(new GoodsStockVO(GoodsStockTypeEnum.OVERSTOCK, 2D,
            "剩2份"));
        vo.setPickingCount(1);
        vo.setDisplayMinCount("起售2");
        vo.setSupportChangePrice(true);
        vo.setSupportDeduction(true);
        vo.setDiscount(new GoodsDiscountVO("满赠", DISCOUNT_COLOR));

        return vo;
    }

    public static GoodsVO createAddTempGoods() {
        // Only id and rank are set. Id -200 is what isAddTempGoods tests, and a rank of
        // Long.MIN_VALUE places the entry first when sorted.
        GoodsVO vo = new GoodsVO();
        vo.setId(-200L);
        vo.setRank(Long.MIN_VALUE);

        return vo;
    }

    public boolean isCombo() {
        // Both selectable and fixed combos count here; isSelectableComBo narrows this to the
        // selectable kind.
        return GoodsType.COMBO_SELECTABLE == type || GoodsType.COMBO_FIX == type;
    }

    public boolean isSelectableComBo() {
        return GoodsType.COMBO_SELECTABLE == type;
    }

    public boolean isWeight() {
        return GoodsType.WEIGHT == type;
    }

    public boolean isAddTempGoods() {
        // Relies solely on id -200, which both factory methods assign.
        return this.id == -200;
    }

    public boolean isSupportPurchaseLimit() {
        // Weighed goods never report a purchase limit, even when their discount carries one; a
        // null discount also yields false.
        return !isWeight() && discount != null && discount.hasPurchaseLimited();
    }

    private boolean disable;

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public boolean isDisable() {
        return disable;
    }

    public boolean isEnable() {
        // Enabled only when all three hold: not disabled, inside sale time, and stock allows
        // ordering. Stock allows ordering when there is no stock info, no type, or the type is
        // NONE, OVERSTOCK or OVERSOLD. UNDERSTOCK, STOP_SALE_TODAY and any other type make the
        // entry disabled.
        return !disable && isSaleTimeValid() && (getStockInfo() == null || getStockInfo().getType() == null
            || getStockInfo().getType() == GoodsStockTypeEnum.NONE
            || getStockInfo().getType() == GoodsStockTypeEnum.OVERSTOCK
            || getStockInfo().getType() == GoodsStockTypeEnum.OVERSOLD);
    }


    public String getDisplayStockInfo() {
        String displayStockInfo = null;
        // Being outside sale time wins over any stock state. Otherwise the stock message is
        // returned, possibly rewritten by the GoodsStockVO constructor, or null when there is no
        // stock info.
        if (!isSaleTimeValid()) {
            displayStockInfo = OUT_OF_SALE_TIME;
        } else {
            GoodsStockVO stockInfo = getStockInfo();
            if (stockInfo != null) {
                displayStockInfo = stockInfo.getDisplayMessage();
            }
        }
        return displayStockInfo;
    }

    public String getDisplaySupportChangePriceTag() {
        // Yields null rather than an empty string when the flag is off; getDisplayDeductionTag
        // behaves the same way.
        return isSupportChangePrice ? TAG_SUPPORT_CHANGE_PRICE : null;
    }

    public String getDisplayDeductionTag() {
        return isSupportDeduction ? TAG_SUPPORT_DEDUCTION : null;
    }

    /**
     * Used only for the sample discount built in createSettingMockGoods.
     */
    private static final int DISCOUNT_COLOR = 0xffdc143c;

    /**
     * 商品描述
     */
    public String getDescribe() {
        // Returns an empty string rather than null when goodsSpu is unset, which includes
        // combo-only entries.
        return goodsSpu != null ? goodsSpu.getDescription() : "";
    }

    public String getDisplayCode() {
        return displayCode;
    }

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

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

    public GoodsSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(GoodsSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public GoodsType getType() {
        return type;
    }

    public void setType(GoodsType type) {
        this.type = type;
    }




    public String getDisplayPrice() {
        return displayPrice;
    }

    /**
     * 获取展示价格
     *
     * @param showSku 如果为true 则显示规格划线价，否则不显示
     */
    public String getDisplayPrice(boolean showSku) {
        // With showSku false, a greedy regex removes everything from the first <s><del> to the
        // last </del></s>, e.g. "¥12<s><del>¥15</del></s>" becomes "¥12". Markup broken by a line
        // break is not matched, because the dot excludes line terminators by default. This branch
        // requires displayPrice to be non-null.
        return showSku ? getDisplayPrice() : displayPrice.replaceAll(
            String.format("%s.*%s", "<s><del>", "</del></s>"), "");
    }

    public String getOriginalDisplayPrice() {
        return originalDisplayPrice;
    }

    public void setOriginalDisplayPrice(String originalDisplayPrice) {
        this.originalDisplayPrice = originalDisplayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public String getDisplayMemberPrice() {
        return displayMemberPrice;
    }

    public void setDisplayMemberPrice(String displayMemberPrice) {
        this.displayMemberPrice = displayMemberPrice;
    }

    /**
     * Stored for callers only; this field and comboSpuPrice are both part of equals and hashCode.
     */
    private List<GoodsPrice2<SkuInfo>> goodsSpuPriceList;

    private GoodsPrice2<ComboSkuConfig> comboSpuPrice;

    public List<GoodsPrice2<SkuInfo>> getGoodsSpuPriceList() {
        return goodsSpuPriceList;
    }

    public void setGoodsSpuPriceList(List<GoodsPrice2<SkuInfo>> goodsSpuPriceList) {
        this.goodsSpuPriceList = goodsSpuPriceList;
    }

    public GoodsPrice2<ComboSkuConfig> getComboSpuPrice() {
        return comboSpuPrice;
    }

    public void setComboSpuPrice(GoodsPrice2<ComboSkuConfig> comboSpuPrice) {
        this.comboSpuPrice = comboSpuPrice;
    }

    public boolean isSupportChangePrice() {
        return isSupportChangePrice;
    }

    public void setSupportChangePrice(boolean supportChangePrice) {
        isSupportChangePrice = supportChangePrice;
    }

    public int getPickingCount() {
        return pickingCount;
    }

    public void setPickingCount(int pickingCount) {
        this.pickingCount = pickingCount;
    }

    public GoodsStockVO getStockInfo() {
        return stockInfo;
    }

    public void setStockInfo(GoodsStockVO stockInfo) {
        this.stockInfo = stockInfo;
    }

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public List<Long> getMenuIds() {
        return menuIds;
    }

    public void setMenuIds(List<Long> menuIds) {
        this.menuIds = menuIds;
    }

    public GoodsDiscountVO getDiscount() {
        return discount;
    }

    public void setDiscount(GoodsDiscountVO discount) {
        this.discount = discount;
    }

    public boolean isSaleTimeValid() {
        return isSaleTimeValid;
    }

    public void setSaleTimeValid(boolean saleTimeValid) {
        isSaleTimeValid = saleTimeValid;
    }

    public List<GoodsSkuVO> getSkus() {
        return skus;
    }

    public void setSkus(List<GoodsSkuVO> skus) {
        this.skus = skus;
    }

    public double getMinCount() {
        return minCount;
    }

    public void setMinCount(double minCount) {
        this.minCount = minCount;
    }

    public double getDeltaAmount() {
        return deltaAmount;
    }

    public void setDeltaAmount(double deltaAmount) {
        this.deltaAmount = deltaAmount;
    }


    public String getDisplayMinCount() {
        return displayMinCount;
    }

    public void setDisplayMinCount(String displayMinCount) {
        this.displayMinCount = displayMinCount;
    }

    public float getSearchMatchDegree() {
        return searchMatchDegree;
    }

    public void setSearchMatchDegree(float searchMatchDegree) {
        this.searchMatchDegree = searchMatchDegree;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public GoodsTimedOptionType getTimedOptionType() {
        return timedOptionType;
    }

    public void setTimedOptionType(GoodsTimedOptionType timedOptionType) {
        this.timedOptionType = timedOptionType;
    }

    public boolean isSupportDeduction() {
        return isSupportDeduction;
    }

    public void setSupportDeduction(boolean supportDeduction) {
        isSupportDeduction = supportDeduction;
    }

    public boolean isSoldOutNotOverStock() {
        return isSoldOutNotOverStock;
    }

    public void setSoldOutNotOverStock(boolean soldOutNotOverStock) {
        isSoldOutNotOverStock = soldOutNotOverStock;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public boolean isSku() {
        // True for any skuId other than 0, including negative ids.
        return skuId != 0L;
    }

    public long getMandatoryGroupId() {
        return mandatoryGroupId;
    }

    public void setMandatoryGroupId(long mandatoryGroupId) {
        this.mandatoryGroupId = mandatoryGroupId;
    }

    /**
     * Zero means the entry belongs to no mandatory group; isMandatory tests exactly that.
     */
    private long mandatoryGroupId = 0L;

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    private String posPicUrl;

    public String getPosPicUrl() {
        return posPicUrl;
    }

    public void setPosPicUrl(String posPicUrl) {
        this.posPicUrl = posPicUrl;
    }

    public boolean isMandatory() {
        return mandatoryGroupId != 0L;
    }

    @Override
    public int compareTo(GoodsVO o) {
        // Ascending rank, with ties broken by id. For example, (rank 5, id 9) sorts before (rank
        // 5, id 12) and after (rank 4, id 99). It returns 0 only when rank and id both match,
        // regardless of the other fields.
        int r = Long.compare(getRank(), o.getRank());
        return r == 0 ? Long.compare(getId(), o.getId()) : r;
    }

    private GoodsConfig goodsSpu;

    public GoodsConfig getGoodsSpu() {
        return goodsSpu;
    }

    public void setGoodsSpu(GoodsConfig goodsSpu) {
        this.goodsSpu = goodsSpu;
    }

    private ComboSkuConfig comboSpu;

    public String appendUnitName() {
        // goodsSpu takes precedence: its unit name, or "份" when that name is empty, is prefixed
        // with "/". A combo-only entry always gets "/份". An entry with neither source gets "", so
        // the result can be appended without a check.
        if (goodsSpu != null) {
            String unitName = TextUtils.isEmpty(goodsSpu.getUnitName()) ? "份" : goodsSpu.getUnitName();
            return "/" + unitName;
        } else {
            if (comboSpu != null) {
                return "/份";
            }
        }
        return "";
    }

    public ComboSkuConfig getComboSpu() {
        return comboSpu;
    }

    public long getComboSpuId() {
        // Requires comboSpu to be set, since there is no null check here.
        return comboSpu.getSpuId();
    }

    public void setComboSpu(ComboSkuConfig comboSpu) {
        this.comboSpu = comboSpu;
    }

    /**
     * Per-id flags, where ids never set read as false. removeUpdatePrice restores that default.
     * The map is part of equals and hashCode, so toggling a flag changes both results.
     */
    private Map<Long, Boolean> updatePriceMap = new HashMap<>();

    public boolean isUpdatePrice(long id) {
        Boolean updatePrice = updatePriceMap.get(id);
        // Avoids unboxing a missing entry by mapping null to false.
        return updatePrice == null ? false : updatePrice;
    }

    public void setUpdatePrice(long id, boolean updatePrice) {
        updatePriceMap.put(id, updatePrice);
    }

    private long displayCategoryId;

    public long getDisplayCategoryId() {
        return displayCategoryId;
    }

    public void setDisplayCategoryId(long displayCategoryId) {
        this.displayCategoryId = displayCategoryId;
    }

    public void removeUpdatePrice(long id) {
        updatePriceMap.remove(id);
    }

    private BarcodeInfo barcodeInfo;

    public BarcodeInfo getBarcodeInfo() {
        return barcodeInfo;
    }

    public void setBarcodeInfo(BarcodeInfo barcodeInfo) {
        this.barcodeInfo = barcodeInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GoodsVO vo = (GoodsVO) o;
        // Compares every field except originalDisplayPrice, disable, goodsSpu and comboSpu.
        // Doubles and floats go through compare, so NaN equals NaN while 0.0 and -0.0 differ.
        return id == vo.id &&
            skuId == vo.skuId &&
            isShowMemberPrice == vo.isShowMemberPrice &&
            isSupportChangePrice == vo.isSupportChangePrice &&
            pickingCount == vo.pickingCount &&
            rank == vo.rank &&
            isSaleTimeValid == vo.isSaleTimeValid &&
            Double.compare(vo.minCount, minCount) == 0 &&
            Double.compare(vo.deltaAmount, deltaAmount) == 0 &&
            Float.compare(vo.searchMatchDegree, searchMatchDegree) == 0 &&
            effectiveTime == vo.effectiveTime &&
            isSupportDeduction == vo.isSupportDeduction &&
            isSoldOutNotOverStock == vo.isSoldOutNotOverStock &&
            mandatoryGroupId == vo.mandatoryGroupId &&
            tableId == vo.tableId &&
            Objects.equals(name, vo.name) &&
            type == vo.type &&
            sourceType == vo.sourceType &&
            Objects.equals(displayPrice, vo.displayPrice) &&
            Objects.equals(displayMemberPrice, vo.displayMemberPrice) &&
            Objects.equals(stockInfo, vo.stockInfo) &&
            Objects.equals(menuIds, vo.menuIds) &&
            Objects.equals(discount, vo.discount) &&
            Objects.equals(skus, vo.skus) &&
            Objects.equals(displayMinCount, vo.displayMinCount) &&
            timedOptionType == vo.timedOptionType &&
            Objects.equals(updatePriceMap, vo.updatePriceMap) &&
            Objects.equals(displayCode, vo.displayCode) &&
            Objects.equals(barcodeInfo, vo.barcodeInfo) &&
            Objects.equals(goodsSpuPriceList, vo.goodsSpuPriceList) &&
            Objects.equals(comboSpuPrice, vo.comboSpuPrice) &&
            displayCategoryId == vo.displayCategoryId &&
            Objects.equals(posPicUrl, vo.posPicUrl);
    }

    @Override
    public int hashCode() {
        // Covers exactly the field set used by equals, so equal instances hash alike; a field
        // added to one method must also be added to the other.
        return Objects.hash(id, skuId, name, type, sourceType, displayPrice,
            displayMemberPrice, isShowMemberPrice, isSupportChangePrice,
            pickingCount, stockInfo, rank, menuIds, isSaleTimeValid,
            discount, skus, minCount, deltaAmount, displayMinCount,
            searchMatchDegree, effectiveTime, timedOptionType,
            isSupportDeduction, isSoldOutNotOverStock, updatePriceMap,
            mandatoryGroupId, tableId, displayCode,
            barcodeInfo, displayCategoryId, goodsSpuPriceList, comboSpuPrice, posPicUrl);
    }
}
