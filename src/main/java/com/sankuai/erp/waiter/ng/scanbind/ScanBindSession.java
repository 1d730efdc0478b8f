/*
 * Supplies the values for a request and handles its completion through one shared object. As a
 * RequestSpec, pathQuery returns the value of DeviceSdkConfig.getDxMappingId, httpMethod the
 * current waiter user's token or an empty string, bodyText the shop id string from
 * ScanBindManager's shared instance, and timeoutMillis and requestType the stored lastSyncTime and
 * retryCount. Those two numbers start at zero and change only through their setters, so they must
 * be set before the spec is read. As a FinishCallback, onComplete reports a login on another
 * device to GlobalEventHandler.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.event.GlobalEventHandler;
import com.sankuai.erp.waiter.ng.tech.net.xm.RequestSpec;
import com.sankuai.erp.waiter.ng.tech.net.xm.callback.FinishCallback;
import com.sankuai.ng.component.devicesdk.DeviceSdkConfig;

public class ScanBindSession implements RequestSpec, FinishCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created lazily by getInstance; the public constructor still allows separate instances whose
     * fields are not shared with this one.
     */
    private static ScanBindSession instance;
    /**
     * Returned by timeoutMillis; zero until setLastSyncTime stores a value.
     */
    private long lastSyncTime;
    /**
     * Returned by requestType; written only by setRetryCount.
     */
    private int retryCount;

    public ScanBindSession() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3db6b57b861b93139135f1e80da34eab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3db6b57b861b93139135f1e80da34eab", new Class[0], Void.TYPE);
            return;
        }
    }

    public static ScanBindSession getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "1509a922ce0b5fd8d605c9ee6d2146e0", 4611686018427387904L, new Class[0], ScanBindSession.class)) {
            return (ScanBindSession) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "1509a922ce0b5fd8d605c9ee6d2146e0", new Class[0], ScanBindSession.class);
        }
        // Checked without the lock for the common case and again under the class lock, so two
        // threads racing on first use construct only one instance.
        if (instance==null){
            synchronized (ScanBindSession.class){
                if (instance==null){
                    instance=new ScanBindSession();
                }
            }
        }
        return instance;
    }

    /**
     * 设备 SDK 提供的标识
     */
    @Override
    public String pathQuery() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1956fea52a6668c2f9a85975f452adfd", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1956fea52a6668c2f9a85975f452adfd", new Class[0], String.class);
        }
        return DeviceSdkConfig.getDxMappingId();
    }

    /**
     * 当前组件的 token，组件为空时返回空串
     */
    @Override
    public String httpMethod() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e86c77f49080a4d00993e491a3b23f53", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e86c77f49080a4d00993e491a3b23f53", new Class[0], String.class);
        }
        // No waiter user yields an empty string, never null; getWaiterUser is called a second time
        // to read the token.
        if (ComponentHolder.getComponent().getWaiterUser()!=null){
            return ComponentHolder.getComponent().getWaiterUser().getToken();
        }
        return "";
    }

    @Override
    public String bodyText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "433ba86e09e17772d25dbdaa4a5dedda", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "433ba86e09e17772d25dbdaa4a5dedda", new Class[0], String.class);
        }
        // Read fresh from ScanBindManager's shared instance on every call rather than stored in
        // this session.
        return ScanBindManager.getInstance().getShopIdString();
    }

    @Override
    public long timeoutMillis() {
        // No patch check guards this getter; e.g. after setLastSyncTime(5000) it returns 5000.
        return lastSyncTime;
    }

    @Override
    public void onComplete() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7fa49e42fb71fd342694b140674383d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7fa49e42fb71fd342694b140674383d1", new Class[0], Void.TYPE);
        } else {
            GlobalEventHandler.onLoginOnOtherDevice();
        }
    }

    public void setLastSyncTime(long lastSyncTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(lastSyncTime)}, this, patchRedirect, false, "ae8cedb025206ff8e069d0e3cc59023e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(lastSyncTime)}, this, patchRedirect, false, "ae8cedb025206ff8e069d0e3cc59023e", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.lastSyncTime = lastSyncTime;
        }
    }

    @Override
    public int requestType() {
        // Returns the stored count unchanged; e.g. setRetryCount(2) makes this return 2, and it is
        // 0 before any such call.
        return retryCount;
    }

    public void setRetryCount(int retryCount){
        this.retryCount=retryCount;
    }
}
