/*
 * Turns a stock-check JSON response into the cart dishes that lack stock, warns about them, and on
 * confirmation rewrites the cart. fetchSellingOffStock wraps emitSellingOffStock in an Observable
 * that runs on the computation scheduler and delivers on the Android main thread.
 * emitSellingOffStock parses the counts, stores them in the SellingOffManager singleton, then
 * searches the cart for short dishes among the parsed SKU ids and emits that list once.
 * showLowStockWarning shows the distinct dish names in a dialog whose confirm listener calls
 * applySellingOff. That call replaces the cart's dishes with SellingOffManager's adjusted list.
 */
package com.sankuai.erp.waiter.ng.dish.stock;

import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.erp.base.service.utils.ListUtils;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 菜品库存助手类.
 */
public final class StockCheckHelper {

    public StockCheckHelper() {
    }

    public static rx.Observable<List<OrderDishBean>> fetchSellingOffStock(final DishCart menuData, final String response) {
        // Parsing and the cart search run off the main thread, while the subscriber receives the
        // result on the main thread, where it may touch views.
        return rx.Observable.create(new StockCheckAction(response, menuData))
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static final void emitSellingOffStock(String response, DishCart menuData, rx.Subscriber subscriber) {
        subscriber.onStart();
        Map<Long, Double> stockCountMap = parseStockCounts(response);
        // Counts are stored before the search, which receives only this response's SKU ids.
        SellingOffManager.getInstance().updateStockCounts(stockCountMap);
        List<OrderDishBean> unavailableSkuIds = SellingOffManager.getInstance().findInsufficientDishes(menuData, stockCountMap.keySet());
        subscriber.onNext(unavailableSkuIds);
        subscriber.onCompleted();
    }

    public static void showLowStockWarning(@NonNull DishCart menuData,
                                           List<OrderDishBean> unavailableDishes) {
        StringBuilder toastText = new StringBuilder();
        int index = 0;
        // The LinkedHashSet drops repeated names and keeps first-seen order: dishes A, B, A
        // produce "A、B".
        LinkedHashSet<String> unavailableDishNames = new LinkedHashSet<>();
        for (OrderDishBean unavailableDish : unavailableDishes) {
            unavailableDishNames.add(OrderDishUtils.getDishName(unavailableDish));
        }
        for (String name : unavailableDishNames) {
            if (index++ != 0) {
                toastText.append('、');
            }
            toastText.append(name);
        }
        // The message says these dishes are short on stock and that their quantities will be
        // changed automatically.
        toastText.append("库存不足，将为您自动修改数量");
        ConfirmDialogUtils.showDialog(10, toastText.toString(),
                "", new SellingOffClickListener(menuData));
    }

    public static final void applySellingOff(DishCart menuData, View view) {
        menuData.replaceDishes(SellingOffManager.getInstance().adjustDishesByStock(menuData));
    }

    @NonNull
    private static Map<Long, Double> parseStockCounts(String response) {
        // ConcurrentHashMap rejects null keys and values, so the null check below also prevents a
        // NullPointerException on put.
        Map<Long, Double> stockCountMap = new ConcurrentHashMap<>();
        List<GoodsCountCheckResult> stockCounts = GsonUtils.fromJson(response,
                new TypeToken<List<GoodsCountCheckResult>>() {
                }.getType());
        // A null or empty parsed list yields an empty map, so no dish is reported as short.
        if (ListUtils.isEmpty(stockCounts)) {
            return stockCountMap;
        }
        for (GoodsCountCheckResult stockCount : stockCounts) {
            Long skuId = stockCount.getSkuId();
            Double quantity = stockCount.getRemainQuantity();
            SaleStatusEnum status = stockCount.getSaleStatus();
            if (skuId != null && quantity != null && status != null) {
                // Any status other than SALEABLE is recorded as zero remaining, whatever quantity
                // the server sent.
                stockCountMap.put(skuId, status == SaleStatusEnum.SALEABLE ? quantity.doubleValue() : 0.0);
            }
        }
        return stockCountMap;
    }
}
