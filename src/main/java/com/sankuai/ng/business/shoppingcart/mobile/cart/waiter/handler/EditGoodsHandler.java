/*
 * Drives editing of one cart item. handle picks a picker flow by the item's kind, and each flow
 * ends in a small consumer that calls back into the static methods here. Temp goods go through
 * selectGoods, then updateTempGoods, then onTempGoodsDone. Combo mains, combo children and plain
 * goods all end in onEditGoodsResult, which checks purchase limits, logs the operation, calls
 * updateGoods and finishes in onComboEditDone. Every subscription is handed to the waiter through
 * addSubscription, and deal-layer failures reach ErrorConsumer.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler;

import com.sankuai.ng.business.discount.common.bean.CampaignGoodsLimitCheckParam;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.CartWaiterContract;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.PickGoodsDialogParams;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.GoodsOperationLogger;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.operation.OperationRequest;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.common.sdk.utils.ListFormatter;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.rmsoperation.log.thrift.template.rel.ActionDataRelsEnum;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state; HandlerFactory builds it with newInstance, which relies on the implicit
 * public no-argument constructor.
 */
public class EditGoodsHandler implements GoodsHandler {
    private static final String TAG = "EditGoodsHandler";

    @Override
    public void handle(final IGoods goods, final CartWaiterContract.CartView waiter) {
        // Temp goods are tested first, so a temp item never reaches the combo or plain branches,
        // and its picker result goes through TempGoodsUpdateConsumer instead of
        // EditGoodsResultConsumer.
        if (goods.isTemp()) {
            Logger2.info(TAG, "编辑临时菜，goods=", goods.getName());
            waiter.addSubscription(ServiceLocator.getService(IPickGoodsService.class)
                    .selectGoods((Goods) goods)
                    .a(Schedulers.main())
                    .e(new TempGoodsUpdateConsumer(waiter)));
        } else {
            io.reactivex.q actionSingle;
            // A combo main is confirmed through confirmGoods without the pick dialog; isInnerDish
            // is excluded here so that a combo child falls through to the next branch.
            if (goods.isCombo() && !goods.isInnerDish()) {
                Logger2.info(TAG, "套餐编辑,goods=", goods.getName());
                actionSingle = ServiceLocator.getService(IPickGoodsService.class).confirmGoods(goods);
            } else if (goods.isInnerDish()) {
                // 套餐子菜编辑
                Logger2.info(TAG, "套餐子菜编辑,goods=", goods.getName());
                // buildComboParams logs and returns null when the enclosing goods, the combo
                // definition, the matching group or the clone is missing; the value is passed to
                // the dialog as it is.
                PickGoodsDialogParams params = buildComboParams(goods);
                actionSingle = ServiceLocator.getService(IPickGoodsService.class)
                        .openPickGoodsDialog(params)
                        .j(new Function<Object, IGoods>() {
                            @Override
                            public IGoods apply(@NonNull Object goods) throws Exception {
                                // 解析修改结果
                                return resolveComboGoods((IGoods) goods);
                            }

                            public IGoods resolveComboGoods(@NonNull IGoods goods) throws Exception {
                                // 用编辑后的子菜替换所属套餐中同 UUID 的子菜，返回套餐
                                IGoods mainGoods = DealDataContext.getInstance().getOrder().getGoods(goods.getParentUUID());
                                List<IGoods> comboGoodsList = mainGoods.getComboGoodsList();
                                // The loop keeps the index of the last child whose UUID equals the
                                // edited one. With no match, index stays -1 and the parent comes
                                // back unchanged. Example: children A, B, C with the edited copy
                                // matching B give index 1.
                                int index = -1;
                                for (IGoods comboGood : comboGoodsList) {
                                    index = CollectionUtils3.isEqual(comboGood.getUUID(), goods.getUUID()) ? comboGoodsList.indexOf(comboGood) : index;
                                }
                                if (index > -1) {
                                    // set writes into the list that getComboGoodsList returned,
                                    // which is how the returned parent carries the edited child.
                                    comboGoodsList.set(index, goods);
                                }
                                return mainGoods;
                            }
                        });
            } else {
                Logger2.info(TAG, "单菜编辑,goods=", goods.getName());
                // Plain goods open the dialog in edit-in-order mode, with the discount goods the
                // waiter reports for this item; the dialog's result goes on unchanged.
                PickGoodsDialogParams params = new PickGoodsDialogParams();
                params.editGoods(goods);
                params.setEditInOrder(true);
                params.setDiscountGoods(waiter.getDiscountGoods(goods));
                actionSingle = ServiceLocator.getService(IPickGoodsService.class)
                        .openPickGoodsDialog(params);
            }
            // All non-temp branches meet here; EditGoodsResultConsumer keeps the goods as they
            // were before editing so that onEditGoodsResult can compare counts with the emitted
            // result.
            waiter.addSubscription(actionSingle.a(Schedulers.main())
                    .e(new EditGoodsResultConsumer(goods, waiter)));
        }
    }

    /**
     * Reached from TempGoodsUpdateConsumer with the picker's goods. It sends them to
     * updateTempGoods with monitoring and observes on the Android main thread. It then refreshes
     * through TempGoodsDoneConsumer or shows the failure through ErrorConsumer.
     */
    static void updateTempGoods(final CartWaiterContract.CartView waiter, IGoods resultGoods) throws Exception {
        Logger2.info(TAG, "编辑临时菜-调用deal之前，resultGoods=", resultGoods.getName());
        io.reactivex.z updateTempGoodsSingle = DealOperations.getGoodsOperation().updateTempGoods(resultGoods)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(MonitorHelper.monitor("更新临时菜", new String[]{"goods", MonitorHelper.describe(resultGoods)}));
        waiter.addSubscription(updateTempGoodsSingle.subscribe(new TempGoodsDoneConsumer(waiter), new ErrorConsumer(waiter)));
    }

    /**
     * The event argument is not read; any successful emission only refreshes the cart.
     */
    static void onTempGoodsDone(CartWaiterContract.CartView waiter, CampaignApplyEvent campaignArrangeEvent) throws Exception {
        Logger2.info(TAG, "编辑临时菜-调用deal完成，开始更新UI");
        waiter.refreshUi();
    }

    /**
     * goods is the item before editing; for a combo child, resultGoods is the parent combo
     * produced by resolveComboGoods, not the child.
     */
    static void onEditGoodsResult(final IGoods goods, final CartWaiterContract.CartView waiter, final IGoods resultGoods) throws Exception {
        Logger2.info(TAG, "编辑后UI返回参数，resultGoods=", resultGoods.getName(), "count=" + resultGoods.getCount());

        // Weighed goods skip the limit check. Example: an original count of 2 edited to 5 gives
        // diffCount 3, which is passed as the extra quantity to checkCampaignGoodsLimit; an equal
        // or lower count skips the check. The check's return value is not used, so the update
        // below runs either way.
        if (!goods.isWeight()) {
            //单菜提示多余点菜限购
            double diffCount = resultGoods.getCount() - goods.getCount();
            Logger2.info(TAG, "编辑-非称重菜 提示优惠限购，goods.getCount=" + goods.getCount() + "resultGoods.getCount=" + resultGoods.getCount() + ",diffCount=" + diffCount);
            if (Double.compare(diffCount, 0) > 0) {
                //存在多余点菜
                Order order = DealOperations.getOrderFacade().getCachedOrder();
                CampaignGoodsLimitCheckParam campaignGoodsLimitCheckParam = new CampaignGoodsLimitCheckParam(order, goods, BigDecimal.valueOf(diffCount));
                Logger2.info(TAG, "编辑-非称重菜 提示优惠限购，调用限购提示");
                ServiceLocator.getService(IDiscountCheckService.class)
                        .checkCampaignGoodsLimit(campaignGoodsLimitCheckParam);
            }
        }
        // The goods to log are read from the order by the result's UUID before updateGoods is
        // called; logging is skipped when the order holds no goods with that UUID.
        Order order = DealDataContext.getInstance().getOrder();
        IGoods newGoods = order.getGoods(resultGoods.getUUID());
        if (null != newGoods) {
            // 记录商品操作日志
            GoodsOperationLogger.log(OperationRequest.builder()
                    .order(order)
                    .goods(ListFormatter.format(newGoods))
                    .orderId(order.getOrderId())
                    .operationType(ActionDataRelsEnum.ORDER_SENSITIVE_RETREAT_DISH_BEFORE_ORDER.getOperationType()));
        }
        // Success goes to ComboEditDoneConsumer and errors go to ErrorConsumer, both observed on
        // the Android main thread.
        io.reactivex.z editGoodsDone = DealOperations.getGoodsOperation().updateGoods(resultGoods)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(MonitorHelper.monitor("编辑单菜完成", new String[]{"goods", MonitorHelper.describe(resultGoods)}));
        waiter.addSubscription(editGoodsDone.subscribe(new ComboEditDoneConsumer(waiter), new ErrorConsumer(waiter)));
    }

    /**
     * Shared end of every non-temp edit, not only of combos; the event is ignored and the cart UI
     * is refreshed.
     */
    static void onComboEditDone(CartWaiterContract.CartView waiter, CampaignApplyEvent campaignArrangeEvent) throws Exception {
        Logger2.info(TAG, "编辑菜品调用-调用deal完成，更新ui");
        waiter.refreshUi();
    }


    /**
     * Builds dialog params for editing one combo child inside its combo, with count editing off
     * and a clone in place of the live child. After logging, it returns null when the child has no
     * enclosing goods, when no combo definition exists for the parent's skuId, when no group lists
     * the child's skuId, or when cloning fails.
     */
    @Nullable
    private PickGoodsDialogParams buildComboParams(final IGoods goods) {
        PickGoodsDialogParams params;
        IGoods mainGoods = goods.getEnclosingGoods();
        if (mainGoods == null) {
            Logger2.error(TAG, "main goods is null");
            return null;
        }

        //获取套餐定义
        ComboSkuConfig comboSpu = DataServiceFacade.getGoodsService().getComboSpu(mainGoods.getSkuId());
        if (comboSpu == null) {
            Logger2.error(TAG, "comboSpu is null");
            return null;
        }

        //查找当前套餐信息
        Pair<ComboSkuGroup, ComboSkuItem> findSkuGroup = findComboSkuGroup(goods, comboSpu);
        if (findSkuGroup == null) {
            Logger2.error(TAG, "comboSkuGroup is null");
            return null;
        }

        //设置套餐参数
        PickGoodsDialogParams.ComboParams comboParams = new PickGoodsDialogParams.ComboParams();
        // The params carry the matched item and group, the whole combo definition, the parent's
        // count and the parent itself, in update mode.
        comboParams.setComboSku(findSkuGroup.second);
        comboParams.setGroup(findSkuGroup.first);
        comboParams.setComboSpu(comboSpu);
        comboParams.setMainCount(mainGoods.getCount());
        comboParams.setUpdate(true);
        comboParams.setComboGoods(mainGoods);


        //初始化参数
        params = new PickGoodsDialogParams();
        // 通过 clone 获取新的对象，避免与原商品引用同一个对象
        IGoods g = null;
        try {
            // The clone keeps the parent UUID, enclosing goods and UUID so that resolveComboGoods
            // can later match the edited copy back to the original child.
            g = goods.clone();
            g.setParentUUID(goods.getParentUUID());
            g.setEnclosingGoods(mainGoods);
        } catch (CloneNotSupportedException e) {
            Logger2.exception(TAG, e);
            return null;
        }
        g.setUUID(goods.getUUID());
        params.editGoods(g);
        params.spuId(goods.getSpuId());
        params.setEditInOrder(true);
        params.skuId(goods.getSkuId());
        params.comboInnerParams(comboParams);
        //编辑状态
        params.setEditInOrder(true);
        //不允许修改数量
        params.setCanEditCount(false);
        //设置最大份数为限制数量 + 当前所点份数
        int max = countRemainingCombo(findSkuGroup.first, mainGoods);
        // Example: a group limit of 3 with 2 portions already used gives max 1. With this child's
        // count 1 and an item count of 2, maxCount is 1 + 1 = 2 and allMaxCount is 1 + 1 * 2 = 3.
        int selected = goods.getCount();
        double allMax = selected + max * findSkuGroup.second.getCount();
        params.maxCount(max + selected);
        params.allMaxCount(allMax);
        //强制单份
        if (!findSkuGroup.first.isRepeatable() && params.getMaxCount() > 1) {
            // A non-repeatable group caps maxCount at 1, while allMaxCount keeps its computed
            // value.
            params.maxCount(1);
        }
        params.setKtOrderStockManager(DealDataContext.getInstance().getOrderStockManager());
        return params;
    }

    /**
     * 计算该套餐可用的剩余份数
     *
     * @param group     套餐组配置
     * @param mainGoods 主菜信息
     * @return 当前套餐内可用份数
     */
    private int countRemainingCombo(ComboSkuGroup group, IGoods mainGoods) {
        // Items are keyed by skuId; when two items share a skuId, the later one wins.
        Map<Long, ComboSkuItem> skuItemMap = new HashMap<>();
        for (ComboSkuItem item : group.getItems()) {
            skuItemMap.put(item.getSkuId(), item);
        }

        int sum = 0;
        // Each child whose skuId is in this group adds the portions it fills: (count - itemCount)
        // / itemCount, rounded HALF_DOWN, plus one. Children of other groups are ignored. Example:
        // a count of 5 with an item count of 2 yields 2 portions. Weighed children use 1 in place
        // of their own count.
        for (IGoods goods : mainGoods.getComboGoodsList()) {
            if (skuItemMap.containsKey(goods.getSkuId())) {
                ComboSkuItem item = skuItemMap.get(goods.getSkuId());
                int count = goods.isWeight() ?
                        BigDecimal.ONE.subtract(BigDecimal.valueOf(item.getCount()))
                                .divide(BigDecimal.valueOf(item.getCount()), RoundingMode.HALF_DOWN)
                                .add(BigDecimal.ONE).intValue() :
                        BigDecimal.valueOf(goods.getCount())
                                .subtract(BigDecimal.valueOf(item.getCount()))
                                .divide(BigDecimal.valueOf(item.getCount()), RoundingMode.HALF_DOWN)
                                .add(BigDecimal.ONE).intValue();
                sum += count;
            }
        }

        // Nothing clamps the result, so it is negative when the used portions exceed the group's
        // limit.
        return group.getLimitCount() - sum;
    }


    /**
     * Returns the first group, in definition order, that has an item whose skuId equals the
     * child's, paired with that item. Empty group or item lists are skipped, and no match returns
     * null.
     */
    @Nullable
    private Pair<ComboSkuGroup, ComboSkuItem> findComboSkuGroup(IGoods goods, ComboSkuConfig comboSpu) {
        List<ComboSkuGroup> groups = comboSpu.getGroups();
        if (!CollectionUtils2.isEmpty(groups)) {
            for (ComboSkuGroup group : groups) {
                if (!CollectionUtils2.isEmpty(group.getItems())) {
                    for (ComboSkuItem item : group.getItems()) {
                        if (item.getSkuId() == goods.getSkuId()) {
                            return Pair.of(group, item);
                        }
                    }
                }
            }

        }
        return null;
    }
}
