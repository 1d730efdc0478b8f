/*
 * Models one selectable item inside a combo group: its configuration, the goods chosen for it, its
 * stock state, and the quantity those goods add up to. Quantities follow a start amount and a step
 * derived from the configuration, and getExtraCount turns selectedQuantity into whole portions,
 * which the group sums to check its limits. Adding or setting goods recomputes selectedQuantity,
 * and recalculate re-derives start, step and selectionCount. Several checks read sibling items
 * through the group back-reference, so group must be set before canSelectMore, isSelectionValid or
 * getGroupType run.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.sdk.stock.StockState;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroupType;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;

import io.reactivex.annotations.NonNull;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ComboItemVo {

    private ComboGroupVo group;
    @NonNull
    private ComboSkuItem itemConfig;
    private String itemName;
    private boolean preset;

    private String unit;

    private long timestamp;

    private int sortIndex;
    /**
     * 已选数量或重量
     */
    private BigDecimal selectedQuantity = BigDecimal.ZERO;
    /**
     * Null until setSelectedGoods or addGoods runs; setSelectedGoods replaces a null argument with
     * an empty list.
     */
    private List<IGoods> selectedGoods;
    private StockState stockStatus = StockState.EMPTY;
    /**
     * 起点数量
     */
    private BigDecimal unitQuantity;
    /**
     * 步长
     */
    private BigDecimal stepQuantity;

    private boolean byWeight;
    private IGoods sourceGoods;
    /**
     * Set only by updateCount, so it stays 0 after the constructor until recalculate is called.
     */
    private int selectionCount;
    private boolean fixedSelection;
    /**
     * 还可选的份数，由套餐弹窗按分组余量更新
     */
    private int canChooseCount;

    public ComboItemVo() {
    }

    /**
     * Clamps the configured amounts. By count, start and step are at least 1, so baseCount 0 with
     * stepCount 2 gives start 1 and step 2. By weight, both come from baseCount with a floor of
     * 0.001, so baseCount 0.5 gives start and step 0.5 and stepCount is ignored.
     */
    public ComboItemVo(ComboGroupVo group, ComboSkuItem itemConfig, String itemName, boolean isSingle) {
        this.group = group;
        this.itemConfig = itemConfig;
        this.itemName = itemName;
        this.byWeight = isSingle;
        this.unitQuantity = BigDecimal.valueOf(byWeight ? Math.max(0.001, itemConfig.getBaseCount()) : Math.max(1.0, itemConfig.getBaseCount()));
        this.stepQuantity = BigDecimal.valueOf(byWeight ? Math.max(0.001, itemConfig.getBaseCount()) : Math.max(1.0, itemConfig.getStepCount()));
    }

    /**
     * Call after itemConfig or byWeight changes. selectedQuantity is left as it is and is not
     * re-derived from the goods.
     */
    public void recalculate() {
        this.unitQuantity = BigDecimal.valueOf(byWeight ? Math.max(0.001, itemConfig.getBaseCount()) : Math.max(1.0, itemConfig.getBaseCount()));
        this.stepQuantity = BigDecimal.valueOf(byWeight ? Math.max(0.001, itemConfig.getBaseCount()) : Math.max(1.0, itemConfig.getStepCount()));
        updateCount();
    }

    /**
     * The copy starts with no selected goods and a zero quantity; only preset, unit, timestamp,
     * sort index, source goods and stock state carry over.
     */
    public ComboItemVo copy() {
        ComboItemVo newVo = new ComboItemVo(group, itemConfig, itemName, byWeight);
        newVo.setPreset(preset);
        newVo.setUnit(unit);
        newVo.setTimestamp(timestamp);
        newVo.setSortIndex(sortIndex);
        newVo.setSourceGoods(sourceGoods);
        newVo.setStockStatus(stockStatus);
        newVo.recalculate();
        return newVo;
    }

    public int getCanChooseCount() {
        return canChooseCount;
    }

    public void setCanChooseCount(int canChooseCount) {
        this.canChooseCount = canChooseCount;
    }

    public int getSelectionCount() {
        return selectionCount;
    }

    /**
     * A weighed item counts as one selection; otherwise the start amount is truncated to an int,
     * so a start of 2 gives 2.
     */
    public void updateCount() {
        if (isByWeight()) {
            selectionCount = 1;
        } else {
            selectionCount = unitQuantity.intValue();
        }
    }

    public boolean isByWeight() {
        return byWeight;
    }

    public void setByWeight(boolean weight) {
        byWeight = weight;
    }

    public ComboSkuGroupType getGroupType() {
        return group.getGroupType();
    }

    public String getSkuIdText() {
        return GoodsHelper.getGoodsNameBySkuId(itemConfig.getSkuId());
    }

    public String getDisplayCount() {
        return GoodsHelper.formatThreeDecimals(selectedQuantity.doubleValue()) + getUnitText();
    }

    /**
     * Builds the suffix from itemName, not from the unit field. Null gives the fixed 份, and a name
     * over five characters is cut to five plus an ellipsis, so ABCDEFG becomes ABCDE….
     */
    public String getUnitText() {
        return itemName == null ? "份" : (itemName.length() > 5 ? itemName.substring(0, 5) + "…" : itemName);
    }

    public double getSelectedQuantity() {
        return selectedQuantity.doubleValue();
    }

    public int getIntQuantity() {
        return isByWeight() ? getExtraCount() : selectedQuantity.intValue();
    }

    /**
     * Looks only at the first selected goods. A non-weighed count is divided by the start amount
     * with integer division, so count 7 at start 2 gives 3.
     */
    public int getAvailableCount() {
        IGoods goods = getFirstGoods();

        if (goods == null || goods.getCount() <= 0) {
            return 0;
        }

        return goods.isWeight() ? goods.getCount() : goods.getCount() / unitQuantity.intValue();
    }

    /**
     * 按起点数量和步长换算出的已选份数
     */
    public int getExtraCount() {
        if (selectedQuantity.compareTo(BigDecimal.ZERO) <= 0) {
            return 0;
        }

        return
                selectedQuantity
                        .subtract(unitQuantity)
                        .divide(stepQuantity, RoundingMode.HALF_UP)
                        .add(BigDecimal.ONE)
                        .intValue();
    }

    /**
     * Built only from the first selected goods: cooking-method values joined by commas, then side
     * goods merged by sku id in order of first appearance, each with its summed count. Sides A
     * count 1, B count 2 and A count 3 give Ax4,Bx2. Removing each sku from the map after its
     * first hit keeps later duplicates from printing again. A comma goes before a side whenever a
     * cooking method or an earlier side has already been written.
     */
    public String getSelectionSummary() {
        StringBuilder summary = new StringBuilder();
        if (!CollectionUtils2.isEmpty(getSelectedGoods())) {
            List<IGoodsAttrValue> cookMethods = getFirstGoods().getCookMethods();
            List<IGoods> sideGoodsPlacedList = getFirstGoods().getSideGoodsPlacedList();
            boolean flag = true;
            for (IGoodsAttrValue cookMethod : cookMethods) {
                if (!flag) {
                    summary.append(",");
                }
                summary.append(cookMethod.getValue());
                flag = false;
            }
            boolean next = true;
            // 按skuId合并加料
            Map<Long, List<IGoods>> map = (Map<Long, List<IGoods>>) Stream
                    .of(sideGoodsPlacedList)
                    .collect(Collectors.groupingBy(SkuIdFunction.getInstance()));
            for (IGoods goods : sideGoodsPlacedList) {
                if (map.containsKey(goods.getSkuId())) {
                    int digitalRemark = Stream
                            .of(map.get(goods.getSkuId()))
                            .mapToInt(SkuCountFunction.getInstance())
                            .sum();
                    map.remove(goods.getSkuId());
                    if (!next || !flag) {
                        summary.append(",");
                    }
                    summary.append(goods.getName());
                    summary.append("x").append(digitalRemark);
                    next = false;
                }
            }
        }
        return summary.toString();
    }

    public List<IGoods> getSelectedGoods() {
        return selectedGoods;
    }

    public IGoods getFirstGoods() {
        return CollectionUtils2.isEmpty(selectedGoods) ? null : selectedGoods.get(0);
    }

    public void setSelectedGoods(List<IGoods> goods) {
        this.selectedGoods = goods == null ? new ArrayList<>() : goods;
        updateTotal();
    }

    /**
     * By weight the total is start times the number of goods entries, so start 0.5 with three
     * goods gives 1.5. By count it is the sum of the goods counts, so counts 2 and 1 give 3.
     */
    private void updateTotal() {
        selectedQuantity = isByWeight() ? unitQuantity.multiply(BigDecimal.valueOf(selectedGoods == null ? 0 : selectedGoods.size()))
                : BigDecimal.valueOf(Stream.of(selectedGoods).mapToInt(GoodsCountFunction.getInstance()).sum());
        Logger2.info("Combo-Case", "更新子菜VO上的已选数量,skuid=" + this.getSkuId() + ",mSelectSumOrWeigh=" + selectedQuantity);
    }

    /**
     * Shows a plus-signed amount formatted from cents only when the extra price is positive; zero
     * or less gives an empty string.
     */
    public String getExtraPriceText() {
        return itemConfig.getExtraPrice() > 0 ? "+" + MoneyUtils.formatCent(itemConfig.getExtraPrice()) : "";
    }

    /**
     * First refuses when any required item in the group already has a portion and the group
     * minimum is 1. In the final expression && binds tighter than ||, so the first part means
     * either the total is below the minimum, or the minimum is 1, the total is at most 1 and this
     * item has no portion. The item must also be in stock, and in a non-required group it must
     * have no portion yet. Example: minimum 2, total 1, item in stock with none selected gives
     * true.
     */
    public boolean canSelectMore() {
        for (ComboItemVo item : group.getComboItems()) {
            if (item.getItemConfig().isRequired() && item.getExtraCount() > 0
                    && group.getMinSelect() == 1) {
                return false;
            }
        }
        return
                (group.getItemCount() < group.getMinSelect()
                        || group.getItemCount() <= group.getMinSelect()
                        && group.getMinSelect() == 1
                        && getExtraCount() < 1)
                        && isInStock()
                        && (group.isRequired()
                        || getExtraCount() < 1);
    }

    /**
     * Sums portions over every item in the group with this sku id, this one included. A required
     * item is valid only when that sum exceeds 1; a non-required item is valid when its own
     * quantity is positive. An empty group gives false.
     */
    public boolean isSelectionValid() {
        boolean canSelectAtLeast = false;
        if (!CollectionUtils2.isEmpty(group.getComboItems())) {
            int selectedCount = Stream
                    .of(group.getComboItems())
                    .filter(SameSkuPredicate.of(this))
                    .mapToInt(ComboSelectedCountFunction.getInstance())
                    .sum();
            if (itemConfig.isRequired() && selectedCount > 1 || !itemConfig.isRequired()
                    && selectedQuantity.compareTo(BigDecimal.ZERO) > 0) {
                canSelectAtLeast = true;
            }
        }
        return canSelectAtLeast;
    }

    public boolean hasSelected() {
        return selectedQuantity.compareTo(BigDecimal.ZERO) > 0;
    }

    public boolean isInStock() {
        return stockStatus.isStockSufficient();
    }

    public StockState getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(StockState inStock) {
        stockStatus = inStock;
    }

    public long getSkuId() {
        return itemConfig.getSkuId();
    }

    public long getGroupIdValue() {
        return group.getGroupId();
    }

    public ComboSkuItem getItemConfig() {
        return itemConfig;
    }

    public void setItemConfig(ComboSkuItem mItemConfig) {
        this.itemConfig = mItemConfig;
    }

    public ComboGroupVo getGroup() {
        return group;
    }

    public void setGroup(ComboGroupVo group) {
        this.group = group;
    }

    public boolean isGroupChecked() {
        return selectedQuantity.compareTo(BigDecimal.ZERO) > 0 && group.isChecked();
    }

    public boolean isSelectCombo() {
        return getGroupType() == ComboSkuGroupType.SELECT_COMBO && itemConfig.isRequired();
    }

    public boolean isFixedOrRequired() {
        return (getGroupType() == ComboSkuGroupType.FIX_COMBO)
                || itemConfig.isRequired();
    }

    public double getUnitAmount() {
        return unitQuantity.doubleValue();
    }

    public BigDecimal getUnitQuantity() {
        return unitQuantity;
    }

    public double getStepQuantity() {
        return stepQuantity.doubleValue();
    }

    public boolean isPreset() {
        return preset;
    }

    public void setPreset(boolean preset) {
        this.preset = preset;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public IGoods getSourceGoods() {
        return sourceGoods;
    }

    public void setSourceGoods(IGoods sourceGoods) {
        this.sourceGoods = sourceGoods;
    }

    /**
     * A sufficient stock state is enough on its own; failing that, a first selected goods with a
     * positive count also allows selection. isSelectable further requires that the stock state is
     * not none.
     */
    public boolean canSelect() {
        IGoods firstGoods = getFirstGoods();
        return getStockStatus().isStockSufficient()
                || (firstGoods != null && firstGoods.getCount() > 0);
    }

    public boolean isSelectable() {
        return !getStockStatus().isStockNone() && canSelect();
    }

    /**
     * A null argument is ignored; the list is created on first use, and the total is recomputed
     * after each add.
     */
    public void addGoods(IGoods selectedGood) {
        if (selectedGood != null) {
            if (selectedGoods == null) {
                selectedGoods = new ArrayList<>();
            }

            selectedGoods.add(selectedGood);
            updateTotal();
        }
    }

    /**
     * 加减一次时数量的变化值
     *
     * @param added true 增加，false 减少
     */
    public double getPriceDelta(boolean added) {
        if (added) {
            return selectedQuantity.compareTo(BigDecimal.ZERO) == 0 ? unitQuantity.doubleValue() : stepQuantity.doubleValue();
        } else {
            return selectedQuantity.subtract(unitQuantity).compareTo(BigDecimal.ZERO) == 0 ? -unitQuantity.doubleValue() : -stepQuantity.doubleValue();
        }
    }

    @Override
    public String toString() {
        StringBuilder tip = new StringBuilder();
        tip.append("name=").append(itemConfig.getName());
        tip.append(",spuid=").append(itemConfig.getSpuId());
        tip.append(",count=").append(getSelectedQuantity());
        tip.append(",summary=");
        if (selectedGoods != null && !selectedGoods.isEmpty()) {
            for (IGoods goods : selectedGoods) {
                tip.append(MonitorHelper.goodsInfo(goods));
                tip.append("--");
            }
        } else {
            tip.append("null");
        }
        return tip.toString();
    }

}
