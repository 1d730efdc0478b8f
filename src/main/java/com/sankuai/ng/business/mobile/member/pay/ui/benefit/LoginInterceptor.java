/*
 * Gates a navigation request on member login before letting it through. With a member already
 * logged in, handleMemberLogin makes sure the request's intent-extra Bundle carries
 * key_current_card or key_card_id, then calls callback.a(). Otherwise waitForLogin subscribes on
 * RxBus for a MemberPayEvent and then navigateToLogin opens the member login page. A successful
 * login event adds the current card to the Bundle and calls callback.a(). The subscription field
 * is the only state kept between calls.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.benefit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.navigation.FragmentsNavigator;
import com.sankuai.ng.business.mobile.member.common.pay.event.MemberPayEvent;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.waimai.router.core.f;
import com.sankuai.waimai.router.core.h;
import com.sankuai.waimai.router.core.i;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class LoginInterceptor implements h {

    private static final String LOG_TAG = "LoginInterceptor";
    /**
     * Pending wait started by waitForLogin. It is null before the first wait and is replaced by
     * each new wait, so only the latest request and callback can be completed by a login event.
     */
    private Disposable subscription;

    @Override
    public void a(@NonNull final i request, @NonNull final f callback) {
        if (DealOperations.getMemberOperation().isMemberLogin()) {
            handleMemberLogin(request, callback);
        } else {
            waitForLogin(request, callback);
        }
    }

    //已经登录会员
    private void handleMemberLogin(@NonNull final i request, @NonNull final f callback) {
        Bundle bundle = request.a(Bundle.class, "com.sankuai.waimai.router.activity.intent_extra", new Bundle());
        // A card already passed in takes priority, and the Bundle is left untouched. Otherwise the
        // logged-in member's card id is added under key_card_id and the Bundle is handed back
        // through request.b. Both branches call callback.a().
        if (bundle.containsKey("key_current_card") || bundle.containsKey("key_card_id")) {
            callback.a();
            Logger2.info(LOG_TAG, "handleMemberLogin：跳转会员卡优惠页面");
        } else {
            Logger2.info(LOG_TAG, "handleMemberLogin：跳转会员卡优惠页面" + DealOperations.getMemberOperation().getVipCardId());
            bundle.putLong("key_card_id", DealOperations.getMemberOperation().getVipCardId());
            request.b("com.sankuai.waimai.router.activity.intent_extra", bundle);
            callback.a();
        }
    }

    //没有登录logout,等待登录消息
    private void waitForLogin(@NonNull final i request, @NonNull final f callback) {
        // Dropping any older wait first keeps two subscriptions from both reacting to the same
        // login event.
        disposeSubscription();
        // Only the first MemberPayEvent with isLoginSuccess true reaches the consumer (take(1)
        // after the filter); events that are not a successful login are skipped. The subscription
        // is made before navigateToLogin runs, so it is already listening when the login page opens.
        subscription = RxBus.getDefault().toObservable(MemberPayEvent.class)
                .filter(new Predicate<MemberPayEvent>() {
                    @Override
                    public boolean test(MemberPayEvent event) throws Exception {
                        return event.isLoginSuccess();
                    }
                })
                .take(1)
                .subscribe(new Consumer<MemberPayEvent>() {
                               @Override
                               public void accept(MemberPayEvent event) throws Exception {
                                   //登录成功，携带会员卡信息继续跳转
                                   disposeSubscription();
                                   // The event's current card is stored as a Serializable under
                                   // key_current_card, and request_enable_back_stack is set to
                                   // false, before callback.a() is called.
                                   Bundle bundle = request.a(Bundle.class, "com.sankuai.waimai.router.activity.intent_extra", new Bundle());
                                   bundle.putSerializable("key_current_card", event.getCurrentCard());
                                   Logger2.info(LOG_TAG, "handleMemberNoLogin：跳转会员卡优惠页面" + event.getCurrentCard().toString());
                                   request.b("com.sankuai.waimai.router.activity.intent_extra", bundle);
                                   request.a("com.sankuai.waimai.router.activity.request_enable_back_stack", false);
                                   callback.a();
                               }

                           }, new Consumer<Throwable>() {

                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Stream errors are logged and reported with callback.a(500)
                                   // instead of callback.a().
                                   Logger2.error(LOG_TAG, "handleMemberNoLogin：跳转会员卡优惠页面" + StringUtils2.throwableToString(throwable));
                                   callback.a(500);
                               }
                           }
                );
        //跳转到会员登录页面
        navigateToLogin(request);
    }

    @SuppressLint("CheckResult")
    private void navigateToLogin(i request) {
        // The login page gets key_benefit_page set to true. It also gets the current order id
        // under key_order when DealOperations has an order; with no order that key is simply
        // absent.
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_benefit_page", true);
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        if (order != null) {
            bundle.putString("key_order", order.getOrderId());
        }
        // request.i() is cast to FragmentActivity to get its support fragment manager, and the
        // cast throws ClassCastException if it is anything else. The target path is i.c followed
        // by /mobile/member/login.
        new FragmentsNavigator(request.i(), ((FragmentActivity) request.i()).getSupportFragmentManager())
                .navigate(com.sankuai.waimai.router.common.i.c + "/mobile/member/login", R.id.mobile_member_container_activity, null, bundle)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        // The navigation result is only logged and never touches callback, which
                        // waits on the login event instead.
                        if (success) {
                            Logger2.info(LOG_TAG, "跳转登录页面成功");
                        } else {
                            Logger2.info(LOG_TAG, "跳转登录页面失败");
                        }
                    }
                });
    }

    private void disposeSubscription() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
