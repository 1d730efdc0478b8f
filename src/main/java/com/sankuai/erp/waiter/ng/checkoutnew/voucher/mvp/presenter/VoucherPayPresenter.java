/*
 * Submits an offline voucher payment for an order and turns the outcome into view updates and
 * monitoring events. submitVoucherPay builds the request, shows loading and subscribes to the
 * network call on the IO scheduler. The unwrapped response, or any error, comes back on the main
 * thread through PaySuccessAction or PayErrorAction, which call onPaySuccess or onPayError. Both
 * handlers begin by dismissing the loading state that submitVoucherPay showed.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.voucher.mvp.presenter;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.checkoutnew.voucher.mvp.contract.VoucherPayContract;
import com.sankuai.erp.waiter.ng.tech.mvp.base.BasePresenter;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayReq;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayResp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoucherPayPresenter extends BasePresenter<VoucherPayContract.View2> implements VoucherPayContract.Presenter {

    @Override
    public void submitVoucherPay(int count, Order order, int payType, boolean forceUse) {
        OfflineVoucherPayReq req = new OfflineVoucherPayReq();
        req.setCount(count);
        req.setOrderId(order.getOrderId());
        req.setOrderVersion(order.getOrderVersion());
        req.setPayType(payType);
        // The flag is sent as an int: true becomes 1 and false becomes 0.
        req.setForceUse(forceUse ? 1 : 0);

        // This is taken before the call so that both handlers can report the elapsed time for the
        // whole round trip.
        long startTime = System.currentTimeMillis();
        getView().showLoading();

        // The stream itself yields only the response, so the request context is carried in the two
        // action objects instead.
        addSubscription(WaiterNetworkManager.getRoutedService(LsNgApiService.class)
                .payByOfflineVoucher(req)
                .compose(RxErrorTransformer.defaultResponseTransformer())
                .map(VoucherResponseMapper.instance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaySuccessAction(this, count, order, payType, startTime), new PayErrorAction(this, order, startTime)));
    }

    /**
     * VoucherResponseMapper uses this to unwrap the payload, and the cast assumes this call's data
     * is an OfflineVoucherPayResp.
     */
    public static final OfflineVoucherPayResp extractResponse(ApiResponse response) {
        return (OfflineVoucherPayResp) response.getData();
    }

    public final void onPaySuccess(int count, Order order, int payType, long startTime, OfflineVoucherPayResp resp) {
        getView().dismissLoading();
        // On a discount conflict the view gets the proposed recombination together with the
        // original count, order and pay type. Only the no-conflict branch shows the success toast
        // and calls dismiss2.
        if (resp.hasDiscountConflict) {
            LoganLogger.debug("voucher", "抵用券核销-存在冲突");

            getView().applyDiscount(resp.discountRecombination, count, order, payType);

            BusinessMonitor.logGroupCoupon("抵用券-支付-遇到冲突",
                    order.getOrderId(),
                    "抵用券核销-存在冲突",
                    "",
                    BusinessMonitor.elapsedSince(startTime),
                    0);
        } else {
            LoganLogger.debug("voucher", "抵用券核销成功");

            BusinessMonitor.logGroupCoupon("抵用券-支付-支付成功",
                    order.getOrderId(),
                    "抵用券-抵用券支付成功",
                    "",
                    BusinessMonitor.elapsedSince(startTime),
                    0);

            getView().shortToast(R.string.nw_checkout_voucher_consume_success);
            getView().dismiss2();
        }
    }

    public final void onPayError(Order order, long startTime, Throwable throwable) {
        getView().dismissLoading();
        LoganLogger.error("voucher", "抵用券支付错误", throwable);

        BusinessMonitor.logGroupCouponError("抵用券-核销-失败",
                order.getOrderId(),
                "抵用券-核销-失败",
                BusinessMonitor.elapsedSince(startTime),
                throwable);

        // An ApiException that is already marked as handled is only logged. Any other ApiException
        // shows its own error message, and every other Throwable shows a generic message.
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;

            if (apiException.isHandle()) {
                LoganLogger.error("voucher", "已经处理的异常");
            } else {
                getView().shortToast(apiException.getErrorMsg());
            }
        } else {
            getView().shortToast("支付遇到错误");
        }
    }
}
