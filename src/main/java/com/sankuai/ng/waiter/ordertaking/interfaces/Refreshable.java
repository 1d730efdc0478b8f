/*
 * Declares a single hideLoading callback for components that can be refreshed.
 */
package com.sankuai.ng.waiter.ordertaking.interfaces;

public interface Refreshable {
    void hideLoading();
}
