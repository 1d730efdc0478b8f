/*
 * Binds a member card to the current order, settles any member-price conflict the bind reports,
 * and emits the resulting order version. The bind response is split in flatMap into three cases.
 * When there are unusable-price reasons, a message is shown. When there is a discount
 * recombination, a choice dialog is shown that may force member pricing. Otherwise the version
 * passes straight through. Each emitted version posts a MemberPayEvent for the current order; an
 * error is logged and, when its code says the order already has a member, flagged handled and
 * followed by a logout event.
 */
package com.sankuai.ng.business.mobile.member.pay.command;

import com.sankuai.ng.business.mobile.member.base.MemberResult;
import com.sankuai.ng.business.mobile.member.common.pay.event.MemberLogoutEvent;
import com.sankuai.ng.business.mobile.member.common.pay.event.MemberPayEvent;
import com.sankuai.ng.business.mobile.member.pay.command.interfaces.IViewService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiExceptionConverter;
import com.sankuai.ng.common.service.ServiceManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Description: 绑定会员命令，封装了，会员登录和绑定相关的的逻辑
 */
public final class BindMemberCommand extends PayCommand<Integer> {
    private static final String TAG = "BindMemberCommand";
    private IOrderFlowService orderFlowService;

    /**
     * The order flow service is looked up once here; createObservable uses it to wrap the bind
     * call with composeTransformer(false).
     */
    public BindMemberCommand(long cardId) {
        this.cardId = cardId;
        orderFlowService = ServiceManager.getService(IOrderFlowService.class);
    }

    private long cardId;


    @Override
    protected Observable<Integer> createObservable() {
        Logger2.log(TAG, "绑定会员：cardId->" + cardId);

        Observable zx =
                DealOperations.getMemberOperation()
                        .loginVip(cardId)
                        .compose(orderFlowService.composeTransformer(false))
                        .flatMap(new Function<VipLoginResp, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(final VipLoginResp loginResp) throws Exception {

                        Observable zx = null;
                        //有不能用的会员价的原因
                        if (!CollectionUtils.isEmpty(loginResp.getUnusableMemberPriceReasonList())) {
                            final String msg =
                                    loginResp.getUnusableMemberPriceReasonList().values()
                                            .iterator().
                                            next();
                            Logger2.log(TAG, "getUnusableMemberPriceReasonList不为空");
                            zx = ServiceManager.getService(IViewService.class).showNotice(msg).map(new Function<MemberResult, Integer>() {
                                @Override
                                public Integer apply(MemberResult dialogResult) throws Exception {
                                    return loginResp.getOrderVersion();
                                }
                            });
                        } else if (loginResp.getDiscountRecombination() != null) {
                            Logger2.log(TAG, "getDiscountRecombination不为空，有冲突");
                            // Dialog code 1 switches to forceApplyMemberPrice, whose emitted value
                            // takes the place of the version; any other code keeps the version
                            // from the bind response.
                            zx = ServiceManager.getService(IViewService.class).confirmDiscountConflict(loginResp).flatMap(new Function<MemberResult, ObservableSource<Integer>>() {
                                @Override
                                public ObservableSource<Integer> apply(MemberResult dialogResult) throws Exception {
                                    // 1 表示强制应用会员价
                                    if (dialogResult.getCode() == 1) {
                                        Logger2.log(TAG, "强制应用会员价");
                                        return DealOperations.getMemberOperation().forceApplyMemberPrice();
                                    } else {
                                        return Observable
                                                .just(loginResp.getOrderVersion());
                                    }
                                }
                            });
                        } else {
                            Logger2.log(TAG, "无冲突");
                            zx = Observable.just(loginResp.getOrderVersion());

                        }
                        return zx;
                    }
                });
        // doOnNext runs for every emitted version and takes the order id from the order current at
        // that moment, not from the bind response.
        return zx

                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer orderVersion) throws Exception {
                        String orderUuid = DealOperations.getOrderFacade().getCachedOrder().getOrderId();
                        RxBus.getInstance()
                                .post(new MemberPayEvent(orderUuid, true, true));
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                        Logger2.log(TAG, "发生错误：" + StringUtils.throwableToString(e));

                        // doOnError only observes: the error still reaches the subscriber, now
                        // possibly flagged as handled.
                        ApiException error = ApiExceptionConverter.toApiException(e);

                        //当前订单已经绑定会员了，不能重复绑定了，需要退出才行
                        if (error.getErrorCode() == ExceptionCode.ORDER_ALREADY_VIP_BIND.getCode()) {
                            error.setHandle(true);//异常已经处理
                            ToastUtils.show("当前订单已登录会员，请先退出");
                            RxBus.getInstance().post(new MemberLogoutEvent());
                        }
                    }
                });
    }

    @Override
    public String getDescription() {
        return "绑定会员卡（会员登录）";
    }
}
