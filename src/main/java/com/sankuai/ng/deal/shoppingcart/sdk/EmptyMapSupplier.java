/*
 * Singleton Supplier that returns the result of ShoppingCartCore.access$17200 on every get call.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.ng.commonutils.Suppliers;

final class EmptyMapSupplier implements Suppliers.Supplier {
    private static final EmptyMapSupplier INSTANCE = new EmptyMapSupplier();

    private EmptyMapSupplier() {
    }

    public static Suppliers.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return ShoppingCartCore.access$17200();
    }
}
