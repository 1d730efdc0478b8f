/*
 * Implements g.b's a() by returning the provideNetworkValue() result of the NVNETWorkInit it was
 * built with, unless a PatchProxy-installed patch supplies the string.
 */
package com.sankuai.erp.waiter.init;

import com.dianping.nvnetwork.g;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NvNetworkConfigProvider implements g.b {

    public static ChangeQuickRedirect patchRedirect;

    private final NVNETWorkInit nvNetworkInit;

    public NvNetworkConfigProvider(NVNETWorkInit nvNetworkInit) {
        this.nvNetworkInit = nvNetworkInit;
    }

    @Override
    public String a() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2b616706398817c1166079cb29f6c4ba", 4611686018427387904L, new Class[0], String.class)) {
            // The patched result is cast to String, so a patch must return a String or null.
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2b616706398817c1166079cb29f6c4ba", new Class[0], String.class);
        }
        return nvNetworkInit.provideNetworkValue();
    }
}
