/*
 * Keeps one DishCart per order UUID in a process-wide singleton, and guards its HashMap with one
 * ReentrantLock so concurrent reads and writes don't interleave. remove and clear also detach
 * observers from the carts they drop.
 */
package com.sankuai.erp.waiter.ng.dish.menu.manager;

import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class DishMenuCache {
    public static final String className = DishMenuCache.class.getSimpleName();

    /**
     * Lazy and created once: the JVM initializes the holder class on first access.
     */
    public static DishMenuCache getInstance() {
        return SingletonHolder.getInstance();
    }

    private DishMenuCache() {
        dishMenus = new HashMap<>();
        lock = new ReentrantLock();
    }

    /**
     * Lookup and insert share the lock, so concurrent calls for one UUID get the same cart.
     */
    public DishCart getOrCreateMenu(final String orderUUID) {
        lock.lock();
        try {
            DishCart menu = dishMenus.get(orderUUID);
            if (menu == null) {
                menu = new DishCart();
                dishMenus.put(orderUUID, menu);
            }
            return menu;
        } finally {
            lock.unlock();
        }
    }

    public final void clear() {
        lock.lock();
        try {
            // Carts are emptied and lose their observers before the map is dropped.
            for (DishCart menu : dishMenus.values()) {
                menu.clear();
                menu.deleteObservers();
            }
            dishMenus.clear();
        } finally {
            lock.unlock();
        }
    }

    public final DishCart remove(final String orderUUID) {
        lock.lock();
        try {
            // Returns null for an unknown UUID; a removed cart keeps its contents.
            final DishCart menu = dishMenus.remove(orderUUID);
            if (menu != null) {
                menu.deleteObservers();
            }
            return menu;
        } finally {
            lock.unlock();
        }
    }

    public final void put(final String orderUUID, final DishCart menu) {
        lock.lock();
        try {
            dishMenus.put(orderUUID, menu);
        } finally {
            lock.unlock();
        }
    }

    /**
     * 点单状态缓存实例容器
     */
    private HashMap<String, DishCart> dishMenus;
    private ReentrantLock lock;

    private static class SingletonHolder {
        private static final DishMenuCache INSTANCE = new DishMenuCache();

        static DishMenuCache getInstance() {
            return INSTANCE;
        }

    }
}
