/*
 * Unbounded blocking queue for a thread pool. It keeps elements in a PriorityQueue by natural
 * ordering, and for elements that implement Delayed it holds back the head until its delay has
 * expired. Elements that are not Delayed count as ready at once. Only the head is examined, so a
 * ready element behind an unexpired head waits too. One ReentrantLock guards every operation, and
 * the available condition wakes takers. At most one leader thread sleeps for the head's remaining
 * delay while other takers wait untimed until signalled.
 */
package com.sankuai.peripheral.manage.check;

import java.util.AbstractQueue;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.PriorityQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 为线程池提供服务的延时队列，按优先级排序，实现了Delayed的元素到期后才能取出
 */
class PriorityDelayQueue<E> extends AbstractQueue<E> implements BlockingQueue<E> {

    /**
     * 用来控制并发访问队列的锁
     */
    private final transient ReentrantLock lock = new ReentrantLock();
    /**
     * 延时队列底层实现
     */
    private final PriorityQueue<E> queue = new PriorityQueue<E>();

    /**
     * 正在等待队首元素到期的线程
     */
    private Thread leader = null;

    /**
     * 队首元素变化或可以获取时触发
     */
    private final Condition available = lock.newCondition();

    public PriorityDelayQueue() {
    }

    public PriorityDelayQueue(Collection<? extends E> initItems) {
        // AbstractQueue.addAll routes each item through add and then offer; a null collection
        // throws NullPointerException.
        this.addAll(initItems);
    }

    public boolean add(E e) {
        return offer(e);
    }

    public boolean offer(E e) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // A null element makes PriorityQueue throw NullPointerException before anything is
            // signalled.
            queue.offer(e);
            // Only a new head changes how long takers must sleep. So only then is the leader
            // dropped and one waiter woken to recompute the delay.
            if (queue.peek() == e) {
                leader = null;
                available.signal();
            }
            return true;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Never blocks because capacity is unbounded.
     */
    public void put(E e) {
        offer(e);
    }

    public boolean offer(E e, long timeout, TimeUnit unit) {
        // Timeout and unit are ignored; the element is always accepted at once.
        return offer(e);
    }

    public E poll() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            E first = queue.peek();
            // Non-blocking: null means either an empty queue or a Delayed head that is not yet
            // due.
            if (first == null || (first instanceof Delayed && ((Delayed) first).getDelay(TimeUnit.NANOSECONDS) > 0)) {
                return null;
            } else {
                return queue.poll();
            }
        } finally {
            lock.unlock();
        }
    }

    public E take() throws InterruptedException {
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            for (;;) {
                E first = queue.peek();
                if (first == null) {
                    available.await();
                } else {
                    // A head that is not Delayed gets delay 0 and is returned immediately.
                    long delay = first instanceof Delayed ? ((Delayed) first).getDelay(TimeUnit.NANOSECONDS) : 0;
                    if (delay <= 0) {
                        return queue.poll();
                    } else if (leader != null) {
                        // Another thread is already timing the head, so this one waits until
                        // signalled.
                        available.await();
                    } else {
                        Thread thisThread = Thread.currentThread();
                        leader = thisThread;
                        try {
                            // Returns when the delay passes, or earlier if offer installs a new
                            // head and signals; the loop then re-reads the head.
                            available.awaitNanos(delay);
                        } finally {
                            // offer may already have cleared leader for a new head, so reset it
                            // only if it still names this thread.
                            if (leader == thisThread) {
                                leader = null;
                            }
                        }
                    }
                }
            }
        } finally {
            // Runs on every exit, including interruption, so a remaining head always gets a waiter
            // woken to time it.
            if (leader == null && queue.peek() != null) {
                available.signal();
            }
            lock.unlock();
        }
    }

    public E poll(long timeout, TimeUnit unit) throws InterruptedException {
        // Remaining wait budget in nanoseconds, reduced by each wait below.
        long nanos = unit.toNanos(timeout);
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            for (;;) {
                E first = queue.peek();
                if (first == null) {
                    if (nanos <= 0) {
                        return null;
                    } else {
                        nanos = available.awaitNanos(nanos);
                    }
                } else {
                    long delay = first instanceof Delayed ? ((Delayed) first).getDelay(TimeUnit.NANOSECONDS) : 0;
                    if (delay <= 0) {
                        return queue.poll();
                    } else if (nanos <= 0) {
                        return null;
                    } else if (nanos < delay || leader != null) {
                        nanos = available.awaitNanos(nanos);
                    } else {
                        Thread thisThread = Thread.currentThread();
                        leader = thisThread;
                        try {
                            long timeLeft = available.awaitNanos(delay);
                            // Charges only the time actually slept. Example: with delay 300 ms and
                            // an early wake with 100 ms left, 200 ms is deducted from nanos.
                            nanos -= delay - timeLeft;
                        } finally {
                            if (leader == thisThread) {
                                leader = null;
                            }
                        }
                    }
                }
            }
        } finally {
            if (leader == null && queue.peek() != null) {
                available.signal();
            }
            lock.unlock();
        }
    }

    public E peek() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return queue.peek();
        } finally {
            lock.unlock();
        }
    }

    public int size() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return queue.size();
        } finally {
            lock.unlock();
        }
    }

    public int drainTo(Collection<? super E> c) {
        if (c == null)
            throw new NullPointerException();
        if (c == this)
            throw new IllegalArgumentException();
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int n = 0;
            for (; ; ) {
                E first = queue.peek();
                // Stops at the first head that is not due, so ready elements sorted behind it stay
                // queued.
                if (first == null || (first instanceof Delayed && ((Delayed) first).getDelay(TimeUnit.NANOSECONDS) > 0)) {
                    break;
                }
                c.add(queue.poll());
                ++n;
            }
            return n;
        } finally {
            lock.unlock();
        }
    }

    public int drainTo(Collection<? super E> c, int maxElements) {
        if (c == null) {
            throw new NullPointerException();
        }
        if (c == this) {
            throw new IllegalArgumentException();
        }
        // A non-positive limit drains nothing and returns before taking the lock.
        if (maxElements <= 0) {
            return 0;
        }
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int n = 0;
            while (n < maxElements) {
                E first = queue.peek();
                if (first == null || (first instanceof Delayed && ((Delayed) first).getDelay(TimeUnit.NANOSECONDS) > 0)) {
                    break;
                }
                c.add(queue.poll());
                ++n;
            }
            return n;
        } finally {
            lock.unlock();
        }
    }

    public void clear() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            queue.clear();
        } finally {
            lock.unlock();
        }
    }

    public int remainingCapacity() {
        // The queue never refuses an element, so capacity is reported as unbounded.
        return Integer.MAX_VALUE;
    }

    public Object[] toArray() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // The array follows PriorityQueue's internal layout, not priority order.
            return queue.toArray();
        } finally {
            lock.unlock();
        }
    }

    public <T> T[] toArray(T[] a) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return queue.toArray(a);
        } finally {
            lock.unlock();
        }
    }

    public boolean remove(Object o) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return queue.remove(o);
        } finally {
            lock.unlock();
        }
    }

    public Iterator<E> iterator() {
        // Iterates a copy taken under the lock, so later offers and takes neither disturb it nor
        // show up in it.
        return new SnapshotIterator<E>(toArray());
    }

    private class SnapshotIterator<E> implements Iterator<E> {

        /**
         * 迭代器持有的数组快照，创建时初始化，之后不再改变。
         * 这样的设计可以使它可以支持外部的同时修改
         */
        final Object[] a;
        int cursor;

        /**
         * 上次next返回元素的下标，-1表示没有
         */
        int lastRet;

        SnapshotIterator(Object[] array) {
            lastRet = -1;
            a = array;
        }

        public boolean hasNext() {
            return cursor < a.length;
        }

        @SuppressWarnings("unchecked")
        public E next() {
            if (cursor >= a.length) {
                throw new NoSuchElementException();
            }
            lastRet = cursor;
            return (E)a[cursor++];
        }

        public void remove() {
            // Allowed once per next(), because lastRet goes back to -1 below.
            if (lastRet < 0) {
                throw new IllegalStateException();
            }
            Object x = a[lastRet];
            lastRet = -1;
            // 队列里可能已经不存在这个对象，所以还是从队列里面删一遍
            final ReentrantLock lock = PriorityDelayQueue.this.lock;
            lock.lock();
            try {
                Iterator it = PriorityDelayQueue.this.queue.iterator();
                while (it.hasNext()) {
                    // Matches by identity, not equals, so only that exact instance is removed; if
                    // it has already been taken, nothing changes.
                    if (it.next() == x) {
                        it.remove();
                        return;
                    }
                }
            } finally {
                lock.unlock();
            }
        }
    }
}
