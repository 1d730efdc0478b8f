/*
 * Validates one item before it is added to the current order. check() runs a fixed list of
 * deferred checks one after another as RxJava Singles and folds their Boolean results with all(),
 * so the first false or error ends the chain. The final check methods share two things: the item
 * parameters and a StockNotifier. Most checks do one of three things: pass with true, show a toast
 * and fail, or show a dialog through the notifier and turn its Boolean answer into true or an
 * IllegalStateException via errorHandler. The stock checks read per-item stock from the deal's
 * stock operations and classify it into a KtGoodsStockTypeEnum. The Boolean paired with that type
 * records whether a stock dialog was already shown, which suppresses a second toast.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.sankuai.ng.business.shoppingcart.mobile.common.model.PickGoodsParams;
import com.sankuai.ng.business.shoppingcart.sdk.helper.PickCountHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.sdk.stock.GoodsStockHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceManager;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroupType;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.GoodsSellStatusType;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.TableAreaConfig;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.common.sdk.goods.SpuTimeStatus;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.kmp.business.deal.stock.StockHandler;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockCheckParam;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtStockType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Subclasses supply isCombo and the Single-returning hooks. The final checks here work only from
 * the PickGoodsParams and StockNotifier given at construction.
 */
abstract class BasePickChecker {
    private static final String TAG = "BasePickChecker";
    /**
     * 点菜参数
     */
    private PickGoodsParams item;
    /**
     * Receives every dialog these checks raise: alerts, the stock-shortage prompt, and the
     * set-menu and combo-item prompts. The Boolean answers from its Singles are mapped to pass or
     * error by errorHandler.
     */
    private StockNotifier stockOperator;

    public BasePickChecker(PickGoodsParams params, StockNotifier notify) {
        this.item = params;
        this.stockOperator = notify;
    }

    /**
     * Only checkSpuTime uses this hook; every other check reads item.isCombo() directly.
     */
    abstract boolean isCombo();

    abstract io.reactivex.Single<Boolean> getSpu();

    abstract io.reactivex.Single<Boolean> isRetail();

    abstract io.reactivex.Single<Boolean> checkSellable();

    abstract io.reactivex.Single<Boolean> checkPlaceable();

    abstract io.reactivex.Single<Boolean> checkPriceValid();

    abstract io.reactivex.Single<Boolean> checkSpecStock();


    /**
     * 检查商品状态
     *
     * @return 是否满足条件
     */
    public io.reactivex.Single<Boolean> check() {
        // Single.concat subscribes to the wrapped checks strictly in this order and only after the
        // previous one succeeds. all() completes with false at the first false value and stops
        // there. An error from any step fails the whole Single and later steps never run. For
        // example, PickCheckTask runs checkMaxItems in tenth place.
        return io.reactivex.Single.concat(
                wrapCallables(
                        new ComboLoadCallable(this),
                        new ItemCountCallable(this),
                        new QueryCallable(this),
                        new SpuCallable(this),
                        new SellableCheckCallable(this),
                        new PlaceableCheckCallable(this),
                        new PriceValidCheckCallable(this),
                        new LimitSaleCheckCallable(this),
                        new CategoryCheckCallable(this),
                        new PickCheckTask(this),
                        new ResultCallable(this),
                        new PriceCallable(this),
                        new StatusCallable(this))).all(result -> (Boolean) result);
    }

    /**
     * - E 时光时段限制
     *
     * @return 检查结果
     */
    final io.reactivex.Single<Boolean> checkSpuTime() {
        //非组合商品不检查时光时段
        //不限时商品不检查时光时段
        if (!isCombo() || isUnlimited()) {
            // Non-combos skip the time-slot check, and so does anything isUnlimited accepts:
            // goodsId 0, missing config, or no timed option type. Other combos are checked against
            // the current order's order time, and a false answer from the notifier becomes an
            // error.
            return io.reactivex.Single.just(true);
        }
        // 商品不在时光时段内
        return stockOperator.showNotOnSaleTime(
                item.getGoodsId(),
                item.isCombo(),
                DealDataContext.getInstance().getCurrentOrder().getBase().getOrderTime())
                .flatMap(this.errorHandler(new IllegalStateException(((PickMessageConfig.PickMessages) null).notSaleTimeText)));
    }

    //region **************************** 上架检查 ****************************

    /**
     * - B 上架检查
     * 商品有效性检查，检查是否：商品上架/下架
     */
    final io.reactivex.Single<Boolean> checkSellStatus() {
        //如果是自定义（零售）商品，不进行上下架检查
        if (item.isReady()) {
            // Items whose isReady() is true pass at once; every other item must have a config
            // below.
            return io.reactivex.Single.just(true);
        }
        com.annimon.stream.Optional<SpuTimeStatus> spuTimeStatusOptional;
        com.annimon.stream.Optional<GoodsSellStatusType> spuSellStatusOptional;
        // Combo and plain items keep their config in separate optionals, so both the time status
        // and the sell status are read from whichever one applies.
        if (item.isCombo()) {
            spuTimeStatusOptional = item.getComboSpuOptional().map(BasePickChecker::getSpuTimeStatus);
            spuSellStatusOptional = item.getComboSpuOptional().map(ComboSkuConfig::getSellStatus);
        } else {
            spuTimeStatusOptional = item.getSpuOptional().map(BasePickChecker::getSpuTimeStatus);
            spuSellStatusOptional = item.getSpuOptional().map(GoodsConfig::getSellStatus);
        }

        // The item passes only if its config says ON_SALE and its time status is not
        // AFTER_STOP_SALE. A missing config fails the sell half (orElse(false)) but not the time
        // half (orElse(true)). For example, ON_SALE with AFTER_STOP_SALE gives true && false,
        // which is false.
        boolean flag = spuSellStatusOptional.mapToBoolean(BasePickChecker::isOnSale).orElse(false)
                && spuTimeStatusOptional.mapToBoolean(BasePickChecker::isNotAfterStopSale).orElse(true);

        String msg;
        io.reactivex.Single<Boolean> resultObservable;
        if (!flag) {
            msg = String.format(
                    ((PickMessageConfig.PickMessages) null).offSaleText,
                    item.getGoodsName()
            );
            // map(result -> false) discards the user's answer, so once the alert completes the
            // chain always ends in an IllegalStateException carrying the off-sale message.
            resultObservable = stockOperator.showAlert(msg, "", "", true)
                    .map(result -> false)
                    .flatMap(this.errorHandler(new IllegalStateException(msg)));
        } else {
            resultObservable = io.reactivex.Single.just(true);
        }


        return resultObservable;
    }


    /**
     * @param spuConfig 套餐SPU
     * @return 时光时段情况
     */
    static SpuTimeStatus getSpuTimeStatus(ComboSkuConfig spuConfig) {
        // Evaluated at TimeManager's current time, not at the order time that checkSpuTime uses.
        return GoodsPriceUtils2.getTimeStatus(spuConfig, TimeManager.getInstance().currentTimeMillis());
    }

    /**
     * @param spuConfig 正常SPU
     * @return 时光时段情况
     */
    static SpuTimeStatus getSpuTimeStatus(GoodsConfig spuConfig) {
        return GoodsPriceUtils2.getSpuTimeStatus(spuConfig, TimeManager.getInstance().currentTimeMillis());
    }

    /**
     * 是否在架
     *
     * @param sellStatusType 上架状态
     * @return true，上架中，false，下架中
     */
    static boolean isOnSale(GoodsSellStatusType sellStatusType) {
        // Only ON_SALE counts as on sale; any other value, including null, is off sale.
        return sellStatusType == GoodsSellStatusType.ON_SALE;
    }

    /**
     * 是否在时光时段内
     *
     * @param spuTimeStatus 时光时段
     * @return true，在时光时段内，false，不在时光时段内
     */
    static boolean isNotAfterStopSale(SpuTimeStatus spuTimeStatus) {
        // Only AFTER_STOP_SALE fails; any other value, including null, passes.
        return spuTimeStatus != SpuTimeStatus.AFTER_STOP_SALE;
    }
    //endregion

    //region **************************** 点菜时产品校验 ****************************

    /**
     * - Q 合法性检查，校验商品配置是否存在
     */
    final io.reactivex.Single<Boolean> checkOnSaleState() {
        //如果是自定义（零售）商品，不进行上下架检查
        if (item.isReady()) {
            return io.reactivex.Single.just(true);
        }
        io.reactivex.Single<Boolean> resultObservable;
        com.annimon.stream.Optional<?> spuOp;
        if (item.isCombo()) {
            spuOp = item.getComboSpuOptional();
        } else {
            spuOp = item.getSpuOptional();
        }
        // A missing config fails at once with a toast and an error and no dialog. Splittable items
        // get a different message from other items.
        if (!spuOp.isPresent()) {
            String msg;
            if (item.isSplittable()) {
                msg = ((PickMessageConfig.PickMessages) null).noMatchCardText;
            } else {
                msg = ((PickMessageConfig.PickMessages) null).noMatchText;
            }
            ToastUtils.show(msg);
            resultObservable = io.reactivex.Single.error(new IllegalStateException(msg));
        } else {
            resultObservable = io.reactivex.Single.just(true);
        }
        return resultObservable;
    }

    //endregion

    //region **************************** 点菜前校验 ****************************

    private static <T> List<io.reactivex.SingleSource<? extends T>> wrapCallables(
            Callable<? extends io.reactivex.SingleSource<T>>... callables) {
        List<io.reactivex.SingleSource<? extends T>> result;

        // A null array gives an empty list, which concat turns into an empty stream; all() then
        // yields true.
        if (callables == null) {
            result = Collections.emptyList();
        } else {
            result = new ArrayList<>();

            for (Callable<? extends io.reactivex.SingleSource<T>> callable : callables) {
                // Single.defer calls the callable on subscription. Checks that show dialogs
                // therefore run only when concat reaches them, not while this list is built.
                result.add(io.reactivex.Single.defer(callable));
            }
        }

        return result;
    }

    /**
     * - P 是否达到单个订单单品上限
     *
     * @return boolean 是否达到上限
     */
    final io.reactivex.Single<Boolean> checkMaxItems() {
        //判断是否达到上限
        return DealDataContext.getInstance().getGoodsCount() < 1000 ? io.reactivex.Single.just(true) :
                stockOperator.showAlert(((PickMessageConfig.PickMessages) null).tooManyItemsText, "", "", true)
                        .flatMap(this.errorHandler(new IllegalStateException(((PickMessageConfig.PickMessages) null).tooManyItemsText)));
    }

    /**
     * - P 负责校验商品库存
     */
    final io.reactivex.Single<Boolean> checkStock() {
        //退菜不检查库存
        if (DealDataContext.getInstance().getCurrentOrder().isAdjust()) {
            // Orders in adjust mode skip every stock check.
            return io.reactivex.Single.just(true);
        }
        io.reactivex.Single<Boolean> observable;
        // 是否是整菜转称重
        boolean isPartialToWeight = item.getExpectPickingCount().compareTo(BigDecimal.ZERO) > 0;
        // A positive expected picking count marks a whole-to-weighed conversion and is checked as
        // given. Otherwise the count comes from getAvailableCount. For example, an expected count
        // of 0.5 sets isPartialToWeight and checks 0.5.
        double expect = isPartialToWeight ? item.getExpectPickingCount().doubleValue() : getAvailableCount();
        // The first value of the pair is true when a set-menu or combo dialog was already shown
        // while classifying. That suppresses the toasts below, but the error is still raised.
        Pair<Boolean, KtGoodsStockTypeEnum> stockTypeXPair = getStockType(expect);
        Logger2.i(TAG, "checkStock stockType = ", stockTypeXPair);
        if (stockTypeXPair == null) {
            return io.reactivex.Single.just(true);
        }
        String msg;
        // OVERSTOCK and OVERSOLD pass. Every other type ends in an error unless it is an
        // UNDERSTOCK that the user accepts in the shortage dialog.
        switch (stockTypeXPair.second) {
            case OVERSTOCK://库存充足
            case OVERSOLD://超卖
                observable = io.reactivex.Single.just(true);
                break;
            case SELL_OUT://已售完
                msg = String.format(
                        ((PickMessageConfig.PickMessages) null).comboSoldText,
                        item.getGoodsName()
                );
                if (!stockTypeXPair.first) {
                    ToastUtils.show(msg);
                }
                // The error is raised even when the toast is suppressed, so the chain stops either
                // way.
                observable = io.reactivex.Single.error(new IllegalStateException(msg));
                break;
            case UNDERSTOCK:
                //不足，检查是否可以自动调整库存
                if (!isPartialToWeight && !stockTypeXPair.first) {
                    observable = stockOperator.showStockShortage(item.getGoodsName(), item.getGoodsId(),
                            expect, getStockCount(), null, null)
                            .flatMap(errorHandler(new IllegalStateException("可售数量不足")));
                } else {
                    msg = String.format(
                            ((PickMessageConfig.PickMessages) null).insufficientStockText,
                            item.getGoodsName()
                    );
                    if (!stockTypeXPair.first) {
                        ToastUtils.show(msg);
                    }
                    observable = io.reactivex.Single.error(new IllegalStateException(msg));
                }
                break;
            case STOP_SALE_TODAY://今日停售
                // If a dialog was already shown, this case falls through to default and fails with
                // an empty message instead of a toast.
                if (!stockTypeXPair.first) {
                    msg = String.format(
                            ((PickMessageConfig.PickMessages) null).dailyStopText,
                            item.getGoodsName()
                    );
                    ToastUtils.show(msg);
                    observable = io.reactivex.Single.error(new IllegalStateException(msg));
                    break;
                }
            // Reached by NONE and any other unlisted type, and by the STOP_SALE_TODAY
            // fall-through.
            default:
                observable = io.reactivex.Single.error(new IllegalStateException(""));
        }
        return observable;
    }

    /**
     * - G 套餐分类在可售分类内
     */
    final io.reactivex.Single<Boolean> checkCategory() {
        // 零售商品不受分类影响
        if (item.isReady()) {
            return io.reactivex.Single.just(true);
        }
        long categoryId;
        if (item.isCombo()) {
            // A missing config yields category 0, which fails the check below.
            categoryId = item.getComboSpuOptional().map(ComboSkuConfig::getCategoryId).orElse(0L);
        } else {
            categoryId = item.getSpuOptional().map(GoodsConfig::getCategoryId).orElse(0L);
        }
        // Non-positive ids fail with a logged error but no toast or dialog.
        if (categoryId <= 0) {
            Logger2.e(TAG, "未识别到菜品所属分类");
            return io.reactivex.Single.error(new IllegalStateException("未识别到菜品所属分类"));
        }
        // An empty set means the table areas do not restrict categories, so any category passes.
        // For example, areas allowing {10, 20} reject category 30 with the not-in-area alert.
        Set<Long> category = getSaleCategoryIds(DealDataContext.getInstance().getCurrentOrder().getTableAreas());
        boolean flag = false;
        if (CollectionUtils.isEmpty((Collection<?>) category) || category.contains(categoryId)) {
            flag = true;
        }

        io.reactivex.Single<Boolean> observable;
        if (!flag) {
            Logger2.i(TAG, "", categoryId);
            String dialogMsg = String.format(
                    ((PickMessageConfig.PickMessages) null).notInAreaText,
                    item.getGoodsName()
            );
            // As in checkSellStatus, the alert's answer is replaced by false, so the check always
            // fails after the dialog.
            observable = stockOperator.showAlert(dialogMsg, "", "", true)
                    .map(result -> false)
                    .flatMap(this.errorHandler(new IllegalStateException(dialogMsg)));
        } else {
            observable = io.reactivex.Single.just(true);
        }
        return observable;
    }

    /**
     * @return 库存类型
     */
    private Pair<Boolean, KtGoodsStockTypeEnum> getStockType(double count) {
        Logger2.i(TAG, "getStockType: count: ", count);
        // The id getters are crossed: item.getSpuId() is used as the SKU id and item.getGoodsId()
        // as the SPU id.
        long skuId = item.getSpuId();
        long spuId = item.getGoodsId();
        GoodsConfig2 skuConfig = ServiceManager.getService(IConfigService.class).getGoodsConfig();
        Pair<Boolean, KtGoodsStockTypeEnum> stockType;
        // A positive SKU id is checked against its own stock entry. Otherwise the goods id is
        // looked up first as a combo, then as a plain SPU.
        if (skuId > 0) {//sku商品，单品库存 或 有规格商品库存
            stockType = resolveStockType(skuId, count);
        } else {
            ComboSkuConfig comboGoods = skuConfig.getComboSkuConfig(spuId);
            GoodsConfig goodsConfig = skuConfig.getSpu(spuId);
            if (comboGoods != null) {
                // Only a combo whose cached stock entry says SELL_OUT is re-queried through the
                // StockHandler with the requested count. Fixed and selectable combos use different
                // query types. handleComboStock then turns the result's items into a dialog or a
                // toast.
                GoodsStockInfo stockInfo = DealOperations.getStockOperations().getStockItem(spuId);
                if (stockInfo != null && KtGoodsStockTypeEnum.SELL_OUT == stockInfo.getType()) {
                    StockHandler stockHandler = DealOperations.getStockOperations().getStockHandler();
                    // Without a handler the default StockResult is used as the query result.
                    StockResult stockResult = StockResult.Companion.defaultResult();
                    if (stockHandler != null) {
                        KtStockType stockType1 = GoodsHelper.isFixedCombo(comboGoods) ? KtStockType.FIX_COMBO_STATE : KtStockType.SELECTABLE_COMBO_STATE;
                        stockResult = stockHandler.queryStock(new StockCheckParam(stockType1, comboGoods.getId(), BigDecimal.valueOf(count)));
                    }
                    boolean flag = handleComboStock(stockResult, comboGoods);
                    // flag is computed before getType() is read, so a relabelling done inside
                    // handleComboStock is what gets returned.
                    stockType = Pair.create(flag, stockResult.getType());
                } else {
                    // Other combo states are returned unchanged with no dialog; a missing stock
                    // entry counts as OVERSTOCK.
                    stockType = Pair.create(false, stockInfo == null ? KtGoodsStockTypeEnum.OVERSTOCK : stockInfo.getType());
                }
            } else if (goodsConfig != null) {
                GoodsStockInfo stockInfo = DealOperations.getStockOperations().getStockItem(spuId);
                // handleStopSaleCombo may show the set-menu dialog for all SKUs of the SPU and
                // sets the flag when it does.
                stockType = stockInfo == null ? Pair.create(false, KtGoodsStockTypeEnum.OVERSTOCK) :
                        Pair.create(handleStopSaleCombo(stockInfo, goodsConfig), stockInfo.getType());
            } else {
                // Ids found in neither config are treated as fully stocked.
                stockType = Pair.create(false, KtGoodsStockTypeEnum.OVERSTOCK);
            }
        }
        return stockType;
    }

    /**
     * 菜品库存信息
     *
     * @param skuId 库存商品id （规格id或规格商品id）
     * @return 库存类型，是否调整库存
     */
    private Pair<Boolean, KtGoodsStockTypeEnum> resolveStockType(long skuId, double count) {
        // A sold-out or stopped SKU gets a set-menu dialog for that single SKU right away. The
        // true flag keeps checkStock from toasting as well.
        KtGoodsStockTypeEnum stockType = queryStockType(skuId, count);
        Pair<Boolean, KtGoodsStockTypeEnum> stockTypeXPair;
        if (KtGoodsStockTypeEnum.SELL_OUT == stockType
                || KtGoodsStockTypeEnum.STOP_SALE_TODAY == stockType) {
            stockOperator.showSetMenuAlert(Collections.singletonList(skuId),
                    GoodsStockHelper.getKtStockTipMessage(stockType, GoodsHelper.getSkuName(skuId)), false);
            stockTypeXPair = Pair.create(true, stockType);
        } else {
            stockTypeXPair = Pair.create(false, stockType);
        }
        return stockTypeXPair;
    }

    /**
     * 查询商品库存
     *
     * @param skuId     商品id 规格商品id或规格id
     * @param itemCount 点餐份数
     */
    private KtGoodsStockTypeEnum queryStockType(long skuId, double itemCount) {
        // Starts as UNDERSTOCK, which is what remains when stock is positive but below the
        // requested count.
        KtGoodsStockTypeEnum stockType = KtGoodsStockTypeEnum.UNDERSTOCK;

        GoodsStockInfo skuStock = DealOperations.getStockOperations().getStockItem(skuId);
        if (skuStock != null) {
            // Stopped-today beats oversold, and oversold beats quantity. For example: remain 3 and
            // count 5 give UNDERSTOCK; remain 0 and count 1 give SELL_OUT; remain 5 and count 5
            // give OVERSTOCK. A null remaining quantity also gives OVERSTOCK.
            Double remainSkuQuantity = skuStock.getRemainQuantity();
            if (skuStock.isSaleStopToday()) {
                stockType = KtGoodsStockTypeEnum.STOP_SALE_TODAY;
            } else if (skuStock.allowOversold()) {
                stockType = KtGoodsStockTypeEnum.OVERSOLD;
            } else {
                //今日没停售，剩余数量少于点餐份数
                if (remainSkuQuantity != null && Double.compare(remainSkuQuantity, itemCount) < 0) {
                    //已售完
                    if (Double.compare(remainSkuQuantity, 0) <= 0) {
                        stockType = KtGoodsStockTypeEnum.SELL_OUT;
                    }
                } else {
                    //库存充足
                    stockType = KtGoodsStockTypeEnum.OVERSTOCK;
                }
            }
        } else {
            //无库存信息当做充足
            stockType = KtGoodsStockTypeEnum.OVERSTOCK;
        }
        return stockType;
    }

    //region **************************** 组合商品类型库存处理 ****************************

    /**
     * 处理停售组合商品
     *
     * @param stockInfo 库存信息
     * @return true:后续逻辑不继续执行
     */
    private boolean handleStopSaleCombo(GoodsStockInfo stockInfo, GoodsConfig spuConfig) {
        // Returns true after showing the set-menu dialog for every SKU of the SPU when the entry
        // is stopped today or sold out. Otherwise it returns false with no dialog.
        boolean result = false;
        List<SkuInfo> skuConfigs = spuConfig.getSkus();
        KtGoodsStockTypeEnum stockType = stockInfo.getType();
        if (stockInfo.isSaleStopToday() || KtGoodsStockTypeEnum.SELL_OUT == stockType
                || KtGoodsStockTypeEnum.STOP_SALE_TODAY == stockType) {
            //菜品停售，调整库存指定停售菜品
            List<Long> skuIds = new ArrayList<>();
            for (SkuInfo skuConfig : skuConfigs) {
                skuIds.add(skuConfig.getSkuId());
            }
            //是否多规格
            boolean isMultiSku = spuConfig.getSkus() != null && spuConfig.getSkus().size() > 1;
            // The third argument is true only when the SPU has more than one SKU.
            stockOperator.showSetMenuAlert(skuIds, GoodsStockHelper.getKtStockTipMessage(stockType, spuConfig.getName()), isMultiSku);
            result = true;
        }
        return result;
    }

    /**
     * 处理组合商品库存情况
     *
     * @param comboGoods 套餐
     * @return true:后续逻辑中断
     */
    private boolean handleComboStock(StockResult stockResult,
                                    ComboSkuConfig comboGoods) {
        boolean result;
        // OVERSOLD and STOP_SALE_TODAY return false without any dialog.
        if (KtGoodsStockTypeEnum.OVERSOLD == stockResult.getType() || KtGoodsStockTypeEnum.STOP_SALE_TODAY == stockResult.getType()) {
            //超卖或今日停售时不处理
            result = false;
        } else {

            List<ComboSkuItem> relatedSkus;
            List<ComboSkuGroup> groups = comboGoods.getGroups();

            // The result's items are treated as the ids of the SKUs that are short; null means
            // none.
            Set<Long> badSet = stockResult.getItems() == null ? Collections.emptySet() : new HashSet<>(stockResult.getItems());
            relatedSkus = new ArrayList<>();

            boolean hasFixTypeGroup = false;
            boolean hasSelectableTypeGroup = false;
            boolean matchSelectableSkuCopy = false;
            boolean matchFixSkuCopy = false;

            // Tracks SKU ids already added, so a SKU that appears in several groups is listed only
            // once in relatedSkus.
            Map<Long, Boolean> matchedSkuMap = new HashMap<>();
            if (CollectionUtils.isEmpty((Collection<?>) groups)) {
                result = false;
            } else {
                //套餐配置检测
                for (ComboSkuGroup comboGroupInfo : comboGoods.getGroups()) {
                    ComboSkuGroupType groupType = comboGroupInfo.getType();

                    // Any group whose type is not FIX_COMBO counts as selectable for these summary
                    // flags.
                    if (ComboSkuGroupType.FIX_COMBO == groupType) {
                        hasFixTypeGroup = true;
                    } else {
                        hasSelectableTypeGroup = true;
                    }
                    for (ComboSkuItem skuInfo : comboGroupInfo.getItems()) {
                        if (badSet.contains(skuInfo.getSkuId())) {
                            // In selectable groups, only a short SKU that is the group's default
                            // sets matchSelectableSkuCopy. In fixed groups, any short SKU sets
                            // matchFixSkuCopy.
                            if (ComboSkuGroupType.SELECT_COMBO == groupType) {
                                if (skuInfo.isDefault()) {
                                    matchSelectableSkuCopy = true;
                                }
                            }
                            if (ComboSkuGroupType.FIX_COMBO == groupType) {
                                matchFixSkuCopy = true;
                            }
                            //尚未记录的商品
                            if (matchedSkuMap.get(skuInfo.getSkuId()) == null
                                    ? true : !matchedSkuMap.get(skuInfo.getSkuId())) {
                                matchedSkuMap.put(skuInfo.getSkuId(), true);
                                relatedSkus.add(skuInfo);
                            }
                        }
                    }
                }

                //库存不足时，没有可选组则不处理，否则按售罄处理
                boolean needChooseAlternate = KtGoodsStockTypeEnum.UNDERSTOCK == stockResult.getType();
                // UNDERSTOCK with only fixed groups returns false with no dialog, so checkStock
                // handles it. With a selectable group, the shared StockResult is relabelled
                // SELL_OUT, and getStockType returns that as the type.
                if (needChooseAlternate) {
                    if (!hasSelectableTypeGroup) {
                        return false;
                    } else {
                        stockResult.setType(KtGoodsStockTypeEnum.SELL_OUT);
                    }
                }

                if (KtGoodsStockTypeEnum.STOP_SALE_TODAY == stockResult.getType()) {
                    result = false;
                } else {

                    // The combo-items dialog appears when there are short SKUs and the combo lacks
                    // either group kind or either kind of match. For example, a combo with both
                    // group kinds, a short default SKU in a selectable group and a short SKU in a
                    // fixed group gets only a toast of SKU names. An empty list also lands in the
                    // toast branch, with an empty string.
                    if (!CollectionUtils.isEmpty((Collection<?>) relatedSkus)
                            && (!hasFixTypeGroup
                            || !hasSelectableTypeGroup
                            || !matchSelectableSkuCopy
                            || !matchFixSkuCopy)) {
                        String dialogMsg = String.format(
                                ((PickMessageConfig.PickMessages) null).comboOnlyText,
                                comboGoods.getName()
                        );
                        stockOperator.showComboItemsAlert(relatedSkus, stockResult, dialogMsg);
                    } else {
                        ToastUtils.show(joinComboSkuIds(relatedSkus));
                    }
                    // Either way the flag is true, so checkStock adds no toast of its own.
                    result = true;
                }

            }
        }
        return result;
    }

    /**
     * 库存不足的商品，逗号分隔
     */
    private String joinComboSkuIds(List<ComboSkuItem> relatedSkus) {
        String result;
        if (CollectionUtils.isEmpty((Collection<?>) relatedSkus)) {
            result = "";
        } else {
            // Names come from GoodsHelper.getSkuName. For example, SKUs named A and B give "A,B"
            // once the trailing comma is removed.
            StringBuilder sb = new StringBuilder();
            for (ComboSkuItem skuInfo : relatedSkus) {
                String skuId = GoodsHelper.getSkuName(skuInfo.getSkuId());
                sb.append(skuId).append(",");
            }

            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            result = sb.append("").toString();
        }
        return result;
    }

    //endregion

//endregion

    /**
     * 获取商品可售数量
     *
     * @return 商品可售数量
     */
    public double getAvailableCount() {
        // Asks PickCountHelper using the partial flag, goods id and SPU id. checkStock validates
        // this count when no expected picking count is set.
        return PickCountHelper.getPickCount(item.isPartial(), item.getGoodsId(), item.getSpuId()).doubleValue();
    }

    /**
     * Supplies the remaining quantity shown in the shortage dialog. It reads the SKU entry when
     * getSpuId() is positive, otherwise the goods entry unless its type is NONE or OVERSOLD. A
     * missing entry or missing quantity gives Double.MAX_VALUE.
     */
    public double getStockCount() {
        Double count = null;
        if (item.getSpuId() > 0) {
            count = getRemainQuantity(item.getSpuId());
        } else {
            GoodsStockInfo stockInfo = DealOperations.getStockOperations().getStockItem(item.getGoodsId());
            if (stockInfo != null && stockInfo.getType() != KtGoodsStockTypeEnum.NONE
                    && stockInfo.getType() != KtGoodsStockTypeEnum.OVERSOLD) {
                count = stockInfo.getRemainQuantity();
            }
        }

        return count != null ? count.doubleValue() : Double.MAX_VALUE;
    }

    private double getRemainQuantity(long skuId) {
        Double count = null;
        GoodsStockInfo skuStock = DealOperations.getStockOperations().getStockItem(skuId);
        // An entry that allows overselling reports Double.MAX_VALUE, as does a missing entry or a
        // null quantity.
        if (skuStock != null && !skuStock.allowOversold()) {
            count = skuStock.getRemainQuantity();
        }
        return count != null ? count.doubleValue() : Double.MAX_VALUE;
    }

    /**
     * 非套餐商品的售卖限制检查
     */
    final io.reactivex.Single<Boolean> checkLimitSale() {
        // Combos and ready items are exempt, so the get() below is reached only for plain items
        // and needs their config to be present.
        if (item.isCombo() || item.isReady()) {
            return io.reactivex.Single.just(true);
        }
        io.reactivex.Single<Boolean> result;
        // A limit-sale item always fails once the alert is dismissed, because the answer is
        // replaced by false.
        if (item.getSpuOptional().get().isLimitSale()) {
            String msg = String.format(
                    ((PickMessageConfig.PickMessages) null).limitSaleText,
                    item.getGoodsName()
            );
            result = stockOperator.showAlert(msg, "", "", true)
                    .map(alertResult -> false)
                    .flatMap(this.errorHandler(new IllegalStateException(msg)));
        } else {
            result = io.reactivex.Single.just(true);
        }
        return result;
    }

    /**
     * 失败后的错误处理
     *
     * @param throwable 失败原因
     * @return 错误处理结果
     */
    private io.reactivex.functions.Function<Boolean, io.reactivex.SingleSource<Boolean>> errorHandler(Throwable throwable) {
        // Meant for flatMap after a dialog: true continues the chain and false becomes
        // Single.error with the given throwable.
        return flag -> resumeIfError(throwable, flag);
    }

    static io.reactivex.SingleSource<Boolean> resumeIfError(Throwable throwable, Boolean flag)
            throws Exception {
        return flag ? io.reactivex.Single.just(true) : io.reactivex.Single.error(throwable);
    }

    /**
     * 桌台区域可售的分类：各区域配置的基础分类之和；有区域不在配置里或不限分类（分类为空）时为空（不限分类），
     * 同点菜页（GoodsHelper.getTableAreaCategoryInfo）
     */
    private static Set<Long> getSaleCategoryIds(List<Long> tableAreaIds) {
        // Builds the union of each area's basic category ids. A null list, a null area id, an area
        // missing from config or an area with null categories gives an empty set, which
        // checkCategory treats as unrestricted. For example, areas 1 → {10} and 2 → {20} give {10,
        // 20}, while 1 → {10} plus a missing area 9 gives {}.
        Set<Long> result = new HashSet<>();
        if (tableAreaIds == null) {
            return result;
        }
        GoodsConfig2 goodsConfig = ServiceManager.getService(IConfigService.class).getGoodsConfig();
        for (Long areaId : tableAreaIds) {
            TableAreaConfig area = areaId == null ? null : goodsConfig.getTableArea(areaId);
            if (area == null || area.getBasicCategoryIds() == null) {
                return new HashSet<>();
            }
            result.addAll(area.getBasicCategoryIds());
        }
        return result;
    }

    private boolean isUnlimited() {
        // Goods id 0, a missing config or a null timed option type count as unlimited, which makes
        // checkSpuTime pass.
        boolean result = false;
        if (item.getGoodsId() == 0) {
            //非法的商品Id
            return true;
        } else if (item.isCombo()) {
            ComboSkuConfig combo = item.getComboSpuOptional().orElse(null);
            result = combo == null || combo.getTimedOptionType() == null;
        } else {
            GoodsConfig goods = item.getSpuOptional().orElse(null);
            result = goods == null || goods.getTimedOptionType() == null;
        }
        return result;
    }

}
