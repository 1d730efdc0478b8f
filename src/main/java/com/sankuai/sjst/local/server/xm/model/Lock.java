/*
 * Keeps a plain lock flag with no owner and no reentrancy: lock() sets it only if it is clear,
 * tryLock retries lock() every 50 ms until a timeout, and unlock() clears it from any thread.
 */
package com.sankuai.sjst.local.server.xm.model;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Lock {
    private static final Logger log = LoggerFactory.getLogger(Lock.class);
    private volatile boolean isLocked = false;

    public synchronized boolean lock() {
        if (this.isLocked) {
            return false;
        } else {
            this.isLocked = true;
            return true;
        }
    }

    /**
     * Retries until timeout milliseconds have passed. A timeout of 0 or less never tries and
     * returns false, and an interrupt ends the wait with false.
     */
    public boolean tryLock(long timeout) {
        long time = System.currentTimeMillis();
        boolean acquired = false;

        while (System.currentTimeMillis() - time < timeout) {
            if (!this.isLocked() && this.lock()) {
                acquired = true;
                break;
            }

            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                log.info("lock error", e);
                return acquired;
            }
        }

        if (!acquired) {
            log.info("lock timeout");
        }

        return acquired;
    }

    public boolean isLocked() {
        return this.isLocked;
    }

    public synchronized void unlock() {
        this.isLocked = false;
    }
}
