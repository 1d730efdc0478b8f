/*
 * Contract for opening the dish cart screen from an activity, given an entry value.
 */
package com.sankuai.erp.waiter.ng.router;

import android.support.v4.app.FragmentActivity;

public interface CartNavigator {
    void openCart(FragmentActivity caller, String enter);
}
