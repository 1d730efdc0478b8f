/*
 * 可锁住触摸的视图：锁住时吞掉全部触摸事件
 */
package com.sankuai.ng.mobile.table.view;

public interface TouchLockable {

    void lockTouch();

    /**
     * Undoes lockTouch so touch events reach the view again.
     */
    void unlockTouch();
}
