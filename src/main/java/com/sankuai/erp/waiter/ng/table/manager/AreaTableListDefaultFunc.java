/*
 * Stateless RxJava mapping step that passes a nullable AreaTableList to
 * TableManagerPresenter.ensureAreaTableList, so a null response becomes a new instance.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import com.sankuai.sjst.rms.ls.table.model.AreaTableList;

import rx.functions.Func1;

public final class AreaTableListDefaultFunc implements Func1 {
    public static final Func1 INSTANCE = new AreaTableListDefaultFunc();

    @Override
    public Object call(Object bugProneAreaTableList) {
        return TableManagerPresenter.ensureAreaTableList(((AreaTableList) bugProneAreaTableList));
    }
}
