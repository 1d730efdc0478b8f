/*
 * Singleton Supplier whose get returns whatever ShoppingCartCore.access$17000 returns on each
 * call; it holds no state of its own.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.ng.commonutils.Suppliers;

final class EmptyCollectionSupplier implements Suppliers.Supplier {
    private static final EmptyCollectionSupplier INSTANCE = new EmptyCollectionSupplier();

    private EmptyCollectionSupplier() {
    }

    public static Suppliers.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return ShoppingCartCore.access$17000();
    }
}
