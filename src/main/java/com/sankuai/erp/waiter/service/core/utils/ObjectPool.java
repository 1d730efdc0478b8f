package com.sankuai.erp.waiter.service.core.utils;

import java.util.LinkedList;
import java.util.List;

/**
 * 对象池
 *
 */
public class ObjectPool<T> {

    /**
     * 在当前池化管理对象的队列
     */
    private List<T> items;
    /**
     * 对象池最大容量
     */
    private int maxSize = 0;

    public ObjectPool(int maxSize) {
        items = new LinkedList<>();
        // Sizes below 1 are raised to 1, so the pool can always cache one item.
        this.maxSize = (maxSize < 1) ? 1 : maxSize; //at least one
    }

    /**
     * 获得对象（从队列中获取并删除第一个对象，如果没有，返回null，由使用者自行创建对象）。
     *
     * @return
     */
    public T acquire() {
        if (!items.isEmpty()) {
            //take first available
            T item = (T) items.remove(0);
            return item;
        }
        //if here - caller must allocate a new one
        return null;
    }

    /**
     * 释放对象（如果当前没有超过maxSize，对象池缓存对象，等待下一次使用）
     *
     * @param item
     */
    public void release(T item) {
        // Items released when full are dropped; nothing prevents the same item being stored twice.
        if (items.size() < maxSize) {
            items.add(item);
        }
    }

    /**
     * 清空所有对象
     */
    public void clear() {
        items.clear();
    }
}
