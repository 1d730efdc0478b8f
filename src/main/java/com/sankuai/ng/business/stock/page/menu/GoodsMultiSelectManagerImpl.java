/*
 * Tracks which goods are picked in batch mode for one goods source. Each sku id is resolved
 * through the repository into a SelectGoodsInfo, and the selection is capped at 500 for shop goods
 * or 100 for any other source. The menu pushes the visible, selectable sku ids through
 * updateShowingGoods, and the select-all and clear-all calls act on that cached list. Successful
 * changes, and adds refused at the cap, reach listeners as an Event with the action, success flag,
 * limit message, all-showing-selected flag, selected count and affected ids.
 */
package com.sankuai.ng.business.stock.page.menu;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.bean.to.SelectGoodsInfo;
import com.sankuai.ng.business.stock.model.bean.vo.StockVO;
import com.sankuai.ng.business.stock.model.repository.RepositoryFactory;
import com.sankuai.ng.business.stock.model.repository.base.StockRepository;
import com.sankuai.ng.business.stock.util.StockSourceUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.sjst.rms.ls.goods.content.ScmLinkSwitchEnum;
import com.sankuai.sjst.rms.ls.goods.content.WmLinkSwitchEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

final class GoodsMultiSelectManagerImpl implements IGoodsMultiSelectManager {

    public static final String TAG = "GoodsMultiSelectManager";
    private final String scopeName;
    private final int maxSelectCount;
    private final CopyOnWriteArrayList<IGoodsMultiSelectManager.Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * A copy-on-write set, so the count, lookup and notification loops can iterate it while
     * another thread changes the selection.
     */
    private final Set<SelectGoodsInfo> selectedGoods = new CopyOnWriteArraySet<>();
    private StockRepository repository;
    /**
     * 维护当前菜单中显示的菜品的skuId缓存
     */
    private final List<Long> showingSkuIds = new LinkedList<>();
    /**
     * Only updateShowingGoods reads this flag; add and remove calls change the selection whether
     * or not the mode is on.
     */
    private final AtomicBoolean multiSelectMode = new AtomicBoolean(false);

    /**
     * The scope label and cap are used only by buildBatchLimitMessage and the add paths; every
     * source other than SHOP gets the second label and a cap of 100.
     */
    GoodsMultiSelectManagerImpl(GoodsSourceType goodsSourceType) {
        this.repository = RepositoryFactory.createRepository(goodsSourceType);
        if (goodsSourceType == GoodsSourceType.SHOP) {
            scopeName = "店内";
            maxSelectCount = 500;
        } else {
            scopeName = "外卖";
            maxSelectCount = 100;
        }
    }

    @Override
    public void startMultiSelect() {
        setMultiSelectMode(true);
    }

    @Override
    public void stopMultiSelect() {
        setMultiSelectMode(false);
    }

    /**
     * Turning the mode off empties the selection before listeners are told, so the STOP event
     * carries a count of 0. Turning it on keeps any existing selection.
     */
    private void setMultiSelectMode(boolean select) {
        multiSelectMode.set(select);
        if (!select) {
            selectedGoods.clear();
        }
        notifyListeners(select ? Action.START_MULTI_SELECT_MODE : Action.STOP_MULTI_SELECT_MODE, true, "", null);
    }

    @Override
    public boolean isMultiSelecting() {
        return multiSelectMode.get();
    }

    @Override
    public void addGoods(long skuId) {
        // At the cap the sku is neither looked up nor added, but listeners still get a failed
        // SINGLE_ADD_GOODS with the limit message and no ids. For example, a non-shop manager
        // already holding 100 goods refuses the 101st this way.
        boolean reachMax = getSelectedCount() >= maxSelectCount;
        if (!reachMax) {
            SelectGoodsInfo selectGoodsInfo = findSelectGoodsInfo(skuId);
            // A sku that resolves to nothing is only logged, and no event is sent.
            if (selectGoodsInfo == null) {
                Logger2.e(TAG, "选菜失败，该菜已被删除：", skuId);
                return;
            }
            selectedGoods.add(selectGoodsInfo);
        }

        notifyListeners(Action.SINGLE_ADD_GOODS, !reachMax,
                reachMax ? buildBatchLimitMessage() : "",
                reachMax ? Collections.emptyList() : Collections.singletonList(skuId));
    }

    @Override
    public void addGoods(List<Long> skuIds) {
        // Works on a copy, so the caller's list (showingSkuIds for select-all) is never changed.
        // Ids that are already selected are dropped first, so they do not use up remaining room
        // and are not reported again.
        List<Long> curSkuIds = new LinkedList<>(skuIds);
        curSkuIds.removeAll(getSelectedSkuIds());
        // Example: a shop manager with 495 selected and 8 new ids gets remain 5 and allSelect
        // false. It takes the first 5 ids in input order, and the event reports failure with the
        // limit message while listing those 5.
        int remainSelectCount = Math.max(0, maxSelectCount - getSelectedCount());
        boolean allSelect = curSkuIds.size() <= remainSelectCount;
        // With no room left nothing is looked up, and the event is a failure with an empty id
        // list. The exception is when curSkuIds was already empty: then allSelect is true (0 <= 0)
        // and the event reports success.
        if (remainSelectCount == 0) {
            curSkuIds = Collections.emptyList();
        } else {
            if (!allSelect) {
                curSkuIds = curSkuIds.subList(0, remainSelectCount);
            }

            List<SelectGoodsInfo> selectGoodsInfoList = new LinkedList<>();
            for (Long goodsSkuId : curSkuIds) {
                SelectGoodsInfo selectGoodsInfo = findSelectGoodsInfo(goodsSkuId);
                if (selectGoodsInfo != null) {
                    selectGoodsInfoList.add(selectGoodsInfo);
                }
            }
            // If no id in the chunk resolves, the call ends with no event. When only some ids
            // fail, the event still lists all of them, although only the resolved ones were added.
            if(CollectionUtils3.isEmpty(selectGoodsInfoList)) {
                Logger2.e(TAG, "选菜失败，所有菜已被删除：", skuIds);
                return;
            }
            this.selectedGoods.addAll(selectGoodsInfoList);
        }

        notifyListeners(Action.BATCH_ADD_GOODS, allSelect,
                allSelect ? "" : buildBatchLimitMessage(),
                Collections.unmodifiableList(curSkuIds));
    }

    /**
     * Tries the id as a plain sku first. Its name comes from the spu, and its type is FEEDING when
     * the spu type is SIDE, otherwise NORMAL. Only when no plain sku exists is the id tried as a
     * combo sku. Returns null if neither lookup succeeds or if the sku's spu is missing.
     */
    private SelectGoodsInfo findSelectGoodsInfo(long skuId) {
        SelectGoodsInfo goodsInfo = null;
        SkuInfo sku = repository.getSku(skuId);
        if (sku != null) {
            GoodsConfig spuConfig = repository.getSpu(sku.getSpuId());
            if (spuConfig == null) {
                Logger2.e(TAG, "找不到该spu:", skuId);
            } else {
                goodsInfo = new SelectGoodsInfo(sku.getSkuId(), spuConfig.getName(), StockSourceUtil.buildGoodsSpecName(spuConfig, sku),
                        spuConfig.getSpuType() == GoodsSpuType.SIDE ? GoodsTypeEnum.FEEDING.getType() : GoodsTypeEnum.NORMAL.getType());
            }
        } else {
            ComboSkuConfig comboSkuInfo = repository.getCombo(skuId);
            if (comboSkuInfo == null) {
                Logger2.e(TAG, "找不到该菜:", skuId);
            } else {
                goodsInfo = new SelectGoodsInfo(comboSkuInfo.getSkuId(), comboSkuInfo.getName(),
                        comboSkuInfo.getSpecName(), GoodsTypeEnum.COMBO.getType());
            }
        }
        return goodsInfo;
    }

    @Override
    public void addAllShowingGoods() {
        // Uses the list cached by the last updateShowingGoods, and the cap still applies.
        addGoods(showingSkuIds);
    }

    @Override
    public void removeGoods(long skuId) {
        // When the id is not selected the only result is a log line; listeners get no event.
        boolean success = removeSelectedGoods(Collections.singletonList(skuId));
        if (!success) {
            Logger2.e(TAG, "反选失败，已选列表中找不到菜品:",skuId);
        } else {
            notifyListeners(Action.SINGLE_REMOVE_GOODS, true,
                    "", Collections.singletonList(skuId));
        }

    }

    @Override
    public void removeGoods(List<Long> skuIds) {
        boolean success = removeSelectedGoods(skuIds);
        if (!success) {
            Logger2.e(TAG, "反选失败，已选列表中找不到菜品列表:", skuIds);
        } else {
            // As long as at least one id was removed, the event echoes every requested id,
            // including any that were not selected.
            notifyListeners(Action.BATCH_REMOVE_GOODS, true,
                    "", Collections.unmodifiableList(skuIds));
        }
    }

    /**
     * Gathers the matching entries first and then removes them in one call. Returns false only
     * when none of the given ids is currently selected.
     */
    private boolean removeSelectedGoods(List<Long> skuIds) {
        List<SelectGoodsInfo> targetList = new LinkedList<>();
        for (SelectGoodsInfo selectGoodsInfo : selectedGoods) {
            if (skuIds.contains(selectGoodsInfo.getSkuId())) {
                targetList.add(selectGoodsInfo);
            }
        }

        if (CollectionUtils3.isEmpty(targetList)) {
            Logger2.e(TAG, "没有已选菜品需要删除");
            return false;
        }

        selectedGoods.removeAll(targetList);
        return true;
    }

    @Override
    public void removeAllShowingGoods() {
        removeGoods(showingSkuIds);
    }

    @Override
    public void toggleGoods(long skuId) {
        if (isGoodsSelected(skuId)) {
            removeGoods(skuId);
        } else {
            addGoods(skuId);
        }
    }

    @Override
    public boolean isGoodsSelected(long skuId) {
        for (SelectGoodsInfo selectGoodsInfo : selectedGoods) {
            if (skuId == selectGoodsInfo.getSkuId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAllSelected(List<Long> skuIds) {
        // An empty or null list counts as not all selected, so isAllShowingSelected reports false
        // when nothing selectable is showing.
        if (CollectionUtils3.isEmpty(skuIds)) {
            return false;
        }

        // Builds a fresh id list on every call; containsAll then scans that list once for each
        // requested id.
        return getSelectedSkuIds().containsAll(skuIds);
    }

    @Override
    public int getSelectedCount() {
        return selectedGoods.size();
    }

    @Override
    public List<SelectGoodsInfo> getSelectedGoods() {
        // Returns a copy, so callers cannot change the selection through the returned list.
        return new ArrayList<>(selectedGoods);
    }

    @Override
    public List<Long> getSelectedSkuIds() {
        List<Long> selectedGoodsSkuIds = new LinkedList<>();
        if (!CollectionUtils3.isEmpty(selectedGoods)) {
            for (SelectGoodsInfo selectGoodsInfo : selectedGoods) {
                selectedGoodsSkuIds.add(selectGoodsInfo.getSkuId());
            }
        }
        return selectedGoodsSkuIds;
    }

    @Override
    public void updateShowingGoods(List<StockVO> stockVOList) {
        // The cache is emptied before it is rebuilt, so a null or empty input leaves nothing
        // showing. Only selectable goods enter the cache, so select-all never picks shop combos or
        // linked goods. The selection itself is not pruned, so goods that are no longer shown stay
        // selected.
        showingSkuIds.clear();

        List<Long> newShowingSkuIds = new LinkedList<>();
        if (!CollectionUtils3.isEmpty(stockVOList)) {
            for (StockVO stockVO : stockVOList) {
                if (isSelectable(stockVO)) {
                    newShowingSkuIds.add(stockVO.getSkuId());
                }
            }
        }

        showingSkuIds.addAll(newShowingSkuIds);

        // Outside multi-select mode the cache is still refreshed, but no event is sent.
        if (multiSelectMode.get()) {
            notifyListeners(Action.UPDATE_SHOWING_GOODS, true,
                    "", null);
        }
    }

    // Shop combos and goods linked to the supply chain or to takeaway can't be multi-selected
    @Override
    public boolean isSelectable(StockVO stockVO) {
        return !stockVO.isShopCombo()
                && stockVO.getScmLinkSwitch() != ScmLinkSwitchEnum.OPEN.getCode()
                && stockVO.getWmLinkSwitch() != WmLinkSwitchEnum.OPEN.getCode();
    }

    @Override
    public boolean isAllShowingSelected() {
        return isAllSelected(this.showingSkuIds);
    }

    /**
     * Builds a new Event for each listener, and each one recomputes the all-showing-selected flag
     * and the count at that moment. With no listeners, nothing is computed.
     */
    private void notifyListeners(Action action, boolean success, String msg, List<Long> skuIds) {
        for (Listener listener : listeners) {
            listener.onChanged(new Event(action, success, msg, isAllShowingSelected(),
                    getSelectedCount(), skuIds));
        }
    }

    private String buildBatchLimitMessage() {
        return String.format(Locale.getDefault(), "%s菜品批量操作最多支持%d个菜品",
                scopeName, maxSelectCount);
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Leaves multi-select mode, which clears the selection and sends STOP_MULTI_SELECT_MODE.
     * Registered listeners remain registered.
     */
    @Override
    public void destroy() {
        stopMultiSelect();
    }
}
