/*
 * Fixed-capacity object pools. SimplePool keeps released instances in an array used as a stack, so
 * acquire returns the most recently released one, and SynchronizedPool runs both operations under
 * one private lock for use across threads. Neither creates objects, so an empty pool yields null.
 */
package com.sankuai.print.log.pool;

public final class ObjectPool {

    private ObjectPool() {
    }

    public interface Pool<T> {

        T acquire();

        boolean release(T instance);
    }

    /**
     * 简单对象池实现
     */
    public static class SimplePool<T> implements Pool<T> {

        /**
         * Slots 0 to size-1 hold pooled instances; slots from size upward stay null.
         */
        private final Object[] items;
        private int size;

        public SimplePool(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            items = new Object[maxPoolSize];
        }

        @Override
        public T acquire() {
            // 队列上有指定的对象，移出队列 空 复用
            @SuppressWarnings("unchecked")
            T instance = null;
            if (size > 0) {
                final int lastPooledIndex = size - 1;
                instance = (T) items[lastPooledIndex];
                // Clearing the slot drops the pool's reference to the instance being handed out.
                items[lastPooledIndex] = null;
                size--;
            }
            return instance;
        }

        @Override
        public boolean release(T instance) {

            // Releasing an instance that is already pooled, by reference identity, throws; the
            // check scans every pooled item. When the pool is full, release returns false and the
            // instance is not kept.
            if (contains(instance)) {
                throw new IllegalStateException("Already in the pool!");
            }
            // 加入池子，以后复用，复用池未达到上限
            if (size < items.length) {
                items[size] = instance;
                size++;
                return true;
            }
            return false;
        }


        private boolean contains(T instance) {
            for (int i = 0; i < size; i++) {
                if (items[i] == instance) {
                    return true;
                }
            }
            return false;
        }
    }


    public static class SynchronizedPool<T> extends SimplePool<T> {
        private final Object lock = new Object();

        public SynchronizedPool(int maxPoolSize) {
            super(maxPoolSize);
        }

        @Override
        public T acquire() {
            synchronized (lock) {
                return super.acquire();
            }
        }

        @Override
        public boolean release(T instance) {
            synchronized (lock) {
                return super.release(instance);
            }
        }
    }

}
