/*
 * Bridges the LiveData inside a ListenerList to that list's registerAll, pairing the owner with
 * the Registrar that was given to observe.
 */
package com.sankuai.erp.waiter.ng.member.vm.base;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ListenerObserver implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final ListenerList owner;
    private final ListenerList.Registrar registrar;

    public ListenerObserver(ListenerList owner, ListenerList.Registrar registrar) {
        this.owner = owner;
        this.registrar = registrar;
    }

    @Override
    public void onChanged(Object list) {
        // Otherwise each emitted value goes to registerAll as is, whether it is the pending
        // listener list or the null reset. A non-null value that is not a List would make the
        // unchecked cast throw.
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "76f5428794d11dc22a87190d311eb509", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "76f5428794d11dc22a87190d311eb509", new Class[]{Object.class}, Void.TYPE);
        } else {
            //noinspection unchecked
            owner.registerAll(registrar, (List<ListenerList.Listener>) list);
        }
    }
}
