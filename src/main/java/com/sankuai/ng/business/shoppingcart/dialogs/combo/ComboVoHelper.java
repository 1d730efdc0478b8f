/*
 * Holds the working state of a combo editor: groups of sub-items built from the combo SKU config,
 * the combo goods being assembled, and a stock handler that tracks the stock the selections use.
 * The constructor builds the groups first. It then either creates new combo goods from default
 * choices or copies the edited goods, so groups exist before any stock refresh or choice building.
 * Callers read groups through getGroups, which works on copies bound to the current selection.
 * They change the selection through addGoodsToChoice, removeLastGoods, applySideGoods and
 * clearGroupChoices, each of which keeps comboGoods' child list and the stock handler in step. The
 * small classes in this package are the filters, mappers and consumers plugged into its stream
 * pipelines.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.utils.GoodsStockUtils;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateConfigHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroupType;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.ComboItemChoice;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsSpecs;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.UnionGoods;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.kmp.business.deal.stock.StockChangeListener;
import com.sankuai.ng.kmp.business.deal.stock.StockHandler;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult;
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.KtStockSettingType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ComboVoHelper {
    private static final String TAG = "ComboVoHelper";

    /**
     * Master list of groups holding only on-sale items; getGroups hands out copies when it is
     * non-empty, while setGroupEnabled changes the checked flag on these master entries in place.
     */
    private List<ComboGroupVo> groups;
    /**
     * Combo goods whose child list is the live selection; the add and remove methods edit
     * getComboGoodsList in place and write it back.
     */
    private IGoods comboGoods;
    /**
     * Goods passed in for editing, or null when a new combo is being added; this decides whether
     * comboGoods is built from defaults or copied.
     */
    private IGoods pickGoods;
    private boolean showAllGroups;
    /**
     * A positive value overrides the default count when a new combo is built; zero or less falls
     * back to the configured default.
     */
    private int initialCount;
    /**
     * Combo count that scales stock needs; it is set from the edited goods' count in copyPickGoods
     * or from the initial or default count in buildComboGoods.
     */
    private int quantity;
    /**
     * Package-visible so ComboPutConsumer can read the combo SKU id when keying choices.
     */
    ComboSkuConfig comboSpu;
    /**
     * Replaced by reloadStock; the helper classes read it through getStockService on each call, so
     * they always use the newest handler.
     */
    StockHandler stockService = DealOperations.getStockOperations().getStockHandler().copy();

    public ComboVoHelper() {
    }

    /**
     * comboSpu.data is read directly here, so comboSpu must be non-null even though buildGroups
     * tolerates a null argument. Groups are built before the combo goods, because buildComboGoods
     * refreshes their stock status and builds default choices from them.
     */
    public ComboVoHelper(GoodsPrice2<ComboSkuConfig> comboSpu, IGoods editGoods, boolean showAllGroups, int initialCount) {
        this.comboSpu = comboSpu.data;
        this.groups = buildGroups(comboSpu);
        this.pickGoods = editGoods;
        this.initialCount = initialCount;
        // pickGoods is assigned just above so this check sees the edited goods; both branches also
        // set quantity as a side effect.
        this.comboGoods = pickGoods == null ? buildComboGoods(comboSpu, groups, this.initialCount) : copyPickGoods(editGoods);
        this.showAllGroups = showAllGroups;
    }

    /**
     * Same as the main constructor with showAllGroups false.
     */
    public ComboVoHelper(GoodsPrice2<ComboSkuConfig> templateVOGoods, IGoods editGoods, int initialCount) {
        this(templateVOGoods, editGoods, false, initialCount);
    }

    public StockHandler getStockService() {
        return stockService;
    }

    public IGoods getComboGoods() {
        return comboGoods;
    }

    /**
     * Resets the current handler and starts a new one, so only the listener passed here is
     * registered on goods stock. With reserveComboGoods false and a combo present, removeGoods is
     * then called for comboGoods on the new handler.
     */
    public void reloadStock(boolean reserveComboGoods, StockChangeListener listener) {
        stockService.reset();
        stockService = DealOperations.getStockOperations().getStockHandler().copy();
        stockService.addListener(listener, KtStockSettingType.GOODS);
        if (!reserveComboGoods && comboGoods != null) {
            stockService.removeGoods(comboGoods);
        }
    }

    /**
     * Works on the first union of the edited goods, which must have at least one union. The copy
     * takes the outer goods' count so the editor and the stock math use one quantity; for example,
     * edited goods with count 3 give quantity 3 and a copy with count 3.
     */
    public IGoods copyPickGoods(IGoods editGoods) {
        if (editGoods == null) {
            return null;
        }
        quantity = editGoods.getCount();
        IGoods child = editGoods.getUnions().get(0).deepCopy();
        child.setCount(quantity);
        return child;
    }

    /**
     * Makes one ComboGroupVo per configured group, with one ComboItemVo per sub-item whose goods
     * config exists and is on sale. Items whose config is missing are skipped without a log. A
     * group left with no items is logged and dropped, so the result may have fewer groups than the
     * config.
     */
    private List<ComboGroupVo> buildGroups(GoodsPrice2<ComboSkuConfig> comboSpu) {
        if (comboSpu == null || comboSpu.data == null) {
            return Collections.emptyList();
        }

        List<ComboGroupVo> res = new ArrayList<>();
        for (ComboSkuGroup group : comboSpu.data.getGroups()) {
            ComboGroupVo groupVO = new ComboGroupVo(group);
            List<ComboItemVo> items = new ArrayList<>();
            for (ComboSkuItem item : group.getItems()) {
                GoodsConfig goods = DataServiceFacade.getInstance().getSpuBySkuId(item.getSkuId());
                if (goods != null) {
                    if (!OperateConfigHelper.isGoodsSellable(goods)) {
                        continue;
                    }
                    // The last argument flags weigh-priced items, which later decides weight
                    // handling in choice building, splitting and removal.
                    ComboItemVo vo = new ComboItemVo(groupVO, item, goods.getUnit(), goods.getSpuType() == GoodsSpuType.WEIGH_PRICE);
                    vo.recalculate();
                    items.add(vo);
                }
            }
            if (items.isEmpty()) {
                Logger2.e(TAG, "分组\"", groupVO.getName(), "\"所有子菜已停售或配置丢失，该分组不展示");
                continue;
            }
            groupVO.setComboItems(items);
            res.add(groupVO);
        }
        return res;
    }

    private IGoods buildComboGoods(GoodsPrice2<ComboSkuConfig> comboSpu, List<ComboGroupVo> groups, int initialCount) {
        // 加购套餐时候的初始商品数量
        boolean isIdle = true;
        // Start count: the configured default, times the number of sub-orders in multi-table mode,
        // unless initialCount is positive. Example: default 1 with three sub-orders and
        // initialCount 0 gives 3, while initialCount 2 gives 2 whatever the default.
        int orderCount = (int) comboSpu.data.getDefaultCount();
        // 如果选择了多桌 预设数量改成选择的桌位数量乘以商品数量
        if (DealOperations.getOrderFacade().isMultiTable()) {
            orderCount = orderCount * DealOperations.getOrderFacade().getCachedOrder().getSubOrderIds().size();
        }
        quantity = initialCount <= 0 ? orderCount : initialCount;

        // Must run before buildChoice, because isSelectionValid reads each item's stock status.
        refreshStockStatus(groups);

        // First pass keeps only on-sale items that are fixed, default-selected or required, and
        // whose selection is valid.
        ComboItemChoice itemChoice = buildChoice(groups, true, quantity);

        // 空套模式时，itemChoice为空，则放开限制，构造空的item列表
        if (ComboItemChoice.verifyEmpty(itemChoice)) {
            // Second pass skips the availability check, and isIdle stays true so the created
            // combo's child list is emptied below.
            itemChoice = buildChoice(groups, false, quantity);
        } else {
            isIdle = false;
        }
        IGoods comboGoods = DealOperations.getGoodsOperation().createComboGoods(quantity, comboSpu.data.getSkuId(), itemChoice);
        if (isIdle) {
            comboGoods.setComboGoodsList(new ArrayList<>());
        }
        // Stock is reduced by the combo's whole count after any emptying of its children.
        stockService.reduceGoodsStock(comboGoods, BigDecimal.valueOf(comboGoods.getCount()));
        return comboGoods;
    }

    /**
     * Turns each group into its items through GroupChoiceMapper, keeps those passing
     * ComboAvailabilityFilter and ComboSelectionFilter, and puts each into a fresh
     * ComboItemChoice.Builder through ComboPutConsumer.
     */
    private ComboItemChoice buildChoice(List<ComboGroupVo> groups, boolean checkAvailable, int quantity) {
        return Stream.of(groups)
                        .flatMap(GroupChoiceMapper.getInstance())
                        .filter(ComboAvailabilityFilter.create(this, checkAvailable))
                        .filter(ComboSelectionFilter.create(this))
                        .collect(ComboItemChoiceBuilderSupplier.getInstance(), ComboPutConsumer.create(this))
                        .build();
    }

    boolean isSelectionValid(ComboItemVo item) {
        // Only select-type groups are checked; items of any other group type always pass.
        if (item.getGroupType() != ComboSkuGroupType.SELECT_COMBO) {
            return true;
        }

        ComboSkuItem itemConfig = item.getItemConfig();
        // A required or default-selected item fails only when it has no goods and also carries a
        // stock status that is not available; items with neither flag always pass.
        if (itemConfig != null && (itemConfig.isRequired() || itemConfig.isDefaultSelected())) {
            // If item requires selection but has no first goods, check stock status
            return item.getFirstGoods() != null
                           || item.getStockStatus() == null
                           || item.getStockStatus().isStockSufficient();
        }

        // By default, selection is valid if not explicitly checked
        return true;
    }

    /**
     * 校验套餐子菜品是否可售
     */
    final boolean isItemAvailable(ComboItemVo comboItem) {
        // Reads the goods config again by SKU, so an item can fail here if it went off sale after
        // buildGroups. Fixed-group items pass whenever they are on sale; in other groups only
        // default-selected or required items pass.
        ComboSkuItem itemConfig = comboItem.getItemConfig();
        GoodsConfig goodsConfig = DataServiceFacade.getInstance().getSpuBySkuId(itemConfig.getSkuId());
        return goodsConfig != null
                       && OperateConfigHelper.isGoodsSellable(goodsConfig)
                       && (comboItem.getGroupType() == ComboSkuGroupType.FIX_COMBO
                                   || itemConfig.isDefaultSelected()
                                   || itemConfig.isRequired());
    }

    public boolean checkStock(IGoods goods) {
        // On a shortage, the short SKUs are named in a toast and false is returned; otherwise
        // true.
        StockResult stockResult = stockService.checkGoodsStock(goods, BigDecimal.valueOf(goods.getCount()));
        if (!GoodsStockUtils.isSuccess(stockResult)) {
            showInsufficientStock(stockResult.getItems());
            return false;
        }
        return true;
    }

    private void showInsufficientStock(List<Long> goodsIdList) {
        // Nothing is shown for a null or empty list. Otherwise names are joined with commas before
        // the shortage text, for example two SKUs named A and B give "A,B" and then the suffix.
        if (!CollectionUtils2.isEmpty(goodsIdList)) {
            StringBuilder sb = new StringBuilder();
            for (Long goodsId : goodsIdList) {
                sb.append(GoodsHelper.getGoodsNameBySkuId(goodsId)).append(",");
            }
            if (sb.length() > 0) {
                // Drops the trailing comma left by the loop.
                sb.deleteCharAt(sb.length() - 1);
            }
            sb.append("可售数量不足");
            ToastUtils.show(sb.toString());
        }
    }

    /**
     * 因为用户选了菜，需要把这些菜对应到分组中
     */
    private List<ComboGroupVo> attachGroups(IGoods editGoods, boolean showAllGroups) {
        List<ComboGroupVo> showGroups = groups;
        // When the master list is empty it is returned as is; otherwise copies are used, so
        // binding and splitting for this selection never touch the master groups.
        if (CollectionUtils2.isEmpty(groups)) {
            Logger2.e(TAG, "把创建的模版子菜attach到item上面,数据错误");
        } else {
            showGroups = copyGroups();
            //按照删除和更新的最新库存计算分组的添加按钮的权限
            refreshStockStatus(showGroups);
            attachGoodsToGroups(showGroups, editGoods);

            StringBuilder logSb = new StringBuilder("套餐VO数据，List<ComboGroupVo>=");
            if (showGroups == null || showGroups.isEmpty()) {
                logSb.append("showGroups==null");
            } else {
                for (int i = 0; i < showGroups.size(); i++) {
                    logSb.append("\n").append(i).append(".").append(showGroups.get(i).toString());
                }
            }
            Logger2.i("Combo-Case", logSb.toString());
        }
        return showGroups;
    }

    /**
     * 判断是否可以点击子菜的“添加”,刷新时
     */
    private void refreshStockStatus(List<ComboGroupVo> groups) {
        Logger2.i(TAG, "更新菜品的库存状态，用来更新按钮是否可以点击");
        // ComboStockAdjuster multiplies each item's step quantity by this count, so the need grows
        // with the combo count.
        int skuCount = quantity;
        Stream.of(groups).flatMap(GroupStockMapper.getInstance()).forEach(ComboStockAdjuster.create(this, skuCount));
    }

    /**
     * 复制一份组
     */
    private List<ComboGroupVo> copyGroups() {
        List<ComboGroupVo> groups = new ArrayList<>();
        for (ComboGroupVo g1 : this.groups) {
            groups.add(ComboGroupVo.copy(g1));
        }
        return groups;
    }

    /**
     * 把商品集合绑定到组中
     */
    private void attachGoodsToGroups(List<ComboGroupVo> groups, IGoods goods) {
        // With null goods the copied groups are returned with no selected goods bound.
        if (goods == null) {
            return;
        }
        //1.按规格对已选子菜分组
        Map<GoodsSpecs, List<IGoods>> goodsMap = groupGoodsBySpecs(goods);

        //2.绑定数据
        bindGoodsToChoices(goodsMap, groups);

        //3.拆分含多个商品的子菜
        expandMultiGoods(groups);
    }

    /**
     * An item holding two or more goods is replaced by one item per goods, so each shows on its
     * own row. Weighed items are split this way only when the combo split setting is on and are
     * otherwise kept whole. Items with zero or one goods stay as they are.
     */
    private void expandMultiGoods(List<ComboGroupVo> groups) {
        for (ComboGroupVo group : groups) {
            List<ComboItemVo> itemVoList = new ArrayList<>();
            for (ComboItemVo itemVo : group.getComboItems()) {
                if (hasMultipleGoods(itemVo)) {
                    itemVoList.addAll(itemVo.isByWeight() ? splitByGoodsIfEnabled(itemVo) : splitByGoods(itemVo));
                    continue;
                }
                itemVoList.add(itemVo);
            }
            group.setComboItems(itemVoList);
        }
    }

    private boolean hasMultipleGoods(ComboItemVo itemVo) {
        // True only for a selection of two or more goods; null or empty counts as false.
        return itemVo != null
                       && !CollectionUtils2.isEmpty(itemVo.getSelectedGoods())
                       && itemVo.getSelectedGoods().size() != 1;
    }

    /**
     * Returns as many items as there are selected goods, each a copy of the item with one of those
     * goods added.
     */
    private List<ComboItemVo> splitByGoods(ComboItemVo itemVo) {
        List<ComboItemVo> itemVoList = new ArrayList<>();
        for (IGoods selectedGoods : itemVo.getSelectedGoods()) {
            ComboItemVo tmpItemVo = itemVo.copy();
            tmpItemVo.addGoods(selectedGoods);
            itemVoList.add(tmpItemVo);
        }
        return itemVoList;
    }

    private List<ComboItemVo> splitByGoodsIfEnabled(ComboItemVo itemVo) {
        List<ComboItemVo> itemVoList = new ArrayList<>();
        // A new copy is made after each add so every goods lands in its own item; with splitting
        // off, the original item is returned as a single entry.
        ComboItemVo tmpItemVo = itemVo.copy();
        if (DataServiceFacade.getBusinessRules().getSettings().getComboConfig().isSplitEnabled()) {
            for (IGoods selectedGoods : itemVo.getSelectedGoods()) {
                tmpItemVo.addGoods(selectedGoods);
                itemVoList.add(tmpItemVo);
                tmpItemVo = itemVo.copy();
            }
        } else {
            itemVoList.add(itemVo);
        }
        return itemVoList;
    }

    /**
     * Looks up each item's goods by the same key shape (item SKU, combo SKU, group id) that
     * groupGoodsBySpecs builds, so the two must match field for field. Items with no match get a
     * null selection. Each item is copied and pointed at the group being filled, so copies belong
     * to the copied group, not the master one.
     */
    private void bindGoodsToChoices(Map<GoodsSpecs, List<IGoods>> goodsMap, List<ComboGroupVo> groups) {
        for (ComboGroupVo group : groups) {
            List<ComboItemVo> itemVos = new ArrayList<>();
            for (ComboItemVo itemVo : group.getComboItems()) {
                List<IGoods> tempGoods = goodsMap.get(new GoodsSpecs(itemVo.getSkuId(), comboSpu.getSkuId(), itemVo.getGroupIdValue()));
                ComboItemVo tmpItemVo = itemVo.copy();
                tmpItemVo.setGroup(group);
                tmpItemVo.setSelectedGoods(tempGoods);
                itemVos.add(tmpItemVo);
            }
            group.setComboItems(itemVos);
        }
    }

    /**
     * Sorts the combo's child list in place by creation time. Later each selected list, and the
     * "last" goods that removeLastGoods takes, follow that order. Children sharing SKU, combo SKU
     * and group id are collected under one key, so keys rely on GoodsSpecs equality.
     */
    private Map<GoodsSpecs, List<IGoods>> groupGoodsBySpecs(IGoods comboGoods) {
        Map<GoodsSpecs, List<IGoods>> goodsMap = new HashMap<>();
        // 先按照 createdTime 升序排序
        Collections.sort(comboGoods.getComboGoodsList(),
                         new Comparator<IGoods>() {
                             @Override
                             public int compare(IGoods o1, IGoods o2) {
                                 return Long.compare(o1.getCreatedTime(), o2.getCreatedTime());
                             }
                         });
        for (IGoods tmpGoods : comboGoods.getComboGoodsList()) {
            GoodsSpecs specs = new GoodsSpecs(tmpGoods.getSkuId(), comboGoods.getSkuId(), tmpGoods.getGroupId());
            List<IGoods> tempGoods = goodsMap.get(specs);
            if (tempGoods == null) {
                tempGoods = new ArrayList<>();
            }
            tempGoods.add(tmpGoods);
            goodsMap.put(specs, tempGoods);
        }
        return goodsMap;
    }

    /**
     * 必须保证groupId有意义
     */
    private ComboGroupVo findGroupById(List<ComboGroupVo> groups, final long groupId) {
        // Returns the first group with the given id, or null when none matches.
        return Stream.ofNullable(groups)
                       .filter(new Predicate<ComboGroupVo>() {
                           @Override
                           public boolean test(ComboGroupVo group) {
                               return group.getGroupId() == groupId;
                           }
                       })
                       .findFirst()
                       .orElse(null);
    }

    /**
     * 获取由已选商品生成的组列表
     */
    public List<ComboGroupVo> getGroups() {
        // Each call binds the current comboGoods to new group copies, so the result reflects the
        // selection at call time, and changes made to those copies stay out of the master list.
        return attachGroups(comboGoods, showAllGroups);
    }

    /**
     * 添加子菜到操作的组的item上面
     */
    public boolean addGoodsToChoice(IGoods pickGoods, ComboItemVo comboItemVo) {
        // Returns false only for null arguments; removeGoods is called on the stock handler for
        // the picked goods before it is merged.
        if (comboItemVo == null || pickGoods == null) {
            return false;
        }
        stockService.removeGoods(pickGoods);

        // 没有商品时直接加入
        if (CollectionUtils2.isEmpty(comboItemVo.getSelectedGoods())) {
            addChildGoods(comboItemVo, pickGoods);
            return true;
        }
        // 称重商品直接加入已有列表
        if (pickGoods.isWeight()) {
            addChildGoods(comboItemVo, pickGoods);
            return true;
        }
        // 非称重商品累加即可
        IGoods oldChildGoods = comboItemVo.getFirstGoods();
        // 套餐内菜品规格相同时累加，否则加入
        if (GoodsUtils.isSimilar(pickGoods, oldChildGoods)) {
            int preCount = oldChildGoods.getCount();
            oldChildGoods.setCount(pickGoods.getCount() + preCount);
            Logger2.i("Combo-Case", "菜品=" +
                    (comboItemVo.getFirstGoods() == null ? comboItemVo.getSkuIdText() : comboItemVo.getFirstGoods().getUUID()) + ",增加商品的数量，"
                    + "preCount=" + preCount + ",tempPickGoods=" + pickGoods.getCount());
        } else {
            addChildGoods(comboItemVo, pickGoods);
        }
        return true;
    }

    /**
     * Returns false when the item has nothing selected. Weighed goods are removed outright from
     * both the item and the combo, and their stock is synced back.
     */
    public boolean removeLastGoods(ComboItemVo vo) {
        if (CollectionUtils2.isEmpty(vo.getSelectedGoods())) {
            return false;
        }

        // 默认删除最后一个
        IGoods popGoods = vo.getSelectedGoods().get(vo.getSelectedGoods().size() - 1);
        List<IGoods> allComboGoods = comboGoods.getComboGoodsList();
        if (vo.isByWeight()) {
            vo.getSelectedGoods().remove(popGoods);
            allComboGoods.remove(popGoods);
            stockService.syncGoods(popGoods);
        } else {
            // Other goods drop by the item's selection count. If that leaves zero or less, the
            // goods leave the combo's list and are synced. Otherwise the count is lowered and
            // reduceGoodsStock gets minus the selection count times quantity; for example, count
            // 3, selection 1 and quantity 2 leave 2 and pass -2.
            int leftCount = popGoods.getCount() - vo.getSelectionCount();
            if (leftCount <= 0) {
                allComboGoods.remove(popGoods);
                stockService.syncGoods(popGoods);
            } else {
                popGoods.setCount(leftCount);
                stockService.reduceGoodsStock(popGoods, BigDecimal.valueOf(-1 * vo.getSelectionCount()).multiply(BigDecimal.valueOf(quantity)));
            }
        }
        comboGoods.setComboGoodsList(allComboGoods);
        return true;
    }

    /**
     * Null picks are ignored. A pick similar to the first selected goods gets that goods' created
     * time plus the current selection size, so it sorts after the existing ones; for example,
     * first at 1000 with 2 selected gives 1002. All unions of the pick are appended to the combo's
     * child list.
     */
    private void addChildGoods(ComboItemVo itemVo, IGoods pickGoods) {
        if (pickGoods == null) {
            return;
        }
        Logger2.i("Combo-Case", "添加子菜,菜品=" + pickGoods.getUUID());
        if (!CollectionUtils2.isEmpty(itemVo.getSelectedGoods()) && GoodsUtils.isSimilar(itemVo.getFirstGoods(), pickGoods)) {
            pickGoods.setCreatedTime(itemVo.getFirstGoods().getCreatedTime() + itemVo.getSelectedGoods().size());
        }
        itemVo.addGoods(pickGoods);
        List<IGoods> allComboGoods = comboGoods.getComboGoodsList();
        allComboGoods.addAll(pickGoods.getUnions());
        comboGoods.setComboGoodsList(allComboGoods);
    }

    /**
     * 将当前菜品和配料应用到所有选中的商品中
     *
     * @param pickGoods 当前已选的菜品和配料
     */
    public boolean applySideGoods(ComboItemVo itemVo, IGoods pickGoods) {
        // Returns false when nothing is selected or pickGoods is null. For each selected goods,
        // the old side goods are synced back to the handler. The side goods and attrs are then
        // replaced from a fresh deep copy of the pick's first union, and removeGoodsList is called
        // for the new sides. A new copy per goods keeps the selected goods from sharing one side
        // list.
        if (CollectionUtils2.isEmpty(itemVo.getSelectedGoods()) || pickGoods == null) {
            return false;
        }
        //选中的配菜和配料
        IGoods gather = pickGoods.getUnions().get(0);
        for (IGoods childGoods : itemVo.getSelectedGoods()) {
            //删除原有的配菜库存，并保存配菜数据，用于替换
            List<IGoods> sides = childGoods.getSideGoodsList();
            if (!CollectionUtils2.isEmpty(sides)) {
                stockService.syncGoodsList(sides);
            }
            IGoods copyPickGoods = gather.deepCopy();
            //重要过程，属性、配料、配菜是从先copy再替换的
            childGoods.setSideGoodsList(copyPickGoods.getSideGoodsList());
            childGoods.setAttrs(copyPickGoods.getAttrs());

            if (!CollectionUtils2.isEmpty(copyPickGoods.getSideGoodsList())) {
                stockService.removeGoodsList(copyPickGoods.getSideGoodsList());
            }
        }

        return true;
    }

    private void releasePackGoods(IGoods packGoods, IGoods comboGoods) {
        // applyPack runs on the created combo only when both are non-null and the current combo
        // goods is pack.
        if (packGoods != null && comboGoods != null && packGoods.isPack()) {
            GoodsManager.getInstance().pack(comboGoods);
        }
    }

    /**
     * 构造当前操作ItemVO所对应的套餐子菜.
     */
    public IGoods createChildGoods(ComboItemVo comboItemVO) throws ApiException {
        // Builds a one-entry choice for this item and creates a combo of the current count with
        // the stock handler, then returns only that combo's first child. Throws ApiException when
        // no combo or no child comes back.
        ComboItemChoice.Builder builder = new ComboItemChoice.Builder();
        int count = comboGoods.getCount();
        GoodsSpecs specs = new GoodsSpecs(comboItemVO.getItemConfig().getSkuId(),
                                          comboSpu.getSkuId(),
                                          comboItemVO.getGroupIdValue());
        if (comboItemVO.isByWeight()) {
            // Weighed items also pass their unit amount, the same way ComboPutConsumer builds
            // default choices.
            builder.put(specs, comboItemVO.getSelectionCount(), comboItemVO.getUnitAmount());
        } else {
            builder.put(specs, comboItemVO.getSelectionCount());
        }
        IGoods createdGoods = DealOperations.getGoodsOperation()
                                      .createComboGoods(count, comboGoods.getSkuId(), builder.build(), stockService);
        if (createdGoods != null && !CollectionUtils2.isEmpty(createdGoods.getComboGoodsList())) {
            releasePackGoods(comboGoods, createdGoods);
            return createdGoods.getComboGoodsList().get(0);
        }
        throw new ApiException().errorMsg("请检查当前套餐的主菜或其子菜是否被删除");
    }

    /**
     * 根据comboItemVO构造UnionGoods
     */
    public IGoods buildUnionGoods(ComboItemVo itemVO) {
        // Returns null with an error log when nothing is selected. Otherwise every selected goods
        // is deep-copied and paired with a new random UUID, then wrapped in a UnionGoods enclosed
        // by comboGoods.
        if (CollectionUtils2.isEmpty(itemVO.getSelectedGoods())) {
            Logger2.e(TAG, "没有选商品时候-->请使用getTemplateVOGoods");
            return null;
        }


        List<String> uuid = new ArrayList<>();
        List<IGoods> items = new ArrayList<>();
        // 克隆选中项
        for (IGoods selection : itemVO.getSelectedGoods()) {
            uuid.add(UUID.randomUUID().toString());
            items.add(selection.deepCopy());
        }
        UnionGoods unionGoods = new UnionGoods(uuid);
        unionGoods.addUnions(items);
        unionGoods.setEnclosingGoods(comboGoods);
        unionGoods.makeTree();
        return unionGoods;
    }

    /**
     * Returns the first group with fewer items than its required count, or null; a group whose
     * required count is 0 never matches.
     */
    public ComboGroupVo findFirstUnfilledGroup(List<ComboGroupVo> groups) {
        return Stream.ofNullable(groups).filter(new Predicate<ComboGroupVo>() {
            @Override
            public boolean test(ComboGroupVo group) {
                return group.getItemCount() < group.getMinSelect();
            }
        }).findFirst().orElse(null);
    }

    /**
     * Returns the first group whose item count exceeds its minimum selection, or null.
     */
    public ComboGroupVo findFirstOverflowGroup(List<ComboGroupVo> groups) {
        return Stream.ofNullable(groups).filter(GroupOverflowFilter.getInstance()).findFirst().orElse(null);
    }

    /**
     * For each item that has goods, ComboRemoveConsumer syncs their stock back and removes them
     * from the combo's child list.
     */
    public void clearGroupChoices(ComboGroupVo group) {
        Stream.ofNullable(group.getComboItems())
                .filter(ComboHasGoodsFilter.getInstance())
                .forEach(ComboRemoveConsumer.create(this));
    }

    public void setGroupEnabled(ComboGroupVo group, boolean add) {
        // Matches by group id against the master groups rather than by object, so copies from
        // getGroups work here; every master group with that id gets the flag.
        for (ComboGroupVo tmpGroup : groups) {
            if (tmpGroup.getGroupId() == group.getGroupId()) {
                tmpGroup.setChecked(add);
            }
        }
    }
}
