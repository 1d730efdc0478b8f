/*
 * Synchronized pool whose acquire never yields null: when nothing is pooled, it returns a fresh
 * instance from the subclass's create.
 */
package com.sankuai.print.log.pool;

public abstract class FactoryPool<T> extends ObjectPool.SynchronizedPool<T> {

    public FactoryPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public T acquire() {

        T instance = super.acquire();
        if (instance == null) {
            instance = create();
        }
        return instance;
    }

    public abstract T create();
}
