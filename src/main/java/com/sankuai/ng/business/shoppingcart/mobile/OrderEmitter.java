/*
 * Wraps one order save as a reactive source. When an emitter arrives, it passes the held order,
 * the extra value and that emitter to OrderSaver.subscribeSaveOrder, and rethrows any failure
 * unchanged.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

class OrderEmitter implements io.reactivex.am {
    private final Order order;
    private final Object extra;

    public OrderEmitter(Order order, Object extra) {
        this.order = order;
        this.extra = extra;
    }

    @Override
    public void a(io.reactivex.ak emitter) {
        try {
            OrderSaver.subscribeSaveOrder(order, extra, emitter);
        } catch (Throwable throwable) {
            // The generic throws clause on sneakyThrow lets a checked exception leave a() even
            // though a() declares none.
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
