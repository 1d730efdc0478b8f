/*
 * Cancels one member coupon discount on the current order and reports the outcome through
 * CancelCouponCallback. When orderHolder says the order has unsaved changes, the order is saved
 * first and the cancel request is sent only after the save succeeds. The request goes through
 * DealOperations' member operations with a one-element list. The response updates the current
 * order's version and is turned into a success, conflict or failure message. Each subscription is
 * registered with addDisposable.
 */
package com.sankuai.ng.checkout.mobile.interactor;

import com.sankuai.ng.checkout.Interactor.base.BaseMobileInteractor;
import com.sankuai.ng.checkout.Interactor.base.ICheckoutInteractor;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.to.CouponBackResultItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackResp;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 撤销会员优惠券
 */
public class MemberCouponCancelInteractor extends BaseMobileInteractor {

    //参数
    private OrderDiscount coupon;
    /**
     * Receives messages, the conflict notice and the state change. It is also attached as the
     * view.
     */
    private CancelCouponCallback callback;

    //构造函数
    public MemberCouponCancelInteractor(final OrderDiscount coupon, final CancelCouponCallback callback) {
        this.coupon = coupon;
        this.callback = callback;
        attachView(callback);
    }


    @Override
    protected String getTag() {
        return "Checkout_MemberCancelCouponInteractor";
    }

    @Override
    protected void onRun() {
          /*
          如果参数为空
         */
        if (coupon == null) {
            // A null coupon shows an empty message and logs. onStateChanged is not called on this
            // path.
            callback.showMessage("");
            Logger2.error(getTag(), "[method = cancelMemberCoupon] discountNo is empty");
        } else {
            if (orderFacade.needSaveOrder()) {
                //核销前先存单
                orderFacade.saveOrder().observeOn(Schedulers.mainThread()).subscribe(new ApiObserver<Order>() {
                    @Override
                    public void onNext(Order order) {
                        Logger2.info(getTag(), "会员核销前存单成功 orderId = " + order.getOrderId());
                        handleOrderSaved(order);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    void handleOrderSaved(Order order) {
                        cancelCoupon();
                    }

                    @Override
                    public void onApiError(ApiException ex) {
                        // A failed save shows the error text, or an empty string when already
                        // handled, and never sends the cancel request. Unlike a failed cancel, it
                        // does not call onStateChanged.
                        handleError(ex);
                        callback.showMessage(ex.isHandle() ? "" : ex.getErrorMsg());
                    }
                });
            } else {
                cancelCoupon();
            }
        }
    }

    /**
     * Repeats the null check because it is also reached from the save observer.
     */
    private void cancelCoupon() {
        if (coupon == null) {
            Logger2.error(getTag(), "[method = cancelMemberCoupon] param is null");
        } else {
            List<OrderDiscount> couponList = new ArrayList<OrderDiscount>();
            couponList.add(coupon);
            DealOperations.getMemberOperation().payBackDiscounts(couponList, false)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<VipPayBackResp>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            addDisposable(disposable);
                        }

                        @Override
                        public void onNext(VipPayBackResp vipPayBackResp) {
                            handleCancelResult(vipPayBackResp);
                        }

                        @Override
                        public void onApiError(ApiException ex) {
                            Logger2.error(getTag(), "[method = cancelMemberCoupon] ex = " + ex.getMessage());
                            // Falls back to a generic failure text when the error has no message.
                            // An already handled error shows an empty string instead.
                            String msgTxt = !StringUtils2.isEmpty(ex.getErrorMsg()) ? ex.getErrorMsg() : "撤销失败";
                            callback.showMessage(ex.isHandle() ? "" : msgTxt);
                            callback.onStateChanged(true);
                        }
                    });
        }

    }

    /**
     * A null response shows a failure message. Otherwise the empty message first clears any
     * earlier text before the outcome is shown.
     */
    private void handleCancelResult(VipPayBackResp vipPayBackResp) {
        //处理返回结果

        if(vipPayBackResp == null ){
            Logger2.error(getTag(), "[method = onNext] orderVersion exception");
            callback.showMessage("撤销失败");
        } else {
            callback.showMessage("");
            // The order version from the response is written to the current order before the items
            // are examined, so later requests use the new version.
            orderFacade.getCachedOrder().setOrderVersion(vipPayBackResp.orderVersion);
            List<CouponBackResultItem> list = vipPayBackResp.getCouponList();
            if (!CollectionUtils2.isEmpty(list)) {
                // Only the first result item is checked, since exactly one coupon was sent. A null
                // item, a true status or an empty list all count as success.
                CouponBackResultItem item = list.get(0);
                if (null == item || item.isStatus()) {
                    callback.showMessage("撤销成功");
                } else {
                    // For this result code, the coupon's trade number is passed to
                    // onCouponsConflict with existPromo false, and no message is shown.
                    if (item.getCode() == 1117) {
                        List<String> disCountTrade = new ArrayList<>();
                        disCountTrade.add(coupon.getExtra().getTradeNo());
                        callback.onCouponsConflict(false, disCountTrade);
                    } else {
                        callback.showMessage(StringUtils2.isEmpty(item.getMsg()) ? "撤销失败" : item.getMsg());
                    }
                }
            } else {
                callback.showMessage("撤销成功");
            }
        }
        // Runs for every response, including null and conflict, after the outcome has been
        // reported.
        callback.onStateChanged(true);
    }


    //回调
    public interface CancelCouponCallback extends ICheckoutInteractor.InteractorView {
        void showMessage(String message);

        void onStateChanged(boolean couponOperating);

        void onCouponsConflict(boolean existPromo, List<String> disCountTrade);
    }
}
