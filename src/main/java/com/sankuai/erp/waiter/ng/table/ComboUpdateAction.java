/*
 * Rx callback that forwards each emitted TableComboTO to TableFragment.onComboChanged. Each
 * instance is bound to the single fragment given to its constructor.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.functions.Action1;

/**
 * 并台修改事件
 */
public final class ComboUpdateAction implements Action1 {
    /**
     * Static hook that PatchProxy checks on every call; when it holds no patch for this method,
     * the normal path runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableFragment fragment;

    public ComboUpdateAction(TableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "e85908cd5bb30e5e54199e0050f64d16", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "e85908cd5bb30e5e54199e0050f64d16", new Class[]{Object.class}, void.class);
            return;
        }
        // The raw Action1 lets any type through, so the cast is where a wrong emission type fails.
        fragment.onComboChanged((TableComboTO) o);
    }
}
