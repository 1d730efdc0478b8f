/*
 * Action that, when run, calls finishCheckOrder on the held service and rethrows any throwable
 * unchanged, checked or not.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

class OwnerDisposeAction implements io.reactivex.functions.a {
    private final AbstractOrderCommonService service;

    public OwnerDisposeAction(AbstractOrderCommonService service) {
        this.service = service;
    }

    @Override
    public void a() {
        try {
            service.finishCheckOrder();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the generic T lets the compiler accept a checked throwable here,
        // so a() needs no throws clause.
        throw (T) thrown;
    }
}
