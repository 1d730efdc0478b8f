/*
 * Drives the bulk editor for remaining stock. submitBulkUpdate first requires the stock-setting
 * permission. submitToServer then keeps only edited items, converts them to OrderGoodsStockInfo,
 * saves them through the repository in one batch, syncs local goods stock and reports the outcome
 * to the view. showShortageWarning and showCheckResults turn stock-check results carried in
 * DialogParams into one ShopRemainStockVO row per valid result. Combos, sold-out goods and
 * SCM-linked goods are locked, and the other rows describe their sale plan. Small helpers build
 * the plan, meal-period and button texts, falling back to fixed defaults when a DialogParams field
 * is empty.
 */
package com.sankuai.ng.business.stock.page.edit.shop;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.common.interfaces.DialogParams;
import com.sankuai.ng.business.stock.model.bean.to.StockMonitorInfo;
import com.sankuai.ng.business.stock.model.bean.vo.ShopRemainStockVO;
import com.sankuai.ng.business.stock.model.constant.StockMonitorOperationEnum;
import com.sankuai.ng.business.stock.model.repository.shop.ShopStockRepositoryImpl;
import com.sankuai.ng.business.stock.page.base.BaseStockPresenter;
import com.sankuai.ng.business.stock.util.NumberUtil2;
import com.sankuai.ng.business.stock.util.PlanTypeUtil;
import com.sankuai.ng.business.stock.util.StockMonitorUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceManager;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig;
import com.sankuai.ng.config.sdk.business.MealPeriod;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.KtStockSettingType;
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.StockSynchronizer;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.content.ScmLinkSwitchEnum;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsStockInfo;

import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopStockBulkUpdatePresenter extends BaseStockPresenter<BulkUpdateContract.BulkUpdateView> implements BulkUpdateContract.BulkUpdatePresenter {

    public static final String TAG = "ShopStockBulkUpdatePresenter";


    @Override
    public void submitBulkUpdate(List<ShopRemainStockVO> items) {
        // Only a GRANTED result reaches onSuccess. Errors and completion without a value are
        // ignored, so a denied or failed check leaves the screen unchanged and shows no loading.
        PermissionChecker2.check(Permissions.STOCK.SET_GOODS_STOCK).g().a(AuthResult.GRANTED).a(new MaybeObserver<AuthResult>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(AuthResult authResult) {
                onPermissionGranted(authResult);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            private void onPermissionGranted(AuthResult authResult) {
                submitToServer(items);
            }
        });

    }

    /**
     * 保存数据
     */
    private void submitToServer(List<ShopRemainStockVO> items) {
        // An empty or null list returns before showLoading, so the user sees nothing and only the
        // log records it.
        if (CollectionUtils3.isEmpty(items)) {
            Logger2.error(TAG, "submit列表为空");
            return;
        }
        // No goods id or name is set here, because one request covers many goods.
        StockMonitorInfo monitorInfo = new StockMonitorInfo.Builder(GoodsSourceType.SHOP, StockMonitorOperationEnum.UPDATE_GOODS_REMAIN_STOCK).build();
        getView().showLoading();
        Observable.fromIterable(items)
                //只取修改过的库存
                .filter(new Predicate<ShopRemainStockVO>() {
                    @Override
                    public boolean test(ShopRemainStockVO item) throws Exception {
                        // A null edit quantity marks a row the user never touched. For example,
                        // with three rows of which one was edited, only one record is sent.
                        return item.getEditQuantity() != null;
                    }
                })

                // 转为TO类型
                .map(new Function<ShopRemainStockVO, OrderGoodsStockInfo>() {
                    @Override
                    public OrderGoodsStockInfo apply(ShopRemainStockVO item) throws Exception {
                        OrderGoodsStockInfo info = new OrderGoodsStockInfo();
                        info.setSkuId(item.getSkuId());
                        // remainQuantity carries the new value the user typed, while
                        // realRemainQuantity keeps the quantity the row had before editing.
                        info.setRemainQuantity(item.getEditQuantity());
                        info.setMealId(item.getMealId());
                        info.setMealTime(item.getMealTime());
                        info.setRealRemainQuantity(item.getRemainQuantity());
                        return info;
                    }
                }).toList()

                .toObservable()
                // 保存菜品的沽清
                .flatMap(new Function<List<OrderGoodsStockInfo>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(List<OrderGoodsStockInfo> orderGoodsStockInfos) throws Exception {
                        // When no row was edited, an error with this message replaces the
                        // repository call. The observer's onApiError then shows its text.
                        if (CollectionUtils3.isEmpty(orderGoodsStockInfos)) {
                            return Observable.error(ApiException.builder().errorMsg("请更新菜品沽清后再保存"));
                        } else {
                            return ShopStockRepositoryImpl.getInstance().buildSourceTypes(orderGoodsStockInfos);
                        }

                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean saved) throws Exception {
                        // A false save passes straight through without syncing, so the local stock
                        // list keeps its old values.
                        if (!saved) {
                            return Observable.just(false);
                        }
                        // 更新本地库存列表中的值
                        StockSynchronizer.INSTANCE.sync(KtStockSettingType.GOODS);
                        return Observable.just(true);
                    }
                })
                .observeOn(Schedulers.mainThread())
                .compose(StockMonitorUtil.monitorTransformer(monitorInfo))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean saved) {
                        onSaveSuccess(saved);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    // A false result shows a failure toast and keeps the view open.
                    private void onSaveSuccess(Boolean saved) {
                        getView().dismissLoading();
                        if (!Boolean.TRUE.equals(saved)) {
                            getView().showToast("保存失败");
                            return;
                        }
                        showSubmitResult(items);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        getView().dismissLoading();
                        getView().showToast(e.getErrorMsg());
                    }
                });
    }

    private void showSubmitResult(List<ShopRemainStockVO> items) {
        // The count uses all items passed in, not only edited ones. With exactly one item, the
        // toast shows its formatted edit quantity; any other count shows the generic success text.
        if (!CollectionUtils3.isEmpty(items) && items.size() == 1) {
            ShopRemainStockVO stockVO = items.get(0);
            getView().showToast(String.format("可售数量修改为%s份", NumberUtil2.format(stockVO.getEditQuantity())));
        } else {
            getView().showToast("菜品设置沽清成功");
        }
        getView().closeView();
    }

    /**
     * 生成修改数量的提醒文字
     */
    private String formatQuantityChange(Double before, Double after) {
        // Returns an empty string if either value is empty. Otherwise it returns "x" plus before
        // minus after; for example, 10 then 7 gives "x" followed by the formatted 3.
        if (NumberUtil2.isEmpty(before) || NumberUtil2.isEmpty(after)) {
            return "";
        }
        double change = before - after;
        double abs = change;
        String prefix = "x";
        return prefix + NumberUtil2.format(abs);
    }


    /**
     * 生成每日限售的文本
     */
    private String formatDailyLimit(Double shopDailyLimit) {
        // The trailing comma lets the caller chain further parts. fillDisplayPlan trims it if it
        // ends up last.
        String shopDailyPlanStr = "";
        if (!NumberUtil2.isEmpty(shopDailyLimit)) {
            shopDailyPlanStr = "营业日每日限售" + NumberUtil2.format(shopDailyLimit) + ",";
        }
        return shopDailyPlanStr;
    }


    private String formatStockCount(Double stockCount) {
        String stockCountStr = "";
        if (!NumberUtil2.isEmpty(stockCount)) {
            stockCountStr = "库存数" + NumberUtil2.format(stockCount) + ",";
        }
        return stockCountStr;
    }


    /**
     * Returns an empty string when the limit is empty or the meal period cannot be found.
     * Otherwise the text is the period name (or "餐段"), its start-end range and the limit, with no
     * trailing separator.
     */
    private String formatMealLimit(Long mealId, Double mealLimit) {
        String mealDailyLimitStr = "";
        if (!NumberUtil2.isEmpty(mealLimit)) {
            MealPeriod mealPeriod = findMealPeriod(mealId);
            if (mealPeriod == null) {
                return mealDailyLimitStr;
            }
            StringBuilder infoBuilder = new StringBuilder();

            infoBuilder.append(StringUtils2.isEmpty(mealPeriod.getName()) ? "餐段" : mealPeriod.getName())
                    .append(mealPeriod.getStartTime()).append("-").append(mealPeriod.getEndTime()).append(",")
                    .append("该餐段限售").append(NumberUtil2.format(mealLimit));
            mealDailyLimitStr = infoBuilder.toString();
        }
        return mealDailyLimitStr;
    }

    private MealPeriod findMealPeriod(Long mealId) {
        // Returns null for a null id, missing config or no periods. Otherwise it does a linear
        // search by id and returns the first match.
        BusinessConfig businessConfig = ServiceManager.getService(IConfigService.class).getBusinessConfig();
        if (mealId != null && businessConfig != null && businessConfig.getMealConfig() != null
                && !CollectionUtils3.isEmpty(businessConfig.getMealConfig().getMealPeriods())) {
            for (MealPeriod period : businessConfig.getMealConfig().getMealPeriods()) {
                // Unboxing mealId compares values rather than Long object identity.
                if (period.getId() == mealId.longValue()) {
                    return period;
                }
            }
        }
        return null;
    }

    @Override
    public void showShortageWarning(DialogParams params) {
        // The shortage dialog builds its rows with an empty item list, so no row is prefilled with
        // an edit quantity.
        getView().showShortageDialog("菜品数量不足", buildShortageMessage(params));
        getView().setButtons(getConfirmButtonText(params), getCancelButtonText(params));
        showCheckResults(params, Collections.emptyList());
    }


    @Override
    public void showCheckResults(DialogParams params, List<ShopRemainStockVO> items) {
        // isBlocking decides whether every row shows a delete button.
        boolean validationOnly = params.isBlocking();

        List<GoodsCountCheckResult> checkResultList = params.getCheckResults();
        Map<Long, String> goodsNames = params.getGoodsNames();
        Logger2.info(TAG, "isShowDelButton -> " + validationOnly);
        Logger2.info(TAG, "List<GoodsCountCheckResult> -> " + checkResultList);
        // Keyed by sku id. If an sku appears twice, the later item's edit quantity wins.
        Map<Long, Double> editQuantityMap = new HashMap<>();
        if (!CollectionUtils3.isEmpty(items)) {
            for (ShopRemainStockVO item : items) {
                editQuantityMap.put(item.getSkuId(), item.getEditQuantity());
            }
        }
        List<ShopRemainStockVO> dataList = new ArrayList<>();
        int disableCount = 0;
        // Combo ids are read once per call and matched per row with a linear contains.
        List<Long> comboGoodsIds = getConfiguredGoodsIds();
        if (!CollectionUtils3.isEmpty(checkResultList)) {
            for (GoodsCountCheckResult result : checkResultList) {
                // Results without a plan type or sku id are logged and dropped. They are not
                // counted among the rows, which also protects the planType unboxing in
                // fillDisplayPlan.
                if (result.getPlanType() == null || result.getSkuId() == null) {
                    Logger2.error(TAG, "无效数据 -> " + result);
                } else {
                    ShopRemainStockVO item = new ShopRemainStockVO();
                    item.setSkuId(result.getSkuId());
                    item.setMealId(result.getMealId());
                    item.setMealTime(result.getMealTime());
                    item.setRemainQuantity(result.getRemainQuantity());
                    // The repository name is preferred and the check result's name is the
                    // fallback. If both are empty, the displayed name stays empty.
                    String displayName = ShopStockRepositoryImpl.getInstance().getDisplayName(result.getSkuId());
                    if (StringUtils2.isEmpty(displayName) && !StringUtils2.isEmpty(result.getName())) {
                        displayName = result.getName();
                    }
                    item.setDisplayName(displayName);
                    // The combo check runs first. Combos are locked but not counted in
                    // disableCount; for example, one combo and one sold-out row give 1 != 2, so
                    // submitting stays enabled.
                    if (comboGoodsIds.contains(item.getSkuId())) {
                        item.setEditable(false);
                        item.setDisplayPlan("套餐暂不支持设置沽清数量，请在沽清页修改套餐的沽清状态");
                    } else if (result.getSaleStatus() == SaleStatusEnum.SALE_OUT) {
                        disableCount++;
                        item.setEditable(false);
                        String action = getActionVerb(params);
                        item.setDisplayPlan(String.format("今日菜品已停售，无法%s", action));
                    } else if (result.getScmLinkSwitch() != null && result.getScmLinkSwitch().intValue() == ScmLinkSwitchEnum.OPEN.getCode()) {
                        disableCount++;
                        item.setEditable(false);
                        item.setDisplayPlan("菜品可售数量由库存自动计算，无法修改");
                    } else {
                        fillDisplayPlan(result, item);
                        //可以修改睡数了
                        item.setEditable(true);
                        // An editable row restores the quantity the user entered earlier, or null
                        // if there was none.
                        item.setEditQuantity(editQuantityMap.get(result.getSkuId()));
                        // A per-sku hint from DialogParams wins. Otherwise the hint says at least
                        // orderedCount of the item's short name is needed for the action.
                        String hint = goodsNames != null ? goodsNames.get(result.getSkuId()) : null;
                        if (StringUtils2.isEmpty(hint)) {
                            hint = String.format("至少设置 %s %s才能%s", NumberUtil2.format(result.getOrderedCount()),
                                    ShopStockRepositoryImpl.getInstance().getShortName(result.getSkuId().longValue()), getActionVerb(params));
                        }
                        item.setQuantityHint(hint);
                    }
                    item.setWeight(ShopStockRepositoryImpl.getInstance().isWeighPrice(item.getSkuId()));
                    item.setShowDelButton(validationOnly);
                    dataList.add(item);
                }
            }
        }
        Logger2.info(TAG, "List<ShopRemainStockVO> -> " + dataList);
        // Submitting is disabled only when every row is disabled. An empty list also gives 0 == 0,
        // which disables it.
        getView().showBulkItems(dataList, disableCount != dataList.size());
    }

    /**
     * 获取套餐ID列表
     */
    private List<Long> getConfiguredGoodsIds() {
        // Collects the sku id of every configured combo.
        Collection<ComboSkuConfig> list = ServiceManager.getService(IConfigService.class).getGoodsConfig().getComboSkuConfigs();
        List<Long> ids = new ArrayList<>();
        for (ComboSkuConfig skuConfig : list) {
            ids.add(skuConfig.getSkuId());
        }
        return ids;
    }

    private void fillDisplayPlan(GoodsCountCheckResult result, ShopRemainStockVO item) {
        Integer planType = result.getPlanType();
        StringBuilder infoBuilder = new StringBuilder();
        // Total plans label the quantity as stock. The other plan types label it as remaining
        // saleable. If no plan type matches, the description stays empty.
        if (PlanTypeUtil.isTotalPlan(planType.intValue())) {
            item.setDisplayQuantityLabel("库存数");
            infoBuilder.append("按总数设置");
        } else if (PlanTypeUtil.isDailyPlan(planType)) {
            item.setDisplayQuantityLabel("剩余可售");
            infoBuilder.append("按周期设置:");
            infoBuilder.append(formatDailyLimit(result.getLimitQuantity()));
        } else if (PlanTypeUtil.isMealPlan(planType)) {
            item.setDisplayQuantityLabel("剩余可售");
            infoBuilder.append("按周期设置:");
            infoBuilder.append(formatMealLimit(result.getMealId(), result.getLimitQuantity()));
        } else if (PlanTypeUtil.isTotalAndDailyPlan(planType)) {
            item.setDisplayQuantityLabel("剩余可售");
            infoBuilder.append("同时设置总数和周期:");
            infoBuilder.append(formatStockCount(result.getTotalQuantity()));
            infoBuilder.append(formatDailyLimit(result.getLimitQuantity()));
        } else if (PlanTypeUtil.isTotalAndMealPlan(planType)) {
            item.setDisplayQuantityLabel("剩余可售");
            infoBuilder.append("同时设置总数和周期:");
            infoBuilder.append(formatStockCount(result.getTotalQuantity()));
            infoBuilder.append(formatMealLimit(result.getMealId(), result.getLimitQuantity()));
        }
        // Removes one trailing comma or colon. For example, a daily plan with an empty limit goes
        // from "按周期设置:" to "按周期设置", and "库存数5," has its last comma dropped.
        if (infoBuilder.length() > 0) {
            String last = infoBuilder.substring(infoBuilder.length() - 1, infoBuilder.length());
            if (StringUtils2.equals(last, ",") || StringUtils2.equals(last, ":")) {
                infoBuilder.delete(infoBuilder.length() - 1, infoBuilder.length());
            }
        }
        item.setDisplayPlan(infoBuilder.toString());
    }

    /**
     * DialogParams fields are reused as UI text: message becomes the cancel label, hint becomes
     * the confirm label and title becomes the action verb. Each falls back to a fixed default when
     * empty.
     */
    private String getCancelButtonText(DialogParams params) {
        return StringUtils2.isEmpty(params.getMessage()) ? "取消" : params.getMessage();
    }

    private String getConfirmButtonText(DialogParams params) {
        return StringUtils2.isEmpty(params.getHint()) ? "保存修改" : params.getHint();
    }

    private String buildShortageMessage(DialogParams params) {
        String action = getActionVerb(params);
        return String.format("请调整后再%s", action);
    }

    private String getActionVerb(DialogParams params) {
        return StringUtils2.isEmpty(params.getTitle()) ? "下单" : params.getTitle();
    }

}
