/*
 * Holds up to maxSize released objects for reuse. acquire removes the oldest one or returns null
 * when empty, so callers must create a new object in that case.
 */
package com.sankuai.ng.common.widget.mobile.view;

import java.util.LinkedList;
import java.util.List;

/**
 * 有界池：只提供资源（例如View）复用，超过上限的资源不再缓存
 */
public class BoundedPool<T> {
    private List<T> pool = new LinkedList<T>();
    private int maxSize = 0;

    public BoundedPool(int maxSize) {
        // A maxSize below 1 is raised to 1, so the pool always keeps at least one object.
        this.maxSize = maxSize < 1 ? 1 : maxSize;
    }

    public T acquire() {
        T item = null;
        if (!pool.isEmpty()) {
            item = pool.remove(0);
        }
        return item;
    }

    public void release(T t) {
        // Objects released while the pool is full are dropped.
        if (pool.size() < maxSize) {
            pool.add(t);
        }
    }


    /**
     * 清空池
     */
    public void clear() {
        pool.clear();
    }
}
