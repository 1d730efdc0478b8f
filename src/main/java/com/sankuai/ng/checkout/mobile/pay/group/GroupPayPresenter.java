/*
 * Pays with and cancels group coupons for the current order, building RxJava streams that the view
 * callback observes. Both paying and cancelling check the remote `enableKmpGroupon` switch first.
 * When it is off, a maintenance dialog is shown and the stream errors with
 * `PayFlowCancelException` once the user taps its button. Cancelling shows a confirm dialog and
 * keeps only a true answer. It then checks permission, shows loading and calls the coupon service
 * for one code or a batch, delivering results on the main thread. Each service callback hides
 * loading and ends with a `PayResult`, a dialog or a toast, and the helper classes in this package
 * only forward into the package-private methods here.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.checkout.helper.CheckoutStatistics;
import com.sankuai.ng.checkout.mobile.pay.base.BasePayPresenter;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.exception.PayBaseException;
import com.sankuai.ng.checkout.service.common.exception.PayCodeException;
import com.sankuai.ng.checkout.service.common.exception.pay.PayFlowCancelException;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.kmp.groupcoupon.bean.cancelcoupon.CouponPayBatchCancelResp;
import com.sankuai.ng.kmp.groupcoupon.bean.cancelcoupon.CouponPayCancelResp;
import com.sankuai.ng.kmp.groupcoupon.bean.cancelcoupon.CouponPayRevoke;
import com.sankuai.ng.kmp.groupcoupon.callback.CouponBatchCancelCallback;
import com.sankuai.ng.kmp.groupcoupon.callback.CouponCancelCallback;
import com.sankuai.ng.kmp.groupcoupon.service.GroupCouponService;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import org.jetbrains.annotations.NotNull;

/**
 * 团购券支付与撤销
 */

public class GroupPayPresenter extends BasePayPresenter<GroupPayContract.CouponCallback> {

    /**
     * Log tag for the single and batch cancel callbacks; the null-bean and permission logs use
     * "PAY_PRESENTER" instead.
     */
    private static final String TAG = "GROUP_PAY";

    public GroupPayPresenter(GroupPayContract.CouponCallback callback, PaymentConfig paymentConfig) {
        super(callback, paymentConfig);
    }


    @Override
    public Observable<PayResult> pay() {
        // With the switch off, `startCouponPay` is never reached. The returned stream waits on the
        // dialog and then errors.
        return !HornConfigCenter.getInstance().businessConfig.enableKmpGroupon ?
                Observable.create(new PayUnavailableSubscriber(this))
                : getPayView().startCouponPay(getOrder());
    }

    /**
     * Called from `PayUnavailableSubscriber.subscribe`, so the dialog appears on subscription. The
     * error is emitted only from the dialog's action, so the stream stays open until the user taps
     * the button.
     */
    final void showPayUnavailable(final ObservableEmitter emitter) throws Exception {
        getPayView().showActionDialog("", "当前验券功能正在维护，可先去POS端进行验券", "我知道了",
                new Action() {
                    @Override
                    public void run() throws Exception {
                        PayRxUtils.emitError(emitter, new PayFlowCancelException("kmp不可用"));
                    }
                });
    }

    @Override
    public Observable<Boolean> payCoupon(OrderPayBean bean) {
        // Unlike `pay` and `cancelCoupon`, this does not check the switch. It passes the current
        // order, bean and view to `GroupPayFlow.queryGroupPay`.
        return GroupPayFlow.queryGroupPay(getOrder(), bean, getPayView());
    }

    @Override
    public Observable<PayResult> cancelCoupon(OrderPayBean bean) {
        // The switch is checked before the bean, so with the switch off even a null bean gets the
        // maintenance dialog rather than `PayCodeException`.
        if (!HornConfigCenter.getInstance().businessConfig.enableKmpGroupon) {
            return Observable.create(new CancelUnavailableSubscriber(this));
        }
        if (bean == null) {
            Logger2.w("PAY_PRESENTER", "coupon cancel, but bean is null.");
            return Observable.error(new PayCodeException("团购券数据为空."));
        }
        // The dialog title and rich message are built once, from the bean, before anything
        // subscribes.
        Pair<String, SpannableStringBuilder> content = GroupPayUtils.buildCancelMessage(bean);
        // The confirm dialog emits a Boolean, and `SuccessPredicate` drops false, so declining
        // sends no cancel request. `CancelBatchMapper` flat-maps a true answer into
        // `startCancelCoupon`. `NotifyCancelResultConsumer` then toasts successful results.
        return Observable.create(new ConfirmCancelSubscriber(this, content))
                .filter(SuccessPredicate.INSTANCE)
                .flatMap(new CancelBatchMapper(this, bean))
                .doOnNext(new NotifyCancelResultConsumer(this));
    }

    final void showCancelUnavailable(final ObservableEmitter emitter) throws Exception {
        // Same shape as `showPayUnavailable` with a cancel-specific message. It ends with the same
        // `PayFlowCancelException` after the user taps the button.
        getPayView().showActionDialog("", "当前团购券功能正在维护，可先去POS端进行撤销", "我知道了",
                new Action() {
                    @Override
                    public void run() throws Exception {
                        PayRxUtils.emitError(emitter, new PayFlowCancelException("kmp不可用"));
                    }
                });
    }

    void showCancelConfirmDialog(Pair<String, SpannableStringBuilder> content, final ObservableEmitter emitter) throws Exception {
        String title = content.first;
        SpannableStringBuilder message = content.second;
        // The emitter goes to `ConfirmResultConsumer`, which receives the user's choice from the
        // dialog.
        getPayView().showRichConfirm(title, message, ResourceUtils.getString(R.string.ck_group_not_cancel), ResourceUtils.getString(R.string.ck_group_cancel_confirm),
                new ConfirmResultConsumer(emitter), false);
    }

    /**
     * Used by `SuccessPredicate`. This relies on auto-unboxing, so the value passed in must not be
     * null.
     */
    static boolean unboxBoolean(Boolean b) throws Exception {
        return b;
    }

    ObservableSource<PayResult> startCancelOnConfirm(final OrderPayBean bean, Boolean b) throws Exception {
        // The Boolean is not used; thanks to the filter in `cancelCoupon`, only true answers
        // arrive here.
        return startCancelCoupon(bean);
    }

    void notifyCancelSuccess(PayResult result) throws Exception {
        // A toast appears only when the result is non-null, successful and flagged `isNeedNotify`.
        // Failures are shown by the dialogs and toasts in the cancel callbacks instead.
        if (result != null && result.getSuccess() && result.isNeedNotify()) {
            getPayView().showToast("团购券撤销成功");
        }
    }

    @Override
    public Observable<Boolean> refundCoupon(OrderPayBean bean) {
        // Delegates to `GroupPayFlow.queryGroupPayStatus` with the current order, bean and view.
        return GroupPayFlow.queryGroupPayStatus(getOrder(), bean, getPayView());
    }

    private Observable<PayResult> startCancelCoupon(final OrderPayBean bean) {
        // The null and permission checks return errors before `showLoading`, so these paths leave
        // no loading indicator to hide.
        if (bean == null) {
            return Observable.error(new PayCodeException("团购支付流水为空."));
        }

        if (!PermissionChecker2.getInstance().checkPermission(Permissions.Pay.COUPON_PAY)) {
            Logger2.e("PAY_PRESENTER", "[method = startCancelCoupon] do not have permission ");
            return Observable.error(new PayBaseException("权限校验不通过", false, true));
        }

        // Loading is shown before the request stream is built. Every service callback below calls
        // `hideLoading` when it answers.
        getPayView().showLoading(ResourceUtils.getString(R.string.nw_checkout_refunding));
        Observable<PayResult> observable;
        // The batch path is taken when `groupPurchasePays` has entries and not exactly one. For
        // example, 3 pays go to the batch path, while 1 pay or an empty or null list goes to the
        // single path, which uses `bean.orderPay`.
        if (!CollectionUtils2.isEmpty(bean.groupPurchasePays) && bean.groupPurchasePays.size() != 1) {
            if (CollectionUtils.isEmpty(bean.groupPurchasePays)) {
                return Observable.error(new PayCodeException("cancelBatchCoupons : 团购支付流水为空."));
            }
            // Reports a statistics event for the batch path; the single path reports a different
            // id.
            CheckoutStatistics.getInstance().reportBid("b_eco_whcilfxf_mc");
            observable = Observable.create(new BatchCancelSubscriber(this, bean));
        } else {
            // The single path needs `bean.orderPay`, because its code, pay number and pay type are
            // read from it.
            if (bean.orderPay == null) {
                return Observable.error(new PayCodeException("团购支付流水为空."));
            }
            CheckoutStatistics.getInstance().reportBid("b_eco_1sui6p93_mc");
            observable = Observable.create(new SingleCancelSubscriber(this, bean));
        }
        // Results are observed on the Android main thread, where `notifyCancelSuccess` and the
        // view callbacks run.
        return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Package-private entry point that lets the subscriber built in `startCancelCoupon` start the
     * single cancel with its emitter.
     */
    final void cancelSingleCouponWithEmitter(OrderPayBean bean, ObservableEmitter emitter) throws Exception {
        cancelSingleCoupon(bean, emitter);
    }

    /**
     * Package-private entry point that lets the subscriber built in `startCancelCoupon` start the
     * batch cancel with its emitter.
     */
    final void cancelBatchCouponsWithEmitter(OrderPayBean bean, ObservableEmitter emitter) throws Exception {
        cancelBatchCoupons(bean, emitter);
    }

    private void cancelSingleCoupon(@Nullable OrderPayBean bean, ObservableEmitter<PayResult> emitter) {
        // Both `bean` and `bean.orderPay` are dereferenced here. On the single path,
        // `startCancelCoupon` has already checked both.
        GroupCouponService couponService = GroupCouponManager.getInstance().createKmpGroupCouponService(getOrder(), bean.orderPay.getPayType());
        String couponCode = OrderPayHelper.getCouponCode(bean.orderPay);
        String payNo = OrderPayHelper.getPayNo(bean.orderPay);
        Logger2.i(TAG, "[method cancelSingleCoupon] couponCode: " + couponCode + "payNo: " + payNo);
        // The cancel request carries the coupon code, the pay number, this device's id and the
        // current order version (0 when there is no order).
        couponService.cancelCoupon(couponCode, payNo, getDeviceId(), getOrderVersion()
                , new CouponCancelCallback() {

                    @Override
                    public void onCancelledByOther(@NotNull CouponPayCancelResp couponPayCancelResp) {
                        getPayView().hideLoading();
                        // When another party has already cancelled, a fixed failure message is
                        // shown and the emitter is handed to the dialog's action.
                        showCancelFailDialog(emitter, "", ResourceUtils.getString(R.string.ck_coupon_cancel_by_other));
                    }

                    @Override
                    public void onSuccess(@NotNull CouponPayCancelResp couponPayCancelResp) {
                        getPayView().hideLoading();
                        // A success with a null or non-positive order version counts as a failure
                        // with amount 0. Otherwise the result is success with the amount paid from
                        // `bean.orderPay`. For example, version 5 gives `PayResult(true, payed)`.
                        if (couponPayCancelResp.getOrderVersion() == null || couponPayCancelResp.getOrderVersion() <= 0){
                            emitter.onNext(new PayResult(false,0L));
                        }else{
                            emitter.onNext(new PayResult(true, bean.orderPay.getPayed()));
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onCloudNetTimeout(int code, @NotNull String message) {
                        getPayView().hideLoading();
                        // 取消超时
                        showCancelTimeoutDialog(bean,emitter);
                        Logger2.e(TAG, "onCloudNetTimeout code = " + code);
                    }

                    @Override
                    public void onCloudNetError(int code, @NotNull String message) {
                        getPayView().hideLoading();
                        // 取消失败，网络错误
                        showCancelFailToast(emitter, ResourceUtils.getString(R.string.ck_network_reconnect));
                        Logger2.e(TAG, "onCloudNetError code = " + code);
                    }

                    @Override
                    public void onCommonError(int code, @NotNull String message) {
                        getPayView().hideLoading();
                        // 取消失败，常规错提示
                        showCancelFailDialog(emitter, "", message);
                    }

                    @Override
                    public void onEquityError(int code, @NotNull String message) {
                        getPayView().hideLoading();
                        // Equity error code 402 emits a failed result directly with no dialog.
                        // Every other code shows the server's message in a failure dialog.
                        if (code == 402) {
                            emitter.onNext(new PayResult(false, 0L));
                        } else { // 取消失败，权益类错误提示
                            showCancelFailDialog(emitter, "", message);
                        }
                    }
                });
    }

    private void cancelBatchCoupons(@NonNull final OrderPayBean bean, ObservableEmitter<PayResult> emitter) {
        // The batch path also reads the pay type from `bean.orderPay`, so `bean.orderPay` must be
        // non-null here as well.
        GroupCouponService couponService = GroupCouponManager.getInstance().createKmpGroupCouponService(getOrder(), bean.orderPay.getPayType());
        List<OrderPay> orderPays = new ArrayList<>();
        // Only pays in PAID status are sent. For example, three pays with one already cancelled
        // give two candidates.
        for (OrderPay pay : bean.groupPurchasePays) {
            if (OrderPayStatusEnum.PAID == pay.getStatus()) {
                orderPays.add(pay);
            }
        }
        List<String> couponCodes = new ArrayList<>();
        List<String> payNos = new ArrayList<>();
        // Empty coupon codes and empty pay numbers are each skipped on their own before the batch
        // request is sent.
        for (OrderPay pay : orderPays) {
            String couponCode = OrderPayHelper.getCouponCode(pay);
            if (!TextUtils.isEmpty(couponCode)) {
                couponCodes.add(couponCode);
            }
            String payNo = OrderPayHelper.getPayNo(pay);
            if (!TextUtils.isEmpty(payNo)) {
                payNos.add(payNo);
            }
        }
        couponService.batchCancelCoupons(couponCodes, payNos, getDeviceId(), getOrderVersion()
                , new CouponBatchCancelCallback() {
                    @Override
                    public void onSuccess(@NotNull CouponPayBatchCancelResp batchCancelResp) {
                        getPayView().hideLoading();
                        // Loading is hidden here, and the rest of the success handling is left to
                        // `handleCancelBatchResp`.
                        handleCancelBatchResp(batchCancelResp, bean, emitter);
                    }

                    @Override
                    public void onCloudNetError(int code, @NotNull String message) {
                        getPayView().hideLoading();
                        // 取消失败，网络错误
                        showCancelFailToast(emitter, ResourceUtils.getString(R.string.ck_network_reconnect));
                        Logger2.e(TAG, "onCloudNetError code = " + code);
                    }

                    @Override
                    public void onCommonError(int code, @NotNull String message) {
                        getPayView().hideLoading();
                        // 取消失败，常规错提示
                        showCancelFailDialog(emitter, "", message);
                    }

                    @Override
                    public void onEquityError(int code, @NotNull String message) {
                        getPayView().hideLoading();
                        // Same 402 rule as the single path: a failed result is emitted directly,
                        // and any other code shows a dialog.
                        if (code == 402) {
                            emitter.onNext(new PayResult(false, 0L));
                        } else {
                            // 取消失败，权益类错误提示
                            showCancelFailDialog(emitter, "", message);
                        }
                    }
                });
    }

    private void handleCancelBatchResp(@NotNull CouponPayBatchCancelResp batchCancelResp, @NonNull OrderPayBean bean, ObservableEmitter<PayResult> emitter) {
        // A non-positive order version in the batch response is a failure with amount 0, as in the
        // single path.
        if (batchCancelResp.getOrderVersion() <= 0) {
            emitter.onNext(new PayResult(false, 0L));
            emitter.onComplete();
        } else {
            List<CouponRevokeItem> couponRevokeItems = new ArrayList<>();
            List<CouponPayRevoke> couponPayRevokes = batchCancelResp.getCouponPayRevokes();
            // An empty or null revoke list also ends in failure, because no per-coupon outcome can
            // be shown.
            if (CollectionUtils.isEmpty(couponPayRevokes)) {
                Logger2.e("PAY_PRESENTER", "handleCancelBatchResp: couponPayRevokes == null");
                emitter.onNext(new PayResult(false, 0L));
                emitter.onComplete();
                return;
            } else {
                int cancelCouponCount = 0;
                // Counts revokes in CANCEL status. Null entries are skipped but still count toward
                // `size()`, so any null entry prevents the all-success shortcut. For example, 3
                // revokes all CANCEL is a success; 2 of 3 shows the dialog.
                for (CouponPayRevoke couponPayRevoke : couponPayRevokes) {
                    if (couponPayRevoke == null) {
                        continue;
                    }
                    if (couponPayRevoke.getPayStatus() == OrderPayStatusEnum.CANCEL.getStatus()) {
                        cancelCouponCount++;
                    }
                    couponRevokeItems.add(CouponRevokeItem.fromRevoke(couponPayRevoke));
                }
                if (cancelCouponCount == couponPayRevokes.size()) {//如果都退全是成功的，直接走成功流程
                    // Full success reports the amount from `bean.orderPay`, not a sum over the
                    // revoked coupons.
                    emitter.onNext(new PayResult(true, bean.orderPay.getPayed()));
                    emitter.onComplete();
                    return;
                }
                // On a partial result, the dialog lists each coupon's outcome. Whatever the user
                // taps, the stream ends with a failed result.
                getPayView().showBatchCancelDialog(couponRevokeItems, new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {// 不管这里如何直接取消
                        emitter.onNext(new PayResult(false, 0L));
                        emitter.onComplete();
                    }
                });
            }
        }
    }

    /**
     * The toast path ends the stream at once. A null emitter is only logged.
     */
    private void showCancelFailToast(ObservableEmitter<PayResult> emitter, String reason) {
        getPayView().hideLoading();
        getPayView().showToast(reason);
        if (emitter == null) {
            Logger2.w(TAG, "showCancelFailToast : emitter is null.");
        } else {
            emitter.onNext(new PayResult(false, 0L));
            emitter.onComplete();
        }
    }

    private void showCancelFailDialog(ObservableEmitter<PayResult> emitter, String title, String message) {
        getPayView().hideLoading();
        // The stream is not ended here. The emitter goes to `CancelFailAction`, which runs when
        // the dialog button is tapped.
        getPayView().showActionDialog(title, message, ResourceUtils.getString(R.string.nw_ck_i_know),
                new CancelFailAction(emitter));
    }

    /**
     * Emits `PayResult(false, 0)` and completes. A null emitter is only logged, under a message
     * naming `showCancelFailDialog`.
     */
    static void emitCancelFailure(ObservableEmitter emitter) throws Exception {
        if (emitter == null) {
            Logger2.w(TAG, "showCancelFailDialog : emitter is null.");
        } else {
            emitter.onNext(new PayResult(false, 0L));
            emitter.onComplete();
        }
    }

    private void showCancelTimeoutDialog(OrderPayBean bean, ObservableEmitter<PayResult> emitter){
        // Like the fail dialog, but the button's action is `CancelTimeoutAction`, which receives
        // the emitter.
        getPayView().showActionDialog("", ResourceUtils.getString(R.string.ck_cancel_coupon_timeout)
        , ResourceUtils.getString(R.string.nw_ck_i_know),
                new CancelTimeoutAction(emitter));
    }

    /**
     * Emits `PayResult(false, 0)` without calling `onComplete`, unlike `emitCancelFailure`.
     */
    static void emitCancelFailed(ObservableEmitter emitter) throws Exception {
        emitter.onNext(new PayResult(false, 0L));
    }

    private String getDeviceId() {
        // Reads the id from the `deviceInfo` field inherited from the base presenter.
        return deviceInfo.getDeviceId();
    }

    private int getOrderVersion() {
        Order order = getOrder();
        // Falls back to 0 when there is no current order. This value is sent with both single and
        // batch cancel requests.
        return order != null ? order.getOrderVersion() : 0;
    }

}
