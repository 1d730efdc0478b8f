/*
 * Adds plain goods or a combo to the current order once a check has passed, and reports the added
 * line as a CartOperationResult. The constructor installs an AlwaysPassPicker as the checker and sets the
 * global PickMessageConfig.usePosCleanHint flag. pickGoods runs the checker's result through the
 * small function objects in this package: errors are logged, a true result leads to
 * pickAfterCheck, the event's data is read as a String key, GoodsManager looks up those goods, and
 * their count becomes the CartOperationResult. Quantities come from expectedPickCount, which prefers the
 * configured count and otherwise scales the checker's available count by the number of sub orders.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.PickGoodsParams;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.CartOperationResult;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroupType;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.ComboItemChoice;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsSpecs;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.DealOperations;

import java.math.BigDecimal;
import java.util.List;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

/**
 * 团购券先核销场景下的加菜入口：先校验，校验通过后加菜
 */
public class CouponVerifyPicker {

    private static final String TAG = "CouponVerifyPicker";
    /**
     * Only the log line in pickGoods allows this to be null; pickAfterCheck, pickCombo and
     * expectedPickCount read it directly, so it must be set before a check passes.
     */
    private PickGoodsParams config;
    private BasePickChecker picker;

    /**
     * @param config 点餐参数
     * @param alert  弹窗显示器
     */
    public CouponVerifyPicker(PickGoodsParams config, StockNotifier alert) {
        this.config = config;
        picker = new AlwaysPassPicker(config, alert);
        // The flag is static, so setting it here affects every later reader, not only this picker;
        // PickMessages.soldOutCleanText sees it only if that class has not been initialized yet.
        PickMessageConfig.usePosCleanHint = true;
    }

    /**
     * 执行加菜逻辑
     *
     * @return CartOperationResult
     */
    public Observable<CartOperationResult> pickGoods() {
        Logger2.info(TAG, "开始加菜:", config != null ? config.toString() : "no param");
        // As checkPassed documents, only a true result goes on to pickAfterCheck. Each later map
        // then assumes an add took place, in this order: event data, goods lookup, CartOperationResult.
        Observable<CartOperationResult> pickResult = picker.check()
                .doOnError(LogErrorConsumer.INSTANCE)
                .filter(CheckPassedPredicate.INSTANCE)
                .toObservable()
                .flatMap(new PickFlatMapper(this))
                .map(PickResultMapper.INSTANCE)
                .map(new GoodsLookupMapper(GoodsManager.getInstance()))
                .map(SellItemMapper.INSTANCE);
        return pickResult;
    }

    /**
     * 记录加菜校验失败
     *
     * @param e 异常
     */
    static void logPickError(Throwable e) throws Exception {
        Logger2.error(TAG, "团购券先核销加菜校验失败", e);
    }

    /** 校验结果为true时才继续加菜 */
    static boolean checkPassed(Boolean it) throws Exception {
        // Auto-unboxing means a null Boolean throws NullPointerException here instead of counting
        // as false.
        return it;
    }

    /**
     * Combos go through pickCombo. Plain goods are first created with the expectedPickCount
     * quantity and then added. Either way, the returned event stream feeds PickResultMapper.
     */
    ObservableSource<com.sankuai.ng.deal.common.events.CampaignApplyEvent> pickAfterCheck(Boolean it) throws Exception {
        Observable<com.sankuai.ng.deal.common.events.CampaignApplyEvent> pickEvent;
        Logger2.info(TAG, "加菜校验通过");
        if (config.isCombo()) {
            pickEvent = pickCombo();
        } else {
            // With no configured count, an available count of 2 and a union order with 3 sub
            // orders, the goods are created with a count of 6.0.
            double expectCount = expectedPickCount();
            Logger2.info(TAG, "加购普通菜 expectedPickingCount = ", expectCount);
            IGoods goods = DealOperations.getGoodsOperation()
                    .createGoods(config.getGoodsId(), config.getSpuId(), expectCount);
            pickEvent = DealOperations.getGoodsOperation()
                    .addGoods(goods);
        }
        return pickEvent;
    }

    /**
     * 抽取最终加菜结果
     */
    static String extractResultString(com.sankuai.ng.deal.common.events.CampaignApplyEvent it) throws Exception {
        return (String) it.getData();
    }

    /**
     * 工具转换类
     *
     * @param it 加菜结果
     * @return (isSuccess, count)
     */
    static CartOperationResult toSellItem(IGoods it) throws Exception {
        // Always reports success; the count comes from the goods GoodsManager returned, not from
        // the requested quantity.
        return new CartOperationResult(true, it.getCount());
    }

    /**
     * 套餐加菜
     *
     * @return Observable
     */
    Observable<com.sankuai.ng.deal.common.events.CampaignApplyEvent> pickCombo() {
        Logger2.info(TAG, "加购套餐");
        //正常不会为空, 这里为了保证正确性
        ComboSkuConfig comboSpu = config.getComboSpuOptional().orElse(null);
        // A missing combo config ends this path with Observable.empty() instead of adding anything.
        if (comboSpu == null) {
            return Observable.empty();
        }
        Observable<com.sankuai.ng.deal.common.events.CampaignApplyEvent> event;
        // If any group is SELECT_COMBO, the goods come from IPickGoodsService.selectGoodsById for
        // the combo id, and PickEventMapper wraps their UUID as event data. Otherwise the combo is
        // added directly, with every configured item pre-chosen.
        if (hasComboGroups(comboSpu)) {
            event = ServiceLocator.getService(IPickGoodsService.class)
                    .selectGoodsById(comboSpu.getId())
                    .toObservable()
                    .flatMap(PickEventMapper.INSTANCE);
        } else {
            double remainQuantity = picker.getStockCount();
            double expectPickCount = expectedPickCount();
            // The checker's stock caps the count, and the int cast truncates toward zero: stock
            // 5.0 and expected 3.7 give 3; stock 2.5 and expected 4 give 2.
            int pickCount = (int) Math.min(remainQuantity, expectPickCount);
            ComboItemChoice choice = buildComboChoice(comboSpu);
            Logger2.info(TAG, "pickComboGoods() remainQuantity:", remainQuantity,
                    ", expectPickCount:", expectPickCount,
                    ", pickCount:", pickCount
            );
            event = DealOperations.getGoodsOperation().addComboGoods(pickCount, config.getGoodsId(), choice);
        }
        return event;
    }

    /**
     * 工具转换类,将选中的菜品转换为PickEvent
     *
     * @param it 菜品
     * @return event
     */
    static ObservableSource<com.sankuai.ng.deal.common.events.CampaignApplyEvent> toPickEvent(IGoods it) throws Exception {
        return Observable.just(new com.sankuai.ng.deal.common.events.CampaignApplyEvent.Builder()
                .data(it.getUUID()).build());
    }

    private boolean hasComboGroups(ComboSkuConfig comboSpu) {
        // ComboGroupsGetter, StreamOfIterable and SelectComboGroupPredicate read the groups, hand
        // them on, and test each one for SELECT_COMBO; the boolean picks the branch in pickCombo.
        return com.annimon.stream.Stream.of(comboSpu)
                .map(ComboGroupsGetter.INSTANCE)
                .flatMap(StreamOfIterable.INSTANCE)
                .anyMatch(SelectComboGroupPredicate.INSTANCE);
    }

    /**
     * 工具类,是否选餐类型
     *
     * @param group group
     * @return isSelect
     */
    static boolean isSelectCombo(ComboSkuGroup group) {
        return group.getType() == ComboSkuGroupType.SELECT_COMBO;
    }

    private double expectedPickCount() {
        //未指定预期份数时，按可加份数乘以子订单数计算
        Order order = DealDataContext.getInstance().getOrder();
        double expectedPickingCount;
        // A configured count of zero is treated like null, so both fall back to the available
        // count.
        if (config.getExpectPickingCount() != null && config.getExpectPickingCount().compareTo(BigDecimal.ZERO) != 0) {
            expectedPickingCount = config.getExpectPickingCount().doubleValue();
        } else {
            expectedPickingCount = picker.getAvailableCount();
            // A null order or a non-union order leaves the available count unchanged; for example,
            // 1.5 available with 4 sub orders gives 6.0.
            if (order != null && order.isUnionOrder()) {
                expectedPickingCount *= order.getSubOrders().size();
            } else {
                expectedPickingCount *= 1;
            }
        }
        return expectedPickingCount;
    }

    /**
     * Every item of every group is chosen. Null or empty group and item lists are skipped, and
     * items with no goods config are left out.
     */
    private ComboItemChoice buildComboChoice(ComboSkuConfig comboSpu) {
        ComboItemChoice.Builder builder = ComboItemChoice.builder();
        if (!CollectionUtils2.isEmpty(comboSpu.getGroups())) {
            for (ComboSkuGroup comboItemChoice : comboSpu.getGroups()) {
                long groupId = comboItemChoice.getId();
                List<ComboSkuItem> choiceItems = comboItemChoice.getItems();
                //1) 任选单品设置选中状态
                if (!CollectionUtils2.isEmpty(choiceItems)) {
                    for (ComboSkuItem it : choiceItems) {
                        long goodsId = it.getSkuId();
                        GoodsSpecs spec = new GoodsSpecs(goodsId, comboSpu.getId(), groupId);
                        GoodsConfig goodsConfig = DataServiceFacade.getInstance().getSpuBySkuId(goodsId);
                        if (goodsConfig != null) {
                            // Weighed items are put with 1 plus their count floored at 0.01, so
                            // 0.004 becomes 0.01 and 0.5 stays 0.5.
                            if (goodsConfig.getSpuType() == GoodsSpuType.WEIGH_PRICE) {
                                //称重菜数量不小于0.01
                                builder.put(spec, 1, Math.max(0.01, it.getCount()));
                            } else {
                                // The count is truncated to int and floored at 1: 2.7 gives 2,
                                // while 0.5 or 0 give 1.
                                builder.put(
                                        spec,
                                        Math.max(1, (int) it.getCount())
                                );
                            }
                        }
                    }
                }
            }
        }
        return builder.build();
    }


}
