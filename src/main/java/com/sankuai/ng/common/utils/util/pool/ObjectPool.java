/*
 * Hands out reusable items from a fixed-size array, creating each slot's item through the
 * subclass's createItem the first time that slot is reached. acquire scans under a lock for the
 * first empty or non-busy slot and marks the item it hands out busy; callers give an item back by
 * clearing that item's own busy flag. When every slot is busy the pool raises its own busy flag
 * instead. close, also reachable through run, closes and empties every slot.
 */
package com.sankuai.ng.common.utils.util.pool;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CloseUtils;

import java.io.Closeable;
import java.util.concurrent.locks.ReentrantLock;

public abstract class ObjectPool<T extends PoolItem> implements Closeable, Runnable
{
    private static final String TAG = "DataPool";

    private final int size;

    private final T[] items;

    private final String name;

    private final boolean expandable;

    private boolean busy = false;

    private final ReentrantLock lock;

    public ObjectPool(String name, boolean expandable, T[] items)
    {
        this.size = items.length;
        this.items = items;
        this.name = name;
        this.expandable = expandable;
        this.lock = new ReentrantLock();
    }

    public T acquire()
    {
        T result = null;

        lock.lock();
        try
        {
            for (int i = 0; i < size; ++i)
            {
                T item = items[i];
                // A null slot gets its item created on the spot and handed out already busy, which
                // ends the scan.
                if (item == null)
                {
                    Logger2.debug(TAG, "add " + name + " i=" + i);
                    item = createItem();
                    items[i] = item;

                    item.setBusy(true);
                    result = item;
                    busy = false;
                    break;
                }
                if (!item.isBusy())
                {
                    item.setBusy(true);
                    result = item;
                    busy = false;
                    break;
                }
            }
            if (result == null)
            {
                busy = true;
            }
        }
        finally
        {
            lock.unlock();
        }

        // With size 2 and both items busy the scan finds nothing: the pool flags itself busy, and
        // an expandable pool returns an extra item that is kept outside the array, so close never
        // reaches it; a non-expandable pool returns null.
        if (result == null)
        {
            Logger2.error(TAG, name + " all busy");
            if (expandable)
            {
                result = createItem();
            }
        }

        return result;
    }

    @Override
    public void close()
    {
        lock.lock();
        try
        {
            for (int i = 0; i < size; i++)
            {
                CloseUtils.closeQuietly(items[i]);
                items[i] = null;
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    public T[] getItems()
    {
        return items;
    }

    protected abstract T createItem();

    @Override
    public void run()
    {
        close();
    }

    public boolean isBusy()
    {
        return busy;
    }

    public void setBusy(boolean busy)
    {
        this.busy = busy;
    }
}
