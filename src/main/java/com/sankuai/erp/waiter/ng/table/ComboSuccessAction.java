/*
 * Rx success callback that passes each emitted TableComboTO to TableFragment.onComboDismissed. The
 * fragment is fixed at construction and held in a final field for as long as the action lives.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.functions.Action1;

/**
 * 将并台结果交给 TableFragment 处理
 */
public final class ComboSuccessAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableFragment fragment;

    public ComboSuccessAction(TableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        // A patch found through changeQuickRedirect takes over the call and returns early, so
        // onComboDismissed is skipped.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "621aaaba2a20696c51fa708262035080", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "621aaaba2a20696c51fa708262035080", new Class[]{Object.class}, void.class);
            return;
        }
        // A value of any other type fails the cast with ClassCastException.
        fragment.onComboDismissed((TableComboTO) o);
    }
}
