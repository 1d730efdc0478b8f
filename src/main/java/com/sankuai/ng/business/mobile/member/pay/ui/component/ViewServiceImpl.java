/*
 * Shows member-payment prompts as RxJava Observables, so callers can chain on the user's button
 * choice. Each dialog method builds a CommonDialog over the current top activity only when the
 * Observable is subscribed, and emits a MemberResult when a button is tapped. subscribeOn moves
 * the dialog work onto the main thread, because the views are built inside subscribe. The result
 * codes are shared across methods: 1 follows a confirm tap, and 2 follows a cancel tap or a
 * discount choice that is declined or can't be offered. The withdraw-failure dialog ends its
 * stream with an error instead of a value.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.component;

import android.view.View;

import com.sankuai.ng.business.mobile.member.base.MemberResult;
import com.sankuai.ng.business.mobile.member.common.pay.exceptions.MemberLogoutException;
import com.sankuai.ng.business.mobile.member.pay.command.interfaces.IViewService;
import com.sankuai.ng.checkout.service.common.ICkMobileSelfService;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.NetworkUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

@ServiceInterface(interfaceClass = IViewService.class, key = "member-view")
public class ViewServiceImpl implements IViewService {
    @Override
    public Observable<MemberResult> showNotice(String message) {
        // A notice is the plain dialog with a null title.
        return showDialog(null, message);
    }

    @Override
    public Observable<MemberResult> showDialog(String title, String message) {
        // Nothing is shown until subscription, and each subscription shows a new dialog. No cancel
        // listener is set, so tapping confirm is the only path that emits and completes the
        // stream.
        return Observable.create(new ObservableOnSubscribe<MemberResult>() {
            @Override
            public void subscribe(final ObservableEmitter<MemberResult> emitter) throws Exception {
                // The dialog attaches to whichever activity is on top at subscription time, not
                // when the Observable was built.
                CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
                dialog.setTitle(title);
                dialog.setMessage(message);
                dialog.setConfirmText("我知道了");
                dialog.setButtonMode(2);
                dialog.setConfirmListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // Confirm emits a single result with code 1, then completes.
                        emitter.onNext(new MemberResult<>(1));
                        emitter.onComplete();
                    }
                });
                dialog.show();
            }
        }).subscribeOn(Schedulers.mainThread());
    }

    @Override
    public Observable<MemberResult> confirmDiscountConflict(VipLoginResp resp) {
        // When resp is null or carries no discount recombination there is nothing to resolve, so
        // the method falls through to an immediate code 2.
        if (resp != null && resp.getDiscountRecombination() != null) {
            ICkMobileSelfService service = ServiceLocator.getService(ICkMobileSelfService.class);
            if (service != null) {
                // The conflict prompt is delegated to the checkout self-service, and its Boolean
                // answer is mapped to 1 for continue and 2 for cancel; for example, a user tapping
                // continue yields code 1.
                return service.requestDiscount(ActivityUtils.getTopActivity(), resp.discountRecombination,
                        "优惠冲突提示", "使用会员价后会导致优惠冲突", "取消", "继续")
                        .map(new Function<Boolean, MemberResult>() {
                            @Override
                            public MemberResult apply(Boolean isContinue) throws Exception {
                                return isContinue
                                        ? new MemberResult<>(1)
                                        : new MemberResult<>(2);
                            }
                        }).subscribeOn(Schedulers.mainThread());
            }
        }
        // This line is also reached when the checkout service can't be located, so callers see the
        // same code 2 as a cancel.
        return Observable.just(new MemberResult(2));
    }

    @Override
    public Observable<MemberResult> showPayResultDialog() {
        return Observable.create(new ObservableOnSubscribe<MemberResult>() {
            @Override
            public void subscribe(final ObservableEmitter<MemberResult> emitter) throws Exception {
                CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
                dialog.setButtonMode(1);
                dialog.setTitle("支付异常");
                dialog.setConfirmText("查询支付结果");
                dialog.setCancelText("暂不处理");

                // The message is picked once, when the dialog is built: with a network connection
                // it asks the user to run the query, and without one it asks them to check the
                // network first.
                dialog.setMessage(NetworkUtils.isNetworkAvailable(ActivityUtils.getTopActivity())
                         ? "暂未查询到支付结果，请点击查询按钮进行查询"
                         : "网络连接失败，请检查网络后点击查询按钮查询支付结果");
                dialog.setConfirmListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // Confirm, which queries the result, emits code 1; cancel, which leaves it
                        // for now, emits code 2. Both complete the stream.
                        emitter.onNext(new MemberResult<>(1));
                        emitter.onComplete();
                    }
                });
                dialog.setCancelListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        emitter.onNext(new MemberResult<>(2));
                        emitter.onComplete();
                    }
                });
                dialog.show();
            }
        }).subscribeOn(Schedulers.mainThread());
    }

    @Override
    public Observable<MemberResult> showWithdrawFailedDialog(final String message) {
        return Observable.create(new ObservableOnSubscribe<MemberResult>() {
            @Override
            public void subscribe(final ObservableEmitter<MemberResult> emitter) throws Exception {
                CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
                dialog.setTitle("会员资产撤销失败");
                dialog.setMessage(message);
                dialog.setConfirmText("我知道了");
                dialog.setButtonMode(2);
                dialog.setConfirmListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // Confirm ends the stream with a MemberLogoutException rather than a
                        // value, so subscribers handle this dialog in their error path.
                        emitter.onError(new MemberLogoutException("会员资产撤销失败"));
                        emitter.onComplete();
                    }
                });
                dialog.show();
            }
        }).subscribeOn(Schedulers.mainThread());
    }
}
