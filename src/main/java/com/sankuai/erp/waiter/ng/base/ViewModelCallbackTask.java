/*
 * Runnable that binds one BaseViewModel to one NamedValue, both captured at construction; each run
 * passes that same value to the model's emitEvent, unless a patch installed through patchRedirect
 * takes over the call.
 */
package com.sankuai.erp.waiter.ng.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewModelCallbackTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final NamedValue callback;
    private final BaseViewModel viewModel;

    public ViewModelCallbackTask(BaseViewModel baseViewModel, NamedValue namedValue) {
        this.viewModel = baseViewModel;
        this.callback = namedValue;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8fa9dcfe63ffce4dc1332e0c8b1b9ed8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8fa9dcfe63ffce4dc1332e0c8b1b9ed8", new Class[0], Void.TYPE);
        } else {
            // Running the task more than once emits the same NamedValue each time.
            this.viewModel.emitEvent(this.callback);
        }
    }
}
