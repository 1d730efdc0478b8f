/*
 * Connects the shopping-cart screens to deal operations: it opens pick, edit and weight dialogs
 * and turns plus, minus and set-count requests for a spu, sku or combo sku into add, update or
 * decrease operations on the current order. The dialog flows wrap a callback-driven fragment in a
 * MaybeSubject, then add or update the picked goods and validate the stored result. The count
 * flows read the live config, count TEMP and ORDER cart lines through GoodsManager, apply min,
 * step and a 99999 cap, then check stock before adding. Most count flows emit one immediate result
 * and then a completion result. Each flow ends by re-checking quantity and campaign limits through
 * validateGoodsLimit or validateGoodsLimitWithAmount.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import android.support.v4.app.FragmentActivity;

import com.annimon.stream.Stream;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.discount.common.bean.CampaignGoodsLimitCheckParam;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.PickGoodsDialogParams;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.CartOperationResult;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.PickGoodsParams;
import com.sankuai.ng.business.shoppingcart.mobile.pick.CouponVerifyPicker;
import com.sankuai.ng.business.shoppingcart.mobile.pick.StockAlertNotifier;
import com.sankuai.ng.business.shoppingcart.mobile.single.BasePickGoodsDialogFragment;
import com.sankuai.ng.business.shoppingcart.mobile.single.PickGoodsDialogPresenter;
import com.sankuai.ng.business.shoppingcart.mobile.single.bean.CheckInputNumberVo;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.sdk.stock.GoodsStockHelper;
import com.sankuai.ng.business.shoppingcart.utils.GoodsStockUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSwitch;
import com.sankuai.ng.deal.common.sdk.goods.SpuTimeStatus;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.OperationLogger;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.operation.OperationRequest;
import com.sankuai.ng.deal.common.sdk.utils.ListFormatter;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.ComboItemChoice;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsSpecs;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.stock.NoOpStockController;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult;
import com.sankuai.rmsoperation.log.thrift.template.rel.ActionDataRelsEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.MaybeSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Subclasses supply only the dialog fragment; all cart arithmetic, stock checks and limit
 * validation are shared here.
 */
public abstract class AbstractPickGoodsService implements IPickGoodsService {

    private static final String LOG_TAG = "AbstractPickGoodsService";

    /**
     * Called on every showDialogWithCallback, so each dialog gets a new fragment instance.
     */
    protected abstract BasePickGoodsDialogFragment createDialogFragment();

    @Override
    public void showDialogWithCallback(PickGoodsDialogParams params, PickGoodsCallback callback) {
        // The callback is the only channel back to the caller; openPickGoodsDialog relies on it to
        // complete its MaybeSubject.
        createDialogFragment().showDialog(params, callback);
    }

    @Override
    public Maybe<IGoods> showPickGoodsDialog(PickGoodsDialogParams params) {
        // The picked goods is added, the String carried by the first add event is looked up
        // through GoodsManager.getGoods, and the stored goods is passed to validateGoodsLimit, so
        // the limit check sees the cart's copy rather than the dialog's object.
        return openPickGoodsDialog(params)
                .flatMap(goods -> DealOperations.getGoodsOperation().addGoods(goods).firstElement())
                .observeOn(RxSchedulers.mainThread())
                .map(event -> (String) event.getData())
                .map(GoodsManager.getInstance()::getGoods)
                .doOnSuccess(this::validateGoodsLimit);
    }

    @Override
    public Maybe<IGoods> selectGoodsItem(IGoods goods) {
        // A null goods returns at once, without opening a dialog or touching the order.
        if (goods == null) {
            return Maybe.empty();
        }

        // The params put the dialog in edit mode for a goods already in the order, instead of
        // picking a new one.
        PickGoodsDialogParams params = new PickGoodsDialogParams();
        params.editGoods(goods);
        params.setEditInOrder(true);

        Order order = DealDataContext.getInstance().getOrder();
        // With no current order, the goods is marked as not discountable; otherwise it stays
        // discountable unless the order already discounts it fully.
        if (order == null) {
            params.setDiscountGoods(false);
        } else {
            params.setDiscountGoods(!OrderGoodsDiscountHelper.isFullyDiscounted(order, goods));
        }

        Logger2.info(LOG_TAG, "单菜编辑,goods=", goods.getName());
        return openPickGoodsDialog(params)
                .flatMap(editedGoods -> {
                    // The order captured before the dialog opened is reused here; with no order,
                    // no before-edit log is written.
                    if (order != null) {
                        // 记录修改前的菜品信息
                        IGoods originalGoods = order.getGoods(editedGoods.getUUID());
                        OperationLogger.log(OperationRequest.create()
                                .order(order)
                                .goods(ListFormatter.toGoodsList(originalGoods))
                                .orderId(order.getOrderId())
                                .operationType(ActionDataRelsEnum.ORDER_SENSITIVE_RETREAT_DISH_BEFORE_ORDER.getOperationType()));
                    }
                    // The edited goods replaces the existing line, and the stored result is then
                    // validated the same way as an added goods.
                    return DealOperations.getGoodsOperation().updateGoodsItem(editedGoods).firstElement();
                })
                .observeOn(RxSchedulers.mainThread())
                .map(event -> (String) event.getData())
                .map(GoodsManager.getInstance()::getGoods)
                .doOnSuccess(this::validateGoodsLimit);
    }

    @Override
    public Maybe<IGoods> openPickGoodsDialog(PickGoodsDialogParams params) {
        // The subject turns the one-shot dialog callbacks into a Maybe: a picked goods becomes a
        // success, and a confirm with no pick becomes an empty completion.
        MaybeSubject<IGoods> subject = MaybeSubject.create();
        showDialogWithCallback(params, new PickGoodsCallback() {
            @Override
            public void onGoodsPicked(IGoods goods) {
                subject.onSuccess(goods);
            }

            @Override
            public void onConfirm() {
                subject.onComplete();
            }

            @Override
            public void onCancel() {
            }
        });
        // Returned before the user acts, so callers subscribe to the outcome; once the subject has
        // ended, later callbacks have no further effect.
        return subject;
    }

    @Override
    public Observable<CartOperationResult> queryComboItemsByRequest(
            PickGoodsParams req) {
        // The picker receives a new StockAlertNotifier on every call, so no alert state carries
        // over between requests.
        return new CouponVerifyPicker(req, new StockAlertNotifier()).pickGoods();
    }

    @Override
    public Observable<CartOperationResult> queryComboItemsBySpu(long spuId, long mand) {
        // The config is looked up on each call; a missing spu, a weigh-priced spu or no current
        // order yields CartOperationResult.EMPTY.
        GoodsConfig config = findSpuConfig("tryPlusGoodsToShoppingCart", spuId);
        if (config == null) {
            return Observable.just(CartOperationResult.EMPTY);
        } else {
            List<SkuInfo> skus = config.getSkuList();
            // 默认规格排在前面
            List<SkuInfo> sortedSkus = new ArrayList<>();
            // Default skus are moved to the front and the others keep their order, e.g. [A,
            // B(default), C] becomes [B, A, C]; with several defaults, the later one ends up
            // first.
            Iterator<SkuInfo> skuIterator = skus.iterator();

            while(skuIterator.hasNext()) {
                SkuInfo skuItem = skuIterator.next();
                if (skuItem.isDefault()) {
                    sortedSkus.add(0, skuItem);
                } else {
                    sortedSkus.add(skuItem);
                }
            }

            // Keeps the last failed stock check, so a shortage toast is shown only when at least
            // one sku was tried and refused.
            StockResult failedStockResult = null;
            Iterator<SkuInfo> sortedIterator = sortedSkus.iterator();

            // The outer loop runs once: when the inner loop runs out of skus, the method always
            // returns.
            while(true) {
                while(sortedIterator.hasNext()) {
                    SkuInfo skuItem = sortedIterator.next();
                    final long skuId = skuItem.getSkuId();
                    // Each candidate sku gets a fresh goods of count 1 with its own stock
                    // controller; goods that are not added are dropped.
                    IGoods goods = DealOperations.getGoodsOperation().createGoods(spuId, skuId, 1.0D, new NoOpStockController());
                    goods.setMandatoryGroupId(mand);

                    //判断是否超限
                    int minCount = (int)GoodsPriceUtils2.getSpuMinCount(spuId);
                    int stepCount = (int)GoodsPriceUtils2.getSpuStepCount(spuId);

                    int orderedCount = this.countGoodsMatchingSpu(spuId, GoodsStatusEnum.ORDER);
                    int tempCount = this.countGoodsMatchingSpu(spuId, GoodsStatusEnum.TEMP);
                    int addCount;
                    // Without a mandatory group, the first tap fills up to the minimum, e.g. min
                    // 3, step 1, temp 0 gives add 3; with temp 3 it gives add 1; with temp 99999
                    // it gives add 0.
                    if (mand <= 0L) {
                        if (tempCount < minCount) {
                            stepCount = minCount - tempCount;
                        }
                        addCount = Math.min(stepCount, 99999 - tempCount);
                    } else {
                        // Inside a mandatory group, each tap adds one, and ORDER and TEMP counts
                        // together must stay below 99999.
                        addCount = Math.min(1, 99999 - tempCount - orderedCount);
                    }

                    // Clamped at zero because a count already above the cap would make the
                    // subtraction negative.
                    addCount = Math.max(0, addCount);
                    if (addCount <= 0) {
                        // The count depends only on the spu, so a zero here ends the whole method
                        // on the first sku with a success result of 0.
                        return Observable.just(new CartOperationResult(true, addCount));
                    }

                    goods.setCount(addCount);
                    // If this sku lacks stock, the loop moves on to the next sku, so the first sku
                    // with enough stock is the one added.
                    StockResult stockResult = GoodsStockHelper.occupyStock(goods, goods.getCount() + addCount);
                    if (!GoodsStockUtils.isSuccess(stockResult)) {
                        failedStockResult = stockResult;
                    } else {
                        int finalAddCount = addCount;
                        // Emits an immediate result carrying addCount, then a success result once
                        // the add finishes on the main thread and the stored goods passes
                        // validateGoodsLimit.
                        return Observable.concat(
                                Observable.just(new CartOperationResult(addCount)), DealOperations.getGoodsOperation().addGoods(goods)
                                .observeOn(RxSchedulers.mainThread())
                                .map(event -> (String) event.getData())
                                .map(GoodsManager.getInstance()::getGoods)
                                .doOnNext(this::validateGoodsLimit)
                                .map(addedGoods -> new CartOperationResult(true, finalAddCount)));
                    }
                }

                if (failedStockResult != null) {
                    // The message depends on whether the spu needs a spec choice; see
                    // stockShortageMessage.
                    ToastUtils.show(this.stockShortageMessage(config));
                }

                return Observable.just(CartOperationResult.EMPTY);
            }
        }
    }

    @Override
    public Observable<CartOperationResult> queryComboItems(long skuId) {
        //实时查配置
        ComboSkuConfig configSku = findSkuComboConfig("tryPlusGoodsToShoppingCart", skuId);
        if (configSku == null) {
            return Observable.just(CartOperationResult.EMPTY);
        } else {
            // Builds the combo contents from the configured groups; see buildComboChoice for how
            // quantities are set.
            ComboItemChoice itemChoice = this.buildComboChoice(configSku);
            IGoods comboGoods = DealOperations.getGoodsOperation().createComboGoods(1, configSku.getSkuId(), itemChoice, new NoOpStockController());
            List<IGoods> skuOfSameSpu = GoodsUtils.everyChildOf(comboGoods).toList();

            //判断是否超限
            int minCount = (int)GoodsPriceUtils2.getSkuMinCount(configSku.getSkuId());
            int stepCount = (int)GoodsPriceUtils2.getSkuStepCount(configSku.getSkuId());

            countGoodsMatchingSku(skuId, GoodsStatusEnum.ORDER);
            int tempCount = countGoodsMatchingSku(skuId, GoodsStatusEnum.TEMP);
            if (!CollectionUtils.isEmpty(skuOfSameSpu) && GoodsSwitch.isSpecsShown()) {
                // 此处不做额外处理
            }
            // Same fill-to-minimum rule as for a spu, e.g. min 2, step 1, temp 1 gives add 1, then
            // capped at 99999 minus temp.
            int addCount = tempCount < minCount ? minCount - tempCount : stepCount;
            addCount = Math.min(addCount, 99999 - tempCount);
            addCount = Math.max(0, addCount);

            // A combo already in the cart can still be increased after its sale period ends; only
            // a first add is refused.
            if (tempCount <= 0 && GoodsPriceUtils2.getTimeStatus(configSku, TimeManager.getInstance().currentTimeMillis()) == SpuTimeStatus.AFTER_STOP_SALE) {
                return Observable.just(CartOperationResult.EMPTY);
            }

            if (addCount <= 0) {
                return Observable.just(new CartOperationResult(true, addCount));
            }

            comboGoods.setCount(addCount);
            // A shortage shows a fixed toast and returns EMPTY; unlike the spu path, there is no
            // other sku to try.
            StockResult stockResult = GoodsStockHelper.occupyStock(comboGoods, comboGoods.getCount() + addCount);
            if (!GoodsStockUtils.isSuccess(stockResult)) {
                ToastUtils.show("可售量不足，请点击菜品卡片查看详情");
                return Observable.just(CartOperationResult.EMPTY);
            } else {
                int finalAddCount = addCount;
                // Same two-step emission as the spu path: an immediate count result, then success
                // after the add and validateGoodsLimit.
                return Observable.concat(
                        Observable.just(new CartOperationResult(addCount)),
                        DealOperations.getGoodsOperation().addGoods(comboGoods)
                                .observeOn(RxSchedulers.mainThread())
                                .map(event -> (String) event.getData())
                                .map(GoodsManager.getInstance()::getGoods)
                                .doOnNext(this::validateGoodsLimit)
                                .map(addedGoods -> new CartOperationResult(true, finalAddCount)));
            }
        }
    }

    @Override
    public Observable<CartOperationResult> queryComboItemsPaged(long spuId, long mand) {
        //实时查配置
        GoodsConfig config = findSpuConfig("tryMinusGoodsInShoppingCart", spuId);
        if (config == null) {
            return Observable.just(CartOperationResult.EMPTY);
        }

        // The ORDER count affects only the mandatory-group branch below.
        int orderedCount = this.countGoodsMatchingSpu(spuId, GoodsStatusEnum.ORDER);
        int tempCount = this.countGoodsMatchingSpu(spuId, GoodsStatusEnum.TEMP);

        // Inside a mandatory group, min and step are both forced to 1, whatever the spu config
        // says.
        int spuDefaultCount = mand > 0 ? 1 : (int)GoodsPriceUtils2.getSpuMinCount(spuId);
        int spuLimitCount = mand > 0 ? 1 : (int)GoodsPriceUtils2.getSpuStepCount(spuId);
        int removeCount;
        if (mand <= 0L) {
            // One step is removed while the minimum still holds afterwards; otherwise the whole
            // TEMP count goes, e.g. min 2, step 1, temp 3 removes 1, and temp 2 removes 2.
            if (tempCount - spuLimitCount >= spuDefaultCount) {
                removeCount = spuLimitCount;
            } else {
                removeCount = tempCount;
            }
        } else {
            // Already ordered units count toward the minimum here, e.g. ordered 1, temp 1 gives
            // 1+1-1 = 1 ≥ 1, so one unit is removed.
            if (orderedCount + tempCount - spuLimitCount >= spuDefaultCount) {
                removeCount = spuLimitCount;
            } else {
                removeCount = tempCount;
            }
        }

        // Nothing in TEMP state means nothing to remove, which is reported as success with count
        // 0.
        if (removeCount <= 0) {
            return Observable.just(new CartOperationResult(true, 0));
        }

        Observable<CartOperationResult> countResultObservable =
                DealOperations.getGoodsOperation().decreaseGoods(spuId, removeCount, false)
                        .observeOn(RxSchedulers.mainThread())
                        .map(success -> new CartOperationResult(true, removeCount));
        // Emits the pending remove count first, then success once decreaseGoods finishes on the
        // main thread.
        return Observable.concat(
                Observable.just(new CartOperationResult(removeCount)),
                countResultObservable);
    }

    @Override
    public Observable<CartOperationResult> queryComboItemsOnly(long skuId) {
        //实时查配置
        ComboSkuConfig config = findSkuComboConfig("tryMinusGoodsInShoppingCart", skuId);
        if (config == null) {
            return Observable.just(CartOperationResult.EMPTY);
        }
        // Combo quantities are changed through the combo's spu id, because decreaseGoods takes a
        // spu id.
        long comboSpu = config.getSpuId();
        this.countGoodsMatchingSku(skuId, GoodsStatusEnum.ORDER);
        int tempCount = this.countGoodsMatchingSku(skuId, GoodsStatusEnum.TEMP);

        int spuDefaultCount = (int)GoodsPriceUtils2.getSkuMinCount(skuId);
        int spuLimitCount = (int)GoodsPriceUtils2.getSkuStepCount(skuId);

        int removeCount;
        // Same rule as the plain spu case, using the sku's min and step, e.g. min 1, step 2, temp
        // 2 gives 0 < 1, so both units are removed.
        if (tempCount - spuLimitCount >= spuDefaultCount) {
            removeCount = spuLimitCount;
        } else {
            removeCount = tempCount;
        }

        if (removeCount <= 0) {
            return Observable.just(new CartOperationResult(true, 0));
        }

        Observable<CartOperationResult> countObservable =
                DealOperations.getGoodsOperation().decreaseGoods(comboSpu, removeCount, false)
                        .observeOn(RxSchedulers.mainThread())
                        .map(success -> new CartOperationResult(true, removeCount));

        return Observable.concat(
                Observable.just(new CartOperationResult(removeCount)),
                countObservable);
    }

    @Override
    public Observable<CartOperationResult> queryComboItemsFull(long spuId,
            long mand, int req) {
        //实时查配置
        GoodsConfig goodsConfig = findSpuConfig("tryMinusGoodsInShoppingCart", spuId);
        if (goodsConfig == null) {
            // Unlike plus and minus, a missing config here becomes an error, because the caller
            // asked for an exact count.
            return Observable.error(ApiException.builder().errorMsg("未匹配到菜品"));
        }

        // Requests above 99999 are refused with maxCount 99999, so the caller can show the
        // ceiling.
        if (req > 99999) {
            CartOperationResult result = new CartOperationResult(false, 0);
            result.setMaxCount(99999.0);
            return Observable.just(result);
        }

        int orderedCount = countGoodsMatchingSpu(spuId, GoodsStatusEnum.ORDER);
        int tempCount = countGoodsMatchingSpu(spuId, GoodsStatusEnum.TEMP);
        // Setting a count needs an existing TEMP line; with none, the result is failure with 0.
        if (tempCount <= 0) {
            return Observable.just(new CartOperationResult(false, 0));
        }

        // In a mandatory group, req covers ordered units too, e.g. req 5, ordered 2, temp 1 gives
        // max(0, 3) - 1 = 2 to add; otherwise 5 - 1 = 4.
        int deltaCount = (mand <= 0L ? req : Math.max(0, req - orderedCount)) - tempCount;
        // An unchanged count returns success without touching the cart or stock.
        if (deltaCount == 0) {
            return Observable.just(new CartOperationResult(true, req));
        }

        Observable<?> countResultObservable = null;
        if (deltaCount > 0) {
            StockResult stockResultMax = null;
            List<SkuInfo> skuItems = goodsConfig.getSkuList();
            List<SkuInfo> sortedItems = new ArrayList<>();
            // Same default-first ordering as queryComboItemsBySpu, so the default sku is tried
            // first.
            for (SkuInfo item : skuItems) {
                if (item.isDefault()) {
                    sortedItems.add(0, item);
                } else {
                    sortedItems.add(item);
                }
            }
            // Remembers the last sku tried, so the stop-sale check after a shortage uses that sku.
            long lastSkuId = 0;
            for (SkuInfo skuItem : sortedItems) {
                final long skuId = skuItem.getSkuId();
                lastSkuId = skuId;
                IGoods newGoods = DealOperations.getGoodsOperation().createGoods(spuId, skuId, deltaCount, new NoOpStockController());
                newGoods.setMandatoryGroupId(mand);

                // The calculated availability feeds the shortage report; a null availability is
                // treated as the remaining headroom, 99999 minus temp.
                StockResult stockResult = DealOperations.getStockOperations().getStockHandler().getGoodsStock(newGoods);
                int stockCount = stockResult.getRemain() == null ? 99999 - tempCount : stockResult.getRemain().intValue();

                // On a shortage, stockResultMax keeps whichever result has the larger
                // availability, the earlier best or this sku, so the final maxCount reflects the
                // best sku.
                if (!GoodsStockUtils.isSuccess(GoodsStockHelper.occupyStock(newGoods, newGoods.getCount() + deltaCount))) {
                    int maxStock = stockResultMax != null && stockResultMax.getRemain() != null ? stockResultMax.getRemain().intValue() : 0;
                    if (maxStock > stockCount) {
                        stockResult = stockResultMax;
                    }

                    stockResultMax = stockResult;
                } else {
                    // The limit check runs before the add, against the first cart goods with this
                    // sku and the pending delta; if no such goods exists, the check is skipped.
                    validateGoodsLimitWithAmount(Stream.ofNullable(GoodsManager.getInstance().getAllGoods())
                            .filter(cartGoods -> cartGoods.getSkuId() == skuId)
                            .findFirst().orElse(null), deltaCount);
                    countResultObservable = DealOperations.getGoodsOperation().addGoods(newGoods)
                            .observeOn(RxSchedulers.mainThread())
                            .map(event -> (String) event.getData())
                            .map(GoodsManager.getInstance()::getGoods);
                    // The first sku with enough stock is added and the others are not tried.
                    break;
                }
            }
            // When every sku falls short, maxCount becomes 0 if the last sku is stopped today,
            // else available plus temp, e.g. 3 + 2 = 5. An empty sku list instead returns success
            // with req.
            if (countResultObservable == null && stockResultMax != null) {
                ToastUtils.show(stockShortageMessage(goodsConfig));
                CartOperationResult no = new CartOperationResult(false, req);
                //售完为0，有一定库存，不足为可售量
                GoodsStockInfo goodsStockInfo = DealOperations.getStockOperations().getStockItem(lastSkuId);
                double count = goodsStockInfo != null && goodsStockInfo.isSaleStopToday() ? 0.0 : Math.max(stockResultMax.getRemain() == null ? 0.0 : stockResultMax.getRemain().intValue() + tempCount, 0.0);
                no.setMaxCount(count);
                return Observable.just(no);
            } else if (countResultObservable == null) {
                //匹配不到符合的
                return Observable.just(new CartOperationResult(true, req));
            }
        } else {
            // A lower count is removed by spu, with the sign flipped, e.g. req 1, temp 3 gives
            // delta -2 and removes 2.
            countResultObservable = DealOperations.getGoodsOperation()
                    .decreaseGoods(spuId, -deltaCount, false);
        }

        // Whether adding or removing, the final result reports success with the requested count.
        return countResultObservable
                .observeOn(RxSchedulers.mainThread())
                .map(result -> new CartOperationResult(true, req));
    }


    @Override
    public Observable<CartOperationResult> queryComboItemsByCount(long skuId, int req) {
        //实时查配置
        ComboSkuConfig config = findSkuComboConfig("tryMinusGoodsInShoppingCart", skuId);
        if (config == null) {
            return Observable.error(ApiException.builder().errorMsg("未匹配到菜品"));
        }
        // Decreases use the combo's spu id, because decreaseGoods takes a spu id.
        long comboSpu = config.getSpuId();

        if (req > 99999) {
            CartOperationResult result = new CartOperationResult(false, 0);
            result.setMaxCount(99999.0);
            return Observable.just(result);
        }

        countGoodsMatchingSku(skuId, GoodsStatusEnum.ORDER);
        int tempCount = countGoodsMatchingSku(skuId, GoodsStatusEnum.TEMP);
        if (tempCount <= 0) {
            return Observable.just(new CartOperationResult(false, 0));
        }

        // Combos have no mandatory-group adjustment, so the delta is simply req minus the TEMP
        // count.
        int deltaCount = req - tempCount;
        if (deltaCount == 0) {
            return Observable.just(new CartOperationResult(true, req));
        }

        Observable<?> countResultObservable;
        if (deltaCount > 0) {
            ComboItemChoice itemChoice = this.buildComboChoice(config);
            IGoods comboGoods = DealOperations.getGoodsOperation().createComboGoods(deltaCount, config.getSkuId(), itemChoice, new NoOpStockController());
            // The count is set again right after creation, so the stock check and the add both use
            // deltaCount.
            comboGoods.setCount(deltaCount);

            // Used only for the shortage report; a null availability falls back to 99999 minus
            // temp.
            StockResult stockResult = DealOperations.getStockOperations().getStockHandler().getGoodsStock(comboGoods);
            int stockCount = stockResult.getRemain() == null ? 99999 - tempCount : stockResult.getRemain().intValue();

            // The stock check covers the whole combo goods; a failure returns at once, because a
            // combo has no alternative sku.
            StockResult stockResultGoods = GoodsStockHelper.occupyStock(comboGoods, comboGoods.getCount() + deltaCount);
            if (!GoodsStockUtils.isSuccess(stockResultGoods)) {
                ToastUtils.show("可售量不足，请点击菜品卡片查看详情");
                //售完为0，有一定库存，不足为可售量
                CartOperationResult no = new CartOperationResult(false, req);
                GoodsStockInfo goodsStockInfo = DealOperations.getStockOperations().getStockItem(skuId);
                // Same max-count rule as the spu path: 0 if stopped today, otherwise available
                // plus temp, never below 0.
                double count = goodsStockInfo != null && goodsStockInfo.isSaleStopToday() ? 0.0 : Math.max(stockResult.getRemain() == null ? 0.0 : stockResult.getRemain().intValue() + tempCount, 0.0);
                no.setMaxCount(count);
                return Observable.just(no);
            }

            // As in the spu path, the campaign limit check uses the existing cart goods and the
            // pending delta, before the add runs.
            validateGoodsLimitWithAmount(Stream.ofNullable(GoodsManager.getInstance().getAllGoods())
                    .filter(cartGoods -> cartGoods.getSkuId() == skuId)
                    .findFirst().orElse(null), deltaCount);
            countResultObservable = DealOperations.getGoodsOperation().addGoods(comboGoods)
                    .observeOn(RxSchedulers.mainThread())
                    .map(event -> (String) event.getData())
                    .map(GoodsManager.getInstance()::getGoods);
        } else {
            // The decrease removes the surplus, e.g. req 2, temp 5 removes 3 through the combo's
            // spu.
            countResultObservable = DealOperations.getGoodsOperation()
                    .decreaseGoods(comboSpu, -deltaCount, false);
        }

        return countResultObservable
                .observeOn(RxSchedulers.mainThread())
                .map(result -> new CartOperationResult(true, req));
    }

    private String stockShortageMessage(GoodsConfig spuItem) {
        // Spus that need a spec choice get a longer toast that points the user to the goods card.
        return GoodsHelper.needsSpecSelection(spuItem, true) ? "可售量不足，请点击菜品卡片查看详情" : "可售量不足";
    }

    /**
     * 构建组合项
     */
    private ComboItemChoice buildComboChoice(ComboSkuConfig spuItem) {
        // A combo config with no groups builds an empty choice; it is still used to create the
        // combo.
        ComboItemChoice.Builder builder = ComboItemChoice.builder();
        if (!CollectionUtils.isEmpty(spuItem.getGroups())) {
            Iterator<ComboSkuGroup> iterator = spuItem.getGroups().iterator();

            while(iterator.hasNext()) {
                ComboSkuGroup currGroup = iterator.next();
                long groupId = currGroup.getGroupId();
                List<ComboSkuItem> skuList = currGroup.getItems();
                if (!CollectionUtils.isEmpty(skuList)) {
                    Iterator<ComboSkuItem> itemIterator = skuList.iterator();

                    while(itemIterator.hasNext()) {
                        ComboSkuItem item = itemIterator.next();
                        long skuId = item.getSkuId();
                        // Each spec is keyed by the item's sku, the parent combo sku and the
                        // group, so the same sku in two groups stays separate.
                        GoodsSpecs specs = new GoodsSpecs(skuId, spuItem.getSkuId(), groupId);
                        GoodsConfig skuConfig = DataServiceFacade.getInstance().getSpuBySkuId(skuId);
                        // Items whose sku has no spu config are skipped, so the built combo can
                        // hold fewer items than configured.
                        if (skuConfig != null) {
                            if (skuConfig.getSpuType() == GoodsSpuType.WEIGH_PRICE) {
                                // Weigh-priced items get count 1, with the configured amount as
                                // weight, kept at 0.01 or more.
                                builder.put(specs, 1, Math.max(0.01D, item.getCount()));
                            } else {
                                // Other items are truncated to whole units with at least one, e.g.
                                // 2.7 becomes 2 and 0.5 becomes 1.
                                int quantity = Math.max(1, (int)item.getCount());
                                builder.put(specs, quantity);
                            }
                        }
                    }
                }
            }
        }

        return builder.build();
    }

    /**
     * Returns null, with an error log naming the caller's action, for a missing config, a
     * weigh-priced spu or no current order.
     */
    private static GoodsConfig findGoodsConfig(String action, long skuId) {
        GoodsConfig config = DataServiceFacade.getInstance().getSpuBySkuId(skuId);
        if (config == null) {
            Logger2.error(LOG_TAG, action, ": 未找到菜品配置：skuId = ", skuId);
            return null;
        } else if (config.getSpuType() == GoodsSpuType.WEIGH_PRICE) {
            Logger2.error(LOG_TAG, action, ": 称重菜不支持操作：skuId = ", skuId);
            return null;
        } else if (DealOperations.getOrderFacade().getCachedOrder() == null) {
            Logger2.error(LOG_TAG, action, " order == null");
            return null;
        } else {
            return config;
        }
    }

    /**
     * Same three checks as findGoodsConfig, but looked up by spu id.
     */
    private static GoodsConfig findSpuConfig(String action, long spuId) {
        GoodsConfig config = DataServiceFacade.getInstance().getSpuById(spuId);
        if (config == null) {
            Logger2.error(LOG_TAG, action, ": 未找到菜品：spuIdId = ", spuId);
            return null;
        } else if (config.getSpuType() == GoodsSpuType.WEIGH_PRICE) {
            Logger2.error(LOG_TAG, action, ": 称重菜不支持操作：spuId = ", spuId);
            return null;
        } else if (DealOperations.getOrderFacade().getCachedOrder() == null) {
            Logger2.error(LOG_TAG, action, " order == null");
            return null;
        } else {
            return config;
        }
    }

    /**
     * Checks only for a missing combo and a missing order; combos are not tested for weigh
     * pricing.
     */
    private static ComboSkuConfig findSkuComboConfig(String action, long skuId) {
        ComboSkuConfig config = DataServiceFacade.getInstance().getComboBySkuId(skuId);
        if (config == null) {
            Logger2.error(LOG_TAG, action, ": 未找到菜品配置：skuId = ", skuId);
            return null;
        } else if (DealOperations.getOrderFacade().getCachedOrder() == null) {
            Logger2.error(LOG_TAG, action, " order == null");
            return null;
        } else {
            return config;
        }
    }

    @Override
    public Maybe<IGoods> showSkuPickDialog(
            PickGoodsDialogParams params) {
        // Same add, look-up and validate chain as showPickGoodsDialog, fed by the weight dialog
        // instead of the pick dialog.
        return this.showWeightInputDialog(params)
                .flatMap(goods -> DealOperations.getGoodsOperation().addGoods(goods).firstElement())
                .observeOn(RxSchedulers.mainThread())
                .map(event -> (String) event.getData())
                .map(GoodsManager.getInstance()::getGoods)
                .doOnSuccess(this::validateGoodsLimit);
    }

    /**
     * 弹出称重输入框，确认后发出所选商品
     */
    private Maybe<IGoods> showWeightInputDialog(
            PickGoodsDialogParams params) {
        MaybeSubject<IGoods> subject = MaybeSubject.create();
        // The type is set on params before the presenter is built, so the presenter sees it from
        // the start.
        params.setType(1);
        PickGoodsDialogPresenter presenter = new PickGoodsDialogPresenter(params);
        NumberInputDialog.ResultListener callback = new NumberInputDialog.ResultListener() {
            @Override
            public void onResult(double weight, String times, double price) {
                // The goods is taken from the presenter when the result arrives; with no goods,
                // nothing is emitted.
                IGoods goods = presenter.getGoods();
                if (goods != null) {
                    goods.setWeight(weight);
                    // A weighed goods is one unit carrying the entered weight.
                    goods.setCount(1);
                    subject.onSuccess(goods);
                }

            }
        };
        // A missing spu, an empty sku list or a null first sku returns the subject without opening
        // a dialog, so it never emits.
        GoodsConfig singleSpu = DataServiceFacade.getInstance().getSpuById(params.getSpuId());
        if (singleSpu == null) {
            return subject;
        } else if (CollectionUtils.isEmpty(singleSpu.getSkuList())) {
            return subject;
        } else {
            SkuInfo singleSku = singleSpu.getSkuList().get(0);
            if (singleSku == null) {
                return subject;
            }
            final NumberInputDialog dialogFragment = new NumberInputDialog();
            dialogFragment.setCommitText(ResourceUtils.getString(R.string.shopping_mobile_nw_common_confirm));
            dialogFragment.setTitle(singleSpu.getName());
            // The tip shows the actual price when it is positive, otherwise the first sku's list
            // price, together with the spu unit.
            dialogFragment.setSubTitle(ResourceUtils.getFormatString(R.string.shopping_mobile_nw_menu_weight_price_tip, MoneyUtils.format(params.getActualPrice() > 0L ? params.getActualPrice() : singleSku.getPrice()), singleSpu.getUnit()));
            dialogFragment.setDecimalDigits(3);
            dialogFragment.setMaxDigits(9);
            dialogFragment.setMaxValue(99999.0);
            // Minimum and default both come from the spu's minimum weight, so the dialog opens at
            // the smallest valid value.
            dialogFragment.setMinValue(singleSpu.getMinWeight());
            dialogFragment.setInitialValue(singleSpu.getMinWeight());
            // 输入不合法时回填校正后的值并保持弹窗
            dialogFragment.setValidator(input -> {
                CheckInputNumberVo vo = presenter.checkNumberInput(input);
                // When the presenter returns a different value, the corrected value is written
                // back and false keeps the dialog open; otherwise it closes and accepts.
                if (vo != null && Double.compare(vo.getInput(), input) != 0) {
                    dialogFragment.setValue(vo.getInput());
                    return false;
                }
                dialogFragment.dismiss();
                return true;
            });
            dialogFragment.setDismissListener(callback);
            // Without a FragmentActivity on top, no dialog is shown and the returned subject never
            // emits.
            FragmentActivity activity = ActivityUtils.getTopActivity() instanceof FragmentActivity ? (FragmentActivity) ActivityUtils.getTopActivity() : null;
            if (activity == null) {
                return subject;
            } else {
                dialogFragment.show(activity.getSupportFragmentManager(), "WeightInputDialog");
                return subject;
            }
        }
    }

    /**
     * Counts truncate each line to an int before summing, so a line of 1.5 counts as 1; a null
     * status matches every status.
     */
    public int countGoodsMatchingSku(long skuId, GoodsStatusEnum status) {
        return Stream.ofNullable(GoodsManager.getInstance().getAllGoods())
                .filter(goods -> goods.getSkuId() == skuId)
                .filter(goods -> status == null || goods.getStatus() == status)
                .filterNot(IGoods::isRetreat)
                .mapToInt(goods -> goods.getCount())
                .sum();
    }

    /**
     * Same counting rule as countGoodsMatchingSku, but grouped by spu, so all skus of one spu add
     * up.
     */
    public int countGoodsMatchingSpu(long spuId, GoodsStatusEnum status) {
        return Stream.ofNullable(GoodsManager.getInstance().getAllGoods())
                .filter(goods -> goods.getSpuId() == spuId)
                .filter(goods -> status == null || goods.getStatus() == status)
                .filterNot(IGoods::isRetreat)
                .mapToInt(goods -> goods.getCount())
                .sum();
    }

    /**
     * Only TEMP lines are searched; 0 is returned when no line of this sku is found.
     */
    private long findSpuIdOfGoods(long skuId) {
        IGoods skuItem = Stream.ofNullable(GoodsManager.getInstance().getAllGoods())
                .filter(goods -> goods.getSkuId() == skuId)
                .filter(goods -> goods.getStatus() == GoodsStatusEnum.TEMP)
                .filterNot(IGoods::isRetreat)
                .findFirst()
                .orElse(null);

        return skuItem == null ? 0L : skuItem.getSpuId();
    }

    /**
     * 取购物车中第一个同 spu 商品的 skuId，找不到时返回传入的 spuId
     */
    private long findSkuIdOfSpu(long spuId) {
        // Starts from spuId, so the spu id itself is returned when no cart line has this spu.
        long result = spuId;
        List<IGoods> goodsList = GoodsManager.getInstance().getAllGoods();
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getSpuId() == spuId) {
                result = goodsList.get(i).getSkuId();
                break;
            }
        }
        return result;
    }

    /**
     * 校验商品数量上限并触发活动限购检查
     *
     * @param goods
     */
    public void validateGoodsLimit(IGoods goods) {
        if (goods == null) {
            return;
        }

        // Only merged goods are capped: the count is reset to 99999 in GoodsManager and the user
        // is told.
        if (goods.isMerged() && goods.getCount() > 99999) {
            DealOperations.getGoodsOperation().updateCount(goods.getUUID(), 99999, false, null).subscribe();
            ToastUtils.show("商品数量最多99999");
        }

        // The campaign check runs only when a discount check service is registered and an order is
        // open; otherwise validation stops at the cap.
        IDiscountCheckService discountCheckService = ServiceLocator.getService(IDiscountCheckService.class);
        if (discountCheckService != null) {
            Order order = DealOperations.getOrderFacade().getCachedOrder();
            if (order != null) {
                discountCheckService.checkCampaignGoodsLimit(new CampaignGoodsLimitCheckParam(order, goods));
            }
        }
    }

    /**
     * 校验商品数量上限并按变化数量触发活动限购检查
     * @param goods
     * @param deltaCount
     */
    public void validateGoodsLimitWithAmount(IGoods goods, int deltaCount) {
        // Same cap as validateGoodsLimit, applied to the existing cart goods before its pending
        // change is added.
        if (goods == null) {
            return;
        }

        if (goods.isMerged() && goods.getCount() > 99999) {
            DealOperations.getGoodsOperation().updateCount(goods.getUUID(), 99999, false, null).subscribe();
            ToastUtils.show("商品数量最多99999");
        }

        IDiscountCheckService discountCheckService = ServiceLocator.getService(IDiscountCheckService.class);
        if (discountCheckService != null) {
            Order order = DealOperations.getOrderFacade().getCachedOrder();
            if (order != null) {
                // The delta is passed as a BigDecimal, so the campaign check can weigh the pending
                // change on top of the current cart goods.
                discountCheckService.checkCampaignGoodsLimit(new CampaignGoodsLimitCheckParam(order, goods, new BigDecimal(deltaCount)));
            }
        }
    }
}
