/*
 * 点菜/购物车操作（DealOperations.getGoodsOperation()）的实现：购物车里的菜品就是当前订单（DealDataContext）中
 * 未下单（TEMP）的菜品，按 UUID 存取。加菜、删菜、清空、改份数、改称重菜的重量、改菜直接改当前订单的菜品表，结果以 GOODS_CHANGED 的
 * CampaignApplyEvent 发出（先经 CampaignRecalcTransformer 重算订单上的活动与金额）；选好规格（或重量）的菜按同步来的
 * 商品配置（IConfigService 的商品区）生成，套餐连同所选子菜按其中的套餐配置生成；下单由订单门面完成。
 * 退菜、催菜、起菜经 DealServices 发给本地服务，成功后经订单门面从服务端重新载入当前订单（新的菜品状态与订单版本）；
 * 退菜载入后发出 GOODS_CHANGED 事件（本设备的操作收不到本地服务的推送），订单界面据此刷新。
 * 规格与加料的价格按商品配置（有会员时带会员价）。尚未接入的操作以 UnsupportedOperationException 结束。
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.config.sdk.goods.SideGroup;
import com.sankuai.ng.config.sdk.goods.SideGroupGoods;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventDispatcher;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSelection;
import com.sankuai.ng.deal.common.sdk.order.OrderChangeSet;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.ComboItemChoice;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsRetreatCountBean;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsSpecs;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsTransferTableReq;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.data.sdk.service.DealServices;
import com.sankuai.ng.deal.data.sdk.util.UuidUtils;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.kmp.business.deal.stock.StockHandler;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Implemented operations change the goods map of the current order inside fromCallable or defer.
 * Nothing happens until subscription, and failures surface as onError. Local cart changes then
 * pass through CampaignRecalcTransformer, while server-side operations reload the order instead.
 * Methods with a plain return type throw UnsupportedOperationException at the call.
 * Observable-returning methods that are not wired up return an error stream through unsupported.
 */
public class ShoppingCartCore implements IShoppingCartOperation {

    /**
     * Returns a stream that fails on subscription rather than throwing at the call, so callers see
     * the error in their onError handler. The message names the interface method.
     */
    private static <T> Observable<T> unsupported(String method) {
        return Observable.error(new UnsupportedOperationException("IShoppingCartOperation." + method + " 未接入"));
    }

    /**
     * Reads the order at call time. When this is called inside fromCallable or defer, its
     * IllegalStateException becomes an onError of the returned stream.
     */
    private static Order requireOrder() {
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null) {
            throw new IllegalStateException("没有当前订单");
        }
        return order;
    }

    /** 服务端操作成功后从服务端重新载入当前订单（经订单门面，购物车里未下单的菜品留着） */
    private static Observable<Boolean> reloadOrder(String orderId) {
        // The loaded Order itself is dropped, and callers only learn that loading succeeded, as
        // true. A failed load fails the whole chain that flatMapped into it.
        return DealOperations.getOrderFacade().loadOrderByNoFlag(orderId, 0, false).map(order -> true);
    }

    /** 当前订单中按 uuid 找到的菜品（全部份数） */
    private static List<Goods> currentGoods(Order order, List<String> goodsUuids) {
        // Keeps the order of goodsUuids. A UUID that is not in the order's goods map adds a null
        // entry rather than being skipped.
        List<Goods> goodsList = new ArrayList<>();
        for (String uuid : goodsUuids) {
            goodsList.add((Goods) order.getGoodsMap().get(uuid));
        }
        return goodsList;
    }

    private static CampaignApplyEvent goodsChanged(Object data) {
        // Every cart event carries GOODS_CHANGED. The data depends on the caller: a single UUID
        // string, a list of UUIDs, or a list of IGoods.
        return new CampaignApplyEvent.Builder().eventType(EventTypeEnum.GOODS_CHANGED).data(data).build();
    }

    /** 点菜浮层选定的规格价、份数或重量定下一道菜（非套餐）的小计：单价乘重量（称重菜）或份数 */
    private static void priceTotal(IGoods goods) {
        // Combos are left untouched. Weighed example: price 2500 and weight 0.4 give
        // Math.round(1000.0) = 1000. Counted example: price 1800 and count 3 give 5400. Both
        // totals receive the same value, so they match after this call.
        if (!goods.isCombo()) {
            long total = goods.isWeight() ? Math.round(goods.getPrice() * goods.getWeight()) : goods.getPrice() * goods.getCount();
            goods.setTotalPrice(total);
            goods.setOriginalTotalPrice(total);
        }
    }

    @Override
    public int getMandatoryGoodsCount(long spuId, long specId, long type) {
        // Throws at the call rather than returning an error stream, because the return type is a
        // plain int.
        throw new UnsupportedOperationException("IShoppingCartOperation.getMandatoryGoodsCount 未接入");
    }

    /**
     * 按同步来的套餐配置生成一份未下单的套餐（套餐的规格 id 即套餐 id）：套餐取配置的名称与售价，
     * 份数不大于 0 时取默认份数（至少一份）；所选的每个子菜按 createGoods 生成（称重子菜每份一道，
     * 重量为选择里记的每份重量），记下分组与加价，挂在套餐下，创建时间从套餐起依次递减
     */
    @Override
    public IGoods createComboGoods(int count, long comboSkuId, ComboItemChoice choice) {
        // The combo config is looked up by sku id. Each child is priced through createGoods from
        // the general goods config, while the combo keeps the price from the combo config.
        ComboSkuConfig combo = DataServiceFacade.getInstance().getComboBySkuId(comboSkuId);
        Goods comboGoods = new Goods();
        String uuid = UuidUtils.generateUuid();
        comboGoods.setUUID(uuid);
        // A combo's parent UUID is its own UUID. Every child later points at it, which ties the
        // children to this combo.
        comboGoods.setParentUUID(uuid);
        comboGoods.setSpuId(combo.getSpuId());
        comboGoods.setSkuId(combo.getSkuId());
        comboGoods.setType(GoodsTypeEnum.COMBO);
        comboGoods.setCombo(true);
        comboGoods.setStatus(GoodsStatusEnum.TEMP);
        comboGoods.setName(combo.getName());
        comboGoods.setSpuName(combo.getName());
        // Examples: count 3 gives 3. Count 0 with a default of 2 gives 2. Count 0 with a default
        // of 0 gives 1 through Math.max.
        comboGoods.setCount(Math.max(1, count <= 0 ? (int) combo.getDefaultCount() : count));
        comboGoods.setPrice(combo.getPrice());
        comboGoods.setActualPrice(combo.getPrice());
        // This timestamp is also the starting point for the children, which count down from it.
        long createdTime = TimeManager.getInstance().currentTimeMillis();
        comboGoods.setCreatedTime(createdTime);
        List<IGoods> children = new ArrayList<>();
        for (ComboItemChoice.Item item : choice.getAll()) {
            ComboSkuItem itemConfig = DataServiceFacade.getInstance().getComboSkuItem(item.specs);
            GoodsConfig spu = DataServiceFacade.getInstance().getSpuBySkuId(item.specs.getSkuId());
            // Items with no portions, no combo item config or no goods config are dropped
            // silently. The combo may therefore end up with fewer children than were chosen.
            if (item.count <= 0 || itemConfig == null || spu == null) {
                continue;
            }
            boolean weighed = spu.getSpuType() == GoodsSpuType.WEIGH_PRICE;
            // A weighed item becomes one child per portion, each weighing item.weight. Any other
            // item becomes a single child whose count is item.count. Example: a weighed item with
            // count 2 at 0.5 gives two children of 0.5 each, and a counted item with count 3 gives
            // one child with count 3. Weights below 0.001 are raised to 0.001.
            for (int i = 0; i < (weighed ? item.count : 1); i++) {
                IGoods child = createGoods(spu.getSpuId(), item.specs.getSkuId(), weighed ? Math.max(0.001, item.weight) : item.count);
                child.setParentUUID(uuid);
                child.setCombo(true);
                child.setGroupId(item.specs.getgroupId());
                child.setComboAddPrice(itemConfig.getAddPrice());
                // Pre-decrement gives each child a time one millisecond earlier than the one
                // before. A combo at T is followed by T-1, T-2 and so on, and no two share a time.
                child.setCreatedTime(--createdTime);
                children.add(child);
            }
        }
        // No total price is set on the combo or derived from its children, and priceTotal also
        // skips combos.
        comboGoods.setComboGoodsList(children);
        return comboGoods;
    }

    @Override
    public IGoods createComboGoods(int type, long spuId, ComboItemChoice choice, StockHandler handler) {
        throw new UnsupportedOperationException("IShoppingCartOperation.createComboGoods 未接入");
    }

    /** 按同步来的商品配置生成一道未下单的菜：名称、单位取自 SPU，规格与售价取自所选 SKU；称重菜一份，重量为 count */
    @Override
    public IGoods createGoods(long spuId, long specId, double weight) {
        // Reads the live goods config from IConfigService on each call. The SPU supplies the name,
        // unit and pricing type; the SKU supplies the spec name and price.
        GoodsConfig2 config = ServiceLocator.getService(IConfigService.class).getGoods();
        GoodsConfig spu = config.getSpu(spuId);
        SkuInfo sku = config.getSku(specId);
        Goods goods = new Goods();
        String uuid = UuidUtils.generateUuid();
        goods.setUUID(uuid);
        goods.setParentUUID(uuid);
        goods.setSpuId(spuId);
        goods.setSkuId(specId);
        goods.setType(GoodsTypeEnum.NORMAL);
        goods.setStatus(GoodsStatusEnum.TEMP);
        goods.setName(spu.getName());
        goods.setSpecs(sku.getSpecName());
        goods.setUnit(spu.getUnit());
        goods.setPrice(sku.getPrice());
        goods.setActualPrice(sku.getPrice());
        long total;
        // For weighed goods the argument is used as a weight and the count is fixed at 1. Example:
        // price 3000 at 0.25 gives round(750.0) = 750.
        if (spu.getSpuType() == GoodsSpuType.WEIGH_PRICE) {
            goods.setWeight(true);
            goods.setWeight(weight);
            goods.setCount(1);
            total = Math.round(sku.getPrice() * weight);
        } else {
            // Otherwise the argument is cast to a count, which drops any fraction. Example: 2.9
            // becomes 2, and the total is the price times 2.
            goods.setCount((int) weight);
            total = sku.getPrice() * (int) weight;
        }
        goods.setTotalPrice(total);
        goods.setOriginalTotalPrice(total);
        return goods;
    }

    /** 同上；库存控制（handler）尚未接入，按不限库存生成 */
    @Override
    public IGoods createGoods(long spuId, long specId, double weight, StockHandler handler) {
        // The handler is ignored entirely.
        return createGoods(spuId, specId, weight);
    }

    @Override
    public IGoods getGoods(String uuid) {
        return GoodsManager.getInstance().getGoods(uuid);
    }

    @Override
    public Observable<CampaignApplyEvent> clearAllGoods() {
        // Collects only TEMP goods, so ordered dishes stay. deleteGoods checks TEMP again for each
        // UUID. An empty cart still produces an event, with an empty list.
        List<String> cartNos = new ArrayList<>();
        for (IGoods goods : getGoods()) {
            if (goods.getStatus() == GoodsStatusEnum.TEMP) {
                cartNos.add(goods.getUUID());
            }
        }
        return deleteGoods(cartNos.toArray(new String[0]));
    }

    @Override
    public Observable<CampaignApplyEvent> addComboGoods(int type, long spuId, ComboItemChoice choice) {
        return unsupported("addComboGoods");
    }

    @Override
    public Observable<CampaignApplyEvent> removeGoods(long spuId) {
        return unsupported("removeGoods");
    }

    @Override
    public Observable<Boolean> checkGoodsAvailable(long spuId, int newCount) {
        return unsupported("checkGoodsAvailable");
    }

    /** 菜单上一道菜（SPU）减去 count 份未下单的：逐道减份数，减到 0 的从购物车删除；结果为 true */
    @Override
    public Observable<Boolean> decreaseGoods(final long spuId, final int count, boolean isSelected) {
        // fromCallable runs the loop on subscription. The resulting event goes through the
        // recalculation transformer and is then mapped to true, which is emitted even when nothing
        // matched.
        return Observable.fromCallable(() -> {
            Map<String, IGoods> goodsMap = requireOrder().getGoodsMap();
            int left = count;
            List<IGoods> changed = new ArrayList<>();
            // Iterating over a copy of the values lets the loop remove entries from goodsMap
            // without disturbing the iteration. Only TEMP, non-inner, non-combo goods of this spu
            // are taken, in the map's iteration order.
            for (IGoods goods : new ArrayList<>(goodsMap.values())) {
                if (left > 0 && goods.getStatus() == GoodsStatusEnum.TEMP && !goods.isInnerDish() && !goods.isCombo()
                        && goods.getSpuId() == spuId) {
                    int oldCount = goods.getCount();
                    // Example: entries of 2 and 3 portions, decrease by 3. The first entry gives
                    // up 2 and is removed, leaving 1 to take. The second gives up 1 and keeps 2,
                    // and its total of 900 becomes 900 * 2 / 3 = 600. Integer division truncates,
                    // so 1000 scaled to 2 of 3 gives 666.
                    int taken = Math.min(left, oldCount);
                    left -= taken;
                    changed.add(goods);
                    if (taken == oldCount) {
                        goodsMap.remove(goods.getUUID());
                    } else {
                        goods.setCount(oldCount - taken);
                        goods.setTotalPrice(goods.getTotalPrice() * (oldCount - taken) / oldCount);
                        goods.setOriginalTotalPrice(goods.getOriginalTotalPrice() * (oldCount - taken) / oldCount);
                    }
                }
            }
            // The list holds both removed and shortened goods. A count larger than the cart holds
            // simply removes every matching entry.
            return goodsChanged(changed);
        }).compose(CampaignRecalcTransformer.<CampaignApplyEvent>campaignTransformer()).map(event -> Boolean.TRUE);
    }

    @Override
    public Observable<CampaignApplyEvent> deleteGoods(long spuId, long specId) {
        return unsupported("deleteGoods");
    }

    @Override
    public Observable<CampaignApplyEvent> changeGoodsPrice(long spuId, long specId, double newPrice) {
        return unsupported("changeGoodsPrice");
    }

    @Override
    public Observable<CampaignApplyEvent> modifyGoodsPrice(long spuId, long specId, double newPrice, String modifyPriceReasonCode, long modifyPriceReasonId) {
        return unsupported("modifyGoodsPrice");
    }

    @Override
    public Observable<Order> loadOrder(long orderId, OrderTO orderState, boolean needReload) {
        return unsupported("loadOrder");
    }

    @Override
    public Observable<Order> submitOrder(OrderChangeSet orderState) {
        return unsupported("submitOrder");
    }

    @Override
    public Observable<CampaignApplyEvent> updateCookMethodPrices(String goodsNo, double newCookPrice, Map<String, Double> cookMethodId) {
        return unsupported("updateCookMethodPrices");
    }

    @Override
    public Observable<CampaignApplyEvent> updateCookMethodPricesWithFlag(String goodsNo, double newCookPrice, boolean forcedUpdate, Map<String, Double> cookMethodId) {
        return unsupported("updateCookMethodPricesWithFlag");
    }

    @Override
    public Observable<CampaignApplyEvent> changeGoodsNum(String goodsNo, int newNum) {
        return unsupported("changeGoodsNum");
    }

    @Override
    public Observable<CampaignApplyEvent> transferGoods(String goodsNo, int newNum, String newBarcode, boolean manualBarcode, List<String> parentNoList, GoodsTransferTableReq commitParam, boolean isCancelComboParent) {
        return unsupported("transferGoods");
    }

    @Override
    public Observable<CampaignApplyEvent> transferGoodsWithCounts(String goodsNo, int newNum, String newBarcode, boolean manualBarcode, Map<String, Integer> parentAndSkuCntMap, GoodsTransferTableReq commitParam, boolean isCancelComboParent) {
        return unsupported("transferGoodsWithCounts");
    }

    @Override
    public Observable<CampaignApplyEvent> addGoodsCounts(String subGoodsNo, int num, Map<String, Integer> parentAndSkuCntMap) {
        return unsupported("addGoodsCounts");
    }

    /** 购物车里一道未下单的菜（或套餐）的新份数，加料与餐盒随之按份数改，小计按份数同比例改；事件带它的 UUID */
    @Override
    public Observable<CampaignApplyEvent> updateCount(final String subGoodsNo, final int num, boolean cancelCombo, Map<String, Integer> parentAndSkuCntMap) {
        return Observable.fromCallable(() -> {
            // Only TEMP goods can change count here. An unknown UUID or an ordered dish ends the
            // stream with IllegalStateException.
            IGoods goods = requireOrder().getGoodsMap().get(subGoodsNo);
            if (goods == null || goods.getStatus() != GoodsStatusEnum.TEMP) {
                throw new IllegalStateException("购物车里没有这道菜");
            }
            int oldCount = goods.getCount();
            // Only this entry's count and its two totals change, and the new count is stored as
            // given. Example: a total of 1500 for 3 portions with a new count of 2 gives 1500 * 2
            // / 3 = 1000, truncated by integer division.
            goods.setCount(num);
            goods.setTotalPrice(goods.getTotalPrice() * num / oldCount);
            goods.setOriginalTotalPrice(goods.getOriginalTotalPrice() * num / oldCount);
            return goodsChanged(goods.getUUID());
        }).compose(CampaignRecalcTransformer.<CampaignApplyEvent>campaignTransformer());
    }

    /** 购物车里一道未下单称重菜的新重量，小计按单价乘重量；事件带它的 UUID */
    @Override
    public Observable<CampaignApplyEvent> updateWeight(final String goodsNo, final double weight, boolean canDiscount, Map<String, Integer> parentAndSkuCntMap) {
        return Observable.fromCallable(() -> {
            IGoods goods = requireOrder().getGoodsMap().get(goodsNo);
            if (goods == null || goods.getStatus() != GoodsStatusEnum.TEMP) {
                throw new IllegalStateException("购物车里没有这道菜");
            }
            // The weight is set whether or not the dish is marked as weighed. Example: price 3000
            // and weight 0.25 give Math.round(750.0) = 750, and both totals receive it.
            goods.setWeight(weight);
            long total = Math.round(goods.getPrice() * weight);
            goods.setTotalPrice(total);
            goods.setOriginalTotalPrice(total);
            return goodsChanged(goods.getUUID());
        }).compose(CampaignRecalcTransformer.<CampaignApplyEvent>campaignTransformer());
    }

    @Override
    public Observable<Boolean> checkGoodsStock(String goodsNo, long limitStockNum) {
        return unsupported("checkGoodsStock");
    }

    @Override
    public Observable<CampaignApplyEvent> selectComboItem(String goodsNo, ComboItemChoice comboGoods) {
        return unsupported("selectComboItem");
    }

    @Override
    public Observable<CampaignApplyEvent> selectComboChoices(String goodsNo, Map<Long, List<Long>> selectedItems) {
        return unsupported("selectComboChoices");
    }

    @Override
    public Observable<Boolean> checkGoodsListValid(List<String> noList) {
        return unsupported("checkGoodsListValid");
    }

    @Override
    public Observable<Boolean> checkCookPrices(Map<String, Double> goodsNo2Price) {
        return unsupported("checkCookPrices");
    }

    @Override
    public Observable<Boolean> refundGoods(Map<String, GoodsRetreatCountBean> refundPicker, String cancelPackageNo, boolean isCheckCrash, ReturnDishContinueSellCanSaleType continueSellAbleSet, boolean needAuth, int cancelCount, boolean usePredict) {
        // defer reads the current order at subscription. Each picked UUID becomes a GoodsOperateTO
        // with its combo flag and the count to refund. The request carries the order's current
        // version. The version the service returns is not used, because the reload brings in the
        // new one.
        return Observable.defer(() -> {
            Order order = requireOrder();
            List<GoodsOperateTO> dishList = new ArrayList<>();
            for (Map.Entry<String, GoodsRetreatCountBean> entry : refundPicker.entrySet()) {
                IGoods goods = order.getGoodsMap().get(entry.getKey());
                dishList.add(new GoodsOperateTO(goods.isCombo(), entry.getKey(), entry.getValue().getCount()));
            }
            // The event lists the picked UUIDs and is posted only after the reload succeeds, so
            // listeners see the refreshed order. If the request or the reload fails, nothing is
            // posted.
            return DealServices.goodsService().refundGoods(cancelPackageNo, order.getOrderId(), order.getOrderVersion(), dishList)
                    .flatMap(version -> reloadOrder(order.getOrderId()))
                    .doOnNext(loaded -> EventDispatcher.post(goodsChanged(new ArrayList<>(refundPicker.keySet()))));
        });
    }

    @Override
    public Observable<Boolean> updateRefundPrices(Map<String, Long> refundGoods, boolean usePredict) {
        return unsupported("updateRefundPrices");
    }

    @Override
    public Observable<Boolean> validateSellState(boolean validityConfig, long orderId, int orderSource, boolean scanOrderValidity) {
        return unsupported("validateSellState");
    }

    @Override
    public Observable<CampaignApplyEvent> deleteGoods(final String... noList) {
        return Observable.fromCallable(new Callable<CampaignApplyEvent>() {
            @Override
            public CampaignApplyEvent call() {
                Map<String, IGoods> goodsMap = requireOrder().getGoodsMap();
                List<IGoods> removed = new ArrayList<>();
                // Unknown UUIDs are skipped silently. The event data is the list of removed
                // IGoods, which may be empty.
                for (String no : noList) {
                    IGoods goods = goodsMap.get(no);
                    // 已下单的菜品走退菜，不从购物车删除
                    if (goods != null && goods.getStatus() == GoodsStatusEnum.TEMP) {
                        removed.add(goodsMap.remove(no));
                    }
                }
                return goodsChanged(removed);
            }
        }).compose(CampaignRecalcTransformer.<CampaignApplyEvent>campaignTransformer());
    }

    @Override
    public boolean isSameGoods(String orderGoodsNo, String goodsNo) {
        throw new UnsupportedOperationException("IShoppingCartOperation.isSameGoods 未接入");
    }

    @Override
    public boolean containsGoods(List<String> brotherGoodsNoList, String goodsNo, boolean isUnique) {
        throw new UnsupportedOperationException("IShoppingCartOperation.containsGoods 未接入");
    }

    @Override
    public boolean setWaitCall(boolean isSame, List<String> goodsNoList) {
        throw new UnsupportedOperationException("IShoppingCartOperation.setWaitCall 未接入");
    }

    @Override
    public int getMandatoryGroupCount(long spuId, long specId) {
        throw new UnsupportedOperationException("IShoppingCartOperation.getMandatoryGroupCount 未接入");
    }

    @Override
    public IGoods getComboGoodsByIndex(int type, long spuId, ComboItemChoice choice) {
        throw new UnsupportedOperationException("IShoppingCartOperation.getComboGoodsByIndex 未接入");
    }

    @Override
    public IGoods getGoodsById(long goodsId) {
        throw new UnsupportedOperationException("IShoppingCartOperation.getGoodsById 未接入");
    }

    @Override
    public Observable<Boolean> checkCartValid() {
        return unsupported("checkCartValid");
    }

    @Override
    public Observable<Boolean> setGoodsSaleable(long orderId, int orderSource, boolean scanOrderValidity) {
        return unsupported("setGoodsSaleable");
    }

    @Override
    public int getGoodsCountById(long goodsId) {
        // 菜单上一道菜（SPU 或套餐）已点未下单的份数；菜单上套餐的 id 是套餐配置 id，购物车里的套餐记在 skuId 上
        int count = 0;
        // Example: a dish with spu 10 at 2 portions and a combo with sku 10 at 1 portion both
        // count for id 10, giving 3. Ordered dishes and inner dishes are left out.
        for (IGoods goods : DealDataContext.getInstance().getGoodsList()) {
            if (goods != null && goods.getStatus() == GoodsStatusEnum.TEMP && !goods.isInnerDish()
                    && (goods.isCombo() ? goods.getSkuId() : goods.getSpuId()) == goodsId) {
                count += goods.getCount();
            }
        }
        return count;
    }

    @Override
    public IGoods findGoods(String goodsNo) {
        return GoodsManager.getInstance().getGoods(goodsNo);
    }

    @Override
    public Observable<CampaignApplyEvent> deleteGoodsByUuid(String goodsNo) {
        // Same as deleteGoods with a single UUID; removeGoodsItem below does the same with the
        // goods' UUID.
        return deleteGoods(goodsNo);
    }

    @Override
    public Observable<CampaignApplyEvent> updateCookMethodPricesForced(String goodsNo, double newCookPrice, boolean forcedUpdate, Map<String, Double> cookMethodId) {
        return unsupported("updateCookMethodPricesForced");
    }

    @Override
    public Observable<CampaignApplyEvent> updateGoodsPrice(String goodsNo, long newCookPrice) {
        return unsupported("updateGoodsPrice");
    }

    @Override
    public Observable<CampaignApplyEvent> updateSpecCounts(String goodsNo, Map<GoodsSpecs, Integer> specs) {
        return unsupported("updateSpecCounts");
    }

    @Override
    public Observable<Boolean> checkGoodsUnlock(List<String> goodsNo) {
        return unsupported("checkGoodsUnlock");
    }

    @Override
    public Observable<Boolean> checkSpecPrices(Map<String, Long> goodsNo2NewPrice) {
        return unsupported("checkSpecPrices");
    }

    @Override
    public Observable<Boolean> checkSpecCount(String goodsNo, Map<String, Integer> specs) {
        return unsupported("checkSpecCount");
    }

    @Override
    public Observable<Boolean> strikeGoods(boolean isSame, List<String> goodsNoList) {
        return unsupported("strikeGoods");
    }

    @Override
    public Observable<Boolean> checkGoodsPresent(List<String> goodsNoList) {
        return unsupported("checkGoodsPresent");
    }

    @Override
    public int getSpuCount(long spuId) {
        throw new UnsupportedOperationException("IShoppingCartOperation.getSpuCount 未接入");
    }

    /** 与 DealDataContext.getGoodsCount 同样只计暂存（TEMP）的主菜 */
    @Override
    public int getSkuCount(long skuId) {
        int count = 0;
        for (IGoods goods : DealDataContext.getInstance().getGoodsList()) {
            // Combos are not excluded, so a combo whose sku id matches also counts.
            if (goods != null && goods.getStatus() == GoodsStatusEnum.TEMP && !goods.isInnerDish() && goods.getSkuId() == skuId) {
                count += goods.getCount();
            }
        }
        return count;
    }

    @Override
    public Observable<Order> getCurrentOrder() {
        // With no current order the stream completes without emitting, rather than emitting null
        // or failing.
        Order order = DealDataContext.getInstance().getOrder();
        return order == null ? Observable.<Order>empty() : Observable.just(order);
    }

    @Override
    public Observable<GoodsSelection> queryGoodsDetail(List<String> goodsNoList) {
        return unsupported("queryGoodsDetail");
    }

    @Override
    public boolean isGoodsWeighted(String goodsNo) {
        throw new UnsupportedOperationException("IShoppingCartOperation.isGoodsWeighted 未接入");
    }

    @Override
    public int getAvailableCount(long goodsId) {
        throw new UnsupportedOperationException("IShoppingCartOperation.getAvailableCount 未接入");
    }

    @Override
    public Observable<GoodsSelection> cancelPack(String uuid) {
        return unsupported("cancelPack");
    }

    @Override
    public Observable<GoodsSelection> queryGoodsList(List<String> goodsNoList) {
        return unsupported("queryGoodsList");
    }

    @Override
    public List<IGoods> getGoods() {
        // Reads GoodsManager's list, which clearAllGoods then filters for TEMP entries.
        return GoodsManager.getInstance().getAllGoods();
    }

    @Override
    public int getTotalCount(long goodsId) {
        throw new UnsupportedOperationException("IShoppingCartOperation.getTotalCount 未接入");
    }

    @Override
    public IGoods getSelectedGoods() {
        throw new UnsupportedOperationException("IShoppingCartOperation.getSelectedGoods 未接入");
    }

    @Override
    public Observable<CampaignApplyEvent> addGoods(final IGoods goods) {
        return Observable.fromCallable(new Callable<CampaignApplyEvent>() {
            @Override
            public CampaignApplyEvent call() {
                Order order = requireOrder();
                // A status that is already set is kept. Goods not in TEMP state can be added this
                // way, and the TEMP-only operations then ignore them.
                if (goods.getStatus() == null) {
                    goods.setStatus(GoodsStatusEnum.TEMP);
                }
                // Totals are recomputed from price and count, or from price and weight, before the
                // goods enters the map. An existing entry with the same UUID is replaced.
                priceTotal(goods);
                order.getGoodsMap().put(goods.getUUID(), goods);
                // 点菜服务按事件带的 UUID 取回加入的菜
                return goodsChanged(goods.getUUID());
            }
        }).compose(CampaignRecalcTransformer.<CampaignApplyEvent>campaignTransformer());
    }

    @Override
    public int getGoodsSize() {
        return DealDataContext.getInstance().getGoodsCount();
    }

    @Override
    public GoodsPrice2<ComboSkuConfig> getGoodsConverter(long skuId) {
        // 套餐按配置自身的售价（无会员价）；套餐配置查不到时为 null
        ComboSkuConfig combo = DataServiceFacade.getInstance().getComboBySkuId(skuId);
        // A null from the lookup passes through as null instead of throwing.
        return combo == null ? null : GoodsPrice2.createDefault(combo);
    }

    @Override
    public Observable<CampaignApplyEvent> removeGoodsItem(final IGoods goods) {
        return deleteGoods(goods.getUUID());
    }

    @Override
    public int getSpecCount() {
        throw new UnsupportedOperationException("IShoppingCartOperation.getSpecCount 未接入");
    }

    @Override
    public GoodsPrice2<SkuInfo> getSkuConverter(long spuId) {
        throw new UnsupportedOperationException("IShoppingCartOperation.getSkuConverter 未接入");
    }

    @Override
    public Observable<Boolean> checkGoodsItem(IGoods goods) {
        return unsupported("checkGoodsItem");
    }

    @Override
    public Observable<GoodsSelection> queryAllGoodsDetail() {
        return unsupported("queryAllGoodsDetail");
    }

    /** 点菜浮层编辑后的菜替换当前订单中同一 UUID 的菜；事件带它的 UUID */
    @Override
    public Observable<CampaignApplyEvent> updateGoodsItem(final IGoods goods) {
        return Observable.fromCallable(() -> {
            // Unlike addGoods, there is no status check and no default status. The supplied goods
            // replaces whatever entry has its UUID, TEMP or not, or is added as a new entry.
            priceTotal(goods);
            requireOrder().getGoodsMap().put(goods.getUUID(), goods);
            return goodsChanged(goods.getUUID());
        }).compose(CampaignRecalcTransformer.<CampaignApplyEvent>campaignTransformer());
    }

    /** 菜品各规格的售价与会员价（有会员时），按规格 id；菜品查不到时为空 */
    @Override
    public Map<Long, GoodsPrice2<SkuInfo>> getSkuPrices(long spuId) {
        // Returns an empty map, never null, when the spu or its sku list is missing. Member info
        // is read again for each sku.
        Map<Long, GoodsPrice2<SkuInfo>> prices = new HashMap<>();
        GoodsConfig spu = DataServiceFacade.getInstance().getSpu(spuId);
        if (spu != null && spu.getSkuList() != null) {
            for (SkuInfo sku : spu.getSkuList()) {
                prices.put(sku.getSkuId(), GoodsPriceUtils2.getMemberPrice(sku.getSkuId(), DealDataContext.getInstance().getMemberInfo()));
            }
        }
        return prices;
    }

    @Override
    public Observable<GoodsSelection> queryAllGoods() {
        return unsupported("queryAllGoods");
    }

    @Override
    public Observable<CampaignApplyEvent> updateGoodsItemPrice(IGoods goods) {
        return unsupported("updateGoodsItemPrice");
    }

    /** 菜品各加料规格的售价与会员价（有会员时），按加料的规格 id；菜品查不到或没有加料时为空 */
    @Override
    public Map<Long, GoodsPrice2<SkuRef>> getSidePrices(long spuId) {
        Map<Long, GoodsPrice2<SkuRef>> prices = new HashMap<>();
        GoodsConfig spu = DataServiceFacade.getInstance().getSpu(spuId);
        // Checked once. Without member info, every entry gets a null member price.
        boolean member = DealDataContext.getInstance().getMemberInfo() != null;
        if (spu != null && spu.getSideGroups() != null) {
            for (SideGroupGoods sideGroupGoods : spu.getSideGroups()) {
                // Null group lists at either level are treated as empty. A side sku that appears
                // in several groups keeps the price object from the last group visited.
                for (SideGroup sideGroup : sideGroupGoods.getSideGroups() == null ? new ArrayList<SideGroup>() : sideGroupGoods.getSideGroups()) {
                    for (SkuRef side : sideGroup.getSkuRefs() == null ? new ArrayList<SkuRef>() : sideGroup.getSkuRefs()) {
                        prices.put(side.getSkuId(), new GoodsPrice2<>(side, side.getPrice(), member ? side.getMemberPrice() : null));
                    }
                }
            }
        }
        return prices;
    }

    @Override
    public Observable<Boolean> batchUpdateCount(final Map<String, Double> countMap) {
        // defer creates a new changed list for each subscription, so resubscribing does not carry
        // over goods from an earlier run. The final map reads that list after the callable has
        // filled it.
        return Observable.defer(() -> {
            List<IGoods> changed = new ArrayList<>();
            return Observable.fromCallable(() -> {
                Map<String, IGoods> goodsMap = requireOrder().getGoodsMap();
                for (Map.Entry<String, Double> entry : countMap.entrySet()) {
                    IGoods goods = goodsMap.get(entry.getKey());
                    // 已下单的菜品不在购物车里改
                    if (goods == null || goods.getStatus() != GoodsStatusEnum.TEMP) {
                        continue;
                    }
                    // A value of 0 or below removes the goods. It is still added to changed, so
                    // the result is true. Weighed goods take the value as a weight and are
                    // repriced by priceTotal. Other goods take its integer part as the count, so
                    // 2.7 becomes 2, and their totals are scaled as in updateCount.
                    if (entry.getValue() <= 0) {
                        goodsMap.remove(entry.getKey());
                    } else if (goods.isWeight()) {
                        goods.setWeight(entry.getValue());
                        priceTotal(goods);
                    } else {
                        int oldCount = goods.getCount();
                        int num = entry.getValue().intValue();
                        goods.setCount(num);
                        goods.setTotalPrice(goods.getTotalPrice() * num / oldCount);
                        goods.setOriginalTotalPrice(goods.getOriginalTotalPrice() * num / oldCount);
                    }
                    changed.add(goods);
                }
                return goodsChanged(changed);
            }).compose(CampaignRecalcTransformer.<CampaignApplyEvent>campaignTransformer()).map(event -> !changed.isEmpty());
        });
    }

    @Override
    public Observable<OrderChangeSet> getOrderState() {
        return unsupported("getOrderState");
    }

    @Override
    public Observable<Boolean> urgeDish(List<String> goodsUuids) {
        return Observable.defer(() -> {
            // The request carries the order's current version and an empty string as its first
            // argument. UUIDs missing from the order become null entries in the list. Unlike
            // refundGoods, no GOODS_CHANGED event is posted.
            Order order = requireOrder();
            return DealServices.goodsService().urgeDish("", order.getOrderId(), order.getOrderVersion(), currentGoods(order, goodsUuids))
                    .flatMap(version -> reloadOrder(order.getOrderId()));
        });
    }

    @Override
    public Observable<Boolean> urgeStart(List<String> goodsUuids) {
        return Observable.defer(() -> {
            // Same flow as urgeDish but through urgeStart. The returned version is ignored, and
            // the order is reloaded to pick up the new one.
            Order order = requireOrder();
            return DealServices.goodsService().urgeStart("", order.getOrderId(), order.getOrderVersion(), currentGoods(order, goodsUuids))
                    .flatMap(version -> reloadOrder(order.getOrderId()));
        });
    }
}
