/*
 * When a() runs, it reports the bridge call as cancelled through BridgeMethod2.notifyCancelled,
 * passing the bridge and callback captured at construction.
 */
package com.sankuai.ng.business.common.mrnbridge;

/**
 * ============================================
 * 取消桥方法调用的回调
 * ============================================
 */
class InvokeCallback implements io.reactivex.functions.a {
    private final BridgeMethod2 bridge;
    private final AsyncBridgeMethod.Callback callback;

    public InvokeCallback(BridgeMethod2 bridge, AsyncBridgeMethod.Callback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void a() {
        BridgeMethod2.notifyCancelled(bridge, callback);
    }
}
