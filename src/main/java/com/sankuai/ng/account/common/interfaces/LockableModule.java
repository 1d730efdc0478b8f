/*
 * Declares a lock action and a direct boolean query of the locked state.
 */
package com.sankuai.ng.account.common.interfaces;

public interface LockableModule {

    void lock();

    boolean isLocked();
}
