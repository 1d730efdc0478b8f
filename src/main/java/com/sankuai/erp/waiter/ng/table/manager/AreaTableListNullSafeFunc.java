/*
 * First step on the selectable-tables request: replaces a null AreaTableList with a new one so
 * later steps can read its fields.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import com.sankuai.sjst.rms.ls.table.model.AreaTableList;

import rx.functions.Func1;

public final class AreaTableListNullSafeFunc implements Func1 {
    public static final Func1 INSTANCE = new AreaTableListNullSafeFunc();

    @Override
    public Object call(Object aroundNPE) {
        return TableManagerPresenter.orEmptyAreaTableList(((AreaTableList) aroundNPE));
    }
}
