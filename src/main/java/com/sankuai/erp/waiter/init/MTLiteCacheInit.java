/*
 * Startup step, run in every process, that configures the MTLiteCache store once. Debug is off,
 * AesEncryptInterceptor is the encryption step and ObjectSerializeInterceptor is the serialisation
 * step, and the root block is named rms_waiter.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.component.appinit.api.SimpleAppInit;
import com.sankuai.erp.component.appinit.common.AppInit;
import com.sankuai.erp.waiter.ng.tech.cache.AesEncryptInterceptor;
import com.sankuai.erp.waiter.ng.tech.cache.ObjectSerializeInterceptor;
import com.sankuai.lite.cache.MTLiteCache;

@AppInit(process = com.sankuai.erp.component.appinit.common.Process.ALL, priority = 11)
public class MTLiteCacheInit extends SimpleAppInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MTLiteCacheInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad610e8d7b2cb5217f45f47ed8dc0ee8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad610e8d7b2cb5217f45f47ed8dc0ee8", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.component.appinit.api.SimpleAppInit
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7959bc1371f8efd5b24c88c4535ab5de", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7959bc1371f8efd5b24c88c4535ab5de", new Class[0], Void.TYPE);
        } else {
            // initialize comes last, after every setting has been given to the builder. The value
            // given to clearWhenAppUpdate is passed exactly as written, and the root block name
            // has to stay the same for data saved under it to be reached again.
            MTLiteCache.initializer(mApplication).debug(false).encyptInterceptor(new AesEncryptInterceptor()).serializeInterceptor(new ObjectSerializeInterceptor()).rootBlock("rms_waiter").clearWhenAppUpdate(5001300).initialize();
        }
    }
}
