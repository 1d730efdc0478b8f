/*
 * java.util Observer that forwards each notification, with its observable and argument, to
 * SellingOffManager.onStockChanged for stock updates.
 */
package com.sankuai.erp.waiter.ng.dish.stock;

import java.util.Observable;
import java.util.Observer;

/**
 * 估清监听器.
 */
public final class SellingOffObserver implements Observer {

    private final SellingOffManager sellingOffManager;

    public SellingOffObserver(SellingOffManager sellingOffManager) {
        this.sellingOffManager = sellingOffManager;
    }

    @Override
    public void update(Observable observable, Object object) {
        sellingOffManager.onStockChanged(observable, object);
    }
}
