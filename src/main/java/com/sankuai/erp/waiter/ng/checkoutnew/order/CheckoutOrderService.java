/*
 * Sends an order's reduction update to the server and emits the Integer the server answers with,
 * using one shared instance built by a nested holder class. checkout builds an Rx chain on the
 * routed LsNgApiService: two shared transformers handle response errors and lost connections,
 * ResponseDataMapper unwraps the response through extractData, the request runs on the io
 * scheduler and results arrive on the Android main thread. checkoutWithoutOddment zeroes the
 * order's oddment in place and then runs the same chain. Every method first asks PatchProxy
 * whether a replacement is registered on quickRedirect, and if so returns the dispatched result
 * instead of running its own body.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.ws.ConnectionLostExceptionHandler;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Single shared service for updating the order's reduction. Obtain it through getInstance rather
 * than the public constructor.
 */
public class CheckoutOrderService {
    /**
     * Read by every PatchProxy check in this class to look up a replacement for the method being
     * called.
     */
    public static ChangeQuickRedirect quickRedirect;
    public CheckoutOrderService() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8955ce10176e54a514a61ee53a72af53", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8955ce10176e54a514a61ee53a72af53", new Class[0], Void.TYPE);
        }
    }

    public static CheckoutOrderService getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "7297b872e7c1e25375483508ef3bd170", 4611686018427387904L, new Class[0], CheckoutOrderService.class)) {
            return (CheckoutOrderService) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "7297b872e7c1e25375483508ef3bd170", new Class[0], CheckoutOrderService.class);
        }
        // The JVM loads InstanceHolder on its first use, so the instance is built on the first
        // call, only once, under the class initialization lock, with no explicit synchronization.
        return InstanceHolder.getInstance();
    }

    /**
     * Sends the order through updateOrderReduction on the routed service and emits the response's
     * Integer data, with ResponseDataMapper supplying that conversion.
     */
    public Observable<Integer> checkout(OrderTO order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, quickRedirect, false, "090adb2e481a0f2a54d27de27f1a2604", 4611686018427387904L, new Class[]{OrderTO.class}, Observable.class)) {
            return (Observable<Integer>) PatchProxy.accessDispatch(new Object[]{order}, this, quickRedirect, false, "090adb2e481a0f2a54d27de27f1a2604", new Class[]{OrderTO.class}, Observable.class);
        }
        // Both transformers act on the whole ApiResponse stream before map reduces it to the
        // Integer. subscribeOn moves the request off the main thread, and observeOn delivers
        // results and errors on the Android main thread, so subscribers may update views.
        return WaiterNetworkManager.getRoutedService(LsNgApiService.class).updateOrderReduction(order)
                .compose(RxErrorTransformer.defaultResponseTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .map(ResponseDataMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sets oddment to 0 on the passed order itself, so the caller's OrderTO still holds the zero
     * afterwards, then sends it through checkout. order, order.order and order.order.base must be
     * non-null, or a NullPointerException is thrown before any request is made.
     */
    public Observable<Integer> checkoutWithoutOddment(OrderTO order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, quickRedirect, false, "1d9178c12bd52350b57bc6abec71cf19", 4611686018427387904L, new Class[]{OrderTO.class}, Observable.class)) {
            return (Observable<Integer>) PatchProxy.accessDispatch(new Object[]{order}, this, quickRedirect, false, "1d9178c12bd52350b57bc6abec71cf19", new Class[]{OrderTO.class}, Observable.class);
        }
        order.order.base.oddment = 0L;
        return checkout(order);
    }

    /**
     * Public and static so ResponseDataMapper can reach it from its call method; a null response
     * throws a NullPointerException.
     */
    public static final Integer extractData(ApiResponse<Integer> response) {
        if (PatchProxy.isSupport(new Object[]{response}, null, quickRedirect, true, "6e9dfcd64b54c85a323545a06378279b", 4611686018427387904L, new Class[]{ApiResponse.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{response}, null, quickRedirect, true, "6e9dfcd64b54c85a323545a06378279b", new Class[]{ApiResponse.class}, Integer.class);
        }
        return response.getData();
    }

    /**
     * Holds the single instance; its static initializer runs when getInstance first touches the
     * class.
     */
    private static class InstanceHolder {
        public static ChangeQuickRedirect quickRedirect;
        private static final CheckoutOrderService INSTANCE;

        static {
            if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "c20b0ab0313e38eb229683df1f3db5b7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "c20b0ab0313e38eb229683df1f3db5b7", new Class[0], Void.TYPE);
                // When this branch runs, INSTANCE is null, and getInstance returns null to every
                // caller.
                INSTANCE = null;
            } else {
                INSTANCE = new CheckoutOrderService();
            }
        }

        public InstanceHolder() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "dc1070792d3dc2c9ff8e79b726457618", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "dc1070792d3dc2c9ff8e79b726457618", new Class[0], Void.TYPE);
            }
        }

        public static CheckoutOrderService getInstance() {
            return INSTANCE;
        }
    }
}
