/*
 * Keeps a FIFO list of jobs under its own lock, used as a pipeline's queue. Reading the head never
 * takes the item off, so the head stays in place until remove is called for it. add rejects an
 * item that is already present by equals, which for ScheduleJob compares job IDs, and wakes
 * threads blocked in peekBlock.
 */
package com.sankuai.sjst.print.receipt.schedule;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 打印任务队列
 */
public class ScheduleQueue<T> {

  private Queue<T> queue = new LinkedList<>();

  private ReentrantLock lock = new ReentrantLock();

  private Condition condition = lock.newCondition();

  /**
   * 获取头部节点并阻塞
   *
   * @return 头部节点
   */
  public T peekBlock() throws InterruptedException {
    lock.lock();
    try {
      T item;
      // The loop checks again after each wake-up, which covers spurious wake-ups and an item being
      // removed before the waiter gets the lock back.
      while ((item = queue.peek()) == null) {
        condition.await();
      }
      return item;
    } finally {
      lock.unlock();
    }
  }

  /**
   * 添加job任务
   *
   * @param item 任务
   * @return 添加布尔值
   */
  public boolean add(T item) {
    lock.lock();
    try {
      // contains scans the whole list, so adding costs time proportional to the queue length.
      if (queue.contains(item)) {
        return false;
      }
      queue.add(item);
      condition.signalAll();
      return true;
    } finally {
      lock.unlock();
    }
  }

  /**
   * 删除指定任务
   *
   * @param item 任务
   * @return 被删除的任务，不存在时为null
   */
  public T remove(T item) {
    lock.lock();
    try {
      // Only the first equal element is removed. The argument is returned rather than the stored
      // element, so for ScheduleJob the caller may get a different object with the same ID.
      if (queue.remove(item)) {
        lock.unlock();
      } else {
        lock.unlock();
        item = null;
      }
    } catch (Throwable e) {
      lock.unlock();
      throw e;
    }
    return item;
  }

  /**
   * 获取头部节点任务
   *
   * @return 头部节点
   */
  public T peek() {
    lock.lock();
    try {
      return queue.peek();
    } finally {
      lock.unlock();
    }
  }

  /**
   * 获取队列的任务数量
   *
   * @return 任务数量
   */
  public int size() {
    lock.lock();
    try {
      return queue.size();
    } finally {
      lock.unlock();
    }
  }

  /**
   * 获取队列的所有任务
   *
   * @return 全部任务
   */
  public List<T> getAll() {
    lock.lock();
    try {
      // Returns a copy, so callers can iterate it without holding the lock.
      return new ArrayList<>(queue);
    } finally {
      lock.unlock();
    }
  }

}
