/*
 * Counts jobs under the instance lock, so other threads see each increment.
 */
package com.sankuai.erp.core.driver;

public class JobCounter {

    private long count;

    public synchronized long getCount() {
        return count;
    }

    public synchronized void increment() {
        count += 1;
    }
}
