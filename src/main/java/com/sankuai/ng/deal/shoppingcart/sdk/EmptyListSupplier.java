/*
 * Singleton Supplier that forwards every get call to ShoppingCartCore.access$17100 and returns
 * that value unchanged.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.ng.commonutils.Suppliers;

final class EmptyListSupplier implements Suppliers.Supplier {
    private static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    private EmptyListSupplier() {
    }

    public static Suppliers.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return ShoppingCartCore.access$17100();
    }
}
