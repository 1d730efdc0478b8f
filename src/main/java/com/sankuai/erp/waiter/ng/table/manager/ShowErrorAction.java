/*
 * Shared error callback for saving a selection; casts the Throwable and lets showApiError decide
 * whether to toast.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import rx.functions.Action1;

public final class ShowErrorAction implements Action1 {
    public static final Action1 INSTANCE = new ShowErrorAction();

    @Override
    public void call(Object any_throwable) {
        TableManagerPresenter.showApiError((Throwable) any_throwable);
    }

}
