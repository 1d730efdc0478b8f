/*
 * Keeps one shared table of per-SKU remaining stock and a set of SKUs stopped for the day,
 * replaced on each refresh from the shop's stock summaries. The cart's dishes are held as a copied
 * snapshot, set directly or through onStockChanged. Every stock question builds a
 * SellingOffRequest, which may tag the dish's own no. getAvailableCount turns that request into
 * portions left, toResult maps that number to a RetainResult, and the many public aliases all call
 * these. Changes are pushed as true on a replaying subject that callers observe on the main
 * thread. Before an order, querySellOffDishes refreshes and then lists over-used dishes, and
 * adjustDishesByStock trims quantities in cart order.
 */
package com.sankuai.erp.waiter.ng.dish.stock;

import android.util.LongSparseArray;

import com.sankuai.erp.base.service.utils.ListUtils;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.ng.business.stock.model.bean.vo.ShopStockSummaryVO;
import com.sankuai.ng.business.stock.model.repository.shop.ShopStockRepositoryImpl;
import com.sankuai.ng.business.stock.util.NumberUtil2;
import com.sankuai.ng.consants.enums.GoodsStockTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 旧版点菜的沽清管理：门店库存模块的售卖计划（ShopStockRepositoryImpl.listSummaries）给出各SKU的剩余库存，
 * 扣除购物车里已点的数量（DishStockCalculator 折算到SKU）后，回答菜品还可点多少、是否售罄或库存不足；
 * 下单前按库存找出不足的菜品并把数量改到库存以内。库存为 Integer.MAX_VALUE 表示不限量。
 */
public final class SellingOffManager {
    /**
     * Returned whenever no SKU limits a dish. Callers compare against it for exact equality.
     */
    private static final double UNLIMITED = Integer.MAX_VALUE;
    private static final SellingOffManager INSTANCE = new SellingOffManager();
    /**
     * skuId -> 剩余库存，-1 不限量.
     */
    private final Map<Long, Double> stockCounts = new ConcurrentHashMap<>();
    /**
     * Holds only STOP_SALE_TODAY SKUs and is replaced on each refresh. isStopSale is the only
     * reader.
     */
    private final Set<Long> stopSaleSkus = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());
    /**
     * BehaviorSubject replays the latest value to new subscribers. toSerialized keeps onNext calls
     * from the refresh callback and from cart changes from overlapping.
     */
    private final rx.subjects.Subject<Boolean, Boolean> changes = rx.subjects.BehaviorSubject.<Boolean>create().toSerialized();
    private final Observer cartObserver = new SellingOffObserver(this);
    /**
     * The list is replaced as a whole and never changed in place, so readers on other threads
     * always see one complete list.
     */
    private volatile List<OrderDishBean> cartDishes = Collections.emptyList();

    private SellingOffManager() {
    }

    public static SellingOffManager getInstance() {
        return INSTANCE;
    }

    /**
     * 库存检查结果.
     */
    public static final class RetainResult {
        /**
         * desc 为菜品不可点时显示的状态文字.
         */
        public enum Type {
            /**
             * Only NONE and NOT_ENOUGH have text. checkSellable shows that text only for those two
             * types.
             */
            NOT_SET(""), NONE("售罄"), NOT_ENOUGH("库存不足"), ENOUGH("");

            public final String desc;

            Type(String desc) {
                this.desc = desc;
            }
        }

        public final Type type;
        public final double retain;

        private RetainResult(Type type, double retain) {
            this.type = type;
            this.retain = retain;
        }

        public static RetainResult notSet() {
            return new RetainResult(Type.NOT_SET, UNLIMITED);
        }

        public static RetainResult none() {
            return new RetainResult(Type.NONE, 0);
        }

        public static RetainResult notEnough(double retain) {
            return new RetainResult(Type.NOT_ENOUGH, retain);
        }

        public static RetainResult enough(double retain) {
            return new RetainResult(Type.ENOUGH, retain);
        }

        @Override
        public String toString() {
            return type + "(" + retain + ")";
        }
    }

    // ---- 库存数据 ----

    /**
     * 从门店库存模块重新拉取售卖计划，更新后通知订阅者.
     */
    public rx.Observable<Boolean> refresh() {
        // Each subscription starts a new listSummaries call. Results go into local maps first and
        // are then merged into the shared fields.
        return rx.Observable.create(subscriber -> ShopStockRepositoryImpl.getInstance().listSummaries().subscribe(
                summaries -> {
                    Map<Long, Double> counts = new ConcurrentHashMap<>();
                    Set<Long> stopped = new HashSet<>();
                    for (ShopStockSummaryVO summary : summaries) {
                        GoodsStockTypeEnum type = summary.getStockType();
                        if (type == GoodsStockTypeEnum.STOP_SALE_TODAY) {
                            stopped.add(summary.getGoodsId());
                        }
                        // A stopped SKU is both recorded in the stopped set and given a count of
                        // 0. OVERSOLD or an unlimited remaining quantity stores -1, which
                        // getAvailableCount skips.
                        if (type == GoodsStockTypeEnum.SELL_OUT || type == GoodsStockTypeEnum.STOP_SALE_TODAY) {
                            counts.put(summary.getGoodsId(), 0d);
                        } else if (type == GoodsStockTypeEnum.OVERSOLD || NumberUtil2.isUnlimited(summary.getRemainQuantity())) {
                            counts.put(summary.getGoodsId(), -1d);
                        } else {
                            counts.put(summary.getGoodsId(), summary.getRemainQuantity());
                        }
                    }
                    // addAll followed by retainAll replaces the contents without leaving the set
                    // empty in between.
                    stopSaleSkus.addAll(stopped);
                    stopSaleSkus.retainAll(stopped);
                    stockCounts.putAll(counts);
                    // SKUs missing from the new summaries are dropped, which makes them count as
                    // unlimited from now on.
                    stockCounts.keySet().retainAll(counts.keySet());
                    changes.onNext(true);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }, subscriber::onError));
    }

    /**
     * 库存变化（刷新、购物车变化），在主线程通知；订阅时先拉取一次库存.
     */
    public rx.Observable<Boolean> getSellingOffObservable() {
        // Each call starts a fresh fetch and only prints its errors. The returned stream replays
        // the last change, if there was one.
        refresh().subscribe(ok -> {
        }, Throwable::printStackTrace);
        return changes.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<Boolean> observeSellingOff() {
        return getSellingOffObservable();
    }

    /**
     * 按服务端核对的结果（skuId -> 剩余库存）更新库存.
     */
    public void updateStockCounts(Map<Long, Double> counts) {
        // putAll only adds or overwrites entries, so SKUs not in the argument keep their old
        // counts and the stop-sale set stays as it is.
        stockCounts.putAll(counts);
        changes.onNext(true);
    }

    // ---- 购物车 ----

    public Observer getCartObserver() {
        return cartObserver;
    }

    public void setCartDishes(List<OrderDishBean> dishes) {
        // The list is copied so that later edits to the caller's list do not change stock math. It
        // does not emit on changes, unlike onStockChanged.
        cartDishes = dishes == null ? Collections.<OrderDishBean>emptyList() : new ArrayList<>(dishes);
    }

    public void updateCartDishes(List<OrderDishBean> dishes) {
        setCartDishes(dishes);
    }

    public void bindDishes(List<OrderDishBean> dishes) {
        setCartDishes(dishes);
    }

    /**
     * 购物车（DishCart）变化时取其菜品.
     */
    public void onStockChanged(java.util.Observable observable, Object arg) {
        // Notifications from any observable other than a DishCart are ignored.
        if (observable instanceof DishCart) {
            setCartDishes(((DishCart) observable).getDishes());
            changes.onNext(true);
        }
    }

    // ---- 可点数量 ----

    private static SellingOffRequest requestOf(OrderDishBean dish, boolean excludeSelf) {
        SellingOffRequest.SellingOffRequestBuilder builder = new SellingOffRequest.SellingOffRequestBuilder().setPrimaryDish(dish);
        // The dish's own no is passed as a tag with the cart totals so that its own ordered
        // quantity need not count against stock. updateCount, getCountMessage and
        // getRetainIncludingSelected use this, as does the combo check when editMode is true.
        if (excludeSelf && dish != null && dish.dish != null && dish.dish.no != null) {
            builder.addTag(dish.dish.no);
        }
        return builder.build();
    }

    /**
     * 主菜还可点的数量：各SKU（剩余库存 - 购物车已点(不含 tags 指定的菜) - 请求里的菜）/ 每份用量 的最小值.
     */
    public double getAvailableCount(SellingOffRequest request) {
        OrderDishBean dish = request.getPrimaryDish();
        // An empty stock table, for example before the first refresh, makes every dish unlimited.
        if (dish == null || dish.dish == null || stockCounts.isEmpty()) {
            return UNLIMITED;
        }
        // This is the SKU usage of one portion of the dish. Dividing by it gives portions left.
        LongSparseArray<Double> need = DishStockCalculator.collectDishSkuQuantities(dish, 1);
        LongSparseArray<Double> used = DishStockCalculator.collectSkuQuantities(cartDishes, request.getTags());
        LongSparseArray<Double> requested = ListUtils.isEmpty(request.getDishes())
                ? new LongSparseArray<Double>() : DishStockCalculator.collectSkuQuantities(request.getDishes(), request.getTags());
        double available = UNLIMITED;
        for (int i = 0; i < need.size(); i++) {
            long skuId = need.keyAt(i);
            Double stock = stockCounts.get(skuId);
            double perUnit = need.valueAt(i);
            // SKUs with no entry, with an unlimited (-1) count, or that one portion does not use
            // are skipped.
            if (stock == null || stock < 0 || perUnit <= 0) {
                continue;
            }
            // Example: stock 10, cart uses 4 and the request adds nothing, at 2 per portion. Then
            // (10 - 4 - 0) / 2 = 3 portions, and the smallest such figure across the dish's SKUs
            // wins.
            double left = stock - used.get(skuId, 0d) - requested.get(skuId, 0d);
            available = Math.min(available, left / perUnit);
        }
        // An exact match means no SKU lowered the figure.
        if (available == UNLIMITED) {
            return UNLIMITED;
        }
        // A negative result, which happens when the cart already exceeds stock, is raised to 0.
        return Math.max(0, DishStockCalculator.truncateQuantity(dish, available));
    }

    public boolean checkStock(SellingOffRequest request, double count) {
        double available = getAvailableCount(request);
        // A count equal to the available figure passes within NumberUtils tolerance. For example,
        // with 3 available a count of 3 passes and 3.5 fails.
        return count < available || NumberUtils.isEqual(count, available);
    }

    public boolean isStockEnough(SellingOffRequest request, double count) {
        return checkStock(request, count);
    }

    public boolean isSellable(SellingOffRequest request, double count, boolean showTip) {
        boolean enough = checkStock(request, count);
        if (!enough && showTip) {
            // The tip works out the available count again rather than reusing the one computed
            // above.
            ToastUtils.show(getStockTip(request));
        }
        return enough;
    }

    public boolean checkStock(OrderDishBean dish, double count) {
        return checkStock(requestOf(dish, false), count);
    }

    public boolean checkStock(OrderDishBean dish, double count, boolean showTip) {
        return isSellable(requestOf(dish, false), count, showTip);
    }

    public boolean isSellable(OrderDishBean dish, double count, boolean showTip) {
        return isSellable(requestOf(dish, false), count, showTip);
    }

    public boolean canChangeCount(OrderDishBean dish, double count, boolean showTip) {
        return isSellable(requestOf(dish, false), count, showTip);
    }

    public boolean isStockEnough(OrderDishBean dish, double count) {
        return checkStock(dish, count);
    }

    public boolean checkDishStock(OrderDishBean dish, double count) {
        return checkStock(dish, count);
    }

    public boolean checkInputCount(OrderDishBean dish, double count) {
        return checkStock(dish, count);
    }

    /**
     * 把已点的菜改成 count 份是否可行（其本身已点的数量不占库存）.
     */
    public boolean updateCount(OrderDishBean dish, double count) {
        return checkStock(requestOf(dish, true), count);
    }

    /**
     * 剩余库存提示，如“剩余 2 份”，没有库存时“已售罄”.
     */
    public String getStockTip(SellingOffRequest request) {
        double available = getAvailableCount(request);
        // Zero or fewer portions gives the sold-out text.
        if (available <= 0) {
            return "已售罄";
        }
        String unit = request.getPrimaryDish() == null ? "" : OrderDishUtils.getGoodsUnit(request.getPrimaryDish().dish);
        // The count is formatted to at most 3 decimals. An empty unit falls back to 份, and the
        // unit must not be null because isEmpty is called on it.
        return "剩余 " + NumberUtils.format(available, 3) + " " + (unit.isEmpty() ? "份" : unit);
    }

    public String getStockLimit(SellingOffRequest request) {
        return getStockTip(request);
    }

    public String getUnit(OrderDishBean dish) {
        return getStockTip(requestOf(dish, false));
    }

    public String getDishStockTip(OrderDishBean dish) {
        return getUnit(dish);
    }

    public String getRemainTip(OrderDishBean dish) {
        return getUnit(dish);
    }

    public String getCountMessage(OrderDishBean dish) {
        return getStockTip(requestOf(dish, true));
    }

    public double getRetain(OrderDishBean dish) {
        return getAvailableCount(requestOf(dish, false));
    }

    /**
     * 含菜品自身已点数量的剩余库存.
     */
    public double getRetainIncludingSelected(OrderDishBean dish) {
        return getAvailableCount(requestOf(dish, true));
    }

    public double getRemainingStock(OrderDishBean dish) {
        return getRetain(dish);
    }

    public double getRemainingForLimit(OrderDishBean dish) {
        return getRetainIncludingSelected(dish);
    }

    // ---- 售罄状态 ----

    /**
     * 不限量 NOT_SET，无库存 NONE，不够起售数 NOT_ENOUGH，否则 ENOUGH.
     */
    public RetainResult getRetainResult(OrderDishBean dish) {
        // The dish's start amount is the threshold. For example, with 1 available and a start
        // amount of 2, the result is NOT_ENOUGH(1).
        return toResult(getRetain(dish), OrderDishUtils.getStartAmount(dish));
    }

    /**
     * 套餐子菜：每份套餐再加一份子菜（共 comboCount 份）是否还有库存；editMode 时子菜自身已点的不占库存.
     */
    public RetainResult getRetainResult(OrderDishBean child, double comboCount, boolean editMode) {
        // comboCount takes the place of the start amount as the threshold.
        return toResult(getAvailableCount(requestOf(child, editMode)), comboCount);
    }

    public RetainResult retain(OrderDishBean child, double comboCount, boolean editMode) {
        return getRetainResult(child, comboCount, editMode);
    }

    private static RetainResult toResult(double available, double minCount) {
        // The unlimited case is tested first, so an unlimited dish is never reported as NONE.
        if (NumberUtils.isEqual(available, UNLIMITED)) {
            return RetainResult.notSet();
        } else if (available <= 0) {
            return RetainResult.none();
        } else if (available < minCount) {
            return RetainResult.notEnough(available);
        }
        return RetainResult.enough(available);
    }

    public boolean isSoldOut(OrderDishBean dish) {
        return getRetainResult(dish).type == RetainResult.Type.NONE;
    }

    public boolean isStockShort(OrderDishBean dish) {
        return getRetainResult(dish).type == RetainResult.Type.NOT_ENOUGH;
    }

    public boolean isSellingOff(OrderDishBean dish) {
        // This is true only for NOT_ENOUGH, so a sold-out dish returns false here.
        return isStockShort(dish);
    }

    public boolean isStopSale(OrderDishBean dish) {
        // The check goes by skuId in the stop-sale set, independent of stock counts.
        return dish != null && dish.dish != null && stopSaleSkus.contains(dish.dish.skuId);
    }

    /**
     * 菜品可以打开点菜：售罄、库存不足时提示并返回 false.
     */
    public boolean checkSellable(OrderDishBean dish) {
        RetainResult result = getRetainResult(dish);
        // NOT_SET and ENOUGH pass without a message.
        if (result.type == RetainResult.Type.NONE || result.type == RetainResult.Type.NOT_ENOUGH) {
            ToastUtils.show(result.type.desc);
            return false;
        }
        return true;
    }

    public boolean checkDishAvailable(OrderDishBean dish) {
        return checkSellable(dish);
    }

    public boolean isSellingOffPopup(OrderDishBean dish) {
        return checkSellable(dish);
    }

    // ---- 下单前核对 ----

    /**
     * 重新拉取库存后，找出购物车里库存不足的菜品.
     */
    public rx.Observable<List<OrderDishBean>> querySellOffDishes(DishCart cart) {
        // flatMap runs only after refresh emits, so the check uses fresh counts. Refresh errors
        // reach the caller.
        return refresh().flatMap(ok -> handleSellingOffResult(cart, ok));
    }

    public rx.Observable<List<OrderDishBean>> checkSellingOff(DishCart cart) {
        return querySellOffDishes(cart);
    }

    public rx.Observable<List<OrderDishBean>> handleSellingOffResult(DishCart cart, Boolean refreshed) {
        // Every SKU in the stock table is checked.
        return rx.Observable.just(findInsufficientDishes(cart, stockCounts.keySet()));
    }

    /**
     * 购物车中用到 skuIds 里库存不足的SKU的菜品.
     */
    public List<OrderDishBean> findInsufficientDishes(DishCart cart, Set<Long> skuIds) {
        List<OrderDishBean> result = new ArrayList<>();
        List<OrderDishBean> dishes = cart.getDishes();
        // used is the total across the whole cart, including each dish itself. For example, with
        // stock 5 and two dishes needing 3 each, used is 6 > 5 and both dishes are returned.
        LongSparseArray<Double> used = DishStockCalculator.collectSkuQuantities(dishes);
        for (OrderDishBean dish : dishes) {
            LongSparseArray<Double> need = DishStockCalculator.collectDishSkuQuantities(dish, OrderDishUtils.getDishQuantity(dish));
            for (int i = 0; i < need.size(); i++) {
                long skuId = need.keyAt(i);
                Double stock = stockCounts.get(skuId);
                // SKUs that are unlimited or have no entry never flag a dish.
                if (skuIds.contains(skuId) && stock != null && stock >= 0 && used.get(skuId, 0d) > stock) {
                    result.add(dish);
                    // The loop stops at the first over-used SKU so that a dish is added only once.
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 购物车菜品按顺序占用库存，超出的改成库存以内的数量，一份都不够的去掉.
     */
    public List<OrderDishBean> adjustDishesByStock(DishCart cart) {
        List<OrderDishBean> result = new ArrayList<>();
        LongSparseArray<Double> used = new LongSparseArray<>();
        // Dishes claim stock in cart order. For example, with a stock of 5 at 1 per portion,
        // quantities of 3 then 4 become 3 then min(4, 2) = 2.
        for (OrderDishBean dish : cart.getDishes()) {
            LongSparseArray<Double> need = DishStockCalculator.collectDishSkuQuantities(dish, 1);
            double quantity = OrderDishUtils.getDishQuantity(dish);
            for (int i = 0; i < need.size(); i++) {
                Double stock = stockCounts.get(need.keyAt(i));
                if (stock != null && stock >= 0 && need.valueAt(i) > 0) {
                    quantity = Math.min(quantity, (stock - used.get(need.keyAt(i), 0d)) / need.valueAt(i));
                }
            }
            quantity = DishStockCalculator.truncateQuantity(dish, quantity);
            // A dish with no portion left is left out of the result. This method does not remove
            // it from the cart.
            if (quantity <= 0) {
                continue;
            }
            if (!NumberUtils.isEqual(quantity, OrderDishUtils.getDishQuantity(dish))) {
                // The quantity is written back through OrderDishUtils only when it has changed.
                OrderDishUtils.setDishQuantity(dish, quantity);
            }
            // Usage is counted from the adjusted quantity so that later dishes see what this dish
            // really takes.
            LongSparseArray<Double> taken = DishStockCalculator.collectDishSkuQuantities(dish, quantity);
            for (int i = 0; i < taken.size(); i++) {
                used.put(taken.keyAt(i), used.get(taken.keyAt(i), 0d) + taken.valueAt(i));
            }
            result.add(dish);
        }
        return result;
    }
}
