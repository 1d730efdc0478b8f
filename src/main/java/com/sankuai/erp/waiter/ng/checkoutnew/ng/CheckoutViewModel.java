/*
 * Keeps one CheckoutContext per ViewModel instance, created with the ViewModel and exposed through
 * a public final field, so it lasts as long as the ViewModel does.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.ng;

import android.arch.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.waiter.ng.checkoutnew.CheckoutContext;

public class CheckoutViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CheckoutContext checkoutManager = new CheckoutContext();

}
