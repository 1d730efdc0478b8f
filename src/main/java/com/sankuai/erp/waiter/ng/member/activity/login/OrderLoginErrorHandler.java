/*
 * RxJava error callback for an order login attempt. It captures the view model, the order, the
 * chosen card and sourceId at construction. When the stream fails, it passes them with the error
 * to LoginViewModel.onLoginError, so the report names the attempt that failed.
 */
package com.sankuai.erp.waiter.ng.member.activity.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import rx.functions.Action1;

public final class OrderLoginErrorHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final long sourceId;
    private final SimpleCardDTO card;
    private final Order order;
    private final LoginViewModel viewModel;

    /**
     * @param viewModel 登录界面ViewModel
     * @param order     当前订单
     * @param card      当前会员卡
     * @param sourceId  业务ID
     */
    public OrderLoginErrorHandler(LoginViewModel viewModel, Order order, SimpleCardDTO card, long sourceId) {

        // All four fields are final, so a handler reports only the order and card it was created
        // with; each attempt needs its own handler.
        this.viewModel = viewModel;
        this.order = order;
        this.card = card;
        this.sourceId = sourceId;
    }

    @Override
    public void call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "22437cf37751acf8ae300f90431e4d55", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "22437cf37751acf8ae300f90431e4d55", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The argument arrives as Object because the class implements the raw Action1 type, and it
        // is cast to Throwable here.
        viewModel.onLoginError(order, card, sourceId, (Throwable) throwable);
    }
}
